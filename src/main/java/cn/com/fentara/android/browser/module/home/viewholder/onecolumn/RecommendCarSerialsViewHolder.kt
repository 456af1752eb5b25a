/*
 * Shows a home-feed card with a horizontal strip of recommended car series above a detail panel
 * for the selected series. The view model's data LiveData fills the strip adapter. Non-empty data
 * reveals the card, and empty data removes this row from the outer list. A selection arrives as a
 * SelectedEvent on EventBus, and onEvent turns it into the picture, price and a news, subsidy or
 * coupon entry. Clicks open series, gallery or URL pages and send a tracking event. onStart must
 * run before events can arrive, and onStop unregisters and saves the per-series news visit days.
 * The expand state is held by both the holder and the adapter and is kept in preferences.
 */
package cn.com.fentara.android.browser.module.home.viewholder.onecolumn

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.com.pc.framwork.utils.app.PreferencesUtils
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.browser.common.PcAcManager
import cn.com.fentara.android.browser.module.home.HomeRecommendOneColumnFragment
import cn.com.fentara.android.browser.module.home.RecommendCarSerialsItemDecorationStyle
import cn.com.fentara.android.browser.module.home.recommend.serials.RecommendCarSerials
import cn.com.fentara.android.browser.module.home.recommend.serials.RecommendCarSerialsAdapter
import cn.com.fentara.android.browser.module.home.recommend.serials.RecommendCarSerialsViewModel
import cn.com.fentara.android.browser.module.home.recommend.serials.SelectedEvent
import cn.com.fentara.android.browser.module.library.photos.ui.CarAtlasActivity
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.PreferencesUtil
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.toDp
import cn.com.fentara.android.common.androidktx.visible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.text.SimpleDateFormat
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Acts as the click listener for the picture, the see-car button and the expand label, all wired
 * in init. The view model supplies data, the stored news history and the lifecycle owner for the
 * observer.
 */
