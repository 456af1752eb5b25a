/*
 * Adds pull-to-refresh to a vertical nested-scrolling child by scrolling this FrameLayout to a
 * negative scrollY, which reveals the header above the content. During touch pre-scroll it moves
 * itself, damped by SCROLL_RATIO, only while the header shows or the content is at its top, and it
 * sets header state 1 past the threshold (header height plus status bar) or 0 within it. When the
 * gesture stops, the shared OverScroller animates to the threshold or back to 0, and computeScroll
 * drives that animation. When the animation settles on the threshold, computeScroll starts one
 * refresh. stopRefresh and onScrollToTop start the closing and opening animations from code.
 */
package cn.com.fentara.android.browser.module.home;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.recommand.RecommandHeadView;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListViewHeader;

public class HomeRelativeLayout extends FrameLayout implements NestedScrollingParent2, HomeScrollChange {

    private PullToRefreshListViewHeader mHeaderView;
    private OverScroller scroller;
    /**
     * Last height measured by any instance; it is static, so the most recent measure overwrites
     * it.
     */
    public static int h;
    /**
     * 滑动阻力系数
     */
    public static final float SCROLL_RATIO = 0.9f;

    public HomeRelativeLayout(Context context) {
        super(context);
        init();
    }

    public HomeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The single scroller is used by the stop, refresh-end and tap-to-refresh animations, so a
        // new startScroll replaces any running one.
        setNestedScrollingEnabled(true);
        scroller = new OverScroller(getContext());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Every scroll method reads the header's height, so the inflated layout must contain this
        // header and the pager ids.
        mHeaderView = (PullToRefreshListViewHeader) findViewById(R.id.refresh_layout);
        viewPager = (HomeViewPager) findViewById(com.aliyun.demo.R.id.viewPager);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        h = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // Takes part only in gestures with a vertical axis.
        return (axes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        onNestedScrollAccepted(child, target, axes);
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        // With threshold T = header height + status bar, a pull beyond T settles at -T and
        // anything shorter returns to 0. For example, with T = 200, scrollY -260 animates by +60
        // to -200, while -120 animates back to 0. At scrollY 0 the animation has zero distance.
        if (getScrollY() < -mHeaderView.getHeight() - Env.statusBarHeight) {
            scroller.startScroll(0, getScrollY(), 0, -getScrollY() - mHeaderView.getHeight() - Env.statusBarHeight);
            ViewCompat.postInvalidateOnAnimation(HomeRelativeLayout.this);
        } else {
            scroller.startScroll(0, getScrollY(), 0, -getScrollY());
            ViewCompat.postInvalidateOnAnimation(HomeRelativeLayout.this);
        }
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(target, dx, dy, consumed);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // Only touch scrolling is handled; fling pre-scroll passes to the child untouched.
        if (type == ViewCompat.TYPE_TOUCH) {
            View scrollView = findViewById(R.id.myscrollview);
            int tempScroll = getScrollY();
            // A negative scrollY means the header is showing.
            if (tempScroll < 0) {
                if (dy < 0) {//向下滑动
                    // Dragging down further moves the layout by 90% of the finger, but reports the
                    // full dy as consumed so the child does not scroll too. For example, dy -20
                    // moves -18.
                    scrollBy(0, (int) (dy * SCROLL_RATIO));
                    consumed[0] = 0;
                    consumed[1] += dy;
                } else {//向上滑动
                    // Pushing back up moves by the full dy until 0. For example, at -30 with dy 50
                    // the sum is 20, so the layout snaps to 0 and reports only 30 as consumed,
                    // leaving the rest for the child.
                    if (tempScroll + dy <= 0) {
                        scrollBy(0, dy);
                        consumed[0] = 0;
                        consumed[1] += dy;
                    } else {//到顶
                        scrollTo(0, 0);
                        int realYConsumed = getScrollY() - tempScroll;
                        consumed[0] = 0;
                        consumed[1] += realYConsumed;
                    }

                }
            } else {//到达顶部时
                // A set ScrollTopListener takes precedence; otherwise the content is at its top
                // only if R.id.myscrollview exists and has scrollY 0.
                boolean atTop = scrollTopListener != null ? scrollTopListener.isScrollToTop()
                        : scrollView != null && scrollView.getScrollY() == 0;
                // A pull starts only from rest at 0, dragging down, with the content at its top.
                if (tempScroll == 0 && dy < 0 && atTop) {//继续下滑，改为滑动下拉布局
                    scrollBy(0, (int) (dy * SCROLL_RATIO));
                    consumed[0] = 0;
                    consumed[1] += dy;
                }
            }
            // Re-evaluated on every touch step, so the state switches back to 0 when the user
            // pushes back inside the threshold.
            if (getScrollY() < -mHeaderView.getHeight() - Env.statusBarHeight) {
                mHeaderView.setState(1);
            } else {
                mHeaderView.setState(0);
            }
        }
    }

