/*
 * A grid that ignores move gestures and measures itself at full content height, so all rows show
 * inside a scrolling parent.
 */
package cn.com.fentara.android.browser.module.autolibrary.carserial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

public class CarSerialPhotosGridView extends GridView{

    public CarSerialPhotosGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置不滚动
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if(ev.getAction() == MotionEvent.ACTION_MOVE){

             return false;

        }

        return super.dispatchTouchEvent(ev);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

          // A shift of 2 keeps the size within MeasureSpec's 30-bit size field, and AT_MOST lets
          // the grid take as much height as its rows need.
          int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);

          super.onMeasure(widthMeasureSpec, expandSpec);

    }

}
