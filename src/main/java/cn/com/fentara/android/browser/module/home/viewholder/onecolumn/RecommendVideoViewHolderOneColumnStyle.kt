/*
 * Binds one recommended-video card in the home feed and updates its overlay views as the video
 * player calls back. onBind fills the title, cover, author, tags and duration from a
 * HomeRecommendEntity.RsDataBean, removes the card from the adapter's list when the title or cover
 * is missing, and stores the overlay views in fields. The player view is attached later through
 * addPlayerView. After that, the EventListener callbacks (onLoad, onPlay, onPause, onPlayFinish
 * and the network ones) show or hide those stored views. Playback analytics go through track,
 * which records the last reported id in lastTrackVideoId so onPause does not report a video that
 * track has already sent.
 */
package cn.com.fentara.android.browser.module.home.viewholder.onecolumn

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemHomeRecommendVideoOneColumnStyleBinding
import cn.com.fentara.android.bbs.common.utils.SensorsUtil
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
import cn.com.fentara.android.browser.utils.StringUtils
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.isVisible
import cn.com.fentara.android.common.androidktx.toDp
import cn.com.fentara.android.common.androidktx.visible
import cn.com.fentara.android.common.widget.ExpertVideoViewUi

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import org.json.JSONArray
import org.json.JSONObject

/**
 * Acts as the card's view holder, as the player's event listener and as the click handler for its
 * overlay buttons, so one instance holds both the bound data and the current player state.
 */
class RecommendVideoViewHolderOneColumnStyle(itemView: View) : BaseViewHolder(itemView), ExpertVideoViewUi.EventListener, View.OnClickListener {
    /**
     * Replaced at the start of every onBind. Because it is lateinit, getSource, getVideoId, track
     * and onPause's position saving can only run after a bind.
     */
    lateinit var data: HomeRecommendEntity.RsDataBean
    var sourceFrom: String? = null//来源
        private set
    /**
     * Id of the last video that track actually sent. It stays empty until the first event goes
     * out.
     */
    var lastTrackVideoId: String = ""
    /**
     * These view fields stay null until onBind looks them up. Every callback uses safe calls, so a
     * null view is simply skipped.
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
    var retry: View? = null
    var stillPlay: View? = null
    var soundSwitchIv: ImageView? = null
    /**
     * Set only by addPlayerView, and only when the added view is an ExpertVideoViewUi. Without it,
     * onPause saves no position and track sends nothing.
     */
    var listVideoView: ExpertVideoViewUi? = null

    /**
     * Runs every time the holder is bound or rebound. Each time it re-reads all fields from the
     * bean and looks the overlay views up again.
     */
    override fun onBind(item: RecyclerItem, position: Int) {
        data = item.data as HomeRecommendEntity.RsDataBean
        // The isHadExposure flag lives on the bean, so scrolling the same bean back into view does
        // not report exposure a second time.
        if (itemView.isVisible() && !data.isHadExposure) {
            ViewHolderViewPresenter.exposure(data)
            data.isHadExposure = true
            ViewHolderViewPresenter.exposurePostSensor(data, position, itemView)
        }
        val binding = ItemHomeRecommendVideoOneColumnStyleBinding.bind(itemView)
        // The title's selected state comes from RecommendHelper's read record, keyed by both id
        // and classfy.
        binding.tvTitle.isSelected = RecommendHelper.getInstance().getCardContentRead(data.id, data.classfy)
        if (!TextUtils.isEmpty(data.title)) {
            binding.tvTitle.text = StringUtils.fromHtml(data.title)
        }else{
            //没有标题，不添加该卡片
            removeItem(item)
        }
        // The cover keeps a 16:9 box. If the measured width minus 40.toDp() comes to 960, the
        // height is 960 / 16 * 9 = 540.
        var width = adapter.recyclerView.measuredWidth
        width = width - 40.toDp()
        binding.image.layoutParams.height = (width * 1f / 16 * 9).toInt()
        // This is the default author line. The authorName and classfy checks below may overwrite
        // it.
        binding.tvAuthor.text = data.dalbelia_author_name
        // Only the first guide picture is used as the cover.
        if (data.guidePics != null && data.guidePics.size >= 1) {
            RecommandUtil.loadImageWithLandStyle(data.guidePics[0].picUrl, binding.image)
        }else{
            //没有封面图，不添加该卡片
            removeItem(item)
        }
        // The author line falls back in this order: authorName, then a fixed label for classfy 15
        // or 3, and otherwise the dalbelia_author_name set above.
        if (!TextUtils.isEmpty(data.authorName)) {
            binding.tvAuthor.text = data.authorName
        } else if (data.classfy == 15) {
            binding.tvAuthor.text = "行家视频"
        } else if (data.classfy == 3) {
            binding.tvAuthor.text = "原创视频"
        }

        // The report icon shows only when both dislike and its tag_data are non-null.
        if (data.dislike != null) {
            if (data.dislike.tag_data != null) binding.ivReport.visible() else binding.ivReport.gone()
        } else {
            binding.ivReport.gone()
        }
        // dislike is checked again at click time because data may have been rebound since this
        // listener was set.
        binding.ivReport.setOnClickListener {
            if (data.dislike == null) return@setOnClickListener
            ViewHolderViewPresenter.pcReportOneColumn(data, adapter as BaseListAdapter, binding.ivReport, item, position)
        }
        val tvTopRightTip = binding.tvTopRightTip
        if (data.isFollow) {
            tvTopRightTip.visible()
        } else {
            tvTopRightTip.gone()
        }
        val tvCategory1 = binding.tvCategory1
        if (!TextUtils.isEmpty(data.dalbelia_content_category1)) {
            tvCategory1.visible()
            tvCategory1.text = data.dalbelia_content_category1
        } else {
            tvCategory1.gone()
        }
        val tvCarSerial = binding.tvCarSerial
        if (!TextUtils.isEmpty(data.relateSerialName)) {
            tvCarSerial.visible()
            // The serial name is shown with a "#" prefix, so "X" appears as "#X".
            tvCarSerial.text = "#" + data.relateSerialName
        } else {
            tvCarSerial.gone()
        }

        // Opens the car serial page, passing relateSerialId under the key "id" and a fixed
        // pageFrom label.
        binding.tvCarSerial.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("id", data.relateSerialId)
            bundle.putString("pageFrom", "首页_推荐信息流")
            IntentUtils.startActivity(
                    it.context ,
                    CarSerialActivity::class.java,bundle)
        }

