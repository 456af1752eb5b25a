package cn.com.fentara.android.browser.module.autobbs.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Rows of a drop-down menu (e.g. the sort orders of a post list): the items up to lastIndex, each
 * on the given background; the chosen row is drawn highlighted.
 */
public class AutoBbsMenuListAdapter extends BaseAdapter {

    private final Context context;
    private final String[] items;
    private final int lastIndex;
    private final int backgroundResId;
    private int selectedPosition;

    /**
     * @param lastIndex       index of the last row shown
     * @param backgroundResId background drawable of each row (0: none)
     */
    public AutoBbsMenuListAdapter(Context context, String[] items, int lastIndex, int backgroundResId) {
        this.context = context;
        this.items = items;
        this.lastIndex = lastIndex;
        this.backgroundResId = backgroundResId;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : Math.min(items.length, lastIndex + 1);
    }

    @Override
    public String getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) convertView;
        if (row == null) {
            row = new TextView(context);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    context.getResources().getDisplayMetrics());
            row.setPadding(pad, pad, pad, pad);
            row.setGravity(Gravity.CENTER);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            if (backgroundResId != 0) {
                row.setBackgroundResource(backgroundResId);
            }
        }
        row.setText(items[position]);
        row.setTextColor(position == selectedPosition ? Color.parseColor("#1A7EE8") : Color.parseColor("#333333"));
        return row;
    }

    /** Click listener of the menu: marks the clicked row as chosen, then reports it. */
    public abstract static class MenuOnItemClickListener implements AdapterView.OnItemClickListener {

        private final AutoBbsMenuListAdapter adapter;

        public MenuOnItemClickListener(AutoBbsMenuListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (adapter != null) {
                adapter.setSelectedPosition(position);
            }
            onMenuItemClick(parent, view, position, id);
        }

        public abstract void onMenuItemClick(AdapterView<?> parent, View view, int position, long id);
    }
}
