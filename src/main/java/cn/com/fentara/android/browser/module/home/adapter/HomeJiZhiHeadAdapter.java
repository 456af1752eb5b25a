/*
 * Binds a list of head items, each an article or a video, into cards and routes taps to an in-app
 * url. update swaps in a new list and redraws everything. The item's type drives both the card
 * look and the click handling. Type 2 shows a duration and play icon and adds a source parameter
 * to video urls; type 1 hides them and adds one to article urls.
 */
package cn.com.fentara.android.browser.module.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pc.framwork.module.imageloader.RoundedTransformationBuilder;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.home.entity.JiZhiEntity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.common.gilde.GlideUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeJiZhiHeadAdapter extends RecyclerView.Adapter<HomeJiZhiHeadAdapter.ViewHolder> {
    /**
     * Source label appended to matching in-app article and video urls on click.
     */
    private final String HOME_EXPERT_SOURCE = "首页_智能汽车TAB页";
    private Context mContext;
    private List<JiZhiEntity.HeadContentItemEntity> mDataList = new ArrayList<>();

    public HomeJiZhiHeadAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_jizhi_head, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int pos) {
        final JiZhiEntity.HeadContentItemEntity item = mDataList.get(pos);
        // INVISIBLE keeps the tag's space, so the rest of the card does not shift when a tag is
        // missing.
        if (!TextUtils.isEmpty(item.getTag())) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(item.getTag());
        } else {
            holder.tvTag.setVisibility(View.INVISIBLE);
        }
        holder.tvPlayCount.setText(item.getPlayCount());
        holder.tvCommentCount.setText(item.getCommentNum());
        new RoundedTransformationBuilder(mContext)
                .cornerRadiusDp(10)
                .build();
        GlideUtils.loadImage(item.getPicUrl(), holder.ivCover, R.drawable.app_thumb_default_320_240);
        holder.tvTitle.setText(item.getTitle());
        // Visibility is set for both known types because holders are recycled; a type other than 1
        // or 2 keeps whatever the previous binding left.
        if (item.getType() == 2) {
            holder.tvDuration.setVisibility(View.VISIBLE);
            holder.tvDuration.setText(item.getDuration());
            holder.ivPlay.setVisibility(View.VISIBLE);
            // The play-count text's leading icon also switches with the type.
            holder.tvPlayCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_jizhi_placy_count, 0, 0, 0);
        } else if (item.getType() == 1) {
            holder.tvDuration.setVisibility(View.INVISIBLE);
            holder.ivPlay.setVisibility(View.INVISIBLE);
            holder.tvPlayCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_jizhi_article_count, 0, 0, 0);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                String url = item.getUrl();
                // A video url starting with the video scheme prefix gains a sourceName query
                // parameter, so the prefix alone becomes prefix, then ?sourceName=, then the
                // label. Other video urls, including empty ones, are dispatched unchanged.
                if (item.getType() == 2) {
                    if (!TextUtils.isEmpty(url) && url.startsWith("pcautobrowser://information-vedio")) {
                        url += "?sourceName=" + HOME_EXPERT_SOURCE;
                    }
                    // The context is cast to Activity, so the adapter has to be created with one.
                    AppUriJumpUtils.dispatchByUrl((Activity) mContext, null, url, 0);
                } else if (item.getType() == 1) {
                    if (!TextUtils.isEmpty(url) && url.startsWith("pcautobrowser://information-article")) {
                        url = url + "?" + "ARTICLE_SOURCE" + "=" + HOME_EXPERT_SOURCE;
                    }
                    AppUriJumpUtils.dispatchByUrl((Activity) mContext, null, url, 0);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list do not
     * reach it until update runs again.
     */
    public void update(List<JiZhiEntity.HeadContentItemEntity> list) {
        this.mDataList.clear();
        this.mDataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Holds card views found once per inflated row; the title and duration ids come from other
     * modules' R classes.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTag, tvPlayCount, tvCommentCount;
        private ImageView ivCover, ivPlay;
        private TextView tvTitle, tvDuration;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTag = itemView.findViewById(R.id.tv_tag);
            tvPlayCount = itemView.findViewById(R.id.tv_play_count);
            tvCommentCount = itemView.findViewById(R.id.tv_comment_count);
            ivCover = itemView.findViewById(R.id.iv_cover);
            ivPlay = itemView.findViewById(R.id.iv_play);
            tvTitle = itemView.findViewById(com.pc.utils.R.id.tv_title);
            tvDuration = itemView.findViewById(com.aliyun.demo.R.id.tv_duration);
        }
    }
}
