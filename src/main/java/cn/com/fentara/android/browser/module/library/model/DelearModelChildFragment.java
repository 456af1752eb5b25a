/*
 * Shows dealer price quotes for one car model inside a host CarModelActivity. onCreate reads the
 * arguments set by newInstance, onCreateView inflates the view once, and loadData requests the
 * dealer list over the network using a URL that getUrl builds from the model id, the city and
 * mType. On a non-empty response, networkHandler parses the body and onLoadSuccess combines it
 * with the model details held in CarModelFragment.carModelBean. onLoadSuccess then loads cached
 * ads, fills the RecyclerView adapter and reports the page state to CarModelViewpagerHeightUtils,
 * while failures report error type 3 instead. A CityEvent on the event bus reloads the list after
 * 250 ms, and the click handlers open other pages using the state that was loaded.
 */
package cn.com.fentara.android.browser.module.library.model;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.model.CarModelBean;
import cn.com.fentara.android.browser.model.CarModelDealearModel;
import cn.com.fentara.android.browser.model.CarSerialDealer;
import cn.com.fentara.android.browser.model.PullScreenWebView;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.bbs.event.CityEvent;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.module.library.brand.carcalculator.InsuranceCalcActivity;
import cn.com.fentara.android.browser.module.library.photos.ui.CarPhotoAllActivity;
import cn.com.fentara.android.browser.module.library.review.CarOwnerCommentActivity;
import cn.com.fentara.android.browser.module.library.serial.CarPriceFragment;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialBargainActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialDealerActivity;
import cn.com.fentara.android.browser.module.library.serial.adapter.CarModelCompeteAdapter;
import cn.com.fentara.android.browser.module.library.serial.adapter.CarModelDealerListQuickAdapterNew;
import cn.com.fentara.android.browser.module.library.serial.adapter.OnContentClickListener;
import cn.com.fentara.android.browser.module.library.vs.CarVsMainActivity;
import cn.com.fentara.android.browser.module.more.discount.PriceDiscountDetailActivity;
import cn.com.fentara.android.browser.module.subscibe.event.CarDiscountActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.AsyncDownloadUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.GPSUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivityForFenqi;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fentara.android.common.widget.CustomExceptionCarModel;
import cn.com.fentara.android.common.widget.ModelRelativeLayout;
import cn.com.fentara.android.common.widget.WrapContentLinearLayoutManager;

import com.google.gson.Gson;
import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsService;
import com.velrelin.android.develop.sns.MFSnsShareContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * 经销商报价模块
 */
public class DelearModelChildFragment extends BaseFragment implements View.OnClickListener {
    private int type;

    /**
     * Argument keys shared by newInstance and getTransferData; both must use the same string for a
     * value to come back out of the arguments.
     */
    private static String CAR_MODEL_NAME = "carModelName";
    private static String CAR_IMAGE_URL = "carImageUrl";
    private TextView mCommentTvs, mDiscountTvs, mPhotoTvs, mParamsTvs;

    private View contentView;
    private String carModelId;
    private String carSerialName;//车系名
    private String carSerialId;
    private String carImgUrl;
    private String url;
    private String modelName;
    private int drawableId;
    private ImageLoaderConfig configs;
    private CarModelDealerListQuickAdapterNew adapter;
    private CarModelCompeteAdapter competeAdapter;
    private RelativeLayout mOptionLayout, ll_display;
    /**
     * Picks the title in onLoadSuccess: with false, its only value in this class, the serial name
     * is shown; with true, the model name would be shown.
     */
    private boolean showTag = false;
    private RecyclerView mDealerListView;
    /**
     * Last dealer tapped in the list, stored by contentClickListener just before the map page
     * opens.
     */
    CarSerialDealer carSerialDealer = null;
    private TextView mNoDealerTV;
    private CarModelDealearModel carModelDealearModel;
    private CarModelBean carModelBean;
    private AdUtils.AdInfo adInfoPic;
    private int fHeight;
    private CustomExceptionCarModel exceptionView;
    private String adUrlPic;
    private String adUrlText;
    private Bundle bundle;
    /**
     * Static, so every instance of this fragment shares the last ad that loadAd fetched for this
     * slot. It decides whether an ad placeholder row is appended to the dealer list, and
     * onAdTlClick opens it.
     */
    public static AdUtils.AdInfo adTl551;

    private AnimationSet set;
    private View compete_line;

    private RelativeLayout.LayoutParams params;
    boolean hasAd;
    private AdUtils.AdInfo adText551;//车型文字广告
    /**
     * Sale state of the model, set by setClickableAndColor from the loaded state text and passed
     * into each adapter built in onLoadSuccess.
     */
    CarSerialActivity.ModelType modelType = CarSerialActivity.ModelType.MODEL_ON_SELL;
    /**
     * Created with the fragment, so it posts to the looper of the thread that constructed it;
     * onEvent uses it for the delayed reload.
     */
    private Handler handler = new Handler();
    /**
     * Page position taken from the "type" argument. It selects pageTab in getUrl, turns on
     * distance sorting when it is 1, and is the position reported to CarModelViewpagerHeightUtils.
     */
    private int mType;
    /**
     * False from the start of each loadData until onLoadSuccess gets past its guards;
     * cacheHandler's failure path also clears it.
     */
    private boolean isLoadSuccess = false;
    private int height;
    private AdUtils.AdInfo adInfoText;
    private ModelRelativeLayout modelRelativeLayoutDiscount = null;

    /**
     * Handles the dealer request sent by loadData. doInBackground does no work, so all parsing
     * happens in onResponse.
     */
    RequestCallBackHandler networkHandler = new RequestCallBackHandler() {
        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onResponse(Object o, HttpManager.PCResponse response) {
            // An empty body is treated like a failed request: the retry view is shown and error
            // type 3 is reported with no data.
            String result = response.getResponse();
            if (!TextUtils.isEmpty(result)) {
                exceptionView.loaded();
                try {
                    // The model details come from CarModelFragment's static field, not from this
                    // response; if that field is still null, onLoadSuccess returns without showing
                    // anything.
                    carModelBean = CarModelFragment.carModelBean;
                    JSONObject jsonObject = new JSONObject(result);
                    // A body that Gson cannot map throws into the catch below, which leaves the
                    // page in the same error state as a failed request.
                    carModelDealearModel = new Gson().fromJson(result, CarModelDealearModel.class);
                    onLoadSuccess();
                } catch (Exception e) {
                    e.printStackTrace();
                    exceptionView.getExceptionView().setVisibility(View.VISIBLE);
                    exceptionView.setNetworkException();
                    setPageModel(0, false, 3);
                }
            } else {
                exceptionView.loaded();
                exceptionView.getExceptionView().setVisibility(View.VISIBLE);
                exceptionView.setNetworkException();
                setPageModel(0, false, 3);
            }
        }

        @Override
        public void onFailure(int errorCode, Exception e) {
            exceptionView.loaded();
            exceptionView.getExceptionView().setVisibility(View.VISIBLE);
            exceptionView.setNetworkException();
            setPageModel(0, false, 3);
        }
    };

