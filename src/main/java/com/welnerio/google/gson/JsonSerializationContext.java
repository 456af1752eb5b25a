/*
 * Turns any object into a Gson JsonElement, optionally guided by an explicit type.
 */
package com.welnerio.google.gson;

import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public interface JsonSerializationContext {
    JsonElement serialize(Object src);

    JsonElement serialize(Object src, Type typeOfSrc);
}
