/*
 * Vertical LinearLayout that passes each size change the framework reports through onSizeChanged
 * on to one optional listener. The listener runs only after the superclass has recorded the new
 * size, and all three constructors set the vertical orientation.
 */
package cn.com.fentara.android.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root layout that reports its size changes, e.g. when the soft keyboard opens (the height
 * shrinks) or closes (it grows back).
 */
public class ResizeLayout extends LinearLayout {

    public interface OnResizeListener {
        void OnResize(int w, int h, int oldw, int oldh);
    }

    private OnResizeListener mListener;

    public ResizeLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ResizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ResizeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * Holds a single listener; a new call replaces the previous one, and null stops the reports.
     */
    public void setOnResizeListener(OnResizeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With no listener set, the change is only recorded by the superclass; on the first layout
        // after the view is added, oldw and oldh are 0.
        if (mListener != null) {
            mListener.OnResize(w, h, oldw, oldh);
        }
    }
}
