/*
 * Handles the response of one home recommend HTTP request. doInBackground checks the JSON code and
 * status fields, then parses the body into a HomeRecommendEntity with Gson and returns it.
 * onResponse relies on that return value reaching it as entity, and passes it to
 * httpCore.mSuccess. onFailure and the parse and cast failures call httpCore.mFail. Each problem
 * found builds a JSONObject with the same network fields and sends it through AliServiceLog, and
 * responseLocal keeps a response so that a later onFailure can attach its body.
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
import com.google.gson.reflect.TypeToken
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor values are Ref boxes, not plain values. url, method, body and the stored
 * response are read or written through element, so each report sees whatever the box holds at that
 * moment, and any other holder of the same box sees what this class writes.
 */
class RecommendDataHandler(

    private val url: Ref.ObjectRef<String?>,
    private val httpCore: KtRequest<HomeRecommendEntity>,
    private val method: Ref.ObjectRef<String>,
    private val bodyMap: Ref.ObjectRef<HashMap<String, Any>?>,

    private val requestTime: Long,
    private val responseLocal: Ref.ObjectRef<HttpManager.PCResponse?>

) : RequestCallBackHandler() {

    /**
     * Returns the parsed entity, or Unit after a Gson failure that was already reported, or null
     * when pcResponse is null. The code/status check before parsing only logs and never changes
     * the return value.
     */
    override fun doInBackground(pcResponse: HttpManager.PCResponse?): Any? {
        // Captured once, so every report from this call uses the same duration. For example,
        // requestTime 1000 and responseTime 1350 give "350ms".
        val responseTime: Long = System.currentTimeMillis()

        try {
            val responseBody = pcResponse?.response
            // A null or empty body skips the check and goes straight to the Gson step below.
            if (!TextUtils.isEmpty(responseBody)) {
                val jsonObject = JSONObject(responseBody!!)
                // optInt yields 0 for a missing or non-numeric key, and 0 is accepted, so a body
                // without these fields passes the check.
                val code = jsonObject.optInt("code")
                val status = jsonObject.optInt("status")
                Log.d("AliServiceLog HttpExt"," code "+code+" status "+status)
                // Both fields must be 0, 200 or 1. For example, code 200 with status 500 fails
                // this test and is reported.
                if (!(code == 0 || code == 200 || code == 1) || !(status == 0 || status == 200 || status == 1)) {
                    val state = JSONObject()

            state.put("logType", "network")
            state.put("data", "network request error")
            state.put("event", "network request response event")
            state.put("tag", "network request tag")
            state.put("url", url.element)
            state.put("requestHeader", httpCore.mHeaders)
            state.put("requestMethod", method.element)
            state.put("requestBody", bodyMap.element.toString())
            state.put(
                "requestTime",
                CommonTimeUtil.getDateMilliSecondFromStamp(requestTime)
            )
            // Not null here, because the non-empty body was read from it.
            state.put("httpCode", pcResponse!!.code)
            // Reports the field that is out of range, and prefers code when both are. Code 404
            // with status 0 gives 404; code 200 with status 500 gives 500.
            if ((code == 0 || code == 200 || code == 1)) {
                state.put("responseCode", status)
            } else {
                state.put("responseCode", code)
            }
            // Kept so that a later onFailure can attach this body to its own report.
            responseLocal.element = pcResponse
            if (!TextUtils.isEmpty(pcResponse.response)) {
                state.put(
                    "responseBody",
                    AliLogUtils.replaceDoubleQuotation(pcResponse.response)
                )
            }
            state.put(
                "responseTime",
                CommonTimeUtil.getDateMilliSecondFromStamp(responseTime)
            )
            state.put(
                "requestDuration",
                """${responseTime - requestTime}ms"""
            )
            state.put("error", "response code not 200")
            Log.d("AliServiceLog", "HttpExt doInBackground")
            // Sent without the needFilter check that the exception reports go through.
            AliServiceLog.sendLog(state)
            }
        }
    } catch (e: JSONException) {
            // A body that is not valid JSON ends here with only a stack trace. No report is sent,
            // and parsing still proceeds below.
            e.printStackTrace()
        } catch (e: Exception) {
            // Any other exception from the check above is reported here instead of being thrown,
            // and execution then falls through to parsing.
            val state = JSONObject()

            state.put("logType", "network")
            state.put("data", "network request error")
            state.put("event", "network request response event")
            state.put("tag", "network request tag")
            state.put("url", url.element)
            state.put("requestHeader", httpCore.mHeaders)
            state.put("requestMethod", method.element)
            state.put("requestBody", bodyMap.element.toString())
            state.put(
                "requestTime",
                CommonTimeUtil.getDateMilliSecondFromStamp(requestTime)
            )
            // pcResponse may be null on this path, so the code and the body use safe calls.
            state.put("httpCode", pcResponse?.code)

            if (!TextUtils.isEmpty(pcResponse?.response)) {
                state.put(
                    "responseBody",
                    AliLogUtils.replaceDoubleQuotation(pcResponse?.response)
                )
            }
            // Here responseTime is the current time, while requestDuration below still uses the
            // value captured on entry.
            state.put(
                "responseTime",
                CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis())
            )


            state.put("requestDuration", """${responseTime - requestTime}ms""")
            state.put("error", e.toString())
            Log.d("AliServiceLog", "HttpExt doInBackground Exception $e")
            // needFilter can suppress this report; only states it does not filter are sent.
            if (!AliServiceLog.needFilter(state)) {
                AliServiceLog.sendLog(state)
            }
        }
         // A null pcResponse skips parsing and returns null, which makes the cast in onResponse
         // throw.
         if (pcResponse != null) {
             try {
                 // The anonymous TypeToken gives Gson the full target type.
                 return GSON.fromJson<HomeRecommendEntity>(pcResponse.response, object : TypeToken<HomeRecommendEntity>() {}.type)

             } catch (e: Exception) {
                 val state = JSONObject()

                 state.put("logType", "network")
                 state.put("data", "network request error")
                 state.put("event", "network request response event")
                 state.put("tag", "network request tag")
                 state.put("url", url.element)
                 state.put("requestHeader", httpCore.mHeaders)
                 state.put("requestMethod", method.element)
                 state.put("requestBody", bodyMap.element.toString())
                 state.put(
                     "requestTime",
                     CommonTimeUtil.getDateMilliSecondFromStamp(requestTime)
                 )
                 state.put("httpCode", pcResponse.code)
                 var responseBody: Any? = null
                 if (!TextUtils.isEmpty(pcResponse.response)) {
                     responseBody = pcResponse.response
                     state.put("responseBody", AliLogUtils.replaceDoubleQuotation(pcResponse.response))
                 }
                 state.put(
                     "responseTime",
                     CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis())
                 )
                 state.put("requestDuration", """${responseTime - requestTime}ms""")
                 state.put("error", e.toString())
                 Log.d("AliServiceLog", "HttpExt doInBackground")
                 if (!AliServiceLog.needFilter(state)) {
                     AliServiceLog.sendLog(state)
                 }
                 // mFail is called before returning Unit, so onResponse can skip mSuccess for this
                 // result.
                 httpCore.mFail(e)
                 return Unit
             }
         }
         return null
    }

    /**
     * Calls mFail before building the report, so the caller learns of the failure even if logging
     * throws. httpCode is the code passed in, not a field from the body.
     */
    override fun onFailure(code: Int, exception: Exception) {
        httpCore.mFail(exception)
        val errorEndTime = System.currentTimeMillis()
        val state = JSONObject()

        state.put("logType", "network")
        state.put("data", "network request error")
        state.put("event", "network request response event")
        state.put("tag", "network request tag")
        state.put("url", url.element)
        state.put("requestHeader", httpCore.mHeaders)
        state.put("requestMethod", method.element)
        state.put("requestBody", bodyMap.element.toString())
        state.put(
            "requestTime",
            CommonTimeUtil.getDateMilliSecondFromStamp(requestTime)
        )
        state.put("httpCode", code)


        // Adds a body only if an earlier check stored a response in responseLocal; otherwise the
        // report has no responseBody.
        responseLocal.element?.let {
            if (!TextUtils.isEmpty(responseLocal.element!!.response)) {
                state.put(
                    "responseBody",
                    AliLogUtils.replaceDoubleQuotation(responseLocal.element!!.response)
                )
            }
        }
        state.put(
            "responseTime",
            CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis())
        )
        state.put("requestDuration", """${errorEndTime - requestTime}ms""")
        state.put("error", exception.toString())
        Log.d("AliServiceLog", "HttpExt onFailure $exception")
        if (!AliServiceLog.needFilter(state)) {
            AliServiceLog.sendLog(state)
        }
    }

    /**
     * Passes the entity to mSuccess first, then repeats the code/status check on the raw body for
     * logging only. A failing check does not undo the success call.
     */
    override fun onResponse(entity: Any?, response: HttpManager.PCResponse?) {
        // Unit means doInBackground already reported the parse failure to mFail.
        if (entity === Unit) return
        val responseTime = System.currentTimeMillis()
        try {
            // A null entity, which comes from a null pcResponse, makes this cast throw and lands
            // in the Exception branch, which calls mFail.
            httpCore.mSuccess(entity as HomeRecommendEntity)


            val body = response?.response
            if (!TextUtils.isEmpty(body)) {
                val jsonObject = JSONObject(body!!)
                val code = jsonObject.optInt("code")
                val status = jsonObject.optInt("status")
                if (!(code == 0 || code == 200 || code == 1) || !(status == 0 || status == 200 || status == 1)) {
                    val state = JSONObject()
                    state.put("logType", "network")
                    state.put("data", "network request error")
                    state.put("event", "network request response event")
                    state.put("tag", "network request tag")
                    state.put("url", url.element)
                    state.put("requestHeader", httpCore.mHeaders)
                    state.put("requestMethod", method.element)
                    state.put("requestBody", bodyMap.element.toString())
                    state.put(
                        "requestTime",
                        CommonTimeUtil.getDateMilliSecondFromStamp(requestTime)
                    )
                    // Not null here, because the non-empty body was read from response.
                    state.put("httpCode", response!!.code)

                    if ((code == 0 || code == 200 || code == 1)) {
                        state.put("responseCode", status)
                    } else {
                        state.put("responseCode", code)
                    }

                    // Stored for the same reason as in doInBackground: a later onFailure can then
                    // include this body.
                    responseLocal.element = response

                    if (!TextUtils.isEmpty(response.response)) {
                        state.put(
                            "responseBody",
                            AliLogUtils.replaceDoubleQuotation(response.response)
                        )
                    }

                    state.put(
                        "responseTime",
                        CommonTimeUtil.getDateMilliSecondFromStamp(responseTime)
                    )
                    state.put(
                        "requestDuration",
                        """${responseTime - requestTime}ms"""
                    )

                    state.put("error", "response code not 200")
                    Log.d("AliServiceLog", "HttpExt onResponse")
                    AliServiceLog.sendLog(state)
                }
            }
        } catch (e: JSONException) {
            // Invalid JSON here is only printed; mSuccess has already run.
            e.printStackTrace()
        } catch (e: Exception) {
            // Reached when the cast, mSuccess or the report building throws, so mFail can follow a
            // success call that had already started.
            httpCore.mFail(e)
            val state = JSONObject()

            state.put("logType", "network")
            state.put("data", "network request error")
            state.put("event", "network request response event")
            state.put("tag", "network request tag")
            state.put("url", url.element)
            state.put("requestHeader", httpCore.mHeaders)
            state.put("requestMethod", method.element)
            state.put("requestBody", bodyMap.element.toString())
            state.put(
                "requestTime",
                CommonTimeUtil.getDateMilliSecondFromStamp(requestTime)
            )

            // On this path the response is stored in every case, even when it is null.
            responseLocal.element = response
            state.put("httpCode", response?.code)
            if (!TextUtils.isEmpty(response?.response)) {
                state.put(
                    "responseBody",
                    AliLogUtils.replaceDoubleQuotation(response?.response)
                )
            }
            state.put(
                "responseTime",
                CommonTimeUtil.getDateMilliSecondFromStamp(responseTime)
            )
            state.put("requestDuration", """${responseTime - requestTime}ms""")

            state.put("error", e.toString())
            Log.d("AliServiceLog", "HttpExt onResponse Exception $e")
            if (!AliServiceLog.needFilter(state)) {
                AliServiceLog.sendLog(state)
            }
        }
    }
}
