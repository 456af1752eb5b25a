/*
 * Handles callbacks for one HTTP request whose body should map to ExpertSubjectMainBean, passing
 * outcomes to httpCore's mSuccess and mFail lambdas and sending diagnostic entries through
 * AliServiceLog. doInBackground checks the JSON code and status fields, logs a non-success pair,
 * then deserializes the body with GSON; if that throws, it calls mFail and returns Unit.
 * onResponse skips that Unit marker, hands the bean to mSuccess and repeats the code/status check.
 * onFailure calls mFail and logs the framework error. The Ref holders are read only when an entry
 * is built, and responseLocal carries a captured response into onFailure.
 */
package cn.com.fentara.android.browser.module.library.expert.expertsubject.model

import android.text.TextUtils
import android.util.Log

import cn.com.pc.framwork.module.http.HttpManager
import cn.com.pc.framwork.module.http.RequestCallBackHandler
import cn.com.fentara.android.browser.alilog.AliLogUtils
import cn.com.fentara.android.browser.alilog.AliServiceLog
import cn.com.fentara.android.browser.module.library.expert.expertsubject.entity.ExpertSubjectMainBean
import cn.com.fentara.android.common.androidktx.GSON
import cn.com.fentara.android.common.androidktx.KtRequest
import cn.com.fendevio.tcloud.utils.CommonTimeUtil

import com.google.gson.reflect.TypeToken

import kotlin.jvm.internal.Ref

import org.json.JSONException
import org.json.JSONObject

/**
 * requestTime is a millisecond stamp used for both the requestTime field and requestDuration.
 * Because url, method and bodyMap are holders, values placed in them after construction are the
 * ones logged. responseLocal is written on non-success or exception paths and read only by
 * onFailure.
 */
