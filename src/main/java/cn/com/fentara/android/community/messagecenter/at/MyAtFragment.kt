/*
 * Shows a paged list of @-mention items. The list comes from a paging flow in a view model shared
 * with the host activity and is fed to an adapter that has a footer. The adapter's load states
 * switch the loading and empty views and send the total count back to the view model, which
 * publishes it as UI state for the total text. A click on an item is tracked first, then opens the
 * item's URL after status checks or opens a user page. The binding is usable only between
 * onCreateView and onDestroyView.
 */
package cn.com.fentara.android.community.messagecenter.at

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.dalbelia.android.browser.data.entity.ContentType
import cn.com.dalbelia.android.browser.databinding.FragmentMyAtBinding
import cn.com.dalbelia.android.browser.ui.FooterAdapter
import cn.com.dalbelia.android.browser.ui.recyclerview.LinearSpacingItemDecoration
import cn.com.dalbelia.android.browser.ui.withFooterAdapter
import cn.com.fentara.android.browser.arch.BaseFragment
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.community.entity.MyAt
import cn.com.fentara.android.community.messagecenter.MyNotificationsClickHelper
import cn.com.fentara.android.community.messagecenter.adapter.MyNotificationClickType
import cn.com.fentara.android.community.messagecenter.at.adapter.MyAtAdapter
import cn.com.fentara.android.community.util.CommunityContentUtils
import cn.com.fentara.android.community.util.CommunitySensorHelper
import cn.com.fentara.android.community.util.observeState
import cn.com.fentara.android.community.util.observerEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class MyAtFragment : BaseFragment() {

    private var _binding: FragmentMyAtBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * then.
     */
    val binding: FragmentMyAtBinding
        get() = _binding!!

    /**
     * Scoped to the activity, so this fragment shares the same instance and state with anything
     * else in that activity that asks for it.
     */
    private val viewModel: MyAtViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyAtBinding.inflate(inflater, container, false)
        binding.bind()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so coming back to the page reports another page view.
        CommunitySensorHelper.dalbeLiaAtPageView(viewModel.sourcePage)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; the binding getter throws after this point.
        _binding = null
    }

    private fun FragmentMyAtBinding.bind() {
        close.setOnClickListener {
            requireActivity().finish()
        }
        viewModel.viewState.observeState(viewLifecycleOwner, MyAtUiState::showTotalText) {
            tvAtTotal.text = it
        }
        val adapter = MyAtAdapter { myAt, type ->
            handleMyAtClick(myAt, type)
        }
        val footerAdapter = FooterAdapter("没有更多了～")
        rvAtItems.apply {
            this.adapter = adapter.withFooterAdapter(footerAdapter)
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                LinearSpacingItemDecoration.Builder(requireContext(), 30F).build()
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels an unfinished submission when a newer PagingData arrives.
            viewModel.myAtFlow.collectLatest {
                adapter.submitData(it)
            }
        }
        // Reacts only when the refresh state changes. Refresh errors are filtered out, so an error
        // leaves the loading or loaded view as it was.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            adapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .filter { it.refresh !is LoadState.Error }
                .collectLatest { loadState ->
                    val data = adapter.snapshot().toList()
                    val isDataEmpty = data.isEmpty()
                    if (loadState.refresh is LoadState.Loading) {
                        binding.exception.loading()
                    } else {
                        binding.exception.loaded()
                        // Brings the list back to the top after each finished refresh.
                        binding.rvAtItems.scrollToPosition(0)
                        if (isDataEmpty) {
                            binding.exception.setEmptyDataException("暂时还没有收到@哦")
                        }
                        // The total is read from the first item. If the first item has total 12,
                        // updateAtTotal(12) is called; an empty list sends 0.
                        viewModel.updateAtTotal(data.firstOrNull()?.total ?: 0)
                    }
                }
        }
        viewModel.viewEvent.observerEvent(viewLifecycleOwner) { uiEvent ->
            when (uiEvent) {
                is MyAtUiEvent.Refresh -> {
                    // Restarts paging from the first page, which runs the Loading and then loaded
                    // branches above again.
                    adapter.refresh()
                }
            }
        }
    }

    private fun handleMyAtClick(myAt: MyAt, type: MyNotificationClickType) {
        val contentType = myAt.contentType
        // A null content type is reported with a fixed fallback label.
        val contentTypeText = contentType?.text ?: "其他"
        val sensorIssueId = myAt.issueId?.toString()
        // Tracking runs before the type branch, so a click is reported even when no navigation
        // follows.
        trackDalbeLiaAtPageElementClick(contentTypeText, sensorIssueId)
        when (type) {
            is MyNotificationClickType.ToDetail -> {
                val checkCommentStatus = MyNotificationsClickHelper.checkCommentStatusCanJump(
                    requireContext(), myAt.commentStatus, contentType != ContentType.Comment
                )
                val checkPostStatus = MyNotificationsClickHelper.checkPostStatusCanJump(
                    requireContext(), myAt.contentStatus, contentType != ContentType.Post
                )
                val linkUrl = myAt.linkUrl
                // Opens the URL only when both status checks return true and the URL is not blank.
                if (checkCommentStatus && checkPostStatus && linkUrl.isNotBlank()) {
                    AppUriJumpUtils.dispatchByUrl(requireActivity(), null, linkUrl)
                }
            }
            is MyNotificationClickType.ToUserPage -> {
                val userId = type.userId
                // A null or blank user id makes the click do nothing.
                if (!userId.isNullOrBlank()) {
                    CommunityContentUtils.toPersonPage(requireContext(), userId)
                }
            }
        }
    }

    // 点击事件
    private fun trackDalbeLiaAtPageElementClick(
        contentType: String? = null,
        contentId: String? = null,
    ) {
        // Sends fixed page and element labels; the content type and id default to null when not
        // given.
        CommunitySensorHelper.dalbeLiaAtPageElementClick(
            "我的@",
            contentType,
            contentId,
            "@卡片"
        )
    }
}
