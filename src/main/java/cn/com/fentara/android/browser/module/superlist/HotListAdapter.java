/*
 * Binds hot lists to RecyclerView rows, each with a title and up to three car series shown by name
 * and image. The owner supplies the list in the constructor and may replace its contents through
 * the public field, since binds and counts read it on each call. Row taps go to an optional
 * OnItemClickListener as the adapter position. HotViewHolder caches the row views so that
 * rebinding skips repeated lookups.
 */
package cn.com.fentara.android.browser.module.superlist;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.dalbelia.android.browser.R;

import java.util.List;

public class HotListAdapter extends RecyclerView.Adapter<HotListAdapter.HotViewHolder> {
    /**
     * Public and held by reference; after changing it, the owner has to notify the adapter for
     * rows to update.
     */
    public List<SuperListBean.DataBean.HotListBean> datas;


    public HotListAdapter(List<SuperListBean.DataBean.HotListBean> datas) {
        this.datas = datas;
    }

    /**
     * Receives row taps despite its name; while unset, taps are ignored.
     */
    private OnItemClickListener mOnItemDeleteListener;

    public void setmOnItemDeleteListener(OnItemClickListener mOnItemDeleteListener) {
        this.mOnItemDeleteListener = mOnItemDeleteListener;
    }


    @Override
    public HotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.super_hotlist_item, parent, false);
        HotViewHolder holder = new HotViewHolder(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(HotViewHolder holder, int position) {
        // Indexes the list directly by position, so the list must not shrink without a notify
        // call.
        SuperListBean.DataBean.HotListBean dataBean = datas.get(position);
        String title = dataBean.getTitle();
        holder.title.setText(title);

        List<SuperListBean.DataBean.HotListBean.SerialsBeanX> serials = dataBean.getSerials();
        // The car slots are filled only when exactly three serials are present. Any other count,
        // null included, clears all three slots.
        if (serials != null && serials.size() == 3) {
            SuperListBean.DataBean.HotListBean.SerialsBeanX serialsBeanX = serials.get(0);
            holder.first_car_name.setText(serialsBeanX.getSerialName());
            ImageLoader.load(serialsBeanX.getBaiPic(), holder.first_image, R.drawable.app_thumb_default_80_60, -1, null);

            SuperListBean.DataBean.HotListBean.SerialsBeanX serialsBeanX1 = serials.get(1);
            holder.second_car_name.setText(serialsBeanX1.getSerialName());
            ImageLoader.load(serialsBeanX1.getBaiPic(), holder.second_image, R.drawable.app_thumb_default_80_60, -1, null);

            SuperListBean.DataBean.HotListBean.SerialsBeanX serialsBeanX2 = serials.get(2);
            holder.third_car_name.setText(serialsBeanX2.getSerialName());
            ImageLoader.load(serialsBeanX2.getBaiPic(), holder.third_image, R.drawable.app_thumb_default_80_60, -1, null);

        } else {
            // Recycled holders would otherwise keep names and images from an earlier row, so every
            // slot gets the placeholder.
            holder.first_car_name.setText("");
            holder.first_image.setImageResource(R.drawable.app_thumb_default_80_60);
            holder.second_car_name.setText("");
            holder.second_image.setImageResource(R.drawable.app_thumb_default_80_60);
            holder.third_car_name.setText("");
            holder.third_image.setImageResource(R.drawable.app_thumb_default_80_60);
        }

        // Re-attached on each bind. The position is read at tap time and can be
        // RecyclerView.NO_POSITION (-1) for a row being removed, which the listener receives
        // unchanged.
        holder.relate_hot_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemDeleteListener != null) {
                    mOnItemDeleteListener.onClickItem(holder.getAdapterPosition());
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // Equal to datas.size() in all cases, because a list size cannot be negative.
        return datas.size() > 0 ? datas.size() : 0;
    }

    /**
     * Caches the views of one inflated hot-list row for reuse across binds.
     */
    public class HotViewHolder extends RecyclerView.ViewHolder {
        private ImageView first_image;
        private TextView first_car_name;
        private ImageView second_image;
        private TextView second_car_name;
        private ImageView third_image;
        private TextView third_car_name;
        private RelativeLayout relate_hot_layout;
        private TextView title;

        public HotViewHolder(View itemView) {
            super(itemView);
            first_image = (ImageView) itemView.findViewById(R.id.iv_car_first);
            first_car_name = (TextView) itemView.findViewById(R.id.tv_car_first);
            second_image = (ImageView) itemView.findViewById(R.id.iv_car_second);
            second_car_name = (TextView) itemView.findViewById(R.id.tv_car_second);
            third_image = (ImageView) itemView.findViewById(R.id.iv_car_third);
            third_car_name = (TextView) itemView.findViewById(R.id.tv_car_third);
            title = (TextView) itemView.findViewById(R.id.hotlist_title);
            relate_hot_layout = (RelativeLayout) itemView.findViewById(R.id.rela_hot_layout);
        }
    }
}
