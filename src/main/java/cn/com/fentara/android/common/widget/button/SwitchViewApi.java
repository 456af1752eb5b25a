package cn.com.fentara.android.common.widget.button;

/**
 * What the two-way title switches have in common.
 */
public interface SwitchViewApi {

    void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener);
}
