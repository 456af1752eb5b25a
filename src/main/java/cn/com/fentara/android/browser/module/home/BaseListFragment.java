/*
 * Base fragment for a single RecyclerView list whose adapter class is the subclass's generic type
 * argument. The first onCreateView inflates the layout once and runs initViewBefore, then
 * initView, then the subclass's initViewAfter. initView finds the list, sets a linear layout and
 * divider, and builds the adapter by reflection. initData runs on every onViewCreated. Paging uses
 * pageNO: setLoadMore advances it before each loadMoreData call, and loadMoreEnd or closeLoadMore
 * stop further loading.
 */
package cn.com.fentara.android.browser.module.home;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.arch.BaseFragment;
import cn.com.fentara.android.browser.utils.PresenterFactory;
import cn.com.fentara.android.browser.utils.Recyclers;
import cn.com.fentara.android.common.widget.NewCustomException;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import java.lang.reflect.ParameterizedType;

public abstract class BaseListFragment<T extends BaseQuickAdapter> extends BaseFragment {


    /**
     * Starts at 1 and only goes up, through the load-more listener; nothing in this class resets
     * it.
     */
    public int pageNO = 1;
    public RecyclerView mRecyclerView;
    public View rootView;
    public T mAdapter;
    public NewCustomException mLoadView;
    public Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is cached in rootView. When the fragment's view is recreated, the same view
        // comes back and the init steps are skipped, but onViewCreated still calls initData again.
        if (rootView == null) {
            rootView = View.inflate(getContext(), getLayoutResId(), null);
            initViewBefore(rootView);
            initView(rootView);
            initViewAfter();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }


    public int getLayoutResId() {
        return R.layout.common_list;
    }

    public void initViewBefore(View view) {
        //当前Fragment所需要做的事情
    }

    public void initView(View view) {
        mRecyclerView = view.findViewById(R.id.id_list);
        initRecyclerView();
    }

    public void initRecyclerView() {
        Recyclers.initRecyclerLinear(mRecyclerView);
        Recyclers.setDivider(mRecyclerView);
        mAdapter = createAdapter();
        // If createAdapter returns null, no empty view or adapter is set and only an error is
        // logged. The load-more methods check mAdapter for that case.
        if (mAdapter != null) {
            mLoadView = new NewCustomException(mRecyclerView.getContext());
            mAdapter.setEmptyView(mLoadView);
            mLoadView.setCustomHit("暂无数据");
            mRecyclerView.setAdapter(mAdapter);
        } else {
            Log.e("基础list", "initRecyclerView:----> mAdapter:" + mAdapter);
        }
    }

    public abstract void initData();

    public abstract void initViewAfter();

    /**
     * @param boundary 预加载
     */
    public void setLoadMore(int boundary) {
        if (mAdapter != null) {
            BaseLoadMoreModule loadMoreModule = mAdapter.getLoadMoreModule();
            loadMoreModule.setEnableLoadMore(true);
            loadMoreModule.setAutoLoadMore(true);
            // boundary is how many items from the end of the list auto load-more starts, for
            // example 3 fires the load when the third-to-last item comes into view.
            loadMoreModule.setPreLoadNumber(boundary);

            // The pre-increment updates pageNO before loadMoreData receives it: from the initial
            // 1, the first trigger requests page 2.
            loadMoreModule.setOnLoadMoreListener(() -> loadMoreData(++pageNO));
        }
    }

    public void loadMoreEnd() {
        if (mAdapter != null) {
            BaseLoadMoreModule loadMoreModule = mAdapter.getLoadMoreModule();
            loadMoreModule.loadMoreEnd();
        }
    }

    /**
     * Unlike loadMoreEnd, this also disables load-more, so further scrolling no longer triggers
     * loadMoreData.
     */
    public void closeLoadMore() {
        if (mAdapter != null) {
            BaseLoadMoreModule loadMoreModule = mAdapter.getLoadMoreModule();
            loadMoreModule.loadMoreEnd();
            loadMoreModule.setEnableLoadMore(false);
        }
    }

    /**
     * Called by the load-more listener with the already-incremented page number; it does nothing
     * unless overridden.
     */
    public void loadMoreData(int pageNO) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // mContext is only valid between onAttach and onDetach; code that uses it after detach
        // sees null.
        if (mContext != null) {
            mContext = null;
        }
    }

    // 通过子类声明的泛型参数反射创建 Adapter
    @SuppressWarnings("unchecked")
    protected T createAdapter() {
        // The runtime class's direct superclass must carry the type argument. For example, a class
        // declared as extending BaseListFragment<FooAdapter> yields FooAdapter, which
        // PresenterFactory then instantiates. If that superclass is not parameterized,
        // getGenericSuperclass returns a plain Class and this cast throws.
        ParameterizedType pt = (ParameterizedType) getClass().getGenericSuperclass();
        if (pt != null) {
            return (T) PresenterFactory.creatPresenter((Class) pt.getActualTypeArguments()[0]);
        }
        return null;
    }


}
