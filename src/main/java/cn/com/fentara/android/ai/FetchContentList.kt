/*
 * Turns an OkHttp request into a suspending call that returns the server's content list, sent
 * through the shared client in PCHttpManager. The request is enqueued, the callback resumes the
 * coroutine, and cancelling the coroutine cancels the HTTP call. A transport failure reaches the
 * caller as the thrown IOException. An empty body or JSON that cannot be parsed yields null
 * instead of an error.
 */
package cn.com.fentara.android.ai

import cn.com.dalbelia.android.browser.data.entity.model.ContentModel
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

suspend fun Request.fetchContentList(): BaseResponse<List<ContentModel>>? = suspendCancellableCoroutine { cont ->
    val call = PCHttpManager.okHttpClient.newCall(this)

    call.enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            cont.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: Response) {
            // The outer runCatching also covers reading the body, so an exception thrown there
            // ends as null rather than as an error.
            val result = runCatching<BaseResponse<List<ContentModel>>?> {
                val json = response.body?.string()
                if (json.isNullOrBlank()) {
                    null
                } else {
                    runCatching<BaseResponse<List<ContentModel>>> {
                        GSON.fromJson(json, object : TypeToken<BaseResponse<List<ContentModel>>>() {}.type)
                    }.getOrNull()
                }
            }.getOrNull()

            cont.resume(result)
        }
    })

    cont.invokeOnCancellation {
        call.cancel()
    }
}
