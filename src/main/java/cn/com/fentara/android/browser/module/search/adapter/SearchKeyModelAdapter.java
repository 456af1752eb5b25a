/*
 * Backs a ListView of search keyword rows from an internal list that setData refills. getView
 * binds a row's keyword text, shows the series link only for series-group items, and attaches
 * click listeners. Those listeners forward the tapped item to OnKeywordOperateListener. The
 * isBbsIn flag, fixed at construction, routes every tap to onKeywordClicked. The adapter never
 * calls notifyDataSetChanged itself, so callers must do so after setData.
 */
package cn.com.fentara.android.browser.module.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.search.SearchKeyModel;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchKeyModelAdapter extends BaseAdapter {
    /**
     * The adapter owns this list. setData copies references into it, so later changes to the
     * caller's list are not seen.
     */
    private final List<SearchKeyModel.SearchKeyItem> data = new ArrayList<>();
    /**
     * These view fields are overwritten on every getView, so they only point at the row bound most
     * recently.
     */
    private ImageView ivHistoryTag;
    private TextView tvToSerail;
    private TextView tvKeyword;
    private TextView tvAdd;
    private OnKeywordOperateListener onKeywordOperateListener;
    private final LayoutInflater inflater;
    private boolean isHistory = false;
    /**
     * When true, series-group items act like plain keywords in both click handlers.
     */
    private boolean isBbsIn = false;


    public SearchKeyModelAdapter(Context context, boolean isBbsIn) {
        this.inflater = LayoutInflater.from(context);
        this.isBbsIn = isBbsIn;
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        if(convertView == null){
            // Views are inflated without a parent. A recycled row is looked up again with
            // findViewById on each bind.
            convertView = inflater.inflate(R.layout.app_search_key_item,null);
        }

        ivHistoryTag = (ImageView) convertView.findViewById(R.id.iv_history_tag);
        tvToSerail = (TextView) convertView.findViewById(R.id.tv_to_serail);
        tvKeyword = (TextView) convertView.findViewById(R.id.tv_keyword);
        // The keyword and series listeners are attached only for in-range positions. The position
        // is captured final and checked again at click time, because setData can shrink the list
        // while the row is still on screen.
        if (data != null && data.size() > position){
            tvKeyword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (data != null && data.size() > position){
                        // Keyword tap: a plain item, or any item in bbs mode, goes to
                        // onKeywordClicked. A series-group item otherwise goes to
                        // onSerialKeywordClicked with false.
                        if (!data.get(position).isSerialGroup() || isBbsIn) {
                            if (onKeywordOperateListener != null && position < data.size()) {
                                onKeywordOperateListener.onKeywordClicked(data.get(position));
                            }
                        } else {
                            if (onKeywordOperateListener != null && position < data.size()) {
                                onKeywordOperateListener.onSerialKeywordClicked(data.get(position), false);
                            }
                        }
                    }
                }
            });

            tvToSerail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (position < data.size()){
                        // Series-link tap mirrors the keyword tap but passes true, so the listener
                        // can tell which view was pressed.
                        if ( data.get(position).isSerialGroup() && !isBbsIn) {
                            if (onKeywordOperateListener != null && position < data.size()) {
                                onKeywordOperateListener.onSerialKeywordClicked(data.get(position), true);
                            }
                        } else {
                            if (onKeywordOperateListener != null && position < data.size()) {
                                onKeywordOperateListener.onKeywordClicked(data.get(position));
                            }
                        }
                    }
                }
            });
        }
        tvAdd = (TextView) convertView.findViewById(R.id.tv_add);
        // The add button's listener is attached on every bind, whatever the list size.
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (onKeywordOperateListener != null && position < data.size()) {
                    onKeywordOperateListener.onKeywordAddClicked(data.get(position));
                }
            }
        });

        SearchKeyModel.SearchKeyItem item = data.get(position);
        if(null!=item) {
            // Both locals read isSerialGroup, so the series link is visible exactly when the item
            // is a series group.
            boolean isHistoryWord = item.isSerialGroup();

            boolean isBrand = item.isSerialGroup();
            if (isHistoryWord && isBrand) {
                tvToSerail.setVisibility(View.VISIBLE);
            } else {
                tvToSerail.setVisibility(View.GONE);
            }
            tvKeyword.setText(item.getKeyword());
        }
        return convertView;
    }

    public void setOnKeywordOperateListener(OnKeywordOperateListener listener) {
        onKeywordOperateListener = listener;
    }

    /**
     * A null list is ignored, leaving both the old rows and the old isHistory value in place.
     */
    public void setData(List<SearchKeyModel.SearchKeyItem> dataL, boolean isHistory) {
        if (dataL != null) {
            this.data.clear();
            this.data.addAll(dataL);
            this.isHistory = isHistory;
        }
    }


    public interface OnKeywordOperateListener {
        void onKeywordClicked(SearchKeyModel.SearchKeyItem item);
        void onSerialKeywordClicked(SearchKeyModel.SearchKeyItem item, boolean bbs);
        void onKeywordAddClicked(SearchKeyModel.SearchKeyItem item);
    }
}
