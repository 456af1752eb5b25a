package cn.com.dalbelia.android.browser.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Holds a ViewPager2 and settles gestures between it and the scrolling parents: a drag along the
 * pager's direction stays with the pager while it can still turn a page that way; a drag across
 * it (or past the first / last page) goes to the parents.
 */
class ViewPager2Container @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var viewPager2: ViewPager2? = null
    private var startX = 0f
    private var startY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /** Whether the pager may be swiped by the user here. */
    var userInputEnabled = true

    override fun onFinishInflate() {
        super.onFinishInflate()
        findPager()
    }

    private fun findPager(): ViewPager2? {
        if (viewPager2 == null) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child is ViewPager2) {
                    viewPager2 = child
                    break
                }
            }
        }
        return viewPager2
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val pager = findPager()
        if (pager == null || !pager.isUserInputEnabled || !userInputEnabled) {
            return super.onInterceptTouchEvent(ev)
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - startX
                val dy = ev.y - startY
                if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                    if (pager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                        onMove(pager, abs(dx) > abs(dy), dx)
                    } else {
                        onMove(pager, abs(dy) > abs(dx), dy)
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.onInterceptTouchEvent(ev)
    }

    private fun onMove(pager: ViewPager2, alongPager: Boolean, delta: Float) {
        if (!alongPager) {
            parent.requestDisallowInterceptTouchEvent(false)
            return
        }
        val count = pager.adapter?.itemCount ?: 0
        val current = pager.currentItem
        val keep = if (delta > 0) current > 0 else current < count - 1
        parent.requestDisallowInterceptTouchEvent(keep)
    }
}
