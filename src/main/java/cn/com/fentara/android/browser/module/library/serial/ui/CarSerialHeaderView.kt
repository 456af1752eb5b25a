/*
 * Builds the top header of a car-series page from the series API model. bindData picks one display
 * mode in fixed priority (VR, then live-shoot photos, then a head picture, then a default
 * picture), loads that media, rebuilds the bottom tab row and the energy-type buttons, and ends
 * with updateUI. The chosen mode is kept in curMode, and updateUI sizes views from it, so updateUI
 * does nothing useful before the first bindData. loadVrError is set from outside this class;
 * binding again with fromVrError true then skips the same-data check and falls through to the next
 * mode. Callbacks tells the host which status bar style suits the chosen mode, and taps on the
 * media open the photo screen for carSerialInfo.
 */
package cn.com.fentara.android.browser.module.library.serial.ui

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewCarSerialHeaderBinding
import cn.com.fentara.android.browser.arch.ContextHelper
import cn.com.fentara.android.browser.model.CarSerialInfo
import cn.com.fentara.android.browser.model.GreyDataModel
import cn.com.fentara.android.browser.model.NewCarSerialApiModel
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity
import cn.com.fentara.android.browser.module.library.serial.CarSerialHelper
import cn.com.fentara.android.browser.module.library.serial.CarSerialSensorHelper
import cn.com.fentara.android.browser.module.library.serial.adapter.LiveShootingBannerAdapter
import cn.com.fentara.android.browser.module.newhome.utils.UiUtils
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.SerializeUtils
import cn.com.fentara.android.browser.utils.activity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.reflect.TypeToken
import com.pc.utils.json.JsonUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener
import kotlin.math.abs

