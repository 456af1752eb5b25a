/*
 * Feeds the video rows of the combined search results, binding cover, title, duration and play
 * count through a ViewHolder kept in the convertView tag. setData keeps the caller's list by
 * reference, or an empty list for null. It does not notify, so the caller refreshes the list
 * afterwards. The layout is shared with the video search rows, and its name and date views are not
 * filled here.
 */
package cn.com.fentara.android.browser.module.search.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.information.video.VideoMainData;
import cn.com.fentara.android.browser.module.search.logic.SearchLogic;

import java.util.ArrayList;
import java.util.List;

/**
 * 综合搜索结果里的视频列表: cover, title, duration and play count of each video.
 */
public class SearchGeneralVideoAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * The list starts empty, so getCount works before setData is called.
     */
    private List<VideoMainData.DataEntity> data = new ArrayList<>();

    public SearchGeneralVideoAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(List<VideoMainData.DataEntity> data) {
        this.data = data != null ? data : new ArrayList<VideoMainData.DataEntity>();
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
            convertView = inflater.inflate(R.layout.search_video_item, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.count = (TextView) convertView.findViewById(R.id.count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        VideoMainData.DataEntity item = data.get(position);
        if (item != null) {
            // The title is cleaned by SearchLogic.replaceHtmlLabel and parsed as HTML. Null shows
            // as empty text.
            String title = SearchLogic.replaceHtmlLabel(item.getTitle());
            holder.title.setText(Html.fromHtml(title == null ? "" : title));
            // String.valueOf turns the values into text, so a numeric value shows as digits
            // instead of being read by setText as a string resource id.
            holder.time.setText(String.valueOf(item.getDurationSimple()));
            holder.count.setText(String.valueOf(item.getViewCount()));
            // The cover is requested as given, with the default thumbnail for both ImageLoader
            // drawable arguments.
            ImageLoader.load(item.getCover(), holder.image, R.drawable.app_thumb_default_80_60, R.drawable.app_thumb_default_80_60, null);
        }
        return convertView;
    }

    private static class ViewHolder {
        ImageView image;
        TextView title;
        TextView time;
        TextView count;
    }
}
