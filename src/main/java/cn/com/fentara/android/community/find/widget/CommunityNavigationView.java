/*
 * Provides the top navigation bar of a community page, with back, follow, more, add-group, search
 * and WeChat-share buttons. Every click goes to Callbacks when one is set. The back button is
 * wired during inflation, while the other buttons are wired in bindData, which also sets the title
 * and follow state. setNavTitleAlpha fades the title and follow button together. The first
 * bindData plays the share icon's animation and may show a one-time share tip.
 */
package cn.com.fentara.android.community.find.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.databinding.ViewCommunityNavigationBinding;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.community.widget.ShareTipFloatView;

public class CommunityNavigationView extends ConstraintLayout {

    private ViewCommunityNavigationBinding mBinding;
    Callbacks mCallbacks;
    private final int dp8 = Res.dp2px(8);
    /**
     * Makes the share animation and tip run only on the first bindData of this view.
     */
    boolean mHasPlayAnim = false;

    public CommunityNavigationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CommunityNavigationView(@NonNull Context context) {
        this(context, null);
    }

    public CommunityNavigationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityNavigationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void initView(@NonNull Context context) {
        mBinding = ViewCommunityNavigationBinding.inflate(LayoutInflater.from(context), this);
        // Wired here, not in bindData, so back works before any data is bound.
        mBinding.navBackIv.setOnClickListener(v -> {
            if (mCallbacks != null) {
                mCallbacks.onBackClick();
            }
        });
    }

    /**
     * Name and follow button always fade together; the other icons keep their alpha.
     */
    public void setNavTitleAlpha(float alpha) {
        mBinding.navCommunityNameTv.setAlpha(alpha);
        mBinding.navFollowTv.setAlpha(alpha);
    }

    public void bindData(String clubName,int follow,String groupId) {
        mBinding.navCommunityNameTv.setText(clubName);

        mBinding.navFollowTv.setVisibility(View.VISIBLE);
        // Only a follow value of 1 shows the followed style; any other value shows "+ 关注".
        if (follow == 1) {
            mBinding.navFollowTv.setText("已关注");
            mBinding.navFollowTv.setBackgroundResource(R.drawable.shape_community_has_followed);
        } else {
            mBinding.navFollowTv.setText("+ 关注");
            mBinding.navFollowTv.setBackgroundResource(R.drawable.shape_today_topic_discuss);
        }

        // An empty or null group id hides the add-group icon but keeps its space; its click
        // listener is still set below.
        mBinding.navAddGroupIv.setVisibility(TextUtils.isEmpty(groupId) ? INVISIBLE : VISIBLE);

        mBinding.navFollowTv.setOnClickListener(v -> {
            if (mCallbacks != null) {
                mCallbacks.onAddClubOrNotClick();
            }
        });
        mBinding.navMoreIv.setOnClickListener(v -> {
            if (mCallbacks != null) {
                mCallbacks.onMoreClick();
            }
        });
        mBinding.navAddGroupIv.setOnClickListener(v -> {
            if (mCallbacks != null) {
                mCallbacks.onAddGroupClick();
            }
        });
        mBinding.navSearchIv.setOnClickListener(v -> {
            if (mCallbacks != null) {
                mCallbacks.onSearchClick();
            }
        });

        mBinding.navWxShareIv.setOnClickListener(v -> {
            if (mCallbacks != null) {
                mCallbacks.onWechatShareClick();
            }
        });

        // After a 150ms delay the share icon animates. The tip is shown only while
        // ShareTipFloatView reports it has not been shown, and setClubHasShow records it right
        // away, so later views skip it.
        if (!mHasPlayAnim){
            mHasPlayAnim = true;
            mBinding.navWxShareIv.postDelayed(() -> {
                mBinding.navWxShareIv.playAnimation();
                if (!ShareTipFloatView.isClubHasShow(DalbeliaBrowser.context)){
                    ShareTipFloatView.addFloatView(mBinding.navWxShareIv);
                    ShareTipFloatView.setClubHasShow(DalbeliaBrowser.context);
                }
            }, 150);
        }
    }


    /**
     * Listeners read mCallbacks at click time, so callbacks can be set before or after bindData.
     */
    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    public interface Callbacks {
        void onAddClubOrNotClick();
        void onSearchClick();
        void onBackClick();
        void onMoreClick();
        void onAddGroupClick();
        void onWechatShareClick();
    }
}
