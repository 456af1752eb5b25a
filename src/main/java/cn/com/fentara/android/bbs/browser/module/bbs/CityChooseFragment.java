/*
 * Shows a city picker: a list of cities fetched over HTTP and grouped under the letters A to Z, a
 * side letter index for jumping to a group, and a row for the city found by device location.
 * onCreateView inflates the layout once, then after a delay loadData fetches and parses the list
 * while startAutoLocation asks for a location. Both results go through updateLocationView, so
 * whichever arrives second links the located city to its list entry. After a list loads, notifying
 * CityAdapter recomputes its section letters and counts, which then feed the side index and
 * handlerData's letter-to-row map. Picking a city passes it to OnSelectedCityListener and closes
 * the layer.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

import android.app.Activity;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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
import cn.com.fentara.android.bbs.browser.module.model.CityInfo;
import cn.com.fentara.android.bbs.browser.module.model.Json4Object;
import cn.com.fentara.android.bbs.browser.module.widget.FancyIndexer;
import cn.com.fentara.android.bbs.browser.service.FentaRaLocationService;
import cn.com.fentara.android.bbs.common.config.Urls;
import cn.com.fentara.android.bbs.common.sectionlist.AlphabetListView;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;
import cn.com.fentara.android.bbs.common.widget.CustomException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 城市选择Fragment
 */
public class CityChooseFragment extends Fragment implements SlidingLayerManager.SlidingLayerContent{

    /**
     * The inflated root, kept across onCreateView calls so the layout and its loaded state are
     * built once.
     */
    private View view;
    private Activity mActivity;
    private CityAdapter adapter;
    private AlphabetListView alphabetListView;
    private ListView listView;
    private CustomException loadView;
    private SlidingLayerManager slidingLayerManager;

    /**
     * Flattened city list in A to Z group order; the adapter, the click handler and the location
     * match all index into it, and it stays null until the first successful response.
     */
    private List<CityInfo> cityinfos;
    /**
     * City from the location service; updateLocationView may replace it with the matching list
     * entry so that its letter and other fields come from the list.
     */
    private CityInfo locationCity;
    /**
     * City marked as current: list rows whose area id equals its area id are highlighted, and so
     * is the location row when the located name contains this city's name.
     */
    private CityInfo selectCity;
    private RelativeLayout locationLayout;
    private TextView locationText;
    private ImageView locationImage;
    private OnSelectedCityListener onSelectedCityListener;
    private FancyIndexer mFancyIndexer;
    private TextView tv_index_center;
    /**
     * Used only for hiding the centre letter, so showLetter can clear its own pending hide without
     * touching other posts.
     */
    private Handler mHandler = new Handler();

    //所包含的key
    private ArrayList<String> indexs;
    //右侧索引的key
    protected List<String> sections;
    //每个key所对应的位置
    private List<Integer> sectionPositons;
    //每个key分组的初始位置
    protected HashMap<String, Integer> alphabetPositionMap;   //记录每个字母的位置集合

    public void setOnSelectedCityListener(OnSelectedCityListener onSelectedCityListener) {
        this.onSelectedCityListener = onSelectedCityListener;
    }

    /**
     * Only stores the value; call refreshLayout afterwards so the location row and the list rows
     * redraw with the new highlight.
     */
    public void setSelectCity(CityInfo selectCity) {
        this.selectCity = selectCity;
    }

    /**
     * Needs initView to have run first, since adapter is created there.
     */
    public void refreshLayout() {
        updateLocationView();
        adapter.notifyDataSetChanged();
    }

