/*
 * Runs the community home screen: a ViewPager of tabs under an indicator strip, with message, post
 * and search buttons in the top bar. The tabs start as two fixed entries. Each time the nav-club
 * LiveData delivers a list, the tab list is rebuilt as those fixed entries followed by the clubs,
 * handed to the adapter, and the indicator is rebuilt. mDataList is one list object shared with
 * the adapter, and getTabInfo and onPageSelected read it by pager position. onResume reloads the
 * nav bar and may jump to a requested tab, and an EventBus event of type 222 sets up a later jump
 * back to the first tab.
 */
package cn.com.fentara.android.community.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.arch.BaseFragment;
import cn.com.fentara.android.browser.common.even.UserEvent;
import cn.com.fentara.android.browser.config.LibConfig;
import cn.com.fentara.android.browser.model.GreyDataModel;
import cn.com.fentara.android.browser.module.inforCenter.integration.IntegrationViewModel;
import cn.com.fentara.android.browser.module.library.serial.VPIndicator2;
import cn.com.fentara.android.browser.module.main.viewmodel.MainViewModel;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.SerializeUtils;
import cn.com.fentara.android.common.rongyun.RongYunMessageUtil;
import cn.com.fentara.android.community.CommunityHomeViewModel;
import cn.com.fentara.android.community.bean.ClubApiModel;
import cn.com.fentara.android.community.bean.CommunityHomeTabBean;
import cn.com.fentara.android.community.entity.Community;
import cn.com.fentara.android.community.find.fragment.CommunityFindFragment;
import cn.com.fentara.android.community.messagecenter.NewMessageCenterActivity;
import cn.com.fentara.android.community.post.write.WritePostActivity;
import cn.com.fentara.android.community.square.SquareSearchActivity;
import cn.com.fentara.android.community.square.fragment.CommunitySquareFragment;
import cn.com.fentara.android.community.util.CommunitySensorHelper;
import cn.com.fentara.android.community.widget.RedDotTextView;

