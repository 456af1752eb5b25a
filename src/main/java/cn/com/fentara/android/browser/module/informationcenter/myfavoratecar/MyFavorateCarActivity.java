/*
 * Lists another user's favourite cars, fetched from the server page by page into a pull-to-refresh
 * list. onCreate reads the user id from the intent, and getUserInfo loads that user's account; its
 * success callback sets the page title and requests page 1 through initData. initData sends a GET
 * that carries the viewer's session cookie, jsonHandler receives the reply, and setData turns the
 * JSON array into CarModel rows that either replace or extend modelData, the list the adapter
 * draws from. Pull-down calls initData(false) and pull-up calls initData(true), and the isLoadMore
 * field carries that choice from the request to its response.
 */
package cn.com.fentara.android.browser.module.informationcenter.myfavoratecar;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.service.collect.CollectListener;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.model.CarModel;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.inforCenter.OtherAccountUtil;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.service.collect.CollectService4Local;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AsyncDownloadUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.ViewUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyFavorateCarActivity extends BaseFragmentActivity {
    public static final int DELETE_ARTICLE_MESSAGE = 2;
    public static final int DELETE_COMPLETED = 8;
    public static final int DELETE_MODEL_MESSAGE = 3;
    public static final int MESSAGE_POST_DOWN_FAILED = 1;
    public static final int MESSAGE_POST_DOWN_OK = 0;
    public static final String MODEL = "车型";
    private PullToRefreshListView listView;
    private FrameLayout backLayout;
    private TextView titleTv;
    private MyFavorateCarModelAdapter carModelAdapter;
    /**
     * Null until getUserInfo succeeds, and initData sends no request while it is null.
     */
    private Account account;
    /**
     * Taken from the "id" extra. It stays null when the intent has no extras and is passed to
     * getUserInfor as it is.
     */
    private String uid;
    /**
     * Each instance of this activity has its own list, and each onResume empties it. The adapter
     * holds this same list, not a copy.
     */
    private ArrayList<CarModel> modelData = new ArrayList<CarModel>();
    private RelativeLayout favorate_nodata;
    private CustomException exception;
    /**
     * Mode of the most recent request, read by setData when the response arrives to choose between
     * replacing and appending. A newer request overwrites it before an older response lands.
     */
    private boolean isLoadMore;
    private int total;
    /**
     * One-based page index. A refresh resets it to 1, and a load-more increments it before the URL
     * is built: after the first page and two load-mores it is 3, and the next refresh sets it back
     * to 1.
     */
    private int pageNo = 1;
    private int pageCount;
    /**
     * Sent as the pageSize query parameter, so each request asks for up to 20 cars.
     */
    private int pageSize = 20;// 每页显示多少数据

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_favorate_car_activity);
        if (Env.isNightMode) {
            ViewUtils.initNightMode(this);
        }
        if (getIntent().getExtras() != null) {
            uid = getIntent().getExtras().getString("id");
        }
        getUserInfo();
        initView();
    }

    /**
     * 获取userInfo
     */
    private void getUserInfo() {
        // On success the fetched account is kept here and also published through
        // OtherAccountUtil's static field, then page 1 is requested and the loading state ends. On
        // failure only the loading state ends and a toast is shown, so the list stays empty until
        // the reload button calls this method again.
        OtherAccountUtil.getUserInfor(this, uid, new OtherAccountUtil.GetInforHandler() {

            @Override
            public void onSuccess(int userId, Account accout) {
                MyFavorateCarActivity.this.account = accout;
                // Overwrites whatever account OtherAccountUtil's static field held before, so it
                // shares state across screens.
                OtherAccountUtil.account = MyFavorateCarActivity.this.account;
                // Title is the display name followed by a fixed suffix; a null display name
                // produces the text "null" plus that suffix.
                titleTv.setText(account.getDisplayName() + "的爱车");
                initData(false);
                exception.loaded();

            }

            @Override
            public void onFailure(Context context, Exception e) {
                exception.loaded();
                ToastUtils.show(context, "获取用户信息失败", Toast.LENGTH_SHORT);
            }
        });
    }

    private void initView() {
        favorate_nodata = (RelativeLayout) findViewById(R.id.other_no_data);
        backLayout = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
        titleTv = (TextView) findViewById(R.id.app_top_banner_centre_text);
        exception = (CustomException) findViewById(R.id.exceptionView);
        listView = (PullToRefreshListView) findViewById(R.id.favorate_listview);
        // Pull-down and pull-up both route to the listener below, and the time tag names where the
        // list keeps its last-refresh time.
        listView.setPullAndRefreshListViewListener(pullAndRefreshListViewListener);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setTimeTag("otherfavoratecar");
        carModelAdapter = new MyFavorateCarModelAdapter(this);
        carModelAdapter.setData(modelData);
        listView.setAdapter(carModelAdapter);
        backLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle budle = new Bundle();
                // The offset of one maps list positions to modelData indexes, so position 1 opens
                // modelData.get(0), and position 0 would ask for index -1.
                budle.putString("id", modelData.get(position - 1).getSerialId());
                // The carPic value, stored as photoTotal by setData, is handed on as the series
                // image.
                budle.putString("carSerialImage", modelData.get(position - 1).getPhotoTotal());
                budle.putString("carSerialTitle", modelData.get(position - 1).getSerialGroup());
                IntentUtils.startActivity(MyFavorateCarActivity.this, CarSerialActivity.class, budle);
            }
        });

        exception.setClickReLoadListener(new CustomException.LoadViewReloadListener() {

            @Override
            public void reLoad() {
                // Retrying fetches the user info again, and its success path reloads page 1, so
                // the data request needs no separate retry.
                getUserInfo();
            }
        });


    }

    /**
     * Does nothing, and leaves pageNo unchanged, when the account, its user id or the logged-in
     * session id is missing. Otherwise it advances or resets pageNo, records the mode for setData
     * and starts an asynchronous request whose result goes to jsonHandler.
     */
    private void initData(boolean isLoadMore) {
        if (account != null) {
            String userId = account.getUserId();
            // The session belongs to the logged-in viewer, while accountId below is the user being
            // viewed.
            String sessionId = AccountUtils.getLoginAccount(MyFavorateCarActivity.this).getSessionId();
            if (userId == null || sessionId == null) {
                return;
            }
            if (isLoadMore) {
                pageNo++;
            } else {
                pageNo = 1;
            }
            this.isLoadMore = isLoadMore;
            // For a refresh of user 42 the query carries act=getCars, accountId=42, pageSize=20
            // and pageNo=1.
            String url = UrlBuilder.url(Urls.FAVORITE_CAR).param("act", "getCars").param("accountId", account.getUserId())
                    .param("pageSize", pageSize).param("pageNo", pageNo).build();
            Map<String, String> map = new HashMap<String, String>();
            // An empty session id sends the request with no Cookie header.
            if (sessionId != null && sessionId.length() > 0) {
                map.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE
                        + sessionId);
            }
            HttpManager.getInstance().asyncRequest(url, jsonHandler,
                    HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, url, map, null);
        }

    }

    /**
     * A null array changes no rows and goes straight to the load-more check. An empty array shows
     * the no-data view and hides the list, even during a load-more. Otherwise a refresh clears
     * modelData before adding rows and a load-more appends them, and the adapter is notified once
     * at the end.
     */
    private void setData(JSONArray array) {
        if (array != null) {
            int size = array.length();
            if (array != null && size > 0) {
                if (!isLoadMore) {// 如果不是加载更多
                    modelData.clear();// 清空原始数据。
                    for (int i = 0; i < array.length(); i++) {
                        CarModel model = new CarModel();
                        JSONObject jsonObject = array.optJSONObject(i);
                        // Entries that are not JSON objects are skipped, so a page can add fewer
                        // rows than the array holds.
                        if (jsonObject == null) {
                            continue;
                        } else {
                            model.setCreateTime(jsonObject.optString("createTime"));
                            // Numeric fields go through optInt and String.valueOf, so
                            // "carSeriesId": 123 becomes "123" and a missing key becomes "0".
                            // String fields use optString, which yields "" when the key is
                            // missing.
                            model.setAccountId(String.valueOf(jsonObject.optInt("accountId")));
                            model.setSerialId(String.valueOf(jsonObject.optInt("carSeriesId")));
                            model.setCarModelId(String.valueOf(jsonObject.optInt("carModelId")));
                            model.setUpdateTime(jsonObject.optString("updateTime"));
                            // carPic is stored as photoTotal. The adapter loads it as the row
                            // image, and a row tap passes it on as carSerialImage.
                            model.setPhotoTotal(jsonObject.optString("carPic"));
                            model.setBrandId(String.valueOf(jsonObject.optInt("brandId")));
                            model.setBuyPlaceId(String.valueOf(jsonObject.optInt("buyPlaceId")));
                            model.setId(String.valueOf(jsonObject.optInt("id")));
                            model.setDriveStatus(String.valueOf(jsonObject.optInt("driveStatus")));
                            model.setBuyPlace(jsonObject.optString("buyPlace"));
                            model.setModelName(jsonObject.optString("carModelName"));
                            model.setBrand(jsonObject.optString("brand"));
                            model.setSerialGroup(jsonObject.optString("carSeriesName"));
                            modelData.add(model);
                        }
                    }
                } else {// 加载更多
                    for (int i = 0; i < array.length(); i++) {
                        CarModel model = new CarModel();
                        JSONObject jsonObject = array.optJSONObject(i);
                        if (jsonObject == null) {
                            continue;
                        } else {
                            model.setCreateTime(jsonObject.optString("createTime"));
                            model.setAccountId(String.valueOf(jsonObject.optInt("accountId")));
                            model.setSerialId(String.valueOf(jsonObject.optInt("carSeriesId")));
                            model.setCarModelId(String.valueOf(jsonObject.optInt("carModelId")));
                            model.setUpdateTime(jsonObject.optString("updateTime"));
                            model.setPhotoTotal(jsonObject.optString("carPic"));
                            model.setBrandId(String.valueOf(jsonObject.optInt("brandId")));
                            model.setBuyPlaceId(String.valueOf(jsonObject.optInt("buyPlaceId")));
                            model.setId(String.valueOf(jsonObject.optInt("id")));
                            model.setDriveStatus(String.valueOf(jsonObject.optInt("driveStatus")));
                            model.setBuyPlace(jsonObject.optString("buyPlace"));
                            model.setModelName(jsonObject.optString("carModelName"));
                            model.setBrand(jsonObject.optString("brand"));
                            model.setSerialGroup(jsonObject.optString("carSeriesName"));
                            modelData.add(model);
                        }
                    }
                }

                // Only the empty view is hidden here; onResponse has already made the list visible
                // before calling setData.
                favorate_nodata.setVisibility(View.GONE);
                carModelAdapter.notifyDataSetChanged();
            } else {
                favorate_nodata.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
        }

        // Pull-up stays enabled only while total is larger than the number of loaded rows. With
        // total 45 and 40 rows loaded it stays on, and with total 40 and 40 rows it turns off.
        if (total <= modelData.size()) {
            listView.setPullLoadEnable(false);// 没有更多
        } else {
            listView.setPullLoadEnable(true);
        }
    }

    /**
     * Pull-down reloads page 1 and replaces the rows; pull-up fetches the next page and appends
     * it.
     */
    PullToRefreshListView.PullAndRefreshListViewListener pullAndRefreshListViewListener = new PullToRefreshListView.PullAndRefreshListViewListener() {

        @Override
        public void onRefresh() {
            initData(false);
        }

        @Override
        public void onLoadMore() {
            initData(true);
        }
    };

    /**
     * Shared by every initData request; its callbacks touch the list views and exception view
     * directly.
     */
    private RequestCallBackHandler jsonHandler = new RequestCallBackHandler() {
        @Override
        public void onFailure(int httpResponseCode, Exception exception) {
            // A failed request hides the list, stops both pull indicators, ends the loading state
            // and lets AsyncDownloadUtils set the error view before the network toast appears.
            listView.setVisibility(View.GONE);
            listView.stopRefresh(false);
            listView.stopLoadMore();
            MyFavorateCarActivity.this.exception.loaded();
            AsyncDownloadUtils.exceptionHandler(MyFavorateCarActivity.this.exception, exception);
            ToastUtils.showNetworkException(MyFavorateCarActivity.this);
        }

        @Override
        public void onResponse(Object result, HttpManager.PCResponse response) {
            // Only a non-empty body is processed.
            if (!TextUtils.isEmpty(response.getResponse())) {
                JSONArray jsonArray = null;
                try {
                    // A body that is not a JSON array leaves jsonArray null, so the rows are not
                    // touched, while the loading state and both indicators still end below.
                    jsonArray = new JSONArray(response.getResponse());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MyFavorateCarActivity.this.exception.loaded();
                if (jsonArray != null) {
                    listView.setVisibility(View.VISIBLE);
                    setData(jsonArray);
                }
                // Both indicators are stopped whichever direction triggered the request, since
                // only one can be active.
                listView.stopRefresh(true);
                listView.stopLoadMore();
            }
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }
    };

    @SuppressWarnings("unused")
    private String getNumber(String integer) {
        if (integer == null || "".equals(integer)) {
            return 0 + "";
        } else
            return integer;
    }

    /**
     * 从本地数据库加载
     */
    private void getDataFromDb(final CollectListener handler, final int i) {
        if (i == 4) {
            Executors.newCachedThreadPool().execute(new Runnable() {

                @Override
                public void run() {
                    Message msg = new Message();
                    msg.obj = CollectService4Local.getCollectArticleList();
                    msg.what = 4;
                    handler.sendMessage(msg);
                }
            });

        } else if (i == 1) {
            Executors.newCachedThreadPool().execute(new Runnable() {

                @Override
                public void run() {
                    Message msg = new Message();
                    msg.obj = CollectService4Local.getCollectCartypeList();
                    msg.what = 5;
                    handler.sendMessage(msg);
                }
            });

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the Mofang.onResume call in onResume.
        Mofang.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the resume with this page's label and sends the OTHER_CAR page event.
        Mofang.onResume(this, "他人中心-他的爱车");
        Mofang.onExtEvent(this, Config.OTHER_CAR, "page", null, 0, null, null, null);
        // Every resume shows the loading state, empties the list and asks for page 1. While
        // the account is still null, initData sends nothing, and getUserInfo's onSuccess loads
        // page 1 instead.
        exception.loading();
        modelData.clear();
        carModelAdapter.notifyDataSetChanged();
        initData(false);
    }
}
