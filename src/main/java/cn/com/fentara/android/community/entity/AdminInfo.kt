/*
 * Describes a user's moderation role and the option lists offered for grading, handling and
 * deleting posts and for stopping comments.
 */
package cn.com.fentara.android.community.entity

import java.io.Serializable

data class AdminInfo(
    val role: Int?,
    val postQualityOptions: List<AdminOption>,
    val postOperateReasonOptions: List<AdminOption>,
    val postDelReasonOptions: List<AdminOption>,
    val commentStopReasonOptions: List<AdminOption>
) {
    /**
     * True only when role equals 1; a null role or any other number yields false.
     */
    val isAdminister: Boolean get() = role == 1
    data class AdminOption(val type: String, val name: String) : Serializable
}
