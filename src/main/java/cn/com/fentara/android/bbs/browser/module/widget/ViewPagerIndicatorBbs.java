/*
 * Draws a horizontally scrollable tab strip that follows a ViewPager. setHost registers as the
 * pager's listener and fills one horizontal LinearLayout with TextViews built by the caller's
 * Listener, tagging each with its page index. Page callbacks store position and offset for onDraw,
 * which paints a sliding rounded bar under the tabs. They also restyle the selected tab to 20sp
 * bold and scroll the strip when a swipe settles on a new page. Tab taps scroll the strip and jump
 * the pager, whose page-selected callback then restyles the tabs.
 */
package cn.com.fentara.android.bbs.browser.module.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import androidx.viewpager.widget.ViewPager;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public class ViewPagerIndicatorBbs extends HorizontalScrollView implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Bar size is in pixels; because the width is an int, PAGER_TAB_WIDTH / 2 is integer division
     * and gives 25.
     */
    private static final float PAGER_TAB_HEIGHT = 10;
    private static final int PAGER_TAB_WIDTH = 50;
    private static final int INDICATOR_DEFAULT_COLOR = 0xFF3C82F0;
    private LinearLayout mChild;
    private ViewPager mHost;
    private Paint mPaint = new Paint();
    /**
     * Written by onPageScrolled and read by onDraw: position is the left page of the pair in view,
     * and offset is its fraction scrolled toward the next, in [0, 1).
     */
    private float offset = 0;
    private int position = 0;

    public ViewPagerIndicatorBbs(Context context) {
        this(context, null);
    }

    public ViewPagerIndicatorBbs(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    /**
     * Text size in sp for unselected tabs. It is 14 until the three-argument setHost or the
     * two-argument setCurrentInitControl replaces it; the selected tab is always 20.
     */
    float siseT=14;
    public ViewPagerIndicatorBbs(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mChild = new LinearLayout(context);
        mChild.setOrientation(LinearLayout.HORIZONTAL);
        // mChild is the scroll view's only child, as HorizontalScrollView requires, and every tab
        // lives inside it.
        addView(mChild);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(INDICATOR_DEFAULT_COLOR);
    }

    private Listener mListener;

    /**
     * Needs a ViewPager that already has an adapter. Each call moves the page-change listener
     * to the given pager. A null view from onInitIndicator skips that tab, and the child index then no
     * longer matches the page index.
     */
    public void setHost(ViewPager host, Listener listener) {
        // Detaching from the previous pager keeps its page events from moving this strip.
        if (mHost != null) mHost.removeOnPageChangeListener(this);
        mHost = host;
        this.mListener = listener;
        mHost.addOnPageChangeListener(this);
        mChild.removeAllViews();
        for (int i = 0; i < mHost.getAdapter().getCount(); i++) {
            if (mListener != null) {
                TextView view = mListener.onInitIndicator(i);
                if (view != null) {
                    view.setTag(i);
                    view.setOnClickListener(this);
                    view.setSelected(i==0);
                    // This overload starts unselected tabs at 14 whatever siseT holds, while later
                    // restyles use siseT.
                    view.setTextSize(i==0?20:14);
                    view.getPaint().setFakeBoldText(i==0);
                    view.setPadding(30, 0, 30, 0);
                    mChild.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
        }
    }
    public void setHost(ViewPager host, Listener listener,float agrument) {
        siseT=agrument;
        if (mHost != null) mHost.removeOnPageChangeListener(this);
        mHost = host;
        this.mListener = listener;
        mHost.addOnPageChangeListener(this);
        mChild.removeAllViews();
        for (int i = 0; i < mHost.getAdapter().getCount(); i++) {
            if (mListener != null) {
                TextView view = mListener.onInitIndicator(i);
                if (view != null) {
                    view.setTag(i);
                    view.setOnClickListener(this);
                    view.setSelected(i==0);
                    view.setTextSize(i==0?20:siseT);
                    view.getPaint().setFakeBoldText(i==0);
                    view.setPadding(30, 0, 30, 0);
                    mChild.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
        }
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt returns null on an empty strip, and then no bar is drawn.
        View child = mChild.getChildAt(position);
        if (child == null) {
            return;
        }
        // left is the current tab's center. In the first half of a swipe the bar's right edge runs
        // toward the next center while its left edge moves slowly, and in the second half the left
        // edge catches up. Example: tabs 100 and 120 wide give centers 50 and 160 and delta 170;
        // offset 0 draws 25 to 75, offset 0.5 draws 50 to 160, and offset 1 draws 135 to 185, a 50
        // px bar under the next tab.
        int left = child.getLeft() + child.getWidth() / 2;
        if (position < mChild.getChildCount() - 1) {
            View next = mChild.getChildAt(position + 1);
            int nextLeft = next.getLeft() + next.getWidth() / 2;
            int delta = child.getWidth() + next.getWidth() - PAGER_TAB_WIDTH;
            if (offset <= 0.5f) {
                canvas.drawRoundRect(getPaddingStart() + left - PAGER_TAB_WIDTH / 2 + offset * PAGER_TAB_WIDTH, getMeasuredHeight() - PAGER_TAB_HEIGHT,
                        getPaddingStart() + left + PAGER_TAB_WIDTH / 2 + offset * delta, getMeasuredHeight(),
                        4, 4, mPaint);
            } else {
                canvas.drawRoundRect(getPaddingStart() + left + delta * (offset - 0.5f), getMeasuredHeight() - PAGER_TAB_HEIGHT,
                        getPaddingStart() + nextLeft + PAGER_TAB_WIDTH * (offset - 0.5f), getMeasuredHeight(),
                        4, 4, mPaint);
            }
        } else {
            // The last tab has no neighbour to stretch toward, so the bar stays centered under it.
            canvas.drawRoundRect(getPaddingStart() + left - PAGER_TAB_WIDTH * 0.5f, getMeasuredHeight() - PAGER_TAB_HEIGHT,
                    getPaddingStart() + left + PAGER_TAB_WIDTH * 0.5f, getMeasuredHeight(),
                    4, 4, mPaint);
        }
        // Calling invalidate inside onDraw requests another frame, so the bar is redrawn on every
        // frame while visible.
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.offset = positionOffset;
        this.position = position;
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < mChild.getChildCount(); i++) {
            // The cast relies on every child being a TextView, as setHost adds only TextViews.
            TextView child = (TextView) mChild.getChildAt(i);
            child.setSelected(i == position);
            // Here the unselected size is siseT.
            child.setTextSize(i == position?20:siseT);
            child.getPaint().setFakeBoldText(i == position);
        }
        if (this.mListener != null)
            this.mListener.onIndicatorSelected(position);
    }

    /**
     * Applies the same styling and callback as onPageSelected without touching the pager.
     */
    public void setCurrentInitControl(int position) {
        for (int i = 0; i < mChild.getChildCount(); i++) {
            TextView child = (TextView) mChild.getChildAt(i);
            child.setSelected(i == position);
            child.setTextSize(i == position?20:siseT);
            child.getPaint().setFakeBoldText(i == position);
        }
        if (this.mListener != null)
            this.mListener.onIndicatorSelected(position);
    }
    public void setCurrentInitControl(int position,int size) {
        siseT=size;
        for (int i = 0; i < mChild.getChildCount(); i++) {
            TextView child = (TextView) mChild.getChildAt(i);
            child.setSelected(i == position);
            child.setTextSize(i == position?20:siseT);
            child.getPaint().setFakeBoldText(i == position);
        }
        if (this.mListener != null)
            this.mListener.onIndicatorSelected(position);
    }

    public void notifyDataSetChanged() {
        // Titles are matched by child index; a missing child is skipped when the adapter has more
        // pages than tabs.
        for (int i = 0; i < mHost.getAdapter().getCount(); i++) {
            TextView child = (TextView) mChild.getChildAt(i);
            if (child != null) {
                child.setText(mHost.getAdapter().getPageTitle(i));
            }
        }
    }

    /**
     * offsetWindow is a reused buffer for getLocationInWindow; current holds the page at the start
     * of a drag.
     */
    int[] offsetWindow = new int[2];
    int current;

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            current = mHost.getCurrentItem();
        }
        if (state == ViewPager.SCROLL_STATE_SETTLING) {
            // Only a settle onto a different page scrolls the strip. The tab's window x minus
            // twice its width is the scroll distance, so a 100 px tab at window x 600 scrolls the
            // strip by 400 and ends at x 200.
            if (current != mHost.getCurrentItem() && findTab(mHost.getCurrentItem()) != null) {
                View child = findTab(mHost.getCurrentItem());
                child.getLocationInWindow(offsetWindow);
                int x = 2 * child.getWidth();
                smoothScrollBy(offsetWindow[0] - x, 0);
            }
            invalidate();
        }

    }

    private View findTab(int page) {
        for (int i = 0; i < mChild.getChildCount(); i++) {
            View v = mChild.getChildAt(i);
            // Matching on the tag rather than the child index still finds the tab when null views
            // from onInitIndicator have shifted the indices.
            if (Integer.valueOf(page).equals(v.getTag())) return v;
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        // The tag set in setHost is the page index. setCurrentItem with false jumps without
        // animation, and the pager's onPageSelected callback then restyles the tabs.
        int tag = (int) v.getTag();
        View child = v;
        child.getLocationInWindow(offsetWindow);
        int x = 2 * child.getWidth();
        smoothScrollBy(offsetWindow[0] - x, 0);
        mHost.setCurrentItem(tag, false);
    }

    public void setPoint(int position, boolean isShow) {
        // Out-of-range positions and non-TextView children are ignored.
        if (position < mChild.getChildCount() && mChild.getChildAt(position) instanceof TextView) {
            TextView tv = (TextView) mChild.getChildAt(position);
            if (isShow) {
                Drawable drawable = getResources().getDrawable(R.drawable.infor_center_message_tag_bg_red);
                // These bounds give a 15 by 15 px dot raised 10 px, drawn to the right of the
                // text.
                drawable.setBounds(0, -10, 15, 5);
                tv.setCompoundDrawables(null, null, drawable, null);
            } else {
                tv.setCompoundDrawables(null, null, null, null);
            }
        }
    }


    /**
     * onInitIndicator builds one tab per page and may return null to skip it; onIndicatorSelected
     * fires after the tabs are restyled.
     */
    public interface Listener {
        void onIndicatorSelected(int position);

        TextView onInitIndicator(int position);
    }


}
