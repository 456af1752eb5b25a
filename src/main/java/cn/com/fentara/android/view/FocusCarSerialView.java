/*
 * Horizontal strip of car series cards, built on a RecyclerView with a nested quick adapter.
 * bindData shows the cards, or hides the view when there are none; bindMultiData also sets card
 * width and shadow, and when the list is empty it stays visible with a placeholder footer. Each
 * card shows a name, a price, an optional price reduction, an optional action button and a cover
 * that opens the series page. The page name passed in is used for the analytics events, and the
 * adapter reports its exposure only once.
 */
package cn.com.fentara.android.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.activity.NewArticleActivity;
import cn.com.fentara.android.bean.RelatedCarSerialResponseBean;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.DisplayUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.common.gilde.GlideUtils;
import cn.com.fentara.android.common.ui.shadowlayout.ShadowLayout;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;
import cn.com.fentara.android.helper.ArticleSensorsHelper;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class FocusCarSerialView extends LinearLayoutCompat {

    private RecyclerView mFocusCarSerialRv;
    private FocusCarModelAdapter mAdapter;
    /**
     * Gap between cards in pixels, converted from 2dp; bindMultiData also uses it when it works
     * out the card width.
     */
    private final int mRecyclerItemSpace = DisplayUtils.dp2px(2.0F);


    public FocusCarSerialView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public FocusCarSerialView(Context context) {
        this(context, null);
    }

    public FocusCarSerialView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_view_focus_car_serial, this, true);
        setOrientation(VERTICAL);

        mFocusCarSerialRv = findViewById(R.id.focus_car_serial_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mFocusCarSerialRv.setLayoutManager(layoutManager);
        mFocusCarSerialRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every card except the last gets the gap on its right: with three items,
                // positions 0 and 1 get it and position 2 does not.
                if (parent.getChildLayoutPosition(view) < state.getItemCount() - 1) {
                    outRect.right = mRecyclerItemSpace;
                }
            }
        });
        // The adapter starts empty; bindData or bindMultiData fills it later.
        mAdapter = new FocusCarModelAdapter(R.layout.layout_adapter_focus_car_serial, null);
        mFocusCarSerialRv.setAdapter(mAdapter);
    }

    /**
     * 关注车系，横向滑动展示
     *
     * @param items    数据源
     * @param pageName 统计上报的页面名
     */
    public void bindData(List<RelatedCarSerialResponseBean.RecommendSg> items, String pageName) {
        // A null or empty list hides the view, and the adapter keeps whatever data it had before.
        if (items == null || items.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        mAdapter.setPageName(pageName);
        mAdapter.setNewData(items);
    }

    /**
     * 按配置的卡片样式展示车系列表，无数据时展示暂无关注车系样式
     *
     * @param items             数据源
     * @param showCardElevation 是否显示卡片圆角、阴影
     * @param itemWidth         单个卡片宽度
     * @param pageName          统计上报的页面名
     */
    public void bindMultiData(List<RelatedCarSerialResponseBean.RecommendSg> items, boolean showCardElevation, int itemWidth, String pageName) {
        // Unlike bindData, this keeps the view visible even when there is no data.
        setVisibility(View.VISIBLE);
        //车系列表为空时走暂无关注车系样式
        if (items == null || items.isEmpty()) {
            //暂无关注车系样式
            NoCommentFooter noFocusCarLayout = new NoCommentFooter(getContext());
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Res.dp2px(175.0F));
            noFocusCarLayout.setLayoutParams(layoutParams);
            noFocusCarLayout.bindNoFocusCarData();
            mAdapter.setNewData(null);
            mAdapter.setFooterView(noFocusCarLayout);
            return;
        }
        // Removes any placeholder footer left by an earlier empty bind before the new cards are
        // set.
        mAdapter.removeAllFooterView();
        //通过参数进行属性配置，首先配置卡片单个宽度，然后配置是否需要阴影、圆角
        int itemViewWidth = itemWidth - mRecyclerItemSpace * 2 / 3;
        mAdapter.configParams(showCardElevation, itemViewWidth);
        mAdapter.setPageName(pageName);
        mAdapter.setNewData(items);
    }


    private static class FocusCarModelAdapter extends BaseQuickAdapter<RelatedCarSerialResponseBean.RecommendSg, BaseViewHolder> {

        /**
         * Defaults are shadow shown and width 0, which leaves the layout's own width; only
         * bindMultiData changes them.
         */
        private boolean mShowCardElevation = true;
        private int mItemWidth;
        private String mPageName;
        /**
         * Set on the first card bound and never reset, so the exposure event fires once per
         * adapter, even across later setNewData calls.
         */
        private boolean mHasTrack = false;

        public FocusCarModelAdapter(int layoutResId, List<RelatedCarSerialResponseBean.RecommendSg> data) {
            super(layoutResId, data);
        }

        public void setPageName(String pageName) {
            mPageName = pageName;
        }

        public void configParams(boolean showCardElevation, int itemWidth) {
            this.mShowCardElevation = showCardElevation;
            this.mItemWidth = itemWidth;
        }

        @Override
        protected void convert(BaseViewHolder helper, RelatedCarSerialResponseBean.RecommendSg item) {
            // 关联车系曝光，只上报一次
            if (!mHasTrack) {
                mHasTrack = true;
                ArticleSensorsHelper.trackPageElementExposure(helper.itemView, "id_focus_car_serial_view", mPageName, "网友关注");
            }
            // The shadow is hidden only when the card root is a ShadowLayout and the configuration
            // asks for no elevation.
            if (helper.itemView instanceof ShadowLayout && !mShowCardElevation) {
                ShadowLayout shadowLayout = (ShadowLayout) helper.itemView;
                shadowLayout.setShadowHidden(true);
            }
            // The width is applied only when a positive width was configured and the card already
            // has layout params.
            if (mItemWidth > 0) {
                ViewGroup.LayoutParams lyParams = helper.itemView.getLayoutParams();
                if (lyParams != null) {
                    lyParams.width = mItemWidth;
                    helper.itemView.setLayoutParams(lyParams);
                }
            }

            helper.setText(R.id.car_model_tv, item.name);
            helper.setText(R.id.car_model_price_tv, item.price);
            if (!TextUtils.isEmpty(item.priceReduction)) {
                helper.setVisible(R.id.car_model_compare_tv, true);
                helper.setText(R.id.car_model_compare_tv, item.priceReduction);
            } else {
                helper.setINVisible(R.id.car_model_compare_tv, false);
            }
            // The button appears only when button data exists and show equals 1; otherwise it is
            // hidden and its listener cleared, so a recycled card does not keep the previous
            // card's action.
            if (item.button != null && item.button.show == 1) {
                helper.setVisible(R.id.car_model_btn, true);
                helper.setText(R.id.car_model_btn, item.button.text);
                helper.setOnClickListener(R.id.car_model_btn, v -> {
                    //代码埋点
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (v.getContext() == null) {
                        return;
                    }
                    // A NewArticleActivity gets the first chance to handle the protocol through
                    // its handler; any other context, or an unhandled protocol, goes to
                    // AppUriJumpUtils, which needs the context cast to an Activity.
                    if (!(v.getContext() instanceof NewArticleActivity) || !((NewArticleActivity) v.getContext()).getHandlerProtocol().handleProtocol(item.button.protocol)) {
                        AppUriJumpUtils.dispatchByUrl((Activity) v.getContext(), null, item.button.protocol);
                    }
                    // 【获取底价点击】上报
                    if (item.id > 0 && item.button.protocol != null && item.button.protocol.startsWith("pcautobrowser://auto-ask-price/")) {
                        ArticleSensorsHelper.trackGetlowPriceClick(mPageName, "相关车系-获取底价", String.valueOf(item.id));
                    }
                });
            } else {
                helper.setVisible(R.id.car_model_btn, false);
                helper.setOnClickListener(R.id.car_model_btn, null);
            }

            ImageView coverImgView = helper.getView(R.id.car_model_iv);
            // 加载封面
            GlideUtils.loadImage(item.photo, coverImgView, R.drawable.app_thumb_default_80_60);
            // Opens the series page, passing the series id as the string extra "id".
            coverImgView.setOnClickListener(v -> {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(item.id));
                IntentUtils.startActivity(v.getContext(), CarSerialActivity.class, bundle);
            });

        }
    }
}
