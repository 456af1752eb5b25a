/*
 * Shows one car series on a scrolling page: a header with photos, prices and action buttons above
 * a six-tab pager. The series id and title come from a deep-link URI or from intent extras.
 * loadData fetches the series JSON from the network and retries from the HTTP cache when that
 * fails. onDataLoaded then fills the header, the bottom bar and the first tab, a MainFragment. A
 * separate ad request fills jqDjAd, which onDataLoaded reads to choose between a loan-ad row and a
 * group-buy row. Favorite state (isCollected, guarded by canClickFav) goes through a remote
 * service when logged in and a local database otherwise. City changes from the event bus or the
 * sliding city layer trigger a reload.
 */
package cn.com.fentara.android.browser.module.library.serial;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;
import androidx.core.widget.NestedScrollView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.model.CarSerialFavoritebean;
import cn.com.fentara.android.browser.model.CarSerialInfo;
import cn.com.fentara.android.browser.model.PullScreenWebView;
import cn.com.fentara.android.browser.model.ReadHistory;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.bbs.event.CityEvent;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.information.ui.CityChooseFragment;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.module.library.model.CarModelPriceDownActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelService;
import cn.com.fentara.android.browser.module.library.photos.ui.CarPhotoAllActivity;
import cn.com.fentara.android.browser.module.library.serial.fragment.ArticleFragment;
import cn.com.fentara.android.browser.module.library.serial.fragment.CommentFragment;
import cn.com.fentara.android.browser.module.library.serial.fragment.CompeteFragment;
import cn.com.fentara.android.browser.module.library.serial.fragment.DealerFragment;
import cn.com.fentara.android.browser.module.library.serial.fragment.DiscountFragment;
import cn.com.fentara.android.browser.module.library.serial.fragment.MainFragment;
import cn.com.fentara.android.browser.module.library.serial.ui.ExceptionHandlerView;
import cn.com.fentara.android.browser.module.library.serial.ui.ViewPagerIndicator;
import cn.com.fentara.android.browser.module.library.serial.viewholder.DealerViewHolder;
import cn.com.fentara.android.browser.module.library.vs.CarVsMainActivity;
import cn.com.fentara.android.browser.module.more.discount.PriceDiscountDetailActivity;
import cn.com.fentara.android.browser.module.photo.bigimage.PhotosCarModelActivity;
import cn.com.fentara.android.browser.module.photo.bigimage.PhotosScreenBigImageActivity;
import cn.com.fentara.android.browser.module.subscibe.event.CarDiscountActivity;
import cn.com.fentara.android.browser.service.collect.CollectListener;
import cn.com.fentara.android.browser.service.collect.CollectService4Network;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.ChannelUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.DialogUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.activity.CarAdActivity;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivityForFenqi;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fentara.android.common.sectionlist.SlidingLayer;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;
import cn.com.fentara.android.common.ui.dialog.RequestPermissionDialog;
import cn.com.fentara.android.common.webview.BaseWebView;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsService;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车系详情页
 */
public class CarSerialActivity extends BaseFragmentActivity {

    /**
     * Tab titles, indexed by pager position: overview, news, reviews, same-class cars, dealers,
     * discounts. getCount returns this length, so adding a title adds a page. getItem maps
     * positions 0, 1, 3, 4 and 5 to explicit fragments; every other position, here only 2, falls
     * to CommentFragment.
     */
    private static final String[] tabNames = {
            "综述",
            "资讯",
            "点评",
            "同级车",
            "经销商",
            "优惠",
    };


    private ImageView backTv;
    private ImageView favorite;
    private ImageView share;
    private TextView cityTv;
    private ViewPager viewPager;
    /**
     * Fragments cached by pager position. The adapter's getItem fills it, and so does onDataLoaded
     * when the first tab does not exist yet. Both the scroll listener and onDataLoaded cast entry
     * 0 to MainFragment, so position 0 must keep creating a MainFragment.
     */
    private SparseArray<Fragment> fragments = new SparseArray<Fragment>();
    private BaseWebView webView;
    private ImageView headImageView;
    private View progressBar;
    private TextView relativeSerial;
    private LinearLayout electparamsLayout;
    private TextView params_rangTv;
    private ImageView params_rangIm;
    private TextView params_rangNumTv;
    private TextView params_rangUnitTv;
    private TextView params_power_tv;
    private TextView params_powerunit_tv;
    private TextView params_powernum_tv;
    private TextView params_capacity_tv;
    private TextView params_capacity_unit_tv;
    private TextView params_capacity_num_tv;
    private TextView params_charge_tv;
    private TextView params_charge_unit_tv;
    private TextView params_charge_num_tv;

    private ViewPagerIndicator indicator;
    private ExceptionHandlerView handlerView;
    private NestedScrollView scrollView;
    private View statusBar;
    private View topLayout;

    private TextView groupBuyTitle;
    private View groupBuyLayout;

    private TextView groupAdTitle;
    private View groupAdLayout;

    private TextView picCountTv;
    private TextView serialNameTv;
    private TextView serialTitleTv;
    private TextView priceTv;
    //经销商报价
    private TextView priceTv2;
    private TextView btPriceRange;
    private TextView mDetailIv;
    //VR功能
    private TextView mVrIv;
    private TextView maxDiscount;
    //车系视频icon
    private View videoBtn;
    private View paramBtn;
    private View carCoupon;
    private TextView couponTitle;
    private TextView couponContent;
    private View barginLayout;
    private TextView barginTitle;
    private TextView barginContent;
    private TextView addVs;
    private TextView addLayout;
    private ViewGroup downLayout;
    private TextView callView;
    private TextView askPriceBtn;
    private TextView askPriceBtn2;

    private TextView fenQiBuyCarBottomBtn;
    private View fenQiBuyCarBtn;
    private TextView fenQiBuyCarTitle;
    private TextView fenQiBuyCarContent;

    private TextView mAdTv551;
    private View mAdLayout551;
    private View mAskAliPayPrice;
    /**
     * Text ad found by initAd for this series and kept so onAd551Click can fire its click counters
     * and open its URL.
     */
    private AdUtils.AdInfo adText551;

    /**
     * Series id from the deep link or the "id" extra. It is used in every request URL and in most
     * launched pages, and it stays null if neither source supplies it.
     */
    private String carSerialId;

    /** Id of the series shown (for page tracking). */
    public String getCarSerialId() {
        return carSerialId;
    }
    private String carSerialTitle;
    private String carSeriaPrice;
    /**
     * Id of the user's collected record. setCollectState fills it when the server reports the
     * series as collected, and the success callbacks fill it when they return a non-empty id.
     * clickfavorite sends it with the favorite item.
     */
    private String carId = ""; //爱车id
    /**
     * Starts as the "brand_name_key" extra and is overwritten by the "brand" field of each loaded
     * JSON, which defaults to empty.
     */
    public String brandName = "";
    private CarSerialInfo carSerialInfo;
    //车系首页图N张
    private int appearanceTotal;
    //	车系详情滚屏页图N张
    private int mDetailCount;
    /**
     * In-memory copy of the model ids picked for comparison. checkVsModelsChange rebuilds it from
     * CarService on each resume, addVs and cancelVs keep it in step, and it is handed to
     * MainFragment's arguments and to CarSerialInfo.parseJSON.
     */
    private ArrayList<String> vsModelIds = new ArrayList<String>();
    private Dialog dialog;
    //是否收藏
    private boolean isCollected;
    /**
     * Snapshot of the city id when the activity is built. onClosed compares it with
     * Env.getCityId() to detect a real city change, then updates it.
     */
    private String cityId = Env.getCityId();
    private CityChooseFragment cityChooseFragment;
    /**
     * City name seen at the previous close of the city layer. It is null until the first close, so
     * that first close only records the name and triggers no reload.
     */
    private String currCity;
    private String detailModelId;
    private String detailCover;
    private boolean hasOnSellModels;
    private String currentCarseriesThumb = "";
    private String shareUrl = "";
    private String shareImg = "";
    private String fullviewLink;
    private SlidingLayerManager slidingLayerManager;
    /**
     * Loan ad parsed on the background thread of getAd. onDataLoaded shows the loan row only if
     * this is non-null and its status is above -1 at the time the series data is applied.
     */
    private JqDjAd jqDjAd;
    /**
     * Series URL last built by loadData. networkHandler reuses it for its cache retry, and the
     * collect callbacks send it as an event label.
     */
    private String url;

