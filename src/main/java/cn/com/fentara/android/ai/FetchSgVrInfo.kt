/*
 * Loads SgVrInfoModel data with a single asynchronous call on the shared OkHttp client and
 * suspends until it finishes. The caller receives the decoded wrapper, or null for an unreadable,
 * blank or unparseable body. A connection failure is rethrown as an IOException from the
 * suspension point.
 */
package cn.com.fentara.android.ai

import cn.com.dalbelia.android.browser.data.entity.model.SgVrInfoModel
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

suspend fun fetchSgVrInfo(request: Request): BaseResponse<SgVrInfoModel>? {
    return suspendCancellableCoroutine { continuation ->
        val call = PCHttpManager.okHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                continuation.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // Blank text such as a body of only whitespace skips parsing and gives null.
                val carInfo = runCatching {
                    response.body?.string()?.takeIf { it.isNotBlank() }?.let { json ->
                        runCatching {
                            // The wrapper is rebuilt with its SgVrInfoModel payload through the
                            // TypeToken's generic type.
                            GSON.fromJson<BaseResponse<SgVrInfoModel>>(
                                json,
                                object : TypeToken<BaseResponse<SgVrInfoModel>>() {}.type
                            )
                        }.getOrNull()
                    }
                }
                continuation.resume(carInfo.getOrNull())
            }
        })

        // Ties the lifetime of the HTTP call to the coroutine, so cancelling the caller frees the
        // connection.
        continuation.invokeOnCancellation {
            call.cancel()
        }
    }
}
