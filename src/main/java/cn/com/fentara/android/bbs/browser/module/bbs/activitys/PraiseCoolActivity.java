/*
 * Shows a paged, pull-to-refresh list of the users who liked the item named by the dynaInfoId
 * extra. init reads the extras, binds PraiseCoolAdapter to dataBeanList and requests page 1.
 * Refresh and reload reset pageNo to 1, and load-more advances it until it reaches the pageCount
 * from the last reply. jsonHandler parses each reply into PraiseCoolModel, clears the list on page
 * 1 and appends otherwise, and switches between the list, the progress bar and the exception view.
 * Tapping a row opens the class registered as otherCenter with that user's id.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.activitys;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.config.ClassConfig;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.BaseStartActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.adapter.PraiseCoolAdapter;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.module.model.PraiseCoolModel;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.JsonUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.widget.CustomException;
import cn.com.fentara.android.bbs.common.widget.refreshlist.PullToRefreshListView;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 点赞的车友列表
 */
public class PraiseCoolActivity extends BaseStartActivity {

    private TextView topBannerLeftTv;
    private TextView topBannerCentreTv;
    private FrameLayout frameLayout;
    private CustomException exceptionView;
    private PullToRefreshListView listView ;
    private ProgressBar progressbar;

    /**
     * The one list the adapter holds. It is cleared and appended to in place, never replaced, so
     * notifyDataSetChanged sees every change.
     */
    private List<PraiseCoolModel.DataBean> dataBeanList = new ArrayList<>() ;
    private List<PraiseCoolModel.DataBean> tempList = new ArrayList<>() ;
    private PraiseCoolAdapter adapter ;

    private int pageNo = 1 ; //当前页
    private int pageSize = 20 ; //每一页有多少数据
    private int allTotal = 0 ; //总共有多少条数据

    /**
     * Set from the server reply. It is 0 before the first success, so load-more does nothing until
     * a page has arrived.
     */
    private int pageCount = 0 ; //总共分了多少页

