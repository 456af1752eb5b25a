/*
 * Defines the vote model used for display and the mapping from the nullable API models into it.
 * asHotVoteModel fills missing fields with defaults, then maps each option through asVoteOption
 * with one shared total and a PK flag. This way every option's percent is computed against the
 * same number. HotVoteModel is Serializable, so it can be passed through Java serialization.
 */
package cn.com.fentara.android.community.vote

import java.io.Serializable
import cn.com.fentara.android.community.util.CommunityContentUtils

data class HotVoteModel(
    val id: Long,
    val voteName: String = "你觉得小米SU7怎么样", // 投票标题
    val userCountStr: String = "投票人气：517人参与投票，1.2k+浏览", // 用户数量，和浏览量
    val comment: String = "平均一般90-100吧，因为偶尔要怎…", // 当前评论
    val commentAvatar: String = "https://img.example/upchead/avatar_120x120", // 车评头像
    val voteType: String = "pk", // 投票类型
    val iconUrl: String = "http://img.example/images/vote_icon_org.png", // icon
    val appUrl: String = "",
    val positionId: Long = 111,
    val optionalType: String = "Single", // 多选，单选
    val totalVotes: Int = 0,
    val expired: Boolean = false,
    val deadlineTimeShow: String = "2024-08-05",
    val options: List<VoteOption> = emptyList(),
    val isTakePart: Boolean = false, // 是否参与过投票
    val isTakePartResult: Boolean = false,
    var voteBelongTopicId: Long? = null, // 所属帖子 id

    val chooseItems: String?,
    val fromWritePost: Boolean = false, // 由发帖页带入的投票
) : Serializable

/**
 * percent is the option's share of totalVotes, for example 30 of 120 gives 0.25; a missing
 * voteCount counts as 0.
 */
fun VoteOptionApiModel.asVoteOption(totalVotes: Int, isPk: Boolean): VoteOption {
    return VoteOption(
        isSelected = this.isChoose ?: false,
        name = this.voteItemTitle ?: "",
        imgUrl = this.cover ?: "",
        optionId = this.id ?: "",
        votesNum = this.voteCount ?: 0,
        percent = if (totalVotes == 0) {
            // With no votes at all, every option of a PK vote shows 0.5, while other vote types
            // show 0.
            if (isPk) {
                0.5f
            } else {
                0f
            }
        } else {
            (this.voteCount ?: 0).toFloat() / totalVotes
        },
        totalVotes = totalVotes,
    )
}

@JvmOverloads
fun HotVoteApiModel.asHotVoteModel(
    isTakePartResult: Boolean,
    belongTopicId: Long? = null
): HotVoteModel {
    // A missing total becomes 0, which sends every option into the no-votes branch of
    // asVoteOption.
    val voteCount = totalVote ?: 0
    // comment falls back to content when comment is null, and chooseItems is passed on still
    // nullable.
    return HotVoteModel(
        id = this.id ?: 0,
        voteName = this.voteName ?: "",
        userCountStr = this.userCountStr ?: "",
        comment = this.comment ?: this.content ?: "",
        commentAvatar = this.avatar ?: "",
        voteType = this.voteType ?: "",
        iconUrl = this.iconUrl ?: "",
        appUrl = this.appUrl ?: "",
        positionId = this.positionId ?: 0,
        optionalType = this.optionalType ?: "",
        totalVotes = voteCount,
        expired = this.expired ?: false,
        deadlineTimeShow = this.deadlineTimeShow ?: "",
        options = (this.options ?: emptyList()).map {
            // isPkType is called once per option with the raw API voteType, which may be null.
            it.asVoteOption(voteCount, CommunityContentUtils.isPkType(this.voteType))
        },
        isTakePart = this.isTakePart ?: false,
        isTakePartResult = isTakePartResult,
        voteBelongTopicId = belongTopicId,
        chooseItems = this.chooseItems,
    )
}
