/*
 * Backs a dialog that collects a phone number and submits a lowest-price inquiry for one car
 * series. Its inputs come from SavedStateHandle, its UI state is exposed as a StateFlow, and
 * one-off results go out on a shared event flow. Initialization prefills the phone number, and
 * reduce turns intents into state updates or a submission. Submission saves and encrypts the
 * phone, then builds a single-car request from the model and the selected city. On success it
 * uploads the integration task before emitting SubmitDone.
 */
package cn.com.fentara.android.browser.module.askprice.dialog

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import cn.com.dalbelia.android.browser.data.entity.serial.subsidy.BuyCarSubsidyModel
import cn.com.fentara.android.browser.module.askprice.AutoInfo
import cn.com.fentara.android.browser.module.askprice.LiuZiHelper
import cn.com.fentara.android.browser.module.askprice.SubmitCheckLowestPriceRequest
import cn.com.fentara.android.browser.module.inforCenter.integration.IntegrationViewModel
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.common.location.LocationHelper
import cn.com.fentara.android.community.data.CommonRepository
import cn.com.fentara.android.community.util.SharedFlowEvents
import cn.com.fentara.android.community.util.setEvent
import cn.com.fentara.android.community.util.setState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BuyCarSubsidyNewViewModel(
    private val application: Application,
    savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {

    // 从 SavedStateHandle 读取参数
    private val data: BuyCarSubsidyModel? = savedStateHandle["extra_data"]
    /**
     * "extra_params" must be present, or the `!!` throws while the view model is being built;
     * "extra_data" may be absent.
     */
    private val params: BuyCarSubsidyNewDialog.Params = savedStateHandle["extra_params"]!!

    private val _uiState = MutableStateFlow(BuyCarSubsidyNewUiState(data = data))
    val uiState: StateFlow<BuyCarSubsidyNewUiState> = _uiState.asStateFlow()
    private val _uiEvent = SharedFlowEvents<BuyCarSubsidyNewUiEvent>()
    val uiEvent = _uiEvent.asSharedFlow()

    /**
     * The logged-in account's bound phone wins, and the locally stored phone is used when there is
     * no account or its bound phone is null; fromInput = false marks the value as prefilled.
     */
    init {
        // 预填充手机号
        val phone = AccountUtils.getLoginAccount()?.bindPhoneNum
            ?: LiuZiHelper.getLocalLiuZiInfo(application.applicationContext).phone
        if (phone.isNotEmpty()) {
            _uiState.setState {
                copy(phoneNumber = phone, fromInput = false)
            }
        }
    }

    fun reduce(intent: BuyCarSubsidyNewUiIntent) {
        // Each intent runs in its own coroutine, so two quick Submit intents can run concurrently.
        viewModelScope.launch {
            when (intent) {
                is BuyCarSubsidyNewUiIntent.UpdatePhone -> {
                    _uiState.setState {
                        copy(phoneNumber = intent.phone, fromInput = intent.fromInput)
                    }
                }

                is BuyCarSubsidyNewUiIntent.Submit -> submit()
            }
        }
    }

    private suspend fun submit() {
        val state = uiState.value
        // With no subsidy model, submit stops without emitting any event.
        val data = state.data ?: return
        val phone = state.phoneNumber

        // 更新本地手机号
        LiuZiHelper.updateLocalLiuZiInfo(application.applicationContext, phone)

        val encryptedPhone = LiuZiHelper.getEncryptedPhone(phone)

        if (encryptedPhone.isNullOrBlank()) {
            _uiEvent.setEvent(BuyCarSubsidyNewUiEvent.SubmitFail("加载错误，请稍后再试"))
            return
        }

        // 准备数据
        val actId = data.getSubsidiesAndCoupons().map { it.actId }.firstOrNull { it != null && it != 0 }
        val selectedCity = LocationHelper.getSelectedCity()

        val autoInfo = AutoInfo(
            entryPortal = 25,
            entryId = params.entryId,
            brandId = data.brandId ?: 0,
            brandName = data.brandName,
            seriesId = data.sgId,
            seriesName = data.sgName,
            seriesImgUrl = data.sgPic,
            actId = actId,
            testDriveSourceDetail = params.testDriveSourceDetail,
            brandSubsidySourceDetail = params.brandSubsidySourceDetail
        )

        val request = SubmitCheckLowestPriceRequest(
            phone = encryptedPhone,
            cityId = selectedCity.id,
            cityName = selectedCity.city ?: "",
            autoInfoList = listOf(autoInfo),
            locationType = selectedCity.type ?: ""
        )

        // 提交
        val response = CommonRepository.submitCheckLowestPrice(request)
        // Both the response envelope and its data.success flag must succeed; a null response
        // counts as a failure.
        val isSuccess = response?.isSuccess() == true && response.data?.success == true
        if (isSuccess) {
            // The task upload runs only on success, and it finishes before SubmitDone is emitted.
            IntegrationViewModel.uploadTask(
                subTaskType = params.subTaskType,
                taskId = params.taskId,
                taskType = params.taskType
            )
            _uiEvent.setEvent(BuyCarSubsidyNewUiEvent.SubmitDone)
        } else {
            // A null or blank realMsg falls back to the fixed server-error text.
            val msg = response?.realMsg.orEmpty().ifBlank { "服务器异常" }
            _uiEvent.setEvent(BuyCarSubsidyNewUiEvent.SubmitFail(msg))
        }
    }

}
