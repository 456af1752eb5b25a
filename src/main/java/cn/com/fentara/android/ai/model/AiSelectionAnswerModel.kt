/*
 * Models one assistant reply as an immutable snapshot of answer text, thinking and search output,
 * feedback status and intent data. Derived getters reread the intent result or rescan content on
 * each access, so they follow every copy().
 */
package cn.com.fentara.android.ai.model

import cn.com.fentara.android.ai.AiHelper
import cn.com.fentara.android.ai.AnswerStatus
import cn.com.fentara.android.ai.markwon.CardData

/**
 * shareInfo is the only var, so it can change without copy().
 */
data class AiSelectionAnswerModel(
    override val created_at: Long = System.currentTimeMillis(),
    override val groupId: String = "",
    val content: String = "",
    val question:String = "",
    val searchResult: List<SearchPlusResultModel> = emptyList(),
    val searchSummary: String = "",
    val thinkingSummary: String = "",
    val thinkingEnabled: Boolean = false,
    val isThinkingExpand:Boolean = true,
    val recommendQuestions:List<String> = emptyList(),
    val searchEnabled:Boolean = false,
    val isThinkOrSearchDone: Boolean = false,
    val thinkingText: String = "",//thinking内容
    val done: Boolean = false,
    val intentionResultModel: IntentionResultModel? = null,
    val cardDataMap: Map<String, CardData> = emptyMap(),
    var shareInfo:ShareInfoModel? = null,
    val loadingText:String? = null,
    val status:Int? = null,//反馈状态
    val answerStatus: AnswerStatus = AnswerStatus.Answer_Status_Normal,
) : AiSelectionMessageModel(Role_Assistant, groupId, created_at) {

    /**
     * Feedback status 0 means liked and 1 means bad; null or any other value makes both checks
     * false.
     */
    fun isLike(): Boolean {
        return status != null && status == 0
    }

    fun isBad(): Boolean {
        return status != null && status == 1
    }

    val sgId: Int? get() = intentionResultModel?.data?.sgId

    val sgIds: List<Int> get() = intentionResultModel?.data?.sgIds ?: emptyList()

    val brandId: String get() = intentionResultModel?.data?.brandId ?: ""

    /**
     * cityId arrives as a string; a non-numeric value such as "abc" gives null instead of
     * throwing.
     */
    val cityId: Int? get() = intentionResultModel?.data?.cityId?.toIntOrNull()

    val cityName: String get() = intentionResultModel?.data?.cityName ?: ""

    /**
     * Lists each match of AiHelper.cardPattern in content, in order.
     */
    val labels: List<String> get() = AiHelper.cardPattern.findAll(content).map { it.value }.toList()

    /**
     * True until thinking or search finishes or non-blank answer text arrives.
     */
    val inThinking: Boolean get() = (!isThinkOrSearchDone && content.isBlank())

    /**
     * Only an unfinished answer flagged as a network intercept counts as an error.
     */
    val hasError: Boolean get() = (!done && answerStatus.isNetworkIntercept())

}

const val Role_User = "user"
const val Role_Assistant = "assistant"
