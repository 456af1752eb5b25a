/*
 * Names the KOL application form fields as shared string constants so every use spells them the
 * same, with three numbered work-link slots.
 */
package cn.com.fentara.android.personal.kol

object KolFormKey {
    const val PHONE = "phone"
    const val SMSCODE = "smsCode"
    const val WECHAT = "weChat"
    const val BRANDORCARSERIALPREFER = "brandOrCarSerialPrefer"
    const val PERSONALPROFILE = "personalProfile"
    const val CREATORPROFILE = "creatorProfile"
    const val WORKLINK1 = "workLink1"
    const val WORKLINK2 = "workLink2"
    const val WORKLINK3 = "workLink3"
    const val PLATFORMNAME = "platformName"
}
