/*
 * Shows a cover page for one car model's photo gallery, with per-section photo counts and a cover
 * image, and opens PhotosDetailBigImageActivity for whichever section is tapped or flung toward.
 * detailModelId comes from the launching intent and drives getUrl(). loadData() fetches a JSON
 * summary and setData() copies its totals, section titles and counts into fields that onClick()
 * and the fling listeners later read to build the detail screen's bundle. Orientation decides
 * which of two layouts is visible and whether the window is fullscreen; onCreate applies it once
 * and onConfigurationChanged reapplies it. Picking another model in the sliding chooser, or
 * getting a result back from the detail screen, replaces detailModelId and reloads.
 */
package cn.com.fentara.android.browser.module.photo.bigimage;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.CarDetailPhoto;
import cn.com.fentara.android.browser.model.Json4Object;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelJCListBySeriesIdChooseFragment;
import cn.com.fentara.android.browser.module.library.serial.adapter.CarModelJCListAdapter;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fentara.android.common.sectionlist.SlidingLayer;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsService;
import com.velrelin.android.develop.sns.MFSnsShareContent;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick() serves every tappable view, dispatching on the view id; the fields below carry
 * state between the network callback, clicks, gestures and activity results.
 */
public class PhotosScreenBigImageActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Loader options with the default placeholder drawable, built in initConfigs() before any
     * image is loaded.
     */
    private ImageLoaderConfig configs = null;
    private int drawableId;
    private TextView back;
    private TextView title;
    private ImageView shareImg;
    private FrameLayout screenLayout;
    /**
     * Each photo section has one view in this set and one in the numbered set below; onClick()
     * routes both views of a section to the same case.
     */
    private ImageView screenImg, appearImg, frontImg, backImg, engineImg, trunkImg;
    private ImageView appearImg1, frontImg2, backImg3, engineImg4, trunkImg5;
    private TextView totalText, appearText, frontText, backText, engineText, trunkText;
    /**
     * mDetector only sees touches on the cover image, while mDetector1 is fed every touch in the
     * window through dispatchTouchEvent().
     */
    private GestureDetector mDetector, mDetector1;
    private View loadingView, exceptionView;
    private TextView mNoDataTv;
    private CarDetailPhoto carDetailPhoto;
    private List<CarDetailPhoto.Sections> sections;
    private int total;
    /**
     * The numeric suffix matches the section id ("2" to "6") in the response; a section missing
     * from the response leaves its count at 0 and its title null.
     */
    private int count2, count3, count4, count5, count6;
    private String modelName, serialName;
    private String titleName2, titleName3, titleName4, titleName5, titleName6;
    private String screenImgUrl, detailModelId, carSerialId;
    /**
     * Request code used for every launch of the detail screen; onActivityResult() reacts only to
     * this code.
     */
    public static int REQUEST_BACK = 111;
    private CarDetailPhoto.ShareDataBean shareDataBean;
    /**
     * Current orientation, read from resources in initConfigs() and updated in
     * onConfigurationChanged().
     */
    private int ori;
    private CarModelJCListBySeriesIdChooseFragment carModelChooseFragment;
    private TextView tvCarmodelChange;
    private String carModelId;
    private SlidingLayerManager slidingLayerManager;
    private FrameLayout re_carmodel_change;
    private ImageView iv_carmodel_change_tip;
    private Bundle bundle;
    private LinearLayout totalLayout;
    private Configuration mConfiguration;
    /**
     * True while landscape; both fling listeners skip the swipe-right back action while it is set.
     */
    private boolean screen = false;
    /**
     * Used to delay the reload after a model is picked, so the chooser layer can start closing
     * first.
     */
    private Handler handler = new Handler();
    /**
     * Position of the chosen model in the chooser list, set from chooser clicks and from the
     * detail screen's result.
     */
    private int selectPos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photos_screen_big_image);
        // Must run before the orientation check because it sets ori.
        initConfigs();
        // Must run before loadData() so that detailModelId is in place when getUrl() builds the
        // request.
        getTransferData();
        // Must run before the orientation branch and loadData(), which both use the views it looks
        // up.
        initView();
        // An orientation that is neither landscape nor portrait leaves both layouts as inflated
        // and does not touch the window flags.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            findViewById(R.id.screen_below_layout).setVisibility(View.GONE);
            findViewById(R.id.photo_cross_layout).setVisibility(View.VISIBLE);
            setScreenLandscape();
            screen = true;
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            findViewById(R.id.screen_below_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.photo_cross_layout).setVisibility(View.GONE);
            setScreenPortait();
            screen = false;
        }
        loadData();
        // Runs right after the request starts, so carSerialId is still the intent's value here;
        // the response may replace it later.
        initCount();
    }

    private void initCount() {
        // A logged-out user is counted with an empty user id.
        String userId = AccountUtils.isLogin(this) ? AccountUtils.getLoginAccount(this).getUserId() : "";
        // The counter key is the photo request URL with the serial id appended, e.g. getUrl() +
        // "&uuid=123" for serial 123.
        CountUtils.incCounterAsyn(Config.CAR_DETAIL_SCREEN_ICON, getUrl() + "&uuid=" + carSerialId, -1, userId);
    }

    private void initConfigs() {
        drawableId = R.drawable.car_serial_head_img_default;
        configs = new ImageLoaderConfig.Builder().build();
        configs.setDefResId(drawableId);
        mConfiguration = this.getResources().getConfiguration();
        ori = mConfiguration.orientation;
    }

    /**
     * Each call resets the views to the loading state, then either shows the offline state at once
     * or waits for the asynchronous response.
     */
    private void loadData() {
        loadingView.setVisibility(View.VISIBLE);
        exceptionView.setVisibility(View.GONE);
        final String url = getUrl();
        if (!NetworkUtils.isNetworkAvailable(this)) {
            // Offline: the model changer and content are hidden and the error view is shown;
            // tapping it calls loadData() again through onClick().
            re_carmodel_change.setVisibility(View.GONE);
            exceptionView.setVisibility(View.VISIBLE);
            screenLayout.setVisibility(View.GONE);
            // The spinner stays up briefly (300 ms) before it is hidden, so the offline state does
            // not flash in instantly.
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    loadingView.setVisibility(View.GONE);
                }
            }, 300);
            ToastUtils.show(this, "网络异常", 1000);
        } else {
            // CACHE_FIRST may answer from a cached copy of this URL; the callbacks below run the
            // view updates.
            HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
                @Override
                public void onFailure(int httpResponseCode, Exception e) {
                    loadingView.setVisibility(View.GONE);
                    exceptionView.setVisibility(View.VISIBLE);
                    screenLayout.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(Object tag, HttpManager.PCResponse response) {
                    if (re_carmodel_change != null) {
                        re_carmodel_change.setVisibility(View.VISIBLE);
                    }
                    // An empty body changes no views, so the loading view stays as it was.
                    if(!TextUtils.isEmpty(response.getResponse())){
                        try {
                            loadingView.setVisibility(View.GONE);
                            JSONObject obj = new JSONObject(response.getResponse());
                            // A null result from the JSON mapper is treated like a failed request.
                            carDetailPhoto = Json4Object.fromJson(obj, CarDetailPhoto.class);
                            if (carDetailPhoto == null) {
                                exceptionView.setVisibility(View.VISIBLE);
                                screenLayout.setVisibility(View.GONE);
                            } else {
                                // The response's serial id replaces the one from the intent;
                                // counters, sharing and the model chooser use it afterwards.
                                carSerialId = carDetailPhoto.getSerialId()+"";
                                screenLayout.setVisibility(View.VISIBLE);
                                exceptionView.setVisibility(View.GONE);
                                // A total of 0 shows the no-data text instead of the content, and
                                // setData() is skipped, so no click listeners are attached.
                                if (carDetailPhoto.getTotal() == 0) {
                                    mNoDataTv.setVisibility(View.VISIBLE);
                                    screenLayout.setVisibility(View.GONE);
                                } else {
                                    screenLayout.setVisibility(View.VISIBLE);
                                    mNoDataTv.setVisibility(View.GONE);
                                    setData(carDetailPhoto);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loadingView.setVisibility(View.GONE);
                            exceptionView.setVisibility(View.VISIBLE);
                            screenLayout.setVisibility(View.GONE);
                        }
                    }
                }
                @Override
                public Object doInBackground(HttpManager.PCResponse response) {

                    // Returns null because parsing happens in onResponse().
                    return null;
                }
            }, HttpManager.RequestType.CACHE_FIRST, url);
        }
    }

    /**
     * Copies the response into the fields that the clicks, gestures and sharing read later.
     */
    private void setData(CarDetailPhoto carDetailPhoto) {
        sections = carDetailPhoto.getSections();
        total = carDetailPhoto.getTotal();
        modelName = carDetailPhoto.getModelName();
        serialName = carDetailPhoto.getSerialName();
        shareDataBean = carDetailPhoto.getShareData();
        // The cover image is only loaded when the share data carries a non-empty image URL;
        // otherwise the view keeps whatever it showed before.
        if (shareDataBean != null && !TextUtils.isEmpty(shareDataBean.getImage())) {
            ImageLoader.load((shareDataBean.getImage()) == null ? "https://www1.autoapp.example/app/84.jpg?20150923" : shareDataBean.getImage(), screenImg, configs, null);
        }
        totalText.setText(total + "");
        title.setText(serialName);
        tvCarmodelChange.setText(carDetailPhoto.getModelName());
        // Kept as a string so it can be passed straight into the chooser's arguments.
        carModelId=carDetailPhoto.getModelId()+"";
        // With no sections the error view is shown and setListener() is not reached, so the
        // thumbnails and the model changer stay unclickable.
        if (sections == null || sections.size() == 0) {
            exceptionView.setVisibility(View.VISIBLE);
            screenLayout.setVisibility(View.GONE);
        } else {
            // Sections are matched by string id; unknown ids are ignored, and if an id appears
            // twice the later entry overwrites the earlier one.
            for (int i = 0; i < sections.size(); i++) {
                switch (sections.get(i).getId()) {
                    case "2"://外观
                        titleName2 = sections.get(i).getTitle();
                        count2 = sections.get(i).getCount();
                        appearText.setText(count2 + "");
                        break;
                    case "3"://前排
                        titleName3 = sections.get(i).getTitle();
                        count3 = sections.get(i).getCount();
                        frontText.setText(count3 + "");
                        break;
                    case "4"://后排
                        titleName4 = sections.get(i).getTitle();
                        count4 = sections.get(i).getCount();
                        backText.setText(count4 + "");
                        break;
                    case "5"://引擎
                        titleName5 = sections.get(i).getTitle();
                        count5 = sections.get(i).getCount();
                        engineText.setText(count5 + "");
                        break;
                    case "6"://后备箱
                        titleName6 = sections.get(i).getTitle();
                        count6 = sections.get(i).getCount();
                        trunkText.setText(count6 + "");
                        break;
                }
            }
            // Runs on every successful load; setting the same listener again just replaces it.
            setListener();
        }
    }

    /**
     * Builds the request from the current detailModelId, a fixed typeId and the app version; the
     * same string is passed to the detail screen as "urlHeader".
     */
    private String getUrl() {
        return UrlBuilder.url(Urls.CAR_PHOTOS).param("typeId", 400).param("modelId", detailModelId).param("v", Env.versionName).build();
    }

    /**
     * With no intent extras, detailModelId, screenImgUrl and carSerialId stay null.
     */
    private void getTransferData() {
        Intent intent = getIntent();
        if (getIntent() != null) {
            bundle = intent.getExtras();
            if (bundle != null) {
                detailModelId = bundle.getString("detailModelId");
                screenImgUrl = bundle.getString("screenImgUrl");
                carSerialId = bundle.getString("carSerialId");
            }
        }
    }
    /**
     * 手机的横竖屏的监听
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Same branch as in onCreate(): it swaps the two layouts, switches the window flags and
        // keeps the screen flag in step.
        ori = newConfig.orientation;
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            findViewById(R.id.screen_below_layout).setVisibility(View.GONE);
            findViewById(R.id.photo_cross_layout).setVisibility(View.VISIBLE);
            setScreenLandscape();
            screen = true;
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            findViewById(R.id.screen_below_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.photo_cross_layout).setVisibility(View.GONE);
            setScreenPortait();
            screen = false;
        }
    }

    private void initView() {
        // The layer hosts the model chooser fragment; its interaction callbacks are left empty.
        slidingLayerManager = new SlidingLayerManager(this);
        slidingLayerManager.setOnInteractListener(new SlidingLayer.OnInteractListener() {
            @Override
            public void onOpen() {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onOpened() {

            }

            @Override
            public void onClosed() {

            }
        });
        back = (TextView) findViewById(R.id.app_top_banner_left_text);
        title = (TextView) findViewById(R.id.app_top_banner_center_text);
        shareImg = (ImageView) findViewById(R.id.information_article_share_layout);
        screenLayout = (FrameLayout) findViewById(R.id.photos_screen_image_layout);
        totalLayout = (LinearLayout) findViewById(R.id.photo_total_layout);
        screenImg = (ImageView) findViewById(R.id.screen_img);
        appearImg = (ImageView) findViewById(R.id.appear_img);
        frontImg = (ImageView) findViewById(R.id.front_img);
        backImg = (ImageView) findViewById(R.id.back_img);
        engineImg = (ImageView) findViewById(R.id.engine_img);
        trunkImg = (ImageView) findViewById(R.id.trunk_img);

        appearImg1 = (ImageView) findViewById(R.id.appear_img1);
        frontImg2 = (ImageView) findViewById(R.id.front_img2);
        backImg3 = (ImageView) findViewById(R.id.back_img3);
        engineImg4 = (ImageView) findViewById(R.id.engine_img4);
        trunkImg5 = (ImageView) findViewById(R.id.trunk_img5);

        totalText = (TextView) findViewById(R.id.total_text);
        appearText = (TextView) findViewById(R.id.appear_total_text);
        frontText = (TextView) findViewById(R.id.front_total_text);
        backText = (TextView) findViewById(R.id.back_total_text);
        engineText = (TextView) findViewById(R.id.engine_total_text);
        trunkText = (TextView) findViewById(R.id.trunk_total_text);

        loadingView = findViewById(R.id.app_progressbar);
        mNoDataTv = (TextView) findViewById(R.id.no_data_view);
        exceptionView = findViewById(R.id.exceptionLayout);

        // mDetector1 runs listener1 for window-wide swipes; mDetector runs listener for the cover
        // image.
        mDetector = new GestureDetector(listener);
        mDetector1 = new GestureDetector(listener1);

        // The error view doubles as a retry button; share and back work before any data has
        // loaded.
        exceptionView.setOnClickListener(this);
        shareImg.setOnClickListener(this);
        back.setOnClickListener(this);

        // When the detector does not consume an event, the view's own handling still runs,
        // including the click set later in setListener().
        screenImg.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return mDetector.onTouchEvent(event);
            }
        });

        tvCarmodelChange = (TextView) findViewById(R.id.tv_carmodelname_change);
        re_carmodel_change = (FrameLayout) findViewById(R.id.re_carmodel_change);
        iv_carmodel_change_tip = (ImageView) findViewById(R.id.iv_carmodel_change_tip);
    }

    /**
     * Section and model-change clicks are attached only after setData() has filled the counts and
     * titles, so a tap never sends empty section data.
     */
    private void setListener() {
        screenImg.setOnClickListener(this);
        appearImg1.setOnClickListener(this);
        frontImg2.setOnClickListener(this);
        backImg3.setOnClickListener(this);
        engineImg4.setOnClickListener(this);
        trunkImg5.setOnClickListener(this);

        appearImg.setOnClickListener(this);
        frontImg.setOnClickListener(this);
        backImg.setOnClickListener(this);
        engineImg.setOnClickListener(this);
        trunkImg.setOnClickListener(this);
        tvCarmodelChange.setOnClickListener(this);
    }

    /**
     * Classifies a fling on the cover image by direction and speed: a fast, mostly horizontal left
     * fling opens the exterior section (id "2"), and a fast, mostly horizontal right fling goes
     * back in portrait.
     */
    private GestureDetector.SimpleOnGestureListener listener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
            Bundle bundle = new Bundle();
            bundle.putString("where", "CarSerialActivity");
            bundle.putInt("position", 0);
            bundle.putString("urlHeader", getUrl());
            bundle.putString("carSerialId", carSerialId);
            bundle.putInt("photosCount", count2);
            bundle.putString("titleName", titleName2);
            bundle.putString("currentDetailId", "2");
            bundle.putString("carTitle", modelName);
            bundle.putString("detailModelId", detailModelId);
            bundle.putString("serialName", serialName);
            if (shareDataBean != null) {
                bundle.putSerializable("shareDataBean", shareDataBean);
            }

            float x1 = start.getX();
            float x2 = end.getX();
            float y1 = start.getY();
            float y2 = end.getY();
            // Example: start (500,300), end (100,250), velocityX -2000: |vx| > 1500, the end is
            // higher and further left, and dx 400 > 2 × dy 50, so the detail screen opens.
            if (Math.abs(velocityX) > 1500 && y2 < y1 && x1 > x2 && x1-x2 > 2 * (y1-y2)) {
                IntentUtils.startActivityForResult(PhotosScreenBigImageActivity.this, PhotosDetailBigImageActivity.class, bundle, REQUEST_BACK);
                return true;
            } else if (y2 < y1 && x1 > x2 && x1-x2 < (y1-y2) ) {
                return true;
            }
            if (Math.abs(velocityX) > 1500 && y2 > y1 && x1 > x2 && x1-x2 > 2 * (y2-y1)) {
                IntentUtils.startActivityForResult(PhotosScreenBigImageActivity.this, PhotosDetailBigImageActivity.class, bundle, REQUEST_BACK);
                return true;
            } else if (y2 > y1 && x1 > x2 && x1-x2 < (y2-y1) ) {
                return true;
            }
            // Mostly vertical right flings are consumed without action, here and in the downward
            // case below.
            if (x2 > x1 && y1 > y2 && x2-x1 < (y1-y2)) {
                return true;
            }
            // A right fling must be both fast and at least twice as horizontal as vertical before
            // it counts as going back.
            if (Math.abs(velocityX) > 1500 && x2 > x1 && y1 > y2 && x2-x1 > 2 * (y1-y2)) {
                //右滑返回
                if (!screen) {
                    onBackPressed();
                }
                return true;
            }

            if (x2 > x1 && y2 > y1 && x2-x1 < (y2-y1)) {
                return true;
            }
            if (Math.abs(velocityX) > 1500 && x2 > x1 && y2 > y1 && x2-x1 > 2 * (y2-y1)) {
                //右滑返回
                if (!screen) {
                    onBackPressed();
                }
                return true;
            }
            // Flings with no vertical change fall through every test, because each test needs y2
            // to differ from y1, and they are not consumed.
            return false;
        }
    };

    /**
     * Uses the same classification as listener but never opens the detail screen: a fast
     * upward-left fling returns false, and only right flings act, going back in portrait.
     */
    private GestureDetector.SimpleOnGestureListener listener1 = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
            Bundle bundle = new Bundle();
            bundle.putString("where", "CarSerialActivity");
            bundle.putInt("position", 0);
            bundle.putString("urlHeader", getUrl());
            bundle.putString("carSerialId", carSerialId);
            bundle.putInt("photosCount", count2);
            bundle.putString("titleName", titleName2);
            bundle.putString("currentDetailId", "2");
            bundle.putString("carTitle", modelName);
            bundle.putString("detailModelId", detailModelId);
            if (shareDataBean != null) {
                bundle.putSerializable("shareDataBean", shareDataBean);
            }

            float x1 = start.getX();
            float x2 = end.getX();
            float y1 = start.getY();
            float y2 = end.getY();
            // Returning false here leaves this gesture to the cover image's own detector.
            if (Math.abs(velocityX) > 1500 && y2 < y1 && x1 > x2 && x1-x2 > 2 * (y1-y2)) {
                return false;
            } else if (y2 < y1 && x1 > x2 && x1-x2 < (y1-y2) ) {
                return true;
            }
            if (Math.abs(velocityX) > 1500 && y2 > y1 && x1 > x2 && x1-x2 > 2 * (y2-y1)) {
                return true;
            } else if (y2 > y1 && x1 > x2 && x1-x2 < (y2-y1) ) {
                return true;
            }
            if (x2 > x1 && y1 > y2 && x2-x1 < (y1-y2)) {
                return true;
            }
            if (Math.abs(velocityX) > 1500 && x2 > x1 && y1 > y2 && x2-x1 > 2 * (y1-y2)) {
                //右滑返回
                if (!screen) {
                    onBackPressed();
                }
                return true;
            }

            if (x2 > x1 && y2 > y1 && x2-x1 < (y2-y1)) {
                return true;
            }
            if (Math.abs(velocityX) > 1500 && x2 > x1 && y2 > y1 && x2-x1 > 2 * (y2-y1)) {
                //右滑返回
                if (!screen) {
                    onBackPressed();
                }
                return true;
            }
            return false;
        }
    };
    /**
     * The chooser fragment is created once and keeps the arguments from that moment. It is reached
     * only through the model-change click, which setListener() attaches after carDetailPhoto has
     * been set.
     */
    public void openModelChooseFragment() {
        if (carModelChooseFragment == null) {
            Bundle arguments = new Bundle();
            arguments.putString(Config.KEY_CAR_SERIAL_ID, carSerialId);
            arguments.putString(Config.KEY_CAR_MODEL_ID, carModelId+"");
            arguments.putString(Config.KEY_CAR_TITLE, carDetailPhoto.getSerialName());

            carModelChooseFragment = new CarModelJCListBySeriesIdChooseFragment();
            carModelChooseFragment.setArguments(arguments);
            carModelChooseFragment.setListener(new CarModelJCListAdapter.OnCarModelClickListener() {
                @Override
                public void onModelClick(boolean isChangedSerial, String changeSerialId, final String modelId, String modelName, int position) {
                    // Stored so the list's highlighted position can be restored later.
                    selectPos = position;
                    // Choosing a model from a different serial only closes the layer; nothing is
                    // reloaded.
                    if (!isChangedSerial) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // carModelId keeps its old value when the picked id is empty, but
                                // detailModelId takes the picked id either way before the reload.
                                if(!TextUtils.isEmpty(modelId)){
                                    carModelId = modelId;
                                }
                                detailModelId = modelId;
                                loadData();
                            }
                        }, 250);
                    }
                    if (slidingLayerManager != null) {
                        slidingLayerManager.closeLayer();
                    }
                }
            });
        }
        if (carModelChooseFragment != null) {
            // The fragment is attached to the layer again only if it has been removed, so repeated
            // opens reuse one instance.
            if (slidingLayerManager.isFragmentRemoved(carModelChooseFragment)) {
                slidingLayerManager.setSlidingView(carModelChooseFragment, getSupportFragmentManager());
            }
        }
        // Opens after 200 ms so a freshly attached fragment has time to be added.
        slidingLayerManager.openLayerDelayed(200);
    }
    /**
     * 横屏
     */
    protected void setScreenLandscape() {
        shareImg.setVisibility(View.INVISIBLE);
        totalLayout.setVisibility(View.INVISIBLE);
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        iv_carmodel_change_tip.setVisibility(View.GONE);
        tvCarmodelChange.setEnabled(false);
    }

    /**
     * 竖屏
     */
    protected void setScreenPortait() {
        shareImg.setVisibility(View.VISIBLE);
        totalLayout.setVisibility(View.VISIBLE);
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        iv_carmodel_change_tip.setVisibility(View.VISIBLE);
        tvCarmodelChange.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("where", "CarSerialActivity");
        bundle.putInt("position", 0);
        bundle.putString("urlHeader", getUrl());
        bundle.putString("carSerialId", carSerialId);
        bundle.putString("carTitle", modelName);
        bundle.putString("detailModelId", detailModelId);
        if (shareDataBean != null) {
            bundle.putSerializable("shareDataBean", shareDataBean);
        }
        switch (v.getId()) {
            case R.id.app_top_banner_left_text:
                onBackPressed();
                break;
            // The cover image opens the exterior section, the same as its thumbnails.
            case R.id.screen_img:
                bundle.putInt("photosCount", count2);
                bundle.putString("titleName", titleName2);
                bundle.putString("currentDetailId", "2");
                bundle.putString("serialName", serialName);
                IntentUtils.startActivityForResult(this, PhotosDetailBigImageActivity.class, bundle, REQUEST_BACK);
                break;

            case R.id.appear_img:
            case R.id.appear_img1:
                bundle.putInt("photosCount", count2);
                bundle.putString("titleName", titleName2);
                bundle.putString("currentDetailId", "2");
                bundle.putString("serialName", serialName);

                IntentUtils.startActivityForResult(this, PhotosDetailBigImageActivity.class, bundle, REQUEST_BACK);
                break;

            case R.id.front_img:
            // Example: tapping front_img2 sends photosCount = count3, the section 3 title and
            // currentDetailId "3".
            case R.id.front_img2:
                bundle.putInt("photosCount", count3);
                bundle.putString("titleName", titleName3);
                bundle.putString("currentDetailId", "3");
                bundle.putString("serialName", serialName);

                IntentUtils.startActivityForResult(this, PhotosDetailBigImageActivity.class, bundle, REQUEST_BACK);
                break;

            case R.id.back_img:
            case R.id.back_img3:
                bundle.putInt("photosCount", count4);
                bundle.putString("titleName", titleName4);
                bundle.putString("currentDetailId", "4");
                bundle.putString("serialName", serialName);

                IntentUtils.startActivityForResult(this, PhotosDetailBigImageActivity.class, bundle, REQUEST_BACK);
                break;

            case R.id.engine_img:
            case R.id.engine_img4:
                bundle.putInt("photosCount", count5);
                bundle.putString("titleName", titleName5);
                bundle.putString("currentDetailId", "5");
                bundle.putString("serialName", serialName);

                IntentUtils.startActivityForResult(this, PhotosDetailBigImageActivity.class, bundle, REQUEST_BACK);
                break;

            case R.id.trunk_img:
            case R.id.trunk_img5:
                bundle.putInt("photosCount", count6);
                bundle.putString("titleName", titleName6);
                bundle.putString("currentDetailId", "6");
                bundle.putString("serialName", serialName);

                IntentUtils.startActivityForResult(this, PhotosDetailBigImageActivity.class, bundle, REQUEST_BACK);
                break;

            // Retry: repeats the request with the current detailModelId.
            case R.id.exceptionLayout:
                loadData();
                break;

            case R.id.information_article_share_layout:
                goToShare();
                break;
            case R.id.tv_carmodelname_change:
                openModelChooseFragment();
                break;
        }
    }

    /**
     * Sharing needs a network connection and share data with a non-empty page URL; otherwise it
     * only shows a toast.
     */
    private void goToShare() {
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            ToastUtils.show(PhotosScreenBigImageActivity.this, "未找到网络连接！", Toast.LENGTH_SHORT);
            return;
        }
        if (shareDataBean != null && (shareDataBean == null || !TextUtils.isEmpty(shareDataBean.getWapUrl()))) {
            String title = shareDataBean.getTitle();
            String description = shareDataBean.getDesc();
            String targetUrl = shareDataBean.getWapUrl();
            String targetImgUrl = shareDataBean.getImage();

            // An empty description or title from the server is replaced with a fixed text; the
            // fallback title is built from modelName.
            if (TextUtils.isEmpty(description)) {
                description = "这车细节图解很详细，可以更了解这车，推荐给你";
            }
            if (TextUtils.isEmpty(title)) {
                title = "【车型详解】" + modelName;
            }
            MFSnsShareContent content = new MFSnsShareContentDecoration(this);
            // The hidden text is the page URL followed by an attribution that uses the app's name
            // resource.
            String targetText = targetUrl + " //分享自" + getString(R.string.fentara_topic) + "，下载地址：http://www1.autoapp.example/mobile/download.html";
        /*-----------------分享参数--------------*/
            content.setWapUrl(targetUrl);
            content.setUrl(targetUrl);
            content.setTitle(title);
            content.setHideContent(targetText);
            content.setDescription(description);
            // An empty share image falls back to a fixed default image.
            if (!TextUtils.isEmpty(targetImgUrl)) {
                content.setImage(targetImgUrl);
            } else {
                content.setImage("https://www1.autoapp.example/app/84.jpg?20150923");
            }
            content.setContent(title);
            // The listener is tagged with the page label and the shared URL.
            MFSnsShareAdapterListener listener = new MFSnsShareAdapterListener("找车-详解图片分享页", targetUrl);
            MFSnsService.shareOri(PhotosScreenBigImageActivity.this, content, new MFSnsShareExceptDesc(), listener, null, null);
        } else {
            ToastUtils.show(PhotosScreenBigImageActivity.this, "未找到分享内容！", Toast.LENGTH_SHORT);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The pause and resume page tracking calls are paired here.
        Mofang.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onResume(this, "找车-车型详解封面页");
        // Logs a page event keyed by carSerialId; on the first resume this is still the intent's
        // value.
        Mofang.onExtEvent(this, Config.CAR_DETAIL_SCREEN_ICON, "page", null, 0, new String[]{carSerialId}, null, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_BACK && data != null) {
            // The returned "modelId" becomes detailModelId even when it is missing, and the page
            // then reloads for that id.
            String carSerial = data.getStringExtra("modelId");
            String selectModelName = data.getStringExtra("modelName");
            // Defaults to 0 when absent; it is pushed to the chooser only if the chooser has
            // already been created.
            selectPos   = data.getIntExtra("selectPos", 0);
            if (carModelChooseFragment != null) {
                carModelChooseFragment.setDefaultPositionNotify(selectPos);
            }
            // The model label changes only when a non-empty name comes back.
            if (!TextUtils.isEmpty(selectModelName)) {
                tvCarmodelChange.setText(selectModelName);
            }
            detailModelId = carSerial;
            loadData();
        }
    }

    private static final int mvelocityX = 1500;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mDetector1.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
