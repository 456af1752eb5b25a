/*
 * Shows a horizontal row of at most three sales entries taken from a larger list, with a change
 * button that pages through that list three at a time and wraps back to the start. setData copies
 * the model's list into mTotalList and the visible page into mCurrentDataList, which the inner
 * Adapter reads. mLastIndex records where the page ends, so change() knows where to continue.
 * Tapping an entry opens PersonMainActivity with a sales page URL. Its consult button opens a
 * conversation screen, going through login first when the user is not logged in.
 */
package cn.com.fentara.android.browser.module.recommand;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.model.GoldSalesGuessLikeEntity;
import cn.com.fentara.android.browser.model.GoldSalesGuessLikeModel;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.module.personal.PersonMainActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ScreenUtil;
import cn.com.fentara.android.common.gilde.GlideUtils;
import cn.com.fentara.android.common.rongyun.ConversationActivity;
import cn.com.fentara.android.common.rongyun.PcConversation;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 包 名称：cn.com.fentara.android.browser.module.recommand
 * 类 描 述：GoldSalesLikeViewHolder
 */

public class GoldSalesLikeViewHolder extends BaseViewHolder implements View.OnClickListener {

    private final View itemView;
    private final Context mContext;
    private TextView mChangeOther;
    private RecyclerView mRecyclerView;
    /**
     * Page currently on screen, at most three entries; the adapter binds only from this list, so
     * it must be filled before each notifyDataSetChanged.
     */
    private final ArrayList<GoldSalesGuessLikeEntity> mCurrentDataList = new ArrayList<>();
    /**
     * Full list from the last accepted model; change() pages through it and setData compares
     * incoming data against it.
     */
    private final ArrayList<GoldSalesGuessLikeEntity> mTotalList = new ArrayList<>();
    private Adapter mAdapter;
    /**
     * True until the first initData, so the first non-empty setData always builds the page without
     * comparing.
     */
    private boolean mIsFirst = true;

    public GoldSalesLikeViewHolder(Context context, View itemView) {
        super(itemView);
        this.itemView = itemView;
        mContext = context;
        init();
    }

