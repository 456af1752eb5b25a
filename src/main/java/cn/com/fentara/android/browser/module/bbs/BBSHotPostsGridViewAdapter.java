/*
 * Adapts the followed-board list to the header grid of the hot-posts fragment, showing one title
 * per cell in a fixed-width text view. The fragment swaps in new lists with setFocusList and then
 * calls notifyDataSetChanged.
 */
package cn.com.fentara.android.browser.module.bbs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.Favorate;
import cn.com.fentara.android.common.config.Env;

import java.util.List;

public class BBSHotPostsGridViewAdapter extends BaseAdapter {

    private List<Favorate> focusList;
    private LayoutInflater inflater;
    private Context context;
    private int columnWith;

    public BBSHotPostsGridViewAdapter(List<Favorate> focusList, Context context) {
        this.inflater = LayoutInflater.from(context);
        this.focusList = focusList;
        this.context = context;
        // Three columns share the screen width minus 16 pixels of padding on each side. For
        // example, a width of 1080 gives (1080 - 32) / 3 = 349.
        columnWith = (Env.screenWidth - 16 * 2) / 3;
    }

    @Override
    public int getCount() {
        return focusList.size();
    }

    @Override
    public Object getItem(int position) {
        return focusList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GridViewItemHolder holder;
        if (convertView == null) {
            holder = new GridViewItemHolder();
            // Because attachToRoot is true, inflating into a new FrameLayout returns that
            // FrameLayout. The text view is then found inside it, and the wrapper is what gets
            // recycled.
            convertView = inflater.inflate(R.layout.bbs_hot_gridview_item,
                    new FrameLayout(context), true);
            holder.textView = (TextView) convertView.findViewById(R.id.bbs_hot_gridview_item);
            convertView.setTag(holder);
        } else {
            holder = (GridViewItemHolder) convertView.getTag();
        }
        holder.textView.setWidth(columnWith);
        holder.textView.setText(focusList.get(position).getTitle());

        return convertView;
    }

    /**
     * Only the reference changes, so the caller must call notifyDataSetChanged before the grid
     * shows the new list.
     */
    public void setFocusList(List<Favorate> focusList) {
        this.focusList = focusList;
    }

    private class GridViewItemHolder {
        TextView textView;
    }

}
