/*
 * Shows a list of report reasons beneath a header row that holds a title and a back button, with
 * every row at one fixed height. Position 0 is always the header, and positions 1 onward map to
 * the reason list shifted by one; getItemViewType, getItemCount and onBindViewHolder all rely on
 * this offset. setData and setTitle each redraw the whole list. A click is passed to the analytics
 * auto-track helper and then to the Callback, either as the reason's list index or as a
 * back-button press.
 */
package cn.com.fentara.android.browser.module.recommand.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class HomeRecommendReportContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HomeRecommendEntity.RsDataBean.DislikeBean.TagReportBean> data;
    private int mItemHeight = 0;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * Header text, set through setTitle and applied each time the header is bound; it is null if
     * setTitle was never called.
     */
    private String title;
    /**
     * Package-visible and null until setCallback, so taps made earlier reach only the analytics
     * helper.
     */
    Callback callback;

    public HomeRecommendReportContentAdapter(int height) {
        mItemHeight = height;
    }

    public void setData(List<HomeRecommendEntity.RsDataBean.DislikeBean.TagReportBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setTitle(String title) {
        this.title = title;
        notifyDataSetChanged();
    }

    /**
     * Counts the header row too: 3 reasons at 100 give 4 rows and 400.
     */
    public int getAllItemHeight() {
        return mItemHeight * getItemCount();
    }

    public int getItemHeight() {
        return mItemHeight;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header and reason rows use separate layouts, but both are forced to mItemHeight, which
        // keeps getAllItemHeight exact.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_adapter, parent, false);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = mItemHeight;
            }
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_report_adapter, parent, false);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = mItemHeight;
            }
            return new HeaderViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // position 0 is the header, so data indices are shifted by one
            HomeRecommendEntity.RsDataBean.DislikeBean.TagReportBean dataBean = data.get(position - 1);
            // Only non-null reasons get text and a click listener.
            if (dataBean != null) {
                ((ItemViewHolder) holder).reportTv.setText(dataBean.getValue_name());
                ((ItemViewHolder) holder).line.setVisibility(View.VISIBLE);
                // The callback gets position - 1, so tapping the first reason (adapter position 1)
                // reports index 0.
                holder.itemView.setOnClickListener(v -> {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (callback != null) {
                        callback.onItemClicked(position - 1);
                    }
                });
            }
        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).titleTv.setText(title);
            ((HeaderViewHolder) holder).backIv.setOnClickListener(v -> {
                // Only the back arrow is clickable, not the whole header row, and it reports
                // onBackClicked instead of an index.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (callback != null) {
                    callback.onBackClicked();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list still gives 1 so the header always shows, and 5 reasons give 6 rows.
        return data == null ? 1 : data.size() + 1;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView reportTv;
        private View line;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            reportTv = itemView.findViewById(R.id.reportTv);
            line = itemView.findViewById(R.id.line);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private ImageView backIv;
        private TextView titleTv;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            backIv = itemView.findViewById(R.id.backIv);
            titleTv = itemView.findViewById(R.id.title);

        }
    }

    /**
     * onItemClicked receives the reason's index in the data list, and onBackClicked fires from the
     * header's back arrow.
     */
    public interface Callback {
        void onItemClicked(int position);

        void onBackClicked();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, which matches the one-row offset used in binding.
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

}
