/*
 * Shows a list of share targets in a RecyclerView, one ShareHolder per entry with its icon and
 * label. The constructor copies the given entries. Each tap on an item is logged through the
 * analytics helper and then passed, with the item's position and entry, to the listener set by
 * setShareItemClick.
 */
package cn.com.fentara.android.share;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class ShareAdapter extends RecyclerView.Adapter<ShareHolder> {

    /**
     * The adapter's own copy of the entries, so later changes to the caller's list don't change
     * the adapter's list. Null or empty input leaves it empty.
     */
    private List<ShareTypeBean> mData = new ArrayList<>();

    public ShareAdapter(List<ShareTypeBean> data) {
        if (data != null && data.size() > 0) {
            mData.addAll(data);
        }
    }

    @NonNull
    @Override
    public ShareHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams")
        View view = View.inflate(parent.getContext(), R.layout.layout_view_item_share, null);

        return new ShareHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShareHolder holder, int position) {

        holder.typeTv.setText(mData.get(position).tips);
        holder.iconIv.setImageResource(mData.get(position).iconId);

        // The listener field is read at tap time, so a listener set after binding still gets the
        // click. The position passed is the one captured when the item was bound.
        holder.itemView.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (shareItemClick != null) {
                shareItemClick.shareItemClick(position, mData.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface OnShareItemClick {
        /**
         * 点击分享项时回调
         *
         * @param position
         * @param data
         */
        void shareItemClick(int position, ShareTypeBean data);
    }

    private OnShareItemClick shareItemClick;

    public void setShareItemClick(OnShareItemClick clickListener) {
        this.shareItemClick = clickListener;
    }
}
