/*
 * Shows the logged-in user's comments in a pull-to-refresh list, 20 per page. A pull refresh or a
 * reload from the error view resets pageNo to 1, and load-more increments it. Each loadData stores
 * isAddMore, which tells httpHandler whether the response replaces myComment or is appended to it,
 * and whether a failed load rolls pageNo back. The inflated root is kept for the fragment's
 * lifetime, so later onCreateView calls return the same view without loading again.
 */
package cn.com.fentara.android.browser.module.informationcenter.mycomment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的评论
 */
public class MyCommentFragment extends Fragment {

    public static final String PHOTO_TYPE = "beauty.carsite.example/";
    private View root;

    private MyCommentAdapter adapter;
    private PullToRefreshListView listView;
    private String url;
    private MyCommentObj messageObj;
    
    /**
     * This is the list given to the adapter, and it is cleared or appended to in place as pages
     * arrive.
     */
    private final ArrayList<MyComment> myComment = new ArrayList<>();
    private CustomException exceptionView = null;
    private LinearLayout noMessageLayout = null;
    /**
     * Set by each loadData and read by the response callbacks; true means the pending request is a
     * load-more page.
     */
    private boolean isAddMore = false;
    /**
     * Guards refresh() against starting a second refresh; it is cleared when a replacing load
     * finishes or any load fails.
     */
    private boolean isRefresh = false;
    private int pageNo = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, view setup and the first load happen only while root is null, that is, on the
        // first call.
        if (root == null) {
            root = inflater.inflate(R.layout.infor_center_my_message_fragment, null);
            initView();
            // isRefresh is still false here, so the first page replaces the list instead of being
            // appended.
            loadData(isRefresh);
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached root from its old container, because a view that still has a parent
        // cannot be added to another one when onCreateView returns it again.
        if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    private void initView() {
        listView = (PullToRefreshListView) root.findViewById(R.id.listView_comment);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setTimeTag("mycomment");

        exceptionView = (CustomException) root.findViewById(R.id.exceptionView);
        noMessageLayout = (LinearLayout) root.findViewById(R.id.no_comment_layout);
        listView.setTimeTag("MyMessageFragment");
        adapter = new MyCommentAdapter(getActivity());
        adapter.setData(myComment);
        listView.setAdapter(adapter);
        listView.setPullAndRefreshListViewListener(pullAndRefreshListViewListener);

        // A reload from the error view starts again from the first page and replaces the list.
        exceptionView.setClickReLoadListener(() -> {
            pageNo = 1;
            loadData(false);
        });

        listView.setPullAndRefreshListViewListener(pullAndRefreshListViewListener);

    }

    public void refresh() {
        if (!isRefresh) {
            hideEmptyView();
            listView.showHeaderAndRefresh();
            isRefresh = true;
        }
    }

    PullToRefreshListView.PullAndRefreshListViewListener pullAndRefreshListViewListener = new PullToRefreshListView.PullAndRefreshListViewListener() {
        @Override
        public void onRefresh() {
            pageNo = 1;
            loadData(false);
        }

        @Override
        public void onLoadMore() {
            // Load-more is switched off until the response either enables it again based on the
            // total or finishFailedLoad restores it, which prevents a second request for the next
            // page.
            pageNo++;
            listView.setPullLoadEnable(false);
            loadData(true);
        }
    };

    private void loadData(boolean isAddMore) {
        this.isAddMore = isAddMore;
        Account ac = AccountUtils.getLoginAccount();
        // Requires a logged-in account, since its user id is appended to the path. For example
        // pageNo 3 requests pageNo=3&pageSize=20, covering items 41 to 60.
        url = UrlBuilder.url(Urls.MY_COMMENT + AccountUtils.getLoginAccount().getUserId())
                .param("webSite", "dalbelia")
                .param("pageSize", 20)
                .param("pageNo", pageNo)
                .param("v", Env.versionName)
                .build();

        hideEmptyView();
        Map<String,String> headMap = new HashMap<>();
        // Sends the account's session in a cookie so the server returns this user's comments.
        headMap.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + ac.getSessionId());

        PCHttpManager.getInstance().asyncRequest(url, httpHandler, HttpManager.RequestType.NETWORK_FIRST,
                HttpManager.RequestMode.GET, url, headMap, null);
    }

