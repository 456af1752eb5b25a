/*
 * Pairs a numeric code and a message with an optional hot-vote payload.
 */
package cn.com.fentara.android.community.bean

import cn.com.fentara.android.community.vote.HotVoteApiModel

data class VoteResultApiModel(
    val code: Int?,
    val message: String?,
    val data: HotVoteApiModel?
)
