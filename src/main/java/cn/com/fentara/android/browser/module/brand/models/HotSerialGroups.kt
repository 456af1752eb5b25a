/*
 * One entry of BrandList.hotSerialGroups; unlike the other models, its fields are non-null and
 * read-only.
 */
package cn.com.fentara.android.browser.module.brand.models

data class HotSerialGroups(
    val baiPic: String,
    val highestModelPrice: String,
    val id: Int,
    val lowestModelPrice: String,
    val name: String,
    val sellStatus: Int
)
