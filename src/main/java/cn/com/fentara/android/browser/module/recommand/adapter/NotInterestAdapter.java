/*
 * Shows dislike options as fixed-height rows, each with an icon, a name, and an optional
 * description and arrow chosen only by the option's type value. setData supplies the list and
 * redraws everything, and onCreateViewHolder forces each row to the height given to the
 * constructor. getAllItemHeight multiplies that height by the row count so a container can be
 * sized to fit. A tapped row is passed to the analytics auto-track helper and then, if a Callback
 * is set, its bind-time position is reported.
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

public class NotInterestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stays null until setData is called, and while it is null the adapter reports zero rows.
     */
    private List<RsDataEntity.DislikeEntity.TagDataEntity> mDislikes;
    private final int mItemHeight;
    private Callback callback;

    public NotInterestAdapter(int itemHeight) {
        mItemHeight = itemHeight;
    }

    public void setData(List<RsDataEntity.DislikeEntity.TagDataEntity> dislikes) {
        this.mDislikes = dislikes;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated against the parent so it gets layout params, and their height is
        // then overwritten so every row is exactly mItemHeight.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_not_interest, parent, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = mItemHeight;
        }
        return new ItemViewHolder(view);
    }

    /**
     * For example, 5 options at 90 give 450, and no list gives 0.
     */
    public int getAllItemHeight() {
        return mItemHeight*getItemCount();
    }

    public int getItemHeight() {
        return mItemHeight;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            RsDataEntity.DislikeEntity.TagDataEntity tagDataEntity = mDislikes.get(position);
            // Only non-null entries get content and a click listener.
            if (tagDataEntity != null) {
                setData(viewHolder, tagDataEntity);
                ((ItemViewHolder) holder).line.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        if (callback != null) {
                            // Reports the position captured when this row was bound, and the tap
                            // is ignored if no callback is set.
                            callback.onItemClicked(position);
                        }
                    }
                });
            }
        }
    }

    private void setData(ItemViewHolder viewHolder, RsDataEntity.DislikeEntity.TagDataEntity tagDataEntity) {
        // Both optional views are reset because a recycled row may still show them from an option
        // of another type.
        viewHolder.more.setVisibility(View.GONE);
        viewHolder.desc.setVisibility(View.GONE);
        // Only types 2 and 4 show a description, and only type 4 shows the trailing arrow; type 8
        // and every unlisted value get the block icon alone.
        if (tagDataEntity.getType() == 2) {
            viewHolder.iv.setImageResource(R.drawable.app_not_interest);
            viewHolder.desc.setVisibility(View.VISIBLE);
            viewHolder.desc.setText("减少这类内容");
        } else if (tagDataEntity.getType() == 8) {
            viewHolder.iv.setImageResource(R.drawable.app_block);
        } else if (tagDataEntity.getType() == 4) {
            viewHolder.iv.setImageResource(R.drawable.app_report);
            viewHolder.more.setVisibility(View.VISIBLE);
            viewHolder.desc.setVisibility(View.VISIBLE);
            viewHolder.desc.setText("标题夸张，内容质量差等");
        } else {
            viewHolder.iv.setImageResource(R.drawable.app_block);
        }
        // The name is set last, for every type.
        viewHolder.name.setText(tagDataEntity.getValue_name());
    }

    @Override
    public int getItemCount() {
        return mDislikes == null ? 0 : mDislikes.size();
    }

    /**
     * Caches the row's child views once for each inflated row.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv;
        private final TextView name;
        private final TextView desc;
        private final ImageView more;
        private final View line;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            name = itemView.findViewById(R.id.name);
            desc = itemView.findViewById(R.id.desc);
            more = itemView.findViewById(R.id.more);
            line = itemView.findViewById(R.id.line);
        }
    }

    /**
     * The host implements this, and position is the index into the options list.
     */
    public interface Callback {
        void onItemClicked(int position);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
