/*
 * Holds one application record as a plain data holder with no logic: identity, contact details,
 * application type, up to three work links, and review and audit metadata, with times kept as
 * unparsed strings.
 */
package cn.com.fentara.android.personal.kol.data

/**
 * Every property is nullable with no default, so callers must handle null for each field; being a
 * data class, equality and copy cover all properties.
 */
data class ApplyKolInfoApiModel(
    val id: Long?,
    val userId: Int?,
    val nickName: String?,
    val realName: String?,
    val cardNum: String?,
    val status: Int?,
    val phoneNumber: String?,
    val wechat: String?,
    val personalBio: String?,
    val applicationType: Int?,
    val certificationInfo: String?,
    val mainSocialMedia: String?,
    val homepageScreenshotUrl: String?,
    val workLinks1: String?,
    val workLinks2: String?,
    val workLinks3: String?,
    val creationAbilityDescription: String?,
    val brandSeries: String?,
    val firstApprovalTime: String?,
    val reviewReason: String?,
    val typeChangeReason: String?,
    val labelNotes: String?,
    val hidden: Int?,
    val createdTime: String?,
    val createdBy: String?,
    val updatedTime: String?,
    val updatedBy: String?,
    val accountType: Int?,
    val applicationTypeName: String?
)
