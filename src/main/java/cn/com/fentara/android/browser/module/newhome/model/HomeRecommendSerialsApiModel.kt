/*
 * Server item whose fields are all nullable; each is replaced by a default when converted.
 */
package cn.com.fentara.android.browser.module.newhome.model

data class HomeRecommendSerialsApiModel (
    val brandLogo: String?,
    val name: String?,
    val id: String?,
    val priceRange: String?,
    val touPic: String?,
    val sellStatus: Int?,
    val tagIcon: String?,
    val price: String?,
    val priceTag: String?
)
