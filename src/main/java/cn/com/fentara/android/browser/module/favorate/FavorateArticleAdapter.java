/*
 * Binds a list of Favorate items to rows that each show an image, a title and a delete button. The
 * list is held by reference, so changes the caller makes appear after notifyDataSetChanged. The
 * delete button is visible only while FavorateMainActivity.isEditing() is true at bind time.
 * Tapping it sends message what 3 with the row position to the supplied handler.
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

import cn.com.fentara.android.bitmap.util.ImageFetcher;
import cn.com.fentara.android.bitmap.util.RecyclingImageView;
import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.Favorate;

import java.util.List;

/**
 * 文章活动adapter
 *
 */
public class FavorateArticleAdapter extends BaseAdapter {

    private ImageFetcher fetcher;
    private List<Favorate> datas;
    private Context context;
    private Handler handler;

    public FavorateArticleAdapter(Context context, List<Favorate> datas,
            ImageFetcher fetcher, Handler handler) {
        super();
        this.context = context;
        this.datas = datas;
        this.fetcher = fetcher;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever earlier rows are removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // New rows are inflated once, and recycled rows reuse the ViewHolder stored in the view's
        // tag, which avoids repeated findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.app_favorate_article_listview_item, null, false);
            holder.imageView = (RecyclingImageView) convertView
                    .findViewById(R.id.favorate_list_image);
            holder.textView = (TextView) convertView
                    .findViewById(R.id.favorate_title);
            holder.deleteView = (ImageView) convertView
                    .findViewById(R.id.favorate_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // When the position is past the end of the list, binding is skipped and the recycled row
        // keeps its old content.
        if (datas != null && !datas.isEmpty() && datas.size() > position) {
            final Favorate data = datas.get(position);
            if (FavorateMainActivity.isEditing()) {
                holder.deleteView.setVisibility(View.VISIBLE);
            } else {
                holder.deleteView.setVisibility(View.GONE);
            }
            fetcher.loadImage(data.getUrl(), holder.imageView);
            holder.textView.setText(data.getTitle());
        }

        // 删除按钮监听
        holder.deleteView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Message message = new Message();
                message.what = 3;
                // arg1 is the bound position. The fragment's handler removes the item at that
                // index for what 3.
                message.arg1 = position;
                handler.sendMessage(message);
            }
        });
        return convertView;
    }

    class ViewHolder {
        RecyclingImageView imageView;
        TextView textView;
        ImageView deleteView;
    }
}
