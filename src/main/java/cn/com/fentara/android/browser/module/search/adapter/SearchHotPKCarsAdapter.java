/*
 * Binds hot PK car search results, CarSearch.CarSearchItem entries, into rows built from the hot
 * PK list-item layout. It relies on the mInflater, mContext, getData and displayImage members
 * inherited from BaseDataAdapter. getView reuses a recycled row's ViewHolder tag or inflates a new
 * one, and recolours title, kind and price for the Env.isNightMode flag. It then fills the texts,
 * prefixes some prices with a currency sign, and hands a resized photo URL to displayImage.
 */
package cn.com.fentara.android.browser.module.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CarSearch;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;
import cn.com.fentara.android.common.config.Env;

import java.util.List;

/**
 * @Filename SearchHotPKCarsAdapter.java
 * @Description 搜索-热门PK车
 */
public class SearchHotPKCarsAdapter extends BaseDataAdapter<CarSearch.CarSearchItem> {
    public SearchHotPKCarsAdapter(Context mCtx, List<CarSearch.CarSearchItem> data) {
        super(mCtx, true, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.app_search_general_hot_pk_list_item, null);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            holder.ivImg = (ImageView) convertView.findViewById(R.id.iv_img);
            holder.tvKind = (TextView) convertView.findViewById(R.id.tv_kind);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Colours are reapplied on every call because a recycled row may hold the other mode's
        // colours. The price stays red in both modes, only in a different shade.
        if (Env.isNightMode) {
            holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.app_listview_title_night));
            holder.tvKind.setTextColor(mContext.getResources().getColor(R.color.app_listview_othertextcolor_night));
            holder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.night_mode_red));
        } else {
            holder.tvTitle.setTextColor(mContext.getResources().getColor(com.youku.player.ui.R.color.black));
            holder.tvKind.setTextColor(mContext.getResources().getColor(R.color.search_text_grey));
            holder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.search_text_red));
        }
        // A null item skips both the text update and the image load.
        CarSearch.CarSearchItem item = getData(position);
        if (item != null) {
            holder.tvTitle.setText(item.getTitle());
            String priceRange = item.getPrice();
            // Only prices containing 万 get the ¥ prefix, so "8.5-12万" becomes "¥8.5-12万". A null
            // price, or any text without 万, is shown unchanged, and null gives empty text.
            if (priceRange == null || !priceRange.contains("万")) {
                holder.tvPrice.setText(priceRange);
            } else {
                holder.tvPrice.setText("\u00A5" + priceRange);
            }
            holder.tvKind.setText(item.getKind());
            String url = item.getPhoto();
            // E.g. "car_120x90.jpg" becomes "car_270x202.jpg". replace swaps every match of that
            // text in the URL. A URL with no size part between the last "_" and a later "." is
            // left as it is.
            if (url != null) {
                int underscore = url.lastIndexOf("_");
                int dot = url.lastIndexOf(".");
                // The size part must be non-empty: replacing an empty target string would insert
                // "270x202" between every character of the URL.
                if (underscore >= 0 && dot > underscore + 1) {
                    // swap the size part between the last "_" and the extension
                    url = url.replace(url.substring(underscore + 1, dot), "270x202");
                }
            }
            // displayImage receives the URL even when the item has no photo, in which case it is
            // null.
            displayImage(url, holder.ivImg);
        }
        return convertView;
    }

    /**
     * Cached child views of one row: three texts and the car image.
     */
    private class ViewHolder {
        private TextView tvTitle, tvPrice, tvKind;
        private ImageView ivImg;
    }
}
