/*
 * Draws one extra view, the pinned header, over a plain ListView without adding it as a child.
 * setPinnedHeaderView stores it, onMeasure sizes it with the list's own specs, and onLayout puts
 * it at the top and calls configureHeaderView. That method asks the adapter for the state of the
 * given row, fills the header, slides and fades it when it is pushed, and records whether it
 * shows. dispatchDraw then paints it after the rows so it lies on top, and a HeaderVisibleListener
 * hears each change of that visibility once.
 */
package cn.com.fentara.android.common.sectionlist;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView that keeps the header of the section at the top pinned over the list. The adapter
 * (a PinnedHeaderAdapter) tells for the first visible row whether the header is hidden, shown, or
 * being pushed up by the next section, and fills the header view for that row. Owners call
 * configureHeaderView(firstVisibleItem) from their scroll listener.
 */
public class PinnedHeaderListView extends ListView {

    /**
     * Only an adapter implementing this is kept by setAdapter; with any other adapter the header
     * is never configured or shown.
     */
    public interface PinnedHeaderAdapter {
        int PINNED_HEADER_GONE = 0;
        int PINNED_HEADER_VISIBLE = 1;
        int PINNED_HEADER_PUSHED_UP = 2;

        /** One of PINNED_HEADER_GONE, PINNED_HEADER_VISIBLE, PINNED_HEADER_PUSHED_UP. */
        int getPinnedHeaderState(int position);

        /** Fills the pinned header for the row; alpha goes from 255 down while it is pushed up. */
        void configurePinnedHeader(View header, int position, int alpha);
    }

    /** Told when the pinned header appears or disappears. */
    public interface HeaderVisibleListener {
        void onHeaderVisible(boolean visible);
    }

    /**
     * Fully opaque; used while the header rests at the top and as the starting value of the fade
     * when it is pushed.
     */
    private static final int MAX_ALPHA = 255;

    private PinnedHeaderAdapter mAdapter;
    private View mHeaderView;
    /**
     * Whether dispatchDraw paints the header; written only by setHeaderViewVisible.
     */
    private boolean mHeaderViewVisible;
    /**
     * Size from the last onMeasure, used for every layout of the header.
     */
    private int mHeaderViewWidth;
    private int mHeaderViewHeight;
    private HeaderVisibleListener mHeaderVisibleListener;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPinnedHeaderView(View view) {
        mHeaderView = view;
        // 禁用fadingEdge，避免与固定的头部重叠时显示异常
        if (mHeaderView != null) {
            setFadingEdgeLength(0);
        }
        // The header is sized and placed only in onMeasure and onLayout, so a new one waits for
        // the next layout pass.
        requestLayout();
    }

    public View getPinnedHeaderView() {
        return mHeaderView;
    }

    public void setHeaderVisibleListener(HeaderVisibleListener listener) {
        mHeaderVisibleListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        mAdapter = adapter instanceof PinnedHeaderAdapter ? (PinnedHeaderAdapter) adapter : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            // The list's own measure pass does not reach the header, so it is measured here;
            // otherwise its cached width and height stay zero.
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
            mHeaderViewWidth = mHeaderView.getMeasuredWidth();
            mHeaderViewHeight = mHeaderView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mHeaderView != null) {
            mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    /**
     * Places the pinned header for the row at the top of the list.
     */
    public void configureHeaderView(int position) {
        if (mHeaderView == null || mAdapter == null) {
            return;
        }
        int state = mAdapter.getPinnedHeaderState(position);
        switch (state) {
            case PinnedHeaderAdapter.PINNED_HEADER_GONE:
                setHeaderViewVisible(false);
                break;
            case PinnedHeaderAdapter.PINNED_HEADER_VISIBLE:
                mAdapter.configurePinnedHeader(mHeaderView, position, MAX_ALPHA);
                if (mHeaderView.getTop() != 0) {
                    mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
                }
                setHeaderViewVisible(true);
                break;
            case PinnedHeaderAdapter.PINNED_HEADER_PUSHED_UP: {
                View firstView = getChildAt(0);
                // With no rows laid out there is nothing to push against, so the visibility keeps
                // its last value.
                if (firstView == null) {
                    break;
                }
                int bottom = firstView.getBottom();
                int headerHeight = mHeaderView.getHeight();
                int y;
                int alpha;
                // Example: a header 60px high and a first row whose bottom is at 45px give y = -15
                // and alpha = 255 * 45 / 60 = 191, so the header sits 15px up and partly faded; at
                // bottom 0 it is fully up and alpha is 0.
                if (bottom < headerHeight) {
                    y = bottom - headerHeight;
                    alpha = headerHeight == 0 ? MAX_ALPHA : MAX_ALPHA * (headerHeight + y) / headerHeight;
                } else {
                    y = 0;
                    alpha = MAX_ALPHA;
                }
                mAdapter.configurePinnedHeader(mHeaderView, position, alpha);
                if (mHeaderView.getTop() != y) {
                    mHeaderView.layout(0, y, mHeaderViewWidth, mHeaderViewHeight + y);
                }
                setHeaderViewVisible(true);
                break;
            }
            default:
                break;
        }
        // The header is painted only in dispatchDraw, so a redraw is needed for new text, place or
        // visibility to show.
        invalidate();
    }

    private void setHeaderViewVisible(boolean visible) {
        if (mHeaderViewVisible != visible) {
            mHeaderViewVisible = visible;
            if (mHeaderVisibleListener != null) {
                mHeaderVisibleListener.onHeaderVisible(visible);
            }
        }
    }

    public boolean isHeaderViewVisible() {
        return mHeaderViewVisible;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderViewVisible && mHeaderView != null) {
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }
}
