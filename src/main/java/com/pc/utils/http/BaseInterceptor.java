/*
 * Declares an empty public class with no fields or methods.
 */
package com.pc.utils.http;

public class BaseInterceptor {
}
