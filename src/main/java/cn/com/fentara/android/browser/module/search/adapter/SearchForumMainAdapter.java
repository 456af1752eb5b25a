/*
 * Binds forum post search results, a list of SearchPosts, to list rows built from the forum
 * list-item layout. getView reuses a recycled row's ViewHolder tag or inflates a new row. It
 * recolours the title, date, category and summary views for the Env.isNightMode flag, then fills
 * them from the post at that position. setData only swaps the list reference. Redrawing the view
 * is left to the caller, for example through notifyDataSetChanged.
 */
package cn.com.fentara.android.browser.module.search.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.SearchPosts;
import cn.com.fentara.android.browser.module.search.logic.SearchLogic;
import cn.com.fentara.android.common.config.Env;

import java.util.List;

/**
 * @Filename SearchForumMainAdapter.java
 * @Description 搜索-论坛帖子
 */
public class SearchForumMainAdapter extends BaseAdapter {

    private Context context = null;
    private LayoutInflater inflater = null;
    private List<SearchPosts> data = null;

    public SearchForumMainAdapter(Context context, List<SearchPosts> data) {
        super();
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Zero rows for a null list, which also lets setData(null) act as a way to empty the
        // adapter.
        return (data == null) ? 0 : data.size();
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
        // With no recycled row, the layout is inflated and its four TextViews are cached in a new
        // holder. Later reuse reads them back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.app_search_forum_main_list_item, null);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvPubDate = (TextView) convertView.findViewById(R.id.tv_pubdate);
            holder.tvCategory = (TextView) convertView.findViewById(R.id.tv_category);
            holder.tvDetail = (TextView) convertView.findViewById(R.id.tv_detail);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every call sets all four colours because a recycled row may have been coloured under the
        // other mode.
        if (Env.isNightMode) {
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.app_listview_title_night));
            holder.tvPubDate.setTextColor(context.getResources().getColor(R.color.app_listview_othertextcolor_night));
            holder.tvCategory.setTextColor(context.getResources().getColor(R.color.app_listview_othertextcolor_night));
            holder.tvDetail.setTextColor(context.getResources().getColor(R.color.app_listview_othertextcolor_night));
        } else {
            holder.tvTitle.setTextColor(context.getResources().getColor(com.youku.player.ui.R.color.black));
            holder.tvPubDate.setTextColor(context.getResources().getColor(R.color.search_text_grey));
            holder.tvCategory.setTextColor(context.getResources().getColor(R.color.search_text_grey));
            holder.tvDetail.setTextColor(context.getResources().getColor(R.color.search_text_grey));
        }
        SearchPosts item = data.get(position);
        // A null post skips the text update, so the row keeps whatever it showed before.
        if (item != null) {
            // The title is cleaned by replaceHtmlLabel and parsed by Html.fromHtml, so remaining
            // markup shows as styling.
            String title = SearchLogic.replaceHtmlLabel(item.getTopicTitle());
            holder.tvTitle.setText(Html.fromHtml(title));
            holder.tvPubDate.setText(item.getPubDate());

            // Category and summary go through the same replaceHtmlLabel then fromHtml step as the
            // title. Only the date is set as plain text.
            String category = SearchLogic.replaceHtmlLabel(item.getCategory());
            holder.tvCategory.setText(Html.fromHtml(category));

            String summary = SearchLogic.replaceHtmlLabel(item.getSummary());
            holder.tvDetail.setText(Html.fromHtml(summary));
        }
        return convertView;
    }

    /**
     * Replaces the list by reference. getCount and getView read the new list from their next call
     * onward.
     */
    public void setData(List<SearchPosts> data) {
        this.data = data;
    }

    /**
     * Cached child views of one row, stored on it with setTag.
     */
    private class ViewHolder {
        private TextView tvTitle;
        private TextView tvPubDate;
        private TextView tvCategory;
        private TextView tvDetail;
    }
}
