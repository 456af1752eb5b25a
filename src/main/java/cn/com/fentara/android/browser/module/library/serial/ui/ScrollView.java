package cn.com.fentara.android.browser.module.library.serial.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Scroll view of the series page. Its height is kept in {@link #h} so the pager inside it
 * ({@link CarViewPager}) can size itself to the visible area.
 */
public class ScrollView extends android.widget.ScrollView {

    /** Height of the most recently laid-out series scroll view, 0 before the first layout. */
    public static int h;

    public ScrollView(Context context) {
        super(context);
    }

    public ScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int height, int oldw, int oldh) {
        super.onSizeChanged(w, height, oldw, oldh);
        h = height;
    }
}
