package com.welnerio.google.gson;

/**
 * Returning true from either method leaves that field or class out.
 */
public interface ExclusionStrategy {
    boolean shouldSkipField(FieldAttributes f);

    boolean shouldSkipClass(Class<?> clazz);
}
