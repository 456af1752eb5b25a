package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiCarImagesModel
import cn.com.fentara.android.ai.model.AiCarModelPhotoListApiModel
import cn.com.fentara.android.ai.model.AiConfigModel
import cn.com.fentara.android.ai.model.AiRedEnvelopeListModel
import cn.com.fentara.android.ai.model.CreateAiChatResultModel
import cn.com.fentara.android.ai.model.asAiImageCarModel
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.utils.RequestUtils
import cn.com.fentara.android.browser.utils.SerializeUtils
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.common.androidktx.GSON
import cn.com.fentara.android.common.androidktx.toJson
import cn.com.fentara.android.common.voice.AAIHelper
import cn.com.fentara.android.community.bean.BaseResponse
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.jvm.JvmStatic

object AiCarSelectionRepository {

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
        val url = UrlConfig.getTopModelPhotoListBySgNameAndYear
        val data = runCatching {
            JSONObject().apply {
                // org.json drops a key when put with null, so a null tag, year or cateName is left
                // out of the body.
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
        // If building the JSON fails, no request is sent and null is returned.
        val requestBody = data?.let { RequestUtils.jsonRequestBody(it.toString()) } ?: return null
        val request = RequestUtils.postUrlRequest(url, requestBody)
        return runCatching {
            RequestUtils.getModelWithException<BaseResponse<AiCarModelPhotoListApiModel>>(request)
        }.map { response ->
            response?.data?.asAiImageCarModel()
        }.onFailure {
            it.printStackTrace()
        }.getOrNull()
    }

    @JvmStatic
    fun getConfigInfoFlow(): Flow<AiConfigModel?> = flow {
        val url = "${UrlConfig.config}?v=${Env.versionName}"
        val request = RequestUtils.getUrlRequest(url)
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
        // A failed request is swallowed, so the flow then ends after only the cached value, or
        // with no emission at all.
        runCatching {
            RequestUtils.getModelWithException<AiConfigModel>(request)
        }.onSuccess { data ->
            val dataJson = data?.toJson()
            // A null response is stored as an empty string, which the next read treats as no
            // cache.
            SerializeUtils.globalPut(KEY_AI_CONFIG, dataJson.orEmpty())
            // A missing voiceSpeed becomes 0; the value is clamped to [-1, 1], so 1.5 is applied
            // as 1.0 and -3 as -1.0.
            AAIHelper.setNoiseThreshold((data?.voiceSpeed ?: 0.0f).coerceIn(-1.0f, 1.0f))
            emit(data)
        }
    }

    /**
     * 打开一下页面有提前预热一下AI页面
     */
    @JvmStatic
    fun getPreConfigInfoFlow() {
        // Each call creates a new IO scope; both flows run in parallel as children of this launch.
        CoroutineScope(Dispatchers.IO).launch {
            getConfigInfoFlow().launchIn(this)
            callRecommendCallQuestions().launchIn(this)
        }
    }

    /**
     * 对话记录是否有礼包
     */
    suspend fun getConfigGiftInfo(): AiRedEnvelopeListModel? {
        val url = UrlConfig.packetList
        val request = RequestUtils.getUrlRequest(url)
        // Any failure returns null, the same result as a response without data.
        return runCatching {
            val response = RequestUtils.getModelWithException<BaseResponse<AiRedEnvelopeListModel>>(request)
            response?.data
        }.getOrNull()
    }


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
        // A null parsed body and a thrown exception give different error messages.
        return try {
            RequestUtils.getModelWithException<BaseResponse<CreateAiChatResultModel>>(request)
                ?: BaseResponse.error("接口请求失败")
        } catch (e: Exception) {
            BaseResponse.error("网络异常")
        }
    }

    private const val KEY_AI_CONFIG = "key_ai_config"
}
