/*
 * Holds a serial group's id, name, tagPic and newPower, each nullable.
 */
package cn.com.fentara.android.browser.module.search.model

data class SearchRecommendSgModel (
    val serialGroupId: Int?,
    val serialGroupName: String?,
    val tagPic: String?,
    val newPower: Int?
)
