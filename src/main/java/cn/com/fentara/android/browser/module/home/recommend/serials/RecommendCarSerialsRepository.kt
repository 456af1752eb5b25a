/*
 * Keeps a cached list of recommended car series and a map of visited news items in app
 * preferences, and fetches fresh recommendations from a remote URL. loadCarSerialsBean first hands
 * back the cached list when it is long enough, then always calls makeRequest. makeRequest fills a
 * KtRequest with query parameters, a session Cookie and success and failure callbacks, then sends
 * it through PCHttpManager with a handler. In the handler, doInBackground checks the response's
 * code and status and parses it into RecommendCarSerials, and onResponse or onFailure pass the
 * result to the callbacks and report failures to AliServiceLog. A success saves the list back into
 * the cache that the next load reads.
 */
package cn.com.fentara.android.browser.module.home.recommend.serials

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import cn.com.pc.framwork.module.http.HttpManager
import cn.com.pc.framwork.module.http.RequestCallBackHandler
import cn.com.pc.framwork.utils.app.PreferencesUtils
import cn.com.fentara.android.browser.alilog.AliLogUtils
import cn.com.fentara.android.browser.alilog.AliServiceLog
import cn.com.fentara.android.browser.common.PcAcManager
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.browser.module.library.brand.HistoryLikeRepository
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.EncryptionAlgorithmUtil
import cn.com.fentara.android.browser.utils.EnvUtil
import cn.com.fentara.android.browser.utils.PreferencesUtil
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.common.androidktx.GSON
import cn.com.fentara.android.common.androidktx.KtRequest
import cn.com.fentara.android.common.androidktx.runOnUIThread
import cn.com.fentara.android.common.location.LocationHelper
import cn.com.fendevio.tcloud.utils.CommonTimeUtil
import com.google.gson.reflect.TypeToken
import com.pc.utils.json.JsonUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONException
import org.json.JSONObject

/**
 * The class holds no fields of its own; all persisted state goes through preferences, using the
 * current activity from PcAcManager as the context.
 */
class RecommendCarSerialsRepository {
    companion object {
        /**
         * The preference file name under which both the car-series list and the visited-news map
         * are stored.
         */
        const val PREFERENCE_NAME_KEY = "dalbelia"
        /**
         * The cached list is handed out only when it holds at least this many entries, and a
         * network result longer than this is cut to it; for example, 14 fetched items reach the
         * callback as the first 10.
         */
        const val RECOMMEND_CAR_SERIALS_MAX_ITEM_COUNT = 10

        /**
         * 24 × 60 × 60 × 1000 = 86,400,000 milliseconds, which still fits in an Int.
         */
        const val INTERVAL_TIME = 24 * 60 * 60 * 1000 //24小时

        const val TOP_CAR_SERIALS_PREFERENCE =
            "recommend_top_car_serials_local"

        /**
         * The key read by carSerialsFromLocal and overwritten by saveHistoryToLocal with the JSON
         * list of series beans.
         */
        const val TOP_CAR_SERIALS_KEY_ICT =
            "recommend_top_car_serials_bean_ict" //缓存历史车系
        const val TOP_CAR_SERIALS_KEY_ICT_V2 =
            "recommend_top_car_serials_bean_ict_v5"

        const val TOP_CAR_SERIALS_EXPAND_KEY =
            "recommend_top_car_serials_key_expand"

        /**
         * The key under which the visited-news map is stored as JSON by
         * saveCarNewsReadHistoryToLocal and read back by carNewsVisitedFromLocal.
         */
        const val TOP_CAR_SERIALS_NEWS_VISITED_KEY =
            "recommend_top_car_serials_news_visited" //访问过的资讯列表
    }

    /**
     * A sealed result type, so a when over it must handle both cases: Success carries the parsed
     * payload and Error carries the exception.
     */
    sealed class Result {
        data class Success(val data: RecommendCarSerials) : Result()
        data class Error(val exception: Exception) : Result()
    }

