/*
 * Cancellation handler that cancels the given OkHttp call when invoked.
 */
package cn.com.fentara.android.ai

import okhttp3.Call

class ShareInfoCancel(private val call: Call) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
