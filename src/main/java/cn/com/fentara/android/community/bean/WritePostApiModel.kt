/*
 * Carries two nullable strings: a rule text and its URL.
 */
package cn.com.fentara.android.community.bean

data class WritePostApiModel(
    val rule: String?,
    val ruleUrl: String?
)
