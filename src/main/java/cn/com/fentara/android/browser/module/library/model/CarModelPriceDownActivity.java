/*
 * Shows a price-drop alert form for a car model in a WebView and links it to native screens.
 * initConfig copies the launching intent's extras and the current city from Env into fields.
 * getUrl turns those fields into the form's query string, and initData loads it, keeping the JSON
 * pulled from the returned HTML in mContent. The web client catches pcaction and pcautobrowser
 * links to show the submit result, open the city picker, open the model list or open a dealer
 * page. Event-bus events from those screens push the new city or car back into the page through
 * JavaScript calls, and subclasses can change the base address, the URL or the result handling by
 * overriding the protected methods.
 */
package cn.com.fentara.android.browser.module.library.model;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.CarModel;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.bbs.event.CityEvent;
import cn.com.fentara.android.browser.module.information.ui.CityChooseFragment;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.module.library.brand.dealer.CarModelDealerActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.AppUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.DoTaskUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.browser.utils.ViewUtils;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;
import cn.com.fentara.android.common.webview.FentaRaWebView;
import cn.com.fentara.android.common.webview.FentaRaWebViewLayout;
import cn.com.fentara.android.common.widget.MyCustomDialog;

import com.velrelin.android.basic.Mofang;

/**
 * 降价提醒
 */
public class CarModelPriceDownActivity extends BaseFragmentActivity {

    private static final String TAG = "CarModelQueryPriceActivity";
    private static final String DEFAULT_TITLE = "降价提醒";

    /**
     * initConfig fills the protected fields below from intent extras, and getUrl reads several of
     * them, so they must be set before the first getUrl call.
     */
    protected String mDelearId;//经销商id
    protected String mModelId;//车型id
    protected String mModelName;//车型名称
    protected String mImageUrl;//图片Url
    protected String mSerialId;//车系id
    protected String mModelPrice; //车型指导价
    protected String mDiscount; // 车型优惠价
    protected String mGiftPrice;//赠送价格
    protected String mModelType;//汽车类型
    protected String mSpecialState;//特价状态
    protected String mCityName;//城市名称
    /**
     * Refreshed from Env on a matching CityEvent, sent as areaId, and passed to the page's
     * setLocation call.
     */
    protected String mCityId;
    protected String mDelearName;//经销商名称
    /**
     * Comes from the Config.KEY_URL extra and is forwarded as referer only when it is non-empty.
     */
    protected String mRefererUrl;

    /**
     * Created the first time the page asks for the city picker. While the layer manager exists,
     * later requests reopen the same layer instead of building a new one.
     */
    private CityChooseFragment mCityChooseFragment;
    private SlidingLayerManager mSlidingLayerManager;

    /**
     * javascript 返回的数据
     */
    private String mContent;
    private final String mimeType = "text/html";
    private final String encoding = "UTF-8";

    private FentaRaWebView mWebView;
    private TextView titleView;

