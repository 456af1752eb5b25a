/*
 * ViewPager whose swipe interception can be switched off, but only while its last page is showing.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.widget;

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
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Returning false leaves the touch to child views, so no swipe can start from the last
		// page while the flag is off.
		if (!canSilde && getCurrentItem() == getAdapter().getCount() - 1) {
			return false;
		}

		boolean ret = false;
		// Any exception from the base interception is printed and treated as no interception.
		try {
			ret = super.onInterceptTouchEvent(event);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
}
