package cn.com.fentara.android.ai

import cn.com.dalbelia.android.browser.data.entity.model.ContentModel
import cn.com.dalbelia.android.browser.data.entity.model.asAppContent
import cn.com.dalbelia.android.browser.data.entity.serial.AppContent
import cn.com.fentara.android.ai.model.AiCarTableApiModel
import cn.com.fentara.android.ai.model.AiCarTableModel
import cn.com.fentara.android.ai.model.AiCarVideoModel
import cn.com.fentara.android.ai.model.asAiCarTableModel
import cn.com.fentara.android.ai.model.asAiCarVideoModel
import cn.com.fentara.android.browser.utils.RequestUtils
import cn.com.fentara.android.browser.utils.SerializeUtils
import cn.com.fentara.android.browser.utils.apiCall
import cn.com.fentara.android.community.bean.BaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import org.json.JSONArray
import org.json.JSONObject

object AiCarSelectionRepository {
    val isThinkingEnableFlow: StateFlow<Boolean> get() = _isThinkingEnableFlow.asStateFlow()
    /**
     * Each flag starts from its stored value. Thinking defaults to off, search to on and mute to
     * off.
     */
    private val _isThinkingEnableFlow: MutableStateFlow<Boolean> =
        MutableStateFlow(getIsThinking())
    val isSearchEnableFlow: StateFlow<Boolean> get() = _isSearchEnableFlow.asStateFlow()
    private val _isSearchEnableFlow: MutableStateFlow<Boolean> =
        MutableStateFlow(getIsSearch())
    val isCallMuteFlow: StateFlow<Boolean> get() = _isCallMuteFlow.asStateFlow()
    private val _isCallMuteFlow: MutableStateFlow<Boolean> =
        MutableStateFlow(getIsCallMute())

    private const val TAG = "AiCarSelectionRepository"
    private const val KEY_IS_THINKING_ENABLE = "key_is_thinking_enable" //是否打开深度思考
    private const val KEY_IS_SEARCH_ENABLE = "key_is_search_enable" //是否打开搜索
    private const val KEY_IS_CALL_MUTE = "key_is_call_mute" // 是否打开静音
    private const val KEY_OPEN_AI_CALL_COUNT = "key_open_ai_call_count"

    fun changeThinkingEnable() {
        // Flip the in-memory value first, then persist that new value, so storage always matches
        // what the flow holds.
        _isThinkingEnableFlow.value = !_isThinkingEnableFlow.value
        SerializeUtils.globalPutBoolean(KEY_IS_THINKING_ENABLE, _isThinkingEnableFlow.value)
    }

    private fun getIsThinking() =
        SerializeUtils.globalGetBoolean(KEY_IS_THINKING_ENABLE, false)

    private fun getIsSearch() =
        SerializeUtils.globalGetBoolean(KEY_IS_SEARCH_ENABLE, true)

    private fun getIsCallMute() =
        SerializeUtils.globalGetBoolean(KEY_IS_CALL_MUTE, false)

    /**
     * Returns the stored count before this call and saves it plus one, so the first call ever
     * returns 0.
     */
    private fun getOpenAiCallCountAndIncrease() = SerializeUtils.globalGetInt(KEY_OPEN_AI_CALL_COUNT, 0).also {
        SerializeUtils.globalPut(KEY_OPEN_AI_CALL_COUNT, it + 1)
    }

    suspend fun getWelcomeText(): String {
        // The counter goes up on every call, before the config is read, even when the fallback
        // lists end up being used.
        val needWelcomeText = getOpenAiCallCountAndIncrease()
        val cfg = getConfigInfoFlow().firstOrNull()?.welcome
        // A missing config, a missing list, or a list that is empty after dropping nulls all fall
        // back to the built-in lines.
        val staticWelcomes =
            cfg?.welcomeWords?.filterNotNull()?.takeIf { it.isNotEmpty() } ?: listOf(
                "你好啊，我是车仔，是你的选车小助手，你可以用语音和我对话，问我汽车相关的问题，我一定知无不言言无不尽。",
                "你好呀，我是车仔，你遇到了什么选车难题呢？快和我说说吧。",
                "欢迎回来，车仔等你好久了！",
            )
        val staticWelcomeSize = staticWelcomes.size
        val randomWelcomes = cfg?.randomList?.filterNotNull()?.takeIf { it.isNotEmpty() } ?: listOf(
            "你好呀，我是车仔",
            "车仔等你好久了！",
            "今天又是美好的一天，快和车仔分享一下你的疑惑吧。",
            "不知道怎么选车，问车仔就对了！",
        )
        // The call count indexes the static lines in order. With 3 static lines, calls 0, 1 and 2
        // get them in turn, and from the fourth call on a random line is used.
        return if (needWelcomeText < staticWelcomeSize) {
            staticWelcomes[needWelcomeText]
        } else {
            randomWelcomes.random()
        }
    }

    fun callRecommendCallQuestions(): Flow<List<String>> = flow {
        emit(emptyList<String>())
    }

    fun changeSearchEnable() {
        _isSearchEnableFlow.value = !_isSearchEnableFlow.value
        SerializeUtils.globalPutBoolean(KEY_IS_SEARCH_ENABLE, _isSearchEnableFlow.value)
    }

    fun changeCallMute() {
        _isCallMuteFlow.value = !_isCallMuteFlow.value
        SerializeUtils.globalPutBoolean(KEY_IS_CALL_MUTE, _isCallMuteFlow.value)
    }

    private suspend fun getAiCarVideoRow(
        tag: String,
        sgIds: List<Int> = emptyList(),
        sgNames: List<String> = emptyList(),
        cityId: Int? = null
    ): List<AiCarVideoModel> {
        val url = UrlConfig.getRecommendSerialVideo
        // If building the JSON fails, no request is sent and the result is empty.
        val requestJson = runCatching {
            JSONObject().apply {
                put("tag", tag)
                // sgIds, sgNames and cityId are left out of the body when they are empty or null.
                if (sgIds.isNotEmpty()) {
                    put("sgIds", JSONArray(sgIds))
                }
                if (sgNames.isNotEmpty()) {
                    put("sgNames", JSONArray(sgNames))
                }
                cityId?.let { put("cityId", it) }
            }
        }.getOrNull()?.toString() ?: return emptyList()

        val body = RequestUtils.jsonRequestBody(requestJson)
        val response = runCatching {
            val request = RequestUtils.postUrlRequest(url, body)
            apiCall { RequestUtils.execute<BaseResponse<List<ContentModel>>>(request) }
        }
        // A failed request gives an empty list instead of an exception. Items that asAppContent
        // maps to null are dropped.
        return if (!response.isSuccess) emptyList()
        else response.getOrNull()?.data?.mapNotNull(ContentModel::asAppContent)
            ?.map(AppContent::asAiCarVideoModel)?.toList()
            ?: emptyList()
    }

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
        // Any failure here returns null, the same as a response with no data.
        val response = runCatching {
            apiCall { RequestUtils.execute<BaseResponse<AiCarTableApiModel?>>(request) }
        }.getOrNull() ?: return null
        return response.data?.asAiCarTableModel()
    }
}
