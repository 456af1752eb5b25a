/*
 * A post card with a user header, an optional single picture with long-picture and superior tags,
 * a title, content and a footer of clubs, themes and counts. initView inflates the layout and
 * caches the child views. bindData fills them from the bean's response data. The callback setters
 * forward listeners to the header and footer views, and the static toPostDetailPageByData opens
 * the detail page for a response.
 */
package cn.com.fentara.android.community.square.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.community.post.detail.NewPostDetailActivity;
import cn.com.fentara.android.community.square.bean.CommunitySquareSinglePicBean;
import cn.com.fentara.android.community.square.bean.SquareRecommendResponse;
import cn.com.fentara.android.community.util.CommunityContentUtils;
import cn.com.fentara.android.community.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class CommunitySinglePicView extends ConstraintLayout {
    private CommunityUserView mUserInfoView;
    private CommunityMultiPicFootView mFootView;
    private ImageView mPicIv;
    private TextView mTitleTv;
    private TextView mContentTv;
    private View mLongPicTag;
    private View mSuperiorTagTv;

    public CommunitySinglePicView(Context context) {
        this(context, null);
    }

    public CommunitySinglePicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunitySinglePicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CommunitySinglePicView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates into this view with attach set to true; the findViewById lookups below depend
        // on that.
        LayoutInflater.from(context).inflate(R.layout.view_community_single_pic, this, true);
        mUserInfoView = (CommunityUserView) findViewById(R.id.user_view);
        mPicIv = (ImageView) findViewById(R.id.pic_iv);
        mTitleTv = (TextView) findViewById(R.id.title_tv);
        mContentTv = (TextView) findViewById(R.id.content_tv);
        mFootView = (CommunityMultiPicFootView) findViewById(R.id.foot_view);
        mLongPicTag = findViewById(R.id.longPicTag);
        mSuperiorTagTv = findViewById(R.id.superiorTagTv);
    }

    public void bindShowBottomComponent(boolean isShowBottomComponent) {
        mFootView.bindShowBottomComponent(isShowBottomComponent);
    }


    public void bindShowAuditStatus(boolean showAuditStatus, boolean isAudit) {
        mFootView.bindShowAuditStatus(showAuditStatus, isAudit);
    }

    public void setBottomComponentCallbacks(CommunityMultiPicFootView.Callbacks bottomComponentCallbacks) {
        if (mFootView != null) {
            mFootView.setCallbacks(bottomComponentCallbacks);
        }
    }

    public static void toPostDetailPageByData(Context context, SquareRecommendResponse data, String pageSource) {
        // data must be non-null because vodId is read directly. The last argument is true only
        // when the post has a non-empty vodId.
        NewPostDetailActivity.startWithPreload(context, data, false, pageSource, !TextUtils.isEmpty(data.vodId));
    }

    public void setUserComponentCallbacks(CommunityUserView.CommunityUserViewCallbacks userComponentCallbacks) {
        if (mUserInfoView != null) {
            mUserInfoView.setCallbacks(userComponentCallbacks);
        }
    }

    /**
     * Returns early when the bean or its data is null and leaves the previous content shown.
     */
    public void bindData(CommunitySquareSinglePicBean bean) {
        if (bean == null || bean.data == null) {
            return;
        }
        SquareRecommendResponse data = bean.data;
        if (bean.hasPic) {
            mPicIv.setVisibility(VISIBLE);
            ViewGroup.LayoutParams layoutParams = mPicIv.getLayoutParams();
            // Exact float equality is used, so only values equal to 4f/3f or 3f/4f get special
            // sizes and any other ratio gets a 150dp square. 4:3 gives 217dp wide and about 163dp
            // high; 3:4 gives 150dp wide and 200dp high.
            if (bean.radio == 4f / 3f) {
                layoutParams.width = Res.dp2px(217);
                layoutParams.height = Res.dp2px(217 / bean.radio);
            } else if (bean.radio == 3f / 4f) {
                layoutParams.width = Res.dp2px(150);
                layoutParams.height = Res.dp2px(150 / bean.radio);
            } else {
                layoutParams.width = Res.dp2px(150);
                layoutParams.height = Res.dp2px(150);
            }
            mPicIv.setLayoutParams(layoutParams);
            UiUtils.allCorner(mPicIv, 4);
            // Loads only the first image; when hasPic is set the image list is expected to hold at
            // least one entry.
            CommunityContentUtils.loadPostImage(mPicIv, data.images.get(0).url);
            // The superior tag needs both a superior post and approval from showPicSuperiorTag for
            // this title and content.
            mSuperiorTagTv.setVisibility(data.isSuperior() && CommunityContentUtils.showPicSuperiorTag(data.title, data.content) ? VISIBLE : GONE);
        } else {
            mPicIv.setVisibility(GONE);
            mSuperiorTagTv.setVisibility(GONE);
        }
        // The long-picture tag follows isLongPic alone, separate from hasPic.
        mLongPicTag.setVisibility(bean.isLongPic ? VISIBLE : GONE);
        CommunityContentUtils.setTitle(mTitleTv, data.title, data.isSuperior());
        CommunityContentUtils.setContent(mContentTv, data.title, data.content, data.isSuperior());
        mUserInfoView.setData(data);

        // Clubs come first and themes after them in one mixed list for the footer; null or empty
        // lists add nothing.
        List<Object> mList = new ArrayList<>();
        if (data.clubs != null && !data.clubs.isEmpty()) {
            mList.addAll(data.clubs);
        }
        if (data.themes != null && !data.themes.isEmpty()) {
            mList.addAll(data.themes);
        }
        mFootView.bindData(mList, data.likeNum, data.commentNum, data.forwardNum, data);
    }
}
