/*
 * A bottom dialog for writing a comment, keeping its draft and send state in a view model shared
 * with the host activity. Text edits pass through a span-aware text watcher into that view model,
 * and the dialog binds the view model's state (hint, send enabled, loading, forward toggle,
 * character count) back onto its views. The send result arrives as a one-off view event that
 * either notifies the result listener and dismisses, or shows a toast. @-user spans come from
 * ChooseAtUserDialog, opened either by the @ button or by the watcher's processor calling
 * matchTargetCharAndDoAction. The Option in the arguments bundle reaches the view model only in
 * onViewCreated, after onCreateView has bound the observers.
 */
package cn.com.fentara.android.community.comment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import cn.com.pc.framwork.utils.network.NetworkUtils
import cn.com.dalbelia.android.browser.comment.entity.Comment
import cn.com.dalbelia.android.browser.data.entity.AppUser
import cn.com.dalbelia.android.browser.databinding.DialogWriteCommentBinding
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.common.label.PostAbleSpanOnSelectionChangeListener
import cn.com.fentara.android.common.label.TargetCharSpanProcessor
import cn.com.fentara.android.common.label.TargetCharSpanTextWatcher
import cn.com.fentara.android.common.label.insertOrReplaceCharSequence
import cn.com.fentara.android.common.label.toCharSequence
import cn.com.fentara.android.common.label.atuser.AtUserSpanTargetCharSpanProcessor
import cn.com.fentara.android.common.label.atuser.toAtUserSpan
import cn.com.fentara.android.community.atuser.ChooseAtUserDialog
import cn.com.fentara.android.community.entity.CommunityUser
import cn.com.fentara.android.community.util.CommunityActivityUtil
import cn.com.fentara.android.community.util.UiUtils
import cn.com.fentara.android.community.util.observeState
import cn.com.fentara.android.community.util.observerEvent
import com.aliyun.demo.R
import java.io.Serializable

class WriteCommentDialog : DialogFragment(), TargetCharSpanProcessor.MatchTargetCharAndDoAction {
    private val viewModel: WriteCommentViewModel by activityViewModels()
    private var _binding: DialogWriteCommentBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    var writeCommentResultListener: WriteCommentResultListener? = null

