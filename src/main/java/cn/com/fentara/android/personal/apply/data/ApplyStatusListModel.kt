/*
 * Pairs a real-name verification flag with a nullable integer status.
 */
package cn.com.fentara.android.personal.apply.data

data class ApplyStatusListModel(
    val realNameVerfication: Boolean?,
    val expertVerficationStatus: Int?
)
