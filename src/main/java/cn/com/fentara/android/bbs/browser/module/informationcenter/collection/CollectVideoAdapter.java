/*
 * Binds collected videos to list rows: a cover image, the name, a duration badge, a play count
 * shortened to 万 above 9999, a publish date, and a kind label for original videos. The edit-mode
 * scheme matches the post adapter. Holders created in getView are kept in viewList so setEditState
 * can shift every row by 39dp, and getView re-checks each bound row through its isEdit flag.
 * Outside edit mode the checkbox area is made INVISIBLE rather than GONE, so it keeps its space.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.collection;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.model.VideoBean;
import cn.com.fentara.android.bbs.browser.utils.TimeUtils;
import cn.com.fentara.android.bbs.browser.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectVideoAdapter extends BaseDataAdapter<VideoBean.Data> {
    /**
     * Pixel form of 39dp, used as the edit-mode horizontal shift.
     */
    private int SCROLL_DISTANCE;
    /**
     * Every holder ever inflated here, walked by setEditState.
     */
    private List<ViewHolder> viewList = new ArrayList<>();

    public CollectVideoAdapter(Context context, List<VideoBean.Data> videos) {
        super(context, videos);
        SCROLL_DISTANCE = UIUtil.dip2px(context, 39);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.collect_video_item, null);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.count = (TextView) convertView.findViewById(R.id.count);
            holder.date = (TextView) convertView.findViewById(R.id.date);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.container);
            holder.layoutContainer = (RelativeLayout) convertView.findViewById(R.id.info_channel_listview_container);
            holder.mCheckBoxLl = (RelativeLayout) convertView.findViewById(R.id.relativeLayout_checkbox);
            holder.checkBox = (ImageView) convertView.findViewById(R.id.imageView_check);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
            viewList.add(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null item skips all binding, including the edit-state check below, so the recycled row
        // keeps its previous content and offset.
        VideoBean.Data item = (VideoBean.Data) getItem(position);
        if (item != null) {
            // The same placeholder resource is passed for both drawable arguments.
            ImageLoader.load(item.getBigCover(), holder.image, R.drawable.app_thumb_default_80_60, R.drawable.app_thumb_default_80_60, null);
            String title = item.getName();
            holder.title.setText(title);
            // Rebound on each bind so that a recycled row reports its current position.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemCancel(position);
                }
            });
            String duration = item.getDurationSimple();
            // The duration badge container is hidden entirely when there is no duration text.
            if (!TextUtils.isEmpty(duration)) {
                holder.container.setVisibility(View.VISIBLE);
                holder.time.setText(duration);
            } else {
                holder.container.setVisibility(View.GONE);
            }
            // Rounds to one decimal in units of ten thousand. For example, 123456 / 1000.0 is
            // 123.456, which rounds to 123, and / 10.0 gives "12.3万播放". 10000 gives "1.0万播放", and
            // 9999 stays "9999播放".
            if (item.getViewNum() > 9999) {
                double videoWan = Math.round(item.getViewNum() / 1000.0) / 10.0;
                holder.count.setText(videoWan + "万播放");
            } else {
                holder.count.setText(item.getViewNum() + "播放");
            }
            long pubTime = item.getPubTime();
            // A zero or negative time clears the date text.
            if(pubTime>0){
                holder.date.setText(TimeUtils.getArticleTime(pubTime));
            } else {
                holder.date.setText("");
            }
            // The kind label appears only when the video is marked original and the kind is
            // non-empty.
            if (item.getIsYuanChuang() == 1) {//原创视频
                if (!TextUtils.isEmpty(item.getKind())) {//名称不为空
                    holder.name.setText(item.getKind());
                    holder.name.setVisibility(View.VISIBLE);
                } else {
                    holder.name.setVisibility(View.GONE);
                }
            } else {
                holder.name.setVisibility(View.GONE);
            }
            // Reads only MyCollectionActivity's map, whatever LibEnv.isDalbelia is. The map must
            // hold a "视频" entry.
            boolean isEditing = MyCollectionActivity.editingStates.get("视频");
            // Shifts or restores the row only when isEdit disagrees with the map, so repeated
            // binds never stack offsets.
            if (isEditing) {
                holder.mCheckBoxLl.setVisibility(View.VISIBLE);
                if (!holder.isEdit) {
                    holder.layoutContainer.scrollBy(-SCROLL_DISTANCE, 0);
                    holder.isEdit = true;
                }
            } else {//编辑没有开启
                holder.mCheckBoxLl.setVisibility(View.INVISIBLE);
                if (holder.isEdit) {
                    holder.layoutContainer.scrollBy(SCROLL_DISTANCE, 0);
                    holder.isEdit = false;
                }
            }
        }
        return convertView;
    }

    /**
     * Shifts every known row without checking isEdit, so calls must alternate between true and
     * false.
     */
    @Override
    public void setEditState(boolean state) {
        for (ViewHolder holder : viewList) {
            if (state) {
                holder.layoutContainer.scrollBy(-SCROLL_DISTANCE, 0);
                holder.mCheckBoxLl.setVisibility(View.VISIBLE);
                holder.isEdit = true;
            } else {//仅取消编辑模式
                holder.layoutContainer.scrollBy(SCROLL_DISTANCE, 0);
                holder.mCheckBoxLl.setVisibility(View.INVISIBLE);
                holder.isEdit = false;
            }
        }
    }

    /**
     * isEdit is true exactly while layoutContainer is scrolled by -SCROLL_DISTANCE.
     */
    class ViewHolder {
        ImageView image;
        TextView title;
        RelativeLayout container;
        TextView count, time;
        TextView date;
        RelativeLayout layoutContainer;

        RelativeLayout mCheckBoxLl;
        ImageView checkBox;
        boolean isEdit;
        TextView name;

    }

}
