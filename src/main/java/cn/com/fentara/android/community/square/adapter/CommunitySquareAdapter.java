/*
 * Binds the community square feed, a mixed list in which each item is shown with the layout
 * registered for its type number. The constructor maps ten type numbers to layouts. For each item,
 * convert picks a private bind method by the bean's class, and that method first checks that the
 * inflated root (or a child view) is the matching widget. The topic, recommend and ad-banner binds
 * skip work when the view already carries the same bean, and the other binds redo it each time.
 * Callbacks, the lifecycle and the two change flags are set from outside and read at bind time, so
 * they must be in place before the rows bind.
 */
package cn.com.fentara.android.community.square.adapter;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.lifecycle.Lifecycle;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseMultiItemQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;
import cn.com.fentara.android.community.square.bean.CommunityAdBannerListBean;
import cn.com.fentara.android.community.square.bean.CommunityExpertListBean;
import cn.com.fentara.android.community.square.bean.CommunityForwardBean;
import cn.com.fentara.android.community.square.bean.CommunityRecommendBean;
import cn.com.fentara.android.community.square.bean.CommunitySquareBaseBean;
import cn.com.fentara.android.community.square.bean.CommunitySquareChosenBean;
import cn.com.fentara.android.community.square.bean.CommunitySquareMultiPicBean;
import cn.com.fentara.android.community.square.bean.CommunitySquareSinglePicBean;
import cn.com.fentara.android.community.square.bean.CommunitySquareVideoBean;
import cn.com.fentara.android.community.square.bean.CommunityTopicBean;
import cn.com.fentara.android.community.square.bean.CommunityVoteBean;
import cn.com.fentara.android.community.square.widget.CommunityAdBannerView;
import cn.com.fentara.android.community.square.widget.CommunityChosenView;
import cn.com.fentara.android.community.square.widget.CommunityExpertListView;
import cn.com.fentara.android.community.square.widget.CommunityExpertView;
import cn.com.fentara.android.community.square.widget.CommunityForwardView;
import cn.com.fentara.android.community.square.widget.CommunityMultiPicView;
import cn.com.fentara.android.community.square.widget.CommunityRecommendView;
import cn.com.fentara.android.community.square.widget.CommunitySinglePicView;
import cn.com.fentara.android.community.square.widget.CommunitySquareVoteView;
import cn.com.fentara.android.community.square.widget.CommunityTopicView;
import cn.com.fentara.android.community.square.widget.CommunityUserView;
import cn.com.fentara.android.community.square.widget.CommunityVideoView;
import cn.com.fentara.android.community.util.CommunitySensorHelper;

import java.util.List;

public class CommunitySquareAdapter extends BaseMultiItemQuickAdapter<CommunitySquareBaseBean, BaseViewHolder> {
    /**
     * Passed to every post-style card (single picture, multi picture, video, forward) each time it
     * binds; null until setUserComponentCallbacks is called.
     */
    CommunityUserView.CommunityUserViewCallbacks mUserComponentCallbacks;
    /**
     * The last ad banner view bound, kept so outside code can reach the live banner; it stays null
     * until a banner row binds.
     */
    public CommunityAdBannerView mBannerView;
    /**
     * When non-null at bind time, each newly bound ad banner is registered with it as an observer;
     * setting it later does not reach banners already bound.
     */
    public Lifecycle mLifecycle;
    /**
     * The last expert list view bound, overwritten on each bind of that row.
     */
    public CommunityExpertListView mExpertListView;
    /**
     * The last recommend view bound; it is assigned even when the bind is skipped because the bean
     * has not changed.
     */
    public CommunityRecommendView mRecommendView;
    private CommunityExpertView.Callbacks mExpertCallbacks;

