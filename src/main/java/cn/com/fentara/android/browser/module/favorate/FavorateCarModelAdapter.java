/*
 * Binds favorite car series or models to rows that show an image, a name, a kind, a price and a
 * delete button. It works like the article adapter: it holds the caller's list by reference, and
 * shows the delete button only while FavorateMainActivity.isEditing() is true at bind time.
 * Tapping delete sends message what 4 with the row position, which the fragment's handler turns
 * into removal of that item.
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
 * 
 * 车系车型Adapter
 *
 */
public class FavorateCarModelAdapter extends BaseAdapter {

    private ImageFetcher fetcher;
    private List<Favorate> datas;
    private Context context;
    private Handler handler;

    public FavorateCarModelAdapter(Context context, List<Favorate> datas,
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
        // The id is the position, so it shifts after removals.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Rows are inflated once, and recycled rows reuse the ViewHolder stored in their tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.app_favorate_carmodel_listview_item, null, false);
            holder.deleteView = (ImageView) convertView
                    .findViewById(R.id.favorate_delete_model);
            holder.imageView = (RecyclingImageView) convertView
                    .findViewById(R.id.favorate_list_image);
            holder.textViewName = (TextView) convertView
                    .findViewById(R.id.favorate_title_model1);
            holder.textViewKind = (TextView) convertView
                    .findViewById(R.id.favorate_title_model2);
            holder.textViewPrice = (TextView) convertView
                    .findViewById(R.id.favorate_title_model3);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A position past the end skips binding, so a recycled row keeps its previous content.
        if (datas != null && datas.size() > position) {
            final Favorate data = datas.get(position);
            if (FavorateMainActivity.isEditing()) {
                holder.deleteView.setVisibility(View.VISIBLE);
            } else {
                holder.deleteView.setVisibility(View.GONE);
            }
            fetcher.loadImage(data.getUrl(), holder.imageView);
            holder.textViewName.setText(data.getTitle());
            // Kind and price come straight from the Favorate fields into their own text views.
            holder.textViewKind.setText(data.getKind());
            holder.textViewPrice.setText(data.getPrice());
        }
        // 删除按钮监听
        holder.deleteView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Message message = new Message();
                // what 4 marks a delete from this adapter, and arg1 holds the index to remove from
                // the shared list.
                message.what = 4;
                message.arg1 = position;
                handler.sendMessage(message);
            }
        });
        return convertView;
    }

    class ViewHolder {
        RecyclingImageView imageView;
        TextView textViewName;
        TextView textViewKind;
        TextView textViewPrice;
        ImageView deleteView;
    }
}
