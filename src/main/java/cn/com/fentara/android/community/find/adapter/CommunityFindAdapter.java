/*
 * Binds a mixed community feed to list rows. The constructor maps each numeric item type to a row
 * layout, and convert picks a bind method by the bean's runtime class, casts the row view and
 * fills it. The two callback fields are set through setters and handed to each content card every
 * time it binds. Rows that bind before a setter is called keep the old value, which starts as
 * null, until they rebind. The single-picture, multi-picture, video and forward cards also log an
 * exposure event on every bind.
 */
package cn.com.fentara.android.community.find.adapter;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseMultiItemQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;
import cn.com.fentara.android.community.find.bean.CommunityNoticeBean;
import cn.com.fentara.android.community.find.widget.CommunityFooterView;
import cn.com.fentara.android.community.find.widget.CommunityNoticeView;
import cn.com.fentara.android.community.square.bean.CommunityFooterBean;
import cn.com.fentara.android.community.square.bean.CommunityForwardBean;
import cn.com.fentara.android.community.square.bean.CommunitySquareBaseBean;
import cn.com.fentara.android.community.square.bean.CommunitySquareMultiPicBean;
import cn.com.fentara.android.community.square.bean.CommunitySquareSinglePicBean;
import cn.com.fentara.android.community.square.bean.CommunitySquareVideoBean;
import cn.com.fentara.android.community.square.widget.CommunityForwardView;
import cn.com.fentara.android.community.square.widget.CommunityMultiPicFootView;
import cn.com.fentara.android.community.square.widget.CommunityMultiPicView;
import cn.com.fentara.android.community.square.widget.CommunitySinglePicView;
import cn.com.fentara.android.community.square.widget.CommunityUserView;
import cn.com.fentara.android.community.square.widget.CommunityVideoView;
import cn.com.fentara.android.community.util.CommunitySensorHelper;

import java.util.List;

public class CommunityFindAdapter extends BaseMultiItemQuickAdapter<CommunitySquareBaseBean, BaseViewHolder> {

    /**
     * Handed to each content card on every bind, so a change reaches the on-screen rows only when
     * they rebind.
     */
    CommunityMultiPicFootView.Callbacks mBottomComponentCallbacks;
    CommunityUserView.CommunityUserViewCallbacks mUserComponentCallbacks;

    /**
     * Each code must equal what a bean's getItemType returns to get the right layout. For example,
     * CommunityNoticeBean returns 10, which selects item_community_notice.
     */
    public CommunityFindAdapter(List<CommunitySquareBaseBean> data) {
        super(data);
        addItemType(1, R.layout.item_community_single_pic);
        addItemType(2, R.layout.item_community_multi_pic);
        addItemType(3, R.layout.item_community_video);
        addItemType(8, R.layout.item_community_forward);
        addItemType(10, R.layout.item_community_notice);
        addItemType(13, R.layout.item_community_footer);
    }

    /**
     * Only stores the reference and does not rebind rows already on screen.
     */
    public void setBottomComponentCallbacks(CommunityMultiPicFootView.Callbacks bottomComponentCallbacks) {
        mBottomComponentCallbacks = bottomComponentCallbacks;
    }

    public void setUserComponentCallbacks(CommunityUserView.CommunityUserViewCallbacks userComponentCallbacks) {
        mUserComponentCallbacks = userComponentCallbacks;
    }

    /**
     * The choice depends on the bean's class, not the registered type code. An item of any class
     * not checked here leaves the recycled row as it was.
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
        } else if (item instanceof CommunityFooterBean) {
            bindFooterView(helper, (CommunityFooterBean) item);
        }
    }

    private void bindFooterView(BaseViewHolder helper, CommunityFooterBean item) {
        // If the inflated root is not the expected view class, the binding is skipped silently, so
        // a layout change must keep this root type.
        if (helper.itemView instanceof CommunityFooterView) {
            ((CommunityFooterView) helper.itemView).bindData(item);
        }
    }

    private void bindSinglePicView(BaseViewHolder helper, CommunitySquareSinglePicBean bean) {
        if (helper.itemView instanceof CommunitySinglePicView) {
            CommunitySinglePicView pv = (CommunitySinglePicView) helper.itemView;
            // The bottom component is always switched on in this feed. Every card binder sets it
            // before bindData, in the same order.
            pv.bindShowBottomComponent(true);
            pv.bindData(bean);
            pv.setBottomComponentCallbacks(mBottomComponentCallbacks);
            pv.setUserComponentCallbacks(mUserComponentCallbacks);
            // Runs on every bind, so scrolling a card off screen and back reports another exposure
            // for the same bean.
            CommunitySensorHelper.contentCardExposure("社区详情页-信息流", bean);
        }
    }

    private void bindMultiPicView(BaseViewHolder helper, CommunitySquareMultiPicBean bean) {
        if (helper.itemView instanceof CommunityMultiPicView) {
            CommunityMultiPicView pv = (CommunityMultiPicView) helper.itemView;
            pv.bindShowBottomComponent(true);
            pv.bindData(bean);
            pv.setBottomComponentCallbacks(mBottomComponentCallbacks);
            pv.setUserComponentCallbacks(mUserComponentCallbacks);
            CommunitySensorHelper.contentCardExposure("社区详情页-信息流", bean);
        }
    }

    private void bindVideoView(BaseViewHolder helper, CommunitySquareVideoBean bean) {
        if (helper.itemView instanceof CommunityVideoView) {
            CommunityVideoView vv = (CommunityVideoView) helper.itemView;
            vv.bindShowBottomComponent(true);
            vv.bindData(bean);
            vv.setBottomComponentCallbacks(mBottomComponentCallbacks);
            vv.setUserComponentCallbacks(mUserComponentCallbacks);
            CommunitySensorHelper.contentCardExposure("社区详情页-信息流", bean);
        }
    }

    private void bindForwardView(BaseViewHolder helper, CommunityForwardBean bean) {
        if (helper.itemView instanceof CommunityForwardView) {
            CommunityForwardView fv = (CommunityForwardView) helper.itemView;
            fv.bindShowBottomComponent(true);
            fv.bindData(bean);
            fv.setBottomComponentCallbacks(mBottomComponentCallbacks);
            fv.setUserComponentCallbacks(mUserComponentCallbacks);
            CommunitySensorHelper.contentCardExposure("社区详情页-信息流", bean);
        }
    }

    /**
     * Notice rows get no callbacks and log no exposure.
     */
    private void bindNoticeView(BaseViewHolder helper, CommunityNoticeBean item) {
        if (helper.itemView instanceof CommunityNoticeView) {
            CommunityNoticeView nv = (CommunityNoticeView) helper.itemView;
            // Binds the wrapped top-ad bean, not the feed item itself.
            nv.bindData(item.bean);
        }
    }
}
