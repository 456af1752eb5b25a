/*
 * Shows small videos in a two-column staggered grid that pages through a list endpoint. A load
 * runs initData → loadVideoData → response → handlerData → finishLoad. The first page (pageNo 0,
 * pageSize 40) is served from DataCache when an entry exists. Otherwise the page is requested
 * asynchronously. After a response, pageNo comes from the server and later pages ask for 10 items.
 * Pull-to-refresh, the reload button and several EventBus events all reset isFirstLoad, pageNo and
 * pageSize and start again from page 0. PraiseEvent updates matching adapter items in place.
 */
package cn.com.fentara.android.browser.module.video;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.DataCache;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.widget.CustomException;

import com.aliyun.apsara.alivclittlevideo.event.PraiseEvent;
import com.aliyun.apsara.alivclittlevideo.net.data.LittleMineVideoInfo;
import com.aliyun.svideo.common.utils.UrlBuilder;
import com.baidu.mapapi.NetworkUtil;
import com.velrelin.android.basic.Mofang;
import com.pc.utils.json.JsonUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeSmallVideoFragment extends BaseHomeFragment implements HomeRelativeLayout.OnRefreshListener, VideoRecyclerView.OnLoadMoreListener {


    /**
     * True until a response has been handled. While true, initData shows the loading state,
     * finishLoad calls loaded() on the exception view, and handlerData passes it to the sensor
     * handler.
     */
    private boolean isFirstLoad = true;

    /**
     * Zero means the first page: handlerData replaces the adapter data on 0 and appends otherwise.
     * onLoadMore increments it before requesting, and onFailure decrements it again for load-more.
     */
    private int pageNo = 0;
    /**
     * 40 for the first page, switched to 10 by response, and set back to 40 by reload and
     * onRefresh.
     */
    private int pageSize = 40;
    private CustomException mExceptionView;
    /**
     * Set in onAttach and cleared in onDetach; passed to the page event in setUserVisibleHint.
     */
    private Context mContent;
    private SmartRefreshLayout smartRefreshLayout;//视频刷新布局
    /**
     * Captured in onCreate; finishLoad uses it to stop the parent's refresh when it is a
     * HomeLittleVideoFragment.
     */
    private Fragment parentFragment;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private VideoRecyclerView recyclerView;
    private SmallVideoAdapter adapter;
    /**
     * Kept across view recreation so that inflation, initView and initData run only for the first
     * onCreateView.
     */
    private View root;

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
        // Paired with unregister in onDestroy; all three subscriber methods run on the main
        // thread.
        EventBus.getDefault().register(this);
        parentFragment = getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (root == null) {
            // No parent is passed, so the view is not attached here; the returned root is attached
            // by the fragment machinery.
            root = inflater.inflate(R.layout.fragment_homesmall_video, null);
            initView();
            initData();
        }


        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Records the page event each time the hint says the fragment is visible.
        if (this.getUserVisibleHint()) {
            //首页埋点
            Mofang.onExtEvent(mContent, 13977, "page", null, 0, null, null, null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {
        mExceptionView = root.findViewById(R.id.exceptionView);
        // Resets the same paging state as onRefresh, but does not scroll the list or re-enable
        // pull-load.
        mExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                isFirstLoad = true;
                pageNo = 0;
                pageSize = 40;
                initData();
            }
        });
        recyclerView = root.findViewById(R.id.small_content);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);


        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // With density 2.0, each item gets 10 px left and right and 12 px top and bottom.
                final float density = getResources().getDisplayMetrics().density;
                final int space = (int) (density * 5);
                final int small_space = (int) (density * 6);
                outRect.set(space, small_space, space, small_space);
            }
        });
        adapter = new SmallVideoAdapter(getActivity(), 1, true);

        recyclerView.setAdapter(adapter);
        // VideoRecyclerView calls onLoadMore to request the next page.
        recyclerView.setOnLoadMoreListener(this);

        //视频刷新布局
        smartRefreshLayout = root.findViewById(R.id.layout_smart_refresh);
        // Pull-to-refresh is always handled as a non-tab refresh.
        smartRefreshLayout.setOnRefreshListener(v -> {
            onRefresh(false);
        });
    }


    private void initData() {
        // With no network it shows the network error, ends the refresh spinner and makes no
        // request.
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            ToastUtils.showShortToast(mContext, getString(com.pc.livelibrary.R.string.network_unavailable));
            mExceptionView.loaded();
            mExceptionView.getExceptionView().setVisibility(View.VISIBLE);
            mExceptionView.setNetworkException();
            smartRefreshLayout.finishRefresh();
            return;
        }

        // Only a first load (initial, reload or refresh) shows the loading indicator.
        if (isFirstLoad) {
            mExceptionView.loading(true);
        }
        // Catches exceptions thrown while starting the request and shows the network error;
        // failures after that arrive in onFailure.
        try {
            loadVideoData(false);
        } catch (Exception e) {
            e.printStackTrace();
            mExceptionView.loaded();
            mExceptionView.setNetworkException();
        }
    }

    /**
     * 加载小视频列表数据
     */
    private void loadVideoData(boolean isLoadMore) {
        Map<String, String> heard = new HashMap<>();

        // The session cookie is sent only when a logged-in account is available.
        if (AccountUtils.isLogin(getContext()) && AccountUtils.getLoginAccount(getContext()) != null) {
            heard.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + AccountUtils.getLoginAccount(getContext()).getSessionId());
        }

        String url;
        // A first load builds the URL with pageSize=40 and pageNo=0.
        url = UrlBuilder.url(Urls.SMALL_VIDEO_LIST_TAGS).param("pageSize", pageSize).param("pageNo", pageNo).build();
        // Load-more never uses the cache. A cached first page is parsed and handled synchronously,
        // with no network call.
        if (!isLoadMore && DataCache.hasPort(url)) {
            String cacheJsonString = DataCache.getCachePortAndLoad(url);
            response(JsonUtil.fromJson(cacheJsonString, SmallVideoData.class));
            recyclerView.setIsLoadingData(false);
        } else {
            PCHttpManager.getInstance().asyncRequest(url, new AliLogRequestCallback(url) {

                @Override
                public void onFailure(int code, Exception ex) {
                    // Undoes onLoadMore's increment so the next attempt requests the same page.
                    if (isLoadMore) {
                        pageNo--;
                    }
                    finishLoad();
                    ToastUtils.exceptionToastWithView(mExceptionView, ex);
                    recyclerView.setIsLoadingData(false);
                }

                @Override
                public Object doInBackground(HttpManager.PCResponse pcResponse) {
                    // Runs off the main thread; the parsed object becomes the result given to
                    // onResponse.
                    return JsonUtil.fromJson(pcResponse.getResponse(), SmallVideoData.class);
                }

                @Override
                public void onResponse(Object result, HttpManager.PCResponse response) {
                    // A non-2xx code shows the no-data hint and is routed through onFailure, so
                    // the page rollback and finishLoad still run.
                    if (response.getCode() >= 200 && response.getCode() < 300) {
                        HomeSmallVideoFragment.this.response(result);
                    } else {
                        mExceptionView.setNoDataDefaultHit();

                        onFailure(response.getCode(), new RuntimeException("Json解析错误"));
                    }
                    // Cleared after both branches so the list can trigger another load-more.
                    recyclerView.setIsLoadingData(false);
                }

            }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, Urls.SMALL_VIDEO_LIST_TAGS, heard, null);
        }
    }

    private void response(Object result) {
        // finishLoad runs first, and isFirstLoad is cleared only after handlerData has used it.
        finishLoad();
        handlerData(result);

        isFirstLoad = false;
        if (result != null) {
            // The server's page number replaces the local one; the next onLoadMore increments it.
            pageNo = ((SmallVideoData) result).getData().getPageNo();
            pageSize = 10;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached root so onCreateView can return it again into a new container.
        if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    private void finishLoad() {
        if (isFirstLoad) {
            mExceptionView.loaded();
        }
        adapter.stopLoadMore();
        // The parent's refresh is stopped 400 ms later through the root view's message queue.
        root.postDelayed(() -> {
            if (parentFragment instanceof HomeLittleVideoFragment) {
                ((HomeLittleVideoFragment) parentFragment).stopHomeRefresh();
            }
        }, 400);
        smartRefreshLayout.finishRefresh();
    }


    /**
     * 处理小视频列表数据
     */
    protected void handlerData(final Object object) {
        if (object != null) {
            SmallVideoData data1 = (SmallVideoData) object;
            // Only a non-empty converted list changes the adapter; an empty page leaves it
            // untouched.
            final List datalist = SmallVideoViewHolder.initVideoListDatas(data1.getData().getResultList());
            if ((datalist != null) && (datalist.size() > 0)) {
                HandleSensorData.handleHomeLittleVideoData(datalist, pageNo == 0, isFirstLoad, "首页", "小视频");
                if (pageNo == 0) {
                    adapter.setDatas(datalist);
                } else {
                    adapter.addDatas(datalist);
                }
                // The last page is reached when a non-first pageNo equals the server's page count;
                // for example, pages 3 and pageNo 3 turn off pull-load and show the no-more
                // footer.
                if (pageNo != 0 && data1.getData().getPages() == pageNo) {
                    recyclerView.setPullLoadEnable(false);
                    adapter.hasNoMore();
                }
            }
        } else {
            // A null result shows the no-data hint.
            mExceptionView.setNoDataDefaultHit();
        }
    }

    /**
     * 更新关注状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshFoucsEvent event) {
        // Any non-null RefreshFoucsEvent reloads the whole list from page 0.
        if (null != event) {
            try {
                onRefresh(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request so it asks for the next page.
        pageNo++;
        loadVideoData(true);
        refreshTrack(false);
    }

    @Override
    public void onRefresh(boolean tabRefresh) {
        isFirstLoad = true;
        pageNo = 0;
        pageSize = 40;
        initData();
        // Scrolls back to the top and re-enables pull-load, which handlerData turns off on the
        // last page.
        recyclerView.scrollToPosition(0);
        recyclerView.setPullLoadEnable(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 小视频点赞和评论 关注回调界面数据刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final PraiseEvent event) {
        try {
            // Events are ignored until the adapter holds data.
            if (adapter == null || adapter.getData() == null) {
                return;
            }

            List<LittleMineVideoInfo.VideoListBean> datalist = adapter.getData();
            //点赞回调
            if ((event != null) && (event.getEventType() == 1)) {
                if (TextUtils.isEmpty(event.getVideoId())) {
                    return;
                }

                for (int i = 0; i < datalist.size(); i++) {
                    String videoId = datalist.get(i).getVideoId();
                    if (!TextUtils.isEmpty(videoId) && event.getVideoId().equals(videoId)) {
                        long praiseNum = event.getNum();
                        datalist.get(i).setPraise(true);
                        datalist.get(i).setLikeNum((int) praiseNum);
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            } else if ((event != null) && (event.getEventType() == 2)) {//评论回调
                // Type 2 (comment) updates the item at the event's position without notifying the
                // adapter. A position outside the list throws, and the catch below drops the
                // event.
                int position = event.getPosition();
                long commentNum = event.getNum();
                datalist.get(position).setCommentNum((int) commentNum);
            } else if ((event != null) && (event.getEventType() == 3)) {//关注回调
                // Type 3 (follow): action 0 means followed and any other action means unfollowed.
                // The event's number is compared with each item's account id.
                int position = event.getPosition();
                long accountId = event.getNum();
                datalist.get(position).setCollect(event.getAction() == 0);


                //关注了一个人，所有他发的视频关注全部出现
                for (int i = 0; i < datalist.size(); i++) {
                    if (datalist.get(i).getAccountId() == accountId) {
                        datalist.get(i).setCollect(event.getAction() == 0);
                    }
                }
            } else if ((event != null) && (event.getEventType() == 4)) {//收藏视频回调

                // Type 4 (collection) matches by videoId and sets collected when action is 0.
                if (TextUtils.isEmpty(event.getVideoId())) {
                    return;
                }
                for (int i = 0; i < datalist.size(); i++) {
                    String videoId = datalist.get(i).getVideoId();
                    if (!TextUtils.isEmpty(videoId) && event.getVideoId().equals(videoId)) {
                        boolean collected = event.getAction() == 0;
                        datalist.get(i).setCollection(collected);
                        break;
                    }
                }
            }

        } catch (Exception e) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoRefreshEvent event) {
        try {
            if (event.isTabRefresh) {
                // A tab refresh runs the refresh layout's auto-refresh, which calls its listener;
                // otherwise the list reloads directly.
                smartRefreshLayout.autoRefresh();
            } else {
                onRefresh(false);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 列表转换String拼接
     *
     * @param integerList 数组集合
     */
    private String listToString(List<Integer> integerList) {
        // A null or empty list gives an empty string.
        if (integerList == null || integerList.size() <= 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();


        // The comma goes after every element except the last, so [1, 2, 3] gives "1,2,3".
        for (int i = 0; i < integerList.size(); i++) {
            if (i == integerList.size() - 1) {
                stringBuilder.append(integerList.get(i));
            } else {
                stringBuilder.append(String.valueOf(integerList.get(i)) + ",");
            }
        }

        return stringBuilder.toString();
    }
}
