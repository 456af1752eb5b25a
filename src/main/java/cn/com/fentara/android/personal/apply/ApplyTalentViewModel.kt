/*
 * Holds the form state for a talent application screen. On creation it loads the saved application
 * and turns it into ApplyTalentFormUiState through toApplyTalentFormUiState, which falls back to
 * the logged-in account for avatar, nickname and profile; it then adds the protocol links. Each
 * update method replaces one field through setState, and most return early when the value is
 * unchanged. sendSms and submit read the current state and pass it to sendSmsAction and
 * submitApplyTalent inside viewModelScope, while getUploadUrl uploads a single image.
 */
package cn.com.fentara.android.personal.apply

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import cn.com.fentara.android.browser.module.inforCenter.AreaBean
import cn.com.fentara.android.community.post.write.WritePostMedia
import cn.com.fentara.android.community.upload.UploadUtil
import cn.com.fentara.android.community.util.SharedFlowEvents
import cn.com.fentara.android.community.util.setState
import cn.com.fentara.android.personal.apply.data.ApplyStatus
import cn.com.fentara.android.personal.apply.data.ApplyTag
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.community.post.write.urlToWritePostMedia
import cn.com.fentara.android.personal.decodePCUrl
import cn.com.fentara.android.personal.apply.data.ApplyInfoApiModel
import cn.com.fentara.android.personal.apply.data.asApplyTag

class ApplyTalentViewModel(private val application: Application) : AndroidViewModel(application) {
    //<editor-fold desc="2. 状态持有">
    internal val _uiState = MutableStateFlow(ApplyTalentFormUiState())
    /**
     * Read through uiEvent, which emits lists of ApplyTalentUiEvent rather than single events.
     */
    internal val _uiEvent = SharedFlowEvents<ApplyTalentUiEvent>()
    /**
     * Set once in init from the freshly mapped state, so these hold either the server values or
     * the account fallbacks, never later user edits.
     */
    internal var preName: String? = null
    internal var preHeader: String? = null
    internal var preSummary: String? = null

    init {
        viewModelScope.launch {
            // isSubmitting doubles as the loading flag while the saved application is fetched.
            _uiState.setState { copy(isSubmitting = true) }
            // getOrNull turns a failed request into null, which the mapper treats as a first-time
            // application: account defaults, empty fields, NotApply status.
            val res = ApplyRepository.getApplyTalentInfoSuspend().getOrNull()
            _uiState.setState { copy(isSubmitting = false) }
            // Replaces the whole state, so anything typed during the load is discarded, and the
            // isSubmitting flag comes from the new state's defaults.
            _uiState.value = res.toApplyTalentFormUiState()
            // Fetched only after the form state is in place; a null config leaves both links as
            // empty strings.
            val protocolConfig = ApplyRepository.getProtocolConfigSuspend()
            preName = _uiState.value.nickName
            preHeader = _uiState.value.avatar?.cover
            preSummary = _uiState.value.profile
            _uiState.setState {
                copy(
                    wxProtocolLink = protocolConfig?.hjWechatAuthLink.orEmpty(),
                    hjProtocolLink = protocolConfig?.hjJoinLink.orEmpty(),
                )
            }
        }
    }

    val uiState: StateFlow<ApplyTalentFormUiState>
        get() = _uiState.asStateFlow()

    // 事件 Flow 使用 SharedFlow，确保只消费一次
    val uiEvent: SharedFlow<List<ApplyTalentUiEvent>>
        get() = _uiEvent.asSharedFlow()
    //</editor-fold>

    //<editor-fold desc="3. Actions (用户操作与更新方法)">
    fun updateUserAvatar(media: WritePostMedia?) {
        _uiState.setState { userAvatarUpdate(media) }
    }

    fun updateUserPicture(media: WritePostMedia?) {
        _uiState.setState { userPictureUpdate(media) }
    }

    fun updateUserIdCardPeopleSitePicture(media: WritePostMedia?) {
        _uiState.setState { userIdCardPeopleSitePictureUpdate(media) }
    }

    fun updateUserIdCardEmblemSitePicture(media: WritePostMedia?) {
        _uiState.setState { userIdCardEmblemSitePictureUpdate(media) }
    }

