/*
 * Base fragment for the tabs of the newer home page: it lays out and paints a tab's top area from
 * a TabConfigModel and links the tab's refresh layout to its parent fragment. onCreate reads the
 * model from the arguments, and configTop then sizes the background, top, middle, content and
 * indicator views from it and from values given by uiConfigListener. The shared multiListener,
 * attached through setOnMultiListener, moves the parent NewHomeFragment's indicator and fades its
 * top view while the header is dragged, and hands refreshes to a NewHomeItemParent parent.
 * finishRefreshWithIntercept ends a running refresh and raises shouldIntercept, which stops those
 * parent updates until the layout is back in RefreshState.None.
 */
package cn.com.fentara.android.browser.module.newhome

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import cn.com.fentara.android.browser.R
import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.browser.module.home.BaseHomeFragment
import cn.com.fentara.android.browser.module.home.HomeRecommendFragment
import cn.com.fentara.android.browser.module.home.hotpoint.HomeHotPointListFragment
import cn.com.fentara.android.browser.module.home.isWideScreen
import cn.com.fentara.android.browser.module.home.originalvideo.HomeOriginalVideoFragment
import cn.com.fentara.android.browser.module.newhome.model.TabConfigModel
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.widget.refreshweb.TwoLevelRefreshLevel
import cn.com.fentara.android.helper.DrawableUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnMultiListener

import kotlin.jvm.JvmStatic

import org.json.JSONObject

/**
 * Description: 所有Top TabBar的Fragment基类
 */
open class BaseNewHomeItemFragment : BaseHomeFragment() {
    /**
     * Set only in onCreate and only when arguments exist; otherwise configTop's first read throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var tabConfigModel: TabConfigModel
    /**
     * Not assigned in this class, so it must be set before configTop runs. configTop reads the
     * content top, the background heights and the indicator height from it.
     */
    protected lateinit var uiConfigListener: NewHomeFragment.UiConfigListener
    /**
     * Kept by configTop so that finishRefreshWithIntercept can end a refresh; while it is null,
     * that method returns false.
     */
    private var refreshLayout: SmartRefreshLayout? = null
    /**
     * When true, configTop leaves bgIv's height alone, which lets another component size it.
     */
    var skipBgIvHeight: Boolean = false
    /**
     * When true and there is no middle image, configTop neither paints indicatorBgIv's background
     * nor clears middleBgIv's click listener.
     */
    var skipIndicatorBgIv: Boolean = false

    //  为true时，不重置ViewPagerIndicator的TranslationY
    var shouldIntercept = false

