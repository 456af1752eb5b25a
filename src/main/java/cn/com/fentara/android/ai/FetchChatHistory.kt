/*
 * Wraps a single asynchronous OkHttp call for the chat history list in a cancellable suspend
 * function. The enqueue callback decides the outcome: onFailure rethrows the IOException to the
 * caller, and onResponse always resumes successfully, with either a parsed history BaseResponse or
 * null.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiChatHistoryModel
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
 * 拉取 AI 对话历史列表，单次请求
 */
suspend fun fetchChatHistory(request: Request): BaseResponse<out AiChatHistoryModel>? =
    suspendCancellableCoroutine { cont ->
        val call = PCHttpManager.okHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = cont.resumeWithException(e)
            override fun onResponse(call: Call, response: Response) {
                val result = runCatching {
                    // A null or blank body skips parsing and yields null. The status code is not
                    // checked, so a non-2xx response carrying JSON is parsed like any other.
                    response.body?.string()?.takeIf { it.isNotBlank() }?.let { body ->
                        runCatching {
                            GSON.fromJson<BaseResponse<out AiChatHistoryModel>>(
                                body, object : TypeToken<BaseResponse<out AiChatHistoryModel>>() {}.type
                            )
                        }.getOrNull()
                    }
                }.getOrNull()
                cont.resumeWith(Result.success(result))
            }
        })
        cont.invokeOnCancellation { call.cancel() }
    }
