/*
 * Serializable vote option holding its vote count, percentage and poll total; isSelected is its
 * only mutable field.
 */
package cn.com.fentara.android.community.vote

import java.io.Serializable

data class VoteOption(
    var isSelected: Boolean = false,
    val name: String = "",
    val imgUrl: String = "",
    val optionId: String, //投票选项id
    val votesNum: Int = 0, //选项票数
    val percent: Float = 0F, //百分比
    val totalVotes: Int = 0, //总票数
): Serializable
