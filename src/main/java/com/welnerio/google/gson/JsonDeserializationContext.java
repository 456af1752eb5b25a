/*
 * Lets a custom deserializer turn a nested Gson JsonElement into any requested type.
 */
package com.welnerio.google.gson;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public interface JsonDeserializationContext {
    <T> T deserialize(JsonElement json, Type typeOfT) throws JsonParseException;
}
