/*
 * Feeds a list of plain text options for the search filter and marks at most one row selected, by
 * position. setData swaps both the list and the selected position without notifying, so the caller
 * refreshes the view afterwards.
 */
package cn.com.fentara.android.browser.module.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;

import java.util.List;

/**
 * 搜索筛选层的文字选项列表 (forums / article categories). The row at selectedPosition is shown
 * selected; a null position selects nothing.
 */
public class SearchFilterListAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private List<String> data;
    /**
     * This is null until setData is called, so a newly built adapter shows no row selected.
     */
    private Integer selectedPosition;

    public SearchFilterListAdapter(Context context, List<String> data) {
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    /** Keeps the list by reference, with the row to mark as selected. */
    public void setData(List<String> data, Integer selectedPosition) {
        this.data = data;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.app_search_filter_list_item, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.tv);
        tv.setText(data.get(position));
        // The null check comes first because comparing the Integer with an int unboxes it, which
        // would throw on null.
        boolean selected = selectedPosition != null && selectedPosition == position;
        // Setting both views lets a selector on either the text or the row react.
        tv.setSelected(selected);
        convertView.setSelected(selected);
        return convertView;
    }
}
