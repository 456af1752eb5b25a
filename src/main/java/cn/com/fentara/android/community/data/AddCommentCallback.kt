/*
 * Resumes a coroutine waiting for a Comment with the converted comment from a JavaCallback that
 * delivers the added comment's API model.
 */
package cn.com.fentara.android.community.data

import cn.com.dalbelia.android.browser.comment.entity.Comment
import cn.com.fentara.android.community.bean.CommentApiModel
import cn.com.fentara.android.community.entity.asComment

import kotlinx.coroutines.CancellableContinuation

internal class AddCommentCallback<T>(private val continuation: CancellableContinuation<Comment?>) :
    JavaCallback<CommentApiModel?> {
    override fun call(model: CommentApiModel?) {
        // Resumes with success in every case, so the caller receives whatever asComment returns.
        continuation.resumeWith(Result.success(model.asComment()))
    }
}
