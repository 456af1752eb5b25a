/*
 * Submits the talent application from a form snapshot. Five image loads run concurrently in one
 * coroutine scope and are awaited while the request is built. Identity number and phone pass
 * through EncryptionAlgorithmUtil, and most text fields are trimmed. On success it fires
 * integration tasks for any changed name, avatar or bio, then sets an auditing status and emits a
 * positive result event. On failure it emits and logs the error.
 */
package cn.com.fentara.android.personal.apply

import cn.com.fentara.android.browser.model.integration.data.IntegrationTask
import cn.com.fentara.android.browser.module.inforCenter.integration.IntegrationViewModel
import cn.com.fentara.android.browser.utils.EncryptionAlgorithmUtil
import cn.com.fentara.android.browser.utils.EnrollErrorUtils
import cn.com.fentara.android.browser.utils.ErrorExpandContent
import cn.com.fentara.android.community.util.setEvent
import cn.com.fentara.android.community.util.setState
import cn.com.fentara.android.personal.UrlConfig
import cn.com.fentara.android.personal.apply.data.ApplyRequest
import cn.com.fentara.android.personal.apply.data.ApplyStatus
import cn.com.fentara.android.personal.getResultPair

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * The request is built from current, but the later change checks read the live _uiState instead.
 */
internal suspend fun ApplyTalentViewModel.submitApplyTalent(
    current: ApplyTalentFormUiState
): Unit = coroutineScope {
    // Only NotApply and Reject count as a first audit. Reject, for example, gives updateApplyType
    // 0 and then Auditing, while any other status gives 1 and then AgainAuditing.
    val isFirstAudit = when (current.applyStatus) {
        ApplyStatus.NotApply,
        ApplyStatus.Reject -> true

        else -> false
    }
    val isAgain = !isFirstAudit
    // Each load starts before the request is built so that they overlap; if one throws,
    // coroutineScope cancels the others and rethrows.
    val userAvatarUrlDeferred = async { loadUserAvatarUrl(current) }
    val homeCoversUrlsDeferred = async { loadHomeCoversUrls(current) }
    val userPictureDeferred = async { loadUserPicture(current) }
    val userIdCardPeopleSitePictureDeferred = async { loadIdCardPeoplePicture(current) }
    // listOfNotNull drops a null front or back picture, so the request carries zero to two ID
    // images.
    val userIdCardEmblemSitePictureDeferred = async { loadIdCardEmblemPicture(current) }
    // 调用认证接口
    val result = ApplyRepository.applyTalentSuspend(
        ApplyRequest(
            cardImg = userPictureDeferred.await(),
            cardName = current.realName.trim(),
            cardNum = EncryptionAlgorithmUtil.encode(current.idNumber.trim()),
            city = current.area?.cityName?.trim(),
            cityCode = current.area?.cityCode,
            contentDescription = current.operationProfile.trim(),
            email = current.email.trim(),
            headPic = userAvatarUrlDeferred.await(),
            productionUrl = current.workLink.trim(),
            identityCardPics = listOfNotNull(
                userIdCardPeopleSitePictureDeferred.await(),
                userIdCardEmblemSitePictureDeferred.await()
            ),
            //个人简介
            introduce = current.profile.trim(),
            name = current.nickName.trim(),
            phone = EncryptionAlgorithmUtil.encode(current.phone.trim()),
            province = current.area?.provinceName?.trim(),
            provinceCode = current.area?.provinceCode,
            smsCode = current.smsCode.trim(),
            tagIdList = current.selectedTags.map { it.tagId },
            thirdPartyPics = homeCoversUrlsDeferred.await(),
            updateApplyType = if (isAgain) 1 else 0,
            wechat = current.weChat.trim(),
            wxAccount = current.wechatOfficialId.trim(),
            wxName = current.wechatOfficialName.trim(),
            wxUrl = current.wechatLink.trim(),
        )
    ).getResultPair()
    // Cleared once the call returns, on success and on failure alike.
    _uiState.setState { copy(isSubmitting = false) }
    if (result.first) {
        val applyStatus = if (isFirstAudit) ApplyStatus.Auditing else ApplyStatus.AgainAuditing
        //集成任务
        if (preName != _uiState.value.nickName) {
            // Each task fires only when the submitted value differs from the matching pre value
            // held by the view model.
            IntegrationViewModel.onAction(IntegrationTask.CHANGE_NICKNAME)
        }
        if (preHeader != _uiState.value.avatar?.cover) {
            IntegrationViewModel.onAction(IntegrationTask.CHANGE_AVATAR)
        }
        if (preSummary != _uiState.value.profile) {
            IntegrationViewModel.onAction(IntegrationTask.FILL_BIO)
        }
        _uiState.setState { copy(applyStatus = applyStatus) }
        _uiEvent.setEvent(ApplyTalentUiEvent.ApplyTalentResult(true))
    } else {
        // result.second goes to both the UI event and the log, and a null result.third is logged
        // as 0.
        _uiEvent.setEvent(ApplyTalentUiEvent.ApplyTalentResult(false, result.second))
        EnrollErrorUtils.log(
            "示例号认证-认证接口调用失败",
            ErrorExpandContent.getCommonContent(UrlConfig.applyTalent, result.second, result.third ?: 0)
        )
    }
}
