/*
 * Holds the edit-profile screen's state, seeded from the logged-in account, and sends each edited
 * field to the server through ModifyInfoRepository. Every update method launches a coroutine in
 * viewModelScope and wraps the repository call in runCatching. Most of them copy the new value
 * into the StateFlow only after a successful upload and then emit a result event on the SharedFlow
 * for the screen to react to. Construction reads the stored account first, then asks
 * ApplyRepository for the talent-application status, which fills isTalent and isAuditing later.
 * Some successful updates also report a task to IntegrationViewModel.
 */
package cn.com.fentara.android.personal.modify

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cn.com.fentara.android.browser.model.Account
import cn.com.fentara.android.browser.model.integration.data.IntegrationTask
import cn.com.fentara.android.browser.module.inforCenter.AreaBean
import cn.com.fentara.android.browser.module.inforCenter.integration.IntegrationViewModel
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.community.upload.UploadUtil
import cn.com.fentara.android.community.util.SharedFlowEvents
import cn.com.fentara.android.community.util.setEvent
import cn.com.fentara.android.community.util.setState
import cn.com.fentara.android.personal.getResultPair
import cn.com.fentara.android.personal.apply.ApplyRepository
import cn.com.fentara.android.personal.apply.data.ApplyStatus

import java.util.Calendar

