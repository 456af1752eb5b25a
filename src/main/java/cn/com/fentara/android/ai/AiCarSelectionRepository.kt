/*
 * Serves the AI car-selection screens: it keeps three persisted user toggles as StateFlows, loads
 * the AI config with a cache-first flow, streams AI answers as server-sent events and turns the
 * labels inside answers into typed cards. The card path runs from getCardData, which parses the
 * label argument and picks a loader by label-type prefix, to private request helpers that build an
 * org.json body, post or get it through RequestUtils and reduce any failure to null or an empty
 * list. Chat history is regrouped into question/answer pairs by the extension functions at the
 * bottom. Shared state is the companion's MutableStateFlows plus SerializeUtils global keys, which
 * hold the toggles, the welcome counter and the cached config JSON.
 */
package cn.com.fentara.android.ai

import android.util.Log
import cn.com.fentara.android.ai.model.AiCarBonusPolicyModel
import cn.com.fentara.android.ai.model.AiCarGalleryInfoModel
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.browser.utils.RequestUtils
import cn.com.fentara.android.common.androidktx.GSON
import cn.com.fentara.android.community.bean.BaseResponse
import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import cn.com.dalbelia.android.browser.data.entity.model.ContentModel
import cn.com.dalbelia.android.browser.data.entity.model.asAppContent
import cn.com.dalbelia.android.browser.data.entity.serial.AppContent
import cn.com.fentara.android.ai.model.AiCarTableApiModel
import cn.com.fentara.android.ai.model.AiCarTableModel
import cn.com.fentara.android.ai.model.AiCarVideoModel
import cn.com.fentara.android.ai.model.asAiCarTableModel
import cn.com.fentara.android.ai.model.asAiCarVideoModel
import cn.com.fentara.android.browser.utils.SerializeUtils
import cn.com.fentara.android.browser.utils.apiCall
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import org.json.JSONArray
import cn.com.dalbelia.android.browser.data.entity.model.SgVrInfoModel
import cn.com.dalbelia.android.browser.data.entity.model.asAppCarSerialVrInfo
import cn.com.dalbelia.android.browser.data.entity.serial.AppCarSerialInfo
import cn.com.dalbelia.android.browser.data.entity.serial.AppCarSerialVrInfo
import cn.com.fentara.android.ai.model.AiCarModelPkItemApiModel
import cn.com.fentara.android.ai.model.AiCarModelPkModel
import cn.com.fentara.android.ai.model.asAiCarModelPkItem
import cn.com.fentara.android.browser.model.NewCarSerialApiModel
import cn.com.fentara.android.browser.model.asAppCarSerialInfo
import cn.com.fentara.android.ai.model.AiCarContentModel
import cn.com.fentara.android.ai.model.AiCarDealerApiModel
import cn.com.fentara.android.ai.model.AiCarDealerModel
import cn.com.fentara.android.ai.model.AiCarImagesApiModel
import cn.com.fentara.android.ai.model.AiCarImagesModel
import cn.com.fentara.android.ai.model.AiParamsModel
import cn.com.fentara.android.ai.model.CategoryListModel
import cn.com.fentara.android.ai.model.asAiCarDealerModel
import cn.com.fentara.android.ai.model.asAiCarImagesModel
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.dalbelia.android.browser.data.entity.model.Coupon
import cn.com.fentara.android.ai.model.AiCarBrandBonusModel
import cn.com.fentara.android.ai.model.AiCarModelPhotoListApiModel
import cn.com.fentara.android.ai.model.AiConfigModel
import cn.com.fentara.android.ai.model.AiRedEnvelopeListModel
import cn.com.fentara.android.ai.model.CreateAiChatResultModel
import cn.com.fentara.android.ai.model.asAiImageCarModel
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.common.androidktx.toJson
import cn.com.fentara.android.common.voice.AAIHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlin.jvm.JvmStatic
import cn.com.fentara.android.ai.model.AiChatHistoryModel
import cn.com.fentara.android.ai.model.AiRedEnvelopeModel
import cn.com.fentara.android.ai.model.AiSelectionMessageModel
import cn.com.fentara.android.ai.model.AiSgPicResultModel
import cn.com.fentara.android.ai.model.ShareInfoModel
import cn.com.fentara.android.common.location.LocationHelper
import cn.com.fentara.android.ai.markwon.CarBonusPolicyCardData
import cn.com.fentara.android.ai.markwon.CarBrandBonusCardData
import cn.com.fentara.android.ai.markwon.CarDealerCardData
import cn.com.fentara.android.ai.markwon.CarGalleryInfoCardData
import cn.com.fentara.android.ai.markwon.CarImagesCardData
import cn.com.fentara.android.ai.markwon.CarIntelligentCardData
import cn.com.fentara.android.ai.markwon.CarModelPkCardData
import cn.com.fentara.android.ai.markwon.CarParamsCardData
import cn.com.fentara.android.ai.markwon.CarSafetyCardData
import cn.com.fentara.android.ai.markwon.CarSerialContentCardData
import cn.com.fentara.android.ai.markwon.CarSerialInfoCardData
import cn.com.fentara.android.ai.markwon.CarSerialMorePkCardData
import cn.com.fentara.android.ai.markwon.CarSerialPKModelCardData
import cn.com.fentara.android.ai.markwon.CarSerialRankCardData
import cn.com.fentara.android.ai.markwon.CarSerialSalesCardData
import cn.com.fentara.android.ai.markwon.CarSerialVrInfoCardData
import cn.com.fentara.android.ai.markwon.CarTableCardData
import cn.com.fentara.android.ai.markwon.CarVideoRowCardData
import cn.com.fentara.android.ai.markwon.CardData
import cn.com.fentara.android.ai.model.AiCarPkModel
import cn.com.fentara.android.ai.model.AiCarPostModel
import cn.com.fentara.android.ai.model.AiSelectionAnswerModel
import cn.com.fentara.android.ai.model.AiCarIntelligentModel
import cn.com.fentara.android.ai.model.AiCarPkCategory
import cn.com.fentara.android.ai.model.AiCarPraiseModel
import cn.com.fentara.android.ai.model.AiCarSalesModel
import cn.com.fentara.android.ai.model.AiChatMessageModel
import cn.com.fentara.android.ai.model.AiSelectionQuestionModel
import okhttp3.RequestBody

/**
 * Instances hold only the two callback-based fetchers below; every other call lives in the
 * companion object and is reached without an instance.
 */
class AiCarSelectionRepository {