    /**
     * Gate for the favorite button. It is false until the first data load, cleared when
     * clickfavorite starts, and set again by an early return or by a listener callback.
     */
    private boolean canClickFav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets content draw behind the status bar. initView offsets the top bar by
        // Env.statusBarHeight to make up for it, and the scroll listener later adds the
        // light-status-bar flag to these same two flags.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.activity_car_serial);
        // Registered before any load so onEvent(CityEvent) can reach this activity. onDestroy
        // unregisters it.
        BusProvider.getEventBusInstance().register(this);
        // Order matters here. getTransferData sets carSerialId, which setCollectState, getAd,
        // loadData and the tracking call all read. initView must run before setCollectState
        // because that method selects the favorite view.
        getTransferData();
        initView();
        setCollectState();
        getAd();//先拿到借钱电贷广告数据再加载页面数据
        loadData();
        // Page-view tracking event carrying only the series id. A JSONException from put is
        // printed and the event is still sent.
        JSONObject properties = new JSONObject();
        try {
            properties.put("dalbelia_series_id", carSerialId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track("DalbeLiaSeriesDetailView", properties);
    }

    /**
     * Requests the loan ad for this series and the user's area; the area is Env.proName and
     * Env.cityName joined with no separator. Parsing happens in doInBackground and only stores
     * jqDjAd. onResponse and onFailure do nothing, so a failed request leaves the earlier value
     * and no view is refreshed here.
     */
    private void getAd() {
        HttpManager.getInstance().asyncRequest(Urls.CAR_SERIAL_AD + "?serialId=" + carSerialId + "&userArea=" + Env.proName + Env.cityName, new RequestCallBackHandler() {
            @Override
            public void onResponse(Object tag, HttpManager.PCResponse response) {

            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                String respString = response.getResponse();
                jqDjAd = JsonUtils.fromJson(respString, JqDjAd.class);
                return null;
            }

            @Override
            public void onFailure(int code, Exception e) {

            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, Urls.GUESS_YOU_LIKE, null, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume rereads the stored comparison picks and the count badge, so changes made
        // while this page was hidden show up.
        checkVsModelsChange();
        Mofang.onExtEvent(this, 4029, "page", null, 0, null, null, null);
        // Sends the visit counter request on every resume, not only on the first.
        count();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getEventBusInstance().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 1 comes from a dealer row and uses the number and dealer id kept in
        // DealerViewHolder's static fields. Code 2 comes from this page's call button and uses the
        // series phone. Both need CALL_PHONE granted in the first slot.
        if (requestCode == 1 && permissions.length > 0 &&
                permissions[0].equals(Manifest.permission.CALL_PHONE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            DealerViewHolder.callPhone(CarSerialActivity.this, carSerialInfo.getCarSerialId(), DealerViewHolder.phoneNumber, DealerViewHolder.dealerId);
        } else if (requestCode == 2 && permissions.length > 0 &&
                permissions[0].equals(Manifest.permission.CALL_PHONE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            DealerViewHolder.callPhone(CarSerialActivity.this, carSerialId, carSerialInfo.getSerialPhone(), "");
        } else {
            // Any other result is forwarded to the city chooser when it is a granted
            // coarse-location request. Everything else, including a denied CALL_PHONE, shows a
            // toast telling the user to enable the permission in settings.
            if (permissions.length == 1 &&
                    permissions[0].equals(Manifest.permission.ACCESS_COARSE_LOCATION) &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (cityChooseFragment != null)
                    cityChooseFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            } else
                ToastUtils.show(this, "请到设置-权限管理中开启", 0);
        }
    }

    /**
     * Event-bus handler, found by its name and parameter type, for a city change made elsewhere.
     * It refreshes the city label, then refetches the ad and the series data for the new Env city.
     */
    public void onEvent(CityEvent event) {
        cityTv.setText(Env.cityName);
        getAd();//先拿到借钱电贷广告数据再加载页面数据
        loadData();
    }

    /**
     * Clears the list before refilling it so removed picks disappear. A null or empty stored list
     * leaves it empty. The badge is updated in every case.
     */
    private void checkVsModelsChange() {
        vsModelIds.clear();
        ArrayList<CarService.CarVsSelect> vsData = CarService.getCarVsSelectedData(this);
        if (vsData != null && vsData.size() > 0) {
            for (CarService.CarVsSelect vs : vsData) {
                vsModelIds.add(vs.getCarModelId());
            }
        }
        CarService.setAddVsNumber(CarSerialActivity.this, addVs, addLayout);
    }

    /**
     * A URI whose scheme contains "pcautobrowser" is treated as a deep link. Otherwise the values
     * are read from the extras "brand_name_key", "id", "carSerialTitle" and "carSeriaPrice".
     */
    private void getTransferData() {
        Intent intent = getIntent();
        if (intent != null) {
            Uri uri = intent.getData();
            // For a deep link whose path is /123, the path segments are ["123"], so carSerialId
            // becomes "123". The optional query parameter serialname supplies the title.
            if (uri != null && uri.getScheme().contains("pcautobrowser")) {
                List<String> pathSegments = uri.getPathSegments();
                if (pathSegments != null && pathSegments.size() > 0)
                    carSerialId = pathSegments.get(0);
                //车系名字
                if (!TextUtils.isEmpty(uri.getQueryParameter("serialname"))) {
                    carSerialTitle = uri.getQueryParameter("serialname");
                }
            } else {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    //车型品牌
                    brandName = bundle.getString("brand_name_key", "");
                    //车系id
                    carSerialId = bundle.getString("id");
                    //得到车系名称
                    carSerialTitle = bundle.getString("carSerialTitle");
                    //车系顶部价格
                    carSeriaPrice = bundle.getString("carSeriaPrice");
                }
            }
        }
    }

    /**
     * 设置车系收藏状态
     */
    private void setCollectState() {
        // Logged-in users ask the server, which answers asynchronously with "isMyCar" and, when
        // collected, the record "id" kept in carId. Guests get an immediate answer from the local
        // favorites database.
        if (AccountUtils.isLogin(CarSerialActivity.this)) {
            CollectService4Network.isSerialCollected(CarSerialActivity.this, carSerialId, new CollectListener() {
                @Override
                public void onSuccess(JSONObject json) {
                    super.onSuccess(json);
                    if (json != null) {
                        isCollected = json.optBoolean("isMyCar");
                        favorite.setSelected(isCollected);
                        if (isCollected)
                            carId = json.optString("id");
                    }
                }
            });
        } else {
            isCollected = CarSerialFavoriteService.isInDataBase(carSerialId);
            favorite.setSelected(isCollected);
        }
    }

    /**
     * The ad is looked up by a key ending in the series id. It is shown only if its
     * comma-separated serial id list contains this exact id and its content is non-empty. For
     * example "12,345" splits into "12" and "345", which matches carSerialId "345". When there is
     * no ad or no match, the layout's visibility is left unchanged.
     */
    private void initAd(String kind) {
        adText551 = AdUtils.getAd("auto.khd.chexiwzl." + carSerialId);
        if (adText551 != null) {
            String srcIds = adText551.getSerialIds();
            if (!TextUtils.isEmpty(srcIds)) {
                String[] ids = srcIds.split(",");
                if (ids.length > 0) {
                    for (String id : ids) {
                        if (id.equals(carSerialId)) {
                            String text7 = adText551.getContent();
                            if (!TextUtils.isEmpty(text7)) {
                                mAdLayout551.setVisibility(View.VISIBLE);
                                mAdTv551.setText(text7);
                                // On a match, the view counters and the view URIs are all reported
                                // when the text is shown.
                                AdUtils.incCounterAsyn(adText551.getViewCounter());
                                AdUtils.incCounterAsyn(adText551.getView3dCounter());
                                AdUtils.excuAdCount(adText551.getVcArrUris());
                            } else {
                                mAdLayout551.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Binds every view once. The top bar gets top padding equal to the status bar height, and a
     * separate status-bar background view is sized to that same height.
     */
    private void initView() {
        progressBar = findViewById(R.id.app_progressbar);
        handlerView = (ExceptionHandlerView) findViewById(R.id.empty_tv);
        topLayout = findViewById(R.id.top_layout_2);
        topLayout.setPadding(0, Env.statusBarHeight, 0, 0);

        statusBar = findViewById(R.id.status_bar_background);
        statusBar.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Env.statusBarHeight));
        scrollView = findViewById(R.id.myscrollview);
        backTv = (ImageView) findViewById(R.id.app_top_banner_left_text);
        favorite = (ImageView) findViewById(R.id.app_top_banner_favorit_image);
        share = (ImageView) findViewById(R.id.app_top_banner_right_image);
        cityTv = (TextView) findViewById(R.id.city);
        cityTv.setText(Env.cityName);

        // Created before registerListener runs, because that method attaches interactListener to
        // this manager.
        slidingLayerManager = new SlidingLayerManager(CarSerialActivity.this);
        headImageView = (ImageView) findViewById(R.id.car_serial_head_image);
        webView = (BaseWebView) findViewById(R.id.car_serial_web);
        picCountTv = (TextView) findViewById(R.id.car_serial_pic);
        relativeSerial = (TextView) findViewById(R.id.relative_serial);
        serialNameTv = (TextView) findViewById(R.id.car_serial_name);
        serialTitleTv = (TextView) findViewById(R.id.car_serial_title);
        priceTv = (TextView) findViewById(R.id.car_serial_price);
        //经销商报价
        priceTv2 = (TextView) findViewById(R.id.car_serial_price2);
        btPriceRange = (TextView) findViewById(R.id.car_serial_btprice_range);
        maxDiscount = (TextView) findViewById(R.id.max_discount);
        mVrIv = findViewById(R.id.vr_image);
        videoBtn = findViewById(R.id.video_icon);
        mDetailIv = findViewById(R.id.serial_top_pic);
        paramBtn = findViewById(R.id.car_serial_param);
        askPriceBtn = (TextView) findViewById(R.id.car_serial_ask_price_top);
        askPriceBtn2 = (TextView) findViewById(R.id.car_serial_ask_price_bottom);
        addLayout = (TextView) findViewById(R.id.car_add_vs_layout);
        addVs = (TextView) findViewById(R.id.car_add_vs_number);

        fenQiBuyCarBottomBtn = (TextView) findViewById(R.id.car_serial_fen_tv);
        fenQiBuyCarBtn = findViewById(R.id.car_serial_fen);
        fenQiBuyCarTitle = (TextView) findViewById(R.id.car_serial_fen_title);
        fenQiBuyCarContent = (TextView) findViewById(R.id.car_serial_fen_content);

        barginLayout = findViewById(R.id.car_serial_kan);
        barginTitle = (TextView) findViewById(R.id.car_serial_kan_title);
        barginContent = (TextView) findViewById(R.id.car_serial_kan_content);

        carCoupon = findViewById(R.id.accept_serial_kan);
        couponTitle = (TextView) findViewById(R.id.accept_serial_kan_title);
        couponContent = (TextView) findViewById(R.id.accept_serial_kan_content);

        downLayout = (ViewGroup) findViewById(R.id.car_serial_down);
        callView = (TextView) findViewById(R.id.car_serial_call_tv);

        // The electric-car fields are looked up inside their own layout, which onDataLoaded shows
        // only for new-energy series.
        electparamsLayout = (LinearLayout) findViewById(R.id.electcar_serial_params);
        params_rangTv = (TextView) electparamsLayout.findViewById(R.id.electcar_params_range_tv);
        params_rangIm = (ImageView) electparamsLayout.findViewById(R.id.electcar_params_range_im);
        params_rangNumTv = (TextView) electparamsLayout.findViewById(R.id.electcar_params_range_num_tv);
        params_rangUnitTv = (TextView) electparamsLayout.findViewById(R.id.electcar_params_range_unit_tv);
        params_power_tv = (TextView) electparamsLayout.findViewById(R.id.electcar_params_power_tv);
        params_powerunit_tv = (TextView) electparamsLayout.findViewById(R.id.electcar_params_power_unit_tv);
        params_powernum_tv = (TextView) electparamsLayout.findViewById(R.id.electcar_params_power_numtv);
        params_capacity_tv = (TextView) electparamsLayout.findViewById(R.id.electcar_params_capacity_tv);
        params_capacity_unit_tv = (TextView) electparamsLayout.findViewById(R.id.electcar_params_capacity_unit_tv);
        params_capacity_num_tv = (TextView) electparamsLayout.findViewById(R.id.electcar_params_capacity_num_tv);
        params_charge_tv = (TextView) electparamsLayout.findViewById(R.id.electcar_params_charge_tv);
        params_charge_unit_tv = (TextView) electparamsLayout.findViewById(R.id.electcar_params_charge_unit_tv);
        params_charge_num_tv = (TextView) electparamsLayout.findViewById(R.id.electcar_params_charge_num_tv);

        groupBuyLayout = findViewById(R.id.car_serial_group_buy_layout);
        groupBuyTitle = (TextView) findViewById(R.id.car_serial_group_buy_title);

        groupAdLayout = findViewById(R.id.car_serial_group_ad_layout);
        groupAdTitle = findViewById(R.id.car_serial_group_ad_title);

        mAdTv551 = (TextView) findViewById(R.id.ad_text_551);
        mAdLayout551 = findViewById(R.id.ad_text_551_layout);

        mAskAliPayPrice = findViewById(R.id.car_serial_alipay_price);

        viewPager = findViewById(R.id.viewPager);
        // getItem builds each tab once and stores it in fragments. MainFragment receives the
        // comparison id list; every other tab receives only carSerialId.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // The cache also lets onDataLoaded create tab 0 early through instantiateItem and
                // get the same instance back later.
                Fragment fragment = fragments.get(position);
                if (fragment == null) {
                    if (position == 0) {
                        fragment = new MainFragment();
                        Bundle args = new Bundle();
                        args.putStringArrayList("vsModelIds", vsModelIds);
                        fragment.setArguments(args);
                    } else if (position == 1) {
                        fragment = new ArticleFragment();
                        Bundle args = new Bundle();
                        args.putString("carSerialId", carSerialId);
                        fragment.setArguments(args);
                    } else if (position == 3) {
                        fragment = new CompeteFragment();
                        Bundle args = new Bundle();
                        args.putString("carSerialId", carSerialId);
                        fragment.setArguments(args);
                    } else if (position == 4) {
                        fragment = new DealerFragment();
                        Bundle args = new Bundle();
                        args.putString("carSerialId", carSerialId);
                        fragment.setArguments(args);
                    } else if (position == 5) {
                        fragment = new DiscountFragment();
                        Bundle args = new Bundle();
                        args.putString("carSerialId", carSerialId);
                        fragment.setArguments(args);
                    } else {
                        fragment = new CommentFragment();
                        Bundle args = new Bundle();
                        args.putString("carSerialId", carSerialId);
                        fragment.setArguments(args);
                    }
                    fragments.put(position, fragment);
                }
                return fragment;

            }

            @Override
            public int getCount() {
                return tabNames.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabNames[position];
            }

            @Override
            public long getItemId(int position) {
                // FragmentPagerAdapter uses this id to name the fragments it keeps in the
                // FragmentManager. Returning the position keeps each tab tied to its index.
                return position;
            }
        });

        indicator = findViewById(R.id.indicator);
        // Each tab label is a plain centered TextView built from the adapter's page title.
        indicator.setHost(viewPager, new ViewPagerIndicator.Listener() {
            @Override
            public TextView onInitIndicator(int position) {
                TextView textView = new TextView(CarSerialActivity.this);
                textView.setText(
                        viewPager.getAdapter().getPageTitle(position));
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(0xFF333333);
                return textView;
            }

            @Override
            public void onIndicatorSelected(int position) {
                switch (position) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        // Tabs 1 to 5 each send their own event id, 12030 + position - 1. So
                        // position 1 sends 12030 and position 5 sends 12034; the first tab sends
                        // nothing.
                        Mofang.onExtEvent(CarSerialActivity.this, 12030 + position - 1, "page", null, 0, null, null, null);
                        break;
                }
            }
        });
        registerListener();
    }

    /**
     * One shared clickListener serves every clickable view below and dispatches on the view id.
     */
    private void registerListener() {
        handlerView.setOnClickListener(clickListener);
        backTv.setOnClickListener(clickListener);
        favorite.setOnClickListener(clickListener);
        share.setOnClickListener(clickListener);
        askPriceBtn.setOnClickListener(clickListener);
        askPriceBtn2.setOnClickListener(clickListener);
        videoBtn.setOnClickListener(clickListener);
        headImageView.setOnClickListener(clickListener);
        mVrIv.setOnClickListener(clickListener);
        fenQiBuyCarBtn.setOnClickListener(clickListener);
        fenQiBuyCarBottomBtn.setOnClickListener(clickListener);
        paramBtn.setOnClickListener(clickListener);
        barginLayout.setOnClickListener(clickListener);
        carCoupon.setOnClickListener(clickListener);
        groupBuyLayout.setOnClickListener(clickListener);
        groupAdLayout.setOnClickListener(clickListener);
        relativeSerial.setOnClickListener(clickListener);
        addLayout.setOnClickListener(clickListener);
        mAskAliPayPrice.setOnClickListener(clickListener);
        cityTv.setOnClickListener(clickListener);
        mDetailIv.setOnClickListener(clickListener);
        downLayout.setOnClickListener(clickListener);
        callView.setOnClickListener(clickListener);
        slidingLayerManager.setOnInteractListener(interactListener);
        mAdLayout551.setOnClickListener(clickListener);
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Threshold T = content height - scroll view height - top bar height + top bar
                // padding. Past T, the bar is shifted up by scrollY - T so it leaves with the
                // content. For example, with content 3000, view 1800, bar 200 and padding 60, T is
                // 1060, and at scrollY 1100 the bar moves up 40 px and the status-bar background
                // appears.
                if (scrollY >= scrollView.getChildAt(0).getHeight() - scrollView.getHeight() - topLayout.getHeight() + topLayout.getPaddingTop()) {
                    topLayout.setTranslationY(scrollView.getChildAt(0).getHeight() - scrollView.getHeight() - topLayout.getHeight() + topLayout.getPaddingTop() - scrollY);
                    statusBar.setVisibility(View.VISIBLE);
                } else {
                    topLayout.setTranslationY(0);
                    statusBar.setVisibility(View.GONE);
                }

                // Scroll offsets 0 to 255 are used directly as the alpha of a white background, so
                // scrollY 128 gives a roughly half-opaque bar. Beyond 255 the bar is solid white.
                if (scrollY <= 255)
                    topLayout.setBackgroundColor(Color.argb(scrollY, 255, 255, 255));
                else
                    topLayout.setBackgroundColor(Color.WHITE);
                // Past 150 px the bar is light enough that the dark icons and dark status-bar
                // icons are used. Below that, the white icons stay readable over the header image.
                if (scrollY > 150) {
                    backTv.setImageResource(R.drawable.article_back_btn_img);
                    favorite.setImageResource(R.drawable.car_model_collect_black);
                    share.setImageResource(R.drawable.black_app_share_icon);
                    cityTv.setTextColor(0XFF333333);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    backTv.setImageResource(R.drawable.article_back_btn_white_img);
                    favorite.setImageResource(R.drawable.car_model_collect_white);
                    share.setImageResource(R.drawable.white_app_share_icon);
                    cityTv.setTextColor(0xFFFFFFFF);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
                // Assumes tab 0 has already been created in fragments, since the cast result is
                // used directly.
                if (viewPager.getCurrentItem() == 0) {
                    ((MainFragment) fragments.get(0)).hideSubMenu();
                }
            }
        });
        // The web view panorama asks its parents not to intercept touches, so the scroll view does
        // not take its drags. A single tap is passed to the header image's click, which opens the
        // photo page. Events the detector does not consume fall through to the web view itself.
        webView.setOnTouchListener(new View.OnTouchListener() {
            GestureDetector detector = new GestureDetector(CarSerialActivity.this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    headImageView.performClick();
                    return true;
                }
            });

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                webView.requestDisallowInterceptTouchEvent(true);
                return detector.onTouchEvent(motionEvent);
            }
        });
    }

    /**
     * 跳转车系首页图
     */
    private void toCarPhotosActivity() {
        // Does nothing unless this window has focus, for example while a dialog is showing.
        if (CarSerialActivity.this.hasWindowFocus()) {
            Bundle bundle = new Bundle();
            bundle.putString(Config.KEY_WHERE, "CarSerialActivity");
            bundle.putString(Config.KEY_TITLE, "全部车型");
            bundle.putString("detailModelId", detailModelId);
            bundle.putString("screenImgUrl", detailCover);
            bundle.putString(Config.KEY_CAR_MODEL_ID, detailModelId);
            bundle.putString(Config.KEY_CAR_SERIAL_ID, carSerialId);
            IntentUtils.startActivity(CarSerialActivity.this, CarPhotoAllActivity.class, bundle);
        }
    }

    /**
     * 跳转图片查看页面
     *
     * @param index 车系大图查看起始的位置
     */
    private void goBigImageActivity(int index, boolean isDetail) {
        Bundle bundle = new Bundle();
        bundle.putString("where", "CarSerialActivity");
        bundle.putInt("position", index);
        if (!isDetail)
            bundle.putString("urlHeader", getUrlHeader(1));
        else {
            bundle.putString("urlHeader", getDetailUrl());
        }
        bundle.putString("carTitle", carSerialInfo.getCarSerialName());
        // A count of zero or below is replaced with 100 so the viewer gets a positive total. The
        // change is stored in the field for later calls.
        if (appearanceTotal <= 0) {
            appearanceTotal = 100;
        }
        if (mDetailCount <= 0) {
            mDetailCount = 100;
        }
        if (!isDetail)
            bundle.putInt("photosCount", appearanceTotal);
        else {
            bundle.putInt("photosCount", mDetailCount);
        }
        bundle.putString("carSerialId", carSerialId);
        bundle.putString("detailModelId", detailModelId);
        bundle.putString("screenImgUrl", detailCover);
        if (isDetail) {
            Mofang.onExtEvent(this, Config.CAR_SERIAL_PHOTO_DETAIL, "event", null, 0, null, null, null);
            IntentUtils.startActivity(CarSerialActivity.this, PhotosScreenBigImageActivity.class, bundle);
        } else
            IntentUtils.startActivity(CarSerialActivity.this, PhotosCarModelActivity.class, bundle);
    }

    private String getDetailUrl() {
        return UrlBuilder.url(Urls.CAR_PHOTOS).param("typeId", 400).param("modelId", detailModelId).build();
    }

    /**
     * The list URL for one image type, built from the series id and the detail model id from the
     * last load.
     */
    private String getUrlHeader(int imgType) {
        return UrlBuilder.url(Urls.CAR_PHOTOS).param("v", "5.4.7").param("serialGroupId", carSerialId).param("modelId", detailModelId).param("typeId", imgType).build();
    }

    /**
     * Reopens the existing city layer while the manager still holds its fragment. Otherwise it
     * builds a new fragment and opens the layer after a 100 ms delay.
     */
    private void chooseCity() {
        if (slidingLayerManager != null && !slidingLayerManager.isFragmentRemoved(cityChooseFragment)) {
            slidingLayerManager.openLayer();
        } else {
            initCityChooseListView();
            slidingLayerManager.openLayerDelayed(100);
        }
    }

    /**
     * 车系顶部条选择城市
     */
    private void initCityChooseListView() {
        // The "information_ctiy" key is the same one onClosed passes to ChannelUtils to read the
        // chosen city. The layer is 70% of the screen width, for example 756 px on a 1080 px
        // screen.
        Bundle bundle = new Bundle();
        bundle.putString("key", "information_ctiy");
        cityChooseFragment = new CityChooseFragment();
        cityChooseFragment.setArguments(bundle);
        slidingLayerManager.setSlidingView(cityChooseFragment, getSupportFragmentManager(), (int) ((Env.screenWidth) * 0.7));
    }

    /**
     * 分享
     */
    private void share() {
        // Sharing needs a network connection and a known id and title. Until data or intent extras
        // supply the title, a "loading, try later" toast is shown instead.
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            ToastUtils.show(this, "未找到网络连接！", 0);
        } else if (carSerialId == null || TextUtils.isEmpty(carSerialTitle)) {
            ToastUtils.show(this, "正在加载中,请稍后再试.", 0);
        } else {
            showWeibo();
            track("分享");
        }
    }