    private String topicId = "" ;
    private String dynaInfoId = "" ;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.lib_praise_cool_activity);
    }

    @Override
    protected void findViewById() {
        topBannerLeftTv = (TextView) findViewById(R.id.app_top_banner_left_text);
        topBannerCentreTv = (TextView) findViewById(R.id.app_top_banner_centre_text);
        frameLayout = (FrameLayout) findViewById(R.id.frameLayout);
        listView = (PullToRefreshListView) findViewById(R.id.praise_cool_lv);
        exceptionView = (CustomException) findViewById(R.id.exceptionView);
        progressbar = (ProgressBar) findViewById(R.id.app_progressbar);
        // The progress bar shows from the start and is hidden by the first reply, whether it
        // succeeds or fails.
        progressbar.setVisibility(View.VISIBLE);

        exceptionView.setWhiteMode();
        frameLayout.setBackgroundColor(Color.parseColor("#f5f5f5"));
        listView.setPullAndRefreshListViewListener(pullAndRefreshListViewListener);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        topBannerCentreTv.setText("点赞的车友");
    }

    @Override
    protected void setListener() {

        topBannerLeftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //加载失败重新加载监听
        exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                // Reload restarts from page 1, so the reply replaces the list instead of appending
                // to it.
                pageNo = 1 ;
                loadData();
            }
        });
        //点击进入用户中心
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions are one ahead of dataBeanList, so position 1 reads element 0.
                PraiseCoolModel.DataBean dataBean = dataBeanList.get(position - 1) ;
                Bundle bundle = new Bundle() ;
                String uid = String.valueOf(dataBean.getUserId()) ;
                // If no class is registered under otherCenter, the tap does nothing.
                Class<?> cls =  ClassConfig.classMap.get("otherCenter") ;
                if (cls != null) {
                    bundle.putString("userId", uid);
                    IntentUtils.startActivity(PraiseCoolActivity.this, cls, bundle);
               }
            }
        });
    }

    @Override
    protected void init() {

        // Depends on listView already being set by findViewById. The adapter keeps a reference to
        // dataBeanList, so later changes show once notifyDataSetChanged is called.
        dataBeanList.clear();
        getExters(); //初始化参数
        adapter = new PraiseCoolAdapter(this,dataBeanList,topicId) ;
        listView.setAdapter(adapter);

        loadData();

    }


    PullToRefreshListView.PullAndRefreshListViewListener pullAndRefreshListViewListener = new PullToRefreshListView.PullAndRefreshListViewListener() {
        @Override
        public void onRefresh() {
            pageNo = 1 ;
            loadData();
        }

        @Override
        public void onLoadMore() {
            // Example: with pageCount 3, load-more at pageNo 2 fetches page 3; at pageNo 3 it only
            // ends the loading state.
            if (pageNo < pageCount) {
                pageNo++ ;
                loadData();
            } else {
                listView.stopRefresh(true);
                listView.stopLoadMore();
            }
        }
    };

    private void getExters() {

        Bundle bundle = getIntent().getExtras() ;
        // dynaInfoId goes into every request URL, while topicId is only handed to the adapter.
        dynaInfoId = bundle.getString("dynaInfoId") ;
        topicId = bundle.getString("topicId") ;

    }

    private void loadData() {

        //点赞列表
        String url = UrlBuilder.url(Urls.POST_SUPPORT_COOL)
                .param("dynaInfoId", dynaInfoId)
                .param("pageSize", pageSize)
                .param("pageNo", pageNo)
                .build();
        Map<String,String> headers = new HashMap<>() ;
        Account account = AccountUtils.getLoginAccount(PraiseCoolActivity.this) ;
        // The session cookie is added only for a logged-in account with a non-empty session id;
        // otherwise the request is sent without it.
        if (account != null && !TextUtils.isEmpty(account.getSessionId())) {
            //如果已经登陆添加sessionId
            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId() ); //头信息
        }
        // A GET that bypasses any cache through FORCE_NETWORK. The reply arrives in jsonHandler.
        HttpManager.getInstance().asyncRequest(url,jsonHandler, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET,url,headers,null);
    }

    // 网络请求处理
    private RequestCallBackHandler jsonHandler = new RequestCallBackHandler() {
        PraiseCoolModel praiseCoolModel = null ;

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            // No work is done here; parsing happens in onResponse.
            return null;
        }

        @Override
        public void onFailure(int resultId, Exception exception) {

            // On failure the loaded items are dropped and the list is hidden, leaving the
            // exception view to offer a reload.
            dataBeanList.clear();
            progressbar.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            listView.stopRefresh(false);
            listView.stopLoadMore();
            exceptionView.loaded();
            //错误提示
            ToastUtils.exceptionToastWithView(exceptionView, exception);
            ToastUtils.showNetworkException(PraiseCoolActivity.this);
        }

        @Override
        public void onResponse(Object object, HttpManager.PCResponse response) {
            praiseCoolModel = JsonUtils.fromJson(response.getResponse(), PraiseCoolModel.class) ;
            if (praiseCoolModel != null) {

                // Page 1 (first load, refresh or reload) replaces the list, and later pages append
                // to it; for example, page 2's 20 items follow page 1's 20.
                if (pageNo == 1) {
                    dataBeanList.clear();
                }
                tempList.clear();
                exceptionView.loaded();
                progressbar.setVisibility(View.GONE);
                exceptionView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);

                listView.stopRefresh(true);
                listView.stopLoadMore();

                tempList = praiseCoolModel.getData() ;
                // A reply with no data array adds nothing, but it still updates the totals and
                // pageCount.
                if (tempList == null) {
                    tempList = new ArrayList<>() ;
                }
                dataBeanList.addAll(tempList);
                allTotal = praiseCoolModel.getTotal() ;
                pageCount = praiseCoolModel.getPageCount() ;

                adapter.notifyDataSetChanged();

            } else {
                // A body that cannot be parsed is shown like a failure, except that the items
                // already loaded stay in dataBeanList.
                progressbar.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
                listView.stopRefresh(false);
                listView.stopLoadMore();
                exceptionView.loaded();
                exceptionView.setVisibility(View.VISIBLE);
                ToastUtils.showNetworkException(PraiseCoolActivity.this);
            }

        }
    } ;

   @Override
    protected void onResume() {
        super.onResume();
       // Page views are reported to Mofang here and closed in onPause. The extra event is sent
       // only when ClassConfig.isClub is set.
       Mofang.onResume(this, "论坛-点赞用户列表页");
       if(ClassConfig.isClub){
           Mofang.onExtEvent(this, LibConfig.PRAISE_COOL,"page", null, 0, null, null, null);
       }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every callback and message still queued on jsonHandler's handler once the
        // activity is destroyed.
        jsonHandler.getHandler().removeCallbacksAndMessages(null);
    }
}
