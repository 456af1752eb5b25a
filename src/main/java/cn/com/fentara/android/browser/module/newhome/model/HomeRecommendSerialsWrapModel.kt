/*
 * Wraps a non-null list of HomeRecommendSerialsModel entries, which may still be empty.
 */
package cn.com.fentara.android.browser.module.newhome.model

data class HomeRecommendSerialsWrapModel(
    val recommendSerials: List<HomeRecommendSerialsModel>
)
