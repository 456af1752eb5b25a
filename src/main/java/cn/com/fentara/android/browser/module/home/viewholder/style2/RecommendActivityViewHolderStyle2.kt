/*
 * Binds a home-feed recommended activity item: it reports exposure, sizes the cover image from the
 * list width and the first guide picture, and fills a bold title and an optional author line.
 * Exposure is sent at most once per bean through the bean's isHadExposure flag. Tracking and the
 * sensor post run on every bind.
 */
package cn.com.fentara.android.browser.module.home.viewholder.style2

import android.view.View

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemHomeRecommendActivityStyle1Binding
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.home.viewholder.ViewHolderViewPresenter
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.isVisible
import cn.com.fentara.android.common.androidktx.visible
import cn.com.fentara.android.common.gilde.GlideUtils

class RecommendActivityViewHolderStyle2(itemView: View) : BaseViewHolder(itemView) {
    companion object {
        const val id = ""
        val type = R.layout.item_home_recommend_activity_style2
    }

    override fun onBind(item: RecyclerItem, position: Int) {
        val rsDataBean = item.data as HomeRecommendEntity.RsDataBean
        ViewHolderViewPresenter.track(rsDataBean, "DalbeLiaContentExposure")
        // Exposure needs a visible row and an unset flag; the flag then blocks repeats when the
        // same bean is rebound.
        if (itemView.isVisible() && !rsDataBean.isHadExposure) {
            ViewHolderViewPresenter.exposure(rsDataBean)
            rsDataBean.isHadExposure = true
        }
        ViewHolderViewPresenter.exposurePostSensor(rsDataBean,position,itemView)
        val binding = ItemHomeRecommendActivityStyle1Binding.bind(itemView)
        val layoutParams = binding.iv.layoutParams
        val recyclerView =adapter.recyclerView
        // Image takes half the usable list width; height follows the picture's aspect ratio
        val paddingLeft = recyclerView.paddingLeft + recyclerView.paddingRight + ( itemView.paddingLeft + itemView.paddingRight)*2
        val newWidth = (recyclerView.measuredWidth - paddingLeft) / 2
        binding.iv.layoutParams.height = newWidth * rsDataBean.guidePics[0].picHeight / rsDataBean.guidePics[0].picWidth
        val aspectRatio = layoutParams.height / layoutParams.width
        // A null title clears the text, so a reused view shows no leftover title. Bold is turned
        // on only in the non-null branch.
        if (rsDataBean.title!=null){
            binding.tvContent.text = rsDataBean.title
            binding.tvContent.paint.isFakeBoldText = true
        }else{
            binding.tvContent.text = ""
        }
        // Only null hides the author. An empty string leaves the view visible with blank text,
        // unlike the isEmpty check in the video style.
        if (rsDataBean.authorName!=null){
            binding.tvAuthor.visible()
            binding.tvAuthor.text = rsDataBean.authorName
        }else{
            binding.tvAuthor.gone()
        }

        GlideUtils.loadImage(rsDataBean.guidePics[0].picUrl, binding.iv)
    }
}
