/*
 * Shows the praise a user has received as a paged, pull-to-refresh list. onCreateView builds the
 * views, wires the reload listener and then creates the adapter over dataList and reads the
 * logged-in account. loadData takes the current pageNo, and it runs when the fragment becomes
 * visible, on pull-down (page 1), on load-more (next page, while below pageCount) and on the error
 * view's reload. The response is parsed into a PraiseModel: page 1 replaces dataList, later pages
 * append to it, and the adapter is notified. Each outcome shows exactly one of the list, the empty
 * layout and the error view.
 */
package cn.com.fentara.android.browser.module.informationcenter.mymessage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.NewMsgCountUtil;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收到的赞
 */

public class PraiseToMeFragment extends BaseFragment {
    private PullToRefreshListView listView;
    private PraiseToMeAdapter adapter;//适配器
    private CustomException exceptionView = null;
    private LinearLayout noMessageLayout = null;
    /**
     * Filled in initData and read by loadData to send the session cookie. A null account sends the
     * request without a cookie.
     */
    private Account account = null;
    // 起始页
    private int pageNo = 1;
    //每一页多少条
    private int pageSize = 20;
    //总条数
    private int allTotal = 0;
    //有多少页
    private int pageCount = 0;
    //数据集合
    private List<PraiseModel.ResultListBean> dataList = new ArrayList<>();
    //临时集合
    private List<PraiseModel.ResultListBean> tempList = new ArrayList<>();

    public static PraiseToMeFragment newInstance() {
        return new PraiseToMeFragment();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Loads whenever the fragment turns visible, so switching back to this tab requests the
        // current pageNo again.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The calls below run in this order so the adapter and account exist before the refresh or
        // reload listeners can trigger loadData.
        View view = inflater.inflate(R.layout.praise_to_me_fragment, null);
        //初始化view
        initView(view);
        //设置监听
        setLister();
        //初始化数据
        initData();
        return view;
    }

    private void initView(View view) {
        listView = (PullToRefreshListView) view.findViewById(R.id.praise_lv);
        //设置无消息时显示的layout
        noMessageLayout = (LinearLayout) view.findViewById(R.id.praise_no_message_layout);
        exceptionView = (CustomException) view.findViewById(R.id.exceptionView);
        //加载更多可见
        listView.setPullLoadEnable(true);
        //下拉刷新可见
        listView.setPullRefreshEnable(true);
        // Pull-down and load-more from the list both go through the listener below.
        listView.setPullAndRefreshListViewListener(pullAndRefreshListViewListener);
    }

    PullToRefreshListView.PullAndRefreshListViewListener pullAndRefreshListViewListener = new PullToRefreshListView.PullAndRefreshListViewListener() {
        @Override
        public void onRefresh() {
            // Resetting to page 1 makes onResponse clear dataList before adding the fresh results.
            pageNo = 1;
            loadData();
        }

        @Override
        public void onLoadMore() {
            // With pageCount 3, pageNo goes from 1 to 2 to 3. At pageNo 3 a further pull only
            // stops the spinners and sends no request.
            if (pageNo < pageCount) {
                pageNo++;
                loadData();
            } else {
                listView.stopRefresh(true);
                listView.stopLoadMore();
            }
        }
    };

    private void setLister() {
        //点击无网络视图刷新数据
        exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                // The reload clears the rows right away. With pageNo at 1, the response then
                // rebuilds the list from the first page.
                dataList.clear();
                pageNo = 1;
                loadData();
            }
        });
    }

    private void initData() {
        //初始化adapter
        adapter = new PraiseToMeAdapter(getActivity(), dataList);
        //设置adapter
        listView.setAdapter(adapter);
        //账号工具类，获取当前账号信息
        account = AccountUtils.getLoginAccount(getActivity());

        //给信息中心类型右上角设置小红点
        if (NewMsgCountUtil.redPointNum > 0) {
            ((MyMessageAcitivityNew) getActivity()).mIndicator.setPraise(true);
        }

    }

    private void loadData() {
        String url = UrlBuilder.url(Urls.PRAISE_MY_URL)
                .param("pageSize", 20).param("pageNo", pageNo).build();
        Map<String, String> headers = new HashMap<>();
        // Only a logged-in account adds the Cookie header, built from the common session prefix
        // and the session id.
        if (account != null) {
            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
        }

        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            //请求后数据
            PraiseModel praiseModel = null;

            @Override
            public void onFailure(int errorCode, Exception exception) {
                // On failure the list and the empty layout are hidden, and the error view shows
                // the exception and offers reload.
                listView.setVisibility(View.GONE);
                noMessageLayout.setVisibility(View.GONE);
                exceptionView.setVisibility(View.VISIBLE);
                ToastUtils.exceptionToastWithView(exceptionView, exception);
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse response) {
                // A null model or null result list goes to the empty branch, and so does an empty
                // list on page 1. An empty list on a later page still takes the data branch and
                // appends nothing.
                praiseModel = JsonUtils.fromJson(response.getResponse(), PraiseModel.class);
                //有数据
                if (null != praiseModel && null != praiseModel.getResultList() && !(praiseModel.getResultList().size() == 0 && praiseModel.getPageNo() == 1)) {
                    //让网络错误提示界面不可见
                    exceptionView.setVisibility(View.GONE);
                    //让当前界面没有数据时，显示的layout不可见
                    noMessageLayout.setVisibility(View.GONE);
                    //让listView 可见
                    listView.setVisibility(View.VISIBLE);
                    // Page 1 replaces the rows, while later pages are added after them.
                    if (pageNo == 1) {
                        dataList.clear();
                    }
                    //清空临时数据
                    tempList.clear();
                    //停止刷新和加载更多
                    listView.stopRefresh(true);
                    listView.stopLoadMore();
                    //总页数
                    pageCount = praiseModel.getPageCount();
                    // The new page is added to dataList, which the adapter holds, so
                    // notifyDataSetChanged shows it.
                    tempList = praiseModel.getResultList();
                    dataList.addAll(tempList);
                    adapter.notifyDataSetChanged();
                } else {
                    //无消息情况
                    listView.setVisibility(View.GONE);
                    // The empty layout is shown and the list is hidden, which also happens after a
                    // parse that returns null.
                    exceptionView.setVisibility(View.GONE);
                    noMessageLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                // No work is done here, and parsing happens in onResponse instead.
                return null;
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, headers, null);
    }
}
