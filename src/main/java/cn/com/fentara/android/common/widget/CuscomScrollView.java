/*
 * Passes every scroll position change of the ScrollView, after the superclass has handled it, to
 * one optional listener. Setting a new listener replaces the old one, and null turns reporting
 * off.
 */
package cn.com.fentara.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll change to an {@link OnScrollChangedListener}.
 */
public class CuscomScrollView extends ScrollView {

    private OnScrollChangedListener onScrollChangedListener;

    public CuscomScrollView(Context context) {
        super(context);
    }

    public CuscomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CuscomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
    }

    public OnScrollChangedListener getOnScrollChangedListener() {
        return onScrollChangedListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first, so getScrollY already returns t when the listener is called.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * Receives the new horizontal and vertical scroll positions, followed by the old ones.
     */
    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
