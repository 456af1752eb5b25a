/*
 * Shows a pinned-header list of car models passed in through the fragment arguments, and turns a
 * tap on a row into a model-selection result whose destination depends on the integer "from" read
 * from those arguments. The static factories put the list, photo and type into the bundle, and the
 * longer overload also adds the current selection. onCreate reads the bundle back through
 * getTransferData, and onCreateView inflates the layout once and builds the adapter through
 * initView and loadSuccess. A tap goes through itemClickListener to onModelSelect, which posts an
 * EventBus event, writes comparison data through CarService and CarVsDao, or fills the shared
 * brand object for CarService.handleModelSelectResulte, and usually then pops back through the
 * host activity. selectsIds, mSelectedModelId and mModelId link argument reading, the adapter and
 * the duplicate checks.
 */
package cn.com.fentara.android.browser.module.library.vs;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.dao.CarVsDao;
import cn.com.fentara.android.browser.model.BrandItem;
import cn.com.fentara.android.browser.model.CarModel;
import cn.com.fentara.android.browser.model.CarSerial;
import cn.com.fentara.android.browser.model.CarService;
import cn.com.fentara.android.browser.model.CarserialList4Cal;
import cn.com.fentara.android.browser.module.library.model.event.CarModelPageEvent;
import cn.com.fentara.android.browser.module.library.vs.event.CarEvent;
import cn.com.fentara.android.browser.module.more.utils.CarModelChooseEvent;
import cn.com.fentara.android.browser.utils.CarVsSelect;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.ViewUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;

