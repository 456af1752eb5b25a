/*
 * Feeds the sort-order popup from the given labels. Each row shows its label, and the tag icon is
 * visible only on the row at selectedPos, whose label is also marked selected. setSelectedPos does
 * not notify, so callers must refresh the list themselves after changing the mark.
 */
package cn.com.fentara.android.browser.module.onlinelibrary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;

/**
 * Sort orders of the product list popup ("按热度", "按价高", ...); the selected order is marked.
 */
public class OnlineProductListSortAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final String[] sorts;
    private int selectedPos = 0;

    public OnlineProductListSortAdapter(Context context, String[] sorts) {
        this.inflater = LayoutInflater.from(context);
        // A null array becomes an empty one, so getCount returns 0 and no rows are drawn.
        this.sorts = sorts != null ? sorts : new String[0];
    }

    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
    }

    @Override
    public int getCount() {
        return sorts.length;
    }

    @Override
    public Object getItem(int position) {
        return sorts[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.online_product_sort_list_item, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.sort_name);
        ImageView tag = (ImageView) convertView.findViewById(R.id.sort_tag);
        name.setText(sorts[position]);
        // Recycled rows are reset here, so a row that was selected earlier loses its mark.
        boolean selected = position == selectedPos;
        name.setSelected(selected);
        // INVISIBLE rather than GONE keeps the icon's space in every row.
        tag.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
