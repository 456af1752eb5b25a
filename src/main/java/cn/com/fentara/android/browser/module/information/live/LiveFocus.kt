/*
 * Runs an auto-advancing, horizontally swiping banner of focus items inside the given
 * RecyclerView. The class wires a custom layout manager, an item decoration that draws page dots,
 * a touch listener, a scroll listener and a PagerSnapHelper onto that view. A self-reposting
 * Runnable advances `current` every five seconds while `canScroll` is true. Touches, `onPause` and
 * `onResume` switch `canScroll` and cancel or repost that Runnable. Settled scrolls write the
 * visible page back into `current`. `setData` refills the list that the adapter and decoration
 * read.
 */
package cn.com.fentara.android.browser.module.information.live

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import cn.com.pc.framwork.module.http.HttpManager
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.model.InfoFocus
import cn.com.fentara.android.browser.module.information.InformationChannelFragments
import cn.com.fentara.android.browser.utils.AppUriJumpUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.velrelin.android.basic.Mofang

import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs
import kotlin.math.min

class LiveFocus(val recyclerView: RecyclerView) {
    init {
        // Stores this controller as the view's tag, replacing any tag set there before.
        recyclerView.tag = this
    }

    /**
     * Gates the auto-advance loop; the Runnable reposts itself only while this is true.
     */
    private var canScroll = false
    /**
     * Index of the page the auto-advance treats as shown; it is advanced by the Runnable and
     * overwritten when a user scroll settles.
     */
    private var current = 0
    /**
     * Slot width in pixels for each indicator dot; the decoration spaces dots by this amount.
     */
    private val WIDTH = 20
    private val paint = Paint()
    private var focusList = arrayListOf<InfoFocus>()
    /**
     * The adapter holds this same list instance, so the clear and addAll in setData show up after
     * notifyDataSetChanged.
     */
    private val mAdapter by lazy { LiveFocusAdapter(focusList) }
    /**
     * `margin` is only read inside these overrides, which run at layout time after the second init
     * block has set it.
     */
    private val lm = object : LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false) {
        override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
            // Each page spans the screen minus two margins and keeps a 670:260 ratio; with
            // screenWidth 1080 and margin 36 the page is 1008 by 391 pixels, using integer
            // division.
            return RecyclerView.LayoutParams(Env.screenWidth - margin * 2, 260 * (Env.screenWidth - margin * 2) / 670)
        }

        override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
            super.onLayoutChildren(recycler, state)
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (null != child) {
                    // Shrinks each page vertically by its distance from the resting left edge. A
                    // page at left == margin keeps scale 1, and the distance is capped at half the
                    // screen, so with width 1080 the smallest scale is 1 - 540*0.2/1080 = 0.9.
                    child.scaleY = 1 - (min(Env.screenWidth / 2, abs(child.left - margin)) * 0.2f / Env.screenWidth)
                }
            }
        }
    }
    /**
     * -1 means no programmatic scroll has happened yet, so the first call to
     * bannerScrollToPosition always animates.
     */
    private val lastPosition = AtomicInteger(-1)
    private var margin = 0
    private var dianMargin = 0f
    private val autoScroll = object : Runnable {
        override fun run() {
            if (canScroll) {
                current += 1
                // Wraps to the first page after the last; with three items, current goes 1, 2, 0,
                // and so on.
                if (current >= focusList.size) {
                    current = 0
                }
                bannerScrollToPosition(current)
                // Reposts itself only inside the canScroll branch, so the loop ends as soon as
                // canScroll turns false.
                recyclerView.postDelayed(this, 5000)
            }
        }
    }

    init {
        // Set before the layout manager is attached because the page size, item offsets and scale
        // formula all read `margin`.
        margin = recyclerView.resources.getDimensionPixelOffset(R.dimen.margin12)
        dianMargin = recyclerView.resources.getDimensionPixelOffset(R.dimen.margin5).toFloat()
        recyclerView.setLayoutManager(lm)
        recyclerView.adapter = mAdapter
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            private var v: View? = null
            private var p: Int = 0
            // Keeps the last found view and page in `v` and `p`, so frames with no visible
            // position redraw the previous selection.
            override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDrawOver(c, parent, state)
                val lm = parent.getLayoutManager() as LinearLayoutManager?
                val index = lm!!.findFirstVisibleItemPosition()
                if (index != RecyclerView.NO_POSITION && focusList.size > 0) {
                    v = parent.layoutManager!!.findViewByPosition(index)
                    p = index % focusList.size
                }
                val count = focusList.size
                // Total strip width is one slot per item plus 20. With three items on a 1080-wide
                // parent, the strip starts at x = 540 - 40 = 500.
                val width = WIDTH * count + 20
                paint.color = Color.BLACK
                //绘制底部的点
                for (i in 0 until count) {
                    // Draws one black bar per item, 12 px wide and 6 px tall, 26 to 32 px above
                    // the bottom; with start 500, dot 0 spans x 508 to 520.
                    c.drawRoundRect((parent.width / 2 - width / 2 + 8 + WIDTH * i).toFloat(), (parent.height - 32).toFloat(), ((parent.width / 2 - width / 2 + WIDTH * (i + 1)).toFloat()), (parent.height - 26).toFloat(), 12f, 10f, paint)
                }
                paint.color = Color.WHITE
                //绘制选中点
                v?.let {
                    var left = it.left
                    left += (parent.width - v!!.width) / 2
                    left += v!!.width / 2
                    // The white selected bar is wider than the black dots, spanning x 504 to 522
                    // for page 0 with start 500, so it covers the black dot under it. `left` is
                    // computed but not used in drawing.
                    c.drawRoundRect((parent.width / 2 - width / 2 + 4 + p * WIDTH).toFloat(), (parent.height - 32).toFloat(), (parent.width / 2 - width / 2 + 2 + (p + 1) * WIDTH).toFloat(), (parent.height - 26).toFloat(), 12f, 10f, paint)
                }
            }

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Adds `margin` on both sides of every page so it sits centred between screen
                // edges.
                outRect[margin, 0, margin] = 0
            }

        })
        recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            var lastX: Float = 0f
            var lastY: Float = 0f
            var flag = false

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

            }

            // Returns false at the end, so the RecyclerView still handles every gesture itself;
            // this listener only watches it.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastX = e.x
                        lastY = e.y
                        flag = true
                        // Stops auto-advance for the whole time a finger is down.
                        canScroll = false
                        rv.removeCallbacks(autoScroll)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dx: Float = abs(e.x - lastX)
                        val dy: Float = abs(e.y - lastY)
                        if (flag) {
                            // Only the first MOVE after DOWN decides: a mostly horizontal drag
                            // stops the parent from taking the gesture, while a vertical one
                            // leaves it to the parent.
                            recyclerView.parent.requestDisallowInterceptTouchEvent(dx > dy)
                            flag = false
                        }
                    }
                    // UP and CANCEL restart the five-second timer and hand interception back to
                    // the parent.
                    MotionEvent.ACTION_UP -> {
                        canScroll = true
                        rv.postDelayed(autoScroll, 5000)
                        recyclerView.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        // 事件取消的时候，重置属性
                        canScroll = true
                        rv.postDelayed(autoScroll, 5000)
                        recyclerView.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                return false
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

            }

        })
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var lastState: Int = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Acts only on the transition into IDLE, so repeated IDLE reports after a settled
                // scroll are ignored.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastState != RecyclerView.SCROLL_STATE_IDLE) {
                    val lm = recyclerView.layoutManager as LinearLayoutManager?
                    val index = lm!!.findFirstVisibleItemPosition()
                    if (index != RecyclerView.NO_POSITION && focusList.size > 0) {
                        lastPosition.set(index)
                        // Syncs `current` with the page the user swiped to, so auto-advance
                        // continues from there.
                        current = index
                    }
                }
                lastState = newState

            }

            // Reapplies the same scale formula as onLayoutChildren on every scroll step, so pages
            // resize as they move.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                for (i in 0 until recyclerView.childCount) {
                    var child = recyclerView.getChildAt(i)
                    child.scaleY = 1 - (min(Env.screenWidth / 2, abs(child.left - margin)) * 0.2f / Env.screenWidth)
                }
            }

        })
        // Snaps to one page per fling, so findFirstVisibleItemPosition matches the shown page once
        // the scroll is idle.
        PagerSnapHelper().attachToRecyclerView(recyclerView)
    }

    /**
     * Records every target in lastPosition, so the next call measures its jump distance from the
     * last target.
     */
    private fun bannerScrollToPosition(position: Int) { //当position 差值比较大时，取消scroll事件
        // Far jumps skip the animation and go straight to the position. With lastPosition 7 and
        // position 0, the distance is 7, so it jumps without a smooth scroll.
        if (lastPosition.get() != -1 && abs(lastPosition.get() - position) > 5) {
            recyclerView.scrollToPosition(position)
            lastPosition.set(position)
            return
        }
        recyclerView.smoothScrollToPosition(position)
        lastPosition.set(position)
    }

    fun isCanScroll(): Boolean {
        return canScroll
    }

    /**
     * Replaces the list contents in place rather than swapping the list, because the adapter and
     * decoration hold this instance.
     */
    fun setData(data: LiveFocusData) {
        focusList.clear()
        focusList.addAll(data.focus)
        mAdapter.notifyDataSetChanged()
        // This branch runs only for an empty list, scrolling to `current` and then nudging one
        // pixel to the right.
        if (focusList.size <= 0) {
            recyclerView.scrollToPosition(current)
            recyclerView.smoothScrollBy(1, 0)
        }
    }

    /**
     * Starts the first advance five seconds later. Each call posts a new Runnable without removing
     * an earlier one.
     */
    fun onResume() {
        canScroll = true
        recyclerView.postDelayed(autoScroll, 5000)
    }

    /**
     * Removing the callbacks cancels any pending advance at once, while canScroll = false stops
     * the reposting.
     */
    fun onPause() {
        canScroll = false
        recyclerView.removeCallbacks(autoScroll)
    }

    /**
     * Jumps without animation back to the page auto-advance last recorded.
     */
    fun resetFocusScroll() {
        recyclerView.scrollToPosition(current)
    }

    class LiveFocusAdapter(private val focusList: MutableList<InfoFocus>) : RecyclerView.Adapter<FocusViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FocusViewHolder {
            val v = View.inflate(parent.context, R.layout.information_focusphoto_item_copy, null)
            return FocusViewHolder(v)
        }

        /**
         * Gives the holder the shared list so its click handler can look up the item by position.
         */
        override fun onBindViewHolder(holder: FocusViewHolder, position: Int) {
            if (focusList.size > 0) {
                holder.setData(focusList)
                val translate = focusList[position]
                val image = HttpManager.checkHttps(translate.image)
                // Loads the image only for a live Activity context; the catch shows the
                // placeholder if Glide throws.
                if (holder.itemView.context is Activity) {
                    if (!(holder.itemView.context as Activity).isDestroyed) {
                        try {
                            Glide.with(holder.itemView.context as Activity)
                                    .load(image)
                                    .apply(RequestOptions()
                                            .transform(RoundedCorners(20))
                                            .placeholder(R.drawable.app_thumb_focus_720_280)
                                            .error(R.drawable.app_thumb_focus_720_280))
                                    .into(holder.image)
                        } catch (e: Exception) {
                            holder.image?.setImageResource(R.drawable.app_thumb_focus_720_280)
                        }
                    }
                }
                // The position stored here is what onClick reads to find the tapped item.
                holder.itemView.setTag(com.aliyun.demo.R.id.imageView_drag, position)
                val durationSimple = translate.durationSimple
                if (!TextUtils.isEmpty(durationSimple)) {
                    holder.time.text = durationSimple
                    holder.time.visibility = View.VISIBLE
                } else {
                    holder.time.visibility = View.GONE
                }
                // The marker shows only for type 12 items whose showAdTag is anything other than
                // "0".
                if (translate.type == 12 && "0" != translate.showAdTag) {
                    holder.tag.visibility = View.VISIBLE
                } else {
                    holder.tag.visibility = View.GONE
                }
            }
        }

        override fun getItemCount(): Int = focusList.size

    }

    /**
     * Each holder is its own click listener, set once when it is created and reused across binds.
     */
    class FocusViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var image: ImageView = itemView.findViewById(R.id.information_foucusphoto)
        var time: TextView = itemView.findViewById(cn.com.fentara.android.browser.R.id.time)
        var tag: View = itemView.findViewById(R.id.information_channel_gallery_ad)
        private var focusList: MutableList<InfoFocus> = arrayListOf()

        init {
            itemView.setOnClickListener(this)
        }

        fun setData(focusList: MutableList<InfoFocus>) {
            this.focusList = focusList
        }

        override fun onClick(v: View) {
            if (focusList.size > 0 && null != v.getTag(com.aliyun.demo.R.id.imageView_drag)) {
                val size = focusList.size
                // Reduces the stored position modulo the list size, so the index is always within
                // range for a non-empty list.
                val index = (v.getTag(com.aliyun.demo.R.id.imageView_drag) as Int) % size
                if (index < size) {
                    // Only the first six positions report an event, using the id at that index in
                    // focusCount.
                    if (index < 6) {
                        Mofang.onExtEvent(v.context, InformationChannelFragments.focusCount[index], "event", null, 0, null, null, null)
                    }
                    // Opens the item's target URI; this assumes the item view's context is an
                    // Activity.
                    AppUriJumpUtils.dispatchByUrl(v.context as Activity, null, focusList[index].getToUri(), 0)
                }
            }
        }

    }
}
