/*
 * Tab row driving a ViewPager: the index of a tapped child is the page it opens, and swiping grows
 * the current tab's text toward 24 while the previous one shrinks toward 16. setHost must run
 * after the children are added, since it attaches their click listeners and sets their starting
 * sizes; tabs can also carry a red dot or be removed.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public class BbsMainPagerIndicator extends LinearLayout implements View.OnClickListener, ViewPager.OnPageChangeListener {
	private ViewPager mHost;
	private OnTabClickListener mListener;
	private int selectedPosition;
	private int defaultTextSize = 16;
	private int endTextSize = 24;

	public BbsMainPagerIndicator(Context context) {
		super(context);
	}

	public BbsMainPagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BbsMainPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public interface OnTabClickListener {
		void onTabClick(int pos);

	}

	/**
	 * Child 0 becomes selected at the large size and every other TextView child gets the default
	 * size.
	 */
	public void setHost(ViewPager host) {
		this.mHost = host;
		mHost.addOnPageChangeListener(this);
		if (getChildCount() > 0) {
			getChildAt(0).setSelected(true);
			selectedPosition = 0;
		}
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setOnClickListener(this);
			if (getChildAt(i) instanceof TextView) {
				if (i == 0) {
					((TextView) getChildAt(i)).setTextSize(endTextSize);
				} else {
					((TextView) getChildAt(i)).setTextSize(defaultTextSize);
				}
			}
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Text size moves over a span of 8: at offset 0.25, percent is 25 and offsetSize 2.0, so
		// the current tab goes to 22 and the next one to 18. Children at position and position + 1
		// must be TextViews.
		int percent = (int) (positionOffset * 100);//0-100
		if (percent > 0) {
			double offsetSize = percent * 8 / 100.0;
			((TextView) getChildAt(position)).setTextSize((float) (24 - offsetSize));
			((TextView) getChildAt(position + 1)).setTextSize((float) (16 + offsetSize));
		} else if (percent == 0 && selectedPosition != position) {
			((TextView) getChildAt(selectedPosition)).setTextSize(16);
			((TextView) getChildAt(position)).setTextSize(24);
			// Recorded so that the next settled page knows which tab to shrink back to 16.
			selectedPosition = position;
		}
	}

	@Override
	public void onPageSelected(int position) {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setSelected(i == position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onClick(View v) {
		int pos = indexOfChild(v);
		// The child index doubles as the page index, so clicks on children past the adapter's page
		// count are ignored.
		if (pos > -1 && mHost.getAdapter() != null && pos < mHost.getAdapter().getCount()) {
			mHost.setCurrentItem(pos);
			if (mListener != null) mListener.onTabClick(pos);
		}
	}

	public void setPoint(int index, boolean show) {
		if (index < getChildCount() && getChildAt(index) instanceof TextView) {
			TextView tv = (TextView) getChildAt(index);
			if (show) {
				Drawable drawable = getResources().getDrawable(R.drawable.infor_center_message_tag_bg_red);
				// The bounds make a 15-pixel square shifted 10 pixels upward.
				drawable.setBounds(0, -10, 15, 5);
				tv.setCompoundDrawables(null, null, drawable, null);
			} else {
				tv.setCompoundDrawables(null, null, null, null);
			}
		}
	}

	public void hideTextView(int index) {
		if (index < getChildCount() && getChildAt(index) instanceof TextView) {
			// Later children shift down one index, which changes the page each of them opens on
			// click.
			removeViewAt(index);
		}
	}

	public void setOnTabClickListener(OnTabClickListener listener) {
		this.mListener = listener;
	}
}
