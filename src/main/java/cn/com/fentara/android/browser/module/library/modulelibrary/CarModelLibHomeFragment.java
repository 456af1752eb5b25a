/*
 * Builds the car-library home screen. It is a scrolling brand list whose header holds a tool
 * strip, hot brands, quick-filter options, ranking tabs and a second tab group, all driven by a
 * ViewModel shared at activity scope. Observers registered in onViewCreated receive status and
 * home info; each home-info update refills the header parts, then rebuilds the brand list, its
 * letter indexer and the letter-to-row map the indexer jumps with. A main-thread runnable, posted
 * in onResume and removed in onPause and onDetach, asks for live data at most once per ten
 * seconds, and a brand-list observer attaches that data to matching brands. EventBus events,
 * registered in onCreate and unregistered in onDetach, trigger reloads.
 */
package cn.com.fentara.android.browser.module.library.modulelibrary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.ai.widget.AiSelectionEntryView;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.ad.ADBlockUtil;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.arch.NavigationActivityKt;
import cn.com.fentara.android.browser.common.PcAcManager;
import cn.com.fentara.android.browser.config.LibConfig;
import cn.com.fentara.android.browser.eventbus.RecommendStatusEvent;
import cn.com.fentara.android.browser.model.CarBrand;
import cn.com.fentara.android.browser.model.CarService;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.bbs.event.CityEvent;
import cn.com.fentara.android.browser.module.brand.BrandListFragment;
import cn.com.fentara.android.browser.module.home.HomeRelativeLayout;
import cn.com.fentara.android.browser.module.library.brand.CarModelLibHomeSectionListAdapter;
import cn.com.fentara.android.browser.module.library.brand.HotBrandAdapter;
import cn.com.fentara.android.browser.module.library.event.ViewCarSerialEvent;
import cn.com.fentara.android.browser.module.library.modulelibrary.model.BrandsBean;
import cn.com.fentara.android.browser.module.library.modulelibrary.model.BrandsBeanList;
import cn.com.fentara.android.browser.module.library.modulelibrary.model.ConditionOptionBean;
import cn.com.fentara.android.browser.module.library.modulelibrary.model.HeadBean;
import cn.com.fentara.android.browser.module.library.serial.CarSerialViewPager;
import cn.com.fentara.android.browser.module.main.MainTabActivity;
import cn.com.fentara.android.browser.module.main.event.HomeTabEvent;
import cn.com.fentara.android.browser.module.widget.WeChatIndexer;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.CarDataUtils;
import cn.com.fentara.android.browser.utils.ContextExtKt;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.DeviceUtils;
import cn.com.fentara.android.browser.utils.LogUtilKt;
import cn.com.fentara.android.browser.utils.SensorsUtil;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.sectionlist.NestedPinnedHeaderListView;
import cn.com.fentara.android.common.widget.CustomExceptionWhite;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.app.DensityUtils;
import com.bumptech.glide.Glide;
import com.velrelin.android.basic.Mofang;
import com.pc.livelibrary.models.PcLiveDataModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Keeps its inflated view in a field and reuses it on later onCreateView calls, so initView runs
 * once per fragment instance, while the observers in initData are registered again for each view
 * lifecycle.
 */
public class CarModelLibHomeFragment extends BaseFragment {
    public final String TAG = "CarModelLibFragment";
    /**
     * Values passed under the "TYPE" argument key to the page fragments built in initFragment.
     */
    public static final int TYPE_HOT = 0;
    public static final int TYPE_SALE = 1;
    public static final int TYPE_INTELLECT = 2;
    //排行tab
    private final List<String> rankingIndexs = new ArrayList<>(Arrays.asList("热度榜", "销量榜"));
    /**
     * Titles of the second tab group, in the same order as otherFragmentsList. The array is
     * static, so rewriting its first title (from the preference in initView or from
     * RecommendStatusEvent) is seen by every instance of this fragment.
     */
    private static final String[] otherIndexes = new String[]{"推荐车系","浏览历史","我的收藏"};
    private RecyclerView rvTools;
    private ToolsAdapter toolsAdapter;
    private LinearLayout brandHeaderView;
    /**
     * Hot brands shown in the grid, capped at five by setHotBrandData.
     */
    private final ArrayList<CarBrand.CarBrandB> hotBrands = new ArrayList<>();
    /**
     * A second copy of the same hot brands, kept so clearAdInList can put a brand back at the
     * front of the grid after an ad entry is removed.
     */
    private final ArrayList<CarBrand.CarBrandB> hotBrandsCopy = new ArrayList<>();
    private GridView hotBrandGrid;
    private GridView conditionGrid;
    ConditionAdapter conditionAdapter = null;
    /**
     * Refilled in place on each home-info update; the condition adapter holds this same list
     * object, so notifying it is enough to show new options.
     */
    ArrayList<ConditionOptionBean> conditionList = new ArrayList<>();
    private ConstraintLayout cLRankings;
    private ConstraintLayout clMore;
    //排行列表数据
    private ArrayList<Fragment> rankingFragmentsList = null;
    //热度榜数据
    private Fragment hotFragment = null;
    //销量榜数据
    private Fragment salesFragment = null;
    //导购榜数据
    private Fragment intelligenceFragment = null;
    //晒车榜数据
    private Fragment commentFragment = null;
    //降价榜数据
    private Fragment priceReductionFragment = null;
    //选车数据
    private ArrayList<Fragment> otherFragmentsList = null;
    //推荐车系
    private Fragment recommendFragment = null;
    //浏览记录
    private Fragment historyFragment = null;
    //我的收藏
    private Fragment collectionFragment = null;

