/*
 * Fetches the recommended quick-news list over HTTP, hands its items to a callback supplied by the
 * caller, and reports failures to a remote log service. makeRequest builds a GET KtRequest whose
 * fail and success hooks both end in that callback, then calls the private request extension.
 * request adds the login session Cookie, assembles the URL or POST body, and starts an
 * asynchronous call. In the handler, doInBackground checks the JSON code and status fields and
 * converts the body with Gson, and onResponse delivers that value through mSuccess and logs bad
 * codes. onFailure, like most caught exceptions, posts a JSON record through AliServiceLog, and
 * all three callbacks share the captured url, logHeaders, requestMode, requestBody, requestTime
 * and responseTemp.
 */
package cn.com.fentara.android.browser.module.home.recommend.quicknews

import android.text.TextUtils
import android.util.Log

import cn.com.pc.framwork.module.http.HttpManager
import cn.com.pc.framwork.module.http.RequestCallBackHandler
import cn.com.fentara.android.browser.alilog.AliLogUtils
import cn.com.fentara.android.browser.alilog.AliServiceLog
import cn.com.fentara.android.browser.common.PcAcManager
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.EnvUtil
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.common.androidktx.GSON
import cn.com.fentara.android.common.androidktx.HttpExtJsonHandle5
import cn.com.fentara.android.common.androidktx.KtRequest
import cn.com.fentara.android.common.androidktx.runOnUIThread
import cn.com.fendevio.tcloud.utils.CommonTimeUtil

import com.google.gson.reflect.TypeToken

import org.json.JSONException
import org.json.JSONObject

class RecommendQuickNewsRepository {
    companion object {
        const val RECOMMEND_QUICK_NEWS_MAX_COUNT = 6
    }

    sealed class Result {
        data class Success(val data: RecommendQuickNews) : Result()
        data class Error(val exception: Exception) : Result()
    }

    /**
     * Does the same as makeRequest: the callback gets the parsed items through the success hook
     * and an empty list through the fail hook.
     */
    fun loadQuickNewsBean(callback: (List<RecommendQuickNews.QuickNewsBean>) -> Unit) {
        makeRequest(callback)
    }

