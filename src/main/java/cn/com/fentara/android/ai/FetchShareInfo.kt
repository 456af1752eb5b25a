/*
 * Retrieves share information with a suspending wrapper around OkHttp's asynchronous call, and
 * Gson decodes the body into a BaseResponse of ShareInfoModel. An IOException from the transport
 * is rethrown, and blank or malformed bodies give null.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.ShareInfoModel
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

suspend fun fetchShareInfo(request: Request): BaseResponse<ShareInfoModel>? = suspendCancellableCoroutine { continuation ->
    val call = PCHttpManager.okHttpClient.newCall(request)
    call.enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            // A cancelled call also lands here, but the resume is ignored once the continuation is
            // cancelled.
            continuation.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: Response) {
            val result = runCatching {
                val body = response.body?.string()
                if (body.isNullOrBlank()) return@runCatching null
                runCatching {
                    // The TypeToken keeps ShareInfoModel in the generic type so Gson does not fall
                    // back to plain maps.
                    GSON.fromJson<BaseResponse<ShareInfoModel>>(body, object : TypeToken<BaseResponse<ShareInfoModel>>() {}.type)
                }.getOrNull()
            }.getOrNull()
            continuation.resume(result)
        }
    })

    continuation.invokeOnCancellation {
        call.cancel()
    }
}
