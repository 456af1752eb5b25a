/*
 * BaseAdapter that builds each row in code: a vertical LinearLayout with a title TextView over an
 * info TextView. Both views are kept in a ViewHolder tag, so recycled rows skip the building.
 * getView fills both lines from the PostsItem at the given position. setData only swaps the list,
 * so the caller must also notify the adapter for the list to redraw.
 */
package cn.com.fentara.android.browser.module.autobbs.bbs.postlist;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.fentara.android.browser.module.autobbs.bbs.postlist.AutoBbsPostsListModel.PostsItem;

import java.util.List;

/**
 * Rows of a forum's post list: the title (pinned topics marked "[置顶]", flagged ones with their
 * flag) and a line with author, replies and views.
 */
public class AutoBbsPostListAdapter extends BaseAdapter {

    private final Context context;
    private List<PostsItem> data;

    public AutoBbsPostListAdapter(Context context, List<PostsItem> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<PostsItem> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem and getView index the list directly, so they work
        // only while a list is set.
        return data == null ? 0 : data.size();
    }

    @Override
    public PostsItem getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            int pad = dp(12);
            row.setPadding(pad, pad, pad, pad);
            holder = new ViewHolder();
            holder.title = new TextView(context);
            holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            holder.title.setTextColor(Color.parseColor("#333333"));
            holder.info = new TextView(context);
            holder.info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            holder.info.setTextColor(Color.parseColor("#999999"));
            row.addView(holder.title);
            row.addView(holder.info);
            row.setTag(holder);
            convertView = row;
        } else {
            // Recycled rows were built by this method, so their tag is the holder set above.
            holder = (ViewHolder) convertView.getTag();
        }
        PostsItem item = data.get(position);
        StringBuilder title = new StringBuilder();
        // A pinned post shows only "[置顶]", even when it also has a flag. Otherwise a non-empty
        // flag is shown in brackets: flag "hot" with title "Abc" gives "[hot]Abc".
        if (item.isTop()) {
            title.append("[置顶]");
        } else if (item.getFlag() != null && item.getFlag().length() > 0) {
            title.append('[').append(item.getFlag()).append(']');
        }
        title.append(item.getTitle());
        holder.title.setText(title);
        StringBuilder info = new StringBuilder();
        // A missing or empty author leaves the line starting with the replies, as in "回复 3  浏览
        // 120". Author "abc" gives "abc  回复 3  浏览 120".
        if (item.getAuthor() != null && item.getAuthor().length() > 0) {
            info.append(item.getAuthor()).append("  ");
        }
        info.append("回复 ").append(item.getReplyCount()).append("  浏览 ").append(item.getView());
        holder.info.setText(info);
        return convertView;
    }

    private int dp(int value) {
        // Converts dp to pixels using the display density and truncates the result; at density
        // 2.0, 12dp gives 24px of row padding.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    static class ViewHolder {
        TextView title;
        TextView info;
    }
}
