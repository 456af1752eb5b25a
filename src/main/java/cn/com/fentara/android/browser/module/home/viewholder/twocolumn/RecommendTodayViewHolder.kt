/*
 * Shows a home feed card whose cards page sideways in an endless carousel, with a dot indicator
 * and tracking events. onBind builds a fresh adapter that reports a huge item count and maps
 * positions onto the real list with modulo. It then starts scrollRunnable, which advances
 * scrollPosition one page per interval while no finger is down. The scroll listener, touch
 * listener, onPause and onResume share scrollPosition and the main-thread handler: manual
 * scrolling rewrites scrollPosition and the dot, touches cancel and re-arm the timer, and pause or
 * resume stop or restart it. The binding field is set only at the end of onBind, and both the
 * runnable and onPause read it.
 */
package cn.com.fentara.android.browser.module.home.viewholder.twocolumn

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemRecommendTodayViewHolderBinding
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.browser.module.home.getCardWidth
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.home.viewholder.ViewHolderViewPresenter
import cn.com.fentara.android.browser.module.inforCenter.integration.IntegrationViewModel
import cn.com.fentara.android.browser.module.newhome.model.RecommendTodayModel
import cn.com.fentara.android.browser.module.newhome.model.getType_CarPk
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder as AdapterViewHolder

import org.json.JSONObject

class RecommendTodayViewHolder(itemView: View) : BaseViewHolder(itemView) {

    lateinit var binding: ItemRecommendTodayViewHolderBinding
    var recommendTodayAdapter: RecommendTodayAdapter? = null
    val pagerSnapHelper = PagerSnapHelper()
    /**
     * Adapter position of the current page; it grows past the real card count into the adapter's
     * virtual range and is reduced with modulo only for the indicator.
     */
    var scrollPosition = 0
    /**
     * Bound to the main looper so the delayed auto-scroll runs on the thread that may touch views.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Delay in milliseconds between automatic page advances.
     */
    val interval = 3000L

    companion object {
        @JvmField
        val type = R.layout.item_recommend_today_view_holder

        fun getContentType(model: RecommendTodayModel): String {
            // A null content type is sent as an empty string.
            return model.dalbelia_content_type ?: ""
        }

        /**
         * Tracks a click on a card without needing a holder instance, and reads the index that
         * onBind stored on the model.
         */
        fun recommendClick(d: RecommendTodayModel, elementName: String) {
            IntegrationViewModel.onHomeRecommendedListClick()
            try {
                val json = JSONObject().apply {
                    put("dalbelia_content_type", getContentType(d))
                    put("dalbelia_content_name", d.dalbelia_content_name ?: "")
                    put("dalbelia_content_id", d.dalbelia_content_id ?: "")
                    put("dalbelia_element_name", elementName)
                    // The series id is added only for models whose type equals getType_CarPk().
                    if (d.type == getType_CarPk()) {
                        put("dalbelia_series_id", d.serialAId)
                    }
                    if (d.index != null) {
                        // The show position is 1-based: a card stamped with index 2 in onBind is
                        // reported as 3.
                        put("dalbelia_show_position", (d.index ?: 0) + 1)
                    }
                }
                DogCat.track(
                        "DalbeLiaHomeTodayRecommendClick",
                        json
                )
            } catch (e: Exception) {
                // Any JSON failure is printed and this click event is dropped, so the caller is
                // not affected.
                e.printStackTrace()
            }
        }
    }


