package cn.com.fentara.android.personal.apply

import cn.com.fentara.android.browser.module.inforCenter.AreaBean
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.community.post.write.urlToWritePostMedia
import cn.com.fentara.android.personal.decodePCUrl
import cn.com.fentara.android.personal.apply.data.ApplyInfoApiModel
import cn.com.fentara.android.personal.apply.data.ApplyStatus
import cn.com.fentara.android.personal.apply.data.asApplyTag

/**
 * A null model yields an empty form with status NotApply.
 */
internal fun ApplyInfoApiModel?.toApplyTalentFormUiState(): ApplyTalentFormUiState {
    val loginAccount = AccountUtils.getLoginAccount()
    // A blank or missing avatar, name or introduction falls back to the logged-in account's value,
    // or empty when nobody is logged in.
    return ApplyTalentFormUiState(
        avatarUrl = (this?.headPic?.takeIf(String::isNotBlank) ?: loginAccount?.photoUrl.orEmpty()).decodePCUrl().urlToWritePostMedia(),
        displayName = this?.name?.takeIf(String::isNotBlank) ?: loginAccount?.displayName.orEmpty(),
        signaturePreview = this?.introduce?.takeIf(String::isNotBlank) ?: loginAccount?.signature.orEmpty(),
        cardName = this?.cardName.orEmpty(),
        idNumber = this?.cardNum.orEmpty(),
        phone = this?.phone.orEmpty(),
        wechatId = this?.wechat.orEmpty(),
        email = this?.email.orEmpty(),
        area = this?.let { apiModel ->
            val province = apiModel.province
            // Area is built only when the province is non-blank and has a code; city and city code
            // may still be null.
            if (province.isNullOrBlank() || apiModel.provinceCode == null) {
                null
            } else {
                AreaBean(
                    apiModel.city,
                    apiModel.cityCode,
                    province,
                    apiModel.provinceCode
                )
            }
        },
        introduction = this?.contentDescription.orEmpty(),
        workLinks = this?.productionUrl.orEmpty(),
        workScreenshots = this?.thirdPartyPics.orEmpty().mapNotNull { it?.decodePCUrl() }.mapNotNull(String::urlToWritePostMedia),
        wxName = this?.wxName.orEmpty(),
        wxAccount = this?.wxAccount.orEmpty(),
        wxCode = this?.wxUrl.orEmpty(),
        cardImg = this?.cardImg?.run(String::decodePCUrl).urlToWritePostMedia(),
        verificationImgFront = this?.identityCardPics?.getOrNull(0)?.run(String::decodePCUrl).urlToWritePostMedia(),
        verificationImgBack = this?.identityCardPics?.getOrNull(1)?.run(String::decodePCUrl).urlToWritePostMedia(),
        applyStatus = ApplyStatus.from(this?.authStatus) ?: ApplyStatus.NotApply,
        partitions = this?.allTagVOList.orEmpty().mapNotNull(ApplyInfoApiModel.TagVO::asApplyTag),
        tags = this?.tagVOList.orEmpty().mapNotNull(ApplyInfoApiModel.TagVO::asApplyTag),
        rejectReason = this?.authRemark.orEmpty(),
        readOnly = when (ApplyStatus.from(this?.authStatus) ?: ApplyStatus.NotApply) {
            // A missing or unrecognised authStatus maps to NotApply, so the form stays editable.
            ApplyStatus.NotApply -> false
            // Rejected applications are read-only; every other status leaves readOnly null.
            ApplyStatus.Reject -> true
            else -> null
        }
    )
}
