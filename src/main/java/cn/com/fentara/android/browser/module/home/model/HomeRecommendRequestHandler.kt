/*
 * Handles the callbacks of one home recommendation request. doInBackground checks the raw body's
 * code and status, logs errors to AliServiceLog, and parses the body with Gson. Its return value
 * becomes onResponse's data: an entity, null when no response came, or Unit after a parse failure.
 * onResponse hands an entity to httpCore.mSuccess, and failures go to httpCore.mFail. The url,
 * method, body and responseLocal boxes are shared Ref objects, so each log reads their current
 * contents, and a response stored by one callback can be read by onFailure.
 */
package cn.com.fentara.android.browser.module.home.model

import android.text.TextUtils
import android.util.Log

import cn.com.pc.framwork.module.http.HttpManager.PCResponse
import cn.com.pc.framwork.module.http.RequestCallBackHandler
import cn.com.fentara.android.browser.alilog.AliLogUtils
import cn.com.fentara.android.browser.alilog.AliServiceLog
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.common.androidktx.GSON
import cn.com.fentara.android.common.androidktx.KtRequest
import cn.com.fendevio.tcloud.utils.CommonTimeUtil

import com.google.gson.reflect.TypeToken

import kotlin.jvm.internal.Ref

import org.json.JSONException
import org.json.JSONObject

/**
 * requestTime is the epoch-millisecond start of the request, used for each record's requestTime
 * and as the base of requestDuration; responseLocal is written when a response is logged as an
 * error or fails in onResponse.
 */
