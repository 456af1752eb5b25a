package cn.com.fentara.android.browser.arch

import android.util.Log

/**
 * Log helper of the arch package. Messages go to android.util.Log; very long ones are split so
 * logcat does not cut them.
 */
object LogCat {

    private const val MAX_LEN = 3000

    /** Switches the debug output (v, d, i) off when false; w and e are always written. */
    @JvmStatic
    var enabled: Boolean = true

    private inline fun chunks(msg: String?, out: (String) -> Unit) {
        val text = msg ?: "null"
        if (text.length <= MAX_LEN) {
            out(text)
            return
        }
        var start = 0
        while (start < text.length) {
            val end = minOf(text.length, start + MAX_LEN)
            out(text.substring(start, end))
            start = end
        }
    }

    @JvmStatic
    fun v(tag: String, msg: String?) {
        if (enabled) chunks(msg) { Log.v(tag, it) }
    }

    @JvmStatic
    fun d(tag: String, msg: String?) {
        if (enabled) chunks(msg) { Log.d(tag, it) }
    }

    @JvmStatic
    fun i(tag: String, msg: String?) {
        if (enabled) chunks(msg) { Log.i(tag, it) }
    }

    @JvmStatic
    fun w(tag: String, msg: String?) {
        chunks(msg) { Log.w(tag, it) }
    }

    @JvmStatic
    @JvmOverloads
    fun e(tag: String, msg: String?, tr: Throwable? = null) {
        chunks(msg) { Log.e(tag, it) }
        if (tr != null) Log.e(tag, Log.getStackTraceString(tr))
    }
}
