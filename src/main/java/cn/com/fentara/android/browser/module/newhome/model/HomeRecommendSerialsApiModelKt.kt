/*
 * Maps nullable server data into non-null models: each item field falls back to an empty string,
 * except sellStatus, which falls back to 3. The wrapper conversion drops null items and keeps the
 * order of the rest.
 */
package cn.com.fentara.android.browser.module.newhome.model

fun HomeRecommendSerialsApiModel.toHomeRecommendSerialsModel() = HomeRecommendSerialsModel(
    brandLogo = this.brandLogo ?: "",
    name = this.name ?: "",
    id = this.id ?: "",
    priceRange = this.priceRange ?: "",
    touPic = this.touPic ?: "",
    sellStatus = this.sellStatus ?: 3,
    tagIcon = this.tagIcon ?: "",
    price = this.price ?: "",
    priceTag = this.priceTag ?: ""
)

/**
 * A null data list yields a wrapper holding an empty list rather than null.
 */
fun HomeRecommendSerialsWrapApiModel.toHomeRecommendSerialsWrapModel(): HomeRecommendSerialsWrapModel {
    val serialsList = mutableListOf<HomeRecommendSerialsModel>()
    this.data?.forEach {
        if (it != null) {
            serialsList.add(it.toHomeRecommendSerialsModel())
        }
    }
    return HomeRecommendSerialsWrapModel(serialsList)
}
