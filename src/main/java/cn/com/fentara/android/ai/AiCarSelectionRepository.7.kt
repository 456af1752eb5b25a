package cn.com.fentara.android.ai

import android.util.Log
import cn.com.fentara.android.ai.model.AiChatHistoryModel
import cn.com.fentara.android.ai.model.AiRedEnvelopeModel
import cn.com.fentara.android.ai.model.AiSelectionMessageModel
import cn.com.fentara.android.ai.model.AiSgPicResultModel
import cn.com.fentara.android.ai.model.ShareInfoModel
import cn.com.fentara.android.browser.utils.RequestUtils
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.browser.utils.apiCall
import cn.com.fentara.android.common.location.LocationHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.Request
import org.json.JSONObject

object AiCarSelectionRepository {

    // Streams the AI events produced for the given request.
    private fun aiFlow(request: Request): Flow<BaseAiEvent> = callbackFlow {
        (aiEventProducer(request))()
    }

    /**
     * Same body as aiAnswerFlow with thinking and search fixed to false, posted to a different
     * endpoint.
     */
    fun aiCallFlow(chatId: String, content: String): Flow<BaseAiEvent> {
        Log.d("AiCarSelectionRepository", "aiCallFlow: $content")
        val json = runCatching {
            JSONObject().apply {
                put("content", content)
                put("chat_id", chatId)
                put("thinking_enabled", false)
                put("search_enabled", false)
                // The city is read when the body is built, not when the flow is collected.
                put("city_id", LocationHelper.getSelectedCityId())
            }
        }.getOrNull()
        val body = json?.toString()?.let { RequestUtils.jsonRequestBody(it) }
        return aiFlow(RequestUtils.postUrlRequest(UrlConfig.aiCallStream, body!!))
    }

    fun aiAnswerFlow(
        chatId: String,
        content: String,
        thinkingEnabled: Boolean,
        searchEnabled: Boolean
    ): Flow<BaseAiEvent> {
        val json = runCatching {
            JSONObject().apply {
                put("content", content)
                put("chat_id", chatId)
                put("thinking_enabled", thinkingEnabled)
                put("search_enabled", searchEnabled)
                put("city_id", LocationHelper.getSelectedCityId())
            }
        }.getOrNull()
        val body = json?.toString()?.let { RequestUtils.jsonRequestBody(it) }
        return aiFlow(RequestUtils.postUrlRequest(UrlConfig.aiAnswerStream, body!!))
    }

    suspend fun getHistory(chatId: String): List<AiSelectionMessageModel> {
        val url = UrlBuilder.url(UrlConfig.getHistoryByChatId)
            .param("chat_id", chatId)
            .build()
        val urlRequest = RequestUtils.getUrlRequest(url)

        // Any failure in the call becomes null, so a null response, data or item list yields an
        // empty list and null entries are dropped.
        val response = runCatching {
            RequestUtils.apiCall<AiChatHistoryModel>(urlRequest)
        }.getOrNull()

        return (response?.data?.items).orEmpty().filterNotNull().asAiChatMessageModelList()
    }

    /**
     * Duplicate ids are sent once, so [3, 3, 5] becomes "3,5".
     */
    suspend fun getSgPics(sgIds: List<Int>): List<AiSgPicResultModel.Photo> {
        val url = UrlBuilder.url(UrlConfig.getSgPics)
            .param("sgIds", sgIds.distinct().joinToString(","))
            .build()
        val urlRequest = RequestUtils.getUrlRequest(url)

        val response = runCatching {
            RequestUtils.apiCall<List<AiSgPicResultModel>>(urlRequest)
        }.getOrNull()

        val result = response?.data.orEmpty()

        return result.filterNotNull()
            .flatMap { it.photoInfoList.orEmpty() }
            .filterNotNull()
            .filter { !it.middlePic.isNullOrBlank() }
            .let { photos ->
                val pics = photos.mapNotNull { it.middlePic }
                // Each kept photo carries the whole URL list plus its own position in it, so
                // photos and pics stay aligned. For example, with 3 photos where one has a blank
                // middlePic, 2 are kept with indices 0 and 1 and a pics list of size 2.
                photos.mapIndexed { index, photo ->
                    photo.copy(pics = pics, index = index)
                }
            }
    }

    suspend fun getShareInfo(groupId: String): ShareInfoModel? {
        val url = UrlBuilder.url(UrlConfig.getShareInfo)
            .param("group_id", groupId)
            .build()
        val urlRequest = RequestUtils.getUrlRequest(url)

        val response = runCatching {
            RequestUtils.apiCall<ShareInfoModel>(urlRequest)
        }.getOrNull()

        // Null when the call fails or carries no data.
        return response?.data
    }

    suspend fun getRedEnvelopePending(hasConversationEnded: Int): AiRedEnvelopeModel? {
        val json = runCatching {
            JSONObject().apply {
                put("hasConversationEnded", hasConversationEnded)
            }
        }.getOrNull()
        // If the JSON cannot be built, no request is sent and null is returned.
        val body = json?.toString()?.let { RequestUtils.jsonRequestBody(it) } ?: return null
        val request = RequestUtils.postUrlRequest(UrlConfig.redEnvelopePending, body)

        val response = runCatching {
            RequestUtils.apiCall<AiRedEnvelopeModel>(request)
        }.getOrNull()

        return response?.data
    }
}
