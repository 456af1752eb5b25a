/*
 * A FrameLayout that turns on nested scrolling when it is built and holds integer fields and a
 * data flag that callers set and read through plain accessors. Every constructor ends in init,
 * which also creates an OverScroller from the view's context. Measuring and inflation are left to
 * FrameLayout, and each scroll change logs the current vertical offset. Two private helpers turn a
 * MeasureSpec into a height according to its mode.
 */
package cn.com.fentara.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.OverScroller;

public class ModelRelativeLayout extends FrameLayout {
    private OverScroller scroller;
    private boolean isHaveData = true;
    /**
     * Static, so one value is shared by every instance of this layout rather than held per view.
     */
    public static int height;
    public int tab = 0;
    public int pos = 0;
    public int showCXYZLAD = 0;

    public void setHaveData(boolean isHaveData) {
        this.isHaveData = isHaveData;
    }

    public int getShowCXYZLAD() {
        return showCXYZLAD;
    }

    public void setShowCXYZLAD(int showCXYZLAD) {
        this.showCXYZLAD = showCXYZLAD;
    }

    public int getTab() {
        return tab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public ModelRelativeLayout(Context context) {
        super(context);
        init();
    }

    public ModelRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ModelRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called from all three constructors, so a view inflated from XML gets the same
     * nested-scrolling setup and scroller as one built in code.
     */
    private void init() {

        setNestedScrollingEnabled(true);
        scroller = new OverScroller(getContext());
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    public static final float SCROLL_RATIO = 0.9f;//摩擦系数

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    /**
     * EXACTLY 返回测量尺寸，AT_MOST 返回不超过100的值，其他返回0
     *
     * @param measureSpec 测量标准
     * @return 高度
     */
    private int measureHeight(int measureSpec) {
        // Worked cases: AT_MOST with size 250 gives 100, AT_MOST with size 60 gives 60, and
        // UNSPECIFIED keeps the starting value of 0.
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        int value = 0;
        switch (specMode) {
            case View.MeasureSpec.EXACTLY:
                value = specSize;
                break;
            case View.MeasureSpec.AT_MOST:
                value = Math.min(100, specSize);
                break;
        }
        return value;
    }

    /**
     * 根据测量模式计算高度，AT_MOST 时返回上下内边距之和
     *
     * @param defaultValue 默认值
     * @param measureSpec  测量标准
     * @return 高度
     */
    private int measureHeight(int defaultValue, int measureSpec) {
        // Worked cases: UNSPECIFIED with default 200 and size 0 gives 200, and EXACTLY with size
        // 300 gives 300 whatever the default is.
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        Log.e("YViewHeight", "---speSize = " + specSize);
        int value = defaultValue;
        switch (specMode) {
            case View.MeasureSpec.UNSPECIFIED:
                value = Math.max(defaultValue, specSize);
                Log.e("YViewHeight", "---speSize = UNSPECIFIED");
                break;
            case View.MeasureSpec.AT_MOST:
                // In AT_MOST mode, both the spec size and defaultValue are ignored, so the result
                // is only the vertical padding.
                value = getPaddingTop() + getPaddingBottom();
                Log.e("YViewHeight", "---speMode = AT_MOST");
                break;
            case View.MeasureSpec.EXACTLY:
                Log.e("YViewHeight", "---speSize = EXACTLY");
                value = specSize;
                break;
        }
        return value;
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs after the superclass call, so getScrollY already reports the new offset t.
        Log.i("cww", "scrollY===" + getScrollY());
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
