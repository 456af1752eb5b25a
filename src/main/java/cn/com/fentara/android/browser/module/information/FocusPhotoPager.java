/*
 * ViewPager subclass that stores an optional OnSingleTouchListener and declares fields for
 * tracking touch distances and down and current points; its constructor passes straight through to
 * ViewPager.
 */
package cn.com.fentara.android.browser.module.information;

import android.content.Context;
import android.graphics.PointF;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;

public class FocusPhotoPager extends ViewPager {

    private float xDistance, yDistance, xLast, yLast;
    private boolean willIntercept = false;
    private Context context;

    public FocusPhotoPager(Context context, AttributeSet set) {
        super(context, set);
    }

    OnSingleTouchListener onSingleTouchListener;

    public void setOnSingleTouchListener(OnSingleTouchListener onSingleTouchListener) {
        this.onSingleTouchListener = onSingleTouchListener;
    }


    PointF downP = new PointF();
    PointF curP = new PointF();


    public interface OnSingleTouchListener {
        void onSingleTouch();
    }

}
