/*
 * Loads three kinds of recommended car rank lists, chosen by an integer type 0, 1 or 2, first from
 * a preferences cache and then from the network. loadRankBean reads the cached JSON through
 * rankFromLocal and may pass it to the callback at once, then always calls makeRequest.
 * makeRequest builds a KtRequest, turns its parameters into a GET URL and starts an async request
 * through PCHttpManager. doInBackground parses the body into RecommendCarRanks, and onResponse
 * passes it to the success handler, which saves all three lists with saveHistoryToLocal and calls
 * back with at most ten entries. Bad response codes, exceptions and failures each build a JSON
 * entry for AliServiceLog, and the callbacks share the captured responseLocal variable.
 */
package cn.com.fentara.android.browser.module.home.recommend.rank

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
import cn.com.fentara.android.browser.module.home.recommend.rank.RecommendCarRanks.CarRankBean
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
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList

/**
 * Keeps no fields of its own. Every cached value lives in the preference file named by
 * PREFERENCE_NAME_KEY and is read or written through the current activity from PcAcManager.
 */
class RecommendRanksRepository {
    companion object {
        /**
         * Cap on entries passed to the callback after a network load: a list of 15 is cut to its
         * first 10, and a list of 7 passes through whole.
         */
        const val RECOMMEND_RANK_MAX_ITEM_COUNT = 10
        /**
         * Name of the preference file that holds all three cached lists and the access time.
         */
        const val PREFERENCE_NAME_KEY = "dalbelia"
        /**
         * Keys for the cached JSON arrays. Type 0 maps to the sale key, 1 to focus and 2 to ict,
         * both in rankFromLocal and in the success handler of makeRequest.
         */
        const val TOP_RANK_KEY_SALE = "recommend_top_rank_bean_sale"
        const val TOP_RANK_KEY_FOCUS = "recommend_top_rank_bean_focus"
        const val TOP_RANK_KEY_ICT = "recommend_top_rank_bean_ict"
        /**
         * Set to System.currentTimeMillis() on each saveHistoryToLocal call.
         */
        const val LAST_ACCESS_TIME_KEY = "last_access_time_rank"
        /**
         * Works out to 86,400,000 ms, which fits in an Int without overflow.
         */
        const val INTERVAL_TIME = 24 * 60 * 60 * 1000 // 24 h
    }

    /**
     * Two-case outcome type: Success carries the whole RecommendCarRanks with all three lists, and
     * Error carries the exception.
     */
    sealed class Result {
        data class Success(val data: RecommendCarRanks) : Result()
        data class Error(val exception: Exception) : Result()
    }

    /**
     * Returns the cached list for one type, parsed from the JSON stored by saveHistoryToLocal. A
     * type other than 0, 1 or 2 leaves value as the empty string, so it returns an empty list. So
     * do a missing cache and a parse failure.
     */
    private fun rankFromLocal(type: Int): List<CarRankBean> {
        val result = mutableListOf<CarRankBean>()
        var value: String? = ""
        when (type) {
            0 -> {
                value = PreferencesUtils.getPreference(
                    PcAcManager.getInstance().currentActivity,
                    PREFERENCE_NAME_KEY,
                    TOP_RANK_KEY_SALE,
                    ""
                )
            }

            1 -> {
                value = PreferencesUtils.getPreference(
                    PcAcManager.getInstance().currentActivity,
                    PREFERENCE_NAME_KEY,
                    TOP_RANK_KEY_FOCUS,
                    ""
                )
            }

            2 -> {
                value = PreferencesUtils.getPreference(
                    PcAcManager.getInstance().currentActivity,
                    PREFERENCE_NAME_KEY,
                    TOP_RANK_KEY_ICT,
                    ""
                )
            }
        }

        // TextUtils.isEmpty covers both null and empty, so a missing preference skips parsing.
        if (!TextUtils.isEmpty(value)) {
            try {
                // The anonymous TypeToken subclass keeps the generic element type at runtime, so
                // Gson builds CarRankBean objects rather than generic maps.
                val tempObj =
                    GSON.fromJson<List<CarRankBean>>(value,
                        object : TypeToken<List<CarRankBean>>() {}.type)
                for (item in tempObj) {
                    result.add(item)
                }
            } catch (e: Exception) {
                // The error is only logged, so a corrupt cache gives an empty list to loadRankBean
                // instead of throwing.
                Log.e("ST--->转化失败", Log.getStackTraceString(e))
            }
        }
        return result
    }

