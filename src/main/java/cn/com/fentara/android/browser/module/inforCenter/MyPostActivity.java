/*
 * Hosts a two-page ViewPager of posts and owner reviews with an indicator strip, plus top-bar
 * actions that go back, open the draft box or open the user's own person page. onCreate builds
 * both fragments up front and hands them to the inner adapter. It then applies a starting tab from
 * the selected_key extra. The draft-box action goes through collect, which records a click event
 * and then chooses between login, an extra validation screen and the draft box itself, based on
 * account state.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.informationcenter.mypost.DraftBoxActivity;
import cn.com.fentara.android.bbs.browser.module.informationcenter.mypost.MyPostMainFragment;
import cn.com.fentara.android.browser.BasePCActivity;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.home.ViewPagerIndicator;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.community.util.CommunityContentUtils;

import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class MyPostActivity extends BasePCActivity {
    /**
     * Tab titles; their count also sizes the fragment array, so each title needs a matching
     * fragment assigned in onCreate.
     */
    private static final String[] TITLES = new String[]{"帖子", "车主说"};
    public static final String SELECTED_TAB_KEY = "selected_key";
    private ViewPager viewPager;
    /**
     * Both fragments are created in onCreate before the adapter is attached, and the adapter
     * returns them as they are.
     */
    private final Fragment fragments[] = new Fragment[TITLES.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_post_1);
        fragments[0] = new MyPostMainFragment();
        fragments[1] = new MyReviewFragment();
        int selectedTab = 0;
        if (getIntent() != null) {
            // A missing extra defaults to tab 0.
            selectedTab = getIntent().getIntExtra(SELECTED_TAB_KEY, 0);
        }
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new Adapter(getSupportFragmentManager()));
        ViewPagerIndicator indicator = (ViewPagerIndicator) findViewById(R.id.private_message_indicator);
        // Each indicator label is a centered dark-gray TextView that takes its title from the
        // adapter when one is set.
        indicator.setHost(viewPager, new ViewPagerIndicator.Listener() {
            @Override
            public void onIndicatorSelected(int index) {
            }

            @Override
            public void onItemClick(View v) {

            }

            @Override
            public TextView onInitIndicator(int index) {
                TextView item = new TextView(MyPostActivity.this);
                if (viewPager.getAdapter() != null) {
                    item.setText(viewPager.getAdapter().getPageTitle(index));
                }
                item.setGravity(Gravity.CENTER);
                item.setTextColor(0xff333333);
                return item;
            }
        }, 16, Res.getColor(cn.com.fentara.android.browser.R.color.dalbelia_color_text_primary_gray_2D313E));
        findViewById(R.id.view_back).setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            MyPostActivity.this.onBackPressed();
        });
        findViewById(R.id.view_collect).setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            collect();
        });
        // Tab 0 is already shown, so only other values below the fragment count move the pager.
        if (selectedTab != 0 && selectedTab < fragments.length) {
            viewPager.setCurrentItem(selectedTab);
        }
        findViewById(R.id.post).setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            // Opens the current user's person page with their id and nickname, labelled "我的发布".
            CommunityContentUtils.toPersonPage(this, AccountUtils.getUserId(), AccountUtils.getNickName(), "我的发布");
        });
    }


    /**
     * Handles the top-bar back and menu ids with the same actions as the view_back and
     * view_collect lambdas; other ids are ignored.
     */
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.app_top_banner_left:
                onBackPressed();
                break;
            case R.id.app_top_banner_menu:
                collect();
                break;
            default:
                break;
        }
    }

    /**
     * Returns the prebuilt fragments by index; the count follows fragments and the titles follow
     * TITLES, which have the same length.
     */
    private class Adapter extends FragmentPagerAdapter {

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }
    }

    private void collect() {
        // Logs the draft click whether or not the user is logged in.
        Mofang.onExtEvent(this, Config.MY_DRAFT_CLICK, "event", null, 0,
                null, null, null);
        if (AccountUtils.isLogin()) {
            // A logged-in user goes to PostValidateActivity, with DraftBoxActivity as the class
            // extra and request code 112, only when isDalbelia is set, hadBind is 0 and the login
            // is a PC login; any other logged-in user opens the draft box directly.
            if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0 && AccountUtils.isPcLogin()) {
                Intent intent = new Intent(this, PostValidateActivity.class);
                intent.putExtra("class", DraftBoxActivity.class);
                startActivityForResult(intent,
                        112);
            } else {
                IntentUtils.startActivity(this, DraftBoxActivity.class, null);
            }
        } else {
            // A logged-out user goes to login, with DraftBoxActivity as the target class.
            IntentUtils.startLoginActivity(this, DraftBoxActivity.class, null);
        }
    }

}
