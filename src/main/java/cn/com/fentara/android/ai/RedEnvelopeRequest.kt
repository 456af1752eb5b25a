/*
 * Suspends on one OkHttp request for a red-envelope response, handing completion to
 * RedEnvelopeCallback and cancelling the call when the coroutine is cancelled.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiRedEnvelopeModel
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.community.bean.BaseResponse
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Request

suspend fun redEnvelopeRequest(request: Request): BaseResponse<AiRedEnvelopeModel>? =
    suspendCancellableCoroutine { continuation ->
        val call = PCHttpManager.okHttpClient.newCall(request)
        // The continuation is passed on, so the callback decides how the coroutine resumes.
        call.enqueue(RedEnvelopeCallback(continuation))
        continuation.invokeOnCancellation {
            call.cancel()
        }
    }
