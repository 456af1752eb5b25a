/*
 * Shows a car brand picker: an alphabet-indexed brand list with a header of recent views, hot
 * brands, a new-car or ad grid and quick-search chips. Beside it sits a sliding layer that lists a
 * tapped brand's serials, fetched over HTTP and split into an in-sale tab and an other tab. In add
 * mode the tool header is left out, and picking a serial returns a choice to the caller instead of
 * opening a serial page. Clicks, reload and restore share currentPosition, lastPosition,
 * lastGridPosition and currentSerialId, while saveStatus carries the layer state from onPause to
 * the next onResume. The root view is inflated once and reused by later onCreateView calls.
 */
package cn.com.fentara.android.browser.module.library.modulelibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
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

import androidx.fragment.app.Fragment;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.activity.MyCollectionActivity;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.FentaraBrowser;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.alilog.AliLogRequestCallback;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.model.CarBrand;
import cn.com.fentara.android.browser.model.CarBrand.CarBrandB;
import cn.com.fentara.android.browser.model.CarBrand.CarBrandC;
import cn.com.fentara.android.browser.model.CarBrand.CarBrandD;
import cn.com.fentara.android.browser.model.CarSerialList;
import cn.com.fentara.android.browser.model.CarSerialList.CarSerialListB;
import cn.com.fentara.android.browser.model.CarService;
import cn.com.fentara.android.browser.model.ReadHistory;
import cn.com.fentara.android.browser.model.result.CarNew;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.library.brand.CarBrandSectionListAdapter;
import cn.com.fentara.android.browser.module.library.brand.CarModelSaveStatusBean;
import cn.com.fentara.android.browser.module.library.brand.CarSerialListSectionListViewAdapter;
import cn.com.fentara.android.browser.module.library.brand.HotBrandAdapter;
import cn.com.fentara.android.browser.module.library.brand.MainAdOrNewCarAdapter;
import cn.com.fentara.android.browser.module.library.brand.carcalculator.InsuranceCalcNewActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.library.vs.CarVsAddItemHaveUnSaleActivity;
import cn.com.fentara.android.browser.module.library.vs.NewCarVsAddActivity;
import cn.com.fentara.android.browser.module.main.MainTabActivity;
import cn.com.fentara.android.browser.module.widget.FancyIndexer;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.DisplayUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.InternalConfigUtil;
import cn.com.fentara.android.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.utils.ViewUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.sectionlist.AlphabetListView;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.sectionlist.SlidingLayer;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.FlowLayout;

