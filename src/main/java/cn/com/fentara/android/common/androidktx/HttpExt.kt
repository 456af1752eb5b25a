/*
 * Sends an HTTP request to the receiver URL through PCHttpManager and turns the JSON reply into an
 * object of the reified type T with GSON. The caller configures a KtRequest in the builder lambda.
 * Its params, headers and method are then copied into the values passed to asyncRequest, and a
 * logged-in user's session is added as a Cookie header. mStart is posted through runOnUIThread
 * before sending, doInBackground parses the reply, and onResponse or onFailure then call the
 * request's mSuccess or mFail. Bad business codes, exceptions and transport failures are written
 * as JSON events to AliServiceLog, and the captured var responseLocal carries a body seen by one
 * callback over to onFailure.
 */
package cn.com.fentara.android.common.androidktx

import android.text.TextUtils
import android.util.Log

import cn.com.pc.framwork.module.http.HttpManager
import cn.com.pc.framwork.module.http.RequestCallBackHandler
import cn.com.fentara.android.browser.alilog.AliLogUtils
import cn.com.fentara.android.browser.alilog.AliServiceLog
import cn.com.fentara.android.browser.common.PcAcManager
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.EnvUtil
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fendevio.tcloud.utils.CommonTimeUtil

import com.google.gson.reflect.TypeToken

import org.json.JSONException
import org.json.JSONObject

/**json数据处理
 * @param T 数据类型
 */
