/*
 * Feeds the video search result list, binding cover, title, author, duration, play count and
 * creation time per row through a ViewHolder kept in the convertView tag. Unlike the other search
 * adapters it owns its list: rows are copied in, so later changes to the caller's list do not
 * reach it. Neither setData nor addData notifies, so the caller refreshes the view after each
 * page.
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
import cn.com.fentara.android.browser.model.SearchVideoBean;
import cn.com.fentara.android.browser.module.search.logic.SearchLogic;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频搜索结果列表. Page 1 replaces the rows (setData), later pages append (addData).
 */
public class SearchVideoAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * The list is final and owned here, and only setData and addData change it.
     */
    private final List<SearchVideoBean.VideosBean> data = new ArrayList<>();

    public SearchVideoAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(List<SearchVideoBean.VideosBean> list) {
        // Clearing first and then appending means a null first page leaves the list empty instead
        // of keeping the old rows.
        data.clear();
        addData(list);
    }

    public void addData(List<SearchVideoBean.VideosBean> list) {
        // A null page is ignored.
        if (list != null) {
            data.addAll(list);
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions out of range give null instead of throwing.
        if (position < 0 || position >= data.size()) {
            return null;
        }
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
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.count = (TextView) convertView.findViewById(R.id.count);
            holder.date = (TextView) convertView.findViewById(R.id.date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SearchVideoBean.VideosBean item = data.get(position);
        if (item != null) {
            String title = SearchLogic.replaceHtmlLabel(item.getTitle());
            holder.title.setText(Html.fromHtml(title == null ? "" : title));
            holder.name.setText(item.getAuthorName());
            // Duration, play count and creation time are shown as the bean holds them, with no
            // formatting.
            holder.time.setText(item.getDuration());
            holder.count.setText(item.getViewCount());
            holder.date.setText(item.getCreateTime());
            // getCover180 supplies the picture, with the default thumbnail for both ImageLoader
            // drawable arguments.
            ImageLoader.load(item.getCover180(), holder.image, R.drawable.app_thumb_default_80_60, R.drawable.app_thumb_default_80_60, null);
        }
        return convertView;
    }

    private static class ViewHolder {
        ImageView image;
        TextView title;
        TextView name;
        TextView time;
        TextView count;
        TextView date;
    }
}
