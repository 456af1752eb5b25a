package cn.com.fendevio.tcloud.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager paged by swiping up and down (the live room list). Pages outside
 * [startPosition, endPosition] cannot be reached by swiping, and swiping can be switched off.
 */
public class VerticalViewPager extends ViewPager {

    private boolean mEnableScroll = true;
    private int mStartPosition = 0;
    private int mEndPosition = Integer.MAX_VALUE;
    private float mDownY;

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * The given transformer sees the page position of a vertical pager; the swap of the axes that
     * turns the horizontal pager vertical is applied first.
     */
    @Override
    public void setPageTransformer(boolean reverseDrawingOrder, final PageTransformer transformer) {
        super.setPageTransformer(reverseDrawingOrder, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(position * page.getHeight());
                if (transformer != null) {
                    transformer.transformPage(page, position);
                }
            }
        });
    }

    public void setEnableScroll(boolean enableScroll) {
        mEnableScroll = enableScroll;
    }

    public void setStartPosition(int startPosition) {
        mStartPosition = startPosition;
    }

    public void setEndPosition(int endPosition) {
        mEndPosition = endPosition;
    }

    /** Swaps the touch coordinates so a vertical drag drives the horizontal pager. */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        if (width == 0 || height == 0) {
            return ev;
        }
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    /** False when the drag would leave the allowed range of pages. */
    private boolean allowDrag(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            return true;
        }
        float dy = ev.getY() - mDownY;
        int current = getCurrentItem();
        if (dy < 0 && current >= mEndPosition) {
            return false;
        }
        return !(dy > 0 && current <= mStartPosition);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mEnableScroll || !allowDrag(ev)) {
            return false;
        }
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev);
        return intercepted;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mEnableScroll || !allowDrag(ev)) {
            return false;
        }
        return super.onTouchEvent(swapXY(ev));
    }
}
