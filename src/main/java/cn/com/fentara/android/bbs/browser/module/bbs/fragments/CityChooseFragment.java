/*
 * Shows the cities grouped under letters A to Z, with a bar above them for the device's located
 * city, and passes the city the user picks to a listener before closing its sliding layer or going
 * back. About half a second after the view is first built, it requests the city list, using a URL
 * chosen by the from argument, and starts location at the same time. Whichever of the two finishes
 * later still ends in updateLocationView, which matches the located name against the loaded list.
 * The response, keyed by letter, is flattened into cityinfos in letter order. Notifying the
 * adapter then recounts the letters and the rows under each, which feed the FancyIndexer and the
 * letter-to-row map used when a letter is touched. Highlighting depends on selectCity, compared by
 * area id in rows and by name in the location bar.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.fragments;

import android.app.Activity;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.model.CityInfo;
import cn.com.fentara.android.bbs.browser.module.model.Json4Object;
import cn.com.fentara.android.bbs.browser.module.widget.FancyIndexer;
import cn.com.fentara.android.bbs.browser.service.FentaRaLocationService;
import cn.com.fentara.android.bbs.common.sectionlist.AlphabetListView;
import cn.com.fentara.android.common.sectionlist.SlidingLayer;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;
import cn.com.fentara.android.bbs.common.widget.CustomException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 城市选择
 */
public class CityChooseFragment extends Fragment implements SlidingLayerManager.SlidingLayerContent {
    private List<CityInfo> cityinfos;              //存储所有城市的集合  用再listview展示
    private FancyIndexer mFancyIndexer;
    /**
     * Letters present in the loaded list, in order, copied from the adapter's sections by
     * handlerData. sectionPositons holds each letter's first row index in the same order.
     */
    protected List<String> sections;
    private List<Integer> sectionPositons;
    /**
     * Stays null until the first successful load, so touches on the indexer do nothing until then.
     */
    protected HashMap<String, Integer> alphabetPositionMap;  //  按照字母来区分开
    private AlphabetListView alphabetListView;
    private ListView listView;
    private View view;
    private CityAdapter adapter;
    /**
     * Letters that have at least one city, rebuilt by getCityInfos on every parse.
     */
    private ArrayList<String> indexs;

    private Activity mActivity;

    private CustomException loadView;

    private TextView locationText;      //定位栏 -- 文字提示
    private ImageView locationImage;    //定位栏 -- 图标提示
    private RelativeLayout locationLayout; //定位栏 -- 整个布局

    private OnSelectedCityListener onSelectedCityListener;

    private CityInfo locationCity;      //  定位得到的城市

    /**
     * City to highlight. Rows match it by area id and the location bar matches it by name. It is
     * only read when views are redrawn, so call refreshLayout after changing it once the view
     * exists.
     */
    private CityInfo selectCity;

    private SlidingLayerManager slidingLayerManager;

    private TextView tv_index_center;

    /**
     * Only used to hide the centre letter; its queue is cleared each time a new letter is shown.
     */
    private Handler mHandler = new Handler();

    /**
     * FROM_CAROWNERAPPROVE selects the car city list URL; any other value, including 0 when no
     * argument was given, selects the general list.
     */
    private int from;

    public static int FROM_CAROWNERAPPROVE = 1;
    public static int FROM_CLUBAPPLY = 2;

