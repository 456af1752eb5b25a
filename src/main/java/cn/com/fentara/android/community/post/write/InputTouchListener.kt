/*
 * Lets a focused input view keep vertical drags while it can still scroll in that direction and
 * hands them back to its parent otherwise. The listener keeps the last Y position between events.
 * On down it blocks parent interception, on each move it decides again from the drag direction,
 * and on up or cancel it releases the parent.
 */
package cn.com.fentara.android.community.post.write

import android.view.MotionEvent
import android.view.View

private class InputTouchListener : View.OnTouchListener {

    private var lastY: Float = 0f

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val eventX = event.x
        val eventY = event.y
        // Unfocused views leave parent interception untouched.
        if (v.hasFocus()) {
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    lastY = eventY
                }
                MotionEvent.ACTION_MOVE -> {
                    var interceptTouchEvent = false
                    val dOffset = eventY - lastY
                    // A positive offset means the finger moved down, so upward content scroll is
                    // checked. For example, lastY 100 and eventY 110 give +10.
                    interceptTouchEvent = if (dOffset > 0f) {
                        v.canScrollVertically(-1) // 向上滑
                    } else if (dOffset < 0f) {
                        v.canScrollVertically(1) // 向下滑
                    } else {
                        false
                    }
                    v.parent.requestDisallowInterceptTouchEvent(interceptTouchEvent)
                    lastY = eventY
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        // Returning false lets the view's own touch handling still run.
        return false
    }
}
