/*
 * Shows a list of trending topics in a RecyclerView that switches between a vertical single-column
 * list and a two-column grid. initView builds both layout managers' spacing decorations and two
 * adapters that share one click listener. bindData then picks the mode and attaches the matching
 * manager, decoration and adapter. changeBottomLayout lets the host decide whether the content
 * block stretches to the parent's bottom. The static measureHeight estimates a card height from a
 * sample bold title line.
 */
package cn.com.fentara.android.community.square.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.databinding.ViewCommunityHotTopicBinding;
import cn.com.dalbelia.android.browser.ui.recyclerview.GridSpacingItemDecoration;
import cn.com.dalbelia.android.browser.ui.recyclerview.LinearSpacingItemDecoration;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.DisplayUtils;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.community.data.CommonRepository;
import cn.com.fentara.android.community.square.adapter.CommunityHotTopicAdapter;
import cn.com.fentara.android.community.square.bean.CommunityHotTopicBean;
import cn.com.fentara.android.community.topic.AllTopicListActivity;
import cn.com.fentara.android.community.util.CommunitySensorHelper;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 热议话题
 */
public class CommunityHotTopicView extends ConstraintLayout {
    /**
     * Inflated in initView with this view as parent; every other method reaches the child views
     * through it.
     */
    private ViewCommunityHotTopicBinding mBinding;

    /**
     * The linear manager is created once and reused. The grid manager is created only the first
     * time bindData runs in grid mode.
     */
    private LinearLayoutManager mLinearLayoutManager;
    private GridLayoutManager mGridLayoutManager;

    /**
     * Both decorations are kept so that a mode switch swaps one for the other instead of stacking
     * spacing.
     */
    private LinearSpacingItemDecoration mLinearItemDecoration;//间距
    private GridSpacingItemDecoration mGridItemDecoration;

    /**
     * One adapter per mode. Both share the same click listener, and bindData decides which one is
     * attached.
     */
    private CommunityHotTopicAdapter mAdapter;
    private CommunityHotTopicAdapter mGridAdapter;

    public CommunityHotTopicView(Context context) {
        this(context, null);
    }

    public CommunityHotTopicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here, so initView runs exactly once per instance.
     */
    public CommunityHotTopicView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public CommunityHotTopicView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        mLinearItemDecoration = new LinearSpacingItemDecoration.Builder(context, 10).build();
        mGridItemDecoration = new GridSpacingItemDecoration(context, 10);

        // Passing this as the parent attaches the layout's views directly into this
        // ConstraintLayout.
        mBinding = ViewCommunityHotTopicBinding.inflate(LayoutInflater.from(context), this);

