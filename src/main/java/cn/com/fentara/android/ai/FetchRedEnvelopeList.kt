/*
 * Fetches the red envelope list with one OkHttp request and suspends until the callback answers.
 * onFailure resumes with the IOException, so the caller sees it thrown. onResponse resumes with
 * the body decoded into a BaseResponse, or with null when the body is absent, blank, unreadable or
 * invalid for that type.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiRedEnvelopeListModel
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.common.androidktx.GSON
import cn.com.fentara.android.community.bean.BaseResponse
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resumeWithException

/**
 * 拉取 AI 红包列表，单次请求
 */
suspend fun fetchRedEnvelopeList(request: Request): BaseResponse<out AiRedEnvelopeListModel>? =
    suspendCancellableCoroutine { cont ->
        val call = PCHttpManager.okHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = cont.resumeWithException(e)
            override fun onResponse(call: Call, response: Response) {
                val result = runCatching {
                    response.body?.string()?.takeIf { it.isNotBlank() }?.let { body ->
                        runCatching {
                            GSON.fromJson<BaseResponse<out AiRedEnvelopeListModel>>(
                                body, object : TypeToken<BaseResponse<out AiRedEnvelopeListModel>>() {}.type
                            )
                        }.getOrNull()
                    }
                }.getOrNull()
                // A null result can come from any of those cases, not only from an empty list.
                cont.resumeWith(Result.success(result))
            }
        })
        // Cancelling the coroutine cancels the in-flight call.
        cont.invokeOnCancellation { call.cancel() }
    }
