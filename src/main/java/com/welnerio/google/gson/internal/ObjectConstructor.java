/*
 * Produces a new T, with no arguments, on each construct call.
 */
package com.welnerio.google.gson.internal;

public interface ObjectConstructor<T> {
    T construct();
}
