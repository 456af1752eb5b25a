/*
 * Property-reference object that returns the title string of a NewPostDetailUiState receiver after
 * casting it in get.
 */
package cn.com.fentara.android.community.post.detail

import kotlin.jvm.internal.PropertyReference1Impl

internal object BindImagesTitle : PropertyReference1Impl(
    NewPostDetailUiState::class.java, "title", "getTitle()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as NewPostDetailUiState).title
}
