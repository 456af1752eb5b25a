/*
 * Wraps NewPostDetailUiState.auditStatusText as a property-reference object whose get casts its
 * receiver and returns that string.
 */
package cn.com.fentara.android.community.post.detail

import kotlin.jvm.internal.PropertyReference1Impl

internal object BindDetailAuditStatusText : PropertyReference1Impl(
    NewPostDetailUiState::class.java, "auditStatusText", "getAuditStatusText()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as NewPostDetailUiState).auditStatusText
}
