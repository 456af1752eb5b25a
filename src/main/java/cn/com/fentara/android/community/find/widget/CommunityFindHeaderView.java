/*
 * Builds the header of a community detail page: it inflates its layout, sets up horizontal lists
 * of related communities and related topics, and fills everything from a ClubApiModel in bindData.
 * List item clicks open the matching detail screen and report an analytics event tagged with the
 * bound community's id. Follow clicks are handed to the Callbacks set by the caller, and the
 * sign-in and car-owner entries are bound by separate calls. The one-time scroll of a long
 * community name starts only once data is bound and the lifecycle has resumed, so both bindData
 * and onResume try to start it and whichever comes last succeeds.
 */
package cn.com.fentara.android.community.find.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.databinding.ViewCommunityFindHeaderBinding;
import cn.com.dalbelia.android.browser.ui.recyclerview.LinearSpacingItemDecoration;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.MyConfig;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.community.bean.ClubApiModel;
import cn.com.fentara.android.community.find.CommunityDetailActivity;
import cn.com.fentara.android.community.find.adapter.RelateCommunityAdapter;
import cn.com.fentara.android.community.find.adapter.RelateTopicAdapter;
import cn.com.fentara.android.community.find.bean.RelateCommunityBean;
import cn.com.fentara.android.community.find.bean.RelateTopicBean;
import cn.com.fentara.android.community.topic.AllTopicListActivity;
import cn.com.fentara.android.community.topic.CommunityTopicDetailActivity;
import cn.com.fentara.android.community.util.CommunitySensorHelper;
import cn.com.fentara.android.personal.sign.data.SignInfoModel;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CommunityFindHeaderView extends ConstraintLayout implements LifecycleObserver {

    /**
     * Last club passed to bindData, including null; the click handlers read it for the community
     * id, and the name animation will not start while it is null.
     */
    private ClubApiModel mClubModel;
    private ViewCommunityFindHeaderBinding mBinding;
    private RelateCommunityAdapter mRelateCommunityAdapter;
    private RelateTopicAdapter mRelateTopicAdapter;
    /**
     * One-shot guard, set before the delayed measurement runs, so the name scroll is attempted at
     * most once per view even if bindData is called again.
     */
    private boolean mDoNameAnim = false;
    /**
     * Kept in step with ON_RESUME and ON_PAUSE only when this view is added as an observer to a
     * Lifecycle; while false, doNameAnim does nothing.
     */
    public boolean mResumed = false;

    public CommunityFindHeaderView(@NonNull Context context) {
        this(context,null);
    }

    public CommunityFindHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CommunityFindHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CommunityFindHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(@NonNull Context context) {
        // Passing this as the parent attaches the layout's children directly under this
        // ConstraintLayout.
        mBinding = ViewCommunityFindHeaderBinding.inflate(LayoutInflater.from(context), this);

        mBinding.relateCommunityRv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        mRelateCommunityAdapter = new RelateCommunityAdapter();
        mBinding.relateCommunityRv.setAdapter(mRelateCommunityAdapter);
        // Both lists use 8dp spacing; this one sets includeEdge while the topic list below sets
        // includeEnd.
        mBinding.relateCommunityRv.addItemDecoration(new LinearSpacingItemDecoration.Builder(context, 8.0f)
                .includeEdge(true).build());

        mBinding.topicRv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        mRelateTopicAdapter = new RelateTopicAdapter();
        mBinding.topicRv.setAdapter(mRelateTopicAdapter);
        mBinding.topicRv.addItemDecoration(new LinearSpacingItemDecoration.Builder(context, 8.0f)
                .includeEnd(true).build());

        // The position is the adapter index, and it is reported 1-based: tapping the third
        // community sends 3.
        mRelateCommunityAdapter.setOnItemClickListener((adapter, view, position) -> {
            RelateCommunityBean item = mRelateCommunityAdapter.getData().get(position);
            if (item != null){
                CommunityDetailActivity.start(getContext(), item.id, "社区详情页-相关社区");
                // Navigation happens even without a bound club; only the analytics event needs the
                // community id.
                if (mClubModel != null) {
                    CommunitySensorHelper.communityDetailElementClick(
                        String.valueOf(mClubModel.getId()),
                        "社区",
                        // 相关社区id
                        String.valueOf(item.id),
                        // 点击元素顺序
                        position + 1,
                        "社区头部-相关社区"
                    );
                }
            }
        });

        mRelateTopicAdapter.setOnItemClickListener((adapter, view, position) -> {
            RelateTopicBean item = mRelateTopicAdapter.getData().get(position);
            if (item == null) {
                return;
            }
            // A relateId of 0 or less marks the entry that opens the full topic list instead of a
            // single topic; the analytics label switches on the same test, and the raw id (for
            // example 0) is still sent.
            if (item.relateId <= 0) {
                AllTopicListActivity.start(getContext(), 0 , "社区详情页-全部话题");
            } else {
                CommunityTopicDetailActivity.start(getContext(), item.relateId, "社区详情页-关联话题");
            }
            if (mClubModel != null) {
                CommunitySensorHelper.communityDetailElementClick(
                    String.valueOf(mClubModel.getId()),
                    "话题",
                    // 关联话题id
                    String.valueOf(item.relateId),
                    // 点击元素顺序
                    position + 1,
                    item.relateId <= 0 ? "社区头部-全部话题" : "社区头部-关联话题"
                );
            }
        });
    }

    /**
     * The 300ms delay gives layout time to measure, because both widths are read inside the posted
     * task. If the name fits, nothing animates, but the flag stays set, so a later rebind with a
     * longer name will not scroll.
     */
    private void doNameAnim() {
        if (!mDoNameAnim && mResumed && mClubModel != null) {
            mDoNameAnim = true;
            mBinding.communityNameTv.postDelayed(() -> {
                int nameWidth = mBinding.communityNameLl.getWidth();
                int nameScrollViewWidth = mBinding.communityNameScrollView.getWidth();
                Log.d("doNameAnim", "nameWidth = " + nameWidth +" nameScrollViewWidth = " + nameScrollViewWidth );
                if (nameWidth > nameScrollViewWidth) {
                    ValueAnimator valueAnimator =
                            ValueAnimator.ofInt(0, nameWidth - nameScrollViewWidth, 0);
                    valueAnimator.addUpdateListener(animation -> {
                        int scrollOffset = (int) animation.getAnimatedValue();
                        mBinding.communityNameScrollView.scrollTo(scrollOffset, 0);
                    });
                    valueAnimator.setInterpolator(new LinearInterpolator());
                    valueAnimator.setDuration(2000).start();
                }
            }, 300);
        }
    }

    /**
     * A null club still replaces mClubModel, which stops analytics and the name animation, but it
     * returns before touching any view, so the previous content stays on screen.
     */
    public void bindData(ClubApiModel club) {
        mClubModel = club;

        if (club == null) {
            return;
        }

        mBinding.communityNameTv.setText(club.getName());
        doNameAnim();
        mBinding.communityIntroTv.setText(club.getSummary());

        int interactNum;
        // A missing interaction count is shown as 0.
        if (club.getInteractNum() == null) {
            interactNum = 0;
        } else {
            interactNum = club.getInteractNum();
        }
        String dataInfo;
        // Counts above 999 are shown in thousands with one decimal, so 1234 becomes "1.2k…" while
        // 999 stays "999…". Locale.US keeps the decimal point as '.'.
        if (interactNum > 999) {
            String format = String.format(Locale.US, "%.1fk人次互动", interactNum / 1000f);
            dataInfo = format;
        } else {
            String format = String.format(Locale.US, "%d人次互动", interactNum);
            dataInfo = format;
        }
        mBinding.dataInfoTv.setText(String.format(Locale.US,"%s", dataInfo));

        String lastWeekRankStr = "";
        // The rank appears only when it is present and positive; otherwise the empty string hides
        // the view.
        if (club.getRank() != null && club.getRank() > 0) {
            lastWeekRankStr = String.format(Locale.US, "上周排名 %d名", club.getRank());
        }
        mBinding.lastWeekRankTv.setText(lastWeekRankStr);
        mBinding.lastWeekRankTv.setVisibility(TextUtils.isEmpty(lastWeekRankStr) ? View.GONE : View.VISIBLE);
        // The listener captures this call's club, so each rebind replaces it with the new club's
        // rank link.
        mBinding.lastWeekRankTv.setOnClickListener(v -> {
            AppUriJumpUtils.dispatchByUrl((Activity)v.getContext(), null, club.getRankLink());
        });

        String rankStr = "";
        // Heat follows the same rule as rank and opens the same rank link.
        if (club.getPoint() != null && club.getPoint() > 0) {
            rankStr = String.format(Locale.US, "热度 %d", club.getPoint());
        }
        mBinding.hotRankTv.setText(rankStr);
        mBinding.hotRankTv.setVisibility(TextUtils.isEmpty(rankStr) ? View.GONE : View.VISIBLE);
        mBinding.hotRankTv.setOnClickListener(v -> {
            AppUriJumpUtils.dispatchByUrl((Activity)v.getContext(), null, club.getRankLink());
        });
        mBinding.followTv.setVisibility(View.VISIBLE);

        // Only a follow value of exactly 1 counts as followed; null and any other value show the
        // follow button.
        int isFollow = 0;
        if (club.getFollow() != null) {
            isFollow = club.getFollow();
        }
        if (isFollow == 1) {
            mBinding.followTv.setText("已关注");
            mBinding.followTv.setBackgroundResource(R.drawable.shape_community_big_has_followed);
        } else {
            mBinding.followTv.setText("+ 关注");
            mBinding.followTv.setBackgroundResource(R.drawable.shape_today_topic_big_discuss);
        }
        // The view does not change its own label on click, so the caller must bind again to show
        // the new follow state.
        mBinding.followTv.setOnClickListener(v -> {
            if (mCallbacks != null) {
                mCallbacks.onAddClubOrNotClick();
            }
        });

        // The car series name decides whether the series chip and divider show, and it also sets
        // the topic list's start margin: 0 when hidden, 10dp when shown.
        boolean carSerialNameEmpty = TextUtils.isEmpty(club.getSgName());
        boolean topicEmpty = club.getRelateThemes() == null || club.getRelateThemes().isEmpty();
        mRelateTopicAdapter.setNewData(club.getRelateThemes());
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBinding.topicRv.getLayoutParams();
        if (carSerialNameEmpty) {
            mBinding.carSerialCommunityTv.setVisibility(View.GONE);
            mBinding.line.setVisibility(GONE);
            layoutParams.setMarginStart(0);
        } else {
            mBinding.carSerialCommunityTv.setText(club.getSgName());
            mBinding.carSerialCommunityTv.setVisibility(View.VISIBLE);
            mBinding.line.setVisibility(VISIBLE);
            mBinding.carSerialCommunityTv.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(club.getSgId()));
                IntentUtils.startActivity(view.getContext(), CarSerialActivity.class, bundle);
                // The series chip is not a list item, so its click is reported with position 0.
                CommunitySensorHelper.communityDetailElementClick(
                    String.valueOf(club.getId()),
                    "车系",
                    String.valueOf(club.getSgId()),
                    0,
                    "社区头部-相关车系"
                );
            });
            layoutParams.setMarginStart(Res.dp2px(10));
        }

        // Setting the params again applies the changed margin in the next layout.
        mBinding.topicRv.setLayoutParams(layoutParams);

        // This overrides the divider shown above, so the divider is visible only when both a
        // series name and topics exist.
        if (topicEmpty) {
            mBinding.line.setVisibility(GONE);
        }
        List<RelateCommunityBean> relateCommunityBeans = new ArrayList<>();
        // Related clubs with a null id are skipped; if none remain, the section is hidden and the
        // adapter keeps its earlier data.
        if (club.getRelateClubs() != null && club.getRelateClubs().size() > 0) {
            List<ClubApiModel> relateClubs = club.getRelateClubs();
            for (ClubApiModel relateClub : relateClubs) {
                if (relateClub.getId() != null) {
                    relateCommunityBeans.add(new RelateCommunityBean(relateClub.getId(), relateClub.getName()));
                }
            }
        }
        if (relateCommunityBeans.isEmpty()) {
            mBinding.relateCommunityDesc.setVisibility(GONE);
            mBinding.relateCommunityRv.setVisibility(GONE);
        } else {
            mBinding.relateCommunityDesc.setVisibility(VISIBLE);
            mBinding.relateCommunityRv.setVisibility(VISIBLE);
            mRelateCommunityAdapter.setNewData(relateCommunityBeans);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the car-owner entry's space in the layout; the listener is
     * set either way.
     */
    public void bindAuthCarInfo(boolean isCarAuthUser, OnClickListener onClickListener) {
        mBinding.carOwnerLl.setVisibility(isCarAuthUser ? View.VISIBLE : View.INVISIBLE);
        mBinding.carOwnerLl.setOnClickListener(onClickListener);
    }

    /**
     * The sign-in entry appears only when MyConfig reports open. A null model falls back to the
     * default tip. A failure while loading the animated icon is caught and printed, so the entry
     * still shows, just without the icon.
     */
    public void bindSignInfo(SignInfoModel signInfoModel, OnClickListener listener) {
        if (MyConfig.INSTANCE.isOpen()) {
            if (signInfoModel != null) {
                mBinding.signTv.setText(signInfoModel.getSignTip());
            } else {
                mBinding.signTv.setText("今日签到");
            }
            // 展示签到入口
            mBinding.signLayout.setVisibility(View.VISIBLE);
            mBinding.signLayout.setOnClickListener(listener);
            try {
                Glide.with(mBinding.signIconIv).asGif().load(R.drawable.img_coin_small_personal).into(mBinding.signIconIv);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // 隐藏掉签到入口 && 移除签到入口的点击事件
            mBinding.signLayout.setVisibility(View.INVISIBLE);
            // Clearing the listener stops taps on the invisible area, which still takes up space.
            mBinding.signLayout.setOnClickListener(null);
        }
    }

    /**
     * Left null, follow clicks are ignored; it is read at click time, so it can be set before or
     * after bindData.
     */
    Callbacks mCallbacks;
    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    public interface Callbacks {
        void onAddClubOrNotClick();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        mResumed = true;
        doNameAnim();
    }

    /**
     * Only clears the flag; a name scroll already running is not stopped.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        mResumed = false;
    }
}
