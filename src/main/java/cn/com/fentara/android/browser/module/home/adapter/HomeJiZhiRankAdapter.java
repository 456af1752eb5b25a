/*
 * Binds ranking cards in a RecyclerView. Each card shows one ranked model with its score and rank,
 * plus up to two entries from its rankData list. Tapping a card reports the click to Sensors Data,
 * then opens the card's rank URL in PullScreenWebViewActivity through startWebActivity. update
 * copies a new list into mDataList and redraws every row, ViewHolder caches the child views once,
 * and onBindViewHolder fills them by position. The two sub-entries set their spacing only after
 * layout, in posted runnables that read the model name's line count.
 */
package cn.com.fentara.android.browser.module.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.home.entity.JiZhiEntity;
import cn.com.fentara.android.browser.utils.ScreenUtil;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity;
import cn.com.fentara.android.common.gilde.GlideUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HomeJiZhiRankAdapter extends RecyclerView.Adapter<HomeJiZhiRankAdapter.ViewHolder> {

    /**
     * Owned by the adapter: update replaces its contents rather than the reference, so later
     * changes to the caller's list do not show until update is called again.
     */
    private List<JiZhiEntity.RankContentItemEntity> mDataList = new ArrayList<>();
    /**
     * Used for inflation, dp-to-pixel conversion and starting the web activity, so it must be a
     * context that can start activities.
     */
    private Context mContext;

    public HomeJiZhiRankAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_jizhi_rank, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final JiZhiEntity.RankContentItemEntity item = mDataList.get(position);
        // The title joins price range and rank name with no separator, e.g. range "10-15" and name
        // "SUV" give "10-15SUV".
        holder.tvTitle.setText(item.getPriceRange() + item.getRankName());
        holder.tvBrand.setText(item.getBrandName());
        holder.tvSerial.setText(item.getSerialName());
        // The full score fills the label "得分（总分%d）" (score, total %d), e.g. a full score of 100
        // shows 得分（总分100）; the actual score goes in tvScore.
        holder.tvFullScore.setText(String.format(Locale.getDefault(), "得分（总分%d）", item.getFullScore()));
        holder.tvScore.setText(item.getScore() + "");
        holder.tvModelName.setText(item.getModelName());
        // Rank reads as "NO." plus the number, e.g. rank 3 shows NO.3; both sub-entries use the
        // same format.
        holder.tvRank.setText(String.format(Locale.getDefault(), "NO.%d", item.getRank()));
        GlideUtils.loadImage(item.getModelPic(), holder.ivModelPic, R.drawable.app_thumb_default_80_60);
        // Only the first two rankData entries are shown and any further ones are ignored; a null
        // or empty list hides the whole container.
        final List<JiZhiEntity.RankDataEntity> rankData = item.getRankData();
        if (rankData != null && rankData.size() > 0) {
            holder.llRankContainer.setVisibility(View.VISIBLE);
            JiZhiEntity.RankDataEntity tmpData = rankData.get(0);
            holder.tvRankSerialNameFirst.setText(tmpData.getSerialName());
            holder.tvRankModelNameFirst.setText(tmpData.getModelName());
            holder.tvRankSerialFirst.setText(String.format(Locale.getDefault(), "NO.%d", tmpData.getRank()));
            GlideUtils.loadImage(tmpData.getModelPic(), holder.ivRankSerialFirst, R.drawable.app_thumb_default_80_60);
            // getLineCount is only meaningful once the text has been laid out, so the spacing
            // choice is posted to run after layout instead of being made here.
            holder.tvRankModelNameFirst.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.tvRankModelNameFirst.getLayoutParams();
                    // A wrapped model name gets less top padding (15dp) and margin (6dp) than a
                    // single-line one (20dp and 11dp). Both branches write values, so a recycled
                    // holder never keeps the previous item's spacing.
                    if (holder.tvRankModelNameFirst.getLineCount() > 1) {
                        holder.rlyRankFirst.setPadding(0, ScreenUtil.dipToPx(mContext, 15), 0, 0);
                        layoutParams.topMargin = ScreenUtil.dipToPx(mContext, 6);
                    } else {
                        holder.rlyRankFirst.setPadding(0, ScreenUtil.dipToPx(mContext, 20), 0, 0);
                        layoutParams.topMargin = ScreenUtil.dipToPx(mContext, 11);
                    }
                }
            });
        } else {
            // Visibility is set in both branches because holders are reused; without the else, an
            // item with no rank data would still show the previous item's entries.
            holder.llRankContainer.setVisibility(View.GONE);
        }
        // The second entry needs at least two elements, and its spacing logic mirrors the first
        // entry's.
        if (rankData != null && rankData.size() > 1) {
            holder.rlyRankSecond.setVisibility(View.VISIBLE);
            holder.viewSplitLine.setVisibility(View.VISIBLE);
            JiZhiEntity.RankDataEntity tmpData = rankData.get(1);
            holder.tvRankSerialNameSecond.setText(tmpData.getSerialName());
            holder.tvRankModelNameSecond.setText(tmpData.getModelName());
            holder.tvRankSerialSecond.setText(String.format(Locale.getDefault(), "NO.%d", tmpData.getRank()));
            GlideUtils.loadImage(tmpData.getModelPic(), holder.ivRankSerialSecond, R.drawable.app_thumb_default_80_60);
            holder.tvRankModelNameSecond.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.tvRankModelNameSecond.getLayoutParams();
                    if (holder.tvRankModelNameSecond.getLineCount() > 1) {
                        holder.rlyRankSecond.setPadding(0, ScreenUtil.dipToPx(mContext, 15), 0, 0);
                        layoutParams.topMargin = ScreenUtil.dipToPx(mContext, 6);
                    } else {
                        holder.rlyRankSecond.setPadding(0, ScreenUtil.dipToPx(mContext, 20), 0, 0);
                        layoutParams.topMargin = ScreenUtil.dipToPx(mContext, 11);
                    }
                }
            });
        } else {
            holder.rlyRankSecond.setVisibility(View.GONE);
            // The split line becomes INVISIBLE rather than GONE, so it keeps its space when only
            // one entry shows, while the second block is removed with GONE.
            holder.viewSplitLine.setVisibility(View.INVISIBLE);
        }
        //点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is recreated on every bind, so it always captures the item
                // currently bound to this holder.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                startWebActivity(item.getRankUrl());
            }
        });
    }

    /**
     * 启动WebViewActivity
     *
     * @param url
     */
    public void startWebActivity(String url) {
        // A null or empty URL does nothing, so a card without a link can be tapped but stays put.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The URL reaches PullScreenWebViewActivity under the key "url" in the extras bundle, and
        // the receiving activity must read that same key.
        Intent intent = new Intent(mContext, PullScreenWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Discards all previous rows and redraws everything. list must not be null, because addAll on
     * null throws NullPointerException.
     */
    public void update(List<JiZhiEntity.RankContentItemEntity> list) {
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvBrand;
        private TextView tvSerial;
        private TextView tvFullScore;
        private TextView tvScore;
        private TextView tvModelName;
        private TextView tvRank;
        private ImageView ivModelPic;
        private ImageView ivRankSerialFirst;
        private TextView tvRankSerialFirst;
        private TextView tvRankSerialNameFirst;
        private TextView tvRankModelNameFirst;
        private ImageView ivRankSerialSecond;
        private TextView tvRankSerialSecond;
        private TextView tvRankSerialNameSecond;
        private TextView tvRankModelNameSecond;
        private RelativeLayout rlyRankFirst;
        private RelativeLayout rlyRankSecond;
        private View viewSplitLine;
        private LinearLayout llRankContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            // The title id comes from the com.pc.utils resource class, not this app's R, so
            // item_jizhi_rank must use that id for its title view.
            tvTitle = (TextView) itemView.findViewById(com.pc.utils.R.id.tv_title);
            tvBrand = (TextView) itemView.findViewById(R.id.tv_brand_name);
            tvSerial = (TextView) itemView.findViewById(R.id.tv_serial_name);
            tvFullScore = (TextView) itemView.findViewById(R.id.tv_full_score);
            tvScore = (TextView) itemView.findViewById(R.id.tv_score);
            tvModelName = (TextView) itemView.findViewById(R.id.tv_model_name);
            tvRank = (TextView) itemView.findViewById(R.id.tv_rank);
            ivModelPic = (ImageView) itemView.findViewById(R.id.iv_model_pic);
            ivRankSerialFirst = (ImageView) itemView.findViewById(R.id.iv_rank_serial_first);
            tvRankSerialFirst = (TextView) itemView.findViewById(R.id.tv_rank_serial_first);
            tvRankSerialNameFirst = (TextView) itemView.findViewById(R.id.tv_rank_serial_name_first);
            tvRankModelNameFirst = (TextView) itemView.findViewById(R.id.tv_rank_model_name_first);
            ivRankSerialSecond = (ImageView) itemView.findViewById(R.id.iv_rank_serial_second);
            tvRankSerialSecond = (TextView) itemView.findViewById(R.id.tv_rank_serial_second);
            tvRankSerialNameSecond = (TextView) itemView.findViewById(R.id.tv_rank_serial_name_second);
            tvRankModelNameSecond = (TextView) itemView.findViewById(R.id.tv_rank_model_name_second);
            rlyRankFirst = (RelativeLayout) itemView.findViewById(R.id.rly_rank_first);
            rlyRankSecond = (RelativeLayout) itemView.findViewById(R.id.rly_rank_second);
            // The line between the two entries is looked up by the id view_rank_first.
            viewSplitLine = itemView.findViewById(R.id.view_rank_first);
            llRankContainer = (LinearLayout) itemView.findViewById(R.id.ll_rank_container);
        }
    }
}
