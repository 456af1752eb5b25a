/*
 * Applies the same suspend-over-callback pattern to the AI video analysis request: one enqueued
 * OkHttp call resumes with BaseResponse<AiVideoAnalyseApiModel> on success. It resumes with null
 * on any read or parse problem, and with the IOException on a transport failure.
 */
package cn.com.fentara.android

import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.common.androidktx.GSON
import cn.com.fentara.android.community.bean.BaseResponse
import cn.com.fentara.android.video.data.AiVideoAnalyseApiModel
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun requestAiVideoAnalyse(request: Request) = suspendCancellableCoroutine<BaseResponse<AiVideoAnalyseApiModel>?> { continuation ->
    val newCall = PCHttpManager.okHttpClient.newCall(request)
    newCall.enqueue(object :Callback{
        override fun onFailure(call: Call, e: IOException) {
            continuation.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: Response) {
            // Every HTTP status reaches onResponse, and the body is parsed whatever the code, so
            // an error body that is not valid JSON becomes null.
            runCatching {
                response.body?.string()?.let {
                    // Blank bodies and unparsable JSON both yield null
                    if (it.isBlank()) null
                    else runCatching {
                        GSON.fromJson<BaseResponse<AiVideoAnalyseApiModel>>(it, object : TypeToken<BaseResponse<AiVideoAnalyseApiModel>>() {}.type)
                    }.getOrNull()
                }
            }.let {
                continuation.resume(it.getOrNull())
            }
        }

    })
    // Ties the HTTP call's lifetime to the coroutine, so a cancelled caller stops the request.
    continuation.invokeOnCancellation {
        newCall.cancel()
    }
}
