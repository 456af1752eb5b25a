/*
 * Turns an OkHttp response into a page of Comment items for a suspended coroutine. The body is
 * parsed as CommentLisApiResult with VideoCommentListTypeToken's type and converted to a
 * PageWrapper inside VideoRepository's scope. Network failures, missing bodies, null results and
 * exceptions all resume with PageWrapper.none(), so the caller never receives an exception.
 */
package cn.com.fentara.android

import cn.com.dalbelia.android.browser.comment.entity.Comment
import cn.com.fentara.android.community.bean.PageWrapper
import cn.com.fentara.android.video.data.CommentLisApiResult
import com.pc.utils.json.JsonUtil
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class VideoCommentListCallback(private val continuation: CancellableContinuation<PageWrapper<Comment>>) :
    Callback {
    override fun onFailure(call: Call, e: IOException) {
        continuation.resume(PageWrapper.none())
    }

    override fun onResponse(call: Call, response: Response) {
        kotlin.runCatching {
            val parseType =
                VideoCommentListTypeToken().type
            val data = response.body?.string()?.let { JsonUtil.fromJson<CommentLisApiResult>(it, parseType) }
            continuation.resume(with(VideoRepository) { data?.asPagerWrapData() } ?: PageWrapper.none())
        }.onFailure {
            continuation.resume(PageWrapper.none())
        }
    }
}
