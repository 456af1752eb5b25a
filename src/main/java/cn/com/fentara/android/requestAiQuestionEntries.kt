/*
 * Suspends while the request runs on the shared OkHttp client, then resumes with the parsed AI
 * question entry response. Network failures surface as the IOException. A missing, blank,
 * unreadable or malformed body resumes with null.
 */
package cn.com.fentara.android

import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.browser.module.library.serial.data.AIQuestionEntryItem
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

suspend fun requestAiQuestionEntries(request: Request) = suspendCancellableCoroutine<BaseResponse<out List<AIQuestionEntryItem>>?> { continuation ->
    val newCall = PCHttpManager.okHttpClient.newCall(request)
    // enqueue runs the call asynchronously, so the coroutine stays suspended until one of these
    // callbacks resumes it.
    newCall.enqueue(object :Callback{
        override fun onFailure(call: Call, e: IOException) {
            continuation.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: Response) {
            runCatching {
                response.body?.string()?.let {
                    // Blank bodies and unparsable JSON both yield null
                    if (it.isBlank()) null
                    else runCatching {
                        GSON.fromJson<BaseResponse<out List<AIQuestionEntryItem>>?>(it, object : TypeToken<BaseResponse<out List<AIQuestionEntryItem>>>() {}.type)
                    }.getOrNull()
                }
            }.let {
                continuation.resume(it.getOrNull())
            }
        }

    })
    // Cancelling the coroutine cancels the HTTP call, and if the coroutine is already cancelled,
    // kotlinx runs this handler at once.
    continuation.invokeOnCancellation {
        newCall.cancel()
    }
}
