/*
 * Holds one report reason: a key, its display name and a selection flag that can change after
 * creation.
 */
package cn.com.fentara.android.browser.im.model

data class ReportReasonModel(
    val key:String,
    val name:String,//举报原因
    var selected:Boolean = false//是否选中
)
