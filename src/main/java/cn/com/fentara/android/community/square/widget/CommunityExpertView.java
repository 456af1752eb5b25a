/*
 * Renders one recommended-user card with the avatar, an optional badge, the name, a title line and
 * a follow button. bindData picks one of three button states: the signed-in user's own card, an
 * already followed user, or a user not yet followed. Follow taps go to a Callbacks listener set
 * through setCallbacks. The listener is read at click time, so it can be set before or after
 * binding.
 */
package cn.com.fentara.android.community.square.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.databinding.ViewCommunityExpertBinding;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils;
import cn.com.fentara.android.community.square.bean.CommunityExpertBean;
import cn.com.fentara.android.community.util.CommunitySensorHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class CommunityExpertView extends ConstraintLayout {

    private ViewCommunityExpertBinding mBinding;

    Callbacks mCallbacks;

    public CommunityExpertView(@NonNull Context context) {
        this(context, null);
    }

    public CommunityExpertView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityExpertView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CommunityExpertView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        mBinding = ViewCommunityExpertBinding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * expertBean must not be null; its fields are read with no check.
     */
    public void bindData(CommunityExpertBean expertBean) {
        GlideUtils.loadImageCircleCrop(expertBean.avatar, mBinding.avatarIv, 0);
        // The badge view is hidden without an icon URL, so a recycled card does not show the
        // previous user's badge.
        if (TextUtils.isEmpty(expertBean.userIcon)) {
            mBinding.iconTv.setVisibility(GONE);
        } else {
            mBinding.iconTv.setVisibility(VISIBLE);
            Glide.with(mBinding.iconTv)
                    .load(expertBean.userIcon)
                    .apply(new RequestOptions().error(0).placeholder(0))
                    .into(mBinding.iconTv);
        }
        mBinding.nameTv.setText(expertBean.nickname);
        mBinding.titleTv.setText(expertBean.userTitle);
        // The button is made visible on every bind, whatever state the previous binding left it
        // in.
        mBinding.followTv.setVisibility(VISIBLE);
        // The own-card state needs both a signed-in session and a user id equal to this card's id;
        // a signed-out viewer always gets one of the follow states.
        if (AccountUtils.isLogin() && TextUtils.equals(AccountUtils.getUserId(), expertBean.id)) {
            // 自己
            mBinding.followTv.setText("我");
            // Removing the listener matters for recycled cards, which could otherwise keep a
            // follow listener from an earlier binding.
            mBinding.followTv.setOnClickListener(null);
            mBinding.followTv.setBackgroundResource(R.drawable.shape_expert_follow_disabled);
        } else {
            // Only followStat == 1 counts as followed; any other value shows the follow state.
            if (expertBean.followStat == 1) {
                mBinding.followTv.setText("已关注");
                // The followed state still forwards taps, so the callback can handle unfollowing,
                // but it sends no analytics event.
                mBinding.followTv.setOnClickListener(v -> {
                    if (mCallbacks != null) {
                        mCallbacks.onFollowButtonClick(this, expertBean);
                    }
                });
                mBinding.followTv.setBackgroundResource(R.drawable.shape_expert_follow_disabled);
            } else {
                mBinding.followTv.setText("关注");
                mBinding.followTv.setBackgroundResource(R.drawable.shape_today_topic_discuss);
                mBinding.followTv.setOnClickListener(v -> {
                    if (mCallbacks != null) {
                        mCallbacks.onFollowButtonClick(this, expertBean);
                    }
                    // Only the follow tap reports an element click, with position 0 because the
                    // card does not know its place in the list.
                    CommunitySensorHelper.squareElementClick("用户", expertBean.id, 0, "推荐达人-关注按钮");
                });
            }
        }
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * Implemented by the host to handle follow and unfollow; it receives this card so it can
     * rebind or refresh it.
     */
    public interface Callbacks {
        void onFollowButtonClick(CommunityExpertView view, CommunityExpertBean data);
    }
}
