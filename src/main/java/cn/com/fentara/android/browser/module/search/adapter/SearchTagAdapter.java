/*
 * Lists article search results, each row showing an HTML-rendered title, publish date, channel and
 * a thumbnail. The constructor copies the given items into its own list. setData instead stores
 * the caller's list itself, so changes the caller makes to that list show up on the next refresh.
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

public class SearchTagAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    private List<ArticlListItem> mDatas = new ArrayList<ArticlListItem>();
    private Context context;

    public SearchTagAdapter(Context context, List<ArticlListItem> mDatas) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Copies the items, so the adapter's list starts independent of the caller's.
        this.mDatas.addAll(mDatas);
    }

    @Override
    public int getCount() {
        if (mDatas != null) {
            return mDatas.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if (mDatas != null && position < mDatas.size()) {
            return mDatas.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored, so the holder stored
        // in the tag is never read back.
        ViewHolder holder = new ViewHolder();
        convertView = inflater.inflate(R.layout.app_search_general_articles_list_item, null);

        holder.mArticleTitleTv = (TextView) convertView.findViewById(R.id.search_brand_article_title);
        holder.mDateTv = (TextView) convertView.findViewById(R.id.search_brand_date);
        holder.mArticleTypeTv = (TextView) convertView.findViewById(R.id.search_brand_car_level);
        convertView.setTag(holder);

        holder.mIconIv = (ImageView) convertView.findViewById(R.id.search_brand_article_iv);
        // The placeholder is set first, so the row shows it until an image loads.
        holder.mIconIv.setImageResource(R.drawable.app_thumb_default_80_60);

        ArticlListItem item = mDatas.get(position);
        if (item != null) {
            // The title is passed through SearchLogic.replaceHtmlLabel, and whatever markup
            // remains is rendered by Html.fromHtml.
            String tither = SearchLogic.replaceHtmlLabel(item.getTitle());
            holder.mArticleTitleTv.setText(Html.fromHtml(tither));

            holder.mDateTv.setText(item.getPubDate());
            holder.mArticleTypeTv.setText(item.getChannel());
            // An empty guide picture keeps the placeholder. Otherwise ImageLoader uses the same
            // placeholder while loading and on failure.
            if (!StringUtils.isEmpty(item.getGuidePic())) {
                ImageLoader.load(item.getGuidePic(), holder.mIconIv, R.drawable.app_thumb_default_80_60, R.drawable.app_thumb_default_80_60, null);
            } else {
                holder.mIconIv.setImageResource(R.drawable.app_thumb_default_80_60);
            }

        }

        return convertView;
    }

    private class ViewHolder {

        private TextView mArticleTitleTv;
        private TextView mArticleTypeTv;
        private TextView mDateTv;
        private ImageView mIconIv;

    }

    /**
     * Stores the given reference without copying it. A null list makes getCount return 0.
     */
    public void setData(List<ArticlListItem> mDatas) {
        this.mDatas = mDatas;
    }

}
