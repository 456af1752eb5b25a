/*
 * Fetches the category list for the PK comparison by enqueuing the request on the shared OkHttp
 * client while the calling coroutine suspends. Network errors reach the caller as a thrown
 * IOException. A response yields the parsed wrapper around the list, or null when the body cannot
 * be read, is blank or fails to parse.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiCarPkCategory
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

/**
 *Description     :精度PK的类别
 **/
suspend fun fetchPkCategories(request: Request): BaseResponse<List<AiCarPkCategory>>? {
    return suspendCancellableCoroutine { continuation ->
        val call = PCHttpManager.okHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                continuation.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // Null here means "no usable body", not a network error, so callers must handle
                // both outcomes separately.
                val carInfo = runCatching {
                    response.body?.string()?.takeIf { it.isNotBlank() }?.let { json ->
                        runCatching {
                            // The full generic type is passed so each list element becomes an
                            // AiCarPkCategory. A JSON array of [] gives an empty list, not null.
                            GSON.fromJson<BaseResponse<List<AiCarPkCategory>>>(
                                json,
                                object : TypeToken<BaseResponse<List<AiCarPkCategory>>>() {}.type
                            )
                        }.getOrNull()
                    }

                }
                continuation.resume(carInfo.getOrNull())
            }
        })

        // Registered after enqueue, this hook stops the HTTP call when the waiting coroutine is
        // cancelled.
        continuation.invokeOnCancellation {
            call.cancel()
        }
    }
}
