/*
 * Snapshot that bindData renders; status fields start at 0, and the creator button treats 2 as
 * completed.
 */
package cn.com.fentara.android.personal.apply

import cn.com.fentara.android.browser.model.Account

data class ApplyListUiState(
    val realNameAuthStatus: Int = 0,
    val hjAuthStatus: Int = 0,
    val creatorStatus: Int = 0,
    val hjInfo: String = "汽车领域优质内容创作者",
    val account: Account? = null,
    val isLoading: Boolean = false,
)
