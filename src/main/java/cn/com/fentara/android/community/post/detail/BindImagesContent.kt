/*
 * Property-reference object that casts its receiver to NewPostDetailUiState and returns the
 * content string.
 */
package cn.com.fentara.android.community.post.detail

import kotlin.jvm.internal.PropertyReference1Impl

internal object BindImagesContent : PropertyReference1Impl(
    NewPostDetailUiState::class.java, "content", "getContent()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as NewPostDetailUiState).content
}
