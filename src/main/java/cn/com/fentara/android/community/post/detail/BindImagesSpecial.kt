/*
 * Property-reference object that casts its receiver to NewPostDetailUiState and returns the
 * isSpecial flag.
 */
package cn.com.fentara.android.community.post.detail

import kotlin.jvm.internal.PropertyReference1Impl

internal object BindImagesSpecial : PropertyReference1Impl(
    NewPostDetailUiState::class.java, "isSpecial", "isSpecial()Z", 0) {
    override fun get(receiver: Any?): Any? = (receiver as NewPostDetailUiState).isSpecial
}
