/*
 * Loads the car parameter overview for one serial ID and turns the parsed result into a list of
 * rows for a recycler list. loadData builds a GET request, adds a session cookie when a user is
 * logged in, and sends it through PCHttpManager. The parsed entity or the error reaches the
 * request's success or fail callback, and both callbacks post it to commonEvent. Along the way,
 * any error status in the body, parse failure or transport failure is sent as a JSON record to
 * AliServiceLog. initData posts a PagerEntity, and transformData maps a parsed entity into the
 * rows and sets isEmpty.
 */
package cn.com.fentara.android.browser.module.library.caroverview

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.ViewModel
import cn.com.pc.framwork.module.http.HttpManager
import cn.com.pc.framwork.module.http.RequestCallBackHandler
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.alilog.AliLogUtils
import cn.com.fentara.android.browser.alilog.AliServiceLog
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.common.PcAcManager
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.browser.module.library.caroverview.viewholder.CommonCpvEntity
import cn.com.fentara.android.browser.module.library.caroverview.viewholder.ZnCarEntity
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.EnvUtil
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.common.androidktx.GSON
import cn.com.fentara.android.common.androidktx.KtRequest
import cn.com.fentara.android.common.androidktx.commonEvent
import cn.com.fentara.android.common.androidktx.runOnUIThread
import cn.com.fentara.android.common.location.LocationHelper
import cn.com.fendevio.tcloud.utils.CommonTimeUtil
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds isEmpty as its only state. Each loadData call keeps its own URL, mode, body, timing and
 * response in locals that its callback object captures, so calls that overlap don't share them.
 */
class CarParameterOverViewModel : ViewModel() {
    /**
     * Set by transformData and left unchanged when that method gets a null entity. It is true only
     * when the base, zngn, znzc, dongli and inner modules are all null.
     */
    var isEmpty: Boolean = false

