/*
 * Hosts the car-finding screen: a two-page pager holding the brand library page and the
 * electric-car page, a title navigator above it, a rotating search hint, search and
 * camera-recognition entries, an optional used-car entry and an AI entry. onCreateView builds all
 * of this once and caches the view, so later calls return the same view. Page changes flow from
 * the pager listener into analytics events, an ElectCarEvent post and the static pos field, which
 * trackPageAppear and trackPageDisAppear read to pick their page key. The search hint comes from
 * one network request, and its result is cycled every three seconds by a Handler until onDestroy
 * clears it.
 */
package cn.com.fentara.android.browser.module.library.modulelibrary;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.alilog.AliLogRequestCallback;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.eventbus.RefreshMainConfigEvent;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.home.MoreChannelFragment;
import cn.com.fentara.android.browser.module.library.electriccar.ElectCarFragment;
import cn.com.fentara.android.browser.module.library.event.ElectCarEvent;
import cn.com.fentara.android.browser.module.library.serial.CarSerialViewPager;
import cn.com.fentara.android.browser.module.main.MainTabActivity;
import cn.com.fentara.android.browser.module.newhome.NewHomeViewModel;
import cn.com.fentara.android.browser.module.newhome.widget.NewHomeAiEntryView;
import cn.com.fentara.android.browser.module.recognition.CarRecognitionActivity;
import cn.com.fentara.android.browser.module.search.SearchGuessItemModel;
import cn.com.fentara.android.browser.module.search.SearchGuessModel;
import cn.com.fentara.android.browser.module.search.ui.SearchAppActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.EncryptionAlgorithmUtil;
import cn.com.fentara.android.browser.utils.FragmentEventUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ListSegmentUtils;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.ScreenUtil;
import cn.com.fentara.android.browser.utils.SerializeUtils;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.location.LocationHelper;

