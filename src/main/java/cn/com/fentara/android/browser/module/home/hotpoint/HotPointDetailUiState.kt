/*
 * Immutable detail-screen state: a hot-point model, null by default, plus a load status defaulting
 * to 1.
 */
package cn.com.fentara.android.browser.module.home.hotpoint

import cn.com.fentara.android.browser.module.home.hotpoint.model.HotPointModel

data class HotPointDetailUiState(
    val hotPointDetail: HotPointModel? = null,
    val loadStatus: Int = 1,
)
