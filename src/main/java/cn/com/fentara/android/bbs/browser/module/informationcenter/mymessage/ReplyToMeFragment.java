/*
 * Shows a paged, pull-to-refresh list of replies for the logged-in account, reading either the
 * full reply feed or the unanswered feed depending on the type argument. loadData works out which
 * page to ask for, saves the current page in pageNoBefore, and sends a GET that carries the
 * session cookie. The shared httpHanler callback parses the JSON, then either replaces myMessages
 * or appends to it, and takes pageNo and pageCount from the server. Every response, failure or
 * logged-out path ends in showOrHideExceptionView, which picks the list or the empty layout and
 * stops the refresh and load-more indicators. reFreshList reads static flags on
 * MyMessageActivityNew to mark a single row as replied without reloading.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.mymessage;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.widget.CustomException;
import cn.com.fentara.android.bbs.common.widget.refreshlist.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 回复我的帖子
 */

public class ReplyToMeFragment extends Fragment {
    /**
     * A value of 2 selects the unanswered URL and the unanswered parser; any other value,
     * including the 0 left by the no-argument newInstance, uses the general reply feed.
     */
    private int type;  //1回复  2未回复
    private PullToRefreshListView listView;
    private CustomException exceptionView = null;
    private ReplyToMeAdapter adapter;
    private String baseUrl;
    private String url;    //回帖请求URL
    private LinearLayout noMessageLayout = null;
    private ArrayList<MyMessage> myMessages = new ArrayList<>();   //回帖消息
    /**
     * Last parsed response; it stays null until a response parses, and while it is null
     * showOrHideExceptionView hides the list.
     */
    private MyMessageObj messageObj;
    /**
     * Total pages reported by the server; it is 0 before the first response, so a load-more at
     * that point returns at the pageNo > pageCount check.
     */
    private int pageCount;
    private boolean isAddMore = false;     //用于标记当前点击的是加载更多（做addAll追加）还是刷新（对myMessages赋值）
    private boolean isRefresh = false;    //用于标识当前页面是否正在刷新中
    private int pageNo = 1;
    /**
     * Divides the adapter's item count to work out the next page; the request itself sends the
     * literal 20.
     */
    private int pageSize = 20;
    private int pageNoBefore;  //保存最后一次访问的页码

    /** Without arguments: type stays 0, the reply list of the message centre. */
    public static ReplyToMeFragment newInstance() {
        return new ReplyToMeFragment();
    }

    /**
     * type is stored in the arguments Bundle and read back in onCreate.
     */
    public static ReplyToMeFragment newInstance(int type) {
        ReplyToMeFragment replyToMeFragment = new ReplyToMeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        replyToMeFragment.setArguments(bundle);
        return replyToMeFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            // If arguments exist but lack the key, type falls back to 1.
            type = getArguments().getInt("type", 1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lib_reply_to_me_fragment, null);
        // baseUrl must be set before loadData below, which builds the request URL from it.
        if(type == 2) {
            baseUrl = Urls.MY_TOPIC_REPLY_NOT_READ;  //回复我的 回复
        } else {
            baseUrl = Urls.MY_TOPIC_REPLY;     //回复我的 帖子
        }
        initView(view);
        // The first load behaves as a refresh: page 1, and the list is replaced.
        loadData(false);
        return view;
    }

