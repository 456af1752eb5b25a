/*
 * Runs a two-page car purchase calculator, with full payment on page 0 and loan on page 1, and
 * keeps the car and insurance inputs in protected fields. Those inputs come from the launching
 * intent or from BrandItem events, and each change is pushed to both fragments. onCreate sets
 * things up in a fixed order: intent data, fragments, title views, tabs, then ads, because each
 * later step reads fields an earlier one assigns. Page changes keep currPos and CALC_TYPE in step
 * with the visible tab and fire analytics counters. A bottom banner ad is fetched remotely, stays
 * hidden for the rest of a calendar day once the user closes it, and reports impressions and
 * clicks through tracker URLs.
 */
package cn.com.fentara.android.browser.module.library.brand.carcalculator;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.model.BrandItem;
import cn.com.fentara.android.browser.model.PullScreenWebView;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.home.ViewPagerIndicator;
import cn.com.fentara.android.browser.module.photo.service.ControlSlipViewPager;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.FragmentEventUtil;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity;
import cn.com.fentara.android.common.config.Config;

import com.velrelin.android.basic.Mofang;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import de.greenrobot.event.EventBus;

import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InsuranceCalcActivity extends BaseFragmentActivity {
    private static final String TAG = InsuranceCalcActivity.class.getSimpleName();

    /**
     * Calculation modes stored in CALC_TYPE: 0 means full payment and 1 means loan, matching the
     * page positions of the pager.
     */
    public static final int ALL_BUY = 0;
    public static final int CREDIT_BUY = 1;

    protected static final int INSURANCE = 2;
    /**
     * ONE works out to 2 and DAI to 3, so they never collide with the calculation modes; they are
     * only compared against tabType. They are static but not final, so a change made anywhere
     * affects every instance.
     */
    public static int ONE = CREDIT_BUY + 1;
    public static int DAI = ONE + 1;
    // 广告
    public static final String AD_FILE_NAME = "insurancecalc_bottom";
    public static final String AD_CLOSE_TIME = "insurancecalc_close_time";
    /**
     * Tracks the visible calculator mode; onPageSelected and initTab keep it in step with the
     * pager.
     */
    protected int CALC_TYPE = ALL_BUY;
    protected int intentType = 0; // 0为车款或金额为空 1为车款和金额都不空
    protected int show = 0; // 控制参数，通知两个fragment真正刷新 0为不刷新 1为刷新

    /**
     * Defaults stay in place until getIntentData or onEvent overwrite them; carPrice holds the
     * price in whole yuan as a string.
     */
    protected String carSelect = "";
    protected String carPrice = "";
    protected String carFisrtPay = "30%";
    protected String carCreditYear = "3";
    protected String vehicleTax = "1.0L(含)以下";
    protected String licenceFee = "500";
    /**
     * Set to "1100" when rjBzzw is above 5 and "950" otherwise, both in getIntentData and in
     * onEvent.
     */
    protected String compulsoryFee = "950";

    protected int curInsuranceType = 3;// 0：5座以下微型车I类 1：5座以下微型车II类 2：5座以下非营业家用车III类 3：6座至10座非营业家用车IV类

    protected boolean isCostOpen = false;
    protected boolean isInsuranceOpen = false;
    /**
     * Filled with ten true entries by getIntentData, which runs only once per onCreate.
     */
    protected List<Boolean> stateList = new ArrayList<Boolean>();
    protected String thirdPartText = "15万";
    protected String glassType = "";
    protected String bodyscratch = "";

    /**
     * Arrays.asList gives fixed-size lists: set works, as getIntentData uses on glassStateList,
     * but add or remove throw UnsupportedOperationException. Each list has four entries, the same
     * count as the 0 to 3 range noted for curInsuranceType.
     */
    protected List<String> thirdPartList = Arrays.asList("10万", "5万", "20万", "15万");

    protected List<String> glassStateList = Arrays.asList("国产", "0", "进口", "国产");

    protected List<String> bodyscratchesList = Arrays.asList("2千", "2千", "2千", "5千");

    private static final String[] titles = {"全款", "贷款"};
    private ViewPagerIndicator mIndicator = null;

    private ControlSlipViewPager mViewPager;

    private CarCalculatorFragment allPayFragment;
    private CarCreditCalculatorFragment creditPayFragment;
    public int currPos = 0;
    /**
     * Set true whenever an intent bundle is present or a BrandItem event arrives.
     */
    protected boolean isCalModel;
    protected double pl = 0.00;//车型的排量
    protected int rjBzzw;//车型人数
    //核报价数据
    protected String isYqPlcc = "";//是否是进口乘车
    protected String gzs;//购置税
    protected String yqQdms;//驱动类型，可做车船税计算
    private String brandName = "";
    protected int introduce; //是否是进口 1：进口车 0：国产车
    private Bundle mBundle;
    private int calType = -1;//从车系首页跳转过来的type，判断是定金类型计算还是金融方案计算
    private int tabType = -1;

    /**
     * Static, so its value is shared by every instance and survives this activity; getCreditAd
     * recomputes it from the current brandName.
     */
    public static boolean showCreditAd = false;
    private CalcSlidingLayer slidingLayer;
    private TextView mAllTv;
    private TextView mCreditTv;
    private RelativeLayout adContainer;
    private ImageView adContent;
    private ImageView adClose;
    private String adUrl;

    //易查广告
    private JSONArray imptracker;
    /**
     * Tracker URLs for ad views and clicks; the pc ones come from the CMS ad info in initAd and
     * ydAdClick from the remote ad response.
     */
    private String pcAdClick;
    private String pcAdShow;
    private String ydAdClick;

    private FragmentEventUtil.FragmentEventServiceBean mofangCountServiceBean;

    /**
     * The order of the names follows the pager positions, full payment then loan, because
     * FragmentEventUtil is handed the page position.
     */
    private void initMofangCountServiceBean() {
        mofangCountServiceBean = new FragmentEventUtil.FragmentEventServiceBean();
        mofangCountServiceBean.getNameList().add("找车-购车计算-全款");
        mofangCountServiceBean.getNameList().add("找车-购车计算-贷款");
    }

    protected AdUtils.AdInfo adInfo;

    /**
     * The order matters. getIntentData sets intentType and tabType before initAd and initTab read
     * them. initFragment must run before the pager adapter returns the fragments. initTitle
     * assigns mIndicator, mAllTv and mCreditTv before initTab uses them.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buy_car_calc);
        initMofangCountServiceBean();
        // Registration lets onEvent(BrandItem) receive posted items; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        setStatusBarColor(this, R.color.white);
        CALC_TYPE = ALL_BUY;
        getIntentData();
        initFragment();
        initTitle();
        initTab();
        initAd();
        getCreditAd();
    }

    /**
     * Bundle keys override defaults only when extras exist. CALC_TYPE falls back to ALL_BUY when
     * "calType" is missing, while calType and tabType fall back to -1.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        mBundle = intent.getExtras();
        if (mBundle != null) {
            isCalModel = true;
            calType = mBundle.getInt("calType", -1);
            tabType = mBundle.getInt("tabType", -1);
            CALC_TYPE = mBundle.getInt("calType", ALL_BUY);
        }
        // Turns a price in units of ten thousand into whole yuan; for example "12.58" becomes
        // 12.58 * 10000, which Math.round brings to 125800. The intent string extra wins, and the
        // bundle value is used only when that extra is null or empty.
        if (intent.getStringExtra("price") != null && !"".equals(intent.getStringExtra("price"))) {
            carPrice = "" + Math.round(Float.parseFloat(intent.getStringExtra("price")) * 10000);
        } else {
            if (mBundle != null && mBundle.getString("price") != null) {
                carPrice = (Math.round(Float.parseFloat(mBundle.getString("price")) * 10000) + "");
            }
        }
        if (intent.getStringExtra("name") != null && !"".equals(intent.getStringExtra("name"))) carSelect = getIntent().getStringExtra("name");
        else {
            if (mBundle != null) {
                carSelect = mBundle.getString("name");
            }
        }
        // intentType becomes 1 only when both price and name are non-empty; initAd and showAd use
        // it to decide when the ad is requested.
        if (carPrice != null && carSelect != null
                && !carPrice.equals("") && !carSelect.equals(""))
            intentType = 1;
        if (mBundle != null) {
            brandName = mBundle.getString("brand_name_key");
        }
        pl = intent.getDoubleExtra("pl", 0.00);//车型排量
        rjBzzw = intent.getIntExtra("rjBzzw", 0);
        introduce = intent.getIntExtra("introduce", 0);
        gzs = intent.getStringExtra("gzs");//购置税
        yqQdms = intent.getStringExtra("yqQdms");//驱动类型
        // An import flag of 1 switches the glass entry at index 3 to the imported option for this
        // instance's list.
        if (introduce == 1) {
            glassStateList.set(3, "进口");
        }

        if (rjBzzw > 5) {
            compulsoryFee = "1100";
        } else {
            compulsoryFee = "950";
        }
        // add(i, true) on an empty list appends, which yields indices 0 to 9.
        for (int i = 0; i < 10; i++) {
            stateList.add(i, true);
        }
    }

    /**
     * One sliding layer is created lazily and then reused; each call only swaps its adapter before
     * showing it.
     */
    public void showSlidingLayer(CalcSlidingAdapter adapter) {
        if (slidingLayer == null) {
            slidingLayer = new CalcSlidingLayer(this);
        }
        slidingLayer.setAdapter(adapter);
        slidingLayer.show();
    }

    /**
     * Receives BrandItem events posted through EventBus. Each numeric field is taken from the item
     * only when it is positive, or non-negative for pl, so a missing value keeps the earlier one.
     */
    public void onEvent(BrandItem item) {
        isCalModel = true;
        brandName = item.getName();
        double pl = item.getPl();
        this.pl = pl >= 0 ? pl : this.pl;
        // Uses the last part of a slash-separated seat count; for example "5/7" gives 7, which is
        // above 5, so compulsoryFee becomes "1100".
        String[] rjBzzws = item.getRjBzzw().split("/");
        int bzzw = Integer.parseInt(rjBzzws[rjBzzws.length - 1]);
        rjBzzw = bzzw > 0 ? bzzw : rjBzzw;
        if (rjBzzw > 5) {
            compulsoryFee = "1100";
        } else {
            compulsoryFee = "950";
        }
        int introduce = item.getIntroduce();
        this.introduce = introduce > 0 ? introduce : this.introduce;

        // Runs after brandName is updated, so the credit ad flag reflects the newly chosen brand.
        getCreditAd();

        carSelect = item.getCurrCarserial().getName() + " " + item.getCurrCarserial().getCurrCarModel().getTitle();
        // Drops the unit suffix and converts to yuan; for example "15.98万" splits to "15.98",
        // which becomes 159800.
        carPrice = Math.round(Float.parseFloat(item.getCurrCarserial().getCurrCarModel().getPrice().split("万")[0]) * 10000) + "";
        isYqPlcc = item.getCurrCarserial().getCurrCarModel().getIsYqPlcc();
        gzs = item.gzs;
        yqQdms = item.yqQdms;
        // Both fragments get the new data, whichever page is visible, together with the current
        // show flag.
        allPayFragment.notifyAllFragment(true, show);
        creditPayFragment.notifyAllFragment(true, show);

        // View counters fire only when the loan page is the one on screen.
        if (showCreditAd && adInfo != null && currPos == 1) {
            AdUtils.incCounterAsyn(adInfo.getView3dCounter());
            AdUtils.incCounterAsyn(adInfo.getViewCounter());
        }
    }

    @Override protected void onResume() {
        super.onResume();
        Mofang.onResume(this, "找车-购车计算");
        // Page-level analytics for the calculator, followed by a second event for whichever tab is
        // current when the screen resumes.
        Mofang.onExtEvent(this, Config.BUY_CAR_CALCULATE, "page", null, 0, null, Config.CAR_SERIAL_HOME + "", null);
        if (mofangCountServiceBean != null) {
            FragmentEventUtil.onResume(this, mofangCountServiceBean);
        }

        if (mViewPager != null) {
            int currentItem = mViewPager.getCurrentItem();

            if (currentItem == 0) {
                Mofang.onExtEvent(this, Config.BUYCAR_CALCULATE_ALL, "page", null, 0, null, Config.CAR_MODEL_BRAND + "", null);
            } else {
                Mofang.onExtEvent(this, Config.BUYCAR_CALCULATE_BORROW, "page", null, 0, null, Config.CAR_MODEL_BRAND + "", null);
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
        // Passes the current page so the per-tab analytics timer stops on the matching name.
        FragmentEventUtil.onPause(this, mofangCountServiceBean, mViewPager.getCurrentItem());
    }

    private void initAd() {
        // Cleared here so showAd cannot reveal the container before a response has loaded.
        adLoadSuccess = false;
        adContainer = (RelativeLayout) findViewById(R.id.ad_container);
        adContent = (ImageView) findViewById(R.id.ad_content);
        adClose = (ImageView) findViewById(R.id.ad_close);
        adClose.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                adContainer.setVisibility(View.GONE);
                // Stores the close time; isToday then compares it by calendar date, so the banner
                // stays hidden until the next day.
                PreferencesUtils.setPreferences(InsuranceCalcActivity.this, AD_FILE_NAME, AD_CLOSE_TIME, System.currentTimeMillis());
            }
        });

        adContent.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Clicks before an ad has loaded, or on an ad without a landing URL, do nothing.
                if (adUrl == null || adUrl.isEmpty()) return;
                AdUtils.incCounterAsyn(pcAdClick);
                AdUtils.incCounterAsyn(ydAdClick);
                Mofang.onEvent(InsuranceCalcActivity.this, "ad-click", "购车计算器-底部通栏");
                PullScreenWebView.startFullscreenWebView(InsuranceCalcActivity.this, PullScreenWebViewActivity.class, adUrl);
            }
        });

        // A stored close time of 0 maps to a 1970 date, so a user who never closed the banner
        // always passes this check.
        if (!isToday(PreferencesUtils.getPreference(this, AD_FILE_NAME, AD_CLOSE_TIME, 0l))) {
            AdUtils.AdInfo adInfo = AdUtils.getAdCmsNew(this, "auto.khd.zcgcjsjtl.", false);
            if (adInfo != null) {
                showJDAd = adInfo.getShowJDAd();
                pcAdClick = adInfo.getClickCounter();
                pcAdShow = adInfo.getViewCounter();
            } else {
                showJDAd = 0;
            }
            // A showJDAd of 0 stops the request entirely. With intentType 1 the fetch is deferred
            // until showAd is called.
            if (showJDAd == 0) {
                return;
            }
            if (intentType != 1) {
                getYouDaoAd();
            }
        }
    }

    private int showJDAd; // 1展示金堂贷
    private boolean adLoadSuccess = false;

    /**
     * Builds the request URL with device identifiers only for network states 1 and 2. Any other
     * state, or no network, leaves the bare endpoint URL. The request is sent only when showJDAd
     * is exactly 1.
     */
    private void getYouDaoAd() {
        String url = "https://gorgon.youdao.com/gorgon/request.s";
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (NetworkUtils.getNetworkState(this) == 1) {
                url = UrlBuilder.url("https://gorgon.youdao.com/gorgon/request.s")
                        .param("id", "YOUR_YOUDAO_AD_ID")
                        .param("ct", 2)
                        .param("udid", getUdid())
                        .param("imei", getImei())
                        .build();
            } else if (NetworkUtils.getNetworkState(this) == 2) {
                url = UrlBuilder.url("https://gorgon.youdao.com/gorgon/request.s")
                        .param("id", "YOUR_YOUDAO_AD_ID")
                        .param("ct", 3)
                        .param("dct", 6)
                        .param("udid", getUdid())
                        .param("imei", getImei())
                        .build();
            }
        }

        if (showJDAd == 1) {
            HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
                @Override public Object doInBackground(HttpManager.PCResponse response) {
                    // No background parsing happens here; the raw body is handled in onResponse.
                    return null;
                }

                @Override public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                    String sResponse = pcResponse.getResponse();
                    // Only a JSON body that parses successfully marks the ad as loaded and makes
                    // it visible; an empty body or parse error leaves adLoadSuccess false. Every
                    // impression tracker URL in the array is hit once, followed by the CMS view
                    // counter when one is present.
                    if (!TextUtils.isEmpty(sResponse)) {
                        try {
                            JSONObject object = new JSONObject(sResponse);
                            adLoadSuccess = true;
                            adContainer.setVisibility(View.VISIBLE);
                            String imgUrl = object.optString("Mainimage");
                            adUrl = object.optString("clk");
                            imptracker = object.optJSONArray("imptracker");
                            ydAdClick = object.optString("clktracker");
                            ImageLoader.load(imgUrl, adContent, R.drawable.app_thumb_default_640_330, R.drawable.app_thumb_default_640_330, null);
                            if (imptracker != null) {
                                for (int i = 0; i < imptracker.length(); i++) {
                                    AdUtils.incCounterAsyn(imptracker.optString(i));
                                }
                            }
                            if (pcAdShow != null && !pcAdShow.isEmpty()) {
                                AdUtils.incCounterAsyn(pcAdShow);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Failures are ignored, so adLoadSuccess stays false and showAd will request again
                // when intentType is 1.
                @Override public void onFailure(int i, Exception e) {

                }
            }, url);
        }
    }

    /**
     * Hides the banner without recording a close time, so showAd can bring it back later the same
     * day.
     */
    public void closeAd() {
        if (adContainer.getVisibility() == View.VISIBLE) adContainer.setVisibility(View.GONE);
    }

    /**
     * With intentType 1 and no loaded ad, this starts a fetch and returns; the response callback
     * makes the banner visible. With intentType other than 1 and no loaded ad, nothing happens.
     * Otherwise a hidden banner is shown again, unless it was closed today, and its view counter
     * fires.
     */
    public void showAd() {
        if (intentType == 1 && !adLoadSuccess) {
            getYouDaoAd();
            return;
        } else if (intentType != 1 && !adLoadSuccess) {
            return;
        }
        if (showJDAd != 0 && adContainer.getVisibility() == View.GONE) {
            if (isToday(PreferencesUtils.getPreference(this, AD_FILE_NAME, AD_CLOSE_TIME, 0l))) return;
            adContainer.setVisibility(View.VISIBLE);
            if (pcAdShow != null && !pcAdShow.isEmpty()) {
                AdUtils.incCounterAsyn(pcAdShow);
            }
        }
    }

    /**
     * Compares both times as yyyy-MM-dd strings in the default time zone. For example, a close at
     * 23:50 followed by a check at 00:10 the next morning gives different strings, so the result
     * is false.
     */
    public boolean isToday(long time) {
        Date date1 = new Date(time);
        Date date2 = new Date(System.currentTimeMillis());
        try {
            if (Date2String(date1).equals(Date2String(date2))) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    @SuppressLint("SimpleDateFormat") private String Date2String(Date date) throws ParseException {
        String dateString;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        dateString = formatter.format(date);
        return dateString;
    }

    /**
     * The initial tab is chosen before the page listener is attached, so setCurrentItem here does
     * not reach onPageSelected. That is why currPos and CALC_TYPE are set by hand in the DAI
     * branch. Any other tabType leaves page 0.
     */
    private void initTab() {
        mViewPager = (ControlSlipViewPager) findViewById(R.id.car_cal_viewpager);
        mViewPager.setViewPagerSlidEnabled(true);
        mViewPager.setAdapter(new MyCalPagerAdapter(getSupportFragmentManager()));
        mIndicator.setHost(mViewPager, new ViewPagerIndicator.Listener() {
            @Override
            public TextView onInitIndicator(int index) {
                TextView title = new TextView(InsuranceCalcActivity.this);
                title.setText(mViewPager.getAdapter().getPageTitle(index));
                title.setGravity(Gravity.CENTER);
                title.setTextColor(0xFF333333);
                return title;
            }

            @Override
            public void onIndicatorSelected(int index) {

            }
        }, 16);
        if (tabType == ONE) {
            mViewPager.setCurrentItem(0);
            mAllTv.setTextColor(Color.parseColor("#007ADF"));
            mCreditTv.setTextColor(Color.parseColor("#333333"));
            setHighLightText(0);
            mIndicator.setCurrentInitControl(0, (float) 16.0);
        } else if (tabType == DAI) {
            mViewPager.setCurrentItem(1);
            currPos = 1;
            CALC_TYPE = CREDIT_BUY;
            setHighLightText(1);
            mIndicator.setCurrentInitControl(1, (float) 16.0);
        }
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each selection updates the mode, refreshes only the fragment now visible, and
                // fires that tab's counters; the credit ad views count only on the loan page.
                currPos = position;
                if (position == 0) {
                    setHighLightText(0);
                    CALC_TYPE = ALL_BUY;
                    allPayFragment.notifyFragment();
                    CountUtils.incCounterAsyn(Config.COUNTER_FULL_PAYMENT);
                    Mofang.onExtEvent(InsuranceCalcActivity.this, Config.BUYCAR_CALCULATE_ALL, "page", null, 0, null, Config.CAR_MODEL_BRAND + "", null);
                } else {
                    setHighLightText(1);
                    CALC_TYPE = CREDIT_BUY;
                    creditPayFragment.notifyFragment();
                    CountUtils.incCounterAsyn(Config.COUNTER_LOAN);
                    Mofang.onExtEvent(InsuranceCalcActivity.this, Config.BUYCAR_CALCULATE_BORROW, "page", null, 0, null, Config.BUYCAR_CALCULATE_ALL + "", null);
                    if (showCreditAd && adInfo != null) {
                        AdUtils.incCounterAsyn(adInfo.getView3dCounter());
                        AdUtils.incCounterAsyn(adInfo.getViewCounter());
                    }
                }
                if (mofangCountServiceBean != null) {
                    FragmentEventUtil.onGetItem(InsuranceCalcActivity.this, mofangCountServiceBean, position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initTitle() {
        findViewById(R.id.app_top_banner_left_layout).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                InsuranceCalcActivity.this.onBackPressed();
            }
        });

        mAllTv = (TextView) findViewById(R.id.all_tab);
        mCreditTv = (TextView) findViewById(R.id.credit_tab);
        mAllTv.setOnClickListener(clickListener);
        mCreditTv.setOnClickListener(clickListener);
        mIndicator = (ViewPagerIndicator) findViewById(R.id.hotsale_indicator);
    }

    private void setHighLightText(int mSelPos) {
        if (mSelPos == 0) {
            mAllTv.setTextColor(Color.parseColor("#007AE9"));
            mCreditTv.setTextColor(Color.parseColor("#777777"));
        } else {
            mAllTv.setTextColor(Color.parseColor("#777777"));
            mCreditTv.setTextColor(Color.parseColor("#007AE9"));
        }
    }

    /**
     * Tapping a tab title only moves the pager; the mode and counters are then updated by
     * onPageSelected.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.all_tab:
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(0);
                        mAllTv.setTextColor(Color.parseColor("#007ADF"));
                        mCreditTv.setTextColor(Color.parseColor("#333333"));
                        setHighLightText(0);
                    }
                    break;
                case R.id.credit_tab:
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(1);
                        setHighLightText(1);
                    }
                    break;
            }
        }
    };

    /**
     * Hands out the two fragment instances created in initFragment rather than making new ones.
     * The page count and titles come from the static titles array, giving two pages.
     */
    class MyCalPagerAdapter extends FragmentStatePagerAdapter {
        String[] title;

        public MyCalPagerAdapter(FragmentManager fm, String[] title) {
            super(fm);
            this.title = title;
        }

        public MyCalPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return allPayFragment;
            } else if (position == 1) {
                return creditPayFragment;
            }
            return null;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * Hides the banner first, then runs both calculators, so both pages hold results whichever tab
     * is visible.
     */
    public void startCal() {
        CountUtils.incCounterAsyn(Config.COUNTER_START_CALCULAT);
        closeAd();
        allPayFragment.startCalculator();
        creditPayFragment.startCalculator();
    }

    private void initFragment() {
        allPayFragment = new CarCalculatorFragment();
        creditPayFragment = new CarCreditCalculatorFragment();
    }

    /**
     * Starts from the window's decor view; the returned list holds its descendants but not the
     * decor view itself.
     */
    public List<View> getAllChildViews() {
        View view = getWindow().getDecorView();
        return getAllChildViews(view);
    }

    /**
     * showCreditAd ends true only when some comma-separated entry in the ad's brand list equals
     * brandName exactly. The break keeps a match from being overwritten by later entries. When no
     * ad is returned the flag keeps its earlier value.
     */
    private void getCreditAd() {
        adInfo = AdUtils.getAd("auto.khd.dkgcjsj.");
        if (adInfo != null) {
            String brands = adInfo.getBrands();
            String[] arys = brands.split(",");
            if (arys.length > 0) {
                for (String ary : arys) {
                    if (ary.equals(brandName)) {
                        showCreditAd = true;
                        break;
                    } else {
                        showCreditAd = false;
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Depth-first, pre-order: each child is added before its own descendants. A view that is not a
     * ViewGroup yields an empty list.
     */
    private List<View> getAllChildViews(View view) {
        List<View> allChildren = new ArrayList<View>();
        if (view instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) view;
            for (int i = 0; i < vp.getChildCount(); i++) {
                View viewChild = vp.getChildAt(i);
                allChildren.add(viewChild);
                allChildren.addAll(getAllChildViews(viewChild));
            }
        }
        return allChildren;
    }

    /**
     * Prefixes the hash with "sha:"; a null ANDROID_ID yields the prefix alone.
     */
    private String getUdid() {
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            return "sha:";
        } else {
            return "sha:" + sha1(androidId);
        }
    }

    /**
     * Each digest byte becomes two hex digits, for example 0x0A becomes "0A", giving 40 characters
     * that are then lowercased. Any exception returns an empty string.
     */
    public String sha1(String input) {
        StringBuilder sb = new StringBuilder();
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            byte[] in = input.getBytes("UTF-8");
            sha1.update(in, 0, in.length);
            byte[] out = sha1.digest();
            for (byte b : out) {
                sb.append(String.format("%02X", b));
            }
            String result = sb.toString();
            return result.toLowerCase();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A null device ID is replaced by a fixed fifteen-digit default, so the request parameter is
     * never null.
     */
    private String getImei() {
        String imei = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        if (imei == null) {
            imei = "000000000000000";
            return imei;
        } else {
            return imei;
        }
    }

    /**
     * On 5.0 and later the status bar color is set directly. On 4.4 the bar is made translucent
     * and a tint view paints the color. Below 4.4 nothing changes.
     */
    public static void setStatusBarColor(Activity activity, int colorResId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 5.0及以上
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorResId));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // 4.4到5.0
            setTranslucentStatus(activity);//设置透明状态栏
            SystemBarTintManager tintManager = new SystemBarTintManager(activity);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(colorResId);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setTranslucentStatus(Activity activity) {
        // When called from setStatusBarColor only the 4.4 branch runs. On 5.0 and later this
        // branch lets the layout extend under a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            //清除半透明状态栏标志
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //根布局添加属性
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
