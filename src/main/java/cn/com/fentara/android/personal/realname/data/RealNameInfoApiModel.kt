/*
 * Raw shape with every field nullable, mapped to RealNameInfo by asRealNameInfo.
 */
package cn.com.fentara.android.personal.realname.data

data class RealNameInfoApiModel(
    val authenticated: Int?,
    val realName: String?,
    val phone: String?,
    val idCard: String?
)
