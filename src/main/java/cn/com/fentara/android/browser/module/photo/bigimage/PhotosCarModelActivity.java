/*
 * Shows a car serial's photos as a swipeable pager with one photo-type tab per page, where each
 * page is a PhotosCarModelFragment, and switches between a portrait and a landscape set of
 * controls. onCreate reads the intent extras and binds the views, then loadOptions requests the
 * available types, models and colors. The response filters and orders the types, refills the pager
 * adapter and both indicators, and points the current fragment at a new photo URL built by getUrl.
 * Choosing a tab, model or color changes mType, mModel or mColor and reloads the options, while
 * each fragment reports its current photo back through mSelectedListener to refresh the title,
 * price, buttons and the "n/count" counter. Fragments are cached in mAllFragments by type id, and
 * share, download and the price buttons look them up there.
 */
package cn.com.fentara.android.browser.module.photo.bigimage;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.model.CarPhotoOptionColor;
import cn.com.fentara.android.browser.model.CarPhotoOptionModel;
import cn.com.fentara.android.browser.model.CarPhotoOptionType;
import cn.com.fentara.android.browser.model.PhotosItem;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelService;
import cn.com.fentara.android.browser.module.library.photos.adapter.CarModelSlidingPinnedHeaderListAdapter;
import cn.com.fentara.android.browser.module.library.photos.adapter.CarOptionColorListAdapter;
import cn.com.fentara.android.browser.module.photo.service.ControlSlipViewPager;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.activity.FullScreenWebView3DActivity;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;
import cn.com.fentara.android.common.widget.pageindicator.PhotosCarModelTabPageIndicator;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Every tappable view in both orientation layouts uses this activity as its click listener, and
 * onClick tells them apart by view id.
 */
