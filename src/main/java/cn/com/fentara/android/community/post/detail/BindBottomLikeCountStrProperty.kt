/*
 * Exposes NewPostDetailUiState.showLikeCountStr through a property reference; get fails with
 * ClassCastException for other receivers.
 */
package cn.com.fentara.android.community.post.detail

import kotlin.jvm.internal.PropertyReference1Impl

object BindBottomLikeCountStrProperty : PropertyReference1Impl(
    NewPostDetailUiState::class.java,
    "showLikeCountStr",
    "getShowLikeCountStr()Ljava/lang/String;",
    0
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as NewPostDetailUiState).showLikeCountStr
    }

}
