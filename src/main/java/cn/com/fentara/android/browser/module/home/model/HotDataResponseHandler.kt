/*
 * Turns one home-recommendation HTTP response into a result and reports failures to the Aliyun log
 * service. doInBackground parses the body, checks its code and status fields, and converts a parse
 * failure into the value returned by mFail. It also records that failure in parseFailed.
 * onResponse reads that flag, skips delivery after a failed parse, and otherwise passes the entity
 * to mSuccess. onFailure handles transport errors and reads responseLocal, which the other two
 * methods fill in whenever they report a problem.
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
 * The Ref.ObjectRef parameters are mutable holders shared with the code that builds the request,
 * so each report reads url, method and bodyMap at report time. responseLocal is written here and
 * read again in onFailure. requestTime is the epoch-millisecond start used for every
 * requestDuration value.
 */
class HotDataResponseHandler(
    private val url: Ref.ObjectRef<Any?>,
    private val httpCore: KtRequest<HomeRecommendEntity>,
    private val method: Ref.ObjectRef<Any?>,
    private val bodyMap: Ref.ObjectRef<Any?>,
    private val requestTime: Long,
    private val responseLocal: Ref.ObjectRef<HttpManager.PCResponse?>
) :
    RequestCallBackHandler() {

    /**
     * Set in doInBackground and read in onResponse, which may run on another thread. Volatile
     * makes the write visible. The flag only has effect if doInBackground has finished before
     * onResponse checks it.
     */
    @Volatile
    private var parseFailed = false

    /**
     * The caller is told about the failure through mFail before any report is built. The report
     * therefore never delays or blocks the callback.
     */
    override fun onFailure(code: Int, tr: Exception?) {
        httpCore.mFail.invoke(tr!!)

        //上报阿里云
        val responseEndTime = System.currentTimeMillis()
        val jsonObject = JSONObject()
        jsonObject.put("logType", "network")
        jsonObject.put("data", "network request error")
        jsonObject.put("event", "network request response event")
        jsonObject.put("tag", "network request tag")
        // Reads the shared holders as they are now, not as they were when this handler was built.
        jsonObject.put("url", url.element)
        jsonObject.put("requestHeader", httpCore.mHeaders)
        jsonObject.put("requestMethod", method.element)
        jsonObject.put("requestBody", bodyMap.element.toString())
        jsonObject.put(
            "requestTime",
            CommonTimeUtil.getDateMilliSecondFromStamp(requestTime)
        )
        // This is the code the framework passed in, not a code taken from the response body.
        jsonObject.put("httpCode", code)

        // The body is only available if an earlier onResponse or doInBackground error branch
        // stored the response in responseLocal. Otherwise responseBody is left out.
        if (responseLocal.element != null) {
            if (!TextUtils.isEmpty(responseLocal.element?.response)) {
                val respBody = AliLogUtils.replaceDoubleQuotation(responseLocal.element?.response)
                jsonObject.put("responseBody", respBody)
            }
        }
        // This uses a fresh clock reading, while requestDuration uses responseEndTime from above.
        // The two can differ by the time spent building the report.
        jsonObject.put(
            "responseTime",
            CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis())
        )
        // For example, requestTime 1000 and responseEndTime 1250 give "250ms".
        jsonObject.put("requestDuration", "${(responseEndTime - requestTime)}ms")
        jsonObject.put("error", tr.toString())
        Log.d("AliServiceLog", "HttpExt onFailure $tr")
        // Whether a report is sent in this branch is decided by needFilter.
        if (!AliServiceLog.needFilter(jsonObject)) {
            AliServiceLog.sendLog(jsonObject)
        }
    }

    /**
     * This is the delivery step after doInBackground. On success the entity goes to mSuccess
     * first, and then the body's code and status are checked again for reporting. A bad code is
     * still reported, but delivery has already happened.
     */
    override fun onResponse(response: Any?, result: HttpManager.PCResponse?) {
        val responseEndTime = System.currentTimeMillis()
        // When parseFailed is true, mFail was already invoked in doInBackground. Returning here
        // means mSuccess is never called for that response.
        if (parseFailed) {
            return
        }
        try {
            // A null or differently typed value throws here. The generic catch then calls mFail.
            val mode = response as HomeRecommendEntity
            // The body check below runs after this call, so a bad code does not stop the success
            // callback.
            httpCore.mSuccess.invoke(mode)

            //上报阿里云

            val data = result?.response
            // An empty or null body has nothing to check. The method ends after success has been
            // delivered.
            if (TextUtils.isEmpty(data)) {
                return
            }

            val jsonObject = JSONObject(data!!)
            // optInt returns 0 for a missing or non-numeric field. A body without code or status
            // is therefore treated as acceptable.
            val code = jsonObject.optInt("code")
            val status = jsonObject.optInt("status")

            // && binds tighter than ||, so a report is made when either field falls outside 0, 1
            // and 200. For example, code 200 with status 404 is reported, while code 1 with status
            // 0 is not.
            if (code != 0 && code != 200 && code != 1 || status != 0 && status != 200 && status != 1) {
                val jsonObject = JSONObject()
                jsonObject.put("logType", "network")
                jsonObject.put("data", "network request error")
                jsonObject.put("event", "network request response event")
                jsonObject.put("tag", "network request tag")
                jsonObject.put("url", url.element)
                jsonObject.put("requestHeader", httpCore.mHeaders)
                jsonObject.put("requestMethod", method.element)
                jsonObject.put("requestBody", bodyMap.element.toString())
                jsonObject.put(
                    "requestTime",
                    CommonTimeUtil.getDateMilliSecondFromStamp(requestTime)
                )
                jsonObject.put("httpCode", result!!.code)

                // Reports whichever field failed, with code taking priority. For example, code 500
                // with status 404 reports 500, and code 0 with status 404 reports 404.
                if (code != 0 && code != 200 && code != 1) {
                    jsonObject.put("responseCode", code)
                } else {
                    jsonObject.put("responseCode", status)
                }

                // Storing the response lets a later onFailure on this handler include its body.
                responseLocal.element = result
                if (!TextUtils.isEmpty(result.response)) {
                    val respBody =
                        AliLogUtils.replaceDoubleQuotation(result.response)
                    jsonObject.put("responseBody", respBody)
                }
                jsonObject.put(
                    "responseTime",
                    CommonTimeUtil.getDateMilliSecondFromStamp(responseEndTime)
                )
                jsonObject.put("requestDuration", "${(responseEndTime - requestTime)}ms")

                jsonObject.put(
                    "error",
                    "response code not 200"
                )
                Log.d("AliServiceLog", "HttpExt onResponse")
                // Unlike the exception paths, this report is sent without the needFilter check.
                AliServiceLog.sendLog(jsonObject)
                return
            }
        } catch (je: JSONException) {
            // A body that is not valid JSON ends up here. Success has already been delivered, so
            // the stack trace is only printed and nothing is reported.
            je.printStackTrace()
        } catch (exception: Exception) {
            // A failed cast of response lands here, as does any non-JSON exception from mSuccess.
            // The caller is notified first and the report is built afterwards.
            httpCore.mFail.invoke(exception)

            val jsonObject = JSONObject()
            jsonObject.put("logType", "network")
            jsonObject.put("data", "network request error")
            jsonObject.put("event", "network request response event")
            jsonObject.put("tag", "network request tag")
            jsonObject.put("url", url.element)
            jsonObject.put("requestHeader", httpCore.mHeaders)
            jsonObject.put("requestMethod", method.element)
            jsonObject.put("requestBody", bodyMap.element.toString())
            jsonObject.put(
                "requestTime",
                CommonTimeUtil.getDateMilliSecondFromStamp(requestTime)
            )
            // Kept so that onFailure can attach the body later. result may be null here, so the
            // fields below use safe calls.
            responseLocal.element = result
            jsonObject.put("httpCode", result?.code)


            if (!TextUtils.isEmpty(result?.response)) {
                val respBody = AliLogUtils.replaceDoubleQuotation(result?.response)
                jsonObject.put("responseBody", respBody)
            }

            jsonObject.put(
                "responseTime",
                CommonTimeUtil.getDateMilliSecondFromStamp(responseEndTime)
            )
            jsonObject.put("requestDuration", "${(responseEndTime - requestTime)}ms")
            jsonObject.put("error", exception.toString())
            Log.d("AliServiceLog", "HttpExt onResponse Exception $exception")

            if (!AliServiceLog.needFilter(jsonObject)) {
                AliServiceLog.sendLog(jsonObject)
            }

        }
    }

    /**
     * Runs before onResponse. It first reports a bad code or status in the body, then parses the
     * whole body with GSON into the type given by HotDataTypeToken. The checking and the parsing
     * are separate steps, so a reported bad code does not stop parsing. A null response returns
     * null without any parsing.
     */
    override fun doInBackground(response: HttpManager.PCResponse?): Any? {
        var entity: Any? = null
        // The flag is reset so that a failure on an earlier call does not suppress delivery for
        // this one.
        parseFailed = false
        // Taken before parsing, so requestDuration here excludes the time GSON spends.
        val responseEndTime = System.currentTimeMillis()
        try {
            val data = response?.response
            // The code and status check only applies to a non-empty body.
            if (!TextUtils.isEmpty(data)) {
                val jsonObject = JSONObject(data!!)
                val code = jsonObject.optInt("code")
                val status = jsonObject.optInt("status")
                Log.d("AliServiceLog HttpExt", " code ${code} status ${status}")
                // This is the same rule as in onResponse: a report is made when either field is
                // outside 0, 1 and 200.
                if (code != 0 && code != 200 && code != 1 || status != 0 && status != 200 && status != 1) {
                    val jsonObject = JSONObject()
                    jsonObject.put("logType", "network")
                    jsonObject.put("data", "network request error")
                    jsonObject.put("event", "network request response event")
                    jsonObject.put("tag", "network request tag")
                    jsonObject.put("url", url.element)
                    jsonObject.put("requestHeader", httpCore.mHeaders)
                    jsonObject.put("requestMethod", method.element)
                    jsonObject.put("requestBody", bodyMap.element.toString())
                    jsonObject.put(
                        "requestTime",
                        CommonTimeUtil.getDateMilliSecondFromStamp(requestTime)
                    )
                    // response cannot be null here because data was non-empty, so the non-null
                    // assertion holds.
                    jsonObject.put("httpCode", response!!.code)

                    if (code != 0 && code != 200 && code != 1) {
                        jsonObject.put("responseCode", code)
                    } else {
                        jsonObject.put("responseCode", status)
                    }

                    // This shares the response with onFailure through the holder.
                    responseLocal.element = response
                    if (!TextUtils.isEmpty(response.response)) {
                        val respBody =
                            AliLogUtils.replaceDoubleQuotation(response.response)
                        jsonObject.put("responseBody", respBody)
                    }

                    jsonObject.put(
                        "responseTime",
                        CommonTimeUtil.getDateMilliSecondFromStamp(
                            responseEndTime
                        )
                    )

                    jsonObject.put("requestDuration", "${(responseEndTime - requestTime)}ms")

                    jsonObject.put(
                        "error",
                        "response code not 200"
                    )
                    Log.d("AliServiceLog", "HttpExt doInBackground")
                    // Sent without the needFilter check, like the matching branch in onResponse.
                    AliServiceLog.sendLog(jsonObject)
                }
            }
        } catch (je: JSONException) {
            // A non-JSON body skips the code check, but execution continues to the GSON parse
            // below.
            je.printStackTrace()
        } catch (exception: Exception) {
            // Any other exception from the check above is reported here. mFail is not invoked, and
            // parsing still follows.
            val jsonObject = JSONObject()
            jsonObject.put("logType", "network")
            jsonObject.put("data", "network request error")
            jsonObject.put("event", "network request response event")
            jsonObject.put("tag", "network request tag")
            jsonObject.put("url", url.element)
            jsonObject.put("requestHeader", httpCore.mHeaders)
            jsonObject.put("requestMethod", method.element)
            jsonObject.put("requestBody", bodyMap.element.toString())
            jsonObject.put(
                "requestTime",
                CommonTimeUtil.getDateMilliSecondFromStamp(requestTime)
            )
            jsonObject.put("httpCode", response?.code)


            if (!TextUtils.isEmpty(response?.response)) {
                val respBody = AliLogUtils.replaceDoubleQuotation(response?.response)
                jsonObject.put("responseBody", respBody)
            }
            jsonObject.put(
                "responseTime",
                CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis())
            )
            jsonObject.put("requestDuration", "${(responseEndTime - requestTime)}ms")
            jsonObject.put("error", exception.toString())


            Log.d("AliServiceLog", "HttpExt doInBackground Exception $exception")

            if (!AliServiceLog.needFilter(jsonObject)) {
                AliServiceLog.sendLog(jsonObject)
            }
        }
        // The GSON parse is tried for any non-null response, including an empty body or one that
        // was already reported for a bad code.
        response?.let {
            try {
                val data = it.response
                // The target type comes from HotDataTypeToken, and onResponse casts the result to
                // HomeRecommendEntity.
                entity = GSON.fromJson<Any>(
                    data, HotDataTypeToken().type
                )
            } catch (e: Exception) {
                //上报阿里云
                val jsonObject = JSONObject()
                jsonObject.put("logType", "network")
                jsonObject.put("data", "network request error")
                jsonObject.put("event", "network request response event")
                jsonObject.put("tag", "network request tag")
                jsonObject.put("url", url.element)
                jsonObject.put("requestHeader", httpCore.mHeaders)
                jsonObject.put("requestMethod", method.element)
                jsonObject.put("requestBody", bodyMap.element.toString())
                jsonObject.put(
                    "requestTime",
                    CommonTimeUtil.getDateMilliSecondFromStamp(requestTime)
                )
                jsonObject.put("httpCode", it.code)


                if (!TextUtils.isEmpty(it.response)) {
                    val respBody = AliLogUtils.replaceDoubleQuotation(it.response)
                    jsonObject.put("responseBody", respBody)
                }
                jsonObject.put(
                    "responseTime",
                    CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis())
                )
                jsonObject.put("requestDuration", "${(responseEndTime - requestTime)}ms")
                jsonObject.put("error", e.toString())

                Log.d("AliServiceLog", "HttpExt doInBackground")

                if (!AliServiceLog.needFilter(jsonObject)) {
                    AliServiceLog.sendLog(jsonObject)
                }
                // 解析失败时结果为失败回调的返回值
                parseFailed = true
                // The flag is set before mFail runs, so onResponse will skip mSuccess even though
                // entity now holds mFail's return value.
                entity = httpCore.mFail.invoke(e)
            }
        }
        // This is null when response was null. It is the parsed entity on success, or mFail's
        // return value after a parse failure.
        return entity
    }
}
