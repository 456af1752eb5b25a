/*
 * Shows one tab per ViewPager page inside a horizontally scrolling strip. setViewPager() registers
 * this view as the pager's page listener and builds the tabs through notifyDataSetChanged(). Page
 * callbacks then update the selected tab and the underline, and are passed on to the listener set
 * through setOnPageChangeListener(). setCurrentItem() marks, restyles and scrolls to the selected
 * tab and sets the pager's page, so it needs a bound pager. Subclasses can hook tab taps and tab
 * rebuilds, and work on the strip directly.
 */
package cn.com.fentara.android.common.widget.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of page titles for a ViewPager: one tab per page (title from the adapter's
 * getPageTitle, icon from an {@link IconPagerAdapter}), the selected tab highlighted and
 * underlined and scrolled into view. Tapping a tab selects its page; tapping the selected tab
 * again calls the {@link OnTabReselectedListener}.
 */
public class TabPageIndicator extends HorizontalScrollView implements PageIndicator {

    /**
     * Interface for a callback when the selected tab has been reselected.
     */
    public interface OnTabReselectedListener {
        /**
         * Callback when the selected tab has been reselected.
         *
         * @param position Position of the current center item.
         */
        void onTabReselected(int position);
    }

    /**
     * Opaque ARGB defaults for the selected and the other tab text; the selected colour also
     * paints the underline.
     */
    private static final int DEFAULT_SELECTED_COLOR = 0xFFFF6400;
    private static final int DEFAULT_NORMAL_COLOR = 0xFF2D313E;

    /**
     * Strip holding the tab views in order; for the tabs added here, child index equals page
     * index.
     */
    protected final LinearLayout mTabLayout;
    /**
     * Pending scroll to the selected tab. It is kept so it can be replaced, cancelled on detach
     * and posted again on attach.
     */
    private Runnable mTabSelector;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    private OnTabReselectedListener mTabReselectedListener;

    /**
     * Width cap for each tab, set in onMeasure and read by TabView; a value of -1 means no cap.
     */
    private int mMaxTabWidth;
    private int mSelectedTabIndex;

    private boolean mTextSizeIsChange;
    private int mSelectedColor = DEFAULT_SELECTED_COLOR;
    private int mNormalColor = DEFAULT_NORMAL_COLOR;
    private float mNormalTextSizeSp = 15f;
    private float mSelectedTextSizeSp = 17f;
    private int mTabPaddingLeft;
    private int mTabPaddingRight;
    private int mTabMargin;
    private boolean mDrawIndicator = true;
    /**
     * Fraction of the swipe from mScrollPosition towards the next page, from 0 up to but not
     * including 1; the underline slides by it.
     */
    private float mPageOffset;
    /**
     * Page the underline is drawn from; during a swipe it can differ from mSelectedTabIndex.
     */
    private int mScrollPosition;

    private final OnClickListener mTabClickListener = new OnClickListener() {
        public void onClick(View view) {
            TabView tabView = (TabView) view;
            // Read before the page changes, so a tap on the page already shown can be told apart:
            // tapping tab 2 while page 2 shows calls onTabReselected(2).
            final int oldSelected = mViewPager.getCurrentItem();
            final int newSelected = tabView.getIndex();
            onTabClick(newSelected);
            mViewPager.setCurrentItem(newSelected);
            if (oldSelected == newSelected && mTabReselectedListener != null) {
                mTabReselectedListener.onTabReselected(newSelected);
            }
        }
    };

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        mTabLayout = new LinearLayout(context);
        mTabLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Wraps its content so the strip can grow wider than this view and scroll.
        addView(mTabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mTabPaddingLeft = mTabPaddingRight = dp(12);
        mIndicatorPaint.setStyle(Paint.Style.FILL);
        mIndicatorPaint.setColor(mSelectedColor);
    }

