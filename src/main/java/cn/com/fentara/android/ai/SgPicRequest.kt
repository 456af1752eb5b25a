/*
 * Runs one OkHttp request as a suspending call and parses the body into a response holding a list
 * of picture results. The callback resumes the coroutine, and coroutine cancellation cancels the
 * enqueued call. An IOException from the transport is thrown to the caller, while a missing,
 * blank, unreadable or unparseable body resumes with null.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiSgPicResultModel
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

suspend fun sgPicRequest(request: Request): BaseResponse<List<AiSgPicResultModel?>?>? =
    suspendCancellableCoroutine { continuation ->
        val call = PCHttpManager.okHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                continuation.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                runCatching {
                    response.body?.string()?.takeUnless { it.isBlank() }?.run {
                        runCatching {
                            GSON.fromJson<BaseResponse<List<AiSgPicResultModel?>?>>(
                                this,
                                object : TypeToken<BaseResponse<List<AiSgPicResultModel?>?>?>() {}.type
                            )
                        }.getOrNull()
                    }
                }.getOrNull().let {
                    // A null here covers a missing or blank body as well as any read or parse
                    // error.
                    continuation.resume(it)
                }
            }
        })
        continuation.invokeOnCancellation {
            call.cancel()
        }
    }