    /**
     * Does nothing until setOnMultiListener attaches it. Only the header movement, refresh and
     * state callbacks act; the footer and load-more callbacks are empty.
     */
    val multiListener: OnMultiListener = object : OnMultiListener {
        override fun onHeaderMoving(
            header: RefreshHeader?,
            isDragging: Boolean,
            percent: Float,
            offset: Int,
            headerHeight: Int,
            maxDragHeight: Int
        ) {
            Log.d(
                TAG,
                "onHeaderMoving...isDragging = $isDragging ,percent = $percent ,offset = $offset ,headerHeight = $headerHeight , maxDragHeight = $maxDragHeight"
            )
            // parentFragment may be null or another type, and then nothing happens. The alpha
            // falls from 1 to 0 over the first fifth of the drag: percent 0 gives 1, 0.1 gives
            // 0.5, and 0.3 gives -0.5, which is clamped to 0.
            parentFragment.apply {
                if (!shouldIntercept && this is NewHomeFragment) {
                    setViewPagerIndicatorTranslationY(offset.toFloat())
                    (1 - 5 * percent).let {
                        setTopViewAlpha(if (it < 0) 0f else it)
                    }
                }
            }

            // These five type checks call the subclass's own setViewPagerIndicatorTranslationY
            // with the same offset, and unlike the parent update they ignore shouldIntercept.
            if (this@BaseNewHomeItemFragment is HomeRecommendFragment) {
                setViewPagerIndicatorTranslationY(offset.toFloat())
            }
            if (this@BaseNewHomeItemFragment is HomeHotPointListFragment) {
                setViewPagerIndicatorTranslationY(offset.toFloat())
            }
            if (this@BaseNewHomeItemFragment is NewActivityChannelFragment) {
                setViewPagerIndicatorTranslationY(offset.toFloat())
            }
            if (this@BaseNewHomeItemFragment is NewInformationChannelFragments) {
                setViewPagerIndicatorTranslationY(offset.toFloat())
            }
            if (this@BaseNewHomeItemFragment is HomeOriginalVideoFragment) {
                setViewPagerIndicatorTranslationY(offset.toFloat())
            }

        }

        override fun onHeaderReleased(
            header: RefreshHeader?,
            headerHeight: Int,
            maxDragHeight: Int
        ) {
            Log.d(
                TAG,
                "onHeaderReleased...headerHeight = $headerHeight ,maxDragHeight = $maxDragHeight"
            )
        }

        override fun onHeaderFinish(header: RefreshHeader?, success: Boolean) {
            Log.d(TAG, "onHeaderFinish...success = $success ")
        }

        override fun onHeaderStartAnimator(
            header: RefreshHeader?,
            headerHeight: Int,
            maxDragHeight: Int
        ) {
            Log.d(
                TAG,
                "onHeaderStartAnimator...headerHeight = $headerHeight ,maxDragHeight = $maxDragHeight"
            )
        }

        override fun onFooterFinish(footer: RefreshFooter?, success: Boolean) {
        }

        override fun onFooterMoving(
            footer: RefreshFooter?,
            isDragging: Boolean,
            percent: Float,
            offset: Int,
            footerHeight: Int,
            maxDragHeight: Int
        ) {
        }

        override fun onFooterReleased(
            footer: RefreshFooter?,
            footerHeight: Int,
            maxDragHeight: Int
        ) {
        }

        override fun onFooterStartAnimator(
            footer: RefreshFooter?,
            footerHeight: Int,
            maxDragHeight: Int
        ) {
        }

        override fun onLoadMore(refreshLayout: RefreshLayout) {
        }

        override fun onRefresh(refreshLayout: RefreshLayout) {
            // A pull-to-refresh is handed to the parent; when the parent is not a
            // NewHomeItemParent, nothing is done here.
            val host = parentFragment
            if (host is NewHomeItemParent) {
                host.onItemRefresh()
            }
        }

        override fun onStateChanged(
            refreshLayout: RefreshLayout,
            oldState: RefreshState,
            newState: RefreshState
        ) {
            Log.d(TAG, "onStateChanged...oldState = $oldState ,newState = $newState")
            // Once the header has fully settled, header movement again drives the parent's
            // indicator and top alpha.
            if (newState == RefreshState.None) {
                shouldIntercept = false
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also {
            // A missing "configData" entry makes this cast of null throw, because the target type
            // is non-null.
            tabConfigModel = it.getSerializable("configData") as TabConfigModel
        }
    }

    fun setOnMultiListener(refreshLayout: SmartRefreshLayout) {
        refreshLayout.setOnMultiListener(multiListener)
    }

    fun configTop(
        bgIv: ImageView,
        topView: View,
        middleCoverView: View,
        rvContainerLl: View,
        indicatorBgIv: ImageView,
        middleBgIv: ImageView,
        middleCoverBottomView: View,
        refreshLayout: SmartRefreshLayout,
        dividerLineView: View
    ) {
        // Saved for finishRefreshWithIntercept; each configTop call replaces the stored layout.
        this.refreshLayout = refreshLayout
        val header = refreshLayout.refreshHeader
        // Only a TwoLevelRefreshLevel header receives the model. When two-level mode is enabled,
        // its V2 view takes the ad dark mode and ad title colour instead of the plain ones.
        if (header is TwoLevelRefreshLevel) {

            header.setConfig(tabConfigModel)
            if (header.refreshHeaderViewV2 != null) {
                refreshLayout.refreshHeader.apply {
                    header.refreshHeaderViewV2?.setRefreshDarkMode(
                        if (header.isEnableTwoLevel) {
                            tabConfigModel.refreshADDarkMode
                        } else {
                            tabConfigModel.refreshDarkMode
                        }
                    )
                    header.refreshHeaderViewV2?.setRefreshTextColor(
                        if (header.isEnableTwoLevel) {
                            tabConfigModel.refreshADTitleColor
                        } else {
                            tabConfigModel.refreshTitleColor
                        }
                    )
                }
            }
        }
        // The header starts below the status bar plus 32dp.
        refreshLayout.setHeaderInsetStartPx(Res.getStatusBarHeight() + Res.dp2px(32f))
        refreshLayout.setEnableOverScrollBounce(false)
        // top is used as topView's height, as middleBgIv's top margin and as the base for the
        // content and indicator offsets below.
        val top = uiConfigListener.getContentTop(tabConfigModel)
        val hasMiddleImage = hasMiddleImage(tabConfigModel)
        val topBackgroundHeight = uiConfigListener.getTopBackgroundHeight()

        // 如果skipBgIv在子组件处理了，这里直接跳过
        if (!skipBgIvHeight) {
            // 给背景图组件设置高度，默认是组件建议的最大高度
            bgIv.layoutParams = (bgIv.layoutParams as ViewGroup.MarginLayoutParams).apply {
                height = topBackgroundHeight
            }
        }

        // 给topView设置高度
        topView.layoutParams = (topView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            height = top
        }

        // 给middleBgIv设置topMargin
        middleBgIv.layoutParams =
            (middleBgIv.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = top
            }

        // 给middleCoverView设置高度
        middleCoverView.layoutParams =
            (middleCoverView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                height = uiConfigListener.getMiddleBackgroundHeight(tabConfigModel)
            }

        // 给rvContainerLl设置topMargin
        rvContainerLl.layoutParams =
            (rvContainerLl.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Removing the refresh layout's top padding keeps the content at top: a top of
                // 300px with 100px padding gives a margin of 200px.
                topMargin = top - refreshLayout.paddingTop
            }

        // With a middle image, the indicator background collapses to zero height and margin.
        // Otherwise it sits directly above the content top: a top of 300px with a 40px indicator
        // gives a margin of 260px.
        indicatorBgIv.layoutParams =
            (indicatorBgIv.layoutParams as ViewGroup.MarginLayoutParams).apply {
                height = if (hasMiddleImage) 0 else uiConfigListener.getIndicatorViewHeight()
                topMargin =
                    if (hasMiddleImage) 0 else top - uiConfigListener.getIndicatorViewHeight()
            }

        // Any exception while choosing or loading the background is swallowed, and the following
        // also block runs whether or not this one failed.
        runCatching {
            // On a wide screen, the big image is used only when it is non-empty; otherwise the
            // normal image is used.
            val image =
                if (isWideScreen() && tabConfigModel.backgroundImageBig.isNotEmpty()) tabConfigModel.backgroundImageBig else tabConfigModel.backgroundImage
            Log.d(
                "wrh",
                "tabConfigModel.backgroundColor ... ${tabConfigModel.backgroundColor}  tabConfigModel.tabId = ${tabConfigModel.tabId} image:$image"
            )
            // The image takes priority: the background colour is painted only when the chosen
            // image is blank, and if both are blank bgIv is left untouched.
            if (image.isNotBlank()) {
                Glide.with(bgIv).load(image)
                    .apply(
                        RequestOptions().placeholder(R.color.transparent).error(
                            R.color.transparent
                        )
                    )
                    .into(object : CustomViewTarget<ImageView, Drawable>(bgIv) {

                        override fun onResourceCleared(placeholder: Drawable?) {
                            view.setImageDrawable(placeholder)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            view.setImageDrawable(errorDrawable)
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            // Only bitmap drawables can be measured for resizing; other drawables
                            // are shown at the current height.
                            if (resource is BitmapDrawable) {
                                // 按图片宽高比调整背景图高度
                                runCatching {
                                    // With autoFit 1, the height follows the screen width at the
                                    // bitmap's aspect ratio. A 1080x540 bitmap on a 1080px screen
                                    // gives ratio 2 and height 540. With a middle image, a taller
                                    // topBackgroundHeight is kept instead of a shorter fitted
                                    // height.
                                    if (tabConfigModel.autoFit == 1) {
                                        resource.apply {
                                            val ratio =
                                                bitmap.width.toFloat() / bitmap.height.toFloat()
                                            val height: Float = Res.getScreenWidth() / ratio
                                            Log.d(
                                                "wrh",
                                                "onResourceReady ... bitmapWidth = ${bitmap.width} bitmapHeight = ${bitmap.height} width = ${Res.getScreenWidth()} height = $height"
                                            )
                                            val params = view.layoutParams
                                            params.height =
                                                if (hasMiddleImage && topBackgroundHeight > height) topBackgroundHeight else height.toInt()
                                            view.layoutParams = params
                                        }
                                    }
                                }
                            }
                            // Runs after the resize attempt, so the image is shown even if the
                            // resize threw inside its runCatching.
                            view.setImageDrawable(resource)
                        }
                    })
            } else if (tabConfigModel.backgroundColor.isNotBlank()) {
                // All eight corner radii are zero, giving square corners. If no colour entry
                // parses, the drawable is null and bgIv's image is cleared.
                bgIv.setImageDrawable(
                    parseColors2Drawable(
                        tabConfigModel.backgroundColor,
                        floatArrayOf(
                            0f,
                            0f,
                            0f,
                            0f,
                            0f,
                            0f,
                            0f,
                            0f
                        )
                    )
                )
            }
        }.also {
            // 有中间的皮肤图
            if (hasMiddleImage) {
                // SIZE_ORIGINAL loads the middle image at its full pixel size rather than at the
                // view's size. Load errors are swallowed so that the click setup below still runs.
                runCatching {
                    Glide.with(middleBgIv)
                        .load(tabConfigModel.middleImage)
                        .apply(
                            RequestOptions().placeholder(R.color.transparent).error(
                                R.color.transparent
                            )
                        )
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .into(middleBgIv)
                }

                // The click is set on the cover view, not on the image. It opens middleUrl and
                // then sends the click event with an empty element name.
                middleCoverView.setOnClickListener {
                    AppUriJumpUtils.dispatchByUrl(
                        it.context as Activity,
                        null,
                        tabConfigModel.middleUrl,
                        0,
                        "首页_顶部皮肤"
                    )

                    topSkinClick(
                        tabConfigModel.tabTitle,
                        tabConfigModel.dalbelia_content_type,
                        tabConfigModel.dalbelia_content_id,
                        tabConfigModel.dalbelia_content_name,
                        "",
                        tabConfigModel.middleUrl
                    )
                }
            } else {
                // middleBgIv's click listener is cleared only in this branch, so when
                // skipIndicatorBgIv is true any earlier listener stays.
                if (!skipIndicatorBgIv) {
                    // 如果skipIndicatorBgIv在子组件处理了，这里直接跳过
                    val cornerRadius =
                        Res.dp2px(16f).toFloat()
                    // Only the first four radius values get 16dp and the last four are zero.
                    indicatorBgIv.background = parseColors2Drawable(
                        tabConfigModel.tabBarColor,
                        floatArrayOf(
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            0f,
                            0f,
                            0f,
                            0f
                        )
                    )

                    // 取消Top图的默认事件
                    middleBgIv.setOnClickListener(null)
                }
            }

            // The bottom cover shows only together with a middle image.
            middleCoverBottomView.visibility = if (hasMiddleImage) View.VISIBLE else View.GONE
            // The divider shows only when it is enabled and has a colour. A missing '#' is added,
            // so "FF0000" becomes "#FF0000". A colour that still fails to parse is swallowed, and
            // a visible divider then keeps its previous background.
            dividerLineView.visibility =
                if (tabConfigModel.showDivideLine && !TextUtils.isEmpty(tabConfigModel.divideLineColor)) View.VISIBLE else View.GONE
            runCatching {
                dividerLineView.setBackgroundColor(
                    Color.parseColor(
                        if (tabConfigModel.divideLineColor.startsWith("#")) tabConfigModel.divideLineColor else "#" + tabConfigModel.divideLineColor
                    )
                )
            }
        }
    }

    /** Every tab of the newer home is a page of the home ("首页"). */
    override fun trackPageName(): String = BaseHomeFragment.HOME_PAGE_NAME

    /**
     * Empty hook that subclasses may override.
     */
    open fun updateUi() {

    }

    fun topSkinClick(
        tabName: String,
        contentType: String,
        contentId: String,
        contentName: String,
        elementName: String,
        currentUrl: String,
    ) {
        // The event carries the tab name, the content type, name and id, the element name and the
        // current URL. If any put or the track call throws, the exception is printed and nothing
        // is rethrown; an exception during the puts means no event is sent.
        val pro = JSONObject()

        try {
            pro.put("tab_name", tabName)
            pro.put("dalbelia_content_type", contentType)
            pro.put("dalbelia_content_name", contentName)
            pro.put("dalbelia_content_id", contentId)
            pro.put("dalbelia_element_name", elementName)
            pro.put("current_url", currentUrl)
            DogCat.track("DalbeLiaTopSkinClick", pro)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 返回是否是正在刷新
     */
    fun finishRefreshWithIntercept(): Boolean {
        // Returns true only when a refresh was running. Setting shouldIntercept stops the closing
        // header from moving the parent's indicator until the state reaches None.
        refreshLayout?.run {
            if (isRefreshing) {
                finishRefresh()
                shouldIntercept = true
                return true
            }
        }
        return false
    }

    companion object {
        const val TAG = "BaseNewHomeItem"

        @JvmStatic
        fun hasMiddleImage(tabConfigModel: TabConfigModel): Boolean {
            return tabConfigModel.middleImage.isNotBlank()
        }

        /**
         * Builds a drawable from a comma-separated colour list. It returns null when no entry is
         * usable; one valid colour gives a single-colour drawable, and more than one, such as
         * "#FF0000,#0000FF", gives a drawable built from all of them in order.
         */
        fun parseColors2Drawable(colors: String, corners: FloatArray): Drawable? =
            colors.split(",").let { colorStrings ->
                val colorInts = mutableListOf<Int>()
                // Entries are comma-separated and kept only if they start with '#' exactly. "
                // #FF0000" with a leading space or "FF0000" without '#' is dropped, and so is an
                // entry that Color.parseColor rejects, such as "#FF0000 ".
                colorStrings.forEach { colorStr ->
                    if (colorStr.isNotBlank() && colorStr.startsWith("#")) {
                        runCatching { colorInts.add(Color.parseColor(colorStr)) }
                    }
                }
                if (colorInts.isEmpty()) {
                    return null
                }
                // Several colours go into the array form of getGradientDrawable, and a single
                // colour uses the plain-colour form.
                if (colorInts.size == 1) DrawableUtil.getGradientDrawable(
                    colorInts.first(),
                    corners
                ) else
                    DrawableUtil.getGradientDrawable(colorInts.toIntArray(), corners)
            }
    }


}
