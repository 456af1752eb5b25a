/*
 * Supplies rows for a video quality picker, showing each quality's tips text and marking as
 * selected the row whose level matches the level passed to the constructor.
 */
package cn.com.fentara.android.adapter;

import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bean.VideoQualityBean;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;

import java.util.List;

public class VideoQualityListAdapter extends BaseQuickAdapter<VideoQualityBean, BaseViewHolder> {
    /**
     * Fixed at construction, so a new adapter is needed to move the selected mark.
     */
    private String currentLevel;

    public VideoQualityListAdapter(List<VideoQualityBean> list, String currentLevel) {
        super(R.layout.view_item_video_speed, list);
        this.currentLevel = currentLevel;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VideoQualityBean qualityBean) {
        TextView tvSpeedSelect = baseViewHolder.getView(R.id.tv_speed_select);
        // Compares with level.equals, so every bean needs a non-null level; a null currentLevel
        // just leaves all rows unselected.
        tvSpeedSelect.setSelected(qualityBean.level.equals(currentLevel));
        tvSpeedSelect.setText(qualityBean.tips);
    }
}
