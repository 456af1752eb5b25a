/*
 * Shows a car series' photo library as a tabbed pager, with a bottom bar for price enquiry and
 * instalment entry. Intent extras seed a shared CurrentChooseType selection. loadPhotoOption
 * fetches the tab list for that selection, and response() rebuilds the pager, the tab indicator
 * and the price bar from it. The colour and model chooser returns an edited selection through
 * onActivityResult, which reloads everything. Tab switches update the header text through
 * showTitleType and emit paired page-disappear and page-appear tracking events, which depend on
 * tabName being set.
 */
package cn.com.fentara.android.browser.module.library.photos.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.databinding.CarAtlasActivityBinding;
import cn.com.fentara.android.browser.alilog.AliLogRequestCallback;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.model.integration.data.IntegrationCounterData;
import cn.com.fentara.android.browser.model.integration.data.IntegrationCounterTopPercent;
import cn.com.fentara.android.browser.model.integration.data.PageType;
import cn.com.fentara.android.browser.module.BaseActivity;
import cn.com.fentara.android.browser.module.library.caroverview.PriceOrDriveUtils;
import cn.com.fentara.android.browser.module.library.greenvideo.fragment.CarGreenBookFragmentV2;
import cn.com.fentara.android.browser.module.library.serial.CarAiActualFragment;
import cn.com.fentara.android.browser.module.library.serial.NewTipsTextView;
import cn.com.fentara.android.browser.module.library.serial.VPIndicator2;
import cn.com.fentara.android.browser.module.library.serial.data.SerialGroupBasicInfo;
import cn.com.fentara.android.browser.utils.CarDataUtils;
import cn.com.fentara.android.browser.utils.DataCache;
import cn.com.fentara.android.browser.utils.DrawableHelper;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.SerializeUtils;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.location.LocationHelper;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;

import com.aliyun.svideo.common.utils.StatusBarUtils;
import com.velrelin.android.develop.sns.MFSnsService;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsUtil;
import com.pc.utils.json.JsonUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import org.json.JSONObject;

/**
 * 图库列表
 */
public class CarAtlasActivity extends BaseActivity {

    /**
     * Used as the log tag here and in the adapter's restoreState.
     */
    private static final String TAG = "CarAtlasActivity";

    /*来源*/
    private String where;
    /**
     * Passed unchanged into the photo fragments that getItem creates.
     */
    private String title;

    /*车系id*/
    private String carSerialId;
    /*车型id*/
    private String carModelId;

    /**
     * Read from the intent only; the banner and the selection get the name from the response when
     * the intent carries none.
     */
    private String serialName;

    /*车型id*/
    private String detailModelId;

    /**
     * The single selection (series, model, type, colours) shared by the URL query, the chooser
     * screen, the header text and CarPhotosTypeFragment; onActivityResult can replace the whole
     * object.
     */
    private CurrentChooseType curChooseType = new CurrentChooseType();

    /**
     * Index of the selected tab; response() chooses it and showTitleType keeps it in step with the
     * indicator.
     */
    private int currentTab = 0;

    /**
     * Recreated on every successful response, so earlier fragments and adapter data are discarded.
     */
    private MyAdapter adapter;

    /**
     * Tab list from the latest response; showTitleType looks up id and name by index in it.
     */
    private List<CarAtlasData.TypesBean> types;

    /**
     * Name of the current tab; stays null until showTitleType runs with a valid index, so no
     * tracking event fires before the first load.
     */
    private String tabName;

    /**
     * Built as a field initialiser so the constructor below can configure it before any lifecycle
     * callback runs.
     */
    private IntegrationCounterData integrationCounterData =
            IntegrationCounterData.Companion.create(PageType.KNOW_CHOOSE_CAR);

    private CarAtlasActivityBinding binding;

    /**
     * Written by handleBottomPriceLayout before it calls handlePriceBtnStatus, which reads it to
     * grey out the enquiry button.
     */
    private boolean isDisableAskPrice;


