/*
 * Holds a reward's Int icon, its name and its coin count text.
 */
package cn.com.fentara.android.personal.sign.data

data class RewardModel(
    val rewardIcon: Int,
    val rewardName: String,
    val rewardCoinNum: String
)
