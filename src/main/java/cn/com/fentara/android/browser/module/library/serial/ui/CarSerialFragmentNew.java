/*
 * Drives the car-series detail screen, from one JSON request to a fully populated page. onCreate
 * reads the series id and optional promo ad from the arguments, seeds the compare-selection ids
 * and registers for city events and a dealer broadcast. onCreateView inflates the layout once and
 * calls loadData, which requests the series JSON from the network and falls back to the cache if
 * that fails. onDataLoaded then parses the result into carSerialInfo and fills the header, photo
 * tiles, price labels, group-buy entry, model tabs, competitor list and dealer list. Compare
 * selections live both in vsModelIds and in the CarService store, and are re-synced on resume and
 * when the page becomes visible. The promo banner's shown and half-collapsed flags and its last
 * full-show time are read from and written to the host activity when it is a CarSerialActivity.
 */
package cn.com.fentara.android.browser.module.library.serial.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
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
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.model.AppearanceImages;
import cn.com.fentara.android.browser.model.CarSerialInfo;
import cn.com.fentara.android.browser.model.CarSerialModel;
import cn.com.fentara.android.browser.model.PullScreenWebView;
import cn.com.fentara.android.browser.model.ReadHistory;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.bbs.event.CityEvent;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.module.library.brand.carcalculator.InsuranceCalcActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelService;
import cn.com.fentara.android.browser.module.library.photos.ui.CarPhotoAllActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialService;
import cn.com.fentara.android.browser.module.library.serial.adapter.CarSerialCompeteListAdapter;
import cn.com.fentara.android.browser.module.library.serial.adapter.CarSerialDealerListAdapter;
import cn.com.fentara.android.browser.module.library.serial.adapter.CarSerialModelListAdapter;
import cn.com.fentara.android.browser.module.library.vs.CarVsMainActivity;
import cn.com.fentara.android.browser.module.more.discount.PriceDiscountDetailActivity;
import cn.com.fentara.android.browser.module.photo.bigimage.PhotosCarModelActivity;
import cn.com.fentara.android.browser.module.photo.bigimage.PhotosScreenBigImageActivity;
import cn.com.fentara.android.browser.module.subscibe.event.CarDiscountActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.AppUtils;
import cn.com.fentara.android.browser.utils.AsyncDownloadUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.browser.utils.RegionUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.activity.FullScreenWebView3DActivity;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivityForFenqi;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CuscomScrollView;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.FixedListView;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.common.android.utils.Logs;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车系详情页
 */
public class CarSerialFragmentNew extends BaseFragment {

    private static final String TAG = "CarSerialFragment";

    /**
     * Root view cached across onCreateView calls. It is inflated and loaded only while null; later
     * calls reuse it after detaching it from its previous parent.
     */
    private View view;
    private LinearLayout mHeadLayout;
    /**
     * Shows the loading, network-error and no-data states for the page. Its reload callback, set
     * in initView, calls loadData again.
     */
    private CustomException exceptionView;
    /**
     * 车系头部图片
     */
    private ImageView headImageView;

    /**
     * Top tile of the photo area. It shows the detail cover dimmed when the series has detail
     * photos, and otherwise the second appearance image.
     */
    private ImageView mDetailIv;
    private TextView mDetailTv;
    /**
     * Play-icon overlay for the bottom tile. It is hidden when the series has no videos.
     */
    private RelativeLayout mVideoIconLL;
    /**
     * Bottom tile of the photo area. It shows the video cover when videos exist, and otherwise the
     * third appearance image.
     */
    private ImageView mVideoIv;
    /**
     * VR entry icon. onDataLoaded makes it visible only when fullviewLink is non-empty.
     */
    private ImageView mVrIv;

    /**
     * Containers behind the two photo tiles. Each gets bgColor as its background only when its
     * tile shows detail or video content.
     */
    private RelativeLayout mBotttomPicContainerLl, mTopPicContainerLl;

    /**
     * 参加比较的model Id
     */
    private List<String> vsModelIds;

    /* 头部信息模块 */
    private TextView serialNameTv;
    private TextView priceTv;
    private TextView picCountTv;
    private TextView adView;
    /**
     * Buy-info row. onDataLoaded hides it for fully off-sale series and for series treated as
     * pre-sale.
     */
    private LinearLayout carBuyInfo;
    private RelativeLayout askPriceBtn;
    /**
     * Text banner fed by the cached ad in newAdInfo. loadData makes it visible only when that ad
     * exists.
     */
    private TextView carAd;

    private RelativeLayout newDiscountBtn;
    /**
     * Installment entry. initModelList disables it and greys its label when the series has no
     * on-sale models.
     */
    private RelativeLayout fenQiBuyCarBtn;
    private TextView fenQiBuyCarTv;
    private TextView serialPriceTv;
    /**
     * Group-buy / pin-tuan entry. It is hidden when neither a group-buy id nor pin-tuan text is
     * present.
     */
    private View groupBuyLayout;
    private TextView groupBuyTitle;

    /**
     * 在售车型
     */
    private TextView onSellModelBtn;
    /**
     * 停售车型
     */
    private TextView offSellModelBtn;
    /**
     * 即将上市的车型
     */
    private TextView upCommingSellModelBtn;
    private View modelIndicator;
    /**
     * Each model category has its own list view and adapter. Only one list is shown at a time,
     * chosen by curModelType.
     */
    private FixedListView onSellModelListView;
    private FixedListView offSellModelListView;
    private FixedListView upCommingSellModelListView;
    /**
     * Adapters are created lazily. initModelList builds only the adapter of the default tab, and
     * switchModelList builds the others on first use, so any of them may still be null.
     */
    private CarSerialModelListAdapter onSellModelListAdapter;
    private CarSerialModelListAdapter offSellModelListAdapter;
    private CarSerialModelListAdapter upCommingSellModelListAdapter;

    private View carCompeteTitle;
    private FixedListView carCompeteListView;
    /**
     * Created by initCompeteList. It stays null when the series has no competitors, and
     * checkVsModelsChange checks for that before notifying.
     */
    private CarSerialCompeteListAdapter competeListAdapter;
    private View carSerialDealerTitle;
    private FixedListView dealerListView;
    private CarSerialDealerListAdapter carSerialDealerListAdapter;
    /**
     * "View more dealers" link. It is visible only when the dealer list is non-empty.
     */
    private TextView lookMoreDealers;
    private TextView hasNoMoreDealers;

    /**
     * 详情试驾
     */
    private TextView testDriverTv;
    /**
     * Parsed series data, set by onDataLoaded. It is null before the first successful parse, and
     * checkVsModelsChange does nothing while it is null.
     */
    protected CarSerialInfo carSerialInfo;
    /**
     * 当前城市id
     */
    private String cityId = Env.getCityId();

    /**
     * Currently shown model tab, set by initModelList and switchModelList. switchModelList ignores
     * a request equal to it, and initDealerList passes it to the dealer adapter, so the model list
     * must be initialised first.
     */
    private ModelType curModelType;

    /**
     * Series id read from the "id" argument in onCreate. It is used in the request URL, the read
     * history, the photo and compare intents, and the analytics counter.
     */
    private String carSerialId;

    /**
     * 刷新
     */
    private boolean needRefresh;

    /**
     * 车系广告
     */
    private AdUtils.AdInfo adInfo;
    /**
     * Cached ad for the carAd banner, fetched afresh on every loadData. The carAd click listener
     * reads it, and carAd is made visible only when it is non-null.
     */
    private AdUtils.AdInfo newAdInfo;

    //从521活动进来需要展示的广告数据
    private AdUtils.AdInfo adInfo521;
    /**
     * Promo banner layout. Its translationX animates between 0 (fully shown) and 50dp (half
     * collapsed).
     */
    private RelativeLayout adInfo521Layout;
    private ImageView adInfo521Img;
    private ImageView adInfoClose;

    /**
     * Host activity captured in onCreate. The animators and the banner-state accessors use it,
     * falling back to getActivity() while it is null, and onDataLoaded fills it if it is still
     * unset.
     */
    private Activity mActivity;

    /**
     * 广告条收起一半的延迟任务标记，滑动或重新计时后旧任务失效
     */
    private int showFlag = 0;

