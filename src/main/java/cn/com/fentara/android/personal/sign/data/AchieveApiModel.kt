package cn.com.fentara.android.personal.sign.data

/**
 * 徽章墙数据模型等
 */
data class AchieveApiModel(
    val taskId: Long?,
    val finishUrl: String?,
    val unFinishUrl: String?,
    val taskName: String?,
    val ruleRemark: String?,
    val showShare: Int?,
    val taskItemList: List<AchieveNodeApiModel>?,
)
