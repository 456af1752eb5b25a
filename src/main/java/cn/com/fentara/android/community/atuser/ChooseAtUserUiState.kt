package cn.com.fentara.android.community.atuser

/**
 * 选择 @ 用户弹窗的状态。search 为输入的关键词；非空即处于搜索中。
 */
data class ChooseAtUserUiState(
    val search: String = "",
    val showClearSearch: Boolean = false,
    val showLoading: Boolean = false
) {
    /** 常用用户列表是否在加载 */
    val isUserListLoading: Boolean
        get() = showLoading

    /** 输入了关键词即显示搜索结果 */
    val isInSearch: Boolean
        get() = search.isNotBlank()
}
