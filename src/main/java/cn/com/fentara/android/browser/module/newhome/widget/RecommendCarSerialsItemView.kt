/*
 * Fills one recommended car-series card from a HomeRecommendSerialsModel: name and price text, a
 * cover image that falls back to a default car drawable, an optional tag icon and an optional
 * price tag. The price area has two looks, chosen by whether priceTag is null or blank. Each
 * branch sets padding, background, tag visibility and margins itself, so a card bound again with
 * the other kind of item never keeps the previous look.
 */
package cn.com.fentara.android.browser.module.newhome.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewRecommendCarSerialsBinding
import cn.com.fentara.android.browser.module.newhome.model.HomeRecommendSerialsModel
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.gilde.GlideUtils

/**
 * 发现好车
 */
class RecommendCarSerialsItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    /**
     * Inflating with this as the parent puts the layout's views straight into this
     * ConstraintLayout, which is why the price view's params can be cast to ConstraintLayout
     * params below.
     */
    private val binding = ViewRecommendCarSerialsBinding.inflate(LayoutInflater.from(context), this)

    fun bindData(item: HomeRecommendSerialsModel) {
        binding.carSerialsPriceTv.text = item.price
        binding.carSerialsTv.text = item.name

        GlideUtils.loadImage(item.touPic, binding.carSerialsIv, R.drawable.img_default_car)

        // The tag icon shows only when tagIcon has non-whitespace text.
        binding.carSerialsTagIv.visibility = if(item.tagIcon.isNotBlank()) View.VISIBLE else View.GONE
        GlideUtils.loadImage(item.tagIcon, binding.carSerialsTagIv)
        // Without a price tag, the price text loses its padding and background and both price-tag
        // views are hidden.
        if (item.priceTag.isNullOrBlank()) {
            binding.carSerialsPriceTv.setPadding(0, 0, 0, 0)
            binding.carSerialsPriceTv.setBackgroundResource(0)
            binding.carSerialsPriceTagIv.visibility = View.GONE
            binding.carSerialsPriceTagTv.visibility = View.GONE
            (binding.carSerialsPriceTv.layoutParams as LayoutParams).also {
                it.marginStart = Res.dp2px(2f)
                it.marginEnd = Res.dp2px(2f)
                binding.carSerialsPriceTv.layoutParams = it
            }
        } else {
            binding.carSerialsPriceTagIv.visibility = View.VISIBLE
            binding.carSerialsPriceTagTv.visibility = View.VISIBLE
            binding.carSerialsPriceTagTv.text = item.priceTag
            // With a price tag, the price gets 1.5dp end padding, the price background drawable
            // and no start margin.
            binding.carSerialsPriceTv.setPadding(0, 0, Res.dp2px(1.5f), 0)
            binding.carSerialsPriceTv.setBackgroundResource(R.drawable.shape_recommend_good_car_price_bg)
            (binding.carSerialsPriceTv.layoutParams as LayoutParams).also {
                it.marginStart = Res.dp2px(0f)
                it.marginEnd = Res.dp2px(2f)
                binding.carSerialsPriceTv.layoutParams = it
            }
        }

    }
}
