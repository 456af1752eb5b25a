/*
 * Shows the signed-in user's follows of one kind, chosen by the "type" argument from newInstance,
 * in a pull-to-refresh list with paging. initData builds the request URL for that kind from the
 * login account and sends it with the session id in a Cookie header; jsonHandler parses the reply
 * through getDataFromJson and setData, which replaces or appends rows in data, the list the
 * adapter draws. pageNo and isLoadMore are shared between the request side and the callbacks:
 * refresh, resume, reload and RefreshData go back to page 1, while load-more moves forward.
 * Tapping a row opens a page that depends on the kind, and a deleted salesperson row instead
 * offers a dialog that unfollows and reloads.
 */
package cn.com.fentara.android.browser.module.informationcenter.myfriend;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.model.FollowModel;
import cn.com.fentara.android.browser.model.FollowResult;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.dealer.DealerMainActivity;
import cn.com.fentara.android.browser.module.inforCenter.MyArtMainActivity;
import cn.com.fentara.android.browser.module.library.brand.dealer.CarModelDealerActivity;
import cn.com.fentara.android.browser.module.library.expert.expertsubject.ui.ExpertSubjectNewActivity;
import cn.com.fentara.android.browser.module.library.ipchannel.IpChannelUtils;
import cn.com.fentara.android.browser.module.personal.PersonMainActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.dialog.BaseAlertDialog;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;
import cn.com.fentara.android.community.util.CommunityContentUtils;
import cn.com.fendevio.tcloud.module.NetworkModule;
import cn.com.fendevio.tcloud.module.SimpleRequestCallBackHandler;

