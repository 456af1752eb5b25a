/*
 * Fills each row of car_model_lib_home_other_item from a DisplayHistoryLike.SerialsBean, showing
 * its name and its picture. Glide shows the car_180_135 drawable while the picture loads and when
 * it fails. The adapter only renders; its data list is set through the BaseQuickAdapter base
 * class.
 */
package cn.com.fentara.android.browser.module.library.modulelibrary

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.CarModelLibHomeOtherItemBinding
import cn.com.fentara.android.browser.module.library.brand.DisplayHistoryLike
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class HistoryPageAdapter :
    BaseQuickAdapter<DisplayHistoryLike.SerialsBean, BaseViewHolder>(R.layout.car_model_lib_home_other_item) {
    override fun convert(holder: BaseViewHolder, item: DisplayHistoryLike.SerialsBean) {
        // The binding is rebuilt from the holder's itemView on every convert call.
        val bind = CarModelLibHomeOtherItemBinding.bind(holder.itemView)
        bind.tvName.text = item.name
        Glide.with(mContext).load(item.pic)
            .apply(RequestOptions().error(R.drawable.car_180_135).placeholder(R.drawable.car_180_135))
            .into(bind.ivPic)
    }

}
