/*
 * Sends a request on the shared PCHttpManager client and suspends until it completes, returning
 * the video recommendation page parsed with the Type the caller supplies. The call is enqueued, so
 * the coroutine's thread is not blocked while it waits, and cancelling the coroutine cancels the
 * underlying call.
 */
package cn.com.fentara.android

import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.community.bean.BaseResponse
import cn.com.fentara.android.community.bean.RecordsPageResponse
import cn.com.fentara.android.video.data.VideoRecommendContentApiModel
import com.pc.utils.json.JsonUtil
import java.io.IOException
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

// Network failures resume with the exception; parse failures resume with null.
private suspend fun fetchVideoRecommend(
    request: Request,
    type: Type): BaseResponse<RecordsPageResponse<VideoRecommendContentApiModel>>? = suspendCancellableCoroutine { continuation ->
    val call = PCHttpManager.okHttpClient.newCall(request)
    call.enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            continuation.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: Response) {
            val result: BaseResponse<RecordsPageResponse<VideoRecommendContentApiModel>>?=
                runCatching {
                    // getOrNull swallows any exception thrown while reading or parsing the body,
                    // so the caller gets null instead of a failure.
                    JsonUtil.fromJson<BaseResponse<RecordsPageResponse<VideoRecommendContentApiModel>>>(
                        response.body?.string(),
                        type)
                }.getOrNull()
            continuation.resume(result)
        }
    })
    // Without this, a cancelled coroutine would leave the HTTP request running.
    continuation.invokeOnCancellation { call.cancel() }
}
