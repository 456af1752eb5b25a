/*
 * Fetches a car table model by running the request on the shared OkHttp client and suspending
 * until Gson decodes the body into a BaseResponse. Network failures throw IOException, and empty
 * or malformed bodies produce null.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiCarTableApiModel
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

suspend fun fetchAiCarTable(request: Request): BaseResponse<AiCarTableApiModel>? = suspendCancellableCoroutine { continuation ->
    val call = PCHttpManager.okHttpClient.newCall(request)
    call.enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            continuation.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: Response) {
            val result = runCatching {
                val body = response.body?.string()
                // Blank bodies skip parsing, and because this check and the read both sit inside
                // runCatching, a failing read also yields null.
                if (body.isNullOrBlank()) return@runCatching null
                runCatching {
                    GSON.fromJson<BaseResponse<AiCarTableApiModel>>(body, object : TypeToken<BaseResponse<AiCarTableApiModel>>() {}.type)
                }.getOrNull()
            }.getOrNull()
            continuation.resume(result)
        }
    })

    // Cancelling the coroutine cancels the call so the callback does not outlive its caller.
    continuation.invokeOnCancellation {
        call.cancel()
    }
}
