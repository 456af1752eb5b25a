/*
 * A horizontally scrolling tab strip kept in step with a ViewPager. A setHost overload asks the
 * Listener for one TextView per adapter page and registers the strip as the pager's page-change
 * listener. onPageScrolled stores the scroll position and offset, and onDraw turns them into a
 * sliding rounded bar under the tabs. onPageSelected restyles the tabs and tells the Listener, and
 * a tab tap scrolls the strip and switches the pager. Call a setHost overload first, because the
 * click, scroll-state and notifyDataSetChanged paths dereference mHost.
 */
package cn.com.fentara.android.browser.module.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ViewPagerIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener, View.OnClickListener
{

	/**
	 * Fill paint for the bar under the selected tab; the colour can be replaced by the
	 * colour-taking setHost overloads.
	 */
	private Paint mPaint = new Paint();
	private ViewPager mHost;
	private Listener mListener;
	private LinearLayout mChild;
	/**
	 * Latest positionOffset from the pager, between 0 and 1, and the page it is measured from;
	 * onDraw reads both on every frame.
	 */
	private float offset = 0.0f;
	private int position = 0;
	/**
	 * When false, a tab tap neither scrolls the strip nor switches the pager; it only reaches
	 * Listener.onItemClick.
	 */
	private boolean isSpurt = true;
	/**
	 * Width in pixels of the bar when a page is at rest; its height is PAGER_TAB_HEIGHT, drawn
	 * flush with the bottom edge.
	 */
	private static final int PAGER_TAB_WIDTH = 50;
	private static final float PAGER_TAB_HEIGHT = 10;
	/**
	 * Text size of unselected tabs, reapplied by onPageSelected on every page change; selected
	 * tabs are always set to 20.
	 */
	private float sizeT=15f;
	private static final int INDICATOR_DEFAULT_COLOR = 0xFF3C82F0;

	public ViewPagerIndicator(final Context context)
	{
		this(context, null);
	}

	public ViewPagerIndicator(final Context context, final AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public ViewPagerIndicator(final Context context, final AttributeSet attrs, final int defStyle)
	{
		super(context, attrs, defStyle);
		// A HorizontalScrollView holds a single child, so every tab goes into this horizontal
		// LinearLayout.
		mChild = new LinearLayout(context);
		mChild.setOrientation(LinearLayout.HORIZONTAL);
		addView(mChild);

		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(INDICATOR_DEFAULT_COLOR);
	}

	/**
	 * The pager must already have an adapter, since its count is read here. Each tab is tagged
	 * with its page index for onClick, and tab 0 starts selected, bold and at size 20, with the
	 * others at 15. A null listener, or a null tab from onInitIndicator, adds no tab for that
	 * page.
	 */
	public void setHost(final ViewPager pager, final Listener listener)
	{
		mHost = pager;
		mListener = listener;
		mHost.addOnPageChangeListener(this);
		mChild.removeAllViews();

		for (int i = 0; i < mHost.getAdapter().getCount(); i++)
		{
			if (mListener != null)
			{
				TextView tab = mListener.onInitIndicator(i);
				if (tab != null)
				{
					tab.setTag(i);
					tab.setOnClickListener(this);
					tab.setSelected(i == 0);
					tab.setTextSize(i == 0 ? 20 : 15);
					tab.getPaint().setFakeBoldText(i == 0);
					tab.setPadding(30, 0, 30, 0);
					mChild.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
				}
			}
		}
	}
	
	
	/**
	 * Same tab building as the plain setHost, but unselected tabs use size, which is also kept in
	 * sizeT for later page changes.
	 */
	public void setHost(final ViewPager pager, final Listener listener,int size)
	{
		this.sizeT=size;
		mHost = pager;
		mListener = listener;
		mHost.addOnPageChangeListener(this);
		mChild.removeAllViews();
		for (int i = 0; i < mHost.getAdapter().getCount(); i++)
		{
			if (mListener != null)
			{
				TextView tab = mListener.onInitIndicator(i);
				if (tab != null)
				{
					tab.setTag(i);
					tab.setOnClickListener(this);
					tab.setSelected(i == 0);
					tab.setTextSize(i == 0 ? 20 : sizeT);
					tab.getPaint().setFakeBoldText(i == 0);
					tab.setPadding(30, 0, 30, 0);
					mChild.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
				}
			}
		}
	}

	/**
	 * Unselected tabs start at 14 here, but sizeT is left as it is, so after the first page change
	 * they take sizeT instead.
	 */
	public void setHost(final ViewPager pager, final Listener listener,boolean isSpurt) {
		this.isSpurt=isSpurt;
		mHost = pager;
		mListener = listener;
		mHost.addOnPageChangeListener(this);
		mChild.removeAllViews();
		for (int i = 0; i < mHost.getAdapter().getCount(); i++)
		{
			if (mListener != null)
			{
				TextView tab = mListener.onInitIndicator(i);
				if (tab != null)
				{
					tab.setTag(i);
					tab.setOnClickListener(this);
					tab.setSelected(i == 0);
					tab.setTextSize(i == 0 ? 20 : 14);
					tab.getPaint().setFakeBoldText(i == 0);
					tab.setPadding(30, 0, 30, 0);
					mChild.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
				}
			}
		}
	}
	/**
	 * Same as setHost, but indicatorColor colours the bar under the selected tab and textSize sets
	 * the text size of unselected tabs (kept for later page changes).
	 */
	public void setHost(int indicatorColor, float textSize, final ViewPager pager, final Listener listener) {
		mPaint.setColor(indicatorColor);
		// The tabs are built first at the default 15, then unselected ones are resized. sizeT is
		// set afterwards because the plain setHost does not touch it.
		setHost(pager, listener);
		sizeT = textSize;
		for (int i = 0; i < mChild.getChildCount(); i++) {
			TextView tab = (TextView) mChild.getChildAt(i);
			if (!tab.isSelected()) {
				tab.setTextSize(textSize);
			}
		}
	}
	/**
	 * Same as setHost(indicatorColor, textSize, pager, listener), in the order pager, listener,
	 * text size of unselected tabs, colour of the bar under the selected tab.
	 */
	public void setHost(final ViewPager pager, final Listener listener, int textSize, int indicatorColor) {
		setHost(indicatorColor, textSize, pager, listener);
	}
	/**
	 * Moves the selected styling to index and notifies the Listener without moving the pager; size
	 * also becomes the unselected size for later page changes.
	 */
	public void setCurrentInitControl(int index,float size){
		sizeT=size;
		for (int i = 0; i < mChild.getChildCount(); i++) {
			TextView tab = (TextView) mChild.getChildAt(i);
			tab.setSelected(i == index);
			tab.setTextSize(i == index ? 20 : size);
			tab.getPaint().setFakeBoldText(i == index);
		}
		if (mListener != null) {
			mListener.onIndicatorSelected(index);
		}
	}
	@Override
	protected FrameLayout.LayoutParams generateDefaultLayoutParams()
	{
		// Used when a child is added without params, as mChild is in the constructor, so the tab
		// row fills the strip's height.
		return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}
	/**
	 * The bar stretches, then shrinks. For example, take tabs 100 and 120 wide starting at 0, so
	 * x0=50, x1=160 and space=170. At offset 0 it spans 25..75. At 0.5 it spans 50..160. At 1 it
	 * spans 135..185, which is a 50-wide bar centred on the next tab. On the last tab it stays
	 * centred on that tab.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mChild.getChildCount() > 0) {
			View view = mChild.getChildAt(position);
			final int x0 = view.getLeft() + view.getWidth() / 2;
			if (position < mChild.getChildCount() - 1) {
				View next = mChild.getChildAt(position + 1);
				final int x1 = next.getLeft() + next.getWidth() / 2;
				int space = view.getWidth() + next.getWidth() - PAGER_TAB_WIDTH;
				if (offset <= 0.5f) {
					canvas.drawRoundRect(getPaddingStart() + x0 - (PAGER_TAB_WIDTH / 2) + offset * PAGER_TAB_WIDTH,
							getMeasuredHeight() - PAGER_TAB_HEIGHT, getPaddingStart() + x0 + (PAGER_TAB_WIDTH / 2) + offset * space, getMeasuredHeight(), 4,
							4, mPaint);
				} else {
					canvas.drawRoundRect(getPaddingStart() + x0 + space * (offset - 0.5f), getMeasuredHeight() - PAGER_TAB_HEIGHT, getPaddingStart() + x1
							+ PAGER_TAB_WIDTH * (offset - 0.5f), getMeasuredHeight(), 4, 4, mPaint); // 圆角矩形参数
				}
			} else {
				canvas.drawRoundRect(getPaddingStart() + x0 - PAGER_TAB_WIDTH * 0.5f, getMeasuredHeight() - PAGER_TAB_HEIGHT,
						getPaddingStart() + x0 + PAGER_TAB_WIDTH * 0.5f, getMeasuredHeight(), 4, 4, mPaint); // 圆角矩形参数
			}

			// Requests another frame every time, so the bar keeps following the stored offset
			// without onPageScrolled invalidating.
			invalidate();
		}
	}
	@Override
	public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels)
	{
		offset = positionOffset;
		this.position = position;
	}

	@Override
	public void onPageSelected(final int position)
	{
		for (int i = 0; i < mChild.getChildCount(); i++)
		{
			TextView tab = (TextView) mChild.getChildAt(i);
			tab.setSelected(i == position);
			// Each child is cast to TextView, so the Listener must supply TextViews only.
			tab.setTextSize(i == position ? 20 : sizeT);
			tab.getPaint().setFakeBoldText(i == position);
		}
		if (mListener != null)
		{
			mListener.onIndicatorSelected(position);
		}
	}

	/**
	 * Only retitles existing tabs from the adapter's page titles; pages without a tab are skipped
	 * because getChildAt returns null past the end.
	 */
	public void notifyDataSetChanged()
	{
		for (int i = 0; i < mHost.getAdapter().getCount(); i++)
		{
			TextView tab = (TextView)mChild.getChildAt(i);
			if (tab != null)
			{
				tab.setText(mHost.getAdapter().getPageTitle(i));
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(final int state) {
		if (state == ViewPager.SCROLL_STATE_DRAGGING)
			current = mHost.getCurrentItem();
		if (state == ViewPager.SCROLL_STATE_SETTLING) {
			if (current != mHost.getCurrentItem()) {
				View view = mChild.getChildAt(mHost.getCurrentItem());
				view.getLocationInWindow(offsetWindow);
				// Scrolls so that the new tab's left edge lands about two tab widths from the
				// window's left. For example, with the tab at window x 600 and 100 wide, the strip
				// scrolls by 400 and the tab ends at 200. This local sizeT shadows the field.
				int sizeT = view.getWidth() * 2;
				this.smoothScrollBy(offsetWindow[0] - sizeT, 0);
			}
			invalidate();
		}
	}
	/**
	 * Set only on SCROLL_STATE_DRAGGING.
	 */
	int current;
	public void onClick(View view) {
		if (isSpurt) {
			// The tag set in setHost; a view without an Integer tag would fail this cast.
			int position = (Integer) view.getTag();
			View view1 = mChild.getChildAt(position);
			view1.getLocationInWindow(offsetWindow);
			int sizeT = view1.getWidth() * 2;
			this.smoothScrollBy(offsetWindow[0] - sizeT, 0);
			// Jumps without animation; the pager then calls onPageSelected, which restyles the
			// tabs.
			mHost.setCurrentItem(position, false);
		}
		if (mListener != null) {
			mListener.onItemClick(view);
		}

	}
	/**
	 * Reused buffer for getLocationInWindow; index 0 holds the x in window coordinates.
	 */
	int[]offsetWindow=new int[2];

	public static interface Listener
	{
		/**
		 * Returns the tab view for a page, or null to leave that page without a tab.
		 */
		TextView onInitIndicator(int position);

		/**
		 * Called from onPageSelected and setCurrentInitControl with the newly selected index.
		 */
		void onIndicatorSelected(int position);

		/**
		 * A tab was tapped (after the pager was switched). Optional: listeners that only follow
		 * page changes keep this default, which ignores the tap.
		 */
		default void onItemClick(View v) {
		}
	}
}
