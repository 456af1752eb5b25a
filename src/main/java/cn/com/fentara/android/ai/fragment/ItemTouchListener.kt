/*
 * Watches touch events as they pass through a RecyclerView but never intercepts them. When the
 * shared AiHelper intercept flag is on, it turns an up event at the recorded down position into a
 * click on the recorded view, and it clears that record once the gesture ends.
 */
package cn.com.fentara.android.ai.fragment

import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import cn.com.fentara.android.ai.AiHelper

class ItemTouchListener : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(
        rv: RecyclerView, e: MotionEvent
    ): Boolean {
        if (AiHelper.touchEventIntercept) {
            if (e.actionMasked == MotionEvent.ACTION_UP) {
                // An up event at the exact down position is treated as a click on the recorded view
                AiHelper.tempMotionDownData?.let {
                    // Raw coordinates must match exactly, so a down at (120.0, 300.0) followed by
                    // an up at (120.0, 300.5) produces no click.
                    if (e.rawY == it.downY && e.rawX == it.downX) {
                        it.view.performClick()
                    }
                }
            }
            // The record is cleared after the click check, and also on cancel, so a stale down
            // record never carries over into the next gesture.
            if (e.actionMasked == MotionEvent.ACTION_UP || e.actionMasked == MotionEvent.ACTION_CANCEL) {
                AiHelper.tempMotionDownData = null
            }
        }
        // Returning false leaves every event to the child views and to the list's own scrolling.
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
}