import com.google.gson.reflect.TypeToken;
import com.pc.utils.json.JsonUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityHomeFragment extends BaseFragment {
    private static final String TAG = "CommunityHomeFragment";
    private View mRootView;
    private TextView mUnReadMsgTv;
    private ViewPager mViewPager;
    /**
     * Holds CommunityHomeTabBean and ClubApiModel entries together; the adapter keeps a reference
     * to this same object, so clearing or refilling it changes the adapter's data right away,
     * before notifyDataSetChanged runs.
     */
    private final List<Object> mDataList = new ArrayList<>();
    /**
     * Filled once in initTabBeans with tab ids 0 and 1; the find-fragment callback edits entry 1
     * in place, and mDataList holds the same bean objects, so tab titles follow those edits.
     */
    private final List<CommunityHomeTabBean> mFixedList = new ArrayList<>();
    private VPIndicator2 mPageIndicator;
    private MyFragmentAdapter mViewPagerAdapter;
    private ImageView mMessageIv;
    private ImageView mSearchIv;
    private CommunityHomeViewModel mViewModel;
    private CommunitySquareFragment mSquareFragment;
    private GreyDataModel.CommunityConfig config;
    private MainViewModel mMainViewModel;

    //注销后需切换到的tab下标
    int logoutToIndex = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated and wired only once and reused if the view is created again;
        // observers are registered on every call because they are bound to getViewLifecycleOwner,
        // which is new for each view.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_community_home, container, false);
            initView(mRootView);
            initViewModel();
        }
        setViewModelObserve();
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Turns either entry type into a new CommunityHomeTabBean; null id, name or icon from a
     * ClubApiModel become 0 or "". An unknown entry type yields (0, "", ""), which callers treat
     * as the square tab.
     */
    private CommunityHomeTabBean getTabInfo(int position) {
        CommunityHomeTabBean tabInfo = null;

        // Out-of-range positions return null, e.g. position 3 with 3 entries, or any position
        // while the list is empty; both callers then do nothing.
        if (position < 0 || position > (mDataList.size() - 1)) return null;

        long clubId = 0;
        String cubName = "";
        String clubIcon_url = "";
        Object obj = mDataList.get(position);
        if (obj instanceof CommunityHomeTabBean) {
            CommunityHomeTabBean tabBean = (CommunityHomeTabBean) obj;
            clubId = tabBean.tabId;
            cubName = tabBean.tabName;
            clubIcon_url = tabBean.iconUrl;
        } else if (obj instanceof ClubApiModel) {
            ClubApiModel tabBean = (ClubApiModel) obj;
            clubId = tabBean.getId() == null ? 0 : tabBean.getId();
            cubName = TextUtils.isEmpty(tabBean.getName()) ? "" : tabBean.getName();
            clubIcon_url = TextUtils.isEmpty(tabBean.getIconUrl()) ? "" : tabBean.getIconUrl();
        }
        tabInfo = new CommunityHomeTabBean(clubId, cubName, clubIcon_url);
        return tabInfo;

    }

    /**
     * 初始化指示器
     */
    private void setPageIndicator() {
        // indicator
        mPageIndicator.setHost(mPageIndicator.getSelectedPosition() == 0 ? 0xFF333333 : Color.WHITE, mViewPager, mPageIndicator.getSelectedPosition(), new VPIndicator2.Listener() {
            @Override
            public TextView onInitIndicator(int position) {
                // Each tab title is a fresh RedDotTextView with its dot hidden and text from
                // getPageTitle, so the indicator must be rebuilt after the list or a title
                // changes. The host colour (dark on tab 0, white otherwise) matches the colours
                // onPageSelected sets.
                RedDotTextView indicator = new RedDotTextView(mViewPager.getContext());
                indicator.setTextColor(0xff2d313e);
                indicator.setTextSize(16);
                indicator.setShowRedDot(false);
                indicator.setText(mViewPagerAdapter.getPageTitle(position));
                indicator.setGravity(Gravity.CENTER);
                return indicator;
            }
            @Override
            public void onIndicatorSelected(int position) {
            }
        });
    }

    /**
     * 设置 ViewModel behavior
     */
    private void setViewModelObserve() {

        mViewModel.navClubLiveData.observe(getViewLifecycleOwner(), clubApiModels -> {
            // A null delivery keeps the current tabs; an empty list leaves only the two fixed
            // tabs. Fixed entries are added first so positions 0 and 1 stay the square and second
            // fixed tab.
            if (clubApiModels == null ) return;
            mDataList.clear();
            mDataList.addAll(mFixedList);
            if(clubApiModels.size() > 0) mDataList.addAll(clubApiModels);
            // Passing the same list still triggers notifyDataSetChanged, and getItemPosition then
            // rebuilds every page except the square fragment.
            mViewPagerAdapter.setTabBeanList(mDataList);
            setPageIndicator();
        });

        // Null data counts as 0 unread; the badge is hidden with INVISIBLE, which keeps its layout
        // space, and its text is formatted by RongYunMessageUtil.
        mMainViewModel.getUnReadMgsModel().observe(getViewLifecycleOwner(),data->{
            int unReadMessageCount = 0;
            if(data != null) unReadMessageCount = data.getAllCount();
            boolean isShowDot = unReadMessageCount > 0 ? true : false;
            mUnReadMsgTv.setVisibility(isShowDot ? View.VISIBLE : View.INVISIBLE);
            mUnReadMsgTv.setText(RongYunMessageUtil.unReadCountFormat(unReadMessageCount));
        });

    }

    /**
     * 初始化 ViewModel
     */
    private void initViewModel() {
        // The home model is scoped to this fragment, while MainViewModel is scoped to the activity
        // so the unread count is shared with other screens; both must exist before
        // setViewModelObserve runs.
        mViewModel = new ViewModelProvider(this).get(CommunityHomeViewModel.class);
        mMainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events arrive even while the view is
        // destroyed; onEvent uses mViewPager, which is kept along with the cached root view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initView(View rootView) {

        // Reads the stored community config JSON; later code treats a null result as having no
        // config and falls back to defaults.
        config = (GreyDataModel.CommunityConfig) JsonUtil.fromJson(SerializeUtils.globalGetString(
                "Key_Community_Config", ""), new TypeToken<GreyDataModel.CommunityConfig>() {
                }.getType());

        // indicator
        mPageIndicator = rootView.findViewById(R.id.pageIndicator);
        mViewPager = rootView.findViewById(R.id.viewPager);
        mUnReadMsgTv = rootView.findViewById(R.id.unReadMsgTv);
        mMessageIv = rootView.findViewById(R.id.messageIv);
        mMessageIv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            CommunitySensorHelper.squareElementClick("", "", 0, "导航栏-消息入口");
            NewMessageCenterActivity.start(requireContext(),"广场页-导航栏");
        });
        // 发帖按钮
        ImageView mAddIv = rootView.findViewById(R.id.addIv);
        // Tab id 0 opens a plain post screen; any other id, including fixed tab 1, opens the post
        // screen preset with that tab's community.
        mAddIv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            CommunitySensorHelper.squareElementClick("", "", 0, "导航栏-发布按钮");
            CommunityHomeTabBean clubInfo = getTabInfo(mViewPager.getCurrentItem());
            if (clubInfo != null) {
                //发布入口判断
                if (clubInfo.tabId == 0) {
                    WritePostActivity.start(requireContext(), "广场页-发布按钮");
                } else {
                    Community community = new Community(clubInfo.tabId, clubInfo.tabName, clubInfo.iconUrl);
                    WritePostActivity.startFromCommunity(requireContext(), community, "广场页-发布按钮");
                }
            }
        });
        // 帖子搜索按钮
        mSearchIv = rootView.findViewById(R.id.searchIv);
        mSearchIv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            // A detached fragment has no context, so the click is ignored rather than starting an
            // activity.
            if (getContext() == null) return;
            CommunityHomeTabBean info = getTabInfo(mViewPager.getCurrentItem());
            if (info == null) return;
            // Tab id 0 searches the whole community; other tabs search within that club and pass
            // its name.
            if(info.tabId==0) SquareSearchActivity.start(getContext(), info.tabId,"Community");
            else SquareSearchActivity.start(getContext(), info.tabId, info.tabName,"Club");
            CommunitySensorHelper.squareElementClick("", String.valueOf(info.tabId), 0, "导航栏-搜索按钮");
        });
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mPageIndicator.getLayoutParams();
        if (marginLayoutParams != null) {
            // Pushes the indicator below the status bar; it is skipped when there are no layout
            // params.
            marginLayoutParams.topMargin = Res.getStatusBarHeight();
        }

        mViewPagerAdapter = new MyFragmentAdapter(getChildFragmentManager());
        // ViewPager treats limits below 1 as its default of 1, so adjacent pages are still kept.
        mViewPager.setOffscreenPageLimit(0);
        mViewPager.setAdapter(mViewPagerAdapter);
        //默认配置固定
        mViewPagerAdapter.setTabBeanList(initTabBeans());

        mPageIndicator.c848792 = mPageIndicator.c2D313E;

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tab 0 gets dark text and dark icons; every other tab gets white text and white
                // icon variants.
                if (position == 0) {
                    mPageIndicator.setIndicatorColor(0xFF333333, Res.getColor(R.color.c_2d313e), Res.getColor(R.color.c_2d313e));
                    mSearchIv.setImageResource(R.drawable.ic_car_search);
                    mMessageIv.setImageResource(R.drawable.ic_car_comment);
                } else {
                    mPageIndicator.setIndicatorColor(Color.WHITE, Color.WHITE, Color.WHITE);
                    mSearchIv.setImageResource(R.drawable.ic_car_search_white);
                    mMessageIv.setImageResource(R.drawable.ic_car_comment_white);
                }


                // The club id is worked out the same way as in getTabInfo, and the reported
                // position is 1-based; e.g. position 2 holding club id 57 reports "57", 3 and
                // "导航栏-社区tab".
                long clubId = 0;
                Object object = mDataList.get(position);

                if (object instanceof CommunityHomeTabBean) {
                    clubId = ((CommunityHomeTabBean) object).tabId;
                } else if (object instanceof ClubApiModel) {
                    ClubApiModel object1 = (ClubApiModel) object;
                    clubId = object1.getId() == null ? 0 : object1.getId();
                }
                CommunitySensorHelper.squareElementClick("社区", String.valueOf(clubId), position + 1, (clubId == 0 ? "导航栏-广场" : "导航栏-社区tab"));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        setPageIndicator();
        int defaultCurrentIndex = 0;
        // Only a config index of 0 or 1 is used; any other value, e.g. 2 or -1, keeps tab 0.
        if (config != null && config.index >= 0 && config.index <= 1) {
            // 下发的默认tab下标，仅支持0或1
            defaultCurrentIndex = config.index;
        }
        mViewPager.setCurrentItem(defaultCurrentIndex);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check avoids unregistering twice.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The nav bar is reloaded on every resume, and its result comes back through
        // navClubLiveData.
        if (mViewModel != null) mViewModel.loadNavBar();
        //统计页面in 事件
        mViewModel.integrationCounterData.setRootView(
                new WeakReference<>(mRootView));
        // Records page entry for the stats counter, holding the root view only through a weak
        // reference.
        IntegrationViewModel.INSTANCE.onPageIn(mViewModel.integrationCounterData);
        // A global requested index wins over a pending logout index, and each is reset to -1 after
        // use so the jump happens once. If the global index is used, logoutToIndex stays set until
        // a later resume.
        if (LibConfig.Community_Tab_Index > -1) {
            mViewPager.setCurrentItem(LibConfig.Community_Tab_Index);
            LibConfig.Community_Tab_Index = -1;
        } else if (logoutToIndex > -1) {
            mViewPager.setCurrentItem(logoutToIndex);
            logoutToIndex = -1;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent event) {
        switch (event.type) {
            case 222: {
                // Only tabs past the two fixed entries trigger the switch, and it is deferred
                // until onResume.
                if (mViewPager.getCurrentItem() > 1) logoutToIndex = 0;
                break;
            }
        }
    }

    /**
     * The fixed list is built only on the first call; the second tab's title comes from the config
     * or falls back to "最新". The returned list is mDataList itself.
     */
    private List<Object> initTabBeans() {
        mDataList.clear();
        if (mFixedList.size() <= 0) {
            mFixedList.add(new CommunityHomeTabBean(0, "广场", ""));
            mFixedList.add(new CommunityHomeTabBean(1,
                    config == null || TextUtils.isEmpty(config.title) ? "最新" : config.title, ""));
        }
        mDataList.addAll(mFixedList);
        return mDataList;
    }


    @Override
    protected void onScreenWidthChanged(int newWidth, int oldWidth) {
        super.onScreenWidthChanged(newWidth, oldWidth);
        if (mViewPagerAdapter != null && mViewPager != null) {
            // Gets each page's fragment from the adapter and calls updateUi on those that are
            // BaseCommunityFragment.
            for (int i = 0; i < mViewPagerAdapter.getCount(); i++) {
                Object o = mViewPagerAdapter.instantiateItem(mViewPager, i);
                if (o instanceof BaseCommunityFragment) {
                    ((BaseCommunityFragment) o).updateUi();
                }
            }
        }
    }

    public void removeClub(long clubId) {


    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED; other pages
     * stay at STARTED.
     */
    public class MyFragmentAdapter extends FragmentStatePagerAdapter {

        private List<Object> tabBeanList;


        public MyFragmentAdapter(FragmentManager fm) {
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        public void setTabBeanList(List<Object> tabBeanList) {
            // Stores the caller's list reference without copying it, so later edits to that list
            // reach the adapter.
            this.tabBeanList = tabBeanList;
            notifyDataSetChanged();
        }

        private final CommunityFindFragment.CommunityFindFragmentCallbacks mFindFragmentCallbacks =
                new CommunityFindFragment.CommunityFindFragmentCallbacks() {
                    @Override
                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollY) {

                    }

                    @Override
                    public void onContentDetailGet(ClubApiModel clubBean) {
                        // Only club id 1 updates the second fixed tab's name and icon, then
                        // rebuilds the indicator so the new title shows; other ids are ignored.
                        if (clubBean == null || clubBean.getId() == null) return;
                        if (clubBean.getId() == 1) {
                            mFixedList.get(1).tabName = clubBean.getName();
                            mFixedList.get(1).iconUrl = clubBean.getIconUrl();
                            // update tab ui
                            setPageIndicator();
                        }
                    }
                };

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            String title = "";
            // Positions beyond the list give "", and so do entries that are neither bean type; a
            // ClubApiModel name is returned as it is.
            if (tabBeanList != null && tabBeanList.size() > position) {
                Object o = tabBeanList.get(position);
                if (o instanceof CommunityHomeTabBean) {
                    title = ((CommunityHomeTabBean) o).tabName;
                } else if (o instanceof ClubApiModel) {
                    title = ((ClubApiModel) o).getName();
                }
            }
            return title;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // The square page always stays first. Club pages are rebuilt so each tab matches the
            // current list.
            if (object == mSquareFragment) return POSITION_UNCHANGED;
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            long clubId = 0;
            // tabBeanList is non-null here because getCount returns 0 while it is null.
            Object object = tabBeanList.get(position);

            if (object instanceof CommunityHomeTabBean) {
                clubId = ((CommunityHomeTabBean) object).tabId;
            } else if (object instanceof ClubApiModel) {
                ClubApiModel object1 = (ClubApiModel) object;
                clubId = object1.getId() == null ? 0 : object1.getId();
            }

            // Tab id 0 always maps to the one cached square fragment, which getItemPosition keeps
            // in place; every other id, fixed tab 1 included, gets a new CommunityFindFragment
            // wired to the shared callbacks.
            if (clubId == 0) {
                if (mSquareFragment == null) {
                    mSquareFragment = CommunitySquareFragment.newInstance();
                }
                return mSquareFragment;
            } else {
                CommunityFindFragment fragment = CommunityFindFragment.newInstance(clubId, 0, "广场页-嵌入社区");
                fragment.setCallbacks(mFindFragmentCallbacks);
                return fragment;
            }
        }

        @Override
        public int getCount() {
            return tabBeanList == null ? 0 : tabBeanList.size();
        }

        @Override
        public void restoreState(Parcelable parcelable, ClassLoader loader) {
            // Restore errors are printed and not rethrown, so a failed state restore does not stop
            // the pager from being set up.
            try {
                super.restoreState(parcelable, loader);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
