package cn.com.fentara.android.ai

import cn.com.dalbelia.android.browser.data.entity.model.SgVrInfoModel
import cn.com.dalbelia.android.browser.data.entity.model.asAppCarSerialVrInfo
import cn.com.dalbelia.android.browser.data.entity.serial.AppCarSerialInfo
import cn.com.dalbelia.android.browser.data.entity.serial.AppCarSerialVrInfo
import cn.com.fentara.android.ai.model.AiCarModelPkItemApiModel
import cn.com.fentara.android.ai.model.AiCarModelPkModel
import cn.com.fentara.android.ai.model.asAiCarModelPkItem
import cn.com.fentara.android.browser.model.NewCarSerialApiModel
import cn.com.fentara.android.browser.model.asAppCarSerialInfo
import cn.com.fentara.android.browser.utils.RequestUtils
import cn.com.fentara.android.browser.utils.apiCall
import org.json.JSONArray
import org.json.JSONObject

object AiCarSelectionRepository {
    private suspend fun getAiCarVrInfo(tag: String?, sgId: Int?, sgName: String?): AppCarSerialVrInfo? {
        val url = UrlConfig.getAiCarVrInfo
        // If building the body fails, no request is sent and the result is null.
        val body = runCatching {
            JSONObject().apply {
                // org.json drops the key when the value is null, so a null tag is left out of the
                // body.
                put("tag", tag)
                sgId?.let { put("sgId", it) }
                // A blank name is left out rather than sent as an empty string.
                sgName?.takeIf { it.isNotBlank() }?.let { put("sgName", it) }
            }
        }.getOrNull()?.toString()?.let(RequestUtils::jsonRequestBody) ?: return null
        val request = RequestUtils.postUrlRequest(url, body)

        val apiResponse = runCatching {
            apiCall<SgVrInfoModel> { request }
        }

        // Any failure from the call gives null instead of an exception.
        return apiResponse.map { it?.data?.asAppCarSerialVrInfo() }.getOrNull()
    }

    private suspend fun getAiCarInfo(
        tag: String?,
        sgId: Int?,
        sgName: String?,
        cityId: Int?,
    ): AppCarSerialInfo? {
        val url = UrlConfig.getAiCarInfo
        val body = runCatching {
            JSONObject().apply {
                put("tag", tag)
                sgId?.let { put("sgId", it) }
                sgName?.takeIf { it.isNotBlank() }?.let { put("sgName", it) }
                cityId?.let { put("cityId", it) }
            }
        }.getOrNull()?.toString()?.let(RequestUtils::jsonRequestBody) ?: return null
        val request = RequestUtils.postUrlRequest(url, body)

        val apiResponse = runCatching {
            apiCall<NewCarSerialApiModel> { request }
        }

        return apiResponse.map { it?.data?.asAppCarSerialInfo() }.getOrNull()
    }

    private suspend fun getPkCarModelInfo(
        tag: String?,
        modelNames: List<String>?,
    ): AiCarModelPkModel? {
        // A null or empty name list returns null before any request is made.
        val normalizedModelNames = modelNames.orEmpty().takeIf { it.isNotEmpty() } ?: return null

        val url = UrlConfig.getPkCarModelInfo
        val body = runCatching {
            JSONObject().apply {
                put("tag", tag)
                put("modelNames", JSONArray(normalizedModelNames))
            }
        }.getOrNull()?.toString()?.let(RequestUtils::jsonRequestBody) ?: return null
        val request = RequestUtils.postUrlRequest(url, body)

        val apiResponse = runCatching {
            apiCall<List<AiCarModelPkItemApiModel>> { request }
        }

        return apiResponse.map { response ->
            val list = response?.data.orEmpty()
            // The link comes from the first item only. An empty result still builds a model with
            // an empty list and an empty link, not null.
            val appUrl = list.firstOrNull()?.appUrl.orEmpty()
            AiCarModelPkModel(list.map { it.asAiCarModelPkItem() }, appUrl)
        }.getOrNull()
    }

    private suspend fun getPkCarInfos(
        tag: String?,
        sgIds: List<Int>?,
        sgNames: List<String>?,
        cityId: Int?,
    ): List<AppCarSerialInfo> {
        // A comparison needs at least two cars; only the first two are sent.
        val normalizedSgIds = sgIds.orEmpty().take(2)
        val normalizedSgNames = sgNames.orEmpty().take(2)
        // Either list alone may satisfy the two-car rule, and the other is still sent if
        // non-empty. For example, one id and two names passes, and both arrays go out.
        val hasPkParam = normalizedSgIds.size >= 2 || normalizedSgNames.size >= 2
        if (!hasPkParam) return emptyList()

        val url = UrlConfig.getPkCarInfos
        val body = runCatching {
            JSONObject().apply {
                put("tag", tag)

                if (normalizedSgIds.isNotEmpty()) {
                    put("sgIds", JSONArray(normalizedSgIds))
                }

                if (normalizedSgNames.isNotEmpty()) {
                    put("sgNames", JSONArray(normalizedSgNames))
                }

                cityId?.let { put("cityId", it) }
            }
        }.getOrNull()?.toString()?.let(RequestUtils::jsonRequestBody) ?: return emptyList()
        val request = RequestUtils.postUrlRequest(url, body)

        val apiResponse = runCatching {
            apiCall<List<NewCarSerialApiModel>> { request }
        }

        // A failed call gives the same empty list as too few parameters, so callers cannot tell
        // the two apart.
        return apiResponse.map { response ->
            response?.data.orEmpty().mapNotNull { it.asAppCarSerialInfo() }
        }.getOrElse { emptyList() }
    }

}
