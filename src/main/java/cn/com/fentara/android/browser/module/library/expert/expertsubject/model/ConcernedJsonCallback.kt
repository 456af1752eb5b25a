/*
 * Handles the response of a request built by KtRequest<BaseRp>, reporting results through its
 * mSuccess and mFail callbacks and sending error records to AliServiceLog. doInBackground checks
 * the body's code and status, parses the body with Gson into BaseRp and returns that as the data
 * onResponse later receives; Unit marks a parse failure already reported. onResponse hands the
 * BaseRp to mSuccess, and onFailure hands the error to mFail. url, method, bodyMap and
 * responseLocal are Ref.ObjectRef holders shared with the creator and read when logging;
 * responseLocal is written on error paths so onFailure can attach the last response body.
 */
package cn.com.fentara.android.browser.module.library.expert.expertsubject.model

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log

import cn.com.pc.framwork.module.http.HttpManager
import cn.com.pc.framwork.module.http.RequestCallBackHandler
import cn.com.fentara.android.browser.alilog.AliLogUtils
import cn.com.fentara.android.browser.alilog.AliServiceLog
import cn.com.fentara.android.browser.net.response.BaseRp
import cn.com.fentara.android.common.androidktx.GSON
import cn.com.fentara.android.common.androidktx.KtRequest
import cn.com.fendevio.tcloud.utils.CommonTimeUtil

import kotlin.jvm.internal.Ref

import org.json.JSONException
import org.json.JSONObject

/**
 * 请求回调
 */

