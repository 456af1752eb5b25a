/*
 * Binds a list of Favorate entries to two row layouts, chosen by each entry's type, and reuses
 * rows through a ViewHolder kept in the view's tag. Nothing is deleted here: a row's check icon
 * only posts a message, and the handler's owner removes the entry and refreshes the list. The
 * editing flag is read from FavorateMainActivity each time a row is bound, so showing or hiding
 * the icons needs notifyDataSetChanged.
 */
package cn.com.fentara.android.browser.module.favorate;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.Favorate;

import java.util.List;

/**
 * 收藏-论坛/帖子列表. Forums (type 2) and posts (type 3) share the list, each with its own row.
 * While the favourites screen is editing, a row's check icon asks the fragment (through the
 * handler, DELETE_POSTS_MESSAGE with the position in arg1) to remove it.
 */
public class FavoratePostsAdapter extends BaseAdapter {

    /**
     * These constants double as view-type ids, so they must stay within 0 to getViewTypeCount() -
     * 1.
     */
    private static final int TYPE_FORUM = 0;
    private static final int TYPE_POST = 1;

    private final Context context;
    private final List<Favorate> datas;
    private final Handler handler;

    public FavoratePostsAdapter(Context context, List<Favorate> datas, Handler handler) {
        this.context = context;
        this.datas = datas;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of TYPE_ constants, because ListView keeps one pool of recycled
        // rows per type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        Favorate data = datas.get(position);
        // Only type 2 gets the forum row. Type 3, any other type and a null entry all get the post
        // row; for example, type 3 gives TYPE_POST, which is 1.
        return data != null && data.getType() == 2 ? TYPE_FORUM : TYPE_POST;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        ViewHolder holder;
        // A recycled view always comes from its own type's pool, so its tag holds a holder whose
        // title was taken from the matching layout.
        if (convertView == null) {
            holder = new ViewHolder();
            if (type == TYPE_FORUM) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_item_favorate_forum, parent, false);
                holder.title = (TextView) convertView.findViewById(R.id.textView_title);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_item_favorate_post, parent, false);
                holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            }
            // The check icon is looked up by the same id in both layouts. If a layout lacked it,
            // check would be null and the guard below would skip it.
            holder.check = (ImageView) convertView.findViewById(R.id.imageView_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Favorate data = datas.get(position);
        if (data != null) {
            holder.title.setText(data.getTitle());
        }
        if (holder.check != null) {
            holder.check.setVisibility(FavorateMainActivity.isEditing() ? View.VISIBLE : View.GONE);
            // A fresh listener is set on every bind because a reused row now stands for a
            // different position.
            holder.check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (handler != null) {
                        Message message = Message.obtain();
                        message.what = FavorateMainActivity.DELETE_POSTS_MESSAGE;
                        // Carries the position as it was when the row was last bound.
                        message.arg1 = position;
                        handler.sendMessage(message);
                    }
                }
            });
        }
        return convertView;
    }

    private static class ViewHolder {
        TextView title;
        ImageView check;
    }
}
