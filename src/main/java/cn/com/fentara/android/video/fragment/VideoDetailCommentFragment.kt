/*
 * Shows a video's comment list inside a parent fragment, with newest/hottest order tabs and a "hot
 * search" row under the list. Actions from the list view go through the CommentInteraction object
 * into the parent-scoped play view model. Comment data comes back from commentsFlow into the list.
 * The order tabs, empty-state drawable and hot search row follow the play view model's state, and
 * the row's text comes from the activity-scoped view model's AI question list. The row is shown
 * only while the bottom sheet is open on a tab whose tabType equals 1, and hotSearchSelectedAiItem
 * holds the item a tap on the row opens.
 */
package cn.com.fentara.android.video.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import cn.com.dalbelia.android.browser.comment.CommentInteraction
import cn.com.dalbelia.android.browser.comment.entity.Comment
import cn.com.dalbelia.android.browser.data.entity.AppUser
import cn.com.dalbelia.android.browser.databinding.FragmentVideoDetailCommentBinding
import cn.com.fentara.android.browser.arch.BaseFragment
import cn.com.fentara.android.browser.common.viewbinding.viewBinding
import cn.com.fentara.android.browser.module.library.serial.data.AIQuestionEntryItem
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.community.util.observeState
import cn.com.fentara.android.community.util.observerEvent
import cn.com.fentara.android.personal.home.PersonalHomeActivity
import cn.com.fentara.android.video.VideoDetailViewModel
import cn.com.fentara.android.video.VideoUiState
import cn.com.fentara.android.video.share.VideoShareModuleOwner
import kotlinx.coroutines.launch

/**
 * 评论
 */
class VideoDetailCommentFragment : BaseFragment(cn.com.dalbelia.android.browser.R.layout.fragment_video_detail_comment) {

    private val binding: FragmentVideoDetailCommentBinding by viewBinding(FragmentVideoDetailCommentBinding::bind)

