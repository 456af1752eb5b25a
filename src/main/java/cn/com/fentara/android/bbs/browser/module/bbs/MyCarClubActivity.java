/*
 * Shows the user's official car clubs and fetches them from the server each time the screen
 * resumes. The BaseStartActivity hooks set the layout, bind the views, attach the back and reload
 * listeners, and create MyCarClubAdapter. onResume calls loadData, which either shows a network
 * error or sends a GET request. The JSON response is parsed into MyOfficialCarClubList, and a
 * non-empty club list goes to the adapter. An empty result swaps the list for the tip and no-data
 * views.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.module.model.MyOfficialCarClubList;
import cn.com.fentara.android.bbs.browser.module.BaseStartActivity;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.JsonUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.config.LibConfig;
import cn.com.fentara.android.bbs.common.config.Urls;
import cn.com.fentara.android.bbs.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的官方车友会列表页
 *
 */
public class MyCarClubActivity extends BaseStartActivity {

    private TextView tv_title;
    private TextView tv_back;
    private ListView lv_myOfficialCarClub;
    private MyCarClubAdapter adapter;
    private TextView tv_tip;
    private LinearLayout llayout_noData;

    /**
     * Overlay shared by every load path: loading() while a request runs, loaded() once it ends,
     * and a reload callback that retries.
     */
    private CustomException mExceptionView;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.lib_activity_my_car_club);
    }

    @Override
    protected void findViewById() {
        tv_title = (TextView) findViewById(R.id.app_top_banner_centre_text);
        tv_back = (TextView) findViewById(R.id.app_top_banner_left_text);
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        lv_myOfficialCarClub = (ListView) findViewById(R.id.lv_myOfficialCarClub);
        llayout_noData = (LinearLayout) findViewById(R.id.llayout_noData);
        mExceptionView = (CustomException) findViewById(R.id.exceptionView);

        //在ListView的头部添加头部视图
        View headerView = LayoutInflater.from(this).inflate(R.layout.lib_my_official_car_club_header, null);
        // The header sits above the adapter rows and hides along with them when no clubs come
        // back, because visibility is switched on the ListView itself.
        lv_myOfficialCarClub.addHeaderView(headerView);
    }

    @Override
    protected void setListener() {
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                // Passing true means a user-triggered retry that is still offline also gets an
                // explicit toast.
                loadData(true);
            }
        });
    }

    @Override
    protected void init() {
        tv_title.setText("我的官方车友会");
        tv_back.setText("");
        adapter = new MyCarClubAdapter(this);
        lv_myOfficialCarClub.setAdapter(adapter);

    }

    /**
     * isReload only matters offline, where true adds a short toast to the error shown in the
     * exception view. Online, both values send the same request.
     */
    private void loadData(boolean isReload) {
        // Offline, no request is sent: the tip is hidden and loaded() clears any spinner before
        // the error is put into the exception view.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            tv_tip.setVisibility(View.GONE);
            if (isReload) {
                ToastUtils.show(this, "网络异常", Toast.LENGTH_SHORT);
            }
            mExceptionView.loaded();
            ToastUtils.exceptionToastWithView(mExceptionView, new NetworkErrorException(""));
        } else {
            mExceptionView.loading();
            Map<String, String> headers = new HashMap<String, String>();
            UrlBuilder.ParamsBuilder builder = UrlBuilder.url(Urls.MY_OFFICIAL_CAR_CLUB);
            // Guests, and logged-in accounts with an empty session id, request the same URL
            // without a userId parameter or Cookie header.
            if (AccountUtils.isLogin(getApplicationContext())) {
                Account account = AccountUtils.getLoginAccount(this);
                //有sessionId时才带上Cookie和userId
                if (!TextUtils.isEmpty(account.getSessionId())) {
                    // The header value is the shared session prefix, then the session id, then a
                    // semicolon; for example, prefix + "abc" + ";".
                    headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId() + ";");
                    builder.param("userId", account.getUserId());
                }
            }
            String url = builder.build();
            HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
                @Override
                public Object doInBackground(HttpManager.PCResponse response) {
                    // Returning null leaves obj empty, so onResponse parses the raw response text
                    // itself.
                    return null;
                }

                @Override
                public void onFailure(int responseCode, Exception ex) {
                    // A failure clears the loading state, then reports the error twice: as a toast
                    // and inside the exception view.
                    mExceptionView.loaded();
                    ToastUtils.exceptionToast(MyCarClubActivity.this, ex);
                    ToastUtils.exceptionToastWithView(mExceptionView, ex);
                }

                @Override
                public void onResponse(Object obj, HttpManager.PCResponse response) {
                    Log.i("test1", "onResponse");
                    mExceptionView.loaded();
                    // A null parse result leaves every view as it was. Only a parsed object
                    // decides between the list and the empty views.
                    MyOfficialCarClubList myOfficialCarClubList = JsonUtils.fromJson(response.getResponse(), MyOfficialCarClubList.class);
                    if (myOfficialCarClubList != null) {
                        List<MyOfficialCarClubList.CarClubList> myGfClubs = myOfficialCarClubList.getMyGfClubs();
                        // A non-empty list is shown and handed to the adapter, which redraws
                        // itself. A null or empty list hides the ListView and leaves the adapter
                        // holding its previous data.
                        if (myGfClubs != null && myGfClubs.size() > 0) {
                            tv_tip.setVisibility(View.GONE);
                            llayout_noData.setVisibility(View.GONE);
                            lv_myOfficialCarClub.setVisibility(View.VISIBLE);
                            adapter.setCarClubLists(myGfClubs);
                        } else {
                            tv_tip.setVisibility(View.VISIBLE);
                            llayout_noData.setVisibility(View.VISIBLE);
                            lv_myOfficialCarClub.setVisibility(View.GONE);
                        }
                    }
                }

            }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, headers, null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onResume(this, "我的-我的车友会");
        Mofang.onExtEvent(this, LibConfig.MY_CAR_CLUB, "page", null, 0, null, null, null);
        // Loading on every resume means coming back from a club page fetches again. Passing false
        // keeps automatic loads from adding the offline toast.
        loadData(false);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the Mofang.onResume call in onResume.
        Mofang.onPause(this);
    }

}
