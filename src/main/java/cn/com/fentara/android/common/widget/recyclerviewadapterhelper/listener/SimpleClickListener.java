package cn.com.fentara.android.common.widget.recyclerviewadapterhelper.listener;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Set;

import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;

/**
 * Item touch listener for a RecyclerView whose adapter is a {@link BaseQuickAdapter}: a tap on a
 * data row calls {@link #onItemClick}, a tap on one of the row's registered child views
 * ({@link BaseViewHolder#addOnClickListener(int...)}) calls {@link #onItemChildClick}. Header,
 * footer, empty and load-more rows are not reported. Positions are data positions.
 */
public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetectorCompat mGestureDetector;
    private RecyclerView recyclerView;
    protected BaseQuickAdapter baseQuickAdapter;

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (mGestureDetector == null) {
            mGestureDetector = new GestureDetectorCompat(rv.getContext(), new ItemTouchHelperGestureListener());
        }
        recyclerView = rv;
        baseQuickAdapter = rv.getAdapter() instanceof BaseQuickAdapter ? (BaseQuickAdapter) rv.getAdapter() : null;
        mGestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Taps are only observed, never intercepted, so there is nothing to release.
    }

    private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (recyclerView == null || baseQuickAdapter == null) {
                return false;
            }
            View pressedView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (pressedView == null) {
                return false;
            }
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(pressedView);
            if (!(holder instanceof BaseViewHolder) || isHeaderOrFooterPosition(holder)) {
                return false;
            }
            BaseViewHolder vh = (BaseViewHolder) holder;
            int position = vh.getLayoutPosition();
            if (position == RecyclerView.NO_POSITION) {
                return false;
            }
            position -= baseQuickAdapter.getHeaderLayoutCount();
            Set<Integer> childClickViewIds = vh.getChildClickViewIds();
            for (Integer childId : childClickViewIds) {
                View childView = pressedView.findViewById(childId);
                if (childView != null && childView.isEnabled() && inRangeOfView(childView, e)) {
                    onItemChildClick(baseQuickAdapter, childView, position);
                    return true;
                }
            }
            onItemClick(baseQuickAdapter, pressedView, position);
            return true;
        }
    }

    private boolean isHeaderOrFooterPosition(RecyclerView.ViewHolder holder) {
        int type = holder.getItemViewType();
        return type == BaseQuickAdapter.EMPTY_VIEW || type == BaseQuickAdapter.HEADER_VIEW
                || type == BaseQuickAdapter.FOOTER_VIEW || type == BaseQuickAdapter.LOADING_VIEW;
    }

    private boolean inRangeOfView(View view, MotionEvent ev) {
        if (!view.isShown()) {
            return false;
        }
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        int[] onScreen = new int[2];
        int[] inWindow = new int[2];
        view.getLocationOnScreen(onScreen);
        view.getLocationInWindow(inWindow);
        rect.offset(onScreen[0] - inWindow[0], onScreen[1] - inWindow[1]);
        return rect.contains((int) ev.getRawX(), (int) ev.getRawY());
    }

    /**
     * Callback method to be invoked when an item in this AdapterView has been clicked.
     */
    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    /**
     * callback method to be invoked when an item child in this view has been clicked
     */
    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
}
