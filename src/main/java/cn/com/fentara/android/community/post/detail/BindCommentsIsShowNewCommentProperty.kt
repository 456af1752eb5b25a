/*
 * Property reference for NewPostDetailUiState.isShowNewComment; get casts the receiver and returns
 * the flag boxed as Any?.
 */
package cn.com.fentara.android.community.post.detail

import kotlin.jvm.internal.PropertyReference1Impl

object BindCommentsIsShowNewCommentProperty : PropertyReference1Impl(
    NewPostDetailUiState::class.java,
    "isShowNewComment",
    "isShowNewComment()Z",
    0
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as NewPostDetailUiState).isShowNewComment
    }

}
