/*
 * Backs a newest-price inquiry screen. It reads launch arguments from a Bundle, loads serial info
 * and lowest-deal model data, requests verification codes, uploads the inquiry form with an
 * encrypted phone number, and looks up a phone number from an access token. Results reach the UI
 * through LiveData fields, and the two load calls also set mStatus from BaseViewModel. initBundle
 * has to run first, because the ids, flags and start time it stores feed every later request and
 * tracking event. fetchNewestPriceModelInfo builds its own GET request, sends it through
 * PCHttpManager, parses the body with Gson, and reports envelope mismatches and exceptions through
 * AliServiceLog.
 */
package cn.com.fentara.android.browser.module.askprice.newestPrice

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.com.pc.framwork.module.http.HttpManager
import cn.com.pc.framwork.module.http.RequestCallBackHandler
import cn.com.fentara.android.browser.alilog.AliLogUtils
import cn.com.fentara.android.browser.alilog.AliServiceLog
import cn.com.fentara.android.browser.arch.BaseViewModel
import cn.com.fentara.android.browser.common.PcAcManager
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.browser.model.CarModel
import cn.com.fentara.android.browser.module.askprice.LiuZiHelper
import cn.com.fentara.android.browser.module.askprice.PhoneEncryptFailedEvent
import cn.com.fentara.android.browser.module.askprice.model.AskPriceDataSource
import cn.com.fentara.android.browser.module.askprice.model.CarSerialInfo
import cn.com.fentara.android.browser.module.askprice.model.CodeInfo
import cn.com.fentara.android.browser.module.askprice.model.MobileInfo
import cn.com.fentara.android.browser.module.askprice.model.UploadResultInfo
import cn.com.fentara.android.browser.module.library.serial.model.LowestDealModelInfoResp
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.EnvUtil
import cn.com.fentara.android.browser.utils.SensorsUtil
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.browser.utils.log
import cn.com.fentara.android.common.androidktx.GSON
import cn.com.fentara.android.common.androidktx.KtRequest
import cn.com.fentara.android.common.androidktx.runOnUIThread
import cn.com.fentara.android.common.androidktx.toJson
import cn.com.fentara.android.common.config.Config
import cn.com.fentara.android.common.location.LocationHelper
import cn.com.fendevio.tcloud.utils.CommonTimeUtil
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * Most state is held in plain public vars that the host or initBundle writes and that requests
 * read when they are built. Each private MutableLiveData is exposed to observers only through a
 * read-only LiveData twin.
 */
class NewestPriceViewModel : BaseViewModel() {
    /**
     * Sent as serialId to the data source and as serialGroupId to the lowest-deal query. orEmpty
     * turns null into "" in the data-source calls, but the string template in the query params
     * turns null into the text "null".
     */
    var serialId: String? = null

    var modelListJson: String? = null

    /**
     * Sent to fetchCarSerialInfo and uploadForm1 in every case, and to the lowest-deal query only
     * when needModelId is true. trackSubmit also compares it with startModelId.
     */
    var modelId: String? = null

    /**
     * Filled once in initBundle from the selected city and passed to fetchCarSerialInfo.
     * uploadForm only logs it and derives its own city id. trackSubmit compares it with
     * startCityId.
     */
    var areaId: String? = null

    /**
     * When this is false, the modelId query param is "", and the GET builder drops empty values,
     * so the key is left out of the URL entirely.
     */
    var needModelId = false // 是否需要传modelId 给最新报价相关接口


    /**
     * Sent as the verify-status argument of uploadForm1, becoming "" when null.
     */
    var needVerify: String? = null
    //提交表单埋点参数
    var serialName: String = ""
    /**
     * Used only for the tracking events; uploadForm takes its phone as a parameter instead.
     */
    var phone: String = ""
    /**
     * Compared with modelId in trackSubmit to flag a model change. Nothing in this class assigns
     * it, so it stays "" unless it is set from outside.
     */
    var startModelId: String = ""
    /**
     * Set in initBundle, then compared with areaId in trackSubmit to flag a city change.
     */
    var startCityId: String = ""
    /**
     * Baseline for the duration in trackSubmit: an initBundle call at 1000 ms and a submit at
     * 46000 ms report 45000 ms.
     */
    var startTime: Long = 0L

    /**
     * Performs the serial-info, verification-code, form-upload and mobile requests, handing
     * results back through success and error lambdas.
     */
    val dataSource = AskPriceDataSource()

    /**
     * Set in requestCarSerialInfo's success handler before mStatus is decided.
     */
    private val _carSerialInfo = MutableLiveData<CarSerialInfo>()
    val carSerialInfo: LiveData<CarSerialInfo> = _carSerialInfo

