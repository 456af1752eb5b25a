/*
 * Draws a horizontally scrolling tab strip for a ViewPager, with an underline that stretches from
 * one tab to the next as pages scroll. setHost must run first. It registers this view as the
 * pager's page listener and fills the inner LinearLayout with listener-built TextViews for pages 0
 * and 1, then, when there are more pages, a horizontal RecyclerView that shows the rest. Page
 * callbacks update tab selection, text size and the underline, and tab clicks switch the pager.
 * The view also relays horizontal nested scrolls: scroll left over by a nested child such as the
 * inner RecyclerView moves this view, and any remainder goes on to this view's own nested parent.
 */
package cn.com.fentara.android.browser.module.home;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.NestedScrollingChild3;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.NestedScrollingParent3;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.pc.framwork.utils.app.DensityUtils;
import cn.com.fentara.android.browser.R;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Locale;

/**
 * 栏目指示器
 */
public class NestedViewPagerIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener, View.OnClickListener, NestedScrollingParent3, NestedScrollingChild3 {

    /**
     * Callbacks supplied through setHost. onInitIndicator builds the TextView for a page index,
     * and a null result makes setHost skip that page. onIndicatorSelected receives the index from
     * onPageSelected.
     */
    public interface Listener {
        TextView onInitIndicator(int position);

        void onIndicatorSelected(int position);
    }

    private static final String TAG = "NestedViewPagerIndicator";
    private static final int PAGER_TAB_WIDTH = 50; // 指示器宽度
    private static final float PAGER_TAB_HEIGHT = 10.0f;
    private static final int INDICATOR_DEFAULT_COLOR = 0xFF3C82F0; //下划线默认颜色
    /**
     * Only direct child of the scroll view. When setHost adds both first tabs, index 0 and 1 hold
     * pages 0 and 1 and index 2 holds the RecyclerView, which is the layout the tab lookups below
     * depend on.
     */
    private final LinearLayout mChild;
    private final Paint mPaint = new Paint();
    private ViewPager mHost;
    private RecyclerView mRv;
    private Listener mListener;
    /**
     * Fraction from 0 to 1 of the scroll from page position toward position + 1, as given by
     * onPageScrolled; onDraw uses it to stretch the underline.
     */
    private float offset = 0;
    /**
     * Left page index of the current scroll, set by onPageScrolled and used by onDraw as a child
     * index into mChild.
     */
    private int position = 0;
    private boolean isSpurt = true; // 点击tab的时候左右移动
    /**
     * Text size in sp that onPageSelected gives unselected tabs, against 20 sp for the selected
     * one.
     */
    private float sizeT = 15;
    /**
     * Page last styled as selected by setCurrentAlignBottomSelectedControl; starting at -1 makes
     * the first call animate.
     */
    private int lastPosition = -1;
    /**
     * Tracks the nested scroll axes this view has accepted as a parent, while mChildHelper
     * dispatches this view's own nested scroll to its parent.
     */
    private final NestedScrollingParentHelper mParentHelper;
    private final NestedScrollingChildHelper mChildHelper;

    public NestedViewPagerIndicator(Context context) {
        this(context, null);
    }

    public NestedViewPagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mChild = new LinearLayout(context);
        mChild.setOrientation(LinearLayout.HORIZONTAL);
        // Added with the wrap-content width from generateDefaultLayoutParams, so the row can grow
        // wider than this view and be scrolled.
        addView(mChild);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(INDICATOR_DEFAULT_COLOR);

