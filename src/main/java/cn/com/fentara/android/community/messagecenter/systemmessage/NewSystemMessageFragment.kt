/*
 * Shows a paged list of system messages, using a view model shared with the host activity. The
 * view model's paging flow feeds the adapter, and its Refresh events make the adapter reload. The
 * adapter's refresh load state switches the exception view between loading, loaded and empty. View
 * work is tied to viewLifecycleOwner, so it stops before onDestroyView clears the binding.
 */
package cn.com.fentara.android.community.messagecenter.systemmessage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.dalbelia.android.browser.databinding.FragmentSystemMessageBinding
import cn.com.dalbelia.android.browser.ui.FooterAdapter
import cn.com.dalbelia.android.browser.ui.withFooterAdapter
import cn.com.dalbelia.android.browser.ui.recyclerview.LinearSpacingItemDecoration
import cn.com.fentara.android.browser.arch.BaseFragment
import cn.com.fentara.android.community.messagecenter.systemmessage.adapter.NewSystemMessageAdapter
import cn.com.fentara.android.community.util.CommunitySensorHelper
import cn.com.fentara.android.community.util.observerEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class NewSystemMessageFragment : BaseFragment() {

    /**
     * Activity-scoped, so the instance and its sourcePage survive re-creation of this fragment's
     * view.
     */
    private val viewModel by activityViewModels<NewSystemMessageViewModel>()

    private var _binding: FragmentSystemMessageBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSystemMessageBinding.inflate(inflater, container, false)
        with(binding) { bind() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this page reports another page view.
        CommunitySensorHelper.dalbeLiaSysNoticePageView(viewModel.sourcePage)
    }

    private fun FragmentSystemMessageBinding.bind() {
        close.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        val adapter = NewSystemMessageAdapter()
        val footerAdapter = FooterAdapter("没有更多了～")

        // Refresh errors are skipped; loading and finished refreshes drive the exception view
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Keying on refresh ignores append-only changes, so the block runs only when the
            // refresh state changes, such as NotLoading to Loading.
            adapter.loadStateFlow.distinctUntilChangedBy { it.refresh }.filter {
                it.refresh !is LoadState.Error
            }.collectLatest {
                // A finished refresh with zero items gets the empty-data state on top of loaded().
                val isEmpty = adapter.snapshot().isEmpty()
                if (it.refresh is LoadState.Loading) {
                    binding.exception.loading()
                } else {
                    binding.exception.loaded()
                    // Keeps a reloaded list starting at its first item.
                    binding.messages.scrollToPosition(0)
                    if (isEmpty) {
                        binding.exception.setEmptyDataException("暂无消息")
                    }
                }
            }
        }
        messages.adapter = adapter.withFooterAdapter(footerAdapter)
        messages.layoutManager = LinearLayoutManager(requireContext())
        messages.itemAnimator = null
        messages.addItemDecoration(LinearSpacingItemDecoration.Builder(requireContext(), 20f).build())

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels an unfinished submitData when newer PagingData arrives.
            viewModel.messageFlow.collectLatest(adapter::submitData)
        }

        viewModel.viewEvent.observerEvent(viewLifecycleOwner) {
            when (it) {
                is NewSystemMessageUiEvent.Refresh -> adapter.refresh()
                else -> {}
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
