package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiCarIntelligentModel
import cn.com.fentara.android.ai.model.AiCarPkCategory
import cn.com.fentara.android.ai.model.AiCarPostModel
import cn.com.fentara.android.ai.model.AiCarPraiseModel
import cn.com.fentara.android.ai.model.AiCarSalesModel
import cn.com.fentara.android.browser.utils.RequestUtils
import cn.com.fentara.android.browser.utils.apiCall
import cn.com.fentara.android.common.androidktx.toJson
import cn.com.fentara.android.community.bean.BaseResponse

// Each request function posts the body as JSON to its URL and unwraps the response data,
// returning null when the call fails.
object AiCarSelectionRepository {
    /**
     * 获取车系销量卡片详情
     */
    private suspend fun getSaleCardDetailBySgName(body: AiCarPostModel): AiCarSalesModel? {
        // Serialization and request building run before the try, so an exception thrown here
        // reaches the caller instead of turning into null.
        val requestBody = RequestUtils.jsonRequestBody(toJson(body))
        val request = RequestUtils.postUrlRequest(UrlConfig.getSaleCardDetailBySgName, requestBody)
        return try {
            val response: BaseResponse<AiCarSalesModel>? = apiCall {
                RequestUtils.execute<BaseResponse<AiCarSalesModel>>(request)
            }
            // A missing response and a response whose data is null both give null.
            response?.data ?: null
        } catch (e: Throwable) {
            // Any Throwable from executing or parsing the call ends here as null, so a caller
            // cannot tell a failed request from a response that carried no data.
            null
        }
    }

    /**
     * 获取车辆排行
     */
    private suspend fun getCarRank(body: AiCarPostModel): List<AiCarPkCategory>? {
        // The rank and compete calls both return a list of AiCarPkCategory. Null means failure or
        // no data, and no empty list is ever made here in its place.
        val requestBody = RequestUtils.jsonRequestBody(toJson(body))
        val request = RequestUtils.postUrlRequest(UrlConfig.getCarRank, requestBody)
        return try {
            val response: BaseResponse<List<AiCarPkCategory>>? = apiCall {
                RequestUtils.execute<BaseResponse<List<AiCarPkCategory>>>(request)
            }
            response?.data ?: null
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * 智能配置卡片详情
     */
    private suspend fun getIntelligentEquipCardDetail(body: AiCarPostModel): AiCarIntelligentModel? {
        val requestBody = RequestUtils.jsonRequestBody(toJson(body))
        val request = RequestUtils.postUrlRequest(UrlConfig.getIntelligentEquipCardDetail, requestBody)
        return try {
            val response: BaseResponse<AiCarIntelligentModel>? = apiCall {
                RequestUtils.execute<BaseResponse<AiCarIntelligentModel>>(request)
            }
            response?.data ?: null
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * 车型对比
     */
    private suspend fun getAiMuchCompeteBySg(body: AiCarPostModel): List<AiCarPkCategory>? {
        val requestBody = RequestUtils.jsonRequestBody(toJson(body))
        val request = RequestUtils.postUrlRequest(UrlConfig.getAiMuchCompeteBySg, requestBody)
        return try {
            val response: BaseResponse<List<AiCarPkCategory>>? = apiCall {
                RequestUtils.execute<BaseResponse<List<AiCarPkCategory>>>(request)
            }
            response?.data ?: null
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * 赞
     */
    suspend fun praise(body: AiCarPostModel): AiCarPraiseModel? {
        // The praise and dislike calls take the same body and return the same model. They differ
        // only in the URL they post to.
        val requestBody = RequestUtils.jsonRequestBody(toJson(body))
        val request = RequestUtils.postUrlRequest(UrlConfig.praise, requestBody)
        return try {
            val response: BaseResponse<AiCarPraiseModel>? = apiCall {
                RequestUtils.execute<BaseResponse<AiCarPraiseModel>>(request)
            }
            response?.data ?: null
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * 踩
     */
    suspend fun dislike(body: AiCarPostModel): AiCarPraiseModel? {
        val requestBody = RequestUtils.jsonRequestBody(toJson(body))
        val request = RequestUtils.postUrlRequest(UrlConfig.dislike, requestBody)
        return try {
            val response: BaseResponse<AiCarPraiseModel>? = apiCall {
                RequestUtils.execute<BaseResponse<AiCarPraiseModel>>(request)
            }
            response?.data ?: null
        } catch (e: Throwable) {
            null
        }
    }
}
