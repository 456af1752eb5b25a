package com.aliyun.apsara.alivclittlevideo.view.mine;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

/**
 * Scroll container of the user's video page (user header above the video grid). When the grid
 * is scrolled up, this view scrolls first until the header (the first myScrollHeight pixels) is
 * out of sight; only then does the grid itself scroll.
 */
public class TitleNestedScrollView extends NestedScrollView {

    private int mMyScrollHeight;

    public TitleNestedScrollView(Context context) {
        super(context);
    }

    public TitleNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * How far this view scrolls before a scrolling child gets the rest (the header's height).
     */
    public void setMyScrollHeight(int myScrollHeight) {
        mMyScrollHeight = Math.max(0, myScrollHeight);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        if (dy > 0 && getScrollY() < mMyScrollHeight) {
            int scroll = Math.min(dy, mMyScrollHeight - getScrollY());
            scrollBy(0, scroll);
            consumed[1] = scroll;
            return;
        }
        super.onNestedPreScroll(target, dx, dy, consumed, type);
    }
}
