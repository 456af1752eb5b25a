package com.welnerio.google.gson;

import com.welnerio.google.gson.reflect.TypeToken;

/**
 * Returns an adapter for types it supports, null for the rest.
 */
public interface TypeAdapterFactory {
    <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type);
}
