/*
 * Shows the photo whose file path arrives in the intent extra "path", uploads a compressed copy
 * through the Qiniu upload SDK, sends its URL to a car recognition service and lists the matching
 * car series in a panel that slides over the preview. Control runs from initLoading through
 * uploadImage, which refreshes the storage token when needed, then upload, then imgRecToken, which
 * refreshes the recognition token when needed, then imgRec, which ends in showListLayout with a
 * state code. The panel position is the top margin of listLayout, kept between topLimit and
 * bottomLimit. Touch listeners change it directly, while background threads animate it by posting
 * 10-pixel step messages to myHandler. The preview is always shifted up by as much as the panel
 * rises above bottomLimit. The first recognition also places the crop box hv from the returned
 * location, and the pick button uploads just the cropped area for a second search.
 */
package cn.com.fentara.android.browser.module.recognition;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.AppHttpHost;
import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.utils.BitmapUtil;
import cn.com.fentara.android.bbs.browser.utils.RandomBbsUtils;
import cn.com.fentara.android.bbs.browser.utils.TimeUtils;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Env;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.velrelin.android.basic.Mofang;
import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拍车识车结果页
 */
public class CarRecognitionResultActivity extends BaseFragmentActivity implements AdapterView.OnItemClickListener {
    /**
     * Displays the photo and hosts the crop box hv; its top margin goes negative as the list panel
     * rises.
     */
    private CropImageView previewImg;
    /**
     * Its top margin is the panel position that is shared by the drag listeners, the animation
     * threads and myHandler.
     */
    private RelativeLayout listLayout;
    private ImageView listCloseBtn;
    private TextView listTitle;
    private ListView listView;
    private View loadingLayout;
    private View listLoadLayout;
    private View listEmptyLayout;
    private View listErrLayout;
    private View pickBtn;
    private View againBtn;
    /**
     * Photo file path from the intent, decoded again by initCrop, onSaveClicked and uploadImage.
     */
    private String path;
    /**
     * Holds the storage uuid, token, its lifetime in seconds and fetch time, plus the recognition
     * token and its fetch time; it is written to preferences on save and destroy.
     */
    private Yun yun;

    private UploadManager uploadMgr;


    private CarRecAdapter carRecAdapter;
    private CarRecBean carRecBean;

    /**
     * lastY is the last raw screen Y of a touch, the baseline each drag step measures its delta
     * from.
     */
    int lastX;
    int lastY;
    /**
     * Highest panel position, one third of the screen height; bottomLimit is the lowest, two
     * thirds.
     */
    int topLimit;
    int bottomLimit;


    private ImageView closeBtn;
    private ImageView loadingImg;

    private HighlightView hv;

    /**
     * The most recent animation thread; ACTION_DOWN interrupts it so a finger takes over from a
     * running slide.
     */
    private Thread thread;

