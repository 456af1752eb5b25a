package cn.com.fentara.android.browser.module.library.greenvideo.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.SensorsHelper;
import cn.com.fentara.android.browser.module.home.HomeSensorsHelper;
import cn.com.fentara.android.browser.module.library.greenvideo.CarGreenBookPopupActivity;
import cn.com.fentara.android.browser.module.library.greenvideo.adapter.CarGreenBookTabAdapter;
import cn.com.fentara.android.browser.module.library.greenvideo.bean.GreenBookSectionBean;
import cn.com.fentara.android.browser.module.library.greenvideo.bean.GreenBookTabBean;
import cn.com.fentara.android.browser.module.library.greenvideo.viewmodel.CarGreenBookViewModelV2;
import cn.com.fentara.android.browser.module.library.serial.data.CarGreenBookVideoItem;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.common.widget.NewCustomException;

import com.velrelin.android.develop.sns.ShareEvent;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CarGreenBookFragmentV2 extends Fragment {
    private RecyclerView mTabRv;
    private ViewPager mViewPager;
    private NewCustomException mStatusView;

    /**
     * Set from the arguments in initView, and passed into the view model and each page fragment.
     */
    private   String mCarSerialId = "";
    private   String mSelectTabId = "";
    private   CarGreenBookVideoItem mSelectVideo;
    private   CarGreenBookViewModelV2 mViewModel;

    /**
     * The single tab list used by both the tab adapter and the pager adapter. It is refilled
     * whenever the view model publishes tabs.
     */
    private final List<GreenBookTabBean> mTabList = new ArrayList<>();

    private CarGreenBookTabAdapter mTabAdapter;
    private MyViewPagerAdapter mViewPagerAdapter;

    /**
     * A value of -1 means no saved page. Otherwise it holds the pager index from saved state,
     * applied once the tab list arrives.
     */
    private int mStateCurItem = -1;

    public CarGreenBookFragmentV2() {
        super(R.layout.fragment_car_green_book_v2);
    }

    public static CarGreenBookFragmentV2 newInstance(String carSerialId, String selectTabId, CarGreenBookVideoItem selectVideo) {
        Bundle bundle = new Bundle();
        bundle.putString("k_carSerialId", carSerialId);
        bundle.putString("k_selectTabId", selectTabId);
        // The argument keys here must match the ones read back in initView.
        bundle.putSerializable("k_selectVideo", selectVideo);

        CarGreenBookFragmentV2 frag = new CarGreenBookFragmentV2();
        frag.setArguments(bundle);
        return frag;
    }

    public String getCurShareUrl(boolean isWap) {
        if (mViewPager == null) {
            return "";
        }

        int position = mViewPager.getCurrentItem();
        // Returns "" before the pager is built, without a view model, or when the page index falls
        // outside the view model's tab list.
        if (mViewModel == null || position < 0 || position >= mViewModel.tabList.size()) {
            return "";
        }

        GreenBookTabBean bean = mViewModel.tabList.get(position);
        if (TextUtils.equals(bean.tabId, "4")) {
            // For tab "4", the URL comes from the page's selected section rather than the tab
            // bean. instantiateItem returns the fragment already held for that position, or
            // creates one through getItem.
            if (mViewPagerAdapter.instantiateItem(mViewPager, position) instanceof CarGreenBookItemFragmentV3) {
                GreenBookSectionBean section = ((CarGreenBookItemFragmentV3) mViewPagerAdapter.instantiateItem(mViewPager, position)).getSelectSection();
                if (null != section) {
                    // isWap chooses between the wap URL and the min URL, both for a section and
                    // for a plain tab.
                    return isWap ? section.wapShareUrl : section.minShareUrl;
                }
            }
            return "";
        }

        return isWap ? bean.wapShareUrl : bean.minShareUrl;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        super.onViewCreated(view, savedInstanceState);
        // initView must run before initData, because initData's observers write to the views and
        // the pager it sets up.
        initView(view);
        initData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            // Scoping to the activity shares one view model with the page fragments and with any
            // other fragment in that activity. If there is no activity, it stays null and
            // getCurShareUrl returns "".
            mViewModel = new ViewModelProvider(getActivity()).get(CarGreenBookViewModelV2.class);
        }
        if (savedInstanceState != null) {
            mStateCurItem = savedInstanceState.getInt("stateCurItem");
        }
        // Registering here pairs with unregistering in onDestroy, so the fragment is registered
        // once for its whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 分享之后埋点
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShareEvent event) {
        // Only share events with a non-empty name are tracked. The name is sent as the title, with
        // an empty content id.
        if (!TextUtils.isEmpty(event.name)) {
            trackContentShare("", event.name);
        }
    }
    private void trackContentShare(String contentId, String contentTitle) {
        try {
            SensorsHelper.INSTANCE.postContentShare(contentId, 6, "秒懂选车列表页", contentTitle);
        } catch (Exception e) {
            // Tracking failures are logged and swallowed, so a failed analytics call cannot break
            // the share flow.
            Log.e("SensorsHelper", "Exception happens when track content share " + e.toString());
        }
    }

    public static void trackPageElementExposure(String tabId) {
        JSONObject objectDTO = new JSONObject();
        try {
            if (CarGreenBookViewModelV2.isTab1(tabId)) {
                objectDTO.put("dalbelia_element_name", "秒懂选车列表页-精选");
            } else if (CarGreenBookViewModelV2.isTab2(tabId)) {
                objectDTO.put("dalbelia_element_name", "秒懂选车列表页-选车指南");
            } else if (CarGreenBookViewModelV2.isTab3(tabId)) {
                objectDTO.put("dalbelia_element_name", "秒懂选车列表页-秒懂智驾");
            } else if (CarGreenBookViewModelV2.isTab4(tabId)) {
                objectDTO.put("dalbelia_element_name", "秒懂选车列表页-用车宝典");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // An unknown tab id leaves the JSON object empty. The length check then stops an event
        // from being sent without an element name.
        if (objectDTO.length() > 0) {
            SensorsDataAPI.sharedInstance().track("DalbeLiaPageElementExposure", objectDTO);
        }
    }


    private void initView(@NonNull View view) {
        if (getArguments() != null) {
            // Missing arguments fall back to "" and a null video. With an empty tab id,
            // toSelectTabPage selects nothing.
            mCarSerialId = getArguments().getString("k_carSerialId", "");
            mSelectTabId = getArguments().getString("k_selectTabId", "");
            mSelectVideo = (CarGreenBookVideoItem) getArguments().getSerializable("k_selectVideo");

        }


        mTabRv = view.findViewById(R.id.tabRv);
        mTabRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        mTabRv.setAdapter(mTabAdapter = new CarGreenBookTabAdapter(getContext()));

        mTabRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            final int right = Res.dp2px(10);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every tab gets a 10dp gap on its right. The pixel value is computed once when
                // the decoration is created.
                outRect.right = right;
            }
        });
        // A tab tap only moves the pager. The highlight change and the click tracking then happen
        // in onPageSelected, so swipes and taps follow the same path.
        mTabAdapter.setOnItemClickListener((adapter, view1, position) -> mViewPager.setCurrentItem(position));


        mViewPager = view.findViewById(R.id.viewPager);
        // Keeps up to three pages on each side alive. With four tabs, for example, every page
        // stays attached once it has been created.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mTabAdapter.setSelectPosition(position);
                // The bound check guards against a page index past the tab adapter's data.
                if (position < mTabAdapter.getData().size()) {
                    GreenBookTabBean tabBean = mTabAdapter.getData().get(position);
                    trackClick(tabBean.tabId);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mStatusView = view.findViewById(R.id.view_page_status);
        // Reload calls initData again. That is why initData removes its old observers first.
        mStatusView.setClickReLoadListener(() -> initData());

        if (getActivity() instanceof CarGreenBookPopupActivity) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mTabRv.getLayoutParams();
            // In the popup activity, the tab strip's existing layout params are changed so it sits
            // flush at the top.
            layoutParams.topMargin = 0;
        }


    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate and applied when the tabs are next delivered.
        outState.putInt("stateCurItem", mViewPager.getCurrentItem());
    }

    private void initData() {
        if (getActivity() == null) {
            return;
        }
        // The selection is stored in the view model before loadData, so the load can use it.
        mViewModel.selectVideo = mSelectVideo;
        mViewModel.selectTabId = mSelectTabId;

        mViewModel.selectVideoPosLiveData.removeObservers(getViewLifecycleOwner());
        mViewModel.tabListLiveData.removeObservers(getViewLifecycleOwner());
        mViewModel.selectVideoPosLiveData = new MediatorLiveData<>();//mViewModel指向的Activity的单例，为了保数据不混乱，每次加载时，都要置空liveData, 避免加载缓存数据
        mViewModel.tabListLiveData = new MediatorLiveData<>();
        // Requires mViewModel, which onCreate sets only when an activity is present.
        mViewModel.loadData(mCarSerialId);

        // 10: 加载中, 11: 加载完成, 20: 网络异常
        mViewModel.getStatus().observe(getViewLifecycleOwner(), integer -> {
            if (integer == 10) {
                mStatusView.loading();
            } else if (integer == 11) {
                mStatusView.loaded();
            } else if (integer == 20) {
                mStatusView.setNetworkException();
            }
        });

        mViewModel.tabListLiveData.observe(getViewLifecycleOwner(), list -> {
            mTabList.clear();
            mTabList.addAll(list);
            mTabAdapter.setNewData(mTabList);

            // A new pager adapter is built on every tab-list delivery, instead of notifying the
            // old one.
            mViewPager.setAdapter(mViewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager()));
            if (mStateCurItem >= 0) {
                mViewPager.setCurrentItem(mStateCurItem);
            }
            // The restored index is applied first, then a matching selected tab id overrides it.
            // When both are present, the requested tab wins.
            toSelectTabPage(mSelectTabId);

            for (GreenBookTabBean bean: mTabList) {
                // One exposure event is sent for each tab every time the list is delivered.
                trackPageElementExposure(bean.tabId);
            }
        });

        mViewModel.selectVideoPosLiveData.observe(getViewLifecycleOwner(), new Observer<CarGreenBookViewModelV2.SelectVideoResultBean>() {
            @Override
            public void onChanged(CarGreenBookViewModelV2.SelectVideoResultBean selectVideoResultBean) {
                toSelectTabAndLocating2Video(selectVideoResultBean);
            }
        });
    }


    /**
     * 跳转到选中Tab页
     * @param tabId
     * @return pos 对应的Tab位置
     */
    private int toSelectTabPage(String tabId) {
        int result = -1;
        if (TextUtils.isEmpty(tabId)){
            return result;
        }

        // Returns the index of the first tab whose id matches and moves the pager there. It
        // returns -1 when nothing matches.
        for (int i = 0; i < mTabList.size(); i++) {
            GreenBookTabBean bean = mTabList.get(i);
            if(bean != null && TextUtils.equals(tabId, bean.tabId)){
                mViewPager.setCurrentItem(i);
                result = i;
                break;
            }
        }
        return result;
    }


    /**
     * 跳转到选中Tab页，并定位到指定的视频
     *
     * @param result 选中的视频结果，包含对应的tabId
     */
    private void toSelectTabAndLocating2Video(CarGreenBookViewModelV2.SelectVideoResultBean result) {
        if(result == null){
            return;
        }
        // Example: if result.tabId matches the tab at index 1, the pager moves to page 1, and that
        // page's fragment receives locating2Video.
        int pos = toSelectTabPage(result.tabId);


        Log.d("wrhwrh", "toSelectTabAndLocating2Video--" + result + " pos = " + pos + " " + this.toString());
        if (pos >= 0) {
            Object o = mViewPagerAdapter.instantiateItem(mViewPager, pos);
            // Only BaseGreenBookItemFragment pages can be asked to locate a video. If no tab
            // matches, nothing is located.
            if (o instanceof BaseGreenBookItemFragment) {
                ((BaseGreenBookItemFragment) o).locating2Video(result);
            }
        }
    }


    private void trackClick(String tabId) {
        if (CarGreenBookViewModelV2.isTab1(tabId)) {
            // These labels record tab switches, unlike the base fragment's trackClick, which
            // records video taps.
            HomeSensorsHelper.trackClick("秒懂选车列表页","精选tab",-1);
        } else if (CarGreenBookViewModelV2.isTab2(tabId)) {
            HomeSensorsHelper.trackClick("秒懂选车列表页","选车指南tab", -1);
        }  else if (CarGreenBookViewModelV2.isTab3(tabId)) {
            HomeSensorsHelper.trackClick("秒懂选车列表页","秒懂智驾tab", -1);
        } else if (CarGreenBookViewModelV2.isTab4(tabId)) {
            HomeSensorsHelper.trackClick("秒懂选车列表页","用车宝典tab", -1);
        }
    }

    /**
     * 神策统计相关代码 - start
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Like the base fragment, each lifecycle override calls super and then reports the event
        // to the Sensors Data fragment tracker.
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
    /**
     * 神策统计相关代码 - end
     */


    public class MyViewPagerAdapter extends FragmentStatePagerAdapter {


        /**
         * An inner class, so it reads mTabList, mSelectVideo and mViewModel from the host fragment
         * when each page is created.
         */
        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            GreenBookTabBean tabBean = mTabList.get(position);
            BaseGreenBookItemFragment fragment;
            // Tab 4 gets a CarGreenBookItemFragmentV3 page and every other tab gets a
            // CarGreenBookItemFragmentV2 page. Both receive the shared view model through a setter
            // rather than through their arguments.
            if (CarGreenBookViewModelV2.isTab4(tabBean.tabId)) {
                CarGreenBookItemFragmentV3 baseGreenBookItemFragment = CarGreenBookItemFragmentV3.newInstance(tabBean.tabId, mSelectVideo);
                fragment = baseGreenBookItemFragment;
                baseGreenBookItemFragment.setViewModel(mViewModel);
            } else {
                CarGreenBookItemFragmentV2 baseGreenBookItemFragment = CarGreenBookItemFragmentV2.newInstance(tabBean.tabId, mSelectVideo);
                fragment = baseGreenBookItemFragment;
                baseGreenBookItemFragment.setViewModel(mViewModel);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // The page count always follows the current tab list.
            return mTabList == null ? 0 : mTabList.size();
        }
    }
}
