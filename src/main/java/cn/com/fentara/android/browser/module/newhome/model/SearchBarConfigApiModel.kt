/*
 * Carries nullable search bar settings: icon, title, icon-background, background and border
 * colors, plus stroke width.
 */
package cn.com.fentara.android.browser.module.newhome.model

data class SearchBarConfigApiModel(
    val searchIcon: String?,
    val searchTitleColor: String?,
    val searchIconBgColor: String?,
    val searchBgColor: String?,
    val searchBorderColor: String?,
    val searchStokeWidth:Int?
)