@SuppressLint("ViewConstructor")
class CarSerialHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Host hook for the status bar style: loadVrPic and loadTouPic pass true, while
     * loadLiveShootPic and loadDefaultPic pass false.
     */
    interface Callbacks {
        fun setBarStatusStyle(darkStyle: Boolean)
    }

    /**
     * Values stored in curMode; curMode starts at -1, which matches none of them, so updateUI
     * changes nothing until a mode is chosen.
     */
    companion object {
        const val MODE_VR = 0
        const val MODE_TOU = 1
        const val MODE_LIVE_SHOOT = 2
        const val MODE_DEFAULT = 3
    }

    /**
     * Inflating with this view as parent attaches the layout's views directly into this
     * ConstraintLayout.
     */
    private val binding = ViewCarSerialHeaderBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Last model bound; bindData compares a new model with it using ==, so whether a rebind is
     * skipped depends on the model's equals.
     */
    internal var data: NewCarSerialApiModel? = null
    private var curMode = -1
    var carSerialInfo: CarSerialInfo? = null
    /**
     * While true, bindData never chooses MODE_VR, even if the model has VR data.
     */
    internal var loadVrError = false
    /**
     * Set on detach and never reset in this class.
     */
    internal var isDetachedFromWindow = false
    var callbacks: Callbacks? = null
    /**
     * Delay in milliseconds, 1500 unless init finds a positive value in the stored config.
     */
    internal var animDelayTime = 1500L

    /**
     * Shared by the car image, the VR web view and the live-shoot layout; it does nothing while
     * carSerialInfo is null.
     */
    private val onClickListener = OnClickListener {
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
        carSerialInfo?.let {
            CarSerialHelper.toCarPhotosActivity(context, it)
        }
    }

    init {
        // Any failure reading or parsing the stored config is dropped and the default stays; a
        // stored delay of 0 or below is also ignored.
        runCatching {
            val type = object : TypeToken<GreyDataModel.CarSerialConfig>() {}.type
            val config: GreyDataModel.CarSerialConfig? =
                JsonUtil.fromJson(SerializeUtils.globalGetString("Key_Car_Serial_Config", ""), type)
            if (config != null && config.energyAnimDelayTime > 0L) {
                animDelayTime = config.energyAnimDelayTime
            }
        }
        binding.serialCarImage.setOnClickListener(onClickListener)
        binding.carSerialWeb.setOnClickListener(onClickListener)
        binding.liveShootingLayout.setOnClickListener(onClickListener)
        // This listener only reports the click to analytics and navigates nowhere.
        binding.bottomTabLayout.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Places the tag view below the status bar: status bar height plus 40dp. The car type
        // column below uses 45dp.
        binding.gzCarShowTagView.run {
            val layoutParams = layoutParams as MarginLayoutParams
            layoutParams.topMargin = Res.getStatusBarHeight() + Res.dp2px(40f)
            this.layoutParams = layoutParams
        }
        binding.carTypeLayout.run {
            val layoutParams = layoutParams as MarginLayoutParams
            layoutParams.topMargin = Res.getStatusBarHeight() + Res.dp2px(45f)
            this.layoutParams = layoutParams
        }
        // The black strip is exactly as tall as the status bar.
        binding.liveShootingBlackTop.run {
            val layoutParams = layoutParams
            layoutParams.height = Res.getStatusBarHeight()
            this.layoutParams = layoutParams
        }
        // Horizontal drags stay in the VR web view, vertical ones go back to the parent
        binding.carSerialWeb.run {
            setOnTouchListener(object : OnTouchListener {
                // onScroll uses the total displacement since the down event, not the per-step
                // distances passed in. Example: 30px right and 10px down counts as horizontal, so
                // the web view keeps the gesture. With 10px right and 30px down, the block is
                // lifted and the parent may intercept.
                val detector = GestureDetector(this@CarSerialHeaderView.context, object : GestureDetector.SimpleOnGestureListener() {
                    override fun onScroll(
                        e1: MotionEvent,
                        e2: MotionEvent,
                        distanceX: Float,
                        distanceY: Float
                    ): Boolean {
                        val distanceX = e2.x - e1.x
                        val distanceY = e2.y - e1.y
                        val b = abs(distanceX) > abs(distanceY)
                        binding?.carSerialWeb?.requestDisallowInterceptTouchEvent(!b)
                        return b
                    }
                })

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    // Every event first blocks parent interception, so the gesture reaches the
                    // detector; onScroll may lift the block once the direction is known.
                    binding.carSerialWeb.requestDisallowInterceptTouchEvent(true)
                    return detector.onTouchEvent(event)
                }
            })
        }
        binding.liveShootingPictureBanner.addOnPageChangeListener(object : OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Keeps the separate indicator view in step with the banner page.
            override fun onPageSelected(position: Int) {
                binding?.bannerIndicator?.setSelectIndex(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    /**
     * A null state hides the tag view. The click listener is installed either way and opens the
     * state's appUrl.
     */
    fun bindAdData(leftFloatAd: CarSerialLeftTopAdView.CarSerialLeftTopAdState?) {
        binding.gzCarShowTagView.run {
            isVisible = leftFloatAd != null
            leftFloatAd?.let {
                setState(it)
            }
            itemClickListener = object : CarSerialLeftTopAdView.ItemClickListener {
                override fun onClick(context: Context, state: CarSerialLeftTopAdView.CarSerialLeftTopAdState) {
                AppUriJumpUtils.dispatchByUrl(context.activity, null, state.appUrl, 0, "车系页_封面入口");
            } }
        }
    }

    fun bindData(data: NewCarSerialApiModel, fromVrError: Boolean = false) {
        // Rebinding the same model is skipped unless the call comes from a VR error.
        if (this.data == data && !fromVrError) {
            return
        }
        this.data = data
        // VR needs every one of these: no earlier VR error, a non-blank vrPic, sgVrInfo present
        // and a non-blank pureAppearUrl. vrPic is the still image, and pureAppearUrl is loaded
        // into the web view.
        if (!loadVrError && !data.vrPic.isNullOrBlank() && data.sgVrInfo != null && !data.sgVrInfo?.pureAppearUrl.isNullOrBlank()) {
            curMode = MODE_VR
            loadVrPic(data.vrPic, data.sgVrInfo?.pureAppearUrl)
        } else if (!data.serialGroupPhoto31.isNullOrEmpty()) {
            curMode = MODE_LIVE_SHOOT
            loadLiveShootPic(data.serialGroupPhoto31 ?: mutableListOf())
        } else if (!data.touPic.isNullOrBlank()) {
            curMode = MODE_TOU
            loadTouPic(data.touPic)
        } else {
            curMode = MODE_DEFAULT
            // A null defaultPic becomes an empty string and is still loaded as the banner's single
            // item.
            loadDefaultPic(data.defaultPic ?: "")
        }
        binding.apply {
            // A null isNewPower is treated like false and gets the fuel background.
            bgIv.setImageDrawable(
                Res.getDrawable(
                    if (data.isNewPower == true) R.drawable.img_new_car_serial_newpower
                    else R.drawable.img_new_car_serial_fuel
                )
            )
            // This reads the visibility just set by the load method above, so it is true in
            // live-shoot and default modes; it must come after the mode is chosen.
            val isBlur = liveShootingLayout.isVisible
            //底部侧边栏
            bottomTabLayout.updateLayoutParams<MarginLayoutParams> {
                bottomMargin = Res.dp2px(if (isBlur) 18f else 6f)
            }
            // Cleared first so that repeated binds do not stack duplicate tabs.
            bottomTabLayout.removeAllViews()
            data.cateList?.filterNotNull()?.let { list ->
                list.forEachIndexed { index, bottomTabBean ->
                    val itemView = CarSerialHeaderBottomTabView(context)
                    itemView.setPadding(0, Res.dp2px(6f), 0, Res.dp2px(6f))
                    // The second argument is true for every tab but the last; the third is false
                    // when the live-shoot layout shows.
                    itemView.bindData(bottomTabBean.name ?: "", index != list.size - 1, !isBlur)
                    itemView.setOnClickListener {
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        // Navigation happens for every tab. Tracking follows, and the first
                        // matching url pattern picks the label; urls matching none are not
                        // tracked.
                        AppUriJumpUtils.dispatchByUrl(ContextHelper.currentActivity(), null, bottomTabBean.url, 0, "车系详情页-顶部");
                        bottomTabBean.url?.let {
                            when {
                                it.contains("serial-Photo-more") && it.contains("typeId=1")->{
                                    trackDetailClick("左上角运营位图片总数")
                                }
                                it.contains("serial-Photo-more") && it.contains("typeId=2")->{
                                    trackDetailClick("内饰图")
                                }
                                it.contains("serial-Photo-more") && it.contains("typeId=99")->{
                                    trackDetailClick("视频说明书")
                                }
                                it.contains("pcautobrowser://findcar-vrcar")->{
                                    trackDetailClick("VR看车")
                                }
                                it.contains("serial-list-pk2")->{
                                    trackDetailClick("亮点")
                                }
                            }
                        }
                    }
                    binding.bottomTabLayout.addView(itemView)
                }
            }
            //能源车型
            binding.carTypeLayout.removeAllViews()
            // Energy-type buttons are rebuilt from scratch like the tabs; a type without
            // relateSgId does nothing on click.
            data.carTypeInfoList?.filterNotNull()?.let { list ->
                list.forEachIndexed { index, carSerialTypeInfo ->
                    val itemView = CarSerialTypeView(context)
                    itemView.bindData(carSerialTypeInfo.name ?: "")
                    itemView.setOnClickListener {
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        carSerialTypeInfo.relateSgId?.let { relateId->
                            val act= findActivity("$relateId")
                            if(act >= 0){
                                finishActivities(act)
                            }else{
                                AppUriJumpUtils.dispatchByUrl(
                                    ContextHelper.currentActivity(),
                                    null,
                                    "pcautobrowser://serial/$relateId"
                                )
                            }
                            trackDetailClick("能源类型切换")
                        }
                    }
                    // -2 is WRAP_CONTENT; every button but the first gets a 9dp top gap.
                    binding.carTypeLayout.addView(itemView, LinearLayout.LayoutParams(-2, -2).apply {
                        if (index != 0) topMargin = Res.dp2px(9f)
                    })
                }
            }
        }
        // Runs last so sizing uses the curMode chosen above.
        updateUI()
    }

    /**
     * Finishes activities from the top down to just above lastIndex. Example: five activities and
     * lastIndex 2 finishes indices 4 and 3. Cleared references are skipped.
     */
    private fun finishActivities(lastIndex: Int) {
        val activities = ContextHelper.getActivities()
        for (i in activities.size - 1 downTo lastIndex + 1) {
            activities[i].get()?.finish()
        }
    }

    /**
     * Searches from the top of the stack, so the most recent matching series screen wins; series
     * screens with an empty id never match, and -1 means no match.
     */
    private fun findActivity(relateSgId: String): Int {
        val activities = ContextHelper.getActivities()
        // 从后往前找
        for (i in activities.size - 1 downTo 0) {
            activities[i].get()?.let { activity ->
                if (activity is CarSerialActivity && !TextUtils.isEmpty(activity.carSerialId)) {
                    if (TextUtils.equals(activity.carSerialId, relateSgId)) {
                        return i
                    }
                }
            }
        }
        return -1
    }


    /**
     * Shows the single image layout. The image uses a transparent placeholder, fallback and error
     * image, and any exception from starting the Glide load is dropped.
     */
    private fun loadTouPic(touPic: String?) {
        binding.apply {
            liveShootingLayout.isGone = true
            vrAndImageLayout.isVisible = true
            callbacks?.setBarStatusStyle(true)
            serialCarImage.isVisible = true
            runCatching {
                Glide.with(serialCarImage).load(touPic).apply(
                    RequestOptions().placeholder(R.drawable.transparent)
                        .fallback(R.drawable.transparent).error(R.drawable.transparent)
                ).into(serialCarImage)
            }
        }
    }

    /**
     * The still image is always loaded, while the web view loads only when vrUrl is non-blank. The
     * energy animation is hidden in this mode.
     */
    private fun loadVrPic(vrDefaultUrl: String?, vrUrl: String?) {
        binding.apply {
            liveShootingLayout.isGone = true
            vrAndImageLayout.isVisible = true
            energyLottieView.isGone = true
            callbacks?.setBarStatusStyle(true)
            serialCarImage.isVisible = true
            if (!vrUrl.isNullOrBlank()) {
                // A transparent web view background keeps the still image behind it visible.
                carSerialWeb.setBackgroundColor(
                    resources.getColor(
                        cn.com.fentara.android.browser.R.color.transparent, null
                    )
                )
                carSerialWeb.run {
                    JSHookAop.loadUrl(this, vrUrl)
                    loadUrl(vrUrl)
                }
                // The client receives the binding and this view so it can act on page events.
                carSerialWeb.webViewClient = LoadVrPicWebViewClient(binding, this@CarSerialHeaderView)
            }
            runCatching {
                Glide.with(serialCarImage).load(vrDefaultUrl).apply(
                    RequestOptions().placeholder(R.drawable.transparent)
                        .fallback(R.drawable.transparent).error(R.drawable.transparent)
                ).into(serialCarImage)
            }
        }
    }

    /**
     * At most six photos are shown, so eight photos give six pages; the indicator count comes from
     * the adapter, not the list size.
     */
    private fun loadLiveShootPic(photos: List<String>) {
        binding.apply {
            liveShootingLayout.isGone = false
            vrAndImageLayout.isGone = true
            callbacks?.setBarStatusStyle(false)
            // Unchecked cast; the layout is assumed to declare the banner with these type
            // arguments.
            @Suppress("UNCHECKED_CAST") val adapter = initLiveShootingPictureBanner(liveShootingPictureBanner as Banner<String, LiveShootingBannerAdapter>)
            adapter.setDatas(photos.take(6))
            bannerIndicator.isVisible = !photos.isEmpty()
            bannerIndicator.setPaintColor("#33FFFFFF","#FFFFFF")
            bannerIndicator.setPointWidth(Res.dp2px(3f),Res.dp2px(6f),Res.dp2px(1f),Res.dp2px(2f),true)
            bannerIndicator.setCount(adapter.realCount)
            bannerIndicator.setSelectIndex(0)
            liveShootingPictureBanner.setLoopTime(2500L)
            // Posted so the item change runs after the current pass, not at once.
            liveShootingPictureBanner.post {
                liveShootingPictureBanner.setCurrentItem(1, false)
            }
        }
    }

    /**
     * Each call creates a new adapter and indicator on the banner. Banner taps are forwarded to
     * liveShootingLayout, so they reach the shared listener. The lifecycle observer is added only
     * when the current activity is a FragmentActivity.
     */
    private fun initLiveShootingPictureBanner(liveShootingPictureBanner: Banner<String, LiveShootingBannerAdapter>): LiveShootingBannerAdapter {
        val activity = ContextHelper.currentActivity()
        val adapter = LiveShootingBannerAdapter(activity)
        liveShootingPictureBanner.setAdapter(adapter)
        liveShootingPictureBanner.setIndicator(RectangleIndicator(activity))
        liveShootingPictureBanner.setIndicatorRadius(0)
        liveShootingPictureBanner.setOnBannerListener { data, position ->
            binding.liveShootingLayout.performClick()
        }
        val addBannerLifecycleObserver = activity
        if (addBannerLifecycleObserver is FragmentActivity) {
            liveShootingPictureBanner.addBannerLifecycleObserver(addBannerLifecycleObserver)
        }
        return adapter
    }

    /**
     * Reuses the live-shoot banner with one item and no page indicator.
     */
    private fun loadDefaultPic(defaultPic: String) {
        binding.apply {
            liveShootingLayout.isGone = false
            vrAndImageLayout.isGone = true
            callbacks?.setBarStatusStyle(false)
            @Suppress("UNCHECKED_CAST") val adapter = initLiveShootingPictureBanner(liveShootingPictureBanner as Banner<String, LiveShootingBannerAdapter>)
            adapter.setDatas(mutableListOf(defaultPic))
            bannerIndicator.isVisible = false
            liveShootingPictureBanner.post {
                liveShootingPictureBanner.setCurrentItem(1, false)
            }
            liveShootingPictureBanner.setLoopTime(2500L)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateUI() {
        binding.apply {
            val anchor = if (UiUtils.isWideScreen()) 0.51f else 0.91f
            if (curMode == MODE_VR) {
                vrAndImageLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    height = if (UiUtils.isWideScreen()) Res.dp2px(300f) else ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                }
                serialCarImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    dimensionRatio = "3:2"
                    matchConstraintPercentWidth = anchor
                }
                carSerialWeb.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topMargin = Res.dp2px(if (UiUtils.isWideScreen()) 25f else 20f)
                    matchConstraintPercentWidth = anchor
                }
            }
            if (curMode == MODE_TOU) {
                serialCarImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    dimensionRatio = "4:3"
                }
            }
        }
    }

    /**
     * Records the detach so code outside this class can check it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isDetachedFromWindow = true
    }

    /**
     * Nothing is tracked when the model or its serialGroupId is missing, or the id's text is
     * blank.
     */
    private fun trackDetailClick(elementName: String = "") {
        data?.serialGroupId?.let { it.toString() }?.takeIf { it.isNotBlank() }?.let { id ->
            CarSerialSensorHelper.trackDalbeLiaSeriesDetailClick(id, elementName)
        }
    }

    /**
     * Does nothing before a model is bound. The animation file is chosen by isNewPower, and it
     * plays once from the start. The listener hides the view when playback ends or is cancelled.
     * Images load from the assets folder named "images".
     */
    internal fun doEnergyAnim() {
        binding.apply {
            data?.let { data->
                energyLottieView.run {
                    isVisible = true
                    imageAssetsFolder = "images"
                    setAnimation(
                        if (data.isNewPower == true) "energy_newpower.json"
                        else "energy_fuel.json"
                    )
                    progress = 0f
                    repeatCount = 0
                    playAnimation()
                    addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }
                        override fun onAnimationEnd(animation: Animator) {
                            binding.energyLottieView.clearAnimation()
                            binding.energyLottieView.isVisible = false
                        }
                        override fun onAnimationCancel(animation: Animator) {
                            binding.energyLottieView.clearAnimation()
                            binding.energyLottieView.isVisible = false
                        }
                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })
                }
            }
        }
    }
}
