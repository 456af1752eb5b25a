/*
 * Fragment where the user picks a car series: a brand list with a letter indexer, and a right-hand
 * drawer that lists the series of the tapped brand. initData fetches the brand JSON, and
 * getCarBrandDataList(String) parses it through getCarBrandJsonData. getCarBrandDataList(CarBrand)
 * flattens the brands, and setDisplayData then builds the adapter and, through handlerData, the
 * letter-to-row map that the indexer reads. Both lists share one click listener and one scroll
 * listener, which tell brand rows from series rows by item type. Tapping a series returns its id
 * to the hosting activity and leaves the screen.
 */
package cn.com.fentara.android.browser.module.library.rank;

import android.app.Activity;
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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.bbs.adapter.CarBrandListAdapter;
import cn.com.fentara.android.bbs.browser.module.bbs.adapter.CarSerialListAdapter;
import cn.com.fentara.android.bbs.browser.module.model.CarBrand;
import cn.com.fentara.android.bbs.browser.module.model.CarSerial;
import cn.com.fentara.android.bbs.browser.module.model.CarSerials;
import cn.com.fentara.android.bbs.browser.module.model.Json4Object;
import cn.com.fentara.android.bbs.browser.module.widget.FancyIndexer;
import cn.com.fentara.android.bbs.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.bbs.common.widget.CustomException;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车库--车型排行--选择车系
 */
public class CarBrandListFragment extends Fragment {

    public static final int CHOOSE_MODEL_REQUEST_CODE = 0x99;
    private FancyIndexer mFancyIndexer;

    /**
     * 所有车品牌
     */
    public PinnedHeaderListView mCarBrandListView;

    /**
     * Brands of all sections in response order; it backs the brand adapter and is replaced on each
     * successful load.
     */
    private ArrayList<CarBrand.CarBrandB> carBrands;

    private CarBrandListAdapter carBrandListAdapter;

    /**
     * Used only to hide the center letter; showLetter clears its pending callbacks each time.
     */
    private Handler mHandler = new Handler();
    private DrawerLayout drawerLayout;

    private RelativeLayout layoutDrawer;

    /**
     * 车系列表
     */
    private PinnedHeaderListView mCarSerialListView;

    /**
     * 车系数据
     */
    private ArrayList<CarSerial> mCarSerialList;
    /**
     * 车系适配器
     */
    private CarSerialListAdapter mCarSerialListAdapter;

    /**
     * 选择的车品牌
     */
    private CarBrand.CarBrandB selectedCarBrand;

    /**
     * Found by the same id as mExceptionView in initView, so both fields refer to one view.
     */
    private CustomException mCustomException;

