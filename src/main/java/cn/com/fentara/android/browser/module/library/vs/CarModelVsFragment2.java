/*
 * Runs the car comparison picker. It shows a candidate list kept in DataCache, a short
 * browsing-history list and up to two recommended models, and the user ticks between 2 and 10 of
 * them to compare. Intent extras read in onCreate are merged into the freshly loaded candidate
 * list by initData every time the view is created. Every change (a tap, a delete, a switch or an
 * add event) runs the same chain: recount selections with initSelectData, rebind the adapters,
 * then update the commit button from selectSize. Added or switched models arrive as EventBus
 * events, and the list is written back to DataCache after edits and when the view is destroyed.
 */
package cn.com.fentara.android.browser.module.library.vs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.CommonDSBridgeWebViewActivity;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.model.CarSerialInfo;
import cn.com.fentara.android.browser.model.CarSerialModel;
import cn.com.fentara.android.browser.model.integration.data.IntegrationCounterData;
import cn.com.fentara.android.browser.model.integration.data.IntegrationCounterTopPercent;
import cn.com.fentara.android.browser.model.integration.data.IntegrationTask;
import cn.com.fentara.android.browser.model.integration.data.PageType;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.home.HomeSensorsHelper;
import cn.com.fentara.android.browser.module.inforCenter.integration.IntegrationViewModel;
import cn.com.fentara.android.browser.module.library.vs.adapter.NewCarVsAddAdapter;
import cn.com.fentara.android.browser.module.library.vs.adapter.RecommendCarAdapter;
import cn.com.fentara.android.browser.module.library.vs.adapter.RecordCarAdapter;
import cn.com.fentara.android.browser.module.library.vs.event.AddCarModelV2Event;
import cn.com.fentara.android.browser.module.library.vs.event.CarEvent;
import cn.com.fentara.android.browser.utils.CarVsSelect;
import cn.com.fentara.android.browser.utils.DataCache;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.Recyclers;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.widget.MaxHeightRecyclerView;
import cn.com.fentara.android.common.ui.dialog.NormalDialog;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fendevio.tcloud.module.SimpleRequestCallBackHandler;

import com.velrelin.android.basic.Mofang;
import com.pc.utils.json.JsonUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Listens to its own buttons and to item and child-item clicks from all three adapters;
 * onItemClick tells the adapters apart by identity.
 */
