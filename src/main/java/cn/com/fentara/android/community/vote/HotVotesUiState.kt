/*
 * Immutable hot-votes screen state, with defaults meaning an empty list.
 */
package cn.com.fentara.android.community.vote

data class HotVotesUiState(
    val listData: List<HotVoteModel> = emptyList(),
    val canLoadMore: Boolean = false,
    val update: Int = 0,
    val loadStatus: Int = 0,
)
