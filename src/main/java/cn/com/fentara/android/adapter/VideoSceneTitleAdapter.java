/*
 * Drives a horizontal strip of scene titles that mixes real scene items with blank spacer items,
 * each type bound to its own layout. A single selected index decides which title is drawn larger
 * and marked selected. Spacer width comes from a screen width that the host supplies through the
 * listener, which should be set before rows are bound.
 */
package cn.com.fentara.android.adapter;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bean.VideoSceneBean;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseMultiItemQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;

import java.util.List;

public class VideoSceneTitleAdapter extends BaseMultiItemQuickAdapter<VideoSceneBean, BaseViewHolder> {
    private VideoSceneListTitleListener listTitleListener;

    public VideoSceneTitleAdapter(List<VideoSceneBean> list) {
        super(list);
        // Each item type must be registered with a layout here, or the base adapter cannot inflate
        // rows of that type.
        addItemType(VideoSceneBean.ITEM_TYPE_SCENE, R.layout.item_video_scene_title);
        addItemType(VideoSceneBean.ITEM_TYPE_BLANK, R.layout.item_video_scene_blank);
    }

    /**
     * Layout position of the selected title; -1 means none is selected.
     */
    public int selectionPosition = -1;

    /**
     * Returns true and refreshes every row only when the index actually changes, so a caller can
     * skip follow-up work when it gets false.
     */
    public boolean setSelectPosition(int newPosition) {
        if (selectionPosition != newPosition) {
            selectionPosition = newPosition;
            notifyDataSetChanged();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VideoSceneBean item) {
        if (item.getItemType() == VideoSceneBean.ITEM_TYPE_SCENE) {
            boolean isSelect = baseViewHolder.getLayoutPosition() == selectionPosition;
            TextView tvVideoSceneTitleTips = baseViewHolder.getView(R.id.tv_video_scene_title_tips);
            // A selected title is drawn at 16dp and the others at 12dp.
            tvVideoSceneTitleTips.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isSelect ? 16 : 12);
            tvVideoSceneTitleTips.setSelected(isSelect);
            tvVideoSceneTitleTips.setText(item.title);
        } else if (item.getItemType() == VideoSceneBean.ITEM_TYPE_BLANK) {
            FrameLayout flBlankLayout = baseViewHolder.getView(R.id.fl_blank_layout);
            ViewGroup.LayoutParams layoutParams = flBlankLayout.getLayoutParams();
            // Without a listener the spacer keeps its layout width; with one, a reported width of
            // 1080 gives a spacer 540 wide.
            if(listTitleListener != null){
                layoutParams.width = listTitleListener.getScreenWidth()/2;
            }
        }
    }

    public void setVideoSceneListTitleListener(VideoSceneListTitleListener listTitleListener) {
        this.listTitleListener = listTitleListener;
    }

    /**
     * Implemented by the host so the adapter can size spacers without holding a view or context.
     */
    public interface VideoSceneListTitleListener {
        int getScreenWidth();
    }
}
