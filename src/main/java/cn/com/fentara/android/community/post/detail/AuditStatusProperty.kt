/*
 * Exposes NewPostDetailUiState's Int auditStatus getter as a Kotlin property reference.
 */
package cn.com.fentara.android.community.post.detail

import kotlin.jvm.internal.PropertyReference1Impl

internal object AuditStatusProperty :
    PropertyReference1Impl(NewPostDetailUiState::class.java, "auditStatus", "getAuditStatus()I", 0) {
    /**
     * The cast throws ClassCastException for any other receiver.
     */
    override fun get(receiver: Any?): Any? = (receiver as NewPostDetailUiState).auditStatus
}
