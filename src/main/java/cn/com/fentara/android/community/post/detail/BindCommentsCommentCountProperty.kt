/*
 * Property reference returning NewPostDetailUiState.commentCount as a boxed Int after casting the
 * receiver.
 */
package cn.com.fentara.android.community.post.detail

import kotlin.jvm.internal.PropertyReference1Impl

object BindCommentsCommentCountProperty : PropertyReference1Impl(
    NewPostDetailUiState::class.java,
    "commentCount",
    "getCommentCount()I",
    0
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as NewPostDetailUiState).commentCount
    }

}
