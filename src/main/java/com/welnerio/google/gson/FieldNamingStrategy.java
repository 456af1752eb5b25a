/*
 * Maps a reflected Java field to the name used in JSON.
 */
package com.welnerio.google.gson;

import java.lang.reflect.Field;

public interface FieldNamingStrategy {
    String translateName(Field f);
}
