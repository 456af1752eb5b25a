/*
 * Shows a web form for asking a dealer's price on one car model and links that page to native
 * screens. initConfig copies intent extras and the current city into fields, initView wires the
 * web view, its client and a JavaScript bridge, and initData loads the URL that getUrl builds from
 * those fields, so that call order matters. Once a page finishes, the client pushes city and
 * dealer data into it through JavaScript calls, and it turns pcaction links into dialogs, new
 * screens and Mofang events. The activity is on the event bus from onCreate to onDestroy, so the
 * city chooser and model list it opens can send their picks back into the page.
 */
package cn.com.fentara.android.browser.module.video;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.model.CarModel;
import cn.com.fentara.android.browser.model.CarSerialDealer;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.bbs.event.CityEvent;
import cn.com.fentara.android.browser.module.information.ui.CityChooseFragment;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.module.library.brand.dealer.CarModelDealerActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelListActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelService;
import cn.com.fentara.android.browser.module.library.serial.CarPriceFragment;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.DoTaskUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.GPSUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.UIUtil;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.browser.utils.ViewUtils;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivityForFenqi;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;
import cn.com.fentara.android.common.webview.FentaRaWebView;
import cn.com.fentara.android.common.webview.FentaRaWebViewLayout;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.FreedomCustomDialog;
import cn.com.fentara.android.common.widget.MyCustomDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velrelin.android.basic.Mofang;

import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 车型-报价单一个车型
 *
 */
public class CarModelQueryPriceActivity extends BaseFragmentActivity {

    /**
     * Shown in the top banner after initView, until setTitle replaces it when the inquiry succeeds
     * or the extra-info page opens.
     */
    private static final String DEFAULT_TITLE = "我要询价";

    protected FentaRaWebView mWebView;

    /**
     * When this dealer id is empty, isNeedGetDelearId is set so that the first finished page asks
     * the web page to fetch dealers itself.
     */
    protected String mDelearId;
    protected String mDelearName;
    /**
     * Set to 0 in onCreate. handleInstallEvent takes its inquiry-success branch for 0 and its
     * ad-URL branch for any other value.
     */
    protected int mode;
    /**
     * JSON extracted from the loaded HTML. It is passed as "list" to the model list screen when
     * the page asks to choose a car.
     */
    private String mContent;

    protected String mModelId;
    protected String mModelName;
    protected String mSerialId;
    protected String mImageUrl;
    protected boolean needChooseCity = true;
    /**
     * City name and id are copied from Env once, in initConfig. onPageFinished pushes this copy,
     * while a CityEvent pushes Env's current values.
     */
    protected String mCityName;
    protected String mCityId;
    //报价
    protected String mModelPrice;
    protected String mDiscount;
    protected String mGiftPrice;
    protected String mModelType;
    protected String mSpecialState;
    /**
     * Built once in initData and later handed to setLoadUrl in onPageFinished. The retry click
     * rebuilds its URL through getUrl but leaves this field as it was.
     */
    private String priceUrl;//询价的url
    private LinearLayout exceptionLayout;
    private FentaRaWebViewLayout layout;
    private TextView titleView;
    /**
     * Set by the dealers_switch link, where a value of "0" gives true. onPhoneCallEvent uses it to
     * pick one of two event ids.
     */
    private boolean defaultValue = true;
    private int pageCounterId;
    /**
     * Event id sent when the buyCarInfo.xsp page is loaded. goSerialId is sent when the page
     * follows a serial link.
     */
    protected int pageId = 8290;
    protected int goSerialId = 8301;

