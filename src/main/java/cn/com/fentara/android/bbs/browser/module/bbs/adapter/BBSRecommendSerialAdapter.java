/*
 * Shows a list of RecommendSerialBean entries in a RecyclerView, each item with an avatar image, a
 * name and an optional corner-tag image. The constructor and resetData copy the caller's list into
 * mListData, and getItemCount and onBindViewHolder read from that copy. A listener set through
 * setOnSerialItemClick receives the bean of whichever item is tapped.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.model.RecommendSerialBean;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class BBSRecommendSerialAdapter extends RecyclerView.Adapter<BBSRecommendSerialAdapter.SerialHoldView> {
    /**
     * Stays null when the constructor gets a null or empty list, so getItemCount reports 0 until
     * resetData is called.
     */
    private List<RecommendSerialBean> mListData;

    public BBSRecommendSerialAdapter(List<RecommendSerialBean> mdata) {
        if (mdata != null && !mdata.isEmpty()) {
            mListData = new ArrayList<>();
            mListData.addAll(mdata);
        }
    }


    @NonNull
    @Override
    public SerialHoldView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with no parent, so the item root gets no layout params from the RecyclerView at
        // this point.
        View view = View.inflate(parent.getContext(), R.layout.lib_bbs_recommend_serial_item, null);
        return new SerialHoldView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SerialHoldView holder, final int position) {
        // The listener reads mListData at the bound position when the tap happens, so it uses
        // whatever list is current then. Nothing happens if no listener has been set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                if (onSerialItemClick != null) {
                    onSerialItemClick.onItemClick(mListData.get(position));
                }

            }
        });
        RecommendSerialBean bean = mListData.get(position);
        if (bean != null) {
            ImageLoader.load(bean.url, holder.avatarIv, R.drawable.lib_car_brand_img_bg, R.drawable.lib_car_brand_img_bg, null);
            holder.nameTv.setText(bean.name);
            // The tag shows only when isCornerMarker is 1 and cornerMarker has text; for example,
            // isCornerMarker 1 with an empty string hides it. The GONE branch also clears a tag
            // left on a recycled holder.
            if (bean.isCornerMarker == 1 && !TextUtils.isEmpty(bean.cornerMarker)) {
                ImageLoader.load(bean.cornerMarker, holder.tagIv, R.drawable.transparent, R.drawable.transparent, null);
                holder.tagIv.setVisibility(View.VISIBLE);
            } else {
                holder.tagIv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mListData == null ? 0 : mListData.size();
    }

    /**
     * Unlike the constructor, this always leaves a non-null list, which is empty for null or empty
     * input, and then redraws every item.
     */
    public void resetData(List<RecommendSerialBean> mdata) {
        mListData = new ArrayList<>();
        if (mdata != null && !mdata.isEmpty()) {
            mListData.addAll(mdata);
        }
        notifyDataSetChanged();
    }

    class SerialHoldView extends RecyclerView.ViewHolder {
        ImageView avatarIv;
        ImageView tagIv;
        TextView nameTv;

        public SerialHoldView(@NonNull View itemView) {
            super(itemView);
            avatarIv = itemView.findViewById(R.id.iv_serial_avatar);
            tagIv = itemView.findViewById(R.id.iv_tag);
            nameTv = itemView.findViewById(R.id.tv_serial_name);
        }
    }

    /**
     * Null until setOnSerialItemClick is called, and clicks are ignored while it is null.
     */
    private OnSerialItemClick onSerialItemClick;

    public void setOnSerialItemClick(OnSerialItemClick onSerialItemClick) {
        this.onSerialItemClick = onSerialItemClick;
    }

    public interface OnSerialItemClick {
        void onItemClick(RecommendSerialBean serialBean);
    }
}
