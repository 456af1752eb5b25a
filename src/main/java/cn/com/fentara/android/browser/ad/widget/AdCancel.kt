/*
 * A fixed-size text button that opens an AdReportWindow anchored to itself when tapped. It passes
 * the window's shown, removed and dismissed events on to a callback supplied by the caller. The
 * background comes from the first attribute of the AdCancel styleable and falls back to ad_btn_bg
 * when the layout does not set it.
 */
package cn.com.fentara.android.browser.ad.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.ad.AdReportWindow
import cn.com.fentara.android.browser.ad.i.AdReportCallback
import cn.com.fentara.android.common.androidktx.clickWithTrigger
import cn.com.fentara.android.common.androidktx.toDp

class AdCancel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    TextView(context, attrs, defStyleAttr) {

    init {
        val w = 35.toDp()
        val h = 16.toDp()
        val backgroundResId: Int = context.obtainStyledAttributes(
            attrs, R.styleable.AdCancel, 0, 0
        ).let {
            // Index 0 is the first attribute declared in the AdCancel styleable. The typed array
            // is recycled before the id is returned from the let block.
            val resId = it.getResourceId(0, R.drawable.ad_btn_bg)
            it.recycle()
            resId
        }
        setBackgroundResource(backgroundResId)
        // The 35 by 16 dp size, converted to pixels by toDp, is set in code after the background.
        width = w
        height = h
    }

    fun setAdReportCallBack(adId: String, callBack: AdReportCallback) {
        // Each tap builds a new AdReportWindow for the given adId. The anonymous callback forwards
        // every event to callBack unchanged.
        clickWithTrigger {
            val adReportWindow = AdReportWindow(context)
            adReportWindow.showWindow(this, adId, object : AdReportCallback {
                override fun onShowing() {
                    callBack.onShowing()
                }

                override fun onRemoveSuccess(id: String) {
                    callBack.onRemoveSuccess(id)
                }

                override fun onDismiss() {
                    callBack.onDismiss()
                }

            })
        }
    }
}
