/*
 * Shows a paged news feed inside a home-screen tab, backed by a disk cache, plus a separately
 * fetched top-article block that the same adapter shows. initView builds the list, restores the
 * cached feed (leaving a network refresh for onResume through isLoadCache) or fetches page one,
 * and restores or fetches the top-article block. Pull-to-refresh, tab re-tap, the reload button
 * and reaching the bottom of the outer scroller all lead to loadData, which sets pageNo and
 * isLoadMore before InfoData requests a page. The onLoadListener callbacks then merge results in
 * handlerData or roll pageNo back. The pull-down header can also reveal a second-floor ad that
 * opens its URL after a delay.
 */
package cn.com.fentara.android.browser.module.newhome;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.databinding.NewInformationChannelsBinding;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.alilog.AliLogRequestCallback;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.model.CarTopBean;
import cn.com.fentara.android.browser.model.CartopModel;
import cn.com.fentara.android.browser.model.InfoData;
import cn.com.fentara.android.browser.model.Information;
import cn.com.fentara.android.browser.model.JplmAndCartopModel;
import cn.com.fentara.android.browser.model.JplmBean;
import cn.com.fentara.android.browser.model.JplmModel;
import cn.com.fentara.android.browser.module.home.DividerItemDecoration;
import cn.com.fentara.android.browser.module.home.HomeRecyclerView;
import cn.com.fentara.android.browser.module.home.HomeRelativeLayout;
import cn.com.fentara.android.browser.module.home.LoadMoreAdapter;
import cn.com.fentara.android.browser.module.home.TwoLevelAdUtils;
import cn.com.fentara.android.browser.module.home.model.TwoLevelAdInfo;
import cn.com.fentara.android.browser.module.information.InformationChannelAdapters;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.module.newhome.model.TabConfigModel;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.SerializeUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshweb.HomeTabRefresh;
import cn.com.fentara.android.common.widget.refreshweb.TwoLevelRefreshLevel;

import com.pc.utils.NetworkUtil;
import com.pc.utils.json.JsonUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@SensorsDataFragmentTitle(title = "最新TAB页")
public class NewInformationChannelFragments extends BaseNewHomeItemFragment implements HomeRelativeLayout.OnRefreshListener, HomeRecyclerView.OnLoadMoreListener, HomeTabRefresh, NewHomeConfigListener {

    public static final int[] focusCount = {Config.CLICK_FOCUS_PICTURE_1, Config.CLICK_FOCUS_PICTURE_2,
            Config.CLICK_FOCUS_PICTURE_3, Config.CLICK_FOCUS_PICTURE_4, Config.CLICK_FOCUS_PICTURE_5,
            Config.CLICK_FOCUS_PICTURE_6};

    private final int counterId = Config.CHANNEL_NEWS;

    /**
     * Key under which the merged feed list is serialized after each new item and read back in
     * initView.
     */
    private final String CACHE_KEY = "InformationChannelFragments";
    private HomeRecyclerView listView;
    private InformationChannelAdapters channelAdapter;
    private View view;

    private CustomException loadView;

    private SmartRefreshLayout mStartRefreshLayout;
    /**
     * Set by onTabRefresh just before autoRefresh so the refresh listener reports source false;
     * the listener clears it after each refresh.
     */
    private boolean isTabRefresh;

    private String currChannelId;
    private String url;
    private Information information;
    /**
     * Page count from the last parsed response; it stays 0 until a response arrives, so a
     * load-more before then stops at once.
     */
    private int pageCounter;
    private InfoData infoData;
    private List<InfoData> infoDatas;
    /**
     * pageNo as it was before the current request, restored by onFailure so a failed page is asked
     * for again next time.
     */
    private int lastPageNo;
    private boolean isLoadMore;
    /**
     * True once initView has shown the cached feed; the first onResume then clears it and runs one
     * network refresh to replace the cached rows.
     */
    private boolean isLoadCache = false;

