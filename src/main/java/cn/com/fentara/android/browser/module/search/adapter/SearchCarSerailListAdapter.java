/*
 * Feeds a ListView of car model rows, binding a title and a price per row through a ViewHolder
 * kept in the convertView tag. The list is held by reference, with null replaced by an empty list,
 * and ids are row positions.
 */
package cn.com.fentara.android.browser.module.search.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CarSearch;
import cn.com.fentara.android.browser.module.search.logic.SearchLogic;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索-车系下的车型列表: model name and price.
 */
public class SearchCarSerailListAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<CarSearch.CarSearchItem> data;

    public SearchCarSerailListAdapter(Context context, List<CarSearch.CarSearchItem> data) {
        this.inflater = LayoutInflater.from(context);
        this.data = data != null ? data : new ArrayList<CarSearch.CarSearchItem>();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh inflate builds the holder. A recycled row reads it back from its tag, so
        // every convertView must come from this layout.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.app_search_general_carserail_list_item, parent, false);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.price = (TextView) convertView.findViewById(R.id.tv_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CarSearch.CarSearchItem item = data.get(position);
        if (item != null) {
            // A non-empty title is used, otherwise the name. The chosen text is then cleaned by
            // SearchLogic.replaceHtmlLabel and parsed as HTML, and a null result shows as empty.
            String title = !TextUtils.isEmpty(item.getTitle()) ? item.getTitle() : item.getName();
            title = SearchLogic.replaceHtmlLabel(title);
            holder.title.setText(Html.fromHtml(title == null ? "" : title));
            // Only the single price is read here, unlike the series rows, which also look at a
            // price range. An empty price shows fixed placeholder text.
            holder.price.setText(TextUtils.isEmpty(item.getPrice()) ? "暂无报价" : item.getPrice());
        }
        return convertView;
    }

    private static class ViewHolder {
        TextView title;
        TextView price;
    }
}
