/*
 * Lays out at most four guess chips in a flexbox, each capped at the screen width minus 32dp.
 * setData keeps a copy of the list and the callbacks. Later rebuilds, after a size change or a
 * removal, reuse that stored copy, so they do nothing until setData has run. A chip tap reports
 * its item. A close tap on an ad chip reports the ad info and the item's position in the list.
 */
package cn.com.fentara.android.browser.module.search.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewSearchGuessBinding
import cn.com.fentara.android.browser.ad.AdUtils
import cn.com.fentara.android.browser.module.search.model.SearchHotRandomModel
import cn.com.fentara.android.browser.utils.Res
import com.google.android.flexbox.FlexboxLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class SearchGuessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ViewSearchGuessBinding.inflate(LayoutInflater.from(context), this)

    private var callbacks: Callbacks? = null

    private val dataList = mutableListOf<SearchHotRandomModel>()

    interface Callbacks {
        fun onItemClick(data: SearchHotRandomModel)
        fun onAdCloseClick(adInfo: AdUtils.AdInfo, index: Int)
    }

    fun setData(list: List<SearchHotRandomModel>, callbacks: Callbacks) {
        dataList.clear()
        // Copying into dataList means removeByIndex changes only this view's list, never the
        // caller's.
        dataList.addAll(list)
        this.callbacks = callbacks
        buildWithData(list, callbacks)
    }

    fun updateByScreenSizeChange() {
        // The rebuild waits for the next layout pass, and the listener removes itself so each call
        // causes exactly one rebuild.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                callbacks?.let { buildWithData(dataList, it) }
            }
        })
    }

    fun removeByIndex(index: Int) {
        // An out-of-range index throws inside runCatching and is swallowed, leaving the list and
        // the chips unchanged.
        runCatching {
            dataList.removeAt(index)
            callbacks?.let { buildWithData(dataList, it) }
        }
    }

    private fun buildWithData(data: List<SearchHotRandomModel>, callbacks: Callbacks) {
        val maxWidth = Res.getScreenWidth() - Res.dp2px(32f)
        // Clearing first keeps repeated rebuilds from stacking duplicate chips.
        binding.flexboxLayout.removeAllViews()
        // Only the first four items are shown
        data.forEachIndexed { index, item ->
            if (index >= 4) return@forEachIndexed
            // A new item view is created for every entry on every rebuild, so no state carries
            // over from earlier chips.
            val v = SearchGuessItemView(context).apply {
                layoutParams = FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Res.dp2px(32f)
                ).apply {
                    topMargin = Res.dp2px(8f)
                    marginEnd = Res.dp2px(8f)
                    this.maxWidth = maxWidth
                }
                setData(item)
                setBackgroundResource(R.drawable.shape_search_history_normal_bg)
                setOnClickListener {
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    callbacks.onItemClick(item)
                }
                callback = object : SearchGuessItemView.Callbacks {
                    override fun onAdCloseClick() {
                        item.adInfo?.let {
                            // index is the item's position in dataList at build time, so passing
                            // it back to removeByIndex removes that same entry.
                            callbacks.onAdCloseClick(it, index)
                        }
                    }
                }
            }
            binding.flexboxLayout.addView(v)
        }
    }
}
