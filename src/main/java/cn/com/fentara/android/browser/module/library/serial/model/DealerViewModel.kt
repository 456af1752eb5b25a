/*
 * Fetches a dealer list over HTTP and reduces it to one or two dealers near the user, published
 * through LiveData as a pair of caller tag and list. fetchDealerList builds a KtRequest, adds a
 * session Cookie header when an account is logged in, and hands it to PCHttpManager.asyncRequest.
 * doInBackground checks the body's code and status fields and parses it with Gson; onResponse
 * passes the parsed object to the success callback, which calls processList. processList uses
 * userLocation to find the nearest VIP dealer and the nearest dealer overall. Non-success codes,
 * parse errors and transport failures are each sent as a JSON network log through AliServiceLog,
 * and the fail callback emits an empty list for the tag.
 */
package cn.com.fentara.android.browser.module.library.serial.model

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.com.pc.framwork.module.http.HttpManager
import cn.com.pc.framwork.module.http.HttpManager.PCResponse
import cn.com.pc.framwork.module.http.RequestCallBackHandler
import cn.com.pc.framwork.utils.app.PreferencesUtils
import cn.com.fentara.android.browser.alilog.AliLogUtils
import cn.com.fentara.android.browser.alilog.AliServiceLog
import cn.com.fentara.android.browser.arch.ContextHelper
import cn.com.fentara.android.browser.common.PcAcManager
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.EnvUtil
import cn.com.fentara.android.browser.utils.GPSUtil
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.browser.utils.km
import cn.com.fentara.android.common.androidktx.GSON
import cn.com.fentara.android.common.androidktx.HttpExtJsonHandle5
import cn.com.fentara.android.common.androidktx.KtRequest
import cn.com.fentara.android.common.androidktx.runOnUIThread
import cn.com.fendevio.tcloud.utils.CommonTimeUtil

import com.google.gson.reflect.TypeToken
import com.velrelin.android.basic.MFStatInfo

import org.json.JSONException
import org.json.JSONObject

/**
 * Requests share no state with each other: each fetchDealerList call builds its own request object
 * and callbacks. All results arrive on the single dataList stream, so observers must use the first
 * element of the pair to tell requests apart.
 */
class DealerViewModel : ViewModel() {
    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var owner: LifecycleOwner
    /**
     * Written with a value assignment, which LiveData only allows on the main thread, so
     * processList and the fail callback must run there.
     */
    private val _dataList = MutableLiveData<Pair<String, List<DealerInfo>>>()
    val dataList: LiveData<Pair<String, List<DealerInfo>>> = _dataList

    /**
     * Returns longitude and latitude as strings, or null when neither source has a usable pair. A
     * missing key reads as "0", which checkLongitudeLatitude rejects, so the lookup falls through
     * to the next source.
     */
    fun userLocation(): Pair<String, String>? {
        var longitude: String
        var latitude: String
        //优先取孔子的地理位置
        longitude = PreferencesUtils.getPreference(ContextHelper.getApplication(), "kongzi_pre", "kongzi_key_jd", "0")
        latitude = PreferencesUtils.getPreference(ContextHelper.getApplication(), "kongzi_pre", "kongzi_key_wd", "0")
        if (checkLongitudeLatitude(longitude, latitude)) {
            return Pair(longitude, latitude)
        }

        //孔子经纬度没有，取app自己的经纬度
        longitude = MFStatInfo.getString("location_longitude", "0")
        latitude = MFStatInfo.getString("location_latitude", "0")
        return if (checkLongitudeLatitude(longitude, latitude)) {
            Pair(longitude, latitude)
        } else {
            null
        }
    }

