/*
 * Binds the topic detail feed, a list that mixes single-picture, multi-picture, video, forward,
 * notice and two-column single-picture cards, each drawn by its own item view class. The
 * constructor ties six item type numbers to layouts. convert then picks a bind method by the
 * bean's runtime class, and each bind method acts only when the inflated root view is the matching
 * view class. The two callback fields are shared by the content cards and reach a view only when
 * it is bound, so set them before rows bind. Most cards also report an exposure event on every
 * bind.
 */
package cn.com.fentara.android.community.topic.adapter;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseMultiItemQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;
import cn.com.fentara.android.community.find.bean.CommunityNoticeBean;
import cn.com.fentara.android.community.find.widget.CommunityNoticeView;
import cn.com.fentara.android.community.square.bean.CommunityForwardBean;
import cn.com.fentara.android.community.square.bean.CommunitySquareBaseBean;
import cn.com.fentara.android.community.square.bean.CommunitySquareMultiPicBean;
import cn.com.fentara.android.community.square.bean.CommunitySquareSinglePicBean;
import cn.com.fentara.android.community.square.bean.CommunitySquareVideoBean;
import cn.com.fentara.android.community.square.widget.CommunityBrowseSinglePicView;
import cn.com.fentara.android.community.square.widget.CommunityForwardView;
import cn.com.fentara.android.community.square.widget.CommunityMultiPicFootView;
import cn.com.fentara.android.community.square.widget.CommunityMultiPicView;
import cn.com.fentara.android.community.square.widget.CommunitySinglePicView;
import cn.com.fentara.android.community.square.widget.CommunityUserView;
import cn.com.fentara.android.community.square.widget.CommunityVideoView;
import cn.com.fentara.android.community.topic.bean.CommunityBrowseSinglePicBean;
import cn.com.fentara.android.community.util.CommunitySensorHelper;

import java.util.List;

public class CommunityTopicDetailAdapter extends BaseMultiItemQuickAdapter<CommunitySquareBaseBean, BaseViewHolder> {

    /**
     * Footer callbacks handed to each content card on bind; null until the setter runs, and a null
     * value is passed on to the views unchanged.
     */
    CommunityMultiPicFootView.Callbacks mBottomComponentCallbacks;
    /**
     * User-header callbacks, shared like the footer ones; rows already bound keep the value that
     * was current when they were bound.
     */
    CommunityUserView.CommunityUserViewCallbacks mUserComponentCallbacks;

    public CommunityTopicDetailAdapter(List<CommunitySquareBaseBean> data) {
        super(data);
        // Only these six type numbers (1, 2, 3, 8, 10, 11) have layouts here; the gaps in the
        // numbering are not registered in this feed.
        addItemType(1, R.layout.item_community_single_pic);
        addItemType(2, R.layout.item_community_multi_pic);
        addItemType(3, R.layout.item_community_video);
        addItemType(8, R.layout.item_community_forward);
        addItemType(10, R.layout.item_community_notice);
        addItemType(11, R.layout.item_community_browse_single_pic);
    }


    public void setBottomComponentCallbacks(CommunityMultiPicFootView.Callbacks bottomComponentCallbacks) {
        mBottomComponentCallbacks = bottomComponentCallbacks;
    }

    public void setUserComponentCallbacks(CommunityUserView.CommunityUserViewCallbacks userComponentCallbacks) {
        mUserComponentCallbacks = userComponentCallbacks;
    }

