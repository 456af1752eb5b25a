/*
 * Search-plus citation event that keeps the raw JSON in values and decodes it into result models
 * only when asked.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.SearchPlusResultModel
import com.google.gson.reflect.TypeToken
import com.pc.utils.json.JsonUtil

data class SearchPlusCitationEvent(
    val values: String
) : BaseAiEvent("search_plus", "citation"){

    /**
     * Decoded again on every access; a parse failure gives an empty list rather than an exception.
     */
    val searchPlusModels: List<SearchPlusResultModel>
        get() = runCatching<List<SearchPlusResultModel>> { JsonUtil.fromJson(values, object : TypeToken<List<SearchPlusResultModel>>() {}.type) }
            .getOrElse { emptyList() }
}
