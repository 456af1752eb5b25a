/*
 * Fragment base for a page with an outer pull-to-refresh scroll view and a header indicator inside
 * it. After the view is created, the subclass's indicator and scroll view are fetched and a
 * listener is attached. On scroll, the listener pins the scroll position at the indicator's top.
 * On touch, it decides whether the outer scroll view or the inner content takes each move gesture.
 */
package cn.com.fentara.android.browser.module;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import cn.com.fentara.android.common.widget.pulltorefreshscroller.PullToRefreshPinnedHeaderScrollView;

/**
 * 配合PullToRefreshPinnedHeaderScrollView手势使用的fragment
 * 因为需要监听ScrollView的滚动位置，所以令子类实现对应的方法，然后将对应的
 * view提供给ScrollView进行处理
 */

public abstract class ScrollFragment extends BaseFragment {

    private View indicatorView;
    private PullToRefreshPinnedHeaderScrollView pullToRefreshPinnedHeaderScrollView;
    private int scrollY;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        indicatorView = getIndicatorView();
        pullToRefreshPinnedHeaderScrollView = getScrollView();
        // Both views are required; a missing one fails immediately rather than on the first
        // scroll.
        if (indicatorView == null || pullToRefreshPinnedHeaderScrollView == null) {
            throw new IllegalStateException("This view can not be null!");
        }
        // Resets tracking whenever the view is recreated, since the fragment instance may be
        // reused.
        mLastY = 0;
        scrollY = 0;
        pullToRefreshPinnedHeaderScrollView.requestChildFocus(null, null);
        pullToRefreshPinnedHeaderScrollView.setOnScrollViewListener(mOnScrollViewListener);
    }

    /**
     * 对应的具体HeaderView
     */
    protected abstract View getIndicatorView();

    /**
     * 具体的ScrollView
     */
    protected abstract PullToRefreshPinnedHeaderScrollView getScrollView();

    /**
     * 检查列表是否到顶部
     */
    protected abstract boolean isAtTop();

    private PullToRefreshPinnedHeaderScrollView.OnScrollViewListener mOnScrollViewListener = new PullToRefreshPinnedHeaderScrollView.OnScrollViewListener() {
        @Override
        public void onScroll(int y) {
            scrollY = y;

            // Once scrolled to or past the indicator, the scroll is held at its top. For example,
            // with top 300 and y 340 it scrolls back to 300.
            if (isToTop()) {
                int top = indicatorView.getTop();
                pullToRefreshPinnedHeaderScrollView.scrollTo(0, top);
            }

        }


        private boolean isToTop() {
            return scrollY >= indicatorView.getTop();
        }

        // False only when the offset sits 1 or 2 pixels above the indicator's top; every other
        // distance allows pulling.
        private boolean canPull(){
            int distanceVal = scrollY - indicatorView.getTop();
            return distanceVal >= 0 || distanceVal <= -3;
        }

        @Override
        public boolean OnInterceptTouchEvent(MotionEvent e) {
            // Returning true lets the outer scroll view take the gesture, and false leaves it to
            // the children.
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mLastY = e.getY();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    break;
                case MotionEvent.ACTION_MOVE:
                    final float curY = e.getY();
                    float dY = curY - mLastY;
                    mLastY = curY;

                    // Moves under 2 pixels are treated as jitter and left to the children.
                    if (Math.abs(dY) < 2) {
                        return false;
                    }
                    // When pinned and the finger moves up, the inner content scrolls instead.
                    if (isToTop() && dY <= 0) {
                        return false;
                    }
                    // When the finger moves down and the inner list can still scroll up, the list
                    // scrolls first.
                    if (!ScrollFragment.this.isAtTop() && dY > 0 && canPull()) { //里布局可以滚动
                        return false;
                    }
                    break;
            }
            return true;
        }

    };

    /**
     * Y of the previous touch event; each move's delta is measured from it.
     */
    float mLastY;

}
