/*
 * Lays out a list one page at a time with a PagerSnapHelper and turns RecyclerView callbacks into
 * OnVideoViewPagerListener events. onAttachedToWindow wires the snap helper and a child attach
 * listener. The scroll methods record the last scroll delta in mDrift, which the detach callback
 * reads to tell onPageRelease which way the user moved. onScrollStateChanged reports the snapped
 * page once scrolling stops, and mInitNotified lets onInitComplete fire at most once per instance.
 */
package com.aliyun.apsara.alivclittlevideo.view.video.articlevideo.adpter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.apsara.alivclittlevideo.view.video.articlevideo.listener.OnVideoViewPagerListener;

/**
 * Vertical list that snaps one full-screen item at a time and reports page changes.
 */
public class VideoPagerLayoutManager extends LinearLayoutManager {

    /**
     * Settles each fling on one child, and is also asked which child is currently snapped.
     */
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private OnVideoViewPagerListener mListener;
    private RecyclerView mRecyclerView;
    /**
     * Last delta passed to scrollVerticallyBy or scrollHorizontallyBy; only its sign is read, and
     * 0 or more counts as moving to the next page.
     */
    private int mDrift;
    private boolean mInitNotified;
    private RecyclerView.OnChildAttachStateChangeListener mChildListener;

    public VideoPagerLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    public VideoPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setOnViewPagerListener(OnVideoViewPagerListener listener) {
        mListener = listener;
    }

    public boolean viewPagerListenerIsNull() {
        return mListener == null;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Drop the listener from the previously attached RecyclerView so a re-attach does not
        // leave two listeners reporting the same events.
        if (mRecyclerView != null && mChildListener != null) {
            mRecyclerView.removeOnChildAttachStateChangeListener(mChildListener);
        }
        mRecyclerView = view;
        // attachToRecyclerView installs the helper as fling listener and throws
        // IllegalStateException if one is already set, so it is skipped then, including on a
        // re-attach where the helper itself is that listener.
        if (view.getOnFlingListener() == null) {
            mSnapHelper.attachToRecyclerView(view);
        }
        mChildListener = new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // One child attached means the first page is in place; mInitNotified is never
                // reset, so later first-child attaches do not report again.
                if (!mInitNotified && mListener != null && getChildCount() == 1) {
                    mInitNotified = true;
                    mListener.onInitComplete();
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                if (mListener == null) {
                    return;
                }
                int position = getPosition(view);
                // A swipe up that last scrolled by dy = 120 releases the leaving page with isNext
                // true; dy = -80 gives false.
                mListener.onPageRelease(mDrift >= 0, position, view);
            }
        };
        view.addOnChildAttachStateChangeListener(mChildListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE || mListener == null) {
            return;
        }
        // Only an idle list is reported; findSnapView returns the child nearest the snap point, or
        // null when no child is laid out.
        View snap = mSnapHelper.findSnapView(this);
        if (snap == null) {
            return;
        }
        int position = getPosition(snap);
        // With 10 items, a snap at position 9 reports isBottom true.
        mListener.onPageSelected(position, position == getItemCount() - 1, snap);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