    /**
     * The arguments bundle is empty and nothing in this class reads it.
     */
    public static CarBrandListFragment newInstance() {
        Bundle args = new Bundle();
        CarBrandListFragment fragment = new CarBrandListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The inflated view is kept and reused, so inflation and the first brand request happen once
     * per fragment instance.
     */
    private View mView;
    protected CustomException mExceptionView;
    protected View mProgressBar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no container the fragment gets no view, and nothing is inflated or loaded.
        if (container == null) {
            return null;
        }
        if (mView == null) {
            mView = inflater.inflate(R.layout.car_brand_list_fragment, null);
            initView(mView);
            initData();
        } else {
            // A cached view may still be attached to its old parent, and a View can have only one
            // parent. removeAllViewsInLayout detaches every child of that parent, not just mView,
            // and does not request a layout pass.
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }
        }
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The indexer is reset each time the fragment comes back to the foreground.
        if (mFancyIndexer != null) {
            mFancyIndexer.reSet();
        }
    }

    private TextView tv_index_center;

    private ImageView mBack;

    private void initView(View view) {
        mExceptionView = (CustomException) mView.findViewById(R.id.exceptionView);
        mProgressBar = mExceptionView.getProgressBar();


        mCarBrandListView = (PinnedHeaderListView) view.findViewById(R.id.car_brand_listview);
        // Inflated with the list as parent only for layout params; false keeps it out of the list,
        // and the list draws it as the pinned header.
        View brandListHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.lib_car_brand_listview_head, mCarBrandListView, false);
        mCarBrandListView.setPinnedHeaderView(brandListHeadView);

        layoutDrawer = (RelativeLayout) view.findViewById(R.id.car_brand_drawer);
        ViewGroup.LayoutParams layout = layoutDrawer.getLayoutParams();
        // Keeps at least 65dp of screen uncovered by the drawer. Example: screenWidth 1080 and
        // 65dp = 195px at density 3, so a layout width above 885 is cut to 885. A negative width
        // such as MATCH_PARENT (-1) gives 1081, which is not less, so it stays unchanged.
        if (Env.screenWidth - layout.width < DisplayUtils.convertDIP2PX(getContext(), 65)) {
            layout.width = Env.screenWidth - DisplayUtils.convertDIP2PX(getContext(), 65);
            layoutDrawer.setLayoutParams(layout);
        }
        drawerLayout = (DrawerLayout) view.findViewById(R.id.drawerlayout);
        // Locked closed so a swipe cannot open the drawer; it opens only through openDrawer on a
        // brand tap. The transparent scrim keeps the brand list from being dimmed.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setScrimColor(Color.TRANSPARENT);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Unlocked while open so the user can swipe it shut, then locked again on close.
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

        tv_index_center = (TextView) view.findViewById(R.id.tv_index_center);

        mFancyIndexer = (FancyIndexer) view.findViewById(R.id.car_brand_fancy_indexer);
        mFancyIndexer.setOnTouchLetterChangedListener(new FancyIndexer.OnTouchLetterChangedListener() {
            @Override
            public void onTouchLetterChanged(String s, int position) {
                // The map is null until the first brand load, so indexer touches before that do
                // nothing.
                if (alphabetPositionMap != null) {
                    int selection = 0;
                    // If s is not a key, get returns null and unboxing throws; the catch leaves
                    // selection at 0, so the list jumps to the top. Header rows are added because
                    // setSelection counts them, e.g. section start 12 with one header selects row
                    // 13.
                    try {
                        selection = alphabetPositionMap.get(s) + mCarBrandListView.getHeaderViewsCount();
                    } catch (Exception e) {
                    }
                    mCarBrandListView.setSelection(selection);
                }
            }

            @Override
            public void onTouchActionUp(String s) {
                // The big center letter appears only when the finger lifts, not on every move.
                showLetter(s);
            }
        });


        mCustomException = (CustomException) view.findViewById(R.id.exceptionView);

        mCarSerialListView = (PinnedHeaderListView) view.findViewById(R.id.car_brand_serials_listview);
        mBack = (ImageView) view.findViewById(R.id.car_brand_serials_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gravity.RIGHT matches the side used by openDrawer in the click listener.
                drawerLayout.closeDrawer(Gravity.RIGHT);
            }
        });

        mCustomException.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                // Retry repeats the brand request and the whole display setup.
                initData();
            }
        });
    }

    private void setLoadViewVisible(boolean visible, boolean isAnimation) {
        if (mCustomException != null) {
            mCustomException.setVisible(visible, isAnimation);
        }
    }

    private void initData() {
        // FORCE_NETWORK, and doInBackground returns null, so all parsing happens in onResponse.
        HttpManager.getInstance().asyncRequest(Urls.CAR_RANK_BRAND, new RequestCallBackHandler(this) {

            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }

            @Override
            public void onFailure(int i, Exception e) {
                mCustomException.loadFaile();

                mCustomException.setVisible(false, true);
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                // Null here means the body was not valid JSON; getCarBrandJsonData gives a
                // non-null result for any non-null JSONObject.
                CarBrand carBrandDataList = getCarBrandDataList(pcResponse.getResponse());
                if (carBrandDataList == null) {
                    mCustomException.loadFaile();

                    mCustomException.setVisible(false, true);
                    return;
                }
                // Flattens every section's brands into one list. This is never null but may be
                // empty.
                carBrands = getCarBrandDataList(carBrandDataList);
                // An empty carBrands does not reset the list; setDisplayData keeps any earlier
                // adapter.
                setDisplayData();
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, "", null, null);
    }

    /**
     * 赋予数据
     */
    protected List<String> sections;
    private List<Integer> sectionPositons;
    protected HashMap<String, Integer> alphabetPositionMap;

    /**
     * Turns per-section counts into each section's first row. Example: sections A,B,C with counts
     * 3,5,2 give A→0, B→3, C→8. counts needs at least as many entries as sections, or counts[i]
     * goes out of range.
     */
    private void handlerData(int[] counts, String[] sections) {
        this.sections = new ArrayList<String>();
        sectionPositons = new ArrayList<Integer>();
        for (int i = 0; i < sections.length; i++) {
            this.sections.add(sections[i]);
        }
        if (this.sections != null && this.sections.size() > 0) {
            alphabetPositionMap = new HashMap<String, Integer>();
            int counter = 0;
            for (int i = 0; i < this.sections.size(); i++) {
                alphabetPositionMap.put(this.sections.get(i), counter);
                sectionPositons.add(counter);
                counter += counts[i];
            }
        }
    }

    /**
     * 中心提示字母
     *
     * @param s
     */
    protected void showLetter(String s) {
        tv_index_center.setVisibility(View.VISIBLE);
        tv_index_center.setText(s);

        // Removing every pending callback restarts the 2-second timer, so quick repeated lifts
        // leave the letter showing until 2 seconds after the last one.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_index_center.setVisibility(View.GONE);
            }
        }, 2000);
    }


    /**
     * 加载车系
     *
     * @param carBrandB 品牌实体
     */
    private void loadSerials(CarBrand.CarBrandB carBrandB) {
        // The series list and adapter must exist before the response arrives. The loading view is
        // shown and the old series list hidden until parsing finishes.
        initSerialsData();
        setLoadViewVisible(true, false);
        mCarSerialListView.setVisibility(View.GONE);
        String bid = carBrandB.getId();
        HashMap<String, String> urlParam = new HashMap<>();
        urlParam.put("kind", "1");
        urlParam.put("bid", bid);
        // The brand id goes into the URL query, and the same url is passed again as the later
        // argument of the request. NETWORK_FIRST is used here, unlike the brand request.
        String url = Urls.CAR_RANK_SERIAL + "?bid=" + bid;
        HttpManager.getInstance().asyncRequest(url,
                new RequestCallBackHandler() {
                    @Override
                    public Object doInBackground(HttpManager.PCResponse pcResponse) {
                        return null;
                    }

                    @Override
                    public void onFailure(int errorCode, Exception e) {
                        mCustomException.loadFaile();
                    }

                    @Override
                    public void onResponse(Object data, HttpManager.PCResponse response) {
                        try {
                            String json = response.getResponse();
                            // Any exception from Gson or from building the list is caught and
                            // shown as a load failure.
                            CarSerials carSerials = new Gson().fromJson(json, CarSerials.class);
                            parseCarSerialList(carSerials);
                        } catch (Exception e) {
                            mCustomException.loadFaile();
                        }
                    }

                }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, url, null, null);
    }

    /**
     * 车系数据初始化
     */
    private void initSerialsData() {
        // Set up on the first brand tap only; later taps reuse the list and adapter and just
        // refill the data.
        if (mCarSerialList == null) {
            mCarSerialList = new ArrayList<CarSerial>();
        }
        if (mCarSerialListAdapter == null) {
            View serialsHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.lib_car_brand_serials_listview_head, mCarSerialListView, false);
            mCarSerialListView.setPinnedHeaderView(serialsHeadView);

            mCarSerialListAdapter = new CarSerialListAdapter(getContext(), mCarSerialList);
            mCarSerialListView.setAdapter(mCarSerialListAdapter);

            // These are the same listeners used by the brand list; the click handler tells rows
            // apart by their item class.
            mCarSerialListView.setOnItemClickListener(listViewItemClick);
            mCarSerialListView.setOnScrollListener(scrollListener);
        }
    }

    /**
     * 解析车系的数据
     *
     * @param carSerials 车系实体数据
     */
    private void parseCarSerialList(CarSerials carSerials) {
        // Gson yields null, for example for an empty body, and that is treated as a failure.
        if (carSerials == null) {
            mCustomException.loadFaile();
            return;
        }
        // Cleared first so the previous brand's series do not remain; the adapter holds this same
        // list.
        mCarSerialList.clear();
        List<CarSerials.ManufacturersBean> manufacturersBeens = carSerials.getManufacturers();
        if (manufacturersBeens != null && manufacturersBeens.size() > 0) {
            for (int i = 0; i < manufacturersBeens.size(); i++) {
                List<CarSerials.ManufacturersBean.SerialsBean> serialsBeans = manufacturersBeens.get(i).getSerials();
                if (serialsBeans != null && serialsBeans.size() > 0) {
                    for (int j = 0; j < serialsBeans.size(); j++) {
                        CarSerial carSerial = new CarSerial();
                        // Manufacturers are flattened into one series list, each series tagged
                        // with its manufacturer name. Example: maker X with 2 series and maker Y
                        // with 1 give three entries grouped X, X, Y.
                        carSerial.setGroupName(manufacturersBeens.get(i).getName());
                        carSerial.setId(serialsBeans.get(j).getId());
                        carSerial.setIsNew(serialsBeans.get(j).getIsNew());
                        carSerial.setName(serialsBeans.get(j).getName());
                        carSerial.setPhoto(serialsBeans.get(j).getPhoto());
                        carSerial.setPriceRange(serialsBeans.get(j).getPriceRange());
                        carSerial.setBaipic(serialsBeans.get(j).getBaipic());
                        mCarSerialList.add(carSerial);
                    }
                }
            }
        }
        // The adapter gets the refilled list first, and then the ListView is told to redraw.
        mCarSerialListAdapter.resetData(mCarSerialList);
        mCarSerialListAdapter.notifyDataSetChanged();

        // An empty result hides the list and shows a no-series message in the exception view.
        if (mCarSerialList.size() <= 0) {
            mCarSerialListView.setVisibility(View.GONE);
            mCustomException.setCustomHit("暂无车系");
            setLoadViewVisible(false, true);
        } else {
            mCarSerialListView.setVisibility(View.VISIBLE);
            setLoadViewVisible(false, false);
        }

    }

    /**
     * 设置数据内容
     */
    private void setDisplayData() {
        //有值就设置，没有就哪儿来的回哪儿去
        if (carBrands != null && !carBrands.isEmpty()) {
            // A new adapter and listeners are set only when brands came back. Otherwise an earlier
            // adapter, if any, is kept and its index rebuilt.
            carBrandListAdapter = new CarBrandListAdapter(getActivity(), carBrands);
            mCarBrandListView.setOnScrollListener(scrollListener);
            mCarBrandListView.setAdapter(carBrandListAdapter);
            mCarBrandListView.setOnItemClickListener(listViewItemClick);
        }
        if (carBrandListAdapter == null) {
            return;
        }

        //侧边导航栏数据处理
        int[] counts = carBrandListAdapter.getmCounts();
        String[] sections = carBrandListAdapter.getmSections();
        //符号
        mFancyIndexer.setConstChar(sections, 10, 10);
        handlerData(counts, sections);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * ListView Item点击事件
     */
    private AdapterView.OnItemClickListener listViewItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Rows whose item is null, or is neither a brand nor a series, are ignored. A brand
            // opens the drawer and loads its series. A series sets RESULT_OK with "sgId" on the
            // activity and backs out.
            if (parent.getItemAtPosition(position) != null) {
                if (parent.getItemAtPosition(position) instanceof CarBrand.CarBrandB) {
                    selectedCarBrand = (CarBrand.CarBrandB) parent.getItemAtPosition(position);
                    drawerLayout.openDrawer(Gravity.RIGHT);
                    loadSerials(selectedCarBrand);
                } else if (parent.getItemAtPosition(position) instanceof CarSerial) {
                    Intent data = new Intent();
                    // Concatenation with "" stores the id as a String extra, whatever its type.
                    data.putExtra("sgId", "" + ((CarSerial) parent.getItemAtPosition(position)).getId());
                    getActivity().setResult(Activity.RESULT_OK, data);
                    getActivity().onBackPressed();
                }
            }
        }
    };

    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Moves the pinned header to match the first visible row on every scroll, for both
            // lists.
            if (view instanceof PinnedHeaderListView) {
                ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
            }
        }
    };

    /**
     * 解析车品牌数据
     *
     * @param data
     * @return
     */
    public CarBrand getCarBrandDataList(String data) {
        CarBrand carBrand = null;
        try {
            // Invalid JSON is logged and yields null.
            carBrand = getCarBrandJsonData(new JSONObject(data));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return carBrand;
    }

    /**
     * @param jsonObject
     * @return
     */
    public CarBrand getCarBrandJsonData(JSONObject jsonObject) {
        // A null object gives null. Any other object gives a CarBrand even when every array is
        // missing; total then becomes 0 through optInt.
        if (null != jsonObject) {
            CarBrand carBrand = new CarBrand();
            carBrand.setTotal(jsonObject.optInt("total"));
            //A
            ArrayList<CarBrand.CarBrandA> carBrandAList = new ArrayList<>();
            // Each section is mapped with Json4Object and skipped if it is not an object or the
            // mapping returns null. A section without a brands array is still added, with no brand
            // list set.
            JSONArray sectionsJsonArray = jsonObject.optJSONArray("sections");
            if (null != sectionsJsonArray) {
                int sectionsLength = sectionsJsonArray.length();
                for (int i = 0; i < sectionsLength; i++) {
                    JSONObject jsonObjectA = sectionsJsonArray.optJSONObject(i);
                    if (null != jsonObjectA) {
                        //A
                        CarBrand.CarBrandA carBrandA = Json4Object.fromJson(jsonObjectA, CarBrand.CarBrandA.class);
                        if (null == carBrandA) {
                            continue;
                        }
                        //类型相同
                        JSONArray brandsJsonArray = jsonObjectA.optJSONArray("brands");
                        if (null != brandsJsonArray) {
                            ArrayList<CarBrand.CarBrandB> carBrandBList = new ArrayList<>();
                            int brandsJsonArrayLength = brandsJsonArray.length();
                            for (int j = 0; j < brandsJsonArrayLength; j++) {
                                CarBrand.CarBrandB carBrandB = Json4Object.fromJson(brandsJsonArray.optJSONObject(j), CarBrand.CarBrandB.class);
                                if (null != carBrandB) {
                                    // Brands with exactly this name are dropped. Each kept brand
                                    // has its section set to its letter.
                                    if (!"热门车系".equals(carBrandB.getName())) {
                                        carBrandB.setSection(carBrandB.getLetter());
                                        carBrandBList.add(carBrandB);
                                    }
                                }
                            }
                            carBrandA.setCarBrandBList(carBrandBList);
                        }
                        carBrandAList.add(carBrandA);
                    }
                    // This runs inside the loop, so an empty or missing sections array never sets
                    // the list. getCarBrandDataList(CarBrand) accepts a null list.
                    carBrand.setCarBrandAList(carBrandAList);
                }
            }
            //choose
            ArrayList<CarBrand.CarBrandC> carBrandCList = new ArrayList<>();
            // The choose array is parsed the same way: each entry becomes a CarBrandC, and its
            // option array becomes CarBrandD entries. Null entries are skipped.
            JSONArray chooseJsonArray = jsonObject.optJSONArray("choose");
            if (null != chooseJsonArray) {
                int chooseLength = chooseJsonArray.length();
                for (int i = 0; i < chooseLength; i++) {
                    JSONObject jsonObjectC = chooseJsonArray.optJSONObject(i);
                    if (null != jsonObjectC) {
                        //C
                        CarBrand.CarBrandC carBrandC = Json4Object.fromJson(jsonObjectC, CarBrand.CarBrandC.class);
                        if (null == carBrandC) {
                            continue;
                        }
                        //类型相同
                        JSONArray optionJsonArray = jsonObjectC.optJSONArray("option");
                        if (null != optionJsonArray) {
                            ArrayList<CarBrand.CarBrandD> carBrandDList = new ArrayList<>();
                            int chooseLengthD = optionJsonArray.length();
                            for (int j = 0; j < chooseLengthD; j++) {
                                CarBrand.CarBrandD carBrandD = Json4Object.fromJson(optionJsonArray.optJSONObject(j), CarBrand.CarBrandD.class);
                                if (null != carBrandD) {
                                    carBrandDList.add(carBrandD);
                                }
                            }
                            carBrandC.setCarBrandDList(carBrandDList);
                        }
                        carBrandCList.add(carBrandC);
                    }
                    carBrand.setCarBrandCList(carBrandCList);
                }
            }
            return carBrand;
        }
        return null;
    }

    public ArrayList<CarBrand.CarBrandB> getCarBrandDataList(CarBrand carBrand) {
        // Example: sections holding 2, 0 and 3 brands give 5 entries, in section order. A section
        // with a null brand list adds nothing.
        ArrayList<CarBrand.CarBrandB> carBrandBArrayListResult = new ArrayList<>();
        if (null != carBrand) {
            ArrayList<CarBrand.CarBrandA> carBrandAList = carBrand.getCarBrandAList();
            if (null != carBrandAList && !carBrandAList.isEmpty()) {
                int carBrandASize = carBrandAList.size();
                for (int i = 0; i < carBrandASize; i++) {
                    ArrayList<CarBrand.CarBrandB> carBrandBList = carBrandAList.get(i).getCarBrandBList();
                    if (null != carBrandBList && !carBrandBList.isEmpty()) {
                        int carBrandBSize = carBrandBList.size();
                        for (int j = 0; j < carBrandBSize; j++) {
                            carBrandBArrayListResult.add(carBrandBList.get(j));
                        }
                    }
                }
            }
        }
        return carBrandBArrayListResult;
    }
}