    /**
     * Read from the choose_city_key extra and true when that extra is absent. This class only
     * stores it; the reserve-drive subclass uses it to decide whether to send the area.
     */
    protected boolean needChooseCity = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.initNightMode(this);
        // Registers for CityEvent and CarModel events; onDestroy unregisters.
        BusProvider.getEventBusInstance().register(this);
        setContentView(R.layout.car_model_query_price_activity);
        // Order matters: initConfig fills the fields getUrl reads, initView must set mWebView
        // before initData loads into it, and the counter URL below is built from the same fields.
        initConfig();
        initView();
        initData();
        // Counts a view keyed by the form URL plus the serial id. For serial 123 this ends in
        // "&uuid=123"; a null serial gives "&uuid=null" through string concatenation.
        CountUtils.incCounterAsyn(Config.FIND_CAR_PRICE_DOWN, getUrl() + "&uuid=" + mSerialId);
    }

    /**
     * 初始化配置
     */
    private void initConfig() {
        Intent intent = getIntent();
        mDelearId = intent.getStringExtra("dealerId");
        mModelId = intent.getStringExtra("modelId");
        mModelName = intent.getStringExtra("modelName");
        mSerialId = intent.getStringExtra("serialId");
        mImageUrl = intent.getStringExtra("url");
        needChooseCity = intent.getBooleanExtra("choose_city_key", true);
        mModelPrice = intent.getStringExtra("modelPrice");
        mDiscount = intent.getStringExtra("discount");
        mGiftPrice = intent.getStringExtra("giftPrice");
        mModelType = intent.getStringExtra("modelType");
        mSpecialState = intent.getStringExtra("specialstate");
        mRefererUrl = intent.getStringExtra(Config.KEY_URL);
        // The picture can arrive under either "url" or "image"; "image" is read only when "url" is
        // missing or empty.
        if (TextUtils.isEmpty(mImageUrl)) {
            mImageUrl = intent.getStringExtra("image");
        }
        mDelearName = intent.getStringExtra("dealerName");
        // The city comes from the global Env state, not from the intent, so the form opens on the
        // app's current city.
        mCityId = Env.getCityId();
        mCityName = Env.cityName;
    }

    /**
     * javascript 解析
     */
    private FentaRaWebView.FentaRaWebClient webClien = new FentaRaWebView.FentaRaWebClient() {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            // Cancelling refuses the request that hit the certificate error, so that resource is
            // not loaded.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each custom scheme below returns true, so the WebView never tries to load it.
            // carSummitRet then looks for ret=0, ret=1 or ret=2 anywhere in the result URL.
            if (url.startsWith("pcaction://dalbelia-ask4price-result?")) {
                carSummitRet(view, url);
                return true;
            } else if (url.startsWith("pcaction://location/")) {
                showChooseCityMenu();
                return true;
            } else if (url.startsWith("pcaction://choose-car/")) {
                // Strips the prefix so the rest of the link can be decoded into a Bundle. A null
                // decode result becomes an empty Bundle so the extras below can still be added.
                String content = url.replaceAll("pcaction://choose-car/", "");
                Bundle bundle = URLUtils.decodeUrl(content);
                if (bundle == null) {
                    bundle = new Bundle();
                }
                // Hands the list screen the JSON captured in initData, which is still null if the
                // load has not succeeded yet, plus this instance's toString under reult_class_key.
                bundle.putString("list", mContent);
                bundle.putString("reult_class_key", CarModelPriceDownActivity.this.toString());
                IntentUtils.startActivity(CarModelPriceDownActivity.this, CarModelListActivity.class, bundle);
                return true;
            } else if (url.startsWith("pcautobrowser://agents-detail/?")) {
                Bundle bundle = CarService.decodeUrl(url);
                // If the link carries no serialId, this activity's serial is added under the
                // different key carSerialId.
                if (TextUtils.isEmpty(bundle.getString("serialId"))) {
                    bundle.putString("carSerialId", mSerialId);
                }
                IntentUtils.startActivity(CarModelPriceDownActivity.this, CarModelDealerActivity.class, bundle);
                return true;
            } else {
                // Any other link goes to the app-wide URI dispatcher, and its return value decides
                // whether the WebView loads the link itself.
                return AppUriJumpUtils.dispatchByUrl(CarModelPriceDownActivity.this, null, url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs for every page that finishes, not only the first: the current city is pushed in
            // through setLocation and the form URL is passed to setLoadUrl.
            setLocation(mCityName, mCityId);
            mWebView.setLoadUrl(getUrl(), 1);
        }
    };


    /**
     * Only reacts to picks from this activity's own picker, matched against the fromclass string
     * set in initAndGetCityChooseView. The new city is read back from Env, sent to the page, and
     * followed by a dealer lookup for the current serial. A null event or null source class is
     * swallowed by the catch.
     */
    public void onEvent(CityEvent cityEvent) {
        try {
            if (cityEvent.getFromClass().equals(toString())) {
                mCityId = Env.getCityId();
                mCityName = Env.cityName;
                setLocation(Env.cityName, Env.getCityId());
                getDelear(Env.getCityId(), mSerialId);
            }
        } catch (NullPointerException e) {

        }
    }

    /**
     * Applies a model picked on the list screen. The fields change, so later getUrl calls include
     * the model, and the page is told through setCar. Events are not filtered by sender, and a
     * null event is dropped through the catch.
     */
    public void onEvent(CarModel carModel) {
        try {
            mModelName = carModel.getModelName();
            mModelId = carModel.getId();
            mImageUrl = carModel.getPhotoTotal();
            setCar(mModelId, mModelName, mImageUrl);
        } catch (NullPointerException e) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate so the bus no longer holds or delivers to this
        // destroyed activity.
        BusProvider.getEventBusInstance().unregister(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        String url = getUrl();
        mWebView.loadcomplexUrl(url, new FentaRaWebView.LoadWebViewListener() {
            @Override
            public void onSuccess(int statusCode, String pageHtml) {
                // Keeps only the JSON that CarModelService extracts from the page HTML; it becomes
                // the list extra for the choose-car link.
                mContent = CarModelService.getJsonStrFromHtml(pageHtml);
            }
        }, true);
    }

    /**
     * 描述 初始化视图
     */
    private void initView() {
        RelativeLayout mAddTopRl = (RelativeLayout) findViewById(R.id.car_model_query_price_activity_add_top);
        CarService.addTopLayout(mAddTopRl, getLayoutInflater());
        findViewById(R.id.app_top_banner_left_layout).setOnClickListener(clickListener);
        titleView = (TextView) findViewById(R.id.app_top_banner_centre_text);
        FentaRaWebViewLayout webViewLayout = (FentaRaWebViewLayout) findViewById(R.id.car_model_query_price_activity_webview_layout);
        try {
            mWebView = webViewLayout.getWebView();
            mWebView.setFentaRaWebClient(webClien);
            titleView.setText(DEFAULT_TITLE);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Mixed content mode exists only from API 21. Allowing all mixed content lets an HTTPS
        // form load HTTP resources.
        if (Build.VERSION.SDK_INT >= 21)
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }

    protected void carSummitRet(WebView view, String content) {
        // Every result link bumps the submit counter. The outcome is then chosen by substring:
        // ret=0 means success, ret=1 means failure, ret=2 shows a network-error toast, and any
        // other content shows nothing.
        CountUtils.incCounterAsyn(Config.COUNTER_SUBMIT);
        if (content.contains("ret=0")) {
            if (AccountUtils.isLogin(this)) {
                // Only logged-in users report task 166; guests skip it.
                DoTaskUtils.doTask(this, 166, Urls.DO_TASK, false);
            }
            Mofang.onEvent(this, "autolib_ask4price", "提交成功");
            Mofang.onExtEvent(this, Config.PRICE_DOWN_NOTIFY_SUCCESS, "event", "", 0, null, null, null);
            MyCustomDialog dialog = new MyCustomDialog(CarModelPriceDownActivity.this, "恭喜您，信息已提交成功！\n稍后会有商家与您联系", "知道啦", -1);
            dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The page closes one second (1000 ms) after the button is tapped, dismissing
                    // the dialog first.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.cancel();
                            onBackPressed();
                        }
                    }, 1000);
                }
            });
            dialog.show();
        } else if (content.contains("ret=1")) {
            Mofang.onEvent(this, "autolib_ask4price", "提交失败");
            final MyCustomDialog dialog = new MyCustomDialog(this, "抱歉，提交失败！\n   请您重新提交。", "再来试试", -1);
            Mofang.onExtEvent(this, Config.PRICE_DOWN_NOTIFY_FAIL, "event", "", 0, null, null, null);
            dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Failure only dismisses the dialog, so the user stays on the form to submit
                    // again.
                    dialog.cancel();
                }
            });
            dialog.show();
        } else if (content.contains("ret=2")) {
            ToastUtils.showNetworkException(this);
        }
    }

    /**
     * 获取url
     *
     * @return url
     */
    protected String getUrl() {
        // Returns an empty string when the activity was started without extras. Otherwise it
        // appends query parameters to setInterfaceHeader(), so subclasses change the base address
        // by overriding that method.
        String url = "";
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            // The url parameter is always added, even when mImageUrl is null; modelId and
            // modelName are added only when non-empty.
            UrlBuilder.ParamsBuilder builder = UrlBuilder.url(setInterfaceHeader()).param("url", mImageUrl);
            if (!TextUtils.isEmpty(mModelId)) {
                builder.param("modelId", mModelId);
            }
            if (!TextUtils.isEmpty(mModelName)) {
                builder.param("modelName", mModelName);
            }
            // fromSerial is read from the intent on every call and defaults to 0.
            builder.param("fromSerial", getIntent().getIntExtra("fromSerial", 0));
            // Area values come from the fields, so after a CityEvent the next getUrl call carries
            // the new city.
            builder.param("areaId", mCityId).param("areaName", mCityName)
                    .param("appKey", AppUtils.getAppKey(getApplicationContext()))
                    .param("chId", AppUtils.getAppChannel(getApplicationContext()))
                    .param("devId", Mofang.getDevId(getApplicationContext()))
                    .param("v", "5.12.0");
            if (!StringUtils.isEmpty(mRefererUrl)) {
                builder.param("referer", mRefererUrl);
            }
            url = builder.build();
        }
        return url;
    }


    /**
     * Base address used by getUrl; the reserve-drive subclass overrides it.
     */
    protected String setInterfaceHeader() {
        return Urls.CAR_MODEL_PRICE_DOWN;
    }

    protected void setTitle(String title) {
        // Does nothing while titleView is null, that is, before initView has run.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * 处理单击事件
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Only the top-left banner area uses this listener, and it acts as back.
                case R.id.app_top_banner_left_layout:
                    onBackPressed();
            }
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onResume(this, "找车-降价提醒");
        // Null ids become empty strings before they go into the event's string array.
        if (TextUtils.isEmpty(mSerialId))
            mSerialId = "";
        if (TextUtils.isEmpty(mModelId))
            mModelId = "";
        // Logs a page event on every resume, carrying the current form URL.
        Mofang.onExtEvent(this, Config.FIND_CAR_PRICE_DOWN, "page", getUrl(), 0, new String[]{mSerialId}, null, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    /**
     * 选择城市列表
     */
    private void showChooseCityMenu() {
        // A picker whose fragment has not been removed is simply reopened. Otherwise a layer
        // manager is built around the fragment.
        if (mSlidingLayerManager != null && !mSlidingLayerManager.isFragmentRemoved(mCityChooseFragment)) {
            mSlidingLayerManager.openLayer();
            return;
        }
        // When a manager already exists, this call builds nothing, so the previous fragment is
        // reused with the new manager.
        initAndGetCityChooseView();
        mSlidingLayerManager = new SlidingLayerManager(this);
        mSlidingLayerManager.setSlidingView(mCityChooseFragment, getSupportFragmentManager());
        // The layer opens after a 100 ms delay, and the fragment is then given the sliding layer.
        mSlidingLayerManager.openLayerDelayed(100);
        mCityChooseFragment.setSlidingLayer(mSlidingLayerManager.getSlidingLayer());
    }

    private void initAndGetCityChooseView() {
        if (mSlidingLayerManager == null) {
            Bundle bundle = new Bundle();
            // onEvent(CityEvent) compares against this toString value to accept only picks made
            // from this picker.
            bundle.putString("fromclass", this.toString());
            bundle.putString("key", "information_ctiy");
            mCityChooseFragment = new CityChooseFragment();
            mCityChooseFragment.setArguments(bundle);
        }
    }


    @Override
    protected boolean catchBackKeyEventAndDoSomeThing() {
        // Back first closes an open city layer and leaves the page only when no layer is open.
        // Returning true marks the key as handled.
        if (null != mSlidingLayerManager && mSlidingLayerManager.isLayerOpened()) {
            mSlidingLayerManager.closeLayer();
        } else {
            onBackPressed();
        }
        return true;
    }

    /**
     * 描述 调用js方法
     *
     * @param name 城市名称
     * @param id   城市编码
     */
    protected void setLocation(String name, String id) {
        StringBuilder builder = new StringBuilder(50);
        // Both values are quoted and inserted as they are: id "1" and name "A" give
        // setLocation("1","A").
        builder.append("setLocation(\"").append(id).append("\",\"").append(name).append("\")");
        URLUtils.loadJsMethod(mWebView, builder.toString());
    }

    /**
     * 描述 调用js方法
     *
     * @param id       城市编码
     * @param serialId 车系id
     */
    protected void getDelear(String id, String serialId) {
        StringBuilder builder = new StringBuilder(50);
        // Unlike setLocation, the ids go in without quotes: city 1 and serial 2 give
        // getDealers(1,2).
        builder.append("getDealers(").append(id).append(",").append(serialId).append(")");
        URLUtils.loadJsMethod(mWebView, builder.toString());
    }

    /**
     * 描述 调用js方法
     *
     * @param modelId   车型id
     * @param modelName 车型
     * @param imageUrl  图片url
     */
    protected void setCar(String modelId, String modelName, String imageUrl) {
        StringBuilder builder = new StringBuilder(50);
        // modelId is unquoted while the name and image URL are quoted: id 5, name A and url u give
        // setCar(5,"A","u").
        builder.append("setCar(").append(modelId).append(",\"").append(modelName).append("\",\"").append(imageUrl).append("\")");
        URLUtils.loadJsMethod(mWebView, builder.toString());
    }
}
