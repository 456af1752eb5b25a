/*
 * Holds the state of a form that sends a name, phone number and list of dealer ids, runs its
 * requests through AskPriceDataSource, and publishes each result to LiveData. initBundle must run
 * first: it reads the launch arguments, resolves the city ids and records the starting model, city
 * and time. requestCarSerialInfo fills the car info and both dealer id lists, and uploadForm later
 * sends whatever agentList then holds. The track methods read the same shared fields and compare
 * them with the starting values to report what changed before submission.
 */
package cn.com.fentara.android.browser.module.askprice

import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.com.fentara.android.browser.arch.BaseViewModel
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.model.CarModel
import cn.com.fentara.android.browser.module.askprice.model.AskPriceDataSource
import cn.com.fentara.android.browser.module.askprice.model.CarSerialInfo
import cn.com.fentara.android.browser.module.askprice.model.CodeInfo
import cn.com.fentara.android.browser.module.askprice.model.MobileInfo
import cn.com.fentara.android.browser.module.askprice.model.RecommendCarInfo
import cn.com.fentara.android.browser.module.inforCenter.integration.IntegrationViewModel
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.browser.utils.log
import cn.com.fentara.android.browser.utils.SensorsUtil
import cn.com.fentara.android.common.androidktx.toJson
import cn.com.fentara.android.common.location.LocationHelper

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class AskPriceViewModel : BaseViewModel() {
    var serialId: String? = null
    var modelId = ""
    var areaId: String? = null
    var isRecommendPopupView: Boolean = false
    var modelListJson: String? = null
    var phone = ""
    var gfPrice = ""
    var entryid = ""
    var needVerify: String? = null
    var dealerId: String? = null
    var startModelId = ""
    var startCityId = ""
    var isMainTab = false
    var isOneKeyFilling: Boolean = false
    var subTaskType: String? = null
    var taskType: String? = null
    var taskId: Int? = null

    /**
     * Every request goes through this instance; results arrive in the success or failure callback
     * passed with each call.
     */
    val dataSource = AskPriceDataSource()

    /**
     * Allows exactly one automatic repeat of requestCarSerialInfo; it is cleared after a success
     * or after the repeat also fails.
     */
    private var carSerialInfoRetried = false

    /**
     * Copies launch arguments into fields and resets the per-session baselines and LiveData flags.
     */
    fun initBundle(bundle: Bundle) {
        askType = bundle.getInt("Type")
        isRecommendPopupView = bundle.getBoolean("IsRecommendPopupView", false)
        if (isRecommendPopupView)
            recommendCarInfo.value = bundle.getSerializable("RecommendCar") as RecommendCarInfo
        serialId = bundle.getString("SerialId")
        // If the key is absent, toString on the null value yields the text "null" rather than an
        // empty string.
        modelId = bundle.getString("ModelId").toString()
        entryid = bundle.getString("EntryId").toString()
        isMainTab = bundle.getBoolean("isMainTab", false)
        subTaskType = bundle.getString("subTaskType")
        taskType = bundle.getString("taskType")
        taskId = bundle.getString("taskId")?.toIntOrNull()
        // dealerId falls back to "" when the key is absent.
        dealerId = bundle.getString("dealerId","")
        areaId = LocationHelper.getSelectedCityId(59)
        startCityId = LocationHelper.getSelectedCityId(60)
        try {
            // When Env.locationType is "default" and the selected city is not marked default, that
            // city is stored through setLocationData and its id replaces both startCityId and
            // areaId; any exception keeps the ids read just above.
            if ("default" == Env.locationType) {
                LocationHelper.getSelectedCity()?.let {
                    if (!it.isDefault) {
                        LocationHelper.setLocationData(it)
                        startCityId = it.id
                        areaId = startCityId
                    }
                }
            }
        } catch (e: Exception) {

        }
        // startTime and startModelId are the baselines the track methods use for elapsed time and
        // the model-changed flag.
        startTime = System.currentTimeMillis()
        startModelId = modelId
        // These LiveData values are reset on every initBundle call, so observers see false, false,
        // false and 0.
        isClickOneKeyFilling.value = false
        isShowOneKeyFilling.value = false
        needConsent.value = false
        isRestart.value = 0
    }

    val _carSerialInfo = MutableLiveData<CarSerialInfo>()
    val carSerialInfo: LiveData<CarSerialInfo>
        get() = _carSerialInfo

    val _codeInfo = MutableLiveData<CodeInfo>()
    val codeInfo: LiveData<CodeInfo>
        get() = _codeInfo

    val _uploadForm = MutableLiveData<CodeInfo>()
    val uploadForm: LiveData<CodeInfo>
        get() = _uploadForm


    /**
     * mStatus moves to 10 before the request, then ends at 11 or 20 from the callbacks, or 0 if
     * the launch body throws.
     */
    fun requestCarSerialInfo() {
        viewModelScope.launch {
            try {
                log("FFB--->开始网络请求", "询价悬浮窗信息&serialId=$serialId&areaId=$areaId&modelId=$modelId&scene=$askType")
                mStatus.value = 10
                dataSource.fetchCarSerialInfo(serialId.orEmpty(), areaId.orEmpty(), modelId, dealerId.orEmpty(), askType.toString(), { resp ->
                    try {
                        Log.d("弹窗价格", "requestCarSerialInfo:resp--->${resp.toJson()}")
                        _carSerialInfo.value = resp
                        // Wraps the model list in an object, so a list serialized as [...] becomes
                        // {"cars":[...]}.
                        modelListJson = "{\"cars\":${resp.modelList.toJson()}}"
                        agentList.value = resp.dealerIdList as ArrayList<Int>
                        // agentList holds the response list itself while agentListFirst keeps a
                        // separate copy of the first dealer ids, so later edits to agentList can
                        // be detected in trackDalbeLiaInquirySubmit.
                        agentListFirst.clear()
                        agentListFirst.addAll(resp.dealerIdList)
                        val carModel=resp.currentModel
                        // The status depends only on whether the serialized currentModel text
                        // contains "id"; an object serialized without any such field gives 20,
                        // like a failed request.
                        if (!carModel.toJson().contains("id")) {
                            mStatus.value = 20
                        }else{
                            mStatus.value = 11
                        }
                        carSerialInfoRetried = false
                        log("FFB--->网络请求成功", "询价悬浮窗信息")
                    } catch (e: Exception) {
                        log("FFB--->网络请求成功后失败", "$e")
                        // If handling the response throws, the whole request runs again once; a
                        // second failure in a row sets 20 and clears the flag so the next call may
                        // retry again.
                        if (!carSerialInfoRetried) {
                            carSerialInfoRetried = true
                            requestCarSerialInfo()
                        } else {
                            carSerialInfoRetried = false
                            mStatus.value = 20
                        }
                    }

                }, {
                    // A failure reported by the data source sets 20 directly, with no retry.
                    mStatus.value = 20
                    log("FFB--->网络请求失败", "询价悬浮窗信息$it")
                })
            } catch (e: Exception) {
                mStatus.value = 0
                log("FFB--->询价悬浮窗信息异常处理", Log.getStackTraceString(e))
            }
        }
    }

    /**
     * Requests a verification code and publishes the reply to codeInfo.
     */
    fun requestCode(phone: String, code: String, action: String) {
        viewModelScope.launch {
            val encryptedPhone=LiuZiHelper.getEncryptedPhone(phone)
            // A null or blank value from LiuZiHelper posts PhoneEncryptFailedEvent and skips the
            // request, leaving codeInfo unchanged.
            if(encryptedPhone.isNullOrBlank()){
                EventBus.getDefault().post(PhoneEncryptFailedEvent("获取验证码失败"))
                return@launch
            }
            try {
                log("FFB--->开始网络请求", "获取验证码 phone:$phone encryptedPhone:$encryptedPhone  code:$code  action:$action")
                dataSource.fetchCodeInfo(encryptedPhone, code, action, { resp ->
                    _codeInfo.value = resp
                    log("FFB--->网络请求成功", "获取验证码")
                }, {
                    log("FFB--->网络请求失败", "获取验证码$it")
                })
            } catch (e: Exception) {
                log("FFB--->获取验证码", Log.getStackTraceString(e))
            }
        }
    }

    /**
     * Sends the form with the current agentList and location, reporting the task on success.
     */
    fun uploadForm(name: String, phone: String) {
        // Each id is followed by a comma, so [12, 34] gives "12,34," and a null or empty list
        // gives "".
        var dIds = ""
        agentList.value?.forEach {
            dIds += "$it,"
        }
        viewModelScope.launch {
            val encryptedPhone = LiuZiHelper.getEncryptedPhone(phone)
            if (encryptedPhone.isNullOrBlank()) {
                EventBus.getDefault().post(PhoneEncryptFailedEvent("提交询价信息失败"))
                return@launch
            }
            try {
                log(
                    "FFB--->开始网络请求",
                    "uploadForm 2 onSuccess 上传表单 dIds=$dIds&modelId=$modelId&name=$name&phone=$phone&encryptedPhone=$encryptedPhone&regionId=$areaId&serialId=$serialId&verifyStatus=$needVerify&entryid=$entryid"
                )
                // The region becomes "-1" when the selected city's type is "default"; otherwise
                // areaId is used.
                var areaId2 = if (TextUtils.equals(LocationHelper.getSelectedCity().type, "default")) {
                    "-1"
                } else {
                    areaId
                }

                // Null serialId and needVerify are sent as empty strings.
                dataSource.uploadForm(dIds, modelId, name, encryptedPhone, areaId2.orEmpty(), serialId.orEmpty(), needVerify.orEmpty(), "4", entryid, { resp ->
                    _uploadForm.value = resp
                    // On success the task is reported, with subTaskType defaulting to "BookDrive"
                    // when unset.
                    IntegrationViewModel.uploadTask(subTaskType ?: "BookDrive", taskId, taskType)
                    log("FFB--->网络请求成功", "上传表单")
                }, {
                    // On failure a toast is shown with false and uploadForm receives no value.
                    ToastUtils.showAskPriceSuccessToast(false)
                    log("FFB--->网络请求失败", "上传表单$it")
                })
            } catch (e: Exception) {
                log("FFB--->上传表单", Log.getStackTraceString(e))
            }
        }
    }

    /**
     * Exchanges accessToken for mobile info and publishes it to mobileInfo; failures are only
     * logged.
     */
    fun getMobile(accessToken: String) {
        viewModelScope.launch {
            try {
                Log.e("FFB--->开始网络请求", "获取手机号")
                dataSource.fetchMobileInfo(
                    accessToken,
                    { resp ->
                        mobileInfo.value = resp
                        log("FFB--->网络请求成功", "获取手机号$resp")
                    },
                    {
                        log("FFB--->网络请求失败", "获取手机号$it")
                    })
            } catch (e: Exception) {
                log("FFB--->获取手机号", Log.getStackTraceString(e))
            }
        }
    }

    /**
     * Writes into the same recommendCarInfo LiveData that initBundle fills from the arguments when
     * the popup flag is set.
     */
    fun getRecommendCar() {
        viewModelScope.launch {
            try {
                log("FFB--->开始网络请求", "首页推荐车系弹窗数据 ")
                dataSource.fetchRecommendCar({
                    recommendCarInfo.value = it
                    log("FFB--->网络请求成功", "首页推荐车系弹窗数据")
                }, {
                    log("FFB--->网络请求失败", "首页推荐车系弹窗数据$it")
                })
            } catch (e: Exception) {
                log("FFB--->首页推荐车系弹窗数据", Log.getStackTraceString(e))
            }
        }
    }

    var carModel: MutableLiveData<CarModel> = MutableLiveData()
    var cityName: MutableLiveData<String> = MutableLiveData()
    /**
     * Filled from the response in requestCarSerialInfo; later edits to it are what
     * trackDalbeLiaInquirySubmit detects.
     */
    var agentList: MutableLiveData<ArrayList<Int>> = MutableLiveData()
    var agentListFirst = ArrayList<Int>()
    var isClickOneKeyFilling= MutableLiveData<Boolean>()//是否点击一键填写
    var isShowOneKeyFilling= MutableLiveData<Boolean>()
    var askType: Int? = null
    var mobileInfo = MutableLiveData<MobileInfo>()
    var needConsent = MutableLiveData<Boolean>()
    /**
     * Set in initBundle and subtracted from the current time in the submit track calls.
     */
    var startTime = 0L
    var isRestart=MutableLiveData<Int>()
    var recommendCarInfo = MutableLiveData<RecommendCarInfo>()

    /**
     * 询价--埋点
     */
    fun trackDalbeLiaInquirySubmit() {
        // goToModify reports whether the dealer selection differs from the list first received.
        var goToModify = false
        // A null list, or one whose size differs from agentListFirst, counts as changed without
        // comparing items.
        if (agentList.value == null || agentList.value?.size != agentListFirst.size) {
            goToModify=true
        } else {
            // With equal sizes only membership is checked: first [3,5] against current [5,3] is
            // unchanged, [3,7] is changed, and first [3,3] against [3,5] is also unchanged because
            // both 3s are found.
            agentListFirst.forEach{
                if (!agentList.value!!.contains(it)) {
                    goToModify=true
                }
            }

        }
        log("FFB-->是否改变经销商", "$goToModify")
        // Sends the elapsed milliseconds since initBundle and flags for whether the model or city
        // id differs from its starting value.
        SensorsUtil.trackDalbeLiaInquirySubmit(
            serialId,
            modelId,
            agentList.value,
            LocationHelper.getSelectedCityName(),
            phone,
            System.currentTimeMillis() - startTime,
            !modelId.equals(startModelId),
            !areaId.equals(startCityId), goToModify
        )
    }
//预约试驾--埋点
    fun trackDalbeLiaBookTestDriveSubmit(called: String) {
        // agentCount stays 0 when agentList is null or empty.
        var agentCount = 0
        if (!agentList.value.isNullOrEmpty()) {
            agentCount = agentList.value!!.size
        }
        SensorsUtil.trackDalbeLiaBookTestDriveSubmit(
            serialId,
            modelId,
            LocationHelper.getSelectedCityName(),
            called,
            phone,
            agentList.value,
            agentCount,
            System.currentTimeMillis() - startTime,
            !modelId.equals(startModelId),
            !areaId.equals(startCityId)
        )
    }

    /**
     * Reports the current fields as they stand, with no comparison against the starting values.
     */
    fun trackDalbeLiaInquiryResult(called: String, isSuccess: Boolean, failReason: String) {
        SensorsUtil.trackDalbeLiaInquiryResult(
            serialId, modelId, agentList.value, LocationHelper.getSelectedCityName(), phone, called, isSuccess, failReason
        )
    }

    fun trackDalbeLiaBookTestDrive(
        called: String,
        isSuccess: Boolean,
        failReason: String
    ) {
        // Same count rule as the test-drive submit: 0 for a null or empty agentList.
        var agentCount = 0
        if (!agentList.value.isNullOrEmpty()) {
            agentCount = agentList.value!!.size
        }
        SensorsUtil.trackDalbeLiaBookTestDrive(
            serialId,
            modelId,
            agentList.value,
            LocationHelper.getSelectedCityName(),
            phone,
            called,
            agentCount,
            isSuccess,
            failReason)
    }
}
