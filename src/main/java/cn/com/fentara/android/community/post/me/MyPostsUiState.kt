package cn.com.fentara.android.community.post.me

import cn.com.fentara.android.community.square.bean.CommunitySquareBaseBean

/**
 * postList may be the same mutable list across states, so update keeps successive states unequal.
 */
data class MyPostsUiState(
    val postList: List<CommunitySquareBaseBean> = listOf(),
    val canLoadMore: Boolean = false,
    /*Loading, Loaded or LoadError*/
    val loadStatus: Int = MyPostsViewModel.Loading,
    /*bumped on every list change*/
    val update: Int = 0
)
