/*
 * Base for a paged, two-column staggered list of CarGreenBookVideoItem entries under a
 * SwipeRefreshLayout; subclasses supply the URL, tag, parser, item list, page count and a video
 * type for the adapter. onCreateView only builds the views and sends no request. Within this
 * class, data is fetched only from onRefresh, onLoadMore or the exception view's reload, and each
 * of these sets pageNo and calls initData. handlerData then replaces items on page 1 or appends on
 * later pages, and toggles the empty-text label.
 */
package cn.com.fentara.android.browser.module.video;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.alilog.AliLogRequestCallback;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.module.library.serial.data.CarGreenBookVideoItem;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.widget.CustomException;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe: 视频fragment
 */
public abstract class BaseAbstractGreenVideoFragment extends Fragment implements VideoRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Inflated once and reused; onDestroyView detaches it so the next onCreateView can hand it
     * back.
     */
    private View root;
    protected RelativeLayout mRootView;
    private TextView mEmptyDataTv;
    private CustomException mExceptionView;
    /**
     * Stays true until the first successful response; while it is true, requests show and clear
     * the full-screen loading state.
     */
    private boolean isFirstLoad = true;
    private VideoRecyclerView recyclerView;

    /**
     * 1-based page of the current or last request; callers set it before initData, and a failure
     * on a later page rolls it back.
     */
    public int pageNo = 1;
    public GreenBookVideoAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here and unregistration in onDestroy both ask needEventBus, so it must
        // answer the same way across the fragment's life.
        if (needEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflates and wires the views only on the first call; no data request is made here, so
        // the list stays empty until a refresh or reload.
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_small_video, null);
            initView();
        }
        return root;
    }

    private void initView() {
        mRootView = (RelativeLayout) root.findViewById(R.id.rl_small_video);
        if (bgColor() != 0) {
            mRootView.setBackgroundColor(bgColor());
        }

        mEmptyDataTv = (TextView) root.findViewById(R.id.tv_small_video_empty);
        mEmptyDataTv.setText("暂无收藏秒懂选车");

        mExceptionView = (CustomException) root.findViewById(R.id.exceptionView);

        mExceptionView.setClickReLoadListener(() -> {
            pageNo = 1;
            initData();
        });

        swipeRefreshLayout = root.findViewById(R.id.refresh);
        // Pull gestures on this layout call onRefresh, which restarts from page 1.
        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerView = root.findViewById(cn.com.fentara.android.browser.R.id.content);
        //设置布局管理器
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Offsets are dp converted to pixels. At density 2.0 each item gets 12px top and
                // bottom and 10px left and right, so neighbours sit 24px and 20px apart.
                float scale = getResources().getDisplayMetrics().density;
                int topAndBottomPix = (int) (6 * scale);
                int leftAndRightPix = (int) (5 * scale);
                //这里给每一个item的四周设置了间距
                outRect.set(leftAndRightPix, topAndBottomPix, leftAndRightPix, topAndBottomPix);
            }
        });
        // videoType() is called here during onCreateView, so subclasses must be able to answer it
        // before their own views exist.
        adapter = new GreenBookVideoAdapter(getActivity(), supportDetailRefresh(), supportDetailLoadMore(), videoType());
        recyclerView.setAdapter(adapter);
        recyclerView.setOnLoadMoreListener(this);
    }

    public abstract int videoType();

    private void isShowEmptyView(boolean isShow) {
        // GONE rather than INVISIBLE, so the hidden label takes no layout space.
        mEmptyDataTv.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public int bgColor() {
        return 0;
    }

    public boolean needShowNoDataUI() {
        return false;
    }

    private void initData() {
        if (isFirstLoad) {
            mExceptionView.loading(true);
        }
        recyclerView.setIsLoadingData(true);
        HashMap<String, String> header = new HashMap<>();
        // Checks both the login flag and a non-null account before reading the session ID for the
        // Cookie header.
        if (AccountUtils.isLogin(getContext()) && AccountUtils.getLoginAccount(getContext()) != null) {
            header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + AccountUtils.getLoginAccount(getContext()).getSessionId());
        }

        Log.d("GreenVideoFragment", "requestUrl " + requestUrl());
        PCHttpManager.getInstance().asyncRequest(requestUrl(), new AliLogRequestCallback(requestUrl()) {

            @Override
            public void onFailure(int code, Exception error) {
                // Rolls back the load-more increment before anything else, so a failed page 3
                // leaves pageNo at 2 and the next scroll asks for page 3 again; page 1 stays.
                if (pageNo > 1) {
                    pageNo = pageNo - 1;
                }
                finishLoad();
                recyclerView.setIsLoadingData(false);
                ToastUtils.exceptionToastWithView(mExceptionView, error);
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return parseJsonData(response);
            }

            @Override
            public void onResponse(Object data, HttpManager.PCResponse response) {
                // Any status outside 200–299 is routed through onFailure with a parse-error
                // message, so it also rolls back pageNo and reports through ToastUtils.
                if (response.getCode() >= 200 && response.getCode() < 300) {
                    finishLoad();
                    handlerData(data);
                    isFirstLoad = false;
                } else {
                    onFailure(response.getCode(), new RuntimeException("Json解析错误"));
                }
                recyclerView.setIsLoadingData(false);
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, requestUrlTag(), header, null);


    }

    public abstract String requestUrl();

    public abstract String requestUrlTag();

    public abstract Object parseJsonData(HttpManager.PCResponse response);

    public abstract List<CarGreenBookVideoItem> getParseData(Object obj);

    public abstract int getTotalPages(Object obj);

    public abstract boolean needEventBus();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached root from its old container so it can be attached again.
        if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    /**
     * Runs on success and failure alike; besides the first-load and load-more handling, it also
     * calls stopRefresh on the swipe layout.
     */
    private void finishLoad() {
        if (isFirstLoad) {
            mExceptionView.loaded();
        }
        adapter.stopLoadMore();
        swipeRefreshLayout.stopRefresh();
    }

    /**
     * 解析数据，填充view
     */
    protected void handlerData(Object data) {

        // A null parse result leaves the list untouched; on page 1 it shows the empty label only
        // when needShowNoDataUI is true.
        if (data == null) {
            if (pageNo == 1 && needShowNoDataUI()) {
                isShowEmptyView(true);
            }
            return;
        }

        List<CarGreenBookVideoItem> carInfoList = getParseData(data);
        if (pageNo == 1) {
            // An empty or null first page shows the label only if needShowNoDataUI is true; any
            // non-empty first page hides it.
            isShowEmptyView(carInfoList == null || carInfoList.size() == 0 ? needShowNoDataUI() : false);
            adapter.setData(carInfoList);
        } else {
            adapter.addData(carInfoList);
        }
        // An exact match on the last page turns off pull-to-load and marks the adapter as
        // finished; with 4 total pages this happens once page 4 arrives. onRefresh turns loading
        // back on.
        if (getTotalPages(data) == pageNo) {
            recyclerView.setPullLoadEnable(false);
            adapter.hasNoMore();
        }
    }

    @Override
    public void onRefresh() {
        recyclerView.setPullLoadEnable(true);
        pageNo = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        pageNo = pageNo + 1;
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (needEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    public boolean supportDetailRefresh() {
        return true;
    }

    public boolean supportDetailLoadMore() {
        return true;
    }
    /**
     * The tracking-helper calls in these lifecycle overrides report fragment visibility to the
     * analytics SDK after the framework call.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
