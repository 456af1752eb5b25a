/*
 * Shows a centered dialog that the user cannot cancel by back press or outside touch, and that
 * mirrors the posting status held by the activity-scoped WritePostViewModel. onAttach takes a
 * listener from the parent WritePostFragment, and onDetach drops it. Button clicks reset the
 * status to PostIdle, notify the listener, or both. A status observer switches the views between
 * progress, success and error layouts.
 */
package cn.com.fentara.android.community.post.write.status

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.DialogPostingStatusBinding
import cn.com.fentara.android.browser.common.viewbinding.DialogFragmentViewBindingProperty
import cn.com.fentara.android.community.post.write.WritePostFragment
import cn.com.fentara.android.community.post.write.WritePostStatus
import cn.com.fentara.android.community.post.write.WritePostUiState
import cn.com.fentara.android.community.post.write.WritePostViewModel
import cn.com.fentara.android.community.util.observeState

class PostingStatusDialog : DialogFragment(R.layout.dialog_posting_status) {
    /**
     * activityViewModels gives this dialog the same WritePostViewModel instance as other fragments
     * of the host activity, so status updates made elsewhere reach this dialog.
     */
    private val mViewModel by activityViewModels<WritePostViewModel>()
    private var postingStatusListener: PostingStatusListener? = null

    // Binds the dialog's root view once it has been created
    private val binding: DialogPostingStatusBinding by DialogFragmentViewBindingProperty { fragment: PostingStatusDialog ->
        DialogPostingStatusBinding.bind(fragment.requireView())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This stays null when the parent is not a WritePostFragment; every call uses ?. so the
        // buttons then only change status or dismiss.
        postingStatusListener = (parentFragment as? WritePostFragment)?.statusListener
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the dialog keeps no reference to the parent's listener once detached.
        postingStatusListener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.PostingStatusDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            ok.setOnClickListener {
                // Status is reset to idle before the listener runs and the dialog closes.
                mViewModel.updatePostStatus(WritePostStatus.PostIdle)
                postingStatusListener?.ok()
                dismiss()
            }
            reedit.setOnClickListener {
                // Re-editing resets status and closes without calling the listener.
                mViewModel.updatePostStatus(WritePostStatus.PostIdle)
                dismiss()
            }
            resend.setOnClickListener {
                // Resend neither resets status nor dismisses, so the dialog stays open and follows
                // the new statuses through the observer below.
                postingStatusListener?.repost()
            }
        }
        // Each branch sets visibility on the views it uses, so the layout depends only on the
        // latest status.
        mViewModel.viewState.observeState(this, WritePostUiState::postUiStatus) { status ->
            if (status is WritePostStatus.PostStart) {
                binding.apply {
                    animation.visibility = View.GONE
                    progress.visibility = View.VISIBLE
                    buttonContainer.visibility = View.INVISIBLE
                    title.text = "动态正在发布中..."
                    info.text = "请保持屏幕点亮，不要切换或退出应用 "
                }
            }
            if (status is WritePostStatus.Posting) {
                binding.apply {
                    buttonContainer.visibility = View.INVISIBLE
                    progress.visibility = View.VISIBLE
                    animation.visibility = View.GONE
                    // The value is scaled by 100 and truncated by toInt, so 0.425 gives 42.
                    progress.setProgress((status.progress * 100).toInt())
                }
            }
            if (status is WritePostStatus.PostSuccess) {
                binding.apply {
                    buttonContainer.visibility = View.VISIBLE
                    progress.visibility = View.GONE
                    animation.visibility = View.VISIBLE
                    // On success gError is hidden and ok is shown; the error branch inverts both.
                    gError.visibility = View.GONE
                    ok.visibility = View.VISIBLE
                    title.text = "发布成功！"
                    info.text = ""
                }
                binding.animation.run {
                    // The animation asset is loaded and replayed each time PostSuccess is
                    // observed.
                    setAnimation("cg.json")
                    playAnimation()
                }
            }
            if (status is WritePostStatus.PostError) {
                binding.apply {
                    buttonContainer.visibility = View.VISIBLE
                    progress.visibility = View.GONE
                    animation.visibility = View.VISIBLE
                    gError.visibility = View.VISIBLE
                    ok.visibility = View.GONE
                    title.text = "发布失败！"
                    info.text = "您可选择重新发布或再次编辑动态内容"

                    binding.animation.run {
                        // The error state reuses the animation view to show a static image
                        // instead.
                        setImageResource(R.drawable.img_post_status_error)
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // Only the ok and reedit buttons close the dialog.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.run {
                setGravity(Gravity.CENTER)
                // Both -2 values equal WRAP_CONTENT, so the window sizes to its content.
                setLayout(-2, -2)
            }
        }
    }

    companion object {
        const val TAG = "PostingStatusDialog"

        @JvmStatic
        fun newInstance(): PostingStatusDialog = PostingStatusDialog()
    }

    /**
     * Implemented by whatever WritePostFragment.statusListener returns.
     */
    interface PostingStatusListener {
        fun ok()
        fun repost()
    }
}
