/*
 * Collects the basic car facts for a comment being published: model, bare price, purchase date and
 * city, dealer, average consumption and mileage. The host PublishCommentActivityT supplies a
 * shared CommentContentBean, and the fragment reads it either as a draft or as a preset model.
 * Pickers and the sliding layers write their picks into that bean as they happen. The next button
 * snapshots the fields, validates them, copies them into the bean and swaps in CarFeelingFragment.
 * Dealers are fetched over HTTP, parsed with Gson and handed to the UI through a Handler, whose
 * DEALER message fills the list and whose DEALERSTR message applies a pick.
 */
package cn.com.fentara.android.browser.module.library.serial.comment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.app.ToastUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.CarModelChooseActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.CarOwnerApproveNewActivity;
import cn.com.fentara.android.bbs.browser.module.informationcenter.comment.CommentContentBean;
import cn.com.fentara.android.bbs.browser.module.model.CarModel;
import cn.com.fentara.android.bbs.browser.utils.SoftInputUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.library.serial.comment.adapter.DealerAdapter;
import cn.com.fentara.android.browser.module.library.serial.comment.bean.DealersBean;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.ChannelUtils;
import cn.com.fentara.android.browser.utils.PriceInputFilterUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.popuwindow.DatePickerPopWin;

import com.google.gson.Gson;
import com.velrelin.android.basic.Mofang;

import java.util.Calendar;
import java.util.List;

/**
 * 车基本信息
 */
public class CarInformationFragment extends Fragment implements View.OnClickListener {
    /**
     * Extra key under which the model chooser returns a serializable CarModel, read in
     * onActivityResult.
     */
    public static final String CAR_MODEL = "carModel";
    /**
     * Used as both the preference file name and the key; onCreateView stores false under it every
     * time the view is built.
     */
    private static final String CONFIG = "config";
    /**
     * 选中经销商的消息
     */
    private static final int DEALERSTR = 5;
    /**
     * Created in initView on the UI thread, so both DEALER (list parsed) and DEALERSTR (dealer
     * picked) messages are handled on that thread's looper.
     */
    private MyHandler handler;
    /**
     * Message code posted by httpHanler once the dealer list is parsed into the dealers field.
     */
    private static final int DEALER = 2222;
    private PublishCommentActivityT mActivity;
    private Button mNextButton;
    private TextView mCarModel, mBuyTimeTv, mBuyPlaceTv, mDealerTv, oil_text, oil_unit;
    private String carModelText;
    private EditText mCarPriceET, mCaroilEt, mCarRangeEt;

    private ChooseCityFragment cityChooseFragment;
    private CustomException exceptionView;

    private CommentContentBean defaultData;
    private RelativeLayout mBuyTimeLayout, mBuyPlaceLayout, mDealerLayout;

    private SlidingLayerManager slidingLayerManager;

    private View dealerLayout;
    private ListView dealerListview;

    private List<DealersBean.DealersName> dealers;
    private DealerAdapter adapter;

    /**
     * timeStr and timeStrDesc come from the date picker or from the buy-time text, and placeStr is
     * read from the buy-place text.
     */
    private String timeStr, timeStrDesc, placeStr;
    /**
     * Snapshots of the input fields, refreshed by getitemData; they are stale until that runs, so
     * checkDatas and savecurrentData both rely on it being called first.
     */
    private String carmodel_name_str, carpricre_str, dealer_str, oil_str, ranget_str;
    /**
     * 	是否是从草稿进来的
     */
    private boolean fromPageDraft;
    /**
     *  是否是从车主认证进来的
     */
    private boolean fromPageCarOwer;
    /**
     * Dealer id, taken from a draft or from a picked dealer; it stays 0 until one of those sets it
     * and is saved as text, e.g. 0 becomes "0".
     */
    private int dealer_id;
    /**
     * Model id picked on this screen via showTheSetting; initData prefers it over the bean's model
     * id outside the draft path.
     */
    private String modelId;
    /**
     * Default city from Env, used as the "rid" fallback when no region has been chosen.
     */
    private String cityId = Env.getCityId();
    /**
     * Region sent as "rid" in the dealer query; set by initCity, by a draft, or by the city
     * picker.
     */
    private String regionId;
    /**
     * Index of the highlighted dealer, -1 meaning none; it is reset whenever the model or city
     * changes so a stale highlight is not restored on the new list.
     */
    private int currentPosition = -1;
    private String serialId;
    /**
     * 1 switches the consumption label, unit and validation messages to electric; any other value
     * means fuel.
     */
    private int isDDC;

