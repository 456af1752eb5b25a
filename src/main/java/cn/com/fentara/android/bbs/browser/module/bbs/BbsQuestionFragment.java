/*
 * Shows a paged question-and-answer list in a pull-to-refresh list. onCreateView wires the views,
 * builds the adapter over qaList and starts the first load. loadData works out pageNo, requests
 * that page and handles the reply. A refresh or reload replaces the list, while load-more appends
 * only topics not already shown. On failure the page number is rolled back. After a pull refresh,
 * and the first time the fragment becomes visible, a result banner is animated after a one-second
 * delay.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.module.bbs.adapter.BbsQuestionAdapter;
import cn.com.fentara.android.bbs.browser.module.model.BbsQuestionBean;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.ToastAnimation;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.config.Urls;
import cn.com.fentara.android.bbs.common.widget.CustomException;
import cn.com.fentara.android.bbs.common.widget.refreshlist.PullToRefreshListView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：问答列表Fragment
 */
public class BbsQuestionFragment extends Fragment {
    private PullToRefreshListView listView;
    private TextView coutnTv;
    private LinearLayout nodataLayout;
    private CustomException exceptionView;
    private RelativeLayout resultErrorLl;

    private BbsQuestionBean bbsQuestionBean;
    private List<BbsQuestionBean.QaListBean> qaList;
    private BbsQuestionAdapter bbsQuestionAdapter;
    /**
     * Fixed page size; together with pageNo and total it decides whether another page exists.
     */
    private int pageSize = 20;
    private int pageNo;
    /**
     * Snapshot of pageNo taken before each request, so onFailure can roll it back.
     */
    private int pageNoBefore;
    /**
     * Total item count from the latest response; it is 0 until the first reply arrives.
     */
    private int total;
    private String mUrl;
    /**
     * Limits the visibility-triggered banner to the first time the fragment is shown.
     */
    private boolean isFirstIn = true;
    /**
     * Set only by pull-to-refresh; onResponse shows the banner just when it is true, then clears
     * it.
     */
    private boolean isRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lib_bbs_question_fragment, container, false);
        initView(view);
        initData();
        initListener();
        return view;
    }

    private void initView(View view) {
        listView = (PullToRefreshListView) view.findViewById(R.id.bbs_question_listview);
        nodataLayout = (LinearLayout) view.findViewById(R.id.bbs_question_nodata_layout);
        exceptionView = (CustomException) view.findViewById(R.id.exceptionView);
        resultErrorLl = (RelativeLayout) view.findViewById(R.id.id_result_ll);
        coutnTv = (TextView) view.findViewById(R.id.regist_result_tv);
        // The result banner views are shown only when the network is available at creation.
        if (getActivity() != null) {
            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                resultErrorLl.setVisibility(View.GONE);
                coutnTv.setVisibility(View.GONE);
            } else {
                resultErrorLl.setVisibility(View.VISIBLE);
                coutnTv.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initListener() {
        exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                // A reload from the exception view loads page 1, like a refresh, but does not set
                // isRefresh, so no banner follows.
                loadData(false);
            }
        });

        listView.setPullAndRefreshListViewListener(new PullToRefreshListView.PullAndRefreshListViewListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                loadData(false);
            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                loadData(true);
            }
        });
    }

    private void initData() {
        bbsQuestionBean = new BbsQuestionBean();
        qaList = new ArrayList<>();
        bbsQuestionAdapter = new BbsQuestionAdapter(getActivity(), qaList);
        listView.setAdapter(bbsQuestionAdapter);
        listView.setPullLoadEnable(true);
        // Puts the exception view into its loading state; onResponse switches it to loaded.
        exceptionView.loading();
        loadData(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The banner is shown once, one second after the fragment first becomes visible to the
        // user.
        if (getUserVisibleHint() && isFirstIn) {
            isFirstIn = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showToast();
                }
            }, 1000);
        }
    }

    private void loadData(final boolean isLoadMore) {
        pageNoBefore = pageNo;
        if (isLoadMore) {
            // For example, total 45 and pageNo 2 gives 45 > 40, so page 3 is requested. With total
            // 40, pageNo stays 2, the no-more toast is shown, and the request still goes out for
            // page 2, whose items the duplicate check then drops.
            if (total > pageNo * pageSize) {
                pageNo++;
            } else {
                listView.stopLoadMore();
                ToastUtils.show(getContext(), "\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86", Toast.LENGTH_SHORT);
            }
        } else {
            // A refresh, reload or the first load always restarts at page 1.
            pageNo = 1;
        }
        mUrl = UrlBuilder.url(Urls.BBS_QUESTION_LIST_URL)
                .param("pageNo", pageNo)
                .param("pageSize", pageSize)
                .build();
        HttpManager.getInstance().asyncRequest(mUrl, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                // Nothing is parsed in the background; the raw response is parsed in onResponse.
                return null;
            }

            @Override
            public void onResponse(Object data, HttpManager.PCResponse pcResponse) {
                // Both pull indicators are stopped whatever the reply contains.
                listView.stopRefresh(true);
                listView.stopLoadMore();
                String resStr = pcResponse.getResponse();
                exceptionView.loaded();
                try {
                    Gson gson = new Gson();
                    bbsQuestionBean = gson.fromJson(resStr, BbsQuestionBean.class);
                    if (bbsQuestionBean != null) {
                        // total is updated from every parsed reply, so the next load-more check
                        // uses the newest count.
                        total = bbsQuestionBean.getTotal();

                        if (isLoadMore) {
                            if (bbsQuestionBean.getQaList() != null &&
                                    bbsQuestionBean.getQaList().size() != 0) {
                                boolean isExist;
                                // Each new item is compared by topicId against every item already
                                // listed and is appended only if it is unseen. For example, if a
                                // page has shifted by one and repeats the last shown topic, that
                                // topic is skipped.
                                for (int i = 0; i < bbsQuestionBean.getQaList().size(); i++) {
                                    isExist = false;
                                    BbsQuestionBean.QaListBean temp = bbsQuestionBean.getQaList().get(i);
                                    for (BbsQuestionBean.QaListBean topic : qaList) {
                                        if (temp.getTopicId().equals(topic.getTopicId())) {
                                            isExist = true;
                                            break;
                                        }
                                    }
                                    if (!isExist) {
                                        qaList.add(temp);
                                    }
                                }
                            } else {
                                ToastUtils.show(getContext(), "\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86", Toast.LENGTH_SHORT);
                            }
                        } else {
                            if (bbsQuestionBean.getQaList() != null &&
                                    bbsQuestionBean.getQaList().size() != 0) {
                                nodataLayout.setVisibility(View.GONE);
                                listView.setVisibility(View.VISIBLE);
                                // A refresh replaces the contents of the same list instance the
                                // adapter holds.
                                qaList.clear();
                                qaList.addAll(bbsQuestionBean.getQaList());
                                bbsQuestionAdapter.setQaListBeanList(qaList);
                            } else {
                                // An empty refresh shows the no-data layout; qaList keeps its old
                                // items but the list is hidden.
                                nodataLayout.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }
                        }

                        bbsQuestionAdapter.notifyDataSetChanged();

                        // The banner follows only a pull refresh and is delayed one second;
                        // isRefresh is cleared once it runs.
                        if (isRefresh) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showToast();
                                    isRefresh = false;
                                }
                            }, 1000);
                        }
                    } else {
                        // A null parse result is handled like a parse error: load-more only shows
                        // a toast, while a first load or refresh shows the error view.
                        if (isLoadMore) {
                            ToastUtils.show(getContext(), "\u52a0\u8f7d\u5931\u8d25", Toast.LENGTH_SHORT);
                        } else {
                            exceptionView.loadFaile();
                            listView.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    if (isLoadMore) {
                        ToastUtils.show(getContext(), "\u52a0\u8f7d\u5931\u8d25", Toast.LENGTH_SHORT);
                    } else {
                        exceptionView.loadFaile();
                        listView.setVisibility(View.GONE);
                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, Exception e) {
                // Unlike the success path, the refresh indicator is stopped with false.
                listView.stopRefresh(false);
                listView.stopLoadMore();
                ToastUtils.show(getContext(), "\u52a0\u8f7d\u5931\u8d25", Toast.LENGTH_SHORT);
                nodataLayout.setVisibility(View.GONE);
                // Load-more failure restores the previous page. Refresh failure with existing data
                // keeps the list and restores the previous page, so the next load-more continues
                // from there. With no data, the error view is shown.
                if (isLoadMore) {
                    pageNo = pageNoBefore;
                } else {
                    if (qaList == null || qaList.size() == 0) {
                        exceptionView.loadFaile();
                        listView.setVisibility(View.GONE);
                    } else {
                        pageNo = pageNoBefore;
                    }
                }
            }
        }, isLoadMore ? HttpManager.RequestType.NETWORK_FIRST : HttpManager.RequestType.FORCE_NETWORK,
                HttpManager.RequestMode.GET, mUrl, null, null);
    }

    /**
     * 显示刷新数据Toast
     */
    private void showToast() {
        listView.scrollTo(0, 1);
        ToastAnimation mAnimation = new ToastAnimation();
        // The banner animation runs for 2500 ms on resultErrorLl.
        mAnimation.setDuration(2500);
        resultErrorLl.startAnimation(mAnimation);
    }
}