    private CarModelLibHomeSectionListAdapter carBrandAdapter;
    private final ArrayList<BrandsBean> carBrandList = new ArrayList<>();
    private NestedPinnedHeaderListView carBrandListView; //品牌列表
    private CustomExceptionWhite layoutEx;
    private LinearLayout brandHeaderLayout;
    private HotBrandAdapter mHotBrandAdapter;
    private CommonNavigator mCommonNavigator;
    /**
     * Guards the one-time attachment of brandHeaderLayout to brandHeaderView in onCreateView.
     */
    private boolean isFirst = true;
    private View view;
    private CarSerialViewPager rankingViewPager;
    private MagicIndicator rankingIndicator;
    private MagicIndicator otherIndicator;
    private CarSerialViewPager otherViewPager;
    /*
      快速查找组件
     */
    protected HashMap<String, Integer> alphabetPositionMap;
    private WeChatIndexer mFancyIndexer;
    private TextView tvHeaderTitle;
    private LinearLayout llOnlyOnSale;
    private ImageView ivOnlyOnSale;
    private AiSelectionEntryView aiSelectionEntryView;
    private Vibrator mVibrator;
    /**
     * Time of the last live-data request in ms. 0 means not yet primed, so the first
     * updateLiveState call only records the time; the runnable sets it to 1 so the ten-second gate
     * passes on the next call.
     */
    private long updateTime;
    /**
     * Forces a live-data reload by setting updateTime to 1, then reposts itself every 10 s on
     * high-performance devices; on other devices it runs once per onResume.
     */
    private final Runnable updateLiveRunnable = new Runnable() {
        @Override
        public void run() {
            if (0 != updateTime) {
                updateTime = 1;
            }
            updateLiveState();
            if (DeviceUtils.isHighPerformanceDevice()) {
                ContextHelper.gMainHandler.postDelayed(this, 10000);
            }

        }
    };
    protected List<String> sections;
    /**
     * True until setCarBrandData first builds the brand adapter; after that the adapter is only
     * rebuilt when relocating.
     */
    private boolean isFirstSetData = true;
    CarModelLibViewModel viewModel;
    /**
     * Last section title reported by the brand adapter; setTitle compares against it so the
     * indexer selection changes only when the section changes, and it is reset to "" when the list
     * is back at its header.
     */
    private String lastTitle = "";

    /**
     * The header container and all page fragments are created here rather than in onCreateView, so
     * they outlive view recreation; the isRegistered check avoids registering with EventBus twice.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        brandHeaderView = new LinearLayout(mContext);
        brandHeaderView.setOrientation(LinearLayout.VERTICAL);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initFragment();
    }

    /**
     * Builds every page fragment once; ranking fragments get their TYPE argument here, and
     * setFragment later picks which of them go into the two pagers.
     */
    private void initFragment() {
        //热度榜
        hotFragment = new RankingPageFragment();
        Bundle hotBundle = new Bundle();
        hotBundle.putInt("TYPE", TYPE_HOT);
        hotFragment.setArguments(hotBundle);
        //销量榜
        salesFragment = new RankingPageFragment();
        Bundle saleBundle = new Bundle();
        saleBundle.putInt("TYPE", TYPE_SALE);
        salesFragment.setArguments(saleBundle);
        //降价榜
        priceReductionFragment = new PriceReductionFragment();
        //导购榜
        intelligenceFragment = new IntellectPageFragment();
        Bundle intelligenceBundle = new Bundle();
        intelligenceBundle.putInt("TYPE", TYPE_INTELLECT);
        intelligenceFragment.setArguments(intelligenceBundle);
        //晒车榜
        commentFragment = new CommentPageFragment();
        //推荐车系
        recommendFragment = new RecommendPageFragment();
        //浏览记录
        historyFragment = new HistoryPageFragment();
        collectionFragment = new CollectionPageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to the activity, so this fragment shares one CarModelLibViewModel instance with
        // anything else that asks the activity's provider for it.
        viewModel = new ViewModelProvider(requireActivity()).get(CarModelLibViewModel.class);

        // The view is built once and cached; setFragment must run before initView because initView
        // hands those fragment lists to the pager adapters.
        if (view == null) {
            view = inflater.inflate(R.layout.car_model_lib_fragment_home, container, false);
            setFragment();
            brandHeaderLayout = (LinearLayout) inflater.inflate(R.layout.car_model_lib_brand_header_layout_home, null);
            if (isFirst) {
                brandHeaderView.removeView(brandHeaderLayout);
                brandHeaderView.addView(brandHeaderLayout);
                isFirst = false;
            }
            initView(view);
        } else {
            // On a repeated call the cached view may still sit in its previous container; that
            // container's children are cleared so the view can be returned and attached again.
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (null != viewGroup)
                viewGroup.removeAllViewsInLayout();
        }


            // Runs on every onCreateView call, cached view or not: clears the main tab activity's
            // back listener and redraws whichever adapters already exist.
            if (getActivity() != null && getActivity() instanceof MainTabActivity) {
                MainTabActivity mainActivity = (MainTabActivity) getActivity();
                mainActivity.setBackListener(null);
            }
            initMode();

        return view;
    }

    /**
     * Page order must match the titles: hot then sales for rankingIndexs, and recommend, history,
     * collection for otherIndexes. The discount page is added later only when its data arrives.
     */
    private void setFragment() {
        rankingFragmentsList = new ArrayList<>();
        rankingFragmentsList.add(hotFragment);
        rankingFragmentsList.add(salesFragment);
        otherFragmentsList = new ArrayList<>();
        otherFragmentsList.add(recommendFragment);
        otherFragmentsList.add(historyFragment);
        otherFragmentsList.add(collectionFragment);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(getViewLifecycleOwner());
        viewModel.loadAiEntry();
    }

