/*
 * Lets the user pick a car model from one series. It fetches the series' year groups over HTTP,
 * keeps the models whose sell status is allowed, and lists them grouped by year under a pinned
 * header. onCreate reads the arguments and works out the allowed statuses, and the first
 * onCreateView builds the view and starts loading. onLoadSuccess flattens the kept models into
 * onSaleList, records each year's title and start row, and hands them to a new
 * CarModelJCListAdapter. setListener must run before the data arrives, because the adapter takes
 * the listener only when it is built.
 */
package cn.com.fentara.android.browser.module.library.model;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.CarModelJCList;
import cn.com.fentara.android.browser.model.Json4List;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.library.serial.adapter.CarModelJCListAdapter;
import cn.com.fentara.android.browser.utils.AsyncDownloadUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;
import cn.com.fentara.android.common.widget.CustomException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 车型选择列表
 * <p>
 */
public class CarModelJCListBySeriesIdChooseFragment extends BaseFragment implements SlidingLayerManager.SlidingLayerContent {
    //停售// state参数含义
    public static int STATE_STOP_SALE = -1;
    //未上市
    public static int STATE_UNLIST = 0;
    //在售
    public static int STATE_ON_SALE = 1;
    //停产
    public static int STATE_STOP_ON_SALE = 2;
    //预售
    public static int STATE_COMING = 3;
    private PinnedHeaderListView listView;
    private CarModelJCListAdapter adapter;
    /**
     * Year titles, one per section. They are index-matched with mSectionPosition, which holds the
     * adapter row where each section starts.
     */
    private List<String> mSections = new ArrayList<>();
    private List<Integer> mSectionPosition = new ArrayList<>();
    /**
     * Raw year groups parsed from the latest non-empty response; each successful load replaces
     * them.
     */
    private List<CarModelJCList> carModelBean;
    /**
     * Series id sent as the serialId query parameter; it is overwritten from the arguments in
     * onCreate.
     */
    private String carSerialId = "";
    /**
     * Passed through unchanged to the adapter when it is built.
     */
    private String carModelId = "";
    private String url = "";
    /**
     * Handed to the adapter only when it is built in onLoadSuccess, so a listener set after the
     * data has loaded does not reach the current adapter.
     */
    private CarModelJCListAdapter.OnCarModelClickListener listener;
    /**
     * 供选择车系传递车系名称的参数
     */
    private String carSerialName = "";
    private CustomException exceptionView;
    /**
     * 默认车系position
     */
    private int defaultPosition;

    //需要排除的车型状态;若不传此参数，默认显示全部的车型
    private List<Integer> state;

    //不可点击的车型状态，交给adapter处理
    private List<Integer> list;
    /**
     * Set through setSlidingLayerManager; the close button does nothing while it is null.
     */
    private SlidingLayerManager manager;
    private View mContentView;
    boolean isShowModel; // 是否要显示车型信息
    private ImageView mCloseIv;

    /**
     * Sell statuses to show, worked out in onCreate as the codes -1 to 3 minus those listed in
     * state.
     */
    private List<Integer> stateList;
    /**
     * Flattened rows of every kept model across all years, in response order; despite its name it
     * holds any allowed status, not only on-sale models.
     */
    private List<CarModelJCList.ModelsBean> onSaleList = new ArrayList<>();

