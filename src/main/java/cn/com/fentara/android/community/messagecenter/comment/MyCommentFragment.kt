/*
 * Shows a paged list of the user's comments. A full-width popup on the title switches between
 * received and sent comments, and a second popup narrows the list by content category. Each choice
 * goes to the activity-scoped view model through updateIsReceiveComment or updateType. Its
 * viewState drives the title, the total and the filter label, while myCommentFlow feeds the paging
 * adapter. The adapter's refresh state drives the loading and empty view and sends the total back
 * to the view model, and a Refresh event from the view model reloads the adapter.
 */
package cn.com.fentara.android.community.messagecenter.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.FragmentMyCommentBinding
import cn.com.dalbelia.android.browser.ui.FooterAdapter
import cn.com.dalbelia.android.browser.ui.withFooterAdapter
import cn.com.dalbelia.android.browser.ui.recyclerview.LinearSpacingItemDecoration
import cn.com.fentara.android.browser.arch.BaseFragment
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.community.entity.MyComment
import cn.com.fentara.android.community.find.bean.CommunityFilterBean
import cn.com.fentara.android.community.messagecenter.MyNotificationsClickHelper
import cn.com.fentara.android.community.messagecenter.adapter.MyNotificationClickType
import cn.com.fentara.android.community.messagecenter.comment.adapter.MyCommentAdapter
import cn.com.fentara.android.community.util.CommunityContentUtils
import cn.com.fentara.android.community.util.CommunitySensorHelper
import cn.com.fentara.android.community.util.observeState
import cn.com.fentara.android.community.util.observerEvent
import cn.com.fentara.android.community.widget.popup.FilterPopupCallback
import cn.com.fentara.android.community.widget.popup.FilterFullWidthPopupWindow
import cn.com.fentara.android.community.widget.popup.FilterPopupWindowV2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class MyCommentFragment : BaseFragment() {

    /**
     * Scoped to the activity, so isReceiveComment, type and the total survive view recreation and
     * are shared with anything else in the activity that uses MyCommentViewModel.
     */
    private val viewModel by activityViewModels<MyCommentViewModel>()

    private var _binding: FragmentMyCommentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    val binding get() = _binding!!

    /**
     * Both popups are built on their first click and reused on later clicks, so their callbacks
     * and dismiss listeners are attached once.
     */
    private var filterPopup: FilterPopupWindowV2? = null
    private var filterFullWidthPopupWindow: FilterFullWidthPopupWindow? = null

    //顶部切换
    private val commentFilters = listOf(
        CommunityFilterBean(
            TYPE_RECEIVE_COMMENT,
            "收到的评论",
            R.drawable.img_receive_comment_select,
            R.drawable.img_receive_comment_selected
        ),
        CommunityFilterBean(
            TYPE_SEND_COMMENT,
            "发出的评论",
            R.drawable.img_send_comment_select,
            R.drawable.img_send_comment_selected
        )
    )

    //筛选
    private val filters = listOf(
        CommunityFilterBean(
            MyCommentFilterType.All.value,
            MyCommentFilterType.All.text,
            R.drawable.img_type_all_select,
            R.drawable.img_type_all_selected
        ),
        CommunityFilterBean(
            MyCommentFilterType.Community.value,
            MyCommentFilterType.Community.text,
            R.drawable.img_type_community_select,
            R.drawable.img_type_community_selected
        ),
        CommunityFilterBean(
            MyCommentFilterType.Original.value,
            MyCommentFilterType.Original.text,
            R.drawable.img_type_original_select,
            R.drawable.img_type_original_selected
        ),
        CommunityFilterBean(
            MyCommentFilterType.Hj.value,
            MyCommentFilterType.Hj.text,
            R.drawable.img_type_hj_select,
            R.drawable.img_type_hj_selected
        ),
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyCommentBinding.inflate(inflater, container, false)
        // Wires all listeners and observers before the root is returned, so the first state
        // emission already finds the views in place.
        bind(binding)
        return binding.root
    }

    /**
     * The page-view event fires on every onStart, so coming back from another screen is counted
     * again.
     */
    override fun onStart() {
        super.onStart()
        //神策埋点
        CommunitySensorHelper.dalbeLiaCommentPageView(viewModel.sourcePage)
    }

    private fun bind(binding: FragmentMyCommentBinding) {
        binding.close.setOnClickListener {
            requireActivity().finish()
        }
        binding.title.setOnClickListener {
            // maxHeight becomes the screen y of topContainer's bottom edge; for example, a top at
            // y=80 with height 120 gives 200.
            val position = IntArray(2)
            binding.topContainer.getLocationOnScreen(position)
            val maxHeight = position[1] + binding.topContainer.height
            // popupHeight is the space below the header, e.g. a root of 1800 minus a header of 120
            // gives 1680; it is read only when the popup is first built.
            val popupHeight = binding.root.height - binding.topContainer.height
            if (filterFullWidthPopupWindow == null) {
                filterFullWidthPopupWindow =
                    FilterFullWidthPopupWindow(requireContext(), commentFilters, popupHeight)
                // The callback gets the chosen bean's id, and only TYPE_RECEIVE_COMMENT maps to
                // true, so any other id selects sent comments.
                filterFullWidthPopupWindow?.filterPopupCallback = FilterPopupCallback { type ->
                    if (type == TYPE_RECEIVE_COMMENT) {
                        trackDalbeLiaCommentPageElementClick("顶部按钮-我收到的评论")
                    }
                    if (type == TYPE_SEND_COMMENT) {
                        trackDalbeLiaCommentPageElementClick("顶部按钮-我发出的评论")
                    }
                    viewModel.updateIsReceiveComment(type == TYPE_RECEIVE_COMMENT)
                }
                // Together with setting isSelected to true before show, this keeps the title's
                // selected look only while the popup is open.
                filterFullWidthPopupWindow?.setOnDismissListener {
                    binding.title.isSelected = false
                }
            }
            binding.title.isSelected = true
            // Reads the current state so the popup highlights the page that is already shown.
            val isReceiveComment = viewModel.viewState.value.isReceiveComment
            filterFullWidthPopupWindow?.show(
                binding.topContainer,
                if (isReceiveComment) TYPE_RECEIVE_COMMENT else TYPE_SEND_COMMENT,
                maxHeight
            )
        }
        // Title and total text come from both properties; for example, received with a total of 12
        // gives "收到的评论" and "累计收到 12 条评论".
        viewModel.viewState.observeState(
            viewLifecycleOwner,
            MyCommentUiState::isReceiveComment,
            MyCommentUiState::totalComment
        ) { isReceiveComment, total ->
            val text = if (isReceiveComment) "收到" else "发出"
            binding.title.text = "${text}的评论"
            binding.commentTotal.text = "累计${text} $total 条评论"
        }
        viewModel.viewState.observeState(viewLifecycleOwner, MyCommentUiState::type) { type ->
            binding.typeSwitch.text = type.text
        }
        binding.typeSwitch.setOnClickListener {
            if (filterPopup == null) {
                filterPopup = FilterPopupWindowV2(requireContext(), filters)
                filterPopup?.filterPopupCallback = FilterPopupCallback { type ->
                    if (type == MyCommentFilterType.Community.value) {
                        trackDalbeLiaCommentPageElementClick("筛选项-社区")
                    }
                    if (type == MyCommentFilterType.All.value) {
                        trackDalbeLiaCommentPageElementClick("筛选项-全部")
                    }
                    if (type == MyCommentFilterType.Original.value) {
                        trackDalbeLiaCommentPageElementClick("筛选项-编辑原创")
                    }
                    if (type == MyCommentFilterType.Hj.value) {
                        trackDalbeLiaCommentPageElementClick("筛选项-太平洋号")
                    }
                    viewModel.updateType(type)
                }
                filterPopup?.setOnDismissListener {
                    // Uses the nullable _binding because onDestroy dismisses the popup after
                    // onDestroyView has already cleared the binding.
                    _binding?.typeSwitch?.isSelected = false
                }
            }
            binding.typeSwitch.isSelected = true
            // selectId is the current filter's value, so the popup marks the active category.
            val selectId = viewModel.viewState.value.type.value
            val position = IntArray(2)
            it.getLocationOnScreen(position)
            val maxWidth = Res.dp2px(15f)
            // maxHeight is the anchor's screen bottom plus 4dp; for example, an anchor at y=300
            // with height 40 and 4dp of 12px gives 352.
            val maxHeight = position[1] + it.height + Res.dp2px(4f)
            filterPopup?.show(it, selectId, maxWidth, maxHeight)
        }

        // The adapter reports each click as an item plus a MyNotificationClickType, which
        // handleMyCommentClick routes.
        val commentAdapter = MyCommentAdapter(::handleMyCommentClick)

        binding.comments.run {
            // The footer adapter is attached after the list and shows the "没有更多了～" text.
            adapter = commentAdapter.withFooterAdapter(FooterAdapter("没有更多了～"))
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                LinearSpacingItemDecoration.Builder(
                    requireContext(),
                    30f
                ).build()
            )
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an older PagingData as soon as a new one arrives, for example
            // after a filter change.
            viewModel.myCommentFlow.collectLatest {
                commentAdapter.submitData(it)
            }
        }
        // Only changes in refresh state reach this block, and a refresh error only clears the
        // loading view, so the list keeps its previous content on a failed reload.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            commentAdapter.loadStateFlow.distinctUntilChangedBy {
                it.refresh
            }.collectLatest {
                // The snapshot is taken each time the refresh state changes, and only the finished
                // branch uses it.
                val items = commentAdapter.snapshot().toList()
                val empty = items.isEmpty()
                // Errors are handled in their own branch, so the else branch means the refresh
                // finished.
                when (it.refresh) {
                    is LoadState.Loading -> {
                        // This shows the loading state only while a reload runs.
                        binding.exception.loading()
                    }
                    is LoadState.Error -> {
                        binding.exception.loaded()
                    }
                    else -> {
                        binding.exception.loaded()
                        // A finished refresh jumps to the top so that a new filter's list starts
                        // at its first item.
                        binding.comments.scrollToPosition(0)
                        if (empty) {
                            binding.exception.setEmptyDataException("暂无消息")
                        }
                        // The total is read from the first loaded item, and an empty list gives 0,
                        // which also resets the total text.
                        val total = items.firstOrNull()?.total ?: 0
                        //更新累计评论数
                        viewModel.updateCommentTotal(total)
                    }
                }
            }
        }
        viewModel.viewEvent.observerEvent(viewLifecycleOwner) {
            if (it is MyCommentUiEvent.Refresh) {
                // A Refresh event reloads from the first page, which passes through the Loading
                // branch above again.
                commentAdapter.refresh()
            }
        }
    }

    private fun handleMyCommentClick(item: MyComment, type: MyNotificationClickType) {
        when (type) {
            is MyNotificationClickType.ToDetail -> {

                // Uses "其他" when the content type is null, so every card click logs some type
                // text.
                val typeText = item.contentType?.text ?: "其他"

                trackDalbeLiaCommentPageElementClick(
                    "评论卡片",
                    typeText,
                    item.issueId?.toString()
                )

                val canClickComment = MyNotificationsClickHelper.checkCommentStatusCanJump(
                    requireContext(),
                    item.commentStatus,
                    false
                )
                val canClickContent = MyNotificationsClickHelper.checkPostStatusCanJump(
                    requireContext(),
                    item.contentStatus,
                    false
                )

                //删除了部分人点击可以无反应
                val linkUrl = item.linkUrl
                // Jumps only when both the comment status check and the content status check pass
                // and the link is not blank; otherwise the click is only tracked.
                if (canClickComment && canClickContent && !linkUrl.isBlank()) {
                    AppUriJumpUtils.dispatchByUrl(
                        requireActivity(),
                        null,
                        linkUrl
                    )
                }
            }
            is MyNotificationClickType.ToUserPage -> {

                val typeText = item.contentType?.text ?: "其他"

                trackDalbeLiaCommentPageElementClick(
                    "评论卡片-用户信息",
                    typeText,
                    item.issueId?.toString()
                )

                // A null or blank userId leaves the click tracked but without navigation.
                if (!type.userId.isNullOrBlank()) {
                    CommunityContentUtils.toPersonPage(requireContext(), type.userId)
                }
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the binding is dropped here; the popups stay for the next view and are released in
        // onDestroy.
        _binding = null
    }

    /**
     * The popups are kept across view recreation, so they are dismissed and dropped only when
     * the fragment itself goes.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Each popup is dismissed before its reference is cleared, so a popup that is still
        // showing gets closed.
        filterPopup?.dismiss()
        filterPopup = null
        filterFullWidthPopupWindow?.dismiss()
        filterFullWidthPopupWindow = null
    }

    /**
     * Logs a page element click, with the page type read from the current state at the time of the
     * call.
     */
    private fun trackDalbeLiaCommentPageElementClick(
        elementName: String,
        contentType: String? = null,
        contentId: String? = null,
    ) {
        // Inside the title popup callback this runs before updateIsReceiveComment, so picking sent
        // comments on the received page logs "我收到的评论".
        val pageType = if (viewModel.viewState.value.isReceiveComment) {
            "我收到的评论"
        } else {
            "我发出的评论"
        }
        CommunitySensorHelper.dalbeLiaCommentPageElementClick(
            pageType,
            contentType,
            contentId,
            elementName
        )
    }

    companion object {
        /**
         * These ids link the commentFilters beans, the selected id passed to show and the received
         * check, where 1 means received and 0 means sent.
         */
        private const val TYPE_SEND_COMMENT = 0
        private const val TYPE_RECEIVE_COMMENT = 1
    }
}
