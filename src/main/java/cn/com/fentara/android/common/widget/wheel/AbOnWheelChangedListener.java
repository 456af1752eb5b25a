/*
 * Callback receiving a WheelView with its old and new values.
 */
package cn.com.fentara.android.common.widget.wheel;

public interface AbOnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
