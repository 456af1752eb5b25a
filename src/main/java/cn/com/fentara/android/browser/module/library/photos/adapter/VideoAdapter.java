/*
 * Shows grouped videos in a RecyclerView by flattening them into one list: setDatas adds each
 * group's title entry followed by its videos, then a footer marker. getItemViewType picks a view
 * type from each entry's exact class, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder passes the raw entry to that holder's setData. Tapping a video opens either a
 * local video screen by id or a web video screen by URL.
 */
package cn.com.fentara.android.browser.module.library.photos.adapter;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.commonvideo.LocationVideoActivity;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.module.library.params.VideoActivity;
import cn.com.fentara.android.browser.module.library.photos.adapter.VideoData.VideoDataEntity;
import cn.com.fentara.android.browser.module.recommand.RecommandUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListViewFooter;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Mixed entries: VideoDataEntity group titles, VideosEntity videos and a single String footer.
     */
    private ArrayList<Object> objects = new ArrayList<>();

    @Override
    public int getItemViewType(int position) {
        // Exact class comparison, so subclasses of these types fall through to the base
        // implementation.
        if (objects.get(position).getClass() == VideoDataEntity.VideosEntity.class) {
            return 0;
        } else if (objects.get(position).getClass() == VideoData.VideoDataEntity.class) {
            return 1;
        }else if (objects.get(position).getClass() == String.class){
            return 2;
        }else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public long getItemId(int position) {
        // Every video entry gets 1 and every other entry gets 3.
        if (objects.get(position).getClass() == VideoData.VideoDataEntity.VideosEntity.class) {
            return 1;
        }
        return 3;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (i) {
            case 0:
                return new VideoHolder(View.inflate(viewGroup.getContext(), R.layout.car_photos_fragment_video_item, null));
            case 1:
                return new TitleHolder(View.inflate(viewGroup.getContext(), R.layout.car_photos_fragment_video_title, null));
            case 2:
                // The footer row uses the pull-to-refresh footer view with a fixed state.
                PullToRefreshListViewFooter footer = new PullToRefreshListViewFooter(viewGroup.getContext());
                footer.setState(3);
                return new BaseViewHolder.EmptyViewHolder(footer);
            default:
                return new VideoHolder(View.inflate(viewGroup.getContext(), R.layout.car_photos_fragment_detail_item, null));
        }

    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        // Holders cast the object themselves, so an entry's type must match the holder chosen by
        // getItemViewType.
        baseViewHolder.setData(objects.get(i));
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    public static class VideoHolder extends BaseViewHolder implements View.OnClickListener {
        private VideoDataEntity.VideosEntity data;
        private ImageView image;
        private TextView title;

        public VideoHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.car_photos_fragment_gridview_item_image);
            title = (TextView) itemView.findViewById(R.id.title);
            itemView.setOnClickListener(this);
        }

        @Override
        public void setData(Object data) {
            // Loads the large cover with a default thumbnail and uses kindname as the caption.
            this.data = (VideoDataEntity.VideosEntity) data;
            RecommandUtil.loadImage(this.data.getBigcover(), image, R.drawable.app_thumb_default_80_60);
            title.setText(this.data.getKindname());
        }

        @Override
        public void onClick(View v) {
            // A positive id opens LocationVideoActivity with the id as the string extra "vid"; an
            // id of 0 or less opens VideoActivity with the entry's url under "url".
            if (data.getId() > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("vid", data.getId() + "");
                IntentUtils.startActivity(v.getContext(), LocationVideoActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", data.getUrl());
                IntentUtils.startActivity(v.getContext(), VideoActivity.class, bundle);
            }
        }
    }

    public static class TitleHolder extends BaseViewHolder {
        private TextView textView1;
        private TextView textView2;

        public TitleHolder(View itemView) {
            super(itemView);
            textView1 = (TextView) itemView.findViewById(R.id.text1);
            textView2 = (TextView) itemView.findViewById(R.id.text2);

        }

        @Override
        public void setData(Object data) {
            VideoDataEntity entity = (VideoDataEntity) data;
            textView1.setText(entity.getTitle());
            // The count is shown in parentheses, e.g. "(8)"; otherwise the text is reset so a
            // recycled holder doesn't keep an old count.
            if (!TextUtils.isEmpty(entity.getCount())) {
                textView2.setText("(" + entity.getCount() + ")");
            } else {
                textView2.setText("");
            }

        }
    }

    public void setDatas(List<VideoDataEntity> datas) {
        // E.g. groups with 2 and 3 videos give [group1, v, v, group2, v, v, v, "Footer"], with
        // view types 1,0,0,1,0,0,0,2. A null argument leaves the list empty with no footer. Each
        // group's video list must be non-null for addAll.
        objects.clear();
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                VideoDataEntity d = datas.get(i);
                objects.add(d);
                objects.addAll(d.getVideos());
            }
            objects.add("Footer");
        }
        notifyDataSetChanged();
    }
}
