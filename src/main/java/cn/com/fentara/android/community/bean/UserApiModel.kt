/*
 * Holds one user's profile as immutable values: counters, certification and profile text fields,
 * and a nested car-information model. Every property is nullable, so callers must handle null for
 * each one.
 */
package cn.com.fentara.android.community.bean

/**
 * No parameter has a default, so every value must be passed explicitly, even when it is null. The
 * generated equals, hashCode and copy cover all properties, including the nested carInfo.
 */
data class UserApiModel(
    val accountTypeCertId: Int?,
    val accountTypeId: Int?,
    val avatar: String?,
    val birthday: String?,
    val carInfo: CarInfoApiModel?,
    val certSerial: String?,
    val certUser: Boolean?,
    val createAt: String?,
    val creatorInfo: String?,
    val creatorInfoType: Int?,
    val creatorType: Int?,
    val fansNum: Int?,
    val followNum: Int?,
    val iconUrl: String?,
    val id: Long?,
    val isHm: Int?,
    val likeNum: Int?,
    val location: String?,
    val nickname: String?,
    val officialInfo: String?,
    val officialInfoType: Int?,
    val passportId: Int?,
    val postNum: Int?,
    val professionInfo: String?,
    val professionInfoType: Int?,
    val professionType: Int?,
    val recommendNum: Int?,
    val selfCertInfo: String?,
    val sex: String?,
    val signature: String?,
    val status: String?,
    val typeCertName: String?,
    val typeName: String?,
    val userTitle: String?
)