    /**
     * Wraps the two lambdas into a WriteCommentResultListener, replacing any listener set before;
     * onSuccess defaults to a no-op.
     */
    fun addWriteCommentResultListener(
        onSuccess: (Comment, atUserCount: Int) -> Unit = { _, _ -> },
        onFail: () -> Unit
    ) {
        writeCommentResultListener = object : WriteCommentResultListener {
            override fun success(comment: Comment, atUserCount: Int) {
                onSuccess(comment, atUserCount)
            }

            override fun fail() {
                onFail()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set here, before the dialog is built, so it applies to that dialog.
        setStyle(STYLE_NO_TITLE, R.style.BottomActionDialog)
        super.onCreate(savedInstanceState)
    }

    /**
     * One processor handles @-user triggers and reports back through this dialog. Each change is
     * copied into a new SpannableStringBuilder, so the view model keeps a snapshot with its spans
     * instead of the live Editable; a null text is ignored.
     */
    private val contentTextWatcher = TargetCharSpanTextWatcher(listOf(
        AtUserSpanTargetCharSpanProcessor(this)
    )) {
        it?.also {
            val newContent = SpannableStringBuilder(it)
            viewModel.updateInput(newContent)
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
        DialogWriteCommentBinding.inflate(inflater, container, false)
            .bindInput()
            .bindAtUser()
            .bindCheckForward()
            .apply {
                // Taps on the root outside the child views dismiss the dialog.
                root.setOnClickListener {
                    dismiss()
                }

                // Focus landing on the container is passed on to the input field, so tapping
                // around the field still opens it for typing.
                contentContainer.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus && !commentInput.hasFocus()) {
                        commentInput.requestFocus()
                    }
                }
                send.setOnClickListener(::sendComment)
            }
            .also { _binding = it }
            .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // A missing or wrongly typed argument gives null, and null is still passed to the view
        // model.
        val option = arguments?.getSerializable(EXTRA_OPTION) as? Option
        viewModel.updateOption(option)

        observerEvent(viewModel.viewEvent, viewLifecycleOwner) {
            when (it) {
                is WriteCommentViewEvent.SendComment -> {
                    // A non-null comment means success: the listener gets it with the @-user
                    // count, then the dialog closes. A null comment shows a failure toast and
                    // leaves the dialog open so the draft is kept.
                    it.comment?.also { comment ->
                        writeCommentResultListener?.success(comment, it.atUserCount)
                        this@WriteCommentDialog.dismiss()
                    } ?: run {
                        ToastUtils.showCenter("评论失败", 0)
                    }
                }
            }
        }

        // The send button's enabled state follows canSend.
        viewModel.viewState.observeState(viewLifecycleOwner, WriteCommentViewState::canSend, binding.send::setEnabled)
        viewModel.viewState.observeState(viewLifecycleOwner, WriteCommentViewState::isSending) {
            binding.loading.isVisible = it
        }
    }

    private fun DialogWriteCommentBinding.bindCheckForward() = apply {
        // A null isCheckForward hides the forward toggle and its tip. Otherwise the toggle is
        // shown, selected when the value is true, and the tip appears only if the stored tip flag
        // is still set.
        viewModel.viewState.observeState(viewLifecycleOwner, WriteCommentViewState::isCheckForward) {
            val isShowTips = CommunityActivityUtil.getShowWriteCommentForwardTips()
            tvCheckForward.isVisible = it != null
            ivTipsForward.isVisible = isShowTips && it != null
            it?.also {
                tvCheckForward.isSelected = it
            }
        }
        viewModel.viewState.observeState(viewLifecycleOwner, WriteCommentViewState::showInputCount) {
            tvCount.text = it
        }

        tvCheckForward.setOnClickListener {
            // The first tap clears the stored tip flag, so the forward tip stays hidden from then
            // on before the view model flips the value.
            CommunityActivityUtil.setShowWriteCommentForwardTips(false)
            ivTipsForward.isVisible = false
            viewModel.changeIsCheckForward()
        }
    }

    private fun DialogWriteCommentBinding.bindAtUser() = apply {
        // The @ tip shows until the @ button is first tapped, which clears the stored flag.
        val isShowTips = CommunityActivityUtil.getShowWriteCommentAtUserTips()
        ivTipsAtUser.isVisible = isShowTips
        ivAtUser.setOnClickListener {
            CommunityActivityUtil.setShowWriteCommentAtUserTips(false)
            ivTipsAtUser.isVisible = false
            showChooseUserDialog {
                // The chosen user is treated as an AppUser, and its labelName becomes the visible
                // text of the span inserted into the input.
                val atUserSpan = (it as AppUser).toAtUserSpan()
                val spanStr = atUserSpan.toCharSequence(it.labelName)
                commentInput.insertOrReplaceCharSequence(spanStr)
            }
        }
    }

    private fun DialogWriteCommentBinding.bindInput() = apply {
        // Listens for cursor and selection changes on the input.
        commentInput.addOnSelectionChange(PostAbleSpanOnSelectionChangeListener())
        viewModel.viewState.observeState(viewLifecycleOwner, WriteCommentViewState::hint) {
            commentInput.hint = it
        }
        // The watcher is attached on resume and removed on pause, on the fragment's lifecycle, so
        // only edits made while the dialog is resumed reach the view model.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                commentInput.addTextChangedListener(contentTextWatcher)
            }
            if (event == Lifecycle.Event.ON_PAUSE) {
                commentInput.removeTextChangedListener(contentTextWatcher)
            }
        })
    }

    private fun sendComment(v: View) {
        val context = v.context
        // Sending stops here with a no-network toast, so the view model is never asked to send
        // while offline.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showCenter(context, "当前无网络,请检查网络连接", 0)
            return
        }
        viewModel.sendComment()
    }

    override fun onResume() {
        super.onResume()
        // Opens the keyboard on every resume, including when returning from the user picker.
        UiUtils.showSoftKeyboard(binding.commentInput)
    }

    private fun showChooseUserDialog(chooseUser: ChooseAtUserDialog.ChooseUser) {
        (childFragmentManager.findFragmentByTag("ChooseAtUserDialog") as? DialogFragment)
            ?.dismiss()
        val fragment = ChooseAtUserDialog.newInstance()
        fragment.chooseUser = chooseUser
        // Reopens the keyboard once the picker closes, whether or not a user was chosen.
        fragment.doAfterDismiss = {
            UiUtils.showSoftKeyboard(binding.commentInput)
        }
        fragment.show(childFragmentManager, "ChooseAtUserDialog")
    }

    /**
     * Called with a processor key when a trigger is found while typing. Only
     * "AtUserSpanSpecialCharSpanProcessor" is handled: the built span goes back through callback,
     * so the processor decides where it goes in the text. Other keys do nothing.
     */
    override fun matchTargetCharAndDoAction(key: String, callback: (CharSequence) -> Unit) {
        when(key) {
            "AtUserSpanSpecialCharSpanProcessor" -> {
                showChooseUserDialog {
                    val atUserSpan = (it as AppUser).toAtUserSpan()
                    callback(atUserSpan.toCharSequence(it.labelName))
                    UiUtils.showSoftKeyboard(binding.commentInput)
                }
            }
        }
    }

    /**
     * Replaces the whole arguments bundle. The new Option is read only in onViewCreated, so it
     * applies the next time the view is created.
     */
    fun updateOption(option: Option) {
        arguments = bundleOf(EXTRA_OPTION to option)
    }

    /**
     * Serializable so it can be stored in the arguments bundle under EXTRA_OPTION. A null
     * commentParentId and showForward are passed as given.
     */
    data class Option(
        val contentId: Long,
        val contentType: String,
        val hint: String = DEFAULT_HINT,
        val commentParentId: Long? = null,
        val showForward: Boolean = true,
    ) : Serializable

    interface WriteCommentResultListener {

        fun success(comment: Comment, atUserCount: Int)

        fun fail()
    }

    companion object {
        @JvmStatic
        fun newInstance(option: Option): WriteCommentDialog =
            WriteCommentDialog().apply {
                dialog?.window?.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                // Stores the Option in the arguments so it survives re-creation of the fragment.
                arguments = bundleOf(EXTRA_OPTION to option)
            }

        const val KEY = "WriteCommentDialog"
        const val EXTRA_OPTION = "extra_option"
        const val DEFAULT_HINT = "发表您的看法…"
    }
}
