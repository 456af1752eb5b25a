/*
 * A ListView that swallows move events so it never scrolls, clears its pressed highlight when the
 * finger lifts over a different row than it went down on, and measures tall enough to lay out
 * every row. The down branch stores the touched row in mPosition for the up or cancel branch to
 * compare.
 */
package cn.com.fentara.android.browser.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class ScrollDisabledListView extends ListView {
    //按下时所在的列表项位置
    private int mPosition;

    public ScrollDisabledListView(Context context) {
        super(context);
    }

    public ScrollDisabledListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollDisabledListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    //如果抬起位置与按下位置不在同一项 则让ListView失去点击效果
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int motionEvent = ev.getActionMasked() & MotionEvent.ACTION_MASK;
        switch (motionEvent) {
            case MotionEvent.ACTION_DOWN:
                mPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_MOVE:
                // Moves are consumed without reaching ListView, so dragging neither scrolls nor
                // flings.
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //最终位置与按下位置不在同一项，则让其失去点击效果
                if (pointToPosition((int) ev.getX(), (int) ev.getY()) != mPosition) {
                    setPressed(false);
                    invalidate();
                    return true;
                }
                return super.dispatchTouchEvent(ev); //没变化，则交给ListView处理，保持默认效果
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //高度按AT_MOST取极大值，使所有项都被测量显示
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
