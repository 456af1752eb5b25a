package cn.com.fentara.android.browser.module.library.modulelibrary

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.CarModelLibHomeRankingItemBinding
import cn.com.fentara.android.browser.module.library.modulelibrary.model.IntellectBean
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Binds each ranking row from an IntellectBean: rank number, picture, name, price range in 万 and a
 * score with a fixed test label. Glide uses the same car drawable as both placeholder and error
 * image, so a missing or failed picture still fills the slot.
 */
class IntellectPageAdapter : BaseQuickAdapter<IntellectBean, BaseViewHolder>(R.layout.car_model_lib_home_ranking_item) {

    override fun convert(holder: BaseViewHolder, item: IntellectBean) {
        // The row is bound from the existing itemView on each call rather than from a cached
        // binding.
        CarModelLibHomeRankingItemBinding.bind(holder.itemView).apply {
            tvNumber.text = item.rank.toString()
            Glide.with(mContext).load(item.baiPic).apply(RequestOptions().error(R.drawable.car_180_135).placeholder(R.drawable.car_180_135)).into(ivPic)
            tvName.text = item.name
            // A range is shown only when the highest price is non-zero and not below the lowest.
            // For example, 10.5 and 15.8 give "10.5-15.8万", while a highest price of 0.0, or 20.0
            // against 15.0, gives "暂无报价".
            if (item.highestModelPrice == 0.0 || item.lowestModelPrice > item.highestModelPrice) {
                tvPrice.text = "暂无报价"
            } else {
                tvPrice.text = "${item.lowestModelPrice}-${item.highestModelPrice}万"
            }
            tvTarget.text = "${item.score}分"
            tvTip.text = "ICT-300实测得分"
        }
    }
}
