/*
 * Property reference to WritePostUiState.postUiStatus, carrying its JVM getter signature, so
 * callers can select the status field as a KProperty1.
 */
package cn.com.fentara.android.community.post.write

import kotlin.jvm.internal.PropertyReference1Impl

object PostUiStatusRef : PropertyReference1Impl(
    WritePostUiState::class.java,
    "postUiStatus",
    "getPostUiStatus()Lcn/com/fentara/android/community/post/write/WritePostStatus;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as WritePostUiState).postUiStatus
    }
}
