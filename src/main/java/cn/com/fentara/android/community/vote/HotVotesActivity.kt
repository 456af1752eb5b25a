/*
 * Shows a paged list of hot votes. onCreate binds the views, wires pull-to-refresh, load-more and
 * the retry button to HotVotesViewModel, then observes its viewState and loads page 1. Each state
 * update ends any refresh or load-more animation, sets whether more can load, resubmits the list
 * to HotVotesAdapter, and puts the page status view into its loading, empty or loaded state.
 */
package cn.com.fentara.android.community.vote

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.dalbelia.android.browser.databinding.ActivityHotVotesBinding
import cn.com.fentara.android.browser.arch.BaseActivity
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.community.util.observeState
import com.aliyun.svideo.common.utils.StatusBarUtils

/**
 * 热门投票列表页：下拉刷新、上拉加载更多，点击一项进入投票详情（appUrl）。
 */
class HotVotesActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, HotVotesActivity::class.java))
        }
    }

    private lateinit var binding: ActivityHotVotesBinding
    private val viewModel: HotVotesViewModel by viewModels()
    private val adapter = HotVotesAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A transparent status bar lets content draw beneath it, so the back button below is moved
        // down by the status bar height.
        StatusBarUtils.transparencyBar(this)
        binding = ActivityHotVotesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (binding.backIv.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.topMargin += Res.getStatusBarHeight()
            binding.backIv.layoutParams = it
        }
        binding.backIv.setOnClickListener { finish() }

        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = adapter
        // Refreshing always reloads from page 1; paging further is left to loadMore.
        binding.refreshLayout.setOnRefreshListener { viewModel.load(1) }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        // Retry shows the loading page at once, before any state arrives.
        binding.pageStatusView.setClickReLoadListener {
            binding.pageStatusView.loading()
            viewModel.load(1)
        }

        viewModel.viewState.observeState(
            this,
            HotVotesUiState::update,
        ) {
            // The block reads the latest state from viewState.value rather than from a parameter.
            val state = viewModel.viewState.value
            // Both finish calls run on every update, because the update does not record which
            // gesture started the load.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.setEnableLoadMore(state.canLoadMore)
            // A new list instance each time, so ListAdapter diffs against the old one.
            adapter.submitList(state.listData.toList())
            // While a load is running, the loading page shows only when there is nothing to list.
            // Otherwise the current items stay visible and the status view is left as it is.
            if (state.loadStatus == HotVotesViewModel.Loading) {
                if (state.listData.isEmpty()) binding.pageStatusView.loading()
            } else if (state.listData.isEmpty()) {
                // When no load is running and the list is empty, the empty-data message is shown.
                binding.pageStatusView.setEmptyDataException("暂无投票")
            } else {
                binding.pageStatusView.loaded()
            }
        }
        viewModel.load(1)
    }
}
