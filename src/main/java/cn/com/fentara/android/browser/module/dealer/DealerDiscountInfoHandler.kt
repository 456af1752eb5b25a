/*
 * Handles the callbacks for the dealer discount info request. doInBackground parses the body into
 * DealerDiscountInfoResp. onResponse hands that result to httpCore's success or fail callback, and
 * onFailure passes transport errors to the fail callback. When a path sees a non-success
 * code/status or an exception, it builds a network JSON record and sends it through AliServiceLog.
 * The url, method and body come from shared Ref holders, read when a record is built. requestTime
 * is fixed at construction, so each record can carry the elapsed time, and responseLocal carries
 * the last reported response into onFailure's record.
 */
package cn.com.fentara.android.browser.module.dealer

import android.text.TextUtils
import android.util.Log

import cn.com.pc.framwork.module.http.HttpManager
import cn.com.pc.framwork.module.http.RequestCallBackHandler
import cn.com.fentara.android.browser.alilog.AliLogUtils
import cn.com.fentara.android.browser.alilog.AliServiceLog
import cn.com.fentara.android.browser.module.library.serial.model.DealerDiscountInfoResp
import cn.com.fentara.android.common.androidktx.KtRequest
import cn.com.fentara.android.common.androidktx.GSON
import cn.com.fendevio.tcloud.utils.CommonTimeUtil

import kotlin.jvm.internal.Ref

import org.json.JSONException
import org.json.JSONObject

/**
 * 描述:AliServices DealerDiscountInfo Handler
 */