    /**
     * Suspends until the enqueued OkHttp call completes. A transport failure resumes with the
     * IOException, so the caller sees it thrown. Any HTTP response, whatever its status, is read
     * as text: a missing body, a blank body, a body that cannot be read or JSON that Gson cannot
     * map all resume with null instead of throwing.
     */
    suspend fun fetchBonusPolicy(request: Request): BaseResponse<AiCarBonusPolicyModel>? {
        return suspendCancellableCoroutine { coroutine ->
            val call = PCHttpManager.okHttpClient.newCall(request)
            // enqueue runs the call on OkHttp's dispatcher threads, so both callbacks resume the
            // coroutine from a background thread rather than the caller's.
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    coroutine.resumeWithException(e)
                }
                override fun onResponse(call: Call, response: Response) {
                    // The outer runCatching covers failures while reading the body, such as
                    // string() throwing mid-stream; the inner one covers Gson parse errors. Both
                    // collapse into the same null result.
                    val result = runCatching {
                        response.body?.string()?.let {
                            if (it.isNotBlank()) {
                                runCatching {
                                    // An anonymous TypeToken subclass keeps the generic argument
                                    // at runtime, so Gson builds
                                    // BaseResponse<AiCarBonusPolicyModel> rather than a response
                                    // holding an untyped map.
                                    val type = object : TypeToken<BaseResponse<AiCarBonusPolicyModel>>() {}.type
                                    GSON.fromJson<BaseResponse<AiCarBonusPolicyModel>>(it, type)
                                }.getOrNull()
                            } else {
                                null
                            }
                        }
                    }
                    coroutine.resume(result.getOrNull())
                }

            })
            // Cancelling the coroutine cancels the HTTP call as well, so an abandoned screen does
            // not leave the request running. OkHttp then reports onFailure, and that late resume
            // is ignored because the continuation is already cancelled.
            coroutine.invokeOnCancellation {
                call.cancel()
            }
        }
    }

    /**
     * Same callback-to-suspend bridge as fetchBonusPolicy, typed for gallery info: an IOException
     * propagates to the caller, and an unreadable, blank or unparsable body gives null.
     */
    suspend fun fetchGalleryInfo(request: Request): BaseResponse<AiCarGalleryInfoModel>? {
        return suspendCancellableCoroutine { coroutine ->
            val call = PCHttpManager.okHttpClient.newCall(request)
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    coroutine.resumeWithException(e)
                }
                override fun onResponse(call: Call, response: Response) {
                    val result = runCatching {
                        response.body?.string()?.let {
                            if (it.isNotBlank()) {
                                runCatching {
                                    val type = object : TypeToken<BaseResponse<AiCarGalleryInfoModel>>() {}.type
                                    GSON.fromJson<BaseResponse<AiCarGalleryInfoModel>>(it, type)
                                }.getOrNull()
                            } else {
                                null
                            }
                        }
                    }
                    coroutine.resume(result.getOrNull())
                }

            })
            coroutine.invokeOnCancellation {
                call.cancel()
            }
        }
    }

    // Network calls that fetch car serial parameters, dealer details, car images and
    // car recommendations, plus the flow of question lists.
    // Request helpers that fetch car bonus policy, brand bonus, car gallery info and the
    // serial order entrance from the server, building each JSON body and unwrapping the response.
    // Each request function posts the body as JSON to its URL and unwraps the response data,
    // returning null when the call fails.
    // Network calls for AI car selection: praise list and feedback.
    // Each returns the response data, or null when the call fails.
    companion object {
        /**
         * Log tag for the streaming code in aiFlow; some other log calls pass the same text as a
         * literal.
         */
        private const val TAG = "AiCarSelectionRepository"
        /**
         * The getter wraps the backing MutableStateFlow on each access, so observers see toggles
         * but only the change functions can write them. The same pattern holds for search and mute
         * below.
         */
        val isThinkingEnableFlow: StateFlow<Boolean> get() = _isThinkingEnableFlow.asStateFlow()
        /**
         * Seeded from global storage when the companion is first initialised. The key constant is
         * declared further down but is const, so it is inlined and already available here.
         */
        private val _isThinkingEnableFlow: MutableStateFlow<Boolean> =
            MutableStateFlow(getIsThinking())
        val isSearchEnableFlow: StateFlow<Boolean> get() = _isSearchEnableFlow.asStateFlow()
        private val _isSearchEnableFlow: MutableStateFlow<Boolean> =
            MutableStateFlow(getIsSearch())
        val isCallMuteFlow: StateFlow<Boolean> get() = _isCallMuteFlow.asStateFlow()
        private val _isCallMuteFlow: MutableStateFlow<Boolean> =
            MutableStateFlow(getIsCallMute())
        private const val KEY_IS_THINKING_ENABLE = "key_is_thinking_enable" //是否打开深度思考
        private const val KEY_IS_SEARCH_ENABLE = "key_is_search_enable" //是否打开搜索
        private const val KEY_IS_CALL_MUTE = "key_is_call_mute" // 是否打开静音
        /**
         * Counts how many welcome texts have been handed out; getWelcomeText reads this count to
         * pick a text.
         */
        private const val KEY_OPEN_AI_CALL_COUNT = "key_open_ai_call_count"

        /**
         * Flips the in-memory value first so collectors react at once, then persists the new value
         * so the next process start restores it through getIsThinking.
         */
        fun changeThinkingEnable() {
            _isThinkingEnableFlow.value = !_isThinkingEnableFlow.value
            SerializeUtils.globalPutBoolean(KEY_IS_THINKING_ENABLE, _isThinkingEnableFlow.value)
        }

        /**
         * Deep thinking defaults to off when nothing has been stored yet.
         */
        private fun getIsThinking() =
            SerializeUtils.globalGetBoolean(KEY_IS_THINKING_ENABLE, false)

        /**
         * Unlike the other two toggles, search defaults to on when nothing has been stored.
         */
        private fun getIsSearch() =
            SerializeUtils.globalGetBoolean(KEY_IS_SEARCH_ENABLE, true)

        /**
         * Call mute defaults to off when nothing has been stored.
         */
        private fun getIsCallMute() =
            SerializeUtils.globalGetBoolean(KEY_IS_CALL_MUTE, false)

        /**
         * Returns the count as it was before this call and stores count + 1. The first call ever
         * returns 0 and stores 1, the next returns 1, and so on.
         */
        private fun getOpenAiCallCountAndIncrease() = SerializeUtils.globalGetInt(KEY_OPEN_AI_CALL_COUNT, 0).also {
            SerializeUtils.globalPut(KEY_OPEN_AI_CALL_COUNT, it + 1)
        }

        /**
         * The counter is read and advanced before the config is fetched, so it grows even when the
         * config fetch fails. Only the first emission of the config flow is used. When a cached
         * config exists, that cached value is the first emission and firstOrNull stops the flow,
         * so no network request is made here.
         */
        suspend fun getWelcomeText(): String {
            val needWelcomeText = getOpenAiCallCountAndIncrease()
            val cfg = getConfigInfoFlow().firstOrNull()?.welcome
            // filterNotNull plus the non-empty check make an empty or all-null list from the
            // config fall back to the built-in texts, just like a missing config.
            val staticWelcomes =
                cfg?.welcomeWords?.filterNotNull()?.takeIf { it.isNotEmpty() } ?: listOf(
                    "你好啊，我是车仔，是你的选车小助手，你可以用语音和我对话，问我汽车相关的问题，我一定知无不言言无不尽。",
                    "你好呀，我是车仔，你遇到了什么选车难题呢？快和我说说吧。",
                    "欢迎回来，车仔等你好久了！",
                )
            // Number of welcome calls that get a fixed text in order. With the three built-in
            // texts, calls counted 0, 1 and 2 get them one after another.
            val staticWelcomeSize = staticWelcomes.size
            // Random pool used once the ordered texts are used up. It has the same fallback rule:
            // a missing, empty or all-null config list means the built-in four.
            val randomWelcomes = cfg?.randomList?.filterNotNull()?.takeIf { it.isNotEmpty() } ?: listOf(
                "你好呀，我是车仔",
                "车仔等你好久了！",
                "今天又是美好的一天，快和车仔分享一下你的疑惑吧。",
                "不知道怎么选车，问车仔就对了！",
            )
            // The index check keeps the list access in range. With three static texts, a count of
            // 3 or more picks randomly, and if the config later supplies a longer static list,
            // counts below its size still index it.
            return if (needWelcomeText < staticWelcomeSize) {
                staticWelcomes[needWelcomeText]
            } else {
                randomWelcomes.random()
            }
        }

        /**
         * Emits a single empty list and completes; collectors, including the warm-up in
         * getPreConfigInfoFlow, always receive exactly that one value.
         */
        fun callRecommendCallQuestions(): Flow<List<String>> = flow {
            emit(emptyList<String>())
        }

        /**
         * Same flip-then-persist order as changeThinkingEnable, for the search toggle.
         */
        fun changeSearchEnable() {
            _isSearchEnableFlow.value = !_isSearchEnableFlow.value
            SerializeUtils.globalPutBoolean(KEY_IS_SEARCH_ENABLE, _isSearchEnableFlow.value)
        }

        /**
         * Same flip-then-persist order, for call mute.
         */
        fun changeCallMute() {
            _isCallMuteFlow.value = !_isCallMuteFlow.value
            SerializeUtils.globalPutBoolean(KEY_IS_CALL_MUTE, _isCallMuteFlow.value)
        }

        /**
         * Loads the video row for a card. The body always has the tag; sgIds and sgNames are added
         * only when non-empty, and cityId only when non-null. Any failure, including building the
         * JSON, yields an empty list rather than null, so the caller always gets a list.
         */
        private suspend fun getAiCarVideoRow(
            tag: String,
            sgIds: List<Int> = emptyList(),
            sgNames: List<String> = emptyList(),
            cityId: Int? = null
        ): List<AiCarVideoModel> {
            // Target endpoint for the recommended-video request.
            val url = UrlConfig.getRecommendSerialVideo
            val requestJson = runCatching {
                JSONObject().apply {
                    put("tag", tag)
                    if (sgIds.isNotEmpty()) {
                        // JSONArray(collection) serialises the list as a JSON array, so sgIds [3,
                        // 5] is sent as "sgIds":[3,5].
                        put("sgIds", JSONArray(sgIds))
                    }
                    if (sgNames.isNotEmpty()) {
                        put("sgNames", JSONArray(sgNames))
                    }
                    cityId?.let { put("cityId", it) }
                }
            }.getOrNull()?.toString() ?: return emptyList()

            // Wraps the built JSON text as a JSON request body for the POST below.
            val body = RequestUtils.jsonRequestBody(requestJson)
            // The runCatching wraps both request construction and execution, so a bad URL and a
            // network error are treated the same way.
            val response = runCatching {
                val request = RequestUtils.postUrlRequest(url, body)
                apiCall { RequestUtils.execute<BaseResponse<List<ContentModel>>>(request) }
            }
            // Content items that asAppContent cannot convert are dropped by mapNotNull. The rest
            // become video models, and a null data field also gives an empty list.
            return if (!response.isSuccess) emptyList()
            else response.getOrNull()?.data?.mapNotNull(ContentModel::asAppContent)
                ?.map(AppContent::asAiCarVideoModel)?.toList()
                ?: emptyList()
        }

        /**
         * Table card request: only the tag and an optional cityId are sent. A JSON failure, a
         * request failure or a missing data field all give null.
         */
        private suspend fun getTableModel(tag: String, cityId: Int?): AiCarTableModel? {
            val url = UrlConfig.getTableData
            val requestJson = runCatching {
                JSONObject().apply {
                    put("tag", tag)
                    cityId?.let { put("cityId", it) }
                }
            }.getOrNull()?.toString() ?: return null

            val request = RequestUtils.postUrlRequest(
                url,
                RequestUtils.jsonRequestBody(requestJson)
            )
            // getOrNull on the call result returns null from the function before data is read, so
            // a failed call and an empty response are indistinguishable to the caller.
            val response = runCatching {
                apiCall { RequestUtils.execute<BaseResponse<AiCarTableApiModel?>>(request) }
            }.getOrNull() ?: return null
            return response.data?.asAiCarTableModel()
        }
        /**
         * On Android, org.json's put with a null value removes the key, so a null tag is simply
         * left out of the body. A blank sgName is skipped explicitly.
         */
        private suspend fun getAiCarVrInfo(tag: String?, sgId: Int?, sgName: String?): AppCarSerialVrInfo? {
            val url = UrlConfig.getAiCarVrInfo
            val body = runCatching {
                JSONObject().apply {
                    put("tag", tag)
                    sgId?.let { put("sgId", it) }
                    sgName?.takeIf { it.isNotBlank() }?.let { put("sgName", it) }
                }
            }.getOrNull()?.toString()?.let(RequestUtils::jsonRequestBody) ?: return null
            val request = RequestUtils.postUrlRequest(url, body)

            // RequestUtils.apiCall returns a response wrapper whose data field is read below. Any
            // exception it throws is held in the Result instead of propagating.
            val apiResponse = runCatching {
                RequestUtils.apiCall<SgVrInfoModel>(request)
            }

            // A failed call, a null response or null data all end as null. Otherwise the data is
            // converted to the app's VR-info type.
            return apiResponse.map { it?.data?.asAppCarSerialVrInfo() }.getOrNull()
        }

        /**
         * Same body rules as getAiCarVrInfo plus an optional cityId, which the serial-info
         * endpoint receives for location-dependent fields.
         */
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
                RequestUtils.apiCall<NewCarSerialApiModel>(request)
            }

            // Failures and missing data give null; a successful response is converted through
            // asAppCarSerialInfo.
            return apiResponse.map { it?.data?.asAppCarSerialInfo() }.getOrNull()
        }

        /**
         * Model-level comparison by names only. A null or empty name list returns null before any
         * request is made.
         */
        private suspend fun getPkCarModelInfo(
            tag: String?,
            modelNames: List<String>?,
        ): AiCarModelPkModel? {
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
                RequestUtils.apiCall<List<AiCarModelPkItemApiModel>>(request)
            }

            // A successful call with an empty list still returns a model, with no items and an
            // empty appUrl. Only a thrown exception gives null.
            return apiResponse.map { response ->
                val list = response?.data.orEmpty()
                // The whole model takes the appUrl of the first item; the other items' appUrl
                // values are ignored.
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
            // Names are capped the same way as ids; for example, sgIds [5, 7, 9] becomes [5, 7].
            val normalizedSgNames = sgNames.orEmpty().take(2)
            // Either list reaching two entries is enough. For example, sgIds [1] with sgNames
            // ["A", "B"] passes, and both arrays are sent as they are.
            val hasPkParam = normalizedSgIds.size >= 2 || normalizedSgNames.size >= 2
            if (!hasPkParam) return emptyList()

            val url = UrlConfig.getPkCarInfos
            val body = runCatching {
                JSONObject().apply {
                    put("tag", tag)

                    // A single id is still sent alongside two names; an empty list is omitted
                    // entirely.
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
                RequestUtils.apiCall<List<NewCarSerialApiModel>>(request)
            }

            // Serials that fail conversion are dropped individually; a thrown exception yields an
            // empty list instead of null.
            return apiResponse.map { response ->
                response?.data.orEmpty().mapNotNull { it.asAppCarSerialInfo() }
            }.getOrElse { emptyList() }
        }
        /**
         * Core-parameter card request. A blank serialName counts as absent, and sgId is sent only
         * when known.
         */
        private suspend fun getCarSerialParams(
            tag: String,
            serialId: Int?,
            serialName: String
        ): AiParamsModel? {
            val trimmedSerialName = serialName.takeIf { it.isNotBlank() }
            val json = runCatching {
                JSONObject().apply {
                    put("tag", tag)
                    serialId?.let { put("sgId", it) }
                    trimmedSerialName?.let { put("sgName", it) }
                }
            }.getOrNull()
            // No request is sent when the body could not be built
            val body = json?.toString()?.let { RequestUtils.jsonRequestBody(it) } ?: return null
            val req = RequestUtils.postUrlRequest(UrlConfig.getCarSerialParams, body)
            // apiCall and execute failures are swallowed; the caller receives the raw data model
            // or null.
            return runCatching {
                apiCall<BaseResponse<AiParamsModel>> { RequestUtils.execute(req) }
            }.getOrNull()?.data
        }

        /**
         * Cold flow that emits at most once. If the request throws or the response has no data, it
         * completes without emitting, so collectors must handle getting no value at all.
         */
        fun questionListFlow(): Flow<CategoryListModel> = flow {
            runCatching {
                apiCall<BaseResponse<CategoryListModel>> {
                    RequestUtils.execute(RequestUtils.getUrlRequest(UrlConfig.getCarSelectCategoryList))
                }
            }.getOrNull()?.data?.let { emit(it) }
        }

        /**
         * Dealer card request with the same body rules as the parameter card plus an optional
         * cityId. The API model is converted through asAiCarDealerModel.
         */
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

        /**
         * Unlike its sibling loaders, this one sends a GET and passes the fields as query
         * parameters. A null city or id and a blank name are left out of the URL.
         */
        private suspend fun getCarImages(
            tag: String,
            serialId: Int?,
            serialName: String,
            cityId: Int?
        ): AiCarImagesModel? {
            val trimmedSerialName = serialName.takeIf { it.isNotBlank() }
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

        /**
         * Content-recommendation card request: tag, optional sgId and non-blank sgName, with null
         * on any failure.
         */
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
        /**
         * Bonus-policy half of the discount card; getCardData only builds that card when this and
         * the order-entrance call both return data.
         */
        private suspend fun getCarBonusPolicy(
            tag: String,
            sgId: Int?,
            sgName: String,
            cityId: Int?
        ): AiCarBonusPolicyModel? {
            val url = UrlConfig.getCarBonusPolicy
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
                apiCall { RequestUtils.execute<BaseResponse<AiCarBonusPolicyModel>>(request) }
            }.getOrNull()
            // takeIf on data followed by .data comes down to returning the data field, or null
            // when the call failed or data was absent.
            return response?.takeIf { it.data != null }?.data
        }

        /**
         * Brand discount request keyed by a brand id or name string. A blank key returns null
         * without a network call.
         */
        private suspend fun getBrandBonus(
            tag: String,
            brandId: String,
            cityId: Int? = null,
            cityName: String = ""
        ): AiCarBrandBonusModel? {
            if (brandId.isBlank()) {
                return null
            }
            val url = UrlConfig.getBrandBonus
            val json = runCatching {
                JSONObject().apply {
                    put("tag", tag)
                    put("brandId", brandId)
                    // cityName is always sent, even when it is empty, while cityId is added only
                    // when known.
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

        /**
         * Gallery-info card request; same body and null rules as the other single-serial loaders,
         * without a city.
         */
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
         * Public so other callers can fetch the order entrance on its own. Its result pairs with
         * getCarBonusPolicy in the discount card.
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

        /**
         * 通过车模名称查询平台图库，获取平台封面
         */
        suspend fun getTopModelPhotoListBySgNameAndYear(
            tag: String?,
            sgId: Int?,
            sgName: String,
            year: String?,
            cateName: String?,
        ): AiCarImagesModel? {
            // A null year or cateName is dropped from the body by put, and a null tag likewise;
            // sgId and a non-blank sgName are optional.
            val url = UrlConfig.getTopModelPhotoListBySgNameAndYear
            val data = runCatching {
                JSONObject().apply {
                    put("tag", tag)
                    if (sgId != null) {
                        put("sgId", sgId)
                    }
                    if (sgName.isNotBlank()) {
                        put("sgName", sgName)
                    }
                    put("year", year)
                    put("cateName", cateName)
                }
            }.getOrNull()
            val requestBody = data?.let { RequestUtils.jsonRequestBody(it.toString()) } ?: return null
            val request = RequestUtils.postUrlRequest(url, requestBody)
            // Unlike most loaders here, a failure is also printed through printStackTrace before
            // being turned into null.
            return runCatching {
                RequestUtils.getModelWithException<BaseResponse<AiCarModelPhotoListApiModel>>(request)
            }.map { response ->
                response?.data?.asAiImageCarModel()
            }.onFailure {
                it.printStackTrace()
            }.getOrNull()
        }

        /**
         * Cold flow that can emit twice on each collection: first the cached config if it parses,
         * then the network result. A network failure ends the flow quietly after the cached
         * emission. A successful fetch that returns null stores an empty string, resets the noise
         * threshold to 0 and emits null.
         */
        @JvmStatic
        fun getConfigInfoFlow(): Flow<AiConfigModel?> = flow {
            // The app version goes in as the v query parameter, so the server can answer per
            // client version.
            val url = "${UrlConfig.config}?v=${Env.versionName}"
            val request = RequestUtils.getUrlRequest(url)
            // A blank cache means nothing to emit, and a corrupt cache is turned into null by
            // runCatching. In both cases the next successful fetch overwrites it.
            val local = SerializeUtils.globalGetString(KEY_AI_CONFIG, "") ?: ""
            val localModel = runCatching {
                if (local.isNullOrBlank()) {
                    null
                } else {
                    GSON.fromJson<AiConfigModel>(local, object : TypeToken<AiConfigModel>() {}.type)
                }
            }.getOrNull()
            // Emit the cached config first, then the fresh one from the server
            if (localModel != null) {
                emit(localModel)
            }
            runCatching {
                RequestUtils.getModelWithException<AiConfigModel>(request)
            }.onSuccess { data ->
                val dataJson = data?.toJson()
                // The cache is written before emitting, so even a collector that stops at this
                // value leaves the fresh config stored for the next start.
                SerializeUtils.globalPut(KEY_AI_CONFIG, dataJson.orEmpty())
                // A missing noiseThreshold becomes 0; the value is clamped to [-1, 1], so 1.5 is
                // applied as 1.0 and -3 as -1.0.
                AAIHelper.noiseThreshold = (data?.noiseThreshold ?: 0.0f).coerceIn(-1.0f, 1.0f)
                emit(data)
            }
        }

        /**
         * 打开一下页面有提前预热一下AI页面
         */
        @JvmStatic
        fun getPreConfigInfoFlow() {
            // Fire-and-forget warm-up on a new IO scope that nothing cancels. Both flows run
            // concurrently as children of the launched coroutine, mainly to refresh the cached
            // config before the AI page opens.
            CoroutineScope(Dispatchers.IO).launch {
                getConfigInfoFlow().launchIn(this)
                callRecommendCallQuestions().launchIn(this)
            }
        }

        /**
         * 对话记录是否有礼包
         */
        suspend fun getConfigGiftInfo(): AiRedEnvelopeListModel? {
            // Simple GET; an exception or missing data both give null.
            val url = UrlConfig.packetList
            val request = RequestUtils.getUrlRequest(url)
            return runCatching {
                val response = RequestUtils.getModelWithException<BaseResponse<AiRedEnvelopeListModel>>(request)
                response?.data
            }.getOrNull()
        }


        /**
         * Never returns null. Every failure becomes BaseResponse.error, with one message when the
         * body could not be built or the call threw, and a different one when the call returned no
         * response. A null name is dropped from the body by put, and the source is always the
         * fixed value APP.
         */
        suspend fun createAiChatSuspend(name: String?): BaseResponse<CreateAiChatResultModel> {
            val data = runCatching {
                JSONObject().apply {
                    put("name", name)
                    put("source", "APP")
                }
            }.getOrNull()
            val requestBody = data?.let { RequestUtils.jsonRequestBody(it.toString()) }
                ?: return BaseResponse.error("网络异常")

            val url: String = UrlBuilder.ParamsBuilder(UrlConfig.createAiChat).build()
            val request = RequestUtils.postUrlRequest(url, requestBody)
            return try {
                RequestUtils.getModelWithException<BaseResponse<CreateAiChatResultModel>>(request)
                    ?: BaseResponse.error("接口请求失败")
            } catch (e: Exception) {
                BaseResponse.error("网络异常")
            }
        }

        /**
         * Global storage key for the last fetched config JSON, read back by getConfigInfoFlow.
         * Being const, it can be used above its declaration.
         */
        private const val KEY_AI_CONFIG = "key_ai_config"

        // Streams the AI events produced for the given request.
        fun aiFlow(request: Request): Flow<BaseAiEvent> {
            // callbackFlow keeps the flow open until the channel is closed. awaitClose below is
            // required, and it ties cancelling the collector to cancelling the HTTP call.
            return callbackFlow {
                // Sends an error event, then closes the channel with the cause
                fun fail(e: Exception) {
                    Log.e(TAG, "fail:$e")
                    // trySend does not suspend, which the OkHttp callback thread needs. If the
                    // channel is already closed or its buffer is full, the event is dropped
                    // instead of blocking.
                    trySend(ErrorEvent(e))
                    close(e)
                }

                val callback = object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        fail(e)
                    }
                    override fun onResponse(call: Call, response: Response) {
                        // A response without a body cannot be streamed and ends the flow with an
                        // error event; otherwise the body is read as a flow of server-sent event
                        // data strings.
                        val flow = response.body?.let { RequestUtils.asSseFlow(it) }
                        if (flow == null) {
                            fail(Exception("flow: null"))
                        } else {
                            // 开启协程
                            launch {
                                // Collection runs inside the producer scope, so it is cancelled
                                // together with the flow. Each data string must be a JSON object:
                                // a malformed one throws JSONException, which reaches the catch
                                // and ends the stream with an error.
                                try {
                                    flow.collect(object : FlowCollector<String> {
                                        override suspend fun emit(value: String) {
                                            Log.d(TAG, "发送$value")
                                            // getAiEvent may return null for a payload it does not
                                            // map, and such payloads are skipped without ending
                                            // the stream.
                                            getAiEvent(JSONObject(value))?.let {
                                                trySend(it)
                                            }
                                        }
                                    })
                                } catch (e: Exception) {
                                    fail(e)
                                } finally {
                                    // Normal completion closes the channel so the collector's flow
                                    // ends. After fail has already closed it with an error, this
                                    // second close has no effect.
                                    close()
                                }
                            }
                        }
                    }
                }
                // The call is created and enqueued before awaitClose, so the callback may fire at
                // any point after this.
                val call = PCHttpManager.okHttpClient.newCall(request)
                call.enqueue(callback)
                // Start time recorded only so the close log can report how long the stream was
                // open.
                val startTime = System.currentTimeMillis()
                Log.d(TAG, "开始: ${request.body.toString()}")
                // Runs when the channel closes from either side, whether the stream ended, failed
                // or the collector cancelled. Cancelling the call here stops the download, and on
                // an already finished call it has no effect.
                awaitClose {
                    Log.d(TAG, "关闭。耗时:${System.currentTimeMillis() - startTime}")
                    call.cancel()
                }
            }
        }

        /**
         * Voice-call variant: thinking and search are always sent as false whatever the stored
         * toggles say, and the selected city id from LocationHelper is sent as it is.
         */
        fun aiCallFlow(chatId: String, content: String): Flow<BaseAiEvent> {
            Log.d("AiCarSelectionRepository", "aiCallFlow: $content")
            val json = runCatching {
                JSONObject().apply {
                    put("content", content)
                    put("chat_id", chatId)
                    put("thinking_enabled", false)
                    put("search_enabled", false)
                    put("city_id", LocationHelper.getSelectedCityId())
                }
            }.getOrNull()
            val body = json?.toString()?.let { RequestUtils.jsonRequestBody(it) }
            return aiFlow(RequestUtils.postUrlRequest(UrlConfig.aiCallStream, body!!))
        }

        /**
         * Chat-answer variant: same body shape as aiCallFlow, but the caller supplies the thinking
         * and search flags and the request goes to the answer stream URL.
         */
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

        /**
         * Loads a chat's history by chat_id. A failed call or missing items give an empty list;
         * null items are dropped before the messages are paired per group.
         */
        suspend fun getHistory(chatId: String): List<AiSelectionMessageModel> {
            val url = UrlBuilder.url(UrlConfig.getHistoryByChatId)
                .param("chat_id", chatId)
                .build()
            val urlRequest = RequestUtils.getUrlRequest(url)

            val response = runCatching {
                RequestUtils.apiCall<AiChatHistoryModel>(urlRequest)
            }.getOrNull()

            return (response?.data?.items).orEmpty().filterNotNull().asAiChatMessageModelList()
        }

        /**
         * Ids are deduplicated and comma-joined, so [3, 3, 5] is sent as "3,5". A failure yields
         * an empty list.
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

            // Photos without a middle picture are dropped first. Then each remaining photo gets
            // the full list of middle-picture URLs and its own position in it: with photos A and
            // B, both carry [a, b], A with index 0 and B with index 1.
            return result.filterNotNull()
                .flatMap { it.photoInfoList.orEmpty() }
                .filterNotNull()
                .filter { !it.middlePic.isNullOrBlank() }
                .let { photos ->
                    val pics = photos.mapNotNull { it.middlePic }
                    photos.mapIndexed { index, photo ->
                        photo.copy(allPic = pics, index = index)
                    }
                }
        }

        /**
         * Share info by group_id as a query parameter; any failure or missing data gives null.
         */
        suspend fun getShareInfo(groupId: String): ShareInfoModel? {
            val url = UrlBuilder.url(UrlConfig.getShareInfo)
                .param("group_id", groupId)
                .build()
            val urlRequest = RequestUtils.getUrlRequest(url)

            val response = runCatching {
                RequestUtils.apiCall<ShareInfoModel>(urlRequest)
            }.getOrNull()

            return response?.data
        }

        /**
         * The flag is sent as the given integer without checking its value; failures give null.
         */
        suspend fun getRedEnvelopePending(hasConversationEnded: Int): AiRedEnvelopeModel? {
            val json = runCatching {
                JSONObject().apply {
                    put("hasConversationEnded", hasConversationEnded)
                }
            }.getOrNull()
            val body = json?.toString()?.let { RequestUtils.jsonRequestBody(it) } ?: return null
            val request = RequestUtils.postUrlRequest(UrlConfig.redEnvelopePending, body)

            val response = runCatching {
                RequestUtils.apiCall<AiRedEnvelopeModel>(request)
            }.getOrNull()

            return response?.data
        }

        // Routes an AI label to the loader for its card type and wraps the result as a card.
        suspend fun getCardData(
            label: String,
            aiSelectionMessageModel: AiSelectionAnswerModel,
        ): CardData? {
            // These start from the answer model and may be replaced below by values parsed from
            // the label's argument.
            var sgId = aiSelectionMessageModel.sgId
            var sgIds = aiSelectionMessageModel.sgIds
            val brandId = aiSelectionMessageModel.brandId
            var cityId = aiSelectionMessageModel.cityId
            var cityName = aiSelectionMessageModel.cityName

            // Only the tag's argument and labelType are used: the argument feeds the ids and names
            // parsed below, and labelType selects the branch.
            val tag = AiTag(label)
            val theArgument = tag.argument
            var argName: String? = null
            var carArgument: String? = null
            var b: List<Int>? = null
            var s: List<String>? = null
            // split never returns an empty list; an empty argument gives [""]. Traces: "123" gives
            // carArgument "123"; "Model" gives argName "Model"; "1,2" gives b [1, 2]; "A,1" gives
            // s ["A", "1"], because all parts must be integers for b.
            val list = theArgument.split(",")
            if (list.isNotEmpty()) {
                if (list.size != 1) {
                    //区分如果都是id 就生成好整数数组，如果都是文本就直接赋值
                    val isInts = list.all { it.toIntOrNull() != null }
                    if (isInts) {
                        b = list.mapNotNull { it.toIntOrNull() }
                    } else {
                        s = list
                    }
                } else {
                    carArgument = list.first()
                    if (carArgument.toIntOrNull() == null) {
                        argName = carArgument
                        carArgument = null
                    }
                }
            }
            // A non-blank argument always replaces sgId, and a text or multi-part argument sets it
            // to null. For example, "1,2" leaves sgId null and moves the ids into sgIds. An empty
            // argument keeps the message's sgId.
            if (theArgument.isNotBlank()) {
                sgId = carArgument?.toIntOrNull()//如果有入参，可能有的系id可能会改变，需要下发参数和改变id
            }
            // Only an all-integer list overrides sgIds; a text list leaves the message's sgIds in
            // place.
            if (theArgument.isNotBlank() && b != null) {
                sgIds = b
            }
            // Only a single text argument becomes sgName; every other case uses the empty string,
            // which the loaders treat as absent.
            val sgName = if (theArgument.isNotBlank() && argName != null) argName else ""

            // City fields missing from the message fall back to the user's selected city. A
            // selected id that is not numeric leaves cityId null.
            if (cityId == null) cityId = LocationHelper.getSelectedCityId().toIntOrNull()
            if (cityName.isBlank()) cityName = LocationHelper.getSelectedCityName()

            //卡片请求所需要的数据
            val aiCarPostModel = AiCarPostModel(sgId, sgName, cityId = cityId, sgIds = sgIds, tag = label)

            // Branches below test this with startsWith in order, so the first matching prefix
            // wins.
            val labelType = tag.labelType
            Log.d(
                "AiCarSelectionRepository",
                String.format(
                    "请求的Label是【%s】，请求的labelType是【%s】请求的ID是【%s】, 请求的SgName是【%s】，请求的SgIds是【%s】,请求的参数列表(String)是【%s】",
                    label,
                    labelType,
                    sgId,
                    sgName,
                    sgIds.joinToString(","),
                    s?.joinToString(",")
                )
            )

            // Some branches build a card even when their data is null (multi-serial compare, video
            // row, sales, rank, intelligence and safety). The others return null when their loader
            // finds nothing, and then no card is produced.
            val data = when {
                //车系信息标签
                labelType.startsWith("车系信息标签") -> {
                    val aiCarInfo = getAiCarInfo(label, sgId, sgName, cityId)
                    aiCarInfo?.let { CarSerialInfoCardData(it) }
                }
                //VR看车标签
                labelType.startsWith("VR看车标签") -> {
                    val aiCarVrInfo = getAiCarVrInfo(label, sgId, sgName)
                    aiCarVrInfo?.let {
                        CarSerialVrInfoCardData(it)
                    }
                }
                //多车系对比标签
                labelType.startsWith("多车系对比标签") -> {
                    // Writes the text list into the shared post model before it is serialised as
                    // the request body.
                    aiCarPostModel.sgNames = s
                    val aiMuchCompenteBySgModel = getAiMuchCompeteBySg(aiCarPostModel)
                    CarSerialMorePkCardData(aiMuchCompenteBySgModel)
                }
                //车系对比标签
                labelType.startsWith("车系对比标签") -> {
                    // Uses sgIds, which may have been replaced by integer ids from the argument,
                    // together with the text list s; getPkCarInfos needs two of either.
                    val aiCarPKInfo =
                        getPkCarInfos(label, sgIds, s, cityId)
                    val carPkModel = aiCarPKInfo.takeIf { it.isNotEmpty() }?.let { AiCarPkModel(pkModels = it) }
                    carPkModel?.let { CarSerialPKModelCardData(it) }
                }
                //车型详细对比标签
                labelType.startsWith("车型详细对比标签") -> {
                    // Only a multi-part text argument fills s. A single name leaves s null, and
                    // the loader then returns null without a request.
                    val aiCarModelInfo = getPkCarModelInfo(label, s)
                    aiCarModelInfo?.let { CarModelPkCardData(it) }
                }
                //车系核心参配标签
                labelType.startsWith("车系核心参配标签") -> {
                    val carParamsData = getCarSerialParams(label, sgId, sgName)
                    carParamsData?.let { CarParamsCardData(it) }
                }
                //车系图片标签
                labelType.startsWith("车系图片标签") || labelType.startsWith("车系小图标签") -> {
                    val aiPhotoListData = getCarImages(label, sgId, sgName, cityId)
                    aiPhotoListData?.let { CarImagesCardData(it) }
                }
                //车系内容标签
                labelType.startsWith("车系内容标签") -> {
                    val aiInfoDetailListModel = getCarRecommend(label, sgId, sgName)
                    aiInfoDetailListModel?.let { CarSerialContentCardData(it) }
                }
                //优惠政策标签
                labelType.startsWith("优惠政策标签") -> {
                    // The two requests run one after the other. The card needs both; if either
                    // returns null, no card is built.
                    val carOrderData = getCarBonusPolicy(label, sgId, sgName, cityId)
                    val getCarSerialOrderEntrance = getCarSerialOrderEntrance(label, sgId, sgName, cityId)
                    if (carOrderData != null && getCarSerialOrderEntrance != null) CarBonusPolicyCardData(
                        carOrderData,
                        getCarSerialOrderEntrance
                    ) else null
                }
                //品牌yh标签
                labelType.startsWith("品牌yh标签") -> {
                    // A non-blank text argument is used as the brand key; otherwise the brandId
                    // from the message is used.
                    val brandName = if ((argName ?: "").isNotBlank()) argName else brandId
                    val carBrandBonusData = getBrandBonus(label, brandName.orEmpty(), cityId, cityName)
                    carBrandBonusData?.let { CarBrandBonusCardData(it) }
                }
                //综合图片标签
                labelType.startsWith("综合图片标签") -> {
                    val galleryData = getCarGalleryInfo(label, sgId, sgName)
                    galleryData?.let { CarGalleryInfoCardData(it) }
                }
                //车系视频标签
                labelType.startsWith("车系视频标签") -> {
                    // Passes the raw parsed lists b and s instead of sgIds, so ids from the
                    // message itself are not sent for videos.
                    val aiCarVideoRow =
                        getAiCarVideoRow(label, b ?: listOf(), s ?: listOf(), cityId)
                    CarVideoRowCardData(aiCarVideoRow)
                }
                //table标签
                labelType.startsWith("table") -> {
                    val tableData = getTableModel(label, cityId)
                    tableData?.let { CarTableCardData(it) }
                }
                //经销商卡片标签
                labelType.startsWith("经销商卡片标签") -> {
                    val carDealerInfo = getDealerModel(label, sgId, sgName, cityId)
                    carDealerInfo?.let { CarDealerCardData(it) }
                }
                //车系销量标签
                labelType.startsWith("车系销量标签") -> {
                    // With no single-name argument, the first entry of a text list becomes sgName.
                    // If s is null, sgName becomes null in the copy.
                    val cardDetail = if (aiCarPostModel.sgName?.isEmpty() == true) {
                        val s1 = s?.first()
                        aiCarPostModel.copy(sgName = s1)
                    } else {
                        aiCarPostModel
                    }
                    val cardDetail1 = getSaleCardDetailBySgName(cardDetail)
                    CarSerialSalesCardData(cardDetail1)
                }
                //车系竞品销量标签
                labelType.startsWith("车系竞品销量标签") -> {
                    val carRank = getCarRank(aiCarPostModel)
                    CarSerialRankCardData(carRank)
                }
                labelType.startsWith("智能化卡片标签") -> {
                    // The whole argument string is sent as sgName even when it is numeric or
                    // comma-separated, for example "1,2".
                    val copy = aiCarPostModel.copy(sgName = theArgument)
                    val cardDetail = getIntelligentEquipCardDetail(copy)
                    CarIntelligentCardData(cardDetail)
                }
                //车系多维度图片标签
                labelType.startsWith("车系多维度图片标签") -> {
                    // Positional list: the first part is the model year and the second the
                    // category name. A single-part argument leaves both empty.
                    val modelYear = s?.getOrNull(0) ?: ""
                    val ActionItem = s?.getOrNull(1) ?: ""
                    val orientationItem = s?.getOrNull(2) ?: ""
                    val topModelPhotoListBySgNameAndYear =
                        getTopModelPhotoListBySgNameAndYear(label, sgId, sgName, modelYear, ActionItem)
                    topModelPhotoListBySgNameAndYear?.let { CarImagesCardData(it) }
                }
                //车系安全气囊标签
                labelType.startsWith("webview安全气囊标签")  -> {
                    // Built directly from the parsed name and id without any request.
                    CarSafetyCardData(label, argName, carArgument?.toIntOrNull())
                }
                else -> null
            }

            // Every returned card carries its label and source answer, so later code can tie the
            // card back to the message.
            data?.apply {
                dataLabel = label
                belongModel = aiSelectionMessageModel
            }
            Log.d("AiCarSelectionRepository", "getCardData: Label:$label Data:$data")
            return data
        }
        /**
         * 获取车系销量卡片详情
         */
        private suspend fun getSaleCardDetailBySgName(body: AiCarPostModel): AiCarSalesModel? {
            // The whole post model is serialised with toJson as the body, so the fields it sends
            // depend on AiCarPostModel. Any Throwable gives null.
            val requestBody = RequestUtils.jsonRequestBody(body.toJson())
            val request = RequestUtils.postUrlRequest(UrlConfig.getSaleCardDetailBySgName, requestBody)
            return try {
                val response: BaseResponse<AiCarSalesModel>? = apiCall {
                    RequestUtils.execute<BaseResponse<AiCarSalesModel>>(request)
                }
                response?.data ?: null
            } catch (e: Throwable) {
                null
            }
        }

        /**
         * 获取车辆排行
         */
        private suspend fun getCarRank(body: AiCarPostModel): List<AiCarPkCategory>? {
            // Same request pattern as the sales card, against the rank endpoint, returning the
            // category list or null.
            val requestBody = RequestUtils.jsonRequestBody(body.toJson())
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
            // Same pattern for the intelligence card; the caller puts the raw label argument into
            // sgName.
            val requestBody = RequestUtils.jsonRequestBody(body.toJson())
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
            // Same pattern for the multi-serial comparison. The body includes the sgNames set in
            // getCardData.
            val requestBody = RequestUtils.jsonRequestBody(body.toJson())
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
            // Posts the model to the praise endpoint; any Throwable or missing data gives null.
            val requestBody = RequestUtils.jsonRequestBody(body.toJson())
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
            // Mirror of praise against the dislike endpoint, returning the same model type.
            val requestBody = RequestUtils.jsonRequestBody(body.toJson())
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
        /**
         * with(RequestUtils) lets execute be called unqualified inside apiCall. Failures and
         * missing data give null.
         */
        suspend fun praiseList(body: AiCarPostModel): List<AiCarPraiseModel>? {
            val requestBody = RequestUtils.jsonRequestBody(body.toJson())
            val request = RequestUtils.postUrlRequest(UrlConfig.praiseList, requestBody)
            return runCatching {
                with(RequestUtils) {
                    apiCall<BaseResponse<List<AiCarPraiseModel>>?> { execute(request) }
                }
            }.map { response -> response?.data }.getOrNull()
        }

        /**
         * The response data is returned untyped as Any, so callers can mainly rely on the null or
         * non-null distinction; failures give null.
         */
        suspend fun feedback(body: AiCarPostModel): Any? {
            val requestBody = RequestUtils.jsonRequestBody(body.toJson())
            val request = RequestUtils.postUrlRequest(UrlConfig.feedback, requestBody)
            return runCatching {
                with(RequestUtils) {
                    apiCall<BaseResponse<Any>?> { execute(request) }
                }
            }.map { response -> response?.data }.getOrNull()
        }
    }
}

/**
 * Puts the tag first, then lets the lambda add more fields to the same object. If building the
 * JSON throws, the result is null instead of a body.
 */
private fun buildCommonCardRequestBody(label: String, body: (JSONObject) -> Unit = {}): RequestBody? {
    return runCatching {
        JSONObject().apply {
            put("tag", label)
            body(this)
        }
    }.getOrNull()?.toString()?.let {
        RequestUtils.jsonRequestBody(it)
    }
}

/**
 * Messages that fail conversion are dropped. groupBy keeps groups in order of first appearance,
 * and each group yields at most one question followed by one answer, whatever order they arrived
 * in; extra messages in a group are discarded. The answer is copied with its question's text, or
 * with an empty string when the group has no question.
 */
internal fun List<AiChatMessageModel>.asAiChatMessageModelList() =
    mapNotNull { it.asAiChatMessageModel() }.let {
        it.groupBy(AiSelectionMessageModel::groupId,)
            .flatMap {
                val question = it.value.filterIsInstance<AiSelectionQuestionModel>().firstOrNull()
                val answer = it.value.filterIsInstance<AiSelectionAnswerModel>().firstOrNull()?.copy(question = question?.question?: "")

                listOfNotNull(question, answer)
            }
    }

/**
 * Any failure while converting, including a missing created_at hitting !!, becomes null, and the
 * list builder then drops that message.
 */
private fun AiChatMessageModel?.asAiChatMessageModel(): AiSelectionMessageModel? {
    return runCatching {
        this ?: return@runCatching null
        // Only the role "user" becomes a question; every other role, including a missing one,
        // becomes an answer.
        if (this.role == "user") {
            AiSelectionQuestionModel(
                question = content ?: "",
                created_at = created_at!!,
                groupId = group_id ?: "",
            )
        } else {
            // History answers are complete, so thinking and search are marked done. For done: a
            // missing status or "over" gives true, while any other status, for example "running",
            // makes the let return true and done false.
            AiSelectionAnswerModel(
                created_at = created_at!!,
                groupId = group_id ?: "",
                content = content ?: "",
                thinkingSummary = more?.thinking_summary ?: "",
                thinkingText = more?.thinking ?: "",
                searchSummary = more?.search_summary ?: "",
                searchResult = more?.search_records?.filterNotNull() ?: emptyList(),
                intentionResultModel = more?.intention_result,
                isThinkOrSearchDone = true,
                // 未返回状态或状态为 "over" 时视为已结束
                done = more?.status?.let { it != "over" } != true,
            )
        }
    }.getOrNull()
}
