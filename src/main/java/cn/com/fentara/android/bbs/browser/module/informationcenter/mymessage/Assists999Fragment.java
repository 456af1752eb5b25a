/*
 * Loads and shows a list of 999-assist posts for the logged-in account. Type 1 is the ongoing
 * list, fetched in one unpaged request; type 2 is the finished list, paged 20 at a time with
 * pull-up load-more. type is read from the arguments in onCreate and picks the URL in
 * onCreateView; initView then wires the list, reload and click listeners, and loadData starts the
 * first request. loadData records the page it asks for and whether it is appending, and
 * httpHanler's callbacks use these to replace or append posts, roll pageNo back on failure and set
 * the list, empty and exception views. Tapping a post opens PostsActivity, and onResume refreshes
 * read history afterwards.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.mymessage;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.module.model.Assists999;
import cn.com.fentara.android.bbs.browser.module.model.ReadHistory;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.JsonUtils;
import cn.com.fentara.android.bbs.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.widget.CustomException;
import cn.com.fentara.android.bbs.common.widget.refreshlist.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 显示999助力
 */
public class Assists999Fragment extends Fragment {
    private View view;
    private LinearLayout llayout_assist999NoData;  //数据为空的界面
    private PullToRefreshListView plv_assists999Content;
    private CustomException exceptionView = null;
    private Assists999Adapter adapter;
    private String baseUrl;
    private String url;
    /**
     * pageNo is the page last requested or reported by the server. pageNoBefore keeps the value it
     * had before a request, so that a failed type 2 request can roll back.
     */
    private int pageNo = 1;
    /**
     * Set from the response's getPageSize value and compared with pageNo before each load-more; it
     * is 0 until a response arrives.
     */
    private int pageCount;
    private int pageNoBefore;
    private int pageSize = 20;
    private boolean isLoadMore;
    private List<Assists999.Post> posts = new ArrayList<Assists999.Post>();
    private List<ReadHistory> historyList;
    /**
     * -1 means no post has been opened. onItemClick sets it, and onResume resets it after
     * reloading read history.
     */
    private int clickPos = -1;
    private int type;