    /**
     * Rows that back the adapter once it exists. They are cleared and refilled on every successful
     * load, with an optional ad placeholder at the end.
     */
    private List<CarSerialDealer> dataDelears = new ArrayList<>();
    /**
     * Parses the response as a CarModelBean itself instead of taking it from CarModelFragment,
     * then renders through onLoadSuccess. onLoadSuccess also reads carModelDealearModel, so that
     * field must already hold a parsed dealer model.
     */
    RequestCallBackHandler cacheHandler = new RequestCallBackHandler() {
        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onResponse(Object o, HttpManager.PCResponse response) {
            String result = response.getResponse();
            if (!TextUtils.isEmpty(result)) {
                exceptionView.loaded();
                try {
                    carModelBean = new Gson().fromJson(result, CarModelBean.class);
                    onLoadSuccess();
                } catch (Exception e) {
                    e.printStackTrace();
                    exceptionView.getExceptionView().setVisibility(View.VISIBLE);
                    exceptionView.setNetworkException();
                }
            } else {
                exceptionView.loaded();
                exceptionView.getExceptionView().setVisibility(View.VISIBLE);
                exceptionView.setNetworkException();
            }
        }


        // Unlike onResponse, this failure path also clears isLoadSuccess, hands the exception to
        // AsyncDownloadUtils and reports error type 3.
        @Override
        public void onFailure(int errorCode, Exception e) {
            isLoadSuccess = false;
            exceptionView.loaded();
            exceptionView.getExceptionView().setVisibility(View.VISIBLE);
            exceptionView.setNetworkException();
            AsyncDownloadUtils.exceptionHandler(getActivity(), e);
            setPageModel(0, false, 3);
        }
    };
    /**
     * Row callbacks handed to the adapter in onLoadSuccess; onPhoneCall does nothing here.
     */
    private OnContentClickListener contentClickListener = new OnContentClickListener() {
        @Override
        public void onPhoneCall() {

        }

        @Override
        public void onDealerClick(CarSerialDealer carSerialDealer) {
            Mofang.onExtEvent(getContext(), 10545, "event", null,
                    0, null, null, null);
            // Only a non-null dealer is kept. The qualified this is needed because the parameter
            // has the same name as the field.
            if (carSerialDealer != null) {
                DelearModelChildFragment.this.carSerialDealer = carSerialDealer;
                toDealerMapActivity(DelearModelChildFragment.this.carSerialDealer);
            }
        }
    };


