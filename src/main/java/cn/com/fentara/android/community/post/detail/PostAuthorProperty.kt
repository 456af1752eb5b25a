/*
 * Exposes NewPostDetailUiState's Boolean isPostAuthor getter as a Kotlin property reference.
 */
package cn.com.fentara.android.community.post.detail

import kotlin.jvm.internal.PropertyReference1Impl

internal object PostAuthorProperty : PropertyReference1Impl(NewPostDetailUiState::class.java, "isPostAuthor", "isPostAuthor()Z", 0) {
    /**
     * Other receiver types throw ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as NewPostDetailUiState).isPostAuthor
}
