/*
 * Holds a nullable admin role and the option lists offered for post and comment moderation.
 */
package cn.com.fentara.android.community.bean

data class AdminInfoApiModel(
    val role: Int?,
    val postQualityOptions: List<AdminOptionApiModel>?,
    val postOperateReasonOptions: List<AdminOptionApiModel>?,
    val postDelReasonOptions: List<AdminOptionApiModel>?,
    val commentStopReasonOptions: List<AdminOptionApiModel>?,
) {
    /**
     * Each option pairs a type with a display name.
     */
    data class AdminOptionApiModel(val type: String?, val name: String?)
}
