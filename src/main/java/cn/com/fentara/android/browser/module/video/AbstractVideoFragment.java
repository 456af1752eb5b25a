/*
 * Base for a paged, two-column staggered video list; subclasses supply the request URL and tag,
 * the JSON parsing, the item list and the total page count. The first onCreateView inflates the
 * layout once, builds the list and fires the first GET. Refresh, reload and load-more all set
 * pageNo and then go back through initData. parseJsonData's result reaches handlerData, which
 * replaces the adapter data on page 1 and appends on later pages.
 */
package cn.com.fentara.android.browser.module.video;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.alilog.AliLogRequestCallback;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.module.home.HomeRelativeLayout;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.widget.CustomException;

import com.aliyun.apsara.alivclittlevideo.net.data.LittleMineVideoInfo;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe: 视频fragment
 */
public abstract class AbstractVideoFragment extends Fragment implements HomeRelativeLayout.OnRefreshListener, VideoRecyclerView.OnLoadMoreListener {

    /**
     * Inflated once and reused across view re-creations; onDestroyView detaches it from its old
     * parent so it can be returned again.
     */
    private View root;
    protected RelativeLayout mRootView;
    private CustomException mExceptionView;
    /**
     * Stays true until the first successful response; while it is true, requests show and then
     * clear the full-screen loading state in mExceptionView.
     */
    private boolean isFirstLoad = true;
    private VideoRecyclerView recyclerView;

    /**
     * 1-based page of the request in flight or last loaded; callers change it before initData, and
     * a failure on a later page rolls it back.
     */
    public int pageNo = 1;
    public SmallVideoAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here and unregistration in onDestroy both ask needEventBus, so it must
        // return the same value across the fragment's life.
        if (needEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and loads; later calls return the cached view without a new
        // request.
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_base_video, null);
            initView();
            initData();
        }
        return root;
    }

    private void initView() {
        mRootView = (RelativeLayout) root.findViewById(R.id.root_view);
        if (bgColor() != 0) {
            mRootView.setBackgroundColor(bgColor());
        }

        mExceptionView = (CustomException) root.findViewById(R.id.exceptionView);
        mExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                pageNo = 1;
                initData();
            }
        });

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
        adapter = new SmallVideoAdapter(getActivity(), supportDetailRefresh(), supportDetailLoadMore(),GridLayoutManager.VERTICAL);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnLoadMoreListener(this);
    }


    private void isShowEmptyView(boolean isShow) {
    }

    public int bgColor(){
        return 0;
    }

    public boolean needShowNoDataUI() {
        return false;
    }

    private void initData() {
        if (isFirstLoad) {
            mExceptionView.loading(true);
        }
        // Set before the request and cleared in both callbacks, including the error path reached
        // from onResponse.
        recyclerView.setIsLoadingData(true);
        HashMap<String, String> header = new HashMap<>();
        // A logged-in user's session ID is sent as a Cookie header prefixed with
        // COMMON_SESSION_ID_IN_COOKIE; anonymous requests go without it.
        if (AccountUtils.isLogin(getContext())) {
            header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + AccountUtils.getLoginAccount(getContext()).getSessionId());
        }
        PCHttpManager.getInstance().asyncRequest(requestUrl(), new AliLogRequestCallback(requestUrl()) {

            @Override
            public void onFailure(int code, Exception error) {
                finishLoad();
                recyclerView.setIsLoadingData(false);
                // Undoes the increment from onLoadMore so the same page is requested again: a
                // failed load of page 3 leaves pageNo at 2. Page 1 is never lowered.
                if (pageNo > 1) {
                    pageNo = pageNo - 1;
                }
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

    public abstract boolean requestHead();

    public abstract Object parseJsonData(HttpManager.PCResponse response);

    public abstract List<LittleMineVideoInfo.VideoListBean> getParseData(Object obj);

    public abstract int getTotalPages(Object obj);

    public abstract boolean needEventBus();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached root so the next onCreateView can attach it to a new container.
        if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    /**
     * Shared by success and failure: it clears the loading state only during the first load, and
     * calls stopLoadMore on the adapter every time.
     */
    private void finishLoad() {
        if (isFirstLoad) {
            mExceptionView.loaded();
        }
        adapter.stopLoadMore();
    }

    /**
     * 解析数据，填充view
     */
    protected void handlerData(Object data) {

        // A null parse result leaves the list untouched; on page 1 it marks the empty state only
        // when needShowNoDataUI is true.
        if (data == null) {
            if (pageNo == 1 && needShowNoDataUI()) {
                isShowEmptyView(true);
            }
            return;
        }

        List<LittleMineVideoInfo.VideoListBean> carInfoList = getParseData(data);
        if (pageNo == 1) {
            // An empty or null first page asks for the empty state only if needShowNoDataUI is
            // true; a non-empty page never does.
            isShowEmptyView(carInfoList == null || carInfoList.size() == 0 ? needShowNoDataUI() : false);
            adapter.setDatas(carInfoList);
        } else {
            adapter.addDatas(carInfoList);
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
    public void onRefresh(boolean isTop) {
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
