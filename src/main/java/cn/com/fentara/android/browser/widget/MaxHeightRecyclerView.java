/*
 * A RecyclerView that measures normally and then clamps the measured width and height to optional
 * maxima; a negative maximum means no limit. Both limits start at -1. Only the width has a setter,
 * so the height limit stays off unless mMaxHeight is assigned from within the package.
 */
package cn.com.fentara.android.browser.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class MaxHeightRecyclerView extends RecyclerView {
    int mMaxHeight;
    int mMaxWidth;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);

    }

    public void setMaxWidth(int maxWdith) {
        this.mMaxWidth = maxWdith;
    }

    private void init(Context context) {
        mMaxHeight = -1;
        mMaxWidth = -1;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // When both limits are negative, the superclass measurement is kept unchanged.
        boolean mNeedRemeasure = mMaxHeight >= 0 || mMaxWidth >= 0;

        if (mNeedRemeasure) {
            int h = getMeasuredHeight();
            int w = getMeasuredWidth();

            int curHeight = getMeasuredHeight();
            int curWidth = getMeasuredWidth();

            // 负值表示不限制
            if (mMaxHeight >= 0 && curHeight > mMaxHeight) {
                h = mMaxHeight;
            }
            if (mMaxWidth >= 0 && curWidth > mMaxWidth) {
                w = mMaxWidth;
            }
            // Example: measured 800x1200 with mMaxHeight 600 and no width limit gives 800x600. A
            // size already under its limit passes through unchanged.
            setMeasuredDimension(w, h);
        }
    }
}
