/*
 * Holds one monthly task's display strings; as a plain class, it compares by reference.
 */
package cn.com.fentara.android.personal.sign.data

class MonthTaskModel(
    val taskIconUrl: String = "", //任务Icon
    val taskName: String = "",//任务名称
    val taskDetail: String = "",//任务详情
    val taskReward: String = ""//任务奖励
)