    /**
     * index must lie in 0 until homePageCover.size, because removeAt throws otherwise.
     */
    fun removeHomePageCover(index: Int) {
        // 1. 复制当前的列表数据
        val currentList = uiState.value.homePageCover.toMutableList()
        // 2. 删除指定位置的元素
        currentList.removeAt(index)
        // 3. 转换成不可变列表
        val newList = currentList.toList()
        // 4. 更新 State
        _uiState.setState { homePageCoverRemoval(newList) }
    }

    /**
     * Merges a new pick of cover images with the current list. Example: old = [remote A, local p1]
     * and picked = [p1, p2] gives [A, old p1, new p2].
     */
    fun updateHomePageCovers(medias: List<WritePostMedia>) {
        val oldList = uiState.value.homePageCover
        val processedList = mutableListOf<WritePostMedia>()
        // Entries without localMedia are already-uploaded remote images, and they are always kept
        // at the front.
        processedList.addAll(oldList.filter { it.localMedia == null })
        for (newMedia in medias) {
            // Reusing the old entry for a matching local path keeps whatever state it already
            // carries. Old local entries that are missing from medias are dropped.
            val existingOldItem =
                oldList.firstOrNull { it.localMedia?.path == newMedia.localMedia?.path }
            if (existingOldItem != null) {
                // c. 如果能找到，说明是未修改的已上传项，直接加入旧项
                processedList.add(existingOldItem)
            } else {
                // d. 找不到，则为新上传项，加入新项
                processedList.add(newMedia)
            }
        }
        val newList = processedList.toList()
        // 4. 更新 State
        if (oldList == newList) return
        _uiState.setState { homePageCoversUpdate(processedList) }
    }

    fun updateNickName(nickName: String) {
        // Same guard in each field updater below: an equal value skips setState, so the flow does
        // not emit for no-op edits.
        if (uiState.value.nickName == nickName) return
        _uiState.setState { nickNameUpdate(nickName) }
    }

    fun updateArea(area: AreaBean) {
        if (uiState.value.area == area) return
        _uiState.setState { areaUpdate(area) }
    }

    fun updateProfile(profile: String) {
        if (uiState.value.profile == profile) return
        _uiState.setState { profileUpdate(profile) }
    }

    fun updateOperationProfile(operationProfile: String) {
        if (uiState.value.operationProfile == operationProfile) return
        _uiState.setState { operationProfileUpdate(operationProfile) }
    }

    fun updateSelectedTags(tags: List<ApplyTag>) {
        if (uiState.value.selectedTags == tags) return
        _uiState.setState { selectedTagsUpdate(tags) }
    }

    fun updateRealName(realName: String) {
        if (uiState.value.realName == realName) return
        _uiState.setState { realNameUpdate(realName) }
    }

    fun updateIdNumber(idNumber: String) {
        if (uiState.value.idNumber == idNumber) return
        _uiState.setState { idNumberUpdate(idNumber) }
    }

    fun updatePhone(phone: String) {
        if (uiState.value.phone == phone) return
        _uiState.setState { phoneUpdate(phone) }
    }

    fun updateSmsCode(smsCode: String) {
        if (uiState.value.smsCode == smsCode) return
        _uiState.setState { smsCodeUpdate(smsCode) }
    }

    fun updateWechat(wechat: String) {
        if (uiState.value.weChat == wechat) return
        _uiState.setState { wechatUpdate(wechat) }
    }

    fun updateEmail(email: String) {
        if (uiState.value.email == email) return
        _uiState.setState { emailUpdate(email) }
    }

    fun updateWorkLink(workLink: String) {
        if (uiState.value.workLink == workLink) return
        _uiState.setState { workLinkUpdate(workLink) }
    }

    fun updateWechatOfficialName(wechatOfficialName: String) {
        if (uiState.value.wechatOfficialName == wechatOfficialName) return
        _uiState.setState { wechatOfficialNameUpdate(wechatOfficialName) }
    }

    fun updateWechatOfficialId(wechatOfficialId: String) {
        if (uiState.value.wechatOfficialId == wechatOfficialId) return
        _uiState.setState { wechatOfficialIdUpdate(wechatOfficialId) }
    }

    fun updateWechatLink(wechatLink: String) {
        if (uiState.value.wechatLink == wechatLink) return
        _uiState.setState { wechatLinkUpdate(wechatLink) }
    }

    /**
     * Has no equality guard, so every call writes the status.
     */
    fun updateApplyStatus(status: ApplyStatus) {
        _uiState.setState { applyStatusUpdate(status) }
    }