    public static Assists999Fragment newInstance(int type) {
        Assists999Fragment mFragment = new Assists999Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.lib_assists999_fragment, null);
        // type is already known here because onCreate, which reads the arguments, runs before
        // onCreateView.
        if (type == 2) {
            baseUrl = Urls.GET_FINISHEDASSISTS999_LIST;
        } else {
            baseUrl = Urls.GET_ASSISTS999_LIST;
        }
        initView();
        loadData(false);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Falls back to type 1 when the argument is missing.
            type = getArguments().getInt("type", 1);
        }
        historyList = ReadHistoryUtil.getRead(1, false);

    }

    private void initView() {
        plv_assists999Content = (PullToRefreshListView) view.findViewById(R.id.plv_assists999Content);
        llayout_assist999NoData = (LinearLayout) view.findViewById(R.id.llayout_assist999NoData);
        exceptionView = (CustomException) view.findViewById(R.id.exceptionView);

        adapter = new Assists999Adapter(getActivity());
        plv_assists999Content.setTimeTag("ReplyToMeFragment");
        plv_assists999Content.setAdapter(adapter);
        // Only the finished list is paged, so only type 2 enables pull-up, and onLoadMore checks
        // the type again.
        if (type == 2) {
            plv_assists999Content.setPullLoadEnable(true);
        } else {
            plv_assists999Content.setPullLoadEnable(false);
        }

        plv_assists999Content.setPullAndRefreshListViewListener(new PullToRefreshListView.PullAndRefreshListViewListener() {
            @Override
            public void onRefresh() {
                loadData(false);
            }

            @Override
            public void onLoadMore() {
                if (type == 2) {
                    loadData(true);
                }
            }
        });


        exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                pageNo = 1;
                loadData(false);
            }
        });

        plv_assists999Content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions run one ahead of posts indices: position 0 is ignored, and
                // position 3 maps to posts.get(2).
                position = position - 1;
                if (position < 0) {
                    return;
                }
                clickPos = position;
                if (posts != null && posts.size() > 0) {
                    Assists999.Post data = posts.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", String.valueOf(data.getTid()));
                    IntentUtils.startActivity(Assists999Fragment.this.getActivity(), PostsActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read history is reloaded only after a post was opened, then handed to the adapter and
        // redrawn.
        if (clickPos != -1) {
            if (adapter != null) {
                historyList = ReadHistoryUtil.getRead(1, false);
                adapter.setReadHistryList(historyList);
                adapter.notifyDataSetChanged();
                clickPos = -1;
            }
        }
    }

    private void loadData(boolean isForceMore) {
        exceptionView.loading();
        isLoadMore = isForceMore;
        // Saved so that onFailure can restore it.
        pageNoBefore = pageNo;
        if (isForceMore) {
            // The next page follows from the rows already shown: 40 rows with pageSize 20 gives
            // ceil(2.0)+1 = 3, and 45 rows gives ceil(2.25)+1 = 4.
            int temPageNo = ((int) Math.ceil((float) adapter.getCount() / pageSize) + 1);
            // No request is sent unless the computed page is beyond pageNo. For example, 20 rows
            // with pageNo 2 gives page 2, so the footer just stops.
            if (temPageNo <= pageNo) {
                exceptionView.loaded();
                plv_assists999Content.stopLoadMore();
                return;
            }
            pageNo = temPageNo;
            //到最后一页了就隐藏加载按钮
            if (pageNo > pageCount) {
                exceptionView.loaded();
                plv_assists999Content.hideFooterView();
                return;
            }
        } else {
            // A refresh always starts again from page 1.
            pageNo = 1;
        }

        // Requests are sent only for a logged-in account. The session id, when it is not empty, is
        // sent in a Cookie header.
        if (AccountUtils.isLogin(getActivity())) {
            Account account = AccountUtils.getLoginAccount(getActivity());
            // Type 2 asks for one page of 20 by number; type 1 asks for the bare URL.
            if (type == 2) {
                url = UrlBuilder.url(baseUrl)
                        .param("pageSize", 20)
                        .param("pageNo", pageNo)
                        .build();
            } else {
                url = UrlBuilder.url(baseUrl).build();
            }
            hideEmptyView();
            Map<String, String> headers = new HashMap<String, String>();
            if (!TextUtils.isEmpty(account.getSessionId())) {
                headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
            }
            HttpManager.getInstance().asyncRequest(url, httpHanler, HttpManager.RequestType.FORCE_NETWORK
                    , HttpManager.RequestMode.GET, url, headers, null);
        }
    }

    private void hideEmptyView() {
        llayout_assist999NoData.setVisibility(View.INVISIBLE);
    }

    private RequestCallBackHandler httpHanler = new RequestCallBackHandler() {
        @Override
        public void onFailure(int code, Exception e) {
            exceptionView.loaded();

            if (type == 2) {
                // For type 2, a failure shows a toast if posts are already listed and the
                // exception view if the list is empty, and pageNo is rolled back.
                if (posts.size() > 0) {
                    ToastUtils.exceptionToast(getActivity(), e);
                } else {
                    ToastUtils.exceptionToastWithView(exceptionView, e);
                }
                // If loading page 3 fails, pageNo returns to 2. Without this, the next pull-up
                // would compute 3, which does not exceed pageNo 3, and load-more would stop.
                pageNo = pageNoBefore;
            } else {
                ToastUtils.exceptionToastWithView(exceptionView, e);
            }

            showOrHideExceptionView();
            ToastUtils.showNetworkException(getActivity());
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            // Nothing is parsed here, so onResponse gets null as objContent and parses the raw
            // body itself.
            return null;
        }

        @Override
        public void onResponse(Object objContent, HttpManager.PCResponse response) {
            // An empty body is ignored entirely, and all views are left as they were.
            if (!TextUtils.isEmpty(response.getResponse())) {
                exceptionView.loaded();
                Assists999 assists999 = JsonUtils.fromJson(response.getResponse(), Assists999.class);
                if (assists999 != null) {
                    List<Assists999.Post> content = assists999.getList();
                    if (content != null) {
                        // A refresh replaces the whole list, while load-more appends to it.
                        if (!isLoadMore) {
                            posts.clear();
                            posts.addAll(content);
                        } else {
                            // Only append posts whose title is not already in the list
                            for (int i = 0; i < assists999.getList().size(); i++) {
                                Assists999.Post item = assists999.getList().get(i);
                                boolean isAdd = false;
                                for (Assists999.Post post : posts) {
                                    if (post.getTitle().equals(item.getTitle())) {
                                        isAdd = true;
                                        break;
                                    }
                                }
                                if (!isAdd) {
                                    posts.add(item);
                                }
                            }
                        }
                        // The server's page number and getPageSize value overwrite pageNo and
                        // pageCount, which the next load-more compares against.
                        pageNo = assists999.getPageNo();
                        pageCount = assists999.getPageSize();
                        // The adapter gets the same posts list together with the current read
                        // history.
                        adapter.setPosts(posts, historyList);
                    } else {
                        ToastUtils.getDataFailure(getActivity());
                    }

                }
                showOrHideExceptionView();
            }
        }
    };

    /**
     * 显示或隐藏各界面
     */
    private void showOrHideExceptionView() {
        if (posts == null) {
            plv_assists999Content.setVisibility(View.INVISIBLE);
        } else if (posts != null && posts.size() > 0) {
            plv_assists999Content.setVisibility(View.VISIBLE);
            llayout_assist999NoData.setVisibility(View.INVISIBLE);
        } else {
            plv_assists999Content.setVisibility(View.INVISIBLE);
            llayout_assist999NoData.setVisibility(View.VISIBLE);
        }

        adapter.notifyDataSetChanged();
        plv_assists999Content.stopLoadMore();
        // stopLoadMore runs after every response, but the refresh header is closed only when the
        // request was a refresh.
        if (!isLoadMore) {
            plv_assists999Content.stopRefresh(true);
        }


    }
}
