/*
 * Hot search item with nullable fields; adInfo is var, null by default.
 */
package cn.com.fentara.android.browser.module.search.model

import cn.com.fentara.android.browser.ad.AdUtils

data class SearchHotRandomModel(
    val id: Int?,
    val title: String?,
    val tagPic: String?,
    var adInfo: AdUtils.AdInfo? = null,
)
