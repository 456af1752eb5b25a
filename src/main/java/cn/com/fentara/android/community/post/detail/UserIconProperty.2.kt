package cn.com.fentara.android.community.post.detail

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference to userIcon; get fails with ClassCastException for other receivers.
 */
internal object UserIconProperty : PropertyReference1Impl(NewPostDetailUiState::class.java, "userIcon", "getUserIcon()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as NewPostDetailUiState).userIcon
}
