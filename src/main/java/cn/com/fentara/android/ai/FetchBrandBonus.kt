/*
 * Sends one request for brand bonus data on the shared OkHttp client and suspends the caller until
 * the call completes. The caller gets the decoded response wrapper, or null when the body is
 * absent, blank or not parseable. A transport failure is thrown as an IOException.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiCarBrandBonusModel
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.common.androidktx.GSON
import cn.com.fentara.android.community.bean.BaseResponse
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

suspend fun fetchBrandBonus(request: Request): BaseResponse<AiCarBrandBonusModel>? {
    return suspendCancellableCoroutine { continuation ->
        val call = PCHttpManager.okHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                continuation.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // The outer runCatching covers reading the body stream and the inner one covers
                // Gson, so either failure ends as null.
                val carInfo = runCatching {
                    response.body?.string()?.takeIf { it.isNotBlank() }?.let { json ->
                        runCatching {
                            // The anonymous TypeToken keeps the generic argument, so Gson builds
                            // AiCarBrandBonusModel inside the wrapper.
                            GSON.fromJson<BaseResponse<AiCarBrandBonusModel>>(
                                json,
                                object : TypeToken<BaseResponse<AiCarBrandBonusModel>>() {}.type
                            )
                        }.getOrNull()
                    }
                }
                continuation.resume(carInfo.getOrNull())
            }
        })

        // Cancelling the coroutine aborts the network call, and no later resume takes effect.
        continuation.invokeOnCancellation {
            call.cancel()
        }
    }
}
