package com.welnerio.google.gson;

import java.lang.reflect.Type;

/**
 * Custom JSON-to-object conversion; throws JsonParseException on unusable input.
 */
public interface JsonDeserializer<T> {
    T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException;
}
