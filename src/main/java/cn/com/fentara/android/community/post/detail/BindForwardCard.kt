/*
 * Property-reference object whose get casts its receiver to NewPostDetailUiState and returns its
 * forwardCard value.
 */
package cn.com.fentara.android.community.post.detail

import kotlin.jvm.internal.PropertyReference1Impl

internal object BindForwardCard : PropertyReference1Impl(
    NewPostDetailUiState::class.java, "forwardCard", "getForwardCard()Lcn/com/fentara/android/community/entity/ForwardCard;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as NewPostDetailUiState).forwardCard
}