inline fun <reified T> String.jsonHandle(http: KtRequest<T>.() -> Unit) {
    // Because the function is inline with reified T, this whole body, including the anonymous
    // callback, is copied into each caller. That is what lets TypeToken<T>, is T and as T below
    // see the real type. url starts as the receiver and is only rewritten by the GET branch.
    var url = this
    // Stays null unless the method is a POST spelling. It is both the body map handed to
    // asyncRequest and the requestBody text in every log event, where a null map prints as the
    // string null.
    var params: Map<String, String>? = null
    // Kept when method is null or matches neither branch below.
    var requestMode = HttpManager.RequestMode.GET
    // Captured by the callbacks: set when a reply is reported for a bad code or when onResponse
    // throws, and read by onFailure to attach that body.
    var responseLocal: HttpManager.PCResponse? = null
    val request = KtRequest<T>()
    val loginAccount = AccountUtils.getLoginAccount(
        PcAcManager.getInstance().getCurrentActivity()
    )
    // A null account means no Cookie header is added in either branch below.
    val sessionId = if (loginAccount != null) loginAccount.getSessionId() else null
    // Runs the caller's configuration first, so everything below reads the values it set.
    request.http()
    // Copied into a mutable map; when paramsMap is null, mParams keeps whatever KtRequest starts
    // with.
    request.paramsMap?.also { it ->
        // 请求的参数
        request.mParams = it.toMutableMap()
    }
    request.headerMap?.also {
        // put overwrites any Cookie the caller supplied when a session exists; without a session
        // the caller's headers are copied unchanged.
        if(sessionId != null){
            // 请求服务器携带的会话 Cookie
            request.mHeaders =
                it.toMutableMap().apply {
                    put(
                        "Cookie",
                        EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId
                    )
                }
        } else {
            request.mHeaders = it.toMutableMap()
        }
    } ?: run {
        // With no caller headers, a header map is created only for a logged-in user; otherwise
        // mHeaders is left as KtRequest set it.
        if(sessionId != null){
            request.mHeaders =
                mutableMapOf(
                    "Cookie" to EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId
                )
        }
    }
    request.method?.also {
        // Matching is by exact string, so a value such as gEt or PUT falls through both branches,
        // is sent in GET mode, and its params go neither into the URL nor into the body.
        when (it) {
            "Get", "get", "GET" -> {
                // Only for GET are params moved into the query string, and entries with an empty
                // value are skipped, so a map {a=1, b=} adds only a.
                if (request.mParams.isNotEmpty()) {

                    val builder = UrlBuilder.url(url)
                    request.mParams.forEach {
                        if (!TextUtils.isEmpty(it.value))
                            builder.param(it.key, it.value)
                    }
                    url = builder.build()
                }
                Log.d("HttpExt", "outter $url")
                requestMode = HttpManager.RequestMode.GET
            }
            "Post", "post", "POST" -> {
                // For POST the same map is passed as params to asyncRequest instead of being put
                // in the URL.
                params = request.mParams
                requestMode = HttpManager.RequestMode.POST
            }
        }
    }
    // Cookie keys are removed in any letter case, so the session id is not written into the
    // requestHeader field of any event below.
    val logHeaders = request.mHeaders?.filterKeys { !it.equals("Cookie", ignoreCase = true) }
    // mStart is queued on the UI thread before the request is sent; requestTime is taken after it
    // and is the start point of every requestDuration.
    runOnUIThread { request.mStart() }
    val requestTime = System.currentTimeMillis()

    Log.d(
        "http工具",
        "jsonHandle: ---> HttpManager.getInstance():${PCHttpManager.getInstance().getOkHttpClient()}"
    )
    // The url goes in twice, as the first argument and again after requestMode; requestCache comes
    // from the caller's KtRequest.
    PCHttpManager.getInstance().asyncRequest(
        url,
        object : RequestCallBackHandler() {
            override fun doInBackground(pcResponse: HttpManager.PCResponse?): Any? {
                // Marks when the reply reached this callback and is the end point of
                // requestDuration in both report branches below.
                val backTime = System.currentTimeMillis()
                try {
                    val response = pcResponse?.response
                    if (!TextUtils.isEmpty(response)) {
                        val jsonObject = JSONObject(response)
                        // optInt yields 0 for a missing or non-numeric field, so a body without
                        // code or status counts as a success here.
                        val optInt = jsonObject.optInt("code")
                        val status = jsonObject.optInt("status")
                        Log.d("AliServiceLog HttpExt", " code $optInt status $status")

                        // code 与 status 任一不是 0、200、1 时上报
                        if ((optInt != 0 && optInt != 200 && optInt != 1) || (status != 0 && status != 200 && status != 1)) {
                            // Example: code 200 with status 500 is reported because status fails;
                            // code 0 with no status is not.
                            val event = JSONObject()
                            event.put("logType", "network")
                            event.put("data", "network request error")
                            event.put("event", "network request response event")
                            event.put("tag", "network request tag")
                            event.put("url", url)
                            event.put(
                                "requestHeader",
                                logHeaders
                            )
                            event.put(
                                "requestMethod",
                                requestMode
                            )
                            event.put(
                                "requestBody",
                                params.toString()
                            )
                            event.put(
                                "requestTime",
                                CommonTimeUtil.getDateMilliSecondFromStamp(
                                    requestTime
                                )
                            )
                            // pcResponse!! cannot throw here, since the non-empty response was
                            // just read from it.
                            event.put(
                                "httpCode",
                                pcResponse!!.code
                            )
                            // code wins when both fail: code 404 with status 500 logs 404, while
                            // code 200 with status 500 logs 500.
                            if (optInt != 0 && optInt != 200 && optInt != 1) {
                                event.put(
                                    "responseCode",
                                    optInt
                                )
                            } else {
                                event.put(
                                    "responseCode",
                                    status
                                )
                            }
                            // Stored so that a later onFailure can attach this body.
                            responseLocal = pcResponse
                            if (!TextUtils.isEmpty(pcResponse.response)) {
                                event.put(
                                    "responseBody",
                                    AliLogUtils.replaceDoubleQuotation(pcResponse.response)
                                )
                            }
                            event.put(
                                "responseTime",
                                CommonTimeUtil.getDateMilliSecondFromStamp(
                                    backTime
                                )
                            )
                            event.put(
                                "requestDuration", "${backTime - requestTime}ms"
                            )
                            event.put(
                                "error",
                                "response code not 200"
                            )
                            Log.d("AliServiceLog", "HttpExt doInBackground")
                            // Sent directly, without the needFilter check used by the exception
                            // branches.
                            AliServiceLog.sendLog(event)
                        }
                    }

                } catch (e: JSONException) {
                    // A body that is not a JSON object, such as an HTML page, only prints the
                    // stack trace and is not reported; GSON still tries to parse it below.
                    e.printStackTrace()
                } catch (e: Exception) {
                    // Any other exception from the block above is reported with its text as error.
                    // No responseCode is written, since the codes may not have been read.
                    val event = JSONObject()
                    event.put("logType", "network")
                    event.put("data", "network request error")
                    event.put("event", "network request response event")
                    event.put("tag", "network request tag")
                    event.put("url", url)
                    event.put(
                        "requestHeader",
                        logHeaders
                    )
                    event.put(
                        "requestMethod",
                        requestMode
                    )
                    event.put(
                        "requestBody",
                        params.toString()
                    )
                    event.put(
                        "requestTime",
                        CommonTimeUtil.getDateMilliSecondFromStamp(requestTime)
                    )
                    event.put(
                        "httpCode",
                        pcResponse?.code
                    )
                    if (!TextUtils.isEmpty(pcResponse?.response)) {
                        event.put(
                            "responseBody",
                            AliLogUtils.replaceDoubleQuotation(pcResponse?.response)
                        )
                    }
                    // responseTime is taken at the moment of the catch, while requestDuration
                    // still ends at backTime.
                    event.put(
                        "responseTime",
                        CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis())
                    )
                    event.put(
                        "requestDuration", "${backTime - requestTime}ms"
                    )
                    event.put(
                        "error",
                        "$e"
                    )
                    Log.d("AliServiceLog", "HttpExt doInBackground Exception $e")
                    // needFilter may suppress the event; only an event it does not filter is sent.
                    if (!AliServiceLog.needFilter(event)) {
                        AliServiceLog.sendLog(event)
                    }
                }
                // A null pcResponse yields null. Otherwise the body is parsed with a TypeToken of
                // the reified T, so a generic type such as List<Foo> keeps its element type.
                return pcResponse?.let {
                    try {
                        val response = it.response
                        return@let GSON.fromJson(response, object : TypeToken<T>() {}.type)
                    } catch (e: Exception) {
                        // Reports the parse failure with the same fields as the exception block
                        // above, including the needFilter check.
                        val event = JSONObject()
                        event.put("logType", "network")
                        event.put("data", "network request error")
                        event.put("event", "network request response event")
                        event.put("tag", "network request tag")
                        event.put("url", url)
                        event.put(
                            "requestHeader",
                            logHeaders
                        )
                        event.put(
                            "requestMethod",
                            requestMode
                        )
                        event.put(
                            "requestBody",
                            params.toString()
                        )
                        event.put(
                            "requestTime",
                            CommonTimeUtil.getDateMilliSecondFromStamp(requestTime)
                        )
                        event.put(
                            "httpCode",
                            pcResponse?.code
                        )
                        if (!TextUtils.isEmpty(pcResponse?.response)) {
                            event.put(
                                "responseBody",
                                AliLogUtils.replaceDoubleQuotation(pcResponse?.response)
                            )
                        }
                        event.put(
                            "responseTime",
                            CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis())
                        )
                        event.put(
                            "requestDuration", "${backTime - requestTime}ms"
                        )
                        event.put(
                            "error",
                            "$e"
                        )
                        Log.d("AliServiceLog", "HttpExt doInBackground")
                        if (!AliServiceLog.needFilter(event)) {
                            AliServiceLog.sendLog(event)
                        }
                        // On a parse failure the exception is the value of this catch block, which
                        // the let returns and onResponse then hands to mFail.
                        e
                    }
                }
            }

            override fun onFailure(i: Int, e: Exception?) {//请求失败的处理
                // mFail runs before the report is built; a null e makes e!! throw, so then neither
                // mFail nor the report happens.
                request.mFail(e!!)

                val onFailureTime = System.currentTimeMillis()
                val event = JSONObject()
                event.put("logType", "network")
                event.put("data", "network request error")
                event.put("event", "network request response event")
                event.put("tag", "network request tag")
                event.put("url", url)
                event.put(
                    "requestHeader",
                    logHeaders
                )
                event.put("requestMethod", requestMode)
                event.put("requestBody", params.toString())
                event.put(
                    "requestTime",
                    CommonTimeUtil.getDateMilliSecondFromStamp(requestTime)
                )
                // httpCode is the int passed to this callback, and any body comes from
                // responseLocal, which only a bad-code reply or a failing onResponse sets.
                event.put("httpCode", i)
                if (!TextUtils.isEmpty(responseLocal?.response)) {
                    event.put(
                        "responseBody",
                        AliLogUtils.replaceDoubleQuotation(responseLocal?.response)
                    )
                }
                event.put(
                    "responseTime",
                    CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis())
                )
                event.put(
                    "requestDuration", "${onFailureTime - requestTime}ms"
                )
                event.put("error", "$e")
                Log.d("AliServiceLog", "HttpExt onFailure $e")
                if (!AliServiceLog.needFilter(event)) {
                    AliServiceLog.sendLog(event)
                }
            }

            override fun onResponse(o: Any?, response: HttpManager.PCResponse?) {//请求成功的回调
                // Unit means doInBackground already reported the parse failure to mFail.
                if (o === Unit) return
                // Taken after the Unit check and used as both responseTime and the end of
                // requestDuration for the events below.
                val onResponseTime = System.currentTimeMillis()
                // o !is T lets an exception through as a success when T can hold it. With T = Any
                // it goes to mSuccess; with T = Foo it goes to mFail.
                if (o is Exception && o !is T) {
                    request.mFail(o)
                    return
                }
                try {
                    // Thanks to reification, as T is a checked cast, so a wrong type, or null with
                    // a non-null T, throws into the Exception catch and ends in mFail. mSuccess
                    // runs before the code check, so a reply with a bad code still reaches
                    // mSuccess and is also reported.
                    request.mSuccess(o as T)
                    val response1 = response?.response
                    if (!TextUtils.isEmpty(response1)) {
                        val jsonObject = JSONObject(response1)
                        val optInt = jsonObject.optInt("code")
                        val status = jsonObject.optInt("status")

                        // code 与 status 任一不是 0、200、1 时上报
                        if ((optInt != 0 && optInt != 200 && optInt != 1) || (status != 0 && status != 200 && status != 1)) {
                            // doInBackground applies the same test to the same body, so one reply
                            // with a bad code produces one event there and one here, each with its
                            // own timestamps.
                            val event = JSONObject()
                            event.put("logType", "network")
                            event.put("data", "network request error")
                            event.put("event", "network request response event")
                            event.put("tag", "network request tag")
                            event.put("url", url)
                            event.put(
                                "requestHeader",
                                logHeaders
                            )
                            event.put("requestMethod", requestMode)
                            event.put("requestBody", params.toString())
                            event.put(
                                "requestTime",
                                CommonTimeUtil.getDateMilliSecondFromStamp(requestTime)
                            )
                            // response!! is non-null here, because a non-empty body was just read
                            // from it.
                            event.put(
                                "httpCode",
                                response!!.code
                            )
                            if (optInt != 0 && optInt != 200 && optInt != 1) {
                                event.put(
                                    "responseCode",
                                    optInt
                                )
                            } else {
                                event.put(
                                    "responseCode",
                                    status
                                )
                            }
                            responseLocal = response
                            if (!TextUtils.isEmpty(response.response)) {
                                event.put(
                                    "responseBody",
                                    AliLogUtils.replaceDoubleQuotation(response.response)
                                )
                            }
                            event.put(
                                "responseTime",
                                CommonTimeUtil.getDateMilliSecondFromStamp(
                                    onResponseTime
                                )
                            )
                            event.put(
                                "requestDuration", "${onResponseTime - requestTime}ms"
                            )
                            event.put(
                                "error",
                                "response code not 200"
                            )
                            Log.d("AliServiceLog", "HttpExt onResponse")
                            AliServiceLog.sendLog(event)
                        }
                    }

                } catch (e: JSONException) {
                    // A JSONException, including one thrown from inside mSuccess, is only printed,
                    // with no mFail and no report.
                    e.printStackTrace()
                } catch (e: Exception) {
                    // Any other exception, including one raised by the caller's mSuccess, calls
                    // mFail, so mSuccess may already have run for this same reply.
                    request.mFail(e)
                    val event = JSONObject()
                    event.put("logType", "network")
                    event.put("data", "network request error")
                    event.put("event", "network request response event")
                    event.put("tag", "network request tag")
                    event.put("url", url)
                    event.put(
                        "requestHeader",
                        logHeaders
                    )
                    event.put("requestMethod", requestMode)
                    event.put("requestBody", params.toString())
                    event.put(
                        "requestTime",
                        CommonTimeUtil.getDateMilliSecondFromStamp(requestTime)
                    )
                    // Kept so that a later onFailure can attach this body.
                    responseLocal = response
                    event.put(
                        "httpCode",
                        response?.code
                    )
                    if (!TextUtils.isEmpty(response?.response)) {
                        event.put(
                            "responseBody",
                            AliLogUtils.replaceDoubleQuotation(response?.response)
                        )
                    }
                    event.put(
                        "responseTime",
                        CommonTimeUtil.getDateMilliSecondFromStamp(onResponseTime)
                    )
                    event.put(
                        "requestDuration", "${onResponseTime - requestTime}ms"
                    )
                    event.put(
                        "error",
                        "$e"
                    )
                    Log.d("AliServiceLog", "HttpExt onResponse Exception $e")
                    if (!AliServiceLog.needFilter(event)) {
                        AliServiceLog.sendLog(event)
                    }
                }
            }

        },
        request.requestCache,
        requestMode,
        url,
        request.mHeaders,
        params
    )
}