    /**
     * Dispatch goes by the bean's class, not by its type number, so a bean matching none of the
     * six branches binds nothing and its row keeps whatever the view already showed.
     */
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
        } else if (item instanceof CommunityNoticeBean) {
            bindNoticeView(helper, (CommunityNoticeBean) item);
        } else if (item instanceof CommunityBrowseSinglePicBean) {
            bindBrowseSinglePicView(helper, (CommunityBrowseSinglePicBean) item);
        }
    }

    private void bindSinglePicView(BaseViewHolder helper, CommunitySquareSinglePicBean item) {
        // The instanceof guard skips the row silently instead of failing on the cast when the
        // layout for this type does not inflate this view class at its root.
        if (helper.itemView instanceof CommunitySinglePicView) {
            final CommunitySinglePicView itemView = (CommunitySinglePicView) helper.itemView;
            // Footer on, then data, then both shared callback sets; the multi-picture, video and
            // forward binders repeat the same four steps.
            itemView.bindShowBottomComponent(true);
            itemView.bindData(item);
            itemView.setBottomComponentCallbacks(mBottomComponentCallbacks);
            itemView.setUserComponentCallbacks(mUserComponentCallbacks);
            // Fires on every bind, so a card scrolled away and back is reported again; this
            // single-column label is shared with the multi-picture, video and forward cards.
            CommunitySensorHelper.contentCardExposure("话题详情页-信息流-单列", item);
        }
    }

    private void bindMultiPicView(BaseViewHolder helper, CommunitySquareMultiPicBean item) {
        if (helper.itemView instanceof CommunityMultiPicView) {
            final CommunityMultiPicView itemView = (CommunityMultiPicView) helper.itemView;
            itemView.bindShowBottomComponent(true);
            itemView.bindData(item);
            itemView.setBottomComponentCallbacks(mBottomComponentCallbacks);
            itemView.setUserComponentCallbacks(mUserComponentCallbacks);
            CommunitySensorHelper.contentCardExposure("话题详情页-信息流-单列", item);
        }
    }

    private void bindVideoView(BaseViewHolder helper, CommunitySquareVideoBean item) {
        if (helper.itemView instanceof CommunityVideoView) {
            final CommunityVideoView itemView = (CommunityVideoView) helper.itemView;
            itemView.bindShowBottomComponent(true);
            itemView.bindData(item);
            itemView.setBottomComponentCallbacks(mBottomComponentCallbacks);
            itemView.setUserComponentCallbacks(mUserComponentCallbacks);
            CommunitySensorHelper.contentCardExposure("话题详情页-信息流-单列", item);
        }
    }

    private void bindForwardView(BaseViewHolder helper, CommunityForwardBean item) {
        if (helper.itemView instanceof CommunityForwardView) {
            final CommunityForwardView itemView = (CommunityForwardView) helper.itemView;
            itemView.bindShowBottomComponent(true);
            itemView.bindData(item);
            itemView.setBottomComponentCallbacks(mBottomComponentCallbacks);
            itemView.setUserComponentCallbacks(mUserComponentCallbacks);
            CommunitySensorHelper.contentCardExposure("话题详情页-信息流-单列", item);
        }
    }

    /**
     * Notice rows get only the wrapped item.bean, with no callbacks and no exposure event.
     */
    private void bindNoticeView(BaseViewHolder helper, CommunityNoticeBean item) {
        if (helper.itemView instanceof CommunityNoticeView) {
            ((CommunityNoticeView) helper.itemView).bindData(item.bean);
        }

    }

    /**
     * Unlike the single-column cards, this view gets no bindShowBottomComponent call and takes
     * user callbacks through setUserCallbacks.
     */
    private void bindBrowseSinglePicView(BaseViewHolder helper, CommunityBrowseSinglePicBean item) {
        if (helper.itemView instanceof CommunityBrowseSinglePicView) {
            ((CommunityBrowseSinglePicView) helper.itemView).bindData(item);
            ((CommunityBrowseSinglePicView) helper.itemView).setBottomComponentCallbacks(mBottomComponentCallbacks);
            ((CommunityBrowseSinglePicView) helper.itemView).setUserCallbacks(mUserComponentCallbacks);
            // The only card here that uses the two-column label, so its exposures can be told
            // apart from the single-column cards.
            CommunitySensorHelper.contentCardExposure("话题详情页-信息流-双列", item);

        }
    }
}
