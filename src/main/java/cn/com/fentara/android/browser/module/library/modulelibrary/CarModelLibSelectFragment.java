/*
 * Shows a searchable list of car brands indexed by letter, with a recent-brands strip above it,
 * and opens a brand's series list when a brand is picked. Brand data comes from a
 * CarModelLibViewModel shared at activity scope. Once its home info arrives, setCarBrandData
 * filters it, feeds the section adapter and rebuilds the letter-to-row map that the side indexer
 * uses to jump through the list. The header holding the search box and the history strip is built
 * once and kept across view recreation, and so is the root view. Picking a brand records it in
 * local history, sends an analytics event and opens the series page for a result; an OK result for
 * that request closes this screen.
 */
package cn.com.fentara.android.browser.module.library.modulelibrary;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.arch.NavigationActivityKt;
import cn.com.fentara.android.browser.model.BrandHistory;
import cn.com.fentara.android.browser.model.CarService;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.brand.BrandListFragment;
import cn.com.fentara.android.browser.module.home.RecommendCarSerialsItemDecorationStyle;
import cn.com.fentara.android.browser.module.library.brand.CarModelLibHomeSectionListAdapter;
import cn.com.fentara.android.browser.module.library.brand.HistoryLikeRepository;
import cn.com.fentara.android.browser.module.library.brand.HistoryLikeVm;
import cn.com.fentara.android.browser.module.library.modulelibrary.model.BrandsBean;
import cn.com.fentara.android.browser.module.library.modulelibrary.model.BrandsBeanList;
import cn.com.fentara.android.browser.module.widget.WeChatIndexer;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.widget.CustomExceptionWhite;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

import org.json.JSONObject;

