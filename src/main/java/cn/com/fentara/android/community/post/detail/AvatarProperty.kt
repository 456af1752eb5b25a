/*
 * Exposes NewPostDetailUiState's String avatar getter as a Kotlin property reference.
 */
package cn.com.fentara.android.community.post.detail

import kotlin.jvm.internal.PropertyReference1Impl

internal object AvatarProperty : PropertyReference1Impl(NewPostDetailUiState::class.java, "avatar", "getAvatar()Ljava/lang/String;", 0) {
    /**
     * The unchecked receiver cast throws for other types.
     */
    override fun get(receiver: Any?): Any? = (receiver as NewPostDetailUiState).avatar
}
