/*
 * Shows a horizontal carousel of RecommendTodayModel cards that snaps one page at a time and
 * advances by itself every five seconds. The adapter reports a huge item count and wraps each
 * position with a modulo, so the carousel can keep moving forward. A Runnable posted on the
 * main-thread Handler moves to the next page and posts itself again. The touch listener, onResume
 * and onPause stop or restart that chain. scrollPosition holds the raw adapter position and is
 * shared by the runnable, the scroll listener and onPause. bindData resets the carousel and the
 * indicator, then sends one exposure event for each item.
 */
package cn.com.fentara.android.browser.module.newhome.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.databinding.ViewComprehensiveBinding
import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.browser.module.home.RecommendCarSerialsViewModelV2
import cn.com.fentara.android.browser.module.home.viewholder.twocolumn.RecommendTodayViewHolder
import cn.com.fentara.android.browser.module.newhome.model.RecommendTodayModel
import cn.com.fentara.android.browser.module.newhome.model.type_CarPk
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder
import org.json.JSONObject

class ComprehensiveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding = ViewComprehensiveBinding.inflate(
        LayoutInflater.from(
            context
        ), this
    )
    val pagerSnapHelper = PagerSnapHelper()
    val comprehensiveAdapter = object : ComprehensiveAdapter() {

        // The position can be far past the data size; getItem wraps it before the holder is bound.
        override fun onBindViewHolder(holder: BaseViewHolder, positions: Int) {
            val item = getItem(positions)
            item?.let { convert(holder, it) }
        }

        override fun getItemCount(): Int {
            // With two or more items the count is Integer.MAX_VALUE, so the list can scroll
            // forward almost without end; a single item is shown once and cannot be scrolled.
            return if (mData.size == 1) 1 //无限循坏
            else Integer.MAX_VALUE
        }

        // Maps a raw position onto the real data, e.g. with 3 items position 7 becomes 7 % 3 = 1.
        override fun getItem(position: Int): RecommendTodayModel? {
            return if (data.isNotEmpty()) super.getItem(position % data.size)
            else super.getItem(position)
        }

        override fun getItemViewType(position: Int): Int {
            return 0
        }
    }

    private val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    /**
     * Uses the main looper, so scrollRunnable runs on the UI thread where it can touch the
     * RecyclerView.
     */
    val H = Handler(Looper.getMainLooper())
    /**
     * Auto-scroll delay in milliseconds.
     */
    val interval = 5000L
    /**
     * Raw, unwrapped adapter position; take it modulo the data size to get an item index.
     */
    var scrollPosition = 0
    var isTouch = false
    /**
     * The chain only continues while there are at least two items and no finger is down; otherwise
     * it stops until the touch listener, bindData or onResume posts it again.
     */
    val scrollRunnable = object : Runnable {
        override fun run() {
            if (comprehensiveAdapter.data.size >= 2 && !isTouch) {
                val findFirstCompletelyVisibleItemPosition =
                    layoutManager.findFirstCompletelyVisibleItemPosition()
                // This returns -1 while no item is fully visible, e.g. mid-scroll; in that case
                // the last recorded position is kept.
                if (findFirstCompletelyVisibleItemPosition >= 0) {
                    scrollPosition = findFirstCompletelyVisibleItemPosition
                }
                scrollPosition += 1
                binding.comprehensiveRv.smoothScrollToPosition(scrollPosition)
                H.postDelayed(this, interval)
            }
        }
    }

    init {
        binding.comprehensiveIndicator.setPaintColor("#33000000", "#000000")
        binding.comprehensiveIndicator.setPointWidth(
            Res.dp2px(3f),
            Res.dp2px(6f),
            Res.dp2px(1.5f),
            Res.dp2px(2f),
            true
        )
        binding.comprehensiveRv.layoutManager = layoutManager
        binding.comprehensiveRv.adapter = comprehensiveAdapter
        // Makes every scroll, including the smooth auto-scroll, settle on exactly one page.
        pagerSnapHelper.attachToRecyclerView(binding.comprehensiveRv)

        binding.comprehensiveRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only when scrolling stops is the page settled; e.g. raw position 7 with 3 items
                // selects indicator dot 1.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val findFirstCompletelyVisibleItemPosition =
                        layoutManager.findFirstCompletelyVisibleItemPosition()
                    if (findFirstCompletelyVisibleItemPosition >= 0) {
                        val size = comprehensiveAdapter.data.size
                        if (size > 0) {
                            binding.comprehensiveIndicator.setSelectIndex(
                                findFirstCompletelyVisibleItemPosition % size
                            )
                        }
                        scrollPosition = findFirstCompletelyVisibleItemPosition
                    }
                }
            }
        })
        // Returns false, so the RecyclerView still receives and handles each touch. Removing the
        // callback before posting it keeps only one auto-scroll chain running, and lifting the
        // finger restarts the full interval.
        binding.comprehensiveRv.setOnTouchListener { v, event ->
            Log.d("wrh", "onTouch ...event ${MotionEvent.actionToString(event.action)}")
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                isTouch = true
                H.removeCallbacks(scrollRunnable)
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                isTouch = false
                H.removeCallbacks(scrollRunnable)
                H.postDelayed(scrollRunnable, interval)
            }
            false
        }
    }

    fun bindData(data: List<RecommendTodayModel>) {

        // Sets the data first, so the indicator and scroll steps below see the new size.
        comprehensiveAdapter.setNewData(data)
        binding.comprehensiveIndicator.setSelectIndex(0)
        binding.comprehensiveIndicator.setCount(data.size)
        binding.comprehensiveIndicator.visibility = if (data.size > 1) View.VISIBLE else View.GONE
        // Cancels any pending tick before the restart, so two chains cannot run at once.
        H.removeCallbacks(scrollRunnable)
        if (data.size > 1) {
            scrollPosition = 0
            // Jumps back to the first page without animation, so the new data starts at its first
            // item.
            binding.comprehensiveRv.scrollToPosition(scrollPosition)
            H.postDelayed(scrollRunnable, interval)
        }
        // Exposure is skipped while the cached list is showing. Otherwise each model gets its
        // zero-based index and is reported with a one-based position.
        if (!RecommendCarSerialsViewModelV2.comprehensiveCacheShowing) {
            data.forEachIndexed { index, response ->
                response.index = index
                comprehensiveExposure(response, index + 1)
            }
        }
    }

    /**
     * Restarts auto-scroll only when there is more than one item; the callback is removed first so
     * the chain is never doubled.
     */
    fun onResume() {
        H.removeCallbacks(scrollRunnable)
        if (comprehensiveAdapter.data.size > 1) {
            H.postDelayed(scrollRunnable, interval)
        }
    }

    /**
     * Stops auto-scroll and snaps back to the last recorded position so the list and the indicator
     * agree when shown again.
     */
    fun onPause() {
        H.removeCallbacks(scrollRunnable)
        binding.comprehensiveRv.scrollToPosition(scrollPosition)
        val size = comprehensiveAdapter.data.size
        if (size > 0) {
            binding.comprehensiveIndicator.setSelectIndex(scrollPosition % size)
        }
    }

    companion object {

        /**
         * Builds the event JSON with null names or ids sent as empty strings. The series id is
         * added only for the car-PK type. Any exception is printed and the event is dropped.
         */
        fun comprehensiveExposure(d: RecommendTodayModel, showPosition: Int) {
            try {
                val event = JSONObject()
                val type = d.type
                val contentType = RecommendTodayViewHolder.getContentType(d)
                val contentName = d.dalbelia_content_name
                val contentId = d.dalbelia_content_id
                event.put("dalbelia_content_type", contentType)
                event.put("dalbelia_content_name", contentName ?: "")
                event.put("dalbelia_content_id", contentId ?: "")
                if (type != null && type == type_CarPk) {
                    val serialId = d.serialAId
                    event.put("dalbelia_series_id", serialId)
                }
                event.put("dalbelia_show_position", showPosition)
                DogCat.track("DalbeLiaHomeTodayRecommendExposure", event)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
