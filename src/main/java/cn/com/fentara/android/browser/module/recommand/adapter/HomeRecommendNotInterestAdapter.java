/*
 * Shows a list of dislike options as fixed-height rows, each with an icon, a name, and an optional
 * description and arrow chosen from the option's name and type. A caller gives the row height at
 * construction, hands over the options through setData, and registers a Callback that receives the
 * position of a tapped row. Because onCreateViewHolder forces every row to that height,
 * getAllItemHeight can size a container as height times row count. Each click goes first to the
 * analytics auto-track helper, then to the callback if one is set.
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

public class HomeRecommendNotInterestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Callback callback;
    /**
     * Stays null until setData is called, and a null list gives zero rows.
     */
    private List<HomeRecommendEntity.RsDataBean.DislikeBean.TagDataBean> mDislikes;
    /**
     * Applied as the layout height of every inflated row and used as the unit for
     * getAllItemHeight.
     */
    private int mItemHeight = 0;

    public HomeRecommendNotInterestAdapter(int itemHeight) {
        mItemHeight = itemHeight;
    }

    /**
     * Replaces the list and redraws every row; passing null empties the list.
     */
    public void setData(List<HomeRecommendEntity.RsDataBean.DislikeBean.TagDataBean> dislikes) {
        this.mDislikes = dislikes;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching it gives the view layout params, whose
        // height is then overwritten so every row is exactly mItemHeight.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_not_interest, parent, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = mItemHeight;
        }
        return new ItemViewHolder(view);
    }

    /**
     * Gives the total height of all rows: 4 options at 120 give 480, and no list gives 0.
     */
    public int getAllItemHeight() {
        return mItemHeight * getItemCount();
    }

    public int getItemHeight() {
        return mItemHeight;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            HomeRecommendEntity.RsDataBean.DislikeBean.TagDataBean dataBean = mDislikes.get(position);
            // Null entries are shown as a blank row with no click listener.
            if (dataBean != null) {
                setData(viewHolder, dataBean);
                ((ItemViewHolder) holder).line.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        // Taps before setCallback reach only the analytics helper.
                        if (callback != null) {
                            callback.onItemClicked(position);
                        }
                    }
                });
            } else {
                viewHolder.name.setText("");
                viewHolder.desc.setVisibility(View.GONE);
                viewHolder.more.setVisibility(View.GONE);
                viewHolder.iv.setImageDrawable(null);
                viewHolder.itemView.setOnClickListener(null);
            }
        }
    }

    private void setData(ItemViewHolder viewHolder, HomeRecommendEntity.RsDataBean.DislikeBean.TagDataBean dataBean) {
        // Both optional views are hidden first because a recycled holder may still show them from
        // another option; only the branches below turn them back on.
        viewHolder.more.setVisibility(View.GONE);
        viewHolder.desc.setVisibility(View.GONE);
        // The name check runs before any type check, so an option whose name contains this phrase
        // gets the not-interest icon and description whatever its type.
        if (dataBean.getValue_name().contains("不感兴趣")){
            viewHolder.iv.setImageResource(R.drawable.app_not_interest);
            viewHolder.desc.setVisibility(View.VISIBLE);
            viewHolder.desc.setText("减少这类内容");
        }else if (dataBean.getType() == 2) {
            viewHolder.iv.setImageResource(R.drawable.app_not_interest);
            viewHolder.desc.setVisibility(View.VISIBLE);
            viewHolder.desc.setText("减少这类内容");
        } else if (dataBean.getType() == 8) {
            viewHolder.iv.setImageResource(R.drawable.app_block);
        } else if (dataBean.getType() == 4) {
            // Type 4 is the only branch that shows the trailing arrow, along with a
            // content-quality description.
            viewHolder.iv.setImageResource(R.drawable.app_report);
            viewHolder.more.setVisibility(View.VISIBLE);
            viewHolder.desc.setVisibility(View.VISIBLE);
            viewHolder.desc.setText("标题夸张，内容质量差等");
        } else {
            // Any type other than 2, 4 or 8 falls back to the block icon with no description.
            viewHolder.iv.setImageResource(R.drawable.app_block);
        }
        // The name is set last, for every branch.
        viewHolder.name.setText(dataBean.getValue_name());
    }

    @Override
    public int getItemCount() {
        return mDislikes == null ? 0 : mDislikes.size();
    }

    /**
     * Looks up the row's child views once, so binding does not search the view tree again.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv;
        private TextView name;
        private TextView desc;
        private ImageView more;
        private View line;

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
     * The host implements this to react to a tapped row, and position is the index into the
     * options list.
     */
    public interface Callback {
        void onItemClicked(int position);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
