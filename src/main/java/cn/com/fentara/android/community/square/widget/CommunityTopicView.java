/*
 * Lays out up to four community sections: today's topic, hot topics, the hot rank and the
 * influence rank. A section is hidden when its data is null or empty. bindData counts the hidden
 * sections and sizes the visible ones from the screen width. One visible section gets the full
 * width and wrap-content height. Two visible sections split the width equally with an 8dp gap.
 * Three or four use fixed card widths in a row. Only after that does it bind each child's data,
 * including the empty sections.
 */
package cn.com.fentara.android.community.square.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.dalbelia.android.browser.databinding.ViewCommunityTopicBinding;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.community.square.bean.CommunityTopicBean;

/**
 * 广场社区模块-议题
 */
public class CommunityTopicView extends ConstraintLayout {
    private static final String TAG = "CommunityTopicView";

    private ViewCommunityTopicBinding mBinding;
    /**
     * Last bean passed to bindData.
     */
    private CommunityTopicBean mTopicBean;

    public CommunityTopicView(Context context) {
        this(context, null);
    }

    public CommunityTopicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityTopicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CommunityTopicView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        mBinding = ViewCommunityTopicBinding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * Requires a non-null topicBean, since its fields are read directly. Layout parameters of the
     * children are set before their data is bound.
     */
    public void bindData(CommunityTopicBean topicBean) {
        mTopicBean = topicBean;
        // 是否为空
        int empty = 0;
        boolean todayIsEmpty = mTopicBean.todayTalk == null;
        mBinding.communityTodayTopicView.setVisibility(todayIsEmpty ? GONE : VISIBLE);
        if (todayIsEmpty) empty++;
        boolean hotTopicIsEmpty = mTopicBean.hotTopics == null || mTopicBean.hotTopics.isEmpty();
        mBinding.communityHotTopicView.setVisibility(hotTopicIsEmpty ? GONE : VISIBLE);
        if (hotTopicIsEmpty) empty++;
        boolean hotRankIsEmpty = mTopicBean.communityHotRank == null || mTopicBean.communityHotRank.list == null ||
                mTopicBean.communityHotRank.list.isEmpty();
        mBinding.communityHotRankView.setVisibility(hotRankIsEmpty ? GONE : VISIBLE);
        if (hotRankIsEmpty) empty++;
        boolean influenceRankIsEmpty = mTopicBean.userInfluenceRank == null || mTopicBean.userInfluenceRank.list == null ||
                mTopicBean.userInfluenceRank.list.isEmpty();
        mBinding.userInfluenceRankView.setVisibility(influenceRankIsEmpty ? GONE : VISIBLE);
        if (influenceRankIsEmpty) empty++;
        // 距离屏幕两边的宽度
        int margin = Res.getScreenWidth() - getPaddingStart() - getPaddingEnd() -
                (getLayoutParams() != null ? (((ViewGroup.MarginLayoutParams) getLayoutParams()).getMarginStart() +
                        ((ViewGroup.MarginLayoutParams) getLayoutParams()).getMarginEnd()) : 0);
        // Each of these four branches handles exactly one visible section. This first one is also
        // taken when all four are empty.
        if (todayIsEmpty && hotRankIsEmpty && influenceRankIsEmpty) {
            setLayoutParamsOnlyOne(mBinding.communityHotTopicView, margin);
            mBinding.communityHotTopicView.changeBottomLayout(true);
        } else if (hotTopicIsEmpty && hotRankIsEmpty && influenceRankIsEmpty) {
            setLayoutParamsOnlyOne(mBinding.communityTodayTopicView, margin);
            mBinding.communityTodayTopicView.changeBottomLayout(true);
        } else if (todayIsEmpty && hotTopicIsEmpty && influenceRankIsEmpty) {
            setLayoutParamsOnlyOne(mBinding.communityHotRankView, margin);
            mBinding.communityHotRankView.changeBottomLayout(true);
        } else if (todayIsEmpty && hotTopicIsEmpty && hotRankIsEmpty) {
            setLayoutParamsOnlyOne(mBinding.userInfluenceRankView, margin);
            mBinding.userInfluenceRankView.changeBottomLayout(true);
        } else {
            // Multi-card layouts share one height: the hot-topic view's measured height, but never
            // less than 178dp.
            int height = CommunityHotTopicView.measureHeight();
            int miniHeight = Res.dp2px(178);
            height = Math.max(height, miniHeight);
            if (empty == 2) {
                // Two cards share the width minus an 8dp gap. For example, 1000 px available at
                // density 3 gives (1000 - 24) / 2 = 488 px each.
                margin = (int) ((margin - Res.dp2px(8)) / 2.0f);
                // The earlier card in the order today, hot topic, hot rank, influence gets the 8dp
                // end margin, and the later one gets none.
                if (!todayIsEmpty && !hotTopicIsEmpty) {
                    setLayoutParamsOnlyTwo(mBinding.communityTodayTopicView, margin, height, Res.dp2px(8));
                    setLayoutParamsOnlyTwo(mBinding.communityHotTopicView, margin, height, 0);
                    mBinding.communityHotTopicView.changeBottomLayout(false);
                    mBinding.communityTodayTopicView.changeBottomLayout(false);
                } else if (!todayIsEmpty && !hotRankIsEmpty) {
                    setLayoutParamsOnlyTwo(mBinding.communityTodayTopicView, margin, height, Res.dp2px(8));
                    setLayoutParamsOnlyTwo(mBinding.communityHotRankView, margin, height, 0);
                    mBinding.communityHotRankView.changeBottomLayout(false);
                    mBinding.communityTodayTopicView.changeBottomLayout(false);
                } else if (!todayIsEmpty) {
                    setLayoutParamsOnlyTwo(mBinding.communityTodayTopicView, margin, height, Res.dp2px(8));
                    setLayoutParamsOnlyTwo(mBinding.userInfluenceRankView, margin, height, 0);
                    mBinding.userInfluenceRankView.changeBottomLayout(false);
                    mBinding.communityTodayTopicView.changeBottomLayout(false);
                } else if (!hotTopicIsEmpty && !hotRankIsEmpty) {
                    setLayoutParamsOnlyTwo(mBinding.communityHotTopicView, margin, height, Res.dp2px(8));
                    setLayoutParamsOnlyTwo(mBinding.communityHotRankView, margin, height, 0);
                    mBinding.communityHotTopicView.changeBottomLayout(false);
                    mBinding.communityHotRankView.changeBottomLayout(false);
                } else if (!hotTopicIsEmpty) {
                    setLayoutParamsOnlyTwo(mBinding.communityHotTopicView, margin, height, Res.dp2px(8));
                    setLayoutParamsOnlyTwo(mBinding.userInfluenceRankView, margin, height, 0);
                    mBinding.communityHotTopicView.changeBottomLayout(false);
                    mBinding.userInfluenceRankView.changeBottomLayout(false);
                } else {
                    setLayoutParamsOnlyTwo(mBinding.communityHotRankView, margin, height, Res.dp2px(8));
                    setLayoutParamsOnlyTwo(mBinding.userInfluenceRankView, margin, height, 0);
                    mBinding.communityHotRankView.changeBottomLayout(false);
                    mBinding.userInfluenceRankView.changeBottomLayout(false);
                }
            } else {
                // With three or four cards, each topic card is half of the screen width minus
                // padding and 31dp, while the rank cards are a fixed 198dp. These params are
                // changed in place without calling setLayoutParams.
                margin = (int) ((Res.getScreenWidth() - getPaddingStart() - getPaddingEnd() - Res.dp2px(31)) / 2.0f);
                if (!todayIsEmpty) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBinding.communityTodayTopicView.getLayoutParams();
                    layoutParams.width = margin;
                    layoutParams.setMarginEnd(Res.dp2px(8));
                    layoutParams.height = height;
                    mBinding.communityTodayTopicView.changeBottomLayout(false);
                }
                if (!hotTopicIsEmpty) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBinding.communityHotTopicView.getLayoutParams();
                    layoutParams.width = margin;
                    layoutParams.setMarginEnd(Res.dp2px(8));
                    layoutParams.height = height;
                    mBinding.communityHotTopicView.changeBottomLayout(false);
                }
                if (!hotRankIsEmpty) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBinding.communityHotRankView.getLayoutParams();
                    layoutParams.width = Res.dp2px(198);
                    layoutParams.setMarginEnd(Res.dp2px(8));
                    layoutParams.height = height;
                    mBinding.communityHotRankView.changeBottomLayout(false);
                }
                // The influence rank gets no new end margin here and keeps whatever it already
                // had.
                if (!influenceRankIsEmpty) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBinding.userInfluenceRankView.getLayoutParams();
                    layoutParams.width = Res.dp2px(198);
                    layoutParams.height = height;
                    mBinding.userInfluenceRankView.changeBottomLayout(false);
                }
            }
        }
        // The flag is true only when hot topics is the single visible section, since empty == 3 is
        // reached only through the single-section branches.
        mBinding.communityHotTopicView.bindData(mTopicBean.hotTopics, !hotTopicIsEmpty && empty == 3);
        // Every child is bound, even hidden ones; the today view ignores null data.
        mBinding.communityTodayTopicView.bindData(mTopicBean.todayTalk);
        mBinding.userInfluenceRankView.bindData(mTopicBean.userInfluenceRank);
        mBinding.communityHotRankView.bindData(mTopicBean.communityHotRank);
    }

    /**
     * Sets the given width (passed as margin), the shared height and the given end margin, clears
     * the start margin and applies the params back to the child.
     */
    private void setLayoutParamsOnlyTwo(View child, int margin, int height, int marginEnd) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        layoutParams.width = margin;
        layoutParams.setMarginStart(0);
        layoutParams.setMarginEnd(marginEnd);
        layoutParams.height = height;
        child.setLayoutParams(layoutParams);
    }

    /**
     * Gives the lone visible section the full available width, no side margins and wrap-content
     * height.
     */
    private void setLayoutParamsOnlyOne(View child, int margin) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        layoutParams.width = margin;
        layoutParams.setMarginStart(0);
        layoutParams.setMarginEnd(0);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        child.setLayoutParams(layoutParams);
    }

    /**
     * Only calls the default measurement; all child sizing is decided earlier in bindData.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
