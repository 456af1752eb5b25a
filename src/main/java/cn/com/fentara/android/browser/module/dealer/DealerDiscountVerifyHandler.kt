/*
 * Handles the callbacks for one dealer discount verification request. It parses the body into
 * DealerDiscountVerifyResp, passes the result to httpCore's mSuccess or mFail, and builds a JSON
 * network-log record for AliServiceLog in three cases: the transport fails, Gson cannot parse the
 * body, or the body's code/status fields fall outside 0, 1 and 200. onResponse expects
 * doInBackground to have run first on the same response, because it reads both doInBackground's
 * return value and the parseError it may have set. url, method and bodyMap are Ref.ObjectRef
 * boxes, so each record uses whatever they hold when the callback runs. responseLocal is written
 * here and read back by onFailure.
 */
package cn.com.fentara.android.browser.module.dealer

import android.text.TextUtils
import android.util.Log

import cn.com.pc.framwork.module.http.HttpManager
import cn.com.pc.framwork.module.http.RequestCallBackHandler
import cn.com.fentara.android.browser.alilog.AliLogUtils
import cn.com.fentara.android.browser.alilog.AliServiceLog
import cn.com.fentara.android.browser.module.library.serial.model.DealerDiscountVerifyResp
import cn.com.fentara.android.common.androidktx.KtRequest
import cn.com.fentara.android.common.androidktx.getGSON
import cn.com.fendevio.tcloud.utils.CommonTimeUtil

import com.google.gson.reflect.TypeToken

import kotlin.jvm.internal.Ref

import org.json.JSONException
import org.json.JSONObject

/**
 * requestTime is the epoch millisecond at which the request was sent. Each record's
 * requestDuration is the callback's own clock reading minus it: sent at 5000 and handled at 5350
 * gives "350ms".
 */