    /**
     * True only for the first upload started by initLoading: the result then moves the crop box,
     * and showListLayout animates the panel only while it is set.
     */
    private boolean needLocate;
    /**
     * Pixel size of the last uploaded image, read from a bounds-only decode and used to scale the
     * returned location into view coordinates; they start at 1 so they are nonzero before any
     * upload.
     */
    private int w = 1, h = 1;
    /**
     * Vertical scroll offset of the list in pixels from initDrag's scroll listener; 0 means the
     * first row's top is showing.
     */
    private int lScrollY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // path is read before initCrop and initLoading decode it, hv is built in initCrop before
        // initLoading starts the request whose answer uses hv, and the limits are set before any
        // drag; e.g. a 1920-pixel screen gives topLimit 639 and bottomLimit 1279.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_recognition_result);
        path = getIntent().getStringExtra("path");
        topLimit = (int) (Env.screenHeight * 0.3333);
        bottomLimit = (int) (Env.screenHeight * 0.6666);
        initView();
        initDrag();
        initCrop();
        initLoading();
    }

    /**
     * Binds the views and their click handlers; the close, list-close and try-again buttons all
     * just finish the activity.
     */
    private void initView() {
        previewImg = (CropImageView) findViewById(R.id.preview_img);
        previewImg.mContext = this;
        listLayout = (RelativeLayout) findViewById(R.id.list_layout);
        loadingImg = (ImageView) findViewById(R.id.loading_img);
        closeBtn = (ImageView) findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        loadingLayout = findViewById(R.id.loading_layout);
        listCloseBtn = (ImageView) findViewById(R.id.list_close_btn);
        listCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        listTitle = (TextView) findViewById(R.id.list_title);
        listLoadLayout = findViewById(R.id.list_loading_layout);
        listEmptyLayout = findViewById(R.id.list_empty_layout);
        listErrLayout = findViewById(R.id.list_err_layout);
        listView = (ListView) findViewById(R.id.car_lv);
        // The footer holds the right and wrong feedback buttons; because it is a list footer,
        // listView.findViewById reaches those buttons.
        View footView = View.inflate(this, R.layout.activity_car_recognition_foot, null);
        listView.addFooterView(footView);
        // Lets a drag that starts on the footer or its buttons refresh lastY first, so the first
        // move delta is not measured from an old touch.
        footView.setOnTouchListener(touchListener);
        listView.findViewById(R.id.right).setOnTouchListener(touchListener);
        listView.findViewById(R.id.wrong).setOnTouchListener(touchListener);
        findViewById(R.id.camera_try_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        pickBtn = findViewById(R.id.bit_pick_btn);
        // Records an analytics event, uploads only the area inside the crop box and hides the
        // button until the panel settles again.
        pickBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Mofang.onExtEvent(CarRecognitionResultActivity.this, 9382, "event", null, 0, null, null, null);
                onSaveClicked();
                setPickBtn(false);//钩不显示
            }
        });
        againBtn = findViewById(R.id.camera_again_btn);
        // Sends an analytics event for the retake choice, then closes so the camera screen can
        // take another photo.
        againBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //set track data
                JSONObject properties = new JSONObject();
                try {
                    properties.put("dalbelia_photograph_type", "再拍一次");
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
                SensorsDataAPI.sharedInstance().track("DalbeLiaPhotographClick", properties);
                finish();
            }
        });
    }

    /**
     * needLocate is cleared first so this second result does not move the crop box the user placed
     * and showListLayout skips its slide animation.
     */
    private void onSaveClicked() {
        needLocate = false;
        Rect r = hv.getCropRect();

        int width = r.width();
        int height = r.height();

        // Creates a bitmap exactly the size of the crop rectangle; RGB_565 keeps no alpha and uses
        // two bytes per pixel.
        Bitmap croppedImage = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        {
            Canvas canvas = new Canvas(croppedImage);
            Rect dstRect = new Rect(0, 0, width, height);
            Bitmap b = BitmapFactory.decodeFile(path);
            // Source rect r and a destination of the same size copy the cropped pixels 1:1, e.g. r
            // = (100,200)-(500,500) fills a 400x300 bitmap.
            canvas.drawBitmap(b, r, dstRect, null);
        }
        byte[] data = BitmapUtil.compressImage(croppedImage, 1024);
        uploadImage(data);
        // State 4 swaps the list for its loading layout while the cropped image is searched.
        showListLayout(4);
    }

    /**
     * Shows the pick button only when asked and the scan animation is no longer visible; otherwise
     * it is removed from layout.
     */
    void setPickBtn(boolean show) {
        if (show && loadingImg.getVisibility() != View.VISIBLE) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pickBtn.getLayoutParams();
            RelativeLayout.LayoutParams lListParams = (RelativeLayout.LayoutParams) listLayout.getLayoutParams();
            // With the panel above the preview's measured bottom the button sits 120 pixels above
            // bottomLimit, else at 80% of screen height; on a 1920-pixel screen that is 1159 or
            // 1536.
            if (lListParams.topMargin < previewImg.getMeasuredHeight()) {
                params.topMargin = bottomLimit - 120;
            } else {
                params.topMargin = (int) (Env.screenHeight * 0.8);
            }
            pickBtn.setLayoutParams(params);
            pickBtn.setVisibility(View.VISIBLE);
        } else {
            pickBtn.setVisibility(View.GONE);
        }
    }

    private void initLoading() {
        // Qiniu uploader for zone2 with 256 KiB chunks and a 512 KiB put threshold; every upload
        // URL is passed through AppHttpHost::rewrite.
        Configuration config = new Configuration.Builder()
                .zone(Zone.zone2)
                .chunkSize(256 * 1024)
                .putThreshhold(512 * 1024)
                .urlConverter(AppHttpHost::rewrite)
                .build();
        uploadMgr = new UploadManager(config);
        yun = Yun.getInstance(this);
        // The scan animation runs until imgRec gets an answer; while it is visible setPickBtn
        // keeps the pick button hidden.
        loadingImg.setVisibility(View.VISIBLE);
        loadingImg.startAnimation(AnimationUtils.loadAnimation(this, R.anim.image_scan_anim));
        needLocate = true;
        // null makes uploadImage compress the whole photo from path.
        uploadImage(null);
    }

    private void uploadImage(byte[] data) {
        if (data == null) {
            // BitmapUtil.compressBitmap(path, 600f, 600f, 100) supplies the bytes for the first,
            // whole-photo upload.
            data = BitmapUtil.compressBitmap(path, 600f, 600f, 100);
        }

        //原图大小。
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds fills only outWidth and outHeight, so w and h are read without
        // allocating pixels.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeByteArray(data, 0, data.length, options);

        w = options.outWidth;
        h = options.outHeight;

        long now = System.currentTimeMillis();
        long dif = now - yun.getTime();
        // The storage token is refetched when empty or when elapsed milliseconds reach deadTime
        // seconds times 1000; e.g. deadTime 3600 fetched 3,700,000 ms ago gives 3,700,000 >=
        // 3,600,000, so a new one is requested.
        if (TextUtils.isEmpty(yun.getToken()) || dif >= yun.getDeadTime() * 1000) {//时间过期拉新的token
            // data is reassigned above, so an effectively final copy is needed for the anonymous
            // callback.
            byte[] bytes = data;
            HttpManager.getInstance().asyncRequest(Yun.QN_TOKEN+"?key=YOUR_QN_TOKEN_KEY&app=YOUR_QN_APP_ID&refresh=1", new RequestCallBackHandler(this) {
                @Override
                public Object doInBackground(HttpManager.PCResponse response) {
                    // Stores the new uuid, token and lifetime; missing keys become empty strings
                    // and a deadTime of 0, and a JSON error leaves the old values in place.
                    String data = response.getResponse();
                    try {
                        JSONObject json = new JSONObject(data);
                        yun.setUuid(json.optString("uuid"));
                        yun.setToken(json.optString("token"));
                        yun.setDeadTime(json.optLong("deadTime", 0));
                        yun.setTime(System.currentTimeMillis());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                public void onFailure(int errorCode, Exception e) {
                    showListLayout(2);
                    ToastUtils.show(CarRecognitionResultActivity.this, "网络异常", Toast.LENGTH_SHORT);
                }

                @Override
                public void onResponse(Object object, HttpManager.PCResponse response) {
                    // The upload runs after any response, with whatever token yun holds at that
                    // point.
                    upload(bytes);
                }
            }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, "", null, null);
        } else {
            upload(data);
        }
    }

    private void upload(byte[] data) {
        // An empty byte array aborts with an upload failure toast and the empty state 2.
        if (data.length == 0) {
            ToastUtils.show(this, "上传失败", Toast.LENGTH_SHORT);
            showListLayout(2);
            return;
        }
        // The key is images/upload/upc/tx/qn/paizhaoshiche/, the date from TimeUtils, a folder c0
        // to c599 picked at random, and uuid_millis.jpg, so uploads from one device at different
        // milliseconds get distinct names.
        String key = "c" + new Random().nextInt(600);
        StringBuilder sb = new StringBuilder();
        sb.append(yun.getUuid());
        sb.append("_");
        sb.append(System.currentTimeMillis());
        sb.append(".jpg");
        key = "images/upload/upc/tx/qn/paizhaoshiche/" + TimeUtils.getDate() + File.separator + key + File.separator + sb.toString();
        uploadMgr.put(data, key, yun.getToken(),
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info != null) {
                            if (info.isOK()) {
                                // On success the stored key is appended to the image host to give
                                // the public URL that the recognition service fetches.
                                imgRecToken("http://img.autophoto.example/" + key);
                            } else {
                                ToastUtils.show(CarRecognitionResultActivity.this, "网络异常", Toast.LENGTH_SHORT);
                                showListLayout(2);
                            }
                        }
                    }
                }, new UploadOptions(null, null, false, new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                    }
                }, null)
        );
    }

    private void imgRecToken(final String imgUrl) {
        // The recognition token is reused for up to 3,600,000 ms, one hour, after it was fetched;
        // an empty token or an older one triggers a POST for a new one.
        if (TextUtils.isEmpty(yun.getToken2()) || System.currentTimeMillis() - yun.getToken2time() >= 3600000L) {
            HashMap<String, String> httpHeader = HttpManager.getDefaultHeader(this);
            HashMap<String, String> httpContent = new HashMap<String, String>();
            httpContent.put("app", "YOUR_REC_APP_ID");
            // The device id from the analytics SDK is sent as appsession along with the app id.
            httpContent.put("appsession", Mofang.getDevId(this));
            String url = Urls.IMG_REC_TOKEN;
            HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler(this) {
                @Override
                public void onResponse(Object tag, HttpManager.PCResponse response) {
                    if (response != null && response.getResponse() != null) {
                        try {
                            JSONObject obj = new JSONObject(response.getResponse().trim());
                            int code = obj.optInt("code");
                            // Only code 0 stores the token and its time and goes on to
                            // recognition; any other code or a JSON parse error shows the empty
                            // state 2.
                            if (code == 0) {
                                String imgRecToken = obj.optString("token");
                                yun.setToken2time(System.currentTimeMillis());
                                yun.setToken2(imgRecToken);
                                imgRec(imgRecToken, imgUrl);
                            } else {
                                showListLayout(2);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showListLayout(2);
                        }
                    }
                }

                @Override
                public void onFailure(int errorCode, Exception cause) {
                    // Failure UI is posted with runOnUiThread before it touches the views.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showListLayout(2);
                            ToastUtils.show(CarRecognitionResultActivity.this, "网络异常", Toast.LENGTH_SHORT);
                        }
                    });

                }

                @Override
                public Object doInBackground(HttpManager.PCResponse pcResponse) {
                    return null;
                }
            }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, null, httpHeader, httpContent
            );
        } else {
            imgRec(yun.getToken2(), imgUrl);
        }
    }

    private void imgRec(String token, String imgUrl) {
        // The same timestamp string is sent as "timestamp" and fed to RandomBbsUtils.getResult for
        // "c", so both fields come from one value.
        String timestamp = "" + System.currentTimeMillis();
        HashMap<String, String> httpHeader = HttpManager.getDefaultHeader(this);
        HashMap<String, String> httpContent = new HashMap<String, String>();
        httpContent.put("token", token);
        httpContent.put("imageUrl", imgUrl);
        httpContent.put("timestamp", timestamp);
        httpContent.put("c", RandomBbsUtils.getResult(timestamp));
        httpContent.put("v", Env.versionName);
        String url = Urls.IMG_REC;
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler(this) {
            @Override
            public void onResponse(Object tag, HttpManager.PCResponse response) {
                // The scan animation stops before any state is shown, which lets setPickBtn
                // display the pick button once the panel settles.
                loadingImg.clearAnimation();
                loadingImg.setVisibility(View.GONE);
                if (response != null && !TextUtils.isEmpty(response.getResponse())) {
                    try {
                        // A JsonParseException nulls the bean and shows the error layout 1, and
                        // the branches below are then skipped.
                        carRecBean = new Gson().fromJson(response.getResponse(), CarRecBean.class);
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                        carRecBean = null;
                        showListLayout(1);
                    }
                    if (carRecBean != null) {
                        // recResult 1 with rows builds the adapter and shows state 0, while 1 with
                        // no rows shows empty state 2; -1 shows error layout 1; -3 zeroes the
                        // token time so imgRecToken fetches a new token and retries the same image
                        // URL; any other value shows 2.
                        if (carRecBean.getRecResult() == 1) {
                            if (carRecBean.getResult().size() > 0) {
                                carRecAdapter = new CarRecAdapter(CarRecognitionResultActivity.this, carRecBean);
                                jump();
                            } else {
                                showListLayout(2);
                            }
                            // The returned box is in uploaded-image pixels, scaled by view width
                            // over w and height over h; e.g. a 1200-wide image rect over a
                            // 600-wide upload gives s1 = 2, so left 100, width 200 maps to x 200
                            // to 600.
                            if (needLocate) {
                                int width = carRecBean.getLocation().getWidth();
                                int height = carRecBean.getLocation().getHeight();
                                int left = carRecBean.getLocation().getLeft();
                                int top = carRecBean.getLocation().getTop();
                                float s1 = hv.mImageRect.width() / w;
                                float s2 = hv.mImageRect.height() / h;
                                RectF rf = new RectF(left * s1, top * s2, left * s1 + width * s1, top * s2 + height * s2);
                                hv.setCropRect(rf);
                                hv.invalidate();
                            }
                        } else if (carRecBean.getRecResult() == -1) {
                            showListLayout(1);
                        } else if (carRecBean.getRecResult() == -3) {//出错 切换Token
                            yun.setToken2time(0);
                            imgRecToken(imgUrl);
                        } else {
                            showListLayout(2);
                        }
                    }
                } else {
                    showListLayout(2);
                }
                //set track data
                JSONObject properties = new JSONObject();
                try {
                    properties.put("dalbelia_upload_type", "拍照");
                    properties.put("dalbelia_has_result", carRecBean != null && carRecBean.getResult()!= null && carRecBean.getResult().size() > 0);
                    properties.put("dalbelia_search_result_num", carRecBean != null && carRecBean.getResult()!= null && carRecBean.getResult().size() > 0 ? carRecBean.getResult().size() : 0);
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
                SensorsDataAPI.sharedInstance().track("DalbeLiaPhotographResult", properties);
            }

            @Override
            public void onFailure(int errorCode, Exception cause) {
                loadingImg.clearAnimation();
                loadingImg.setVisibility(View.GONE);
                ToastUtils.show(CarRecognitionResultActivity.this, "网络异常", Toast.LENGTH_SHORT);
                showListLayout(2);
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, null, httpHeader, httpContent
        );
    }

    private void jump() {
        showListLayout(0);
    }

    private void initDrag() {
        // Keeps, for each list position seen at the top, that row's height and top so the scroll
        // offset can be rebuilt, since ListView reports only item positions.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private SparseArray recordSp = new SparseArray(0);
            private int mCurrentfirstVisibleItem = 0;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                mCurrentfirstVisibleItem = firstVisibleItem;
                View firstView = view.getChildAt(0);
                if (null != firstView) {
                    ItemRecod itemRecode = (ItemRecod) recordSp.get(firstVisibleItem);
                    if (null == itemRecode) {
                        itemRecode = new ItemRecod();
                    }
                    itemRecode.height = firstView.getHeight();
                    itemRecode.top = firstView.getTop();
                    recordSp.append(firstVisibleItem, itemRecode);
                    lScrollY = getScrollY();
                }
            }

            // Sums the recorded heights of the rows above the first visible one and subtracts that
            // row's top; e.g. rows 0 and 1 at 200 each with row 2's top at -50 give 400 + 50 =
            // 450. Rows never recorded add 0.
            private int getScrollY() {
                int height = 0;
                for (int i = 0; i < mCurrentfirstVisibleItem; i++) {
                    ItemRecod itemRecod = (ItemRecod) recordSp.get(i);
                    if (null != itemRecod) {
                        height += itemRecod.height;
                    }
                }
                ItemRecod itemRecode = (ItemRecod) recordSp.get(mCurrentfirstVisibleItem);
                if (null == itemRecode) {
                    itemRecode = new ItemRecod();
                }
                return height - itemRecode.top;
            }
        });
        // The list listener returns false so the list still scrolls and takes clicks; the panel
        // listener returns true to keep getting the drag's later events.
        listView.setOnTouchListener(new MyOnTouchListener(true));
        listView.setOnItemClickListener(this);
        listLayout.setOnTouchListener(new MyOnTouchListener(false));
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The footer's position equals the result count, so the bounds check ignores taps on the
        // footer.
        if (carRecBean == null || carRecBean.getResult() == null || i >= carRecBean.getResult().size()) {
            return;
        }
        Mofang.onExtEvent(this, 9539, "event", null, 0, null, null, null);
        // The tapped row's series id, name, price range and score are tracked, then its name, id
        // and picture open the series page.
        CarRecBean.ResultEntity resultEntity = carRecBean.getResult().get(i);

        JSONObject properties = new JSONObject();
        try {
            properties.put("dalbelia_upload_type", "拍照");
            properties.put("dalbelia_search_result_num", carRecBean != null && carRecBean.getResult()!= null ? carRecBean.getResult().size() : 0);
            properties.put("dalbelia_series_id", resultEntity.getSid());
            properties.put("dalbelia_series_name", resultEntity.getName());
            properties.put("dalbelia_price_range", resultEntity.getPrice());
            properties.put("dalbelia_suitability", resultEntity.getScore());
            properties.put("dalbelia_position_number", i);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track("DalbeLiaPhotographResultClick", properties);

        Bundle bundle = new Bundle();
        bundle.putString("carSerialTitle", resultEntity.getName());
        bundle.putString("id", resultEntity.getSid());
        bundle.putString("carSerialImage", resultEntity.getBaiPic());
        Intent intent = new Intent(this, CarSerialActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Last measured height and top of the row at one list position, stored in the scroll
     * listener's SparseArray.
     */
    class ItemRecod {
        int height = 0;
        int top = 0;
    }

    /**
     * Snaps the panel after a drag ends: above screen mid-height it slides to topLimit, otherwise
     * to bottomLimit, one 10-pixel message every 2 ms. E.g. from 900 toward 639 the loop sends 27
     * steps, and the handler clamps 630 to 639.
     */
    private void execUp(final int preTop) {
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) listLayout.getLayoutParams();
        boolean up = params.topMargin < Env.screenHeight / 2;
        if (up) {//up
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        for (int i = params.topMargin; i > topLimit; i -= 10) {
                            Thread.sleep(2);
                            myHandler.sendEmptyMessage(1);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
            thread.start();
        } else {
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        for (int i = params.topMargin; i < bottomLimit; i += 10) {
                            Thread.sleep(2);
                            myHandler.sendEmptyMessage(2);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
            thread.start();
        }
    }

    /**
     * Created with the activity on the main thread, so each step changes layout params on the UI
     * thread. Message 1 raises the panel 10 pixels, clamped at topLimit, and 2 lowers it, clamped
     * at bottomLimit. Message 3 puts the panel's top at the preview's measured height and makes it
     * visible.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RelativeLayout.LayoutParams lListParams = (RelativeLayout.LayoutParams) listLayout.getLayoutParams();
            RelativeLayout.LayoutParams lPreviewParams = (RelativeLayout.LayoutParams) previewImg.getLayoutParams();
            switch (msg.what) {
                case 1:
                    lListParams.topMargin = lListParams.topMargin - 10;
                    if (lListParams.topMargin < topLimit) {
                        lListParams.topMargin = topLimit;
                    }
                    listLayout.setLayoutParams(lListParams);
                    if (lListParams.topMargin <= bottomLimit) {
                        // Ties the preview to the panel: with the panel at 639 and bottomLimit
                        // 1279 the preview's top margin becomes -640, so it slides up as far as
                        // the panel.
                        lPreviewParams.topMargin = -(bottomLimit - lListParams.topMargin);
                        previewImg.setLayoutParams(lPreviewParams);
                    }
                    break;
                case 2:
                    lListParams.topMargin = lListParams.topMargin + 10;
                    if (lListParams.topMargin > bottomLimit) {
                        lListParams.topMargin = bottomLimit;
                    }
                    listLayout.setLayoutParams(lListParams);
                    if (lListParams.topMargin <= bottomLimit) {
                        lPreviewParams.topMargin = -(bottomLimit - lListParams.topMargin);
                        previewImg.setLayoutParams(lPreviewParams);
                    }
                    break;
                case 3:
                    lListParams.topMargin = previewImg.getMeasuredHeight();
                    listLayout.setLayoutParams(lListParams);
                    System.out.println("xxyy margin" + topLimit + " " + bottomLimit + " " + lListParams.topMargin);
                    listLayout.setVisibility(View.VISIBLE);
                    break;
            }
            // The pick button appears only when the panel rests exactly at bottomLimit or at the
            // preview's bottom edge.
            if (lListParams.topMargin == bottomLimit || lListParams.topMargin == previewImg.getMeasuredHeight()) {
                setPickBtn(true);
            } else {
                setPickBtn(false);
            }
        }
    }

    /**
     * Receives the step messages from execUp and showListLayout threads; onDestroy clears its
     * queue.
     */
    private MyHandler myHandler = new MyHandler();

    /**
     * Type selects the panel content: 0 results, 1 error layout, 2 empty layout, 4 list loading; 3
     * only animates the panel down to the preview's bottom. hv is removed and re-added, then
     * unhidden, so the crop box shows on top once a result arrives.
     */
    private void showListLayout(final int type) {
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) listLayout.getLayoutParams();
        if (type == 0) {
            listTitle.setVisibility(View.VISIBLE);
        } else {
            listTitle.setVisibility(View.GONE);
        }
        previewImg.remove(hv);
        previewImg.add(hv);
        hv.setHidden(false);
        hv.setFocus(true);
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A hidden panel is first dropped to the preview's bottom with message 3,
                    // followed by a 100 ms pause before the real slide.
                    if (listLayout.getVisibility() == View.INVISIBLE) {
                        for (int i = params.topMargin; i < previewImg.getMeasuredHeight(); i += 10) {
                            Thread.sleep(2);
                            myHandler.sendEmptyMessage(3);
                        }
                        Thread.sleep(100);
                    }
                    if (type == 3) {
                        for (int i = params.topMargin; i < previewImg.getMeasuredHeight(); i += 10) {
                            Thread.sleep(2);
                            myHandler.sendEmptyMessage(3);
                        }
                    } else if (type == 0) {
                        for (int i = params.topMargin; i > topLimit; i -= 10) {
                            Thread.sleep(2);
                            myHandler.sendEmptyMessage(1);
                        }
                    } else if (params.topMargin > bottomLimit) {
                        for (int i = params.topMargin; i >= bottomLimit; i -= 10) {
                            Thread.sleep(2);
                            myHandler.sendEmptyMessage(1);
                        }
                    } else {
                        for (int i = params.topMargin; i < bottomLimit; i += 10) {
                            Thread.sleep(2);
                            myHandler.sendEmptyMessage(2);
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // After the slide the full-screen loading layout is hidden and the close button's
                // listener removed.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingLayout.setVisibility(View.INVISIBLE);
                        closeBtn.setOnClickListener(null);
                    }
                });
            }
        });
        // The thread starts only while needLocate is set, so after the pick button's upload the
        // states below change visibility without moving the panel.
        if (needLocate) {
            thread.start();
        }
        if (type == 0) {
            listView.setAdapter(carRecAdapter);
            listView.setVisibility(View.VISIBLE);
            listTitle.setVisibility(View.VISIBLE);
            againBtn.setVisibility(View.VISIBLE);
            // Each new result list re-enables both feedback buttons and clears their selection, so
            // feedback can be given again.
            listView.findViewById(R.id.right).setEnabled(true);
            listView.findViewById(R.id.wrong).setEnabled(true);
            listView.findViewById(R.id.right).setSelected(false);
            listView.findViewById(R.id.wrong).setSelected(false);
            Mofang.onExtEvent(this, 9432, "event", null, 0, null, null, null);
        } else if (type == 1) {
            listView.setVisibility(View.GONE);
            listTitle.setVisibility(View.GONE);
            listErrLayout.setVisibility(View.VISIBLE);
            listLoadLayout.setVisibility(View.GONE);
            listEmptyLayout.setVisibility(View.GONE);
            againBtn.setVisibility(View.GONE);
        } else if (type == 2) {
            listView.setVisibility(View.GONE);
            listTitle.setVisibility(View.GONE);
            listErrLayout.setVisibility(View.GONE);
            listLoadLayout.setVisibility(View.GONE);
            listEmptyLayout.setVisibility(View.VISIBLE);
            againBtn.setVisibility(View.GONE);
            Mofang.onExtEvent(this, 9433, "event", null, 0, null, null, null);
        } else if (type == 4) {
            listView.setVisibility(View.GONE);
            listTitle.setVisibility(View.GONE);
            listErrLayout.setVisibility(View.GONE);
            listLoadLayout.setVisibility(View.VISIBLE);
            listEmptyLayout.setVisibility(View.GONE);
            againBtn.setVisibility(View.GONE);
        }

    }

    private Matrix mImageMatrix;
    /**
     * The aspect fields are never assigned in this class, so the crop box starts square and its
     * aspect is not locked.
     */
    private int mAspectX, mAspectY;
    private float mScale = 1F;
    private boolean mCircleCrop = false;

    private void initCrop() {
        // Decodes the full photo for display; the default crop box is centered with a side 4/5 of
        // the shorter edge, e.g. 4000x3000 gives a 2400 square at x 800, y 300.
        Bitmap srcBmp = BitmapFactory.decodeFile(path);
        previewImg.setImageBitmapResetBase(srcBmp, true);
        previewImg.center(true, true);

        hv = new HighlightView(previewImg);
        final int width = srcBmp.getWidth();
        final int height = srcBmp.getHeight();

        Rect imageRect = new Rect(0, 0, width, height);

        // Make the default size about 4/5 of the width or height
        int cropWidth = Math.min(width, height) * 4 / 5;
        @SuppressWarnings("SuspiciousNameCombination")
        int cropHeight = cropWidth;

        if (mAspectX != 0 && mAspectY != 0) {
            if (mAspectX > mAspectY) {
                cropHeight = cropWidth * mAspectY / mAspectX;
            } else {
                cropWidth = cropHeight * mAspectX / mAspectY;
            }
        }

        int x = (width - cropWidth) / 2;
        int y = (height - cropHeight) / 2;

        RectF cropRect = new RectF(x, y, x + cropWidth, y + cropHeight);
        hv.setup(mImageMatrix, imageRect, cropRect, mCircleCrop,
                mAspectX != 0 && mAspectY != 0);
        previewImg.add(hv);
        hv.setFocus(true);

        // The box stays hidden until showListLayout reveals it once a result comes back.
        hv.setHidden(true);
    }

    /**
     * Drags the panel with the finger; one instance serves the list (isListview true) and another
     * the panel layout. preTop holds the margin at ACTION_DOWN.
     */
    private class MyOnTouchListener implements View.OnTouchListener {
        int preTop;
        boolean isListview = false;

        private MyOnTouchListener(boolean isListview) {
            this.isListview = isListview;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();
            int x = (int) event.getX();
            int y = (int) event.getRawY();

            RelativeLayout.LayoutParams lListParams = (RelativeLayout.LayoutParams) listLayout.getLayoutParams();
            RelativeLayout.LayoutParams lPreviewParams = (RelativeLayout.LayoutParams) previewImg.getLayoutParams();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    if (thread != null && !thread.isInterrupted()) {
                        thread.interrupt();
                    }
                    preTop = lListParams.topMargin;
                    lastX = x;
                    lastY = y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // dx is the vertical change in raw screen Y since the last event; e.g. lastY
                    // 1000 and y 970 give -30, moving a 900 margin to 870.
                    int dx = y - lastY, topMargin;
                    lastY = y;
                    // a list at its top limit only drags the panel when pulled down from its first row
                    if (!isListview || (lScrollY == 0 && dx > 0) || lListParams.topMargin != topLimit) {
                        // The new margin is clamped to [topLimit, bottomLimit], and the preview
                        // follows it using the same offset rule as myHandler.
                        topMargin = lListParams.topMargin + dx;
                        if (topMargin < topLimit) {
                            topMargin = topLimit;
                        } else if (topMargin > bottomLimit) {
                            topMargin = bottomLimit;
                        }
                        lListParams.topMargin = topMargin;
                        listLayout.setLayoutParams(lListParams);
                        lPreviewParams.topMargin = -(bottomLimit - lListParams.topMargin);
                        previewImg.setLayoutParams(lPreviewParams);
                        if (lListParams.topMargin == bottomLimit || lListParams.topMargin == previewImg.getMeasuredHeight()) {
                            setPickBtn(true);
                        } else {
                            setPickBtn(false);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Both lift and cancel hand the panel to execUp so it never rests between the
                    // snap points.
                    execUp(preTop);
                    break;
            }
            if (isListview) {
                return false;
            } else {
                return true;
            }
        }

    }

    @Override
    protected void onPause() {
        overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Saves yun as JSON under "carRec"/"Yun" so its cached tokens outlive the screen, and
        // drops queued step messages so none run after destroy.
        super.onDestroy();
        PreferencesUtils.setPreferences(this,
                "carRec", "Yun", JsonUtils.toJson(yun));
        myHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Writes the same yun snapshot to preferences as onDestroy.
        PreferencesUtils.setPreferences(this,
                "carRec", "Yun", JsonUtils.toJson(yun));
    }

    /**
     * Used on the footer and its buttons: records lastY on touch down and returns false so the
     * button still receives its click.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                lastY = (int) event.getRawY();
            }
            return false;
        }

    };

    /**
     * Sends right or wrong feedback for the current result; it expects carRecBean to be set and v
     * to be a TextView, whose text is tracked. The choice is sent as "proper" with the result's
     * log_id.
     */
    public void submitResult(final View v) {
        Map<String, String> httpContent = new HashMap<String, String>();
        httpContent.put("log_id", carRecBean.getLog_id());

        JSONObject properties = new JSONObject();
        int id = v.getId();
        if (id == R.id.right) {
            Mofang.onExtEvent(this, 9380, "event", null, 0, null, null, null);
            listView.findViewById(R.id.right).setSelected(true);
            listView.findViewById(R.id.wrong).setSelected(false);
            httpContent.put("proper", "true");

        } else if (v.getId() == R.id.wrong) {
            Mofang.onExtEvent(this, 9381, "event", null, 0, null, null, null);
            listView.findViewById(R.id.right).setSelected(false);
            listView.findViewById(R.id.wrong).setSelected(true);
            httpContent.put("proper", "false");
        }

        //set track data
        try {
            properties.put("dalbelia_upload_type", "拍照");
            properties.put("dalbelia_search_result_num", carRecBean != null && carRecBean.getResult()!= null ? carRecBean.getResult().size() : 0);
            properties.put("dalbelia_reedback", ((TextView) v).getText());
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track("DalbeLiaResultFeedback", properties);
        String feedbackUrl = "https://imgr.carrec.example/rest/img-recognition/v1/car/feedback.do";
        HttpManager.getInstance().asyncRequest(feedbackUrl, new RequestCallBackHandler(this) {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onFailure(int errorCode, Exception cause) {
                ToastUtils.show(CarRecognitionResultActivity.this, "网络异常！", Toast.LENGTH_SHORT);
            }

            @Override
            public void onResponse(Object object, HttpManager.PCResponse response) {
                // Both buttons are disabled after a successful send, so one result gets one
                // answer; showListLayout(0) re-enables them for the next result list.
                listView.findViewById(R.id.right).setEnabled(false);
                listView.findViewById(R.id.wrong).setEnabled(false);
                ToastUtils.show(CarRecognitionResultActivity.this, v.getId() == R.id.right ? "感谢您的支持！" : "感谢您的反馈！我们将持续优化，帮您找到目标车系.", Toast.LENGTH_SHORT);
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, feedbackUrl, null, httpContent
        );
    }

}