public class CarModelLibSelectFragment extends BaseFragment {
    private View view;
    private PinnedHeaderListView carBrandListView;
    private CustomExceptionWhite layoutEx;
    private WeChatIndexer mFancyIndexer;
    private EditText searchEdt;
    private Vibrator mVibrator;
    /**
     * Maps each section title to the adapter row where that section starts, not counting list
     * header views; handlerCarBrandData rebuilds it.
     */
    protected HashMap<String, Integer> alphabetPositionMap;/* 表头位置*/
    protected List<String> sections;
    public final String TAG = "CarModelLibFragment";
    CarModelLibViewModel viewModel;
    private CarModelLibHomeSectionListAdapter carBrandAdapter;
    /**
     * The adapter is given this same list instance, which is cleared and refilled in place, so
     * click positions index straight into it.
     */
    private final ArrayList<BrandsBean> carBrandList = new ArrayList<>();
    private ImageView ivOnlyOnSale;
    private TextView tvHeaderTitle;
    private LinearLayout llOnlyOnSale;
    /**
     * Holds the last pinned title seen, so the indexer highlight moves only when the title really
     * changes; it is empty until the first title arrives.
     */
    private String lastTitle = "";
    /**
     * Guards the one-time setup of the header, the history strip and the search box on the first
     * view inflation.
     */
    private boolean isFirst=true;
    private CarSerialsHistoryAdapter historyAdapter;
    /**
     * The outer header container is created in onCreate, so it outlives any single inflated view
     * and is added to the brand list as its only header.
     */
    private LinearLayout brandHeaderView;
    private HistoryLikeVm historyLikeViewModel;
    private View historyView;
    /**
     * Origin value from the arguments, 0 when the key is absent, passed on to the history adapter
     * and to the series page.
     */
    private int from;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        brandHeaderView = new LinearLayout(mContext);
        brandHeaderView.setOrientation(LinearLayout.VERTICAL);
        historyLikeViewModel = new HistoryLikeVm();
        Bundle arguments = getArguments();
        if (arguments != null) {
            from = arguments.getInt("from");
        }
    }

    /**
     * Opens the brand's series list for a result with request code 6, which onActivityResult
     * checks, and forwards the origin and the activity intent's selectModelIds extra. It does
     * nothing while the fragment has no activity.
     */
    private void gotoCarSerialListPage(String bid, String serialName) {
        if (getActivity() != null) {
            NavigationActivityKt.navigateForResult(BrandListFragment.class, BundleKt.bundleOf(
                    new Pair("bid", bid),
                    new Pair("name", serialName),
                    new Pair("show_hot", false),
                    new Pair("to_car_model", true),
                    new Pair("from", from),
                    new Pair("selectModelIds", getActivity().getIntent().getSerializableExtra("selectModelIds"))
            ), 6);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model is scoped to the activity, so this fragment shares the loaded home info
        // with other fragments of the same activity.
        viewModel = new ViewModelProvider(requireActivity()).get(CarModelLibViewModel.class);
        // The root view is cached; a later call reuses it and only detaches it from its old parent
        // so it can be attached again.
        if (view == null) {
            view = inflater.inflate(R.layout.car_model_lib_fragment_home, null);
            LinearLayout headerView = (LinearLayout) inflater.inflate(R.layout.car_model_lib_select_brand_header_layout, null);
            // Sets up the history strip with a horizontal layout and a click handler, fills it
            // from local history, and hooks up the search box before initView builds the list.
            if (isFirst){
                brandHeaderView.removeView(headerView);
                brandHeaderView.addView(headerView);
                historyView=headerView.findViewById(R.id.history_layout);
                RecyclerView historyRecyclerView = headerView.findViewById(R.id.car_serials_view_history);
                historyRecyclerView.setOnFlingListener(null);
                historyRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                historyRecyclerView.addItemDecoration(new RecommendCarSerialsItemDecorationStyle());
                historyAdapter = new CarSerialsHistoryAdapter();
                historyAdapter.bindToRecyclerView(historyRecyclerView);
                historyAdapter.setFrom(from);
                historyAdapter.setOnItemClickListener((adapter, view1, position) -> {
                    BrandHistory.BrandBean brandBean = historyAdapter.getData().get(position);
                    // Tapping a recent brand opens the same series page as tapping that brand in
                    // the main list.
                    gotoCarSerialListPage(brandBean.id + "", brandBean.name);
                });
                setRecentBrands();
                searchEdt = headerView.findViewById(R.id.search_edt);
                initSearchEdt();
                isFirst=false;
                initView(view);
            }else{
                initView(view);
            }
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }
        }
        // Refreshes an existing adapter so a reused view redraws its rows.
        initMode();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers are registered only until the first home info is delivered, because that
        // delivery sets isInitData.
        if (!isInitData) {
            initData();
        }
    }

    private void initSearchEdt() {
        searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit filters the full brand list, not the on-sale list, by the current
                // text; empty text shows all brands.
                setCarBrandData(false,false,editable.toString());
            }
        });
        // Returning true for the search action or for Enter consumes the key, so the editor takes
        // no default action; filtering already happens as the text changes.
        searchEdt.setOnEditorActionListener((v, actionId, event) -> actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER));
    }

    @Override
    public void onResume() {
        super.onResume();
        Fragment parent = getParentFragment();
        // The indexer gets the parent's ViewPager only when this fragment is nested in
        // CarModelLibMainFragment. mFancyIndexer is set in initView, which runs in onCreateView
        // before this.
        if (parent instanceof CarModelLibMainFragment) {
            CarModelLibMainFragment carModelLibMainFragment = (CarModelLibMainFragment) parent;
            mFancyIndexer.setViewPager(carModelLibMainFragment.getViewPager());
        }
        // setRecentBrands reads local brand history again on each resume, so brands saved while
        // the user was away show up in the strip.
        historyLikeViewModel.load();
        setRecentBrands();
    }

    private void initView(View view) {
        llOnlyOnSale = view.findViewById(R.id.ll_only_on_sale);
        ivOnlyOnSale = view.findViewById(R.id.iv_on_sale);
        // The on-sale toggle icon and the tip are hidden on this selection screen.
        ivOnlyOnSale.setVisibility(View.GONE);
        tvHeaderTitle = view.findViewById(com.pc.utils.R.id.tv_title);
        tvHeaderTitle.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        view.findViewById(R.id.tv_tip).setVisibility(View.GONE);
        layoutEx = view.findViewById(R.id.layout_ex);
        // Retry from the error layout asks the view model to fetch the home info again; the status
        // observer in initData then drives the loading and loaded states.
        layoutEx.setClickReLoadListener(() -> viewModel.fetchCarModelHomeInfo());

        mFancyIndexer = view.findViewById(R.id.fancy_indexer);
        mFancyIndexer.setOnTouchLetterChangedListener(new WeChatIndexer.OnTouchLetterChangedListener() {

            @Override
            public void onTouchLetterChanged(String letter, int index) {
                /* 滑动到index,为选择的表头,跳转到内容对应位置*/
                int position = 0;
                // Index 0 is the fixed entry that addTopFancy prepends, and it scrolls to the very
                // top. Any other letter's start row is offset by the header count; for example,
                // letter B mapped to 12 with one header selects row 13.
                if (index > 0) {
                    if (alphabetPositionMap != null) {
                        try {
                            llOnlyOnSale.setVisibility(View.VISIBLE);
                            tvHeaderTitle.setText(letter);
                            // If the letter has no entry, unboxing the null lookup throws; the
                            // exception is caught and position stays 0, so the list jumps to the
                            // top.
                            position = alphabetPositionMap.get(letter) + carBrandListView.getHeaderViewsCount();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        carBrandListView.setSelection(position);
                    }
                }else{/* 选择top*/
                    carBrandListView.setSelection(0);
                }
            }

            @Override
            public void onTouchActionUp(String letter) {
            }
        });
        carBrandListView = view.findViewById(R.id.car_brand_pinnedheaderlistview);
        carBrandListView.setDivider(null);
        carBrandListView.setHeaderDividersEnabled(false);
        /* 设置子项点击*/
        carBrandListView.setOnItemClickListener(listViewItemClick);
        // The header is added here, before setCarBrandData sets the adapter. listViewItemClick
        // assumes this is the list's only header when it subtracts one from positions.
        carBrandListView.addHeaderView(brandHeaderView);
    }

    private void initData() {
        // The observers use the activity as lifecycle owner, so they stay active as long as the
        // activity, not just this fragment's view. Status 20 marks the load failed and shows the
        // error view, 0 shows the error view only, 10 shows loading in white mode and 11 ends
        // loading; other values are ignored.
        viewModel.getStatus().observe(requireActivity(), integer -> {
            switch (integer) {
                case 20:
                    layoutEx.loadFailed();
                    showErrorLayout(true);
                    break;
                case 0:
                    showErrorLayout(true);
                    break;
                case 10:
                    layoutEx.setWhiteMode();
                    layoutEx.loading();
                    break;
                case 11:
                    layoutEx.loaded();
                    break;
            }
        });
        viewModel.getCarModelHomeInfo().observe(requireActivity(), carModelHomeInfo -> {
            isInitData = true;
            // Because the observer is bound to the activity, data can arrive while the fragment is
            // not attached; in that case the list is not filled.
            if (isAdded() && !isDetached()) {
                setCarBrandData(false,false,"");
            }
        });
    }

    /**
     * Ends the loading state and reveals the exception view with either the network message or the
     * generic failure message; the callers here always pass true.
     */
    private void showErrorLayout(boolean isNetWorkException) {
        layoutEx.loaded();
        layoutEx.getExceptionView().setVisibility(View.VISIBLE);
        if (isNetWorkException) {
            layoutEx.setNetworkException();
        } else {
            layoutEx.setLoadFailedException();
        }
    }

    private void initMode() {
        if (carBrandAdapter != null) {
            carBrandAdapter.notifyDataSetChanged();
        }
    }
    public static final int TYPE_HOT = 0;
    public static final int TYPE_SALE = 1;
    public static final int TYPE_INTELLECT = 2;
    private boolean isInitData = false;
    private boolean isFirstSetData = true;

    /**
     * Picks the on-sale list or the full brand list from the view model's home info, returning
     * without changes if either is missing, then filters it by searchStr through CarService. The
     * first call, or any call with isAIBrand set, builds a new adapter and wires the list
     * listeners; later calls only swap the data. It then refreshes the indexer letters and the
     * letter-to-row map from the adapter's sections and counts.
     */
    private void setCarBrandData(boolean isOnSale,boolean isAIBrand,String searchStr) {
        ArrayList<BrandsBeanList> brandsBeanLists = new ArrayList<>();
        if (isOnSale) {
            if (viewModel == null || viewModel.getCarModelHomeInfo().getValue() == null || viewModel.getCarModelHomeInfo().getValue().getBrandsOnSale() == null)
                return;
            brandsBeanLists.addAll(viewModel.getCarModelHomeInfo().getValue().getBrandsOnSale());
        } else {
            if (viewModel == null || viewModel.getCarModelHomeInfo().getValue() == null || viewModel.getCarModelHomeInfo().getValue().getBrands() == null)
                return;
            brandsBeanLists.addAll(viewModel.getCarModelHomeInfo().getValue().getBrands());
        }
        carBrandList.clear();
        carBrandList.addAll(CarService.getCarBrandListByFilter(brandsBeanLists,searchStr));
        if (isFirstSetData||isAIBrand) {
            isFirstSetData = false;
            // The adapter also serves as the list's scroll listener, which drives the pinned
            // header and its title callback.
            carBrandAdapter = new CarModelLibHomeSectionListAdapter(getLayoutInflater(), carBrandList, mContext);
            carBrandAdapter.hideOnlyOnSaleUI();
            carBrandAdapter.setOnSaleListener(new CarModelLibHomeSectionListAdapter.OnSaleClickListener() {
                @Override
                public void onSale(boolean isOnSale) {
                    // The adapter reports the current mode; the next load uses the opposite mode
                    // and clears the filter text.
                    setCarBrandData(!isOnSale,false,"");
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
            carBrandListView.setAdapter(carBrandAdapter);
            carBrandAdapter.setHeaderCout(carBrandListView.getHeaderViewsCount());
            // Shows or hides the pinned title row according to the visibility flag the list
            // reports.
            carBrandListView.setHeaderVisibleListener(headerVisible -> {
                if (headerVisible) {
                    llOnlyOnSale.setVisibility(View.VISIBLE);
                } else {
                    llOnlyOnSale.setVisibility(View.GONE);
                }
            });
            carBrandListView.setPinnedHeaderView(getLayoutInflater().inflate(R.layout.car_model_lib_index_heard, carBrandListView, false));
            carBrandListView.setOnScrollListener(carBrandAdapter);
        } else {
            carBrandAdapter.setDataList(carBrandList);
        }
        carBrandAdapter.setShowOnlyOnSale(isOnSale);
        // These arrays are read after the data update and are used in parallel by
        // handlerCarBrandData: mCounts[i] gives how many rows belong to mSections[i].
        int[] mCounts = carBrandAdapter.getmCounts();
        String[] mSections = carBrandAdapter.getmSections();
        // Prepends the fixed top entry, so indexer index 0 means top and index i maps to section
        // i-1.
        String[] fancyListCustom = addTopFancy(mSections);
        /* 设置数据*/
        mFancyIndexer.setConstChar(fancyListCustom, 17, 20);
        if (isAIBrand) {
            mFancyIndexer.setSecondSelect(1);
        }
        /* 处理数据*/
        handlerCarBrandData(carBrandList, mCounts, mSections);
        carBrandAdapter.notifyDataSetChanged();
    }

    /**
     * Builds alphabetPositionMap as a running sum of counts: sections A, B and C with counts 3, 5
     * and 2 map to 0, 3 and 8. When the filtered list is empty, sections becomes empty and the
     * previous map is left as it was.
     */
    private void handlerCarBrandData(ArrayList<BrandsBean> dataList,
                                       int[] mCounts, String[] mSections) {
        sections = new ArrayList<>();
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < mSections.length; i++) {
                sections.add(mSections[i]);
            }
            if (sections != null && sections.size() > 0) {
                alphabetPositionMap = new HashMap<>();
                int index = 0;
                int count = sections.size();
                for (int i = 0; i < count; i++) {
                    alphabetPositionMap.put(sections.get(i), index);
                    index += mCounts[i];
                }
            }
        }
    }

    /**
     * Returns a new array with the fixed entry first and the brand sections after it; a null input
     * yields only the fixed entry, and three sections yield four entries.
     */
    private String[] addTopFancy(String[] brandsFancy) {
        String[] fancy = {"选"};
        String[] result = new String[(brandsFancy != null ? brandsFancy.length : 0)
                + fancy.length];
        System.arraycopy(fancy, 0, result, 0, fancy.length);
        if (brandsFancy != null) {
            System.arraycopy(brandsFancy, 0, result, fancy.length, brandsFancy.length);
        }
        return result;
    }

    /* 点击事件 min:500ms*/
    private long lastBrandClickTime = 0;
    /**
     * Ignores clicks that come within 500 ms of the last accepted one; lastBrandClickTime starts
     * at 0, so the first click always passes.
     */
    private final AdapterView.OnItemClickListener listViewItemClick = (parent, view, position, id) -> {
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        long nowBrandClickTime = System.currentTimeMillis();

        if (nowBrandClickTime - lastBrandClickTime > 500) {/* 刷新时间*/
            lastBrandClickTime = nowBrandClickTime;
            if (parent == carBrandListView) {
                // Shifts past the single header view so position indexes carBrandList; a tap on
                // the header gives -1 and is dropped below.
                position -= 1;/* 头部占用index问题*/
                /* 如果车表为空，表明数据还没有获取到*/
                if (carBrandList.size() == 0)
                    return;
                if (position < 0)
                    return;

                String carBrandId = "" + carBrandList.get(position).getId();
                String carBrandName = carBrandList.get(position).getName();
                BrandsBean brand = carBrandList.get(position);
                String brandId = "" + brand.getId();
                Log.d("选车系页", "onItemClick:----> 跳转品牌页");
                gotoCarSerialListPage(brandId, brand.getName());
                // Highlights the picked row in the adapter.
                carBrandAdapter.setSelectItemPosition(position).notifyDataSetChanged();

                // Saves the brand to local history, refreshes the strip and sends the brand-click
                // analytics event. Any failure here, such as a JSONException from put, is printed
                // and does not undo the navigation already started.
                try {
                    BrandHistory.BrandBean brandBean = new BrandHistory.BrandBean();
                    brandBean.id = brand.getId();
                    brandBean.name = brand.getName();
                    brandBean.logo = brand.getLogo();
                    HistoryLikeRepository historyLikeRepository = new HistoryLikeRepository();
                            historyLikeRepository.saveBrandHistoryToLocal(brandBean);
                    setRecentBrands();
                    JSONObject properties = new JSONObject();
                    properties.put("dalbelia_click_brand", carBrandName);
                    properties.put("dalbelia_page_name", "选车");
                    properties.put("dalbelia_brand_id", carBrandId);
                    properties.put("dalbelia_position_number", position);
                    properties.put("dalbelia_category", carBrandList.get(position).getSection());
                    Log.i("tracker", " DalbeLiaSelectBrandClick  properties = " + properties);
                    SensorsDataAPI.sharedInstance().track("DalbeLiaSelectBrandClick", properties);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Fetches the system vibrator from the application context on first use; later calls cancel
     * any running vibration before starting a 30 ms pulse.
     */
    protected void startVibrator() {
        if (mVibrator == null) {
            mVibrator = (Vibrator) DalbeliaBrowser.context
                    .getSystemService(Service.VIBRATOR_SERVICE);
        } else {
            mVibrator.cancel();
        }
        mVibrator.vibrate(30);/* 30毫秒*/
    }

    /**
     * Cancels vibration only if startVibrator has already created the vibrator; errors are printed
     * and swallowed.
     */
    protected void stopRing() {
        try {
            if (null != mVibrator)
                mVibrator.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads local brand history again on every call and shows the strip only when the history is
     * non-empty and the adapter exists; otherwise the strip is hidden. Before onCreateView sets
     * historyView, neither branch changes the UI.
     */
    private void setRecentBrands() {
        HistoryLikeRepository historyLikeRepository = new HistoryLikeRepository();
        List<BrandHistory.BrandBean> brandHistories = historyLikeRepository.loadBrandHistory();
        if (brandHistories.size() > 0 && historyAdapter != null) {
            historyAdapter.setNewData(brandHistories);
            historyAdapter.notifyDataSetChanged();
            if (historyView!=null){
                historyView.setVisibility(View.VISIBLE);
            }
        } else {
            if (historyView!=null){
                historyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 6 is the series page opened by gotoCarSerialListPage; an OK result from it
        // backs this screen out as well.
        if (6 == requestCode && resultCode == Activity.RESULT_OK && getActivity() != null) {
            getActivity().onBackPressed();
        }
    }
}
