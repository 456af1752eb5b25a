/*
 * Shows search suggestions or history keywords, at most ten rows, each with a keyword, an add
 * button, an optional history marker and an optional "to series" label. Keyword and add clicks are
 * forwarded to an OnKeywordOperateListener set by the caller, which is looked up when the click
 * happens. setData copies the given entries into the adapter's own list and records whether they
 * are history entries.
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
import cn.com.fentara.android.browser.model.SearchSuggest;
import cn.com.fentara.android.browser.module.search.logic.SearchLogic;

import java.util.ArrayList;
import java.util.List;

public class SearchSuggestAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<SearchSuggest> data = new ArrayList<SearchSuggest>();
    private TextView tvKeyword;
    private ImageView ivHistoryTag;
    private TextView tvAdd;
    private TextView tvToSerail;
    /**
     * Set by setData. It decides whether every row shows the history tag.
     */
    private boolean isHistory = false;
    /**
     * In this search mode, serial-group keywords are reported as plain keyword clicks.
     */
    private boolean isBbsIn = false;

    public SearchSuggestAdapter(Context context, boolean isBbsSearch) {
        this.inflater = LayoutInflater.from(context);
        isBbsIn = isBbsSearch;
    }

    @Override
    public int getCount() {
        // Caps the row count at ten. Further entries stay in the list but are never shown.
        return data.size() <= 10 ? data.size() : 10;
    }

    @Override
    public Object getItem(int id) {
        return data.get(id);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int p, View v, ViewGroup arg2) {

        if (v == null) {
            v = inflater.inflate(R.layout.app_search_suggest_list_item, null);
        }

        // These fields are overwritten on every bind and are only meaningful within the current
        // getView call.
        ivHistoryTag = (ImageView) v.findViewById(R.id.iv_history_tag);
        tvToSerail = (TextView) v.findViewById(R.id.tv_to_serail);

        tvKeyword = (TextView) v.findViewById(R.id.tv_keyword);
        if (data != null && data.size() > p) {
            // A new listener is attached on each bind and captures position p. Serial-group items
            // go to onSerialKeywordClicked unless isBbsIn is set; every other click goes to
            // onKeywordClicked.
            tvKeyword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.get(p).isSerialGroup() && !isBbsIn) {
                        if (onKeywordOperateListener != null) {
                            onKeywordOperateListener.onSerialKeywordClicked(data.get(p));
                        }
                    } else {
                        if (onKeywordOperateListener != null) {
                            onKeywordOperateListener.onKeywordClicked(data.get(p));
                        }
                    }
                }
            });
        }

        tvAdd = (TextView) v.findViewById(R.id.tv_add);
        // The add button reports the item at the position captured for this bind.
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onKeywordOperateListener != null) {
                    onKeywordOperateListener.onKeywordAddClicked(data.get(p));
                }
            }
        });

        if (isHistory) {
            SearchLogic.showView(ivHistoryTag);
        } else {
            ivHistoryTag.setVisibility(View.GONE);
        }

        SearchSuggest item = data.get(p);
        if (item != null) {

            boolean isSerialGroup = item.isSerialGroup();
            boolean isFirstSerail = item.isFirstSerial();
            // The "to series" label shows only on an item that is both in a serial group and
            // marked as the first serial.
            if (isSerialGroup && isFirstSerail) {
                tvToSerail.setVisibility(View.VISIBLE);
            } else {
                tvToSerail.setVisibility(View.GONE);
            }
            tvKeyword.setText(item.getKeyword());
        }

        return v;
    }

    private OnKeywordOperateListener onKeywordOperateListener;

    public interface OnKeywordOperateListener {

        void onKeywordClicked(SearchSuggest item);

        void onKeywordAddClicked(SearchSuggest item);

        void onSerialKeywordClicked(SearchSuggest item);

    }

    public void setOnKeywordOperateListener(OnKeywordOperateListener onKeywordOperateListener) {
        this.onKeywordOperateListener = onKeywordOperateListener;
    }

    /**
     * A null list is ignored and the current entries stay. Otherwise the entries are copied into
     * the adapter's own list, so later changes to the caller's list do not alter the rows.
     */
    public void setData(List<SearchSuggest> data, boolean isHistory) {
        if (data == null) {
            return;
        }
        this.data.clear();
        this.data.addAll(data);
        this.isHistory = isHistory;
    }
}