import com.velrelin.android.basic.Mofang;
import com.pc.utils.json.JsonUtil;
import com.pc.utils.permission.Permissions;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class CarModelLibMainFragment extends BaseFragment {
    private CarSerialViewPager viewPager;
    /**
     * Pages in pager order: index 0 is the library page and index 1 is the electric-car page,
     * matching sIndexs and the values pos takes.
     */
    private final ArrayList<Fragment> fragmentsList = new ArrayList<>();
    private ViewPagerAdapter mViewPagerAdapter;
    private MagicIndicator indicator;
    private TextView tvIndicator1;
    private TextView tvIndicator2;
    private NewHomeAiEntryView aiEntryView;
    private View view;
    private RelativeLayout topContainer;
    /**
     * Tracking descriptor passed to FragmentEventUtil on resume and pause; its name list is filled
     * once in onCreate.
     */
    private FragmentEventUtil.FragmentEventServiceBean mofangCountServiceBean;
    private Fragment libFragment = null;
    private Fragment electCarFragment = null;
    /**
     * Static, so it is shared by every instance of this fragment; it holds the last selected page
     * and decides which page key the tracking methods use.
     */
    public static int pos = 0;
    public boolean flag = false;
    private static final String[] sIndexs = new String[]{"选车", "新能源"};
    /**
     * Per-page event ids sent through Mofang, indexed by the pager's current item in onResume and
     * onPageSelected.
     */
    private final int[] findCarCount = {Config.CAR_MODEL_BRAND, Config.CAR_MODEL_ELECT, 110};
    private MainTabActivity mActivity;
    private TextView search_2;
    private ImageView bbsRegion, searchIv;
    private NewHomeViewModel newHomeViewModel;

    public CarSerialViewPager getViewPager() {
        return viewPager;
    }

    private void initMofangCountServiceBean() {
        // Adds three names in a fixed order; onPause passes the current page index alongside this
        // bean.
        mofangCountServiceBean = new FragmentEventUtil.FragmentEventServiceBean();
        mofangCountServiceBean.getNameList().add("找车-车型品牌列表页");
        mofangCountServiceBean.getNameList().add("找车-精准选车");
        mofangCountServiceBean.getNameList().add("找车-找电动车");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainTabActivity, otherwise this cast throws ClassCastException;
        // onResume later reads its top field.
        mActivity = (MainTabActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both page fragments are created once per instance of this fragment, before onCreateView
        // adds them to fragmentsList.
        libFragment = new CarModelLibHomeFragment();
        electCarFragment = new ElectCarFragment();
        initMofangCountServiceBean();
        // Registered here and unregistered in onDetach, so RefreshMainConfigEvent is received for
        // the whole time the fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The isRegistered guard keeps unregister from running when registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshMainConfigEvent event) {
        // bbsRegion is only set in initView, so an event that arrives before the view exists is
        // ignored and initView applies the same rule later.
        if (bbsRegion != null) {
            bbsRegion.setVisibility(Env.carRecognition == 1 ? View.VISIBLE : View.GONE);
            try {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) search_2.getLayoutParams();
                // The search text's right margin makes room for the camera button: 25dp when
                // recognition is on (Env.carRecognition == 1), 5dp when the button is hidden.
                params.rightMargin = Res.dp2px(Env.carRecognition == 1 ? 25.0F : 5.0F);
                search_2.requestLayout();
            } catch (Exception e) {
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached in the field, so the whole setup below runs only the first
        // time; afterwards the same view is returned again.
        if (view == null) {
            // Inflates through an inflater cloned on the base class's mContext rather than the one
            // passed in, so resources resolve against that context.
            LayoutInflater nightModeInflater = inflater.cloneInContext(mContext);
            view = nightModeInflater.inflate(R.layout.car_model_lib_main, null);
            setFragmentDatas();
            initView(view);
            loadUserLickLocal();
            createNewHomeViewModel();
        } else {
            // A cached view can still be attached to its old parent, and it must be detached
            // before the fragment returns it again.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }
        }
        return view;
    }

    private void createNewHomeViewModel() {
        if (getActivity() != null) {
            // The ViewModel is scoped to the activity, so the same instance and its LiveData are
            // shared with anything else that asks the activity for NewHomeViewModel.
            newHomeViewModel = new ViewModelProvider(getActivity()).get(NewHomeViewModel.class);
            // Observed with the activity as lifecycle owner, so the observer stays active for as
            // long as the activity is alive; the null check covers callbacks that arrive before
            // aiEntryView is bound.
            newHomeViewModel.getShowAiRedPacketsLiveData().observe(getActivity(), hasActivity -> {
                if (aiEntryView != null) {
                    aiEntryView.setHasRedPacketsActivity(hasActivity);
                }
            });
        }
    }

    /**
     * Toggles whether the user can swipe between the two pages; calls made before the view exists
     * are ignored.
     */
    public void setViewPagerSlide(boolean visible) {
        if (viewPager == null) {
            return;
        }
        viewPager.setCanSilde(visible);
    }

    private void setFragmentDatas() {
        // The order added here sets the page index that the tracking code, findCarCount and
        // onPageSelected depend on.
        fragmentsList.add(libFragment);
        fragmentsList.add(electCarFragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        trackPageAppear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the AI configuration on each resume, which can push a new value into the
        // red-packet LiveData observed above.
        if (newHomeViewModel != null) {
            newHomeViewModel.loadAiConfig();
        }
        topContainer.setBackgroundColor(Res.getColor(R.color.background_color_dark));
        if (mofangCountServiceBean != null) {
            FragmentEventUtil.onResume(getActivity(), mofangCountServiceBean);
        }
        // Sends the page event for the page now showing, then applies any page request the host
        // left in mActivity.top.
        if (viewPager != null) {
            Mofang.onExtEvent(getActivity(), findCarCount[viewPager.getCurrentItem()], "page", null, 0, null, null, null);
            // Only values 0 to 2 are taken as a page request; resetting top to -1 makes the
            // request apply once. For example, with top = 1 the pager moves to the electric-car
            // page and top becomes -1.
            if(mActivity.top>-1 && mActivity.top<3){
                viewPager.setCurrentItem(mActivity.top);
                mActivity.top = -1;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hands FragmentEventUtil the current page index along with the same bean that was used in
        // onResume.
        FragmentEventUtil.onPause(getActivity(), mofangCountServiceBean, viewPager.getCurrentItem());
    }

    @Override
    public void onStop() {
        super.onStop();
        trackPageDisAppear();
    }

    private String usedCarUrl;
    private void initView(View view) {
        // The used-car entry is driven by a globally stored URL; an empty value hides the entry
        // and no click listener is attached.
        usedCarUrl = SerializeUtils.globalGetString("USED_CAR_URL_KEY", "");
        Log.d("二手车需求", "initView: ---> usedCarUrl:" + usedCarUrl);
        if(TextUtils.isEmpty(usedCarUrl)){
            view.findViewById(R.id.id_used_car_layout2).setVisibility(View.GONE);
        }else{
            view.findViewById(R.id.id_used_car_layout2).setVisibility(View.VISIBLE);
            view.findViewById(R.id.id_used_car_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    // safeHeight is the status bar height in dp plus 9, for example 24 + 9 = 33.
                    int height = ScreenUtil.getStatusBarHeightDp(getContext()) + 9;
                    String url = UrlBuilder.url(usedCarUrl).param("appVersion", Env.versionName)
                            .param("safeHeight", height)
                            .param("cityId", LocationHelper.getSelectedCityId(9))
                            .param("cityName", LocationHelper.getSelectedCityName()).build();
                    Log.d("二手车需求", "initView: --->二手车入口点击 url:" + url);
                    // The built web URL is appended as the uri parameter of an in-app bridge URL,
                    // which AppUriJumpUtils then dispatches.
                    url = "pcautobrowser://common-bridge-web/?uri=" + url;
                    AppUriJumpUtils.dispatchByUrl(getActivity(), null, url, 0);
                }
            });
        }
        viewPager = (CarSerialViewPager) view.findViewById(R.id.car_model_viewpager);
        aiEntryView = view.findViewById(R.id.aiEntryView);
        aiEntryView.setDalbeliaSource("选车页-左上角");
        indicator = (MagicIndicator) view.findViewById(R.id.car_model_indicator);
        tvIndicator1 = (TextView) view.findViewById(R.id.tv_indicator1);
        tvIndicator2 = (TextView) view.findViewById(R.id.tv_indicator2);
        topContainer = (RelativeLayout) view.findViewById(R.id.app_top_banner_content);
        // Top padding equal to the status bar height keeps the banner content below the status
        // bar.
        topContainer.setPadding(0, Env.statusBarHeight, 0, 0);

        search_2 = view.findViewById(R.id.search_2);
        re_search_2 = view.findViewById(R.id.re_search_2);
        searchIv = view.findViewById(R.id.search_icon);
        bbsRegion = view.findViewById(R.id.camera_2);
        // The camera button is shown only when Env.carRecognition is 1; onEvent reapplies the same
        // rule when the config is refreshed.
        bbsRegion.setVisibility(Env.carRecognition == 1 ? View.VISIBLE : View.GONE);
        try {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) search_2.getLayoutParams();
            params.rightMargin = Res.dp2px(Env.carRecognition == 1 ? 25.0F : 5.0F);
            search_2.requestLayout();
        } catch (Exception e) {
        }
        // The navigator has one title per sIndexs entry and no underline indicator; the selected
        // page is shown instead by toggling tvIndicator1 and tvIndicator2 in onPageSelected.
        CommonNavigator commonNavigator2 = new CommonNavigator(getActivity());
        commonNavigator2.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return sIndexs.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CarModelLibMainIndexView indexView = new CarModelLibMainIndexView(context);

                SimplePagerTitleView titlePagerTitleView = indexView;
                titlePagerTitleView.setText(sIndexs[index]);
                // Normal and selected colors are the same, so the title color does not change on
                // selection.
                titlePagerTitleView.setNormalColor(Res.getColor(R.color.app_green_indirect_bg));
                titlePagerTitleView.setSelectedColor(Res.getColor(R.color.app_green_indirect_bg));
                titlePagerTitleView.setOnClickListener(v -> {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    viewPager.setCurrentItem(index);
                });
                return titlePagerTitleView;

            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator is drawn under the titles.
                return null;
            }
        });
        indicator.setNavigator(commonNavigator2);
        mViewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragmentsList);
        viewPager.setAdapter(mViewPagerAdapter);
        // A limit of 2 keeps both pages alive while the user switches between them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float dPos, int dPosPix) {

            }

            @Override
            public void onPageSelected(int position) {
                // Indexes findCarCount with the pager's current item to send that page's event id.
                Mofang.onExtEvent(getActivity(), findCarCount[viewPager.getCurrentItem()], "page", null, 0, null, null, null);
                // Tells subscribers whether the electric-car page is now visible: isVisible is
                // false for page 0 and true for any other page.
                ElectCarEvent mEv = new ElectCarEvent("FRAGMENT_VISIBLE");
                if(position == 0) {
                    tvIndicator1.setVisibility(View.VISIBLE);
                    tvIndicator2.setVisibility(View.GONE);
                    mEv.isVisible = false;
                }
                else {
                    tvIndicator1.setVisibility(View.GONE);
                    tvIndicator2.setVisibility(View.VISIBLE);
                    mEv.isVisible = true;
                }
                EventBus.getDefault().post(mEv);
                // Order matters: the disappear event must read pos before it is updated, so the
                // old page closes its page view and then the new page opens one.
                trackPageDisAppear();
                pos = position;
                trackPageAppear();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Binds the indicator to the pager so its scroll and selection follow swipes.
        ViewPagerHelper.bind(indicator, viewPager);
        // The search container and the search icon open SearchAppActivity with the same bundle and
        // send the same event.
        re_search_2.setOnClickListener(view1 -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
            Mofang.onExtEvent(getActivity(), 10882, "event", null, 0, null, null, null);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isBbsIn", false);
            bundle.putString("searchText", "请输入关键字");
            bundle.putString("sourceType", "找车");
            bundle.putBoolean("firstIn", true);
            IntentUtils.startActivity(getActivity(), SearchAppActivity.class, bundle);
        });
        searchIv.setOnClickListener(view12 -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(view12);
            Mofang.onExtEvent(getActivity(), 10882, "event", null, 0, null, null, null);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isBbsIn", false);
            bundle.putString("searchText", "请输入关键字");
            bundle.putString("sourceType", "找车");
            bundle.putBoolean("firstIn", true);
            IntentUtils.startActivity(getActivity(), SearchAppActivity.class, bundle);
        });
        bbsRegion.setOnClickListener(view13 -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(view13);
            Mofang.onExtEvent(getActivity(), 10883, "event", null, 0, null, null, null);
            // Opens car recognition only after the permission checks in getPermissionsRegion.
            getPermissionsRegion();
        });
    }

    private void getPermissionsRegion() {
        // When storage and camera are both granted, recognition opens directly; otherwise two
        // requests run in sequence.
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
            IntentUtils.startActivity(getActivity(), CarRecognitionActivity.class, null);
        } else {
            // storage permission first, then camera
            Permissions.checkPermissionAndRequest(getActivity(), 2, new Permissions.OnPermissionHandler() {
                @Override
                public void onGranted(List<String> permissions, boolean allPermissions) {
                    Permissions.checkPermissionAndRequest(getActivity(), 1, new Permissions.OnPermissionHandler() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allPermissions) {
                            // The activity is started only from the inner onGranted callback, so
                            // both requests must be granted before it opens.
                            IntentUtils.startActivity(getActivity(), CarRecognitionActivity.class, null);
                        }
                    });
                }
            });
        }
    }

    /**
     * Each run refreshes the hint through a message and then re-posts itself after 3000 ms. It
     * reads mHandlerSearch when it runs, so it always goes through the handler most recently
     * assigned.
     */
    private final Runnable runnableSearch = new Runnable() {

        @Override
        public void run() {
            mHandlerSearch.sendEmptyMessage(0);
            mHandlerSearch.postDelayed(this, 3000);
        }
    };

    /**
     * Pieces of the hint currently shown: the first name as is, then each following name prefixed
     * with " | ". They are rebuilt on each refresh and turned into clickable spans.
     */
    private final ArrayList<String> spanstrs = new ArrayList<>();
    private String currentSearchText = "";
    private int currentSearchPos = 0;
    private String searchText = "";
    private SpannableStringBuilder builder = null;
    private RelativeLayout re_search_2;
    /**
     * Segments of guessed models produced from the response; setCurrentSearchTextRefresh cycles
     * through them by index.
     */
    private List<List<SearchGuessItemModel>> lists;

    private void loadUserLickLocal() {
        // Request for guessed series: the encoded device id, the selected city id, a count of 9
        // and GBK encoding.
        String picUrl = UrlBuilder.url(Urls.SEARCH_GUESS_URL)
                .param("uid", EncryptionAlgorithmUtil.encode(Env.deviceId))
                .param("cityId", LocationHelper.getSelectedCityId(8))
                .param("num", "9")
                .param("encode", "GBK")
                .build();
        Log.d("选车轮播图", "loadUserLickLocal-url: " + picUrl);
        PCHttpManager.getInstance().asyncRequest(picUrl, new AliLogRequestCallback(picUrl) {

                    @Override
                    public void onFailure(int statusCode, Exception error) {
                        // On failure the hint is set to a fixed placeholder and no rotation
                        // starts.
                        search_2.setText("请输入...");
                        Log.e("选车轮播图", "loadUserLickLocal-onFailure: ", error);
                    }
                    @Override
                    public void onResponse(Object tag, HttpManager.PCResponse response) {
                        try {
                            if (response != null) {
                                String result = response.getResponse();
                                SearchGuessModel searchGuessModel = JsonUtil.getGson().fromJson(result, SearchGuessModel.class);
                                List<SearchGuessItemModel> guess = null;
                                if (searchGuessModel != null) {
                                    guess = searchGuessModel.getSerials();
                                }
                                // Fewer than two guesses returns early, which leaves the hint with
                                // its layout text and starts no rotation.
                                if (guess == null || guess == null || guess.size() <= 1) {
                                    return;
                                }
                                ListSegmentUtils<SearchGuessItemModel> listSegmentUtils = new ListSegmentUtils<>();
                                lists = listSegmentUtils.subListBySegment(guess, guess.size());
                                if (lists != null && lists.size() > 0) {
                                    List<SearchGuessItemModel> mlist = lists.get(0);
                                    if (mlist != null && mlist.size() > 0) {
                                        spanstrs.clear();
                                        builder = new SpannableStringBuilder();
                                        // For names A, B and C this builds currentSearchText "A |
                                        // B | C" and spanstrs ["A", " | B", " | C"].
                                        for (int i = 0; i < mlist.size(); i++) {
                                            if (i == 0) {
                                                currentSearchText += mlist.get(i).getName();
                                                spanstrs.add(currentSearchText);
                                            } else {
                                                currentSearchText += " | " + mlist.get(i).getName();
                                                spanstrs.add(" | " + mlist.get(i).getName());
                                            }
                                        }
                                        if (!TextUtils.isEmpty(currentSearchText)) {
                                            // currentSearchPos is reset to 0, and the refresh
                                            // below advances it before reading. With three
                                            // segments the first one shown is index 1; with one
                                            // segment, 1 % 1 = 0 shows index 0.
                                            currentSearchPos = 0;
                                        }
                                    }
                                    setCurrentSearchTextRefresh();
                                    Log.d("选车轮播图", "loadUserLickLocal-lists: "+lists.size());
                                    // Rotation starts only when there is more than one segment.
                                    // Any earlier handler is cleared and dropped first so that two
                                    // timers never run at once.
                                    if (lists.size() > 1) {
                                        if (mHandlerSearch != null) {
                                            mHandlerSearch.removeCallbacksAndMessages(null);
                                            mHandlerSearch = null;
                                        }
                                        // The no-argument Handler constructor binds to the Looper
                                        // of the thread running this callback, and handleMessage
                                        // refreshes the hint on that thread.
                                        mHandlerSearch = new Handler() {

                                            @Override
                                            public void handleMessage(Message msg) {
                                                super.handleMessage(msg);
                                                if (msg != null) {
                                                    setCurrentSearchTextRefresh();
                                                }
                                            }
                                        };
                                        // The first tick comes after 3000 ms, and from then on
                                        // runnableSearch re-posts itself.
                                        mHandlerSearch.postDelayed(runnableSearch, 3000);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("选车轮播图", "loadUserLickLocal-报错: ", e);
                        }
                    }

                    @Override
                    public Object doInBackground(HttpManager.PCResponse response) {
                        return null;
                    }
                }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, picUrl,
                null, null);
    }

    /**
     * Rebuilds the hint text as one clickable span per piece of list; the full text is shown once
     * the loop has finished.
     */
    private void setSearchTextSpanBuilderClick(final ArrayList<String> list) {
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                final String s = list.get(i);
                SpannableString msp = new SpannableString(s);
                msp.setSpan(new MoreChannelFragment.Clickable(view -> {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    String msearchText = "";
                    if (!TextUtils.isEmpty(s)) {
                        // Removes the separator bar from the clicked piece, so " | B" becomes "
                        // B" with its surrounding spaces kept, and that text becomes the search
                        // text.
                        msearchText = s.replace("|", "");
                    }
                    Bundle bundle = new Bundle();
                    Mofang.onExtEvent(getActivity(), 14140, "event", null, 0, null, null, null);
                    bundle.putBoolean("isBbsIn", false);
                    searchText = msearchText;
                    bundle.putString("searchText", msearchText);
                    // Along with the clicked text, the search screen receives the whole list of
                    // pieces shown when the spans were built.
                    bundle.putSerializable("searchTexts", list);
                    bundle.putString("sourceType", "找车");
                    bundle.putBoolean("firstIn", true);
                    IntentUtils.startActivity(getActivity(), SearchAppActivity.class, bundle);

                }), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (i == 0) {
                    // Clearing the builder on the first piece makes each call replace the previous
                    // hint instead of appending to it.
                    builder.clear();
                }
                builder.append(msp);
                search_2.setText(builder);
                // A transparent highlight hides the press highlight of the span, and
                // LinkMovementMethod is needed for the spans to receive clicks.
                search_2.setHighlightColor(getActivity().getResources()
                        .getColor(cn.com.fentara.android.browser.R.color.transparent));
                search_2.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandlerSearch = null;

    private void setCurrentSearchTextRefresh() {
        try {
            currentSearchText = "";
            // Advances the segment index before reading it, wrapping with modulo: with three
            // segments the sequence is 0, 1, 2, 0 and so on.
            currentSearchPos = (currentSearchPos + 1) % lists.size();
            List<SearchGuessItemModel> mlist = lists.get(currentSearchPos);
            // When the chosen segment is null or empty, spanstrs keeps its previous pieces and
            // those are rendered again.
            if (mlist != null && mlist.size() > 0) {
                spanstrs.clear();
                builder = new SpannableStringBuilder();
                for (int i = 0; i < mlist.size(); i++) {
                    if (i == 0) {
                        currentSearchText += mlist.get(i).getName();
                        spanstrs.add(currentSearchText);
                    } else {
                        currentSearchText += " | " + mlist.get(i).getName();
                        spanstrs.add(" | " + mlist.get(i).getName());
                    }
                }
            }
            // Any exception in this method, including when lists is still null, is caught and
            // leaves the hint as it was.
            setSearchTextSpanBuilderClick(spanstrs);
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing every pending callback and message stops the three-second rotation once the
        // fragment is destroyed.
        if (mHandlerSearch != null) {
            mHandlerSearch.removeCallbacksAndMessages(null);
        }
    }
    /**
     * Chooses the page key from the static pos: 0 means the library page and any other value the
     * new-energy page.
     */
    private void trackPageAppear() {
        try {
            String mpageKey = "";
            if (pos == 0) {
                mpageKey = "DalbeLia_ChooseCar_chooseCar_pageView_v5230";
            } else {
                mpageKey = "DalbeLia_chooseCar_newEnergy_pageView_v5230";
            }
            DogCat.INSTANCE.pageAppearInMillis(mpageKey, "CarModelLibMainFragment", true);
        } catch (Exception e) {
            Log.e("CarModelLibMainFragment", "Exception happens " + e);
        }
    }

    /**
     * Uses the same pos-to-key mapping as trackPageAppear so that appear and disappear events pair
     * up, and adds the page title as a JSON property.
     */
    private void trackPageDisAppear() {
        try {
            JSONObject jsonObject = new JSONObject();
            String mpageKey = "";
            String mpageTitle = "";
            if (pos == 0) {
                mpageKey = "DalbeLia_ChooseCar_chooseCar_pageView_v5230";
                mpageTitle = "选车";
            } else {
                mpageKey = "DalbeLia_chooseCar_newEnergy_pageView_v5230";
                mpageTitle = "新能源找车";
            }
            jsonObject.put("dalbelia_page_name", mpageTitle);
            DogCat.INSTANCE.pageDisAppearInMillis(mpageKey, "CarModelLibHomeFragment", true, jsonObject);
        } catch (Exception e) {
            Log.e("CarModelLibHomeFragment", "Exception happens " + e);
        }
    }

    @Override
    protected void onScreenWidthChanged(int oldScreenWidth, int newScreenWidth) {
        super.onScreenWidthChanged(oldScreenWidth, newScreenWidth);
        // Passes a screen width change on to each page fragment that has an updateUi method.
        for (Fragment fragment : fragmentsList) {
            if (fragment instanceof ElectCarFragment) {
                ((ElectCarFragment) fragment).updateUi();
            }else if(fragment instanceof CarModelLibHomeFragment){
                ((CarModelLibHomeFragment) fragment).updateUi();
            }
        }

    }
}
