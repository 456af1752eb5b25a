/*
 * Handles one request for expert subject data. It checks the code and status fields of the reply
 * body, parses the body into an ExpertSubjectAllBean, and passes either the bean or the failure to
 * the KtRequest's mSuccess and mFail callbacks. onResponse treats Unit as a parse failure that
 * doInBackground has already reported. Each error path builds the same JSON log record from the
 * shared Ref holders and sends it through AliServiceLog. responseLocal is written when a bad reply
 * is seen, so that onFailure can attach that body to its own record.
 */
package cn.com.fentara.android.browser.module.library.expert.expertsubject.model

import android.text.TextUtils
import android.util.Log

import cn.com.pc.framwork.module.http.HttpManager
import cn.com.pc.framwork.module.http.RequestCallBackHandler
import cn.com.fentara.android.browser.alilog.AliLogUtils
import cn.com.fentara.android.browser.alilog.AliServiceLog
import cn.com.fentara.android.browser.module.library.expert.expertsubject.entity.ExpertSubjectAllBean
import cn.com.fentara.android.common.androidktx.GSON
import cn.com.fentara.android.common.androidktx.KtRequest
import cn.com.fendevio.tcloud.utils.CommonTimeUtil

import com.google.gson.reflect.TypeToken

import kotlin.jvm.internal.Ref

import org.json.JSONException
import org.json.JSONObject

/**
 * url, method and bodyMap are Ref holders read through element only when a record is built, so
 * each record shows what they hold at that moment. requestTime is the start stamp in milliseconds
 * behind every requestDuration.
 */
