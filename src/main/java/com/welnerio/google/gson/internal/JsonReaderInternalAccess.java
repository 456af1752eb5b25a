/*
 * Abstract hook that turns the pending property name of a Gson JsonReader into a value, reached
 * through the mutable static INSTANCE, which stays null until assigned.
 */
package com.welnerio.google.gson.internal;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public abstract class JsonReaderInternalAccess {
    public static JsonReaderInternalAccess INSTANCE;

    public JsonReaderInternalAccess() {
    }

    public abstract void promoteNameToValue(JsonReader reader) throws IOException;
}
