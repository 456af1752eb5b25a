/*
 * Callbacks that receive the current left and right indices, split into left-end, right-end and
 * general changes.
 */
package cn.com.fentara.android.common.widget.rangebar;

/**
 * RangeBar滑动监听
 */
public interface RangeBarOnChangeListener {

    void onLeftChange(int leftIndex, int rightIndex);

    void onRightChange(int leftIndex, int rightIndex);

    void onChange(int leftIndex, int rightIndex);
}