class JsonResponseHandler(
    private val url: Ref.ObjectRef<Any>,
    private val httpCore: KtRequest<ExpertSubjectMainBean>,
    private val method: Ref.ObjectRef<Any?>,
    private val bodyMap: Ref.ObjectRef<Any?>,
    private val requestTime: Long,
    private val responseLocal: Ref.ObjectRef<HttpManager.PCResponse?>

) : RequestCallBackHandler() {
    /**
     * Returns null when pcResponse is null, the parsed bean when GSON succeeds, and Unit when GSON
     * throws. The code/status check only produces a log entry and never changes the result.
     */
    override fun doInBackground(pcResponse: HttpManager.PCResponse?): Any? {
        var result:Any? = null
        // Taken once on entry, so every requestDuration built in this call is measured to this
        // moment.
        val responseTime = System.currentTimeMillis()
        try {
            var responseBody: String?=null
            if(pcResponse != null){
                responseBody = pcResponse.response
            }
            // isEmpty is true for both null and "", so JSONObject only gets non-empty text.
            // Non-JSON text throws a JSONException that is only printed, and execution still
            // reaches the GSON step.
            if(!TextUtils.isEmpty(responseBody)){
                val jsonObject = JSONObject(responseBody!!)
                val code = jsonObject.optInt("code")
                // optInt yields 0 for a missing or non-numeric field, so a body with neither field
                // passes as success. For example, {"code":500} fails on code, and
                // {"code":200,"status":3} fails on status.
                val status = jsonObject.optInt("status")
                Log.d("AliServiceLog HttpExt"," code "+code+" status "+status)
                // 0, 200 and 1 count as success for both code and status
                if(code != 0 && code != 200 && code != 1 || status != 0 && status != 200 && status != 1){
                    // The fixed logType, data, event and tag strings are repeated in every entry
                    // this class builds.
                    val fieldsJson = JSONObject()
                    fieldsJson.put("logType", "network")
                    fieldsJson.put("data", "network request error")
                    fieldsJson.put("event", "network request response event")
                    fieldsJson.put("tag", "network request tag")
                    fieldsJson.put("url", url.element)
                    fieldsJson.put("requestHeader", httpCore.mHeaders)
                    fieldsJson.put("requestMethod", method.element)
                    fieldsJson.put("requestBody", bodyMap.element.toString())
                    fieldsJson.put(
                        "requestTime",
                        CommonTimeUtil.getDateMilliSecondFromStamp(this.requestTime)
                    )
                    // pcResponse is non-null here, because responseBody can only be non-empty when
                    // it was read from pcResponse.
                    fieldsJson.put("httpCode", pcResponse!!.code)
                    // Reports whichever field failed. For {"code":200,"status":3}, code passes, so
                    // responseCode is 3. For {"code":500,"status":0}, responseCode is 500.
                    if(code == 0 || code == 200|| code == 1){
                        fieldsJson.put("responseCode", status)
                    }else{
                        fieldsJson.put("responseCode", code)
                    }
                    // Kept so that a later onFailure can attach this response body to its entry.
                    this.responseLocal.element = pcResponse
                    if(!TextUtils.isEmpty(pcResponse!!.response)){
                        fieldsJson.put("responseBody", AliLogUtils.replaceDoubleQuotation(pcResponse.response)) //向后台发送的字段
                    }
                    fieldsJson.put(
                        "responseTime",
                        CommonTimeUtil.getDateMilliSecondFromStamp(responseTime)
                    )
                    fieldsJson.put(
                        "requestDuration",
                        (responseTime - this.requestTime).toString() + "ms"
                    )
                    fieldsJson.put("error", "response code not 200")
                    Log.d("AliServiceLog","HttpExt doInBackground")
                    // Unlike the exception branches, this non-success entry is sent without the
                    // needFilter check.
                    AliServiceLog.sendLog(fieldsJson)
                }

            }

        }catch (e: JSONException){
            e.printStackTrace()
        }
        catch (e: Exception) {
            // Reached for non-JSON exceptions in the block above. pcResponse may be null here, so
            // it is only read through safe calls.
            val fieldsJson = JSONObject()
            fieldsJson.put("logType", "network")
            fieldsJson.put("data", "network request error")
            fieldsJson.put("event", "network request response event")
            fieldsJson.put("tag", "network request tag")
            fieldsJson.put("url", url.element)
            fieldsJson.put("requestHeader", httpCore.mHeaders)
            fieldsJson.put("requestMethod", method.element)
            fieldsJson.put("requestBody", bodyMap.element.toString())
            fieldsJson.put(
                "requestTime",
                CommonTimeUtil.getDateMilliSecondFromStamp(this.requestTime)
            )
            // When pcResponse is null the value is null, and org.json's put then omits httpCode
            // from the entry.
            fieldsJson.put("httpCode", pcResponse?.code)
            if(!TextUtils.isEmpty(pcResponse?.response)){
                fieldsJson.put("responseBody", AliLogUtils.replaceDoubleQuotation(pcResponse?.response)) //向后台发送的字段
            }
            fieldsJson.put(
                "responseTime",
                CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis())
            )
            fieldsJson.put(
                "requestDuration",
                (responseTime - this.requestTime).toString() + "ms"
            )
            fieldsJson.put("error", e.toString())
            Log.d("AliServiceLog","HttpExt doInBackground Exception "+e)
            // needFilter decides whether this exception entry is dropped instead of sent.
            if(!AliServiceLog.needFilter(fieldsJson)){
                AliServiceLog.sendLog(fieldsJson)
            }
        }
        // Parsing runs whatever the code/status check found, so a non-success body can still yield
        // a bean.
        if(pcResponse != null){
            try{
                // The anonymous TypeToken supplies ExpertSubjectMainBean as the target type, while
                // the call is typed Any so that result can also hold the Unit marker.
                result = GSON.fromJson<Any>(pcResponse.response, object : TypeToken<ExpertSubjectMainBean>()
                {}.type)

            }catch (e:Exception){
                val fieldsJson = JSONObject()
                fieldsJson.put("logType", "network")
                fieldsJson.put("data", "network request error")
                fieldsJson.put("event", "network request response event")
                fieldsJson.put("tag", "network request tag")
                fieldsJson.put("url", url.element)
                fieldsJson.put("requestHeader", httpCore.mHeaders)
                fieldsJson.put("requestMethod", method.element)
                fieldsJson.put("requestBody", bodyMap.element.toString())
                fieldsJson.put(
                    "requestTime",
                    CommonTimeUtil.getDateMilliSecondFromStamp(this.requestTime)
                )
                fieldsJson.put("httpCode", pcResponse.code)
                if(!TextUtils.isEmpty(pcResponse.response)){
                    fieldsJson.put("responseBody", AliLogUtils.replaceDoubleQuotation(pcResponse.response)) //向后台发送的字段
                }
                fieldsJson.put(
                    "responseTime",
                    CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis())
                )
                fieldsJson.put(
                    "requestDuration",
                    (responseTime - this.requestTime).toString() + "ms"
                )
                fieldsJson.put("error", e.toString())
                Log.d("AliServiceLog","HttpExt doInBackground")
                if(!AliServiceLog.needFilter(fieldsJson)) {
                    AliServiceLog.sendLog(fieldsJson)
                }
                (httpCore.mFail as (Throwable) -> Unit)(e)
                // Unit tells onResponse that mFail has already been called, so it returns before
                // casting or calling mSuccess.
                result = Unit
            }
        }
        return  result
    }

    /**
     * mFail is called before the entry is built. httpCode is the errCode passed in, and
     * responseBody comes only from responseLocal, which this handler sets on its non-success and
     * exception paths.
     */
    override fun onFailure(errCode: Int, exception: Exception?) {
        (httpCore.mFail as (Throwable) -> Unit)(exception!!)
        // Used only for requestDuration; the responseTime field takes a fresh clock reading below.
        val responseTime = System.currentTimeMillis()
        val fieldsJson = JSONObject()
        fieldsJson.put("logType", "network")
        fieldsJson.put("data", "network request error")
        fieldsJson.put("event", "network request response event")
        fieldsJson.put("tag", "network request tag")
        fieldsJson.put("url", url.element)
        fieldsJson.put("requestHeader", httpCore.mHeaders)
        fieldsJson.put("requestMethod", method.element)
        fieldsJson.put("requestBody", bodyMap.element.toString())
        fieldsJson.put(
            "requestTime",
            CommonTimeUtil.getDateMilliSecondFromStamp(this.requestTime)
        )
        fieldsJson.put("httpCode", errCode)
        // Without an earlier captured response, the entry has no responseBody field.
        if(responseLocal.element != null && !TextUtils.isEmpty(responseLocal.element?.response)){
            fieldsJson.put("responseBody", AliLogUtils.replaceDoubleQuotation(responseLocal.element?.response)) //向后台发送的字段
        }
        fieldsJson.put(
            "responseTime",
            CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis())
        )
        fieldsJson.put(
            "requestDuration",
            (responseTime - this.requestTime).toString() + "ms"
        )
        fieldsJson.put("error", exception.toString())
        Log.d("AliServiceLog","HttpExt onFailure "+exception)
        if(!AliServiceLog.needFilter(fieldsJson)) {
            AliServiceLog.sendLog(fieldsJson)
        }
    }

    /**
     * mSuccess runs before the code/status check, so the caller receives the bean even when the
     * body reports non-success; the check below only adds a log entry.
     */
    override fun onResponse(data: Any?, pcResponse: HttpManager.PCResponse?) {
        // Unit means doInBackground already reported the parse failure to mFail.
        if (data === Unit) return
        // Stamp shared by the responseTime and requestDuration fields in both branches of this
        // method.
        val responseTime = System.currentTimeMillis()
        try {

            (httpCore.mSuccess as (ExpertSubjectMainBean) -> Unit)(data as ExpertSubjectMainBean)
            // If data is not an ExpertSubjectMainBean, such as null, the cast above
            // throws. The generic catch then reports failure.
            val responseBody: String?  = pcResponse?.response
            // Repeats doInBackground's code/status test on the same body, so a non-success body
            // reaching here produces a second entry, this one tagged "HttpExt onResponse".
            if(!TextUtils.isEmpty(responseBody)){
                val jsonObject = JSONObject(responseBody!!)
                val code = jsonObject.optInt("code")
                val status = jsonObject.optInt("status")
                if(code != 0 && code != 200 && code != 1 || status != 0 && status != 200 && status != 1){
                    val fieldsJson = JSONObject()
                    fieldsJson.put("logType", "network")
                    fieldsJson.put("data", "network request error")
                    fieldsJson.put("event", "network request response event")
                    fieldsJson.put("tag", "network request tag")
                    fieldsJson.put("url", url.element)
                    fieldsJson.put("requestHeader", httpCore.mHeaders)
                    fieldsJson.put("requestMethod", method.element)
                    fieldsJson.put("requestBody", bodyMap.element.toString())
                    fieldsJson.put(
                        "requestTime",
                        CommonTimeUtil.getDateMilliSecondFromStamp(this.requestTime)
                    )

                    // Non-null here, because responseBody was non-empty and came from pcResponse.
                    fieldsJson.put("httpCode", pcResponse!!.code)
                    // Same choice as in doInBackground: the failing field's value becomes
                    // responseCode.
                    if(code == 0 || code == 200|| code == 1){
                        fieldsJson.put("responseCode", status)
                    }else{
                        fieldsJson.put("responseCode", code)
                    }
                    // Stores the response for a later onFailure call on this handler.
                    this.responseLocal.element = pcResponse
                    if(!TextUtils.isEmpty(pcResponse.response)){
                        fieldsJson.put("responseBody", AliLogUtils.replaceDoubleQuotation(pcResponse.response)) //向后台发送的字段
                    }
                    fieldsJson.put(
                        "responseTime",
                        CommonTimeUtil.getDateMilliSecondFromStamp(responseTime)
                    )
                    fieldsJson.put(
                        "requestDuration",
                        (responseTime - this.requestTime).toString() + "ms"
                    )
                    fieldsJson.put("error", "response code not 200")
                    Log.d("AliServiceLog","HttpExt onResponse")
                    AliServiceLog.sendLog(fieldsJson)
                }
            }

        }catch (e: JSONException){
            // A body that is not JSON lands here after mSuccess has already run; it is only
            // printed, with no mFail call and no log entry.
            e.printStackTrace()
        } catch (e:java.lang.Exception){
            (httpCore.mFail as (Throwable) -> Unit)(e)
            // Covers a failed cast of data, such as a null data value, and any exception thrown by
            // mSuccess itself. In that case mFail can follow a partly completed mSuccess call.
            val fieldsJson = JSONObject()
            fieldsJson.put("logType", "network")
            fieldsJson.put("data", "network request error")
            fieldsJson.put("event", "network request response event")
            fieldsJson.put("tag", "network request tag")
            fieldsJson.put("url", url.element)
            fieldsJson.put("requestHeader", httpCore.mHeaders)
            fieldsJson.put("requestMethod", method.element)
            fieldsJson.put("requestBody", bodyMap.element.toString())
            fieldsJson.put(
                "requestTime",
                CommonTimeUtil.getDateMilliSecondFromStamp(this.requestTime)
            )
            // Captures pcResponse, which may be null, so onFailure can attach its body.
            this.responseLocal.element = pcResponse
            fieldsJson.put("httpCode", pcResponse?.code)
            if(!TextUtils.isEmpty(pcResponse?.response)){
                fieldsJson.put("responseBody", AliLogUtils.replaceDoubleQuotation(pcResponse?.response)) //向后台发送的字段
            }
            fieldsJson.put(
                "responseTime",
                CommonTimeUtil.getDateMilliSecondFromStamp(responseTime)
            )
            fieldsJson.put(
                "requestDuration",
                (responseTime - this.requestTime).toString() + "ms"
            )
            fieldsJson.put("error", e.toString())
            Log.d("AliServiceLog","HttpExt onResponse Exception "+e)
            // needFilter can drop this entry, just as in doInBackground's exception branches.
            if(!AliServiceLog.needFilter(fieldsJson)) {
                AliServiceLog.sendLog(fieldsJson)
            }
        }
    }

}
