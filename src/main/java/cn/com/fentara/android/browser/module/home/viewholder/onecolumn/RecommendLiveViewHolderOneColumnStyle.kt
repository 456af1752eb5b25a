/*
 * Binds a one-column home-feed card for a live broadcast and switches it between a still cover and
 * a live video view. onBind caches the card's URL, reports exposure once per data item, and parses
 * the URL into a LiveUrlParam. When parsing succeeds, baseItemInit sets the author, badge and
 * report button, and the isLive state decides whether a cover is shown or the card is dropped from
 * the adapter; when it fails, oldLiveRefreshItem handles the older data format. The bound binding,
 * item and LiveUrlParam are kept in fields so the MainLivePlayer callbacks can later swap the
 * cover and the video view on the same card.
 */
package cn.com.fentara.android.browser.module.home.viewholder.onecolumn

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import cn.com.pc.framwork.module.imageloader.GlideCircleTransform
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemHomeRecommendLiveOneColumnStyleBinding
import cn.com.dalbelia.android.livelibrary.PCLiveVideoView
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.config.Urls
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
import cn.com.fentara.android.browser.utils.Res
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
import java.util.Date
import kotlin.math.roundToInt

class RecommendLiveViewHolderOneColumnStyle(itemView: View) : BaseViewHolder(itemView), MainLivePlayer.MainLivePlayerListener {
    /**
     * Set on every onBind and read by getVideoView and the play, error and pause callbacks; those
     * callbacks do nothing until it is non-null.
     */
    var mViewBinding: ItemHomeRecommendLiveOneColumnStyleBinding? = null
    var mItemData: HomeRecommendEntity.RsDataBean? = null
    /**
     * Null when the item URL could not be parsed, so for old-format data the player callbacks act
     * on nothing and getUrl returns an empty string.
     */
    var mLiveUrlParam: LiveUrlParam? = null

    /**
     * Expects guidePics to be non-null with at least one entry; otherwise the !! or the index
     * throws. The onBind path that calls this for a live item with a playable URL does not check
     * the cover first, and the try/catch there removes the card if this throws. screen == 0 counts
     * as landscape; any other value uses the portrait placeholder and the smaller portrait box.
     */
    fun showLiveCover(binding: ItemHomeRecommendLiveOneColumnStyleBinding, data: HomeRecommendEntity.RsDataBean, liveParam: LiveUrlParam) {
        binding.idLiveVideo.gone()
        binding.iv.visible()
        val screen = liveParam.screen == 0
        val placeHolder = if (screen) R.drawable.app_thumb_default_702_395_video else R.drawable.app_thumb_default_640_1024
        setContentLayout(binding, screen)
        RecommandUtil.loadImage(data.guidePics!![0].picUrl, binding.iv, placeHolder)
    }

