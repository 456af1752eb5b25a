/*
 * Binds a mixed list to RecyclerView rows: comments, replies, a "more replies" row, a three-image
 * ad and a loading row. The constructor maps each item type to a layout. convert dispatches on the
 * item's type and casts the item to the matching bean, so the type and the bean class must agree.
 * User taps are forwarded through an optional callback, with the row's layout position or, for
 * avatars, the user id. Ad rows are collapsed to zero height when hidden, and the ad's tag view
 * hides the ad in place.
 */
package cn.com.fentara.android.comment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.LevelAndAchieveView;
import cn.com.dalbelia.android.browser.ui.view.UserAvatarViewData;
import cn.com.dalbelia.android.browser.ui.view.UserAvatarWithDecorationView;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.module.bbs.utils.AutoSmileyParser;
import cn.com.fentara.android.browser.module.recommand.RecommandUtil;
import cn.com.fentara.android.browser.utils.AdSpUtils;
import cn.com.fentara.android.comment.bean.NewCommentAdBean;
import cn.com.fentara.android.comment.bean.NewCommentBean;
import cn.com.fentara.android.comment.bean.NewCommentLoadingBean;
import cn.com.fentara.android.comment.bean.NewCommentReplyBean;
import cn.com.fentara.android.comment.bean.NewCommentReplyMoreBean;
import cn.com.fentara.android.common.gilde.GlideUtils;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseMultiItemQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.entity.MultiItemEntity;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class NewCommentAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * May be null; every click handler checks it first, so taps do nothing until setCallback is
     * called.
     */
    private NewCommentAdapterCallback mCallback;

    public NewCommentAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(NewCommentItemType.TYPE_COMMENT, R.layout.layout_adapter_comment);
        // Comments and replies share one layout; their bind methods differ only in the "@name"
        // prefix and in which self flag they read.
        addItemType(NewCommentItemType.TYPE_REPLY, R.layout.layout_adapter_comment);
        addItemType(NewCommentItemType.TYPE_REPLY_MORE, R.layout.layout_adapter_comment_reply_more);
        addItemType(NewCommentItemType.TYPE_AD, R.layout.new_commnet_ad_three_image_layout);
        addItemType(NewCommentItemType.TYPE_LOADING, R.layout.item_home_rec_loading_one_column);
    }

    /**
     * An item type not matched below falls through, and its row is left unbound.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        if (item.getItemType() == NewCommentItemType.TYPE_COMMENT) {
            bindCommentViewHolder(helper, (NewCommentBean) item);
        } else if (item.getItemType() == NewCommentItemType.TYPE_REPLY) {
            bindReplyViewHolder(helper, (NewCommentReplyBean) item);
        } else if (item.getItemType() == NewCommentItemType.TYPE_REPLY_MORE) {
            bindReplyMoreViewHolder(helper, (NewCommentReplyMoreBean) item);
        } else if (item.getItemType() == NewCommentItemType.TYPE_LOADING) {
            bindLoading(helper, (NewCommentLoadingBean) item);
        } else if (item.getItemType() == NewCommentItemType.TYPE_AD) {
            bindAdViewHolder(helper, (NewCommentAdBean) item);
        }
    }

    /**
     * Listeners are set again on every bind, replacing those of the recycled holder. Positions are
     * read when a tap happens, so they follow the row's current place.
     */
    private void bindCommentViewHolder(@NonNull BaseViewHolder helper, NewCommentBean item) {
        helper.setText(R.id.comment_user_name_tv, item.nickName);
        helper.setText(R.id.comment_content_tv, AutoSmileyParser.rebuildComment(mContext, item.voteId, item.content));
        helper.setText(R.id.comment_date_tv, item.createTime);
        UserAvatarWithDecorationView userAvatarView = helper.getView(R.id.comment_user_head_iv);
        userAvatarView.setData(new UserAvatarViewData.Builder(item.face)
                .defaultAvatarRes(Integer.valueOf(com.aliyun.demo.R.drawable.bbs_image_default))
                .decoration(item.getHatPic()).build());
        LevelAndAchieveView levelAndAchieve = helper.getView(R.id.comment_level_achieve);
        String levelPic = item.getLevelPic();
        String achievePicUrl = item.getSuccessPic();
        // The level strip is shown when either image URL is non-empty, and setData is called only
        // in that case.
        boolean hasLevel = !TextUtils.isEmpty(levelPic) || !TextUtils.isEmpty(achievePicUrl);
        levelAndAchieve.setVisibility(hasLevel ? View.VISIBLE : View.GONE);
        if (hasLevel) {
            levelAndAchieve.setData(levelPic, achievePicUrl);
        }
        // A count of zero or less shows blank text instead of "0".
        if (item.support > 0) {
            helper.setText(R.id.comment_like_tv, String.valueOf(item.support));
        } else {
            helper.setText(R.id.comment_like_tv, "");
        }
        TextView likeTv = helper.getView(R.id.comment_like_tv);
        // supported == 1 selects the orange icon; any other value selects the gray one.
        likeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(item.supported == 1 ? R.drawable.icon_article_like_orange : R.drawable.icon_article_like_gray, 0, 0, 0);
        (helper).setVisible(R.id.comment_is_me_tag, item.isSelfCmt);
        // Only status 1 counts as approved. Any other value hides the date, the reply button and
        // the like button, and shows the audit tip.
        boolean statusIsShow = item.status == 1;
        //未审核只显示：此评论正在审核中
        (helper).setVisible(R.id.comment_date_tv, statusIsShow);
        (helper).setVisible(R.id.comment_reply_btn, statusIsShow);
        (helper).setVisible(R.id.comment_like_tv, statusIsShow);
        (helper).setVisible(R.id.comment_audit_tip_tv, !statusIsShow);
        // Taken together, the user's own pending comment shows none of the date, reply, like or
        // audit tip.
        if (!statusIsShow && item.isSelfCmt) {
            //自己的待审核评论不显示审核提示
            (helper).setVisible(R.id.comment_audit_tip_tv, false);
        }
        likeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (mCallback != null) {
                    // getLayoutPosition is read at tap time rather than captured at bind, so a row
                    // that has moved reports its current place.
                    mCallback.onSupportClick(helper.getLayoutPosition());
                }
            }
        });
        (helper).setOnClickListener(R.id.comment_reply_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (mCallback != null) {
                    mCallback.onReplyClick(helper.getLayoutPosition());
                }
            }
        });
        (helper).setOnClickListener(R.id.comment_user_head_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (mCallback != null) {
                    // Passes the user id instead of a position, taken from the item bound to this
                    // holder.
                    mCallback.onUserHeadClick(item.userId);
                }
            }
        });
    }

    /**
     * Mirrors bindCommentViewHolder, except that the content gets a reply prefix and the self flag
     * comes from isSelfReply.
     */
    private void bindReplyViewHolder(@NonNull BaseViewHolder helper, NewCommentReplyBean item) {
        helper.setText(R.id.comment_user_name_tv, item.nickName);
        //无论是回复自己还是回复别人都不隐藏@某某
        String prefix = item.replyItem == null || TextUtils.isEmpty(item.replyItem.getReplyNickName())
                ? "" : "@" +item.replyItem.getReplyNickName()+ "：";
        // For example, replyNickName "abc" and content "ok" give "@abc：ok". A null replyItem or an
        // empty name leaves the content unchanged.
        String content = prefix + item.content;
        // The prefix goes through the smiley parser together with the content.
        helper.setText(R.id.comment_content_tv, AutoSmileyParser.rebuildComment(mContext, item.voteId, content));
        helper.setText(R.id.comment_date_tv, item.createTime);
        UserAvatarWithDecorationView userAvatarView = helper.getView(R.id.comment_user_head_iv);
        userAvatarView.setData(new UserAvatarViewData.Builder(item.face)
                .defaultAvatarRes(Integer.valueOf(com.aliyun.demo.R.drawable.bbs_image_default))
                .decoration(item.getHatPic()).build());
        LevelAndAchieveView levelAndAchieve = helper.getView(R.id.comment_level_achieve);
        String levelPic = item.getLevelPic();
        String achievePicUrl = item.getSuccessPic();
        boolean hasLevel = !TextUtils.isEmpty(levelPic) || !TextUtils.isEmpty(achievePicUrl);
        levelAndAchieve.setVisibility(hasLevel ? View.VISIBLE : View.GONE);
        if (hasLevel) {
            levelAndAchieve.setData(levelPic, achievePicUrl);
        }
        if (item.support > 0) {
            helper.setText(R.id.comment_like_tv, String.valueOf(item.support));
        } else {
            helper.setText(R.id.comment_like_tv, "");
        }
        TextView likeTv = helper.getView(R.id.comment_like_tv);
        likeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(item.supported == 1 ? R.drawable.icon_article_like_orange : R.drawable.icon_article_like_gray, 0, 0, 0);
        (helper).setVisible(R.id.comment_like_tv, true);
        (helper).setVisible(R.id.comment_is_me_tag, item.isSelfReply);
        boolean statusIsShow = item.status == 1;
        //未审核只显示：此评论正在审核中
        (helper).setVisible(R.id.comment_date_tv, statusIsShow);
        (helper).setVisible(R.id.comment_reply_btn, statusIsShow);
        (helper).setVisible(R.id.comment_like_tv, statusIsShow);
        (helper).setVisible(R.id.comment_audit_tip_tv, !statusIsShow);
        if (!statusIsShow && item.isSelfReply) {
            //自己的待审核回复不显示审核提示
            (helper).setVisible(R.id.comment_audit_tip_tv, false);
        }
        likeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

                if (mCallback != null) {
                    mCallback.onSupportClick(helper.getLayoutPosition());
                }
            }
        });
        (helper).setOnClickListener(R.id.comment_reply_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (mCallback != null) {
                    mCallback.onReplyClick(helper.getLayoutPosition());
                }
            }
        });
        (helper).setOnClickListener(R.id.comment_user_head_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (mCallback != null) {
                    mCallback.onUserHeadClick(item.userId);
                }
            }
        });
    }

    /**
     * Binds only a row click; the bean's fields are not read. The tap reports the row's layout
     * position.
     */
    private void bindReplyMoreViewHolder(@NonNull BaseViewHolder helper, NewCommentReplyMoreBean item) {
        (helper).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

                if (mCallback != null) {
                    mCallback.onViewReplyMoreClick(helper.getLayoutPosition());
                }
            }
        });
    }

    /**
     * Hides the row or fills in the ad's images, logo, title and name, counts a view, and wires
     * the ad click and the tag tap.
     */
    private void bindAdViewHolder(@NonNull BaseViewHolder helper, NewCommentAdBean item) {
        final AdUtils.AdInfo mCurAd = item.info;
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        // A null ad or show == false collapses the row to height 0 instead of removing it, so list
        // positions stay the same. The return skips all other binding.
        if (mCurAd == null || !item.show) {
            if (layoutParams != null) {
                layoutParams.height = 0;
                helper.itemView.setLayoutParams(layoutParams);
            }
            return;
        }
        // Restores the natural height, because a recycled holder may have been collapsed by an
        // earlier bind.
        if (layoutParams != null) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            helper.itemView.setLayoutParams(layoutParams);
        }
        // The images value is turned into text and parsed as a JSON array of strings. Images are
        // loaded only when there are exactly three URLs.
        List<String> imageGropu = JSONObject.parseArray(mCurAd.getImages().toString(), String.class);
        if (imageGropu != null && imageGropu.size() == 3) {
            RecommandUtil.loadImage(imageGropu.get(0), helper.getView(R.id.ad_image1), R.drawable.ad_three_default);
            RecommandUtil.loadImage(imageGropu.get(1), helper.getView(R.id.ad_image2), R.drawable.ad_three_default);
            RecommandUtil.loadImage(imageGropu.get(2), helper.getView(R.id.ad_image3), R.drawable.ad_three_default);
        }
        //广告统计
        AdUtils.incCounterAsyn(mCurAd.getViewCounter());
        //广告logo
        GlideUtils.loadImageCircleCrop(mCurAd.getLogo(), (ImageView) helper.getView(R.id.ad_brand_icon), R.drawable.ad_comment_brand);
        // Title and brand name are set only when non-empty; an empty value leaves the view's
        // current text as it is.
        if (!TextUtils.isEmpty(mCurAd.getTitle())) {
            helper.setText(R.id.ad_title, mCurAd.getTitle());
        }
        if (!TextUtils.isEmpty(mCurAd.getName())) {
            helper.setText(R.id.ad_brand_name, mCurAd.getName());
        }
        helper.setOnClickListener(R.id.comment_ad_layout, new View.OnClickListener() {
            @Override
            public void onClick(View adLayout) {
                SensorsDataAutoTrackHelper.trackViewOnClick(adLayout);
                // Casting to Activity requires the row's context to be an Activity.
                if (adLayout.getContext() == null)
                    return;
                AdUtils.onADClick(mCurAd, (Activity) adLayout.getContext());
            }
        });
        helper.setOnClickListener(R.id.ad_tag, new View.OnClickListener() {
            @Override
            public void onClick(View adTag) {
                SensorsDataAutoTrackHelper.trackViewOnClick(adTag);
                if (adTag.getContext() == null)
                    return;
                // Stores the ad's unique key through AdSpUtils, marks the item hidden and rebinds
                // the row, so the collapse branch above runs.
                AdSpUtils.setCurAdInforSP(adTag.getContext(), mCurAd.getUniqueADkey());
                item.show = false;
                notifyItemChanged(helper.getLayoutPosition());

            }
        });
    }

    /**
     * Sets the Lottie asset and loops it with no end on every bind of the loading row.
     */
    private void bindLoading(@NonNull BaseViewHolder helper, NewCommentLoadingBean item) {
        LottieAnimationView animView = helper.getView(R.id.xlistview_footer_loading);
        animView.setAnimation("recommend_pull_up_loading.json");
        animView.setRepeatCount(ValueAnimator.INFINITE);
        animView.playAnimation();
    }

    public void setCallback(NewCommentAdapterCallback callback) {
        this.mCallback = callback;
    }

    /**
     * Position arguments come from getLayoutPosition at tap time; onUserHeadClick receives the
     * bound item's userId.
     */
    public interface NewCommentAdapterCallback {
        void onSupportClick(int position);

        void onReplyClick(int position);

        void onViewReplyMoreClick(int position);

        void onUserHeadClick(String userId);
    }
}
