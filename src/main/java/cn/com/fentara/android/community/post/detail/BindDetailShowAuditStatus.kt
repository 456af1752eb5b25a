/*
 * Property-reference object that reads showAuditStatus from a NewPostDetailUiState receiver; any
 * other receiver type fails the cast in get.
 */
package cn.com.fentara.android.community.post.detail

import kotlin.jvm.internal.PropertyReference1Impl

internal object BindDetailShowAuditStatus : PropertyReference1Impl(
    NewPostDetailUiState::class.java, "showAuditStatus", "getShowAuditStatus()Z", 0) {
    override fun get(receiver: Any?): Any? = (receiver as NewPostDetailUiState).showAuditStatus
}