    private String adMark = ""; // 广告标识
    private String groupBuyId;
    private int pageTab = 0;
    private AdUtils.AdInfo newAdInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so mType, carModelId and the other ids are set before initView
        // and the first loadData use them.
        getTransferData();
        // Paired with the unregister call in onDestroy; while registered, onEvent receives
        // CityEvent posts.
        BusProvider.getEventBusInstance().register(this);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and the first load started only once per fragment instance; later
        // calls return the same view.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.car_model_child, null);
            initView(contentView);
            initListener();
            getUrl();
            initData();
        } else {
            // A view can have only one parent, and Android throws when a child that still has a
            // parent is added elsewhere, so the cached view is detached from its old container
            // first.
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        }
        return contentView;
    }

    private void initListener() {
        mParamsTvs.setOnClickListener(this);
        mPhotoTvs.setOnClickListener(this);
        mDiscountTvs.setOnClickListener(this);
        mCommentTvs.setOnClickListener(this);
        // Retry on the exception view reruns the whole network load, not just the rendering.
        exceptionView.setClickReLoadListener(new CustomExceptionCarModel.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                loadData();
            }
        });
    }

    /**
     * Event bus callback for a city change; mType is only logged.
     */
    public void onEvent(CityEvent cityEvent) {
        Log.e("DelearModelChildFragment", "mType===" + mType);
        // The reload is posted 250 ms later. getUrl reads Env.getCityId() when loadData runs, so
        // the request uses whatever city is set at that moment.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        }, 250);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The default image is placed in an ImageLoaderConfig before the first load starts.
        drawableId = R.drawable.car_serial_head_img_default;
        configs = new ImageLoaderConfig.Builder().build();
        configs.setDefResId(drawableId);
        loadData();
    }

    private void initView(View view) {
        mNoDealerTV = (TextView) view.findViewById(R.id.car_model_no_dealer);

        mDealerListView = (RecyclerView) view.findViewById(R.id.model_dealer_list);
        mDealerListView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        mDealerListView.setNestedScrollingEnabled(true);

        compete_line = view.findViewById(R.id.compete_line);

        mOptionLayout = (RelativeLayout) view.findViewById(R.id.option_layout);
        mParamsTvs = (TextView) view.findViewById(R.id.model_params_tv);
        mPhotoTvs = (TextView) view.findViewById(R.id.model_photo_tv);
        mDiscountTvs = (TextView) view.findViewById(R.id.model_discount_tv);
        mCommentTvs = (TextView) view.findViewById(R.id.model_comment_tv);
        exceptionView = (CustomExceptionCarModel) view.findViewById(R.id.exceptionView);
        ll_display = (RelativeLayout) view.findViewById(R.id.ll_display);
        modelRelativeLayoutDiscount = (ModelRelativeLayout) view.findViewById(R.id.model_rl_1);
        // Marks the discount layout as tab 0 at position mType; mType is already set because
        // onCreate ran getTransferData first.
        modelRelativeLayoutDiscount.setTab(0);
        modelRelativeLayoutDiscount.setPos(mType);
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    /**
     * Lets the host check whether the last loadData reached onLoadSuccess.
     */
    public boolean isLoadSuccess() {
        return isLoadSuccess;
    }

    /**
     * 加载数据
     */
    public void loadData() {
        // Clears the success flag and rebuilds the URL so that a changed carModelId (see
        // reLoadData) or a changed city is used.
        isLoadSuccess = false;
        getUrl();
        // The content stays hidden and the loading state shows until one of the networkHandler
        // callbacks runs.
        ll_display.setVisibility(View.GONE);
        exceptionView.loading();
        // Always goes to the network; the URL is passed again as the last argument.
        HttpManager.getInstance().asyncRequest(url, networkHandler, HttpManager.RequestType.FORCE_NETWORK, url);
    }

    private void loadAd(int showCXYZLAD) {
        // The cache key is adMark, which onLoadSuccess assigns before calling this method.
        newAdInfo = AdUtils.getCachedAdInfo(null, adMark);
        adInfoText = AdUtils.getCachedAdInfo(null, "auto.khd.zx.cxyzl.");
        adInfoPic = AdUtils.getAd("auto.khd.zx.cxyzltp.");
        adText551 = AdUtils.getAd("auto.khd.chexingwzl.");
        adTl551 = AdUtils.getAd("auto.khd.chexingtw.");

        // setShowCXYZLAD gets 1 when the adText551 slot has an ad and 0 otherwise.
        if(modelRelativeLayoutDiscount != null) {
            if(adText551 != null) {
                modelRelativeLayoutDiscount.setShowCXYZLAD(1);
            } else {
                modelRelativeLayoutDiscount.setShowCXYZLAD(0);
            }
        }

        // The text ad URL is kept only when the model data's showCXYZLAD flag is 1 and the ad
        // exists.
        if (showCXYZLAD == 1 && adInfoText != null) {
            adUrlText = adInfoText.getUrl();
            String content = adInfoText.getContent();
        }
        if (adInfoPic != null) {
            adUrlPic = adInfoPic.getUrl();
        }

    }

    /**
     * Maps the state text to modelType: exactly "在售" or "停产在售" means on sale, any text containing
     * "将上市" (for example "即将上市") means upcoming, and anything else means off sale. The caller
     * skips null or empty text.
     */
    private void setClickableAndColor(String textState) {
        if (textState.equals("在售") || textState.equals("停产在售")) {
            modelType = CarSerialActivity.ModelType.MODEL_ON_SELL;
        } else if (textState.contains("将上市")) {
            modelType = CarSerialActivity.ModelType.MODEL_UPCOMMING_SELL;
            Color.rgb(170, 170, 170);

        } else {
            modelType = CarSerialActivity.ModelType.MODEL_OFF_SELL;
            Color.rgb(170, 170, 170);

        }
    }

    private void onLoadSuccess() {
        // Nothing is rendered without model details, or when the fragment is detached, because the
        // code below casts getActivity() to CarModelActivity.
        if(carModelBean == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        isLoadSuccess = true;
        ll_display.setVisibility(View.VISIBLE);

        // Must be set before loadAd below, which uses it as a cache key.
        adMark = carModelBean.getAdMark();

        carSerialId = carModelBean.getSerialId() + "";
        carImgUrl = carModelBean.getUrl_200x150();
        String yearShortName = carModelBean.getYearShortName();
        // This local shadows the field. The title, setCarModelName and the calculator callback use
        // the full model name, while the field switches to yearShortName below when one is
        // present.
        final String modelName = carModelBean.getModelName();
        carModelBean.getTotal();
        carModelBean.getMinPrice();
        carModelBean.getGfPrice();
        carModelBean.getShowPlan();
        carModelBean.getBargainText();
        carModelBean.getConfig();
        // The title is set only when no serial name came in through the arguments; with showTag
        // false, the serial group name is shown.
        if (TextUtils.isEmpty(carSerialName)) {
            carSerialName = carModelBean.getSerialGorup() + "";

            if (!showTag) {
                ((CarModelActivity) getActivity()).setTitleText(carSerialName);
            } else {
                ((CarModelActivity) getActivity()).setTitleText(modelName);
            }
        }


        final int showCXYZLAD = carModelBean.getShowCXYZLAD();
        ((CarModelActivity) getActivity()).setCarModelName(modelName);

        // The field modelName, which is passed to new adapters and to other pages, becomes the
        // year short name when the data has one.
        if (!TextUtils.isEmpty(yearShortName)) {
            this.modelName = yearShortName;
        }

        //状态
        String state = carModelBean.getState();
        // Runs before any adapter is built below, so new adapters receive the current modelType.
        if (!TextUtils.isEmpty(state)) {
            setClickableAndColor(state);
        }
        loadAd(showCXYZLAD);

        //经销商信息
        if (carModelDealearModel.getDealers() != null && carModelDealearModel.getDealers() != null && (carModelDealearModel.getDealers().size() > 0)) {


            // Every load starts the row list from empty, so repeated loads don't duplicate
            // dealers.
            if (dataDelears != null) {
                dataDelears.clear();
            }
            modelRelativeLayoutDiscount.setHaveData(true);
            // The page state reported at the end of this branch has data, error type -1, tab 0 and
            // position mType.
            CarModelViewpagerHeightUtils.PagerModel pagerModel = new CarModelViewpagerHeightUtils.PagerModel();
            pagerModel.isHaveData = true;
            pagerModel.pos = mType;
            pagerModel.setErrorType(-1);
            pagerModel.showCXYZLAD = showCXYZLAD;
            pagerModel.tab = 0;

            if (mType == 1) {
                List<CarSerialDealer> dealers1 = new ArrayList<CarSerialDealer>();
                List<CarSerialDealer> dealers = carModelDealearModel.getDealers();
                // A location counts as known when latitude is non-empty and not "4.9E-324", the
                // string form of Double.MIN_VALUE.
                if (!TextUtils.isEmpty(Env.latitude) && !Env.latitude.equals("4.9E-324")) {
                    if (dealers != null && dealers.size() > 0) {
                        for (int i = 0; i < dealers.size(); i++) {
                            CarSerialDealer dealer = dealers.get(i);
                            try {
                                String mapX = dealer.getMapX();
                                String mapY = dealer.getMapY();
                                // When a location is known, dealers with empty coordinates, or
                                // with coordinates that fail to parse, are dropped: out of 3
                                // dealers where 1 lacks mapX, 2 are shown. GPSUtil.getDistance
                                // receives the user's longitude and latitude, then the dealer's
                                // mapX and mapY.
                                if (!TextUtils.isEmpty(mapX) && !TextUtils.isEmpty(mapY)) {
                                    dealer.setDistance(GPSUtil.getDistance(Double.parseDouble(Env.longitude),
                                            Double.parseDouble(Env.latitude), Double.parseDouble(dealer.getMapX()),
                                            Double.parseDouble(dealer.getMapY())));
                                    dealers1.add(dealer);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                    // 按距离排序
                    Collections.sort(dealers1, new CarPriceFragment.DisComparator());
                } else {
                    // Without a location, every dealer is kept in server order.
                    dealers1.addAll(dealers);
                }
                for (int i = 0; i < dealers1.size(); i++) {
                    dataDelears.add(dealers1.get(i));
                }

                // On first render the adapter is built over the local dealers1 list, with 1 as its
                // seventh argument; later loads replace its rows with dataDelears through
                // setNewData.
                if (adapter == null) {
                    if (adTl551 != null) {
                        String content = adTl551.getContent();
                        String title = adTl551.getTitle();
                        // The placeholder row is added only when the ad has a title and content
                        // and its kinds text contains the model's kind in brackets or "[全部]"; a
                        // kind of 3 is looked up as "[3]".
                        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(title) && (adTl551.getKinds().contains("[" + carModelBean.getKind() + "]") || adTl551.getKinds().contains("[全部]"))) {
                            CarSerialDealer carSerialDealer = new CarSerialDealer();
                            // A CarSerialDealer flagged with setModelAd(1) stands for the ad row,
                            // not for a dealer.
                            carSerialDealer.setModelAd(1);
                            dealers1.add(carSerialDealer);
                        }
                    }
                    adapter = new CarModelDealerListQuickAdapterNew(DelearModelChildFragment.this, dealers1, modelType, carSerialId, carSerialName, carModelBean.getKind() + "", 1, true, carModelId, this.modelName, carImgUrl, Config.CAR_MODEL_DEALER_TEL);
                    mDealerListView.setAdapter(adapter);
                } else {
                    if (adTl551 != null) {
                        String content = adTl551.getContent();
                        String title = adTl551.getTitle();
                        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(title) && (adTl551.getKinds().contains("[" + carModelBean.getKind() + "]") || adTl551.getKinds().contains("[全部]"))) {
                            CarSerialDealer carSerialDealer = new CarSerialDealer();
                            carSerialDealer.setModelAd(1);
                            dataDelears.add(carSerialDealer);
                        }
                    }
                    adapter.setNewData(dataDelears);
                    adapter.notifyDataSetChanged();
                }
            } else {
                // Pages other than 1 keep server order, and a new adapter gets 0 instead of 1 as
                // its seventh argument.
                if (carModelDealearModel.getDealers() != null) {
                    for (int i = 0; i < carModelDealearModel.getDealers().size(); i++) {
                        dataDelears.add(carModelDealearModel.getDealers().get(i));
                    }
                }
                if (adapter == null) {

                    if (adTl551 != null) {
                        String content = adTl551.getContent();
                        String title = adTl551.getTitle();
                        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(title) && (adTl551.getKinds().contains("[" + carModelBean.getKind() + "]") || adTl551.getKinds().contains("[全部]"))) {
                            CarSerialDealer carSerialDealer = new CarSerialDealer();
                            carSerialDealer.setModelAd(1);
                            dataDelears.add(carSerialDealer);
                        }
                    }
                    adapter = new CarModelDealerListQuickAdapterNew(DelearModelChildFragment.this, dataDelears, modelType, carSerialId, carSerialName, carModelBean.getKind() + "", 0, true, carModelId, this.modelName, carImgUrl, Config.CAR_MODEL_DEALER_TEL);

                    mDealerListView.setAdapter(adapter);
                } else {
                    if (adTl551 != null) {
                        String content = adTl551.getContent();
                        String title = adTl551.getTitle();
                        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(title) && (adTl551.getKinds().contains("[" + carModelBean.getKind() + "]") || adTl551.getKinds().contains("[全部]"))) {
                            CarSerialDealer carSerialDealer = new CarSerialDealer();
                            carSerialDealer.setModelAd(1);
                            dataDelears.add(carSerialDealer);
                        }
                    }
                    adapter.setNewData(dataDelears);
                    adapter.notifyDataSetChanged();
                }
            }

            // The calculator callback reads the tapped row by position from dataDelears and only
            // acts when CarModelFragment.carModelBean is set.
            adapter.setOnModelCalClickListener(new CarModelDealerListQuickAdapterNew.OnModelCalClickListener() {
                @Override
                public void onGoCalculateClick(int position) {
                    CarSerialDealer carSerialDealer = dataDelears.get(position);
                    if (CarModelFragment.carModelBean != null) {
                        Bundle bundle = new Bundle();
                        // Resolves to the captured local modelName, so the calculator receives the
                        // full model name, not the year short name.
                        String name = modelName;
                        String priceText = "0";
                        List<CarSerialDealer> dealers = carModelBean.getDealers().getDealers();

                        if (dealers != null) {
                            priceText = carSerialDealer.getPrice() + "";
                        }

                        if (TextUtils.isEmpty(priceText)) {
                            priceText = "0";
                        }
                        if (!TextUtils.isEmpty(priceText) && priceText.contains("万")) {
                            priceText = priceText.replace("万", "");
                        }

                        String discountPrice = "0";
                        float price = 0;
                        // When IsMarketPrice is 0, the numeric price is used. Otherwise the
                        // discount text has "万" removed and is parsed, so "15.28万" gives 15.28,
                        // while empty text, "0" or "0.0" give 0.
                        if (carSerialDealer.getIsMarketPrice() == 0) {
                            price = carSerialDealer.getPrice();
                        } else {
                            discountPrice = carSerialDealer.getDiscountPrice();
                            if (!TextUtils.isEmpty(discountPrice) && discountPrice.contains("万")) {
                                discountPrice = discountPrice.replace("万", "");
                            }

                            price = (!TextUtils.isEmpty(discountPrice) && !"0.0".equals(discountPrice) && !"0".equals(discountPrice)) ? Float.parseFloat(discountPrice) : 0;
                        }
                        // The float goes into the bundle as text; 15.28f becomes "15.28".
                        bundle.putString("price", price + "");
                        bundle.putString("name", name);
                        bundle.putDouble("pl", (CarModelFragment.carModelBean.getPl()));
                        String rjBzzw = CarModelFragment.carModelBean.getRjBzzw() + "";
                        // Uses the part after the last "/": "5/7" gives 7 and "5" gives 5. The
                        // default "4" is kept only if the split yields nothing, and a last part
                        // that is not a whole number makes Integer.parseInt throw.
                        String rj = "4";
                        if (!TextUtils.isEmpty(rjBzzw)) {
                            String[] split = rjBzzw.split("/");
                            if (split != null && split.length > 0) {
                                rj = split[split.length - 1];
                            }
                        }
                        bundle.putInt("rjBzzw", Integer.parseInt(rj));

                        bundle.putInt("introduce", (CarModelFragment.carModelBean.getIntroduce()));
                        bundle.putString("brand_name_key", carModelBean.getBrand());
                        bundle.putString("gzs", CarModelFragment.carModelBean.getGzs() + "");//购置税
                        bundle.putString("yqQdms", CarModelFragment.carModelBean.getYqQdms() + "");

                        // Counts the calculator visit before the page opens.
                        CountUtils.incCounterAsyn(Config.COUNTER_FULL_PAYMENT);

                        IntentUtils.startActivity(getActivity(), InsuranceCalcActivity.class, bundle);
                    }
                }
            });


            // The adapter is told how many dealers the response contained; an ad placeholder row
            // is not counted.
            if (carModelBean.getDealers().getDealers() != null) {
                adapter.setCount(carModelDealearModel.getDealers().size());
            }

            adapter.setContentClickListener(contentClickListener);

            // Model data flagged 1 for price guarantee makes the adapter use price id 8400.
            if (carModelBean.getModelPriceGuarantee() == 1) {
                adapter.setPriceId(8400);
            }
            mNoDealerTV.setVisibility(View.GONE);

            // Clearing the pool discards recycled item views, so rows are rebound with new
            // holders. Posting delays the refresh until after the current message on the view's
            // handler.
            mDealerListView.getRecycledViewPool().clear();
            mDealerListView.post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
            CarModelViewpagerHeightUtils.setModelByChildAndItem(0,mType,pagerModel);
            // No extra top margin is needed on the discount layout while dealers are listed.
            setNoneViewMarginTop(DisplayUtils.convertDIP2PX(getActivity(), 0));
        } else {


            // No dealers: the page is reported without data and with error type 1, and the list
            // holds only the ad placeholder or nothing.
            modelRelativeLayoutDiscount.setHaveData(false);
            CarModelViewpagerHeightUtils.PagerModel pagerModel = new CarModelViewpagerHeightUtils.PagerModel();
            pagerModel.isHaveData = false;
            pagerModel.pos = mType;
            pagerModel.showCXYZLAD = showCXYZLAD;
            pagerModel.tab = 0;
            pagerModel.setErrorType(1);

            CarModelViewpagerHeightUtils.setModelByChildAndItem(0,mType,pagerModel);
            List<CarSerialDealer> list = new ArrayList<>();
            if (adTl551 != null) {
                String content = adTl551.getContent();
                String title = adTl551.getTitle();
                if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(title) && (adTl551.getKinds().contains("[" + carModelBean.getKind() + "]") || adTl551.getKinds().contains("[全部]"))) {
                    CarSerialDealer carSerialDealer = new CarSerialDealer();
                    carSerialDealer.setModelAd(1);
                    list.add(carSerialDealer);
                    // When the ad row sits above the no-dealer layout, that layout is pushed down
                    // 80 dp; otherwise its margin is 0.
                    setNoneViewMarginTop(DisplayUtils.convertDIP2PX(getActivity(), 80));
                } else {
                    setNoneViewMarginTop(DisplayUtils.convertDIP2PX(getActivity(), 0));
                }
            } else {
                setNoneViewMarginTop(DisplayUtils.convertDIP2PX(getActivity(), 0));
            }


            // An adapter is created here only if no earlier load built one; either way, setNewData
            // then shows the new short list.
            if(adapter == null) {
                adapter = new CarModelDealerListQuickAdapterNew(this, list, modelType, carSerialId, carSerialName, carModelBean.getKind() + "", 0, true, carModelId, this.modelName, carImgUrl, Config.CAR_MODEL_DEALER_TEL);
                mDealerListView.setAdapter(adapter);
            }

            if(adapter != null) {
                adapter.setNewData(list);
                adapter.notifyDataSetChanged();
            }
            // The no-dealer message stays visible until a later load finds dealers.
            mNoDealerTV.setVisibility(View.VISIBLE);
        }

    }

    private void toDealerMapActivity(CarSerialDealer carSerialDealer) {
        // Passes the dealer's mapX, mapY, name and address to the map page; getContext() must be
        // non-null, so the fragment has to be attached.
        Intent intent = new Intent(getContext(), CarModelDealerMapActivity.class);
        intent.putExtra("jing", carSerialDealer.getMapX());
        intent.putExtra("wei", carSerialDealer.getMapY());
        intent.putExtra("name", carSerialDealer.getDealerName());
        intent.putExtra("address", carSerialDealer.getAddress());
        getContext().startActivity(intent);

    }

    /**
     * Every value goes into the fragment arguments, which Android keeps when it recreates the
     * fragment, and getTransferData reads them back in onCreate.
     */
    public static DelearModelChildFragment newInstance(int type, String carModelId, String carSerialId,
                                                       String carSerialName, String carModelName,
                                                       String carImageUrl) {
        DelearModelChildFragment fragment = new DelearModelChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Config.KEY_CAR_MODEL_ID, carModelId);
        bundle.putString(Config.KEY_CAR_SERIAL_ID, carSerialId);
        bundle.putString("carSerialName", carSerialName);
        bundle.putString(CAR_MODEL_NAME, carModelName);
        bundle.putString(CAR_IMAGE_URL, carImageUrl);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void getTransferData() {
        // Sets carModelId, modelName, the serial fields and mType; carImgUrl is filled later from
        // the model data in onLoadSuccess.
        bundle = getArguments();
        if (bundle != null) {
            carModelId = bundle.getString(Config.KEY_CAR_MODEL_ID);
            modelName = bundle.getString(CAR_MODEL_NAME);
            carSerialId = bundle.getString(Config.KEY_CAR_SERIAL_ID);
            carSerialName = bundle.getString("carSerialName");
            mType = bundle.getInt("type");
            // getUrl already uses the mType and carModelId set just above; the counter receives
            // that URL with "&uuid=" and the serial id appended.
            CountUtils.incCounterAsyn(Config.CAR_MODEL_HOME, getUrl() + "&uuid=" + carSerialId);
        }
    }

    /**
     * Switches the model shown on this page and reloads, with getUrl picking up the new id.
     */
    public void reLoadData(String carModelId) {
        this.carModelId = carModelId;
        loadData();
    }

    private String getUrl() {
        // Pages 0 and 1 ask for pageTab 1, and every other position asks for pageTab 2; mType 2,
        // for example, sends pageTab=2.
        int tab = (mType == 0 || mType == 1) ? 1 : 2;

        // Always requests the first page of up to 100 dealers for the current city, with platform
        // 4, the app version and JSON format.
        UrlBuilder.ParamsBuilder paramsBuilder = UrlBuilder.url(Urls.CAR_SERIAL_DEALER_MODEL_LIST)
            .param("modelId", carModelId).param("pageNo", "1").param("pageSize", "100")
            .param("rid", Env.getCityId()).param("platform", 4).param("pageTab", tab)
            .param("v", Env.versionName);

        paramsBuilder.param("fmt", "json");
        // Also stored in the url field, which loadData then uses for the request.
        url = paramsBuilder.build();
        return url;
    }

    /**
     * onclick
     */
    @Override
    public void onClick(View v) {
        // initListener registers only the four tab views; the other cases fire only if other code
        // sets this fragment as a view's click listener.
        switch (v.getId()) {
            case R.id.model_params_tv:
                Mofang.onExtEvent(getActivity(), 10538, "event", "", 0, null, null, null);
                toCarParamsActivity();
                break;
            case R.id.model_photo_tv:
                Mofang.onExtEvent(getActivity(), 10539, "event", "", 0, null, null, null);
                toCarPhotosActivity();
                break;
            case R.id.model_discount_tv:
                Mofang.onExtEvent(getActivity(), 10540, "event", "", 0, null, null, null);
                toCarDiscountActivity();
                break;
            case R.id.model_comment_tv:
                Mofang.onExtEvent(getActivity(), 10541, "event", "", 0, null, null, null);
                toCarCommentActivity();
                break;
            case R.id.comment_tv:
                Mofang.onExtEvent(getActivity(), 10537, "event", "", 0, null, null, null);
                toCarCommentActivity();
                break;
            case R.id.car_serial_alipay_price:
                Mofang.onExtEvent(getActivity(), Config.CAR_MODEL_AILIPAY, "event", "", 0, null, null, null);
                // Opens the ask-price URL with ACTION_VIEW when it is non-empty. startActivity
                // throws when no app handles the URI, and the catch turns that into a toast.
                String aliPriceUrl = carModelBean.getAskPriceUrl();
                try {
                    if (!TextUtils.isEmpty(aliPriceUrl)) {
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(aliPriceUrl));//Url 就是你要打开的网址
                        intent.setAction(Intent.ACTION_VIEW);
                        startActivity(intent); //启动浏览器
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "没有安装支付宝", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.discount_tv://团购
                Mofang.onExtEvent(getActivity(), 10536, "event", "", 0, null, null, null);
                toCarDiscountActivity();
                break;
            case R.id.model_head_image:
                Mofang.onExtEvent(getActivity(), 10529, "event", "", 0, null, null, null);
                toCarPhotosActivity();
                break;
            case R.id.ad_layout:
                onAdClick();
                break;
            case R.id.ad_text_551_layout:
                onAd551Click();
                break;
            case R.id.fenqi_tv_bottom:
                Mofang.onExtEvent(getActivity(), Config.CAR_MODEL_FENQI_BOTTOM, "event", "", 0, null, null, null);
                toFenQiPage();
                break;
            case R.id.tl_ad_ll:
                onAdTlClick();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the full dealer list for the serial and tells it, through isModelIn, that it was
     * opened from a model page.
     */
    private void onMoreDealerClick() {
        Bundle bundle = new Bundle();
        bundle.putString("id", carSerialId);
        bundle.putString("carModelId", carModelId);
        bundle.putString("modelName", modelName);
        bundle.putString("carImgUrl", carImgUrl);
        bundle.putBoolean("isModelIn", true);
        IntentUtils.startActivity(getActivity(), CarSerialDealerActivity.class, bundle);
    }
    private void onAdClick() {
        // Nothing happens without a cached text ad. Both click counters are hit before the
        // full-screen page opens.
        if (adInfoText != null) {
            AdUtils.incCounterAsyn(adInfoText.getClick3dCounter());
            AdUtils.incCounterAsyn(adInfoText.getClickCounter());
            PullScreenWebView.startFullscreenWebView(getActivity(), PullScreenWebViewActivity.class, adInfoText.getUrl());
        }
    }

    /**
     * 点击广告位置551位置
     */
    private void onAd551Click() {
        // Also returns when detached, because the web view needs the activity.
        if (adText551 == null || getActivity() == null) {
            return;
        }
        AdUtils.incCounterAsyn(adText551.getClick3dCounter());
        AdUtils.incCounterAsyn(adText551.getClickCounter());
        PullScreenWebView.startFullscreenWebView(getActivity(), PullScreenWebViewActivity.class, adText551.getUrl());
    }

    private void onAdTlClick() {
        // Same flow as onAd551Click, but for the shared static adTl551 that also drives the ad row
        // in the list.
        if (adTl551 == null || getActivity() == null) {
            return;
        }
        AdUtils.incCounterAsyn(adTl551.getClick3dCounter());
        AdUtils.incCounterAsyn(adTl551.getClickCounter());
        PullScreenWebView.startFullscreenWebView(getActivity(), PullScreenWebViewActivity.class, adTl551.getUrl());
    }


    /**
     * Dispatches the ad URL through AppUriJumpUtils, then counts both clicks and runs the extra
     * counter URIs returned by getCcArrUris.
     */
    private void creditAdClick() {
        if (newAdInfo == null || getActivity() == null) {
            return;
        }
        AppUriJumpUtils.dispatchByUrl(getActivity(), null, newAdInfo.getUrl());
        AdUtils.incCounterAsyn(newAdInfo.getClickCounter());
        AdUtils.incCounterAsyn(newAdInfo.getClick3dCounter());
        AdUtils.excuAdCount(newAdInfo.getCcArrUris());
    }

    private void toTuanGou() {
        // A non-empty pinTuan value opens the prediction URL in the installment web view with type
        // 2; if that URL is empty, nothing opens. Otherwise the discount detail page opens with
        // groupBuyId.
        if (!TextUtils.isEmpty(carModelBean.getPinTuan()) && getActivity() != null) {

            if (TextUtils.isEmpty(carModelBean.getPredictionUrl())) {
                return;
            } else {
                Mofang.onExtEvent(getActivity(), Config.CAR_MODEL_PINTUAN, "event", "", 0, null, null, null);
                // 站内的http链接改为https
                String pintuanUrl = carModelBean.getPredictionUrl();
                if (!carModelBean.getPredictionUrl().isEmpty() && !carModelBean.getPredictionUrl().contains("nohttps=1")
                        && carModelBean.getPredictionUrl().contains(".carportal.example")
                        && carModelBean.getPredictionUrl().startsWith("http://")) {
                    pintuanUrl = carModelBean.getPredictionUrl().replace("http://", "https://");
                }
                Intent intent = new Intent(getActivity(), PullScreenWebViewActivityForFenqi.class);
                intent.putExtra("carSerialId", carSerialId);
                intent.putExtra("url", pintuanUrl); // 拼团页url
                intent.putExtra("type", 2);
                intent.putExtra("preUrl", getUrl());
                intent.putExtra(Config.KEY_FROM_WHERE, Config.KEY_FROM_CAR_SERIAL);
                startActivity(intent);
            }

        } else {
            Bundle bundle = new Bundle();
            CountUtils.incCounterAsyn(Config.COUNTER_TO_GROUP_BUY);
            bundle.putString("id", groupBuyId);
            bundle.putString("serialId", carSerialId);
            bundle.putString(Config.KEY_URL, getUrl());
            bundle.putString(Config.KEY_FROM_WHERE, Config.KEY_CAR_SERIAL_ID);
            IntentUtils.startActivity(getActivity(), PriceDiscountDetailActivity.class, bundle);
        }
    }


    /**
     * 调用所在的Activity显示车款选择页
     */
    private void openCarModelChooseLayer() {
        FragmentActivity activity = getActivity();
        // The instanceof check also rules out null and any host that is not CarModelActivity.
        if (activity != null && activity instanceof CarModelActivity) {
            ((CarModelActivity) activity).openModelChooseFragment();
        }
    }


    private void toCarCommentActivity() {
        // Opens owner comments for this model, with isModelPage set so the page knows it was
        // opened from a model.
        if (getActivity() == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString(Config.KEY_CAR_MODEL_ID, carModelId);
        bundle.putString(Config.KEY_CAR_SERIAL_ID, carSerialId);
        bundle.putString("carModelName", modelName);
        bundle.putBoolean("isModelPage", true);

        Intent intent = new Intent(getActivity(), CarOwnerCommentActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void toBargainPage() {
        // The model id is sent under both "modelId" and "carModelId", and the image URL under
        // "url".
        Intent intent = new Intent(getActivity(), CarSerialBargainActivity.class);
        intent.putExtra("url", carImgUrl);
        intent.putExtra("id", carSerialId);
        intent.putExtra("modelId", carModelId);
        intent.putExtra("modelName", modelName);
        intent.putExtra("carModelId", carModelId);
        startActivity(intent);
    }

    private void toPriceDownPage() {
        Mofang.onExtEvent(getActivity(), 10543, "event", "", 0, null, null, null);
        // Besides the model fields, the current dealer request URL is passed under KEY_URL.
        Intent intent = new Intent(getActivity(), CarModelPriceDownActivity.class);
        intent.putExtra("url", carImgUrl);
        intent.putExtra("serialId", carSerialId);
        intent.putExtra("modelId", carModelId);
        intent.putExtra("modelName", modelName);
        intent.putExtra("carModelId", carModelId);
        intent.putExtra(Config.KEY_URL, getUrl());
        startActivity(intent);
    }

    /**
     * 分期购车
     */
    private void toFenQiPage() {
        Mofang.onExtEvent(getActivity(), Config.CAR_MODEL_FENQI_BTN_CLICK, "event", "", 0, null, null, null);
        // The plan URL is included only when non-empty. The same activity is opened with type 1
        // here and with type 2 in toTuanGou.
        String url = carModelBean.getPlanUrl();
        final Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(url)) {
            bundle.putString("url", url);
        }
        bundle.putString(Config.KEY_CAR_SERIAL_ID, carSerialId);
        bundle.putString(Config.KEY_CAR_MODEL_ID, carModelId);
        bundle.putString("preUrl", getUrl());
        bundle.putInt("type", 1);
        if (getActivity() != null) {
            IntentUtils.startActivity(getActivity(), PullScreenWebViewActivityForFenqi.class, bundle);
        }
    }

    /**
     * 转到车款参数页
     */
    private void toCarParamsActivity() {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), CarModelParamActivity.class);
            intent.putExtra(Config.KEY_CAR_SERIAL_ID, carSerialId);
            intent.putExtra(Config.KEY_CAR_MODEL_ID, carModelId);
            // The title comes from carModelBean, so this needs a finished load.
            intent.putExtra(Config.KEY_CAR_TITLE, carModelBean.getModelName());
            intent.putExtra("carSerialName", carSerialName);
            startActivity(intent);
        }
    }

    /**
     * 转到车款图片页
     */
    private void toCarPhotosActivity() {
        // Opens only while the activity window has focus, so taps are ignored while another
        // window, such as a dialog, holds focus.
        if (getActivity().hasWindowFocus()) {
            Bundle bundle = new Bundle();
            bundle.putString(Config.KEY_WHERE, "CarModelAactivity");
            bundle.putString("selected_title", "图片列表");
            bundle.putBoolean("isSerialPage", true);
            bundle.putString("detailModelId", carModelId);
            bundle.putString(Config.KEY_CAR_MODEL_ID, carModelId);
            bundle.putString(Config.KEY_CAR_SERIAL_ID, carSerialId);
            bundle.putString(Config.KEY_TITLE, modelName);
            IntentUtils.startActivity(getActivity(), CarPhotoAllActivity.class, bundle);
        }
    }

    /**
     * 转到添加车款对比页面
     */
    private void toCarVsListActivity() {
        // When arguments were set, bundle is that same arguments object, so the "class" entry is
        // added to the fragment's arguments too; the result returns with request code 3.
        if (bundle == null) {
            bundle = new Bundle();
        }
        Mofang.onExtEvent(getActivity(), Config.CAR_MODEL_COMPETE, "event", "", 0, null, null, null);//车款对比页-车款对比按钮
        bundle.putSerializable("class", CarModelActivity.class);
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), CarVsMainActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 3);
        }
    }

    /**
     * 对比
     */
    protected void addOrCancelCompare() {
        if (getActivity() == null) {
            return;
        }
        Mofang.onExtEvent(getActivity(), Config.CARMODEL_TOP, "event", null, 0, null, null, null);//车款页-比较事件
        // The model is added to the comparison only when CarService returns selected data.
        if (CarService.getCarVsSelectedData(getActivity()) != null) {
            CarService.setCarVsSelectItem(carSerialId, carModelId, modelName, carImgUrl, getActivity());
        }
    }

    /**
     * 转到车款优惠页
     */
    private void toCarDiscountActivity() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), CarDiscountActivity.class);
        intent.putExtra(Config.KEY_CAR_SERIAL_ID, carSerialId);
        intent.putExtra(Config.KEY_CAR_MODEL_ID, carModelId);
        // Opens the model's discount page with from_key 0.
        intent.putExtra("from_key", 0);
        startActivity(intent);
    }

    /**
     * 添加到对比的动画
     */
    public static AnimationSet getAddVsAnimationSet(float toX, float toY, long duration) {
        // Combines a horizontal move and a vertical move that keep their own interpolators. With
        // toX 100, toY 300 and duration 400, at 200 ms x is at 50 (linear) while y is at 75
        // (accelerating, 0.5 squared times 300), so the path curves.
        AnimationSet mAnimationSet = new AnimationSet(false);
        TranslateAnimation animation1 = new TranslateAnimation(0.0F, toX, 0.0F, 0.0F);
        animation1.setInterpolator(new LinearInterpolator());
        TranslateAnimation animation2 = new TranslateAnimation(0.0F, 0.0F, 0.0F, toY);
        animation2.setInterpolator(new AccelerateInterpolator());
        mAnimationSet.addAnimation(animation1);
        mAnimationSet.addAnimation(animation2);
        mAnimationSet.setDuration(duration);
        // With fill-after off, the view goes back to its original place once the animation ends.
        mAnimationSet.setFillAfter(false);
        return mAnimationSet;
    }

    @Override
    public void onDestroy() {
        // Matches the register in onCreate, so no CityEvent reaches a destroyed fragment.
        BusProvider.getEventBusInstance().unregister(this);
        super.onDestroy();
    }


    /**
     * Pulls the value of the hidden modelName input out of an HTML string: given <input
     * type="hidden" id="modelName" value="X"/> it returns X. Empty input or a missing marker
     * returns "", and a missing closing "\"/>" makes substring throw, which also yields "".
     */
    public static String getModelNameByHtml(String yearShortname) {
        try {
            if (TextUtils.isEmpty(yearShortname)) {
                return "";
            }
            int start = yearShortname.indexOf("<input type=\"hidden\" id=\"modelName\" value=\"");
            if (start < 0) {
                return "";
            }
            yearShortname = yearShortname.substring(start + "<input type=\"hidden\" id=\"modelName\" value=\"".length());
            return yearShortname.substring(0, yearShortname.indexOf("\"/>"));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public void share() {
        // Shares only after model data has loaded; before that, a toast asks the user to wait.
        if (carModelBean == null) {
            ToastUtils.show(getActivity(), "图片下载中，请稍后", Toast.LENGTH_SHORT);
            return;
        }
        MFSnsShareContent content = new MFSnsShareContent();
        // The default description is written into the bean, so later shares reuse it.
        if (TextUtils.isEmpty(carModelBean.getShareDesc())) {
            carModelBean.setShareDesc("查看更多高清实拍图，点击看看。");
        }
        content.setContent(carModelBean.getModelName());
        content.setQqWeiboHideContent(carModelBean.getShareDesc());
        content.setDescription(carModelBean.getShareDesc());
        content.setWapUrl(carModelBean.getShareUrl());
        content.setUrl(carModelBean.getShareUrl());
        content.setHideContent(getString(R.string.fentara_topic)
                + carModelBean.getShareUrl()
                + "，下载地址：http://www1.carportal.example/mobile/download.html");
        content.setTitle(carModelBean.getModelName());
        // Falls back to a fixed image URL when the model has no 200x150 image.
        if (!TextUtils.isEmpty(carModelBean.getUrl_200x150())) {
            content.setImage(carModelBean.getUrl_200x150());
        } else {
            content.setImage("https://www1.carportal.example/app/84.jpg?20150923");
        }

        // The share listener receives a page label and the share URL.
        MFSnsService.shareOri(getActivity(), content, new MFSnsShareExceptDesc(),
                new MFSnsShareAdapterListener("车型页-分享页面", carModelBean.getShareUrl()), null, null);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The adapter is created in onLoadSuccess, so this forwarding relies on a load having
        // completed.
        adapter.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    /**
     * Builds the same kind of PagerModel as onLoadSuccess, with tab 0 at position mType; the error
     * paths pass showCXYZLAD 0, no data and error type 3.
     */
    private void setPageModel(int showCXYZLAD, boolean isHaveData, int errorType) {
        CarModelViewpagerHeightUtils.PagerModel pagerModel = new CarModelViewpagerHeightUtils.PagerModel();
        pagerModel.isHaveData = isHaveData;
        pagerModel.pos = mType;
        pagerModel.showCXYZLAD = showCXYZLAD;
        pagerModel.tab = 0;
        pagerModel.setErrorType(errorType);
        CarModelViewpagerHeightUtils.setModelByChildAndItem(0,mType,pagerModel);
    }

    /**
     * Takes pixels, so callers convert from dp first; the cast requires the discount layout to sit
     * inside a RelativeLayout.
     */
    private void setNoneViewMarginTop(int height) {
        if(modelRelativeLayoutDiscount != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) modelRelativeLayoutDiscount.getLayoutParams();
            layoutParams.topMargin = height;
            modelRelativeLayoutDiscount.setLayoutParams(layoutParams);
        }
    }

}
