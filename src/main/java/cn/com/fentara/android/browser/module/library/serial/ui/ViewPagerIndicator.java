/*
 * Tab strip for a ViewPager: it builds one TextView tab per page, styles the selected tab larger
 * and bold, and draws a sliding rounded bar under the tabs. setHost must be called first. It
 * registers this view as the page listener and fills a horizontal LinearLayout that scrolls inside
 * this view. onPageScrolled stores position and offset, onDraw turns them into the bar's bounds,
 * and onPageSelected restyles the tabs and passes the index on to the Listener.
 */
package cn.com.fentara.android.browser.module.library.serial.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import androidx.viewpager.widget.ViewPager;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrelin.android.basic.Mofang;

public class ViewPagerIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener,View.OnClickListener {
    private ViewPager mHost;
    private Listener mListener;

    private LinearLayout mChild;
    private Paint mPaint = new Paint();

    private static final int INDICATOR_DEFAULT_COLOR = 0xFF3C82F0;
    private static final float PAGER_TAB_HEIGHT = 10;
    private static final int PAGER_TAB_WIDTH = 50;
    /**
     * Last page position and fraction reported by onPageScrolled; onDraw reads them to place the
     * bar.
     */
    private float offset = 0;
    private int position = 0;
    private static final int[] ids = {12097, 10502, 10500, 12098, 10503, 10497};
    /**
     * Reused buffer for getLocationInWindow, which fills it with the tab's x and y in the window.
     */
    int[] offsetWindow = new int[2];

    public ViewPagerIndicator(Context context,AttributeSet attrs){
        this(context,attrs,0);
    }

    public ViewPagerIndicator(Context context,AttributeSet attrs,int defStyleAttr){
        super(context,attrs,defStyleAttr);
        mChild = new LinearLayout(context);
        mChild.setOrientation(LinearLayout.HORIZONTAL);
        addView(mChild);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(INDICATOR_DEFAULT_COLOR);
    }

    public ViewPagerIndicator(Context context){
        this(context,null);
    }

    public void setHost(ViewPager host,Listener listener){
        mHost = host;
        mListener = listener;

        mHost.addOnPageChangeListener(this);

        // The pager must already have an adapter. Tabs are rebuilt from scratch and tagged with
        // their page index for onClick, and tab 0 starts styled as selected.
        mChild.removeAllViews();
        for(int i = 0 ; i < mHost.getAdapter().getCount() ; i++){
            if(mListener != null){
                TextView view = mListener.onInitIndicator(i);
                if(view != null){
                    view.setTag(i);
                    view.setOnClickListener(this);
                    view.setSelected(i == 0);
                    view.setTextSize(i == 0 ? 20 : 15);
                    view.getPaint().setFakeBoldText(i == 0);
                    view.setPadding(30,0,30,0);
                    mChild.addView(view,new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT));
                }
            }
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // The inner LinearLayout is added without params, so it gets wrap-content width and can
        // grow wider than this view and scroll. It gets full height so the bar can sit at the
        // bottom.
        return new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(mChild.getChildCount() > 0){
            View v = mChild.getChildAt(Math.min(position, mChild.getChildCount() - 1));
            int left = v.getLeft() + v.getWidth()/2;

            if(position < mChild.getChildCount() - 1){
                //过渡期间
                View v2 = mChild.getChildAt(position + 1);
                int left2 = v2.getLeft() + v2.getWidth()/2;
                // The bar stretches from one tab's center to the next and then shrinks. With tabs
                // 100 and 120 wide, minus is 170. At offset 0 the 50px bar is centered on v. At
                // 0.5 it spans from v's center to v2's center, with its right edge at left+25+85 =
                // left+110. At 1 it is 50px wide and centered on v2, from left+85 to left2+25.
                // This holds when the tabs sit side by side with no gap.
                int minus = v.getWidth() + v2.getWidth() - PAGER_TAB_WIDTH;
                if(offset <= 0.5f) {
                    canvas.drawRoundRect(getPaddingStart() + left - PAGER_TAB_WIDTH / 2 + PAGER_TAB_WIDTH * offset, getMeasuredHeight() - PAGER_TAB_HEIGHT, getPaddingStart() + left + PAGER_TAB_WIDTH / 2 + minus * offset, getMeasuredHeight(), 4, 4, mPaint);
                }else{
                    canvas.drawRoundRect(getPaddingStart() + left + minus * (offset - 0.5f), getMeasuredHeight() - PAGER_TAB_HEIGHT, getPaddingStart() + left2 + (offset - 0.5f) * PAGER_TAB_WIDTH,  getMeasuredHeight(), 4, 4, mPaint);
                }
            }else{
                // The last tab has no next tab, so the bar stays centered under it.
                canvas.drawRoundRect(getPaddingStart() + left - (PAGER_TAB_WIDTH / 2) , getMeasuredHeight() - PAGER_TAB_HEIGHT, getPaddingStart() + left + (PAGER_TAB_WIDTH / 2), getMeasuredHeight(),4,4,mPaint);
            }
            // Requests another frame so the bar keeps following the offsets, since onPageScrolled
            // stores them without invalidating.
            invalidate();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.offset = positionOffset;
        this.position = position;
    }

    @Override
    public void onPageSelected(int position) {
        // Each child is cast to TextView, which holds because setHost only adds TextViews.
        for(int i = 0 ; i < mChild.getChildCount() ; i++){
            TextView v = (TextView)mChild.getChildAt(i);
            v.setSelected(i == position);
            v.setTextSize(i == position ? 20 : 15);
            v.getPaint().setFakeBoldText(i == position);
        }

        if(mListener != null)
            mListener.onIndicatorSelected(position);
    }

    public void notifyDataSetChanged(){
        // Only updates the titles of existing tabs. Pages without a tab are skipped by the null
        // check, and no tabs are added.
        for(int i = 0 ; i < mHost.getAdapter().getCount() ; i++){
            TextView v = (TextView)mChild.getChildAt(i);
            if(v != null)
                v.setText(mHost.getAdapter().getPageTitle(i));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            // Remembers the page at the start of a drag so the settling step can tell whether the
            // page changed.
            current = mHost.getCurrentItem();
        }
        if (state == ViewPager.SCROLL_STATE_SETTLING){
            if (current != mHost.getCurrentItem()) {
                View v = mChild.getChildAt(mHost.getCurrentItem());
                v.getLocationInWindow(offsetWindow);
                int x = offsetWindow[0];
                // smoothScrollBy moves the content left by dx, so the tab ends up about two tab
                // widths from the window's left edge, within the scroll limits.
                smoothScrollBy(x - v.getWidth() * 2, 0);
            }
            invalidate();
        }
    }

    int current;

    @Override
    public void onClick(View v) {
        int index = (Integer)v.getTag();
        View view = mChild.getChildAt(index);
        view.getLocationInWindow(offsetWindow);
        int x = offsetWindow[0];
        smoothScrollBy(x - view.getWidth() * 2, 0);
        // Jumps to the page without animation; the pager's selection callback then restyles the
        // tabs through onPageSelected.
        mHost.setCurrentItem(index,false);
        // The event id is looked up by tab index in ids.
        Mofang.onExtEvent(v.getContext(), ids[index], "event", null, 0, null, null, null);
    }

    /**
     * Supplies the tab view for each page, where null skips that page, and receives each selected
     * index.
     */
    public interface Listener{
        TextView onInitIndicator(int index);
        void onIndicatorSelected(int index);
    }
}
