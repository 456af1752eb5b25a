/*
 * Serializable immutable record of link and photo strings, a boolean flag and a group id.
 */
package cn.com.dalbelia.android.browser.data.entity.serial

import java.io.Serializable

data class AppCarSerialVrInfo(
    val pureAppearUrl: String,
    val fullViewLink: String,
    val sgPhoto4: String,
    val sgPhoto4_800x600: String,
    val nsShow: Boolean,
    val serialGroupId: Int
) : Serializable
