/*
 * Hosts the detail page of one club. onCreate reads the club id, an optional shared post id and a
 * source label from the intent, builds a CommunityFindFragment from them and adds it at once. The
 * top CommunityNavigationView forwards its buttons to that fragment, while the fragment reports
 * scrolling back so the nav title fades in, and reports the loaded club so the nav shows its data
 * and the detail guide appears. The guide singleton is destroyed with the activity, and activity
 * results are handed on to the share services.
 */
package cn.com.fentara.android.community.find;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.dalbelia.android.browser.databinding.ActivityCommunityDetailBinding;
import cn.com.fentara.android.browser.arch.BaseActivity;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.community.bean.ClubApiModel;
import cn.com.fentara.android.community.find.fragment.CommunityFindFragment;
import cn.com.fentara.android.community.find.widget.CommunityNavigationView;
import cn.com.fentara.android.community.util.CommunityDetailGuideHelper;
import cn.com.fentara.android.community.util.CommunitySensorHelper;
import cn.com.fentara.video.R;

import com.aliyun.svideo.common.utils.StatusBarUtils;
import com.velrelin.android.develop.sns.MFSnsShareService;

/**
 * @FormDesc: 社区-某个论坛详情页
 */
public class CommunityDetailActivity extends BaseActivity {

    private ActivityCommunityDetailBinding mBinding;
    private Context mContext;

    private long mId;
    private long mSharePostId;
    private String mDalbeliaSource;

    /**
     * Scroll distance over which the nav title fades from hidden to fully shown: 44dp of bar plus
     * the status bar height.
     */
    private final int mTopHeight = Res.dp2px(44) + Res.getStatusBarHeight();


    /**
     * Opens the page without a shared post; onCreate then reads sharePostId as 0.
     */
    public static void start(Context context, long id,String dalbelia_source) {
        Intent intent = new Intent(context, CommunityDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("dalbelia_source", dalbelia_source);
        context.startActivity(intent);
    }

    public static void start(Context context, long id, long sharePostId,String dalbelia_source) {
        Intent intent = new Intent(context, CommunityDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("sharePostId", sharePostId);
        intent.putExtra("dalbelia_source", dalbelia_source);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        StatusBarUtils.transparencyBar(this);
        mBinding = ActivityCommunityDetailBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());

        // A missing id or sharePostId reads as 0.
        mId = getIntent().getLongExtra("id", 0);
        mSharePostId = getIntent().getLongExtra("sharePostId", 0);
        mDalbeliaSource = getIntent().getStringExtra("dalbelia_source");
        // A null or empty source falls back to a fixed label, so the fragment and tracking always
        // get text.
        if (TextUtils.isEmpty(mDalbeliaSource)) {
            mDalbeliaSource = "其他";
        }

        // The callbacks below capture this one fragment instance, so every nav action goes to the
        // fragment that is added at the end.
        CommunityFindFragment findFragment = CommunityFindFragment.newInstance(mId, mSharePostId,mDalbeliaSource);


        // The status bar was made transparent above, so the nav view is pushed down by its height.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mBinding.navView.getLayoutParams();
        if (marginLayoutParams != null) {
            marginLayoutParams.topMargin = Res.getStatusBarHeight();
        }
        mBinding.navView.setCallbacks(new CommunityNavigationView.Callbacks() {
            @Override
            public void onBackClick() {
                // Each tracked click reports the club id as a string with empty or zero values for
                // the other arguments.
                CommunitySensorHelper.communityDetailElementClick(mId + "", "", "", 0, "导航栏-返回按钮");
                finish();
            }

            @Override
            public void onAddClubOrNotClick() {
                findFragment.addClubOrNot();
            }

            @Override
            public void onMoreClick() {
                findFragment.moreClick(false);
                CommunitySensorHelper.communityDetailElementClick(mId + "", "", "", 0, "导航栏-多功能按钮");
            }

            @Override
            public void onSearchClick() {
                findFragment.searchClick();
                CommunitySensorHelper.communityDetailElementClick(mId + "", "", "", 0, "导航栏-搜索框");
            }

            @Override
            public void onAddGroupClick() {
                findFragment.addGroupClick();
            }

            @Override
            public void onWechatShareClick() {
                // The WeChat share button reuses moreClick with true, where the more button passes
                // false.
                findFragment.moreClick(true);
            }
        });
        // The title starts hidden and only appears through onScrollChange.
        mBinding.navView.setNavTitleAlpha(0);

        findFragment.setCallbacks(new CommunityFindFragment.CommunityFindFragmentCallbacks() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollY) {
                // cutY is how much of mTopHeight is still unscrolled, floored at 0. With
                // mTopHeight 200 and scrollY 50, cutY is 150 and alpha 0.25; at scrollY 200 or
                // more, alpha is 1.
                int cutY = mTopHeight - scrollY;
                if (cutY < 0) {
                    cutY = 0;
                }
                mBinding.navView.setNavTitleAlpha(1 - cutY / (float) mTopHeight);
            }

            @Override
            public void onContentDetailGet(ClubApiModel clubApiModel) {
                // A null follow value is shown as 0.
                mBinding.navView.bindData(
                        clubApiModel.getName(),
                        clubApiModel.getFollow() == null ? 0 : clubApiModel.getFollow().intValue(),
                        clubApiModel.getGroupEntryUrl()
                );

                // The guide is shown only once club details have arrived, and may appear on each
                // such callback.
                CommunityDetailGuideHelper.getInstance().showGuide((Activity) mContext);
            }

        });

        // The fragment callbacks are set before this add, and commitNow runs the add
        // synchronously, so the fragment is attached before onCreate returns.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, findFragment).commitNow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The guide helper is a singleton, so it is torn down here along with the page.
        CommunityDetailGuideHelper.getInstance().destroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from login or share screens started here go to both share service objects so
        // they can finish their flows.
        MFSnsShareService.getSSOLogin().onActivityResult(requestCode,
                resultCode, data);
        MFSnsShareService.getMfSnsShare().onActivityResult(requestCode, resultCode, data);
    }

}
