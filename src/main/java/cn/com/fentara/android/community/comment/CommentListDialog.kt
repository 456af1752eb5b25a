/*
 * Shows a post's comments in a bottom dialog that shares the activity-scoped
 * NewPostDetailViewModel with the host screen. onCreate builds a PostDetailHandler from that view
 * model and a login launcher, and the handler then serves as the list's interaction callback and
 * the send button's action. onCreateView inflates and binds the view, updating the title from the
 * comment count and feeding the paged comments flow into the list. onStart sizes the window each
 * time it runs, and like events from the view model play an animation on the liked item.
 */
package cn.com.fentara.android.community.comment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import cn.com.pc.framwork.utils.app.ScreenUtils
import cn.com.dalbelia.android.browser.databinding.DialogCommentListBinding
import cn.com.dalbelia.android.browser.databinding.IncludeBottomDialogTopBarBinding
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity
import cn.com.fentara.android.browser.utils.DisplayUtils
import cn.com.fentara.android.community.post.detail.NewPostDetailUiState
import cn.com.fentara.android.community.post.detail.NewPostDetailViewModel
import cn.com.fentara.android.community.post.detail.NewPostDetailTopicsEvent
import cn.com.fentara.android.community.post.detail.PostDetailHandler
import cn.com.fentara.android.community.util.observeState
import cn.com.fentara.android.community.util.observerEvent
import com.aliyun.demo.R
import kotlinx.coroutines.launch

class CommentListDialog : DialogFragment() {

    private var _binding: DialogCommentListBinding? = null
    /**
     * Non-null access is valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Kept on the fragment rather than the view, so the highlight animation is requested once per
     * dialog instance, even if the view is rebuilt.
     */
    @Volatile
    private var hasShowCommentAnimate = false
    lateinit var postDetailHandler: PostDetailHandler
    private val viewModel: NewPostDetailViewModel by activityViewModels()
    /**
     * Registered as a field initializer so that it exists before the fragment is created; the
     * login result waits until the dialog is resumed before the handler gets it.
     */
    private val loginCallback = registerForActivityResult(LoginActivity.LoginResultContract()) { isLogin ->
        lifecycleScope.launchWhenResumed {
            postDetailHandler.handleLogin(isLogin)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NO_TITLE, R.style.BottomActionDialog)
        super.onCreate(savedInstanceState)
        // The handler needs the view model and the launcher, so this must run before onCreateView
        // uses postDetailHandler.
        postDetailHandler = PostDetailHandler(requireContext(), childFragmentManager, viewModel, loginCallback)
    }

    override fun onStart() {
        super.onStart()
        // The dialog leaves a gap at the top: if the screen is 2400 pixels tall and dp2px(88F)
        // gives 264, the height is 2136.
        val dialogHeight = ScreenUtils.getScreenHeight(requireContext()) - DisplayUtils.dp2px(88F)
        val dialog = dialog
        dialog?.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            window?.apply {
                setGravity(Gravity.BOTTOM)
                setLayout(MATCH_PARENT, dialogHeight)
            }
        }
        if (!hasShowCommentAnimate){
            binding.comments.setAnimateCommentId(viewModel.commentId)
            hasShowCommentAnimate = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogCommentListBinding.inflate(LayoutInflater.from(context), container, false)
        binding.bind()
        binding.tvSendComment.setOnClickListener { postDetailHandler.doCommentPost() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.viewEvents.observerEvent(viewLifecycleOwner) {
            when (it) {
                is NewPostDetailTopicsEvent.CommentLike -> if (it.like)
                    binding.comments.loadLikeAnimation(it.parentIndex, it.childIndex)
                else -> {}
            }
        }
    }

    private fun DialogCommentListBinding.bind() {
        val top = IncludeBottomDialogTopBarBinding.bind(root)
        top.close.setOnClickListener { dismiss() }
        comments.commentInteraction = postDetailHandler
        viewModel.viewState.observeState(viewLifecycleOwner, NewPostDetailUiState::commentCount) {
            // A count of 12 gives "12条评论"; zero or a negative count shows the fallback title.
            top.title.text = if (it > 0) "${it}条评论" else "精彩评论"
        }
        //观察评论分页数据
        lifecycleScope.launch {
            viewModel.commentsFlow.collect {
                comments.submitComments(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view is not retained.
        _binding = null
    }
}
