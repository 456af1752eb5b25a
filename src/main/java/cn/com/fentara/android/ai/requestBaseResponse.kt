/*
 * Sends one request on the shared PCHttpManager client and suspends until it finishes, returning
 * the body parsed as a BaseResponse with an untyped payload. The call is enqueued asynchronously,
 * and its callback resumes the coroutine. Cancelling the coroutine cancels the call. Network
 * failures are thrown to the caller, while a blank body, an unreadable body or unparsable JSON all
 * return null.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.common.androidktx.GSON
import cn.com.fentara.android.community.bean.BaseResponse
import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

 suspend fun Any.requestBaseResponse(request: Request): BaseResponse<Any>? {
    return suspendCancellableCoroutine { cancellableContinuation ->
        val call = PCHttpManager.okHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                cancellableContinuation.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                runCatching {
                    response.body?.string()?.takeIf {
                        it.isNotBlank()
                    }?.let {
                        runCatching {
                            // With Any as the payload type, Gson fills the data with maps, lists,
                            // strings, doubles or booleans rather than typed models.
                            GSON.fromJson<BaseResponse<Any>>(
                                it,
                                object : TypeToken<BaseResponse<Any>>() {}.type
                            )
                        }
                            .getOrNull()
                    }
                }.apply {
                    cancellableContinuation.resume(getOrNull())
                }
            }
        })

        // Stops the network work once the waiting coroutine is cancelled, so an abandoned request
        // does not keep running.
        cancellableContinuation.invokeOnCancellation {
            call.cancel()
        }
    }
}
