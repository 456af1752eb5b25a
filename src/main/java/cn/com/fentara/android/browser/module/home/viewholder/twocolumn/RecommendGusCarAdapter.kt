/*
 * Binds each CarNew into one carousel card: Glide loads its image with the same drawable as
 * placeholder and error image, and name and price get text fallbacks. It then registers which
 * child views report clicks, which the owning view holder handles through
 * setOnItemChildClickListener. The sell status decides both the button label and whether the
 * button reports clicks at all.
 */
package cn.com.fentara.android.browser.module.home.viewholder.twocolumn

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemRecommendGusCarAdapterBinding
import cn.com.fentara.android.browser.model.result.CarNew
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class RecommendGusCarAdapter :
    BaseQuickAdapter<CarNew, BaseViewHolder>(R.layout.item_recommend_gus_car_adapter) {
    override fun convert(helper: BaseViewHolder, item: CarNew) {
        val binding = ItemRecommendGusCarAdapterBinding.bind(helper.itemView)
        Glide.with(mContext)
            .load(item.touPic)
            .apply(RequestOptions()
                .error(R.drawable.car_180_135)
                .placeholder(R.drawable.car_180_135))
            .into(binding.gusCarImageIv)
        // A null series title shows empty text, and a null price range shows a fixed label
        // instead.
        binding.gusCarNameTv.text = item.carSerialTitle ?: ""
        binding.gusCarPriceTv.text = item.priceRange ?: "暂无报价"

        helper.addOnClickListener(binding.gusCarImageIv.id)
        helper.addOnClickListener(binding.gusCarNameTv.id)
        helper.addOnClickListener(binding.gusCarPriceTv.id)

        // Statuses 1 and 3 share a label with the fallback case, but only 1, 3 and 4 register the
        // button. Any other status shows the 1/3 label without a click target, matching askPrice
        // doing nothing for such statuses.
        when (item.sellStatus) {
            1, 3 -> {
                binding.gusCarBtn.text = "获取底价"
                helper.addOnClickListener(binding.gusCarBtn.id)
            }
            4 -> {
                binding.gusCarBtn.text = "预约试驾"
                helper.addOnClickListener(binding.gusCarBtn.id)
            }
            else -> {
                binding.gusCarBtn.text = "获取底价"
            }
        }
    }
}
