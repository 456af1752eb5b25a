/*
 * Like screen state; defaults to received likes, zero total and the All filter.
 */
package cn.com.fentara.android.community.messagecenter.like

data class MyLikeUiState(
    val isReceiveLike: Boolean = true,
    val totalLike: Int = 0,
    val type: MyLikeType = MyLikeType.All
)