    /**
     * Builds the share content. The share link is set only when the loaded data supplied one, and
     * a fixed image is used when there is no thumbnail.
     */
    public void showWeibo() {
        MFSnsShareContent shareContent = new MFSnsShareContentDecoration(this);
        String shareTitle = carSerialTitle;
        // Strips the first bracketed tag from the title, so "[A]B" becomes "B". Titles without
        // brackets are left unchanged.
        shareTitle = shareTitle.replaceFirst("\\[[^\\[]+\\]", "");

        String shareHideDesc = getString(R.string.fentara_topic) + shareUrl + "，下载地址：http://www1.autoportal.example/mobile/download.html";

        //设置分享链接
        if (shareUrl != null && !shareUrl.equals("")) {
            shareContent.setWapUrl(shareUrl);
            shareContent.setUrl(shareUrl);
        }
        shareContent.setTitle(shareTitle);

        if (!TextUtils.isEmpty(currentCarseriesThumb)) {
            shareContent.setImage(currentCarseriesThumb);
        } else {
            shareContent.setImage("https://www1.autoportal.example/app/84.jpg?20150923");
        }
        shareContent.setDescription("查看更多高清实拍图，点击看看。");
        shareContent.setContent(shareTitle);
        shareContent.setHideContent(shareHideDesc);

        MFSnsService.shareOri(CarSerialActivity.this, shareContent, new MFSnsShareExceptDesc() {

            @Override
            protected void WeiXinClick(int mark) {

                // For mark 0, once data is loaded, the inherited contentMessage becomes a
                // mini-program message. Its title is built from the name and the lowest price in
                // units of 万, and its path comes from the loaded data. Every other case uses the
                // default handler.
                if (mark == 0 && carSerialInfo != null) {

                    contentMessage.setTitle(carSerialTitle + " 报价" + carSerialInfo.getLowestPriceNumber() + "万起_参配图片_更多资讯一网掌握");
                    contentMessage.setImage(carSerialInfo.getHdImage());
                    contentMessage.setAppId("YOUR_MINI_PROGRAM_ID");
                    //根据车型车系组装的path
                    contentMessage.setAppPath(carSerialInfo.getPath());

                    // The image is saved on a worker thread, and miniShare is posted back to the
                    // UI thread only after saving finishes, so the message image is ready when
                    // sharing starts.
                    new Thread() {
                        @Override
                        public void run() {
                            MFSnsUtil.saveImage(context, contentMessage.getImage());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    miniShare();
                                }
                            });
                        }
                    }.start();

                } else {
                    super.WeiXinClick(mark);
                }
            }
        }, new MFSnsShareAdapterListener("车系页-分享页面", shareUrl),
                null, null);

    }

    /**
     * 跳转车型对比
     */
    private void toCarVsListActivity() {
        IntentUtils.startActivity(this, CarVsMainActivity.class, new Bundle());
    }

    /**
     * 点击551文字广告，更新广告点击统计并打开广告网页
     */
    private void onAd551Click() {
        // Reports both click counters before opening the ad URL in the full-screen web view. It
        // does nothing if initAd found no ad.
        if (adText551 != null) {
            AdUtils.incCounterAsyn(adText551.getClick3dCounter());
            AdUtils.incCounterAsyn(adText551.getClickCounter());
            PullScreenWebView.startFullscreenWebView(this, PullScreenWebViewActivity.class, adText551.getUrl());
        }
    }

    /**
     * 收藏
     */
    private void clickfavorite() {
        // The flag is cleared before any work so repeated taps are refused. Every early return
        // sets it back, and otherwise the listener callback does, including on failure.
        if (!canClickFav) {
            ToastUtils.show(getApplicationContext(), "正在加载数据，请稍后再试", 0);
            return;
        }

        canClickFav = false;
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            ToastUtils.show(getApplicationContext(), "无法联网,操作无法执行", 0);
            canClickFav = true;
            return;
        }


        // Logged-in users of this build who are unbound and signed in through the site account are
        // sent to PostValidateActivity (request 112), and no favorite change is made.
        if (AccountUtils.isLogin(this) && DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0 && AccountUtils.isPcLogin(this)) {
            Intent intent = new Intent(this, PostValidateActivity.class);
            startActivityForResult(intent, 112);
            canClickFav = true;
            return;
        }

        Intent mIntent = new Intent();
        mIntent.putExtra("type", 0);
        mIntent.setAction("collection_update_broadcast");
        // Tells local listeners that collections changed. This is sent before the operation
        // completes and whether or not it succeeds.
        LocalBroadcastManager.getInstance(this).sendBroadcast(mIntent);

        CarSerialFavoritebean.CarSerialFavoriteItem subscripItem = new CarSerialFavoritebean.CarSerialFavoriteItem();
        // Relies on carSerialInfo being set. That holds because canClickFav first becomes true in
        // onDataLoaded.
        subscripItem.setSerialId(carSerialId)
                .setSerialName(carSerialTitle)
                .setImage(carSerialInfo.getBaiPic_400x300())
                .setPrice(carSeriaPrice)
                .setRecommend(-1)
                .setAiCarId(carId);
        //更新登录后数据
        if (AccountUtils.isLogin(CarSerialActivity.this)) {
            if (isCollected) {
                // Removing also deletes the local row. That delete gets a listener that does
                // nothing, so only cancelListener flips isCollected; sharing the listener would
                // flip it twice and leave it wrong.
                CarSerialFavoriteService.carSerialSubscribeNew(CarSerialActivity.this, subscripItem, 3, cancelListener);
                CarSerialFavoriteService.deleteCarSerialInDataBase(CarSerialActivity.this, subscripItem.getSerialId(), new CarSerialFavoriteService.CarSerialFavoriteListenerNew() {
                    @Override
                    public void onSuccess(String msg, String id) {
                    }

                    @Override
                    public void onSuccess(String msg) {
                    }

                    @Override
                    public void onFailure(String msg, String id) {
                    }
                });
            } else {
                // Code 2 adds a favorite and code 3 removes one on the server. collectListener
                // handles the result and stores the returned record id.
                CarSerialFavoriteService.carSerialSubscribeNew(CarSerialActivity.this, subscripItem, 2, collectListener);
            }
        }
        //非登录，本地数据
        else {
            // Guests change only the local database. The tracking event is sent before the result
            // arrives.
            if (isCollected) {
                CarSerialFavoriteService.deleteCarSerialInDataBase(CarSerialActivity.this, subscripItem.getSerialId(), cancelListener);
                track("取消收藏");
            } else {
                CarSerialFavoriteService.saveDataToDataBaseNew(subscripItem, carSerialInfo.getKind(), collectListener);
                track("收藏");
            }
        }

    }

    /**
     * load data
     */
    public void loading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void loaded() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Always forces the network first. networkHandler falls back to the cache with the same URL on
     * failure, and the progress bar stays up until one of the handlers calls loaded().
     */
    private void loadData() {
        loading();
        url = getUrl();
        Log.i("tester", "tester url = " + url);
        HttpManager.getInstance().asyncRequest(url, networkHandler, HttpManager.RequestType.FORCE_NETWORK, url);
    }

    /**
     * Applies one series response. It enables the favorite button, parses the model lists against
     * the current comparison ids, fills the header, prices, buttons and rows, feeds tab 0, then
     * runs the ad, model-availability and history steps.
     */
    private void onDataLoaded(JSONObject json) {
        canClickFav = true;
        carSerialInfo = CarSerialInfo.parseJSON(json, vsModelIds);
        carSerialTitle = carSerialInfo.getCarSerialName();
        carSeriaPrice = carSerialInfo.getPrice();
        serialTitleTv.setText(carSerialTitle);
        brandName = json.optString("brand", "");
        detailModelId = carSerialInfo.getDetailModelId();
        mDetailCount = carSerialInfo.getDetailCount();
        appearanceTotal = carSerialInfo.getAppearanceTotal();
        detailCover = carSerialInfo.getDetailCover();
        fullviewLink = carSerialInfo.getFullviewLink();
        if (carSerialInfo.isHasVideoManual()) {
            mVrIv.setVisibility(View.VISIBLE);
        } else {
            mVrIv.setVisibility(View.INVISIBLE);
        }

        // Hides the detail-photo entry when the series has no detail photos. There is no branch
        // that shows it again.
        if (carSerialInfo.getDetailCount() <= 0) {
            mDetailIv.setVisibility(View.INVISIBLE);
        }

        //分享的图片、标题、描述、url
        if (carSerialInfo.getBigImageUrl() != null && carSerialInfo.getPrice() != null && carSerialInfo.getCarSerialName() != null) {
            currentCarseriesThumb = carSerialInfo.getSmallImageUrl();
            shareImg = carSerialInfo.getBigImageUrl();
            shareUrl = carSerialInfo.getShareUrl();
        }
        //头图
        if (!TextUtils.isEmpty(carSerialInfo.getAppearFullviewLink())) {
            webView.loadUrl(carSerialInfo.getAppearFullviewLink());
            headImageView.setVisibility(View.INVISIBLE);
        } else {
            webView.setVisibility(View.GONE);
            headImageView.setVisibility(View.VISIBLE);
        }
        ImageLoader.load(carSerialInfo.getBigImageUrl(), headImageView, R.drawable.car_serial_head_img_default, -1, null);
        //车系图数量
        picCountTv.setText(carSerialInfo.getPhotoCount() + "张");
        //产地/车身结构
        serialNameTv.setText(carSerialInfo.getCountry() + "/" + carSerialInfo.getKind());
        //车系名称
        serialTitleTv.setText(carSerialTitle);
        //参考价格
        if (!TextUtils.isEmpty(carSerialInfo.getPrice()) && carSerialInfo.getPrice().contains("万")) {
            SpannableString price = new SpannableString(carSerialInfo.getPrice());
            price.setSpan(new AbsoluteSizeSpan(12, true), price.length() - 1, price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            priceTv.setText(price);
        } else
            priceTv.setText(carSerialInfo.getPrice());
        //经销商报价
        if (TextUtils.isEmpty(carSerialInfo.getDealerPriceRange())) {
            priceTv2.setVisibility(View.INVISIBLE);
        } else {
            priceTv2.setText("经销商报价：" + carSerialInfo.getDealerPriceRange());
        }
        //询底价
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (carSerialInfo.hasOnSellingModels()) {
            builder.append("获取底价");
            askPriceBtn2.setEnabled(true);
        } else if (!carSerialInfo.hasOnSellingModels() && carSerialInfo.hasUpcommingModels()) {
            builder.append("预约试驾");
            askPriceBtn2.setEnabled(true);
        } else if (!carSerialInfo.hasOnSellingModels() && !carSerialInfo.hasUpcommingModels() && carSerialInfo.hasOffSellingModels()) {
            builder.append("获取底价");
            askPriceBtn2.setEnabled(true);
        } else if (!carSerialInfo.hasOnSellingModels() && !carSerialInfo.hasUpcommingModels() && !carSerialInfo.hasOffSellingModels()) {
            builder.append("获取底价");
            askPriceBtn2.setEnabled(false);
        }
        // The bold span is INCLUSIVE_EXCLUSIVE at the end, so text appended afterwards is not
        // bold. Only the four-character label is bold.
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        if (!TextUtils.isEmpty(carSerialInfo.getMaxDiscount()) && !"0".equals(carSerialInfo.getMaxDiscount())) {
            builder.append("\n" + "最高降" + carSerialInfo.getMaxDiscount() + "万");
            // The label takes indices 0 to 3 and the newline index 4, so index 5 starts the
            // discount line. For example, "获取底价\n最高降2万" has length 10, and indices 5 to 10 are
            // drawn at 10 dp. A discount of "0" or an empty one adds nothing.
            builder.setSpan(new AbsoluteSizeSpan(10, true), 5, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            maxDiscount.setText("降" + carSerialInfo.getMaxDiscount() + "万");
        }
        askPriceBtn2.setText(builder);
        // A related series id above 0 shows a link to the other power type: "fuel version" when
        // this series is new-energy (1), otherwise "new-energy version".
        if (carSerialInfo.getRelateSgId() > 0) {
            relativeSerial.setVisibility(View.VISIBLE);
            if (carSerialInfo.getIsNewPower() == 1) {
                relativeSerial.setText("燃油版");
            } else {
                relativeSerial.setText("新能源版");
            }
        } else {
            relativeSerial.setVisibility(View.GONE);
        }
        callView.setEnabled(!TextUtils.isEmpty(carSerialInfo.getSerialPhone()));
        // New-energy series show the subsidised price range and the four parameter groups: name,
        // unit and value for each. Other series leave that layout as the XML sets it.
        if (carSerialInfo.getIsNewPower() == 1) {
            btPriceRange.setVisibility(View.VISIBLE);
            btPriceRange.setText("补贴后售价：" + carSerialInfo.getBtPriceRange());
            electparamsLayout.setVisibility(View.VISIBLE);
            params_rangTv.setText(carSerialInfo.getNpYhName());
            // A first parameter named combined fuel consumption switches to the fuel icon. Nothing
            // switches it back on a later load.
            if (carSerialInfo.getNpYhName().contains("综合油耗")) {
                params_rangIm.setImageResource(R.drawable.electcar_params_oil_im);
            }

            params_rangUnitTv.setText(carSerialInfo.getNpYhUnit());
            params_rangNumTv.setText(carSerialInfo.getNpYhVal());
            params_power_tv.setText(carSerialInfo.getNpZdglName());
            params_powerunit_tv.setText(carSerialInfo.getNpZdglUnit());
            params_powernum_tv.setText(carSerialInfo.getNpZdglVal());
            params_capacity_tv.setText(carSerialInfo.getNpDcrlName());
            params_capacity_unit_tv.setText(carSerialInfo.getNpDcrlUnit());
            params_capacity_num_tv.setText(carSerialInfo.getNpDcrlVal());
            params_charge_tv.setText(carSerialInfo.getNpDccdsName());
            params_charge_unit_tv.setText(carSerialInfo.getNpDccdsUnit());
            params_charge_num_tv.setText(carSerialInfo.getNpDccdsVal());
        }

        // A loan ad with status above -1 replaces the group-buy row. Otherwise the group-buy row
        // appears when there is a group-buy id or team-buy text, and the id's title takes priority
        // over the text.
        if (jqDjAd != null && jqDjAd.getStatus() > -1) {
            //借钱电贷
            groupBuyLayout.setVisibility(View.GONE);
            groupAdLayout.setVisibility(View.VISIBLE);
            groupAdTitle.setText(jqDjAd.getDjAd().getTitle());
        } else {
            //团购
            groupAdLayout.setVisibility(View.GONE);
            String groupBuyId = carSerialInfo.getGroupBuyId();
            String pinTuanText = carSerialInfo.getPinTuan();
            if (TextUtils.isEmpty(groupBuyId) && TextUtils.isEmpty(pinTuanText)) {
                groupBuyLayout.setVisibility(View.GONE);
            } else {
                groupBuyLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(groupBuyId)) {
                    groupBuyTitle.setText(carSerialInfo.getGroupBuyTitle());
                } else {
                    groupBuyTitle.setText(pinTuanText);
                }
            }
        }
        //优惠券
        if (carSerialInfo.getKycCouponCount() > 0) {
            couponTitle.setText("领优惠券");
            couponContent.setText("限量底价");
        } else {
            couponTitle.setText("购车优惠");
            couponContent.setText("最低价买车");
        }
        //支付宝询底价，开关打开且存在在售车型时显示
        if (1 == LibEnv.alipayAskPrice && carSerialInfo.hasOnSellingModels()) {
            mAskAliPayPrice.setVisibility(View.VISIBLE);
        }
        if (carSerialInfo.hasOnSellingModels()) {
            askPriceBtn.setText("获取底价");
            askPriceBtn.setEnabled(true);
        } else if (!carSerialInfo.hasOnSellingModels() && carSerialInfo.hasUpcommingModels()) {
            askPriceBtn.setText("预约试驾");
            askPriceBtn.setEnabled(true);
        } else if (!carSerialInfo.hasOnSellingModels() && !carSerialInfo.hasUpcommingModels() && carSerialInfo.hasOffSellingModels()) {
            askPriceBtn.setText("获取底价");
            askPriceBtn.setEnabled(true);
        } else if (!carSerialInfo.hasOnSellingModels() && !carSerialInfo.hasUpcommingModels() && !carSerialInfo.hasOffSellingModels()) {
            askPriceBtn.setText("获取底价");
            askPriceBtn.setEnabled(false);
        }


        // The pager creates and caches the first tab's fragment on its first layout; an answer
        // that comes sooner has the adapter create it here.
        if (fragments.get(0) == null) {
            // instantiateItem goes through getItem, so the fragment is created with its arguments
            // and cached. finishUpdate commits the adapter's pending transaction so the fragment
            // is added right away.
            fragments.put(0, (Fragment) viewPager.getAdapter().instantiateItem(viewPager, 0));
            viewPager.getAdapter().finishUpdate(viewPager);
        }
        MainFragment mainFragment = (MainFragment) fragments.get(0);
        // The list given to tab 0 follows the same priority as the buttons: on sale, then
        // upcoming, then off sale, each with its own tag list and ModelType.
        if (carSerialInfo.hasOnSellingModels()) {
            mainFragment.setCarData(carSerialInfo.getOnSellingModels(), carSerialInfo.salesTags, ModelType.MODEL_ON_SELL);
        } else if (carSerialInfo.hasUpcommingModels()) {
            mainFragment.setCarData(carSerialInfo.getUpcommingModels(), carSerialInfo.saleUpcommingTags, ModelType.MODEL_UPCOMMING_SELL);
        } else {
            mainFragment.setCarData(carSerialInfo.getOffSellingModels(), carSerialInfo.saleStopsTags, ModelType.MODEL_OFF_SELL);
        }
        mainFragment.setDealerData(carSerialInfo.getCarSerialDealerList());
        mainFragment.setArticleData(carSerialInfo.getWorthRead());
        mainFragment.refresh();

        // These run last because they all read the carSerialInfo just parsed.
        initAd(carSerialInfo.getKind());
        initModelList();
        recordVisited();
    }

    /**
     * 没有在售车型时禁用分期、砍价、降价按钮
     */
    private void initModelList() {
        // Only disables the installment, bargain and price-drop controls, including the first two
        // children of the price-drop layout. When models are on sale, the buttons keep their
        // current state.
        hasOnSellModels = carSerialInfo.hasOnSellingModels();
        if (!hasOnSellModels) {
            fenQiBuyCarBtn.setEnabled(false);
            fenQiBuyCarTitle.setEnabled(false);
            fenQiBuyCarContent.setEnabled(false);
            fenQiBuyCarBottomBtn.setEnabled(false);

            barginLayout.setEnabled(false);
            barginTitle.setEnabled(false);
            barginContent.setEnabled(false);

            downLayout.setEnabled(false);
            downLayout.getChildAt(0).setEnabled(false);
            downLayout.getChildAt(1).setEnabled(false);
        }
    }

    //	浏览记录
    private void recordVisited() {
        // Needs both an id and a loaded series name. The history record uses type 4 and stores the
        // price and picture only when they are non-empty.
        if (carSerialInfo == null || TextUtils.isEmpty(carSerialId) || TextUtils.isEmpty(carSerialInfo.getCarSerialName())) {
            return;
        }
        //构造浏览记录
        ReadHistory readHistory = new ReadHistory();
        readHistory.setReadType(4);
        readHistory.setReadId(carSerialId);
        if (!TextUtils.isEmpty(carSerialInfo.getCarSerialName())) {
            readHistory.setReadTittl(carSerialInfo.getCarSerialName());
        }
        if (!TextUtils.isEmpty(carSerialInfo.getPrice())) {
            readHistory.setExtra(carSerialInfo.getPrice());
        }
        if (!TextUtils.isEmpty(carSerialInfo.getBaiPic_400x300())) {
            readHistory.setSerialPhoto(carSerialInfo.getBaiPic_400x300());
        }
        ReadHistoryUtil.setReadInType(readHistory, 4);
    }

    /**
     * Builds the series request from the current Env city id, not the cityId snapshot, so a reload
     * after a city change asks for the new region.
     */
    public String getUrl() {
        return UrlBuilder.url(EnvUtil.getIcsTargetUrl("https://mrobot.autoportal.example/xsp/s/auto/info/v4.7/serials.xsp"))
                .param("serialId", carSerialId)
                .param("regionId", Env.getCityId())
                .param("hasDealers", "1")
                .param("fmt", "json")
                .param("platform", "4")
                .param("v", "5.7.4").build();
    }

    /**
     * @return the carSerialInfo
     */
    public CarSerialInfo getCarSerialInfo() {
        return carSerialInfo;
    }

    /**
     * 添加对比车型
     *
     * @param serialName
     * @param modelId
     * @param modelName
     * @param smallImg
     * @return true , add successful. false, failure
     */
    public boolean addVs(String serialName, String modelId, String modelName, String smallImg) {
        //step.1 保存本地
        Object obj = CarService.getCarVsSelectedData(CarSerialActivity.this);
        if (obj != null) {
            CarService.setCarVsSelectItem(serialName, modelId, modelName, smallImg, CarSerialActivity.this);
            //step.2 保存内存
            vsModelIds.add(modelId);
            //step.3 更新ui
            CarService.setAddVsNumber(CarSerialActivity.this, addVs, addLayout);
            return true;
        } else {
            return false;
        }
    }

    /**
     * An empty id is ignored. remove takes out the first matching id from the in-memory list, then
     * the badge is refreshed.
     */
    public void cancelVs(String modelId) {
        if (!TextUtils.isEmpty(modelId)) {
            CarService.deleteCarVsSelectData(CarSerialActivity.this, modelId);
            vsModelIds.remove(modelId);
            CarService.setAddVsNumber(CarSerialActivity.this, addVs, addLayout);
        }
    }

    public boolean containModel(String modelId) {
        return vsModelIds.contains(modelId);
    }

    /** Scrolls the page back to the top so the series header shows in full (for H5 anchors). */
    public void expandedHeader() {
        if (scrollView != null) {
            scrollView.smoothScrollTo(0, 0);
        }
    }

    /**
     * Switches the pager to a tab. Valid values are 0 to 5, the indices of tabNames.
     */
    public void setViewPagerItem(int item) {
        viewPager.setCurrentItem(item);
    }

    /**
     * Called by BaseSerialFragment.hideQuestBtn(). This activity (activity_car_serial) shows no
     * question button, so there is nothing to hide here.
     */
    public void hideQuestBtn() {
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.accept_serial_kan:
                    // With coupons, a coupon web page opens with its share button hidden, built
                    // from the series and current city. Otherwise the discount list opens with
                    // from_key 2.
                    if (carSerialInfo.getKycCouponCount() > 0) {
                        Mofang.onExtEvent(CarSerialActivity.this, 7942, "event", null, 0, new String[]{carSerialId}, null, null);
                        Bundle b = new Bundle();
                        b.putInt("hiddenShareBtn", 1);
                        b.putString("url", Urls.KYC_COUPON + "?serialId=" + carSerialId + "&regionId=" + Env.getCityId());
                        b.putInt("countId", 10626);
                        IntentUtils.startActivity(CarSerialActivity.this, PullScreenWebViewActivity.class, b);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(CarSerialActivity.this, CarDiscountActivity.class);
                        intent.putExtra(Config.KEY_CAR_SERIAL_ID, carSerialId);
                        intent.putExtra("from_key", 2);
                        startActivity(intent);
                        Mofang.onExtEvent(CarSerialActivity.this, 12107, "event", null, 0, null, null, null);
                    }
                    break;
                case R.id.vr_image:
                    // Opens the same page as the header image with the same extras plus flag=true,
                    // and without the window-focus check.
                    Mofang.onExtEvent(CarSerialActivity.this, Config.CAR_SERIAL_VR_ICON, "event", null, 0, null, null, null);
                    Bundle bundle = new Bundle();
                    bundle.putString(Config.KEY_WHERE, "CarSerialActivity");
                    bundle.putString(Config.KEY_TITLE, "全部车型");
                    bundle.putString("detailModelId", detailModelId);
                    bundle.putString("screenImgUrl", detailCover);
                    bundle.putString(Config.KEY_CAR_MODEL_ID, detailModelId);
                    bundle.putString(Config.KEY_CAR_SERIAL_ID, carSerialId);
                    bundle.putBoolean("flag", true);
                    IntentUtils.startActivity(CarSerialActivity.this, CarPhotoAllActivity.class, bundle);
                    break;
                case R.id.serial_top_pic:
                    goBigImageActivity(0, true);
                    break;
                case R.id.app_top_banner_left_text:
                case R.id.app_top_banner_left_text2:
                    onBackPressed();
                    break;
                case R.id.app_top_banner_favorit_image:
                case R.id.app_top_banner_favorit_image2:
                    Mofang.onExtEvent(CarSerialActivity.this, 10518, "event", null, 0, null, null, null);
                    // The gate is checked here as well as in clickfavorite, so a tap during an
                    // operation shows the "processing" toast.
                    if (canClickFav)
                        clickfavorite();
                    else
                        ToastUtils.show(CarSerialActivity.this.getApplicationContext(), "正在处理数据，请稍后再试", 0);
                    break;
                case R.id.app_top_banner_right_image:
                case R.id.app_top_banner_right_image2:
                    Mofang.onExtEvent(CarSerialActivity.this, 10519, "event", null, 0, null, null, null);
                    share();
                    break;
                case R.id.city:
                    Mofang.onExtEvent(CarSerialActivity.this, 12110, "event", null, 0, null, null, null);
                    chooseCity();
                    break;
                case R.id.car_serial_head_image:
                    Mofang.onExtEvent(CarSerialActivity.this, 10484, "event", "", 0, null, null, null);
                    toCarPhotosActivity();
                    break;
                case R.id.car_serial_ask_price_top:
                case R.id.car_serial_ask_price_bottom:
                    CarModelService.CarModelParams params = new CarModelService.CarModelParams();
                    if (carSerialInfo.hasOnSellingModels()) {
                        // The event id depends on which of the two buttons was tapped. The route
                        // follows the same availability cases as the button labels, and with no
                        // models at all nothing is launched, matching the disabled button.
                        Mofang.onExtEvent(CarSerialActivity.this, v.getId() == R.id.car_serial_ask_price_bottom ? 4347 : 12101, "event", "", 0, null, null, null);
                        params.setCarSerialId(carSerialId)
                                .setCarModelPhoto(carSerialInfo.getSmallImageUrl())
                                .setCls(CarModelQueryPriceActivity.class)
                                .setPreUrl(getUrl())
                                .setFrom(Config.QUERY_PRICE_SUCCESS_SERIAL_TOP);
                        CarModelService.toCarModelQueryPriceActivity(CarSerialActivity.this,
                                params, "车系询底价");
                    } else if (!carSerialInfo.hasOnSellingModels() && carSerialInfo.hasUpcommingModels()) {
                        Mofang.onExtEvent(CarSerialActivity.this, v.getId() == R.id.car_serial_ask_price_bottom ? 10511 : 12102, "event", "", 0, null, null, null);
                        params.setCarSerialId(carSerialId)
                                .setFrom(Config.TEST_DRIVE_SUCCESS_CAR_SERIAL)
                                .setCarModelPhoto(carSerialInfo.getSmallImageUrl())
                                .setPreUrl(getUrl())
                                .setNeedChooseCity(true);
                        params.setCarSerialName(carSerialInfo.getCarSerialName());
                        CarModelService.toCarModelReserveDriveActivity(CarSerialActivity.this,
                                params);
                    } else if (!carSerialInfo.hasOnSellingModels() && !carSerialInfo.hasUpcommingModels() && carSerialInfo.hasOffSellingModels()) {
                        Mofang.onExtEvent(CarSerialActivity.this, v.getId() == R.id.car_serial_ask_price_bottom ? 4347 : 12101, "event", "", 0, null, null, null);
                        params.setCarSerialId(carSerialId)
                                .setCarModelPhoto(carSerialInfo.getSmallImageUrl())
                                .setCls(CarModelQueryPriceActivity.class)
                                .setPreUrl(getUrl())
                                .setFrom(Config.QUERY_PRICE_SUCCESS_SERIAL_TOP);
                        CarModelService.toCarModelQueryPriceActivity(CarSerialActivity.this,
                                params, "车系询底价");
                    }
                    break;
                case R.id.car_serial_alipay_price:
                    Mofang.onExtEvent(CarSerialActivity.this, Config.CAR_SERIAL_AILIPAY, "event", "", 0, null, null, null);
                    // startActivity throws when no app handles the URI. The exception is caught
                    // and a long toast says the app is not installed.
                    try {
                        String packageUrl = carSerialInfo.getAskPriceUrl();
                        if (!TextUtils.isEmpty(packageUrl)) {
                            Intent intent = new Intent();
                            intent.setData(Uri.parse(packageUrl));
                            intent.setAction(Intent.ACTION_VIEW);
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(CarSerialActivity.this, "没有安装支付宝", Toast.LENGTH_LONG).show();
                    }
                    break;
                case R.id.video_icon: //跳转车系视频页面
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("id", carSerialId);
                    IntentUtils.startActivity(CarSerialActivity.this, CarSerialVideoActivity.class, bundle1);
                    Mofang.onExtEvent(CarSerialActivity.this, 10490, "event", null, 0, null, null, null);
                    break;
                case R.id.car_serial_call_tv:
                    Mofang.onExtEvent(CarSerialActivity.this, 12105, "event", null, 0, null, null, null);
                    // With CALL_PHONE already granted, the series phone is called at once.
                    // Otherwise an explanation dialog asks first, and its "yes" requests the
                    // permission with code 2, which onRequestPermissionsResult answers.
                    if (ContextCompat.checkSelfPermission(CarSerialActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)
                        DealerViewHolder.callPhone(CarSerialActivity.this, carSerialId, carSerialInfo.getSerialPhone(), "");
                    else {

                        dialog = DialogUtils.showPermissionDialog(CarSerialActivity.this, true, 4, -1, new RequestPermissionDialog.callBack() {
                            @Override
                            public void cancel() {
                                dialog.dismiss();
                            }

                            @Override
                            public void yes() {
                                dialog.dismiss();
                                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 2);
                            }
                        });
                    }
                    break;
                case R.id.car_serial_down:
                    Mofang.onExtEvent(CarSerialActivity.this, 12106, "event", null, 0, null, null, null);
                    Intent intent = new Intent(CarSerialActivity.this, CarModelPriceDownActivity.class);
                    // The price-drop page gets the series' sale model id and the marker
                    // fromSerial=1.
                    intent.putExtra("modelId", carSerialInfo.getSaleModelId());
                    intent.putExtra("fromSerial", 1);
                    startActivity(intent);
                    break;
                case R.id.car_serial_param://车系参配页
                    bundle = new Bundle();
                    bundle.putString("carSerialTitle", carSerialTitle);
                    bundle.putString("id", carSerialId);
                    IntentUtils.startActivity(CarSerialActivity.this, CarSerialParamsActivity.class, bundle);
                    Mofang.onExtEvent(CarSerialActivity.this, 10488, "event", null, 0, null, null, null);
                    break;
                case R.id.car_serial_kan:
                    Mofang.onExtEvent(CarSerialActivity.this, Config.CAR_SERIAL_BARGIN, "event", "", 0, null, null, null);
                    Bundle b = new Bundle();
                    b.putString("id", carSerialId);
                    IntentUtils.startActivity(CarSerialActivity.this, CarSerialBargainActivity.class, b);
                    break;
                case R.id.car_serial_fen:
                case R.id.car_serial_fen_tv:
                    // Both installment buttons open the plan page with type 1. Only the top one
                    // sends the two extra events.
                    String planInfo = carSerialInfo.getPlanInfo();
                    if (v.getId() == R.id.car_serial_fen) {
                        Mofang.onExtEvent(CarSerialActivity.this, Config.CAR_SERIAL_FENQI, "event", "", 0, null, null, null);
                        Mofang.onExtEvent(CarSerialActivity.this, Config.CAR_SERIAL_FENQI_BTN_CLICK, "event", "", 0, null, null, null);
                    } else {
                        Mofang.onExtEvent(CarSerialActivity.this, Config.CAR_SERIAL_FENQI_BOTTOM, "event", "", 0, null, null, null);
                    }
                    if (!TextUtils.isEmpty(planInfo)) {
                        String url = planInfo;
                        if (!planInfo.isEmpty() && !planInfo.contains("nohttps=1")
                                && planInfo.contains(".autoportal.example") && planInfo.startsWith("http://")) {
                            url = planInfo.replace("http://", "https://");
                        }
                        Intent intent1 = new Intent(CarSerialActivity.this, PullScreenWebViewActivityForFenqi.class);
                        intent1.putExtra("carSerialId", carSerialId);
                        intent1.putExtra("url", url);
                        intent1.putExtra("preUrl", getUrl());
                        intent1.putExtra("type", 1);
                        startActivity(intent1);
                    }
                    break;
                case R.id.empty_tv:
                    // The error view is tappable and retries the whole load.
                    loadData();
                    break;
                case R.id.car_serial_group_buy_layout:
                    // Team-buy text takes precedence. Its prediction page opens with type 2 only
                    // when a URL exists, using the same https rule. Without team-buy text, the
                    // group-buy detail page opens for the group-buy id and the counter is bumped.
                    if (!TextUtils.isEmpty(carSerialInfo.getPinTuan())) {
                        if (!TextUtils.isEmpty(carSerialInfo.getPredictionUrl())) {
                            Mofang.onExtEvent(CarSerialActivity.this, Config.CAR_SERIAL_PINTUAN, "event", "", 0, null, null, null);
                            Mofang.onExtEvent(CarSerialActivity.this, Config.CAR_SERIAL_PINTUAN_BTN_CLICK, "event", "", 0, null, null, null);
                            String url1 = carSerialInfo.getPredictionUrl();
                            if (!carSerialInfo.getPredictionUrl().isEmpty() && !carSerialInfo.getPredictionUrl().contains("nohttps=1")
                                    && carSerialInfo.getPredictionUrl().contains(".autoportal.example") && carSerialInfo.getPredictionUrl().startsWith("http://")) {
                                url1 = carSerialInfo.getPredictionUrl().replace("http://", "https://");
                            }
                            Intent intent1 = new Intent(CarSerialActivity.this, PullScreenWebViewActivityForFenqi.class);
                            intent1.putExtra("carSerialId", carSerialId);
                            intent1.putExtra("url", url1);
                            intent1.putExtra("type", 2);
                            intent1.putExtra("preUrl", getUrl());
                            intent1.putExtra(Config.KEY_FROM_WHERE, Config.KEY_FROM_CAR_SERIAL);
                            startActivity(intent1);
                        }

                    } else {
                        bundle = new Bundle();
                        CountUtils.incCounterAsyn(Config.COUNTER_TO_GROUP_BUY);
                        bundle.putString("id", carSerialInfo.getGroupBuyId());
                        bundle.putString("serialId", carSerialId);
                        bundle.putString(Config.KEY_URL, getUrl());
                        bundle.putString(Config.KEY_FROM_WHERE, Config.KEY_CAR_SERIAL_ID);
                        Mofang.onExtEvent(CarSerialActivity.this, Config.CAR_SERIAL_GO_TUAN_GOU, "event", "", 0, null, null, null);
                        IntentUtils.startActivity(CarSerialActivity.this, PriceDiscountDetailActivity.class, bundle);
                    }
                    break;

                case R.id.car_serial_group_ad_layout:
                    Bundle group = new Bundle();
                    // This row is made visible only when jqDjAd was set at load time, which is the
                    // value read here.
                    group.putString("url", jqDjAd.getDjAd().getJumpUrl());
                    IntentUtils.startActivity(v.getContext(), CarAdActivity.class, group);
                    break;

                case R.id.relative_serial:
                    // Opens a new instance of this activity for the related series. If the id is 0
                    // or the name is empty, the bundle stays empty and the new page gets no series
                    // id.
                    bundle = new Bundle();
                    int relateSgId = carSerialInfo.getRelateSgId();
                    String relateSgName = carSerialInfo.getRelateSgName();
                    if (relateSgId != 0 && !TextUtils.isEmpty(relateSgName)) {
                        bundle.putString("id", "" + carSerialInfo.getRelateSgId());
                        bundle.putString("carSerialTitle", relateSgName);
                    }
                    IntentUtils.startActivity(CarSerialActivity.this, CarSerialActivity.class, bundle);
                    break;
                case R.id.car_add_vs_layout:
                    Mofang.onExtEvent(CarSerialActivity.this, 10520, "event", "", 0, null, null, null);
                    toCarVsListActivity();
                    break;
                case R.id.ad_text_551_layout:
                    onAd551Click();
                    break;
            }
        }
    };


    /**
     * Result handler for adding, and also for the guest local add. A success flips isCollected and
     * updates the star icon. The gate is set again only when the favorite view exists. A failure
     * leaves the state unchanged.
     */
    private CarSerialFavoriteService.CarSerialFavoriteListenerNew collectListener = new CarSerialFavoriteService.CarSerialFavoriteListenerNew() {
        @Override
        public void onSuccess(String msg, String id) {
            if (!TextUtils.isEmpty(id)) {
                carId = id;
            }
            Mofang.onExtEvent(CarSerialActivity.this, Config.SERIAL_COLLECT_SUCCESS, "event", url, 0, new String[]{carSerialId}, null, null);
            isCollected = !isCollected;
            if (favorite != null) {
                favorite.setSelected(isCollected);
                canClickFav = true;
            }
            ToastUtils.show(CarSerialActivity.this, "收藏成功", 0);
        }

        @Override
        public void onSuccess(String msg) {
            // This form carries only a message. Any message other than "collect success" is shown
            // as is; that exact message is shown only if the local database now holds the series.
            Mofang.onExtEvent(CarSerialActivity.this, Config.SERIAL_COLLECT_SUCCESS, "event", url, 0, new String[]{carSerialId}, null, null);
            isCollected = !isCollected;
            if (favorite != null) {
                favorite.setSelected(isCollected);
                canClickFav = true;
            }
            if (!msg.equals("收藏成功")) {
                ToastUtils.show(CarSerialActivity.this, msg, 0);
            } else {
                if (CarSerialFavoriteService.isInDataBase(carSerialId))
                    ToastUtils.show(CarSerialActivity.this, "收藏成功", 0);
            }

        }

        @Override
        public void onFailure(String msg, String id) {
            ToastUtils.show(CarSerialActivity.this, "收藏失败", 0);
            canClickFav = true;
        }
    };

    /**
     * Result handler for removing, both remote and local. It has the same flipping and gating
     * rules as collectListener but shows the cancel texts.
     */
    private CarSerialFavoriteService.CarSerialFavoriteListenerNew cancelListener = new CarSerialFavoriteService.CarSerialFavoriteListenerNew() {
        @Override
        public void onSuccess(String msg, String id) {
            if (!TextUtils.isEmpty(id)) {
                carId = id;
            }
            isCollected = !isCollected;
            if (favorite != null) {
                favorite.setSelected(isCollected);
                canClickFav = true;
            }
            ToastUtils.show(CarSerialActivity.this, "取消收藏成功", 0);
        }

        @Override
        public void onSuccess(String msg) {
            isCollected = !isCollected;
            if (favorite != null) {
                favorite.setSelected(isCollected);
                canClickFav = true;
            }
            if (!msg.equals("收藏成功")) {
                ToastUtils.show(CarSerialActivity.this, msg, 0);
            } else {
                if (CarSerialFavoriteService.isInDataBase(carSerialId))
                    ToastUtils.show(CarSerialActivity.this, "收藏成功", 0);
            }
        }

        @Override
        public void onFailure(String msg, String id) {
            ToastUtils.show(CarSerialActivity.this, "取消收藏失败", 0);
            canClickFav = true;
        }
    };


    /**
     * Second attempt, reading the stored response. A body that is not valid JSON goes to this
     * handler's own onFailure, which shows the network error view that the user can tap to retry.
     */
    RequestCallBackHandler cacheHandler = new RequestCallBackHandler() {

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onResponse(Object obj, HttpManager.PCResponse response) {
            loaded();
            String json = response.getResponse();
            try {
                JSONObject object = new JSONObject(json);
                handlerView.noException();
                scrollView.setVisibility(View.VISIBLE);
                findViewById(R.id.bottom_layout).setVisibility(View.VISIBLE);
                onDataLoaded(object);
            } catch (JSONException e) {
                e.printStackTrace();
                onFailure(0, null);
            }
        }

        @Override
        public void onFailure(int code, Exception e) {
            loaded();
            handlerView.networkException();
        }
    };

    /**
     * First attempt, from the network. Both a request failure and a body that is not valid JSON
     * (through onFailure) lead to a cache retry with the same URL, so the progress bar stays until
     * cacheHandler finishes.
     */
    RequestCallBackHandler networkHandler = new RequestCallBackHandler() {

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onResponse(Object obj, HttpManager.PCResponse response) {
            loaded();
            String json = response.getResponse();
            try {
                JSONObject object = new JSONObject(json);
                handlerView.noException();
                scrollView.setVisibility(View.VISIBLE);
                findViewById(R.id.bottom_layout).setVisibility(View.VISIBLE);
                onDataLoaded(object);
            } catch (JSONException e) {
                e.printStackTrace();
                onFailure(0, null);
            }
        }

        @Override
        public void onFailure(int code, Exception e) {
            HttpManager.getInstance().asyncRequest(url, cacheHandler, HttpManager.RequestType.FORCE_CACHE, url);
        }
    };
    /**
     * The city layer reports its lifecycle here. Only closing does any work.
     */
    private SlidingLayer.OnInteractListener interactListener = new SlidingLayer.OnInteractListener() {

        @Override
        public void onOpen() {
        }

        @Override
        public void onOpened() {
        }

        @Override
        public void onClosed() {
            //取出选择的城市
            final ChannelUtils.SelectedCity curt = ChannelUtils.getSelectedCity(CarSerialActivity.this, "information_ctiy", "1", "广州", "广东", "广州");
            if (curt != null && !"".equals(curt)) {
                final String city = curt.getName();
                Env.marketParam = "pro=" + curt.getPro() + "&city=" + city;
                // A reload needs both a name different from the previous close and an Env city id
                // different from the snapshot. The label change and loadData run 300 ms later
                // through a post on backTv.
                if (currCity != null && !currCity.equals(city)) {
                    if (!cityId.equals(Env.getCityId())) {
                        cityId = Env.getCityId();
                        backTv.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                cityTv.setText(city);
                                loadData();
                            }
                        }, 300);
                    }
                }
                currCity = city;
            }

        }

        @Override
        public void onClose() {

        }

    };

    /**
     * Fire-and-forget visit counter. The callback is null, so the result is ignored, and the
     * device id is sent as a cookie for the counting domain.
     */
    private void count() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("cookie", "u=" + Env.deviceId + "; path=/; domain=.autoportal.example;");
        String url = "https://count.autoportal.example/count.php?__uuid=" + carSerialId;
        HttpManager.getInstance().asyncRequest(url, null, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, "", headers, null);
    }

    /**
     * Operation tracking for share and favorite actions. Any exception, including one from a
     * carSerialInfo that is still null, is printed and the event is dropped.
     */
    public void track(String type) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("dalbelia_series_id", carSerialId);
            properties.put("dalbelia_series_name", carSerialInfo.getCarSerialName());
            properties.put("dalbelia_price_range", carSerialInfo.getDealerPriceRange());
            properties.put("dalbelia_share_type", "");
            properties.put("dalbelia_operate_type", type);
            SensorsDataAPI.sharedInstance().track("DalbeLiaOperateSeriesDetail", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onDataLoaded passes MODEL_ON_SELL, MODEL_UPCOMMING_SELL or MODEL_OFF_SELL to MainFragment to
     * match the model list it hands over.
     */
    public enum ModelType {
        MODEL_ON_SELL, MODEL_OFF_SELL, MODEL_UPCOMMING_SELL, MODEL_VI
    }
}