    /**
     * Owned by the parent fragment, so this instance is shared with the parent;
     * requireParentFragment throws if this fragment is not nested. The factory gets a null module
     * when the context is not a VideoShareModuleOwner.
     */
    private val videoDetailViewModel: VideoDetailPlayViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = {
            VideoDetailPlayViewModel.createViewModelFactory((requireContext() as? VideoShareModuleOwner)?.videoShareModule)
        }
    )

    /**
     * 与视频页共用，用于底部 AI 问句（大家都在搜）
     */
    private val videoActivityViewModel: VideoDetailViewModel by activityViewModels(factoryProducer = {
        VideoDetailViewModel.createViewModelFactory((requireContext() as? VideoShareModuleOwner)?.videoShareModule)
    })

    /**
     * Set only by applyHotSearchQueryFromAiList and cleared to null whenever the row is hidden, so
     * a tap on a hidden or emptied row opens nothing.
     */
    private var hotSearchSelectedAiItem: AIQuestionEntryItem? = null

    private val commentInteraction = object : CommentInteraction {
        override fun toUserPage(user: AppUser, fromAt: Boolean) {
            // A user with a null id is opened as "0".
            PersonalHomeActivity.start(requireContext(), (user.id ?: 0L).toString())
        }

        override fun reply(comment: Comment) {
            // The event carries the sender's name and the comment's floor, so the reply target is
            // known to whoever handles it.
            videoDetailViewModel.sendEvent(VideoPlayUiEvent.OnShowWriteComment(nickName = comment.senderUser.userName, floor = comment.floor))
        }

        override fun likeOrDislike(comment: Comment) {
            videoDetailViewModel.sendEvent(VideoPlayUiEvent.OnCommentLike(comment))
        }

        override fun updateList(comments: List<Comment>) {
            videoDetailViewModel.updateComments(comments)
        }

        override fun updateAllCommentCount(allCommentCount: Int) {
            videoDetailViewModel.updateAllCommentCount(allCommentCount)
        }

        // The index is not used; only the comment is passed on.
        override fun showOrHideAllSubComments(index: Int, comment: Comment) {
            videoDetailViewModel.showOrHideAll(comment)
        }

        override fun showMore(comment: Comment) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and commentInteraction are set before observing starts, so state and comments
        // delivered by the observers find the list view already wired.
        initView(binding)
        observer(binding, viewLifecycleOwner)
    }

    private fun initView(binding: FragmentVideoDetailCommentBinding) {
        binding.run {
            newCommentTv.setOnClickListener {
                // false means newest order and true means hot order, matching the isHotOrder flag
                // read in observer.
                videoDetailViewModel.changeShowCommentType(false)
            }

            hotCommentTv.setOnClickListener {
                videoDetailViewModel.changeShowCommentType(true)
            }

            commentListView.setNoMoreText("—已经到底了—")

            commentListView.commentInteraction = (
                commentInteraction
            )

            videoCommentHotSearchRow.setOnClickListener {
                // Any exception thrown by the jump is caught and dropped, leaving the screen
                // unchanged.
                runCatching {
                    // A missing or blank URL trims to an empty string, so nothing is opened.
                    val url = hotSearchSelectedAiItem?.appUrl?.trim().orEmpty()
                    if (url.isNotEmpty()) {
                        AppUriJumpUtils.dispatchByUrl(
                            requireActivity(),
                            null,
                            url,
                            0,
                            "视频页_大家都在搜"
                        )
                    }
                }
            }
        }
    }

    private fun observer(binding: FragmentVideoDetailCommentBinding, owner: LifecycleOwner) {

        // Exactly one of the two tabs ends up selected, and only the selected one uses the medium
        // font.
        videoDetailViewModel.viewState.observeState(owner, VideoDetailPlayUiState::isHotOrder) { isHotOrder ->
            val medium = ResourcesCompat.getFont(requireContext(), cn.com.fentara.video.R.font.roboto_medium)
            binding.newCommentTv.isSelected = !isHotOrder
            binding.newCommentTv.typeface = if (isHotOrder) Typeface.DEFAULT else medium
            binding.hotCommentTv.isSelected = isHotOrder
            binding.hotCommentTv.typeface = if (isHotOrder) medium else Typeface.DEFAULT
        }

        videoDetailViewModel.viewState.observeState(owner, VideoDetailPlayUiState::isSmartVideo) {
            binding.commentListView.setEmptyDrawable(
                drawable = AppCompatResources.getDrawable(
                    requireContext(),
                    if (it) cn.com.fentara.video.R.drawable.img_empty_blue else cn.com.fentara.video.R.drawable.img_empty))
        }

        // Either change re-checks the sheet, though isCommentSheetExpanded itself reads
        // curVideoTab rather than tabIndex.
        videoDetailViewModel.viewState.observeState(owner, VideoDetailPlayUiState::isOpenBottom, VideoDetailPlayUiState::tabIndex) { _, _ ->
            refreshHotSearchUi()
        }

        videoActivityViewModel.viewState.observeState(owner, VideoUiState::currentAiQuestionList) { list ->
            if (isCommentSheetExpanded()) {
                applyHotSearchQueryFromAiList(list)
            }
        }

        videoDetailViewModel.viewEvents.observerEvent(owner) {
            when (it) {
                is VideoPlayUiEvent.CommentResult -> {
                    // A failed comment result leaves the list as it is.
                    if (it.isSuccess) {
                        binding.commentListView.refresh()
                    }
                }
                else -> {

                }
            }
        }

        // The collection runs in the view lifecycle's scope, so it is cancelled when the view is
        // destroyed and binding is not touched afterwards.
        owner.lifecycleScope.launch {
            videoDetailViewModel.commentsFlow.collect {
                binding.commentListView.submitComments(it)
            }
        }

    }

    /**
     * 底部评论 sheet 是否展开并显示评论 tab
     */
    private fun isCommentSheetExpanded(): Boolean {
        // Reads the current state directly, so the answer reflects the moment of the call, not a
        // later update.
        val state = videoDetailViewModel.viewState.value
        return state.isOpenBottom && state.curVideoTab?.tabType == 1
    }

    private fun refreshHotSearchUi() {
        if (!isCommentSheetExpanded()) {
            hotSearchSelectedAiItem = null
            binding.videoCommentHotSearchRow.visibility = View.GONE
            return
        }
        val list = videoActivityViewModel.viewState.value.currentAiQuestionList
        applyHotSearchQueryFromAiList(list)
    }

    private fun applyHotSearchQueryFromAiList(list: List<AIQuestionEntryItem>?) {
        // For items with texts "a", " " and null, only "a" is kept and so is always picked; a null
        // list counts as empty.
        val valid = list?.filter { !it.text.isNullOrBlank() } ?: emptyList()
        if (valid.isEmpty()) {
            hotSearchSelectedAiItem = null
            binding.videoCommentHotSearchRow.visibility = View.GONE
            return
        }
        // A new random pick happens on every list update or sheet change, so the shown query can
        // differ each time the sheet opens.
        hotSearchSelectedAiItem = valid.random()
        binding.hotSearchQueryTv.text = hotSearchSelectedAiItem?.text?.trim() ?: ""
        binding.videoCommentHotSearchRow.visibility = View.VISIBLE
    }

}
