/*
 * A paged list fragment. Its root is built once by the subclass's setContentView, and init then
 * wires the list, the adapter and the error view. Three hundred milliseconds after the activity is
 * created, the page in currentPage is requested from the network only. If that fails or the
 * response is not 2xx, the same page is requested from cache. On success, the paging fields are
 * updated from the response, the subclass's handlerData consumes the result and the adapter is
 * refreshed. Subclasses must assign paramsBuilder and parentFragment before the first load,
 * because loadData and finishLoad dereference them.
 */
package cn.com.fentara.android.browser.module;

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
import cn.com.fentara.android.browser.module.home.HomeFragment;
import cn.com.fentara.android.browser.module.home.HomeRecyclerView;
import cn.com.fentara.android.browser.module.home.HomeRelativeLayout;
import cn.com.fentara.android.browser.module.home.LoadMoreAdapter;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.widget.CustomException;

import org.json.JSONObject;

/**
 *
 * 一个简单的列表界面。包含有加载与刷新功能。
 *
 */
public abstract class ListViewFragment extends Fragment implements HomeRelativeLayout.OnRefreshListener,HomeRecyclerView.OnLoadMoreListener{

    protected HomeRecyclerView mListView;
    /**
     * finishLoad and onLoadMore also use it to stop the load-more footer when it is a
     * LoadMoreAdapter.
     */
    private RecyclerView.Adapter mAdapter; //  adapter也必须声明为成员变量
    private CustomException mExceptionView;
    /**
     * Chooses between the full-screen loading and error view (true) and a toast (false). It is
     * cleared after any successful response and set again when the fragment becomes invisible.
     */
    private boolean isFirstLoad = true;//是否首次加载
//===================分页页码相关===============
    protected UrlBuilder.ParamsBuilder paramsBuilder; // url构建参数，方便进行二次配置
    /**
     * One-based. After a network success it is overwritten by the server's pageNo, and it is
     * stepped back when a cache load fails.
     */
    private int currentPage  = 1;
    /**
     * Stays 0 until a network response supplies it, and 0 makes checkeIfOverPageLimit report no
     * further pages.
     */
    private int total;
    private int pageSize = 20;//默认是一页20条.页码是从1开始的。
    protected HomeFragment parentFragment;
    /**
     * Cached across view destruction, so list state and scroll survive returning to this fragment.
     */
    private View mRootView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call builds and wires the root; later calls return the same instance.
        if (mRootView == null) {
            mRootView = setContentView();
            init();
        }
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        // The cached root is detached from its old container. Without this, returning it from the
        // next onCreateView would fail because it still has a parent. AndroidX fragments may have
        // removed it from the container already.
        super.onDestroyView();
        if (mRootView.getParent() != null)
        ((ViewGroup)mRootView.getParent()).removeView(mRootView);
    }

    protected abstract RecyclerView.Adapter getAdapter();
    private void init() {
        mListView = (HomeRecyclerView) mRootView.findViewById(R.id.information_channel_list);
        // Children inflated without params get full width and their own height.
        mListView.setLayoutManager(new LinearLayoutManager(getLayoutInflater().getContext(),LinearLayoutManager.VERTICAL,false){
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });
        mAdapter = getAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnLoadMoreListener(this);
        mExceptionView = (CustomException) mRootView.findViewById(R.id.exceptionView);
        // The retry button restarts from page 1 through onRefresh.
        mExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                onRefresh();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posted on the list, so loadData runs on the UI thread.
        mListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        },300);

    }
    protected abstract void handlerData(Object result, HttpManager.PCResponse pcResponse,int requestPageNo);

    /**
     * Called on the request's background thread. By default it returns null, which then reaches
     * handlerData as result unless a subclass parses here.
     */
    protected Object doInBackground(HttpManager.PCResponse pcResponse){
        return null;
    }

    /**
     * 业务逻辑
     */
    protected void loadData() {

        if (isFirstLoad) {
            mExceptionView.loading(true);
        }
        // The shared builder receives the current pageNo, so refresh, load-more and the cache
        // fallback all ask for the same page number.
        String url = paramsBuilder.param("pageNo", currentPage).build();

        // FORCE_NETWORK bypasses the cache. Its outcome goes to networkHandler, which falls back
        // to a cache request for the same page on failure.
        HttpManager.getInstance().asyncRequest(url, networkHandler, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, null, null);
    }

    /**
     * 停止加载，下拉刷新或者加载更多完成
     */
    private void finishLoad() {
        // The full-screen loading view is dismissed only on first load, but the parent's
        // pull-to-refresh and the load-more footer are always stopped.
        if (isFirstLoad) {
            mExceptionView.loaded();
        }
        parentFragment.stopRefresh();
        if (mAdapter instanceof LoadMoreAdapter) {
            ((LoadMoreAdapter) mAdapter).stopLoadMore();
        }
    }


    /**
     * 刷新操作
     */
    @Override
    public void onRefresh() {
        // Back to page 1 and scrolled to the top before reloading, so handlerData sees
        // requestPageNo 1.
        currentPage = 1;
        mListView.scrollToPosition(0);
        loadData();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // More pages remain, so request the next one. Otherwise the footer is stopped and marked
        // as having no more items.
        if (!checkeIfOverPageLimit()){
            currentPage ++;
            loadData();
        }else{
            if (mAdapter instanceof LoadMoreAdapter){
                ((LoadMoreAdapter) mAdapter).stopLoadMore();
                ((LoadMoreAdapter) mAdapter).hasNoMore();
            }
        }
    }

    /**
     * 检查是否超出的页码的边界
     */
    private boolean checkeIfOverPageLimit(){
        // optInt reads a missing pageSize as 0, so the default is restored here to avoid dividing
        // by zero.
        if (pageSize == 0)pageSize = 20;
        // Ceiling division. With total 45 and pageSize 20 it gives 2 + 1 = 3 pages, so at
        // currentPage 3 the result is true and loading stops.
        int totalPage = (total / pageSize )+((total % pageSize) ==0 ? 0 : 1);
        return totalPage <= currentPage;
    }

    /**
     * 网络加载回调
     */
    private RequestCallBackHandler networkHandler = new RequestCallBackHandler(this) {
        @Override
        public void onFailure(int errorNo, Exception e) {// 网络错误
            // Same page, now FORCE_CACHE, with results routed to cacheHandler.
            String url = paramsBuilder.param("pageNo", currentPage)
                    .build();
            HttpManager.getInstance().asyncRequest(url, cacheHandler, HttpManager.RequestType.FORCE_CACHE, HttpManager.RequestMode.GET, url, null, null);
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse pcResponse) {// 后台线程解析数据
            return ListViewFragment.this.doInBackground(pcResponse);
        }

        @Override
        public void onResponse(Object result, HttpManager.PCResponse pcResponse) {// 请求成功
            if (pcResponse.getCode() >= 200 && pcResponse.getCode() < 300) {
                try {
                    JSONObject jsonObject = new JSONObject(pcResponse.getResponse());
                    // Keys missing from the JSON read as 0.
                    total = jsonObject.optInt("total");
                    pageSize = jsonObject.optInt("pageSize");
                    currentPage = jsonObject.optInt("pageNo");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // finishLoad runs while isFirstLoad still holds its old value, so the full-screen
                // loading view is dismissed on a first load.
                finishLoad();
                handlerData(result,pcResponse,currentPage); // UI 线程解析数据
                mAdapter.notifyDataSetChanged();
                // An adapter still empty after handling shows the no-data view instead of a blank
                // list.
                if (mAdapter.getItemCount() == 0) {
                    mExceptionView.showNoDataExceptionView();
                }
                isFirstLoad = false;
            } else {
                // A non-2xx network response is treated like a network error and falls back to
                // cache.
                onFailure(pcResponse.getCode(), new RuntimeException("Json解析错误"));
            }
        }
    };

    /**
     * 缓存加载回调
     */
    private RequestCallBackHandler cacheHandler = new RequestCallBackHandler(this) {
        @Override
        public void onFailure(int errorNo, Exception e) {
            // Steps the page back so the next load-more asks for the same page again; it never
            // goes below 1.
            if (currentPage > 1) currentPage--;
            finishLoad();
            // On first load the error is shown inside the exception view, otherwise as a toast.
            if (isFirstLoad) {
                ToastUtils.exceptionToastWithView(mExceptionView, e);
            } else {
                ToastUtils.exceptionToast(getActivity(), e);
            }
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse pcResponse) {// 后台线程解析数据
            return ListViewFragment.this.doInBackground(pcResponse);
        }

        @Override
        public void onResponse(Object result, HttpManager.PCResponse pcResponse) {// 请求成功
            // Cache responses do not update total, pageSize or currentPage, so paging keeps the
            // last network values.
            if (pcResponse.getCode() >= 200 && pcResponse.getCode() < 300) {
                finishLoad();
                handlerData(result,pcResponse,currentPage); // UI 线程解析数据
                mAdapter.notifyDataSetChanged();
                if (mAdapter.getItemCount() == 0) {
                    mExceptionView.showNoDataExceptionView();
                }
                isFirstLoad = false;
            } else {
                // A non-2xx cache response reaches this handler's onFailure, which rolls back the
                // page and shows the error.
                onFailure(pcResponse.getCode(), new RuntimeException("Json解析错误"));
            }
        }
    };


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Leaving view makes the next load show the full-screen loading view again.
        if (!isVisibleToUser) {//不可见
            isFirstLoad = true;
        }
    }

    /**
     * 设置加载界面
     */
    public abstract View setContentView();


}
