/*
 * Handles the result of one HTTP request that should yield an ExpertSubjectAllBean, reporting
 * problems to AliServiceLog as network log entries. doInBackground checks the server's code and
 * status fields, then deserializes the body with Gson. Whatever doInBackground returns is the
 * modelResult that onResponse checks before passing it to httpCore.mSuccess; onFailure passes the
 * framework error to httpCore.mFail. Every log entry repeats the same request fields (url,
 * headers, method, body, request time, duration). The Ref holders are read at log time, so they
 * show their current element values. responseLocal keeps the last response that had an error code,
 * and onFailure reads its body.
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
import cn.com.fentara.android.browser.module.library.expert.expertsubject.entity.ExpertSubjectAllBean
import cn.com.fentara.android.common.androidktx.KtRequest
import cn.com.fentara.android.common.androidktx.getGSON
import cn.com.fendevio.tcloud.utils.CommonTimeUtil

import com.google.gson.reflect.TypeToken

import kotlin.jvm.internal.Ref

import org.json.JSONException
import org.json.JSONObject

/**
 * url, method, bodyMap and responseLocal are shared mutable holders, not snapshots. requestTime is
 * the epoch millis at which the request began, and it is the base for every logged duration.
 */
class ExpertSubjectMainVMLoadChildPageDataHandler(
    private val url: Ref.ObjectRef<Any?>,
    private val httpCore: KtRequest<ExpertSubjectAllBean>,
    private val method: Ref.ObjectRef<Any?>,
    private val bodyMap: Ref.ObjectRef<Any?>,
    private val requestTime: Long,
    private val responseLocal: Ref.ObjectRef<Any?>
) : RequestCallBackHandler() {

    /**
     * Returns the parsed ExpertSubjectAllBean, null when localResponse is null, or Unit after a
     * parse failure (mFail has already been posted to the main thread).
     */
    override fun doInBackground(localResponse: HttpManager.PCResponse?): Any? {
        // Taken once and used for requestDuration in every branch below, even where the
        // responseTime field gets a later clock reading.
        val responseTime = System.currentTimeMillis()
        // Ends as null when localResponse is null, as the parsed bean on success, or as Unit after
        // a Gson failure.
        var requestResultObject: Any? = null
        try { // 网络请求，请求成功，初步处理响应数据
            val resultJson: String? = localResponse?.response
            // A null or empty body skips the code check, but the Gson step below still runs.
            if (!TextUtils.isEmpty(resultJson)) {
                val jsonObject = JSONObject(resultJson!!)
                // optInt yields 0 for a missing or non-numeric key, and 0 counts as success, so a
                // body without either key is never logged here; {"code":200} gives code 200 and
                // status 0, so nothing is logged.
                val code = jsonObject.optInt("code")
                val status = jsonObject.optInt("status")
                Log.d("AliServiceLog HttpExt", " code $code status $status")
                // && binds tighter than ||, so either field alone being outside 0, 200 and 1
                // triggers the log; {"code":500,"status":200} is logged.
                if (code != 0 && code != 200 && code != 1
                    || status != 0 && status != 200 && status != 1
                ) {
                    val jb = JSONObject()
                    jb.put("logType", "network")
                    jb.put("data", "network request error")
                    jb.put("event", "network request response event")
                    jb.put("tag", "network request tag")
                    jb.put("url", url.element)
                    jb.put("requestHeader", httpCore.mHeaders)
                    jb.put("requestMethod", method.element)
                    jb.put("requestBody", bodyMap.element.toString())
                    jb.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime))
                    jb.put(
                        "httpCode",
                        localResponse?.code
                    )
                    // A bad code wins over status: code 1 with status 404 logs responseCode 404,
                    // while code 500 with status 404 logs 500.
                    if (code != 0 && code != 200 && code != 1) { // 根据服务端返回进行埋点上报
                        jb.put("responseCode", code)
                    } else {
                        jb.put("responseCode", status)
                    }
                    // Kept so a later onFailure can attach this response body to its own log
                    // entry.
                    responseLocal.element = localResponse
                    if (!TextUtils.isEmpty(localResponse?.response)) {
                        jb.put(
                            "responseBody",
                            AliLogUtils.replaceDoubleQuotation(localResponse?.response)
                        )
                    }
                    jb.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(responseTime))
                    // Milliseconds as text, e.g. a request at 1000 and a response at 1350 give
                    // "350ms".
                    jb.put("requestDuration", (responseTime - requestTime).toString() + "ms")
                    jb.put("error", "response code not 200")
                    Log.d("AliServiceLog", "HttpExt doInBackground")
                    AliServiceLog.sendLog(jb)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: Exception) {
            val jb = JSONObject()
            jb.put("logType", "network")
            jb.put("data", "network request error")
            jb.put("event", "network request response event")
            jb.put("tag", "network request tag")
            jb.put("url", url.element)
            jb.put("requestHeader", httpCore.mHeaders)
            jb.put("requestMethod", method.element)
            jb.put("requestBody", bodyMap.element.toString())
            jb.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime))
            jb.put("httpCode", localResponse?.code)
            if (!TextUtils.isEmpty(localResponse?.response)) {
                jb.put("responseBody", AliLogUtils.replaceDoubleQuotation(localResponse?.response))
            }
            // This uses a fresh clock reading, while requestDuration below still uses the earlier
            // responseTime, so the two can differ slightly.
            jb.put(
                "responseTime",
                CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis())
            )
            jb.put("requestDuration", (responseTime - requestTime).toString() + "ms")
            jb.put("error", e.toString())
            Log.d("AliServiceLog", "HttpExt doInBackground Exception $e")
            // Unlike the error-code path above, which always sends, this path and the other
            // exception paths let needFilter suppress the entry.
            if (!AliServiceLog.needFilter(jb)) {
                AliServiceLog.sendLog(jb)
            }
        }
        // Without a response nothing is parsed and null is returned.
        localResponse?.let { modelResponse ->
            try {
                // Gson returns null for a null or empty string, so such a body yields a null
                // result, which fails the cast in onResponse.
                requestResultObject = getGSON().fromJson(
                    modelResponse.response,
                    object : TypeToken<ExpertSubjectAllBean>() {}.type
                )
            } catch (e: Exception) { // 反序列化错误相关信息进行埋点
                val jb = JSONObject()
                jb.put("logType", "network")
                jb.put("data", "network request error")
                jb.put("event", "network request response event")
                jb.put("tag", "network request tag")
                jb.put("url", url.element)
                jb.put("requestHeader", httpCore.mHeaders)
                jb.put("requestMethod", method.element)
                jb.put("requestBody", bodyMap.element.toString())
                jb.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime))
                jb.put("httpCode", modelResponse.code)
                if (!TextUtils.isEmpty(modelResponse.response)) {
                    val responseBody = modelResponse.response
                    // Held only briefly; the Unit assignment at the end of this catch replaces it.
                    requestResultObject = responseBody
                    jb.put(
                        "responseBody",
                        AliLogUtils.replaceDoubleQuotation(responseBody)
                    )
                }
                jb.put(
                    "responseTime",
                    CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis())
                )
                jb.put("requestDuration", (responseTime - requestTime).toString() + "ms")
                jb.put("error", e.toString())
                Log.d("AliServiceLog", "HttpExt doInBackground")
                if (!AliServiceLog.needFilter(jb)) {
                    AliServiceLog.sendLog(jb)
                }
                // Failure is posted to the caller on the main thread from the background step.
                Handler(Looper.getMainLooper()).post { httpCore.mFail.invoke(e) }
                // Unit rather than null, because null would fail the cast in onResponse and report
                // to mFail a second time.
                requestResultObject = Unit
            }
        }
        return requestResultObject
    }

    /**
     * Notifies mFail before building the log entry. Here httpCode carries the framework's integer
     * error value, not a server status.
     */
    override fun onFailure(exception: Int, e: Exception?) {
        httpCore.mFail.invoke(e!!)
        // Taken after mFail returns, so the logged duration includes the time mFail's callback
        // took.
        val responseTime = System.currentTimeMillis()
        val jb = JSONObject()
        jb.put("logType", "network")
        jb.put("data", "network request error")
        jb.put("event", "network request response event")
        jb.put("tag", "network request tag")
        jb.put("url", url.element)
        jb.put("requestHeader", httpCore.mHeaders)
        jb.put("requestMethod", method.element)
        jb.put("requestBody", bodyMap.element.toString())
        jb.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime))
        jb.put("httpCode", exception)
        // responseLocal is non-null only if an earlier error-code check stored a response; the
        // cast assumes it holds a PCResponse.
        if (responseLocal.element != null && !TextUtils.isEmpty((responseLocal.element as HttpManager.PCResponse).response)) {
            jb.put(
                "responseBody",
                AliLogUtils.replaceDoubleQuotation(
                    (responseLocal.element as HttpManager.PCResponse).response
                )
            )
        }
        jb.put(
            "responseTime",
            CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis())
        )
        jb.put("requestDuration", (responseTime - requestTime).toString() + "ms")
        jb.put("error", e.toString())
        Log.d("AliServiceLog", "HttpExt onFailure $e")
        if (!AliServiceLog.needFilter(jb)) {
            AliServiceLog.sendLog(jb)
        }
    }

    override fun onResponse(
        modelResult: Any?,
        localResponse: HttpManager.PCResponse?
    ) {
        // Unit means doInBackground already reported the parse failure to mFail.
        if (modelResult === Unit) return
        val responseTime = System.currentTimeMillis()
        try {
            // mSuccess runs before the code check, so it fires even when the server returns an
            // error code. A null result fails this cast and goes to the generic catch,
            // which calls mFail.
            httpCore.mSuccess.invoke(modelResult as ExpertSubjectAllBean)
            // 回调成功后检查服务端返回码，返回码异常时进行埋点
            val resultJson: String? = localResponse?.response
            // An empty body means no status check and no log, since success was already delivered.
            if (!TextUtils.isEmpty(resultJson)) {
                val jsonObject = JSONObject(resultJson!!)
                val code = jsonObject.optInt("code")
                val status = jsonObject.optInt("status")
                // Both fields must be 0, 200 or 1 for a silent return; this is the same rule
                // doInBackground applies.
                if ((code == 0 || code == 200 || code == 1) && (status == 0 || status == 200 || status == 1)) {
                    return
                }
                // 根据服务端返回进行埋点上报
                val jb = JSONObject()
                jb.put("logType", "network")
                jb.put("data", "network request error")
                jb.put("event", "network request response event")
                jb.put("tag", "network request tag")
                jb.put("url", url.element)
                jb.put("requestHeader", httpCore.mHeaders)
                jb.put("requestMethod", method.element)
                jb.put("requestBody", bodyMap.element.toString())
                jb.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime))
                jb.put(
                    "httpCode",
                    localResponse?.code
                )
                // Same precedence as in doInBackground: a bad code is reported before status.
                if (code != 0 && code != 200 && code != 1) {
                    jb.put("responseCode", code)
                } else {
                    jb.put("responseCode", status)
                }
                // Overwrites whatever doInBackground stored, so onFailure sees the latest error
                // response.
                responseLocal.element = localResponse
                if (!TextUtils.isEmpty(localResponse?.response)) {
                    jb.put(
                        "responseBody",
                        AliLogUtils.replaceDoubleQuotation(localResponse?.response)
                    )
                }
                jb.put("responseTime", CommonTimeUtil.getDateMilliSecondFromStamp(responseTime))
                jb.put("requestDuration", (responseTime - requestTime).toString() + "ms")
                jb.put("error", "response code not 200")
                Log.d("AliServiceLog", "HttpExt onResponse")
                AliServiceLog.sendLog(jb)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: Exception) {
            httpCore.mFail.invoke(e)
            val jb = JSONObject()
            jb.put("logType", "network")
            jb.put("data", "network request error")
            jb.put("event", "network request response event")
            jb.put("tag", "network request tag")
            jb.put("url", url.element)
            jb.put("requestHeader", httpCore.mHeaders)
            jb.put("requestMethod", method.element)
            jb.put("requestBody", bodyMap.element.toString())
            jb.put("requestTime", CommonTimeUtil.getDateMilliSecondFromStamp(requestTime))
            responseLocal.element = localResponse
            jb.put("httpCode", localResponse?.code)
            if (!TextUtils.isEmpty(localResponse?.response)) {
                jb.put(
                    "responseBody",
                    AliLogUtils.replaceDoubleQuotation(localResponse?.response)
                )
            }
            jb.put(
                "responseTime",
                CommonTimeUtil.getDateMilliSecondFromStamp(responseTime)
            )
            // requestDuration and responseTime both come from the single reading taken at entry to
            // onResponse.
            jb.put("requestDuration", (responseTime - requestTime).toString() + "ms")
            jb.put("error", e.toString())
            Log.d("AliServiceLog", "HttpExt onResponse Exception $e")
            if (!AliServiceLog.needFilter(jb)) {
                AliServiceLog.sendLog(jb)
            }
        }
    }
}