    /**
     * Results arrive asynchronously: success posts the parsed CarParameterOverEntity to
     * commonEvent, and failure posts the exception. The method itself returns nothing.
     */
    fun loadData(id: String = "24824") {
        // url, requestMode and body are vars because the method branch below rewrites them, and
        // every log record reads their final values.
        var url = Urls.CPV_LOAD_URL
        var requestMode = HttpManager.RequestMode.GET
        var body: Map<String, String>? = null
        // method is fixed to "GET", so only the GET branch of the dispatch below runs.
        val request = KtRequest<CarParameterOverEntity>().apply {
            method = "GET"
            // regionId comes from the selected city; its argument is passed through as it stands.
            params {
                "serialId" - id
                "regionId" - LocationHelper.getSelectedCityId(55)
            }
            // Any exception thrown while posting is caught and dropped, so a failed post can't
            // break the network callback that calls this.
            onFail {
                try {
                    commonEvent.postValue(it)
                }catch (e: Exception){

                }
            }
            // Posts to the same commonEvent as onFail, so observers tell the two apart by the type
            // of the posted value.
            onSuccess {
                try {
                    commonEvent.postValue(it)
                }catch (e: Exception){

                }
            }
        }
        // With no login account, sessionId stays null and no Cookie header is added.
        val acAccount = AccountUtils.getLoginAccount(PcAcManager.getInstance().currentActivity)
        var sessionId: String? = null
        acAccount?.let {
            sessionId = it.sessionId
        }

        // Copies the declared params into mParams, which the GET branch later turns into the query
        // string.
        request.paramsMap?.let {
            request.mParams = it.toMutableMap()
        }
        // Add the session cookie to the existing headers, or start new headers with it
        request.headerMap?.let {
            sessionId?.let { sId ->
                val map = it.toMutableMap()
                map["Cookie"] = EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sId
                request.mHeaders = map
                // The non-null sId makes this block's result non-null, so the elvis branch below
                // doesn't replace the merged headers. When headerMap exists but sessionId is null,
                // the elvis branch runs but its own sessionId check adds nothing.
                sId
            }
        } ?: sessionId?.let {sId->
            request.mHeaders = mutableMapOf("Cookie" to EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sId)
        }

        // Only these three spellings of each verb are matched; any other method string leaves the
        // GET mode and the bare URL in place.
        request.method?.let { m->
            when (m) {
                "POST", "Post", "post" -> {
                    requestMode = HttpManager.RequestMode.POST
                    // For POST the params go into the body rather than the URL.
                    body = request.mParams
                }
                "GET", "Get", "get" -> {
                    requestMode = HttpManager.RequestMode.GET
                    // Empty values are skipped, so a blank regionId leaves that key out of the URL
                    // while serialId is still added.
                    if (request.mParams.isNotEmpty()) {
                        val urlBuilder = UrlBuilder.url(url)
                        request.mParams.entries.forEach { entry ->
                            if (!TextUtils.isEmpty(entry.value)) {
                                urlBuilder.param(entry.key, entry.value)
                            }
                        }
                        url = urlBuilder.build()
                    }
                    Log.d("HttpExt", "outter $url")
                }
            }
        }
        // mStart is posted to the UI thread, so it may run after asyncRequest has already been
        // called.
        runOnUIThread { request.mStart() }

        // Start time for the requestTime and requestDuration fields. Example: a start at 1000 and
        // a handler time of 1350 gives "350ms".
        val requestTimeMillisSecond = System.currentTimeMillis()
        // Holds the response kept by the status-error or onResponse-exception paths, so onFailure
        // can add its body to the log. It stays null when neither path ran for this request.
        var _response: HttpManager.PCResponse? = null
        Log.d("http工具","jsonHandle: ---> HttpManager.getInstance():${PCHttpManager.getInstance().okHttpClient}")
        // url is passed twice, and headers, mode and body go with it. The mode was already settled
        // by the dispatch above.
        PCHttpManager.getInstance().asyncRequest(url, object : RequestCallBackHandler() {
            // Runs before onResponse. It checks and logs the body status, then parses the body,
            // and its return value becomes the data given to onResponse.
            override fun doInBackground(response: HttpManager.PCResponse?): Any? {
                val bkRequestTimeMilliSecond = System.currentTimeMillis()
                try {
                    val resultStr = response?.response
                    if (!TextUtils.isEmpty(resultStr)) {
                        val resultJson = JSONObject(resultStr!!)
                        // optInt returns 0 when a key is missing or isn't a number, and 0 counts
                        // as a passing status.
                        val statusCode = resultJson.optInt("code")
                        val statusCode2 = resultJson.optInt("status")
                        Log.d("AliServiceLog HttpExt", " code $statusCode status $statusCode2")
                        // The status is an error if either code or status falls outside 0, 200 and
                        // 1. Example: code 200 with status 500 is an error, and since code passes,
                        // responseCode below records 500.
                        if ((statusCode != 0 && statusCode != 200 && statusCode != 1)
                            || (statusCode2 != 0 && statusCode2 != 200 && statusCode2 != 1)
                        ) {
                            val jsonObject = JSONObject()
                            jsonObject.put("logType","network")
                            jsonObject.put("data","network request error")
                            jsonObject.put("event","network request response event")
                            jsonObject.put("tag", "network request tag")
                            jsonObject.put("url", url)
                            // The Cookie header is dropped so the session ID never goes into the
                            // log record.
                            jsonObject.put("requestHeader", request.mHeaders?.filterKeys { it != "Cookie" })
                            jsonObject.put("requestMethod", requestMode)
                            // For GET, body is null, so this records the text "null".
                            jsonObject.put("requestBody",body.toString())
                            jsonObject.put("requestTime",
                                CommonTimeUtil.getDateMilliSecondFromStamp(requestTimeMillisSecond))
                            jsonObject.put("httpCode",response?.code)
                            // Reports code when code is the failing one; otherwise code passed and
                            // status must be the failing one.
                            if (statusCode != 0 && statusCode != 200 && statusCode != 1) {
                                jsonObject.put("responseCode", statusCode)
                            } else {
                                jsonObject.put("responseCode", statusCode2)

                            }
                            _response = response
                            if (!TextUtils.isEmpty(response?.response)) {
                                jsonObject.put(
                                    "responseBody",
                                    AliLogUtils.replaceDoubleQuotation(response?.response)
                                )
                            }
                            jsonObject.put(
                                "responseTime",
                                CommonTimeUtil.getDateMilliSecondFromStamp(bkRequestTimeMilliSecond)
                            )
                            jsonObject.put(
                                "requestDuration",
                                (bkRequestTimeMilliSecond - requestTimeMillisSecond).toString() + "ms"
                            )
                            jsonObject.put("error", "response code not 200")
                            Log.d("AliServiceLog", "HttpExt doInBackground")
                            // This status-error record is sent without the needFilter check that
                            // the exception paths use.
                            AliServiceLog.sendLog(jsonObject)
                        }

                    }
                } catch (e: JSONException) {
                    // A body that isn't JSON lands here, is only printed, and still goes on to the
                    // Gson parse below.
                    e.printStackTrace()
                } catch (e: Exception) {
                    // Any other exception during the status check is logged with the exception
                    // text as the error. Parsing still goes ahead below.
                    val jsonObject = JSONObject()
                    jsonObject.put("logType","network")
                    jsonObject.put("data","network request error")
                    jsonObject.put("event","network request response event")
                    jsonObject.put("tag", "network request tag")
                    jsonObject.put("url", url)
                    jsonObject.put("requestHeader", request.mHeaders?.filterKeys { it != "Cookie" })
                    jsonObject.put("requestMethod", requestMode)
                    jsonObject.put("requestBody",body.toString())
                    jsonObject.put("requestTime",
                        CommonTimeUtil.getDateMilliSecondFromStamp(requestTimeMillisSecond))
                    jsonObject.put("httpCode",response?.code)
                    if (!TextUtils.isEmpty(response?.response)) {
                        jsonObject.put(
                            "responseBody",
                            AliLogUtils.replaceDoubleQuotation(response?.response)
                        )
                    }
                    // responseTime takes the current time here, while requestDuration still uses
                    // the time captured when the handler started.
                    jsonObject.put(
                        "responseTime",
                        CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis())
                    )
                    jsonObject.put(
                        "requestDuration",
                        (bkRequestTimeMilliSecond - requestTimeMillisSecond).toString() + "ms"
                    )
                    jsonObject.put("error", e.toString())
                    Log.d("AliServiceLog", "HttpExt doInBackground Exception $e")
                    if(!AliServiceLog.needFilter(jsonObject)){
                        AliServiceLog.sendLog(jsonObject)
                    }
                }

                // A null response gives null data, which makes the cast in onResponse fail and
                // ends up in mFail.
                return response?.let {
                    try {
                        // Gson gives null for an empty body, which also reaches onResponse as null
                        // data.
                        GSON.fromJson<CarParameterOverEntity>(
                            response.response,
                            object : TypeToken<CarParameterOverEntity>() {}.type
                        )
                    } catch (e: Exception) {
                        val jsonObject = JSONObject()
                        jsonObject.put("logType","network")
                        jsonObject.put("data","network request error")
                        jsonObject.put("event","network request response event")
                        jsonObject.put("tag", "network request tag")
                        jsonObject.put("url", url)
                        jsonObject.put("requestHeader", request.mHeaders?.filterKeys { it != "Cookie" })
                        jsonObject.put("requestMethod", requestMode)
                        jsonObject.put("requestBody",body.toString())
                        jsonObject.put("requestTime",
                            CommonTimeUtil.getDateMilliSecondFromStamp(requestTimeMillisSecond))
                        jsonObject.put("httpCode",response.code)
                        if (!TextUtils.isEmpty(response.response)) {
                            jsonObject.put(
                                "responseBody",
                                AliLogUtils.replaceDoubleQuotation(response.response)
                            )
                        }
                        jsonObject.put(
                            "responseTime",
                            CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis())
                        )
                        jsonObject.put(
                            "requestDuration",
                            (bkRequestTimeMilliSecond - requestTimeMillisSecond).toString() + "ms"
                        )
                        jsonObject.put("error", e.toString())
                        Log.d("AliServiceLog", "HttpExt doInBackground")
                        if(!AliServiceLog.needFilter(jsonObject)){
                            AliServiceLog.sendLog(jsonObject)
                        }
                        // As the catch block's last expression, the result of mFail is what
                        // doInBackground returns in this case, and onResponse checks for that
                        // before doing anything.
                        request.mFail(e)
                    }
                }
            }

            // Called on transport failure with an HTTP or client failure code. It reports to mFail
            // first and then builds the log record with failCode as httpCode.
            override fun onFailure(failCode: Int, e: Exception?) {
                // Throws a NullPointerException if the exception passed in is null.
                request.mFail(e!!)
                val bkRequestTimeMilliSecond = System.currentTimeMillis()
                val jsonObject = JSONObject()
                jsonObject.put("logType","network")
                jsonObject.put("data","network request error")
                jsonObject.put("event","network request response event")
                jsonObject.put("tag", "network request tag")
                jsonObject.put("url", url)
                jsonObject.put("requestHeader", request.mHeaders?.filterKeys { it != "Cookie" })
                jsonObject.put("requestMethod", requestMode)
                jsonObject.put("requestBody",body.toString())
                jsonObject.put("requestTime",
                    CommonTimeUtil.getDateMilliSecondFromStamp(requestTimeMillisSecond))
                jsonObject.put("httpCode",failCode)
                // Adds a response body only if this request had already kept a response in
                // _response.
                _response?.let {
                    if (!TextUtils.isEmpty(it.response)) {
                        jsonObject.put(
                            "responseBody",
                            AliLogUtils.replaceDoubleQuotation(it.response)
                        )
                    }
                }

                jsonObject.put(
                    "responseTime",
                    CommonTimeUtil.getDateMilliSecondFromStamp(System.currentTimeMillis())
                )
                jsonObject.put(
                    "requestDuration",
                    (bkRequestTimeMilliSecond - requestTimeMillisSecond).toString() + "ms"
                )
                jsonObject.put("error", e.toString())
                Log.d("AliServiceLog", "HttpExt onFailure $e")
                if(!AliServiceLog.needFilter(jsonObject)){
                    AliServiceLog.sendLog(jsonObject)
                }
            }

            override fun onResponse(data: Any?, response: HttpManager.PCResponse?) {
                // Unit means doInBackground already reported the parse failure to mFail.
                if (data === Unit) return
                // Handler time used for responseTime and requestDuration in both records below.
                val bkRequestTimeMilliSecond = System.currentTimeMillis()
                try {
                    val callback = request.mSuccess
                    // Null data throws here, and the Exception branch then sends it to mFail.
                    val carParameterOverEntity = data as CarParameterOverEntity
                    // Success is delivered before the body status is checked, so an error code or
                    // status is only logged and doesn't stop delivery.
                    callback(carParameterOverEntity)

                    // Repeats the status check from doInBackground, so a body with a failing
                    // status gives one log record from each handler.
                    val resultStr = response?.response
                    if (!TextUtils.isEmpty(resultStr)) {
                        val resultJson = JSONObject(resultStr!!)
                        val statusCode = resultJson.optInt("code")
                        val statusCode2 = resultJson.optInt("status")
                        if ((statusCode != 0 && statusCode != 200 && statusCode != 1)
                            || (statusCode2 != 0 && statusCode2 != 200 && statusCode2 != 1)
                        ) {
                            val jsonObject = JSONObject()
                            jsonObject.put("logType","network")
                            jsonObject.put("data","network request error")
                            jsonObject.put("event","network request response event")
                            jsonObject.put("tag", "network request tag")
                            jsonObject.put("url", url)
                            jsonObject.put("requestHeader", request.mHeaders?.filterKeys { it != "Cookie" })
                            jsonObject.put("requestMethod", requestMode)
                            jsonObject.put("requestBody",body.toString())
                            jsonObject.put("requestTime",
                                CommonTimeUtil.getDateMilliSecondFromStamp(requestTimeMillisSecond))
                            jsonObject.put("httpCode",response?.code)
                            if (statusCode != 0 && statusCode != 200 && statusCode != 1) {
                                jsonObject.put("responseCode", statusCode)
                            } else {
                                jsonObject.put("responseCode", statusCode2)

                            }
                            _response = response
                            if (!TextUtils.isEmpty(response?.response)) {
                                jsonObject.put(
                                    "responseBody",
                                    AliLogUtils.replaceDoubleQuotation(response?.response)
                                )
                            }
                            jsonObject.put(
                                "responseTime",
                                CommonTimeUtil.getDateMilliSecondFromStamp(bkRequestTimeMilliSecond)
                            )
                            jsonObject.put(
                                "requestDuration",
                                (bkRequestTimeMilliSecond - requestTimeMillisSecond).toString() + "ms"
                            )
                            jsonObject.put("error", "response code not 200")
                            Log.d("AliServiceLog", "HttpExt onResponse")
                            AliServiceLog.sendLog(jsonObject)
                        }
                    }
                }catch (e: JSONException){
                    // A body that isn't JSON is only printed here, after the success callback has
                    // already run.
                    e.printStackTrace()
                }catch (e1: Exception){
                    // Reached on a failed cast or any other exception in this block. The exception
                    // goes to the fail callback before the log record is built.
                    val callBack = request.mFail
                    callBack(e1)
                    val jsonObject = JSONObject()
                    jsonObject.put("logType","network")
                    jsonObject.put("data","network request error")
                    jsonObject.put("event","network request response event")
                    jsonObject.put("tag", "network request tag")
                    jsonObject.put("url", url)
                    jsonObject.put("requestHeader", request.mHeaders?.filterKeys { it != "Cookie" })
                    jsonObject.put("requestMethod", requestMode)
                    jsonObject.put("requestBody",body.toString())
                    jsonObject.put("requestTime",
                        CommonTimeUtil.getDateMilliSecondFromStamp(requestTimeMillisSecond))
                    _response = response
                    jsonObject.put("httpCode",response?.code)
                    if (!TextUtils.isEmpty(response?.response)) {
                        jsonObject.put(
                            "responseBody",
                            AliLogUtils.replaceDoubleQuotation(response?.response)
                        )
                    }
                    jsonObject.put(
                        "responseTime",
                        CommonTimeUtil.getDateMilliSecondFromStamp(bkRequestTimeMilliSecond)
                    )
                    jsonObject.put(
                        "requestDuration",
                        (bkRequestTimeMilliSecond - requestTimeMillisSecond).toString() + "ms"
                    )
                    jsonObject.put("error", e1.toString())
                    Log.d("AliServiceLog", "HttpExt onResponse Exception $e1")
                    if(!AliServiceLog.needFilter(jsonObject)){
                        AliServiceLog.sendLog(jsonObject)
                    }
                }
                }
        }, request.requestCache, requestMode, url, request.mHeaders, body)
    }

    /**
     * Builds the PagerEntity from a fresh empty ids list and the current carSerialId and
     * carSerialTitle, then posts it to commonEvent.
     */
    fun initData(id: String = "24824"){
        // Replaces ids rather than clearing it, so a list held by an earlier PagerEntity keeps its
        // contents.
        ids = ArrayList()
        val pagerEntry = PagerEntity(
            ids,
            carSerialId,
            carSerialTitle
        )
        commonEvent.postValue(pagerEntry)
    }

    /**
     * Returns rows in a fixed order: main, base, combined zn card, dongli, outer, inner, then a
     * footer that is always added. A null entity gives only the footer. Example: an entity with
     * just main and dongli gives main, dongli, footer, and sets isEmpty to false because dongli is
     * present.
     */
    fun transformData(entity: CarParameterOverEntity?): List<RecyclerItem> {
        val ids = ArrayList<RecyclerItem>()
        entity?.let {

            // mainParModule, outerParModule and znyjParModule aren't part of this test, so an
            // entity holding only those still counts as empty while its rows are still built.
            isEmpty = it.baseParModule == null
                    && it.zngnParModule == null
                    && it.zngnParModule == null
                    && it.znzcParModule == null
                    && it.dongliParModule == null
                    && it.innerParModule == null

            // The main module is the only one passed to its row as is, with its own layout. The
            // base, dongli, outer and inner modules are wrapped in CommonCpvEntity and share
            // item_car_parameter_1.
            it.mainParModule?.let {cpvMain ->
                ids.add(RecyclerItem(cpvMain.name, R.layout.item_car_parameter_0, cpvMain, cpvMain.name))
            }
            it.baseParModule?.let {parData ->
                val commonCpvEntity = CommonCpvEntity(parData.name, parData.parData, parData.videoList)
                ids.add(RecyclerItem(commonCpvEntity.name, R.layout.item_car_parameter_1, commonCpvEntity, commonCpvEntity.name))
            }
            // The three zn modules share one row, which is added if any of them is present.
            // ZnCarEntity may get nulls for the missing ones.
            if (it.zngnParModule != null || it.znzcParModule != null || it.znyjParModule != null) {
                val znCarEntity = ZnCarEntity(it.znyjParModule, it.zngnParModule, it.znzcParModule)
                // This row uses the fixed key "11" in place of a module name.
                ids.add(RecyclerItem("11", R.layout.item_car_parameter_2, znCarEntity, "11"))
            }
            it.dongliParModule?.let {parData ->
                val commonCpvEntity = CommonCpvEntity(parData.name, parData.parData, parData.videoList)
                ids.add(RecyclerItem(commonCpvEntity.name, R.layout.item_car_parameter_1, commonCpvEntity, commonCpvEntity.name))
            }
            it.outerParModule?.let {parData ->
                val commonCpvEntity = CommonCpvEntity(parData.name, parData.parData, parData.videoList)
                ids.add(RecyclerItem(commonCpvEntity.name, R.layout.item_car_parameter_1, commonCpvEntity, commonCpvEntity.name))
            }
            it.innerParModule?.let {parData ->
                val commonCpvEntity = CommonCpvEntity(parData.name, parData.parData, parData.videoList)
                ids.add(RecyclerItem(commonCpvEntity.name, R.layout.item_car_parameter_1, commonCpvEntity, commonCpvEntity.name))
            }
        }
        // The footer is added even when the entity is null or empty. It uses the fixed key "vv"
        // and an empty string as its data.
        ids.add(RecyclerItem("vv", R.layout.item_cpv_footer, "", "vv"))
        return ids
    }
}
