/*
 * Fetches the car models of one serial over HTTP, keeps those whose sell status is to be shown,
 * and lays them out as a pinned-header list grouped by model year. onCreate reads the arguments
 * and builds stateList. onCreateView inflates the view once and runs initView and then initData;
 * initData builds the request URL and calls loadData. The response callback passes the JSON text
 * to onLoadSuccess, which fills the shared section lists and creates the adapter.
 * setSlidingLayerManager and setListener store values that are read later: the manager when the
 * close button is tapped, and the listener when the adapter is created.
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
import cn.com.fentara.android.browser.model.CarModelList;
import cn.com.fentara.android.browser.model.Json4List;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.library.serial.adapter.CarModelListAdapter;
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
 * car model list fragment which extends from BaseFragment
 * <p>
 * it can also be used as the content of a sliding layer
 */

public class CarModelChooseFragment extends BaseFragment implements SlidingLayerManager.SlidingLayerContent {

    private View mContentView;

    private TextView mHeadTv;

    private SlidingLayerManager manager;

    private ImageView mCloseIv;

    private PinnedHeaderListView listView;

    /**
     * One year title per year group that has at least one shown model; it runs parallel to
     * mSectionPosition.
     */
    private List<String> mSections = new ArrayList<>();

    /**
     * List position where each year title goes, shifted by one when isShowModel is set.
     */
    private List<Integer> mSectionPosition = new ArrayList<>();

    /**
     * Holds every model whose sell status is in stateList, whatever that status is, in the order
     * the models are read.
     */
    private List<CarModelList.ModelsBean> onSaleList = new ArrayList<>();

    private List<CarModelList> carModelBean;

    private CarModelListAdapter.OnCarModelClickListener listener;

    private CarModelListAdapter adapter;

    private String carSerialId = "";

    private String carModelId = "";

    private String url = "";

    private CustomException exceptionView;

    private String carSerialName = "";

