/*
 * Holds one rank list's type, rankType, image and icon strings, and a nullable list of entries.
 */
package cn.com.fentara.android.browser.module.search.model

data class SearchRankListModel (
    val type: String?,
    val rankType: Int?,
    val backgroundImg: String?,
    val selectedIcon: String?,
    val unselectedIcon: String?,

val list: List<SearchRankModel>?
)
