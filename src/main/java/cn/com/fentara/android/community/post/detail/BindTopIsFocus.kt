/*
 * Property-reference object that casts its receiver to NewPostDetailUiState and returns the
 * isFocus flag.
 */
package cn.com.fentara.android.community.post.detail

import kotlin.jvm.internal.PropertyReference1Impl

internal object BindTopIsFocus : PropertyReference1Impl(
    NewPostDetailUiState::class.java, "isFocus", "isFocus()Z", 0) {
    override fun get(receiver: Any?): Any? = (receiver as NewPostDetailUiState).isFocus
}
