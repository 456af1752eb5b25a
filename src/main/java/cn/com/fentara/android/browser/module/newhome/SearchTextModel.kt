/*
 * Data class with value equality that holds one search text entry and its image URL.
 */
package cn.com.fentara.android.browser.module.newhome

data class SearchTextModel(
    val searchText: String,
    val imageUrl: String,
    val radio: Float
)
