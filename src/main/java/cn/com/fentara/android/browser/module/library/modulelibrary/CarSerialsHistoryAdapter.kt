/*
 * Binds each BrandHistory.BrandBean into a history row. The name goes into a text view, and the
 * logo is loaded with Glide only when one is present; otherwise the icon is hidden. A from value
 * can be set from outside through setFrom.
 */
package cn.com.fentara.android.browser.module.library.modulelibrary

import android.text.TextUtils
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.CarModelLibSelectCarSerialsHistoryItemBinding
import cn.com.fentara.android.browser.model.BrandHistory
import cn.com.fentara.android.common.androidktx.visible
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class CarSerialsHistoryAdapter : BaseQuickAdapter<BrandHistory.BrandBean, BaseViewHolder>(R.layout.car_model_lib_select_car_serials_history_item) {
    private var from = 0

    override fun convert(holder: BaseViewHolder, item: BrandHistory.BrandBean) {
        // A fresh binding is created from the recycled item view on every bind, so the views are
        // looked up again each time.
        val binding = CarModelLibSelectCarSerialsHistoryItemBinding.bind(holder.itemView)
        binding.tvSerialName.text = item.name
        // Visibility is set in both branches because a recycled row may still carry the state of
        // the item bound before it. The same car drawable is the placeholder while loading and the
        // image shown if the load fails.
        if (!TextUtils.isEmpty(item.logo)) {
            binding.carSerialsIconImage.visible()
            Glide.with(mContext).load(item.logo).apply(RequestOptions().error(R.drawable.car_180_135).placeholder(R.drawable.car_180_135)).into(binding.carSerialsIconImage)
        } else {
            binding.carSerialsIconImage.gone()
        }
    }

    fun setFrom(from: Int) {
        this.from = from
    }
}
