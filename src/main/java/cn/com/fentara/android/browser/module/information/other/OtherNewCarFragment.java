/*
 * Fragment that loads one channel's article list page by page and feeds it to OtherNewCarAdapter.
 * loadData first asks the network, and on any failure networkHandler asks again for the same page
 * from the cache. Both handlers pass the parsed Information to handlerData, which replaces or
 * extends the adapter's list depending on the page number. currentPage, pageSize and total are
 * shared by all the paths: a successful network reply overwrites them, onLoadMore increments
 * currentPage and a cache failure rolls it back. They also decide when paging stops.
 */
package cn.com.fentara.android.browser.module.information.other;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.Information;
import cn.com.fentara.android.browser.module.home.DividerItemDecoration;
import cn.com.fentara.android.browser.module.home.HomeRecyclerView;
import cn.com.fentara.android.browser.module.home.HomeRelativeLayout;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;

import org.json.JSONException;
import org.json.JSONObject;

public class OtherNewCarFragment extends Fragment implements HomeRelativeLayout.OnRefreshListener, HomeRecyclerView.OnLoadMoreListener {
    protected UrlBuilder.ParamsBuilder paramsBuilder;
    /**
     * True until the first page loads. While true, loading and errors go to the full-screen
     * exception view instead of toasts.
     */
    private boolean isFirstLoad = true;
    private HomeRecyclerView recyclerView;
    protected OtherNewCarAdapter adapter;

