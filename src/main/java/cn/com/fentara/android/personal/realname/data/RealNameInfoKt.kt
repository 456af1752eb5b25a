/*
 * Maps a possibly null RealNameInfoApiModel to RealNameInfo, returning null for null input and
 * turning null strings into empty ones; authenticated passes through unchanged.
 */
@file:JvmName("RealNameInfoKt")

package cn.com.fentara.android.personal.realname.data

fun RealNameInfoApiModel?.asRealNameInfo(): RealNameInfo? {
    return this?.let {
        RealNameInfo(
            authenticated = it.authenticated,
            realName = it.realName ?: "",
            phone = it.phone ?: "",
            idCard = it.idCard ?: ""
        )
    }
}
