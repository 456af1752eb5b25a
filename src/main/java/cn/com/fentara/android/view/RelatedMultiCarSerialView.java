/*
 * A vertical container holding a horizontal RecyclerView of related car series, each item nearly
 * as wide as the screen. init inflates the layout, computes the item width once and installs the
 * single adapter that serves for the view's lifetime. bindData then passes the page name, ad URL
 * and list into that adapter. Each bound item hands its serial-group block to
 * RelatedSingleCarSerialView and its recommendations to a FocusCarSerialView split into three
 * equal columns. The adapter sends one module exposure event on its first bind.
 */
package cn.com.fentara.android.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bean.RelatedCarSerialResponseBean;
import cn.com.fentara.android.browser.utils.DisplayUtils;
import cn.com.fentara.android.browser.utils.ScreenUtil;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;
import cn.com.fentara.android.helper.ArticleSensorsHelper;

import java.util.List;

public class RelatedMultiCarSerialView extends LinearLayoutCompat {
    private RecyclerView mRelatedCarSerialRv;
    /**
     * The gap after each item. It is also subtracted from the item width, so the next item peeks
     * in at the edge.
     */
    private final int mRecyclerItemSpace = DisplayUtils.dp2px(10);
    private int mRecyclerItemWidth;
    private RelatedMultiCarSerialAdapter mAdapter;

    public RelatedMultiCarSerialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RelatedMultiCarSerialView(Context context) {
        this(context, null);
    }

    public RelatedMultiCarSerialView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Depends on init having created mAdapter; every constructor calls init.
     */
    public void setPageName(String pageName) {
        mAdapter.setPageName(pageName);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_view_related_multi_car_serial, this, true);
        setOrientation(VERTICAL);

        mRelatedCarSerialRv = findViewById(R.id.related_car_serial_rv);
        mRelatedCarSerialRv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        mRelatedCarSerialRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = mRecyclerItemSpace;
            }
        });

        // May be null while the constructor runs, in which case the start margin counts as 0.
        final ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
        // For example, if dp2px(20) gives 60 and dp2px(10) gives 30 on a 1080 px screen with no
        // padding or margin, each item is 1080 - 60 - 30 = 990 px wide.
        mRecyclerItemWidth = (ScreenUtil.getScreenWidth(context) - getPaddingStart() - (layoutParams != null ? layoutParams.getMarginStart() : 0)
                - DisplayUtils.dp2px(20) - mRecyclerItemSpace);
        // Starts with no data; bindData fills it through setNewData.
        mAdapter = new RelatedMultiCarSerialAdapter(mRecyclerItemWidth, null);
        mRelatedCarSerialRv.setAdapter(mAdapter);

    }

    /**
     * carLayout is shown or hidden together with this view and must not be null. With empty data
     * the adapter keeps its previous list and only visibility changes. The page name and ad URL
     * are set before setNewData so that rows bound from the new list read the current values.
     */
    public void bindData(List<RelatedCarSerialResponseBean.Data> data, String adUrl, String pageName, View carLayout) {
        if (data == null || data.isEmpty()) {
            carLayout.setVisibility(GONE);
            setVisibility(GONE);
        } else {
            carLayout.setVisibility(VISIBLE);
            setVisibility(VISIBLE);
            setPageName(pageName);
            setAdUrl(adUrl);
            mAdapter.setNewData(data);
        }
    }

    private void setAdUrl(String adUrl) {
        mAdapter.setAdUrl(adUrl);
    }

    private static class RelatedMultiCarSerialAdapter extends BaseQuickAdapter<RelatedCarSerialResponseBean.Data, BaseViewHolder> {
        private final int mItemWidth;
        private String mPageName;
        private final int mFocusCarSerialViewPadding = DisplayUtils.dp2px(10);
        /**
         * One third of the item width left after the side padding. With the 990 px example and 30
         * px padding, this is (990 - 60) / 3 = 310; integer division drops any remainder.
         */
        private final int mFocusCarSerialViewItemWidth;
        private String mAdUrl;
        /**
         * The adapter lives as long as the view, so this flag limits the module exposure event to
         * one per view, even after new data is bound.
         */
        private boolean mHasTrack = false;

        public RelatedMultiCarSerialAdapter(int itemWidth, @Nullable List<RelatedCarSerialResponseBean.Data> data) {
            super(R.layout.layout_adapter_related_multi_car_serial, data);
            this.mItemWidth = itemWidth;
            mFocusCarSerialViewItemWidth = (mItemWidth - 2 * mFocusCarSerialViewPadding) / 3;
        }

        public void setPageName(String pageName) {
            this.mPageName = pageName;
        }

        public void setAdUrl(String adUrl) {
            this.mAdUrl = adUrl;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, RelatedCarSerialResponseBean.Data item) {
            if (!mHasTrack) {
                mHasTrack = true;
                ArticleSensorsHelper.trackPageElementExposure(helper.itemView, "id_related_car_serial_view", mPageName, "相关车系模块");
            }
            // The inflated item width is overwritten with mItemWidth on every bind, so recycled
            // rows get it as well.
            final ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = mItemWidth;
                helper.itemView.setLayoutParams(layoutParams);
            }
            // The serial-group block is only filled when serialGroup is present.
            if (item.serialGroup != null) {
                RelatedSingleCarSerialView.setSerialGroupData(helper, item.serialGroup, mAdUrl, mPageName);
            }
            FocusCarSerialView focusCarSerialView = helper.getView(R.id.focus_car_serial_view);
            focusCarSerialView.bindMultiData(item.recommendSg, false, mFocusCarSerialViewItemWidth, mPageName);
            // Applies the 10 dp side padding that the column width calculation above already
            // subtracted.
            focusCarSerialView.setPadding(mFocusCarSerialViewPadding, 0, mFocusCarSerialViewPadding, 0);
        }
    }
}
