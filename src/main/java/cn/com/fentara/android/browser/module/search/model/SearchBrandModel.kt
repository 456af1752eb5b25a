package cn.com.fentara.android.browser.module.search.model

/**
 * 品牌模型
 */
data class SearchBrandModel(
    val id: String?,
    val icon: String?,
    val title: String?,
)
