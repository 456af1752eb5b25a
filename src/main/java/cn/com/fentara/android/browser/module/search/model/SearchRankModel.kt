/*
 * Holds one ranked entry; every field is nullable except hasExposure, the only mutable one, which
 * defaults to false.
 */
package cn.com.fentara.android.browser.module.search.model

data class SearchRankModel (
        val id: Int?,
        val name: String?,
        val pic: String?,
        val rank: Int?,
        val tagPic: String?,
        val value: String?,
        val appUrl: String?,
        var hasExposure: Boolean = false
)