    /**
     * 封装发送验证码的逻辑
     * 【异步核心】所有操作都在协程内部处理，不阻塞UI线程
     */
    fun sendSms() {
        val phoneNumber = uiState.value.phone
        // 在调用接口前，校验手机号是否合法
        if (phoneNumber.length != 11) return
        viewModelScope.launch {
            // 调用实际的 API
            sendSmsAction(phoneNumber)
        }
    }

    /**
     * 提交表单
     * 【异步核心】提交表单操作在协程内部执行，UI 通过 uiState.isSubmitting 获取加载状态
     */
    fun submit() {
        // submitReset runs first, so the snapshot below already includes its changes. Later edits
        // do not reach the submission in progress.
        _uiState.setState { submitReset() }
        val currentState = uiState.value
        viewModelScope.launch {
            // 调用数据层进行提交
            submitApplyTalent(currentState)
        }
    }

    //</editor-fold>
    // 上传加密图片，返回图片地址
    internal suspend fun getUploadUrl(media: WritePostMedia): String? {
        // Uploads under the "auto_app_credentials" scene and passes the given failure message. A
        // null upload result makes this return null.
        val uploadData = UploadUtil.uploadEncryptionImage(
            application,
            media,
            "auto_app_credentials",
            "星云号认证-图片上传失败"
        )
        return uploadData?.url
    }

    //<editor-fold desc="9. 用户协议勾选 ">
    /**
     * change checkbox button check state
     */
    fun changeCheckBoxState() {
        // The checkbox can be toggled only when its status is non-null. The mapper sets null for
        // every status except NotApply and Reject, so in those states the toggle does nothing.
        uiState.value.checkBoxStatus?.let { checkStatus ->
            _uiState.setState { changeCheckBoxStateUpdate(checkStatus) }
        }
    }
    //</editor-fold>
}

/**
 * A null receiver is allowed: server fields become empty strings or nulls, and the avatar,
 * nickname and profile come from the logged-in account.
 */
internal fun ApplyInfoApiModel?.toApplyTalentFormUiState(): ApplyTalentFormUiState {
    val loginAccount = AccountUtils.getLoginAccount()
    return ApplyTalentFormUiState(
        avatar = (this?.headPic?.takeIf(String::isNotBlank) ?: loginAccount?.photoUrl.orEmpty()).decodePCUrl().urlToWritePostMedia(),
        nickName = this?.name?.takeIf(String::isNotBlank) ?: loginAccount?.displayName.orEmpty(),
        profile = this?.introduce?.takeIf(String::isNotBlank) ?: loginAccount?.signature.orEmpty(),
        realName = this?.cardName.orEmpty(),
        idNumber = this?.cardNum.orEmpty(),
        phone = this?.phone.orEmpty(),
        weChat = this?.wechat.orEmpty(),
        email = this?.email.orEmpty(),
        area = this?.let { apiModel ->
            val province = apiModel.province
            // An area is built only when the province name is non-blank and provinceCode is
            // present; city and cityCode may still be null.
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
        operationProfile = this?.contentDescription.orEmpty(),
        workLink = this?.productionUrl.orEmpty(),
        homePageCover = this?.thirdPartyPics.orEmpty().mapNotNull { it?.decodePCUrl() }.mapNotNull(String::urlToWritePostMedia),
        wechatOfficialName = this?.wxName.orEmpty(),
        wechatOfficialId = this?.wxAccount.orEmpty(),
        wechatLink = this?.wxUrl.orEmpty(),
        userPicture = this?.cardImg?.run(String::decodePCUrl).urlToWritePostMedia(),
        userIdCardPeopleSitePicture = this?.identityCardPics?.getOrNull(0)?.run(String::decodePCUrl).urlToWritePostMedia(),
        userIdCardEmblemSitePicture = this?.identityCardPics?.getOrNull(1)?.run(String::decodePCUrl).urlToWritePostMedia(),
        applyStatus = ApplyStatus.from(this?.authStatus) ?: ApplyStatus.NotApply,
        tags = this?.allTagVOList.orEmpty().mapNotNull(ApplyInfoApiModel.TagVO::asApplyTag),
        selectedTags = this?.tagVOList.orEmpty().mapNotNull(ApplyInfoApiModel.TagVO::asApplyTag),
        extraInfo = this?.authRemark.orEmpty(),
        checkBoxStatus = when (ApplyStatus.from(this?.authStatus) ?: ApplyStatus.NotApply) {
            ApplyStatus.NotApply -> false
            ApplyStatus.Reject -> true
            else -> null
        }
    )
}
