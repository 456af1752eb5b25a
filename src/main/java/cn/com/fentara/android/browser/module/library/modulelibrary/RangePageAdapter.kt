/*
 * Binds one RangeBean per row of the shared ranking item layout. Each row shows the rank, a car
 * image loaded by Glide, the name, a price range, and a range value in km under a fixed pure
 * electric range caption. The same fallback drawable serves as placeholder and as error image.
 */
package cn.com.fentara.android.browser.module.library.modulelibrary

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.CarModelLibHomeRankingItemBinding
import cn.com.fentara.android.browser.module.library.modulelibrary.model.RankingsBean
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class RangePageAdapter : BaseQuickAdapter<RankingsBean.RangeBean, BaseViewHolder>(R.layout.car_model_lib_home_ranking_item) {
    override fun convert(holder: BaseViewHolder, item: RankingsBean.RangeBean) {
        val binding = CarModelLibHomeRankingItemBinding.bind(holder.itemView)
        with(binding) {
            tvNumber.text = item.rank.toString()
            Glide.with(mContext).load(item.baiPic).apply(RequestOptions().error(R.drawable.car_180_135).placeholder(R.drawable.car_180_135)).into(ivPic)
            tvName.text = item.name
            // Only a zero highest price selects the no-quote text. Otherwise both Doubles print as
            // they are, so a lowest of 12.5 and a highest of 18.0 show as 12.5-18.0万.
            tvPrice.text = if (item.highestModelPrice == 0.0) "暂无报价" else "${item.lowestModelPrice}-${item.highestModelPrice}万"
            tvTarget.text = "${item.ddDclc}km"
            tvTip.text = "纯电续航"

        }
    }
}
