/*
 * Shows a full-screen pager of car photos for one car serial, with filters for model, color and
 * photo type that are fetched from a parameter-select endpoint. The launch extras carry the
 * current filters, an optional photo list that is already loaded, and the paging state. onCreate
 * either packs that list straight into the pager items, or it requests pages of up to pageSize
 * photos through loadPhotosMore, which keeps requesting while each response fills a whole page.
 * Each photo becomes a PhotosItemA in listSecond, and displayData and the page-change listener
 * read that list to fill the title, counter, official price and price-alert button. Picking a
 * type, model or color, or swiping past either end of the pager, sets typeSelect and resets
 * pageNo, so that updateControl rebuilds the photo URL and reloads from the first page.
 */
package cn.com.fentara.android.browser.module.photo.bigimage;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.CarPhotoOptionColor;
import cn.com.fentara.android.browser.model.CarPhotoOptionModel;
import cn.com.fentara.android.browser.model.CarPhotoOptionType;
import cn.com.fentara.android.browser.model.CarPhotos;
import cn.com.fentara.android.browser.model.CarPhotosSort;
import cn.com.fentara.android.browser.model.Json4List;
import cn.com.fentara.android.browser.model.PhotosItem;
import cn.com.fentara.android.browser.module.commonvideo.NetworkReceiver;
import cn.com.fentara.android.browser.module.library.photos.adapter.CarModelSlidingPinnedHeaderListAdapter;
import cn.com.fentara.android.browser.module.library.photos.adapter.CarOptionColorListAdapter;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsService;
import com.velrelin.android.develop.sns.MFSnsShareContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhotosCarBigImageActivity extends PhotosBaseActivity implements NetworkReceiver.onNetworkListener {
    /**
     * Overlay bars inflated in addView and laid over baseLayout. onExceptionViewVisible hides the
     * bottom one and reLoadData shows both again.
     */
    private View                                            topLayout;
    private View                                            bottomLayout;
    /**
     * Model picker view, built on the first openModelChoose and reused after that. Its adapter is
     * given modelOptions itself, so updateControl refilling that list is what the next
     * notifyDataSetChanged shows.
     */
    private View                                            modelListView;
    private CarModelSlidingPinnedHeaderListAdapter          modelListAdapter;
    /**
     * Color picker view. It is built the same lazy way and its adapter wraps colorOptions.
     */
    private View                                            colorListView;
    private CarOptionColorListAdapter                       colorListAdapter;
    /**
     * One sliding layer shared by both pickers; whichever view was passed to setSlidingView last
     * is the one that opens.
     */
    private SlidingLayerManager                             slManager;
    /**
     * Filter lists are created once in onCreate and then cleared and refilled in place by
     * updateControl, so the adapters and setData keep seeing the current contents.
     */
    private ArrayList<CarPhotoOptionModel>                  modelOptions;
    private ArrayList<CarPhotoOptionType>                   typeOptions;
    private ArrayList<CarPhotoOptionColor>                  colorOptions;
    /**
     * Current filters. They start from the launch extras and are appended to the option URL and
     * the photo URL: the model whenever it is non-null, the color and type only when their id is
     * non-empty.
     */
    private CarPhotoOptionModel                             curModelOption;
    private CarPhotoOptionType                              curTypeOption;
    private CarPhotoOptionColor                             curColorOption;
    /**
     * Orientation read in onCreate and onConfigurationChanged. isLandscape then decides which bar
     * pair singleTaps shows again.
     */
    private Configuration                                   mConfiguration;
    private int                                             ori;
    private boolean                                         isLandscape;
    /**
     * True while a single tap has hidden the bars. The orientation setters keep the bars hidden
     * (INVISIBLE) while it is set.
     */
    boolean                                                 singleTaps;
    /**
     * Per the visibility code, landscapeLayout and bottomLlandscapeLayout are the bars shown in
     * portrait, and horizontalLayout and bottomHorizontalLayout are the bars shown in landscape.
     */
    private LinearLayout                                    landscapeLayout, horizontalLayout, bottomHorizontalLayout, bottomLlandscapeLayout;
    /**
     * number and horizontalNumber both show a 1-based "position/count" text, and every update
     * writes the same text to both.
     */
    private TextView                                        titleView, number, horizontalNumber, bottmTitleView, carVrText, rEservation;
    /**
     * Serial id sent as serialId to the option request and as serialGroupId to the photo request.
     * onCreate replaces an empty value with "".
     */
    private String                                          carSerialId;
    private boolean                                         isSerialPage;
    private ArrayList<CarPhotos.CarPhoto>                   listCarPhoto;
    private TextView                                        tvPrice, horizontalTvPrice, advisoryfloorPrice;
    /**
     * Six labels per orientation, collected in addView in the same order, so index i in either
     * list matches typeOptions index i.
     */
    private List<TextView>                                  typeViews;
    private List<TextView>                                  horizontalTypeViews;
    private boolean                                         isFirstLoad = true;
    /**
     * first makes the first onPageSelected call skip the isCount update. After that, isCount is
     * true only while the selected page is 0; the load methods read it before resetting
     * currentPos.
     */
    private boolean                                         first       = true, isCount = true;
    /**
     * pageNo is the 1-based page sent with the photo request. pagenoBefore keeps its value from
     * before the latest loadPhotosMore, so that an empty or unparsable reply can roll it back.
     */
    private int                                             pageNo      = 1, pagenoBefore = 1;
    /**
     * Photos per request. A reply whose size is a non-zero multiple of this counts as a full page,
     * and a photo at index i ends a page when (i + 1) % pageSize == 0, e.g. index 197 or 395.
     */
    private int                                             pageSize    = 198;
    private boolean                                         isMoreData  = true;
    /**
     * Accumulated photos for the current filters; listSecond is rebuilt or extended from it.
     */
    private ArrayList<CarPhotos.CarPhoto>                   carPhotos   = null;
    /**
     * currentPos captured when loading starts. onPageSelected skips its page-end auto-load when
     * the user lands on this same position.
     */
    private int                                             fitstCurrentPosition;
    /**
     * planInfo is the page opened by the price-alert button for the shown photo. fullviewLink
     * comes from the option reply and is opened by the VR text. detailModelId and detailCover are
     * passed on when type "400" opens another screen.
     */
    private String                                          planInfo, fullviewLink, detailModelId, detailCover;
    private ImageView                                       vrImg, horizontalVrImg;
    private Bundle                                          bundle;
    /**
     * Last state reported through setNetworkstate; being static, it is shared by all instances.
     * lastNetState is -1 after an offline check and 1 after an online one.
     */
    private static int                                      currentNetWorkState = -1;
    private int                                             lastNetState = -1;
    /**
     * Index of the selected type into typeOptions and into both label lists; edge swipes step it
     * up or down.
     */
    private int                                             typePosition;
    private NetworkReceiver                                 receiver;
    /**
     * Once typeSelect is set, every option reply also reloads the photos from page 1. autoLoadMore
     * comes from the extras, defaults to true, and gates the auto-load in onPageSelected.
     */
    private boolean                                         typeSelect, autoLoadMore;
    /**
     * Entry marker from the extras. "CarOwnerReviewFragment" makes onCreate read photos from the
     * photosUrl extra, and the title code then skips price updates.
     */
    private String                                          where;
    /**
     * Catalog list from the extras. Together with listPosition it picks the catalog id that getUrl
     * appends and the name that getcatalogName returns.
     */
    private ArrayList<CarPhotosSort>                        titleList;
    private String                                          titleHeader;
    private String                                          urlHeader;
    /**
     * Set by swipes past the first or last photo and consumed once by laodSuccessMore to set the
     * counter for the new type.
     */
    private boolean                                         rightSlide;
    private boolean                                         leftSlide;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lists must exist before addView, updateControl or the pickers use them; they are
        // never replaced afterwards, only refilled.
        typeOptions = new ArrayList<CarPhotoOptionType>();
        colorOptions = new ArrayList<CarPhotoOptionColor>();
        modelOptions = new ArrayList<CarPhotoOptionModel>();
        slManager = new SlidingLayerManager(this);
        // 获得当前屏幕的配置 ， 如果是 portrait 则为竖屏，如果是 landscape 则为横屏
        mConfiguration = this.getResources().getConfiguration();
        // 得到 横屏或竖屏
        ori = mConfiguration.orientation;
        // addView assigns every bar and counter view, so it has to run before the orientation
        // setters and the load methods touch them.
        addView();
        setPageChangeListener();
        // Only landscape and portrait are handled; any other orientation value leaves the bars as
        // they were inflated.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true;
            setScreenLandscape();
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            isLandscape = false;
            setScreenPortait();
        }
        // bundle传值
        Intent in = getIntent();
        Bundle extra = in.getExtras();
        // The extras are read without a null check, so the activity has to be started with a
        // Bundle.
        curTypeOption = (CarPhotoOptionType) extra.getSerializable("curTypeOption");
        curModelOption = (CarPhotoOptionModel) extra.getSerializable("curModelOption");
        curColorOption = (CarPhotoOptionColor) extra.getSerializable("curColorOption");
        typePosition = extra.getInt("typePosition");
        detailModelId = extra.getString("detailModelId");
        detailCover = extra.getString("detailCover");
        carPhotos = (ArrayList<CarPhotos.CarPhoto>) extra.getSerializable("listSend");
        // The extra holds the next page to load, so one is subtracted, e.g. 3 becomes 2.
        // initLoadDataNotCarPhotos then resets it to 1.
        pageNo = extra.getInt("pageNo") - 1;
        // On the review entry, the photosUrl extra is stored as url and its text is parsed
        // directly as a JSON array of photos by laodData.
        if (where != null && where.equals("CarOwnerReviewFragment")) {
            url = extra.getString("photosUrl");
            laodData(extra.getString("photosUrl"));
        } else {
            urlHeader = extra.getString("urlHeader");
            carSerialId = extra.getString("carSerialId");
            // Catalog URL: urlHeader plus the id of the titleList entry at listPosition, or
            // urlHeader alone.
            url = getUrl();
            // With a start position of 0, first is cleared so that the first onPageSelected
            // already updates isCount.
            if (currentPos == 0) {
                first = false;
            }
            // A non-empty list passed in is shown at once; otherwise page 1 is fetched.
            if (carPhotos != null && carPhotos.size() != 0) {
                initLoadData();
            } else {
                initLoadDataNotCarPhotos();
            }
        }
        // 车系id为空时用空串代替
        if (TextUtils.isEmpty(carSerialId)) {
            carSerialId = "";
        }
        // Counts a view of this catalog, tagging the URL with the serial id.
        CountUtils.incCounterAsyn(Config.FIND_CAR_PHOTO_DETAIL, getUrl() + "&uuid=" + carSerialId);
        // Runs on both entry paths. While typeSelect is still false, the reply only refreshes the
        // filter lists and type labels and does not reload photos.
        loadPhotoOption(null, null, false, "");
    }

    /**
     * 加载车型、类型、颜色筛选项
     * 
     * @param carModelName
     * @param carModelId
     * @param isSerial
     */
    public void loadPhotoOption(final String carModelName, final String carModelId, boolean isSerial, String name) {
        // A model passed by name and id replaces the current one only when this is not a serial
        // page. Every caller here passes null, so the current model is kept.
        if (!isSerialPage && carModelId != null) {
            curModelOption = new CarPhotoOptionModel();
            curModelOption.setId(carModelId);
            curModelOption.setName(carModelName);
        }
        // Builds the query by appending text directly to the constant, e.g. serial "12", model
        // "34", no color, type "1" gives serialId=12&modelId=34&typeId=1&v=<versionName>.
        String paramsSelectUrl = Urls.PHOTOS_PARAMS_SELECT;
        String photoOptionUrl = "";
        paramsSelectUrl += "serialId=" + carSerialId;
        if (curModelOption != null) {
            paramsSelectUrl += "&modelId=" + curModelOption.getId();
        }
        if (curColorOption != null && !TextUtils.isEmpty(curColorOption.getId())) {
            paramsSelectUrl += "&colorId=" + curColorOption.getId();
        }
        if (curTypeOption != null && !TextUtils.isEmpty(curTypeOption.getId())) {
            paramsSelectUrl += "&typeId=" + curTypeOption.getId();
            // Type "400" sends no option request and opens PhotosScreenBigImageActivity instead.
            // typePosition is stepped back by one first, so the previous type index stays selected
            // here.
            if ("400".equals(curTypeOption.getId())) {
                typePosition--;
                Bundle bundle = new Bundle();
                bundle.putString("where", isSerialPage ? "CarSerialActivity" : "CarModelAactivity");
                bundle.putString("carSerialId", carSerialId);
                bundle.putString("detailModelId", detailModelId);
                bundle.putString("screenImgUrl", detailCover);
                IntentUtils.startActivity(this, PhotosScreenBigImageActivity.class, bundle);
                return;
            }
        }
        photoOptionUrl = paramsSelectUrl + "&v=" + Env.versionName;
        Log.i("=====", "photoOptionUrl=" + photoOptionUrl);
        // The reply text goes to updateControl. Failures are ignored, which leaves the current
        // options and photos as they were.
        HttpManager.getInstance().asyncRequest(photoOptionUrl, new RequestCallBackHandler() {

            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                // No background parsing; the reply text is parsed in onResponse.
                return null;
            }

            @Override
            public void onResponse(Object result, HttpManager.PCResponse pcResponse) {
                updateControl(pcResponse.getResponse());
            }

            @Override
            public void onFailure(int httpStatus, Exception e) {
            }
        }, HttpManager.RequestType.NETWORK_FIRST, photoOptionUrl);
    }

    /**
     * Parses the option reply, refills the three filter lists, refreshes the pickers and type
     * labels, and reloads photos when typeSelect is set. Bad JSON is only logged.
     */
    protected void updateControl(String result) {
        if (result != null && !TextUtils.isEmpty(result)) {
            JSONObject jsonResult;
            try {
                jsonResult = new JSONObject(result);
                // Clearing before adding keeps repeated replies from piling up duplicates in lists
                // the adapters share.
                modelOptions.clear();
                typeOptions.clear();
                colorOptions.clear();
                modelOptions.addAll(CarPhotoOptionModel.parseJSONArray(jsonResult.optJSONArray("models")));
                typeOptions.addAll(CarPhotoOptionType.parseJSONArray(jsonResult.optJSONArray("types")));
                colorOptions.addAll(CarPhotoOptionColor.parseJSONArray(jsonResult.optJSONArray("colors")));
                if (jsonResult.has("fullviewLink")) {
                    fullviewLink = jsonResult.optString("fullviewLink");
                }
                // optInt yields 0 when the key is missing, so detailModelId then becomes "0".
                detailModelId = String.valueOf(jsonResult.optInt("detailModelId"));
                // With at most one model, no types and at most one color there is nothing to
                // choose. The method returns before refreshing the UI, and before any photo reload
                // even when typeSelect is set.
                if (modelOptions.size() <= 1 && typeOptions.size() == 0 && colorOptions.size() <= 1) {
                    return;
                }
                // On a serial page with no chosen model, the first model becomes current.
                if (isSerialPage && modelOptions.size() != 0) {
                    if (curModelOption == null) {
                        curModelOption = modelOptions.get(0);
                    }
                }
                if (modelListAdapter != null) {
                    modelListAdapter.notifyDataSetChanged();
                }
                // With no color chosen yet, the first color becomes current and selected;
                // otherwise the selection moves to the current color's index, and indexOf gives -1
                // when that color is not in the new list.
                if (colorOptions.size() != 0 && curColorOption == null) {
                    curColorOption = colorOptions.get(0);
                    if (colorListAdapter != null) {
                        colorListAdapter.setSelectedPos(0);
                        colorListAdapter.notifyDataSetChanged();
                    }
                } else if (colorListAdapter != null) {
                    colorListAdapter.setSelectedPos(colorOptions.indexOf(curColorOption));
                    colorListAdapter.notifyDataSetChanged();
                }
                if (typeOptions != null) {
                    setData();
                }
                // Builds the photo URL from CAR_PHOTOS with version, serial, city and the active
                // filters, then loads from position 0 with isLoadMore false, which clears
                // carPhotos before adding the first page.
                if (typeSelect) {
                    UrlBuilder.ParamsBuilder builder = UrlBuilder.url(Urls.CAR_PHOTOS).param("v", Env.versionName).param("serialGroupId", carSerialId).param("regionId", Env.cityId);
                    if (curModelOption != null) {
                        builder.param("modelId", curModelOption.getId());
                    }
                    if (curColorOption != null && !TextUtils.isEmpty(curColorOption.getId())) {
                        builder.param("colorId", curColorOption.getId());
                    }
                    if (curTypeOption != null && !TextUtils.isEmpty(curTypeOption.getId())) {
                        // Type "300" restarts the builder with a fixed version value and only
                        // serialGroupId, which drops the region, model and color params; typeId is
                        // then added as usual.
                        if ("300".equals(curTypeOption.getId())) {// 如果类型是300需换接口
                            builder = UrlBuilder.url(Urls.CAR_PHOTOS).param("v", "5.4.7").param("serialGroupId", carSerialId);
                        }
                        builder.param("typeId", curTypeOption.getId());
                    }
                    String tempUrl = builder.build();
                    url = tempUrl;
                    loadPhotosMore(0, false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置类型
     */
    private void setData() {
        // Labels are filled only while there are at least as many label views as types, i.e. at
        // most six types; with seven or more, no label is updated.
        for (int i = 0;i < typeOptions.size();i++) {
            if (typeViews.size() >= typeOptions.size()) {
                TextView tv = typeViews.get(i);
                TextView horTv = horizontalTypeViews.get(i);
                // The selected type is highlighted and the others are reset to the normal color. A
                // selected type with id "400" hits continue, which also skips setting its text and
                // visibility.
                if (typePosition == i) {
                    if ("400".equals(typeOptions.get(typePosition).getId())) {
                        continue;
                    }
                    tv.setTextColor(getResources().getColor(R.color.new_car_type_refit));
                    horTv.setTextColor(getResources().getColor(R.color.new_car_type_refit));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.textcolor_top_banner_night));
                    horTv.setTextColor(getResources().getColor(R.color.textcolor_top_banner_night));
                }
                // The VR marker appears only when the second type is named "内饰" (interior) and
                // fullviewLink is non-empty. The VR text shows only while that type is selected;
                // nothing here hides the markers again.
                if (i == 1 && "内饰".equals(typeOptions.get(i).getName()) && !TextUtils.isEmpty(fullviewLink)) {
                    vrImg.setVisibility(View.VISIBLE);
                    horizontalVrImg.setVisibility(View.VISIBLE);
                    if (typePosition == i) {
                        carVrText.setVisibility(View.VISIBLE);
                    } else {
                        carVrText.setVisibility(View.GONE);
                    }
                }
                // Labels past typeOptions.size() are not touched, so they keep their visibility
                // from the layout.
                tv.setVisibility(View.VISIBLE);
                tv.setText(typeOptions.get(i).getName());
                horTv.setVisibility(View.VISIBLE);
                horTv.setText(typeOptions.get(i).getName());
            }
        }
    }

    /**
     * Records the network state and the start position and refreshes the counter. Photos are not
     * packed here; they arrive through loadPhotosMore.
     */
    private void initControl() {
        // 网络可用监听
        if (!NetworkUtils.isNetworkAvailable(PhotosCarBigImageActivity.this)) {
            // 如果网络不可用
            lastNetState = -1;
        } else {
            lastNetState = 1;
        }
        // Saved so that onPageSelected does not auto-load when the user comes back to the start
        // position.
        fitstCurrentPosition = currentPos;
        if (carPhotos != null && carPhotos.size() > 0) {
            if (!isFirstLoad) {
                if (isCount) {
                    currentPos = 0;
                }
            }
            // Counter is 1-based, e.g. currentPos 4 with photosCount 30 shows "5/30". photosCount
            // comes from the extras at this point.
            number.setText((currentPos + 1) + "/" + photosCount);
            horizontalNumber.setText((currentPos + 1) + "/" + photosCount);
        }
    }

    private void initLoadDataNotCarPhotos() {
        // Restarts at page 1 and makes sure carPhotos exists, because loadPhotosMore clears it and
        // appends to it.
        pageNo = 1;
        if (carPhotos == null) {
            carPhotos = new ArrayList<CarPhotos.CarPhoto>();
        }
        initControl();
        // Both branches request page 1 with isLoadMore false. The position only decides what
        // currentPos is set to when the reply arrives.
        if (currentPos != 0) {
            loadPhotosMore(currentPos, false);
        } else {
            loadPhotosMore(0, false);
        }
    }

    /**
     * Same bookkeeping as initControl, but it also packs the photos passed in, so the pager shows
     * them without a request.
     */
    private void initLoadData() {
        // 网络可用监听
        if (!NetworkUtils.isNetworkAvailable(PhotosCarBigImageActivity.this)) {
            // 如果网络不可用
            lastNetState = -1;
        } else {
            lastNetState = 1;
        }
        fitstCurrentPosition = currentPos;
        if (carPhotos != null && carPhotos.size() > 0) {
            if (!isFirstLoad) {
                if (isCount) {
                    currentPos = 0;
                }
            }
            number.setText((currentPos + 1) + "/" + photosCount);
            horizontalNumber.setText((currentPos + 1) + "/" + photosCount);
            packFromCarData(carPhotos);
            // When the start photo ends a full page and the list goes no further, the next page is
            // fetched, e.g. currentPos 197 with 198 photos: 198 % 198 == 0 and 198 <= 198, so
            // loadPhotosMore(197, true) asks for pageNo + 1.
            if (currentPos != 0 && (currentPos + 1) % pageSize == 0 && carPhotos.size() > 0) {
                if (carPhotos.size() <= currentPos + 1) {
                    loadPhotosMore(currentPos, true);
                }
            }
        }
    }

    private void setPageChangeListener() {
        // 实现接口
        if (viewPager != null) {
            // The listener drives the counter, the title and price bar, and page-end loading for
            // each page the user selects or scrolls.
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                    // The first call only consumes first. Later calls leave isCount true only for
                    // position 0, which lets the load methods reset currentPos.
                    if (first) {
                        first = false;
                    } else {
                        isCount = false;
                        if (position == 0) {
                            isCount = true;
                        }
                    }
                    if (number != null) {
                        // Positions past photosCount show the total, e.g. photosCount 30 and
                        // position 31 show "30/30".
                        if (position < photosCount) {
                            number.setText((position + 1) + "/" + photosCount);
                            horizontalNumber.setText((position + 1) + "/" + photosCount);
                        } else {
                            number.setText(photosCount + "/" + photosCount);
                            horizontalNumber.setText(photosCount + "/" + photosCount);
                        }
                    }
                    // 设置title
                    try {
                        // The title comes from the photo's model name and falls back to
                        // titleHeader when the item is null or the name is empty. An index past
                        // listSecond is caught below.
                        if (PhotosCarBigImageActivity.this.titleView != null && listSecond.get(position) != null && !TextUtils.isEmpty(listSecond.get(position).getModelName())) {
                            titleView.setText(listSecond.get(position).getModelName());
                            bottmTitleView.setText(listSecond.get(position).getModelName());
                            // 设置官方价
                            if (where != null && !where.equals("CarOwnerReviewFragment")) {
                                if (TextUtils.isEmpty(listSecond.get(position).getPrice())) {
                                    tvPrice.setText("官方价:暂无报价");
                                    horizontalTvPrice.setText("官方价:暂无报价");
                                } else {
                                    // The price is shown in units of 万 (ten thousand), e.g.
                                    // "12.98" becomes "官方价:12.98万"; an empty price shows the
                                    // no-quote text.
                                    tvPrice.setText("官方价:" + listSecond.get(position).getPrice() + "万");
                                    horizontalTvPrice.setText("官方价:" + listSecond.get(position).getPrice() + "万");
                                }
                                // 设置预约
                                if (!TextUtils.isEmpty(listSecond.get(position).getPlan())) {
                                    rEservation.setVisibility(View.VISIBLE);
                                    rEservation.setText(listSecond.get(position).getPlan());
                                    advisoryfloorPrice.setTextColor(getResources().getColor(R.color.new_car_type_refit));
                                    advisoryfloorPrice.setBackgroundResource(R.drawable.shape_photosl_bg);
                                    advisoryfloorPrice.setEnabled(true);
                                } else {
                                    advisoryfloorPrice.setTextColor(getResources().getColor(R.color.expertlist_tv_unselected));
                                    advisoryfloorPrice.setBackgroundResource(R.drawable.shape_photos_detail_bg);
                                    advisoryfloorPrice.setEnabled(false);
                                }
                                // The alert button opens planInfo, so this keeps its target on the
                                // shown photo.
                                planInfo = listSecond.get(position).getPlanInfo();
                            }
                        } else {
                            if (!TextUtils.isEmpty(titleHeader)) {
                                titleView.setText(titleHeader);
                                bottmTitleView.setText(titleHeader);
                            }
                        }
                        // Auto-load fires at the last index of a full page, e.g. 395 (396 % 198 ==
                        // 0). It is skipped at the start position, when autoLoadMore is off, or
                        // when photos already exist past this index.
                        if (position != 0 && (position + 1) % pageSize == 0) {
                            if (position != (fitstCurrentPosition)) {
                                if (autoLoadMore) {
                                    if (needLoadMore(position)) {
                                        loadPhotosMore(position, true);
                                    }
                                }
                            }
                        }
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPageScrolled(int position, float arg1, int arg2) {
                    // Checked on positions where (position + 1) is a multiple of pageSize + 1,
                    // e.g. 198 or 397. Offline shows a toast and marks -1; the first online scroll
                    // after that reloads if nothing lies past the position.
                    if (position != 0 && (position + 1) % (pageSize + 1) == 0) {
                        // 网络可用监听
                        if (!NetworkUtils.isNetworkAvailable(PhotosCarBigImageActivity.this)) {
                            ToastUtils.show(PhotosCarBigImageActivity.this, "网络异常", Toast.LENGTH_SHORT);
                            // 如果网络不可用
                            lastNetState = -1;
                        } else {
                            // 之前网络不可用
                            if (lastNetState == -1) {
                                // 重现需加载
                                if (needLoadMore(position)) {
                                    loadPhotosMore(currentPos, true);
                                }
                            }
                            // Recording the online state keeps later scrolls from reloading again
                            // until an offline check is seen.
                            lastNetState = 1;
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int arg0) {
                }
            });
        }
    }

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
                where = bundle.getString("where");// 进入的标记
                autoLoadMore = bundle.getBoolean("autoLoadMore", true);
            }
        }
    }

    /**
     * True when no photo lies after position, e.g. 198 photos and position 197: 198 <= 198.
     */
    private boolean needLoadMore(int position) {
        return carPhotos.size() <= (position + 1);
    }

    // 车主车款页面数据
    private void laodData(String result) {
        exception.setVisibility(View.GONE);
        ArrayList<CarPhotos.CarPhoto> res = new ArrayList<CarPhotos.CarPhoto>();
        JSONArray jsonSections = null;
        try {
            jsonSections = new JSONArray(result);
            JSONObject jsonObject = jsonSections.optJSONObject(0);
            if (jsonObject != null) {
                res.addAll(Json4List.fromJson(jsonSections, CarPhotos.CarPhoto.class));
            }
            if (res.size() > 0) {
                photosCount = res.size();
                if (!isFirstLoad) {
                    if (isCount) {
                        currentPos = 0;
                    }
                }
                number.setText((currentPos + 1) + "/" + photosCount);
                horizontalNumber.setText((currentPos + 1) + "/" + photosCount);
                packFromCarData(res);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads one page for url. isLoadMore true advances pageNo and appends; false keeps pageNo and
     * clears carPhotos when the reply arrives. An empty url or no network sends nothing.
     */
    private void loadPhotosMore(final int position, final boolean isLoadMore) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (NetworkUtils.isNetworkAvailable(PhotosCarBigImageActivity.this)) {
            // Saved before any increment so that an empty or unparsable reply can restore it.
            pagenoBefore = pageNo;
            if (isLoadMore) {
                pageNo++;
            }
            // E.g. pageNo 2 adds pageSize=198 and pageNo=2 to the catalog URL.
            String tempUrl = UrlBuilder.url(url).param("pageSize", pageSize).param("pageNo", pageNo).build();
            Log.i("=====", "tempUrl=" + tempUrl);
            HttpManager.getInstance().asyncRequest(tempUrl, new RequestCallBackHandler() {
                @Override
                public Object doInBackground(HttpManager.PCResponse response) {
                    return null;
                }

                @Override
                public void onResponse(Object result, HttpManager.PCResponse pcResponse) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(pcResponse.getResponse());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String status = null;
                    String total = null;
                    if (jsonObject != null) {
                        status = jsonObject.optString("status");
                        total = jsonObject.optString("total");
                    }
                    // Set before parsing, so the counter and the pack step refer to the requested
                    // position.
                    currentPos = position;
                    try {
                        ArrayList<CarPhotos.CarPhoto> res = null;
                        JSONArray jsonArray = jsonObject.optJSONArray("sections");
                        if (jsonArray != null) {
                            JSONObject sectionJson = jsonArray.optJSONObject(0);
                            if (sectionJson != null) {
                                res = CarPhotos.CarPhoto.parseJSONObject(sectionJson);
                            }
                        }
                        Log.i("====", "res.size()=" + res.size());
                        // A full page is appended and the next page is requested at once, until a
                        // shorter page arrives; the pager is refreshed only then. E.g. replies of
                        // 198, 198 and 50 give three requests and 446 photos.
                        if (res.size() > 0 && (res.size() % pageSize == 0)) {
                            // 返回整页数据，继续加载下一页
                            Log.i("====", "11res.size()=" + res.size());
                            if (!isLoadMore) {
                                carPhotos.clear();
                            }
                            if (res.size() > 0) {
                                for (int i = 0;i < res.size();i++) {
                                    PhotosCarBigImageActivity.this.carPhotos.add(res.get(i));
                                }
                            }
                            loadPhotosMore(currentPos, true);
                        } else {
                            Log.i("====", "222.res.size()=" + res.size());
                            if (!isLoadMore) {
                                carPhotos.clear();
                            }
                            // The final page makes the pager visible again and turns the
                            // horizontal scroll bar back on, which edge swipes turn off.
                            viewPager.setVisibility(View.VISIBLE);
                            viewPager.setHorizontalScrollBarEnabled(true);
                            if (res.size() > 0) {
                                for (int i = 0;i < res.size();i++) {
                                    PhotosCarBigImageActivity.this.carPhotos.add(res.get(i));
                                }
                                laodSuccessMore();
                                // inSuccess runs only when the final page holds fewer than
                                // pageSize photos.
                                if (res.size() < pageSize) {
                                    if (autoInLastOrNextPhotos != null) {
                                        autoInLastOrNextPhotos.inSuccess();
                                    }
                                }
                            } else if (res.size() == 0 && PhotosCarBigImageActivity.this.carPhotos.size() == 0) {
                                // 当全部为0 的情况不加载更多了
                            } else {
                                // 没有更多数据，恢复页码
                                pageNo = pagenoBefore;
                                // An empty reply after earlier photos restores pageNo and tells
                                // the user there is no more data.
                                ToastUtils.show(PhotosCarBigImageActivity.this, "没有更多数据了!", Toast.LENGTH_SHORT);
                            }
                        }
                    } catch (Exception e) {
                        // Also reached when the reply has no sections or did not parse, since
                        // jsonObject or res then stays null; the page number is restored and the
                        // pager shown.
                        e.printStackTrace();
                        // 解析失败时恢复页码
                        pageNo = pagenoBefore;
                        viewPager.setVisibility(View.VISIBLE);
                        ToastUtils.show(PhotosCarBigImageActivity.this, "数据加载失败", Toast.LENGTH_SHORT);
                    }
                }

                @Override
                public void onFailure(int status, Exception e) {
                    ToastUtils.show(PhotosCarBigImageActivity.this, "网络异常", Toast.LENGTH_SHORT);
                    // Network failure decrements pageNo by one, which undoes the increment of a
                    // load-more request.
                    pageNo--;
                }
            }, HttpManager.RequestType.NETWORK_FIRST, tempUrl);
        } else {
            // 网络异常监听
            if (carPhotos.size() <= 0) {// 总的现有图片数量
                // Offline shows the same toast whatever the photo count; pageNo is left unchanged.
                ToastUtils.show(this, "网络异常", 1000);
            } else {
                ToastUtils.show(this, "网络异常", 1000);
            }
        }
    }

    /**
     * Name of the titleList entry at the index, e.g. index 2 of five entries gives the third name.
     * A null or empty list, or an index out of range, gives "".
     */
    private String getcatalogName(int listPosition) {
        if (titleList != null && !titleList.isEmpty()) {
            if (listPosition > -1 && titleList.size() > listPosition) {
                return titleList.get(listPosition).getName();
            }
        }
        return "";
    }

    /**
     * Appends the selected catalog id to urlHeader, e.g. header "…catalogId=" and id "7" give
     * "…catalogId=7". It returns urlHeader itself, possibly null, when there is no valid entry.
     */
    private String getUrl() {
        if (urlHeader != null && titleList != null && listPosition > -1 && titleList.size() > listPosition) {
            return urlHeader + titleList.get(listPosition).getId();
        }
        return urlHeader;
    }

    private void addView() {
        // Every view field that later code updates is assigned only inside this block.
        if (baseLayout != null) {
            LayoutInflater inflater = getLayoutInflater();
            if (inflater != null) {
                topLayout = inflater.inflate(cn.com.dalbelia.android.browser.R.layout.photos_big_image_top_new1, null);
                bottomLayout = inflater.inflate(cn.com.dalbelia.android.browser.R.layout.photos_big_image_bottom_new, null);
                // Top bar spans the width at the top. The bottom bar sits at the bottom, lifted by
                // screenHeight / 50 with integer division, e.g. 1920 gives 38 px.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.TOP;
                baseLayout.addView(topLayout, params);
                FrameLayout.LayoutParams bottomParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                bottomParams.gravity = Gravity.BOTTOM;
                bottomParams.bottomMargin = Env.screenHeight / 50;
                baseLayout.addView(bottomLayout, bottomParams);
                landscapeLayout = (LinearLayout) findViewById(R.id.photo_landscape_layout);
                horizontalLayout = (LinearLayout) findViewById(R.id.photo_horizontal_layout);
                bottomLlandscapeLayout = (LinearLayout) findViewById(R.id.bottom_landscape_layout);
                bottomHorizontalLayout = (LinearLayout) findViewById(R.id.bottom_horizontal_layout);
                titleView = (TextView) findViewById(R.id.app_top_banner_center_text);
                bottmTitleView = (TextView) findViewById(R.id.bottm_horizontal_text);
                carVrText = (TextView) findViewById(R.id.car_vr_text);
                carVrText.setOnClickListener(onClickListener);
                findViewById(R.id.photos_big_image_top_left_layout).setOnClickListener(onClickListener);
                findViewById(R.id.photos_big_image_top_left_horizontal_text).setOnClickListener(onClickListener);
                findViewById(R.id.photos_big_image_top_right_image).setOnClickListener(onClickListener);
                findViewById(R.id.photos_big_image_bottom_horizontal_right_image).setOnClickListener(onClickListener);
                LinearLayout typeLayout = (LinearLayout) findViewById(cn.com.dalbelia.android.browser.R.id.type_layout);
                typeLayout.setVisibility(View.VISIBLE);
                // Model Button plus onClick.
                findViewById(R.id.bottom_model).setOnClickListener(onClickListener);
                findViewById(R.id.bottom_color).setOnClickListener(onClickListener);
                findViewById(R.id.photos_big_image_bottom_right_image).setOnClickListener(onClickListener);
                /**********************
                 * 添加官方价，预约降价
                 ****************************/
                tvPrice = (TextView) findViewById(R.id.photos_big_image_car_official_price);
                horizontalTvPrice = (TextView) findViewById(R.id.official_horizontal_price);
                advisoryfloorPrice = (TextView) findViewById(R.id.photos_big_image_advisory_floor_price);
                rEservation = (TextView) findViewById(R.id.photos_big_image_reservation);
                advisoryfloorPrice.setOnClickListener(onClickListener);
                rEservation.setOnClickListener(onClickListener);
                /**************************** 添加TypeText ****************************/
                typeViews = new ArrayList<TextView>();
                horizontalTypeViews = new ArrayList<TextView>();
                // Binds the six label pairs in order, so list index i maps to type i. Both
                // orientations' labels share typeOnClickListener.
                for (int i = 0;i < 6;i++) {
                    if (i == 0) {
                        typeViews.add((TextView) findViewById(cn.com.dalbelia.android.browser.R.id.type_name1));
                        findViewById(R.id.type_name1).setOnClickListener(typeOnClickListener);
                        horizontalTypeViews.add((TextView) findViewById(cn.com.dalbelia.android.browser.R.id.type_horizontal_name1));
                        findViewById(R.id.type_horizontal_name1).setOnClickListener(typeOnClickListener);
                    }
                    if (i == 1) {
                        // 6种type
                        typeViews.add((TextView) findViewById(cn.com.dalbelia.android.browser.R.id.type_name2));
                        findViewById(R.id.type_name2).setOnClickListener(typeOnClickListener);
                        horizontalTypeViews.add((TextView) findViewById(cn.com.dalbelia.android.browser.R.id.type_horizontal_name2));
                        findViewById(R.id.type_horizontal_name2).setOnClickListener(typeOnClickListener);
                    }
                    if (i == 2) {
                        typeViews.add((TextView) findViewById(cn.com.dalbelia.android.browser.R.id.type_name3));
                        findViewById(R.id.type_name3).setOnClickListener(typeOnClickListener);
                        horizontalTypeViews.add((TextView) findViewById(cn.com.dalbelia.android.browser.R.id.type_horizontal_name3));
                        findViewById(R.id.type_horizontal_name3).setOnClickListener(typeOnClickListener);
                    }
                    if (i == 3) {
                        typeViews.add((TextView) findViewById(cn.com.dalbelia.android.browser.R.id.type_name4));
                        findViewById(R.id.type_name4).setOnClickListener(typeOnClickListener);
                        horizontalTypeViews.add((TextView) findViewById(cn.com.dalbelia.android.browser.R.id.type_horizontal_name4));
                        findViewById(R.id.type_horizontal_name4).setOnClickListener(typeOnClickListener);
                    }
                    if (i == 4) {
                        typeViews.add((TextView) findViewById(cn.com.dalbelia.android.browser.R.id.type_name5));
                        findViewById(R.id.type_name5).setOnClickListener(typeOnClickListener);
                        horizontalTypeViews.add((TextView) findViewById(cn.com.dalbelia.android.browser.R.id.type_horizontal_name5));
                        findViewById(R.id.type_horizontal_name5).setOnClickListener(typeOnClickListener);
                    }
                    if (i == 5) {
                        typeViews.add((TextView) findViewById(cn.com.dalbelia.android.browser.R.id.type_name6));
                        findViewById(R.id.type_name6).setOnClickListener(typeOnClickListener);
                        horizontalTypeViews.add((TextView) findViewById(cn.com.dalbelia.android.browser.R.id.type_horizontal_name6));
                        findViewById(R.id.type_horizontal_name6).setOnClickListener(typeOnClickListener);
                    }
                }
                vrImg = (ImageView) findViewById(cn.com.dalbelia.android.browser.R.id.type_vr);
                horizontalVrImg = (ImageView) findViewById(R.id.type_horizontal_vr);
                number = (TextView) findViewById(cn.com.dalbelia.android.browser.R.id.photos_big_image_top_centre_text);
                horizontalNumber = (TextView) findViewById(R.id.right_horizontal_text);
                number.setVisibility(View.VISIBLE);
                // The initial counter uses currentPos and photosCount as set before addView runs.
                number.setText((currentPos + 1) + "/" + photosCount);
                horizontalNumber.setVisibility(View.VISIBLE);
                horizontalNumber.setText((currentPos + 1) + "/" + photosCount);
            }
        }
    }

    /**
     * 类型点击监听
     */
    private View.OnClickListener typeOnClickListener = new View.OnClickListener() {

        // Each label sets typePosition, takes that type only when the index exists in typeOptions,
        // and reloads options. typeSelect and pageNo = 1 make the reply reload the photos from
        // page 1.
        @Override
        public void onClick(View arg0) {
            typeSelect = true;
            pageNo = 1;
            switch (arg0.getId()) {
                case R.id.type_name1:
                case R.id.type_horizontal_name1:
                    typePosition = 0;
                    if (typePosition < typeOptions.size()) {
                        curTypeOption = typeOptions.get(typePosition);
                    }
                    loadPhotoOption(null, null, false, "");
                    break;
                case R.id.type_name2:
                case R.id.type_horizontal_name2:
                    typePosition = 1;
                    if (typePosition < typeOptions.size()) {
                        curTypeOption = typeOptions.get(typePosition);
                    }
                    loadPhotoOption(null, null, false, "");
                    break;
                case R.id.type_name3:
                case R.id.type_horizontal_name3:
                    typePosition = 2;
                    if (typePosition < typeOptions.size()) {
                        curTypeOption = typeOptions.get(typePosition);
                    }
                    loadPhotoOption(null, null, false, "");
                    break;
                case R.id.type_name4:
                case R.id.type_horizontal_name4:
                    typePosition = 3;
                    if (typePosition < typeOptions.size()) {
                        curTypeOption = typeOptions.get(typePosition);
                    }
                    loadPhotoOption(null, null, false, "");
                    break;
                case R.id.type_name5:
                case R.id.type_horizontal_name5:
                    typePosition = 4;
                    if (typePosition < typeOptions.size()) {
                        curTypeOption = typeOptions.get(typePosition);
                    }
                    loadPhotoOption(null, null, false, "");
                    break;
                case R.id.type_name6:
                case R.id.type_horizontal_name6:
                    typePosition = 5;
                    if (typePosition < typeOptions.size()) {
                        curTypeOption = typeOptions.get(typePosition);
                    }
                    loadPhotoOption(null, null, false, "");
                    break;
            }
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Sets the inherited title to "titleHeader-catalogName", e.g. "A" and "B" give
                // "A-B", then shares the current photo.
                case R.id.photos_big_image_top_right_image:
                    title = titleHeader + "-" + getcatalogName(listPosition);
                    share(viewPager.getCurrentItem());
                    break;
                case R.id.photos_big_image_top_left_layout:
                    PhotosCarBigImageActivity.this.onBackPressed();
                    break;
                case R.id.photos_big_image_top_left_horizontal_text:
                    PhotosCarBigImageActivity.this.onBackPressed();
                    break;
                // Both download buttons save the current pager item through the inherited download
                // method.
                case R.id.photos_big_image_bottom_right_image:
                    setDetailImageDownload(viewPager.getCurrentItem(), false);
                    break;
                case R.id.photos_big_image_bottom_horizontal_right_image:
                    setDetailImageDownload(viewPager.getCurrentItem(), false);
                    break;
                // Logs an analytics event and opens planInfo in a web view screen. The button is
                // disabled whenever the shown photo has no plan.
                case R.id.photos_big_image_advisory_floor_price: {
                    // 统计预约降价
                    Mofang.onExtEvent(PhotosCarBigImageActivity.this, Config.FIND_CAR_PHOTO_BUY_TIME, "event", "", 0, null, null, null);
                    // 跳转到预约降价界面
                    Intent intentPlanInfo = new Intent(PhotosCarBigImageActivity.this, PullScreenWebViewActivity.class);
                    Bundle b = new Bundle();
                    b.putString("url", planInfo);
                    intentPlanInfo.putExtras(b);
                    startActivity(intentPlanInfo);
                    break;
                }
                case R.id.bottom_model:
                    openModelChoose();
                    break;
                case R.id.bottom_color:
                    openColorChoose();
                    break;
                // Opens the full-view link from the option reply in the same web view screen.
                case R.id.car_vr_text: {
                    Intent intent = new Intent(PhotosCarBigImageActivity.this, PullScreenWebViewActivity.class);
                    Bundle b = new Bundle();
                    b.putString("url", fullviewLink);
                    intent.putExtras(b);
                    startActivity(intent);
                    break;
                }
            }
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ori = mConfiguration.orientation; // 获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true;
            setScreenLandscape();
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            isLandscape = false;
            setScreenPortait();
        }
    }

    @Override
    protected void setScreenLandscape() {
        if (singleTaps) {
            horizontalLayout.setVisibility(View.INVISIBLE);
            landscapeLayout.setVisibility(View.GONE);
            bottomHorizontalLayout.setVisibility(View.INVISIBLE);
            bottomLlandscapeLayout.setVisibility(View.GONE);
        } else {
            horizontalLayout.setVisibility(View.VISIBLE);
            landscapeLayout.setVisibility(View.GONE);
            bottomHorizontalLayout.setVisibility(View.VISIBLE);
            bottomLlandscapeLayout.setVisibility(View.GONE);
        }
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    protected void setScreenPortait() {
        if (singleTaps) {
            landscapeLayout.setVisibility(View.INVISIBLE);
            horizontalLayout.setVisibility(View.GONE);
            bottomLlandscapeLayout.setVisibility(View.INVISIBLE);
            bottomHorizontalLayout.setVisibility(View.GONE);
        } else {
            landscapeLayout.setVisibility(View.VISIBLE);
            horizontalLayout.setVisibility(View.GONE);
            bottomLlandscapeLayout.setVisibility(View.VISIBLE);
            bottomHorizontalLayout.setVisibility(View.GONE);
        }
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    protected void singleTaps() {
        super.singleTaps();
        if (singleTaps) {
            if (isLandscape) {
                landscapeLayout.setVisibility(View.GONE);
                horizontalLayout.setVisibility(View.VISIBLE);
                bottomLlandscapeLayout.setVisibility(View.GONE);
                bottomHorizontalLayout.setVisibility(View.VISIBLE);
            } else {
                landscapeLayout.setVisibility(View.VISIBLE);
                horizontalLayout.setVisibility(View.GONE);
                bottomLlandscapeLayout.setVisibility(View.VISIBLE);
                bottomHorizontalLayout.setVisibility(View.GONE);
            }
            singleTaps = false;
        } else {
            landscapeLayout.setVisibility(View.INVISIBLE);
            horizontalLayout.setVisibility(View.GONE);
            bottomLlandscapeLayout.setVisibility(View.INVISIBLE);
            bottomHorizontalLayout.setVisibility(View.GONE);
            singleTaps = true;
        }
    }

    @Override
    protected void onExceptionViewVisible() {
        // While the base error view is up, the bottom bar is hidden so it does not cover it.
        if (bottomLayout != null) {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void reLoadData() {
        // Brings back both bars hidden by the error state after the base reload.
        super.reLoadData();
        if (topLayout != null) {
            topLayout.setVisibility(View.VISIBLE);
        }
        if (bottomLayout != null) {
            bottomLayout.setVisibility(View.VISIBLE);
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

    @Override
    protected void onSuccessed(JSONObject jsonObject) {
        String status = null;
        String total = null;
        if (jsonObject != null) {
            status = jsonObject.optString("status");
            total = jsonObject.optString("total");
        }
        if (!first && ("-1".equals(status) || "0".equals(total))) {
            ToastUtils.show(this, "\"" + getcatalogName(listPosition) + "\"" + "图集暂无数据", Toast.LENGTH_LONG);
            onBackPressed();
        } else {
            super.onSuccessed(jsonObject);
            laodSuccess(jsonObject);
            if (autoInLastOrNextPhotos != null) {
                autoInLastOrNextPhotos.inSuccess();
            }
        }
    }

    /**
     * Replaces carPhotos with the first section, when one is present, and sets photosCount to its
     * size. packFromCarData then appends the items to listSecond without clearing it.
     */
    private void laodSuccess(JSONObject jsonObj) {
        JSONArray jsonSec = jsonObj.optJSONArray("sections");
        if (jsonSec != null) {
            JSONObject jsonObject = jsonSec.optJSONObject(0);
            if (jsonObject != null) {
                carPhotos = CarPhotos.CarPhoto.parseJSONObject(jsonObject);
            }
        }
        if (carPhotos != null && carPhotos.size() > 0) {
            photosCount = carPhotos.size();
            if (!isFirstLoad) {
                if (isCount) {
                    currentPos = 0;
                }
            }
            number.setText((currentPos + 1) + "/" + photosCount);
            horizontalNumber.setText((currentPos + 1) + "/" + photosCount);
            packFromCarData(carPhotos);
        }
    }

    /**
     * Sets the counter for the new list, then rebuilds listSecond from it. rightSlide jumps to the
     * last photo, e.g. 40 photos give currentPos 39 and "40/40"; leftSlide and typeSelect only
     * update the total. typeSelect stays set, so later loads keep the total current.
     */
    private void laodSuccessMore() {
        if (carPhotos != null && carPhotos.size() > 0) {
            if (!isFirstLoad) {
                if (isCount) {
                    currentPos = 0;
                }
            }
            if (rightSlide) {
                currentPos = carPhotos.size() - 1;
                photosCount = carPhotos.size();
                rightSlide = false;
            }
            if (leftSlide) {
                photosCount = carPhotos.size();
                leftSlide = false;
            }
            if (typeSelect) {
                photosCount = carPhotos.size();
            }
            number.setText((currentPos + 1) + "/" + photosCount);
            horizontalNumber.setText((currentPos + 1) + "/" + photosCount);
            packFromCarDataMore(carPhotos);
        }
    }

    /**
     * 解析图片，重建列表
     * 
     * @param listCarPhoto
     */
    private void packFromCarDataMore(final ArrayList<CarPhotos.CarPhoto> listCarPhoto) {
        // A fresh listSecond drops the items of the previous filter. listDown gains a false entry
        // for keys 0 to n-1, and any higher keys left from a longer list stay.
        listSecond = new ArrayList<PhotosItem.PhotosItemA>();
        if (listDown == null) {
            listDown = new HashMap<Integer, Boolean>();
        }
        if (listCarPhoto != null) {
            final int num = listCarPhoto.size();
            for (int i = 0;i < num;i++) {
                PhotosItem.PhotosItemA item = new PhotosItem.PhotosItemA();
                item.setUrl(listCarPhoto.get(i).getBigPath());
                item.setThumb(listCarPhoto.get(i).getSmallPath());
                item.setModelName(listCarPhoto.get(i).getModelName());
                item.setName(listCarPhoto.get(i).getCarModelName());
                item.setModelId(listCarPhoto.get(i).getModelId());
                item.setSellState(listCarPhoto.get(i).getSellState());
                item.setPrice(listCarPhoto.get(i).getPrice());
                item.setPlan(listCarPhoto.get(i).getPlan());
                item.setPlanInfo(listCarPhoto.get(i).getPlanInfo());
                listSecond.add(item);
                listDown.put(i, false);
            }
            if (listSecond != null) {
                // displayData runs 100 ms later through a Handler on the calling thread's looper,
                // not inside this call.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PhotosCarBigImageActivity.this.displayData();
                    }
                }, 100);
            }
        }
    }

    /**
     * 解析图片，追加到列表
     * 
     * @param listCarPhoto
     */
    private void packFromCarData(final ArrayList<CarPhotos.CarPhoto> listCarPhoto) {
        // Unlike packFromCarDataMore, this keeps the existing listSecond and appends to it.
        // listDown keys still start at 0 on each call.
        if (listSecond == null) {
            listSecond = new ArrayList<PhotosItem.PhotosItemA>();
        }
        if (listDown == null) {
            listDown = new HashMap<Integer, Boolean>();
        }
        if (listCarPhoto != null) {
            final int num = listCarPhoto.size();
            for (int i = 0;i < num;i++) {
                PhotosItem.PhotosItemA item = new PhotosItem.PhotosItemA();
                item.setUrl(listCarPhoto.get(i).getBigPath());
                item.setThumb(listCarPhoto.get(i).getSmallPath());
                item.setName(listCarPhoto.get(i).getCarModelName());
                item.setModelName(listCarPhoto.get(i).getModelName());
                item.setModelId(listCarPhoto.get(i).getModelId());
                item.setSellState(listCarPhoto.get(i).getSellState());
                item.setPrice(listCarPhoto.get(i).getPrice());
                item.setPlan(listCarPhoto.get(i).getPlan());
                item.setPlanInfo(listCarPhoto.get(i).getPlanInfo());
                listSecond.add(item);
                listDown.put(i, false);
            }
            if (listSecond != null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PhotosCarBigImageActivity.this.displayData();
                    }
                }, 100);
            }
        }
    }

    /**
     * After the base display, it fills the title, price and alert button for the current item with
     * the same rules as onPageSelected. An index past listSecond is caught and only logged.
     */
    @Override
    protected void displayData() {
        super.displayData();
        if (viewPager == null) {
            return;
        }
        try {
            // 设置title
            int currentItem = viewPager.getCurrentItem();
            if (titleView != null && listSecond.get(currentItem) != null && !TextUtils.isEmpty(listSecond.get(currentItem).getModelName())) {
                titleView.setText(listSecond.get(currentItem).getModelName());
                bottmTitleView.setText(listSecond.get(currentItem).getModelName());
                if (where != null && !where.equals("CarOwnerReviewFragment")) {
                    // 设置官方价
                    if (TextUtils.isEmpty(listSecond.get(currentItem).getPrice())) {
                        tvPrice.setText("官方价:暂无报价");
                        horizontalTvPrice.setText("官方价:暂无报价");
                    } else {
                        tvPrice.setText("官方价:" + listSecond.get(currentItem).getPrice() + "万");
                        horizontalTvPrice.setText("官方价:" + listSecond.get(currentItem).getPrice() + "万");
                    }
                    // 设置预约
                    if (!TextUtils.isEmpty(listSecond.get(currentItem).getPlan())) {
                        rEservation.setVisibility(View.VISIBLE);
                        rEservation.setText(listSecond.get(currentItem).getPlan());
                        advisoryfloorPrice.setTextColor(getResources().getColor(R.color.new_car_type_refit));
                        advisoryfloorPrice.setBackgroundResource(R.drawable.shape_photosl_bg);
                        advisoryfloorPrice.setEnabled(true);
                    } else {
                        advisoryfloorPrice.setTextColor(getResources().getColor(R.color.expertlist_tv_unselected));
                        advisoryfloorPrice.setBackgroundResource(R.drawable.shape_photos_detail_bg);
                        advisoryfloorPrice.setEnabled(false);
                    }
                    planInfo = listSecond.get(currentItem).getPlanInfo();
                }
            } else {
                if (!TextUtils.isEmpty(titleHeader)) {
                    titleView.setText(titleHeader);
                    bottmTitleView.setText(titleHeader);
                }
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
     * ViewPager左滑事件
     */
    @Override
    protected void viewPagerLeft() {
        // A swipe past the last photo moves on to the next type, e.g. three types with
        // typePosition 1 go to 2. pageNo is reset and the scroll bar turned off until the reload
        // ends; on the last type a toast is shown.
        super.viewPagerLeft();
        if (viewPager.getCurrentItem() == photosCount - 1) {
            if (typeOptions != null && typeOptions.size() > 0) {
                if (typePosition < typeOptions.size() - 1) {
                    typePosition++;
                    if (typePosition <= typeOptions.size()) {
                        curTypeOption = typeOptions.get(typePosition);
                    }
                    leftSlide = true;
                    typeSelect = true;
                    pageNo = 1;
                    viewPager.setHorizontalScrollBarEnabled(false);
                    loadPhotoOption(null, null, false, "");
                } else {
                    ToastUtils.show(this, "已经是最后一张图", Toast.LENGTH_SHORT);
                }
            } else {
                ToastUtils.show(this, "已经是最后一张图", Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * ViewPager右滑事件
     */
    @Override
    protected void viewPagerRight() {
        // A swipe before the first photo moves back one type. rightSlide makes laodSuccessMore
        // land on that type's last photo; at type 0 a toast is shown.
        super.viewPagerRight();
        if (viewPager.getCurrentItem() == 0) {
            if (typePosition != 0) {
                typePosition--;
                if (typePosition < typeOptions.size()) {
                    curTypeOption = typeOptions.get(typePosition);
                }
                rightSlide = true;
                typeSelect = true;
                pageNo = 1;
                viewPager.setHorizontalScrollBarEnabled(false);
                loadPhotoOption(null, null, false, "");
            } else {
                ToastUtils.show(this, "已经是第一张图", Toast.LENGTH_SHORT);
            }
        }
    }

    private void openModelChoose() {
        // With at most one model there is nothing to pick, so the picker does not open.
        if (modelOptions == null || modelOptions.size() <= 1) {
            return;
        }
        // The first open builds the view and opens the layer after 10 ms; later opens reuse the
        // view and refresh the adapter.
        if (modelListView == null) {
            initModelChooseView();
            slManager.setSlidingView(modelListView);
            slManager.openLayerDelayed(10);
        } else {
            slManager.setSlidingView(modelListView);
            slManager.openLayer();
            if (modelListAdapter != null) {
                modelListAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initModelChooseView() {
        modelListView = getLayoutInflater().inflate(R.layout.slidinglayer_pinnedheader_listview, null);
        PinnedHeaderListView listView = (PinnedHeaderListView) modelListView.findViewById(R.id.pinnedheader_listview);
        TextView headerView = (TextView) getLayoutInflater().inflate(R.layout.slidinglayer_pinnedheader_list_item_header, listView, false);
        TextView tv = (TextView) modelListView.findViewById(R.id.pinnedheader_listview_title_text);
        tv.setText("选择车型");
        modelListView.findViewById(R.id.sliding_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                slManager.closeLayer();
            }
        });
        headerView.setBackgroundResource(R.color.background_color_Shallow);
        headerView.setTextColor(getResources().getColor(R.color.textcolor_subtitle));
        listView.setPinnedHeaderView(headerView);
        listView.setHeaderDividersEnabled(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Picking a different model with photos selects it and reloads from page 1. A
                // model with count "0" returns before the layer closes, so the picker stays open;
                // picking the current model just closes it.
                if (modelOptions.get(position) != null && !modelOptions.get(position).equals(curModelOption)) {
                    if (modelOptions.get(position).getCount().equals("0")) {
                        return;
                    }
                    curModelOption = modelOptions.get(position);
                    modelListAdapter.setCurrentItem(position);
                    modelListAdapter.notifyDataSetChanged();
                    typeSelect = true;
                    pageNo = 1;
                    loadPhotoOption(null, null, false, "");
                }
                slManager.closeLayer();
            }
        });
        modelListAdapter = new CarModelSlidingPinnedHeaderListAdapter(this, modelOptions);
        // A serial-level option highlights row 0; otherwise the row of the current model is
        // highlighted, and indexOf gives -1 when it is not in the list.
        if (CarPhotoOptionModel.isSerialOption(curModelOption)) {
            modelListAdapter.setCurrentItem(0);
        } else {
            modelListAdapter.setCurrentItem(modelOptions.indexOf(curModelOption));
        }
        listView.setAdapter(modelListAdapter);
        listView.setOnScrollListener(modelListAdapter);
        modelListAdapter.notifyDataSetChanged();
    }

    private void openColorChoose() {
        // Unlike the model picker, this one opens even when there is one color or none.
        if (colorListView == null) {
            initColorChooseView();
            slManager.setSlidingView(colorListView);
            slManager.openLayerDelayed(10);
        } else {
            slManager.setSlidingView(colorListView);
            slManager.openLayer();
            if (colorListAdapter != null) {
                colorListAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initColorChooseView() {
        colorListView = getLayoutInflater().inflate(R.layout.car_photos_option_color_list_layout, null);
        TextView titleText = (TextView) colorListView.findViewById(com.huawei.hms.R.id.title);
        ListView gridView = (ListView) colorListView.findViewById(R.id.girdview);
        // do back.
        colorListView.findViewById(R.id.sliding_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                slManager.closeLayer();
            }
        });
        colorListAdapter = new CarOptionColorListAdapter(this, colorOptions);
        gridView.setAdapter(colorListAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Picking a different color with photos selects it and reloads from page 1. A
                // color with count "0" leaves the picker open; picking the current color just
                // closes it.
                if (curColorOption == null || !curColorOption.equals(colorOptions.get(position))) {
                    if (colorOptions.get(position).getCount().equals("0")) {
                        return;
                    }
                    colorListAdapter.setSelectedPos(position);
                    curColorOption = colorOptions.get(position);
                    if (curColorOption != null) {
                        if ("全部".equals(curColorOption.getName())) {
                        }
                    }
                    typeSelect = true;
                    pageNo = 1;
                    loadPhotoOption(null, null, false, "");
                }
                slManager.closeLayer();
            }
        });
    }

    private void share(int position) {
        // The share event is logged before the network check, so it is counted even when the share
        // stops for lack of network.
        Mofang.onExtEvent(this, Config.PHOTO_BIGCARS_SHARE, "event", null, 0, null, null, null);
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            ToastUtils.show(this, "未找到网络连接！", Toast.LENGTH_SHORT);
            return;
        }
        try {
            // A null item or an index past listSecond shows the no-content toast; the
            // IndexOutOfBoundsException path below gives the same result.
            if (listSecond == null || listSecond.get(position) == null) {
                ToastUtils.show(this, "未找到分享内容！", Toast.LENGTH_SHORT);
                return;
            }
            if (listSecond == null || listSecond.isEmpty()) {
                ToastUtils.show(this, "数据加载失败或正在加载中...", Toast.LENGTH_SHORT);
                return;
            }
            showWeibo(listSecond.get(position));
        } catch (IndexOutOfBoundsException e) {
            ToastUtils.show(this, "未找到分享内容！", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Builds the share content. The photo URL is the share and page link, titleHeader is the title
     * and text, and the hidden text adds the app name. The image is set only when the catalog URL
     * is non-empty, and a default description is used when the photo has none.
     */
    public void showWeibo(PhotosItem.PhotosItemA p) {
        String desc = "";
        MFSnsShareContent msg = new MFSnsShareContentDecoration(this);
        p.setShareUrl(p.getUrl());
        desc = titleHeader;
        String content = p.getShareUrl() + " //分享自" + this.getString(R.string.fentara_topic) + "，下载地址：http://download.example/mobile/download.html";
        if (p.getShareUrl() != null && !p.getShareUrl().equals("")) {
            msg.setWapUrl(p.getShareUrl());
            msg.setUrl(p.getShareUrl());
        }
        msg.setTitle(desc);
        if (getUrl() != null && !getUrl().equals("")) {
            msg.setImage(p.getUrl());
        }
        msg.setContent(desc);
        msg.setHideContent(content);
        // 分享到朋友圈时使用
        if (TextUtils.isEmpty(p.getDesc())) {
            msg.setDescription("查看更多高清实拍图，点击看看。");
        } else {
            msg.setDescription(p.getDesc());
        }
        MFSnsShareAdapterListener share = new MFSnsShareAdapterListener("找车-图片分享页", p.getUrl());
        MFSnsService.shareOri(this, msg, new MFSnsShareExceptDesc(), share, null, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onResume(this, "找车-图片终端页");
        // Logs a page event for this screen tagged with the serial id on every resume.
        Mofang.onExtEvent(this, Config.FIND_CAR_PHOTO_DETAIL, "page", null, 0, new String[] { carSerialId }, Config.CAR_SERIAL_PHOTO + "", null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    /**
     * Registers for connectivity broadcasts; the receiver reports back through setNetworkstate.
     */
    private void resgisNetReceiver() {
        receiver = new NetworkReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, intentFilter);
    }

    private void unresgisNetReceiver() {
        // Unregistering a receiver that was never registered throws IllegalArgumentException,
        // which this catch swallows.
        try {
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int setNetworkstate(int state) {
        currentNetWorkState = state;
        if ((currentNetWorkState == 1 || currentNetWorkState == 2) && (currentPos != 0) && (currentPos + 1) % (pageSize) == 0) {
            loadPhotosMore(currentPos, true);
        }
        return 0;
    }
}
