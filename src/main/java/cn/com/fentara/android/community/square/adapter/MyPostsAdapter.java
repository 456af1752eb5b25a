/*
 * Lists one user's posts with four card types: single picture, multi picture, video and forward.
 * Whether the viewer is that user is worked out from the logged-in id, and each card gets that
 * flag through bindShowAuditStatus before its data is bound. update recomputes the flag and
 * redraws every row, so it is called after the login changes. Unlike the square feed, no exposure
 * events are sent here.
 */
package cn.com.fentara.android.community.square.adapter;

import android.text.TextUtils;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseMultiItemQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;
import cn.com.fentara.android.community.square.bean.CommunityForwardBean;
import cn.com.fentara.android.community.square.bean.CommunitySquareBaseBean;
import cn.com.fentara.android.community.square.bean.CommunitySquareMultiPicBean;
import cn.com.fentara.android.community.square.bean.CommunitySquareSinglePicBean;
import cn.com.fentara.android.community.square.bean.CommunitySquareVideoBean;
import cn.com.fentara.android.community.square.widget.CommunityForwardView;
import cn.com.fentara.android.community.square.widget.CommunityMultiPicView;
import cn.com.fentara.android.community.square.widget.CommunitySinglePicView;
import cn.com.fentara.android.community.square.widget.CommunityUserView;
import cn.com.fentara.android.community.square.widget.CommunityVideoView;

public class MyPostsAdapter extends BaseMultiItemQuickAdapter<CommunitySquareBaseBean, BaseViewHolder> {
    CommunityUserView.CommunityUserViewCallbacks mUserComponentCallbacks;
    /**
     * The user whose posts are listed; it is fixed for the life of the adapter and compared with
     * the logged-in id.
     */
    String mUserId;
    /**
     * True when the logged-in user id equals mUserId; it is only refreshed by the constructor and
     * update.
     */
    boolean mIsSelf;

    public MyPostsAdapter(String userId) {
        super(null);
        mUserId = userId;
        // Worked out once here, so a later login or logout leaves it stale until update is called.
        mIsSelf = TextUtils.equals(AccountUtils.getUserId(),mUserId);

        // Only these four types are registered, and their numbers match the square feed so the
        // same beans and layouts can be reused.
        addItemType(1, R.layout.item_community_single_pic);
        addItemType(2, R.layout.item_community_multi_pic);
        addItemType(3, R.layout.item_community_video);
        addItemType(8, R.layout.item_community_forward);
    }


    public void setUserComponentCallbacks(CommunityUserView.CommunityUserViewCallbacks userComponentCallbacks) {
        mUserComponentCallbacks = userComponentCallbacks;
    }

    public void update() {
        mIsSelf = TextUtils.equals(AccountUtils.getUserId(),mUserId);
        // Redraws every row so each card gets the new self flag through its bindShowAuditStatus
        // call.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunitySquareBaseBean item) {
        if (item instanceof CommunitySquareSinglePicBean) {
            bindSinglePicView(helper, (CommunitySquareSinglePicBean) item);
        } else if (item instanceof CommunitySquareMultiPicBean) {
            bindMultiPicView(helper, (CommunitySquareMultiPicBean) item);
        } else if (item instanceof CommunitySquareVideoBean) {
            bindVideoView(helper, (CommunitySquareVideoBean) item);
        } else if (item instanceof CommunityForwardBean) {
            bindForwardView(helper, (CommunityForwardBean) item);
        }
    }

    private void bindSinglePicView(BaseViewHolder helper, CommunitySquareSinglePicBean item) {
        // Each card first gets the audit-status flags (always shown, plus whether the viewer owns
        // the post), then its data, then the user callbacks.
        if (helper.itemView instanceof CommunitySinglePicView) {
            ((CommunitySinglePicView) helper.itemView).bindShowAuditStatus(true, mIsSelf);
            ((CommunitySinglePicView) helper.itemView).bindData(item);
            ((CommunitySinglePicView) helper.itemView).setUserComponentCallbacks(mUserComponentCallbacks);
        }
    }

    private void bindMultiPicView(BaseViewHolder helper, CommunitySquareMultiPicBean item) {
        if (helper.itemView instanceof CommunityMultiPicView) {
            ((CommunityMultiPicView) helper.itemView).bindShowAuditStatus(true, mIsSelf);
            ((CommunityMultiPicView) helper.itemView).bindData(item);
            ((CommunityMultiPicView) helper.itemView).setUserComponentCallbacks(mUserComponentCallbacks);
        }
    }

    private void bindVideoView(BaseViewHolder helper, CommunitySquareVideoBean item) {
        if (helper.itemView instanceof CommunityVideoView) {
            ((CommunityVideoView) helper.itemView).bindShowAuditStatus(true, mIsSelf);
            ((CommunityVideoView) helper.itemView).bindData(item);
            ((CommunityVideoView) helper.itemView).setUserComponentCallbacks(mUserComponentCallbacks);
        }
    }

    private void bindForwardView(BaseViewHolder helper, CommunityForwardBean item) {
        if (helper.itemView instanceof CommunityForwardView) {
            ((CommunityForwardView) helper.itemView).bindShowAuditStatus(true, mIsSelf);
            ((CommunityForwardView) helper.itemView).bindData(item);
            ((CommunityForwardView) helper.itemView).setUserComponentCallbacks(mUserComponentCallbacks);
        }
    }
}
