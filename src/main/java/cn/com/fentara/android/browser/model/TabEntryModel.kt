/*
 * Describes one tab: its name, normal and selected icons, page link, index and animation link.
 */
package cn.com.fentara.android.browser.model

data class TabEntryModel(
    val tabName: String?,
    val tabIcon: String?,
    val tabSelectedIcon: String?,
    val pageUrl: String?,
    val tabIndex: Int?,
    val animationUrl: String?,
) : BaseModel()
