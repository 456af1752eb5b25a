/*
 * Binds each discount ranking entry to a row showing rank number, picture, name, largest discount,
 * price and a note.
 */
package cn.com.fentara.android.browser.module.library.modulelibrary

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.CarModelLibHomePriceReductionItemBinding
import cn.com.fentara.android.browser.module.library.modulelibrary.model.RankingsBean
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class PriceReductionAdapter : BaseQuickAdapter<RankingsBean.DiscountBean, BaseViewHolder>(R.layout.car_model_lib_home_price_reduction_item) {
    override fun convert(holder: BaseViewHolder, item: RankingsBean.DiscountBean) {
        // Binds the row views afresh on every convert call instead of keeping the binding in the
        // holder.
        val binding = CarModelLibHomePriceReductionItemBinding.bind(holder.itemView)
        binding.run {
            tvNumber.text = item.rank.toString()
            // The same drawable serves as placeholder, error image and fallback. A row shows it
            // while loading, after a failed load, or when the Glide call itself throws.
            try {
                Glide.with(mContext).load(item.baiPic).apply(RequestOptions()
                        .error(R.drawable.car_180_135).placeholder(R.drawable.car_180_135)).into(
                        ivPic
                )
            } catch (e: Exception) {
                e.printStackTrace()
                ivPic.setImageResource(R.drawable.car_180_135)
            }
            tvName.text = item.name
            tvChange.text = item.maxDiscount
            // The text colour and the tag image are fixed, the same for every row whatever the
            // item holds.
            tvChange.setTextColor(mContext.getColor(R.color.color_10BA75))
            try {
                Glide.with(mContext).load(R.drawable.car_model_lib_home_ranking_down).into(ivTag)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            tvPrice.text = item.sgPrice
            tvTip.text = item.priceReduction
        }
    }
}
