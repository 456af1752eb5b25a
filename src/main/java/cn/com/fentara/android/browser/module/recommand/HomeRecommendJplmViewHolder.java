/*
 * Shows a horizontal list of channel cards with a more button that opens IpChannelListActivity.
 * Each setData with a non-empty channel list replaces the whole list the inner Adapter binds from,
 * with no comparison against earlier data. Tapping a card sends a Mofang event and starts the
 * channel screen through IpChannelUtils with the card's type, kind id, ip id and the app version
 * name. Both tap paths catch and print any exception instead of letting it escape the click
 * handler.
 */
package cn.com.fentara.android.browser.module.recommand;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.model.JplmBean;
import cn.com.fentara.android.browser.model.JplmModel;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.module.library.ipchannel.IpChannelListActivity;
import cn.com.fentara.android.browser.module.library.ipchannel.IpChannelUtils;
import cn.com.fentara.android.browser.utils.ScreenUtil;
import cn.com.fentara.android.common.gilde.GlideUtils;

import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 包 名称：cn.com.fentara.android.browser.module.recommand
 * 类 描 述：HomeRecommendJplmViewHolder
 */

public class HomeRecommendJplmViewHolder extends BaseViewHolder implements View.OnClickListener {

    private final View itemView;
    private final Context mContext;

    public HomeRecommendJplmViewHolder(Context context, View itemView) {
        super(itemView);
        this.itemView = itemView;
        mContext = context;
        init();
    }

    private void init() {
        TextView textView = itemView.findViewById(R.id.tv_more);
        textView.setOnClickListener(this);

        // Computed before the decoration is attached, since getItemOffsets reads it for every
        // card.
        mDivider = ScreenUtil.dipToPx(mContext, 10);
        RecyclerView recyclerView = itemView.findViewById(R.id.rv_jplm);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new Adapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Outer edges get twice the 10dp gap: the first card has 20dp on the left, the
                // last has 10dp left and 20dp right, and middle cards have 10dp left only. With a
                // single card the first-position branch wins, so it gets no right margin.
                int position = parent.getChildLayoutPosition(view);
                if (position == 0) {
                    outRect.left = mDivider * 2;
                    outRect.right = 0;
                } else if (position == mAdapter.getItemCount() - 1) {
                    outRect.left = mDivider;
                    outRect.right = mDivider * 2;
                } else {
                    outRect.left = mDivider;
                    outRect.right = 0;
                }
            }
        });
    }

    private Adapter mAdapter;
    /**
     * Cards currently shown; replaced wholesale by initData and read by position in
     * onBindViewHolder.
     */
    private final ArrayList<JplmBean> mCurrentDataList = new ArrayList<>();
    private int mDivider;

    /**
     * A null model or a null or empty channel list leaves the previous cards unchanged; any other
     * list replaces them.
     */
    @Override
    public void setData(Object object) {
        if (object == null) return;
        JplmModel jplmModel = (JplmModel) object;
        List<JplmBean> ipChannels = jplmModel.getIpChannels();
        if (ipChannels == null || ipChannels.isEmpty()) return;
        initData(ipChannels);

    }

    /**
     * Copies the entries into its own list rather than keeping the caller's list, then redraws
     * every card.
     */
    private void initData(List<JplmBean> ipChannels) {
        mCurrentDataList.clear();
        mCurrentDataList.addAll(ipChannels);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        int id = v.getId();
        if (id == R.id.tv_more) {
            // Failures while sending the event or starting the activity are printed and otherwise
            // ignored, so the click then does nothing visible.
            try {
                Mofang.onExtEvent(v.getContext(), 13024, "event", null,
                        0, null, null, null);
                Intent intent = new Intent(v.getContext(), IpChannelListActivity.class);
                v.getContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adapter over mCurrentDataList that inflates item_jplm_recommend for each card.
     */
    private class Adapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_jplm_recommend, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            JplmBean jplmBean = mCurrentDataList.get(position);
            viewHolder.tv_title.setText(jplmBean.getName());
            GlideUtils.loadImage(jplmBean.getCover(), viewHolder.iv_photo, R.drawable.app_thumb_default_320_240);

            // The listener is reset on each bind and captures this position's bean, so recycled
            // views open the channel they now display.
            viewHolder.itemView.setOnClickListener(v -> {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        try {
                            Mofang.onExtEvent(v.getContext(), 13026, "event", null,
                                    0, null, null, null);
                            IpChannelUtils.startIpChannelActivity(v.getContext(), jplmBean.getType(),
                                    jplmBean.getKindId(), jplmBean.getIpId(), Env.versionName);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
            );
        }

        @Override
        public int getItemCount() {
            return mCurrentDataList.size();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_title;
        private final ImageView iv_photo;

        public ViewHolder(View view) {
            super(view);
            // The title and image ids come from the R classes of other modules rather than this
            // app's R.
            tv_title = view.findViewById(com.pc.utils.R.id.tv_title);
            iv_photo = view.findViewById(com.aliyun.demo.R.id.iv_photo);
        }

    }

}