    /**
     * Serialises each of the three lists and stores it under its own key, skipping any list whose
     * JSON comes back null, then writes the time. It is called from the success handler of
     * makeRequest before the callback, so a later loadRankBean for any type can read fresh data
     * from cache.
     */
    fun saveHistoryToLocal(recommendCarRanks: RecommendCarRanks) {
        val value = JsonUtil.toJson(recommendCarRanks.saleRank)
        val value2 = JsonUtil.toJson(recommendCarRanks.focusRank)
        val value3 = JsonUtil.toJson(recommendCarRanks.ictRank)
        if (value != null) {
            PreferencesUtil.setPreferences(
                PcAcManager.getInstance().currentActivity,
                PREFERENCE_NAME_KEY,
                TOP_RANK_KEY_SALE,
                    value
            );
        }
        if (value2 != null) {
            PreferencesUtil.setPreferences(
                PcAcManager.getInstance().currentActivity,
                PREFERENCE_NAME_KEY,
                TOP_RANK_KEY_FOCUS,
                value2
            );
        }
        if (value3 != null) {
            PreferencesUtil.setPreferences(
                PcAcManager.getInstance().currentActivity,
                PREFERENCE_NAME_KEY,
                TOP_RANK_KEY_ICT,
                value3
            );
        }
        // The timestamp is written even when all three lists were skipped.
        PreferencesUtil.setPreferences(
            PcAcManager.getInstance().currentActivity,
            PREFERENCE_NAME_KEY,
            LAST_ACCESS_TIME_KEY,
            System.currentTimeMillis()
        )
    }

