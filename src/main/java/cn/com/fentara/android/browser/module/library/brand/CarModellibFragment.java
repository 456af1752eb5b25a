/*
 * Shows a car brand picker: a pinned, letter-indexed brand list topped by a header of tool
 * entries, recently viewed series, hot brands, a new-car/ad grid and quick search conditions.
 * Tapping a brand or hot brand opens a sliding layer and fetches that brand's series over HTTP,
 * then splits them into in-sale and unsold lists that two radio buttons switch between. Tapping a
 * series opens its detail page, or in add mode hands the choice back for comparison. onCreate
 * reads the arguments, onCreateView inflates once and reuses the view, initView binds views and
 * loads brand data, and onResume refreshes history and ads. The layer's open state and scroll
 * position go into saveStatus on pause and are restored on resume when CarService.CLICK_MENU_ITEM
 * is set.
 */
package cn.com.fentara.android.browser.module.library.brand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.informationcenter.collection.MyCollectionActivity;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.FentaraBrowser;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.model.CarBrand;
import cn.com.fentara.android.browser.model.CarSerialList;
import cn.com.fentara.android.browser.model.ReadHistory;
import cn.com.fentara.android.browser.model.result.CarNew;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.module.library.brand.carcalculator.InsuranceCalcActivity;
import cn.com.fentara.android.browser.module.library.findcar.FindCarResultActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.library.vs.CarVsAddItemActivity;
import cn.com.fentara.android.browser.module.library.vs.CarVsMainActivity;
import cn.com.fentara.android.browser.module.main.MainTabActivity;
import cn.com.fentara.android.browser.module.search.ui.SearchActivity;
import cn.com.fentara.android.browser.module.widget.FancyIndexer;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.InternalConfigUtil;
import cn.com.fentara.android.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.ViewUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.sectionlist.AlphabetListView;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.sectionlist.SlidingLayer;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.FlowLayout;

import com.velrelin.android.basic.LogUtils;
import com.velrelin.android.basic.Mofang;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The add flag from the arguments switches between browsing mode, which has the tool entries and
 * opens detail pages, and add mode, which returns a picked series to the comparison flow.
 */
