/*
 * Turns each form edit into a new ApplyTalentFormUiState and leaves the old one unchanged. Most
 * functions build a reducer object holding the new value and invoke it on the current state. The
 * four single-picture updates handle a null media themselves, copying the state with that slot
 * cleared and hasChange set. The status update instead sets hasChange to false.
 */
package cn.com.fentara.android.personal.apply

import cn.com.fentara.android.browser.module.inforCenter.AreaBean
import cn.com.fentara.android.community.post.write.WritePostMedia
import cn.com.fentara.android.personal.apply.data.ApplyStatus
import cn.com.fentara.android.personal.apply.data.ApplyTag

/*
 * 表单状态的更新（ApplyTalentViewModel 的 setState 使用）：each one applies the matching reducer
 * class of this package, so every edit also marks the form as changed.
 */

internal fun ApplyTalentFormUiState.userAvatarUpdate(media: WritePostMedia?): ApplyTalentFormUiState =
    media?.let { ApplyTalentViewModelUpdateUserAvatarLambda(it)(this) } ?: copy(avatar = null, hasChange = true)

/**
 * As with the avatar, null clears the picture without calling the reducer, so a removal still
 * marks the form changed.
 */
internal fun ApplyTalentFormUiState.userPictureUpdate(media: WritePostMedia?): ApplyTalentFormUiState =
    media?.let { ApplyTalentViewModelUpdateUserPictureLambda(it)(this) } ?: copy(userPicture = null, hasChange = true)

/**
 * Same null handling as userPictureUpdate, for userIdCardPeopleSitePicture.
 */
internal fun ApplyTalentFormUiState.userIdCardPeopleSitePictureUpdate(media: WritePostMedia?): ApplyTalentFormUiState =
    media?.let { ApplyTalentViewModelUpdateUserIdCardPeopleSitePictureLambda(it)(this) }
        ?: copy(userIdCardPeopleSitePicture = null, hasChange = true)

/**
 * Same null handling, for userIdCardEmblemSitePicture.
 */
internal fun ApplyTalentFormUiState.userIdCardEmblemSitePictureUpdate(media: WritePostMedia?): ApplyTalentFormUiState =
    media?.let { ApplyTalentViewModelUpdateUserIdCardEmblemSitePictureLambda(it)(this) }
        ?: copy(userIdCardEmblemSitePicture = null, hasChange = true)

/**
 * Takes the full list that remains after the removal rather than the removed item.
 */
internal fun ApplyTalentFormUiState.homePageCoverRemoval(newList: List<WritePostMedia>): ApplyTalentFormUiState =
    RemoveHomePageCoverReducer(newList)(this)

/**
 * Passes the whole list to the reducer; HomePageCoversBinder binds only its first two entries.
 */
internal fun ApplyTalentFormUiState.homePageCoversUpdate(medias: List<WritePostMedia>): ApplyTalentFormUiState =
    ApplyTalentViewModelUpdateHomePageCoversLambda(medias)(this)

/**
 * Text updates take a non-null String, so an emptied field arrives as an empty string rather than
 * null.
 */
internal fun ApplyTalentFormUiState.nickNameUpdate(nickName: String): ApplyTalentFormUiState =
    ApplyTalentViewModelUpdateNickNameLambda(nickName)(this)

/**
 * The reducer sets hasChange to true even when the same area is picked again.
 */
internal fun ApplyTalentFormUiState.areaUpdate(area: AreaBean): ApplyTalentFormUiState =
    ApplyTalentViewModelUpdateAreaLambda(area)(this)

internal fun ApplyTalentFormUiState.profileUpdate(profile: String): ApplyTalentFormUiState =
    ApplyTalentViewModelUpdateProfileLambda(profile)(this)

internal fun ApplyTalentFormUiState.operationProfileUpdate(operationProfile: String): ApplyTalentFormUiState =
    ApplyTalentViewModelUpdateOperationProfileLambda(operationProfile)(this)

internal fun ApplyTalentFormUiState.selectedTagsUpdate(tags: List<ApplyTag>): ApplyTalentFormUiState =
    ApplyTalentViewModelUpdateSelectedTagsLambda(tags)(this)

internal fun ApplyTalentFormUiState.realNameUpdate(realName: String): ApplyTalentFormUiState =
    ApplyTalentViewModelUpdateRealNameLambda(realName)(this)

internal fun ApplyTalentFormUiState.idNumberUpdate(idNumber: String): ApplyTalentFormUiState =
    ApplyTalentViewModelUpdateIdNumberLambda(idNumber)(this)

internal fun ApplyTalentFormUiState.phoneUpdate(phone: String): ApplyTalentFormUiState =
    ApplyTalentViewModelUpdatePhoneLambda(phone)(this)

internal fun ApplyTalentFormUiState.smsCodeUpdate(smsCode: String): ApplyTalentFormUiState =
    ApplyTalentViewModelUpdateSmsCodeLambda(smsCode)(this)

internal fun ApplyTalentFormUiState.wechatUpdate(wechat: String): ApplyTalentFormUiState =
    ApplyTalentViewModelUpdateWechatLambda(wechat)(this)

internal fun ApplyTalentFormUiState.emailUpdate(email: String): ApplyTalentFormUiState =
    ApplyTalentViewModelUpdateEmailLambda(email)(this)

internal fun ApplyTalentFormUiState.workLinkUpdate(workLink: String): ApplyTalentFormUiState =
    ApplyTalentViewModelUpdateWorkLinkLambda(workLink)(this)

/**
 * Each of the three WeChat official-account fields has its own reducer, so one edit replaces only
 * one field.
 */
internal fun ApplyTalentFormUiState.wechatOfficialNameUpdate(name: String): ApplyTalentFormUiState =
    ApplyTalentViewModelUpdateWechatOfficialNameLambda(name)(this)

internal fun ApplyTalentFormUiState.wechatOfficialIdUpdate(id: String): ApplyTalentFormUiState =
    ApplyTalentViewModelUpdateWechatOfficialIdLambda(id)(this)

internal fun ApplyTalentFormUiState.wechatLinkUpdate(link: String): ApplyTalentFormUiState =
    ApplyTalentViewModelUpdateWechatLinkLambda(link)(this)

/**
 * Copies the status and sets hasChange to false, so calling it after field edits drops their
 * changed mark. For example, editing the nickname and then applying Pass leaves hasChange false.
 */
internal fun ApplyTalentFormUiState.applyStatusUpdate(status: ApplyStatus): ApplyTalentFormUiState =
    ApplyTalentViewModelUpdateApplyStatusLambda(status)(this)

/** Marks the form as submitting before the request starts. */
internal fun ApplyTalentFormUiState.submitReset(): ApplyTalentFormUiState = SubmitReducer(this)

/** Toggles the agreement checkbox; the caller passes the current (non-null) state. */
internal fun ApplyTalentFormUiState.changeCheckBoxStateUpdate(checked: Boolean): ApplyTalentFormUiState =
    copy(checkBoxStatus = !checked)
