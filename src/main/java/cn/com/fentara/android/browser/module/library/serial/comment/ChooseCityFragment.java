/*
 * Shows an alphabetical city picker: after a half-second delay it requests the city list and
 * starts device location to fill the header row. The list response builds a CityAdapter, and the
 * letter runs it counts feed both the side FancyIndexer and a letter-to-row map. Tapping a list
 * row or the location row copies that city into the shared selectCity object, reports it through
 * OnSelectedCityListener, and closes. Closing is a back press when opened from an activity,
 * otherwise the sliding layer is closed. Arguments must be read before the URL and the views are
 * set up, because both depend on the opening tag and key.
 */
package cn.com.fentara.android.browser.module.library.serial.comment;

import android.app.Activity;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.CityInfo;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.information.InformationApiService;
import cn.com.fentara.android.browser.module.widget.FancyIndexer;
import cn.com.fentara.android.browser.utils.ChannelUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.sectionlist.AlphabetListView;
import cn.com.fentara.android.common.sectionlist.SectionListItem;
import cn.com.fentara.android.common.sectionlist.SlidingLayer;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;
import cn.com.fentara.android.common.service.FentaRaLocationService;
import cn.com.fentara.android.common.widget.CustomException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地区选择
 */
public class ChooseCityFragment extends BaseFragment implements SlidingLayerManager.SlidingLayerContent {
    /**
     * Bundle key for the opening tag; its value is one of the FROM_ constants and decides whether
     * the title is hidden and how the screen closes.
     */
    public static final String OPEN_TAG_KEY = "open_tag";
    /**从网页跳转过来*/
    public static final int FROM_WEB = 3;
    /**从浮标跳转过来*/
    public static final int FROM_FLOATVIEW = 2;
    /**从activity跳转过来*/
    public static final int FROM_ACTIVITY = 1;

    /**位置信息textview*/
    private TextView locationText;
    /**定位标记*/
    private ImageView locationImage;
    /**城市列表*/
    private AlphabetListView alphabetListView;
    /** 首字母对应的位置集合 */
    protected HashMap<String, Integer> alphabetPositionMap;
    /** section的集合 */
    protected List<String> sections;
    /** 各section对应的位置集合 */
    private List<Integer> sectionPositons;
    private ListView listView;
    private CustomException loadView;
    private View view;
    private TextView title;
    /**
     * Current selection, loaded in initPageUrl only for the information_ctiy key; list and
     * location clicks write into this same object, and getView compares ids against it to mark the
     * checked row.
     */
    private ChannelUtils.SelectedCity selectCity ;
    /**
     * City name from the location callback; updateLocationView treats an empty value or the
     * literal text null as no location.
     */
    private String locationCityString;
    /**
     * First list entry whose name is contained in locationCityString; set by updateLocationView
     * and read by the location row's click handler.
     */
    private CityInfo locationCity;
    private CityAdapter adapter;
    private String pageUrl;
    /**
     * City list from the last response; adapter positions and list clicks index straight into it.
     */
    private List<CityInfo> cityinfos;
    private int mOpenTag;
    private String fromKey;
    private OnSelectedCityListener onSelectedCityListener;
    private ImageView close;
    private SlidingLayerManager slidingLayerManager;
    private RelativeLayout locationLayout;
    private Activity mActivity;
    /**显示当前城市字母的大TextView*/
    private TextView tv_index_center;
    /**
     * Shared by showLetter so a new letter can cancel the pending hide of the previous one.
     */
    private Handler mHandler = new Handler();
    /**城市侧边字母栏*/
    private FancyIndexer mFancyIndexer;
    private ArrayList<String> indexs;


    private boolean hasChanged = false;
    private String mFragmentId;