    public CommunitySquareAdapter(List<CommunitySquareBaseBean> data) {
        super(data);

        // Each number here must match the type the bean reports, or the base adapter cannot find a
        // layout for it; numbers 10 and 11 have no layout here.
        addItemType(1, R.layout.item_community_single_pic);
        addItemType(2, R.layout.item_community_multi_pic);
        addItemType(3, R.layout.item_community_video);
        addItemType(4, R.layout.item_list_community_chosen);
        addItemType(5, R.layout.item_community_topic);
        addItemType(6, R.layout.item_community_recommend_list);
        addItemType(7, R.layout.item_community_ad_banner_list);
        addItemType(8, R.layout.item_community_forward);
        addItemType(9, R.layout.item_community_expert_list);
        addItemType(12, R.layout.item_community_square_vote);
    }

    public void setUserComponentCallbacks(CommunityUserView.CommunityUserViewCallbacks userComponentCallbacks) {
        mUserComponentCallbacks = userComponentCallbacks;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunitySquareBaseBean item) {
        if (item instanceof CommunitySquareSinglePicBean) {
            bindSinglePicView(helper, (CommunitySquareSinglePicBean) item);
        } else if (item instanceof CommunitySquareMultiPicBean) {
            bindMultiPicView(helper, (CommunitySquareMultiPicBean) item);
        } else if (item instanceof CommunitySquareVideoBean) {
            bindVideoView(helper, (CommunitySquareVideoBean) item);
        } else if (item instanceof CommunitySquareChosenBean) {
            bindChosenView(helper, (CommunitySquareChosenBean) item);
        } else if (item instanceof CommunityTopicBean) {
            bindTopicView(helper, (CommunityTopicBean) item);
        } else if (item instanceof CommunityRecommendBean) {
            bindRecommendCommunityView(helper, (CommunityRecommendBean) item);
        } else if (item instanceof CommunityAdBannerListBean) {
            bindAdBannerView(helper, (CommunityAdBannerListBean) item);
        } else if (item instanceof CommunityForwardBean) {
            bindForwardView(helper, (CommunityForwardBean) item);
        } else if (item instanceof CommunityExpertListBean) {
            bindExpertView(helper, (CommunityExpertListBean) item);
        } else if (item instanceof CommunityVoteBean) {
            bindVoteView(helper, (CommunityVoteBean) item);
        }
    }

    /**
     * Set to true from outside to force the next topic bind even when the view already holds the
     * same bean; the bind resets it to false, so it forces one bind only.
     */
    public boolean topicChange = false;
    /**
     * Works the same way as topicChange, but for the recommend row.
     */
    public boolean recommendCommunityChange = false;

    private void bindVoteView(BaseViewHolder helper, CommunityVoteBean item) {
        // The vote widget is looked up as a child by id rather than taken as the row root, and it
        // is bound only if that lookup finds a CommunitySquareVoteView.
        View itemView = helper.itemView.findViewById(R.id.squareVoteView);
        if (itemView instanceof CommunitySquareVoteView) {
            ((CommunitySquareVoteView) itemView).bindData(item);
        }
    }

    private void bindSinglePicView(BaseViewHolder helper, CommunitySquareSinglePicBean item) {
        if (helper.itemView instanceof CommunitySinglePicView) {
            ((CommunitySinglePicView) helper.itemView).bindData(item);
            ((CommunitySinglePicView) helper.itemView).setUserComponentCallbacks(mUserComponentCallbacks);
            // Reports a card exposure with the feed label on every bind, so a card scrolled out
            // and back in is reported again.
            CommunitySensorHelper.contentCardExposure("广场页-信息流", item);
        }
    }

    private void bindMultiPicView(BaseViewHolder helper, CommunitySquareMultiPicBean item) {
        if (helper.itemView instanceof CommunityMultiPicView) {
            ((CommunityMultiPicView) helper.itemView).bindData(item);
            ((CommunityMultiPicView) helper.itemView).setUserComponentCallbacks(mUserComponentCallbacks);
            CommunitySensorHelper.contentCardExposure("广场页-信息流", item);
        }
    }

