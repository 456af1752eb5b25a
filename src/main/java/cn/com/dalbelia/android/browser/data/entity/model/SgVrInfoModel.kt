/*
 * Holds one record with every field nullable, so absent values stay null instead of failing. The
 * extension asAppCarSerialVrInfo reads six of these fields and ignores the rest.
 */
package cn.com.dalbelia.android.browser.data.entity.model

data class SgVrInfoModel(
        val sgPhoto4_800x600: String?,
        val appearFullviewModelId: String?,
        val sgPhoto4: String?,
        val vurl: String?,
        val appearFullviewTitle: String?,
        val appearFullviewLink: String?,
        val nsShow: Int?,
        val vrYear: Int?,
        val pureAppearUrl: String?,
        val appearFirPic: String?,
        val appearVurl: String?,
        val fullviewTitle: String?,
        val fullviewModelId: String?,
        val fullviewLink: String?,
        val showInSerial: Int?,
        val serialGroupId: Int?
)
