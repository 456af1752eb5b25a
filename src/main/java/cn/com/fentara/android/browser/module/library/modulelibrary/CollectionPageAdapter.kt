/*
 * Binds each favourite car series into a card in a horizontal list, showing its name, picture and
 * a more button. Clicks on the picture, the name and the more button are registered as child
 * clicks, so the hosting fragment receives them through its item-child click listener with the
 * view id and position.
 */
package cn.com.fentara.android.browser.module.library.modulelibrary

import android.text.TextUtils
import android.view.View
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.CarModelHomeCollectionItemBinding
import cn.com.fentara.android.bbs.browser.module.model.CarSerialFavoritebean
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class CollectionPageAdapter : BaseQuickAdapter<CarSerialFavoritebean.CarSerialFavoriteItem, BaseViewHolder>(R.layout.car_model_home_collection_item) {
    override fun convert(holder: BaseViewHolder, item: CarSerialFavoritebean.CarSerialFavoriteItem) {
        val binding = CarModelHomeCollectionItemBinding.bind(holder.itemView)
        holder.addOnClickListener(R.id.iv_pic)
        holder.addOnClickListener(R.id.tv_name)
        holder.addOnClickListener(R.id.iv_more)

        //画面赋值
        binding.tvName.text = item.serialName
        if (!TextUtils.isEmpty(item.baipic)) {
            // If Glide throws while starting the load, the catch falls back to the default car
            // drawable.
            try {
                Glide.with(mContext).load(item.baipic).apply(RequestOptions().error(R.drawable.car_180_135).placeholder(R.drawable.car_180_135)).into(binding.ivPic)
            } catch (e: Exception) {
                e.printStackTrace()
                binding.ivPic.setImageResource(R.drawable.car_180_135)
            }
        }

        // Only the card at layout position 8, the ninth, shows the more button. The fragment caps
        // the list at nine items, so when more were stored this is the last card.
        if (holder.layoutPosition == 8) {
            binding.ivMore.visibility = View.VISIBLE
        } else {
            binding.ivMore.visibility = View.GONE
        }
    }
}
