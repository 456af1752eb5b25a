/*
 * Renders one club row in a community list and forwards its taps to a Callbacks owner. bindData
 * tells two bean kinds apart. A top-level club gets bold 15sp text and may show a divider line. A
 * sub-club gets 12sp regular text and never shows the divider. For both kinds, the name turns
 * highlight orange when the club id equals the owner's selected id. setFollowStatus draws the
 * follow button and re-registers its listener with the given club, which also lets the owner
 * redraw the button after a follow change. Callbacks must be set before bindData for the selection
 * colour to apply. The click handlers, by contrast, read mCallbacks at click time.
 */
package cn.com.fentara.android.community.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.databinding.ViewAllCommunityItemBinding;
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils;
import cn.com.fentara.android.community.bean.AllCommunityBaseBean;
import cn.com.fentara.android.community.bean.AllCommunityClubBean;
import cn.com.fentara.android.community.bean.AllCommunitySubClubBean;
import cn.com.fentara.android.community.bean.ClubApiModel;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class AllCommunityItemView extends ConstraintLayout {

    private ViewAllCommunityItemBinding mBinding;

    /**
     * Package-private, so code in this package can also set it directly without going through
     * setCallbacks.
     */
    Callbacks mCallbacks;

    /**
     * Replaced on every bindData call, and set to null when the bean is neither club type.
     */
    private ClubApiModel mData;


    public AllCommunityItemView(@NonNull Context context) {
        this(context, null);
    }

    public AllCommunityItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AllCommunityItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AllCommunityItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mBinding = ViewAllCommunityItemBinding.inflate(LayoutInflater.from(context), this);
    }

    public ClubApiModel getData() {
        return mData;
    }

    /**
     * For a bean of neither type, club stays null, so the divider is hidden and mData is cleared.
     * The name, icon and listeners from any earlier binding are left as they were.
     */
    public void bindData(AllCommunityBaseBean allCommunityBaseBean, boolean showFollow) {
        boolean showLine = false;
        ClubApiModel club = null;
        if (allCommunityBaseBean instanceof AllCommunityClubBean) {
            mBinding.nameTv.setTextSize(15);
            mBinding.nameTv.setTypeface(Typeface.DEFAULT_BOLD);
            AllCommunityClubBean bean = (AllCommunityClubBean) allCommunityBaseBean;
            club = bean.club;
            showLine = bean.showLine;
        } else if (allCommunityBaseBean instanceof AllCommunitySubClubBean) {
            mBinding.nameTv.setTextSize(12);
            mBinding.nameTv.setTypeface(Typeface.DEFAULT);
            AllCommunitySubClubBean bean = (AllCommunitySubClubBean) allCommunityBaseBean;
            club = bean.club;
        }
        mData = club;
        mBinding.line.setVisibility(showLine ? VISIBLE : GONE);
        if (club != null) {
            // A null id is mapped to 0. A club without an id is therefore highlighted whenever
            // getSelectId returns 0.
            long id = club.getId() == null ? 0 : club.getId();
            if (mCallbacks != null && mCallbacks.getSelectId() == id) {
                mBinding.nameTv.setTextColor(Color.parseColor("#FF6400"));
            } else {
                mBinding.nameTv.setTextColor(Color.parseColor("#2D313E"));
            }
            mBinding.nameTv.setText(club.getName());
            GlideUtils.loadImage(club.getIconUrl(), mBinding.iconIv, 0);

            // club is assigned in several branches, so it is not effectively final and cannot be
            // captured by the lambda. This copy can.
            ClubApiModel bean = club;
            setOnClickListener(v -> {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (mCallbacks != null) {
                    mCallbacks.onItemClick(v, bean);
                }
            });

            // When the button is hidden, any follow listener set by an earlier binding stays
            // attached to it.
            if (showFollow) {
                mBinding.followTv.setVisibility(VISIBLE);
                setFollowStatus(club);
            } else {
                mBinding.followTv.setVisibility(GONE);
            }
        }
    }

    /**
     * Has an effect only after setFollowStatus has attached a listener. It then reports the club
     * from the most recent setFollowStatus call.
     */
    public void performFollowClick(){
        mBinding.followTv.performClick();
    }

    /**
     * Only follow == 1 counts as followed. Null or any other value shows the not-followed style.
     * The listener passes this view back to the owner so the owner can call this method again with
     * updated data.
     */
    public void setFollowStatus(ClubApiModel bean) {
        if (bean == null) return;
        if (bean.getFollow() != null && bean.getFollow() == 1) {
            mBinding.followTv.setText("已关注");
            mBinding.followTv.setBackgroundResource(R.drawable.shape_expert_followed_bg);
            mBinding.followTv.setTextColor(Color.parseColor("#FFE0CC"));
        } else {
            mBinding.followTv.setText("+ 关注");
            mBinding.followTv.setBackgroundResource(R.drawable.shape_expert_follow_bg);
            mBinding.followTv.setTextColor(Color.parseColor("#FF6400"));
        }
        mBinding.followTv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (mCallbacks != null) {
                mCallbacks.onFollowBtnClick(AllCommunityItemView.this, bean);
            }
        });
    }

    public void setCallbacks(Callbacks callbacks) {
        this.mCallbacks = callbacks;
    }

    /**
     * getSelectId is read only inside bindData, so changing the selection needs a rebind before
     * the highlight changes.
     */
    public interface Callbacks {
        void onItemClick(View view, ClubApiModel clubApiModel);
        long getSelectId();
        void onFollowBtnClick(AllCommunityItemView view, ClubApiModel clubApiModel);
    }
}
