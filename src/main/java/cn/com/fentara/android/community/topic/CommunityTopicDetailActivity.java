/*
 * A topic detail screen that hosts a detail fragment under a navigation bar. onCreate reads the
 * topic id, an optional vote id and a source. It then reuses a fragment the fragment manager
 * already restored in the container, or creates and adds a new one. Fragment callbacks fade the
 * nav title in as content scrolls and bind the loaded topic to the bar. The bar's back, search,
 * more and share clicks are routed back to the fragment. Activity results go to the share
 * service's login and share handlers.
 */
package cn.com.fentara.android.community.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import cn.com.dalbelia.android.browser.databinding.ActivityCommunityTopicDetailBinding;
import cn.com.fentara.android.browser.arch.BaseActivity;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.community.topic.bean.TopicDetailBean;
import cn.com.fentara.android.community.topic.fragment.CommunityTopicDetailFragment;
import cn.com.fentara.android.community.topic.widget.CommunityTopicNavigationView;
import cn.com.fentara.android.community.util.CommunitySensorHelper;
import cn.com.fentara.video.R;

import com.aliyun.svideo.common.utils.StatusBarUtils;
import com.velrelin.android.develop.sns.MFSnsShareService;

/**
 * desc:话题详情页
 **/
public class CommunityTopicDetailActivity extends BaseActivity {
    private long mId;
    private CommunityTopicDetailFragment mFragment;
    /**
     * The height of the nav area, 44dp plus the status bar. It is also the scroll distance over
     * which the title fades in.
     */
    private final int mTopHeight = Res.dp2px(44f) + Res.getStatusBarHeight();
    private ActivityCommunityTopicDetailBinding mBinding;
    private String mDalbeliaSource;

    public static void start(Context context, long id, String dalbeliaSource) {
        Intent intent = new Intent(context, CommunityTopicDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("dalbelia_source", dalbeliaSource);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.transparencyBar(this);
        mBinding = ActivityCommunityTopicDetailBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());
        mId = getIntent().getLongExtra("id", 0);
        // start does not put this extra, so it is 0 unless the launching intent carries it.
        long voteId = getIntent().getLongExtra("voteId", 0);
        mDalbeliaSource = getIntent().getStringExtra("dalbelia_source");
        // A missing or empty source becomes "其他" before it is handed to the fragment and used in
        // tracking.
        if (TextUtils.isEmpty(mDalbeliaSource)) {
            mDalbeliaSource = "其他";
        }

        // After recreation the fragment manager has already put the fragment back into the
        // container. Reusing it avoids adding a second copy. Callbacks are set in both cases so
        // the fragment reports to this activity instance.
        boolean restored = getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof CommunityTopicDetailFragment;
        mFragment = restored
                ? (CommunityTopicDetailFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                : CommunityTopicDetailFragment.newInstance(mId, voteId, mDalbeliaSource);
        mFragment.setCallbacks(new CommunityTopicDetailFragment.CommunityTopicFragmentCallbacks() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX) {
                // The title's alpha is the scrolled fraction of mTopHeight, capped at 1. For
                // example, with mTopHeight 200px and scrollY 50, top is 150, alpha is 0.75 and the
                // title alpha is 0.25. At scrollY 200 or more, top clamps to 0 and the title is
                // fully shown.
                int top = mTopHeight - scrollY;
                if (top < 0) {
                    top = 0;
                }
                float alpha = (float) top / mTopHeight;
                mBinding.navView.setNavTitleAlpha(1 - alpha);
            }

            @Override
            public void onTopicDetailGet(TopicDetailBean topicDetailBean) {
                mBinding.navView.bindData(topicDetailBean);
            }

            @Override
            public void onSetNavTitleAlpha() {
                mBinding.navView.setNavTitleAlpha(0);
            }
        });
        if (!restored) {
            // commitNow adds the fragment synchronously, so it is attached before onCreate
            // returns.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, mFragment).commitNow();
        }
        initNavView();
    }


    private void initNavView() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBinding.navView.getLayoutParams();
        if (layoutParams != null) {
            // Assigned, not added, so the bar always sits exactly the status bar's height below
            // the top of the transparent status area.
            layoutParams.topMargin = Res.getStatusBarHeight();
        }
        mBinding.navView.setCallbacks(new CommunityTopicNavigationView.Callbacks() {
            @Override
            public void onBackClick() {
                finish();
                CommunitySensorHelper.topicDetailElementClick(String.valueOf(mId), "单列信息流","","",0,"导航栏-返回按钮");
            }

            @Override
            public void onSearchClick() {
                if (mFragment != null) {
                    mFragment.searchClick();
                }
            }

            @Override
            public void onMoreClick() {
                if (mFragment != null) {
                    // Both buttons call moreClick; the flag tells them apart, false for the more
                    // button and true for the WeChat share button.
                    mFragment.moreClick(false);
                }
            }

            @Override
            public void onWechatShareClick() {
                if (mFragment != null) {
                    mFragment.moreClick(true);
                }
            }
        });
        // The title starts hidden until scrolling or the fragment's alpha callback changes it.
        mBinding.navView.setNavTitleAlpha(0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to both the login and the share handlers, so login or share flows
        // started from this page get their outcome.
        MFSnsShareService.getSSOLogin().onActivityResult(requestCode, resultCode, data);
        MFSnsShareService.getMfSnsShare().onActivityResult(requestCode, resultCode, data);
    }

}
