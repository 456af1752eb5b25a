/*
 * Shows one car series' overview page in a web view and ties the page's links to the rest of the
 * app. The fragment builds the page URL from the series id, the city, a dealer flag and the model
 * ids already picked for comparison. It loads the page once, the first time the fragment is both
 * created and visible. It adds ad markup to the downloaded HTML and reads page metadata that it
 * passes to the host activity. Taps on custom-scheme links open other screens or add and remove
 * models from the shared comparison store. selectedList mirrors that store, and the page's
 * setCompared script is called to keep its marks in step.
 */
package cn.com.fentara.android.browser.module.library.serial;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.utils.network.MetadataUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.ad.EmbedAd;
import cn.com.fentara.android.browser.model.ReadHistory;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.information.ArticleGestureService;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.module.library.brand.carcalculator.InsuranceCalcActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelService;
import cn.com.fentara.android.browser.module.library.review.CarOwnerReviewListActivity;
import cn.com.fentara.android.browser.module.library.vs.CarVsListActivity;
import cn.com.fentara.android.browser.module.more.PriceMainActivity;
import cn.com.fentara.android.browser.module.more.discount.PriceDiscountDetailActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.ChannelUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.browser.utils.RegionUtils;
import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.webview.FentaRaWebView;
import cn.com.fentara.android.common.webview.FentaRaWebViewLayout;
import cn.com.fentara.common.android.utils.Logs;

import com.velrelin.android.basic.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Hosted by CarSerialActivity when the cast-based links such as goto-comment are used; other hosts
 * only get the page-level behaviour.
 */
public class CarSerialFragment extends BaseFragment {
    private final static String TAG = "CarSerialFragment";

    private View view;
    private FentaRaWebView webView;

    /**
     * carSerialId comes from the host intent in onCreate. The title, price and image are filled
     * later from page metadata in initData or from the page content in setPageStart.
     */
    private String carSerialId, carSerialTitle, carSerialImage, carSeriaPrice;
    /**
     * Holds the host activity's intent extras; toCarVsListActivity later adds a "class" entry to
     * this same bundle and sends it to the comparison list.
     */
    private Bundle bundle;


    private RelativeLayout addLayout;
    private TextView addVs;

    private GestureDetector gestureDetector;

    /**
     * Both parameter objects are reused by every navigation helper, which overwrite only the
     * fields they set, so values from an earlier call can remain.
     */
    private CarSerialService.CarSerialParam carSerialParams;
    private CarModelService.CarModelParams carModelParams;
    private String carModelPhoto = "";

    /**
     * Ensures initData runs at most once per fragment instance, whichever of onCreateView or
     * setUserVisibleHint reaches it first.
     */
    private boolean isLoad = false;
    private String shareUrl = "";
    /**
     * The same instance embeds the ad slots into the HTML in initData and recognises clicks on
     * them in shouldOverrideUrlLoading.
     */
    private EmbedAd eAd = new EmbedAd();
    private RegionUtils mRegionUtils;

