/*
 * Turns RecyclerView scroll callbacks into page events for a snapping list. Each scroll delta and
 * state change is passed straight to the listener. When scrolling settles to idle, the helper asks
 * the SnapHelper for the view it would snap to under this RecyclerView's layout manager and reads
 * that view's adapter position. onPageSelected fires only when that position differs from the last
 * one reported.
 */
package cn.com.fentara.android.browser.module.intelligentcar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * recyclerView翻页监听
 */
public class RecyclerViewPageChangeListenerHelper extends RecyclerView.OnScrollListener {


    public interface OnPageChangeListener {
        void onPageSelected(int position);

        void onScrolled(RecyclerView recyclerView, int dx, int dy);

        void onScrollStateChanged(RecyclerView recyclerView, int newState);
    }

    private final SnapHelper snapHelper;
    /**
     * Starting at -1 means the first idle state always reports a page, even position 0.
     */
    private int oldPosition = -1;
    private final OnPageChangeListener onPageChangeListener;

    public RecyclerViewPageChangeListenerHelper(SnapHelper snapHelper, OnPageChangeListener onPageChangeListener) {
        this.snapHelper = snapHelper;
        this.onPageChangeListener = onPageChangeListener;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (onPageChangeListener != null) {
            onPageChangeListener.onScrolled(recyclerView, dx, dy);
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        View view = snapHelper.findSnapView(layoutManager);
        // Falls back to 0 when no snap view is found, so an empty list that goes idle reports page
        // 0 once.
        int position = 0;
        if (view != null) {
            position = layoutManager.getPosition(view);
        }
        if (onPageChangeListener != null) {
            onPageChangeListener.onScrollStateChanged(recyclerView, newState);
            // The last position is tracked only while a listener is set, because this check sits
            // inside the null test.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && oldPosition != position) {
                oldPosition = position;
                onPageChangeListener.onPageSelected(position);
            }
        }
    }
}