    protected int dp(float value) {
        // At density 2, dp(12) is 24 pixels; the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Hook for subclasses, called before the page of a tapped tab is selected.
     */
    protected void onTabClick(int index) {
        // The base indicator only selects the page.
        mScrollPosition = index;
    }

    public void setOnTabReselectedListener(OnTabReselectedListener listener) {
        mTabReselectedListener = listener;
    }

    /**
     * @param isChange      whether the selected tab is drawn in a larger, bold text
     * @param selectedColor text colour of the selected tab
     * @param normalColor   text colour of the other tabs
     */
    public void setTextSizeIsChange(boolean isChange, int selectedColor, int normalColor) {
        mTextSizeIsChange = isChange;
        mSelectedColor = selectedColor;
        mNormalColor = normalColor;
        // The underline follows the selected text colour.
        mIndicatorPaint.setColor(selectedColor);
        updateTabStyles();
    }

    /**
     * Right padding of each tab, in dp.
     */
    public void setPaddingRight(int paddingRightDp) {
        // Only the right padding changes; tabs made later pick it up through createTabView().
        mTabPaddingRight = dp(paddingRightDp);
        for (int i = 0; i < mTabLayout.getChildCount(); i++) {
            View child = mTabLayout.getChildAt(i);
            child.setPadding(child.getPaddingLeft(), child.getPaddingTop(), mTabPaddingRight, child.getPaddingBottom());
        }
    }

    /**
     * Horizontal margin around each tab, in pixels.
     */
    public void setMargin(int marginPx) {
        // Kept for tabs added later by addTab(); unlike setPaddingRight, this takes pixels.
        mTabMargin = marginPx;
        for (int i = 0; i < mTabLayout.getChildCount(); i++) {
            View child = mTabLayout.getChildAt(i);
            if (child.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
                lp.leftMargin = marginPx;
                lp.rightMargin = marginPx;
                child.setLayoutParams(lp);
            }
        }
    }

    protected void setDrawIndicator(boolean draw) {
        mDrawIndicator = draw;
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final boolean lockedExpanded = widthMode == MeasureSpec.EXACTLY;
        // With an exact width, the strip is stretched to at least this view's width.
        setFillViewport(lockedExpanded);

        final int childCount = mTabLayout.getChildCount();
        // Caps a tab at 40% of the given width when there are more than two tabs, at half with
        // two, and not at all with one tab or an unspecified width. At 1000 pixels, 5 tabs allow
        // 400 each and 2 tabs allow 500.
        if (childCount > 1 && (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST)) {
            if (childCount > 2) {
                mMaxTabWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.4f);
            } else {
                mMaxTabWidth = MeasureSpec.getSize(widthMeasureSpec) / 2;
            }
        } else {
            mMaxTabWidth = -1;
        }

        final int oldWidth = getMeasuredWidth();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int newWidth = getMeasuredWidth();

        // setCurrentItem() scrolls the selected tab back to the centre of the new width.
        if (lockedExpanded && oldWidth != newWidth) {
            // Recenter the tab display if we're at a new (scrollable) size.
            setCurrentItem(mSelectedTabIndex);
        }
    }