import com.velrelin.android.basic.LogUtils;
import com.velrelin.android.basic.Mofang;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarModelLibFragment extends BaseFragment {

    public static final String TAG = "CarModellibFragment";
    public static final String FROM_HOME = "from_home";
    /**
     * Static, so every instance shares it. It is set when the serial layer starts to open or
     * close, and onActivityResult reads it to decide whether to close the layer.
     */
    public static boolean isOpen = false;
    public static final String SHOW_ALL_KEY = "show_all";
    /**
     * Sell-status values. getInSaleList compares against the raw numbers 3 and 4, which equal
     * IN_SALE and COMMING_SOON.
     */
    public static final int UNLISTED = 2;
    public static final int IN_SALE = 3;
    public static final int STOP_SALE = 1;
    public static final int COMMING_SOON = 4;

    /**
     * Set from the "add" argument. When true the fragment works as a picker: it shows no tool
     * header, installs no back listener on the host, reads the from code, and recent-view or
     * serial taps return a choice instead of opening a serial page.
     */
    private boolean add = false;
    /**
     * True only until the first onCreateView finishes, so addHeaderView runs only on that first
     * pass.
     */
    private boolean isFirst = true;
    /**
     * When set by argument, the all-serials button is shown; its click returns the brand that was
     * tapped last.
     */
    private boolean showAll = false;
    // 品牌选择
    private PinnedHeaderListView carBrandListView;
    /**
     * Maps a section letter to the data index of its first brand and is built by handlerData. The
     * letter indexer adds the list's header count before it scrolls.
     */
    protected HashMap<String, Integer> alphabetPositionMap;
    private CarBrandSectionListAdapter carBrandAdapter;
    /**
     * Index into carBrandList of the selected brand row. It is -1 when no row is selected or a hot
     * brand was tapped last, and reLoad then falls back to currentSerialId.
     */
    private int currentPosition = -1;
    /**
     * Brand index tapped last. It starts at -2 so it cannot match currentPosition's initial -1.
     * When it equals currentPosition on a repeat tap, the open layer closes instead of reloading.
     */
    private int lastPosition = -2;
    /**
     * Hot-grid position tapped last. A brand-list tap resets it to -1, so switching from one list
     * to the other always loads.
     */
    private int lastGridPosition = -1;
    // 布局、参数和数据
    private CustomException carSerialLoadView;
    private SlidingLayer carSerialLayout;
    private ProgressBar carBrandPb;
    private ArrayList<CarBrandB> carBrandList;
    /**
     * Full serial list from the last response. carSerialInSale and carSerialUnSale are its two
     * partitions, and the adapter is pointed at one of them according to inSaleType.
     */
    private ArrayList<CarSerialListB> carSerialInSale;
    private ArrayList<CarSerialListB> carSerialListB;
    private Bundle transferBundle;
    private ArrayList<String> alphabetList;
    private PinnedHeaderListView carSerialListView;
    private CarSerialListSectionListViewAdapter carSerialAdapter;
    private ArrayList<CarSerialListB> carSerialUnSale;
    /**
     * Scratch partitions that getInSaleList rebuilds on each response; setDisplayCarSerialData
     * then copies them into carSerialInSale and carSerialUnSale.
     */
    private ArrayList<CarSerialListB> unSaleList;
    private ArrayList<CarSerialListB> saleList;
    private LinearLayout quickSearchLayout;
    /**
     * Recent serial history, reloaded by setVisitData on every resume. The six visit text views
     * index into it by position.
     */
    private List<ReadHistory> carVisit = new ArrayList<>();
    private TextView[] visitTvs;
    private TextView visitTitle;
    private LinearLayout newCarContanier;
    private HorizontalScrollView recent_browse_ll;
    private static final int MAX_VISIT_NUM = 6;
    /**
     * Holds at most five hot brands read from the bundled config. The grid adapter is given this
     * same list, so it is cleared and refilled in place rather than replaced.
     */
    private final ArrayList<CarBrandB> hotBrands = new ArrayList<>();
    private GridView hotBrandGrid;
    private HotBrandAdapter mHotBrandAdapter;
    /**
     * Which partition the serial layer shows. Each response picks it automatically unless a tab
     * was just tapped (isSelectBtn).
     */
    private boolean inSaleType = true;
    private RadioButton inSaleButton;
    private RadioButton allButton;
    private TextView allSerial;
    private LinearLayout radioLayout;
    /**
     * Id of the brand whose serials were requested last, from either list. The tab buttons and
     * reLoad refetch with it.
     */
    private String currentSerialId = "0";
    /**
     * Caller's mode code, read only in add mode and -1 otherwise. 6 and 3 change the serial URL, 6
     * also changes the brand data source, and 7 makes serial taps return a choice directly.
     */
    private int from = -1;
    /**
     * Set by a tab tap and cleared after the next response, so that one response keeps the tapped
     * tab instead of choosing one itself.
     */
    private boolean isSelectBtn = false;
    // 侧边栏
    private ImageView carSerialBack;
    private View view;

    private LinearLayout brandHeaderLayout;
    private LinearLayout toolsHeaderLayout;
    private TextView hotRankTv;
    private TextView modelVsTv;
    private TextView picVsTv;
    private TextView carCalculatorTv;
    private View viewLine1;

    private LinearLayout brandHeaderView;
    // 字母
    private FancyIndexer mFancyIndexer;
    private TextView tv_index_center;
    protected List<String> sections;
    private TextView tvTag;
    private View line;
    private final Handler mHandler = new Handler();
    private List<Integer> sectionPositons;
    /**
     * newCars is the list the ad grid adapter renders. newCarsA, newCarsB and newCarsC hold the
     * three sets parsed from the stored ad config, and onResume copies one of them into newCars.
     */
    private final List<CarNew> newCars = new ArrayList<>();
    private final List<CarNew> newCarsA = new ArrayList<>();
    private final List<CarNew> newCarsB = new ArrayList<>();
    private final List<CarNew> newCarsC = new ArrayList<>();
    private final List<String> adUrls = new ArrayList<>();
    private MainAdOrNewCarAdapter adOrNewCarAdapter;
    /**
     * Counts how many times onResume has rotated the ad grid set; the next set is chosen from this
     * count.
     */
    private int num = 0;
    private Resources res;
    /**
     * Skips the rotation on the first onResume, because initView has already shown set A.
     */
    private boolean isFirstIn = true;
    /**
     * False until the first onResume. Later resumes resend the stored view counters, which were
     * already sent once while initView parsed the ads.
     */
    private boolean getAd = false;
    private boolean isParamTwo = false;
    private boolean isVSseries = false;// 车系对比
    private String fromClass;
    private GridView adGridView;
    private AdUtils.AdInfo adInfo;
    /**
     * Layer state saved in onPause and replayed by saveCarSerialStatus.
     */
    private CarModelSaveStatusBean saveStatus;
    /**
     * Id of the tab whose data was loaded last; a tap on that same tab does not refetch.
     */
    private int currViewId;
    /**
     * View-counter URLs of the last ad item parsed in initView; they are resent on each later
     * resume.
     */
    private String vc3dUrl;
    private String vcUrl;
    private CarNew c;
    private FlowLayout searchLayout;

    private LinearLayout moreTermLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional. Without them every flag keeps its default and from stays -1.
        transferBundle = this.getArguments();
        if (transferBundle != null) {

            add = transferBundle.getBoolean("add");
            // from is read only in add mode.
            if (add)
                from = transferBundle.getInt("from");
            isParamTwo = transferBundle.getBoolean("isParamTwo");
            isVSseries = transferBundle.getBoolean("isVSseries");
            showAll = transferBundle.getBoolean(SHOW_ALL_KEY);
            fromClass = transferBundle.getString("reult_class_key");
            fromHome = transferBundle.getBoolean(CarModelLibFragment.FROM_HOME);
        }
        // The lists are created here, before onCreateView. initView passes these same objects to
        // adapters, and later loads refill them with clear and addAll rather than replacing them.
        res = getActivity().getResources();
        saveStatus = new CarModelSaveStatusBean();
        // The container becomes the brand list's header, so positions in brand-list clicks are
        // shifted by one.
        brandHeaderView = new LinearLayout(getActivity());
        brandHeaderView.setOrientation(LinearLayout.VERTICAL);
        carSerialInSale = new ArrayList<>();
        carSerialListB = new ArrayList<>();
        carSerialUnSale = new ArrayList<>();
        alphabetList = new ArrayList<>();
        carBrandList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated only once; later calls reuse the cached view together with its adapters and
        // loaded data.
        if (this.view == null) {
            view = inflater.inflate(R.layout.car_model_lib_fragment, null);
            // The tool header and the host's back handling exist only outside add mode.
            if (!add) {
                if (getActivity() instanceof MainTabActivity) {
                    MainTabActivity mainTabActivity = (MainTabActivity) getActivity();
                    mainTabActivity.setUseBackListener(true);
                }
                toolsHeaderLayout = (LinearLayout) inflater.inflate(R.layout.car_model_lib_tools_header_layout, null);
                hotRankTv = toolsHeaderLayout.findViewById(R.id.hot_rank_tv);
                carCalculatorTv = toolsHeaderLayout.findViewById(R.id.car_calculator_tv);
                modelVsTv = toolsHeaderLayout.findViewById(R.id.car_model_vs);
                picVsTv = toolsHeaderLayout.findViewById(R.id.pic_vs);
                hotRankTv.setOnClickListener(onClickListener);
                carCalculatorTv.setOnClickListener(onClickListener);
                modelVsTv.setOnClickListener(onClickListener);
                picVsTv.setOnClickListener(onClickListener);
            }
            brandHeaderLayout = (LinearLayout) inflater.inflate(R.layout.car_model_lib_brand_header_layout, null);
            // Six slots, matching MAX_VISIT_NUM. initVisitTv fills them and then calls
            // setVisitData, so the array must exist first.
            visitTvs = new TextView[MAX_VISIT_NUM];
            initVisitTv(brandHeaderLayout);
            if (isFirst) {
                addHeaderView();
            }
            // initView looks up children of brandHeaderLayout and adds the header container to the
            // brand list, so both must be ready before this call.
            initView(view);
        } else {
            // The cached root view can still be attached to the parent from the previous
            // onCreateView. Android throws if a view that already has a parent is returned, so it
            // is detached here; other children of that parent are left in place.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        // Back handling is cleared on each view creation. It is set again when the layer opens, or
        // in onResume if the layer is already open.
        isFirst = false;
        setBackListener(null);
        // Runs for a reused view too: the theme is reapplied and every adapter is notified.
        initMode();
        return view;
    }

    /**
     * Puts the tool header, when it exists, above the brand header inside brandHeaderView. Each
     * child is removed before it is added, so repeated calls keep one copy of each, in this order.
     */
    private void addHeaderView() {

        if (!add && toolsHeaderLayout != null) {
            brandHeaderView.removeView(toolsHeaderLayout);
            brandHeaderView.addView(toolsHeaderLayout);
        }

        brandHeaderView.removeView(brandHeaderLayout);
        brandHeaderView.addView(brandHeaderLayout);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restore runs first so that the open-layer check below sees a reopened layer.
        saveCarSerialStatus();
        setVisitData();
        // getAd is false only on the first resume. Later resumes resend the counters for the ad
        // URLs stored in initView.
        if (getAd) {
            if (!TextUtils.isEmpty(vc3dUrl))
                AdUtils.incCounterAsyn(vc3dUrl);
            if (!TextUtils.isEmpty(vcUrl))
                AdUtils.incCounterAsyn(vcUrl);
        }
        getAd = true;
        // Reinstalls the host back listener when the user returns with the layer still open,
        // because onCreateView cleared it.
        if (carSerialLayout.isOpened()) {
            setBackListener(onBackListener);
        }

        // When nested in CarModelLibMainFragment, the letter indexer is given the parent's view
        // pager.
        Fragment fragment = getParentFragment();
        if (fragment instanceof CarModelLibMainFragment) {
            mFancyIndexer.setmViewPager(((CarModelLibMainFragment) fragment)
                    .getViewPager());
        }
        // The first resume keeps set A from initView. Later resumes rotate the grid set, and only
        // when the fragment was opened from home.
        if (isFirstIn) {
            isFirstIn = false;
        } else {
            if (!fromHome)
                return;
            // The set is chosen by num modulo the current list size. With three items in each set
            // the sequence is B, A, C, then B again. If the current list has one item the modulo
            // is always 0, so B is shown each time. An empty list changes nothing.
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

            // Recomputes the ad tag: it is shown when any item now in the grid is an ad, and
            // hidden otherwise.
            boolean isAD = false;
            if (newCars.size() > 0)
                newCarContanier.setVisibility(View.VISIBLE);
            for (int j = 0; j < newCars.size(); j++) {
                CarNew car = newCars.get(j);
                if (car.getIsAD() == 1) {
                    // View counters are sent only while adUrls holds fewer than two entries. Every
                    // ad with a view URL is appended and none is removed, so after two entries
                    // later passes only append.
                    if (adUrls.size() < 2){
                        AdUtils.incCounterAsyn(car.getVcUri());
                        AdUtils.incCounterAsyn(car.getVc3dUri());
                    }
                    if (!TextUtils.isEmpty(car.getVcUri())) {
                        adUrls.add(car.getVcUri());
                    }
                    isAD = true;
                    tvTag.setVisibility(View.VISIBLE);
                }
            }
            if (!isAD) {
                tvTag.setVisibility(View.GONE);
            }
        }
    }

    /**
     * CarService.CLICK_MENU_ITEM is a one-shot static flag and is cleared here whether or not
     * anything is restored. The state is restored only if the serial layer was open at pause. It
     * reopens without animation, over the list for the current sale type, at the saved scroll position,
     * and restores any error or no-data hint.
     */
    private void saveCarSerialStatus() {
        if (CarService.CLICK_MENU_ITEM) {
            if (saveStatus.isCarSerialOpened() && carSerialAdapter != null) {

                // A fresh adapter over the current partition replaces the one in use, and the
                // saved scroll position is then applied to it.
                carSerialAdapter = new CarSerialListSectionListViewAdapter(
                        getActivity().getLayoutInflater(), inSaleType ? carSerialInSale : carSerialUnSale, getActivity());
                carSerialListView.setAdapter(carSerialAdapter);
                carSerialLayout.openLayer(false);
                if (-1 != saveStatus.getCarSerialPosition()) {
                    carSerialListView.setSelection(saveStatus
                            .getCarSerialPosition());
                }

                carBrandAdapter.setSelectItemPosition(currentPosition)
                        .notifyDataSetChanged();
                if (saveStatus.isCarSerialException()) {
                    setLoadViewVisible(false, true);
                    carSerialLoadView.setLoadFailedException();
                }
                if (saveStatus.isCarSerialNoData()) {
                    setLoadViewVisible(false, true);
                    if (carSerialLoadView != null)
                        carSerialLoadView.setCustomHit(saveStatus
                                .getCarSerialNoDataStr());
                }
            }
            CarService.CLICK_MENU_ITEM = false;
        }
    }

    // 初始化控件
    private void initView(View view) {
        // Header children are looked up in brandHeaderLayout; list widgets are looked up in the
        // root view.
        tv_index_center = view.findViewById(R.id.tv_index_center);
        mFancyIndexer = view.findViewById(R.id.fancy_indexer);
        hotBrandGrid = brandHeaderLayout.findViewById(R.id.hot_brand_gridview);
        adGridView = brandHeaderLayout.findViewById(R.id.ad_brand_gridview);
        newCarContanier = brandHeaderLayout.findViewById(R.id.car_lib_ad_container);
        tvTag = brandHeaderLayout.findViewById(R.id.ad_brand_tag);
        quickSearchLayout = brandHeaderLayout.findViewById(R.id.quick_search_lly);
        searchLayout = brandHeaderLayout.findViewById(R.id.quick_search_fly);
        moreTermLayout = brandHeaderLayout.findViewById(R.id.carbrand_more_term_lly);
        moreTermLayout.setOnClickListener(onClickListener);
        // Both header grid adapters are given the shared field lists, so later clear and addAll
        // calls show after a notify.
        mHotBrandAdapter = new HotBrandAdapter(getActivity(), hotBrands, false);
        adOrNewCarAdapter = new MainAdOrNewCarAdapter(getActivity(), getActivity(), newCars);
        hotBrandGrid.setAdapter(mHotBrandAdapter);
        mHotBrandAdapter.setListener(listViewItemClick);
        // The ad grid stays hidden unless the fragment was opened from home, which is also the
        // only case in which the ads are parsed below.
        if (!fromHome) {
            newCarContanier.setVisibility(View.GONE);
        }
        adGridView.setAdapter(adOrNewCarAdapter);

        alphabet = view.findViewById(R.id.car_brand_alphabetlistview);
        carBrandListView = view
                .findViewById(R.id.car_brand_pinnedheaderlistview);
        alphabet.setTextSize(10);
        carBrandListView.setHeaderDividersEnabled(false);
        carSerialListView = view
                .findViewById(R.id.car_serial_pinnedheaderlistview);

        carSerialLayout = view.findViewById(R.id.car_serial_list_layout);
        carSerialBack = view.findViewById(R.id.car_serial_back);
        carSerialLoadView = view.findViewById(R.id.car_serial_loadView);
        allSerial = view.findViewById(R.id.all_serial_btn);
        if (showAll) {
            ViewUtils.handleTextViewNightMode(allSerial);
            allSerial.setVisibility(View.VISIBLE);
            view.findViewById(R.id.horizental_line).setVisibility(View.VISIBLE);
        }
        allSerial.setOnClickListener(onClickListener);
        radioLayout = view.findViewById(R.id.radio_layout);
        inSaleButton = view.findViewById(R.id.in_sale);
        allButton = view.findViewById(R.id.all_sale);
        carBrandPb = view.findViewById(R.id.car_brand_progressbar);

        inSaleButton.setOnClickListener(onClickListener);
        allButton.setOnClickListener(onClickListener);
        // A tap on the load view's retry repeats the last brand request through reLoad.
        if (null != carSerialLoadView) {
            carSerialLoadView
                    .setClickReLoadListener(new CustomException.LoadViewReloadListener() {

                        @Override
                        public void reLoad() {
                            CarModelLibFragment.this.reLoad();
                        }
                    });
        }
        // The layer, its list and its load view share one width from CarService; the two inner
        // views are 5 dp narrower.
        CarService.setRelativeLayoutParams(
                CarService.getCarSerialLayoutWidth(getActivity()),
                carSerialLayout);
        CarService.setFrameLayoutParams(
                CarService.getCarSerialLayoutWidth(getActivity())
                        - DisplayUtils.dp2px(5), 0, carSerialListView);
        CarService.setFrameLayoutParams(
                CarService.getCarSerialLayoutWidth(getActivity())
                        - DisplayUtils.dp2px(5), 0, carSerialLoadView);

        carSerialBack.setOnClickListener(onClickListener);
        carBrandListView.setOnItemClickListener(listViewItemClick);
        carSerialListView.setOnItemClickListener(listViewItemClick);
        // The header is added before any adapter is set on the brand list.
        carBrandListView.addHeaderView(brandHeaderView);

        // Starts on the in-sale partition, which is empty until the first response arrives.
        carSerialAdapter = new CarSerialListSectionListViewAdapter(getActivity()
                .getLayoutInflater(), carSerialInSale, getActivity());
        carSerialListView.setAdapter(carSerialAdapter);
        // Brand data comes from CarService synchronously; from 6 uses its own brand set.
        if (from == 6)
            setDisplayCarBrandData(CarService.getPicVsCarBrandDataList(getActivity()));
        else
            setDisplayCarBrandData(CarService.getCarBrandDataList(getActivity()));
        // Opening the layer marks the brand adapter, installs back handling and stops the parent
        // pager from swiping. Closing undoes all three.
        carSerialLayout.setOnInteractListener(new SlidingLayer.OnInteractListener() {

            @Override
            public void onOpen() {
                layerOpened(true);
                isOpen = true;
                setBackListener(onBackListener);
                if (getParentFragment() instanceof CarModelLibMainFragment) {
                    ((CarModelLibMainFragment) getParentFragment()).setViewPagerSlide(false);
                }
            }

            @Override
            public void onOpened() {
            }

            @Override
            public void onClose() {

                layerOpened(false);
                isOpen = false;
                setBackListener(null);
                if (getParentFragment() instanceof CarModelLibMainFragment) {
                    ((CarModelLibMainFragment) getParentFragment()).setViewPagerSlide(true);
                }
            }

            @Override
            public void onClosed() {

            }
        });
        // A letter touch scrolls the brand list to the letter's first brand. Example: with B
        // mapped to 3 and one header, B selects position 4. For a letter missing from the map the
        // unboxing throws, the catch leaves position at 0, and the list jumps to the top.
        mFancyIndexer.setOnTouchLetterChangedListener(new FancyIndexer.OnTouchLetterChangedListener() {
            @Override
            public void onTouchLetterChanged(String s, int section) {
                int position = 0;
                if (alphabetPositionMap != null) {
                    try {
                        position = alphabetPositionMap.get(s);
                        position += carBrandListView.getHeaderViewsCount();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    carBrandListView.setSelection(position);
                }
            }

            @Override
            public void onTouchActionUp(String s) {
            }
        });
        // Ads come from a JSON string cached in preferences, which defaults to an empty object.
        // Under "brands" it holds three arrays, one each for sets A, B and C.
        if (fromHome) {
            String info = PreferencesUtils.getPreference(FentaraBrowser.context, "ad", "ad", "{}");
            boolean isAD = false;
            try {
                JSONObject jsonObject = new JSONObject(info);
                JSONObject json = jsonObject.optJSONObject("brands");
                if (json != null) {
                    JSONArray data1 = json.optJSONArray("data1");
                    JSONArray data2 = json.optJSONArray("data2");
                    JSONArray data3 = json.optJSONArray("data3");

                    JSONObject js1;
                    for (int i = 0; i < data1.length(); i++) {
                        js1 = data1.optJSONObject(i);
                        c = new CarNew();
                        c.setCarSerialId(js1.optString("carSerialId"));
                        c.setCarSerialTitle(js1.optString("carSerialTitle"));
                        c.setCarSerialImage(js1.optString("carSerialImage"));
                        c.setCc3dUri(js1.optString("cc3d-uri"));
                        c.setCcUri(js1.optString("cc-uri"));
                        c.setVc3dUri(js1.optString("vc3d-uri"));
                        c.setVcUri(js1.optString("vc-uri"));
                        c.setUrl(js1.optString("to-uri"));
                        c.setImg(js1.optString("img"));
                        c.setIsAD(js1.optInt("isAD"));
                        // For ad items, each view counter is sent only while its stored URL is
                        // still empty, so it fires for the first ad that carries that URL. The
                        // stored URLs end up as the last ad's, and onResume resends them.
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
                            isAD = true;
                        }
                        newCarsA.add(c);
                    }
                    // Sets B and C are parsed by analyJson, which sends no counters and does no
                    // ad-tag check.
                    analyJson(data2, c, newCarsB);
                    analyJson(data3, c, newCarsC);
                    // An optional separate ad block becomes adInfo. The grid adapter receives
                    // adInfo either way, and it is null when the block is absent.
                    if (jsonObject.has("auto.khd.zc.fb.")) {
                        JSONObject json2 = jsonObject.optJSONObject("auto.khd.zc.fb.");
                        JSONObject json3 = json2.optJSONObject("ad");
                        if (json3 != null) {
                            adInfo = new AdUtils.AdInfo();
                            adInfo.setUrl(json3.optString("to-uri"));
                            adInfo.setClickCounter(json3.optString("cc-uri"));
                            adInfo.setViewCounter(json3.optString("vc-uri"));
                            adInfo.setView3dCounter(json3.optString("vc3d-uri"));
                            adInfo.setClick3dCounter(json3.optString("cc3d-uri"));
                            adInfo.setContent(json3.optString("media"));
                        }
                    }
                }

            } catch (JSONException e) {

                e.printStackTrace();
            }
            // The grid starts on set A, and its container is shown only when A has items.
            newCars.clear();
            newCars.addAll(newCarsA);
            adOrNewCarAdapter.setAdInfo(adInfo);
            if (newCars.size() > 0) {
                if (isAD) {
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
     * Binds the recent-view header views. In add mode the divider is hidden here first, and
     * setVisitData then sets its visibility from the size of the history.
     */
    private void initVisitTv(View view) {
        visitTitle = view.findViewById(R.id.visit_title_tv);
        recent_browse_ll = view.findViewById(R.id.recent_browse_ll);
        line = view.findViewById(R.id.divider);
        viewLine1 = view.findViewById(R.id.view_line1);
        if (add)
            line.setVisibility(View.GONE);
        visitTvs[0] = view.findViewById(R.id.carserial_tv0);
        visitTvs[1] = view.findViewById(R.id.carserial_tv1);
        visitTvs[2] = view.findViewById(R.id.carserial_tv2);
        visitTvs[3] = view.findViewById(R.id.carserial_tv3);
        visitTvs[4] = view.findViewById(R.id.carserial_tv4);
        visitTvs[5] = view.findViewById(R.id.carserial_tv5);
        setVisitData();

    }

    // get a ListIndex View
    private AlphabetListView alphabet;

    /**
     * Answers section lookups from the brand adapter, so carBrandAdapter must exist whenever this
     * is called.
     */
    AlphabetListView.AlphabetPositionListener listener = new AlphabetListView.AlphabetPositionListener() {

        @Override
        public int getPosition(String section) {
            return carBrandAdapter.getPositionbySection(section);
        }
    };

    // 载入品牌data数据
    private void handlerData(ArrayList<CarBrandB> carBrandB, int[] counts, String[] sectionNames) {
        // Builds the letter map and the section start positions from per-section counts. Example:
        // sections A, B, C with counts 3, 5, 2 give A→0, B→3, C→8 and positions [0, 3, 8]. counts
        // needs at least one entry per section. For a null or empty brand list, sections and
        // positions end up empty and alphabetPositionMap keeps its earlier value.
        sections = new ArrayList<>();
        sectionPositons = new ArrayList<>();

        if (carBrandB == null || carBrandB.size() <= 0)
            return;
        Collections.addAll(sections, sectionNames);
        int size = sections.size();
        int start = 0;
        if (sections != null && sections.size() > 0) {
            alphabetPositionMap = new HashMap<>();

            for (int i = 0; i < size; i++) {
                alphabetPositionMap
                        .put(sections.get(i), start);
                sectionPositons.add(start);
                start += counts[i];
            }
        }
    }

    /**
     * Shows the letter in the centre overlay and hides it 2000 ms after the latest call. Pending
     * hides are removed first, so two calls 1 s apart hide the overlay 2 s after the second call.
     */
    protected void showLetter(String s) {
        tv_index_center.setVisibility(View.VISIBLE);
        tv_index_center.setText(s);
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                tv_index_center.setVisibility(View.GONE);

            }
        }, 2000);
    }

    /**
     * Shows one text view per history entry, up to six, and hides the rest. When there is no
     * history the whole recent block is hidden. Listeners are attached on every call, and the
     * click handler maps each view id back to its index.
     */
    private void setVisitData() {

        carVisit = ReadHistoryUtil.getRead4Size(4, true, MAX_VISIT_NUM);

        int size = carVisit.size();
        for (int i = 0; i < MAX_VISIT_NUM; i++) {
            if (i < size) {
                visitTvs[i].setVisibility(View.VISIBLE);
                visitTvs[i].setText(carVisit.get(i).getReadTittl());
                visitTvs[i].setOnClickListener(onClickListener);
            } else {
                visitTvs[i].setVisibility(View.GONE);
            }
        }
        if (size == 0) {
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
     * Always applies the day theme and refreshes the three list adapters; the load view is set to
     * white mode.
     */
    private void initMode() {
        setDayModel();
        if (carSerialLoadView != null) {
            carSerialLoadView.setWhiteMode();
        }
        notifyDataSetChanged();
    }

    /**
     * Same steps as setDayModel but with the night layouts, colours and back icon. Each call
     * inflates new pinned header views.
     */
    private void setNightModel() {
        carBrandListView.setPinnedHeaderView(getActivity()
                .getLayoutInflater().inflate(
                        R.layout.car_pinnedheaderlistview_header_layout_padding15_night,
                        carBrandListView, false));
        carSerialListView.setPinnedHeaderView(getActivity()
                .getLayoutInflater().inflate(
                        R.layout.car_pinnedheaderlistview_header_layout_padding20_night,
                        carSerialListView, false));
        view.setBackgroundColor(res.getColor(R.color.app_night_mode));
        carSerialListView.setBackgroundColor(res
                .getColor(R.color.app_night_mode));
        carBrandListView.setBackgroundColor(res
                .getColor(R.color.app_night_mode));
        carSerialBack.setImageResource(R.drawable.car_slip_night);
        radioLayout.setBackgroundColor(res.getColor(R.color.app_night_mode));
        view.findViewById(R.id.horizental_line).setBackgroundColor(res.getColor(R.color.background_color_Shallow_night));
    }

    private void setDayModel() {

        carBrandListView.setPinnedHeaderView(getActivity()
                .getLayoutInflater().inflate(
                        R.layout.car_pinnedheaderlistview_header_layout_padding15,
                        carBrandListView, false));
        carSerialListView.setPinnedHeaderView(getActivity()
                .getLayoutInflater().inflate(
                        R.layout.car_pinnedheaderlistview_header_layout_padding20,
                        carSerialListView, false));
        view.setBackgroundColor(res.getColor(R.color.white));
        carSerialListView.setBackgroundColor(res.getColor(R.color.white));
        carBrandListView.setBackgroundColor(res.getColor(R.color.white));
        carSerialBack.setImageResource(R.drawable.car_slip);
        radioLayout.setBackgroundColor(res.getColor(R.color.white));
        view.findViewById(R.id.horizental_line).setBackgroundColor(res.getColor(R.color.background_color_Shallow));
    }

    /**
     * The null checks cover adapters that are not built yet, such as the brand adapter when
     * CarService returned no brand data.
     */
    private void notifyDataSetChanged() {

        if (carBrandAdapter != null) {
            carBrandAdapter.notifyDataSetChanged();
        }
        if (carSerialAdapter != null)
            carSerialAdapter.notifyDataSetChanged();
        if (mHotBrandAdapter != null)
            mHotBrandAdapter.notifyDataSetChanged();
    }

    /**
     * Tells the brand adapter whether the layer is open, then redraws its rows.
     */
    private void layerOpened(boolean layerOpened) {
        if (carBrandAdapter != null)
            carBrandAdapter.setLayerIsOpened(layerOpened)
                    .notifyDataSetChanged();
    }

    /**
     * Refills the brand and letter lists, builds a new brand adapter, and loads the hot brands and
     * quick-search chips. It then gives the adapter's sections and counts to the indexer and to
     * handlerData.
     */
    private void setDisplayCarBrandData(CarBrand carBrand) {
        if (carBrand != null) {
            alphabetList.clear();
            alphabetList.addAll(CarService.getAlphatbetList(carBrand));
            carBrandList.clear();
            carBrandList.addAll(CarService.getCarBrandDataList(carBrand));
            carBrandAdapter = new CarBrandSectionListAdapter<>(
                    getActivity().getLayoutInflater(), carBrandList, getActivity());

            // Scrolling the brand list closes an open serial layer, with animation.
            carBrandAdapter.setOnScrollListener(new CarBrandSectionListAdapter.CarBrandSectionAdapterOnScrollListener() {

                @Override
                public void onScroll() {
                    if (carSerialLayout != null && carSerialLayout.isOpened()) {
                        carSerialLayout.closeLayer(true);
                    }
                }
            });
            carBrandListView.setAdapter(carBrandAdapter);
            // The adapter is given the list's header count and also serves as the list's scroll
            // listener.
            carBrandAdapter.setHeaderCout(carBrandListView.getHeaderViewsCount());
            carBrandListView.setOnScrollListener(carBrandAdapter);
            carBrandAdapter.notifyDataSetChanged();

            carBrandPb.setVisibility(View.GONE);
            try {
                JSONObject jsonObject = InternalConfigUtil.getJsonObjectByFile(
                        getActivity(),
                        "hot_brand.config");
                hotBrands.clear();
                ArrayList<CarBrandB> hotBrandsTemp = CarService.getHotBrandJsonData(jsonObject);
                // Keeps at most five hot brands: a config with eight yields the first five, one
                // with three yields all three. If an IOException occurs the list stays cleared.
                if (hotBrandsTemp.size() > 5) {
                    for (int i = 0; i < 5; i++) {
                        hotBrands.add(hotBrandsTemp.get(i));
                    }
                } else {
                    hotBrands.addAll(hotBrandsTemp);
                }

            } catch (

            IOException e) {

                e.printStackTrace();
            }
            mHotBrandAdapter.notifyDataSetChanged();
            ArrayList<CarBrandC> carBrandCList = carBrand.getCarBrandCList();
            // Quick-search chips are shown only outside add mode and only when the data has
            // entries.
            if (carBrandCList != null && !carBrandCList.isEmpty()) {
                if (!add) {
                    quickSearchLayout.setVisibility(View.VISIBLE);
                    loadHotLayout(carBrandCList);
                } else {
                    quickSearchLayout.setVisibility(View.GONE);
                }
            } else {
                quickSearchLayout.setVisibility(View.GONE);
            }
        }
        // The letters given to the indexer are the adapter's sections, the same array that
        // handlerData maps.
        int[] mCounts = carBrandAdapter.getmCounts();
        String[] mSections = carBrandAdapter.getmSections();
        mFancyIndexer.setConstChar(mSections, 10, 10);
        handlerData(carBrandList, mCounts, mSections);
    }

    /**
     * Rebuilds the chips in a two-row flow layout, one TextView per entry, each tagged with its
     * entry. A tap records an event and collects the entry's field and item pairs as URL
     * parameters.
     */
    private void loadHotLayout(final ArrayList<CarBrandC> carBrandCList) {
        searchLayout.removeAllViews();
        searchLayout.setRowNum(2);
        if (carBrandCList != null && !carBrandCList.isEmpty()) {
            int size = carBrandCList.size();
            for (int i = 0; i < size; i++) {

                TextView tvItem = LayoutInflater.from(getActivity()).inflate(R.layout.choose_quick_item, quickSearchLayout, false).findViewById(R.id.tv_item);
                tvItem.setTag(carBrandCList.get(i));
                final int position = i;
                tvItem.setOnClickListener(clickedView -> {
                    Mofang.onExtEvent(getActivity(), Config.CAR_SERIAL_QUICK_CHOOSE, "event",
                            "", 0,
                            null, null, null);
                    UrlBuilder.ParamsBuilder builder = UrlBuilder.url("");
                    ArrayList<CarBrandD> mCarBrandD = carBrandCList.get(position).getCarBrandDList();
                    if (mCarBrandD != null && !mCarBrandD.isEmpty()) {
                        int carBrandDSize = mCarBrandD.size();
                        for (int j = 0; j < carBrandDSize; j++) {
                            builder.param(mCarBrandD.get(j).getField(), mCarBrandD.get(j).getItem());
                        }
                    }
                });
                tvItem.setText(carBrandCList.get(i).getTitle());
                searchLayout.addView(tvItem);
            }
        }
    }

    /**
     * Last serial URL built. loadHotCarSerialData keeps the previous value when its position check
     * fails.
     */
    String url = "";

    /**
     * Builds the serial URL for a brand id by mode: from 6 uses the pic-compare endpoint, 3 adds a
     * comparison flag, and any other value uses the plain query with type 1. It then shows the
     * loader, opens the layer with animation and sends a network-first request, whose result
     * arrives in httploadingListener.
     */
    private void loadCarSerialData(String bid) {

        if (from == 6) {
            url = UrlBuilder.url(Urls.PIC_VS_SERIAL).param("bid", bid).build();
        } else if (from == 3) {
            url = UrlBuilder.url(Urls.CAR_SERIAL).param("bid", bid).param("type", 1).param("comparison","1").build();
        } else {
            url = UrlBuilder.url(Urls.CAR_SERIAL).param("bid", bid).param("type", 1).build();
        }

        // isHot is passed to CarService when the response is parsed in loadSuccess.
        isHot = false;
        setLoadViewVisible(true, false);
        carSerialLayout.openLayer(true);
        LogUtils.writeLog("获取品牌（" + "id= " + bid + "）车系列表" + "url = " + url);
        PCHttpManager.getInstance().asyncRequest(url, httploadingListener, HttpManager.RequestType.NETWORK_FIRST, url);
    }

    private void getNewCarData() {
    }

    private boolean isHot;

    /**
     * Hot-grid variant of loadCarSerialData: it adds no type parameter and uses the default
     * request type. The URL is rebuilt only when position is inside hotBrands; otherwise the
     * previous url is requested.
     */
    private void loadHotCarSerialData(String bid, int position) {

        if (hotBrands != null && hotBrands.size() > position) {
            if (hotBrands.get(position) != null) {
                if (from == 6) {
                    url = UrlBuilder.url(Urls.PIC_VS_SERIAL).param("bid", bid).build();
                } else if (from == 3) {
                    url = UrlBuilder.url(Urls.CAR_SERIAL).param("bid", bid).param("comparison","1").build();
                } else {
                    url = UrlBuilder.url(Urls.CAR_SERIAL).param("bid", bid).build();
                }

            }
        }

        setLoadViewVisible(true, false);
        carSerialLayout.openLayer(true);
        LogUtils.writeLog("获取品牌（" + "id= " + bid + "）车系列表" + "url = " + url);
        PCHttpManager.getInstance().asyncRequest(url, httploadingListener, url);
    }

    /**
     * Shared by both loaders. doInBackground does nothing, so parsing happens in onResponse. An
     * empty body is ignored, and a body that is not JSON reaches loadSuccess as null.
     */
    private final AliLogRequestCallback httploadingListener = new AliLogRequestCallback(url) {
        @Override
        public Object doInBackground(HttpManager.PCResponse pcResponse) {
            return null;
        }

        @Override
        public void onFailure(int i, Exception e) {
            loadFailure();
        }

        @Override
        public void onResponse(Object result, HttpManager.PCResponse response) {
            if (!TextUtils.isEmpty(response.getResponse())) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response.getResponse());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                loadSuccess(jsonObject);
            }
        }
    };

    /**
     * Clears the saved error flag before display, so a later restore does not show the failure
     * hint.
     */
    private void loadSuccess(JSONObject response) {
        saveStatus.setCarSerialException(false);
        setDisplayCarSerialData(CarService.getCarSerialListJsonData(response, isHot));
    }

    /**
     * Refills the full list and both partitions, then either sets the empty-brand hint or picks a
     * tab. An empty list saves the hint text for restore. A non-empty list selects in-sale when
     * that partition has entries, else the other tab, unless a tab was just tapped. A null
     * CarSerialList changes nothing.
     */
    private void setDisplayCarSerialData(CarSerialList carSerialList) {
        if (carSerialList != null) {

            carSerialListB.clear();
            carSerialListB.addAll(CarService.getCarSerialDataList(carSerialList));
            getInSaleList(carSerialListB);
            carSerialInSale.clear();
            carSerialInSale.addAll(saleList);
            carSerialUnSale.clear();
            if (unSaleList != null) {
                carSerialUnSale.addAll(unSaleList);
            }

            carSerialListView.setAdapter(carSerialAdapter);
            if (carSerialListB == null || carSerialListB.isEmpty()) {
                setLoadViewVisible(false, false);
                saveStatus.setCarSerialNoData(true);

                carSerialAdapter.setDataList(carSerialListB);
                carSerialAdapter.notifyDataSetChanged();

                // The hint and the saved text name the brand only when currentPosition is a valid
                // brand index, so loads from the hot grid, where it is -1, get no brand-specific
                // text.
                if (carBrandList != null && currentPosition >= 0
                        && currentPosition < carBrandList.size()) {
                    if (carSerialLoadView != null)
                        carSerialLoadView.setCustomHit("暂无\""
                                + carBrandList.get(currentPosition).getName()
                                + "\"相关车系");
                    saveStatus.setCarSerialNoDataStr("暂无\""
                            + carBrandList.get(currentPosition).getName()
                            + "\"相关车系");
                }
            } else {
                setLoadViewVisible(false, false);
                saveStatus.setCarSerialNoData(false);

                // Returns when the fragment is detached, after the loader has been hidden.
                if (getActivity() == null) {
                    return;
                }

                carSerialListView.setOnScrollListener(carSerialAdapter);

                if (!isSelectBtn) {
                    if ((carSerialInSale != null)
                            && (carSerialInSale.size() > 0)) {
                        inSaleType = true;
                        currViewId = R.id.in_sale;
                    } else {
                        inSaleType = false;
                        currViewId = R.id.all_sale;
                    }
                }
                // isSelectBtn affects only this one response.
                isSelectBtn = false;

                if (inSaleType) {
                    inSaleButton.setChecked(true);
                    // When the chosen partition is empty, the load view shows a hint that points
                    // to the other tab.
                    if ((carSerialInSale == null)
                            || (carSerialInSale.size() == 0)) {
                        if (carSerialLoadView != null) {
                            carSerialLoadView.setVisible(false, true);
                            carSerialLoadView
                                    .setCustomHit("暂无在售车系\n请查看“未售/停售”");
                        }
                    } else {
                        carSerialListView.setVisibility(View.VISIBLE);
                    }
                    carSerialAdapter.setDataList(carSerialInSale);
                } else {
                    allButton.setChecked(true);
                    if ((carSerialUnSale == null)
                            || (carSerialUnSale.size() == 0)) {
                        if (carSerialLoadView != null) {
                            carSerialLoadView.setVisible(false, true);
                            carSerialLoadView
                                    .setCustomHit("暂无未售/停售车系\n请查看在售");
                        }
                    } else {
                        carSerialListView.setVisibility(View.VISIBLE);
                    }
                    carSerialAdapter.setDataList(carSerialUnSale);
                }
                carSerialAdapter.notifyDataSetChanged();
            }
        }
    }

    // 在售分列
    private void getInSaleList(ArrayList<CarSerialListB> carSerialList) {
        // Splits the serials, keeping their order: status 3 or 4 with a price range other than the
        // fixed not-released text goes to saleList, everything else to unSaleList. Example:
        // statuses 3, 1, 4, 2 put the first and third in saleList. Both lists are created fresh on
        // each call.
        saleList = new ArrayList<>();
        unSaleList = new ArrayList<>();
        int size = carSerialList.size();
        CarSerialListB serial;
        for (int i = 0; i < size; i++) {
            serial = carSerialList.get(i);
            if ((serial.getSellStatus() == 3 || serial.getSellStatus() == 4) && !serial
                    .getPriceRange().equals("国内未发售")) {
                saleList.add(serial);
            } else {
                unSaleList.add(serial);
            }
        }

    }

    /**
     * Hides the list, empties the full list, shows a network or generic error depending on
     * connectivity, and records the error for restore. The new adapter over the other partition is
     * stored in carSerialAdapter; the list view gets it from the next restore or response, which
     * call setAdapter.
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
            carSerialLoadView.setLoadFailedException();
        }

        setLoadViewVisible(false, true);
        saveStatus.setCarSerialException(true);

        if (carSerialUnSale != null && getActivity() != null) {
            carSerialAdapter = new CarSerialListSectionListViewAdapter(
                    getActivity().getLayoutInflater(), carSerialUnSale,
                    getActivity());
        }

        LogUtils.writeLog("NetWork Type = "
                + NetworkUtils.getNetworkState(getActivity()));
        LogUtils.writeLog("获取品牌车系列失败");
    }

    /**
     * Repeats the last load: by brand index when a brand row is selected, otherwise by
     * currentSerialId, which hot-grid taps set. An index past the end of carBrandList does
     * nothing.
     */
    private void reLoad() {
        if (carBrandList != null) {
            if (carBrandList.size() > currentPosition)
                if (currentPosition != -1) {
                    loadCarSerialData(carBrandList.get(currentPosition).getId());
                } else {
                    loadCarSerialData(currentSerialId);
                }
        }
    }

    /**
     * Gives callers the layer so they can check or close it.
     */
    public SlidingLayer getSlidingLayer() {

        return carSerialLayout;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (saveStatus != null) {
            saveStatus.isSearch();
        }
        setOnPause();

    }

    /**
     * Records whether the layer is open. When it is open and the other partition has entries, it
     * also records the list's first visible position; otherwise the position saved earlier is
     * kept.
     */
    private void setOnPause() {
        if (saveStatus.isSearch()) {
            saveStatus.setCarSearchOnPause(true);
        }
        if (carSerialLayout != null) {
            saveStatus.setCarSerialOpened(carSerialLayout.isOpened());
            if (saveStatus.isCarSerialOpened()) {
                if (carSerialUnSale == null || carSerialUnSale.isEmpty())
                    return;
                saveStatus.setCarSerialPosition(carSerialListView
                        .getFirstVisiblePosition());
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

    /**
     * Hides the keyboard whenever the scroll state of a list using this listener changes.
     */
    private final AbsListView.OnScrollListener searchListViewScrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            closedSoftInput();
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                int visibleItemCount, int totalItemCount) {
        }
    };

    /**
     * Acts only when the activity has a focused view: it clears focus and asks the input manager
     * to hide the keyboard.
     */
    public void closedSoftInput() {
        if (getActivity().getCurrentFocus() != null
                && getActivity().getWindow() != null) {
            getActivity().getWindow().getDecorView()
                    .clearFocus();
            InputMethodManager manager = (InputMethodManager) getActivity()
                    .getApplicationContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView()
                                .getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected void onSlidingMenuOpened() {
        closedSoftInput();
    }

    /**
     * Null-safe wrapper; the two flags select loading, error or neither on the load view.
     */
    private void setLoadViewVisible(boolean isLoading, boolean isError) {
        if (carSerialLoadView != null)
            carSerialLoadView.setVisible(isLoading, isError);
    }

    /**
     * One listener, dispatched by view id, for the layer back arrow, the six recent-view slots,
     * the two tabs, the four tool entries, the all-serials button and the more-terms row.
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.car_serial_back) {
                if (carSerialLayout != null && carSerialLayout.isOpened()) {
                    carSerialLayout.closeLayer(true);
                }

            } else if (id == R.id.carserial_tv0) {
                // Recent-view slots: in add mode the serial is returned as a choice, otherwise its
                // page opens. Each index follows the order of visitTvs.
                if (add) {
                    toModelListActivity(0);
                } else {
                    toCarSerialActivity(0);
                }

            } else if (id == R.id.carserial_tv1) {
                if (add) {
                    toModelListActivity(1);
                } else {
                    toCarSerialActivity(1);
                }

            } else if (id == R.id.carserial_tv2) {
                if (add) {
                    toModelListActivity(2);
                } else {
                    toCarSerialActivity(2);
                }

            } else if (id == R.id.carserial_tv3) {
                if (add) {
                    toModelListActivity(3);
                } else {
                    toCarSerialActivity(3);
                }

            } else if (id == R.id.carserial_tv4) {
                if (add) {
                    toModelListActivity(4);
                } else {
                    toCarSerialActivity(4);
                }

            } else if (id == R.id.carserial_tv5) {
                if (add) {
                    toModelListActivity(5);
                } else {
                    toCarSerialActivity(5);
                }

            } else if (id == R.id.in_sale) {
                // A tab tap refetches only when it differs from the tab loaded last. isSelectBtn
                // keeps the tapped tab when the response arrives.
                inSaleType = true;
                isSelectBtn = true;
                if (currViewId != R.id.in_sale) {
                    setLoadViewVisible(true, false);
                    loadCarSerialData(CarModelLibFragment.this.currentSerialId);
                }
                currViewId = id;

            } else if (id == R.id.all_sale) {
                inSaleType = false;
                isSelectBtn = true;
                if (currViewId != R.id.all_sale) {
                    setLoadViewVisible(true, false);
                    loadCarSerialData(CarModelLibFragment.this.currentSerialId);
                }
                currViewId = id;
            } else if (id == R.id.hot_rank_tv) {
                Mofang.onEvent(getActivity(), "hot_car_click", "热销排行");
                CountUtils.incCounterAsyn(Config.COUNTER_HOT_CAR_RANK);
                CarService.toHotSaleActivity(getActivity());
            } else if (id == R.id.car_calculator_tv) {
                Intent intent = new Intent();
                intent.setClass(getActivity(),
                        InsuranceCalcNewActivity.class);
                CountUtils.incCounterAsyn(Config.COUNTER_CAR_CALCULATOR);
                IntentUtils.startActivity(getActivity(), intent);
            } else if (id == R.id.car_model_vs) {
                CountUtils.incCounterAsyn(Config.COUNTER_CAR_COMPARE);
                Mofang.onEvent(getActivity(), "autolib_compare", "车型对比");
                Bundle bundle = new Bundle();
                bundle.putString("dalbelia_source", "选车页_车型对比");
                IntentUtils.startActivity(getActivity(), NewCarVsAddActivity.class, bundle);
                getActivity()
                        .overridePendingTransition(
                                R.anim.right_fade_in,
                                R.anim.sham_translate);
            } else if (id == R.id.pic_vs) {
                // When both static flags match and the user is logged in, a validation screen
                // opens first with request code 112. Otherwise the collection screen opens in
                // compare mode.
                if (DalbeliaBrowser.isDalbelia
                        && DalbeliaBrowser.hadBind == 0
                        && AccountUtils.isPcLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(),
                            PostValidateActivity.class);
                    intent.putExtra("class", MyCollectionActivity.class);
                    startActivityForResult(intent, 112);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("myfavorate_comein",
                            "MYFAVORATE_COMEIN_COMPARE");
                    IntentUtils.startActivity(getActivity(), MyCollectionActivity.class, bundle);
                }
            } else if (id == R.id.all_serial_btn) {
                // Returns resultName and resultId, the brand tapped last; both stay null until a
                // brand is tapped.
                CarService.handleModelSelectResulte(getActivity(), 32, resultName, resultId, fromClass);
            } else if (id == R.id.carbrand_more_term_lly) {
                Mofang.onExtEvent(getActivity(), Config.CAR_SERIAL_MORE_CONDITION, "event",
                        "", 0,
                        null, null, null);
                // Switches the parent's pager to its second page.
                if (getParentFragment() instanceof CarModelLibMainFragment) {
                    ((CarModelLibMainFragment) getParentFragment()).getViewPager().setCurrentItem(1);
                }
            }
        }
    };
    private String resultName;
    private String resultId;

    /**
     * Handles the hot-brand grid, the brand list and the serial list, which are told apart by the
     * parent view.
     */
    private final AdapterView.OnItemClickListener listViewItemClick = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (parent == hotBrandGrid) {//热门品牌
                Mofang.onExtEvent(getActivity(), Config.CAR_SERIAL_HOT_BRAND, "event",
                        "", 0,
                        null, null, null);
                if (!add) {
                    Mofang.onEvent(getActivity(), "car_homepage_topic", "热门品牌点击数");
                }
                if (getActivity() != null) {
                    Mofang.onExtEvent(getActivity(), getTitle(position), "event",
                            "", 0,
                            null, null, null);
                }
                // The counter key is HOT_BRAND plus the grid position.
                CountUtils.incCounterAsyn(Config.HOT_BRAND + position);
                // The tapped brand becomes the result of the all-serials button and, when
                // arguments exist, is also written into transferBundle.
                resultId = hotBrands.get(position).getId();
                resultName = hotBrands.get(position).getName();
                if (transferBundle != null) {
                    transferBundle.putString("brand_name_key", resultName);
                    transferBundle.putString("brand_id_key", resultId);
                }
                inSaleButton.setSelected(false);
                allButton.setSelected(false);

                // With the layer closed, this brand loads. With it open, a different position
                // loads whatever the tab, and the same position closes the layer.
                if (!carSerialLayout.isOpened()) {
                    if (hotBrands != null && hotBrands.size() > position) {
                        loadHotCarSerialData(hotBrands.get(position).getId(), position);
                        currentSerialId = hotBrands.get(position).getId();
                    }
                } else if (carSerialLayout.isOpened()) {

                    if (position != lastGridPosition) {
                        if (inSaleType) {
                            if (hotBrands != null && hotBrands.size() > position) {
                                loadHotCarSerialData(hotBrands.get(position).getId(), position);
                                currentSerialId = hotBrands.get(position).getId();
                            }
                        } else {
                            if (hotBrands != null && hotBrands.size() > position) {
                                loadHotCarSerialData(hotBrands.get(position).getId(), position);
                                currentSerialId = hotBrands.get(position).getId();
                            }
                        }
                    } else {
                        if (carSerialLayout.isOpened()) {
                            carSerialLayout.closeLayer(true);
                        }
                    }
                }
                // Clears the brand-list selection so that reLoad uses currentSerialId and a later
                // brand tap always loads.
                currentPosition = -1;
                lastPosition = -1;
                lastGridPosition = position;
                carBrandAdapter.setSelectItemPosition(-1).notifyDataSetChanged();
                // 品牌 item
            } else if (parent == carBrandListView) {

                // Position 0 is the header container, so the brand index is position minus one. A
                // header tap sets currentPosition to -1 and returns before any other state
                // changes.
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


                if (!carSerialLayout.isOpened()) {
                    if (carBrandList != null && currentPosition < carBrandList.size()) {
                        currentSerialId = carBrandList.get(currentPosition).getId();
                        loadCarSerialData(currentSerialId);
                    }

                } else if (carSerialLayout.isOpened()) {

                    // Same toggle as the grid: a new brand reloads, and a repeat tap closes the
                    // open layer.
                    if (currentPosition != lastPosition) {
                        if (carBrandList != null && currentPosition < carBrandList.size()) {
                            currentSerialId = carBrandList.get(currentPosition).getId();
                            loadCarSerialData(currentSerialId);
                        }
                    } else {
                        if (carSerialLayout.isOpened() && currentPosition == lastPosition) {
                            carSerialLayout.closeLayer(true);
                        }
                    }

                }
                // The highlight follows the tapped brand even when the tap closed the layer.
                carBrandAdapter.setSelectItemPosition(currentPosition).notifyDataSetChanged();
                lastPosition = currentPosition;
                lastGridPosition = -1;
                // 车系 item
            } else if (parent == carSerialListView) {
                // Outside add mode the serial page opens with the tapped entry from the partition
                // shown. An out-of-range position opens it with an empty bundle.
                if (!add) {
                    Bundle bundle = new Bundle();
                    if (inSaleType) {
                        if ((carSerialInSale != null) && (position < carSerialInSale.size())) {
                            bundle.putString("carSerialTitle", carSerialInSale.get(position).getName());
                            bundle.putString("id", carSerialInSale.get(position).getId());
                            bundle.putString("carSeriaPrice", carSerialInSale.get(position).getPriceRange());
                            bundle.putString("carSerialImage", carSerialInSale.get(position).getPhoto());
                        }
                    } else {
                        if ((carSerialUnSale != null) && (position < carSerialUnSale.size())) {
                            bundle.putString("carSerialTitle", carSerialUnSale.get(position).getName());
                            bundle.putString("id", carSerialUnSale.get(position).getId());
                            bundle.putString("carSeriaPrice", carSerialUnSale.get(position).getPriceRange());
                            bundle.putString("carSerialImage", carSerialUnSale.get(position).getPhoto());
                        }
                    }
                    IntentUtils.startActivity(getActivity(), CarSerialActivity.class, bundle);
                } else {
                    // In add mode the choice goes into transferBundle, which is created here when
                    // no arguments were given.
                    if (transferBundle == null) {
                        transferBundle = new Bundle();
                    }
                    if (inSaleType) {
                        if ((carSerialInSale != null) && (position < carSerialInSale.size())) {
                            transferBundle.putString("carSerialTitle", carSerialInSale.get(position).getName());
                            transferBundle.putString("carSerialId", carSerialInSale.get(position).getId());
                            transferBundle.putInt("from", from);
                            transferBundle.putString("carSerialPhoto", carSerialInSale.get(position).getPhoto());
                        }
                    } else {
                        if ((carSerialUnSale != null) && (position < carSerialUnSale.size())) {
                            transferBundle.putString("carSerialTitle", carSerialUnSale.get(position).getName());
                            transferBundle.putString("carSerialId", carSerialUnSale.get(position).getId());
                            transferBundle.putInt("from", from);
                            transferBundle.putString("carSerialPhoto", carSerialUnSale.get(position).getPhoto());
                        }
                    }

                    // With from 7 the serial is returned at once, unless its id equals one of the
                    // two ids in CarService's compare slots, in which case only a toast is shown.
                    // An empty id falls through to the model picker.
                    if (from == 7) {
                        String serialId = transferBundle.getString("carSerialId");
                        if (!TextUtils.isEmpty(serialId)) {
                            Mofang.onExtEvent(getActivity(), 11953, "event",
                                    "", 0,
                                    null, null, null);
                            if (!serialId.equals(CarService.vsSerialId1) && !serialId.equals(CarService.vsSerialId2)) {
                                CarService.handleModelSelectResulte(getActivity(),
                                        16,
                                        transferBundle.getString("carSerialTitle"),
                                        transferBundle.getString("carSerialId"), fromClass,
                                        transferBundle.getString("carSerialPhoto"));
                                if (getActivity() != null) {
                                    getActivity().onBackPressed();
                                }
                                return;
                            } else {
                                ToastUtils.show(getActivity(), "该车系已在对比列表中，请换一款车系", Toast.LENGTH_LONG);
                                return;
                            }
                        }

                    }
                    // 选中车系，跳转到选择车型
                    Intent toFragment = new Intent(getActivity(),
                            CarVsAddItemHaveUnSaleActivity.class);
                    // Other modes open the model picker with request code 6; when it returns OK,
                    // onActivityResult closes this screen.
                    toFragment.putExtras(transferBundle);
                    startActivityForResult(toFragment, 6);
                }
            }
        }
    };

    /**
     * Opens the serial page for a recent-view entry. An out-of-range index does nothing after the
     * event is recorded. The id is added only when non-empty, while title and price are each added
     * whenever non-empty, even without an id.
     */
    private void toCarSerialActivity(int index) {
        Mofang.onExtEvent(getActivity(), Config.CAR_SERIAL_RECENTLY_HISTORY, "event", "", 0, null, null, null);
        if (index < carVisit.size()) {
            Bundle bundle = new Bundle();
            String readId = carVisit.get(index).getReadId();
            String readTittl = carVisit.get(index).getReadTittl();
            String extra = carVisit.get(index).getExtra();
            if (readId != null && !"".equals(readId)) {
                bundle.putString("id", readId);
                bundle.putString("carSerialTitle", readTittl);
                bundle.putString("carSeriaPrice", extra);
            }
            if (readTittl != null && !"".equals(readTittl)) {
                bundle.putString("carSerialTitle", readTittl);
            }
            if (extra != null && !"".equals(extra)) {
                bundle.putString("carSeriaPrice", extra);
            }
            Mofang.onEvent(getActivity(), "car_homepage_topic", "最近浏览点击数");
            IntentUtils.startActivity(getActivity(), CarSerialActivity.class, bundle);
        }
    }

    /**
     * Add-mode counterpart: writes the entry into transferBundle and applies the same from-7
     * direct return and duplicate check as the serial list. Otherwise it opens the model picker
     * with request code 6.
     */
    private void toModelListActivity(int index) {
        if (index < carVisit.size()) {
            String readId = carVisit.get(index).getReadId();
            String readTittl = carVisit.get(index).getReadTittl();
            String serialPhoto = carVisit.get(index).getSerialPhoto();
            if (transferBundle == null) {
                transferBundle = new Bundle();
            }
            transferBundle.putString("carSerialTitle", readTittl);
            transferBundle.putString("carSerialId", readId);
            transferBundle.putInt("from", from);
            if (from == 7 && !TextUtils.isEmpty(readId)) {
                Mofang.onExtEvent(getActivity(), 11953, "event", "", 0, null, null, null);
                if (!readId.equals(CarService.vsSerialId1) && !readId.equals(CarService.vsSerialId2)) {
                    CarService.handleModelSelectResulte(getActivity(), 16, transferBundle.getString("carSerialTitle"),
                            transferBundle.getString("carSerialId"), fromClass, serialPhoto);
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                    return;
                }
                ToastUtils.show(getActivity(), "该车系已在对比列表中，请换一款车系", Toast.LENGTH_LONG);
                return;
            }
            Intent intent = new Intent(getActivity(), CarVsAddItemHaveUnSaleActivity.class);
            intent.putExtras(transferBundle);
            startActivityForResult(intent, 6);
        }
    }

    /**
     * Maps grid positions 0 to 4 to their event ids, and any other position falls back to the
     * first. Because hotBrands holds at most five entries, every grid position has its own id.
     */
    private int getTitle(int position) {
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
                break;
        }
        return Config.HOT_BRAND_ONE;
    }

    /**
     * Closes the open layer when the alphabet view is visible, then reports the layer's isOpened
     * state; it reports false when there is no layer.
     */
    private final MainTabActivity.OnBackListener onBackListener = new MainTabActivity.OnBackListener() {

        @Override
        public boolean onBack() {
            if (carSerialLayout != null
                    && alphabet.getVisibility() == View.VISIBLE) {
                if (carSerialLayout.isOpened()) {
                    carSerialLayout.closeLayer(true);
                }
            }
            return carSerialLayout != null ? carSerialLayout.isOpened() : false;
        }
    };

    /**
     * Only a MainTabActivity host outside add mode gets the listener; passing null removes it.
     */
    private void setBackListener(MainTabActivity.OnBackListener onBackListener) {
        if (!add && getActivity() != null
                && getActivity() instanceof MainTabActivity) {
            ((MainTabActivity) getActivity()).setBackListener(onBackListener);
        }
    }

    /**
     * Appends one CarNew per array item with the same fields as set A, but sends no counters. A
     * null or empty array adds nothing.
     */
    private void analyJson(JSONArray json, CarNew carNew, List<CarNew> newCars) {
        if (json != null && json.length() != 0) {
            for (int i = 0; i < json.length(); i++) {
                JSONObject js = json.optJSONObject(i);
                CarNew c = new CarNew();

                c.setCarSerialId(js.optString("carSerialId"));
                c.setCarSerialTitle(js.optString("carSerialTitle"));
                c.setCarSerialImage(js.optString("carSerialImage"));
                c.setCc3dUri(js.optString("cc3d-uri"));
                c.setCcUri(js.optString("cc-uri"));
                c.setVc3dUri(js.optString("vc3d-uri"));
                c.setVcUri(js.optString("vc-uri"));
                c.setUrl(js.optString("to-uri"));
                c.setImg(js.optString("img"));
                c.setIsAD(js.optInt("isAD"));
                newCars.add(c);
            }
        }
    }

    /**
     * Set from the FROM_HOME argument. It enables ad parsing in initView and the grid rotation in
     * onResume.
     */
    private boolean fromHome;

    /**
     * Request 6 is the model picker started from the serial list and the recent views. On OK the
     * layer is closed if open and back is pressed on the host activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (6 == requestCode && resultCode == Activity.RESULT_OK) {
            if (isOpen) {
                carSerialLayout.closeLayer(true);
            }
            getActivity().onBackPressed();
        }
    }

}
