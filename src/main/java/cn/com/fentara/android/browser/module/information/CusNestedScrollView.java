package cn.com.fentara.android.browser.module.information;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView of the activity channel pages: it reports its scrolling to an
 * OnScrollChangeListener, and once the page says so (setClick(true), when scrolled to the bottom)
 * it stops taking the touches, so the content below (the page's WebView) gets the drags and taps.
 */
public class CusNestedScrollView extends NestedScrollView {

    public interface OnScrollChangeListener {
        void onScrollChange(CusNestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    private OnScrollChangeListener mOnScrollChangeListener;
    private boolean isClick;

    public CusNestedScrollView(Context context) {
        super(context);
    }

    public CusNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CusNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.mOnScrollChangeListener = listener;
    }

    /** true: the touches go to the content instead of scrolling this view. */
    public void setClick(boolean click) {
        this.isClick = click;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isClick) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangeListener != null) {
            mOnScrollChangeListener.onScrollChange(this, l, t, oldl, oldt);
        }
    }
}