    @Override
    public void computeScroll() {
        // This runs on every animation frame. When the scroller finishes exactly at -T, and the
        // header is not already in state 2, the refresh runs once; setting state 2 first keeps
        // later frames from starting it again.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            ViewCompat.postInvalidateOnAnimation(this);
        } else if (getScrollY() == -mHeaderView.getHeight() - Env.statusBarHeight
                && mHeaderView.getState() != 2) {
            mHeaderView.setState(2);
            // A host that listens for the refresh itself (a page without the home pager) gets it
            // here instead of the home pager handling below.
            if (refreshListener != null) {
                // Returning here skips the pager fragment, the focus listener, the header ad and
                // HomeTools.
                refreshListener.onRefresh(true);
                return;
            }
            // Only the pager's current page is refreshed, and only if it implements
            // OnRefreshListener; the focus view's tag must hold a listener.
            FragmentPagerAdapter adapter = (FragmentPagerAdapter) viewPager.getAdapter();
            Fragment fragment = adapter.getItem(viewPager.getCurrentItem());
            if (fragment instanceof OnRefreshListener) {
                ((OnRefreshListener) fragment).onRefresh();
            }
            ((OnRefreshListener) findViewById(R.id.focus).getTag()).onRefresh();
            ((RecommandHeadView) findViewById(R.id.header_ad)).hideAdContent();
            HomeTools.init(this);
        }
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {

    }

    private HomeViewPager viewPager;

    private RefreshListener refreshListener;

    /** Told when a pull has reached the refresh line (true: a refresh starts now). */
    public interface RefreshListener {
        void onRefresh(boolean isRefreshing);
    }

    /**
     * Once set, it replaces the home pager handling in computeScroll.
     */
    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    private ScrollTopListener scrollTopListener;

    /** A host whose content is not R.id.myscrollview tells here whether it is at its top. */
    public void setScrollTopListener(ScrollTopListener scrollTopListener) {
        this.scrollTopListener = scrollTopListener;
    }

    /**
     * Sets state 3 and animates back to 0; settling at 0 rather than -T does not start another
     * refresh.
     */
    public void stopRefresh() {
        mHeaderView.setState(3);
        scroller.startScroll(0, getScrollY(), 0, -getScrollY());
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public void onScrollToTop() {
        // Works only from rest at 0. It animates to -T, and computeScroll then starts the refresh
        // as if the user had pulled; for example, with T = 200 it scrolls to -200.
        if (getScrollY() == 0) {
            scroller.startScroll(0, getScrollY(), 0, -mHeaderView.getHeight() - Env.statusBarHeight);
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Refresh callback of a page. Older pages implement onRefresh(), newer ones
     * onRefresh(boolean isPullDown); each form reaches the other, so every implementer must
     * override at least one of them.
     */
    public interface OnRefreshListener {
        default void onRefresh() {
            onRefresh(true);
        }

        default void onRefresh(boolean isPullDown) {
            onRefresh();
        }
    }

    /** A page that tells whether its content is scrolled to the top. */
    public interface ScrollTopListener {
        boolean isScrollToTop();
    }
}
