/*
 * Holds one choice option's nullable title, value and trackName strings.
 */
package cn.com.fentara.android.browser.module.search.model

data class SearchChooseModel(
    val title: String?,
    val value: String?,
    val trackName: String?,
)
