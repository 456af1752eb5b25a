/*
 * Non-null profile view; isAuthenticated is true only when authenticated equals 1, so null or 0
 * reads false.
 */
package cn.com.fentara.android.personal.realname.data

data class RealNameInfo(
    val authenticated: Int?,
    val realName: String,
    val phone: String,
    val idCard: String
) {
    val isAuthenticated: Boolean
        get() = authenticated == 1
}