    /**
     * Returns a new mutable list that is never null: it is empty when nothing was saved or the
     * saved JSON can't be turned into beans.
     */
    private fun carSerialsFromLocal(): MutableList<RecommendCarSerials.RecommendCarSerialBean> {
        val data: MutableList<RecommendCarSerials.RecommendCarSerialBean> = mutableListOf()
        val json = PreferencesUtils.getPreference(
            PcAcManager.getInstance().currentActivity,
            PREFERENCE_NAME_KEY,
            RecommendCarSerialsRepository.TOP_CAR_SERIALS_KEY_ICT,
            ""
        )

        // The "" default passed above is what comes back when the key was never written, so an
        // empty value means there is no cache.
        if (!TextUtils.isEmpty(json)) {
            try {
                // The anonymous TypeToken subclass keeps the generic element type at runtime, so
                // Gson builds RecommendCarSerialBean objects rather than generic maps.
                val localData =
                    GSON.fromJson<List<RecommendCarSerials.RecommendCarSerialBean>>(
                        json,
                        object :
                            TypeToken<List<RecommendCarSerials.RecommendCarSerialBean>>() {}.type
                    )
                // A parse error, or a null result from Gson, ends up in the catch below, and the
                // list stays empty.
                data.addAll(localData.toList())
            } catch (e: Exception) {
                // The failure is only logged; the caller gets an empty list, so loadCarSerialsBean
                // skips the cache and waits for the network.
                Log.e("ST--->转化失败", Log.getStackTraceString(e))
            }
        }
        return data
    }

    @SuppressLint("CheckResult")
    fun saveHistoryToLocal(recommendCarSerials: RecommendCarSerials) {
        val json = JsonUtil.toJson((recommendCarSerials.data))
        json?.let {
            PreferencesUtil.setPreferences(
                PcAcManager.getInstance().currentActivity, PREFERENCE_NAME_KEY,
                TOP_CAR_SERIALS_KEY_ICT, it
            )
        }
    }

    /**
     * The callback may run twice. With 12 cached items it runs at once with those 12, and again
     * later with the network result. With 7 cached items it runs only once, when the request
     * finishes.
     */
    fun loadCarSerialsBean(callback: (List<RecommendCarSerials.RecommendCarSerialBean>) -> Unit) {
        val localDatas = carSerialsFromLocal()
        if (localDatas.size >= RECOMMEND_CAR_SERIALS_MAX_ITEM_COUNT) {
            callback(localDatas)
        }
        // The request goes out even when the cache was good enough, so the cache is refreshed for
        // the next call.
        makeRequest(callback)
    }

