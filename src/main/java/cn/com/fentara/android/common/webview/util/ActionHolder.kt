/*
 * Wraps a host object of type T and exposes the Context it supplies.
 */
package cn.com.fentara.android.common.webview.util

import android.content.Context

abstract class ActionHolder<T>(val holder: T) {

    abstract val context: Context?
}
