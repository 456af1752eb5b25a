/*
 * Property reference reading NewPostDetailUiState.isLike, boxed as Any?, after casting the
 * receiver to the state class.
 */
package cn.com.fentara.android.community.post.detail

import kotlin.jvm.internal.PropertyReference1Impl

object BindBottomIsLikeProperty : PropertyReference1Impl(
    NewPostDetailUiState::class.java,
    "isLike",
    "isLike()Z",
    0
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as NewPostDetailUiState).isLike
    }

}
