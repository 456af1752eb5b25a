package cn.com.fentara.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * {@link FlowLayout} whose children are shown and hidden at run time: after changing a child's
 * visibility call {@link #requestLayoutInner()} so the remaining children close up.
 */
public class FlowVisibleGoneLayout extends FlowLayout {

    public FlowVisibleGoneLayout(Context context) {
        super(context);
    }

    public FlowVisibleGoneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowVisibleGoneLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Lays the children out again, leaving out the GONE ones.
     */
    public void requestLayoutInner() {
        requestLayout();
        invalidate();
    }
}