    private void init() {
        mChangeOther = itemView.findViewById(R.id.tv_change_other);
        mChangeOther.setOnClickListener(this);

        mRecyclerView = itemView.findViewById(R.id.rv_gold_sales);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new Adapter();
        mRecyclerView.setAdapter(mAdapter);
        //间距
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildLayoutPosition(view);
                // Positions 0, 3, 6 and so on get no left gap and the rest get 10dp; with a page
                // of three, the first card sits flush and the next two are spaced 10dp apart.
                if (position % 3 == 0) {
                    outRect.left = 0;
                } else {
                    outRect.left = ScreenUtil.dipToPx(mContext, 10);
                }
            }
        });
    }

    /**
     * Ignores null models and empty lists, leaving the current page as it is. After the first load
     * it rebuilds only when the size or the salesId at some index differs from mTotalList, so
     * rebinding the same data keeps the page the user switched to.
     */
    @Override
    public void setData(Object object) {
        if (object == null) {
            return;
        }
        GoldSalesGuessLikeModel goldSalesGuessLikeModel = (GoldSalesGuessLikeModel) object;
        List<GoldSalesGuessLikeEntity> goldSales = goldSalesGuessLikeModel.getGoldSales();
        if (goldSales == null || goldSales.isEmpty()) {
            return;
        }
        if (mIsFirst) {
            initData(goldSales);
        } else {
            boolean needChange = goldSales.size() != mTotalList.size();
            if (!needChange) {
                for (int i = 0; i < goldSales.size(); i++) {
                    if (goldSales.get(i).getSalesId() != mTotalList.get(i).getSalesId()) {
                        needChange = true;
                        break;
                    }
                }
            }
            if (needChange) {
                initData(goldSales);
            }
        }
    }

    /**
     * Replaces both lists and shows the first min(3, n) entries; for 7 entries the page is indexes
     * 0 to 2 and mLastIndex becomes 2, for 2 entries it is 0 to 1 and mLastIndex becomes 1.
     */
    private void initData(List<GoldSalesGuessLikeEntity> goldSales) {
        mTotalList.clear();
        mCurrentDataList.clear();
        mTotalList.addAll(goldSales);
        for (int i = 0, maxSize = Math.min(3, goldSales.size()); i < maxSize; i++) {
            GoldSalesGuessLikeEntity data = goldSales.get(i);
            mCurrentDataList.add(data);
        }
        mLastIndex = mCurrentDataList.size() - 1;
        mAdapter.notifyDataSetChanged();
        mIsFirst = false;
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        int id = v.getId();
        if (id == R.id.tv_change_other) {
            change();
        }
    }

    /**
     * Index in mTotalList of the last entry on the current page; change() starts the next page one
     * past it.
     */
    private int mLastIndex = 0;

    /**
     * With three or fewer entries there is nothing else to show, so it returns and keeps the page.
     * Otherwise it shows up to three entries after mLastIndex, advancing mLastIndex per entry, or
     * wraps to the first three once mLastIndex is the final index. For 7 entries starting at
     * mLastIndex 2: next page 3 to 5 (mLastIndex 5), then only 6 (mLastIndex 6), then back to 0 to
     * 2.
     */
    private void change() {
        if (mTotalList.size() <= 3) {
            return;
        }
        mCurrentDataList.clear();
        if (mLastIndex < mTotalList.size() - 1) {
            for (int i = mLastIndex + 1, offset = 0; i < mTotalList.size() && offset < 3; i++, offset++) {
                GoldSalesGuessLikeEntity item = mTotalList.get(i);
                mCurrentDataList.add(item);
                mLastIndex++;
            }
            mAdapter.notifyDataSetChanged();
        } else {
            //回到头部
            for (int i = 0, maxSize = Math.min(3, mTotalList.size()); i < maxSize; i++) {
                GoldSalesGuessLikeEntity data = mTotalList.get(i);
                mCurrentDataList.add(data);
            }
            mLastIndex = mCurrentDataList.size() - 1;
            mAdapter.notifyDataSetChanged();
        }
    }

    private class Adapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_gold_sales, parent, false);
            ViewGroup.LayoutParams layoutParams = (inflate.getLayoutParams());
            // Fixes each card to a third of the screen width less 60dp; for example a 1080px
            // screen where 60dp is 180px gives 300px cards.
            layoutParams.width = ((ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dipToPx(mContext, 60)) / 3);
            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            GoldSalesGuessLikeEntity data = mCurrentDataList.get(position);

            viewHolder.mTvNick.setText(data.getName());
            viewHolder.mTvDealerName.setText(data.getDealerName());
            viewHolder.mTvHowLong.setText(data.getHowLong());

            GlideUtils.loadImage(data.getHeadUrl(), viewHolder.mIvAvatar, com.aliyun.demo.R.drawable.user_header);

            // Sends the dealer id and a sales page URL with the salesId, type=live and
            // askType=other to PersonMainActivity, adding userId only when logged in. The entry is
            // captured on each bind, so a recycled view opens the entry it now shows.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    Bundle bundle = new Bundle();
                    bundle.putString("dealerId", String.valueOf(data.getDealerId()));
                    String url = Urls.SALES_PAGE + "?salesId=" + data.getSalesId() + "&type=live&askType=other";
                    if (AccountUtils.isLogin(mContext)) {
                        url = url + "&userId=" + AccountUtils.getUserId(mContext);
                    }
                    bundle.putString("url", url);
                    IntentUtils.startActivity(mContext, PersonMainActivity.class, bundle);
                }
            });
            viewHolder.mTvConsult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    toIMConver(data);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mCurrentDataList != null ? mCurrentDataList.size() : 0;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTvNick;
        private final TextView mTvDealerName;
        private final TextView mTvHowLong;
        private final TextView mTvConsult;
        private final ImageView mIvAvatar;

        public ViewHolder(View view) {
            super(view);
            mTvNick = view.findViewById(R.id.tv_nick);
            mTvDealerName = view.findViewById(R.id.tv_dealer_name);
            mTvHowLong = view.findViewById(R.id.tv_how_long);
            mTvConsult = view.findViewById(R.id.tv_consult);
            mIvAvatar = view.findViewById(R.id.iv_avatar);
        }

    }

    /**
     * Packs the entry's IM user id, name, salesId, avatar, IM id, mobile, dealer fields and
     * identity level into a PcConversation passed as the Parcelable "conversation"; the dealer
     * name fills both the full and short dealer name. Logged-in users go straight to
     * ConversationActivity, others are sent to login with that activity and bundle as the
     * destination.
     */
    private void toIMConver(GoldSalesGuessLikeEntity item) {
        PcConversation conver = new PcConversation(item.getImUserId() + "");
        conver.setTargetName(item.getName());
        conver.setSalesId(item.getSalesId() + "");
        conver.setPortraitUrl(item.getHeadUrl());
        conver.setId(item.getImId());
        conver.setMobile(item.getMobile());
        //机构名
        conver.setDealerName(item.getDealerName());
        //机构ID
        conver.setDealerId(item.getDealerId() + "");
        conver.setLevel(item.getIdentity());
        conver.setDealerShortName(item.getDealerName());
        //IM相关参数通过conver传递
        Bundle bundle = new Bundle();
        bundle.putParcelable("conversation", conver);
        if (AccountUtils.isLogin(mContext)) {
            IntentUtils.startActivity(mContext, ConversationActivity.class, bundle);
        } else {
            IntentUtils.startLoginActivity(mContext, ConversationActivity.class, bundle);
        }
    }

}
