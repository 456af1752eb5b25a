/*
 * Shows a paged list of likes with two filters: a full-width popup that switches between received
 * and sent likes, and a smaller popup that picks a content type. Each choice goes to the
 * activity-scoped view model, whose state then drives the title, the total text and the type
 * switch label. Paging data flows from the view model into the adapter. The adapter's refresh load
 * state in turn drives the loading and empty views and reports the total back to the view model.
 * Both popups are created on first click and reused until onDestroy.
 */
package cn.com.fentara.android.community.messagecenter.like

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.data.entity.ContentType
import cn.com.dalbelia.android.browser.databinding.FragmentMyLikeBinding
import cn.com.dalbelia.android.browser.ui.FooterAdapter
import cn.com.dalbelia.android.browser.ui.withFooterAdapter
import cn.com.dalbelia.android.browser.ui.recyclerview.LinearSpacingItemDecoration
import cn.com.fentara.android.browser.arch.BaseFragment
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.community.entity.MyLike
import cn.com.fentara.android.community.find.bean.CommunityFilterBean
import cn.com.fentara.android.community.messagecenter.MyNotificationsClickHelper
import cn.com.fentara.android.community.messagecenter.adapter.MyNotificationClickType
import cn.com.fentara.android.community.messagecenter.like.adapter.MyLikeAdapter
import cn.com.fentara.android.community.util.CommunityContentUtils
import cn.com.fentara.android.community.util.CommunitySensorHelper
import cn.com.fentara.android.community.util.observeState
import cn.com.fentara.android.community.util.observerEvent
import cn.com.fentara.android.community.widget.popup.FilterPopupCallback
import cn.com.fentara.android.community.widget.popup.FilterFullWidthPopupWindow
import cn.com.fentara.android.community.widget.popup.FilterPopupWindow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class MyLikeFragment : BaseFragment() {

    private var _binding: FragmentMyLikeBinding? = null
    /**
     * Throws while _binding is null, that is after onDestroyView and before the next onCreateView,
     * so only use it while the view exists.
     */
    val binding get() = _binding!!

    /**
     * Scoped to the activity, so state such as isReceiveLike and type outlives this fragment's
     * view and is shared with anything else using the same activity's model.
     */
    private val viewModel by activityViewModels<MyLikeViewModel>()

    private var filterFullWidthPopupWindow: FilterFullWidthPopupWindow? = null

    private var filterPopup: FilterPopupWindow? = null

    /**
     * The ids are the companion constants, 1 for received and 0 for sent; the full-width popup
     * hands the chosen id back to the callback set on the title click.
     */
    private val likeFilters = listOf(
        CommunityFilterBean(
            TYPE_RECEIVE_LIKE, "收到的赞",
            R.drawable.img_receive_like_select, R.drawable.img_receive_like_selected
        ),
        CommunityFilterBean(
            TYPE_SEND_LIKE, "发出的赞",
            R.drawable.img_send_like_select, R.drawable.img_send_like_selected
        )
    )

    /**
     * The ids are MyLikeType values; the popup's callback forwards the chosen one to updateType.
     */
    private val filters = listOf(
        CommunityFilterBean(
            MyLikeType.All.value, MyLikeType.All.text, R.drawable.img_type_all_select, R
                .drawable.img_type_all_selected
        ),
        CommunityFilterBean(
            MyLikeType.Post.value, MyLikeType.Post.text, R.drawable.img_type_post_select, R
                .drawable.img_type_post_selected
        ),
        CommunityFilterBean(
            MyLikeType.Comment.value, MyLikeType.Comment.text, R.drawable.img_type_comment_select, R
                .drawable.img_type_comment_selected
        ),
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyLikeBinding.inflate(inflater, container, false)
        bind(binding)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Fires on every start, including when returning from a screen opened by a card click.
        CommunitySensorHelper.dalbeLiaLikePageView(viewModel.sourcePage)
    }

    private fun bind(binding: FragmentMyLikeBinding) {
        binding.close.setOnClickListener {
            requireActivity().finish()
        }

        binding.title.setOnClickListener {
            val out = IntArray(2)
            // Bottom is the screen y of topContainer's lower edge; e.g. a top at 100px and a
            // height of 150px give 250.
            binding.topContainer.getLocationOnScreen(out)
            val bottom = out[1] + binding.topContainer.height
            // 页面高度减去 topContainer 高度
            val height = binding.root.height - binding.topContainer.height
            if (filterFullWidthPopupWindow == null) {
                filterFullWidthPopupWindow = FilterFullWidthPopupWindow(
                    requireContext(), likeFilters, height
                )
                filterFullWidthPopupWindow?.filterPopupCallback = FilterPopupCallback {
                    // Tracking runs before updateIsReceiveLike, so the page name sent by
                    // trackDalbeLiaLikePageElementClick still reflects the previous selection.
                    if (it == 1) {
                        trackDalbeLiaLikePageElementClick("顶部按钮-我收到的赞")
                    }
                    if (it == 0) {
                        trackDalbeLiaLikePageElementClick("顶部按钮-我发出的赞")
                    }
                    // Any id other than 1 is treated as sent.
                    viewModel.updateIsReceiveLike(it == 1)
                }
                // The selected state on the title marks the popup as open; dismissal clears it.
                filterFullWidthPopupWindow?.setOnDismissListener {
                    binding.title.isSelected = false
                }
            }
            binding.title.isSelected = true
            // Converts the boolean into the popup's id so the current choice is shown as selected.
            val isReceiveLike = if (viewModel.viewState.value.isReceiveLike) 1 else 0
            filterFullWidthPopupWindow?.show(binding.topContainer, isReceiveLike, bottom)
        }

        // Both texts depend on both fields; e.g. received with a total of 12 gives the title
        // "收到的赞" and "累计收到 12 个赞".
        viewModel.viewState.observeState(
            viewLifecycleOwner,
            MyLikeUiState::isReceiveLike,
            MyLikeUiState::totalLike
        ) { isReceiveLike, totalLike ->
            val head = if (isReceiveLike) "收到" else "发出"
            binding.title.text = "${head}的赞"
            binding.likeTotal.text = "累计${head} $totalLike 个赞"
        }

        viewModel.viewState.observeState(viewLifecycleOwner, MyLikeUiState::type) {
            binding.typeSwitch.text = it.text
        }

        binding.typeSwitch.setOnClickListener {
            if (filterPopup == null) {
                filterPopup = FilterPopupWindow(requireContext(), filters)
                filterPopup?.filterPopupCallback = FilterPopupCallback {
                    if (it == MyLikeType.All.value) {
                        trackDalbeLiaLikePageElementClick("筛序项-全部")
                    }
                    if (it == MyLikeType.Post.value) {
                        trackDalbeLiaLikePageElementClick("筛序项-动态")
                    }
                    if (it == MyLikeType.Comment.value) {
                        trackDalbeLiaLikePageElementClick("筛序项-评论")
                    }
                    viewModel.updateType(it)
                }
                filterPopup?.setOnDismissListener {
                    binding.typeSwitch.isSelected = false
                }
            }
            binding.typeSwitch.isSelected = true
            // The current type preselects the popup entry. The y offset places the popup 4dp below
            // the button's bottom edge on screen, and the x offset is a fixed 20dp.
            val filterType = viewModel.viewState.value.type.value
            val out = IntArray(2)
            it.getLocationOnScreen(out)
            val xOffset = Res.dp2px(20f)
            val yOffset = out[1] + it.height + Res.dp2px(4f)
            filterPopup?.show(it, filterType, xOffset, yOffset)
        }

        val myLikeAdapter = MyLikeAdapter(::handleMyLikeClick)
        val footerAdapter = FooterAdapter("没有更多了～")
        // The footer adapter follows the list items and shows the no-more-data text.
        binding.likes.adapter = myLikeAdapter.withFooterAdapter(footerAdapter)
        binding.likes.layoutManager = LinearLayoutManager(requireContext())
        binding.likes.addItemDecoration(
            LinearSpacingItemDecoration.Builder(requireContext(), 30f).build()
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view lifecycle scope, so collection ends when the view is destroyed and
            // restarts with a new adapter on the next onCreateView.
            viewModel.myLikeFlow.collect(myLikeAdapter::submitData)
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Only changes in the refresh state pass, not append changes. Refresh errors are
            // dropped, so an error leaves whatever the previous state displayed.
            myLikeAdapter.loadStateFlow.distinctUntilChangedBy {
                it.refresh
            }.filter {
                it.refresh !is LoadState.Error
            }.collectLatest {
                // Once refresh is no longer Loading, the snapshot holds the freshly loaded first
                // page(s).
                val items = myLikeAdapter.snapshot().toList()
                val isEmpty = items.isEmpty()
                if (it.refresh is LoadState.Loading) {
                    this@MyLikeFragment.binding.exception.loading()
                } else {
                    this@MyLikeFragment.binding.exception.loaded()
                    // Returns to the top after each completed refresh, such as after a filter
                    // change.
                    this@MyLikeFragment.binding.likes.scrollToPosition(0)
                    if (isEmpty) {
                        this@MyLikeFragment.binding.exception.setEmptyDataException("暂无消息")
                    }
                    // The total is read from the first item; an empty list reports 0.
                    viewModel.updateLikeTotal(items.firstOrNull()?.total ?: 0)
                }
            }
        }

        viewModel.viewEvent.observerEvent(viewLifecycleOwner) {
            // A Refresh event reloads the paging data through the adapter.
            when (it) {
                is MyLikeUiEvent.Refresh -> myLikeAdapter.refresh()
            }
        }
    }

    private fun handleMyLikeClick(data: MyLike, clickType: MyNotificationClickType) {
        val contentType = data.contentType
        if (clickType is MyNotificationClickType.ToDetail) {
            val contentTypeText = data.contentType?.text ?: "其他"
            trackDalbeLiaLikePageElementClick(
                elementName = "点赞卡片-点赞内容",
                contentType = contentTypeText,
                contentId = data.issueId?.toString()
            )
            // The third argument tells the helper whether the item is something other than a
            // comment (and, below, other than a post). Navigation needs both checks to pass and a
            // non-blank link.
            val commentStatusCanJump = MyNotificationsClickHelper.checkCommentStatusCanJump(
                requireContext(), data.commentStatus, contentType != ContentType.Comment
            )
            val postStatusCanJump = MyNotificationsClickHelper.checkPostStatusCanJump(
                requireContext(), data.contentStatus, contentType != ContentType.Post
            )
            val linkUrl = data.linkUrl
            if (commentStatusCanJump && postStatusCanJump && !linkUrl.isNullOrBlank()) {
                AppUriJumpUtils.dispatchByUrl(requireActivity(), null, linkUrl)
            }
        } else if (clickType is MyNotificationClickType.ToUserPage) {
            val contentTypeText = data.contentType?.text ?: "其他"
            trackDalbeLiaLikePageElementClick(
                elementName = "点赞卡片-用户信息",
                contentType = contentTypeText,
                contentId = data.issueId?.toString()
            )
            // The click is still tracked when the user id is null or blank; only the navigation is
            // skipped.
            val userId = clickType.userId
            if (!userId.isNullOrBlank()) {
                CommunityContentUtils.toPersonPage(requireContext(), userId)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both popups are dismissed here, in onDestroy, not in onDestroyView.
        filterPopup?.dismiss()
        // Nulling the fields means a fresh fragment instance builds new popups rather than reusing
        // these.
        filterPopup = null
        filterFullWidthPopupWindow?.dismiss()
        filterFullWidthPopupWindow = null
    }

    private fun trackDalbeLiaLikePageElementClick(
        elementName: String,
        contentType: String? = null,
        contentId: String? = null
    ) {
        // The page name comes from isReceiveLike at the moment of the click, not from when the
        // popup was opened.
        CommunitySensorHelper.dalbeLiaLikePageElementClick(
            if (viewModel.viewState.value.isReceiveLike) "我收到的赞" else
                "我发出的赞",
            contentType,
            contentId,
            elementName
        )
    }

    companion object {
        /**
         * These ids match the values the title's filter callback compares against: 1 selects
         * received likes.
         */
        private const val TYPE_SEND_LIKE = 0
        private const val TYPE_RECEIVE_LIKE = 1
    }
}
