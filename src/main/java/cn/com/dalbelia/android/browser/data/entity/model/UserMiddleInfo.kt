/*
 * Holds one key, value and url, all non-null strings.
 */
package cn.com.dalbelia.android.browser.data.entity.model

data class UserMiddleInfo(
    val key: String,
    val value: String,
    val url: String
)
