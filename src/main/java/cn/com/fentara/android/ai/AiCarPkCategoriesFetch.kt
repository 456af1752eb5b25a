/*
 * Executes the receiver Request asynchronously through the shared OkHttp client and suspends until
 * a callback fires, decoding the body with Gson into BaseResponse<List<AiCarPkCategory>>. A failed
 * transport resumes with the IOException; blank or malformed bodies resume with null.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiCarPkCategory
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
 * 车辆 PK 大类请求。
 */
suspend fun Request.ktAiPkCategories(): BaseResponse<List<AiCarPkCategory>>? =
    suspendCancellableCoroutine { continuation ->
        val call = PCHttpManager.okHttpClient.newCall(this)

        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                continuation.resumeWithException(e)
            }

            // This runs on an OkHttp worker thread, not the caller's; the continuation resumes the
            // caller on its own dispatcher.
            override fun onResponse(call: Call, response: Response) {
                val result = try {
                    val body = response.body?.string()
                    if (body.isNullOrBlank()) {
                        null
                    } else {
                        // runCatching swallows Gson parse errors, so a body such as "{" yields
                        // null just as an empty one does.
                        runCatching {
                            getGSON().fromJson<BaseResponse<List<AiCarPkCategory>>>(
                                body,
                                object : TypeToken<BaseResponse<List<AiCarPkCategory>>>() {}.type
                            )
                        }.getOrNull()
                    }
                } catch (e: Throwable) {
                    null
                }

                // OkHttp fires exactly one of onFailure or onResponse per call, so each path
                // resumes the continuation once.
                continuation.resume(result)
            }
        })

        continuation.invokeOnCancellation { call.cancel() }
    }
