/*
 * Shows a popup anchored to a view that offers ad-report choices; right now the only entry blocks
 * the ad. showWindow stores the ad id and callback, measures the content and sizes the list. It
 * then shows the popup above the anchor when the anchor sits in the lower half of the screen, and
 * below it otherwise. updateViewLocation then moves the arrow view to the matching side and sets
 * its horizontal margin toward the anchor. While the popup shows, the host activity's window is
 * dimmed to half alpha, and the dismiss listener restores it and reports onDismiss.
 */
package cn.com.fentara.android.browser.ad

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.RelativeLayout

import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.pc.framwork.utils.app.ScreenUtils
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.ad.i.AdReportCallback
import cn.com.fentara.android.browser.ad.widget.TrigonView
import cn.com.fentara.android.browser.module.home.entity.AdReport
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.ScreenUtil
import cn.com.fentara.android.common.androidktx.toDp

/**
 * The context must be an Activity, because showWindow, setWindowHeight and darkenBackground cast
 * it to Activity.
 */
class AdReportWindow(private val mContext: Context) : PopupWindow(mContext) {

    private val mRoot: View = View.inflate(mContext, R.layout.ad_report, null)
    /**
     * Replaced by each showWindow call and passed to ADBlockUtil and to onRemoveSuccess.
     */
    private var adId = ""
    private val adapter: AdReportAdapter
    private val mTriangleView: TrigonView
    private val mRl: RelativeLayout
    private val mAdClickRv: RecyclerView
    /**
     * Assigned only in showWindow, yet the dismiss listener and both adapter actions use it, so
     * the popup must be opened through showWindow.
     */
    private lateinit var callback: AdReportCallback
    /**
     * True when the popup opens above the anchor; showWindow sets it before updateViewLocation
     * reads it.
     */
    private var aboveAnchorView= false
    private var mAnchorView: View?=null

    init {

        val adReportList = ArrayList<AdReport>()
        adReportList.add(AdReport("屏蔽此条广告", "手滑不小心按到"))
        // Each row is 100dp converted to pixels, which setWindowHeight uses as the unit when
        // capping the list height.
        adapter = AdReportAdapter(adReportList, ScreenUtil.dipToPx(mContext, 100))

        contentView = mRoot
        width = 180.toDp()
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        mTriangleView = mRoot.findViewById<TrigonView>(R.id.triangleView)!!
        mRl = mRoot.findViewById<RelativeLayout>(R.id.rl)!!
        mAdClickRv = mRoot.findViewById<RecyclerView>(R.id.ad_click_rv)!!
        mAdClickRv.layoutManager = LinearLayoutManager(mContext)
        mAdClickRv.adapter = adapter
        //设置背景色
        setBackgroundDrawable(ColorDrawable(0xFFFFFF))
        // 允许弹窗布局覆盖到状态栏区域
        fitPopupWindowOverStatusBar()

        // A tap outside the focusable popup dismisses it, which then runs the dismiss listener
        // below.
        isFocusable = true
        isOutsideTouchable = true
        // Every dismissal, whether from a tap outside or from either adapter action, restores full
        // window alpha and notifies the callback.
        setOnDismissListener {
            darkenBackground(1f)
            callback.onDismiss()
        }
        adapter.setCallback(object : AdReportAdapter.Callback {
            override fun onAdShieldClicked() {
                ADBlockUtil.blockAD(adId)
                callback.onRemoveSuccess(adId)
                dismiss()
            }

            override fun onAdCarelessClick() {
                dismiss()
            }
        })
    }