    /**
     * KtRequest serves here as a holder for params, headers and the mSuccess, mFail and mStart
     * callbacks; the sending itself is done below with PCHttpManager.
     */
    fun makeRequest(callback: (List<RecommendCarSerials.RecommendCarSerialBean>) -> Unit) {
        val url: String = Urls.RECOMMEND_CAR_SERIALS_URL
        var deviceId: String = ""
        // distinctId is preferred, then anonymousId; if both are empty, deviceId stays "", and the
        // URL builder then leaves that parameter out.
        if (null != SensorsDataAPI.sharedInstance()) {
            deviceId = if (!TextUtils.isEmpty(SensorsDataAPI.sharedInstance().distinctId)) {
                SensorsDataAPI.sharedInstance().distinctId
            } else if (!TextUtils.isEmpty(SensorsDataAPI.sharedInstance().anonymousId)) {
                SensorsDataAPI.sharedInstance().anonymousId
            } else {
                ""
            }
        }
        // The locally saved history from HistoryLikeRepository is sent as the history query value.
        val history = HistoryLikeRepository().loadHistoryFromLocal()
        var versionName = Env.versionName
        if (TextUtils.isEmpty(versionName)) {
            // A fixed fallback used only when Env.versionName is empty, so the v parameter always
            // carries a value.
            versionName = "8.5.25";
        }
        // Starts as the base URL. The GET branch replaces it with the URL that has the query
        // string, and this is the URL both sent and written to every log record.
        var url1 = url

        // 实例化KtRequest
        val request = KtRequest<RecommendCarSerials>()
        // sessionId is null when no account is logged in, and then no Cookie header is added.
        val loginAccount = AccountUtils.getLoginAccount(PcAcManager.getInstance().currentActivity)
        val sessionId: String? = loginAccount?.sessionId
        // 请求方式
        request.method = "GET"
        // 参数
        request.params {
            "uid" - EncryptionAlgorithmUtil.encode(
                if (TextUtils.isEmpty(Env.deviceId)) "0" else Env.deviceId
            )
            "cityId" - LocationHelper.getSelectedCityId(40)
            "distinctId" - deviceId
            "v" - versionName
            "history" - history
        }
        // 失败回调
        request.onFail {
            // On any failure the caller gets an empty list, so it always hears back once per
            // request.
            callback(emptyList())
        }
        // 成功回调
        request.onSuccess {
            // The full list is saved before trimming. For example, 15 received items are all
            // cached while only the first 10 reach the callback; 5 items are cached and passed on
            // as they are.
            saveHistoryToLocal(it)
            var reduceData = it.data
            if (reduceData!!.size >= RECOMMEND_CAR_SERIALS_MAX_ITEM_COUNT) {
                reduceData = reduceData!!.take(RECOMMEND_CAR_SERIALS_MAX_ITEM_COUNT)
            }
            callback(reduceData)
        }
        // 如果有paramsMap的参数，则将请求Bean类中的mParams添加进去
        request.paramsMap?.let { request.mParams = it.toMutableMap() }
        // Set to true only when headerMap is non-null; used below to decide whether the Cookie
        // still has to be added.
        var headerNullFix: Boolean = false; //表明请求头是否不为空
        // 如果有headerMap的参数，则将请求Bean类中的mHeaders添加进去
        request.headerMap?.let { headerMap ->
            headerNullFix = true;
            // With a session, the Cookie is merged into a copy of headerMap; without one,
            // headerMap's entries are not copied into mHeaders here.
            sessionId?.let {
                val mutableMapOf = headerMap.toMutableMap()
                mutableMapOf["Cookie"] = EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId
                request.mHeaders = mutableMapOf;//这里在请求头加入cookies
            }
        }
        // Case by case: no headerMap and logged in gives mHeaders with just the Cookie; headerMap
        // and logged in was handled above; not logged in sets nothing. So a Cookie is sent
        // whenever a session exists.
        if (!headerNullFix || sessionId == null) {
            if (sessionId != null) {
                request.mHeaders = mutableMapOf(
                    Pair(
                        "Cookie",
                        EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId
                    )
                )

            }
        }
        val method = request.method
        // GET is the default; requestBody stays null unless the method is POST.
        var requestMode: HttpManager.RequestMode? = HttpManager.RequestMode.GET
        var requestBody: Map<String, String>? = null
        when (method) {
            "GET", "Get", "get" -> {
                // 如果参数不为空则拼接到url上
                if (!request.mParams.isEmpty()) {
                    // Parameters with empty values are skipped, so an empty distinctId is left off
                    // the URL.
                    val builder = UrlBuilder.url(url)
                    for ((key, value) in request.mParams) {
                        if (!TextUtils.isEmpty(value)) {
                            builder.param(key, value)
                        }
                    }
                    // url1 is rebuilt only when there are parameters; otherwise the plain base URL
                    // is used.
                    url1 = builder.build()
                }
                Log.d(
                    "HttpExt",
                    "outter $url1"
                )
                requestMode = HttpManager.RequestMode.GET
            }
            "POST", "Post", "post" -> {
                // For POST the parameters go into the body and url1 stays the base URL.
                requestBody = request.mParams
                requestMode = HttpManager.RequestMode.POST
            }
        }
        // 耗时和异常的处理
        runOnUIThread { request.mStart() }
        // The start time for requestDuration in every log record built below.
        val requestTime = System.currentTimeMillis()

        // 日志中的请求头不带会话Cookie
        var requestHeader = request.mHeaders?.filterKeys { it != "Cookie" }

        //请求返回数据
        var pcResponse: HttpManager.PCResponse? = null
        Log.d("http工具", "jsonHandle: ---> HttpManager.getInstance():" + PCHttpManager.getInstance().okHttpClient);
        // The handler's overrides all capture url1, requestHeader, requestMode, requestBody and
        // requestTime to build the same kind of log record.
        PCHttpManager.getInstance().asyncRequest(
            url1,
            object : RequestCallBackHandler() {
                override fun onResponse(
                    data: Any?,
                    response: HttpManager.PCResponse?
                ) {
                    val returnTime = System.currentTimeMillis()
                    try {
                        // If data is null, or is the Unit marker from a failed parse in
                        // doInBackground, this cast throws and control goes to the generic catch
                        // below.
                        val serializable: RecommendCarSerials? = data as RecommendCarSerials
                        // 通过mSuccess回调返回数据
                        request.mSuccess.invoke(serializable!!)
                        //记录响应数据
                        val returnJsonStr = response?.response
                        // With an empty body there is nothing to check, so no log is sent.
                        if (TextUtils.isEmpty(returnJsonStr)) {
                            return
                        }
                        //这里用status和code分别做判断
                        val jsonObject = JSONObject(returnJsonStr!!)
                        val codeStr = jsonObject.optInt("code")
                        val statusStr = jsonObject.optInt("status")
                        // optInt returns 0 for a missing key, so a missing code or status counts
                        // as success. Logging is also skipped when doInBackground already logged
                        // this same response and stored it in pcResponse. For example,
                        // {"code":500} gives code 500 and status 0 and is logged.
                        if (pcResponse === response || (codeStr == 0 || codeStr == 200 || codeStr == 1) && (statusStr == 0 || statusStr == 200 || statusStr == 1)) {
                            return
                        }
                        val returnLog = JSONObject()
                        returnLog.put("logType", "network")
                        returnLog.put("data", "network request error")
                        returnLog.put("event", "network request response event")
                        returnLog.put("tag", "network request tag")
                        returnLog.put("url", url1)
                        returnLog.put("requestHeader", requestHeader)
                        returnLog.put("requestMethod", requestMode.toString())
                        returnLog.put("requestBody", requestBody.toString())
                        returnLog.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime))
                        returnLog.put("httpCode", response!!.code)
                        // If code is one of the success values, then status must be the failing
                        // one, so that value is reported; for example, code 200 with status -1
                        // reports -1.
                        if (codeStr == 0 || codeStr == 200 || codeStr == 1) {
                            returnLog.put("responseCode", statusStr)
                        } else {
                            returnLog.put("responseCode", codeStr)
                        }
                        pcResponse = response
                        if (!TextUtils.isEmpty(response.response)) {
                            returnLog.put(
                                "responseBody",
                                AliLogUtils.replaceDoubleQuotation(response.response)
                            )
                        }
                        returnLog.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(returnTime))
                        returnLog.put("requestDuration", "" + (returnTime - requestTime) + "ms")
                        returnLog.put("error", "response code not 200")
                        Log.d("AliServiceLog", "HttpExt onResponse")
                        AliServiceLog.sendLog(returnLog)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        // 通过mFail回调返回异常原因
                        if (data !== Unit) request.mFail.invoke(e)
                        val returnLog = JSONObject()
                        returnLog.put("logType", "network")
                        returnLog.put("data", "network request error")
                        returnLog.put("event", "network request response event")
                        returnLog.put("tag", "network request tag")
                        returnLog.put("url", url1)
                        returnLog.put("requestHeader", requestHeader)
                        returnLog.put("requestMethod", requestMode.toString())
                        returnLog.put("requestBody", requestBody.toString())
                        returnLog.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime))
                        pcResponse = response
                        returnLog.put("httpCode", response?.code)
                        if (!TextUtils.isEmpty(response?.response)) {
                            returnLog.put(
                                "responseBody",
                                AliLogUtils.replaceDoubleQuotation(response?.response)
                            )
                        }
                        returnLog.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(returnTime))
                        returnLog.put("requestDuration", "" + (returnTime - requestTime) + "ms")
                        returnLog.put("error", e.toString())
                        Log.d("AliServiceLog", "HttpExt onResponse Exception $e")
                        // This record is sent only when AliServiceLog.needFilter returns false.
                        if (!AliServiceLog.needFilter(returnLog)) {
                            AliServiceLog.sendLog(returnLog)
                        }
                    }
                }

                override fun onFailure(
                    code: Int,
                    e: Exception?
                ) {
                    // mFail runs first, so the caller's empty-list callback comes before logging.
                    request.mFail.invoke(e!!)
                    val returnTime = System.currentTimeMillis()
                    val returnLog = JSONObject()
                    returnLog.put("logType", "network")
                    returnLog.put("data", "network request error")
                    returnLog.put("event", "network request response event")
                    returnLog.put("tag", "network request tag")
                    returnLog.put("url", url1)
                    returnLog.put("requestHeader", requestHeader)
                    returnLog.put("requestMethod", requestMode.toString())
                    returnLog.put("requestBody", requestBody.toString())
                    returnLog.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime))
                    returnLog.put("httpCode", code)
                    // A response body is added only when an earlier handler step stored a response
                    // in pcResponse.
                    if (pcResponse != null) {
                        if (!TextUtils.isEmpty(pcResponse!!.response)) {
                            returnLog.put(
                                "responseBody",
                                AliLogUtils.replaceDoubleQuotation(pcResponse!!.response)
                            )
                        }
                    }
                    returnLog.put(
                        "responseTime",
                        CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis())
                    )
                    returnLog.put("requestDuration", "" + (returnTime - requestTime) + "ms")
                    returnLog.put("error", e.toString())
                    Log.d("AliServiceLog", "HttpExt onFailure $e")
                    if (!AliServiceLog.needFilter(returnLog)) {
                        AliServiceLog.sendLog(returnLog)
                    }
                }

                // Runs two steps. The first reports a failing code or status to AliServiceLog. The
                // second parses the body with Gson. It returns null for a null response, Unit
                // after a parse error, or the parsed bean.
                override fun doInBackground(response: HttpManager.PCResponse?): Any? {
                    val returnTime = System.currentTimeMillis()
                    try {
                        // 将返回数据转成Json格式，通过status和code两个判断异常状态
                        val returnJsonStr = response?.response
                        if (!TextUtils.isEmpty(returnJsonStr)) {
                            val jsonObject = JSONObject(returnJsonStr!!)
                            val codeStr = jsonObject.optInt("code")
                            val statusStr = jsonObject.optInt("status")
                            Log.d("AliServiceLog HttpExt", " code $codeStr status $statusStr")
                            // The exact negation of the success test in onResponse: a record is
                            // built when either code or status falls outside {0, 200, 1}.
                            if (codeStr != 0 && codeStr != 200 && codeStr != 1 || statusStr != 0 && statusStr != 200 && statusStr != 1) {
                                val returnLog = JSONObject()
                                returnLog.put("logType", "network")
                                returnLog.put("data", "network request error")
                                returnLog.put("event", "network request response event")
                                returnLog.put("tag", "network request tag")
                                returnLog.put("url", url1)
                                returnLog.put("requestHeader", requestHeader)
                                returnLog.put("requestMethod", requestMode.toString())
                                returnLog.put("requestBody", requestBody.toString())
                                returnLog.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime))
                                returnLog.put("httpCode", response!!.code)
                                if (codeStr == 0 || codeStr == 200 || codeStr == 1) {
                                    returnLog.put("responseCode", statusStr)
                                } else {
                                    returnLog.put("responseCode", codeStr)
                                }
                                // Storing the response here lets the identity check in onResponse
                                // recognise it, so the same bad status is not logged twice.
                                pcResponse = response
                                if (!TextUtils.isEmpty(response.response)) {
                                    returnLog.put(
                                        "responseBody",
                                        AliLogUtils.replaceDoubleQuotation(response.response)
                                    )
                                }
                                returnLog.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(returnTime))
                                returnLog.put("requestDuration", "" + (returnTime - requestTime) + "ms")
                                returnLog.put("error", "response code not 200")
                                Log.d("AliServiceLog", "HttpExt doInBackground")
                                AliServiceLog.sendLog(returnLog)
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        val returnLog = JSONObject()
                        returnLog.put("logType", "network")
                        returnLog.put("data", "network request error")
                        returnLog.put("event", "network request response event")
                        returnLog.put("tag", "network request tag")
                        returnLog.put("url", url1)
                        returnLog.put("requestHeader", requestHeader)
                        returnLog.put("requestMethod", requestMode.toString())
                        returnLog.put("requestBody", requestBody.toString())
                        returnLog.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime))
                        returnLog.put("httpCode", response?.code)
                        if (!TextUtils.isEmpty(response?.response)) {
                            returnLog.put(
                                "responseBody",
                                AliLogUtils.replaceDoubleQuotation(response?.response)
                            )
                        }
                        returnLog.put(
                            "responseTime",
                            CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis())
                        )
                        returnLog.put(
                            "requestDuration",
                            (returnTime - requestTime).toString() + "ms"
                        )
                        returnLog.put("error", e.toString())
                        Log.d("AliServiceLog", "HttpExt doInBackground Exception $e")
                        if (!AliServiceLog.needFilter(returnLog)) {
                            AliServiceLog.sendLog(returnLog)
                        }
                    }
                    // Stays null when there is no response, so onResponse's cast then throws and
                    // the failure path runs.
                    var serializable: Any? = null
                    // 解析返回的数据转成Bean
                    if (response != null) {
                        try {
                            // If response.response is null, assigning it to a non-null String
                            // throws, and that is handled by the catch below like a parse error.
                            val json: String = response.response
                            serializable = GSON.fromJson<RecommendCarSerials>(
                                json,
                                object : TypeToken<RecommendCarSerials>() {}.type
                            )
                        } catch (e: Exception) {
                            val returnLog = JSONObject()
                            returnLog.put("logType", "network")
                            returnLog.put("data", "network request error")
                            returnLog.put("event", "network request response event")
                            returnLog.put("tag", "network request tag")
                            returnLog.put("url", url1)
                            returnLog.put("requestHeader", requestHeader)
                            returnLog.put("requestMethod", requestMode.toString())
                            returnLog.put("requestBody", requestBody.toString())
                            returnLog.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime))
                            returnLog.put("httpCode", response.code)
                            if (!TextUtils.isEmpty(response.response)) {
                                returnLog.put(
                                    "responseBody",
                                    AliLogUtils.replaceDoubleQuotation(response.response)
                                )
                            }
                            returnLog.put(
                                "responseTime",
                                CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis())
                            )
                            returnLog.put("requestDuration", "" + (returnTime - requestTime) + "ms")
                            returnLog.put("error", e.toString())
                            Log.d("AliServiceLog", "HttpExt doInBackground")
                            if (!AliServiceLog.needFilter(returnLog)) {
                                AliServiceLog.sendLog(returnLog)
                            }
                            // 通过mFail回调返回异常原因
                            request.mFail.invoke(e)
                            // Unit marks a parse failure, so onResponse can tell it apart from a
                            // null response.
                            serializable = Unit
                        }
                    }
                    // notify ui thread
                    return serializable
                }
            },
            request.requestCache,
            requestMode,
            url1,
            request.mHeaders,
            requestBody
        )
    }

    @SuppressLint("CheckResult")
    fun saveCarNewsReadHistoryToLocal(visitedCarNews: Map<String, String>) {
        val json = JsonUtil.toJson(visitedCarNews)
        json?.let {
            PreferencesUtil.setPreferences(
                PcAcManager.getInstance().currentActivity, PREFERENCE_NAME_KEY,
                TOP_CAR_SERIALS_NEWS_VISITED_KEY, it
            )
        }
    }

    /**
     * Returns an empty HashMap when nothing was saved or the JSON can't be parsed; otherwise it
     * returns the map Gson builds from the saved value.
     */
    fun carNewsVisitedFromLocal(): Map<String, String> {
        var data: MutableMap<String, String> = hashMapOf()
        val json = PreferencesUtils.getPreference(
            PcAcManager.getInstance().currentActivity,
            PREFERENCE_NAME_KEY,
            TOP_CAR_SERIALS_NEWS_VISITED_KEY,
            ""
        )

        if (!TextUtils.isEmpty(json)) {
            try {
                data = GSON.fromJson(
                    json,
                    object : TypeToken<Map<String, String>>() {}.type
                )
            } catch (e: Exception) {
                // The failure is only logged and the empty map from above is returned.
                Log.e("alex--->转化失败", Log.getStackTraceString(e))
            }
        }
        return data

    }
}