        val time = binding.time
        // A duration of "00:00" is treated the same as a missing duration and hides the label.
        if (!TextUtils.isEmpty(data.duration) && data.duration != "00:00") {
            time.text = data.duration
            time.visible()
        } else {
            time.gone()
        }

        // Uses this.time because the local val time above shadows the field. The image and time
        // ids come from the browser module's R, and loading from com.aliyun.demo.R.
        image = itemView.findViewById(cn.com.fentara.android.browser.R.id.image)
        this.time = itemView.findViewById(cn.com.fentara.android.browser.R.id.time)
        play = itemView.findViewById(R.id.iv_play)
        noNetwork = itemView.findViewById(R.id.no_network)
        noWifi = itemView.findViewById(R.id.no_wifi)
        alphaBackground = itemView.findViewById(R.id.alpha_background)
        loading = itemView.findViewById(com.aliyun.demo.R.id.loading)
        finishPlay = itemView.findViewById(R.id.finish_play)
        retry = itemView.findViewById(R.id.retry)
        // retry, replay, still_play and the sound icon all route to this holder's onClick.
        retry?.setOnClickListener(this)
        replay = itemView.findViewById(R.id.replay)
        replay?.setOnClickListener(this)
        stillPlay = itemView.findViewById(R.id.still_play)
        stillPlay?.setOnClickListener(this)
        soundSwitchIv = itemView.findViewById(R.id.iv_sound_switch)
        // The sound icon's selected state mirrors the global sound switch in RecommendHelper.
        soundSwitchIv?.isSelected = RecommendHelper.getInstance().isSoundOpen
        soundSwitchIv?.setOnClickListener(this)
    }

    fun needSound(): Boolean {
        return true
    }

    /**
     * Loading state: the cover stays visible under the dimming background, and a looping Lottie
     * animation is started. Every callback except onLoad stops that animation.
     */
    override fun onLoad() {
        image?.visibility = View.VISIBLE
        time?.visibility = View.GONE
        play?.visibility = View.GONE
        noNetwork?.visibility = View.GONE
        noWifi?.visibility = View.GONE
        alphaBackground?.visibility = View.VISIBLE
        loading?.apply {
            visibility = View.VISIBLE
            setAnimation("recommend_video_loading.json")
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
        finishPlay?.visibility = View.GONE
        soundSwitchIv?.visibility = View.GONE
    }

    /**
     * The cover is made INVISIBLE rather than GONE, so it keeps its space while the player shows.
     * The sound icon is re-synced with the global switch on each play.
     */
    override fun onPlay() {
        image?.visibility = View.INVISIBLE
        time?.visibility = View.GONE
        play?.visibility = View.GONE
        noNetwork?.visibility = View.GONE
        noWifi?.visibility = View.GONE
        alphaBackground?.visibility = View.GONE
        loading?.apply {
            pauseAnimation()
            visibility = View.GONE
        }
        finishPlay?.visibility = View.GONE
        soundSwitchIv?.apply {
            isSelected = RecommendHelper.getInstance().isSoundOpen
            visibility = View.VISIBLE
        }
    }

    /**
     * The finish overlay appears over the cover, and the play is reported through track. The time
     * label's visibility is left as it was.
     */
    override fun onPlayFinish() {
        image?.visibility = View.VISIBLE
        play?.visibility = View.GONE
        noNetwork?.visibility = View.GONE
        noWifi?.visibility = View.GONE
        alphaBackground?.visibility = View.VISIBLE
        loading?.apply {
            pauseAnimation()
            visibility = View.GONE
        }
        finishPlay?.visibility = View.VISIBLE
        track()
        soundSwitchIv?.visibility = View.GONE
    }

    /**
     * Returns to the cover with the time and play button, and saves the player position keyed by
     * this card's id.
     */
    override fun onPause() {
        image?.visibility = View.VISIBLE
        time?.visibility = View.VISIBLE
        play?.visibility = View.VISIBLE
        listVideoView?.let {
            it.saveVideoPos(data.id.toString(), it.exoPlayer.contentPosition)
            // 4 为播放结束状态
            if (!TextUtils.isEmpty(it.articleId) &&
                    it.articleId.equals(data.id.toString()) &&
                    it.exoPlayer.playbackState != 4 &&
                    lastTrackVideoId != data.id.toString()) {
                // This reports only when the player belongs to this card, has not ended, and this
                // id was not the last one tracked. For example, after onPlayFinish has reported id
                // 7, a later pause on 7 sends nothing.
                track()
            }
        }
        soundSwitchIv?.visibility = View.GONE
    }

    /**
     * Hides the cover and every other overlay, leaving only the no-network panel visible.
     */
    override fun noNetwork() {
        image?.visibility = View.INVISIBLE
        time?.visibility = View.GONE
        play?.visibility = View.GONE
        noNetwork?.visibility = View.VISIBLE
        noWifi?.visibility = View.GONE
        alphaBackground?.visibility = View.GONE
        loading?.apply {
            pauseAnimation()
            visibility = View.GONE
        }
        finishPlay?.visibility = View.GONE
        soundSwitchIv?.visibility = View.GONE
    }

    /**
     * Leaves the card in its idle look: cover, play button and time visible, all overlays hidden.
     * This matches resetView except for the order of the calls.
     */
    override fun noWifi() {
        image?.visibility = View.VISIBLE
        play?.visibility = View.VISIBLE
        time?.visibility = View.VISIBLE
        noNetwork?.visibility = View.GONE
        noWifi?.visibility = View.GONE
        alphaBackground?.visibility = View.GONE
        loading?.apply {
            pauseAnimation()
            visibility = View.GONE
        }
        finishPlay?.visibility = View.GONE
        soundSwitchIv?.visibility = View.GONE
    }


    override fun switchScreen(screen: Int) {}

    /**
     * Idle state used when the player detaches. No animation is left running.
     */
    override fun resetView() {
        image?.visibility = View.VISIBLE
        time?.visibility = View.VISIBLE
        play?.visibility = View.VISIBLE
        noNetwork?.visibility = View.GONE
        noWifi?.visibility = View.GONE
        alphaBackground?.visibility = View.GONE
        loading?.apply {
            pauseAnimation()
            visibility = View.GONE
        }
        finishPlay?.visibility = View.GONE
        soundSwitchIv?.visibility = View.GONE
    }

    /**
     * Returns mediaId, or an empty string when mediaId is null.
     */
    override fun getSource(): String {
        return if (data.mediaId != null) {
            data.mediaId
        } else ""
    }

    fun getVideoId(): String {
        return if (!TextUtils.isEmpty(data.id.toString())) {
            data.id.toString()
        } else ""
    }

    override fun onPlayerError() {}

    /**
     * Inserts the player at index 0 of video_layout, ahead of the children that layout already
     * has.
     */
    override fun addPlayerView(v: View) {
        if (v is ExpertVideoViewUi) {
            listVideoView = v
        }
        val linearLayout = itemView.findViewById<ViewGroup>(R.id.video_layout)
        linearLayout.addView(v, 0)
    }

    /**
     * type holds the card's layout resource id, so the layout id also serves as the view type.
     */
    companion object {
        const val id: String = ""
        @JvmField
        val type: Int = R.layout.item_home_recommend_video_one_column_style
    }

    /**
     * Every branch casts the view's context to DalbeliaMainTabActivity, so these buttons only work
     * inside that activity.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Flips the global sound switch, refreshes the icon from the new value, and then lets
            // the activity apply the sound to the player.
            R.id.iv_sound_switch -> {
                RecommendHelper.getInstance().changeSoundSwitch()
                soundSwitchIv?.isSelected = RecommendHelper.getInstance().isSoundOpen
                (v.context as DalbeliaMainTabActivity).changeVideoSound()
            }
            R.id.replay -> {
                (v.context as DalbeliaMainTabActivity).replay()
            }
            // Both buttons first allow playback on mobile data. Then, depending on canPlay(this),
            // they either play directly or go through playAd for this holder.
            R.id.retry, R.id.still_play -> {
                val mainTabActivity = v.context as DalbeliaMainTabActivity
                mainTabActivity.setCan4Gplay()
                if (mainTabActivity.canPlay(this)) {
                    mainTabActivity.play(true)
                } else {
                    mainTabActivity.playAd(this, true, true)
                }
            }
        }
    }

    /**
     * 数据源中移除指定item
     */
    private fun removeItem(item: RecyclerItem) {
        // Builds a new list from currentList without the item and submits it. If the item is not
        // in the list, an unchanged copy is submitted.
        val adapter = adapter as BaseListAdapter
        val mutableList = adapter.currentList.toMutableList()
        mutableList.remove(item)
        adapter.submitList(mutableList)
    }

    /**
     * Sends the long-video play event with card and playback properties. It does nothing while no
     * player view is attached.
     */
    private fun track() {
        if (listVideoView != null) {
            try {
                // The series list always has one element, relateSerialId, even when that value is
                // empty.
                val list: MutableList<String> = ArrayList<String>()
                list.add(data.relateSerialId)
                val jsonObject = JSONObject()
                jsonObject.put("dalbelia_page_url", data.url)
                jsonObject.put("dalbelia_content_id", data.id)
                jsonObject.put("dalbelia_content_name", data.title)
                jsonObject.put("dalbelia_source", "首页_推荐TAB页")
                jsonObject.put("dalbelia_series_ids", JSONArray(list))
                // These optional properties are added only when they are non-empty. The fields put
                // unconditionally are sent as they are.
                if (!TextUtils.isEmpty(data.dalbelia_content_type))
                    jsonObject.put("dalbelia_content_type", data.dalbelia_content_type)
                if (!TextUtils.isEmpty(data.dalbelia_content_category1))
                    jsonObject.put("dalbelia_content_category1", data.dalbelia_content_category1)
                if (!TextUtils.isEmpty(data.dalbelia_content_category2))
                    jsonObject.put("dalbelia_content_category2", data.dalbelia_content_category2)
                if (!TextUtils.isEmpty(data.dalbelia_content_source))
                    jsonObject.put("dalbelia_content_source", data.dalbelia_content_source)
                if (!TextUtils.isEmpty(data.relateSerialId))
                    jsonObject.put("dalbelia_series_id", data.relateSerialId)
                if (!TextUtils.isEmpty(data.relateSerialName))
                    jsonObject.put("dalbelia_series_name", data.relateSerialName)
                jsonObject.put("dalbelia_card_form", data.guide_type)
                jsonObject.put("dalbelia_publish_time", data.mtime)
                jsonObject.put("dalbelia_author_Id", data.dalbelia_author_Id)
                jsonObject.put("dalbelia_author_name", data.dalbelia_author_name)
                jsonObject.put("dalbelia_page_name", "首页_推荐tab")
                jsonObject.put("dalbelia_content_channel", data.dalbelia_content_channel)
                jsonObject.put("dalbelia_belong_module", "信息流")
                jsonObject.put("dalbelia_content_time", SensorsUtil.toTime(data.duration))
                jsonObject.put("dalbelia_play_num", data.dalbelia_play_num)
                jsonObject.put("play_speed", listVideoView!!.exoPlayer.playbackParameters.speed)
                // Plays shorter than 1000 ms return here, before sending and before
                // lastTrackVideoId is updated, so a later onPause can still report them.
                if (listVideoView!!.exoPlayer.currentPosition < 1000) return //过滤无效播放
                // Position is sent in whole seconds, truncated. 65432 ms is sent as 65.
                jsonObject.put("dalbelia_play_duration", (listVideoView!!.exoPlayer.currentPosition / 1000).toInt())
                SensorsDataAPI.sharedInstance().track("DalbeLiaLongVideoPlay", jsonObject)
                // Recorded only after a successful send. onPause compares against this to skip a
                // duplicate report.
                lastTrackVideoId = data.id.toString()

            } catch (e: Exception) {
                // Any exception while building or sending the event is printed, and that event is
                // dropped.
                e.printStackTrace()
            }
        }

    }


}