    private void animateToTab(final int position) {
        final View tabView = mTabLayout.getChildAt(position);
        // A position with no tab leaves the scroll alone.
        if (tabView == null) {
            return;
        }
        // Only the latest requested scroll stays pending.
        if (mTabSelector != null) {
            removeCallbacks(mTabSelector);
        }
        mTabSelector = new Runnable() {
            public void run() {
                // Centres the tab: a left edge of 600 and a width of 200 in a 1000 pixel view give
                // scrollX 600 - 400 = 200.
                final int scrollPos = tabView.getLeft() - (getWidth() - tabView.getWidth()) / 2;
                smoothScrollTo(scrollPos, 0);
                // Cleared once run, so a later attach does not repeat it.
                mTabSelector = null;
            }
        };
        post(mTabSelector);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTabSelector != null) {
            // Re-post the selector we saved
            post(mTabSelector);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mTabSelector != null) {
            // The field is kept, so onAttachedToWindow() posts the scroll again.
            removeCallbacks(mTabSelector);
        }
    }

    protected TabView createTabView(int index, CharSequence text, int iconResId) {
        final TabView tabView = new TabView(getContext());
        // Index read back by the click listener to pick the page.
        tabView.mIndex = index;
        tabView.setFocusable(true);
        tabView.setOnClickListener(mTabClickListener);
        tabView.setText(text);
        tabView.setGravity(Gravity.CENTER);
        tabView.setSingleLine(true);
        tabView.setPadding(mTabPaddingLeft, 0, mTabPaddingRight, 0);
        // Zero means no icon; otherwise the icon sits to the left of the title.
        if (iconResId != 0) {
            tabView.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
        }
        return tabView;
    }

    private void addTab(int index, CharSequence text, int iconResId) {
        TabView tabView = createTabView(index, text, iconResId);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.leftMargin = mTabMargin;
        lp.rightMargin = mTabMargin;
        mTabLayout.addView(tabView, lp);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the page on the left of the swipe and positionOffset the share moved towards
        // the next one; dispatchDraw() uses both.
        mScrollPosition = position;
        mPageOffset = positionOffset;
        invalidate();
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Marks the new tab first, then passes the event on.
        setCurrentItem(position);
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Binding the same pager again neither re-registers nor rebuilds the tabs.
        if (mViewPager == view) {
            return;
        }
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        final PagerAdapter adapter = view.getAdapter();
        if (adapter == null) {
            // The new pager is stored only after this check.
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        mViewPager = view;
        view.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // Tabs are cleared first, so without a pager or adapter the strip is left empty.
        mTabLayout.removeAllViews();
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }
        PagerAdapter adapter = mViewPager.getAdapter();
        IconPagerAdapter iconAdapter = null;
        if (adapter instanceof IconPagerAdapter) {
            iconAdapter = (IconPagerAdapter) adapter;
        }
        final int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A missing title becomes an empty tab label.
            if (title == null) {
                title = "";
            }
            int iconResId = 0;
            if (iconAdapter != null) {
                iconResId = iconAdapter.getIconResId(i);
            }
            addTab(i, title, iconResId);
        }
        onTabsCreated();
        // Keeps the selection inside the new tab range: index 5 with 3 pages becomes 2, and with 0
        // pages it becomes 0.
        if (mSelectedTabIndex >= count) {
            mSelectedTabIndex = Math.max(0, count - 1);
        }
        setCurrentItem(mSelectedTabIndex);
        requestLayout();
    }

    /**
     * Hook for subclasses, called after the tabs were (re)built.
     */
    protected void onTabsCreated() {
        updateTabStyles();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        // Called after binding because setCurrentItem() throws without a pager.
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        if (mViewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        mSelectedTabIndex = item;
        // The underline snaps to the selected tab with no swipe offset.
        mScrollPosition = item;
        mPageOffset = 0;
        mViewPager.setCurrentItem(item);

        final int tabCount = mTabLayout.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            final View child = mTabLayout.getChildAt(i);
            final boolean isSelected = (i == item);
            child.setSelected(isSelected);
            // Only the selected tab is scrolled into view.
            if (isSelected) {
                animateToTab(item);
            }
        }
        updateTabStyles();
        invalidate();
    }

    public int getCurrentItem() {
        return mSelectedTabIndex;
    }

    protected void updateTabStyles() {
        final int tabCount = mTabLayout.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            View child = mTabLayout.getChildAt(i);
            // Children that are not TextViews are left unstyled.
            if (!(child instanceof TextView)) {
                continue;
            }
            TextView tab = (TextView) child;
            boolean selected = i == mSelectedTabIndex;
            tab.setTextColor(selected ? mSelectedColor : mNormalColor);
            // With the text size change on, the selected tab is 17 sp bold and the others 15 sp
            // regular. Otherwise every tab is set to 15 sp and the typeface is left as it is.
            if (mTextSizeIsChange) {
                tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? mSelectedTextSizeSp : mNormalTextSizeSp);
                tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            } else {
                tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, mNormalTextSizeSp);
            }
        }
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Only one listener is kept; it receives every pager callback after this view has handled
        // it.
        mListener = listener;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!mDrawIndicator || mTabLayout.getChildCount() == 0) {
            return;
        }
        // min() keeps the index on the last tab if the page lies past the end of the strip.
        View current = mTabLayout.getChildAt(Math.min(mScrollPosition, mTabLayout.getChildCount() - 1));
        if (current == null) {
            return;
        }
        float center = current.getLeft() + current.getWidth() / 2f;
        // Slides the underline between tab centres: centres of 100 and 300 at offset 0.25 give
        // 150.
        if (mPageOffset > 0 && mScrollPosition + 1 < mTabLayout.getChildCount()) {
            View next = mTabLayout.getChildAt(mScrollPosition + 1);
            float nextCenter = next.getLeft() + next.getWidth() / 2f;
            center += (nextCenter - center) * mPageOffset;
        }
        // A bar 20 dp wide and 3 dp tall with round ends, sitting on the bottom padding edge.
        float halfWidth = dp(10);
        float height = dp(3);
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawRoundRect(center - halfWidth, bottom - height, center + halfWidth, bottom,
                height / 2, height / 2, mIndicatorPaint);
    }

    protected class TabView extends TextView {
        /**
         * Page index of the tab, set by createTabView().
         */
        private int mIndex;

        public TabView(Context context) {
            super(context);
            // Starting colour only; updateTabStyles() sets the real one.
            setTextColor(Color.DKGRAY);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Re-measure if we went beyond our maximum size.
            if (mMaxTabWidth > 0 && getMeasuredWidth() > mMaxTabWidth) {
                // A tab measured at 450 pixels against a cap of 400 is measured again at exactly
                // 400.
                super.onMeasure(MeasureSpec.makeMeasureSpec(mMaxTabWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
            }
        }

        public int getIndex() {
            return mIndex;
        }
    }
}
