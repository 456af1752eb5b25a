/*
 * Exposes NewPostDetailUiState.showContent, a CharSequence, via a property reference whose get
 * casts the receiver.
 */
package cn.com.fentara.android.community.post.detail

import kotlin.jvm.internal.PropertyReference1Impl

object BindDetailShowContentProperty : PropertyReference1Impl(
    NewPostDetailUiState::class.java,
    "showContent",
    "getShowContent()Ljava/lang/CharSequence;",
    0
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as NewPostDetailUiState).showContent
    }

}
