/*
 * Base fragment for one collection list. On first view creation it inflates the layout, then wires
 * the subclass's adapter and click listener. It then loads from the network when an account is
 * logged in, or from the local database otherwise. Subclasses supply the adapter, the listener,
 * both load paths and both cancel paths. A cancel request coming from the adapter is routed by the
 * same login check. The empty-state helper also reports to the host activity by tab name, and the
 * lifecycle overrides forward to the analytics fragment tracker.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.collection;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.widget.CustomException;
import cn.com.fentara.android.bbs.common.widget.refreshlist.PullToRefreshListView;
import cn.com.fentara.android.browser.utils.AccountUtils;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

/**
 * 收藏基类
 */
public abstract class BaseFollowFragment extends Fragment implements AbstractCollectionActivity.onItemCancelListener {
    private View mContentView;
    protected CustomException mExceptionView;
    protected PullToRefreshListView mListview;
    private TextView mNoDataTv;
    private BaseDataAdapter adapter;
    private AdapterView.OnItemClickListener onItemClickListener;
    private ProgressBar progressbar;
    protected boolean isNetWork;
    protected boolean isLogin;
    /**
     * Set to true when a load starts; subclasses clear it with setLoading(false) when results or a
     * failure come back.
     */
    private boolean isLoading = false;

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    protected abstract AdapterView.OnItemClickListener getListener();

    /**
     * @param str 无收藏数据str
     */
    protected void showNoDataView(String str) {
        // str is the tab name, e.g. "新手礼包" gives "暂无收藏新手礼包". The same name keys setEditBtnState
        // and the emptyState map.
        mNoDataTv.setText("暂无收藏" + str);
        mNoDataTv.setVisibility(View.VISIBLE);
        // Only an AbstractCollectionActivity host gets its edit button and empty flag updated; any
        // other host only sees the text.
        if (getActivity() != null && getActivity() instanceof AbstractCollectionActivity) {
            ((AbstractCollectionActivity) getActivity()).setEditBtnState(str, true);
            AbstractCollectionActivity.emptyState.put(str, true);
        }
    }

    protected void hideNoDataView() {
        mNoDataTv.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in mContentView, so initView and initData, including the
        // first load, run once per fragment instance and later calls reuse the view.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.collect_fragment_ll, null);
            initView(mContentView);
            initData();
        } else {
            // A cached view can still be attached to its previous parent, and Android rejects
            // adding a view that has a parent; clearing that parent's children lets the view be
            // returned again.
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }
        }

        return mContentView;
    }


    /**
     * The cancel listener and the adapter are set before getData, because subclass callbacks push
     * loaded rows into this adapter.
     */
    private void initData() {
        adapter = getAdapter();
        adapter.setOnItemCancelListener(this::onItemCancel);
        onItemClickListener = getListener();

        mListview.setAdapter(adapter);
        mListview.setOnItemClickListener(onItemClickListener);

        getData();
    }

    protected abstract BaseDataAdapter getAdapter();

    private void getData() {
        isLoading = true;
        // The exception view is put in its loaded state first; only the network path then switches
        // it to loading.
        mExceptionView.loaded();
        if (getActivity() != null && AccountUtils.isLogin(getActivity())) {
            mExceptionView.loading(true);
            isNetWork = true;
            // false requests the first page rather than a load-more page.
            getDataFromNetWork(false);

            // isLogin and isNetWork record which source this load used.
            isLogin = true;
        } else {
            isNetWork = false;
            getDataFromDataBase();
            isLogin = false;
        }
    }

    /**
     * 子类实现本地取数据
     */
    protected abstract void getDataFromDataBase();

    /**
     * 子类实现网络取数据
     *
     * @param loadMore 加载更多
     */
    protected abstract void getDataFromNetWork(boolean loadMore);

    /**
     * 设置编辑删除收藏状态
     *
     * @param editing 编辑状态
     */
    public void setEditState(boolean editing) {
        // Before onCreateView has run, adapter is null and the call is ignored.
        if (adapter != null) {
            adapter.setEditState(editing);
        }
    }

    private void initView(View view) {
        mNoDataTv = (TextView) view.findViewById(R.id.no_data_tv);
        progressbar = (ProgressBar) view.findViewById(R.id.app_progressbar);
        // The progress bar is hidden and pull-to-refresh and load-more are disabled, so data is
        // fetched only by the first load, the reload button and RefreshData.
        progressbar.setVisibility(View.GONE);

        mListview = (PullToRefreshListView) view.findViewById(R.id.favorate_listview);
        mListview.setPullRefreshEnable(false);
        mListview.setPullLoadEnable(false);

        mExceptionView = (CustomException) view.findViewById(R.id.exceptionView);
        // A retry reruns getData in full, including a fresh login check.
        mExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {

            @Override
            public void reLoad() {
                getData();
            }
        });
    }

    @Override
    public void onItemCancel(int position) {
        // With no activity, for instance after the fragment is detached, the cancel is dropped.
        if (getActivity() == null) {
            return;
        }
        // Login is checked again at cancel time rather than reusing isLogin from the last load.
        if (AccountUtils.isLogin(getActivity())) {
            cancelOnLineData(getActivity(), position);
        } else {
            cancelLocalData(getActivity(), position);
        }
    }

    /**
     * 子类实现取消远程收藏
     */
    protected abstract void cancelOnLineData(Context context, int position);

    /**
     * 子类实现取消本地收藏
     */
    protected abstract void cancelLocalData(Context context, int position);


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The tracking calls follow super so the analytics helper sees the fragment's updated
        // state.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    /**
     * Clears the adapter, then starts a new load. The list is notified straight away, so it shows
     * empty until the subclass callback delivers rows. Before the view exists, adapter is null and
     * nothing happens.
     */
    public void RefreshData() {
        if (adapter != null) {
            adapter.clearData();
            getData();
            adapter.notifyDataSetChanged();
        }
    }
}
