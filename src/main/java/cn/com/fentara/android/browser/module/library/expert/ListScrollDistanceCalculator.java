/*
 * Turns a ListView's scroll callbacks into per-event vertical distances. onScrollStateChanged
 * records the first visible row's position and edges when a scroll begins. Each later onScroll
 * compares the new first row with the stored one to get a delta. The delta is added to a running
 * total and its negation is sent to ScrollDistanceListener. The stored row state is then replaced,
 * so each call measures only the movement since the previous call.
 */
package cn.com.fentara.android.browser.module.library.expert;

import android.view.View;
import android.widget.AbsListView;

/**
 * 计算 ListView 的滚动位移：作为 OnScrollListener 挂到列表上，每次滚动时以首个可见行的位置变化
 * 算出本次位移，回调 ScrollDistanceListener（distanceY 为正表示内容向上滚动）。
 */
public class ListScrollDistanceCalculator implements AbsListView.OnScrollListener {

    public interface ScrollDistanceListener {
        void onScrollDistanceChanged(int distanceX, int distanceY);
    }

    private ScrollDistanceListener mScrollDistanceListener;
    /**
     * Set when scrolling starts and cleared on idle. onScroll ignores events while it is false,
     * including the layout-time onScroll calls that happen before any user scroll.
     */
    private boolean mListScrollStarted;
    private int mFirstVisibleItem;
    private int mFirstVisibleHeight;
    private int mFirstVisibleTop;
    private int mFirstVisibleBottom;
    /**
     * Accumulates the raw delta, which is negative when content moves up. It is never reset, so it
     * reflects movement over the calculator's whole lifetime.
     */
    private int mTotalScrollDistance;

    public void setScrollDistanceListener(ScrollDistanceListener listener) {
        mScrollDistanceListener = listener;
    }

    public int getTotalScrollDistance() {
        return mTotalScrollDistance;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // An empty list has no first child to measure, so the state is left unchanged.
        if (view.getCount() == 0) {
            return;
        }
        if (scrollState == SCROLL_STATE_IDLE) {
            mListScrollStarted = false;
        } else if (!mListScrollStarted) {
            mListScrollStarted = true;
            // Takes the baseline once per gesture, so the first onScroll has a reference row to
            // compare against.
            saveFirstVisible(view);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Without a baseline or with no children, a delta would be meaningless, so the event is
        // dropped.
        if (!mListScrollStarted || view.getChildCount() == 0) {
            return;
        }
        View firstChild = view.getChildAt(0);
        int firstVisibleTop = firstChild.getTop();
        int firstVisibleBottom = firstChild.getBottom();
        int firstVisibleHeight = firstChild.getHeight();
        int delta;
        // The old first row has scrolled off the top, so its top is moved down by its height to
        // where the new first row's top was. For example, old row 3 with top -40 and height 100
        // gives 60; if row 4's top is now -10, the delta is -70.
        if (firstVisibleItem > mFirstVisibleItem) {
            mFirstVisibleTop += mFirstVisibleHeight;
            delta = firstVisibleTop - mFirstVisibleTop;
        } else if (firstVisibleItem < mFirstVisibleItem) {
            mFirstVisibleBottom -= mFirstVisibleHeight;
            delta = firstVisibleBottom - mFirstVisibleBottom;
        } else {
            // Same first row: the delta is just the change in its bottom edge. A bottom going from
            // 80 to 50 gives -30.
            delta = firstVisibleBottom - mFirstVisibleBottom;
        }
        mTotalScrollDistance += delta;
        if (mScrollDistanceListener != null) {
            // The sign is flipped, so content moving up by 30 pixels reports distanceY = 30. X is
            // always 0.
            mScrollDistanceListener.onScrollDistanceChanged(0, -delta);
        }
        // The current row becomes the reference, so the next event measures only its own movement.
        mFirstVisibleTop = firstVisibleTop;
        mFirstVisibleBottom = firstVisibleBottom;
        mFirstVisibleHeight = firstVisibleHeight;
        mFirstVisibleItem = firstVisibleItem;
    }

    /**
     * Does nothing when the list has no children, and the old baseline stays in place.
     */
    private void saveFirstVisible(AbsListView view) {
        View firstChild = view.getChildAt(0);
        if (firstChild == null) {
            return;
        }
        mFirstVisibleItem = view.getFirstVisiblePosition();
        mFirstVisibleTop = firstChild.getTop();
        mFirstVisibleBottom = firstChild.getBottom();
        mFirstVisibleHeight = firstChild.getHeight();
    }
}
