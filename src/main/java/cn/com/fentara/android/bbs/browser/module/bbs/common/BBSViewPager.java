/*
 * ViewPager whose touch interception is turned off on the last page when setCanSilde(false) is
 * set. Exceptions thrown by the base interception are caught and printed, and the event is then
 * reported as not intercepted.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.common;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BBSViewPager extends ViewPager {
	private boolean canSilde  = true;
	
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
		// 禁止滑动时，停在最后一页不拦截触摸事件
		if(!canSilde && getCurrentItem() == getAdapter().getCount()-1){
			return false;
		}
		// Stays false if the base call throws, so the event goes on to the child views.
		boolean b = false;
		try {
			b = super.onInterceptTouchEvent(ev);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return b;
	}

}
