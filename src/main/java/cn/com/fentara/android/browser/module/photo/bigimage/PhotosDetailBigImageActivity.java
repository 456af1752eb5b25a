/*
 * Shows one car model's detail photos full screen in a pager, loaded by one request whose response
 * holds up to five sections with ids "2" to "6"; their photos are flattened in order into
 * carPhotos and turned into pager items for the base activity. The cumulative section bounds num1
 * to num4 are shared by the page listener, the category layer and the child-click jump, so each
 * can map a pager index to a section and back. A second request fills an expandable category list,
 * a sliding layer swaps in a model picker that rebuilds the url and reloads, and a connectivity
 * receiver reloads when no response has parsed yet. The bottom bar's price text and action buttons
 * follow the response's sell state, and leaving through onBackPressed returns the chosen model id,
 * picker position and model name as the activity result. onCreate must add the overlay, model bar
 * and top and bottom layouts before loading, because the orientation setup and the loads write
 * into the views they create.
 */
package cn.com.fentara.android.browser.module.photo.bigimage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.model.CarDetailPhoto;
import cn.com.fentara.android.browser.model.CarDetailPhotoChoose;
import cn.com.fentara.android.browser.model.CarPhotosSort;
import cn.com.fentara.android.browser.model.Json4Object;
import cn.com.fentara.android.browser.model.PhotosItem;
import cn.com.fentara.android.browser.module.commonvideo.NetworkReceiver;
import cn.com.fentara.android.browser.module.library.model.CarModelJCListBySeriesIdChooseFragment;
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelService;
import cn.com.fentara.android.browser.module.library.serial.adapter.CarModelJCListAdapter;
import cn.com.fentara.android.browser.module.photo.service.PhotosService;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fentara.android.common.photo.PhotoViewAttacher;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsService;
import com.velrelin.android.develop.sns.MFSnsShareContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements the network listener so the receiver created in initReceiver can call
 * setNetworkstate; most view fields stay null until onCreate runs addMengceng, addChangeModelView
 * and addView.
 */
@SuppressLint("ResourceAsColor")
public class PhotosDetailBigImageActivity extends PhotosBaseActivity implements NetworkReceiver.onNetworkListener {
    private View topLayout;
    private View bottomLayout;
    private TextView centerTitle;
    private TextView number;
    /**
     * True while the tap-toggled chrome is hidden. It starts false, so the first tap on a photo
     * hides the bars, model bar and overlay and the next tap shows them again; the orientation
     * methods read it so a rotation keeps the bottom bars hidden.
     */
    boolean singleTaps;

    /**
     * Catalog list from the intent; together with listPosition it supplies the catalog id that
     * getUrl appends to urlHeader and the catalog name used in the share title and the no-data
     * toast.
     */
    private ArrayList<CarPhotosSort> titleList;

    private String currentTitle;
    private Bundle bundle;
    private View bottomLandscapeLayout;
    private TextView nameLsTv, mainTitle;
    private TextView numLsTv;
    private TextView mPriceTv;
    private TextView mReservationTv;
    private TextView mAdviceTv;
    private TextView mAskTv;

    /**
     * Parsed response of the last photo request that mapped to this type; while it is null the
     * arrow and ask-price buttons do nothing and the installment button only logs its event. Its
     * total and sell state drive the last-section bounds and the bottom bar.
     */
    private CarDetailPhoto carDetailPhoto;

    private TextView titleView;

