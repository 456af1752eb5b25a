/*
 * Shows a paged, two-column staggered grid of videos loaded from Urls.SMALL_VIDEO_FOCUS_LIST, 20
 * per page. initData builds the URL for the current pageNo and reads either a cached response or a
 * network response. handlerData then replaces the adapter's data on page 1, appends it on later
 * pages, and turns off load-more at the last page. Loads start on first view creation,
 * pull-to-refresh, load-more, retry taps, resume after a type-3 PraiseEvent, and the
 * RefreshFoucsEvent and VideoRefreshEvent bus events. The counter requestSeq lets only the latest
 * network request act on its callback. pageNo is rolled back when a later page fails. The
 * full-screen loading view is only shown and hidden while isFirstLoad holds.
 */
package cn.com.fentara.android.browser.module.video;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.alilog.AliLogRequestCallback;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.model.RefreshFoucsEvent;
import cn.com.fentara.android.browser.module.home.BaseHomeFragment;
import cn.com.fentara.android.browser.module.home.HandleSensorData;
import cn.com.fentara.android.browser.module.home.HomeRelativeLayout;
import cn.com.fentara.android.browser.module.library.serial.ui.ExceptionHandlerView;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.DataCache;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.widget.CustomException;

import com.aliyun.apsara.alivclittlevideo.event.PraiseEvent;
import com.aliyun.apsara.alivclittlevideo.net.data.LittleMineVideoInfo;
import com.aliyun.svideo.common.utils.UrlBuilder;
import com.velrelin.android.basic.Mofang;
import com.pc.utils.json.JsonUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeSmallFocusVideoFragment extends BaseHomeFragment implements HomeRelativeLayout.OnRefreshListener, VideoRecyclerView.OnLoadMoreListener {
    /**
     * True until the first response is handled, from the network or the cache. It also tells
     * HandleSensorData whether a batch is the first one.
     */
    private boolean isFirstLoad = true;
    /**
     * Taken in onCreate. finishLoad uses it only when it is a HomeLittleVideoFragment.
     */
    private Fragment parentFragment;
    private VideoRecyclerView recyclerView;
    private SmallVideoAdapter adapter;
    /**
     * One-based page for the next load. Load-more raises it before requesting, refresh and reload
     * set it to 1, and a failed later page lowers it again.
     */
    private int pageNo = 1;
    /**
     * Counts list loads, so only the response of the latest one is handled.
     */
    private int requestSeq = 0;
    private CustomException mExceptionView;
    /**
     * Set by a type-3 PraiseEvent. onResume clears it and refreshes once.
     */
    private boolean needRefreshData = false;
    private ExceptionHandlerView handlerView;

    private Context mContent;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContent = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContent = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime and unregistered in onDestroy, not tied to
        // the view.
        EventBus.getDefault().register(this);
        parentFragment = getParentFragment();
    }

    private View root;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first creation builds the view and starts the first load with forceNetwork false, so
        // a cached response can fill the grid at once.
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_homefocus_video, null);
            initView();
            initData(false);
        }
        return root;
    }

    public void onResume() {
        super.onResume();
        if (needRefreshData) {
            // The flag is cleared before refreshing, so each type-3 event leads to only one
            // refresh.
            needRefreshData = false;
            onRefresh(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            // Sends a page event to Mofang each time the pager marks this page visible to the
            // user.
            Mofang.onExtEvent(mContent, 13978, "page", null, 0, null, null, null);
        }
    }

    private SmartRefreshLayout smartRefreshLayout;

    private void initView() {
        mExceptionView = root.findViewById(R.id.loading_view);
        mExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {

            @Override
            public void reLoad() {
                // Retry from the loading view starts again at page 1 and skips the cache.
                pageNo = 1;
                initData(true);
            }
        });
        recyclerView = root.findViewById(R.id.focus_content);
        handlerView = root.findViewById(R.id.focus_empty_view);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                // Each cell gets 5 dp of spacing left and right and 6 dp top and bottom, scaled by
                // density. At density 3 that is 15 px and 18 px, so neighbouring cells sit 10 dp
                // apart across and 12 dp apart down.
                outRect.set((int) (metrics.density * 5), (int) (metrics.density * 6), (int) (metrics.density * 5), (int) (metrics.density * 6));
            }
        });
        // GAP_HANDLING_NONE stops the staggered layout from moving items around to close gaps, so
        // cells keep their places when scrolling back.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // With no item animator, the notifyItemChanged calls from the PraiseEvent handler redraw a
        // cell without a change animation.
        recyclerView.setItemAnimator(null);
        adapter = new SmallVideoAdapter(getActivity(), 2, true);
        recyclerView.setAdapter(adapter);
        // Load-more callbacks from the list go to onLoadMore below.
        recyclerView.setOnLoadMoreListener(this);
        handlerView.setOnClickListener(clickListener);
        smartRefreshLayout = root.findViewById(R.id.layout_smart_refresh);
        // Both a manual pull and autoRefresh from a tab event end up here. finishLoad closes the
        // header with finishRefresh.
        smartRefreshLayout.setOnRefreshListener(layout -> {
            onRefresh(false);
        });

    }

    private StaggeredGridLayoutManager staggeredGridLayoutManager;


    /**
     * 异常重试按钮的点击监听
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            // Only a click on the view with id empty_tv retries, and the retry skips the cache;
            // any other id does nothing.
            if (view.getId() == R.id.empty_tv) {
                initData(true);
            }
        }
    };

    /**
     * With forceNetwork false, a cached response for the same URL is parsed and handled at once;
     * with true, the network is always asked.
     */
    private void initData(boolean forceNetwork) {
        if (isFirstLoad) {
            mExceptionView.loading(true);
        }
        // Marks the list busy; both network callbacks clear it.
        recyclerView.setIsLoadingData(true);
        // The URL holds the user id and pageNo, so each user and page has its own cache key. For
        // example, the second load-more asks for pageNo=3&pageSize=20.
        String url = UrlBuilder.url(Urls.SMALL_VIDEO_FOCUS_LIST)
                .param("realAccountId", AccountUtils.getUserId(mContent))//realAccountId	用户id
                .param("pageNo", pageNo)//pageNo	页码
                .param("pageSize", 20)//pageSize	每页数量
                .param("type", 0)
                .build();
        // Each load takes a new number. A callback whose seq no longer equals requestSeq belongs
        // to an older load and returns early. For example, if a refresh starts while page 3 is
        // loading, page 3's reply is dropped.
        final int seq = ++requestSeq;
        if (forceNetwork || !DataCache.hasPort(url)) {
            PCHttpManager.getInstance().asyncRequest(url,
                    new AliLogRequestCallback(url) {

                        @Override
                        public void onFailure(int code, Exception e) {
                            if (seq != requestSeq) {
                                return;
                            }
                            // Undoes the load-more increment so the next load-more asks for the
                            // same page again; page 1 is never lowered.
                            if (pageNo > 1) {
                                pageNo--;
                            }
                            finishLoad();
                            recyclerView.setIsLoadingData(false);
                            ToastUtils.exceptionToastWithView(mExceptionView, e);
                            recyclerView.setIsLoadingData(false);

                        }

                        @Override
                        public Object doInBackground(HttpManager.PCResponse response) {
                            // Parsing runs in doInBackground, and its result reaches onResponse as
                            // o.
                            return JsonUtil.fromJson(response.getResponse(), SmallVideoData.class);
                        }

                        @Override
                        public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                            if (seq != requestSeq) {
                                return;
                            }
                            // A non-2xx status shows the network-error state and goes through
                            // onFailure, which lowers pageNo again and ends the loading
                            // indicators. Its seq check passes because the seq is unchanged.
                            if (pcResponse.getCode() < 200 || pcResponse.getCode() >= 300) {
                                handlerView.networkException();
                                onFailure(pcResponse.getCode(), new RuntimeException("Json解析错误"));
                            } else {
                                response(o);
                            }
                            recyclerView.setIsLoadingData(false);

                        }
                    }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, null, null);
        } else {
            // Cache hit: the stored response is parsed and handled on the calling thread without a
            // sequence check.
            response(JsonUtil.fromJson(DataCache.getCachePortAndLoad(url), SmallVideoData.class));
        }
    }

    private void response(Object o) {
        // finishLoad runs before isFirstLoad is cleared, so it can still hide the loading view.
        // handlerData also still sees the first-load flag.
        finishLoad();
        handlerData(o);
        isFirstLoad = false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    private void finishLoad() {
        if (isFirstLoad) {
            mExceptionView.loaded();
        }
        adapter.stopLoadMore();
        // Waits 400 ms and then asks the parent pager page to end its refresh, which calls
        // stopRefresh on the HomeFragment. It acts only when the parent is a
        // HomeLittleVideoFragment.
        root.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (parentFragment instanceof HomeLittleVideoFragment) {
                    ((HomeLittleVideoFragment) parentFragment).stopHomeRefresh();
                }
            }
        }, 400);
        smartRefreshLayout.finishRefresh();
    }

    /**
     * A null result shows the network-error view, and an empty list shows the no-data view. A
     * non-empty list is reported to HandleSensorData and then replaces or extends the adapter's
     * data, depending on pageNo.
     */
    protected void handlerData(Object obj) {
        if (obj != null) {

            SmallVideoData smallVideoData = (SmallVideoData) obj;
            List<LittleMineVideoInfo.VideoListBean> resultList = SmallVideoViewHolder.initVideoListDatas(smallVideoData.getData().getResultList());
            if (resultList != null && resultList.size() > 0) {
//                  大数据
                HandleSensorData.handleHomeLittleVideoData(resultList, pageNo == 1, isFirstLoad,
                        "首页", "小视频");
                handlerView.noException();
                if (pageNo == 1) {
                    adapter.setDatas(resultList);
                } else
                    adapter.addDatas(resultList);
                // Load-more ends only when pageNo equals the server's page count. For example,
                // with getPages() 3 and pageNo 3 it turns off pull-load and shows the no-more
                // footer. A later onRefresh turns it back on.
                if (smallVideoData.getData().getPages() == pageNo) {
                    recyclerView.setPullLoadEnable(false);
                    adapter.hasNoMore();
                }
            } else {
                handlerView.noData();
            }
        } else {
            handlerView.networkException();
        }
    }

    @Override
    public void onLoadMore() {
        // Raised before the request; onFailure lowers it if this page fails.
        pageNo++;
        initData(true);
        refreshTrack(false);
    }

    @Override
    public void onRefresh(boolean needRefresh) {
        // Refresh goes back to page 1, skips the cache, scrolls to the top and turns load-more
        // back on after it was turned off at the last page.
        pageNo = 1;
        initData(true);
        recyclerView.scrollToPosition(0);
        recyclerView.setPullLoadEnable(true);
    }

    /**
     * 刷新页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final RefreshFoucsEvent refreshFoucsEvent) {
        if (refreshFoucsEvent != null) {
            try {
                onRefresh(false);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PraiseEvent praiseEvent) {
        Log.i("cww", "小视频onevent");
        try {
            if (adapter != null && adapter.getData() != null) {
                List<LittleMineVideoInfo.VideoListBean> list = adapter.getData();
                if (praiseEvent != null && praiseEvent.getEventType() == 1) {
                    if (!TextUtils.isEmpty(praiseEvent.getVideoId())) {
                        for (int i = 0; i < list.size(); i++) {
                            String videoId = list.get(i).getVideoId();
                            // Only the first cell with the same video id is updated.
                            if (!TextUtils.isEmpty(videoId) && praiseEvent.getVideoId().equals(videoId)) {
                                long likeNum = praiseEvent.getNum();
                                list.get(i).setPraise(true);
                                list.get(i).setLikeNum((int) likeNum);
                                adapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                } else if (praiseEvent != null && praiseEvent.getEventType() == 2) {
                    int pos = praiseEvent.getPosition();
                    long commentNum = praiseEvent.getNum();
                    // The event's position is used directly as the list index without a redraw. An
                    // out-of-range position throws, and the catch below ignores it.
                    list.get(pos).setCommentNum((int) commentNum);
                } else if (praiseEvent != null && praiseEvent.getEventType() == 3) {
                    needRefreshData = true;
                } else if (praiseEvent != null && praiseEvent.getEventType() == 4) {
                    if (!TextUtils.isEmpty(praiseEvent.getVideoId())) {
                        for (int i = 0; i < list.size(); i++) {
                            String videoId = list.get(i).getVideoId();
                            if (!TextUtils.isEmpty(videoId) && praiseEvent.getVideoId().equals(videoId)) {
                                // An action of 0 marks the video as collected, and any other value
                                // marks it as not collected.
                                list.get(i).setCollection(praiseEvent.getAction() == 0);
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoRefreshEvent event) {
        try {
            // A tab refresh animates the header with autoRefresh, which reaches onRefresh through
            // the layout's listener. A parent refresh reloads directly.
            if (event.isTabRefresh) {
                smartRefreshLayout.autoRefresh();
            } else {
                onRefresh(false);
            }
        } catch (Exception e) {

        }

    }
}
