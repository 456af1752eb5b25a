/*
 * Exposes NewPostDetailUiState's String auditStatusText getter as a Kotlin property reference
 * object.
 */
package cn.com.fentara.android.community.post.detail

import kotlin.jvm.internal.PropertyReference1Impl

internal object AuditStatusTextProperty : PropertyReference1Impl(NewPostDetailUiState::class.java, "auditStatusText", "getAuditStatusText()Ljava/lang/String;", 0) {
    /**
     * Any receiver other than NewPostDetailUiState makes the cast throw.
     */
    override fun get(receiver: Any?): Any? = (receiver as NewPostDetailUiState).auditStatusText
}
