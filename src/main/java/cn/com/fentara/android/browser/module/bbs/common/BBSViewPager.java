/*
 * ViewPager whose paging by touch can be switched off through setCanSilde; while it is off, the
 * pager never intercepts touches and leaves them to its children.
 */
package cn.com.fentara.android.browser.module.bbs.common;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BBSViewPager extends ViewPager {

    private boolean canSilde = true;

    public BBSViewPager(Context context) {
        super(context);
    }

    public BBSViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isCanSilde() {
        return canSilde;
    }

    public void setCanSilde(boolean canSilde) {
        this.canSilde = canSilde;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (canSilde) {
            // Any exception from the parent's interception is printed and swallowed, and the event
            // is then not intercepted.
            try {
                return super.onInterceptTouchEvent(ev);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