    private String channelId;
    /**
     * Page being requested. A network reply replaces it with the pageNo the server returns.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    private boolean isGoneAD = true;
    private HomeRelativeLayout homeRelativeLayout;
    private View mRootView;
    private CustomException mExceptionView;
    /**
     * Total number of items reported by the last network reply. checkeIfOverPageLimit uses it to
     * find the last page.
     */
    private int total;
    private int counterId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The refresh container is looked up through the activity window and may be missing, so
        // finishLoad checks it for null.
        homeRelativeLayout = (HomeRelativeLayout) getActivity().getWindow().getDecorView().findViewById(R.id.home_root);
    }

    private void init() {
        channelId = "2";
        counterId = 358;
        paramsBuilder = initUrl();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated once and kept across view recreation, so the adapter and its
        // data survive.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.information_other, null);
            mExceptionView = (CustomException) mRootView.findViewById(R.id.exceptionView);
            mExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
                @Override
                public void reLoad() {
                    onRefresh();
                }
            });
            recyclerView = (HomeRecyclerView) mRootView.findViewById(R.id.information_channel_list);
            initRecyclerView();
        }

        return mRootView;
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
        adapter = new OtherNewCarAdapter(this);
        recyclerView.setAdapter(adapter);

        recyclerView.setOnLoadMoreListener(this);

        recyclerView.addItemDecoration(new DividerItemDecoration());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((ViewGroup)mRootView.getParent()).removeView(mRootView);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData();
    }

    protected void loadData() {
        if(isFirstLoad) {
            mExceptionView.loading(true);
        }
        // Reuses the shared builder and sets pageNo to the current page before each request. The
        // cache fallback builds the same URL.
        String url = paramsBuilder.param("pageNo", currentPage).build();
        HttpManager.getInstance().asyncRequest(url, networkHandler, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, null, null);
    }

    private void finishLoad() {
        // Mirrors loadData: only the first load turned on the exception view's loading state.
        if(isFirstLoad) {
            mExceptionView.loaded();
        }
        if(homeRelativeLayout != null) {
            homeRelativeLayout.stopRefresh();
        }
        // Removes the load-more footer whether the load worked or failed.
        adapter.stopLoadMore();
    }

    protected UrlBuilder.ParamsBuilder initUrl() {
        // The channel id is appended straight to the base URL, so init must set channelId before
        // this runs.
        return UrlBuilder.url(Urls.INFORMATION_ARTICLE_LIST_URL + channelId)
                .param("pageSize", 20)
                .param("v", "5.5.4")
                .param("inreview", "0");
    }

    private RequestCallBackHandler networkHandler = new RequestCallBackHandler(this) {
        @Override
        public void onFailure(int errorNo, Exception e) {
            // On network failure, retries the same page from the cache. The page is rolled back
            // only if that retry fails too.
            String url = paramsBuilder.param("pageNo", currentPage).build();
            HttpManager.getInstance().asyncRequest(url, cacheHandler, HttpManager.RequestType.FORCE_CACHE, HttpManager.RequestMode.GET, url, null, null);
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            try {
                JSONObject jsonObject = new JSONObject(response.getResponse());
                return Information.getInformation(jsonObject, channelId, isGoneAD);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onResponse(Object data, HttpManager.PCResponse response) {
            // A non-2xx code, or a body that would not parse into Information, is sent to
            // onFailure, which falls back to the cache.
            if(response.getCode() >= 200 && response.getCode() < 300 && data != null) {
                try {
                    JSONObject jsonObject = new JSONObject(response.getResponse());
                    // optInt returns 0 for a missing field. A missing pageNo therefore sets
                    // currentPage to 0, and handlerData then appends instead of replacing.
                    total = jsonObject.optInt("total");
                    pageSize = jsonObject.optInt("pageSize");
                    currentPage = jsonObject.optInt("pageNo");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Clears the loading indicators before the data is applied.
                finishLoad();

                handlerData(data, response, currentPage);
                adapter.notifyDataSetChanged();
                // An empty list after loading shows the no-more row instead of an empty screen.
                if (adapter.getCount() == 0) {
                    adapter.hasNoMore();
                }
                isFirstLoad = false;
            }else{
                onFailure(response.getCode(), new RuntimeException("Json解析错误"));
            }
        }
    };

    private RequestCallBackHandler cacheHandler = new RequestCallBackHandler(this) {
        @Override
        public void onFailure(int errorNo, Exception e) {
            finishLoad();
            // Undoes the increment made in onLoadMore, so the next load-more asks for the same
            // page again. Page 1 is never decremented.
            if(currentPage > 1) {
                currentPage--;
            }
            if(isFirstLoad) {
                ToastUtils.exceptionToastWithView(mExceptionView,e);
            } else {
                ToastUtils.exceptionToast(getActivity(), e);
            }
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            try {
                JSONObject jsonObject = new JSONObject(response.getResponse());
                return Information.getInformation(jsonObject, channelId, isGoneAD);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onResponse(Object data, HttpManager.PCResponse response) {
            // Unlike the network path, data is not checked here. handlerData skips a null result,
            // but the loading state is still cleared.
            if(response.getCode() >= 200 && response.getCode() < 300) {
                finishLoad();

                handlerData(data, response, currentPage);
                adapter.notifyDataSetChanged();
                if (adapter.getCount() == 0) {
                    adapter.hasNoMore();
                }
                isFirstLoad = false;
            }else{
                onFailure(response.getCode(), new RuntimeException("Json解析错误"));
            }
        }
    };

    protected void handlerData(Object data, HttpManager.PCResponse response, int lastTime) {
        if(data != null){
            Information information = (Information)data;

            // Page 1 replaces the list, and any other page appends to it.
            if(lastTime == 1){
                adapter.setInfoDatas(information.getInfoDatas());
            }else{
                adapter.addInfoDatas(information.getInfoDatas());
            }

            // Must come last: this is the step that rebuilds the adapter's displayed rows from the
            // records just set.
            adapter.setTopInfoDatas(information.getInfoTopData());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment becomes visible, sends the ad impressions held back while it was
        // hidden. The adapter is null until the view is created.
        if(isVisibleToUser && adapter != null){
            adapter.notifyAdViewCount();
        }
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        // Resets to page 1 and scrolls to the top, so the reply replaces the list instead of
        // adding to it.
        recyclerView.scrollToPosition(0);
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Past the last page it only swaps the footer for the no-more row, with no request.
        if(!checkeIfOverPageLimit()){
            currentPage++;
            loadData();
        }else{
            adapter.stopLoadMore();
            adapter.hasNoMore();
        }
    }

    private boolean checkeIfOverPageLimit() {
        // A reply without pageSize leaves it at 0. Falling back to 20 avoids dividing by zero.
        if(pageSize == 0){
            pageSize = 20;
        }
        // Page count is total divided by pageSize, rounded up. With total 45 and pageSize 20 that
        // is 2 + 1 = 3, so loading stops once currentPage reaches 3. With total 0 there are 0
        // pages, so it always stops.
        return (total / pageSize + (total % pageSize == 0 ? 0 : 1)) <= currentPage;
    }
}
