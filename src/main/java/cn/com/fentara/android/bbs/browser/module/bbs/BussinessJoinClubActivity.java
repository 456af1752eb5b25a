/*
 * Shows a paged, pull-to-refresh list of pending applications to join a club, and lets the viewer
 * approve or reject each one. onCreate binds the views and the list listener, then loads page one.
 * loadList sets the paging state and builds the request. requestData wraps loadListener with the
 * staleness check in isCurrentLoad, and loadListener fills clubBusinssList, which the inner
 * adapter renders. Approving posts through marlboro, whose handler reloads page one; rejecting
 * opens BusinessRebutActivity for a result, and onActivityResult reloads. pageNo, totalSize,
 * isLoadMore and refreshCount are shared between the loaders and the callbacks.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.ToastUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.module.model.ClubBussinessModel;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.JsonUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.config.LibConfig;
import cn.com.fentara.android.bbs.common.config.LibEnv;
import cn.com.fentara.android.bbs.common.config.Urls;
import cn.com.fentara.android.bbs.common.widget.refreshlist.PullToRefreshListView;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Desc: 车友会商家加入车友会审核
 */
public class BussinessJoinClubActivity extends Activity {

    private static final String TAG = BussinessJoinClubActivity.class.getSimpleName();
    private FrameLayout app_top_banner_left_layout;
    private TextView app_top_banner_left_text;
    private TextView app_top_banner_right_text;
    private TextView app_top_banner_centre_text;

    private Context mContext;

    /**
     * View can be pull to refresh.
     */
    private PullToRefreshListView listView;
    private BusinessJoinClubAdapter adapter;
    private LayoutInflater inflater;
    private LinearLayout ll_business_joinclub_nonetip;
    private RelativeLayout re_not_netword;
    private View view_line_top;

    /**
     * Backing list for the adapter. A refresh clears and refills it; a load-more appends to it.
     * loadList compares its size with totalSize to decide whether another page exists.
     */
    private List<ClubBussinessModel.ClubBusinss> clubBusinssList = new ArrayList<>();

    private String url;

    /**
     * 读取本地mock数据,测试使用
     */
    private String moniJson = "{\n" +
            "    \"applicationList\": [\n" +
            "        {\n" +
            "            \"applicationId\": 7,\n" +
            "            \"cityName\": \"广州市\",\n" +
            "            \"clubName\": \"1\",\n" +
            "            \"gender\": \"男\",\n" +
            "            \"nickName\": \"sampleNick\",\n" +
            "            \"phone\": \"10000000000\",\n" +
            "            \"provinceName\": \"广东省\",\n" +
            "            \"realName\": \"sampleName\",\n" +
            "            \"userId\": 29073033\n" +
            "        }\n" +
            "    ],\n" +
            "    \"code\": 0,\n" +
            "    \"pageCount\": 1,\n" +
            "    \"pageNo\": 1,\n" +
            "    \"pageSize\": 20,\n" +
            "    \"total\": 3\n" +
            "}";
    /**
     * The page to request next. It is reset to 1 on refresh and incremented before a load-more
     * request. onFailure decrements it after a failed load-more, so the next attempt asks for the
     * same page again.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Total number of applications as last reported by a first-page response. It is only updated
     * on refresh, never on load-more.
     */
    private int totalSize;


    /**
     * Kind of load currently in flight. It is set by loadList and restored by isCurrentLoad when a
     * reply arrives, so loadListener knows whether to replace or append.
     */
    private boolean isLoadMore;

    /**
     * Incremented on every refresh. Each request captures the value it was sent with, so a
     * load-more reply that arrives after a newer refresh can be recognised and dropped.
     */
    private int refreshCount;