class DealerDiscountInfoHandler constructor(
    private val url: Ref.ObjectRef<Any?>,
    private val httpCore: KtRequest<DealerDiscountInfoResp>,
    private val method: Ref.ObjectRef<Any?>,
    private val bodyMap: Ref.ObjectRef<Any?>,
    private val requestTime: Long,
    private val responseLocal: Ref.ObjectRef<Any?>
) : RequestCallBackHandler() {

    /**
     * Builds the value that onResponse receives as data. The code/status report runs first and
     * never changes the return value. Parsing runs afterwards whenever pcResponse is non-null,
     * even if the report step threw.
     */
    override fun doInBackground(pcResponse: HttpManager.PCResponse?): Any? {
        // Captured once, so requestDuration in both report branches measures up to this point; for
        // example, requestTime 1000 and a capture at 1250 give "250ms".
        val responseTime = System.currentTimeMillis()
        try {
            pcResponse?.response?.let {
                if (!TextUtils.isEmpty(it)) {
                    val json = JSONObject(it)
                    // optInt yields 0 when the key is missing or not numeric, so a body with no
                    // code or status counts as a success value and is not reported.
                    val code = json.optInt("code")
                    val status = json.optInt("status")
                    Log.d("AliServiceLog HttpExt", " code $code status $status")
                    // code 与 status 均为成功值时不上报
                    if (code == 0 || code == 200 || code == 1) {
                        if (status == 0 || status == 200 || status == 1) {
                            return@let
                        }
                    }
                    val opJson = JSONObject()
                    opJson.apply {
                        put("logType", "network")
                        put("data", "network request error")
                        put("event", "network request response event")
                        put("tag", "network request tag")
                        put("url", url.element)
                        put("requestHeader", httpCore.mHeaders)
                        put("requestMethod", method.element)
                        put("requestBody", bodyMap.element.toString())
                        put(
                            "requestTime",
                            CommonTimeUtil.getDateMilliSecondFromStamp(requestTime)
                        )
                        put("httpCode", pcResponse.code)
                        // When code is a success value, the failure must come from status, so
                        // status is recorded; code 200 with status 500 gives responseCode 500, and
                        // code 404 gives 404.
                        if (code == 0 || code == 200 || code == 1) {
                            put("responseCode", status)
                        } else {
                            put("responseCode", code)
                        }
                        // Stored so that a later onFailure can attach this response body to its
                        // own record.
                        responseLocal.element = pcResponse
                        if (!TextUtils.isEmpty(pcResponse.response)) {
                            put(
                                "responseBody",
                                AliLogUtils.replaceDoubleQuotation(pcResponse.response)
                            )
                        }
                        put(
                            "responseTime",
                            CommonTimeUtil.getDateMilliSecondFromStamp(responseTime)
                        )
                        put(
                            "requestDuration",
                            "${responseTime - requestTime}ms"
                        )
                        put("error", "response code not 200")
                        Log.d("AliServiceLog", "HttpExt doInBackground")
                        // This branch sends without the needFilter check that the exception
                        // branches apply.
                        AliServiceLog.sendLog(opJson)
                    }
                }
            }
        } catch (e: JSONException) {
            // A body that is not a JSON object only prints the stack trace; no record is sent, and
            // the parsing below still runs.
            e.printStackTrace()
        } catch (e: Exception) {
            // Any other failure while building the report is reported in turn, with its text as
            // the error field and subject to needFilter.
            val opJson = JSONObject()
            opJson.apply {
                put("logType", "network")
                put("data", "network request error")
                put("event", "network request response event")
                put("tag", "network request tag")
                put("url", url.element)
                put("requestHeader", httpCore.mHeaders)
                put("requestMethod", method.element)
                put("requestBody", bodyMap.element.toString())
                put(
                    "requestTime",
                    CommonTimeUtil.getDateMilliSecondFromStamp(requestTime)
                )
                put("httpCode", pcResponse?.code)
                if (!TextUtils.isEmpty(pcResponse?.response)) {
                    put(
                        "responseBody",
                        AliLogUtils.replaceDoubleQuotation(pcResponse?.response)
                    )
                }
                put(
                    "responseTime",
                    CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis())
                )
                put("requestDuration", "${responseTime - requestTime}ms")
                put("error", e.toString())
                Log.d("AliServiceLog", "HttpExt doInBackground Exception $e")
                if (!AliServiceLog.needFilter(opJson)) {
                    AliServiceLog.sendLog(opJson)
                }
            }
        }

        // The try value is the parsed bean. On failure it is the parse exception, which onResponse
        // passes to mFail.
        return pcResponse?.let {
            // If pcResponse was null, the let is skipped and null is returned; otherwise the body
            // is deserialized using DealerDiscountInfoTypeToken's type.
            try {
                val response: String = it.response
                val dataBean =
                    GSON.fromJson<Any>(response, DealerDiscountInfoTypeToken().type)
                dataBean
            } catch (e: Exception) {
                val opJson = JSONObject()
                opJson.apply {
                    put("logType", "network")
                    put("data", "network request error")
                    put("event", "network request response event")
                    put("tag", "network request tag")
                    put("url", url.element)
                    put("requestHeader", httpCore.mHeaders)
                    put("requestMethod", method.element)
                    put("requestBody", bodyMap.element.toString())
                    put(
                        "requestTime",
                        CommonTimeUtil.getDateMilliSecondFromStamp(requestTime)
                    )
                    put("httpCode", it.code)
                    if (!TextUtils.isEmpty(it.response)) {
                        put(
                            "responseBody",
                            AliLogUtils.replaceDoubleQuotation(pcResponse?.response)
                        )
                    }
                    put(
                        "responseTime",
                        CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis())
                    )
                    put("requestDuration", "${responseTime - requestTime}ms")
                    put("error", e.toString())
                    Log.d("AliServiceLog", "HttpExt doInBackground")
                    if (!AliServiceLog.needFilter(opJson)) {
                        AliServiceLog.sendLog(opJson)
                    }
                }
                // The exception is returned, and onResponse tells the caller about it.
                e
            }
        }
    }

    /**
     * Transport-level failure: the caller's fail callback runs first, then a record is built with
     * the framework's code as httpCode.
     */
    override fun onFailure(code: Int, exception: Exception) {
        val error = httpCore.mFail
        error(exception)

        val responseTime = System.currentTimeMillis()
        val opJson = JSONObject()
        opJson.apply {
            put("logType", "network")
            put("data", "network request error")
            put("event", "network request response event")
            put("tag", "network request tag")
            put("url", url.element)
            put("requestHeader", httpCore.mHeaders)
            put("requestMethod", method.element)
            put("requestBody", bodyMap.element.toString())
            put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime))
            put(
                "httpCode",
                code
            )
            // responseLocal holds a response only if an earlier report in doInBackground or
            // onResponse stored one; otherwise no responseBody is added.
            if (responseLocal.element != null) {
                if (!TextUtils.isEmpty((responseLocal.element as HttpManager.PCResponse?)?.response)) {
                    put(
                        "responseBody",
                        AliLogUtils.replaceDoubleQuotation((responseLocal.element as HttpManager.PCResponse?)?.response)
                    )
                }
            }
            put(
                "responseTime",
                CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis())
            )
            // Measured from construction time to this failure callback.
            put("requestDuration", "${responseTime - requestTime}ms")
            put("error", exception.toString())
            Log.d("AliServiceLog", "HttpExt onFailure $exception")
            if (!AliServiceLog.needFilter(opJson)) {
                AliServiceLog.sendLog(opJson)
            }
        }
    }

    /**
     * Delivers the doInBackground result: an exception or null data goes to mFail, and a parsed
     * response goes to mSuccess and is then checked for a non-success code/status to report.
     */
    override fun onResponse(data: Any?, pcResponse: HttpManager.PCResponse?) {
        val responseTime = System.currentTimeMillis()
        try {
            // Rethrowing sends the exception that doInBackground returned through the catch blocks
            // below.
            if (data is Exception) throw data
            // Success is delivered before the code/status check, so a response with a failure code
            // still reaches mSuccess; null data fails the non-null cast and ends up in the catch
            // below instead.
            httpCore.mSuccess.invoke(data as DealerDiscountInfoResp)
            pcResponse?.response?.let {
                if (TextUtils.isEmpty(it)) {
                    return@let
                }
                val json = JSONObject(it)
                val code = json.optInt("code")
                val status = json.optInt("status")
                // code 与 status 均为成功值时不上报
                if (code == 0 || code == 200 || code == 1) {
                    if (status == 0 || status == 200 || status == 1) {
                        return@let
                    }
                }
                val opJson = JSONObject()
                opJson.apply {
                    put("logType", "network")
                    put("data", "network request error")
                    put("event", "network request response event")
                    put("tag", "network request tag")
                    put("url", url.element)
                    put("requestHeader", httpCore.mHeaders)
                    put("requestMethod", method.element)
                    put("requestBody", bodyMap.element.toString())
                    put(
                        "requestTime",
                        CommonTimeUtil.getDateMilliSecondFromStamp(requestTime)
                    )
                    put("httpCode", pcResponse.code)
                    // Same rule as in doInBackground: code 200 with status 500 records 500, and
                    // code 404 records 404.
                    if (code == 0 || code == 200 || code == 1) {
                        put("responseCode", status)
                    } else {
                        put("responseCode", code)
                    }
                    // As in doInBackground, stored so onFailure's record can include this body.
                    responseLocal.element = pcResponse
                    if (!TextUtils.isEmpty(pcResponse.response)) {
                        put(
                            "responseBody",
                            AliLogUtils.replaceDoubleQuotation(pcResponse.response)
                        )
                    }
                    put(
                        "responseTime",
                        CommonTimeUtil.getDateMilliSecondFromStamp(responseTime)
                    )
                    put(
                        "requestDuration",
                        "${responseTime - requestTime}ms"
                    )
                    put("error", "response code not 200")
                    Log.d("AliServiceLog", "HttpExt onResponse")
                    // Sent without the needFilter check, matching the non-success branch in
                    // doInBackground.
                    AliServiceLog.sendLog(opJson)
                }
            }
        } catch (e: JSONException) {
            // Reached, for example, when the body is not a JSON object after mSuccess has already
            // run; only the stack trace is printed, and mFail is not called.
            e.printStackTrace()
        } catch (e: Exception) {
            // Any other exception, including a rethrown parse error or a failed cast, goes to the
            // fail callback first and is then reported subject to needFilter.
            val error = httpCore.mFail
            error(e)

            val opJson = JSONObject()
            opJson.apply {
                put("logType", "network")
                put("data", "network request error")
                put("event", "network request response event")
                put("tag", "network request tag")
                put("url", url.element)
                put("requestHeader", httpCore.mHeaders)
                put("requestMethod", method.element)
                put("requestBody", bodyMap.element.toString())
                put(
                    "requestTime",
                    CommonTimeUtil.getDateMilliSecondFromStamp(requestTime)
                )
                responseLocal.element = pcResponse
                put(
                    "httpCode",
                    pcResponse?.code
                )
                if (!TextUtils.isEmpty(pcResponse?.response)) {
                    put(
                        "responseBody",
                        AliLogUtils.replaceDoubleQuotation(pcResponse?.response)
                    )
                }
                put(
                    "responseTime",
                    CommonTimeUtil.getDateMilliSecondFromStamp(responseTime)
                )
                put("requestDuration", "${responseTime - requestTime}ms")
                put("error", e.toString())
                Log.d("AliServiceLog", "HttpExt onResponse Exception $e")
                if (!AliServiceLog.needFilter(opJson)) {
                    AliServiceLog.sendLog(opJson)
                }
            }
        }
    }
}
