/*
 * Wraps ConsecutiveScrollerLayout so that an Exception thrown while drawing is logged instead of
 * propagating. Drawing for that frame stops at the point of failure. Throwables that are not
 * Exceptions, such as Errors, still pass through.
 */
package cn.com.fentara.android.browser.widget.scroll;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

//绘制时捕获异常，避免崩溃
public class CustomConsecutiveScrollerLayout extends ConsecutiveScrollerLayout {

    public CustomConsecutiveScrollerLayout(Context context) {
        super(context);
    }

    public CustomConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomConsecutiveScrollerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void draw(Canvas canvas) {
        try{
            super.draw(canvas);
        }catch(Exception e){
            // Only the exception's toString text is logged, not its stack trace.
            Log.e("ConsecutiveScroller","Exception happens when draw "+e.toString());
        }
    }
}