    /**
     * True only when both strings are non-empty, not "0", and parse to non-zero doubles. "0.0"
     * fails the numeric test, and "abc" throws NumberFormatException, which the catch turns into
     * false. A real coordinate of exactly zero is therefore treated as missing.
     */
    private fun checkLongitudeLatitude(longitude: String, latitude: String): Boolean {
        var result = false
        try {
            if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude) && "0" != latitude && "0" != longitude && longitude.toDouble() != 0.0 && latitude.toDouble() != 0.0) {
                result = true
            }
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * The tag is not sent with the request. It only becomes the first element of every pair this
     * call emits, on success and on failure alike.
     */
    fun fetchDealerList(url: String, tag: String) {
        //拼接Cookie入参
        var _url: String = url
        // Stays null unless the POST branch runs. It is the body map handed to asyncRequest and
        // the requestBody value in every log.
        var paramsMap: MutableMap<String?, Any?>? = null
        var doMethod: HttpManager.RequestMode = HttpManager.RequestMode.GET
        val httpCore = KtRequest<ADDealerInfoResp>()
        // The session stays null when no account is logged in. In that case no Cookie header is
        // added and mHeaders keeps whatever the request already had.
        val account = AccountUtils.getLoginAccount(PcAcManager.getInstance().currentActivity)
        var session: String? = null
        if (account != null) {
            session = account.sessionId
        }
        // Because the method is fixed to "get", the when block below takes the GET branch and
        // paramsMap stays null.
        httpCore.method = "get"
        // Hands the parsed dealerList to processList under the caller's tag. This runs inside
        // onResponse, before the code/status check there.
        httpCore.onSuccess { resp ->
            val list = resp.dealerList
            processList(tag, list)
        }
        // Emits an empty list so observers of this tag still receive a result when the request or
        // parsing fails.
        httpCore.onFail {
            _dataList.value = Pair(tag, listOf())
        }
        //设置入参
        if (httpCore.paramsMap != null) httpCore.mParams = httpCore.paramsMap!!.toMutableMap()
        // When a header map already exists, the Cookie is merged into a copy of it. Otherwise a
        // new map holding only the Cookie is created.
        if (httpCore.headerMap != null && session != null) {
            var map = httpCore.headerMap!!.toMutableMap()
            map["Cookie"] = EnvUtil.COMMON_SESSION_ID_IN_COOKIE + session
            httpCore.mHeaders = map
        } else if (session != null) {
            httpCore.mHeaders = mutableMapOf(Pair("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + session))
        }
        if (httpCore.method != null) {
            // Only the three listed spellings of each method match. Any other value leaves
            // doMethod as GET and the URL unchanged.
            when (httpCore.method) {
                "POST", "Post", "post" -> {
                    paramsMap = httpCore.mParams as MutableMap<String?, Any?>
                    doMethod = HttpManager.RequestMode.POST
                }
                "GET", "Get", "get" -> {
                    // For GET, each parameter with a non-empty value is appended to the URL as a
                    // query parameter. Example: mParams {a="1", b=""} adds only a, and b is
                    // dropped.
                    if (!httpCore.mParams.isEmpty()) {
                        val ss = UrlBuilder.url(_url)
                        httpCore.mParams.entries.forEach { entries ->
                            if (!TextUtils.isEmpty(entries.value as CharSequence?)) {
                                ss.param(entries.key, entries.value)
                            }
                        }
                        _url = ss.build()
                    }
                    Log.d("HttpExt", "outter $_url")
                    doMethod = HttpManager.RequestMode.GET
                }
            }
        }
        runOnUIThread(HttpExtJsonHandle5(httpCore))
        // Start of the timing used for requestTime and requestDuration in every log path below.
        val startTime = System.currentTimeMillis()
        //请求结果回调
        Log.d("http工具", "jsonHandle: ---> HttpManager.getInstance():${PCHttpManager.getInstance().okHttpClient}")
        // Shared by the callbacks. It is set whenever a non-success body is logged, so a later
        // onFailure log can still include that body.
        var responseLocal: PCResponse? = null
        //上报的请求头不带Cookie
        val logHeaders = httpCore.mHeaders?.filterKeys { it != "Cookie" }
        // Arguments after the callback: cache setting, method, URL, headers, and paramsMap turned
        // into a String-to-String map. That map is null for GET because paramsMap is null.
        PCHttpManager.getInstance().asyncRequest(_url, object : RequestCallBackHandler() {
            // Returns the Gson-parsed ADDealerInfoResp, Unit when parsing failed and mFail was
            // already posted, or null when response is null.
            override fun doInBackground(response: PCResponse?): Any? {
                //记录请求结束的时间
                var endTime = System.currentTimeMillis()
                var errorNetWorkLog: JSONObject
                var data: Any? = null
                //优先尝试仅获取code，status，在doBackground里面做前置检查，不影响解析
                try {
                    if (response != null && !TextUtils.isEmpty(response.response)) {
                        //解析Json
                        var jsonObject = JSONObject(response.response)
                        //根据code字段判断是否上报
                        val code = jsonObject.optInt("code")
                        val status = jsonObject.optInt("status")
                        Log.d("AliServiceLog HttpExt", " code $code status $status")
                        // Success requires both fields to be in {0, 200, 1}. Example:
                        // {"code":200,"status":500} fails the check and is logged.
                        if ((code == 0 || code == 200 || code == 1) && (status == 0 || status == 200 || status == 1)
                        ) {
                            //正常情况下当没有做上报处理
                        } else {
                            errorNetWorkLog = JSONObject()
                            errorNetWorkLog.put("logType", "network")
                            errorNetWorkLog.put("data", "network request error")
                            errorNetWorkLog.put("event", "network request response event")
                            errorNetWorkLog.put("tag", "network request tag")
                            errorNetWorkLog.put("url", _url)
                            errorNetWorkLog.put("requestHeader", logHeaders)
                            errorNetWorkLog.put("requestMethod", doMethod)
                            errorNetWorkLog.put("requestBody", paramsMap.toString())
                            errorNetWorkLog.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(startTime))
                            errorNetWorkLog.put("httpCode", response.code)
                            // Records whichever field failed. For code=200 and status=500,
                            // responseCode is 500. For code=404, it is 404 whatever the status is.
                            if ((code == 0 || code == 200 || code == 1)) {
                                errorNetWorkLog.put("responseCode", status)
                            } else {
                                errorNetWorkLog.put("responseCode", code)
                            }
                            responseLocal = response
                            if (!TextUtils.isEmpty(response.response)) errorNetWorkLog.put(
                                "responseBody",
                                AliLogUtils.replaceDoubleQuotation(response.response)
                            )
                            errorNetWorkLog.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(endTime))
                            errorNetWorkLog.put("requestDuration", "${endTime - startTime}ms")
                            errorNetWorkLog.put("error", "response code not 200")
                            Log.d("AliServiceLog", "HttpExt doInBackground")
                            // This path sends the log without the needFilter check that the
                            // exception paths apply.
                            AliServiceLog.sendLog(errorNetWorkLog)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    errorNetWorkLog = JSONObject()
                    errorNetWorkLog.put("logType", "network")
                    errorNetWorkLog.put("data", "network request error")
                    errorNetWorkLog.put("event", "network request response event")
                    errorNetWorkLog.put("tag", "network request tag")
                    errorNetWorkLog.put("url", _url)
                    errorNetWorkLog.put("requestHeader", logHeaders)
                    errorNetWorkLog.put("requestMethod", doMethod)
                    errorNetWorkLog.put("requestBody", paramsMap.toString())
                    errorNetWorkLog.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(startTime))
                    errorNetWorkLog.put("httpCode", response?.code)

                    if (!TextUtils.isEmpty(response?.response)) errorNetWorkLog.put(
                        "responseBody",
                        AliLogUtils.replaceDoubleQuotation(response?.response)
                    )
                    errorNetWorkLog.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis()))
                    errorNetWorkLog.put("requestDuration", "${endTime - startTime}ms")
                    errorNetWorkLog.put("error", e.toString())
                    Log.d("AliServiceLog", "HttpExt doInBackground Exception $e")
                    //创建Json结构上传埋点
                    if (!AliServiceLog.needFilter(
                            errorNetWorkLog
                        )
                    ) AliServiceLog.sendLog(errorNetWorkLog)
                }
                // The parse runs whether or not the code/status check passed, so a non-success
                // body can still be delivered as data.
                if (response != null) {
                    try {
                        data = GSON.fromJson<ADDealerInfoResp>(response.response, object : TypeToken<ADDealerInfoResp>() {}.type)
                    } catch (e: Exception) {
                        errorNetWorkLog = JSONObject()
                        errorNetWorkLog.put("logType", "network")
                        errorNetWorkLog.put("data", "network request error")
                        errorNetWorkLog.put("event", "network request response event")
                        errorNetWorkLog.put("tag", "network request tag")
                        errorNetWorkLog.put("url", _url)
                        errorNetWorkLog.put("requestHeader", logHeaders)
                        errorNetWorkLog.put("requestMethod", doMethod)
                        errorNetWorkLog.put("requestBody", paramsMap.toString())
                        errorNetWorkLog.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(startTime))
                        errorNetWorkLog.put("httpCode", response.code)

                        if (!TextUtils.isEmpty(response.response)) {
                            errorNetWorkLog.put(
                                "responseBody",
                                AliLogUtils.replaceDoubleQuotation(response.response)
                            )
                        }
                        errorNetWorkLog.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis()))
                        errorNetWorkLog.put("requestDuration", "${endTime - startTime}ms")
                        errorNetWorkLog.put("error", e.toString())
                        Log.d("AliServiceLog", "HttpExt doInBackground")
                        //创建Json结构上传埋点
                        if (!AliServiceLog.needFilter(
                                errorNetWorkLog
                            )
                        ) AliServiceLog.sendLog(errorNetWorkLog)
                        // Posted to the main looper so the fail callback's LiveData assignment
                        // happens on the main thread.
                        Handler(Looper.getMainLooper()).post { httpCore.mFail(e) }
                        // Unit acts as a sentinel that onResponse returns on, so the fail callback
                        // does not run twice.
                        data = Unit
                    }
                }
                // Null when response was null. In onResponse that null fails the cast and ends in
                // the generic catch.
                return data
            }

            // Invokes the fail callback first, then logs the transport failure with the
            // framework's code as httpCode. responseBody is included only if an earlier callback
            // stored a response in responseLocal.
            override fun onFailure(code: Int, exception: Exception) {
                httpCore.mFail(exception)
                //记录请求结束的时间
                var endTime = System.currentTimeMillis()
                var errorNetWorkLog = JSONObject()
                errorNetWorkLog.put("logType", "network")
                errorNetWorkLog.put("data", "network request error")
                errorNetWorkLog.put("event", "network request response event")
                errorNetWorkLog.put("tag", "network request tag")
                errorNetWorkLog.put("url", _url)
                errorNetWorkLog.put("requestHeader", logHeaders)
                errorNetWorkLog.put("requestMethod", doMethod)
                errorNetWorkLog.put("requestBody", paramsMap.toString())
                errorNetWorkLog.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(startTime))
                errorNetWorkLog.put("httpCode", code)

                if (responseLocal != null && !TextUtils.isEmpty(responseLocal!!.response)) errorNetWorkLog.put(
                    "responseBody",
                    AliLogUtils.replaceDoubleQuotation(responseLocal!!.response)
                )
                errorNetWorkLog.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis()))
                errorNetWorkLog.put("requestDuration", "${endTime - startTime}ms")
                errorNetWorkLog.put("error", exception.toString())
                Log.d("AliServiceLog", "HttpExt onFailure $exception")
                //创建Json结构上传埋点
                if (!AliServiceLog.needFilter(
                        errorNetWorkLog
                    )
                ) AliServiceLog.sendLog(errorNetWorkLog)
            }

            // Casts data to ADDealerInfoResp. A null data value makes the cast throw, which lands
            // in the generic catch below, calls mFail and is logged.
            override fun onResponse(data: Any?, response: PCResponse?) {
                // Unit means doInBackground already reported the parse failure to mFail.
                if (data === Unit) return
                //记录请求结束的时间
                var endTime = System.currentTimeMillis()
                try {
                    //回调解析后的对象
                    httpCore.mSuccess(data as ADDealerInfoResp)

                    // The check runs after mSuccess, so data with a non-success code or status has
                    // already reached processList by the time it is logged.
                    if (response != null && !TextUtils.isEmpty(response.response)) {
                        //解析Json
                        var jsonObject = JSONObject(response.response)
                        //根据code字段判断是否上报
                        val code = jsonObject.optInt("code")
                        val status = jsonObject.optInt("status")
                        if ((code == 0 || code == 200 || code == 1)
                            && (status == 0 || status == 200 || status == 1)
                        ) {
                            //正常情况下当没有做上报处理
                        } else {
                            var errorNetWorkLog = JSONObject()
                            errorNetWorkLog.put("logType", "network")
                            errorNetWorkLog.put("data", "network request error")
                            errorNetWorkLog.put("event", "network request response event")
                            errorNetWorkLog.put("tag", "network request tag")
                            errorNetWorkLog.put("url", _url)
                            errorNetWorkLog.put("requestHeader", logHeaders)
                            errorNetWorkLog.put("requestMethod", doMethod)
                            errorNetWorkLog.put("requestBody", paramsMap.toString())
                            errorNetWorkLog.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(startTime))
                            errorNetWorkLog.put("httpCode", response.code)
                            if (code == 0 || code == 200 || code == 1) {
                                errorNetWorkLog.put("responseCode", status)
                            } else {
                                errorNetWorkLog.put("responseCode", code)
                            }
                            responseLocal = response
                            if (!TextUtils.isEmpty(response?.response)) errorNetWorkLog.put(
                                "responseBody",
                                AliLogUtils.replaceDoubleQuotation(response?.response)
                            )
                            errorNetWorkLog.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(endTime))
                            errorNetWorkLog.put("requestDuration", "${endTime - startTime}ms")
                            errorNetWorkLog.put("error", "response code not 200")
                            Log.d("AliServiceLog", "HttpExt onResponse")
                            AliServiceLog.sendLog(errorNetWorkLog)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    httpCore.mFail(e)
                    var errorNetWorkLog = JSONObject()
                    errorNetWorkLog.put("logType", "network")
                    errorNetWorkLog.put("data", "network request error")
                    errorNetWorkLog.put("event", "network request response event")
                    errorNetWorkLog.put("tag", "network request tag")
                    errorNetWorkLog.put("url", _url)
                    errorNetWorkLog.put("requestHeader", logHeaders)
                    errorNetWorkLog.put("requestMethod", doMethod)
                    errorNetWorkLog.put("requestBody", paramsMap.toString())
                    errorNetWorkLog.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(startTime))
                    responseLocal = response
                    errorNetWorkLog.put("httpCode", response?.code)

                    if (!TextUtils.isEmpty(response?.response)) errorNetWorkLog.put(
                        "responseBody",
                        AliLogUtils.replaceDoubleQuotation(response?.response)
                    )
                    errorNetWorkLog.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(endTime))
                    errorNetWorkLog.put("requestDuration", "${endTime - startTime}ms")
                    errorNetWorkLog.put("error", e.toString())
                    Log.d("AliServiceLog", "HttpExt onResponse Exception $e")
                    //创建Json结构上传埋点
                    if (!AliServiceLog.needFilter(
                            errorNetWorkLog
                        )
                    ) AliServiceLog.sendLog(errorNetWorkLog)
                }

            }
        }, httpCore.requestCache, doMethod, _url, httpCore.mHeaders, paramsMap?.map { (k, v) -> k.toString() to v.toString() }?.toMap())
    }

    /**
     * The first parameter is only the key of the emitted pair. fetchDealerList passes its tag
     * here. Results are written into each chosen DealerInfo's distance field, so the input objects
     * are changed in place.
     */
    fun processList(url: String, infoList: List<DealerInfo>) {
        // An empty input emits an empty list and skips the location lookup.
        if (infoList.isEmpty()) {
            _dataList.value = Pair(url, listOf())
            return
        }
        // In one pass over the list, v tracks the nearest VIP dealer and n the nearest dealer
        // overall. Distances come from GPSUtil.getDistance against the user position and are
        // stored as raw strings until after the loop.
        userLocation()?.let { position ->
            var v: DealerInfo? = null
            var n: DealerInfo? = null
            infoList.forEach {
                // The first VIP is taken even without coordinates, keeping its existing distance.
                // Any later VIP with coordinates then replaces it when that distance is null.
                if (v == null) {
                    if (it.isVIP()) {
                        if (!TextUtils.isEmpty(it.mapX) && !TextUtils.isEmpty(it.mapY)) {
                            it.distance = GPSUtil.getDistance(
                                position.first.toDouble(),
                                position.second.toDouble(), it.mapX!!.toDouble(), it.mapY!!.toDouble()
                            ).toString()
                        }
                        v = it
                    }
                } else {
                    if (it.isVIP() && !TextUtils.isEmpty(it.mapX) && !TextUtils.isEmpty(it.mapY)) {
                        val d = GPSUtil.getDistance(
                            position.first.toDouble(),
                            position.second.toDouble(), it.mapX!!.toDouble(), it.mapY!!.toDouble()
                        )
                        // Compares against the raw distance string stored on the current pick.
                        // Example: v at 5.2 and a VIP at 3.1 gives v the 3.1 dealer.
                        if (v!!.distance == null || d < v!!.distance!!.toDouble()) {
                            it.distance = d.toString()
                            v = it
                        }
                    }
                }
                // The first dealer is taken unconditionally. Later dealers replace it only if they
                // have both coordinates and a smaller distance.
                if (n == null) {
                    if (!TextUtils.isEmpty(it.mapX) && !TextUtils.isEmpty(it.mapY)) {
                        it.distance = GPSUtil.getDistance(
                            position.first.toDouble(),
                            position.second.toDouble(), it.mapX!!.toDouble(), it.mapY!!.toDouble()
                        ).toString()
                    }
                    n = it
                } else {
                    if (!TextUtils.isEmpty(it.mapX) && !TextUtils.isEmpty(it.mapY)) {
                        val d = GPSUtil.getDistance(
                            position.first.toDouble(),
                            position.second.toDouble(), it.mapX!!.toDouble(), it.mapY!!.toDouble()
                        )
                        if (n!!.distance == null || d < n!!.distance!!.toDouble()) {
                            it.distance = d.toString()
                            n = it
                        }
                    }
                }
            }

            if (v != null) {
                try {
                    // Converts the stored raw distance through km(). A null distance throws on !!,
                    // is printed, and leaves the field unchanged.
                    v!!.distance = v!!.distance!!.toDouble().km().toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (n != null) {
                try {
                    // Skipped when n equals v, because that object's distance was already
                    // converted just above.
                    if (v != n) {
                        n!!.distance = n!!.distance!!.toDouble().km().toString()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // If the nearest dealer overall is a VIP, only it is emitted. Otherwise the list
                // is the nearest dealer followed by the nearest VIP, when one exists.
                if (n!!.isVIP()) {
                    _dataList.value = Pair(url, mutableListOf(n!!))
                } else {
                    val ms = mutableListOf<DealerInfo>()
                    ms += n!!
                    if (v != null) {
                        ms += v!!
                    }
                    _dataList.value = Pair(url, ms)
                }
            }
        }
            ?: let {
                //定位失败默认取第一个
                val n = infoList[0].apply { distance = null }
                _dataList.value = Pair(url, mutableListOf(n))
            }

    }

}
