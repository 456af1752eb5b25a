/*
 * Binds one short-video entry of an author's full list into a card and, on tap, opens the video
 * player with every short video from the adapter. onBind casts the item's data to ArticleListDTO.
 * It then fills the title, play count, avatar, date and a cover whose view depends on orientation,
 * starts a background prefetch of the first frame, and tags the view for tracking. The click
 * handler rebuilds the player list from the adapter's data at tap time, not at bind time, so the
 * list and start index reflect the adapter as it is when the user taps.
 */
package cn.com.fentara.android.browser.module.library.expert.expertsubject.ui

import android.util.Log
import android.view.View

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemExpertSubjectAllSmallVideoBinding
import cn.com.fentara.android.browser.FentaraBrowser
import cn.com.fentara.android.browser.setVideoShareContentSource
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.browser.common.ThreadPoolProxyFactory
import cn.com.fentara.android.browser.module.library.expert.expertsubject.entity.ExpertSubjectAllBean
import cn.com.fentara.android.browser.module.recommand.RecommandUtil
import cn.com.fentara.android.browser.utils.log
import cn.com.fentara.android.browser.utils.StringUtils
import cn.com.fentara.android.browser.utils.TimeUtils
import cn.com.fentara.android.util.PocketLinkUtils

import com.aliyun.apsara.alivclittlevideo.net.data.LittleArticleListData
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target

import org.json.JSONObject

class ESAllSmallVideoViewHolder(itemView: View) : BaseViewHolder(itemView) {
    companion object {
        const val id = ""
        @JvmField
        val type = R.layout.item_expert_subject_all_small_video
    }

    override fun onBind(item: RecyclerItem, position: Int) {
        super.onBind(item, position)
        // Any item routed here must carry an ArticleListDTO; any other data type throws
        // ClassCastException.
        val data = item.data as ExpertSubjectAllBean.ArticleListDTO

        ItemExpertSubjectAllSmallVideoBinding.bind(itemView).apply {
            tvTitle.text = StringUtils.fromHtml(data.title)
            tvViewCounts.text = "${data.viewCount}播放"

            // 头像
            RecommandUtil.loadImageCircleCropPlus(data.logo, ivAuthorSmallAvatar, com.aliyun.demo.R.drawable.user_header)

            // 时间
            if (data.mtime != null) {
                // The date falls back in order: mtime, then createAt, each formatted by TimeUtils,
                // and otherwise the raw pubDate string shown as is.
                tvPubDate.text = TimeUtils.getExpertArticleTime(data.mtime!!)
            } else if (data.createAt != null) {
                tvPubDate.text = TimeUtils.getExpertArticleTime(data.createAt!!)
            } else {
                tvPubDate.text = data.pubDate
            }

            log("个人中心短视频数据=" + data)


            // The layout is landscape only when both sizes are non-zero and width exceeds height.
            // For example, 1280x720 uses the wide view ivImgH, while 720x1280, square or zero
            // sizes use the tall view ivImg. Each branch also hides the other view, because a
            // recycled holder keeps its previous visibility.
            if (data.imageWidth != 0 && data.imageHeight != 0 && data.imageWidth > data.imageHeight) {
                ivImg.visibility = View.GONE
                ivImgH.visibility = View.VISIBLE
                RecommandUtil.loadImage(data.cover, ivImgH, R.drawable.app_thumb_default_80_60)
            } else {
                ivImg.visibility = View.VISIBLE
                ivImgH.visibility = View.GONE
                RecommandUtil.loadImage(data.cover, ivImg, R.drawable.app_thumb_default_640_1024)
            }

            // 预加载首帧图
            ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute {
                // downloadOnly(...).get() blocks until the file is fetched, so it runs on the pool
                // thread and not the main thread. Any exception is only logged, so binding is
                // unaffected. The prefetch is queued again on every bind.
                try {
                    Glide.with(FentaraBrowser.context)
                        .load(data.firstFrameImg)
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get()
                } catch (e: Exception) {
                    Log.d("ExpertSubjectAllItem", "Exception happens " + e)
                }
            }

            // Attaches a source property to the row view for the tracking layer; the same label
            // goes to the share source and the player on click.
            DogCat.setViewProperties(
                itemView,
                JSONObject().also {
                    it.put("dalbelia_source", "太平洋号他人中心页_全部TAB页")
                })

            itemView.setOnClickListener {
                setVideoShareContentSource("太平洋号他人中心页_全部TAB页")
                // The click is reported before the player list is built.
                clickPostSensor(data, pagerPosition)

                // Only entries with type 18 enter the list, and i counts just those, so position
                // is the index among them. For example, types [1, 18, 3, 18] with the tap on the
                // fourth entry give a two-item list and position 1. If the bound item is not type
                // 18, position stays 0.
                val newDataList = arrayListOf<LittleArticleListData.NextListBean>()
                var position = 0
                var i = 0
                adapter.data?.map {
                    val d = it!!.data as ExpertSubjectAllBean.ArticleListDTO
                    if (d.type == 18) {
                        // The match is by the bound item itself, so videos sharing a cover stay
                        // distinct.
                        if (d === data) position = i
                        ++i

                        // Each entry maps into the player's bean. cover is filled from
                        // firstFrameImg rather than the card cover, and hdUrl takes mediaId. The
                        // follow state and author id come from the holder, so every entry in the
                        // list gets the same values.
                        var itemBean = LittleArticleListData.NextListBean().also {
                            it.articleBrandSerialList = d.articleBrandSerialList
                            it.articleId = d.articleId
                            it.firstFrameImg = d.firstFrameImg
                            it.cover = d.firstFrameImg
                            it.authorName = d.authorName
                            it.hdUrl = d.mediaId
                            it.pubDate = d.pubDate
                            it.durationSimple = d.durationSimple
                            it.title = d.title
                            it.logo = d.logo
                            it.url = d.url
                            it.isFollowed = isAuthorFollowed
                            it.cmtNum = d.cmtCount
                            it.authorId = authorId.toInt()
                            it.introduction = d.introduction
                            it.shareUrl = d.shareUrl
                            it.viewCount = d.viewCount
                            it.praised = d.praised
                            it.showPraiseNum = d.showPraiseNum
                        }

                        newDataList.add(itemBean)
                    }
                }

                // Opens the player at the computed index with the collected list and the source
                // label.
                PocketLinkUtils.appToRecorderVideoDetailActivityFromPCSerial(itemView.context, newDataList, position, "太平洋号他人中心页_全部TAB页")

            }
        }
    }
}
