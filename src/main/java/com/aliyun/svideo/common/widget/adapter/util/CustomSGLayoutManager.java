/*
 * Scales each horizontal scroll request by speedRatio before StaggeredGridLayoutManager handles
 * it, and reports the full requested distance whenever the scaled amount is wholly consumed.
 */
package com.aliyun.svideo.common.widget.adapter.util;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;

//改变StaggeredGridLayoutManager的滑动速度的类
public class CustomSGLayoutManager extends StaggeredGridLayoutManager {

    /**
     * Defaults to 0.0, so until setSpeedRatio is called every scaled dx is 0 and horizontal
     * scrolling does not move the content.
     */
    private double speedRatio;

    public CustomSGLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CustomSGLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    /**
     * 按速率变量缩放横向滑动距离，滑动距离完全生效时返回原始的dx
     */
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With speedRatio 0.5 and dx 30 the grid scrolls 15; if all 15 is consumed, the method
        // returns 30 so the caller treats the whole gesture as consumed. A shorter result, for
        // example at the edge, is returned as it is.
        int result = super.scrollHorizontallyBy((int) (speedRatio * dx), recycler, state);
        if (result == (int) (speedRatio * dx))
            return dx;
        return result;
    }

    public void setSpeedRatio(double speedRatio) {
        this.speedRatio = speedRatio;
    }
}
