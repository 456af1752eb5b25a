/*
 * RecyclerView that claims horizontal drags from its ancestors. On each touch event it first
 * decides for its direct parent by gesture direction, then finds the nearest ViewPager or
 * ViewPager2 above it and forbids that pager from intercepting, so the pager never takes over a
 * swipe that started here.
 */
package cn.com.fentara.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

/**
 * 横向滑动时禁止父布局拦截触摸事件的RecyclerView
 */
public class HorizontalRecyclerView extends RecyclerView {
    /**
     * These are raw screen coordinates from the last down or move. They are reset on down, so the
     * first move of a gesture is measured from that gesture's starting point.
     */
    int lastX = 0;
    int lastY = 0;


    public HorizontalRecyclerView(Context context) {
        super(context);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture starts with interception forbidden so the parent cannot take the
                // first move.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = Math.abs(x - lastX);
                int deltaY = y - lastY;

                deltaY = Math.abs(deltaY);

                // Each move compares distance since the previous event: 10 px across and 4 px down
                // keeps the parent out, while 3 px across and 8 px down lets it intercept for
                // vertical scrolling.
                getParent().requestDisallowInterceptTouchEvent(deltaX >= deltaY);

                lastX = x;
                lastY = y;

                break;
            case MotionEvent.ACTION_UP:

                break;
        }
        ViewParent viewParent = getParent();
        // The walk starts at the direct parent, so when that parent is itself a pager this later
        // call overrides the decision made above.
        while (!(viewParent instanceof ViewPager) && !(viewParent instanceof ViewPager2) && viewParent != null)
            viewParent = viewParent.getParent();
        if (viewParent != null)
            viewParent.requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

}
