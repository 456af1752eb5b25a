/*
 * Bridges an OkHttp callback to a suspended coroutine that expects a pk-car list response. A
 * transport failure resumes it with the IOException. Any response that arrives resumes it with the
 * parsed BaseResponse or with null.
 */
package cn.com.fentara.android

import cn.com.fentara.android.common.androidktx.GSON
import cn.com.fentara.android.community.bean.BaseResponse
import cn.com.fentara.android.video.data.VideoDetailPkCarApiModel
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class VideoDetailPkCarsCallback(private val continuation: CancellableContinuation<BaseResponse<List<VideoDetailPkCarApiModel>>?>):
    Callback {
    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWithException(e)
    }

    override fun onResponse(call: Call, response: Response) {
        // The outer runCatching turns errors raised while reading the body into a null result
        // rather than an exception, and a missing body also gives null.
        runCatching {
            response.body?.string()?.let {
                // Blank bodies and unparsable JSON both yield null
                if (it.isBlank()) null
                else runCatching {
                    GSON.fromJson<BaseResponse<List<VideoDetailPkCarApiModel>>>(it, VideoDetailPkCarsTypeToken().type)
                }.getOrNull()
            }
        }.let {
            continuation.resume(it.getOrNull())
        }
    }
}
