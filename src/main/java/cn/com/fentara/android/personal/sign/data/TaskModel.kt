/*
 * A task with reward text, status code and nested SubTaskModel list; every field has a default, so
 * TaskModel() builds.
 */
package cn.com.fentara.android.personal.sign.data

data class TaskModel(
	val taskIconUrl: String = "",
	val taskName: String = "",
	val taskDetail: String = "",
	val taskReward: String = "", // 任务奖励
	val taskStatus: Int = 0, // 任务状态
	val subTaskList: List<SubTaskModel> = emptyList(),
	val appUrl: String = "",
)
