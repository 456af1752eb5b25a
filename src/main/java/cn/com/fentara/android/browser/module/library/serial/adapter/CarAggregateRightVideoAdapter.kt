/*
 * Binds each CarGreenBookVideoItem to the right_data_video_item layout through BaseQuickAdapter,
 * setting the title text and loading the photo into the image view with Glide.
 */
package cn.com.fentara.android.browser.module.library.serial.adapter

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.RightDataVideoItemBinding
import cn.com.fentara.android.browser.module.library.serial.data.CarGreenBookVideoItem
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder

import com.bumptech.glide.Glide

class CarAggregateRightVideoAdapter : BaseQuickAdapter<CarGreenBookVideoItem, BaseViewHolder>(
    R.layout.right_data_video_item
) {

    override fun convert(holder: BaseViewHolder, videoDataItem: CarGreenBookVideoItem) {
        var binding = RightDataVideoItemBinding.bind(holder.itemView)
        binding.tvDec.text = videoDataItem.title

        // Any exception thrown while starting the Glide load is printed and swallowed, so the
        // title stays set and the image view keeps its previous content.
        try {
            Glide.with(holder.itemView.context)
                .load(videoDataItem.photo).into(binding.ivContent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
