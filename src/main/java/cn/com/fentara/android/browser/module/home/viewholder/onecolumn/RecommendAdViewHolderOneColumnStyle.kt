/*
 * Binds one home-feed advertisement card in one of four layouts: big picture, small picture, three
 * pictures or video. The layout is picked by the item's type, which is compared against the layout
 * resource ids in the companion object. The constructor wires the card's dealer strip once: it
 * fills a normal row and a VIP row from the dealer list handed to its listener, then attaches the
 * optional view model. onBind must run before any other callback, because it sets the lateinit
 * data and looks up the video controls that the player-state callbacks later show and hide. Those
 * callbacks each apply a fixed visibility pattern, and onPause and onPlayFinish also send a
 * playback analytics event through track, while taps on the video controls are forwarded to the
 * hosting main tab activity.
 */
package cn.com.fentara.android.browser.module.home.viewholder.onecolumn

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemHomeRecommendAdBigPictureStyleBinding
import cn.com.dalbelia.android.browser.databinding.ItemHomeRecommendAdOneColumnStyleBinding
import cn.com.dalbelia.android.browser.databinding.ItemHomeRecommendAdThreePictureStyleBinding
import cn.com.dalbelia.android.browser.databinding.ItemHomeRecommendAdVideoStyleBinding
import cn.com.fentara.android.bbs.common.utils.SensorsUtil
import cn.com.fentara.android.browser.ad.AdUtils
import cn.com.fentara.android.browser.ad.i.AdReportCallback
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.dealer.DealerMainActivity
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.home.viewholder.ViewHolderViewPresenter
import cn.com.fentara.android.browser.module.information.ui.FitScaleImageView
import cn.com.fentara.android.browser.module.library.model.CarModelDealerMapActivity
import cn.com.fentara.android.browser.module.library.serial.model.DealerInfo
import cn.com.fentara.android.browser.module.library.serial.model.DealerViewModel
import cn.com.fentara.android.browser.module.library.serial.ui.AD4DealerLayout
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity
import cn.com.fentara.android.browser.module.recommand.RecommandUtil
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.StringUtils
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.isVisible
import cn.com.fentara.android.common.androidktx.visible
import cn.com.fentara.android.common.location.LocationHelper
import cn.com.fentara.android.common.widget.ExpertVideoViewUi

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.pc.utils.permission.Permissions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import org.json.JSONArray
import org.json.JSONObject

/**
 * All video control fields are nullable, and each player-state callback checks them before use, so
 * a bound layout that lacks one of those ids only leaves that field null instead of failing.
 */
