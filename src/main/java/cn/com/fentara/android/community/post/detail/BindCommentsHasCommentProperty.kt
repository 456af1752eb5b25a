/*
 * Reads NewPostDetailUiState.hasComment through a property reference whose get casts the receiver
 * to that class.
 */
package cn.com.fentara.android.community.post.detail

import kotlin.jvm.internal.PropertyReference1Impl

object BindCommentsHasCommentProperty : PropertyReference1Impl(
    NewPostDetailUiState::class.java,
    "hasComment",
    "getHasComment()Z",
    0
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as NewPostDetailUiState).hasComment
    }

}
