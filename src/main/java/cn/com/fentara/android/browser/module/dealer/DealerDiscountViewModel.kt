/*
 * Holds the request parameters and observable state for a dealer discount popup and runs its
 * network calls. initBundle is meant to be called first: it fills the dealer, news and model ids
 * from the Bundle and resets the observable flags. Each discount request runs in viewModelScope,
 * sets mStatus to 10, then hands callbacks to a jsonHandle GET request, which either publishes the
 * response to LiveData or sets mStatus back to 0. Code, form and mobile requests pass their
 * inputs, and this ViewModel where needed, to suspend functions.
 */
package cn.com.fentara.android.browser.module.dealer

import android.os.Bundle
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.com.fentara.android.browser.arch.BaseViewModel
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.module.askprice.model.AskPriceDataSource
import cn.com.fentara.android.browser.module.askprice.model.CodeInfo
import cn.com.fentara.android.browser.module.askprice.model.MobileInfo
import cn.com.fentara.android.browser.module.askprice.model.RecommendCarInfo
import cn.com.fentara.android.browser.module.library.serial.model.DealerDiscountInfoResp
import cn.com.fentara.android.browser.module.library.serial.model.DealerDiscountVerifyResp
import cn.com.fentara.android.browser.utils.log
import cn.com.fentara.android.common.androidktx.jsonHandle
import cn.com.fentara.android.common.location.LocationHelper

import kotlinx.coroutines.launch

class DealerDiscountViewModel : BaseViewModel() {
    //请求参数
    var serialId: String? = null
    var modelId: String = ""
    var areaId: String? = null
    var dealerId: Int = -1
    var newsId: Int = -1
    var phone: String = ""
    var gfPrice: String = ""
    var entryid: String = ""
    var dealerName: String = ""

    val dataSource = AskPriceDataSource()

    /**
     * Mutable holders stay public but pair with read-only LiveData getters, so observers can use
     * the getter while other code still writes the value.
     */
    val _codeInfo = MutableLiveData<CodeInfo>()
    val codeInfo: LiveData<CodeInfo>
        get() = _codeInfo

    val _uploadForm = MutableLiveData<CodeInfo>()
    val uploadForm: LiveData<CodeInfo>
        get() = _uploadForm

    val _discountInfo = MutableLiveData<DealerDiscountInfoResp>() //经销商悬浮窗信息
    val discountInfo: LiveData<DealerDiscountInfoResp>
        get() = _discountInfo

    val _discountVerify = MutableLiveData<DealerDiscountVerifyResp>() //验证码开关
    val discountVerify: LiveData<DealerDiscountVerifyResp>
        get() = _discountVerify

    var isOneKeyFilling: Boolean = false//经销商优惠弹窗是否显示一键代填
    var isClickOneKeyFilling = MutableLiveData<Boolean>()//经销商优惠弹窗是否点击一键代填
    var isShowOneKeyFilling = MutableLiveData<Boolean>()//经销商优惠弹窗是否显示一键代填
    var oneKeyFillingToken: String = ""//一键代填获取phone的token
    var mobileInfo = MutableLiveData<MobileInfo>()//一键代填响应信息
    /**
     * Kept as a nullable String rather than LiveData, so changes to it notify no one.
     */
    var needVerify: String? = null //是否需要验证码
    var needConsent = MutableLiveData<Boolean>() //是否需要点击隐私协议
    var isRestart = MutableLiveData<Int>() //是否重启经销商优惠弹窗 响应开关通知
    var recommendCarInfo = MutableLiveData<RecommendCarInfo>() //推荐车型

