/*
 * Shows a car brand directory: an alphabet indexer, a grid of up to five hot brands, quick-search
 * condition chips, a recent-visits row and, when opened from home, a rotating new-car and ad
 * strip, all stacked as one header above a pinned-section brand list. Tapping a brand opens a
 * SlidingLayer, fetches that brand's series over HTTP and splits them into an in-sale tab and an
 * unsold tab in setDisplayCarSerialData. Tapping a series either opens its detail page or, in add
 * mode, hands the choice back for comparison. onCreate reads the arguments, onCreateView builds
 * the view once and then reuses it, and onPause and onResume carry the layer state through
 * CarModelSaveStatusBean. currentPosition, lastPosition and lastGridPosition together decide
 * whether a tap loads a new brand or closes the layer.
 */
package cn.com.fentara.android.browser.module.library.brand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import cn.com.fentara.android.browser.module.information.newcar.NewCarHeaderActivity;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.module.library.brand.carcalculator.InsuranceCalcActivity;
import cn.com.fentara.android.browser.module.library.findcar.FindCarActivity;
import cn.com.fentara.android.browser.module.library.findcar.FindCarResultActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.library.vs.CarVsAddItemActivity;
import cn.com.fentara.android.browser.module.library.vs.CarVsMainActivity;
import cn.com.fentara.android.browser.module.main.MainTabActivity;
import cn.com.fentara.android.browser.module.search.ui.SearchActivity;
import cn.com.fentara.android.browser.module.widget.FancyIndexerHome;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.InternalConfigUtil;
import cn.com.fentara.android.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.browser.utils.ViewUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.sectionlist.AlphabetListView;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.sectionlist.SlidingLayer;
import cn.com.fentara.android.common.widget.CustomException;

