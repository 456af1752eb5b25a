/*
 * Supplies rows for a list of video scenes, each showing a title, a formatted start time and a
 * rounded cover image. The constructor works out once which scene contains a given playback time,
 * and convert highlights the title of the row at that position.
 */
package cn.com.fentara.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bean.VideoSceneBean;
import cn.com.fentara.android.browser.utils.DisplayUtils;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;
import cn.com.fentara.android.util.TimeConvert;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class VideoSceneListAdapter extends BaseQuickAdapter<VideoSceneBean, BaseViewHolder> {
    /**
     * Index of the highlighted scene, or -1 when no scene starts at or before the given time.
     */
    private int selectPos = -1;

    /**
     * Keeps the last index whose time is at or before withTime and stops at the first later one,
     * so the list must be sorted by ascending time; with times 0, 30, 60 and withTime 45 the
     * result is 1, and if the first scene is later than withTime no row is highlighted.
     */
    public VideoSceneListAdapter(long withTime, List<VideoSceneBean> list) {
        super(R.layout.view_item_video_scene_info, list);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                VideoSceneBean itemData = list.get(i);
                if (itemData.getTime() <= withTime) {
                    selectPos = i;
                } else {
                    break;
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VideoSceneBean videoSceneBean) {
        TextView tvVideoSceneTitle = baseViewHolder.getView(R.id.tv_video_scene_title);
        // Matches on layout position, so the highlight follows the row's place in the list rather
        // than the bean itself.
        tvVideoSceneTitle.setSelected(baseViewHolder.getLayoutPosition() == selectPos);
        tvVideoSceneTitle.setText(videoSceneBean.title);
        baseViewHolder.setText(R.id.tv_video_scene_time, TimeConvert.changeTimeStr(videoSceneBean.getTime()));

        ImageView igVideoSceneCover = baseViewHolder.getView(R.id.iv_video_scene_cover);
        // Any exception from the image load is only printed, leaving the cover view as it was, so
        // binding the rest of the row still completes.
        try {
            Glide.with(igVideoSceneCover)
                    .load(videoSceneBean.cover)
                    .apply(new RequestOptions()
                            .transform(new RoundedCorners(DisplayUtils.dp2px(2)))
                            .placeholder(R.drawable.app_thumb_default_240_160)
                            .error(R.drawable.app_thumb_default_240_160))
                    .into(igVideoSceneCover);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
