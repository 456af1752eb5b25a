/*
 * Cancels the underlying OkHttp call when the waiting coroutine is cancelled.
 */
package cn.com.fentara.android.ai

import okhttp3.Call

/**
 * description ：AI 知道 页面参数
 */
class AiParamsCancelHandler(private val call: Call) : ((Throwable?) -> Unit) {
    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
