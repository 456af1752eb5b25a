/*
 * Binds a home-feed recommended video item into its row view, which is reused between items.
 * onBind first reports exposure, then sizes the cover image from the list's measured width and the
 * first guide picture. It then fills the title, author, report icon and two corner tags from the
 * same RsDataBean. The bean's isHadExposure flag persists across binds, so the one-time exposure
 * is not repeated when the view is rebound. Each optional view is explicitly shown or hidden,
 * because a recycled view keeps whatever the previous item left.
 */
package cn.com.fentara.android.browser.module.home.viewholder.style1

import android.graphics.Color
import android.text.TextUtils
import android.view.View

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemHomeRecommendVideoStyle1Binding
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.home.viewholder.ViewHolderViewPresenter
import cn.com.fentara.android.browser.utils.DrawableHelper
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.isVisible
import cn.com.fentara.android.common.androidktx.visible
import cn.com.fentara.android.common.gilde.GlideUtils

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class RecommendVideoViewHolderStyle1(itemView: View) : BaseViewHolder(itemView) {
    companion object {
        const val id = ""
        val type = R.layout.item_home_recommend_video_style1
    }

    override fun onBind(item: RecyclerItem, position: Int) {
        val rsDataBean = item.data as HomeRecommendEntity.RsDataBean
        // Tracking runs on every bind. Exposure is sent only when the row is visible and the
        // bean's flag is still unset, and setting the flag stops repeats on later binds.
        ViewHolderViewPresenter.track(rsDataBean, "DalbeLiaContentExposure")
        if (itemView.isVisible() && !rsDataBean.isHadExposure) {
            ViewHolderViewPresenter.exposure(rsDataBean)
            rsDataBean.isHadExposure = true
        }
        ViewHolderViewPresenter.exposurePostSensor(rsDataBean,position,itemView)
        val binding = ItemHomeRecommendVideoStyle1Binding.bind(itemView)
        val layoutParams = binding.iv.layoutParams
        val recyclerView =adapter.recyclerView
        // Image takes half the usable list width; height follows the picture's aspect ratio
        val paddingLeft = recyclerView.paddingLeft + recyclerView.paddingRight + ( itemView.paddingLeft + itemView.paddingRight)*2
        val newWidth = (recyclerView.measuredWidth - paddingLeft) / 2
        // guidePics needs a first entry with a non-zero picWidth. Example: list width 1080, list
        // padding 24+24 and item padding 8+8 give 48+32=80, so newWidth is 500. A 400x300 picture
        // then yields an integer height of 500*300/400=375.
        binding.iv.layoutParams.height = newWidth * rsDataBean.guidePics[0].picHeight / rsDataBean.guidePics[0].picWidth
        val aspectRatio = layoutParams.height / layoutParams.width
        binding.tvTitle.text = rsDataBean.title
        binding.tvAuthor.text = rsDataBean.dalbelia_author_name
        GlideUtils.loadImage(rsDataBean.guidePics[0].picUrl, binding.iv)
        // A non-empty authorName overrides dalbelia_author_name. Otherwise classfy 15 and 3 get
        // fixed labels, and any other value keeps dalbelia_author_name.
        if (!TextUtils.isEmpty(rsDataBean.authorName)) {
            binding.tvAuthor.text = rsDataBean.authorName
        }else{
            if (rsDataBean.classfy==15){
                binding.tvAuthor.text = "行家视频"
            }else if (rsDataBean.classfy==3){
                binding.tvAuthor.text = "原创视频"
            }

        }
        // The report icon shows only when dislike and its tag_data are both non-null, and it is
        // hidden in every other case.
        if (rsDataBean.dislike!=null){
            if (rsDataBean.dislike.tag_data!=null){
                binding.ivReport.visible()
            }else{
                binding.ivReport.gone()
            }
        }else{
            binding.ivReport.gone()
        }

        // The listener is replaced on each bind, so it captures the current bean and item. The
        // adapter must be a BaseListAdapter for the cast to succeed.
        binding.ivReport.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            if (rsDataBean.dislike==null)return@setOnClickListener
            ViewHolderViewPresenter.pcReport(rsDataBean,adapter as BaseListAdapter,binding.ivReport,item)
        }
        val color1 = Color.parseColor("#CCFF6400")
        binding.tvTopRightTip.background = DrawableHelper.createRectangleDrawable(color1,color1,0,floatArrayOf(4f,4f,4f,4f))
        // The follow tag shows only when isFollow is true.
        if (rsDataBean.isFollow){
            binding.tvTopRightTip.visible()
        }else{
            binding.tvTopRightTip.gone()
        }
        val color2 = Color.parseColor("#7F000000")
        binding.tvBottomLeftTip.background = DrawableHelper.createRectangleDrawable(color2,color2,0,floatArrayOf(4f,4f,4f,4f))
        // The bottom-left tag is hidden when both the series name and the category are empty. With
        // both set it reads category then series, so "A" and "B" give "A•B". Otherwise it shows
        // whichever one is non-empty.
        if (TextUtils.isEmpty(rsDataBean.relateSerialName) && TextUtils.isEmpty(rsDataBean.dalbelia_content_category1)){
            binding.tvBottomLeftTip.gone()
        }else{
            binding.tvBottomLeftTip.visible()
            if (!TextUtils.isEmpty(rsDataBean.relateSerialName) &&!TextUtils.isEmpty(rsDataBean.dalbelia_content_category1)){
                binding.tvBottomLeftTip.text = rsDataBean.dalbelia_content_category1+"•"+rsDataBean.relateSerialName
            }else if (!TextUtils.isEmpty(rsDataBean.relateSerialName)){
                binding.tvBottomLeftTip.text = rsDataBean.relateSerialName
            }
           else{
                binding.tvBottomLeftTip.text = rsDataBean.dalbelia_content_category1
            }

        }

    }
}
