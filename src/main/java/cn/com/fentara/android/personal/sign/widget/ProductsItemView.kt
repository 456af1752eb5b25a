/*
 * Shows one sign-in product in a ConstraintLayout. The item layout is inflated into it once, at
 * construction. Each bindData call then fills the image, name and coin text from a ProductModel,
 * so the same view can be rebound to another model.
 */
package cn.com.fentara.android.personal.sign.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import cn.com.dalbelia.android.browser.databinding.ViewProductsItemBinding
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils
import cn.com.fentara.android.personal.sign.data.ProductModel

/**
 * 签到产品
 */
class ProductsItemView
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0,
) : ConstraintLayout(
    context, attrs, defStyleAttr, defStyleRes
) {
    private val binding: ViewProductsItemBinding =
        ViewProductsItemBinding.inflate(LayoutInflater.from(context), this)

    fun bindData(productModel: ProductModel) {
        // The image is loaded from productModel.productUrl through GlideUtils with rounded
        // corners.
        GlideUtils.loadImageRoundConner(
            productModel.productUrl,
            binding.productIv,
            0,
            8
        )
        binding.productTv.text = productModel.productName
        binding.productCoinNumTv.text = productModel.productCoinNum
    }
}
