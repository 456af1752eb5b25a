/*
 * Feeds a three-cell year picker holding the current year from TimeUtils and the two years before
 * it, drawn as left, middle and right segments. One year string is selected at a time: its cell
 * gets the selected state and white text, and the others get blue text. Selection starts at the
 * current year and changes by index through setSelectYear.
 */
package cn.com.fentara.android.browser.module.information.header;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class YearGridAdapter extends BaseAdapter {

    private Context context;

    private List<String> years = new ArrayList<String>();

    private String selectYear = "";

    public YearGridAdapter(Context context) {
        this.context = context;
        // For a current year Y, the list becomes "Y", "Y-1", "Y-2" as strings, and "Y" starts
        // selected.
        int year = TimeUtils.getYear();
        selectYear = year + "";
        years.add(year + "");
        years.add((year - 1) + "");
        years.add((year - 2) + "");
    }

    @Override
    public int getCount() {
        return years == null ? 0 : years.size();
    }

    @Override
    public Object getItem(int position) {
        return years == null ? null : years.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public String getSelectYear() {
        return selectYear;
    }

    /**
     * index must be 0 to 2, or ArrayList.get throws. Nothing is redrawn here, so the caller must
     * refresh the grid to show the new selection.
     */
    public void setSelectYear(int index) {
        selectYear = years.get(index);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.single_textview_item, null);
            holder.year = (TextView) convertView.findViewById(R.id.grid_item_textview);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.year.setText(years.get(position));

        // Cell position picks the segment shape, so the three cells read as one left-middle-right
        // control.
        switch (position) {
        case 0:
            holder.year.setBackgroundResource(R.drawable.page_indicator_bg_left);
            break;
        case 1:
            holder.year.setBackgroundResource(R.drawable.page_indicator_bg);
            break;
        case 2:
            holder.year.setBackgroundResource(R.drawable.page_indicator_bg_right);
            break;

        default:
            break;
        }

        // Selection is matched by year text, not by position. Both branches set state and color so
        // a recycled cell doesn't keep a stale highlight.
        if (years.get(position).equals(selectYear)) {
            holder.year.setSelected(true);
            holder.year.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.year.setSelected(false);
            holder.year.setTextColor(context.getResources().getColor(R.color.app_base_blue));
        }

        return convertView;
    }

    class ViewHolder {
        TextView year;
    }
}
