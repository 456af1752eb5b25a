/*
 * Binds one RankBean per row of the shared ranking item layout, with the constructor's type
 * choosing the right-hand figure and its caption. Rank, name, image and price are filled the same
 * way for every type. The change value picks the arrow, colour and text. Glide calls are wrapped
 * so a failure is logged, and for the car image it is replaced by the fallback drawable instead of
 * aborting the bind.
 */
package cn.com.fentara.android.browser.module.library.modulelibrary

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.CarModelLibHomeRankingItemBinding
import cn.com.fentara.android.browser.module.library.modulelibrary.model.RankingsBean
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class RankingPageAdapter(private val type: Int) : BaseQuickAdapter<RankingsBean.RankBean, BaseViewHolder>(R.layout.car_model_lib_home_ranking_item) {
    override fun convert(holder: BaseViewHolder, item: RankingsBean.RankBean) {
        val binding = CarModelLibHomeRankingItemBinding.bind(holder.itemView)
        with(binding) {
            tvNumber.text = item.rank.toString()
            try {
                Glide.with(mContext).load(item.baiPic).apply(RequestOptions().error(R.drawable.car_180_135).placeholder(R.drawable.car_180_135)).into(ivPic)
            } catch (e: Exception) {
                e.printStackTrace()
                ivPic.setImageResource(R.drawable.car_180_135)
            }
            tvName.text = item.name
            // A negative change is shown as its absolute value with the up arrow. A positive one
            // keeps its value with the down arrow. A zero change clears tvChange and ivTag.
            if (item.change < 0) {
                tvChange.text = (-item.change).toString()
                tvChange.setTextColor(mContext.getColor(R.color.comparison_more_catalogue_text_selected))
                try {
                    Glide.with(mContext).load(R.drawable.car_model_lib_home_ranking_up).into(ivTag)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (item.change > 0) {
                tvChange.text = item.change.toString()
                tvChange.setTextColor(mContext.getColor(R.color.color_10BA75))
                try {
                    Glide.with(mContext).load(R.drawable.car_model_lib_home_ranking_down).into(ivTag)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // Clearing the Glide target first cancels any arrow load still pending for this
                // recycled row. Without that, a late load could reappear after the drawable is set
                // to null.
                tvChange.text = ""
                try {
                    Glide.with(mContext).clear(ivTag)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ivTag.setImageDrawable(null)
            }
            // An inverted range also counts as no quote. A lowest of 20.0 with a highest of 15.0
            // shows the no-quote text, while 15.0 and 20.0 show 15.0-20.0万.
            if (item.highestModelPrice == 0.0 || item.lowestModelPrice > item.highestModelPrice)
                tvPrice.text = "暂无报价"
            else
                tvPrice.text = "${item.lowestModelPrice}-${item.highestModelPrice}万"
            // Types 0 and 4 show focus, while types 1 and 5 show total with the same caption. Any
            // other type sets neither view, leaving whatever the layout or an earlier bind put
            // there.
            when (type) {
                0, 4 -> {
                    // focus is parsed as a number. Values from 10000 up are divided by 10000 and
                    // printed with two decimals, so 12345 becomes 1.23万. Smaller values show the
                    // raw string.
                    val value = item.focus.toDouble()
                    if (value >= 10000)
                        tvTarget.text = "${"%.2f".format(value /10000)}万"
                    else
                        tvTarget.text = item.focus
                    tvTip.text = "日均关注度"
                }
                1 -> {
                    tvTarget.text = item.total.toString()
                    tvTip.text = "全国销量"
                }
                5 -> {
                    tvTarget.text = item.total.toString()
                    tvTip.text = "全国销量"
                }
            }
        }
    }
}