    public static CarSerialFragment newInstance(String carSerialId) {
        CarSerialFragment newFragment = new CarSerialFragment();
        Bundle bundle = new Bundle();
        // onCreate reads carSerialId from the host activity's intent through getTransferData, not
        // from these arguments.
        bundle.putString("id", carSerialId);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecommenedSubscribe();
        // Must run before any getUrl call, since the URL is built from carSerialId.
        getTransferData();
        carSerialParams = new CarSerialService.CarSerialParam();
        carModelParams = new CarModelService.CarModelParams();
        // Created here so touchListener, attached in onCreateView, always has a detector to
        // forward events to.
        gestureDetector = new GestureDetector(getActivity(), mGestureListener);
        // getUrl needs mRegionUtils for the hasDealers parameter, so it is set up before the view
        // and the first load.
        mRegionUtils = RegionUtils.getInstance(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built only once and reused. On later passes it may still be attached to the
        // container from the previous pass, so it is detached from that parent before being
        // returned again.
        if (view == null) {
            // With attachToRoot true, inflate returns the new FrameLayout itself, so view is that
            // wrapper with the layout inside it.
            view = inflater.inflate(R.layout.car_serial_fragment, new FrameLayout(getActivity()), true);
            if (Env.isNightMode) {
                view.setBackgroundColor(getResources().getColor(R.color.app_night_mode));
            }
            initView(view);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }

        // Covers a page that is already visible when its view is created; setUserVisibleHint skips
        // the load while webView is still null.
        if (getUserVisibleHint() && !isLoad) {
            initData();
            isLoad = true;
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Covers a page created off screen that becomes visible later; the webView check ensures
        // initView has already run.
        if (isVisibleToUser && webView != null && !isLoad) {
            initData();
            isLoad = true;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 初始化推荐频道订阅列表
     */
    private void initRecommenedSubscribe() {
        // The list is static and shared, so it is built only on the first fragment that finds it
        // null.
        if (CarSerialSubscribeService.recommenedSubscribrList == null) {
            CarSerialSubscribeService.recommenedSubscribrList = ChannelUtils.getSubscribeChannels(getActivity());
        }
    }

    private void getTransferData() {
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            // Extras take priority: the URI query is consulted only when the intent has no extras
            // at all. For example, a link intent with data ending in ?id=123 and no extras gives
            // carSerialId "123".
            bundle = intent.getExtras();
            if (bundle != null) {
                carSerialId = bundle.getString("id");
            } else {
                Uri uri = getActivity().getIntent().getData();
                if (uri != null && uri.getQueryParameter("id") != null) {
                    carSerialId = uri.getQueryParameter("id");
                }
            }
        }
    }

    /**
     * 记录车系浏览记录
     */
    private void recordVisited() {
        // Both values are needed for a history entry; the title is only known after metadata or
        // page content has been read, so this runs from onPageFinished.
        if (!TextUtils.isEmpty(carSerialId) && !TextUtils.isEmpty(carSerialTitle)) {
            ReadHistory readHistory = new ReadHistory();
            // Type 4 is used both on the entry and in the setReadInType call below, so the two
            // must stay equal.
            readHistory.setReadType(4);
            readHistory.setReadId(carSerialId);
            if (!TextUtils.isEmpty(carSerialTitle)) {
                readHistory.setReadTittl(carSerialTitle);
            }
            if (!TextUtils.isEmpty(carSeriaPrice)) {
                readHistory.setExtra(carSeriaPrice);
            }
            ReadHistoryUtil.setReadInType(readHistory, 4);
        }
    }

    private void initView(View view) {
        RelativeLayout addTopLayout = (RelativeLayout) view.findViewById(R.id.car_serial_activity_add_top);
        // CarService fills the top bar container using the activity's inflater.
        CarService.addTopLayout(addTopLayout, getActivity().getLayoutInflater());

        addLayout = (RelativeLayout) view.findViewById(R.id.car_add_vs_layout);
        // addVs displays the comparison count and is refreshed through CarService.setAddVsNumber
        // together with addLayout.
        addVs = (TextView) addLayout.findViewById(R.id.car_add_vs_number);

        // animImg is the view that flies toward the comparison button in startAnim; its size is
        // read in touchListener.
        animImg = (TextView) view.findViewById(R.id.car_serial_activity_add_anim_img);
        addLayout.setOnClickListener(clickListener);

        FentaRaWebViewLayout layout = (FentaRaWebViewLayout) view.findViewById(R.id.car_serial_activity_webview_layout);
        if (layout != null) {
            webView = layout.getWebView();
            if (webView != null) {
                webView.setFentaRaWebClient(webClien);
                // Image blocking is lifted again in onPageFinished.
                webView.getSettings().setBlockNetworkImage(true); //将图片下载阻塞
                webView.setFlingEnable(false);
                webView.setCanGoBack(false);
            }
        }
        // The web view's touches drive both the fly animation coordinates and fling gestures.
        setOnTouchListener(touchListener);
    }

    private void initData() {
        // Start time for the download duration written to both logs in onSuccess.
        final long beginLong = System.currentTimeMillis();
        if (webView != null) {
            // The string onSuccess returns is what the web view displays, so the ad slots inserted
            // here appear in the page.
            webView.loadcomplexUrlAndHandler(getUrl(), new FentaRaWebView.ResultAfterHandler() {
                @Override
                public String onSuccess(int statusCode, String content) {
                    Logs.e("@TaskTime", "下载车系综述页花费时间 = " + (System.currentTimeMillis() - beginLong) + "ms");
                    LogUtils.writeLog("读取车系综述页花费时间 : " + (System.currentTimeMillis() - beginLong) + "ms");
                    String html = eAd.embedBottom(content, "ad-in-car-serial-bottom", null);
                    html = eAd.embedSaleAd(html, "ad-sale-in-car-serial", null);
                    // Metadata is parsed from the raw content, not from the ad-augmented html, so
                    // ad markup cannot affect it.
                    MetadataUtils.Metadata metadata = MetadataUtils.praseHtml(content);

                    if (metadata != null && metadata.size() > 0) {
                        // Each field falls back to "" when its key is missing from the metadata.
                        carModelPhoto = metadata.getString("img", "");
                        carSeriaPrice = metadata.getString("priceRange", "");
                        carSerialTitle = metadata.getString("serialName", "");
                        shareUrl = metadata.getString("shareUrl", "");
                        // Only a CarSerialActivity host receives share and header data; other
                        // hosts keep the values in the fields only.
                        if (getActivity() != null && getActivity() instanceof CarSerialActivity) {
                            if (carModelPhoto != null && carSeriaPrice != null
                                    && carSerialTitle != null) {
                                ((CarSerialActivity) getActivity()).setShareParam(carModelPhoto, shareUrl);
                                ((CarSerialActivity) getActivity()).setCarSerial(carSerialTitle, carSeriaPrice, carModelPhoto);
                            }
                        }
                    }
                    return html;
                }
            }, false);
        }
    }


    private void gotoSerial(String url) {
        // For a path such as 123?name=X after the prefix, id becomes "123" and the title is read
        // from the "name" key decoded from the same path; without a "?" the whole path is the id.
        Bundle dcBundle = CarService.decodeUrl(url.replace("pcautobrowser://serial/", ""));
        String serialPath = url.replace("pcautobrowser://serial/", "");
        String id = serialPath.indexOf("?") >= 0 ? serialPath.substring(0, serialPath.indexOf("?")) : serialPath;
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("carSerialTitle", dcBundle.getString("name"));
        IntentUtils.startActivity4OtherCenter(getActivity(), CarSerialActivity.class, bundle);
    }

    private void toCarModelActivity(String url) {
        // The title is set here but not reset by the other helpers, so a later call through
        // carSerialParams may carry it along.
        carSerialParams.setCarSerialId(carSerialId).setCarSerialTitle(carSerialTitle)
                .setUrl(url).setCls(CarModelActivity.class);
        CarSerialService.toCarModelActivity(getActivity(), carSerialParams);
    }

    private void toCarOwnerReviewListActivity(String url) {
        carSerialParams.setCarSerialId(carSerialId).setUrl(url).setCls(CarOwnerReviewListActivity.class);
        CarSerialService.toCarOwnerReviewListActivity(getActivity(), carSerialParams);
    }

    private void toCarQueryPriceActivity(String url) {
        carModelParams.setUrl(url).setCarSerialId(carSerialId).setCarModelPhoto(carModelPhoto)
                .setCls(CarModelQueryPriceActivity.class);
        // The label string is passed through to CarModelService along with the params.
        CarModelService.toCarModelQueryPriceActivity(getActivity(), carModelParams, "车系询底价");
    }

    private void toCarConcessionsActivity(String url) {
        carSerialParams.setCarSerialId(carSerialId).setUrl(url)
                .setCarSerialTitle(carSerialTitle)
                .setCls(PriceMainActivity.class);
        CarSerialService.toCarConcessionsActivity(getActivity(), carSerialParams);
    }

    private void setPageStart() {
        if (webView != null) {
            // Parses the page the web view currently holds and fills only fields that are still
            // null, so values already set are kept.
            CarSerialService.CarSerialParam carSerial = CarSerialService.getCarSeriallHtmlParams(webView.getContent());
            if (carSerial != null) {
                if (carSerialId == null) {
                    carSerialId = carSerial.getCarSerialId();
                }
                if (carSerialTitle == null) {
                    carSerialTitle = carSerial.getCarSerialTitle();
                }
                if (carSeriaPrice == null) {
                    carSeriaPrice = carSerial.getWhere();
                }
                if (carSerialImage == null) {
                    // The image field takes the parsed param's url value.
                    carSerialImage = carSerial.getUrl();
                }
            }
        }
    }

    private void toAddVs(String url) {
        // selectedList may still be null if no resync has run yet.
        initSelectedList();
        // Adding is allowed only while the store holds fewer than 100 models; a null store also
        // ends in the limit toast.
        if (CarService.getCarVsSelectedData(getActivity()) != null && CarService.getCarVsSelectedData(getActivity()).size() < 100) {
            // The query after the compare prefix, for example modelId=5&modelName=X, is decoded
            // into a bundle of keys.
            Bundle bundle = CarService.decodeUrl(url.replace("pcaction://compare/?", ""));
            if (bundle != null) {
                startAnim();
                // The saved name is the link's serialName plus modelName when serialName is
                // present, otherwise the page title plus modelName.
                if (!TextUtils.isEmpty(bundle.getString("serialName"))) {
                    CarService.setCarVsSelectItem(carSerialId, bundle.getString("modelId"), bundle.getString("serialName") + " " + bundle.getString("modelName"), carSerialImage, getActivity());
                } else {
                    CarService.setCarVsSelectItem(carSerialId, bundle.getString("modelId"), carSerialTitle + " " + bundle.getString("modelName"), carSerialImage, getActivity());
                }
                // Order: mark the model on the page with 1, mirror it in selectedList, then
                // refresh the counter from the store.
                setCompare(bundle.getString("modelId"), 1);
                selectedList.add(selectedList.size(), bundle.getString("modelId"));

                CarService.setAddVsNumber(getActivity(), addVs, addLayout);
            }
        } else {
            ToastUtils.show(getActivity(), "最多只能添加100款车型对比", Toast.LENGTH_SHORT);
        }
    }

    private void startAnim() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        // Centres the image on the last touch: with a touch at (300, 400) and a 40 by 20 image, w
        // is 20 and h is 10, giving margins 280 and 390.
        params.leftMargin = x - w;
        params.topMargin = y - h;
        animImg.setLayoutParams(params);

        // With those numbers the deltas passed are -280 horizontally and Env.screenHeight - 390 +
        // 50 vertically, over 500 ms.
        animSet = CarSerialService.getAddVsAnimationSet(-x + 20, Env.screenHeight - params.topMargin + 50, 500L);
        animImg.setVisibility(View.VISIBLE);
        animImg.startAnimation(animSet);
    }

    private void toCancelVs(String url) {
        initSelectedList();
        // Mirror of toAddVs: remove from the store, send 0 to the page, drop the id locally, then
        // refresh the counter.
        Bundle bundle = CarService.decodeUrl(url.replace("pcaction://decompare/?", ""));
        if (bundle != null) {
            CarService.deleteCarVsSelectData(getActivity(), bundle.getString("modelId"));
            setCompare(bundle.getString("modelId"), 0);
            deleteItemFromSelectedList(bundle.getString("modelId"));
            CarService.setAddVsNumber(getActivity(), addVs, addLayout);
        }
    }

    private void initSelectedList() {
        if (selectedList == null) {
            selectedList = new ArrayList<String>();
        }
    }

    private void deleteItemFromSelectedList(String carModelId) {
        if (selectedList != null && selectedList.size() > 0 && carModelId != null && !"".equals(carModelId)) {
            // Scans from the end and removes only the last matching entry, so a duplicated id
            // leaves earlier copies in place.
            for (int i = selectedList.size(); i > 0; i--) {
                if (carModelId.equals(selectedList.get(i - 1))) {
                    selectedList.remove(i - 1);
                    break;
                }
            }
        }
    }

    private FentaRaWebView.FentaRaWebClient webClien = new FentaRaWebView.FentaRaWebClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logs.i(TAG, url);
            boolean flag = false;
            if (url.startsWith("pcautobrowser://serial-Photo/")) {
                if (getActivity() instanceof CarSerialActivity) {
                    ((CarSerialActivity) getActivity()).switch2PhotosPage();
                }
                flag = true;
            } else if (url.startsWith("pcaction://buy-car-calculator/")) {
                CountUtils.incCounterAsyn(Config.COUNTER_CAR_SERIAL_CALCULATOR);
                flag = true;
            } else if (url.startsWith("pcautobrowser://model/")) {
                toCarModelActivity(url);
                flag = true;
            } else if (url.startsWith("pcautobrowser://chezhudianping/")) {
                toCarOwnerReviewListActivity(url);
                flag = true;
            } else if (url.startsWith("pcautobrowser://auto-ask-price/")) {
                toCarQueryPriceActivity(url);
                flag = true;
            } else if (url.startsWith("pcaction://compare/?")) {
                toAddVs(url);
                flag = true;
            } else if (url.startsWith("pcaction://decompare/?")) {
                toCancelVs(url);
                flag = true;
            } else if (url.startsWith("pcautobrowser://concessions/?")) {
                toCarConcessionsActivity(url);
                flag = true;
            } else if (url.startsWith("pcaction://goto-comment/")) {
                // The page switch happens only while the activity window has focus; the link is
                // consumed either way.
                if (getActivity().hasWindowFocus()) {
                    ((CarSerialActivity) getActivity()).gotoPage(4);
                }
                flag = true;
            } else if (url.startsWith("pcaction://goto-pic/")) {
                if (getActivity().hasWindowFocus()) {
                    ((CarSerialActivity) getActivity()).gotoPage(2);
                }
                flag = true;
            } else if (url.startsWith("pcautobrowser://serial/")) {
                gotoSerial(url);
                flag = true;
            } else if (url.startsWith("pcaction://goto-dealer/")) {
                if (getActivity().hasWindowFocus()) {
                    ((CarSerialActivity) getActivity()).gotoPage(7);
                }
                flag = true;
            } else if (url.startsWith("pcautobrowser://activity/")) {
                // The id is everything after the prefix; an empty id opens nothing but the link is
                // still consumed.
                String id = url.replace("pcautobrowser://activity/", "");
                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(id)) {
                    CountUtils.incCounterAsyn(Config.COUNTER_TO_GROUP_BUY);
                    bundle.putString("id", id);
                    IntentUtils.startActivity(getActivity(), PriceDiscountDetailActivity.class, bundle);
                }
                flag = true;
            } else if (url.startsWith("pcautobrowser://calculate-cost")) {
                // The remaining query supplies modelName and modelPrice; for example a title "S"
                // and modelName "M" give the name "S M".
                Bundle dcBundle = CarService.decodeUrl(url.replace("pcautobrowser://calculate-cost", ""));
                if (dcBundle != null) {
                    String name = carSerialTitle + " " + dcBundle.getString("modelName");
                    String price = dcBundle.getString("modelPrice");

                    Bundle mBundle = new Bundle();
                    mBundle.putString("price", price);
                    mBundle.putString("name", name);
                    IntentUtils.startActivity(getActivity(), InsuranceCalcActivity.class, mBundle);
                }
                flag = true;
            } else if (eAd.adSaleClick(url, "ad-sale-in-car-serial")) {
                flag = AppUriJumpUtils.dispatchByUrl(getActivity(), null, eAd.getSaleUrl());
            } else if (eAd.adArticleBottomClick(url, "ad-in-car-serial-bottom")) {
                flag = AppUriJumpUtils.dispatchByUrl(getActivity(), null, eAd.getArticleBottomUrl());
            } else {
                // Any other URL is handed to AppUriJumpUtils together with the web view.
                flag = AppUriJumpUtils.dispatchByUrl(getActivity(), webView, url);
            }
            return flag;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Fills missing series fields from the page content as the page starts loading.
            setPageStart();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // After load: refresh the counter, unblock images, hide progress, then record history
            // now that the title should be known.
            CarService.setAddVsNumber(getActivity(), addVs, addLayout);
            webView.getSettings().setBlockNetworkImage(false);
            webView.setProgressBarVisible(false);
            recordVisited();
        }
    };

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The add-to-compare layout is the only view given this listener.
            if (v.getId() == R.id.car_add_vs_layout) {
                toCarVsListActivity();
            }
        }
    };

    private GestureDetector.OnGestureListener mGestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // onDown, onScroll and onSingleTapUp return false, so the detector does not claim
            // those touches and the web view keeps handling them.
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean flag = false;
            // Flings switch pages only when the gesture setting is on.
            if (SettingSaveUtil.getGestureStatus(getActivity())) {
                flag = ArticleGestureService.onFling(getActivity(), e1, e2, velocityX, velocityY);
            }
            return flag;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

    };
    /**
     * x and y hold the last ACTION_DOWN position in web view coordinates; w and h hold half of
     * animImg's size, taken on ACTION_UP; startAnim reads all four.
     */
    private int x;
    private int y;
    private int w;
    private int h;
    private AnimationSet animSet;
    private TextView animImg;
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                x = (int) event.getX();
                y = (int) event.getY();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                h = animImg.getHeight() / 2;
                w = animImg.getWidth() / 2;
            }
            // The detector's result becomes the listener's result, so only gestures it consumes,
            // such as handled flings, are withheld from the web view.
            return gestureDetector.onTouchEvent(event);
        }
    };

    /**
     * 打开车型对比列表
     */
    private void toCarVsListActivity() {
        if (bundle == null) {
            bundle = new Bundle();
        }
        // The caller class is stored under "class", and request code 2 is matched again in
        // onActivityResult.
        bundle.putSerializable("class", CarSerialFragment.class);
        final Intent intent = new Intent(getActivity(), CarVsListActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 2);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The store may change in other screens, so the counter and the page marks are resynced
        // each time the fragment resumes.
        CarService.setAddVsNumber(getActivity(), addVs, addLayout);
        setBackFromCarVsActivity();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2, the comparison list, triggers a resync.
        if (2 == requestCode) {
            setBackFromCarVsActivity();
        }
    }

    private void setBackFromCarVsActivity() {
        // With a non-empty store, local ids no longer stored are unmarked, stored ids not yet
        // local are marked, and selectedList is then rebuilt. For example, local [1,2] and store
        // [2,3] unmark 1, mark 3, and end with [2,3].
        if (CarService.getCarVsSelectedData(getActivity()) != null && !CarService.getCarVsSelectedData(getActivity()).isEmpty()) {
            if (selectedList != null && selectedList.size() > 0) {
                for (int i = 0, len = selectedList.size(); i < len; i++) {
                    if (!CarService.isAddVs(getActivity(), selectedList.get(i))) {
                        setCompare(selectedList.get(i), 0);
                    }
                }
            }
            for (int i = 0, len = CarService.getCarVsSelectedData(getActivity()).size(); i < len; i++) {
                if (selectedList != null && selectedList.indexOf(((CarService.CarVsSelect) CarService.getCarVsSelectedData(getActivity()).get(i)).getCarModelId()) == -1) {
                    setCompare(((CarService.CarVsSelect) CarService.getCarVsSelectedData(getActivity()).get(i)).getCarModelId(), 1);
                }
            }
        } else {
            // With an empty or null store, every locally tracked id is unmarked on the page.
            if (selectedList != null && selectedList.size() > 0) {
                for (int i = selectedList.size(); i > 0; i--) {
                    setCompare(selectedList.get(i - 1), 0);
                }
            }
        }
        setSelectedList();
    }

    private void setSelectedList() {
        // Rebuilt from scratch so that selectedList matches the store order exactly.
        selectedList = null;
        initSelectedList();
        if (CarService.getCarVsSelectedData(getActivity()) != null && !CarService.getCarVsSelectedData(getActivity()).isEmpty()) {
            for (int i = 0, len = CarService.getCarVsSelectedData(getActivity()).size(); i < len; i++) {
                selectedList.add(selectedList.size(), ((CarService.CarVsSelect) CarService.getCarVsSelectedData(getActivity()).get(i)).getCarModelId());
            }
        }
    }

    private void setCompare(String carModelId, int compare) {
        // Only non-empty, digits-only ids are written into the script call; compare 1 marks a
        // model and 0 unmarks it.
        if (webView != null && !TextUtils.isEmpty(carModelId) && TextUtils.isDigitsOnly(carModelId)) {
            webView.loadUrl("javascript:setCompared(" + carModelId + ", " + compare + ")");
        }
    }

    private void setOnTouchListener(View.OnTouchListener touchListener) {
        if (webView != null) {
            webView.setOnTouchListener(touchListener);
        }
    }

    private ArrayList<String> selectedList;

    public String getUrl() {
        // Query parameters: serialId, regionId, hasDealers, modelIds when the comparison store has
        // entries, and night in night mode.
        String url = Urls.CAR_SERIAL_WEBVIEW;
        Map<String, String> rp = new HashMap<>();
        rp.put("serialId", carSerialId);
        rp.put("regionId", Env.getCityId());
        //添加是否有经销商信息
        rp.put("hasDealers",String.valueOf(mRegionUtils.hasDealers(carSerialId,4)));
        if ((CarService.getCarVsSelectedData(getActivity()) != null && !CarService.getCarVsSelectedData(getActivity()).isEmpty())) {
            int len = CarService.getCarVsSelectedData(getActivity()).size();
            // The capacity is a guess of about five characters per id.
            StringBuilder modelIds = new StringBuilder(len * 5);
            for (int i = 0; i < len; i++) {
                modelIds.append(((CarService.CarVsSelect) CarService.getCarVsSelectedData(getActivity()).get(i)).getCarModelId())
                        .append(",");
            }
            // Drops the trailing comma, so stored ids 11 and 22 give "11,22".
            if (modelIds.length() > 0) {
                modelIds.delete(modelIds.length() - 1, modelIds.length());
            }
            rp.put("modelIds", modelIds.toString());
        }
        if (Env.isNightMode) {
            rp.put("night", "&night");
        }
        HttpManager.getInstance();
        url = HttpManager.attachHttpGetParams(url, rp);
        Logs.d(TAG, "车系页 Url = " + url);
        return url;
    }
}