import com.aliyun.svideo.common.widget.AlivcCircleLoadingDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyFollowFragment extends BaseFragment {

    /**
     * Loading and error view: set to loading at the start of a first-page request, set to loaded
     * when any reply arrives, and used to show the error when a failure leaves no rows.
     */
    private CustomException exception;

    private LinearLayout noFriend;

    private PullToRefreshListView listView;

    private MyFollowAdapter adapter;

    /**
     * The adapter holds this same list, so it is only cleared and appended to; tempData is reused
     * as a buffer for each page's rows.
     */
    private final ArrayList<FollowModel> data = new ArrayList<>();
    private final ArrayList<FollowModel> tempData = new ArrayList<>();

    /**
     * Written by every initData call and read by both callbacks, so it describes the most recent
     * request.
     */
    private boolean isLoadMore = false;

    /**
     * Page sent with the next request, starting at 1; every request also sends pageSize 20.
     */
    private int pageNo = 1;

    private String type;

    /**
     * Server's total row count, compared with data.size() in setData to decide whether load-more
     * stays on.
     */
    private int total;
    private AlivcCircleLoadingDialog loadingDialog;

    /**
     * Stores the kind in the fragment arguments, which onCreate reads back into type; only author,
     * zhuanlan, tpyh, daren, saler and dealer lead initData to build a URL.
     */
    public static MyFollowFragment newInstance(String type) {
        MyFollowFragment f = new MyFollowFragment();
        Bundle agr = new Bundle();
        agr.putString("type", type);
        f.setArguments(agr);
        return f;
    }

    /**
     * Callback shared by every list request; doInBackground returns null, so onResponse parses the
     * raw response text itself.
     */
    private final RequestCallBackHandler jsonHandler = new RequestCallBackHandler() {

        @Override
        public void onFailure(int i, Exception exception) {
            listView.stopRefresh(false);
            listView.stopLoadMore();
            // The pageNo > 1 guard keeps the page from falling below 1, and a failed refresh,
            // already at page 1, is left unchanged.
            if (isLoadMore && pageNo > 1) {
                pageNo--;
            }
            MyFollowFragment.this.exception.loaded();
            // Rows already on screen stay visible after a failed request; only an empty list is
            // hidden and replaced by the error display.
            if (data.size() > 0) {
                listView.setVisibility(View.VISIBLE);
            } else {
                listView.setVisibility(View.GONE);
                ToastUtils.exceptionToastWithView(MyFollowFragment.this.exception, exception);
            }
            // Hidden so a failure never looks like an empty follow list.
            noFriend.setVisibility(View.GONE);
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onResponse(Object o, HttpManager.PCResponse response) {
            String resp = response.getResponse();
            // An empty body changes nothing: the pull indicators keep running and the exception
            // view keeps its current state.
            if (!TextUtils.isEmpty(resp)) {
                JSONObject json = null;
                try {
                    json = new JSONObject(resp);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A body that fails to parse still ends the loading state, but leaves the list and
                // its pull indicators as they were.
                exception.loaded();
                if (json != null) {
                    listView.setVisibility(View.VISIBLE);
                    listView.stopRefresh(true);
                    listView.stopLoadMore();
                    FollowResult followResult = getDataFromJson(json);
                    setData(followResult);
                }

            }
        }

    };

    /**
     * On a refresh the new page replaces data; on load-more it is appended. For example, with 20
     * rows shown and a load-more reply of 20 more, data grows to 40 and the adapter is notified.
     */
    private void setData(FollowResult followResult) {
        if (followResult != null) {
            // getNumber turns a null or empty total into "0"; getDataFromJson fills it from an
            // int, so parseInt gets plain digits.
            total = Integer.parseInt(getNumber(followResult.getTotal()));
            tempData.clear();
            tempData.addAll(followResult.getFriendList());
            if (!isLoadMore) {
                data.clear();
            }
            // On an empty page the adapter is not notified and load-more keeps its state; after a
            // refresh data is then empty, so the check below shows the no-friend layout.
            if (tempData.size() > 0) {
                data.addAll(tempData);
                noFriend.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                // Load-more turns off once loaded rows reach total: with total 40, 39 rows
                // keep it on and 40 turn it off.
                listView.setPullLoadEnable(data.size() >= total ? false : true, 3);
            }
            // The empty state hides the list itself, so pull-to-refresh is not reachable until
            // another request fills data.
            if (data.size() <= 0) {
                noFriend.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
        }
    }

    private String getNumber(String number) {
        if (number == null || "".equals(number)) {
            return "0";
        }
        return number;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments come from newInstance; type is then read by initView and by every initData
        // call.
        type = getArguments().getString("type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView, called here, also sends the first page request.
        View fview = inflater.inflate(R.layout.app_my_friend_attention, null);
        initView(fview);
        return fview;
    }

    /**
     * Builds and sends the request for the current pageNo; isLoadMore picks between append and
     * replace in setData and between rollback and no rollback on failure.
     */
    private void initData(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
        if (!isLoadMore) {
            // Load-more keeps the current rows on screen instead of switching to the loading
            // state.
            exception.loading();
        }
        String url = null;
        // With no login account, or one missing its user id or session id, nothing is sent, and a
        // first-page load stays in the loading state.
        Account account = AccountUtils.getLoginAccount();
        if (account != null) {
            String uid = account.getUserId();
            String sessionId = account.getSessionId();
            if (uid != null && sessionId != null) {
                HashMap<String, String> param = new HashMap<>();
                // Every kind sends the session id in a Cookie header; the MY_FOLLOW kinds also
                // carry it, with the uid, as query parameters.
                param.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
                // The author kind uses its own endpoint with only paging parameters; the other
                // five share MY_FOLLOW and differ only in the type value sent, each adding the
                // current time in milliseconds.
                if (type.compareTo("author") == 0) {
                    url = UrlBuilder
                            .url(Urls.MY_FOCUS)
                            .param("pageNo", pageNo)
                            .param("pageSize", 20)
                            .build();
                } else if (type.compareTo("zhuanlan") == 0) {
                    url = UrlBuilder
                            .url(Urls.MY_FOLLOW)
                            .param("req_enc", "UTF-8")
                            .param("resp_enc", "utf-8")
                            .param("uid", uid)
                            .param("pageNo", pageNo)
                            .param("pageSize", 20)
                            .param("type", "ip")
                            .param(EnvUtil.COMMON_SESSION_ID_IN_PARAMS, sessionId)
                            .param("time", System.currentTimeMillis())
                            .build();
                } else if (type.compareTo("tpyh") == 0) {
                    url = UrlBuilder
                            .url(Urls.MY_FOLLOW)
                            .param("req_enc", "UTF-8")
                            .param("resp_enc", "utf-8")
                            .param("uid", uid)
                            .param("pageNo", pageNo)
                            .param("pageSize", 20)
                            .param("type", "hj")
                            .param(EnvUtil.COMMON_SESSION_ID_IN_PARAMS, sessionId)
                            .param("time", System.currentTimeMillis())
                            .build();
                } else if (type.compareTo("daren") == 0) {
                    url = UrlBuilder
                            .url(Urls.MY_FOLLOW)
                            .param("req_enc", "UTF-8")
                            .param("resp_enc", "utf-8")
                            .param("uid", uid)
                            .param("pageNo", pageNo)
                            .param("pageSize", 20)
                            .param("type", "netFriend")
                            .param(EnvUtil.COMMON_SESSION_ID_IN_PARAMS, sessionId)
                            .param("time", System.currentTimeMillis())
                            .build();
                } else if (type.compareTo("saler") == 0) {
                    url = UrlBuilder
                            .url(Urls.MY_FOLLOW)
                            .param("req_enc", "UTF-8")
                            .param("resp_enc", "utf-8")
                            .param("uid", uid)
                            .param("pageNo", pageNo)
                            .param("pageSize", 20)
                            .param("type", "sales")
                            .param(EnvUtil.COMMON_SESSION_ID_IN_PARAMS, sessionId)
                            .param("time", System.currentTimeMillis())
                            .build();
                } else if (type.compareTo("dealer") == 0) {
                    url = UrlBuilder
                            .url(Urls.MY_FOLLOW)
                            .param("req_enc", "UTF-8")
                            .param("resp_enc", "utf-8")
                            .param("uid", uid)
                            .param("pageNo", pageNo)
                            .param("pageSize", 20)
                            .param("type", "dealer")
                            .param(EnvUtil.COMMON_SESSION_ID_IN_PARAMS, sessionId)
                            .param("time", System.currentTimeMillis())
                            .build();
                }
                // Sent as a GET with the header map, forcing a network fetch; either outcome goes
                // to jsonHandler.
                HttpManager.getInstance().asyncRequest(url, jsonHandler,
                        HttpManager.RequestType.FORCE_NETWORK,
                        HttpManager.RequestMode.GET, url, param, null);
            }

        }
    }

    private void initView(View v) {
        exception = (CustomException) v.findViewById(R.id.exceptionView);
        noFriend = (LinearLayout) v.findViewById(R.id.nofriend_layout);
        listView = (PullToRefreshListView) v.findViewById(R.id.attention_listview);
        listView.setPullAndRefreshListViewListener(pullAndRefreshListViewListener);
        // Load-more starts enabled; setData switches it off once all total rows are loaded.
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setTimeTag("myfriend" + type);
        adapter = new MyFollowAdapter(getActivity(), data, type);
        listView.setAdapter(adapter);
        // Each branch opens a different screen for the tapped row, chosen by type; an empty type
        // does nothing.
        listView.setOnItemClickListener((parent, view, position, id) -> {
	SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            // List positions run one ahead of data, so position 1 reads data index 0.
            FollowModel followModel = data.get(position - 1);
            if (!TextUtils.isEmpty(type)) {
                if (type.equals("author")) {

                    //跳转作者页面
                    String url = Urls.ARTICLE_SUBJECT
                            + "?uid=" +
                            followModel.getAuthorId()
                            + "&fromapp=app"
                            + "&hiddenShareBtn=1";
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    IntentUtils.startActivity(getActivity(),
                            MyArtMainActivity.class,
                            bundle);

                } else if (type.equals("zhuanlan")) {

                    //专栏
                    IpChannelUtils.startIpChannelActivity(getActivity(),
                            followModel.getType(),
                            followModel.getKindId(),
                            followModel.getIpId(),
                            Env.versionName);

                } else if (type.equals("tpyh")) {
                    // 我关注的汽车评测系列页面
                    try {
                        // The long id is cast to int for the expertId extra; an id above
                        // 2147483647 keeps only its low 32 bits.
                        long authorId = followModel.getAuthorId();
                        int int2 = (int) authorId;
                        Bundle bundle = new Bundle();
                        bundle.putInt("expertId", int2);
                        IntentUtils.startActivity(getActivity(), ExpertSubjectNewActivity.class, bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (type.equals("daren")) {
                    CommunityContentUtils.toPersonPage(getActivity(), String.valueOf(followModel.getAuthorId()), followModel.getAuthorName(), "关注列表页");
                } else if (type.equals("saler")) {
                    if (followModel == null) {
                        return;
                    }
                    // A row flagged deleted offers the unfollow dialog instead of opening the
                    // salesperson page.
                    if (followModel.isDelete) {
                        //显示删除弹框
                        showDeleteSaleDialog(followModel.getAuthorId());
                        return;
                    }
                    //销售代表
                    try {
                        Bundle bundle = new Bundle();
                        // The current user id is appended only when someone is logged in, e.g.
                        // giving ...&askType=other&userId=<id>.
                        String url = Urls.SALES_PAGE + "?salesId=" + followModel.getAuthorId() + "&type=live&askType=other";
                        if (AccountUtils.isLogin()) {
                            String userId = AccountUtils.getUserId();
                            url += "&" + "userId=" + userId;
                        }
                        bundle.putString("url", url);
                        IntentUtils.startActivity(getActivity(), PersonMainActivity.class, bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (type.equals("dealer")) {
                    // A dealer with vip "-1", or a qualification other than "1", opens the
                    // car-model dealer page with the followed serial; any other dealer opens the
                    // dealer main page with only the dealer id.
                    if ("-1".equals(followModel.getVip()) || !"1".equals(followModel.getQualifaction())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("dealerId", "" + followModel.getAuthorId());
                        bundle.putString("carSerialId", followModel.getSerialId());
                        // 如果不是4s店，或者非品牌经销商
                        IntentUtils.startActivity(getActivity(), CarModelDealerActivity.class, bundle);
                    } else {
                        // 进入4s店
                        Bundle bundle = new Bundle();
                        bundle.putString("dealerId", "" + followModel.getAuthorId());
                        IntentUtils.startActivity(getActivity(), DealerMainActivity.class, bundle);
                    }

                }
            }
        });
        // Retry from the error view starts again as a fresh first-page load.
        exception.setClickReLoadListener(() -> {
            pageNo = 1;
            initData(false);
        });
        // First request once the views exist; onResume then asks for page 1 again.
        pageNo = 1;
        initData(false);
    }

    /**
     * Confirming unfollows the given id through cancelFocus; cancelling only records the click and
     * closes the dialog.
     */
    private void showDeleteSaleDialog(long authorId) {
        //显示删除弹框
        new BaseAlertDialog(getActivity())
                .title(getString(R.string.sale_delete_dialog_content))
                .cancelable(true)
                .content("")
                .positiveButton(getString(R.string.delete), (dialog, which) -> {
SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    cancelFocus(authorId);
                })
                .negativeButton(getString(R.string.cancel_tips), (dialog, which) -> {
SensorsDataAutoTrackHelper.trackDialog(dialog, which);

                })
                .show();
    }

    private void cancelFocus(long authorId) {
        // One loading dialog is created and reused across deletions, and the isShowing check keeps
        // repeated taps from showing it twice.
        if (loadingDialog == null) {
            loadingDialog = new AlivcCircleLoadingDialog(getActivity(), 0);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        // Both callbacks end in handlerDeleteResult; a reply counts as success only with response
        // code 200, so a null response or any other code shows the failure toast.
        NetworkModule.follow(String.valueOf(authorId), 0, false, new SimpleRequestCallBackHandler() {
            @Override
            public void onFailure(int errorType, Exception e) {
                super.onFailure(errorType, e);
                handlerDeleteResult(false);
            }

            @Override
            public void onResponse(Object obj, HttpManager.PCResponse pcResponse) {
                handlerDeleteResult(pcResponse != null && pcResponse.getCode() == 200);
            }
        });

    }

    /**
     * Dismisses the loading dialog and either reloads the list or shows a failure toast.
     */
    private void handlerDeleteResult(boolean success) {
        Activity activity = getActivity();
        // A result that arrives after the fragment has lost its activity, or while the activity is
        // finishing, is dropped and the dialog is left as it is.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // On success the whole list reloads from page 1, so the unfollowed row disappears from
        // what the server returns.
        if (success) {
            //删除订阅成功刷新页面
            RefreshData();
        } else {
            ToastUtils.showShortToast(getActivity(), getString(R.string.sale_delete_fail_tips));
        }
    }


    PullToRefreshListView.PullAndRefreshListViewListener pullAndRefreshListViewListener = new PullToRefreshListView.PullAndRefreshListViewListener() {

        @Override
        public void onRefresh() {
            // Pull-down starts again at page 1 and replaces the shown rows.
            pageNo = 1;
            initData(false);
        }

        @Override
        public void onLoadMore() {
            // pageNo advances before the request and is rolled back if the request fails, so
            // the next attempt asks for the same page again.
            pageNo++;
            initData(true);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment reloads page 1 as a fresh list, dropping pages added by
        // load-more.
        pageNo = 1;
        initData(false);
    }

    /**
     * Turns the reply into a FollowResult whose rows carry the fields the item-click handler
     * reads. Missing numbers read as 0 and missing strings as empty text; for example,
     * {"page":2,"size":20,"total":45} gives page 2, size 20, total 45.
     */
    private FollowResult getDataFromJson(JSONObject json) {
        FollowResult result = new FollowResult();
        // Both pageNo/pageSize and page/size key names are accepted, with pageNo and pageSize
        // checked first.
        int pageNo = json.optInt(json.has("pageNo") ? "pageNo" : "page");
        int pageSize = json.optInt(json.has("pageSize") ? "pageSize" : "size");
        result.setPageNo(String.valueOf(pageNo));
        result.setPageSize(String.valueOf(pageSize));
        int total = json.optInt("total");
        result.setTotal(String.valueOf(total));
        // total is also written straight to the fragment here, before setData reads it again from
        // the result.
        this.total = json.optInt("total");
        ArrayList<FollowModel> tempData = new ArrayList<>();
        // A missing or non-array data field yields an empty row list, which setData treats as an
        // empty page.
        JSONArray jsonArray = json.optJSONArray("data");
        if (jsonArray != null) {
            int size = jsonArray.length();
            for (int i = 0; i < size; i++) {
                FollowModel model = new FollowModel();
                try {
                    JSONObject js = (JSONObject) jsonArray.get(i);
                    if (js != null) {
                        long authorId = js.optLong("authorId");
                        String authorName = js.optString("authorName");
                        String headPic = js.optString("headPic");
                        String ipId = js.optString("ipId");
                        String type = js.optString("type");
                        String kindId = js.optString("kindId");
                        String serialId = js.optString("serialId");
                        String vip = js.optString("vip");
                        String qualifaction = js.optString("qualifaction");

                        model.setAuthorId(authorId);
                        model.setAuthorName(authorName);
                        model.setHeadPic(headPic);
                        model.setIpId(ipId);
                        model.setKindId(kindId);
                        model.setSerialId(serialId);
                        model.setQualifaction(qualifaction);
                        model.setVip(vip);
                        model.setType(type);
                        tempData.add(model);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        result.setFriendtList(tempData);
        return result;
    }

    private boolean isLoading = false;

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    /**
     * Clears the adapter's rows and reloads page 1; does nothing until initView has created the
     * adapter.
     */
    public void RefreshData() {
        if (adapter != null) {
            adapter.clearData();
            pageNo = 1;
            initData(false);
        }
    }
}
