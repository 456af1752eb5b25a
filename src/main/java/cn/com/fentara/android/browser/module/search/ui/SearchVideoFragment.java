/*
 * Searches videos for SearchLogic.KEYWORD page by page in a pull-to-refresh list and opens a
 * player screen chosen by each item's media type. init creates the adapter and fires the first
 * request, and from then on pageNo, total, url and isFirstLoad are shared by loadData, both
 * callbacks, onRefresh and onLoadMore. Every request goes to the network first; a non-2xx code, an
 * empty body or a failure steps pageNo back and repeats the same url through the cache-first
 * callback. showData parses with Gson, replaces rows on page 1 or appends them later, records the
 * server total and shows or hides the no-result view. isFirstLoad decides whether errors appear
 * inside the CustomException view or as a toast.
 */
package cn.com.fentara.android.browser.module.search.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.SearchVideoBean;
import cn.com.fentara.android.browser.module.commonvideo.LocationVideoActivity;
import cn.com.fentara.android.browser.module.commonvideo.YoukuVideoActivity;
import cn.com.fentara.android.browser.module.information.InformationVedioActivity;
import cn.com.fentara.android.browser.module.search.adapter.SearchVideoAdapter;
import cn.com.fentara.android.browser.module.search.logic.SearchLogic;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

import com.google.gson.Gson;
import com.velrelin.android.basic.Mofang;

public class SearchVideoFragment extends SearchBaseFragment implements PullToRefreshListView.PullAndRefreshListViewListener {

