/*
 * Binds report cards in a RecyclerView, each showing a model picture, the model name and a score
 * line. Tapping a card with a non-empty URL hands that URL to AppUriJumpUtils for routing; update
 * copies in a new list and redraws all rows.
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

import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.home.entity.JiZhiEntity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.common.gilde.GlideUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HomeJiZhiReportAdapter extends RecyclerView.Adapter<HomeJiZhiReportAdapter.ViewHolder> {

    /**
     * A copy of the caller's data, replaced only through update.
     */
    private List<JiZhiEntity.RankReportContentItemEntity> mDataList = new ArrayList<>();
    private Context mContext;

    public HomeJiZhiReportAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_jizhi_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final JiZhiEntity.RankReportContentItemEntity item = mDataList.get(position);
        GlideUtils.loadImage(item.getModelPic(), holder.ivCover, R.drawable.app_thumb_default_240_160);
        holder.tvTitle.setText(item.getModelName());
        // Score and full score fill "得分 %d/%d分" in that order, e.g. a score of 85 out of 100 shows
        // 得分 85/100分.
        holder.tvContent.setText(String.format(Locale.getDefault(), "得分 %d/%d分", item.getScore(), item.getFullScore()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                String url = item.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    // mContext is cast to Activity here, so the adapter must be built with an
                    // Activity or the tap throws ClassCastException.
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
     * list must not be null, and all previous rows are dropped before the new ones are added.
     */
    public void update(List<JiZhiEntity.RankReportContentItemEntity> list) {
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivCover;
        private TextView tvTitle;
        private TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ivCover = (ImageView) itemView.findViewById(R.id.iv_cover);
            // The title and content ids come from different resource classes than the cover's id,
            // so item_jizhi_report must declare those exact ids.
            tvTitle = (TextView) itemView.findViewById(com.pc.utils.R.id.tv_title);
            tvContent = (TextView) itemView.findViewById(cn.com.fentara.android.browser.R.id.tv_content);
        }
    }
}
