/*
 * Holds a vote as the server sends it, with every field nullable; asHotVoteModel in
 * HotVoteModel.kt turns it into a HotVoteModel by filling each null with an empty string, zero or
 * false.
 */
package cn.com.fentara.android.community.vote

data class HotVoteApiModel(
    val id: Long?,
    val voteName: String?,
    val userCountStr: String?,
    val userCount: Int?, // 数量
    val comment: String?,
    val appUrl: String?,
    val isTakePart: Boolean?, // 是否参与
    val avatar: String?,
    val voteType: String?,
    val iconUrl: String?,
    val positionId: Long?,
    val optionalType: String?,
    val expired: Boolean?,
    val deadlineTimeShow: String?,
    val options: List<VoteOptionApiModel>?, // 选项
    val totalVote: Int?,
    val chooseItems: String?,
    val content: String?
)
