package cn.com.fentara.android.common.widget.button;

/**
 * Called when a two-way switch ({@link SwitchViewApi}) changes side; true means the left
 * (first) option is selected.
 */
public interface OnCheckedChangeListener {
    void onCheckedChanged(boolean isChecked);
}
