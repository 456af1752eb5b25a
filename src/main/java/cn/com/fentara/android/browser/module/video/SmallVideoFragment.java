/*
 * Shows a two-column staggered grid of short-video rows fetched page by page over HTTP.
 * Pull-to-refresh comes from the custom SwipeRefreshLayout and load-more from VideoRecyclerView.
 * Refresh, retry and load-more each set the shared pageNo and then call initData. Its callback
 * either rolls pageNo back on failure or hands the parsed page to handlerData, which fills the
 * adapter and turns off load-more once the last page arrives. The fragment is on the EventBus from
 * onCreate to onDestroy, so it can patch praise, comment and follow state in rows already shown.
 */
package cn.com.fentara.android.browser.module.video;

import android.graphics.Rect;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;

import com.aliyun.apsara.alivclittlevideo.event.PraiseEvent;
import com.velrelin.android.basic.Mofang;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmallVideoFragment extends Fragment implements VideoRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private VideoRecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * True until the first successful response; while it is true, initData shows the full-screen
     * loading state and finishLoad clears it.
     */
    private boolean isFirstLoad = true;

    private SmallVideoAdapter adapter;

    private CustomException mExceptionView;

    /**
     * 1-based index of the page being requested or last loaded; onLoadMore raises it before
     * requesting and onFailure lowers it again, so a failed page is requested with the same number
     * next time.
     */
    private int pageNo = 1;
    /**
     * Cached inflated view kept across onDestroyView, so a recreated view reuses the same rows
     * instead of fetching them again.
     */
    private View root;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole lifetime rather than the view's, so onEvent checks
        // the adapter for null before touching it.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates and loads only on the first call; later calls return the same root, which
        // onDestroyView detached from its old parent so it can be attached again.
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_small_video, null);
            initView();
            initData();
        }
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page event is reported only when the fragment is marked visible to the user.
        if (this.getUserVisibleHint()) {
            Mofang.onExtEvent(this.getContext(),12531, "page", null, 0, null, null, null);
        }
    }

    private void initView() {
        mExceptionView = root.findViewById(R.id.exceptionView);
        mExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                // A retry from the error view always starts again from the first page.
                pageNo = 1;
                initData();
            }
        });
        swipeRefreshLayout = root.findViewById(R.id.refresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = root.findViewById(R.id.content);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every cell gets 5dp of inset on the left and right and 6dp on the top and
                // bottom; at density 3.0 that is 15px and 18px, so neighbouring cells end up 30px
                // apart horizontally and 36px apart vertically.
                float density = getResources().getDisplayMetrics().density;
                int v = (int) (5 * density);
                int v1 = (int) (6 * density);
                rect.set(v, v1, v,v1);
            }
        });
        adapter = new SmallVideoAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setOnLoadMoreListener(this);
    }

    private void initData() {
        // Only the first load uses the full-screen loading view; refresh and load-more rely on the
        // pull header and the footer instead.
        if (isFirstLoad) {
            mExceptionView.loading(true);
        }

        Map<String, String> headers = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        // A logged-in user's session id is sent as a cookie; anonymous requests go out with an
        // empty header map.
        if (AccountUtils.isLogin(getContext())) {
            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + AccountUtils.getLoginAccount(getContext()).getSessionId());

        }

        // pageNo is read when the URL is built, so every caller must set it before calling
        // initData.
        HttpManager.getInstance().asyncRequest(Urls.SMALL_VIDEO_LIST_1 + "?pageSize=20&pageNo=" + pageNo + "&cityId=" + Env.cityId
                , new RequestCallBackHandler(this) {
                    @Override
                    public void onFailure(int i, Exception e) {
                        // Undoes the increment made by onLoadMore, so the next scroll asks for the
                        // same page again; pageNo never drops below 1.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        finishLoad();
                        ToastUtils.exceptionToastWithView(mExceptionView, e);
                    }

                    @Override
                    public Object doInBackground(HttpManager.PCResponse pcResponse) {
                        return JsonUtils.fromJson(pcResponse.getResponse(), SmallVideoData.class);
                    }

                    @Override
                    public void onResponse(Object result, HttpManager.PCResponse response) {
                        // A status outside 2xx is routed through onFailure, so it also rolls back
                        // pageNo and stops the indicators; isFirstLoad stays true, so a retry
                        // shows the loading view again.
                        if (response.getCode() < 200 || response.getCode() >= 300) {
                            onFailure(response.getCode(), new RuntimeException("Json解析错误"));
                        } else {
                            finishLoad();
                            handlerData(result);
                            // Cleared only after finishLoad has run, so that call still dismisses
                            // the first-load loading view.
                            isFirstLoad = false;
                        }
                    }
                }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, Urls.RECOMMEND_VIDEO_2
                , headers, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached root from its old container, so onCreateView can hand it to a new
        // parent without the view already having one.
        if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    /**
     * Stops all three indicators whichever action started the request: the first-load view, the
     * load-more footer and the pull header.
     */
    private void finishLoad() {
        if (isFirstLoad) {
            mExceptionView.loaded();
        }
        adapter.stopLoadMore();
        swipeRefreshLayout.stopRefresh();
    }

    protected void handlerData(Object obj) {
        if (obj != null) {
            SmallVideoData dataObj = (SmallVideoData) obj;
            List<SmallVideoData.DataEntity.ResultListEntity> lists = dataObj.getData().getResultList();
            // Page 1 goes to setDatas and later pages are appended. The end check runs after
            // every page, including page 1.
            if (pageNo == 1) {
                adapter.setDatas(lists);
            } else {
                adapter.addDatas(lists);
            }
            // Example: when the response reports 3 pages, this fires once pageNo is 3, and
            // load-more stays off until onRefresh turns it back on.
            if (dataObj.getData().getPages() == pageNo) {
                recyclerView.setPullLoadEnable(false);
                adapter.hasNoMore();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Turns load-more back on, since handlerData may have switched it off on the last page,
        // and then reloads page 1.
        recyclerView.setPullLoadEnable(true);
        pageNo = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request is sent; onFailure lowers it again if the request fails.
        pageNo++;
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs on the main thread, so the adapter can be notified directly from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PraiseEvent event) {
        Log.i("cww","小视频onevent");
        try {
            if (adapter != null) {
                if (adapter.getData() != null) {
                    List<SmallVideoData.DataEntity.ResultListEntity> smallData = adapter.getData();
                    if (event != null && event.getEventType() == 1) {
                        //点赞
                        String videoId = event.getVideoId();
                        if (!TextUtils.isEmpty(videoId)) {
                            for (int i = 0; i < smallData.size(); i++) {
                                String id = smallData.get(i).getVideoId();
                                if (!TextUtils.isEmpty(id) && event.getVideoId().equals(id)) {
                                    //更新数据
                                    long praiseNum = event.getNum();
                                    smallData.get(i).setIsPraise(true);
                                    smallData.get(i).setLikeNum(((int) praiseNum));
                                    adapter.notifyItemChanged(i);
                                    return;
                                }
                            }
                        }
                    } else if (event != null && event.getEventType() == 2) {
                        //评论
                        int position = event.getPosition();
                        long num = event.getNum();
                        smallData.get(position).setCommentNum((int) num);
                        adapter.notifyItemChanged(position);
                    } else if (event != null && event.getEventType() == 3) {
                        //关注
                        int position = event.getPosition();
                        long num = event.getNum();
                        smallData.get(position).setIsCollect(true);
                        for (int i = 0; i < smallData.size(); i++) {
                            if (smallData.get(i).getAccountId() == num) {
                                smallData.get(i).setIsCollect(true);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (Exception e) {

        }
    }

}
