/*
 * Shows a horizontally snapping carousel whose pages are each a list of HomeRecommendSerialsModel,
 * and scrolls it forward automatically. The adapter makes the list look endless by reporting
 * Integer.MAX_VALUE items and mapping positions back with a modulo. A main-thread Handler reruns
 * scrollRunnable every interval to advance one page. Touch events, bindData, onResume and onPause
 * stop or restart that chain and update scrollPosition. The scroll listener and the runnable also
 * update scrollPosition, which is where scrolling resumes.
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
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.databinding.ViewNewHomeRecommendCarSerialsV2Binding
import cn.com.fentara.android.browser.common.PcAcManager
import cn.com.fentara.android.browser.module.home.viewholder.twocolumn.RecommendComprehensiveViewHolder
import cn.com.fentara.android.browser.module.newhome.model.HomeRecommendSerialsModel
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder

class NewHomeRecommendCarSerialsViewV2  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) :
    ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding =
        ViewNewHomeRecommendCarSerialsV2Binding.inflate(LayoutInflater.from(context), this)

    /**
     * Page width is the helper's total width divided by its per-screen count; updateItemWidth
     * recomputes it the same way.
     */
    private var itemWidth =
        RecommendComprehensiveViewHolder.getGoodCarWidth() / RecommendComprehensiveViewHolder.getGoodCarNumOneScreen()


    private val adapter = object : RecommendCarSerialsAdapterV2(itemWidth) {
        override fun onBindViewHolder(holder: BaseViewHolder, positions: Int) {
            getItem(positions)?.let {
                convert(holder, it)
            }
        }

        override fun getItemViewType(position: Int): Int {
            return 0
        }

        override fun getItem(position: Int): List<HomeRecommendSerialsModel>? {
            return if (data.isNotEmpty()) {
                // Wraps any position into the data range, e.g. 3 pages and position 7 give page 1.
                super.getItem(position % data.size)
            } else super.getItem(position)
        }

        override fun getItemCount(): Int {
            // Only with two or more pages does the list become effectively endless; one page or
            // none gives a plain list.
            return if (mData.size > 1) {
                Integer.MAX_VALUE
            } else {
                mData.size
            }
        }
    }

    private val pagerSnapHelper = PagerSnapHelper()
    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    var scrollPosition = 0

    init {
        binding.carSerialsRv.layoutManager = layoutManager
        (binding.headerCl.layoutParams as ViewGroup.MarginLayoutParams).apply {
        }

        binding.carSerialsRv.adapter = adapter
        pagerSnapHelper.attachToRecyclerView(binding.carSerialsRv)
        binding.carSerialsRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // After a swipe or fling settles, the snapped page is stored; -1 (no fully visible
                // item) is ignored.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val firstCompletePos = layoutManager.findFirstCompletelyVisibleItemPosition()
                    if (firstCompletePos >= 0)
                        scrollPosition = firstCompletePos
                }
            }

        })

        // Returning false lets the RecyclerView still handle scrolling; autoplay stops while the
        // finger is down or moving and restarts one interval after it lifts.
        binding.carSerialsRv.setOnTouchListener { v: View, event: MotionEvent ->
            Log.d("wrh", "onTouch ...event " + MotionEvent.actionToString(event.action))
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                isTouch = true
                H.removeCallbacks(scrollRunnable)
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                // 当手指从滑动、按下、离开
                isTouch = false
                // Removing before posting keeps at most one pending scrollRunnable on H.
                H.removeCallbacks(scrollRunnable)
                H.postDelayed(scrollRunnable, interval)
            }
            false
        }

        binding.headerCl.setOnClickListener {
            AppUriJumpUtils.dispatchByUrl(
                PcAcManager.getInstance().currentActivity,
                null,
                "pcautobrowser://chexingku/?tabIndex=0",
                0
            )
            homeHotCarClick("", elementName = "更多")
        }
    }

    var isTouch = false

    fun bindData(data: List<List<HomeRecommendSerialsModel>>) {
        adapter.setNewData(data)
        if (data.size > 1) {
            // Clears every pending callback and message on H so scrolling on the new data starts
            // again from page 0.
            H.removeCallbacksAndMessages(null)
            scrollPosition = 0
            binding.carSerialsRv.scrollToPosition(0)
            H.postDelayed(scrollRunnable, interval)
        }
    }

    fun onResume() {
        H.removeCallbacks(scrollRunnable)
        if (adapter.data.size > 1)
            H.postDelayed(scrollRunnable, interval)
    }

    fun onPause() {
        H.removeCallbacks(scrollRunnable)
        // Jumps without animation to the last recorded page, so a smooth scroll cut off by the
        // pause does not leave a half-shown page.
        binding.carSerialsRv.scrollToPosition(scrollPosition)
    }

    fun updateItemWidth(update: () -> Unit) {
        (binding.headerCl.layoutParams as ViewGroup.MarginLayoutParams).apply {
        }
        val newItemWidth =
            RecommendComprehensiveViewHolder.getGoodCarWidth() / RecommendComprehensiveViewHolder.getGoodCarNumOneScreen()
        // Nothing is rebound unless the width actually changed; the caller's update runs before
        // the adapter redraws.
        if (newItemWidth != itemWidth) {
            itemWidth = newItemWidth
            adapter.itemWidth = itemWidth
            update()
            adapter.notifyDataSetChanged()
        }
    }

    val H = Handler(Looper.getMainLooper())
    val interval = 4000L
    /**
     * Each run posts the next one only while there are at least two pages and no touch is active;
     * otherwise the chain ends until a touch release, bindData or onResume posts it again.
     */
    val scrollRunnable = object : Runnable {
        override fun run() {
            if (adapter.data.size >= 2 && !isTouch) {
                val firstCompletePos = layoutManager.findFirstCompletelyVisibleItemPosition()
                if (firstCompletePos>=0){
                    scrollPosition = firstCompletePos
                }
                // E.g. page 5 fully visible gives a smooth scroll to 6; with nothing fully
                // visible, the stored position is advanced instead.
                scrollPosition += 1
                //会利用当前的上一次指示的 pos 滚动
                binding.carSerialsRv.smoothScrollToPosition(scrollPosition)
                H.postDelayed(this, interval)
            }
        }
    }
}
