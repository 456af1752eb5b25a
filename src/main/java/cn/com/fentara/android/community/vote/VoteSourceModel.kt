package cn.com.fentara.android.community.vote

/**
 * 投票源
 */
data class VoteSourceModel(val voteSource: String, val sourceContentId: Long)
