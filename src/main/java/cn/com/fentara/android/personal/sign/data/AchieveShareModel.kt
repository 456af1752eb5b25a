/*
 * Carries the avatar, titles, icons and QR code value used to build a shared achievement card.
 */
package cn.com.fentara.android.personal.sign.data

data class AchieveShareModel(
    val avatar: String = "",
    val name: String = "",
    val showName: String = "",
    val shareTitle: String = "",
    val achieveIcon: String = "",
    val finishTimeShow: String = "",
    val shareSubTitle: String = "",
    val shareQrCode: String = "",
    val shareTopIcon: String = ""
)