    /**
     * Starts as the carTitle extra and is overwritten by the modelName of each photo response;
     * read by the share titles, the landscape title and the query-price parameters.
     */
    private String titleHeader;
    private String urlHeader;
    private String carSerialId;
    private String where;
    private String carModelId;
    /**
     * Section id ("2" to "6") the caller wants to start in; the response handler applies it once
     * per model load, guarded by detailPosApplied.
     */
    private String detailId;
    private String detailModelId;
    private String titleName;
    /**
     * When empty, detailId jumps to the first photo of its section; when set, the incoming
     * position is treated as an index inside that section, and swiping back past the first photo
     * opens PhotosScreenBigImageActivity instead of just finishing.
     */
    private String fromDetail;
    private List<CarDetailPhotoChoose.Section> chooseSections;
    private List<CarDetailPhotoChoose.Items> chooseItems;
    private ExpandableListView listView;
    private String currentName;
    /**
     * Parallel lists for the category layer, one entry per section of the choose response: group
     * titles, group counts as strings and each group's child names; countMapList at the same index
     * maps a child name to the index the response gives for it.
     */
    private List<String> chooseTitleList;
    private List<String> chooseCountList;
    private List<List<String>> choosePhotoList;
    private CarDetailPhotoChoose carDetailPhotoChoose;
    private int groupP;
    private int childP;
    /**
     * Cumulative photo counts: num1 is the first pager index of section "3", num2 of "4", num3 of
     * "5" and num4 of "6". Example: section counts 12, 18, 10, 20 and 15 give 12, 30, 40 and 60,
     * so pages 60 to 74 of a total of 75 belong to the last section.
     */
    private int num1;
    private int num2;
    private int num3;
    private int num4;
    private int num5;
    private List<HashMap<String, Integer>> countMapList;
    private TextView countLsTv;
    /**
     * Share payload taken from the intent; goToShare shows a toast instead of sharing when it or
     * its wap url is missing.
     */
    private CarDetailPhoto.ShareDataBean shareDataBean;
    /**
     * One sliding layer serves both the category list and the model-picker fragment; each opener
     * sets its own content before opening it.
     */
    private SlidingLayerManager slManager;
    private CarModelJCListBySeriesIdChooseFragment carModelChooseFragment;
    private FrameLayout flCarModelContain;
    private TextView tv_carmodel_name;
    private RelativeLayout re_bottom_content;
    private boolean isFirstLoad = true;
    /**
     * Cleared by the first page selection, or in onCreate when starting at position 0; while it is
     * true, page selection leaves isCount alone and onSuccessed skips its empty-data exit.
     */
    private boolean first = true;
    private ImageView shareImg;
    /**
     * After the first selection, holds whether the last selected page was index 0.
     */
    private boolean isCount = true;
    /**
     * Load-more counter: raised before each load-more request and stepped back on failure, parse
     * error or an empty page; pagenoBefore keeps the value from before the last request so an
     * empty page can restore it exactly.
     */
    private int pageNo = 1;
    private int pagenoBefore = 1;
    /**
     * A selected position p with (p + 1) divisible by 198, such as 197 or 395, is where a further
     * page may be requested, and a response page with fewer photos than this triggers the base
     * class's inSuccess hook.
     */
    private int pageSize = 198;
    private boolean isMoreData = true;
    private CarDetailPhoto.Sections section1, section2, section3, section4, section5;
    private List<CarDetailPhoto.Sections> sections;
    private String detailCover;
    /**
     * Flat list of all loaded photos in section order; titles for pager index i are read from
     * carPhotos.get(i). It starts from the listSend extra when given, is cleared by a fresh load
     * and appended to by load-more.
     */
    private ArrayList<CarDetailPhoto.Photos> carPhotos = null;
    /**
     * Position captured when loading starts; page selection does not trigger load-more at this
     * position, so landing there at start does not fetch again.
     */
    private int fitstCurrentPosition = 0;
    /**
     * -1 after the network was seen unavailable, 1 after it was seen available; onPageScrolled
     * retries load-more on the change from -1 to 1 at a page boundary.
     */
    private int lastNetState = -1;
    /**
     * Set once a photo response maps to CarDetailPhoto and cleared by a request failure;
     * setNetworkstate reloads only while it is false.
     */
    private boolean isLoadSuccess = false;
    private String serialName;
    private boolean needReload = false;
    /**
     * Stops load-more responses from adding the detailId offset again; a model pick resets it so
     * the new model's first response applies it.
     */
    private boolean detailPosApplied = false;
    private MyAdapter myAdapter;
    private View modelListView;
    private View modelChangeView = null;
    private View viewMengceng = null;
    private RelativeLayout photos_photo_image_root_mengceng;
    private Handler handler = new Handler();
    /**
     * Position reported by the model picker, returned in the result from onBackPressed.
     */
    private int selectPos = 0;
    /**
     * Single listener for the top bar, arrows, download button, bottom-bar actions and the
     * category layer's close button, dispatching on view id.
     */
    private View.OnClickListener OnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Sets the base class's title to the model name, a dash and the catalog name
                // before sharing; an unresolved catalog leaves a trailing dash.
                case R.id.photos_big_image_top_right_image:
                    title = titleHeader + "-" + getcatalogName(listPosition);
                    goToShare();
                    break;
                case R.id.photos_big_image_top_left_text:
                    onBackPressed();
                    break;
                // Steps back one photo; on the first photo it calls viewPagerRight, which finishes
                // or returns to the screen activity.
                case R.id.photo_left_img:
                    if (carDetailPhoto != null) {
                        if (viewPager.getCurrentItem() != 0) {
                            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                        } else {
                            viewPagerRight();
                        }
                    }
                    break;
                // Steps forward one photo; at index total - 1 of the response it calls
                // viewPagerLeft, which shows the last-photo toast. The bound is the response
                // total, not carPhotos.size().
                case R.id.photo_right_img:
                    if (carDetailPhoto != null) {
                        if (viewPager.getCurrentItem() != carDetailPhoto.getTotal() - 1) {
                            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                        } else {
                            viewPagerLeft();
                        }
                    }
                    break;
                case R.id.photos_big_image_bottom_right_image:
                    //直接下载
                    setDetailImageDownload(viewPager.getCurrentItem(), false);
                    break;
                case R.id.choose_close_img:
                    if (slManager != null) {
                        slManager.closeLayer();
                    }
                    break;
                // Opens the category layer and expands only the group whose section holds the
                // current page, storing the section title in currentName and the photo title in
                // currentTitle for MyAdapter's highlighting. Example with num1=12 and num2=30:
                // page 20 is above 11 and at most 29, so group 1 opens with section2's title. It
                // returns before opening when the layer view is missing, and after opening when
                // the list or the choose data is missing.
                case R.id.photo_detail_lly:
                    if (modelListView == null) {
                        return;
                    }
                    slManager.setSlidingView(modelListView);
                    slManager.openLayer();
                    if (listView == null) {
                        return;
                    }
                    if (carDetailPhotoChoose == null) {
                        return;
                    }
                    int position = viewPager.getCurrentItem();
                    if (carPhotos != null&&position<carPhotos.size()) {
                        currentTitle = carPhotos.get(position).getTitle() + "";
                    }
                    if (position >= 0 && position <= num1 - 1) {
                        listView.collapseGroup(1);
                        listView.collapseGroup(2);
                        listView.collapseGroup(3);
                        listView.collapseGroup(4);
                        listView.expandGroup(0);
                        currentName = section1.getTitle();
                    } else if (position > num1 - 1 && position <= num2 - 1) {
                        listView.collapseGroup(0);
                        listView.collapseGroup(2);
                        listView.collapseGroup(3);
                        listView.collapseGroup(4);
                        listView.expandGroup(1);
                        currentName = section2.getTitle();
                    } else if (position > num2 - 1 && position <= num3 - 1) {
                        listView.collapseGroup(0);
                        listView.collapseGroup(1);
                        listView.collapseGroup(3);
                        listView.collapseGroup(4);
                        listView.expandGroup(2);
                        currentName = section3.getTitle();
                    } else if (position > num3 - 1 && position <= num4 - 1) {
                        listView.collapseGroup(0);
                        listView.collapseGroup(1);
                        listView.collapseGroup(2);
                        listView.collapseGroup(4);
                        listView.expandGroup(3);
                        currentName = section4.getTitle();
                    } else if (position > num4 - 1 && position < carDetailPhoto.getTotal()) {
                        listView.collapseGroup(0);
                        listView.collapseGroup(1);
                        listView.collapseGroup(2);
                        listView.collapseGroup(3);
                        listView.expandGroup(4);
                        currentName = section5.getTitle();
                    }
                    break;
                // Sell state 0 logs an event and opens the floor-price inquiry with model, serial,
                // image and source page; state 1 opens test-drive booking with city selection.
                // Other states, or no data yet, do nothing, matching the disabled button set by
                // the response handler.
                case R.id.photos_big_image_advisory_ask_price://询价
                    CarModelService.CarModelParams carModelParams=new CarModelService.CarModelParams();
                    //询底价
                    if(carDetailPhoto != null && carDetailPhoto.getSellState() == 0){
                        Mofang.onExtEvent(PhotosDetailBigImageActivity.this, 4370, "event", "", 0, null, null, null);
                        carModelParams
                                .setCarModelTitle(titleHeader)
                                .setCarSerialId(carSerialId)
                                .setCarModelId(detailModelId)
                                .setCarModelPhoto(carDetailPhoto.getModelImage())
                                .setCls(CarModelQueryPriceActivity.class)
                                .setPreUrl(urlHeader)
                                .setFrom(Config.QUERY_PRICE_SUCCESS_SERIAL_TOP);
                        CarModelService.toCarModelQueryPriceActivity(PhotosDetailBigImageActivity.this,carModelParams,"车系询底价");
                        //预约试驾
                    } else if(carDetailPhoto != null && carDetailPhoto.getSellState()== 1){
                        carModelParams
                                .setCarSerialId(carSerialId)
                                .setFrom(Config.TEST_DRIVE_SUCCESS_CAR_SERIAL)
                                .setCarModelPhoto(carDetailPhoto.getModelImage())
                                .setCarModelTitle(titleHeader)
                                .setCarModelId(detailModelId)
                                .setPreUrl(urlHeader)
                                .setNeedChooseCity(true);
                        CarModelService.toCarModelReserveDriveActivity(PhotosDetailBigImageActivity.this,carModelParams);
                    }
                    break;
                // Logs its event even before data arrives, then opens the response's plan url in a
                // pull-screen web view; the button is enabled only for sell state 0 with a
                // non-empty plan.
                case R.id.photos_big_image_advisory_floor_price://分期 预约分期
                    Mofang.onExtEvent(PhotosDetailBigImageActivity.this, Config.FIND_CAR_PHOTO_BUY_TIME, "event", "", 0, null,
                            null, null);
                    if (carDetailPhoto != null) {
                        Intent intent = new Intent(PhotosDetailBigImageActivity.this, PullScreenWebViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", carDetailPhoto.getPlanUrl());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Last orientation applied by setScreenLandscape or setScreenPortait; the tap handler uses it
     * to choose which bottom bar to show.
     */
    boolean isLandscape;
    private NetworkReceiver receiver;

    /**
     * The order of steps matters: the overlay, model bar and bars are built first because the
     * orientation methods called from addView change flCarModelContain, and the later loads write
     * to number, numLsTv and tv_carmodel_name. The url is then built from the extras and the city,
     * and the passed photo list is shown directly, or a fresh request is made when none was
     * passed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        slManager = new SlidingLayerManager(this);
        chooseTitleList = new ArrayList<>();
        chooseCountList = new ArrayList<>();
        choosePhotoList = new ArrayList<>();
        countMapList = new ArrayList<>();
        Intent aIntent = getIntent();
        Bundle bundle = aIntent.getExtras();
        serialName = bundle.getString("serialName");
        addMengceng();
        addChangeModelView();
        addView();
        setPageChangeListener();
        carPhotos = (ArrayList<CarDetailPhoto.Photos>) bundle.getSerializable("listSend");
        // Stored one lower than the extra, so the next load-more increment returns it to the
        // caller's page; a missing extra reads as 0 and gives -1.
        pageNo = bundle.getInt("pageNo") - 1;
        urlHeader = bundle.getString("urlHeader");
        carSerialId = bundle.getString("carSerialId");
        detailModelId = bundle.getString("detailModelId");
        shareDataBean = (CarDetailPhoto.ShareDataBean) bundle.getSerializable("shareDataBean");
        // Request url read by loadPhotosMore and initCount; getUrl depends on titleList and
        // listPosition filled by getTransferData, and a model pick later rebuilds it with a new
        // modelId.
        url = getUrl() + "&regionId="+ Env.cityId;
        // Starting at position 0 clears first at once, so the first page selection already updates
        // isCount and onSuccessed's empty-data exit is armed.
        if (currentPos == 0) {
            first = false;
        }
        if (carPhotos != null && carPhotos.size() != 0) {
            initLoadData();
        }else{
            initLoadDataNotCarPhotos();
        }
        initChooseView();
        initReceiver();
        initCount();
    }

    /**
     * Increments a counter asynchronously, keyed by the request url plus the serial id as uuid;
     * the user id stays empty when nobody is logged in.
     */
    private void initCount() {
        String userId = "";
        if (AccountUtils.isLogin(this)) {
            userId = AccountUtils.getLoginAccount(this).getUserId(); // 用户ID
        }
        CountUtils.incCounterAsyn(Config.CAR_MODEL_DETAIL, url + "&uuid=" + carSerialId, -1, userId);
    }

    /**
     * Listens for connectivity broadcasts with this activity as the receiver's listener; onDestroy
     * unregisters it.
     */
    private void initReceiver() {
        receiver = new NetworkReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, intentFilter); // 注册
    }

    /**
     * Builds the category layer content once; the view is handed to the sliding layer each time
     * the category bar is tapped, and its adapter reads the lists filled by loadChooseData.
     */
    private void initChooseView() {
        modelListView = View.inflate(this, R.layout.expand_listview, null);
        listView = (ExpandableListView) modelListView.findViewById(R.id.expandable_listview);
        TextView titleTv =(TextView) modelListView.findViewById(R.id.pinnedheader_listview_title_text);
        titleTv.setText("选择分类");
        modelListView.findViewById(R.id.choose_close_img).setOnClickListener(OnClickListener);
        listView.setHeaderDividersEnabled(true);
        myAdapter = new MyAdapter();
        listView.setGroupIndicator(null);
        listView.setAdapter(myAdapter);
        // Turns a tapped child into a pager index: the section start (0, num1, num2, num3 or num4
        // for groups 0 to 4) plus the child's index from countMapList minus one. Example: group 2
        // with num2=30 and an index of 4 goes to page 33; an empty name or an index of 0 stays at
        // the section start. It returns true on every path.
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                // The layer closes before the guards run, so even an ignored tap dismisses it.
                slManager.closeLayer();
                if (countMapList == null) return true;
                if (choosePhotoList == null) return true;
                if (groupPosition > countMapList.size()) return true;
                if (groupPosition > choosePhotoList.size()) return true;
                if (childPosition > choosePhotoList.get(groupPosition).size()) return true;
                int count = StringUtils.isEmpty(choosePhotoList.get(groupPosition).get(childPosition) + "") ? 0 :
                        countMapList.get(groupPosition).get(choosePhotoList.get(groupPosition).get(childPosition) + "");
                if (count != 0)
                    count = count - 1;
                groupP = groupPosition;
                childP = childPosition;
                int finalCount = 0;
                switch (groupPosition) {
                    case 0:
                        finalCount = finalCount + count;
                        break;
                    case 1:
                        finalCount = finalCount + num1 + count;
                        break;
                    case 2:
                        finalCount = finalCount + num2 + count;
                        break;
                    case 3:
                        finalCount = finalCount + num3 + count;
                        break;
                    case 4:
                        finalCount = finalCount + num4 + count;
                        break;
                }
                viewPager.setCurrentItem(finalCount);
                return true;
            }
        });
    }

    /**
     * Records the network state and start position, then writes the "current/total" counter in
     * both bars from photosCount, e.g. position 4 of 30 shows 5/30; the counter is written only
     * when carPhotos is non-empty.
     */
    private void initControl() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            lastNetState = -1;
        } else {
            lastNetState = 1;
        }
        fitstCurrentPosition = currentPos;
        if (null != carPhotos && carPhotos.size() > 0) {
            if (!isFirstLoad && isCount) {
                int tempPos = currentPos;
                currentPos = 0;
            }
            number.setText((currentPos + 1) + "/" + photosCount);
            numLsTv.setText((currentPos + 1) + "/" + photosCount);
        }
    }

    /**
     * 没有传入参数的数据加载
     */
    private void initLoadDataNotCarPhotos() {
        // Path for no passed photo list and for a model switch: the page counter restarts at 1,
        // the existing list object is kept for the response to clear, and the photos are requested
        // as a fresh load at currentPos.
        pageNo = 1;
        if (carPhotos == null) {
            carPhotos = new ArrayList<CarDetailPhoto.Photos>();
        }

        initControl();
        if (currentPos != 0) {
            loadPhotosMore(currentPos, false);
        } else {
            loadPhotosMore(0, false);
        }
    }

    /**
     * Shows the photos passed in the intent without a request: it sets the network state and
     * counter as initControl does, turns carPhotos into pager items, and fetches the next page
     * only when the start sits on the last photo of a full page.
     */
    private void initLoadData() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            lastNetState = -1;
        } else {
            lastNetState = 1;
        }
        fitstCurrentPosition = currentPos;
        if (null != carPhotos && carPhotos.size() > 0) {
            if (!isFirstLoad && isCount) {
                int tempPos = currentPos;
                currentPos = 0;
            }
            number.setText((currentPos + 1) + "/" + photosCount);
            numLsTv.setText((currentPos + 1) + "/" + photosCount);
            // Example: with pageSize 198, starting at 197 with 198 photos passed gives (197 + 1) %
            // 198 == 0 and size <= 198, so the next page is requested as load-more.
            packFromCarData(carPhotos);
            // 判断是否需要更新数据
            if (0 != currentPos && 0 == (currentPos + 1) % pageSize && carPhotos.size() > 0 && carPhotos.size() <= currentPos + 1 ) {
                loadPhotosMore(currentPos, true);
            }
        }

    }

    /**
     * Attaches only when the base class has created viewPager; the listener keeps titles, the
     * per-section counter and load-more in step with the selected page.
     */
    private void setPageChangeListener(){
        if (viewPager != null) {
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    if (!NetworkUtils.isNetworkAvailable(PhotosDetailBigImageActivity.this)) {
                        ToastUtils.show(PhotosDetailBigImageActivity.this, "网络异常", Toast.LENGTH_SHORT);
                    }
                    // The first selection only clears first; later ones set isCount to whether
                    // page 0 is selected.
                    if (first) {
                        first = false;
                    } else {
                        if (position != 0) {
                            isCount = false;
                        } else {
                            isCount = true;
                        }
                    }
                    // A position past the loaded carPhotos throws IndexOutOfBoundsException, which
                    // is caught and logged so the page change goes on.
                    try {
                        int page = viewPager.getCurrentItem();
                        centerTitle.setText(carPhotos.get(position).getTitle() + "");
                        currentTitle = carPhotos.get(position).getTitle() + "";
                        // Picks the section holding the page from the cumulative bounds and shows
                        // "index within section/section size". Example with num1=12 and num2=30:
                        // position 20 shows section2's title and 9/18. The last section also needs
                        // carDetailPhoto, because its size is total - num4.
                        if (page >= 0 && page <= num1 - 1) {
                            mainTitle.setText(section1.getTitle());
                            if (number != null) {
                                number.setText((position + 1) + "/" + num1);
                            }
                            if (numLsTv != null) {
                                numLsTv.setText((position + 1) + "/" + num1);
                            }

                        } else if (page > num1 - 1 && page <= num2 - 1) {
                            mainTitle.setText(section2.getTitle());
                            if (number != null) {
                                number.setText((position - num1 + 1) + "/" + (num2 - num1));
                            }
                            if (numLsTv != null) {
                                numLsTv.setText((position - num1 + 1) + "/" + (num2 - num1));
                            }
                        } else if (page > num2 - 1 && page <= num3 - 1) {
                            mainTitle.setText(section3.getTitle());
                            if (number != null) {
                                number.setText((position - num2 + 1) + "/" + (num3 - num2));
                            }
                            if (numLsTv != null) {
                                numLsTv.setText((position - num2 + 1) + "/" + (num3 - num2));
                            }
                        } else if (page > num3 - 1 && page <= num4 - 1) {
                            mainTitle.setText(section4.getTitle());
                            if (number != null) {
                                number.setText((position - num3 + 1) + "/" + (num4 - num3));
                            }
                            if (numLsTv != null) {
                                numLsTv.setText((position - num3 + 1) + "/" + (num4 - num3));
                            }
                        } else if (carDetailPhoto != null && page > num4 - 1 && page < carDetailPhoto.getTotal()) {
                            mainTitle.setText(section5.getTitle());
                            if (number != null) {
                                number.setText((position - num4 + 1) + "/" + (carDetailPhoto.getTotal() - num4));
                            }
                            if (numLsTv != null) {
                                numLsTv.setText((position - num4 + 1) + "/" + (carDetailPhoto.getTotal() - num4));
                            }
                        }
                        // 判断是否需要更新数据
                        if (0 != position && 0 == (position + 1) % pageSize && position != fitstCurrentPosition) {
                            // Load-more needs (position + 1) to be a multiple of pageSize, a
                            // position other than the start, and no photo loaded after it; e.g.
                            // position 197 with 198 photos loaded requests the next page.
                            if (needLoadMore(position)) {
                                loadPhotosMore(position, true);
                            }
                        }
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }

                }

                // Retry path for a dropped connection: at positions where (position + 1) is a
                // multiple of pageSize + 1, e.g. 198, it marks the network down with a toast, and
                // on the first such scroll after the network returns it requests load-more at
                // currentPos when nothing beyond position is loaded.
                @Override
                public void onPageScrolled(int position, float positionOffset,
                                           int positionOffsetPixels) {
                    if (0 != position && 0 == (position + 1) % (pageSize + 1)) {
                        if (!NetworkUtils.isNetworkAvailable(PhotosDetailBigImageActivity.this)) {
                            ToastUtils.show(PhotosDetailBigImageActivity.this, "网络异常", Toast.LENGTH_SHORT);
                            lastNetState = -1;
                        } else {
                            if (lastNetState == -1) {
                                // 网络恢复后，已显示到数据末尾时加载更多
                                if (needLoadMore(position)) {
                                    loadPhotosMore(currentPos, true);
                                }
                            }
                            lastNetState = 1;
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }

    }

    /**
     * Copies the intent extras into the fields that onCreate's later steps read, then installs tap
     * and drag callbacks on the base pager adapter; listPosition defaults to -1, which makes
     * getUrl and getcatalogName skip the catalog.
     */
    @Override
    protected void getTransferData() {
        super.getTransferData();
        Intent intent = getIntent();

        if (getIntent() != null) {
            bundle = intent.getExtras();
            if (bundle != null) {
                mofangCount = bundle.getString("photosDetail");
                currentPos = bundle.getInt("position");
                photosCount = bundle.getInt("photosCount");
                titleList = (ArrayList<CarPhotosSort>) bundle.getSerializable("titleList");
                listPosition = bundle.getInt("listPosition", -1);
                titleHeader = bundle.getString("carTitle");
                where = bundle.getString("where");
                detailId = bundle.getString("currentDetailId");
                titleName = bundle.getString("titleName");
                fromDetail = bundle.getString("fromDetail");
                detailCover = bundle.getString("detailCover");
                detailModelId = bundle.getString("detailModelId");
            }
        }

        // The tap callback toggles the chrome by singleTaps; the move callbacks hide the overlays
        // while a photo is dragged and restore them afterwards unless a tap had hidden them.
        pagerAdapter.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                if (singleTaps) {
                    topLayout.setVisibility(View.VISIBLE);
                    viewMengceng.setVisibility(View.VISIBLE);
                    // Portrait shows the title, share button, portrait bottom bar and model bar;
                    // landscape shows only the landscape bottom bar. Hiding always hides both
                    // bottom bars.
                    if (!isLandscape) {
                        titleView.setVisibility(View.VISIBLE);
                        shareImg.setVisibility(View.VISIBLE);
                        bottomLayout.setVisibility(View.VISIBLE);
                        flCarModelContain.setVisibility(View.VISIBLE);
                        viewMengceng.setVisibility(View.VISIBLE);
                    } else {
                        bottomLandscapeLayout.setVisibility(View.VISIBLE);
                    }
                    singleTaps = false;
                } else {
                    topLayout.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);
                    bottomLandscapeLayout.setVisibility(View.GONE);
                    flCarModelContain.setVisibility(View.GONE);
                    viewMengceng.setVisibility(View.GONE);
                    singleTaps = true;
                }
            }

            @Override
            public void onStartMove() {
                flCarModelContain.setVisibility(View.GONE);
                viewMengceng.setVisibility(View.GONE);
                // 0 is the fully transparent colour, so the dragged photo sits on a clear
                // background.
                baseLayout.setBackgroundColor(0);
                if (!singleTaps) {
                    topLayout.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinishMove() {
                if (!singleTaps) {
                    topLayout.setVisibility(View.VISIBLE);
                    viewMengceng.setVisibility(View.VISIBLE);
                    flCarModelContain.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * 当前position之后是否已没有数据
     *
     * @param position
     * @return
     */
    private boolean needLoadMore(int position) {
        // True when nothing is loaded after position: with 198 photos, position 197 gives 198 -
        // 198 = 0 and returns true, while position 100 gives 97 and returns false.
        int isMorePhotosToShow = carPhotos.size() - (position + 1);
        return (isMorePhotosToShow <= 0);
    }

    /**
     * 加载更多的数据(增量加载)
     *
     * @param currentPosition
     * @param isLoadMore
     */
    private void loadPhotosMore(final int currentPosition, final boolean isLoadMore) {
        // Requests the current url with RequestType.CACHE_FIRST; the response replaces carPhotos
        // on a fresh load (isLoadMore false) and appends to it on load-more. A missing network
        // only shows a toast, and the request is still sent.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        String url = this.url;
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(this, "网络异常", Toast.LENGTH_SHORT);
        }

        // The request url does not include pageNo; the failure, parse-error and empty-page paths
        // below roll the increment back.
        pagenoBefore = pageNo;

        if (isLoadMore) {
            pageNo = pageNo + 1;
        }


        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                try {
                    JSONObject jsonObject = new JSONObject(
                            pcResponse.getResponse());
                    // The requested position replaces currentPos before anything is parsed. The
                    // detailId offsets below are then added to it on the first load only.
                    currentPos = currentPosition;
                    ArrayList<CarDetailPhoto.Photos> list = new ArrayList<CarDetailPhoto.Photos>();
                    carDetailPhoto = Json4Object.fromJson(jsonObject, CarDetailPhoto.class);
                    // The model bar text and titleHeader are updated before the null check, so a
                    // body that does not map to CarDetailPhoto still changes them.
                    tv_carmodel_name.setText(jsonObject.optString("modelName"));
                    titleHeader = jsonObject.optString("modelName");
                    if (carDetailPhoto == null) {
                        return;
                    } else {
                        isLoadSuccess = true;
                    }
                    // Installments are offered only for sell state 0 with a non-empty plan text;
                    // otherwise the reservation text says they are not supported and the
                    // installment button is greyed and disabled.
                    if(carDetailPhoto.getSellState() == 0&&!TextUtils.isEmpty(carDetailPhoto.getPlan())){
                        mReservationTv.setText(carDetailPhoto.getPlan());
                        mAdviceTv.setTextColor(getResources().getColor(R.color.new_car_type_refit));
                        mAdviceTv.setEnabled(true);
                    }else {
                        mReservationTv.setText("暂不支持分期");
                        mAdviceTv.setTextColor(getResources().getColor(R.color.expertlist_tv_unselected));
                        mAdviceTv.setEnabled(false);
                    }

                    // Sell state 0 shows the official price and a floor-price action, 1 shows the
                    // pre-sale price and a test-drive action, any other value shows no quote and
                    // disables the action; the click handler branches on the same values.
                    if (carDetailPhoto.getSellState() == 0) {
                        mAskTv.setText("获取底价");
                        mPriceTv.setText("官方价: " + carDetailPhoto.getGfPrice());
                        nameLsTv.setText("官方价: " + carDetailPhoto.getGfPrice());
                        mAskTv.setTextColor(getResources().getColor(R.color.new_car_type_refit));
                        mAskTv.setEnabled(true);
                    } else if(1 == carDetailPhoto.getSellState()){
                        mAskTv.setText("预约试驾");
                        mPriceTv.setText("预售价: " + carDetailPhoto.getGfPrice());
                        nameLsTv.setText("预售价: " + carDetailPhoto.getGfPrice());
                        mAskTv.setTextColor(getResources().getColor(R.color.new_car_type_refit));
                        mAskTv.setEnabled(true);
                    }else {
                        mAskTv.setText("获取底价");
                        mPriceTv.setText("官方价: 暂无报价");
                        nameLsTv.setText("官方价: 暂无报价");
                        mAskTv.setTextColor(getResources().getColor(R.color.expertlist_tv_unselected));
                        mAskTv.setEnabled(false);
                    }

                    // A null section list, or a null entry in it, ends processing before carPhotos
                    // is touched.
                    sections = carDetailPhoto.getSections();
                    if (sections == null) {
                        return;
                    }
                    if (sections != null && sections.size() >= 0 ) {
                        for (int i = 0; i < sections.size(); i++) {
                            if (sections.get(i) == null) {
                                return;
                            }
                            switch (sections.get(i).getId()) {
                                case "2":
                                    section1 = sections.get(i);
                                    break;
                                // Each boundary is computed when the next section arrives and
                                // reads the section before it, except num4, which is set as soon
                                // as section "5" arrives. The ids are therefore expected in
                                // ascending order "2" to "6". A missing earlier section makes this
                                // throw, and the catch below steps pageNo back.
                                case "3":
                                    section2 = sections.get(i);
                                    num1 = section1.getCount();
                                    break;
                                case "4":
                                    section3 = sections.get(i);
                                    num2 = num1 + section2.getCount();
                                    break;
                                case "5":
                                    section4 = sections.get(i);
                                    num3 = num2 + section3.getCount();
                                    num4 = num3 + section4.getCount();
                                    break;
                                case "6":
                                    section5 = sections.get(i);
                                    num4 = num3 + section4.getCount();
                                    break;
                            }
                            // Every section's photos are appended in response order, including
                            // sections whose id the switch does not match.
                            list.addAll(sections.get(i).getPhotos());
                        }
                    }
                    // Example with num1=12, num2=30 and detailId "4": without fromDetail the pager
                    // starts at 30, the first photo of that section; with fromDetail and a
                    // requested position of 5 it starts at 35.
                    if (!detailPosApplied && !StringUtils.isEmpty(detailId)) {
                        detailPosApplied = true;
                        if(StringUtils.isEmpty(fromDetail)){
                            switch (detailId) {
                                case "2":
                                    break;
                                case "3":
                                    currentPos = num1;
                                    break;
                                case "4":
                                    currentPos = num2;
                                    break;
                                case "5":
                                    currentPos = num3;
                                    break;
                                case "6":
                                    currentPos = num4;
                                    break;
                            }
                        }else{
                            switch (detailId) {
                                case "2":
                                    currentPos = 0 + currentPos;
                                    break;
                                case "3":
                                    currentPos = num1 + currentPos;
                                    break;
                                case "4":
                                    currentPos = num2 + currentPos;
                                    break;
                                case "5":
                                    currentPos = num3 + currentPos;
                                    break;
                                case "6":
                                    currentPos = num4 + currentPos;
                                    break;
                            }
                        }
                    }
                    // 清空后展示5个集合的数据
                    if (!isLoadMore) {
                        // A fresh load replaces everything, since it is also the reload path after
                        // a model switch or a reconnect.
                        carPhotos.clear();
                    }

                    viewPager.setVisibility(View.VISIBLE);
                    // A non-empty page rebuilds the pager items from the whole list, then
                    // refreshes the category data.
                    if (list.size() > 0) {

                        for (int i = 0; i < list.size(); i++) {
                            carPhotos.add(list.get(i));
                        }
                        // 显示成功
                        if (!isLoadMore) {
                            // A fresh load shows the counter against num1, the first section's
                            // size, in line with the per-section counter of page selection;
                            // load-more passes -1 to keep photosCount.
                            laodSuccessMore(num1);
                        } else {
                            laodSuccessMore(-1);
                        }
                        int countInAllCarPhotos = carDetailPhoto.getTotal();
                        // A page shorter than pageSize calls the base class's inSuccess hook.
                        if (list.size() < pageSize) {
                            if (autoInLastOrNextPhotos != null) {
                                autoInLastOrNextPhotos.inSuccess();
                            }
                        }
                        loadChooseData();
                    } else {
                        // 全部五大集合的数据都是空的
                        if (list.size() == 0 && carPhotos.size() == 0) {
                            // An empty response with nothing loaded yet is ignored without a
                            // toast; otherwise pageNo is restored from pagenoBefore and a
                            // no-more-data toast is shown.
                            return;
                        }
                        pageNo = pagenoBefore;
                        ToastUtils.show(PhotosDetailBigImageActivity.this, "没有更多数据了!", Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    // Any exception from parsing or view updates, including a section arriving
                    // before one it reads, steps pageNo back by one.
                    pageNo = pageNo - 1;
                }
            }

            @Override
            public void onFailure(int i, Exception e) {
                // A failed request shows the network toast, steps pageNo back and clears
                // isLoadSuccess so the next connectivity change can reload.
                ToastUtils.show(PhotosDetailBigImageActivity.this, "网络异常", Toast.LENGTH_SHORT);
                pageNo = pageNo - 1;
                isLoadSuccess = false;
            }
        }, HttpManager.RequestType.CACHE_FIRST, url);
    }

    /**
     * Fetches the category tree for detailModelId and rebuilds the adapter's parallel lists in one
     * pass; a failed request keeps the previous lists, and exceptions are swallowed.
     */
    private void loadChooseData() {
        String chooseDetailUrl = UrlBuilder.url(Urls.CAR_DETAIL_CHOOSE).param("modelId", detailModelId).build();
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(this, "网络异常", Toast.LENGTH_SHORT);
        }
        HttpManager.getInstance().asyncRequest(chooseDetailUrl, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                try {
                    JSONObject jsonObject = new JSONObject(pcResponse.getResponse());
                    carDetailPhotoChoose = Json4Object.fromJson(jsonObject, CarDetailPhotoChoose.class);
                    if (carDetailPhotoChoose != null) {
                        //清空数据
                        chooseTitleList.clear();
                        // chooseTitleList and the child lists get an entry for every section, with
                        // empty child lists for a section without items. getChildrenCount still
                        // guards against a shorter child list.
                        choosePhotoList.clear();
                        chooseCountList.clear();
                        choosePhotoList.clear();
                        countMapList.clear();
                        //添加标题列表,数目
                        chooseSections = carDetailPhotoChoose.getSections();
                        // Group i of the adapter is section i of this response, and onChildClick
                        // adds num1 to num4 by group index, so the jump lands correctly only when
                        // these sections come in the same order as the photo sections.
                        if (chooseSections != null) {
                            for (int i = 0; i < chooseSections.size(); i++) {
                                chooseTitleList.add(chooseSections.get(i).getName());
                                chooseCountList.add(chooseSections.get(i).getCount() + "");
                                //添加小标题列表和数目
                                chooseItems = chooseSections.get(i).getItems();
                                if (chooseItems != null) {
                                    List<String> titles = new ArrayList<>();
                                    Map<String, Integer> counts = new HashMap<>();
                                    for (int x = 0; x < chooseItems.size(); x++) {
                                        titles.add(chooseItems.get(x).getName());
                                        // A child's value is its index parsed as an integer; a
                                        // non-numeric index throws, the catch swallows it and
                                        // notifyDataSetChanged is not reached.
                                        counts.put(chooseItems.get(x).getName(), Integer.parseInt(chooseItems.get(x).getIndex()));
                                    }
                                    choosePhotoList.add(titles);
                                    countMapList.add((HashMap<String, Integer>) counts);
                                } else {
                                    choosePhotoList.add(new ArrayList<String>());
                                    countMapList.add(new HashMap<String, Integer>());
                                }
                            }
                        }
                        // Refreshes the expandable list only after every list has been rebuilt.
                        myAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(int i, Exception e) {
            }
        }, HttpManager.RequestType.CACHE_FIRST, chooseDetailUrl);
    }

    private void laodSuccess(JSONObject jsonObject) {
    }

    /**
     * Builds one group's children from a photo section: each run of consecutive photos with the
     * same title becomes one child, mapped to the index of the run's first photo. Example: titles
     * A, A, B, A give children A, B, A, with B→2 and A→3, since the later run overwrites A's
     * earlier 0.
     */
    private void addChildData(CarDetailPhoto.Sections sections) {
        List<String> titles = new ArrayList<>();
        Map<String, Integer> counts = new HashMap<>();
        for (int i = 0; i < sections.getPhotos().size(); i++) {
            String title = "";
            if (i == 0) {
            } else {
                title = sections.getPhotos().get(i - 1).getTitle() + "";
            }
            if (!title.equals(sections.getPhotos().get(i).getTitle() + "")) {
                counts.put(sections.getPhotos().get(i).getTitle() + "", i);
                titles.add(sections.getPhotos().get(i).getTitle() + "");
            }
        }
        choosePhotoList.add(titles);
        countMapList.add((HashMap<String, Integer>) counts);
    }

    /**
     * 根据listposition获取cataName
     *
     * @param listPosition
     * @return
     */
    private String getcatalogName(int listPosition) {

        // Returns the catalog name at listPosition, or an empty string when the list is missing or
        // empty, or the position is -1 or past its end.
        String catalogName = "";
        if (titleList != null && !titleList.isEmpty() && listPosition > -1) {
            if (titleList.size() > listPosition) {
                catalogName = titleList.get(listPosition).getName();
            }
        }
        return catalogName;
    }

    /**
     * 获取Url
     *
     * @return
     */
    private String getUrl() {
        // Appends the catalog id at listPosition to urlHeader, e.g. header H and id 7 give H7;
        // without a resolvable catalog it returns urlHeader alone, which may be null.
        String uRL = urlHeader;
        if (urlHeader != null && titleList != null && listPosition > -1) {
            if (titleList.size() > listPosition) {
                uRL = urlHeader + titleList.get(listPosition).getId();
            }
        }
        return uRL;
    }

    /**
     * Adds the model bar pinned to the top with margin80, showing titleHeader; tapping it opens
     * the model picker. It must run before addView, whose orientation setup changes
     * flCarModelContain's visibility.
     */
    private void addChangeModelView() {

        if (baseLayout == null) {
            return;
        }

        LayoutInflater inflater = getLayoutInflater();
        if (null == inflater) {
            return;
        }
        modelChangeView = inflater.inflate(R.layout.photos_big_image_chagemodel_controlview, null);
        tv_carmodel_name = (TextView) modelChangeView.findViewById(R.id.tv_carmodel_name);
        flCarModelContain = (FrameLayout) modelChangeView.findViewById(R.id.fl_carmodel_contain);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.TOP;
        layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.margin80);
        tv_carmodel_name.setText(titleHeader);
        baseLayout.addView(modelChangeView, layoutParams);
        modelChangeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openModelChooseFragment();
            }
        });
    }

    /**
     * Adds the top overlay, 140 dp tall, before the bars; the tap and move callbacks show and hide
     * it with them.
     */
    private void addMengceng() {
        if (baseLayout == null) {
            return;
        }
        LayoutInflater inflater = getLayoutInflater();
        if (null == inflater) {
            return;
        }
        viewMengceng = inflater.inflate(R.layout.photos_big_image_top_mengceng, null);
        photos_photo_image_root_mengceng = (RelativeLayout) viewMengceng.findViewById(R.id.photos_photo_image_root_mengceng);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.height = DisplayUtils.convertDIP2PX(this, 140);
        baseLayout.addView(viewMengceng, layoutParams);
    }

    /**
     * Switches the overlay between 85 dp in landscape and 140 dp in portrait by changing its
     * current layout params object.
     */
    private void changeHeightByScreen(boolean isLandscapeScreen) {
        if (viewMengceng == null) {
            return;
        }
        ViewGroup.LayoutParams layoutparams = viewMengceng.getLayoutParams();
        if (isLandscapeScreen) {
            layoutparams.height = DisplayUtils.dip2px(this, 85);
        } else {
            layoutparams.height = DisplayUtils.dip2px(this, 140);
        }
    }

    /**
     * Reads carDetailPhoto for the serial name, or the passed-in serialName before it loads. The
     * fragment is created once and reused on later opens.
     */
    public void openModelChooseFragment() {
        // The picker starts from the model currently shown.
        carModelId = detailModelId;
        if (carModelChooseFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putString(Config.KEY_CAR_SERIAL_ID, carSerialId);
            bundle.putString(Config.KEY_CAR_MODEL_ID, carModelId + "");
            bundle.putString(Config.KEY_CAR_TITLE, carDetailPhoto != null ? carDetailPhoto.getSerialName() : serialName);
            carModelChooseFragment = new CarModelJCListBySeriesIdChooseFragment();
            carModelChooseFragment.setArguments(bundle);
            // A non-empty pick waits 250 ms, then switches models: the url's modelId parameter is
            // replaced, the position returns to 0, the detailId offset is re-armed and the photos
            // reload as a fresh load. The layer closes for every pick, and selectPos is kept for
            // the back result.
            carModelChooseFragment.setListener(new CarModelJCListAdapter.OnCarModelClickListener() {
                @Override
                public void onModelClick(boolean empty, final String modelName, final String carModelId, String serialId, int selectPos) {
                    PhotosDetailBigImageActivity.this.selectPos = selectPos;
                    if (!empty) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!TextUtils.isEmpty(carModelId)) {
                                    PhotosDetailBigImageActivity.this.carModelId = carModelId;
                                }
                                // detailModelId takes the picked id even when it is empty, while
                                // carModelId keeps its previous value in that case.
                                PhotosDetailBigImageActivity.this.detailModelId = carModelId;
                                url = URLUtils.replaceAccessToken(getUrl(), "modelId", detailModelId) + "&regionId="+ Env.cityId;
                                currentPos = 0;
                                detailPosApplied = false;
                                initLoadDataNotCarPhotos();
                            }
                        }, 250);
                    }
                    if (slManager != null)
                        slManager.closeLayer();
                }
            });
        }

        // The fragment is attached to the layer only when isFragmentRemoved reports it gone; the
        // layer opens after 200 ms either way.
        if (carModelChooseFragment != null && slManager.isFragmentRemoved(carModelChooseFragment)) {
            slManager.setSlidingView(carModelChooseFragment, getSupportFragmentManager());
        }
        slManager.openLayerDelayed(200);
    }

    /**
     * Puts the top bar nearer the edge in landscape (margin15) than in portrait (margin25, as in
     * addView).
     */
    @SuppressWarnings({"deprecation", "ResourceType"})
    private void setTopLayoutParamByScreen(boolean isLandscapeScreen) {
        if (topLayout == null) {
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) topLayout.getLayoutParams();
        layoutParams.gravity = Gravity.TOP;
        if (isLandscapeScreen) {
            layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.margin15);
        } else {
            layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.margin25);
        }
        topLayout.setLayoutParams(layoutParams);
    }

    /**
     * Inflates the top bar and both bottom bars, adds them to baseLayout, looks up their text
     * views and buttons, and applies the current orientation.
     */
    @SuppressWarnings({"deprecation", "ResourceType"})
    private void addView() {

        if (baseLayout == null) {
            return;
        }
        LayoutInflater inflater = getLayoutInflater();
        if (null == inflater) {
            return;
        }
        topLayout = inflater.inflate(R.layout.photos_big_image_top_new, null);
        bottomLayout = inflater.inflate(R.layout.photos_detail_big_image_bottom, null);
        bottomLandscapeLayout = inflater.inflate(R.layout.photos_detail_big_image_landscape_bottom, null);
        re_bottom_content = (RelativeLayout) bottomLandscapeLayout.findViewById(R.id.re_bottom_content);

        // 把显示的topLayout占满父布局，
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.TOP;
        layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.margin25);
        baseLayout.addView(topLayout, layoutParams);

        // 底部布局
        FrameLayout.LayoutParams layoutParamsBottom = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsBottom.gravity = Gravity.BOTTOM;
        baseLayout.addView(bottomLayout, layoutParamsBottom);
        FrameLayout.LayoutParams landScapeLayoutParam = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        landScapeLayoutParam.gravity = Gravity.BOTTOM;

        baseLayout.addView(bottomLandscapeLayout, landScapeLayoutParam);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Lifts the landscape bar content by 1/70 of the screen height, e.g. 27 px on a 1920 px
        // screen by integer division.
        params.bottomMargin = Env.screenHeight / 70;
        re_bottom_content.setLayoutParams(params);
        nameLsTv = (TextView) bottomLandscapeLayout.findViewById(R.id.photo_ls_name_tv);
        numLsTv = (TextView) bottomLandscapeLayout.findViewById(R.id.photo_ls_num_tv);
        // These lookups go through the activity, not the inflated views, so they rely on the
        // layouts having just been added to baseLayout.
        titleView = (TextView) findViewById(R.id.app_top_banner_center_text);
        titleView.setVisibility(View.VISIBLE);
        mainTitle = (TextView) findViewById(R.id.photo_main_name_text);
        mainTitle.setText(titleName);
        centerTitle = (TextView) findViewById(R.id.photo_center_name_text);

        findViewById(R.id.photos_big_image_top_left_text).setOnClickListener(OnClickListener);
        findViewById(R.id.photos_big_image_top_right_image).setOnClickListener(OnClickListener);
        findViewById(R.id.photos_big_image_bottom_right_image).setOnClickListener(OnClickListener);
        findViewById(R.id.photo_left_img).setOnClickListener(OnClickListener);
        findViewById(R.id.photo_right_img).setOnClickListener(OnClickListener);
        shareImg = (ImageView) findViewById(R.id.photos_big_image_top_right_image);
        shareImg.setVisibility(View.VISIBLE);
        shareImg.setOnClickListener(OnClickListener);
        number = (TextView) findViewById(R.id.photos_big_image_bottom_right_text);
        number.setVisibility(View.VISIBLE);

        // Initial counter from the extras, e.g. position 4 of 30 shows 5/30, replaced once data is
        // displayed or a page is selected.
        number.setText((currentPos + 1) + "/" + photosCount);
        numLsTv.setText((currentPos + 1) + "/" + photosCount);
        // Orientation is applied only now, after numLsTv, shareImg and titleView exist and
        // flCarModelContain was created by addChangeModelView.
        if(PhotosService.isLandscape(this)){//处理屏幕方向
            setScreenLandscape();
        }else{
            setScreenPortait();
        }
        bottomLayout.findViewById(R.id.photo_detail_lly).setOnClickListener(OnClickListener);
        mPriceTv = (TextView) bottomLayout.findViewById(R.id.photos_big_image_car_official_price);
        mReservationTv = (TextView) bottomLayout.findViewById(R.id.photos_big_image_reservation);
        mAdviceTv = (TextView) bottomLayout.findViewById(R.id.photos_big_image_advisory_floor_price);
        mAdviceTv.setOnClickListener(OnClickListener);
        mAskTv = (TextView) bottomLayout.findViewById(R.id.photos_big_image_advisory_ask_price);
        mAskTv.setOnClickListener(OnClickListener);
    }

    /**
     * Landscape: full-screen window without layout limits, a left-aligned title joining serial and
     * model name, the portrait bar and model bar hidden, and the landscape bar shown unless a tap
     * hid the chrome.
     */
    @Override
    protected void setScreenLandscape() {
        changeHeightByScreen(true);
        setTopLayoutParamByScreen(true);
        titleView.setGravity(Gravity.LEFT);
        if (TextUtils.isEmpty(serialName)) {
            titleView.setText(titleHeader);
        } else {
            titleView.setText(serialName + " " + titleHeader);
        }
        flCarModelContain.setVisibility(View.GONE);

        shareImg.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.INVISIBLE);
        if (!singleTaps) {
            bottomLandscapeLayout.setVisibility(View.VISIBLE);
        }
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        isLandscape = true;
    }

    /**
     * Portrait undoes the landscape changes: full-screen flags cleared, a centred serial-name
     * title, the model bar visible, and title, share button and portrait bar shown or hidden by
     * singleTaps.
     */
    @Override
    protected void setScreenPortait() {
        changeHeightByScreen(false);
        setTopLayoutParamByScreen(false);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        if (!TextUtils.isEmpty(serialName)) {
            titleView.setText(serialName);
        }
        if (flCarModelContain != null) {
            flCarModelContain.setVisibility(View.VISIBLE);
        }
        bottomLandscapeLayout.setVisibility(View.GONE);
        if (singleTaps) {
            titleView.setVisibility(View.GONE);
            shareImg.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            shareImg.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
        }
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        isLandscape = false;
    }

    /**
     * Hides the portrait bottom bar while the base class shows its error view; reLoadData shows it
     * again.
     */
    @Override
    protected void onExceptionViewVisible() {
        if (bottomLayout != null) {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * After the base reload, shows the bars, overlay and model bar that the error state or a tap
     * may have hidden; singleTaps keeps its value.
     */
    @Override
    protected void reLoadData() {
        super.reLoadData();
        if (topLayout != null) {
            topLayout.setVisibility(View.VISIBLE);
        }
        if (bottomLayout != null) {
            bottomLayout.setVisibility(View.VISIBLE);
        }
        if (viewMengceng != null) {
            viewMengceng.setVisibility(View.VISIBLE);
        }
        if (flCarModelContain != null) {
            flCarModelContain.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void afterListViewIn() {
        super.afterListViewIn();
    }

    @Override
    protected void afterListViewOut() {
        super.afterListViewOut();
    }

    /**
     * Base success callback: after the first page selection, a status of "-1" or a total of "0"
     * shows a toast naming the empty catalog and leaves through onBackPressed, so the caller still
     * gets the model result. Otherwise the base handles the data and the inSuccess hook runs.
     */
    @Override
    protected void onSuccessed(JSONObject jsonObject) {
        String status = null, total = null;
        if (jsonObject != null) {
            status = jsonObject.optString("status");
            total = jsonObject.optString("total");
        }
        // 如果没数据
        if (!first && ("-1".equals(status) || "0".equals(total))) {
            // 显示toast
            ToastUtils.show(getApplicationContext(), "\"" + getcatalogName(listPosition) + "\"" + "图集暂无数据", Toast.LENGTH_LONG);
            onBackPressed();
            return;
        }
        super.onSuccessed(jsonObject);
        laodSuccess(jsonObject);
        if (autoInLastOrNextPhotos != null) {
            autoInLastOrNextPhotos.inSuccess();
        }
    }

    /**
     * 增量加载后
     *
     * @param bSection 显示的总数，-1时使用photosCount
     */
    private void laodSuccessMore(int bSection) {
        // Writes the counter against bSection, or photosCount for -1, then rebuilds every pager
        // item from carPhotos; e.g. a fresh load at position 0 with num1=12 shows 1/12.
        if (null != carPhotos && carPhotos.size() > 0) {
            if (!isFirstLoad && isCount) {
                int tempPos = currentPos;
                currentPos = 0;
            }
            if (bSection == -1) {
                number.setText((currentPos + 1) + "/" + photosCount);
                numLsTv.setText((currentPos + 1) + "/" + photosCount);
            } else {
                number.setText((currentPos + 1) + "/" + bSection);
                numLsTv.setText((currentPos + 1) + "/" + bSection);
            }
            packFromCarDataMore(carPhotos);
        }
    }

    /**
     * Unregisters the connectivity receiver from initReceiver before the base teardown.
     */
    @Override
    protected void onDestroy() {
        if (receiver != null)
            unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Replaces listSecond with items for the whole list, so after load-more the pager items again
     * match carPhotos one to one; listDown gets false per index, overwriting existing entries.
     * Display runs 100 ms later on a Handler bound to the calling thread's looper.
     */
    private void packFromCarDataMore(ArrayList<CarDetailPhoto.Photos> list) {
        listSecond = new ArrayList<PhotosItem.PhotosItemA>();
        if (listDown == null) {
            listDown = new HashMap<Integer, Boolean>();
        }
        if (list != null) {
            int count = list.size();
            for (int i = 0; i < count; i++) {
                PhotosItem.PhotosItemA photosItemA = new PhotosItem.PhotosItemA();
                photosItemA.setUrl(list.get(i).getBigPath());
                photosItemA.setThumb(list.get(i).getSmallPath());
                listSecond.add(photosItemA);
                listDown.put(i, false);
            }
            if (null == listSecond) {
                return;
            }
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    displayData();
                }
            }, 100);
        }
    }

    /**
     * Unlike packFromCarDataMore, appends to an existing listSecond instead of replacing it; used
     * for the photo list passed in the intent.
     */
    private void packFromCarData(ArrayList<CarDetailPhoto.Photos> list) {
        if (listSecond == null) {
            listSecond = new ArrayList<PhotosItem.PhotosItemA>();
        }
        if (listDown == null) {
            listDown = new HashMap<Integer, Boolean>();
        }
        if (list != null) {
            int count = list.size();
            for (int i = 0; i < count; i++) {
                PhotosItem.PhotosItemA photosItemA = new PhotosItem.PhotosItemA();
                photosItemA.setUrl(list.get(i).getBigPath());
                photosItemA.setThumb(list.get(i).getSmallPath());
                listSecond.add(photosItemA);
                listDown.put(i, false);
            }
            if (null == listSecond) {
                return;
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    displayData();
                }
            }, 100);
        }
    }

    /**
     * After the base displays the pager, sets the centre title from the current page's photo; an
     * index past carPhotos is caught and logged.
     */
    @Override
    protected void displayData() {
        super.displayData();
        if (viewPager == null) {
            return;
        }
        try {
            int page = viewPager.getCurrentItem();
            if (carPhotos != null && carPhotos.get(page) != null) {
                centerTitle.setText(carPhotos.get(page).getTitle() + "");
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onFailured() {
        super.onFailured();
    }

    /**
     * Shows the last-photo toast when the pager is on the response total's last index; needs
     * carDetailPhoto to be loaded.
     */
    @Override
    protected void viewPagerLeft() {
        super.viewPagerLeft();
        if (viewPager.getCurrentItem() == carDetailPhoto.getTotal() - 1) {
            ToastUtils.show(this, "已经是最后一张图", Toast.LENGTH_SHORT);
        }
    }

    /**
     * On the first photo: without fromDetail the activity finishes; with it, the screen big-image
     * activity starts with serial, model and cover, and this one leaves 300 ms later through
     * onBackPressed, which also sets the model result.
     */
    @Override
    protected void viewPagerRight() {
        super.viewPagerRight();
        if (viewPager.getCurrentItem() == 0) {
            if(StringUtils.isEmpty(fromDetail)){
                finish();
            }else{
                Bundle bundle = new Bundle();
                bundle.putString("carSerialId",carSerialId);
                bundle.putString("detailModelId",detailModelId);
                bundle.putString("screenImgUrl",detailCover);
                IntentUtils.startActivity(this, PhotosScreenBigImageActivity.class, bundle);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onBackPressed();
                    }
                }, 300);
            }

        }
    }

    /**
     * Shares one pager item: it needs a network connection and an item at mPosition, treating an
     * index past listSecond as missing content, then passes the item to showWeibo.
     */
    private void share(int mPosition) {
        Mofang.onExtEvent(this, Config.PHOTO_BIGCARS_SHARE, "event", null, 0, null, null, null);
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            ToastUtils.show(this, "未找到网络连接！", Toast.LENGTH_SHORT);
            return;
        }
        try {
            if (listSecond == null || listSecond.get(mPosition) == null) {
                ToastUtils.show(this, "未找到分享内容！", Toast.LENGTH_SHORT);
                return;
            }
            if (listSecond == null || listSecond.isEmpty()) {
                ToastUtils.show(this, "数据加载失败或正在加载中...", Toast.LENGTH_SHORT);
                return;
            }
            showWeibo(listSecond.get(mPosition));
        } catch (IndexOutOfBoundsException e) {
            ToastUtils.show(this, "未找到分享内容！", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Shares the model page from shareDataBean, not the current photo: a missing bean or wap url
     * only shows a toast, and an empty description, title or image falls back to fixed defaults,
     * the title default being built from titleHeader.
     */
    private void goToShare() {
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            ToastUtils.show(this, "未找到网络连接！", Toast.LENGTH_SHORT);
            return;
        }
        if (shareDataBean == null || (shareDataBean!= null && TextUtils.isEmpty(shareDataBean.getWapUrl()))) {
            ToastUtils.show(this, "未找到分享内容！", Toast.LENGTH_SHORT);
        } else {
            String titleShare = shareDataBean.getTitle();
            String description = shareDataBean.getDesc();
            String wapUrl = shareDataBean.getWapUrl();
            String image = shareDataBean.getImage();
            if (TextUtils.isEmpty(description)) {
                description = "这车细节图解很详细，可以更了解这车，推荐给你";
            }
            if (TextUtils.isEmpty(titleShare)) {
                titleShare = "【车型详解】" + titleHeader;
            }
            MFSnsShareContent info = new MFSnsShareContentDecoration(this);// 视图控件

            // The hidden content joins the wap url, the app name from resources and a download
            // link.
            String hideContent = wapUrl + " //分享自" + getString(R.string.fentara_topic) + "，下载地址：http://www1.carportal.example/mobile/download.html";
            info.setWapUrl(wapUrl);
            info.setUrl(wapUrl);
            info.setTitle(titleShare);
            info.setHideContent(hideContent);
            info.setDescription(description);
            if (!TextUtils.isEmpty(image)) {
                info.setImage(image);
            } else {
                info.setImage("https://www1.carportal.example/app/84.jpg?20150923");
            }
            info.setContent(titleShare);
            MFSnsShareAdapterListener wbIntentAdapter = new MFSnsShareAdapterListener("找车-详解图片分享页", wapUrl);
            MFSnsService.shareOri(PhotosDetailBigImageActivity.this, info, new MFSnsShareExceptDesc(), wbIntentAdapter, null, null);

        }
    }

    /**
     * 显示微博
     */
    public void showWeibo(PhotosItem.PhotosItemA photosItemA) {
        // Builds share content for one photo: its url is also the share url and link, the title
        // and content are the model name, and a fixed description is used when the photo has none.
        // The image is set only while getUrl() is non-empty, which depends on urlHeader.
        MFSnsShareContent info = new MFSnsShareContentDecoration(this);// 视图控件
        photosItemA.setShareUrl(photosItemA.getUrl());
        String titleShare = titleHeader;
        String hideContent = photosItemA.getShareUrl() + " //分享自" + getString(R.string.fentara_topic) + "，下载地址：http://www1.carportal.example/mobile/download.html";

        if (photosItemA.getShareUrl() != null && !photosItemA.getShareUrl().equals("")) {
            info.setWapUrl(photosItemA.getShareUrl());
            info.setUrl(photosItemA.getShareUrl());
        }

        info.setTitle(titleShare);
        if (getUrl() != null && !getUrl().equals("")) {
            info.setImage(photosItemA.getUrl());
        }

        info.setContent(titleShare);
        info.setHideContent(hideContent);
        if (TextUtils.isEmpty(photosItemA.getDesc())) {
            info.setDescription("查看更多高清实拍图，点击看看。");
        } else {
            info.setDescription(photosItemA.getDesc());
        }

        MFSnsShareAdapterListener wbIntentAdapter = new MFSnsShareAdapterListener("找车-图片分享页", photosItemA.getUrl());
        MFSnsService.shareOri(PhotosDetailBigImageActivity.this, info, new MFSnsShareExceptDesc(), wbIntentAdapter, null, null);
    }

    /**
     * Reports the page view to the analytics library on every resume, with the serial id and the
     * serial-photo source; onPause closes the page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onResume(this, "找车-车型详解图片终端页");
        Mofang.onExtEvent(this, Config.CAR_MODEL_DETAIL, "page", null, 0, new String[]{carSerialId},
                Config.CAR_SERIAL_PHOTO + "", null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    /**
     * Receiver callback: a state of 0 records that a reload is owed, and any later non-zero state
     * reloads at currentPos as a fresh load, but only while no response has parsed. needReload
     * stays set, so after a later failure the next change reloads again. Always returns 0.
     */
    @Override
    public int setNetworkstate(int netWorkState) {
        if (netWorkState == 0) {
            needReload = true;
        }
        if (needReload && netWorkState != 0 && !isLoadSuccess) {
            loadPhotosMore(currentPos, false);
        }
        return 0;
    }

    /**
     * Every exit through here returns the current model id, picker position and model bar text
     * with PhotosScreenBigImageActivity.REQUEST_BACK as result code; tv_carmodel_name must exist,
     * so addChangeModelView must have built it.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("modelId",detailModelId);
        intent.putExtra("selectPos",selectPos);
        intent.putExtra("modelName",tv_carmodel_name.getText().toString());
        setResult(PhotosScreenBigImageActivity.REQUEST_BACK, intent);
        finish();
    }

    /**
     * Adapter for the category layer over the parallel choose lists: group i is section i of the
     * choose response and child j its j-th item name; rows are inflated fresh on each call.
     */
    class MyAdapter extends BaseExpandableListAdapter {
        @Override
        public int getGroupCount() {
            return chooseTitleList == null ? 0 : chooseTitleList.size();
        }

        @Override
        public int getChildrenCount(int i) {
            // Returns 0 for a group index with no child list, so a group count larger than the
            // child lists cannot index past them.
            return choosePhotoList == null ? 0 :
                    (choosePhotoList != null && i < choosePhotoList.size() ? choosePhotoList.get(i).size() : 0);
        }

        @Override
        public Object getGroup(int i) {
            return chooseTitleList == null ? "" : chooseTitleList.get(i);
        }

        @Override
        public Object getChild(int i, int i1) {
            return choosePhotoList == null ? "" : choosePhotoList.get(i).get(i1);
        }

        @Override
        public long getGroupId(int i) {
            return i;
        }

        @Override
        public long getChildId(int i, int i1) {
            return i1;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int i, boolean b, View convertView, ViewGroup viewGroup) {
            convertView = View.inflate(PhotosDetailBigImageActivity.this, R.layout.expand_group_view, null);
            TextView tv = (TextView) convertView.findViewById(R.id.choose_name_tv);
            TextView count = (TextView) convertView.findViewById(R.id.choose_count_tv);
            ImageView imageView = (ImageView) convertView.findViewById(R.id.choose_banner_img);
            tv.setText(chooseTitleList.get(i));
            count.setText(chooseCountList.get(i));

            // The group whose title equals currentName, set when the layer is opened, is drawn in
            // the highlight colour together with its bracket texts; currentName must be non-null
            // when rows are drawn.
            if (!currentName.isEmpty() && currentName.equals(chooseTitleList.get(i))) {
                ((TextView) convertView.findViewById(R.id.choose_left)).setTextColor(getResources().getColor(R.color.seekbar_play_bg));
                ((TextView) convertView.findViewById(R.id.choose_right)).setTextColor(getResources().getColor(R.color.seekbar_play_bg));
                tv.setTextColor(getResources().getColor(R.color.seekbar_play_bg));
                count.setTextColor(getResources().getColor(R.color.seekbar_play_bg));
            }
            // The arrow image follows the group's expanded state.
            if (b) {
                imageView.setBackgroundResource(R.drawable.choose_photo_bg_up);
            } else {
                imageView.setBackgroundResource(R.drawable.choose_photo_bg_down);
            }
            return convertView;
        }

        @Override
        public View getChildView(int i, int i1, boolean b, View convertView, ViewGroup viewGroup) {
            convertView = View.inflate(PhotosDetailBigImageActivity.this, R.layout.expand_child_view, null);
            TextView tv = (TextView) convertView.findViewById(R.id.choose_child_name_tv);
            ImageView imageView = (ImageView) convertView.findViewById(R.id.choose_select_img);
            View line1 = convertView.findViewById(R.id.child_divider1);
            View line2 = convertView.findViewById(R.id.child_divider2);
            // The first and middle children show the upper divider and only the last shows the
            // lower one; a group with a single child counts as first.
            if (i1 == 0) {
                line2.setVisibility(View.INVISIBLE);
                line1.setVisibility(View.VISIBLE);
            } else if (i1 > 0 && i1 < choosePhotoList.get(i).size() - 1) {
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.INVISIBLE);
            } else {
                line2.setVisibility(View.VISIBLE);
                line1.setVisibility(View.INVISIBLE);
            }
            // The child whose name equals currentTitle, the current photo's title, gets the
            // highlight colour and the check image.
            if (!currentTitle.isEmpty() && currentTitle.equals(choosePhotoList.get(i).get(i1))) {
                tv.setTextColor(getResources().getColor(R.color.seekbar_play_bg));
                imageView.setVisibility(View.VISIBLE);
            }
            tv.setText(choosePhotoList.get(i).get(i1));
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int i, int i1) {
            return true;
        }
    }
}
