/*
 * Handles one request's results, delivering HomeRecommendEntity data to httpCore's callbacks and
 * sending network error logs through AliServiceLog. doInBackground checks the body's
 * "code"/"status" fields, logs any that are not accepted, and then parses the body with Gson. It
 * returns Unit after reporting a parse failure to mFail. onResponse ignores a Unit result, passes
 * any other result to mSuccess, and then logs bad codes. onFailure passes the exception to mFail
 * and logs it. The shared responseLocal holder carries the last error response between these
 * methods, so onFailure can log its body and onResponse can skip a log that was already sent.
 */
package cn.com.fentara.android.browser.module.home.model

import android.text.TextUtils
import android.util.Log

import cn.com.pc.framwork.module.http.HttpManager
import cn.com.pc.framwork.module.http.RequestCallBackHandler
import cn.com.fentara.android.browser.alilog.AliLogUtils
import cn.com.fentara.android.browser.alilog.AliServiceLog
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.common.androidktx.GSON
import cn.com.fentara.android.common.androidktx.KtRequest
import cn.com.fendevio.tcloud.utils.CommonTimeUtil

import kotlin.jvm.internal.Ref

import org.json.JSONException
import org.json.JSONObject

/**
 * url, method and bodyMap are read through .element only when a log entry is built, so each log
 * records their values at that moment. requestTime is the start stamp in milliseconds that every
 * requestDuration is measured from.
 */
