/*
 * Holds the fields of one application submission as an immutable value. Every field is nullable
 * and defaults to null, so a caller fills only what a given submission needs.
 */
package cn.com.fentara.android.personal.apply.data

/**
 * Named arguments let a request carry only the fields being sent. Identity-card and third-party
 * images each have both a single-string field and a list field.
 */
data class ApplyRequest(
    val cardImg: String? = null,
    val cardName: String? = null,
    val cardNum: String? = null,
    val city: String? = null,
    val cityCode: Int? = null,
    val cityId: Int? = null,
    val contentDescription: String? = null,
    val email: String? = null,
    val headPic: String? = null,
    val identityCardPic: String? = null,
    val identityCardPics: List<String>? = null,
    val introduce: String? = null,
    val name: String? = null,
    val phone: String? = null,
    val productionUrl: String? = null,
    val province: String? = null,
    val provinceCode: Int? = null,
    val provinceId: Int? = null,
    val smsCode: String? = null,
    val tagIdList: List<Int>? = null,
    val thirdPartyPic: String? = null,
    val thirdPartyPics: List<String>? = null,
    val updateApplyType: Int? = null,
    val wechat: String? = null,
    val wxAccount: String? = null,
    val wxName: String? = null,
    val wxUrl: String? = null
)