public class CarModellibFragment extends BaseFragment {
    public static final String TAG = "CarModellibFragment";
    public static final String SHOW_ALL_KEY = "show_all";
    /**
     * Sets both the size of the recent-visit TextView array and the most history entries
     * requested, so the two must stay in step with the six carserial_tv views.
     */
    private static final int MAX_VISIT_NUM = 6;
    /**
     * Sell status codes compared against getSellStatus in getInSaleList; only IN_SALE and
     * COMMING_SOON can land in the in-sale list.
     */
    public final static int STOP_SALE = 1;// 停售
    public final static int UNLISTED = 2;// 未上市
    public final static int IN_SALE = 3;// 在售
    public final static int COMMING_SOON = 4;//即将上市
    /**
     * Filled by handlerData: the section letters, a map from letter to the index of that letter's
     * first brand in carBrandList, and the same start indexes in order.
     */
    protected List<String> sections;
    protected HashMap<String, Integer> alphabetPositionMap;
    private List<Integer> sectionPositons;
    /**
     * Set from the "add" argument and fixed for the fragment's life; many branches below test it.
     */
    private boolean add = false;//是否是添加车型页面
    private String resultId;
    private String resultName;
    private String fromClass;
    private PinnedHeaderListView carBrandListView;
    private PinnedHeaderListView carSerialListView;
    private SlidingLayer carSerialLayout;
    private View view;
    /**
     * Makes sure the shared header container is filled only by the first onCreateView.
     */
    private boolean isFirst = true;
    private boolean showAll = false;
    /**
     * Index into carBrandList of the clicked brand; set to -1 after a hot brand click so reLoad
     * falls back to currentSerialId.
     */
    private int currentPosition = -1;
    /**
     * Starts at -2 so the first brand click never matches it and is never read as a second tap on
     * the same row.
     */
    private int lastPosition = -2;
    /**
     * Last clicked hot brand cell, or -1 after a brand list click, so a later grid tap is never
     * taken as a repeat.
     */
    private int lastGridPosition = -1;
    private ImageView carSerialBack;
    private CustomException carSerialLoadView;
    private TextView allSerial;
    /**
     * Static, so it is shared by every instance; the layer listener updates it and
     * onActivityResult reads it.
     */
    public static boolean isOpen;
    private Bundle transferBundle;
    private LinearLayout radioLayout;
    private List<ReadHistory> carVisit = new ArrayList<ReadHistory>();
    private RadioButton inSaleButton;
    private RadioButton allButton;
    /**
     * saleList and unSaleList are rebuilt by each getInSaleList call; carSerialListB keeps the
     * full response, and carSerialInSale and carSerialUnSale are the stable lists the series
     * adapter shows.
     */
    private ArrayList<CarSerialList.CarSerialListB> saleList;
    private ArrayList<CarSerialList.CarSerialListB> unSaleList;
    private ArrayList<CarSerialList.CarSerialListB> carSerialListB;
    private ArrayList<CarSerialList.CarSerialListB> carSerialInSale;
    private ArrayList<CarSerialList.CarSerialListB> carSerialUnSale;
    private ArrayList<CarBrand.CarBrandB> carBrandList;
    private ArrayList<String> alphabetList;
    private ProgressBar carBrandPb;
    /**
     * True while the in-sale tab is active; it picks which list series clicks index into.
     */
    private boolean inSaleType = true;
    private LinearLayout toolsHeaderLayout;//车型库大de头部
    private LinearLayout brandHeaderLayout;//顶部搜索预览部分
    /**
     * Brand id of the last requested series list, reused when a radio tab triggers a reload.
     */
    private String currentSerialId = "0";
    /**
     * Source page code, read only in add mode, so it stays -1 otherwise; 3, 6 and 7 change the
     * request URL or what a selection does.
     */
    private int from = -1;//来源页面标识
    /**
     * Set by a radio tap so the next successful load keeps the user's tab instead of choosing one
     * from the data.
     */
    private boolean isSelectBtn = false;//判断是否是点击了RadioBtn
    private TextView hotRankTv;//热销排行
    private TextView carCalculatorTv;//车型计算器
    private TextView modelVsTv;//车型对比
    private TextView picVsTv;//图片对比
    private LinearLayout brandHeaderView;
    private Resources res;
    /**
     * Holds layer state across pause and resume: whether it was open, scroll position, load
     * failure and the empty-list hint.
     */
    private CarModelSaveStatusBean saveStatus;
    /**
     * Lets onResume skip the new-car rotation on the first resume, since initView has just filled
     * the grid.
     */
    private boolean isFirstIn = true;
    private Handler mHandler = new Handler();
    private GridView hotBrandGrid;
    private HotBrandAdapter mHotBrandAdapter;
    /**
     * At most five brands from the bundled hot brand config, shared with mHotBrandAdapter.
     */
    private ArrayList<CarBrand.CarBrandB> hotBrands = new ArrayList<>();
    /**
     * The last CarNew built while parsing the stored ad JSON.
     */
    private CarNew c;
    /**
     * newCars is the list the grid adapter shows; newCarsA, newCarsB and newCarsC hold the parsed
     * data1, data2 and data3 arrays that onResume rotates into it.
     */
    private List<CarNew> newCars = new ArrayList<>();
    private List<CarNew> newCarsA = new ArrayList<>();
    private List<CarNew> newCarsB = new ArrayList<>();
    private List<CarNew> newCarsC = new ArrayList<>();
    private GridView adGridView;
    private FancyIndexer mFancyIndexer;
    private TextView tv_index_center;
    private MainAdOrNewCarAdapter adOrNewCarAdapter;
    private LinearLayout newCarContanier;
    /**
     * Grows by one view URL each time an ad entry is counted or shown; onResume stops firing view
     * counters once it holds two.
     */
    private List<String> adUrls = new ArrayList<String>();
    private TextView tvTag;
    /**
     * Rotation counter for the new-car grid, advanced only when a rotation branch runs.
     */
    private int num = 0;
    private boolean isHot;
    private LinearLayout quickSearchLayout;
    private FlowLayout searchLayout;
    private LinearLayout moreTermLayout;
    private View viewLine1;
    /**
     * False until the first onResume, so the stored ad URLs are not counted twice with the
     * counting done in initView.
     */
    private boolean getAd = false;
    private boolean isParamTwo = false;
    private boolean isVSseries = false;
    private TextView visitTitle;
    private TextView[] visitTvs;
    private HorizontalScrollView recent_browse_ll;
    private View line;
    private boolean fromHome = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read before any view exists, because onCreateView and initView branch on
        // add, from and fromHome.
        super.onCreate(savedInstanceState);
        transferBundle = getArguments();//获取传入的参数
        if (transferBundle != null) {
            add = transferBundle.getBoolean("add");
            if (add) {
                // The source page is read only in add mode, so from stays -1 when browsing.
                from = transferBundle.getInt("from");//取得从哪个界面跳转过来
            }
            isParamTwo = transferBundle.getBoolean("isParamTwo");
            isVSseries = transferBundle.getBoolean("isVSseries");
            showAll = transferBundle.getBoolean(SHOW_ALL_KEY);
            fromClass = transferBundle.getString("reult_class_key");
            fromHome = transferBundle.getBoolean(FROM_HOME);
        }
        // Needs the activity to be attached here; the resources are kept for the day and night
        // color setters.
        res = getActivity().getResources();
        saveStatus = new CarModelSaveStatusBean();
        // The header container is built once here and keeps its children, so a recreated view can
        // reuse it as the brand list header.
        brandHeaderView = new LinearLayout(getActivity());
        brandHeaderView.setOrientation(LinearLayout.VERTICAL);
        // These lists are created once and only cleared and refilled later, so adapters holding
        // them see every update.
        carSerialInSale = new ArrayList<>();
        carSerialListB = new ArrayList<>();
        carSerialUnSale = new ArrayList<>();
        alphabetList = new ArrayList<>();
        carBrandList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is cached in a field; on later calls the same tree is returned and
        // only detached from its old parent.
        if (view == null) {
            view = inflater.inflate(R.layout.car_model_lib_fragment, null);
            // The four tool entries exist only outside add mode, so toolsHeaderLayout stays null
            // in add mode.
            if (!add) {//非添加车型页面添加热销排行、车型计算器、图片VS、车型VS这四个入口
                if (getActivity() instanceof MainTabActivity) {
                    ((MainTabActivity) getActivity()).setUseBackListener(true);
                }
                toolsHeaderLayout = (LinearLayout) inflater.inflate(R.layout.car_model_lib_tools_header_layout, null);
                hotRankTv = (TextView) toolsHeaderLayout.findViewById(R.id.hot_rank_tv);
                carCalculatorTv = (TextView) toolsHeaderLayout.findViewById(R.id.car_calculator_tv);
                modelVsTv = (TextView) toolsHeaderLayout.findViewById(R.id.car_model_vs);
                picVsTv = (TextView) toolsHeaderLayout.findViewById(R.id.pic_vs);
                hotRankTv.setOnClickListener(onClickListener);
                carCalculatorTv.setOnClickListener(onClickListener);
                modelVsTv.setOnClickListener(onClickListener);
                picVsTv.setOnClickListener(onClickListener);
            }
            brandHeaderLayout = (LinearLayout) inflater.inflate(R.layout.car_model_lib_brand_header_layout, null);
            // The array must exist before initVisitTv writes the six TextViews into it.
            visitTvs = new TextView[MAX_VISIT_NUM];
            initVisitTv(brandHeaderLayout);
            if (isFirst) {
                addHeaderView();
            }
            initView(view);
        } else {
            // A reused view still has its earlier parent, and returning it without detaching would
            // make the new container's addView throw.
            ViewGroup vg = (ViewGroup) view.getParent();
            if (vg != null) {
                vg.removeAllViewsInLayout();
            }
        }
        // Cleared after the first call so addHeaderView is not repeated when the cached view is
        // returned again.
        isFirst = false;
        // Drops any back handler here; onResume and the layer's onOpen put it back while the layer
        // is open.
        setBackListener(null);
        // Runs after initView on the first pass because the mode setters use the list views and
        // layouts it binds.
        initMode();
        return view;
    }

    /**
     * Each child is removed before it is added so that a view already held by this container is
     * not added twice, and the tools header stays above the brand header.
     */
    private void addHeaderView() {
        if (!add && toolsHeaderLayout != null) {
            brandHeaderView.removeView(toolsHeaderLayout);
            brandHeaderView.addView(toolsHeaderLayout);
        }
        brandHeaderView.removeView(brandHeaderLayout);
        brandHeaderView.addView(brandHeaderLayout);
    }

    private void getNewCarData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        //恢复之前保存的车系列表状态
        saveCarSerialStatus();
        /**
         * 更新最近浏览
         */
        setVisitData();
        // From the second resume on, the view counters of the last ad parsed in initView fire
        // again each time the page is shown.
        if (getAd) {
            if (!TextUtils.isEmpty(vc3dUrl)) {
                AdUtils.incCounterAsyn(vc3dUrl);
            }
            if (!TextUtils.isEmpty(vcUrl)) {
                AdUtils.incCounterAsyn(vcUrl);
            }
        }
        getAd = true;
        // Reinstalls the back handler when the page returns with the layer still open, since
        // onCreateView cleared it.
        if (carSerialLayout.isOpened()) {
            setBackListener(onBackListener);
        }
        Fragment fragment = getParentFragment();
        // Lets the letter indexer work with the parent's ViewPager, which is only reachable once
        // the fragment is attached to its parent.
        if (fragment instanceof CarModellibMainFragment) {
            mFancyIndexer.setmViewPager(((CarModellibMainFragment) fragment).getViewPager());
        }
        // The first resume follows initView, which already showed newCarsA and counted its ads.
        if (isFirstIn) {
            isFirstIn = false;
            return;
        }
        // The new-car grid exists only when opened from home, so the rotation is skipped
        // otherwise.
        if (!fromHome) {
            return;
        }
        // The branch is chosen by num modulo the current grid size; with every list holding three
        // items, num 0 loads B, 1 loads A, 2 loads C and 3 gives 0 again, loading B. Each branch
        // then bumps num.
        if (newCars.size() > 0 && num % newCars.size() == 0) {
            newCars.clear();
            newCars.addAll(newCarsB);
            adOrNewCarAdapter.setDatas(newCars);
            num++;
        } else if (newCars.size() > 0 && num % newCars.size() == 1) {
            newCars.clear();
            newCars.addAll(newCarsA);
            adOrNewCarAdapter.setDatas(newCars);
            num++;
        } else if (newCars.size() > 0 && num % newCars.size() == 2) {
            newCars.clear();
            newCars.addAll(newCarsC);
            adOrNewCarAdapter.setDatas(newCars);
            num++;
        }
        // Shows the grid container once a rotation has put entries into it.
        if (newCars.size() > 0) {
            newCarContanier.setVisibility(View.VISIBLE);
        }
        // Each ad entry in the shown list fires its view counters while fewer than two view URLs
        // are recorded, then records its own URL; any ad shows the tag, and no ad hides it.
        boolean isAd = false;
        for (int i = 0; i < newCars.size(); i++) {
            CarNew instance = newCars.get(i);
            if (instance.getIsAD() == 1) {
                if (adUrls.size() < 2) {
                    AdUtils.incCounterAsyn(instance.getVcUri());
                    AdUtils.incCounterAsyn(instance.getVc3dUri());
                }
                if (!TextUtils.isEmpty(instance.getVcUri())) {
                    adUrls.add(instance.getVcUri());
                }
                tvTag.setVisibility(View.VISIBLE);
                isAd = true;
            }
        }
        if (!isAd) {
            tvTag.setVisibility(View.GONE);
        }
    }

    /**
     * Restores the layer only when a menu item click set CarService.CLICK_MENU_ITEM, the layer was
     * open at pause and the series adapter exists.
     */
    private void saveCarSerialStatus() {
        if (CarService.CLICK_MENU_ITEM && saveStatus.isCarSerialOpened() && carSerialAdapter != null) {
            // The restored adapter is built over the full carSerialListB rather than the in-sale
            // or unsold split.
            carSerialAdapter = new CarSerialListSectionListViewAdapter(getActivity().getLayoutInflater(), carSerialListB, getActivity());
            carSerialListView.setAdapter(carSerialAdapter);
            carSerialLayout.openLayer(false);
            // -1 means no position was saved, and setOnPause records one only when the unsold list
            // was non-empty.
            if (-1 != saveStatus.getCarSerialPosition()) {
                carSerialListView.setSelection(saveStatus.getCarSerialPosition());//carserialList滑动到某一点
            }
            // Re-highlights the brand row that owns the restored series list.
            carBrandAdapter.setSelectItemPosition(currentPosition).notifyDataSetChanged();
            // A saved failure or empty result shows the load view again with the same message in
            // place of the list.
            if (saveStatus.isCarSerialException()) {//保存车系加载失败状态
                setLoadViewVisible(false, true);
                carSerialLoadView.setLoadFaileException();
            }
            if (saveStatus.isCarSerialNoData()) {
                setLoadViewVisible(false, true);
                if (null != carSerialLoadView) {
                    carSerialLoadView.setCustomHit(saveStatus.getCarSerialNoDataStr());
                }
            }
        }
        // Cleared on every resume so the restore runs at most once per flag set.
        CarService.CLICK_MENU_ITEM = false;
    }


    private void initView(View view) {
        tv_index_center = (TextView) view.findViewById(R.id.tv_index_center);
        mFancyIndexer = (FancyIndexer) view.findViewById(R.id.fancy_indexer);
        // These views live in the brand header layout, not the fragment view, because that layout
        // is added as a list header.
        hotBrandGrid = (GridView) brandHeaderLayout.findViewById(R.id.hot_brand_gridview);
        adGridView = (GridView) brandHeaderLayout.findViewById(R.id.ad_brand_gridview);
        newCarContanier = (LinearLayout) brandHeaderLayout.findViewById(R.id.car_lib_ad_container);
        tvTag = (TextView) brandHeaderLayout.findViewById(R.id.ad_brand_tag);
        quickSearchLayout = (LinearLayout) brandHeaderLayout.findViewById(R.id.quick_search_lly);
        searchLayout = (FlowLayout) brandHeaderLayout.findViewById(R.id.quick_search_fly);
        moreTermLayout = (LinearLayout) brandHeaderLayout.findViewById(R.id.carbrand_more_term_lly);
        moreTermLayout.setOnClickListener(onClickListener);
        // Both adapters wrap the fragment's own lists, so later clear and addAll calls followed by
        // notify update the grids.
        mHotBrandAdapter = new HotBrandAdapter(getActivity(), hotBrands, false);
        adOrNewCarAdapter = new MainAdOrNewCarAdapter(getActivity(), getActivity(), newCars);
        hotBrandGrid.setAdapter(mHotBrandAdapter);
        // One item listener serves the hot brand grid and both list views and tells them apart by
        // the parent it gets.
        mHotBrandAdapter.setListener(listViewItemClick);
        // The new-car container starts hidden off the home path; the fromHome block below shows it
        // only when data exists.
        if (!fromHome) {
            newCarContanier.setVisibility(View.GONE);
        }
        adGridView.setAdapter(adOrNewCarAdapter);
        alphabet = (AlphabetListView) view.findViewById(R.id.car_brand_alphabetlistview);
        carBrandListView = (PinnedHeaderListView) view.findViewById(R.id.car_brand_pinnedheaderlistview);
        alphabet.setTextSize(10);
        carBrandListView.setHeaderDividersEnabled(false);
        carSerialListView = (PinnedHeaderListView) view.findViewById(R.id.car_serial_pinnedheaderlistview);
        carSerialLayout = (SlidingLayer) view.findViewById(R.id.car_serial_list_layout);
        carSerialBack = (ImageView) view.findViewById(R.id.car_serial_back);
        carSerialLoadView = (CustomException) view.findViewById(R.id.car_serial_loadView);
        allSerial = (TextView) view.findViewById(R.id.all_serial_btn);
        // The all-series button is shown only when the show_all argument is true; the click
        // listener is set either way.
        if (showAll) {//是否显示全部车系
            ViewUtils.handleTextViewNightMode(allSerial);
            allSerial.setVisibility(View.VISIBLE);
            view.findViewById(R.id.horizental_line).setVisibility(View.VISIBLE);
        }
        allSerial.setOnClickListener(onClickListener);
        radioLayout = (LinearLayout) view.findViewById(R.id.radio_layout);
        inSaleButton = (RadioButton) view.findViewById(R.id.in_sale);
        allButton = (RadioButton) view.findViewById(R.id.all_sale);
        carBrandPb = (ProgressBar) view.findViewById(R.id.car_brand_progressbar);
        inSaleButton.setOnClickListener(onClickListener);
        allButton.setOnClickListener(onClickListener);
        if (null != carSerialLoadView) {
            // The load view's retry button reruns the last series request through reLoad.
            carSerialLoadView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
                @Override
                public void reLoad() {
                    CarModellibFragment.this.reLoad();
                }
            });
        }
        // The layer takes the width CarService computes, and the series list and load view are set
        // 5 dp narrower inside it.
        CarService.setRelativeLayoutParams(CarService.getCarSerialLayoutWidth(getActivity()), carSerialLayout);
        CarService.setFrameLayoutParams(CarService.getCarSerialLayoutWidth(getActivity()) - DisplayUtils.convertDIP2PX(getActivity(), 5), 0, carSerialListView);
        CarService.setFrameLayoutParams(CarService.getCarSerialLayoutWidth(getActivity()) - DisplayUtils.convertDIP2PX(getActivity(), 5), 0, carSerialLoadView);
        carSerialBack.setOnClickListener(onClickListener);
        carBrandListView.setOnItemClickListener(listViewItemClick);
        carSerialListView.setOnItemClickListener(listViewItemClick);
        // The header is added before setDisplayCarBrandData sets the adapter, so the header count
        // passed to the adapter there already includes it.
        carBrandListView.addHeaderView(brandHeaderView);
        // The series list starts empty on the shared in-sale list; later loads refill that list or
        // swap the adapter's data.
        carSerialAdapter = new CarSerialListSectionListViewAdapter(getActivity().getLayoutInflater(), carSerialInSale, getActivity());
        carSerialListView.setAdapter(carSerialAdapter);
        // from 6 loads the brand list used for picture comparison; every other case uses the
        // regular brand list.
        if (from == 6) {
            setDisplayCarBrandData(CarService.getPicVsCarBrandDataList(getActivity()));
        } else {
            setDisplayCarBrandData(CarService.getCarBrandDataList(getActivity()));
        }
        carSerialLayout.setOnInteractListener(new SlidingLayer.OnInteractListener() {

            // While the layer is open the parent pager's swipe is disabled, back presses go to
            // onBackListener, and the brand adapter is told to redraw for the open state.
            @Override
            public void onOpen() {
                layerOpened(true);
                isOpen = true;
                setBackListener(onBackListener);
                Fragment f = CarModellibFragment.this.getParentFragment();
                if (f instanceof CarModellibMainFragment) {
                    ((CarModellibMainFragment) f).setViewPagerSlide(false);
                }
            }

            @Override
            public void onClose() {
                layerOpened(false);
                isOpen = false;
                setBackListener(null);
                Fragment f = CarModellibFragment.this.getParentFragment();
                if (f instanceof CarModellibMainFragment) {
                    ((CarModellibMainFragment) f).setViewPagerSlide(true);
                }
            }

            @Override
            public void onOpened() {
            }

            @Override
            public void onClosed() {
            }
        });
        mFancyIndexer.setOnTouchLetterChangedListener(new FancyIndexer.OnTouchLetterChangedListener() {

            @Override
            public void onTouchLetterChanged(String s, int position) {
                // Scrolls the brand list to the first brand of the touched letter, shifted by the
                // header count. A letter absent from the map makes the unboxing throw, which is
                // caught, leaving serialPosition at 0 so the list jumps to its top.
                if (null != alphabetPositionMap) {
                    int serialPosition = 0;
                    try {
                        serialPosition = alphabetPositionMap.get(s) + carBrandListView.getHeaderViewsCount();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    carBrandListView.setSelection(serialPosition);
                }
            }

            @Override
            public void onTouchActionUp(String s) {

            }
        });
        // Opened from home, the new-car grid is filled from ad JSON saved in preferences; the "{}"
        // default parses to no brands, so nothing is shown.
        if (fromHome) {
            String adStr = PreferencesUtils.getPreference(FentaraBrowser.context, "ad", "ad", "{}");
            boolean isAd = false;
            try {
                JSONObject fullJson = new JSONObject(adStr);
                JSONObject leftListObj = fullJson.optJSONObject("brands");
                if (leftListObj != null) {
                    JSONArray array1 = leftListObj.optJSONArray("data1");
                    JSONArray array2 = leftListObj.optJSONArray("data2");
                    JSONArray array3 = leftListObj.optJSONArray("data3");
                    // Parses data1 into newCarsA. For ad entries the view counter fires only while
                    // vcUrl or vc3dUrl is still empty, so the first ad is counted and later ones
                    // are counted only if the previous ad had an empty URL. vcUrl and vc3dUrl end
                    // up holding the last ad's URLs for onResume.
                    for (int i = 0; array1 != null && i < array1.length(); i++) {
                        JSONObject last = array1.optJSONObject(i);
                        c = new CarNew();
                        c.setCarSerialId(last.optString("carSerialId"));
                        c.setCarSerialTitle(last.optString("carSerialTitle"));
                        c.setCarSerialImage(last.optString("carSerialImage"));
                        c.setCc3dUri(last.optString("cc3d-uri"));
                        c.setCcUri(last.optString("cc-uri"));
                        c.setVc3dUri(last.optString("vc3d-uri"));
                        c.setVcUri(last.optString("vc-uri"));
                        c.setUrl(last.optString("to-uri"));
                        c.setImg(last.optString("img"));
                        c.setIsAD(last.optInt("isAD"));
                        if (c.getIsAD() == 1) {
                            if (TextUtils.isEmpty(vcUrl)) {
                                AdUtils.incCounterAsyn(c.getVcUri());
                            }
                            if (TextUtils.isEmpty(vc3dUrl)) {
                                AdUtils.incCounterAsyn(c.getVc3dUri());
                            }
                            vc3dUrl = c.getVc3dUri();
                            vcUrl = c.getVcUri();
                            if (!TextUtils.isEmpty(c.getVcUri())) {
                                adUrls.add(c.getVcUri());
                            }
                            isAd = true;
                        }
                        // Non-ad entries are kept too; isAD only controls counting and the tag.
                        newCarsA.add(c);
                    }

                    // data2 and data3 are parsed without counting, because they are only counted
                    // when onResume rotates them in.
                    analyJson(array2, c, newCarsB);
                    analyJson(array3, c, newCarsC);

                    // A separate top-level entry may hold an ad object, which becomes the adInfo
                    // handed to the grid adapter.
                    if (fullJson.has("auto.khd.zc.fb.")) {
                        JSONObject jsonObject = fullJson.optJSONObject("auto.khd.zc.fb.");
                        JSONObject adInfoJson = jsonObject.optJSONObject("ad");
                        if (adInfoJson != null) {
                            adInfo = new AdUtils.AdInfo();
                            adInfo.setUrl(adInfoJson.optString("to-uri"));
                            adInfo.setClickCounter(adInfoJson.optString("cc-uri"));
                            adInfo.setViewCounter(adInfoJson.optString("vc-uri"));
                            adInfo.setView3dCounter(adInfoJson.optString("vc3d-uri"));
                            adInfo.setClick3dCounter(adInfoJson.optString("cc3d-uri"));
                            adInfo.setContent(adInfoJson.optString("media"));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The grid starts on the data1 entries; onResume rotates in the other arrays.
            newCars.clear();
            newCars.addAll(newCarsA);
            // adInfo may still be null here when the JSON had no such ad entry.
            adOrNewCarAdapter.setAdInfo(adInfo);
            if (newCars.size() > 0) {
                if (isAd) {
                    tvTag.setVisibility(View.VISIBLE);
                } else {
                    tvTag.setVisibility(View.GONE);
                }
                newCarContanier.setVisibility(View.VISIBLE);
                adOrNewCarAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Binds the recent-visit section from the header layout and fills it once right away.
     */
    private void initVisitTv(View vi) {
        visitTitle = (TextView) vi.findViewById(R.id.visit_title_tv);
        recent_browse_ll = (HorizontalScrollView) vi.findViewById(R.id.recent_browse_ll);
        line = vi.findViewById(R.id.divider);
        viewLine1 = vi.findViewById(R.id.view_line1);
        // In add mode the divider starts hidden, but setVisitData shows it again whenever history
        // is non-empty.
        if (add) {
            line.setVisibility(View.GONE);
        }
        visitTvs[0] = (TextView) vi.findViewById(R.id.carserial_tv0);
        visitTvs[1] = (TextView) vi.findViewById(R.id.carserial_tv1);
        visitTvs[2] = (TextView) vi.findViewById(R.id.carserial_tv2);
        visitTvs[3] = (TextView) vi.findViewById(R.id.carserial_tv3);
        visitTvs[4] = (TextView) vi.findViewById(R.id.carserial_tv4);
        visitTvs[5] = (TextView) vi.findViewById(R.id.carserial_tv5);
        setVisitData();
    }


    /**
     * Builds the letter index as running sums of per-section counts: sections A, B, C with counts
     * 3, 5, 2 map A to 0, B to 3 and C to 8. counts must have at least as many entries as
     * sections. An empty brand list clears sections and section positions but leaves
     * alphabetPositionMap as it was.
     */
    private void handlerData(ArrayList<CarBrand.CarBrandB> carBrandList, int[] counts, String[] sections) {
        this.sections = new ArrayList<String>();
        sectionPositons = new ArrayList<Integer>();
        if (carBrandList != null && carBrandList.size() > 0) {
            for (int i = 0; i < sections.length; i++) {
                this.sections.add(sections[i]);
            }
            if (this.sections != null && this.sections.size() > 0) {
                alphabetPositionMap = new HashMap<>();
                int position = 0;
                int sectionsLength = this.sections.size();
                for (int i = 0; i < sectionsLength; i++) {
                    alphabetPositionMap.put(this.sections.get(i), position);
                    this.sectionPositons.add(position);
                    position = position + counts[i];
                }
            }
        }
    }

    /**
     * Shows the letter in the centre overlay and hides it 2000 ms later; clearing the handler
     * first makes each new letter restart the timer instead of an older hide cutting it short.
     */
    protected void showLetter(String first) {
        tv_index_center.setVisibility(View.VISIBLE);
        tv_index_center.setText(first);
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_index_center.setVisibility(View.GONE);
            }
        }, 2000);
    }

    /**
     * 设置最近浏览部分的车系名称
     */
    private void setVisitData() {
        // Fetches up to MAX_VISIT_NUM history entries; the first entries fill the TextViews in
        // order, and the rest are hidden.
        carVisit = ReadHistoryUtil.getRead4Size(4, true, MAX_VISIT_NUM);
        int serialNum = carVisit.size();
        for (int i = 0; i < MAX_VISIT_NUM; i++) {
            if (i < serialNum) {
                visitTvs[i].setVisibility(View.VISIBLE);
                visitTvs[i].setText(carVisit.get(i).getReadTittl());
                visitTvs[i].setOnClickListener(onClickListener);
            } else {
                visitTvs[i].setVisibility(View.GONE);
            }
        }
        // With no history the whole section, title and both dividers are hidden.
        if (serialNum == 0) {
            visitTitle.setVisibility(View.GONE);
            recent_browse_ll.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            viewLine1.setVisibility(View.GONE);
        } else {
            visitTitle.setVisibility(View.VISIBLE);
            recent_browse_ll.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            viewLine1.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Applies the day colors, puts the load view in its white style and redraws every adapter that
     * exists.
     */
    private void initMode() {
        setDayModel();
        if (null != carSerialLoadView) {
            carSerialLoadView.setWhiteMode();
        }
        notifyDataSetChanged();
    }

    /**
     * Mirrors setDayModel with night layouts, colors and back icon.
     */
    private void setNightModel() {
        carBrandListView.setPinnedHeaderView(getActivity().getLayoutInflater().inflate(R.layout.car_pinnedheaderlistview_header_layout_padding15_night, carBrandListView, false));
        carSerialListView.setPinnedHeaderView(getActivity().getLayoutInflater().inflate(R.layout.car_pinnedheaderlistview_header_layout_padding20_night, carSerialListView, false));
        view.setBackgroundColor(res.getColor(R.color.app_night_mode));
        carSerialListView.setBackgroundColor(res.getColor(R.color.app_night_mode));
        carBrandListView.setBackgroundColor(res.getColor(R.color.app_night_mode));
        carSerialBack.setImageResource(R.drawable.car_slip_night);
        radioLayout.setBackgroundColor(res.getColor(R.color.app_night_mode));
        view.findViewById(R.id.horizental_line).setBackgroundColor(res.getColor(R.color.background_color_Shallow_night));
    }

    private void setDayModel() {
        // The pinned header views are inflated with their list as parent so they get its layout
        // params without being attached to it.
        carBrandListView.setPinnedHeaderView(getActivity().getLayoutInflater().inflate(R.layout.car_pinnedheaderlistview_header_layout_padding15, carBrandListView, false));
        carSerialListView.setPinnedHeaderView(getActivity().getLayoutInflater().inflate(R.layout.car_pinnedheaderlistview_header_layout_padding20, carSerialListView, false));
        view.setBackgroundColor(res.getColor(R.color.white));
        carSerialListView.setBackgroundColor(res.getColor(R.color.white));
        carBrandListView.setBackgroundColor(res.getColor(R.color.white));
        carSerialBack.setImageResource(R.drawable.car_slip);
        radioLayout.setBackgroundColor(res.getColor(R.color.white));
        view.findViewById(R.id.horizental_line).setBackgroundColor(res.getColor(R.color.background_color_Shallow));
    }

    /**
     * Each adapter is checked for null because the brand adapter exists only after brand data
     * loaded, and the others only after initView.
     */
    private void notifyDataSetChanged() {
        if (null != carBrandAdapter) {
            carBrandAdapter.notifyDataSetChanged();
        }
        if (null != carSerialAdapter) {
            carSerialAdapter.notifyDataSetChanged();
        }
        if (mHotBrandAdapter != null) {
            mHotBrandAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Tells the brand adapter whether the layer is open so its rows redraw for that state.
     */
    private void layerOpened(boolean opened) {
        if (null != carBrandAdapter) {
            carBrandAdapter.setLayerIsOpened(opened).notifyDataSetChanged();
        }
    }

    private void setDisplayCarBrandData(CarBrand carBrandList) {
        // Null brand data skips the rebuild, and the code below then works with whatever adapter
        // already exists.
        if (carBrandList != null) {
            this.alphabetList.clear();
            this.alphabetList.addAll(CarService.getAlphatbetList(carBrandList));
            this.carBrandList.clear();
            this.carBrandList.addAll(CarService.getCarBrandDataList(carBrandList));
            // A new brand adapter is built on each call over the shared carBrandList.
            carBrandAdapter = new CarBrandSectionListAdapter<String>(getActivity().getLayoutInflater(), this.carBrandList, getActivity());
            carBrandAdapter.setOnScrollListener(new CarBrandSectionListAdapter.CarBrandSectionAdapterOnScrollListener() {
                public void onScroll() {
                    // Scrolling the brand list closes an open series layer.
                    if (CarModellibFragment.this.carSerialLayout != null && CarModellibFragment.this.carSerialLayout.isOpened()) {
                        CarModellibFragment.this.carSerialLayout.closeLayer(true);
                    }
                }
            });
            carBrandListView.setAdapter(carBrandAdapter);
            // The header count must be passed after addHeaderView, and the adapter doubles as the
            // list's scroll listener.
            carBrandAdapter.setHeaderCout(carBrandListView.getHeaderViewsCount());
            carBrandListView.setOnScrollListener(carBrandAdapter);
            carBrandAdapter.notifyDataSetChanged();
            carBrandPb.setVisibility(View.GONE);
            JSONObject jo = null;
            try {
                // Hot brands come from a bundled config file and only the first five are kept:
                // eight entries yield five, three entries yield three. If reading the file throws,
                // the clear below is skipped and the previous hot brands stay.
                jo = InternalConfigUtil.getJsonObjectByFile(getActivity(), "hot_brand.config");
                hotBrands.clear();
                ArrayList<CarBrand.CarBrandB> ar = CarService.getHotBrandJsonData(jo);
                if (ar.size() > 5) {
                    for (int i = 0; i < 5; i++) {
                        hotBrands.add(ar.get(i));
                    }
                } else {
                    hotBrands.addAll(ar);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            mHotBrandAdapter.notifyDataSetChanged();
            ArrayList<CarBrand.CarBrandC> cl = carBrandList.getCarBrandCList();
            // Quick search shows only outside add mode and only when the brand data carries
            // condition groups.
            if (cl != null && !cl.isEmpty() && !add) {
                quickSearchLayout.setVisibility(View.VISIBLE);
                loadHotLayout(cl);
            } else {
                quickSearchLayout.setVisibility(View.GONE);
            }
        }
        // With no adapter yet there are no sections to index.
        if (carBrandAdapter == null) {
            return;
        }
        final int[] counts = carBrandAdapter.getmCounts();
        final String[] sections = carBrandAdapter.getmSections();
        mFancyIndexer.setConstChar(sections, 10, 10);
        // The indexer gets the section letters and the letter map is rebuilt from the adapter's
        // counts.
        handlerData(this.carBrandList, counts, sections);
    }

    /**
     * Rebuilds the quick search chips: the layout is cleared, set to two rows, and one chip is
     * added for each condition group.
     */
    private void loadHotLayout(final ArrayList<CarBrand.CarBrandC> conditionList) {
        searchLayout.removeAllViews();
        searchLayout.setRowNum(2);
        if (conditionList == null || conditionList.isEmpty()) {
            return;
        }
        int size = conditionList.size();
        for (int i = 0; i < size; i++) {
            // Each chip is inflated with quickSearchLayout as parent only for layout params and
            // then added to searchLayout.
            TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_carmodel_search_quickly, quickSearchLayout, false).findViewById(R.id.tv_item);
            tv.setTag(conditionList.get(i));
            final int position = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Mofang.onExtEvent(getActivity(), Config.CAR_SERIAL_QUICK_CHOOSE, "event", "", 0, null, null, null);
                    // Builds a search URL from an empty base with one parameter for each field and
                    // item pair in the tapped group, then opens the find-car result page with it.
                    UrlBuilder.ParamsBuilder pb = UrlBuilder.url("");
                    ArrayList<CarBrand.CarBrandD> cl = conditionList.get(position).getCarBrandDList();
                    if (cl != null && !cl.isEmpty()) {
                        int s = cl.size();
                        for (int i = 0; i < s; i++) {
                            pb.param(cl.get(i).getField(), cl.get(i).getItem());
                        }
                    }
                    Intent i = new Intent(getActivity(), FindCarResultActivity.class);
                    i.putExtra("resultTotal", "resultTotal");
                    i.putExtra("searchUrl", pb.build());
                    IntentUtils.startActivity(getActivity(), i);
                }
            });
            tv.setText(conditionList.get(i).getTitle());
            searchLayout.addView(tv);
        }

    }


    /**
     * 获取车系名列表
     *
     * @param carBrandId
     */
    private void loadCarSerialData(String carBrandId) {
        String carSerialUrl;
        // from 6 uses the picture comparison series URL, from 3 adds comparison=1 to the regular
        // request, and every other case requests type 1 for the brand.
        if (from == 6) {
            carSerialUrl = UrlBuilder.url(Urls.PIC_VS_SERIAL).param("bid", carBrandId).build();
        } else if (from == 3) {
            carSerialUrl = UrlBuilder.url(Urls.CAR_SERIAL).param("bid", carBrandId).param("type", 1).param("comparison", "1").build();
        } else if (isVSseries) {
            carSerialUrl = UrlBuilder.url(Urls.CAR_SERIAL).param("bid", carBrandId).param("type", 1).build();
        } else {
            carSerialUrl = UrlBuilder.url(Urls.CAR_SERIAL).param("bid", carBrandId).param("type", 1).build();
        }//传递bid参数获取该品牌下车系列表
        // Marks the request as a regular brand request for CarService's parser, shows the loading
        // view and opens the layer before the response arrives.
        isHot = false;
        setLoadViewVisible(true, false);
        carSerialLayout.openLayer(true);
        LogUtils.writeLog("获取品牌（id= " + carBrandId + "）车系列表url = " + carSerialUrl);
        // Uses NETWORK_FIRST and passes the URL as the request's extra argument; the shared
        // listener handles the answer.
        HttpManager.getInstance().asyncRequest(carSerialUrl, httploadingListener, HttpManager.RequestType.NETWORK_FIRST, carSerialUrl);
    }

    /**
     * Builds the hot brand request without the type parameter, and only when position indexes a
     * non-null hot brand.
     */
    private void loadHotCarSerialData(String carBrandId, int position) {
        String carSerialUrl = null;
        if (hotBrands != null && hotBrands.size() > position && hotBrands.get(position) != null) {
            if (from == 6) {
                carSerialUrl = UrlBuilder.url(Urls.PIC_VS_SERIAL).param("bid", carBrandId).build();
            } else if (from == 3) {
                carSerialUrl = UrlBuilder.url(Urls.CAR_SERIAL).param("bid", carBrandId).param("comparison", "1").build();
            } else {
                carSerialUrl = UrlBuilder.url(Urls.CAR_SERIAL).param("bid", carBrandId).build();
            }
        }
        setLoadViewVisible(true, false);
        carSerialLayout.openLayer(true);
        LogUtils.writeLog("获取品牌（id= " + carBrandId + "）车系列表url = " + carSerialUrl);
        // Unlike loadCarSerialData, this call leaves the request type to HttpManager's default and
        // does not touch isHot.
        HttpManager.getInstance().asyncRequest(carSerialUrl, httploadingListener, carSerialUrl);
    }

    private RequestCallBackHandler httploadingListener = new RequestCallBackHandler() {
        @Override
        public Object doInBackground(HttpManager.PCResponse pcResponse) {
            // Returns null, so onResponse gets the raw response and parses it on its own.
            return null;
        }

        @Override
        public void onResponse(Object o, HttpManager.PCResponse response) {
            // A non-empty body is parsed as JSON; a parse error passes null on to loadSuccess. An
            // empty body calls neither loadSuccess nor loadFailure.
            if (!TextUtils.isEmpty(response.getResponse())) {
                JSONObject json = null;
                try {
                    json = new JSONObject(response.getResponse());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                loadSuccess(json);
            }
        }

        @Override
        public void onFailure(int statusCode, Exception e) {
            loadFailure();
        }
    };

    /**
     * A response clears the saved failure flag before the parsed series list is displayed.
     */
    private void loadSuccess(JSONObject json) {
        saveStatus.setCarSerialException(false);
        setDisplayCarSerialData(CarService.getCarSerialListJsonData(json, isHot));
    }

    private void setDisplayCarSerialData(CarSerialList carSerialList) {
        // Refills the full list, splits it into in-sale and unsold copies and resets the list's
        // adapter, which also returns the list to its top.
        if (null != carSerialList) {
            this.carSerialListB.clear();
            this.carSerialListB.addAll(CarService.getCarSerialDataList(carSerialList));
            getInSaleList(carSerialListB);
            carSerialInSale.clear();
            carSerialInSale.addAll(saleList);
            carSerialUnSale.clear();
            if (unSaleList != null) {
                carSerialUnSale.addAll(unSaleList);
            }
            carSerialListView.setAdapter(carSerialAdapter);
            // An empty result shows a "no related series" hint naming the brand and saves the text
            // for restore; the hint is set only when currentPosition indexes the brand list, so
            // after a hot brand tap only the no-data flag is saved.
            if (null == this.carSerialListB || this.carSerialListB.isEmpty()) {
                setLoadViewVisible(false, false);
                saveStatus.setCarSerialNoData(true);
                carSerialAdapter.setDataList(this.carSerialListB);
                carSerialAdapter.notifyDataSetChanged();
                if (null != carBrandList && currentPosition >= 0 && currentPosition < carBrandList.size()) {
                    if (null != carSerialLoadView) {
                        carSerialLoadView.setCustomHit("暂无\"" + carBrandList.get(currentPosition).getName() + "\"相关车系");
                    }
                    saveStatus.setCarSerialNoDataStr("暂无\"" + carBrandList.get(currentPosition).getName() + "\"相关车系");
                }
            } else {
                setLoadViewVisible(false, false);
                saveStatus.setCarSerialNoData(false);
                if (getActivity() != null) {
                    carSerialListView.setOnScrollListener(carSerialAdapter);
                    // Unless the user tapped a tab, the tab is chosen from the data: a brand with
                    // no in-sale series and four unsold ones opens on all_sale.
                    if (!isSelectBtn) {
                        if (carSerialInSale != null && carSerialInSale.size() > 0) {
                            inSaleType = true;
                            currViewId = R.id.in_sale;
                        } else {
                            inSaleType = false;
                            currViewId = R.id.all_sale;
                        }
                    }
                    // The tap only holds for the load it started.
                    isSelectBtn = false;
                    // The chosen tab's list goes to the adapter; when that list is empty the load
                    // view shows a hint pointing to the other tab.
                    if (inSaleType) {
                        inSaleButton.setChecked(true);
                        if (carSerialInSale != null && carSerialInSale.size() > 0) {
                            carSerialListView.setVisibility(View.VISIBLE);
                        } else if (null != carSerialLoadView) {
                            carSerialLoadView.setVisible(false, true);
                            carSerialLoadView.setCustomHit("暂无在售车系\n请查看“未售/停售”");
                        }
                        carSerialAdapter.setDataList(carSerialInSale);
                    } else {
                        allButton.setChecked(true);
                        if (carSerialUnSale != null && carSerialUnSale.size() > 0) {
                            carSerialListView.setVisibility(View.VISIBLE);
                        } else if (null != carSerialLoadView) {
                            carSerialLoadView.setVisible(false, true);
                            carSerialLoadView.setCustomHit("暂无未售/停售车系\n请查看在售");
                        }
                        carSerialAdapter.setDataList(carSerialUnSale);
                    }
                    carSerialAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Splits series by sell status: status 3 or 4 goes to saleList unless the price range equals
     * the fixed not-released-in-country text, which sends it to unSaleList with every other
     * status. For example, status 3 priced normally is in sale, status 3 with that label is
     * unsold, and status 1 is unsold.
     */
    private void getInSaleList(ArrayList<CarSerialList.CarSerialListB> list) {
        saleList = new ArrayList<>();
        unSaleList = new ArrayList<>();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            CarSerialList.CarSerialListB b = list.get(i);
            if (b.getSellStatus() == IN_SALE || b.getSellStatus() == COMMING_SOON) {
                if (b.getPriceRange().equals("国内未发售")) {
                    unSaleList.add(b);
                    continue;
                }
                saleList.add(b);
            } else {
                unSaleList.add(b);
            }
        }
    }

    /**
     * On failure the list is hidden and emptied, and the load view shows a network error when
     * offline or a load error otherwise; the failure is saved for restore.
     */
    private void loadFailure() {
        carSerialListView.setVisibility(View.GONE);
        if (carSerialListB != null) {
            carSerialListB.clear();
            carSerialAdapter.notifyDataSetChanged();
        }
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            carSerialLoadView.setNetworkException();
        } else {
            carSerialLoadView.setLoadFaileException();
        }
        setLoadViewVisible(false, true);
        saveStatus.setCarSerialException(true);//设置车系加载失败
        // The replacement adapter over the unsold list is not set on the list view here; the next
        // successful load sets it.
        if (carSerialUnSale != null && getActivity() != null) {
            carSerialAdapter = new CarSerialListSectionListViewAdapter(getActivity().getLayoutInflater(), carSerialUnSale, getActivity());
        }
        LogUtils.writeLog("NetWork Type = " + NetworkUtils.getNetworkState(getActivity()));
        LogUtils.writeLog("获取品牌车系列表失败");
    }

    /**
     * After a hot brand tap currentPosition is -1, so the retry uses currentSerialId; otherwise it
     * uses the id of the selected brand row.
     */
    private void reLoad() {
        if (carBrandList != null && carBrandList.size() > currentPosition) {
            if (currentPosition != -1) {
                loadCarSerialData(carBrandList.get(currentPosition).getId());
            } else {
                loadCarSerialData(currentSerialId);
            }//对不同种类调用加载车系接口
        }
    }

    /**
     * Gives outside callers access to the series layer.
     */
    public SlidingLayer getSlidingLayer() {
        return carSerialLayout;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != saveStatus) {
            saveStatus.isSearch();
        }
        setOnPause();
    }

    /**
     * Records whether the layer is open; the first visible row is saved only when the unsold list
     * has entries.
     */
    private void setOnPause() {
        if (saveStatus.isSearch()) {
            saveStatus.setCarSearchOnPause(true);
        }
        if (carSerialLayout != null) {
            saveStatus.setCarSerialOpened(carSerialLayout.isOpened());
            if (saveStatus.isCarSerialOpened() && null != carSerialUnSale
                    && !carSerialUnSale.isEmpty()) {
                saveStatus.setCarSerialPosition(carSerialListView.getFirstVisiblePosition());
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private AbsListView.OnScrollListener searchListViewScrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Any scroll state change hides the soft keyboard.
            closedSoftInput();
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };

    /**
     * close the inputmethod
     */
    public void closedSoftInput() {
        // Runs only when some view has focus: the focus is cleared, then the keyboard is hidden
        // through the decor view's window token.
        if (getActivity().getCurrentFocus() != null) {
            if (getActivity().getWindow() != null) {
                getActivity().getWindow().getDecorView().clearFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null)
                    inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected void onSlidingMenuOpened() {
        closedSoftInput();
    }

    /**
     * 列表何时显示何时隐藏
     *
     * @param flag
     */
    private void setLoadViewVisible(boolean hasTitle, boolean flag) {
        if (null != carSerialLoadView) {
            carSerialLoadView.setVisible(hasTitle, flag);
        }
    }

    private void toCarSerialActivity(int position) {
        // The history event is logged even when the index is past the fetched history.
        Mofang.onExtEvent(getActivity(), Config.CAR_SERIAL_RECENTLY_HISTORY, "event", "", 0, null, null, null);
        if (position < carVisit.size()) {
            Bundle bundle = new Bundle();
            String id = carVisit.get(position).getReadId();
            String carName = carVisit.get(position).getReadTittl();
            String carPrice = carVisit.get(position).getExtra();
            // A non-empty id also adds title and price, and the two later checks add title and
            // price on their own, so they are sent even without an id.
            if (null != id && !"".equals(id)) {
                bundle.putString("id", id);
                bundle.putString("carSerialTitle", carName);
                bundle.putString("carSeriaPrice", carPrice);
            }
            if (null != carName && !"".equals(carName)) {
                bundle.putString("carSerialTitle", carName);
            }
            if (null != carPrice && !"".equals(carPrice)) {
                bundle.putString("carSeriaPrice", carPrice);
            }
            Mofang.onEvent(getActivity(), "car_homepage_topic", "最近浏览点击数");
            IntentUtils.startActivity(getActivity(), CarSerialActivity.class, bundle);
        }
    }

    /**
     * Add-mode handler for a history tap. With from 7 the series is checked against the two ids
     * already being compared: a match shows a toast and stays, and anything else is returned with
     * code 16 and the page is closed. Other sources open the add-item page for result code 6.
     */
    private void toModelListActivity(int position) {
        if (position < carVisit.size()) {
            String id = carVisit.get(position).getReadId();
            String carName = carVisit.get(position).getReadTittl();
            String photo = carVisit.get(position).getSerialPhoto();
            if (transferBundle == null) {
                transferBundle = new Bundle();
            }
            transferBundle.putString("carSerialTitle", carName);
            transferBundle.putString("carSerialId", id);
            transferBundle.putInt("from", from);
            if (from == 7 && !TextUtils.isEmpty(id)) {
                Mofang.onExtEvent(getActivity(), 11953, "event", "", 0, null, null, null);
                if (id.equals(CarService.vsSerialId1) || id.equals(CarService.vsSerialId2)) {
                    ToastUtils.show(getActivity(), "该车系已在对比列表中，请换一款车系", Toast.LENGTH_LONG);
                    return;
                } else {
                    CarService.handleModelSelectResulte(getActivity(), 16, transferBundle.getString("carSerialTitle"), transferBundle.getString("carSerialId")
                            , fromClass, photo);
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                    return;
                }
            }
            Intent intent = new Intent(getActivity(), CarVsAddItemActivity.class);
            intent.putExtras(transferBundle);
            startActivityForResult(intent, 6);
        }
    }

    /**
     * Maps hot brand cells 0 to 4 to their own event ids; any other position falls back to the
     * first one.
     */
    private static int getTitle(int position) {
        switch (position) {
            case 0:
                return Config.HOT_BRAND_ONE;
            case 1:
                return Config.HOT_BRAND_TWO;
            case 2:
                return Config.HOT_BRAND_THREE;
            case 3:
                return Config.HOT_BRAND_FOUR;
            case 4:
                return Config.HOT_BRAND_FIVE;
            default:
                return Config.HOT_BRAND_ONE;
        }

    }

    /**
     * Radio id of the last tab chosen, so tapping the active tab again does not start a new
     * request.
     */
    private int currViewId;

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View vi) {
            // A single listener serves every clickable view here and dispatches by view id.
            final int id = vi.getId();
            if (id == R.id.car_serial_back) {
                if (carSerialLayout != null && carSerialLayout.isOpened()) {
                    carSerialLayout.closeLayer(true);
                }
            } else if (id == R.id.xlistview_header_edittext) {
                IntentUtils.startActivity(getActivity(), SearchActivity.class, null);
            } else if (id == R.id.carserial_tv0) {
                if (!add) {
                    toCarSerialActivity(0);
                } else {
                    toModelListActivity(0);
                }
            } else if (id == R.id.carserial_tv1) {
                if (!add) {
                    toCarSerialActivity(1);
                } else {
                    toModelListActivity(1);
                }
            } else if (id == R.id.carserial_tv2) {
                if (!add) {
                    toCarSerialActivity(2);
                } else {
                    toModelListActivity(2);
                }
            } else if (id == R.id.carserial_tv3) {
                if (!add) {
                    toCarSerialActivity(3);
                } else {
                    toModelListActivity(3);
                }
            } else if (id == R.id.carserial_tv4) {
                if (!add) {
                    toCarSerialActivity(4);
                } else {
                    toModelListActivity(4);
                }
            } else if (id == R.id.carserial_tv5) {
                if (!add) {
                    toCarSerialActivity(5);
                } else {
                    toModelListActivity(5);
                }
            } else if (id == R.id.in_sale) {
                // Switching tabs re-requests the whole series list for currentSerialId, and
                // isSelectBtn makes the result open on the chosen tab.
                inSaleType = true;
                isSelectBtn = true;
                if (currViewId != R.id.in_sale) {
                    setLoadViewVisible(true, false);
                    loadCarSerialData(currentSerialId);
                }
                currViewId = id;
            } else if (id == R.id.all_sale) {
                inSaleType = false;
                isSelectBtn = true;
                if (currViewId != R.id.all_sale) {
                    setLoadViewVisible(true, false);
                    loadCarSerialData(currentSerialId);
                }
                currViewId = id;
            } else if (id == R.id.hot_rank_tv) {//热销排行
                Mofang.onEvent(getActivity(), "hot_car_click", "热销排行");
                CountUtils.incCounterAsyn(Config.COUNTER_HOT_CAR_RANK);
                CarService.toHotSaleActivity(getActivity());
            } else if (id == R.id.car_calculator_tv) {//车型计算器
                Intent intent = new Intent();
                intent.setClass(getActivity(), InsuranceCalcActivity.class);
                CountUtils.incCounterAsyn(Config.COUNTER_CAR_CALCULATOR);
                IntentUtils.startActivity(getActivity(), intent);
            } else if (id == R.id.car_model_vs) {//车型对比
                CountUtils.incCounterAsyn(Config.COUNTER_CAR_COMPARE);
                Mofang.onEvent(getActivity(), "autolib_compare", "车型对比");
                Bundle vbundle = new Bundle();
                Intent i = new Intent(getActivity(), CarVsMainActivity.class);
                i.putExtras(vbundle);
                // Opens the comparison page with request code 2, then sets the enter animation.
                startActivityForResult(i, 2);
                getActivity().overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);
            } else if (id == R.id.pic_vs) {//图片VS
                // Under those platform, binding and login conditions the user first goes through
                // the validation page with the collection page as target; otherwise the collection
                // page opens in compare mode.
                if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0 && AccountUtils.isPcLogin(getActivity())) {
                    Intent intentPC = new Intent(getActivity(), PostValidateActivity.class);
                    intentPC.putExtra("class", MyCollectionActivity.class);
                    startActivityForResult(intentPC, 112);
                } else {
                    Bundle bunlde = new Bundle();
                    bunlde.putString("myfavorate_comein", "MYFAVORATE_COMEIN_COMPARE");
                    IntentUtils.startActivity(getActivity(), MyCollectionActivity.class, bunlde);
                }
            } else if (id == R.id.all_serial_btn) {//选择顶部全部车系
                // Returns the selected brand as a whole, with code 32, using the id and name saved
                // by the last brand or hot brand tap.
                CarService.handleModelSelectResulte(getActivity(), 32, resultName, resultId, fromClass);
            } else if (id == R.id.carbrand_more_term_lly) {
                Mofang.onExtEvent(getActivity(), Config.CAR_SERIAL_MORE_CONDITION, "event", "", 0, null, null, null);
                // Moves the parent pager to page 1.
                Fragment f = CarModellibFragment.this.getParentFragment();
                if (f instanceof CarModellibMainFragment) {
                    ((CarModellibMainFragment) f).getViewPager().setCurrentItem(1);
                }
            }
        }
    };

    private AlphabetListView alphabet;
    AlphabetListView.AlphabetPositionListener listener = new AlphabetListView.AlphabetPositionListener() {
        @Override
        public int getPosition(String letter) {
            // Returns the adapter's position for the letter.
            return carBrandAdapter.getPositionbySection(letter);
        }
    };

    private CarBrandSectionListAdapter carBrandAdapter;
    private CarSerialListSectionListViewAdapter carSerialAdapter;

    private AdapterView.OnItemClickListener listViewItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Hot brand grid: logs the events, saves the brand id and name for later selection,
            // and requests its series when the layer is closed or a different cell was tapped;
            // tapping the same cell while open closes the layer.
            if (parent == hotBrandGrid) {
                Mofang.onExtEvent(getActivity(), Config.CAR_SERIAL_HOT_BRAND, "event", "", 0, null, null, null);
                if (!add) {
                    Mofang.onEvent(getActivity(), "car_homepage_topic", "热门品牌点击数");
                }
                if (getActivity() != null) {
                    Mofang.onExtEvent(getActivity(), getTitle(position), "event", "", 0, null, null, null);
                }
                // The counter key is the hot brand base plus the cell index.
                CountUtils.incCounterAsyn(Config.HOT_BRAND + position);
                resultId = hotBrands.get(position).getId();
                resultName = hotBrands.get(position).getName();
                if (transferBundle != null) {
                    transferBundle.putString("brand_name_key", resultName);
                    transferBundle.putString("brand_id_key", resultId);
                }
                inSaleButton.setSelected(false);
                allButton.setSelected(false);
                if (!carSerialLayout.isOpened()) {
                    if (hotBrands != null && position < hotBrands.size()) {
                        loadHotCarSerialData(hotBrands.get(position).getId(), position);
                        currentSerialId = hotBrands.get(position).getId();
                    }
                } else if (carSerialLayout.isOpened() && position != lastGridPosition) {
                    if (inSaleType) {
                        if (hotBrands != null && position < hotBrands.size()) {
                            loadHotCarSerialData(hotBrands.get(position).getId(), position);
                            currentSerialId = hotBrands.get(position).getId();
                        }
                    } else {
                        if (hotBrands != null && position < hotBrands.size()) {
                            loadHotCarSerialData(hotBrands.get(position).getId(), position);
                            currentSerialId = hotBrands.get(position).getId();
                        }
                    }
                } else if (carSerialLayout.isOpened()) {
                    carSerialLayout.closeLayer(true);
                }
                // A hot brand tap clears the brand list selection, and later brand taps treat the
                // grid cell as the last choice.
                currentPosition = -1;
                lastPosition = -1;
                lastGridPosition = position;
                carBrandAdapter.setSelectItemPosition(-1).notifyDataSetChanged();
            } else if (parent == carBrandListView) {
                // One header view sits above the brands, so row 1 is brand 0 and tapping the
                // header gives -1 and returns.
                currentPosition = position - 1;
                // 点击的是列表头部
                if (currentPosition < 0) {
                    return;
                }
                resultId = carBrandList.get(currentPosition).getId();
                resultName = carBrandList.get(currentPosition).getName();
                if (transferBundle != null) {
                    transferBundle.putString("brand_name_key", resultName);
                    transferBundle.putString("brand_id_key", resultId);
                }
                inSaleButton.setSelected(false);
                allButton.setSelected(false);
                // A closed layer or a different brand starts a request; tapping the same brand
                // while open closes the layer.
                if (!carSerialLayout.isOpened()) {
                    if (null != carBrandList && currentPosition < carBrandList.size()) {
                        currentSerialId = carBrandList.get(currentPosition).getId();
                        loadCarSerialData(currentSerialId);
                    }
                } else if (carSerialLayout.isOpened() && currentPosition != lastPosition) {
                    if (null != carBrandList && currentPosition < carBrandList.size()) {
                        currentSerialId = carBrandList.get(currentPosition).getId();
                        loadCarSerialData(currentSerialId);
                    }
                } else if (carSerialLayout.isOpened() && currentPosition == lastPosition) {
                    carSerialLayout.closeLayer(true);
                }
                carBrandAdapter.setSelectItemPosition(currentPosition).notifyDataSetChanged();
                // lastPosition drives the same-brand check, and lastGridPosition is reset so the
                // next grid tap always loads.
                lastPosition = currentPosition;
                lastGridPosition = -1;
            } else if (parent == carSerialListView) {
                // Browsing mode opens the series detail page with data from the list of the active
                // tab; an index outside that list opens it with an empty bundle.
                if (!add) {
                    Bundle bundle = new Bundle();
                    if (inSaleType) {
                        if (null != carSerialInSale && position < carSerialInSale.size()) {
                            bundle.putString("carSerialTitle", carSerialInSale.get(position).getName());
                            bundle.putString("id",carSerialInSale.get(position).getId());
                            bundle.putString("carSeriaPrice", carSerialInSale.get(position).getPriceRange());
                            bundle.putString("carSerialImage", carSerialInSale.get(position).getPhoto());
                        }
                    } else {
                        if (null != carSerialUnSale && position < carSerialUnSale.size()) {
                            bundle.putString("carSerialTitle", carSerialUnSale.get(position).getName());
                            bundle.putString("id",carSerialUnSale.get(position).getId());
                            bundle.putString("carSeriaPrice", carSerialUnSale.get(position).getPriceRange());
                            bundle.putString("carSerialImage", carSerialUnSale.get(position).getPhoto());
                        }
                    }
                    IntentUtils.startActivity(getActivity(), CarSerialActivity.class, bundle);
                } else {
                    // Add mode fills the fragment's argument bundle with the chosen series and
                    // then follows the same from 7 check and add-item path as toModelListActivity.
                    if (transferBundle == null) {
                        transferBundle = new Bundle();
                    }
                    //车型VS取值
                    if (inSaleType) {
                        if (null != carSerialInSale && position < carSerialInSale.size()) {
                            transferBundle.putString("carSerialTitle", carSerialInSale.get(position).getName());
                            transferBundle.putString("carSerialId", carSerialInSale.get(position).getId());
                            transferBundle.putInt("from", from);
                            transferBundle.putString("carSerialPhoto",carSerialInSale.get(position).getPhoto());
                        }
                    } else {
                        if (null != carSerialUnSale && position < carSerialUnSale.size()) {
                            transferBundle.putString("carSerialTitle", carSerialUnSale.get(position).getName());
                            transferBundle.putString("carSerialId", carSerialUnSale.get(position).getId());
                            transferBundle.putInt("from", from);
                            transferBundle.putString("carSerialPhoto",carSerialUnSale.get(position).getPhoto());
                        }
                    }
                    if (from == 7) {
                        String carSerialId = transferBundle.getString("carSerialId");
                        if (!TextUtils.isEmpty(carSerialId)) {
                            Mofang.onExtEvent(getActivity(), 11953, "event", "", 0, null, null, null);
                            if (carSerialId.equals(CarService.vsSerialId1) || carSerialId.equals(CarService.vsSerialId2)) {
                                ToastUtils.show(getActivity(), "该车系已在对比列表中，请换一款车系", Toast.LENGTH_LONG);
                                return;
                            } else {
                                CarService.handleModelSelectResulte(getActivity(), 16, transferBundle.getString("carSerialTitle"), transferBundle.getString("carSerialId"), fromClass,transferBundle.getString("carSerialPhoto"));
                                if (getActivity() != null) {
                                    getActivity().onBackPressed();
                                }
                                return;
                            }
                        }
                    }
                    Intent intent = new Intent(getActivity(), CarVsAddItemActivity.class);
                    intent.putExtras(transferBundle);
                    startActivityForResult(intent, 6);
                }
            }
        }
    };

    private MainTabActivity.OnBackListener onBackListener = new MainTabActivity.OnBackListener() {
        @Override
        public boolean onBack() {
            // Closes an open layer only while the alphabet view is visible, and reports the back
            // press as handled while the layer still reads as open.
            if (carSerialLayout != null && alphabet.getVisibility() == View.VISIBLE) {
                if (carSerialLayout.isOpened()) {
                    carSerialLayout.closeLayer(true);
                }
            }
            return carSerialLayout.isOpened();
        }
    };

    /**
     * The back handler is registered only outside add mode and only on MainTabActivity.
     */
    private void setBackListener(MainTabActivity.OnBackListener onBackListener) {
        if (!add) {
            if (getActivity() != null && getActivity() instanceof MainTabActivity) {
                ((MainTabActivity) getActivity()).setBackListener(onBackListener);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result from the add-item page closes an open layer and leaves this page.
        if (6 == requestCode && resultCode == Activity.RESULT_OK) {
            if (isOpen) {
                carSerialLayout.closeLayer(true);
            }
            getActivity().onBackPressed();
        }
    }

    /**
     * adInfo is the separate ad passed to the grid adapter; vc3dUrl and vcUrl hold the view
     * counter URLs of the last data1 ad for onResume.
     */
    private AdUtils.AdInfo adInfo;
    private String vc3dUrl;
    private String vcUrl;
    /**
     * Argument key that turns on the home-only new-car grid.
     */
    public static final String FROM_HOME = "from_home";

    /**
     * Parses an array into CarNew entries like the data1 loop but without counting or ad checks; a
     * null or empty array adds nothing. The c parameter is reassigned locally, so the caller's c
     * is not changed.
     */
    private void analyJson(JSONArray arr, CarNew c, List<CarNew> list) {
        if (arr == null || arr.length() == 0) {
            return;
        }
        for (int i = 0; i < arr.length(); i++) {
            JSONObject last = arr.optJSONObject(i);
            c = new CarNew();
            c.setCarSerialId(last.optString("carSerialId"));
            c.setCarSerialTitle(last.optString("carSerialTitle"));
            c.setCarSerialImage(last.optString("carSerialImage"));
            c.setCc3dUri(last.optString("cc3d-uri"));
            c.setCcUri(last.optString("cc-uri"));
            c.setVc3dUri(last.optString("vc3d-uri"));
            c.setVcUri(last.optString("vc-uri"));
            c.setUrl(last.optString("to-uri"));
            c.setImg(last.optString("img"));
            c.setIsAD(last.optInt("isAD"));
            list.add(c);
        }
    }

}
