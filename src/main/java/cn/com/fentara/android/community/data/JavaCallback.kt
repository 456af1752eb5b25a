/*
 * Gives JavaCallbackInterface the shorter name used by this package's callback adapters.
 */
package cn.com.fentara.android.community.data

typealias JavaCallback<T> = JavaCallbackInterface<T>