    /**
     * Stores from in the arguments bundle so it is restored with the fragment and read back in
     * onCreate.
     */
    public static CityChooseFragment newInstance(int from) {
        Bundle args = new Bundle();
        args.putInt("from", from);
        CityChooseFragment fragment = new CityChooseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public interface OnSelectedCityListener {
        void onSelected(CityInfo selectedCity);
    }

    public void setOnSelectedCityListener(OnSelectedCityListener selectedCityListener) {
        this.onSelectedCityListener = selectedCityListener;
    }

    public void setSelectCity(CityInfo city) {
        this.selectCity = city;
    }

    /**
     * Reapplies the location bar styling and redraws the rows, for example after setSelectCity.
     * The adapter is created in initView, so onCreateView must have run first.
     */
    public void refreshLayout() {
        updateLocationView();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.from = getArguments().getInt("from");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across calls; only the first call wires it up and starts
        // loading.
        if (view == null) {
            view = inflater.inflate(R.layout.city_choose_fragment, null);
            initView();
            // Loading and locating begin 500 ms after the view is built, on the thread that
            // created this Handler.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadData();
                    startAutoLocation();
                }
            }, 500);
        } else {
            // On a later call the cached view may still be attached to its old parent. That
            // parent's children are removed without a layout pass, so the same view can be
            // returned and added again.
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (null != viewGroup) {
                viewGroup.removeAllViewsInLayout();
            }
        }
        return view;
    }

    private void initView() {
        locationLayout = (RelativeLayout) view.findViewById(R.id.product_location_layout);
        locationText = (TextView) view.findViewById(R.id.gps_select_result);
        locationImage = (ImageView) view.findViewById(R.id.location_selected_tag);
        alphabetListView = (AlphabetListView) view.findViewById(R.id.city_list);
        alphabetListView.setTextSize(11);
        listView = (ListView) view.findViewById(R.id.city_switch_listView);
        loadView = (CustomException) view.findViewById(R.id.exceptionView);

        tv_index_center = (TextView) view.findViewById(R.id.tv_index_center);
        mFancyIndexer = (FancyIndexer) view.findViewById(R.id.fancy_indexer);

        // The adapter reads cityinfos and selectCity from the fragment directly, so it shows no
        // rows until loadData assigns the list.
        adapter = new CityAdapter(mActivity);
        listView.setAdapter(adapter);

        locationText.setText("正在定位...");

        mFancyIndexer.setOnTouchLetterChangedListener(new FancyIndexer.OnTouchLetterChangedListener() {
            @Override
            public void onTouchLetterChanged(String letter, int location) {
                if (alphabetPositionMap != null) {
                    int position = 0;
                    try {
                        // A letter with no cities gets null from the map, and unboxing it throws.
                        // The catch leaves position at 0, so the list jumps to its first row.
                        // Header views are added because setSelection counts them.
                        position = alphabetPositionMap.get(letter) + listView.getHeaderViewsCount();
                    } catch (Exception e) {

                    }
                    CityChooseFragment.this.listView.setSelection(position);
                }
            }

            @Override
            public void onTouchActionUp(String letter) {
                showLetter(letter);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes cityinfos directly, in the order getCityInfos built it.
                // The chosen city goes to the listener, and then the layer closes.
                if (cityinfos != null && cityinfos.get(position) != null) {
                    //   获取点击城市数据
                    onSelectedCityListener.onSelected(cityinfos.get(position));
                    performClose();
                }
            }
        });
        locationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 *  locationCity
                 *
                 *  判断locationCity 是否为空 是否为 null
                 *
                 *  不为空的情况下  -- onSelectedCityListener.onSelected(locationCity);
                 */
                if (locationCity != null && !TextUtils.isEmpty(locationCity.getCity()) && !"null".equals(locationCity.getCity())) {
                    // A usable located name, one that is neither empty nor the text "null", is
                    // selected just like a list row. Otherwise the bar is reset to the locating
                    // text and a new location request starts.
                    onSelectedCityListener.onSelected(locationCity);
                    performClose();
                } else {
                    locationText.setText("正在定位...");
                    startAutoLocation();
                }
            }
        });

        loadView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {           //  网络状态默认网络 异常显示 -- 点击刷新重新进行 loadData
                loadData();
            }
        });
    }

    /**
     * @description: 请求所有的城市数据
     */

    private void loadData() {
        loadView.loading();
        final String url = from == FROM_CAROWNERAPPROVE ? Urls.CAR_CITY_LIST_URL : Urls.CITY_LIST_URL;

        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                // No work is done in the background; the raw body is parsed in onResponse.
                return null;
            }

            @Override
            public void onResponse(Object data, HttpManager.PCResponse response) {

                // An empty body skips all the steps below, leaving the loading state set at the
                // start of loadData.
                if (!TextUtils.isEmpty(response.getResponse())) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.getResponse());
                        cityinfos = getCityInfos(jsonObject);
                        if (cityinfos != null) {
                            // Matches an already located city against the fresh list, for the case
                            // where location finished before the data.
                            updateLocationView();
                        }
                        // notifyDataSetChanged runs the adapter's own observer synchronously,
                        // which recomputes its section letters and counts. The two getters below
                        // depend on that having happened first.
                        adapter.notifyDataSetChanged();

                        //  SET -- FANCYINDEXVIEW
                        showOrHideExceptionView();
                        int[] mCounts = adapter.getmCounts();
                        String[] mSections = adapter.getmSections();
                        mFancyIndexer.setConstChar(mSections, 10, 10);
                        handlerData(mCounts, mSections);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If parsing throws before cityinfos is reassigned, the previous list, if
                        // any, decides whether the list or the error view is shown.
                        showOrHideExceptionView();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Exception error) {
                // Shows the error view unless an earlier load already filled cityinfos.
                showOrHideExceptionView();
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, url, null, null);
    }


    /**
     * @param s
     * @description:
     * 在A、B某个字母按下时显示
     */
    protected void showLetter(String s) {
        tv_index_center.setVisibility(View.VISIBLE);
        tv_index_center.setText(s);
        // Clearing pending callbacks restarts the 2 second hide timer, so the letter stays visible
        // while the user keeps moving across the indexer.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 设置覆盖物不显示
                tv_index_center.setVisibility(View.GONE);
            }
        }, 2000);
    }

    private void performClose() {
        // If no SlidingLayerManager was set, this call throws and the activity's back action
        // closes the screen instead.
        try {
            slidingLayerManager.closeLayer();
        } catch (Exception e) {
            mActivity.onBackPressed();
        }
    }

    private void startAutoLocation() {
        if (mActivity != null) {
            FentaRaLocationService.startLocation(mActivity, new FentaRaLocationService.LocationSuccessListener() {
                @Override
                public void onLocationResult(FentaRaLocationService.LocationResult result) {
                    // A null result leaves the bar unchanged. Otherwise the located city and
                    // province are stored and the bar is refreshed.
                    if (result != null) {
                        if (locationCity == null) {
                            locationCity = new CityInfo();
                        }
                        locationCity.setCity(result.getCity());
                        locationCity.setPro(result.getProvince());
                        updateLocationView();
                    }
                }
            });
        }
    }


    //   设置 定位栏 -- 文字展示
    private void updateLocationView() {
        // Does nothing until both the bar views and a located city exist.
        if (locationText != null && locationCity != null) {
            if (TextUtils.isEmpty(locationCity.getCity()) || "null".equals(locationCity.getCity())) {          //  判断数据是否展示 数据是否为空
                locationText.setText("暂时无法定位");
            } else {
                boolean has = false;
                if (cityinfos != null && cityinfos.size() > 0) {
                    for (CityInfo info : cityinfos) {
                        if (info != null && !TextUtils.isEmpty(info.getCity())) {
                            // Matching is by containment, and the first hit in list order wins. A
                            // located name such as "Xiamen City" matches a list entry "Xiamen".
                            if (locationCity.getCity().contains(info.getCity())) {
                                // Swapping in the list entry gives the bar that entry's letter,
                                // and passes the same object the rows would pass to the listener.
                                locationCity = info;
                                has = true;
                                break;
                            }
                        }
                    }
                }
                // If the list has not loaded yet, has stays false and the bar shows the no-data
                // text until loadData calls this again.
                updateSeletedList(has);
            }
        }
    }

    private void updateSeletedList(boolean hasCity) {
        if (hasCity) {
            locationText.setText(locationCity.getCharacter() + "    " + locationCity.getCity());
            // The bar is highlighted when the selected city's name is contained in the located
            // name; the rows, by contrast, compare area ids.
            if (selectCity != null && !TextUtils.isEmpty(selectCity.getCity()) && locationCity.getCity().contains(selectCity.getCity())) {
                locationLayout.setBackgroundResource(R.drawable.select_city_item_bg_focues);
                locationImage.setVisibility(View.VISIBLE);
                locationText.setTextColor(Color.parseColor("#1F89E3"));
            } else {
                locationLayout.setBackgroundResource(R.drawable.select_city_item_bg_default);
                locationImage.setVisibility(View.GONE);
                locationText.setTextColor(Color.parseColor("#3F3F3F"));
            }
        } else {
            // No list entry matched, so the bar gets the plain style and the located name followed
            // by a no-data note.
            locationLayout.setBackgroundResource(R.drawable.select_city_item_bg_default);
            locationImage.setVisibility(View.GONE);
            locationText.setTextColor(Color.parseColor("#3F3F3F"));
            locationText.setText(locationCity.getCity() + "(暂无该城市数据)");
        }
    }

    /**
     * @Description:
     * [处理显示按字母排序]
     * @param mCounts
     * @param mSections
     */
    private void handlerData(int[] mCounts, String[] mSections) {
        // Rebuilt on every load, so letters from an earlier response do not linger.
        sections = new ArrayList<String>();
        sectionPositons = new ArrayList<Integer>();
        //按字母排序
        for (int i = 0; i < mSections.length; i++) {
            sections.add(mSections[i]);
        }
        //找出字母
        if (sections != null && sections.size() > 0) {
            alphabetPositionMap = new HashMap<String, Integer>();
            // startPosition adds up the counts. With counts 2, 1, 3 for A, B, C, the map gets A→0,
            // B→2, C→3.
            int startPosition = 0;
            int sectionNum = sections.size();
            for (int i = 0; i < sectionNum; i++) {
                alphabetPositionMap.put((sections.get(i)), startPosition);
                sectionPositons.add(startPosition);
                startPosition += mCounts[i];
            }
        }
    }

    /**
     * Its rows are cityinfos in order. After each data change it also works out which letters
     * appear and how many rows each has, and exposes them through getmSections and getmCounts.
     */
    class CityAdapter extends BaseAdapter {
        private LayoutInflater inflater = null;

        private int mSectionCounts = 0;
        private String[] mSections;
        private int[] mCounts;

        public CityAdapter(Activity activity) {
            inflater = activity.getLayoutInflater();
            // Its own observer makes every notifyDataSetChanged or notifyDataSetInvalidated
            // recount the sections. The count in the constructor leaves both arrays empty rather
            // than null before any data arrives.
            registerDataSetObserver(dataSetObserver);
            updateTotalCount();
        }

        class ViewHolder {
            TextView sortName;
            RelativeLayout layout;
            ImageView sortImg;
        }

        public int getCount() {
            return cityinfos == null ? 0 : cityinfos.size();
        }

        /**
         * Returns the position itself, not the city; the click handlers read cityinfos directly.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        private final DataSetObserver dataSetObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                updateTotalCount();
            }

            @Override
            public void onInvalidated() {
                super.onInvalidated();
                updateTotalCount();
            }
        };

        public int[] getmCounts() {
            return mCounts;
        }

        public String[] getmSections() {
            return mSections;
        }


        /**
         * Assumes cities with the same letter are consecutive, and that mSectionCounts was just
         * set by updateTotalCount. Walking A, A, B, C, C, C: A's count is written when B starts (3
         * − 1 = 2), B's when C starts (1), and C's at the last item (2 + 1 = 3), giving 2, 1, 3.
         */
        private void fillSections() {
            // 计算出到底有多少个字母组
            mSections = new String[mSectionCounts];
            // 统计出每组字母的数量
            mCounts = new int[mSectionCounts];

            if (cityinfos != null) {
                int childCount = cityinfos.size();
                int baseItemIndex = 0;
                int headerIndex = 0;
                int currentCounter;
                String lastSection = null;
                String currentSection;
                for (int i = 0; i < childCount; i++) {
                    baseItemIndex++;
                    // baseItemIndex counts the items since the last letter change. It is not reset
                    // at index 0, which is why the first group's count subtracts one below.
                    currentCounter = baseItemIndex;
                    currentSection = cityinfos.get(i).getCharacter();
                    if (!isTheSame(lastSection, currentSection)) {
                        mSections[headerIndex] = currentSection;
                        if (headerIndex == 1) {
                            mCounts[0] = currentCounter - 1;

                        } else if (headerIndex != 0) {
                            mCounts[headerIndex - 1] = currentCounter;
                        }
                        if (i != 0) {
                            baseItemIndex = 0;
                        }
                        headerIndex++;
                        lastSection = currentSection;
                    } else if (i == childCount - 1) {
                        // Closes the last group, adding one for the current item.
                        mCounts[headerIndex - 1] = currentCounter + 1;
                    }
                }
            }
        }

        /**
         * Null-aware equality: two null letters count as the same.
         */
        private boolean isTheSame(String lastSection, String currentSection) {
            if (lastSection == null) {
                return currentSection == null;
            }
            return lastSection.equals(currentSection);
        }

        /**
         * Counts letter changes along the list, so A, A, B, C, C, C gives 3, then sizes and fills
         * both arrays. With no data, both arrays have length 0.
         */
        private synchronized void updateTotalCount() {

            mSectionCounts = 0;
            String lastSection = null;
            String currentSection;
            if (cityinfos != null) {
                int total = cityinfos.size();
                for (int i = 0; i < total; i++) {
                    CityInfo getData = cityinfos.get(i);
                    currentSection = getData.getCharacter();
                    if (!isTheSame(lastSection, currentSection)) {
                        mSectionCounts++;
                        lastSection = currentSection;
                    }
                }

            }

            fillSections();
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            View view = convertView;
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.lib_city_switch_sort_list_item, null);
                holder.layout = ((RelativeLayout) view.findViewById(R.id.product_sort_layout));
                holder.sortName = ((TextView) view.findViewById(R.id.sort_name));
                holder.sortImg = ((ImageView) view.findViewById(R.id.sort_tag));
                holder.sortImg.setPadding(0, 0, 100, 0);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // position 不能超过数据集的长度
            if (position <= cityinfos.size() - 1) {
                CityInfo item = cityinfos.get(position);
                String city = cityinfos.get(position).getCity();
                holder.sortName.setText(item.getCharacter() + "    " + city);
                //  缓存城市 == 当前 item 城市数据 设置 背景颜色为蓝色 且 文字颜色标色
                if (selectCity != null && selectCity.getAreaId() != null && selectCity.getAreaId().equals(item.getAreaId())) {
                    // A row is marked when its area id equals the selected city's; a selected city
                    // without an area id marks no row.
                    holder.sortImg.setVisibility(View.VISIBLE);
                    holder.sortName.setTextColor(Color.parseColor("#1F89E3"));
                } else {
                    holder.sortImg.setVisibility(View.INVISIBLE);
                    holder.sortName.setTextColor(Color.parseColor("#333333"));
                }

                holder.layout.setBackgroundResource(R.drawable.car_listview_item_bg_default);
            }
            return view;
        }
    }

    /**
     * Ends the loading state. It then shows the network error view when no cities are loaded, and
     * the letter list otherwise. The error view's reload calls loadData again.
     */
    public void showOrHideExceptionView() {
        loadView.loaded();
        if (cityinfos == null || cityinfos.size() <= 0) {
            alphabetListView.setVisibility(View.GONE);
            loadView.getExceptionView().setVisibility(View.VISIBLE);
            loadView.setNetworkException();
        } else {
            alphabetListView.setVisibility(View.VISIBLE);
        }
    }
    /**
     *  为FancyIndexer 设置 slidlayer
     */
    public void setSlidingLayer(final SlidingLayer slidingLayer) {
        // The layer is handed on 200 ms later, and only if the indexer exists by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {           //   判断当前mFancyIndexer 是否为null 值  && 判断当前 slidlayer 是否为 null 值
                if (mFancyIndexer != null && slidingLayer != null) {
                    mFancyIndexer.setSlidingLayer(slidingLayer);
                }
            }
        }, 200);
    }

    @Override
    public void setSlidingLayerManager(SlidingLayerManager manager) {
        slidingLayerManager = manager;
    }

    /**
     * @description : 获取所有城市
     */

    private List<CityInfo> getCityInfos(JSONObject jsonObject) {
        // Turns the letter-keyed response into one list ordered A to Z, keeping each letter's
        // server order, and stamps each city with its letter. This grouped order is what the
        // adapter's section counting relies on.
        indexs = new ArrayList<String>();
        // Null only for a null object; a response with no letter keys gives an empty list.
        Map<Character, List<CityInfo>> maps = parseQuaCitySwitchJSON(jsonObject);
        if (maps == null) {
            return null;
        }
        List<CityInfo> datas = new ArrayList<CityInfo>();
        List<CityInfo> tempData;
        for (char i = 'A'; i <= 'Z'; i++) {
            tempData = maps.get(Character.valueOf(i));
            if (tempData != null && tempData.size() > 0) {          //  根据temp null 判断 字母是否存在
                indexs.add(i + "");                                 //  将实际还有的字母添加进入indexs
                for (int j = 0; j < tempData.size(); j++) {                         //  获取每个字母下城市集合进行 行列
                    tempData.get(j).setCharacter(i + "");
                    datas.add(tempData.get(j));
                }
            }
        }
        return datas;
    }


    /**
     * 处理JSON数据
     */
    private Map<Character, List<CityInfo>> parseQuaCitySwitchJSON(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        Map<Character, List<CityInfo>> maps = new HashMap<Character, List<CityInfo>>();
        char order;
        JSONArray jsonArray;
        // Only the upper-case keys A to Z are read. Other keys are ignored, as are letters whose
        // value is missing, not an array, or empty.
        for (order = 'A'; order <= 'Z'; order++) {              //  26 个字母进行处理
            jsonArray = jsonObject.optJSONArray(order + "");        //  转字符串进行解析读取JSONArray数据体
            if (jsonArray != null && jsonArray.length() > 0) {
                maps.put(Character.valueOf(order), parseJsonArray(jsonArray));
            }
        }
        return maps;
    }


    /**
     * 解析JSONArray
     */
    private List<CityInfo> parseJsonArray(JSONArray jsonArray) {
        List<CityInfo> resultData = new ArrayList<CityInfo>();
        if (jsonArray == null) {
            return resultData;
        }
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {          //  循环对JSONARRAY 进行JSONObject 解析处理数据
            CityInfo info = parseJsonObject(jsonArray.optJSONObject(i));            //  解析JsonObject
            // Entries for which the converter returns null are dropped, so a letter's list can be
            // shorter than its JSON array.
            if (info != null) {
                resultData.add(info);
            }
        }
        return resultData;
    }

    /**
     * 解析JSONObject
     */
    private static CityInfo parseJsonObject(JSONObject jsonObject) {
        return Json4Object.fromJson(jsonObject, CityInfo.class);    //  将JsonObject 转换CityInfo
    }

}
