/*
 * Property-reference object that returns the avatar string of a NewPostDetailUiState receiver
 * after casting it in get.
 */
package cn.com.fentara.android.community.post.detail

import kotlin.jvm.internal.PropertyReference1Impl

internal object BindTopAvatar : PropertyReference1Impl(
    NewPostDetailUiState::class.java, "avatar", "getAvatar()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as NewPostDetailUiState).avatar
}
