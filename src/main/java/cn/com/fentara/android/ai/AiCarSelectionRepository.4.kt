package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiCarContentModel
import cn.com.fentara.android.ai.model.AiCarDealerApiModel
import cn.com.fentara.android.ai.model.AiCarDealerModel
import cn.com.fentara.android.ai.model.AiCarImagesApiModel
import cn.com.fentara.android.ai.model.AiCarImagesModel
import cn.com.fentara.android.ai.model.AiParamsModel
import cn.com.fentara.android.ai.model.CategoryListModel
import cn.com.fentara.android.ai.model.asAiCarDealerModel
import cn.com.fentara.android.ai.model.asAiCarImagesModel
import cn.com.fentara.android.browser.utils.RequestUtils
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.browser.utils.apiCall
import cn.com.fentara.android.community.bean.BaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

// Network calls that fetch car serial parameters, dealer details, car images and
// car recommendations, plus the flow of question lists.
object AiCarSelectionRepository {
    private suspend fun getCarSerialParams(
        tag: String,
        serialId: Int?,
        serialName: String
    ): AiParamsModel? {
        // A blank or whitespace-only name is left out of the request; a non-blank name is sent
        // unchanged, surrounding spaces included.
        val trimmedSerialName = serialName.takeIf { it.isNotBlank() }
        // Any exception while building the JSON makes json null, so the function returns null
        // without sending a request.
        val json = runCatching {
            JSONObject().apply {
                put("tag", tag)
                // A null id leaves the key out of the body rather than sending it as null.
                serialId?.let { put("sgId", it) }
                trimmedSerialName?.let { put("sgName", it) }
            }
        }.getOrNull()
        // No request is sent when the body could not be built
        val body = json?.toString()?.let { RequestUtils.jsonRequestBody(it) } ?: return null
        val req = RequestUtils.postUrlRequest(UrlConfig.getCarSerialParams, body)
        // A failed call, a failed parse and a response without data all give null, so callers
        // cannot tell them apart.
        return runCatching {
            apiCall<BaseResponse<AiParamsModel>> { RequestUtils.execute(req) }
        }.getOrNull()?.data
    }

    /**
     * Cold flow that emits at most once. A failed request or null data completes it with no
     * emission, and every collection sends a new request.
     */
    fun questionListFlow(): Flow<CategoryListModel> = flow {
        runCatching {
            apiCall<BaseResponse<CategoryListModel>> {
                RequestUtils.execute(RequestUtils.getUrlRequest(UrlConfig.getCarSelectCategoryList))
            }
        }.getOrNull()?.data?.let { emit(it) }
    }

    private suspend fun getDealerModel(
        tag: String,
        serialId: Int?,
        serialName: String,
        cityId: Int?
    ): AiCarDealerModel? {
        val trimmedSerialName = serialName.takeIf { it.isNotBlank() }
        val json = runCatching {
            JSONObject().apply {
                put("tag", tag)
                serialId?.let { put("sgId", it) }
                trimmedSerialName?.let { put("sgName", it) }
                cityId?.let { put("cityId", it) }
            }
        }.getOrNull()
        val body = json?.toString()?.let { RequestUtils.jsonRequestBody(it) } ?: return null
        val req = RequestUtils.postUrlRequest(UrlConfig.getDealerModel, body)
        return runCatching {
            apiCall<BaseResponse<AiCarDealerApiModel>> { RequestUtils.execute(req) }
        }.getOrNull()?.data?.asAiCarDealerModel()
    }

    private suspend fun getCarImages(
        tag: String,
        serialId: Int?,
        serialName: String,
        cityId: Int?
    ): AiCarImagesModel? {
        val trimmedSerialName = serialName.takeIf { it.isNotBlank() }
        // This endpoint takes its fields as URL query parameters, not a JSON body, and null or
        // blank values are left out.
        val finalUrl = UrlBuilder.url(UrlConfig.getCarImages)
            .apply {
                param("tag", tag)
                cityId?.let { param("cityId", it) }
                serialId?.let { param("sgId", it) }
                trimmedSerialName?.let { param("sgName", it) }
            }.build()
        val req = RequestUtils.getUrlRequest(finalUrl)
        return runCatching {
            apiCall<BaseResponse<AiCarImagesApiModel>> { RequestUtils.execute(req) }
        }.getOrNull()?.data?.asAiCarImagesModel()
    }

    private suspend fun getCarRecommend(
        tag: String,
        serialId: Int?,
        serialName: String
    ): AiCarContentModel? {
        val trimmedSerialName = serialName.takeIf { it.isNotBlank() }
        val json = runCatching {
            JSONObject().apply {
                put("tag", tag)
                serialId?.let { put("sgId", it) }
                trimmedSerialName?.let { put("sgName", it) }
            }
        }.getOrNull()
        val body = json?.toString()?.let { RequestUtils.jsonRequestBody(it) } ?: return null
        val req = RequestUtils.postUrlRequest(UrlConfig.getCarRecommend, body)
        return runCatching {
            apiCall<BaseResponse<AiCarContentModel>> { RequestUtils.execute(req) }
        }.getOrNull()?.data
    }
}
