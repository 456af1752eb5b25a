/*
 * Performs one request on the shared PCHttpManager client as a suspending call and returns the
 * body parsed as a BaseResponse holding a list of NewCarSerialApiModel. Connection failures
 * propagate as IOException. An empty, unreadable or malformed body gives null, so callers must
 * handle both outcomes. Coroutine cancellation also cancels the pending call.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.browser.model.NewCarSerialApiModel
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

 suspend fun Any.requestNewCarSerials(request: Request): BaseResponse<List<NewCarSerialApiModel>>? {
    return suspendCancellableCoroutine { cancellableContinuation ->
        val call = PCHttpManager.okHttpClient.newCall(request)
        // enqueue returns at once and runs the call on OkHttp's dispatcher threads; the callbacks
        // fire there, and resuming hands the result back to the coroutine's own context.
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                cancellableContinuation.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                runCatching {
                    // Blank text, such as an empty successful body, is turned into null before
                    // Gson sees it.
                    response.body?.string()?.takeIf {
                        it.isNotBlank()
                    }?.let {
                        runCatching {
                            GSON.fromJson<BaseResponse<List<NewCarSerialApiModel>>>(
                                it,
                                object : TypeToken<BaseResponse<List<NewCarSerialApiModel>>>() {}.type
                            )
                        }
                            .getOrNull()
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
