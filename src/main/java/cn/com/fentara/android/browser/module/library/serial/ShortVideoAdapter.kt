/*
 * Binds short video items into list or grid cells and opens a video detail screen when a cell is
 * clicked. convert sizes the cover so it fills one column at the item's aspect ratio, then fills
 * in the title, the author with a 14dp avatar, and the time. The TextView's tag records which
 * avatar URL is expected, so an avatar that finishes loading after the view is reused is dropped.
 * Clicks are handled only after the no-argument setOnItemClickListener has been called. That
 * handler turns the whole list into article beans and opens detail at the clicked item's index.
 */
package cn.com.fentara.android.browser.module.library.serial

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.com.pc.framwork.utils.app.ScreenUtils
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemCarSerialArticleVideoBinding
import cn.com.fentara.android.browser.FentaraBrowser
import cn.com.fentara.android.browser.module.library.serial.data.CarGreenBookVideoItem
import cn.com.fentara.android.browser.module.recommand.RecommandUtil
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.StringUtils
import cn.com.fentara.android.browser.utils.TimeUtils
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder
import cn.com.fentara.android.util.PocketLinkUtils

import com.aliyun.apsara.alivclittlevideo.net.data.LittleArticleListData
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ShortVideoAdapter() :
    BaseQuickAdapter<CarGreenBookVideoItem, BaseViewHolder>(R.layout.item_car_serial_article_video) {

    /**
     * Needs the adapter to be attached, because recyclerView is read with !! to find the column
     * width.
     */
    override fun convert(holder: BaseViewHolder, data: CarGreenBookVideoItem) {
        val binding = ItemCarSerialArticleVideoBinding.bind(holder.itemView)
        val layoutWidth: Int
        if (recyclerView!!.layoutManager is StaggeredGridLayoutManager) {
            val layoutManager = recyclerView!!.layoutManager as StaggeredGridLayoutManager
            val spanCount = layoutManager.spanCount
            // Screen width minus 8dp of outer margin and 6dp per gap between spans, split evenly.
            // Example: 1080px wide at density 3 with 2 spans gives (1080 - 42) / 2 = 519px.
            layoutWidth =
                (ScreenUtils.getScreenWidth(FentaraBrowser.context) - Res.dp2px(8f + (6f * (spanCount - 1)))) / spanCount
        } else {
            layoutWidth =
                ScreenUtils.getScreenWidth(FentaraBrowser.context) - Res.dp2px(8f)
        }
        // Default width-to-height ratio is 9:16, so height = width / 0.5625. Example: 519px wide
        // gives a cover about 922px tall.
        var scale = 0.5625f
        // The ratio is replaced only when both dimensions are present and nonzero, so the division
        // never divides by zero.
        if (data.imageWidth != null && data.imageHeight != null && data.imageHeight != 0 && data.imageWidth != 0) {
            scale = data.imageWidth!!.toFloat() / data.imageHeight!!.toFloat()
        }
        val layoutParams = binding.coverIv.layoutParams
        layoutParams.width = layoutWidth
        layoutParams.height = (layoutWidth / scale).toInt()
        binding.coverIv.layoutParams = layoutParams
        RecommandUtil.loadImage(data.verticalImg, binding.coverIv, R.drawable.small_video_default)
        binding.titleTv.text = StringUtils.fromHtml(data.title)
        binding.playIv.visibility = View.VISIBLE
        binding.firstTagTv.visibility = View.GONE
        // Clears any logo URL left on a reused view, so a late avatar from an earlier binding
        // fails the tag check.
        binding.secondTagTv.tag = ""
        // The literal text "null" is treated the same as a missing author name.
        if (TextUtils.isEmpty(data.authorName) || "null" == data.authorName) {
            binding.secondTagTv.visibility = View.GONE
        } else {
            binding.secondTagTv.text = data.authorName
            binding.secondTagTv.visibility = View.VISIBLE
            if (TextUtils.isEmpty(data.logo)) {
                val drawable = BitmapDrawable(
                    Res.getResources(),
                    Res.getBitmap(cn.com.fentara.video.R.drawable.bbs_comment_face_default),
                )
                // setCompoundDrawables draws using the bounds set here rather than the drawable's
                // intrinsic size, so the bounds must be set first.
                drawable.setBounds(0, 0, Res.dp2px(14f), Res.dp2px(14f))
                binding.secondTagTv.setCompoundDrawables(drawable, null, null, null)
            } else {
                // Records the expected logo URL, which onResourceReady compares against before it
                // applies the bitmap.
                binding.secondTagTv.tag = data.logo
                Glide.with(binding.secondTagTv).asBitmap()
                    .apply(
                        RequestOptions.circleCropTransform()
                            .placeholder(cn.com.fentara.video.R.drawable.bbs_comment_face_default)
                    )
                    .load(data.logo)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap?>?
                        ) {
                            // The view may have been recycled for another item while loading
                            if (TextUtils.equals(binding.secondTagTv.tag.toString(), data.logo)) {
                                val drawable = BitmapDrawable(Res.getResources(), resource)
                                drawable.setBounds(0, 0, Res.dp2px(14f), Res.dp2px(14f))
                                binding.secondTagTv.setCompoundDrawables(drawable, null, null, null)
                            }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {

                        }
                    })
            }
        }

        binding.thirdTagTv.text = TimeUtils.getNormalFormat(data.createTime)
    }
    /**
     * Has no parameters, so it is separate from the base class's listener setter. The owner must
     * call it, or clicks do nothing.
     */
    fun setOnItemClickListener(){
        this.setOnItemClickListener { adapter, view, position ->
            val listData = data[position]
            // On every click, every item is rebuilt into a bean so the detail screen can page
            // through the whole list.
            val articleList = ArrayList<LittleArticleListData.NextListBean>()
            for (i in data.indices) {
                val oldData = data[i];
                val articleListBean = LittleArticleListData.NextListBean()

                // onEach changes the item's own serial models in place, copying the item's
                // sellStatus and baiPic onto each one, and gives back the same list.
                articleListBean.articleBrandSerialList = oldData.articleBrandSerialList.onEach { model ->
                    model.sellStatus = oldData.sellStatus
                    model.serialBaiPic = oldData.baiPic
                }
                articleListBean.articleId = oldData.articleId
                articleListBean.cover = oldData.firstFrameImg
                articleListBean.authorName = oldData.authorName
                // mediaId is passed as the bean's hdUrl.
                articleListBean.hdUrl = oldData.mediaId
                articleListBean.pubDate = oldData.pubDate
                articleListBean.durationSimple = oldData.durationSimple
                articleListBean.title = oldData.title
                articleListBean.logo = oldData.logo
                articleListBean.url = oldData.url
                articleListBean.followed = oldData.followed
                articleListBean.cmtNum = oldData.cmtNum
                articleListBean.authorId = oldData.authorId
                articleListBean.introduction = oldData.introduction
                articleListBean.shareUrl = oldData.shareUrl
                articleListBean.viewCount = oldData.viewCount
                articleListBean.showPraiseNum = oldData.showPraiseNum
                articleListBean.praised = oldData.praised
                articleList.add(articleListBean)
            }
            // The start index is found by articleId, not by the clicked position. If two items
            // share an id, the first one wins.
            val currentPosition = articleList.indexOfFirst { it.articleId == listData.articleId }
            // Passes the context, the bean list, the start index and a fixed source label.
            PocketLinkUtils.appToRecorderVideoDetailActivityFromPCSerial(
                mContext,
                articleList,
                currentPosition,
                "车系页-内容-短视频"
            )
        }
    }
}