    private void hideEmptyView() {
        noMessageLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Undoes the page increment of a failed load-more. For example, load-more moves pageNo from 2
     * to 3, a failure returns it to 2, and the next load-more asks for page 3 again.
     */
    private void finishFailedLoad() {
        if (isAddMore) {
            pageNo--;
            listView.setPullLoadEnable(true);
        }
        listView.stopLoadMore();
        listView.stopRefresh(false);
        isRefresh = false;
    }

    /**
     * Chooses one of three states: no parsed result hides the list; items present shows the list;
     * a parsed but empty result shows the empty layout. Refresh is only stopped for a replacing
     * load.
     */
    private void showOrHideExceptionView() {
        if (messageObj == null) {
            listView.setVisibility(View.INVISIBLE);
        } else if (myComment.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            noMessageLayout.setVisibility(View.INVISIBLE);
        } else {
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

    private final RequestCallBackHandler httpHandler = new RequestCallBackHandler() {
        @Override
        public Object doInBackground(HttpManager.PCResponse pcResponse) {
            return null;
        }
        @Override
        public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
            // An empty body only ends the pending load.
            if (!TextUtils.isEmpty(pcResponse.getResponse())) {
                try {
                    JSONObject obj = new JSONObject(pcResponse.getResponse());
                    // A null result shows a data-failure toast and leaves myComment unchanged.
                    messageObj = MyCommentUtil.getMyMessage(obj);
                    int total = obj.optInt("total");
                    listView.stopRefresh(true);
                    if (messageObj != null) {
                        if (!isAddMore) {
                            myComment.clear();
                        }
                        if (messageObj.getMyMessages() != null && messageObj.getMyMessages().size() != 0) {
                            myComment.addAll(messageObj.getMyMessages());
                        } else {
                            noMessageLayout.setVisibility(View.VISIBLE);
                        }
                        // Takes the page number from the response, so the local counter matches
                        // the page the server actually returned.
                        pageNo = messageObj.getPageNo();
                        adapter.setData(myComment);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.getDataFailure(getContext());
                    }
                    // Load-more stays enabled only while the total exceeds what is loaded. For
                    // example, with a total of 45, after two pages (40 items) it stays on; after
                    // the third page (45 items) it turns off.
                    listView.setPullLoadEnable(total > myComment.size());
                    listView.stopRefresh(true);
                    listView.stopLoadMore();
                    exceptionView.loaded();
                    showOrHideExceptionView();

                } catch (JSONException e) {
                    e.printStackTrace();
                    listView.setVisibility(View.INVISIBLE);
                    noMessageLayout.setVisibility(View.VISIBLE);
                    finishFailedLoad();
                }
            } else {
                finishFailedLoad();
            }
        }
        @Override
        public void onFailure(int errorType, Exception e) {
            showOrHideExceptionView();
            exceptionView.loaded();
            if (myComment.size() > 0) {
                ToastUtils.exceptionToast(getContext(), e);
            } else {
                ToastUtils.exceptionToastWithView(exceptionView, e);
            }
            listView.stopRefresh(false);
            finishFailedLoad();
            ToastUtils.showNetworkException(getContext());
        }
    };

    @Override
    public void onPause() {
        FragmentTrackHelper.trackFragmentPause(this);
        super.onPause();
        Mofang.onPause(getActivity());
    }

    @Override
    public void onResume() {
        FragmentTrackHelper.trackFragmentResume(this);
        super.onResume();
        CountUtils.incCounterAsyn(Config.COUNTER_PERSONAL_CENTER, url);
        Mofang.onResume(getActivity(), "我的-我的评论列表");
        Mofang.onExtEvent(getActivity(), Config.MY_COMMENT_LIST, "page", null, 0, null, null, null);
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this,hidden);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this,view,savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this,isVisibleToUser);
    }
}
