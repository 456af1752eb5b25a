/*
 * Shows one car model's detail page. getTransferData reads the model and serial ids from the
 * arguments, and onCreateView builds the view tree once. loadData then requests the model JSON
 * with FORCE_NETWORK; if that fails, networkHandler repeats the same URL with FORCE_CACHE through
 * cacheHandler. Either handler parses the reply into the static carModelBean. onLoadSuccess fills
 * the price, electric-car, group-buy, ad and dealer views from it, and setClickableAndColor
 * enables or greys the bottom entries by sale state. A ViewPager holds a dealer child and a
 * discount child, and the static CarModelViewpagerHeightUtils.tab decides which child the shared
 * filter buttons drive.
 */
package cn.com.fentara.android.browser.module.library.model;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.core.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.FentaraBrowser;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.model.CarModelBean;
import cn.com.fentara.android.browser.model.CarSerialDealer;
import cn.com.fentara.android.browser.model.PullScreenWebView;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.bbs.event.CityEvent;
import cn.com.fentara.android.browser.module.home.ViewPagerIndicator;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.module.library.photos.ui.CarPhotoAllActivity;
import cn.com.fentara.android.browser.module.library.review.CarOwnerCommentActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialBargainActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialDealerActivity;
import cn.com.fentara.android.browser.module.library.serial.JqDjAd;
import cn.com.fentara.android.browser.module.library.serial.adapter.CarModelCompeteAdapter;
import cn.com.fentara.android.browser.module.library.serial.adapter.CarModelDealerListQuickAdapterNew;
import cn.com.fentara.android.browser.module.library.serial.adapter.OnContentClickListener;
import cn.com.fentara.android.browser.module.library.vs.CarVsMainActivity;
import cn.com.fentara.android.browser.module.more.discount.PriceDiscountDetailActivity;
import cn.com.fentara.android.browser.module.subscibe.event.CarDiscountActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.AsyncDownloadUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.DialogUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.activity.CarAdActivity;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivityForFenqi;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fentara.android.common.ui.dialog.RequestPermissionDialog;
import cn.com.fentara.android.common.widget.CustomException;

import com.google.gson.Gson;
import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsService;
import com.velrelin.android.develop.sns.MFSnsShareContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车型页面
 */
public class CarModelFragment extends BaseFragment implements OnClickListener {

    /** 车型名称 */
    private TextView mModelNameTv;
    /** 车型配置 */
    private TextView mConfigTv;
    /**
     * Caption shown beside mPriceTv. onLoadSuccess sets it to the local-lowest-price caption when
     * getMinPrice is non-empty. Otherwise it gets an official or presale caption chosen from the
     * exact state string.
     */
    private TextView mLowPriceTv;
    private TextView mPriceTv;
    /**
     * Bottom price button. setClickableAndColor sets its text mAskPriceTv to "获取底价" or "预约试驾".
     * toCarModelQueryPriceActivity branches on that text, so the text decides whether a tap opens
     * the reserve-drive flow or the query-price flow.
     */
    private RelativeLayout mAskPriceLayout;
    private TextView mAskPriceTv;
    private TextView mBargainTextTv;
    private RelativeLayout mBargainLayout;
    private TextView mVsAddTv;
    private TextView mFenQiTextTv;
    private TextView mBargainTv;
    private TextView mPriceDownTextTv;
    /**
     * Bottom phone entry. onLoadSuccess enables it with the normal icon only when getModelPhone is
     * non-empty; otherwise it is disabled, grey and uses the disabled icon.
     */
    private TextView fhonecall_tv_bottom;
    private RelativeLayout mFenQiLayout;
    private RelativeLayout mPriceDownLayout;
    /**
     * Row made visible in onLoadSuccess only when LibEnv.alipayAskPrice == 1 and the state is
     * exactly "在售" or "停产在售". Only in that case does it receive this fragment as click listener,
     * which routes to the car_serial_alipay_price case in onClick.
     */
    private LinearLayout ailipay;
    private TextView mDiscountTv;
    private TextView mCommentTv;
    private TextView mPlanTv;
    private RelativeLayout mInfoLayout;
    /**
     * 经销商列表adapter
     */
    private CarModelDealerListQuickAdapterNew adapter;
    private CarModelCompeteAdapter competeAdapter;
    /**
     * The two child pages in fixed order: index 0 is dealearFragment and index 1 is
     * discountFragment. ViewPagerModelAdapter returns them by position, and getPageTitle and the
     * tab values 0 and 1 rely on this same order.
     */
    private ArrayList<Fragment> fragmentsList;
    /**
     * Inflated once in onCreateView and kept for the fragment's life. Later onCreateView calls
     * return this same tree after detaching it from its previous parent.
     */
    private View contentView;
    /** 车型参数 */
    private TextView mParamsTv;
    /** 车图片 */
    private ImageView mHeadIv;
    private RelativeLayout mHeadLayout;
    /**
     * Starts as the CAR_MODEL_NAME argument and is shown before any data arrives. onLoadSuccess
     * replaces it with getYearShortName when that is non-empty, and the intents built by the to*
     * methods pass this value on.
     */
    private String modelName;
    /**
     * Image-loader configuration whose default image resource is drawableId; both are set in
     * initData before loadData runs.
     */
    private ImageLoaderConfig configs;
    private TextView mGroupBuyTv;
    private TextView mOldPriceTv;
    private TextView mFenQiTv;
    private TextView mAdTv;
    private TextView mAdTv551;
    private TextView mAdCreditTv;
    private TextView car_model_ad_option;
    private TextView mAdIcon;
    private TextView ad_tag_option;
    private int drawableId;
    /**
     * Assigned only in onLoadSuccess from getUrl_200x150. It is therefore still null when
     * initFragment passes it to the child fragments during the first onCreateView.
     */
    private String carImgUrl;
    protected LinearLayout ll_header_contain;
    private RelativeLayout discount_layout;
    /**
     * Header height in pixels, measured by global-layout listeners after layout. cal copies it
     * into CarModelActivity.mHeightT after each load.
     */
    private int height;
    private TextView tv_maxdiscount;
    private TextView tv_vs_new, tv_ask_modelprice_new;
    private RelativeLayout re_vs_new;
    private ImageView mBottomVsIv;
    private TextView mTotalTv;
    private TextView official_price_new;
    private TextView price_new;
    private TextView discount_tip_tv;
    private TextView discount_text;
    private TextView tv_price_new, tv_price_new_tip;
    private LinearLayout butie_price_layout;
    private TextView butie_price_new, butie_price_new_tip;
    private ImageView iv_line1;

    private View line_ss, view_xy;

    /**
     * Only assigned at this declaration, so onLoadSuccess always takes the branch that titles the
     * activity with carSerialName.
     */
    private boolean showTag = false;
    private RelativeLayout re_param_new;

    /**
     * These accessors hand the compare button, its label, view_xy and the header container to
     * other classes, which may read or replace them.
     */
    public RelativeLayout getRe_vs_new() {
        return re_vs_new;
    }

    public void setRe_vs_new(RelativeLayout re_vs_new) {
        this.re_vs_new = re_vs_new;
    }

    public TextView getTv_vs_new() {
        return tv_vs_new;
    }

    public void setTv_vs_new(TextView tv_vs_new) {
        this.tv_vs_new = tv_vs_new;
    }

    public View getView_xy() {
        return view_xy;
    }

    public LinearLayout getLl_header_contain() {
        return ll_header_contain;
    }

    public void setLl_header_contain(LinearLayout ll_header_contain) {
        this.ll_header_contain = ll_header_contain;
    }

    private LinearLayout mFunctionLayout;
    private RelativeLayout mGroupBuyLayout;
    private RelativeLayout groupAdLayout;
    private TextView groupAdTitle;
    private RelativeLayout mAdLayout;
    private RelativeLayout mAdLayout551;

    /**
     * Comes from the "carSerialName" argument. When that is empty, onLoadSuccess fills it from
     * getSerialGorup and sets the activity title; after that it is non-empty and the title is not
     * set again.
     */
    private String carSerialName;

    /**
     * Layout params of mVsAddTv, captured once in initView. startCompareAnimation reapplies them
     * on each run so the flying label always starts from its layout position.
     */
    private RelativeLayout.LayoutParams params;
    /**
     * 车型照片标签引用
     */
    private TextView mPhotoTv;

    /**
     * Overlay for loading and error states. loadData calls loading(); success paths call loaded();
     * failures make it visible with setNetworkException(). Its reload button calls loadData.
     */
    private CustomException exceptionView;
    /***
     * 当前是否为优惠页签
     */
    public static boolean isNeedLoadMore;
    /**
     * Argument key for the model name. newInstance stores its minPrice parameter under this key,
     * and getTransferData reads the same key back into modelName.
     */
    private static final String CAR_MODEL_NAME = "carModelName";
    /**
     * Static, so every instance shares it. Each successful parse in either handler replaces it,
     * and share, phoneCall, onRequestPermissionsResult and several click handlers read whatever
     * the latest load produced.
     */
    public static CarModelBean carModelBean;
    /**
     * Dealer last tapped in the dealer list, kept for toDealerMapActivity.
     */
    CarSerialDealer carSerialDealer = null;
    /**
     * Ad found in the cache under adMark. Until a load supplies adMark, the key is the empty
     * string.
     */
    private AdUtils.AdInfo newAdInfo;
    private AdUtils.AdInfo adInfoText;
    private AdUtils.AdInfo adInfoPic;
    private AdUtils.AdInfo adText551;
    private AdUtils.AdInfo adTl551;
    private String adUrlText;
    private String adUrlPic;
    private String adMark = "";
    /**
     * Starts as on-sell and is reset by setClickableAndColor. onLoadSuccess calls
     * setClickableAndColor before it builds the dealer adapter, so the adapter receives the state
     * of the current load.
     */
    CarSerialActivity.ModelType modelType = CarSerialActivity.ModelType.MODEL_ON_SELL;
    // 滚动布局
    private NestedScrollView scrollView;
    /**
     * Created when the fragment object is constructed. onEvent uses it to delay a reload after a
     * city change.
     */
    private Handler handler = new Handler();
    /**
     * Cleared at the start of loadData and when the cache request also fails. It becomes true only
     * after onLoadSuccess passes its null checks, so isLoadSuccess() reports whether the page
     * holds data from the latest attempt.
     */
    private boolean isLoadSuccess = false;
    private TextView addVs;
    /**
     * During loading loadData sets this to INVISIBLE, which keeps its space, while scrollView
     * becomes GONE. The delayed runnables in both handlers make both visible again.
     */
    private View mBottomView;
    private static final String CAR_IMAGE_URL = "carImageUrl";

    private TextView rangTv;
    private ImageView rangIm;
    private TextView rangNumTv;
    private TextView rangUnitTv;
    private TextView power_tv;
    private TextView powerunit_tv;
    private TextView powernum_tv;
    private TextView capacity_tv;
    private TextView capacity_unit_tv;
    private TextView capacity_num_tv;
    private TextView charge_tv;
    private TextView charge_unit_tv;
    private TextView charge_num_tv;
    /**
     * Initially the argument value, then overwritten with getSerialId from each loaded bean. getAd
     * builds its ad URL from this field, so a city-change reload uses the serial id from the last
     * response.
     */
    private String carSerialId;
    /**
     * The only model identifier sent in the request that getUrl builds. reLoadData replaces it
     * before fetching again.
     */
    private String carModelId;
    private LinearLayout paramsLayout;
    private View real_price_layout;
    private TextView real_price;
    /**
     * Parsed in getAd's background step. onLoadSuccess uses it only if that request finished
     * first; otherwise the group ad stays hidden until the next load.
     */
    private JqDjAd jqDjAd;
    private AnimationSet set;
    /**
     * Last URL built by getUrl. It is reused as the request URL, as the final argument of both
     * model requests, and as the url passed to the query-price screen.
     */
    private String url;
    private ViewPagerIndicator indicator_carmodel;
    /**
     * This pager and the current child are static, so they refer to the most recently created
     * fragment until that fragment is destroyed.
     */
    public static ViewPager viewpager_model;
    private ViewPagerModelAdapter viewPagerModelAdapter;
    /**
     * Static. initFragment sets it to the dealer child and the indicators swap it when the page
     * changes. onDestroy clears it only if it still points at one of this instance's children.
     */
    public static Fragment currentChildFragment;
    private Fragment dealearFragment;
    private Fragment discountFragment;
    private String groupBuyId;
    /**
     * Coupon count, written only by networkHandler. A page rendered from cacheHandler keeps the
     * value from the previous network response, which is 0 if there was none.
     */
    private int modelkycCouponCount = 0;// kyc优惠券张数

