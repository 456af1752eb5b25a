package cn.com.fentara.android.browser.module.home.hotpoint.model

/**
 * Every field is nullable, so values missing from the response can still be held.
 */
data class HotPointSerialApiModel(
    val brandId: Int?,//品牌Id
    val brandName: String?,//品牌名称
    val serialGroupId: Int?,//车系Id
    val serialGroupName: String?,//车系名称
    val discountTag: String?,//优惠标签
    val photo: String?,//图片URL
    val price: String?//价格
)
