/*
 * Binds a home-feed recommendation card for a live stream and swaps its content area between a
 * cover image and a live video view. onBind caches the item URL, reports a one-time exposure, then
 * parses the URL into a LiveUrlParam. If that works, the card is styled by live state; if not, it
 * is laid out as an old-format live card. Cards that have nothing to show are dropped from the
 * adapter list. The same holder also acts as a MainLivePlayer listener: it hands over its video
 * view and stream URL and flips between video and cover as playback starts, pauses or fails, using
 * the binding and parsed parameters saved during onBind.
 */
package cn.com.fentara.android.browser.module.home.viewholder.twocolumn

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup

import cn.com.pc.framwork.module.imageloader.GlideCircleTransform
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemHomeRecommendLiveBinding
import cn.com.dalbelia.android.livelibrary.PCLiveVideoView
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.module.home.HomeRecommendFragment
import cn.com.fentara.android.browser.module.home.getCardWidth
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.home.viewholder.ViewHolderViewPresenter
import cn.com.fentara.android.browser.module.information.video.VideoListActivity
import cn.com.fentara.android.browser.module.library.expert.expertsubject.ui.ExpertSubjectNewActivity
import cn.com.fentara.android.browser.module.main.MainLivePlayer
import cn.com.fentara.android.browser.module.recommand.RecommandUtil
import cn.com.fentara.android.browser.utils.DataCache
import cn.com.fentara.android.browser.utils.DateUtils
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.RecommendHelper
import cn.com.fentara.android.browser.utils.StringUtils
import cn.com.fentara.android.browser.utils.URLUtils
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.isVisible
import cn.com.fentara.android.common.androidktx.toDp
import cn.com.fentara.android.common.androidktx.visible
import cn.com.fentara.android.common.gilde.GlideUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pc.livelibrary.models.LiveUrlParam
import com.pc.livelibrary.utils.LiveRouters
import com.pc.utils.text.NumberUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import java.util.Date

@SuppressLint("LongLogTag","CheckResult")
class RecommendLiveViewHolder(itemView: View) : BaseViewHolder(itemView), MainLivePlayer.MainLivePlayerListener {

    /**
     * TAG labels every log line from this holder, and type holds the item layout resource.
     */
    companion object{
        const val TAG = "直播卡片"

        const val id = ""
        @JvmField
        val type = R.layout.item_home_recommend_live

    }

    /**
     * These three fields are set in onBind and read later by the player callbacks, so they always
     * describe the item that was bound most recently; each callback checks them for null first.
     */
    var mItemData: HomeRecommendEntity.RsDataBean? = null
    // 直播地址信息
    var mLiveUrlParam: LiveUrlParam? = null

    var mViewBinding: ItemHomeRecommendLiveBinding? = null

    /**
     * This is the content width in pixels, computed lazily by setContentLayout; a value of zero or
     * less means it has not been measured yet.
     */
    var cardWidth: Int = 0