class ConcernedJsonCallback(private val url: Ref.ObjectRef<String?>,

                      private val httpCore: KtRequest<BaseRp>, private val method: Ref.ObjectRef<String?>, private val bodyMap: Ref.ObjectRef<Any?>, private
                      val requestTime: Long,private val responseLocal: Ref.ObjectRef<Any?>): RequestCallBackHandler() {
    /**
     * Returns the parsed BaseRp, Unit after a parse failure, or null when entity is null; a
     * non-success code is only logged and does not stop parsing.
     */
    override fun doInBackground(entity: HttpManager.PCResponse?): Any? {
        // Captured once here, so every log from this method measures requestDuration up to this
        // moment, not to the end of parsing.
        val responseTime = System.currentTimeMillis()
        try {
            val response = entity?.response
            // A null or empty body skips the code check, yet still reaches the Gson step below.
            if (!TextUtils.isEmpty(response)) {
                //code 与 status 均为 0、200 或 1 时为接口请求成功
                val jsonObject = JSONObject(response!!)
                // optInt yields 0 for a missing or non-numeric field, so a body such as
                // {"code":200} with no status counts as success.
                val code = jsonObject.optInt("code")
                val status = jsonObject.optInt("status")
                //打印返回码
                Log.d("AliServiceLog HttpExt", " code " + code + " status " + status)
                // Success needs both values in {0, 200, 1}; for example, code 200 with status 500
                // falls to the error branch.
                if ((code == 0 || code == 200 || code == 1) && (status == 0 || status == 200 || status == 1)) {

                } else {
                    val json = JSONObject()
                    json.put("logType", "network")
                    json.put("data", "network request error")
                    json.put("event", "network request response event")
                    json.put("tag", "network request tag")
                    json.put("url", url.element)
                    json.put("requestHeader", httpCore.mHeaders)
                    json.put("requestMethod", method.element)
                    json.put("requestBody", bodyMap.element.toString())
                    json.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime))
                    // entity is non-null here because its response was non-empty.
                    json.put("httpCode", entity!!.code)
                    // Reports the field that failed: code 1 with status 403 logs 403, while code
                    // 500 logs 500 whatever status holds.
                    if (code == 0 || code == 200 || code == 1) {
                        json.put("responseCode", status)
                    } else {
                        json.put("responseCode", code)
                    }
                    // Keeps the entity in the shared holder that onFailure reads to attach a
                    // responseBody.
                    responseLocal.element = entity
                    if (!TextUtils.isEmpty(entity.response)) {
                        json.put("responseBody", AliLogUtils.replaceDoubleQuotation(entity.response))
                    }
                    json.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(responseTime))
                    json.put("requestDuration", (responseTime - requestTime).toString() + "ms")
                    json.put("error", "response code not 200")
                    Log.d("AliServiceLog", "HttpExt doInBackground")
                    // This branch sends without the needFilter check that the exception branches
                    // apply.
                    AliServiceLog.sendLog(json)
                }


            }

        } catch (e: JSONException) {
            // A malformed body is only printed, not logged, and parsing is still attempted below.
            e.printStackTrace()
        } catch (e: Exception) {
            val json = JSONObject()
            json.put("logType", "network")
            json.put("data", "network request error")
            json.put("event", "network request response event")
            json.put("tag", "network request tag")
            json.put("url", url.element)
            json.put("requestHeader", httpCore.mHeaders)
            json.put("requestMethod", method.element)
            json.put("requestBody", bodyMap.element.toString())
            json.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime))
            // entity may be null in this branch, so its code and body are read null-safely.
            json.put("httpCode", entity?.code)
            if (!TextUtils.isEmpty(entity?.response)) {
                json.put("responseBody", AliLogUtils.replaceDoubleQuotation(entity?.response))
            }
            // responseTime here is a fresh clock reading, while requestDuration still uses the
            // value taken at the start of the method.
            json.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis()))
            json.put("requestDuration", (responseTime - requestTime).toString() + "ms")
            json.put("error", e.toString())
            Log.d("AliServiceLog", "HttpExt doInBackground Exception " + e)
            if (!AliServiceLog.needFilter(json)) {
                AliServiceLog.sendLog(json)
            }
        }
        // Stays null when entity is null; Gson also yields null for a null body.
        var data: Any? = null

        if (entity != null) {
            try {
                val response = entity.response
                // The TypeToken subclass supplies BaseRp as the target type for Gson.
                data = GSON.fromJson<BaseRp>(response, ConcernedBaseRpType().type)
            } catch (e: Exception) {
                val json = JSONObject()
                json.put("logType", "network")
                json.put("data", "network request error")
                json.put("event", "network request response event")
                json.put("tag", "network request tag")
                json.put("url", url.element)
                json.put("requestHeader", httpCore.mHeaders)
                json.put("requestMethod", method.element)
                json.put("requestBody", bodyMap.element.toString())
                json.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime))
                json.put("httpCode", entity?.code)
                if (!TextUtils.isEmpty(entity?.response)) {
                    json.put("responseBody", AliLogUtils.replaceDoubleQuotation(entity?.response))
                }
                json.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis()))
                json.put("requestDuration", (responseTime - requestTime).toString() + "ms")
                json.put("error", e.toString())
                Log.d("AliServiceLog", "HttpExt doInBackground")
                if (!AliServiceLog.needFilter(json)) {
                    AliServiceLog.sendLog(json)
                }
                // mFail is handed to the main thread, as onResponse and onFailure run there.
                Handler(Looper.getMainLooper()).post { httpCore.mFail.invoke(e) }
                // Unit tells onResponse to return at once, so mFail is not called a second time
                // for the same failure.
                data = Unit
            }
        }
        return data
    }

    /**
     * Calls mFail before logging, so the callback runs even if building the log throws; error must
     * be non-null, as the !! throws otherwise.
     */
    override fun onFailure(code: Int, error: Exception?) {
        httpCore.mFail.invoke(error!!)
        // Taken after mFail returns, so requestDuration includes the time mFail took.
        val responseTime = System.currentTimeMillis()
        val json = JSONObject()
        json.put("logType", "network")
        json.put("data", "network request error")
        json.put("event", "network request response event")
        json.put("tag", "network request tag")
        json.put("url", url.element)
        json.put("requestHeader", httpCore.mHeaders)
        json.put("requestMethod", method.element)
        json.put("requestBody", bodyMap.element.toString())
        json.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime))
        json.put("httpCode", code)
        // responseLocal holds an entity only if an error branch in doInBackground or onResponse
        // stored one earlier.
        if (responseLocal.element != null) {
            val entity = responseLocal.element as HttpManager.PCResponse?
            if (!TextUtils.isEmpty(entity?.response)) {
                json.put("responseBody", AliLogUtils.replaceDoubleQuotation(entity?.response))
            }
        }
        json.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis()))
        json.put("requestDuration", (responseTime - requestTime).toString() + "ms")
        json.put("error", error.toString())
        Log.d("AliServiceLog", "HttpExt onFailure $error")
        if (!AliServiceLog.needFilter(json)) {
            AliServiceLog.sendLog(json)
        }
    }

    /**
     * A null data makes the cast throw, so mFail runs instead of mSuccess. Unit means
     * doInBackground already reported the parse failure to mFail.
     */
    override fun onResponse(data: Any?, entity: HttpManager.PCResponse?) {
        if (data === Unit) return
        // This duration runs from requestTime to the start of onResponse, so it is longer than the
        // one logged in doInBackground.
        val responseTime = System.currentTimeMillis()
        try {
            // mSuccess runs before the code check, so callers receive the BaseRp even for a
            // non-success code; an exception thrown inside mSuccess is caught below and also
            // reaches mFail.
            httpCore.mSuccess.invoke(data as BaseRp)
            val response = entity?.response
            if (!TextUtils.isEmpty(response)) {
                //code 与 status 均为 0、200 或 1 时为接口请求成功
                val jsonObject = JSONObject(response!!)
                val code = jsonObject.optInt("code")
                val status = jsonObject.optInt("status")
                if ((code == 0 || code == 200 || code == 1) && (status == 0 || status == 200 || status == 1)) {

                } else {
                    val json = JSONObject()
                    json.put("logType", "network")
                    json.put("data", "network request error")
                    json.put("event", "network request response event")
                    json.put("tag", "network request tag")
                    json.put("url", url.element)
                    json.put("requestHeader", httpCore.mHeaders)
                    json.put("requestMethod", method.element)
                    json.put("requestBody", bodyMap.element.toString())
                    json.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime))
                    json.put("httpCode", entity!!.code)
                    if (code == 0 || code == 200 || code == 1) {
                        json.put("responseCode", status)
                    } else {
                        json.put("responseCode", code)
                    }
                    // Stores the entity for onFailure, as in doInBackground.
                    responseLocal.element = entity
                    if (!TextUtils.isEmpty(entity.response)) {
                        json.put("responseBody", AliLogUtils.replaceDoubleQuotation(entity.response))
                    }
                    json.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(responseTime))
                    json.put("requestDuration", (responseTime - requestTime).toString() + "ms")
                    json.put("error", "response code not 200")
                    Log.d("AliServiceLog", "HttpExt onResponse")

                    AliServiceLog.sendLog(json)
                }


            }

        } catch (e: JSONException) {
            // mSuccess has already run by the time a malformed body lands here, and the error is
            // only printed.
            e.printStackTrace()
        } catch (e: Exception) {
            // Also catches the failed cast of null data and any exception from mSuccess.
            httpCore.mFail.invoke(e)
            val json = JSONObject()
            json.put("logType", "network")
            json.put("data", "network request error")
            json.put("event", "network request response event")
            json.put("tag", "network request tag")
            json.put("url", url.element)
            json.put("requestHeader", httpCore.mHeaders)
            json.put("requestMethod", method.element)
            json.put("requestBody", bodyMap.element.toString())
            json.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime))
            // Stores the entity so that a later onFailure can attach its body.
            responseLocal.element = entity
            json.put("httpCode", entity?.code)
            if (!TextUtils.isEmpty(entity?.response)) {
                json.put("responseBody", AliLogUtils.replaceDoubleQuotation(entity?.response))
            }
            json.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(responseTime))
            json.put("requestDuration", (responseTime - requestTime).toString() + "ms")
            json.put("error", e.toString())
            Log.d("AliServiceLog", "HttpExt onResponse Exception " + e)
            if (!AliServiceLog.needFilter(json)) {
                AliServiceLog.sendLog(json)
            }
        }
    }
}
