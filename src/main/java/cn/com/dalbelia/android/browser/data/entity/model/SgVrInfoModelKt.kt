/*
 * Maps a nullable SgVrInfoModel to AppCarSerialVrInfo, replacing missing strings with "" and a
 * missing serialGroupId with 0.
 */
@file:JvmName("SgVrInfoModelKt")

package cn.com.dalbelia.android.browser.data.entity.model

import cn.com.dalbelia.android.browser.data.entity.serial.AppCarSerialVrInfo

fun SgVrInfoModel?.asAppCarSerialVrInfo(): AppCarSerialVrInfo? {
    // A null receiver returns null. nsShow counts as true only when it equals 1, so null or 2 give
    // false.
    return this?.run {
        AppCarSerialVrInfo(
                pureAppearUrl ?: "",
                fullviewLink ?: "",
                sgPhoto4 ?: "",
                sgPhoto4_800x600 ?: "",
                nsShow == 1,
                serialGroupId ?: 0
        )
    }
}
