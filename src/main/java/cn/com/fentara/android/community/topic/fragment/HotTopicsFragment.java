/*
 * Shows a paged, pull-to-refresh list of topics for one category, optionally in hot mode. The
 * category id and hot flag come from fragment arguments in onCreate, then onCreateView builds the
 * list and starts loading page one through HotTopicsViewModel. Refresh and load-more both call
 * loadTopics, and one observer merges each result into mDataList, using the view model's pageNo to
 * decide whether to replace or append and its canLoadMore to set footers and the load-more switch.
 */
package cn.com.fentara.android.community.topic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.dalbelia.android.browser.databinding.FragmentHotTopicsBinding;
import cn.com.dalbelia.android.browser.ui.recyclerview.LinearSpacingItemDecoration;
import cn.com.fentara.android.browser.arch.BaseFragment;
import cn.com.fentara.android.community.bean.ThemeApiModel;
import cn.com.fentara.android.community.topic.HotTopicsViewModel;
import cn.com.fentara.android.community.topic.adapter.HotTopicsAdapter;
import cn.com.fentara.android.view.NoCommentFooter;
import cn.com.fentara.android.view.NoMoreFooter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class HotTopicsFragment extends BaseFragment {

    private static final String PARAM_CATEGORY_ID = "categoryId";
    private static final String PARAM_HOT_TOPICS = "hot";

    private FragmentHotTopicsBinding mBinding;
    private HotTopicsAdapter mAdapter;
    private HotTopicsViewModel mViewModel;
    private final List<ThemeApiModel> mDataList = new ArrayList<>();
    private int mCategoryId;
    private boolean mHot;

    /**
     * Defaults hot to false.
     */
    public static HotTopicsFragment newInstance(int categoryId) {
        return newInstance(categoryId, false);
    }

    public static HotTopicsFragment newInstance(int categoryId, boolean hot) {
        Bundle args = new Bundle();
        args.putInt(PARAM_CATEGORY_ID, categoryId);
        args.putBoolean(PARAM_HOT_TOPICS, hot);
        HotTopicsFragment fragment = new HotTopicsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the id stays 0 and hot stays false.
        if (getArguments() != null) {
            mCategoryId = getArguments().getInt(PARAM_CATEGORY_ID);
            mHot = getArguments().getBoolean(PARAM_HOT_TOPICS);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentHotTopicsBinding.inflate(inflater, container, false);
        // initView runs first so mAdapter exists before the observer registered in initViewModel
        // can fire.
        initView();
        initViewModel();
        return mBinding.getRoot();
    }

    private void initView() {
        mBinding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rv.addItemDecoration(new LinearSpacingItemDecoration.Builder(getContext(), 15f).build());
        mBinding.rv.setAdapter(mAdapter = new HotTopicsAdapter(mCategoryId));
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the page after pageNo without changing pageNo here.
                mViewModel.loadTopics(mCategoryId, mHot, mViewModel.pageNo + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Assigning 1 before the call makes the observer clear the old list when this page
                // arrives.
                mViewModel.loadTopics(mCategoryId, mHot, mViewModel.pageNo = 1);
            }
        });
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(this).get(HotTopicsViewModel.class);
        // Tied to the view lifecycle, so the observer stops before onDestroyView nulls mBinding
        // and mAdapter.
        mViewModel.topicsLiveData.observe(getViewLifecycleOwner(), list -> {
            // 数据更新时停止刷新及加载更多
            mBinding.refreshLayout.finishLoadMore();
            mBinding.refreshLayout.finishRefresh();
            // 只有加载第一页时刷新需要清空数据，其余均为加载更多
            if (mViewModel.pageNo == 1) mDataList.clear();
            // A null or empty page adds nothing, so an empty load-more keeps the existing rows.
            if (list != null && list.size() > 0) {
                mDataList.addAll(list);
            }
            mAdapter.setNewData(mDataList);
            // Footers are cleared first so repeated results never stack them.
            mAdapter.removeAllFooterView();
            // Example: page 1 returns nothing, so the list is empty, the no-data footer shows and
            // load-more turns off; with rows and canLoadMore false, the no-more footer shows
            // instead.
            if (mDataList.isEmpty()) {
                mAdapter.setFooterView(new NoCommentFooter(getContext()).bindNoData("暂无内容"));
                // 没有数据时不允许上拉加载更多
                mViewModel.canLoadMore = false;
            } else if (!mViewModel.canLoadMore) {
                // 数据截止时添加footer提示不允许加载更多
                mAdapter.addFooterView(new NoMoreFooter(getContext()).bindNoMore("没有更多了～"));
            }
            // Reads canLoadMore after the empty case may have forced it false.
            mBinding.refreshLayout.setEnableLoadMore(mViewModel.canLoadMore);
        });
        // The first load of each view starts again from page one.
        mViewModel.loadTopics(mCategoryId, mHot, mViewModel.pageNo = 1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are released here and rebuilt by the next onCreateView.
        mBinding = null;
        mAdapter = null;
    }

}
