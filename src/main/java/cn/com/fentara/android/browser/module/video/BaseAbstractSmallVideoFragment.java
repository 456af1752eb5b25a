/*
 * Shows a two-column staggered grid of small videos that pages through a server list. Subclasses
 * supply the URL, the JSON parsing, the item extraction and the page count. Pull-to-refresh, the
 * error view's reload button and scroll-to-bottom load-more each set pageNo and then call
 * initData(), which sends a GET with the login cookie. The callback parses in doInBackground via
 * parseJsonData(), then hands the result to handlerData(), which fills the adapter. EventBus
 * registration follows onCreate/onDestroy whenever needEventBus() returns true.
 */
package cn.com.fentara.android.browser.module.video;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.alilog.AliLogRequestCallback;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.widget.CustomException;

import com.aliyun.apsara.alivclittlevideo.net.data.LittleMineVideoInfo;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseAbstractSmallVideoFragment extends Fragment implements VideoRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private TextView mEmptyDataTv;
    /**
     * Inflated once and kept across view teardowns, so the widgets and the adapter's rows outlive
     * onDestroyView.
     */
    private View root;
    /**
     * True until the first successful response; while true, initData() shows and finishLoad()
     * hides the full-page loading state of mExceptionView.
     */
    private boolean isFirstLoad = true;
    private CustomException mExceptionView;
    protected RelativeLayout mRootView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private VideoRecyclerView recyclerView;
    public SmallVideoAdapter adapter;
    /**
     * Page being requested, starting at 1. initData() sends no page number itself, so it is public
     * for subclasses that build requestUrl() or read results.
     */
    public int pageNo = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (needEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the cached root when it already exists; onDestroyView detaches it from its old
        // parent so it can be returned again here.
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_small_video, null);
            initView();
        }
        return root;
    }

    private void initView() {
        mRootView = root.findViewById(R.id.rl_small_video);
        // A return value of 0 from bgColor() keeps the layout's own background.
        if (bgColor() != 0) {
            mRootView.setBackgroundColor(bgColor());
        }
        mEmptyDataTv = root.findViewById(R.id.tv_small_video_empty);
        mExceptionView = root.findViewById(R.id.exceptionView);
        mExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                // A retry from the error view always restarts from the first page.
                pageNo = 1;
                initData();
            }
        });
        swipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.refresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = (VideoRecyclerView) root.findViewById(cn.com.fentara.android.browser.R.id.content);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Margins are 5dp at the sides and 6dp above and below, converted to pixels and
                // truncated; at density 1.5 that gives 7px and 9px, so neighbouring cards end up
                // about 10dp apart side by side.
                float density = getResources().getDisplayMetrics().density;
                int itemMargin = (int) (5 * density);
                int itemMarginTopBottom = (int) (6 * density);
                outRect.set(itemMargin, itemMarginTopBottom, itemMargin, itemMarginTopBottom);
            }

        });
        // Built once with the view and given the subclass's refresh and load-more switches for the
        // detail page and its video type.
        adapter = new SmallVideoAdapter(getActivity(), supportDetailRefresh(), supportDetailLoadMore(), videoType());
        recyclerView.setAdapter(adapter);
        recyclerView.setOnLoadMoreListener(this);
    }

    public abstract int videoType();

    private void isShowEmptyView(boolean showEmptyView) {
        mEmptyDataTv.setVisibility(showEmptyView ? View.VISIBLE : View.GONE);
    }

    /**
     * Makes one request for the current pageNo, so callers must set pageNo first: 1 for refresh
     * and reload, incremented for load-more.
     */
    private void initData() {
        if (isFirstLoad) {
            mExceptionView.loading(true);
        }
        // 加载数据
        recyclerView.setIsLoadingData(true);
        // The session cookie is added only when the user is logged in and a stored account exists;
        // otherwise the request goes without extra headers.
        Map<String, String> headers = new HashMap<>();
        if (AccountUtils.isLogin(getContext()) && AccountUtils.getLoginAccount(getContext()) != null) {
            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + AccountUtils.getLoginAccount(getContext()).getSessionId());
        }
        // The request always goes to the network and carries requestUrlTag(); whatever
        // doInBackground returns arrives in onResponse as result.
        PCHttpManager.getInstance().asyncRequest(requestUrl(), new AliLogRequestCallback(requestUrl()) {
            @Override
            public void onFailure(int code, Exception e) {
                // Undoes the increment from onLoadMore so the same page is asked for next time.
                // For example, a failed load of page 3 leaves pageNo at 2, and the next scroll
                // requests 3 again.
                if (pageNo > 1) {
                    pageNo--;
                }
                finishLoad();
                recyclerView.setIsLoadingData(false);
                // isFirstLoad stays true after a failure, so the next attempt shows the loading
                // state again.
                ToastUtils.exceptionToastWithView(mExceptionView, e);
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return parseJsonData(response);
            }

            @Override
            public void onResponse(Object result, HttpManager.PCResponse response) {
                // Only 2xx codes count as success. Any other code goes through onFailure with a
                // parse-error exception, which rolls pageNo back in the same way.
                if (response.getCode() >= 200 && response.getCode() < 300) {
                    finishLoad();
                    handlerData(result);
                    isFirstLoad = false;
                } else {
                    onFailure(response.getCode(), new RuntimeException("Json解析错误"));
                }
                recyclerView.setIsLoadingData(false);
            }

        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, requestUrlTag(), headers, null);
    }

    public abstract Object parseJsonData(HttpManager.PCResponse response);

    public abstract String requestUrl();

    public abstract String requestUrlTag();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached root must leave its old container first, because Android lets a view have
        // only one parent and the next onCreateView returns this same view.
        if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    /**
     * Ends every running indicator: the first-load overlay, the adapter's load-more footer and the
     * pull-to-refresh spinner.
     */
    private void finishLoad() {
        //隐藏加载动画
        if (isFirstLoad) {
            mExceptionView.loaded();
        }
        adapter.stopLoadMore();
        swipeRefreshLayout.stopRefresh();
    }

    protected void handlerData(Object result) {
        // A null parse result leaves the list unchanged; on page 1 it shows the empty text, but
        // only if needShowNoDataUI() is true.
        if (result == null) {
            if (pageNo == 1) {
                //如果是第一页的数据为空，那么就显示空页面
                if (needShowNoDataUI()){
                    isShowEmptyView(true);
                }
            }
            return;
        }

        List<LittleMineVideoInfo.VideoListBean> list = getParseData(result);
        // Page 1, which includes refresh and reload, replaces the adapter's rows; later pages are
        // appended.
        if (pageNo == 1) {
            boolean showEmptyView = list == null || list.size() == 0;
            isShowEmptyView(showEmptyView && needShowNoDataUI());
            adapter.setDatas(list);
        } else {
            adapter.addDatas(list);
        }
        //如果数据已经到底了，底部添加no more 提示
        if (getTotalPages(result) == pageNo) {
            // Reached when the page just loaded equals the reported total, for example totalPages
            // 3 after the third load. Load-more stays off until onRefresh turns it back on.
            recyclerView.setPullLoadEnable(false);
            adapter.hasNoMore();
        }
    }

    @Override
    public void onRefresh() {
        // Turns paging back on in case a previous last page turned it off, then reloads page 1.
        recyclerView.setPullLoadEnable(true);
        pageNo = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // Advances before requesting; onFailure steps it back if that page fails.
        pageNo++;
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (needEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    public abstract List<LittleMineVideoInfo.VideoListBean> getParseData(Object result);

    public abstract int getTotalPages(Object result);

    public abstract boolean needEventBus();

    /**
     * By default the empty text stays hidden, even for an empty first page.
     */
    public boolean needShowNoDataUI() {
        return false;
    }

    /**
     * 页面: 小视频
     * 作用: 支持详情下拉刷新
     */
    public boolean supportDetailRefresh() {
        return true;
    }

    /**
     * 页面: 小视频
     * 作用: 支持详情加载更多
     */
    public boolean supportDetailLoadMore() {
        return true;
    }

    /**
     * 页面: 小视频
     * 作用: 设置背景色
     */
    public int bgColor() {
        return 0;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each visibility and lifecycle callback here is forwarded to the Sensors Data helper for
        // fragment page tracking.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

}
