/*
 * Holds the state of the buy-car subsidy dialog and sends its subsidy request. On creation it
 * seeds the state with the bonusCollect saved-state extra and with a phone number, taken from the
 * logged-in account's bound phone or else from LiuZiHelper's local record. reduce starts one
 * coroutine in viewModelScope per intent. Phone and rules-visibility intents only copy new values
 * into uiState. Submit reads the current state, stores and encrypts the phone, builds the request
 * from state, params and the selected city, then posts SubmitDone or SubmitFail on uiEvent.
 */
package cn.com.fentara.android.browser.module.askprice

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import cn.com.dalbelia.android.browser.data.entity.model.Coupon
import cn.com.fentara.android.browser.module.askprice.model.AskPriceAPIService
import cn.com.fentara.android.browser.module.askprice.model.SubmitBuyCarTacticRequestBody
import cn.com.fentara.android.browser.net.act
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.common.location.LocationHelper
import cn.com.fentara.android.community.util.SharedFlowEvents
import cn.com.fentara.android.community.util.setEvent
import cn.com.fentara.android.community.util.setState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class BuyCarSubsidyViewModel(private val application: Application, savedStateHandle: SavedStateHandle) :
    AndroidViewModel(application) {
    private val _uiState: MutableStateFlow<BuyCarSubsidyUiState> =
        MutableStateFlow(BuyCarSubsidyUiState())
    /**
     * Events are typed as lists of BuyCarSubsidyUiEvent, while submit passes single events to
     * setEvent.
     */
    private val _uiEvent: MutableSharedFlow<List<BuyCarSubsidyUiEvent>> = SharedFlowEvents()

    val uiState: StateFlow<BuyCarSubsidyUiState>
        get() = _uiState.asStateFlow()
    val uiEvent: SharedFlow<List<BuyCarSubsidyUiEvent>>
        get() = _uiEvent.asSharedFlow()

    /**
     * Dialog params are read from the "extra_params" saved-state key; entryId, contentId and the
     * two source-detail fields go into the submit request body.
     */
    private val param: BuyCarSubsidyDialog.Params =
        savedStateHandle.get<Any>("extra_params") as BuyCarSubsidyDialog.Params

    init {
        val bonusCollect: Coupon.BonusCollect? = savedStateHandle["extra_bonus_collect"]
        setState(_uiState) {
            copy(
                bonusCollect = bonusCollect
            )
        }

        // The bound phone of the logged-in account wins; with no account, or a null bound phone,
        // the locally stored phone is used.
        val loginAccount = AccountUtils.getLoginAccount()
        val phone = loginAccount?.bindPhoneNum
            ?: LiuZiHelper.getLocalLiuZiInfo(application.applicationContext).phone
        // An empty phone leaves the default phoneNumber of BuyCarSubsidyUiState in place.
        if (phone.isNotEmpty()) {
            setState(_uiState) {
                copy(
                    phoneNumber = phone
                )
            }
        }
    }

    /**
     * MVI intent
     */
    fun reduce(intent: BuyCaySubsidyUiIntent) {
        // Each intent runs in its own coroutine, tied to the view model's lifetime; no guard stops
        // two Submit intents from each sending a request.
        viewModelScope.launch {
            when (intent) {
                is BuyCaySubsidyUiIntent.UpdatePhone -> {
                    // fromInput tells whether the change came from typing; UpdatePhone defaults it
                    // to true.
                    setState(_uiState) {
                        copy(
                            phoneNumber = intent.phone,
                            fromInput = intent.fromInput
                        )
                    }
                }

                is BuyCaySubsidyUiIntent.Submit -> {
                    /**
                     * 提交数据
                     */
                    submit()
                }

                is BuyCaySubsidyUiIntent.UpdateIsShowRules -> {
                    setState(_uiState) {
                        copy(
                            showRules = intent.isShowRules
                        )
                    }
                }
            }
        }
    }

    private suspend fun submit() {
        // The state is read once, at call time; the phone is saved locally before encryption, so
        // it is kept even when the request later fails.
        val state = uiState.value
        val phoneNumber = state.phoneNumber

        LiuZiHelper.updateLocalLiuZiInfo(application.applicationContext, phoneNumber)

        val phone = LiuZiHelper.getEncryptedPhone(phoneNumber)
        // A null or blank encrypted phone ends submit with a load-error event and no network call.
        if (phone.isNullOrBlank()) {
            setEvent(_uiEvent, BuyCarSubsidyUiEvent.SubmitFail("加载错误，请稍后再试"))
            return
        }

        val bonusCollect = state.bonusCollect
        val city = LocationHelper.getSelectedCity()
        // Fields from bonusCollect are null when it is absent, and actId then falls back to 0;
        // cityId is null when the city id is not numeric.
        val params = SubmitBuyCarTacticRequestBody(
            entryPortal = 124,
            entryId = param.entryId,
            phone = phone,
            brandId = bonusCollect?.brandId,
            brandIcon = bonusCollect?.logo200x200,
            brandName = bonusCollect?.brandName,
            seriesId = bonusCollect?.sgId,
            seriesName = bonusCollect?.sgName,
            seriesImgUrl = bonusCollect?.sgPic,
            modelId = bonusCollect?.modelId,
            cityId = city.id.toIntOrNull(),
            cityName = city.name,
            locateType = city.type,
            source = 2,
            actId = bonusCollect?.actId ?: 0,
            testDriveSourceDetail = param.testDriveSourceDetail,
            brandSubsidySourceDetail = param.brandSubsidySourceDetail,
            currentFrom = "android",
            contentId = param.contentId
        )
        // Any Throwable other than cancellation becomes null and is reported as "服务器异常".
        val ret = try {
            act(AskPriceAPIService::class.java).submitBuyCarTactic(params)
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working instead of turning it into a failure
            // event.
            throw e
        } catch (e: Throwable) {
            null
        }
        // A null result (from a thrown error) and a non-success response both give SubmitFail,
        // which uses realMsg when present.
        if (ret?.isSuccess() == true) {
            setEvent(_uiEvent, BuyCarSubsidyUiEvent.SubmitDone)
        } else {
            setEvent(_uiEvent, BuyCarSubsidyUiEvent.SubmitFail(ret?.realMsg ?: "服务器异常"))
        }
    }
}
