/*
 * A ViewPager whose swiping can be switched off. When it is disabled, both touch handlers report
 * the event as unhandled, so it passes on to other views. Exceptions from the ViewPager's own
 * handling are logged and the event counts as unhandled.
 */
package cn.com.fentara.android.browser.module.autolibrary;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ControlSlipViewPager extends ViewPager {
	/**
	 * Both constructors start with swiping enabled; setViewPagerSlidEnabled changes it.
	 */
	private boolean enabled;

	public ControlSlipViewPager(Context context) {
		super(context);
		this.enabled = true;
	}

	public ControlSlipViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.enabled = true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		boolean ret = false;
		if (this.enabled) {
			// Intercept catches any Exception, while onTouchEvent catches only
			// IllegalArgumentException.
			try {
				ret = super.onInterceptTouchEvent(event);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return ret;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean ret = false;
		if (this.enabled) {
			try {
				ret = super.onTouchEvent(event);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
		return ret;
	}
	
	public void setViewPagerSlidEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
