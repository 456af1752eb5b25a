/*
 * Runs one OkHttp request as a suspending call and parses the body into a car-sales response. The
 * call is enqueued on the shared client, its callback resumes the coroutine, and cancelling the
 * coroutine cancels the call. Transport failures are thrown as IOException, while a missing,
 * blank, unreadable or unparseable body gives null.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiCarSalesModel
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

suspend fun carSalesRequest(request: Request): BaseResponse<AiCarSalesModel?>? =
    suspendCancellableCoroutine { continuation ->
        val call = PCHttpManager.okHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                continuation.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                runCatching {
                    // A blank body gives null before Gson runs. The HTTP status is not checked, so
                    // any parseable body is returned.
                    response.body?.string()?.takeUnless { it.isBlank() }?.run {
                        runCatching {
                            GSON.fromJson<BaseResponse<AiCarSalesModel?>>(
                                this,
                                object : TypeToken<BaseResponse<AiCarSalesModel?>>() {}.type
                            )
                        }.getOrNull()
                    }
                }.getOrNull().let {
                    continuation.resume(it)
                }
            }
        })
        // Cancelling the call makes OkHttp report onFailure. That later resume is dropped because
        // the continuation is already cancelled.
        continuation.invokeOnCancellation {
            call.cancel()
        }
    }