    /**
     * One listener shared by most header and tab views, dispatching on the view id. Within this
     * listener carSerialId means the "id" extra of the host activity's intent, or an empty string
     * when there are no extras, not the fragment field.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        public void onClick(View v) {
            int i = v.getId();
            Bundle mBundle =  getActivity().getIntent().getExtras();
            String carSerialId = "";
            if(mBundle != null){
                carSerialId = mBundle.getString("id");
            }
            //跳转到图片
            if (i == R.id.car_serial_head_image) {
                // Opens the full photo list, which toCarPhotosActivity gates on window focus.
                toCarPhotosActivity();
                //询底价
            } else if (i == R.id.car_serial_ask_price) {
                //界面头部询底价按钮：
                CarModelService.CarModelParams carModelParams = new CarModelService.CarModelParams();
                // The same button books a test drive when the series has neither on-sale nor
                // off-sale models, or has off-sale and upcoming but no on-sale models; otherwise
                // it opens the price query. For example, a series with only upcoming models books
                // a test drive. onDataLoaded uses the same condition to relabel the button "预约试驾".
                Mofang.onExtEvent(getActivity(), Config.CAR_SERIAL_QURE_PRICE, "event", "", 0, null, null, null);//详情页询底价按钮点击统计
                //没有在售和停售车型，或只有停售和即将上市车型时为预约试驾
                if ((!carSerialInfo.hasOnSellingModels() && !carSerialInfo.hasOffSellingModels())
                        || (carSerialInfo.hasOffSellingModels() && carSerialInfo.hasUpcommingModels()
                        && !carSerialInfo.hasOnSellingModels())) {
                    Mofang.onExtEvent(getActivity(), Config.CAR_SERIAL_TOP_TEST_DRIVER, "event", "", 0, null, null, null);//详情页预约试驾按钮点击统计
                    Mofang.onEvent(getActivity(), "book-testdrive", "预约试驾");
                    // Booking parameters carry the series thumbnail and this page's URL as preUrl,
                    // and ask the booking screen to let the user choose a city.
                    carModelParams.setCarSerialId(carSerialId)
                            .setFrom(Config.TEST_DRIVE_SUCCESS_CAR_SERIAL)
                            .setCarModelPhoto(carSerialInfo.getSmallImageUrl())
                            .setPreUrl(getUrl())
                            .setNeedChooseCity(true);
                    CarModelService.toCarModelReserveDriveActivity(getActivity(), carModelParams);
                } else {
                    Mofang.onExtEvent(getActivity(), Config.CAR_SERIAL_QURE_PRICE_BTN_CLICK, "event", "", 0, null, null, null);//详情页询底价按钮点击统计
                    // The price query carries no model id here, only the series, so the query is
                    // made at series level with the series-top source constant.
                    carModelParams.setCarSerialId(carSerialId)
                            .setCarModelPhoto(carSerialInfo.getSmallImageUrl())
                            .setCls(CarModelQueryPriceActivity.class)
                            .setPreUrl(getUrl()).setFrom(Config.QUERY_PRICE_SUCCESS_SERIAL_TOP);
                    CarModelService.toCarModelQueryPriceActivity(getActivity(), carModelParams, "车系询底价");
                }
                //团购
            } else if (i == R.id.car_serial_group_buy_layout) {
                // The entry opens the group-buy detail when there is no pin-tuan text. Otherwise
                // it opens the pin-tuan web page built from predictionUrl.
                if (TextUtils.isEmpty(carSerialInfo.getPinTuan())) {//团购
                    Bundle bundle = new Bundle();
                    CountUtils.incCounterAsyn(Config.COUNTER_TO_GROUP_BUY);
                    bundle.putString("id", carSerialInfo.getGroupBuyId());
                    bundle.putString("serialId", carSerialId);
                    bundle.putString(Config.KEY_URL, getUrl());
                    bundle.putString(Config.KEY_FROM_WHERE, Config.KEY_CAR_SERIAL_ID);
                    Mofang.onExtEvent(getActivity(), Config.CAR_SERIAL_GO_TUAN_GOU, "event", "", 0, null, null, null);//详情页点击团购入口统计
                    IntentUtils.startActivity(getActivity(), PriceDiscountDetailActivity.class, bundle);
                } else {//拼团
                    String url = carSerialInfo.getPredictionUrl();
                    // With an empty predictionUrl the tap does nothing, and no analytics events
                    // are sent either.
                    if (!TextUtils.isEmpty(url)) {
                        Mofang.onExtEvent(getActivity(), Config.CAR_SERIAL_PINTUAN, "event", "", 0, null, null, null);//详情页点击拼团入口统计
                        Mofang.onExtEvent(getActivity(), Config.CAR_SERIAL_PINTUAN_BTN_CLICK, "event", "", 0, null, null, null);//详情页点击拼团按钮统计
                        String tempUrl = carSerialInfo.getPredictionUrl();
                        if (!carSerialInfo.getPredictionUrl().isEmpty() && !carSerialInfo.getPredictionUrl().contains("nohttps=1") &&
                                carSerialInfo.getPredictionUrl().contains(".dalbelia.com.cn") && carSerialInfo.getPredictionUrl().startsWith("http://")) {
                            tempUrl = carSerialInfo.getPredictionUrl().replace("http://", "https://");
                        }
                        Intent intent = new Intent(getActivity(), PullScreenWebViewActivityForFenqi.class);
                        intent.putExtra("carSerialId", carSerialId);
                        intent.putExtra("url", tempUrl);
                        // The "type" extra tells the shared installment web activity which flow it
                        // is in: 2 here, 1 for the installment button below.
                        intent.putExtra("type", 2);
                        intent.putExtra("preUrl", getUrl());
                        intent.putExtra(Config.KEY_FROM_WHERE, Config.KEY_FROM_CAR_SERIAL);
                        startActivity(intent);
                    }
                }
                //在售车型
            } else if (i == R.id.car_serial_model_on_sell) {
                // Tab taps delegate to switchModelList, which shows the chosen list, builds its
                // adapter on first use and updates the tab selection.
                switchModelList(ModelType.MODEL_ON_SELL);
                //停售车型
            } else if (i == R.id.car_serial_model_off_sell) {
                switchModelList(ModelType.MODEL_OFF_SELL);
                //即将上市车型
            } else if (i == R.id.car_serial_model_upcomming_sell) {
                switchModelList(ModelType.MODEL_UPCOMMING_SELL);
                //跳转到车型对比
            } else if (i == R.id.car_add_vs_layout) {
                toCarVsListActivity();
                //车系广告
            } else if (i == R.id.car_serial_ad) {
                onAdClick();

                //分期买车
            } else if (i == R.id.car_serial_fen) {

                // The installment URL comes from the plan info. Both analytics events fire even
                // when it is empty; only the launch is skipped.
                String tempUrl = carSerialInfo.getPlanInfo();

                Mofang.onExtEvent(getActivity(), Config.CAR_SERIAL_FENQI, "event", "", 0, null, null, null);//详情页点击分期买车统计
                Mofang.onExtEvent(getActivity(), Config.CAR_SERIAL_FENQI_BTN_CLICK, "event", "", 0, null, null, null);//详情页点击分期买车按钮统计
                if (!TextUtils.isEmpty(tempUrl)) {
                    // The https upgrade follows the same rule as the pin-tuan link above.
                    if (!tempUrl.isEmpty() && !tempUrl.contains("nohttps=1") && tempUrl.contains(".dalbelia.com.cn") && tempUrl.startsWith("http://")) {
                        tempUrl = tempUrl.replace("http://", "https://");
                    }
                    Intent intent = new Intent(getActivity(), PullScreenWebViewActivityForFenqi.class);
                    intent.putExtra("carSerialId", carSerialId);
                    intent.putExtra("url", tempUrl);
                    intent.putExtra("preUrl", getUrl());
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
                //点击优惠
            } else if (i == R.id.car_serial_new_discount) {
                Mofang.onExtEvent(getActivity(), Config.CAR_SERIAL_DISCOUNT, "event", "", 0, null, null, null);//详情页点击优惠统计
                Intent intent = new Intent();
                intent.setClass(getActivity(), CarDiscountActivity.class);
                intent.putExtra(Config.KEY_CAR_SERIAL_ID, carSerialId);
                startActivity(intent);
                //查看更多经销商
            } else if (i == R.id.car_serial_more_dealer_look) {
                // The dealer "view more" link does not open a screen of its own; it asks the host
                // CarSerialActivity to switch to its page 5.
                Mofang.onExtEvent(getActivity(), Config.CAR_SERIAL_DEALER, "event", "", 0, null, null, null);//详情页查看更多统计
                ((CarSerialActivity) getActivity()).gotoPage(5);
            }
        }
    };

    /**
     * Row callbacks for the three model lists. onVsClick returns true only when the compare state
     * really changed, and the adapter repaints the row only in that case. A row marked as compared
     * whose id is no longer in vsModelIds gives false and stays unchanged.
     */
    private CarSerialModelListAdapter.OnModelBtnClickListener modelBtnClickListener = new CarSerialModelListAdapter.OnModelBtnClickListener() {
        @Override
        public boolean onVsClick(CarSerialModel model) {
            boolean isChecked = false;// true后才setItem
            if (!model.isVsModel()) {//未加入,加入比较
                // The compare title joins the series name and model name with a space, e.g. "A3
                // 2.0T"; the image becomes the compare thumbnail.
                isChecked = addVs(carSerialInfo.getCarSerialId(), model.getModelId(),
                        carSerialInfo.getCarSerialName() + " " + model.getModelName(), model.getModelImage());
                if (isChecked) {
                    model.setVsModel(true);
                }
            }
            // 在比较列表删除
            else if (model.isVsModel() && vsModelIds.contains(model.getModelId())) {
                cancelVs(model.getModelId());
                model.setVsModel(false);
                isChecked = true;
            }

            return isChecked;
        }

        @Override
        public void onGoCalculateClick(CarSerialModel model) {
            // Opens the insurance/full-payment calculator. The price is the model's minimum price
            // as a string, and the brand name comes from the static field filled in onDataLoaded.
            if (carSerialInfo != null && model != null) {
                String carName = carSerialInfo.getCarSerialName() + " " + model.getModelName();
                String price = "" + model.getMinPrice();
                Bundle mBundle = new Bundle();//传递参数
                mBundle.putString("price", price);
                mBundle.putString("name", carName);
                mBundle.putDouble("pl", model.getPl());
                mBundle.putString("brand_name_key", CarSerialActivity.brandName);
                CountUtils.incCounterAsyn(Config.COUNTER_FULL_PAYMENT);
                IntentUtils.startActivity(getActivity(), InsuranceCalcActivity.class, mBundle);
            }

        }

        @Override
        public void onDescriptionClick(CarSerialModel model) {
            if (model != null && carSerialInfo != null) {
                // toCarModelActivity shows a toast instead of navigating when the series id, model
                // id, model name or image is empty.
                toCarModelActivity(carSerialInfo.getCarSerialId(), carSerialInfo.getDetailModelId(), model.getModelId(),
                        carSerialInfo != null ? carSerialInfo.getCarSerialName() : "", model.getModelName(), model.getModelImage());
            }
        }

        @Override
        public void onAskPriceClick(CarSerialModel model) {
            Mofang.onExtEvent(getActivity(), Config.CAR_SERIAL_LIST_PRICE, "event", "", 0, null, null, null);//详情页车型列表询底价按钮点击统计
            CarModelService.CarModelParams carModelParams = new CarModelService.CarModelParams();
            // The list-level price query carries the model id, name, image and old price as the
            // guide price, unlike the series-level query from the header button.
            carModelParams.setCarSerialId(carSerialId)
                    .setCarModelId(model.getModelId())
                    .setCarModelTitle(model.getModelName())
                    .setCarModelPhoto(model.getModelImage())
                    .setGfPrice(model.getOldPrice())
                    .setCls(CarModelQueryPriceActivity.class)
                    .setFrom(Config.QUERY_PRICE_SUCCESS_SERIAL_LIST)
                    .setPreUrl(getUrl());
            CarModelService.toCarModelQueryPriceActivity(getActivity(), carModelParams, "车系询底价");
        }

        @Override
        public void onTestDriver(CarSerialModel model) {
            CarModelService.CarModelParams carModelParams = new CarModelService.CarModelParams();
            // Test-drive booking from a model row pre-fills that model and asks the booking screen
            // to let the user choose a city.
            carModelParams.setCarSerialId(carSerialId)
                    .setCarModelId(model.getModelId())
                    .setFrom(Config.TEST_DRIVE_SUCCESS_POST_CAR_SERIAL_LIST)
                    .setCarModelTitle(model.getModelName())
                    .setCarModelPhoto(model.getModelImage())
                    .setPreUrl(getUrl())
                    .setNeedChooseCity(true);
            CarModelService.toCarModelReserveDriveActivity(getActivity(), carModelParams);
        }
    };