class HotDataCallBackHandler(

        private val url: Ref.ObjectRef<Any?>,
        private val httpCore: KtRequest<HomeRecommendEntity>,
        private val method: Ref.ObjectRef<Any?>,
        private val bodyMap: Ref.ObjectRef<Any?>,
        private val requestTime: Long,
        private val responseLocal: Ref.ObjectRef<Any?>

) : RequestCallBackHandler() {


    /**
     * Returns the parsed HomeRecommendEntity, or null when pcResponse is null, or Unit after a
     * parse failure has gone to mFail. The code/status check before parsing only logs; it never
     * changes the returned value.
     */
    override fun doInBackground(pcResponse: HttpManager.PCResponse?): Any? {

        var obj: Any? = null

        // Captured once on entry, so every log from this method measures requestDuration against
        // the same moment.
        val responseTime = System.currentTimeMillis()

        var jsonLog: JSONObject?
        pcResponse?.let {
            try {

                val rsp = pcResponse.response

                // An empty body skips only the code/status check; control still falls through to
                // the Gson parse below.
                if (TextUtils.isEmpty(rsp)) {
                    return@let
                }
                val mJsonObject = JSONObject(rsp)

                // optInt yields 0 for a missing or non-numeric field, and 0 counts as accepted. So
                // {"code":500} gives code 500 and status 0, and it is logged because of code
                // alone.
                val code = mJsonObject.optInt("code")
                val status = mJsonObject.optInt("status")

                Log.d("AliServiceLog HttpExt", " code $code status $status")
                // Both fields must be 0, 200 or 1. For example, code 200 with status 1 passes
                // silently, while code 200 with status 3 is logged.
                if ((code == 0 || code == 200 || code == 1) && (status == 0 || status == 200 || status == 1)) {


                } else {
                    jsonLog = JSONObject()
                    //需要日志上报
                    jsonLog!!.put("logType", "network")
                    jsonLog!!.put("data", "network request error")
                    jsonLog!!.put("event", "network request response event")
                    jsonLog!!.put("tag", "network request tag")

                    jsonLog!!.put("url", url.element)
                    jsonLog!!.put("requestHeader", httpCore.mHeaders)
                    jsonLog!!.put("requestMethod", method.element)
                    jsonLog!!.put("requestBody", bodyMap.element.toString())
                    jsonLog!!.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime))


                    jsonLog!!.put("httpCode", pcResponse!!.code)

                    // The logged responseCode is the field that failed. Code 200 with status 500
                    // logs 500, and code 404 with status 0 logs 404.
                    if (code == 0 || code == 200 || code == 1) {
                        jsonLog!!.put("responseCode", status)
                    } else {
                        jsonLog!!.put("responseCode", code)
                    }


                    // onResponse compares this reference with its own pcResponse so the same error
                    // log is not sent twice. onFailure reads the body from it.
                    responseLocal.element = pcResponse
                    if (!TextUtils.isEmpty(pcResponse.response)) {
                        jsonLog!!.put("responseBody", AliLogUtils.replaceDoubleQuotation(pcResponse.response))
                    }
                    jsonLog!!.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(responseTime))
                    // For example, requestTime 1000 and responseTime 1350 give "350ms".
                    jsonLog!!.put("requestDuration", "" + (responseTime - requestTime) + "ms")

                    jsonLog!!.put("error", "response code not 200")
                    Log.d("AliServiceLog", "HttpExt doInBackground")
                    // This code/status log is sent without the needFilter check that the exception
                    // paths use.
                    AliServiceLog.sendLog(jsonLog)
                }
            } catch (e: JSONException) {
                // A body that is not a JSON object ends here with only a stack trace and no log;
                // the Gson parse below is still attempted.
                e.printStackTrace()
            } catch (e: Exception) {

                // Any other exception from the check is logged, but the send depends on needFilter
                // below.
                jsonLog = JSONObject()
                //需要日志上报
                jsonLog!!.put("logType", "network")
                jsonLog!!.put("data", "network request error")
                jsonLog!!.put("event", "network request response event")
                jsonLog!!.put("tag", "network request tag")

                jsonLog!!.put("url", url.element)
                jsonLog!!.put("requestHeader", httpCore.mHeaders)
                jsonLog!!.put("requestMethod", method.element)
                jsonLog!!.put("requestBody", bodyMap.element.toString())
                jsonLog!!.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime))


                jsonLog!!.put("httpCode", pcResponse!!.code)

                if (!TextUtils.isEmpty(pcResponse.response)) {
                    jsonLog!!.put("responseBody", AliLogUtils.replaceDoubleQuotation(pcResponse.response))
                }
                // responseTime here is a fresh timestamp, while requestDuration still uses the
                // value captured on entry.
                jsonLog!!.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis()))
                jsonLog!!.put("requestDuration", "" + (responseTime - requestTime) + "ms")

                jsonLog!!.put("error", e.toString())
                Log.d("AliServiceLog", "HttpExt doInBackground Exception $e")
                // When needFilter returns true, the log is dropped.
                if (!AliServiceLog.needFilter(jsonLog)) {
                    AliServiceLog.sendLog(jsonLog)
                }
            }

        }
        try {
            if (pcResponse != null) {
                // The whole body is parsed whatever the code/status outcome was. A null response
                // body throws at the !! and is handled by the catch below.
                obj = GSON.fromJson(pcResponse.response!!,HotDataTypeToken().type)


            }
        } catch (e: Exception) {
            //需要日志上报
            jsonLog = JSONObject()
            //需要日志上报
            jsonLog!!.put("logType", "network")
            jsonLog!!.put("data", "network request error")
            jsonLog!!.put("event", "network request response event")
            jsonLog!!.put("tag", "network request tag")

            jsonLog!!.put("url", url.element)
            jsonLog!!.put("requestHeader", httpCore.mHeaders)
            jsonLog!!.put("requestMethod", method.element)
            jsonLog!!.put("requestBody", bodyMap.element.toString())
            jsonLog!!.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime))


            jsonLog!!.put("httpCode", pcResponse?.code)
            pcResponse?.response?.let {
                if (!TextUtils.isEmpty(pcResponse?.response)) {
                    jsonLog!!.put("responseBody", AliLogUtils.replaceDoubleQuotation(pcResponse?.response))
                }
            }
            jsonLog!!.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis()))
            jsonLog!!.put("requestDuration", "" + (responseTime - requestTime) + "ms")

            jsonLog!!.put("error", e.toString())

            Log.d("AliServiceLog", "HttpExt doInBackground")
            if (!AliServiceLog.needFilter(jsonLog)) {
                AliServiceLog.sendLog(jsonLog)
            }
            // Parse errors reach mFail from this method, and the sentinel set next lets onResponse
            // skip the result.
            httpCore.mFail.invoke(e)
            // the failure callback's Unit result is handed on as the parsed value
            obj = Unit
        }
        return obj
    }


    /**
     * Requires a non-null exception, because the !! throws before mFail or any logging. mFail runs
     * before the log is built.
     */
    override fun onFailure(code: Int, exception: Exception?) {

        httpCore.mFail.invoke(exception!!)

        //需要日志上报
        val responseTime = System.currentTimeMillis()
        val jsonLog = JSONObject()
        //需要日志上报
        jsonLog.put("logType", "network")
        jsonLog.put("data", "network request error")
        jsonLog.put("event", "network request response event")
        jsonLog.put("tag", "network request tag")

        jsonLog.put("url", url.element)
        jsonLog.put("requestHeader", httpCore.mHeaders)
        jsonLog.put("requestMethod", method.element)
        jsonLog.put("requestBody", bodyMap.element.toString())
        jsonLog.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime))


        // httpCode is the code argument, not a value read from a response.
        jsonLog.put("httpCode", code)
        // A body is logged only if doInBackground or onResponse stored an error response in
        // responseLocal.
        if (responseLocal.element != null) {
            if (!TextUtils.isEmpty((responseLocal.element as HttpManager.PCResponse?)?.response)) {
                jsonLog.put("responseBody", AliLogUtils.replaceDoubleQuotation((responseLocal.element as HttpManager.PCResponse?)?.response))
            }
        }
        jsonLog.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis()))
        jsonLog.put("requestDuration", "" + (responseTime - requestTime) + "ms")

        jsonLog.put("error", exception.toString())

        Log.d("AliServiceLog", "HttpExt onFailure $exception")
        if (!AliServiceLog.needFilter(jsonLog)) {
            AliServiceLog.sendLog(jsonLog)
        }
    }

    /**
     * The order is: skip the Unit sentinel, call mSuccess, then log a bad code/status without
     * affecting the callbacks.
     */
    override fun onResponse(result: Any?, pcResponse: HttpManager.PCResponse?) {
        // Unit means doInBackground has already reported the parse failure to mFail.
        if (result === Unit) {
            return
        }


        val responseTime = System.currentTimeMillis()

        var jsonLog: JSONObject?
        try {
            // The success callback runs before the code check, so a body with an error code still
            // reaches mSuccess, and the check below only logs it. A null result makes this
            // cast throw, and the last catch passes that to mFail.
            httpCore.mSuccess.invoke(result as HomeRecommendEntity)

            // An empty body returns after mSuccess with no check and no log.
            val rsp = pcResponse?.response
            if (TextUtils.isEmpty(rsp)) {
                return
            }
            val mJsonObject = JSONObject(rsp)
            val code = mJsonObject.optInt("code")
            val status = mJsonObject.optInt("status")

            if ((code == 0 || code == 200 || code == 1) && (status == 0 || status == 200 || status == 1)) {

            } else {
                jsonLog = JSONObject()
                //需要日志上报
                jsonLog!!.put("logType", "network")
                jsonLog!!.put("data", "network request error")
                jsonLog!!.put("event", "network request response event")
                jsonLog!!.put("tag", "network request tag")

                jsonLog!!.put("url", url.element)
                jsonLog!!.put("requestHeader", httpCore.mHeaders)
                jsonLog!!.put("requestMethod", method.element)
                jsonLog!!.put("requestBody", bodyMap.element.toString())
                jsonLog!!.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime))


                jsonLog!!.put("httpCode", pcResponse!!.code)

                // The same responseCode choice as in doInBackground: log whichever field failed.
                if (code == 0 || code == 200 || code == 1) {
                    jsonLog!!.put("responseCode", status)
                } else {
                    jsonLog!!.put("responseCode", code)
                }
                // This is true when doInBackground already stored this same response object after
                // sending its own code/status log, so the send below is skipped.
                val loggedInBackground = responseLocal.element === pcResponse
                responseLocal.element = pcResponse
                if (!TextUtils.isEmpty(pcResponse.response)) {
                    jsonLog!!.put("responseBody", AliLogUtils.replaceDoubleQuotation(pcResponse.response))
                }
                jsonLog!!.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(responseTime))
                jsonLog!!.put("requestDuration", "" + (responseTime - requestTime) + "ms")

                jsonLog!!.put("error", "response code not 200")
                Log.d("AliServiceLog", "HttpExt onResponse")
                if (!loggedInBackground) {
                    // This send does not consult needFilter.
                    AliServiceLog.sendLog(jsonLog)
                }
            }
        } catch (e: JSONException) {
            // A body that is not a JSON object lands here after mSuccess has already run, and it
            // is only printed.
            e.printStackTrace()
        } catch (e: Exception) {
            // An exception thrown by mSuccess itself also lands here, so both mSuccess and mFail
            // can fire for one response.
            httpCore.mFail.invoke(e)

            //需要日志上报
            jsonLog = JSONObject()
            //需要日志上报
            jsonLog!!.put("logType", "network")
            jsonLog!!.put("data", "network request error")
            jsonLog!!.put("event", "network request response event")
            jsonLog!!.put("tag", "network request tag")

            jsonLog!!.put("url", url.element)
            jsonLog!!.put("requestHeader", httpCore.mHeaders)
            jsonLog!!.put("requestMethod", method.element)
            jsonLog!!.put("requestBody", bodyMap.element.toString())
            jsonLog!!.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime))


            // The failing response is stored so that a later onFailure can log its body.
            responseLocal.element = pcResponse



            jsonLog!!.put("httpCode", pcResponse?.code)
            pcResponse?.response?.let {
                if (!TextUtils.isEmpty(pcResponse?.response)) {
                    jsonLog!!.put("responseBody", AliLogUtils.replaceDoubleQuotation(pcResponse?.response))
                }
            }
            // Uses the timestamp from entry to onResponse, not the time of the failure.
            jsonLog!!.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(responseTime))
            jsonLog!!.put("requestDuration", "" + (responseTime - requestTime) + "ms")

            jsonLog!!.put("error", e.toString())
            Log.d("AliServiceLog", "HttpExt onResponse Exception $e")
            if (!AliServiceLog.needFilter(jsonLog)) {
                AliServiceLog.sendLog(jsonLog)
            }
        }

    }




}