class LoadChildPageDataSimpleJsonHandler constructor(
    private val url: Ref.ObjectRef<Any?>,
    private val httpCore: KtRequest<ExpertSubjectAllBean>,
    private val method: Ref.ObjectRef<Any?>,
    private val bodyMap: Ref.ObjectRef<Any?>,
    private val requestTime: Long,
    private val responseLocal: Ref.ObjectRef<Any?>
) :
    RequestCallBackHandler() {
    /**
     * Runs two separate steps. The first is the code/status check, whose exceptions are caught and
     * logged without stopping the method. The second is the GSON parse, whose result is returned:
     * null for a null response, and Unit after mFail if parsing throws.
     */
    override fun doInBackground(httpResponse: HttpManager.PCResponse?): Any? {
        // Taken once at entry, so every requestDuration from this method ends when the reply
        // arrived. This holds even where responseTime is taken anew.
        val end = System.currentTimeMillis()
        try {
            if (!TextUtils.isEmpty(httpResponse?.response)) {
                val jsonObject = JSONObject(httpResponse!!.response!!)
                // optInt gives 0 for a missing or non-numeric field, and 0 is an accepted value,
                // so a body without code or status passes the check.
                val code = jsonObject.optInt("code")
                val status = jsonObject.optInt("status")
                Log.d("AliServiceLog HttpExt", " code " + code + " status " + status)
                // Each field must be 0, 200 or 1, and one bad field is enough to log. For example,
                // code 200 with status 500 logs, and so does code 404 with status 200.
                if ((code != 0 && code != 200 && code != 1) ||
                    (status != 0 && status != 200 && status != 1)
                ) {
                    //use customer error code
                    val logJsonObject = JSONObject()
                    logJsonObject.put("logType", "network")
                    logJsonObject.put("data", "network request error")
                    logJsonObject.put("event", "network request response event")
                    logJsonObject.put("tag", "network request tag")
                    logJsonObject.put("url", url.element)
                    logJsonObject.put("requestHeader", httpCore.mHeaders)
                    logJsonObject.put("requestMethod", method.element)
                    logJsonObject.put("requestBody", bodyMap.element.toString())
                    logJsonObject.put(
                        "requestTime",
                        CommonTimeUtil.getDateMilliSecondFromStamp(
                            requestTime
                        )
                    )
                    logJsonObject.put("httpCode", httpResponse!!.code)
                    // Records the field that failed. With code 200 and status 500 the code is
                    // fine, so 500 is logged; with code 404, the 404 is logged whatever status
                    // holds.
                    if (code == 0 || code == 200 || code == 1) {
                        logJsonObject.put("responseCode", status)
                    } else {
                        logJsonObject.put("responseCode", code)
                    }
                    // Kept so that a later onFailure can still add this reply body to its record.
                    responseLocal.element = httpResponse
                    if (!TextUtils.isEmpty(httpResponse!!.response)) {
                        logJsonObject.put(
                            "responseBody",
                            AliLogUtils.replaceDoubleQuotation(httpResponse!!.response)
                        )
                    }
                    logJsonObject.put(
                        "responseTime",
                        CommonTimeUtil.getDateMilliSecondFromStamp(end)
                    )
                    // Example: requestTime 1000 and end 1350 give "350ms".
                    logJsonObject.put(
                        "requestDuration",
                        (end - requestTime).toString() + "ms"
                    )
                    logJsonObject.put("error", "response code not 200")
                    Log.d("AliServiceLog", "HttpExt doInBackground")
                    // Unlike the exception paths, this send skips the needFilter check.
                    AliServiceLog.sendLog(logJsonObject)
                }
            }
        } catch (jsonException: JSONException) {
            // A body that is not valid JSON is only printed here; the GSON parse below still runs
            // on it and decides the result.
            jsonException.printStackTrace()
        } catch (e: Exception) {
            // Any other failure in the check is logged here, and the method then goes on to the
            // parse anyway. This path does not store the response in responseLocal.
            val logJsonObject = JSONObject()
            logJsonObject.put("logType", "network")
            logJsonObject.put("data", "network request error")
            logJsonObject.put("event", "network request response event")
            logJsonObject.put("tag", "network request tag")
            logJsonObject.put("url", url.element)
            logJsonObject.put("requestHeader", httpCore.mHeaders)
            logJsonObject.put("requestMethod", method.element)
            logJsonObject.put("requestBody", bodyMap.element.toString())
            logJsonObject.put(
                "requestTime",
                CommonTimeUtil.getDateMilliSecondFromStamp(
                    requestTime
                )
            )
            // Safe calls keep a null httpResponse from throwing while the record is built.
            logJsonObject.put("httpCode", httpResponse?.code)
            if (!TextUtils.isEmpty(httpResponse?.response)) {
                logJsonObject.put(
                    "responseBody",
                    AliLogUtils.replaceDoubleQuotation(httpResponse?.response)
                )
            }
            logJsonObject.put(
                "responseTime",
                CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis())
            )
            logJsonObject.put("requestDuration", "" + (end - requestTime) + "ms")
            logJsonObject.put("error", e.toString())
            Log.d("AliServiceLog", "HttpExt doInBackground Exception $e")
            // needFilter receives the whole record and can stop it from being sent.
            if (!AliServiceLog.needFilter(logJsonObject)) {
                AliServiceLog.sendLog(logJsonObject)
            }
        }
        return try {
            if (httpResponse != null) {
                val response: String = httpResponse.response
                // The anonymous TypeToken gives GSON the full target type; the value goes out as
                // Any? and is cast back in onResponse.
                GSON.fromJson<Any?>(
                    response,
                    object : TypeToken<ExpertSubjectAllBean>() {}.type
                )
            } else {
                // A missing response yields null, which fails the cast in onResponse and so
                // reaches mFail there.
                null
            }

        } catch (e: Exception) {
            val logJsonObject = JSONObject()
            logJsonObject.put("logType", "network")
            logJsonObject.put("data", "network request error")
            logJsonObject.put("event", "network request response event")
            logJsonObject.put("tag", "network request tag")
            logJsonObject.put("url", url.element)
            logJsonObject.put("requestHeader", httpCore.mHeaders)
            logJsonObject.put("requestMethod", method.element)
            logJsonObject.put("requestBody", bodyMap.element.toString())
            logJsonObject.put(
                "requestTime",
                CommonTimeUtil.getDateMilliSecondFromStamp(
                    requestTime
                )
            )
            // Response fields are added only when httpResponse is non-null; the request fields are
            // recorded either way.
            if (httpResponse != null) {
                logJsonObject.put(
                    "httpCode",
                    httpResponse!!.code
                )
                if (!TextUtils.isEmpty(httpResponse!!.response)) {
                    logJsonObject.put(
                        "responseBody",
                        AliLogUtils.replaceDoubleQuotation(httpResponse!!.response)
                    )
                }
            }
            logJsonObject.put(
                "responseTime",
                CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis())
            )
            logJsonObject.put("requestDuration", "" + (end - requestTime) + "ms")
            logJsonObject.put("error", e.toString())
            Log.d("AliServiceLog", "HttpExt doInBackground")
            if (!AliServiceLog.needFilter(logJsonObject)) {
                AliServiceLog.sendLog(logJsonObject)
            }
            // The failure is reported here, and the Unit returned below tells onResponse not to
            // report it again.
            httpCore.mFail(e)
            Unit
        }
    }


    /**
     * Expects a non-null exception, since e!! throws before any logging. mFail runs before the
     * record is built, so the caller learns of the failure even if logging later throws.
     */
    override fun onFailure(code: Int, e: java.lang.Exception?) {
        httpCore.mFail(e!!)
        val end = System.currentTimeMillis()
        val logJsonObject = JSONObject()
        logJsonObject.put("logType", "network")
        logJsonObject.put("data", "network request error")
        logJsonObject.put("event", "network request response event")
        logJsonObject.put("tag", "network request tag")
        logJsonObject.put("url", url.element)
        logJsonObject.put("requestHeader", httpCore.mHeaders)
        logJsonObject.put("requestMethod", method.element)
        logJsonObject.put("requestBody", bodyMap.element.toString())
        logJsonObject.put(
            "requestTime",
            CommonTimeUtil.getDateMilliSecondFromStamp(requestTime)
        )
        // This httpCode is the code passed to onFailure, not one read from a response.
        logJsonObject.put("httpCode", code)
        // responseLocal holds a body only if a code/status check or the onResponse exception path
        // stored one earlier; otherwise no responseBody is added.
        if (responseLocal.element != null && !TextUtils.isEmpty((responseLocal.element as HttpManager.PCResponse).response)) {
            logJsonObject.put(
                "responseBody",
                AliLogUtils.replaceDoubleQuotation((responseLocal.element as HttpManager.PCResponse).response)
            )
        }
        logJsonObject.put(
            "responseTime",
            CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis())
        )
        logJsonObject.put("requestDuration", "" + (end - requestTime) + "ms")
        logJsonObject.put("error", e.toString())
        Log.d("AliServiceLog", "HttpExt onFailure $e")
        if (!AliServiceLog.needFilter(logJsonObject)) {
            AliServiceLog.sendLog(logJsonObject)
        }
    }

    /**
     * Delivers the parsed bean to mSuccess first, then checks code and status on pcResponse with
     * the same rule as doInBackground and logs a bad reply.
     */
    override fun onResponse(data: Any?, pcResponse: HttpManager.PCResponse?) {
        // Unit means doInBackground already reported the parse failure to mFail.
        if (data === Unit) return
        val end = System.currentTimeMillis()
        // Set inside also, just before mSuccess is called, so an exception from mSuccess or from
        // the later check never leads to a second report through mFail.
        var delivered = false
        try {
            // Null or wrongly typed data fails the cast here, before mSuccess, and reaches the
            // catch below with delivered still false.
            httpCore.mSuccess((data as ExpertSubjectAllBean).also { delivered = true })
            if (!TextUtils.isEmpty(pcResponse?.response)) {
                val jsonObject = JSONObject(pcResponse!!.response!!)
                val code = jsonObject.optInt("code")
                val status = jsonObject.optInt("status")
                if ((code != 0 && code != 200 && code != 1) ||
                    (status != 0 && status != 200 && status != 1)
                ) {
                    //use customer error code
                    val logJsonObject = JSONObject()
                    logJsonObject.put("logType", "network")
                    logJsonObject.put("data", "network request error")
                    logJsonObject.put("event", "network request response event")
                    logJsonObject.put("tag", "network request tag")
                    logJsonObject.put("url", url.element)
                    logJsonObject.put("requestHeader", httpCore.mHeaders)
                    logJsonObject.put("requestMethod", method.element)
                    logJsonObject.put("requestBody", bodyMap.element.toString())
                    logJsonObject.put(
                        "requestTime",
                        CommonTimeUtil.getDateMilliSecondFromStamp(
                            requestTime
                        )
                    )
                    logJsonObject.put("httpCode", pcResponse.code)
                    if (code == 0 || code == 200 || code == 1) {
                        logJsonObject.put("responseCode", status)
                    } else {
                        logJsonObject.put("responseCode", code)
                    }
                    responseLocal.element = pcResponse
                    if (!TextUtils.isEmpty(pcResponse.response)) {
                        logJsonObject.put(
                            "responseBody",
                            AliLogUtils.replaceDoubleQuotation(pcResponse.response)
                        )
                    }
                    logJsonObject.put(
                        "responseTime",
                        CommonTimeUtil.getDateMilliSecondFromStamp(end)
                    )
                    logJsonObject.put(
                        "requestDuration",
                        (end - requestTime).toString() + "ms"
                    )
                    logJsonObject.put("error", "response code not 200")
                    Log.d("AliServiceLog", "HttpExt onResponse")
                    AliServiceLog.sendLog(logJsonObject)
                }
            }
        } catch (jsonException: JSONException) {
            // Bad JSON in pcResponse is only printed, because mSuccess has already had the bean by
            // this point.
            jsonException.printStackTrace()
        } catch (e: Exception) {
            // Reports only when the bean never reached mSuccess; after delivery the error is just
            // logged.
            if (!delivered) httpCore.mFail(e)
            val logJsonObject = JSONObject()
            logJsonObject.put("logType", "network")
            logJsonObject.put("data", "network request error")
            logJsonObject.put("event", "network request response event")
            logJsonObject.put("tag", "network request tag")
            logJsonObject.put("url", url.element)
            logJsonObject.put("requestHeader", httpCore.mHeaders)
            logJsonObject.put("requestMethod", method.element)
            logJsonObject.put("requestBody", bodyMap.element.toString())
            logJsonObject.put(
                "requestTime",
                CommonTimeUtil.getDateMilliSecondFromStamp(
                    requestTime
                )
            )
            // Unlike the exception path in doInBackground, this one also stores the response for
            // onFailure.
            responseLocal.element = pcResponse
            logJsonObject.put("httpCode", pcResponse?.code)
            if (!TextUtils.isEmpty(pcResponse?.response)) {
                logJsonObject.put(
                    "responseBody",
                    AliLogUtils.replaceDoubleQuotation(pcResponse?.response)
                )
            }
            // Both responseTime and requestDuration come from end, taken when onResponse began.
            logJsonObject.put(
                "responseTime",
                CommonTimeUtil.getDateMilliSecondFromStamp(end)
            )
            logJsonObject.put("requestDuration", "" + (end - requestTime) + "ms")
            logJsonObject.put("error", e.toString())
            Log.d("AliServiceLog", "HttpExt onResponse Exception $e")
            if (!AliServiceLog.needFilter(logJsonObject)) {
                AliServiceLog.sendLog(logJsonObject)
            }
        }
    }
}