    /**
     * Same compare toggle as for model rows, applied to competitor rows. It uses the competitor's
     * own series id and name, so an added item belongs to the other series.
     */
    private CarSerialCompeteListAdapter.OnCompeteListClickListener competeClickListener = new CarSerialCompeteListAdapter.OnCompeteListClickListener() {
        @Override
        public boolean onVsClick(CarSerialInfo.CompeteSerial model) {
            boolean isChecked = false;// true后才setItem
            if (!model.isVsModel()) {//未加入,加入比较
                isChecked = addVs(model.getSerialId(), model.getModelId(),
                        model.getSerialName() + " " + model.getModelName(), model.getImageUrl());
                if (isChecked) {
                    model.setVsModel(true);
                }
            }
            // 在比较列表删除
            else if (model.isVsModel() && vsModelIds.contains(model.getModelId())) {
                cancelVs(model.getModelId());
                model.setVsModel(false);
                isChecked = true;
            }

            return isChecked;
        }

        @Override
        public void onLayoutClick(CarSerialInfo.CompeteSerial model) {
            // 到车系
            Bundle bundle = new Bundle();
            // Tapping a competitor row opens another series detail page for that competitor,
            // passing its id and name.
            bundle.putString("id", model.getSerialId());
            bundle.putString("carSerialTitle", model.getSerialName());

            if (getActivity() != null) {
                Mofang.onExtEvent(getActivity(), Config.CAR_SERIAL_COMPLETE_CONTRAST_CLICK, "event", "", 0, null, null, null);//详情页点击竞品车型统计
            }

            IntentUtils.startActivity4OtherCenter(getActivity(), CarSerialActivity.class, bundle);
        }

    };

    /**
     * Compare badge and its count text. CarService.setAddVsNumber refreshes both after every add,
     * remove or detected change.
     */
    private RelativeLayout addLayout;
    private TextView addVs;
    /**
     * Flying label animated from the tap point towards the compare badge when a model is added.
     */
    private TextView animImg;
    private View animImageContainer;
    private AnimationSet animSet;

    /**
     * x and y hold the last ACTION_DOWN position in the animation container, and w and h half the
     * size of animImg, taken on ACTION_UP. startAnim uses them to centre animImg on the tap.
     */
    private int x = 0;
    private int y = 0;
    private int w = 0;
    private int h = 0;

    /**
     * The arguments are read back in onCreate. adInfo521 may be null, in which case showAdInfo521
     * keeps the promo banner hidden.
     */
    public static CarSerialFragmentNew newInstance(String carId, String carSeriaPrice, AdUtils.AdInfo adInfo521) {
        CarSerialFragmentNew newFragment = new CarSerialFragmentNew();
        Bundle bundle = new Bundle();
        bundle.putString("id", carId);
        bundle.putString("carSeriaPrice", carSeriaPrice);
        bundle.putSerializable("adInfo521", adInfo521);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    /**
     * 车系价格
     */
    private String carSeriaPrice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getArguments is dereferenced directly, so the fragment must be created through
        // newInstance.
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        Bundle bundle = getArguments();
        carSerialId = bundle.getString("id");
        adInfo521 = (AdUtils.AdInfo) bundle.getSerializable("adInfo521");
        // The default head image is used as the placeholder and error image for the header through
        // configs.
        drawableId = R.drawable.car_serial_head_img_default;
        configs = new ImageLoaderConfig.Builder().build();
        configs.setDefResId(drawableId);

        // Seeds the compare ids from the persisted selection. A null store result leaves the list
        // empty, so no row starts out marked.
        vsModelIds = new ArrayList<String>();
        ArrayList<CarService.CarVsSelect> vsModels = CarService.getCarVsSelectedData(getActivity());
        if (vsModels != null) {
            for (CarService.CarVsSelect carVsSelect : vsModels) {
                vsModelIds.add(carVsSelect.getCarModelId());
            }
        }

        // Registering lets onEvent(CityEvent) mark needRefresh; onDestroy unregisters it.
        BusProvider.getEventBusInstance().register(this);

        // Unlike the city event, the dealer broadcast reloads the page at once via freshReceiver.
        // onDestroy unregisters it.
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.com.dalbelia.android.browser.city.dealer");
        localBroadcastManager.registerReceiver(freshReceiver, filter);

        // Counts the page view, appending the series id as uuid to the request URL.
        CountUtils.incCounterAsyn(Config.CAR_SERIAL_HOME, getUrl() + "&uuid=" + carSerialId);//详情顶导点击统计
    }


    /**
     * 城市经销商变化广播
     */
    private LocalBroadcastManager localBroadcastManager;