    private View view;
    public String currCity;
    /**
     * Set when the city picker chooses a different city; chooseDealer then empties the cached
     * dealer list once and clears the flag.
     */
    private boolean isChangeRegionId = false;
    /**
     * Created on the first visit to the next page and reused, only shown again, on later visits.
     */
    private CarFeelingFragment mCarFeelFragment;
    private MyScrollView scroller_view;

    /**
     * Factory that stores the given tag in the arguments under "Tag".
     */
    public static CarInformationFragment getInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("Tag", tag);
        CarInformationFragment fragment = new CarInformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment framework adds the
        // returned view itself.
        view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_carinformation, container, false);

        PreferencesUtils.setPreferences(getContext(), CONFIG, CONFIG, false);

        return view;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // The host must be PublishCommentActivityT or this cast throws; the draft and
        // owner-approval flags are read once here, before onViewCreated uses them.
        mActivity = (PublishCommentActivityT) context;
        fromPageDraft = mActivity.isFromPageDraft();
        fromPageCarOwer = mActivity.isFromPageCarOwer();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before initCity and setDefaultDatas write to them, and listeners
        // come last, so draft values set via setText do not pass through textWatcher's zero and
        // decimal rules.
        initView();
        initCity();
        setDefaultDatas();
        initListener();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        mNextButton.setOnClickListener(this);
        mCarModel.setOnClickListener(this);
        mBuyTimeLayout.setOnClickListener(this);
        mBuyPlaceLayout.setOnClickListener(this);
        mDealerLayout.setOnClickListener(this);
        // Price allows at most 8 characters; oil allows 4 and range allows 6, each on top of the
        // shared price filter.
        mCarPriceET.setFilters(new InputFilter[]{new PriceInputFilterUtils(), new InputFilter.LengthFilter(8)});
        mCarPriceET.addTextChangedListener(textWatcher);
        mCarPriceET.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On losing focus the typed value is tidied by subZeroAndDot, e.g. "12.50" becomes
                // "12.5" and "12.0" becomes "12".
                if (!hasFocus) {
                    String price = mCarPriceET.getText().toString();
                    mCarPriceET.setText(subZeroAndDot(price));
                }
            }
        });
        mCaroilEt.setFilters(new InputFilter[]{new PriceInputFilterUtils(), new InputFilter.LengthFilter(4)});
        mCaroilEt.addTextChangedListener(textWatcher);
        mCaroilEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Same focus-loss tidy-up as the price field, applied to consumption.
                if (!hasFocus) {
                    String price = mCaroilEt.getText().toString();
                    mCaroilEt.setText(subZeroAndDot(price));
                }
            }
        });
        mCarRangeEt.setFilters(new InputFilter[]{new PriceInputFilterUtils(), new InputFilter.LengthFilter(6)});
        mCarRangeEt.addTextChangedListener(textWatcher);
        mCarRangeEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Same focus-loss tidy-up, applied to mileage.
                if (!hasFocus) {
                    String price = mCarRangeEt.getText().toString();
                    mCarRangeEt.setText(subZeroAndDot(price));
                }
            }
        });

        scroller_view.setOnScrollChangedListener2(new MyScrollView.OnScrollChangedListener2() {
            @Override
            public void onScrollChanged(boolean isBegin) {
                // The keyboard is dismissed as soon as a scroll starts, so it does not cover the
                // form while scrolling.
                if (isBegin) {
                    SoftInputUtils.closedSoftInput((Activity) getContext());
                }
            }
        });
    }

    private void initView() {
        handler = new MyHandler();
        mNextButton = (Button) view.findViewById(R.id.the_next_button);
        scroller_view = (MyScrollView) view.findViewById(com.aliyun.demo.R.id.scrollView);
        mCarModel = (TextView) view.findViewById(R.id.publish_carserial_tv);
        mBuyTimeTv = (TextView) view.findViewById(R.id.comment_buytime_tv);
        mDealerTv = (TextView) view.findViewById(R.id.comment_dealer_tv);
        mCarPriceET = (EditText) view.findViewById(R.id.comment_carPriceET);
        oil_text = (TextView) view.findViewById(R.id.textView_oil);
        oil_unit = (TextView) view.findViewById(R.id.comment_fuel_unit);
        mCarRangeEt = (EditText) view.findViewById(R.id.comment_range_et);
        mCaroilEt = (EditText) view.findViewById(R.id.comment_oil_et);
        mBuyPlaceTv = (TextView) view.findViewById(R.id.comment_buytime_params_tv);
        mBuyPlaceLayout = (RelativeLayout) view.findViewById(R.id.comment_buyplace_layout);
        mBuyTimeLayout = (RelativeLayout) view.findViewById(R.id.comment_buytime_layout);
        mDealerLayout = (RelativeLayout) view.findViewById(R.id.comment_dealer_layout);
        // One manager serves both the dealer list and the city picker; each sets its own sliding
        // view before opening.
        slidingLayerManager = new SlidingLayerManager(getActivity());

    }

    private void setDefaultDatas() {
        // The bean is shared with the host, so later writes here and in the pickers land directly
        // in the data the activity holds.
        if (mActivity != null) {
            defaultData = mActivity.getBean();
        }

        // The draft path restores every field; the non-draft path only presets the model and reads
        // getBean() without a null check, so it expects a bean to exist.
        if (fromPageDraft) {
            if (defaultData != null) {
                mCarModel.setText("" + defaultData.getCarModel_name());
                mCarPriceET.setText("" + defaultData.getCar_price());
                mBuyTimeTv.setText("" + defaultData.getCar_buytimeDesc());
                mBuyPlaceTv.setText("" + defaultData.getCar_buyplace());
                mDealerTv.setText(defaultData.getCar_dealer());
                mCaroilEt.setText(defaultData.getCar_oil());
                mCarRangeEt.setText(defaultData.getCar_range());
                // The stored dealer id and the IsDDS value must be integer text, or
                // Integer.parseInt throws NumberFormatException.
                dealer_id = Integer.parseInt(defaultData.getCar_dealerId());
                regionId = defaultData.getRegionId();
                isDDC = Integer.parseInt(defaultData.getIsDDS());
                setOilSetting();
            }
        } else {
            if (!TextUtils.isEmpty(defaultData.getCarModel_name())) {
                String carModel_name = defaultData.getCarModel_name();
                isDDC = Integer.parseInt(defaultData.getIsDDS());
                // The all-models placeholder is not shown, so the model field stays empty and
                // checkDatas will still ask the user to pick a model.
                if (!carModel_name.equals("全部车型")) {
                    mCarModel.setText(defaultData.getCarModel_name());
                }
                setOilSetting();
            }
        }

    }

    /**
     * 平均电耗 ： 平均油耗
     */
    private void setOilSetting() {
        // For example isDDC 1 gives kW·h/100km, while 0 or any other value gives L/100km.
        if (isDDC == 1) {
            oil_text.setText("平均电耗");
            oil_unit.setText("kW·h/100km");
        } else {
            oil_text.setText("平均油耗");
            oil_unit.setText("L/100km");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Fields are snapshotted before checkDatas, which reads only the snapshots.
            case R.id.the_next_button://点击下一步
                Mofang.onExtEvent(getContext(), 9426, "event", null, 0, null, null, null);
                getitemData();
                checkDatas();
                break;
            case R.id.publish_carserial_tv://选择品牌车系
                SoftInputUtils.closedSoftInput((Activity) getContext());
                Intent intent = new Intent(getContext(), CarModelChooseActivity.class);
                intent.putExtra("from", "CarInformationFragment");
                // Handled in onActivityResult, which fills the model and resets the dealer choice.
                startActivityForResult(intent, CarOwnerApproveNewActivity.CHOOSE_BRAND_REQUEST);
                break;
            case R.id.comment_buytime_layout://选择购买时间
                chooseTime();
                break;
            case R.id.comment_buyplace_layout://选择购买地点
                chooseCity();
                break;
            case R.id.comment_dealer_layout://选择经销商
                // The dealer query depends on both model and region, so the list is blocked until
                // both texts are filled.
                if (TextUtils.isEmpty(mCarModel.getText().toString())) {
                    ToastUtils.showShort(getContext(), "请选择购买车型");
                    return;
                }
                if (TextUtils.isEmpty(mBuyPlaceTv.getText().toString())) {
                    ToastUtils.showShort(getContext(), "选择购买地点");
                    return;
                }
                chooseDealer();
                break;
            default:
                break;
        }
    }

    /**
     * Checks stop at the first failure with a toast, in this order: model, price, time, dealer,
     * consumption, mileage. The buy place is not checked here, but a dealer can only be chosen
     * after it is set.
     */
    private void checkDatas() {
        if (isEmpty(carmodel_name_str)) {
            ToastUtils.showShort(getContext(), "请选择购买车型");
            return;
        }

        if (isEmpty(carpricre_str)) {
            ToastUtils.showShort(getContext(), "请填写裸车价");
            return;
        }
        if (!TextUtils.isEmpty(carpricre_str)) {
            // Price is truncated to an int before the 1-10000 range test, so "0.5" becomes 0 and
            // is rejected, while "10000.9" becomes 10000 and passes.
            int priceStr = (int) Float.parseFloat(carpricre_str);
            if (priceStr < 1 || priceStr > 10000) {
                ToastUtils.showShort(getContext(), "裸车价数字范围需在1-10000");
                return;
            }
        }

        if (isEmpty(timeStrDesc)) {
            ToastUtils.showShort(getContext(), "请选择购买时间");
            return;
        }
        if (isEmpty(dealer_str)) {
            ToastUtils.showShort(getContext(), "请选择购买经销商");
            return;
        }
        if (isEmpty(oil_str)) {
            if (isDDC == 1) {
                ToastUtils.showShort(getContext(), "请填写平均电耗");
            } else {
                ToastUtils.showShort(getContext(), "请填写平均油耗");
            }
            return;
        }
        if (!TextUtils.isEmpty(oil_str)) {
            // Consumption is compared as a float, so 3 and 40 pass while "2.9" or "40.1" fail.
            float oil = Float.parseFloat(oil_str);
            if (oil < 3 || oil > 40) {
                if (isDDC == 1) {
                    ToastUtils.showShort(getContext(), "平均电耗数字范围在3-40");
                } else {
                    ToastUtils.showShort(getContext(), "平均油耗数字范围在3-40");
                }
                return;
            }
        }

        if (isEmpty(ranget_str)) {
            ToastUtils.showShort(getContext(), "请填写行驶里程 ");
            return;
        }
        if (!TextUtils.isEmpty(ranget_str)) {
            // Mileage is truncated like price, e.g. "600000.5" passes as 600000.
            int rangetValue = (int) Float.parseFloat(ranget_str);
            if (rangetValue < 1 || rangetValue > 600000) {
                ToastUtils.showShort(getContext(), "行驶里程数字范围需在1-600000");
                return;
            }
        }

        // 跳转到第二个Fragment
        savecurrentData();
        // Runs only after every check has passed, with the bean already updated by
        // savecurrentData.
        toNextPage();

    }

    private void toNextPage() {
        // With the fragment tagged "a" present, the first visit adds CarFeelingFragment as "b"
        // without a back stack entry and later visits show the kept instance with one. Otherwise
        // mCarFeelFragment is added under "b" with a back stack entry. commitAllowingStateLoss
        // lets these commits run even after state is saved, at the cost of possibly losing them on
        // restore.
        Fragment carInformationFragment = getFragmentManager().findFragmentByTag("a");
        if (carInformationFragment != null) {
            if (mCarFeelFragment == null) {
                mCarFeelFragment = CarFeelingFragment
                        .getInstance("b");
                getFragmentManager()
                        .beginTransaction()
                        .hide(carInformationFragment)
                        .add(R.id.fragment_container_comment, mCarFeelFragment,
                                "b").commitAllowingStateLoss();
            } else {
                getFragmentManager()
                        .beginTransaction()
                        .hide(carInformationFragment)
                        .show(mCarFeelFragment)
                        .addToBackStack(null)
                        .commitAllowingStateLoss();
            }
        } else {
            getFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container_comment, mCarFeelFragment,
                            "b").addToBackStack(null).commitAllowingStateLoss();
        }
    }

    /**
     * Public so the host can close whichever layer, dealer or city, is currently open; it does
     * nothing if none is open.
     */
    public void closeSlidingLayer() {
        if (slidingLayerManager.isLayerOpened()) {
            slidingLayerManager.closeLayer();
        }
    }

    // 缓存当前输入的数据
    protected void savecurrentData() {
        // Snapshots are refreshed first so the saved values match the screen; the purchase time is
        // not copied here because chooseTime writes it into the bean when picked.
        getitemData();
        // The logged-in account is dereferenced directly, so a logged-in user is assumed.
        Account account = AccountUtils.getLoginAccount(getContext());
        defaultData.setAccountId(account.getUserId());
        defaultData.setAccountName(account.getUsername());
        // The serial id is only overwritten when a model was picked in this session, keeping any
        // id already in the bean otherwise.
        if (serialId != null) {
            defaultData.setCarSerial_id(serialId);
        }
        defaultData.setCarModel_name(carmodel_name_str);
        defaultData.setCar_price(carpricre_str);
        defaultData.setCar_buyplace(placeStr);
        defaultData.setRegionId(regionId);
        defaultData.setCar_dealer(dealer_str);
        defaultData.setCar_dealerId("" + dealer_id);
        defaultData.setCar_oil(oil_str);
        defaultData.setCar_range(ranget_str);

    }

    // 获取item上的数据
    private void getitemData() {
        // Only the price text is trimmed; the other fields are kept as typed.
        carmodel_name_str = mCarModel.getText().toString();
        carpricre_str = mCarPriceET.getText().toString().trim();
        timeStrDesc = mBuyTimeTv.getText().toString();
        placeStr = mBuyPlaceTv.getText().toString();
        dealer_str = mDealerTv.getText().toString();
        oil_str = mCaroilEt.getText().toString();
        ranget_str = mCarRangeEt.getText().toString();
    }

    /**
     * Builds the dealer layer: a back icon that closes the layer, the list, and an exception view
     * whose reload callback refetches through initData.
     */
    private void initChooseView() {
        dealerLayout = LayoutInflater.from(getContext()).inflate(
                R.layout.comment_dealer_layout, null);
        ImageView backView = (ImageView) dealerLayout
                .findViewById(R.id.comment_sliding_back);
        dealerListview = (ListView) dealerLayout
                .findViewById(R.id.comment_dealer_listview);

        exceptionView = (CustomException) dealerLayout.findViewById(R.id.exceptionView);
        exceptionView.setClickReLoadListener(reloadListener);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingLayerManager.closeLayer();
            }
        });
    }

    private void initData() {
        if (exceptionView != null) {
            // Null-guarded because the exception view exists only after initChooseView has run.
            exceptionView.loading();
        }

        String url = "";
        // The dealer query is built in one of three ways. From owner approval, the stored model id
        // is paired with the chosen region, and with no stored model id the URL stays empty. In
        // the other non-draft case, the model picked on this screen, or else the stored one, and
        // the chosen region are used.
        if (!fromPageDraft) {
            if (fromPageCarOwer) {
                if (!TextUtils.isEmpty(defaultData.getCarModel_id())) {
                    String carModel_id = defaultData.getCarModel_id();
                    // With no region chosen, the default city id is sent as "rid".
                    url = UrlBuilder.url(Urls.DEALER_LIST).param("pageNo", 1).param("pageSize", 99).param("modelId", carModel_id).param("rid", TextUtils.isEmpty(regionId) ? cityId : regionId).build();
                }
            } else {
                // Here regionId is sent as it stands, with no fallback.
                url = UrlBuilder.url(Urls.DEALER_LIST).param("pageNo", 1).param("pageSize", 99).param("modelId", TextUtils.isEmpty(modelId) ? defaultData.getCarModel_id() : modelId).param("rid", regionId).build();
            }
        } else {
            String carModel_id = defaultData.getCarModel_id();
            // The draft's model id is kept unless it is empty, in which case the model picked on
            // this screen is used.
            if (TextUtils.isEmpty(carModel_id) && !TextUtils.equals(carModel_id, modelId)) {
                carModel_id = modelId;
            }
            // The region is re-read from the bean on each fetch; the city picker writes the new
            // region into the bean, so a city changed during a draft still reaches this query.
            regionId = defaultData.getRegionId();
            if (TextUtils.isEmpty(regionId)) {
                // 如果没有就用默认的城市
                regionId = cityId;
            }
            url = UrlBuilder.url(Urls.DEALER_LIST).param("pageNo", 1).param("pageSize", 99).param("modelId", carModel_id).param("rid", regionId).build();
        }

        // Always goes to the network as a GET for one page of up to 99 dealers, using the URL
        // itself as the request tag; results arrive in httpHanler.
        HttpManager.getInstance().asyncRequest(url, httpHanler, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, null, null);
    }

    /**
     * true hides the list in favour of the exception view, and false shows the list.
     */
    private void showOrHideView(boolean isShow) {
        if (isShow) {
            dealerListview.setVisibility(View.GONE);
            exceptionView.setVisible(false, true);
        } else {
            dealerListview.setVisibility(View.VISIBLE);
            exceptionView.setVisible(false, false);
        }
    }

    private void loadFailure() {
        // The cached dealers are emptied and the adapter refreshed, so an old list is not left
        // under the error message.
        if (dealers != null) {
            dealers.clear();
            adapter.notifyDataSetChanged();
        }
        showOrHideView(true);
        exceptionView.getExceptionView().setVisibility(View.VISIBLE);
        // The error shown depends on whether a network is available at that moment.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            exceptionView.setNetworkException();
        } else {
            exceptionView.setLoadFaileException();
        }
    }

    // 设置加载视图的显示状态
    private void setLoadViewVisible(boolean visiable, boolean isLoading) {
        // Null-safe because the exception view exists only after the dealer layer is built.
        if (exceptionView != null) {
            exceptionView.setVisible(visiable, isLoading);
        }
    }

    // 选择经销商
    private void chooseDealer() {
        SoftInputUtils.closedSoftInput((Activity) getContext());

        // After a city change the old region's dealers are dropped before anything is shown.
        if (isChangeRegionId && dealers != null) {
            dealers.clear();
            isChangeRegionId = false;
        }

        // On the first open the layer is built and fetched; the list is filled later, when the
        // DEALER message creates the adapter. Later opens refetch too, but show the cached list
        // meanwhile.
        if (dealerLayout == null || adapter == null) {
            initChooseView();
            initData();
            slidingLayerManager.setSlidingView(dealerLayout);
            if (adapter == null) {
                // The layer opens empty, in its loading state, until the response arrives.
                slidingLayerManager.openLayerDelayed(20);
            } else {
                adapter.notifyDataSetChanged();
                slidingLayerManager.openLayerDelayed(20);
            }
        } else {
            initData();
            slidingLayerManager.setSlidingView(dealerLayout);
            adapter.setDatas(dealers);
            adapter.notifyDataSetChanged();
            slidingLayerManager.openLayerDelayed(20);
        }
    }

    private void chooseCity() {
        SoftInputUtils.closedSoftInput((Activity) getContext());
        showChooseCityMenu();
    }

    private void initCity() {
        // Reads the saved city under "information_ctiy", the key the city picker also uses, with
        // default city values.
        ChannelUtils.SelectedCity city = ChannelUtils.getSelectedCity(
                getContext(),
                "information_ctiy",
                "1",
                "广州", "广东省", "广州市");
        if (city != null && !"".equals(city)) {
            currCity = city.getName();
        }
        // Outside a draft the saved city fills the buy place and region; a draft keeps its own
        // place and only clears the dealer highlight.
        if (!fromPageDraft) {
            if (!TextUtils.isEmpty(currCity)) {
                mBuyPlaceTv.setText(currCity);
                regionId = city.getId();
            }
        } else {
            currentPosition = -1;
        }
    }

    private void showChooseCityMenu() {
        // A new picker is built when the manager has none attached or it was removed; otherwise
        // the existing layer is reopened. The sliding layer is handed to the picker after opening.
        if (slidingLayerManager == null
                || slidingLayerManager.isFragmentRemoved(cityChooseFragment)) {
            initCityChooseListView();
            slidingLayerManager.setSlidingView(cityChooseFragment,
                    getActivity().getSupportFragmentManager());
            slidingLayerManager.openLayerDelayed(100);
            cityChooseFragment.setSlidingLayer(slidingLayerManager
                    .getSlidingLayer());
        } else {
            slidingLayerManager.openLayer();
        }
    }

    private void initCityChooseListView() {
        Bundle bundle = new Bundle();
        bundle.putString("key", "information_ctiy");
        cityChooseFragment = new ChooseCityFragment();
        cityChooseFragment.setArguments(bundle);
        cityChooseFragment
                .setOnSelectedCityListener(new ChooseCityFragment.OnSelectedCityListener() {
                    @Override
                    public void onSelected(ChannelUtils.SelectedCity city) {
                        // A pick is applied only while the buy-place text is non-empty; a
                        // different city clears the dealer text and highlight and marks the cached
                        // list for clearing, since dealers are per region.
                        if (city != null) {
                            CharSequence text = mBuyPlaceTv.getText().toString().toString();
                            if (!TextUtils.isEmpty(text)) {
                                String oldCity = text.toString();
                                if (!city.getName().equals(oldCity)) {
                                    isChangeRegionId = true;
                                    currentPosition = -1;
                                    mDealerTv.setText("");
                                }
                                mBuyPlaceTv.setText(city.getName());
                                regionId = city.getId();
                                // Place and region go straight into the shared bean, so a later
                                // draft-path fetch and save see them.
                                defaultData.setCar_buyplace(city.getName());
                                defaultData.setRegionId(city.getId());
                            }
                        }
                    }
                });

    }

    private void chooseTime() {
        SoftInputUtils.closedSoftInput((Activity) getContext());
        // The year range runs from 2005 to next year; for example, in year Y the picker offers
        // 2005 through Y+1.
        DatePickerPopWin pickerPopWin = new DatePickerPopWin.Builder(getActivity(),
                new DatePickerPopWin.OnDatePickedListener() {
                    @Override
                    public void onDatePickCompleted(int year, int month, String dateDesc, String dateStr) {
                        // 选择时间之后的回调
                        mBuyTimeTv.setText(dateDesc);
                        // Both the display text and the raw date are written to the bean at once,
                        // which is why savecurrentData does not copy them.
                        timeStr = dateStr;
                        defaultData.setCar_buytime(timeStr);
                        defaultData.setCar_buytimeDesc(dateDesc);
                    }
                }).textConfirm("完成") // text of confirm button
                .btnTextSize(16) // button text size
                .viewTextSize(35) // pick view text size
                .colorConfirm(getResources().getColor(R.color.main_bg_color))//color of confirm button
                .minYear(2005) //min year in loop
                .maxYear(Calendar.getInstance().get(Calendar.YEAR) + 1) // max year in loop
                .build();
        pickerPopWin.showPopWin(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful model pick with returned data is applied; a cancelled or empty result
        // leaves the form unchanged.
        if (requestCode == CarOwnerApproveNewActivity.CHOOSE_BRAND_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    CarModel carModel = (CarModel) data.getSerializableExtra(CAR_MODEL);
                    showTheSetting(carModel);
                }
            }
        }
    }

    private void showTheSetting(CarModel carModel) {
        // A new model invalidates any chosen dealer, so its text and list highlight are cleared.
        mDealerTv.setText("");
        currentPosition = -1;
        serialId = carModel.getSerialId();
        isDDC = carModel.getIsDDC();
        defaultData.setIsDDS(String.valueOf(isDDC));
        modelId = String.valueOf(carModel.getModelId());
        // The display text joins serial and model with two spaces, e.g. "A" and "B" give "A  B".
        carModelText = carModel.getSerialName() + "  " + carModel.getModelName();
        defaultData.setCarModel_id(modelId);
        mCarModel.setText(carModelText);
        defaultData.setCarModel_name(carModelText);

        // The consumption label and unit are switched to match the new model's isDDC.
        setOilSetting();
    }

    private boolean isEmpty(String string) {
        return TextUtils.isEmpty(string);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The activity reference is dropped and the region-change flag reset, so a reattach starts
        // without a pending list clear.
        mActivity = null;
        isChangeRegionId = false;
    }

    public static String subZeroAndDot(String s) {
        // Trimming applies only when a dot appears after the first character: "8.00" becomes "8."
        // and then "8"; "100" has no dot and is unchanged; ".50" is also unchanged.
        if (s.indexOf(".") > 0) {
            // The reluctant +? still reaches the end because of $, so every trailing zero is
            // removed, not just one.
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    private CustomException.LoadViewReloadListener reloadListener = new CustomException.LoadViewReloadListener() {

        @Override
        public void reLoad() {
            // Retry from the exception view refetches with the current model and region.
            initData();
        }
    };
    RequestCallBackHandler httpHanler = new RequestCallBackHandler() {

        @Override
        public void onResponse(Object tag, HttpManager.PCResponse response) {
            // An empty body triggers no UI change, so the loading state remains.
            if (!TextUtils.isEmpty(response.getResponse())) {
                exceptionView.loaded();
                showOrHideView(false);
                String res = response.getResponse().toString();
                Gson mGson = new Gson();
                DealersBean carDealers = mGson.fromJson(res, DealersBean.class);
                if (carDealers != null) {
                    // The parsed list is kept in the field; the adapter is built when the handler
                    // processes DEALER.
                    dealers = carDealers.getDealers();
                    Message msg = new Message();
                    msg.what = DEALER;
                    handler.sendMessage(msg);

                }
            }
        }

        @Override
        public void onFailure(int code, Exception e) {
            // Loading ends, then the list is cleared and an error shown.
            exceptionView.loaded();
            loadFailure();
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            // Returning null means no background processing; parsing happens in onResponse.
            return null;
        }
    };

    /**
     * Shared by the price, consumption and mileage fields.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String temp = s.toString().trim();
            // Any value starting with "0" empties the field, e.g. typing "0" or "05" clears it, so
            // none of the three fields can begin with a zero.
            if (temp.startsWith("0")) {
                s.clear();
            }

            int posDot = temp.indexOf(".");
            // Nothing more to check when there is no dot, or when the dot is the first character.
            if (posDot <= 0) {
                return;
            }

            // Keeps at most two decimals: for "12.345" the dot is at 2, and 6 - 2 - 1 = 3 is over
            // 2, so the character at 5 is removed, giving "12.34".
            if (temp.length() - posDot - 1 > 2) {
                s.delete(posDot + 3, posDot + 4);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        Mofang.onExtEvent(getContext(), 9450, "page", null, 0, null, null, null);
    }

    /**
     * Runs on the thread that built it in initView, so the adapter and views are touched only on
     * that thread.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // The picked dealer's name and id are shown and the id goes into the bean now; the
                // name reaches the bean later in savecurrentData.
                case DEALERSTR:
                    final DealersBean.DealersName dealerName = (DealersBean.DealersName) msg.obj;
                    mDealerTv.setText(dealerName.getDealerName());
                    dealer_id = dealerName.getId();
                    defaultData.setCar_dealerId("" + dealerName.getId());
                    break;
                // A fresh adapter is built per response, and a remembered highlight is reapplied
                // only when currentPosition is not -1.
                case DEALER:
                    adapter = new DealerAdapter(getContext(), dealers);
                    dealerListview.setAdapter(adapter);

                    if (currentPosition != -1) {
                        adapter.setSelectItem(currentPosition);
                        adapter.notifyDataSetChanged();
                    }
                    adapter.notifyDataSetChanged();
                    slidingLayerManager.openLayerDelayed(20);
                    dealerListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        // The position indexes the same dealers list the adapter was built from.
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                                                int position, long id) {
                            adapter.setSelectItem(position);
                            adapter.notifyDataSetChanged();
                            currentPosition = position;
                            DealersBean.DealersName dealersName = dealers.get(position);
                            Message msg = Message
                                    .obtain(handler, DEALERSTR, dealersName);
                            // The pick goes through the handler as DEALERSTR, so the dealer text
                            // and id update in the same place as for other messages.
                            handler.sendMessage(msg);

                            slidingLayerManager.closeLayer();
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }
}