    private void initView(View view) {
        listView = (PullToRefreshListView) view.findViewById(R.id.reply_to_me_lv);
        exceptionView = (CustomException) view.findViewById(R.id.exceptionView);
        noMessageLayout = (LinearLayout) view.findViewById(R.id.reply_no_message_layout);
        adapter = new ReplyToMeAdapter(getActivity());
        listView.setTimeTag("ReplyToMeFragment");
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(true);
        // Pull-down reloads page 1 and replaces the list; pull-up asks for the next page and
        // appends to it.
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
                pageNo = 1;
                loadData(false);
            }
        });
    }

    /**
     * With addMore the page is derived from what is already shown, for example 45 items gives
     * ceil(45/20)+1 = 4. If that page is not beyond pageNo, the last page added no new rows (say
     * page 3 came back all duplicates, leaving 40 items, so currentPage is 3 again), and the call
     * only stops the footer. If the page exceeds pageCount, the footer is hidden because there is
     * nothing more to load.
     */
    private void loadData(boolean addMore) {
        exceptionView.loading();
        isAddMore = addMore;
        // Saved before pageNo changes so that a failure, an empty body or a logged-out state can
        // restore it.
        pageNoBefore = pageNo;      //保存本次页码，若加载失败则返回到上页
        //如果加载更多且当前已有数据量超过所有数据量则不进入请求直接返回，否则获取追加页数据
        if (isAddMore) {
            int currentPage = (int) Math.ceil((float) adapter.getCount() / pageSize) + 1;
            if (currentPage <= pageNo) {
                exceptionView.loaded();
                listView.stopLoadMore();
                return;
            }else {
                pageNo = currentPage;
                if(pageNo > pageCount){
                    exceptionView.loaded();
                    listView.hideFooterView();
                    return;
                }
            }
        } else {
            pageNo = 1;
        }

        // Without a login no request is sent; the page is restored and the view state is
        // recomputed, which hides the list while messageObj is still null.
        if (AccountUtils.isLogin(getActivity())) {
            Account account = AccountUtils.getLoginAccount(getActivity());
            // url is kept in a field because onDestroy passes it to HttpManager.cancelRequest.
            url = UrlBuilder.url(baseUrl)
                    .param("pageSize", 20)
                    .param("pageNo", pageNo)
                    .build();
            hideEmptyView();
            Map<String, String> headers = new HashMap<String, String>();
            // The cookie header is added only when the account has a non-empty session id.
            if (!TextUtils.isEmpty(account.getSessionId())) {
                headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
            }
            HttpManager.getInstance().asyncRequest(url, httpHanler, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, url, headers, null);
        } else {
            exceptionView.loaded();
            pageNo = pageNoBefore;
            showOrHideExceptionView();
        }
    }

    /**
     * One handler serves every load, so isAddMore as read here reflects the most recent loadData
     * call.
     */
    private RequestCallBackHandler httpHanler = new RequestCallBackHandler() {
        @Override
        public Object doInBackground(HttpManager.PCResponse pcResponse) {
            return null;
        }

        @Override
        public void onFailure(int i, Exception e) {
            exceptionView.loaded();
            // With rows already shown, the error goes to a toast; with none, it is shown in the
            // exception view.
            if(myMessages.size() > 0){
                ToastUtils.exceptionToast(getActivity(),e);
            }else{
                ToastUtils.exceptionToastWithView(exceptionView, e);
            }
            pageNo = pageNoBefore;    //请求失败时还原页码到请求之前的状态
            showOrHideExceptionView();
            ToastUtils.showNetworkException(getActivity());
        }

        @Override
        public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
            // An empty body skips the parsing below and only ends the loading state.
            if (!TextUtils.isEmpty(pcResponse.getResponse())) {
                JSONObject jsonObject = null;
                try {
                    // A parse error is only logged; jsonObject stays null and is still passed to
                    // the parser below.
                    jsonObject = new JSONObject(pcResponse.getResponse());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(type == 2){
                    messageObj = MyMessageUtil.getMyMessageNoRead(jsonObject);
                }else {
                    messageObj = MyMessageUtil.getMyMessage(jsonObject);
                }
                exceptionView.loaded();
                Fragment fragment = getParentFragment();
                if (messageObj != null && messageObj.getMyMessages() != null) {
                    // A refresh replaces the whole list. A load-more keeps only the new items
                    // whose floorId is not already present, comparing each one against every
                    // existing row.
                    if (!isAddMore) {
                        myMessages.clear();
                        myMessages.addAll(messageObj.getMyMessages());
                    } else {//加载更多的时候
                        for (int i = 0; i < messageObj.getMyMessages().size(); i++) {
                            MyMessage myMessage = messageObj.getMyMessages().get(i);
                            boolean isHave = false;
                            for (MyMessage myMessage1 : myMessages) {
                                if (myMessage.getFloorId().equals(myMessage1.getFloorId())) {
                                    isHave = true;
                                    break;
                                }
                            }
                            if (!isHave) {
                                myMessages.add(myMessage);
                            }
                        }
                    }
                    // The server's page number and page count replace the local values, and the
                    // next load-more is computed from them.
                    pageNo = messageObj.getPageNo();
                    pageCount = messageObj.getPageCount();
                    adapter.setData(myMessages, type);
                    // The host activity is cast to MyMessageActivityNew and used only while the
                    // fragment is attached.
                    if(getActivity() != null)
                    ((MyMessageActivityNew)getActivity()).showBgView();
                    // Label rule: a total from 1 to 9999 is shown as a number, 0 or below shows
                    // the bare label, and for example 12345 shows as 9999+.
                    if (type == 2 && fragment instanceof ReplyFragment) {
                        ReplyFragment replyFragment = (ReplyFragment) fragment;
                        if (replyFragment.replyShowUnRead != null) {
                            int total = messageObj.getTotal();
                            if (total > 0 && total <= 9999){
                                replyFragment.replyShowUnRead.setText("只看未回复(" + messageObj.getTotal() + ")");
                            }else if(total <= 0) {
                                replyFragment.replyShowUnRead.setText("只看未回复");
                            }else {
                                replyFragment.replyShowUnRead.setText("只看未回复(" + "9999+" + ")");  //大于9999的数字不显示
                            }
                        }
                    }
                } else {
                    ToastUtils.getDataFailure(getActivity());
                    // Even when there is no list, a page-1 unanswered load that produced an object
                    // still updates the parent's label from its total.
                    if (type == 2 && !isAddMore && messageObj != null && fragment instanceof ReplyFragment) {
                        ReplyFragment replyFragment = (ReplyFragment) fragment;
                        if (replyFragment.replyShowUnRead != null) {
                            int total = messageObj.getTotal();
                            if (total > 0 && total <= 9999){
                                replyFragment.replyShowUnRead.setText("只看未回复(" + messageObj.getTotal() + ")");
                            }else if(total <= 0) {
                                replyFragment.replyShowUnRead.setText("只看未回复");
                            }else {
                                replyFragment.replyShowUnRead.setText("只看未回复(" + "9999+" + ")");  //大于9999的数字不显示
                            }
                        }
                    }
                }
                showOrHideExceptionView();

            } else {
                // An empty body restores the previous page and changes no data.
                exceptionView.loaded();
                pageNo = pageNoBefore;
                showOrHideExceptionView();
            }
        }
    };

    /**
     * A null messageObj hides the list and leaves the empty layout as it is. Load-more is always
     * stopped, but the refresh header is stopped and isRefresh cleared only after a page-1 load,
     * and that is what lets refresh() run again.
     */
    private void showOrHideExceptionView() {
        if(messageObj == null) {
            listView.setVisibility(View.INVISIBLE);
        } else if(myMessages != null && myMessages.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            noMessageLayout.setVisibility(View.INVISIBLE);
        }else {
            listView.setVisibility(View.INVISIBLE);
            noMessageLayout.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
        listView.stopLoadMore();
        if (!isAddMore) {
            listView.stopRefresh(true);
            isRefresh = false;
        }
    }

    /**
     * Shows the header and starts a refresh. isRefresh is cleared when a page-1 load ends, so calls
     * made while a refresh is running do nothing.
     */
    public void refresh() {
        if(!isRefresh) {
            hideEmptyView();
            listView.showHeaderAndRefresh();
            isRefresh = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Applies a reply made elsewhere to the row at the index stored on MyMessageActivityNew. The
     * static flags are cleared only when that index falls inside the list, so an out-of-range
     * index leaves them set for a later call. The unanswered view needs both of its flags to be
     * set.
     */
    public void reFreshList() {
        if (type == 1) {//回复
            if (MyMessageActivityNew.isReply ) {
                if (myMessages.size() > MyMessageActivityNew.replyPosition) {//尽量用完整的条件来判断数组的状态
                    myMessages.get(MyMessageActivityNew.replyPosition).setReply(true);
                    adapter.setData(myMessages, type);
                    adapter.notifyDataSetChanged();
                    MyMessageActivityNew.isReply = false;
                    MyMessageActivityNew.replyPosition = -1;
                }
            }
        } else if (type == 2) {//未回复
            if (MyMessageActivityNew.isReplyNoRead) {
                if (MyMessageActivityNew.isReplyNoRead1) {
                    if (myMessages.size() > MyMessageActivityNew.replyPosition1) {//尽量用完整的条件来判断数组的状态
                        myMessages.get(MyMessageActivityNew.replyPosition1).setReply(true);
                        adapter.setData(myMessages, type);
                        adapter.notifyDataSetChanged();
                        MyMessageActivityNew.isReplyNoRead = false;
                        MyMessageActivityNew.isReplyNoRead1 = false;
                        MyMessageActivityNew.replyPosition1 = -1;
                    }
                }

            }
        }
    }

    /**
     * Called before each request so the empty layout does not stay visible behind a loading list.
     */
    private void hideEmptyView() {
        noMessageLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any outstanding request, using the URL saved by the last loadData.
        HttpManager.cancelRequest(url);
    }
}