    fun initBundle(bundle: Bundle) {
        serialId = bundle.getString("SerialId")
        // If the key is absent, getString yields null and toString turns it into the text "null",
        // not an empty string.
        modelId = bundle?.getString("ModelId").toString()
        entryid = bundle?.getString("EntryId").toString()
        // Bundle.getInt returns 0 for a missing key, so an absent id replaces the -1 default with
        // 0; the !! never throws because getInt never returns null.
        newsId = bundle?.getInt("newsId")!!
        dealerId = bundle?.getInt("dealerId")!!
        dealerName = bundle?.getString("dealerName").toString()
        areaId = LocationHelper.getSelectedCityId(24)
        // Giving each flag a defined starting value means observers get false or 0 rather than no
        // value at all.
        isClickOneKeyFilling.value = false
        isShowOneKeyFilling.value = false
        needConsent.value = false
        isRestart.value = 0

    }

    fun requestDiscountInfo() {
        viewModelScope.launch {
            try {
                log("FFB--->开始网络请求", "询价悬浮窗信息?dealerId=$dealerId&newsId=$newsId")
                // 10 and 0 are status codes shared through BaseViewModel; here only the failure
                // paths reset the status to 0.
                mStatus.value = 10
                // The catch only sees exceptions thrown while the request is built; network
                // failures arrive through the error callback instead.
                fetchDealerDisCountInfo(
                    dealerId, newsId,
                    { _discountInfo.value = it },
                    { mStatus.value = 0 }
                )
            } catch (e: Exception) {
                mStatus.value = 0
                log("FFB--->询价悬浮窗信息异常处理", Log.getStackTraceString(e))
            }
        }
    }

    fun fetchDealerDisCountInfo(dealerId: Int?, newsId: Int?, success: (DealerDiscountInfoResp) -> Unit, error: (Throwable) -> Unit) {

        jsonHandle<DealerDiscountInfoResp>(Urls.DEALER_DISCOUNT_DETAIL_INFORMATION) {
            method = "get"
            // A null id is sent as an empty string, so both keys are present in every request.
            params {
                "dealerId" - (dealerId?.toString() ?: "")
                "newsId" - (newsId?.toString() ?: "")
            }
            onSuccess { success(it) }
            onFail { error(it) }
        }
    }

    fun requestDiscountVerify() {
        viewModelScope.launch {
            try {
                log("FFB--->开始网络请求", "requestDiscountVerify")
                mStatus.value = 10
                // This follows the same status pattern as requestDiscountInfo; the response only
                // lands in _discountVerify, and needVerify is not set here.
                fetchDealerDisCountVerifyInfo(
                    { _discountVerify.value = it },
                    {
                        // The stack trace goes only to standard error, unlike the catch below,
                        // which writes it through log.
                        it.printStackTrace()
                        mStatus.value = 0
                    }
                )
            } catch (e: Exception) {
                mStatus.value = 0
                log("FFB--->经销商优惠弹窗验证码开关异常处理", Log.getStackTraceString(e))
            }
        }
    }

    fun fetchDealerDisCountVerifyInfo(success: (DealerDiscountVerifyResp) -> Unit, error: (Throwable) -> Unit) {

        jsonHandle<DealerDiscountVerifyResp>(Urls.DEALER_DISCOUNT_NEED_VERIFY) {
            method = "get"
            onSuccess { success(it) }
            onFail { error(it) }
        }
    }

    fun requestCode(
        phone: String,
        code: String,
        action: String,
    ) {
        viewModelScope.launch {
            // There is no try/catch here, so any exception from the suspend call reaches
            // viewModelScope's handling, not mStatus.
            requestCodeSuspend(
                phone,
                code,
                action, this@DealerDiscountViewModel
            )
        }
    }

    fun uploadForm(name: String, phone: String) {
        viewModelScope.launch {
            // The argument order differs from this method's: phone comes first, then the
            // ViewModel, then name.
            uploadFormSuspend(
                phone,
                this@DealerDiscountViewModel,
                name)
        }
    }

    //一键代填
    fun getMobile(accessToken: String) {
        viewModelScope.launch {
            // The token is passed exactly as given; nothing here reads or stores
            // oneKeyFillingToken.
            fetchMobile(accessToken)
        }
    }
}
