/*
 * Feeds a ListView of article search rows, each showing a title, publish date, channel and guide
 * picture. Rows are bound through a ViewHolder stored in the convertView tag, so recycled views
 * skip the findViewById calls. The adapter holds the caller's list, not a copy. setData swaps that
 * list and addAll appends into it, and neither one notifies, so the caller triggers the redraw.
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
import cn.com.fentara.android.browser.model.ArticlListItem;
import cn.com.fentara.android.browser.module.search.logic.SearchLogic;
import cn.com.fentara.android.browser.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索-文章列表 (article tab, tag articles, brand articles). The list given to the constructor
 * is kept by reference, so callers that change it and call notifyDataSetChanged see the change.
 */
public class SearchArticleMainAdapter extends BaseAdapter {

    private final Context context;
    private final LayoutInflater inflater;
    private List<ArticlListItem> mDatas;

    public SearchArticleMainAdapter(Context context, List<ArticlListItem> datas) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // A null list becomes an empty one, so addAll and getView always have a list to work on.
        this.mDatas = datas != null ? datas : new ArrayList<ArticlListItem>();
    }

    /** Replaces the rows with the given list (kept by reference). */
    public void setData(List<ArticlListItem> datas) {
        this.mDatas = datas != null ? datas : new ArrayList<ArticlListItem>();
    }

    /** Appends rows; call notifyDataSetChanged afterwards. */
    public void addAll(List<ArticlListItem> datas) {
        if (datas != null) {
            // Rows go into the same list object the caller passed in, so the caller's list grows
            // too, and that list must be modifiable.
            mDatas.addAll(datas);
        }
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        if (mDatas != null && position >= 0 && position < mDatas.size()) {
            return mDatas.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, not article ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh inflate builds a holder. A recycled row reuses the holder in its tag, which
        // assumes every convertView came from this layout.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.app_search_general_articles_list_item, parent, false);
            holder = new ViewHolder();
            holder.mArticleTitleTv = (TextView) convertView.findViewById(R.id.search_brand_article_title);
            holder.mDateTv = (TextView) convertView.findViewById(R.id.search_brand_date);
            holder.mArticleTypeTv = (TextView) convertView.findViewById(R.id.search_brand_car_level);
            holder.mIconIv = (ImageView) convertView.findViewById(R.id.search_brand_article_iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ArticlListItem item = mDatas.get(position);
        if (item != null) {
            // The title goes through SearchLogic.replaceHtmlLabel and is then parsed as HTML. A
            // null result is shown as empty text.
            String title = SearchLogic.replaceHtmlLabel(item.getTitle());
            holder.mArticleTitleTv.setText(Html.fromHtml(title == null ? "" : title));
            holder.mDateTv.setText(item.getPubDate());
            holder.mArticleTypeTv.setText(item.getChannel());
            // With no guide picture the default thumbnail is set directly, so a recycled row does
            // not keep the picture of the row it showed before. Otherwise ImageLoader gets the
            // default drawable for both of its drawable arguments.
            if (!StringUtils.isEmpty(item.getGuidePic())) {
                ImageLoader.load(item.getGuidePic(), holder.mIconIv, R.drawable.app_thumb_default_80_60, R.drawable.app_thumb_default_80_60, null);
            } else {
                holder.mIconIv.setImageResource(R.drawable.app_thumb_default_80_60);
            }
        }
        return convertView;
    }

    private static class ViewHolder {
        private TextView mArticleTitleTv;
        private TextView mArticleTypeTv;
        private TextView mDateTv;
        private ImageView mIconIv;
    }
}
