/*
 * Holds the state and network calls behind a new-car reservation form, exposing results to the
 * screen through LiveData. initBundle is expected to run first: it sets the series id and city,
 * records the start time and baseline city, and seeds the flag LiveData values.
 * requestCarSerialInfo loads series and model data and reports progress through the inherited
 * mStatus codes. The verification-code and form uploads first encrypt the phone number through
 * LiuZiHelper and stop with a PhoneEncryptFailedEvent if that fails. The tracking methods compare
 * the current model and city with the start values.
 */
package cn.com.fentara.android.browser.module.reserve

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.com.fentara.android.browser.arch.BaseViewModel
import cn.com.fentara.android.browser.model.CarModel
import cn.com.fentara.android.browser.module.askprice.LiuZiHelper
import cn.com.fentara.android.browser.module.askprice.PhoneEncryptFailedEvent
import cn.com.fentara.android.browser.module.askprice.model.AskPriceDataSource
import cn.com.fentara.android.browser.module.askprice.model.CodeInfo
import cn.com.fentara.android.browser.module.askprice.model.MobileInfo
import cn.com.fentara.android.browser.module.askprice.model.NewCarReserveInfo
import cn.com.fentara.android.browser.module.askprice.model.UploadResultInfo
import cn.com.fentara.android.browser.utils.SensorsUtil
import cn.com.fentara.android.browser.utils.log
import cn.com.fentara.android.common.androidktx.toJson
import cn.com.fentara.android.common.location.LocationHelper
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class NewCarReserveViewModel : BaseViewModel() {
    var serialId: String? = null
    var areaId: String? = null
    var modelListJson: String? = null
    var serialName = ""
    var modelId = ""
    /**
     * Sent as verifyStatus on uploads, as an empty string while null.
     */
    var needVerify: String? = null
    var phone = ""
    var gfPrice = ""
    /**
     * Set by initBundle; trackSubmit subtracts it from the current time to report how long the
     * form was open, in milliseconds.
     */
    var startTime: Long = 0
    var startModelId = ""
    /**
     * Baseline for trackSubmit's city-changed flag; initBundle gives it the same value as areaId.
     */
    var startCityId = ""

    val dataSource = AskPriceDataSource()
    private val _carSerialInfo = MutableLiveData<NewCarReserveInfo>()
    val carSerialInfo: LiveData<NewCarReserveInfo> = _carSerialInfo
    private val _codeInfo = MutableLiveData<CodeInfo>()
    val codeInfo: LiveData<CodeInfo> = _codeInfo
    private val _uploadForm = MutableLiveData<CodeInfo>()
    val uploadForm: LiveData<CodeInfo> = _uploadForm

    /**
     * Ids read by the upload methods and joined into their dIds string.
     */
    var carModel = MutableLiveData<CarModel>()
    var cityName = MutableLiveData<String>()
    var agentList = MutableLiveData<ArrayList<Int>>()
    var isClickOneKeyFilling = MutableLiveData<Boolean>()
    var isShowOneKeyFilling = MutableLiveData<Boolean>()
    var mobileInfo = MutableLiveData<MobileInfo>()
    var isOneKeyFilling = false
    var needConsent = MutableLiveData<Boolean>()
    val userFocusList = arrayListOf<NewCarReserveInfo.UserFocusBean>()
    var uploadResultInfo = MutableLiveData<UploadResultInfo>()
    var isRestart = MutableLiveData<Int>()

    /**
     * Because areaId and startCityId receive the same city id, trackSubmit reports no city change
     * until areaId is reassigned.
     */
    fun initBundle(bundle: Bundle) {
        val cityId = LocationHelper.getSelectedCityId(102)
        run {
            serialId = bundle.getString("SerialId")
            areaId = cityId
            startTime = System.currentTimeMillis()
            startCityId = cityId
            // Seeds the flags so observers receive false or 0 rather than null; LiveData.setValue
            // must run on the main thread.
            isClickOneKeyFilling.value = false
            isShowOneKeyFilling.value = false
            needConsent.value = false
            isRestart.value = 0
        }
    }

    /**
     * mStatus is set to 10 before the request, 11 when the response has a current model with an
     * id, 20 on an error callback or when applying the response fails, and 0 if starting the
     * request throws.
     */
    fun requestCarSerialInfo() {
        viewModelScope.launch {
            try {
                val url = "?serialId=$serialId&areaId=$areaId&modelId=$modelId"
                log("FFB--->开始网络请求", "询价悬浮窗信息 $url")
                mStatus.value = 10
                // Null serialId or areaId are sent as empty strings.
                dataSource.fetchNewCarSerialInfo(serialId = serialId.orEmpty(), areaId = areaId.orEmpty(), modelId = modelId, success = {
                    try {
                        _carSerialInfo.value = it
                        // Wraps the model list in an object under "cars", so a serialized list
                        // [a,b] becomes {"cars":[a,b]}.
                        modelListJson = "{\"cars\":${it.modelList.toJson()}}"
                        val currentModel = it.currentModel
                        // Checks the serialized text for the substring "id": a current model that
                        // serializes as {} sets status 20.
                        if (!currentModel.toJson().contains("id")) {
                            mStatus.value = 20
                        } else {
                            mStatus.value = 11
                        }
                        log("FFB--->网络请求成功", "新车预订浮窗信息")
                    } catch (e: Exception) {
                        log("FFB--->网络请求成功后失败", e.toString())
                        // An exception while applying the response is reported as a failure.
                        mStatus.value = 20
                    }
                }, error = {
                    mStatus.value = 20
                    log("FFB--->网络请求失败", "新车预订浮窗信息$it")
                })
            } catch (e: Exception) {
                // 0 marks an exception raised while launching the request, which is distinct from
                // the 20 set by the error callback.
                mStatus.value = 0
                log("FFB--->询价悬浮窗信息异常处理", Log.getStackTraceString(e))
            }
        }
    }

    fun requestCode(phone: String, code: String, action: String) {
        viewModelScope.launch {
            // Encryption happens before the request, and only the encrypted value is sent.
            val encryptedPhone = LiuZiHelper.getEncryptedPhone(phone)
            // A null or blank result posts a failure event for the screen and skips the request
            // entirely.
            if (encryptedPhone.isNullOrBlank()) {
                EventBus.getDefault().post(PhoneEncryptFailedEvent("获取验证码失败"))
                return@launch
            }
            try {
                val url = "phone:$phone encryptedPhone:$encryptedPhone  code:$code  action:$action"
                log("FFB--->开始网络请求", "获取验证码 $url")
                // The returned CodeInfo is published through codeInfo; a failure is only logged,
                // so codeInfo keeps its previous value.
                dataSource.fetchCodeInfo(phone = encryptedPhone, code = code, action = action, success = {
                    _codeInfo.value = it
                    log("FFB--->网络请求成功", "获取验证码")
                }, error = {
                    log("FFB--->网络请求失败", "获取验证码$it")
                })
            } catch (e: Exception) {
                log("FFB--->获取验证码", Log.getStackTraceString(e))
            }
        }
    }

    fun uploadForm(name: String, phone: String) {
        // Builds a comma-terminated id list: agents [12, 34] give "12,34,", and an empty or null
        // list gives "".
        var dIds = ""
        agentList.value?.forEach {
            val i = Integer.valueOf(it).toInt()
            dIds = "$dIds$i,"
        }
        viewModelScope.launch {
            val encryptedPhone = LiuZiHelper.getEncryptedPhone(phone)
            if (encryptedPhone.isNullOrBlank()) {
                EventBus.getDefault().post(PhoneEncryptFailedEvent("获取最新报价失败"))
                return@launch
            }
            try {
                val url = "uploadForm 3 onSuccess 上传表单 dIds=$dIds&modelId=$modelId" +
                        "&name=$name&phone=$phone&encryptedPhone=$encryptedPhone&areaId=$areaId" +
                        "&serialId=$serialId&verifyStatus=$needVerify"
                log("FFB--->开始网络请求", url)
                // The success callback publishes the response through uploadForm. entryid and
                // origin are fixed literals, and the model id comes from the modelId property.
                dataSource.uploadForm1(
                    dIds = dIds, modelId = modelId, name = name, phone = encryptedPhone,
                    regionId = areaId.orEmpty(),
                    serialGroupId = serialId.orEmpty(), verifyStatus = needVerify.orEmpty(), entryid = "2094", origin = "4",
                    success = {
                        _uploadForm.value = it
                        log("FFB--->网络请求成功", "上传表单")
                    }, error = {
                        log("FFB--->网络请求失败", "上传表单$it")
                    })
            } catch (e: Exception) {
                log("FFB--->上传表单", Log.getStackTraceString(e))
            }
        }
    }

    /**
     * The serialId parameter shadows the property, so the request and the log use the series
     * passed in, and modelId is sent empty.
     */
    fun uploadUserFocusForm(serialId: String, name: String, phone: String, position: Int) {
        var dIds = ""
        agentList.value?.forEach {
            val i = Integer.valueOf(it).toInt()
            dIds = "$dIds$i,"
        }
        viewModelScope.launch {
            val encryptedPhone = LiuZiHelper.getEncryptedPhone(phone)
            if (encryptedPhone.isNullOrBlank()) {
                EventBus.getDefault().post(PhoneEncryptFailedEvent("获取最新报价失败"))
                return@launch
            }
            try {
                val url = "uploadUserFocusForm " +
                        "onSuccess 上传表单 dIds=$dIds&modelId=&name=$name&phone=$phone&encryptedPhone$encryptedPhone" +
                        "&areaId=$areaId&serialId=$serialId&verifyStatus=$needVerify&entryid=1823"
                log("FFB--->开始网络请求$position", url)
                // Results go to uploadResultInfo tagged with position, so the caller can match
                // each response to the item it submitted.
                dataSource.uploadForm1(dIds = dIds, modelId = "", name = name, phone = encryptedPhone, regionId = areaId.orEmpty(),
                    serialGroupId = serialId, verifyStatus = needVerify.orEmpty(), entryid = "2094", origin = "4", success = {
                        uploadResultInfo.value = UploadResultInfo(position, true, "")
                        log("FFB--->网络请求成功$position", "上传表单")
                    }, error = {
                        uploadResultInfo.value = UploadResultInfo(position, false, it.message)
                        log("FFB--->网络请求失败$position", "上传表单$it")
                    })
            } catch (e: Exception) {
                log("FFB--->上传表单$position", Log.getStackTraceString(e))
            }
        }
    }

    /**
     * Exchanges accessToken for a MobileInfo published through mobileInfo; failures are only
     * logged.
     */
    fun getMobile(accessToken: String) {
        viewModelScope.launch {
            try {
                Log.e("FFB--->开始网络请求", "获取手机号")
                dataSource.fetchMobileInfo(accessToken = accessToken, success = {
                    mobileInfo.value = it
                    log("FFB--->网络请求成功", "获取手机号")
                }, error = {
                    log("FFB--->网络请求失败", "获取手机号$it")
                })
            } catch (e: Exception) {
                log("FFB--->获取手机号", Log.getStackTraceString(e))
            }
        }
    }

    /**
     * For example, if startTime was 5,000 ms ago, the duration is 5000. The two flags are true
     * when modelId differs from startModelId and when areaId differs from startCityId.
     */
    fun trackSubmit() {
        SensorsUtil.trackDalbeLiaCheckPriceSubmit(
            serialId, modelId, LocationHelper.getSelectedCityName(), phone,
            System.currentTimeMillis() - startTime,
            !TextUtils.equals(modelId, startModelId),
            !TextUtils.equals(areaId, startCityId)
        )
    }

    /**
     * Combines the stored series, model, city and phone with the outcome supplied by the caller.
     */
    fun trackResult(called: String, isSuccess: Boolean, failReason: String) {
        SensorsUtil.trackDalbeLiaCheckPriceResult(
            serialId, modelId, LocationHelper.getSelectedCityName(), phone,
            called, isSuccess, failReason
        )
    }

    /**
     * Uses the stored phone property together with the caller's position and series.
     */
    fun trackRecmmendSubmit(position: Int, serialId: String, isSuccess: Boolean, failReason: String) {
        SensorsUtil.trackDalbeLiaCheckPriceRecmmendSubmit(position, serialId, phone, isSuccess, failReason)
    }

}