    /**
     * doInBackground returns null, so onResponse parses the raw response body itself on the
     * callback; failures are ignored and the block already shown stays.
     */
    private final AliLogRequestCallback jplmAndCarTopNetworkHandler = new AliLogRequestCallback(UrlBuilder.url(Urls.JPLM_AND_CATTOP_DATA).build()) {
        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onFailure(int code, Exception ex) {
        }

        @Override
        public void onResponse(Object obj, HttpManager.PCResponse response) {
            // Non-2xx replies are dropped without touching the cache or the adapter.
            if (response.getCode() < 200 || response.getCode() >= 300) {
                return;
            }
            JplmAndCartopModel jplmAndCartopModel = (JplmAndCartopModel) JsonUtil.fromJson(response.getResponse(), JplmAndCartopModel.class);
            if (jplmAndCartopModel != null) {
                List<JplmBean> ipChannels = jplmAndCartopModel.getIpChannels();
                List<CarTopBean> topArticles = jplmAndCartopModel.getTopArticles();
                JplmModel jplmModel = new JplmModel();
                CartopModel cartopModel = new CartopModel();
                jplmModel.setIpChannels(ipChannels);
                cartopModel.setTopArticles(topArticles);
                // Cached under the URL constant so initView can show the block on the next start
                // before any request.
                SerializeUtils.cacheBean(Urls.JPLM_AND_CATTOP_DATA, cartopModel);
                updateCartopAdapter(cartopModel);
            }
        }
    };

    private NewInformationChannelsBinding binding;
    private int pageNo = 1;