    /**
     * Only changes the layoutParams object in place and does not call requestLayout itself.
     * Landscape fills the width at carHeight, and portrait is a fixed 170 by 232 dp box.
     */
    fun setContentLayout(binding: ItemHomeRecommendLiveOneColumnStyleBinding, isLandscape: Boolean) {
        val layoutParams = binding.idContentLayout.layoutParams
        if (isLandscape) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            Log.d(TAG, "setContentLayout: ----> carHeight:$carHeight")
            layoutParams.height = carHeight
        } else {
            layoutParams.width = Res.dp2px(170f)
            layoutParams.height = Res.dp2px(232f)
        }
    }

    /**
     * Computed once per holder, so a change in screen width after construction is not picked up.
     * Example: a 1080 px screen with 40 dp equal to 120 px gives (1080 - 120) * 0.5625 = 540 px,
     * which is a 16:9 box inside a 20 dp margin on each side.
     */
    val carHeight: Int = ((Res.getScreenWidth() - Res.dp2px(40f)) * 0.5625f).roundToInt()

    /**
     * Mirror of showLiveCover that hides the still image instead of the player. It applies the
     * same orientation box, so the card keeps its size when it switches between cover and video.
     */
    fun showLiveVideo(binding: ItemHomeRecommendLiveOneColumnStyleBinding, liveParam: LiveUrlParam) {
        binding.iv.gone()
        binding.idLiveVideo.visible()
        setContentLayout(binding, liveParam.screen == 0)
    }

    fun hasLiveCover(item: HomeRecommendEntity.RsDataBean): Boolean {
        return item.guidePics != null && item.guidePics.isNotEmpty()
    }

    fun hasLiveUrl(liveParam: LiveUrlParam): Boolean {
        val url = liveParam.url
        return URLUtils.isUrl(url) && (url.endsWith("flv") || url.endsWith("m3u8"))
    }

    /**
     * The count is hidden with INVISIBLE rather than GONE, so it still takes up space in the row.
     * Example: 9999 gives "9999观看", and 12345 passes 1.2345 to the one-decimal formatter before
     * "万人观看" is added.
     */
    fun setPopuNum(binding: ItemHomeRecommendLiveOneColumnStyleBinding, data: HomeRecommendEntity.RsDataBean) {
        val popuNumTv = binding.tvLiveHotValue
        Log.d("直播观看人数", "setPopuNum: " + data.popuNum)
        if (data.popuNum > 0) {
            popuNumTv.text = if (data.popuNum >= 10000) NumberUtils.DecimalFormatOne(data.popuNum / 10000.0) + "万人观看" else data.popuNum.toString() + "观看"
            popuNumTv.visible()
        } else {
            popuNumTv.visibility = View.INVISIBLE
        }
    }

    /**
     * Sets up the parts of the card that do not depend on whether a cover or a video is shown.
     * onBind calls it before picking the media view.
     */
    fun baseItemInit(binding: ItemHomeRecommendLiveOneColumnStyleBinding, data: HomeRecommendEntity.RsDataBean, liveParam: LiveUrlParam) {
        try {
            // The catch only covers exceptions thrown while the request is set up; a failed
            // download is handled by GlideUtils.
            GlideUtils.loadImageCircleCrop(data.headPic, binding.ivAuthorPic, com.aliyun.demo.R.drawable.user_header)
        } catch (e: Exception) {
            e.printStackTrace()
            binding.ivAuthorPic.setImageResource(com.aliyun.demo.R.drawable.user_header)
        }
        if (!TextUtils.isEmpty(data.authorName)) {
            binding.tvAuthor.text = data.authorName
        } else {
            binding.tvAuthor.text = "主播直播中"
        }
        binding.tvAuthor.setOnClickListener {
            // An authorId of 0 is treated as "no author", so the tap does nothing.
            if (data.authorId != 0) {
                val bundle = Bundle()
                bundle.putInt("expertId", data.authorId)
                IntentUtils.startActivity(it.context, ExpertSubjectNewActivity::class.java, bundle)
            }
        }

        // isLive values: 0 and 1 both get the live badge with the animated icon and the viewer
        // count; 2 is a scheduled broadcast that shows its start time; 3 is a replay and hides the
        // count. Any other value leaves the badge views as the previous bind left them on this
        // recycled holder.
        when (liveParam.isLive) {
            0, 1 -> {
                if (liveParam.isLive == 0) {
                    binding.idPreTip.gone()
                    binding.tvPlayback.text = "直播中"
                    binding.livingLayout.setBackgroundResource(com.pc.livelibrary.R.drawable.shape_main_left_r2)
                    binding.tvIsLiving.visible()
                    GlideUtils.loadGifRes(R.drawable.icon_living_nobg, binding.tvIsLiving)
                    binding.tvPlayback.setPadding(0.toDp(), 1.toDp(), 5.toDp(), 1.toDp())
                    setPopuNum(binding, data)
                } else {
                    binding.idPreTip.gone()
                    binding.tvPlayback.text = "直播中"
                    binding.livingLayout.setBackgroundResource(com.pc.livelibrary.R.drawable.shape_main_left_r2)
                    binding.tvPlayback.setPadding(0.toDp(), 1.toDp(), 5.toDp(), 1.toDp())
                    binding.tvIsLiving.visible()
                    GlideUtils.loadGifRes(R.drawable.icon_living_nobg, binding.tvIsLiving)
                    setPopuNum(binding, data)
                }
            }
            2 -> {
                binding.idPreTip.visible()
                binding.tvPlayback.text = "直播预告"
                binding.livingLayout.setBackgroundResource(com.pc.livelibrary.R.drawable.shape_007adf_left_r2)
                binding.tvPlayback.setPadding(3.toDp(), 1.toDp(), 5.toDp(), 1.toDp())
                binding.tvIsLiving.gone()
                binding.tvLiveHotValue.visible()
                // liveStartAt is used as epoch milliseconds by Date. A value of 0 or less hides
                // the time instead of showing the 1970 epoch.
                if (data.liveStartAt > 0) {
                    binding.tvLiveHotValue.visible()
                    val date = Date(data.liveStartAt)
                    binding.tvLiveHotValue.text = DateUtils.LIVE_DATE_FORMATER.format(date)
                } else {
                    binding.tvLiveHotValue.gone()
                }
            }
            3 -> {
                binding.idPreTip.gone()
                binding.tvPlayback.text = "回放"
                binding.livingLayout.setBackgroundResource(com.pc.livelibrary.R.drawable.shape_007adf_left_r2)
                binding.tvIsLiving.gone()
                binding.tvPlayback.setPadding(3.toDp(), 1.toDp(), 5.toDp(), 1.toDp())
                binding.tvLiveHotValue.gone()
            }
        }

        // The report icon appears only when dislike and its tag_data are both present. The click
        // handler set in onBind checks only dislike.
        if (data.dislike != null) {
            if (data.dislike.tag_data != null) {
                binding.ivReport.visible()
            } else {
                binding.ivReport.gone()
            }
        } else {
            binding.ivReport.gone()
        }
    }

    /**
     * The order of steps matters: the item fields are stored first so the player callbacks can use
     * them, and exposure is reported before binding.
     */
    override fun onBind(item: RecyclerItem, position: Int) {
        val data = item.data as HomeRecommendEntity.RsDataBean
        this.mItemData = data
        if (mItemData != null) cache(data.url)
        // The isHadExposure flag lives on the data object, so scrolling the card away and back, or
        // rebinding it, does not report it a second time.
        if (itemView.isVisible() && !data.isHadExposure) {
            ViewHolderViewPresenter.exposure(data)
            data.isHadExposure = true
            ViewHolderViewPresenter.exposurePostSensor(data,position,itemView)
        }
        val binding = ItemHomeRecommendLiveOneColumnStyleBinding.bind(itemView)
        this.mViewBinding = binding
        // The selected state reflects whether this id and classfy pair was already read,
        // presumably so the title can be styled differently.
        binding.tvTitle.isSelected = RecommendHelper.getInstance().getCardContentRead(data.id, data.classfy)
        binding.tvTitle.text = StringUtils.fromHtml(data.title)
        // Both branches below overwrite this text with authorName or the fallback string.
        binding.tvAuthor.text = data.dalbelia_author_name
        val liveParam = LiveRouters.getUrlParam(data.url)
        this.mLiveUrlParam = liveParam
        Log.d(TAG, "onBind---> data.url:" + data.url)
        Log.d(TAG, "onBind---> liveUrlParam:$liveParam")
        if (liveParam != null) {
            baseItemInit(binding, data, liveParam)
            binding.ivReport.setOnClickListener {
                if (data.dislike == null) return@setOnClickListener
                // Uses the holder's position at click time, not the position passed to onBind,
                // because the card may have moved since it was bound.
                ViewHolderViewPresenter.pcReportOneColumn(data, adapter as BaseListAdapter, binding.ivReport, item, this@RecommendLiveViewHolderOneColumnStyle.position)
            }
            try {
                when (liveParam.isLive) {
                    // Non-playing states need a cover image; without one, the card is removed from
                    // the list instead of being shown empty.
                    0, 2, 3 -> {
                        if (hasLiveCover(data)) {
                            showLiveCover(binding, data, liveParam)
                        } else {
                            removeItem(item)
                        }
                    }
                    1 -> {
                        // A playable URL still starts on the cover. The video view is shown only
                        // when the player calls onLivePlay after fetching the URL through getUrl.
                        if (hasLiveUrl(liveParam)) {
                            //直播有直播源
                            showLiveCover(binding, data, liveParam)
                        } else {
                            if (hasLiveCover(data)) {
                                //直播，没有直播源
                                showLiveCover(binding, data, liveParam)
                            } else {
                                removeItem(item)
                            }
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
            //直播老数据过渡
            oldLiveRefreshItem(binding, data, item)
        }
    }

    /**
     * Empty or null URLs are skipped before DataCache.cacheLive is called.
     */
    private fun cache(url: String?) {
        Log.d(TAG, "cache-url:$url")
        if (TextUtils.isEmpty(url)) return
        Log.d(TAG, "cache-url222:$url")
        DataCache.cacheLive(url)
    }

    /**
     * 兼容老的直播数据
     *
     * **/
    private fun oldLiveRefreshItem(binding: ItemHomeRecommendLiveOneColumnStyleBinding, data: HomeRecommendEntity.RsDataBean, item: RecyclerItem) {
        // Old data always uses the landscape placeholder and does not resize the content box
        // through setContentLayout.
        if (data.guidePics != null && data.guidePics.size >= 1) {
            Log.d(TAG, "onBind: --->图片2")
            binding.idLiveVideo.visibility = View.GONE
            binding.iv.visible()
            RecommandUtil.loadImage(data.guidePics[0].picUrl, binding.iv,
                    R.drawable.app_thumb_default_702_395_video)
        } else {
            Log.d(TAG, "onBind: --->删除2")
            removeItem(item)
        }
        if (!TextUtils.isEmpty(data.authorName)) {
            binding.tvAuthor.text = data.authorName
        } else {
            binding.tvAuthor.text = "主播直播中"
        }
        binding.tvAuthor.setOnClickListener {
            // Navigation here depends on classfy and not on authorId: 15 opens the expert page, 3
            // opens a video list of 20 per page filtered by the author id, and any other value
            // makes the tap do nothing.
            if (data.classfy == 15) {
                val bundle = Bundle()
                bundle.putInt("expertId", data.authorId)
                IntentUtils.startActivity(it.context, ExpertSubjectNewActivity::class.java, bundle)
            } else if (data.classfy == 3) {
                val intent = Intent(it.context, VideoListActivity::class.java)
                intent.putExtra("url", UrlBuilder.url(Urls.INFORMATION_VIDEO_LIST_URL).param("cid", data.authorId).param("pageSize", 20).param("viewCount", true).param("inreview", "0").build())
                intent.putExtra("name", data.authorName)
                intent.putExtra("type", 1)
                it.context.startActivity(intent)
            }
        }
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
            if (data.dislike == null) return@setOnClickListener
            ViewHolderViewPresenter.pcReportOneColumn(data, adapter as BaseListAdapter, binding.ivReport, item, position)
        }
        try {
            Glide.with(itemView)
                    .load(data.headPic)
                    .apply(RequestOptions()
                            .placeholder(com.aliyun.demo.R.drawable.user_header).error(com.aliyun.demo.R.drawable.user_header).transform(GlideCircleTransform(itemView.context)))
                    .into(binding.ivAuthorPic)
        } catch (e: Exception) {
            e.printStackTrace()
            binding.ivAuthorPic.setImageResource(com.aliyun.demo.R.drawable.user_header)
        }
        // Old data has no isLive field, so the live state is inferred from the URL containing the
        // vertical live-list prefix.
        val isLiving = !TextUtils.isEmpty(data.url) && data.url.contains("pcautobrowser://pclive_liveVertical_list/")
        if (isLiving) {
            binding.tvIsLiving.visible()
            binding.tvPlayback.text = "直播中"
            binding.tvPlayback.setPadding(0.toDp(), 1.toDp(), 5.toDp(), 1.toDp())
            try {
                Glide.with(itemView)
                        .asGif()
                        .load(R.drawable.icon_living_nobg)
                        .into(binding.tvIsLiving)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            binding.tvPlayback.text = "直播"
            binding.tvPlayback.setPadding(5.toDp(), 1.toDp(), 5.toDp(), 1.toDp())
            binding.tvIsLiving.gone()
        }
        // Integer division, unlike setPopuNum: 12345 shows "1万人观看". The count is always made
        // visible, so 0 shows "0观看".
        binding.tvLiveHotValue.text = if (data.popuNum >= 10000)
            (data.popuNum / 10000).toString() + "万人观看"
        else
            data.popuNum.toString() + "观看"
        binding.tvLiveHotValue.visible()
        binding.idPreTip.gone()
    }

    /**
     * 移除这个数据
     * */
    private fun removeItem(item: RecyclerItem) {
        // Builds a new list from the adapter's current list, removes the first element equal to
        // item, and submits the new list. The adapter's own list is never mutated in place.
        val adapter = adapter as BaseListAdapter
        val newList = adapter.currentList.toMutableList()
        newList.remove(item)
        adapter.submitList(newList)
    }

    /**
     * Null until onBind has run for this holder.
     */
    override fun getVideoView(): PCLiveVideoView? {
        Log.d(TAG, "getVideoView....")
        return this.mViewBinding?.idLiveVideo
    }

    /**
     * Only a broadcast in state 1 gives the player a URL. All other states, and unparsed data,
     * return an empty string.
     */
    override fun getUrl(): String {
        return if (mLiveUrlParam?.isLive == 1) {// 1 是直播中
            val url = mLiveUrlParam?.url ?: ""
            Log.d(TAG, "直播中getUrl...." + url)
            url
        } else {
             ""
        }
    }

    /**
     * All three fields must be set, which is true only after onBind parsed a LiveUrlParam.
     * Old-format cards ignore the callback.
     */
    override fun onLivePlay() {
        Log.d(TAG, "onLivePlay....")
        val binding = mViewBinding
        val data = this.mItemData
        val liveUrlParam = this.mLiveUrlParam
        if (binding != null && data != null && liveUrlParam != null) {
            showLiveVideo(binding, liveUrlParam)
        }
    }

    /**
     * Falls back to the cover. This goes through showLiveCover, so it relies on the item having at
     * least one guide picture.
     */
    override fun onLivePlayError() {
        Log.d(TAG, "onLivePlayError....")
        val binding = mViewBinding
        val data = this.mItemData
        val liveUrlParam = this.mLiveUrlParam
        if (binding != null && data != null && liveUrlParam != null) {
            showLiveCover(binding, data, liveUrlParam)
        }
    }

    /**
     * Pausing restores the cover image rather than leaving the last video frame on screen.
     */
    override fun onLivePause() {
        Log.d(TAG, "onLivePause....")
        val binding = mViewBinding
        val data = this.mItemData
        val liveUrlParam = this.mLiveUrlParam
        if (binding != null && data != null && liveUrlParam != null) {
            showLiveCover(binding, data, liveUrlParam)
        }
    }

    companion object {
        @LayoutRes
        @JvmField
        val type = R.layout.item_home_recommend_live_one_column_style
        const val id: String = ""
        /**
         * Log tag used by every Log.d call in this holder except the one in setPopuNum.
         */
        const val TAG = "直播卡片"
    }
}
