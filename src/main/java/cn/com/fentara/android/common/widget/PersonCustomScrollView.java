/*
 * A ScrollView that passes each change in scroll position to one optional listener. It also turns
 * off over-scroll effects once it has been inflated.
 */
package cn.com.fentara.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 自定义ScrollView，可监听滚动变化
 */
public class PersonCustomScrollView extends ScrollView {

    private OnScrollChangedListener onScrollChangedListener;

    public PersonCustomScrollView(final Context context) {
        super(context);
    }

    public PersonCustomScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置滚动监听器
     *
     * @param listener 滚动监听器
     */
    public void setOnScrollChangedListener(final OnScrollChangedListener listener) {
        // This replaces any earlier listener, and passing null stops the callbacks.
        onScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        // The listener is told before the superclass handles the change. With no listener set,
        // scrolling behaves as in a plain ScrollView.
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * 滚动的回调接口
     */
    public interface OnScrollChangedListener {

        /**
         * 回调方法，返回当前及之前的滚动位置
         */
        void onScrollChanged(int x, int y, int oldx, int oldy);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Set only in onFinishInflate, so a view built in code rather than inflated keeps the
        // default over-scroll mode.
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }
}
