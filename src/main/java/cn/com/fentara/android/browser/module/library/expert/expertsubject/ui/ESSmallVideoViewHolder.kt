/*
 * Binds one short-video row of a two-column list: it shows the title and duration, loads the cover
 * as a bitmap and sizes its box to the cover's aspect ratio, tags the row for tracking and warms
 * the cache with the first-frame image on a background pool. A click turns every adapter item into
 * a playlist and opens the video detail screen at this row. The boundData field ties asynchronous
 * cover results to the item currently bound. The click path reads the top-level pagerPosition,
 * authorId and isAuthorFollowed values.
 */
package cn.com.fentara.android.browser.module.library.expert.expertsubject.ui

import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemExpertSubjectSmallVideoBinding
import cn.com.fentara.android.browser.FentaraBrowser
import cn.com.fentara.android.browser.setVideoShareContentSource
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.browser.common.ThreadPoolProxyFactory
import cn.com.fentara.android.browser.module.library.expert.expertsubject.entity.ExpertSubjectAllBean
import cn.com.fentara.android.browser.module.recommand.RecommandUtil
import cn.com.fentara.android.browser.utils.StringUtils
import cn.com.fentara.android.common.androidktx.toDp
import cn.com.fentara.android.util.PocketLinkUtils

import com.aliyun.apsara.alivclittlevideo.net.data.LittleArticleListData
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

import org.json.JSONObject

class ESSmallVideoViewHolder(itemView: View) : BaseViewHolder(itemView) {
    // The item this row currently shows; cover loads for any other item are ignored.
    private var boundData: Any? = null
    /**
     * The layout resource id doubles as the view type that ExpertSubjectAdapter matches to create
     * this holder.
     */
    companion object {
        const val type = R.layout.item_expert_subject_small_video
        const val id = ""
    }

    override fun onBind(item: RecyclerItem, position: Int) {
        super.onBind(item, position)
        val data = item.data as ExpertSubjectAllBean.ArticleListDTO
        // Recorded before the cover request starts so the callback can tell whether the row still
        // shows this item.
        boundData = data
        val b = ItemExpertSubjectSmallVideoBinding.bind(itemView)
        b.tvTitle.text = StringUtils.fromHtml(data.title)
        b.tvRightTip.text = data.durationSimple
        FentaraBrowser.context.let { context ->
            try {
                Glide.with(context)
                    .asBitmap()
                    .load(data.cover)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // Reference check: a recycled row now bound to another item drops this
                            // bitmap instead of showing a stale cover.
                            if (boundData !== data) return
                            val lP = b.imageLayout.layoutParams as LinearLayout.LayoutParams
                            // Worked example: a list 1080 wide with no list padding and row
                            // padding 12+12 gives wP 24 and a column width of (1080-48)/2 = 516,
                            // so a 720x1280 cover gets height 1280*516/720 = 917.
                            val wP = itemView.paddingLeft + itemView.paddingRight
                            // Height for half the list width (two columns), keeping the cover's aspect ratio
                            lP.height =
                                (resource.height * 1f * ((adapter.recyclerView.measuredWidth - adapter.recyclerView.paddingLeft - adapter.recyclerView.paddingRight - wP * 2) / 2) / resource.width).toInt()
                            b.imageLayout.layoutParams = lP

                            b.iv.setImageBitmap(resource)
                        }
                    })
            } catch (e: Exception) {
                // If setting up the request throws, the cover falls back to the shared
                // vertical-style loader with a fixed 227dp box.
                Log.d("ExpertSubjectAllItem", "ESSmallVideoViewHolder Exception happens $e")
                RecommandUtil.loadImageWithVerticalStyle(data.cover, b.iv)
                val lP = b.imageLayout.layoutParams as LinearLayout.LayoutParams
                lP.height = 227.toDp()
                b.imageLayout.layoutParams = lP
            }
        }
        DogCat.setViewProperties(
            itemView, JSONObject().apply {
                put(
                    "dalbelia_source",
                    "太平洋号他人中心页_短视频TAB页"
                )
            }
        )
        // Preload the first frame in the background
        ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute {
            // The blocking get() waits for the download, which is why it runs on the pool;
            // failures are only logged.
            try {
                Glide.with(FentaraBrowser.context)
                    .load(data.firstFrameImg)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get()
            } catch (e: Exception) {
                Log.d("ExpertSubjectAllItem", "Exception happens $e")
            }
        }
        itemView.setOnClickListener {
            setVideoShareContentSource("太平洋号他人中心页_短视频TAB页")
            // pagerPosition supplies the tab index that clickPostSensor turns into a tab name.
            clickPostSensor(data, pagerPosition)
            // Each adapter item must be non-null and hold an ArticleListDTO, since every entry is
            // cast while the list is built; press keeps adapter order.
            val press = arrayListOf<LittleArticleListData.NextListBean>()
            adapter.data?.map {
                ((it!!.data) as ExpertSubjectAllBean.ArticleListDTO)
            }?.forEach {
                val bean = LittleArticleListData.NextListBean()
                bean.articleBrandSerialList = it.articleBrandSerialList
                bean.articleId = it.articleId
                // Both cover and firstFrameImg use the first-frame image, the same URL preloaded
                // above.
                bean.cover = it.firstFrameImg
                bean.firstFrameImg = it.firstFrameImg
                bean.authorName = it.authorName
                bean.hdUrl = it.mediaId
                bean.pubDate = it.pubDate
                bean.durationSimple = it.durationSimple
                bean.title = it.title
                bean.logo = it.logo
                bean.url = it.url
                // Follow state and author id come from the shared top-level values, so every bean
                // carries the same ones.
                bean.isFollowed = isAuthorFollowed
                bean.cmtNum = it.cmtCount
                bean.authorId = authorId.toInt()
                bean.introduction = it.title
                bean.shareUrl = it.shareUrl
                bean.viewCount = it.viewCount
                bean.praised = it.praised
                bean.showPraiseNum = it.showPraiseNum
                press.add(bean)
            }
            // Because press follows adapter order one to one, the bound position serves as the
            // start index in the playlist.
            PocketLinkUtils.appToRecorderVideoDetailActivityFromPCSerial(
                itemView.context,
                press,
                position,
                "太平洋号他人中心页_短视频TAB页"
            )
        }
    }
}
