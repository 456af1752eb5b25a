package cn.com.fentara.android.browser.module.information.video;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * In portrait, a vertical drag that starts on child 2 is handed over to child 0. In landscape,
 * touches pass through unchanged. At least three children are required.
 */
public class MyRelativeLayout extends RelativeLayout {

	private float lastY;
	private boolean isFirst = true;

	public MyRelativeLayout(Context context) {
		super(context);
	}

	public MyRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int ori = getContext().getResources().getConfiguration().orientation; //获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {//横向
             return super.dispatchTouchEvent(event);
        }
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			isFirst = true;
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// lastY is set only on DOWN, so this is the distance from the touch-down point. Moves
			// under 10 px before a hand-over go through the normal dispatch.
			if (isFirst && Math.abs(event.getY() - lastY) < 10) {
				return super.dispatchTouchEvent(event);
			}
			
			// on the first vertical move, cancel the gesture on child 2 and start a new one on child 0
			if (isFirst) {
				// The copy becomes a fresh DOWN for child 0 at the current position. The original
				// is turned into a CANCEL so child 2 ends its gesture.
				MotionEvent eventTemp = MotionEvent.obtain(event);
				eventTemp.setAction(MotionEvent.ACTION_DOWN);
				isFirst = false;
				event.setAction(MotionEvent.ACTION_CANCEL);
				getChildAt(2).dispatchTouchEvent(event);
				return getChildAt(0).dispatchTouchEvent(eventTemp);
			} else {
				return getChildAt(0).dispatchTouchEvent(event);
			}
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			// After a hand-over, UP and CANCEL also go to child 0 so it can end the gesture it was
			// given.
			if (!isFirst) {
				return getChildAt(0).dispatchTouchEvent(event);
			}
			break;
		default:
			break;
		}

		return super.dispatchTouchEvent(event);
	}
}