    override fun onResume() {
        super.onResume()
        recommendTodayAdapter?.apply {
            // A single card has nothing to rotate, so the timer is restarted only with two or more
            // cards.
            if (data.size > 1) {
                // Removing first keeps at most one pending callback, so repeated resumes do not
                // speed up the carousel.
                handler.removeCallbacks(scrollRunnable)
                handler.postDelayed(scrollRunnable, interval)
            }
        }
    }


    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(scrollRunnable)
        // Jumps to the tracked page without animation, ending any smooth scroll still under way.
        binding.recommendTodayRv.scrollToPosition(scrollPosition)
        // With no adapter the count falls back to 1, so the modulo gives 0; an empty list is
        // skipped to avoid dividing by zero.
        val dataCount = recommendTodayAdapter?.data?.size ?: 1
        if (dataCount > 0) {
            binding.recommendTodayIndicator.setSelectIndex(scrollPosition % dataCount)
        }
    }


    /**
     * True from a down or move event until the next up or cancel; while it is set, scrollRunnable
     * stops rescheduling itself.
     */
    var isTouch = false
    /**
     * Kept so the previous listener can be removed when the holder is rebound, instead of one more
     * being added per bind.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null
    fun recommendExposure(d: RecommendTodayModel, showPosition: Int) {
        try {
            val json = JSONObject().apply {
                put("dalbelia_content_type", getContentType(d))
                put("dalbelia_content_name", d.dalbelia_content_name ?: "")
                put("dalbelia_content_id", d.dalbelia_content_id ?: "")
                put("dalbelia_show_position", showPosition)
            }
            DogCat.track(
                    "DalbeLiaHomeTodayRecommendExposure",
                    json
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBind(item: RecyclerItem, position: Int) {
        super.onBind(item, position)
        // The item's data must be an RsDataBean; any other type throws a ClassCastException here.
        val data = item.data as HomeRecommendEntity.RsDataBean
        val binding = ItemRecommendTodayViewHolderBinding.bind(itemView).apply {

            recommendTodayIndicator.setPaintColor("#4DFFFFFF", "#ffffff")
            recommendTodayIndicator.setPointWidth(Res.dp2px(3f), Res.dp2px(8f), 0, Res.dp2px(2f), true)
            val count = data.cardData.size
            recommendTodayIndicator.setCount(count)
            // The dots are hidden when there is one card or none.
            recommendTodayIndicator.visibility = if (count > 1) View.VISIBLE else View.GONE
            recommendTodayIndicator.setSelectIndex(0)
            val itemWidth = getCardWidth(adapter.recyclerView)


            // Stamps each model with its place in the real list, which recommendClick later
            // reports 1-based.
            data.cardData.forEachIndexed { index, model ->
                (model as RecommendTodayModel).index = index

                if (!data.isHadExposure) {
                    data.isHadExposure = true
                    recommendExposure(model, index + 1)
                }
            }

            val manager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            recommendTodayRv.layoutManager = manager
            // Endless carousel: reports a huge item count and wraps positions onto the real data
            recommendTodayAdapter = object : RecommendTodayAdapter() {
                // Goes through the overridden getItem so that a virtual position is bound to the
                // wrapped card.
                override fun onBindViewHolder(holder: AdapterViewHolder, positions: Int) {
                    getItem(positions)?.let {
                        convert(holder, it)
                    }
                }

                override fun getItemCount(): Int {
                    // With two or more cards the count is Int.MAX_VALUE, so scrolling never
                    // reaches an end; a single card stays a single page.
                    return if (mData.size != 1) {
                        Int.MAX_VALUE
                    } else {
                        1
                    }
                }

                override fun getItem(position: Int): RecommendTodayModel? {
                    // Wraps the virtual position onto the real list: with 3 cards, position 7 maps
                    // to 7 % 3 = 1, the second card.
                    return if (this.data.isNullOrEmpty()) {
                        super.getItem(position)
                    } else {
                        super.getItem(position % this.data.size)
                    }
                }

                override fun getItemViewType(position: Int): Int {
                    return 0
                }
            }
            recommendTodayRv.adapter = recommendTodayAdapter
            recommendTodayAdapter?.cardWidth = itemWidth
            recommendTodayAdapter?.setNewData(data.cardData)
            // Cancels any timer left from an earlier bind before deciding whether to start a new
            // one.
            handler.removeCallbacks(scrollRunnable)
            if (data.cardData.size > 1) {
                // A fresh bind restarts from the first page, which matches the indicator reset to
                // 0 above.
                scrollPosition = 0
                handler.postDelayed(scrollRunnable, interval)
            }
            // Snaps every scroll, manual or automatic, to a single whole card.
            pagerSnapHelper.attachToRecyclerView(recommendTodayRv)

            scrollListener?.let { recommendTodayRv.removeOnScrollListener(it) }
            val listener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Only settled positions are read, so the dot and scrollPosition change once
                    // per finished scroll.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val firstPos = manager.findFirstCompletelyVisibleItemPosition()
                        // The position is -1 when no card is fully visible, and that case is
                        // ignored.
                        if (firstPos >= 0) {
                            val dataCount = recommendTodayAdapter?.data?.size ?: 1
                            if (dataCount > 0) {
                                // Maps the virtual position to a dot: position 5 with 3 cards
                                // selects dot 2.
                                recommendTodayIndicator.setSelectIndex(firstPos % dataCount)
                            }
                            // Storing the virtual position lets the next automatic step continue
                            // from where a manual swipe stopped.
                            scrollPosition = firstPos
                        }
                    }
                }
            }
            scrollListener = listener
            recommendTodayRv.addOnScrollListener(listener)
            recommendTodayRv.setOnTouchListener { _, event ->
                Log.d(
                        "wrh",
                        "onTouch ...event ${MotionEvent.actionToString(event.action)}"
                )
                when {
                    // Any touch cancels the pending advance so the carousel does not move under
                    // the finger.
                    event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE -> {
                        isTouch = true
                        handler.removeCallbacks(scrollRunnable)
                    }
                    event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL -> {
                        isTouch = false
                        handler.removeCallbacks(scrollRunnable)
                        // Releasing the finger re-arms the timer for a full interval from now.
                        handler.postDelayed(scrollRunnable, interval)
                    }
                }
                // Returning false leaves the gesture to the RecyclerView, so dragging and flinging
                // still work.
                return@setOnTouchListener false
            }

            itemView.setOnLongClickListener {
                // Dislike is offered when dislike data has a non-empty tag_report or tag_data, or
                // when tag_default is set.
                val canDislike = (data.dislike != null && !data.dislike?.tag_report.isNullOrEmpty() || data.dislike?.tag_default != null) || data.dislike != null && !data.dislike?.tag_data.isNullOrEmpty()
                // Returning false leaves the long press unconsumed when there is nothing to
                // report.
                if (!canDislike) return@setOnLongClickListener false
                ViewHolderViewPresenter.pcReport1(
                        data,
                        adapter as BaseListAdapter,
                        itemView,
                        item,
                        "1",
                        position
                )
                return@setOnLongClickListener true

            }
        }
        // Only now does the field point at this bind's views; the apply block above used a local
        // of the same name.
        this.binding = binding
    }

    val scrollRunnable: Runnable = object : Runnable {

        override fun run() {
            // Returns without reposting when there are fewer than two cards, which ends the loop
            // until onBind, onResume or a touch release posts it again.
            if (recommendTodayAdapter == null || recommendTodayAdapter!!.data.size < 2) return
            // While a finger is down the runnable neither scrolls nor reposts; releasing the
            // finger is what restarts it.
            if (!isTouch) {
                scrollPosition += 1
                // Because the adapter reports Int.MAX_VALUE items, the next position always exists
                // and the carousel keeps moving forward.
                binding.recommendTodayRv.smoothScrollToPosition(scrollPosition)
                // Reposts itself, so one posted callback drives the whole rotation.
                handler.postDelayed(this, interval)
            }

        }
    }

}