    public interface OnSelectedCityListener {
        void onSelected(CityInfo city);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates and wires views only on the first call; later calls reuse the same view and
        // detach it from its old parent, because a view can have only one parent.
        if (view == null) {
            view = inflater.inflate(R.layout.city_choose_fragment, null);
            initView();
            // Waits 500 ms before starting the request and the location lookup; both callbacks
            // update views that initView has already set up.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadData();
                    startAutoLocation();     //启动定位
                }
            }, 500);
        } else {
            ViewGroup p = (ViewGroup) view.getParent();
            if (p != null) {
                p.removeAllViewsInLayout();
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
        adapter = new CityAdapter(mActivity);
        listView.setAdapter(adapter);
        locationText.setText("正在定位...");
        mFancyIndexer.setOnTouchLetterChangedListener(new FancyIndexer.OnTouchLetterChangedListener() {
            @Override
            public void onTouchLetterChanged(String s, int position) {
                // pos starts at 0, so for a letter missing from the map, get returns null, the
                // unboxing throws, and the list jumps to the top. With group starts A 0 and B 2
                // and one header view, touching B selects row 3.
                int pos = 0;
                if (alphabetPositionMap != null) {
                    try {
                        pos = alphabetPositionMap.get(s) + listView.getHeaderViewsCount();
                    } catch (Exception e) {
                    }
                    listView.setSelection(pos);
                }

            }

            @Override
            public void onTouchActionUp(String s) {
                showLetter(s);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes cityinfos directly, and the listener is called
                // without a null check, so setOnSelectedCityListener must be called before the
                // user can pick.
                if (cityinfos != null && cityinfos.get(position) != null) {
                    onSelectedCityListener.onSelected(cityinfos.get(position));
                    performClose();
                }
            }
        });

        locationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A located city whose name is empty or the text "null" counts as not located;
                // tapping then retries location instead of selecting.
                if (locationCity != null && !TextUtils.isEmpty(locationCity.getCity())
                        && !"null".equals(locationCity.getCity())) {
                    onSelectedCityListener.onSelected(locationCity);
                    performClose();
                } else {
                    //定位城市
                    locationText.setText("正在定位...");
                    startAutoLocation();
                }
            }
        });

        loadView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                loadData();
            }
        });

    }

    private void loadData() {
        // Shows the loading state; every outcome path below ends in showOrHideExceptionView, which
        // clears it.
        loadView.loading();
        HttpManager.getInstance().asyncRequest(Urls.CITY_LIST_URL,
                new RequestCallBackHandler() {
                    @Override
                    public void onFailure(int i, Exception e) {
                        showOrHideExceptionView();
                    }

                    @Override
                    public Object doInBackground(HttpManager.PCResponse pcResponse) {
                        return null;
                    }

                    @Override
                    public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                        // Parsing and the adapter update happen here in the response callback,
                        // since doInBackground returns null and the raw response is read from
                        // pcResponse.
                        if (!TextUtils.isEmpty(pcResponse.getResponse())) {
                            try {
                                JSONObject jsonObject = new JSONObject(pcResponse.getResponse());
                                cityinfos = getCityInfos(jsonObject);
                                if (cityinfos != null) {
                                    updateLocationView();
                                }
                                // notifyDataSetChanged runs the adapter's observer synchronously,
                                // which recomputes mSections and mCounts; the reads just below
                                // depend on that having happened first.
                                adapter.notifyDataSetChanged();
                                showOrHideExceptionView();
                                //设置右侧索引按钮
                                int[] mCounts = adapter.getmCounts();
                                String[] sections = adapter.getmSections();
                                mFancyIndexer.setConstChar(sections, 10, 10);
                                //处理数据
                                handlerData(mCounts, adapter.getmSections());
                            } catch (Exception e) {
                                e.printStackTrace();
                                showOrHideExceptionView();
                            }
                        } else {
                            showOrHideExceptionView();
                        }
                    }
                }, Urls.CITY_LIST_URL);
    }

    /**
     * 显示中心字母
     *
     * @param s
     */
    protected void showLetter(String s) {
        tv_index_center.setVisibility(View.VISIBLE);
        tv_index_center.setText(s);
        //防止重复
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_index_center.setVisibility(View.GONE);
            }
        }, 2000);
    }

    //关闭页面
    private void performClose() {
        // closeLayer throws a NullPointerException when no SlidingLayerManager was set; any
        // exception from it falls back to a back press, so the picker still closes.
        try {
            slidingLayerManager.closeLayer();
        } catch (Exception e) {
            mActivity.onBackPressed();
        }
    }

    /**
     * 启动定位
     */
    private void startAutoLocation() {
        // Skips the lookup when the fragment is not attached yet, since the location service is
        // started with the activity.
        if (mActivity != null) {
            FentaRaLocationService.startLocation(mActivity, new FentaRaLocationService.LocationSuccessListener() {
                @Override
                public void onLocationResult(FentaRaLocationService.LocationResult result) {
                    if (result != null) {
                        // Created on the first result; later results overwrite the city and
                        // province of the same object.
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

    /**
     * 更新定位城市信息
     */
    private void updateLocationView() {
        // Runs after both the location result and the list load; it does nothing until
        // locationText exists and a location has arrived.
        if (locationText != null && locationCity != null) {
            boolean contain = false;
            if (!TextUtils.isEmpty(locationCity.getCity()) && !"null".equals(locationCity.getCity())) {
                if (cityinfos != null && cityinfos.size() > 0) {
                    for (CityInfo c : cityinfos) {
                        if (c != null && !TextUtils.isEmpty(c.getCity())) {
                            // Matches when the located name contains a list name, so a located
                            // name with an extra suffix, such as "XY City" against the list entry
                            // "XY", still matches; the first match in list order wins.
                            if (locationCity.getCity().contains(c.getCity())) {
                                // Swapping in the list entry gives the location row that entry's
                                // letter, which updateSeletedList shows in the label.
                                locationCity = c;
                                contain = true;
                                break;
                            }
                        }
                    }
                }
                // contain stays false while the list has not loaded, so the row shows the no-data
                // text until the list arrives and this runs again.
                updateSeletedList(contain);
            } else {
                //没有定位到城市
                locationText.setText("暂时无法定位");
            }

        }
    }

    //更新已选列表
    private void updateSeletedList(boolean contain) {
        if (contain) {   //定位城市在城市列表中
            locationText.setText(locationCity.getCharacter() + "    " + locationCity.getCity());
            // Highlights the location row when the located name contains the selected city's name,
            // the same substring rule as the match above.
            if (selectCity != null && !TextUtils.isEmpty(selectCity.getCity())
                    && locationCity.getCity().contains(selectCity.getCity())) {
                locationLayout.setBackgroundResource(R.drawable.select_city_item_bg_focues);
                locationImage.setVisibility(View.VISIBLE);
                locationText.setTextColor(Color.parseColor("#1F89E3"));
            } else {
                locationLayout.setBackgroundResource(R.drawable.select_city_item_bg_default);
                locationImage.setVisibility(View.GONE);
                locationText.setTextColor(Color.parseColor("#3F3F3F"));
            }
        } else {
            locationLayout.setBackgroundResource(R.drawable.select_city_item_bg_default);
            locationImage.setVisibility(View.GONE);
            locationText.setTextColor(Color.parseColor("#3F3F3F"));
            locationText.setText(locationCity.getCity() + "(暂无该城市数据)");
        }
    }

    /**
     * 处理数据
     *
     * @param mCounts
     * @param secs
     */
    private void handlerData(int[] mCounts, String[] secs) {
        // Rebuilds sections and sectionPositons from scratch on each load. Each letter's first row
        // is the sum of the counts before it: counts [2, 1, 3] for A, B and C give A 0, B 2 and C
        // 3.
        sections = new ArrayList<String>();
        sectionPositons = new ArrayList<Integer>();
        for (int i = 0; i < secs.length; i++) {
            sections.add(secs[i]);
        }
        int position = 0;
        // sections is never null here; an empty secs leaves alphabetPositionMap at its previous
        // value, which is null before any load.
        if (sections != null && sections.size() > 0) {
            alphabetPositionMap = new HashMap<String, Integer>();
            int sectionSize = sections.size();
            for (int i = 0; i < sectionSize; i++) {
                alphabetPositionMap.put(sections.get(i), position);
                sectionPositons.add(position);
                // mCounts and secs come from the same fillSections run, so they have the same
                // length and i stays in range.
                position += mCounts[i];
            }

        }
    }

    /**
     * 显示/隐藏  加载异常页面
     */
    public void showOrHideExceptionView() {

        // Ends the loading state on every call; the error view is shown only when the list is null
        // or empty.
        loadView.loaded();
        if (cityinfos != null && cityinfos.size() > 0) {
            alphabetListView.setVisibility(View.VISIBLE);
        } else {
            alphabetListView.setVisibility(View.GONE);
            loadView.getExceptionView().setVisibility(View.VISIBLE);
            loadView.setNetworkException();
        }
    }

    @Override
    public void setSlidingLayerManager(SlidingLayerManager slManager) {
        this.slidingLayerManager = slManager;
    }

    /**
     * Walks the letters A to Z in order, so the flattened list is grouped by letter whatever the
     * JSON key order. Each city gets its group letter as its character, which the adapter uses to
     * find runs, and indexs records the letters that have cities. Returns null only when
     * parseQuaCitySwitchJSON does.
     */
    private List<CityInfo> getCityInfos(JSONObject jsonObject) {
        indexs = new ArrayList<String>();
        Map<Character, List<CityInfo>> map = parseQuaCitySwitchJSON(jsonObject);
        List<CityInfo> list = null;
        if (map != null) {
            list = new ArrayList<CityInfo>();
            for (char c = 'A'; c <= 'Z'; c++) {
                List<CityInfo> lists = map.get(c);
                if (lists != null && lists.size() > 0) {
                    indexs.add("" + c);
                    for (int i = 0; i < lists.size(); i++) {
                        lists.get(i).setCharacter("" + c);
                        list.add(lists.get(i));
                    }
                }
            }
        }
        return list;
    }

    /**
     * 解析城市列表JSON
     *
     * @param jsonObject
     * @return
     */
    private Map<Character, List<CityInfo>> parseQuaCitySwitchJSON(JSONObject jsonObject) {
        // Expects one JSON array per upper-case letter key; other keys are ignored, and empty or
        // missing arrays add no entry.
        Map<Character, List<CityInfo>> map = null;
        if (jsonObject == null) {
            return map;
        }
        map = new HashMap<Character, List<CityInfo>>();
        for (char c = 'A'; c <= 'Z'; c++) {
            JSONArray jsonArray = jsonObject.optJSONArray(c + "");
            if (jsonArray != null && jsonArray.length() > 0) {
                map.put(c, parseJsonArray(jsonArray));
            }
        }
        return map;
    }

    /**
     * 解析jsonArray
     */
    private List<CityInfo> parseJsonArray(JSONArray jsonArray) {
        // Entries for which parseJsonObject returns null are skipped, so the list can be shorter
        // than the array.
        List<CityInfo> list = new ArrayList<CityInfo>();
        if (jsonArray != null) {
            int len = jsonArray.length();
            for (int i = 0; i < len; i++) {
                CityInfo cityInfo = parseJsonObject(jsonArray.optJSONObject(i));
                if (cityInfo != null) {
                    list.add(cityInfo);
                }
            }
        }
        return list;
    }

    /**
     * 解析单个城市数据
     */
    private static CityInfo parseJsonObject(JSONObject object) {
        return Json4Object.fromJson(object, CityInfo.class);
    }

    /**
     * 城市选择适配器
     *
     */
    class CityAdapter extends BaseAdapter {
        private LayoutInflater inflater = null;
        /**
         * Number of letter runs found by updateTotalCount; fillSections sizes both arrays with it.
         */
        private int mSectionCounts = 0;
        /**
         * Letter of each run, in list order; together with mCounts it drives the side index.
         */
        private String[] mSections;
        private int[] mCounts;

        public CityAdapter(Activity context) {
            this.inflater = context.getLayoutInflater();
            // Registering the observer means each later notifyDataSetChanged recomputes the
            // sections; at construction cityinfos is still null, so both arrays start empty.
            registerDataSetObserver(dataSetObserver);
            updateTotalCount();

        }

        private final DataSetObserver dataSetObserver = new DataSetObserver() {
            public void onChanged() {
                super.onChanged();
                updateTotalCount();
            }

            public void onInvalidated() {
                super.onInvalidated();
                updateTotalCount();
            }

        };

        public int getCount() {
            return cityinfos == null ? 0 : cityinfos.size();
        }

        public Object getItem(int position) {
            // Returns the position itself, not the city; callers look the city up in cityinfos.
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        class ViewHolder {
            TextView sortName;
            ImageView sortImg;
            RelativeLayout layout;
        }

        public int[] getmCounts() {
            return mCounts;
        }

        public String[] getmSections() {
            return mSections;
        }

        /**
         * Counts rows per run in one pass. When a new letter appears, the counter already includes
         * that row, which is why the first run subtracts one. Letters A, A, B, C, C, C give 2 for
         * A at i=2 (3 minus 1), 1 for B at i=3, and 3 for C from the last-row branch, so mCounts
         * is [2, 1, 3].
         */
        private void fillSections() {
            mSections = new String[mSectionCounts];
            mCounts = new int[mSectionCounts];
            String previousSection = null;
            String currentSection;
            int newSectionIndex = 0; // Point sections array to the first
            // index
            int newSectionCounts = 0;
            if (cityinfos != null) {
                int count = cityinfos.size();
                for (int i = 0; i < count; i++) {
                    newSectionCounts++;
                    currentSection = cityinfos.get(i).getCharacter();
                    if (!this.isTheSame(previousSection, currentSection)) {
                        mSections[newSectionIndex] = currentSection;
                        previousSection = currentSection;
                        if (newSectionIndex == 1) {
                            mCounts[0] = newSectionCounts - 1;
                        } else if (newSectionIndex != 0) {
                            mCounts[newSectionIndex - 1] = newSectionCounts;
                        }
                        if (i != 0) {
                            newSectionCounts = 0;
                        }
                        newSectionIndex++;
                    } else if (i == count - 1) {
                        // The last run has no following letter to close it, so its count is set
                        // here from the row that ends the list.
                        mCounts[newSectionIndex - 1] = newSectionCounts + 1;
                    }
                }
            }
        }

        private boolean isTheSame(String previousSection, String newSection) {
            // Null-safe string equality, used to find where a letter run begins.
            return previousSection == null ? newSection == null : previousSection.equals(newSection);
        }

        /**
         * Stores the number of letter runs in cityinfos in mSectionCounts, which sizes the arrays
         * that fillSections fills.
         */
        private synchronized void updateTotalCount() {
            // Counts runs of equal letters, not distinct letters; the A to Z flattening in
            // getCityInfos keeps each letter in a single run.
            mSectionCounts = 0;
            String previousSection = null;
            if (cityinfos != null) {
                int count = cityinfos.size();
                for (int i = 0; i < count; i++) {
                    CityInfo item = cityinfos.get(i);
                    if (!this.isTheSame(previousSection, item.getCharacter())) {
                        previousSection = item.getCharacter();
                        mSectionCounts++;
                    }
                }
            }
            // Must come after the count so that fillSections allocates arrays of the new size.
            fillSections();
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.lib_city_switch_sort_list_item, null);
                holder.layout = (RelativeLayout) convertView.findViewById(R.id.product_sort_layout);
                holder.sortName = (TextView) convertView.findViewById(R.id.sort_name);
                holder.sortImg = (ImageView) convertView.findViewById(R.id.sort_tag);
                holder.sortImg.setPadding(0, 0, 100, 0);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Guards against positions past the end; cityinfos is non-null here because getCount
            // returns 0 while it is null.
            if (position <= cityinfos.size() - 1) {
                CityInfo city = cityinfos.get(position);
                String name = cityinfos.get(position).getCity();
                holder.sortName.setText(city.getCharacter() + "    " + name);
                // List rows match the selected city by area id, while the location row matches it
                // by name.
                if (selectCity != null && selectCity.getAreaId() != null &&
                        selectCity.getAreaId().equals(city.getAreaId())) {
                    holder.sortImg.setVisibility(View.VISIBLE);
                    holder.sortName.setTextColor(Color.parseColor("#1F89E3"));
                } else {
                    holder.sortImg.setVisibility(View.INVISIBLE);
                    holder.sortName.setTextColor(Color.parseColor("#333333"));
                }
                // The background is reset on every bind because convert views are reused.
                holder
                        .layout
                        .setBackgroundResource(R.drawable.car_listview_item_bg_default);
            }
            return convertView;
        }
    }

}