    private void bindVideoView(BaseViewHolder helper, CommunitySquareVideoBean item) {
        if (helper.itemView instanceof CommunityVideoView) {
            ((CommunityVideoView) helper.itemView).bindData(item);
            ((CommunityVideoView) helper.itemView).setUserComponentCallbacks(mUserComponentCallbacks);
            CommunitySensorHelper.contentCardExposure("广场页-信息流", item);
        }
    }

    private void bindChosenView(BaseViewHolder helper, CommunitySquareChosenBean item) {
        if (helper.itemView instanceof CommunityChosenView) {
            ((CommunityChosenView) helper.itemView).bindData(item);
        }
    }

    private void bindTopicView(BaseViewHolder helper, CommunityTopicBean item) {
        // The tag holds the bean the view last showed, and != compares references. A new bean
        // object with the same content therefore rebinds, while the same object binds again only
        // when topicChange is set.
        if (helper.itemView instanceof HorizontalScrollView && ((CommunityTopicBean) helper.itemView.getTag() != item || topicChange)) {
            topicChange = false;
            helper.itemView.setTag(item);
            CommunityTopicView itemView = helper.itemView.findViewById(R.id.community_topic_view);
            // Gives the topic view one screen width inside the horizontal scroll root, and
            // requestLayout makes the new width take effect.
            itemView.getLayoutParams().width = Res.getScreenWidth();
            itemView.requestLayout();
            itemView.bindData(item);
        }
    }

    private void bindRecommendCommunityView(BaseViewHolder helper, CommunityRecommendBean item) {
        if (helper.itemView instanceof CommunityRecommendView) {
            mRecommendView = (CommunityRecommendView) helper.itemView;
            // The same reference check as the topic row: rebinding only when the bean object
            // changes or recommendCommunityChange is set keeps the list from being refilled on
            // every scroll.
            if ((CommunityRecommendBean) helper.itemView.getTag() != item || recommendCommunityChange) {
                recommendCommunityChange = false;
                helper.itemView.setTag(item);
                ((CommunityRecommendView) helper.itemView).bindData(item);
            }
        }
    }

    private void bindAdBannerView(BaseViewHolder helper, CommunityAdBannerListBean item) {
        if (helper.itemView instanceof CommunityAdBannerView) {
            mBannerView = (CommunityAdBannerView) helper.itemView;
            // Everything inside this check, including the observer registration, runs once per new
            // bean object. Binding the same bean again only refreshes mBannerView.
            if ((CommunityAdBannerListBean) helper.itemView.getTag() != item) {
                ((CommunityAdBannerView) helper.itemView).mBelong = 0;
                helper.itemView.setTag(item);
                if (mLifecycle != null) {
                    // Needs mLifecycle to be assigned before the banner row first binds. If it is
                    // assigned after, this banner is never registered.
                    mLifecycle.addObserver((CommunityAdBannerView) helper.itemView);
                }
                ((CommunityAdBannerView) helper.itemView).bindData(item);
            }
        }
    }

    /**
     * Read on each expert-list bind, so a change here reaches the view at its next bind.
     */
    public void setExpertCallbacks(CommunityExpertView.Callbacks callbacks) {
        mExpertCallbacks = callbacks;
    }

    private void bindForwardView(BaseViewHolder helper, CommunityForwardBean item) {
        if (helper.itemView instanceof CommunityForwardView) {
            ((CommunityForwardView) helper.itemView).bindData(item);
            ((CommunityForwardView) helper.itemView).setUserComponentCallbacks(mUserComponentCallbacks);
            CommunitySensorHelper.contentCardExposure("广场页-信息流", item);
        }
    }

    private void bindExpertView(BaseViewHolder helper, CommunityExpertListBean item) {
        if (helper.itemView instanceof CommunityExpertListView) {
            mExpertListView = (CommunityExpertListView) helper.itemView;
            // Callbacks are set before bindData on every bind, with no tag check, so this row
            // always rebinds.
            mExpertListView.setCallbacks(mExpertCallbacks);
            mExpertListView.bindData(item);
        }
    }
}
