/*
 * Shows a paged list of praise records for the logged-in account in a pull-to-refresh list. A load
 * starts when the fragment becomes visible, on pull-to-refresh, on load-more and on the exception
 * view's reload. Each of these sets or advances pageNo and then calls loadData, which requests 20
 * records for that page. A response for page 1 replaces dataList and later pages are appended to
 * it. The adapter shares dataList, so a notify redraws the rows. Each outcome shows exactly one of
 * the list, the empty-message layout or the exception view.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.mymessage;

import cn.com.fentara.android.browser.module.informationcenter.mymessage.PraiseModel;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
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
import cn.com.fentara.android.bbs.browser.utils.JsonUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.widget.CustomException;
import cn.com.fentara.android.bbs.common.widget.refreshlist.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PraiseToMeFragment extends Fragment {
    private PullToRefreshListView listView;
    private PraiseToMeAdapter adapter;
    /**
     * Null until initView runs, which is why loadData checks it before use.
     */
    private CustomException exceptionView = null;
    private LinearLayout noMessageLayout = null;
    /**
     * Set in initData; while it is null, requests go out without the session cookie.
     */
    private Account account = null;
    /**
     * The 1-based page the next loadData requests; callers set it before each call.
     */
    private int pageNo = 1;
    /**
     * Page total from the last non-empty response. It stays 0 until then, so load-more only stops
     * the indicators.
     */
    private int pageCount = 0;

    /**
     * Shared by reference with the adapter, so it must be changed in place and never reassigned.
     */
    private List<PraiseModel.ResultListBean> dataList = new ArrayList<>();
    private List<PraiseModel.ResultListBean> tempList = new ArrayList<>();

    public static PraiseToMeFragment newInstance() {
        PraiseToMeFragment fragment = new PraiseToMeFragment();
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every time the fragment becomes visible it restarts from page 1; the old rows are
        // dropped only when that response arrives.
        if (isVisibleToUser) {
            pageNo = 1;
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
        View view = inflater.inflate(R.layout.lib_praise_to_me_fragment, null);
        initView(view);
        setLister();
        initData();

        return view;
    }

    private void initView(View view) {
        listView = (PullToRefreshListView) view.findViewById(R.id.praise_lv);
        noMessageLayout = (LinearLayout) view.findViewById(R.id.praise_no_message_layout);
        exceptionView = (CustomException) view.findViewById(R.id.exceptionView);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setPullAndRefreshListViewListener(pullAndRefreshListViewListener);
    }

    private void setLister() {
        exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                // Reload empties the list at once, whereas refresh keeps the old rows until the
                // page-1 response replaces them.
                dataList.clear();
                pageNo = 1;
                loadData();
            }
        });
    }

    private void initData() {
        adapter = new PraiseToMeAdapter(getActivity(), dataList);
        listView.setAdapter(adapter);
        // The account is read after the adapter is set, so any load started before onCreateView
        // sends no cookie.
        account = AccountUtils.getLoginAccount(getActivity());
    }

    private void loadData() {
        if (exceptionView != null) {
            exceptionView.loading();
        }
        // The page size is fixed at 20 and the page is taken from the current pageNo.
        String url = UrlBuilder.url(Urls.PRAISE_MY_URL).
                param("pageSize", 20).
                param("pageNo", pageNo).
                build();
        Map map = new HashMap<>();
        if (account != null) {
            // The cookie header value is the shared session prefix followed by this account's
            // session id.
            map.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
        }
        // Parsing happens in onResponse; doInBackground returns null and does no work.
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            PraiseModel praiseModel = null;

            @Override
            public void onFailure(int errorCode, Exception exception) {
                // Any failure hides both the list and the empty layout, then shows the exception
                // view with a toast built from the exception.
                listView.setVisibility(View.GONE);
                noMessageLayout.setVisibility(View.GONE);
                exceptionView.setVisibility(View.VISIBLE);
                ToastUtils.exceptionToastWithView(exceptionView, exception);
            }

            @Override
            public void onResponse(Object object, HttpManager.PCResponse response) {
                praiseModel = JsonUtils.fromJson(response.getResponse(), PraiseModel.class);
                // Data is shown if records came back, or if the server reports a page other than
                // 1. For example, an empty page 3 takes this branch and appends nothing, while an
                // empty page 1 shows the empty layout.
                if (praiseModel != null && praiseModel.getResultList() != null && (praiseModel.getResultList().size() != 0 || praiseModel.getPageNo() != 1)) {
                    exceptionView.setVisibility(View.GONE);
                    noMessageLayout.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    // The fragment's own pageNo decides whether to replace or append, not the page
                    // number in the response.
                    if (pageNo == 1) {
                        dataList.clear();
                    }
                    tempList.clear();
                    // Both indicators are stopped whichever gesture started the load.
                    listView.stopRefresh(true);
                    listView.stopLoadMore();
                    pageCount = praiseModel.getPageCount();
                    // tempList now points at the response's list, so clearing it on the next
                    // response cannot touch dataList, which received copies through addAll.
                    tempList = praiseModel.getResultList();
                    dataList.addAll(tempList);
                    adapter.notifyDataSetChanged();
                } else {
                    listView.setVisibility(View.GONE);
                    exceptionView.setVisibility(View.GONE);
                    noMessageLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, map, null);
    }

    PullToRefreshListView.PullAndRefreshListViewListener pullAndRefreshListViewListener =
            new PullToRefreshListView.PullAndRefreshListViewListener() {
                public void onRefresh() {
                    pageNo = 1;
                    loadData();
                }

                public void onLoadMore() {
                    // For example, pageNo 3 with pageCount 3 sends no request and only stops the
                    // indicators.
                    if (pageNo < pageCount) {
                        pageNo++;
                        loadData();
                    } else {
                        listView.stopRefresh(true);
                        listView.stopLoadMore();
                    }
                }
            };
}
