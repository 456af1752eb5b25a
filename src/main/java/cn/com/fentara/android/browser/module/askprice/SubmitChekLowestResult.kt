/*
 * Result with all-nullable fields: a success flag, subsidyType and an app jump link.
 */
package cn.com.fentara.android.browser.module.askprice

data class SubmitChekLowestResult(
    val success: Boolean?,
    val subsidyType: Int?,
    val appJumpLink: String?,
)
