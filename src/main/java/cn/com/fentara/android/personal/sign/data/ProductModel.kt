package cn.com.fentara.android.personal.sign.data

/**
 * 好车好货
 */
data class ProductModel(
    /**
     *  商品id
     */
    val id: String = "",
    /**
     * 商品图片
     */
    val productUrl: String = "",
    /**
     * 商品关联对应的模块文案
     */
    val productName: String = "",
    /**
     * 赠送积分
     */
    val productCoinNum: String = "",
    /**
     * 点击跳转
     */
   val appUrl: String = "",
    val positionId: Long = 0
)
