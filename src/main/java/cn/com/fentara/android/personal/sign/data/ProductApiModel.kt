package cn.com.fentara.android.personal.sign.data

/**
 * 好车好货
 */
data class ProductApiModel(
    val id: String?,

    val positionId: Long?,
    /**
     * 商品关联对应的模块文案
     */
    val name: String?,
    /**
     * 赠送积分
     */
    val showValue: String?,
    /**
     * 商品图片
     */
    val cover: String?,
    /**
     * 点击跳转
     */
    val appUrl: String?
)
