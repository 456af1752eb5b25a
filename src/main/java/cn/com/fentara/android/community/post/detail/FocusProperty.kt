/*
 * Exposes NewPostDetailUiState's Boolean isFocus getter as a Kotlin property reference.
 */
package cn.com.fentara.android.community.post.detail

import kotlin.jvm.internal.PropertyReference1Impl

internal object FocusProperty : PropertyReference1Impl(NewPostDetailUiState::class.java, "isFocus", "isFocus()Z", 0) {
    /**
     * Non-matching receivers fail the cast.
     */
    override fun get(receiver: Any?): Any? = (receiver as NewPostDetailUiState).isFocus
}
