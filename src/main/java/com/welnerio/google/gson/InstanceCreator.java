/*
 * Builds a new object for a given reflected type on demand.
 */
package com.welnerio.google.gson;

import java.lang.reflect.Type;

public interface InstanceCreator<T> {
    T createInstance(Type type);
}
