/*
 * Shows one channel's article list, loaded page by page into an OtherAdapter on a
 * HomeRecyclerView. onCreate reads the channel from the arguments and builds the base request with
 * initUrl, which subclasses override; onActivityCreated starts the first load. Each page is
 * requested from the network first, and on failure the same page is requested again from cache;
 * only a cache failure shows an error. Pull-to-refresh from the parent HomeFragment resets to page
 * 1, and load-more advances currentPage until total and pageSize show the last page is reached. Ad
 * impressions queued in the adapter are sent when the page becomes visible to the user.
 */
package cn.com.fentara.android.browser.module.information.other;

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
import cn.com.fentara.android.browser.model.Channel;
import cn.com.fentara.android.browser.model.Information;
import cn.com.fentara.android.browser.module.home.DividerItemDecoration;
import cn.com.fentara.android.browser.module.home.HomeFragment;
import cn.com.fentara.android.browser.module.home.HomeRecyclerView;
import cn.com.fentara.android.browser.module.home.HomeRelativeLayout;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;

import org.json.JSONException;
import org.json.JSONObject;

public class OtherFragment extends Fragment implements HomeRelativeLayout.OnRefreshListener,
        HomeRecyclerView.OnLoadMoreListener {

    /**
     * A channel page named channelName (kept in the arguments for tracking); the pager adds the
     * channel itself ("channel") to the arguments before the page is created.
     */
    public static OtherFragment getInstance(String channelName) {
        OtherFragment fragment = new OtherFragment();
        Bundle args = new Bundle();
        args.putString("param_channel_name_track", channelName);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * True until a page loads; it chooses the full-page loading and error view over toasts.
     */
    private boolean            isFirstLoad    = true;
    protected OtherAdapter     adapter;
    private String             channelId;
    protected UrlBuilder.ParamsBuilder paramsBuilder;
    private CustomException    mExceptionView;
    private View               mRootView;
    private HomeFragment       parentFragment;
    /**
     * Page being requested. onLoadMore increments it before loading, and a cache failure rolls it
     * back.
     */
    private int                currentPage    = 1;
    /**
     * total and pageSize come from the last network response and decide in checkeIfOverPageLimit
     * whether more pages exist.
     */
    private int                total;
    private int                pageSize       = 20;
    private HomeRecyclerView   recyclerView;
    private int                counterId;


    /**
     * Handles every load first: it parses in the background, updates paging from the response and
     * hands the data to the adapter.
     */
    private RequestCallBackHandler networkHandler = new RequestCallBackHandler(this) {
        @Override
        public void onFailure(int code, Exception e) {

            // On network failure the same page is requested again, forced from cache, and
            // cacheHandler takes over.
            String network_url = paramsBuilder.param("pageNo", currentPage).build();
            HttpManager.getInstance().asyncRequest(network_url,
                    cacheHandler, HttpManager.RequestType.FORCE_CACHE,
                    HttpManager.RequestMode.GET,
                    network_url, null, null);
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            try {

                // A JSON error gives null, which handlerData ignores, so the list stays as it was.
                return Information.getInformation(new JSONObject(response.getResponse()),
                        channelId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onResponse(Object o, HttpManager.PCResponse response) {
            if (response.getCode() >= 200 && response.getCode() < 300) {
                try {
                    JSONObject root = new JSONObject(response.getResponse());
                    // optInt gives 0 for a missing field; a pageSize of 0 is reset to 20 in
                    // checkeIfOverPageLimit.
                    total = root.optInt("total");
                    pageSize = root.optInt("pageSize");
                    currentPage = root.optInt("pageNo");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Stops the refresh indicator and removes the load-more footer, then merges the
                // page. notifyDataSetChanged is needed because the adapter's rebuild does not
                // notify.
                finishLoad();
                handlerData(o, response, currentPage);
                adapter.notifyDataSetChanged();
                // An empty result adds the NoMore row.
                if (adapter.getCount()==0){
                    adapter.hasNoMore();
                }

                isFirstLoad = false;
            } else {
                // A non-2xx reply is treated like a network failure and so falls back to cache.
                onFailure(response.getCode(), new RuntimeException(
                        "Json解析错误"));
            }
        }
    };


    /**
     * Handles the cached copy of a page; unlike networkHandler it does not update total or
     * pageSize.
     */
    private RequestCallBackHandler cacheHandler = new RequestCallBackHandler(this) {
        @Override
        public void onFailure(int code, Exception e) {
            // The failed page is rolled back, so the next load-more asks for the same page again.
            // Before the first successful load the error goes to the full-page view, and after it
            // to a toast.
            finishLoad();
            if (currentPage > 1) {
                currentPage--;
            }
            if (isFirstLoad) {
                ToastUtils.exceptionToastWithView(mExceptionView, e);
            } else {
                ToastUtils.exceptionToast(getActivity(), e);
            }
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            try {

                return Information
                        .getInformation(new JSONObject(response.getResponse()), channelId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onResponse(Object o, HttpManager.PCResponse response) {
            if (response.getCode() >= 200 && response.getCode() < 300) {
                finishLoad();
                handlerData(o, response, currentPage);
                adapter.notifyDataSetChanged();
                if (adapter.getCount()==0){
                    adapter.hasNoMore();
                }

                isFirstLoad = false;
            } else {
                onFailure(response.getCode(), new RuntimeException(
                        "Json解析错误"));
            }
        }
    };


    /**
     * Needs arguments holding the channel and a HomeFragment parent, since both are used without
     * checks. After a restore the page registers itself with the parent again under its channel
     * id.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        parentFragment = (HomeFragment) getParentFragment();
        if (savedInstanceState != null) {
            parentFragment.putChildFragment(channelId, this);
        }

    }

    private void init() {
        Bundle bundle = getArguments();
        Channel channel = (Channel) bundle.getSerializable("channel");
        if (channel != null) {
            channelId = channel.getChannelId();
            counterId = channel.getCounterId();
        }
        // initUrl runs after channelId is set, since the default URL ends with it.
        paramsBuilder = initUrl();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        // The root view is built once and reused, so a recreated view keeps its list and adapter;
        // onDestroyView detaches it from the old container so it can be added again.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.information_other, null);
            mExceptionView = (CustomException) mRootView.findViewById(R.id.exceptionView);
            mExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
                @Override
                public void reLoad() {
                    onRefresh();
                }
            });

            recyclerView = (HomeRecyclerView) mRootView
                    .findViewById(R.id.information_channel_list);
            initRecyclerView();
        }

        return mRootView;
    }

    private void initRecyclerView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager
                .VERTICAL, false) {


            // Rows are inflated without a parent, so these defaults give them full width and their
            // own height.
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });


        adapter = new OtherAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.addItemDecoration(new DividerItemDecoration());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mRootView.getParent() != null){
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads currentPage until a load has succeeded; a reused view keeps its loaded list.
        if (isFirstLoad) {
            loadData();
        }
    }


    /**
     * Requests currentPage, forced from the network; the loading view is shown only before the
     * first success.
     */
    protected void loadData() {

        if (isFirstLoad) {
            mExceptionView.loading(true);
        }

        String url = paramsBuilder.param("pageNo",currentPage).build();

        HttpManager.getInstance().asyncRequest(url, networkHandler,
                HttpManager.RequestType.FORCE_NETWORK,
                HttpManager.RequestMode.GET,
                url, null, null);
    }

    /**
     * Ends any load: hides the first-load view, stops the parent's pull-to-refresh and removes the
     * Footer row.
     */
    private void finishLoad() {
        if (isFirstLoad) {
            mExceptionView.loaded();
        }
        parentFragment.stopRefresh();
        adapter.stopLoadMore();
    }


    /**
     * Base request without pageNo, which loadData adds on each call; it is built once in init.
     */
    protected UrlBuilder.ParamsBuilder initUrl() {
        return UrlBuilder.url(Urls.INFORMATION_ARTICLE_LIST_URL + channelId)
                .param("pageSize", 20)
                .param("v", "5.5.4")
                .param("inreview","0");
    }


    /**
     * Page 1 replaces the loaded list and later pages append to it; either way the display list is
     * then rebuilt with the page's pinned items.
     */
    protected void handlerData(Object o, HttpManager.PCResponse response, int pageNo) {
        if (o != null) {
            Information information = (Information) o;
            if (pageNo == 1) {
                adapter.setInfoDatas(information.getInfoDatas());
            } else {
                adapter.addInfoDatas(information.getInfoDatas());
            }

            adapter.setTopInfoDatas(information.getInfoTopData());
        }
    }



    /**
     * Sends impressions the adapter queued while hidden; until onCreateView creates the adapter
     * this does nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && adapter != null){
            adapter.notifyAdViewCount();
        }
    }

    /**
     * Starts again from page 1 at the top, and handlerData then replaces the list.
     */
    @Override
    public void onRefresh() {
        currentPage = 1;
        recyclerView.scrollToPosition(0);
        loadData();

    }

    /**
     * Loads the next page unless the last one is reached, in which case the footer is removed and
     * NoMore is shown.
     */
    @Override
    public void onLoadMore() {
        if (!checkeIfOverPageLimit()) {

            currentPage++;
            loadData();
        } else {
            adapter.stopLoadMore();
            adapter.hasNoMore();
        }

    }


    /**
     * True when the page count (total divided by pageSize, rounded up) is no more than
     * currentPage. For example, total 45 and pageSize 20 give 2 plus 1 for the remainder, so 3
     * pages, and the result is true from page 3. A total of 0 gives 0 pages, so it is true at
     * once.
     */
    private boolean checkeIfOverPageLimit() {
        if (pageSize == 0) pageSize = 20;
        return total / pageSize + (total % pageSize == 0 ? 0 : 1) <= currentPage;
    }


    public String getChannelId() {
        return channelId;
    }
}
