/*
 * Shows a paged video list, requesting 20 items per page by pageNo. Refresh and the reload button
 * reset to page 1, and load-more moves to the next page. Each request remembers the page it asked
 * for: responses for a page that is no longer current are dropped, and a failed load-more rolls
 * pageNo back. handlerData replaces the list for page 1 and appends otherwise. The activity's
 * shared videoManager is detached on scroll-out and refresh, and paused when the page is hidden.
 */
package cn.com.fentara.android.browser.module.video;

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
import cn.com.fentara.android.browser.module.home.HomeRecyclerView;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;

import java.net.HttpURLConnection;
import java.util.List;

public class LatestVideoFragment extends Fragment implements HomeRecyclerView.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    private View root;
    private CustomException mExceptionView;
    /**
     * The page to request. It is incremented before the request is sent, and a value of 1 means
     * the response replaces the list.
     */
    private int pageNo = 1;
    private boolean isFirstLoad = true;
    private HomeRecyclerView recyclerView;
    private VideoAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // root is null only the first time, so setup and the first request run once per instance.
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_child_video, null);
            initView();
            initData();
        }
        return root;
    }

    /**
     * 仅在对用户可见时上报页面统计
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            Mofang.onExtEvent(getContext(), 12460, "page", null, 0, null, null, null);
        }
    }

    private void initView() {
        mExceptionView = ((CustomException) root.findViewById(R.id.exceptionView));
        mExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                // A retry starts again from the first page.
                pageNo = 1;
                initData();
            }
        });

        swipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.refresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = ((HomeRecyclerView) root.findViewById(R.id.content));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Detaches playback once the hosting item leaves the visible range during vertical
        // scrolling.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy != 0) {
                    // 正在播放的视频滑出可见区域时，停止播放
                    int firstVisibleItemPos =
                            ((LinearLayoutManager) recyclerView.getLayoutManager())
                                    .findFirstVisibleItemPosition();
                    int lastVisibleItemPos =
                            ((LinearLayoutManager) recyclerView.getLayoutManager())
                                    .findLastVisibleItemPosition();
                    int hostPosition = recyclerView.getChildAdapterPosition(((DalbeliaMainTabActivity) getActivity()).videoManager.getHost());
                    if (hostPosition < firstVisibleItemPos || hostPosition > lastVisibleItemPos) {
                        ((DalbeliaMainTabActivity) getActivity()).videoManager.detach();
                    }
                }
            }
        });
        // Built with the same value passed to videoManager.onPause when this page is hidden.
        adapter = new VideoAdapter(12522);
        adapter.setInYuanchuangList(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnLoadMoreListener(this);
    }

    private void initData() {
        if (isFirstLoad) {
            mExceptionView.loading(true);
        }
        // Snapshot of the page for this request, compared in the callbacks with pageNo, which a
        // later refresh or load-more can change.
        final int requestPageNo = pageNo;
        // With a page size of 20, pageNo 3 asks for items 41–60.
        String url = Urls.RECOMMEND_VIDEO_2 + "?uid=" + Env.deviceId +
                "&pageSize=20&pageNo=" + pageNo ;
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler(LatestVideoFragment.this) {
            @Override
            public void onFailure(int i, Exception e) {
                // Rolls back only failed pages after the first, and only while they are still
                // current. If a load-more for page 3 fails, pageNo goes back to 2, so the next
                // load-more asks for page 3 again.
                if (requestPageNo > 1 && pageNo == requestPageNo) {
                    pageNo -= 1;
                }
                finishLoad();
                ToastUtils.exceptionToastWithView(mExceptionView, e);
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return JsonUtils.fromJson(pcResponse.getResponse(), VideoData.class);
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                if (pcResponse.getCode() < HttpURLConnection.HTTP_OK ||
                        pcResponse.getCode() >= HttpURLConnection.HTTP_MULT_CHOICE) {
                    onFailure(pcResponse.getCode(), new RuntimeException("Json解析错误"));
                    return;
                }
                // Drops stale replies. If load-more asked for page 2 and a refresh then reset
                // pageNo to 1, the page 2 reply is discarded instead of being appended to the
                // refreshed list. The newer request's callback stops the indicators.
                if (requestPageNo != pageNo) {
                    return;
                }

                finishLoad();
                handlerData(o);
                // Cleared after finishLoad so that the first response dismisses the full-screen
                // loading view.
                isFirstLoad = false;
            }
        }, HttpManager.RequestType.FORCE_NETWORK,
                HttpManager.RequestMode.GET,
                Urls.RECOMMEND_VIDEO_2, null, null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pauses this list's playback when the page is hidden, once an activity is attached.
        if (!isVisibleToUser && getActivity() != null) {
            ((DalbeliaMainTabActivity) getActivity())
                    .videoManager.onPause(12522);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Frees the retained root from its old parent so it can be attached again later.
        if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    /**
     * Stops the full-screen loading view (before the first success), the load-more footer and the
     * refresh spinner.
     */
    private void finishLoad() {
        if (isFirstLoad) {
            mExceptionView.loaded();
        }
        adapter.stopLoadMore();
        swipeRefreshLayout.stopRefresh();
    }

    protected void handlerData(Object data) {
        if (data != null) {
            VideoData videoData = (VideoData) data;
            List<VideoData.DataEntity> list = videoData.getData();
            adapter.setTopData(videoData.getTopData());
            // pageNo equals the requested page here, because onResponse drops mismatches, so page
            // 1 always replaces the list.
            if (pageNo == 1) {
                adapter.setDatas(list);
            } else {
                adapter.addDatas(list);
                // An empty page after the first turns off further loading until a refresh switches
                // it back on.
                if (list == null || list.size() == 0) {
                    recyclerView.setPullLoadEnable(false);
                    adapter.hasNoMore();
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // 刷新前停止当前播放
        ((DalbeliaMainTabActivity) getActivity()).videoManager.detach();
        // Re-enables loading more, which an earlier empty page may have turned off.
        recyclerView.setPullLoadEnable(true);
        pageNo = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; a failure rolls it back in onFailure.
        pageNo += 1;
        initData();
    }
}