    /**
     * Handles list replies already filtered by isCurrentLoad. It replaces the list on refresh,
     * appends on load-more, and switches between the list, the empty tip and the no-network layer.
     */
    private RequestCallBackHandler loadListener = new RequestCallBackHandler() {
        @Override
        public void onFailure(int errorCode, Exception e) {
            stopLoad(false);
            if (mContext != null) {
                view_line_top.setVisibility(View.GONE);
                // The retry layer is only shown when the device has no connection. On other
                // failures it stays hidden.
                if (!NetworkUtils.isNetworkAvailable(mContext)) {

                    // If rows are already on screen, they stay visible and only a toast is shown.
                    // An empty list instead shows the full-screen retry layer.
                    if (clubBusinssList != null && clubBusinssList.size() > 0) {
                        re_not_netword.setVisibility(View.GONE);
                        ToastUtils.showShort(mContext, "网络异常");
                    } else {
                        re_not_netword.setVisibility(View.VISIBLE);
                        ToastUtils.showShort(mContext, "网络出错啦~请点击屏幕重试");
                    }
                    ll_business_joinclub_nonetip.setVisibility(View.GONE);
                    // Tapping the retry layer always reloads from page one, whatever kind of load
                    // failed.
                    re_not_netword.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadList(false);
                        }
                    });
                } else {
                    re_not_netword.setVisibility(View.GONE);
                }
                if (isLoadMore) {
                    listView.stopLoadMore();
                    // Undoes the pageNo++ from loadList, so a later load-more requests the failed
                    // page again. For example, a failure while fetching page 3 leaves pageNo at 2.
                    pageNo--;
                } else {
                    listView.stopRefresh(true);
                }
            }
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            // No background parsing is done: onResponse receives null here and parses the raw body
            // itself.
            return null;
        }

        @Override
        public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
            try {
                ll_business_joinclub_nonetip.setVisibility(View.GONE);
                if (re_not_netword.getVisibility() == View.VISIBLE) {
                    re_not_netword.setVisibility(View.GONE);
                }
                // An empty body skips all list updates. Only the tip and retry layer are hidden
                // and the refresh indicators keep their state.
                if (!TextUtils.isEmpty(pcResponse.getResponse())) {
                    ClubBussinessModel singleBbs = JsonUtils.fromJson(pcResponse.getResponse(), ClubBussinessModel.class);

                    if (singleBbs != null) {
                        if (!isLoadMore) {
                            // The adapter is created lazily on the first successful refresh, so
                            // the notifyDataSetChanged call at the end of this method assumes at
                            // least one refresh has reached this point.
                            if (adapter == null) {
                                adapter = new BusinessJoinClubAdapter();
                                listView.setAdapter(adapter);
                            }

                            totalSize = singleBbs.getTotal();


                            // Clears before the empty check, so an empty first page also wipes
                            // rows from an earlier load.
                            clubBusinssList.clear();


                            // An empty first page shows the "no applications" tip, switches off
                            // pull-to-refresh, hides the footer and returns early, skipping the
                            // divider update below.
                            if (singleBbs.getApplicationList() == null || singleBbs.getApplicationList().size() <= 0) {
                                ll_business_joinclub_nonetip.setVisibility(View.VISIBLE);
                                view_line_top.setVisibility(View.VISIBLE);
                                view_line_top.setBackgroundResource(R.color.bbs_main_bg);
                                listView.setPullRefreshEnable(false);
                                stopLoadMoreOrRefresh(true);
                                listView.hideFooterView();
                                adapter.notifyDataSetChanged();
                                return;
                            }

                            clubBusinssList.addAll(singleBbs.getApplicationList());

                            // One page holds everything when total is at most pageSize. For
                            // example, with total 3 and pageSize 20, load-more is switched off and
                            // the footer shows there is nothing more. With total 45, load-more
                            // stays enabled.
                            if (singleBbs.getApplicationList() != null && singleBbs.getApplicationList().size() > 0 && singleBbs.getTotal() <= pageSize) {
                                listView.stopRefresh(true);
                                listView.stopLoadMore();
                                listView.setPullLoadEnable(false);
                                listView.hasNoMore();
                            } else {
                                listView.setPullLoadEnable(true);
                                listView.stopRefresh(true);
                            }
                        } else {
                            // Load-more path: new items are appended. Load-more is switched off
                            // once the list reaches the total from the first page. For example,
                            // with total 45, 40 rows after page 2 keep it on, and 5 more from page
                            // 3 make 45 and switch it off.
                            ArrayList<ClubBussinessModel.ClubBusinss> applicationList = singleBbs.getApplicationList();
                            if (applicationList != null && applicationList.size() != 0) {
                                for (int i = 0; i < applicationList.size(); i++) {
                                    clubBusinssList.add(applicationList.get(i));
                                }
                                if (clubBusinssList.size() >= singleBbs.getTotal()) {
                                    listView.stopLoadMore();
                                    listView.setPullLoadEnable(false);
                                    listView.hasNoMore();
                                }
                            } else {
                                listView.stopLoadMore();
                                listView.setPullLoadEnable(false);
                                listView.hasNoMore();
                            }
                            listView.stopLoadMore();
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // After a parsed reply the divider uses the gray background. The empty-list
                    // paths use the main background instead.
                    view_line_top.setBackgroundResource(R.color.app_gray_bg);
                    view_line_top.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // A parse or UI error with rows already on screen only stops the indicators and
                // keeps the old rows. With no rows, it falls back to the same empty-tip state as
                // an empty first page.
                stopLoad(false);
                if (clubBusinssList == null || clubBusinssList != null && clubBusinssList.size() == 0) {
                    ll_business_joinclub_nonetip.setVisibility(View.VISIBLE);
                    view_line_top.setBackgroundResource(R.color.bbs_main_bg);
                    listView.setPullRefreshEnable(false);
                    stopLoadMoreOrRefresh(true);
                    listView.hideFooterView();
                    if (adapter == null) {
                        adapter = new BusinessJoinClubAdapter();
                        listView.setAdapter(adapter);
                    }
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    };

    //审核结果
    private RequestCallBackHandler marlboroListener = new RequestCallBackHandler() {
        @Override
        public void onFailure(int errorCode, Exception e) {
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                ToastUtils.showShort(mContext, "网络异常");
            } else {
                ToastUtils.showShort(mContext, "审核失败");
            }
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
            try {
                String response = pcResponse.getResponse();
                // A body that is not JSON throws and is handled in the catch below.
                JSONObject jsonObject = new JSONObject(response);

                int code = jsonObject.optInt("code");
                String message = jsonObject.optString("message");

                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showShort(mContext, message);
                }


                // Reloads page one and scrolls to the top after any reply, so the list shows the
                // server's state after the decision.
                loadList(false);
                listView.setSelection(0);
            } catch (Exception e) {
                // An unparseable reply still triggers the same reload, so the list does not keep
                // showing stale rows.
                ToastUtils.showShort(mContext, "审核失败");
                loadList(false);
                listView.setSelection(0);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_business_joinclub_layout);
        this.mContext = BussinessJoinClubActivity.this;
        inflater = LayoutInflater.from(mContext);

        // Order matters: the views must be found before setListener attaches to them, and before
        // loadList touches listView and the tip layouts.
        obtainIntent();
        initView();
        setListener();
        loadList(false);
    }

    private void obtainIntent() {
        Bundle extras = getIntent().getExtras();
    }

    /**
     * Looks up the title bar, the empty tip, the no-network layer and the list. It sets a fixed
     * title and hides the right-hand title button.
     */
    private void initView() {
        app_top_banner_left_layout = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
        app_top_banner_left_text = (TextView) findViewById(R.id.app_top_banner_left_text);
        app_top_banner_right_text = (TextView) findViewById(R.id.app_top_banner_right_text);
        app_top_banner_centre_text = (TextView) findViewById(R.id.app_top_banner_centre_text);
        view_line_top = findViewById(R.id.view_line_top);
        app_top_banner_centre_text.setText("加入车友会审核");
        app_top_banner_left_text.setText("");
        app_top_banner_right_text.setVisibility(View.GONE);

        ll_business_joinclub_nonetip = (LinearLayout) findViewById(R.id.ll_business_joinclub_nonetip);
        re_not_netword = (RelativeLayout) findViewById(R.id.re_not_netword);

        listView = (PullToRefreshListView) findViewById(R.id.lv_joinclub);
        listView.setPullRefreshEnable(true);
    }

    private void setListener() {
        app_top_banner_left_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Pull-down reloads page one; pulling past the end asks for the next page.
        listView.setPullAndRefreshListViewListener(new PullToRefreshListView.PullAndRefreshListViewListener() {
            @Override
            public void onRefresh() {
                loadList(false);
            }

            @Override
            public void onLoadMore() {
                loadList(true);
            }
        });
    }


    /**
     * REBUT_REQUEST is the request code used when opening the reject screen. REBUT_RESPONSE is the
     * result code that screen must return for this activity to reload.
     */
    public static final int REBUT_REQUEST = 111;
    public static final int REBUT_RESPONSE = 112;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code, such as cancelling the reject screen, leaves the list
        // untouched.
        if (requestCode == REBUT_REQUEST && resultCode == REBUT_RESPONSE) {
            loadList(false);
            listView.setSelection(0);
        }
    }

    private void initUrl() {
        // Resets url to the bare endpoint on each load, so the query parameters added in loadList
        // are never appended twice.
        url = Urls.BUSINESS_JOIN_CLUB_LIST;
    }

    /**
     * Prepares paging state and sends the list request. A refresh resets to page 1 and bumps
     * refreshCount. A load-more stops early, without any request, when the list already holds
     * totalSize items.
     */
    private void loadList(boolean isLoadMore) {
        initUrl();
        this.isLoadMore = isLoadMore;
        if (!isLoadMore) {
            pageNo = 1;
            refreshCount++;
        } else {
            if (clubBusinssList != null && clubBusinssList.size() >= totalSize) {
                listView.stopLoadMore();
                return;
            }
            pageNo++;
        }
        Map<String, String> headers = new HashMap<String, String>();
        // The request is sent only for a logged-in account. The session cookie is added only when
        // a session id exists, and the paging parameters only when a user id exists.
        if (AccountUtils.isLogin(getApplicationContext())) {
            Account account = AccountUtils.getLoginAccount(this);
            if (!TextUtils.isEmpty(account.getSessionId())) {
                headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId() + ";");
            }
            if (!TextUtils.isEmpty(account.getUserId())) {
                url = UrlBuilder.url(url).param("userId", account.getUserId()).param("pageNo", pageNo).param("pageSize", pageSize).build();
            }
            requestData(headers, null, url);
        }
    }

    /**
     * Sends a forced-network GET and forwards the reply to loadListener only if isCurrentLoad
     * accepts it. bodyMap is null for list requests.
     */
    private void requestData(Map<String, String> headers, Map<String, String> bodyMap, String url) {
        // Captured at send time, because isLoadMore and refreshCount may change before the reply
        // arrives.
        final boolean requestIsLoadMore = isLoadMore;
        final int requestRefreshCount = refreshCount;
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public void onFailure(int errorCode, Exception e) {
                if (isCurrentLoad(requestIsLoadMore, requestRefreshCount)) {
                    loadListener.onFailure(errorCode, e);
                }
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return loadListener.doInBackground(response);
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                if (isCurrentLoad(requestIsLoadMore, requestRefreshCount)) {
                    loadListener.onResponse(o, pcResponse);
                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, headers, bodyMap);
    }

    /**
     * Rejects only load-more replies whose refresh generation is out of date. For example, a
     * load-more sent at refreshCount 3, followed by a pull-to-refresh that raises it to 4, is
     * dropped and its footer spinner is stopped. Refresh replies always pass, and the shared
     * isLoadMore flag is set back to the kind of the accepted request.
     */
    private boolean isCurrentLoad(boolean requestIsLoadMore, int requestRefreshCount) {
        if (requestIsLoadMore && requestRefreshCount != refreshCount) {
            listView.stopLoadMore();
            return false;
        }
        isLoadMore = requestIsLoadMore;
        return true;
    }

    private void enablePullAndLoadMore() {
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
    }

    /**
     * Stops both the pull-down and the footer indicators. result is passed to stopRefresh.
     */
    private void stopLoadMoreOrRefresh(boolean result) {
        listView.stopRefresh(result);
        listView.stopLoadMore();
    }

    /**
     * Same effect as stopLoadMoreOrRefresh: both indicators are stopped, with success passed to
     * stopRefresh.
     */
    private void stopLoad(boolean success) {
        listView.stopRefresh(success);
        listView.stopLoadMore();
    }


    /**
     * Approves one application by POSTing the user id and application id, with the session cookie
     * when present. Nothing is sent when no account is logged in. The reply goes to
     * marlboroListener.
     */
    private void marlboro(int applicationId) {
        Map<String, String> headers = new HashMap<String, String>();
        Map<String, String> bodyMap = new HashMap<String, String>();
        if (AccountUtils.isLogin(getApplicationContext())) {
            Account account = AccountUtils.getLoginAccount(this);
            if (!TextUtils.isEmpty(account.getSessionId())) {
                headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId() + ";");
            }

            bodyMap.put("userId", account.getUserId());
            bodyMap.put("applicationId", applicationId + "");
            HttpManager.getInstance().asyncRequest(Urls.BUSINESS_MARLBORO, marlboroListener, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, Urls.BUSINESS_MARLBORO, headers, bodyMap);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        //51魔方接入加入车友会审核统计
        Mofang.onResume(this, "加入车友会审核");
        // Records a page event under the LIB_BUSINESS_JOIN_CLUB key each time the screen resumes.
        Mofang.onExtEvent(this, LibConfig.LIB_BUSINESS_JOIN_CLUB, "page", null, 0, null, null, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 加入车友会审核结束统计
        Mofang.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Renders clubBusinssList rows and wires each row's approve, reject, nickname and QQ actions.
     * It reads the outer activity's list and inflater directly, so it depends on the activity's
     * state.
     */
    class BusinessJoinClubAdapter extends BaseAdapter {


        //加入车友会审核 赞同
        View.OnClickListener yesListener;

        //加入车友会审核 拒绝
        View.OnClickListener rebutListener;

        public void setYesListener(View.OnClickListener yesListener) {
            this.yesListener = yesListener;
        }

        public void setRebutListener(View.OnClickListener rebutListener) {
            this.rebutListener = rebutListener;
        }

        @Override
        public int getCount() {
            // The count comes straight from the shared list, so notifyDataSetChanged must follow
            // any change to that list.
            return clubBusinssList.size();
        }

        @Override
        public Object getItem(int i) {
            return clubBusinssList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Row id is just the position; it is not tied to the application.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // The position indexes clubBusinssList directly. A recycled view keeps its ViewHolder
            // in the view tag, so findViewById runs only when a view is first inflated.
            final ClubBussinessModel.ClubBusinss clubBusinss = clubBusinssList.get(i);
            ViewHolder viewHolder;
            final ViewHolder finalHolder;
            if (view == null) {
                view = inflater.inflate(R.layout.lib_business_joinclub_list_item, null);
                viewHolder = new ViewHolder();
                viewHolder.tv_nickname = (TextView) view.findViewById(R.id.tv_nickname);
                viewHolder.tv_clubname = (TextView) view.findViewById(R.id.tv_clubname);
                viewHolder.tv_identification = (TextView) view.findViewById(R.id.tv_identification);
                viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
                viewHolder.tv_sex = (TextView) view.findViewById(R.id.tv_sex);
                viewHolder.tv_area = (TextView) view.findViewById(R.id.tv_area);
                viewHolder.tv_qqCode = (TextView) view.findViewById(R.id.tv_qqCode);
                viewHolder.tv_identification = (TextView) view.findViewById(R.id.tv_identification);
                viewHolder.tv_yes = (TextView) view.findViewById(R.id.tv_yes);
                viewHolder.tv_rebut = (TextView) view.findViewById(R.id.tv_rebut);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.tv_nickname.setText(clubBusinss.getNickName());
            viewHolder.tv_clubname.setText(clubBusinss.getClubName());
            viewHolder.tv_name.setText(clubBusinss.getRealName());
            viewHolder.tv_sex.setText(clubBusinss.getGender());
            // Province and city are joined with no separator, so "广东省" and "广州市" display as
            // "广东省广州市".
            viewHolder.tv_area.setText(clubBusinss.getProvinceName() + clubBusinss.getCityName());
            String qq = clubBusinss.getQq();
            viewHolder.tv_qqCode.setText(qq);
            // The long-press listener is set or cleared on every bind, so a recycled row that now
            // has no QQ number does not keep the previous row's copy action.
            if (!TextUtils.isEmpty(qq)) {
                finalHolder = viewHolder;
                viewHolder.tv_qqCode.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ClipboardManager clipboardManager = (ClipboardManager) LibEnv.context
                                .getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the text currently shown in the QQ view, trimmed, using the
                        // application-wide context held in LibEnv.
                        clipboardManager.setText(finalHolder.tv_qqCode.getText().toString().trim());
                        cn.com.fentara.android.bbs.browser.utils.ToastUtils.show(LibEnv.context, "QQ号已复制成功",
                                Toast.LENGTH_SHORT);
                        // Returning false leaves the long press unconsumed, so other long-click
                        // handling can still run.
                        return false;
                    }
                });
            } else {
                viewHolder.tv_qqCode.setOnLongClickListener(null);
            }

            // An empty identification shows the fallback text "暂无认证" instead of a blank field.
            if (!TextUtils.isEmpty(clubBusinss.getIndenfication())) {
                viewHolder.tv_identification.setText(clubBusinss.getIndenfication());

            } else {
                viewHolder.tv_identification.setText("暂无认证");
            }

            // Click listeners are reattached on every bind, so a recycled view always acts on the
            // item currently at this position.
            final ClubBussinessModel.ClubBusinss tmpClubBusiness = clubBusinss;

            viewHolder.tv_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    marlboro(tmpClubBusiness.getApplicationId());
                }
            });

            viewHolder.tv_rebut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("applicationId", tmpClubBusiness.getApplicationId());
                    // Opens the reject screen with the application id, using REBUT_REQUEST as the
                    // request code; onActivityResult reloads when it returns REBUT_RESPONSE.
                    IntentUtils.startActivityForResult(BussinessJoinClubActivity.this, BusinessRebutActivity.class, bundle, REBUT_REQUEST);
                }
            });

            viewHolder.tv_nickname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到个人中心
                    Bundle b = new Bundle();
                    // The numeric user id is passed as a string under "userId" to the screen named
                    // "otherCenter".
                    b.putString("userId", tmpClubBusiness.getUserId() + "");
                    IntentUtils.startActivity(BussinessJoinClubActivity.this, "otherCenter", b);
                }
            });
            return view;
        }


        /**
         * Holds the row's views so they can be reused when the list recycles a row.
         */
        class ViewHolder {

            TextView tv_nickname;

            TextView tv_clubname;

            TextView tv_name;

            TextView tv_sex;

            TextView tv_area;

            TextView tv_qqCode;

            TextView tv_identification;

            TextView tv_yes;

            TextView tv_rebut;

        }
    }
}
