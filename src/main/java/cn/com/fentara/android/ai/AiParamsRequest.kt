/*
 * Suspends until the AI page parameter request completes on the shared OkHttp client. It returns
 * the parsed response or null, and throws IOException when the transport fails.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiParamsModel
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.community.bean.BaseResponse

import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.Request

/**
 *  AI 知道 页面参数
 */
suspend fun aiParamsRequest(request: Request): BaseResponse<AiParamsModel>?{
    return suspendCancellableCoroutine{continuation->
        val call = PCHttpManager.okHttpClient.newCall(request)
        call.enqueue(AiParamsCallback(continuation))
        continuation.invokeOnCancellation(AiParamsCancelHandler(call))
    }
}