    /**
     * Posted with postValue from the data field of each successful lowest-deal response.
     */
    private val _lowestDealModelData = MutableLiveData<LowestDealModelInfoResp.LowestDealModelData>()
    val lowestDealModelData: LiveData<LowestDealModelInfoResp.LowestDealModelData> = _lowestDealModelData

    /**
     * Set only on a successful fetchCodeInfo; failures leave it unchanged and are only logged.
     */
    private val _codeInfo = MutableLiveData<CodeInfo>()
    val codeInfo: LiveData<CodeInfo> = _codeInfo

    /**
     * Holds the CodeInfo that uploadForm1 returns; failures leave it unchanged.
     */
    private val _uploadForm = MutableLiveData<CodeInfo>()
    val uploadForm: LiveData<CodeInfo> = _uploadForm


    //外部属性
    var carModel = MutableLiveData<CarModel>()
    var cityName = MutableLiveData<String>()
    /**
     * uploadForm reads this to build its comma-joined id string; a null value gives an empty
     * string.
     */
    var agentList = MutableLiveData<ArrayList<Int>>()
    /**
     * Reset to false in initBundle.
     */
    var isClickOneKeyFilling=MutableLiveData<Boolean>()

    //最新询价一键填充取号码入参
    var isOneKeyFilling: Boolean = false
    /**
     * Reset to false in initBundle.
     */
    var isShowOneKeyFilling=MutableLiveData<Boolean>()
    var oneKeyFillingToken: String = ""
    /**
     * Set by getMobile when fetchMobileInfo succeeds.
     */
    var mobileInfo = MutableLiveData<MobileInfo>()
    var needConsent=MutableLiveData<Boolean>() // 手机号验证未完成需要阅读协议标识
    val userFocusList: ArrayList<CarSerialInfo.UserFocusBean> = arrayListOf()
    var uploadResultInfo = MutableLiveData<UploadResultInfo>()
    var isRestart=MutableLiveData<Int>() // 重新开始询价



    /**
     * initBundle overwrites this with the "entryId" extra and keeps "1803" only when the key is
     * absent. The value is then passed to uploadForm1.
     */
    var entryId: String = "1803" //表单提交页面进入设置入口Id
    
    
    /**
     * Must run before any request or tracking call. It uses setValue on four LiveData fields,
     * which LiveData accepts only on the main thread, so it has to be called there.
     */
    fun initBundle(bundle: Bundle) {
        serialId = bundle.getString("SerialId")
        modelListJson = bundle.getString("ModelListJson")
        // getString with a default returns "" only when the key is missing or mapped to null; an
        // empty string stored in the Bundle stays as it is.
        modelId = bundle.getString(Config.KEY_CAR_MODEL_ID, "")
        needModelId = bundle.getBoolean("need_model_id", false)
        entryId = bundle.getString("entryId","1803")
        // areaId and startCityId are each read once here, so a later city change does not update
        // areaId unless it is reassigned.
        areaId = LocationHelper.getSelectedCityId(73)
        startTime = System.currentTimeMillis()
        startCityId = LocationHelper.getSelectedCityId(74)
        isClickOneKeyFilling.setValue(false)
        isShowOneKeyFilling.setValue(false)
        needConsent.setValue(false)
        isRestart.setValue(0)
    }

    /**
     * Sets mStatus to 10 before the call. On success it sets 20 or 11 depending on the model
     * check. It sets 20 on an error callback, and 0 if starting the fetch throws. The outer try
     * covers only what fetchCarSerialInfo throws directly; the success lambda has its own try.
     */
    fun requestCarSerialInfo() {
        viewModelScope.launch {
            try {
                log("FFB--->开始网络请求", "查成交价悬浮窗信息&serialId=${serialId}&areaId=${areaId}&modelId=${modelId}&scene=0")
                mStatus.setValue(10)
                // Null ids become "" through orEmpty. The two literal arguments are passed
                // unchanged on every call.
                dataSource.fetchCarSerialInfo(serialId.orEmpty(), areaId.orEmpty(), modelId.orEmpty(), "", "0", {
                    try {
                        _carSerialInfo.setValue(it)
                        val currentModel = it.currentModel
                        //没有车型数据
                        if (!currentModel.toJson().contains("id")) {
                            mStatus.setValue(20)
                        } else {
                            mStatus.setValue(11)
                        }
                        log("FFB--->网络请求成功", "查成交价悬浮窗车系信息")
                    } catch (e: Exception) {
                        log("FFB--->网络请求成功后失败", e.toString())
                        // An exception inside the success handler starts a complete new request,
                        // which sets mStatus back to 10. Each further failure there repeats this
                        // again.
                        requestCarSerialInfo()
                    }
                }, {
                    mStatus.setValue(20)
                    log("FFB--->网络请求失败", "查成交价悬浮窗车系信息" + it.toString())
                })
            } catch (e: Exception) {
                // Reached only when the fetch call itself throws while being started, not from the
                // callbacks.
                mStatus.setValue(0)
                log("FFB--->查成交价悬浮窗信息异常处理", Log.getStackTraceString(e))
            }
        }
    }

