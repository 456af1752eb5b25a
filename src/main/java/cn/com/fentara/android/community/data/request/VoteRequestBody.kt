/*
 * Immutable data class holding a vote id, the chosen item ids, a source string and a source
 * content id.
 */
package cn.com.fentara.android.community.data.request

data class VoteRequestBody(
    val voteId: Long,
    val voteItemIds: List<Long>,
    val voteSource: String,
    val sourceContentId: Long
)
