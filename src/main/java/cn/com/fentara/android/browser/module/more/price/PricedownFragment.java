/*
 * Shows a pull-to-refresh list of dealer price cuts, filtered by brand, series or model or by a
 * price filter, limited to one area and sorted by a chosen order. From each row the user can open
 * details, request a quote or call the dealer. At creation, initConfig fills the choosed* fields
 * and mAttachInfo from the arguments, or from saved preferences when there are none, and builds
 * the sort menu. onCreateView inflates the layout once, then initView wires it, setCity picks the
 * area and updatePriceInfo starts a refresh. Each load goes loadData or loadMoreData, then
 * initRequestParams, then PriceDownHelper.getContent. BrandItem, CityEvent and OptionEvent bus
 * events change the filter and either reload now or set fromDifClsevent so that onResume reloads.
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

/**
 * Fragment that owns both the filter state and the list, so every filter change ends in a rebuild
 * of mRequestParams and a new first-page load.
 */
public class PricedownFragment extends BaseFragment implements OnAtTopLinstener {
    /**
     * Size of mTopMenuLayouts, which initView fills with the brand filter frame at index 0 and the
     * sort frame at index 1.
     */
    public static final int TOP_MENU_INDEX_COUNT = 2;
    public static final int FIND_CAR = 4;
    public static final int PRICE_DOWN = 5;
    protected static final String TAG = "PricedownFragment";

    /**
     * Values for the "page_action" argument. In this class only ACTION_HIDE_TOP_INDEX changes
     * behaviour: it hides the menu bar and forces orderBy to discountRange.
     */
    public static final class Action {
        public static final String ACTION_KEY = "page_action";
        public static final int ACTION_NO_ACTION = 5;
        public static final int ACTION_HIDE_TOP_INDEX = 4;
        public static final int ACTION_HIDE_INDICATOR = 6;
    }

    /**
     * Preference file and key names for the remembered filter, plus the type codes that decide
     * which request field receives choosedBrandId.
     */
    public static final class Brand {
        // 标识品牌类型
        public static final String BRAND_SELECTED_SHP = "brand_selected_file";
        public static final String BRAND_SELECTED_ID_KEY = "brand_selected_id_key";
        public static final String BRAND_SELECTED_BRAND_NAME = "brand_selected_brand_name";
        public static final String BRAND_SELECTED_TYPE_KEY = "brand_selected_type_key";
        /**
         * Matches no case in setBrandId or initRequestParams, so with this type no modelId,
         * brandId or serialId parameter is sent.
         */
        public static final int NO_TYPE = -1;
        /**
         * setBrandId and initRequestParams map the codes as follows: 16 fills serialId, 32 fills
         * brandId and 48 fills modelId. Only the field that matches choosedBrandType is sent.
         */
        public static final int SPECIAL_CAR_MODEL = 48;
        public static final int ALL_CAR_SERIAL = 32;
        public static final int ALL_CAR_MODEL = 16;

        public static final String ALL_BRAND_STR = "全部品牌";
    }

    /**
     * Query state that can change, shared by loadData, loadMoreData and initRequestParams: paging,
     * area, the id slots filled by type, and the jb/ps/pe filter strings that come from
     * OptionEvent.
     */
    private final class AttachInfo {
        String modelId;
        String city = null;
        /**
         * Reset to 1 by every loadData call and raised by one for each loadMoreData call.
         */
        int pageNo = 1;
        String areaId = "1";
        /**
         * Sent as the pageSize parameter. loadData also compares the row count with it to decide
         * whether load-more stays enabled.
         */
        int pageSize = 20;
        int total = 0;
        /**
         * Last page number, worked out in loadData from the response's total and pageSize.
         * loadMoreData refuses to go past it.
         */
        int pageEnd = 1;
        String serialId = null;
        String brandId = null;
        String ps = null;
        String pe = null;
        String jb = null;
    }

    /**
     * The two values of optionType. The BrandItem overload of setBrandInfo sets TYPE_BRAND and the
     * OptionEvent overload sets TYPE_FILTER.
     */
    private final static int TYPE_BRAND = 17;// 单选菜单点击
    private final static int TYPE_FILTER = 34;// 多选菜单点击
    /**
     * Entry code. initView picks it from the host activity (2 for the series screen, 0 for the
     * model screen, 3 for the discount list, otherwise 1), and a non -1 "from_key" argument
     * overrides it. It selects the analytics events and, when it is 0, blocks the brand filter.
     */
    private int mMoFangFrom;
    private static final int DEFAULT_MENU_POSITION = 0;

    protected AttachInfo mAttachInfo;
    private PriceDownInfo.PriceDownHelper mPriceDownHelper;

    /**
     * TreeMap reused across requests. initRequestParams overwrites or removes every filter key on
     * each call so that an earlier query's values do not carry over.
     */
    private Map<String, String> mRequestParams;
    private PullToRefreshListView mListView;
    private PriceDownAdapter mListViewAdapter;
    private CustomException mExceptionView;
    private TextView mNodataView;

    /**
     * Set when a filter event arrives while the fragment cannot reload straight away. onResume
     * then reloads and clears it, and loadData skips its empty-result toast while it is set.
     */
    private boolean fromDifClsevent = false;
    /**
     * Comes from the "needHideToast" argument. While true, loadData does not toast on an empty
     * result and showLoadFailureToast shows that toast once.
     */
    private boolean needShowToastLater = false;
    /**
     * List URL built in loadData. It is handed to the adapter and put into the quote intent under
     * Config.KEY_URL.
     */
    private String preUrl = "";

    /**
     * 多选菜单
     */
    private TextView mBrandTextView;
    private TextView mSortTextView;
    private FrameLayout[] mTopMenuLayouts;
    private View mTopMenuSpliteLine;
    private View mTopLine;