    /**
     * Cache first, then network. With five or more cached entries, the callback runs at once with
     * the full cached list, which is not capped at ten. makeRequest then runs anyway, so the
     * callback can fire a second time. Example: 12 cached entries give a callback with 12, then a
     * later one with at most 10. With 4 cached entries, only the network result arrives.
     */
    fun loadRankBean(type: Int, callback: (List<CarRankBean>) -> Unit){
        val localList = rankFromLocal(type)
        if (localList.size >= 5) callback(localList)
        makeRequest(type,callback)
    }
    //从网络接口加载数据
    fun makeRequest(type:Int, callback: (List<RecommendCarRanks.CarRankBean>) -> Unit ){
        // Starts as the base address and gains query parameters in the GET branch below.
        var url: String = Urls.RECOMMEND_TOP_RANK_URL
        // requestMode and bodyMap are vars because the method switch below sets them, and every
        // log entry reads them.
        var requestMode: HttpManager.RequestMode? = HttpManager.RequestMode.GET
        var bodyMap: Map<String, String>? = null
        var sessionId: String?

        val csRequest =
            KtRequest<RecommendCarRanks>()
        // The session id of a logged-in account, if there is one, is sent later as a Cookie
        // header. With no account, sessionId stays null and no Cookie is added.
        val account = AccountUtils.getLoginAccount(PcAcManager.getInstance().currentActivity)
        sessionId = account?.sessionId
        // Because the method is set to GET, the when below takes the GET branch and bodyMap stays
        // null.
        csRequest.method = "GET"
        csRequest.params {
            // uid is the device id passed through EncryptionAlgorithmUtil.encode, with "0" used
            // when Env.deviceId is null or empty.
            pairs.put(
                "uid",
                EncryptionAlgorithmUtil.encode(
                    if (TextUtils.isEmpty(Env.deviceId)) "0" else Env.deviceId
                )
            )
            // Parameters with empty values are dropped when the URL is built, so an empty city id
            // leaves cityId out of the query.
            pairs.put("cityId", LocationHelper.getSelectedCityId(39))
        }
        // onFailure and the catch blocks invoke this empty handler, so the callback never runs on
        // an error. The caller keeps whatever the cache already delivered.
        csRequest.onFail {
        }
        // Runs from onResponse with the parsed object. Because saving comes first, all three
        // cached lists are refreshed even though only one type is requested.
        csRequest.onSuccess {
            //保存数据
            saveHistoryToLocal(it)
            var list: List<CarRankBean>
            // Any type other than 0, 1 or 2 gives an empty list, and that empty list is still
            // passed to the callback.
            list = when (type) {
                0 -> {
                    it.saleRank
                }

                1 -> {
                    it.focusRank
                }

                2 -> {
                    it.ictRank
                }

                else -> {
                    ArrayList<CarRankBean>()
                }
            }
            // take keeps the first ten entries in server order.
            list = if(list.size>= RECOMMEND_RANK_MAX_ITEM_COUNT){
                list.take(RECOMMEND_RANK_MAX_ITEM_COUNT)
            }else{
                list
            }
            // This is the network delivery from loadRankBean: the second callback if the cache had
            // at least five entries, otherwise the only one.
            callback(list)
        }
        // Copies the collected parameters into mParams, which the GET branch reads. If paramsMap
        // is null, mParams keeps whatever KtRequest starts with.
        if (csRequest.paramsMap != null) {
            csRequest.mParams = csRequest.paramsMap!!.toMutableMap()
        }
        // When headers already exist and there is a session, Cookie is added to a copy of them.
        // With only a session, a new map holds just Cookie. With no session, mHeaders is left as
        // it was.
        if (csRequest.headerMap != null && sessionId != null) {
            csRequest.mHeaders = csRequest.headerMap!!.toMutableMap().apply {
                // The cookie value is the EnvUtil prefix followed by the raw session id.
                this["Cookie"] = EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId
            }
        } else if (sessionId != null) {
            csRequest.mHeaders = mutableMapOf<String, String>().apply {
                this["Cookie"] = EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId
            }
        }
        // Each method name is matched in three spellings. Any other value leaves requestMode as
        // GET and bodyMap as null.
        when (csRequest.method) {
            "GET", "Get", "get" -> {
                if (csRequest.mParams.isNotEmpty()) {
                    val urlBuilder = UrlBuilder.url(url)
                    for (params in csRequest.mParams) {
                        // Example: with uid "x" and cityId "", only uid is appended to the query.
                        if (!TextUtils.isEmpty(params.value)) {
                            urlBuilder.param(params.key, params.value)
                        }
                    }
                    url = urlBuilder.build()
                }
                Log.d("HttpExt", "outter " + url)
                requestMode = HttpManager.RequestMode.GET
            }

            "POST", "Post", "post" ->{ requestMode = HttpManager.RequestMode.POST
                // For POST the parameters travel as the body map, not in the URL.
                bodyMap = csRequest.mParams
            }
        }

        // The start hook is posted to the UI thread before the request is issued.
        runOnUIThread { csRequest.mStart.invoke() }

        // Every log entry measures requestDuration from this value. A start at 1000 and a response
        // at 1350 gives "350ms".
        val requestTime = System.currentTimeMillis()

        Log.d("http工具","jsonHandle: ---> HttpManager.getInstance():" + PCHttpManager.getInstance().okHttpClient)

        // Captured by the callbacks below. It is set when doInBackground or onResponse logs a bad
        // code, and in onResponse's catch. onFailure reads it for the response body, and
        // onResponse checks it so it does not log the same response twice.
        var responseLocal: HttpManager.PCResponse? =null
        // onResponse casts its data argument to RecommendCarRanks, which matches what
        // doInBackground returns when the parse succeeds.
        PCHttpManager.getInstance().asyncRequest(url,
            object : RequestCallBackHandler() {
                // First reads code and status from the raw JSON for logging, then parses the whole
                // body with Gson. It returns the parsed object, Unit after a parse failure, or
                // null when response is null.
                override fun doInBackground(response: HttpManager.PCResponse?): Any? {
                    val time = System.currentTimeMillis()
                    try {
                        if (response != null && !TextUtils.isEmpty(response.response)) {
                            val obj = JSONObject(response.response)
                            val logCode = obj.optInt("code")
                            val status = obj.optInt("status")
                            Log.d(
                                "AliServiceLog HttpExt", " code " + logCode
                                        + " status " + status
                            )

                            // A response counts as an error if either field is outside 0, 200 and
                            // 1. optInt reads a missing field as 0. Example: code 200 with status
                            // 500 is logged with responseCode 500, because code is acceptable and
                            // the else branch uses status.
                            if ((logCode != 0 && logCode != 200 && logCode != 1) || (status != 0 && status != 200 && status != 1)) {
                                val logObj = JSONObject()
                                logObj.put("logType", "network")
                                logObj.put("data", "network request error")
                                logObj.put("event", "network request response event")
                                logObj.put("tag", "network request tag")
                                logObj.put("url", url)
                                // Cookie is removed from the logged headers so the session id does
                                // not reach the log.
                                logObj.put("requestHeader", csRequest.mHeaders?.filterKeys { it != "Cookie" })
                                logObj.put("requestMethod", requestMode)
                                // Kotlin's toString on a null map gives the text "null", so a GET
                                // request logs "null" here.
                                logObj.put("requestBody", bodyMap.toString())
                                logObj.put(
                                    "requestTime",
                                    CommonTimeUtil.getDateMilliSecondFromStamp(requestTime)
                                )
                                logObj.put("httpCode", response.code)
                                if (logCode != 0 && logCode != 200 && logCode != 1) {
                                    logObj.put("responseCode", logCode)
                                } else {
                                    logObj.put("responseCode", status)
                                }
                                // Marks this response as already logged, so onResponse skips its
                                // own copy of the entry.
                                responseLocal = response
                                if (!TextUtils.isEmpty(response.response)) {
                                    logObj.put(
                                        "responseBody",
                                        AliLogUtils.replaceDoubleQuotation(response.response)
                                    )
                                }
                                logObj.put(
                                    "responseTime",
                                    CommonTimeUtil.getDateMilliSecondFromStamp(time)
                                )
                                logObj.put(
                                    "requestDuration",
                                    (time - requestTime).toString() + "ms"
                                )
                                logObj.put(
                                    "error",
                                    "response code not 200"
                                )
                                Log.d("AliServiceLog", "HttpExt doInBackground")
                                // This path sends without asking needFilter, unlike the exception
                                // paths.
                                AliServiceLog.sendLog(logObj)
                            }
                        }
                    } catch (e: JSONException) {
                        // A body that is not a JSON object only prints a trace here. The Gson
                        // parse below still runs.
                        e.printStackTrace()
                    } catch (e: Exception) {
                        // Any other exception thrown while checking codes is logged, and the parse
                        // below still runs.
                        val logObj = JSONObject()
                        logObj.put("logType", "network")
                        logObj.put("data", "network request error")
                        logObj.put("event", "network request response event")
                        logObj.put("tag", "network request tag")
                        logObj.put("url", url)
                        logObj.put("requestHeader", csRequest.mHeaders?.filterKeys { it != "Cookie" })
                        logObj.put("requestMethod", requestMode)
                        logObj.put("requestBody", bodyMap.toString())
                        logObj.put(
                            "requestTime",
                            CommonTimeUtil.getDateMilliSecondFromStamp(requestTime)
                        )
                        logObj.put("httpCode", response?.code)
                        if (!TextUtils.isEmpty(response?.response)) {
                            logObj.put(
                                "responseBody",
                                AliLogUtils.replaceDoubleQuotation(response?.response)
                            )
                        }
                        logObj.put(
                            "responseTime",
                            CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis())
                        )
                        logObj.put(
                            "requestDuration",
                            (time - requestTime).toString() + "ms"
                        )
                        logObj.put("error", e.toString())
                        Log.d("AliServiceLog", "HttpExt doInBackground Exception $e")
                        // needFilter decides whether this entry is sent at all.
                        val isNeedFilter = AliServiceLog.needFilter(logObj)
                        if (!isNeedFilter) {
                            AliServiceLog.sendLog(logObj)
                        }
                    }
                    // The parse does not depend on code or status, so a body with an error code
                    // still reaches the success path if Gson can read it.
                    if (response != null) {
                        try {
                            return GSON.fromJson<RecommendCarRanks>(
                                response.response, object : TypeToken<RecommendCarRanks>() {}.type
                            )
                        } catch (e: Exception) {
                            val logObj = JSONObject()
                            logObj.put("logType", "network")
                            logObj.put("data", "network request error")
                            logObj.put("event", "network request response event")
                            logObj.put("tag", "network request tag")
                            logObj.put("url", url)
                            logObj.put("requestHeader", csRequest.mHeaders?.filterKeys { it != "Cookie" })
                            logObj.put("requestMethod", requestMode)
                            logObj.put("requestBody", bodyMap.toString())
                            logObj.put(
                                "requestTime",
                                CommonTimeUtil.getDateMilliSecondFromStamp(requestTime)
                            )
                            logObj.put("httpCode", response.code)
                            if (!TextUtils.isEmpty(response.response)) {
                                logObj.put(
                                    "responseBody",
                                    AliLogUtils.replaceDoubleQuotation(response.response)
                                )
                            }
                            logObj.put(
                                "responseTime",
                                CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis())
                            )
                            logObj.put(
                                "requestDuration",
                                (time - requestTime).toString() + "ms"
                            )
                            logObj.put("error", e.toString())
                            Log.d("AliServiceLog", "HttpExt doInBackground")
                            val isNeedFilter = AliServiceLog.needFilter(logObj)
                            if (!isNeedFilter) {
                                AliServiceLog.sendLog(logObj)
                            }
                            //解析异常,发送到数据解析异常通知
                            csRequest.mFail.invoke(e)
                            // Returning Unit instead of the object makes the cast in onResponse
                            // throw, which sends onResponse into its catch block.
                            return Unit
                        }
                    }
                    // Only a null response gets here. onResponse then casts null, which also
                    // throws into its catch block.
                    return null
                }

                // Calls the failure hook first, then logs the given HTTP code. If an earlier
                // callback stored responseLocal, the entry also carries that response body.
                override fun onFailure(code: Int, e: Exception) {
                    csRequest.mFail.invoke(e)
                    val time = System.currentTimeMillis()
                    val logObj = JSONObject()
                    logObj.put("logType", "network")
                    logObj.put("data", "network request error")
                    logObj.put("event", "network request response event")
                    logObj.put("tag", "network request tag")
                    logObj.put("url", url)
                    logObj.put("requestHeader", csRequest.mHeaders?.filterKeys { it != "Cookie" })
                    logObj.put("requestMethod", requestMode)
                    logObj.put("requestBody", bodyMap.toString())
                    logObj.put(
                        "requestTime",
                        CommonTimeUtil.getDateMilliSecondFromStamp(requestTime)
                    )
                    logObj.put("httpCode", code)
                    if (responseLocal != null && !TextUtils.isEmpty(responseLocal?.response)) {
                        logObj.put(
                            "responseBody",
                            AliLogUtils.replaceDoubleQuotation(responseLocal?.response)
                        )
                    }
                    logObj.put(
                        "responseTime",
                        CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis())
                    )
                    logObj.put(
                        "requestDuration",
                        (time - requestTime).toString() + "ms"
                    )
                    logObj.put("error", e.toString())
                    Log.d("AliServiceLog", "HttpExt onFailure $e")
                    val isNeedFilter = AliServiceLog.needFilter(logObj)
                    if (!isNeedFilter) {
                        AliServiceLog.sendLog(logObj)
                    }
                }

