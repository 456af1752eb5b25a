package cn.com.fentara.android.community.vote

import cn.com.fentara.android.community.util.CommunityContentUtils

/**
 * percent is a 0..1 fraction of totalVotes, for example 30 of 120 votes gives 0.25.
 */
fun VoteOptionApiModel.asVoteOption(totalVotes: Int, isPk: Boolean): VoteOption {
    return VoteOption(
        isChoose = this.isChoose ?: false,
        name = this.voteItemTitle ?: "",
        cover = this.cover ?: "",
        id = this.id ?: "",
        voteCount = this.voteCount ?: 0,
        percent = if (totalVotes == 0) {
            // With no votes yet, a PK vote splits its bar evenly at 0.5 per side. Other vote types
            // show every option at 0. This branch also keeps the division below from dividing by
            // zero.
            if (isPk) {
                0.5f
            } else {
                0f
            }
        } else {
            (this.voteCount ?: 0).toFloat() / totalVotes
        },
        totalCount = totalVotes,
    )
}

fun HotVoteApiModel.asHotVoteModel(
    isTakePartResult: Boolean,
    belongTopicId: Long? = null
): HotVoteModel {
    // The same null-defaulted total goes into the model and into every option's percent, so the
    // two always agree.
    val voteCount = totalVote ?: 0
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
        totalVote = voteCount,
        expired = this.expired ?: false,
        deadLineTimeStr = this.deadlineTimeShow ?: "",
        options = (this.options ?: emptyList()).map {
            it.asVoteOption(voteCount, CommunityContentUtils.isPkType(this.voteType))
        },
        isTakePart = this.isTakePart ?: false,
        isTakePartResult = isTakePartResult,
        belongTopicId = belongTopicId,
        chooseItems = this.chooseItems,
    )
}
