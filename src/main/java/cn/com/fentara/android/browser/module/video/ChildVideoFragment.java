/*
 * Shows a recommended video feed with pull-to-refresh and load-more, fetching from a single
 * endpoint. Each response goes through networkHandler into handlerData, which either replaces the
 * adapter's list or appends to it, depending on the shared isRefresh flag. isFirstLoad keeps the
 * full-screen loading view in use until the first successful response. lastLoadTime limits
 * refreshes to one per three seconds and shows a banner instead of requesting. Playback belongs to
 * the host activity's videoManager, which this fragment detaches or pauses on scroll-out, hiding,
 * refresh, or when a bus event deletes the playing video.
 */
package cn.com.fentara.android.browser.module.video;

import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.home.HomeRecyclerView;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * description：视频子Fragment
 */
public class ChildVideoFragment extends Fragment implements
        HomeRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Kept across view destruction so that onCreateView hands back the same view instead of
     * inflating and loading again.
     */
    private View root;
    private CustomException mExceptionView;
    private HomeRecyclerView recyclerView;
    private VideoAdapter adapter;
    /**
     * True until the first successful response. While it is true, loads drive the full-screen
     * loading view, and the request sends index 0 instead of 1.
     */
    private boolean isFirstLoad = true;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Tells handlerData whether a response replaces the list (true) or is appended (false).
     * onRefresh, onLoadMore and the reload button set it.
     */
    private boolean isRefresh = true;
    /**
     * Time of the last initData call, throttled calls included, compared against a 3000 ms window.
     */
    private long lastLoadTime;
    private RelativeLayout re_toast;
    private Handler mHandler = new Handler();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onEvent(Bundle) receive deletion events. It is undone in onDestroy.
        BusProvider.getEventBusInstance().register(this);
    }

    /**
     * 仅在对用户可见时上报页面统计
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            Mofang.onExtEvent(getContext(), 12459, "page", null, 0, null, null, null);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // root is null only the first time, so initView and the first request run once per
        // fragment instance.
        if (root == null) {
            // Inflated without a parent; onDestroyView removes it from whatever container held it
            // so it can be returned again.
            root = inflater.inflate(R.layout.fragment_child_video, null);
            initView();
            initData();
        }
        return root;
    }

    private void initView() {
        mExceptionView = ((CustomException) root.findViewById(R.id.exceptionView));
        re_toast = ((RelativeLayout) root.findViewById(R.id.re_toast));
        // A retry from the error view forces refresh mode, so the result replaces the list rather
        // than appending.
        mExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                isRefresh = true;
                initData();
            }
        });

        swipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.refresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = ((HomeRecyclerView) root.findViewById(R.id.content));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new VideoDecoration());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only vertical movement can carry the playing item out of the visible range.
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
        // Built with the same value this fragment later passes to videoManager.onPause.
        adapter = new VideoAdapter(12521);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnLoadMoreListener(this);
    }

    private void initData() {
        if (isFirstLoad) {
            mExceptionView.loading(true);
        }
        // Only refreshes are throttled. With lastLoadTime 8500 and a pull at 10000, the gap is
        // 1500 < 3000, so no request is sent; the indicators stop and the banner explains why.
        if (System.currentTimeMillis()-lastLoadTime<3000 && isRefresh){//下拉刷新频率过快
                finishLoad();
                showToast("新内容准备中，请休息一会儿再看");
        }else {
            // index is 0 only before the first success and 1 afterwards, for both refresh and
            // load-more. Device id and city id come from Env.
            String url = Urls.RECOMMEND_VIDEO_1 + "?uid=" + Env.deviceId + "&index=" +
                    (isFirstLoad ? "0" : "1") + "&cityId=" + Env.cityId;
            HttpManager.getInstance().asyncRequest(url, networkHandler,
                    HttpManager.RequestType.FORCE_NETWORK,
                    HttpManager.RequestMode.GET, url, null, null);
        }
        // Updated even when the request was throttled. After a load at time 0, pulls at 2000 and
        // 4000 are both rejected, because each one moves the window forward. The initial 0 value
        // lets the first call through.
        lastLoadTime = System.currentTimeMillis();
    }

    private void showToast(String text) {
        // Does nothing once the fragment has no context.
        if (getContext() != null){
            if (re_toast != null) {
                re_toast.setVisibility(View.VISIBLE);
                TextView toast = (TextView) re_toast.findViewById(R.id.tv_toast);
                toast.setText(text);
            }
            try {
                if (mHandler != null) {
                    // Clearing earlier callbacks restarts the two-second timer, so an older
                    // pending hide cannot cut a new message short.
                    mHandler.removeCallbacksAndMessages(null);
                }
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Hides the banner only while an activity is still attached.
                        if (getActivity() != null){
                            re_toast.setVisibility(View.GONE);
                        }

                    }
                }, 2000);
            } catch (Exception e) {
                e.printStackTrace();
                re_toast.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pauses this list's playback when the page is hidden. Calls made before an activity is
        // attached are ignored.
        if (!isVisibleToUser && getActivity()!=null) {
            ((DalbeliaMainTabActivity) getActivity()).videoManager.onPause(12521);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A view that still has a parent cannot be added to another one. Detaching it here lets
        // onCreateView return the retained root to a new container.
        if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    /**
     * Handles deletion events from the bus. It acts only when currentTab is 1 and
     * isNotInterestDelete is true; missing keys read as 0 and false, so such bundles are ignored.
     */
    public void onEvent(Bundle bundle) {
        if (bundle != null) {
            // 删除相关视频
            boolean isNotInterestDelete = bundle.getBoolean("isNotInterestDelete");
            int videoId = bundle.getInt("videoId");
            int tab = bundle.getInt("currentTab");
            if (tab == 1 && isNotInterestDelete) {
                // The adapter holds two lists: getmObjects (the displayed rows, which may include
                // non-video objects) and getData (the video entries). The video is removed from
                // both, but only the displayed index is used in the notification.
                if (adapter != null && adapter.getmObjects() != null && adapter.getmObjects().size() > 0) {
                    ArrayList<Object> mObjects = adapter.getmObjects();
                    int index = -1;
                    // Finds the first displayed DataEntity with a matching id; index stays -1 when
                    // none matches.
                    for (int i = 0; i < mObjects.size(); i++) {
                        if ((mObjects.get(i) instanceof VideoData.DataEntity) && ((VideoData.DataEntity) mObjects.get(i)).getVideoId() == videoId) {
                            index = i;
                            break;
                        }
                    }
                    // Removes the first matching entry from the data list, whether or not a
                    // displayed row was found.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i).getVideoId() == videoId) {
                            adapter.getData().remove(i);
                            break;
                        }
                    }
                    Log.i("video_delete", "delete===" + index);
                    if (index >= 0) {
                        adapter.getmObjects().remove(index);
                        adapter.notifyItemRemoved(index);
                        // If the deleted video is the one loaded in the player, playback is paused
                        // as well.
                        if (((DalbeliaMainTabActivity) getActivity()).videoManager.getVideoView().getData() != null &&
                                ((DalbeliaMainTabActivity) getActivity()).videoManager.getVideoView().getData().getVideoId() == videoId) {
                            ((DalbeliaMainTabActivity) getActivity()).videoManager.onPause(12521);
                        }
                    }
                }

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getEventBusInstance().unregister(this);
    }


    /**
     * A single callback shared by every request from this fragment. doInBackground turns the body
     * into VideoData, which onResponse hands to handlerData.
     */
    private RequestCallBackHandler networkHandler = new RequestCallBackHandler(this) {
        @Override
        public void onFailure(int i, Exception e) {
            // isFirstLoad is left unchanged here, so the next attempt again shows the full-screen
            // loading state.
            finishLoad();
            ToastUtils.exceptionToastWithView(mExceptionView, e);
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse pcResponse) {
            return JsonUtils.fromJson(pcResponse.getResponse(), VideoData.class);
        }

        @Override
        public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
            // Any status outside 200–299, such as 304 or 500, is treated as a failure.
            if (pcResponse.getCode() < HttpURLConnection.HTTP_OK ||
                    pcResponse.getCode() >= HttpURLConnection.HTTP_MULT_CHOICE) {
                onFailure(pcResponse.getCode(), new RuntimeException("Json解析错误"));
                return;
            }

            finishLoad();
            handlerData(o);
            // Cleared only after finishLoad, so the first response still dismisses the full-screen
            // loading view.
            isFirstLoad = false;
        }
    };

    /**
     * Stops every loading indicator. Called on success, on failure and on a throttled refresh.
     */
    private void finishLoad() {
        if (isFirstLoad) {
            mExceptionView.loaded();
        }
        adapter.stopLoadMore();
        swipeRefreshLayout.stopRefresh();
    }

    protected void handlerData(Object data) {
        // A null parse result leaves the list as it is.
        if (data != null) {
            VideoData videoData = (VideoData) data;
            List<VideoData.DataEntity> list = videoData.getData();
            // The top data is replaced on every response, in refresh and in append mode alike.
            adapter.setTopData(videoData.getTopData());
            // A refresh replaces the list. A page of 8 items shows the banner with the count 8; an
            // empty or null page shows the no-new-content message.
            if (isRefresh) {
                adapter.setDatas(list);
                if (list != null && list.size() > 0) {
                    showToast(String.format("已为您推荐%d条新内容", list.size()));
                } else {
                    showToast("暂时没有新内容了");
                }
            } else {
                adapter.addDatas(list);
                // An empty page while appending turns off further loading until the next refresh
                // switches it back on.
                if (list == null || list.size() == 0) {
                    recyclerView.setPullLoadEnable(false);
                    adapter.hasNoMore();
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // 刷新前停止当前播放
        ((DalbeliaMainTabActivity) getActivity()).videoManager.detach();
        // Re-enables loading more, which an earlier empty page may have turned off.
        recyclerView.setPullLoadEnable(true);
        initData();
    }

    @Override
    public void onLoadMore() {
        // Append mode; requests from here are never throttled.
        isRefresh = false;
        initData();
    }
}