public class CarModelVsFragment2 extends BaseFragment implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Request code handed to the year-list screen when a listed candidate is being switched for
     * another model.
     */
    private static final int REQ_CODE_TO_MODEL_LIST = 100;
    private MaxHeightRecyclerView mRecyclerview;
    private NewCarVsAddAdapter mNewCarVsAddAdapter;
    private View id_add_btn;
    private TextView id_commit_button;
    private View contentView;
    private View id_record_tv;
    private MaxHeightRecyclerView id_record_list;
    private RecordCarAdapter mRecordCarAdapter;
    private View id_edit_button_layout;
    private TextView id_check_all;
    private TextView id_del_btn;
    /**
     * Number of candidate entries whose delete flag is set; recomputed by initDeleteList and shown
     * on the delete button label.
     */
    private int deleteSize = 0;

    /**
     * Candidate list. It is reloaded from DataCache in initData, may be replaced by a new list or
     * a subList view in initIntentData, and is cut back to at most 50 entries after an add event.
     */
    private List<CarVsSelect> dataList = DataCache.getLocalSelectVsData();
    /**
     * Browsing history; only its first three entries that are not already candidates are shown or
     * counted as selections.
     */
    private List<CarVsSelect> historyDataList;
    private TextView mRecommendTv;
    private MaxHeightRecyclerView mRecommendRv;

    /**
     * Final, so the adapter and initSelectData always see the same instance; its contents are
     * replaced in place when recommendations load or are cleared.
     */
    private final List<CarVsSelect> mRecommendDataList = new ArrayList<>();
    private RecommendCarAdapter mRecommendCarAdapter;
    //当前获取推荐车型的id
    private String mRecommendModelId = "";

    /**
     * Passed to every adapter and to isSelected/setSelected, so selection flags are read and
     * written per value of from.
     */
    private String from;
    private String source;
    public int currentPage;
    /**
     * Only one of the four intent inputs below is filled per onCreate: the SERIAL_MODEL_DATA types
     * are tried first, and CAR_MODEL_DATA is read only when that extra is neither type.
     */
    private CarSerialInfo.CarSerialModelItem carSerialModelItem;
    private CarVsSelect carModelBean;
    private ArrayList<CarVsSelect> carModelBeanList;
    private CarSerialModel serialCarSerialMode;
    private String serialId;
    private IntegrationCounterData integrationCounterData;

    /**
     * Counter data tagged with the PK_CAR page type; its root view and top percent are set in
     * onResume before it is reported as page-in.
     */
    public CarModelVsFragment2(){
        integrationCounterData = IntegrationCounterData.Companion.create(PageType.PK_CAR);
    }
    /**
     * Count of distinct selected model ids, copied from mSelectModelIds at the end of
     * initSelectData; the add button and the tap handlers compare it with the limit of 10.
     */
    private int selectSize = 0;
    /**
     * Position in dataList that the next AddCarModelV2Event replaces; -1 means an incoming model
     * is added instead of swapped in.
     */
    private int switchIndex = -1;

    //已选中的车型id列表
    private final ArrayList<String> mSelectModelIds = new ArrayList<>();
    /**
     * Set once a comparison page is opened and cleared in onResume; while it is true,
     * AddCarModelV2Event is ignored.
     */
    private boolean toVsPage;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check keeps a second onCreate on the same instance from registering twice; the
        // matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getActivity() != null) {
            // All inputs come from the hosting activity's intent extras rather than fragment
            // arguments; with no extras every field stays null and initIntentData only trims the
            // cached list.
            if (getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null) {
                Bundle extras = getActivity().getIntent().getExtras();
                source = extras.getString("dalbelia_source", "");
                from = extras.getString("from", "");
                Serializable serializableExtra = extras.getSerializable("SERIAL_MODEL_DATA");
                // serialId is read on its own, and in initIntentData it takes priority over
                // carModelBean and carModelBeanList whenever it is non-empty.
                serialId = extras.getString("SERIAL_ID", null);
                if (serializableExtra instanceof CarSerialModel) {
                    serialCarSerialMode = (CarSerialModel) serializableExtra;
                    Log.d("车系对比添加fragment", "onCreate:---> " + JsonUtil.toJson(serialCarSerialMode));
                } else if (serializableExtra instanceof CarSerialInfo.CarSerialModelItem) {
                    carSerialModelItem = (CarSerialInfo.CarSerialModelItem) serializableExtra;
                    Log.d("车系对比添加fragment", "onCreate:---> " + JsonUtil.toJson(carSerialModelItem));
                } else {
                    Serializable serializableExtra2 = extras.getSerializable("CAR_MODEL_DATA");
                    if (serializableExtra2 instanceof CarVsSelect) {
                        carModelBean = (CarVsSelect) serializableExtra2;
                        Log.d("车系对比添加fragment", "onCreate:---> " + JsonUtil.toJson(carModelBean));
                    } else if (serializableExtra2 instanceof ArrayList) {
                        // The list is cast unchecked; initIntentData later treats each element as
                        // a CarVsSelect.
                        carModelBeanList = (ArrayList<CarVsSelect>) serializableExtra2;
                    } else {
                        Log.d("车系对比添加fragment", "onCreate:---> 空 " );
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and wired only once and then kept. On later calls it is detached
        // from its old parent before being returned again, because a view can have only one
        // parent.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.new_car_new_add, container, false);
            initView(contentView);
        } else {
            ViewGroup vg = (ViewGroup) contentView.getParent();
            if (vg != null) {
                vg.removeAllViewsInLayout();
            }
        }
        // Runs on every onCreateView, including when the kept view is reused, so the intent data
        // is merged again into a freshly loaded cache each time the view is rebuilt.
        initData();
        return contentView;
    }

    private void initView(View contentView) {
        mRecyclerview = contentView.findViewById(R.id.id_list);
        id_record_list = contentView.findViewById(R.id.id_record_list);
        id_record_tv = contentView.findViewById(R.id.id_record_tv);
        mRecommendRv = contentView.findViewById(R.id.id_recommend_list);
        mRecommendTv = contentView.findViewById(R.id.id_recommend_tv);
        id_add_btn = contentView.findViewById(R.id.id_add_btn);
        id_commit_button = contentView.findViewById(R.id.id_commit_button);
        id_edit_button_layout = contentView.findViewById(R.id.id_edit_button_layout);
        id_check_all = contentView.findViewById(R.id.id_check_all);
        id_del_btn = contentView.findViewById(R.id.id_del_btn);
        id_add_btn.setOnClickListener(this);
        id_commit_button.setOnClickListener(this);
        id_check_all.setOnClickListener(this);
        id_del_btn.setOnClickListener(this);
        initRecyclerview();
    }

    private void initRecyclerview() {

        // Three vertical lists share this fragment as item and child-item listener: the
        // candidates, the history and the recommendations.
        Recyclers.initRecyclerLinear(getActivity(), mRecyclerview);
        mNewCarVsAddAdapter = new NewCarVsAddAdapter(from);
        mRecyclerview.setAdapter(mNewCarVsAddAdapter);
        mNewCarVsAddAdapter.setOnItemChildClickListener(this);
        mNewCarVsAddAdapter.setOnItemClickListener(this);
        // The empty view for the candidate list gets a minimum height of 40% of the screen; for
        // example a screen height of 2000 gives 800.
        View emptyView =
                LayoutInflater.from(getContext()).inflate(com.aliyun.demo.R.layout.empty_view, mRecyclerview,
                        false);
        TextView empty_view_tv = emptyView.findViewById(com.aliyun.demo.R.id.id_empty_tv);
        empty_view_tv.setText("暂无对比车型");
        int height = (int) (Env.screenHeight * 0.4);
        emptyView.setMinimumHeight(height);
        mNewCarVsAddAdapter.setEmptyView(emptyView);


        Recyclers.initRecyclerLinear(getActivity(), id_record_list);
        mRecordCarAdapter = new RecordCarAdapter(getActivity(), from);
        mRecordCarAdapter.setOnItemChildClickListener(this);
        mRecordCarAdapter.setOnItemClickListener(this);
        id_record_list.setAdapter(mRecordCarAdapter);

        Recyclers.initRecyclerLinear(mRecommendRv);
        mRecommendCarAdapter = new RecommendCarAdapter(getActivity(), from);
        mRecommendRv.setAdapter(mRecommendCarAdapter);
        mRecommendCarAdapter.setOnItemChildClickListener(this);
        mRecommendCarAdapter.setOnItemClickListener(this);
        mRecommendRv.setAdapter(mRecommendCarAdapter);
    }


    private void initData() {
        // Order matters: reload the cache, merge intent data, ensure history is non-null, count
        // selections before binding, derive the history rows, set the button, and request
        // recommendations keyed on the first candidate last.
        dataList = DataCache.getLocalSelectVsData();
        initIntentData();
        Log.d("车型添加", "initData:   -> " + JsonUtil.toJson(dataList));
        historyDataList = DataCache.getCarModelRecordData();
        initRecordData();
        initSelectData();
        setVsApdaterData();
        setRecordList();
        changeCommitBtn(selectSize);
        //更换车型重新加载推荐车型
        loadRecommendModelList();
    }

    private void loadRecommendModelList() {
        // With no candidates the recommendations are cleared and hidden, and mRecommendModelId is
        // reset so the next non-empty list triggers a fresh request.
        if (dataList == null || dataList.isEmpty()) {
            mRecommendDataList.clear();
            mRecommendCarAdapter.setNewData(mRecommendDataList);
            mRecommendModelId = "";
            mRecommendTv.setVisibility(View.GONE);
            mRecommendRv.setVisibility(View.GONE);
            return;
        }

        // Recommendations depend only on the first candidate, which is where intent and newly
        // added models are placed.
        String carModelId = dataList.get(0).getCarModelId();
        // An empty id leaves whatever recommendations are currently shown untouched.
        if (TextUtils.isEmpty(carModelId)) {
            return;
        }
        // The id is recorded before the request is sent, so a later call with the same first model
        // is skipped whatever the outcome of this request.
        if (TextUtils.equals(mRecommendModelId, carModelId)) {
            return;
        }
        mRecommendModelId = carModelId;
        String url = UrlBuilder.url(Urls.GET_RECOMMEND_MODEL_LIST)
                .param("modelId", carModelId)
                .build();
        PCHttpManager.getInstance().asyncRequest(url, new SimpleRequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                // If parsing throws partway, the beans already built are still returned, because
                // list is returned after the catch.
                List<CarVsSelect> list = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(pcResponse.getResponse());
                    JSONArray jsonArray = jsonObject.optJSONArray("recommendModels");
                    if (jsonArray == null || jsonArray.length() <= 0) {
                        return list;
                    }
                    // At most two recommendations are kept; for example 5 entries in
                    // recommendModels give 2 beans, and 1 entry gives 1.
                    int size = Math.min(jsonArray.length(), 2);
                    for (int i = 0; i < size; i++) {
                        JSONObject optJSONObject = jsonArray.optJSONObject(i);
                        CarVsSelect bean = new CarVsSelect();
                        // Each new bean starts unselected, so recommendations never add to the
                        // selection count until tapped.
                        bean.setPrice(optJSONObject.optString("price"))
                                .setNewPower(optJSONObject.optBoolean("newPower"))
                                .setCarModelId(optJSONObject.optString("id"))
                                .setCarSerialId(optJSONObject.optString("serialGroupId"))
                                .setName(optJSONObject.optString("name"))
                                .setPhoto(optJSONObject.optString("sgPhoto"))
                                .setSelected(false);
                        list.add(bean);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return list;
            }

            @Override
            public void onFailure(int statusCode, Exception e) {
                super.onFailure(statusCode, e);
            }

            @Override
            public void onResponse(Object t, HttpManager.PCResponse pcResponse) {
                super.onResponse(t, pcResponse);
                // The response may arrive after the screen is closing; the view is left alone
                // then.
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }
                List<CarVsSelect> list = (List<CarVsSelect>) t;
                // A null or empty result hides the section but keeps the previous
                // mRecommendDataList contents.
                if (list != null && list.size() > 0) {
                    mRecommendTv.setVisibility(View.VISIBLE);
                    mRecommendRv.setVisibility(View.VISIBLE);
                    mRecommendDataList.clear();
                    mRecommendDataList.addAll(list);
                    mRecommendCarAdapter.setNewData(mRecommendDataList);
                } else {
                    mRecommendTv.setVisibility(View.GONE);
                    mRecommendRv.setVisibility(View.GONE);
                }
                // Recount is needed because previously ticked recommendations were just replaced
                // by fresh unselected beans, so they drop out of mSelectModelIds.
                initSelectData();
                changeCommitBtn(selectSize);
            }
        }, url);
    }

    private void initRecordData() {
        // Fallback so the loops over history in setRecordList and initSelectData never hit null.
        if (historyDataList == null) {
            historyDataList = new ArrayList<>();
        }

    }

    private void setVsApdaterData() {
        // Rebinds the candidate adapter to the current dataList reference, which initIntentData,
        // onEvent or a delete may have replaced or changed.
        mNewCarVsAddAdapter.setNewData(dataList);
    }

    private void setRecordList() {
        if (historyDataList == null || dataList == null) {
            return;
        }
        // Collects the first three history entries not already in the candidate list; for example
        // history [A,B,C,D,E] with B as a candidate gives [A,C,D].
        List<CarVsSelect> setectCarVsSelectDatas = new ArrayList<>();
        for (CarVsSelect bean : historyDataList) {
            if (dataList.contains(bean)) {
                continue;
            }
            setectCarVsSelectDatas.add(bean);
            if (setectCarVsSelectDatas.size() >= 3) {
                break;
            }
        }
        Log.d("处理浏览记录", "carModelRecordData: " + historyDataList.size() + "  dataList:" + setectCarVsSelectDatas.size());
        mRecordCarAdapter.setNewData(setectCarVsSelectDatas);
        // The history header and list are hidden together when no row qualifies.
        isShowRecordList(setectCarVsSelectDatas.size());

    }

    private void isShowRecordList(int size) {
        if (size == 0) {
            id_record_tv.setVisibility(View.GONE);
            id_record_list.setVisibility(View.GONE);
        } else {
            id_record_tv.setVisibility(View.VISIBLE);
            id_record_list.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds mSelectModelIds from scratch in a fixed priority: candidates, then the same
     * up-to-three history rows shown by setRecordList, then recommendations. Once 10 ids are
     * collected, every further selected bean is unselected. For example 9 selected candidates and
     * 2 selected history rows give 10 ids, and the second history row is unticked.
     */
    private void initSelectData() {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        mSelectModelIds.clear();
        for (CarVsSelect bean : dataList) {
            if (bean == null || !bean.isSelected(from)) {
                continue;
            }
            if (mSelectModelIds.size() >= 10) {
                bean.setSelected(false, from);
                continue;
            }
            // A model id selected in more than one list is counted once, so the limit applies to
            // distinct models.
            if (!mSelectModelIds.contains(bean.getCarModelId())) {
                mSelectModelIds.add(bean.getCarModelId());
            }
        }
        int index = 0;
        // index counts only entries not in dataList, matching setRecordList so that only visible
        // history rows contribute.
        for (CarVsSelect bean : historyDataList) {
            if (index >= 3) {
                break;
            }
            if (bean != null && !dataList.contains(bean)) {
                if (bean.isSelected(from)) {
                    if (mSelectModelIds.size() >= 10) {
                        bean.setSelected(false, from);
                    } else if (!mSelectModelIds.contains(bean.getCarModelId())) {
                        mSelectModelIds.add(bean.getCarModelId());
                    }
                }
                index++;
            }
        }
        for (CarVsSelect bean : mRecommendDataList) {
            if (bean == null || !bean.isSelected(from)) {
                continue;
            }
            if (mSelectModelIds.size() >= 10) {
                bean.setSelected(false, from);
                continue;
            }
            if (!mSelectModelIds.contains(bean.getCarModelId())) {
                mSelectModelIds.add(bean.getCarModelId());
            }
        }
        Log.d("处理浏览记录", "initSelectData:---> setSelect.size():" + mSelectModelIds.size());
        // selectSize is derived here only; handlers must call initSelectData before reading it.
        selectSize = mSelectModelIds.size();
    }


    /**
     * Edit mode hides history, commit and add, then recounts the delete flags so the select-all
     * label and delete button match the current flags before the adapter switches to edit rows.
     */
    private void showEditLayout() {
        id_record_tv.setVisibility(View.GONE);
        id_record_list.setVisibility(View.GONE);
        //编辑布局
        id_commit_button.setVisibility(View.GONE);
        id_add_btn.setVisibility(View.GONE);
        initDeleteList();
        mNewCarVsAddAdapter.setEdit(true);
        id_edit_button_layout.setVisibility(View.VISIBLE);

    }

    /**
     * The history section is shown again only if the record adapter has rows, so the hide done by
     * isShowRecordList for an empty list holds.
     */
    private void showDefLayout() {
        if (mRecordCarAdapter.getData() != null && !mRecordCarAdapter.getData().isEmpty()) {
            id_record_tv.setVisibility(View.VISIBLE);
            id_record_list.setVisibility(View.VISIBLE);
        }
        id_commit_button.setVisibility(View.VISIBLE);
        id_add_btn.setVisibility(View.VISIBLE);
        mNewCarVsAddAdapter.setEdit(false);
        id_edit_button_layout.setVisibility(View.GONE);
    }

    /**
     * With 1 selected the label reads 开始对比(1) at alpha 0.3; with 2 or more it is shown at full
     * alpha and enabled.
     */
    private void changeCommitBtn(int number) {
        if (number >= 2) {
            id_commit_button.setEnabled(true);
            id_commit_button.setAlpha(1.0f);
        } else {
            id_commit_button.setAlpha(0.3f);
        }
        id_commit_button.setText("开始对比" + "(" + number + ")");
    }

    /**
     * The first button only closes the dialog; the second removes every candidate whose delete
     * flag is set. The dialog cannot be dismissed any other way because showNormalDialog makes it
     * non-cancelable.
     */
    private void deleteSelect() {
        showNormalDialog(false,
                "确认将所选车型删除？",
                "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        dialog.dismiss();
                    }
                },
                "确认",
                (dialog, which) -> {
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    if (dataList == null) {
                        return;
                    }
                    // Iterating over a copy lets dataList.remove run without disturbing the loop.
                    List<CarVsSelect> deList = new ArrayList<>(dataList);
                    for (CarVsSelect bean : deList) {
                        if (bean.getIsdelete()) {
                            dataList.remove(bean);
                        }
                    }
                    // After removal: recount, rebind, stay in edit mode with recounted flags,
                    // refresh history (removed models can reappear there), then persist.
                    initSelectData();
                    setVsApdaterData();
                    changeCommitBtn(selectSize);
                    showEditLayout();
                    setRecordList();
                    saveData(dataList);
                    dialog.dismiss();
                });
    }

    /**
     * 前往选择车型
     */
    private void gotoAddCar() {
        // Persists nothing itself; the add button handler saves both lists before calling this.
        // The current selection ids and this fragment's toString() are passed to the brand
        // chooser.
        if (dataList != null) {
            Bundle bundle = new Bundle();
            //区分用的
            bundle.putInt("from", 21);
            //id已选车型
            bundle.putSerializable("selectModelIds", mSelectModelIds);
            bundle.putString("reult_class_key", toString());
            // A car chosen from here is added, not switched in.
            switchIndex = -1;
            IntentUtils.startActivity(getActivity(), CarVsSelectBrandActivity.class, bundle);
        }

    }

    private void startVs() {
        Mofang.onEvent(getActivity(), "autolib_compare", "开始对比");
        //跳到快速对比页面
        int size = mSelectModelIds.size();
        // The same 2 to 10 range that initSelectData and the tap handlers enforce is checked once
        // more here.
        if (size < 2) {
            ToastUtils.show("选择两款以上才能进行对比");
            return;
        }
        if (size > 10) {
            ToastUtils.show("最多可选择10款车型");
            return;
        }
        String uri;
        if (EnvUtil.isTest) {
            uri = "https://qa-model.carsite.example/auto/pk/";
        } else {
            uri = "https://m.carsite.example/auto/pk/";
        }
        // Ids are joined in mSelectModelIds order (candidates, history, recommendations); for
        // example ids 101, 202, 303 give the base URL followed by m101-m202-m303.html?hidden=1,
        // with the base chosen by EnvUtil.isTest.
        StringBuilder stringBuilder = new StringBuilder(uri);
        for (int i = 0; i < mSelectModelIds.size(); i++) {
            if (i != 0) {
                stringBuilder.append("-");
            }
            stringBuilder.append("m").append(mSelectModelIds.get(i));
        }
        stringBuilder.append(".html?hidden=1");
        CommonDSBridgeWebViewActivity.start(getActivity(), stringBuilder.toString(), true);
        // Set after the page opens so that add events arriving before this fragment resumes are
        // dropped.
        toVsPage = true;
        // 神策
        HomeSensorsHelper.trackClick("车型库-对比-车型选择",
                "车型选择页面-对比", -1);
        // Reports use of the comparison tool to the integration task tracker.
        IntegrationViewModel.INSTANCE.onAction(
                IntegrationTask.CAR_COMPARISON_TOOL, null, null
        );
    }


    /**
     * Null-guarded write-through of the candidate list to DataCache.
     */
    private void saveData(List<CarVsSelect> dataList) {
        if (dataList != null) {
            DataCache.setCarVsSelectData(dataList);
        }
    }

    /**
     * Null-guarded write-through of the history list to DataCache.
     */
    private void saveRecordData(List<CarVsSelect> dataList) {
        if (dataList != null) {
            DataCache.saveCarModelRecordData(dataList);
        }
    }


    /**
     * 添加车型后处理数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddCarModelV2Event event) {
        if(toVsPage){
            return;
        }
        // Switch case: the incoming model is marked selected and the entry at switchIndex is
        // removed; for example [A,B,C] with switchIndex 1 and incoming D becomes [A,C], then
        // [D,A,C] below.
        if (switchIndex >= 0) {
            //对比中的切换到此操作
            event.selectModel.setSelected(true, from);
            dataList.remove(switchIndex);
            switchIndex = -1;
        }
        //将数据放入最新的位置
        int i = dataList.indexOf(event.selectModel);
        if (i >= 0) {
            dataList.remove(i);
        }
        dataList.add(0, event.selectModel);
        //最多可加入50个车型
        if (dataList.size() > 50) {
            dataList.remove(50);
        }
        // History is refreshed before the recount, because initSelectData walks the same visible
        // history rows; recommendations reload only if the front model changed.
        setRecordList();
        initSelectData();
        setVsApdaterData();
        saveData(dataList);
        changeCommitBtn(selectSize);
        loadRecommendModelList();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarEvent event) {
        // The model is found through a probe bean holding only its id, searching candidates first
        // and then history; only its selection flag is cleared, and neither list changes size.
        if (event.type == 50 || event.type == 40) {
            //对比页取消某个已选择车型
            CarVsSelect select = new CarVsSelect().setCarModelId(event.carModelId);
            if (dataList.contains(select)) {
                int index = dataList.indexOf(select);
                if (-1 != index) {
                    dataList.get(index).setSelected(false, from);
                    try {
                        // notifyDataSetChanged is wrapped so that a failure to redraw does not
                        // stop the recount that follows.
                        mNewCarVsAddAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    initSelectData();
                    setVsApdaterData();
                    changeCommitBtn(selectSize);
                }
            } else if (historyDataList.contains(select)) {
                int index = historyDataList.indexOf(select);
                if (-1 != index) {
                    historyDataList.get(index).setSelected(false, from);
                    try {
                        mRecordCarAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    initSelectData();
                    setVsApdaterData();
                    changeCommitBtn(selectSize);
                }
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        toVsPage = false;
        showDefLayout();
        // The counter holds the root view through a WeakReference and is reported as page-in on
        // every resume; the matching page-out is in onDestroy.
        integrationCounterData.setRootView(new WeakReference<>(contentView));
        integrationCounterData.setTopPercent(IntegrationCounterTopPercent.Top4);
        IntegrationViewModel.INSTANCE.onPageIn(integrationCounterData);
    }

    /**
     * Builds the comparison-style dialog with the two given buttons and shows it right away as
     * non-cancelable, so one of the buttons must be pressed.
     */
    protected NormalDialog showNormalDialog(boolean nightMode,
                                            String message,
                                            String positiveText,
                                            DialogInterface.OnClickListener clickListener1,
                                            String negativeText,
                                            DialogInterface.OnClickListener clickListener2) {
        NormalDialog.Builder builder = new NormalDialog.Builder(getActivity(), nightMode);
        NormalDialog dialog = builder
                .setMessage(message)
                .setPositiveButton(positiveText, clickListener1)
                .setNegativeButton(negativeText, clickListener2)
                .createVs();
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, pairing with onCreate, then reports page-out for the
        // counter data.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        IntegrationViewModel.INSTANCE.onPageOut(integrationCounterData);
    }

    protected void changeEditBtnState() {

    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.id_commit_button:

                startVs();

                break;
            case R.id.id_add_btn:

                // The selection cap is checked before the list-size cap; both must pass before the
                // lists are persisted and the chooser opens.
                if (selectSize >= 10) {
                    ToastUtils.show("最多可选择10款车型");
                    return;
                }
                // The candidate list may not grow beyond DataCache.getMaxSelectVsCarSize(), the
                // same bound initIntentData trims to.
                if (dataList == null || dataList.size() >= DataCache.getMaxSelectVsCarSize()) {
                    ToastUtils.show("车型列表总数已满,请先清理后再进行添加操作");
                    return;
                }
                saveData(dataList);
                saveRecordData(historyDataList);
                gotoAddCar();
                break;
            case R.id.id_check_all:
                //点击全选
                selectAll();

                break;
            case R.id.id_del_btn:
                //删除
                deleteSelect();
                break;
            default:
                break;
        }
    }

    private void selectAll() {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        // The current label decides the direction: 全选 sets every delete flag, any other label
        // clears them all.
        boolean b = "全选".equals(id_check_all.getText().toString());
        for (CarVsSelect bean : dataList) {
            bean.setIsdelete(b);
        }
        initDeleteList();
        mNewCarVsAddAdapter.notifyDataSetChanged();
    }

    private void initDeleteList() {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        // Counts flagged entries; when every entry is flagged (for example 3 of 3) the label
        // becomes 取消全选, otherwise 全选.
        int selNumber = 0;
        for (CarVsSelect bean : dataList) {
            if (bean.getIsdelete()) {
                selNumber++;
            }
        }
        deleteSize = selNumber;
        if (deleteSize != dataList.size()) {
            id_check_all.setText("全选");
        } else {
            id_check_all.setText("取消全选");
        }
        changeDeleteBtn();
    }

    private void changeDeleteBtn() {
        // With no flagged entries the delete button is disabled and dimmed; the label always shows
        // the count, for example 删除(2).
        if (deleteSize > 0) {
            id_del_btn.setEnabled(true);
            id_del_btn.setAlpha(1.0f);
        } else {
            id_del_btn.setEnabled(false);
            id_del_btn.setAlpha(0.3f);
        }
        id_del_btn.setText("删除" + "(" + deleteSize + ")");
    }

    @Override
    public void onDestroyView() {
        // Before the view goes, the candidate list is saved and a CarEvent(90) carrying the
        // candidate count is posted; nothing is posted when dataList is null.
        if (dataList != null) {
            saveData(dataList);
            CarEvent event = new CarEvent(90);
            event.selectSize = dataList.size();
            EventBus.getDefault().post(event);
        }
        super.onDestroyView();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Log.d("车型对比", "onItemChildClick: ---->" + position);
        // Switch: the tapped position is kept in switchIndex and the year list for that model's
        // serial opens with the current selection ids; the next AddCarModelV2Event then replaces
        // the entry at this position.
        if (view.getId() == R.id.id_switch) {
            switchIndex = position;
            //跳转到同级车系不同排量车型
            saveData(dataList);
            CarVsSelect model = dataList.get(position);
            CarVsAddItemByYearsActivity.startForResult(getActivity(), model.getCarSerialId(), model.getCarSerialName(), mSelectModelIds
                    , REQ_CODE_TO_MODEL_LIST);
        } else if (view.getId() == R.id.id_delete) {
            //删除已选中的车型
            if (position >= 0 && position < dataList.size()) {
                // Deletes a single candidate. Recommendations reload because the first candidate
                // may have changed, and the shorter list is saved.
                dataList.remove(position);
                initSelectData();
                setVsApdaterData();
                changeCommitBtn(selectSize);
                loadRecommendModelList();
                saveData(dataList);
                // An empty list also clears the recommendations, so none stay ticked or counted.
                if (dataList.isEmpty()) {
                    //删除完已选车型后，将推荐车型数据也一并清空
                    cleanRecommendData();
                }
            }
        }
    }

    /**
     * 清空推荐车型列表数据
     */
    private void cleanRecommendData() {
        // Clears recommendations in place and recounts, so selections held only by recommendations
        // drop from selectSize.
        if (mRecommendDataList != null) {
            mRecommendDataList.clear();
            mRecommendCarAdapter.notifyDataSetChanged();
            initSelectData();
            changeCommitBtn(selectSize);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The candidate adapter is matched with equals and the recommendation adapter by identity;
        // every other source is treated as the history adapter.
        if (mNewCarVsAddAdapter != null && mNewCarVsAddAdapter.equals(adapter)) {
            //获取到当前点击的条目
            CarVsSelect bean = dataList.get(position);
            // A model can be ticked only while fewer than 10 are selected; unticking is always
            // allowed.
            if (!bean.isSelected(from)) {
                //选择
                if (selectSize < 10) {
                    bean.setSelected(true, from);
                    initSelectData();
                    setVsApdaterData();
                    changeCommitBtn(selectSize);
                } else {
                    ToastUtils.show("最多可选择10款车型");

                }
            } else {
                //去除
                bean.setSelected(false, from);
                initSelectData();
                setVsApdaterData();
                changeCommitBtn(selectSize);
            }
        } else if (mRecommendCarAdapter != null && adapter == mRecommendCarAdapter) {
            //获取到当前点击的条目
            CarVsSelect bean = mRecommendDataList.get(position);
            if (bean == null) {
                return;
            }
            if (!bean.isSelected(from)) {
                //选择
                if (selectSize < 10) {
                    bean.setSelected(true, from);
                    try {
                        mRecommendCarAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    initSelectData();
                    changeCommitBtn(selectSize);
                } else {
                    ToastUtils.show("最多可选择10款车型");

                }
            } else {
                //去除
                bean.setSelected(false, from);
                try {
                    mRecommendCarAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                initSelectData();
                changeCommitBtn(selectSize);
            }
        } else {
            //获取到当前点击的条目
            CarVsSelect bean = mRecordCarAdapter.getItem(position);
            if (bean == null) {
                return;
            }
            if (!bean.isSelected(from)) {
                //选择
                if (selectSize < 10) {
                    bean.setSelected(true, from);
                    try {
                        mRecordCarAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    initSelectData();
                    setVsApdaterData();
                    changeCommitBtn(selectSize);
                } else {
                    ToastUtils.show("最多可选择10款车型");
                }
            } else {
                //去除
                bean.setSelected(false, from);
                try {
                    mRecordCarAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                initSelectData();
                setVsApdaterData();
                changeCommitBtn(selectSize);
            }
            //更新最新的选中数据 浏览记录
            DataCache.updateCarModelRecordData(bean);
        }
    }

    //处理传入的数据
    private void initIntentData() {
        // Merges the intent input into dataList with one of three rules, then trims to the maximum
        // size. A non-empty serialId wins, then a single model bean, then a list of beans.
        if (dataList != null) {
            if (!TextUtils.isEmpty(serialId)) {
                Log.d("处理传递数据", "initIntentData:----> " + serialId);
                //处理车系下面点击过来对比的数据
                List<CarVsSelect> selectedList = new ArrayList<>();
                List<CarVsSelect> noSelectList = new ArrayList<>();
                for (CarVsSelect bean : dataList) {
                    if (bean != null) {
                        // Every candidate from the given serial is selected and moved ahead of the
                        // others, keeping their relative order.
                        if (serialId.equals(bean.getCarSerialId())) {
                            //当前车型是否为选择的车型
                            bean.setSelected(true, from);
                            selectedList.add(bean);
                        } else {
                            noSelectList.add(bean);
                        }
                    }
                }

                CarSerialModel model = serialCarSerialMode;
                // A new bean is built from the intent only when no candidate belongs to the
                // serial; serialCarSerialMode is preferred over carSerialModelItem.
                if (selectedList.isEmpty()) {
                    if (model != null) {
                        Log.d("处理传递数据", "initIntentData:----> model: " + JsonUtil.toJson(model));
                        CarVsSelect newBean = new CarVsSelect();
                        newBean.setSelected(true, from);
                        // The price is normalized: null becomes 暂无报价, a value already containing 万
                        // or 暂无 is kept, and otherwise 万 is appended, so 12.5 becomes 12.5万.
                        if (model.getOldPrice() == null) {
                            //显示暂无报价
                            newBean.setPrice("暂无报价");
                        } else if (model.getOldPrice() != null) {
                            if (model.getOldPrice().contains("万") || model.getOldPrice().contains("暂无")) {
                                newBean.setPrice(model.getOldPrice());
                            } else {
                                newBean.setPrice(model.getOldPrice() + "万");
                            }
                        }
                        newBean.setCarSerialId(serialId);
                        newBean.setCarSerialName(model.getModelName());
                        newBean.setCarModelId(model.getModelId());
                        newBean.setTitle(model.getCarSerialName());
                        // The model image is used when present, otherwise the serial image.
                        if (TextUtils.isEmpty(model.getModelImage())) {
                            newBean.setPhoto(model.getCarSerialImage());
                        } else {
                            newBean.setPhoto(model.getModelImage());
                        }
                        selectedList.add(newBean);
                    } else if (carSerialModelItem != null) {
                        Log.d("处理传递数据", "initIntentData:----> model: " + JsonUtil.toJson(carSerialModelItem));
                        //不同车系兼容处理
                        CarVsSelect newBean = new CarVsSelect();
                        newBean.setSelected(true, from);
                        if (carSerialModelItem.getPrice() == null) {
                            //显示暂无报价
                            newBean.setPrice("暂无报价");
                        } else if (carSerialModelItem.getPrice() != null) {
                            if (carSerialModelItem.getPrice().contains("万") || carSerialModelItem.getPrice().contains("暂无")) {
                                newBean.setPrice(carSerialModelItem.getPrice());
                            } else {
                                newBean.setPrice(carSerialModelItem.getPrice() + "万");
                            }
                        }
                        newBean.setCarSerialId(serialId);
                        newBean.setCarSerialName(carSerialModelItem.carSerialName);
                        newBean.setCarModelId(carSerialModelItem.getModelId());
                        newBean.setTitle(carSerialModelItem.carSerialName);
                        newBean.setState(carSerialModelItem.state);
                        newBean.setName(carSerialModelItem.getName());
                        // The engine codes arrive as strings and go through the String overload of
                        // isNewPower.
                        newBean.setNewPower(isNewPower(carSerialModelItem.yqQdms, carSerialModelItem.yqDllx));
                        newBean.setPhoto(carSerialModelItem.carSerialImage);
                        selectedList.add(newBean);
                    }
                }

                // Selected models of the serial come first, followed by the remaining candidates.
                List<CarVsSelect> newList = new ArrayList<>();
                newList.addAll(selectedList);
                newList.addAll(noSelectList);
                //处理传递过来的车系的排量数据
                dataList = newList;

            } else if (carModelBean != null && !TextUtils.isEmpty(carModelBean.getCarSerialId())) {
                //车系下同排量重复对比处理
                Log.d("处理传递数据", "initIntentData:----> carModelBean:" + carModelBean.getCarModelId());
                CarVsSelect selecModel = carModelBean;

                List<CarVsSelect> newList = new ArrayList<>();

                CarVsSelect existSelecModel = null;
                for (CarVsSelect bean : dataList) {
                    if (bean != null) {
                        // Matches on model id; each match is inserted at index 0, so when several
                        // candidates match, the last one found ends up first.
                        if (selecModel.getCarModelId().equals(bean.getCarModelId())) {
                            //车型id 是否相等即为此处选择的过来车型
                            bean.setSelected(true, from);
                            newList.add(0, bean);
                            existSelecModel = bean;
                        } else {
                            newList.add(bean);
                        }
                    }
                }

                //如果根据车型id没有找到相同的，则放到车型选中第一个位置
                if (existSelecModel == null) {
                    // Without a match, the intent bean itself goes first, exactly as passed in.
                    newList.add(0, selecModel);
                }

                dataList = newList;

            } else if (carModelBeanList != null && !carModelBeanList.isEmpty()) {
                //找到已有的同车型列表数据移至最新位置 去除老数据 这里新添加的车型在最上方
                for (CarVsSelect bean : carModelBeanList) {
                    dataList.remove(bean);
                    dataList.add(0, bean);
                }
            } else {
                Log.d("处理传递数据", "initIntentData:----> 空");
            }
            //当本地选中数据超过上限后只显示上限条数
            if (dataList.size() > DataCache.getMaxSelectVsCarSize()) {
                dataList = dataList.subList(0, DataCache.getMaxSelectVsCarSize());
            }
        }

    }

    /**
     * 屏幕宽度变化时更新列表的最大宽度
     */
    @Override
    protected void onScreenWidthChanged(int oldWidth, int newWidth) {
        super.onScreenWidthChanged(oldWidth, newWidth);
        //用setMaxWidth更新屏幕尺寸
        final int screenWidth = Res.getScreenWidth();
        if (id_record_list != null) {
            id_record_list.setMaxWidth(screenWidth);
            id_record_list.requestLayout();
        }
        if (mRecommendRv != null) {
            mRecommendRv.setMaxWidth(screenWidth);
            mRecommendRv.requestLayout();
        }
        if (mRecyclerview != null) {
            mRecyclerview.setMaxWidth(screenWidth);
            mRecyclerview.requestLayout();
        }

    }

    public static boolean isNewPower(String yqQdms, String yqDllx) {
        // The model list carries the codes as strings; a missing or non-numeric code matches
        // nothing.
        return isNewPower(toCode(yqQdms), toCode(yqDllx));
    }

    /**
     * Parses a trimmed code: " 5 " gives 5, while null or "abc" gives -1, which no rule below
     * accepts.
     */
    private static int toCode(String code) {
        try {
            return code == null ? -1 : Integer.parseInt(code.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static boolean isNewPower(int yqQdms, int yqDllx) {
        // Returns true only when the first code is 3, 5 or 6 and the second is 3, 7, 8 or 12; for
        // example (5, 7) gives true and (5, 4) gives false.
        boolean qdmsMatch = ((yqQdms == 3 || yqQdms == 5 || yqQdms == 6));
        if (qdmsMatch && (yqDllx == 3 || yqDllx == 7 || yqDllx == 8 || yqDllx == 12)) {
            return true;
        }
        return false;
    }


}