    /**
     * The city chooser fragment and its sliding layer are created lazily by showChooseCityMenu and
     * then reused.
     */
    private CityChooseFragment mCityChooseFragment;
    private SlidingLayerManager mSlidingLayerManager;
    protected String mRefererUrl;
    /**
     * Event id from the intent, or -1 when the extra is absent. A successful submit sends from and
     * a failed one sends from + 1; nothing is sent for -1.
     */
    protected int from;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onCreate fixes the order initConfig, initView, initData, events: getUrl needs the fields
        // set by initConfig, initData needs mWebView from initView, and the create-time events
        // read priceUrl from initData.
        super.onCreate(savedInstanceState);
        mRefererUrl = getIntent().getStringExtra(Config.KEY_URL);
        ViewUtils.initNightMode(this);
        // Paired with unregister in onDestroy. Between the two calls, the onEvent methods receive
        // bus posts.
        BusProvider.getEventBusInstance().register(this);
        setContentView(R.layout.car_model_query_price_activity);
        mode = 0;
        initConfig();
        initView();
        initData();
        doMofangOnEventAtOnCreate();
    }

    private void initConfig() {
        Intent intent = getIntent();
        mDelearId = intent.getStringExtra("dealerId");
        mModelId = intent.getStringExtra("modelId");
        mModelName = intent.getStringExtra("modelName");
        mSerialId = intent.getStringExtra("serialId");
        mImageUrl = intent.getStringExtra("url");
        needChooseCity = intent.getBooleanExtra("choose_city_key", true);
        // 报价信息
        mModelPrice = intent.getStringExtra("modelPrice");
        mDiscount = intent.getStringExtra("discount");
        mGiftPrice = intent.getStringExtra("giftPrice");
        mModelType = intent.getStringExtra("modelType");
        mSpecialState = intent.getStringExtra("specialstate");
        mRefererUrl = intent.getStringExtra(Config.KEY_URL);
        from = intent.getIntExtra(Config.KEY_FROM_WHERE, -1);
        // The image can come in either the "url" or the "image" extra. "url" wins when both are
        // present.
        if (TextUtils.isEmpty(mImageUrl)) {
            mImageUrl = intent.getStringExtra("image");
        }
        mDelearName = intent.getStringExtra("dealerName");
        // 保存原始城市ID
        mCityId = Env.getCityId();
        mCityName = Env.cityName;
        if (TextUtils.isEmpty(mDelearId)) {
            isNeedGetDelearId = true;
        }
    }


    /**
     * Base address of the inquiry page, picked by EnvUtil.isTest. Because the method is protected,
     * a subclass can supply a different base.
     */
    protected String setInterfaceHeader() {
        return EnvUtil.isTest ? "https://test-ask.example/my/ask.xsp" : "https://ask.example/my/ask.xsp";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getEventBusInstance().unregister(this);
    }

    /**
     * Only reacts when the event's source matches this activity's toString, which
     * initAndGetCityChooseView stored as the chooser's "fromclass". Choices made from other
     * screens are therefore ignored. If the source is null, the NullPointerException is caught and
     * printed.
     */
    public void onEvent(CityEvent event) {
        try {
            if (event.getFromClass().equals(toString())) {
                setLocation(Env.cityName, Env.getCityId());
                getDelear(Env.getCityId(),mSerialId);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fed by the model list opened from the choose-car link. The chosen model replaces the name,
     * id and image fields, and setCar passes them and the price to the page. This handler does not
     * check where the event came from.
     */
    public void onEvent(CarModel carModel) {
        try {
            mModelName = carModel.getModelName();
            mModelId = carModel.getId();
            mImageUrl = carModel.getPhotoTotal();
            String price = carModel.getPrice();
            setCar(mModelId,mModelName, mImageUrl, price);
        } catch (NullPointerException e) {
        }
    }

    /**
     * 请求车型报价
     */
    private void initData() {
        // Loads the inquiry page. When the reported status is not 200, the layout shows its retry
        // view, and tapping exceptionLayout reloads through clickListener.
        priceUrl = getUrl();
        mWebView.loadcomplexUrl(priceUrl, new FentaRaWebView.LoadWebViewListener() {
            @Override
            public void onSuccess(int statusType, String html) {
                mContent = CarModelService.getJsonStrFromHtml(html);
                if (statusType != 200) {
                    layout.setExceptionView(false, true, "加载失败，点击尝试重新加载");
                }
            }
        }, true);
    }

    /**
     * Returns "" when the activity was started without extras. For example, with serialId "12" and
     * no dealer id, the URL gets serialId=12, salesId, videoId, topSaleId and cityId, and the
     * dealer-fetch flag is set.
     */
    protected String getUrl() {
        Intent intent = getIntent();
        if (intent == null || intent.getExtras() == null) {
            return "";
        }
        UrlBuilder.ParamsBuilder builder = UrlBuilder.url(setInterfaceHeader());
        if (!TextUtils.isEmpty(mSerialId)) {
            builder.param("serialId", mSerialId);
        }
        if (!TextUtils.isEmpty(mDelearId)) {
            builder.param("dealerId", mDelearId);
        } else {
            isNeedGetDelearId = true;
        }
        builder.param("salesId", getIntent().getStringExtra("salesId"));
        builder.param("videoId", getIntent().getStringExtra("videoId"));
        builder.param("topSaleId", getIntent().getStringExtra("topSaleId"));
        // Reads the Env.cityId field directly, while initConfig uses Env.getCityId().
        builder.param("cityId", Env.cityId);
        return builder.build();
    }

    private void initView() {
        RelativeLayout topLayout = (RelativeLayout) findViewById(R.id.car_model_query_price_activity_add_top);
        CarService.addTopLayout(topLayout, getLayoutInflater());
        findViewById(R.id.app_top_banner_left_layout).setOnClickListener(clickListener);
        titleView = ((TextView) findViewById(R.id.app_top_banner_centre_text));
        exceptionLayout = (LinearLayout) findViewById(R.id.exceptionLayout);
        layout = (FentaRaWebViewLayout) findViewById(R.id.car_model_query_price_activity_webview_layout);
        exceptionLayout.setOnClickListener(clickListener);
        // A NullPointerException here is swallowed and mWebView may stay unset. Later calls
        // through mWebView would then fail.
        try {
            mWebView = layout.getWebView();
            mWebView.setFentaRaWebClient(webClient);
            // Exposes PcJsKit to page scripts as the PCJSKit object, which is how the page asks
            // for dealers sorted by distance.
            mWebView.addJavascriptInterface(new PcJsKit(), "PCJSKit");
            titleView.setText(DEFAULT_TITLE);
        }catch (NullPointerException e){}
    }

    /**
     * Android calls JavascriptInterface methods off the UI thread. The results are therefore sent
     * back through runOnUiThread before mWebView.loadUrl is used.
     */
    public class PcJsKit {
        @JavascriptInterface
        public void sortDistance4Dealers(String serialDealers){
            // Parses the page's dealer JSON into CarSerialDealer objects. A null list produces no
            // reply to the page.
            Type type = new TypeToken<List<CarSerialDealer>>() {}.getType();
            Gson gson = new Gson();
            final List<CarSerialDealer> list = gson.fromJson(serialDealers,type);
            final List<CarSerialDealer> resultList = new ArrayList<CarSerialDealer>();

            if(list != null ){
                // An empty latitude, or one equal to the text of Double.MIN_VALUE, counts as
                // having no position. The page then gets getDealers2 with status 0 and an empty
                // list.
                if(TextUtils.isEmpty(Env.latitude)|| Env.latitude.equals(
                        Double.MIN_VALUE + "")){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mWebView.loadUrl("javascript:getDealers2(0,'[]')");
                        }
                    });
                }else{
                    DecimalFormat df = null;
                    // Dealers whose coordinates fail to parse are caught and left out of
                    // resultList. Only dealers with a computed distance are sent back.
                    for(int i = 0 ; i < list.size() ; i++){
                        CarSerialDealer cd = list.get(i);
                        double distance = 0;
                        String displayDistance="";
                        try {
                        distance= GPSUtil.getDistance(
                                Double.parseDouble(Env.longitude),
                                Double.parseDouble(Env.latitude),Double.parseDouble(cd.getMapX()), Double.parseDouble(cd.getMapY()));
                            // The thresholds treat the distance as metres. For example, 850.7
                            // gives "850m", 12345 gives 12.3 and so "12.3km", and 1200000 gives
                            // 1200, which falls through to ">999km".
                            if( distance < 1000 ){
                                displayDistance =(int) distance + "m";
                            }else if( (float) distance/1000 >= 1 && (float) distance/1000 < 999 ){
                                df = new DecimalFormat("##0.0");
                                displayDistance = df.format((float) distance/1000) + "km";
                            }else{
                                displayDistance =">999km";
                            }
                            cd.setDistance(distance);
                            cd.setDistance4Show(displayDistance);
                            resultList.add(cd);
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    //按距离排序
                    Collections.sort(resultList, new CarPriceFragment.DisComparator());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The list's JSON is placed inside a single-quoted JavaScript string
                            // argument, with status 1.
                            mWebView.loadUrl("javascript:getDealers2(1,'"+ new Gson().toJson(resultList)+"')");
                        }
                    });
                }
            }
        }
    }

    /**
     * Routes page navigations. Returning true stops the WebView from loading the URL itself.
     * Branches are tested in order with startsWith or contains, so the first match wins.
     */
    private FentaRaWebView.FentaRaWebClient webClient = new FentaRaWebView.FentaRaWebClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The page reports its submit result through this link, and carSummitRet reads the ret
            // value from it.
            if (url.startsWith("pcaction://dalbelia-ask4price-result?")) {
                carSummitRet(view, url);
                return true;
            }else if(url.startsWith("pcaction://location/")){
                showChooseCityMenu();
                return true;
            }else if(url.startsWith("pcaction://choose-car/")){
            	// The text after the prefix is decoded into a Bundle, or an empty one if decoding
            	// returns null. The page JSON and this activity's toString are added so that the
            	// model list can send a CarModel back.
            	Bundle bundle = URLUtils.decodeUrl(url.replaceAll("pcaction://choose-car/", ""));
            	 if (bundle == null) {
                     bundle = new Bundle();
                 }
            	bundle.putString("list", mContent);
            	bundle.putString("reult_class_key", CarModelQueryPriceActivity.this.toString());
            	IntentUtils.startActivity(CarModelQueryPriceActivity.this, CarModelListActivity.class, bundle);
            	return true;
            }else if (url.startsWith("pcautobrowser://agents-detail/?")) {
            	// The dealer screen gets carSerialId from this activity only when the link carries
            	// no serialId.
            	Bundle bundle = CarService.decodeUrl(url);
            	if (TextUtils.isEmpty(bundle.getString("serialId"))) {
                    bundle.putString("carSerialId", mSerialId);
                }
                IntentUtils.startActivity(CarModelQueryPriceActivity.this,CarModelDealerActivity.class, bundle);
                return true;
            } else if(url.startsWith("pcaction://installments")) {
                handleInstallEvent(url);
                return true;
            }else if(url.contains("pcaction://buyCarInfo_submit")){
                handleMofangClickEvent();
                return true;
            }else if (url.contains("pcaction://close_page")) {
                if (!isFinishing()) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            finish();
                        }
                    }, 1200);
                }
                return true;
            } else if(url.startsWith("pcaction://dealers_switch/")) {
                defaultValue = url.replace("pcaction://dealers_switch/", "").equals("0") ? true : false;
                return true;
            }else if(url.contains("buyCarInfo.xsp")) {
                setTitle("询价成功");
                if (AccountUtils.isLogin(CarModelQueryPriceActivity.this)) {
                    DoTaskUtils.doTask(CarModelQueryPriceActivity.this, 166, Urls.DO_TASK, false);
                }
                Mofang.onExtEvent(CarModelQueryPriceActivity.this,pageId,"page",null,0,null,null,null);
                view.loadUrl(url);
                return true;
            } else if (url.contains("pcaction://addCounterId?")) {
                int counterId = Integer.valueOf(url.substring(url.lastIndexOf("=") + 1));
                Mofang.onExtEvent(CarModelQueryPriceActivity.this, counterId, "event", null, 0, null, null, null);
                return true;
            } else if (url.contains("pcaction://addPageCounterId?")) {
                int counterId = Integer.valueOf(url.substring(url.lastIndexOf("=") + 1));
                pageCounterId = counterId;
                // The parsed id is stored in pageCounterId, but a page event is sent only when it
                // is positive.
                if (pageCounterId > 0) {
                    Mofang.onExtEvent(CarModelQueryPriceActivity.this,counterId,"page",null,0,null,null,null);
                }
                return true;
            } else if (url.contains("dalbelia"+"browser://serial/")) {
                Mofang.onExtEvent(CarModelQueryPriceActivity.this,goSerialId,"event",null,0,null,null,null);
            } else if (url.startsWith("alipays://platformapi/startapp")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.show(CarModelQueryPriceActivity.this, "请先安装支付宝", Toast.LENGTH_SHORT);
                }
                return true;
            }
            // Every other URL goes to AppUriJumpUtils with hiddenShareBtn=1 appended, joined by
            // '&' if the URL already has '?' and by '?' otherwise. Its return value decides the
            // override.
            return AppUriJumpUtils.dispatchByUrl(CarModelQueryPriceActivity.this, null, url + (url.contains("?") ? "&" : "?") + "hiddenShareBtn=1");
        }

        // Runs after every page load, including the extra-info page. The city is pushed each time,
        // but the dealer fetch runs once because the flag is cleared first.
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            setLocation(mCityName, mCityId);
            if(isNeedGetDelearId){
                isNeedGetDelearId = false;
                getDelear(mCityId,mSerialId);
            }
            mWebView.setLoadUrl(priceUrl, 1);
            mWebView.getProgressBar().setVisibility(View.GONE);
            ((CustomException) mWebView.getExceptionView()).getProgressBar().setVisibility(View.GONE);
        }
    };

    /**
     * Set by initConfig and getUrl when no dealer id is known. onPageFinished reads it once and
     * clears it.
     */
    private boolean isNeedGetDelearId = false;

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.app_top_banner_left_layout:
                    onBackPressed();
                    break;
                case R.id.exceptionLayout:
                    // Retries with a URL rebuilt from the current fields, with the same status
                    // handling as initData.
                    mWebView.loadcomplexUrl(getUrl(), new FentaRaWebView.LoadWebViewListener() {

                        @Override
                        public void onSuccess(int statusType, String html) {
                            mContent = CarModelService.getJsonStrFromHtml(html);
                            if (statusType != 200) {
                                layout.setExceptionView(false, true, "加载失败，点击尝试重新加载");
                            }
                        }
                    }, true);
                    break;
            }
        }
    };


    /**
     * Sends event 7739 or 7945 depending on the last dealers_switch value, which defaults to 7739.
     */
    @Override
    public void onPhoneCallEvent() {
        super.onPhoneCallEvent();
        if (defaultValue) {
            Mofang.onExtEvent(CarModelQueryPriceActivity.this,7739,"event","",0,null,null,null);
        } else {
            Mofang.onExtEvent(CarModelQueryPriceActivity.this,7945,"event","",0,null,null,null);
        }
    }

    protected void handleMofangClickEvent() {
        Mofang.onExtEvent(CarModelQueryPriceActivity.this,Config.QUERY_PRICE_COMMIT_INFO,"event",null,0,null,null,null);
    }

    private void handleInstallEvent(String url) {
        String[] res = url.replace("pcaction://installments?uri=", "").split("&");
        String buttonString;
        String nextButtonString;
        String realUrl = res[0];
        //手机号
        String tel = "";
        //姓名
        String name = "";
        // The success event is sent in both modes, before the branch.
        handleMofangSuccessEvent();
        if(mode == 0) {
            for (int i = 1; i < res.length; i++) {
                if(res[i].split("=")[0].equals("name")) {
                    name = res[i].split("=", -1)[1];
                } else if (res[i].split("=")[0].equals("tel")) {
                    tel = res[i].split("=", -1)[1];
                }
            }
            buttonString = "恭喜您，询价成功！\n";
            PreferencesUtils.setPreferences(CarModelQueryPriceActivity.this,"carMode","close",true);
            if (AccountUtils.isLogin(CarModelQueryPriceActivity.this)) {
                DoTaskUtils.doTask(CarModelQueryPriceActivity.this, 166, Urls.DO_TASK, false);
            }
            nextButtonString = "查看分期购车方案";
        } else {
            nextButtonString = "查看分期购车优惠";
            buttonString = "恭喜您，信息已提交成功！\n";
            // In non-zero mode, the button opens a URL from the cached ad info, or "" when nothing
            // is cached. Name and tel stay empty.
            AdUtils.AdInfo info = AdUtils.getCachedAdInfo(null, "auto.khd" + ".zccxwl" + ".");
            realUrl = (info != null ? info.getUrl() : "");
        }
        FreedomCustomDialog customDialog = new FreedomCustomDialog(this, buttonString+"稍后会有商家与您联系", nextButtonString);
        Window window = customDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Fixes the dialog at 285 by 160 dp, converted to pixels for this screen.
        params.width = UIUtil.dip2px(CarModelQueryPriceActivity.this, 285);
        params.height = UIUtil.dip2px(CarModelQueryPriceActivity.this, 160);
        window.setAttributes(params);
        // The dialog cannot be dismissed by cancelling. Both buttons end with onBackPressed, and
        // the first one also opens the installment page with the serial, URL, name and tel.
        customDialog.setCancelable(false);
        String finalRealUrl = realUrl;
        String finalName = name;
        String finalTel = tel;
        customDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CarModelQueryPriceActivity.this, PullScreenWebViewActivityForFenqi.class);
                Bundle bundle = new Bundle();
                bundle.putString("carSerialId", mSerialId);
                bundle.putString("url", finalRealUrl);
                bundle.putString("name",finalName);
                bundle.putString("tel",finalTel);
                intent.putExtras(bundle);
                CarModelQueryPriceActivity.this.startActivity(intent);
                CarModelQueryPriceActivity.this.onBackPressed();
            }
        },new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarModelQueryPriceActivity.this.onBackPressed();
            }
        });
        customDialog.show();
    }

    /**
     * Counts every submit result. The URL is checked for ret=0, then ret=1, then ret=2. Any other
     * value only bumps the counter.
     */
    protected void carSummitRet(WebView view, String url) {
        CountUtils.incCounterAsyn(Config.COUNTER_SUBMIT);
        if (url.contains("ret=0")) {
            if (AccountUtils.isLogin(CarModelQueryPriceActivity.this)) {
                DoTaskUtils.doTask(CarModelQueryPriceActivity.this, 166, Urls.DO_TASK, false);
            }
            Mofang.onEvent(this,"autolib_ask4price","提交成功");
            final String dialogTitle = "   恭喜您，询价成功！\n稍后会有商家与您联系";
            String dialogBtnText = "填写更多购车信息，获得更优质服务";
            handleMofangSuccessEvent();
            final String subUrl= (url.contains("url=") ? URLDecoder.decode(url.split("url=")[1]):"");
            // Same preference write as the mode-0 installment branch.
            PreferencesUtils.setPreferences(CarModelQueryPriceActivity.this,"carMode","close",true);
            MyCustomDialog customDialog = new MyCustomDialog(CarModelQueryPriceActivity.this, dialogTitle , dialogBtnText, Config.QUERY_PRICE_CLOSE_DIALOG);
            customDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After 1000 ms, the dialog closes and subUrl is loaded in this view. Mofang
                    // is paused and resumed with a new page name so the extra-info page is
                    // recorded as its own page. The title changes only when a network is
                    // available.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            Mofang.onExtEvent(CarModelQueryPriceActivity.this,Config.QUERY_PRICE_MORE_INFO,"event",null,0,null,null,null);
                            customDialog.cancel();
                            mWebView.loadUrl(subUrl);
                            if(NetworkUtils.isNetworkAvailable(CarModelQueryPriceActivity.this)){
                                setTitle("购车信息填写");
                            }
                            Mofang.onPause(CarModelQueryPriceActivity.this);
                            Mofang.onResume(CarModelQueryPriceActivity.this,"我要询价-购车信息填写页");
                            Mofang.onExtEvent(CarModelQueryPriceActivity.this,Config.QUERY_PRICE_COMMIT_INFO_PAGE,"page",subUrl,0,null,null,null);
                        }
                    }, 1000);
                }
            });
            customDialog.show();
        } else if (url.contains("ret=1")) {
            handleMofangFailEvent();
            Mofang.onEvent(this,"autolib_ask4price","提交失败");
            // The failure dialog's button only closes the dialog, so the user stays on the form
            // and can submit again.
            MyCustomDialog customDialog = new MyCustomDialog(CarModelQueryPriceActivity.this, "抱歉，提交失败！\n   请您重新提交。", "再来试试", Config.QUERY_PRICE_CLOSE_DIALOG);
            customDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customDialog.cancel();
                }
            });
            customDialog.show();
        } else if (url.contains("ret=2")) { // 网络异常
            ToastUtils.showNetworkException(this);
        }
    }

    /**
     * Failure uses the id one above from. For example, from = 500 sends 501.
     */
    protected void handleMofangFailEvent() {
        if (from != -1) {
            Mofang.onExtEvent(CarModelQueryPriceActivity.this,from + 1,"event","",0,null,null,null);
        }
    }

    protected void handleMofangSuccessEvent() {
        if (from != -1) {
            Mofang.onExtEvent(CarModelQueryPriceActivity.this,from,"event","",0,null,null,null);
        }
    }

    /**
     * An overload of setTitle taking String, so calls with string literals land here and change
     * the banner text. It does nothing before titleView exists.
     */
    protected void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        doMofangOnResume();
    }

    /**
     * Ignores the call when there is no web view or the URL is empty.
     */
    protected void loadUrl(String url) {
        if (mWebView != null && !TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    protected void doMofangOnEventAtOnCreate() {
        Mofang.onEvent(this,"autolib_ask4price", "询底价");
        // Appends the uuid with '&', which assumes priceUrl already has a query. If getUrl
        // returned "", the result is just "&uuid=" plus the serial id.
        CountUtils.incCounterAsyn(Config.ASKPRICE, priceUrl + "&uuid=" + mSerialId);
        Mofang.onExtEvent(this,Config.ASKPRICE,"page",priceUrl,0,new String[]{mSerialId},null,null);
    }

    protected void doMofangOnResume() {
        // Sent on every resume, including the first one after onCreate.
        Mofang.onExtEvent(this,12530,"page",null,0,null,null,null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    /**
     *     切换城市
     */
    private void showChooseCityMenu() {
        // Reopens the existing layer unless its fragment has been removed. Otherwise the layer is
        // rebuilt and opened after 100 ms, and the fragment is given the new sliding layer.
        if(mSlidingLayerManager != null && !mSlidingLayerManager.isFragmentRemoved(mCityChooseFragment)){
            mSlidingLayerManager.openLayer();
        }else{
            initAndGetCityChooseView();
            mSlidingLayerManager = new SlidingLayerManager(CarModelQueryPriceActivity.this);
            mSlidingLayerManager.setSlidingView(mCityChooseFragment, getSupportFragmentManager());
            mSlidingLayerManager.openLayerDelayed(100);
            mCityChooseFragment.setSlidingLayer(mSlidingLayerManager.getSlidingLayer());
        }
    }

    private void initAndGetCityChooseView() {
        // A new fragment is only made while no manager exists. After that, a rebuild reuses the
        // same fragment instance.
        if (mSlidingLayerManager == null) {
            Bundle bundle = new Bundle();
            // This value is what onEvent(CityEvent) compares with toString to accept a city
            // choice.
            bundle.putString("fromclass", this.toString());
            bundle.putString("key", "information_ctiy");
            mCityChooseFragment = new CityChooseFragment();
            mCityChooseFragment.setArguments(bundle);
        }
    }

    @Override
    protected boolean catchBackKeyEventAndDoSomeThing() {
        // Always consumes the back key. An open city layer is closed first, and otherwise the
        // activity goes back.
        if (mSlidingLayerManager != null && mSlidingLayerManager.isLayerOpened()) {
            mSlidingLayerManager.closeLayer();
            return true;
        }else{
            onBackPressed();
            return true;
        }
    }

    /**
     * Builds setlocation(id,"name") with the id unquoted. For example, city 5 "X" gives
     * setlocation(5,"X"), and a null name is written as the text null.
     */
    protected void setLocation(String cityName, String cityId) {
        StringBuilder sb = new StringBuilder(50).append("setlocation(")
                .append(cityId).append(",\"").append(cityName).append("\")");

        URLUtils.loadJsMethod(mWebView, sb.toString());
    }

    /**
     * Builds getDealers(cityId,serialId) with both values unquoted, such as getDealers(5,12).
     */
    protected void getDelear(String cityId, String seriaId) {
        StringBuilder sb = new StringBuilder(50).append("getDealers(")
                .append(cityId).append(",").append(seriaId).append(")");
        URLUtils.loadJsMethod(mWebView, sb.toString());
    }

    /**
     * Builds setCarPrice(id,"name","img","price"), where only the model id is unquoted.
     */
    protected void setCar(String modelId, String modelName, String imgUrl, String price) {
        StringBuilder sb = new StringBuilder(50).append("setCarPrice(")
                .append(modelId).append(",\"").append(modelName).append("\",\"").append(imgUrl).append("\",\"").append(price).append("\")");
        URLUtils.loadJsMethod(mWebView, sb.toString());
    }
}