    @Override
    public void onPause() {
        Log.d("找车直播刷新", "onPause: ---->");
        super.onPause();
        // Stops the periodic live refresh while the fragment is not resumed; onResume posts it
        // again.
        ContextHelper.gMainHandler.removeCallbacks(updateLiveRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("找车直播刷新", "onResume: ---->");
        // The first live update runs 500 ms after resuming.
        ContextHelper.gMainHandler.postDelayed(updateLiveRunnable, 500);

        // When nested in CarModelLibMainFragment, the letter indexer is linked to the parent's
        // pager.
        Fragment fragment = getParentFragment();
        if (fragment instanceof CarModelLibMainFragment){
            CarModelLibMainFragment fragment1 = (CarModelLibMainFragment) fragment;

            mFancyIndexer.setViewPager(fragment1.getViewPager());
        }
        // One-shot flag: it is cleared at once, then after 10 ms the list moves to position 1, the
        // first row after the single header, and the indexer to entry 1, the first letter after
        // the leading "选".
        if(LibConfig.showBrands){
            LibConfig.showBrands = false;
            ContextHelper.gMainHandler.postDelayed(() -> {
                try {
                    if(carBrandListView!=null&&mFancyIndexer!=null){
                        carBrandListView.setSelection(1);
                        mFancyIndexer.setCharSelect(1);
                        carBrandListView.invalidate();
                        mFancyIndexer.invalidate();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            },10);
        }
    }

    private void stopRefresh() {
        // Only a HomeRelativeLayout root has a pull-to-refresh header to stop; other roots are
        // left alone.
        if (view instanceof HomeRelativeLayout) {
            HomeRelativeLayout pullHeader = (HomeRelativeLayout) view;
            pullHeader.stopRefresh();
        }
    }

    private void initData(LifecycleOwner viewLifecycleOwner) {
        // Maps ViewModel status codes to the exception layout: 10 shows loading, 11 hides it, 0
        // and 20 show the error view (20 also marks the load failed), and 0, 11 and 20 end any
        // pull-to-refresh. Other codes are ignored.
        viewModel.getStatus().observe(viewLifecycleOwner, state -> {
            switch (state) {
                case 0:
                    showErrorLayout(true);
                    stopRefresh();
                    break;
                case 10:
                    layoutEx.setWhiteMode();
                    layoutEx.loading();
                    break;
                case 11:
                    layoutEx.loaded();
                    stopRefresh();
                    break;
                case 20:
                    layoutEx.loadFailed();
                    showErrorLayout(true);
                    stopRefresh();
                    break;
            }
        });
        viewModel.getCarModelHomeInfo().observe(viewLifecycleOwner, carModelHomeInfo -> {
            // The ranking block is hidden when rankings is null or when the hot, sales, zn and cmt
            // lists are all null or empty; because && binds tighter than ||, one non-empty list
            // among the four keeps it visible. The discount list plays no part in this test.
            if (carModelHomeInfo.getRankings() == null
                    || (carModelHomeInfo.getRankings().getHotRank() == null || carModelHomeInfo.getRankings().getHotRank().isEmpty()) &&
                    (carModelHomeInfo.getRankings().getSalesRank() == null || carModelHomeInfo.getRankings().getSalesRank().isEmpty()) &&
                    (carModelHomeInfo.getRankings().getZnRank() == null || carModelHomeInfo.getRankings().getZnRank().isEmpty()) &&
                    (carModelHomeInfo.getRankings().getCmtRank() == null || carModelHomeInfo.getRankings().getCmtRank().isEmpty())
            ) {
                cLRankings.setVisibility(View.GONE);
            } else {
                cLRankings.setVisibility(View.VISIBLE);
                // The "降价榜" tab follows the discount list: title and page are appended together
                // when the list has items, and the contains check keeps repeated updates from
                // adding it twice.
                if (carModelHomeInfo.getRankings().getDiscountRank() != null && !carModelHomeInfo.getRankings().getDiscountRank().isEmpty()) {
                    if (!rankingIndexs.contains("降价榜")){
                        rankingIndexs.add("降价榜");
                        rankingFragmentsList.add(priceReductionFragment);
                        try {
                            rankingIndicator.getNavigator().notifyDataSetChanged();
                            rankingViewPager.getAdapter().notifyDataSetChanged();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Removes the tab at the same index from both lists; if that tab was showing,
                    // the pager jumps to the first tab without animation. Errors while notifying
                    // are only logged.
                    int indexOf = rankingIndexs.indexOf("降价榜");
                    if (indexOf>=0){
                        try {
                            rankingIndexs.remove(indexOf);
                            rankingFragmentsList.remove(indexOf);
                            rankingIndicator.getNavigator().notifyDataSetChanged();
                            rankingViewPager.getAdapter().notifyDataSetChanged();
                            if (rankingViewPager.getCurrentItem()==indexOf){
                                rankingViewPager.setCurrentItem(0,false);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }

            // Refills the header parts in order, then rebuilds the brand list from the full brands
            // rather than the on-sale subset, so each home-info update turns the on-sale filter
            // back off.
            setToolsData(carModelHomeInfo.getHead().getJg());
            setHotBrandData(carModelHomeInfo.getHead().getHotBrands());
            conditionList.clear();
            conditionList.addAll(carModelHomeInfo.getOption());
            setConditionData();
            setCarBrandData(false, false);
        });
        viewModel.getAiEntry().observe(viewLifecycleOwner, this::setAiEntry);
    }

    private void setAiEntry(List<AiSelectionEntryView.AiSelectionEntryState> items) {
        // A null list hides the AI entry; any non-null list, even an empty one, shows it.
        if (items == null) {
            aiSelectionEntryView.setVisibility(View.GONE);
        } else {
            aiSelectionEntryView.setVisibility(View.VISIBLE);
            aiSelectionEntryView.setState(items);
        }
    }

    /**
     * Ends the loading state before revealing the exception view; the flag picks the network
     * message over the generic load-failed one.
     */
    private void showErrorLayout(boolean isServerError) {
        layoutEx.loaded();
        layoutEx.getExceptionView().setVisibility(View.VISIBLE);
        if (isServerError)
            layoutEx.setNetworkException();
        else
            layoutEx.setLoadFailedException();
    }


    /**
     * The navigator reads its count and titles from rankingIndexs whenever it is notified, which
     * is how the runtime "降价榜" tab appears or disappears.
     */
    private void initRankingListView() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return rankingIndexs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new RankingIndexView(context);
                simplePagerTitleView.setText(rankingIndexs.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.app_green_indirect_bg, null));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.app_green_indirect_bg, null));
                simplePagerTitleView.setOnClickListener(v -> {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    rankingViewPager.setCurrentItem(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                ColorPagerIndicator linePagerIndicator = new ColorPagerIndicator(context);
                linePagerIndicator.setLineWidth(DensityUtils.dip2px(mContext, 12));//指示条移动的宽度，
                linePagerIndicator.setLineHeight(DensityUtils.dip2px(mContext, 3));//指示条的高度
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setYOffset(DensityUtils.dip2px(mContext, 4));//指示条到底部的距离
                linePagerIndicator.setmColor("#2D313E");//设置指示条的颜色
                return linePagerIndicator;
            }
        });


        rankingIndicator.setNavigator(commonNavigator);
        // The child fragment manager ties the pages to this fragment's lifecycle;
        // ViewPagerHelper.bind forwards pager scroll and selection to the indicator so the line
        // follows the page.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), rankingFragmentsList);
        rankingViewPager.setAdapter(adapter);
        rankingViewPager.setOffscreenPageLimit(1);
        ViewPagerHelper.bind(rankingIndicator, rankingViewPager);
    }

    private void initView(View view) {

        // If the recommend setting is off, the first tab of the second group is titled "热门车系"
        // instead; failures reading the preference are ignored and the default title stays.
        try {
            boolean isOpen = PreferencesUtils.getPreference(getActivity(), "setting_menu_state", "recommend", true);
            if (!isOpen) {
                if (otherIndexes.length>0){
                    otherIndexes[0] = "热门车系";
                }
            }
        } catch (Exception e) {

        }
        // Header widgets are looked up in brandHeaderLayout, which sits outside view; the widgets
        // further down come from the fragment's own view.
        rvTools = brandHeaderLayout.findViewById(R.id.rv_tools);
        rvTools.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        toolsAdapter = new ToolsAdapter("选车");
        rvTools.setAdapter(toolsAdapter);

        hotBrandGrid = brandHeaderLayout.findViewById(R.id.hot_brand_gridview);
        conditionGrid = (GridView) brandHeaderLayout.findViewById(R.id.gv_search_fly);
        conditionGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        cLRankings = (ConstraintLayout) brandHeaderLayout.findViewById(R.id.cl_rankings);
        clMore = (ConstraintLayout) brandHeaderLayout.findViewById(R.id.cl_more);
        clMore.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppUriJumpUtils.dispatchByUrl(PcAcManager.getInstance().getCurrentActivity(),null,"pcautobrowser://findCar-hot-sell/?rankType=0",0);
        });
        rankingViewPager =  brandHeaderLayout.findViewById(R.id.ranking_list_viewpager);
        rankingIndicator =  brandHeaderLayout.findViewById(R.id.ranking_list_indicator);
        // Swiping is turned off on both header pagers, so pages change only through the tab
        // titles.
        rankingViewPager.setCanSilde(false);
        initRankingListView();

        otherIndicator =  brandHeaderLayout.findViewById(R.id.other_indicator);
        otherViewPager =  brandHeaderLayout.findViewById(R.id.other_viewpager);
        otherViewPager.setCanSilde(false);
        initOtherListView();

        llOnlyOnSale = view.findViewById(R.id.ll_only_on_sale);
        ivOnlyOnSale = view.findViewById(R.id.iv_on_sale);
        // Toggles the on-sale filter by inverting the adapter's current state and rebuilding with
        // relocation, which creates a new adapter and calls setSecondSelect(1) on the indexer.
        ivOnlyOnSale.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            boolean showOnlyOnSale = !carBrandAdapter.isShowOnlyOnSale();
            setCarBrandData(showOnlyOnSale, true);
        });
        tvHeaderTitle = view.findViewById(com.pc.utils.R.id.tv_title);

        tvHeaderTitle.setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));
        view.findViewById(R.id.tv_tip).setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));

        layoutEx = (CustomExceptionWhite) view.findViewById(R.id.layout_ex);
        // Retry on the exception view reloads both the AI entry and the home info.
        layoutEx.setClickReLoadListener(() -> {
            refresh();
        });
        mFancyIndexer = (WeChatIndexer) view.findViewById(R.id.fancy_indexer);
        mFancyIndexer.setOnTouchLetterChangedListener(new WeChatIndexer.OnTouchLetterChangedListener() {
            @Override
            public void onTouchLetterChanged(String s, int index) {
                // Index 0 is the leading "选" added by addTopFancy and scrolls to the top. For a
                // letter, the row is its start in alphabetPositionMap plus the header count: with
                // sections A (3 brands) and B (5) and one header, touching B gives 3 + 1 = 4. If
                // the lookup fails, lastPosition stays 0 and the list goes to the top.
                if (index > 0) {
                    if (alphabetPositionMap != null) {
                        int lastPosition = 0;
                        try {
                            llOnlyOnSale.setVisibility(View.VISIBLE);
                            tvHeaderTitle.setText(s);
                            lastPosition = alphabetPositionMap.get(s) + carBrandListView.getHeaderViewsCount();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        carBrandListView.setSelection(lastPosition);
                    }
                } else {
                    carBrandListView.setSelection(0);
                }
            }

            @Override
            public void onTouchActionUp(String s) {

            }

        });


        carBrandListView = (NestedPinnedHeaderListView) view.findViewById(R.id.car_brand_pinnedheaderlistview);
        carBrandListView.setNestedScrollingEnabled(true);
        carBrandListView.setDivider(null);//去除listview默认的分割线
        carBrandListView.setHeaderDividersEnabled(false);//去除listview头和脚部的默认分割线
        carBrandListView.setOnItemClickListener(listViewItemClick);

        // The header container is added before any adapter is set, so it takes list position 0 and
        // item click positions are shifted by one.
        carBrandListView.addHeaderView(brandHeaderView);
        if (view instanceof HomeRelativeLayout) {
            HomeRelativeLayout pullHeader = (HomeRelativeLayout) view;
            // Pull-to-refresh calls refresh only when the callback reports true.
            pullHeader.setRefreshListener(b -> {
                if (b)
                    refresh();
            });
            // Reports the list as at its top when it has no children, or when position 0 is the
            // first visible row with its top edge at 0.
            pullHeader.setScrollTopListener(() -> {
                NestedPinnedHeaderListView listView = carBrandListView;
                if (listView != null && listView.getChildCount() > 0) {
                    int count = listView.getChildCount();
                    int firstPos = listView.getFirstVisiblePosition();
                    if (count > 0)
                        return firstPos == 0 && listView.getChildAt(0).getTop() == 0;
                    return false;
                }
                return true;
            });
        }

        aiSelectionEntryView = view.findViewById(R.id.v_ai_banner);
        // Opens the entry's URL only when it is non-empty, passing a source label for the middle
        // of the page.
        aiSelectionEntryView.setItemClickListener((context, state) -> {
            String url = state.getUrl();
            if (!TextUtils.isEmpty(url)) {
                AppUriJumpUtils.dispatchByUrl(
                        ContextExtKt.getActivity(context), null, url, 0,"找车页-中部");
            }
        });
    }

    /**
     * Same tab setup as the ranking group, over the static otherIndexes. The navigator is kept in
     * mCommonNavigator so RecommendStatusEvent can redraw the retitled first tab, and an offscreen
     * limit of two keeps all three pages alive.
     */
    private void initOtherListView() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return otherIndexes.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new RankingIndexView(context);
                simplePagerTitleView.setText(otherIndexes[index]);
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.app_green_indirect_bg, null));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.app_green_indirect_bg, null));
                simplePagerTitleView.setOnClickListener(v -> {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    otherViewPager.setCurrentItem(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                ColorPagerIndicator linePagerIndicator = new ColorPagerIndicator(context);
                linePagerIndicator.setLineWidth(DensityUtils.dip2px(mContext, 12));//指示条移动的宽度，
                linePagerIndicator.setLineHeight(DensityUtils.dip2px(mContext, 3));//指示条的高度
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setYOffset(DensityUtils.dip2px(mContext, 4));//指示条到底部的距离
                linePagerIndicator.setmColor("#2D313E");//设置指示条的颜色
                return linePagerIndicator;
            }
        });
        mCommonNavigator= commonNavigator;

        otherIndicator.setNavigator(commonNavigator);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), otherFragmentsList);
        otherViewPager.setAdapter(adapter);
        otherViewPager.setOffscreenPageLimit(2);
        ViewPagerHelper.bind(otherIndicator, otherViewPager);
    }
    /**
     * Redraws the existing adapters; on the first view creation neither exists yet, so nothing
     * happens.
     */
    private void initMode() {
        if (carBrandAdapter != null) {
            carBrandAdapter.notifyDataSetChanged();
        }
        if (mHotBrandAdapter != null) {
            mHotBrandAdapter.notifyDataSetChanged();
        }

    }
    private void setToolsData(ArrayList<HeadBean.JgBean> carList) {
        toolsAdapter.setNewData(carList);
    }

    /**
     * @param showOnlyOnSale 是否只显示在售品牌
     */
    private void setCarBrandData(boolean showOnlyOnSale, boolean isRelocation) {
        // Copies the chosen brand list out of the ViewModel's current home info; if that info or
        // the chosen list is missing, the method returns before touching the adapter or the toggle
        // icon.
        ArrayList<BrandsBeanList> brandsBeanList = new ArrayList<>();
        if (showOnlyOnSale) {
            if (viewModel == null || viewModel.getCarModelHomeInfo().getValue() == null || viewModel.getCarModelHomeInfo().getValue().getBrandsOnSale() == null)
                return;
            brandsBeanList.addAll(viewModel.getCarModelHomeInfo().getValue().getBrandsOnSale());
        } else {
            if (viewModel == null || viewModel.getCarModelHomeInfo().getValue() == null || viewModel.getCarModelHomeInfo().getValue().getBrands() == null)
                return;
            brandsBeanList.addAll(viewModel.getCarModelHomeInfo().getValue().getBrands());
        }
        try {
            // Swaps the toggle image to match the requested filter; image-loading failures are
            // ignored.
            if (showOnlyOnSale) {
                Glide.with(mContext).load(R.drawable.car_model_lib_home_sale_open).into(ivOnlyOnSale);
            } else {
                Glide.with(mContext).load(R.drawable.car_model_lib_home_sale_close).into(ivOnlyOnSale);
            }
        } catch (Exception e) {

        }
        carBrandList.clear();
        // carBrandList is the list object handed to the adapter, so it is cleared and refilled
        // rather than replaced.
        carBrandList.addAll(CarService.getCarBrandList(brandsBeanList));
        // A new adapter is built on the first call or when relocating, otherwise the existing one
        // gets the refreshed list. The new adapter also serves as the list's scroll listener and
        // receives the list's header count for its row offsets.
        if (isFirstSetData || isRelocation) {
            isFirstSetData = false;
            carBrandAdapter = new CarModelLibHomeSectionListAdapter(getLayoutInflater(), carBrandList, mContext);
            carBrandAdapter.setOnSaleListener(new CarModelLibHomeSectionListAdapter.OnSaleClickListener() {
                @Override
                public void onSale(boolean onSale) {
                    setCarBrandData(!onSale, false);
                }

                @Override
                public void setTitle(String title) {
                    tvHeaderTitle.setText(title);
                    if (!lastTitle.equals(title)) {
                        mFancyIndexer.setCharSelect(mFancyIndexer.getSelectPosition(title));
                    }
                    lastTitle = title;
                }
            });
            carBrandAdapter.setScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Row 0 is the header container, so when it is the first visible item the
                    // indexer selects "选" and lastTitle is cleared, letting the next section title
                    // select its letter again.
                    if (firstVisibleItem == 0) {
                        if (mFancyIndexer != null) {
                            mFancyIndexer.setCharSelect(0);
                        }
                        lastTitle = "";
                    }
                }
            });
            carBrandListView.setAdapter(carBrandAdapter);
            carBrandAdapter.setHeaderCout(carBrandListView.getHeaderViewsCount());
            // The on-sale bar is shown only while the list reports its header as visible.
            carBrandListView.setHeaderVisibleListener(visible -> {
                if (visible) {
                    llOnlyOnSale.setVisibility(View.VISIBLE);
                } else {
                    llOnlyOnSale.setVisibility(View.GONE);
                }
            });
            View rootView0 = getLayoutInflater().inflate(R.layout.car_model_lib_index_heard, carBrandListView, false);
            carBrandListView.setPinnedHeaderView(rootView0);
            carBrandListView.setOnScrollListener(carBrandAdapter);
        } else {
            carBrandAdapter.setDataList(carBrandList);
        }
        // After the data is set, the adapter's section names and per-section counts feed both the
        // indexer (with "选" prepended) and alphabetPositionMap; counts[i] must belong to
        // sections[i].
        carBrandAdapter.setShowOnlyOnSale(showOnlyOnSale);
        int[] counts = carBrandAdapter.getmCounts();
        String[] sections = carBrandAdapter.getmSections();
        String[] topFancy = addTopFancy(sections);
        mFancyIndexer.setConstChar(topFancy, 17, 20);
        // Relocation also calls setSecondSelect(1) on the indexer.
        if (isRelocation) {
            mFancyIndexer.setSecondSelect(1);
        }
        handlerCarBrandData(carBrandList, counts, sections);
        carBrandAdapter.notifyDataSetChanged();
        // Observed with the view lifecycle as owner, replacing any earlier observer, so it ends
        // with this fragment's view. The callback does nothing when liveData.data is null.
        viewModel.getLiveBrandPortModel().removeObservers(getViewLifecycleOwner());
        viewModel.getLiveBrandPortModel().observe(getViewLifecycleOwner(), liveData -> {
            if (liveData.data != null) {
                try {
                    // Each brand's live list is emptied, then live items are matched by brandId. A
                    // matched item is removed from this working copy, so it goes only to the first
                    // matching brand in list order; CopyOnWriteArrayList lets removal happen while
                    // its snapshot is iterated. Brands with a null live list are skipped, and
                    // matching stops once the copy is empty.
                    CopyOnWriteArrayList<PcLiveDataModel> models = new CopyOnWriteArrayList<>();
                    models.addAll(liveData.data);
                    Log.d("品牌列表", "carBrandList: " + carBrandList.size() + " list:" + models.size());
                    for (BrandsBean brandsBean : carBrandList) {
                        if (brandsBean.pcLiveBrand == null) continue;
                        brandsBean.pcLiveBrand.clear();
                    }
                    for (BrandsBean brandsBean : carBrandList) {
                        Log.d("品牌列表", "loadElectCarBrandData:--> brandsBean: " + brandsBean.getId() + " name:" + brandsBean.getName());
                        if (brandsBean.pcLiveBrand == null) continue;
                        if (models.isEmpty()) {
                            break;
                        }
                        for (PcLiveDataModel pcLiveDataModel : models) {
                            if (brandsBean.getId() == pcLiveDataModel.brandId) {
                                brandsBean.pcLiveBrand.add(pcLiveDataModel);
                                models.remove(pcLiveDataModel);
                            }
                        }
                    }
                    Log.d("品牌列表", "loadElectCarBrandData:--> 刷新-:");
                    carBrandAdapter.notifyDataSetChanged();
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * 点击事件
     */
    private long lastBrandClickTime = 0;
    /**
     * Shared by the brand list and, through HotBrandAdapter.setListener, the hot-brand grid;
     * parent tells the two apart.
     */
    private final AdapterView.OnItemClickListener listViewItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            // Clicks no more than 500 ms after the last accepted one are dropped. The timestamp is
            // shared by both sources, so a hot-brand click also blocks an immediate brand-list
            // click.
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastBrandClickTime > 500) {
                lastBrandClickTime = currentTime;
            } else {
                return;
            }

            String key;
            if (parent == hotBrandGrid) {
                // Tapping the ad view blocks that ad's key and strips every entry with that key
                // from the grid; any other tap counts as a normal brand click.
                if (view.getId() == R.id.iv_ad) { //广告处理
                    CarBrand.CarBrandB adBean = mHotBrandAdapter.getDatas().get(position);
                    key = adBean.getUniqueADkey();
                    ADBlockUtil.INSTANCE.blockAD(key);
                    clearAdInList(key);
                } else {
                    Mofang.onExtEvent(mContext, Config.CAR_SERIAL_HOT_BRAND, "event", "", 0, null, null, null);
                    Mofang.onEvent(mContext, "car_homepage_topic", "热门品牌点击数");
                    if (getActivity() != null) {
                        Mofang.onExtEvent(getActivity(), getCid(position), "event", "", 0, null, null, null);

                    }
                    CountUtils.incCounterAsyn(Config.HOT_BRAND + position);
                    String bid = mHotBrandAdapter.getDatas().get(position).getId();
                    SensorsUtil.trackFindCarLib("DalbeLiaChooseCarRecommendBrandClick", true,
                            mHotBrandAdapter.getDatas().get(position).isAd(), bid, String.valueOf(position));
                    // Navigation to the brand page happens only for an index inside the adapter's
                    // data; afterwards the brand list's selected row is cleared with -1.
                    if (mHotBrandAdapter.getDatas() != null && position < mHotBrandAdapter.getDatas().size()) {
                        NavigationActivityKt.navigate(BrandListFragment.class,
                                BundleKt.bundleOf(new Pair<>("bid", mHotBrandAdapter.getDatas().get(position).getId()),
                                        new Pair<>("name", mHotBrandAdapter.getDatas().get(position).getName())));
                    }
                    carBrandAdapter.setSelectItemPosition(-1).notifyDataSetChanged();
                }
            } else if (parent == carBrandListView) {
                // Subtracts one for brandHeaderView at list position 0, so a click on the header
                // is ignored and list position 1 maps to carBrandList[0].
                position = position - 1;
                if (position < 0)
                    return;
                if (carBrandList == null || carBrandList.size() == 0 || carBrandList.get(position) == null) {
                    return;
                }

                String holeID = "" + carBrandList.get(position).getId();
                String name = carBrandList.get(position).getName();

                BrandsBean bean = carBrandList.get(position);
                String bid = "" + bean.getId();
                // A targeted live room takes precedence; otherwise the first live entry attached
                // by the live-data observer is used, and null is passed when there is none.
                String liveRoomId = null;
                if (bean.taigetPcLive != null) {
                    liveRoomId = String.valueOf(bean.taigetPcLive.roomId);
                } else if (bean.pcLiveBrand != null && !bean.pcLiveBrand.isEmpty()) {
                    try {
                        liveRoomId = String.valueOf(bean.pcLiveBrand.get(0).roomId);
                    } catch (Exception ex) {
                        liveRoomId = null;
                    }
                }
                Log.d("找车跳转品牌", "onItemClick: --->" + liveRoomId);
                NavigationActivityKt.navigate(BrandListFragment.class,
                        BundleKt.bundleOf(new Pair<>("bid", bid), new Pair<>("name", bean.getName()), new Pair<>("liveRoomId", liveRoomId)));

                // Marks the clicked row as selected in the adapter.
                carBrandAdapter.setSelectItemPosition(position).notifyDataSetChanged();

                try {
                    // Reports the click with the brand name, id, zero-based position in
                    // carBrandList and section; JSON errors are only logged.
                    JSONObject properties = new JSONObject();
                    properties.put("dalbelia_click_brand",name);
                    properties.put("dalbelia_page_name", "选车");
                    properties.put("dalbelia_brand_id", holeID);
                    properties.put("dalbelia_position_number", position);
                    properties.put("dalbelia_category", carBrandList.get(position).getSection());
                    Log.i("alex"," DalbeLiaSelectBrandClick  properties = " + properties);
                    SensorsDataAPI.sharedInstance().track("DalbeLiaSelectBrandClick",properties);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Any ViewCarSerialEvent reloads the AI entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ViewCarSerialEvent event) {
        viewModel.loadAiEntry();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeTabEvent event) {
        // Only tab index 1 triggers a live-state check and a reload of the disabled ask-price
        // serials.
        if (1 == event.tabIndex) {
            updateLiveState();
            CarDataUtils.loadDisableAskPriceSerials();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CityEvent event) {
        // viewModel is set in onCreateView, so a city event arriving before that is ignored.
        if (viewModel != null) {
            viewModel.fetchCarModelHomeInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecommendStatusEvent event) {
        // Retitles the first tab of the second group; skipped until initOtherListView has created
        // the navigator.
        if (otherIndexes.length > 0&& mCommonNavigator!=null) {
            otherIndexes[0] = event.isOpen ? "推荐车系" : "热门车系";
            mCommonNavigator.getAdapter().notifyDataSetChanged();
        }

    }
    /**
     * Requests live data only when updateTime was set before, the device is not low-end and at
     * least 10 s have passed; otherwise it only stamps the time. A first call stamps with no
     * request, a call 4 s later returns early, and the runnable's reset to 1 lets the next call
     * request at once. On low-end devices every call just restamps.
     */
    public void updateLiveState(){
        try {
            if (0 != updateTime&&!DeviceUtils.isLowEndDevice()) {
                if (System.currentTimeMillis() - updateTime < 10000) {
                    Log.d("找车直播刷新", "updateLiveState: ---> 10秒以内不刷新");
                    return;
                }
                if (viewModel != null) {
                    updateTime = System.currentTimeMillis();
                    Log.d("找车直播刷新", "updateLiveState: ---> 刷新");
                    viewModel.loadPcLiveData();
                }
            }
            else{
                updateTime = System.currentTimeMillis();
                Log.d("找车直播刷新", "updateLiveState: --->  不刷新");
            }
        }catch (Exception e){

        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        Log.d("找车直播刷新", "onDetach: -----> ");
        ContextHelper.gMainHandler.removeCallbacks(updateLiveRunnable);
    }

    /**
     * Turns sections and counts into starting offsets: sections [A, B, C] with counts [3, 5, 2]
     * give A→0, B→3, C→8. With an empty brand list, sections ends up empty and the map is not
     * rebuilt.
     */
    private void handlerCarBrandData(ArrayList<BrandsBean> carBrandList, int[] counts, String[] selections) {
        sections = new ArrayList<String>();
        if (carBrandList != null && carBrandList.size() > 0) {
            Collections.addAll(sections, selections);

            if (sections != null && sections.size() > 0) {
                int totalCount = sections.size();
                alphabetPositionMap = new HashMap<>();
                int startPosition = 0;
                for (int i = 0; i < totalCount; i++) {
                    alphabetPositionMap.put(sections.get(i), startPosition);
                    startPosition += counts[i];
                }
            }
        }
    }

    /**
     * Returns a new array with "选" at index 0 followed by the given sections, so indexer index i >
     * 0 is section i - 1; null input gives a one-element array. Example: [A, B] becomes [选, A, B].
     */
    private String[] addTopFancy(String[] surNames) {
        int newLength = 1;
        if (surNames != null) {
            newLength += surNames.length;
        }
        String[] tmp = new String[newLength];
        tmp[0] = "选";
        if (surNames != null) {
            System.arraycopy(surNames, 0, tmp, 1, surNames.length);
        }
        return tmp;
    }

    /**
     * Keeps at most the first five hot brands, in both the shown list and the backup copy, then
     * builds a fresh adapter whose clicks go to listViewItemClick. Eight brands give five shown;
     * three give three.
     */
    public void setHotBrandData(ArrayList<HeadBean.HotBrandsBean> hotBrands) {
        this.hotBrands.clear();
        hotBrandsCopy.clear();
        ArrayList<CarBrand.CarBrandB> hotBrandList = CarService.getHotBrand(hotBrands);
        if (hotBrandList.size() > 5) {
            for (int i = 0; i < 5; i++) {
                this.hotBrands.add(hotBrandList.get(i));
                hotBrandsCopy.add(hotBrandList.get(i));
            }
        } else {
            this.hotBrands.addAll(hotBrandList);
            hotBrandsCopy.addAll(hotBrandList);
        }

        mHotBrandAdapter = new HotBrandAdapter(mContext, this.hotBrands, false);
        hotBrandGrid.setAdapter(mHotBrandAdapter);
        mHotBrandAdapter.setListener(listViewItemClick);
        mHotBrandAdapter.notifyDataSetChanged();
    }

    /**
     * Does nothing while conditionList is empty. The adapter is created once over conditionList,
     * while the click listener is set again on every call.
     */
    private void setConditionData() {
        if (conditionList == null || conditionList.size() == 0)
            return;

        if (conditionAdapter == null) {
            conditionAdapter = new ConditionAdapter(mContext, conditionList);
        }

        conditionGrid.setAdapter(conditionAdapter);
        conditionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                long currentTime = System.currentTimeMillis();
                // Uses its own 500 ms debounce, separate from the brand click timestamp.
                if (currentTime - lastConditionClickTime > 500) {
                    lastConditionClickTime = currentTime;
                } else {
                    return;
                }

                Mofang.onExtEvent(mContext, Config.CAR_SERIAL_QUICK_CHOOSE, "event", "", 0, null, null, null);
                ConditionOptionBean conditionOptionBean = conditionList.get(position);
                if (conditionOptionBean != null) {
                    // Tracks a one-based position, then opens the condition search page by
                    // appending the option's value to a fixed app-link prefix.
                    SensorsUtil.trackQuickChoose(position + 1, conditionOptionBean.getTitle(),  "选车");
                    String conditionValue = "pcautobrowser://condition-findCar/" + conditionOptionBean.getValue();
                    LogUtilKt.log("ABC-->条件筛选", "jump url " + conditionValue);
                    AppUriJumpUtils.dispatchByUrl(getActivity(), null, conditionValue, 0);
                }
            }
        });
        conditionAdapter.notifyDataSetChanged();
    }


    private long lastConditionClickTime = 0;

    /**
     * Gets the system vibrator lazily from the application context and cancels any running
     * vibration before starting a 30 ms one.
     */
    protected void startVibrator() {
        if (mVibrator == null) {
            mVibrator = (Vibrator) DalbeliaBrowser.context.getSystemService(Context.VIBRATOR_SERVICE);
        } else {
            mVibrator.cancel();
        }
        mVibrator.vibrate(30);
    }

    protected void stopRing() {
        try {
            if (mVibrator != null)
                mVibrator.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**************************************** 屏蔽广告相关  ********************************************/
    private void clearAdInList(String adKey) {
        // Removes every grid entry whose non-empty ad key equals adKey. If fewer than five remain,
        // the first backup brand goes to the front: five entries with one ad become four, then
        // five again. The adapter is then told there is no leading brand ad.
        Iterator<CarBrand.CarBrandB> ite = mHotBrandAdapter.getDatas().iterator();
        while (ite.hasNext()) {
            CarBrand.CarBrandB m = ite.next();
            if (!TextUtils.isEmpty(m.getUniqueADkey()) && m.getUniqueADkey().equals(adKey)) {
                ite.remove();
            }
        }

        if (mHotBrandAdapter.getDatas().size() < 5 && hotBrandsCopy.size() > 0) {
            mHotBrandAdapter.getDatas().add(0, hotBrandsCopy.get(0));
        }
        mHotBrandAdapter.setHaveFirstBrandAd(false);
        mHotBrandAdapter.notifyDataSetChanged();
    }

    /**
     * Positions 0 to 4 map to the five hot-brand event ids; any other position falls back to the
     * first.
     */
    private int getCid(int position) {
        int returnCid = Config.HOT_BRAND_ONE;
        switch (position) {
            case 0:
                returnCid = Config.HOT_BRAND_ONE;
                break;
            case 1:
                returnCid = Config.HOT_BRAND_TWO;
                break;
            case 2:
                returnCid = Config.HOT_BRAND_THREE;
                break;
            case 3:
                returnCid = Config.HOT_BRAND_FOUR;
                break;
            case 4:
                returnCid = Config.HOT_BRAND_FIVE;
                break;
            default:
                break;
        }
        return returnCid;
    }
    /**
     * Public hook that redraws the tool strip; it does nothing before initView has created its
     * adapter.
     */
    public void updateUi() {
        if (toolsAdapter != null) {
            toolsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shared by retry and pull-to-refresh; results come back through the observers set up in
     * initData.
     */
    private void refresh() {
        viewModel.loadAiEntry();
        viewModel.fetchCarModelHomeInfo();
    }
}
