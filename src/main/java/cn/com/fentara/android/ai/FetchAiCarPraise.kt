/*
 * Wraps OkHttp's enqueue callback in suspending functions that fetch car praise data: one parses a
 * single AiCarPraiseModel, and one, an extension on Request, parses a list. Both keep the same
 * contract: an IOException from the transport reaches the caller, blank or malformed bodies
 * resolve to null, and cancelling the coroutine cancels the call.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiCarPraiseModel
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

private suspend fun fetchAiCarPraiseDetail(request: Request): BaseResponse<AiCarPraiseModel>? = suspendCancellableCoroutine { continuation ->
    val call = PCHttpManager.okHttpClient.newCall(request)
    call.enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            continuation.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: Response) {
            val result = runCatching {
                val body = response.body?.string()
                if (body.isNullOrBlank()) return@runCatching null
                runCatching {
                    // The TypeToken subclass keeps the generic argument, so Gson builds
                    // AiCarPraiseModel rather than plain maps, and a parse error becomes null.
                    GSON.fromJson<BaseResponse<AiCarPraiseModel>>(body, object : TypeToken<BaseResponse<AiCarPraiseModel>>() {}.type)
                }.getOrNull()
            }.getOrNull()
            continuation.resume(result)
        }
    })

    continuation.invokeOnCancellation {
        call.cancel()
    }
}

/**
 * Java callers see this extension as fetchAiCarPraiseList, with the Request passed as its first
 * argument.
 */
@JvmName("fetchAiCarPraiseList")
suspend fun Request.fetchAiCarPraise(): BaseResponse<List<AiCarPraiseModel>>? = suspendCancellableCoroutine { cont ->
    val call = PCHttpManager.okHttpClient.newCall(this)

    call.enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            cont.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: Response) {
            // The explicit nullable type arguments let the if/else branch return null, while the
            // inner parse stays non-null until getOrNull turns a failure into null.
            val result = runCatching<BaseResponse<List<AiCarPraiseModel>>?> {
                val json = response.body?.string()
                if (json.isNullOrBlank()) {
                    null
                } else {
                    runCatching<BaseResponse<List<AiCarPraiseModel>>> {
                        GSON.fromJson(json, object : TypeToken<BaseResponse<List<AiCarPraiseModel>>>() {}.type)
                    }.getOrNull()
                }
            }.getOrNull()

            cont.resume(result)
        }
    })

    // Cancellation is forwarded to OkHttp so the request in flight stops.
    cont.invokeOnCancellation {
        call.cancel()
    }
}