    public CarAtlasActivity() {
        // Configures the counter data once per activity instance, before onCreate.
        integrationCounterData.setTopPercent(IntegrationCounterTopPercent.Top2);
        integrationCounterData.setShowProgress(false);
        integrationCounterData.setCustomerText("选择内容开始");
        integrationCounterData.setListType(true);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBarWhite(this);
        // ORs in LAYOUT_STABLE so the flags already on the decor view are kept.
        if (getWindow() != null && getWindow().getDecorView() != null) {
            getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        // The binding must exist before getTransData, because that method writes into the banner
        // and type views.
        binding = CarAtlasActivityBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());

        // Order matters: extras fill curChooseType, and initData then builds the request URL from
        // it.
        getTransData();
        initView();
        initData();



    }

    private void initView() {
        // Retrying from the error view always forces a network fetch.
        binding.exView.setClickReLoadListener(() -> loadPhotoOption(true));

        binding.carColorText.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            Bundle bundle = new Bundle();
            // The chooser gets the whole current selection and is expected to return an edited
            // copy under the same key.
            bundle.putSerializable("CurrentChooseType", curChooseType);
            // Request code 400 must match the check in onActivityResult, or the returned selection
            // is ignored.
            IntentUtils.startActivityForResult(this, ChooseColorTypeActivity.class,
                    bundle,
                    400
            );
        });

        binding.appTopBannerLeftText.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            finish();
        });

        /*微博分享*/
        binding.shareIcon.setOnClickListener(view -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            showWeibo();
        });
    }

    /**
     * 获取activity之间的传值参数
     */
    private void getTransData() {
        Intent intent = getIntent();
        // With no intent every field stays null, and the serial-name fallback below still runs.
        if (getIntent() != null) {
            where = intent.getStringExtra(Config.KEY_WHERE);
            title = intent.getStringExtra(Config.KEY_TITLE);
            serialName = intent.getStringExtra(Config.KEY_SERIAL_NAME);
            carSerialId = intent.getStringExtra(Config.KEY_CAR_SERIAL_ID);
            if (TextUtils.isEmpty(carSerialId)) {
                // Falls back to the "serialId" extra when the standard key is empty.
                carSerialId = intent.getStringExtra("serialId");
            }
            carModelId = intent.getStringExtra(Config.KEY_CAR_MODEL_ID);
            detailModelId = intent.getStringExtra("detailModelId");

            // Same key as title; the value becomes the selection's model name, shown in the banner
            // when a model is chosen.
            String curTitle = intent.getStringExtra(Config.KEY_TITLE);
            String initTypeId = intent.getStringExtra("typeId");

            if (curChooseType != null) {
                curChooseType.setSerialId(carSerialId);
                curChooseType.setSerialName(serialName);
                // An empty model id becomes "0", and showTitleType treats "0" as series level (the
                // banner shows the series name).
                curChooseType.setModelId(TextUtils.isEmpty(carModelId) ? "0" : carModelId);
                curChooseType.setModelName(curTitle);
                curChooseType.setType(initTypeId);
            }
        }

        // Series-level entry: shows the series name and the all-years label until the first
        // response arrives and the tab header logic takes over.
        if (TextUtils.isEmpty(carModelId)) {
            //默认车系
            binding.appTopBannerCenterText.setText(serialName);
            binding.carTypeText.setVisibility(View.VISIBLE);
            binding.carTypeText.setText("全部年款");
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Logs a page-appear event only once a tab name exists, so the first onStart before data
        // loads logs nothing.
        trackPageAppear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forces portrait each time the screen resumes, whatever orientation the previous screen
        // left.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with onStart, so leaving the screen closes the current tab's tracking window.
        trackPageDisAppear();
    }

    private void trackPageAppear() {
        if (!TextUtils.isEmpty(tabName)) {
            // The appear event carries no tab details; those go only with the matching disappear
            // event.
            DogCat.INSTANCE.pageAppearInMillis("DalbeLiaPictureListView", "CarAtlasActivity", true);
        }
    }

    private void trackPageDisAppear() {
        if (!TextUtils.isEmpty(tabName)) {
            try {
                // The payload uses the series id, model id and tab name as they stand when the tab
                // is left; JSONObject.put can throw, so failures are only logged.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("dalbelia_page_name", "图库列表页");
                jsonObject.put("dalbelia_series_id", carSerialId);
                jsonObject.put("dalbelia_model_id", carModelId);
                jsonObject.put("tab_name", tabName);
                DogCat.INSTANCE.pageDisAppearInMillis("DalbeLiaPictureListView", "CarAtlasActivity", true, jsonObject);
            } catch (Exception e) {
                Log.e(TAG, "Exception happens " + e.toString());
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 400) {
                if (data != null) {
                    Bundle resultBundle = data.getExtras();
                    if (resultBundle != null) {
                        CurrentChooseType chooseType =
                                (CurrentChooseType) resultBundle.getSerializable("CurrentChooseType");
                        // Reloads only when the returned selection differs from the current one by
                        // CurrentChooseType.equals; an unchanged choice costs no request.
                        if (!curChooseType.equals(chooseType)) {
                            curChooseType = chooseType;
                            // An empty model id keeps the previous detailModelId instead of
                            // clearing it.
                            if (curChooseType != null && !TextUtils.isEmpty(curChooseType.getModelId())) {
                                detailModelId = curChooseType.getModelId();
                            }
                            // Forces a network fetch with the new selection; response() then
                            // rebuilds the adapter and the tabs.
                            loadPhotoOption(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * 分享至微博
     */
    private void showWeibo() {
        // Share defaults: the title is generic, and the image URL is formatted from carSerialId,
        // so a null id gives the text "null" in the path.
        final MFSnsShareContent content = new MFSnsShareContentDecoration(this);
        String curShareUrl = "";
        String curShareUrl1 = "";
        String shareTitle = "「秒懂选车」系列视频";
        final String finalImage = String.format("https://front.carsite.example/mdxc/%s.jpg", carSerialId);
        // Share links are filled only when the current tab has id "99" and its page is a
        // CarGreenBookFragmentV2; on any other tab both URLs stay empty.
        if (adapter != null && currentTab < adapter.getmDatas().size() && currentTab >= 0) {
            if (TextUtils.equals(adapter.getmDatas().get(currentTab).getId(), "99") &&
                    adapter.instantiateItem(binding.viewpager, currentTab) instanceof CarGreenBookFragmentV2) {
                CarGreenBookFragmentV2 fragment = (CarGreenBookFragmentV2) adapter.instantiateItem(binding.viewpager, currentTab);
                // The title gets the series group name from a bean cached under this key, when one
                // is present.
                SerialGroupBasicInfo serialGroupBasicInfo = SerializeUtils.getBean("green_book_serialGroupBasicInfo", SerialGroupBasicInfo.class);
                if (serialGroupBasicInfo != null) {
                    shareTitle = serialGroupBasicInfo.getSerialGroupName() + "「秒懂选车」系列视频";
                }
                // true and false ask the fragment for two forms of its share URL; the second is
                // used as the app path.
                curShareUrl = fragment.getCurShareUrl(true);
                curShareUrl1 = fragment.getCurShareUrl(false);
            }
        }
        final String finalTitle = shareTitle;
        final String finalShareUrl = curShareUrl;
        final String finalAppPath = curShareUrl1;

        // The hidden text joins a topic string, the current share URL and a download link; with an
        // empty URL only the link remains.
        String hideContent = getString(R.string.fentara_topic) + curShareUrl + "，下载链接：http://www1.carsite.example/mobile/download.html";
        // Without a share URL the web and plain URL fields are not set on the content.
        if (!TextUtils.isEmpty(curShareUrl)) {
            content.setWapUrl(curShareUrl);
            content.setUrl(curShareUrl);
        }
        if (!TextUtils.isEmpty(finalImage)) {
            content.setImage(finalImage);
        } else {
            content.setImage("https://www1.carsite.example/images/wap112/share2.png");
        }
        content.setTitle(finalTitle);
        content.setDescription("点击查看更多秒懂选车视频");
        content.setContent("点击查看更多秒懂选车视频");
        content.setHideContent(hideContent);
        content.setAppPath(finalAppPath);
        content.setAppId("gh_placeholder");

        // The anonymous subclass changes only WeiXinClick; the other share channels keep the
        // behaviour of MFSnsShareExceptDesc.
        MFSnsService.shareOri(this, content, new MFSnsShareExceptDesc() {
                    @Override
                    protected void WeiXinClick(int channelType) {
                        // Channel 0 refills the message with the tab's title, image, app id and
                        // path, then saves the image and calls miniShare.
                        if (channelType == 0) {
                            contentMessage.setWapUrl(finalShareUrl);
                            String content = finalTitle;
                            contentMessage.setDescription(content);
                            contentMessage.setContent(content);
                            String title = finalTitle;
                            contentMessage.setTitle(title);
                            contentMessage.setImage(finalImage);
                            contentMessage.setAppId("gh_placeholder");
                            contentMessage.setAppPath(finalAppPath);
                            // The image save runs on a new thread, and miniShare is posted back to
                            // the UI thread after it finishes.
                            new Thread() {
                                @Override
                                public void run() {
                                    MFSnsUtil.saveImage(context, contentMessage.getImage());
                                    CarAtlasActivity.this.runOnUiThread(() -> miniShare());
                                }
                            }.start();

                        } else {
                            // Every other channel clears app id and path before handing off to the
                            // default handler.
                            contentMessage.setImage(finalImage);
                            contentMessage.setAppId("");
                            contentMessage.setAppPath("");
                            super.WeiXinClick(channelType);
                        }
                    }
                },
                new MFSnsShareAdapterListener("秒懂选车-视频列表页",
                        finalShareUrl), null, null);
    }

    private void initData() {
        // The first load always bypasses the cache.
        loadPhotoOption(true);
    }

    /**
     * 加载车型库列表页头
     *
     * @param isNeedResetCache 是否拉取数据
     */
    public void loadPhotoOption(final boolean isNeedResetCache) {
        binding.exView.loading();
        // Builds the query from the shared selection, so any change to curChooseType takes effect
        // only through this call; regionId is the selected city with 90 as its argument.
        String url = UrlBuilder.url(Urls.PHOTOS_PARAMS_SELECT)
                .param("v", Env.versionName)
                .param("serialId", curChooseType.getSerialId())
                .param("modelId", curChooseType.getModelId())
                .param("regionId", LocationHelper.getSelectedCityId(90))
                .param("isSerial", "0")
                .build();
        Log.i("图库22", "photoOptionUrl = " + url);
        final String photoOptionUrl = url;
        // The cached string is looked up by the full URL, so a different selection, version or
        // city gives a different entry.
        final String cachePortStr = DataCache.getCachePortAndLoad(photoOptionUrl);
        // Cache is used only when the caller passes false and a non-empty string is stored; every
        // call in this class passes true, so all of them go to the network.
        if (!isNeedResetCache && !TextUtils.isEmpty(cachePortStr)) {
            Log.d("图库22", "loadPhotoOption: ---> cache size " + cachePortStr.length());
            binding.exView.loaded();
            response(cachePortStr);
            // After rendering from cache, the call is recorded with 22 and the selection's series
            // and model ids.
            DataCache.cacheArticle(22, curChooseType.getSerialId(), curChooseType.getModelId(), null);
        } else {
            Log.d("图库22", "loadPhotoOption: ---> update refresh:" + isNeedResetCache + "  cachePortStr:" + cachePortStr);
            PCHttpManager.getInstance().asyncRequest(photoOptionUrl, new AliLogRequestCallback(photoOptionUrl) {

                @Override
                public Object doInBackground(HttpManager.PCResponse response) {
                    // No parsing off the main thread; onResponse reads the raw string itself.
                    return null;
                }

                @Override
                public void onResponse(Object obj, HttpManager.PCResponse response) {
                    binding.exView.loaded();
                    String photoStr = response.getResponse();
                    // An empty body counts as failure; only a non-empty body is stored under the
                    // URL and rendered.
                    if (!TextUtils.isEmpty(photoStr)) {
                        DataCache.savePortStr(photoOptionUrl, photoStr);
                        CarAtlasActivity.this.response(photoStr);
                    } else {
                        binding.exView.loadFailed();
                    }
                }

                @Override
                public void onFailure(int type, Exception e) {
                    // Any transport failure shows the retry view, whose click calls
                    // loadPhotoOption(true) again.
                    binding.exView.loadFailed();
                }
            }, HttpManager.RequestType.FORCE_NETWORK, photoOptionUrl);
        }
    }

    /**
     * 请求回调
     *
     * @param rs
     */
    private void response(String rs) {
        // A body that does not parse into CarAtlasData gives null, and nothing else happens; the
        // loading view has already been dismissed.
        CarAtlasData carAtlasData = (CarAtlasData) JsonUtil.fromJson(rs, CarAtlasData.class);
        Log.d("图库22", "response---> carAtlasData: " + carAtlasData);
        if (carAtlasData != null) {
            String serialName = carAtlasData.getSerialName();
            // The response's series name is used only when neither the intent nor an earlier
            // response supplied one.
            if(TextUtils.isEmpty(curChooseType.getSerialName())){
                binding.appTopBannerCenterText.setText(serialName);
                curChooseType.setSerialName(serialName);
            }

            // The price bar is set up before the tabs, from the same response.
            handleBottomPriceLayout(carAtlasData);

            types = carAtlasData.getTypes();
            if (types != null && types.size() > 0) {
                Log.d(TAG, "response: --->333 currentTab:" + currentTab);
                //首个tab为智能实测时默认选中第二个
                if (types != null && types.size() > 0 && types.get(0) != null) {
                    // A first tab named "智能实测" moves the default selection to index 1.
                    if ("智能实测".equals(types.get(0).getName())) {
                        currentTab = 1;
                    }
                }

                // A requested type id overrides the default by matching tab ids: with type "8"
                // matching the tab at index 3, currentTab becomes 3. With no match, currentTab
                // keeps whatever it held before.
                if (curChooseType != null && !TextUtils.isEmpty(curChooseType.getType())) {
                    String type = curChooseType.getType();
                    for (int i = 0; i < types.size(); i++) {
                        String id = types.get(i).getId();
                        if (type.equals(id)) {
                            currentTab = i;
                            break;
                        }
                    }
                } else if (types.get(0) == null || !"智能实测".equals(types.get(0).getName())) {
                    currentTab = 0;
                }

                // A new adapter on every response discards pages built for the previous selection.
                adapter = new MyAdapter(CarAtlasActivity.this.getSupportFragmentManager());
                adapter.setmDatas(types);

                binding.viewpager.setAdapter(adapter);

                adapter.notifyDataSetChanged();
                // Each indicator tab is a NewTipsTextView showing the adapter's page title; the
                // last argument 20 goes to setHost unchanged.
                binding.pageIndicator.setHost(0xFF333333, binding.viewpager, new VPIndicator2.Listener() {
                    @Override
                    public TextView onInitIndicator(int index) {
                        NewTipsTextView textView = new NewTipsTextView(CarAtlasActivity.this);
                        textView.setText(binding.viewpager.getAdapter().getPageTitle(index));
                        textView.setGravity(Gravity.CENTER);
                        return textView;
                    }

                    @Override
                    public void onIndicatorSelected(int position) {
                        Log.d("智能实测页", "onIndicatorSelected: ----> position:" + position);
                        //取消new标签
                        TextView titleView = binding.pageIndicator.getTitleView(position);
                        if (titleView != null && titleView instanceof NewTipsTextView) {
                            NewTipsTextView tipsTextView = (NewTipsTextView) titleView;
                            tipsTextView.showNewTip(false);
                        }
                        //先上报之前的埋点
                        trackPageDisAppear();
                        //然后切换tab
                        showTitleType(position);
                        //最后上报最新的埋点
                        trackPageAppear();
                    }
                }, 20);
                // Sets the pager and header to the chosen tab and opens its tracking window; the
                // indicator listener is not relied on for this first selection.
                binding.viewpager.setCurrentItem(currentTab);
                showTitleType(currentTab);
                trackPageAppear();
            } else {
                // A parsed response with no tabs shows the empty-data view instead of a pager.
                binding.exView.showNoDataExceptionView();
            }
        }
    }


    private void handleBottomPriceLayout(CarAtlasData carAtlasData) {
        // With no payment block the whole price bar is hidden, and no listeners or button states
        // are set.
        if (carAtlasData == null || carAtlasData.getPayment() == null) {
            binding.carAtlasPricelayout.getRoot().setVisibility(View.GONE);
        } else {
            CarAtlasData.Payment payment = carAtlasData.getPayment();

            // Must be computed before handlePriceBtnStatus runs, since that method returns early
            // when this flag is set.
            isDisableAskPrice = CarDataUtils.isDisableAskPrice(payment.getSerialId());

            binding.carAtlasPricelayout.getRoot().setVisibility(View.VISIBLE);
            // An empty plan or a disabled enquiry disables the instalment button and sets a "no
            // instalment" message.
            if (TextUtils.isEmpty(payment.getPlanInfo()) || isDisableAskPrice) {
                binding.carAtlasPricelayout.tvPayDesc.setText("暂不支持分期");
                driverBtnStatus(false);
            } else {
                driverBtnStatus(true);
            }

            String price = payment.getPrice();
            // Price text: "12.98" gives "12.98万起"; empty or "0" hides the guide title and shows
            // the no-quote text.
            if(!TextUtils.isEmpty(price) && !"0".equals(price)){
                binding.carAtlasPricelayout.guideTitle.setVisibility(View.VISIBLE);
                binding.carAtlasPricelayout.tvShowPrice.setText(String.format("%s万起", price));
            }else{
                binding.carAtlasPricelayout.guideTitle.setVisibility(View.GONE);
                binding.carAtlasPricelayout.tvShowPrice.setText("暂无报价");
            }


            String firstPay = payment.getFirstPay();
            // A non-zero first payment replaces the description, including the "no instalment"
            // text set above: "3.5" gives "首付3.5万提车".
            if (!TextUtils.isEmpty(payment.getFirstPay()) && !"0".equals(firstPay)) {
                binding.carAtlasPricelayout.tvPayDesc.setText(String.format("首付%s万提车", payment.getFirstPay()));
            }

            handlePriceBtnStatus(payment);


            // Listeners are attached only to clickable buttons, because View.setOnClickListener
            // makes a view clickable and would re-enable a disabled button.
            if (binding.carAtlasPricelayout.priceLayout.isClickable()) {
                binding.carAtlasPricelayout.priceLayout.setOnClickListener(v -> {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    askPrice(payment);
                });
            }
            if (binding.carAtlasPricelayout.driveLayout.isClickable()) {
                binding.carAtlasPricelayout.driveLayout.setOnClickListener(v -> {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    PriceOrDriveUtils.INSTANCE.fenqiCarEntry(payment, "图库列表页");
                });
            }
        }
    }

    private void askPrice(CarAtlasData.Payment payment) {
        // Sell status 1 or 3 opens a price query, 4 opens a test-drive booking, and any other
        // status does nothing; the boolean sent to sensorData tells the two actions apart.
        switch (payment.getSellStatus()) {
            //普通售卖车系
            case 1:
            case 3:
                PriceOrDriveUtils.INSTANCE.sensorData("图库列表页", true);
                PriceOrDriveUtils.INSTANCE.queryPrice(payment);
                break;

            //预售车系
            case 4:
                PriceOrDriveUtils.INSTANCE.sensorData("图库列表页", false);
                PriceOrDriveUtils.INSTANCE.reserveDriveActivity(payment);
                break;

            case 2:
                /*售罄车系*/

            case 5:
                /*待售*/

            case 0:
            default:
                break;
        }
    }



    private void handlePriceBtnStatus(CarAtlasData.Payment payment) {

        // A disabled series greys the enquiry button and returns without changing its label, so
        // the label from an earlier call stays.
        if(isDisableAskPrice){
            //禁止询底价
            gusBtnStatus(false, "#D5D5D8");
            return;
        }

        // A null payment leaves the button as it was.
        if (payment != null) {
            switch (payment.getSellStatus()) {
                //普通售卖车系
                case 1:
                case 3:
                    // Statuses 1 and 3 give an active enquiry button; status 4 relabels it for
                    // booking a test drive.
                    binding.carAtlasPricelayout.priceLayout.setText("询底价");
                    gusBtnStatus(true, "#FF6400");
                    break;

                //预售车系
                case 4:
                    binding.carAtlasPricelayout.priceLayout.setText("预约试驾");
                    gusBtnStatus(true, "#FF6400");
                    break;

                //预留
                case 2:
                    /*售罄车系*/

                case 5:
                    /*待售*/

                case 0:
                default:
                    // Every other status, including unknown values, shows the enquiry label on a
                    // greyed, non-clickable button.
                    binding.carAtlasPricelayout.priceLayout.setText("询底价");
                    gusBtnStatus(false, "#D5D5D8");
                    break;
            }
        }
    }

    private void gusBtnStatus(boolean isClickable, String colorStr) {
        // Clickability set here is what handleBottomPriceLayout checks before attaching the click
        // listener.
        binding.carAtlasPricelayout.priceLayout.setClickable(isClickable);
        if (isClickable) {
            // Enabled: rounded drawable of radius 4 filled with colorStr, at full opacity.
            binding.carAtlasPricelayout.priceLayout.setBackground(DrawableHelper.INSTANCE.createDrawable(4f, colorStr, colorStr, 0));
            binding.carAtlasPricelayout.priceLayout.setAlpha(1f);

        } else {
            // Disabled: colorStr is not used; the button gets the main colour as a flat background
            // at 30% opacity.
            binding.carAtlasPricelayout.priceLayout.setBackgroundColor(Res.getColor(cn.com.fentara.android.browser.R.color.main_color));
            binding.carAtlasPricelayout.priceLayout.setAlpha(0.3f);
        }
    }

    private void driverBtnStatus(boolean isClickable) {
        // Same enabled and disabled scheme as the price button but with fixed colours, and opacity
        // is never changed.
        binding.carAtlasPricelayout.driveLayout.setClickable(isClickable);
        if (isClickable) {
            binding.carAtlasPricelayout.driveLayout.setBackground(DrawableHelper.INSTANCE.createDrawable(4f, "#2D313E", "#2D313E", 0));

        } else {
            binding.carAtlasPricelayout.driveLayout.setBackground(DrawableHelper.INSTANCE.createDrawable(4f, "#D5D5D8", "#D5D5D8", 0));
        }
    }

    /*展示标题*/
    private void showTitleType(int index) {
        // currentTab is updated before the bounds check, so an index past the list is still stored
        // even though nothing else changes.
        currentTab = index;
        if (types == null || index >= types.size()) {
            return;
        }
        String id = types.get(index).getId();
        // tabName and the selection's type follow the shown tab, so tracking events and later
        // requests use the new tab.
        tabName = types.get(index).getName();
        curChooseType.setType(id);
        String modelId = curChooseType.getModelId();

        // Both header controls are hidden first and each branch shows only the ones it needs.
        binding.carTypeText.setVisibility(View.GONE);
        binding.carColorText.setVisibility(View.GONE);
        // Ids "1000", "300", "99" and "199" get the series header with no colour chooser; every
        // other id gets the chooser and colour text.
        if ("1000".equals(id) || "300".equals(id) || "99".equals(id) || "199".equals(id)) {
            if ("1000".equals(id) || "99".equals(id) || "199".equals(id)) {
                binding.appTopBannerCenterText.setText(curChooseType.getSerialName());
                // Id "99" hides the year label and is the only id that shows the share icon.
                binding.carTypeText.setVisibility(("99".equals(id)) ? View.GONE : View.VISIBLE);
                binding.carTypeText.setText("全部年款");
            }
            if ("300".equals(id)) {
                binding.carTypeText.setVisibility(View.VISIBLE);
                binding.carTypeText.setText("全部车型");
            }
            if ("99".equals(id)) {
                binding.shareIcon.setVisibility(View.VISIBLE);
            } else {
                binding.shareIcon.setVisibility(View.GONE);
            }
        } else {
            binding.shareIcon.setVisibility(View.GONE);

            String innerColorId = curChooseType.getInnerColorId();
            String innerColorName = curChooseType.getInnerColorName();
            String outColorId = curChooseType.getOutColorId();
            String outColorName = curChooseType.getOutColorName();
            binding.carColorText.setVisibility(View.VISIBLE);
            // Model id "0" means series level, so the series name is shown; otherwise the model
            // name from the intent or the chooser.
            if ("0".equals(modelId)) {
                binding.appTopBannerCenterText.setText(curChooseType.getSerialName());
            } else {
                binding.appTopBannerCenterText.setText(curChooseType.getModelName());
            }
            // Colour text is built only when an inner or outer colour id is set; otherwise
            // carTypeText keeps its earlier text.
            if (!TextUtils.isEmpty(innerColorId) || !TextUtils.isEmpty(outColorId)) {
                CarAtlasData.TypesBean typesBean = types.get(currentTab);

                binding.carTypeText.setVisibility(View.VISIBLE);
                //外观
                String typeName = typesBean.getName();
                String typeId = typesBean.getId();
                // Type ids "3" and "8" relabel the tab as exterior and interior; ids "1"/"3" use
                // the outer colour name, ids "2"/"8" the inner one.
                if ("3".equals(typeId)) {
                    typeName = "外观";
                } else if ("8".equals(typeId)) {
                    typeName = "内饰";
                }
                //颜色
                String temCarColorName = null;
                //外观
                if ("1".equals(typeId) || "3".equals(typeId)) {
                    temCarColorName = outColorName;
                } else if ("2".equals(typeId) || "8".equals(typeId)) {
                    //内饰
                    temCarColorName = innerColorName;
                }
                if ("不限颜色".equals(temCarColorName)) {
                    temCarColorName = "全部颜色";
                }
                // Example: id "3" with outer colour "不限颜色" gives "外观颜色-全部颜色"; an id outside the
                // four gives "<tab name>颜色-null".
                binding.carTypeText.setText(typeName + "颜色-" + temCarColorName);
            }

            // Ids "400" and "9" offer only model choice and hide carTypeText, overriding its
            // visibility set above; other ids show it even with no colour chosen.
            if (id.equals("400") || id.equals("9")) {
                binding.carColorText.setText("车型");
                binding.carTypeText.setVisibility(View.GONE);
            } else {
                binding.carColorText.setText("车型/颜色");
                binding.carTypeText.setVisibility(View.VISIBLE);
            }
        }

    }


    public String getDalbeliaPageName() {
        // The page name depends only on the current tab name; every tab other than "秒懂选车" reports
        // the photo list page.
        if (!TextUtils.isEmpty(tabName) && tabName.equals("秒懂选车")) {
            return "车型库-秒懂选车-秒懂选车列表页";
        }
        return "车型库-图库-图片列表页";
    }



    /**
     * Maps each tab entry to a fragment type by its id; fragment state is saved and restored by
     * FragmentStatePagerAdapter.
     */
    public class MyAdapter extends FragmentStatePagerAdapter {
        private List<CarAtlasData.TypesBean> mDatas;

        public List<CarAtlasData.TypesBean> getmDatas() {
            return mDatas;
        }

        /**
         * Notifies the pager itself; response() calls notifyDataSetChanged again after attaching
         * the adapter.
         */
        public CarAtlasActivity.MyAdapter setmDatas(List<CarAtlasData.TypesBean> data) {
            this.mDatas = data;
            notifyDataSetChanged();
            return this;
        }

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Needs setmDatas first; mDatas starts out null.
            return mDatas.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mDatas.get(position).getName();
        }

        @Override
        public Fragment getItem(int position) {
            // Pages are created lazily, so each fragment gets the activity's fields and selection
            // as they stand when the page is first built.
            String id = mDatas.get(position).getId();
            Fragment fragment;

            if ("400".equals(id)) {
                fragment = CarPhotosDetailFragment.newInstance(where, title, "", carSerialId, carModelId, detailModelId);
            } else if ("99".equals(id)) {
                // The green-book page reads "tabId" straight from the launching intent.
                String greenBookTabId = getIntent().getStringExtra("tabId");
                fragment = CarGreenBookFragmentV2.newInstance(carSerialId, greenBookTabId, null);
            } else if("199".equals(id)){
                Bundle bundle = new Bundle();
                // The "199" and "1000" pages receive only the series id, under the key "id".
                bundle.putString("id", carSerialId);
                fragment = new CarAiActualFragment();
                fragment.setArguments(bundle);
            } else if("1000".equals(id)){
                Bundle bundle = new Bundle();
                bundle.putString("id", carSerialId);
                fragment = new VideoFragment();
                fragment.setArguments(bundle);
            } else {
                // Every id not handled above gets a photo-type fragment with the tab id and the
                // current selection.
                fragment = CarPhotosTypeFragment.newInstance(where, title, id, curChooseType);
            }

            return fragment;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            try {
                // A failed restore of saved fragment state is logged and ignored, so the pager
                // starts without that state.
                super.restoreState(state, loader);
            } catch (Exception e) {
                Log.e(TAG, "Exception happens when restoreState");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change forces a fresh network load, which rebuilds the adapter and
        // resets the tabs.
        loadPhotoOption(true);
    }

}
