/*
 * Sends one AI config request asynchronously on the shared OkHttp client and suspends until the
 * callback parses the body into a model.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiConfigModel
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.common.androidktx.GSON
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
 * 请求ai配置信息
 */
suspend fun requestConfigInfo(request: Request): AiConfigModel? = suspendCancellableCoroutine { cont ->
    val call = PCHttpManager.okHttpClient.newCall(request)
    call.enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            cont.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: Response) {
            // I/O failures resume with an exception, but a blank body, an unreadable body or JSON
            // that does not parse resumes with null, so callers must handle null separately from
            // thrown errors.
            val bean = runCatching {
                val str = response.body?.string()
                if (str.isNullOrBlank()) null
                else runCatching {
                    GSON.fromJson<AiConfigModel>(str, object : TypeToken<AiConfigModel>() {}.type)
                }.getOrNull()
            }.getOrNull()
            cont.resume(bean)
        }
    })
    // Cancelling the waiting coroutine cancels the underlying call.
    cont.invokeOnCancellation {
        call.cancel()
    }
}
