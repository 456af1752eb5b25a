/*
 * Shows a dialog that tracks a work's upload by observing UI events from the view model shared
 * with the host activity. Each event redraws the title, info text, progress bar, animation and
 * buttons. Start and posting events show progress with the buttons hidden, while success and error
 * show the button row. Button taps go to the listener passed to newInstance. The binding exists
 * only between onCreateView and onDestroyView.
 */
package cn.com.fentara.android.personal.works

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.DialogPostingStatusBinding
import cn.com.fentara.android.community.util.observerEvent
import kotlin.jvm.JvmStatic

/**
 * 类描述：我的作品发表状态弹框
 */
class MyWorkPostingStatusDialog : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding may only be read between those
     * calls, or the !! throws.
     */
    private var _binding: DialogPostingStatusBinding? = null
    private val binding
        get() = _binding!!
    /**
     * Scoped to the activity, so this is the same instance the activity uses to emit upload
     * events.
     */
    private val mViewModel: MyWorksViewModel by activityViewModels()
    /**
     * Null unless set by newInstance; taps then reach no listener, though ok still dismisses.
     */
    private var postingStatusListener: PostingStatusListener? = null

    interface PostingStatusListener {
        fun ok()
        fun repost()
    }


    companion object {

        const val TAG = "MyWorkPostingStatusDialog"

        @JvmStatic
        fun newInstance(listener: PostingStatusListener): MyWorkPostingStatusDialog =
            MyWorkPostingStatusDialog().apply {
                this.postingStatusListener = listener
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drops the title bar and applies the dialog's own style.
        setStyle(STYLE_NO_TITLE, R.style.PostingStatusDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogPostingStatusBinding.inflate(inflater, container, false)
        binding.run {
            ok.setOnClickListener {
                // The listener is notified before the dialog closes.
                postingStatusListener?.ok()
                dismiss()
            }
            // Re-edit only closes the dialog and calls neither listener method.
            reedit.setOnClickListener {
                dismiss()
            }
            // Repost leaves the dialog open, so a following PostStart or Posting event can switch
            // it back to progress.
            resend.setOnClickListener {
                postingStatusListener?.repost()
            }
        }
        // The initial text matches the PostStart state, so it shows before any event arrives.
        binding.title.text = "作品正在上传中..."
        binding.info.text =
            "请保持屏幕点亮，不要切换或退出应用 "
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so observation follows the view's lifecycle, the same span
        // in which binding is valid.
        mViewModel.uiEvents.observerEvent(viewLifecycleOwner) { events ->
            when (events) {
                is MyWorksUiUiEvent.PostStart -> {
                    binding.animation.visibility = View.GONE
                    binding.progress.visibility = View.VISIBLE
                    // INVISIBLE rather than GONE keeps the button row's space, so the wrap-content
                    // window keeps its size.
                    binding.buttonContainer.visibility = View.INVISIBLE
                    binding.title.text = "作品正在上传中..."
                    binding.info.text =
                        "请保持屏幕点亮，不要切换或退出应用 "
                }
                is MyWorksUiUiEvent.Posting -> {
                    binding.buttonContainer.visibility = View.INVISIBLE
                    binding.progress.visibility = View.VISIBLE
                    binding.animation.visibility = View.GONE
                    // The progress value is scaled by 100 and truncated, so 0.425 becomes 42.
                    binding.progress.setProgress((events.progress * 100).toInt())
                }
                is MyWorksUiUiEvent.PostSuccess -> {
                    binding.buttonContainer.visibility = View.VISIBLE
                    binding.progress.visibility = View.GONE
                    binding.animation.visibility = View.VISIBLE
                    // Hides the error group and shows ok, the reverse of PostError.
                    binding.gError.visibility = View.GONE
                    binding.ok.visibility = View.VISIBLE
                    binding.title.text = "上传成功！"
                    binding.info.text = "交付标准以最后修改内容为准。"
                    with(binding.animation) {
                        // Loads the success animation asset by name and starts it.
                        setAnimation("cg.json")
                        playAnimation()
                    }
                }
                is MyWorksUiUiEvent.PostError -> {
                    binding.buttonContainer.visibility = View.VISIBLE
                    binding.progress.visibility = View.GONE
                    binding.animation.visibility = View.VISIBLE
                    binding.gError.visibility = View.VISIBLE
                    binding.ok.visibility = View.GONE
                    binding.title.text = "上传失败！"
                    binding.info.text = "您可选择重新上传或再次编辑作品内容"
                    // An error shows a static image on the same view instead of an animation.
                    binding.animation.setImageResource(R.drawable.img_post_status_error)
                }
                else -> {
                }
            }
        }
    }


    override fun onStart() {
        super.onStart()
        dialog?.run {
            // Back presses and outside taps cannot close the dialog; in this class, only ok and
            // re-edit dismiss it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.run {
                setGravity(Gravity.CENTER)
                // Done in onStart because the dialog window exists by then; the window wraps its
                // content and is centred.
                setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference because the fragment can outlive its view.
        _binding = null
    }
}
