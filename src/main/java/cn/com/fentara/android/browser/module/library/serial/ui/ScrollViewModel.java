package cn.com.fentara.android.browser.module.library.serial.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll view of the model page (car_model_fragment). Its height is kept in {@link #h} so the
 * pager inside it ({@link CarViewPagerModel}) can size itself to the visible area.
 */
public class ScrollViewModel extends NestedScrollView {

    /** Height of the most recently laid-out model scroll view, 0 before the first layout. */
    public static int h;

    public ScrollViewModel(Context context) {
        super(context);
    }

    public ScrollViewModel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewModel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int height, int oldw, int oldh) {
        super.onSizeChanged(w, height, oldw, oldh);
        h = height;
    }
}
