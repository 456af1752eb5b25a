/*
 * Turns an asynchronous OkHttp call into a cancellable suspend call that returns the body decoded
 * by Gson as BaseResponse<AiCarContentModel>. Transport failures are thrown as IOException, and a
 * blank or undecodable body yields null.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiCarContentModel
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.common.androidktx.getGSON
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

/**
 * 车辆内容请求。
 */
suspend fun fetchAiCarContent(request: Request): BaseResponse<AiCarContentModel>? =
    suspendCancellableCoroutine { continuation ->
        val call = PCHttpManager.okHttpClient.newCall(request)

        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                continuation.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                val result = try {
                    // If reading the body throws, the catch below turns that into null, so the
                    // continuation is still resumed.
                    val body = response.body?.string()
                    // The status code is not checked: a whitespace-only body gives null, and any
                    // other body, error responses included, goes to Gson.
                    if (body.isNullOrBlank()) {
                        null
                    } else {
                        runCatching {
                            getGSON().fromJson<BaseResponse<AiCarContentModel>>(
                                body,
                                object : TypeToken<BaseResponse<AiCarContentModel>>() {}.type
                            )
                        }.getOrNull()
                    }
                } catch (e: Throwable) {
                    null
                }

                continuation.resume(result)
            }
        })

        // This is registered after enqueue. If the coroutine is already cancelled, the handler
        // runs at once, so the call is still cancelled.
        continuation.invokeOnCancellation { call.cancel() }
    }
