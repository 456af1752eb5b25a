/*
 * Draws a row of dot images for a pager, one child ImageView per page, and marks one dot as
 * current. setCount builds the dots and stores the count that setCurrentFocus loops over, so
 * setCount has to run before setCurrentFocus.
 */
package cn.com.fentara.android.common.rongyun;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.dalbelia.android.browser.R;

public class ViewPagerPointIndicator extends LinearLayout {
	private Context context;
	private int count;

	public ViewPagerPointIndicator(Context context) {
		super(context);
		init(context);
	}

	public ViewPagerPointIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		this.setOrientation(HORIZONTAL);
	}

	/**
	 * Removes existing children first, so calling it again rebuilds the row with exactly count
	 * dots, each padded by 5 pixels on every side.
	 */
	public void setCount(int count) {
		this.count = count;
		removeAllViews();
		for (int i = 0; i < count; i++) {
			ImageView iv = new ImageView(context);
			iv.setImageResource(R.drawable.viewpager_point_default);
			iv.setPadding(5, 5, 5, 5);
			addView(iv, i);
		}
	}

	/**
	 * Does not clear existing children: the new dots are inserted at indices 0 to count-1, ahead
	 * of any dots already present.
	 */
	public void setCount(int count, int resId) {
		this.count = count;
		for (int i = 0; i < count; i++) {
			ImageView iv = new ImageView(context);
			iv.setImageResource(resId);
			iv.setPadding(5, 5, 5, 5);
			addView(iv, i);
		}
	}

	public void setCurrentFocus(int position,int defaults,int focus) {
		for (int i = 0; i < count; i++) {
			ImageView iv = (ImageView) getChildAt(i);
			if (i == position) {
				iv.setImageResource(focus);
			} else {
				iv.setImageResource(defaults);
			}
		}
	}

	/**
	 * Any position outside 0 to count-1, such as -1, leaves every dot showing the default image.
	 */
	public void setCurrentFocus(int position) {
		for (int i = 0; i < count; i++) {
			ImageView iv = (ImageView) getChildAt(i);
			if (i == position) {
				iv.setImageResource(R.drawable.viewpager_point_current_grey);
			} else {
				iv.setImageResource(R.drawable.viewpager_point_default);
			}
		}
	}

}
