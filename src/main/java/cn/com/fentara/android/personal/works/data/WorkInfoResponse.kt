/*
 * Work info reply in which every field is nullable, including the work list.
 */
package cn.com.fentara.android.personal.works.data

data class WorkInfoResponse(
    val creatorId: Int?,
    val workInfoVOList: List<WorkApiModel>?,
    val status: Int?,
    val currentStage: Int?,
    val statusInfo: String?,
    val reason: String?,
)