    /**
     * getIntentData overwrites this with the fromclass argument when the view is first created
     * with arguments.
     */
    public void updateFromClass(String fragmentId) {
        mFragmentId = fragmentId;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    /**
     * 创建选择城市的界面
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreation; only the first pass reads arguments
        // and schedules loading, later passes detach it from its old parent so it can be returned
        // again.
        if (view == null) {
            view = inflater.inflate(R.layout.information_city_choose_fragment, null);
            // Order matters: initPageUrl reads fromKey and initView reads mOpenTag, both set here.
            getIntentData();
            initPageUrl();
            initView();
            // Loading and location both start 500 ms later and both end in updateLocationView; the
            // located city can only be matched once the list has arrived, so whichever result
            // comes second does the match.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadData();
                    startAutoLocation();
                }
            }, 500);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Counts an area view each time the fragment becomes visible to the user.
            CountUtils.incCounterAsyn(Config.COUNTER_AREA);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void getIntentData() {
        Bundle bundle = getArguments();
        // Without arguments the fields keep their defaults, so mOpenTag stays 0, which matches
        // none of the FROM_ constants.
        if (bundle == null) {
            return;
        }
        mOpenTag = bundle.getInt(OPEN_TAG_KEY);
        fromKey = bundle.getString("key");
        mFragmentId = bundle.getString("fromclass");

    }

    private void initPageUrl() {
        // Only this key loads a stored selection from ChannelUtils, passing fixed fallback values.
        if (fromKey.equals("information_ctiy")) {
            selectCity = ChannelUtils.getSelectedCity(mActivity, fromKey, "1", "广州", "广东省", "广州市");
        }

        // The list is requested with order=alpha; the adapter groups sections by consecutive runs
        // of the same letter, so it relies on that ordering.
        pageUrl = UrlBuilder.url(Urls.INFORMATION_ARTICLE_SELECTED_CITY_URL).param("order", "alpha")
                .build();
    }

    /** 初始化view */
    private void initView() {
        title = (TextView) view.findViewById(R.id.app_top_banner_centre_text);
        title.setText("地区选择");
        // When opened from an activity the banner title is hidden; performClose also branches on
        // this tag.
        if (mOpenTag == ChooseCityFragment.FROM_ACTIVITY) {
            title.setVisibility(View.GONE);
        }
        locationLayout = (RelativeLayout) view.findViewById(R.id.product_location_layout);
        locationText = (TextView) view.findViewById(R.id.gps_select_result);
        locationImage = (ImageView) view.findViewById(R.id.location_selected_tag);
        close = (ImageView) view.findViewById(R.id.city_choose_close);
        alphabetListView = (AlphabetListView) view.findViewById(R.id.city_list);
        alphabetListView.setTextSize(11);
        listView = (ListView) view.findViewById(R.id.city_switch_listView);
        loadView = (CustomException) view.findViewById(R.id.exceptionView);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performClose();
            }

        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Copies name, id, province and city IP into the shared selectCity before
                // notifying, so the listener sees the new values.
                CityInfo info = cityinfos.get(position);
                selectCity.setName(info.getCity());
                selectCity.setId(info.getId());
                selectCity.setPro(info.getPro());
                selectCity.setCity(info.getCityIp());
                if (onSelectedCityListener != null) {
                    if (selectCity != null) {
                        onSelectedCityListener.onSelected(selectCity);
                    }
                }
                // Redraws rows so the check mark moves to the new id, then restyles the location
                // row against the new name before closing.
                adapter.notifyDataSetChanged();
                // 顶部定位栏的视图重画
                updateLocationView();
                performClose();
            }
        });

        loadView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {

            @Override
            public void reLoad() {
                loadData();
            }
        });

        tv_index_center = (TextView) view.findViewById(R.id.tv_index_center);
        mFancyIndexer = (FancyIndexer) view.findViewById(R.id.fancy_indexer);
        mFancyIndexer.setOnTouchLetterChangedListener(new FancyIndexer.OnTouchLetterChangedListener() {
            @Override
            public void onTouchLetterChanged(String letter, int index) {
                // The map exists only after the first successful load.
                if (alphabetPositionMap != null) {
                    int selection = 0;
                    try {
                        // Map values are offsets into cityinfos, so header views are added to get
                        // a ListView position; a letter absent from the map makes the unboxing
                        // throw, which is caught and leaves selection at 0, the top of the list.
                        selection = alphabetPositionMap.get(letter) + listView.getHeaderViewsCount();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    listView.setSelection(selection);
                }
            }

            @Override
            public void onTouchActionUp(String letter) {
                // Only the touch-up shows the big letter, not each letter change during a drag.
                showLetter(letter);
            }
        });
    }

    protected void showLetter(String letter) {
        tv_index_center.setVisibility(View.VISIBLE);
        tv_index_center.setText(letter);
        // Cancels the earlier hide, so the letter stays up for 2 seconds after the last touch-up
        // rather than the first.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_index_center.setVisibility(View.GONE);
            }
        }, 2000l);
    }

    /**
     * 关闭view
     **/
    private void performClose() {
        // From an activity the host is simply backed out of; otherwise the sliding layer is
        // closed, falling back to a back press if that throws, for example when no
        // SlidingLayerManager was set.
        if (mOpenTag == FROM_ACTIVITY) {
            mActivity.onBackPressed();
        } else {
            try {
                slidingLayerManager.closeLayer();
            } catch (Exception e) {
                mActivity.onBackPressed();
            }
        }
    }

    /** 自动定位 */
    private void startAutoLocation() {
        if (mActivity != null) {
            FentaRaLocationService.startLocation(mActivity, new FentaRaLocationService.LocationSuccessListener() {
                @Override
                public void onLocationResult(FentaRaLocationService.LocationResult result) {
                    // The label set here is overwritten by updateLocationView right after, which
                    // shows the city name or the unable-to-locate text.
                    if (result != null) {
                        result.getProvince();
                        String city = result.getCity();
                        if (locationText != null) {
                            locationText.setText("定位失败");
                        }
                        locationCityString = city;
                        updateLocationView();
                    }
                }
            });


        }
    }

    /*** 更新定位栏目 */
    private void updateLocationView() {
        if (locationText != null) {
            if (locationCityString == null || locationCityString.equals("") || locationCityString.equals("null")) {
                locationText.setText("暂时无法定位");
            } else {
                locationText.setText(locationCityString);
            }
        }

        boolean hasLocationCity = false;
        if (cityinfos != null) {
            // Matching is by containment, not equality: a located name of 广州市 matches a list entry
            // 广州, and the first match in list order wins.
            for (CityInfo cityinfo : cityinfos) {
                if (locationCityString != null && cityinfo != null && cityinfo.getCity() != null
                        && locationCityString.contains(cityinfo.getCity())) {
                    hasLocationCity = true;
                    locationCity = cityinfo;
                    break;
                }
            }
        }

        // Without a list or a location this branch is skipped and the row gets default styling
        // below.
        if (hasLocationCity) {
            // The located city is already the current selection, so the row is highlighted and a
            // click only reports the unchanged selection and closes.
            if (locationCityString.contains(selectCity.getName())) {
                locationLayout.setBackgroundResource(R.drawable.select_city_item_bg_focues);
                locationImage.setVisibility(View.VISIBLE);
                locationText.setTextColor(Color.parseColor("#1F89E3"));


                locationLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onSelectedCityListener != null) {
                            if (selectCity != null) {
                                onSelectedCityListener.onSelected(selectCity);
                                performClose();
                            }
                        }
                    }
                });
            } else {//有匹配的城市  但未选中定位城市，添加点击事件,点击时动态更新选择数据到fragment
                locationLayout.setBackgroundResource(R.drawable.select_city_item_bg_default);
                locationImage.setVisibility(View.GONE);
                locationText.setTextColor(Color.parseColor("#3F3F3F"));

                // The click copies only name and id from the matched entry, then highlights the
                // row and redraws the list so the check mark follows the new id.
                locationLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectCity.setName(locationCity.getCity());
                        selectCity.setId(locationCity.getId());

                        if (onSelectedCityListener != null ) {
                            if (selectCity != null) {
                                onSelectedCityListener.onSelected(selectCity);
                            }
                        }

                        locationLayout.setBackgroundResource(R.drawable.select_city_item_bg_focues);
                        locationImage.setVisibility(View.VISIBLE);
                        locationText.setTextColor(Color.parseColor("#1F89E3"));
                        adapter.notifyDataSetChanged();

                        performClose();
                    }
                });
            }
        } else {//无匹配城市  之前定位是无 或定位失败  定位成功有该定位数据 但库无
            locationLayout.setBackgroundResource(R.drawable.select_city_item_bg_default);
            locationImage.setVisibility(View.GONE);
            locationText.setTextColor(Color.parseColor("#3F3F3F"));
            if (locationCityString == null || locationCityString.equals("") || locationCityString.equals("null")) {
                // The placeholder is written back into locationCityString as well, so the field is
                // no longer empty when loadData next checks it.
                locationCityString = "暂时无法定位";
                locationText.setText(locationCityString);
            } else {
                // A located city with no matching list entry keeps its name, followed by a no-data
                // suffix.
                locationText.setText(locationCityString + "(暂无该城市数据)");
            }
        }
    }

    /** 加载城市选择数据 */
    private void loadData() {
        // Shows the loading state; showOrHideExceptionView ends it on failure and on a non-empty
        // response.
        loadView.loading();
        HttpManager.getInstance().asyncRequest(pageUrl, new RequestCallBackHandler() {

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                // No background parsing: handledResponseData arrives null and onResponse parses
                // the raw body itself.
                return null;
            }

            @Override
            public void onFailure(int statusCode, Exception error) {
                showOrHideExceptionView();
            }

            @Override
            public void onResponse(Object handledResponseData, HttpManager.PCResponse response) {
                if (!TextUtils.isEmpty(response.getResponse())) {
                    JSONObject json = null;
                    try {
                        // On a parse error json stays null and is still passed to getCityInfos.
                        json = new JSONObject(response.getResponse());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // getCityInfos fills indexs while it builds the list; a new adapter is made
                    // per response so its section counts are computed from the new cityinfos.
                    indexs = new ArrayList<>();
                    cityinfos = InformationApiService.getCityInfos(json,indexs);
                    adapter = new CityAdapter(mActivity);
                    listView.setAdapter(adapter);
                    // This only matches when the location has already arrived; otherwise the later
                    // location callback does it.
                    if (cityinfos != null && locationCityString != null && !locationCityString.equals("")) {
                        updateLocationView();
                    }
                    showOrHideExceptionView();
                    // The adapter computed its letter runs in its constructor; the same arrays go
                    // to the side indexer and to handlerData.
                    int[] counts = adapter.getmCounts();
                    String[] sections = adapter.getmSections();
                    mFancyIndexer.setConstChar(sections, 10, 10);
                    handlerData(counts, sections);
                }
            }
        }, pageUrl);
    }

    /**
     * Builds the letter-to-row map from running totals: sections A, B, C with counts 2, 1, 2 give
     * A→0, B→2, C→3, the row where each letter's run starts.
     */
    private void handlerData(int[] mCounts, String[] mSections) {
        sections = new ArrayList<>();
        sectionPositons = new ArrayList<>();
        // 存放存在的汉语拼音首字母
        for (int i = 0; i < mSections.length; i++) {
            sections.add(mSections[i]);
        }
        // 获取每个首字母的相应ListView的位置，建立映射保存于alphabetPositionMap中
        if (sections != null && sections.size() > 0) {
            alphabetPositionMap = new HashMap<String, Integer>();
            int count = 0;
            int size = sections.size();
            for (int i = 0; i < size; i++) {
                alphabetPositionMap.put(sections.get(i), count);
                sectionPositons.add(count);
                count += mCounts[i];
            }
        }
    }

    public void showOrHideExceptionView() {
        loadView.loaded();
        // An empty or missing list is shown as a network error, whose reload button calls loadData
        // again.
        if (cityinfos != null && cityinfos.size() > 0) {
            alphabetListView.setVisibility(View.VISIBLE);
        } else {
            alphabetListView.setVisibility(View.GONE);
            loadView.getExceptionView().setVisibility(View.VISIBLE);
            loadView.setNetworkException();
        }
    }

    /**
     * 选择城市adapter
     */
    class CityAdapter extends BaseAdapter {
        private AdapterView.OnItemClickListener linkedListener;
        private LayoutInflater inflater = null;
        private int selectItemPos = -1;
        private String[] mSections;
        /**
         * 每个字母分类的数量
         */
        private int[] mCounts;
        private ArrayList<? extends SectionListItem> dataList;
        private SectionIndexer mIndexer;
        /**
         * 字母分类的数量
         */
        private int mSectionCounts = 0;
        /**
         * Any notifyDataSetChanged or invalidation reruns updateTotalCount, which refills
         * mSections and mCounts.
         */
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

        public int[] getmCounts() {
            return mCounts;
        }

        public String[] getmSections() {
            return mSections;
        }

        class ViewHolder {
            TextView sortName;
            RelativeLayout layout;
            ImageView sortImg;
        }

        public CityAdapter(Activity context) {
            inflater = context.getLayoutInflater();

            // The first count runs in the constructor, so getmCounts and getmSections are ready as
            // soon as loadData asks for them.
            registerDataSetObserver(dataSetObserver);

            updateTotalCount();
        }

        @Override
        public int getCount() {
            return cityinfos == null ? 0 : cityinfos.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not a CityInfo; click handlers read cityinfos directly
            // instead.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /** 计算每个字母分类的个数 */
        private void fillSections() {
            // Arrays are sized by mSectionCounts from updateTotalCount, one slot per run of equal
            // letters.
            mSections = new String[mSectionCounts];
            mCounts = new int[mSectionCounts];
            String lastSection = null;
            if (cityinfos != null) {
                int count = cityinfos.size();

                String section = null;
                int cIndex = 0;
                int sIndex = 0;
                // Example with letters A, A, B, C, C: the first item does not reset cIndex, so at
                // B it is 3 and mCounts[0] = 3 - 1 = 2; at C only the item after B's reset was
                // counted, giving mCounts[1] = 1; the last item sets mCounts[2] = 1 + 1 = 2.
                for (int i = 0; i < count; i++) {
                    cIndex++;
                    section = cityinfos.get(i).getCharacter();
                    if (!isTheSame(lastSection, section)) {
                        /* 添加Section项 */
                        mSections[sIndex] = section;
                        if (sIndex == 1) {
                            mCounts[0] = cIndex - 1;
                        } else if (sIndex != 0) {
                            mCounts[sIndex - 1] = cIndex;
                        }
                        if (i != 0) {
                            cIndex = 0;
                        }
                        sIndex++;
                        lastSection = section;
                    } else {
                        if (i == (count - 1)) {
                            mCounts[sIndex - 1] = cIndex + 1;
                        }
                    }

                }

            }
        }

        /**
         * Null-aware equality: two null letters count as the same section, null and a letter do
         * not.
         */
        private boolean isTheSame(String o1, String o2) {
            if (o1 == null)
                return (o2 == null);
            else
                return o1.equals(o2);
        }

        /** 计算字母分类的数量 */
        private synchronized void updateTotalCount() {
            // Counts runs, not distinct letters: A, B, A would give three sections.
            if (cityinfos != null) {
                int count = cityinfos.size();
                String lastSection = null;
                String section = null;
                for (int i = 0; i < count; i++) {
                    CityInfo item = cityinfos.get(i);
                    section = item.getCharacter();
                    if (!isTheSame(lastSection, section)) {
                        mSectionCounts++;
                        lastSection = item.getCharacter();
                    }
                }
            }
            fillSections();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder cacheView = null;
            // The holder is created once per inflated row and read back from the tag when a row is
            // recycled.
            if (convertView == null) {
                cacheView = new ViewHolder();
                convertView = inflater.inflate(R.layout.city_switch_sort_list_item, null);
                cacheView.layout = ((RelativeLayout) convertView.findViewById(R.id.product_sort_layout));
                cacheView.sortName = (TextView) convertView.findViewById(R.id.sort_name);
                cacheView.sortImg = (ImageView) convertView.findViewById(R.id.sort_tag);

                cacheView.sortImg.setPadding(0, 0, 100, 0);
                convertView.setTag(cacheView);
            } else {
                cacheView = (ViewHolder) convertView.getTag();
            }

            // Positions past the current list leave the row unchanged.
            if (position <= cityinfos.size() - 1) {
                CityInfo info = cityinfos.get(position);
                String city = cityinfos.get(position).getCity();
                cacheView.sortName.setText(info.getCharacter() + "    " + city);
                // The row is checked when its id equals the shared selection's id, which both
                // click handlers update.
                if (selectCity.getId().equals(info.getId())) {
                    cacheView.sortImg.setVisibility(View.VISIBLE);
                    cacheView.sortName.setTextColor(Color.parseColor("#1F89E3"));
                } else {
                    cacheView.sortImg.setVisibility(View.INVISIBLE);
                    cacheView.sortName.setTextColor(Color.parseColor("#333333"));
                }

                cacheView.layout.setBackgroundResource(R.drawable.car_listview_item_bg_default);
            }

            return convertView;
        }
    }

    /**
     * 将侧边字母栏与滑动层关联
     */
    public void setSlidingLayer(final SlidingLayer slidingLayer) {
        // Posted 200 ms later and null-checked because mFancyIndexer is assigned only once
        // onCreateView has run initView.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mFancyIndexer != null && slidingLayer != null) {
                    mFancyIndexer.setSlidingLayer(slidingLayer);
                }
            }
        }, 200);
    }

    @Override
    public void setSlidingLayerManager(SlidingLayerManager slidingLayerManager) {
        this.slidingLayerManager = slidingLayerManager;
    }

    /**
     * The listener receives the shared selectCity object itself after each selection.
     */
    public void setOnSelectedCityListener(OnSelectedCityListener onSelectedCityListener) {
        this.onSelectedCityListener = onSelectedCityListener;
    }


    public interface OnSelectedCityListener {
        public void onSelected(ChannelUtils.SelectedCity selectedCity);
    }
}