import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class ModifyViewModel: ViewModel() {
    private val _uiState = MutableStateFlow(ModifyInfoUiState())

    /**
     * Events are emitted as lists through setEvent; every update method except updateHasCar ends
     * by emitting one, whatever the outcome.
     */
    private val _uiEvents: MutableSharedFlow<List<ModifyInfoUiEvent>> = SharedFlowEvents()
    val uiEvents: SharedFlow<List<ModifyInfoUiEvent>> = _uiEvents.asSharedFlow()

    /**
     * The getter wraps the same MutableStateFlow in a new read-only view on each access, so all
     * collectors observe one shared state.
     */
    val uiState: StateFlow<ModifyInfoUiState> get() = _uiState.asStateFlow()

    init {
        // With no logged-in account, a default Account supplies the fields, so the state is seeded
        // either way.
        val account = AccountUtils.getLoginAccount() ?: Account()
        _uiState.setState {
            // City and province ids are parsed with toIntOrNull, so a missing or non-numeric id
            // becomes null inside AreaBean.
            val initInfo = copy(
                avatar = account.userAvatarUrl,
                id = account.userId,
                nickName = account.displayName,
                gender = account.sex,
                birthDay = account.birthday,
                area = AreaBean(account.cityName ?: "", account.cityId?.toIntOrNull(), account.provinceName ?: "", account.provinceId?.toIntOrNull()),
                profile = account.signature,
                userName = account.username,
                hasCar = account.haveCarType
            )
            initInfo
        }
        // Runs after seeding, so its copy keeps the account fields and only overwrites the two
        // status flags.
        getNewestStatus()
    }
    fun getNewestStatus() {
        viewModelScope.launch {
            // A failed request gives null data, which leaves applyStatus null and both flags
            // false.
            val data = ApplyRepository.getApplyTalentInfoSuspend().getOrNull()
            val applyStatus = data?.authStatus?.let { ApplyStatus.from(it) }
            val isAuditing = applyStatus == ApplyStatus.Auditing
            val isTalent = applyStatus?.isHj() ?: false
            _uiState.setState {
                copy(
                    isTalent = isTalent,
                    isAuditing = isAuditing
                )
            }
        }
    }

    fun updateAddress(area: AreaBean?) {
        if (area == null) return
        // An area without a cityCode is dropped without an event, as is a null area.
        val cityId = area.cityCode ?: return
        viewModelScope.launch {
            // A thrown exception becomes false, so the screen still gets a failure event rather
            // than nothing.
            val isUpdateSuccess = runCatching {
                ModifyInfoRepository.updateUserAreaSuspend(cityId)
            }.getOrNull() ?: false
            if (isUpdateSuccess) {
                _uiState.setState { copy(area = area) }
            }
            _uiEvents.setEvent(ModifyInfoUiEvent.UploadAddressResult(isUpdateSuccess, area))
        }
    }

    fun updateBirthDay(year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        // Calendar months are zero-based, hence month - 1; for example (1990, 3, 15) gives 15
        // March 1990 at local midnight.
        calendar.set(year, month - 1, day, 0, 0, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val birthDayStr = calendar.timeInMillis
        // The birthday is kept as epoch milliseconds in a decimal string, and it is compared with
        // the state as text.
        val birthDay = "$birthDayStr"
        val uiStateInfo = uiState.value
        val birthDayUi = uiStateInfo.birthDay
        if (birthDayUi == birthDay) return
        // The state takes the new birthday only after a successful upload; the event below carries
        // the outcome.
        viewModelScope.launch {
            val uploadResult = runCatching {
                // Only the birthday slot is set; the profile and gender slots stay null.
                ModifyInfoRepository.updateUserInfoSuspend(null, birthDay, null)
            }.getOrNull().getResultPair()
            val isUploadSuccess = uploadResult.first
            val errorString = uploadResult.second
            if (isUploadSuccess) {
                _uiState.setState { copy(birthDay = birthDay) }
            }
            _uiEvents.setEvent(ModifyInfoUiEvent.UploadBirthdayResult(isUploadSuccess, errorString, birthDay))
        }
    }

    fun updateGender(gender: Int?) {
        val uiStateInfo = uiState.value
        val uiGender = uiStateInfo.gender
        // An unchanged gender returns before the null check. A null gender is never uploaded.
        if (uiGender == gender) return
        if (gender == null) return
        viewModelScope.launch {
            val uploadResult = runCatching {
                ModifyInfoRepository.updateUserInfoSuspend(null, null, gender.toString())
            }.getOrNull().getResultPair()
            val isUploadSuccess = uploadResult.first
            val errorString = uploadResult.second
            if (isUploadSuccess) {
                _uiState.setState { copy(gender = gender) }
            }
            _uiEvents.setEvent(ModifyInfoUiEvent.UploadGenderResult(isUploadSuccess, errorString, gender))
        }
    }

    fun updateNickName(nickName: String?) {
        if (nickName == null) return
        val uiStateInfo = uiState.value
        val uiNickName = uiStateInfo.nickName
        // An unchanged nickname is not uploaded and produces no event.
        if (uiNickName == nickName) return
        viewModelScope.launch {
            val uploadResult = runCatching {
                ModifyInfoRepository.updateNickNameSuspend(nickName)
            }.getOrNull().getResultPair()
            val isUploadSuccess = uploadResult.first
            val errorString = uploadResult.second
            val errorCode = uploadResult.third
            if (isUploadSuccess) {
                // The nickname task is reported before the state takes the new name.
                IntegrationViewModel.onAction(IntegrationTask.CHANGE_NICKNAME)
                _uiState.setState { copy(nickName = nickName) }
            }
            // true unless the server answered with code 0 or -3
            val finished = errorCode != 0 && errorCode != -3
            _uiEvents.setEvent(ModifyInfoUiEvent.UploadNickNameResult(isUploadSuccess, nickName, finished, errorString))
        }
    }

    fun updateProfile(profile: String?) {
        // There is no equality check here, so an unchanged profile is uploaded again and still
        // emits an event.
        if (profile == null) return
        viewModelScope.launch {
            val uploadResult = runCatching {
                ModifyInfoRepository.updateUserInfoSuspend(profile, null, null)
            }.getOrNull().getResultPair()
            val isUploadSuccess = uploadResult.first
            val errorString = uploadResult.second
            if (isUploadSuccess) {
                IntegrationViewModel.onAction(IntegrationTask.FILL_BIO)
                _uiState.setState { copy(profile = profile) }
            }
            _uiEvents.setEvent(ModifyInfoUiEvent.UploadProfileResult(isUploadSuccess, errorString, profile))
        }
    }
    /**
     * context is used only to load the stored account. The outcome is shown as a toast instead of
     * being emitted as an event.
     */
    fun updateHasCar(context: Context, hasCar: Int) {
        viewModelScope.launch {
            val uploadResult = runCatching {
                ModifyInfoRepository.updateUserInfoSuspend(null, null, null, hasCar)
            }.getOrNull().getResultPair()
            val isUploadSuccess = uploadResult.first
            if (isUploadSuccess) {
                IntegrationViewModel.onAction(IntegrationTask.HAS_CAR)
                _uiState.setState { copy(hasCar = hasCar) }
                val account = AccountUtils.getLoginAccount(context)
                // The new value is written back to the saved account, so a later construction of
                // this view model reads it from there.
                account.haveCarType = hasCar
                AccountUtils.saveAccount(account, true)
                ToastUtils.show("修改成功", 0)
            } else {
                ToastUtils.show("修改失败", 0)
            }
        }
    }
    fun updateAvatar(byte: ByteArray, mimeType: String) {
        viewModelScope.launch {
            val uploadResult = runCatching {
                // If IMAGE_UPLOAD_TIMEOUT elapses, withTimeoutOrNull returns null, which reaches
                // getResultPair just as a caught exception does.
                withTimeoutOrNull(UploadUtil.IMAGE_UPLOAD_TIMEOUT) {
                    ModifyInfoRepository.uploadUserAvatar(byte, mimeType)
                }
            }.getOrNull().getResultPair()
            val isUploadSuccess = uploadResult.first
            val errorString = uploadResult.second
            // The state's avatar is left unchanged here; the event carries only the success flag
            // and the error text.
            if(isUploadSuccess) IntegrationViewModel.onAction(IntegrationTask.CHANGE_AVATAR)
            _uiEvents.setEvent(ModifyInfoUiEvent.UploadAvatarResult(isUploadSuccess, errorString))
        }
    }
}