class RecommendAdViewHolderOneColumnStyle(itemView: View, viewModel: DealerViewModel?) : BaseViewHolder(itemView),
    ExpertVideoViewUi.EventListener, View.OnClickListener {
    var alphaBackground: View? = null
    /**
     * Set by onBind from the bound item; a player callback, getSource, getVideoId or track that
     * runs before the first bind throws because the lateinit property is still uninitialized.
     */
    lateinit var data: HomeRecommendEntity.RsDataBean
    var finishPlay: View? = null
    var goDetail: View? = null
     /**
      * Shown or hidden by the player-state callbacks as the cover over the video area; INVISIBLE
      * rather than GONE is used while the video shows, so it keeps its place in the layout.
      */
     var image: FitScaleImageView? = null
     /**
      * Assigned only by addPlayerView when the added view is an ExpertVideoViewUi; track sends
      * nothing while this is null, and reads the player's position and speed through it.
      */
     var listVideoView: ExpertVideoViewUi? = null
     /**
      * Looked up with an id from the com.aliyun.demo resource class, not this app's R, so that id
      * must exist in the merged resources.
      */
     var loading : LottieAnimationView? = null
     var noNetwork : View? = null
     var noWifi : View? = null
     var play : ImageView? = null
     var replay : View? = null
     var retry : View? = null
    val sourceFrom: String? = null
     var stillPlay : View? = null
     var time : TextView? = null

    companion object {
        /**
         * Labels shown for dealer levels 0 to 5; a level above 5 matches no branch in the when
         * blocks below, so the label is made visible but keeps whatever text it had before.
         */
        const val DEALER_LEVEL_0_TEXT = "口袋商家"
        const val DEALER_LEVEL_1_TEXT = "优质商家"
        const val DEALER_LEVEL_2_TEXT = "旗舰商家"
        const val DEALER_LEVEL_3_TEXT = "标准商家"
        const val DEALER_LEVEL_4_TEXT = "豪华商家"
        const val DEALER_LEVEL_5_TEXT = "尊享商家"

        /**
         * Layout resource ids doubling as item view types; onBind switches item.type against them,
         * and a type matching none still gets the common view lookups and the exposure report.
         */
        const val ad_scroll_type: Int = R.layout.ad_scroll_view_one_column_style
        const val ad_video_type: Int = R.layout.item_home_recommend_ad_video_style
        const val big_pic_type: Int = R.layout.item_home_recommend_ad_big_picture_style
        const val id = ""
        const val small_pic_type: Int = R.layout.item_home_recommend_ad_one_column_style
        const val three_pic_type: Int = R.layout.item_home_recommend_ad_three_picture_style
    }

    /**
     * Runs once per holder, not per bind, so the dealer listener and the view model attachment
     * stay the same while the holder is rebound to different items.
     */
    init {
        // Every layout this holder is created with must contain recommend_ad_layout1, since the
        // result is used without a null check on the next line.
        val adLayout =  itemView.findViewById<AD4DealerLayout>(R.id.recommend_ad_layout1)

        adLayout.adViewRes = R.layout.item_recom_bottom_ad_one
        // The listener's view must carry the six ids looked up below, so the ad view resource set
        // above and these lookups have to stay in step.
        adLayout.initViewListener = object : AD4DealerLayout.InitADViewListener { override fun onInitADView(view: View, it: List<DealerInfo>) {

            // The declared non-null types make a missing id fail right here, before the empty-list
            // check, even when no dealer is shown.
            val layout: ViewGroup = view.findViewById(R.id.layout_ad_normal1)
            val tvDealer1: TextView = view.findViewById(R.id.tv_ad_dealer1)
            val tvDealerLevel: TextView = view.findViewById(R.id.tv_ad_dealer_level)
            val layoutVip: ViewGroup = view.findViewById(R.id.layout_ad_vip1)
            val tvDealer2: TextView = view.findViewById(R.id.tv_ad_dealer_vip1)
            val tvDealerLevelVip: TextView = view.findViewById(R.id.tv_ad_dealer_vip_level)

            // An empty list returns before any visibility change, so both rows keep the state left
            // by the previous call.
            if (it.isEmpty())
                return
            var nd: DealerInfo? = null
            var vip: DealerInfo? = null
            // Only the last VIP and the last non-VIP entry survive the loop; with two VIP dealers
            // in the list, the second one is shown and the first is dropped.
            it.forEach { info ->
                if (info.isVIP) {
                    vip = info
                } else {
                    nd = info
                }
            }
            if (vip != null) {
                layoutVip.visibility = View.VISIBLE

                // Row text is the distance, then "km · ", then the name; for distance "3.2" it
                // reads "3.2km · " followed by the name, and with an empty distance only the name
                // appears.
                val sb = StringBuilder()
                if (!TextUtils.isEmpty(vip?.distance)) {
                    sb.append(vip?.distance).append("km · ")
                }
                sb.append(vip?.name)
                tvDealer2.text = sb
                // A negative level hides the label, while levels 0 to 5 pick the matching constant
                // from the companion object.
                if (vip?.level!! >= 0) {
                    tvDealerLevelVip.visibility = View.VISIBLE
                    when (vip?.level) {
                        0 -> {
                            tvDealerLevelVip.text = DEALER_LEVEL_0_TEXT
                        }
                        1 -> {
                            tvDealerLevelVip.text = DEALER_LEVEL_1_TEXT
                        }
                        2 -> {
                            tvDealerLevelVip.text = DEALER_LEVEL_2_TEXT
                        }
                        3 -> {
                            tvDealerLevelVip.text = DEALER_LEVEL_3_TEXT
                        }
                        4 -> {
                            tvDealerLevelVip.text = DEALER_LEVEL_4_TEXT
                        }
                        5 -> {
                            tvDealerLevelVip.text = DEALER_LEVEL_5_TEXT
                        }
                    }
                } else {
                    tvDealerLevelVip.visibility = View.GONE
                }
            } else {
                layoutVip.visibility = View.GONE
            }
            // Same steps as the VIP row, applied to the normal row and its own views.
            if (nd != null) {
                layout.visibility = View.VISIBLE

                val sb = StringBuilder()
                if (!TextUtils.isEmpty(nd?.distance)) {
                    sb.append(nd?.distance).append("km · ")
                }
                sb.append(nd?.name)
                tvDealer1.text = sb

                if (nd?.level!! >= 0) {
                    tvDealerLevel.visibility = View.VISIBLE
                    when (nd?.level) {
                        0 -> {
                            tvDealerLevel.text = DEALER_LEVEL_0_TEXT
                        }
                        1 -> {
                            tvDealerLevel.text = DEALER_LEVEL_1_TEXT
                        }
                        2 -> {
                            tvDealerLevel.text = DEALER_LEVEL_2_TEXT
                        }
                        3 -> {
                            tvDealerLevel.text = DEALER_LEVEL_3_TEXT
                        }
                        4 -> {
                            tvDealerLevel.text = DEALER_LEVEL_4_TEXT
                        }
                        5 -> {
                            tvDealerLevel.text = DEALER_LEVEL_5_TEXT
                        }
                    }
                } else {
                    tvDealerLevel.visibility = View.GONE
                }
            } else {
                layout.visibility = View.GONE
            }

            // Copied into a val because nd is a local var captured and changed by the forEach
            // lambda, which blocks smart casts inside the click lambda.
            val normalDealer = nd
            // The listener is set even when the row is hidden; with no normal dealer the click
            // does nothing.
            layout.setOnClickListener { onClick ->
                if (normalDealer != null) {
                    try {
                        // The map screen receives the dealer's mapX under "jing", mapY under "wei"
                        // and the name; the permission callback opens it without looking at its
                        // arguments, and if the permission helper throws, the catch opens the same
                        // screen directly.
                        Permissions.checkPermissionAndRequest(onClick.context, 0) { list, b ->
                            val intent = Intent(onClick.context, CarModelDealerMapActivity::class.java)
                            intent.putExtra("jing", normalDealer.mapX)
                            intent.putExtra("wei", normalDealer.mapY)
                            intent.putExtra("name", normalDealer.name)
                            onClick.context.startActivity(intent)
                        }
                    } catch (e: Exception) {
                        val intent = Intent(onClick.context, CarModelDealerMapActivity::class.java)
                        intent.putExtra("jing", normalDealer.mapX)
                        intent.putExtra("wei", normalDealer.mapY)
                        intent.putExtra("name", normalDealer.name)
                        onClick.context.startActivity(intent)
                    }
                }
            }
            // Opens the dealer main page with the VIP dealer's id under "dealerId"; vip is the
            // local from this call, so each delivered list wires its own dealer.
            layoutVip.setOnClickListener {
                if (vip != null) {
                    val bundle = Bundle()
                    bundle.putString("dealerId", vip?.id)
                    IntentUtils.startActivity(it.context, DealerMainActivity::class.java, bundle)
                }
            }
        } }
        // The strip is attached only when a view model was passed to the constructor; with null,
        // this holder never attaches it.
        viewModel?.run {
            adLayout.attach(this)
        }
    }

    /**
     * Views are looked up again on every bind, and the click listeners are reassigned to this
     * holder each time, so a rebind to another layout gets the right controls.
     */
    override fun onBind(item: RecyclerItem, position: Int) {
        // Unchecked cast: an item whose data is not an RsDataBean throws ClassCastException here,
        // before any view changes.
        data = item.data as HomeRecommendEntity.RsDataBean
        // image and time use ids from the fentara R class, while the other controls use the
        // dalbelia R class.
        image = itemView.findViewById(cn.com.fentara.android.browser.R.id.image)
        time = itemView.findViewById(cn.com.fentara.android.browser.R.id.time)
        play = itemView.findViewById(R.id.iv_play)
        play?.setOnClickListener(this)
        noNetwork = itemView.findViewById(R.id.no_network)
        noWifi = itemView.findViewById(R.id.no_wifi)
        alphaBackground = itemView.findViewById(R.id.alpha_background)
        loading = itemView.findViewById(com.aliyun.demo.R.id.loading)
        finishPlay = itemView.findViewById(R.id.finish_play)
        retry = itemView.findViewById(R.id.retry)
        retry?.setOnClickListener(this)
        replay = itemView.findViewById(R.id.replay)
        replay?.setOnClickListener(this)
        goDetail = itemView.findViewById(R.id.tv_go_detail)
        goDetail?.setOnClickListener(this)
        stillPlay = itemView.findViewById(R.id.still_play)
        stillPlay?.setOnClickListener(this)
        // Each branch binds its own generated binding to the same itemView, so item.type must
        // match the layout actually inflated, or bind throws on a missing required view.
        when (item.type) {
            big_pic_type -> {
                val binding = ItemHomeRecommendAdBigPictureStyleBinding.bind(itemView)
                // The dealer strip is queried only when show is exactly "1"; any other value,
                // including null, removes its ad view. The city lookup argument differs per layout
                // and is passed as it stands.
                if (data.getShow() == "1") {
                    binding.recommendAdLayout1.setQueries(
                        mutableMapOf(
                            "cityId" to LocationHelper.getSelectedCityId(173),
                            "manuId" to data.getManuId(),
                            "serialId" to data.getSerialGroupId(),
                            "isFullName" to data.getShowName(),
                            "adapterPosition" to adapterPosition.toString()
                        )
                    )
                } else {
                    binding.recommendAdLayout1.removeAdView()
                }
                // Both view counters are reported on every bind of this branch, so a card that
                // scrolls away and is bound again reports again.
                AdUtils.incCounterAsyn(data.vcuri)
                AdUtils.incCounterAsyn(data.vc3duri)
                binding.tvTitle.text = StringUtils.fromHtml(data.title)
                // image is preferred over cover; with neither, the item is removed from the
                // adapter list during its own bind, and the rest of this branch still runs on the
                // holder.
                if(!TextUtils.isEmpty(data.getImage())){
                    RecommandUtil.loadImageWithLandStyle(data.getImage(), binding.iv)
                }else if(!TextUtils.isEmpty(data.getCover())){
                    RecommandUtil.loadImageWithLandStyle(data.getCover(), binding.iv)
                }else{
                    removeItem(item)
                }

                binding.tvAd.visible()
                binding.tvAd.setBackgroundResource(R.drawable.ad_cancel_bg_one)

                // Written onto the bean before the exposure report at the end of onBind, which
                // receives the same bean.
                data.dalbelia_content_form = "大图"

                // Dismissal is wired only when the bean has a unique ad key; on success the
                // adapter's current list is copied without this item and resubmitted, and a null
                // list leaves the feed unchanged.
                data.getUniqueADkey()?.let {
                    binding.tvAd.setAdReportCallBack(it,object : AdReportCallback{
                        override fun onDismiss() {

                        }
                        override fun onShowing() {
                        }
                        override fun onRemoveSuccess(id: String) {
                            val currentItems = adapter.currentList()
                            if(currentItems!=null){
                                val arrayList =  currentItems.toMutableList()
                                arrayList.remove(item)
                                adapter.submitList(arrayList)
                            }

                        }

                    })
                }
            }
            small_pic_type -> {
                val binding = ItemHomeRecommendAdOneColumnStyleBinding.bind(itemView)
                // Three thumbnails and two margins share the screen width; for a 1080 px screen at
                // density 3, (1080 - 132) / 3 = 316 px wide and 316 * 2 / 3 = 210 px high after
                // integer division.
                val layoutParams = binding.cardIvView.getLayoutParams()
                layoutParams.width = (Res.getScreenWidth() - Res.dp2px(44f)) / 3
                layoutParams.height = (layoutParams.width) * 2 / 3
                binding.cardIvView.requestLayout()
                // Same dealer strip rule as the big picture card, with this layout's own lookup
                // argument.
                if (data.getShow() == "1") {
                    binding.recommendAdLayout1.setQueries(
                        mutableMapOf(
                            "cityId" to LocationHelper.getSelectedCityId(172),
                            "manuId" to data.getManuId(),
                            "serialId" to data.getSerialGroupId(),
                            "isFullName" to data.getShowName(),
                            "adapterPosition" to adapterPosition.toString()
                        )
                    )
                } else {
                    binding.recommendAdLayout1.removeAdView()
                }
                AdUtils.incCounterAsyn(data.vcuri)
                AdUtils.incCounterAsyn(data.vc3duri)
                binding.tvTitle.text = StringUtils.fromHtml(data.title)
                // Same image-then-cover fallback as the big picture card; a card with neither is
                // removed.
                if(!TextUtils.isEmpty(data.getImage())){
                    RecommandUtil.loadImageWithLandStyle(data.getImage(), binding.iv)
                }else if(!TextUtils.isEmpty(data.getCover())){
                    RecommandUtil.loadImageWithLandStyle(data.getCover(), binding.iv)
                }else{
                    removeItem(item)
                }

                binding.tvAd.visible()
                binding.tvAd.setBackgroundResource(R.drawable.ad_cancel_bg_one)
                data.dalbelia_content_form = "单图"

                data.getUniqueADkey()?.let {
                    binding.tvAd.setAdReportCallBack(it,object : AdReportCallback{
                        override fun onDismiss() {

                        }
                        override fun onShowing() {
                        }
                        override fun onRemoveSuccess(id: String) {
                            val currentItems = adapter.currentList()
                            if(currentItems!=null){
                                val arrayList =  currentItems.toMutableList()
                                arrayList.remove(item)
                                adapter.submitList(arrayList)
                            }
                        }
                    })
                }
            }
            // Three-picture layout; it takes its images only from imgArr, never from image or
            // cover.
            three_pic_type -> {
                val binding = ItemHomeRecommendAdThreePictureStyleBinding.bind(itemView)
                if (data.getShow() == "1") {
                    binding.recommendAdLayout1.setQueries(
                        mutableMapOf(
                            "cityId" to LocationHelper.getSelectedCityId(153),
                            "manuId" to data.getManuId(),
                            "serialId" to data.getSerialGroupId(),
                            "isFullName" to data.getShowName(),
                            "adapterPosition" to adapterPosition.toString()
                        )
                    )
                } else {
                    binding.recommendAdLayout1.removeAdView()
                }
                AdUtils.incCounterAsyn(data.vcuri)
                AdUtils.incCounterAsyn(data.vc3duri)
                binding.tvTitle.text = StringUtils.fromHtml(data.title)

                // Exactly three image urls are required; a null array or any other count, such as
                // two or four, removes the item instead of loading.
                if(data.imgArr!=null&&data.imgArr.size==3){
                    RecommandUtil.loadImageWithLandStyle(data.imgArr[0], binding.iv1)
                    RecommandUtil.loadImageWithLandStyle(data.imgArr[1], binding.iv2)
                    RecommandUtil.loadImageWithLandStyle(data.imgArr[2], binding.iv3)
                }else{
                    removeItem(item)
                }

                binding.tvAd.visible()
                binding.tvAd.setBackgroundResource(R.drawable.ad_cancel_bg_one)
                data.dalbelia_content_form = "三图"

                data.getUniqueADkey()?.let {
                    binding.tvAd.setAdReportCallBack(it,object : AdReportCallback{
                        override fun onDismiss() {

                        }
                        override fun onShowing() {
                        }
                        override fun onRemoveSuccess(id: String) {
                            val currentItems = adapter.currentList()
                            if(currentItems!=null){
                                val arrayList =  currentItems.toMutableList()
                                arrayList.remove(item)
                                adapter.submitList(arrayList)
                            }
                        }
                    })
                }
            }
            ad_video_type -> {
                val binding = ItemHomeRecommendAdVideoStyleBinding.bind(itemView)
                // The tip's text and visibility both come from btntxt: an empty value hides the
                // tip and sets empty text, otherwise the tip shows btntxt.
                binding.tvAdTip.text =
                    if (TextUtils.isEmpty(data.btntxt)) {
                        binding.tvAdTip.visibility = View.GONE
                        ""
                    } else {
                        binding.tvAdTip.visibility = View.VISIBLE
                        data.btntxt
                    }
                if (data.getShow() == "1") {
                    binding.recommendAdLayout1.setQueries(
                        mutableMapOf(
                            "cityId" to LocationHelper.getSelectedCityId(175),
                            "manuId" to data.getManuId(),
                            "serialId" to data.getSerialGroupId(),
                            "isFullName" to data.getShowName(),
                            "adapterPosition" to adapterPosition.toString()
                        )
                    )
                } else {
                    binding.recommendAdLayout1.removeAdView()
                }
                AdUtils.incCounterAsyn(data.vcuri)
                AdUtils.incCounterAsyn(data.vc3duri)
                //按列表内容宽度计算16:9封面高度
                val recyclerView: RecyclerView = adapter.recyclerView
                // Uses the RecyclerView's measured width, so before its first measure pass this is
                // 0 minus paddings and the cover height comes out 0 or negative.
                val margin: Int = recyclerView.measuredWidth - recyclerView.paddingLeft - recyclerView.paddingRight -
                        itemView.paddingLeft - itemView.paddingRight
                // For a 1080 px list with no list padding and item paddings of 30 px each, margin
                // is 1020 and the height is 1020 / 16 * 9 = 573.75, truncated to 573.
                binding.image.getLayoutParams().height = (margin * 1.0f / 16 * 9).toInt()
                binding.tvTitle.text = StringUtils.fromHtml(data.title)
                Log.d("视频广告", "onBind  title: " + data.title)
                Log.d("视频广告", "onBind  duration: " + data.duration)
                // The video card uses only the cover, never image; without a cover the item is
                // removed.
                if(!TextUtils.isEmpty(data.getCover())){
                    RecommandUtil.loadImageWithLandStyle(data.getCover(), binding.image)
                }else{
                    removeItem(item)
                }

                binding.tvAd.visible()
                binding.tvAd.setBackgroundResource(R.drawable.ad_cancel_bg_one)
                // Duration text is shown exactly as stored on the bean; an empty value hides the
                // time label.
                if (!TextUtils.isEmpty(data.duration)) {
                    binding.time.text = data.duration
                    binding.time.visible()
                } else {
                    binding.time.gone()
                }
                if (!TextUtils.isEmpty(data.adtxt)) {
                    binding.tvAdContent.text = data.adtxt
                    binding.tvAdContent.visible()
                } else {
                    binding.tvAdContent.gone()
                }
                data.dalbelia_content_form = "视频"

                data.getUniqueADkey()?.let {
                    binding.tvAd.setAdReportCallBack(it,object : AdReportCallback{
                        override fun onDismiss() {

                        }
                        override fun onShowing() {
                        }
                        override fun onRemoveSuccess(id: String) {
                            val currentItems = adapter.currentList()
                            if(currentItems!=null){
                                val arrayList =  currentItems.toMutableList()
                                arrayList.remove(item)
                                adapter.submitList(arrayList)
                            }
                        }
                    })
                }
            }
        }



        // Exposure is reported at most once per bean: the flag is kept on the data, so binding the
        // same bean again after a scroll does not report twice, and a bind while isVisible is
        // false skips reporting until a later bind.
        if(itemView.isVisible() && !data.isHadExposure()){
            ViewHolderViewPresenter.exposure(data)
            data.setHadExposure(true)
            ViewHolderViewPresenter.exposurePostSensor(data,position,itemView)
        }

    }

    /**
     * Loading state: cover and background overlay visible, loading animation running, and time,
     * play button, error panels and finish panel hidden.
     */
    override fun onLoad() {
        image?.visibility = View.VISIBLE
        if (time != null) {
            time!!.visibility = View.GONE
        }
        if (play != null) {
            play!!.visibility = View.GONE
        }
        if (noNetwork != null) {
            noNetwork!!.visibility = View.GONE
        }
        if (noWifi != null) {
            noWifi!!.visibility = View.GONE
        }
        if (alphaBackground != null) {
            alphaBackground!!.visibility = View.VISIBLE
        }
        if (loading != null) {
            loading!!.visibility = View.VISIBLE
            // The animation asset is set again on every call; INFINITE repeat keeps it looping
            // until onPlay or another state pauses and hides it.
            loading!!.setAnimation("recommend_video_loading.json")
            loading!!.repeatCount = LottieDrawable.INFINITE
            loading!!.playAnimation()
        }
        if (finishPlay != null) {
            finishPlay!!.visibility = View.GONE
        }
    }

    /**
     * Playing state: every overlay is hidden and the loading animation paused, leaving the player
     * view in front.
     */
    override fun onPlay() {
        image?.visibility = View.INVISIBLE
        if (time != null) {
            time!!.visibility = View.GONE
        }
        if (play != null) {
            play!!.visibility = View.GONE
        }
        if (noNetwork != null) {
            noNetwork!!.visibility = View.GONE
        }
        if (noWifi != null) {
            noWifi!!.visibility = View.GONE
        }
        if (alphaBackground != null) {
            alphaBackground!!.visibility = View.GONE
        }
        if (loading != null) {
            loading!!.pauseAnimation()
            loading!!.visibility = View.GONE
        }
        if (finishPlay != null) {
            finishPlay!!.visibility = View.GONE
        }
    }

    /**
     * Finished state shows cover, background overlay and finish panel; time keeps its current
     * state, and a completed-play event is sent through track(false).
     */
    override fun onPlayFinish() {
        image?.visibility = View.VISIBLE
        if (play != null) {
            play!!.visibility = View.GONE
        }
        if (noNetwork != null) {
            noNetwork!!.visibility = View.GONE
        }
        if (noWifi != null) {
            noWifi!!.visibility = View.GONE
        }
        if (alphaBackground != null) {
            alphaBackground!!.visibility = View.VISIBLE
        }
        if (loading != null) {
            loading!!.pauseAnimation()
            loading!!.visibility = View.GONE
        }
        if (finishPlay != null) {
            finishPlay!!.visibility = View.VISIBLE
        }

        track(false)
    }

    /**
     * Only cover, time and play button change here; the overlays keep whatever state they had. A
     * pause operation event is then sent through track(true).
     */
    override fun onPause() {
        image?.visibility = View.VISIBLE
        if (time != null) {
            // Time shows the bean's duration when present and is hidden otherwise, the same rule
            // used by noWifi and resetView.
            if (data != null && !TextUtils.isEmpty(data.duration)) {
                time!!.text = (data.duration)
                time!!.visible()
            } else {
                time!!.gone()
            }
        }
        if (play != null) {
            play!!.visibility = View.VISIBLE
        }

        track(true)
    }

    /**
     * No-network state: the no_network panel is the only control shown, with the cover invisible
     * and the loading animation paused.
     */
    override fun noNetwork() {
        image?.visibility = View.INVISIBLE
        if (time != null) {
            time!!.visibility = View.GONE
        }
        if (play != null) {
            play!!.visibility = View.GONE
        }
        if (noNetwork != null) {
            noNetwork!!.visibility = View.VISIBLE
        }
        if (noWifi != null) {
            noWifi!!.visibility = View.GONE
        }
        if (alphaBackground != null) {
            alphaBackground!!.visibility = View.GONE
        }
        if (loading != null) {
            loading!!.pauseAnimation()
            loading!!.visibility = View.GONE
        }
        if (finishPlay != null) {
            finishPlay!!.visibility = View.GONE
        }
    }

    /**
     * Hides the no_wifi panel and shows cover, play button and duration, so the card looks idle; a
     * tap on iv_play then calls setCan4Gplay before playAd.
     */
    override fun noWifi() {
        image?.visibility = View.VISIBLE
        if (play != null) {
            play!!.visibility = View.VISIBLE
        }
        if (time != null) {
            if (data != null && !TextUtils.isEmpty(data.duration)) {
                time!!.text = (data.duration)
                time!!.visible()
            } else {
                time!!.gone()
            }
        }
        if (noNetwork != null) {
            noNetwork!!.visibility = View.GONE
        }
        if (noWifi != null) {
            noWifi!!.visibility = View.GONE
        }
        if (alphaBackground != null) {
            alphaBackground!!.visibility = View.GONE
        }
        if (loading != null) {
            loading!!.pauseAnimation()
            loading!!.visibility = View.GONE
        }
        if (finishPlay != null) {
            finishPlay!!.visibility = View.GONE
        }
    }

    /**
     * Idle state used when the player leaves this card: cover, play button and duration (when
     * present) visible, all overlays hidden and the loading animation paused.
     */
    override fun resetView() {
        image?.apply {
            visibility = (View.VISIBLE)
        }
        time?.apply {
            if (data != null && !TextUtils.isEmpty(data.duration)) {
                text = (data.duration)
                visible()
            } else {
                gone()
            }
        }
        play?.apply {
            visibility = (View.VISIBLE)
        }
        noNetwork?.apply {
            visibility = (View.GONE)
        }
        noWifi?.apply {
            visibility = (View.GONE)
        }
        alphaBackground?.apply {
            visibility = (View.GONE)
        }
        loading?.apply {
            pauseAnimation()
            visibility = (View.GONE)
        }
        finishPlay?.apply {
            visibility = (View.GONE)
        }
    }

    /**
     * Video url handed to the player; an empty string when the bean has no video.
     */
    override fun getSource(): String {
        return if (data.video != null) data.video else ""
    }

    /**
     * Returns the id's string form; the empty fallback applies only when that string form is
     * itself empty.
     */
    fun getVideoId(): String {
        return if (!TextUtils.isEmpty(data.id.toString())) data.id.toString() else ""
    }

    fun needSound(): Boolean {
        return false
    }

    override fun onPlayerError() {}

    override fun switchScreen(screen: Int) {}

    /**
     * Inserting at index 0 draws the player beneath the container's other children, keeping the
     * play button and overlays on top; nothing is added when the layout has no video_layout.
     */
    override fun addPlayerView(v: View) {
        if (v is ExpertVideoViewUi) {
            listVideoView = v
        }
        val layout = itemView.findViewById<View>(R.id.video_layout)
        if (layout != null) {
            (layout as ViewGroup).addView(v, 0)
        }
    }

    /**
     * Casts the adapter to BaseListAdapter, so a different adapter type throws here; the first
     * entry equal to item is dropped from a copy of the list and the copy is submitted.
     */
    private fun removeItem(item: RecyclerItem){
        val listAdapter = adapter as BaseListAdapter
        val currentItems = listAdapter.currentList
        var arrayList =  currentItems.toMutableList()
        arrayList.remove(item)
        listAdapter.submitList(arrayList)
    }

    /**
     * Every branch casts the view's context to DalbeliaMainTabActivity, so these controls only work
     * inside that activity.
     */
    override fun onClick(v: View) {
       when(v.id){
           // Play button: setCan4Gplay runs before playAd, so the activity's flag is set before
           // playback of this holder starts.
           R.id.iv_play -> {
               (v.context as DalbeliaMainTabActivity).setCan4Gplay()
               (v.context as DalbeliaMainTabActivity).playAd(this, true, false)
           }
           // still_play and retry share the same steps: when the activity's canPlay accepts this
           // holder it resumes with play(true), otherwise it starts playAd for this holder.
           R.id.still_play -> {
               (v.context as DalbeliaMainTabActivity).setCan4Gplay()
               if ((v.context as DalbeliaMainTabActivity).canPlay(this)) {
                   (v.context as DalbeliaMainTabActivity).play(true)
               } else {
                   (v.context as DalbeliaMainTabActivity).playAd(this, true, false)
               }
           }
           R.id.retry -> {
               (v.context as DalbeliaMainTabActivity).setCan4Gplay()
               if ((v.context as DalbeliaMainTabActivity).canPlay(this)) {
                   (v.context as DalbeliaMainTabActivity).play(true)
               } else {
                   (v.context as DalbeliaMainTabActivity).playAd(this, true, false)
               }
           }
           // Replay is left entirely to the activity; this holder's overlays change only through
           // the player-state callbacks.
           R.id.replay -> {
               (v.context as DalbeliaMainTabActivity).replay()
           }
           // Forwards to the item click listener with the absolute adapter position; a null
           // listener ignores the tap.
           R.id.tv_go_detail -> {
               onClickListener?.onItemClick(itemView, absoluteAdapterPosition)
           }
       }
    }

    /**
     * Sends nothing without a player view or before one second of playback; isOperate true sends a
     * pause operation event with suspend_time, false sends a play event with play_duration.
     */
    private fun track(isOperate: Boolean){
        if (listVideoView != null) {
            try {
                // Holds at most the one related series id; an empty related id gives an empty JSON
                // array.
                val rSeriesIds = ArrayList<String>()

                if (!TextUtils.isEmpty(data.relateSerialId)) {
                    rSeriesIds.add(data.relateSerialId)
                }

                val properties = JSONObject()
                properties.put("dalbelia_page_url",  data.url)
                properties.put("dalbelia_content_id", data.id)
                properties.put("dalbelia_content_name", data.title)
                properties.put("dalbelia_source","首页_推荐TAB页")
                properties.put("dalbelia_series_ids", JSONArray(rSeriesIds))

                // Optional fields are added only when non-empty, while the fields put below are
                // written even when null; JSONObject.put with a null value removes the key, so
                // they are then simply absent.
                if (!TextUtils.isEmpty(data.dalbelia_content_type)) {
                    properties.put("dalbelia_content_type", data.dalbelia_content_type)
                }
                if (!TextUtils.isEmpty(data.dalbelia_content_category1)) {
                    properties.put("dalbelia_content_category1", data.dalbelia_content_category1)
                }
                if (!TextUtils.isEmpty(data.dalbelia_content_category2)) {
                    properties.put("dalbelia_content_category2", data.dalbelia_content_category2)
                }
                if (!TextUtils.isEmpty(data.dalbelia_content_source)) {
                    properties.put("dalbelia_content_source", data.dalbelia_content_source)
                }
                if (!TextUtils.isEmpty(data.relateSerialId)) {
                    properties.put("dalbelia_series_id", data.relateSerialId)
                }
                if (!TextUtils.isEmpty(data.relateSerialName)) {
                    properties.put("dalbelia_series_name", data.relateSerialName)
                }

                properties.put("dalbelia_card_form",  data.getGuide_type())
                properties.put("dalbelia_publish_time", data.mtime)

                properties.put("dalbelia_author_Id", data.dalbelia_author_Id)
                properties.put("dalbelia_author_name", data.dalbelia_author_name)

                properties.put("dalbelia_page_name","首页_推荐tab")
                properties.put("dalbelia_content_channel", data.dalbelia_content_channel)
                properties.put("dalbelia_belong_module","信息流")
                properties.put("dalbelia_content_time", SensorsUtil.toTime(data.duration))
                properties.put("dalbelia_play_num",  data.dalbelia_play_num)
                // Speed comes from the player's playback parameters, for example 1.0 at normal
                // speed or 1.5 when sped up.
                properties.put("play_speed", listVideoView!!.exoPlayer.playbackParameters.speed)

                // Positions are in milliseconds: 850 ms returns with nothing sent, while 12,400 ms
                // is reported as 12 seconds by the integer division below.
                if(listVideoView!!.exoPlayer.currentPosition < 1000){
                    return
                }

                if(isOperate){
                    properties.put("dalbelia_operate_type","暂停")
                    properties.put("suspend_time", (listVideoView!!.exoPlayer.currentPosition / 1000).toInt())
                    SensorsDataAPI.sharedInstance().track("DalbeLiaLongVideoPlayOperate", properties)
                }else{
                    properties.put("dalbelia_play_duration", (listVideoView!!.exoPlayer.currentPosition / 1000).toInt())
                    SensorsDataAPI.sharedInstance().track("DalbeLiaLongVideoPlay", properties)
                }

            } catch (e: Exception) {
                e.printStackTrace()

            }
        }
    }

}
