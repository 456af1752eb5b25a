/*
 * Renders the footer of a feed card: a horizontal list of linked clubs and topics, then either a
 * one-line summary of counts or a bar with like, comment and share, plus audit-status and vote
 * views. The styled attribute and bindShowBottomComponent choose between the summary text and the
 * bar. bindShowAuditStatus only stores flags, and bindData reads them, so it must be called first.
 * bindData stores the response last. The click handlers use that stored response and pass it to
 * Callbacks, with like and comment first passing an audit check.
 */
package cn.com.fentara.android.community.square.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.databinding.ViewCommunityMultiPicFootBinding;
import cn.com.dalbelia.android.browser.ui.recyclerview.LinearSpacingItemDecoration;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.community.bean.ClubApiModel;
import cn.com.fentara.android.community.bean.ThemeApiModel;
import cn.com.fentara.android.community.find.CommunityDetailActivity;
import cn.com.fentara.android.community.square.adapter.CommunityMultiPicTopicAdapter;
import cn.com.fentara.android.community.square.bean.SquareRecommendResponse;
import cn.com.fentara.android.community.topic.CommunityTopicDetailActivity;
import cn.com.fentara.android.community.util.CommunitySensorHelper;
import cn.com.fentara.android.community.util.StringUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CommunityMultiPicFootView extends ConstraintLayout {
    private ViewCommunityMultiPicFootBinding mBinding;
    /**
     * Null until the first bindData. The click handlers do nothing while it is null.
     */
    private SquareRecommendResponse mData;
    private Callbacks mCallbacks;
    private CommunityMultiPicTopicAdapter mTopicAdapter;
    /**
     * Also decides which page name is reported when a linked club or topic is clicked.
     */
    private boolean mShowBottomComponent = false;//底部区域时候显示(点赞、评论、分享)
    /**
     * Stored only. It takes effect on the next bindData.
     */
    private boolean mShowAuditStatus = false;//审核状态
    private boolean mShowViewPageNum = false;//浏览数量


    public CommunityMultiPicFootView(Context context) {
        this(context, null);
    }

    public CommunityMultiPicFootView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityMultiPicFootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initAttrs must run first because initView ends by applying mShowBottomComponent to the
        // views.
        initAttrs(context, attrs);
        initView(context, attrs);
    }

    public CommunityMultiPicFootView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttrs(context, attrs);
        initView(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        if (context != null && attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommunityMultiPicFootView);
            try {
                // Reads the first attribute of the styleable array, defaulting to false. The array
                // is recycled in finally even if reading fails.
                mShowBottomComponent = ta.getBoolean(0, false);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (ta != null) ta.recycle();
            }
        }
    }

    /**
     * @return true 底部区域时候显示(点赞、评论、分享)
     */
    public boolean isShowBottomComponent() {
        return mShowBottomComponent;
    }

    /**
     * @param showBottomComponent true 底部区域时候显示(点赞、评论、分享)
     */
    public void bindShowBottomComponent(boolean showBottomComponent) {
        mShowBottomComponent = showBottomComponent;

        // The bar group and the summary text are mutually exclusive: exactly one of them is
        // visible.
        mBinding.group.setVisibility(mShowBottomComponent ? VISIBLE : GONE);
        mBinding.supportCommentTv.setVisibility(mShowBottomComponent ? GONE : VISIBLE);
    }

    public void bindShowAuditStatus(boolean showAuditStatus, boolean showViewPageNum) {
        mShowAuditStatus = showAuditStatus;
        mShowViewPageNum = showViewPageNum;
    }

    private void initView(Context context, AttributeSet attrs) {
        mBinding = ViewCommunityMultiPicFootBinding.inflate(LayoutInflater.from(context), this);

        mBinding.topicRv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        mBinding.topicRv.addItemDecoration(new LinearSpacingItemDecoration.Builder(context, 4).build());
        mBinding.topicRv.setAdapter(mTopicAdapter = new CommunityMultiPicTopicAdapter());

        // Items are a mix of ClubApiModel and ThemeApiModel. Each type opens its own detail
        // screen, and a null id opens id 0. Any other item type opens nothing, but the click event
        // is still sent with an empty element name.
        mTopicAdapter.setOnItemClickListener((adapter, view, position) -> {
            Object itemObj = adapter.getData().get(position);

            // The topic-detail check takes priority. Otherwise a hidden bottom bar means the card
            // is in the square feed, and a shown bar means the community detail page.
            boolean fromTopicDetail = context instanceof CommunityTopicDetailActivity;
            boolean formFeed = !mShowBottomComponent;

            String pageName;
            if (fromTopicDetail) {
                pageName = "话题详情页-信息流内容卡片-单列";
            } else if (formFeed) {
                pageName = "广场页-信息流内容卡片";
            } else {
                pageName = "社区详情页-信息流内容卡片";
            }

            String elementName = "";
            if (itemObj instanceof ClubApiModel) {
                ClubApiModel itemData = (ClubApiModel) itemObj;
                //社区点击
                CommunityDetailActivity.start(context, itemData.getId() == null ? 0 : itemData.getId(), pageName);
                elementName = "关联社区";
            } else if (itemObj instanceof ThemeApiModel) {
                ThemeApiModel itemData = (ThemeApiModel) itemObj;
                //话题点击
                CommunityTopicDetailActivity.start(context, itemData.getId() == null ? 0 : itemData.getId(), pageName);
                elementName = "关联话题";
            }

            String pageType;
            if (fromTopicDetail) {
                pageType = "话题详情页-信息流-单列";
            } else if (formFeed) {
                pageType = "广场页-信息流";
            } else {
                pageType = "社区详情页-信息流";
            }

            // 信息流内容卡片点击埋点
            if (mData != null) {
                CommunitySensorHelper.contentCardClick("动态", String.valueOf(mData.contentId), elementName, pageType);
            }
        });

        mBinding.shareTv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            // Share skips the audit check that like and comment apply.
            if (mCallbacks != null && mData != null) {
                mCallbacks.onShareClick(mData);
            }
        });

        mBinding.likeContainer.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (mCallbacks != null && mData != null && checkAuditStatus(mData)) {
                // The view is passed along so the callback can update it, for example through
                // bindLike.
                mCallbacks.onLikeClick(CommunityMultiPicFootView.this, mData);
            }
        });

        mBinding.commentTv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (mCallbacks != null && mData != null && checkAuditStatus(mData)) {
                mCallbacks.onCommentClick(mData);
            }
        });

        bindShowBottomComponent(mShowBottomComponent);
    }

    /**
     * 审核状态检查
     *
     * @return 是否可以继续处理
     */
    private boolean checkAuditStatus(SquareRecommendResponse data) {
        // Null data is treated like content under review: the toast is shown and false is
        // returned.
        if (data != null && !data.isAuditing()) {
            return true;
        }

        ToastUtils.showCenter("内容审核中", Toast.LENGTH_SHORT);
        return false;
    }

    /**
     * likeType 1 means liked and shows the liked icon with orange text. Any other value shows gray
     * text. useOver is passed through to the icon.
     */
    public void bindLike(String like, int likeType, boolean useOver) {
        mBinding.like.setText(like);
        mBinding.likeIcon.setLike(likeType == 1, useOver);
        mBinding.like.setTextColor(likeType == 1 ? 0xFFFF6400 : 0xFF848792);
    }

    /**
     * data must be non-null because its fields are read unconditionally, and itemList must be
     * non-null for addAll. The counts feed both the summary text and the bar, so both stay in sync
     * whichever one is shown.
     */
    public void bindData(List<Object> itemList, int like, int comment, int forward, SquareRecommendResponse data) {
        String likeText;
        // A zero or negative count shows the bare label, unless audit-status mode is on, which
        // shows an explicit 0. For example, like=0 and comment=12 with both flags off give the
        // like label, three spaces, then the comment label followed by formatCount(12).
        if (like <= 0) {
            if (mShowAuditStatus) {
                likeText = "点赞0";
            } else {
                likeText = "点赞";
            }
        } else {
            likeText = String.format(Locale.US, "点赞%s", StringUtils.formatCount(like, ""));
        }

        String commentText;
        if (comment <= 0) {
            if (mShowAuditStatus) {
                commentText = "评论0";
            } else {
                commentText = "评论";
            }
        } else {
            commentText = String.format(Locale.US, "评论%s", StringUtils.formatCount(comment, ""));
        }

        String text;
        if (mShowViewPageNum) {
            // A null or empty page-view string is shown as 0.
            String pageViewText = "浏览" + (TextUtils.isEmpty(data.pageViewStr) ? "0" : data.pageViewStr);
            text = String.format(Locale.US, "%s   %s   %s", pageViewText, likeText, commentText);
        } else {
            text = String.format(Locale.US, "%s   %s", likeText, commentText);
        }

        mBinding.supportCommentTv.setText(text);
        // The bar always shows formatted counts, including zero.
        mBinding.commentTv.setText(StringUtils.formatCount(comment, ""));
        mBinding.shareTv.setText(StringUtils.formatCount(forward, ""));

        bindLike(StringUtils.formatCount(like, ""), data.like, false);

        // Copied into a new list so the adapter does not hold the caller's list.
        List<Object> topicList = new ArrayList<>();
        topicList.addAll(itemList);
        mTopicAdapter.setNewData(topicList);

        // 显示审核状态
        if (mShowAuditStatus) {
            mBinding.auditStatusView.setVisibility(VISIBLE);
            mBinding.auditStatusView.bindData(data);
        } else {
            mBinding.auditStatusView.setVisibility(GONE);
        }

        // 显示投票
        if (data.vote != null) {
            mBinding.voteView.bind(data.vote.isTakePartResult(), data.vote);
            mBinding.voteView.setVisibility(VISIBLE);
        } else {
            mBinding.voteView.setVisibility(GONE);
        }

        // Assigned last, so the click handlers only see a response whose views are fully bound.
        mData = data;
    }

    public void setCallbacks(Callbacks callbacks) {
        this.mCallbacks = callbacks;
    }

    public interface Callbacks {
        void onLikeClick(View view, SquareRecommendResponse data);

        void onCommentClick(SquareRecommendResponse data);

        void onShareClick(SquareRecommendResponse data);
    }
}
