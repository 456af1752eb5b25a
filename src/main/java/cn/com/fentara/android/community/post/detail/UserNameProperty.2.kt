package cn.com.fentara.android.community.post.detail

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference to userName; get fails with ClassCastException for other receivers.
 */
internal object UserNameProperty : PropertyReference1Impl(NewPostDetailUiState::class.java, "userName", "getUserName()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as NewPostDetailUiState).userName
}
