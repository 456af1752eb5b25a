/*
 * Runs the receiver Request on the shared OkHttp client and suspends until it finishes, returning
 * BaseResponse<AiCarImagesApiModel> decoded by Gson. Network errors propagate as IOException,
 * while an empty or unparsable body produces null instead.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiCarImagesApiModel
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
 * 车辆图片请求。
 */
suspend fun Request.ktAiImages(): BaseResponse<AiCarImagesApiModel>? =
    suspendCancellableCoroutine { continuation ->
        val call = PCHttpManager.okHttpClient.newCall(this)

        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Resuming with the exception makes the suspended caller throw it, so callers need
                // their own try/catch for connection errors.
                continuation.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                val result = try {
                    val body = response.body?.string()
                    if (body.isNullOrBlank()) {
                        null
                    } else {
                        runCatching {
                            // The TypeToken subclass keeps the full generic type, so Gson builds
                            // AiCarImagesApiModel inside the wrapper rather than plain maps.
                            getGSON().fromJson<BaseResponse<AiCarImagesApiModel>>(
                                body,
                                object : TypeToken<BaseResponse<AiCarImagesApiModel>>() {}.type
                            )
                        }.getOrNull()
                    }
                } catch (e: Throwable) {
                    null
                }

                continuation.resume(result)
            }
        })

        // Coroutine cancellation is forwarded to OkHttp. The call's later failure callback then
        // has no effect on the already cancelled caller.
        continuation.invokeOnCancellation { call.cancel() }
    }
