/*
 * Response holding points, experience, a message and a status code, each possibly null.
 */
package cn.com.fentara.android.personal.sign.data

data class ReceiveAchieveModel(
    /**
     * 积分
     */
    val point: Int?,
    /**
     * 经验
     */
    val experience: Int?,
    /**
     * 信息
     */
    val msg: String?,
    /**
     * 状态
     */
    val status: Int?
)
