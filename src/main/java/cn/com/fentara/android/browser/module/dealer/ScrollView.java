/*
 * A vertical nested-scroll container that, during nested scrolling, scrolls itself before its
 * scrolling child whenever content moves down, and reports how much of the distance it used.
 * Upward nested scrolls are left to the child first. Touches landing below the top of the view
 * with id content are never intercepted, so they go to the children. The two constructors that
 * take attributes also enable nested scrolling and turn off over-scroll effects.
 */
package cn.com.fentara.android.browser.module.dealer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.NestedScrollingParent2;
import androidx.core.widget.NestedScrollView;

import cn.com.fentara.android.browser.R;

public class ScrollView extends NestedScrollView implements NestedScrollingParent2 {


    public ScrollView(Context context) {
        super(context);
    }

    public ScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
        setOverScrollMode(NestedScrollView.OVER_SCROLL_NEVER);
    }

    public ScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNestedScrollingEnabled(true);
        setOverScrollMode(NestedScrollView.OVER_SCROLL_NEVER);
    }


    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        // Only positive dy is handled here; for zero or negative dy nothing is consumed and the
        // child scrolls first.
        if (dy > 0) {
            int sy = getScrollY();
            // scrollBy stops at the scroll range, so the real movement is measured from getScrollY
            // before and after. For example, dy 30 with 10px of range left gives dsy 10, and the
            // child still receives the other 20.
            scrollBy(0, dy - consumed[1]);
            int dsy = getScrollY() - sy;
            consumed[0] = 0;
            consumed[1] += dsy;
        }
    }

    /**
     * Reused buffer for the content view's screen position, filled on each intercept check.
     */
    private final int offset[] = new int[2];
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Touches below the content view are left to the children
        findViewById(R.id.content).getLocationOnScreen(offset);
        // Raw screen Y is compared with the content view's top on screen; touches at or above that
        // edge get the normal NestedScrollView interception.
        if (e.getRawY() > offset[1]) {
            return false;
        } else {
            return super.onInterceptTouchEvent(e);
        }
    }
}
