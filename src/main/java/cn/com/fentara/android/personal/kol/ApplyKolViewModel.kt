/*
 * Drives the creator-application form: it loads the applicant's saved application, real-name data
 * and the terms link into one UI state flow, applies user intents to that state, and posts the
 * form to the server. Loading starts in init and runs three fetches at once, clearing isLoading
 * only after all of them finish. Each intent passed to reduce runs in its own coroutine and
 * changes the state through setState copies. Submit uploads every screenshot first, builds the
 * request from a single snapshot of the state, then reloads the saved application so the page
 * shows the server's new status.
 */
package cn.com.fentara.android.personal.kol

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import cn.com.fentara.android.browser.model.Upc2Type
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.EncryptionAlgorithmUtil
import cn.com.fentara.android.community.post.write.WritePostMedia
import cn.com.fentara.android.community.post.write.asWritePostMedia
import cn.com.fentara.android.community.post.write.urlToWritePostMedia
import cn.com.fentara.android.community.upload.UploadUtil
import cn.com.fentara.android.community.util.SharedFlowEvents
import cn.com.fentara.android.community.util.setEvent
import cn.com.fentara.android.community.util.setState
import cn.com.fentara.android.personal.FormHelper
import cn.com.fentara.android.personal.apply.ApplyRepository
import cn.com.fentara.android.personal.kol.data.ApplyKolRequestBody
import cn.com.fentara.android.personal.realname.RealNameRepository
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The kol type taken from the saved-state extra is only a default, and getInfoData replaces it
 * once an application is already under review or approved.
 */
