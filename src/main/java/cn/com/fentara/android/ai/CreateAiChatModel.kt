/*
 * Sends a prepared request through the shared OkHttp client and suspends until the chat-creation
 * response arrives. Gson parses the body into BaseResponse<CreateAiChatResultModel>. A missing,
 * blank or unparseable body gives null rather than an error. Only a transport IOException resumes
 * with an exception, and cancelling the caller cancels the call.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.CreateAiChatResultModel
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
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal suspend fun createAiChatModel(request: Request): BaseResponse<CreateAiChatResultModel>? {
    return suspendCancellableCoroutine { continuation ->
        val call = PCHttpManager.okHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                continuation.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // runCatching turns a Gson error into null, so callers must handle a null result
                // as well as a thrown IOException.
                val result = runCatching {
                    val body = response.body?.string()
                    if (body.isNullOrBlank()) {
                        null
                    } else {
                        GSON.fromJson<BaseResponse<CreateAiChatResultModel>>(
                            body,
                            object : TypeToken<BaseResponse<CreateAiChatResultModel>>() {}.type
                        )
                    }
                }.getOrNull()
                continuation.resume(result)
            }
        })

        continuation.invokeOnCancellation {
            call.cancel()
        }
    }

}
