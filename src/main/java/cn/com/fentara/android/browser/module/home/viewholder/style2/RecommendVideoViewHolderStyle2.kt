/*
 * Binds a recommended-video card in the home feed. Each bind sends a tracking event and the sensor
 * exposure post, and sends the one-time exposure at most once per entity. It then sizes the cover
 * to half the list's inner width, keeping the first guide picture's aspect ratio. It also fills
 * the title and author, and shows the report icon and the two corner tags according to the
 * entity's fields.
 */
package cn.com.fentara.android.browser.module.home.viewholder.style2

import android.graphics.Color
import android.text.TextUtils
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
import android.view.View

/**
 * The card reads its size from adapter.recyclerView, so it must be bound after the list has been
 * measured.
 */
class RecommendVideoViewHolderStyle2 (itemView: View) : BaseViewHolder(itemView) {
    companion object {
        @JvmField
        val id = ""
        @JvmField
        val type = R.layout.item_home_recommend_video_style2
    }

    override fun onBind(item: RecyclerItem, position: Int) {
        val data = item.data as HomeRecommendEntity.RsDataBean
        // Runs on every bind, unlike the exposure below.
        ViewHolderViewPresenter.track(data, "DalbeLiaContentExposure")
        // The isHadExposure flag lives on the entity, so scrolling back and rebinding the same
        // entity does not send the exposure again.
        if (itemView.isVisible() && !data.isHadExposure) {
            ViewHolderViewPresenter.exposure(data)
            data.isHadExposure = true
        }
        ViewHolderViewPresenter.exposurePostSensor(data,position, itemView)
        val binding = ItemHomeRecommendVideoStyle1Binding.bind(itemView)
        val layoutParam = binding.iv.layoutParams
        val parent = adapter.recyclerView
        // One column's width: the list's inner width, minus the item's horizontal padding counted
        // once for each of the two columns, then halved. For example, 1080 wide with no list
        // padding and item padding 12+12 gives (1080 - 48) / 2 = 516.
        val width = (parent.measuredWidth - parent.paddingLeft - parent.paddingRight - (itemView.paddingLeft + itemView.paddingRight) * 2)/2;
        // Keeps the first guide picture's aspect ratio in integer math. E.g. an 800x600 (h x w)
        // picture at width 500 gives 800 * 500 / 600 = 666. Without a picture, or with width 0,
        // the image keeps its height.
        if (!data.guidePics.isNullOrEmpty() && data.guidePics[0].picWidth != 0) {
            val height =data.guidePics[0].picHeight * width /  data.guidePics[0].picWidth
            binding.iv.layoutParams.height = height;
        }

        val ratio = layoutParam.height / layoutParam.width
        binding.tvTitle.text = data.title
        binding.tvTitle.paint.setFakeBoldText(true)
        binding.tvAuthor.text = data.dalbelia_author_name
        // Passes null when there is no guide picture.
        GlideUtils.loadImage(data.guidePics?.firstOrNull()?.getPicUrl(), binding.iv)
        // A non-empty author name replaces dalbelia_author_name. Otherwise classfy 15 and 3 get
        // fixed labels, and any other value keeps dalbelia_author_name.
        if (!TextUtils.isEmpty(data.getAuthorName())) {
            binding.tvAuthor.text = data.getAuthorName()
        } else {
            if (data.classfy == 15) {
                binding.tvAuthor.text = "行家视频"
            } else if (data.classfy == 3) {
                binding.tvAuthor.text = "原创视频"
            }
        }

        // The report icon shows only when dislike and its tag_data are both non-null.
        if (data.dislike != null) {
            if (data.dislike.tag_data != null) {
                binding.ivReport.visible()
            } else {
                binding.ivReport.gone()
            }
        } else {
            binding.ivReport.gone()
        }


        // Replaces the listener from any earlier bind and captures this bind's data and item.
        binding.ivReport.setOnClickListener { view ->
            if (data.dislike == null) return@setOnClickListener
            ViewHolderViewPresenter.pcReport(data, adapter as BaseListAdapter, binding.ivReport,item)
        }

        // The orange rounded tag shows only for entities with isFollow set.
        binding.tvTopRightTip.apply {
            background = DrawableHelper.createRectangleDrawable(
                Color.parseColor("#CCFF6400"),
                Color.parseColor("#CCFF6400"),
                0,
                floatArrayOf(4f, 4f, 4f, 4f)
            )
            if (data.isFollow) {
                visible()
            } else {
                gone()
            }
        }

        binding.tvBottomLeftTip.apply {
            background = DrawableHelper.createRectangleDrawable(
                Color.parseColor("#7F000000"),
                Color.parseColor("#7F000000"),
                0,
                floatArrayOf(4f, 4f, 4f, 4f)
            )
            // If both names are present, the tag shows "category•serial". If only one is present,
            // it shows that one. If neither is present, the tag is hidden.
            if (!TextUtils.isEmpty(data.relateSerialName) || !TextUtils.isEmpty(data.dalbelia_content_category1)){
                text = if (!TextUtils.isEmpty(data.relateSerialName) && !TextUtils.isEmpty(data.dalbelia_content_category1)){
                    "${data.dalbelia_content_category1}•${data.relateSerialName}"
                } else if (!TextUtils.isEmpty(data.relateSerialName)){
                    "${data.relateSerialName}"
                } else {
                    "${data.dalbelia_content_category1}"
                }
                visible()
            } else gone()

        }
    }
}
