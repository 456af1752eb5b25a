/*
 * Adapts a list of Posts into rows that show a label, title, author, message text and time. Each
 * row keeps a ViewHolder in its tag, so recycled rows skip the findViewById lookups. The list is
 * held by reference, so the caller changes it and then calls notifyDataSetChanged to refresh.
 */
package cn.com.fentara.android.browser.module.informationcenter.mypost;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.Posts;
import cn.com.fentara.android.browser.module.bbs.utils.SmileyParser;
import cn.com.fentara.android.browser.utils.TimeUtils;

import java.util.ArrayList;

/**
 * Lists the current user's replies: main post title, reply author, reply text (with smileys) and
 * time. Row clicks are handled by the list (MyReplyPostFragment opens the thread).
 */
public class MyReplyPostAdapter extends BaseAdapter {
    private final ArrayList<Posts> data;
    private final Context context;

    public MyReplyPostAdapter(Context context, ArrayList<Posts> datas) {
        this.context = context;
        data = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list asks for no rows and getItem and getView are
        // not reached.
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift whenever rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.app_my_reply_post_listview_item, null);
            holder.textViewTitle = (TextView) convertView.findViewById(R.id.message_from);
            holder.userName = (TextView) convertView.findViewById(R.id.message_username);
            holder.content = (TextView) convertView.findViewById(R.id.message_content);
            holder.time = (TextView) convertView.findViewById(R.id.message_time);
            holder.from = (TextView) convertView.findViewById(R.id.from_textview);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Posts bean = data.get(position);
        if (bean != null) {
            String title = bean.getTitle();
            // A null or empty title is written as "", so a recycled row does not keep the previous
            // post's title.
            if (title != null && !"".equals(title)) {
                holder.textViewTitle.setText(title);
            } else {
                holder.textViewTitle.setText("");
            }
            holder.userName.setText(bean.getAuthor());
            // The message shows as returned by SmileyParser.replace, and the time as
            // TimeUtils.getTimeWithHour formats createAt.
            holder.content.setText(SmileyParser.replace(context, bean.getMessage()));
            holder.time.setText(TimeUtils.getTimeWithHour(bean.getCreateAt()));
            // Only the exact string "travel" picks the travel-note label; any other type,
            // including null, gets the main-post label.
            holder.from.setText("travel".equals(bean.getTopicType()) ? "游记：" : "主帖：");
        }
        return convertView;
    }

    static class ViewHolder {
        TextView textViewTitle;
        TextView userName;
        TextView content;
        TextView time;
        TextView from;
    }
}
