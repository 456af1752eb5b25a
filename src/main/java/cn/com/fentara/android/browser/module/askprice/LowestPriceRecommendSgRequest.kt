/*
 * Request for recommendations by city and sgId, with an optional modelId.
 */
package cn.com.fentara.android.browser.module.askprice

data class LowestPriceRecommendSgRequest(
    val cityId: String,
    val sgId: String,
    val modelId: String? = null,
)