import com.velrelin.android.basic.Mofang;
import com.pc.utils.json.JsonUtil;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CarVsAddItemHaveUnSaleFragment extends Fragment implements View.OnClickListener {
    /**
     * Stays -1 only when there are no arguments, because getTransferData uses getInt("from"),
     * which gives 0 for a missing key. The code branches on the values 0, 3, 5, 6, 16, 17, 18, 19
     * and 20.
     */
    private int from = -1;
    private String carSerialId;
    private String carSerialTitle;
    private String carSerialBaiPhoto;
    /**
     * The defaults "全部品牌" and "" last only when there are no arguments. Otherwise they become the
     * series title and id, possibly null, and onClick sends them as the result for the
     * all_car_model button.
     */
    private String mResultName, mResultId;
    private String mBrandName;
    /**
     * 区分 上次 出处 表示左或者右
     */
    private boolean isParamTwo = false;
    /**
     * Created in onCreate before getTransferData runs, so that brandId and carserialId can be
     * written into it. onModelSelect fills in the rest before handing it to CarService.
     */
    private BrandItem brand;
    private String mResultClass;
    /**
     * Page name prefix for the Mofang calls. It falls back to "找车" both when the bundle lacks the
     * key and, in onResume, when it is empty.
     */
    private String mMoFang;
    private PinnedHeaderListView listView;
    /**
     * 车型id
     */
    private String mModelId;
    /**
     * 车系选中的车型id
     */
    private String mSelectedModelId;
    private ArrayList<CarSerial.CarSerialItem> dataList;
    private View mView;
    /**
     * Passed unchanged to CarService.handleModelSelectResulte as its last argument.
     */
    private boolean showAll;//是否选中在售/停售
    /**
     * Final, so setSelect and getTransferData clear and refill it in place. The adapter gets this
     * same list, and the from == 3 path without isParamTwo rejects models already in it.
     */
    private final List<String> selectsIds = new ArrayList<>();

    //排序方式区分
    public static int TYPE_IN_SALE = 1; //在售
    public static int TYPE_OUT_SALE = 2;

    /**
     * Only sets defaults. All real data comes later from the arguments bundle in onCreate.
     */
    public CarVsAddItemHaveUnSaleFragment() {
        mResultName = "全部品牌";
        mResultId = "";
        isParamTwo = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before getTransferData, which writes the brand and series ids into this
        // object.
        brand = new BrandItem();

        getTransferData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a container, no view is created at all.
        if (null == container) {
            return null;
        }
        // The view is inflated once and cached in mView. When it is reused, its old parent's
        // children are cleared so the same view can be returned again without already having a
        // parent.
        if (null == mView) {
            mView = inflater.inflate(R.layout.car_vs_add_item_activity_have_unsale, null);

            this.initView(mView);
        } else {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (null != parent) {
                parent.removeAllViewsInLayout();
            }
        }
        FragmentActivity activity = getActivity();

        // Runs on every view creation, so the host activity's current selectModelId takes
        // precedence over any earlier mModelId.
        if (activity instanceof CarVsAddItemHaveUnSaleActivity) {
            String selectModelId = ((CarVsAddItemHaveUnSaleActivity) activity).selectModelId;
            if (!TextUtils.isEmpty(selectModelId)) {
                mModelId = selectModelId;
            }
        }

        return mView;
    }

    /**
     * The caller's bundle becomes the arguments object itself, so any keys it already holds (from,
     * carSerialId, carSerialTitle and so on) reach getTransferData alongside the type, photo and
     * list added here.
     */
    public static CarVsAddItemHaveUnSaleFragment newInstance(Bundle bundle, int type, ArrayList<CarSerial.CarSerialItem> dataList, String carSerialBaiPhoto) {
        CarVsAddItemHaveUnSaleFragment carVsAddItemHaveUnSaleFragment = new CarVsAddItemHaveUnSaleFragment();
        bundle.putInt("type", type);
        Log.d("选车初始", "newInstance-2: "+type);
        bundle.putSerializable("serialBaiPhoto", carSerialBaiPhoto);
        bundle.putSerializable("carModelList", dataList);
        carVsAddItemHaveUnSaleFragment.setArguments(bundle);
        return carVsAddItemHaveUnSaleFragment;
    }

    /**
     * The selection ids and the selected model id are put in fields and also in the arguments bundle.
     */
    public static CarVsAddItemHaveUnSaleFragment newInstance(Bundle bundle, int type,
                                                             ArrayList<CarSerial.CarSerialItem> dataList,
                                                             String carSerialBaiPhoto,
                                                             List<CarVsSelect> select, String selectModelId) {
        CarVsAddItemHaveUnSaleFragment carVsAddItemHaveUnSaleFragment = new CarVsAddItemHaveUnSaleFragment();
        bundle.putInt("type", type);
        Log.d("选车初始", "newInstance-1: "+type);
        bundle.putSerializable("serialBaiPhoto", carSerialBaiPhoto);
        bundle.putSerializable("carModelList", dataList);
        carVsAddItemHaveUnSaleFragment.setArguments(bundle);
        // setSelect must run before the putStringArrayList below, which copies selectsIds into the
        // bundle. The bundle copy is what lets getTransferData restore the selection when Android
        // recreates the fragment from its arguments through the no-argument constructor, since the
        // fields set here would be lost.
        carVsAddItemHaveUnSaleFragment.setSelect(select);
        carVsAddItemHaveUnSaleFragment.setSelectedModelId(selectModelId);
        bundle.putStringArrayList("select_model_ids", new ArrayList<>(carVsAddItemHaveUnSaleFragment.selectsIds));
        bundle.putString("selected_model_id", selectModelId);
        return carVsAddItemHaveUnSaleFragment;
    }

    /**
     * A null list leaves the current ids untouched. Only items whose isSelected is true add their
     * model id, and duplicate ids are kept.
     */
    private void setSelect(List<CarVsSelect> select) {
        if (select != null) {
            selectsIds.clear();
            for (CarVsSelect item : select) {
                if (item.isSelected()) {
                    selectsIds.add(item.getCarModelId());
                }
            }
        }
    }

    private void setSelectedModelId(String selectedModelId) {
        mSelectedModelId = selectedModelId;
    }

    @Override
    public void onResume() {
        FragmentTrackHelper.trackFragmentResume(this);
        super.onResume();
        // With a non-empty mMoFang, the page is reported as "-选择车型页", with an extra event only
        // when it is "购车优惠". Otherwise, which happens with no arguments or an empty string, it
        // becomes "找车" with the "-车系选择页" suffix.
        if (!TextUtils.isEmpty(mMoFang)) {
            if (mMoFang.equals("购车优惠")) {
                Mofang.onExtEvent(getActivity(), Config.PRICE_DOWN_CHOOSE_MODEL, "page", null, 0, null, null, null);
            }
            Mofang.onResume(getActivity(), mMoFang + "-选择车型页");
        } else {
            mMoFang = "找车";
            Mofang.onResume(getActivity(), mMoFang + "-车系选择页");
        }

    }

    @Override
    public void onPause() {
        FragmentTrackHelper.trackFragmentPause(this);
        super.onPause();
        // After onResume has run, mMoFang is never empty, so this pause call matches the resume
        // call.
        if (!TextUtils.isEmpty(mMoFang)) {
            Mofang.onPause(getActivity());
        }

    }

    /**
     * 获取上个界面传递过来的数据
     */
    @SuppressWarnings("unchecked")
    private void getTransferData() {
        // Does nothing without arguments, leaving the constructor defaults and whatever the
        // factory setters put in the fields.
        Bundle bundle = getArguments();
        if (bundle != null) {
            dataList = (ArrayList<CarSerial.CarSerialItem>) getArguments().getSerializable("carModelList");
            carSerialId = bundle.getString("carSerialId");
            carSerialBaiPhoto = bundle.getString("serialBaiPhoto");
            carSerialTitle = bundle.getString("carSerialTitle");
            String brandId = bundle.getString("brand_id_key");
            mBrandName = bundle.getString("brand_name_key");
            mResultName = carSerialTitle;
            mResultId = carSerialId;
            from = bundle.getInt("from");

            isParamTwo = bundle.getBoolean("isParamTwo");
            mMoFang = bundle.getString("mofang_recorde", "找车");
            showAll = bundle.getBoolean("show_all");
            mResultClass = bundle.getString("reult_class_key");
            // When present, the bundle's ids replace those set by setSelect. With the longer
            // factory they hold the same values, and after recreation they are the only source.
            ArrayList<String> savedSelectIds = bundle.getStringArrayList("select_model_ids");
            if (savedSelectIds != null) {
                selectsIds.clear();
                selectsIds.addAll(savedSelectIds);
            }
            // Checked with containsKey so that a bundle without the key keeps the value
            // setSelectedModelId stored, instead of overwriting it with null.
            if (bundle.containsKey("selected_model_id")) {
                mSelectedModelId = bundle.getString("selected_model_id");
            }

            // The brand ids are only written when non-null, so missing keys leave BrandItem's own
            // defaults.
            if (null != brandId && null != brand) {
                brand.brandId = brandId;
            }
            if (null != carSerialId && null != brand) {
                brand.carserialId = carSerialId;
            }
        }
    }

    private void initView(View rootView) {
        listView = (PinnedHeaderListView) rootView.findViewById(R.id.car_vs_add_item_activity_listview);
        // Inflated with the list as parent but not attached, so its layout params resolve while
        // the list draws it itself as the pinned header.
        View headerView = getLayoutInflater().inflate(R.layout.car_pinnedheaderlistview_header_layout_padding15_carvs, listView, false);
        listView.setPinnedHeaderView(headerView);
        listView.setOnItemClickListener(itemClickListener);
        // The data is already available from the arguments, so the adapter is built right away
        // with no loading step.
        this.loadSuccess();

    }

    /**
     * 列表点击事件
     */
    private final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            // Turns the raw ListView position into an index into dataList. Taps that fall outside
            // the list skip selection but still reach the tracking at the end.
            int realPosition = ViewUtils.fomatListViewPosition(parent, position);
            if (null != dataList && dataList.size() > realPosition) {
                if (getActivity() != null) {
                    // Set as soon as a valid row is tapped, before any of the duplicate checks
                    // below.
                    getActivity().setResult(Activity.RESULT_OK);
                }
                String modelId = dataList.get(realPosition).getId();

                // CarService.isPicVs is a static flag shared with other screens. A model already
                // held in vsModelId1 or vsModelId2 is rejected. Otherwise the flag is cleared, so
                // later picks take the normal path, and the activity is closed.
                if (CarService.isPicVs) {
                    if (modelId.equals(CarService.vsModelId1) || modelId.equals(CarService.vsModelId2)) {//已在车模列表
                        ToastUtils.show(getActivity().getApplicationContext(), "该款车型已在对比列表中，请换一款车型", Toast.LENGTH_LONG);
                        return;
                    } else {//不在
                        CarService.isPicVs = false;
                        onModelSelect(dataList, realPosition);
                        onBackPressed();
                    }
                } else {
                    onModelSelect(dataList, realPosition);
                }

                // For from 17, onModelSelect has already posted CarEvent(60) unless the model
                // equals mModelId. This CarModelChooseEvent is posted in every case, carrying both
                // the series and the model names.
                if (from == 17) {
                    String modelName = dataList.get(realPosition).getTitle();
                    EventBus.getDefault().post(new CarModelChooseEvent(carSerialId, carSerialTitle, modelId, modelName));
                } else if (from == 18) {
                    String modelName = dataList.get(realPosition).getTitle();
                    Log.d("车型选车", "onItemClick: --> modelName:"+ modelName + " modelId:"+modelId);
                    CarModelPageEvent orderPageEvent = new CarModelPageEvent();
                    orderPageEvent.type = 123;
                    orderPageEvent.carModelId = modelId;
                    EventBus.getDefault().post(orderPageEvent);

                    onBackPressed();
                    return;
                }
            }


            // Runs for every tap except the from 18 path and the rejected isPicVs case, both of
            // which return early.
            if (from == 6) {
                Mofang.onExtEvent(getActivity(), 10600, "event", null, 0, new String[]{carSerialId}, null, null);
            } else if (from == 3) {
                Mofang.onExtEvent(getActivity(), 10597, "event", null, 0, new String[]{carSerialId}, null, null);
            } else if (from == 5) {
                Mofang.onExtEvent(getActivity(), 10621, "event", null, 0, new String[]{carSerialId}, null, null);
            }
        }
    };

    /**
     * 最终加载成功
     *
     */
    private void loadSuccess() {
        CarVsAddItemAdapter carVsAddItemAdapter;
        // With an empty or null list, or a detached fragment, no adapter is set and the list stays
        // blank.
        if (null != dataList && dataList.size() > 0 && null != getActivity()) {
            // Only from 6, 17 and 18 use the three-argument constructor, but setFrom is called for
            // every case.
            if (from == 6 || from == 17 || from == 18) {
                carVsAddItemAdapter = new CarVsAddItemAdapter(getActivity().getLayoutInflater(), this.dataList, this.from);
            } else {
                carVsAddItemAdapter = new CarVsAddItemAdapter(getActivity().getLayoutInflater(), this.dataList);
            }

            carVsAddItemAdapter.setFrom(from);
            carVsAddItemAdapter.setSelectData(selectsIds);
            carVsAddItemAdapter.setSelectedModelId(mSelectedModelId);
            // The adapter also serves as the list's scroll listener, and it gets the selected ids
            // so it can render the current selection.
            listView.setOnScrollListener(carVsAddItemAdapter);
            listView.setAdapter(carVsAddItemAdapter);
        }
    }

    /**
     * Delegates to the host activity and does nothing once the fragment is detached.
     */
    public void onBackPressed() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    private void onModelSelect(ArrayList<CarSerial.CarSerialItem> dataList, int realPosition) {
        Log.d("对比品牌", "onModelSelect:---->position: "+realPosition);
        CarSerial.CarSerialItem c = dataList.get(realPosition);
        // A null item in the list ends the call without posting or saving anything.
        if (c == null) {
            return;
        }
        if (from == 18) {//分期选车,不在此处理
            Log.d("车型选车", "onModelSelect:---->position: "+realPosition);
        } else if (from == 3) {
            // isParamTwo path: the choice is stored through CarService instead of being posted as
            // an event. A model not yet added is saved and the activity closes; an already added
            // model is rejected when nothing is saved yet.
            if (isParamTwo) {
                ArrayList<CarVsSelect> allData = CarService.getCarVsSelectedData(getActivity());
                if (allData == null || allData.size() == 0) {
                    if (!CarService.isAddVs(getActivity(), c.getId())) {
                        Log.d("对比品牌", "onModelSelect:---->CarService.isAddVs 111");
                        CarService.setCarVsSelectItem(carSerialId, c.getId(),
                                carSerialTitle + " " + c.getTitle(), c.getPhoto(), getActivity());
                        onBackPressed();
                    } else {
                        Toast tt = Toast.makeText(this.getActivity(), "该车型已存在，不可重复添加", Toast.LENGTH_LONG);
                        tt.setGravity(Gravity.CENTER, 0, 0);
                        tt.show();
                        return;
                    }

                } else {
                    if (!CarService.isAddVs(getActivity(), c.getId())) {
                        Log.d("对比品牌", "onModelSelect:---->CarService.isAddVs 222");
                        CarService.setCarVsSelectItem(carSerialId, c.getId(),
                                carSerialTitle + " " + c.getTitle(), c.getPhoto(), getActivity());
                        onBackPressed();
                    } else {
                        // The model was added before, so it is rejected only when one of the
                        // currently selected items already has it. Otherwise its stored entry is
                        // unselected through CarVsDao and written again as a new selection.
                        ArrayList<CarVsSelect> allData1 = CarService.getCarVsSelectedData(getActivity());
                        ArrayList<CarVsSelect> selectedList = new ArrayList<CarVsSelect>();
                        for (int i = 0; i < allData1.size(); i++) {
                            CarVsSelect allItem = allData1.get(i);
                            if (allItem.isSelected()) {
                                selectedList.add(allItem);
                            }
                        }
                        String modelId = c.getId();
                        if (!TextUtils.isEmpty(modelId)) {
                            for (int i = 0; i < selectedList.size(); i++) {
                                CarVsSelect selectItem = selectedList.get(i);
                                if (modelId.equals(selectItem.getCarModelId())) {
                                    Toast tt = Toast.makeText(this.getActivity(), "该车型已存在，不可重复添加", Toast.LENGTH_LONG);
                                    tt.setGravity(Gravity.CENTER, 0, 0);
                                    tt.show();
                                    return;
                                }
                            }

                            for (int j = 0; j < allData1.size(); j++) {
                                CarVsSelect allItem = allData1.get(j);
                                if (modelId.equals(allItem.getCarModelId())) {
                                    ArrayList<CarVsSelect> allData2 = CarService.getCarVsSelectedData(getActivity());
                                    for (int k = 0, n = allData2.size(); k < n; k++) {
                                        CarVsSelect curVsSelect = allData2.get(k);
                                        if (curVsSelect.getCarModelId().equals(modelId)) {
                                            curVsSelect.setSelected(false);
                                            Log.d("对比品牌", "onModelSelect:---->CarService.for 333");
                                            CarVsDao.getInstance(getActivity()).updateSelect(modelId);
                                            CarService.setCarVsSelectItem(carSerialId, c.getId(),
                                                    carSerialTitle + " " + c.getTitle(), c.getPhoto(), getActivity());
                                            onBackPressed();
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

             else if (selectsIds.contains(c.getId())){
                Toast tt = Toast.makeText(this.getActivity(), "该车型已存在，不可重复添加", Toast.LENGTH_LONG);
                tt.setGravity(Gravity.CENTER, 0, 0);
                tt.show();
                return;
            } else {
                Log.d("对比品牌", "onModelSelect:---->CarService.setCarVsSelectItem ");
                CarVsSelect carVsSelect = new CarVsSelect();
                String brandName = carSerialTitle;
                String modelName = c.getTitle();
                // Strips the series title from the model name. For example, with series "A3" and
                // model "A3 1.4T", setCarSerialName gets " 1.4T". replace removes every
                // occurrence, not only the leading one.
                if (modelName.startsWith(carSerialTitle)) {
                    modelName = modelName.replace(carSerialTitle, "");
                }
                carVsSelect.setCarSerialId(carSerialId).setCarModelId(c.getId()).setCarSerialName(modelName).
                        setTitle(brandName).setPrice(c.getPrice()).setSelected(true);
                if (null != c.getPhoto()) {
                    carVsSelect.setPhoto(c.getPhoto());
                }
                EventBus.getDefault().post(new CarEvent(carVsSelect));
                onBackPressed();
            }
        } else if (from == 16 || from == 17) {
            // Re-picking the model in mModelId posts nothing and leaves the screen open. Any other
            // model is posted as a selected CarEvent with code 60.
            if (!(mModelId != null && mModelId.equals(c.getId()))) {
                CarVsSelect carVsSelect = new CarVsSelect();
                carVsSelect.setCarSerialId(carSerialId).setCarModelId(c.getId()).setCarSerialName(c.getTitle()).
                        setTitle(carSerialTitle).setPrice(c.getPrice()).setSelected(true);

                EventBus.getDefault().post(new CarEvent(60, carVsSelect));
                onBackPressed();
            }

        } else if (from == 19 || from == 20) {
            // Same rule as above, but it uses code 120 and leaves the selected flag unset.
            if (!(mModelId != null && mModelId.equals(c.getId()))) {
                CarVsSelect carVsSelect = new CarVsSelect();
                carVsSelect.setCarSerialId(carSerialId)
                        .setCarModelId(c.getId())
                        .setCarSerialName(c.getTitle())
                        .setTitle(carSerialTitle)
                        .setPrice(c.getPrice());

                EventBus.getDefault().post(new CarEvent(120, carVsSelect));
                onBackPressed();
            }
        }
        //----------传递选择车型的数据给调用页面--------------
        if (from == 0 || from == 6 || from == 5 || from == 3) {
            CarModel.CarModelItem model = new CarModel.CarModelItem();
            CarserialList4Cal.CarSerialItem serial = new CarserialList4Cal.CarSerialItem();
            String rjBzzw = c.getRjBzzw();

            model.setTitle(c.getTitle()).setId(c.getId()).setPrice(c.getPrice()).setPhoto(c.getPhoto()).
                    setIsYqPlcc(c.getIsYqPlcc()).setPl(c.getPl()).setIntroduce(c.getIntroduce()).setRjBzzw(rjBzzw);
            // jxMinPrice is copied so the price step below can prefer it over the model's own
            // price.
            model.jxMinPrice = c.jxMinPrice;

            serial.setId(c.getId());
            serial.setName(carSerialTitle);
            serial.setPhoto(c.getPhoto());
            serial.setCurrCarModel(model);
            // The serial wraps the model and is attached to brand, and the price step below reads
            // it back through getCurrCarserial().getCurrCarModel().
            brand.setCurrCarserial(serial);
            brand.setResultClass(mResultClass);
            brand.setName(mBrandName);//品牌名称
            brand.setSerialName(carSerialTitle);//车系名称
            brand.resultName = c.getTitle();
            brand.resultId = c.getId();

            brand.setIntroduce(c.getIntroduce());
            brand.setRjBzzw(rjBzzw);
            brand.setPl(c.getPl());
            brand.gzs = c.getGzs();
            brand.setLogo(c.getPhoto());
            if (!TextUtils.isEmpty(carSerialBaiPhoto)) {
                brand.setBaiLogo(carSerialBaiPhoto);
            }
            brand.yqQdms = c.getYqQdms();
            // No result is delivered unless the model price passes StringUtils.hasDigit, so a
            // price with no digits only fills brand and leaves the screen open.
            if (brand != null && StringUtils.hasDigit(brand.getCurrCarserial().getCurrCarModel().getPrice())) {
                CarModel.CarModelItem carModel = brand.getCurrCarserial().getCurrCarModel();

                // A non-empty jxMinPrice takes precedence and is written to both brand and model,
                // with "万" removed; for example, "12.58万" becomes "12.58". Otherwise only brand
                // gets the model price without "万".
                if (!TextUtils.isEmpty(carModel.jxMinPrice)) {
                    if (carModel.jxMinPrice.contains("万")) {
                        brand.setPrice(carModel.jxMinPrice.replace("万", ""));
                        carModel.setPrice(carModel.jxMinPrice.replace("万", ""));
                    } else {
                        brand.setPrice(carModel.jxMinPrice);
                        carModel.setPrice(carModel.jxMinPrice);
                    }
                } else {
                    brand.setPrice(carModel.getPrice().replace("万", ""));
                }
                Log.d("对比品牌", "onModelSelect:---->from--计算器setPrice:" + brand.getPrice());
                if (getActivity() != null) {
                    getActivity().setResult(Activity.RESULT_OK);
                }
                Log.d("对比品牌", "onModelSelect:---->from--计算器:" + from);
                Log.d("对比品牌", "onModelSelect:---->from--计算器:" + JsonUtil.toJson(brand));
                // Hands brand and showAll to CarService under code 48, after the activity result
                // has been set to OK.
                CarService.handleModelSelectResulte(getActivity(),
                        48, brand, showAll);

            }

        }
    }


    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            // Sends the series title and id held in mResultName and mResultId, or the constructor
            // defaults when there were no arguments. The extra tracking event applies only for
            // from 5.
            case R.id.all_car_model: {
                if (getActivity() != null) {
                    getActivity().setResult(Activity.RESULT_OK);
                }
                CarService.handleModelSelectResulte(getActivity(), 16, mResultName, mResultId, mResultClass);
                if (from == 5) {
                    Mofang.onExtEvent(getActivity(), 10621, "event", null, 0, new String[]{carSerialId}, null, null);
                }
                break;
            }
        }
    }

    /**
     * This override and the two after it only pass the lifecycle change to FragmentTrackHelper, so
     * auto-tracked page views follow the fragment's visibility and view creation.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
