/*
 * Renders a recommended short-video card in the home feed and switches its overlay views as the
 * list video player reports state changes. onBind fills the title, author, 16:9 cover, tags and
 * duration from a HomeRecommendEntity.RsDataBean. It removes the item from the adapter's list when
 * the data, title or cover picture is missing, and it looks up the overlay views into fields. The
 * ExpertVideoViewUi.EventListener callbacks then toggle those fields' visibility, so before the
 * first bind they do nothing through their safe calls. Pausing and finishing post an analytics
 * event through track, and taps on retry, continue, replay and sound are forwarded to
 * DalbeliaMainTabActivity.
 */
package cn.com.fentara.android.browser.module.home.viewholder.onecolumn

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemHomeRecommendVerticalLittleVideoStyleBinding
import cn.com.fentara.android.browser.FentaraBrowser
import cn.com.fentara.android.browser.SensorsHelper
import cn.com.fentara.android.browser.setVideoShareContentSource
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.home.viewholder.ViewHolderViewPresenter
import cn.com.fentara.android.browser.module.information.ui.FitScaleImageView
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity
import cn.com.fentara.android.browser.module.recommand.RecommandUtil
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.RecommendHelper
import cn.com.fentara.android.browser.utils.SerializeUtils
import cn.com.fentara.android.browser.utils.StringUtils
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.isVisible
import cn.com.fentara.android.common.androidktx.visible
import cn.com.fentara.android.common.widget.ExpertVideoViewUi

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.android.rename_exoplayer2.Player
import com.pc.utils.text.NumberUtils

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONArray

