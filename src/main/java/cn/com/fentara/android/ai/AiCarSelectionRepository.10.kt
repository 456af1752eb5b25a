package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiCarPostModel
import cn.com.fentara.android.ai.model.AiCarPraiseModel
import cn.com.fentara.android.browser.utils.RequestUtils
import cn.com.fentara.android.browser.utils.apiCall
import cn.com.fentara.android.common.androidktx.toJson
import cn.com.fentara.android.community.bean.BaseResponse

// Network calls for AI car selection: praise list and feedback.
// Each returns the response data, or null when the call fails.
object AiCarSelectionRepository {
    suspend fun praiseList(body: AiCarPostModel): List<AiCarPraiseModel>? {
        val requestBody = RequestUtils.jsonRequestBody(body.toJson())
        val request = RequestUtils.postUrlRequest(UrlConfig.praiseList, requestBody)
        // Any exception thrown by the call is caught, so a failed call, a null response and null
        // data all return null.
        return runCatching {
            with(RequestUtils) {
                apiCall<BaseResponse<List<AiCarPraiseModel>>?> { execute(request) }
            }
        }.map { response -> response?.data }.getOrNull()
    }

    suspend fun feedback(body: AiCarPostModel): Any? {
        val requestBody = RequestUtils.jsonRequestBody(body.toJson())
        val request = RequestUtils.postUrlRequest(UrlConfig.feedback, requestBody)
        // As in praiseList, a failure and a missing response both return null. The data is left
        // untyped.
        return runCatching {
            with(RequestUtils) {
                apiCall<BaseResponse<Any>?> { execute(request) }
            }
        }.map { response -> response?.data }.getOrNull()
    }
}
