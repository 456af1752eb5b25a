/*
 * Pairs a task id with a record id, both required.
 */
package cn.com.fentara.android.personal.sign.data

data class ReceiveAchieveRequest(
    val taskId: Long,
    val recordId: Long
)
