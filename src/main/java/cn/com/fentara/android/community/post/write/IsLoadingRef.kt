/*
 * Hand-written property reference to WritePostUiState.isLoading, letting callers select that field
 * as a KProperty1.
 */
package cn.com.fentara.android.community.post.write

import kotlin.jvm.internal.PropertyReference1Impl

object IsLoadingRef :
    PropertyReference1Impl(WritePostUiState::class.java, "isLoading", "isLoading()Z", 0) {
    override fun get(receiver: Any?): Any {
        return (receiver as WritePostUiState).isLoading
    }
}