        mParentHelper = new NestedScrollingParentHelper(this);
        mChildHelper = new NestedScrollingChildHelper(this);
        // Enables mChildHelper; when disabled, the helper's startNestedScroll returns false and
        // nothing is relayed upward.
        setNestedScrollingEnabled(true);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * @param color              指示器颜色
     * @param selected_textsize  选中字号大小
     * @param host               ViewPager
     * @param listener
     */
    public void setHost(int color, float selected_textsize, ViewPager host, Listener listener) {
        if (mPaint != null) {
            // -1 selects INDICATOR_DEFAULT_COLOR instead of being used as a color.
            if (color == -1) {
                mPaint.setColor(INDICATOR_DEFAULT_COLOR);
            } else {
                mPaint.setColor(color);
            }
        }
        mHost = host;
        mListener = listener;
        // Page scroll, selection and state callbacks from here drive the underline, the tab styles
        // and the strip's auto-scroll.
        mHost.addOnPageChangeListener(this);
        // Clears earlier tabs so child indices start again from 0.
        mChild.removeAllViews();

        // The pager's adapter must already be set; its count is read on each pass.
        for (int n = 0; n < mHost.getAdapter().getCount(); n++) {
            if (mListener == null) return;

            // Pages from index 2 on share one RecyclerView instead of separate TextViews. For
            // example, 5 pages give tabs for pages 0 and 1 plus a RecyclerView listing pages 2, 3
            // and 4, and the loop stops after adding it.
            if (n >= 2) {
                mRv = new RecyclerView(getContext());
                mRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                mRv.setAdapter(new TabRVAdapter(n));
                mChild.addView(mRv, new LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
                break;
            }

            TextView v = mListener.onInitIndicator(n);
            if (v != null) {
                // The tag holds the page index that onClick reads to switch the pager.
                v.setTag(n);
                v.setOnClickListener(this);
                v.setSelected(n == 0);
                // Page 0 starts selected and bold at the caller's size; other pages use 16 sp.
                // Padding is in raw pixels.
                v.setTextSize(n == 0 ? selected_textsize : 16);
                v.getPaint().setFakeBoldText(n == 0);
                v.setPadding(22, 0, 22, 0);
                mChild.addView(v, new LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
        }
    }

    /**
     * @param position 位置
     * @param selected_textsize 选中字号大小
     */
    public void setCurrentAlignBottomSelectedControl(int position, float selected_textsize) {
        TextView tab;
        // Does nothing until setHost has set mHost.
        for (int n = 0; mHost != null && n < mHost.getAdapter().getCount(); n++) {
            if (n >= 2) {
                // Tabs from page 2 on are read from the RecyclerView's attached children, so n - 2
                // is a child view index. A page whose view is not attached yields null.
                RecyclerView rv = (RecyclerView) mChild.getChildAt(2);
                tab = (TextView) rv.getChildAt(n - 2);
            } else {
                tab = (TextView) mChild.getChildAt(n);
            }
            // Returns at the first missing tab and leaves later tabs unstyled, whereas
            // onPageSelected skips the missing tab and goes on.
            if (tab == null) return;
            tab.setSelected(n == position);
            if (n == position) {
                // A newly selected page animates its size from 16 sp up to selected_textsize;
                // selecting the same page again sets the size at once.
                if (position != lastPosition) {
                    ValueAnimator alphaAnim = ValueAnimator.ofFloat(16, selected_textsize);
                    final TextView finalChild = tab;
                    alphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float textSize = (float) animation.getAnimatedValue();
                            finalChild.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                        }
                    });
                    alphaAnim.start();
                } else {
                    tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected_textsize);
                }
                lastPosition = position;
            } else {
                // Unselected tabs get 16 sp, and the selected tab above is sized in sp too.
                tab.setTextSize(16);
            }
            tab.setTextColor(n == position ? ContextCompat.getColor(getContext(), R.color.dalbelia_color_text_primary_gray_2D313E) : ContextCompat.getColor(getContext(), R.color.dalbelia_color_text_secondary_gray_848792));
            // The selected tab gets a 6 dp bottom padding; the horizontal padding is 30 raw
            // pixels.
            tab.setPadding(30, 0, 30, n == position ? DensityUtils.dip2px(getContext(), 6) : 0);
            tab.getPaint().setFakeBoldText(n == position);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mChild.getChildCount() > 0) {
            // Uses the pager position from onPageScrolled as an index into mChild's
            // children, capped at the last child.
            View tab = mChild.getChildAt(Math.min(position, mChild.getChildCount() - 1));
            // startX is the tab's horizontal center in mChild coordinates. The bar is
            // PAGER_TAB_HEIGHT pixels tall, sits on the bottom edge and has 4 px corner radii.
            float startX = (float) (tab.getLeft() + tab.getWidth() / 2);
            if (position < (mChild.getChildCount() - 1)) {
                View next = mChild.getChildAt(position + 1);
                float nextX = (float) (next.getLeft() + next.getWidth() / 2);
                // tabWidth is how far one bar edge travels in each half of the scroll. With
                // adjacent tabs 100 and 80 wide starting at 0: startX 50, nextX 140, tabWidth 130.
                float tabWidth = (float) (tab.getWidth() + next.getWidth() - PAGER_TAB_WIDTH);
                // In the first half the left edge moves at most 25 px while the right edge
                // stretches. Continuing the example, at offset 0.5 the bar spans 50 to 140, center
                // to center.
                if (offset <= 0.5f) {
                    canvas.drawRoundRect(
                            getPaddingStart() + startX - PAGER_TAB_WIDTH / 2 + offset * PAGER_TAB_WIDTH, getMeasuredHeight() - PAGER_TAB_HEIGHT,
                            getPaddingStart() + startX + PAGER_TAB_WIDTH / 2 + offset * tabWidth, getMeasuredHeight(),
                            4.0f, 4.0f,
                            mPaint);
                } else {
                    // In the second half the left edge catches up and the right edge moves 25 px.
                    // At offset 1 the bar spans 115 to 165, a 50 px bar centered on the next tab
                    // at 140.
                    canvas.drawRoundRect(
                            getPaddingStart() + startX + tabWidth * (offset - 0.5f), getMeasuredHeight() - PAGER_TAB_HEIGHT,
                            getPaddingStart() + nextX + PAGER_TAB_WIDTH * (offset - 0.5f), getMeasuredHeight(),
                            4.0f, 4.0f,
                            mPaint);
                }
            } else {
                // On the last child, or a position capped to it, a fixed 50 px bar is centered on
                // that child.
                canvas.drawRoundRect(
                        getPaddingStart() + startX - PAGER_TAB_WIDTH * 0.5f, getMeasuredHeight() - PAGER_TAB_HEIGHT,
                        getPaddingStart() + startX + PAGER_TAB_WIDTH * 0.5f, getMeasuredHeight(),
                        4.0f, 4.0f,
                        mPaint);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only stores the scroll state; invalidate makes onDraw place the underline from it.
        offset = positionOffset;
        this.position = position;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        TextView tab;
        // Relies on setHost having set mHost.
        for (int n = 0; n < mHost.getAdapter().getCount(); n++) {
            if (n >= 2) {
                RecyclerView rv = (RecyclerView) mChild.getChildAt(2);
                tab = (TextView) rv.getChildAt(n - 2);
            } else {
                tab = (TextView) mChild.getChildAt(n);
            }
            if (tab == null) continue;
            tab.setSelected(n == position);
            // The selected tab becomes 20 sp and bold; the others take sizeT.
            tab.setTextSize(n == position ? 20 : sizeT); //sp
            tab.getPaint().setFakeBoldText(n == position);
        }
        if (null != mListener) {
            mListener.onIndicatorSelected(position);
        }
    }

    /**
     * Pager item when the last drag began; onPageScrollStateChanged compares it to tell whether
     * the drag changed pages.
     */
    int current;

    /**
     * Refreshes each tab's text from the pager adapter's page titles without rebuilding tabs.
     * Returns the tab for the given position, or null when it isn't found, for instance a
     * RecyclerView item that isn't attached.
     */
    public TextView notifyDataSetChanged(int position) {
        TextView mselectTextView = null;
        TextView tab;
        for (int n = 0; n < mHost.getAdapter().getCount(); n++) {
            if (n >= 2) {
                RecyclerView rv = (RecyclerView) mChild.getChildAt(2);
                tab = (TextView) rv.getChildAt(n - 2);
            } else {
                tab = (TextView) mChild.getChildAt(n);
            }
            if (tab == null) continue;
            tab.setText(mHost.getAdapter().getPageTitle(n));
            if (position == n) {
                mselectTextView = tab;
            }
        }
        return mselectTextView;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            current = mHost.getCurrentItem();
        }
        if (state == ViewPager.SCROLL_STATE_SETTLING) { //2
            // The strip scrolls only when the settle lands on a different item than the one at
            // drag start.
            if (current != mHost.getCurrentItem()) {
                // scroll the selected tab into view
                View tab = mChild.getChildAt(Math.min(mHost.getCurrentItem(), mChild.getChildCount() - 1));
                tab.getLocationInWindow(offsetWindow);
                // Scrolls by the tab's window x minus two tab widths. A tab at window x 500 that
                // is 100 wide scrolls the strip 300 px, bringing it to about two tab widths from
                // the window's left edge, within the scroll range.
                smoothScrollBy(offsetWindow[0] - 2 * tab.getWidth(), 0);
            }
            invalidate();
        }
    }

