/*
 * Cancels the red-envelope-list HTTP call when its coroutine is cancelled.
 */
package cn.com.fentara.android.ai

import okhttp3.Call

class RedEnvelopeListCancelHandler(private val call: Call) : ((Throwable?) -> Unit) {
    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
