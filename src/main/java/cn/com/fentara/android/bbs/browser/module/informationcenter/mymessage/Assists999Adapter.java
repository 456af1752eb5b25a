/*
 * Binds a list of Assists999 posts to list rows and reuses each inflated row through a ViewHolder.
 * setPosts replaces the data and the read history together and then refreshes the list. getView
 * marks each row read or unread by searching that history in order. Both lists are only read here,
 * never changed.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.mymessage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.model.Assists999;
import cn.com.fentara.android.bbs.browser.module.model.ReadHistory;
import cn.com.fentara.android.browser.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the "999 assists" list: post title and time. Posts already read (their id is in the
 * read history) get a grey title.
 */
public class Assists999Adapter extends BaseAdapter {

    private final Context context;
    private List<Assists999.Post> posts = new ArrayList<Assists999.Post>();
    /**
     * May be null, and then isRead treats every post as unread.
     */
    private List<ReadHistory> readHistories;

    public Assists999Adapter(Context context) {
        this.context = context;
    }

    /** The list is kept as given, so later changes of it show after notifyDataSetChanged. */
    public void setPosts(List<Assists999.Post> posts, List<ReadHistory> readHistories) {
        this.posts = posts != null ? posts : new ArrayList<Assists999.Post>();
        this.readHistories = readHistories;
        notifyDataSetChanged();
    }

    /**
     * Unlike setPosts, this does not refresh. The new history only shows when rows are next drawn
     * or the caller notifies the adapter.
     */
    public void setReadHistryList(List<ReadHistory> readHistories) {
        this.readHistories = readHistories;
    }

    @Override
    public int getCount() {
        return posts == null ? 0 : posts.size();
    }

    @Override
    public Assists999.Post getItem(int position) {
        return posts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, so it changes whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle. A new row is then inflated, and its
        // two views are found once and kept in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lib_lv_assists999_item, parent, false);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.tv_postTitle);
            // The time goes into the view with id tv_postReplyCount.
            holder.time = (TextView) convertView.findViewById(R.id.tv_postReplyCount);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Assists999.Post post = posts.get(position);
        holder.title.setText(post.getTitle());
        // A createAt of 0 or less leaves the time blank instead of formatting it; that is the
        // value when the key was absent.
        holder.time.setText(post.getCreateAt() > 0 ? TimeUtils.getTimeWithHour(post.getCreateAt()) : "");
        // Read posts get color_999999 and unread ones color_333333. The colour is set on every
        // bind because a recycled row may still carry the previous post's colour.
        holder.title.setTextColor(context.getResources().getColor(
                isRead(post) ? R.color.color_999999 : R.color.color_333333));
        return convertView;
    }

    private boolean isRead(Assists999.Post post) {
        if (readHistories == null) {
            return false;
        }
        // The int tid is compared as text, so tid 1024 matches a history entry whose readId is
        // "1024". Null entries are skipped, and the first match ends the scan.
        String id = String.valueOf(post.getTid());
        for (ReadHistory history : readHistories) {
            if (history != null && id.equals(history.getReadId())) {
                return true;
            }
        }
        return false;
    }

    static class ViewHolder {
        TextView title;
        TextView time;
    }
}
