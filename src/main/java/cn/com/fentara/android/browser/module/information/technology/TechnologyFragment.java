/*
 * Shows a paged list of technology articles inside a parent HomeFragment and loads the pages from
 * Urls.TECH_LIST. Both refresh and load-more go through loadData, which sets the page number and
 * mode, and then through requestData, which snapshots the mode and a refresh counter. The shared
 * httpLoadingListener replaces or appends articles based on the isLoadMore field. Responses to
 * load-more requests that were overtaken by a refresh are dropped. The built view is cached, so
 * the list and its data survive when the fragment's view is recreated.
 */
package cn.com.fentara.android.browser.module.information.technology;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.ExpertModel;
import cn.com.fentara.android.browser.model.Json4Object;
import cn.com.fentara.android.browser.module.home.DividerItemDecoration;
import cn.com.fentara.android.browser.module.home.HomeFragment;
import cn.com.fentara.android.browser.module.home.HomeRecyclerView;
import cn.com.fentara.android.browser.module.home.HomeRelativeLayout;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TechnologyFragment extends Fragment implements HomeRelativeLayout.OnRefreshListener, HomeRecyclerView.OnLoadMoreListener{

    private HomeFragment parentFragment;
    private View view;
    private HomeRecyclerView listViewExpert;
    private ExpertModel expertModel;
    private TechnologyAdapter articleAdapter;
    private ArrayList<ExpertModel.ExpertData> listExpertData = new ArrayList<>();
    private ArrayList<ExpertModel.ExpertArticle> listExpertArticle = new ArrayList<>();
    private CustomException exceptionView;
    private String url = "";
    /**
     * The 1-based page last requested; it is reset to 1 on refresh and rolled back when a
     * load-more fails.
     */
    private int pageNo = 1;
    private boolean isLoadMore;
    private int pageCounter;
    /**
     * Counts refreshes; a load-more callback is applied only if this has not changed since its
     * request was sent.
     */
    private int refreshSeq;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parentFragment = (HomeFragment) getParentFragment();
        if (savedInstanceState != null) {

            // On restore, the fragment re-registers itself with the parent under the key "1901".
            parentFragment.putChildFragment("1901", this);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            // With attachToRoot true, inflate returns the new FrameLayout, so `view` is that
            // wrapper and the layout is its child.
            view = inflater.inflate(R.layout.information_channel_expert, new FrameLayout(getActivity()), true);
            initView(view);
            loadData(false);
        } else {
            // A cached view may still belong to its old container; it has to be detached before it
            // can be returned again.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }
        }
        return view;
    }

    private void initView(View view) {
        listViewExpert = (HomeRecyclerView) view.findViewById(R.id.information_channel_list_expert);
        // Item views are inflated with a null parent and so have no layout params. This default
        // makes them fill the width instead of wrapping it.
        listViewExpert.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });
        listViewExpert.addItemDecoration(new DividerItemDecoration());
        listViewExpert.setOnLoadMoreListener(this);
        articleAdapter = new TechnologyAdapter();
        listViewExpert.setAdapter(articleAdapter);

        exceptionView = (CustomException) view.findViewById(R.id.exceptionView);
        exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                // Retrying from the error view reloads from page 1.
                loadData(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Scrolls to the top before page 1 replaces the list.
        listViewExpert.scrollToPosition(0);
        loadData(false);
    }

    @Override
    public void onLoadMore() {
        loadData(true);
    }

    /**
     * The mode is kept in a field so onResponse knows whether to replace or append. Each request
     * restores its own mode before its callback runs.
     */
    private void loadData(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
        // pageCounter is read from the latest response. If no response has arrived yet, it stays
        // 0, so a load-more shows "no more". Example: with pageCount 3, pageNo 2 moves to 3 and is
        // requested; with pageNo 3, the footer becomes the end-of-list marker and no request is
        // sent.
        if (isLoadMore) {
            if (expertModel != null) {
                pageCounter = expertModel.getPageCount();
            }
            if (pageCounter <= pageNo) {
                articleAdapter.stopLoadMore();
                articleAdapter.hasNoMore();
                return;
            } else {
                pageNo++;
            }
        } else {
            pageNo = 1;
            // Bumping the counter invalidates any load-more still in flight.
            refreshSeq++;
        }

        url = UrlBuilder.url(Urls.TECH_LIST).param("pageSize", 20).param("pageNo", pageNo).param("inreview", "0").build();

        requestData(url);
    }

    private void requestData(String url) {
        // Both values are captured now because the fields may change before the callback runs.
        final boolean loadMore = isLoadMore;
        final int seq = refreshSeq;
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public void onFailure(int id, Exception e) {
                // Refresh callbacks always pass; load-more callbacks pass only while no newer
                // refresh has started.
                if (!loadMore || seq == refreshSeq) {
                    isLoadMore = loadMore;
                    httpLoadingListener.onFailure(id, e);
                }
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return httpLoadingListener.doInBackground(response);
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse response) {
                if (!loadMore || seq == refreshSeq) {
                    isLoadMore = loadMore;
                    httpLoadingListener.onResponse(o, response);
                }
            }
        }, HttpManager.RequestType.NETWORK_FIRST, url);
    }

    private RequestCallBackHandler httpLoadingListener = new RequestCallBackHandler() {
        @Override
        public void onFailure(int id, Exception e) {
            // Ends the pull-to-refresh and removes the footer for both success and failure.
            stopLoad(false);
            exceptionView.loaded();
            if (isLoadMore) {
                // Rolls back the increment from loadData, so the next load-more asks for the same
                // page again.
                pageNo--;
            }
            // The error toast appears only when nothing has been loaded yet; otherwise the
            // existing list stays silently.
            if (expertModel == null) {
                ToastUtils.exceptionToastWithView(exceptionView, e);
            }
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onResponse(Object o, HttpManager.PCResponse response) {
            stopLoad(true);
            // An empty body leaves the list unchanged.
            if (!TextUtils.isEmpty(response.getResponse())) {
                try {
                    JSONObject object = new JSONObject(response.getResponse());
                    exceptionView.loaded();
                    // The latest page's model replaces the previous one, and its page count is
                    // what the next load-more checks.
                    expertModel = Json4Object.fromJson(object, ExpertModel.class);
                    // A refresh replaces both lists, but only when parsing produced a model;
                    // otherwise the old articles stay.
                    if (!isLoadMore) {
                        if (expertModel != null) {
                            listExpertData.clear();
                            listExpertArticle.clear();
                            if (expertModel.getListExpertData() != null) {
                                listExpertData.addAll(expertModel.getListExpertData());
                            }
                            if (expertModel.getListExpertArticle() != null) {
                                listExpertArticle.addAll(expertModel.getListExpertArticle());
                            }
                        }
                    } else {
                        if (expertModel != null && expertModel.getListExpertArticle() != null) {
                            for (ExpertModel.ExpertArticle article : expertModel.getListExpertArticle()) {
                                listExpertArticle.add(article);
                            }
                        }
                    }
                    // The adapter rebuilds its rows from this list, which also drops any footer
                    // markers, and the full notify redraws everything.
                    articleAdapter.setListExpertArticle(listExpertArticle);
                    articleAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    stopLoad(false);
                    exceptionView.loaded();
                    // Parse failures get the same handling as network failures, including the page
                    // rollback.
                    if (isLoadMore) {
                        pageNo--;
                    }
                    if (expertModel == null) {
                        ToastUtils.exceptionToastWithView(exceptionView, e);
                    }
                }
            }
        }
    };

    /**
     * The flag is not read: both outcomes stop the parent's refresh indicator and remove the
     * load-more footer.
     */
    private void stopLoad(boolean sucess) {
        parentFragment.stopRefresh();
        articleAdapter.stopLoadMore();
    }

}