class HomeRecommendRequestHandler(
        private val url:Ref.ObjectRef<String>, // 接口地址
        private val httpCore: KtRequest<HomeRecommendEntity>,
        private val method:Ref.ObjectRef<String>,
        private val bodyMap: Ref.ObjectRef<JSONObject>,
        private val requestTime:Long,
        private var responseLocal: Ref.ObjectRef<PCResponse?>,
): RequestCallBackHandler() {

    override fun doInBackground(pcResponse: PCResponse?): Any? {
        // Taken once at entry so every record from this pass has the same duration; e.g.
        // requestTime 1000 and entry at 1350 gives "350ms".
        val responseTime = System.currentTimeMillis();
        if (pcResponse != null) {
            try {
                // An empty or null body skips the code check but is still handed to Gson below.
                if (!TextUtils.isEmpty(pcResponse.response)) {
                    val responseJson = JSONObject(pcResponse.response)
                    // optInt yields 0 for a missing or non-numeric field, and 0 is accepted, so a
                    // body without code or status passes the check.
                    val code = responseJson.optInt("code")
                    val status = responseJson.optInt("status")
                    Log.d("AliServiceLog HttpExt", " code $code status $status")
                    // Both fields must be 0, 200 or 1, and one bad field is enough; e.g.
                    // {"code":200,"status":500} fails on status alone.
                    if ((code != 0 && code != 200 && code != 1) || (status != 0 && status != 200 && status != 1)) {
                        val logJson = JSONObject();
                        logJson.put("logType", "network");
                        logJson.put("data", "network request error");
                        logJson.put("event","network request response event")
                        logJson.put("tag","network request tag")//标记
                        logJson.put("url",url.element);
                        logJson.put("requestHeader", httpCore.mHeaders);
                        logJson.put("requestMethod",method.element)
                        logJson.put("requestBody",bodyMap.element.toString())
                        logJson.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime))
                        logJson.put("httpCode", pcResponse.code)
                        // Logs the field that failed, preferring code: in the example above code
                        // 200 is accepted, so responseCode becomes status 500; if both fail, code
                        // is logged.
                        if (!(code == 0 || code == 200 || code == 1)) {
                            logJson.put("responseCode", code);//返回code
                        } else {
                            logJson.put("responseCode", status);//返回code
                        }
                        // Kept so a later onFailure can attach this body.
                        responseLocal.element = pcResponse
                        if (!TextUtils.isEmpty(pcResponse.response)) {
                            logJson.put("responseBody",AliLogUtils.replaceDoubleQuotation(pcResponse.response));//返回body
                        }
                        logJson.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(responseTime))
                        logJson.put("requestDuration", "${responseTime - requestTime}ms")
                        logJson.put("error", "response code not 200");
                        Log.d("AliServiceLog", "HttpExt doInBackground");
                        // This error-code record is sent without the needFilter check used on the
                        // exception paths.
                        AliServiceLog.sendLog(logJson)
                    }
                }
            } catch (e: JSONException) {
                // A body that is not valid JSON lands here and is only printed; no record is sent,
                // and the Gson parse below still runs.
                e.printStackTrace();

            } catch (e: Exception) {
                // Any other exception from the check above is reported with its text as error,
                // sent only when needFilter returns false.
                val logJson = JSONObject();
                logJson.put("logType", "network");
                logJson.put("data", "network request error");
                logJson.put("event", "network request response event")
                logJson.put("tag", "network request tag")//标记
                logJson.put("url", url.element)
                logJson.put("requestHeader", httpCore.mHeaders);
                logJson.put("requestMethod", method.element)
                logJson.put("requestBody", bodyMap.element.toString())
                logJson.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime))
                logJson.put("httpCode", pcResponse?.code)
                if (!TextUtils.isEmpty(pcResponse?.response)) {
                    logJson.put("responseBody", AliLogUtils.replaceDoubleQuotation(pcResponse?.response));//body
                }
                logJson.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis()))
                logJson.put("requestDuration", "${responseTime - requestTime}ms")
                logJson.put("error", e.toString());
                Log.d("AliServiceLog", "HttpExt doInBackground Exception $e");
                if (!AliServiceLog.needFilter(logJson)) {
                    AliServiceLog.sendLog(logJson)
                }
            }
        }
        // A missing response yields null, which onResponse receives as data.
        return if (pcResponse == null) {
            null
        } else {
            try {
                // Gson returns null for an empty body, so an empty response also reaches
                // onResponse as null.
                GSON.fromJson<HomeRecommendEntity>(pcResponse.response, object : TypeToken<HomeRecommendEntity>(){}.type)
            } catch (e: Exception) {
                // Same record shape as the other paths, with the Gson exception text as error.
                val logJson = JSONObject();
                logJson.put("logType", "network");
                logJson.put("data", "network request error");
                logJson.put("event", "network request response event")
                logJson.put("tag", "network request tag")//标记
                logJson.put("url", url.element)
                logJson.put("requestHeader", httpCore.mHeaders);
                logJson.put("requestMethod", method.element)
                logJson.put("requestBody", bodyMap.element.toString())
                logJson.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime))
                logJson.put("httpCode", pcResponse.code)
                if (!TextUtils.isEmpty(pcResponse.response)) {
                    logJson.put("responseBody",AliLogUtils.replaceDoubleQuotation(pcResponse.response));//body
                }
                logJson.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis()))
                logJson.put("requestDuration", "${responseTime - requestTime}ms")
                logJson.put("error", e.toString());
                Log.d("AliServiceLog", "HttpExt doInBackground");
                if (!AliServiceLog.needFilter(logJson)) {
                    AliServiceLog.sendLog(logJson)
                }
                // The parse failure goes to httpCore here, and Unit is returned instead of an
                // entity. onResponse returns early on Unit, so mFail runs only once.
                httpCore.mFail(e);
                Unit
            }
        }
    }

    /**
     * Fails httpCore before logging, and pcResponse is logged as httpCode. A body is only attached if an
     * earlier callback stored one in responseLocal. That happens only on an error code or an
     * exception.
     */
    override fun onFailure(code: Int, exception: Exception?) {
        httpCore.mFail(exception!!);
        // Taken after mFail returns, so the logged duration also covers the time spent in mFail.
        val responseTime = System.currentTimeMillis();
        val logJson = JSONObject();
        logJson.put("logType", "network");
        logJson.put("data", "network request error");
        logJson.put("event","network request response event")
        logJson.put("tag","network request tag")//标记
        logJson.put("url",url.element);
        logJson.put("requestHeader", httpCore.mHeaders);
        logJson.put("requestMethod",method.element)
        logJson.put("requestBody",bodyMap.element.toString())
        logJson.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime))
        // code is this callback's own argument, not a field read from a response body.
        logJson.put("httpCode", code);
        if(responseLocal.element != null){
            if (!TextUtils.isEmpty(responseLocal.element?.response)) logJson.put("responseBody",AliLogUtils.replaceDoubleQuotation(responseLocal.element?.response));//body
        }
        logJson.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis()))
        logJson.put("requestDuration", "${responseTime - requestTime}ms")
        logJson.put("error", exception.toString());
        Log.d("AliServiceLog", "HttpExt onFailure $exception");
        if(!AliServiceLog.needFilter(logJson)){
            AliServiceLog.sendLog(logJson)
        }
    }

    override fun onResponse(data: Any?, pcResponse: PCResponse?) {
        // Unit means doInBackground has already reported the parse failure to httpCore.
        if (data == Unit) return
        // Captured before mSuccess, so the duration ends when the result arrived rather than after
        // the success callback.
        val responseTime = System.currentTimeMillis();
        try {
            // A null or non-entity data makes this cast throw, which sends the call to mFail below.
            httpCore.mSuccess(data as HomeRecommendEntity);
            // This check runs after mSuccess, so a parseable body with an error code still reaches
            // mSuccess and is only logged; doInBackground has already run the same check on the
            // same body.
            if (pcResponse != null) {
                if (!TextUtils.isEmpty(pcResponse.response)) {
                    val responseJson = JSONObject(pcResponse?.response)
                    val code = responseJson.optInt("code")
                    val status = responseJson.optInt("status")
                    if ((code != 0 && code != 200 && code != 1) || (status != 0 && status != 200 && status != 1)) {
                        val logJson = JSONObject();
                        logJson.put("logType", "network");
                        logJson.put("data", "network request error");
                        logJson.put("event", "network request response event")
                        logJson.put("tag", "network request tag")//标记
                        logJson.put("url", url.element)
                        logJson.put("requestHeader", httpCore.mHeaders);
                        logJson.put("requestMethod", method.element)
                        logJson.put("requestBody", bodyMap.element.toString())
                        logJson.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime))
                        logJson.put("httpCode", pcResponse.code)
                        if (!(code == 0 || code == 200 || code == 1)) {
                            logJson.put("responseCode", code);//返回code
                        } else {
                            logJson.put("responseCode", status);//返回code
                        }
                        responseLocal.element = pcResponse
                        if (!TextUtils.isEmpty(pcResponse.response)) {
                            logJson.put("responseBody",AliLogUtils.replaceDoubleQuotation(pcResponse.response));//body
                        }
                        logJson.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(responseTime))
                        logJson.put("requestDuration", "${responseTime - requestTime}ms")
                        logJson.put("error", "response code not 200");
                        Log.d("AliServiceLog", "HttpExt onResponse");
                        AliServiceLog.sendLog(logJson)
                    }
                }
            }
        }catch (e:JSONException){
            e.printStackTrace();
        }catch (e:Exception){
            // Any other exception, including one thrown from inside mSuccess, goes to mFail, so in
            // that case httpCore receives both calls.
            httpCore.mFail(e);
            var logJson = JSONObject();
            logJson.put("logType","network");
            logJson.put("data","network request error");
            logJson.put("event","network request response event")
            logJson.put("tag","network request tag")//标记
            logJson.put("url",url.element);
            logJson.put("requestHeader", httpCore.mHeaders);
            logJson.put("requestMethod",method.element)
            logJson.put("requestBody",bodyMap.element.toString())
            logJson.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime))
            // Stored so that onFailure, if it runs later, can attach this body.
            responseLocal.element = pcResponse
            logJson.put("httpCode", pcResponse?.code)
            if (!TextUtils.isEmpty(pcResponse?.response)) logJson.put("responseBody",AliLogUtils.replaceDoubleQuotation(pcResponse?.response));//body
            logJson.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(responseTime))
            logJson.put("requestDuration", "${responseTime - requestTime}ms")
            logJson.put("error", e.toString());
            Log.d("AliServiceLog", "HttpExt onResponse Exception $e");
            if(!AliServiceLog.needFilter(logJson)){
                AliServiceLog.sendLog(logJson)
            }
        }
    }
}
