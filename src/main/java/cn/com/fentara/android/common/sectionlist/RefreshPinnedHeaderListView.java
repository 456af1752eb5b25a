/*
 * Draws a pinned section header over a pull-to-refresh list without adding it as a child.
 * setPinnedHeaderView stores the header, onMeasure sizes it, and onLayout places it at the top and
 * then calls configureHeaderView. That method asks the adapter for the row's state, fills the
 * header, moves and fades it while it is pushed, and sets the flag that dispatchDraw reads to
 * paint it after the rows. No listener is told when that flag changes.
 */
package cn.com.fentara.android.common.sectionlist;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

/**
 * Pull-to-refresh list with a pinned section header (see PinnedHeaderListView): the adapter, a
 * RefreshPinnedHeaderAdapter, decides per first visible row whether the header is hidden, shown
 * or pushed up; owners call configureHeaderView(firstVisibleItem) from their scroll listener.
 */
public class RefreshPinnedHeaderListView extends PullToRefreshListView {

    /**
     * setAdapter keeps the adapter only when it implements this; otherwise configureHeaderView
     * returns at once and nothing is drawn.
     */
    public interface RefreshPinnedHeaderAdapter {
        int PINNED_HEADER_GONE = 0;
        int PINNED_HEADER_VISIBLE = 1;
        int PINNED_HEADER_PUSHED_UP = 2;

        /**
         * Any value other than the three constants above leaves the header as it was.
         */
        int getPinnedHeaderState(int position);

        /**
         * alpha is 255 while the header rests at the top and shrinks toward 0 as the next section
         * pushes it out.
         */
        void configurePinnedHeader(View header, int position, int alpha);
    }

    private static final int MAX_ALPHA = 255;

    private RefreshPinnedHeaderAdapter mAdapter;
    private View mHeaderView;
    private boolean mHeaderViewVisible;
    private int mHeaderViewWidth;
    private int mHeaderViewHeight;

    public RefreshPinnedHeaderListView(Context context) {
        super(context);
    }

    public RefreshPinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshPinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPinnedHeaderView(View view) {
        mHeaderView = view;
        if (mHeaderView != null) {
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        mAdapter = adapter instanceof RefreshPinnedHeaderAdapter ? (RefreshPinnedHeaderAdapter) adapter : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
            mHeaderViewWidth = mHeaderView.getMeasuredWidth();
            mHeaderViewHeight = mHeaderView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mHeaderView != null) {
            // Reset to the top on every layout before configureHeaderView may move it up again.
            mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    public void configureHeaderView(int position) {
        if (mHeaderView == null || mAdapter == null) {
            return;
        }
        int state = mAdapter.getPinnedHeaderState(position);
        switch (state) {
            case RefreshPinnedHeaderAdapter.PINNED_HEADER_GONE:
                mHeaderViewVisible = false;
                break;
            case RefreshPinnedHeaderAdapter.PINNED_HEADER_VISIBLE:
                mAdapter.configurePinnedHeader(mHeaderView, position, MAX_ALPHA);
                // Re-lays out only if a push moved the header, so steady scrolling within a
                // section does no layout work.
                if (mHeaderView.getTop() != 0) {
                    mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
                }
                mHeaderViewVisible = true;
                break;
            case RefreshPinnedHeaderAdapter.PINNED_HEADER_PUSHED_UP: {
                View firstView = getChildAt(0);
                if (firstView == null) {
                    break;
                }
                int bottom = firstView.getBottom();
                int headerHeight = mHeaderView.getHeight();
                int y;
                int alpha;
                // Example: a header 50px high and a first row whose bottom is at 20px give y = -30
                // and alpha = 255 * 20 / 50 = 102; the header is drawn 30px above the top and
                // mostly faded.
                if (bottom < headerHeight) {
                    y = bottom - headerHeight;
                    // A zero height, as before the header is laid out, would divide by zero, so
                    // full alpha is used instead.
                    alpha = headerHeight == 0 ? MAX_ALPHA : MAX_ALPHA * (headerHeight + y) / headerHeight;
                } else {
                    y = 0;
                    alpha = MAX_ALPHA;
                }
                mAdapter.configurePinnedHeader(mHeaderView, position, alpha);
                if (mHeaderView.getTop() != y) {
                    mHeaderView.layout(0, y, mHeaderViewWidth, mHeaderViewHeight + y);
                }
                mHeaderViewVisible = true;
                break;
            }
            default:
                break;
        }
        // Needed so dispatchDraw repaints the header even when only its text or its flag changed.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderViewVisible && mHeaderView != null) {
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }
}
