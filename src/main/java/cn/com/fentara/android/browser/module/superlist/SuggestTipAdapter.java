/*
 * Backs a ListView of search-suggestion strings, one text row per entry. Rows are recycled by
 * keeping a holder in the view tag, so each item's view is looked up only once.
 */
package cn.com.fentara.android.browser.module.superlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;

import java.util.List;

public class SuggestTipAdapter extends BaseAdapter {
    private List<String> tipDatas;
    private View convertView;

    private class ViewHolder {
        private TextView tv_tip;
    }

    public SuggestTipAdapter(List<String> tipDatas) {
        this.tipDatas = tipDatas;
    }

    @Override
    public int getCount() {
        // This is just tipDatas.size(), since sizes are never negative; a null list throws.
        return tipDatas.size() > 0 ? tipDatas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return tipDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // A null convertView means no row is available for reuse, so one is inflated and its
        // holder stored as the tag.
        if (convertView == null) {
            // The null parent leaves the root layout parameters of the layout unapplied.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.super_sugg_listitem, null);

            viewHolder = new ViewHolder();
            viewHolder.tv_tip = (TextView) convertView.findViewById(R.id.tv_sugg_tip);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        String tipItem = tipDatas.get(position);
        viewHolder.tv_tip.setText(tipItem);
        return convertView;

    }


}