    /**
     * menuIconResIds, menuIconSelectedResIds, menuNames and menuRequestStr are parallel arrays
     * indexed by sort position. initSortMenuData reads all four at each menuNames index, so the
     * others need at least as many entries as menuNames.
     */
    private int[] menuIconResIds;
    private int[] menuIconSelectedResIds;
    private String[] menuNames;
    private String[] menuRequestStr;
    private String[] mTitles;
    /**
     * The chosen filter target: choosedBrandId is the raw id, choosedBrandType decides which
     * AttachInfo slot it lands in, and choosedBrandName is the label on the filter button.
     */
    private String choosedBrandId = "";
    private String choosedBrandName;
    private int choosedBrandType = Brand.NO_TYPE;

    /**
     * areaId, city and assistant come from the arguments. setCity uses areaId only when assistant
     * equals "assistant".
     */
    private String areaId = "1";
    private String city = null;
    private String assistant = "";

    private MyMenuAdapter mMenuAdapter;

    private ArrayList<MenuInfo> mSortInfos;
    /**
     * Index into mSortInfos and menuNames. It is saved under "discount.config"/"menu_index" when a
     * menu item is picked and again in onDestroy.
     */
    private int mCurrentSelectedPosition = DEFAULT_MENU_POSITION;

    private ListView mPoplistView;
    private PopupWindow mPopupWindow;
    private View mMenuView;
    private LinearLayout mPopMenuLinearLayout;

    private BusEventAdapter mBusEventAdapter;
    private int action;
    /**
     * Set to true whenever arguments are present. It selects the car_serial_no_discount text as
     * the empty view and hides both separator lines.
     */
    private boolean fromCarSerial;
    private int optionType = TYPE_BRAND;
    /**
     * Root view kept across onCreateView calls, so the list and its state survive the view being
     * recreated.
     */
    private View view;

    private boolean isFirstLoad;

    /**
     * Kept in a field so that callPhone can still reach the number after the permission result
     * arrives in onRequestPermissionsResult.
     */
    private String phoneNumber;
    /**
     * Held in a field so the permission dialog's own callbacks can dismiss it.
     */
    private Dialog dialog;

    private int[] _nightMenuIconResIds;
    private int[] _nightMenuIconSelectedResIds;

    /**
     * Created on the first showSortMenu call. It slides the sort menu view in and out; the menu
     * item listener closes it.
     */
    private SlidingLayerManager mSlidingLayerManager = null;

    /**
     * Shows the deferred "no price cuts" toast only when it was deferred, the adapter is empty and
     * no load is running. Clearing the flag makes it show at most once.
     */
    public void showLoadFailureToast() {
        if (needShowToastLater && mListViewAdapter.isEmpty() && !isloading()) {
            ToastUtils.show(getActivity(), "抱歉：当前条件暂无降价信息",
                    Toast.LENGTH_LONG);
            needShowToastLater = false;
        } else if (isloading())
            return;
    }

