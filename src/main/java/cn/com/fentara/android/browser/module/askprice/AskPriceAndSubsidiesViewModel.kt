/*
 * Holds the state behind an ask-price and subsidies screen. It reads the series, model and dealer
 * ids from saved state, and at construction it fills in the phone number and selected city. It
 * then loads the lowest-price recommended models into LiveData while reporting load status, and
 * fetches encrypted mobile info through AskPriceDataSource.
 */
package cn.com.fentara.android.browser.module.askprice

import android.app.Application
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import cn.com.fentara.android.browser.arch.BaseApplicationViewModel
import cn.com.fentara.android.browser.model.CarModel
import cn.com.fentara.android.browser.module.askprice.model.AskPriceAndSubsidiesRetModel
import cn.com.fentara.android.browser.module.askprice.model.AskPriceDataSource
import cn.com.fentara.android.browser.module.askprice.model.MobileInfo
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.log
import cn.com.fentara.android.common.androidktx.toJson
import cn.com.fentara.android.common.location.LocationHelper
import cn.com.fentara.android.community.data.CommonRepository

import kotlinx.coroutines.launch

class AskPriceAndSubsidiesViewModel(private val application: Application, savedStateHandle: SavedStateHandle) : BaseApplicationViewModel(application) {

    //车系id
    var sgId: String = savedStateHandle.get<String>("sgId") ?: ""

    //默认选中的推荐车款id
    var defaultSelectSgId: Int? = savedStateHandle.get<Int>("Default_Select_Recommend_SgId")

    //城市id
    var cityId: String = LocationHelper.getSelectedCityId(100)

    //城市名称
    var cityName: String = LocationHelper.getSelectedCityName()

    //定位方式
    var locationType: String = ""


    var modelId: String? = savedStateHandle.get<String>("modelId")

    var dearId: String? = savedStateHandle.get<String>("dealerId")

    //存储车款信息的json
    var modelListJson: String? = null
    val lowestPriceRecommendSgLiveData = MutableLiveData<AskPriceAndSubsidiesRetModel>()

    var needConsent: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /**
     * 当前手机号
     */
    var phoneLiveData: MutableLiveData<String?> = MutableLiveData<String?>()
    /**
     * Plain copy of the value pushed to phoneLiveData; both are assigned together in init.
     */
    var phone: String? = ""
    var carModelLiveData: MutableLiveData<CarModel> = MutableLiveData()

    //是否点击一键填写
    var isClickOneKeyFilling: MutableLiveData<Boolean> = MutableLiveData()

    //是否显示一键填写
    var isShowOneKeyFilling: MutableLiveData<Boolean> = MutableLiveData()

    //是否一键填写
    var isOneKeyFilling: Boolean = false

    //手机号信息
    var mobileInfo: MutableLiveData<MobileInfo> = MutableLiveData()

    init {
        // Seeds the LiveData fields with defaults so observers get false instead of no value.
        needConsent.value = false
        //获取手机号: 优先绑定手机号，否则读取本地留资信息
        val bindPhoneNum = AccountUtils.getLoginAccount()?.bindPhoneNum
            ?: LiuZiHelper.getLocalLiuZiInfo(application.applicationContext).phone
        phone = bindPhoneNum
        phoneLiveData.value = bindPhoneNum
        isClickOneKeyFilling.value = false
        isShowOneKeyFilling.value = false
        // Replaces the cityId and cityName set by the property initializers, which run first
        // because they are declared above this block.
        LocationHelper.getSelectedCity().apply {
            cityId = id
            cityName = name
            locationType = type
        }

    }

    /**
     * Created after init in declaration order; nothing in init touches it, and only getMobile uses
     * it.
     */
    val dataSource = AskPriceDataSource()

    /**
     * 获取最低价推荐车款
     */
    fun getLowestPriceRecommendSg() {
        // 10: 加载中, 11: 加载成功, 20: 加载失败
        mStatus.value = 10
        CommonRepository.getLowestPriceRecommendSg(cityId, sgId, modelId) {
            // Published even when null, so observers also receive null on failure, alongside
            // status 20.
            lowestPriceRecommendSgLiveData.value = it
            if (it != null) {

                mStatus.value = 11
                // Wraps whatever sgModeInfo serializes to under a "cars" key; for example, a
                // serialized [X] becomes {"cars":[X]}.
                modelListJson = "{\"cars\":${it.sgModeInfo.toJson()}}"

            } else {
                mStatus.value = 20
            }
        }
    }

    //获取手机号加密信息
    fun getMobile(accessToken: String) {
        viewModelScope.launch {
            // The catch logs exceptions thrown while starting fetchMobileInfo, so they do not
            // propagate. Failures the data source reports itself arrive in the second lambda
            // instead.
            try {
                Log.e("FFB--->开始网络请求","获取手机号")
                dataSource.fetchMobileInfo(accessToken, {
                    mobileInfo.setValue(it)
                    log("FFB--->网络请求成功","获取手机号$it")
                }, {
                    log("FFB--->网络请求失败","获取手机号$it")
                })
            }catch (e:Exception){
                log("FFB--->获取手机号", Log.getStackTraceString(e))
            }

        }
    }

}
