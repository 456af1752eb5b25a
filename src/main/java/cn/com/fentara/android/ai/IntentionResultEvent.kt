/*
 * AI event that keeps the raw intention JSON string and parses it only when intentResult is read.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.IntentionResultModel
import com.google.gson.reflect.TypeToken
import com.pc.utils.json.JsonUtil

data class IntentionResultEvent(
    val result: String
) : BaseAiEvent("intention_result", "intention") {

    /**
     * Parsed again on every read; any parse failure yields null instead of throwing.
     */
    val intentResult: IntentionResultModel?
        get() = runCatching<IntentionResultModel> { JsonUtil.fromJson(result, object : TypeToken<IntentionResultModel>() {}.type) }.getOrNull()
}