    /**
     * The exposure and caching steps run before the view is bound, so they happen even if the item
     * is later removed as having nothing to show.
     */
    override fun onBind(item: RecyclerItem, position: Int) {
        val data = item.data as HomeRecommendEntity.RsDataBean
        mItemData = data

        //缓存
        cache(data.url)

        // The exposure is reported only when the card is visible, the feed is not showing cached
        // data, and the item has not been exposed before; setting isHadExposure stops the report
        // from repeating when the same data is bound again.
        if (itemView.isVisible() && !HomeRecommendFragment.cacheDataShowing && !data.isHadExposure) {
            ViewHolderViewPresenter.exposure((data))
            data.isHadExposure = true
            ViewHolderViewPresenter.exposurePostSensor(data, position, itemView)
        }

        val viewBinding = ItemHomeRecommendLiveBinding.bind(itemView)
        mViewBinding = viewBinding

        viewBinding.tvTitle.isSelected =
            RecommendHelper.getInstance().getCardContentRead(data.id, data.classfy)
        viewBinding.tvTitle.text = StringUtils.fromHtml(data.title)
        viewBinding.tvAuthor.text = data.dalbelia_author_name
        // 直播URL
        mLiveUrlParam = LiveRouters.getUrlParam(data.url)
        Log.d(TAG, "onBind---> data.url:${data.url}")
        Log.d(TAG, "onBind---> liveUrlParam:${mLiveUrlParam}")
        // A non-null parameter means the URL is in the new live format; otherwise the old-format
        // layout in oldLiveRefreshItem is used.
        if (mLiveUrlParam != null) {
            // 通用初始化
            baseItemInit(viewBinding, data, mLiveUrlParam!!)

            // 先默认显示图标
            try {
                // State 1 plays video only when the URL looks like a stream, but every branch
                // first shows the cover so the card has an image until onLivePlay is called. Any
                // other state value, or any exception in this block, removes the card.
                val liveType = mLiveUrlParam!!.isLive
                when (liveType) {
                    1 -> {// 直播中
                        if (hasLiveUrl(mLiveUrlParam!!)) {
                            showLiveCover(viewBinding, data, mLiveUrlParam!!)
                        } else {
                            if (hasLiveCover(data)) { // 直播中但无视频链接
                                showLiveCover(viewBinding, data, mLiveUrlParam!!)
                            } else {
                                removeItem(item)
                            }
                        }

                    }
                    0, 2, 3 -> {// 已经结束 ， 即将直播  回放也显示图标
                        if (hasLiveCover(data)) {
                            showLiveCover(viewBinding, data, mLiveUrlParam!!)
                        } else {
                            removeItem(item)
                        }
                    }
                    else -> {
                        removeItem(item)
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                Log.d(TAG, "onBind: --->删除2")
                removeItem(item)
            }
        } else {
            // 是否是旧的直播
            oldLiveRefreshItem(viewBinding, data, item)
            // pc举报
            itemView.setOnLongClickListener {
                // When dislike is null, all three checks are true, so the press is not consumed
                // and the report menu is skipped.
                if ((data.dislike?.tag_report.isNullOrEmpty() && data.dislike?.tag_default == null && data.dislike?.tag_data.isNullOrEmpty())) {
                    return@setOnLongClickListener false
                } else {
                    ViewHolderViewPresenter.pcReport1(
                        data,
                        adapter as BaseListAdapter, itemView, item, "1", position
                    )
                    return@setOnLongClickListener true
                }
            }
        }
    }

    /**
     * URLs that are null-free but empty are skipped, so DataCache only receives non-empty URLs.
     */
    private fun cache(url: String) {
        Log.d(TAG, "cache-url:${url}")


        if (TextUtils.isEmpty(url)) {
            return
        }

        Log.d(TAG, "cache-url222:${url}")
        DataCache.cacheLive(url)

    }

    /**
     * Handles cards whose URL LiveRouters could not parse. It shows the first guide picture as a
     * static cover or removes the card when there is none, then sets the author, report icon,
     * avatar, live badge and popularity.
     */
    private fun oldLiveRefreshItem(
        viewBinding: ItemHomeRecommendLiveBinding,
        data: HomeRecommendEntity.RsDataBean,
        item: RecyclerItem
    ) {
        // 显示旧的直播地址封面
        if (data.guidePics != null && data.guidePics.size >= 1) {
            Log.d(TAG, "onBind: --->图片2")
            viewBinding.idLiveVideo.visibility = View.GONE
            viewBinding.iv.visible()
            RecommandUtil.loadImage(
                data.guidePics[0].picUrl,
                viewBinding.iv,
                R.drawable.app_thumb_default_702_395_video
            )
        } else {
            Log.d(TAG, "onBind: --->删除2")
            removeItem(item)

        }

        if (!TextUtils.isEmpty(data.authorName)) {
            viewBinding.tvAuthor.text = data.authorName
        } else {
            viewBinding.tvAuthor.setText("主播直播中")
        }

        // The author click only navigates for classfy 15 (the expert page, keyed by authorId) and
        // classfy 3 (the video list filtered by cid = authorId); any other classfy does nothing.
        viewBinding.tvAuthor.setOnClickListener { view ->
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            if (data.classfy == 15) {
                val bundle = Bundle()
                bundle.putInt("expertId", data.authorId)
                IntentUtils.startActivity(view.context, ExpertSubjectNewActivity::class.java, bundle)

            } else if (data.classfy == 3) {
                val intent =
                    Intent(
                        view.context,
                        VideoListActivity::class.java
                    )
                intent.putExtra(
                    "url",
                    UrlBuilder.url(Urls.INFORMATION_VIDEO_LIST_URL)
                        .param("cid", data.authorId)
                        .param("pageSize", 20)
                        .param("viewCount", true)
                        .param("inreview", "0").build()
                )
                intent.putExtra("name", data.authorName)
                intent.putExtra("type", 1)
                view.context.startActivity(intent)
            }
        }


        // The report icon is shown only when both dislike and its tag_data are non-null.
        if (data.dislike != null) {
            if (data.dislike?.tag_data != null) {
                viewBinding.ivReport.visible()
            } else {
                viewBinding.ivReport.gone()
            }
        } else {
            viewBinding.ivReport.gone()
        }


        viewBinding.ivReport.setOnClickListener { view ->
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            if (data.dislike == null) {
                return@setOnClickListener
            }
            ViewHolderViewPresenter.pcReportOneColumn(
                data,
                adapter as BaseListAdapter,
                viewBinding.ivReport,
                item,
                position
            )
        }
        // If Glide throws while setting up the request, the default face drawable is set directly
        // so the avatar is never left empty.
        try {
            Glide.with(itemView)
                .load(data.headPic)
                .apply(
                    RequestOptions().placeholder(cn.com.fentara.video.R.drawable.bbs_comment_face_default)
                        .error(cn.com.fentara.video.R.drawable.bbs_comment_face_default)
                        .transform(GlideCircleTransform(itemView.context))
                )
                .into(viewBinding.ivAuthorPic)

        } catch (e: Exception) {
            e.printStackTrace()
            viewBinding.ivAuthorPic.setImageResource(cn.com.fentara.video.R.drawable.bbs_comment_face_default)
        }
        val url = data.url
        // Only URLs that contain the vertical live-list scheme get the animated live badge; every
        // other old-format URL gets the plain label and the animation is cancelled.
        if (!TextUtils.isEmpty(url) &&
            url.contains("pcautobrowser://pclive_liveVertical_list/")
        ) {
            viewBinding.tvIsLiving.visible()
            viewBinding.tvPlayback.text = "直播中"
            viewBinding.tvPlayback.setPadding(0.toDp(), 2.toDp(), 5.toDp(), 2.toDp())
            viewBinding.tvIsLiving.setAnimation("home_recommend_live2.json")
            viewBinding.tvIsLiving.repeatCount=ValueAnimator.INFINITE
            viewBinding.tvIsLiving.playAnimation()
        } else {
            viewBinding.tvPlayback.text = "直播"
            viewBinding.tvPlayback.setPadding(5.toDp(), 2.toDp(), 5.toDp(), 2.toDp())
            viewBinding.tvIsLiving.gone()
            viewBinding.tvIsLiving.cancelAnimation()
        }
        // Integer division drops the remainder here. For example, popuNum 25300 gives 25300 /
        // 10000 = 2, shown as 2W, while 9999 is shown in full.
        viewBinding.tvLiveHotValue.text =
            if (data.popuNum >= 10000) (data.popuNum / 10000).toString() + "W人气" else data.popuNum.toString() + "人气"
    }

    /**
     * This reads guidePics[0] without checking it, so callers must make sure there is at least one
     * picture. Inside onBind's try block, an empty list is caught there and the card is removed.
     */
    fun showLiveCover(
        binding: ItemHomeRecommendLiveBinding,
        data: HomeRecommendEntity.RsDataBean,
        liveParam: LiveUrlParam
    ) {
        binding.idLiveVideo.gone()
        binding.iv.visible()

        // A screen value of 0 selects the wide aspect ratio and the wide placeholder; any other
        // value selects the tall ones.
        val isMainPage = liveParam.screen == 0
        val defaultImg = if (isMainPage) R.drawable.app_thumb_default_702_395_video else R.drawable.app_thumb_default_640_1024
        setContentLayout(binding, if (isMainPage) 1.5022625F else 0.741071428571F)
        RecommandUtil.loadImage(
            data.guidePics[0].picUrl,
            binding.iv,
            defaultImg
        )
    }

    /**
     * The height is the width divided by the width-to-height ratio. With cardWidth 332, a ratio of
     * 1.5022625 gives 221 and 0.741071428571 gives 448. The layout params object is changed in
     * place, and the new size takes effect the next time the view is laid out.
     */
    fun setContentLayout(binding: ItemHomeRecommendLiveBinding,radio: Float){
        // getCardWidth runs only until it returns a positive value; after that the cached width is
        // reused for every bind.
        if(cardWidth <= 0){
            cardWidth = getCardWidth(adapter.recyclerView)
        }
        val layoutParams: ViewGroup.LayoutParams = binding.idContentLayout.layoutParams
        layoutParams.width = cardWidth
        layoutParams.height = (cardWidth / radio).toInt()
        Log.d("直播card","width = ${layoutParams.width} ,height = ${layoutParams.height}")

    }
    /**
     * Called from onLivePlay, this mirrors showLiveCover but keeps the image hidden. It uses the
     * same ratio rule, so the card does not change size when it switches between cover and video.
     */
    fun showLiveVideo(
        binding: ItemHomeRecommendLiveBinding,
        liveParam: LiveUrlParam
    ) {
        binding.iv.gone()
        binding.idLiveVideo.visible()
        setContentLayout(binding, if (liveParam.screen == 0) 1.5022625F else 0.741071428571F)
    }

    fun hasLiveCover(item: HomeRecommendEntity.RsDataBean): Boolean {
        return item.guidePics != null && !item.guidePics.isEmpty()
    }

    /**
     * The URL must pass URLUtils.isUrl and end with flv or m3u8. For example, a URL ending in
     * .m3u8 passes, but one ending in .flv?t=1 fails because the query string follows the
     * extension.
     */
    fun hasLiveUrl(liveParam: LiveUrlParam): Boolean {
        val videoUrl = liveParam.url
        return URLUtils.isUrl(videoUrl) && (
                videoUrl.endsWith("flv") ||
                        videoUrl.endsWith("m3u8")
                )
    }

    /**
     * Sets the parts shared by every new-format card: the avatar, the author name and link, the
     * badge that depends on the live state, and the report icon. Unlike the old-format path, the
     * author click here goes to the expert page whenever authorId is non-zero.
     */
    fun baseItemInit(
        binding: ItemHomeRecommendLiveBinding,
        data: HomeRecommendEntity.RsDataBean,
        liveParam: LiveUrlParam
    ) {
        // 作者头像
        try {
            GlideUtils.loadImageCircleCrop(
                data.headPic,
                binding.ivAuthorPic,
                cn.com.fentara.video.R.drawable.bbs_comment_face_default)
        } catch (e: Exception) {
            e.printStackTrace()
            binding.ivAuthorPic.setImageResource(cn.com.fentara.video.R.drawable.bbs_comment_face_default)
        }
        // 主播名
        if (!TextUtils.isEmpty(data.authorName)) {
            binding.tvAuthor.text = data.authorName
        } else {
            binding.tvAuthor.setText("主播直播中")
        }

        binding.tvAuthor.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            if (data.authorId != 0) {
                val bundle = Bundle()
                bundle.putInt("expertId", data.authorId)
                IntentUtils.startActivity(it.context, ExpertSubjectNewActivity::class.java, bundle)
            }
        }

        // Only states 0 to 3 change the badge. State 0 is drawn exactly like state 1, and any
        // other value leaves the badge as the recycled view had it, although onBind removes such
        // cards anyway.
        when (liveParam.isLive) {
            1 -> { //直播中
                binding.idPreTip.gone()
                binding.tvPlayback.text = "直播中"
                binding.livingLayout.setBackgroundResource(R.drawable.recommend_live_hot_value_background_v1)
                binding.tvPlayback.setPadding(0.toDp(), 2.toDp(), 5.toDp(), 2.toDp())
                binding.tvIsLiving.visible()
                binding.tvIsLiving.setAnimation("home_recommend_live2.json")
                // 永远重复
                binding.tvIsLiving.repeatCount = ValueAnimator.INFINITE
                binding.tvIsLiving.playAnimation()
                setPopuNum(binding, data)
            }
            2 -> { // 即将直播
                binding.idPreTip.gone()
                binding.tvPlayback.text = "直播预告"
                binding.livingLayout.setBackgroundResource(R.drawable.recommend_live_hot_value_background_v2)
                binding.tvPlayback.setPadding(3.toDp(), 2.toDp(),5.toDp(), 2.toDp())
                binding.tvIsLiving.gone()
                binding.tvIsLiving.cancelAnimation()

                binding.tvLiveHotValue.visible()
                // liveStartAt is treated as epoch milliseconds by the Date constructor. A value of
                // zero or less hides the start-time text instead of showing an epoch date.
                if (data.liveStartAt > 0) {
                    binding.tvLiveHotValue.visible()
                    val date = Date(data.liveStartAt)
                    binding.tvLiveHotValue.text =
                        DateUtils.LIVE_DATE_FORMATER.format(date) + "开始"
                } else {
                    binding.tvLiveHotValue.gone()
                }
            }
            // 直播结束
            0 -> {
                binding.idPreTip.gone()
                binding.tvPlayback.text = "直播中"
                binding.tvPlayback.setPadding(0.toDp(), 2.toDp(), 5.toDp(), 2.toDp())
                binding.livingLayout.setBackgroundResource(R.drawable.recommend_live_hot_value_background_v1)
                binding.tvIsLiving.visible()
                binding.tvIsLiving.setAnimation("home_recommend_live2.json")
                // 永远重复
                binding.tvIsLiving.repeatCount = ValueAnimator.INFINITE
                binding.tvIsLiving.playAnimation()
                setPopuNum(binding, data)
            }
            3 -> { // 回放
                binding.idPreTip.gone()
                binding.tvPlayback.text = "回放"
                binding.livingLayout.setBackgroundResource(R.drawable.recommend_live_hot_value_background_v2)
                binding.tvIsLiving.gone()
                binding.tvIsLiving.cancelAnimation()
                binding.tvPlayback.setPadding(3.toDp(), 2.toDp(), 5.toDp(), 2.toDp())
                binding.tvLiveHotValue.gone()
            }
        }

        if (data.dislike != null) {
            if (data.dislike?.tag_data != null) {
                binding.ivReport.visible()
            } else {
                binding.ivReport.gone()
            }
        } else {
            binding.ivReport.gone()
        }
    }

    /**
     * When popuNum is zero or less, the view is made INVISIBLE rather than GONE, so it still takes
     * up space in the layout. Values of 10000 and above are divided by 10000.0 and passed to
     * NumberUtils.DecimalFormatOne before the W suffix is added.
     */
    fun setPopuNum(binding: ItemHomeRecommendLiveBinding, data: HomeRecommendEntity.RsDataBean) {
        val tvHotValue = binding.tvLiveHotValue
        Log.d("直播观看人数", "setPopuNum: ${data.popuNum}")
        if (data.popuNum > 0) {
            tvHotValue.text = if (data.popuNum >= 10000) "${NumberUtils.DecimalFormatOne(data.popuNum / 10000.0)}W人气" else "${data.popuNum}人气"
            tvHotValue.visible()
        } else {
            tvHotValue.visibility = View.INVISIBLE
        }
    }

    /**
     * 删除当前item
     */
    private fun removeItem(item: RecyclerItem) {
        // 移除item
        val adapter = adapter as BaseListAdapter
        // A mutable copy of the current list is edited and submitted, because submitList is given
        // a new list instead of the adapter's own one being changed.
        val list = adapter.currentList.toMutableList()
        list.remove(item)
        adapter.submitList(list)
    }

    /**
     * Returns width divided by height. For example, 1920 by 1080 gives about 1.78, and a zero in
     * either size gives 0f instead of dividing by zero.
     */
    fun getPicRadio(picWidth: Int, picHeight: Int): Float {
        return if (picWidth != 0 && picHeight != 0) {
            picWidth.toFloat() / picHeight.toFloat()
        } else {
            0.0f
        }
    }

    /**
     * The player uses this view as its render target. It is null until onBind has run.
     */
    override fun getVideoView(): PCLiveVideoView? {
        Log.d(TAG, "getVideoView....")
        return mViewBinding?.idLiveVideo
    }

    /**
     * Playback is offered only for state 1; every other state, and an unparsed URL, returns an
     * empty string.
     */
    override fun getUrl(): String {
        if (mLiveUrlParam != null && mLiveUrlParam!!.isLive == 1) { // 直播中才播放
            val url = mLiveUrlParam?.url ?: ""
            Log.d(TAG, "直播中getUrl...."+url)
            return url
        }
        return ""
    }

    /**
     * The video view is shown only after the player reports that playback has started, so the
     * cover stays visible while the stream loads.
     */
    override fun onLivePlay() {
        Log.d(TAG, "onLivePlay....")
        if (mViewBinding != null && mItemData != null && mLiveUrlParam != null) {
            showLiveVideo(mViewBinding!!, mLiveUrlParam!!)
        }
    }

    /**
     * Both error and pause put the cover back. This calls showLiveCover outside onBind's try
     * block, so it depends on guidePics having at least one entry.
     */
    override fun onLivePlayError() {
        Log.d(TAG, "onLivePlayError....")
        if (mViewBinding != null && mItemData != null && mLiveUrlParam != null) {
            showLiveCover(mViewBinding!!, mItemData!!, mLiveUrlParam!!)
        }
    }

    override fun onLivePause() {
        Log.d(TAG, "onLivePause....")
        if (mViewBinding != null && mItemData != null && mLiveUrlParam != null) {
            showLiveCover(mViewBinding!!, mItemData!!, mLiveUrlParam!!)
        }
    }
}
