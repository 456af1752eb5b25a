/*
 * Converts a T into a Gson JsonElement, using the context for nested values.
 */
package com.welnerio.google.gson;

import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public interface JsonSerializer<T> {
    JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context);
}
