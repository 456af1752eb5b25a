/*
 * Shows the logged-in user's replies as a paged, pull-to-refresh list. On creation it registers on
 * the event bus, sets up the list, reads page 1 from cache with FORCE_CACHE, and then starts a
 * header refresh that fetches from the network through loadData. Pulling down reloads page 1 and
 * loading more works out the next page from how many rows the adapter holds. Both response paths
 * parse into a MyMessageObj, clear or append to myMessages (the same list the adapter draws from),
 * record page numbers, and call showOrHideExceptionView to choose between the list and the empty
 * view. A ReplySuccessEvent marks one row as replied.
 */
package cn.com.fentara.android.browser.module.informationcenter.mymessage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.bbs.event.ReplySuccessEvent;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AsyncDownloadUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplyToMeFragment extends BaseFragment {
    private ReplyToMeAdapter adapter;
    private String baseUrl;
    /**
     * The last parsed response; while it is null showOrHideExceptionView hides the list.
     */
    private MyMessageObj messageObj;
    /**
     * Filled from the response's getTotalCount and used in loadData as the upper bound for the
     * next pageNo.
     */
    private int pageCount;
    private String url;
    private CustomException exceptionView = null;
    private LinearLayout noMessageLayout = null;
    private PullToRefreshListView listView;
    /**
     * The same list object is handed to the adapter, so clear and addAll here change what the
     * adapter shows once it is notified.
     */
    private ArrayList<MyMessage> myMessages = new ArrayList<MyMessage>();
    /**
     * Records whether the request in flight is a load-more, so callbacks know whether to append or
     * replace and whether to roll back pageNo.
     */
    private boolean isAddMore = false;
    /**
     * Set once refresh() has started a header refresh and reset nowhere, so refresh() takes effect
     * at most once per fragment instance.
     */
    private boolean isRefresh = false;
    private int pageNo = 1;
    /**
     * Matches the pageSize=20 written into the request URLs; loadData uses it to turn the row
     * count into a page number.
     */
    private int pageSize = 20;

    public static ReplyToMeFragment newInstance() {
        ReplyToMeFragment newFragment = new ReplyToMeFragment();
        return newFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reply_to_me_fragment, null);
        // Registered for ReplySuccessEvent here and unregistered in onDestroyView; keep the two calls
        // paired.
        BusProvider.getEventBusInstance().register(this);
        // baseUrl and the views from initView must be ready before loadCacheData, because it
        // builds its URL from baseUrl and its callback touches the list and exception views.
        baseUrl = Urls.MY_TOPIC_REPLY;
        initView(view);
        loadCacheData();
        return view;
    }

    private void initView(View view) {
        listView = (PullToRefreshListView) view.findViewById(R.id.reply_to_me_lv);
        exceptionView = (CustomException) view.findViewById(R.id.exceptionView);
        noMessageLayout = (LinearLayout) view.findViewById(R.id.reply_no_message_layout);
        adapter = new ReplyToMeAdapter(getActivity());
        listView.setTimeTag("ReplyToMeFragment");
        listView.setAdapter(adapter);
        // Enables the load-more footer; pulling down calls loadData(false) and reaching the footer
        // calls loadData(true).
        listView.setPullLoadEnable(true);
        listView.setPullAndRefreshListViewListener(new PullToRefreshListView.PullAndRefreshListViewListener() {
            @Override
            public void onRefresh() {
                loadData(false);
            }

            @Override
            public void onLoadMore() {
                loadData(true);
            }
        });
        exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                // Retrying from the error view always starts again at page 1.
                pageNo = 1;
                loadData(false);
            }
        });
    }

    /**
     * A worked load-more: with 40 rows, ceil(40/20)+1 = 3; if pageNo is already 3 or more the call
     * returns and no request is sent. With 45 rows the next page is ceil(2.25)+1 = 4.
     */
    private void loadData(boolean AddMore) {
        exceptionView.loading();
        isAddMore = AddMore;
        if (isAddMore) {
            // The float cast matters: integer division would truncate before ceil, so a partial
            // page would not count.
            int downloadPage = (int) Math.ceil(((float) adapter.getCount() / pageSize)) + 1;

            if (downloadPage <= pageNo) {
                exceptionView.loaded();
                return;
            }
            pageNo = downloadPage;
            // Stops, and hides the footer, once the computed page passes pageCount.
            if (pageNo > pageCount) {
                exceptionView.loaded();
                listView.hideFooterView();
                return;
            }
        } else {
            pageNo = 1;
        }
        String sessionId = "";
        // Requests go out only for a logged-in account; otherwise loading just ends and the views
        // are updated.
        if (AccountUtils.isLogin(getActivity())) {
            Account account = AccountUtils.getLoginAccount(getActivity());
            if (account != null && !account.getSessionId().equals("")) {
                sessionId = account.getSessionId();
            }
            // The session id is sent both in the query string and as a Cookie header.
            url = baseUrl + "?pageSize=20&pageNo=" + pageNo + "&" + EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId;
            hideEmptyView();
            Map<String, String> headers = new HashMap<String, String>();
            if (!TextUtils.isEmpty(account.getSessionId())) {
                headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());

            }
            // NETWORK_FIRST request whose result is handled by httpHanler.
            HttpManager.getInstance().asyncRequest(url, httpHanler, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, url, headers, null);
        } else {
            exceptionView.loaded();
            showOrHideExceptionView();
        }
    }

    /**
     * Shows cached page 1 at once. On a cache response the flow ends in refresh(), and on failure
     * in the list's own refresh, so a network load follows either way; with no account it goes
     * straight to refresh().
     */
    private void loadCacheData() {
        pageNo = 1;
        Account account = AccountUtils.getLoginAccount(getActivity());
        if (account == null) {
            refresh();
            return;
        }
        url = baseUrl + "?pageSize=20&pageNo=" + pageNo + "&" + EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId();
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public void onFailure(int errorCode, Exception error) {
                listView.refresh();
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }

            @Override
            public void onResponse(Object obj, HttpManager.PCResponse response) {
                exceptionView.loaded();
                String data = response.getResponse();
                // An empty cache body skips parsing but still reaches refresh() below.
                if (data != null && data.length() > 0) {
                    try {
                        JSONObject json = new JSONObject(data);
                        messageObj = MyMessageUtil.getMyMessage(json);
                        if (messageObj.getMyMessages() != null) {
                            // isAddMore is still false on the first load, so the list is replaced.
                            if (!isAddMore) {
                                myMessages.clear();
                            }
                            myMessages.addAll(messageObj.getMyMessages());
                            pageNo = messageObj.getPageNo();
                            pageCount = messageObj.getTotalCount();
                            adapter.setData(myMessages);
                        } else {
                            ToastUtils.getDataFailure(getActivity());
                        }
                        showOrHideExceptionView();
                    } catch (JSONException e) {
                        showOrHideExceptionView();
                        AsyncDownloadUtils.exceptionHandler(exceptionView, e);
                        e.printStackTrace();
                    }
                }
                // Starts the network refresh after the cached page has been shown.
                refresh();
            }
        }, HttpManager.RequestType.FORCE_CACHE, HttpManager.RequestMode.GET, url, headers, null);

    }

    /**
     * Three cases: nothing parsed hides the list; rows present shows the list and hides the empty
     * layout; a parsed but empty result hides the list and shows the empty layout.
     */
    private void showOrHideExceptionView() {
        if (messageObj == null) {
            listView.setVisibility(View.INVISIBLE);
        } else if (myMessages != null && myMessages.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            noMessageLayout.setVisibility(View.INVISIBLE);
        } else {
            listView.setVisibility(View.INVISIBLE);
            noMessageLayout.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
        listView.stopLoadMore();
        // The refresh header is stopped only for a full reload; load-more only needs the footer
        // stopped above.
        if (!isAddMore) {
            listView.stopRefresh(true);
        }
    }

    public void refresh() {
        if (!isRefresh) {
            hideEmptyView();
            listView.showHeaderAndRefresh();
            isRefresh = true;
        }
    }

    private void hideEmptyView() {
        noMessageLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Handles network responses for both refresh and load-more, reading isAddMore to decide
     * between replacing and appending.
     */
    private RequestCallBackHandler httpHanler = new RequestCallBackHandler() {

        @Override
        public void onResponse(Object obj, HttpManager.PCResponse reponse) {
            // An empty body skips every step below.
            if (!TextUtils.isEmpty(reponse.getResponse())) {
                JSONObject json = null;
                try {
                    json = new JSONObject(reponse.getResponse());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                messageObj = MyMessageUtil.getMyMessage(json);

                exceptionView.loaded();
                if (messageObj != null) {
                    if (!isAddMore) {
                        myMessages.clear();
                    }
                    // A response with no message list still updates the page numbers.
                    if (messageObj.getMyMessages() != null) {
                        myMessages.addAll(messageObj.getMyMessages());
                    }
                    pageNo = messageObj.getPageNo();
                    pageCount = messageObj.getTotalCount();
                    adapter.setData(myMessages);
                } else {
                    ToastUtils.getDataFailure(getActivity());
                }

                showOrHideExceptionView();

            }

        }

        @Override
        public void onFailure(int errorCode, Exception error) {
            exceptionView.loaded();
            if (isAddMore) {
                // Rolls back a failed load-more page so it is retried: pageNo 2 moves to 3, the
                // request fails and pageNo returns to 2, and with 40 rows the next load-more
                // computes 3 again.
                pageNo--;
            }
            // With rows already on screen the error is a toast; with none it is shown in the
            // exception view.
            if (myMessages.size() > 0) {
                ToastUtils.exceptionToast(getActivity(), error);
            } else {
                ToastUtils.exceptionToastWithView(exceptionView, error);
            }

            showOrHideExceptionView();
            ToastUtils.showNetworkException(getActivity());

        }

        @Override
        public Object doInBackground(HttpManager.PCResponse httpResponse) {
            return null;
        }
    };


    /**
     * 回复成功后将对应item标记为已回复
     */
    public void onEvent(ReplySuccessEvent replySuccessEvent) {
        //设置已回复。
        int position = replySuccessEvent.getPosition();
        // The position indexes myMessages directly and must be in range; the adapter is then
        // notified so the row redraws with the replied marker.
        myMessages.get(position).setReply(true);
        adapter.setData(myMessages);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView, so each created view registers once and the
        // fragment stops getting events once its view is gone.
        BusProvider.getEventBusInstance().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
