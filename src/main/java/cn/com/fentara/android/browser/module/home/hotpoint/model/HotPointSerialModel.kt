package cn.com.fentara.android.browser.module.home.hotpoint.model

/**
 * Non-null counterpart of HotPointSerialApiModel; each field must be given a value.
 */
data class HotPointSerialModel(
    val brandId: Int,//品牌Id
    val brandName: String,//品牌名称
    val serialGroupId: Int,//车系Id
    val serialGroupName: String,//车系名称
    val discountTag: String,//优惠标签
    val photo: String,//图片URL
    val price: String//价格
)
