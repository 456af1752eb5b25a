/*
 * Binds a list of IP entries into cards showing cover, name, follower count and number of works,
 * and opens the matching IP channel screen on tap. update replaces the whole list and redraws.
 * getFormatCount shortens large counts with k, w or kw suffixes.
 */
package cn.com.fentara.android.browser.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.module.home.entity.JiZhiEntity;
import cn.com.fentara.android.browser.module.library.ipchannel.IpChannelUtils;
import cn.com.fentara.android.common.gilde.GlideUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HomeJiZhiIpRecommendAdapter extends RecyclerView.Adapter<HomeJiZhiIpRecommendAdapter.ViewHolder> {
    private static final String TAG = "HomeJiZhiIpRecommendAdapter";
    private Context mContext;
    /**
     * Adapter-owned list filled by update; positions index it directly.
     */
    private List<JiZhiEntity.IpRecommendItemEntity> mDataList = new ArrayList<>();

    public HomeJiZhiIpRecommendAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_jizhi_ip_recommend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int pos) {
        final JiZhiEntity.IpRecommendItemEntity entity = mDataList.get(pos);
        GlideUtils.loadImageRoundConner(entity.getCover(), holder.ivCover, 10, R.drawable.app_thumb_default_240_160);
        holder.tvTitle.setText(entity.getName());
        // Both labels are built with the default locale, inserting the entity's follow and count
        // values as strings.
        holder.tvFollowCount.setText(String.format(Locale.getDefault(), "关注 %s", entity.getFollow()));
        holder.tvNumber.setText(String.format(Locale.getDefault(), "作品 %s", entity.getNum()));
        holder.itemView.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            String type = entity.getType();
            String kindId = entity.getKindId();
            String ipId = entity.getIpId();
            // The tap passes the entity's type, kind id and IP id, plus the app's version name, to
            // the channel launcher.
            IpChannelUtils.startIpChannelActivity(mContext, type, kindId, ipId, Env.versionName);
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Integer division truncates: 999 stays 999, 1500 gives 1k, 25000 gives 2w and 12000000 gives
     * 1kw. Below 1000, including negatives, the number is returned as is.
     */
    private String getFormatCount(int count) {
        if (count < 1000) {
            return count + "";
        } else if (count < 10000) {
            return count / 1000 + "k";
        } else if (count < 10000000){
            return count / 10000 + "w";
        } else {
            return count / 10000000 + "kw";
        }
    }

    /**
     * Clears, then copies the given items, so the adapter keeps its own list.
     */
    public void update(List<JiZhiEntity.IpRecommendItemEntity> list) {
        this.mDataList.clear();
        this.mDataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Holds the card views, looked up once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivCover;
        private TextView tvTitle , tvFollowCount, tvNumber;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvTitle = itemView.findViewById(com.pc.utils.R.id.tv_title);
            tvFollowCount = itemView.findViewById(R.id.tv_follow_count);
            tvNumber = itemView.findViewById(R.id.tv_number);
        }
    }
}