    /**
     * 基于 [HttpManager] 发起网络请求
     */
    private fun KtRequest<RecommendQuickNews>.request() {
        // 已登录时在请求头的Cookie中带上SessionId
        val globalSessionId: String? = AccountUtils.getLoginAccount(PcAcManager.getInstance().currentActivity)?.sessionId

        // paramsMap is copied into a mutable mParams, and the GET loop and the POST body below
        // read this copy; when paramsMap is null, mParams keeps whatever value KtRequest already
        // holds.
        val params = paramsMap
        if (params != null) {
            mParams = params.toMutableMap()
        }

        val currentHeaders = headerMap
        // With a logged-in session the Cookie entry is added to a copy of headerMap, replacing any
        // Cookie key it already had; without a session id mHeaders is left unchanged here.
        if (currentHeaders != null && globalSessionId != null) {
            val temp = currentHeaders.toMutableMap()
            temp["Cookie"] = EnvUtil.COMMON_SESSION_ID_IN_COOKIE + globalSessionId
            mHeaders = temp
        } else if (globalSessionId != null) {
            mHeaders = mutableMapOf("Cookie" to EnvUtil.COMMON_SESSION_ID_IN_COOKIE + globalSessionId)
        }
        // 日志中不带Cookie里的SessionId
        val logHeaders = mHeaders?.filterKeys { it != "Cookie" }

        // The base URL is fixed to RECOMMEND_QUICK_NEWS_URL here; only the query parameters vary
        // between calls.
        var url: String = Urls.RECOMMEND_QUICK_NEWS_URL
        var requestMode: HttpManager.RequestMode = HttpManager.RequestMode.GET
        var requestBody: MutableMap<String, String>? = null
        // Only the three listed spellings of each verb match; any other value, such as "gEt",
        // falls through with GET mode, the bare URL and no body.
        when (method) {
            "GET", "Get", "get" -> {
                if (mParams.isNotEmpty()) {
                    val builder = UrlBuilder.url(url)
                    for ((key, value) in mParams.entries) {
                        // Blank values are dropped: with mParams {"page":"1","tag":""} only page
                        // is appended to the URL.
                        if (!TextUtils.isEmpty(value)) {
                            builder.param(key, value)
                        }
                    }
                    url = builder.build()
                }
                Log.d("HttpExt", "outter " + url)
                requestMode = HttpManager.RequestMode.GET
            }
            "POST", "Post", "post" -> {
                // For POST the whole mParams map, empty values included, becomes the body, and the
                // URL gets no query string.
                requestBody = mParams
                requestMode = HttpManager.RequestMode.POST
            }
        }

        // 切到主线程执行 jsonHandle 的回调
        runOnUIThread(HttpExtJsonHandle5(this))

        // Taken before the call starts; every log record derives requestTime and requestDuration
        // from it.
        val requestTime = System.currentTimeMillis()
        // Written by doInBackground and onResponse when they log a response, and read by onFailure
        // so that a failure record can include a body stored earlier in the same request.
        var responseTemp: HttpManager.PCResponse? = null
        // 进行网络请求
        Log.d("http工具", "jsonHandle: ---> HttpManager.getInstance():" + PCHttpManager.getInstance().okHttpClient)
        PCHttpManager.getInstance()
            .asyncRequest(url, object : RequestCallBackHandler() {
                // Transport-level failure: the fail hook runs first, so the caller's callback gets
                // an empty list before the log record is built, and the record is sent only if
                // AliServiceLog.needFilter does not reject it.
                override fun onFailure(code: Int, exception: Exception) {
                    mFail(exception)
                    var currentTime = System.currentTimeMillis()
                    val message = JSONObject()
                    message.put("logType", "network")
                    message.put("data", "network request error")
                    message.put("event", "network request response event")
                    message.put("tag", "network request tag")
                    message.put("url", url)
                    message.put("requestHeader", logHeaders)
                    message.put("requestMethod", requestMode)
                    message.put("requestBody", "$requestBody")
                    message.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime))
                    message.put("httpCode", code)
                    if (responseTemp != null && !TextUtils.isEmpty(responseTemp?.response)) {
                        message.put("responseBody", AliLogUtils.replaceDoubleQuotation(responseTemp?.response))
                    }
                    message.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis()))
                    message.put("requestDuration", ((currentTime - requestTime).toString() + "ms"))
                    message.put("error", exception.toString())
                    Log.d("AliServiceLog", "HttpExt onFailure " + exception)
                    if (!AliServiceLog.needFilter(message)) {
                        AliServiceLog.sendLog(message)
                    }
                }

                override fun onResponse(result: Any?, pcResponse: HttpManager.PCResponse?) {
                    // Unit means doInBackground already reported the parse failure to mFail.
                    if (result === Unit) return
                    // 处理网络请求返回的数据成功
                    var currentTime = System.currentTimeMillis()
                    try {
                        // mSuccess runs before any status check, so the caller receives the data
                        // even when code or status later leads to an error log; a null result
                        // makes this cast throw, and the generic catch below calls mFail instead.
                        mSuccess(result as RecommendQuickNews)
                        val dataToCheck = pcResponse?.response
                        if (TextUtils.isEmpty(dataToCheck)) {
                            return
                        }
                        val jsonObject = JSONObject(dataToCheck!!)
                        // optInt yields 0 for a missing key, so a body with no code or status
                        // fields counts as success and is not logged.
                        val code = jsonObject.optInt("code")
                        val status = jsonObject.optInt("status")
                        // 只有code或status的返回值不是0、1、200时才特殊处理一下,其它情况沿用服务器请求的返回逻辑;
                        if (code == 0 || code == 200 || code == 1) {
                            if (status == 0) {
                                return
                            }
                            if (status == 200 || status == 1) {
                                return
                            }
                        }
                        // Reached when either field is outside 0, 1 and 200, for example code 200
                        // with status 500, or code 404 with any status.
                        val message = JSONObject()
                        message.put("logType", "network")
                        message.put("data", "network request error")
                        message.put("event", "network request response event")
                        message.put("tag", "network request tag")
                        message.put("url", url)
                        message.put("requestHeader", logHeaders)
                        message.put("requestMethod", requestMode)
                        message.put("requestBody", "$requestBody")
                        message.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime))
                        message.put("httpCode", pcResponse!!.code)
                        // responseCode records the field that failed: status when code was
                        // acceptable (code 200 with status 500 logs 500), otherwise code (code 404
                        // logs 404).
                        if (code == 0 || code == 200 || code == 1) {
                            message.put("responseCode", status)
                        } else {
                            message.put("responseCode", code)
                        }
                        responseTemp = pcResponse
                        if (!TextUtils.isEmpty(pcResponse?.response)) {
                            message.put("responseBody", AliLogUtils.replaceDoubleQuotation(pcResponse?.response))
                        }
                        message.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(currentTime))
                        message.put("requestDuration", ((currentTime - requestTime).toString() + "ms"))
                        message.put("error", "response code not 200")
                        Log.d("AliServiceLog", "HttpExt onResponse")
                        AliServiceLog.sendLog(message)
                    } catch (e1: JSONException) {
                        e1.printStackTrace()
                    } catch (e2: Exception) {
                        mFail(e2)
                        val message = JSONObject()
                        message.put("logType", "network")
                        message.put("data", "network request error")
                        message.put("event", "network request response event")
                        message.put("tag", "network request tag")
                        message.put("url", url)
                        message.put("requestHeader", logHeaders)
                        message.put("requestMethod", requestMode)
                        message.put("requestBody", "$requestBody")
                        message.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime))
                        responseTemp = pcResponse
                        message.put("httpCode", if (pcResponse != null) pcResponse?.code else null)
                        if (!TextUtils.isEmpty(if (pcResponse != null) pcResponse?.response else null)) {
                            message.put("responseBody", AliLogUtils.replaceDoubleQuotation(if (pcResponse != null) pcResponse?.response else null))
                        }
                        message.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(currentTime))
                        message.put("requestDuration", ((currentTime - requestTime).toString() + "ms"))
                        message.put("error", e2.toString())
                        Log.d("AliServiceLog", "HttpExt onResponse Exception " + e2)
                        if (!AliServiceLog.needFilter(message)) {
                            AliServiceLog.sendLog(message)
                        }
                    }
                }

                // 返回结构done后处理异常情况
                override fun doInBackground(pcResponse: HttpManager.PCResponse?): Any? {
                    // The returned value is what onResponse later receives as result; before
                    // converting the body, this method logs a response whose code or status falls
                    // outside the accepted values.
                    var currentTime = System.currentTimeMillis()
                    try {
                        val response = pcResponse?.response
                        if (!TextUtils.isEmpty(response)) {
                            val jsonObject = JSONObject(response!!)
                            // A missing field reads as 0 and passes; the record below is sent when
                            // code or status falls outside 0, 1 and 200, for example code 1 with
                            // status 300.
                            val code = jsonObject.optInt("code")
                            val status = jsonObject.optInt("status")
                            Log.d("AliServiceLog HttpExt", " code " + code + " status " + status)
                            // 只有code或status的返回值不是0、1、200时才特殊处理一下,其它情况沿用服务器请求的返回逻辑;
                            if (code != 0 && code != 200 && code != 1 || (status != 0 && status != 200 && status != 1)) {
                                val message = JSONObject()
                                message.put("logType", "network")
                                message.put("data", "network request error")
                                message.put("event", "network request response event")
                                message.put("tag", "network request tag")
                                message.put("url", url)
                                message.put("requestHeader", logHeaders)
                                message.put("requestMethod", requestMode)
                                message.put("requestBody", "$requestBody")
                                message.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime))
                                message.put("httpCode", pcResponse!!.code)
                                if (code == 0 || code == 200 || code == 1) {
                                    message.put("responseCode", status)
                                } else {
                                    message.put("responseCode", code)
                                }
                                responseTemp = pcResponse
                                if (!TextUtils.isEmpty(pcResponse.response)) {
                                    message.put("responseBody", AliLogUtils.replaceDoubleQuotation(pcResponse.response))
                                }
                                message.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(currentTime))
                                message.put("requestDuration", ((currentTime - requestTime).toString() + "ms"))
                                message.put("error", "response code not 200")
                                Log.d("AliServiceLog", "HttpExt doInBackground")
                                AliServiceLog.sendLog(message)
                            }
                        }
                    } catch (e1: JSONException) {
                        // A body that is not a JSON object only prints a trace here; Gson still
                        // tries the conversion below.
                        e1.printStackTrace()
                    } catch (e2: Exception) {
                        // Any other exception from the status check is logged, subject to
                        // needFilter, and the conversion below still runs.
                        val message = JSONObject()
                        message.put("logType", "network")
                        message.put("data", "network request error")
                        message.put("event", "network request response event")
                        message.put("tag", "network request tag")
                        message.put("url", url)
                        message.put("requestHeader", logHeaders)
                        message.put("requestMethod", requestMode)
                        message.put("requestBody", "$requestBody")
                        message.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime))
                        message.put("httpCode", pcResponse?.code)
                        if (!TextUtils.isEmpty(pcResponse?.response)) {
                            message.put("responseBody", AliLogUtils.replaceDoubleQuotation(pcResponse?.response))
                        }
                        message.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis()))
                        message.put("requestDuration", ((currentTime - requestTime).toString() + "ms"))
                        message.put("error", e2.toString())
                        Log.d("AliServiceLog", "HttpExt doInBackground Exception " + e2)
                        if (!AliServiceLog.needFilter(message)) {
                            AliServiceLog.sendLog(message)
                        }
                    }
                    // With no response object there is nothing to convert; null reaches
                    // onResponse, where the cast fails and mFail is called.
                    if (pcResponse == null) {
                        return null
                    }
                    // The try is an expression: its value is the parsed bean, or in the catch
                    // branch the value of mFail(e), which onResponse compares with Unit so that it
                    // does not report the failure a second time.
                    return try {
                        // 响应的JSON数据
                        val responseText: String = pcResponse.response
                        // 将JSON反序列化为Bean对象
                        val typeToken = object : TypeToken<RecommendQuickNews>() {}.type
                        // Gson returns null for an empty body, which takes the same null path
                        // through the cast in onResponse.
                        val dataBean: RecommendQuickNews? = GSON.fromJson(responseText, typeToken)
                        dataBean
                    } catch (e: Exception) {
                        // 发送错误日志到服务器
                        val message = JSONObject()
                        message.put("logType", "network")
                        message.put("data", "network request error")
                        message.put("event", "network request response event")
                        message.put("tag", "network request tag")
                        message.put("url", url)
                        message.put("requestHeader", logHeaders)
                        message.put("requestMethod", requestMode)
                        message.put("requestBody", "$requestBody")
                        message.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime))
                        message.put("httpCode", pcResponse.code)
                        if (!TextUtils.isEmpty(pcResponse.response)) {
                            message.put("responseBody", AliLogUtils.replaceDoubleQuotation(pcResponse.response))
                        }
                        message.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis()))
                        message.put("requestDuration", ((currentTime - requestTime).toString() + "ms"))
                        message.put("error", e.toString())
                        Log.d("AliServiceLog", "HttpExt doInBackground")
                        if (!AliServiceLog.needFilter(message)) {
                            AliServiceLog.sendLog(message)
                        }
                        // Must stay the last statement of the catch, since its value becomes the
                        // result that onResponse checks against Unit.
                        mFail(e)
                    }
                }
            }, requestCache, requestMode, url, mHeaders, requestBody)
    }

    /**
     * Each call builds a fresh KtRequest and a fresh result list; success copies every item of
     * data into the list, and a null data field yields an empty list, not a failure.
     */
    fun makeRequest(callback: (List<RecommendQuickNews.QuickNewsBean>) -> Unit) {
        val request = KtRequest<RecommendQuickNews>()
        val data: MutableList<RecommendQuickNews.QuickNewsBean> = mutableListOf()
        request.method = "GET"
        // Every failure reported through onFail reaches the caller as an empty list, the same
        // value a feed with no items produces.
        request.onFail {
            callback(emptyList())
        }
        request.onSuccess {
            it.data?.forEach {
                data.add(it)
            }
            callback(data)
        }
        // method and both hooks are set before this call, because request() reads method at once
        // to choose the URL and mode.
        request.request()
    }
}
