/*
 * Lays out one half-width card in a two-column content feed, with a cover image, the author's
 * avatar and badge, the title, the first club, comment and like counts and an optional vote or PK
 * tag. bindData takes a CommunityBrowseSinglePicBean, reads its SquareRecommendResponse and fills
 * every child of the inflated binding. It installs click listeners that pass the bound model to
 * the user and bottom-component callbacks. Those callbacks are read only when a click happens, so
 * they can be set before or after binding. bindLike restyles only the like button, so a like
 * toggle can update it without a full rebind.
 */
package cn.com.fentara.android.community.square.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.databinding.ViewCommunityBrowseSinglePicBinding;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils;
import cn.com.fentara.android.community.bean.ClubApiModel;
import cn.com.fentara.android.community.find.CommunityDetailActivity;
import cn.com.fentara.android.community.square.bean.SquareRecommendResponse;
import cn.com.fentara.android.community.topic.bean.CommunityBrowseSinglePicBean;
import cn.com.fentara.android.community.util.CommunityContentUtils;
import cn.com.fentara.android.community.util.StringUtils;
import cn.com.fentara.android.community.util.UiUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class CommunityBrowseSinglePicView extends ConstraintLayout {

    /**
     * Each column's image width is half the screen minus 18dp of gutters: on a 1080px screen where
     * 18dp is 54px, (1080 - 54) / 2 = 513px.
     */
    private final int mPicIvWidth = (Res.getScreenWidth() - Res.dp2px(18f)) / 2;

    /**
     * Receives the comment and like clicks; set through setBottomComponentCallbacks.
     */
    CommunityMultiPicFootView.Callbacks mBottomComponentCallbacks;
    CommunityUserView.CommunityUserViewCallbacks mUserCallbacks;

    /**
     * These two drawables are static, so every instance of this card shares the same objects and
     * their bounds.
     */
    private static final Drawable LikeDrawable = Res.getDrawable(R.drawable.img_community_support);
    private static final Drawable LikedDrawable = Res.getDrawable(R.drawable.img_community_supported);


    private ViewCommunityBrowseSinglePicBinding mBinding;

    public CommunityBrowseSinglePicView(@NonNull Context context) {
        this(context, null);
    }

    public CommunityBrowseSinglePicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityBrowseSinglePicView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CommunityBrowseSinglePicView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        mBinding = ViewCommunityBrowseSinglePicBinding.inflate(LayoutInflater.from(context), this);
        // setCompoundDrawablesRelative draws with each drawable's own bounds, so both get a 12dp
        // square here before bindLike uses them.
        LikedDrawable.setBounds(0, 0, Res.dp2px(12), Res.dp2px(12));
        LikeDrawable.setBounds(0, 0, Res.dp2px(12), Res.dp2px(12));
    }

    public void setUserCallbacks(CommunityUserView.CommunityUserViewCallbacks cb) {
        mUserCallbacks = cb;
    }

    public void bindData(CommunityBrowseSinglePicBean data) {
        if (data == null) {
            return;
        }
        final SquareRecommendResponse model = data.data;
        if (model == null) {
            return;
        }

        // Copies the current constraints, puts the bean's aspect ratio on the image and applies
        // them back to this layout.
        ConstraintSet set = new ConstraintSet();
        set.clone(this);
        set.setDimensionRatio(mBinding.picIv.getId(), String.valueOf(data.radio));
        set.applyTo(this);

        ViewGroup.LayoutParams layoutParams = mBinding.picIv.getLayoutParams();
        layoutParams.width = mPicIvWidth;

        float ratio = data.radio;
        // The negated comparison also catches NaN, so zero, negative or NaN ratios all fall back
        // to a square image and the division below never uses them.
        if (!(data.radio > 0)) {
            ratio = 1f;
        }

        // Height is width divided by the ratio: with width 513 and ratio 0.75 the height is (int)
        // 684.0 = 684px.
        layoutParams.height = (int) (mPicIvWidth / ratio);
        mBinding.picIv.setLayoutParams(layoutParams);
        UiUtils.topCorner(mBinding.picIv, 4f);

        // A post without a video id shows its first image, which assumes images holds at least one
        // entry; a video post shows its cover.
        String picUrl = TextUtils.isEmpty(model.vodId) ? model.images.get(0).url : model.cover;
        GlideUtils.loadImage(picUrl, mBinding.picIv);
        GlideUtils.loadImageCircleCrop(model.avatar, mBinding.avatarIv, 0);
        // Hiding the badge when there is no icon URL keeps a recycled card from showing the
        // previous author's badge.
        if (TextUtils.isEmpty(model.userIcon)) {
            mBinding.avatarTagIv.setVisibility(GONE);
        } else {
            mBinding.avatarTagIv.setVisibility(VISIBLE);
            Glide.with(mBinding.avatarTagIv)
                    .load(model.userIcon)
                    .apply(new RequestOptions().placeholder(0).error(0))
                    .into(mBinding.avatarTagIv);
        }

        // The lambda captures this bind's model, and each rebind replaces the listener, so a click
        // always reports the data currently shown.
        mBinding.avatarIv.setOnClickListener(v -> {
            if (mUserCallbacks != null) {
                mUserCallbacks.onToUserPageClick(v, model);
            }
        });
        mBinding.nameTv.setText(model.nickname);
        mBinding.titleTv.setText(model.title);

        // Only the first club is shown; with no clubs the label is hidden, and its click does
        // nothing when the club has no id.
        if (model.clubs != null && model.clubs.size() > 0) {
            final ClubApiModel club = model.clubs.get(0);
            mBinding.communityTv.setText(club.getName());
            mBinding.communityTv.setVisibility(VISIBLE);
            mBinding.communityTv.setOnClickListener(v -> {
                if (club.getId() != null) {
                    CommunityDetailActivity.start(v.getContext(), club.getId(), "话题详情页-信息流内容卡片-双列");
                }
            });
        } else {
            mBinding.communityTv.setVisibility(GONE);
        }
        // A zero or negative count leaves the comment label empty instead of showing 0.
        if (model.commentNum <= 0) {
            mBinding.commentTv.setText("");
        } else {
            mBinding.commentTv.setText(StringUtils.formatCount(model.commentNum, ""));
        }
        bindLike(StringUtils.formatCount(model.likeNum, ""), model.like);

        // The vote bar is hidden first, so a recycled card whose new post has no vote does not
        // keep the old one.
        mBinding.voteCl.setVisibility(GONE);
        if (model.vote != null) {
            mBinding.voteTitleTv.setText(model.vote.getVoteName());
            ConstraintLayout.LayoutParams voteTypeIvParams = (LayoutParams) mBinding.voteTypeIv.getLayoutParams();
            // A PK vote and a plain vote get different tag images, and each gets an aspect ratio
            // that matches its image.
            if (CommunityContentUtils.isPkType(model.vote.getVoteType())) {
                mBinding.voteTypeIv.setImageResource(R.drawable.img_pk_tag);
                mBinding.voteCl.setVisibility(VISIBLE);
                voteTypeIvParams.dimensionRatio = "31:18";
            } else {
                mBinding.voteTypeIv.setImageResource(R.drawable.img_vote_tag);
                mBinding.voteCl.setVisibility(VISIBLE);
                voteTypeIvParams.dimensionRatio = "46:18";
            }
            mBinding.voteTypeIv.setLayoutParams(voteTypeIvParams);
        }

        mBinding.commentTv.setOnClickListener(v -> {
            if (mBottomComponentCallbacks != null) {
                mBottomComponentCallbacks.onCommentClick(model);
            }
        });

        mBinding.supportTv.setOnClickListener(v -> {
            if (mBottomComponentCallbacks != null) {
                mBottomComponentCallbacks.onLikeClick(this, model);
            }
        });
    }

    /**
     * Only like == 1 counts as liked and gets the filled icon and orange text; every other value
     * shows the outline icon and grey text.
     */
    public void bindLike(String likeText, int like) {
        mBinding.supportTv.setText(likeText);
        mBinding.supportTv.setCompoundDrawablesRelative(like == 1 ? LikedDrawable : LikeDrawable, null, null, null);
        mBinding.supportTv.setTextColor(like == 1 ? 0xFFFF6400 : 0xFF848792);
    }

    public void setBottomComponentCallbacks(CommunityMultiPicFootView.Callbacks cb) {
        mBottomComponentCallbacks = cb;
    }

}
