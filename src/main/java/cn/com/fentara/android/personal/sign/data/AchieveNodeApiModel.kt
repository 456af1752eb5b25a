package cn.com.fentara.android.personal.sign.data

/**
 * 节点对象
 *
 */
data class AchieveNodeApiModel(
    val recordId: Long?,
    val showRemark: String?,
    val showReward: String?, // 显示蝴蝶币数量
    val isFinish: Boolean?,
    val received: Int?,
    val receivedAt: String?,
    val finishTimeShow: String?,
    val point: Int?, //积分
    val experience: Int?, //经验值
    val itemText: String?, //领取按钮文案
    val taskId: Long?, //任务ID
    val showName: String?, //节点名称
    val finishUrl: String?, //完成后图
    val unFinishUrl: String?, //未完成图
    val qrCode: String?,//分享二维码图片
    val dateText: String?, //日期
    val shareTips: String?, //分享提示
    val shareLogo: String?, // 分享LOGO
    val shareTitle: String?, // 分享的标题
    val userName: String?,
    val userPic: String?,
    val selectText: String?,
    val unSelectText: String?,
    val pickType: Int?,
    val level: Int?,
    val status: Int?
)