class ApplyKolViewModel(
    private val application: Application,
    savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {
    /**
     * Single source of truth for the form; every handler below reads its value and writes a copied
     * instance back.
     */
    private val _uiState = MutableStateFlow(ApplyKolFormUiState())
    val uiState = _uiState.asStateFlow()
    /**
     * One-off events such as toasts, the SMS result, the collect dialog and submit success go here
     * rather than into the state.
     */
    private val _uiEvent = SharedFlowEvents<ApplyKolUiEvent>()
    val uiEvent = _uiEvent.asSharedFlow()
    /**
     * Read once at construction; it stays null when the extra is absent.
     */
    private val kolType: KolType? = savedStateHandle.get<Int>("extra_kol_type")?.let { KolType.from(it) }

    init {
        init()
    }

    private fun init() {
        // Set before any network call so the chosen type shows while loading; a loaded application
        // may overwrite it later.
        kolType?.let {
            _uiState.setState {
                copy(applyKolType = it)
            }
        }
        _uiState.setState {
            copy(isLoading = true)
        }
        // Real-name info, saved application and protocol config are fetched concurrently. The
        // terms link and the name and ID fields are written as soon as their own results arrive,
        // so they can land before or after getInfoData writes its fields.
        viewModelScope.launch {
            val realNameInfoDeferred = async { RealNameRepository.getRealNameAuthInfo() }
            val infoDeferred = async { getInfoData() }
            val protocolConfigDeferred = async { ApplyRepository.getProtocolConfigSuspend() }
            val realNameInfo = realNameInfoDeferred.await()
            val protocolConfigEntity = protocolConfigDeferred.await()
            protocolConfigEntity?.let { entity ->
                _uiState.setState {
                    copy(
                        protocolLinkUrl = entity.creatorVerificationTerms ?: ""
                    )
                }
            }
            realNameInfo?.let {
                _uiState.setState {
                    copy(
                        realName = it.realName,
                        idNumber = it.idCard
                    )
                }
            }
            // Awaiting the info load last keeps isLoading true until the saved application has
            // also been applied.
            infoDeferred.await()

            _uiState.setState {
                copy(isLoading = false)
            }
        }
    }

    /**
     * Each intent gets its own coroutine, so a running Submit does not block later intents from
     * editing the state.
     */
    fun reduce(intent: ApplyKolUiIntent) {
        viewModelScope.launch {
            when (intent) {
                is ApplyKolUiIntent.UpdateForm -> updateForm(intent.value)
                is ApplyKolUiIntent.ChangeProtocolChecked -> changeProtocolChecked()
                is ApplyKolUiIntent.UpdatePlatformScreenShot -> updatePlatformScreenShot(intent.images)
                is ApplyKolUiIntent.RemovePlatformScreenShot -> removePlatformScreenShot(intent.image)
                is ApplyKolUiIntent.SendSms -> sendSms()
                is ApplyKolUiIntent.Submit -> submit()
                is ApplyKolUiIntent.ChangePageStatus -> _uiState.setState {
                    copy(
                        kolApplyStatus = intent.status
                    )
                }
                is ApplyKolUiIntent.ChangeApplyKolType -> _uiState.setState {
                    copy(
                        applyKolType = intent.kolType
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * An invalid phone number returns without any toast or event.
     */
    private suspend fun sendSms() {

        val phone = _uiState.value.phone
        if (!FormHelper.isValidPhone(phone)) {
            return
        }
        // The toast and the result event are sent together, so the UI gets the server message
        // whether or not the send succeeded.
        val (success, message) = KolRepository.sendSms(phone)
        _uiEvent.setEvent(
            ApplyKolUiEvent.ShowToast(message),
            ApplyKolUiEvent.SendSmsResult(success)
        )
    }

    /**
     * With no saved application the form is left unchanged. The collect dialog is then offered
     * whenever the status is NotApply or Reject, and the initial state's status decides that case.
     */
    private suspend fun getInfoData() {
        val kolInfoEntity = KolRepository.getKolInfo()
        if (kolInfoEntity != null) {
            val screenshots = kolInfoEntity.homepageScreenshotUrl
            // "a.jpg,b.jpg" yields two entries, and any URL that urlToWritePostMedia maps to null
            // is dropped.
            val imageList = if (screenshots.isNullOrBlank()) {
                emptyList()
            } else {
                screenshots.split(",").mapNotNull { it.urlToWritePostMedia() }
            }
            // A status code unknown to KolApplyStatus is treated as NotApply, which leaves the
            // form editable.
            val applyKolStatus = KolApplyStatus.from(kolInfoEntity.status)?: KolApplyStatus.NotApply
            // Under review or approved, the server's application type is shown. When NotApply or
            // Reject, the type the screen was opened with is kept so the user can reapply as that
            // type.
            val applyType = if(applyKolStatus !in setOf(
                    KolApplyStatus.NotApply,
                    KolApplyStatus.Reject
            )) {
                KolType.from(kolInfoEntity.applicationType)
            }else{
                kolType
            }
            _uiState.setState {
                copy(
                    formId = kolInfoEntity.id,
                    status = kolInfoEntity.status,
                    phone = kolInfoEntity.phoneNumber ?: "",
                    weChat = kolInfoEntity.wechat ?: "",
                    personalProfile = kolInfoEntity.personalBio ?: "",
                    applyKolType = applyType,
                    platformName = kolInfoEntity.mainSocialMedia ?: "",
                    platformScreenShot = imageList,
                    workLink1 = kolInfoEntity.workLinks1 ?: "",
                    workLink2 = kolInfoEntity.workLinks2 ?: "",
                    workLink3 = kolInfoEntity.workLinks3 ?: "",
                    creatorProfile = kolInfoEntity.creationAbilityDescription ?: "",
                    brandOrCarSerialPrefer = kolInfoEntity.brandSeries ?: "",
                    kolApplyStatus = applyKolStatus
                )
            }
            // Stores the just-loaded form as oldState. The snapshot also carries any earlier
            // oldState, so each reload nests one level deeper.
            val currentState = _uiState.value
            _uiState.setState {
                copy(oldState = currentState)
            }
        }
        //添加需要采集信息的弹窗
        if(_uiState.value.kolApplyStatus in setOf(KolApplyStatus.NotApply, KolApplyStatus.Reject)){
            //未申请或已驳回，可以填写表单
            _uiEvent.setEvent(ApplyKolUiEvent.ShowCollectDialog)
        }


    }

    /**
     * Removes only the first entry equal to image; if none matches, the same list is written back.
     */
    private fun removePlatformScreenShot(image: WritePostMedia) {
        val value = _uiState.value
        val currentList = value.platformScreenShot.toMutableList()
        currentList.remove(image)
        _uiState.setState {
            copy(platformScreenShot = currentList)
        }
    }

    /**
     * Rebuilds the list from a fresh picker result. Entries with no local media (already on the
     * server) stay first. Each picked file reuses its existing entry when the path matches.
     * Example: [remote A, local p1] plus picks [p1, p2] gives [A, the old p1 entry, a new p2
     * entry], and a local file no longer picked is dropped.
     */
    private fun updatePlatformScreenShot(images: List<LocalMedia>) {
        val list = images.map { image -> image.asWritePostMedia() }
        val imageList = _uiState.value.platformScreenShot
        val newList = imageList.filter { item -> item.localMedia == null }.toMutableList()
        list.forEach { newImage ->
            val oldImage = imageList.find { it.localMedia?.path == newImage.localMedia?.path }
            if (oldImage != null) {
                newList.add(oldImage)
            } else {
                newList.add(newImage)
            }
        }
        _uiState.setState {
            copy(platformScreenShot = newList)
        }
    }

    /**
     * Negates the value read just before, so two toggles return to the starting state.
     */
    private fun changeProtocolChecked() {
        val checked = _uiState.value.isCheck
        _uiState.setState {
            copy(isCheck = !checked)
        }
    }

    /**
     * The pair is (field key, new text). An unknown key returns the same state, so the setState
     * call below changes nothing.
     */
    private fun updateForm(value: Pair<String, String>) {
        val (key, text) = value
        val state = _uiState.value
        val newState = when (key) {
            "phone" -> state.copy(phone = text)                     // 手机号
            "smsCode" -> state.copy(smsCode = text)                // 短信验证码
            "weChat" -> state.copy(weChat = text)                     // 微信号
            "personalProfile" -> state.copy(personalProfile = text) // 个人简介
            "platformName" -> state.copy(platformName = text)       // 平台名称
            "workLink1" -> state.copy(workLink1 = text)            // 作品链接1
            "workLink2" -> state.copy(workLink2 = text)            // 作品链接2
            "workLink3" -> state.copy(workLink3 = text)            // 作品链接3
            "creatorProfile" -> state.copy(creatorProfile = text)   // 创作者能力
            "brandOrCarSerialPrefer" -> state.copy(brandOrCarSerialPrefer = text) // 品牌偏好
            else -> state
        }

        _uiState.setState { newState }
    }

    /**
     * A null result means the upload produced no entity; submit counts any null as a failed
     * upload.
     */
    private suspend fun getUploadUrl(writePostImage: WritePostMedia): String? {
        val upc2Type = Upc2Type.getCommunityType()
        val upc2ImageEntity = UploadUtil.uploadImageToUpc(
            media = writePostImage,
            upc2Type = upc2Type,
            context = application,
            frontEndLocation = "创作者认证-图片上传失败"
        )
        return upc2ImageEntity?.url
    }

    private suspend fun submit() {
        _uiState.setState {
            copy(isSubmitting = true)
        }
        // This snapshot is taken after isSubmitting is set, and edits made during the uploads do
        // not reach the request.
        val state = _uiState.value

        // Uploads run one after another. The submit aborts when any upload fails. An empty
        // screenshot list also ends up here and shows the
        // upload-failed toast.
        val uploadUrls = state.platformScreenShot
            .map { image -> getUploadUrl(image) }
            .takeIf { urls -> urls.isNotEmpty() && urls.all { it != null } }
            ?.joinToString(",")

        // On failure nothing is sent, and the form keeps its fields so the user can retry.
        if (uploadUrls == null) {
            _uiEvent.setEvent(ApplyKolUiEvent.ShowToast("图片上传失败"))
            _uiState.setState {
                copy(isSubmitting = false)
            }
            return
        }

        // 作品链接2为空时，链接3前移
        val workLink2 = if (state.workLink2.isBlank()) state.workLink3 else state.workLink2
        val workLink3 = if (state.workLink2.isBlank()) "" else state.workLink3

        // ID number and phone are trimmed before being encoded. A null status is sent as 0, and a
        // missing type sends a null applicationType.
        val applyKolRequest = ApplyKolRequestBody(
            id = state.formId,
            nickName = AccountUtils.getLoginAccount().displayName.trim(),
            realName = state.realName.trim(),
            cardNum = EncryptionAlgorithmUtil.encode(state.idNumber.trim()),
            status = state.status ?: 0,
            wechat = state.weChat.trim(),
            phoneNumber = EncryptionAlgorithmUtil.encode(state.phone.trim()),
            smsCode = state.smsCode.trim(),
            personalBio = state.personalProfile.trim(),
            applicationType = state.applyKolType?.type,
            mainSocialMedia = state.platformName.trim(),
            homepageScreenshotUrl = uploadUrls,
            workLinks1 = state.workLink1.trim(),
            workLinks2 = workLink2.trim(),
            workLinks3 = workLink3.trim(),
            creationAbilityDescription = state.creatorProfile.trim(),
            brandSeries = state.brandOrCarSerialPrefer.trim()
        )

        // 创建/编辑
        val (success, message) =
            if(applyKolRequest.id != null){
                //编辑
                KolRepository.updateKol(applyKolRequest)
            }else{
                //创建
                KolRepository.applyKol(applyKolRequest)
            }

        // A rejected submit leaves the form as typed and only shows the server's message.
        if (!success) {
            _uiEvent.setEvent(ApplyKolUiEvent.ShowToast(message))
            _uiState.setState { copy(isSubmitting = false) }
            return
        }

        // 更新当前页面
        _uiEvent.setEvent(ApplyKolUiEvent.SubmitSuccess)
        // The reload refreshes formId, status and oldState from the server. If the new status is
        // still NotApply or Reject, the collect dialog is posted again.
        getInfoData()
        _uiState.setState {
            copy(isSubmitting = false)
        }
    }

}
