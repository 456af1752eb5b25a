/*
 * Shows a two-page pager of little-video lists under a tab indicator, and the selected tab's title
 * is shown in bold. The second page needs a login. Choosing it while logged out puts the pager
 * back on page 0 and opens the login screen, and onResume also resets to page 0 when the user is
 * logged out. Refreshes from the parent container (onRefresh) or from the tab (onTabRefresh) reach
 * the child pages as a VideoRefreshEvent posted on EventBus. The focus page ends the parent's
 * refresh through stopHomeRefresh. The root view is inflated once and kept for the fragment's
 * lifetime, and onDestroyView detaches it from its old parent.
 */
package cn.com.fentara.android.browser.module.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.home.BaseHomeFragment;
import cn.com.fentara.android.browser.module.home.HomeFragment;
import cn.com.fentara.android.browser.module.home.HomeRelativeLayout;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.widget.LittleVideoPagerIndicator;
import cn.com.fentara.android.common.widget.refreshweb.HomeTabRefresh;

import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;

import org.greenrobot.eventbus.EventBus;

@SensorsDataFragmentTitle(title = "小视频TAB页")
public class HomeLittleVideoFragment extends BaseHomeFragment implements HomeRelativeLayout.OnRefreshListener, HomeTabRefresh {

    /**
     * Event ids picked by page position in onPageSelected, so the array length must match the
     * adapter's two pages.
     */
    private static final int[] IDS = new int[]{13996, 13999};
    private ViewPager mViewPager;
    private View root;
    /**
     * Titles of the two tabs, filled in initView; each index equals its pager position.
     */
    private final TextView[] textViews = new TextView[2];

    /**
     * Set in onAttach and cleared in onDetach. The login checks and the login launch read it, so
     * they only work while the fragment is attached.
     */
    private Context mContent;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContent = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContent = null;
    }

    private HomeFragment parentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getParentFragment() instanceof HomeFragment) {
            parentFragment = (HomeFragment) getParentFragment();
            if (savedInstanceState != null && parentFragment != null) {
                // Only on recreation from saved state does the fragment hand itself to the parent
                // HomeFragment under key "7777"; a first creation skips this.
                parentFragment.putChildFragment("7777", this);
            }
        }
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built once and cached in root, so later calls return the same tree with its
        // pager and its adapter.
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_littlesmall_video, null);
            initView();
        }
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 登录时判断
        if (!AccountUtils.isLogin(mContent)) {
            if (mViewPager != null) {
                mViewPager.setCurrentItem(0);
            }
        }
    }

    private void initView() {

        mViewPager = root.findViewById(R.id.video_viewpager);
        LittleVideoPagerIndicator indicator = root.findViewById(R.id.video_indicator);
        textViews[0] = root.findViewById(R.id.text_1);
        textViews[1] = root.findViewById(R.id.text_2);

        indicator.setHost(mViewPager, 16, 20);
        // Tab taps go through changeBoldTab, so they get the same login gate as swipes.
        indicator.setOnTabClickListener(this::changeBoldTab);

        mViewPager.setAdapter(new Adapter(getChildFragmentManager()));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // When a logged-out swipe reaches page 1, changeBoldTab calls setCurrentItem(0),
                // and that calls this listener again with position 0, which bolds the first tab.
                changeBoldTab(position);
                Mofang.onExtEvent(getContext(), IDS[position], "event", null, 0, null, null, null);
            }
        });
        // Starting state: the first tab is bold and the pager is on page 0.
        changeBoldTab(0);
    }

    /**
     * Handles only positions 0 and 1; any other value does nothing.
     */
    private void changeBoldTab(int position) {
        if (position == 0) {
            TextView textView = textViews[0];
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView = textViews[1];
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mViewPager.setCurrentItem(position);
        } else if (position == 1) {
            if (!AccountUtils.isLogin(mContent)) {
                mViewPager.setCurrentItem(0);
                // Fonts are not changed in this branch, so both tab titles keep their current
                // style.
                IntentUtils.startLoginActivity(mContent, null, null);
            } else {
                TextView textView = textViews[0];
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView = textViews[1];
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mViewPager.setCurrentItem(position);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 从父容器将自己移除
        if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh(boolean needJump) {
        // A pull on the parent posts a non-tab event, and the focus page handles it by reloading
        // directly rather than animating its own refresh header.
        refreshTrack(true);
        EventBus.getDefault().post(new VideoRefreshEvent(false));
    }

    /**
     * The focus page calls this from finishLoad, 400 ms after a load ends. It does nothing when
     * the parent was not a HomeFragment.
     */
    public void stopHomeRefresh() {
        if (parentFragment != null) {
            parentFragment.stopRefresh();
        }
    }

    @Override
    public void onTabRefresh() {
        refreshTrack(true);
        // True makes the focus page call autoRefresh on its refresh layout, and that layout's
        // listener then runs onRefresh.
        EventBus.getDefault().post(new VideoRefreshEvent(true));
    }

    public static class Adapter extends FragmentStatePagerAdapter {
        /**
         * Both page fragments are created with the adapter, and getItem returns the same instance
         * for a position; index 1 is the login-gated page.
         */
        Fragment[] fragments = new Fragment[]{new HomeSmallVideoFragment(), new HomeSmallFocusVideoFragment()};

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = fragments[position];
            Bundle bd = new Bundle();
            bd.putBoolean("param_need_refresh_track", true);
            bd.putString("param_channel_name_track", "小视频");
            fragment.setArguments(bd);
            return fragment;
        }

        @Override
        public int getCount() {
            // Two pages, matching IDS and textViews.
            return fragments.length;
        }
    }
}
