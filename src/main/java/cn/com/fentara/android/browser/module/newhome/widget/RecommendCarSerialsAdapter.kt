/*
 * Binds one recommended car series per row, showing its name, price range, cover image and an
 * optional tag icon, and gives every row the same fixed width.
 */
package cn.com.fentara.android.browser.module.newhome.widget

import android.view.View
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.AdapterRecommendCarSerialsBinding
import cn.com.fentara.android.browser.module.newhome.model.HomeRecommendSerialsModel
import cn.com.fentara.android.common.gilde.GlideUtils
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder

class RecommendCarSerialsAdapter(
    var itemWidth:Int
) :
    BaseQuickAdapter<HomeRecommendSerialsModel, BaseViewHolder>(R.layout.adapter_recommend_car_serials) {
    override fun convert(helper: BaseViewHolder, item: HomeRecommendSerialsModel) {

        val binding = AdapterRecommendCarSerialsBinding.bind(helper.itemView)
        // The width comes from itemWidth rather than the layout, so each row has the same size
        // however the list lays it out.
        binding.root.layoutParams = binding.root.layoutParams.apply {
            width = itemWidth
        }
        binding.carSerialsPriceTv.text = item.priceRange
        binding.carSerialsTv.text = item.name
        GlideUtils.loadImage(item.touPic, binding.carSerialsIv, 0)

        // A blank tagIcon hides the tag image, though the load call below still runs with it.
        binding.carSerialsTagIv.visibility= if(item.tagIcon.isBlank()){ View.GONE} else View.VISIBLE
        GlideUtils.loadImage(item.tagIcon, binding.carSerialsTagIv)

    }
}