    /**
     * Reusable buffer for the getLocationInWindow results in onPageScrollStateChanged and onClick.
     */
    int[] offsetWindow = new int[2];

    @Override
    public void onClick(View v) {
        // Reports the click to the Sensors Data analytics helper before handling it.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (isSpurt) {
            // The tag is the page index set in setHost or TabRVAdapter. The pager is switched with
            // its page animation turned off, and onPageSelected then restyles the tabs.
            int position = (int) v.getTag();
            View tab = v;
            // scroll the clicked tab into view
            tab.getLocationInWindow(offsetWindow);
            smoothScrollBy(offsetWindow[0] - 2 * tab.getWidth(), 0);

            // switch viewpager.
            mHost.setCurrentItem(position, false);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // On a move event, once the strip has scrolled at least the first tab's width and a second
        // child exists, the move is not intercepted. Later children such as the inner RecyclerView
        // then get the drag.
        if ((ev.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_MOVE && mChild != null && mChild.getChildAt(1) != null && (getScrollX() >= mChild.getChildAt(0).getWidth())) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    //====================NestedScrollingChild3Delegates==========START
    @Override
    public boolean isNestedScrollingEnabled() {
        return mChildHelper.isNestedScrollingEnabled();
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        mChildHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        // Type 0 is ViewCompat.TYPE_TOUCH, so each one-argument form acts on the touch nested
        // scroll.
        return startNestedScroll(axes, 0);
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        Log.d(TAG, "startNestedScroll ... " + "axes = " + axes + " type = " + type);
        return mChildHelper.startNestedScroll(axes, type);
    }

    @Override
    public void stopNestedScroll() {
        stopNestedScroll(0);
    }

    @Override
    public void stopNestedScroll(int type) {
        Log.d(TAG, "stopNestedScroll ... " + "type = " + type);
        mChildHelper.stopNestedScroll(type);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return hasNestedScrollingParent(0);
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        Log.d(TAG, "hasNestedScrollingParent ... " + "type = " + type);
        return mChildHelper.hasNestedScrollingParent(type);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type) {
        Log.d(TAG, "dispatchNestedScroll ... " + "dxConsumed = " + dxConsumed + " dxUnconsumed = " + dxUnconsumed);
        return mChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        Log.d(TAG, "dispatchNestedPreScroll ... " + "dx = " + dx);
        return mChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    @Override
    public void dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        mChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed);
        Log.d(TAG, "dispatchNestedScroll ... " + "dxConsumed = " + dxConsumed + " dxUnconsumed = " + dxUnconsumed);
    }
    //====================NestedScrollingChild3Delegates==========END

    //====================NestedScrollingParent3===================START
    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        Log.d(TAG, String.format(Locale.US, "onStartNestedScroll child = %s , target = %s , axes = %d , type = %d", child, target, axes, type));
        // Accepts only scrolls on the horizontal axis, so purely vertical nested scrolls are not
        // relayed.
        return (axes & ViewCompat.SCROLL_AXIS_HORIZONTAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes, int type) {
        Log.d(TAG, String.format(Locale.US, "onNestedScrollAccepted child = %s , target = %s , axes = %d , type = %d", child, target, axes, type));
        // After recording the accepted axes, this view starts its own horizontal nested scroll so
        // later deltas can be passed further up.
        mParentHelper.onNestedScrollAccepted(child, target, axes, type);

        // Dispatch up to the nested parent
        startNestedScroll(ViewCompat.SCROLL_AXIS_HORIZONTAL, type);
    }

    @Override
    public void onStopNestedScroll(View target, int type) {
        Log.d(TAG, String.format(Locale.US, "onStopNestedScroll target = %s  , type = %d", target, type));
        mParentHelper.onStopNestedScroll(target, type);
        // Ends this view's upward nested scroll together with the child's.
        stopNestedScroll(type);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < consumed.length; i++) {
            sb.append("consumed[").append(i).append("] = ").append(consumed[i]).append("  ");
        }
        Log.d(TAG, String.format(Locale.US, "onNestedScroll  target = %s , " +
                        "dxConsumed = %d , dyConsumed = %d , dxUnconsumed = %d , dyUnconsumed = %d , type = %d , %s",
                target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, sb.toString()));

        // Only the horizontal leftover is used; dyUnconsumed is not passed on.
        onNestedScrollInternal(dxUnconsumed, type, consumed);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        Log.d(TAG, String.format(Locale.US, "onNestedScroll  target = %s , " +
                        "dxConsumed = %d , dyConsumed = %d , dxUnconsumed = %d , dyUnconsumed = %d , type = %d",
                target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type));
        onNestedScrollInternal(dxUnconsumed, type, null);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, @NonNull int[] consumed, int type) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < consumed.length; i++) {
            sb.append("consumed[").append(i).append("] = ").append(consumed[i]).append("  ");
        }
        Log.d(TAG, String.format(Locale.US, "onNestedScrollAccepted  target = %s , dx = %d , dy = %d , %s , " +
                ", type = %d", target, dx, dy, sb.toString(), type));
        // The pre-scroll goes straight to this view's parent and this view consumes none of it, so
        // the outer parent gets the first share before the child scrolls.
        dispatchNestedPreScroll(dx, dy, consumed, null, type);
    }

    /**
     * Scrolls this view by the child's leftover dx, then passes whatever it could not take to its
     * own nested parent.
     */
    private void onNestedScrollInternal(int dxUnconsumed, int type, @Nullable int[] consumed) {
        final int oldScrollX = getScrollX();
        // scrollBy is clamped to the scroll range, so the actual change in scrollX is what this
        // view consumed.
        scrollBy(dxUnconsumed, 0);
        final int myConsumed = getScrollX() - oldScrollX;
        if (consumed != null) {
            consumed[0] += myConsumed;
        }
        // For example, with 40 px left over and only 15 px of range remaining, myConsumed is 15
        // and 25 px are dispatched upward.
        final int myUnconsumed = dxUnconsumed - myConsumed;
        // When consumed is non-null, the parent adds its own share to the same array the child
        // passed in.
        mChildHelper.dispatchNestedScroll(myConsumed, 0, myUnconsumed, 0, null,
                type, consumed);
    }
    //====================NestedScrollingParent3Delegates===================END

    private class TabRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * First page index shown by this adapter; adapter position p maps to page mChannelPosition
         * + p.
         */
        private final int mChannelPosition;

        public TabRVAdapter(int channelPosition) {
            mChannelPosition = channelPosition;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (mListener != null) {
                // Every holder's view comes from onInitIndicator called with mChannelPosition, not
                // with the item's own page; binding then sets the title of the real page.
                return new ItemViewHolder(mListener.onInitIndicator(mChannelPosition));
            }
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView v = (TextView) holder.itemView;
            // With mChannelPosition 2, adapter position 1 is page 3, so it gets tag 3 and page 3's
            // title.
            v.setTag(mChannelPosition + position);
            v.setOnClickListener(NestedViewPagerIndicator.this);
            v.setSelected(mChannelPosition + position == 0);
            v.setText(mHost.getAdapter().getPageTitle(mChannelPosition + position));
            v.setPadding(22, 0, 22, 0);
            // Each bind replaces the view's layout params with RecyclerView params that wrap the
            // width and fill the height.
            v.setLayoutParams(new RecyclerView.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        }

        @Override
        public int getItemCount() {
            // The item count covers the pager adapter's pages from mChannelPosition on.
            return mHost.getAdapter().getCount() - mChannelPosition;
        }

        private class ItemViewHolder extends RecyclerView.ViewHolder {
            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }
}
