package cn.com.fentara.android.ai

import cn.com.dalbelia.android.browser.data.entity.model.Coupon
import cn.com.fentara.android.ai.model.AiCarBonusPolicyModel
import cn.com.fentara.android.ai.model.AiCarBrandBonusModel
import cn.com.fentara.android.ai.model.AiCarGalleryInfoModel
import cn.com.fentara.android.browser.utils.RequestUtils
import cn.com.fentara.android.browser.utils.apiCall
import cn.com.fentara.android.community.bean.BaseResponse
import org.json.JSONObject

// Request helpers that fetch car bonus policy, brand bonus, car gallery info and the
// serial order entrance from the server, building each JSON body and unwrapping the response.
object AiCarSelectionRepository {
    private suspend fun getCarBonusPolicy(
        tag: String,
        sgId: Int?,
        sgName: String,
        cityId: Int?
    ): AiCarBonusPolicyModel? {
        val url = UrlConfig.getCarBonusPolicy
        // Any exception while building the body yields null, and the function then returns null
        // without sending a request.
        val json = runCatching {
            JSONObject().apply {
                put("tag", tag)
                // Absent ids and blank names are left out of the body rather than sent as null or
                // empty.
                sgId?.let { put("sgId", it) }
                sgName.takeIf { it.isNotBlank() }?.let { put("sgName", it) }
                cityId?.let { put("cityId", it) }
            }
        }.getOrNull()
        val requestBody = json?.toString()?.let { RequestUtils.jsonRequestBody(it) } ?: return null
        val request = RequestUtils.postUrlRequest(url, requestBody)
        // Network and parsing failures also become null, so callers see the same result for a
        // failed call and for a response without data.
        val response = runCatching {
            apiCall { RequestUtils.execute<BaseResponse<AiCarBonusPolicyModel>>(request) }
        }.getOrNull()
        // Returns null when either the response or its data is null.
        return response?.takeIf { it.data != null }?.data
    }

    private suspend fun getBrandBonus(
        tag: String,
        brandId: String,
        cityId: Int? = null,
        cityName: String = ""
    ): AiCarBrandBonusModel? {
        // A blank brandId returns null without any network call.
        if (brandId.isBlank()) {
            return null
        }
        val url = UrlConfig.getBrandBonus
        val json = runCatching {
            JSONObject().apply {
                put("tag", tag)
                put("brandId", brandId)
                // Unlike sgName elsewhere, cityName is always sent, even when empty.
                put("cityName", cityName)
                cityId?.let { put("cityId", it) }
            }
        }.getOrNull()
        val requestBody = json?.toString()?.let { RequestUtils.jsonRequestBody(it) } ?: return null
        val request = RequestUtils.postUrlRequest(url, requestBody)
        val response = runCatching {
            apiCall { RequestUtils.execute<BaseResponse<AiCarBrandBonusModel>>(request) }
        }.getOrNull()
        return response?.takeIf { it.data != null }?.data
    }

    private suspend fun getCarGalleryInfo(
        tag: String,
        sgId: Int?,
        sgName: String
    ): AiCarGalleryInfoModel? {
        val url = UrlConfig.getCarGalleryInfo
        val json = runCatching {
            JSONObject().apply {
                put("tag", tag)
                sgId?.let { put("sgId", it) }
                sgName.takeIf { it.isNotBlank() }?.let { put("sgName", it) }
            }
        }.getOrNull()
        val requestBody = json?.toString()?.let { RequestUtils.jsonRequestBody(it) } ?: return null
        val request = RequestUtils.postUrlRequest(url, requestBody)
        val response = runCatching {
            apiCall { RequestUtils.execute<BaseResponse<AiCarGalleryInfoModel>>(request) }
        }.getOrNull()
        return response?.takeIf { it.data != null }?.data
    }

    /**
     * The body follows the same rules as getCarBonusPolicy but is posted to the order-entrance URL
     * and read as Coupon.BonusCollect.
     */
    suspend fun getCarSerialOrderEntrance(
        tag: String,
        sgId: Int?,
        sgName: String,
        cityId: Int?
    ): Coupon.BonusCollect? {
        val url = UrlConfig.getAppOrderEntrance
        val json = runCatching {
            JSONObject().apply {
                put("tag", tag)
                sgId?.let { put("sgId", it) }
                sgName.takeIf { it.isNotBlank() }?.let { put("sgName", it) }
                cityId?.let { put("cityId", it) }
            }
        }.getOrNull()
        val requestBody = json?.toString()?.let { RequestUtils.jsonRequestBody(it) } ?: return null
        val request = RequestUtils.postUrlRequest(url, requestBody)
        val response = runCatching {
            apiCall { RequestUtils.execute<BaseResponse<Coupon.BonusCollect>>(request) }
        }.getOrNull()
        return response?.takeIf { it.data != null }?.data
    }
}
