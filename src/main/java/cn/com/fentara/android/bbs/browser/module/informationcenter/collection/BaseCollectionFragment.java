/*
 * Base fragment for one tab of the collection screen. It builds the list and sets it up with the
 * adapter and click listener that the subclass supplies. It then loads entries from the network
 * when logged in, or from the local database otherwise. onCreateView inflates the layout once and
 * runs initView and then initData, and later calls reuse the same view. Subclasses implement the
 * fetch and cancel hooks and report back through showNoDataView, hideNoDataView and the protected
 * list and exception views. Cancel taps from the adapter arrive at onItemCancel and go to the
 * online or local hook, depending on the current login state.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.collection;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.common.widget.CustomException;
import cn.com.fentara.android.bbs.common.widget.refreshlist.PullToRefreshListView;

/**
 * 收藏列表Fragment基类
 */
public abstract class BaseCollectionFragment extends Fragment implements MyCollectionActivity.onItemCancelListener {

    /**
     * 没有数据提示
     */
    private TextView mNoDataTv;

    /**
     * 无网络提示
     */
    protected CustomException mExceptionView;

    /**
     * 内容的View
     */
    private View mContentView;

    /**
     * progressibar
     */
    private ProgressBar progressbar;

    /**
     * 适配器
     */
    private BaseDataAdapter adapter;

    /**
     * 监听器
     */
    private AdapterView.OnItemClickListener onItemClickListener;

    /**
     * listview
     */
    protected PullToRefreshListView mListview;

    /**
     * 是否正在跟新数据
     */
    private boolean isLoading = false;

    /**
     * 是否处于登录状态
     */
    protected boolean isLogin;

    /**
     * 标识是否从网络获取数据
     */
    protected boolean isNetWork;

    /**
     * getData sets this flag, and subclasses clear it through setLoading when a fetch ends or
     * fails.
     */
    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    /**
     * 无数据UI的显示
     */
    protected void showNoDataView(String text) {
        // The tab label is appended to the text. For example, the label 文章 gives 暂无收藏文章.
        mNoDataTv.setText("暂无收藏" + text);
        mNoDataTv.setVisibility(View.VISIBLE);

        // The host activity receives the label with true through setEditBtnState, and the shared
        // emptyState map records the same label as empty.
        if (getActivity() != null && getActivity() instanceof MyCollectionActivity) {
            ((MyCollectionActivity) getActivity()).setEditBtnState(text, true);
            //改变没有数据的状态
            MyCollectionActivity.emptyState.put(text, true);
        }
    }

    /**
     * 隐藏没有数据UI
     */
    /** Hides the dividers between the list's rows (for adapters whose rows draw their own). */
    protected void disableDivider() {
        // Does nothing before the view is built, because mListview is assigned in initView.
        if (mListview != null) {
            mListview.setDivider(null);
            mListview.setDividerHeight(0);
        }
    }

    protected void hideNoDataView() {
        mNoDataTv.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view recreations, so the loaded list survives and
        // initView and initData run only the first time.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.collect_fragment_ll, null);
            initView(mContentView);
            initData();
        } else {
            // A kept view may still be attached to its old parent, so that parent's children are
            // removed before the view is returned to be attached again.
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }
        }
        return mContentView;
    }


    /**
     * 数据请求
     */
    private void initData() {
        // This fragment registers itself as the adapter's cancel listener, so row cancel taps
        // reach onItemCancel.
        adapter = getAdapter();
        adapter.setOnItemCancelListener(this);
        onItemClickListener = getListener();

        mListview.setAdapter(adapter);
        mListview.setOnItemClickListener(onItemClickListener);

        // Must run after initView, because getData uses mExceptionView and the subclass fetch uses
        // mListview.
        getData();
    }

    /**
     * 获取数据，判断网络或者本地数据库
     */
    private void getData() {
        isLoading = true;
        // Any earlier exception state is cleared first, and only the network path then shows the
        // loading indicator.
        mExceptionView.loaded();
        if (getActivity() != null && AccountUtils.isLogin(getActivity())) {
            mExceptionView.loading(true);
            // isLogin is set only after the fetch has started, so a subclass that reads it
            // synchronously inside getDataFromNetWork still sees the previous value.
            isNetWork = true;
            getDataFromNetWork(false);
            isLogin = true;
        } else {
            isNetWork = false;
            getDataFromDataBase();
            isLogin = false;
        }
    }

    /**
     * 改变编辑的状态
     */
    public void setEditState(boolean state) {
        if (adapter != null) {
            adapter.setEditState(state);
        }
    }

    private void initView(View view) {
        mNoDataTv = (TextView) view.findViewById(R.id.no_data_tv);
        progressbar = (ProgressBar) view.findViewById(R.id.app_progressbar);
        // The progress bar stays hidden, and loading feedback is shown through mExceptionView
        // instead.
        progressbar.setVisibility(View.GONE);
        mListview = (PullToRefreshListView) view.findViewById(R.id.favorate_listview);
        // Pull-to-refresh and load-more are both turned off, so the list reloads only through
        // getData and RefreshData.
        mListview.setPullRefreshEnable(false);
        mListview.setPullLoadEnable(false);
        mExceptionView = (CustomException) view.findViewById(R.id.exceptionView);
        mExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                // Reloading from the exception view repeats the same login-based choice of source.
                getData();
            }
        });

    }

    /**
     * 网络数据请求
     */
    protected abstract void getDataFromNetWork(boolean isLoadMore);

    /**
     * 数据库数据请求
     */
    protected abstract void getDataFromDataBase();

    /**
     * 获取对应的适配器实例
     */
    protected abstract BaseDataAdapter getAdapter();

    /**
     * 获取item的点击监听
     */
    protected abstract AdapterView.OnItemClickListener getListener();

    /**
     * 点击取消按钮的网络请求实现
     */
    protected abstract void cancelOnLineData(Context context, int position);

    /**
     * 点击取消按钮的本地数据实现
     */
    protected abstract void cancelLocalData(Context context, int position);


    @Override
    public void onItemCancel(int position) {

        // Ignored once the fragment is detached, because both cancel hooks need a Context.
        if (getActivity() == null) {
            return;
        }

        // Login is checked again at tap time instead of being taken from the isLogin field.
        if (AccountUtils.isLogin(getActivity())) {
            cancelOnLineData(getActivity(), position);
        } else {
            cancelLocalData(getActivity(), position);
        }
    }

    /**
     * 刷新
     */
    public void RefreshData() {

        // The list is redrawn empty right away and fills when the data arrives.
        // Before the view is made there is nothing to redraw; initData loads the list then.
        if (adapter != null) {
            adapter.clearData();
            // getData chooses the source from the current login state, so a refresh after logging
            // in or out switches between network and database.
            getData();
            adapter.notifyDataSetChanged();
        }

    }
}
