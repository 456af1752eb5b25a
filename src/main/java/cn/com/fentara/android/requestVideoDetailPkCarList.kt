/*
 * Suspends on one OkHttp call and resumes with a BaseResponse<VideoDetailPkCarListApiModel>. It
 * resumes with null when the body is absent, blank, unreadable or not valid JSON, and with the
 * IOException raised by a transport failure.
 */
package cn.com.fentara.android

import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.common.androidktx.GSON
import cn.com.fentara.android.community.bean.BaseResponse
import cn.com.fentara.android.video.data.VideoDetailPkCarListApiModel
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun requestVideoDetailPkCarList(request: Request) = suspendCancellableCoroutine<BaseResponse<VideoDetailPkCarListApiModel>?> { continuation ->
    val newCall = PCHttpManager.okHttpClient.newCall(request)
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
                        // The anonymous TypeToken keeps the generic argument at runtime, and
                        // without it Gson would not know to build VideoDetailPkCarListApiModel for
                        // the payload.
                        GSON.fromJson<BaseResponse<VideoDetailPkCarListApiModel>?>(it, object : TypeToken<BaseResponse<VideoDetailPkCarListApiModel>>() {}.type)
                    }.getOrNull()
                }
            }.let {
                continuation.resume(it.getOrNull())
            }
        }
    })
    // Registered after enqueue; cancelling the coroutine cancels the call, which then reports
    // onFailure, and the cancelled continuation ignores that resume.
    continuation.invokeOnCancellation {
        newCall.cancel()
    }
}
