/*
 * Lists report reasons under a header row with a title and a back button, with all rows sized to
 * one fixed height passed to the constructor. Adapter position 0 is the header, and every later
 * position p shows data index p - 1; getItemViewType, getItemCount and onBindViewHolder all depend
 * on this one-row offset. setData and setTitle store their value and redraw every row. Taps go
 * first to the analytics auto-track helper and then to the Callback, as a data index for a reason
 * or as onBackClicked for the header's back arrow.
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
import cn.com.fentara.android.browser.model.RsDataEntity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class ReportContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stays null until setData is called, and while it is null only the header row is shown.
     */
    private List<RsDataEntity.DislikeEntity.TagDataEntity> data;
    private final int mItemHeight;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * Header text, applied on each header bind and null if setTitle was never called.
     */
    private String title;
    /**
     * Package-visible and null until setCallback, so taps made earlier reach only the analytics
     * helper.
     */
    Callback callback;

    public ReportContentAdapter(final int height) {
        mItemHeight = height;
    }

    public void setData(List<RsDataEntity.DislikeEntity.TagDataEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setTitle(String title) {
        this.title = title;
        notifyDataSetChanged();
    }

    /**
     * Includes the header: 2 reasons at 110 give 3 rows and 330.
     */
    public int getAllItemHeight() {
        return mItemHeight * getItemCount();
    }

    public int getItemHeight() {
        return mItemHeight;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reason rows and the header inflate different layouts, but both are forced to mItemHeight
        // so getAllItemHeight matches what is drawn.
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
            RsDataEntity.DislikeEntity.TagDataEntity tagDataEntity = data.get(position - 1);
            // Only non-null reasons get text and a click listener.
            if (tagDataEntity != null) {
                ((ItemViewHolder) holder).reportTv.setText(tagDataEntity.getValue_name());
                ((ItemViewHolder) holder).line.setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        if (callback != null) {
                            // Converts back to a data index: adapter position 3 reports index 2.
                            callback.onItemClicked(position - 1);
                        }
                    }
                });
            }
        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).titleTv.setText(title);
            ((HeaderViewHolder) holder).backIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the back arrow reacts, not the whole header, and it calls onBackClicked
                    // instead of passing an index.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (callback != null) {
                        callback.onBackClicked();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as no reasons.
        int size = data == null ? 0 : data.size();
        // The +1 keeps the header present, so the count is never below 1.
        return size + 1;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView reportTv;
        private final View line;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            reportTv = itemView.findViewById(R.id.reportTv);
            line = itemView.findViewById(R.id.line);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final ImageView backIv;
        private final TextView titleTv;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            backIv = itemView.findViewById(R.id.backIv);
            titleTv = itemView.findViewById(R.id.title);

        }
    }

    /**
     * onItemClicked receives the reason's index in the data list, and onBackClicked comes from the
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
        // Only position 0 is the header, which matches the position - 1 shift used when binding
        // reasons.
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }
}
