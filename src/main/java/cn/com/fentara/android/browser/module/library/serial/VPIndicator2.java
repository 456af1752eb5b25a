/*
 * Horizontally scrolling tab strip that follows a ViewPager. setHost registers it on the pager,
 * clears the strip and builds one Listener-made tab per adapter page. onPageScrolled then feeds
 * onDraw's sliding bar, onPageSelected restyles the tabs, and onPageScrollStateChanged or a tab
 * click scrolls the strip toward the chosen tab. Tab sizes, padding and colours are read from
 * public fields, which setIndicatorColor can change. One setHost overload takes a starting page
 * and tolerates a pager without an adapter.
 */
package cn.com.fentara.android.browser.module.library.serial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.Res;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class VPIndicator2 extends HorizontalScrollView implements ViewPager.OnPageChangeListener, View.OnClickListener {
    public interface Listener {
        void onIndicatorSelected(int index);

        TextView onInitIndicator(int index);
    }

    private static final float PAGER_TAB_HEIGHT = 10f;

    private static final int PAGER_TAB_WIDTH = 50;
    private static final int INDICATOR_DEFAULT_COLOR = 0xff3c82f0;

    private final Paint mPaint = new Paint();
    private final LinearLayout mChild;
    private ViewPager mHost;

    private Listener mListener;

    private float offset = 0;
    private int position = 0;
    private final boolean isSpurt = true;
    private float sizeT = 16;

    public VPIndicator2(Context context) {
        this(context, null);
    }

    public VPIndicator2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VPIndicator2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mChild = new LinearLayout(context);
        mChild.setOrientation(LinearLayout.HORIZONTAL);
        addView(mChild);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(INDICATOR_DEFAULT_COLOR);
    }

    /**
     * The bar is redrawn immediately. Tab text picks up the new colours only at the next setHost
     * or onPageSelected.
     */
    public void setIndicatorColor(int color, int typeColor1, int typeColor2) {
        mPaint.setColor(color);
        this.c2D313E = typeColor1;
        this.c848792 = typeColor2;
        this.invalidate();
    }

    /**
     * Unlike the other overloads, indicatorColor is applied as given, even 0xffffffff. A current
     * outside 0 to count - 1 falls back to 0, and with no adapter the strip stays empty.
     */
    public void setHost(int indicatorColor, ViewPager host, int current, VPIndicator2.Listener listener) {
        if (mPaint != null) {
            mPaint.setColor(indicatorColor);
        }

        if (mHost != null) {
            mHost.removeOnPageChangeListener(this);
        }
        mHost = host;
        mListener = listener;
        host.addOnPageChangeListener(this);

        mChild.removeAllViews();

        if (mHost.getAdapter() != null) {
            int count = mHost.getAdapter().getCount();
            if (current < 0 || current >= count) {
                current = 0;
            }
            for (int i = 0; i < count; i++) {
                if (mListener != null) {
                    TextView child = mListener.onInitIndicator(i);
                    if (child != null) {
                        child.setTag(i);
                        child.setOnClickListener(this);
                        child.setSelected(i == current);
                        // The selected tab uses dp18 and c2D313E, the others dp16 and c848792,
                        // each padded by dp10 on both sides.
                        child.setTextSize(i == current ? this.dp18 : this.dp16);
                        child.getPaint().setFakeBoldText(i == current);
                        child.setTextColor(i == current ? c2D313E : c848792);
                        child.setPadding(this.dp10, 0, this.dp10, 0);
                        mChild.addView(child, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    }
                }
            }
        }
    }

    /**
     * Starts with page 0 selected and swaps a colour of 0xffffffff for INDICATOR_DEFAULT_COLOR.
     * The pager must have an adapter.
     */
    public void setHost(int indicatorColor, ViewPager host, VPIndicator2.Listener listener) {
        if (mPaint != null) {
            if (indicatorColor != 0xffffffff) {
                mPaint.setColor(indicatorColor);
            } else {
                mPaint.setColor(INDICATOR_DEFAULT_COLOR);
            }
        }

        // Drops the registration on the previous pager so only the current one drives this strip.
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
                    child.setTextSize(i == 0 ? this.dp18 : this.dp16);
                    child.getPaint().setFakeBoldText(i == 0);
                    child.setTextColor(i == 0 ? c2D313E : c848792);
                    child.setPadding(this.dp10, 0, this.dp10, 0);
                    mChild.addView(child, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
        }
    }

    /**
     * @param scrollEffect 左右留白的宽度
     */
    public void setHost(int indicatorColor, ViewPager host, VPIndicator2.Listener listener, int scrollEffect) {
        // Same as the three-argument overload, except both side paddings are scrollEffect pixels.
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
                    child.setTextSize(i == 0 ? this.dp18 : this.dp16);
                    child.setTextColor(i == 0 ? c2D313E : c848792);
                    child.getPaint().setFakeBoldText(i == 0);
                    child.setPadding(scrollEffect, 0, scrollEffect, 0);
                    mChild.addView(child, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
        }
    }

    /**
     * Returns null when index is at or past the tab count or the child is not a TextView. A
     * negative index also yields null, because getChildAt returns null out of range.
     */
    public TextView getTitleView(int index) {
        if (mChild != null && mChild.getChildCount() > index) {
            View view = mChild.getChildAt(index);
            if (view instanceof TextView) {
                return (TextView) view;
            }
        }
        return null;
    }

    /**
     * These are public and read each time tabs are built or restyled. dp18 and dp16 are passed to
     * setTextSize(float), so they are sp values.
     */
    public int dp18 = 18;
    public int dp16 = 16;
    /**
     * Field initialisers run once per instance, after the superclass constructor and before this
     * class's constructor body.
     */
    public int dp10 = Res.dp2px(10);

    public int c2D313E = Res.getColor(R.color.c_2d313e);
    public int c848792 = Res.getColor(cn.com.fentara.android.browser.R.color.color_848792);

    /**
     * Stores sizeT for later onPageSelected calls and marks only mCurrentItem as selected, bold
     * and dp18. It then reports mCurrentItem to the listener without moving the pager.
     */
    public void setCurrentInitControl(int mCurrentItem, float sizeT) {
        this.sizeT = sizeT;
        for (int i = 0; i < mChild.getChildCount(); i++) {
            View v = mChild.getChildAt(i);
            ((TextView) v).setSelected(i == mCurrentItem);
            ((TextView) v).setTextSize(i == mCurrentItem ? this.dp18 : sizeT);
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

        // Checking position against the child count keeps a position left over from an earlier,
        // longer tab list from reaching a missing child.
        if (mChild.getChildCount() > 0 && position < mChild.getChildCount()) {
            View child = mChild.getChildAt(position);
            // For example, tabs of width 100 at 0 and 120 at 100 give cent 50, cent2 160 and w
            // 170. The bar spans 25 to 75 at offset 0, 50 to 160 at 0.5, and 135 to 185 at 1.
            int cent = child.getLeft() + (child.getWidth() / 2);
            if (position < mChild.getChildCount() - 1) {
                View next = mChild.getChildAt(position + 1);
                int cent2 = next.getLeft() + (next.getWidth() / 2);
                int w = child.getWidth() + next.getWidth() - (PAGER_TAB_WIDTH);
                // In the first half of a swipe, the right end runs to the next tab's centre while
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

    /**
     * Returns the page from the last onPageScrolled call, which ViewPager reports as the first
     * page being displayed, not necessarily the page being settled on.
     */
    public int getSelectedPosition() {
        return this.position;
    }

    @Override
    public void onPageSelected(int position) {
        // Restyles every tab from the current dp18, sizeT and colour fields, then reports the
        // index.
        for (int i = 0; i < mChild.getChildCount(); i++) {
            View v = mChild.getChildAt(i);
            v.setSelected(i == position);
            ((TextView) v).setTextSize(i == position ? this.dp18 : sizeT);
            ((TextView) v).setTextColor(i == position ? c2D313E : c848792);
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
        // Remembers the page at drag start so that settling can tell whether the page changed.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            current = mHost.getCurrentItem();
        }
        if (state == ViewPager.SCROLL_STATE_SETTLING) {
            if (current != mHost.getCurrentItem()) {
                View v = mChild.getChildAt(mHost.getCurrentItem());
                v.getLocationInWindow(offsetWindow);
                int w = v.getWidth();
                // Moves the tab to about two of its widths from the window's left edge. For
                // example, x 500 with width 80 scrolls by 340, and the tab lands at 160.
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
            // Switches pages without animation; the pager callbacks then restyle the tabs and move
            // the bar.
            mHost.setCurrentItem(tag, false);
        }
    }

    /**
     * Reused buffer for getLocationInWindow; index 0 receives the window x coordinate.
     */
    int[] offsetWindow = new int[2];
}