    private BroadcastReceiver freshReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again even though the filter already limits delivery to that
            // action.
            if (intent.getAction().equals("cn.com.dalbelia.android.browser.city.dealer")) {
                loadData();
            }
        }
    };

    @Override
    public void onDestroy() {
        // Undoes both registrations made in onCreate, so that neither callback reaches a destroyed
        // fragment.
        localBroadcastManager.unregisterReceiver(freshReceiver);
        BusProvider.getEventBusInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and the first load happen only once. On a later call the cached view is
        // detached from its old parent with removeAllViewsInLayout, so the fragment manager can
        // attach it again without an "already has a parent" error.
        if (null == view) {
            view = inflater.inflate(R.layout.car_serial_fragment_new, null);
            initView(view);
            loadData();
        } else {
            ViewGroup p = (ViewGroup) view.getParent();
            if (p != null) {
                p.removeAllViewsInLayout();
            }
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A CityEvent received while paused triggers one reload here, and the flag is cleared so
        // the next resume does not reload again.
        if (needRefresh) {
            loadData();
            needRefresh = false;
        }
        //更新数量
        checkVsModelsChange();

        //显示广告条
        showAdInfo521();
    }

    private void setCurrentCarseriesThumb() {
        // An empty thumbnail, the initial value, is not passed to the host.
        if (!TextUtils.isEmpty(currentCarseriesThumb)) {
            ((CarSerialActivity) getActivity()).setCurrentCarseriesThumb(currentCarseriesThumb);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Re-syncs the compare marks when the page becomes visible, for example after
            // switching back from another page in the host.
            checkVsModelsChange();
        }
    }

    public void refreshDealer() {
        // Reloads only when the global city changed since the last check. cityId starts as the
        // city at construction, so an unchanged city makes this a no-op.
        if (!cityId.equals(Env.getCityId())) {
            cityId = Env.getCityId();
            loadData();
        }
    }

    private void initView(View view) {

        // contentView must be found here, before registerListener runs, because that method
        // attaches the scroll listener to it.
        exceptionView = (CustomException) view.findViewById(R.id.exceptionView);
        contentView = (CuscomScrollView) view.findViewById(R.id.car_serial_scroll_view);
        exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {

            @Override
            public void reLoad() {
                loadData();
            }
        });

        addLayout = (RelativeLayout) view.findViewById(R.id.car_add_vs_layout);
        addVs = (TextView) addLayout.findViewById(R.id.car_add_vs_number);
        animImg = (TextView) view.findViewById(R.id.car_serial_activity_add_anim_img);
        animImageContainer = view.findViewById(R.id.car_serial_add_img_container);

        headImageView = (ImageView) view.findViewById(R.id.car_serial_head_image);
        mTopPicContainerLl= (RelativeLayout) view.findViewById(R.id.serial_pic_top_layout);
        mVideoIv = (ImageView) view.findViewById(R.id.serial_bottom_pic);
        mVideoIconLL = (RelativeLayout) view.findViewById(R.id.video_icon_layout);

        mDetailIv = (ImageView) view.findViewById(R.id.serial_top_pic);
        mDetailTv = (TextView) view.findViewById(R.id.serial_top_text);
        mHeadLayout = (LinearLayout) view.findViewById(R.id.head_image);
        mVrIv = (ImageView) view.findViewById(R.id.vr_image);
        mBotttomPicContainerLl= (RelativeLayout) view.findViewById(R.id.serial_pic_bottom_layout);
        // Translucent black (alpha 200 of 255) used behind dimmed photo tiles.
        bgColor = Color.argb(200,0,0,0);
        // Header height is half the screen width. For example, a 1080 px wide screen gives a 540
        // px tall header.
        mHeadLayout.setLayoutParams(new LinearLayout.LayoutParams(Env.screenWidth, (int) (Env.screenWidth * 9.0 / 18.0)));

        serialNameTv = (TextView) view.findViewById(R.id.car_serial_name);
        picCountTv = (TextView) view.findViewById(R.id.car_serial_pic);
        priceTv = (TextView) view.findViewById(R.id.car_serial_price);
        adView = (TextView) view.findViewById(R.id.car_serial_ad);
        carBuyInfo = (LinearLayout) view.findViewById(R.id.car_serial_buy_info);
        askPriceBtn = (RelativeLayout) view.findViewById(R.id.car_serial_ask_price);

        newDiscountBtn = (RelativeLayout) view.findViewById(R.id.car_serial_new_discount);
        fenQiBuyCarBtn = (RelativeLayout) view.findViewById(R.id.car_serial_fen);
        fenQiBuyCarTv = (TextView) view.findViewById(R.id.car_serial_fen_tv);
        serialPriceTv = (TextView) view.findViewById(R.id.price_tv);

        groupBuyLayout = view.findViewById(R.id.car_serial_group_buy_layout);
        groupBuyTitle = (TextView) view.findViewById(R.id.car_serial_group_buy_title);
        modelIndicator = view.findViewById(R.id.car_serial_model_indicator);
        onSellModelListView = (FixedListView) view.findViewById(R.id.car_serial_on_sell_model_listview);
        offSellModelListView = (FixedListView) view.findViewById(R.id.car_serial_off_sell_model_listview);
        upCommingSellModelListView = (FixedListView) view.findViewById(R.id.car_serial_upcomming_sell_model_listview);

        onSellModelBtn = (TextView) view.findViewById(R.id.car_serial_model_on_sell);
        offSellModelBtn = (TextView) view.findViewById(R.id.car_serial_model_off_sell);
        carAd = (TextView) view.findViewById(R.id.car_serial_model_ad);
        upCommingSellModelBtn = (TextView) view.findViewById(R.id.car_serial_model_upcomming_sell);

        carCompeteTitle = view.findViewById(R.id.car_serial_compete_title);
        carCompeteListView = (FixedListView) view.findViewById(R.id.car_serial_compete_listview);

        carSerialDealerTitle = view.findViewById(R.id.car_serial_dealer_title);
        dealerListView = (FixedListView) view.findViewById(R.id.car_serial_dealer_listview);
        lookMoreDealers = (TextView) view.findViewById(R.id.car_serial_more_dealer_look);
        hasNoMoreDealers = (TextView) view.findViewById(R.id.car_serial_more_dealer_none);

        testDriverTv = (TextView) view.findViewById(R.id.car_serial_test_driver);

        lineView = view.findViewById(R.id.line_img);
        lineViewGroup = view.findViewById(R.id.line_groupbuy);

        adInfo521Layout = (RelativeLayout) view.findViewById(R.id.car_ad_521_layout);
        adInfo521Img = (ImageView) view.findViewById(R.id.car_ad_521_Img);
        adInfoClose = (ImageView) view.findViewById(R.id.car_ad_521_close);

        // Runs last because it touches views looked up above, including contentView, addLayout and
        // the banner views.
        registerListener();


    }

    private void registerListener() {
        carAd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The analytics event is sent only when the ad URL is non-null, but the web view
                // is started either way.
                if (newAdInfo.getUrl() != null) {
                    Mofang.onEvent(getActivity(), "ad-click", "车系页-我要卖车");
                }
                PullScreenWebView.startFullscreenWebView(
                        getActivity(), PullScreenWebViewActivity.class, newAdInfo.getUrl());
            }
        });
        headImageView.setOnClickListener(clickListener);
        askPriceBtn.setOnClickListener(clickListener);
        newDiscountBtn.setOnClickListener(clickListener);
        fenQiBuyCarBtn.setOnClickListener(clickListener);
        groupBuyLayout.setOnClickListener(clickListener);
        onSellModelBtn.setOnClickListener(clickListener);
        offSellModelBtn.setOnClickListener(clickListener);
        upCommingSellModelBtn.setOnClickListener(clickListener);
        addLayout.setOnClickListener(clickListener);
        // This touch listener only records coordinates for the add-to-compare animation; taps
        // still reach the view.
        animImageContainer.setOnTouchListener(touchListener);
        adView.setOnClickListener(clickListener);

        lookMoreDealers.setOnClickListener(clickListener);
        adInfo521Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on a half-collapsed banner expands it over 600 ms and schedules a collapse
                // after 5000 ms. A tap on a fully shown banner with a non-empty URL opens the
                // promo page and counts the click.
                if (isAd521show() && isAd521ShowHalf()) {
                    showAd521AllAnimator(600);
                    showAd521HalfDelay(5000);
                } else if (isAd521show() && adInfo521 != null && !TextUtils.isEmpty(adInfo521.getUrl())) {
                    PullScreenWebView.startFullscreenWebView(getActivity(), PullScreenWebViewActivity.class, adInfo521.getUrl());
                    AdUtils.incCounterAsyn(adInfo521.getClickCounter());
                    AdUtils.incCounterAsyn(adInfo521.getClick3dCounter());
                }
            }
        });
        adInfoClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the shown flag and re-running showAdInfo521 takes its final else
                // branch, which hides the layout.
                setAd521Show(false);
                showAdInfo521();
            }
        });
        contentView.setOnScrollChangedListener(new CuscomScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                //滑动时收起一半，并使未执行的延迟任务失效
                showFlag++;
                // Duration 0 makes the collapse instant, and bumping showFlag first cancels any
                // pending delayed collapse.
                showAd521HalfAnimator(0);
            }
        });
    }

    //设置广告条显示问题
    private void showAdInfo521() {
        if (adInfo521 == null || TextUtils.isEmpty(adInfo521.getContent())) {
            // Without a promo ad, or with empty image content, the banner stays hidden and no view
            // counters fire.
            adInfo521Layout.setVisibility(View.GONE);
            return;
        }

        // The banner image uses a transparent placeholder and error image, so nothing shows until
        // it loads.
        ImageLoader.load(adInfo521.getContent(), adInfo521Img, R.drawable.transparent, R.drawable.transparent, null);

        boolean isShow = isAd521show();
        boolean isShowHalf = isAd521ShowHalf();

        if (isShow && !isShowHalf) {
            // The collapse delay defaults to 5000 ms. If the activity recorded a full-show time
            // less than 5000 ms ago, the delay becomes the time remaining of those 5000 ms. For
            // example, a full show recorded 1200 ms ago gives a 3800 ms delay. A recorded time of
            // 0 means none was stored, so the default stays.
            long showAllTime = 5000;
            long tempTime = System.currentTimeMillis() - getAd521ShowAllTime();
            if (getAd521ShowAllTime() > 0 && tempTime < 5000) {
                showAllTime = 5000 - tempTime;
            }
            // tempTime is computed before this call because showAd521AllAnimator overwrites the
            // stored full-show time with the current time.
            showAd521AllAnimator(0);
            showAd521HalfDelay(showAllTime);
            adInfo521Layout.setVisibility(View.VISIBLE);
        } else if (isShow && isShowHalf) {
            // A half-collapsed banner is restored in that state without animation.
            showAd521HalfAnimator(0);
            adInfo521Layout.setVisibility(View.VISIBLE);
        } else {
            adInfo521Layout.setVisibility(View.GONE);
        }

        if (isShow) {
            // View counters fire on every call while the banner is shown, which includes each
            // onResume.
            AdUtils.incCounterAsyn(adInfo521.getViewCounter());
            AdUtils.incCounterAsyn(adInfo521.getView3dCounter());
        }

    }

    //广告条收起一半动画
    private void showAd521HalfAnimator(long long1) {
        // The flag is set before animating, so a tap during the animation already sees the half
        // state.
        setAd521ShowHalf(true);
        // Slides from 0 to 50dp to the right, leaving part of the banner visible.
        ObjectAnimator moveX = ObjectAnimator.ofFloat(adInfo521Layout, "translationX", new float[]{0f, DisplayUtils.convertDIP2PX(mActivity, 50)});
        AnimatorSet set1 = new AnimatorSet();
        set1.play(moveX);
        set1.setDuration(long1).start();
    }

    //广告条完全展开动画
    private void showAd521AllAnimator(long long1) {
        setAd521ShowHalf(false);
        // Slides back from 50dp to 0. The stamped time lets showAdInfo521 resume the remaining
        // collapse delay after the fragment returns.
        ObjectAnimator moveX = ObjectAnimator.ofFloat(adInfo521Layout, "translationX", new float[]{DisplayUtils.convertDIP2PX(mActivity, 50), 0f});
        AnimatorSet set1 = new AnimatorSet();
        set1.play(moveX);
        set1.setDuration(long1).start();
        setad521ShowAllTime(System.currentTimeMillis());
    }

    //延迟后收起一半广告条
    private void showAd521HalfDelay(long long1) {
        // Each delayed collapse captures the current token. A later call or a scroll increments
        // showFlag, so an older runnable finds a mismatch and does nothing. For example, a
        // runnable posted with 3 is skipped once a scroll raises the token to 4.
        showFlag++;
        final int flag = showFlag;
        // Handler() binds to the looper of the calling thread, here the main thread, so the
        // animation runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (flag == showFlag) {
                    showAd521HalfAnimator(600);
                }
            }
        }, long1);
    }

    private boolean isAd521show() {
        // When the host is not a CarSerialActivity the banner reads as hidden and all setters do
        // nothing.
        Activity activity = (mActivity == null ? getActivity() : mActivity);
        if (activity instanceof CarSerialActivity) {
            return ((CarSerialActivity) activity).isAdInfo521Show();
        } else {
            return false;
        }
    }

    private void setAd521Show(boolean adInfo521Show) {
        Activity activity = (mActivity == null ? getActivity() : mActivity);
        if (activity instanceof CarSerialActivity) {
            ((CarSerialActivity) activity).setAdInfo521Show(adInfo521Show);
        }
    }

    private boolean isAd521ShowHalf() {
        Activity activity = (mActivity == null ? getActivity() : mActivity);
        if (activity instanceof CarSerialActivity) {
            return ((CarSerialActivity) activity).isAdInfo521HalfShow();
        } else {
            return false;
        }
    }

    private void setAd521ShowHalf(boolean isAdInfo521ShowHalf) {
        Activity activity = (mActivity == null ? getActivity() : mActivity);
        if (activity instanceof CarSerialActivity) {
            ((CarSerialActivity) activity).setAdInfo521HalfShow(isAdInfo521ShowHalf);
        }
    }

    private long getAd521ShowAllTime() {
        Activity activity = (mActivity == null ? getActivity() : mActivity);
        if (activity instanceof CarSerialActivity) {
            return ((CarSerialActivity) activity).getAdInfo521ShowAllTime();
        } else {
            // 0 tells showAdInfo521 that no full-show time is stored, so the default 5000 ms delay
            // applies.
            return 0;
        }
    }

    private void setad521ShowAllTime(long showTime) {
        Activity activity = (mActivity == null ? getActivity() : mActivity);
        if (activity instanceof CarSerialActivity) {
            ((CarSerialActivity) activity).setAdInfo521ShowAllTime(showTime);
        }
    }

    public String getUrl() {
        // Built anew on each call, so regionId always reflects the current city. The same string
        // serves as request URL, preUrl in outgoing intents and analytics value.
        return UrlBuilder.url(Urls.CAR_SERIAL_WEB_VIEW)
                .param("serialId", carSerialId)
                .param("regionId", Env.getCityId())
                .param("hasDealers", RegionUtils.getInstance(getActivity()).hasDealers(carSerialId, 4))
                .param("fmt", "json")
                .param("platform", "4")
                .param("appKey", AppUtils.getAppKey(getActivity()))
                .param("chId", AppUtils.getAppChannel(getActivity()))
                .param("devId", Mofang.getDevId(getActivity()))
                .build();
    }

    private void toCarPhotosActivity() {
        // Taps arriving while the host window has no focus are ignored.
        if (getActivity().hasWindowFocus()) {
            Bundle bundle = new Bundle();
            bundle.putString(Config.KEY_WHERE, "CarSerialActivity");
            bundle.putString(Config.KEY_TITLE, "图片列表");
            bundle.putString("detailModelId", detailModelId);
            bundle.putString("screenImgUrl", detailCover);
            bundle.putString(Config.KEY_CAR_MODEL_ID, detailModelId);
            bundle.putString(Config.KEY_CAR_SERIAL_ID, carSerialId);
            IntentUtils.startActivity(getActivity(), CarPhotoAllActivity.class, bundle);
        }
    }

    private boolean addVs(String carSerialId, String carModelId, String title, String image) {
        boolean isChecked = false;//true才setItem
        Logs.v(TAG, "add vs id=" + carModelId);

        // The add succeeds only when the store returns a selection list; a null result leaves
        // everything unchanged and returns false.
        if (CarService.getCarVsSelectedData(getActivity()) != null) {
            // The animation starts before the store is updated, and the badge count is refreshed
            // only in onAnimationEnd.
            startAnim();
            CarService.setCarVsSelectItem(carSerialId, carModelId, title, image, getActivity());
            vsModelIds.add(carModelId);
            isChecked = true;
        }
        return isChecked;

    }

    private void startAnim() {
        //用animset
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.LEFT | Gravity.TOP;
        // Centres the flying label on the touch point. For example, a tap at x=300 with a
        // half-width w=20 gives a left margin of 280.
        params.leftMargin = x - w;
        params.topMargin = y - h;
        animImg.setLayoutParams(params);
        // Moves left by x-20 and down to below the screen bottom (screen height minus top margin
        // plus 50), over 500 ms.
        animSet = CarSerialService.getAddVsAnimationSet(-x + 20, Env.screenHeight - params.topMargin + 50, 500);
        animSet.setAnimationListener(vsAddAnimationListener);
        animImg.setVisibility(View.VISIBLE);
        animImg.startAnimation(animSet);

    }

    private Animation.AnimationListener vsAddAnimationListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            animImg.setVisibility(View.GONE);
            // The badge count is updated only after the flying label lands, so the number changes
            // when the animation ends.
            CarService.setAddVsNumber(getActivity(), addVs, addLayout);
        }
    };

    private void cancelVs(String modelId) {
        Logs.v(TAG, "remove vs id=" + modelId);
        // An empty id does nothing. Otherwise the model is removed from the store and the local
        // list, and the badge is refreshed at once without animation.
        if (!TextUtils.isEmpty(modelId)) {
            CarService.deleteCarVsSelectData(getActivity(), modelId);
            vsModelIds.remove(modelId);
            CarService.setAddVsNumber(getActivity(), addVs, addLayout);
        }
    }

    private void toCarVsListActivity() {
        Bundle bundle = new Bundle();
        // The compare screen receives this fragment's class as the "class" extra.
        bundle.putSerializable("class", CarSerialFragmentNew.class);
        IntentUtils.startActivity(getActivity(), CarVsMainActivity.class, bundle);
    }

    private void toCarModelActivity(String carSerialId, String detailModelID, String carModelId, String serialName, String carModelTitle, String modelImage) {
        // Only the series id, model id, model name and image are required; the series name and
        // detail model id may be empty. Request code 1 is used for the result.
        if (!TextUtils.isEmpty(carSerialId) && !TextUtils.isEmpty(carModelId) && !TextUtils.isEmpty(carModelTitle) && !TextUtils.isEmpty(modelImage)) {
            Bundle bundle = new Bundle();
            bundle.putString(Config.KEY_CAR_SERIAL_ID, carSerialId);
            bundle.putString("carSerialTitle", serialName);
            bundle.putString("id", carModelId);
            bundle.putString("modelImage", modelImage);
            bundle.putString("modelName", carModelTitle);
            bundle.putString("detailModelId", detailModelID);
            IntentUtils.startActivityForResult(getActivity(), CarModelActivity.class, bundle, 1);
        } else {
            ToastUtils.show(getActivity(), "暂无该款车型信息", Toast.LENGTH_SHORT);
        }
    }


    private void checkVsModelsChange() {
        if (carSerialInfo != null) {
            // Rebuilds vsModelIds from the store. The badge is refreshed only when the count
            // changed, e.g. from 3 to 2 after a removal on the compare screen.
            int oldSize = vsModelIds.size();
            vsModelIds.clear();
            ArrayList<CarService.CarVsSelect> vsModels = CarService.getCarVsSelectedData(getActivity());
            if (vsModels != null) {
                for (CarService.CarVsSelect carVsSelect : vsModels) {
                    vsModelIds.add(carVsSelect.getCarModelId());
                }
            }
            if (oldSize != vsModelIds.size()) {
                CarService.setAddVsNumber(getActivity(), addVs, addLayout);
            }

            // Each list is checked against the new ids, and its adapter is notified only when
            // checkVsModels returns true and the adapter already exists.
            boolean hasDataChanged = CarSerialInfo.checkVsModels(carSerialInfo.getOnSellingModels(), vsModelIds);
            if (hasDataChanged && onSellModelListAdapter != null) {
                onSellModelListAdapter.notifyDataSetChanged();
            }
            if (CarSerialInfo.checkVsModels(carSerialInfo.getOffSellingModels(), vsModelIds) && offSellModelListAdapter != null) {
                offSellModelListAdapter.notifyDataSetChanged();
            }
            if (CarSerialInfo.checkVsModels(carSerialInfo.getUpcommingModels(), vsModelIds) && upCommingSellModelListAdapter != null) {
                upCommingSellModelListAdapter.notifyDataSetChanged();
            }
            if (CarSerialInfo.checkVsModels(carSerialInfo.getCompeteSerials(), vsModelIds) && competeListAdapter != null) {
                competeListAdapter.notifyDataSetChanged();

            }
        }
    }


    public void onEvent(CityEvent event) {
        // Only marks the page stale; the reload happens on the next onResume.
        needRefresh = true;
    }

    /**
     * 由车系id拼接的请求url
     */
    private String url;

    /**
     * 头图加载配置
     */
    private ImageLoaderConfig configs = null;
    /**
     * 是否已把去年在售车型id传给车系页
     */
    private boolean isSuccessLoad = false;
    /**
     * Default head image resource, also set as configs' default in onCreate.
     */
    private int drawableId;

    private String currentCarseriesThumb = "";

    private void loadData() {
        // Content stays invisible until a parse succeeds; the exception view shows progress
        // meanwhile.
        contentView.setVisibility(View.INVISIBLE);
        exceptionView.loading();
        // carAd is made visible when a cached ad exists but is never hidden here, so it keeps its
        // previous visibility when none is cached.
        newAdInfo = AdUtils.getCachedAdInfo(null, "auto.khd.cxwymc.");
        if (newAdInfo != null) {
            carAd.setVisibility(View.VISIBLE);
            carAd.setText(newAdInfo.getContent());
            AdUtils.incCounterAsyn(newAdInfo.getViewCounter());
        }
        // The URL is stored in a field so that networkHandler's cache fallback repeats exactly the
        // same request.
        url = getUrl();
        HttpManager.getInstance().asyncRequest(url, networkHandler, HttpManager.RequestType.FORCE_NETWORK, url);
    }

    private void onDataLoaded(JSONObject response) {
        // A response arriving after the fragment is detached is dropped.
        if (getActivity() == null)
            return;

        // The current compare ids are passed to the parser along with the response.
        carSerialInfo = CarSerialInfo.parseJSON(response, vsModelIds);
        // The brand name is written to a static field on CarSerialActivity before the null check,
        // so it is set even when parsing fails; onGoCalculateClick reads it.
        CarSerialActivity.brandName = response.optString("brand", "");
        if (carSerialInfo == null) {
            exceptionView.getExceptionView().setVisibility(View.VISIBLE);
            exceptionView.setNoDataDefaultHit();
            ToastUtils.getDataFailure(getActivity());
        } else {
            contentView.setVisibility(View.VISIBLE);
            if (mActivity == null) {
                mActivity = getActivity();
            }
            if (mActivity != null && mActivity instanceof CarSerialActivity) {
                ((CarSerialActivity) mActivity).setCarSerialInfo(carSerialInfo);
            }
            // Share parameters and the host title are set only when the big image, price and name
            // are all non-null.
            if (getActivity() != null &&
                    getActivity() instanceof CarSerialActivity &&
                    carSerialInfo.getBigImageUrl() != null &&
                    carSerialInfo.getPrice() != null &&
                    carSerialInfo.getCarSerialName() != null) {
                currentCarseriesThumb = carSerialInfo.getSmallImageUrl();
                setCurrentCarseriesThumb();
                ((CarSerialActivity) getActivity()).setShareParam(carSerialInfo.getBigImageUrl(), carSerialInfo.getShareUrl());
                ((CarSerialActivity) getActivity()).setCarSerial(carSerialInfo.getCarSerialName(), carSerialInfo.getPrice(), carSerialInfo.getBigImageUrl());
            }
            recordVisited();

            ImageLoader.load(carSerialInfo.getBigImageUrl(), headImageView, configs, null);

            mRowList = carSerialInfo.getAppearanceImages();
            appearanceTotal = carSerialInfo.getAppearanceTotal();
            fullviewLink = carSerialInfo.getFullviewLink();
            // The VR icon and its click listener exist only for a non-empty full-view link.
            if (!StringUtils.isEmpty(fullviewLink)) {
                mVrIv.setVisibility(View.VISIBLE);
                mVrIv.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (getActivity() != null) {
                            Intent intent = new Intent(getActivity(), FullScreenWebView3DActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("url", fullviewLink);
                            intent.putExtras(bundle);
                            Mofang.onExtEvent(getActivity(), Config.CAR_SERIAL_VR_ICON, "event", null, 0, null, null, null);//车系页VR图标点击统计
                            startActivity(intent);
                        }
                    }
                });

            } else {
                mVrIv.setVisibility(View.GONE);
            }

            appearanceTypeId = carSerialInfo.getAppearanceTypeId();
            detailModelId = carSerialInfo.getDetailModelId();
            detailTypeId = carSerialInfo.getDetailTypeId();

            mDetailCount = carSerialInfo.getDetailCount();
            detailCover = carSerialInfo.getDetailCover();

            lastyearSaleModels = carSerialInfo.getLastyearSaleModels();
            // The last-year model ids reach the host at most once, because isSuccessLoad latches
            // after the first non-empty list. A null list always sends null; an empty list sends
            // null only before that first success.
            if (lastyearSaleModels != null && lastyearSaleModels.size() > 0 && !isSuccessLoad) {
                isSuccessLoad = true;
                setParamsIds();
            } else if ((lastyearSaleModels == null) ||
                    (lastyearSaleModels != null && lastyearSaleModels.size() == 0 && !isSuccessLoad)) {
                if (getActivity() != null && getActivity() instanceof CarSerialActivity) {
                    ((CarSerialActivity) ((CarSerialActivity) getActivity())).setParamsIds(null);
                }
            }
            // The name label shows the series kind, prefixed with "" so a null prints as "null"
            // instead of throwing.
            serialNameTv.setText("" + carSerialInfo.getKind());
            picCountTv.setText(carSerialInfo.getPhotoCount() + "张图>");

            int videoCount = carSerialInfo.getVideoCount();

            //底部车系图配视频
            if (videoCount > 0) {
                mBotttomPicContainerLl.setBackgroundColor(bgColor);
                // ImageView.setAlpha(int) takes 0–255, so 120 dims the cover to about half.
                mVideoIv.setAlpha(120);
                ImageLoader.load(carSerialInfo.getVideoCover(), mVideoIv,
                        R.drawable.car_serial_head_img_default, R.drawable.car_serial_head_img_default, null);
                if (getActivity() != null) {
                    mVideoIv.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Mofang.onExtEvent(getActivity(), Config.CAR_SERIAL_PHOTO_VIDEO, "event", null, 0, null, null, null);//车系页图片区视频点击统计
                            ((CarSerialActivity) getActivity()).gotoPage(3);
                        }
                    });
                }
            }else {
                mVideoIconLL.setVisibility(View.GONE);
                mVideoIv.setOnClickListener(new View.OnClickListener(){
                    public void onClick(View v) {
                        Mofang.onExtEvent(getActivity(), Config.CAR_SERIAL_PHOTO_VIDEO, "event", null, 0, null, null, null);//车系页图片区视频点击统计
                        // Without videos, the bottom tile opens the big-image viewer at index 2
                        // when there are more than 3 appearance images, and the photo list
                        // otherwise. For example, 4 images open the viewer and 3 open the list.
                        if (appearanceTotal > 3) {
                            goBigImageActivity(2, false);
                        } else {
                            toCarPhotosActivity();
                        }
                    }
                });

                // The tile image is the third appearance row, used only when at least three rows
                // exist and that entry is non-null.
                if (mRowList != null && mRowList.size() >= 3 && mRowList.get(2) != null) {
                    ImageLoader.load(mRowList.get(2).getSmallPath(), mVideoIv,
                            R.drawable.car_serial_head_img_default, R.drawable.car_serial_head_img_default, null);
                }
            }

            //顶部车系图配车型细节
            int detailCount = carSerialInfo.getDetailCount();

            // Without detail photos, the top tile opens the big-image viewer at index 1 when there
            // are more than 2 appearance images, and the photo list otherwise; its image is the
            // second appearance row.
            if (detailCount <= 0) {
                mDetailTv.setVisibility(View.GONE);
                mDetailIv.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (appearanceTotal > 2) {
                            goBigImageActivity(1, false);
                        } else {
                            toCarPhotosActivity();
                        }
                    }
                });

                if (mRowList != null && mRowList.size() >= 2 && mRowList.get(1) != null) {
                    ImageLoader.load(mRowList.get(1).getSmallPath(), mDetailIv,
                            R.drawable.car_serial_head_img_default, R.drawable.car_serial_head_img_default, null);
                }
            } else {
                mTopPicContainerLl.setBackgroundColor(bgColor);
                mDetailIv.setAlpha(120);
                mDetailIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With detail photos, the top tile opens the detail viewer at index 0
                        // using the detail URL.
                        goBigImageActivity(0, true);
                    }
                });
                ImageLoader.load(carSerialInfo.getDetailCover(), mDetailIv,
                        R.drawable.car_serial_head_img_default, R.drawable.car_serial_head_img_default, null);
                // For example, 12 details give the text "车型详解\n12个细节".
                mDetailTv.setText("车型详解\n" + detailCount + "个细节");
            }

            if ("暂无报价".equals(carSerialInfo.getPrice())) {
                priceTv.setText(carSerialInfo.getPrice());
            } else {
                priceTv.setText("" + carSerialInfo.getPrice());
            }


            //把车系状态转换为即将上市
            if ((!carSerialInfo.hasOnSellingModels() && !carSerialInfo.hasOffSellingModels()) ||
                    (carSerialInfo.hasOffSellingModels() && carSerialInfo.hasUpcommingModels() &&
                            !carSerialInfo.hasOnSellingModels())) {
                // setCompoundDrawables draws nothing unless bounds are set, so the intrinsic size
                // is applied first.
                Drawable drawable = getResources().getDrawable(R.drawable.car_serial_testdriver_btn_white);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
                testDriverTv.setCompoundDrawables(drawable, null, null, null); //画在左边
                serialPriceTv.setText("预售价:");
                testDriverTv.setText("预约试驾");
            }


            //已停售车系
            if (carSerialInfo.hasOffSellingModels() &&
                    !carSerialInfo.hasOnSellingModels() && !carSerialInfo.hasUpcommingModels()) {
                // Applied after the pre-sale relabel above, so the later rules win. A series with
                // only off-sale models shows the official price label, "暂无报价" and no buy info.
                serialPriceTv.setText("官方价:");
                priceTv.setText("暂无报价");
                carBuyInfo.setVisibility(View.GONE);
            }
            //carField为1、carVersion为2或没有任何车型时按预售处理
            if (!TextUtils.isEmpty(carSerialInfo.getCarField()) && !TextUtils.isEmpty(carSerialInfo.getCarVersion())) {
                // This rule applies only when both carField and carVersion are non-empty. A
                // carField of "1" turns the label into "预售价:" and hides buy info even when on-sale
                // models exist.
                if (carSerialInfo.getCarField().equals("1") || carSerialInfo.getCarVersion().equals("2")
                        || (!carSerialInfo.hasOnSellingModels() && !carSerialInfo.hasUpcommingModels()
                        && !carSerialInfo.hasOffSellingModels())) {
                    serialPriceTv.setText("预售价:");
                    carBuyInfo.setVisibility(View.GONE);
                }
            }

            String city = carSerialInfo.getCity() + "经销商";


            String groupbuy = carSerialInfo.getGroupBuyId();
            String pinTuan = carSerialInfo.getPinTuan();

            // Both ids empty hides the entry and its divider. When both are present the group-buy
            // title and icon are shown, while the click handler opens pin-tuan whenever its text
            // is non-empty.
            if (TextUtils.isEmpty(groupbuy) && TextUtils.isEmpty(pinTuan)) {
                lineViewGroup.setVisibility(View.GONE);
                groupBuyLayout.setVisibility(View.GONE);
            } else {
                lineViewGroup.setVisibility(View.VISIBLE);
                groupBuyLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(groupbuy)) {//团购
                    Drawable drawable = getResources().getDrawable(R.drawable.app_group_buy);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
                    groupBuyTitle.setText(carSerialInfo.getGroupBuyTitle());
                    groupBuyTitle.setCompoundDrawables(drawable, null, null, null); //画在左边
                } else {//拼团
                    Drawable drawable = getResources().getDrawable(R.drawable.app_group_buy_more);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
                    groupBuyTitle.setText(pinTuan);
                    groupBuyTitle.setCompoundDrawables(drawable, null, null, null); //画在左边
                }
            }


            // 车系广告
            initAdView();
            //车型列表
            initModelList();
            CarService.setAddVsNumber(getActivity(), addVs, addLayout);

            initCompeteList();
            initDealerList();

        }

    }

    List<CarSerialInfo.LastyearSaleModels> lastyearSaleModels;

    /**
     * 将去年在售车型的id传给车系页
     */
    private void setParamsIds() {
        // Ids are converted to strings with "" + getId() before being handed to the host.
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < lastyearSaleModels.size(); i++) {
            list.add("" + lastyearSaleModels.get(i).getId());
        }
        if (getActivity() != null &&
                getActivity() instanceof CarSerialActivity) {
            ((CarSerialActivity) ((CarSerialActivity) getActivity())).setParamsIds(list);
        }


    }

    /**
     * 显示大图的页面
     */
    private void goBigImageActivity(int position, boolean isDetail) {
        // position is the starting index in the viewer. The URL header selects appearance photos
        // (typeId 1) or detail photos.
        Bundle bundle = new Bundle();
        bundle.putString("where", "CarSerialActivity");
        bundle.putInt("position", position);
        if (!isDetail) {
            bundle.putString("urlHeader", getUrlHeader(1));
        } else {
            bundle.putString("urlHeader", getDetailUrl());
        }
        bundle.putString("carTitle", carSerialInfo.getCarSerialName());
        // A non-positive count is replaced by 100 and written back to the field, so later taps
        // also send 100.
        if (appearanceTotal <= 0) {
            appearanceTotal = 100;
        }
        if (mDetailCount <= 0) {
            mDetailCount = 100;
        }
        if (!isDetail) {
            bundle.putInt("photosCount", appearanceTotal);
        } else {
            bundle.putInt("photosCount", mDetailCount);
        }
        bundle.putString("carSerialId", carSerialId);

        bundle.putString("detailModelId", detailModelId);
        bundle.putString("screenImgUrl", detailCover);

        if (isDetail) {
            Mofang.onExtEvent(getActivity(), Config.CAR_SERIAL_PHOTO_DETAIL, "event", null, 0, null, null, null);//车系页车型详解点击统计
            IntentUtils.startActivity(getActivity(), PhotosScreenBigImageActivity.class, bundle);
        } else {
            IntentUtils.startActivity(getActivity(), PhotosCarModelActivity.class, bundle);
        }

    }

    /**
     * 外观图的typeId
     */
    private int appearanceTypeId;

    /**
     * 外观图的数量
     */
    private int appearanceTotal;
    /**
     * 详情图的数量
     */
    private int mDetailCount = 0;
    /**
     * 详情的modeId
     */
    private String detailModelId;
    /**
     * 详情的封面，作为缩略图
     */
    private String detailCover;

    private String mDetailUrl = "";
    private String mVideoCount = "";
    private String mVideoUrl = "";
    /**
     * 详情的typeId
     */
    private int detailTypeId;

    private String getDetailUrl() {
        return UrlBuilder.url(Urls.CAR_PHOTOS)
                .param("typeId", 400)
                .param("modelId", detailModelId)
                .build();
    }


    /**
     * 拼接获取图片的url
     */
    private String getUrlHeader(int neibuType) {
        return UrlBuilder.url(Urls.CAR_PHOTOS)
                .param("v", "4.7.0")
                .param("serialGroupId", carSerialId)
                .param("modelId", detailModelId)
                .param("typeId", neibuType)
                .build();
    }


    /**
     * 记录浏览历史记录
     */
    private void recordVisited() {
        // Nothing is recorded without parsed data, a series id or a series name.
        if (carSerialInfo == null || TextUtils.isEmpty(carSerialId) || TextUtils.isEmpty(carSerialInfo.getCarSerialName())) {
            return;
        }
        ReadHistory readHistory = new ReadHistory();
        // Read type 4 is used both here and in setReadInType, so the record is stored under that
        // type.
        readHistory.setReadType(4);
        readHistory.setReadId(carSerialId);
        if (!TextUtils.isEmpty(carSerialInfo.getCarSerialName())) {
            readHistory.setReadTittl(carSerialInfo.getCarSerialName());
        }
        if (!TextUtils.isEmpty(carSerialInfo.getPrice())) {
            // The price string is kept as the history entry's extra text.
            readHistory.setExtra(carSerialInfo.getPrice());
        }
        ReadHistoryUtil.setReadInType(readHistory, 4);
    }


    private List<AppearanceImages> mRowList = new ArrayList<>();

    private CuscomScrollView contentView;

    /**
     * 图片区入口的背景颜色
     */
    private int bgColor;

    /**
     * VR全景链接
     */
    private String fullviewLink;

    private View lineView;
    private View lineViewGroup;
    /**
     * 车系广告
     */
    private void initAdView() {
        // The series ad appears only when the parsed data flags it; the key comes from getAdMark.
        if (carSerialInfo == null || !carSerialInfo.isGDA()) {
            adView.setVisibility(View.GONE);
            return;
        }

        adInfo = AdUtils.getCachedAdInfo(null, carSerialInfo.getAdMark());
        Logs.v(TAG, "ad key=" + carSerialInfo.getAdMark());
        if (adInfo == null) {
            adView.setVisibility(View.GONE);
        } else {
            if (!StringUtils.isEmpty(adInfo.getContent())) {
                adView.setText(adInfo.getContent());
            }
            adView.setVisibility(View.VISIBLE);
            // Showing the ad fires both view counters plus any extra view URIs.
            AdUtils.incCounterAsyn(adInfo.getViewCounter());
            AdUtils.incCounterAsyn(adInfo.getView3dCounter());
            AdUtils.excuAdCount(adInfo.getVcArrUris());
        }
    }

    private void onAdClick() {
        // Taps do nothing when no series ad was loaded.
        if (adInfo == null)
            return;

        // The ad URL is dispatched through the app's URI router, then click counters and click
        // URIs fire.
        AppUriJumpUtils.dispatchByUrl(getActivity(), null, adInfo.getUrl());
        AdUtils.incCounterAsyn(adInfo.getClickCounter());
        AdUtils.incCounterAsyn(adInfo.getClick3dCounter());
        AdUtils.excuAdCount(adInfo.getCcArrUris());
    }


    /**
     * 在售车型/停售车型/即将上市车型
     */
    private void initModelList() {
        boolean hasOnSellModels = carSerialInfo.hasOnSellingModels();
        if (!hasOnSellModels) {
            // Without on-sale models the installment entry is disabled and greyed.
            fenQiBuyCarBtn.setEnabled(false);
            Drawable drawable = this.getResources().getDrawable(R.drawable.car_serial_fen_none);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
            fenQiBuyCarTv.setTextColor(getResources().getColor(R.color.textcolor_title_night));
            fenQiBuyCarTv.setCompoundDrawables(drawable, null, null, null); //画在左边
        }
        boolean hasUpcommingModels = carSerialInfo.hasUpcommingModels();
        boolean hasOffSellModels = carSerialInfo.hasOffSellingModels();
        // When carField and carVersion are both set, a carField of "1" or a carVersion of "2"
        // hides the whole model area. Otherwise a tab is shown for each non-empty category, with
        // on-sale, then upcoming, then off-sale as the default.
        if (!TextUtils.isEmpty(carSerialInfo.getCarField()) && !TextUtils.isEmpty(carSerialInfo.getCarVersion())) {
            //carField为1或carVersion为2时不显示车型列表
            if (!carSerialInfo.getCarField().equals("1") && !carSerialInfo.getCarVersion().equals("2")) {
                if (!hasOnSellModels && !hasUpcommingModels && !hasOffSellModels) {
                    modelIndicator.setVisibility(View.INVISIBLE);
                    onSellModelListView.setVisibility(View.INVISIBLE);
                    offSellModelListView.setVisibility(View.INVISIBLE);
                    upCommingSellModelListView.setVisibility(View.INVISIBLE);
                } else {
                    modelIndicator.setVisibility(View.VISIBLE);

                    if (!hasOnSellModels) {//没有在售的
                        onSellModelBtn.setVisibility(View.GONE);
                        onSellModelListView.setVisibility(View.INVISIBLE);
                    }
                    if (!hasUpcommingModels) {//没有即将上市的
                        upCommingSellModelBtn.setVisibility(View.GONE);
                        upCommingSellModelListView.setVisibility(View.INVISIBLE);
                    }

                    if (!hasOffSellModels) {// 没有停售的
                        offSellModelBtn.setVisibility(View.GONE);
                        offSellModelListView.setVisibility(View.INVISIBLE);
                    }
                    if (hasOnSellModels) {
                        curModelType = ModelType.MODEL_ON_SELL;
                        // Only the default tab's adapter is built here; switchModelList creates
                        // the others when their tab is first chosen.
                        onSellModelListAdapter = new CarSerialModelListAdapter(getActivity().getLayoutInflater(), carSerialInfo.getOnSellingModels(), curModelType);
                        onSellModelListAdapter.setOnModelBtnClickListener(modelBtnClickListener);
                        onSellModelListView.setAdapter(onSellModelListAdapter);
                        onSellModelBtn.setSelected(true);
                        upCommingSellModelBtn.setSelected(false);
                        offSellModelBtn.setSelected(false);
                        onSellModelListView.setVisibility(View.VISIBLE);
                    } else if (hasUpcommingModels) {
                        curModelType = ModelType.MODEL_UPCOMMING_SELL;
                        upCommingSellModelListAdapter = new CarSerialModelListAdapter(getActivity().getLayoutInflater(), carSerialInfo.getUpcommingModels(), curModelType);
                        upCommingSellModelListAdapter.setOnModelBtnClickListener(modelBtnClickListener);
                        upCommingSellModelListView.setAdapter(upCommingSellModelListAdapter);
                        upCommingSellModelBtn.setSelected(true);
                        offSellModelBtn.setSelected(false);
                        onSellModelBtn.setSelected(false);
                    } else if (hasOffSellModels) {

                        curModelType = ModelType.MODEL_OFF_SELL;
                        offSellModelBtn.setSelected(true);
                        onSellModelBtn.setSelected(false);
                        upCommingSellModelBtn.setSelected(false);
                        offSellModelListAdapter = new CarSerialModelListAdapter(getActivity().getLayoutInflater(), carSerialInfo.getOffSellingModels(), curModelType);
                        offSellModelListAdapter.setOnModelBtnClickListener(modelBtnClickListener);
                        offSellModelListView.setAdapter(offSellModelListAdapter);
                    }
                }
            } else {
                modelIndicator.setVisibility(View.INVISIBLE);
                onSellModelListView.setVisibility(View.INVISIBLE);
                offSellModelListView.setVisibility(View.INVISIBLE);
                upCommingSellModelListView.setVisibility(View.INVISIBLE);
            }
        } else if (hasOnSellModels) {
            //只展示在售车型列表
            modelIndicator.setVisibility(View.VISIBLE);
            // When carField or carVersion is empty, only the on-sale list is offered and the other
            // two lists are hidden.
            curModelType = ModelType.MODEL_ON_SELL;
            onSellModelListAdapter = new CarSerialModelListAdapter(getActivity().getLayoutInflater(), carSerialInfo.getOnSellingModels(), curModelType);
            onSellModelListAdapter.setOnModelBtnClickListener(modelBtnClickListener);
            onSellModelListView.setAdapter(onSellModelListAdapter);
            onSellModelBtn.setSelected(true);
            upCommingSellModelBtn.setSelected(false);
            offSellModelBtn.setSelected(false);
            onSellModelListView.setVisibility(View.VISIBLE);
            offSellModelListView.setVisibility(View.INVISIBLE);
            upCommingSellModelListView.setVisibility(View.INVISIBLE);
        } else {
            // With no carField/carVersion and no on-sale models, the on-sale tab and list and the
            // indicator are hidden.
            modelIndicator.setVisibility(View.INVISIBLE);
            onSellModelBtn.setVisibility(View.INVISIBLE);
            onSellModelListView.setVisibility(View.INVISIBLE);
        }
    }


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

            // Delegating to the view's own onTouchEvent keeps its normal click handling while the
            // coordinates are captured.
            return v.onTouchEvent(event);
        }
    };

    private synchronized void switchModelList(ModelType targetType) {
        // A request for the tab already shown does nothing, so repeated taps neither rebuild
        // adapters nor re-toggle views.
        if (curModelType != targetType) {
            curModelType = targetType;
            if (curModelType == ModelType.MODEL_ON_SELL) {
                onSellModelListView.setVisibility(View.VISIBLE);
                offSellModelListView.setVisibility(View.GONE);
                upCommingSellModelListView.setVisibility(View.GONE);

                onSellModelBtn.setSelected(true);
                offSellModelBtn.setSelected(false);
                upCommingSellModelBtn.setSelected(false);
            } else if (curModelType == ModelType.MODEL_OFF_SELL) {
                // The off-sale adapter is built on first selection from the parsed off-sale list.
                if (offSellModelListAdapter == null) {
                    offSellModelListAdapter = new CarSerialModelListAdapter(getActivity().getLayoutInflater(), carSerialInfo.getOffSellingModels(), curModelType);
                    offSellModelListAdapter.setOnModelBtnClickListener(modelBtnClickListener);
                    offSellModelListView.setAdapter(offSellModelListAdapter);
                }
                onSellModelListView.setVisibility(View.GONE);
                offSellModelListView.setVisibility(View.VISIBLE);
                upCommingSellModelListView.setVisibility(View.GONE);

                onSellModelBtn.setSelected(false);
                offSellModelBtn.setSelected(true);
                upCommingSellModelBtn.setSelected(false);
            } else if (curModelType == ModelType.MODEL_UPCOMMING_SELL) {
                // The upcoming adapter is built only when the upcoming list is non-empty;
                // otherwise the list view is shown without an adapter.
                if (upCommingSellModelListAdapter == null && carSerialInfo.getUpcommingModels() != null && carSerialInfo.getUpcommingModels().size() > 0) {
                    upCommingSellModelListAdapter = new CarSerialModelListAdapter(getActivity().getLayoutInflater(), carSerialInfo.getUpcommingModels(), curModelType);
                    upCommingSellModelListAdapter.setOnModelBtnClickListener(modelBtnClickListener);
                    upCommingSellModelListView.setAdapter(upCommingSellModelListAdapter);
                }
                onSellModelListView.setVisibility(View.GONE);
                offSellModelListView.setVisibility(View.GONE);
                upCommingSellModelListView.setVisibility(View.VISIBLE);
                onSellModelBtn.setSelected(false);
                offSellModelBtn.setSelected(false);
                upCommingSellModelBtn.setSelected(true);
            }
        }

    }


    /**
     * 竞品车系
     */
    private void initCompeteList() {
        // No competitors hides the section title and leaves competeListAdapter unchanged.
        if (carSerialInfo == null ||
                carSerialInfo.getCompeteSerials() == null || carSerialInfo.getCompeteSerials().size() <= 0) {
            carCompeteTitle.setVisibility(View.GONE);
            return;
        }
        carCompeteTitle.setVisibility(View.VISIBLE);
        competeListAdapter = new CarSerialCompeteListAdapter(getActivity(), carSerialInfo.getCompeteSerials());
        carCompeteListView.setAdapter(competeListAdapter);
        competeListAdapter.setOnCompeteListClickListener(competeClickListener);
    }

    private void initDealerList() {
        if (carSerialInfo == null ||
                carSerialInfo.getCarSerialDealerList() == null || carSerialInfo.getCarSerialDealerList().size() <= 0) {
            // An empty or missing dealer list shows the "no more dealers" note and hides the "view
            // more" link.
            hasNoMoreDealers.setVisibility(View.VISIBLE);
            lookMoreDealers.setVisibility(View.GONE);
        } else {
            carSerialDealerTitle.setVisibility(View.VISIBLE);
            if (carSerialInfo.getCarSerialDealerList().size() < 1) {
                lookMoreDealers.setVisibility(View.GONE);
            } else {
                lookMoreDealers.setVisibility(View.VISIBLE);
            }
            // The dealer adapter gets the series id, thumbnail, page URL and current model tab for
            // its own actions.
            carSerialDealerListAdapter = new CarSerialDealerListAdapter(carSerialInfo.getCarSerialDealerList(),
                    getActivity(), carSerialId, carSerialInfo.getSmallImageUrl(),getUrl(),curModelType);
            dealerListView.setAdapter(carSerialDealerListAdapter);
        }
    }

    /**
     * 缓存请求回调
     */
    RequestCallBackHandler cacheHandler = new RequestCallBackHandler() {
        // The cache request is the last fallback, so its failure shows the network error state.
        @Override
        public void onFailure(int id, Exception e) {
            exceptionView.loaded();
            exceptionView.getExceptionView().setVisibility(View.VISIBLE);
            exceptionView.setNetworkException();
            AsyncDownloadUtils.exceptionHandler(getActivity(), e);
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onResponse(Object resultObj, HttpManager.PCResponse response) {
            // An empty cached body is treated as a network error, and unparseable JSON shows the
            // no-data state with a toast.
            String entry = response.getResponse();

            if (!TextUtils.isEmpty(entry)) {
                exceptionView.loaded();
                try {
                    JSONObject response_js = new JSONObject(entry);
                    onDataLoaded(response_js);
                } catch (JSONException e) {
                    //数据解析失败
                    e.printStackTrace();
                    exceptionView.getExceptionView().setVisibility(View.VISIBLE);
                    exceptionView.setNoDataDefaultHit();
                    ToastUtils.getDataFailure(getActivity());
                }

            } else {
                exceptionView.loaded();
                exceptionView.getExceptionView().setVisibility(View.VISIBLE);
                exceptionView.setNetworkException();

            }
        }
    };

    /**
     * 网络请求回调，失败时改读缓存
     */
    RequestCallBackHandler networkHandler = new RequestCallBackHandler() {
        @Override
        public void onFailure(int i, Exception e) {
            // A network failure repeats the same URL against the cache, handled by cacheHandler;
            // the loading state stays until that finishes.
            HttpManager.getInstance().asyncRequest(url, cacheHandler, HttpManager.RequestType.FORCE_CACHE, url);
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onResponse(Object resultObj, HttpManager.PCResponse response) {
            String entry = response.getResponse();

            // A successful but empty network body shows the network error directly and does not
            // try the cache.
            if (!TextUtils.isEmpty(entry)) {
                exceptionView.loaded();
                try {
                    JSONObject response_js = new JSONObject(entry);
                    onDataLoaded(response_js);
                } catch (JSONException e) {
                    //数据解析失败
                    e.printStackTrace();
                    exceptionView.getExceptionView().setVisibility(View.VISIBLE);
                    exceptionView.setNoDataDefaultHit();
                    ToastUtils.getDataFailure(getActivity());
                }

            } else {
                exceptionView.loaded();
                exceptionView.getExceptionView().setVisibility(View.VISIBLE);
                exceptionView.setNetworkException();
            }
        }
    };


    /**
     * 车型类型
     */
    public enum ModelType {
        /**
         * Values for the three model tabs, also passed to the list and dealer adapters.
         */
        MODEL_ON_SELL, MODEL_OFF_SELL, MODEL_UPCOMMING_SELL
    }

}
