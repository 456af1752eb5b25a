/*
 * Keeps its own list of DataEntity rows: setData fills it with a fresh first page and addData
 * grows it with later pages. Each row is bound into information_video_main_item through a
 * ViewHolder stored as the view's tag. Repeat checks in addData rely on DataEntity.equals, which
 * compares only ids. After changing the data or showKind, callers notify the list so it redraws.
 */
package cn.com.fentara.android.browser.module.information.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of VideoListActivity: cover, title, duration, views, date and (unless switched off for
 * programme / person lists) the video's kind.
 */
public class VideoListAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * The adapter owns this list: setData and addData copy entries into it, so later changes to
     * the caller's list do not reach the adapter.
     */
    private final List<VideoMainData.DataEntity> data = new ArrayList<>();
    private boolean showKind = true;

    public VideoListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setShowKind(boolean showKind) {
        this.showKind = showKind;
    }

    /** Replaces the rows (page 1). */
    public void setData(List<VideoMainData.DataEntity> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
    }

    /** Appends a further page, without the videos already shown. */
    public void addData(List<VideoMainData.DataEntity> list) {
        if (list == null) {
            return;
        }
        // Each incoming entry is checked against the list as it grows, so a repeat inside the same
        // page is also dropped. contains is a linear scan, so appending n videos to m rows takes
        // about n×m id comparisons.
        for (VideoMainData.DataEntity entity : list) {
            if (!data.contains(entity)) {
                data.add(entity);
            }
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.information_video_main_item, parent, false);
            holder = new ViewHolder();
            holder.image = convertView.findViewById(R.id.image);
            holder.title = convertView.findViewById(R.id.title);
            holder.count = convertView.findViewById(R.id.count);
            holder.time = convertView.findViewById(R.id.time);
            holder.name = convertView.findViewById(R.id.name);
            holder.date = convertView.findViewById(R.id.date_tv);
            // name_big and recommend are hidden once, when the row is inflated. Nothing shows them
            // again, so recycled rows keep them hidden.
            convertView.findViewById(R.id.name_big).setVisibility(View.GONE);
            convertView.findViewById(R.id.recommend).setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        VideoMainData.DataEntity entity = data.get(position);
        ImageLoader.load(entity.getCover(), holder.image, R.drawable.home_ad_img_default, R.drawable.home_ad_img_default, null);
        holder.title.setText(entity.getTitle());
        // Counts above 9999 are shown in 万 (ten thousand) with one decimal. For 123456: 123456 /
        // 1000.0 = 123.456, which rounds to 123, and 123 / 10.0 gives "12.3万". For 20000 the
        // result is "2.0万", while 9999 is shown as "9999".
        if (entity.getViewCount() > 9999) {
            holder.count.setText(Math.round(entity.getViewCount() / 1000.0) / 10.0 + "万");
        } else {
            holder.count.setText(String.valueOf(entity.getViewCount()));
        }
        holder.time.setText(entity.getDurationSimple());
        holder.date.setText(TimeUtils.getExpertArticleTime(entity.getMtime()));
        // The kind label is hidden when showKind is off or the kind is null or empty. The else
        // branch also resets rows recycled from a row that did show it.
        if (showKind && !TextUtils.isEmpty(entity.getKind())) {
            holder.name.setText(entity.getKind());
            holder.name.setVisibility(View.VISIBLE);
        } else {
            holder.name.setVisibility(View.GONE);
        }
        return convertView;
    }

    private static class ViewHolder {
        ImageView image;
        TextView title;
        TextView count;
        TextView time;
        TextView name;
        TextView date;
    }
}