    /**
     * Unlike requestCarSerialInfo, this uses postValue, which LiveData accepts from any thread and
     * delivers on the main thread. That matters because the callbacks come from the HTTP handler
     * below.
     */
    fun requestNewestPriceModelInfo(cityId:String?){
        viewModelScope.launch {
            try {
                // Used here only for the log line; the request reads the selected city again
                // itself when it builds its params.
                val currentCity = LocationHelper.getSelectedCityId(72)
                if(needModelId){
                    log("FFB--->开始网络请求", "查成交价悬浮窗信息&serialGroupId=${serialId}&cityId=${cityId}&currentCity=${currentCity}&modelId=${modelId}")
                }else{
                    log("FFB--->开始网络请求", "查成交价悬浮窗信息&serialGroupId=${serialId}&cityId=${cityId}&currentCity=${currentCity}")
                }
                mStatus.setValue(10)
                fetchNewestPriceModelInfo(cityId, {
                    try {
                        Log.d("FFB--->弹窗价格","requestNewestPriceModelInfo:resp--->${it.toJson()}")
                        _lowestDealModelData.postValue(it.data)
                        mStatus.postValue(11)
                        log("FFB--->网络请求成功", "查成交价悬浮窗成交价信息")
                    } catch (e: Exception) {
                        log("FFB--->网络请求成功后失败", e.toString())
                        // A failure inside the success handler re-issues the whole request with
                        // the same cityId, and keeps doing so while the failure repeats.
                        requestNewestPriceModelInfo(cityId)
                    }
                }, {
                    mStatus.postValue(20)
                    log("FFB--->网络请求失败", "查成交价悬浮窗成交价信息" + it.toString())
                })
            } catch (e: Exception) {
                mStatus.postValue(0)
                log("FFB--->查成交价悬浮窗成交价信息异常处理", Log.getStackTraceString(e))
            }
        }
    }
    /**
     * 查最新询价
     *
     * @param cityId 城市Id
     * @param success     成功回调
     * @param error       失败回调
     */
    fun fetchNewestPriceModelInfo(cityId: String?, success: (resp: LowestDealModelInfoResp) -> Unit, error: (Throwable) -> Unit) {
        // Starts as the bare endpoint; the GET branch replaces it with the URL plus its query
        // string. That final string is also what the error logs record.
        var url = Urls.CAR_SERIAL_LOWEST_DEAL_MODEL_INFORMATION
        // requestMode and body are captured by the callback object and written into every error
        // log. body stays null on GET, so body.toString() logs the text "null".
        var requestMode = HttpManager.RequestMode.GET
        var body: Map<String, String>? = null
        // KtRequest only collects params, headers and callbacks here. Sending is done directly
        // through PCHttpManager further down.
        val request = KtRequest<LowestDealModelInfoResp>()
        // When no account is logged in, sessionId is null and no Cookie header is added.
        val loginAccount = AccountUtils.getLoginAccount(PcAcManager.getInstance().currentActivity)
        val sessionId = loginAccount?.sessionId
        // With the method set to "get" here, the when below takes the GET branch and the body
        // stays null.
        request.method = "get"
        // Each pair is a key and a string value. A null serialId or cityId becomes "null" through
        // the template, and modelId becomes "" when needModelId is false.
        request.params {
            "serialGroupId" - "$serialId" //车系id
            "cityId" - "$cityId"  //城市id
            "currentCity" - LocationHelper.getSelectedCityId(75)    //车主当前城市
            "modelId" - (if(needModelId) modelId.toString() else "")
        }
        // These hand the caller's lambdas to the request; the handler below invokes them as
        // request.mSuccess and request.mFail.
        request.onSuccess {
            success(it)
        }
        request.onFail {
            error(it)
        }

        // Copies the collected params into mParams, which the GET branch iterates and the POST
        // branch sends as the body.
        if (request.paramsMap != null) {
            request.mParams = request.paramsMap!!.toMutableMap()
        }
        // If the request already has headers and a session exists, a copy gets the Cookie added.
        // If it has headers but no session, mHeaders is left as it was. For example, sessionId
        // "abc" yields Cookie = COMMON_SESSION_ID_IN_COOKIE + "abc".
        request.headerMap?.let {
            if (sessionId != null) {
                val headers = it.toMutableMap()
                headers["Cookie"] = EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId
                request.mHeaders = headers
            }

        }
            ?: run {
                // Reached only when headerMap is null; the new header map then holds just the
                // session Cookie.
                if (sessionId != null) request.mHeaders = mutableMapOf("Cookie" to EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId)
            }

        // The method string is matched in three spellings; any other casing falls through both
        // branches, keeping GET with no query.
        when (request.method) {
            "GET", "Get", "get" -> {
                // Entries with empty values are skipped. For example, serialGroupId=12, cityId=3,
                // currentCity=3 and modelId="" produce three query params.
                if (request.mParams?.isNotEmpty()!!) {
                    val urlBuilder = UrlBuilder.url(url)
                    request.mParams.asIterable().forEach {
                        if (!TextUtils.isEmpty(it.value)) {
                            urlBuilder.param(it.key, it.value)
                        }
                    }
                    url = urlBuilder.build()
                }

                Log.d("HttpExt", "outter $url")
                requestMode = HttpManager.RequestMode.GET
            }

            "POST", "Post", "post" -> {
                // Sends the params as the request body; this branch is not taken with the "get"
                // set above.
                body = request.mParams
                requestMode = HttpManager.RequestMode.POST
            }
        }

        // The request's start hook runs on the UI thread before the network call is queued.
        runOnUIThread { request.mStart() }
        // Start time used for the requestTime and requestDuration fields of every error log.
        val requestTime = System.currentTimeMillis()
        // Shared between the callbacks. It is stored whenever a response is logged as an error,
        // and onFailure reads it to attach that response body.
        var responseLocal: HttpManager.PCResponse? = null
        Log.d("http工具", "jsonHandle: ---> HttpManager.getInstance():${PCHttpManager.getInstance().okHttpClient}")
        PCHttpManager.getInstance().asyncRequest(url, object : RequestCallBackHandler() {
            // Does two jobs: it reports code or status values outside the accepted set, and it
            // parses the body into LowestDealModelInfoResp, returning either the parsed object or
            // the parse exception.
            override fun doInBackground(pcResponse: HttpManager.PCResponse?): Any? {
                val currentTimeMillis = System.currentTimeMillis()

                try {
                    val responseStr = pcResponse?.response
                    // An empty or null body skips the envelope check; parsing below still runs if
                    // pcResponse is present.
                    if (!TextUtils.isEmpty(responseStr)) {
                        val jsonObject = JSONObject(responseStr!!)
                        val code = jsonObject.optInt("code")
                        val status = jsonObject.optInt("status")
                        Log.d("AliServiceLog HttpExt", " code $code status $status")

                        // The values 0, 200 and 1 are accepted for both fields. optInt returns 0
                        // for a missing key, so a body with neither key passes. For example,
                        // {"code":200,"status":500} is reported with responseCode 500, and
                        // {"code":404} with responseCode 404.
                        if (code == 0 || code == 200 || code == 1) {
                            if (status == 0 || status == 200 || status == 1) {
                                //ignore
                            } else {   // 接口status异常上报
                                val apiErrorLog = JSONObject()
                                apiErrorLog.put("logType", "network")
                                apiErrorLog.put("data", "network request error") //數據信息
                                apiErrorLog.put("event", "network request response event") //事件描述
                                apiErrorLog.put("tag", "network request tag") //標籤
                                apiErrorLog.put("url", url) //api請求相对地址
                                apiErrorLog.put("requestHeader", request.mHeaders) // 请求頭
                                apiErrorLog.put("requestMethod", requestMode) // 請求方式
                                apiErrorLog.put("requestBody", body.toString()) //請求body
                                apiErrorLog.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime)) //請求開始時間
                                apiErrorLog.put("httpCode", pcResponse?.code) // 状态码
                                if (code == 0 || code == 200 || code == 1) {
                                    apiErrorLog.put("responseCode", status) // 响应码
                                }else{
                                    apiErrorLog.put("responseCode", code) // 响应码
                                }
                                responseLocal = pcResponse
                                if (!TextUtils.isEmpty(pcResponse?.response)) {
                                    apiErrorLog.put("responseBody", AliLogUtils.replaceDoubleQuotation(pcResponse?.response)) //返回body
                                }
                                apiErrorLog.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(currentTimeMillis)) //返回时间
                                apiErrorLog.put("requestDuration", "${currentTimeMillis - requestTime}ms") //请求耗时
                                apiErrorLog.put("error", "response code not 200") //错误信息
                                Log.d("AliServiceLog", "HttpExt doInBackground")
                                // Envelope mismatches are sent without the needFilter check that
                                // the exception paths apply.
                                AliServiceLog.sendLog(apiErrorLog)
                            }
                        } else {   // 接口code异常上报
                            val apiErrorLog = JSONObject()
                            apiErrorLog.put("logType", "network")
                            apiErrorLog.put("data", "network request error") //數據信息
                            apiErrorLog.put("event", "network request response event") //事件描述
                            apiErrorLog.put("tag", "network request tag") //標籤
                            apiErrorLog.put("url", url) //api請求相对地址
                            apiErrorLog.put("requestHeader", request.mHeaders) // 请求頭
                            apiErrorLog.put("requestMethod", requestMode) // 請求方式
                            apiErrorLog.put("requestBody", body.toString()) //請求body
                            apiErrorLog.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime)) //請求開始時間
                            apiErrorLog.put("httpCode", pcResponse?.code) // 状态码
                            if (code == 0 || code == 200 || code == 1) {
                                apiErrorLog.put("responseCode", status) // 响应码
                            }else{
                                apiErrorLog.put("responseCode", code) // 响应码
                            }
                            responseLocal = pcResponse
                            if (!TextUtils.isEmpty(pcResponse?.response)) {
                                apiErrorLog.put("responseBody", AliLogUtils.replaceDoubleQuotation(pcResponse?.response)) //返回body
                            }
                            apiErrorLog.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(currentTimeMillis)) //返回时间
                            apiErrorLog.put("requestDuration", "${currentTimeMillis - requestTime}ms") //请求耗时
                            apiErrorLog.put("error", "response code not 200") //错误信息
                            Log.d("AliServiceLog", "HttpExt doInBackground")
                            AliServiceLog.sendLog(apiErrorLog)
                        }
                    }
                } catch (e: JSONException) {
                    // A body that is not a JSON object is only printed here, not reported; Gson
                    // parsing below is still attempted.
                    e.printStackTrace()
                }catch (e: Exception) {
                    // Any other exception in the envelope check is reported unless
                    // AliServiceLog.needFilter asks to drop it.
                    val apiErrorLog = JSONObject()
                    apiErrorLog.put("logType", "network")
                    apiErrorLog.put("data", "network request error") //數據信息
                    apiErrorLog.put("event", "network request response event") //事件描述
                    apiErrorLog.put("tag", "network request tag") //標籤
                    apiErrorLog.put("url", url) //api請求相对地址
                    apiErrorLog.put("requestHeader", request.mHeaders) // 请求頭
                    apiErrorLog.put("requestMethod", requestMode) // 請求方式
                    apiErrorLog.put("requestBody", body.toString()) //請求body
                    apiErrorLog.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime)) //請求開始時間
                    apiErrorLog.put("httpCode", pcResponse?.code) // 状态码
                    if (!TextUtils.isEmpty(pcResponse?.response)) {
                        apiErrorLog.put("responseBody", AliLogUtils.replaceDoubleQuotation(pcResponse?.response)) //返回body
                    }
                    apiErrorLog.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis())) //返回时间
                    apiErrorLog.put("requestDuration", "${currentTimeMillis - requestTime}ms") //请求耗时
                    apiErrorLog.put("error", e.toString()) //错误信息
                    Log.d("AliServiceLog", "HttpExt doInBackground Exception " + e)
                    if (!AliServiceLog.needFilter(apiErrorLog)) {
                        AliServiceLog.sendLog(apiErrorLog)
                    }

                }
                // Stays null when pcResponse is null. When the Gson parse throws it holds the parse
                // error, which onResponse passes to mFail.
                var result: Any? = null
                // A null pcResponse leaves result as null.
                pcResponse?.let {
                    // The anonymous TypeToken subclass gives Gson the full target type for
                    // deserialization.
                    result = try {
                        val response = it.response
                        GSON.fromJson<LowestDealModelInfoResp>(response, object : TypeToken<LowestDealModelInfoResp>() {
                        }.type)
                    } catch (e: Exception) {
                        val apiErrorLog = JSONObject()
                        apiErrorLog.put("logType", "network")
                        apiErrorLog.put("data", "network request error") //數據信息
                        apiErrorLog.put("event", "network request response event") //事件描述
                        apiErrorLog.put("tag", "network request tag") //標籤
                        apiErrorLog.put("url", url) //api請求相对地址
                        apiErrorLog.put("requestHeader", request.mHeaders) // 请求頭
                        apiErrorLog.put("requestMethod", requestMode) // 請求方式
                        apiErrorLog.put("requestBody", body.toString()) //請求body
                        apiErrorLog.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime)) //請求開始時間
                        apiErrorLog.put("httpCode", pcResponse?.code) // 状态码
                        if (!TextUtils.isEmpty(pcResponse?.response)) {
                            apiErrorLog.put("responseBody", AliLogUtils.replaceDoubleQuotation(pcResponse?.response)) //返回body
                        }
                        apiErrorLog.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis())) //返回时间
                        apiErrorLog.put("requestDuration", "${currentTimeMillis - requestTime}ms") //请求耗时
                        apiErrorLog.put("error", e.toString()) //错误信息
                        Log.d("AliServiceLog", "HttpExt doInBackground")
                        if (!AliServiceLog.needFilter(apiErrorLog)) {
                            AliServiceLog.sendLog(apiErrorLog)
                        }

                        // The caught exception becomes the return value instead of being rethrown.
                        e

                    }
                }
                return result
            }

            // The caller's error lambda runs first, then the failure is logged with the
            // handler-supplied code as httpCode.
            override fun onFailure(code: Int, e: java.lang.Exception?) {
                // 接口失败点
                request.mFail?.invoke(e!!)

                // Duration here is measured at failure time against requestTime.
                val currentTimeMillis = System.currentTimeMillis()

                val apiErrorLog = JSONObject()
                apiErrorLog.put("logType", "network")
                apiErrorLog.put("data", "network request error") //數據信息
                apiErrorLog.put("event", "network request response event") //事件描述
                apiErrorLog.put("tag", "network request tag") //標籤
                apiErrorLog.put("url", url) //api請求相对地址
                apiErrorLog.put("requestHeader", request.mHeaders)//请求頭
                apiErrorLog.put("requestMethod", requestMode) // 請求方式
                apiErrorLog.put("requestBody", body.toString()) //請求body
                apiErrorLog.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime)) //請求開始時間
                apiErrorLog.put("httpCode", code) // 状态码
                // A response body is attached only if an earlier mismatch or exception path stored
                // responseLocal.
                if (responseLocal != null) {
                    if (!TextUtils.isEmpty(responseLocal?.response)) {
                        apiErrorLog.put("responseBody", AliLogUtils.replaceDoubleQuotation(responseLocal?.response)) //返回body
                    }
                }
                apiErrorLog.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis())) //返回时间
                apiErrorLog.put("requestDuration", "${currentTimeMillis - requestTime}ms") //请求耗时
                apiErrorLog.put("error", e.toString()) //错误信息
                Log.d("AliServiceLog", "HttpExt onFailure $e")
                if (!AliServiceLog.needFilter(apiErrorLog)) {
                    AliServiceLog.sendLog(apiErrorLog)
                }
            }

            // An Exception result means parsing already failed and was logged in doInBackground,
            // so only mFail runs before returning.
            override fun onResponse(result: Any?, pcResponse: HttpManager.PCResponse?) {
                val currentTimeMillis = System.currentTimeMillis()
                if (result is Exception) {
                    request.mFail?.invoke(result)
                    return
                }
                try {
                    // A null result fails this cast, and the exception goes to the generic catch,
                    // which calls mFail. That happens when pcResponse was null, or when Gson
                    // returns null for an empty body.
                    request.mSuccess(result as LowestDealModelInfoResp)       // 接口成功
                    // The envelope check from doInBackground repeats after mSuccess, so a
                    // mismatched response is reported from both places.
                    val responseStr = pcResponse?.response

                    if (!TextUtils.isEmpty(responseStr)) {
                        val jsonObject = JSONObject(responseStr!!)
                        val code = jsonObject.optInt("code")
                        val status = jsonObject.optInt("status")
                        if (code == 0 || code == 200 || code == 1) {
                            if (status == 0 || status == 200 || status == 1) {
                                //ignore
                            } else {   // 接口status异常上报
                                val apiErrorLog = JSONObject()
                                apiErrorLog.put("logType", "network")
                                apiErrorLog.put("data", "network request error") //數據信息
                                apiErrorLog.put("event", "network request response event") //事件描述
                                apiErrorLog.put("tag", "network request tag") //標籤
                                apiErrorLog.put("url", url) //api請求相对地址
                                apiErrorLog.put("requestHeader", request.mHeaders) // 请求頭
                                apiErrorLog.put("requestMethod", requestMode) // 請求方式
                                apiErrorLog.put("requestBody", body.toString()) //請求body
                                apiErrorLog.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime)) //請求開始時間
                                apiErrorLog.put("httpCode", pcResponse?.code) // 状态码
                                if (code == 0 || code == 200 || code == 1) {
                                    apiErrorLog.put("responseCode", status) // 响应码
                                }else{
                                    apiErrorLog.put("responseCode", code) // 响应码
                                }
                                responseLocal = pcResponse
                                if (!TextUtils.isEmpty(pcResponse?.response)) {
                                    apiErrorLog.put("responseBody", AliLogUtils.replaceDoubleQuotation(pcResponse?.response)) //返回body
                                }
                                apiErrorLog.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(currentTimeMillis)) //返回时间
                                apiErrorLog.put("requestDuration", "${currentTimeMillis - requestTime}ms") //请求耗时
                                apiErrorLog.put("error", "response code not 200") //错误信息
                                Log.d("AliServiceLog", "HttpExt onResponse")
                                AliServiceLog.sendLog(apiErrorLog)

                            }
                        } else {   // 接口code异常上报
                            val apiErrorLog = JSONObject()
                            apiErrorLog.put("logType", "network")
                            apiErrorLog.put("data", "network request error") //數據信息
                            apiErrorLog.put("event", "network request response event") //事件描述
                            apiErrorLog.put("tag", "network request tag") //標籤
                            apiErrorLog.put("url", url) //api請求相对地址
                            apiErrorLog.put("requestHeader", request.mHeaders) // 请求頭
                            apiErrorLog.put("requestMethod", requestMode) // 請求方式
                            apiErrorLog.put("requestBody", body.toString()) //請求body
                            apiErrorLog.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime)) //請求開始時間
                            apiErrorLog.put("httpCode", pcResponse?.code) // 状态码
                            if (code == 0 || code == 200 || code == 1) {
                                apiErrorLog.put("responseCode", status) // 响应码
                            }else{
                                apiErrorLog.put("responseCode", code) // 响应码
                            }
                            responseLocal = pcResponse
                            if (!TextUtils.isEmpty(pcResponse?.response)) {
                                apiErrorLog.put("responseBody", AliLogUtils.replaceDoubleQuotation(pcResponse?.response)) //返回body
                            }
                            apiErrorLog.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(currentTimeMillis)) //返回时间
                            apiErrorLog.put("requestDuration", "${currentTimeMillis - requestTime}ms") //请求耗时
                            apiErrorLog.put("error", "response code not 200") //错误信息
                            Log.d("AliServiceLog", "HttpExt onResponse")
                            AliServiceLog.sendLog(apiErrorLog)
                        }
                    }
                } catch (e: JSONException) {
                    // mSuccess has already run by this point, so a malformed body only prints a
                    // stack trace.
                    e.printStackTrace()
                }catch (e: Exception) {
                    // This catch also receives exceptions thrown by mSuccess itself, so in that
                    // case the caller's error lambda runs after its success lambda.
                    request.mFail?.invoke(e)

                    val apiErrorLog = JSONObject()
                    apiErrorLog.put("logType", "network")
                    apiErrorLog.put("data", "network request error") //數據信息
                    apiErrorLog.put("event", "network request response event") //事件描述
                    apiErrorLog.put("tag", "network request tag") //標籤
                    apiErrorLog.put("url", url) //api請求相对地址
                    apiErrorLog.put("requestHeader", request.mHeaders) // 请求頭
                    apiErrorLog.put("requestMethod", requestMode) // 請求方式
                    apiErrorLog.put("requestBody", body.toString()) //請求body
                    apiErrorLog.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime)) //請求開始時間
                    responseLocal = pcResponse
                    apiErrorLog.put("httpCode", pcResponse?.code) // 状态码
                    if (!TextUtils.isEmpty(pcResponse?.response)) {
                        apiErrorLog.put("responseBody", AliLogUtils.replaceDoubleQuotation(pcResponse?.response)) //返回body
                    }
                    apiErrorLog.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(currentTimeMillis)) //返回时间
                    apiErrorLog.put("requestDuration", "${currentTimeMillis - requestTime}ms") //请求耗时
                    apiErrorLog.put("error", e.toString()) //错误信息
                    Log.d("AliServiceLog", "HttpExt onResponse Exception $e")
                    if (!AliServiceLog.needFilter(apiErrorLog)) {
                        AliServiceLog.sendLog(apiErrorLog)
                    }

                }
            }
        }, request.requestCache, requestMode, url, request.mHeaders, body)
    }

    /**
     * The phone is encrypted first. A null or blank result posts PhoneEncryptFailedEvent and sends
     * no request. Successes update codeInfo; errors are only logged.
     */
    fun requestCode(phone: String, code: String, action: String) {
        viewModelScope.launch {
            val encryptedPhone = LiuZiHelper.getEncryptedPhone(phone)
            if (encryptedPhone.isNullOrBlank()) {
                EventBus.getDefault().post(PhoneEncryptFailedEvent("获取验证码失败"))
                return@launch
            }
            try {
                log("FFB--->开始网络请求", "获取验证码 phone:$phone encryptedPhone:$encryptedPhone  code:$code  action:$action")
                dataSource.fetchCodeInfo(encryptedPhone, code, action, {
                    _codeInfo.setValue(it)
                    log("FFB--->网络请求成功", "获取验证码")
                }, {
                    log("FFB--->网络请求失败", "获取验证码" + it.toString())
                })
            } catch (e: Exception) {
                log("FFB--->获取验证码", Log.getStackTraceString(e))
            }
        }
    }

    /**
     * agentList ids are joined with a trailing comma; for example, [12, 34] gives "12,34,", and an
     * empty or null list gives "".
     */
    fun uploadForm(name: String, phone: String) {
        var dIds = ""
        agentList.value?.forEach {
            val id = it
            dIds = "$dIds$id,"
        }
        viewModelScope.launch {
            val encryptedPhone = LiuZiHelper.getEncryptedPhone(phone)
            // A blank encryption result posts PhoneEncryptFailedEvent and stops before any upload.
            if (encryptedPhone.isNullOrBlank()) {
                EventBus.getDefault().post(PhoneEncryptFailedEvent("获取最新报价失败"))
                return@launch
            }
            try {
                log("FFB--->开始网络请求", "uploadForm 3 onSuccess " + "上传表单 dIds=$dIds&modelId=$modelId&name=$name&phone=$phone&encryptedPhone=$encryptedPhone&areaId=$areaId&serialId=$serialId&verifyStatus=$needVerify")
                val currentCity = LocationHelper.getSelectedCity()
                // A selected city whose type is "default" is sent as "-1"; otherwise its id is
                // sent, with null turned into "" below.
                val cityId = if (TextUtils.equals("default", currentCity.type)) "-1" else currentCity.id
                // The verify status and entryId come from the fields, and the last literal
                // argument is fixed for every upload.
                dataSource.uploadForm1(dIds, modelId.orEmpty(), name, encryptedPhone, cityId.orEmpty(), serialId.orEmpty(), needVerify.orEmpty(), entryId, "4", {
                    _uploadForm.setValue(it)
                    log("FFB--->网络请求成功", "上传表单")
                }, {
                    log("FFB--->网络请求失败", "上传表单" + it.toString())
                })
            } catch (e: Exception) {
                log("FFB--->上传表单", Log.getStackTraceString(e))
            }
        }
    }

    /**
     * Passes the access token to fetchMobileInfo and publishes the result to mobileInfo; failures
     * are only logged.
     */
    fun getMobile(accessToken: String) {
        viewModelScope.launch {
            try {
                Log.e("FFB--->开始网络请求", "获取手机号")
                dataSource.fetchMobileInfo(accessToken, {
                    mobileInfo.setValue(it)
                    log("FFB--->网络请求成功", "获取手机号")
                }, {
                    log("FFB--->网络请求失败", "获取手机号" + it.toString())
                })
            } catch (e: Exception) {
                log("FFB--->获取手机号", Log.getStackTraceString(e))
            }
        }
    }

    /**
     * Reports time since initBundle and whether the model or city changed from the starting
     * values. For example, modelId "7" against startModelId "5" reports a model change.
     */
    fun trackSubmit() {
        SensorsUtil.trackDalbeLiaCheckPriceSubmit(
            serialId, modelId,
            LocationHelper.getSelectedCityName(), phone,
            System.currentTimeMillis() - startTime,
            !TextUtils.equals(modelId, startModelId),
            !TextUtils.equals(areaId, startCityId)
        )
    }

    /**
     * Adds the current serial, model, city name and phone field to the caller's result details.
     */
    fun trackResult(called: String, isSuccess: Boolean, failReason: String) {
        SensorsUtil.trackDalbeLiaCheckPriceResult(
            serialId, modelId, LocationHelper.getSelectedCityName(),
            phone, called, isSuccess, failReason
        )
    }

    /**
     * The serialId parameter shadows the field, so this event carries the recommended serial's id,
     * not the screen's.
     */
    fun trackRecommendSubmit(position: Int, serialId: String, isSuccess: Boolean, failReason: String) {
        SensorsUtil.trackDalbeLiaCheckPriceRecmmendSubmit(position, serialId, phone, isSuccess, failReason)
    }

}