    private SearchVideoAdapter adapter;
    private PullToRefreshListView listView;
    private CustomException exception;
    /**
     * True from init until the first successful parse; while true, finishLoad clears the loading
     * view and errors go to the exception view.
     */
    private boolean isFirstLoad;
    /**
     * Server-reported video count from the last parsed page, compared against the adapter's row
     * count in onLoadMore.
     */
    private int total;
    /**
     * Last URL built by loadData, reused unchanged by the cache fallback in onFailure.
     */
    private String url;
    /**
     * One-based page index sent with each request; showData treats page 1 as a replace and any
     * other page as an append.
     */
    private int pageNo = 1;
    private RelativeLayout rlSearchNoresult;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.search_video_main_layout, null);
        init(rootView);
        setListener();
        return rootView;
    }


    private void setListener() {
        exception.setClickReLoadListener(new CustomException.LoadViewReloadListener() {

            @Override
            public void reLoad() {
                loadData();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Starting a detail screen needs the host activity, so taps while detached are
                // ignored.
                if (getActivity() == null) {
                    return;
                }
                goDetailActivity(position);
            }
        });

        listView.setPullAndRefreshListViewListener(this);
    }

    private void goDetailActivity(int position) {
        // The list's position counts its header rows, so they are subtracted to index the adapter;
        // with one header, a tap at position 1 reads item 0.
        SearchVideoBean.VideosBean videosBean = (SearchVideoBean.VideosBean) adapter.getItem(position - listView.getHeaderViewsCount());
        // Media type 0 opens InformationVedioActivity by id, 1 opens LocationVideoActivity with
        // the media id and cover, and 2 opens YoukuVideoActivity with the media id as vid and the
        // item id as xId; any other type does nothing.
        switch (videosBean.getMediaType()) {
            case 0:
                Bundle bundle1 = new Bundle();
                bundle1.putString("id", videosBean.getId() + "");
                IntentUtils.startActivity(getActivity(), InformationVedioActivity.class, bundle1);
                break;
            case 1:
                Bundle bundle2 = new Bundle();
                bundle2.putString("vid", videosBean.getId() + "");
                bundle2.putString("mediaId", videosBean.getMediaId());
                bundle2.putString("mediaUrl", videosBean.getMediaId());
                bundle2.putString("cover", videosBean.getCover180());
                IntentUtils.startActivity(getActivity(), LocationVideoActivity.class, bundle2);
                break;
            case 2:
                Bundle bundle3 = new Bundle();
                bundle3.putString("vid", videosBean.getMediaId());
                bundle3.putString("xId", videosBean.getId() + "");
                bundle3.putString("cover", videosBean.getCover180());
                IntentUtils.startActivity(getActivity(), YoukuVideoActivity.class, bundle3);
                break;
        }
    }


    private void init(View rootView) {
        listView = (PullToRefreshListView) rootView.findViewById(R.id.search_video_list);
        exception = (CustomException) rootView.findViewById(R.id.exceptionView);
        rlSearchNoresult = (RelativeLayout) rootView.findViewById(R.id.rl_search_noresult);
        // Hidden until a parsed response leaves the adapter with no rows.
        SearchLogic.hideView(rlSearchNoresult);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        // The adapter is only created while attached; showData and onLoadMore read it and assume
        // it exists.
        if (getActivity() != null) {
            adapter = new SearchVideoAdapter(getActivity());
            listView.setAdapter(adapter);
        }
        exception.loading();
        loadData();
        // Set after loadData has been called; this relies on the asynchronous reply arriving after
        // this line, so showData and the callbacks see true on the first load.
        isFirstLoad = true;
    }


    private void loadData() {
        // The keyword comes from the shared SearchLogic.KEYWORD field, and pageNo is read at build
        // time, so onLoadMore and onRefresh adjust it before calling here.
        url = UrlBuilder.url(Urls.SEARCH_RELEVANT_VIDEO)
                .param("keyword", SearchLogic.KEYWORD)
                .param("pageNo", pageNo)
                .param("pageSize", 20)
                .param("inreview", "0")
                .build();
        // FORCE_NETWORK sends the first attempt to the network; the cache is only consulted from
        // onFailure.
        HttpManager.getInstance().asyncRequest(url, networkCallBack , HttpManager.RequestType.FORCE_NETWORK,
                HttpManager.RequestMode.GET, url, null, null);
    }

    RequestCallBackHandler networkCallBack = new RequestCallBackHandler() {
        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onResponse(Object o, HttpManager.PCResponse response) {
            // Responses outside 2xx fall back to the cache like a failed request.
            if (response.getCode() < 200 || response.getCode() >= 300) {
                onFailure(response.getCode(), new RuntimeException("网络异常"));
                return;
            }
            // Loading indicators stop before the body is checked, so they also stop when the body
            // turns out empty.
            finishLoad(true);
            String dataString = response.getResponse();
            if (!StringUtils.isEmpty(dataString)) {
                showData(dataString);
            } else {
                //网络链接异常重新取缓存
                onFailure(response.getCode(), new RuntimeException("网络异常"));
            }
        }

        @Override
        public void onFailure(int i, Exception e) {
            // Undoes the increment made by onLoadMore so the next pull-up asks for the same page
            // again; page 1 is never lowered to 0, e.g. a failed page 3 leaves pageNo at 2.
            if (pageNo > 1) {
                pageNo--;
            }
            // The retry uses the same url with CACHE_FIRST and reports through cacheCallBack
            // rather than this handler.
            HttpManager.getInstance().asyncRequest(url, cacheCallBack, HttpManager.RequestType.CACHE_FIRST,
                    HttpManager.RequestMode.GET, url, null, null);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // Sends the SEARCH_RESULT_VIDEO page event on every resume while attached.
            Mofang.onExtEvent(getActivity(), Config.SEARCH_RESULT_VIDEO, "page", null, 0, null, null, null);
        }
    }

    RequestCallBackHandler cacheCallBack = new RequestCallBackHandler() {
        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onResponse(Object o, HttpManager.PCResponse response) {
            // On a cached response only the refresh and load-more indicators are stopped; nothing
            // here passes the body to showData.
            finishLoad(true);
        }

        @Override
        public void onFailure(int i, Exception e) {
            // Passing false to stopRefresh reports the failed load to the list.
            finishLoad(false);
            // On the first load the error sits in the exception view, whose reLoad listener calls
            // loadData; later errors appear as a toast while attached.
            if (isFirstLoad) {
                ToastUtils.exceptionToastWithView(exception, e);
            } else {
                if (getActivity() != null) {
                    ToastUtils.exceptionToast(getActivity(), e);
                }
            }
        }
    };

    private void showData(String dataString) {
        SearchVideoBean videoBean = null;
        try {
            // Malformed JSON throws from Gson and is handled in the catch below, so the rows stay
            // as they were.
            videoBean = new Gson().fromJson(dataString, SearchVideoBean.class);
            if (videoBean != null) {
                total = videoBean.getVideosTotal();
                // Page 1 replaces the rows, so a refresh drops earlier pages; later pages append
                // to what is already shown.
                if (pageNo == 1) {
                    adapter.setData(videoBean.getVideos());
                } else {
                    adapter.addData(videoBean.getVideos());
                }
                adapter.notifyDataSetChanged();
                // Checked after the merge, so the no-result view only appears when the whole list
                // is empty, not when one later page is empty.
                if (adapter.getCount() == 0) {
                    initNoResultView(rlSearchNoresult);
                } else {
                    SearchLogic.hideView(rlSearchNoresult);
                }
                // Only a non-null parse clears the flag, so from then on errors use toasts instead
                // of the exception view.
                isFirstLoad = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (isFirstLoad) {
                ToastUtils.exceptionToastWithView(exception, e);
            } else if (getActivity() != null) {
                ToastUtils.exceptionToast(getActivity(), e);
            }
        }
    }

    private void finishLoad(boolean b) {
        // The exception view only holds a loading state during the first load, so it is cleared
        // only then.
        if (isFirstLoad) {
            exception.loaded();
        }
        // b carries whether the load succeeded; load-more is stopped in either case.
        listView.stopRefresh(b);
        listView.stopLoadMore();

    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes showData replace the rows, and pull-load is re-enabled
        // because onLoadMore may have switched it off.
        pageNo = 1;
        listView.setPullLoadEnable(true);
        loadData();
    }

    @Override
    public void onLoadMore() {
        // More pages are fetched only while the server's total exceeds the rows held. For example,
        // total 45 with 40 rows moves pageNo from 2 to 3, which returns the last 5. pageNo
        // advances before the request and is stepped back if the request fails.
        if(total > adapter.getCount()) {
            pageNo ++ ;
            loadData();
        }else{
            // Disabling pull-load stops further onLoadMore calls until onRefresh turns it back on.
            listView.setPullLoadEnable(false);
            if (getActivity() != null) {
                ToastUtils.show(getActivity(), "没有更多了", 0);
            }
        }
    }
}
