package cn.com.fentara.android.browser.module.library.compete.model

import java.io.Serializable

/**
 * 汽车
 */
data class CarCompeteModel(
    val maxDiscount: String?,
    val minPrice: String?,
    val photo_270x202: String?,
    val hotCompeteModelId: Int?,
    val hotModelId: Int?,
    val priceRange: String?,
    val sgId: Int?,
    val sgName: String?,
    val serialGroupId: String?,
    val hotModelName: String?,
    val manufacturerName: String?,
    val serialGroupName: String?,
    val photo: String?,
    val hotCompeteModelName: String?,
    val lowestModelPrice: Double?,
    val highestModelPrice: Double?,
    val isNewCar: Boolean?,
    val jqdjAd: Int?,
    val jumpUrl: String?,
    val baiPic: String?,
    val touPic: String?,
    val hasConfig: Boolean?,
    val hasImage: Boolean?,
    val hasModelList: Boolean?,
    val hasPk: Boolean?,
    val configUrl: String?,
    val photoUrl: String?,
    val pkUrl: String?
) : Serializable