    /**
     * Holds -2 when the argument is absent, which marks it as not given.
     */
    private int defaultPosition;
    //是否显示标题
    boolean isShowModel;
    //车型不可点的state
    private List<Integer> list;
    private List<Integer> state;//不显示的车型state
    private List<Integer> stateList;//要显示的车型state
    //待上市
    public static int STATE_COMING = 3;
    //停售
    public static int STATE_STOP_SALE = -1;
    //未上市
    public static int STATE_UNLIST = 0;
    //在售
    public static int STATE_ON_SALE = 1;
    //即将停售
    public static int STATE_STOP_ON_SALE = 2;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, state stays null, so every sell status is shown.
        Bundle bundle = getArguments();
        if (null != bundle) {
            carSerialId = bundle.getString(Config.KEY_CAR_SERIAL_ID);
            carModelId = bundle.getString(Config.KEY_CAR_MODEL_ID);
            carSerialName = bundle.getString(Config.KEY_CAR_TITLE);
            isShowModel=bundle.getBoolean("isShowModel");
            defaultPosition=bundle.getInt("defaultPosition",-2);
            state=bundle.getIntegerArrayList("state");
            list=bundle.getIntegerArrayList("disableState");
        }
        stateList=new ArrayList<>();
        // The loop covers -1 to 3, the five status constants. For example, state = [-1, 0] gives
        // stateList = [1, 2, 3].
        for (int i = -1; i <4; i++) {
            if(state!=null){
                //-1,0,1,2,3 中不在state里的state添加到stateList
                if(!state.contains(i)){
                    stateList.add(i);
                }
            }else{
                // A null state means nothing is excluded, so all five statuses are added.
                stateList.add(i);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field, so inflating and loading happen only on the first
        // call.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.car_model_select_ll, null);
            initView(mContentView);
            initData();
        } else {
            // When the cached view is reused, it is detached from its old parent because a view
            // can have only one parent; note that this removes every child of that parent.
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }
        }
        return mContentView;
    }

    private void initView(View contentView) {
        listView = (PinnedHeaderListView) contentView.findViewById(R.id.car_model_list);
        mCloseIv = (ImageView) contentView.findViewById(R.id.sliding_back);
        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button does nothing until setSlidingLayerManager has supplied a
                // manager.
                if (manager != null) {
                    manager.closeLayer();
                }
            }
        });

        // The header is inflated with listView as parent so it gets layout params, but it is not
        // attached; the list draws it as the pinned header.
        mHeadTv = (TextView) getActivity().getLayoutInflater().inflate(R.layout
                .app_search_general_serial_section_header, listView,
                false);
        mHeadTv.setTextColor(getResources().getColor(R.color.app_listview_othertextcolor));
        listView.setPinnedHeaderView(mHeadTv);
        mHeadTv.setBackgroundResource(R.drawable.app_listitem_tag_bg);

        exceptionView = (CustomException) contentView.findViewById(R.id.exceptionView);
        exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                // Reload reuses the url built in initData, so it must not run before initData.
                loadData();
            }
        });
    }

    private void initData() {
        url=UrlBuilder.url(Urls.GET_CAR_MODEL_LIST).param("serialId", carSerialId).build();
        loadData();
    }

    private void loadData() {
        // The loading state shows until one of the callbacks calls loaded().
        exceptionView.loading();
        HttpManager.getInstance().asyncRequest(url,
                new RequestCallBackHandler() {

                    @Override
                    public Object doInBackground(HttpManager.PCResponse response) {
                        // Nothing is prepared here, so onResponse ignores result and reads the raw
                        // response text itself.
                        return null;
                    }

                    @Override
                    public void onFailure(int code, Exception error) {
                        exceptionView.loaded();
                        exceptionView.getExceptionView().setVisibility(View.VISIBLE);
                        exceptionView.setNetworkException();
                        AsyncDownloadUtils.exceptionHandler(getActivity(), error);
                    }

                    @Override
                    public void onResponse(Object result, HttpManager.PCResponse response) {
                        String content = response.getResponse();
                        // An empty body gets the same network-error view as a failed request.
                        if (!TextUtils.isEmpty(content)) {
                            exceptionView.loaded();
                            try {
                                onLoadSuccess(content);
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
                }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url,
                null, null);
    }

    private void onLoadSuccess(String response) throws JSONException {
        // The body must be a top-level JSON array; anything else throws JSONException, which
        // onResponse catches.
        JSONArray dataBean = new JSONArray(response);
        // An empty array or an empty parsed list leaves the list without an adapter.
        if (dataBean.length() > 0) {
            this.carModelBean = Json4List.fromJson(dataBean, CarModelList.class);
            if (null != carModelBean && carModelBean.size() > 0) {
                int size = carModelBean.size();
                for (int i = 0; i < size; i++) {
                    CarModelList carModelList = carModelBean.get(i);
                    if (null != carModelList) {
                        List<CarModelList.ModelsBean> modelsBean = carModelList.getModels();
                        if (null != modelsBean && modelsBean.size() > 0) {
                            // Each year group gets a section only once, at its first shown model,
                            // so a group whose models are all filtered out gets no title.
                            boolean flag = true;
                            for (int j = 0; j < modelsBean.size(); j++) {
                                CarModelList.ModelsBean bean = modelsBean.get(j);
                                int sellStatus=bean.getSellStatus();
                                //判断是不是要显示的数据
                                if (stateList.contains(sellStatus)) {
                                    if (flag) {
                                        String year = carModelList.getYear();
                                        mSections.add(year);
                                        // Worked example with isShowModel true: the first year has
                                        // 3 shown models and gets position 1; the next year starts
                                        // after those 3 and gets position 4. With isShowModel
                                        // false, the positions are 0 and 3.
                                        if (onSaleList.size() == 0) {//第一个需要添加
                                            if (isShowModel) {//大于车系页面需要加标题的位置
                                                //这里是放车型年份的标题添加到list中
                                                mSectionPosition.add(1);
                                            } else {
                                                mSectionPosition.add(0);
                                            }
                                        } else {//第二个直接添加车型年份的标题
                                            if (onSaleList.size() > 0) {
                                                if (isShowModel) {
                                                    mSectionPosition.add(onSaleList.size() + 1);
                                                } else {
                                                    mSectionPosition.add(onSaleList.size());
                                                }
                                            }
                                        }
                                        flag = false;
                                    }
                                    // The model is appended after its year's section is recorded,
                                    // so the section positions are computed from the count of
                                    // models before this group.
                                    onSaleList.add(bean);
                                }
                            }
                        }
                    }
                }
                // The listener and the disabled-state list are passed in here; a listener set
                // after this point does not reach the adapter.
                adapter = new CarModelListAdapter(getContext(), onSaleList,
                        mSections, mSectionPosition, carSerialName, listener, carModelId,isShowModel,list);
                // The adapter receives -2 when no default position was given.
                adapter.setDefaultPosition(defaultPosition);
                if(-2!=defaultPosition){
                    adapter.setDefaultPosition(defaultPosition);
                }
                listView.setAdapter(adapter);
                // The adapter is both the data source and the scroll listener of the pinned-header
                // list.
                listView.setOnScrollListener(adapter);
            }
        }
    }

    @Override
    public void setSlidingLayerManager(SlidingLayerManager mSlidingLayerManager) {
        // The manager is stored for the close button.
        this.manager = mSlidingLayerManager;
    }

    /**
     * Must be called before the data response arrives, because the listener is only read when
     * onLoadSuccess creates the adapter.
     */
    public void setListener(CarModelListAdapter.OnCarModelClickListener listener) {
        this.listener = listener;
    }
}
