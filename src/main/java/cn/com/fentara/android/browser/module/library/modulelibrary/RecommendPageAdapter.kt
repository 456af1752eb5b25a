/*
 * Binds recommended car series rows and picks an advert layout or a normal series layout by the
 * isAD flag. Ad rows show carSerialTitle and img with the ad marker visible. Normal rows show name
 * and pic and may show the ICT label. Tapping the ad marker posts that row's item to commonEvent
 * for its observers.
 */
package cn.com.fentara.android.browser.module.library.modulelibrary

import android.text.TextUtils
import android.view.View
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.CarModelLibHomeOtherItemBinding
import cn.com.fentara.android.browser.module.library.modulelibrary.model.RecommendBean
import cn.com.fentara.android.common.androidktx.commonEvent
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class RecommendPageAdapter : BaseQuickAdapter<RecommendBean.SerialsBean, BaseViewHolder>(R.layout.car_model_lib_home_other_item) {
    override fun convert(helper: BaseViewHolder, item: RecommendBean.SerialsBean) {
        // The binding wraps the existing item view on each call, so the listener below is replaced
        // on every rebind and always carries the current item.
        val binding = CarModelLibHomeOtherItemBinding.bind(helper.itemView)
        binding.ivAd.setOnClickListener {
            // Records the click for analytics before the item is posted.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            commonEvent.postValue(item)
        }

        // TextUtils.equals accepts a null isAD, which counts as a normal row. Only the exact
        // string "1" marks an ad.
        if (TextUtils.equals(item.isAD, "1")) {
            binding.ivAd.visibility = View.VISIBLE
            binding.tvName.text = item.carSerialTitle
            // Glide shows car_180_135 while loading and on error. With an empty or null URL, no
            // request is made.
            if (!TextUtils.isEmpty(item.img)) {
                Glide.with(mContext!!).load(item.img)
                        .apply(RequestOptions().error(R.drawable.car_180_135).placeholder(R.drawable.car_180_135))
                        .into(binding.ivPic)
            }
            // Ads always hide the ICT label, whatever isICT holds.
            binding.tvIct.visibility = View.GONE
        } else {
            binding.ivAd.visibility = View.GONE
            binding.tvName.text = item.name
            if (!TextUtils.isEmpty(item.pic)) {
                Glide.with(mContext!!).load(item.pic)
                        .apply(RequestOptions().error(R.drawable.car_180_135).placeholder(R.drawable.car_180_135))
                        .into(binding.ivPic)
            }
            if (item.isICT) {
                //        占为智联视图
                binding.tvIct.visibility = View.VISIBLE
            } else {
                binding.tvIct.visibility = View.GONE
            }
        }
    }
}
