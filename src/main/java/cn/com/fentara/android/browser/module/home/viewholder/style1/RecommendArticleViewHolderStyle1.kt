/*
 * Binds an article card in the home feed. It reports exposure, sizes the cover to the card width,
 * and sets the title and either the author or a label chosen from classfy. It shows a report icon
 * when dislike tag data exists and wires it to ViewHolderViewPresenter.pcReport. It also shows a
 * top-right tip for followed items and a bottom-left tip built from the content category and
 * related serial name.
 */
package cn.com.fentara.android.browser.module.home.viewholder.style1

import android.graphics.Color
import android.text.TextUtils
import android.view.View

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemHomeRecommendArticleStyle1Binding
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

class RecommendArticleViewHolderStyle1(
    itemView: View
) :
    BaseViewHolder(itemView) {
    companion object {
        const val id = ""
        const val type = R.layout.item_home_recommend_article_style1
    }

    override fun onBind(item: RecyclerItem, position: Int) {
        val data = item.data as HomeRecommendEntity.RsDataBean
        //曝光神策
        ViewHolderViewPresenter.track(data, "DalbeLiaContentExposure")
        // 曝光
        if (itemView.isVisible() && !data.isHadExposure) {
            // The flag on the entity limits the exposure call to once per item. The
            // exposurePostSensor call that follows runs on every bind.
            ViewHolderViewPresenter.exposure(data)
            data.isHadExposure = true
        }
        ViewHolderViewPresenter.exposurePostSensor(data, position, itemView)
        val binding = ItemHomeRecommendArticleStyle1Binding.bind(itemView)
        //图片设置高度
        val lp = binding.iv.layoutParams
        val recyclerView = adapter.recyclerView
        val cardWidth =
            (recyclerView.measuredWidth - recyclerView.paddingLeft - recyclerView.paddingRight - (itemView.paddingLeft + itemView.paddingRight) * 2) / 2
        binding.iv.layoutParams.height =
            data.guidePics[0].picHeight * cardWidth / data.guidePics[0].picWidth
        lp.height / lp.width
        //标题
        binding.tvTitle.text = data.title
        //作者
        if (!TextUtils.isEmpty(data.authorName)) {
            binding.tvAuthor.text = data.authorName
        } else {
            //classify=1原创 2行家 8论坛精选
            when (data.classfy) {
                1 -> binding.tvAuthor.text = "原创文章"
                2 -> binding.tvAuthor.text = "行家文章"
                8 -> binding.tvAuthor.text = "论坛精选"
                else -> binding.tvAuthor.text = ""
            }
        }
        //封面图
        GlideUtils.loadImage(data.guidePics[0].picUrl, binding.iv)
        //右上角举报
        if (data.dislike != null) {
            if (data.dislike.tag_data != null) {
                binding.ivReport.visible()
            } else {
                binding.ivReport.gone()
            }
        } else {
            binding.ivReport.gone()
        }
        binding.ivReport.setOnClickListener {
            // The click repeats the null check on dislike before passing the data, the adapter as
            // a BaseListAdapter, the icon view and the item to pcReport.
            if (data.dislike == null) return@setOnClickListener
            ViewHolderViewPresenter.pcReport(data,adapter as BaseListAdapter,binding.ivReport,item)
        }
        //右上角tip
        val tvTopRightTip = binding.tvTopRightTip
        // The rounded backgrounds are rebuilt on every bind. Color.parseColor reads "#AARRGGBB",
        // so both tips are drawn with partial alpha.
        tvTopRightTip.background = DrawableHelper.createRectangleDrawable(
            Color.parseColor("#CCFF6400"),
            Color.parseColor("#CCFF6400"),
            0, radius = floatArrayOf(4f, 4f, 4f, 4f)
        )
        // The top-right tip is shown only for items with isFollow set.
        if (data.isFollow) {
            tvTopRightTip.visible()
        } else {
            tvTopRightTip.gone()
        }
        //左下角tip
        val tvBottomLeftTip = binding.tvBottomLeftTip
        tvBottomLeftTip.background = DrawableHelper.createRectangleDrawable(
            Color.parseColor("#7F000000"),
            Color.parseColor("#7F000000"),
            0, radius = floatArrayOf(4f, 4f, 4f, 4f)
        )
        // Both fields empty hides the tip, and only one filled shows that field alone. Both filled
        // joins them as category•serial, for example "SUV" and "A6" give "SUV•A6".
        if (TextUtils.isEmpty(data.relateSerialName) && TextUtils.isEmpty(data.dalbelia_content_category1)) {
            tvBottomLeftTip.gone()
        } else {
            val tipContent = if (TextUtils.isEmpty(data.relateSerialName) || TextUtils.isEmpty(data.dalbelia_content_category1)) {
                if (TextUtils.isEmpty(data.relateSerialName)) {
                    data.dalbelia_content_category1
                } else {
                    data.relateSerialName
                }

            } else {
               "${data.dalbelia_content_category1}•${data.relateSerialName}"

            }
            tvBottomLeftTip.text = tipContent
            tvBottomLeftTip.visible()
        }
    }
}
