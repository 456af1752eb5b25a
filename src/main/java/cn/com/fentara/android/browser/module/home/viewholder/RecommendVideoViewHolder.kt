/*
 * Binds one short-video card of the home recommendation list from a
 * HomeRecommendEntity.RsDataBean. On each bind it sends exposure events, sizes the cover to a
 * column of about half the screen width while keeping the cover's aspect ratio, and fills the
 * title, author, play count, avatar and four corner labels. Tracking, count formatting and the
 * report dialog come from ViewHolderViewPresenter.
 */
package cn.com.fentara.android.browser.module.home.viewholder

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.com.pc.framwork.utils.app.ScreenUtils
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.recommand.RecommandUtil
import cn.com.fentara.android.browser.utils.DrawableHelper
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.isVisible
import cn.com.fentara.android.common.androidktx.toDp
import cn.com.fentara.android.common.androidktx.visible
import cn.com.fentara.android.common.gilde.GlideUtils

/**
 * home 推荐列表中的短视频
 */
class RecommendVideoViewHolder(itemView: View) : BaseViewHolder(itemView) {

    companion object {
        const val id = ""
        @JvmField
        val type = R.layout.item_home_recommend_video
    }

    /**
     * Expects item.data to be a HomeRecommendEntity.RsDataBean with at least one guidePics entry;
     * otherwise the cast or guidePics[0] throws. Every view is looked up again on each bind.
     */
    override fun onBind(item: RecyclerItem, position: Int) {

        val data = item.data as HomeRecommendEntity.RsDataBean
        //曝光pv
        ViewHolderViewPresenter.track(data, "DalbeLiaContentExposure")
        //曝光uv
        if (itemView.isVisible() && !data.isHadExposure) {
            // isHadExposure is stored on the data object, not the holder. Rebinding the same card,
            // even in another recycled holder, does not send this event again, while the track
            // call above fires on every bind. The flag is set only when the view reports itself
            // visible.
            ViewHolderViewPresenter.exposure(data)
            data.isHadExposure = true
        }
        //曝光数据上报
        ViewHolderViewPresenter.exposurePostSensor(data, position, itemView)


        val rightimg = itemView.findViewById(com.aliyun.demo.R.id.iv) as ImageView
        val tvCommentCounts = itemView.findViewById(R.id.tvCommentCounts) as TextView
        val tvTitle = itemView.findViewById(R.id.tvTitle) as TextView
        val tvAuthor = itemView.findViewById(R.id.tvAuthor) as TextView
        val tvSee = itemView.findViewById(R.id.tvSee) as TextView
        val iv = itemView.findViewById<ImageView>(R.id.headPic)
        val ivReport = itemView.findViewById<ImageView>(R.id.ivReport)
        val layoutParams = rightimg.layoutParams
        //根据视频封面图纠正比例
        val width = (ScreenUtils.getScreenWidth(itemView.context) - 42) / 2 + 0f
        val ratio = width / data.guidePics[0].picWidth
        layoutParams.height = (data.guidePics[0].picHeight * ratio).toInt()
        rightimg.layoutParams = layoutParams
        val myratio = layoutParams.height / layoutParams.width

        tvTitle.text = data.title
        tvAuthor.text = data.dalbelia_author_name
        tvSee.text = ViewHolderViewPresenter.getSeeCounts(data.dalbelia_play_num)
        GlideUtils.loadImage(data.guidePics[0].picUrl, rightimg)
        // With an avatar URL, the author text gets 8dp of left padding and the avatar loads
        // circle-cropped, with user_header as the fallback. Without one, user_header is set as the
        // background and the padding is 10dp.
        if (data.headPic != null) {
            tvAuthor.setPadding(8.toDp(), 0, 0, 0)
            RecommandUtil.loadImageCircleCrop(
                data.headPic,
                iv,
                com.aliyun.demo.R.drawable.user_header
            )
        } else {
            iv.setBackgroundResource(com.aliyun.demo.R.drawable.user_header)
            tvAuthor.setPadding(10.toDp(), 0, 0, 0)
        }
        // Overrides the dalbelia_author_name set above. The classfy labels apply only when there is
        // no author name; otherwise the earlier text stays.
        if (!TextUtils.isEmpty(data.getAuthorName())) {
            tvAuthor.text = data.getAuthorName()
        } else if (data.classfy == 15) {
            tvAuthor.text = "行家视频"
        } else if (data.classfy == 3) {
            tvAuthor.text = "原创视频"
        }
        // The report button shows only when dislike and its tag_data are both non-null. Every
        // other case hides it, which also clears a state left on a recycled holder.
        if (data.dislike != null) {
            if (data.dislike.tag_data != null) {
                ivReport.visible()
            } else {
                ivReport.gone()
            }
        } else {
            ivReport.gone()
        }
        // Clicking does nothing when dislike is null. Otherwise the feedback dialog anchors on the
        // button and removes this bind's item from the holder's adapter when it reports back.
        ivReport.setOnClickListener {
            if (data.dislike == null) return@setOnClickListener
            ViewHolderViewPresenter.pcReport(data, adapter as BaseListAdapter, ivReport, item)
        }
        val tvTopLeftTip = itemView.findViewById<TextView>(R.id.tvTopLeftTip)
        val tvTopLeftTip_drawable = DrawableHelper.createDrawable(
            36f, "#66000000",
            "#66000000", 0
        )
        tvTopLeftTip.setBackgroundDrawable(tvTopLeftTip_drawable)
        tvTopLeftTip.text = data.dalbelia_content_category1
        when {
            !TextUtils.isEmpty(data.dalbelia_content_category1) -> {
                tvTopLeftTip.visible()
            }
            else -> {
                tvTopLeftTip.gone()
            }
        }
        val tvTopRightTip = itemView.findViewById<TextView>(R.id.tvTopRightTip)
        val tvTopRightTip_drawable = DrawableHelper.createRectangleDrawable(
            Color.parseColor("#CCFF640A"), Color.parseColor("#CCFF640A"), 0,
            floatArrayOf(36f, 0f, 0f, 36f)
        )
        tvTopRightTip.setBackgroundDrawable(tvTopRightTip_drawable)
        when {
            data.isFollow -> {
                tvTopRightTip.visible()
            }
            else -> {
                tvTopRightTip.gone()
            }
        }
        val tvBottomLeftTip = itemView.findViewById<TextView>(R.id.tvBottomLeftTip)
        // The bottom labels are set to an empty string rather than hidden, so a recycled holder
        // never keeps another card's series name or duration. A series name is shown with a
        // leading #.
        tvBottomLeftTip.text = when {
            !TextUtils.isEmpty(data.relateSerialName) -> {
                "#${data.relateSerialName}"
            }
            else -> {
                ""
            }
        }
        val tvBottomRightTip = itemView.findViewById<TextView>(R.id.tvBottomRightTip)
        tvBottomRightTip.text = when {
            !TextUtils.isEmpty(data.duration) -> {
                data.duration
            }
            else -> {
                ""
            }
        }
    }
}
