/*
 * Property-reference object that casts its receiver to NewPostDetailUiState and returns the
 * isPostAuthor flag.
 */
package cn.com.fentara.android.community.post.detail

import kotlin.jvm.internal.PropertyReference1Impl

internal object BindTopIsPostAuthor : PropertyReference1Impl(
    NewPostDetailUiState::class.java, "isPostAuthor", "isPostAuthor()Z", 0) {
    override fun get(receiver: Any?): Any? = (receiver as NewPostDetailUiState).isPostAuthor
}
