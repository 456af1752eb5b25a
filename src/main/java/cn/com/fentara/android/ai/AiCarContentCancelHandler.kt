/*
 * Cancels the captured HTTP call when a suspended coroutine is cancelled.
 */
package cn.com.fentara.android.ai

import okhttp3.Call

class AiCarContentCancelHandler(private val call: Call): ((Throwable?) -> Unit) {
    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