    /**
     * The tab config goes into the arguments bundle under "configData", which Android keeps when
     * it recreates the fragment.
     */
    public static NewInformationChannelFragments newInstance(TabConfigModel tabConfigModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("configData", tabConfigModel);
        NewInformationChannelFragments fragment = new NewInformationChannelFragments();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The UI config listener is taken only when the parent is a NewHomeFragment; otherwise the
        // field keeps whatever the base class set.
        if (getParentFragment() instanceof NewHomeFragment) {
            this.uiConfigListener = ((NewHomeFragment) getParentFragment()).getUiConfigListener();
        }
        // Runs in onCreate so infoDatas and infoData exist before initView adds cached rows and
        // may start a load.
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across onCreateView calls, so initView and its listeners run
        // only once; a reused view is first detached because a view may have only one parent.
        if (view == null) {
            view = inflater.inflate(R.layout.new_information_channels, container, false);
            binding = NewInformationChannelsBinding.bind(view);
            initView(view);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    private boolean isFirstLoad=true;
    @Override
    public void onResume() {
        super.onResume();
        Log.d("最新fragment", "onResume:---> ");
        // Only the first resume after a cache restore triggers the network refresh; later resumes
        // do nothing here.
        if (isLoadCache){
            isLoadCache=false;
            onRefresh(true);
            loadCarTopAndJplmData();
        }
    }

    private void initData() {
        infoDatas = new ArrayList<>();
        infoData = new InfoData(getActivity(), onLoadListener);
    }

    private void loadCarTopAndJplmData() {
        String carTopAndJplmUrl = UrlBuilder.url(Urls.JPLM_AND_CATTOP_DATA).build();
        HttpManager.getInstance().asyncRequest(carTopAndJplmUrl, jplmAndCarTopNetworkHandler, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, carTopAndJplmUrl, null, null);
    }

    private void updateCartopAdapter(CartopModel model) {
        channelAdapter.setCartopModel(model);
        channelAdapter.setCartopAndJplmRefresh();
    }

    @Override
    public void onRefresh(boolean source) {
        // The source label is set before the null and network checks, so it changes even when no
        // request follows.
        if (channelAdapter != null) {
            channelAdapter.setSource(source?"下拉刷新":"双击首页button");
        }
        if (listView == null) {
            return;
        }
        // Offline, the refresh animations are ended and no request is made, leaving pageNo and the
        // list as they were.
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            ToastUtils.show(getString(com.pc.livelibrary.R.string.network_unavailable), 1000);
            stopLoad(true);
            return;
        }
        // Scrolls to the top since loadData(false) replaces the list with page one.
        listView.scrollToPosition(0);
        loadData(false);
        loadCarTopAndJplmData();
        refreshTrack(true);
    }
    @Override
    public void onLoadMore() {
        if (channelAdapter != null) {
            channelAdapter.setSource("上拉加载");
        }
        loadData(true);
        refreshTrack(false);

    }

    private void initUrl() {
        // Builds the request URL for the current pageNo; loadData sets pageNo before calling this,
        // so the order matters.
        url = infoData.initListUrl(currChannelId, pageNo, 0);
    }

    /**
     * Load-more advances one page only while pages remain: with pageNo 3 and a page count of 5,
     * pageNo becomes 4; with a page count of 3, the footer shows no-more and nothing is requested.
     * A refresh resets pageNo to 1.
     */
    private void loadData(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
        lastPageNo = pageNo;
        // The loading view is shown only when no rows exist, so a refresh over shown content
        // doesn't cover it.
        if (infoDatas != null && infoDatas.size() <= 0) {
            setLoadViewVisible(true, false, false);
        }
        if (isLoadMore) {
            if (information != null) {
                pageCounter = information.getPageCount();
            }
            if (pageCounter <= pageNo) {
                channelAdapter.stopLoadMore();
                channelAdapter.hasNoMore();
                listView.setIsLoadingData(false);
                return;
            }
            pageNo++;
        } else {
            pageNo = 1;
        }
        initUrl();
        infoData.loadData(url);
    }

    private InfoData.OnLoadListener onLoadListener = new InfoData.OnLoadListener() {
        @Override
        public void onSuccess(JSONObject jsonObject) {
            // Both animations end before parsing; a null body just clears the loading flag.
            stopLoad(true);
            if (jsonObject != null) {
                handlerData(jsonObject);
            }
            listView.setIsLoadingData(false);
        }

        @Override
        public void onFailure(Exception ex) {
            stopLoad(true);
            // Rolls back the increment: if page 4 was requested from page 3 and failed, pageNo
            // returns to 3.
            pageNo = lastPageNo;
            // A toast is shown only while rows are visible and the tab is shown and resumed; with
            // no rows the error goes into the exception view instead.
            if (getUserVisibleHint() && isResumed() && infoDatas != null && !infoDatas.isEmpty()) {
                ToastUtils.exceptionToast(getActivity(), ex);
            }
            if (infoDatas == null || infoDatas.isEmpty()) {
                ToastUtils.exceptionToastWithView(loadView, ex);
            }
            listView.setIsLoadingData(false);
        }
    };

    private void handlerData(JSONObject jsonObject) {
        // Rows merge into infoDatas, cleared first on a refresh; a row whose id matches an
        // existing id is skipped, while rows with an empty id are never matched and always added.
        information = Information.getHomeInformation(jsonObject);
        List<InfoData> datas = information.getInfoDatas();
        if (datas != null && !datas.isEmpty()) {
            if (!isLoadMore && infoDatas != null) {
                infoDatas.clear();
            }
            if (isLoadMore && pageNo == lastPageNo && pageNo == 1 && infoDatas != null) {
                infoDatas.clear();
            }
            if (infoDatas != null) {
                String source = "下拉刷新";
                for (InfoData data : datas) {
                    // Page-one rows get the default label only on the first load and otherwise
                    // keep the initial label; rows from later pages get the load-more label.
                    if (pageNo == 1) {
                        if (isFirstLoad)
                            source = "默认展示";
                    } else {
                        source = "上拉刷新";
                    }
                    data.dalbelia_exposure_preseat=source;
                    data.dalbelia_page_name=trackPageName();
                    data.dalbelia_content_channel=trackPageName()+"-"+mChannelNameTrack;
                    boolean isHave = false;
                    for (InfoData data1 : infoDatas) {
                        String id1 = data.getId();
                        String id2 = data1.getId();
                        if (TextUtils.isEmpty(id2) || TextUtils.isEmpty(id1)) {
                            continue;
                        }
                        if (id2.equals(id1)) {
                            isHave = true;
                        }
                    }
                    if (!isHave) {
                        infoDatas.add(data);
                        // The cache is rewritten after every added row, so it always holds the
                        // merged list so far.
                        SerializeUtils.cacheBean(CACHE_KEY, infoDatas);
                    }
                }
            }
            // Re-evaluates the exception view for the new list size before rebinding.
            handlerException();
            updateAdapter();
        } else {
            // An empty page keeps the current rows; the failure toast shows only if the tab is
            // visible and resumed.
            if (getUserVisibleHint() && isResumed()) {
                ToastUtils.getDataFailure(getActivity());
            }
            handlerException();
        }
    }

    private void updateAdapter() {
        channelAdapter.setInfoData(infoDatas);
        channelAdapter.notifyDataSetChanged();
        // Also runs after the cache restore in initView, so in that case network page one is not
        // given the default label.
        isFirstLoad=false;
    }

    private void handlerException() {
        if (infoDatas == null) {
            setLoadViewVisible(false, true, false);
        } else {
            // No-data is shown only when the list is empty; a non-null list never gets the
            // network-error view here.
            setLoadViewVisible(false, false, infoDatas.size() > 0 ? false : true);
        }

    }

    /**
     * 停止加载状态
     */
    private void stopLoad(boolean isActiveLoad) {
        // Ends both the footer and header animations; called on success, failure and offline
        // refresh alike.
        channelAdapter.stopLoadMore();
        mStartRefreshLayout.finishRefresh();
    }

    /**
     * @param loading          加載狀態
     * @param netWorkException 網絡異常
     * @param noDate           無數據
     */
    private void setLoadViewVisible(boolean loading, boolean netWorkException, boolean noDate) {
        // loaded() resets the view first, then at most one state applies, in priority loading,
        // network error, no data; all false leaves it as loaded() set it.
        if (loadView != null) {
            loadView.loaded();
            if (loading) {
                loadView.loading();
            } else if (netWorkException) {
                loadView.getExceptionView().setVisibility(View.VISIBLE);
                loadView.setNetworkException();
            } else if (noDate) {
                loadView.getExceptionView().setVisibility(View.VISIBLE);
                loadView.setNoDataDefaultHit();
            }
        }
    }

    @Override
    public void onTabRefresh() {
        // binding is null before the view exists, so tab re-taps that early are ignored.
        if (binding != null) {
            binding.scrollerLayout.scrollToChild(binding.middleCoverView);
            isTabRefresh = true;
            mStartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        configContentTop();
    }

    public void setViewPagerIndicatorTranslationY(float translationY) {
        binding.indicatorBgIv.setTranslationY(translationY);
        if (hasMiddleImage(getTabConfigModel())) {
            ViewGroup.LayoutParams layoutParams = binding.bgIv.getLayoutParams();
            if (layoutParams != null) {
                // Scales the background so it grows by translationY on each side around its
                // centre: height 200 and translationY 10 give (200 + 20) / 200 = 1.1.
                float targetScale = (layoutParams.height + 2 * translationY) / layoutParams.height;
                binding.bgIv.setScaleX(targetScale);
                binding.bgIv.setScaleY(targetScale);
                binding.middleBgIv.setTranslationY(translationY);
            }
        }
    }

    @Override
    public void configContentTop() {
        // Hands the header, background and container views to the base class so it can lay out the
        // top area for the tab config.
        configTop(binding.bgIv, binding.topView, binding.middleCoverView, binding.rvContainerLl, binding.indicatorBgIv, binding.middleBgIv, binding.middleCoverBottomView, binding.layoutSmartRefresh, binding.dividerLineView);
    }


    private void initView(View contentView) {
        mStartRefreshLayout = contentView.findViewById(R.id.layout_smart_refresh);

        setOnMultiListener(mStartRefreshLayout);

        mStartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // User pulls report source true and tab re-taps report false, as read from
            // isTabRefresh before it is reset.
            onRefresh(!isTabRefresh);
            isTabRefresh = false;
        });

        listView = contentView.findViewById(R.id.information_channel_list);

        listView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                // Items default to the full list width with wrap-content height.
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
        // Paints a white background behind each item, rounding the top corners of the first one
        listView.addItemDecoration(new DividerItemDecoration() {
            private final Paint paint = new Paint();
            private final Path path = new Path();

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View childView = parent.getChildAt(i);
                    int position = parent.getChildAdapterPosition(childView);
                    paint.setColor(Color.parseColor("#FFFFFF"));
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.FILL);
                    // Each row's background spans the whole list width from the row's top to its
                    // bottom.
                    RectF rect = new RectF(0, childView.getTop(), parent.getRight(), childView.getBottom());
                    float radius = 0;
                    boolean isTabBarBgColorTransparent;
                    try {
                        // A tab bar color that can't be parsed counts as transparent, so the
                        // rounded top still applies.
                        isTabBarBgColorTransparent = Color.alpha(Color.parseColor(tabConfigModel.getTabBarColor())) == 0;
                    } catch (Exception e) {
                        isTabBarBgColorTransparent = true;
                    }
                    boolean isTabHasMiddleImage = hasMiddleImage(tabConfigModel);
                    // Only adapter position 0 is rounded, and only when the tab has no middle
                    // image and its bar is transparent.
                    if (position == 0 && !isTabHasMiddleImage && isTabBarBgColorTransparent) {
                        radius = Res.dp2px(16);
                    }
                    // The radii run as x,y pairs for top-left, top-right, bottom-right and
                    // bottom-left, so only the top corners are rounded.
                    float[] radii = {radius, radius, radius, radius, 0f, 0f, 0f, 0f};
                    path.reset();
                    path.addRoundRect(rect, radii, Path.Direction.CW);
                    c.drawPath(path, paint);
                }
            }
        });
        listView.setOnLoadMoreListener(this);

        // Uses the view field, which is the same view passed in as contentView.
        loadView = view.findViewById(R.id.exceptionView);
        loadView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                loadData(false);
                loadCarTopAndJplmData();
            }
        });
        channelAdapter = new InformationChannelAdapters("首页_最新TAB页");
        listView.setAdapter(channelAdapter);
        // A cached feed is shown at once and its network refresh waits for onResume; with no
        // cache, page one is requested now.
        if (SerializeUtils.hasCache(CACHE_KEY)) {
            List<InfoData> list = SerializeUtils.getList(CACHE_KEY, InfoData.class);
            infoDatas.addAll(list);
            handlerException();
            updateAdapter();
            isLoadCache=true;
        } else {
            loadData(false);
        }
        // A cached top-article block is shown directly; if it can't be read back as a CartopModel,
        // it is fetched instead.
        if (SerializeUtils.hasCache(Urls.JPLM_AND_CATTOP_DATA)) {
            CartopModel cartopModel = SerializeUtils.getBean(Urls.JPLM_AND_CATTOP_DATA, CartopModel.class);
            if (cartopModel != null) {
                updateCartopAdapter(cartopModel);
            } else {
                loadCarTopAndJplmData();
            }
        } else {
            loadCarTopAndJplmData();
        }
        binding.scrollerLayout.setOnVerticalScrollChangeListener((v, scrollX, scrollY, oldScrollY) -> {
            // The outer scroller drives paging: once it has moved and the list can't scroll
            // further down, a footer is added and one load-more starts; isLoadingData blocks
            // repeats until onLoadListener clears it.
            if (oldScrollY != 0 && !listView.canScrollVertically(1)) {
                if (listView.isLoadMoreEnable()) {
                    if (!listView.isLoadingData()) {
                        LoadMoreAdapter loadMoreAdapter = (LoadMoreAdapter) listView.getAdapter();
                        if (loadMoreAdapter != null) {
                            loadMoreAdapter.addFooter();
                        }
                        listView.setIsLoadingData(true);
                        onLoadMore();
                    }
                }
            }
        });
        // Two-level mode starts off; loadTwoLevelAd turns it on only when ad info exists.
        binding.refreshHeader.setEnableTwoLevel(false);
        binding.refreshHeader.setEnablePullToCloseTwoLevel(false);
        binding.refreshHeader.setCallbacks(new TwoLevelRefreshLevel.Callbacks() {
            @Override
            public void onTwoLevelReleased() {
                // The home bottom tabs are hidden while the second floor opens and shown again
                // when it closes.
                if (getActivity() instanceof DalbeliaMainTabActivity) {
                    ((DalbeliaMainTabActivity) getActivity()).switchHomeBottomTabState(false);
                }
            }

            @Override
            public void onTwoLevelFinish() {
                if (getActivity() instanceof DalbeliaMainTabActivity) {
                    ((DalbeliaMainTabActivity) getActivity()).switchHomeBottomTabState(true);
                }
            }

            @Override
            public void onTwoLevelStatus() {
                // After 2000 ms, if the ad has a URL and the activity is still alive, the URL
                // opens without a transition and all four ad counters are incremented.
                binding.refreshHeader.postDelayed(() -> {
                    if (twoLevelAd != null && !TextUtils.isEmpty(twoLevelAd.getUrl()) && getActivity() != null && !getActivity().isFinishing()) {
                        AppUriJumpUtils.dispatchByUrl(getActivity(), null, twoLevelAd.getUrl());
                        getActivity().overridePendingTransition(0, 0);
                        AdUtils.incCounterAsyn(twoLevelAd.getClickCounter());
                        AdUtils.incCounterAsyn(twoLevelAd.getClick3dCounter());
                        AdUtils.incCounterAsyn(twoLevelAd.getViewCounter());
                        AdUtils.incCounterAsyn(twoLevelAd.getView3dCounter());
                    }
                }, 2000);
            }
        });
        loadTwoLevelAd();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the second floor so it isn't left open when the user returns.
        binding.refreshHeader.finishTwoLevel();
    }

    private TwoLevelAdInfo adInfo;
    private AdUtils.AdInfo twoLevelAd;

    /**
     * 二楼广告
     */
    private void loadTwoLevelAd() {
        // adInfo drives enabling and the second-floor visuals, while twoLevelAd supplies the
        // click-through URL and counters.
        adInfo = TwoLevelAdUtils.INSTANCE.loadTwoLevelAd();
        twoLevelAd = TwoLevelAdUtils.INSTANCE.getTwoLevelAd();
        binding.refreshHeader.setEnableTwoLevel(adInfo != null);
        if (adInfo != null) {
            binding.secondFloor.bindData(adInfo.getFilePath(), adInfo.isAd());
            binding.refreshHeaderViewV2.adRefreshText = adInfo.getTitle();
        }
    }

    @Override
    public void updateUi() {
        // Rebinds every row so adapter items pick up the new UI config.
        super.updateUi();
        if (channelAdapter != null) {
            channelAdapter.notifyDataSetChanged();
        }
    }
}
