/*
 * AI event holding recommended questions as a raw JSON array string.
 */
package cn.com.fentara.android.ai

import com.google.gson.reflect.TypeToken
import com.pc.utils.json.JsonUtil

data class RecommendQuestionsEvent(
    val result: String
) : BaseAiEvent("recommend_questions", "recommend_questions") {

    /**
     * Parsed on each read; for example ["a","b"] gives two questions, while malformed text gives
     * an empty list.
     */
    val questions: List<String>
        get() = runCatching<List<String>> { JsonUtil.fromJson(result, object : TypeToken<List<String>>() {}.type) }
            .getOrElse { emptyList() }
}
