/*
 * Turns an enqueued OkHttp call on the shared client into a suspending request, and cancelling the
 * coroutine also cancels that call.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiCarContentModel
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.community.bean.BaseResponse

import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.Request

suspend fun aiCarContentRequest(request: Request): BaseResponse<AiCarContentModel>?{
    return suspendCancellableCoroutine {continuation ->
        val call = PCHttpManager.okHttpClient.newCall(request)
        call.enqueue(AiCarContentCallback(continuation))
        // If the coroutine is already cancelled, the handler runs at once.
        continuation.invokeOnCancellation(AiCarContentCancelHandler(call))
    }
}
