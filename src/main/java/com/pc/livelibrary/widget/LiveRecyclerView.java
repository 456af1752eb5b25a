/*
 * RecyclerView that caps its measured size at a maximum width and height. Both limits default to
 * the screen dimensions read from Env at construction.
 */
package com.pc.livelibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.fentara.android.browser.config.Env;

public class LiveRecyclerView extends RecyclerView {
    int mMaxWidth;
    int mMaxHeight;

    public LiveRecyclerView(Context context) {
        super(context);
        init();
    }

    public LiveRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    private void init() {
        mMaxHeight = Env.screenHeight;
        mMaxWidth = Env.screenWidth;
    }

    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
        postInvalidate();
    }

    /**
     * The normal measure runs first, then each dimension is clamped to its limit. For example, a
     * measured height of 2000 with mMaxHeight 1200 becomes 1200, while a smaller height is kept.
     */
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        boolean isOK = (mMaxHeight >= 0 || mMaxWidth >= 0);
        if (isOK) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            height = getMeasuredHeight() > mMaxHeight ? mMaxHeight : height;
            width = getMeasuredWidth() > mMaxWidth ? mMaxWidth : width;
            setMeasuredDimension(width, height);
        }
    }

    @Override
    protected float getBottomFadingEdgeStrength() {
        return 0;
    }
}
