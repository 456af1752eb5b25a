/*
 * One child task with icon URL, name, integer status and appUrl, all defaulted.
 */
package cn.com.fentara.android.personal.sign.data

data class SubTaskModel(
	val taskIconUrl: String = "",
	val taskName: String = "",
	val taskStatus: Int = 0, // 任务状态
	val appUrl: String = "",
)
