package cn.com.fentara.android.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Row of page dots under a focus gallery: setCount builds the dots, setCurrentFocuse marks one.
 */
public class FocuseCircleView extends LinearLayout {

    public FocuseCircleView(Context context) {
        super(context);
        init();
    }

    public FocuseCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FocuseCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** Builds count dots drawn with the drawable, spaced apart. */
    public void setCount(int count, int drawableRes) {
        buildDots(count, drawableRes, (int) (3 * getResources().getDisplayMetrics().density));
    }

    /** Builds count dots drawn with the drawable, without spacing. */
    public void setCountNotPadding(int count, int drawableRes) {
        buildDots(count, drawableRes, 0);
    }

    /** Shows only the first count dots (at most the built ones). */
    public void setCount(int count) {
        int shown = Math.max(0, Math.min(count, getChildCount()));
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i < shown ? VISIBLE : GONE);
        }
    }

    /** Marks the dot at index with selectedRes and the others with defaultRes. */
    public void setCurrentFocuse(int index, int defaultRes, int selectedRes) {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i == index ? selectedRes : defaultRes);
        }
    }

    private void buildDots(int count, int drawableRes, int padding) {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(drawableRes);
            dot.setPadding(padding, 0, padding, 0);
            addView(dot, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
