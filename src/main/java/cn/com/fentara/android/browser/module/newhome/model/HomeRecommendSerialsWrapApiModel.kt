/*
 * Wraps the API list of HomeRecommendSerialsApiModel entries; the list itself may be null.
 */
package cn.com.fentara.android.browser.module.newhome.model

data class HomeRecommendSerialsWrapApiModel(
    val data: List<HomeRecommendSerialsApiModel>?
)
