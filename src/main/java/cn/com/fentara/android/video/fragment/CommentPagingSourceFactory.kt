/*
 * Factory handed to the paging library that builds a new VideoCommentListPagingSource for one
 * article URL in hot or non-hot order. Paging needs a fresh source after each invalidation, so
 * every call constructs a new one.
 */
package cn.com.fentara.android.video.fragment

import androidx.paging.PagingSource

import cn.com.dalbelia.android.browser.comment.entity.Comment
import cn.com.fentara.android.video.data.VideoCommentListPagingSource

class CommentPagingSourceFactory(
    private val isHot: Boolean,
    private val articleUrl: String
) : Function0<PagingSource<Int, Comment>> {
    override operator fun invoke(): PagingSource<Int, Comment> {
        return VideoCommentListPagingSource(
            isHot = isHot,
            url = articleUrl
        )
    }

}