        // The view starts in single-column mode until bindData asks for the grid.
        mBinding.hotTopicRv.setLayoutManager(mLinearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        mAdapter = new CommunityHotTopicAdapter();
        mBinding.hotTopicRv.setAdapter(mAdapter);
        mBinding.hotTopicRv.addItemDecoration(mLinearItemDecoration);

        // The item is read from whichever adapter fired, which lets one listener serve both modes.
        // Null items are ignored.
        BaseQuickAdapter.OnItemClickListener listener = (adapter, view, position) -> {
            CommunityHotTopicBean item = (CommunityHotTopicBean) adapter.getData().get(position);
            if (item != null) {
                // The cast expects the view's context to be an Activity. The reported position is
                // 1-based, so the third row is reported as 3.
                AppUriJumpUtils.dispatchByUrl((Activity) getContext(),null,item.appUrl,0,"广场页-热议话题");
                // 话题点击
                CommunitySensorHelper.squareElementClick("",String.valueOf(item.id),position+1,"热议话题-话题");
                //位置点击埋点
                CommonRepository.configPositionClick(item.positionId, null);
            }
        };

        mAdapter.setOnItemClickListener(listener);

        mGridAdapter = new CommunityHotTopicAdapter();
        mGridAdapter.setOnItemClickListener(listener);

        // 查看更多
        mBinding.hotTopicIv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AllTopicListActivity.start(v.getContext(),0,"广场页-热议话题");
            CommunitySensorHelper.squareElementClick("","",0,"热议话题-查看更多");
        });
    }

    /**
     * Sets showDetail on the caller's beans. The first item is always flagged, and in grid mode
     * the second is flagged too, so a 5-item grid flags items 0 and 1. Flags are only set here,
     * never cleared.
     */
    public void bindData(List<CommunityHotTopicBean> datas, boolean isLandscapeGore) {
        if (datas != null && datas.size() > 0) {
            datas.get(0).showDetail = true;
            if (isLandscapeGore && datas.size() > 1) {
                datas.get(1).showDetail = true;
            }
        }

        if (isLandscapeGore) {
            // The manager and decoration are swapped only when switching into grid mode; repeated
            // grid binds keep the existing ones.
            if (!(mBinding.hotTopicRv.getLayoutManager() instanceof GridLayoutManager)) {
                mBinding.hotTopicRv.setLayoutManager(mGridLayoutManager = new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false));
                removeAllItemDecoration();
                mBinding.hotTopicRv.addItemDecoration(mGridItemDecoration);
            }

            // The adapter is re-attached on every bind, even when it is already the current one.
            mBinding.hotTopicRv.setAdapter(mGridAdapter);
            mGridAdapter.setNewData(datas);
        } else {
            // Identity comparison against the stored linear manager detects whether the grid is
            // currently installed.
            if (mBinding.hotTopicRv.getLayoutManager() != mLinearLayoutManager) {
                mBinding.hotTopicRv.setLayoutManager(mLinearLayoutManager);
                removeAllItemDecoration();
                mBinding.hotTopicRv.addItemDecoration(mLinearItemDecoration);
            }

            mBinding.hotTopicRv.setAdapter(mAdapter);
            mAdapter.setNewData(datas);
        }
    }

    /**
     * Clones this layout's current constraints and gives the content block 0dp (match-constraint)
     * height. It then either drops or adds the content block's bottom link to the parent before
     * writing the set back.
     */
    public void changeBottomLayout(boolean noAutoHeight) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this);
        constraintSet.constrainHeight(R.id.hot_topic_content_cl, ConstraintSet.MATCH_CONSTRAINT);
        if (noAutoHeight) {//解除约束底部对其
            constraintSet.clear(R.id.hot_topic_content_cl, ConstraintSet.BOTTOM);
        } else {//约束底部对齐
            constraintSet.connect(R.id.hot_topic_content_cl, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        }
        constraintSet.applyTo(this);
    }

    /**
     * Used before adding the new mode's decoration so that only one spacing rule is in effect.
     */
    private void removeAllItemDecoration() {
        int count = mBinding.hotTopicRv.getItemDecorationCount();
        for (int i = 0; i < count; i++) {
            mBinding.hotTopicRv.removeItemDecorationAt(i);
        }
    }

    /**
     * 按四行标题计算高度
     */
    public static int measureHeight() {
        // The paint mirrors a 13sp bold title so the measured line height matches a real title
        // row.
        TextPaint paint = new TextPaint();
        paint.setTextSize(DisplayUtils.spTopx(13));
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // The range 0 to 10 spans the whole sample string, and the 10000 px width keeps it on a
        // single line.
        int titleHeight = StaticLayout.Builder.obtain("#华为10万超快充桩", 0, 10, paint, 10000)
                .build().getHeight();
        // The line height has a floor of 14dp. If the measured line is 30 px and Res.dp2px(14)
        // returns 42, the floor raises it to 42.
        if (titleHeight < Res.dp2px(14)) {
            titleHeight = Res.dp2px(14);
        }

        // A fixed dp base plus four title lines. With a 42 px line, the lines add 168 px on top of
        // the base.
        return Res.dp2px(104.270004F) + titleHeight * 4;
    }
}