class RecommendVerticalLittleVideoHolder(itemView: View) : BaseViewHolder(itemView), ExpertVideoViewUi.EventListener,
    View.OnClickListener {
    /**
     * Item bound by the latest onBind. The player callbacks, getSource, getVideoId and track all
     * read this field, not a value captured at bind time.
     */
    var data: HomeRecommendEntity.RsDataBean? = null

    /**
     * These view fields stay null until onBind assigns them, and every callback reaches them
     * through safe calls.
     */
    var image: FitScaleImageView? = null
    var time: TextView? = null
    var play: ImageView? = null
    var noNetwork: View? = null
    var noWifi: View? = null
    var alphaBackground: View? = null
    var loading: LottieAnimationView? = null
    var finishPlay: View? = null
    var replay: View? = null
    var stillPlay: View? = null
    var retry: View? = null
    /**
     * Set only by addPlayerView when the added view is an ExpertVideoViewUi. onPause and track
     * need it for the player's content position.
     */
    var listVideoView: ExpertVideoViewUi? = null
    var soundSwitchIv: ImageView? = null
    var sourceFrom: String? = null
        private set
    /**
     * Id of the last video that had a pause event posted. Only onPause updates it, so pausing the
     * same video again posts nothing more.
     */
    var lastTrackVideoId = ""


    override fun onBind(item: RecyclerItem, position: Int) {
        // A null item is removed from the list and binding stops here.
        data = item.data as HomeRecommendEntity.RsDataBean?
        if (data == null) {
            removeItem(item)
            return
        }
        // Exposure is reported at most once per data object, because the flag is set after the
        // first report, and only while the item view is visible.
        if (itemView.isVisible() && !data!!.isHadExposure) {
            data?.let { ViewHolderViewPresenter.exposure(it) }
            data?.isHadExposure = true
            data?.let { ViewHolderViewPresenter.exposurePostSensor(it, position, itemView) }
        }
        val binding = ItemHomeRecommendVerticalLittleVideoStyleBinding.bind(itemView)
        // Any exception while reading the read state is swallowed, and the title keeps its
        // previous selected state.
        try {
            binding.tvTitle.isSelected =
                RecommendHelper.getInstance().getCardContentRead(data!!.id, data!!.classfy)
        } catch (e: Exception) {
        }
        // An empty title removes the item, but binding still goes on with the remaining fields.
        if (!TextUtils.isEmpty(data?.title)) {
            binding.tvTitle.text = StringUtils.fromHtml(data?.title)
        } else removeItem(item)
        val parent = adapter.recyclerView
        val parentPaddingLeft = parent.paddingLeft
        val parentPaddingRight = parent.paddingRight
        val viewPaddingLeft = itemView.paddingLeft
        val viewPaddingRight = itemView.paddingRight
        val parentRealWidth = parent.measuredWidth
        // Width left after the list's and the item's horizontal padding. Example: measured width
        // 1080 with 30 padding on each side of the list gives 1020, so the height becomes 1020 /
        // 16 * 9 = 573.75, truncated to 573.
        val realW =
            parentRealWidth - parentPaddingLeft - parentPaddingRight - viewPaddingLeft - viewPaddingRight

        // 16:9 cover height for the available width
        val relativeHeight = realW * 1f / 16 * 9
        binding.image.layoutParams.height = relativeHeight.toInt()
        binding.tvAuthor.text = data?.dalbelia_author_name
        // A card with no guide picture is removed. Otherwise the first picture is used as the
        // cover.
        if (data?.guidePics == null || data!!.guidePics.size < 1) {
            removeItem(item)
        } else {
            RecommandUtil.loadImageWithLandStyle(
                data!!.guidePics[0].picUrl,
                binding.image
            )
            // Prefetches the cover at its original size in the background. Any exception is
            // only logged, so binding still continues.
            try {
                Glide.with(FentaraBrowser.context)
                    .load(data!!.guidePics[0].picUrl)
                    .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
            } catch (e: Exception) {
                Log.d("ViewHolderViewPresenter", "Exception happens $e")
            }
        }
        // A non-empty authorName replaces the dalbelia_author_name set above. Otherwise the fixed
        // label is shown.
        if (!TextUtils.isEmpty(data!!.authorName)) binding.tvAuthor.text =
            data!!.authorName else binding.tvAuthor.text = "原创视频"
        // The report icon shows only when dislike and its tag_data both exist. The click handler
        // checks dislike again when tapped.
        if (data?.dislike != null && data!!.dislike.tag_data != null) binding.ivReport.visible() else binding.ivReport.gone()
        binding.ivReport.setOnClickListener {
            if (data?.dislike == null) return@setOnClickListener
            ViewHolderViewPresenter.pcReportOneColumn(
                data!!,
                adapter as BaseListAdapter,
                binding.ivReport,
                item,
                position
            )
        }

        val tv_top_right_tip = binding.tvTopRightTip
        data?.let {
            // The top-right tip shows only for followed content.
            if (it.isFollow) tv_top_right_tip.visible() else tv_top_right_tip.gone()
        }

        val tvCarCategory1 = binding.tvCategory1
        if (!TextUtils.isEmpty(data!!.dalbelia_content_category1)) {
            tvCarCategory1.visible()
            tvCarCategory1.text = data!!.dalbelia_content_category1
        } else {
            tvCarCategory1.gone()
        }
        if (!TextUtils.isEmpty(data!!.relateSerialName)) {
            binding.tvCarSerial.visible()
            // The serial name is shown with a leading '#'.
            binding.tvCarSerial.text = "#${data!!.relateSerialName}"
        } else {
            binding.tvCarSerial.gone()
        }
        // The listener is attached even when the tag is hidden. It opens the serial page with
        // relateSerialId and a fixed page-from label.
        binding.tvCarSerial.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("id", data?.relateSerialId)
            bundle.putString("pageFrom", "首页_推荐信息流")
            IntentUtils.startActivity(it.context, CarSerialActivity::class.java, bundle)
        }

        time = binding.time
        // The duration is hidden when it is empty or "00:00". time was just assigned from the
        // binding, so the non-null assertion holds.
        if (data != null && !TextUtils.isEmpty(data!!.duration) && data!!.duration != "00:00") {
            time?.text = (if (data != null) data!!.duration else null)
            time?.visible()
        } else {
            time!!.gone()
        }

        // These fields are looked up again on each bind, so the player callbacks act on this
        // item's views.
        image = itemView.findViewById(R.id.image)
        time = itemView.findViewById(R.id.time)
        play = itemView.findViewById(R.id.iv_play)
        noNetwork = itemView.findViewById(R.id.no_network)
        noWifi = itemView.findViewById(R.id.no_wifi)
        alphaBackground = itemView.findViewById(R.id.alpha_background)
        loading = itemView.findViewById(R.id.loading)
        finishPlay = itemView.findViewById(R.id.finish_play)
        retry = itemView.findViewById(R.id.retry)
        // Retry, replay, continue and the sound icon all route to onClick.
        if (retry != null) retry?.setOnClickListener(this)
        replay = itemView.findViewById(R.id.replay)
        if (replay != null) replay?.setOnClickListener(this)
        stillPlay = itemView.findViewById(R.id.still_play)
        if (stillPlay != null) stillPlay?.setOnClickListener(this)
        soundSwitchIv = itemView.findViewById(R.id.iv_sound_switch)
        // The icon's selected state mirrors the shared sound setting.
        soundSwitchIv?.isSelected = RecommendHelper.getInstance().isSoundOpen
        soundSwitchIv?.setOnClickListener(this)
    }

    /**
     * Loading state. The cover stays visible under a dimming layer while a Lottie animation loops
     * without end.
     */
    override fun onLoad() {
        image?.visibility = View.VISIBLE
        time?.visibility = View.GONE
        play?.visibility = View.GONE
        noNetwork?.visibility = View.GONE
        noWifi?.visibility = View.GONE
        alphaBackground?.visibility = View.VISIBLE
        loading?.visibility = View.VISIBLE
        loading?.setAnimation("recommend_video_loading.json")
        loading?.repeatCount = ValueAnimator.INFINITE
        loading?.playAnimation()
        finishPlay?.visibility = View.GONE
        soundSwitchIv?.visibility = View.GONE

    }

    /**
     * The cover becomes INVISIBLE rather than GONE, so it keeps its size while the player shows.
     * The sound icon is refreshed from the shared setting.
     */
    override fun onPlay() {
        image?.visibility = View.INVISIBLE
        time?.visibility = View.GONE
        play?.visibility = View.GONE
        noNetwork?.visibility = View.GONE
        noWifi?.visibility = View.GONE
        alphaBackground?.visibility = View.GONE
        loading?.pauseAnimation()
        loading?.visibility = View.GONE
        finishPlay?.visibility = View.GONE
        soundSwitchIv?.isSelected = RecommendHelper.getInstance().isSoundOpen
        soundSwitchIv?.visibility = View.VISIBLE

    }


    /**
     * Screen switches are not handled by this holder.
     */
    override fun switchScreen(screen: Int) {


    }

    /**
     * The cover and the finished overlay are shown, and an automatic-completion event is posted.
     */
    override fun onPlayFinish() {
        image?.visibility = View.VISIBLE
        play?.visibility = View.GONE
        noNetwork?.visibility = View.GONE
        noWifi?.visibility = View.GONE
        alphaBackground?.visibility = View.VISIBLE
        loading?.pauseAnimation()
        loading?.visibility = View.GONE
        finishPlay?.visibility = View.VISIBLE
        track(false)
        soundSwitchIv?.visibility = View.GONE
    }

    /**
     * 停止播放时
     */
    override fun onPause() {
        image?.visibility = View.VISIBLE
        setTimeVisible()
        play?.visibility = View.VISIBLE
        if (listVideoView != null && data != null) {
            // Stores the player's content position under the item id, before any tracking check.
            SerializeUtils.cacheTempLong(data!!.id.toString(), listVideoView!!.getExoPlayer().contentPosition)
            // A pause event is posted only when the player shows this item and playback has not
            // ended, since onPlayFinish tracks the ended case, and when this id has not been
            // tracked yet.
            if (!TextUtils.isEmpty(listVideoView!!.getArticleId()) && listVideoView!!.getArticleId() == data?.id?.toString()) {
                if (!listVideoView!!.getExoPlayer().playbackState.equals(Player.STATE_ENDED)) {
                    if (lastTrackVideoId != data?.id.toString()) {
                        track(true)
                        lastTrackVideoId = data?.id.toString()
                    }
                }

            }

        }
        soundSwitchIv?.visibility = View.GONE
    }

    /**
     * No network. The cover is hidden and only the no-network view is shown.
     */
    override fun noNetwork() {
        image?.visibility = View.INVISIBLE
        time?.visibility = View.GONE
        play?.visibility = View.GONE
        noNetwork?.visibility = View.VISIBLE
        noWifi?.visibility = View.GONE
        alphaBackground?.visibility = View.GONE
        loading?.pauseAnimation()
        loading?.visibility = View.GONE
        finishPlay?.visibility = View.GONE
        soundSwitchIv?.visibility = View.GONE
    }

    /**
     * Returns to the idle cover with the play button and duration.
     */
    override fun noWifi() {
        image?.visibility = View.VISIBLE
        play?.visibility = View.VISIBLE
        setTimeVisible()
        noNetwork?.visibility = View.GONE
        noWifi?.visibility = View.GONE
        alphaBackground?.visibility = View.GONE
        loading?.pauseAnimation()
        loading?.visibility = View.GONE
        finishPlay?.visibility = View.GONE
        soundSwitchIv?.visibility = View.GONE
    }

    /**
     * Idle state: cover, duration and play button, with every overlay hidden.
     */
    override fun resetView() {
        image?.visibility = View.VISIBLE
        setTimeVisible()
        play?.visibility = View.VISIBLE
        noNetwork?.visibility = View.GONE
        noWifi?.visibility = View.GONE
        alphaBackground?.visibility = View.GONE
        loading?.pauseAnimation()
        loading?.visibility = View.GONE
        finishPlay?.visibility = View.GONE
        soundSwitchIv?.visibility = View.GONE
    }

    /**
     * Player errors change nothing in this holder.
     */
    override fun onPlayerError() {}
    override fun getSource(): String {
        // Returns mediaId, or an empty string when there is no data or no mediaId.
        return if (data != null && data!!.mediaId != null) data!!.mediaId else ""
    }

    fun getVideoId(): String {
        // Returns the item id as text, or an empty string when no data is bound.
        return if (data != null && !TextUtils.isEmpty(data!!.id.toString())) data!!.id.toString() else ""
    }

    /**
     * The player is inserted at index 0 of video_layout, so the layout's other children draw above
     * it.
     */
    override fun addPlayerView(v: View) {
        if (v is ExpertVideoViewUi) {
            listVideoView = v
        }
        (itemView.findViewById<View>(R.id.video_layout) as ViewGroup).addView(v, 0)
    }

    /**
     * This card always asks for sound.
     */
    fun needSound(): Boolean {
        return true
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Both buttons first allow playback on mobile data, then either play directly or go
            // through the ad path. This requires the view's context to be DalbeliaMainTabActivity.
            R.id.retry, R.id.still_play -> {
                (v.context as DalbeliaMainTabActivity).setCan4Gplay()
                if ((v.context as DalbeliaMainTabActivity).canPlay(this)) {
                    (v.context as DalbeliaMainTabActivity).play(true)
                } else {
                    (v.context as DalbeliaMainTabActivity).playAd(this, true, true)
                }
            }
            // Replay is handled wholly by the activity.
            R.id.replay -> {
                (v.context as DalbeliaMainTabActivity).replay()
            }
            // Toggles the shared sound switch, updates the icon to match, then lets the activity
            // apply it to the playing video.
            R.id.iv_sound_switch -> {
                RecommendHelper.getInstance().changeSoundSwitch()
                soundSwitchIv?.isSelected = RecommendHelper.getInstance().isSoundOpen
                (v.context as DalbeliaMainTabActivity).changeVideoSound()
            }
        }
    }

    /**
     * Only ever shows the duration, never hides it. Unlike onBind, it does not hide "00:00".
     */
    private fun setTimeVisible() {
        if (data != null) {
            if (!TextUtils.isEmpty(data!!.duration)) {
                time?.visible()
            }
        }
    }

    /**
     * Copies currentList without the item and submits the copy. onBind may call this more than
     * once for one item, and removing an item that is already absent leaves the copy unchanged.
     */
    private fun removeItem(item: RecyclerItem) {
        (adapter as BaseListAdapter)
            .run {
                val newList = currentList.toMutableList()
                newList.remove(item)
                submitList(newList)
            }
    }

    /**
     * Builds the video-play event and posts it. Because toString is called on nullable values, a
     * missing data or field becomes the text "null".
     */
    private fun track(isVideoPause: Boolean) {

        val map = HashMap<String, Any>()
        val seriesIds = ArrayList<String>()
        // The series ids go in as a one-element JSON array holding relateSerialId.
        seriesIds.add(data?.relateSerialId.toString())
        map.put("dalbelia_content_id", data?.id.toString())
        map.put("dalbelia_author_Id", data?.authorId.toString())
        map.put("dalbelia_series_ids", JSONArray(seriesIds))
        if (isVideoPause) {
            // "其他" marks an interrupted play, and "自动播放完成" marks an automatic completion.
            map.put("play_end_type", "其他")
        } else {
            map.put("play_end_type", "自动播放完成")
        }
        map.put("dalbelia_recommend_source", data?.dalbelia_recommend_source.toString())
        // The share content source is set before every video event.
        setVideoShareContentSource("首页_推荐TAB页")
        if (listVideoView != null && listVideoView!!.getExoPlayer() != null) {
            // The play duration is added only when the player view is present. It is taken from
            // the player's content position and converted by NumberUtils.getSecond.
            map.put("dalbelia_play_duration", NumberUtils.getSecond(listVideoView!!.getExoPlayer().contentPosition))
        }
        SensorsHelper.postVideo(map)
    }
    companion object {
        const val id: String = ""

        @JvmField
        @LayoutRes
        val type: Int = R.layout.item_home_recommend_vertical_little_video_style
    }
}
