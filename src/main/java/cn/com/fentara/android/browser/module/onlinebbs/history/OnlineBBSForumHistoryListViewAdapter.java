/*
 * Turns a list of ReadHistory entries into list rows that show only each entry's title.
 * setDataList swaps in the data list and returns the adapter, so the caller can chain
 * notifyDataSetChanged. Until a list is set, or while it is null, the adapter reports zero rows.
 */
package cn.com.fentara.android.browser.module.onlinebbs.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.ReadHistory;

import java.util.List;

public class OnlineBBSForumHistoryListViewAdapter extends BaseAdapter {

    private Context context;
    private List<ReadHistory> dataList;

    public OnlineBBSForumHistoryListViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return dataList != null ? dataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position is also used as the row id.
        return position;
    }

    /**
     * Row holder stored as the view tag, so recycled rows skip findViewById.
     */
    private class Cache {
        private TextView title;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Cache cache = null;
        if (convertView == null) {
            cache = new Cache();
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.online_bbs_history_listview_item, null);
            cache.title = (TextView) convertView.findViewById(R.id.online_bbs_history_listview_item_title);
            convertView.setTag(cache);
        } else {
            cache = (Cache) convertView.getTag();
        }
        ReadHistory readHistory = (ReadHistory) getItem(position);
        if(readHistory != null){
            // A null title is written as empty text, so a recycled row does not keep the previous
            // entry's title.
            if(readHistory.getReadTittl() != null){
                cache.title.setText(readHistory.getReadTittl());
            } else {
                cache.title.setText("");
            }
        }
        return convertView;
    }

    public OnlineBBSForumHistoryListViewAdapter setDataList(List<ReadHistory> dataList) {
        this.dataList = dataList;
        return this;
    }
}