    /**
     * A load counts as running while the exception view's progress bar is showing.
     */
    private boolean isloading() {
        return mExceptionView != null && mExceptionView.getProgressBar().isShown();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initConfig runs before the bus registration so that an event delivered after
        // registration finds mBusEventAdapter already built.
        super.onCreate(savedInstanceState);
        initConfig();
        BusProvider.getEventBusInstance().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Completes a reload that was deferred because an event arrived while the fragment was not
        // resumed. The area is refreshed first because the city may have changed meanwhile.
        if (fromDifClsevent) {
            fromDifClsevent = false;
            setCity();
            updatePriceInfo();
        }
        if (mAttachInfo != null) {
            if (!TextUtils.isEmpty(mAttachInfo.pe)) {
                if (TextUtils.isEmpty(mAttachInfo.ps)) {
                } else {
                }
            }
        }
        Mofang.onResume(getActivity(), "找车-车型优惠页");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With no container there is nothing to attach to, so no view is built.
        if (container == null) {
            return null;
        }

        // The layout is inflated and loaded only the first time. Later calls detach the cached
        // view from its old parent, because a view can have only one parent.
        // removeAllViewsInLayout clears every child of that parent, not just this view.
        if (view == null) {
            view = inflater.inflate(R.layout.pricedown_layout, null);
            initView(view);
            setCity();
            updatePriceInfo();
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Saves the sort index so initSortMenuData can restore it the next time the fragment is
        // created outside the series and model screens.
        PreferencesUtils.setPreferences(getActivity(), "discount.config",
                "menu_index", mCurrentSelectedPosition);
        BusProvider.getEventBusInstance().unregister(this);

    }

    /**
     * Finds and wires the views, sets up the list adapter and its row callbacks, and then decides
     * mMoFangFrom. It must run after initConfig, because it reads choosedBrandName, menuNames and
     * action.
     */
    private void initView(View parent) {
        mTopMenuSpliteLine = parent.findViewById(R.id.topmenu_bottom_line);
        mTopLine = parent.findViewById(R.id.top_sep_line);
        mExceptionView = (CustomException) parent
                .findViewById(R.id.exceptionView);

        mExceptionView
                .setClickReLoadListener(new CustomException.LoadViewReloadListener() {

                    @Override
                    public void reLoad() {
                        PricedownFragment.this.reLoad();
                    }
                });
        // Embedded use, meaning the fragment was created with arguments, shows its own empty text
        // and drops the separator lines.
        if (fromCarSerial) {
            mNodataView = (TextView) parent
                    .findViewById(R.id.car_serial_no_discount);
            mTopLine.setVisibility(View.GONE);
            mTopMenuSpliteLine.setVisibility(View.GONE);
        } else {
            mNodataView = (TextView) parent.findViewById(R.id.no_data);
        }
        mPopMenuLinearLayout = (LinearLayout) parent.findViewById(R.id.layout);
        // 车款菜单
        // 多选菜单
        mBrandTextView = (TextView) parent.findViewById(R.id.textView_brand);
        mSortTextView = (TextView) parent.findViewById(R.id.textView_order);
        // menuNames[mCurrentSelectedPosition] throws if the saved index is outside the array. The
        // exception is swallowed and the sort label is left unset.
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
            mTopMenuLayouts[0] = (FrameLayout) parent
                    .findViewById(R.id.frameLayout_brand);
            mTopMenuLayouts[1] = (FrameLayout) parent
                    .findViewById(R.id.frameLayout_order);
            for (int i = 0; i < mTopMenuLayouts.length; i++) {
                mTopMenuLayouts[i].setOnClickListener(mOnClickListener);
            }
        } catch (Exception e) {
        }

        try {
            // Created with the mMoFangFrom value set in initConfig (1 without arguments, otherwise
            // the int default 0). setmMofangLabel below passes the value derived from the host.
            mListViewAdapter = new PriceDownAdapter(getActivity(), mMoFangFrom);
            mListView = (PullToRefreshListView) parent
                    .findViewById(R.id.listview);

            // In hidden-menu mode the filter and sort bar disappears and the list is kept from
            // taking focus.
            if (Action.ACTION_HIDE_TOP_INDEX == action) {
                mPopMenuLinearLayout.setVisibility(View.GONE);
                mListView.setFocusable(false);
                mListView.setFocusableInTouchMode(false);
            }
            mListView.setAdapter(mListViewAdapter);
            mListViewAdapter
                    .setListener(new PriceDownAdapter.onPriceItemClickListener() {

                        @Override
                        public void onContainerItemClick(ViewGroup group, int position) {
                            if (getActivity() != null) {
                                int index = position;
                                if (index < mListViewAdapter.getCount() && index >= 0) {
                                    PriceDownInfo.PriceDown data = (PriceDownInfo.PriceDown) mListViewAdapter
                                            .getItem(index);
                                    PriceDownDetailActivity.startActicity(
                                            getActivity(),
                                            0,
                                            String.valueOf(data.modelId),
                                            String.valueOf(data.dealerNewsId),
                                            data.modelName, data.serialGroupId,
                                            data.image);
                                }
                            }
                        }

                        @Override
                        public void onAskPriceItemClick(PriceDownInfo.PriceDown data) {

                            if (getActivity() != null) {
                                try {
                                    Intent intent = new Intent(
                                            getActivity(),
                                            CarModelNeedPromoteActivity.class);
                                    intent.putExtra("modelId",
                                            String.valueOf(data.modelId));
                                    intent.putExtra("modelName", data.modelName);
                                    intent.putExtra("dealerId",
                                            String.valueOf(data.dealerId));
                                    intent.putExtra("dealerName", data.dealerName);
                                    intent.putExtra("url", data.image);
                                    intent.putExtra("serialId", data.serialGroupId);
                                    intent.putExtra(Config.KEY_URL, preUrl);
                                    intent.putExtra("modelPrice", "" + data.price);
                                    // The discount is stored scaled by 10000, so 25000 is sent as
                                    // "2.5". A gift price is sent only when there is no discount,
                                    // and modelType only when there is neither.
                                    if (data.discount > 0) {
                                        intent.putExtra("discount", ""
                                                + (data.discount / 10000.0));
                                    } else {
                                        if (data.haveGift != 0) {
                                            intent.putExtra("giftPrice", ""
                                                    + data.giftPrice);
                                        } else {
                                            intent.putExtra("modelType",
                                                    "" + data.modelType);
                                        }
                                    }

                                    // Each entry code logs its own events, and codes 1 and 3 also
                                    // tell the quote screen where it came from.
                                    if (mMoFangFrom == 1) {
                                        Mofang.onExtEvent(getActivity(), Config.DISCOUNT_MINE, "event", null, 0, null, null, null);
                                        Mofang.onExtEvent(getActivity(), Config.CAR_MAIN_DISCOUNT, "event", null, 0, null, null, null);
                                        intent.putExtra(Config.KEY_FROM_WHERE, Config.CAR_DISCOUNT_MAIN_SUCCESS);
                                    } else if (mMoFangFrom == 0) {
                                        Mofang.onExtEvent(getActivity(), Config.CAR_MODEL_GET_PRICE, "event", null, 0, null, null, null);

                                    } else if (mMoFangFrom == 2) {
                                        Mofang.onExtEvent(getActivity(), Config.CARSERIES_DISCOUNT_MINE, "event", null, 0, null, null, null);
                                    } else if (mMoFangFrom == 3) {
                                        Mofang.onExtEvent(getActivity(), Config.CAR_LIST_DISCOUNT, "event", null, 0, null, null, null);
                                        intent.putExtra(Config.KEY_FROM_WHERE, Config.CAR_DISCOUNT_LIST_SUCCESS);
                                    }
                                    IntentUtils.startActivity(getActivity(),
                                            intent);

                                } catch (ClassCastException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onCallItemClick(PriceDownInfo.PriceDown data) {

                            if (getActivity() == null
                                    || data == null) {
                                return;
                            }
                            phoneNumber = data.phone;
                            Mofang.onEvent(getActivity(), "autolib_ask4price",
                                    "电话咨询");
                            CountUtils.incCounterAsyn(Config.COUNTER_CALL);

                            // 呼叫记录上传
                            Map<String, String> entityHashMap = new HashMap<String, String>();
                            entityHashMap.put("poc400Phone", data.phone);
                            entityHashMap.put("dealerId", "" + data.dealerId);
                            entityHashMap.put("sgId", data.serialGroupId);
                            entityHashMap.put("modelId", "" + data.modelId);
                            HttpManager
                                    .getInstance()
                                    .asyncRequest(
                                            Urls.PRICE_400,
                                            null,
                                            HttpManager.RequestType.FORCE_NETWORK,
                                            HttpManager.RequestMode.POST,
                                            Urls.PRICE_400,
                                            null, entityHashMap);
                            // From API 23 on, CALL_PHONE must be granted at runtime. If it is
                            // missing, an explanation dialog appears first, and its "yes" action
                            // requests the permission with request code 1. The outcome arrives in
                            // onRequestPermissionsResult, which calls callPhone on success.
                            if (Build.VERSION.SDK_INT >= 23) {
                                int hasCallPermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE);
                                if (hasCallPermission != PackageManager.PERMISSION_GRANTED) {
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
                                } else {
                                    callPhone();
                                }
                            } else {
                                callPhone();
                            }

                            // Analytics for the call tap. They fire whatever happens with the
                            // permission.
                            if (mMoFangFrom == 1) {
                                Mofang.onExtEvent(getActivity(), Config.DISCOUNT_TEL, "event", null, 0, null, null, null);
                                Mofang.onExtEvent(getActivity(), Config.DISCOUNT_MAIN_PHONE_INQUIRY, "event", "", 0, null, null, null);
                            } else if (mMoFangFrom == 0) {
                                Mofang.onExtEvent(getActivity(), Config.CAR_MODEL_CONSULT, "event", null, 0, null, null, null);
                            } else if (mMoFangFrom == 2) {
                                Mofang.onExtEvent(getActivity(), Config.CARSERIES_DISCOUNT_TEL, "event", null, 0, null, null, null);
                            } else if (mMoFangFrom == 3) {
                                Mofang.onExtEvent(getActivity(), Config.CAR_SERIAL_DISCOUNT_PHONE_INQUIRY, "event", "", 0, null, null, null);
                            }
                        }
                    });
            // Wires pull-to-refresh to loadData and load-more to loadMoreData through
            // mPullAndRefreshLinstener.
            mListView.setTimeTag(TAG);
            mListView.setPullAndRefreshListViewListener(mPullAndRefreshLinstener);
            mListView.setPullLoadEnable(true);

        } catch (Exception e) {
        }
        // Rebuilds the sort data and sets the sort label now that mSortTextView exists.
        updatePopWindowController();

        // Works out the entry code by comparing the host activity's class name with the three
        // known screens.
        if (getActivity().getClass().getName()
                .equals(CarSerialActivity.class.getName())) {
            mMoFangFrom = 2;
        } else if (getActivity().getClass().getName()
                .equals(CarModelActivity.class.getName())) {
            mMoFangFrom = 0;
        } else if (getActivity().getClass().getName()
                .equals(CarDiscountActivity.class.getName())) {
            mMoFangFrom = 3;
        } else {
            mMoFangFrom = 1;
        }

        mListViewAdapter.setmMofangLabel(mMoFangFrom);

        // A "from_key" argument other than -1 replaces the code derived from the host. The local
        // variable hides the field, so the assignment uses this. explicitly. The adapter keeps the
        // label set above.
        Bundle arguments = getArguments();
        if (arguments!=null){
            int mMoFangFrom = arguments.getInt("from_key", -1);
            if(mMoFangFrom==-1) {
            }else
            {
                this.mMoFangFrom = mMoFangFrom;
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first entry is checked. If CALL_PHONE was granted, callPhone runs; any other
        // result, an empty one included, shows the toast pointing to the permission settings.
        if (permissions.length > 0 && permissions[0].equals(Manifest.permission.CALL_PHONE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callPhone();
        } else {
            ToastUtils.show(getActivity(), "请到设置-权限管理中开启", 0);
        }

    }

    /**
     * Asks for confirmation before dialling phoneNumber. With no number it shows a toast instead.
     * If the activity is gone but a number exists, nothing happens.
     */
    private void callPhone() {
        if (getActivity() != null && !TextUtils.isEmpty(phoneNumber)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            AlertDialog dialog = builder
                    .setTitle("确认")
                    .setMessage("确认拨打:" + phoneNumber + "?")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Mofang.onEvent(getActivity(), "经销商电话",
                                    "拨打经销商电话");
                            if (mMoFangFrom == 1) {
                                Mofang.onExtEvent(getActivity(), Config.DISCOUNT_MAIN_PHONE_INQUIRY_SURE, "event", "", 0, null, null, null);
                            } else if (mMoFangFrom == 3) {
                                Mofang.onExtEvent(getActivity(), Config.CAR_SERIAL_DISCOUNT_PHONE_INQUIRY_SURE, "event", "", 0, null, null, null);
                            }
                            // Each "转" in the number becomes ",", the standard dial-string pause,
                            // so 0201234567转88 is dialled as 0201234567,88.
                            phoneNumber = phoneNumber.replace("转", ",");
                            Intent intent = new Intent("android.intent.action.CALL",
                                    Uri.parse("tel:" + phoneNumber));
                            startActivity(intent);

                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    }).show();
        } else if (TextUtils.isEmpty(phoneNumber)) {
            Toast.makeText(getActivity(), "无法获取电话", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * BrandItem and CityEvent go through mBusEventAdapter. Its callbacks, defined in initConfig,
     * apply the change and then reload at once or mark it for onResume.
     */
    public void onEvent(BrandItem event) {
        mBusEventAdapter.filterEvent(event);
    }

    public void onEvent(CityEvent event) {
        mBusEventAdapter.filterEvent(event);
    }

    /**
     * A filter from the option screen is applied straight away. The list reloads now if the
     * fragment is resumed; otherwise onResume reloads it.
     */
    public void onEvent(OptionEvent event) {
        setBrandInfo(event);
        if (isResumed()) {
            updatePriceInfo();
        } else {
            fromDifClsevent = true;
        }
    }

    /**
     * @param bundle 入口参数
     * @return PricedownFragment
     */
    public static final PricedownFragment newInstance(Bundle bundle) {
        // Arguments matter: when present, initConfig reads the filter from them, and when absent
        // it restores the remembered filter from preferences.
        PricedownFragment fragment = new PricedownFragment();
        if (bundle != null)
            fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 点击降价item事件监听器
     */
    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            try {
                int index = position - (parent instanceof ListView
                        ? ((ListView) parent).getHeaderViewsCount() : 0);
                if (index < mListViewAdapter.getCount() && index >= 0) {
                    PriceDownInfo.PriceDown data = (PriceDownInfo.PriceDown) mListViewAdapter
                            .getItem(index);
                    PriceDownDetailActivity.startActicity(
                            getActivity(),
                            0,
                            String.valueOf(data.modelId),
                            String.valueOf(data.dealerNewsId),
                            data.modelName, data.serialGroupId,
                            data.image);
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * Asks the list to show its refresh header and refresh. The list's refresh callback is wired
     * to loadData.
     */
    private void updatePriceInfo() {
        mListView.showHeaderAndRefresh();
    }

    /**
     * Sets up the query state, the event adapter and the sort menu data. Arguments give embedded
     * mode; otherwise the brand filter is restored from the Brand preference keys, with "筛选" as
     * the default label.
     */
    private void initConfig() {
        isFirstLoad = true;
        fromDifClsevent = false;
        mAttachInfo = new AttachInfo();
        Bundle bd = getArguments();
        if (null != bd) {
            action = bd.getInt(Action.ACTION_KEY, Action.ACTION_NO_ACTION);
            choosedBrandId = bd.getString("_id");
            // Any argument bundle counts as embedded use, whichever keys it contains.
            fromCarSerial = true;
            choosedBrandName = null;
            choosedBrandType = bd.getInt("id_type");
            needShowToastLater = bd.getBoolean("needHideToast");
            areaId = bd.getString("areaId");
            city = bd.getString("city");
            assistant = bd.getString("assistant");
        } else {
            action = Action.ACTION_NO_ACTION;
            mMoFangFrom = 1;
            choosedBrandId = PreferencesUtils.getPreference(getActivity(),
                    Brand.BRAND_SELECTED_SHP, Brand.BRAND_SELECTED_ID_KEY, "");
            choosedBrandName = PreferencesUtils.getPreference(getActivity(),
                    Brand.BRAND_SELECTED_SHP, Brand.BRAND_SELECTED_BRAND_NAME,
                    "筛选");
            choosedBrandType = PreferencesUtils.getPreference(getActivity(),
                    Brand.BRAND_SELECTED_SHP, Brand.BRAND_SELECTED_TYPE_KEY,
                    Brand.NO_TYPE);
        }
        // setBrandId puts the id into the slot for its type. modelId is then set to the same id
        // regardless of type, but initRequestParams only reads the slot that matches
        // choosedBrandType.
        setBrandId();
        mAttachInfo.modelId = choosedBrandId;
        mPriceDownHelper = PriceDownInfo.PriceDownHelper
                .getInstance(getContext());

        // The event adapter's callbacks. When the view is hidden, the change is applied and
        // loadData runs directly. When it is shown, the change is applied and the reload goes
        // through updatePriceInfo. When the app is in the background, the reload is only marked
        // for onResume.
        mBusEventAdapter = new BusEventAdapter(this) {

            @Override
            public void onRecevieInforInOnResumeButHide(IEvent event) {
                if (event instanceof BrandItem) {
                    setBrandInfo((BrandItem) event);
                }
                fromDifClsevent = false;
                loadData();
            }

            @Override
            public void onRecevieInforInOnResumeAndShow(IEvent event) {
                if (event instanceof BrandItem) {
                    setBrandInfo((BrandItem) event);
                }
                fromDifClsevent = false;
                updatePriceInfo();
            }

            @Override
            public void onRecevieInBack(IEvent event) {
                fromDifClsevent = true;
            }

            @Override
            public void onRecevieBegin(IEvent event) {
                if (event instanceof CityEvent) {
                    setCity();
                } else if (event instanceof BrandItem) {

                }
            }

            @Override
            public void onRecevieFinished(IEvent event) {
            }
        };

        mTitles = getResources().getStringArray(R.array.pricedown_discount_indicator);

        // Icon order matches menuRequestStr: popularity, newest, discount range, lowest price.
        menuIconResIds = new int[]{R.drawable.pricedown_hot_icon,
                R.drawable.pricedown_time_icon, R.drawable.pricedown_down,
                R.drawable.pricedown_price};


        _nightMenuIconResIds = new int[]{R.drawable.pricedown_hot_icon_night,
                R.drawable.pricedown_time_icon_night, R.drawable.pricedown_down_night,
                R.drawable.pricedown_price_night};

        menuIconSelectedResIds = new int[]{R.drawable.pricedown_hot_icon_selected,
                R.drawable.pricedown_time_icon_selected, R.drawable.pricedown_down_selected,
                R.drawable.pricedown_price_selected};


        // The night selected icons are the same drawables as the day selected ones.
        _nightMenuIconSelectedResIds = new int[]{R.drawable.pricedown_hot_icon_selected,
                R.drawable.pricedown_time_icon_selected, R.drawable.pricedown_down_selected,
                R.drawable.pricedown_price_selected};

        menuNames = getResources().getStringArray(R.array.pricedown_discount_menu);
        menuRequestStr = new String[]{"popularity", "newest",
                "discountRange", "lowestPrice"};
        mSortInfos = new ArrayList<MenuInfo>();
        // This needs getActivity(), because initSortMenuData compares the host activity's class
        // name.
        initSortMenuData();
    }

    /**
     * Switches to brand mode and clears jb/pe/ps so a brand choice does not combine with an
     * earlier price filter. If the event arrives before initView, the null label view throws and
     * the exception is swallowed, but the fields have already been set for the next load.
     */
    private void setBrandInfo(BrandItem brand) {
        try {
            optionType = TYPE_BRAND;
            choosedBrandType = brand.type;
            choosedBrandName = brand.resultName;
            choosedBrandId = brand.resultId;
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
     * Switches to filter mode. Every id slot is cleared, so initRequestParams sends no id whatever
     * choosedBrandType is. A range of "不限/不限" is shortened to "不限", and the label falls back to
     * "筛选" when jb, ps and pe are all empty.
     */
    private void setBrandInfo(OptionEvent bundle) {
        try {
            optionType = TYPE_FILTER;
            choosedBrandName = null;
            choosedBrandId = null;
            mAttachInfo.modelId = null;
            mAttachInfo.serialId = null;
            mAttachInfo.brandId = null;
            mAttachInfo.jb = bundle.jb;
            mAttachInfo.pe = bundle.pe;
            mAttachInfo.ps = bundle.ps;
            if ("不限/不限".equals(bundle.rangValue)) {
                bundle.rangValue = "不限";
            }
            mBrandTextView.setText(bundle.rangValue);
            if (TextUtils.isEmpty(mAttachInfo.jb)
                    && TextUtils.isEmpty(mAttachInfo.ps)
                    && TextUtils.isEmpty(mAttachInfo.pe)) {
                mBrandTextView.setText("筛选");
            } else {
                mBrandTextView.setText(bundle.rangValue);

            }
            updatePopWindowController();
        } catch (Exception e) {
        }
    }

    /**
     * In assistant mode a non-empty areaId argument is used directly. In every other case the area
     * is the saved city selection, with the given defaults, or Env.cityId when no selection comes
     * back.
     */
    private void setCity() {

        if (!TextUtils.isEmpty(assistant) && "assistant".equals(assistant)) {
            mAttachInfo.areaId = areaId;
            if (!TextUtils.isEmpty(areaId)) {
                mAttachInfo.areaId = areaId;
            } else {
                ChannelUtils.SelectedCity cityInfo = ChannelUtils.getSelectedCity(
                        getActivity(),
                        "information_ctiy", "", "广州",
                        "广东", "广州");

                String tempCity = Env.cityId;
                if (null != cityInfo) {
                    tempCity = cityInfo.getId();
                }
                mAttachInfo.areaId = tempCity;
            }
        } else {
            ChannelUtils.SelectedCity cityInfo = ChannelUtils.getSelectedCity(
                    getActivity(), "information_ctiy", "",
                    "广州", "广东",
                    "广州");

            String tempCity = Env.cityId;
            if (null != cityInfo) {
                tempCity = cityInfo.getId();
            }
            mAttachInfo.areaId = tempCity;
        }
    }

    /**
     * Loads the first page: resets pageNo, rebuilds the parameters, builds the URL that the
     * adapter and quote screen use, and replaces the adapter's data on success.
     */
    private void loadData() {
        mAttachInfo.pageNo = 1;
        initRequestParams();
        preUrl = UrlBuilder.url(Urls.GET_PRICE_DOWN_LIST)
                .param("appKey", AppUtils.getAppKey(getActivity()))
                .param("chId", AppUtils.getAppChannel(getActivity()))
                .param("devId", Mofang.getDevId(getActivity()))
                .build();
        mListViewAdapter.setPreUrl(preUrl);
        mPriceDownHelper.resetRequestParams(mRequestParams);
        try {
            mPriceDownHelper.getContent(new PriceDownInfo.PriceDownHelper.PriceDownCallBack() {
                @Override
                public void onSuccess(PriceDownInfo rootInfo) {
                    mExceptionView.setVisible(false, false);
                    mListView.stopRefresh(true);
                    mListViewAdapter.resetData(rootInfo.priceDowns);
                    mListViewAdapter.notifyDataSetChanged();
                    // The empty-result toast is shown only if the event adapter allows it and
                    // neither a deferred reload nor a deferred toast is pending. A non-empty
                    // result clears the deferral and scrolls back to the top.
                    if (mListViewAdapter.isEmpty()) {
                        if (mBusEventAdapter.shouldShowErrorLog()
                                && !fromDifClsevent && !needShowToastLater)
                            ToastUtils.show(getActivity(), "抱歉：当前条件暂无降价信息",
                                    Toast.LENGTH_LONG);
                    } else {
                        fromDifClsevent = false;
                        mListView.setSelection(0);
                    }
                    // Ceiling division. With total 45 and pageSize 20 this gives 2 + 1 = 3 pages.
                    mAttachInfo.pageEnd = rootInfo.total / rootInfo.pageSize
                            + (rootInfo.total % rootInfo.pageSize != 0 ? 1 : 0);

                    // A first page shorter than 20 rows means there is nothing more to load, so
                    // load-more is turned off.
                    if (mListViewAdapter.getCount() < mAttachInfo.pageSize)
                        mListView.setPullLoadEnable(false);
                    else
                        mListView.setPullLoadEnable(true);
                    showNoDataView();
                }

                @Override
                public void onFailure() {
                    // On failure the previous rows stay and only the refresh stops.
                    mListView.stopRefresh(false);
                    /* 没有数据，显示无数据信息 */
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
     * An empty adapter disables pull-to-refresh and shows the empty text. A non-empty one does the
     * reverse and makes sure the list is visible.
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

    /**
     * Builds every parameter from mAttachInfo. The id keys are removed first, and then at most one
     * is put back, chosen by choosedBrandType, so switching type never leaves two id filters in
     * place.
     */
    private void initRequestParams() {
        if (mRequestParams == null) {
            mRequestParams = new TreeMap<String, String>();
        }
        mRequestParams.put("areaId", mAttachInfo.areaId);
        mRequestParams.put("pageSize", String.valueOf(mAttachInfo.pageSize));
        mRequestParams.put("pageNo", String.valueOf(mAttachInfo.pageNo));
        mRequestParams.remove("modelId");
        mRequestParams.remove("brandId");
        mRequestParams.remove("serialId");

        if (!TextUtils.isEmpty(menuRequestStr[mCurrentSelectedPosition])) {
            // Hidden-menu mode always sorts by discount range. Otherwise the order string of the
            // selected MenuInfo is used.
            if (action == Action.ACTION_HIDE_TOP_INDEX) {
                mRequestParams.put(
                        "orderBy",
                        "discountRange");

            } else {

                mRequestParams.put(
                        "orderBy",
                        mSortInfos.get(mCurrentSelectedPosition).menuRequestOrder);
            }
        }

        switch (choosedBrandType) {
            case Brand.ALL_CAR_MODEL:// 车型
                if (!TextUtils.isEmpty(mAttachInfo.serialId)) {
                    mRequestParams.put("serialId", "" + mAttachInfo.serialId);
                }
                break;
            case Brand.ALL_CAR_SERIAL:// 车系
                // 品牌车型
                if (!TextUtils.isEmpty(mAttachInfo.brandId)) {
                    mRequestParams.put("brandId", mAttachInfo.brandId);
                }
                break;
            case Brand.SPECIAL_CAR_MODEL:
                if (!TextUtils.isEmpty(mAttachInfo.modelId)) {
                    mRequestParams.put("modelId",
                            String.valueOf(mAttachInfo.modelId));
                }

                break;
        }
        // Each of jb, pe and ps is sent only when non-empty and is removed otherwise, so a cleared
        // filter really disappears from the reused map.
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
     * Asks for the next page and appends it. Once pageNo has reached pageEnd (for example 3 of 3),
     * it only shows the last-page toast and closes the footer.
     */
    private void loadMoreData() {
        if (mAttachInfo.pageNo >= mAttachInfo.pageEnd) {
            ToastUtils.show(getActivity(), "已经到最后一页了", Toast.LENGTH_LONG);
            mListView.stopLoadMore();
            return;
        }
        // The page number has to go up before initRequestParams, which copies mAttachInfo.pageNo
        // into the "pageNo" parameter. If the load fails, pageNo is stepped back.
        mAttachInfo.pageNo++;
        initRequestParams();
        mPriceDownHelper.resetRequestParams(mRequestParams);
        mPriceDownHelper.getContent(new PriceDownInfo.PriceDownHelper.PriceDownCallBack() {
            @Override
            public void onSuccess(PriceDownInfo rootInfo) {
                mExceptionView.setVisible(false, false);
                mListViewAdapter.addAll(rootInfo.priceDowns);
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
     * 设置排序策略菜单
     */
    private String setSortMenu() {
        MenuInfo info = mSortInfos.get(mCurrentSelectedPosition);
        String title = menuNames[0].substring(1);
        try {
            title = info.menuName.substring(1);
        } catch (Exception e) {
        }
        mSortTextView.setText(title);
        return title;
    }

    /**
     * Copies choosedBrandId into serialId, brandId or modelId according to the type. Other types
     * leave every slot untouched.
     */
    private void setBrandId() {
        switch (choosedBrandType) {
            case Brand.ALL_CAR_MODEL:// 车型
                mAttachInfo.serialId = choosedBrandId;
                break;
            case Brand.ALL_CAR_SERIAL:// 车系
                mAttachInfo.brandId = choosedBrandId;
                break;
            case Brand.SPECIAL_CAR_MODEL:
                mAttachInfo.modelId = choosedBrandId;
                break;
        }
    }

    /**
     * Rebuilds mSortInfos from the parallel arrays and picks the starting index. It is 0 on the
     * series and model screens, and the saved index elsewhere.
     */
    private void initSortMenuData() {
        mSortInfos.clear();
        MenuInfo info = null;
        if (getActivity().getClass().getName()
                .equals(CarSerialActivity.class.getName())
                || getActivity().getClass().getName()
                .equals(CarModelActivity.class.getName())) {
            mCurrentSelectedPosition = DEFAULT_MENU_POSITION;
        } else {
            mCurrentSelectedPosition = PreferencesUtils.getPreference(
                    getActivity(), "discount.config", "menu_index",
                    DEFAULT_MENU_POSITION);
        }
        for (int i = 0; i < menuNames.length; i++) {
            try {
                info = new MenuInfo();
                info.menuName = menuNames[i];
                info.resourceId = menuIconResIds[i];
                info.selectedResourceId = menuIconSelectedResIds[i];
                info.menuRequestOrder = menuRequestStr[i];
                mSortInfos.add(info);
            } catch (NullPointerException e) {
            }
            // For the two model types the index is adjusted once, when i is 0: a 0 becomes 1 and
            // any other value drops by one, so a saved 2 becomes 1.
            if (choosedBrandType == Brand.ALL_CAR_MODEL
                    || choosedBrandType == Brand.SPECIAL_CAR_MODEL) {// 车型
                // 特定车型
                if (i == 0) {
                    if (mCurrentSelectedPosition == 0) {
                        mCurrentSelectedPosition = 1;
                    } else {
                        mCurrentSelectedPosition--;
                    }
                }
            }
        }
        // If the menu list already exists, it is given the rebuilt items.
        if (null != mMenuAdapter) {
            mMenuAdapter.resetData(mSortInfos);
        }
    }

    /**
     * Creates the popup once, around mMenuView, which must already be inflated, and then drops it
     * below the menu bar. The background alpha of 125 out of 255 dims what lies behind it.
     */
    private void showPopWindow() {
        if (null == mPopupWindow) {
            View conentView = mMenuView;
            View grayBackgroud = conentView.findViewById(R.id.gray_backgroud);
            try {
                grayBackgroud.setOnTouchListener(mOnTouchListener);
            } catch (Exception e) {
            }

            mPopupWindow = new PopupWindow(conentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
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
     * Inflates the menu view and its list adapter only once, unless forceUpdate is set.
     * showSortMenu relies on getting the same mMenuView back.
     */
    private View initAndGetSortView(boolean forceUpdate) {
        if (mMenuView == null || forceUpdate) {
            mMenuView = getActivity().getLayoutInflater().inflate(R.layout.price_show_layout, null);
            mPoplistView = (ListView) mMenuView
                    .findViewById(R.id.popupwindow_listview);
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

    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // A touch on the grey area closes the popup. Returning false lets the touch carry on
            // to other handlers.
            switch (v.getId()) {
                case R.id.gray_backgroud:
                    dismissPopWindow();
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    private void dismissPopWindow() {
        if (null != mPopupWindow) {
            mPopupWindow.dismiss();
        }
    }

    private AdapterView.OnItemClickListener mMenuItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {

            // The position is converted to a data index before use. A valid index is saved, shown
            // in the sort label and triggers a reload. The sliding layer closes on every click,
            // valid or not.
            int index = ViewUtils.fomatListViewPosition(parent, position);

            if (index < mSortInfos.size() && index >= 0) {
                mCurrentSelectedPosition = index;
                PreferencesUtils.setPreferences(getActivity(),
                        "discount.config", "menu_index",
                        mCurrentSelectedPosition);
                setSortMenu();
                updatePriceInfo();
                Mofang.onExtEvent(getActivity(),
                        Config.DISCOUNT_SELECT_SORT, "event",
                        null, 0, null, null, null);
            }
            if (mSlidingLayerManager != null) {
                mSlidingLayerManager.closeLayer();
            }
        }

    };

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.exceptionView:
                    reLoad();
                    break;
                case R.id.frameLayout_brand:
                    Mofang.onEvent(getActivity(), "discount-click", "筛选");
                    // Picking a brand is refused on the model screen (code 0). Elsewhere the brand
                    // chooser opens, and the current jb is passed along unless it is "不限".
                    if (mMoFangFrom == 0) {
                        ToastUtils.show(getActivity(), "抱歉：当前页面无法选择品牌", Toast.LENGTH_LONG);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("reult_class_key", PricedownFragment.this.toString());
                        bundle.putInt("from", 5);
                        bundle.putString("mofang_recorde", "购车优惠");
                        bundle.putBoolean("show_all", true);
                        if (null != mAttachInfo && mAttachInfo.jb != null
                                && !mAttachInfo.jb.equals("不限")) {
                            bundle.putString("jb", mAttachInfo.jb);
                        }
                        // Both modes open the same chooser with the same bundle.
                        if (TYPE_FILTER == optionType) {
                            IntentUtils.startActivity(getActivity(),
                                    CarBrandChooseActivity.class, bundle);
                        } else if (TYPE_BRAND == optionType) {
                            IntentUtils.startActivity(getActivity(),
                                    CarBrandChooseActivity.class, bundle);
                        }
                    }
                    break;

                case R.id.frameLayout_order:
                    Mofang.onEvent(getActivity(), "discount-click", "选择排序方式");
                    showSortMenu();
                    break;
            }
        }
    };

    /**
     * Menu list adapter. The row at mCurrentSelectedPosition gets the highlight color, the
     * selected icon and the visible check tag; every other row gets the plain style.
     */
    private final class MyMenuAdapter extends BaseSimpleAdapter<MenuInfo> {

        public MyMenuAdapter(Context context) {
            super(context);
        }

        private final class ViewHolder {
            TextView textView;
            ImageView imageView;
            ImageView imageViewChoosedTag;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (null == convertView) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.pricedown_menu_layout, null);
                holder.textView = (TextView) convertView
                        .findViewById(R.id.menu_name);
                holder.imageView = (ImageView) convertView
                        .findViewById(R.id.menu_icon);
                holder.imageViewChoosedTag = (ImageView) convertView.findViewById(R.id.choose_tag);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (position < getCount() && position >= 0) {
                try {
                    MenuInfo info = (MenuInfo) getItem(position);
                    int textColor = getResources().getColor(R.color.textcolor_title);
                    if (position == mCurrentSelectedPosition) {
                        holder.textView.setTextColor(Color.parseColor("#0090FF"));
                    } else {
                        holder.textView.setTextColor(textColor);
                    }
                    holder.textView.setText(info.menuName);
                    holder.imageView
                            .setImageResource(mCurrentSelectedPosition == position ? info.selectedResourceId
                                    : info.resourceId);

                    if (mCurrentSelectedPosition == position) {
                        holder.imageViewChoosedTag.setVisibility(View.VISIBLE);
                    } else {
                        holder.imageViewChoosedTag.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return convertView;
            } else {
                return convertView;
            }

        }

        @Override
        public void onNightModeChange() {
        }
    }

    /**
     * Puts the exception view into its loading state and loads page one directly, without the
     * list's refresh header.
     */
    private void reLoad() {
        mExceptionView.setVisible(true, false);
        loadData();
    }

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
     * 重新构造PopWindow
     */
    private void updatePopWindowController() {
        // initSortMenuData must run before setSortMenu, which reads the rebuilt mSortInfos. Any
        // exception from either is swallowed.
        try {
            initSortMenuData();
            setSortMenu();
        } catch (Exception e) {
        }
    }

    /**
     * Reports the top only when the first visible row is row 0. It also calls setSelection(0) so
     * the list snaps fully to the top.
     */
    @Override
    public boolean onAtTop() {
        boolean isAtTOP = false;
        if (mListView != null && mListView.getFirstVisiblePosition() == 0) {
            mListView.setSelection(0);
            isAtTOP = true;
        }
        return isAtTOP;
    }

    /**
     * One sort option: display name, normal and selected icons, and the orderBy value that
     * initRequestParams sends.
     */
    private final class MenuInfo {
        String menuName;
        int resourceId;
        String menuRequestOrder;
        int selectedResourceId;
    }

    /**
     * The existing layer is reused while its view is still attached, and the menu rows are redrawn
     * so the highlight follows the current index. Otherwise a new manager is built around the
     * (possibly cached) menu view and opened after a 100 ms delay.
     */
    private void showSortMenu() {
        if (mSlidingLayerManager != null && !mSlidingLayerManager.isViewRemoved(mMenuView)) {
            if (null != mMenuAdapter) {
                mMenuAdapter.notifyDataSetChanged();
            }
            mSlidingLayerManager.openLayer();
        } else {
            initAndGetSortView();
            mSlidingLayerManager = new SlidingLayerManager(getActivity());
            mSlidingLayerManager.setSlidingView(mMenuView);
            mSlidingLayerManager.openLayerDelayed(100);
        }
    }
}
