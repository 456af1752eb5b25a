/*
 * Splits each touch gesture between a HorizontalScrollListener and the list's own scrolling. Down
 * and up events go to both; move events go to the listener in horizontal mode and to the list
 * otherwise. The mode is chosen from the direction of early movement near the down point.
 */
package cn.com.fentara.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;

/**
 * listview的item水平滚动控件
 */
public class ItemHorizonScrollListView extends PinnedHeaderListView {

	private float lastY;
	private float lastX;

	/** 水平滚动回调 */
	private HorizontalScrollListener horizontalScrollListener;

	private static final int HORIZON_MODE = 1;
	private static final int VERTICLE_MODE = 2;
	/**
	 * Static, so the last chosen mode carries over to the next gesture and to other instances
	 * until a small move decides it again.
	 */
	private static int CURRENT_MODE = HORIZON_MODE;
	/**
	 * Squared threshold, compared with a squared distance so no square root is needed; 15dp at
	 * 30px gives 900.
	 */
	private float distance;

	public ItemHorizonScrollListView(Context context) {
		super(context);
		distance = DisplayUtils.convertDIP2PX(context, 15);
		distance = distance * distance;
	}

	public ItemHorizonScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		distance = DisplayUtils.convertDIP2PX(context, 15);
		distance = distance * distance;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {

		case MotionEvent.ACTION_DOWN:
			lastX = ev.getX();
			lastY = ev.getY();
			if (horizontalScrollListener != null) {
				horizontalScrollListener.onTouchEvent(ev);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (horizontalScrollListener != null) {
				horizontalScrollListener.onTouchEvent(ev);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float moveX = ev.getX();
			float moveY = ev.getY();
			float distanceX = Math.abs(moveX - lastX);
			float distanceY = Math.abs(moveY - lastY);
			// The mode is decided only while the finger is within the threshold, e.g. dx=10, dy=4
			// gives 116 < 900 and horizontal mode; beyond it, the mode stays fixed for the rest of
			// the gesture.
			if (distanceX * distanceX + distanceY * distanceY < distance) {
				if (distanceX > distanceY) {
					CURRENT_MODE = HORIZON_MODE;
				} else {
					CURRENT_MODE = VERTICLE_MODE;
				}
			}
			// Horizontal moves are consumed, so the list does not scroll; without a listener the
			// list always handles moves.
			if (horizontalScrollListener != null && CURRENT_MODE == HORIZON_MODE) {
				horizontalScrollListener.onTouchEvent(ev);
			} else {
				return super.onTouchEvent(ev);
			}

			return true;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}

	public void setHorizontalScrollListener(HorizontalScrollListener horizontalScrollListener) {
		this.horizontalScrollListener = horizontalScrollListener;
	}

	public interface HorizontalScrollListener {
		public void onTouchEvent(MotionEvent ev);
	}

}
