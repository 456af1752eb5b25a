/*
 * Extends HorizontalScrollView so that each scroll change is passed on to one optional listener.
 * The base class handles the change first, and then the listener gets the same new and old
 * offsets.
 */
package cn.com.fentara.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView that reports every scroll change to an {@link OnScrollChangedListener},
 * so several strips (a table's title row and its rows) can scroll together.
 */
public class CustomHorizontalScrollView extends HorizontalScrollView {

    /**
     * There is one listener slot. Setting a listener replaces the previous one, and null stops
     * forwarding.
     */
    private OnScrollChangedListener onScrollChangedListener;

    public CustomHorizontalScrollView(Context context) {
        super(context);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // The base call runs first so the view's own scroll handling is finished before the
        // listener reacts. The l and t values are the new offsets, and oldl and oldt are the
        // previous ones.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
