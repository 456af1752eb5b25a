/*
 * Exposes NewPostDetailUiState.showCommentCount, the display string, via a property reference that
 * casts its receiver in get.
 */
package cn.com.fentara.android.community.post.detail

import kotlin.jvm.internal.PropertyReference1Impl

object BindCommentsShowCommentCountProperty : PropertyReference1Impl(
    NewPostDetailUiState::class.java,
    "showCommentCount",
    "getShowCommentCount()Ljava/lang/String;",
    0
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as NewPostDetailUiState).showCommentCount
    }

}