    /**
     * Two rows of filter buttons, one per tab: reply_layout_opt belongs to the dealer tab and
     * reply_layout_optDiscount to the discount tab. The indicators show one row and hide the
     * other, and every button forwards clickOne, clickTwo or clickThree to the child chosen by
     * CarModelViewpagerHeightUtils.tab.
     */
    public RelativeLayout reply_layout_opt;
    public RelativeLayout reply_layout_optDiscount;
    public TextView replyShowAll;
    public TextView replyShowUnRead;
    public TextView big_maxdiscount;

    public TextView replyShowAllDiscount;
    public TextView replyShowUnReadDiscount;
    public TextView big_maxdiscountDiscount;
    /**
     * Given an empty click listener in initView. That makes it clickable, so it consumes taps
     * instead of letting them reach the views beneath it.
     */
    private RelativeLayout mOptionLayout;

    private ViewPagerIndicator indicator_carmodel_optipon;

    /**
     * Implemented by the host and set through setToActivityInterface. topVsClick fires when
     * re_vs_new is tapped, and nothing happens if no host has registered.
     */
    public interface ToActivityInterface {
        void topVsClick();
    }

    /**
     * Both the ad request and the model request include the current city, so a CityEvent from the
     * bus triggers both again after 250 ms.
     */
    public void onEvent(CityEvent cityEvent) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getAd();
                loadData();
            }
        }, 250);
    }

    /**
     * getTransferData must run before getAd because the ad URL needs carSerialId from the
     * arguments. Registering on the bus here is matched by the unregister call in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTransferData();
        BusProvider.getEventBusInstance().register(this);
        getAd();
    }

    /**
     * Handler for the FORCE_NETWORK request that loadData starts. It parses on the callback side,
     * not in doInBackground.
     */
    RequestCallBackHandler networkHandler = new RequestCallBackHandler() {
        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onFailure(int i, Exception e) {
            HttpManager.getInstance().asyncRequest(url, cacheHandler, HttpManager.RequestType.FORCE_CACHE, url);
        }

        @Override
        public void onResponse(Object o, HttpManager.PCResponse response) {
            String responseText = response.getResponse();
            if (!TextUtils.isEmpty(responseText)) {
                try {
                    // Gson fills the bean from the JSON body. A parse error, or an exception
                    // thrown later in onLoadSuccess, lands in the catch below and shows the
                    // network-error view.
                    carModelBean = new Gson().fromJson(responseText, CarModelBean.class);
                    if (null != carModelBean) {
                        modelkycCouponCount = carModelBean.getKycCouponCount(); // KYC优惠相关信息
                    }
                    // onLoadSuccess fills the views while scrollView is still GONE. The runnable
                    // 400 ms later then hides the loading overlay and reveals the content and the
                    // bottom bar.
                    onLoadSuccess();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            exceptionView.loaded();
                            scrollView.setVisibility(View.VISIBLE);
                            mBottomView.setVisibility(View.VISIBLE);

                        }
                    }, 400);

                } catch (Exception e) {
                    e.printStackTrace();
                    exceptionView.getExceptionView().setVisibility(View.VISIBLE);
                    exceptionView.setNetworkException();
                }
            } else {
                // An empty body is treated like a failure. This handler does not fall back to the
                // cache here; it shows the error view at once.
                exceptionView.loaded();
                exceptionView.getExceptionView().setVisibility(View.VISIBLE);
                exceptionView.setNetworkException();
            }
            // Runs after success, error and empty bodies alike, so the header height is
            // re-measured whichever branch was taken.
            cal();

        }

    };

    /**
     * Second stage of a load, used only after the network request failed. It renders cached JSON
     * when present and shows the error view otherwise.
     */
    RequestCallBackHandler cacheHandler = new RequestCallBackHandler() {
        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onFailure(int i, Exception e) {
            // Both network and cache have failed. The flag stays false, the error view is shown,
            // and the exception is passed to AsyncDownloadUtils.exceptionHandler with the current
            // activity.
            isLoadSuccess = false;
            exceptionView.loaded();
            exceptionView.getExceptionView().setVisibility(View.VISIBLE);
            exceptionView.setNetworkException();
            AsyncDownloadUtils.exceptionHandler(getActivity(), e);
            cal();

        }

        @Override
        public void onResponse(Object o, HttpManager.PCResponse response) {
            String responseText = response.getResponse();
            if (!TextUtils.isEmpty(responseText)) {
                // The overlay is dismissed before parsing and again in the delayed runnable.
                // Unlike networkHandler, this path does not update modelkycCouponCount.
                exceptionView.loaded();
                try {
                    carModelBean = new Gson().fromJson(responseText, CarModelBean.class);
                    onLoadSuccess();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.setVisibility(View.VISIBLE);
                            mBottomView.setVisibility(View.VISIBLE);
                            exceptionView.loaded();
                        }
                    }, 400);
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
            cal();
        }
    };

    /**
     * The request combines the serial id with Env.proName and Env.cityName joined without a
     * separator. For example, serial "12" with province "A" and city "B" gives
     * "?serialId=12&userArea=AB". Both callbacks leave the UI alone; the parsed jqDjAd is only
     * read by the next onLoadSuccess.
     */
    private void getAd() {
        HttpManager.getInstance()
                .asyncRequest(Urls.CAR_MODEL_AD + "?serialId=" + carSerialId + "&userArea=" + Env.proName + Env.cityName, new RequestCallBackHandler() {
                    @Override
                    public Object doInBackground(HttpManager.PCResponse pcResponse) {
                        // Parsing runs in doInBackground, so jqDjAd is already assigned by the
                        // time onResponse is called.
                        jqDjAd = JsonUtils.fromJson(pcResponse.getResponse(), JqDjAd.class);
                        return null;
                    }

                    @Override
                    public void onFailure(int i, Exception e) {

                    }

                    @Override
                    public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                    }
                }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, Urls.GUESS_YOU_LIKE, null, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first call builds everything, and the order matters. initFragment must come before
        // initView, because initViewPager hands fragmentsList to the adapter. initView must come
        // before initListener, which needs the views. initData ends with loadData, which needs
        // scrollView and exceptionView.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.car_model_fragment, null);
            initFragment();
            initView(contentView);
            initListener();
            getUrl();
            initData();
            // Resets the shared tab index so the filter buttons target the dealer child (index 0),
            // which is also the page the pager shows first.
            CarModelViewpagerHeightUtils.tab = 0;
        } else {
            // On later calls the cached tree may still be attached to the old container. It is
            // detached so it can be returned and attached again.
            ViewGroup mRootView = (ViewGroup) contentView.getParent();
            if (mRootView != null) {
                mRootView.removeAllViewsInLayout();
            }
        }
        return contentView;
    }

    /**
     * Both children receive the ids, names and image URL held right now, plus this fragment.
     * Dealer is added first and discount second, matching the page titles and tab values 0 and 1.
     */
    private void initFragment() {
        fragmentsList = new ArrayList<>();
        dealearFragment = DealearModelFragment.newInstance(0, carModelId, carSerialId, carSerialName, modelName, carImgUrl, this);
        currentChildFragment = dealearFragment;
        discountFragment = DiscountModelFragment.newInstance(1, carModelId, carSerialId, carSerialName, modelName, carImgUrl, this);
        fragmentsList.add(dealearFragment);
        fragmentsList.add(discountFragment);
    }

    /**
     * Registers this fragment for most clickable views; onClick then dispatches on the view id.
     * re_vs_new gets its own listener that goes to the host interface instead.
     */
    private void initListener() {
        mConfigTv.setOnClickListener(this);
        mParamsTv.setOnClickListener(this);
        re_param_new.setOnClickListener(this);
        mFenQiLayout.setOnClickListener(this);
        mPriceDownLayout.setOnClickListener(this);
        mBargainLayout.setOnClickListener(this);
        mInfoLayout.setOnClickListener(this);
        mGroupBuyLayout.setOnClickListener(this);
        groupAdLayout.setOnClickListener(this);
        mBottomVsIv.setOnClickListener(this);
        mPhotoTv.setOnClickListener(this);
        mFenQiTv.setOnClickListener(this);
        mAskPriceLayout.setOnClickListener(this);
        tv_ask_modelprice_new.setOnClickListener(this);
        mDiscountTv.setOnClickListener(this);
        mCommentTv.setOnClickListener(this);
        mAdCreditTv.setOnClickListener(this);
        car_model_ad_option.setOnClickListener(this);
        mAdIcon.setOnClickListener(this);
        mAdLayout.setOnClickListener(this);
        mAdLayout551.setOnClickListener(this);
        mHeadIv.setOnClickListener(this);
        // Retrying from the error view simply reruns the whole loadData sequence.
        exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                loadData();
            }
        });
        ll_header_contain.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so it runs on one layout pass only. After
                // that, height holds the header height from the first layout.
                ll_header_contain.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                height = ll_header_contain.getHeight();
                ll_header_contain.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("viewsize", "w:" + ll_header_contain.getWidth() + "----h:" + ll_header_contain.getHeight());
                    }
                }, 300);
                Log.e("userC", "ll_header_contain===" + height);
            }
        });
        re_vs_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (toActivityInterface != null) {
                    toActivityInterface.topVsClick();
                }

            }
        });

        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            }
        });

    }

    /**
     * When the fragment becomes visible again, the header is re-measured. The read is posted after
     * the next global layout so getHeight reflects the new pass.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ll_header_contain.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ll_header_contain.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    ll_header_contain.post(new Runnable() {
                        @Override
                        public void run() {
                            height = ll_header_contain.getHeight();
                            Log.e("userB", "height" + height);
                        }
                    });

                }
            });
        }
    }

    /**
     * 初始化数据 内部有异步 加载更新
     */
    private void initData() {
        // Refreshes the compare counter, prepares the default-image config and starts the first
        // network load. The loaded data is applied later by the request callbacks.
        updateVsNum();
        drawableId = R.drawable.car_serial_head_img_default;
        configs = new ImageLoaderConfig.Builder().build();
        configs.setDefResId(drawableId);
        loadData();
    }

    /**
     * Looks up every view. Several are wired here rather than in initListener, such as the phone
     * button and the two rows of filter buttons, which depend on the tab index.
     */
    private void initView(View contentView) {
        mOptionLayout = (RelativeLayout) contentView.findViewById(R.id.option_layout);
        mOptionLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        ad_tag_option = (TextView) contentView.findViewById(R.id.ad_tag_option);
        tv_price_new = (TextView) contentView.findViewById(R.id.tv_price_new);
        tv_price_new_tip = (TextView) contentView.findViewById(R.id.tv_price_new_tip);

        line_ss = contentView.findViewById(R.id.line_ss);
        official_price_new = (TextView) contentView.findViewById(R.id.official_price_new);
        price_new = (TextView) contentView.findViewById(R.id.price_new);
        butie_price_layout = (LinearLayout) contentView.findViewById(R.id.butie_price_layout);
        butie_price_new_tip = (TextView) contentView.findViewById(R.id.butie_price_new_tip);
        butie_price_new = (TextView) contentView.findViewById(R.id.butie_price_new);
        iv_line1 = (ImageView) contentView.findViewById(R.id.iv_line1);

        discount_tip_tv = (TextView) contentView.findViewById(R.id.discount_tip_tv);
        discount_text = (TextView) contentView.findViewById(R.id.discount_text);

        discount_layout = (RelativeLayout) contentView.findViewById(R.id.discount_layout);
        ll_header_contain = (LinearLayout) contentView.findViewById(R.id.ll_header_contain);
        tv_maxdiscount = (TextView) contentView.findViewById(R.id.tv_maxdiscount);
        view_xy = contentView.findViewById(R.id.view_xy);
        tv_ask_modelprice_new = (TextView) contentView.findViewById(R.id.tv_ask_modelprice_new);

        mHeadLayout = (RelativeLayout) contentView.findViewById(R.id.head_image);
        mInfoLayout = (RelativeLayout) contentView.findViewById(R.id.car_info_ll);
        mFunctionLayout = (LinearLayout) contentView.findViewById(R.id.function_layout);
        mHeadIv = (ImageView) contentView.findViewById(R.id.model_head_image);
        mModelNameTv = (TextView) contentView.findViewById(R.id.model_name);
        mModelNameTv.setOnClickListener(this);
        mConfigTv = (TextView) contentView.findViewById(R.id.config_name);
        mConfigTv.setOnClickListener(this);
        mPriceTv = (TextView) contentView.findViewById(R.id.price);
        mPriceTv.setOnClickListener(this);
        mLowPriceTv = (TextView) contentView.findViewById(R.id.official_price);
        mLowPriceTv.setOnClickListener(this);
        mParamsTv = (TextView) contentView.findViewById(R.id.params_tv);

        re_param_new = (RelativeLayout) contentView.findViewById(R.id.re_param_new);
        tv_vs_new = (TextView) contentView.findViewById(R.id.tv_vs_new);
        re_vs_new = (RelativeLayout) contentView.findViewById(R.id.re_vs_new);
        mBottomVsIv = (ImageView) contentView.findViewById(R.id.car_compare_bottom);
        mPhotoTv = (TextView) contentView.findViewById(R.id.photo_tv);
        mFenQiTv = (TextView) contentView.findViewById(R.id.fenqi_tv_bottom);

        mFenQiLayout = (RelativeLayout) contentView.findViewById(R.id.fen_qi_layout);
        fhonecall_tv_bottom = (TextView) contentView.findViewById(R.id.fhonecall_tv_bottom);
        fhonecall_tv_bottom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Mofang.onExtEvent(getActivity(), 12126, "event", "", 0, null, null, null);
                // The bean can still be null before the first successful load. In that case the
                // tap is reported but no call flow starts.
                if (carModelBean != null)
                    phoneCall(carModelBean.getModelPhone(), "");
            }
        });
        mAskPriceLayout = (RelativeLayout) contentView.findViewById(R.id.ask_price_layout_bottom);
        mAskPriceTv = (TextView) contentView.findViewById(R.id.ask_price_tv_bottom);

        addVs = (TextView) contentView.findViewById(R.id.car_add_vs_number);
        mDiscountTv = (TextView) contentView.findViewById(R.id.discount_tv);
        mCommentTv = (TextView) contentView.findViewById(R.id.comment_tv);
        mPriceDownLayout = (RelativeLayout) contentView.findViewById(R.id.price_down_layout);
        mVsAddTv = (TextView) contentView.findViewById(R.id.vs_add_ani_tv);
        mTotalTv = (TextView) contentView.findViewById(R.id.total);
        mPlanTv = (TextView) contentView.findViewById(R.id.plan_tv);
        mFenQiTextTv = (TextView) contentView.findViewById(R.id.fen_qi_tv);

        mGroupBuyTv = (TextView) contentView.findViewById(R.id.car_serial_group_buy_title);
        mAdTv = (TextView) contentView.findViewById(R.id.ad_text);
        mAdTv551 = (TextView) contentView.findViewById(R.id.ad_text_551);
        mAdLayout = (RelativeLayout) contentView.findViewById(R.id.ad_layout);
        mAdLayout551 = (RelativeLayout) contentView.findViewById(R.id.ad_text_551_layout);
        mAdCreditTv = (TextView) contentView.findViewById(R.id.car_model_ad);
        car_model_ad_option = (TextView) contentView.findViewById(R.id.car_model_ad_option);
        mAdIcon = (TextView) contentView.findViewById(R.id.ad_tag);

        mBargainTextTv = (TextView) contentView.findViewById(R.id.bargain_text);
        mBargainTv = (TextView) contentView.findViewById(R.id.bargain_tv);
        mPriceDownTextTv = (TextView) contentView.findViewById(R.id.price_down_tv);

        mBargainLayout = (RelativeLayout) contentView.findViewById(R.id.bargain_layout);
        mGroupBuyLayout = (RelativeLayout) contentView.findViewById(R.id.car_serial_group_buy_layout);
        groupAdLayout = (RelativeLayout) contentView.findViewById(R.id.car_serial_group_ad_layout);
        groupAdTitle = (TextView) contentView.findViewById(R.id.car_serial_group_ad_title);

        // These layout params are kept so that startCompareAnimation can restore the label's
        // position before each run.
        params = (RelativeLayout.LayoutParams) mVsAddTv.getLayoutParams();
        exceptionView = (CustomException) contentView.findViewById(R.id.exceptionView);
        mOldPriceTv = (TextView) contentView.findViewById(R.id.old_price);
        mOldPriceTv.setOnClickListener(this);
        // ORs the strike-through bit into the existing paint flags, so the old price is drawn
        // crossed out while the other flags are kept.
        mOldPriceTv.getPaint().setFlags(mOldPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The id comes from com.aliyun.demo.R rather than this app's R class.
        scrollView = (NestedScrollView) contentView.findViewById(com.aliyun.demo.R.id.scrollView);
        scrollView.setNestedScrollingEnabled(true);
        mBottomView = contentView.findViewById(R.id.bottom_content);

        // Shows the name passed in the arguments right away. onLoadSuccess replaces it with the
        // year short name once data arrives.
        if (!TextUtils.isEmpty(modelName)) {
            mModelNameTv.setText(modelName);
        }

        // The electric-car parameter views live inside paramsLayout and are looked up relative to
        // it. onLoadSuccess shows this block only when getNpDccdsName is non-empty.
        paramsLayout = (LinearLayout) contentView.findViewById(R.id.electcar_model_params);
        rangTv = (TextView) paramsLayout.findViewById(R.id.electcar_params_range_tv);
        rangIm = (ImageView) paramsLayout.findViewById(R.id.electcar_params_range_im);
        rangNumTv = (TextView) paramsLayout.findViewById(R.id.electcar_params_range_num_tv);
        rangUnitTv = (TextView) paramsLayout.findViewById(R.id.electcar_params_range_unit_tv);

        power_tv = (TextView) paramsLayout.findViewById(R.id.electcar_params_power_tv);
        powerunit_tv = (TextView) paramsLayout.findViewById(R.id.electcar_params_power_unit_tv);
        powernum_tv = (TextView) paramsLayout.findViewById(R.id.electcar_params_power_numtv);

        capacity_tv = (TextView) paramsLayout.findViewById(R.id.electcar_params_capacity_tv);
        capacity_unit_tv = (TextView) paramsLayout.findViewById(R.id.electcar_params_capacity_unit_tv);
        capacity_num_tv = (TextView) paramsLayout.findViewById(R.id.electcar_params_capacity_num_tv);

        charge_tv = (TextView) paramsLayout.findViewById(R.id.electcar_params_charge_tv);
        charge_unit_tv = (TextView) paramsLayout.findViewById(R.id.electcar_params_charge_unit_tv);
        charge_num_tv = (TextView) paramsLayout.findViewById(R.id.electcar_params_charge_num_tv);

        ailipay = (LinearLayout) contentView.findViewById(R.id.car_serial_alipay_price);

        real_price_layout = contentView.findViewById(R.id.real_price_layout);
        real_price = (TextView) contentView.findViewById(R.id.real_price);

        indicator_carmodel = (ViewPagerIndicator) contentView.findViewById(R.id.indicator_carmodel);
        indicator_carmodel_optipon = (ViewPagerIndicator) contentView.findViewById(R.id.indicator_carmodel_optipon);
        // Must run after both indicators are found and after initFragment, since it hooks both
        // indicators to the pager and builds the adapter over fragmentsList.
        initViewPager(contentView);

        replyShowAll = (TextView) contentView.findViewById(R.id.reply_show_all_opt);
        replyShowUnRead = (TextView) contentView.findViewById(R.id.reply_show_unread_opt);
        big_maxdiscount = (TextView) contentView.findViewById(R.id.big_maxdiscount_opt);
        reply_layout_opt = (RelativeLayout) contentView.findViewById(R.id.reply_layout_opt);
        reply_layout_opt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        replyShowAllDiscount = (TextView) contentView.findViewById(R.id.reply_show_all_opt_discount);
        replyShowUnReadDiscount = (TextView) contentView.findViewById(R.id.reply_show_unread_opt_discount);
        big_maxdiscountDiscount = (TextView) contentView.findViewById(R.id.big_maxdiscount_opt_discount);
        reply_layout_optDiscount = (RelativeLayout) contentView.findViewById(R.id.reply_layout_opt_discount);
        // The discount-row buttons route by the shared tab value: 0 calls the dealer child, 1
        // calls the discount child, and any other value does nothing. The casts rely on the types
        // chosen in initFragment.
        replyShowAllDiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(CarModelViewpagerHeightUtils.tab==0){
                    if (dealearFragment != null) {
                        ((DealearModelFragment) dealearFragment).clickOne();
                    }
                }else if(CarModelViewpagerHeightUtils.tab==1){
                    if (discountFragment != null) {
                        ((DiscountModelFragment) discountFragment).clickOne();
                    }
                }
            }
        });
        replyShowUnReadDiscount.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if(CarModelViewpagerHeightUtils.tab==0){
                    if (dealearFragment != null) {
                        ((DealearModelFragment) dealearFragment).clickTwo();
                    }
                }else if(CarModelViewpagerHeightUtils.tab==1){
                    if (discountFragment != null) {
                        ((DiscountModelFragment) discountFragment).clickTwo();
                    }
                }
            }
        });
        big_maxdiscountDiscount.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if(CarModelViewpagerHeightUtils.tab==0){
                    if (dealearFragment != null) {
                        ((DealearModelFragment) dealearFragment).clickThree();
                    }
                }else if(CarModelViewpagerHeightUtils.tab==1){
                    if (discountFragment != null) {
                        ((DiscountModelFragment) discountFragment).clickThree();
                    }
                }
            }
        });


        // Dealer-row buttons repeat the same routing. Which child receives the call depends on
        // CarModelViewpagerHeightUtils.tab, not on which row holds the button.
        replyShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(CarModelViewpagerHeightUtils.tab==0){
                    if (dealearFragment != null) {
                        ((DealearModelFragment) dealearFragment).clickOne();
                    }
                }else if(CarModelViewpagerHeightUtils.tab==1){
                    if (discountFragment != null) {
                        ((DiscountModelFragment) discountFragment).clickOne();
                    }
                }
            }
        });
        replyShowUnRead.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if(CarModelViewpagerHeightUtils.tab==0){
                    if (dealearFragment != null) {
                        ((DealearModelFragment) dealearFragment).clickTwo();
                    }
                }else if(CarModelViewpagerHeightUtils.tab==1){
                    if (discountFragment != null) {
                        ((DiscountModelFragment) discountFragment).clickTwo();
                    }
                }
            }
        });
        big_maxdiscount.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if(CarModelViewpagerHeightUtils.tab==0){
                    if (dealearFragment != null) {
                        ((DealearModelFragment) dealearFragment).clickThree();
                    }
                }else if(CarModelViewpagerHeightUtils.tab==1){
                    if (discountFragment != null) {
                        ((DiscountModelFragment) discountFragment).clickThree();
                    }
                }
            }
        });

        initVsBtn();
    }

    /**
     * Both branches set the same background. The only visible difference is the label colour: grey
     * when CarService reports this model as already in the comparison list, dark otherwise.
     */
    private void initVsBtn() {
        boolean isInCompare = CarService.isAddVs(getActivity(), carModelId);
        if (isInCompare) {
            re_vs_new.setBackgroundResource(R.drawable.shape_modelparam_solid_f5f6f8_radius24);
            tv_vs_new.setTextColor(getActivity().getResources().getColor(R.color.c_999999));
        } else {
            re_vs_new.setBackgroundResource(R.drawable.shape_modelparam_solid_f5f6f8_radius24);
            tv_vs_new.setTextColor(getActivity().getResources().getColor(com.aliyun.demo.R.color.color_333333));
        }
    }

    private void initViewPager(View view) {
        viewpager_model = (ViewPager) view.findViewById(R.id.viewpager_model);
        // The adapter uses getFragmentManager, the manager this fragment belongs to, not its child
        // manager. With two pages, an offscreen limit of 2 keeps both children alive while
        // swiping.
        viewPagerModelAdapter = new ViewPagerModelAdapter(getFragmentManager());
        viewpager_model.setOffscreenPageLimit(2);
        viewpager_model.setAdapter(viewPagerModelAdapter);
        indicator_carmodel.setHost(viewpager_model, new ViewPagerIndicator.Listener() {
            @Override
            public TextView onInitIndicator(int i) {
                TextView view = new TextView(getActivity());
                view.setText(viewpager_model.getAdapter().getPageTitle(i));
                view.setGravity(Gravity.CENTER);
                view.setTextColor(0xff333333);
                return view;
            }

            @Override
            public void onIndicatorSelected(int i) {
                // Only the main indicator writes CarModelViewpagerHeightUtils.tab. Selecting page
                // 1 marks the discount tab as current, shows the discount filter row and reports
                // the event; any other index goes back to the dealer state.
                CarModelViewpagerHeightUtils.tab = i;
                if (i == 1) {
                    // isNeedLoadMore is static and holds true only while the discount page is
                    // selected.
                    isNeedLoadMore = true;
                    currentChildFragment = discountFragment;
                    reply_layout_optDiscount.setVisibility(View.VISIBLE);
                    reply_layout_opt.setVisibility(View.GONE);
                    Mofang.onExtEvent(getActivity(), 10540, "event", "", 0, null, null, null);
                } else {
                    isNeedLoadMore = false;
                    currentChildFragment = dealearFragment;
                    reply_layout_optDiscount.setVisibility(View.GONE);
                    reply_layout_opt.setVisibility(View.VISIBLE);
                    Mofang.onExtEvent(getActivity(), 12120, "event", "", 0, null, null, null);
                }
            }
        });
        // The second indicator drives the same pager and swaps the child and filter rows the same
        // way. It does not update the shared tab value or report events.
        indicator_carmodel_optipon.setHost(viewpager_model, new ViewPagerIndicator.Listener() {
            @Override
            public TextView onInitIndicator(int i) {
                TextView view = new TextView(getActivity());
                view.setText(viewpager_model.getAdapter().getPageTitle(i));
                view.setGravity(Gravity.CENTER);
                view.setTextColor(0xff333333);
                return view;
            }

            @Override
            public void onIndicatorSelected(int i) {
                if (i == 1) {
                    isNeedLoadMore = true;
                    currentChildFragment = discountFragment;
                    reply_layout_optDiscount.setVisibility(View.VISIBLE);
                    reply_layout_opt.setVisibility(View.GONE);
                } else {
                    isNeedLoadMore = false;
                    currentChildFragment = dealearFragment;
                    reply_layout_optDiscount.setVisibility(View.GONE);
                    reply_layout_opt.setVisibility(View.VISIBLE);

                }
            }
        });


    }

    /**
     * Only updates the field. The label shows it when initView runs or when onLoadSuccess sets the
     * year short name.
     */
    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public boolean isLoadSuccess() {
        return isLoadSuccess;
    }

    /**
     * Every load rebuilds url from the current carModelId and city. The content is hidden and the
     * loading overlay shown, then the network request starts; networkHandler falls back to the
     * cache on failure.
     */
    public void loadData() {
        isLoadSuccess = false;
        getUrl();
        scrollView.setVisibility(View.GONE);
        mBottomView.setVisibility(View.INVISIBLE);
        exceptionView.loading();
        HttpManager.getInstance().asyncRequest(url, networkHandler, HttpManager.RequestType.FORCE_NETWORK, url);
    }

    /**
     * 加载广告
     *
     * @param showCXYZLAD
     */
    private void loadAd(int showCXYZLAD) {

        // Reads five ad slots: two from the ad cache, including the one keyed by adMark, and three
        // through AdUtils.getAd. For each ad actually shown, its view counters are incremented and
        // its view URI list goes to AdUtils.excuAdCount.
        newAdInfo = AdUtils.getCachedAdInfo(null, adMark);
        adInfoText = AdUtils.getCachedAdInfo(null, "auto.khd.zx.cxyzl.");
        adInfoPic = AdUtils.getAd("auto.khd.zx.cxyzltp.");
        adText551 = AdUtils.getAd("auto.khd.chexingwzl.");
        adTl551 = AdUtils.getAd("auto.khd.chexingtw.");

        // The text ad is shown only with non-empty content and is hidden otherwise. If the slot is
        // null, the layout keeps its previous visibility.
        if (null != adInfoText) {
            adUrlText = adInfoText.getUrl();
            String content = adInfoText.getContent();

            if (!TextUtils.isEmpty(content)) {
                mAdLayout.setVisibility(View.VISIBLE);
                mAdTv.setText(content);
                AdUtils.incCounterAsyn(adInfoText.getViewCounter());
                AdUtils.incCounterAsyn(adInfoText.getView3dCounter());
                AdUtils.excuAdCount(adInfoText.getVcArrUris());
            } else {
                mAdLayout.setVisibility(View.GONE);
            }

        }
        if (null != adInfoPic) {
            adUrlPic = adInfoPic.getUrl();
        }
        // These four views appear whenever the ad object exists, even with empty content. The text
        // drops the "(广告)" marker, so "Loan offer(广告)" becomes "Loan offer". View counting happens
        // only when there is content.
        if (null != newAdInfo) {
            String content = newAdInfo.getContent();
            if (!TextUtils.isEmpty(content)) {
                mAdCreditTv.setText(content.replace("(广告)", ""));
                car_model_ad_option.setText(content.replace("(广告)", ""));
                AdUtils.incCounterAsyn(newAdInfo.getViewCounter());
                AdUtils.incCounterAsyn(newAdInfo.getView3dCounter());
                AdUtils.excuAdCount(newAdInfo.getVcArrUris());
            }
            mAdCreditTv.setVisibility(View.VISIBLE);
            car_model_ad_option.setVisibility(View.VISIBLE);
            mAdIcon.setVisibility(View.VISIBLE);
            ad_tag_option.setVisibility(View.VISIBLE);
        } else {
            mAdCreditTv.setVisibility(View.GONE);
            car_model_ad_option.setVisibility(View.GONE);
            mAdIcon.setVisibility(View.GONE);
            ad_tag_option.setVisibility(View.GONE);
        }
        if (null != adText551) {
            String content = adText551.getContent();
            if (!TextUtils.isEmpty(content)) {
                mAdLayout551.setVisibility(View.VISIBLE);
                mAdTv551.setText(content);
                AdUtils.incCounterAsyn(adText551.getViewCounter());
                AdUtils.incCounterAsyn(adText551.getView3dCounter());
                AdUtils.excuAdCount(adText551.getVcArrUris());
            } else {
                mAdLayout551.setVisibility(View.GONE);
            }

        }
        // Only counts a view; no view is shown for this slot. It counts only when both content and
        // title are non-empty and getKinds contains "[kind]" for the current bean, so kind 3
        // matches "[3]", or contains "[全部]".
        if (null != adTl551) {
            String content = adTl551.getContent();
            String title = adTl551.getTitle();
            if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(title)) {
                if (adTl551.getKinds().contains("[" + carModelBean.getKind() + "]") || adTl551.getKinds().contains("[全部]")) {
                    AdUtils.incCounterAsyn(adTl551.getViewCounter());
                    AdUtils.incCounterAsyn(adTl551.getView3dCounter());
                    AdUtils.excuAdCount(adTl551.getVcArrUris());
                }
            }
        }

    }

    /**
     * Waits for the next global layout, removes itself, then reads the header height 600 ms later.
     * The height is stored both here and in the static CarModelActivity.mHeightT.
     */
    private void cal() {
        ll_header_contain.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ll_header_contain.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                ll_header_contain.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        height = ll_header_contain.getHeight();
                        Log.e("userC", "heightsssdsd" + height);
                        CarModelActivity.mHeightT = height;
                    }
                }, 600);
            }
        });
    }

    /**
     * 根据车型状态设置各入口是否可用
     *
     * @param state
     */
    private void setClickableAndColor(String state) {
        // Three branches. Exact "在售" or "停产在售" enables everything with the "获取底价" label. Any state
        // containing "将上市", which includes "即将上市", switches the button to "预约试驾" and disables
        // bargain, instalment and price-down. Every other state is off-sale: the button stays
        // enabled but those three entries are greyed.
        if (state.equals("在售") || state.equals("停产在售")) {
            modelType = CarSerialActivity.ModelType.MODEL_ON_SELL;
            mBargainTv.setTextColor(Color.parseColor("#333333"));
            mBargainLayout.setClickable(true);

            mAskPriceLayout.setEnabled(true);
            mAskPriceLayout.setBackgroundResource(R.drawable.model_getprice_bg);
            tv_ask_modelprice_new.setEnabled(true);

            mAskPriceTv.setText("获取底价");
            tv_ask_modelprice_new.setText("获取底价");
            mFenQiTextTv.setTextColor(Color.parseColor("#333333"));
            mAskPriceTv.setTextColor(Color.parseColor("#ffffff"));
            tv_ask_modelprice_new.setTextColor(Color.parseColor("#ffffff"));
            mPriceDownTextTv.setTextColor(Color.parseColor("#333333"));
            mPriceDownTextTv.setEnabled(true);
            mFenQiLayout.setClickable(true);
            mFenQiTv.setEnabled(true);
            mPriceDownLayout.setClickable(true);
            Drawable drawable = getResources().getDrawable(R.drawable.fenqi_bugcar_drawable_top);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mFenQiTv.setCompoundDrawables(null, drawable, null, null);
            mFenQiTv.setTextColor(Color.parseColor("#333333"));
            mBargainTv.setEnabled(true);

        } else if (state.contains("将上市")) {
            mBargainLayout.setClickable(false);
            modelType = CarSerialActivity.ModelType.MODEL_UPCOMMING_SELL;
            mAskPriceLayout.setEnabled(true);
            tv_ask_modelprice_new.setEnabled(true);
            mAskPriceLayout.setBackgroundResource(R.drawable.model_getprice_bg);
            mAskPriceTv.setText("预约试驾");
            tv_ask_modelprice_new.setText("预约试驾");
            mPriceDownTextTv.setEnabled(false);
            mPlanTv.setVisibility(View.VISIBLE);
            mAskPriceTv.setTextColor(Color.parseColor("#ffffff"));
            tv_ask_modelprice_new.setTextColor(Color.parseColor("#ffffff"));
            mFenQiLayout.setClickable(false);
            mFenQiTv.setEnabled(false);
            mPriceDownLayout.setClickable(false);
            Drawable drawable = getResources().getDrawable(R.drawable.fenqi_top_disabled);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mFenQiTv.setCompoundDrawables(null, drawable, null, null);

            // rgb(153, 153, 153) is #999999, the grey used here for every disabled entry.
            int disabledColor = Color.rgb(153, 153, 153);
            mFenQiTv.setTextColor(disabledColor);
            mBargainTv.setTextColor(disabledColor);
            mFenQiTextTv.setTextColor(disabledColor);
            mBargainTv.setEnabled(false);
            mPriceDownTextTv.setTextColor(disabledColor);
        } else {
            modelType = CarSerialActivity.ModelType.MODEL_OFF_SELL;
            mAskPriceLayout.setEnabled(true);
            tv_ask_modelprice_new.setEnabled(true);

            mBargainLayout.setClickable(true);
            mPriceDownTextTv.setEnabled(false);
            mAskPriceLayout.setBackgroundResource(R.drawable.model_getprice_bg);
            mAskPriceTv.setTextColor(getResources().getColor(R.color.white));
            tv_ask_modelprice_new.setTextColor(getResources().getColor(R.color.white));
            mFenQiTv.setEnabled(false);

            mBargainTv.setEnabled(false);
            mPlanTv.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.drawable.fenqi_top_disabled);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mFenQiTv.setCompoundDrawables(null, drawable, null, null);
            int disabledColor = Color.rgb(153, 153, 153);
            mFenQiLayout.setClickable(false);
            mPriceDownLayout.setClickable(false);
            mFenQiTv.setTextColor(disabledColor);
            mBargainTv.setTextColor(disabledColor);
            mFenQiTextTv.setTextColor(disabledColor);
            mPriceDownTextTv.setTextColor(disabledColor);
        }

    }

    /**
     * 请求到数据后界面加载
     */
    private void onLoadSuccess() {

        // Skips rendering when parsing produced no bean or the fragment is detached. isLoadSuccess
        // then stays false.
        if (carModelBean == null || getActivity() == null) {
            return;
        }
        isLoadSuccess = true;

        adMark = carModelBean.getAdMark();
        // getSerialId is turned into a string by concatenation, so the later ad, dealer and intent
        // calls use the server's serial id.
        carSerialId = carModelBean.getSerialId() + "";
        carImgUrl = carModelBean.getUrl_200x150();
        String yearShortName = carModelBean.getYearShortName();
        String modelName = carModelBean.getModelName();
        String total = carModelBean.getTotal();
        String lowPrice = carModelBean.getMinPrice();
        String price = carModelBean.getGfPrice();
        String priceTp = carModelBean.getBtPriceRange();
        String maxDiscount = carModelBean.getMaxDiscount();
        carModelBean.getShowPlan();
        carModelBean.getBargainText();
        String config = carModelBean.getConfig();
        // A non-empty getNpDccdsName decides whether the electric-car parameter block is filled
        // and shown. If it is empty, only iv_line1 is made visible, and paramsLayout keeps
        // whatever visibility it had.
        if(!TextUtils.isEmpty(carModelBean.getNpDccdsName())){
            iv_line1.setVisibility(View.INVISIBLE);
            paramsLayout.setVisibility(View.VISIBLE);

            rangTv.setText(carModelBean.getNpYhName());
            // The first metric's icon is switched to the oil image when its name contains "综合油耗";
            // otherwise the layout's icon is kept.
            if (carModelBean.getNpYhName().contains("综合油耗")) {
                rangIm.setImageResource(R.drawable.electcar_params_oil_im);

            }
            rangUnitTv.setText(carModelBean.getNpYhUnit());
            rangNumTv.setText(carModelBean.getNpYhVal());

            power_tv.setText(carModelBean.getNpZdglName());
            powerunit_tv.setText(carModelBean.getNpZdglUnit());
            powernum_tv.setText(carModelBean.getNpZdglVal());

            capacity_tv.setText(carModelBean.getNpDcrlName());
            capacity_unit_tv.setText(carModelBean.getNpDcrlUnit());
            capacity_num_tv.setText(carModelBean.getNpDcrlVal());

            charge_tv.setText(carModelBean.getNpDccdsName());
            charge_unit_tv.setText(carModelBean.getNpDccdsUnit());
            charge_num_tv.setText(carModelBean.getNpDccdsVal());
        }else{
            iv_line1.setVisibility(View.VISIBLE);
        }

        // The local modelName declared above shadows the field here. With showTag false, the
        // activity title becomes the serial group name, and that happens only when no serial name
        // arrived in the arguments.
        if (TextUtils.isEmpty(carSerialName)) {
            carSerialName = carModelBean.getSerialGorup() + "";
            if (!showTag) {
                ((CarModelActivity) getActivity()).setTitleText(carSerialName);
            } else {
                ((CarModelActivity) getActivity()).setTitleText(modelName);
            }
        }
        int showCXYZLAD = carModelBean.getShowCXYZLAD();

        ((CarModelActivity) getActivity()).setCarModelName(modelName);

        // Keeps at most the first four space-separated words, each followed by a space. "1.5T CVT
        // 5-seat SUV AWD" becomes "1.5T CVT 5-seat SUV ", while four words or fewer are shown
        // unchanged. A null or empty config leaves the old text.
        if (!TextUtils.isEmpty(config)) {
            String[] split = config.split(" ");
            if (split != null && split.length > 4) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < 4; i++) {
                    sb.append(split[i]);
                    sb.append(" ");
                }
                mConfigTv.setText(sb.toString());
            } else {
                mConfigTv.setText(config);

            }
        }

        mBargainTextTv.setText("直达底价 >");

        // A non-empty local minimum price wins. Otherwise the state picks the caption: "即将上市"
        // shows the presale caption, "在售" shows the official price, and any other state shows
        // "暂无报价". The struck-through old price is hidden only in the first two cases.
        if (!TextUtils.isEmpty(lowPrice)) {
            mPriceTv.setText(lowPrice);
            mLowPriceTv.setText("本地最低价:  ");

        } else {
            if ("即将上市".equals(carModelBean.getState())) {
                mPriceTv.setText(price);
                mLowPriceTv.setText("官方预售价:  ");
                mOldPriceTv.setVisibility(View.GONE);
            } else if ("在售".equals(carModelBean.getState())) {
                mPriceTv.setText(price);
                mLowPriceTv.setText("官方价:  ");
                mOldPriceTv.setVisibility(View.GONE);
            } else {
                mPriceTv.setText("暂无报价");
                mLowPriceTv.setText("官方价:  ");
            }
        }

        // Appends "万" unless the value already contains it, so "2.5" and "2.5万" both display as
        // "最高降2.5万". The badge is hidden when there is no discount.
        if (!TextUtils.isEmpty(maxDiscount)) {
            tv_maxdiscount.setVisibility(View.VISIBLE);
            if (maxDiscount.contains("万")) {
                tv_maxdiscount.setText("最高降" + maxDiscount);
            } else {
                tv_maxdiscount.setText("最高降" + maxDiscount + "万");
            }
        } else {
            tv_maxdiscount.setVisibility(View.GONE);
        }

        // Removes every "万" so the new-style price shows only the number, for example "12.98万"
        // becomes "12.98". The tip is hidden, not removed, so layout space is kept.
        if (!TextUtils.isEmpty(lowPrice)) {
            String mls = "";
            if (lowPrice.contains("万")) {
                mls = lowPrice.replace("万", "");
            } else {
                mls = lowPrice;
            }
            tv_price_new.setText(mls);
            tv_price_new_tip.setVisibility(View.VISIBLE);
        } else {
            tv_price_new.setText("");
            tv_price_new_tip.setVisibility(View.INVISIBLE);
        }
        // The caption depends only on whether the state is exactly "即将上市". The value falls back to
        // "暂无报价" when the official price is empty.
        if (!TextUtils.isEmpty(price)) {
            if ("即将上市".equals(carModelBean.getState())) {
                official_price_new.setText("官方预售价： ");
            } else {
                official_price_new.setText("官方指导价： ");
            }
            price_new.setText(price);
        } else {
            if ("即将上市".equals(carModelBean.getState())) {
                official_price_new.setText("官方预售价： ");
            } else {
                official_price_new.setText("官方指导价： ");
            }
            price_new.setText("暂无报价");
        }
        // When a subsidy price exists, its row is shown and the price button is moved down to 38
        // dip below the block above it, instead of 18 dip, to make room for the row.
        if (!TextUtils.isEmpty(priceTp)) {
            butie_price_layout.setVisibility(View.VISIBLE);
            butie_price_new_tip.setText("补贴后售价： ");
            butie_price_new.setText(priceTp);
            setGetPriceBtnMarginTop(38);
        } else {
            butie_price_layout.setVisibility(View.GONE);
            setGetPriceBtnMarginTop(18);
        }


        // A positive coupon count sends the discount block to the coupon web page for this serial
        // and city. Otherwise it opens CarDiscountActivity. The click listener is replaced on
        // every load, so it follows the latest count.
        if (modelkycCouponCount > 0) {
            discount_tip_tv.setText("领优惠券");
            discount_text.setText("限量底价 >");
            discount_layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Mofang.onExtEvent(getActivity(), 12121, "event", "", 0, null, null, null);
                    Bundle bundle = new Bundle();
                    bundle.putInt("hiddenShareBtn", 1);
                    bundle.putString("url", Urls.KYC_COUPON + "?serialId=" + carSerialId + "&regionId=" + Env.getCityId());
                    bundle.putInt("countId", 10626);
                    IntentUtils.startActivity(getActivity(), PullScreenWebViewActivity.class, bundle);
                }
            });

        } else {
            discount_tip_tv.setText("购车优惠");
            discount_text.setText("最低价买车>");
            discount_layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Mofang.onExtEvent(getActivity(), 12122, "event", "", 0, null, null, null);
                    toCarDiscountActivity();
                }
            });

        }

        if (!TextUtils.isEmpty(price)) {
            mOldPriceTv.setText(price);
        }
        // The photo total is shown with the "张" suffix, so "36" displays as "36张".
        if (!TextUtils.isEmpty(total)) {
            mTotalTv.setText(total + "张");
        }

        if (!TextUtils.isEmpty(yearShortName)) {
            mModelNameTv.setText(yearShortName);
            // This is the only place in onLoadSuccess that changes the modelName field. Later
            // intents and the dealer adapter use the year short name.
            this.modelName = yearShortName;
        }
        mPlanTv.setText("低至0息 >");

        String state = carModelBean.getState();
        // Skipped for an empty state, so the entries keep the enabled or disabled look from the
        // previous load or from the layout.
        if (!TextUtils.isEmpty(state)) {
            setClickableAndColor(state);
        }

        if (LibEnv.alipayAskPrice == 1 && ("在售".equals(state) || "停产在售".equals(state))) {
            ailipay.setVisibility(View.VISIBLE);
            ailipay.setOnClickListener(this);
            line_ss.setVisibility(View.VISIBLE);
        } else {
            line_ss.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(carModelBean.getModelPhone())) {
            Drawable drawable1 = getResources().getDrawable(R.drawable.model_phonecall_drawable_top);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            fhonecall_tv_bottom.setCompoundDrawables(null, drawable1, null, null);
            fhonecall_tv_bottom.setEnabled(true);
            fhonecall_tv_bottom.setTextColor(Color.parseColor("#333333"));
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.model_phonecall_drawable_top_disabled);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            fhonecall_tv_bottom.setCompoundDrawables(null, drawable, null, null);
            fhonecall_tv_bottom.setEnabled(false);
            int disabledColor = Color.rgb(153, 153, 153);
            fhonecall_tv_bottom.setTextColor(disabledColor);
        }

        // The marketing ad appears only if getAd has already parsed jqDjAd, its status is above -1
        // and the state is exactly "在售". Its title comes from getDjAd.
        if (jqDjAd != null && jqDjAd.getStatus() > -1 && "在售".equals(carModelBean.getState())) {
            groupAdLayout.setVisibility(View.VISIBLE);
            groupAdTitle.setText(jqDjAd.getDjAd().getTitle());
        } else {
            groupAdLayout.setVisibility(View.GONE);
        }

        // Group buying shows only when getShowCXYZLAD is 0. The first tuangou entry is preferred
        // and its id is stored in groupBuyId for toTuanGou. Failing that, getPinTuan text is used,
        // and the row is hidden when both are absent.
        if (showCXYZLAD == 0) {
            List<CarModelBean.TuangousBean> tuangousInfoList = carModelBean.getTuangous();
            if (tuangousInfoList != null && tuangousInfoList.size() > 0) {
                CarModelBean.TuangousBean groupInfo = tuangousInfoList.get(0);
                String groupBuyText = groupInfo.getTitle();
                groupBuyId = groupInfo.getId() + "";
                if (groupBuyText != null) {
                    mGroupBuyTv.setText(groupBuyText);
                }
                mGroupBuyLayout.setVisibility(View.VISIBLE);
                Drawable drawable = getResources().getDrawable(R.drawable.model_tuan_group_buy);

                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mGroupBuyTv.setCompoundDrawables(drawable, null, null, null);
            } else if (!TextUtils.isEmpty(carModelBean.getPinTuan())) {
                String groupBuyText = carModelBean.getPinTuan();
                mGroupBuyTv.setText(groupBuyText);
                Drawable drawable = getResources().getDrawable(R.drawable.model_tuan_group_buy);

                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mGroupBuyTv.setCompoundDrawables(drawable, null, null, null);
                mGroupBuyLayout.setVisibility(View.VISIBLE);
            } else {
                mGroupBuyLayout.setVisibility(View.GONE);
            }

        } else {
            mGroupBuyLayout.setVisibility(View.GONE);
        }

        loadAd(showCXYZLAD);

        ImageLoader.load(carImgUrl, mHeadIv, R.drawable.car_serial_head_img_default, R.drawable.car_serial_head_img_default, null);

        // At most 25 dealers are kept: a list of 30 is cut to its first 25 through subList before
        // the adapter is created. A new adapter is built on each successful load.
        if (carModelBean.getDealers() != null
                && carModelBean.getDealers().getDealers() != null
                && carModelBean.getDealers().getDealers().size() > 0) {
            if (carModelBean.getDealers().getDealers().size() > 25) {
                carModelBean.getDealers().setDealers(
                        carModelBean.getDealers().getDealers().subList(0, 25));
            }

            adapter = new CarModelDealerListQuickAdapterNew(
                    this,
                    carModelBean.getDealers().getDealers(),
                    modelType,
                    carSerialId,
                    carSerialName,
                    carModelBean.getKind() + "",
                    0,
                    true,
                    carModelId,
                    this.modelName,
                    carImgUrl,
                    Config.CAR_MODEL_DEALER_TEL);
            adapter.setContentClickListener(contentClickListener);

            // When the model carries the price-guarantee flag, the adapter receives the 8400 price
            // id.
            if (carModelBean.getModelPriceGuarantee() == 1) {
                adapter.setPriceId(8400);
            }
            adapter.notifyDataSetChanged();
        } else {
            // With no dealers, an adapter from an earlier load is emptied so old dealers are not
            // shown for the new model.
            if (adapter != null) {
                adapter.setNewData(new ArrayList<>());
                adapter.notifyDataSetChanged();
            }
        }

        // The competitor adapter is rebuilt only when competitor data is non-empty; otherwise the
        // one from an earlier load stays.
        List<CarModelBean.DataBean> data = carModelBean.getModelCompete().getData();
        if (data != null && data.size() > 0) {
            competeAdapter = new CarModelCompeteAdapter(getActivity(), data);
        }

        if (!TextUtils.isEmpty(carModelBean.getBtPriceRange())) {
            real_price_layout.setVisibility(View.GONE);
            real_price.setText(carModelBean.getBtPriceRange());
        }
    }

    /**
     * 设置获取底价按钮距离上面控件的距离
     *
     * @param distance 单位DIP
     */
    private void setGetPriceBtnMarginTop(float distance) {
        // Converts the dip distance to pixels for the current screen and writes it back as the
        // button's top margin. It does nothing if the button was never found.
        if (tv_ask_modelprice_new != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_ask_modelprice_new.getLayoutParams();
            layoutParams.topMargin = DisplayUtils.convertDIP2PX(getActivity(), distance);
            tv_ask_modelprice_new.setLayoutParams(layoutParams);
        }
    }

    private void toDealerMapActivity(CarSerialDealer carSerialDealer) {
        // The dealer's map coordinates travel as the "jing" and "wei" extras, along with the
        // dealer name and address.
        Intent intent = new Intent(getContext(), CarModelDealerMapActivity.class);
        intent.putExtra("jing", carSerialDealer.getMapX());
        intent.putExtra("wei", carSerialDealer.getMapY());
        intent.putExtra("name", carSerialDealer.getDealerName());
        intent.putExtra("address", carSerialDealer.getAddress());
        getContext().startActivity(intent);
    }

    /**
     * Keys must match getTransferData. The minPrice argument is stored under CAR_MODEL_NAME and is
     * later read back as the model name.
     */
    public static CarModelFragment newInstance(String carModelId, String carId,
                                               String serialTitle, String minPrice, String carImgUrl) {
        CarModelFragment fragment = new CarModelFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Config.KEY_CAR_MODEL_ID, carModelId);
        bundle.putString(Config.KEY_CAR_SERIAL_ID, carId);
        bundle.putString("carSerialName", serialTitle);
        bundle.putString(CAR_MODEL_NAME, minPrice);
        bundle.putString(CAR_IMAGE_URL, carImgUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Arguments bundle saved by getTransferData. toCarVsListActivity reuses it as the extras for
     * the comparison screen.
     */
    private Bundle bundle;

    private void getTransferData() {
        bundle = getArguments();
        // After the fields are read, getUrl is called with the argument model id. Its result, plus
        // a "&uuid=" serial suffix, is reported to the CAR_MODEL_HOME counter.
        if (bundle != null) {
            carModelId = bundle.getString(Config.KEY_CAR_MODEL_ID);
            modelName = bundle.getString(CAR_MODEL_NAME);
            carSerialId = bundle.getString(Config.KEY_CAR_SERIAL_ID);
            carSerialName = bundle.getString("carSerialName");
            CountUtils.incCounterAsyn(Config.CAR_MODEL_HOME, getUrl() + "&uuid=" + carSerialId);
        }

    }

    /**
     * Swaps in a new model id and runs the full load. The child fragments keep the ids they were
     * created with.
     */
    public void reLoadData(String carModelId) {
        this.carModelId = carModelId;
        loadData();

    }

    @NonNull
    private String getUrl() {
        // The request carries the model id, the current city id, a dealer flag of 1, platform 4,
        // the app version and fmt=json. The result is also stored in url, so each call overwrites
        // the field other code reads.
        UrlBuilder.ParamsBuilder url1 = UrlBuilder
                .url(EnvUtil.getIcsTargetUrl("https://mrobot.carsite.example/xsp/s/auto/info/price/models.xsp"))
                .param("mid", carModelId).param("areaId", Env.getCityId()).param("hasDealers", 1).param("platform", 4).param("v", Env.versionName);

        url1.param("fmt", "json");

        url = url1.build();
        return url;
    }

    @Override
    public void onClick(View v) {
        // One dispatcher for most views. The name, configuration, price and info views all open
        // the model chooser, and the other cases start the screen for their entry after reporting
        // their event id.
        switch (v.getId()) {
            case R.id.config_name:
            case R.id.model_name:
            case R.id.price:
            case R.id.official_price:
            case R.id.old_price:
            case R.id.car_info_ll:
                Mofang.onExtEvent(getActivity(), 10530, "event", "", 0, null, null, null);
                openCarModelChooseLayer();
                break;
            case R.id.fen_qi_layout:
                // 分期支付金融图片
                Mofang.onExtEvent(getActivity(), Config.CAR_MODEL_FENQI, "event", "", 0, null, null, null);
                toFenQiPage();
                break;
            case R.id.price_down_layout:
                // 降价提醒
                toPriceDownPage();
                break;
            case R.id.ask_price_layout_bottom:
                // The bottom button passes item=true and the top button passes false. The flag
                // only changes which event id toCarModelQueryPriceActivity reports.
                toCarModelQueryPriceActivity(mAskPriceTv, true);
                break;
            case R.id.bargain_layout:
                // 最底价
                toBargainPage();
                break;

            case R.id.comment_tv:
                Mofang.onExtEvent(getActivity(), 10537, "event", "", 0, null, null, null);
                toCarCommentActivity();
                break;
            case R.id.model_photo_tv:
                Mofang.onExtEvent(getActivity(), 10539, "event", "", 0, null, null, null);
                toCarPhotosActivity();
                break;
            case R.id.model_comment_tv:
                Mofang.onExtEvent(getActivity(), 10541, "event", "", 0, null, null, null);
                toCarCommentActivity();
                break;
            case R.id.model_discount_tv:
                Mofang.onExtEvent(getActivity(), 10540, "event", "", 0, null, null, null);
                toCarDiscountActivity();
                break;
            case R.id.car_compare_bottom:
                toCarVsListActivity();
                break;

            case R.id.tv_ask_modelprice_new:
                toCarModelQueryPriceActivity(tv_ask_modelprice_new, false);
                break;

            case R.id.discount_tv:
                Mofang.onExtEvent(getActivity(), 10536, "event", "", 0, null, null, null);
                toCarDiscountActivity();
                break;
            case R.id.car_model_ad_option:
            case R.id.car_model_ad:
            case R.id.ad_tag_option:
            case R.id.ad_tag:
                creditAdClick();
                break;
            case R.id.car_serial_group_buy_layout:
                // 拼团点击
                toTuanGou();
                break;
            case R.id.car_serial_group_ad_layout:
                // 营销大力度点击
                Bundle bundleTemp = new Bundle();
                // This row is visible only when onLoadSuccess found a usable jqDjAd, so the jump
                // URL is read from the same parsed ad.
                bundleTemp.putString("url", jqDjAd.getDjAd().getJumpUrl());
                IntentUtils.startActivity(v.getContext(), CarAdActivity.class, bundleTemp);
                break;
            case R.id.ad_layout:
                // 点击广告跳专题
                onAdClick();
                break;

            case R.id.ad_text_551_layout:
                onAd551Click();
                break;

            case R.id.photo_tv:
                Mofang.onExtEvent(getActivity(), 10535, "event", "", 0, null, null, null);
                toCarPhotosActivity();
                break;
            case R.id.params_tv:
            case R.id.re_param_new:
                Mofang.onExtEvent(getActivity(), 10534, "event", "", 0, null, null, null);
                toCarParamsActivity();
                break;
            case R.id.model_head_image:
                Mofang.onExtEvent(getActivity(), 10529, "event", "", 0, null, null, null);
                toCarPhotosActivity();
                break;

// 分期
            case R.id.fenqi_tv_bottom:
                Mofang.onExtEvent(getActivity(), Config.CAR_MODEL_FENQI_BOTTOM, "event", "", 0, null, null, null);
                toFenQiPage();
                break;

            case R.id.car_serial_alipay_price:
                Mofang.onExtEvent(getActivity(), Config.CAR_MODEL_AILIPAY, "event", "", 0, null, null, null);

                // The ask-price URL is opened with ACTION_VIEW. If no installed activity can
                // handle it, startActivity throws and the catch shows a toast instead of crashing.
                String alipayaskPriceUrl = carModelBean.getAskPriceUrl();
                try {
                    if (!TextUtils.isEmpty(alipayaskPriceUrl)) {
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(alipayaskPriceUrl));
                        intent.setAction(Intent.ACTION_VIEW);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "没有安装支付宝", Toast.LENGTH_LONG).show();
                }

                break;
            default:
                break;

        }

    }

    /**
     * 点击经销商, 跳转经销商地图
     */
    private OnContentClickListener contentClickListener = new OnContentClickListener() {
        @Override
        public void onDealerClick(CarSerialDealer dealer) {
            Mofang.onExtEvent(getContext(), 10545, "event", null, 0, null, null, null);
            // Taps on a null dealer are reported but do not open the map. Otherwise the dealer is
            // remembered in carSerialDealer first.
            if (dealer != null) {
                carSerialDealer = dealer;
                toDealerMapActivity(carSerialDealer);
            }
        }

        @Override
        public void onPhoneCall() {

        }
    };

    /**
     * 更多
     */
    private void onMoreDealerClick() {
        // Opens the full dealer list for the serial. isModelIn=true marks the call as coming from
        // a model page.
        Bundle bundle = new Bundle();
        bundle.putString("id", carSerialId);
        bundle.putString("carModelId", carModelId);
        bundle.putString("modelName", modelName);
        bundle.putString("carImgUrl", carImgUrl);
        bundle.putBoolean("isModelIn", true);
        IntentUtils.startActivity(getActivity(), CarSerialDealerActivity.class, bundle);
    }

    private void onAdClick() {
        // Records the click counters before opening the text ad in the full-screen web view;
        // nothing happens if the ad never loaded.
        if (null != adInfoText) {
            AdUtils.incCounterAsyn(adInfoText.getClick3dCounter());
            AdUtils.incCounterAsyn(adInfoText.getClickCounter());
            PullScreenWebView.startFullscreenWebView(getActivity(), PullScreenWebViewActivity.class, adInfoText.getUrl());
        }
    }

    /**
     * 点击跳转新广告
     */
    private void onAd551Click() {
        // The same click flow for the second text slot, also skipped when the fragment is
        // detached.
        if (null != adText551 && null != getActivity()) {
            AdUtils.incCounterAsyn(adText551.getClick3dCounter());
            AdUtils.incCounterAsyn(adText551.getClickCounter());
            PullScreenWebView.startFullscreenWebView(getActivity(), PullScreenWebViewActivity.class, adText551.getUrl());
        }
    }

    private void onAdTlClick() {
        // The same click flow for the image-text slot; loadAd only counts views for this slot.
        if (null != adTl551 && null != getActivity()) {
            AdUtils.incCounterAsyn(adTl551.getClick3dCounter());
            AdUtils.incCounterAsyn(adTl551.getClickCounter());
            PullScreenWebView.startFullscreenWebView(getActivity(), PullScreenWebViewActivity.class, adTl551.getUrl());
        }
    }

    /**
     * 点击广告banner
     */
    private void creditAdClick() {
        // Opens the ad URL through AppUriJumpUtils first, then records click counters and the
        // click URI list.
        if (null != newAdInfo && null != getActivity()) {
            AppUriJumpUtils.dispatchByUrl(getActivity(), null, newAdInfo.getUrl());
            AdUtils.incCounterAsyn(newAdInfo.getClickCounter());
            AdUtils.incCounterAsyn(newAdInfo.getClick3dCounter());
            AdUtils.excuAdCount(newAdInfo.getCcArrUris());
        }
    }

    private void toTuanGou() {
        Mofang.onExtEvent(getActivity(), 4897, "event", "", 0, null, null, null);

        // Without pinTuan text, or without an activity, the group-buy detail screen opens with
        // groupBuyId from the first tuangou entry. With pinTuan text, only a non-empty prediction
        // URL leads anywhere.
        if (TextUtils.isEmpty(carModelBean.getPinTuan()) || null == getActivity()) {
            Bundle bundle = new Bundle();
            CountUtils.incCounterAsyn(Config.COUNTER_TO_GROUP_BUY);
            bundle.putString("id", groupBuyId);
            bundle.putString("serialId", carSerialId);
            bundle.putString(Config.KEY_URL, getUrl());
            bundle.putString(Config.KEY_FROM_WHERE, Config.KEY_CAR_SERIAL_ID);
            IntentUtils.startActivity(getActivity(), PriceDiscountDetailActivity.class, bundle);
        } else {
            if (!TextUtils.isEmpty(carModelBean.getPredictionUrl())) {
                Mofang.onExtEvent(getActivity(), Config.CAR_MODEL_PINTUAN, "event", "", 0, null, null, null);

                String url2 = carModelBean.getPredictionUrl();

                if (!carModelBean.getPredictionUrl().isEmpty()) {
                    if (!carModelBean.getPredictionUrl().contains("nohttps=1")
                            && carModelBean.getPredictionUrl().contains(".carsite.example")
                            && carModelBean.getPredictionUrl().startsWith("http://")) {
                        url2 = carModelBean.getPredictionUrl().replace("http://", "https://");
                    }
                }
                Intent intent = new Intent(getActivity(), PullScreenWebViewActivityForFenqi.class);
                intent.putExtra("carSerialId", carSerialId);
                intent.putExtra("url", url2);
                intent.putExtra("type", 2);
                intent.putExtra("preUrl", getUrl());
                intent.putExtra(Config.KEY_FROM_WHERE, Config.KEY_FROM_CAR_SERIAL);
                startActivity(intent);
            }
        }
    }


    /**
     * 打开车型选择弹出层
     */
    private void openCarModelChooseLayer() {
        // The chooser lives in the host activity, so nothing happens unless the host is a
        // CarModelActivity.
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof CarModelActivity) {
            CarModelActivity modelActivity = (CarModelActivity) activity;
            modelActivity.openModelChooseFragment();
        }
    }

    /**
     * 跳车型页点评列表
     */
    private void toCarCommentActivity() {
        // The comment list is opened with isModelPage=true and the model id, so it lists this
        // model's comments.
        if (getActivity() == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(Config.KEY_CAR_MODEL_ID, carModelId);
        bundle.putString(Config.KEY_CAR_SERIAL_ID, carSerialId);
        bundle.putString("carModelName", modelName);
        bundle.putBoolean("isModelPage", true);
        Intent i = new Intent(getActivity(), CarOwnerCommentActivity.class);
        i.putExtras(bundle);
        startActivity(i);
    }

    /**
     * 打开最低价
     */
    private void toBargainPage() {
        // Only the exact states "在售" and "停产在售" open the bargain screen; for any other state the
        // tap does nothing, matching the greyed entry.
        String state = carModelBean.getState();
        if (!TextUtils.isEmpty(state)) {
            if (state.equals("在售") || state.equals("停产在售")) {
                Mofang.onExtEvent(getActivity(), Config.CAR_MODEL_BARGAIN, "event", "", 0, null, null, null);
                Intent intent = new Intent(getActivity(), CarSerialBargainActivity.class);
                intent.putExtra("url", carImgUrl);
                intent.putExtra("id", carSerialId);
                intent.putExtra("modelId", carModelId);
                intent.putExtra("modelName", modelName);
                intent.putExtra("carModelId", carModelId);
                startActivity(intent);
            }
        }
    }

    /**
     * 跳到降价页面
     */
    private void toPriceDownPage() {
        // Both "modelId" and "carModelId" extras carry the model id, and the current request URL
        // goes along as Config.KEY_URL.
        Mofang.onExtEvent(getActivity(), 10543, "event", "", 0, null, null, null);
        Intent intent = new Intent(getActivity(), CarModelPriceDownActivity.class);
        intent.putExtra("url", carImgUrl);
        intent.putExtra("serialId", carSerialId);
        intent.putExtra("modelId", carModelId);
        intent.putExtra("modelName", modelName);
        intent.putExtra("carModelId", carModelId);
        intent.putExtra(Config.KEY_URL, getUrl());
        startActivity(intent);
    }

    private void toFenQiPage() {
        Mofang.onExtEvent(getActivity(), Config.CAR_MODEL_FENQI_BTN_CLICK, "event", "", 0, null, null, null);

        // The plan URL is added only when non-empty. type 1 and preUrl go to the web view in every
        // case.
        String planUrl = carModelBean.getPlanUrl();
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(planUrl)) {
            bundle.putString("url", planUrl);
        }

        bundle.putString(Config.KEY_CAR_SERIAL_ID, carSerialId);
        bundle.putString(Config.KEY_CAR_MODEL_ID, carModelId);
        bundle.putString("preUrl", getUrl());
        bundle.putInt("type", 1);
        if (null != getActivity()) {
            IntentUtils.startActivity(getActivity(), PullScreenWebViewActivityForFenqi.class, bundle);
        }
    }

    /**
     * 询底价或预约试驾
     */
    private void toCarModelQueryPriceActivity(TextView v, boolean item) {
        // The branch follows the button's current text, which setClickableAndColor set from the
        // sale state. "预约试驾" opens reserve-drive with city choice; any other text opens the
        // query-price screen for this model.
        if (getActivity() == null) {
            return;
        }
        if ("预约试驾".equals(v.getText())) {
            if (item) {
                Mofang.onExtEvent(getActivity(), 10551, "event", "", 0, null, null, null);
            } else {
                Mofang.onExtEvent(getActivity(), 12124, "event", "", 0, null, null, null);
            }
            CarModelService.CarModelParams params = new CarModelService.CarModelParams();
            params.setCarSerialId(carSerialId)
                    .setCarModelPhoto(carImgUrl)
                    .setPreUrl(getUrl())
                    .setNeedChooseCity(true);
            CarModelService.toCarModelReserveDriveActivity(getActivity(), params);
        } else {
            // For a price-guaranteed model, event 8400 is reported in addition to the
            // item-specific event below.
            if (carModelBean.getModelPriceGuarantee() == 1) {
                // 底价保障
                Mofang.onExtEvent(getActivity(), 8400, "event", "", 0, null, null, null);
            }
            int from = Config.QUERY_PRICE_SUCCESS_CAR_MODEL;
            if (item) {
                Mofang.onExtEvent(getActivity(), 4357, "event", "", 0, null, null, null);
            } else {
                Mofang.onExtEvent(getActivity(), 12125, "event", "", 0, null, null, null);
            }
            CarModelService.CarModelParams params = new CarModelService.CarModelParams();
            params.setCarModelId(carModelId)
                    .setCarModelTitle(modelName)
                    .setCarSerialId(carSerialId)
                    .setFrom(from)
                    .setCarModelPhoto(carImgUrl)
                    .setPreUrl(getUrl())
                    .setUrl(url)
                    .setCls(CarModelQueryPriceActivity.class)
                    .setNeedChooseCity(true);
            CarModelService.toCarModelQueryPriceActivity(getActivity(), params, "经销商详情询底价");
        }
    }


    private void toCarParamsActivity() {
        // The parameter screen takes its title from the loaded bean's model name, not from the
        // year short name held in modelName.
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), CarModelParamActivity.class);
            intent.putExtra(Config.KEY_CAR_SERIAL_ID, carSerialId);
            intent.putExtra(Config.KEY_CAR_MODEL_ID, carModelId);
            intent.putExtra(Config.KEY_CAR_TITLE, carModelBean.getModelName());
            intent.putExtra("carSerialName", carSerialName);
            startActivity(intent);
        }
    }

    private void toCarPhotosActivity() {
        // The photo screen opens only while the activity window has focus, so taps during a dialog
        // or transition are ignored.
        if (getActivity().hasWindowFocus()) {
            Bundle bundle = new Bundle();
            bundle.putString(Config.KEY_WHERE, "CarModelAactivity");
            bundle.putString("selected_title", "图片列表");
            bundle.putBoolean("isSerialPage", true);
            bundle.putString("detailModelId", carModelId);
            bundle.putString(Config.KEY_CAR_MODEL_ID, carModelId);
            bundle.putString(Config.KEY_CAR_SERIAL_ID, carSerialId);
            bundle.putString(Config.KEY_TITLE, modelName);
            IntentUtils.startActivity(getActivity(), CarPhotoAllActivity.class,
                    bundle);
        }
    }

    private void toCarVsListActivity() {
        // The arguments bundle is reused and gets the "class" extra. Because it is the same object
        // as getArguments, that extra stays in the fragment's arguments. The result comes back
        // with request code 3.
        if (bundle == null) {
            bundle = new Bundle();
        }
        Mofang.onExtEvent(getActivity(), 10554, "event", "", 0, null, null, null);
        bundle.putSerializable("class", CarModelActivity.class);
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), CarVsMainActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 3);
        }
    }

    protected void addOrCancelCompare() {
        if (getActivity() == null) {
            return;
        }
        Mofang.onExtEvent(getActivity(), Config.CARMODEL_TOP, "event", null, 0, null, null, null);
        // Adds this model to the comparison selection only when CarService already returns
        // selected comparison data.
        if (CarService.getCarVsSelectedData(getActivity()) != null) {
            CarService.setCarVsSelectItem(carSerialId, carModelId, modelName, carImgUrl, getActivity());
        }
    }

    /**
     * 跳转买车优惠
     */
    private void toCarDiscountActivity() {
        Intent intent = new Intent();
        // "from_key" 0 is sent along with the serial and model ids.
        intent.setClass(getActivity(), CarDiscountActivity.class);
        intent.putExtra(Config.KEY_CAR_SERIAL_ID, carSerialId);
        intent.putExtra(Config.KEY_CAR_MODEL_ID, carModelId);
        intent.putExtra("from_key", 0);
        startActivity(intent);
    }

    /**
     * When the flying label finishes, it is hidden and the compare counter refreshed, so the count
     * changes after the animation, not before.
     */
    private AnimationListener animationListener = new AnimationListener() {
        @Override
        public void onAnimationStart(Animation arg0) {

        }

        @Override
        public void onAnimationRepeat(Animation arg0) {

        }

        @Override
        public void onAnimationEnd(Animation arg0) {
            mVsAddTv.setVisibility(View.GONE);
            updateVsNum();
        }
    };

    /**
     * Horizontal travel is -screenWidth/2 + rightMargin + 30 and vertical travel is screenHeight -
     * 40, over 500 ms. With a 1080×1920 screen and rightMargin 20, that gives x = -540 + 20 + 30 =
     * -490 and y = 1880. Nothing runs if the layout params were never captured.
     */
    public void startCompareAnimation() {
        if (params != null) {
            mVsAddTv.setLayoutParams(params);
            mVsAddTv.setVisibility(View.VISIBLE);
            set = getAddVsAnimationSet(
                    -Env.screenWidth / 2 + params.rightMargin + 30,
                    Env.screenHeight - 40, 500);
            set.setAnimationListener(animationListener);
            mVsAddTv.setAnimation(set);
        }

    }

    public static AnimationSet getAddVsAnimationSet(float x, float y,
                                                    long duration) {
        // The set is created without a shared interpolator, so x moves linearly while y
        // accelerates, drawing a falling curve. setFillAfter(false) returns the view to its start
        // once done.
        AnimationSet mAnimationSet = new AnimationSet(false);
        TranslateAnimation animation = new TranslateAnimation(0, x, 0, 0);
        animation.setInterpolator(new LinearInterpolator());
        TranslateAnimation animationY = new TranslateAnimation(0, 0, 0, y);
        animationY.setInterpolator(new AccelerateInterpolator());
        mAnimationSet.addAnimation(animation);
        mAnimationSet.addAnimation(animationY);
        mAnimationSet.setDuration(duration);
        mAnimationSet.setFillAfter(false);
        return mAnimationSet;
    }

    /**
     * 更新对比数量
     */
    public void updateVsNum() {
        // The counter is rendered by CarService into addVs and mBottomVsIv; skipped when detached.
        if (getActivity() != null) {
            CarService.setAddVsNumber(getActivity(), addVs, mBottomVsIv);
        }
    }


    class ViewPagerModelAdapter extends FragmentStatePagerAdapter {

        public ViewPagerModelAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentsList.get(position);
        }

        @Override
        public int getCount() {
            // Returns 0 while fragmentsList is null, that is, before initFragment has built the
            // list.
            return fragmentsList == null ? 0 : fragmentsList.size();
        }


        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "经销商";
                case 1:
                    return "优惠";
                default:
                    return "";
            }
        }
    }


    public void setOptItemCheckState(int tab, int type) {
        // type 0, 1 or 2 selects the first, second or third dealer-row button: the selected one
        // gets the selected background and white text, and the others default background and
        // #333333. Any other type changes nothing.
        if (type == 0) {
            replyShowAll.setSelected(true);
            replyShowAll.setBackgroundResource(R.drawable.post_reply_title_btn_bg_selected);
            replyShowUnRead.setSelected(false);
            replyShowUnRead.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
            big_maxdiscount.setSelected(false);
            big_maxdiscount.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
            replyShowAll.setTextColor(Color.parseColor("#ffffff"));
            replyShowUnRead.setTextColor(Color.parseColor("#333333"));
            big_maxdiscount.setTextColor(Color.parseColor("#333333"));
        } else if (type == 1) {
            replyShowAll.setSelected(false);
            replyShowAll.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
            replyShowUnRead.setSelected(true);
            replyShowUnRead.setBackgroundResource(R.drawable.post_reply_title_btn_bg_selected);
            big_maxdiscount.setSelected(false);
            big_maxdiscount.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);

            replyShowAll.setTextColor(Color.parseColor("#333333"));
            replyShowUnRead.setTextColor(Color.parseColor("#ffffff"));
            big_maxdiscount.setTextColor(Color.parseColor("#333333"));
        } else if (type == 2) {
            replyShowAll.setSelected(false);
            replyShowAll.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
            replyShowUnRead.setSelected(false);
            replyShowUnRead.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
            big_maxdiscount.setSelected(true);
            big_maxdiscount.setBackgroundResource(R.drawable.post_reply_title_btn_bg_selected);

            replyShowAll.setTextColor(Color.parseColor("#333333"));
            replyShowUnRead.setTextColor(Color.parseColor("#333333"));
            big_maxdiscount.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    public void setOptItemCheckStateDiscount(int tab, int type) {
        // The same three-way selection applied to the discount row's buttons.
        if (type == 0) {
            replyShowAllDiscount.setSelected(true);
            replyShowAllDiscount.setBackgroundResource(R.drawable.post_reply_title_btn_bg_selected);
            replyShowUnReadDiscount.setSelected(false);
            replyShowUnReadDiscount.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
            big_maxdiscountDiscount.setSelected(false);
            big_maxdiscountDiscount.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
            replyShowAllDiscount.setTextColor(Color.parseColor("#ffffff"));
            replyShowUnReadDiscount.setTextColor(Color.parseColor("#333333"));
            big_maxdiscountDiscount.setTextColor(Color.parseColor("#333333"));
        } else if (type == 1) {
            replyShowAllDiscount.setSelected(false);
            replyShowAllDiscount.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
            replyShowUnReadDiscount.setSelected(true);
            replyShowUnReadDiscount.setBackgroundResource(R.drawable.post_reply_title_btn_bg_selected);
            big_maxdiscountDiscount.setSelected(false);
            big_maxdiscountDiscount.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);

            replyShowAllDiscount.setTextColor(Color.parseColor("#333333"));
            replyShowUnReadDiscount.setTextColor(Color.parseColor("#ffffff"));
            big_maxdiscountDiscount.setTextColor(Color.parseColor("#333333"));
        } else if (type == 2) {
            replyShowAllDiscount.setSelected(false);
            replyShowAllDiscount.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
            replyShowUnReadDiscount.setSelected(false);
            replyShowUnReadDiscount.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
            big_maxdiscountDiscount.setSelected(true);
            big_maxdiscountDiscount.setBackgroundResource(R.drawable.post_reply_title_btn_bg_selected);

            replyShowAllDiscount.setTextColor(Color.parseColor("#333333"));
            replyShowUnReadDiscount.setTextColor(Color.parseColor("#333333"));
            big_maxdiscountDiscount.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    public void onDestroy() {
        BusProvider.getEventBusInstance().unregister(this);
        // The static pager and child are cleared only if they still belong to this instance. A
        // newer CarModelFragment that has already replaced them keeps its own references.
        if (contentView != null && viewpager_model == contentView.findViewById(R.id.viewpager_model)) {
            viewpager_model = null;
        }
        if (currentChildFragment != null
                && (currentChildFragment == dealearFragment || currentChildFragment == discountFragment)) {
            currentChildFragment = null;
        }
        super.onDestroy();
    }


    public static String getModelNameByHtml(String html) {
        try {
            // Returns the value attribute of the hidden modelName input, so value="X"/> yields
            // "X". Empty input gives "". If the end marker is missing, substring throws and the
            // catch also returns "".
            if (TextUtils.isEmpty(html)) {
                return "";
            }
            String startFlag = "<input type=\"hidden\" id=\"modelName\" value=\"";
            String endFlag = "\"/>";
            html = html.substring(html.indexOf(startFlag) + startFlag.length());
            html = html.substring(0, html.indexOf(endFlag));
            return html;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public void setCarImgUrl(String carImgUrl) {
    }

    /**
     * 车型页分享
     */
    public void share() {
        // Sharing waits for the bean and shows a toast before the first load. A missing
        // description is written into the bean itself, so it stays for later shares; the image
        // falls back to a fixed picture.
        if (carModelBean == null) {
            ToastUtils.show(getActivity(), "图片下载中，请稍后", 0);
            return;
        }
        MFSnsShareContent content = new MFSnsShareContent();

        if (TextUtils.isEmpty(carModelBean.getShareDesc())) {
            carModelBean.setShareDesc("查看更多高清实拍图，点击看看。");
        }

        content.setContent(carModelBean.getModelName());
        content.setQqWeiboHideContent(carModelBean.getShareDesc());
        content.setDescription(carModelBean.getShareDesc());
        content.setWapUrl(carModelBean.getShareUrl());
        content.setUrl(carModelBean.getShareUrl());
        content.setHideContent(getString(R.string.fentara_topic) + carModelBean.getShareUrl()
                + "，下载地址：http://www1.carsite.example/mobile/download.html");
        content.setTitle(carModelBean.getModelName());
        if (!TextUtils.isEmpty(carModelBean.getUrl_200x150())) {
            content.setImage(carModelBean.getUrl_200x150());
        } else {
            content.setImage("https://www1.carsite.example/app/84.jpg?20150923");
        }
        MFSnsService.shareOri(getActivity(), content, new MFSnsShareExceptDesc(),
                new MFSnsShareAdapterListener("车型页-分享页面", carModelBean.getShareUrl()), null, null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private Dialog permissiondialog;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.i("userA11111111", "requestCode = " + requestCode);
        // A granted CALL_PHONE result for request code 3 retries phoneCall, which now passes the
        // permission check and reaches callPhone. Every other result is handed to the dealer
        // adapter.
        if (requestCode == 3 && permissions.length > 0 && permissions[0].equals(Manifest.permission.CALL_PHONE)
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            phoneCall(carModelBean.getModelPhone(), "");
        } else {
            if (adapter != null) {
                adapter.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    private void phoneCall(String phone, String dealerId) {
        Mofang.onExtEvent(FentaraBrowser.context, Config.CAR_MODEL_DEALER_TEL, "event", "", 0, null, null, null);

        // On API 23 and later without CALL_PHONE, an explanation dialog is shown first. Its
        // confirm button asks for the permission with request code 3 through the activity.
        if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(FentaraBrowser.context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if (getActivity() != null) {
                permissiondialog = DialogUtils.showPermissionDialog(getActivity(), true, 4, -1, new RequestPermissionDialog.callBack() {
                    @Override
                    public void cancel() {
                        permissiondialog.dismiss();
                    }

                    @Override
                    public void yes() {
                        permissiondialog.dismiss();
                        getActivity().requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 3);
                    }
                });
            }
        } else {
            callPhone(phone, dealerId);
        }
    }

    private void callPhone(final String number, final String dealerId) {
        try {
            // A confirm dialog guards the call. "转" is replaced by a comma in the dialled string,
            // so "400-100转888" dials "tel:400-100,888". The 400-number report is posted as soon as
            // the dialog appears, whether or not the user confirms.
            if (!TextUtils.isEmpty(number)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("确认").setMessage("确认拨打:" + number + "?")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            @SuppressLint("MissingPermission")
                            public void onClick(DialogInterface dialog, int which) {
                                Mofang.onExtEvent(getActivity(), Config.CAR_SERIAL_BOTTOM_PHONE_INQUIRY_SURE, "event", "", 0, null, null, null);
                                String numberStr = number.replace("转", ",");
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + numberStr));
                                getActivity().startActivity(intent);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).show();
                Map<String, String> params = new HashMap<>();
                params.put("poc400Phone", number);
                params.put("dealerId", dealerId);
                params.put("sgId", carSerialId);
                params.put("modelId", carModelId);
                HttpManager.getInstance().asyncRequest(Urls.PRICE_400, null, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, Urls.PRICE_400, null, params);
            } else {
                Toast.makeText(getActivity(), "无法获取电话", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Host callback used by re_vs_new; it stays null until setToActivityInterface is called.
     */
    private ToActivityInterface toActivityInterface = null;

    public void setToActivityInterface(ToActivityInterface t) {
        toActivityInterface = t;
    }
}