    //设置显示屏幕背景透明度
    private fun darkenBackground(alpha: Float) {
        // Returns without change if the window or its attributes are null.
        val window = (mContext as Activity).window ?: return
        val wl = window.attributes ?: return
        wl.alpha = alpha //设置透明度
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND) //设置dim背景，类似弹广式 对话框
        window.setAttributes(wl)
    }

    // 通过反射设置 PopupWindow 的 mLayoutInScreen
    private fun fitPopupWindowOverStatusBar() {
        // If the lookup or the write fails, the exception is only printed and the popup keeps its
        // default placement.
        try {
            val field = PopupWindow::class.java.getDeclaredField("mLayoutInScreen")
            field.isAccessible = true
            field[this] = true
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    private fun updateViewLocation(x: Int) {
        // Space to the right of the anchor: on a 1080px screen, an anchor 60px wide at x=900 gives
        // 1080−60−900=120.
        val startX = ScreenUtil.getScreenWidth(mContext) - mAnchorView!!.width-x
        val params = mTriangleView.layoutParams as RelativeLayout.LayoutParams
        val rlp = mRl.layoutParams as RelativeLayout.LayoutParams

        when {
            // The anchor is near the right edge here, so the arrow's end margin is half of the
            // anchor width minus 12dp; a startX of exactly half the screen falls to the else
            // branch.
            startX>10 && startX < ScreenUtil.getScreenWidth(mContext)/2 -> {
                params.marginEnd = (mAnchorView!!.width - 12.toDp()) / 2
                setRlCorner()
            }
            // The anchor is in the left half, so the margin pushes the arrow across most of the
            // popup width, to the anchor's centre less 5dp.
            startX>(ScreenUtil.getScreenWidth(mContext)/2) && startX < ScreenUtil.getScreenWidth(mContext) -> {
                params.marginEnd = (mRoot.measuredWidth - mAnchorView!!.width)+(mAnchorView!!.width/2)-Res.dp2px(5f)
                setRlCorner()
            }
            else -> {
                params.marginEnd = (mAnchorView!!.width - 12.toDp()) / 2
                setRlCorner()
            }
        }

        // When the popup sits above the anchor, the arrow goes under the list box; otherwise the
        // box goes under the arrow.
        if (aboveAnchorView){
            //移到下方
            params.addRule(RelativeLayout.BELOW, mRl.id)
            rlp.removeRule(RelativeLayout.BELOW)
        } else {
            // 移动上方
            rlp.addRule(RelativeLayout.BELOW, mTriangleView.id)
            params.removeRule(RelativeLayout.BELOW)
        }
        mTriangleView.layoutParams = params
        mTriangleView.setType(if (!aboveAnchorView) 1 else 0)
        mRl.layoutParams = rlp
    }

    private fun setRlCorner() {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.cornerRadius = 5.toDp().toFloat()
        gradientDrawable.setColor(Color.WHITE)
        mRl.background = gradientDrawable
    }

    //--- 计算显示的位置 ---//
    private fun calculatePopWindowPos(
        anchorView: View,
        contentView: View
    ): IntArray {
        val windowPos = IntArray(2)
        val anchorLoc = IntArray(2)
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc)
        val anchorHeight = anchorView.height
        // 获取屏幕的高宽
        val screenHeight = ScreenUtils.getScreenHeight(anchorView.context)
        val screenWidth = ScreenUtils.getScreenWidth(anchorView.context)


        // 判断需要向上弹出还是向下弹出显示
        contentView.measure(0, 0)
        val popupHeight = contentView.measuredHeight
        val popupWidth = contentView.measuredWidth
        windowPos[0] = screenWidth - popupWidth
        // Example: screen 1920, anchor top 1700 and height 100 leave 120px below; a 300px popup
        // then goes above at y=1400.
        if (screenHeight - anchorLoc[1] - anchorHeight < popupHeight) {
            windowPos[1] = anchorLoc[1] - popupHeight
        } else {
            windowPos[1] = anchorLoc[1] + anchorHeight
        }
        return windowPos
    }



    /**
     * 展示弹窗
     */
    fun showWindow(
        v: View,
        adId: String,
        callback: AdReportCallback
    ){
        this.callback = callback
        this.adId = adId
        var location = IntArray(2)
        mAnchorView = v
        // The measuring done by this call is what matters; its returned array is then overwritten
        // with the anchor's on-screen coordinates.
        location=  calculatePopWindowPos(v, mRoot)
        v.getLocationOnScreen(location)
        // Sizing happens before the show calls so the popup opens at the capped height.
        setWindowHeight()
        val startX = ScreenUtil.getScreenWidth(mContext) - mAnchorView!!.width-location[0]
        // The popup goes above an anchor whose top lies below the middle of the real screen
        // height.
        aboveAnchorView = (location[1]) > (ScreenUtil.getRealScreenHeight((mContext as Activity))/2)

        if (aboveAnchorView){
            // An anchor in the left half aligns the popup to the left, and any other position
            // aligns it to the right.
            if (startX > ScreenUtil.getScreenWidth(mContext)/2 && startX < ScreenUtil.getScreenWidth(mContext)) {
                // This shifts the popup up past its own height and the anchor's height, leaving a
                // 10px gap above the anchor.
                PopupWindowCompat.showAsDropDown(this, v, 0, -(mRoot.measuredHeight + v.height + 10), Gravity.LEFT)
            } else {
                PopupWindowCompat.showAsDropDown(this, v, 0, -(mRoot.measuredHeight + v.height + 10), Gravity.RIGHT)
            }
        } else {
            if (startX > ScreenUtil.getScreenWidth(mContext)/2 && startX < ScreenUtil.getScreenWidth(mContext)) {
                PopupWindowCompat.showAsDropDown(this, v, 0, 10, Gravity.LEFT)
            } else {
                PopupWindowCompat.showAsDropDown(this, v, 0, 10, Gravity.RIGHT)
            }
        }

        // This runs after showing because it reads the measured root width and aboveAnchorView.
        updateViewLocation(location[0])
        darkenBackground(0.5f)
        callback.onShowing()
    }
    private fun setWindowHeight() {
        val rvAllHeight = adapter.getAllItemHeight()
        val triangleViewHeight = mTriangleView.layoutParams.height
        // Caps the list at half the real screen height, less the arrow height and the status bar.
        val screenHeight = ((ScreenUtil.getRealScreenHeight(mContext as Activity)) / 2 - triangleViewHeight) - ScreenUtil.getStatusBarHeight(mContext)
        val params = mRl.layoutParams
        val rvHeight = when {
            // The cap is rounded down to whole rows: with 300px rows, an 800px cap and 1200px of
            // content, this gives 300*(800/300)=600.
            rvAllHeight > screenHeight -> adapter.itemHeight*(screenHeight / adapter.itemHeight)
            else -> rvAllHeight
        }
        if (params != null) {
            params.height = rvHeight
            mRl.layoutParams = params
        }

        val windowHeight = rvHeight + triangleViewHeight
        val params2 = mRoot.layoutParams
        if (params2 != null) {
            params2.height = windowHeight
            mRoot.layoutParams = params2
        }
        height = windowHeight
    }

    fun setData(data: HomeRecommendEntity.RsDataBean, dislike: HomeRecommendEntity.RsDataBean.DislikeBean) {
    }

    companion object {
        private const val TAG = "AdReportWindow"
    }
}