                // Hands the parsed data to the success handler, which saves and calls back, then
                // checks code and status again for logging.
                override fun onResponse(data: Any?, response: HttpManager.PCResponse?) {
                    val time = System.currentTimeMillis()
                    try {
                        //请求成功
                        csRequest.mSuccess.invoke(data as RecommendCarRanks)
                        // Because run is inline, the return inside it leaves onResponse itself
                        // when the response or its body is empty.
                        run {
                            var logCode: Int
                            var status: Int
                            if (response != null && !TextUtils.isEmpty(response.response)) {
                                val obj = JSONObject(response.response)
                                logCode = obj.optInt("code")
                                status = obj.optInt("status")
                            } else {
                                return
                            }

                            // doInBackground has already sent this entry when it set responseLocal.
                            if (responseLocal == null && ((logCode != 0 && logCode != 200 && logCode != 1) || (status != 0 && status != 200 && status != 1))) {
                                val logObj = JSONObject()
                                logObj.put("logType", "network")
                                logObj.put("data", "network request error")
                                logObj.put("event", "network request response event")
                                logObj.put("tag", "network request tag")
                                logObj.put("url", url)
                                logObj.put("requestHeader", csRequest.mHeaders?.filterKeys { it != "Cookie" })
                                logObj.put("requestMethod", requestMode)
                                logObj.put("requestBody", bodyMap.toString())
                                logObj.put(
                                    "requestTime",
                                    CommonTimeUtil.getDateMilliSecondFromStamp(requestTime)
                                )
                                logObj.put("httpCode", response.code)
                                if (logCode != 0 && logCode != 200 && logCode != 1) {
                                    logObj.put("responseCode", logCode)
                                } else {
                                    logObj.put("responseCode", status)
                                }
                                responseLocal = response
                                if (!TextUtils.isEmpty(response.response)) {
                                    logObj.put(
                                        "responseBody",
                                        AliLogUtils.replaceDoubleQuotation(response.response)
                                    )
                                }
                                logObj.put(
                                    "responseTime",
                                    CommonTimeUtil.getDateMilliSecondFromStamp(time)
                                )
                                logObj.put(
                                    "requestDuration",
                                    (time - requestTime).toString() + "ms"
                                )
                                logObj.put(
                                    "error",
                                    "response code not 200"
                                )
                                Log.d("AliServiceLog", "HttpExt onResponse")
                                AliServiceLog.sendLog(logObj)
                            }
                        }

                    } catch (e: JSONException) {
                        // A body that is not a JSON object throws here after mSuccess has already
                        // run, so the callback has still happened.
                        e.printStackTrace()
                    } catch (e: Exception) {
                        // Reached by a failed cast, or by an exception thrown inside the success
                        // handler, such as from saveHistoryToLocal or from the caller's callback.
                        csRequest.mFail.invoke(e)
                        val logObj = JSONObject()
                        logObj.put("logType", "network")
                        logObj.put("data", "network request error")
                        logObj.put("event", "network request response event")
                        logObj.put("tag", "network request tag")
                        logObj.put("url", url)
                        logObj.put("requestHeader", csRequest.mHeaders?.filterKeys { it != "Cookie" })
                        logObj.put("requestMethod", requestMode)
                        logObj.put("requestBody", bodyMap.toString())
                        logObj.put(
                            "requestTime",
                            CommonTimeUtil.getDateMilliSecondFromStamp(requestTime)
                        )
                        responseLocal = response
                        logObj.put("httpCode", response?.code)
                        if (!TextUtils.isEmpty(response?.response)) {
                            logObj.put(
                                "responseBody",
                                AliLogUtils.replaceDoubleQuotation(response?.response)
                            )
                        }
                        // Unlike the doInBackground catch, this entry uses the time taken when
                        // onResponse started.
                        logObj.put(
                            "responseTime",
                            CommonTimeUtil.getDateMilliSecondFromStamp(time)
                        )
                        logObj.put(
                            "requestDuration",
                            (time - requestTime).toString() + "ms"
                        )
                        logObj.put("error", e.toString())
                        Log.d("AliServiceLog", "HttpExt onResponse Exception $e")
                        val isNeedFilter = AliServiceLog.needFilter(logObj)
                        if (!isNeedFilter) {
                            AliServiceLog.sendLog(logObj)
                        }
                    }
                }
            }, csRequest.requestCache, requestMode, url, csRequest.mHeaders, bodyMap
        )
    }
}