import com.velrelin.android.basic.LogUtils;
import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarModellibHomeFragment extends BaseFragment{

    /**
     * Argument key read in onCreate. When it is true, initView calls analyConfig and onResume
     * rotates the new-car strip between its three lists.
     */
    public static final  String FROM_HOME = "from_home";
    public static final String TAG = "CarModellibFragment";
    /**
     * Sale status codes. getInSaleList tests the literals 3 and 4, which equal IN_SALE and
     * COMMING_SOON here, so changing these values does not change that split.
     */
    public static final int STOP_SALE = 1;
    public static final int UNLISTED = 2;
    public static final int IN_SALE = 3;
    public static final int COMMING_SOON = 4;
    /**
     * Static, so every instance of this fragment shares it. onOpen and onClose of the layer set
     * it, and onActivityResult reads it to decide whether to close the layer before leaving.
     */
    public  static  boolean isOpen = false;
    public static final String SHOW_ALL_KEY = "show_all";
    private View view;
    private SlidingLayer carSerialLayout;
    private PinnedHeaderListView carBrandListView;
    private PinnedHeaderListView carSerialListView;

    private TextView hotRankTv;
    private TextView tvNewCar;
    private TextView carCalculatorTv;
    private TextView modelVsTv;
    private TextView picVsTv;

    private TextView tvTag;

    private GridView hotBrandGrid;
    private GridView adGridView;

    private LinearLayout quickSearchLayout;
    private GridView gv_search_fly;

    private RadioButton inSaleButton;
    private RadioButton allButton;
    private ImageView carSerialBack;
    /**
     * Size of visitTvs. initVisitTv binds exactly six view ids, so a new value also needs matching
     * ids in the header layout.
     */
    private static final int MAX_VISIT_NUM = 6;
    private TextView visitTitle;
    private RelativeLayout reVisit;
    private HorizontalScrollView recent_browse_ll;
    private TextView[] visitTvs;
    private LinearLayout brandHeaderLayout;
    private LinearLayout toolsHeaderLayout;
    private LinearLayout brandHeaderView;
    private AlphabetListView alphabet;
    private ArrayList<String> alphabetList;
    private ArrayList<CarSerialList.CarSerialListB> carSerialInSale;
    private ArrayList<CarSerialList.CarSerialListB> carSerialUnSale;
    private ArrayList<CarSerialList.CarSerialListB> carSerialListB;
    private LinearLayout moreTermLayout;
    /**
     * Selection mode taken from the arguments. When true, no tools header is built, series taps
     * fill transferBundle instead of opening the series page, and setBackListener does nothing.
     */
    private boolean add = false;
    /**
     * Becomes false after the first onCreateView, so addHeaderView runs only while the view is
     * being built for the first time.
     */
    private boolean isFirst = true;
    private boolean showAll = false;
    /**
     * Maps a section letter to the index of its first brand row, without the list header offset.
     * handlerData builds it and the fancy indexer listener reads it.
     */
    protected HashMap<String, Integer> alphabetPositionMap;
    protected List<String> sections;
    private List<Integer> sectionPositons;
    /**
     * Index into carBrandList of the brand last tapped in the list. It is -1 when nothing is
     * chosen or a hot brand was tapped, and reLoad uses that -1 to fall back to currentSerialId.
     */
    private int currentPosition = -1;
    /**
     * Starts at -2, below any index a brand tap can produce, so the first brand tap counts as a
     * new brand and never as a repeat that would close the layer.
     */
    private int lastPosition = -2;
    /**
     * Hot-brand grid position last tapped, or -1 after a brand-list tap. A repeat tap on the same
     * position while the layer is open closes it.
     */
    private int lastGridPosition = -1;
    private Resources res;
    private List<ReadHistory> carVisit = new ArrayList<ReadHistory>();
    private ProgressBar carBrandPb;
    private CustomException carSerialLoadView;
    private LayoutInflater inflater;
    private ArrayList<CarBrand.CarBrandB> hotBrands = new ArrayList<CarBrand.CarBrandB>();
    /**
     * Which series tab is shown: true for in-sale, false for unsold. Radio clicks set it, and
     * setDisplayCarSerialData picks it itself unless the user just chose a tab.
     */
    private boolean inSaleType = true;
    /**
     * Holds the layer state between setOnPause and saveCarSerialStatus: whether the layer was
     * open, the scroll position, and the error or no-data status.
     */
    private CarModelSaveStatusBean saveStatus;
    /**
     * Id of the last chosen brand, sent as the bid parameter when the tabs or the reload button
     * refetch. It is "0" until a brand is tapped.
     */
    private String currentSerialId = "0";
    /**
     * Passed to CarService.getCarSerialListJsonData when a response is parsed. loadCarSerialData
     * sets it to false.
     */
    private boolean isHot;
    private Bundle transferBundle;
    /**
     * Read only in add mode, otherwise it stays -1. The value 6 switches to the picture-compare
     * brand data and series URL, and 7 returns the picked series at once instead of opening
     * CarVsAddItemActivity.
     */
    private int from = -1;
    /**
     * Set by a radio click so that the next setDisplayCarSerialData keeps the tab the user picked
     * instead of choosing one itself. That method clears it after use.
     */
    private boolean isSelectBtn = false;
    /**
     * Id of the radio button whose tab is shown. A radio click triggers a reload only when it
     * differs from the clicked id.
     */
    private int currViewId;
    /**
     * Used by showLetter to hide the centre letter later. Pending hides are cancelled on each new
     * letter.
     */
    private Handler mHandler = new Handler();
    private HotBrandAdapter mHotBrandAdapter;

    private LinearLayout radioLayout;

    /**
     * View counter URLs of the last ad entry in data1, stored by analyConfig. onResume pings them
     * again on each resume after the first.
     */
    private String vc3dUrl;
    private String vcUrl;
    private MainAdOrNewCarHomeAdapter adOrNewCarAdapter;

    private TextView allSerial;
    private CarNew carNew;
    private LinearLayout newCarContanier;
    /**
     * List the new-car adapter shows. The three lists below hold the parsed data1, data2 and data3
     * arrays that onResume swaps into it.
     */
    private List<CarNew> newCars = new ArrayList<CarNew>();
    private List<CarNew> newCarsA = new ArrayList<CarNew>();
    private List<CarNew> newCarsB = new ArrayList<CarNew>();
    private List<CarNew> newCarsC = new ArrayList<CarNew>();
    private String fromClass;
    /**
     * Collects the view counter URLs of ad entries that were shown. onResume pings the counters of
     * ad entries only while it holds fewer than two URLs.
     */
    private List<String> adUrls = new ArrayList<String>();
    private String resultName;
    private String resultId;
    private boolean fromHome;
    /**
     * Rotation counter for the new-car strip. It moves forward only when a rotation branch in
     * onResume matches.
     */
    private int num = 0;
    /**
     * Makes the first onResume return before the rotation code, because analyConfig has already
     * filled the strip with data1.
     */
    private boolean isFirstIn = true;
    private TextView tv_index_center;
    private FancyIndexerHome mFancyIndexer;
    private CarBrandSectionListAdapter carBrandAdapter;
    /**
     * False on the first onResume, so the ad view counters pinged in analyConfig are not pinged
     * again right away. Later resumes re-ping them.
     */
    private boolean getAd = false;
    private AdUtils.AdInfo adInfo;
    private AdUtils.AdInfo adFfb = null;

    private CarSerialListSectionListViewHomeAdapter carSerialAdapter;
    private ArrayList<CarBrand.CarBrandB> carBrandList;
    private ArrayList<CarSerialList.CarSerialListB> unSaleList;
    private ArrayList<CarSerialList.CarSerialListB> saleList;
    /**
     * Quick-search conditions from the current CarBrand. HotGridAdapter reads this field directly
     * on each call.
     */
    ArrayList<CarBrand.CarBrandC> conditionList = null;
    HotGridAdapter hotGridAdapter = null;

    /**
     * Maps an index letter to a brand-list position through carBrandAdapter, which stays null
     * until setDisplayCarBrandData receives brand data.
     */
    AlphabetListView.AlphabetPositionListener listener = new AlphabetListView.AlphabetPositionListener() {
        @Override
        public int getPosition(String s) {
            return carBrandAdapter.getPositionbySection(s);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments may be null. All flags then keep their field defaults: not add mode, from
        // of -1, and not from home.
        transferBundle = getArguments();
        if (transferBundle != null) {
            add = transferBundle.getBoolean("add");
            if (add) {
                // from is read only in add mode. Outside add mode it stays -1, so neither the 6
                // nor the 7 paths apply.
                from = transferBundle.getInt("from");
            }
            showAll = transferBundle.getBoolean(SHOW_ALL_KEY);
            // Key spelled as it stands here. The value is forwarded unchanged to
            // CarService.handleModelSelectResulte.
            fromClass = transferBundle.getString("reult_class_key") ;
            fromHome = transferBundle.getBoolean(FROM_HOME);
        }
        res = getActivity().getResources();
        saveStatus = new CarModelSaveStatusBean();
        // Built here rather than in onCreateView, so the header container lives as long as the
        // fragment. addHeaderView places the tools and brand headers inside it.
        brandHeaderView = new LinearLayout(getActivity());
        brandHeaderView.setOrientation(LinearLayout.VERTICAL);
        carSerialInSale = new ArrayList<CarSerialList.CarSerialListB>();
        carSerialListB = new ArrayList<CarSerialList.CarSerialListB>();
        carSerialUnSale = new ArrayList<CarSerialList.CarSerialListB>();
        alphabetList = new ArrayList<String>();
        carBrandList = new ArrayList<CarBrand.CarBrandB>();
        // The fragment-wide inflater that HotGridAdapter.getView uses. It differs from the
        // parameter that onCreateView receives.
        inflater = LayoutInflater.from(getContext());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only once. On later calls, for example after a ViewPager destroyed
        // and re-created the page, the cached view is reused.
        if (view == null) {
            view = inflater.inflate(R.layout.car_model_lib_fragment_home, null);
            // The tools header, with its hot-rank, new-car, calculator and compare shortcuts,
            // exists only outside add mode. Elsewhere toolsHeaderLayout stays null.
            if (!add) {
                if(getActivity()  instanceof MainTabActivity){
                    ((MainTabActivity) getActivity()).setUseBackListener(true);
                }
                toolsHeaderLayout = (LinearLayout) inflater.inflate(R.layout.car_model_lib_tools_header_layout_home, null);
                hotRankTv = (TextView) toolsHeaderLayout.findViewById(R.id.hot_rank_tv);
                tvNewCar = (TextView) toolsHeaderLayout.findViewById(R.id.tv_new_car);
                carCalculatorTv = (TextView) toolsHeaderLayout.findViewById(R.id.car_calculator_tv);
                modelVsTv = (TextView) toolsHeaderLayout.findViewById(R.id.car_model_vs);
                picVsTv = (TextView) toolsHeaderLayout.findViewById(R.id.pic_vs);

                hotRankTv.setOnClickListener(onClickListener);
                tvNewCar.setOnClickListener(onClickListener);
                carCalculatorTv.setOnClickListener(onClickListener);
                modelVsTv.setOnClickListener(onClickListener);
                picVsTv.setOnClickListener(onClickListener);

            }
            brandHeaderLayout = (LinearLayout) inflater.inflate(R.layout.car_model_lib_brand_header_layout_home, null);
            // visitTvs has to exist before initVisitTv, which fills indexes 0 to 5 and then calls
            // setVisitData to show them.
            visitTvs = new TextView[MAX_VISIT_NUM];
            initVisitTv(brandHeaderLayout);
            // The header container must be filled before initView, because initView adds
            // brandHeaderView to the brand list as its header.
            if (isFirst) {
                addHeaderView();
            }
            initView(view);
        } else {
            // A view can have only one parent, so the reused view is detached from the old
            // container before it is returned again. removeAllViewsInLayout empties that container
            // of all its children.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }
        }
        isFirst = false;
        // Clears any back handler each time the view is handed out. onResume installs it again if
        // the layer is still open.
        setBackListener(null);
        // Reapplies the day styling and refreshes every adapter each time the view is handed out,
        // including a reused view.
        initMode();
        return view;
    }

    /**
     * Each child is removed before it is added, so a repeated call does not add it twice. This
     * keeps the order: tools header first, then brand header.
     */
    private void addHeaderView() {
        if (!add) {
            if (null != toolsHeaderLayout) {
                brandHeaderView.removeView(toolsHeaderLayout);
                brandHeaderView.addView(toolsHeaderLayout);
            }
        }
        brandHeaderView.removeView(brandHeaderLayout);
        brandHeaderView.addView(brandHeaderLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the layer first, then reloads the recent-visits row, because new series may
        // have been read while the user was away.
        saveCarSerialStatus();
        setVisitData();
        if (getAd) {
            if (!TextUtils.isEmpty(vc3dUrl)) {
                AdUtils.incCounterAsyn(vc3dUrl);
            }
            if (!TextUtils.isEmpty(vcUrl)) {
                AdUtils.incCounterAsyn(vcUrl);
            }
        }
        getAd = true;
        // The back handler is installed again only when the layer was left open, so the back key
        // closes the layer first.
        if(carSerialLayout.isOpened()){
            setBackListener(onBackListener);
        }
        Fragment fragment = getParentFragment();
        // Nested in CarModellibMainFragment, the indexer gets the parent's ViewPager. The layer
        // callbacks in initView also toggle that pager's swiping.
        if(fragment instanceof CarModellibMainFragment){
            CarModellibMainFragment tmpFragment =(CarModellibMainFragment)fragment;
            mFancyIndexer.setmViewPager(tmpFragment.getViewPager());
        }
        // The first resume stops here. Rotation and ad counting below run only on later resumes,
        // and only when the fragment came from home.
        if (isFirstIn) {
            isFirstIn = false;
            return;
        }

        if(!fromHome) {
            return;
        }

        // Rotates the strip by the remainder of num over the current list size. With three entries
        // in each list: num 0 gives 0 % 3 == 0, so list B is shown and num becomes 1; then 1 % 3
        // == 1 shows A; then 2 shows C; then 3 % 3 == 0 shows B again. Any other remainder matches
        // no branch and leaves both the list and num as they were.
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

        // This only ever makes the container visible. An empty list leaves its current visibility
        // in place.
        if(newCars.size() >0){
            newCarContanier.setVisibility(View.VISIBLE);
        }

        boolean hasAD = false;
        for (int i = 0; i < newCars.size(); i++) {
            CarNew car = newCars.get(i);
            if (car.getIsAD() == 1) {
                // Ad counters are pinged only while adUrls holds fewer than two URLs. adUrls grows
                // by one for each ad entry that has a view URL, so repeated resumes stop pinging
                // once two are collected.
                if (adUrls.size() < 2) {
                    AdUtils.incCounterAsyn(car.getVcUri());
                    AdUtils.incCounterAsyn(car.getVc3dUri());

                }
                if (!TextUtils.isEmpty(car.getVcUri())) {
                    adUrls.add(car.getVcUri());
                }
                // Both branches hide the tag. Only the grid's top margin differs: 0 when an ad
                // entry is shown, -12dp when none is, which pulls the grid up.
                tvTag.setVisibility(View.GONE);
                setAdBrandGridviewMarginTop(DisplayUtils.dip2px(getContext(), 0));
                hasAD = true;
            }
        }
        if (!hasAD) {
            tvTag.setVisibility(View.GONE);
            setAdBrandGridviewMarginTop(DisplayUtils.dip2px(getContext(), -12));
        }
    }

    /**
     * The cast needs adGridView to sit directly inside a RelativeLayout. With any other parent it
     * throws ClassCastException.
     */
    private void setAdBrandGridviewMarginTop(int marggin) {
        if(adGridView != null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) adGridView.getLayoutParams();
            lp.topMargin = marggin;
            adGridView.setLayoutParams(lp);
        }
    }

    /**
     * 恢复保存的车系的布局状态
     */
    private void saveCarSerialStatus() {
        // Restores, rather than saves, the serial layer captured in setOnPause. It runs only when
        // CarService.CLICK_MENU_ITEM is set, the layer was open and an adapter exists. The rebuilt
        // adapter gets the list of the tab that was shown.
        if (CarService.CLICK_MENU_ITEM && saveStatus.isCarSerialOpened() && carSerialAdapter != null) {
            // The adapter is rebuilt over the tab that was shown. The sentinel -1 below means no
            // scroll position was saved, because setOnPause records one only when the unsold list
            // is not empty.
            carSerialAdapter = new CarSerialListSectionListViewHomeAdapter(getActivity().getLayoutInflater(), inSaleType ? carSerialInSale : carSerialUnSale, getActivity());
            carSerialListView.setAdapter(carSerialAdapter);
            carSerialLayout.openLayer(false);
            if (-1 != saveStatus.getCarSerialPosition()) {
                carSerialListView.setSelection(saveStatus.getCarSerialPosition());
            }
            // Highlights the brand row that opened the layer again. When a hot brand opened it,
            // currentPosition is -1 and no row is highlighted.
            carBrandAdapter.setSelectItemPosition(currentPosition).notifyDataSetChanged();
            if (saveStatus.isCarSerialException()) {
                setLoadViewVisible(false, true);
                carSerialLoadView.setLoadFaileException();
            }
            if (saveStatus.isCarSerialNoData()) {
                setLoadViewVisible(false, true);
                if (carSerialLoadView != null) {
                    carSerialLoadView.setCustomHit(saveStatus.getCarSerialNoDataStr());
                }
            }
        }

        // The flag is cleared whether or not a restore ran, so one menu click triggers at most one
        // restore.
        CarService.CLICK_MENU_ITEM = false;
    }

    private void initView(View view) {
        tv_index_center = (TextView) view.findViewById(R.id.tv_index_center);
        mFancyIndexer = (FancyIndexerHome) view.findViewById(R.id.fancy_indexer);

        hotBrandGrid = (GridView) brandHeaderLayout.findViewById(R.id.hot_brand_gridview);
        adGridView = (GridView) brandHeaderLayout.findViewById(R.id.ad_brand_gridview);
        newCarContanier = (LinearLayout) brandHeaderLayout.findViewById(R.id.car_lib_ad_container);
        tvTag = (TextView) brandHeaderLayout.findViewById(R.id.ad_brand_tag);

        quickSearchLayout = (LinearLayout) brandHeaderLayout.findViewById(R.id.quick_search_lly);
        gv_search_fly = (GridView) brandHeaderLayout.findViewById(R.id.gv_search_fly);
        // A ColorDrawable of 0 is fully transparent, which hides the grid's default press
        // highlight.
        gv_search_fly.setSelector(new ColorDrawable(0));

        moreTermLayout = (LinearLayout)brandHeaderLayout.findViewById(R.id.carbrand_more_term_lly);
        moreTermLayout.setOnClickListener(onClickListener);


        //获取广告信息
        adFfb = AdUtils.getAd("auto.khd.zcrmtjpp1.");
        //计数
        if (adFfb != null) {
            AdUtils.incCounterAsyn(adFfb.getViewCounter());
            AdUtils.incCounterAsyn(adFfb.getView3dCounter());
            AdUtils.excuAdCount(adFfb.getVcArrUris());
        }


        // The adapter gets the newCars list object itself. analyConfig and onResume refill that
        // list and then notify or call setDatas to redraw.
        adOrNewCarAdapter = new MainAdOrNewCarHomeAdapter(getActivity(), getActivity(), newCars);
        // Outside the home entry the new-car and ad strip stays hidden, and analyConfig is not run
        // below.
        if(!fromHome){
            newCarContanier.setVisibility(View.GONE);
        }

        adGridView.setAdapter(adOrNewCarAdapter);

        alphabet = (AlphabetListView) view.findViewById(R.id.car_brand_alphabetlistview);

        carBrandListView = (PinnedHeaderListView) view.findViewById(R.id.car_brand_pinnedheaderlistview);
        carBrandListView.setDivider(null);

        alphabet.setTextSize(10);
        carBrandListView.setHeaderDividersEnabled(false);

        carSerialListView = (PinnedHeaderListView) view.findViewById(R.id.car_serial_pinnedheaderlistview);
        carSerialListView.setDivider(null);

        carSerialLayout = (SlidingLayer) view.findViewById(R.id.car_serial_list_layout);
        carSerialBack = (ImageView) view.findViewById(R.id.car_serial_back);
        carSerialLoadView = (CustomException) view.findViewById(R.id.car_serial_loadView);

        allSerial = (TextView) view.findViewById(R.id.all_serial_btn);
        // The all-series button and its divider are shown only when the show_all argument is set.
        // The listener is attached either way.
        if ( showAll) {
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
        // The load view's retry button calls reLoad, which refetches the brand at currentPosition,
        // or currentSerialId after a hot-brand tap.
        if (carSerialLoadView != null) {
            carSerialLoadView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
                @Override
                public void reLoad() {
                    CarModellibHomeFragment.this.reLoad();
                }
            });
        }


        // The layer width comes from CarService. The list and the load view inside it are made 5dp
        // narrower, with 0 as their second size argument.
        CarService.setRelativeLayoutParams(CarService.getCarSerialLayoutWidth(getActivity()), carSerialLayout);
        int carSerialListViewWidth = CarService.getCarSerialLayoutWidth(getActivity()) - DisplayUtils.convertDIP2PX(getActivity(), 5);
        int carSerialLoadViewWidth = 0;
        CarService.setFrameLayoutParams(carSerialListViewWidth, carSerialLoadViewWidth, carSerialListView);
        CarService.setFrameLayoutParams(CarService.getCarSerialLayoutWidth(getActivity()) - DisplayUtils.convertDIP2PX(getActivity(), 5), carSerialLoadViewWidth, carSerialLoadView);

        carSerialBack.setOnClickListener(onClickListener);

        carBrandListView.setOnItemClickListener(listViewItemClick);
        carSerialListView.setOnItemClickListener(listViewItemClick);

        // The header is added before any adapter is set, because older Android versions throw when
        // addHeaderView follows setAdapter. setDisplayCarBrandData sets the adapter afterwards and
        // reads the header count.
        carBrandListView.addHeaderView(brandHeaderView);

        // Starts the series list on the in-sale list. saveCarSerialStatus and loadFailure later
        // replace this adapter.
        carSerialAdapter = new CarSerialListSectionListViewHomeAdapter(getActivity().getLayoutInflater(), carSerialInSale, getActivity());
        carSerialListView.setAdapter(carSerialAdapter);

        // The picture-compare flow (from == 6) shows its own brand data. Every other entry shows
        // the regular brand list.
        if (from == 6) {
            setDisplayCarBrandData(CarService.getPicVsCarBrandDataList(getActivity()));
        } else {
            setDisplayCarBrandData(CarService.getCarBrandDataList(getActivity()));
        }
        // While the layer is open, the parent ViewPager's swiping is turned off so that horizontal
        // drags reach the layer, and the back handler is installed. onClose undoes both.
        carSerialLayout.setOnInteractListener(new SlidingLayer.OnInteractListener() {

            @Override
            public void onOpen() {
                layerOpened(true);
                isOpen = true;
                setBackListener(onBackListener);
                if(getParentFragment() instanceof CarModellibMainFragment) {
                    ((CarModellibMainFragment)getParentFragment()).setViewPagerSlide(false);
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
                if(getParentFragment() instanceof CarModellibMainFragment) {
                    ((CarModellibMainFragment)getParentFragment()).setViewPagerSlide(true);
                }
            }

            @Override
            public void onClosed() {

            }
        });

        // i is the index in the indexer's array, where 0 is the top marker added by addTopFancy,
        // so i == 0 scrolls to the very top. Otherwise the letter's start row is shifted by the
        // header count. For example, with 3 A brands and 1 header, B maps to 3 and the list
        // selects 4.
        mFancyIndexer.setOnTouchLetterChangedListener(new FancyIndexerHome.OnTouchLetterChangedListener() {
            @Override
            public void onTouchLetterChanged(String s, int i) {
                int pos = 0;
                if(i>0){
                    if(alphabetPositionMap != null ){

                        try{
                            // A letter missing from the map unboxes null and throws. The catch
                            // then leaves pos at 0, so the list jumps to the top.
                            pos = alphabetPositionMap.get(s)
                                    + carBrandListView.getHeaderViewsCount();//选择开始位置需在header的基础上
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        Log.e("cww","onTouchLetterChanged===pos==="+pos);
                        carBrandListView.setSelection(pos);
                    }
                }else{
                    carBrandListView.setSelection(0);
                }
            }

            @Override
            public void onTouchActionUp(String s) {
                Log.e("cww","onTouchActionUp===letter==="+s);
            }
        });

        // The new-car and ad data from preferences are parsed only for the home entry, which
        // matches the hidden container in other entries.
        if (fromHome) {
            analyConfig();
        }


    }

    private void analyConfig() {
        // Reads the cached ad JSON from the "ad" preferences. The default "{}" parses to an empty
        // object, so no brands key is found and all lists stay empty.
        String brands = PreferencesUtils.getPreference(FentaraBrowser.context, "ad", "ad", "{}");
        boolean hasAD = false;
        JSONObject object;
        try {
            object = new JSONObject(brands);
            // Expects a "brands" object whose arrays data1, data2 and data3 fill newCarsA,
            // newCarsB and newCarsC.
            JSONObject brandJson = object.optJSONObject("brands");
            if (brandJson != null) {
                JSONArray array1 = brandJson.optJSONArray("data1");
                JSONArray array2 = brandJson.optJSONArray("data2");
                JSONArray array3 = brandJson.optJSONArray("data3");

                // data1 is parsed inline rather than through analyJson, because its ad entries
                // also fire view counters, store vcUrl and vc3dUrl, and add to adUrls.
                for (int i = 0; array1 != null && i < array1.length(); i++) {
                    JSONObject obj = array1.optJSONObject(i);
                    carNew = new CarNew();
                    carNew.setCarSerialId(obj.optString("carSerialId"));
                    carNew.setCarSerialTitle(obj.optString("carSerialTitle"));
                    carNew.setCarSerialImage(obj.optString("carSerialImage"));
                    carNew.setCc3dUri(obj.optString("cc3d-uri"));
                    carNew.setCcUri(obj.optString("cc-uri"));
                    carNew.setVc3dUri(obj.optString("vc3d-uri"));
                    carNew.setVcUri(obj.optString("vc-uri"));
                    carNew.setUrl(obj.optString("to-uri"));
                    carNew.setImg(obj.optString("img"));
                    carNew.setIsAD(obj.optInt("isAD"));
                    // Only entries with isAD equal to 1 count as ads. When several do, vcUrl and
                    // vc3dUrl keep the values of the last one.
                    if (carNew.getIsAD() == 1) {
                        vc3dUrl = carNew.getVc3dUri();
                        vcUrl = carNew.getVcUri();
                        if (!TextUtils.isEmpty(vcUrl)) {
                            AdUtils.incCounterAsyn(carNew.getVcUri());
                        }
                        if (!TextUtils.isEmpty(vc3dUrl)) {
                            AdUtils.incCounterAsyn(carNew.getVc3dUri());
                        }

                        if (!TextUtils.isEmpty(carNew.getVcUri())) {
                            adUrls.add(carNew.getVcUri());
                        }
                        hasAD = true;
                    }
                    newCarsA.add(carNew);

                }
                // analyJson assigns new objects to its own parameter, so the carNew field still
                // holds the last data1 entry after these calls.
                analyJson(array2, carNew, newCarsB);
                analyJson(array3, carNew, newCarsC);
                // A separate top-level key carries one ad that becomes adInfo and is handed to the
                // strip adapter.
                if (object.has("auto.khd.zc.fb.")) {
                    JSONObject ad = object.optJSONObject("auto.khd.zc.fb.").optJSONObject("ad");
                    if (ad != null) {
                        adInfo = new AdUtils.AdInfo();
                        adInfo.setUrl(ad.optString("to-uri"));
                        adInfo.setClickCounter(ad.optString("cc-uri"));
                        adInfo.setViewCounter(ad.optString("vc-uri"));
                        adInfo.setView3dCounter(ad.optString("vc3d-uri"));
                        adInfo.setClick3dCounter(ad.optString("cc3d-uri"));
                        adInfo.setContent(ad.optString("media"));
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The strip starts on data1. The adapter receives adInfo even when it stayed null.
        newCars.clear();
        newCars.addAll(newCarsA);
        adOrNewCarAdapter.setAdInfo(adInfo);

        // The strip is shown only when data1 had entries. hasAD then sets the grid margin the same
        // way onResume does.
        if (newCars.size()>0) {
            if (hasAD) {
                tvTag.setVisibility(View.GONE);
                setAdBrandGridviewMarginTop(DisplayUtils.dip2px(getContext(), 0));
            } else {
                tvTag.setVisibility(View.GONE);
                setAdBrandGridviewMarginTop(DisplayUtils.dip2px(getContext(), -12));
            }
            newCarContanier.setVisibility(View.VISIBLE);
            adOrNewCarAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 0 styles the in-sale tab as active with an underline, bold 20sp text and the other tab at
     * 14sp; 1 does the reverse. Any other value changes nothing.
     */
    private void setRadioSwitch(int currentSwitch) {
        if (currentSwitch == 0) {
            inSaleButton.setBackgroundResource(R.drawable.bbs_tab_underline);
            inSaleButton.setTextSize(20);
            allButton.setTextSize(14);
            inSaleButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            allButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            allButton.setBackground(null);
        } else if (currentSwitch == 1) {
            inSaleButton.setBackground(null);
            allButton.setBackgroundResource(R.drawable.bbs_tab_underline);
            inSaleButton.setTextSize(14);
            allButton.setTextSize(20);
            allButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            inSaleButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * 最近浏览
     * @param view
     */
    private void initVisitTv(View view) {
        // Binds the recent-visits header views, then fills them at once. onResume refreshes them
        // later.
        visitTitle = (TextView) view.findViewById(R.id.visit_title_tv);
        reVisit = (RelativeLayout) view.findViewById(R.id.re_visit);
        recent_browse_ll = (HorizontalScrollView) view.findViewById(R.id.recent_browse_ll);
        visitTvs[0] = (TextView) view.findViewById(R.id.carserial_tv0);
        visitTvs[1] = (TextView) view.findViewById(R.id.carserial_tv1);
        visitTvs[2] = (TextView) view.findViewById(R.id.carserial_tv2);
        visitTvs[3] = (TextView) view.findViewById(R.id.carserial_tv3);
        visitTvs[4] = (TextView) view.findViewById(R.id.carserial_tv4);
        visitTvs[5] = (TextView) view.findViewById(R.id.carserial_tv5);
        setVisitData();
    }

    //字母
    private void handlerData(ArrayList<CarBrand.CarBrandB> carBrandList, int counts[], String strs[]) {

        // Fresh lists are created on each call, so stale sections never survive a reload of the
        // brand data.
        sections = new ArrayList<>();
        sectionPositons = new ArrayList<>();

        if (carBrandList != null && carBrandList.size() > 0) {
            for (int i = 0; i < strs.length; i++) {
                sections.add(strs[i]);
            }

            if (sections != null && sections.size() > 0) {
                // Each letter maps to the running total of the counts before it. With sections A,
                // B, C and counts 3, 2, 4, the map is A to 0, B to 3, C to 5. counts must be at
                // least as long as strs. An empty brand list leaves alphabetPositionMap holding
                // whatever it held before.
                alphabetPositionMap = new HashMap<>();
                int init = 0;
                for (int i = 0, length = sections.size(); i < length; i++) {
                    alphabetPositionMap.put(sections.get(i), init);
                    sectionPositons.add(init);
                    init += counts[i];
                }
            }
        }
    }

    protected void showLetter(String s) {
        tv_index_center.setVisibility(View.VISIBLE);
        tv_index_center.setText(s);
        // Cancels any pending hide first, so fast letter changes keep the letter visible. It
        // disappears 2 seconds after the last call.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_index_center.setVisibility(View.GONE);
            }
        }, 2000);
    }

    /**
     * 设置最近浏览
     */

    private void setVisitData() {
        // Only the first MAX_VISIT_NUM entries are ever shown, because the loop stops at that
        // bound. Slots beyond the returned count are hidden.
        carVisit = ReadHistoryUtil.getRead4Size(4, true, MAX_VISIT_NUM);
        int visitSize = carVisit.size();
        for (int i = 0; i < MAX_VISIT_NUM; i++) {
            if (i < visitSize) {
                visitTvs[i].setVisibility(View.VISIBLE);
                visitTvs[i].setText(carVisit.get(i).getReadTittl());
                visitTvs[i].setOnClickListener(onClickListener);
            } else {
                visitTvs[i].setVisibility(View.GONE);

            }
        }

        // With no history, the title, the row container and the scroll view are all hidden, so the
        // header takes no space.
        if (visitSize==0){
            visitTitle.setVisibility(View.GONE);
            reVisit.setVisibility(View.GONE);
            recent_browse_ll.setVisibility(View.GONE);
        }else{
            visitTitle.setVisibility(View.VISIBLE);
            reVisit.setVisibility(View.VISIBLE);
            recent_browse_ll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies the day styling and the white load view, then redraws every adapter that exists.
     */
    private void initMode() {
        setDayModel();

        if (carSerialLoadView != null) {
            carSerialLoadView.setWhiteMode();
        }

        notifyDataSetChanged();
    }

    @SuppressWarnings("deprecation")
    private void setNightModel() {
        // Mirrors setDayModel with the night layouts and colours. The divider line is white in
        // both styles.
        carBrandListView.setPinnedHeaderView(getActivity().getLayoutInflater().inflate(R.layout.car_pinnedheaderlistview_header_layout_padding15_night, carBrandListView, false));
        carSerialListView.setPinnedHeaderView(getActivity().getLayoutInflater().inflate(R.layout.car_pinnedheaderlistview_header_layout_padding20_night, carSerialListView, false));
        view.setBackgroundColor(res.getColor(R.color.app_night_mode));
        carSerialListView.setBackgroundColor(res.getColor(R.color.app_night_mode));
        carBrandListView.setBackgroundColor(res.getColor(R.color.app_night_mode));
        carSerialBack.setImageResource(R.drawable.car_slip_night);
        radioLayout.setBackgroundColor(res.getColor(R.color.app_night_mode));
        view.findViewById(R.id.horizental_line).setBackgroundColor(res.getColor(R.color.white));
    }

    @SuppressWarnings("deprecation")
    private void setDayModel() {
        carBrandListView.setPinnedHeaderView(getActivity().getLayoutInflater().inflate(R.layout.car_pinnedheaderlistview_header_layout_padding15, carBrandListView, false));
        carSerialListView.setPinnedHeaderView(getActivity().getLayoutInflater().inflate(R.layout.car_pinnedheaderlistview_header_layout_padding20, carSerialListView, false));
        view.setBackgroundColor(res.getColor(R.color.white));
        carSerialListView.setBackgroundColor(res.getColor(R.color.white));
        carBrandListView.setBackgroundColor(res.getColor(R.color.white));
        carSerialBack.setImageResource(R.drawable.car_slip);
        radioLayout.setBackgroundColor(res.getColor(R.color.white));
        view.findViewById(R.id.horizental_line).setBackgroundColor(res.getColor(R.color.white));

    }

    private void notifyDataSetChanged() {
        // Each adapter is null until its data first loads, so each is checked separately.
        if (carBrandAdapter != null) {
            carBrandAdapter.notifyDataSetChanged();
        }
        if (carSerialAdapter != null) {
            carSerialAdapter.notifyDataSetChanged();
        }

        if (mHotBrandAdapter != null) {
            mHotBrandAdapter.notifyDataSetChanged();
        }
    }

    private void layerOpened(boolean opened) {
        if (carBrandAdapter != null) {
            // Tells the brand adapter whether the layer is open so that it can draw its rows to
            // match.
            carBrandAdapter.setLayerIsOpened(opened).notifyDataSetChanged();
        }
    }

    private void setDisplayCarBrandData(CarBrand carBrand) {
        // With null brand data the lists are left untouched. The lines after this block still read
        // carBrandAdapter, so they rely on an adapter built by this call or an earlier one.
        if (carBrand != null) {
            alphabetList.clear();
            alphabetList.addAll(CarService.getAlphatbetList(carBrand));
            carBrandList.clear();
            carBrandList.addAll(CarService.getCarBrandDataList(carBrand));
            // A new adapter is built on each call. Its scroll callback closes an open layer as
            // soon as the brand list scrolls.
            carBrandAdapter = new CarBrandSectionListAdapter(getActivity().getLayoutInflater(), carBrandList, getActivity());
            carBrandAdapter.setOnScrollListener(new CarBrandSectionListAdapter.CarBrandSectionAdapterOnScrollListener() {

                @Override
                public void onScroll() {
                    if (carSerialLayout != null && carSerialLayout.isOpened()) {
                        carSerialLayout.closeLayer(true);
                    }
                }
            });

            carBrandListView.setAdapter(carBrandAdapter);
            // Must run after the header is added in initView. The adapter uses the count to shift
            // its section positions, and the same adapter serves as the list's scroll listener.
            carBrandAdapter.setHeaderCout(carBrandListView.getHeaderViewsCount());
            carBrandListView.setOnScrollListener(carBrandAdapter);
            carBrandAdapter.notifyDataSetChanged();
            carBrandPb.setVisibility(View.GONE);
            //热门品牌数据
            try {
                // Hot brands come from a bundled config file and are capped at five, the number of
                // cases getTitle maps. For example, eight entries keep only the first five.
                JSONObject jsonObject = InternalConfigUtil.getJsonObjectByFile(getActivity(), "hot_brand.config");
                hotBrands.clear();
                ArrayList<CarBrand.CarBrandB> tmp = CarService.getHotBrandJsonData(jsonObject);
                if (tmp.size() > 5) {
                    for (int i = 0; i < 5; i++) {
                        hotBrands.add(tmp.get(i));
                    }
                } else {
                    hotBrands.addAll(tmp);
                }
                mHotBrandAdapter = new HotBrandAdapter(getActivity(), hotBrands, true);
                hotBrandGrid.setAdapter(mHotBrandAdapter);
                mHotBrandAdapter.setListener(listViewItemClick);
            } catch (IOException e) {
                e.printStackTrace();
            }

            mHotBrandAdapter.notifyDataSetChanged();


            conditionList = carBrand.getCarBrandCList();
            // Quick-search chips appear only outside add mode and only when the brand data carries
            // conditions.
            if (conditionList != null && !conditionList.isEmpty() && !add) {
                quickSearchLayout.setVisibility(View.VISIBLE);
                loadHotLayout(conditionList);
            } else {
                quickSearchLayout.setVisibility(View.GONE);
            }
        }


        // The indexer gets the sections with a top marker in front, while handlerData gets them
        // without it. That keeps the map's letters aligned with counts, and indexer index 0 free
        // for the top.
        int[] counts = carBrandAdapter.getmCounts();//元素个数
        String[] strs = carBrandAdapter.getmSections();//字母索引
        String[] strss = addTopFancy("选", strs);//字母索引

        mFancyIndexer.setConstChar(strss, 10, 10);

        handlerData(carBrandList, counts, strs);
    }

    /**
     * Returns a new array with topStr first and the letters after it. For example, {"A","B"}
     * becomes {topStr,"A","B"}, and null becomes {topStr}.
     */
    private String[] addTopFancy(String topStr,String[] firstLetters){
        int length = 0;
        if(null != firstLetters){
            length = firstLetters.length;
        }
        String[] ret = new String[length+1];
        ret[0] = topStr;
        for(int i=0;i<length;i++){
            ret[i+1] = firstLetters[i];
        }
        return ret;
    }

    private void loadHotLayout(ArrayList<CarBrand.CarBrandC> conditionList) {
        // The adapter is created once and reused. Each call attaches it again, redraws it from the
        // conditionList field, and replaces the click listener.
        if (hotGridAdapter == null) {
                hotGridAdapter = new HotGridAdapter();
            }
            gv_search_fly.setAdapter(hotGridAdapter);
            gv_search_fly.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> apdaterView, View view, int i, long l) {
                    Mofang.onExtEvent(getActivity(), Config.CAR_SERIAL_QUICK_CHOOSE, "event", "", 0, null, null, null);

                    // Starts from an empty URL and adds one query parameter for each field and
                    // item pair of the tapped condition. The built string is sent to the result
                    // screen as searchUrl.
                    UrlBuilder.ParamsBuilder paramsBuilder = UrlBuilder.url("");

                    ArrayList<CarBrand.CarBrandD> tmp = conditionList.get(i).getCarBrandDList();
                    if (tmp != null && !tmp.isEmpty()) {
                        int siz = tmp.size();
                        for (int a = 0; a < siz; a++) {
                            paramsBuilder.param(tmp.get(a).getField(), tmp.get(a).getItem());
                        }
                    }
                    Intent intent = new Intent(getActivity(), FindCarResultActivity.class);
                    intent.putExtra("resultTotal", "resultTotal");
                    intent.putExtra("searchUrl", paramsBuilder.build());
                    IntentUtils.startActivity(getActivity(), intent);
                }
            });
            hotGridAdapter.notifyDataSetChanged();
    }

    //查询车系
    private void loadCarSerialData(String id) {
        String serialUrl = null;
        // The picture-compare flow uses its own endpoint with only the brand id. The regular
        // endpoint also sends type=1.
        if (from == 6) {
            serialUrl = UrlBuilder.url(Urls.PIC_VS_SERIAL).param("bid", id).build();
        } else {
            serialUrl = UrlBuilder.url(Urls.CAR_SERIAL).param("bid", id).param("type", 1).build();
        }
        isHot = false;
        // Shows the loading state and slides the layer open before the request. The response
        // arrives in httploadingListener, which renders it or shows the failure.
        setLoadViewVisible(true, false);
        carSerialLayout.openLayer(true);
        LogUtils.writeLog("获取品牌（id= " + id + "）车系列表url = " + serialUrl);
        HttpManager.getInstance().asyncRequest(serialUrl, httploadingListener, HttpManager.RequestType.NETWORK_FIRST, serialUrl);
    }

    private void loadHotCarSerialData(String id, final int postion) {
        String serialUrl = null;
        // The URL is built only when postion is a valid hot-brand index. Unlike loadCarSerialData,
        // no type parameter is sent and the default request type is used.
        if ((hotBrands != null && hotBrands.size() > postion) && hotBrands.get(postion) != null) {
            if (from == 6) {
                serialUrl = UrlBuilder.url(Urls.PIC_VS_SERIAL).param("bid", id).build();
            } else {
                serialUrl = UrlBuilder.url(Urls.CAR_SERIAL).param("bid", id).build();
            }
        }

        setLoadViewVisible(true, false);
        carSerialLayout.openLayer(true);
        LogUtils.writeLog("获取品牌（id= " + id + "）车系列表url = " + serialUrl);
        HttpManager.getInstance().asyncRequest(serialUrl, httploadingListener, serialUrl);
    }


    private void loadSuccess(JSONObject jo) {
        // The error flag is cleared before parsing, so a success after a failure does not bring
        // back the error state on the next restore.
        saveStatus.setCarSerialException(false);
        CarSerialList carSerialList = CarService.getCarSerialListJsonData(jo, isHot);
        setDisplayCarSerialData(carSerialList);
    }

    /**
     * Null parsed data changes nothing, including the loading view. Otherwise the merged list is
     * split into the two tabs, then the adapter is attached again.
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

            if (carSerialListB != null && !carSerialListB.isEmpty()) {
                setLoadViewVisible(false, false);
                saveStatus.setCarSerialNoData(false);
                if (getActivity() != null) {
                    carSerialListView.setOnScrollListener(carSerialAdapter);
                    // Unless the user just chose a tab, the tab is picked here: in-sale when any
                    // series is in sale, otherwise unsold. For example, 0 in-sale and 4 unsold
                    // series open the unsold tab.
                    if (!isSelectBtn) {
                        if (carSerialInSale != null && carSerialInSale.size() > 0) {
                            inSaleType = true;
                            currViewId = R.id.in_sale;
                        } else {
                            inSaleType = false;
                            currViewId = R.id.all_sale;
                        }
                    }

                    isSelectBtn = false;
                    if (inSaleType) {
                        inSaleButton.setChecked(true);
                        setRadioSwitch(0);
                        // When the chosen tab is empty but the other is not, the load view shows a
                        // hint that points to the other tab.
                        if (carSerialInSale != null && carSerialInSale.size() > 0) {
                            carSerialListView.setVisibility(View.VISIBLE);
                        } else if (carSerialLoadView != null) {
                            carSerialLoadView.setVisible(false, true);
                            carSerialLoadView.setCustomHit("暂无在售车系\n请查看“未售/停售”");
                        }
                        carSerialAdapter.setDataList(carSerialInSale);
                    } else {
                        allButton.setChecked(true);
                        setRadioSwitch(1);
                        if (carSerialUnSale != null && carSerialUnSale.size() > 0) {
                            carSerialListView.setVisibility(View.VISIBLE);
                        } else if (carSerialLoadView != null) {
                            carSerialLoadView.setVisible(false, true);
                            carSerialLoadView.setCustomHit("暂无未售/停售车系\n请查看在售");
                        }
                        carSerialAdapter.setDataList(carSerialUnSale);
                    }

                    carSerialAdapter.notifyDataSetChanged();
                }
            } else {
                // No series at all. The no-data flag is saved for restore, and a message naming
                // the brand appears only after a brand-list tap, because a hot-brand tap leaves
                // currentPosition at -1.
                setLoadViewVisible(false, false);
                saveStatus.setCarSerialNoData(true);
                carSerialAdapter.setDataList(carSerialListB);
                carSerialAdapter.notifyDataSetChanged();
                if (carBrandList != null && currentPosition >= 0 && currentPosition < carBrandList.size()) {
                    if (carSerialLoadView != null) {
                        carSerialLoadView.setCustomHit("暂无\"" + carBrandList.get(currentPosition).getName() + "\"相关车系");
                    }
                    saveStatus.setCarSerialNoDataStr("暂无\"" + carBrandList.get(currentPosition).getName() + "\"相关车系");
                }
            }

            // 埋点用代码
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("dalbelia_click_brand", resultName);
                jsonObject.put("dalbelia_position_number", inSaleType ? 0 : 1);
                jsonObject.put("dalbelia_page_name", inSaleType ? "在售" : "未售/停售");
                int search_result_num = 0;
                if (inSaleType) {
                    if (carSerialInSale != null) {
                        search_result_num = carSerialInSale.size();
                    }
                } else {
                    if (carSerialUnSale != null) {
                        search_result_num = carSerialUnSale.size();
                    }
                }
                jsonObject.put("dalbelia_search_result_num", search_result_num);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance().track("DalbeLiaSelectBrandResult", jsonObject);
        }
    }

    private void getInSaleList(ArrayList<CarSerialList.CarSerialListB> carSerialList) {
        // Statuses 3 and 4 count as in sale unless the price range is the one fixed marker text,
        // which moves them to unsold. Every other status goes to unsold. For example, status 4
        // with an ordinary price goes to in-sale, and status 1 goes to unsold.
        saleList = new ArrayList<>();
        unSaleList = new ArrayList<>();
        CarSerialList.CarSerialListB serial;
        for (int i = 0, length = carSerialList.size(); i < length; i++) {
            serial = carSerialList.get(i);
            if (serial.getSellStatus() == 3 || serial.getSellStatus() == 4) {
                if (serial.getPriceRange().equals("国内未发售")) {
                    unSaleList.add(serial);
                } else {
                    saleList.add(serial);
                }

            } else {
                unSaleList.add(serial);
            }
        }
    }

    /**
     * 加载数据失败的处理
     */
    private void loadFailure() {
        carSerialListView.setVisibility(View.GONE);
        if (carSerialListB != null) {
            carSerialListB.clear();
            carSerialAdapter.notifyDataSetChanged();
        }

        // Shows a network message when no connection is available, and a general load-failure
        // message otherwise. The error flag is saved for saveCarSerialStatus.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            carSerialLoadView.setNetworkException();
        } else {
            carSerialLoadView.setLoadFaileException();
        }

        setLoadViewVisible(false, true);
        saveStatus.setCarSerialException(true);
        if (carSerialUnSale != null && getActivity() != null) {
            // The adapter is swapped for one over the unsold list. It reaches the list view the
            // next time setDisplayCarSerialData attaches carSerialAdapter.
            carSerialAdapter = new CarSerialListSectionListViewHomeAdapter(getActivity().getLayoutInflater(), carSerialUnSale, getActivity());
        }

        LogUtils.writeLog("NetWork Type = " + NetworkUtils.getNetworkState(getActivity()) + "");
        LogUtils.writeLog("获取品牌车系列失败");
    }

    private void reLoad() {
        // currentPosition of -1 means a hot brand was the last choice, so its id comes from
        // currentSerialId.
        if (carBrandList != null && carBrandList.size() > currentPosition) {
            if (currentPosition != -1) {
                loadCarSerialData(carBrandList.get(currentPosition).getId());
            } else {
                loadCarSerialData(currentSerialId);
            }
        }
    }

    public SlidingLayer getSlidingLayer() {
        return carSerialLayout;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (saveStatus != null && saveStatus.isSearch()) {

        }
        setOnPause();
    }

    private void setOnPause() {
        // Records a pause during search in the saved status.
        if (saveStatus.isSearch()) {
            saveStatus.setCarSearchOnPause(true);
        }
        // 保存侧边栏的状态
        if (carSerialLayout != null) {
            // The open state is saved on each pause. The scroll position is saved only when the
            // unsold list has entries, otherwise the earlier value stays.
            saveStatus.setCarSerialOpened(carSerialLayout.isOpened());
            if (saveStatus.isCarSerialOpened() && carSerialUnSale != null && !carSerialUnSale.isEmpty()) {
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

    public void closedSoftInput() {
        // Needs an attached activity. It clears focus from the window, then hides the keyboard
        // with flag 2, which is InputMethodManager.HIDE_NOT_ALWAYS.
        if (getActivity().getCurrentFocus() != null && getActivity().getWindow() != null) {
            getActivity().getWindow()
                    .getDecorView().clearFocus();
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getApplicationContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 2);
            }
        }
    }

    @Override
    protected void onSlidingMenuOpened() {
        closedSoftInput();
    }

    /**
     * Forwards the loading flag and the visibility flag to the load view when it exists.
     */
    private void setLoadViewVisible(boolean isLoading, boolean isVisible) {
        if (carSerialLoadView != null) {
            carSerialLoadView.setVisible(isLoading, isVisible);
        }
    }

    // 点击事件
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.car_serial_back) {
                if (carSerialLayout != null) {
                    if (carSerialLayout.isOpened()) {
                        carSerialLayout.closeLayer(true);
                    }
                }
            } else if (id == R.id.xlistview_header_edittext) {
                IntentUtils.startActivity(getActivity(), SearchActivity.class, null);
            } else if (id == R.id.carserial_tv0) {
                // The six recent-visit slots map to carVisit indexes 0 to 5. In add mode the
                // series is returned for comparison instead of opened.
                if (add)
                    toModelListActivity(0);
                else
                    toCarSerialActivity(0);
            } else if (id == R.id.carserial_tv1) {
                if (add)
                    toModelListActivity(1);
                else
                    toCarSerialActivity(1);
            } else if (id == R.id.carserial_tv2) {
                if (add)
                    toModelListActivity(2);
                else
                    toCarSerialActivity(2);
            } else if (id == R.id.carserial_tv3) {
                if (add)
                    toModelListActivity(3);
                else
                    toCarSerialActivity(3);
            } else if (id == R.id.carserial_tv4) {
                if (add)
                    toModelListActivity(4);
                else
                    toCarSerialActivity(4);
            } else if (id == R.id.carserial_tv5) {
                if (add)
                    toModelListActivity(5);
                else
                    toCarSerialActivity(5);
            } else if (id == R.id.in_sale) {

                // Both tabs come from one response, so switching tabs refetches the whole brand by
                // currentSerialId and lets setDisplayCarSerialData show the chosen half. Tapping
                // the tab already shown does nothing. For example, on the in-sale tab, tapping
                // all_sale reloads once, and tapping it again does nothing.
                inSaleType = true;

                isSelectBtn = true;
                if (currViewId != R.id.in_sale) {
                    setLoadViewVisible(true, false);
                    loadCarSerialData(currentSerialId);
                }
                currViewId = v.getId();
            } else if (id == R.id.all_sale) {

                inSaleType = false;
                isSelectBtn = true;
                if (currViewId != R.id.all_sale) {
                    setLoadViewVisible(true, false);
                    loadCarSerialData(currentSerialId);
                }
                currViewId = v.getId();
            } else if (id == R.id.hot_rank_tv) {
                Mofang.onEvent(getActivity(), "hot_car_click", "热销排行");
                CountUtils.incCounterAsyn(Config.COUNTER_HOT_CAR_RANK);
                CarService.toHotSaleActivity(getActivity());
            } else if (id == R.id.tv_new_car) {
                Intent intentNewCar = new Intent(getActivity(), NewCarHeaderActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("currChannelId", "2");
                CountUtils.incCounterAsyn(358);
                intentNewCar.putExtras(mBundle);
                IntentUtils.startActivity(getActivity(), intentNewCar);
            } else if (id == R.id.car_calculator_tv) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), InsuranceCalcActivity.class);
                CountUtils.incCounterAsyn(Config.COUNTER_CAR_CALCULATOR);
                IntentUtils.startActivity(getActivity(), intent);
            } else if (id == R.id.car_model_vs) {
                CountUtils.incCounterAsyn(Config.COUNTER_CAR_COMPARE);
                Mofang.onEvent(getActivity(), "autolib_compare", "车型对比");
                Bundle bundle = new Bundle();
                Intent intentClient = new Intent(getActivity(), CarVsMainActivity.class);
                intentClient.putExtras(bundle);
                // Request code 2 is not handled in onActivityResult. Only request 6 is.
                startActivityForResult(intentClient, 2);
                getActivity().overridePendingTransition(com.aliyun.demo.R.anim.right_fade_in, com.aliyun.demo.R.anim.sham_translate);
            } else if (id == R.id.pic_vs) {
                // When this condition holds, the user first goes through PostValidateActivity with
                // request 112 and MyCollectionActivity as the target. Otherwise the collection
                // opens directly in compare mode.
                if (DalbeliaBrowser.isDalbelia
                        && DalbeliaBrowser.hadBind == 0
                        && AccountUtils.isPcLogin(getActivity())) {
                    Intent intentBind = new Intent(getActivity(), PostValidateActivity.class);
                    intentBind.putExtra("class", MyCollectionActivity.class);
                    startActivityForResult(intentBind, 112);
                } else {
                    Bundle myBundle = new Bundle();
                    myBundle.putString("myfavorate_comein",
                            "MYFAVORATE_COMEIN_COMPARE");
                    IntentUtils.startActivity(getActivity(), MyCollectionActivity.class,
                            myBundle);
                }
            } else if (id == R.id.all_serial_btn) {
                // Hands back the last chosen brand's name and id. Both stay null until a brand has
                // been tapped.
                CarService.handleModelSelectResulte(getActivity(), 32, resultName, resultId, fromClass);
            } else if (id == R.id.carbrand_more_term_lly) {
                Mofang.onExtEvent(getActivity(), Config.CAR_SERIAL_MORE_CONDITION, "event", "", 0, null, null, null);
                IntentUtils.startActivity(getActivity(), FindCarActivity.class, null);
            }
        }
    };
    private RequestCallBackHandler httploadingListener = new RequestCallBackHandler() {

        @Override
        public void onResponse(Object t, HttpManager.PCResponse pcResponse) {
            JSONObject jo = null;
            // An empty response body is ignored, so the loading view stays as it is. A body that
            // fails to parse still reaches loadSuccess as null.
            if (!TextUtils.isEmpty(pcResponse.getResponse())) {

                try {
                    jo = new JSONObject(pcResponse.getResponse());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                loadSuccess(jo);
            }

        }

        @Override
        public Object doInBackground(HttpManager.PCResponse pcResponse) {
            // Nothing is prepared in the background. All parsing happens in onResponse.
            return null;
        }

        @Override
        public void onFailure(int errorNo, Exception exception) {
            loadFailure();
        }
    };

    private AbsListView.OnScrollListener searchListViewScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Hides the keyboard when the scroll state changes.
            closedSoftInput();
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };

    private AdapterView.OnItemClickListener listViewItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // One listener serves the hot-brand grid, the brand list and the series list, told
            // apart by the parent view.
            if (parent == hotBrandGrid) {
                Mofang.onExtEvent(getActivity(), Config.CAR_SERIAL_HOT_BRAND, "event", "", 0, null, null, null);
                if (!add) {
                    Mofang.onEvent(getActivity(), "car_homepage_topic", "热门品牌点击数");
                }
                if(getActivity()!=null) {
                    Mofang.onExtEvent(getActivity(), getTitle(position), "event", "", 0, null, null, null);
                }
                // The counter id is the base Config.HOT_BRAND plus the grid position, so each of
                // the five slots counts separately.
                CountUtils.incCounterAsyn(Config.HOT_BRAND + position);
                resultId = mHotBrandAdapter.getDatas().get(position).getId();
                resultName = mHotBrandAdapter.getDatas().get(position).getName();
                if (transferBundle != null) {
                    transferBundle.putString("brand_name_key", resultName);
                    transferBundle.putString("brand_id_key", resultId);
                }
                inSaleButton.setSelected(false);
                allButton.setSelected(false);
                // With the layer closed, the tapped brand loads. With it open, a different grid
                // position loads, and the same position closes the layer.
                if (!carSerialLayout.isOpened()) {
                    if (mHotBrandAdapter.getDatas() != null && position < mHotBrandAdapter.getDatas().size()) {
                        loadHotCarSerialData(mHotBrandAdapter.getDatas().get(position).getId(), position);
                        currentSerialId = mHotBrandAdapter.getDatas().get(position).getId();
                    }
                } else if (carSerialLayout.isOpened()
                        && position != lastGridPosition) {
                    if (inSaleType) {
                        if (mHotBrandAdapter.getDatas() != null && position < mHotBrandAdapter.getDatas().size()) {
                            loadHotCarSerialData(mHotBrandAdapter.getDatas().get(position).getId(), position);
                            currentSerialId = mHotBrandAdapter.getDatas().get(position).getId();
                        }
                    } else {
                        if (mHotBrandAdapter.getDatas() != null && position < mHotBrandAdapter.getDatas().size()) {
                            loadHotCarSerialData(mHotBrandAdapter.getDatas().get(position).getId(), position);
                            currentSerialId = mHotBrandAdapter.getDatas().get(position).getId();
                        }
                    }
                } else if (carSerialLayout.isOpened()) {
                    carSerialLayout.closeLayer(true);
                }

                // Resetting both brand-list markers makes the next brand-list tap count as a new
                // brand, and drops the brand-list highlight.
                currentPosition = -1;
                lastPosition = -1;

                lastGridPosition = position;
                carBrandAdapter.setSelectItemPosition(-1).notifyDataSetChanged();
            } else if (parent == carBrandListView) {
                // Shifted by the one header view that initView adds. Position 0 is that header, so
                // the tap returns before any state changes.
                currentPosition = position - 1;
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
                // Brand-list taps work like the grid. A closed layer loads; an open layer loads a
                // different brand or closes on the same one. For example, tapping row 3 twice with
                // the layer open loads index 2, then closes the layer.
                if (!carSerialLayout.isOpened()) {
                    if (carBrandList != null && currentPosition < carBrandList.size()) {
                        currentSerialId = carBrandList.get(currentPosition).getId();
                        loadCarSerialData(currentSerialId);
                    }
                } else if (carSerialLayout.isOpened()
                        && currentPosition != lastPosition) {
                    if (carBrandList != null && currentPosition < carBrandList.size()) {
                        currentSerialId = carBrandList.get(currentPosition).getId();
                        loadCarSerialData(currentSerialId);
                    }
                } else if (carSerialLayout.isOpened()
                        && currentPosition == lastPosition) {
                    carSerialLayout.closeLayer(true);
                }

                carBrandAdapter.setSelectItemPosition(currentPosition)
                        .notifyDataSetChanged();
                lastPosition = currentPosition;
                // Clears the grid marker, so the next hot-brand tap always loads even if it
                // repeats the earlier grid position.
                lastGridPosition = -1;

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("dalbelia_click_brand", resultName);
                    jsonObject.put("dalbelia_position_number", currentPosition);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SensorsDataAPI.sharedInstance().track("DalbeLiaSelectBrandClick", jsonObject);

            } else if (parent == carSerialListView) {
                // The series list has no header, so position indexes the shown tab's list
                // directly.
                if (!add) {
                    Bundle bundle = new Bundle();
                    if (inSaleType) {
                        if (carSerialInSale != null && position < carSerialInSale.size()) {
                            bundle.putString("carSerialTitle", carSerialInSale.get(position).getName());
                            bundle.putString("id", carSerialInSale.get(position).getId());
                            bundle.putString("carSeriaPrice", carSerialInSale.get(position).getPriceRange());
                            bundle.putString("carSerialImage", carSerialInSale.get(position).getPhoto());
                        }
                    } else {
                        if (carSerialUnSale != null && position < carSerialUnSale.size()) {
                            bundle.putString("carSerialTitle", carSerialUnSale.get(position).getName());
                            bundle.putString("id", carSerialUnSale.get(position).getId());
                            bundle.putString("carSeriaPrice", carSerialUnSale.get(position).getPriceRange());
                            bundle.putString("carSerialImage", carSerialUnSale.get(position).getPhoto());
                        }
                    }
                    IntentUtils.startActivity(getActivity(), CarSerialActivity.class, bundle);

                    JSONObject jsonObject = new JSONObject();
                    try {
                        // The series-select event puts the brand name under the series id key,
                        // plus the position, the tab name and the series name. Any exception from
                        // the lookups is caught, so the event still fires.
                        jsonObject.put("dalbelia_series_id", resultName);
                        jsonObject.put("dalbelia_position_number", position);
                        jsonObject.put("dalbelia_page_name", inSaleType ? "在售" : "未售/停售");
                        jsonObject.put("dalbelia_series_name", inSaleType ? carSerialInSale.get(position).getName() : carSerialUnSale.get(position).getName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    SensorsDataAPI.sharedInstance().track("DalbeLiaSelectSeries", jsonObject);
                } else {
                    // In add mode the pick goes into transferBundle, which also carries the brand
                    // keys set by the brand taps.
                    if (transferBundle == null) {
                        transferBundle = new Bundle();
                    }
                    if (inSaleType) {
                        if (carSerialInSale != null && position < carSerialInSale.size()) {
                            transferBundle.putString("carSerialTitle", carSerialInSale.get(position).getName());
                            transferBundle.putString("carSerialId", carSerialInSale.get(position).getId());
                            transferBundle.putInt("from", from);
                        }
                    } else {
                        if (carSerialUnSale != null && position < carSerialUnSale.size()) {
                            transferBundle.putString("carSerialTitle", carSerialUnSale.get(position).getName());
                            transferBundle.putString("carSerialId", carSerialUnSale.get(position).getId());
                            transferBundle.putInt("from", from);
                        }
                    }
                    // from == 7 returns the pick through CarService at once and leaves this
                    // screen. Other add flows open CarVsAddItemActivity with request 6, and
                    // onActivityResult leaves this screen when it returns OK.
                    if (from == 7) {
                        CarService.handleModelSelectResulte(getActivity(), 16, transferBundle.getString("carSerialTitle"), transferBundle.getString("carSerialId"), fromClass);
                        if (getActivity() != null) {
                            getActivity().onBackPressed();
                        }
                        return;
                    }
                    Intent intent = new Intent(getActivity(), CarVsAddItemActivity.class);
                    intent.putExtras(transferBundle);
                    startActivityForResult(intent, 6);
                }
            }

        }
    };

    private void toCarSerialActivity(int i) {
        Mofang.onExtEvent(getActivity(), Config.CAR_SERIAL_RECENTLY_HISTORY, "event", "", 0, null, null, null);
        // An index past the loaded history does nothing. Title and price are put again on their
        // own, so they reach the bundle even when the read id is empty.
        if (i < carVisit.size()) {
            Bundle bundle = new Bundle();
            String readId = carVisit.get(i).getReadId();
            String readTittl = carVisit.get(i).getReadTittl();
            String extra = carVisit.get(i).getExtra();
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
     * Add-mode version of a recent-visit tap. It fills transferBundle the same way as a series
     * pick and follows the same from == 7 and request 6 paths.
     */
    private void toModelListActivity(int i) {
        if (i < carVisit.size()) {
            String readId = carVisit.get(i).getReadId();
            String readTittl = carVisit.get(i).getReadTittl();
            if (transferBundle == null) {
                transferBundle = new Bundle();
            }
            transferBundle.putString("carSerialTitle", readTittl);
            transferBundle.putString("carSerialId", readId);
            transferBundle.putInt("from", from);
            if (from == 7) {
                CarService.handleModelSelectResulte(getActivity(), 16, transferBundle.getString("carSerialTitle"),
                        transferBundle.getString("carSerialId"), fromClass);
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                return;
            }
            Intent intent = new Intent(getActivity(), CarVsAddItemActivity.class);
            intent.putExtras(transferBundle);
            startActivityForResult(intent, 6);
        }
    }

    /**
     * Maps grid positions 0 to 4 to the five event ids. Any other position falls back to the
     * first, which matches the cap of five hot brands.
     */
    private int getTitle(int position){
        switch(position){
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
        }
        return Config.HOT_BRAND_ONE;
    }

    private MainTabActivity.OnBackListener onBackListener = new MainTabActivity.OnBackListener() {
        @Override
        public boolean onBack() {
            if (carSerialLayout != null) {
                // The layer is closed only while the alphabet view is visible. The return value is
                // the open state read right after that close request.
                if (alphabet.getVisibility() == View.VISIBLE && carSerialLayout.isOpened()) {
                    carSerialLayout.closeLayer(true);
                }
            }
            return carSerialLayout.isOpened();
        }
    };

    private void setBackListener(MainTabActivity.OnBackListener onBackListener){
        // Does nothing in add mode or when the host is not MainTabActivity. Passing null removes
        // the handler.
        if(add || getActivity() == null || !(getActivity() instanceof MainTabActivity)){
            return;
        }
        ((MainTabActivity)getActivity()).setBackListener(onBackListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful add-to-compare result closes the layer if it is open and then leaves this
        // screen through the activity's back handling.
        if (6 == requestCode && resultCode == Activity.RESULT_OK) {
            if (isOpen) {
                carSerialLayout.closeLayer(true);
            }
            getActivity().onBackPressed();
        }
    }

    /**
     * Null or empty arrays add nothing. A new CarNew is built for each element with the same field
     * mapping as data1, but no ad counters fire here.
     */
    private void analyJson(JSONArray jsonArray, CarNew carNew, List<CarNew> list) {
        if (jsonArray == null || jsonArray.length() == 0) {
            return;
        }

        for (int i = 0; i < jsonArray.length(); i++) {

            JSONObject obj = jsonArray.optJSONObject(i);
            // This assigns the parameter only, so the caller's carNew field is left unchanged.
            carNew = new CarNew();
            carNew.setCarSerialId(obj.optString("carSerialId"));
            carNew.setCarSerialTitle(obj.optString("carSerialTitle"));
            carNew.setCarSerialImage(obj.optString("carSerialImage"));
            carNew.setCc3dUri(obj.optString("cc3d-uri"));
            carNew.setCcUri(obj.optString("cc-uri"));
            carNew.setVc3dUri(obj.optString("vc3d-uri"));
            carNew.setVcUri(obj.optString("vc-uri"));
            carNew.setUrl(obj.optString("to-uri"));
            carNew.setImg(obj.optString("img"));
            carNew.setIsAD(obj.optInt("isAD"));
            list.add(carNew);
        }
    }

    private void getNewCarData() {
    }

    class HotGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The count and the items come straight from the conditionList field, so a new list
            // shows up on the next notifyDataSetChanged.
            return (conditionList != null && conditionList != null && conditionList.size() > 0) ? conditionList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return (conditionList != null && conditionList != null && conditionList.size() > 0) ? conditionList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            HotGridHolder holder = null;
            // Standard view-holder reuse: inflate and cache on the first call, then read the
            // cached holder from the tag when a row view is recycled.
            if (convertView == null) {
                holder = new HotGridHolder();
                convertView = inflater.inflate(R.layout.item_carmodel_search_quickly, null);
                holder.reHotItemRoot = (RelativeLayout) convertView.findViewById(R.id.re_hot_item_root);
                holder.tvHotItem = (TextView) convertView.findViewById(R.id.tv_item);
                convertView.setTag(holder);
            } else {
                holder = (HotGridHolder) convertView.getTag();
            }

            CarBrand.CarBrandC carBrandC = conditionList.get(position);
            holder.tvHotItem.setText(carBrandC.getTitle());

            return convertView;
        }
    }

    /**
     * Caches the item views for reuse. Only tvHotItem is written in getView.
     */
    class HotGridHolder {
        RelativeLayout reHotItemRoot;
        TextView tvHotItem;
    }

}
