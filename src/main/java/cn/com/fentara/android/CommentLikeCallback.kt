/*
 * Resumes a suspended coroutine with a CommentLikeResultModel once an OkHttp call finishes. On
 * success the body is parsed with the type from CommentLikeTypeToken. A network failure, a missing
 * body, a null parse result or a thrown exception instead resumes with a model built from code
 * "-1", an error message and 0, so callers never receive an exception.
 */
package cn.com.fentara.android

import cn.com.fentara.android.video.data.CommentLikeResultModel
import com.pc.utils.json.JsonUtil
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class CommentLikeCallback(
    private val continuation: CancellableContinuation<CommentLikeResultModel> ) :
    Callback {
    override fun onFailure(call: Call, e: IOException) {
        continuation.resume(CommentLikeResultModel("-1", "网络异常", 0))
    }

    override fun onResponse(call: Call, response: Response) {
        val result = runCatching {
            val parseType =
                CommentLikeTypeToken().type
            val data =
                response.body?.string()?.let {
                    JsonUtil.fromJson<CommentLikeResultModel>(it, parseType)
                }
            continuation.resume(data ?: CommentLikeResultModel("-1", "数据解析异常", 0))
        }
        if (result.isFailure) {
            continuation.resume(CommentLikeResultModel("-1", "数据解析异常", 0))
        }
    }
}
