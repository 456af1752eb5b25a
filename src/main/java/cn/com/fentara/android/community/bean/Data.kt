/*
 * Pairs an optional message with an optional result flag.
 */
package cn.com.fentara.android.community.bean

data class Data(
    val message: String?,
    val result: Boolean?
)