class DealerDiscountVerifyHandler(private val url: Ref.ObjectRef<String>, private val httpCore: KtRequest<DealerDiscountVerifyResp>,
                                  private val method: Ref.ObjectRef<String>, private val bodyMap: Ref.ObjectRef<Any?>,
                                  private val requestTime: Long, private val responseLocal: Ref.ObjectRef<HttpManager.PCResponse?>)
    : RequestCallBackHandler() {
    @Volatile
    private var parseError: Exception? = null

    /**
     * Transport-failure path. The caller hears of the failure first through mFail. The record then
     * carries the HTTP code passed in, plus the body of a response that an earlier callback stored
     * in responseLocal, if that body is non-empty.
     */
    override fun onFailure(code: Int, exception: Exception?) {
        httpCore.mFail.invoke(exception!!)

        val responseTime = System.currentTimeMillis()
        val networkRequest = JSONObject()
        networkRequest.put("logType", "network")
        networkRequest.put("data", "network request error")
        networkRequest.put("event", "network request response event")
        networkRequest.put("tag", "network request tag")
        networkRequest.put("url", url.element)
        networkRequest.put("requestHeader", httpCore.mHeaders)
        networkRequest.put("requestMethod", method.element)
        networkRequest.put("requestBody", bodyMap.element.toString())
        networkRequest.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime))
        //网络状态码
        networkRequest.put("httpCode", code)
        if (responseLocal.element != null) {
            if (!TextUtils.isEmpty(responseLocal.element?.response)) {
                networkRequest.put("responseBody", AliLogUtils.replaceDoubleQuotation(responseLocal.element?.response))
            }
        }
        networkRequest.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis()))
        //设置请求耗时
        networkRequest.put("requestDuration", "${responseTime - requestTime}ms")
        networkRequest.put("error", exception.toString())
        Log.d("AliServiceLog", "HttpExt onFailure $exception")
        // Unlike the rejected-code records, this one is dropped whenever AliServiceLog.needFilter
        // returns true.
        if (!AliServiceLog.needFilter(networkRequest)) {
            AliServiceLog.sendLog(networkRequest)
        }
    }

    /**
     * The return value is the parsed DealerDiscountVerifyResp, null when pcResponse is null, or
     * Unit when Gson throws. The first try block only inspects the body for logging and never
     * changes what is returned.
     */
    override fun doInBackground(pcResponse: HttpManager.PCResponse?): Any? {
        var bean: Any? = null
        val responseTime = System.currentTimeMillis()
        try {
            //region 状态码不200 埋点数据
            val response = pcResponse?.response
            if (!TextUtils.isEmpty(response)) {
                // optInt yields 0 for a missing or non-numeric field, and 0 counts as acceptable.
                // A body with neither "code" nor "status" therefore passes the check and is not
                // logged.
                val jsonObject = JSONObject(response)
                val code = jsonObject.optInt("code")
                val status = jsonObject.optInt("status")
                Log.d("AliServiceLog HttpExt", " code $code status $status" )
                // Worked cases: code 1 with status 200 passes. Code 0 with status 500 is logged
                // with responseCode 500, because the code was fine and the status is the culprit.
                // Code 404 is logged with responseCode 404 whatever the status is.
                val isOkCode = code == 0 || code == 1 || code == 200
                val isOkStatus = status == 0 || status == 1 || status == 200
                if (isOkCode && (status == 0 || status == 1 || isOkStatus)) {
                    // code和status都为0、1或200时状态码正确
                } else {
                    //可视化服务器
                    val networkRequest = JSONObject()
                    networkRequest.put("logType", "network")
                    networkRequest.put("data", "network request error")
                    networkRequest.put("event", "network request response event")
                    networkRequest.put("tag", "network request tag")
                    networkRequest.put("url", url.element)
                    networkRequest.put("requestHeader", httpCore.mHeaders)
                    networkRequest.put("requestMethod", method.element)
                    networkRequest.put("requestBody", bodyMap.element.toString())
                    networkRequest.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime))
                    //网络状态码
                    networkRequest.put("httpCode", pcResponse?.code)
                    //接口返回状态码
                    if (isOkCode) networkRequest.put("responseCode", status) else networkRequest.put("responseCode", code)
                    // Storing the rejected response lets a later onFailure on this handler attach
                    // its body. Whoever else holds the same Ref also sees it.
                    responseLocal.element = pcResponse
                    if (!TextUtils.isEmpty(pcResponse?.response)) {
                        networkRequest.put("responseBody", AliLogUtils.replaceDoubleQuotation(pcResponse?.response!!))
                    }
                    networkRequest.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(responseTime))
                    //设置请求耗时
                    networkRequest.put("requestDuration", "${responseTime - requestTime}ms")
                    networkRequest.put("error", "response code not 200")
                    Log.d("AliServiceLog", "HttpExt doInBackground")
                    // This send skips the needFilter check that the other three record kinds go
                    // through.
                    AliServiceLog.sendLog(networkRequest)
                }
            }
            //endregion
        } catch (ex : JSONException) {
            // A non-empty body that is not a JSON object lands here. It only prints a stack trace,
            // sends no record, and still falls through to the Gson parse below, which decides the
            // return value.
            ex.printStackTrace();
        } catch (e : Exception) {
            //region 数据格式错误
            val networkRequest = JSONObject()
            // Reached for non-JSON exceptions thrown while checking the codes or building that
            // record. This record always takes its responseTime from a fresh clock reading, while
            // its duration uses the time captured on entry.
            networkRequest.put("logType", "network")
            networkRequest.put("data", "network request error")
            networkRequest.put("event", "network request response event")
            networkRequest.put("tag", "network request tag")
            networkRequest.put("url", url.element)
            networkRequest.put("requestHeader", httpCore.mHeaders)
            networkRequest.put("requestMethod", method.element)
            networkRequest.put("requestBody", bodyMap.element.toString())
            networkRequest.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime))
            //网络状态码
            networkRequest.put("httpCode", pcResponse?.code)
            if (!TextUtils.isEmpty(pcResponse?.response)) {
                networkRequest.put("responseBody", AliLogUtils.replaceDoubleQuotation(pcResponse?.response!!))
            }
            networkRequest.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis()))
            //设置请求耗时
            networkRequest.put("requestDuration", "${responseTime - requestTime}ms")
            networkRequest.put("error", e.toString())
            Log.d("AliServiceLog", "HttpExt doInBackground Exception $e")
            if (!AliServiceLog.needFilter(networkRequest)) {
                AliServiceLog.sendLog(networkRequest)
            }
            //endregion
        }
        //返回的数据信息
        if (pcResponse != null) {
            // The parse runs whatever the code check above concluded. A null or empty body makes
            // Gson return null, so bean stays null and no parse-failure record is sent.
            try {
                bean = getGSON().fromJson<DealerDiscountVerifyResp>(
                    pcResponse.response, object : TypeToken<DealerDiscountVerifyResp>() {}.type
                )
            } catch (e: Exception) {
                //region 数据格式错误
                //可视化服务器
                val networkRequest = JSONObject()

                networkRequest.put("logType", "network")
                networkRequest.put("data", "network request error")
                networkRequest.put("event", "network request response event")
                networkRequest.put("tag", "network request tag")
                networkRequest.put("url", url.element)
                networkRequest.put("requestHeader", httpCore.mHeaders)
                networkRequest.put("requestMethod", method.element)
                networkRequest.put("requestBody", bodyMap.element.toString())
                networkRequest.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime))
                //网络状态码
                networkRequest.put("httpCode", pcResponse.code)
                if (!TextUtils.isEmpty(pcResponse.response)) {
                    networkRequest.put("responseBody", AliLogUtils.replaceDoubleQuotation(pcResponse.response))
                }
                networkRequest.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis()))
                //设置请求耗时
                networkRequest.put("requestDuration", "${responseTime - requestTime}ms")
                networkRequest.put("error", e.toString())
                Log.d("AliServiceLog", "HttpExt doInBackground")
                if (!AliServiceLog.needFilter(networkRequest)) {
                    AliServiceLog.sendLog(networkRequest)
                }
                // Parse failures reach the caller through mFail (from onResponse) as well as
                // the log, and bean becomes Unit instead of null.
                parseError = e
                // 解析失败时返回 Unit
                bean = Unit
                //endregion
            }
        }
        return bean
    }

    /**
     * data is doInBackground's return value for this same response. Exactly one of mSuccess or
     * mFail is called unless mSuccess itself throws, in which case the catch below also calls
     * mFail.
     */
    override fun onResponse(data: Any?, httpResult: HttpManager.PCResponse?) {
        val responseTime = System.currentTimeMillis()
        val parseFailure = parseError
        // Unit alone is not enough to trigger this branch; parseError must also be set. The parse
        // failure was already logged in doInBackground, so this branch only notifies the caller
        // and skips the code check.
        if (data === Unit && parseFailure != null) {
            httpCore.mFail.invoke(parseFailure)
            return
        }
        try {
            // mSuccess runs before the code check, so a response whose code or status is rejected
            // still reaches mSuccess and is only logged. A null data value fails this cast and
            // goes to the Exception catch, which reports it through mFail.
            httpCore.mSuccess.invoke(data as DealerDiscountVerifyResp)
            //region 状态码不200 埋点数据
            val response = httpResult?.response
            if (!TextUtils.isEmpty(response)) {
                val jsonObject = JSONObject(response)
                val code = jsonObject.optInt("code")
                val status = jsonObject.optInt("status")
                val isOkCode = code == 0 || code == 1 || code == 200
                val isOkStatus = status == 0 || status == 1 || status == 200
                // Acceptable codes end the callback here with nothing logged. The same 0/1/200
                // rules as in doInBackground apply.
                if (isOkCode && (status == 0 || status == 1 || isOkStatus)) {
                    // code和status都为0、1或200时状态码正确
                    return
                } else {
                    //可视化服务器
                    val networkRequest = JSONObject()
                    networkRequest.put("logType", "network")
                    networkRequest.put("data", "network request error")
                    networkRequest.put("event", "network request response event")
                    networkRequest.put("tag", "network request tag")
                    networkRequest.put("url", url.element)
                    networkRequest.put("requestHeader", httpCore.mHeaders)
                    networkRequest.put("requestMethod", method.element)
                    networkRequest.put("requestBody", bodyMap.element.toString())
                    networkRequest.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime))
                    //网络状态码
                    networkRequest.put("httpCode", httpResult?.code)
                    //接口返回状态码
                    if (isOkCode) networkRequest.put("responseCode", status) else networkRequest.put("responseCode", code)
                    responseLocal.element = httpResult
                    if (!TextUtils.isEmpty(httpResult?.response)) {
                        networkRequest.put("responseBody", AliLogUtils.replaceDoubleQuotation(httpResult?.response!!))
                    }
                    networkRequest.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(responseTime))
                    //设置请求耗时
                    networkRequest.put("requestDuration", "${responseTime - requestTime}ms")
                    networkRequest.put("error", "response code not 200")
                    Log.d("AliServiceLog", "HttpExt onResponse")
                    AliServiceLog.sendLog(networkRequest)
                }
            }
            //endregion
        } catch (ex : JSONException) {
            // A JSONException can only come from the body check after mSuccess has already run. It
            // prints a stack trace and sends neither a record nor a failure.
            ex.printStackTrace();
        } catch (e: Exception) {
            //数据解析异常
            httpCore.mFail.invoke(e)
            //region 数据格式错误
            //可视化服务器
            val networkRequest = JSONObject()
            // Covers a failed cast, an exception thrown by mSuccess, and errors while building the
            // rejected-code record. mFail has already been called above with the same exception
            // before this record is built.
            networkRequest.put("logType", "network")
            networkRequest.put("data", "network request error")
            networkRequest.put("event", "network request response event")
            networkRequest.put("tag", "network request tag")
            networkRequest.put("url", url.element)
            networkRequest.put("requestHeader", httpCore.mHeaders)
            networkRequest.put("requestMethod", method.element)
            networkRequest.put("requestBody", bodyMap.element.toString())
            networkRequest.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime))
            // Unlike doInBackground's error path, this path also stores the response in
            // responseLocal.
            responseLocal.element = httpResult
            //网络状态码
            networkRequest.put("httpCode", httpResult?.code)
            if (!TextUtils.isEmpty(httpResult?.response)) {
                networkRequest.put("responseBody", AliLogUtils.replaceDoubleQuotation(httpResult?.response!!))
            }
            networkRequest.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(responseTime))
            //设置请求耗时
            networkRequest.put("requestDuration", "${responseTime - requestTime}ms")
            networkRequest.put("error", e.toString())
            Log.d("AliServiceLog", "HttpExt onResponse Exception $e")
            if (!AliServiceLog.needFilter(networkRequest)) {
                AliServiceLog.sendLog(networkRequest)
            }
            //endregion
        }
    }

}
