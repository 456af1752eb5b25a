/*
 * Suspends the caller while an asynchronous request on the shared PCHttpManager client runs, then
 * yields the body parsed as a BaseResponse holding a list of AiCarModelPkItemApiModel. Transport
 * errors arrive through onFailure and are rethrown. Every problem with the body itself ends as a
 * null result, and cancelling the coroutine cancels the underlying call.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiCarModelPkItemApiModel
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

 suspend fun Any.requestCarModelPkItems(request: Request): BaseResponse<List<AiCarModelPkItemApiModel>>? {
    return suspendCancellableCoroutine { cancellableContinuation ->
        val call = PCHttpManager.okHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                cancellableContinuation.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // The outer runCatching catches an IOException thrown while reading the body, so a
                // connection dropped mid-body yields null here instead of an exception.
                runCatching {
                    response.body?.string()?.takeIf {
                        it.isNotBlank()
                    }?.let {
                        runCatching {
                            // The TypeToken subclass captures the nested List element type, which
                            // lets Gson build AiCarModelPkItemApiModel items instead of maps.
                            GSON.fromJson<BaseResponse<List<AiCarModelPkItemApiModel>>>(
                                it,
                                object : TypeToken<BaseResponse<List<AiCarModelPkItemApiModel>>>() {}.type
                            )
                        }.getOrNull()
                    }
                }.apply {
                    cancellableContinuation.resume(getOrNull())
                }
            }
        })

        cancellableContinuation.invokeOnCancellation {
            call.cancel()
        }
    }
}
