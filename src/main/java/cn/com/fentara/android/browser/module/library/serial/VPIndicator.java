/*
 * Horizontally scrolling tab strip that follows a ViewPager. setHost must run first: it moves the
 * page-change registration to the new pager, clears the strip, and asks the Listener for one tab
 * per adapter page, with page 0 styled as selected. From then on, pager callbacks drive it.
 * onPageScrolled stores the page and swipe fraction that onDraw turns into a sliding bar,
 * onPageSelected restyles the tabs and reports the index, and onPageScrollStateChanged scrolls the
 * strip toward a newly settled tab. Clicking a tab scrolls the strip the same way and jumps the
 * pager to that page.
 */
package cn.com.fentara.android.browser.module.library.serial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * ViewPager indicator
 */
public class VPIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * onInitIndicator builds the tab for a page index, and a null return adds no tab for it.
     * onIndicatorSelected receives the page index after onPageSelected or setCurrentInitControl.
     */
    public interface Listener {
        void onIndicatorSelected(int index);

        TextView onInitIndicator(int index);
    }

    /**
     * Bar thickness in pixels; onDraw places the bar's bottom 10 px above the view's bottom.
     */
    private static final float PAGER_TAB_HEIGHT = 10f;

    private static final int PAGER_TAB_WIDTH = 50;
    private static final int INDICATOR_DEFAULT_COLOR = 0xff3c82f0;

    private final Paint mPaint = new Paint();
    private final LinearLayout mChild;
    private ViewPager mHost;

    private Listener mListener;

    /**
     * offset and position mirror the last onPageScrolled call and are read only by onDraw.
     */
    private float offset = 0;
    private int position = 0;
    private boolean isSpurt = true;
    /**
     * Text size for unselected tabs in onPageSelected; setCurrentInitControl replaces it.
     */
    private float sizeT = 16;

    public VPIndicator(Context context) {
        this(context, null);
    }

    public VPIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VPIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mChild = new LinearLayout(context);
        mChild.setOrientation(LinearLayout.HORIZONTAL);
        addView(mChild);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(INDICATOR_DEFAULT_COLOR);
    }

    /**
     * A colour of 0xffffffff is not used as given; INDICATOR_DEFAULT_COLOR is used instead. The
     * pager must have an adapter, because its count sets how many tabs are requested. The new tabs
     * always start with page 0 styled as selected (size 20, bold), whichever page the pager shows.
     */
    public void setHost(int indicatorColor, ViewPager host, VPIndicator.Listener listener) {
        if (mPaint != null) {
            if (indicatorColor != 0xffffffff) {
                mPaint.setColor(indicatorColor);
            } else {
                mPaint.setColor(INDICATOR_DEFAULT_COLOR);
            }
        }

        // Unregisters from the previous pager so a rebound strip no longer reacts to that pager's
        // scrolling.
        if (mHost != null) {
            mHost.removeOnPageChangeListener(this);
        }
        mHost = host;
        mListener = listener;
        host.addOnPageChangeListener(this);

        mChild.removeAllViews();

        for (int i = 0; i < mHost.getAdapter().getCount(); i++) {
            if (mListener != null) {
                TextView child = mListener.onInitIndicator(i);
                if (child != null) {
                    // The tag holds the page index and is read back as an int in onClick.
                    child.setTag(i);
                    child.setOnClickListener(this);
                    child.setSelected(i == 0);
                    child.setTextSize(i == 0 ? 20 : 16);
                    child.getPaint().setFakeBoldText(i == 0);
                    child.setTextColor(Color.parseColor(i == 0 ? "#2D313E" : "#848792"));
                    child.setPadding(22, 0, 22, 0);
                    mChild.addView(child, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
        }
    }

    /**
     * @param scrollEffect 左右留白的宽度
     */
    public void setHost(int indicatorColor, ViewPager host, VPIndicator.Listener listener, int scrollEffect) {
        // Works like the other overload, except the selected size is 18 and both side paddings are
        // scrollEffect pixels.
        if (mPaint != null) {
            if (indicatorColor != 0xffffffff) {
                mPaint.setColor(indicatorColor);
            } else {
                mPaint.setColor(INDICATOR_DEFAULT_COLOR);
            }
        }

        if (mHost != null) {
            mHost.removeOnPageChangeListener(this);
        }
        mHost = host;
        mListener = listener;
        host.addOnPageChangeListener(this);

        mChild.removeAllViews();

        for (int i = 0; i < mHost.getAdapter().getCount(); i++) {
            if (mListener != null) {
                TextView child = mListener.onInitIndicator(i);
                if (child != null) {
                    child.setTag(i);
                    child.setOnClickListener(this);
                    child.setSelected(i == 0);
                    child.setTextSize(i == 0 ? 18 : 16);
                    child.setTextColor(Color.parseColor(i == 0 ? "#2D313E" : "#848792"));
                    child.getPaint().setFakeBoldText(i == 0);
                    child.setPadding(scrollEffect, 0, scrollEffect, 0);
                    mChild.addView(child, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
        }
    }

    /**
     * Stores sizeT for later onPageSelected calls and restyles the tabs so only mCurrentItem is
     * selected, bold and size 20. It then reports mCurrentItem to the listener; the pager itself
     * is not moved.
     */
    public void setCurrentInitControl(int mCurrentItem, float sizeT) {
        this.sizeT = sizeT;
        for (int i = 0; i < mChild.getChildCount(); i++) {
            View v = mChild.getChildAt(i);
            ((TextView) v).setSelected(i == mCurrentItem);
            ((TextView) v).setTextSize(i == mCurrentItem ? 20 : sizeT);
            ((TextView) v).getPaint().setFakeBoldText(i == mCurrentItem);
        }

        if (mListener != null) {
            mListener.onIndicatorSelected(mCurrentItem);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Worked example with a bar length of 50: a tab at left 0 with width 100 gives cent 50,
        // and the next tab at left 100 with width 120 gives cent2 160 and w 170. At offset 0 the
        // bar spans 25 to 75. At 0.5 both branches give 50 to 160. At 1 it spans 135 to 185,
        // centred on the next tab. getPaddingStart shifts every value.
        if (mChild.getChildCount() > 0) {
            View child = mChild.getChildAt(position);
            int cent = child.getLeft() + (child.getWidth() / 2);
            if (position < mChild.getChildCount() - 1) {
                View next = mChild.getChildAt(position + 1);
                int cent2 = next.getLeft() + (next.getWidth() / 2);
                int w = child.getWidth() + next.getWidth() - (PAGER_TAB_WIDTH);
                // In the first half of a swipe, the right end races to the next tab's centre while
                // the left end moves at most half a bar length.
                if (offset <= 0.5f) {
                    canvas.drawRoundRect((getPaddingStart() + cent - (PAGER_TAB_WIDTH * 0.5f)) + (PAGER_TAB_WIDTH) * offset, getMeasuredHeight() - PAGER_TAB_HEIGHT - 10f
                            , (getPaddingStart() + cent + (PAGER_TAB_WIDTH * 0.5f)) + w * offset, getMeasuredHeight() - 10f, 0f, 0f, mPaint);
                } else {
                    canvas.drawRoundRect((getPaddingStart() + cent) + w * (offset - 0.5f), getMeasuredHeight() - PAGER_TAB_HEIGHT - 10f
                            , (getPaddingStart() + cent2) + (PAGER_TAB_WIDTH) * (offset - 0.5f), getMeasuredHeight() - 10f, 0f, 0f, mPaint);
                }
            } else {
                canvas.drawRoundRect((getPaddingStart() + cent - (PAGER_TAB_WIDTH * 0.5f)), getMeasuredHeight() - PAGER_TAB_HEIGHT - 10f
                        , (getPaddingStart() + cent + (PAGER_TAB_WIDTH * 0.5f)), getMeasuredHeight() - 10f, 0f, 0f, mPaint);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // positionOffset is the 0 to 1 fraction of the swipe from position toward position + 1.
        offset = positionOffset;
        this.position = position;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // The selected tab gets size 18, bold and one fixed colour; every other tab gets sizeT and
        // a second colour.
        for (int i = 0; i < mChild.getChildCount(); i++) {
            View v = mChild.getChildAt(i);
            v.setSelected(i == position);
            ((TextView) v).setTextSize(i == position ? 18 : sizeT);
            ((TextView) v).setTextColor(Color.parseColor(i == position ? "#333333" : "#666666"));
            ((TextView) v).getPaint().setFakeBoldText(i == position);
        }

        if (mListener != null) {
            mListener.onIndicatorSelected(position);
        }
    }

    /**
     * Resets every tab's text from the adapter's page titles. Returns the tab at index, or null
     * when no tab exists there.
     */
    public TextView notifyDataSetChanged(int index) {
        TextView textView = null;
        for (int i = 0; i < mHost.getAdapter().getCount(); i++) {
            TextView v = (TextView) mChild.getChildAt(i);
            if (v != null) {
                v.setText(mHost.getAdapter().getPageTitle(i));
                if (index == i) {
                    textView = v;
                }
            }
        }
        return textView;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Remembers the page at the start of a drag so that settling can tell whether the page
        // changed.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            current = mHost.getCurrentItem();
        }
        if (state == ViewPager.SCROLL_STATE_SETTLING) {
            if (current != mHost.getCurrentItem()) {
                View v = mChild.getChildAt(mHost.getCurrentItem());
                v.getLocationInWindow(offsetWindow);
                int w = v.getWidth();
                // Scrolling by the tab's window x minus twice its width brings the tab about two
                // widths from the window's left edge, within the scroll range. For example, a tab
                // at x 500 with width 80 scrolls by 340 and lands at 160.
                smoothScrollBy(offsetWindow[0] - w * 2, 0);
            }
            invalidate();
        }
    }

    int current;

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (isSpurt) {
            int tag = (int) v.getTag();
            View child = mChild.getChildAt(tag);
            child.getLocationInWindow(offsetWindow);
            int w = child.getWidth();
            smoothScrollBy(offsetWindow[0] - w * 2, 0);
            // The pager switches without animation, and its listener callbacks then restyle the
            // tabs and move the bar.
            mHost.setCurrentItem(tag, false);
        }
    }

    /**
     * Reused buffer for getLocationInWindow; index 0 receives the x coordinate in the window.
     */
    int[] offsetWindow = new int[2];
}
