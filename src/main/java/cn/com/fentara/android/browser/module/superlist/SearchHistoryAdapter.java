/*
 * Backs a ListView of search-history strings, showing at most the first ten entries, each with a
 * delete button. Rows are recycled through a view holder stored as the view's tag. Delete taps go
 * to an optional listener with the row position, and removing the entry is left to that listener.
 */
package cn.com.fentara.android.browser.module.superlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;

import java.util.List;

class SearchHistoryAdapter extends BaseAdapter {
    private List<String> historyDatas;
    private OnItemDeleteListener mOnItemDeleteListener;

    public void setmOnItemDeleteListener(OnItemDeleteListener mOnItemDeleteListener) {
        this.mOnItemDeleteListener = mOnItemDeleteListener;
    }


    private class HistoryViewHolder {
        private TextView tv_history_item;
        private LinearLayout iv_delate;
    }

    public SearchHistoryAdapter(List<String> historyDatas) {
        this.historyDatas = historyDatas;
    }

    @Override
    public int getCount() {
        // Caps the row count at ten: with 15 entries, 10 rows show; with 7, all 7 show. Entries
        // past index 9 are never displayed.
        return historyDatas.size() <= 10 ? historyDatas.size() : 10;
    }

    @Override
    public Object getItem(int position) {
        return historyDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HistoryViewHolder viewHolder;
        View view = convertView;
        if (view == null) {
            // Inflating with a null parent means the layout's own root layout parameters are not
            // applied.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.super_history_listitem, null);
            viewHolder = new HistoryViewHolder();
            viewHolder.tv_history_item = (TextView) view.findViewById(R.id.tv_history_item);
            viewHolder.iv_delate = (LinearLayout) view.findViewById(R.id.tv_delate);

            view.setTag(viewHolder);
        } else {
            viewHolder = (HistoryViewHolder) view.getTag();
        }

        // Reset on every getView, so a recycled row reports its current position rather than the
        // one it was first built for.
        viewHolder.iv_delate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemDeleteListener != null) {
                    mOnItemDeleteListener.onItemDeleteClick(position);
                }
            }
        });
        String historyItem = historyDatas.get(position);
        viewHolder.tv_history_item.setText(historyItem);
        return view;
    }

    /**
     * Implemented by the owner to remove the history entry at the given position.
     */
    public interface OnItemDeleteListener {
        public void onItemDeleteClick(int position);
    }

}
