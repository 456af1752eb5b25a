/*
 * Supplies rows for a playback speed picker, labelling each speed with an "x" suffix and marking
 * the row equal to the speed passed in as selected.
 */
package cn.com.fentara.android.adapter;

import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;

import java.util.List;

public class VideoSpeedListAdapter extends BaseQuickAdapter<Float, BaseViewHolder> {

    private float currentSpeed;

    public VideoSpeedListAdapter(List<Float> data, float currentSpeed) {
        super(R.layout.view_item_video_speed, data);
        this.currentSpeed = currentSpeed;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Float speed) {
        TextView tvSpeedSelect = baseViewHolder.getView(R.id.tv_speed_select);
        // The boxed Float is unboxed and compared exactly, so only an identical value such as 1.5f
        // matches a current speed of 1.5f.
        tvSpeedSelect.setSelected(speed == currentSpeed);
        // String concatenation gives labels such as "1.5x" or "1.0x".
        tvSpeedSelect.setText(speed + "x");
    }
}