class RecommendCarSerialsViewHolder(itemView: View, viewModel: RecommendCarSerialsViewModel) : BaseViewHolder(itemView),
    View.OnClickListener {
    /**
     * Item last passed to onBind; the observer removes exactly this item when data turns empty,
     * and does nothing while it is null.
     */
    private var mItem: RecyclerItem? = null
    private val layout: View = itemView.findViewById(R.id.recommend_car_serials_layout)
    /**
     * Set by removeItem so the next onBind gives the row zero height; that bind, or a later
     * non-empty data update, clears it again.
     */
    private var removed = false //是否移除对象
    private val recyclerView: RecyclerView
    private val tvExpand: TextView
    private val ivCarPicture: ImageView
    private val tvCarPrice: TextView

    /**
     * Series id from the last SelectedEvent; 0 means none yet, and every click handler does
     * nothing while it is 0.
     */
    var carSerialId = 0

    private val carDetailView: LinearLayout
    private val seeCarView: View
    private val tvSeeCarView: TextView
    private val tvCarNewsView: TextView
    private val tvCarNewsDescView: TextView
    private val carNewsIcon: ImageView
    private val tvCarPictureCount: TextView
    private val carNewsView: View
    /**
     * Strip adapter; besides the data it holds the selected index and a copy of isExpand, which
     * onEvent reads for the picture height.
     */
    var recommendCarSerialsAdapter = RecommendCarSerialsAdapter()

    /**
     * 收起展开状态
     */
    var isExpand = true
    private lateinit var recommendCarSerialsViewModel: RecommendCarSerialsViewModel
    /**
     * Maps a series id string to the yyyy-MM-dd day its news page was last opened; loaded in init
     * and written back in onStop.
     */
    private var visitedCarNews: MutableMap<String, String> = mutableMapOf()

    companion object {
        // Layout resource id, exposed as a static field for Java callers.
        @JvmField
        val type = R.layout.item_home_recommend_car_serials
        const val id = ""
    }

    init {
        itemView.tag = "recommend_car_serials"

        // Hidden until the first non-empty data update, so a card with no series never shows.
        layout.gone()
        // Restores the last saved expand state, defaulting to expanded; onClick writes the same
        // preference file and key.
        isExpand = PreferencesUtils.getPreference(
            PcAcManager.getInstance().currentActivity,
            "recommend_top_car_serials_local",
            "recommend_top_car_serials_key_expand",
            true
        )
        recommendCarSerialsAdapter.isExpand = isExpand
        recyclerView = itemView.findViewById(R.id.rvRecommendCarSerials)
        tvExpand = itemView.findViewById(R.id.home_recommend_car_serials_text)
        tvExpand.setOnClickListener(this)
        ivCarPicture = itemView.findViewById(R.id.iv_car_picture)
        ivCarPicture.setOnClickListener(this)
        tvCarPrice = itemView.findViewById(R.id.tv_car_price)
        carDetailView = itemView.findViewById(R.id.car_serial_detail_layout)

        seeCarView = itemView.findViewById(R.id.go_see_car)
        seeCarView.setOnClickListener(this)
        tvSeeCarView = itemView.findViewById(R.id.tv_go_see_car)
        tvCarNewsView = itemView.findViewById(R.id.tv_car_news)
        tvCarNewsDescView = itemView.findViewById(R.id.tv_description)
        carNewsIcon = itemView.findViewById(R.id.tv_car_news_icon)
        tvCarPictureCount = itemView.findViewById(R.id.tv_car_picture_count)
        carNewsView = itemView.findViewById(R.id.car_news)
        //是否展开大卡
        if (isExpand) {
            // Puts the panel and label straight into the saved state without animation; later
            // toggles go through the animators in onClick.
            carDetailView.visibility = View.VISIBLE
            tvExpand.text = "收起"
        } else {
            carDetailView.visibility = View.GONE
            tvExpand.text = "展开"
        }


        val carSerialsItemDecorationStyle =
            RecommendCarSerialsItemDecorationStyle()
        val layoutManager =
            LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        // Clears any fling listener on the list so flings use plain RecyclerView scrolling.
        recyclerView.onFlingListener = null
        this.recommendCarSerialsViewModel = viewModel
        // Each non-empty update replaces the strip data, then reapplies the adapter's stored
        // selection so the same index stays highlighted after the reset; an empty list instead
        // removes this row from the outer adapter.
        viewModel.data.observe(recommendCarSerialsViewModel.owner, Observer {
            if (it.isNotEmpty()) {
                recommendCarSerialsAdapter.setNewData(it)
                recommendCarSerialsAdapter.notifyDataSetChanged()
                recommendCarSerialsAdapter.setItemSelected(recommendCarSerialsAdapter.selected)
                if (layout != null)
                    layout.visible()
                // Clearing the flag here lets the next bind restore the row's wrapped height.
                if (removed)
                    removed = false
            }
            else
                mItem?.let { mItem ->
                    removeItem(mItem)
                }
        })
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(carSerialsItemDecorationStyle)
        // Attaches the adapter only after the layout manager and decoration are set.
        recommendCarSerialsAdapter.bindToRecyclerView(recyclerView)
        visitedCarNews = this.recommendCarSerialsViewModel.loadNewsHistoryFromLocal().toMutableMap()
    }


    /**
     * Makes the row span the whole staggered grid; the cast needs the parent to use
     * StaggeredGridLayoutManager. A pending removal makes the row zero-height once and clears the
     * flag, otherwise the height wraps its content.
     */
    override fun onBind(item: RecyclerItem, position: Int) {
        if (removed) {
            val layoutParams =
                itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
            layoutParams.isFullSpan = true
            layoutParams.height = 0
            itemView.layoutParams = layoutParams
            removed = false
        } else {
            val layoutParams =
                itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
            layoutParams.isFullSpan = true
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            itemView.layoutParams = layoutParams
        }
        mItem = item
    }

    /**
     * Copies the outer adapter's current list, drops this item and submits the copy, so the list
     * adapter works out the change itself. Needs the holder's adapter to be a non-null
     * BaseListAdapter. Also lowers the fragment's shared count of top items by one.
     */
    private fun removeItem(item: RecyclerItem): Unit {
        val adapter = adapter as BaseListAdapter?
        val list: MutableList<RecyclerItem> = adapter!!.currentList.toMutableList()
        list.remove(item) //删除当前的item
        adapter.submitList(list)
        HomeRecommendOneColumnFragment.recommendTopItemCount -= 1
        removed = true
    }


    /**
     * Registers for SelectedEvent while started; onStop must pair with it, since EventBus throws
     * when the same subscriber registers twice.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        // Saves the visit days only when there is at least one entry.
        if (visitedCarNews.isNotEmpty())
            recommendCarSerialsViewModel.saveNewsHistory(visitedCarNews)
    }

    /**
     * Runs on the main thread and redraws the detail panel from the selected bean: picture,
     * caption, see-car label, price and the bottom entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(selectedEvent: SelectedEvent) {
        //通知信息
        val bean = selectedEvent.bean
        this.carSerialId = bean.serialId
        //照片
        val left = bean.config.left
        val imgUrl = left.imgUrl
        val text = left.text
        if (!TextUtils.isEmpty(imgUrl)) {
            // Throws if the picture has no layout params yet. The height is 105dp while the
            // adapter is expanded and 0 while collapsed.
            val layoutParams =
                ivCarPicture.layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            if (recommendCarSerialsAdapter.isExpand) {

                layoutParams.height = 105.toDp()
            } else {
                layoutParams.height = 0
            }
            ivCarPicture.layoutParams = layoutParams
            try { //请求图片
                // Shows the skeleton drawable while loading and on failure; an exception thrown
                // here also falls back to it.
                Glide.with(context).load(imgUrl)
                    .apply(
                        RequestOptions()
                            .error(R.drawable.home_recommend_item_skeleton_bg)
                            .placeholder(R.drawable.home_recommend_item_skeleton_bg)
                    )
                    .into(ivCarPicture)
            } catch (e: Exception) {
                e.printStackTrace()
                ivCarPicture.setImageResource(R.drawable.home_recommend_item_skeleton_bg)
            }
        } else {
            // With no URL, a default thumbnail replaces any earlier picture.
            ivCarPicture.setImageResource(R.drawable.app_thumb_default_480_320)
        }
        if (!TextUtils.isEmpty(text)) {
            tvCarPictureCount.text = text
        } else {
            tvCarPictureCount.text = ""
        }
        //车系详情点击去看车
        val rightTop = bean.config.rightTop
        val minPrice = rightTop.minPrice
        val text1 = rightTop.text
        if (!TextUtils.isEmpty(text1)) {
            // Keeps the previous label when the new text is empty.
            tvSeeCarView.text = text1
        }
        // Hides the price when it is empty or exactly the string 0万起; a value such as 12万起 is
        // shown as it is.
        if (!TextUtils.isEmpty(minPrice) && minPrice != "0万起") {
            tvCarPrice.visible()
            tvCarPrice.text = minPrice
        } else {
            tvCarPrice.gone()
        }
        val rightBottom = bean.config.rightBottom
        val url = rightBottom.url
        val title = rightBottom.title
        val titleDesc = rightBottom.titleDesc
        val text2 = rightBottom.text
        val hasNew = rightBottom.hasNew
        // The first branch takes every type outside 1..2, such as 0 or 3, so else only ever
        // receives type 1.
        when (rightBottom.type) {
            !in 1..2 -> { //车系资讯
                carNewsIcon.setImageResource(R.drawable.home_recommend_carserials_lastest_news)
                tvCarNewsView.text = text2
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                val date = simpleDateFormat.format(System.currentTimeMillis())
                var isVisitedToday: String? = visitedCarNews[carSerialId.toString()]
                // Shows the new-news badge when hasNew is set and the series was not opened today:
                // there is no stored day, or the stored day differs from today's yyyy-MM-dd
                // string.
                if ((TextUtils.isEmpty(isVisitedToday) || !isVisitedToday.equals(date, false)) && hasNew) {
                    val newsIcon = itemView.findViewById<View>(R.id.car_serials_news_icon)
                    newsIcon.visible()
                } else { //今天已经访问过了或没有新资讯
                    val newsIcon = itemView.findViewById<View>(R.id.car_serials_news_icon)
                    newsIcon.gone()
                }
                tvCarNewsDescView.gone()
                // Each event replaces this listener; it reads carSerialId at click time, which
                // then matches the last event.
                carNewsView.setOnClickListener {
                    //跳转到车系资讯
                    if (carSerialId != 0) {
                        val bundle = Intent()
                        // Extras are staged on a separate Intent and copied with putExtras; tab
                        // index 1 goes under carSerialSelectedTab.
                        bundle.putExtra("id", carSerialId.toString())
                        bundle.putExtra("carSerialSelectedTab", 1) //哪个模块
                        bundle.putExtra("pageFrom", "首页_推荐信息流_推荐车系")
                        val mIntent = Intent()
                        mIntent.setClass(context, CarSerialActivity::class.java)
                        mIntent.putExtras(bundle)
                        context.startActivity(mIntent)
                        // Records today's day for the series in memory only; onStop persists it,
                        // and later events for this series then hide the badge.
                        val day = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(System.currentTimeMillis())
                        visitedCarNews[carSerialId.toString()] = day
                        //跳转车系埋点
                        sensorTrack("资讯", 3)
                    }
                }
            }
            2 -> { //品牌补贴
                carNewsIcon.setImageResource(R.drawable.recommend_car_serials_packet_icon)
                tvCarNewsView.text = title
                val newsIcon = itemView.findViewById<View>(R.id.car_serials_news_icon)
                newsIcon.gone()
                tvCarNewsDescView.visible()
                tvCarNewsDescView.text = titleDesc
                carNewsView.setOnClickListener {
                    // Opens the config URL from the current activity, then tracks the click.
                    AppUriJumpUtils.dispatchByUrl(PcAcManager.getInstance().currentActivity, null, url, 0)
                    //品牌补贴埋点
                    sensorTrack("品牌补贴", 3)
                }
            }
            else -> { //卡券
                carNewsIcon.setImageResource(R.drawable.recommend_car_serials_packet_icon)
                tvCarNewsView.text = title
                val newsIcon = itemView.findViewById<View>(R.id.car_serials_news_icon)
                newsIcon.gone()
                tvCarNewsDescView.gone()
                carNewsView.setOnClickListener {
                    // Tracks with the entry title as the module name, unlike the fixed names used
                    // elsewhere.
                    AppUriJumpUtils.dispatchByUrl(PcAcManager.getInstance().currentActivity, null, url, 0)
                    //卡券埋点
                    sensorTrack(title, 3)
                }
            }
        }
    }

    /**
     * 刷新数据
     */
    override fun onResume() {
        super.onResume()
        // Reloads the series on every resume; the results come back through the observer set up in
        // init.
        recommendCarSerialsViewModel.load()
    }

    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                // Position numbers passed to sensorTrack are 1 for the picture, 2 for the see-car
                // button and 3 for the bottom entry.
                R.id.go_see_car ->
                    if (carSerialId != 0) {
                        val bundle = Intent()
                        bundle.putExtra("id", carSerialId.toString()) //跳转车系
                        bundle.putExtra("pageFrom", "首页_新车推荐")
                        val mIntent = Intent()
                        mIntent.setClass(context, CarSerialActivity::class.java)
                        mIntent.putExtras(bundle)
                        context.startActivity(mIntent)

                        //跳转车系埋点
                        sensorTrack("车系详情页", 2)
                    }
                R.id.iv_car_picture ->  //跳转找图页
                    if (carSerialId != 0) {
                        val intent = Intent(context, CarAtlasActivity::class.java)
                        intent.putExtra("carSerialId", carSerialId.toString())
                        intent.putExtra("where", "CarSerialActivity") //哪个模块
                        intent.putExtra("typeId", "1")
                        context.startActivity(intent)
                        //跳转车系埋点
                        sensorTrack("图库", 1)
                    }
                R.id.home_recommend_car_serials_text -> {
                    //执行动效
                    if (isExpand) {
                        // Collapse shrinks the panel from 105dp to 0 and sets its height on each
                        // frame; the cast needs a LinearLayout parent.
                        val valueAnimator =
                            ValueAnimator.ofInt(105.toDp(), 0)
                        valueAnimator.addUpdateListener { animation ->
                            val v = (animation.animatedValue as Int)
                            val layoutParams =
                                carDetailView.layoutParams as LinearLayout.LayoutParams
                            layoutParams.height = v
                            carDetailView.layoutParams = layoutParams
                        }
                        valueAnimator.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}
                            // Only once the height reaches 0 does the panel become gone, the label
                            // switch and the strip's selection clear.
                            override fun onAnimationEnd(animation: Animator) {
                                carDetailView.visibility = View.GONE
                                tvExpand.text = "展开"
                                recommendCarSerialsAdapter.clearSelectedState()
                            }

                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                        valueAnimator.start()
                    } else {
                        val valueAnimator =
                            ValueAnimator.ofInt(0, 105.toDp())
                        valueAnimator.addUpdateListener { animation ->
                            val v = (animation.animatedValue as Int)
                            val layoutParams =
                                carDetailView.layoutParams as LinearLayout.LayoutParams
                            layoutParams.height = v
                            carDetailView.layoutParams = layoutParams
                        }
                        valueAnimator.addListener(object : Animator.AnimatorListener {
                            // The panel must be visible before its height grows from 0 to 105dp.
                            override fun onAnimationStart(animation: Animator) {
                                carDetailView.visibility = View.VISIBLE
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                tvExpand.text = "收起"
                                // Restores the stored selection and reposts it as a SelectedEvent,
                                // so onEvent redraws the panel with the 105dp picture because
                                // isExpand was already flipped. The size check skips the post when
                                // the index is past the data, for example index 3 with 3 items.
                                recyclerView.scrollToPosition(recommendCarSerialsAdapter.selected)
                                recommendCarSerialsAdapter.setItemSelected(recommendCarSerialsAdapter.selected)
                                if (recommendCarSerialsAdapter.data.size > recommendCarSerialsAdapter.selected) {
                                    val recommendCarSerialBean = recommendCarSerialsAdapter.data[recommendCarSerialsAdapter.selected] as RecommendCarSerials.RecommendCarSerialBean
                                    EventBus.getDefault()
                                        .post(
                                            SelectedEvent(recommendCarSerialBean)
                                        )
                                }
                            }

                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                        valueAnimator.start()
                    }
                    //重置收起展开状态
                    isExpand = !isExpand
                    // The state flips right after start, before either animation ends, and is
                    // saved and copied to the adapter at once; a second tap during an animation
                    // starts the opposite one.
                    PreferencesUtil.setPreferences(
                        PcAcManager.getInstance().currentActivity,
                        "recommend_top_car_serials_local",
                        "recommend_top_car_serials_key_expand",
                        isExpand
                    )
                    //重置适配器收起展开状态
                    recommendCarSerialsAdapter.isExpand = isExpand
                }
                else -> {}
            }
        }
    }

    /**
     * sensors数据收集
     */
    fun sensorTrack(moduleName: String, position: Int) {
        // Any failure, including a selected index outside the adapter data, is logged and the
        // event is not sent.
        try {
            val jsonObject = JSONObject()



            // Reports the current series, its recommendSource, the selected index, the module
            // name, the expand label and the position number.
            jsonObject.put("dalbelia_series_id", carSerialId)
            jsonObject.put(
                "dalbelia_recommend_source",
                (recommendCarSerialsAdapter.data[recommendCarSerialsAdapter.selected] as RecommendCarSerials.RecommendCarSerialBean).recommendSource
            )
            jsonObject.put("dalbelia_show_position", recommendCarSerialsAdapter.selected)
            jsonObject.put("dalbelia_module_name", moduleName)
            jsonObject.put("dalbelia_status", if (isExpand) "展开" else "收起")
            jsonObject.put("dalbelia_position_number", position)

            DogCat.track("DalbeLiaHomeSeriesRecommendClick", jsonObject)
        } catch (e: Exception) {
            Log.d("RecommendCarSerials", e.toString())
        }
    }
}
