/*
 * Draws a scrollable row of page tabs for a ViewPager and keeps it in step with the pager. Tabs
 * come from a Listener in setHost, or from the adapter's page titles in setViewPager, and each
 * carries its page index as tag. onPageScrolled stores the left page and swipe fraction, and
 * onDraw reads them to stretch a rounded bar from one tab's centre to the next. onPageSelected
 * restyles the tabs, while settling swipes and clicks scroll the strip toward the new tab.
 * onPageScrollStateChanged, onClick and notifyDataSetChanged use mHost, so setHost must be called
 * first.
 */
package cn.com.fentara.android.common.widget.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 大图 标题指示器
 */
public class CarPhotoTabIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private ViewPager mHost;

    private static final int[] ids = {12097, 10502, 10500, 12098, 10503, 10497};

    /**
     * Bar thickness in pixels, drawn along the bottom edge.
     */
    private static final float PAGER_TAB_HEIGHT = 10;

    /**
     * Bar width in pixels when resting under a single tab.
     */
    private static final int PAGER_TAB_WIDTH = 50;

    private static final int INDICATOR_DEFAULT_COLOR = 0xFF3C82F0;

    /**
     * Holds the tabs in page order; a child's index equals its page only while no listener call
     * returned null.
     */
    private final LinearLayout mChild;

    private final Paint mPaint = new Paint();

    private Listener mListener;

    /**
     * Tabs by page index, filled by the first setHost and by notifyDataSetChanged so they can be
     * reused.
     */
    private final SparseArray<TextView> textViews = new SparseArray<>();

    /**
     * Swipe fraction from 0 toward 1, paired with position, the left page of the swipe.
     */
    private float offset = 0.0f;

    private int position = 0;

    public CarPhotoTabIndicator(Context context) {
        this(context, null);
    }

    public CarPhotoTabIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarPhotoTabIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mChild = new LinearLayout(context);
        mChild.setOrientation(LinearLayout.HORIZONTAL);
        addView(mChild);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(INDICATOR_DEFAULT_COLOR);
    }

    /**
     * Builds one tab per adapter page from the listener. The ViewPager must already have an
     * adapter. Tab 0 starts selected at 20sp bold and the others at 15sp. Each call moves this
     * view's page-change registration to the given pager.
     */
    public void setHost(ViewPager host, Listener listener) {
        // Unregisters from the previous pager before replacing it, or that pager would keep
        // driving this strip.
        detachHost();
        mHost = host;
        mListener = listener;
        host.addOnPageChangeListener(this);
        if (mPageChangeListener != null) {
            host.addOnPageChangeListener(mPageChangeListener);
        }
        mChild.removeAllViews();
        for (int i = 0; i < mHost.getAdapter().getCount(); i++) {
            if (mListener != null) {
                TextView child = listener.onInitIndicator(i);
                if (child != null) {
                    // The tag maps the view back to its page for onClick and findTab.
                    child.setTag(i);
                    child.setOnClickListener(this);
                    child.setSelected(i == 0);
                    child.setTextSize(i == 0 ? 20.0f : 15.0f);
                    TextPaint paint = child.getPaint();
                    paint.setFakeBoldText(i == 0);
                    child.setPadding(30, 0, 30, 0);
                    mChild.addView(child, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
                    textViews.put(i, child);
                }
            }

        }
    }

    /**
     * Like the other setHost, but also sets the bar colour (-1 restores the default), styles
     * unselected tabs at 16sp with 22px padding and does not store tabs in textViews.
     * onPageSelected later sets unselected tabs to 15sp.
     */
    public void setHost(int mColor, ViewPager host, Listener listener) {
        if (mPaint != null) {
            if (mColor == -1) {
                mPaint.setColor(INDICATOR_DEFAULT_COLOR);
            } else {
                mPaint.setColor(mColor);
            }
        }
        mListener = listener;
        detachHost();
        mHost = host;
        host.addOnPageChangeListener(this);
        if (mPageChangeListener != null) {
            host.addOnPageChangeListener(mPageChangeListener);
        }
        mChild.removeAllViews();
        for (int i = 0; i < mHost.getAdapter().getCount(); i++) {
            if (mListener != null) {
                TextView child = listener.onInitIndicator(i);
                if (child != null) {
                    child.setTag(i);
                    child.setOnClickListener(this);
                    child.setSelected(i == 0);
                    child.setTextSize(i == 0 ? 20.0f : 16.0f);
                    TextPaint paint = child.getPaint();
                    paint.setFakeBoldText(i == 0);
                    child.setPadding(22, 0, 22, 0);
                    mChild.addView(child, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
                }
            }

        }
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mChild.getChildCount() > 0) {
            View selectedTitle = mChild.getChildAt(position);
            if (selectedTitle == null) {
                // position can exceed the tab count; the draw is then retried on the next frame.
                invalidate();
                return;
            }
            int left = selectedTitle.getLeft();
            int width = selectedTitle.getWidth();
            // Shadows the field: this is the selected tab's centre x, while this.offset is the
            // swipe fraction.
            int offset = (width / 2) + left;
            if (position < mChild.getChildCount() - 1) {
                View nextView = mChild.getChildAt(position + 1);
                int left2 = nextView.getLeft();
                int width2 = nextView.getWidth();
                int offset2 = width2 / 2 + left2;
                // With the tabs side by side, width3 plus PAGER_TAB_WIDTH is twice the distance
                // between the two tab centres.
                int width3 = width + width2 - PAGER_TAB_WIDTH;
                // First half of a swipe: the left edge slides from centre-25 to the centre while
                // the right edge stretches to the next centre; in the second half the left edge
                // catches up and the right edge reaches next centre+25. With two 100px tabs at 0
                // and 100: fraction 0 gives 25..75, 0.5 gives 50..150, 1 gives 125..175.
                if (this.offset <= 0.5f) {
                    float fl = offset - PAGER_TAB_WIDTH / 2 + this.offset * PAGER_TAB_WIDTH;
                    float fli = offset + PAGER_TAB_WIDTH / 2 + this.offset * width3;
                    canvas.drawRoundRect(getPaddingStart() + fl, getMeasuredHeight() - PAGER_TAB_HEIGHT, getPaddingStart() + fli, getMeasuredHeight(),
                            4, 4, mPaint);
                } else {

                    float flA = offset + width3 * (this.offset - 0.5f);
                    float fliA = offset2 + PAGER_TAB_WIDTH * (this.offset - 0.5f);
                    canvas.drawRoundRect(getPaddingStart() + flA, getMeasuredHeight() - PAGER_TAB_HEIGHT, getPaddingStart() + fliA,
                            getMeasuredHeight(), 4, 4, mPaint);
                }
            } else {
                // The last tab has no neighbour, so the bar stays 50px wide under its centre.
                float flA = offset - PAGER_TAB_WIDTH * 0.5f;
                float fli = offset + PAGER_TAB_WIDTH * 0.5f;
                canvas.drawRoundRect(getPaddingStart() + flA, getMeasuredHeight() - PAGER_TAB_HEIGHT, getPaddingStart() + fli,
                        getMeasuredHeight(), 4, 4, mPaint);
            }
            // Requests another frame after every draw while tabs exist, so the bar follows the
            // stored swipe state.
            invalidate();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only stored; onDraw picks it up on its next frame.
        offset = positionOffset;
        this.position = position;

    }

    @Override
    public void onPageSelected(int position) {
        // Each child is a TextView, since tabs come only from onInitIndicator. The selected tab
        // gets 20sp bold and the others 15sp.
        for (int i = 0; i < mChild.getChildCount(); i++) {
            TextView textView = (TextView) mChild.getChildAt(i);
            textView.setSelected(i == position);
            textView.setTextSize(i == position ? 20.0f : 15.0f);
            TextPaint paint = textView.getPaint();
            paint.setFakeBoldText(i == position);
        }
        if (mListener != null) {
            mListener.onIndicatorSelected(position);
        }

    }

    /**
     * Rebuilds the row for the current adapter count: cached tabs are reused with their text reset
     * to the page title, new pages get a tab from the listener, and pages whose listener returns
     * null get none. Reused tabs keep their earlier selected styling.
     */
    public void notifyDataSetChanged() {
        mChild.removeAllViews();
        for (int i = 0; i < mHost.getAdapter().getCount(); i++) {
            TextView view = textViews.get(i, null);
            if (view != null) {
                view.setText(mHost.getAdapter().getPageTitle(i));
            } else {
                if (mListener != null) {
                    view = mListener.onInitIndicator(i);
                    if (view != null) {
                        view.setTag(i);
                        view.setOnClickListener(this);
                        view.setSelected(i == 0);
                        view.setTextSize(i == 0 ? 20.0f : 15.0f);
                        TextPaint paint = view.getPaint();
                        paint.setFakeBoldText(i == 0);
                        view.setPadding(30, 0, 30, 0);
                        textViews.put(i, view);
                    }
                }

            }
            if (view != null) {
                mChild.addView(view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
        }

    }

    /**
     * Page current when the user began dragging, compared when the swipe settles.
     */
    int current;

    /**
     * Reused buffer for window coordinates.
     */
    int[] offsetWindow = new int[2];

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            current = mHost.getCurrentItem();
        }
        if (state == ViewPager.SCROLL_STATE_SETTLING) {
            // Only a page change scrolls the strip, moving the tab's left edge to two tab widths
            // from the window's left; e.g. window x 600 and width 120 scroll by 360, leaving the
            // tab at 240.
            if (current != mHost.getCurrentItem()) {
                View chidlview = findTab(mHost.getCurrentItem());
                if (chidlview != null) {
                    chidlview.getLocationInWindow(offsetWindow);
                    int offset2 = chidlview.getWidth() * 2;
                    smoothScrollBy(offsetWindow[0] - offset2, 0);
                }
            }
            invalidate();
        }
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // Uses the tag as a child index, so it assumes child index equals page index.
        int index = (int) v.getTag();
        View chidlview = mChild.getChildAt(index);
        chidlview.getLocationInWindow(offsetWindow);
        int offset2 = chidlview.getWidth() * 2;
        smoothScrollBy(offsetWindow[0] - offset2, 0);
        // Jumps without animation; when the page changes, the pager's onPageSelected restyles the
        // tabs.
        mHost.setCurrentItem(index, false);


    }

    /**
     * Extra listener registered on the host next to this view; setHost and detachHost move it
     * along with the host.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;

    /**
     * Builds one tab per page, titled with the adapter's page title, and shows page
     * {@code position}. The ViewPager must already have an adapter.
     */
    public void setViewPager(final ViewPager viewPager, int position) {
        setHost(viewPager, new Listener() {
            @Override
            public TextView onInitIndicator(int index) {
                TextView title = new TextView(getContext());
                title.setText(viewPager.getAdapter().getPageTitle(index));
                title.setGravity(android.view.Gravity.CENTER);
                return title;
            }

            @Override
            public void onIndicatorSelected(int index) {
                // The tabs are restyled in onPageSelected; page changes reach mPageChangeListener directly.
            }
        });
        // An out-of-range position is ignored, leaving the pager where it is and tab 0 styled as
        // selected.
        if (position >= 0 && position < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(position, false);
            // Called directly because the pager reports no selection when it is already on that
            // page.
            onPageSelected(position);
        }
    }

    /** Also told of the host pager's page changes. */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Swaps the listener on the current pager; without a host it is only stored until setHost
        // attaches it.
        if (mHost != null && mPageChangeListener != null) {
            mHost.removeOnPageChangeListener(mPageChangeListener);
        }
        mPageChangeListener = listener;
        if (mHost != null && listener != null) {
            mHost.addOnPageChangeListener(listener);
        }
    }

    private void detachHost() {
        if (mHost != null) {
            mHost.removeOnPageChangeListener(this);
            if (mPageChangeListener != null) {
                mHost.removeOnPageChangeListener(mPageChangeListener);
            }
        }
    }

    private View findTab(int page) {
        for (int i = 0; i < mChild.getChildCount(); i++) {
            View child = mChild.getChildAt(i);
            // Comparing through Integer.equals also copes with tabs that have no tag.
            if (Integer.valueOf(page).equals(child.getTag())) {
                return child;
            }
        }
        return null;
    }

    /**
     * onInitIndicator returns the tab for a page, or null to leave that page without one;
     * onIndicatorSelected runs after onPageSelected restyles the tabs.
     */
    public interface Listener {
        TextView onInitIndicator(int index);

        void onIndicatorSelected(int index);
    }


}
