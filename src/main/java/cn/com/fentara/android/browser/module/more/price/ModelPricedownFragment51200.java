/*
 * Shows a pull-to-refresh list of car price-down entries for one city area, narrowed by a brand,
 * serial or model choice or by a filter option, and ordered by a pick from a sort menu. onCreate
 * runs initConfig, which fills the brand choice and the AttachInfo query state from the arguments
 * or saved preferences and builds the sort menu entries; onCreateView inflates once, sets the city
 * and starts a refresh. The list's refresh listener calls loadData or loadMoreData, which turn
 * AttachInfo into a TreeMap of request parameters for PriceDownHelper, whose callbacks fill the
 * adapter and the page count. Event-bus events change the filters and either reload at once or set
 * fromDifClsevent so onResume reloads. Item callbacks open the detail page, the ask-price page, or
 * a phone call that first passes a CALL_PHONE permission check and a confirm dialog.
 */
package cn.com.fentara.android.browser.module.more.price;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.BrandItem;
import cn.com.fentara.android.browser.model.PriceDownInfo;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.BaseSimpleAdapter;
import cn.com.fentara.android.browser.module.bbs.event.CityEvent;
import cn.com.fentara.android.browser.module.library.OptionEvent;
import cn.com.fentara.android.browser.module.library.model.CarModelActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelNeedPromoteActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.subscibe.event.CarDiscountActivity;
import cn.com.fentara.android.browser.utils.AppUtils;
import cn.com.fentara.android.browser.utils.ChannelUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.DialogUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.ViewUtils;
import cn.com.fentara.android.common.adapter.BusEventAdapter;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;
import cn.com.fentara.android.common.ui.dialog.RequestPermissionDialog;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.pulltorefreshscroller.OnAtTopLinstener;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class ModelPricedownFragment51200 extends BaseFragment implements OnAtTopLinstener {

    /**
     * Also handed to the list as its refresh time tag in initView.
     */
    protected static final String TAG = ModelPricedownFragment51200.class.getSimpleName();

    /**
     * Sizes mTopMenuLayouts, which holds the brand frame at 0 and the sort frame at 1.
     */
    public final static int TOP_MENU_INDEX_COUNT = 2;
    /**
     * With FIND_CAR the filter/sort bar is hidden and requests always order by discountRange;
     * PRICE_DOWN is the default action and is also sent as "from" to the brand chooser.
     */
    public final  static int FIND_CAR=4;
    public final static int PRICE_DOWN=5;



    /**
     * Written into optionType: TYPE_BRAND by the BrandItem overload of setBrandInfo, TYPE_FILTER
     * by the OptionEvent overload.
     */
    private static final int TYPE_BRAND = 17;
    private static final int TYPE_FILTER = 34;
    /**
     * Index of the first sort entry, which maps to the "popularity" order string in
     * menuRequestStr.
     */
    private static final int DEFAULT_MENU_POSITION=0;

    private FrameLayout[] mTopMenuLayouts;

    private TextView mNodataView;
    private LinearLayout mPopMenuLinearLayout;
    private TextView mBrandTextView;
    private TextView mSortTextView;
    private View mTopMenuSpliteLine;
    private View mTopLine;
    private PullToRefreshListView mListView;
    private PriceDownAdapter mListViewAdapter;
    private PriceDownInfo.PriceDownHelper mPriceDownHelper;
    /**
     * Created lazily and reused for every request, so initRequestParams must remove keys that no
     * longer apply instead of relying on a fresh map.
     */
    private Map<String, String> mRequestParams;
    private String choosedBrandId = "";
    private String choosedBrandName;
    /**
     * One of the Brand type constants; setBrandId uses it to pick which AttachInfo id receives
     * choosedBrandId, and initRequestParams uses it to pick which id parameter is sent.
     */
    private int choosedBrandType = Brand.NO_TYPE;
    /**
     * Comes from the arguments and is only used by setCity when the fragment runs in "assistant"
     * mode.
     */
    private String areaId = "1";
    private String city = null;
    /**
     * When it equals "assistant", setCity prefers the argument areaId over the user's selected
     * city.
     */
    private String assistant="";
    /**
     * Index shared by mSortInfos, menuNames and menuRequestStr; saved under
     * "discount.config"/"menu_index" on selection and in onDestroy.
     */
    private int mCurrentSelectedPosition = DEFAULT_MENU_POSITION;
    private BusEventAdapter mBusEventAdapter;


    private int action;
    private int mMoFangFrom;
    private boolean fromCarSerial;
    /**
     * Set when a filter event arrives while the fragment is not in front, so onResume reloads;
     * while true, loadData also suppresses the empty-result toast.
     */
    private boolean fromDifClsevent = false;
    protected AttachInfo mAttachInfo;
    private boolean isFirstLoad;
    /**
     * Read from the "needHideToast" argument; when true, loadData skips its empty-result toast and
     * showLoadFailureToast is left to show it once later.
     */
    private boolean needShowToastLater = false;

    /**
     * Sent to the ask-price page under Config.KEY_URL.
     */
    private String preUrl = "";

    /**
     * Shows the no-discount toast only when it was deferred, the list is empty and no load is
     * running, then clears the flag so it appears once; during a load the flag is kept for a later
     * call.
     */
    public void showLoadFailureToast() {
        if (needShowToastLater && mListViewAdapter.isEmpty() && !isloading()) {
            ToastUtils.show(getActivity(), "抱歉：当前条件暂无降价信息", Toast.LENGTH_LONG);
            needShowToastLater = false;
        } else if (isloading()) {
            return;
        }

    }

    /**
     * A visible progress bar inside the exception view is taken as a request still in flight.
     */
    private boolean isloading() {
        return mExceptionView != null && mExceptionView.getProgressBar().isShown();
    }

    /**
     * Arguments key and values for the page action; initConfig falls back to PRICE_DOWN when the
     * key is absent.
     */
    public final static class Action {
        public final static String ACTION_KEY = "page_action";
        public final static int ACTION_NO_ACTION = 5;
        public final static int ACTION_HIDE_TOP_INDEX = 4;
        public final static int ACTION_HIDE_INDICATOR = 6;
    }

    /**
     * Preference file and keys for the brand choice restored when the fragment has no arguments,
     * plus the brand type values compared against choosedBrandType.
     */
    public final static class Brand {
        public final static String BRAND_SELECTED_SHP = "brand_selected_file";
        public final static String BRAND_SELECTED_ID_KEY = "brand_selected_id_key";
        public final static String BRAND_SELECTED_BRAND_NAME = "brand_selected_brand_name";
        public final static String BRAND_SELECTED_TYPE_KEY = "brand_selected_type_key";
        public final static String ALL_BRAND_STR = "全部品牌";
        public static final int ALL_CAR_MODEL = 16;
        public static final int ALL_CAR_SERIAL = 32;
        public static final int SPECIAL_CAR_MODEL = 48;
        public static final int NO_TYPE = -1;
    }

    private CustomException mExceptionView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initConfig();
        BusProvider.getEventBusInstance().register(this);
    }




    @Override
    public void onResume() {
        // Applies a filter change that arrived while the fragment was in the background: refresh
        // the city, then refresh the list.
        super.onResume();
        if (fromDifClsevent) {
            fromDifClsevent = false;
            setCity();
            updatePriceInfo();
        }
        if (mAttachInfo != null && !TextUtils.isEmpty(mAttachInfo.pe) && !TextUtils.isEmpty(mAttachInfo.ps)) {
        }
        Mofang.onResume(getActivity(), "找车-车型优惠页");
    }

    /**
     * Mutable query state for the list: pageNo and pageEnd drive paging, pageSize 20 is both the
     * request size and the threshold for disabling load-more, and ps, pe and jb hold the filter
     * values from an OptionEvent.
     */
    private final class AttachInfo {
        String city = null;
        int pageNo = 1;
        String areaId = "1";
        int pageSize = 20;
        String modelId;
        int total = 0;
        int pageEnd = 1;
        String serialId = null;
        String brandId = null;
        String ps = null;
        String pe = null;
        String jb = null;
    }

    /**
     * Root view kept across view recreation so the list and its data survive.
     */
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }
        if (view == null) {
            view = inflater.inflate(R.layout.pricedown_layout, null);
            initView(view);
            setCity();
            updatePriceInfo();
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PreferencesUtils.setPreferences(getActivity(), "discount.config", "menu_index", mCurrentSelectedPosition);
        BusProvider.getEventBusInstance().unregister(this);
    }


    /**
     * Binds the views and list callbacks, then derives mMoFangFrom from the host activity; the
     * empty-state text view differs when fromCarSerial is set, which also hides the top
     * separators.
     */
    private void initView(View view) {
        mTopMenuSpliteLine = view.findViewById(R.id.topmenu_bottom_line);
        mTopLine = view.findViewById(R.id.top_sep_line);
        mExceptionView = (CustomException) view.findViewById(R.id.exceptionView);
        mExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                ModelPricedownFragment51200.this.reLoad();
            }
        });
        if (fromCarSerial) {
            mNodataView = (TextView) view.findViewById(R.id.car_serial_no_discount);
            mTopLine.setVisibility(View.GONE);
            mTopMenuSpliteLine.setVisibility(View.GONE);
        } else {
            mNodataView = (TextView) view.findViewById(R.id.no_data);
        }
        mPopMenuLinearLayout = (LinearLayout) view.findViewById(R.id.layout);
        mBrandTextView = (TextView) view.findViewById(R.id.textView_brand);
        mSortTextView = (TextView) view.findViewById(R.id.textView_order);
        // menuNames was filled in initConfig, so the sort label can be set here from the restored
        // index.
        try {
            if (TextUtils.isEmpty(choosedBrandName)) {
                mBrandTextView.setText("筛选");
            } else {
                mBrandTextView.setText(choosedBrandName);
            }
            mSortTextView.setText(menuNames[mCurrentSelectedPosition]);
        } catch (Exception e) {
        }

        try {
            mTopMenuLayouts = new FrameLayout[TOP_MENU_INDEX_COUNT];
            mTopMenuLayouts[0] = (FrameLayout) view.findViewById(R.id.frameLayout_brand);
            mTopMenuLayouts[1] = (FrameLayout) view.findViewById(R.id.frameLayout_order);
            for (int i = 0; i < mTopMenuLayouts.length; i++) {
                mTopMenuLayouts[i].setOnClickListener(mOnClickListener);
            }
        } catch (Exception e) {
        }
        try {
            // The adapter receives mMoFangFrom before it is recomputed below; setmMofangLabel
            // later passes it the activity-based value.
            mListViewAdapter = new PriceDownAdapter(getActivity(), mMoFangFrom);
            mListView = (PullToRefreshListView) view.findViewById(R.id.listview);
            if (action == FIND_CAR) {
                mPopMenuLinearLayout.setVisibility(View.GONE);
                mListView.setFocusable(false);
                mListView.setFocusableInTouchMode(false);
            }
            mListView.setAdapter(mListViewAdapter);
            mListViewAdapter.setListener(new PriceDownAdapter.onPriceItemClickListener() {
                @Override
                public void onContainerItemClick(ViewGroup container, int position) {
                    if(getActivity()==null){
                        return;
                    }
                    //跳转到降价详情页
                    int totalCount = mListViewAdapter.getCount();
                    // Guards against positions outside the adapter before casting the item.
                    if (position < totalCount && position >= 0) {
                        PriceDownInfo.PriceDown item = (PriceDownInfo.PriceDown) mListViewAdapter.getItem(position);
                        PriceDownDetailActivity.startActicity(getActivity(), 0, String.valueOf(item.modelId), String.valueOf(item.dealerNewsId), item.modelName, item.serialGroupId, item.image);
                    }
                }

                @Override
                public void onAskPriceItemClick(PriceDownInfo.PriceDown item) {
                    if(getActivity()==null){
                        return;
                    }
                    //询价
                    try {
                        Intent intent = new Intent(getActivity(), CarModelNeedPromoteActivity.class);
                        intent.putExtra("modelId", String.valueOf(item.modelId));
                        intent.putExtra("modelName", item.modelName);
                        intent.putExtra("dealerId", String.valueOf(item.dealerId));
                        intent.putExtra("dealerName", item.dealerName);
                        intent.putExtra("url", item.image);
                        intent.putExtra("serialId", item.serialGroupId);
                        intent.putExtra(Config.KEY_URL, preUrl);
                        intent.putExtra("modelPrice", "" + item.price);

                        // Only one price extra is sent: a positive discount is divided by 10000.0
                        // (35000 becomes "3.5"), otherwise the gift price when haveGift is
                        // non-zero, otherwise the model type.
                        if (item.discount > 0) {
                            intent.putExtra("discount", "" + item.discount / 10000.0);
                        } else if (item.haveGift != 0) {
                           intent.putExtra("giftPrice", "" + item.giftPrice);
                        } else {
                           intent.putExtra("modelType", ""+item.modelType);
                        }
                        // Tracking events differ by mMoFangFrom (1 main discount page, 0 car
                        // model, 2 car serial, 3 full discount list); only 1 and 3 also tag the
                        // intent with Config.KEY_FROM_WHERE.
                        if (mMoFangFrom == 1) {
                            Mofang.onExtEvent(getActivity(), Config.DISCOUNT_MINE, "event", null, 0, null, null, null);

                            //统计点
                            Mofang.onExtEvent(getActivity(), Config.CAR_MAIN_DISCOUNT, "event", null, 0, null, null, null);
                            intent.putExtra(Config.KEY_FROM_WHERE, Config.CAR_DISCOUNT_MAIN_SUCCESS);

                        } else if (mMoFangFrom == 0) {
                            Mofang.onExtEvent(getActivity(), Config.CAR_MODEL_GET_PRICE, "event", null, 0, null, null, null);
                        } else if (mMoFangFrom == 2) {
                            //车系  车款中 的 优惠
                            Mofang.onExtEvent(getActivity(), Config.CARSERIES_DISCOUNT_MINE, "event", null, 0, null, null, null);
                        } else if (mMoFangFrom == 3) {
                            //完整优惠列表
                            Mofang.onExtEvent(getActivity(), Config.CAR_LIST_DISCOUNT, "event", null, 0, null, null, null);
                            intent.putExtra(Config.KEY_FROM_WHERE, Config.CAR_DISCOUNT_LIST_SUCCESS);
                        }
                        IntentUtils.startActivity(getActivity(),intent);
                    } catch (ClassCastException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCallItemClick(PriceDownInfo.PriceDown item) {
                    if(getActivity()==null){
                        return;
                    }
                    if (item == null) {
                        return;
                    }
                    // Stored in a field because callPhone may run later, from
                    // onRequestPermissionsResult, after the permission dialog.
                    phoneNumber = item.phone;

                    //统计点 打电话
                    Mofang.onEvent(getActivity(), "autolib_ask4price", "电话咨询");
                    // The counter and the POST to Urls.PRICE_400 happen on every call click,
                    // before the permission check, so they are recorded even if the call is never
                    // placed.
                    CountUtils.incCounterAsyn(Config.COUNTER_CALL);
                    Map<String, String> params = new HashMap<>();
                    params.put("poc400Phone", item.phone);
                    params.put("dealerId", item.dealerId + "");
                    params.put("sgId", item.serialGroupId);
                    params.put("modelId", "" + item.modelId);
                    HttpManager.getInstance().asyncRequest(Urls.PRICE_400, null, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, Urls.PRICE_400, null, params);

                    // From API 23 CALL_PHONE is a runtime permission: without it an explanation
                    // dialog appears, and its "yes" requests the permission, whose result arrives
                    // in onRequestPermissionsResult.
                    if(Build.VERSION.SDK_INT>=23){
                        int checkPersimssion= ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE);
                        if(checkPersimssion!=PackageManager.PERMISSION_GRANTED){
                            dialog = DialogUtils.showPermissionDialog(getActivity(), true, 4, -1, new RequestPermissionDialog.callBack() {
                                @Override
                                public void cancel() {
                                    dialog.dismiss();
                                }

                                @Override
                                public void yes() {
                                    dialog.dismiss();
                                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
                                }
                            });
                        }else{
                            callPhone();
                        }
                    }else {
                        callPhone();
                    }
                    if (mMoFangFrom == 1) {
                        Mofang.onExtEvent(getActivity(), Config.DISCOUNT_TEL, "event", null, 0, null, null, null);
                        //统计点
                        Mofang.onExtEvent(getActivity(), Config.DISCOUNT_MAIN_PHONE_INQUIRY, "event", "", 0, null, null, null);

                    } else if (mMoFangFrom == 0) {
                        Mofang.onExtEvent(getActivity(), Config.CAR_MODEL_CONSULT, "event", null, 0, null, null, null);
                    } else if (mMoFangFrom == 2) {
                        Mofang.onExtEvent(getActivity(), Config.CARSERIES_DISCOUNT_TEL, "event", null, 0, null, null, null);

                    } else if (mMoFangFrom == 3) {
                        //点击拨打
                        Mofang.onExtEvent(getActivity(), Config.CAR_SERIAL_DISCOUNT_PHONE_INQUIRY, "event", "", 0, null, null, null);
                    }
                }
            });
            // The refresh listener routes pull-down to loadData and pull-up to loadMoreData.
            mListView.setTimeTag(TAG);
            mListView.setPullAndRefreshListViewListener(mPullAndRefreshLinstener);
            mListView.setPullLoadEnable(true);
        } catch (Exception e) {
        }
        // Builds the sort entries and sets the sort label now that mSortTextView exists.
        updatePopWindowController();
        // Exact class-name matches only, so a subclass of these activities falls into the default
        // value 1.
        if(getActivity().getClass().getName().equals(CarSerialActivity.class.getName())){
            mMoFangFrom=2;
        }else if(getActivity().getClass().getName().equals(CarModelActivity.class.getName())){
            mMoFangFrom=0;
        }else if(getActivity().getClass().getName().equals(CarDiscountActivity.class.getName())){
            mMoFangFrom=3;
        }else{
            mMoFangFrom=1;
        }
        mListViewAdapter.setmMofangLabel(mMoFangFrom);
        // A "from_key" argument overrides the activity-based value; -1 means the key is absent.
        Bundle bundle = getArguments();
        if (bundle != null) {
            int mofangcode = bundle.getInt("from_key", -1);
            mMoFangFrom = mofangcode == -1 ? mMoFangFrom : mofangcode;
        }
    }

    /**
     * Held in a field so the dialog callbacks can dismiss the dialog that created them.
     */
    private Dialog dialog;
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(permissions.length>0&&permissions[0].equals(Manifest.permission.CALL_PHONE)&&grantResults[0]==PackageManager.PERMISSION_GRANTED){
            callPhone();
        }else {
            ToastUtils.show(getActivity(),"请到设置-权限管理中开启",0);
        }
    }

    private String phoneNumber ;
    /**
     * Asks for confirmation before dialing phoneNumber; with no number it shows a toast, and with
     * a number but no activity it does nothing.
     */
    private void callPhone() {
        try {
            if (getActivity() != null && !TextUtils.isEmpty(phoneNumber)) {
                new AlertDialog.Builder(getActivity()).setTitle("确认").setMessage(
                        "确认拨打:" + phoneNumber + "?")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Mofang.onEvent(getActivity(), "经销商电话", "拨打经销商电话");

                                if (mMoFangFrom == 1) {
                                    Mofang.onExtEvent(getActivity(), Config.DISCOUNT_MAIN_PHONE_INQUIRY_SURE, "event", "", 0, null, null, null);

                                } else if (mMoFangFrom == 3) {
                                    //点击拨打
                                    Mofang.onExtEvent(getActivity(), Config.CAR_SERIAL_DISCOUNT_PHONE_INQUIRY_SURE, "event", "", 0, null, null, null);

                                }
                                // Replaces the extension marker 转 with a comma, the dial-string
                                // pause, so the extension digits follow the main number;
                                // ACTION_CALL then dials directly, which needs CALL_PHONE.
                                phoneNumber=phoneNumber.replace("转", ",");
                                Intent intent = new Intent(
                                        Intent.ACTION_CALL, Uri
                                        .parse("tel:"
                                                + phoneNumber));
                                startActivity(intent);
                            }
                        }).setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).show();
            } else if (TextUtils.isEmpty(phoneNumber)) {
                Toast.makeText(getActivity(), "无法获取电话", Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * BusEventAdapter decides from the lifecycle state which onRecevie callback of the anonymous
     * adapter in initConfig handles the brand choice.
     */
    public void onEvent(BrandItem info) {
        mBusEventAdapter.filterEvent(info);
    }

    public void onEvent(CityEvent info) {
        mBusEventAdapter.filterEvent(info);
    }

    /**
     * Filter options skip BusEventAdapter: the list refreshes at once when resumed, otherwise the
     * reload is deferred to onResume.
     */
    public void onEvent(OptionEvent info){
        setBrandInfo(info);
        if(isResumed()){
            updatePriceInfo();
        }else{
            fromDifClsevent=true;
        }
    }


    /**
     * A null bundle leaves the fragment without arguments, so initConfig takes the
     * saved-preferences path.
     */
    public static final ModelPricedownFragment51200 newInstance(Bundle bundle){
        ModelPricedownFragment51200 fragment=new ModelPricedownFragment51200();
        if(bundle!=null){
            fragment.setArguments(bundle);
        }
        return fragment;
    }
    /**
     * Shows the pull header and starts a refresh, which reaches loadData through the list
     * listener; mListView must already be bound by initView.
     */
    private void updatePriceInfo(){
        mListView.showHeaderAndRefresh();
    }

    /**
     * With arguments the brand id, type, area, city and assistant mode come from the bundle and
     * fromCarSerial is set; without them the brand choice comes from the preference file and
     * mMoFangFrom defaults to 1.
     */
    private void initConfig() {
        isFirstLoad = true;
        fromDifClsevent = false;
        mAttachInfo = new AttachInfo();
        Bundle data = getArguments();
        if (data != null) {
            action = data.getInt(Action.ACTION_KEY, PRICE_DOWN);
            choosedBrandId = data.getString("_id");
            fromCarSerial = true;
            choosedBrandName = null;
            choosedBrandType = data.getInt("id_type");
            needShowToastLater = data.getBoolean("needHideToast");
            areaId = data.getString("areaId");
            city = data.getString("city");
            assistant=data.getString("assistant");
        } else {
            action = PRICE_DOWN;
            mMoFangFrom = 1;
            choosedBrandId = PreferencesUtils.getPreference(getActivity(), Brand.BRAND_SELECTED_SHP, Brand.BRAND_SELECTED_ID_KEY, "");
            choosedBrandName = PreferencesUtils.getPreference(getActivity(), Brand.BRAND_SELECTED_SHP, Brand.BRAND_SELECTED_BRAND_NAME, "筛选");
            choosedBrandType = PreferencesUtils.getPreference(getActivity(), Brand.BRAND_SELECTED_SHP, Brand.BRAND_SELECTED_TYPE_KEY, -1);
        }
        setBrandId();
        // Overwrites modelId with choosedBrandId whatever the type, after setBrandId has filled
        // the type-specific field.
        mAttachInfo.modelId = choosedBrandId;
        mPriceDownHelper = PriceDownInfo.PriceDownHelper.getInstance(getContext());
        // Routes bus events by lifecycle: a city event re-reads the area, a resumed but hidden
        // page reloads directly without the header, a shown page refreshes with the header, and a
        // background page only defers.
        mBusEventAdapter=new BusEventAdapter(this) {
            @Override
            public void onRecevieBegin(IEvent event) {
                if(event instanceof CityEvent){
                    setCity();
                }else if(event instanceof BrandItem){

                }
            }

            @Override
            public void onRecevieInforInOnResumeButHide(IEvent info) {
                if(info instanceof BrandItem){
                    setBrandInfo((BrandItem)info);
                }
                fromDifClsevent=false;
                loadData();
            }

            @Override
            public void onRecevieInforInOnResumeAndShow(IEvent info) {
                if(info instanceof BrandItem){
                    setBrandInfo((BrandItem)info);
                }
                fromDifClsevent=false;
                updatePriceInfo();
            }

            @Override
            public void onRecevieInBack(IEvent info) {
                fromDifClsevent=true;
            }

            @Override
            public void onRecevieFinished(IEvent event) {

            }
        };
        // The icon, name and order arrays are parallel and indexed by sort position; the order
        // strings are the values sent as "orderBy".
        mTitles = getResources().getStringArray(R.array.pricedown_discount_indicator);
        menuIconResIds = new int[]{R.drawable.pricedown_hot_icon, R.drawable.pricedown_time_icon, R.drawable.pricedown_down, R.drawable.pricedown_price};
        _nightMenuIconResIds=new int[]{R.drawable.pricedown_hot_icon_night, R.drawable.pricedown_time_icon_night, R.drawable.pricedown_down_night, R.drawable.pricedown_price_night};
        menuIconSelectedResIds = new int[]{R.drawable.pricedown_hot_icon_selected, R.drawable.pricedown_time_icon_selected, R.drawable.pricedown_down_selected, R.drawable.pricedown_price_selected};
        _nightMenuIconSelectedResIds=new int[]{R.drawable.pricedown_hot_icon_selected, R.drawable.pricedown_time_icon_selected, R.drawable.pricedown_down_selected, R.drawable.pricedown_price_selected};
        menuNames = getResources().getStringArray(R.array.pricedown_discount_menu);
        menuRequestStr = new String[]{"popularity", "newest", "discountRange", "lowestPrice"};
        mSortInfos = new ArrayList<>();
        // Needs the host activity, so it relies on onCreate running after the fragment is
        // attached.
        initSortMenuData();
    }
    /**
     * Brand choice and filter options exclude each other, so the filter values are cleared; the
     * sort menu is rebuilt because the brand type can move the default sort away from index 0.
     */
    private void setBrandInfo(BrandItem info){
        try {
            optionType = TYPE_BRAND;
            choosedBrandType = info.type;
            choosedBrandName = info.resultName;
            choosedBrandId = info.resultId;
            mAttachInfo.jb = null;
            mAttachInfo.pe = null;
            mAttachInfo.ps = null;
            setBrandId();
            if (TextUtils.isEmpty(choosedBrandName)) {
                mBrandTextView.setText("筛选");
            } else {
                mBrandTextView.setText(choosedBrandName.trim());
            }
            updatePopWindowController();
        } catch (Exception e) {
        }
    }
    /**
     * The mirror of the brand overload: all brand ids are cleared so only jb, ps and pe narrow the
     * next request.
     */
    private void setBrandInfo(OptionEvent info){
        try {
            optionType = TYPE_FILTER;
            choosedBrandName = null;
            choosedBrandId = null;
            mAttachInfo.modelId = null;
            mAttachInfo.serialId = null;
            mAttachInfo.brandId = null;
            mAttachInfo.jb = info.jb;
            mAttachInfo.pe = info.pe;
            mAttachInfo.ps = info.ps;
            // Collapses the doubled "unlimited" range label into the single word.
            if ("不限/不限".equals(info.rangValue))
                info.rangValue = "不限";
            mBrandTextView.setText(info.rangValue);
            // With no filter value set the button falls back to the generic filter label.
            if (TextUtils.isEmpty(mAttachInfo.jb) && TextUtils.isEmpty(mAttachInfo.ps)
                    && TextUtils.isEmpty(mAttachInfo.pe)) {
                mBrandTextView.setText("筛选");
            } else {
                mBrandTextView.setText(info.rangValue);
            }
            updatePopWindowController();
        } catch (Exception e) {
        }
    }
    private int optionType = TYPE_BRAND;
    /**
     * Normal mode uses the user's selected city (falling back to Env.cityId); assistant mode uses
     * the argument areaId and falls back to the same city lookup only when it is empty.
     */
    private void setCity() {
        if(TextUtils.isEmpty(assistant)||!"assistant".equals(assistant)){
            ChannelUtils.SelectedCity selectedCity = ChannelUtils.getSelectedCity(getActivity(), "information_ctiy", "", "广州", "广东", "广州");
            String id = null;
            if (selectedCity != null) {
                id = selectedCity.getId();
            } else {
                id = Env.cityId;
            }
            mAttachInfo.areaId = id;
        }else{
            mAttachInfo.areaId=areaId;
            if(!TextUtils.isEmpty(areaId))
                mAttachInfo.areaId=areaId;
            else{
                ChannelUtils.SelectedCity selectedCity = ChannelUtils.getSelectedCity(getActivity(), "information_ctiy", "", "广州", "广东", "广州");
                String id = null;
                if (selectedCity != null) {
                    id = selectedCity.getId();
                } else {
                    id = Env.cityId;
                }
                mAttachInfo.areaId = id;
            }
        }
    }

    /**
     * Loads the first page and replaces the list; the URL built here, with appKey, chId and devId,
     * is handed to the adapter as its pre-URL.
     */
    private void loadData() {
        mAttachInfo.pageNo = 1;
        initRequestParams();
        String result = UrlBuilder.url(Urls.GET_PRICE_DOWN_LIST).param("appKey", AppUtils.getAppKey(getActivity())).param("chId", AppUtils.getAppChannel(getActivity())).param("devId", Mofang.getDevId(getActivity())).build();
        mListViewAdapter.setPreUrl(result);
        mPriceDownHelper.resetRequestParams(mRequestParams);
        try {
            mPriceDownHelper.getContent(new PriceDownInfo.PriceDownHelper.PriceDownCallBack() {
                @Override
                public void onSuccess(PriceDownInfo info) {
                    mExceptionView.setVisible(false, false);
                    mListView.stopRefresh(true);
                    mListViewAdapter.resetData(info.priceDowns);
                    mListViewAdapter.notifyDataSetChanged();
                    // The empty toast needs an empty list, BusEventAdapter allowing it, no
                    // deferred event and no deferred toast; a non-empty result clears the deferral
                    // and scrolls to the top.
                    if (mListViewAdapter.isEmpty() && mBusEventAdapter.shouldShowErrorLog() && !fromDifClsevent) {
                        if ( !needShowToastLater)
                            ToastUtils.show(getActivity(), "抱歉：当前条件暂无降价信息", Toast.LENGTH_LONG);
                    } else if (!mListViewAdapter.isEmpty()) {
                        fromDifClsevent = false;
                        mListView.setSelection(0);
                    }
                    // Ceiling division: total 45 with pageSize 20 gives 2 + 1 = 3 pages.
                    mAttachInfo.pageEnd = (info.total / info.pageSize) + (info.total % info.pageSize == 0 ? 0 : 1);
                    // Fewer than 20 rows on the first page means there is no second page, e.g. 12
                    // rows disables pull-up loading.
                    if (mListViewAdapter.getCount() < mAttachInfo.pageSize) {
                        mListView.setPullLoadEnable(false);
                    } else {
                        mListView.setPullLoadEnable(true);
                    }
                    showNoDataView();
                }

                @Override
                public void onFailure() {
                    mListView.stopRefresh(false);
                    showNoDataView();
                }

                @Override
                public void setOnEmpty() {
                    if (mListViewAdapter != null) {
                        mListViewAdapter.clear();
                        mListViewAdapter.notifyDataSetChanged();
                        mListView.stopRefresh(false);
                    }
                    mExceptionView.setVisible(false, false);
                    showNoDataView();
                }
            }, mExceptionView, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty list disables pull-to-refresh and shows the no-data text; rows restore both.
     */
    private void showNoDataView() {
        if (mListViewAdapter != null) {
            if (mListViewAdapter.getCount() == 0) {
                mListView.setPullRefreshEnable(false);
                mNodataView.setVisibility(View.VISIBLE);
            } else {
                mListView.setPullRefreshEnable(true);
                mNodataView.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);

            }
        }
    }

    //获取列表的请求参数
    private void initRequestParams() {
        // A TreeMap keeps the keys sorted, so the parameters reach PriceDownHelper in a stable
        // order.
        if (mRequestParams == null) {
            mRequestParams = new TreeMap<>();
        }
        mRequestParams.put("areaId", mAttachInfo.areaId);
        mRequestParams.put("pageSize", String.valueOf(mAttachInfo.pageSize));
        mRequestParams.put("pageNo", String.valueOf(mAttachInfo.pageNo));
        // All three id keys are dropped each time so only the id matching the current brand type
        // is sent.
        mRequestParams.remove("modelId");
        mRequestParams.remove("brandId");
        mRequestParams.remove("serialId");
        // FIND_CAR ignores the selected sort and always orders by discount range.
        if (!TextUtils.isEmpty(menuRequestStr[mCurrentSelectedPosition])) {
            mRequestParams.put("orderBy", action == FIND_CAR ? "discountRange" : mSortInfos.get(mCurrentSelectedPosition).menuRequestOrder);
        }
        // NO_TYPE, or any other value, sends no id parameter, leaving only area, paging, order and
        // the filter values.
        switch (choosedBrandType) {
            case Brand.ALL_CAR_MODEL: { // 全部车款
                if (!TextUtils.isEmpty(mAttachInfo.serialId)) {
                    mRequestParams.put("serialId", String.valueOf(mAttachInfo.serialId));
                }
                break;
            }
            case Brand.ALL_CAR_SERIAL: {
                if (!TextUtils.isEmpty(mAttachInfo.brandId)) {
                    mRequestParams.put("brandId", mAttachInfo.brandId);
                }
                break;
            }
            case Brand.SPECIAL_CAR_MODEL:{
                if(!TextUtils.isEmpty(mAttachInfo.modelId)){
                    mRequestParams.put("modelId",String.valueOf(mAttachInfo.modelId));
                }
            }
        }
        // Each filter value is added when present and removed otherwise, since the reused map
        // would keep an old value.
        if (!TextUtils.isEmpty(mAttachInfo.jb)) {
            mRequestParams.put("jb", mAttachInfo.jb);
        } else {
            mRequestParams.remove("jb");
        }
        if (!TextUtils.isEmpty(mAttachInfo.pe)) {
            mRequestParams.put("pe", mAttachInfo.pe);
        } else {
            mRequestParams.remove("pe");
        }
        if (!TextUtils.isEmpty(mAttachInfo.ps)) {
            mRequestParams.put("ps", mAttachInfo.ps);
        } else {
            mRequestParams.remove("ps");
        }
    }


    /**
     * Stops at pageEnd; pageNo is incremented before the request and decremented on failure, so
     * the next pull retries the same page (pageNo 2 with pageEnd 3 requests page 3).
     */
    private void loadMoreData() {
        if (mAttachInfo.pageNo >= mAttachInfo.pageEnd) {
            ToastUtils.show(getActivity(), "已经到最后一页了", Toast.LENGTH_LONG);
            mListView.stopLoadMore();
            return;
        }
        mAttachInfo.pageNo++;
        initRequestParams();
        mPriceDownHelper.resetRequestParams(mRequestParams);
        mPriceDownHelper.getContent(new PriceDownInfo.PriceDownHelper.PriceDownCallBack() {
            @Override
            public void onSuccess(PriceDownInfo info) {
                mExceptionView.setVisible(false, false);
                // Appends rather than replaces, unlike loadData.
                mListViewAdapter.addAll(info.priceDowns);
                mListViewAdapter.notifyDataSetChanged();
                mListView.stopLoadMore();
            }

            @Override
            public void onFailure() {
                mAttachInfo.pageNo--;
                mListView.stopLoadMore();
            }

            @Override
            public void setOnEmpty() {
                mExceptionView.setVisible(false, false);
                mListView.stopLoadMore();
            }
        }, mExceptionView, true);
    }

    /**
     * One sort menu row: label, normal and selected icon, and the orderBy value.
     */
    private final class MenuInfo {
        String menuName;
        int resourceId;
        int selectedResourceId;
        String menuRequestOrder;
    }

    private String[] mTitles;
    private ArrayList<MenuInfo> mSortInfos;
    private int[] menuIconResIds;
    private String[] menuNames;
    private String[] menuRequestStr;
    private int[] _nightMenuIconResIds;
    private int[] menuIconSelectedResIds;
    private int[] _nightMenuIconSelectedResIds;
    private View mMenuView;
    private ListView mPoplistView;
    private PopupWindow mPopupWindow;
    private SlidingLayerManager mSlidingLayerManager = null;


    private MyMenuAdapter mMenuAdapter;

    /**
     * Renders sort rows, marking the row at mCurrentSelectedPosition with blue text, the selected
     * icon and the check tag.
     */
    private final class MyMenuAdapter extends BaseSimpleAdapter<MenuInfo> {
        public MyMenuAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.pricedown_menu_layout, null);
                viewHolder.textView = (TextView) convertView.findViewById(R.id.menu_name);
                viewHolder.imageView = (ImageView) convertView.findViewById(R.id.menu_icon);
                viewHolder.imageViewChoosedTag = (ImageView) convertView.findViewById(R.id.choose_tag);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            int totalCount = getCount();
            if (position >= totalCount || position < 0) {
                return convertView;
            }
            try {
                MenuInfo item = (MenuInfo) getItem(position);
                int defaultColor = getResources().getColor(R.color.textcolor_title);
                if (position == mCurrentSelectedPosition) {
                    viewHolder.textView.setTextColor(Color.parseColor("#0090FF"));
                } else {
                    viewHolder.textView.setTextColor(defaultColor);
                }
                viewHolder.textView.setText(item.menuName);
                viewHolder.imageView.setImageResource(mCurrentSelectedPosition == position ? item.selectedResourceId : item.resourceId);
                if (mCurrentSelectedPosition == position) {
                    viewHolder.imageViewChoosedTag.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.imageViewChoosedTag.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }

        @Override
        public void onNightModeChange() {
        }

        private final class ViewHolder {
            ImageView imageView;
            TextView textView;
            ImageView imageViewChoosedTag;
        }
    }

    /**
     * Uses the position as converted by ViewUtils.fomatListViewPosition; a valid index is saved,
     * shown and followed by a refresh, and the sliding layer closes in either case.
     */
    private AdapterView.OnItemClickListener mMenuItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            int index = ViewUtils.fomatListViewPosition(parent, position);
            if (index < mSortInfos.size() && index >= 0) {
                mCurrentSelectedPosition = index;
                PreferencesUtils.setPreferences(getActivity(), "discount.config", "menu_index", mCurrentSelectedPosition);
                setSortMenu();
                updatePriceInfo();
                Mofang.onExtEvent(getActivity(), Config.DISCOUNT_SELECT_SORT, "event", null, 0, null, null, null);
            }
            if (mSlidingLayerManager != null) {
                mSlidingLayerManager.closeLayer();
            }
        }
    };

    /**
     * Subtracts the header rows from the position: with one header, position 3 opens adapter item
     * 2.
     */
    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                // skip the list's header views
                int index = position - (parent instanceof ListView ? ((ListView) parent).getHeaderViewsCount() : 0);
                if (index < mListViewAdapter.getCount() && index >= 0) {
                    PriceDownInfo.PriceDown item = (PriceDownInfo.PriceDown) mListViewAdapter.getItem(index);
                    PriceDownDetailActivity.startActicity(getActivity(), 0, String.valueOf(item.modelId), String.valueOf(item.dealerNewsId), item.modelName, item.serialGroupId, item.image);
                }
            } catch (Exception e) {
            }
        }
    };

    PullToRefreshListView.PullAndRefreshListViewListener mPullAndRefreshLinstener = new PullToRefreshListView.PullAndRefreshListViewListener() {
        @Override
        public void onRefresh() {
            loadData();
        }

        @Override
        public void onLoadMore() {
            loadMoreData();
        }
    };

    /**
     * Sort opens the sliding menu; filter opens the brand chooser with this fragment's toString as
     * the result key and forwards jb unless it is the "unlimited" value; it is refused when opened
     * from the car model page.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.frameLayout_order:
                    Mofang.onEvent(getActivity(), "discount-click", "选择排序方式");
                    showSortMenu();
                    break;

                case R.id.frameLayout_brand:
                    Mofang.onEvent(getActivity(), "discount-click", "筛选");
                    // opened from the car model page
                    if (mMoFangFrom == 0) {
                        ToastUtils.show(getActivity(), "抱歉：当前页面无法选择品牌", Toast.LENGTH_LONG);
                        return;
                    }
                    Bundle data = new Bundle();
                    data.putString("reult_class_key", ModelPricedownFragment51200.this.toString());
                    data.putInt("from", PRICE_DOWN);
                    data.putString("mofang_recorde", "购车优惠");
                    data.putBoolean("show_all", true);
                    if(mAttachInfo!=null){
                        if(mAttachInfo.jb!=null&&!mAttachInfo.jb.equals("不限"))
                            data.putString("jb",mAttachInfo.jb);
                    }
                    IntentUtils.startActivity(getActivity(),CarBrandChooseActivity.class, data);
                    break;
                case R.id.exceptionView:
                    reLoad();
                    break;
            }

        }
    };

    /**
     * Makes the exception view visible before starting a fresh first-page load.
     */
    private void reLoad() {
        mExceptionView.setVisible(true, false);
        loadData();
    }

    /**
     * The label drops the first character of the menu name; on any error it falls back to the
     * first menu name minus its first character, and it returns the label it set.
     */
    private String setSortMenu() {
        MenuInfo item = mSortInfos.get(mCurrentSelectedPosition);
        String defaultSelected = menuNames[0].substring(1);
        try {
            defaultSelected = item.menuName.substring(1);
        } catch (Exception e) {
        }
        mSortTextView.setText(defaultSelected);
        return defaultSelected;
    }


    /**
     * Only the id field matching the type is written; NO_TYPE leaves all ids unchanged.
     */
    private void setBrandId() {
        switch (choosedBrandType) {
            case Brand.ALL_CAR_MODEL: {
                mAttachInfo.serialId = choosedBrandId;
            }
            break;
            case Brand.ALL_CAR_SERIAL: {
                mAttachInfo.brandId = choosedBrandId;
            }
            break;
            case Brand.SPECIAL_CAR_MODEL:{
                mAttachInfo.modelId=choosedBrandId;
            };
        }
    }

    /**
     * Serial and model host pages always start at index 0, others restore the saved index; for
     * ALL_CAR_MODEL or SPECIAL_CAR_MODEL an index of 0 moves to 1 (saved 0 with type 16 becomes 1)
     * while the popularity entry stays in the list.
     */
    private void initSortMenuData() {
        mSortInfos.clear();
        boolean choosedBrandIsAllCarType = getActivity().getClass().getName().equals(CarSerialActivity.class.getName())||getActivity().getClass().getName().equals(CarModelActivity.class.getName());
        mCurrentSelectedPosition = choosedBrandIsAllCarType ? 0 : PreferencesUtils.getPreference(getActivity(), "discount.config", "menu_index", 0);
        for (int i = 0; i < menuNames.length; i++) {
            try {
                MenuInfo info = new MenuInfo();
                info.menuName = menuNames[i];
                info.resourceId = menuIconResIds[i];
                info.selectedResourceId = menuIconSelectedResIds[i];
                info.menuRequestOrder = menuRequestStr[i];
                mSortInfos.add(info);
            }catch(NullPointerException e){
            }
            // remove the hot sort value
            if ((choosedBrandType == Brand.ALL_CAR_MODEL||choosedBrandType==Brand.SPECIAL_CAR_MODEL) && i == DEFAULT_MENU_POSITION) {
                if(mCurrentSelectedPosition==DEFAULT_MENU_POSITION){
                    mCurrentSelectedPosition=1;
                }
            }
        }

        // Pushes the new entries to the menu list only if initAndGetSortView has already created
        // its adapter.
        if (mMenuAdapter != null) {
            mMenuAdapter.resetData(mSortInfos);
        }
    }

    /**
     * The popup is built once from mMenuView, so initAndGetSortView must have inflated it first;
     * alpha 125 of 255 gives a half-transparent black background.
     */
    private void showPopWindow() {
        if (mPopupWindow == null) {

            View view = mMenuView;
            View gray_backgroud = view.findViewById(R.id.gray_backgroud);
            try {
                gray_backgroud.setOnTouchListener(mOnTouchListener);
            }catch (Exception e){
            }
            mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setAnimationStyle(R.style.ChannelModeOutAndIn);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setTouchable(true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.black)));
            mPopupWindow.getBackground().setAlpha(125);
        }
        mPopupWindow.showAsDropDown(mPopMenuLinearLayout, 0, 0);
    }

    private View initAndGetSortView() {
        return initAndGetSortView(false);
    }

    /**
     * Inflates the menu view and its adapter on first use, or again when force is true, and
     * returns the cached view otherwise.
     */
    private View initAndGetSortView(boolean force) {
        if (mMenuView == null || force) {
            mMenuView = getActivity().getLayoutInflater().inflate(R.layout.price_show_layout, null);
            mPoplistView = (ListView) mMenuView.findViewById(R.id.popupwindow_listview);
            mPoplistView.setDivider(getResources().getDrawable(R.drawable.app_listview_item_divider));

            try {
                mMenuAdapter = new MyMenuAdapter(getActivity());
                mPoplistView.setAdapter(mMenuAdapter);
                mMenuAdapter.resetData(mSortInfos);
                mPoplistView.setOnItemClickListener(mMenuItemClickListener);
            } catch (Exception e) {
            }
        }
        return mMenuView;
    }

    private void dismissPopWindow() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * A new SlidingLayerManager is made when none exists or the menu view was removed, opening
     * after a 100 ms delay; otherwise the adapter is refreshed so the current selection shows
     * before reopening.
     */
    private void showSortMenu() {
        if (mSlidingLayerManager == null || mSlidingLayerManager.isViewRemoved(mMenuView)) {
            initAndGetSortView();
            mSlidingLayerManager = new SlidingLayerManager(getActivity());
            mSlidingLayerManager.setSlidingView(mMenuView);
            mSlidingLayerManager.openLayerDelayed(100);
        } else {
            if (mMenuAdapter != null) {
                mMenuAdapter.notifyDataSetChanged();
            }
            mSlidingLayerManager.openLayer();
        }

    }

    /**
     * Touching the gray background dismisses the popup; returning false lets the touch continue to
     * other handlers.
     */
    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (v.getId() == R.id.gray_backgroud) {
                dismissPopWindow();
            }
            return false;
        }
    };

    /**
     * Rebuilds the sort entries and label; errors, such as views not yet bound, are swallowed.
     */
    private void updatePopWindowController() {
        try {
            initSortMenuData();
            setSortMenu();
        } catch (Exception e) {
        }
    }


    @Override
    public boolean onAtTop() {
        boolean isTop = false;
        if (mListView != null && mListView.getFirstVisiblePosition() == 0) {
            mListView.setSelection(0);
            isTop = true;
        }

        return isTop;
    }

}
