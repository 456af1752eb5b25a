/*
 * Contract for deciding which fields and classes JSON conversion skips.
 */
package com.welnerio.google.gson;

import com.google.gson.FieldAttributes;

public interface ExclusionStrategy {
    boolean shouldSkipField(FieldAttributes f);

    boolean shouldSkipClass(Class<?> clazz);
}
