/*
 * Lists the logged-in user's system messages in a pull-to-refresh list, 20 per page. initData
 * sends a GET request carrying the session id both as a query parameter and as a cookie.
 * httpHandler parses the reply through SystemMessageUtil, replaces or extends datas depending on
 * isAddMore, and takes pageNo, pageCount and total from the server. Each parsed reply also fires
 * clearNewMsg, a POST whose reply is ignored. Load-more increments pageNo before initData, and the
 * failure path decrements it again.
 */
package cn.com.fentara.android.browser.module.informationcenter.systemmessage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemMessageActivity extends BaseFragmentActivity {
    
    private PullToRefreshListView listView;
    private SystemMessageAdapter adapter;
    /**
     * Last parsed reply; it stays null until the first parse succeeds, and while it is null
     * showOrHideExceptionView keeps the list invisible.
     */
    private SystemMessageObj messageObj;
    private RelativeLayout noData;
    private TextView app_top_banner_centre_text;
    private FrameLayout backLayout;
    private int total;
    private int pageNo;
    private int pageCount;
    private CustomException exceptionView = null;
    private ArrayList<SystemMessage> datas = new ArrayList<SystemMessage>();
    /**
     * Set by initData and read by the handler, so a reply knows whether to clear datas first and
     * whether a failure must roll pageNo back.
     */
    private boolean isAddMore = false;
    private RequestCallBackHandler httpHandler = new RequestCallBackHandler(){

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
           return null;
        }

        @Override
        public void onResponse(Object result, HttpManager.PCResponse response) {
            if (!TextUtils.isEmpty(response.getResponse())) {
                try {
                    JSONObject root = new JSONObject(response.getResponse());
                    exceptionView.loaded();
                    messageObj = SystemMessageUtil.getMyMessage(root);
                    // Taken from the root first so the pull-load check below still has a value
                    // when messageObj is null; it is overwritten from messageObj when that exists.
                    total = root.optInt("total");
                    if(messageObj != null) {
                        // On refresh the old rows are dropped before the new page is added.
                        if(!isAddMore) datas.clear();
                        listView.stopRefresh(true);
                        listView.stopLoadMore();
                        if(messageObj.getMyMessages() == null || messageObj.getMyMessages().size() == 0) {
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            datas.addAll(messageObj.getMyMessages());
                            noData.setVisibility(View.GONE);
                        }
                        // The server's paging values replace the local ones, and initData later
                        // compares pageNo with this pageCount.
                        pageNo = messageObj.getPageNo();
                        pageCount = messageObj.getPageCount();
                        total = messageObj.getTotal();
                        adapter.setData(datas);
                        adapter.notifyDataSetChanged();
                        // Runs after every parsed page, including load-more pages.
                        clearNewMsg();
                    } else {
                        ToastUtils.getDataFailure(SystemMessageActivity.this);
                    }
                    // For example, 40 shown rows with total 40 turn load-more off, while 20 of 40
                    // keep it on.
                    if(datas.size() >= total) {
                        listView.setPullLoadEnable(false);
                    } else {
                        listView.setPullLoadEnable(true);
                    }
                    showOrHideExceptionView();
                } catch (JSONException e) {
                    e.printStackTrace();
                    exceptionView.loaded();
                    showOrHideExceptionView();
                    ToastUtils.getDataFailure(SystemMessageActivity.this);
                    listView.stopRefresh(false);
                    listView.stopLoadMore();
                }
            }
        }

        @Override
        public void onFailure(int statusCode, Exception error) {
            // onLoadMore already incremented pageNo, so a failed load-more steps it back and the
            // next attempt asks for the same page again.
            if(isAddMore) pageNo--;
            exceptionView.loaded();
            showOrHideExceptionView();
            // With rows on screen the error is only a toast; with none it is shown in the
            // exception view with its reload option.
            if(datas.size() > 0) {
                ToastUtils.exceptionToast(SystemMessageActivity.this, error);
            } else {
                ToastUtils.exceptionToastWithView(exceptionView, error);
            }
            listView.stopRefresh(false);
            listView.stopLoadMore();
        }
        
    };
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.infor_center_system_message_activity);
        CountUtils.incCounterAsyn(Config.COUNTER_PERSONAL_CENTER);
        initView();
    }
    
    private void initView() {
        noData = (RelativeLayout)findViewById(R.id.nodata_layout);
        listView = (PullToRefreshListView)findViewById(R.id.system_msg_listview);
        backLayout = (FrameLayout)findViewById(R.id.app_top_banner_left_layout);
        app_top_banner_centre_text = (TextView)findViewById(R.id.app_top_banner_centre_text);
        app_top_banner_centre_text.setText(R.string.infor_center_system_msg_title);
        exceptionView = (CustomException)findViewById(R.id.exceptionView);
        // The adapter calls these around its own work: onShow dims the window to half opacity and
        // shows the loading state, and onHide restores both.
        adapter = new SystemMessageAdapter(this, new IProgressDialog() {
            
            @Override
            public void onShow() {
                setParentAlpha(0.5f);
                exceptionView.loading();
            }
            
            @Override
            public void onHide() {
                setParentAlpha(1.0f);
                exceptionView.loaded();
            }
        });
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setPullAndRefreshListViewListener(pullAndRefreshListViewListener);
        listView.setTimeTag("SystemMessageActivity");
        // The request is asynchronous, so attaching the adapter after this call still happens
        // before the reply is handled.
        initData(false);
        adapter.setData(datas);
        listView.setAdapter(adapter);
        backLayout.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Reload always starts over from the first page.
        exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            
            @Override
            public void reLoad() {
                pageNo = 1;
                initData(false);
            }
        });
    }
    
    /**
     * Changes the alpha of the whole activity window, not just one view.
     */
    private void setParentAlpha(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }
    
    
    /**
     * For load-more, pageNo was already incremented by onLoadMore. With pageCount 3 and page 3
     * shown, pageNo becomes 4, so the footer is hidden and no request is sent. A refresh forces
     * page 1.
     */
    private void initData(boolean isAddMores){
        isAddMore = isAddMores;
        if(isAddMore) {
            if(pageNo > pageCount) {
                listView.hideFooterView();
                return;
            }
        } else {
            pageNo = 1;
        }
        Account account = AccountUtils.getLoginAccount(this);
        String url = UrlBuilder.url(Urls.GET_SYS_NOTICE_URL)
                .param("status", "-1")
                .param(EnvUtil.COMMON_SESSION_ID_IN_PARAMS, account.getSessionId())
                .param("v", "4.6.0")
                .param("pageNo", pageNo)
                .param("pageSize",20)
                .build();
        Map<String, String> cookies = new HashMap<String, String>();
        // The cookie is added only when a session id exists; the query parameter is sent either
        // way.
        if(!TextUtils.isEmpty(account.getSessionId())){
            cookies.put("Cookie",EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
        }
        HttpManager.getInstance().asyncRequest(url, httpHandler,
                HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, url, cookies,null);
    }
    
    /**
     * Sends a POST with fixed messageType and typeIds values and the session cookie. Both
     * callbacks are empty, so its outcome never affects the screen.
     */
    private void clearNewMsg() {
        String sessionId = AccountUtils.getLoginAccount(this).getSessionId();
        String url = UrlBuilder.url(Urls.CLEAR_SYSTEM_MESSAGE_URL)
                .param("messageType",1)
                .param("typeIds",2004)
                .param("req_enc","UTF-8")
                .param("resp_enc","UTF-8").build();
        Map<String, String> cookies = new HashMap<String, String>();
        cookies.put("Cookie",EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            
            @Override
            public void onResponse(Object result, HttpManager.PCResponse response) {
                
            }
            
            @Override
            public void onFailure(int statusCode, Exception error) {
                
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, url, cookies, null);
    }
    
    /**
     * The list is visible only when a reply has been parsed and has rows. Load-more is always
     * stopped, and refresh is stopped as successful only for non-load-more requests.
     */
    private void showOrHideExceptionView() {
        if(messageObj == null) {
            listView.setVisibility(View.INVISIBLE);
        } else {
            if(datas != null && datas.size() > 0) {
                listView.setVisibility(View.VISIBLE);
            } else {
                listView.setVisibility(View.INVISIBLE);
            }
        }
        adapter.notifyDataSetChanged();
        listView.stopLoadMore();
        if(!isAddMore) {
            listView.stopRefresh(true);
            listView.stopLoadMore();
        }
    }
    
    
    /**
     * Refresh restarts at page 1; load-more advances pageNo before initData checks it against
     * pageCount.
     */
    PullToRefreshListView.PullAndRefreshListViewListener pullAndRefreshListViewListener = new PullToRefreshListView.PullAndRefreshListViewListener() {
        @Override
        public void onRefresh() {
            pageNo = 1;
            initData(false);
        }

        @Override
        public void onLoadMore() {
            pageNo++;
            initData(true);
        }
    };
    
    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the Mofang tracking for this activity, paired with the resume call below.
        Mofang.onPause(this);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Reports the resume to Mofang under a fixed page label, then records an extra event for
        // this page.
        Mofang.onResume(this, "我的-系统消息");
        Mofang.onExtEvent(this, 10815, "page",
                null, 0, null, null, null);
    }
    
    /**
     * Implemented inside initView and handed to SystemMessageAdapter so the adapter can show and
     * hide a busy state on this activity.
     */
    public interface IProgressDialog{
        void onShow();
        
        void onHide();
    }
}
