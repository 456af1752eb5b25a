/*
 * Request body for a work submission: a required task id plus optional creator, user and works.
 */
package cn.com.fentara.android.personal.works.data

data class SubmitWorkRequestBody(
    val taskId: Int,
    val creatorId: Int? = null,
    val userId: Int? = null,
    val workInfoList: List<WorkApiModel> = emptyList(),
)
