/*
 * Callback notified when a WheelView starts and finishes scrolling.
 */
package cn.com.fentara.android.common.widget.wheel;

public interface AbOnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
