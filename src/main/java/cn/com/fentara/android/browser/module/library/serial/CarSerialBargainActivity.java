/*
 * Hosts a web page for a whole-city bargain on a car serial and reacts to custom pcaction links
 * that the page opens. The activity reads the serial and model ids from its intent and builds the
 * page URL from them and the current city id. It also reloads that URL when the model or city
 * changes. A single sliding layer shows either a model picker or a city picker, and whichever is
 * not wanted is removed first. The web client shares the isError flag and the exception view with
 * the page lifecycle, so a failed load keeps its error view visible after the page finishes.
 */
package cn.com.fentara.android.browser.module.library.serial;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.module.BaseActivity;
import cn.com.fentara.android.browser.module.bbs.event.CityEvent;
import cn.com.fentara.android.browser.module.information.ui.CityChooseFragment;
import cn.com.fentara.android.browser.module.library.model.CarModelChooseFragment;
import cn.com.fentara.android.browser.module.library.serial.adapter.CarModelListAdapter;
import cn.com.fentara.android.browser.utils.ChannelUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.sectionlist.SlidingLayer;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;
import cn.com.fentara.android.common.webview.FentaRaWebView;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.SuperTextView;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;

public class CarSerialBargainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Serial id from the "id" extra; it goes into every page URL as serialId and is passed to the
     * model picker.
     */
    private String carSerialId;
    /**
     * Model id from the "modelId" extra. A model pick replaces it, and it is only added to the URL
     * when non-empty.
     */
    private String carModelId;
    private FentaRaWebView mWebView;
    private CustomException layout;
    private LinearLayout contentLayout;
    private LinearLayout successLayout;
    private SuperTextView orderTv;
    /**
     * Code taken from the success link; copying to the clipboard is allowed only while it is
     * non-empty.
     */
    private String order;
    private TextView rightText;
    private SlidingLayerManager slidingLayerManager;
    private CityChooseFragment cityChooseFragment;
    private CarModelChooseFragment carModelChooseFragment;
    /**
     * Handles the page's custom links and drives the exception view from page start, error and
     * finish callbacks.
     */
    private FentaRaWebView.FentaRaWebClient webClient = new FentaRaWebView.FentaRaWebClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true for each pcaction link keeps the WebView from trying to load that
            // scheme itself.
            if (url.startsWith("pcaction://choose-car/")) {
                //切换车型
                openModelChooseFragment();
                return true;
            }
            if (url.startsWith("pcaction://dalbelia-bargain-success/")) {
                //成功
                order = url.replace("pcaction://dalbelia-bargain-success/", "");
                if (!TextUtils.isEmpty(order)) {
                    contentLayout.setVisibility(View.GONE);
                    successLayout.setVisibility(View.VISIBLE);
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("密令：" + order);
                    // The label "密令：" is three characters, so characters 0–3 are grey. For "AB12"
                    // the code spans 3 to 7 in the darker colour, which is the full length of the
                    // seven-character text.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#777777")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 3, order.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    orderTv.setText(spannableStringBuilder);
                }
                return true;
            }
            // Links marked for the common web view open in a separate full-screen web activity
            // instead of this page; hiddenShareBtn=1 anywhere in the URL is passed on as an int
            // extra.
            if (url.contains("browser=commonwebview")) {
                Intent intent = new Intent(CarSerialBargainActivity.this, PullScreenWebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                if (url.contains("hiddenShareBtn=1")) {
                    bundle.putInt("hiddenShareBtn", 1);
                }
                intent.putExtras(bundle);
                startActivity(intent);
                return true;
            }
            // Any other URL is left for the WebView to load normally.
            return false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            layout.setVisible(false, true);
            layout.setNetworkException();
            // Set after the error view is shown, so the later onPageFinished call does not hide it
            // again.
            isError = true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Without this check, a failed load would finish and hide the network error view that
            // onReceivedError just showed.
            if (!isError) {
                layout.setVisible(false, false);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each new load resets the flag and shows the loading state, so an earlier failure
            // does not stick to a later page.
            layout.setVisible(true, false);
            isError = false;
        }
    };
    /**
     * Shared by the three web client callbacks; it is true between a load error and the next page
     * start.
     */
    private boolean isError = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusProvider.getEventBusInstance().register(this);
        setContentView(R.layout.car_serial_bargain_activity);
        // The ids must be read and the WebView set up before loadUrl, which needs both carSerialId
        // and mWebView.
        getTransferData();
        initView();
        loadUrl();
    }

    private void getTransferData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            // Missing keys fall back to "", which loadUrl treats as absent for modelId.
            carSerialId = bundle.getString("id", "");
            carModelId = bundle.getString("modelId", "");
        }
    }

    private void initView() {
        ImageView finishView = (ImageView) findViewById(R.id.iv_car_serial_bargain_finish);
        SuperTextView copyView = (SuperTextView) findViewById(R.id.tv_car_serial_bargain_copy);
        FrameLayout leftLayout = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
        TextView titleView = (TextView) findViewById(R.id.app_top_banner_centre_text);
        Drawable drawable = getResources().getDrawable(R.drawable.app_choose_city_black);
        layout = (CustomException) findViewById(R.id.exception_view);
        contentLayout = (LinearLayout) findViewById(R.id.ll_car_serial_bargain_content);
        successLayout = (LinearLayout) findViewById(R.id.ll_car_serial_bargain_succeed);
        orderTv = (SuperTextView) findViewById(R.id.tv_car_serial_bargain_long_copy);
        mWebView = (FentaRaWebView) findViewById(R.id.wb_car_serial_bargain_activity);
        mWebView.setWebViewClient(webClient);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);//自适应屏幕
        mWebView.getSettings().setJavaScriptEnabled(true);
        rightText = (TextView) findViewById(R.id.app_top_banner_right_text);
        // Puts the city icon to the left of the city name in the top banner's right text.
        rightText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        rightText.setCompoundDrawablePadding(10);
        // Keeps the layout's own text when no city name is stored.
        if (!TextUtils.isEmpty(getCityName())) {
            rightText.setText(getCityName());
        }
        rightText.setVisibility(View.VISIBLE);
        leftLayout.setOnClickListener(this);
        rightText.setOnClickListener(this);
        finishView.setOnClickListener(this);
        copyView.setOnClickListener(this);
        rightText.setTextSize(15);
        titleView.setText("全城砍价");

        orderTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!TextUtils.isEmpty(order)) {
                    copy();
                }
                // Returning false leaves the long click unconsumed after copying.
                return false;
            }
        });
        slidingLayerManager = new SlidingLayerManager(this);
        slidingLayerManager.setOnInteractListener(new SlidingLayer.OnInteractListener() {
            @Override
            public void onOpen() {
            }

            @Override
            public void onOpened() {

            }

            @Override
            public void onClose() {
            }

            // Runs after the sliding layer closes. It reads the city saved under
            // "information_ctiy" and updates the banner text and the market parameter.
            @Override
            public void onClosed() {
                ChannelUtils.SelectedCity selectedCity = ChannelUtils.getSelectedCity(CarSerialBargainActivity.this, "information_ctiy", "1", "广州", "广东", "广州");
                if (selectedCity != null && !"".equals(selectedCity)) {
                    String name = selectedCity.getName();
                    if (!TextUtils.isEmpty(name))// 再判断一次为了防止传空
                        rightText.setText(name);
                    // With province 广东 and city 广州 this gives "pro=广东&city=广州"; it is written even
                    // when the name is empty.
                    Env.marketParam = (new StringBuilder().append("pro=").append(selectedCity.getPro()).append("&city=").append(name))
                            .toString();
                }
            }
        });
        layout.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                // Reloads the current page as loaded, without rebuilding the URL from the current
                // ids.
                mWebView.reload();
            }
        });
    }

    /**
     * Builds the bargain URL with rid from Env.cityId and serialId, plus modelId when set. For
     * example, rid=1, serialId=5 and modelId=9 give three parameters, and an empty modelId gives
     * two. It is called at start, after a different model pick, on a city event and from the
     * exception view.
     */
    private void loadUrl() {
        UrlBuilder.ParamsBuilder paramsBuilder = UrlBuilder.url(Urls.CAR_WHOLE_CITY_BARGAIN).param("rid", Env.cityId).param("serialId", carSerialId);
        if (!TextUtils.isEmpty(carModelId)) {
            paramsBuilder.param("modelId", carModelId);
        }
        String url = paramsBuilder.build();
        mWebView.loadUrl(url);
    }

    public void openModelChooseFragment() {
        // Only one picker lives in the layer at a time, so an attached city picker is taken out
        // first.
        if (cityChooseFragment != null && !slidingLayerManager.isFragmentRemoved(cityChooseFragment)) {
            slidingLayerManager.removeFragment(cityChooseFragment, getSupportFragmentManager());
        }
        // The model picker is created once and reused. Later calls only reattach it, so its
        // arguments keep the ids from the first open.
        if (carModelChooseFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putString(Config.KEY_CAR_SERIAL_ID, carSerialId);
            bundle.putString(Config.KEY_CAR_MODEL_ID, carModelId);
            bundle.putInt("defaultPosition", 1);
            ArrayList<Integer> disableStateList = new ArrayList<>();
            disableStateList.add(-1);
            disableStateList.add(0);
            disableStateList.add(3);
            // These values are passed to the picker unchanged along with defaultPosition 1.
            bundle.putIntegerArrayList("disableState", disableStateList);
            carModelChooseFragment = new CarModelChooseFragment();
            carModelChooseFragment.setArguments(bundle);
            carModelChooseFragment.setListener(new CarModelListAdapter.OnCarModelClickListener() {
                @Override
                public void onModelClick(boolean isSame, String modelNam, String modelId) {
                    // The id is stored even for the same model. The page is reloaded only when the
                    // pick differs, but the layer closes either way.
                    carModelId = modelId;
                    if (!isSame) {
                        loadUrl();
                    }
                    if (slidingLayerManager != null) {
                        slidingLayerManager.closeLayer();
                    }
                }
            });
        }
        if (carModelChooseFragment != null && slidingLayerManager.isFragmentRemoved(carModelChooseFragment)) {
            slidingLayerManager.setSlidingView(carModelChooseFragment, getSupportFragmentManager());
        }
        // Opens after a 100 ms delay, once the fragment has been set on the layer.
        slidingLayerManager.openLayerDelayed(100);
    }

    /**
     * Receives CityEvent posts from the bus registered in onCreate. The rebuilt URL picks up
     * Env.cityId at that moment.
     */
    public void onEvent(CityEvent cityEvent) {
        loadUrl();
    }


    private String getCityName() {
        ChannelUtils.SelectedCity selectedCity = ChannelUtils.getSelectedCity(this, "information_ctiy", "", "广州", "广东", "广州");
        // Falls back to 广州 when no selection is stored; the stored name itself may still be empty,
        // which initView checks.
        return selectedCity != null ? selectedCity.getName() : "广州";
    }

    @Override
    public void onResume() {
        super.onResume();
        Mofang.onResume(this, "找车-全城砍价页");
        // Logs a page event for this serial each time the page comes back to the front; onPause
        // ends the session that Mofang.onResume starts.
        Mofang.onExtEvent(this, Config.CAR_SERIAL_WHOLE_CITY_BARGAIN, "page", null, 0, new String[]{carSerialId}, null, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering CityEvent to a
        // destroyed activity.
        BusProvider.getEventBusInstance().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    /**
     * A new city picker is built on each call, using the same "information_ctiy" key that
     * getCityName and onClosed read. The layer width is 70% of the screen, so a 1080-pixel screen
     * gives 756.
     */
    private void initCityChooseListView() {
        if (carModelChooseFragment != null) {
            slidingLayerManager.removeFragment(carModelChooseFragment, getSupportFragmentManager());
        }
        Bundle bundle = new Bundle();
        bundle.putString("key", "information_ctiy");
        cityChooseFragment = new CityChooseFragment();
        cityChooseFragment.setArguments(bundle);
        slidingLayerManager.setSlidingView(cityChooseFragment, getSupportFragmentManager(), (int) (Env.screenWidth * 0.7));
    }

    private void copy() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is "test"; only the order text is placed on the clipboard.
        cmb.setPrimaryClip(ClipData.newPlainText("test", order));
        ToastUtils.showCenter(this, "已经复制密令", 2000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_top_banner_left_layout:
            case R.id.iv_car_serial_bargain_finish:
                onBackPressed();
                break;
            case R.id.tv_car_serial_bargain_copy:
                if (!TextUtils.isEmpty(order)) {
                    copy();
                }
                break;
            case R.id.app_top_banner_right_text:
                // Reopens the layer when the city picker is still attached. Otherwise it builds a
                // new picker and opens after the same 100 ms delay used for the model picker.
                if (slidingLayerManager != null && !slidingLayerManager.isFragmentRemoved(cityChooseFragment)) {
                    slidingLayerManager.openLayer();
                } else {
                    initCityChooseListView();
                    slidingLayerManager.openLayerDelayed(100);
                }
                break;
            case R.id.exceptionLayout:
                // Unlike the reload listener, this rebuilds the URL from the current city and ids.
                loadUrl();
                break;
            default:
                break;
        }
    }
}
