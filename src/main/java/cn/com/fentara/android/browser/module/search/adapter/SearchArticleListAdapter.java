/*
 * Feeds article search results, a list of InfoData, into list rows built from the article
 * list-item layout. getView reuses a recycled row through the ViewHolder stored as its tag, or
 * inflates a new row. It then recolours the title, date and channel texts for the current
 * Env.isNightMode flag and fills them from the item at that position. The list is the same object
 * passed to the constructor, and nothing here replaces it.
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
import cn.com.fentara.android.browser.model.InfoData;
import cn.com.fentara.android.browser.module.search.logic.SearchLogic;
import cn.com.fentara.android.common.config.Env;

import java.util.List;

/**
 * 搜索-文章
 */
public class SearchArticleListAdapter extends BaseAdapter {

    private Context context = null;
    private LayoutInflater inflater = null;
    private List<InfoData> data = null;

    public SearchArticleListAdapter(Context context, List<InfoData> data) {
        super();
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so no row is ever requested for it.
        return (data == null) ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so an id belongs to a slot rather than to a
        // particular article.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available. The layout is inflated once, and
        // its three TextViews are cached in the holder so later reuse skips findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.app_search_general_articles_list_item, null);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvPubdate = (TextView) convertView.findViewById(R.id.tv_pubdate);
            holder.tvChannelName = (TextView) convertView.findViewById(R.id.tv_channelName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Colours are set on every call, not only at inflation, because a recycled row may still
        // carry the other mode's colours.
        if (Env.isNightMode) {
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.app_listview_title_night));
            holder.tvPubdate.setTextColor(context.getResources().getColor(R.color.app_listview_othertextcolor_night));
            holder.tvChannelName.setTextColor(context.getResources().getColor(R.color.app_listview_othertextcolor_night));
        } else {
            holder.tvTitle.setTextColor(context.getResources().getColor(com.youku.player.ui.R.color.black));
            holder.tvPubdate.setTextColor(context.getResources().getColor(R.color.search_text_grey));
            holder.tvChannelName.setTextColor(context.getResources().getColor(R.color.search_text_grey));
        }
        InfoData item = data.get(position);
        // A null entry skips the text update and leaves whatever the view already showed.
        if (item != null) {
            // The title passes through SearchLogic.replaceHtmlLabel and then Html.fromHtml, so any
            // markup left in it is rendered as styled text instead of being shown literally.
            String title = SearchLogic.replaceHtmlLabel(item.getTitle());
            holder.tvTitle.setText(Html.fromHtml(title));
            holder.tvPubdate.setText(item.getPubDate());
            holder.tvChannelName.setText(item.getChannelName());
        }
        return convertView;
    }

    /**
     * Child views of one inflated row, attached to that row with setTag and read back with getTag.
     */
    private class ViewHolder {
        public TextView tvTitle = null;
        public TextView tvPubdate = null;
        public TextView tvChannelName = null;
    }
}