    /**
     * 设置默认选中条目位置
     * @param position 默认选中条目位置
     */
    public void setDefaultPosition(int position) {
        // A positive value set here before onCreate is kept there; zero or less is replaced by the
        // defaultPosition argument.
        this.defaultPosition = position;
    }
    public void setDefaultPositionNotify(int defaultPosition) {
        this.defaultPosition = defaultPosition;
        // Before onLoadSuccess has built the adapter, the value is only stored, and it is applied
        // when the adapter is created.
        if (adapter != null) {
            adapter.setSelectedPosition(defaultPosition);
            adapter.notifyDataSetChanged();
        }
    }
    private TextView mHeadTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            carSerialId = bundle.getString(Config.KEY_CAR_SERIAL_ID);
            carModelId = bundle.getString(Config.KEY_CAR_MODEL_ID);
            carSerialName = bundle.getString(Config.KEY_CAR_TITLE);
            isShowModel = bundle.getBoolean("isShowModel");
            // A positive position set earlier wins; otherwise the argument is used, and it
            // defaults to -2 when absent.
            if (defaultPosition <= 0) {
                defaultPosition = bundle.getInt("defaultPosition", -2);
            }
            state = bundle.getIntegerArrayList("state");
            list    = bundle.getIntegerArrayList("disableState");
        }

        stateList = new ArrayList<>();//由于state是非含义的,这里根据state进行计算出显示哪些的数据
        // Walks the five status codes -1 to 3 from the constants above. For example, state [2, -1]
        // leaves stateList [0, 1, 3], and a missing state keeps all five.
        for (int i = -1; i < 4; i++) {
            if (state != null) {
                if (!state.contains(i)) {
                    stateList.add(i);
                }
            }else {
                stateList.add(i);
            }

        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The view is built once and reused, so data is fetched only on the first onCreateView.
        // Later calls detach it from its previous parent, because a View that already has a parent
        // cannot be added to another.
        if(mContentView==null){
            mContentView= inflater.inflate(R.layout.car_model_select_ll, null);
            initView(mContentView);
            initData();
        }else {
            //判断view是否已经有父view,如果有移除view
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            if (parent != null) {
                parent.removeView(mContentView);
            }
        }
        return  mContentView;
    }

    private void initView(View view) {
        listView = view.findViewById(R.id.car_model_list);
        mCloseIv = view.findViewById(R.id.sliding_back);
        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (manager!=null) {
                    manager.closeLayer();
                }
            }
        });
        // Inflated with the list as its layout parent but not attached; the list shows it as the
        // floating year header.
        mHeadTv = (TextView) getActivity().getLayoutInflater().inflate(R.layout.app_search_general_serial_section_header, listView, false);
        mHeadTv.setTextColor(getResources().getColor(R.color.app_listview_othertextcolor));
        listView.setPinnedHeaderView(mHeadTv);
        mHeadTv.setBackgroundResource(R.drawable.app_listitem_tag_bg);

        exceptionView = view.findViewById(R.id.exceptionView);
        // Retry requests the same URL that initData built.
        exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                loadData();
            }
        });
    }

    private void initData() {
        // Built once from carSerialId; every reload requests this same URL.
        url = UrlBuilder.url(Urls.GET_CAR_MODEL_JC__LIST)
                .param("serialId", carSerialId).build();
        loadData();
    }

    private void loadData() {
        // Shows the loading state; every callback path below ends it with loaded().
        exceptionView.loading();
        // A FORCE_NETWORK GET request. doInBackground returns nothing, so onResponse works from
        // the raw response text rather than the data argument.
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public void onFailure(final int errorCode, final Exception e) {
                exceptionView.loaded();
                exceptionView.getExceptionView().setVisibility(View.VISIBLE);
                exceptionView.setNetworkException();
                AsyncDownloadUtils.exceptionHandler(getActivity(), e);
            }

            @Override
            public void onResponse(final Object data, final HttpManager.PCResponse response) {
                String load = response.getResponse();
                // A blank body is treated like a network failure, not as empty data.
                if (!TextUtils.isEmpty(load)) {
                    exceptionView.loaded();
                    try {
                        onLoadSuccess(load);
                    } catch (Exception e) {
                        e.printStackTrace();
                        exceptionView.getExceptionView().setVisibility(View.VISIBLE);
                        exceptionView.setNoDataDefaultHit();
                        ToastUtils.getDataFailure(getActivity());
                    }
                } else {
                    exceptionView.loaded();
                    exceptionView.getExceptionView().setVisibility(View.VISIBLE);
                    exceptionView.setNetworkException();
                }
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, null, null);


    }

    private void onLoadSuccess(String load) throws JSONException {
        // Cleared first so that a retry rebuilds the sections and rows instead of appending to the
        // earlier ones.
        mSections.clear();
        mSectionPosition.clear();
        onSaleList.clear();
        JSONArray jsonArray = new JSONArray(load);
        // An empty array, or a parse that yields no groups, creates no new adapter and shows no
        // error.
        if (jsonArray.length() > 0) {
            carModelBean = Json4List.fromJson(jsonArray, CarModelJCList.class);
            if (carModelBean != null && carModelBean.size() > 0) {
                int carModelBeanSize = carModelBean.size();
                for (int i = 0; i < carModelBeanSize; i++) {
                    CarModelJCList model = carModelBean.get(i);
                    if (model != null) {
                        List<CarModelJCList.ModelsBean> mods = model.getModels();
                        if (mods != null && mods.size() > 0) {
                            // Only the first kept model of a year opens its section, so a year
                            // whose models are all filtered out gets no header.
                            boolean isFirst = true;
                            for (int k = 0; k < mods.size(); k++) {
                                CarModelJCList.ModelsBean bean = mods.get(k);
                                // Every model of the group gets the group's year, including models
                                // that are filtered out below.
                                String year = model.getYear();
                                bean.setYear(year);
                                int currentState = bean.getSellStatus();
                                if (stateList.contains(currentState)) {//在state数组中的state需要展示的数据
                                    if (isFirst) {
                                        mSections.add(year);
                                        if (onSaleList.isEmpty()) {
                                            // The first section starts at row 1 when the leading
                                            // guide row takes row 0, and at row 0 otherwise.
                                            if (isShowModel) {
                                                //第一个引导条目
                                                mSectionPosition.add(1);
                                            }else {
                                                mSectionPosition.add(0);
                                            }
                                        } else {
                                            // Later sections start at the number of rows already
                                            // added, plus one for the leading row. For example,
                                            // with isShowModel true and 3 models kept for the
                                            // first year, the next year starts at 3 + 1 = 4.
                                            if (onSaleList.size() > 0) {
                                                if (isShowModel) {
                                                    //前布局长度toplayout占一个  所以size要+1
                                                    mSectionPosition.add(onSaleList.size() + 1);
                                                }else {
                                                    mSectionPosition.add(onSaleList.size());
                                                }
                                            }
                                        }
                                        isFirst = false;
                                    }
                                    onSaleList.add(bean);
                                }
                            }
                        }

                    }

                }

                // A new adapter is built for each load. It receives the disableState list of
                // unclickable statuses, and the listener and carModelId as they are at this
                // moment.
                adapter = new CarModelJCListAdapter(getContext(), onSaleList, mSections, mSectionPosition, carSerialName, listener, carModelId, isShowModel, list);
                adapter.setDefaultPosition(defaultPosition);
                if(defaultPosition!=-2){
                    adapter.setDefaultPosition(defaultPosition);
                }
                listView.setAdapter(adapter);
                // The adapter also receives scroll events, so it can follow scrolling for the
                // pinned header.
                listView.setOnScrollListener(adapter);
            }

        }

    }

    @Override
    public void setSlidingLayerManager(SlidingLayerManager manager) {
        // Needed for the close button to dismiss the sliding layer.
        this.manager = manager;
    }

    public void setListener(CarModelJCListAdapter.OnCarModelClickListener listener) {
        this.listener = listener;
    }

}
