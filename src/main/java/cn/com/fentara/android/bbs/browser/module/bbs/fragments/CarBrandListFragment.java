/*
 * Shows an alphabetically indexed list of car brands read from a bundled "brand.config" JSON file,
 * and when a brand is tapped it opens a right-hand drawer that loads that brand's car series over
 * HTTP. initData parses the file into a CarBrand tree and flattens its brands into carBrands.
 * setDisplayData then binds the list, hands the adapter's section letters to the FancyIndexer and
 * builds alphabetPositionMap, so touching a letter scrolls the list. One click listener and one
 * scroll listener are shared by the brand list and the series list, and the clicked item's type
 * decides the action. A brand click sets selectedCarBrand and calls loadSerials; a series click
 * starts CarSerialChooseActivity with the brand and series ids. initView must run before initData,
 * because setDisplayData uses the views that initView looks up.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.CarSerialChooseActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.adapter.CarBrandListAdapter;
import cn.com.fentara.android.bbs.browser.module.bbs.adapter.CarSerialListAdapter;
import cn.com.fentara.android.bbs.browser.module.model.CarBrand;
import cn.com.fentara.android.bbs.browser.module.model.CarBrand.CarBrandA;
import cn.com.fentara.android.bbs.browser.module.model.CarBrand.CarBrandB;
import cn.com.fentara.android.bbs.browser.module.model.CarBrand.CarBrandC;
import cn.com.fentara.android.bbs.browser.module.model.CarBrand.CarBrandD;
import cn.com.fentara.android.bbs.browser.module.model.CarSerial;
import cn.com.fentara.android.bbs.browser.module.model.CarSerials;
import cn.com.fentara.android.bbs.browser.module.model.Json4Object;
import cn.com.fentara.android.bbs.browser.module.widget.FancyIndexer;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.InternalConfigUtil;
import cn.com.fentara.android.bbs.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.bbs.common.widget.CustomException;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CarBrandListFragment extends Fragment {

    /**
     * Passed to startActivityForResult when a series is picked; onActivityResult here only
     * forwards to super.
     */
    public static final int CHOOSE_MODEL_REQUEST_CODE = 153;

    private View mView;
    public PinnedHeaderListView mCarBrandListView;
    private ArrayList<CarBrandB> carBrands;
    private CarBrandListAdapter carBrandListAdapter;
    private DrawerLayout drawerLayout;
    /**
     * Set on each brand click and compared by reference in the loadSerials callbacks to drop stale
     * responses; also read for the brand id and name when a series is picked.
     */
    private CarBrandB selectedCarBrand;
    private PinnedHeaderListView mCarSerialListView;
    private CarSerialListAdapter mCarSerialListAdapter;
    private ArrayList<CarSerial> mCarSerialList;
    private RelativeLayout layoutDrawer;
    /**
     * Both this field and mExceptionView are looked up by R.id.exceptionView on the same root
     * view, so they refer to one widget.
     */
    private CustomException mCustomException;
    protected CustomException mExceptionView;
    protected View mProgressBar;
    private TextView tv_index_center;
    /**
     * Used only to hide the centre letter after a delay; the handler binds to the looper of the
     * thread that constructs the fragment.
     */
    private Handler mHandler = new Handler();
    private ImageView mBack;
    private FancyIndexer mFancyIndexer;
    //字母集合
    protected List<String> sections;
    //每个字母第一元素在总集合中的位置集合
    private List<Integer> sectionPositons;
    //获取字母位置map
    protected HashMap<String, Integer> alphabetPositionMap;

    /**
     * The series click path writes into getArguments(), so the bundle given here must be non-null
     * for that path to work.
     */
    public static CarBrandListFragment newInstance(Bundle bundle) {
        CarBrandListFragment carBrandListFragment = new CarBrandListFragment();
        carBrandListFragment.setArguments(bundle);
        return carBrandListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,

                             Bundle savedInstanceState) {
        // With no container there is nothing to attach to, so no view is built.
        if (container == null) {
            return null;
        }
        // The view and its data are built only once; when the view is recreated, the cached mView
        // is detached from its old parent before reuse, and no data is reloaded.
        // removeAllViewsInLayout clears every child of that parent, not only mView.
        if (mView == null) {
            mView = inflater.inflate(R.layout.lib_car_brand_list_fragment, null);
            initView(mView);
            initData();
        } else {
            ViewGroup vp = (ViewGroup) mView.getParent();
            if (null != vp) {
                vp.removeAllViewsInLayout();
            }
        }
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // reSet is called on every resume, not only the first.
        if (mFancyIndexer != null)
            mFancyIndexer.reSet();
    }

    private void initView(View v) {
        // mView is used here instead of v; they are the same object, because initView is only
        // called with mView.
        mExceptionView = (CustomException) mView.findViewById(R.id.exceptionView);
        mProgressBar = mExceptionView.getProgressBar();
        mCarBrandListView = (PinnedHeaderListView) v.findViewById(R.id.car_brand_listview);
        //配置扩展的PinnedHeaderListView
        final View topView = LayoutInflater.from(getActivity()).inflate(R.layout.lib_car_brand_listview_head, mCarBrandListView, false);
        // The header is inflated against the list for its layout params but is not attached; the
        // list draws it as the pinned section header.
        mCarBrandListView.setPinnedHeaderView(topView);

        layoutDrawer = (RelativeLayout)v.findViewById(R.id.car_brand_drawer);
        ViewGroup.LayoutParams lp = layoutDrawer.getLayoutParams();
        // Caps the drawer width so at least 65dp of screen stays uncovered on its left. For
        // example, with screenWidth 1080, lp.width 1000 and 65dp converting to 195 px, 80 < 195,
        // so the width becomes 885.
        if (LibEnv.screenWidth - lp.width < DisplayUtils.convertDIP2PX(getContext(), 65)) {
            lp.width = LibEnv.screenWidth - DisplayUtils.convertDIP2PX(getContext(), 65);
            layoutDrawer.setLayoutParams(lp);
        }

        drawerLayout = (DrawerLayout) v.findViewById(R.id.drawerlayout);
        // Locked closed so the drawer cannot be swiped open; it only opens from code on a brand
        // click.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setScrimColor(Color.TRANSPARENT);
        // Unlocks once the drawer is open so it can be swiped shut, and locks it again after it
        // closes.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        tv_index_center = (TextView) v.findViewById(R.id.tv_index_center);
        mFancyIndexer = (FancyIndexer) v.findViewById(R.id.car_brand_fancy_indexer);
        mFancyIndexer.setOnTouchLetterChangedListener(new FancyIndexer.OnTouchLetterChangedListener() {
            @Override
            public void onTouchLetterChanged(String s, int y) {
                // The map stays null until setDisplayData has run with a non-empty brand list, so
                // letter touches do nothing before then.
                if (alphabetPositionMap != null) {
                    int position = 0;
                    // get returns null for a letter missing from the map, and unboxing it throws;
                    // the catch leaves position at 0, so the list jumps to the top. Example:
                    // sections A, B, D with counts 3, 5, 2 map D to 8, and with one header view
                    // touching D selects row 9.
                    try {
                        position = alphabetPositionMap.get(s) + mCarBrandListView.getHeaderViewsCount();
                    } catch (Exception e) {
                    }
                    mCarBrandListView.setSelection(position);
                }
            }

            @Override
            public void onTouchActionUp(String c) {
                showLetter(c);
            }
        });

        mCustomException = (CustomException) v.findViewById(R.id.exceptionView);
        mCarSerialListView = (PinnedHeaderListView) v.findViewById(R.id.car_brand_serials_listview);
        mBack = (ImageView) v.findViewById(R.id.car_brand_serials_back);
        mBack.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
            }
        });

        // Retry reloads the series of whichever brand is currently selected.
        mCustomException.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                loadSerials(selectedCarBrand);
            }
        });
    }

    private void setLoadViewVisible(boolean visible, boolean showHintText) {
        if (mCustomException != null) mCustomException.setVisible(visible, showHintText);
    }

    private void initData() {
        // The inner overload returns null when there is no context or on an IOException, and the
        // outer one turns null into an empty list, so carBrands is never null here.
        carBrands = getCarBrandDataList(getCarBrandDataList(getContext()));
        setDisplayData();
    }

    /**
     * Builds cumulative start positions. Index i of mCounts and mSections must describe the same
     * section, and mCounts must be at least as long as mSections. Example: sections A, B, C with
     * counts 2, 4, 1 give A→0, B→2, C→6.
     */
    private void handlerData(int[] mCounts, String[] mSections) {
        sections = new ArrayList<String>();
        sectionPositons = new ArrayList<Integer>();
        for (int i = 0; i < mSections.length; i++) {
            sections.add(mSections[i]);
        }
        if (sections != null && sections.size() > 0) {
            alphabetPositionMap = new HashMap<>();
            int count = 0;
            for (int i = 0, size = sections.size(); i < size; i++) {
                alphabetPositionMap.put(sections.get(i), count);
                sectionPositons.add(count);
                count += mCounts[i];
            }
        }
    }

    protected void showLetter(String useableChar) {
        tv_index_center.setVisibility(View.VISIBLE);
        tv_index_center.setText(useableChar);
        // Clears any pending hide first, so each new letter stays visible for a full two seconds
        // instead of being hidden by an older timer.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_index_center.setVisibility(View.GONE);
            }
        }, 2 * 1000);
    }

    private void loadSerials(CarBrandB mCarBrand) {
        // The adapter must exist before the loading state and the request start. The list is
        // hidden until a response is parsed.
        initSerialsData();
        setLoadViewVisible(true, false);
        mCarSerialListView.setVisibility(View.GONE);
        String bid = mCarBrand.getId();
        String url = Urls.MODEL_LIB_CAR_SERIALS;
        Map<String, String> params = new HashMap<>();
        params.put("kind", "1");
        params.put("bid", bid);
        // The request URL carries kind=1 and the brand id as its query string.
        url = url + "?kind=" + 1 + "&bid=" + bid;
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public void onFailure(int code, Exception ex) {
                // Drops results that arrive after the user has tapped another brand, so an earlier
                // brand's failure or series never overwrites the drawer.
                if (mCarBrand != selectedCarBrand) return;
                mCustomException.loadFaile();
            }

            @Override
            public void onResponse(Object response, HttpManager.PCResponse res) {
                if (mCarBrand != selectedCarBrand) return;
                // Any parse or population error is shown as a load failure with the reload option.
                try {
                    String response_ = res.getResponse();
                    Gson gson = new Gson();
                    final CarSerials carSerials = gson.fromJson(response_, CarSerials.class);
                    parseCarSerialList(carSerials);
                } catch (Exception e) {
                    mCustomException.loadFaile();
                }
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                // No background work is done; onResponse reads and parses the raw body from res on
                // its own.
                return null;
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, url, null, null);
    }

    /**
     * The adapter, header and listeners are created only on the first call; later calls reuse
     * them. The adapter is built over mCarSerialList, which parseCarSerialList refills in place.
     */
    private void initSerialsData() {
        if (mCarSerialList == null) mCarSerialList = new ArrayList<>();
        if (mCarSerialListAdapter == null) {
            final View topView = LayoutInflater.from(getActivity()).inflate(R.layout.lib_car_brand_serials_listview_head, mCarSerialListView, false);
            mCarSerialListView.setPinnedHeaderView(topView);
            //创建适配器
            mCarSerialListAdapter = new CarSerialListAdapter(getContext(), mCarSerialList);
            // 设置适配器
            mCarSerialListView.setAdapter(mCarSerialListAdapter);
            mCarSerialListView.setOnItemClickListener(listViewItemClick);
            mCarSerialListView.setOnScrollListener(scrollListener);
        }
    }

    /**
     * Flattens manufacturers into one series list and tags each series with its manufacturer's
     * name as the group name. Example: manufacturer X with two series and Y with none gives two
     * rows, both in group X. A null payload counts as a failure.
     */
    private void parseCarSerialList(CarSerials carSerials) {
        if (carSerials == null) {
            mCustomException.loadFaile();
            return;
        }
        // Clearing first means a brand with no series never shows the previous brand's rows.
        mCarSerialList.clear();
        List<CarSerials.ManufacturersBean> manufacturers = carSerials.getManufacturers();
        if (manufacturers != null && manufacturers.size() > 0) {
            for (int i = 0; i < manufacturers.size(); i++) {
                List<CarSerials.ManufacturersBean.SerialsBean> serials = manufacturers.get(i).getSerials();
                if (serials != null && serials.size() > 0) {
                    for (int j = 0; j < serials.size(); j++) {
                        CarSerial carSerial = new CarSerial();
                        carSerial.setGroupName(manufacturers.get(i).getName());
                        carSerial.setId(serials.get(j).getId());
                        carSerial.setIsNew(serials.get(j).getIsNew());
                        carSerial.setName(serials.get(j).getName());
                        carSerial.setPhoto(serials.get(j).getPhoto());
                        carSerial.setBaipic(serials.get(j).getBaipic());
                        carSerial.setPriceRange(serials.get(j).getPriceRange());
                        mCarSerialList.add(carSerial);
                    }
                }
            }
        }
        // The adapter gets the same list object it already holds, then redraws.
        mCarSerialListAdapter.resetData(mCarSerialList);
        mCarSerialListAdapter.notifyDataSetChanged();

        // An empty result keeps the list hidden and shows the "no series" hint text in place of
        // the loading view.
        if (mCarSerialList.size() <= 0) {
            mCarSerialListView.setVisibility(View.GONE);
            mCustomException.setCustomHit("暂无车系");
            setLoadViewVisible(false, true);
        } else {
            mCarSerialListView.setVisibility(View.VISIBLE);
            setLoadViewVisible(false, false);
        }
    }


    private void setDisplayData() {
        // The adapter and listeners are only set for a non-empty brand list; without an adapter
        // the indexer and letter map stay unset.
        if (carBrands != null && !carBrands.isEmpty()) {
            carBrandListAdapter = new CarBrandListAdapter(getActivity(), carBrands);
            //设置滚动监听
            mCarBrandListView.setOnScrollListener(scrollListener);
            mCarBrandListView.setAdapter(carBrandListAdapter);
            mCarBrandListView.setOnItemClickListener(listViewItemClick);
        }
        if (carBrandListAdapter == null) return;

        // The counts and letters come from the adapter, so the letter positions match the rows the
        // adapter actually shows.
        int[] mCounts = carBrandListAdapter.getmCounts();
        String[] mSections = carBrandListAdapter.getmSections();
        mFancyIndexer.setConstChar(mSections, 10, 10);
        //处理省测栏所需字母的数据
        handlerData(mCounts, mSections);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shared by both lists, so the clicked item's class, not the list, decides what happens.
     */
    private OnItemClickListener listViewItemClick = new OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            if (parent.getItemAtPosition(position) != null) {
                if (parent.getItemAtPosition(position) instanceof CarBrandB) {
                    // Opening the drawer and loading happen on every brand click, even if the
                    // brand is unchanged, so a repeat tap refetches.
                    selectedCarBrand = (CarBrandB) parent.getItemAtPosition(position);
                    drawerLayout.openDrawer(Gravity.RIGHT);
                    loadSerials(selectedCarBrand);
                } else if (parent.getItemAtPosition(position) instanceof CarSerial) {
                    // The fragment's own arguments bundle is modified and passed on, so these keys
                    // stay in it for later clicks. selectedCarBrand is set at this point, because
                    // the series list only fills after a brand click.
                    Bundle mBundle = getArguments();
                    mBundle.putString("brandId", selectedCarBrand.getId());
                    mBundle.putString("brandName", selectedCarBrand.getName());
                    // The series id is turned into a String by concatenating an empty string.
                    mBundle.putString("serialId", ((CarSerial) parent.getItemAtPosition(position)).getId() + "");
                    mBundle.putString("serialName", ((CarSerial) parent.getItemAtPosition(position)).getName());
                    IntentUtils.startActivityForResult(getActivity(), CarSerialChooseActivity.class, mBundle, CHOOSE_MODEL_REQUEST_CODE);
                }
            }

        }
    };


    private OnScrollListener scrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int
                                     totalItemCount) {
            // Lets the pinned header follow the section of the first visible row; both lists use
            // this listener.
            if (view instanceof PinnedHeaderListView) {
                ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
            }
        }
    };

    //========本地车系文件解析======start=========

    public CarBrand getCarBrandDataList(Context mContext) {
        // Returns null when the context is null or reading the file throws an IOException; other
        // exceptions are not caught here.
        CarBrand mCarBrand = null;
        if (null != mContext) {
            try {
                JSONObject mJSONObject = InternalConfigUtil.getJsonObjectByFile(mContext, "brand.config");
                mCarBrand = getCarBrandJsonData(mJSONObject);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return mCarBrand;
    }

    /**
     * Parses two groups: "sections", whose entries hold the brands, and "choose", whose entries
     * hold options. Entries that are missing or that Json4Object cannot convert are skipped.
     */
    public CarBrand getCarBrandJsonData(JSONObject jsonData) {
        if (jsonData == null) {
            return null;
        } else {
            CarBrand mCarBrand = new CarBrand();
            int total = jsonData.optInt("total");
            mCarBrand.setTotal(total);

            //获取第一个分类集合信息
            ArrayList<CarBrandA> carBrandAList = new ArrayList<CarBrandA>();
            JSONArray sections = jsonData.optJSONArray("sections");
            if (sections != null) {
                int length = sections.length();
                // 循环获取所有品牌
                JSONObject section = null;
                CarBrandA carBrandA = null;
                for (int i = 0; i < length; i++) {
                    section = sections.optJSONObject(i);
                    if (section != null) {
                        carBrandA = Json4Object.fromJson(section, CarBrandA.class);

                        if (carBrandA == null) {
                            continue;
                        }
                        JSONArray brands = section.optJSONArray("brands");
                        if (brands != null) {
                            ArrayList<CarBrandB> mBrands = new ArrayList<CarBrandB>();
                            int len = brands.length();
                            JSONObject brand = null;
                            CarBrandB mBrandB = null;
                            for (int j = 0; j < len; j++) {
                                brand = brands.optJSONObject(j);
                                mBrandB = Json4Object.fromJson(brand, CarBrandB.class);
                                // Brands named "热门车系" are left out, so they never appear in the
                                // list or the index.
                                if (mBrandB == null || "热门车系".equals(mBrandB.getName())) {//过滤热门车系
                                    continue;
                                }
                                // The brand's letter is copied into its section field.
                                mBrandB.setSection(mBrandB.getLetter());
                                mBrands.add(mBrandB);
                            }
                            carBrandA.setCarBrandBList(mBrands);
                        }
                        carBrandAList.add(carBrandA);
                    }
                    // The same list object is set on every pass, so the result matches setting it
                    // once. If "sections" is empty, the setter is never called.
                    mCarBrand.setCarBrandAList(carBrandAList);
                }
            }

            //获取第二个分类集合信息
            ArrayList<CarBrandC> mCarBrandCList = new ArrayList<CarBrandC>();
            JSONArray mJSONArray = jsonData.optJSONArray("choose");
            if (mJSONArray != null) {
                int length = mJSONArray.length();
                JSONObject jsonchoose = null;
                CarBrandC mCarBrandC = null;
                for (int i = 0; i < length; i++) {
                    jsonchoose = mJSONArray.optJSONObject(i);
                    if (jsonchoose != null) {
                        mCarBrandC = Json4Object.fromJson(jsonchoose, CarBrandC.class);

                        if (mCarBrandC == null) {
                            continue;
                        }
                        JSONArray option = jsonchoose.optJSONArray("option");
                        if (option != null) {
                            ArrayList<CarBrandD> mOptions = new ArrayList<CarBrandD>();
                            int len = option.length();
                            JSONObject optionObj = null;
                            CarBrandD mOption = null;
                            for (int j = 0; j < len; j++) {
                                optionObj = option.optJSONObject(j);
                                mOption = Json4Object.fromJson(optionObj, CarBrandD.class);
                                if (mOption == null) {
                                    continue;
                                }
                                mOptions.add(mOption);
                            }
                            mCarBrandC.setCarBrandDList(mOptions);
                        }
                        mCarBrandCList.add(mCarBrandC);
                    }
                    // As above, the same list is set on each pass, and an empty "choose" array
                    // leaves the setter uncalled.
                    mCarBrand.setCarBrandCList(mCarBrandCList);
                }
            }
            return mCarBrand;
        }
    }

    /**
     * Concatenates every section's brands in file order, with each section's brands kept in their
     * own order. Null input or empty sections give an empty list, never null.
     */
    public ArrayList<CarBrandB> getCarBrandDataList(CarBrand mCarBrand) {
        ArrayList<CarBrandB> mCarBrandList = new ArrayList<CarBrandB>();
        if (null != mCarBrand) {
            //获取第一个分类集合信息
            ArrayList<CarBrandA> mCBAList = mCarBrand.getCarBrandAList();
            if (mCBAList != null && !mCBAList.isEmpty()) {
                CarBrandA mCarbrandA = null;
                int len0 = mCBAList.size();
                for (int i = 0; i < len0; i++) {
                    mCarbrandA = mCBAList.get(i);
                    ArrayList<CarBrandB> mCBBList = mCarbrandA.getCarBrandBList();
                    if (mCBBList != null && !mCBBList.isEmpty()) {
                        int size = mCBBList.size();
                        for (int j = 0; j < size; j++) {
                            mCarBrandList.add(mCBBList.get(j));
                        }
                    }
                }
            }
        }
        return mCarBrandList;
    }
    //========本地车系文件解析======end=========
}
