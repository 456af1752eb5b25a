/*
 * Holds one second-level ad entry: a file path, an ad flag and a title.
 */
package cn.com.fentara.android.browser.module.home.model

data class TwoLevelAdInfo(
    val filePath: String,
    val isAd: Boolean,
    val title: String,

    )