public class PhotosCarModelActivity extends BaseFragmentActivity implements
        View.OnClickListener {
    private CarModelPhotoAdapter mAdapter;
    /**
     * mTopLayout, mPriceLayout, mSelectLayout and mIndicator make up the portrait controls;
     * mHTopLayout and mHBottomLayout make up the landscape bars. Each setScreen method hides one
     * set and shows the other.
     */
    private View mTopLayout, mHTopLayout, mHBottomLayout, mPriceLayout,
            mSelectLayout;
    /**
     * resetPosTv enables or disables swiping on this pager, so a swipe only moves to another type
     * when the inner fragment sits on an edge photo.
     */
    private ControlSlipViewPager mViewPager;
    private PhotosCarModelTabPageIndicator mIndicator, mHIndicator;
    /**
     * Set only by setScreenPortrait and setScreenLandscape. It decides which set of controls a tap
     * toggles and whether the VR button may appear.
     */
    private boolean isPortrait;
    private TextView mVrTv, mPriceTv, mHPriceTv, mReservationTv, mAdviceTv, mAskTv;
    private RelativeLayout mModelRl, mColorRl;
    private SlidingLayerManager mLayerManager;
    private String mSerialId, mCarTitle, mModelId;
    /**
     * mDetailModelId starts from the intent but is replaced by each options response, then
     * forwarded to PhotosScreenBigImageActivity.
     */
    private String mDetailModelId, mScreenImgUrl;
    private String mUrlHeader;
    private String mPhotoModel;
    private String mPath;
    /**
     * Both links stay null until an options response carries them. The VR button opens the appear
     * link for type "1" and the full link for type "2".
     */
    private String mAppearviewLink;
    private String mFullviewLink;
    /**
     * mCurItem is the pager index of the current type. photoPos is the starting photo from the
     * intent and is used only for the fragment of the initial type. mCurPosition and mCurCount
     * hold the last counter values so they can be reapplied after rotation.
     */
    private int mCurItem, photoPos, mCurPosition, mCurCount;
    /**
     * getItem fills this map and destroyItem empties it, so a lookup returns null for a type whose
     * page has not been created yet or has been destroyed. Every caller checks for null.
     */
    private HashMap<String, PhotosCarModelFragment> mAllFragments = new HashMap<String, PhotosCarModelFragment>();
    /**
     * mAllTypeOptions holds the types exactly as the server sent them. mTypeOptions is the
     * filtered, ordered list that pager indexes refer to.
     */
    private List<CarPhotoOptionType> mAllTypeOptions = new ArrayList<CarPhotoOptionType>();
    private List<CarPhotoOptionType> mTypeOptions = new ArrayList<CarPhotoOptionType>();
    private CarPhotoOptionType mType;
    private CarPhotoOptionModel mModel;
    private CarPhotoOptionColor mColor;
    private ArrayList<CarPhotoOptionModel> mModelOptions = new ArrayList<CarPhotoOptionModel>();
    private ArrayList<CarPhotoOptionColor> mColorOptions = new ArrayList<CarPhotoOptionColor>();
    /**
     * Sets the tab order of the filtered type list. filterTypeOptions drops the last entry when a
     * specific model is selected.
     */
    private String[] mTypeIds = new String[] { "1", "2", "8", "3", "300", "400" };
    private View mModelsView, mColorsView;
    private TextView mPosTv, mHPosTv, mTitleTv, mHTitleTv, mBackTv, mHBackTv, mModelTv, mColorTv;
    private ImageView mShareIv, mDownloadIv, mHDownloadIv;
    private CarModelSlidingPinnedHeaderListAdapter mModelsAdapter;
    private CarOptionColorListAdapter mColorsAdapter;
    private int curPos = 0;
    /**
     * When true, getItemPosition returns POSITION_NONE, so notifyDataSetChanged rebuilds every
     * page. Picking a model or color sets it; only a tab click clears it.
     */
    private boolean needRefresh;
    /**
     * Holds the most recent options request URL. loadOptions assigns it synchronously, so it is
     * already set when onCreate logs the page counter.
     */
    private String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 23 on, the content is laid out behind the status bar with stable insets, so
        // hiding the bar later does not shift the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        setContentView(R.layout.activity_photos_car_model);

        // Must run before initView, which reads mPhotoModel, mModel and mColor. Extras are
        // dereferenced directly, so the activity needs a non-null extras bundle.
        getData(getIntent().getExtras());

        initView();
        // Applies the controls for the starting orientation; onConfigurationChanged handles every
        // later switch.
        int curConfig = getResources().getConfiguration().orientation;
        if (curConfig == Configuration.ORIENTATION_PORTRAIT) {
            setScreenPortrait();
        } else {
            setScreenLandscape();
        }

        // Both flags start true, so a page selection that happens before any real tab tap, such as
        // the one set by the first options response, takes the tab-click branch in mListener.
        mIndicator.mIsClick = true;
        mHIndicator.mIsClick = true;
        // Runs before the counter call below because it fills url, which that call reports.
        loadOptions();
        initData();
        // An empty uid is sent when nobody is logged in.
        String uid = AccountUtils.isLogin(this)?AccountUtils.getLoginAccount(this).getUserId():"";
        CountUtils.incCounterAsyn(Config.CAR_PHOTOS_PAGE, url+"&uuid="+mSerialId, -1, uid);
    }

    /**
     * Type "300" shows the literal "全部车型" title and hides the landscape title and both prices.
     * Every other type shows both titles, and the portrait price layout appears only in portrait.
     * mListener.onPageSelected repeats the same rules.
     */
    private void initData() {
        if (mType.getId().equals("300")) {
            mTitleTv.setVisibility(View.VISIBLE);
            mTitleTv.setText("全部车型");
            mHTitleTv.setVisibility(View.INVISIBLE);
            mPriceLayout.setVisibility(View.INVISIBLE);
            mHPriceTv.setVisibility(View.INVISIBLE);
        } else {
            if (isPortrait) {
                mTitleTv.setVisibility(View.VISIBLE);
                mHTitleTv.setVisibility(View.VISIBLE);
                mPriceLayout.setVisibility(View.VISIBLE);
                mHPriceTv.setVisibility(View.VISIBLE);

            } else {
                mTitleTv.setVisibility(View.VISIBLE);
                mHTitleTv.setVisibility(View.VISIBLE);
                mPriceLayout.setVisibility(View.INVISIBLE);
                mHPriceTv.setVisibility(View.VISIBLE);
            }
        }

    }


    /**
     * Falls back to type "1" with a literal name when no type is passed. The other string extras
     * may stay null, and photoPos is 0 when "position" is absent.
     */
    private void getData(Bundle extras) {
        mType = (CarPhotoOptionType) extras.getSerializable("curTypeOption");
        if (mType==null){
            mType = new CarPhotoOptionType("1","外观");
        }
        mModel = (CarPhotoOptionModel) extras.getSerializable("curModelOption");
        mColor = (CarPhotoOptionColor) extras.getSerializable("curColorOption");
        mSerialId = extras.getString("carSerialId");
        photoPos = extras.getInt("position");
        mDetailModelId = extras.getString("detailModelId");
        mScreenImgUrl = extras.getString("screenImgUrl");
        mUrlHeader = extras.getString("urlHeader");
        mPhotoModel = extras.getString("modelName");
        mPath = extras.getString("smallPath");
        mModelId = extras.getString("modelId");

    }

    /**
     * Binds the views of both orientations and wires the listeners. The pager adapter is built
     * over mTypeOptions, which is still empty, so the pager shows no pages until the first options
     * response calls setTypes.
     */
    private void initView() {
        mTopLayout = findViewById(R.id.photos_big_image_top_left_layout);
        mHTopLayout = findViewById(R.id.h_top_layout);
        mHBottomLayout = findViewById(R.id.h_bottom_layout);
        mPriceLayout = findViewById(R.id.price_layout);
        mSelectLayout = findViewById(R.id.select_layout);

        mViewPager = (ControlSlipViewPager) findViewById(R.id.vp);
        // Keeps two pages on each side alive, so up to five type fragments can sit in
        // mAllFragments at once. Pages farther away are destroyed and removed from the map.
        mViewPager.setOffscreenPageLimit(2);
        mPosTv = (TextView) findViewById(R.id.pos_tv);
        mHPosTv = (TextView) findViewById(R.id.h_pos_tv);
        mIndicator = (PhotosCarModelTabPageIndicator) findViewById(R.id.indicator);
        mHIndicator = (PhotosCarModelTabPageIndicator) findViewById(R.id.h_indicator);
        mHIndicator.setMargin(DisplayUtils.convertDIP2PX(this, 5));
        mIndicator.setTextSizeIsChange(true, getResources().getColor(R.color.new_car_type_refit), getResources().getColor(R.color.textcolor_top_banner_night));
        // Page-change events reach mListener through mIndicator only; the landscape indicator is
        // given the same pager but no listener.
        mIndicator.setOnPageChangeListener(mListener);
        mHIndicator.setTextSizeIsChange(true, getResources().getColor(R.color.new_car_type_refit), getResources().getColor(R.color.textcolor_top_banner_night));

        mBackTv = (TextView) findViewById(R.id.photos_big_image_top_left_text);
        mHBackTv = (TextView) findViewById(R.id.h_photos_big_image_top_left_text);
        mTitleTv = (TextView) findViewById(R.id.app_top_banner_center_text);
        mHTitleTv = (TextView) findViewById(R.id.h_title_tv);
        mShareIv = (ImageView) findViewById(R.id.photos_big_image_top_right_image);
        mDownloadIv = (ImageView) findViewById(R.id.photos_big_image_bottom_right_image);
        mHDownloadIv = (ImageView) findViewById(R.id.h_photos_big_image_bottom_right_image);
        mBackTv.setOnClickListener(this);
        mHBackTv.setOnClickListener(this);
        mShareIv.setOnClickListener(this);
        mDownloadIv.setOnClickListener(this);
        mHDownloadIv.setOnClickListener(this);

        mModelTv = (TextView) findViewById(R.id.model_tv);
        mColorTv = (TextView) findViewById(R.id.color_tv);
        // The intent's model name is the first title. A passed model replaces it: an empty id
        // shows the "选择车型" placeholder and clears both titles, while a real id shows the model
        // name.
        if (mPhotoModel != null) {
            mTitleTv.setText(mPhotoModel);
            mHTitleTv.setText(mPhotoModel);
            mCarTitle = mPhotoModel;
        }
        if (mModel != null) {
            if (TextUtils.isEmpty(mModel.getId())) {
                mModelTv.setText("选择车型");
                mTitleTv.setText("");
                mHTitleTv.setText("");
            } else {
                mModelTv.setText(mModel.getName());
                mTitleTv.setText(mModel.getName());
                mHTitleTv.setText(mModel.getName());
            }
        }
        // A color without a name gets the "选择颜色" placeholder. The options response may later fill
        // in the name by matching the id.
        if (mColor != null) {
            if (TextUtils.isEmpty(mColor.getName())) {
                mColorTv.setText("选择颜色");
            } else {
                mColorTv.setText(mColor.getName());
            }
        }
        mModelRl = (RelativeLayout) findViewById(R.id.bottom_model);
        mColorRl = (RelativeLayout) findViewById(R.id.bottom_color);
        mModelRl.setOnClickListener(this);
        mColorRl.setOnClickListener(this);
        // One SlidingLayerManager serves both the model panel and the color panel; setSlidingView
        // swaps its content before each open.
        mLayerManager = new SlidingLayerManager(this);
        mPriceTv = (TextView) findViewById(R.id.photos_big_image_car_official_price);
        mHPriceTv = (TextView) findViewById(R.id.h_price_tv);
        mReservationTv = (TextView) findViewById(R.id.photos_big_image_reservation);
        mAdviceTv = (TextView) findViewById(R.id.photos_big_image_advisory_floor_price);
        mAdviceTv.setOnClickListener(this);
        mAskTv = (TextView) findViewById(R.id.photos_big_image_advisory_ask_price);
        mAskTv.setOnClickListener(this);
        mVrTv = (TextView) findViewById(R.id.car_vr_tv);
        mVrTv.setOnClickListener(this);

        // The adapter copies mTypeOptions at construction, so later changes to the list reach it
        // only through setTypes.
        mAdapter = new CarModelPhotoAdapter(getSupportFragmentManager(),mTypeOptions);
        mViewPager.setAdapter(mAdapter);
        mIndicator.setViewPager(mViewPager);
        mHIndicator.setViewPager(mViewPager);
        mIndicator.setOnTabReselectedListener(onTabReselectedListener);
        mHIndicator.setOnTabReselectedListener(onTabReselectedListener);
    }

    /**
     * Only the special item does anything here: it opens the screen-image activity. Reselecting or
     * tapping a normal tab is left to mListener.
     */
    private PhotosCarModelTabPageIndicator.OnTabReselectedListener onTabReselectedListener = new PhotosCarModelTabPageIndicator.OnTabReselectedListener() {
        @Override
        public void onTabReselected(int position) {

        }

        @Override
        public void onTabItemClicked(int position) {

        }

        @Override
        public void onSpecialItemClicked() {
            toPhotosScreenBigImageActivity();
        }
    };

    /**
     * Passes the serial id, the detail model id from the last options response, and the screen
     * image URL. It then clears both click flags so later page selections are treated as swipes.
     */
    private void toPhotosScreenBigImageActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("carSerialId", mSerialId);
        bundle.putString("detailModelId", mDetailModelId);
        bundle.putString("screenImgUrl", mScreenImgUrl);
        IntentUtils.startActivity(this, PhotosScreenBigImageActivity.class,
                bundle);
        if (mIndicator.mIsClick||mHIndicator.mIsClick){
            mIndicator.mIsClick = false;
            mHIndicator.mIsClick = false;
        }
    }


    @Override
    public void onClick(View view) {
        // Each case maps one view id to an action; views from both orientation layouts share cases
        // where they do the same thing.
        switch (view.getId()) {
            case R.id.photos_big_image_top_right_image:
                share();
                break;
            // Falls through, so the portrait and landscape download icons both run download().
            case R.id.photos_big_image_bottom_right_image:

            case R.id.h_photos_big_image_bottom_right_image:
                download();
                break;
            case R.id.bottom_model:
                openModelListView();
                break;
            case R.id.bottom_color:
                openColorOptions();
                break;
            case R.id.car_vr_tv:
                // Only types "1" and "2" put a url extra; for any other type the web activity is
                // started without one.
                Intent intent = new Intent(this, FullScreenWebView3DActivity.class);
                Bundle bundle = new Bundle();
                if (mType.getId().equals("1")){
                    bundle.putString("url", mAppearviewLink);
                }else if (mType.getId().equals("2")){
                    bundle.putString("url", mFullviewLink);
                }
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.photos_big_image_top_left_text:
            case R.id.h_photos_big_image_top_left_text:
                onBackPressed();
                break;
            case R.id.photos_big_image_advisory_floor_price:
                // The event is logged before the check. Nothing opens when the current type has no
                // cached fragment or that fragment has no current photo.
                Mofang.onExtEvent(this, Config.FIND_CAR_PHOTO_BUY_TIME,"event","",0,null, null, null);
                PhotosItem.PhotosItemA mphotosItemA = getPhotosItemA();
                if (mphotosItemA != null) {
                    Intent intents = new Intent(this, PullScreenWebViewActivity.class);
                    Bundle bundles = new Bundle();
                    bundles.putString("url", mphotosItemA.getPlanInfo());
                    intents.putExtras(bundles);
                    startActivity(intents);
                }
                break;
            case R.id.photos_big_image_advisory_ask_price:
                // Sell state 0 opens the price-query flow and sell state 1 opens the test-drive
                // flow with a city choice; any other state, or a missing item, does nothing.
                // mSelectedListener disables this button in that case.
                PhotosItem.PhotosItemA item = getPhotosItemA();
                CarModelService.CarModelParams params = new CarModelService.CarModelParams();
                if (item != null && item.getSellState() == 0) {
                    Mofang.onExtEvent(this, 4370, "event", "", 0, null, null, null);
                    params.setCarModelTitle(mCarTitle).setCarSerialId(mSerialId).setCarModelId(mModelId)
                            .setCarModelPhoto(mPath).setCls(CarModelQueryPriceActivity.class).setPreUrl(mUrlHeader)
                            .setFrom(Config.QUERY_PRICE_SUCCESS_SERIAL_TOP);
                    CarModelService.toCarModelQueryPriceActivity(this, params, "车系询底价");
                } else if (item != null && item.getSellState() == 1) {
                    params.setCarSerialId(mSerialId).setFrom(Config.TEST_DRIVE_SUCCESS_CAR_SERIAL)
                            .setCarModelPhoto(mPath).setCarModelTitle(mCarTitle).setCarModelId(mModelId)
                            .setPreUrl(mUrlHeader).setNeedChooseCity(true);
                    CarModelService.toCarModelReserveDriveActivity(this, params);
                }
                break;

        }
    }

    /**
     * Returns the current photo of the current type's fragment, or null when mType is null or that
     * fragment is not cached.
     */
    private PhotosItem.PhotosItemA getPhotosItemA() {
        if (mType != null) {
            PhotosCarModelFragment fragment = mAllFragments.get(mType.getId());
            if (fragment != null) {
                return fragment.getPhotoItemA();
            }
        }
        return null;
    }


    /**
     * Does nothing when the current type's fragment is not cached.
     */
    private void download() {
        if (mType != null) {
            PhotosCarModelFragment fragment = mAllFragments.get(mType.getId());
            if (fragment != null) {
                fragment.download();
            }
        }
    }

    /**
     * The share event is logged first, even with no network. Without a connection, a toast appears
     * and nothing else happens.
     */
    private void share() {

        Mofang.onExtEvent(this, Config.PHOTO_BIGCARS_SHARE, "event", null, 0, null,
                null, null);
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            ToastUtils.show(this,
                    "未找到网络连接！", Toast.LENGTH_SHORT);
            return;
        }

        if (mType != null) {
            PhotosCarModelFragment fragment = mAllFragments.get(mType.getId());
            if (fragment != null) {
                // For type "300" with no title, a fixed caption is written into mCarTitle. It
                // stays there until a model pick or photo report replaces it.
                if (TextUtils.isEmpty(mCarTitle) && "300".equals(mType.getId())) {
                    mCarTitle = "这款车终于在车展上亮相了，来看看。";
                }
                fragment.share(mCarTitle);
            }
        }
    }

    /**
     * The first opens, and every open while no model options have arrived, inflate the panel
     * again. With no adapter the layer opens at once; with a new adapter it opens after a 20 ms
     * delay. Later opens reuse the view and refresh the type header first.
     */
    private void openModelListView() {
        if (null == mModelsView || mModelsAdapter == null) {
            initModelListView();
            mLayerManager.setSlidingView(mModelsView);
            if (null == mModelsAdapter) {
                mLayerManager.openLayer();
            } else {
                mModelsAdapter.notifyDataSetChanged();
                mLayerManager.openLayerDelayed(20);
            }

        } else {
            mLayerManager.setSlidingView(mModelsView);
            if (mType != null) {
                mModelsAdapter.setCurrentType(mType.getId(), mType.getName(), mType.getCount());
            }
            mModelsAdapter.notifyDataSetChanged();
            mLayerManager.openLayer();
        }

        // Highlights the row whose id matches mModel, or row 0 when none matches; the last match
        // wins. For example, option ids ["", "a", "b"] with mModel id "b" give position 2.
        if (mModelsAdapter != null) {
            int position = 0;
            for (int i = 0; i < mModelOptions.size(); i++) {
                String id = mModelOptions.get(i).getId();
                if (!TextUtils.isEmpty(id) && mModel != null && id.equals(mModel.getId())) {
                    position = i;
                }
            }
            mModelsAdapter.setCurrentItem(position);
        }
    }

    /**
     * Inflates the model panel with a pinned header and a back control that closes the layer. The
     * adapter is created only when model options already exist.
     */
    private void initModelListView() {
        mModelsView = getLayoutInflater().inflate(
                R.layout.slidinglayer_pinnedheader_listview, null);
        PinnedHeaderListView listView = (PinnedHeaderListView) mModelsView.findViewById(R.id.pinnedheader_listview);
        final TextView sliding_back = (TextView) mModelsView.findViewById(R.id.pinnedheader_listview_title_text);
        sliding_back.setText("选择车型");
        mModelsView.findViewById(R.id.sliding_back).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLayerManager.closeLayer();
                    }
                });

        TextView headerView = (TextView) getLayoutInflater().inflate(
                R.layout.slidinglayer_pinnedheader_list_item_header, listView,
                false);
        headerView.setBackgroundResource(R.color.background_color_Shallow);
        headerView.setTextColor(getResources().getColor(R.color.textcolor_subtitle));
        listView.setPinnedHeaderView(headerView);
        listView.setHeaderDividersEnabled(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int pos, long id) {
                // Rows whose count is "0" cannot be picked. Tapping such a row at position 0 just
                // closes the panel.
                if ("0".equals(mModelOptions.get(pos).getCount())) {
                    if (pos == 0) {
                        mLayerManager.closeLayer();
                    }
                    return;
                }
                // A real pick sets needRefresh so pages rebuild. It stores the model as both the
                // title and the id used by the price buttons, updates the labels, then reloads
                // options with the new model.
                needRefresh = true;
                mModel = mModelOptions.get(pos);
                mCarTitle = mModel.getName();
                mModelId = mModel.getId();
                if (TextUtils.isEmpty(mModel.getId())) {
                    mModelTv.setText("选择车型");
                    mTitleTv.setText("");
                    mHTitleTv.setText("");
                } else {
                    mModelTv.setText(mModel.getName());
                    mTitleTv.setText(mModel.getName());
                    mHTitleTv.setText(mModel.getName());
                }
                mModelsAdapter.notifyDataSetChanged();
                mModelsAdapter.setCurrentItem(pos);
                mLayerManager.closeLayer();
                loadOptions();
            }
        });

        if (mModelOptions.size() > 0) {
            mModelsAdapter = new CarModelSlidingPinnedHeaderListAdapter(this, mModelOptions);
            if (mType != null) {
                mModelsAdapter.setCurrentType(mType.getId(), mType.getName(), mType.getCount());
            }
            // When CarPhotoOptionModel.isSerialOption accepts the current model, the first row is
            // highlighted; otherwise the row whose id matches mModel is highlighted.
            if (CarPhotoOptionModel.isSerialOption(mModel)) {
                mModelsAdapter.setCurrentItem(0);
            } else {
                int position = 0;
                for (int i = 0; i < mModelOptions.size(); i++) {
                    String id = mModelOptions.get(i).getId();
                    if (!TextUtils.isEmpty(id) && mModel != null && id.equals(mModel.getId())) {
                        position = i;
                    }
                    mModelsAdapter.setCurrentItem(position);
                }
            }
            listView.setAdapter(mModelsAdapter);
            listView.setOnScrollListener(mModelsAdapter);
            mModelsAdapter.notifyDataSetChanged();
        }
    }


    /**
     * The first open builds the color panel and opens it after 20 ms. Later opens refresh the
     * adapter from mColorOptions and the current type before opening. Both paths then highlight
     * the matching color row.
     */
    private void openColorOptions() {
        if (null == mColorsView) {
            initColorListView();
            mLayerManager.setSlidingView(mColorsView);
            mLayerManager.openLayerDelayed(20);
        } else {
            mLayerManager.setSlidingView(mColorsView);
            if (mType != null) {
                mColorsAdapter.setCurrentType(mType.getId(), mType.getName(), mType.getCount());
            }
            notifyColorAdapter();
            mColorsAdapter.notifyDataSetChanged();
            mLayerManager.openLayer();
        }

        if (mColorsAdapter != null) {
            // Highlights the row whose id matches mColor, or row 0 when none matches; the last
            // match wins.
            int position = 0;
            for (int i = 0; i < mColorOptions.size(); i++) {
                String id = mColorOptions.get(i).getId();
                if (!TextUtils.isEmpty(id) && mColor != null && id.equals(mColor.getId())) {
                    position = i;
                }
            }
            mColorsAdapter.setSelectedPos(position);
        }
    }

    /**
     * notifyColorAdapter must run before setCurrentType, because on the first open it is what
     * creates mColorsAdapter.
     */
    private void initColorListView() {
        mColorsView = getLayoutInflater().inflate(R.layout.car_photos_option_color_list_layout,
                null);
        ListView listView = (ListView) mColorsView.findViewById(R.id.girdview);
        mColorsView.findViewById(R.id.sliding_back).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLayerManager.closeLayer();
                    }
                });

        notifyColorAdapter();
        if (mType != null) {
            mColorsAdapter.setCurrentType(mType.getId(), mType.getName(), mType.getCount());
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int pos, long id) {
                // Rows whose count is "0" are skipped the same way as in the model panel. A real
                // pick sets needRefresh, stores the color, updates the label and reloads options.
                if ("0".equals(mColorOptions.get(pos).getCount())) {
                    if (pos == 0) {
                        mLayerManager.closeLayer();
                    }
                    return;
                }
                needRefresh = true;
                mColor = mColorOptions.get(pos);
                mColorsAdapter.setSelectedPos(pos);
                mLayerManager.closeLayer();
                if (TextUtils.isEmpty(mColor.getId())) {
                    mColorTv.setText("选择颜色");
                } else {
                    mColorTv.setText(mColor.getName());
                }
                loadOptions();
            }
        });
        listView.setAdapter(mColorsAdapter);
        mColorsAdapter.notifyDataSetChanged();
    }

    /**
     * Gives the adapter its own copy of mColorOptions. Refreshing the options clears and refills
     * the field without touching this copy, so new colors show only after this runs again.
     */
    private void notifyColorAdapter() {
        List<CarPhotoOptionColor> list = new ArrayList<CarPhotoOptionColor>();
        list.addAll(mColorOptions);
        if (mColorsAdapter == null) {
            mColorsAdapter = new CarOptionColorListAdapter(this, list);
        } else
            mColorsAdapter.setData(list);
    }

    /**
     * Builds the options request from the serial id plus whichever of type, model and color are
     * set, then records it in url. The response rebuilds the type, model and color lists and the
     * pager.
     */
    private void loadOptions() {
        UrlBuilder.ParamsBuilder paramsBuilder = UrlBuilder.url(Urls.PHOTOS_PARAMS_SELECT);
        paramsBuilder.param("v", "5.8.1");
        paramsBuilder.param("serialId", mSerialId);
        if (mType != null) {
            paramsBuilder.param("typeId", mType.getId());
        }
        if (mModel != null) {
            paramsBuilder.param("modelId", mModel.getId());
        }
        if (mColor != null) {
            paramsBuilder.param("colorId", mColor.getId());
        }
        String requestUrl = paramsBuilder.build();
        url = requestUrl;
        // NETWORK_FIRST with the URL as the cache key. doInBackground returns null, so onResponse
        // parses the raw response string itself.
        HttpManager.getInstance().asyncRequest(requestUrl, new RequestCallBackHandler() {
            @Override
            public void onFailure(int pcErrorType, Exception e) {
                e.printStackTrace();
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onResponse(Object responseResult, HttpManager.PCResponse response) {
                // An empty body changes nothing. Any exception while parsing or applying the
                // result is printed and swallowed, which can leave the lists cleared or only
                // partly filled.
                if (!TextUtils.isEmpty(response.getResponse())) {
                    try {
                        JSONObject result = new JSONObject(response.getResponse());

                        // The lists are cleared before refilling. filterTypeOptions must run after
                        // mAllTypeOptions is filled and uses the mModel that was in effect for
                        // this request.
                        mAllTypeOptions.clear();
                        mModelOptions.clear();
                        mColorOptions.clear();
                        mAllTypeOptions.addAll(CarPhotoOptionType.parseJSONArray(result.optJSONArray("types")));
                        filterTypeOptions();
                        mModelOptions.addAll(CarPhotoOptionModel.parseJSONArray(result.optJSONArray("models")));
                        mColorOptions.addAll(CarPhotoOptionColor.parseJSONArray(result.optJSONArray("colors")));
                        // optInt yields 0 when the key is missing, so the stored id becomes "0".
                        mDetailModelId = String.valueOf(result.optInt("detailModelId"));
                        // An appear link marks VR on both indicators. The VR button itself appears
                        // only when the current type is "1".
                        if (result.has("appearFullviewLink") && !TextUtils.isEmpty(result.optString("appearFullviewLink"))) {
                            mAppearviewLink = result.optString("appearFullviewLink");
                            mIndicator.setVrVisibility(View.VISIBLE);
                            mIndicator.hasAppearviewLink(true);
                            mHIndicator.setVrVisibility(View.VISIBLE);
                            mHIndicator.hasAppearviewLink(true);
                            if (mType.getId().equals("1")) {
                                mVrTv.setVisibility(View.VISIBLE);
                            }
                        }
                        // A full link shows VR for type "2". When it is absent, this else branch
                        // hides the VR button and both indicators' VR marks, including any the
                        // appear-link branch just turned on.
                        if (result.has("fullviewLink") && !TextUtils.isEmpty(result.optString("fullviewLink"))) {
                            mFullviewLink = result.optString("fullviewLink");
                            mIndicator.hasfullLink(true);
                            mHIndicator.hasfullLink(true);
                            if (mType.getId().equals("2")) {
                                mVrTv.setVisibility(View.VISIBLE);
                            }
                            mIndicator.setVrVisibility(View.VISIBLE);
                            mHIndicator.setVrVisibility(View.VISIBLE);
                        } else {
                            mVrTv.setVisibility(View.GONE);
                            mIndicator.hasfullLink(false);
                            mHIndicator.hasfullLink(false);
                            mIndicator.setVrVisibility(View.GONE);
                            mHIndicator.setVrVisibility(View.GONE);
                        }

                        // Selection defaults and pager updates happen only when there is more than
                        // one type, any model, or more than one color.
                        if (mAllTypeOptions.size() > 1 || mModelOptions.size() != 0
                                || mColorOptions.size() > 1) {

                            if (mModelOptions.size() != 0 && mModel == null) {
                                mModel = mModelOptions.get(0);
                            }
                            // A missing color defaults to the first option. A color passed with
                            // only an id gets its full option, and its label, from the first
                            // option with the same id.
                            if (mColorOptions.size() != 0) {
                                if (mColor == null) {
                                    mColor = mColorOptions.get(0);
                                } else if (TextUtils.isEmpty(mColor.getName())) {
                                    for (CarPhotoOptionColor color : mColorOptions) {
                                        if (color.getId().equals(mColor.getId())) {
                                            mColor = color;
                                            mColorTv.setText(mColor.getName());
                                            break;
                                        }
                                    }
                                }
                            }

                            if (mAllTypeOptions.size() != 0 && mType == null) {
                                mType = mAllTypeOptions.get(0);
                            }

                            // Finds mType in the filtered list, using index 0 when it was filtered
                            // out. It then replaces mType with that entry so the name and count
                            // come from the server. For example, filtered ids ["1","2","3"] with
                            // mType "3" give index 2. If filtering left the list empty, get(0)
                            // throws and the outer catch swallows it.
                            if (mType != null) {
                                int defaultTypeIndex = 0;
                                for (int i = 0; i < mTypeOptions.size(); i++) {
                                    String id = mType.getId();
                                    if (id.equals(mTypeOptions.get(i).getId())) {
                                        defaultTypeIndex = i;
                                    }
                                }
                                mCurItem = defaultTypeIndex;
                                mType=mTypeOptions.get(defaultTypeIndex);
                                mAdapter.setTypes(mTypeOptions);
                                mAdapter.notifyDataSetChanged();
                                mViewPager.setCurrentItem(defaultTypeIndex);
                                mIndicator.notifyDataSetChanged();
                                mIndicator.setCurrentItem(defaultTypeIndex);
                                mHIndicator.notifyDataSetChanged();
                                mHIndicator.setCurrentItem(defaultTypeIndex);

                            }
                            // Points the current type's fragment at a photo URL built from the new
                            // model and color.
                            if (mAllFragments.get(mType.getId()) != null) {
                                mAllFragments.get(mType.getId()).resetUrl(getUrl(mCurItem));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, HttpManager.RequestType.NETWORK_FIRST, requestUrl);
    }

    /**
     * Builds mTypeOptions in mTypeIds order, not server order, and drops any option whose count is
     * "0". With a model that has a non-empty id, the last id is excluded. For example, ids
     * 1,2,8,3,300,400 become 1,2,8,3,300 once a model is chosen. A server id that appears twice is
     * added twice.
     */
    private void filterTypeOptions() {
        boolean hasModelOption = mModel != null && !TextUtils.isEmpty(mModel.getId());
        List<String> typeIds = Arrays.asList(mTypeIds);
        List<String> convertedTypeIds = hasModelOption ? typeIds.subList(0, typeIds.size() - 1) : typeIds;

        mTypeOptions.clear();
        for (String convertedId : convertedTypeIds) {
            for (CarPhotoOptionType option : mAllTypeOptions) {
                if (!option.getCount().equals("0") && convertedId.equals(option.getId())) {
                    mTypeOptions.add(option);
                }
            }
        }
    }

    /**
     * Reports whether the portrait top bar is currently shown.
     */
    public boolean isVisible() {
        return mTopLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Stores the values for reuse after rotation and shows the 1-based position, so (3, 10)
     * displays "4/10". A count of 0 hides both counters. Only the counter for the current
     * orientation is made visible.
     */
    private void resetPosTv(int curPosition, int count) {
        this.mCurPosition = curPosition;
        this.mCurCount = count;
        if (count > 0) {
            mPosTv.setText((curPosition + 1) + "/" + count);
            mHPosTv.setText((curPosition + 1) + "/" + count);
            if (isPortrait) {
                mPosTv.setVisibility(View.VISIBLE);
            } else {
                mHPosTv.setVisibility(View.VISIBLE);
            }
        } else {
            mPosTv.setVisibility(View.GONE);
            mHPosTv.setVisibility(View.INVISIBLE);
        }
        // Outer swiping is allowed only at an inner edge that faces a neighbouring type. A middle
        // tab with 10 photos allows it at positions 0 and 9, the first tab only at 9, and the last
        // tab only at 0.
        if (mCurItem > 0 && mCurItem < mTypeOptions.size() - 1) {
            if (curPosition == 0 || curPosition == count - 1) {
                mViewPager.setViewPagerSlidEnabled(true);
            } else {
                mViewPager.setViewPagerSlidEnabled(false);
            }
        } else if (mCurItem == 0) {
            if (curPosition == count - 1) {
                mViewPager.setViewPagerSlidEnabled(true);
            } else {
                mViewPager.setViewPagerSlidEnabled(false);
            }
        } else if (mCurItem == mTypeOptions.size() - 1) {
            if (curPosition == 0) {
                mViewPager.setViewPagerSlidEnabled(true);
            } else {
                mViewPager.setViewPagerSlidEnabled(false);
            }
        }
    }

    /**
     * Drives every tab change, whether it comes from a swipe or a tap. It updates the current
     * type, reloads options and positions the fragments before refreshing the controls.
     */
    private ViewPager.OnPageChangeListener mListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int pos) {
            // Positions beyond the filtered list can arrive while the adapter's copy and
            // mTypeOptions differ; they are ignored.
            if (pos > mTypeOptions.size() - 1) {
                return;
            }
            mType = mTypeOptions.get(pos);
            //加载车身选项
            loadOptions();
            // Type "400" has no photo URL from getUrl. Selecting it opens the screen-image
            // activity and returns before mCurItem changes.
            if (mType.getId().equals("400")){
                toPhotosScreenBigImageActivity();
                return;
            }
            PhotosCarModelFragment fragment = mAllFragments.get(mType.getId());
            // On a swipe, the fragment keeps its own position and only gets a fresh URL and
            // counter.
            if (!mIndicator.mIsClick&&!mHIndicator.mIsClick) {
                if (fragment != null) {
                    fragment.resetUrl(getUrl(pos));
                    resetPosTv(fragment.getCurrentItem(),fragment.getPhotosCount());
                }
            }else {
                // On a tab click, the previous type's fragment jumps to its last photo and the
                // next type's fragment to its first. The new page starts at photo 0. The scroller
                // seed is set to 0 before the jump and to 600 after it.
                needRefresh = false;
                if (fragment != null) {
                    fragment.setScrollerSeed(0);
                }
                // a tab was clicked: the neighbouring pages jump to their edge items
                if (pos>0){
                    CarPhotoOptionType lastType = mTypeOptions.get(pos-1);
                    PhotosCarModelFragment lastfragment = mAllFragments.get(lastType.getId());
                    if (lastfragment != null) {
                        lastfragment.setLastItem();
                    }
                }
                if (pos<mTypeOptions.size()-1) {
                    CarPhotoOptionType nextType = mTypeOptions.get(pos+1);
                    PhotosCarModelFragment lastfragment = mAllFragments.get(nextType.getId());
                    if (lastfragment != null) {
                        lastfragment.setFirstItem();
                    }
                }
                if (fragment != null) {
                    fragment.resetUrl(getUrl(pos));
                    fragment.setFirstItem();
                    resetPosTv(0,fragment.getPhotosCount());
                    fragment.setScrollerSeed(600);
                }

                mIndicator.mIsClick = false;
                mHIndicator.mIsClick = false;
            }

            // The same title and price visibility rules as initData.
            if (mType.getId().equals("300")) {
                mTitleTv.setVisibility(View.VISIBLE);
                mHTitleTv.setVisibility(View.INVISIBLE);
                mPriceLayout.setVisibility(View.INVISIBLE);
                mHPriceTv.setVisibility(View.INVISIBLE);
            } else {
                if (isPortrait) {
                    mTitleTv.setVisibility(View.VISIBLE);
                    mHTitleTv.setVisibility(View.VISIBLE);
                    mPriceLayout.setVisibility(View.VISIBLE);
                    mHPriceTv.setVisibility(View.VISIBLE);
                } else {
                    mTitleTv.setVisibility(View.VISIBLE);
                    mHTitleTv.setVisibility(View.VISIBLE);
                    mPriceLayout.setVisibility(View.INVISIBLE);
                    mHPriceTv.setVisibility(View.VISIBLE);
                }
            }

            // The VR button shows only in portrait, and only for type "1" with an appear link or
            // type "2" with a full link.
            if (isPortrait & mType.getId().equals("1")) { //外观
                if (mAppearviewLink != null && !TextUtils.isEmpty(mAppearviewLink)) {
                    mVrTv.setVisibility(View.VISIBLE);
                } else {
                    mVrTv.setVisibility(View.GONE);
                }
            } else if (isPortrait & mType.getId().equals("2")) {//全景
                if (mFullviewLink != null && !TextUtils.isEmpty(mFullviewLink)) {
                    mVrTv.setVisibility(View.VISIBLE);
                } else {
                    mVrTv.setVisibility(View.GONE);
                }
            } else {
                mVrTv.setVisibility(View.GONE);
            }

            // mCurItem changes only here, so the resetPosTv calls above still gate swiping against
            // the previous index. The call below, direct or through mSelectedListener, recomputes
            // it with the new index.
            mCurItem = pos;
            if (fragment != null) {
                // When the fragment already has a current photo, its report is replayed so the
                // title, price and buttons match the new type.
                PhotosItem.PhotosItemA currentItem = getPhotosItemA();
                if (currentItem!=null){
                    mSelectedListener.onPageSelected(mType.getId(), fragment.getCurrentItem(), fragment.getPhotosCount(),
                            currentItem);
                }else {
                    resetPosTv(fragment.getCurrentItem(),fragment.getPhotosCount());
                }
            }

        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    };

    /**
     * Fragments call this when their visible photo changes. Reports from any type other than the
     * current one are ignored, since offscreen pages are alive as well.
     */
    private PhotosCarModelFragment.OnPageSelectedListener mSelectedListener = new
            PhotosCarModelFragment.OnPageSelectedListener() {
        @Override
        public void onPageSelected(String typeId, int pos, int count, PhotosItem.PhotosItemA item) {
            if (!typeId.equals(mType.getId())) {
                return;
            }
            // The VR button is hidden first, then shown again only in portrait for type "1" or "2"
            // with the matching link.
            mVrTv.setVisibility(View.GONE);
            if (isPortrait && mType.getId().equals("2") && !TextUtils.isEmpty(mFullviewLink)) {
                mVrTv.setVisibility(View.VISIBLE);
                mIndicator.setVrVisibility(View.VISIBLE);
            }
            if (isPortrait && mType.getId().equals("1") && !TextUtils.isEmpty(mAppearviewLink)) {
                mVrTv.setVisibility(View.VISIBLE);
                mIndicator.setVrVisibility(View.VISIBLE);
            }
            // A photo's model name becomes the title. The model label shows "全部车型" unless a model
            // with an id is selected. Type "300" photos without a name fall back to that literal
            // title.
            if (!TextUtils.isEmpty(item.getModelName())) {
                mCarTitle = item.getModelName();
                mTitleTv.setText(item.getModelName());
                mHTitleTv.setText(item.getModelName());
                if (mModel == null || TextUtils.isEmpty(mModel.getId())) {
                    mModelTv.setText("全部车型");
                } else {
                    mModelTv.setText(item.getModelName());
                }
            } else if (TextUtils.isEmpty(item.getModelName()) && mType.getId().equals("300")) {
                mTitleTv.setText("全部车型");
                mModelTv.setText("全部车型");
            }
            // The thumbnail becomes the photo passed to the price-query and test-drive screens.
            mPath = item.getThumb();
            // The installment text and the advice button turn on only for sell state 0 with plan
            // info; otherwise the button is greyed and disabled.
            if (item.getSellState() == 0 && !TextUtils.isEmpty(item.getPlanInfo())) {
                mReservationTv.setText(item.getPlan());
                mAdviceTv.setTextColor(getResources().getColor(R.color.new_car_type_refit));
                mAdviceTv.setEnabled(true);
            } else {
                mReservationTv.setText("暂不支持分期");
                mAdviceTv.setTextColor(getResources().getColor(R.color.expertlist_tv_unselected));
                mAdviceTv.setEnabled(false);
            }
            // Sell state 0 shows the official price in 万 units. State 1 shows a pre-sale price,
            // adding the unit unless the price is the literal "暂无报价". Any other state shows no
            // price and disables the ask button.
            if (item.getSellState() == 0) {
                mAskTv.setText("获取底价");
                mPriceTv.setText("官方价: " + item.getPrice() + "万");
                mHPriceTv.setText("官方价: " + item.getPrice() + "万");
                mAskTv.setTextColor(getResources().getColor(R.color.new_car_type_refit));
                mAskTv.setEnabled(true);
            } else if (1 == item.getSellState()) {
                mAskTv.setText("预约试驾");
                if (!"暂无报价".equals(item.getPrice())) {
                    mPriceTv.setText("预售价: " + item.getPrice() + "万");
                    mHPriceTv.setText("预售价: " + item.getPrice() + "万");
                } else {
                    mPriceTv.setText("预售价: " + item.getPrice());
                    mHPriceTv.setText("预售价: " + item.getPrice());
                }

                mAskTv.setTextColor(getResources().getColor(R.color.new_car_type_refit));
                mAskTv.setEnabled(true);
            } else {
                mAskTv.setText("获取底价");
                mPriceTv.setText("官方价: 暂无报价");
                mHPriceTv.setText("官方价: 暂无报价");
                mAskTv.setTextColor(getResources().getColor(R.color.expertlist_tv_unselected));
                mAskTv.setEnabled(false);
            }

            if (typeId.equals(mType.getId())){
                resetPosTv(pos, count);
            }

            // When the current non-first type reaches its first photo, the previous type's
            // fragment moves to its last photo, so swiping back lands next to this one.
            if (pos == 0 && !typeId.equals(mTypeOptions.get(0).getId())) {//当前viewpager不为第一项
                for (int j = 0; j <mTypeOptions.size(); j++) {
                    if (typeId.equals(mTypeOptions.get(j).getId())) {
                        if (j>0){
                            CarPhotoOptionType lastType = mTypeOptions.get(j-1);
                            PhotosCarModelFragment fragment = mAllFragments.get(lastType.getId());
                            if (fragment != null) {
                                fragment.setLastItem();
                            }
                        }
                        return;
                    }
                }
                return;
            }
        }
    };



    /**
     * A state pager adapter with its own copy of the type list. Fragments are created lazily and
     * shared with the activity through mAllFragments.
     */
    private class CarModelPhotoAdapter extends FragmentStatePagerAdapter {

        private List<CarPhotoOptionType> types = new ArrayList<CarPhotoOptionType>();
        public CarModelPhotoAdapter(FragmentManager fm,List<CarPhotoOptionType> types) {
            super(fm);
            this.types.addAll(types);
        }

        public void setTypes(List<CarPhotoOptionType> types){
            this.types.clear();
            this.types.addAll(types);
        }

        @Override
        public Fragment getItem(int i) {
            // Reuses a cached fragment when one exists. A new fragment for the initial type starts
            // at photoPos, and any other at 0. getUrl indexes mTypeOptions, which lines up with
            // this copy once setTypes has run. setLoad receives whether i is the current pager
            // index.
            String catId=types.get(i).getId();
            if (mAllFragments.get(catId) == null) {
                int position = mType.getId().equals(types.get(i).getId()) ? photoPos : 0;
                PhotosCarModelFragment fragment = PhotosCarModelFragment.newInstance(getUrl(i),position,catId);
                fragment.setOnPageSelectedListener(mSelectedListener);
                fragment.setOnSingleTapListener(mTapListener);
                fragment.setLoad(mCurItem==i);
                mAllFragments.put(catId,fragment);
            }
            return mAllFragments.get(catId);
        }

        @Override
        public int getCount() {
            return types.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return types.get(position).getName();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (types.size()>position) {
                String catId = types.get(position).getId();
                if (mAllFragments.get(catId) != null) {
                    mAllFragments.remove(catId);
                }
            }

            super.destroyItem(container, position, object);
        }

        @Override
        public int getItemPosition(Object object) {
            if (needRefresh) {
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }
    }


    /**
     * A single tap toggles the landscape bars in landscape and the portrait controls in portrait,
     * depending on whether they are currently shown.
     */
    private PhotosCarModelFragment.OnSingleTapListener mTapListener = new PhotosCarModelFragment.OnSingleTapListener() {
        @Override
        public void onSingleTap() {
            if (!isPortrait) {
                if (mHBottomLayout.getVisibility() == View.GONE) {
                    hFadeIn();
                } else {
                    hFadeOut();
                }
            } else if (mTopLayout.getVisibility() == View.GONE) {
                fadeIn();
            } else {
                fadeOut();
            }
        }
    };

    /**
     * Builds the photo list URL from the serial group, the current city, and any selected color
     * and model, plus the type at pos. It returns null when pos is out of range or that type is
     * "400".
     */
    private String getUrl(int pos) {
        UrlBuilder.ParamsBuilder paramsBuilder = UrlBuilder.url(Urls.CAR_PHOTOS);
        paramsBuilder.param("v", "5.8.1");
        paramsBuilder.param("serialGroupId", mSerialId);
        paramsBuilder.param("regionId", Env.cityId);
        if (mColor != null) {
            paramsBuilder.param("colorId", mColor.getId());
        }
        if (mModel != null) {
            paramsBuilder.param("modelId", mModel.getId());
        }
        if (mTypeOptions.size()>pos &&!mTypeOptions.get(pos).getId().equals("400")) {
            paramsBuilder.param("typeId", mTypeOptions.get(pos).getId());
            return paramsBuilder.build();
        }
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration config) {//竖屏横屏切换时重置控件布局
        super.onConfigurationChanged(config);
        // Orientations other than landscape and portrait leave the layout unchanged.
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setScreenLandscape();
        } else if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setScreenPortrait();
        }
    }

    protected void setScreenLandscape() {//横屏

        // Changed to be full screen
        isPortrait = false;
        if (mLayerManager != null) {
            mLayerManager.closeLayer();
        }
        // When the portrait controls are showing, they are swapped for the landscape bars; when
        // they were hidden, both sets stay hidden.
        if (mTopLayout.getVisibility() == View.VISIBLE) {
            hFadeIn();
            mTopLayout.setVisibility(View.GONE);
            mPriceLayout.setVisibility(View.INVISIBLE);
            mSelectLayout.setVisibility(View.GONE);
            mVrTv.setVisibility(View.GONE);
            mPosTv.setVisibility(View.GONE);
            mIndicator.setVisibility(View.GONE);
        }
        // Reapplies the saved counter, which makes the landscape counter visible when there are
        // photos.
        resetPosTv(mCurPosition, mCurCount);
        // Both FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS are added; setScreenPortrait removes the
        // same two flags.
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(lp);
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    protected void setScreenPortrait() {
        // Changed to be partial screen
        isPortrait = true;
        // When the landscape bars are showing, they are swapped for the portrait controls, with
        // the VR button following the current type's link. The counter keeps its earlier text.
        if (mHBottomLayout.getVisibility() == View.VISIBLE) {
            fadeIn();
            mHTopLayout.setVisibility(View.GONE);
            mHBottomLayout.setVisibility(View.GONE);
            mTopLayout.setVisibility(View.VISIBLE);
            mSelectLayout.setVisibility(View.VISIBLE);
            if (mType.getId().equals("2") && !TextUtils.isEmpty(mFullviewLink)) {
                mVrTv.setVisibility(View.VISIBLE);
            } else if (mType.getId().equals("1") && !TextUtils.isEmpty(mAppearviewLink)) {
                mVrTv.setVisibility(View.VISIBLE);
            } else {
                mVrTv.setVisibility(View.GONE);
            }
            mPosTv.setVisibility(View.VISIBLE);
            mIndicator.setVisibility(View.VISIBLE);
        }
        android.view.WindowManager.LayoutParams attrs = this.getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

    }

    /**
     * onPageSelected returns before updating mCurItem for type "400". Resetting both indicators
     * here puts them back on the last page it fully handled.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mIndicator.setCurrentItem(mCurItem);
        mHIndicator.setCurrentItem(mCurItem);
    }

    /**
     * Shows the portrait controls. The price layout stays invisible for type "300". The VR button
     * is shown for a type with its link but is not hidden for other types.
     */
    public void fadeIn() {
        mSelectLayout.setVisibility(View.VISIBLE);
        if (mType != null && !"300".equals(mType.getId())) {
            mPriceLayout.setVisibility(View.VISIBLE);
        } else {
            mPriceLayout.setVisibility(View.INVISIBLE);
        }
        mTopLayout.setVisibility(View.VISIBLE);
        mPosTv.setVisibility(View.VISIBLE);
        mIndicator.setVisibility(View.VISIBLE);
        if (mType.getId().equals("2") && !TextUtils.isEmpty(mFullviewLink)) {
            mVrTv.setVisibility(View.VISIBLE);
        }
        if (mType.getId().equals("1") && !TextUtils.isEmpty(mAppearviewLink)) {
            mVrTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the portrait controls. The VR button becomes INVISIBLE rather than GONE, and the price
     * layout stays in the layout as INVISIBLE.
     */
    public void fadeOut() {
        mSelectLayout.setVisibility(View.GONE);
        mPriceLayout.setVisibility(View.INVISIBLE);
        mTopLayout.setVisibility(View.GONE);
        mPosTv.setVisibility(View.GONE);
        mIndicator.setVisibility(View.GONE);
        mVrTv.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the landscape bars, hiding nothing else.
     */
    private void hFadeIn() {
        mHBottomLayout.setVisibility(View.VISIBLE);
        mHTopLayout.setVisibility(View.VISIBLE);
    }
    private void hFadeOut() {
        mHBottomLayout.setVisibility(View.GONE);
        mHTopLayout.setVisibility(View.GONE);
    }

    /**
     * Recolors the root container of this activity's layout.
     */
    public void setBackground(int color){
        findViewById(R.id.activity_photos_car_model_big_image).setBackgroundColor(color);
    }
}
