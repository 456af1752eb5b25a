/*
 * Shows a centered two-button confirmation dialog. Its title and button texts come from
 * constructor arguments, and a Builder and a lambda-based factory offer other ways to supply them.
 * The view binding is inflated when the object is constructed, while the texts, window size and
 * click handlers are applied in onCreate on first show. Each button notifies the optional listener
 * and then dismisses the dialog.
 */
package cn.com.fentara.android.community.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import cn.com.pc.framwork.utils.app.ScreenUtils
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.DialogVoteBinding

/**
 * 投票弹窗
 * */
class VoteDialog(
    private val context: Context,
    private val title: CharSequence = "你的观点独树一帜，说说选择理由吧。",
    private val okText: CharSequence = "说说看",
    private val cancelText: CharSequence = "再想想",
    private val cancelable: Boolean = true,
    private val canceledOnTouchOutside: Boolean = true,
    private val topPicRes: Int = R.drawable.img_vote_dialog_bg,
    private val onDialogButtonListener: OnDialogButtonListener? = null
) : Dialog(
    context,
    R.style.CommunityAlertDialog
) {
    /**
     * Inflated without a parent at construction time, before any window exists; onCreate then sets
     * it as the content.
     */
    private val binding = DialogVoteBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCancelable(cancelable)
        setCanceledOnTouchOutside(canceledOnTouchOutside)
        // The window takes 80% of the screen width. For example, 1080 px gives 864.0f, which
        // toInt() truncates to 864. The height wraps the content.
        val width = ScreenUtils.getScreenWidth(context) * 0.8f
        window?.apply {
            setGravity(Gravity.CENTER)
            setLayout(
                width.toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        binding.apply {
            leftBtn.text = cancelText
            rightBtn.text = okText
            binding.titleTv.text = title
            // The listener is called before dismiss. With no listener, the button only closes the
            // dialog.
            binding.leftBtn.setOnClickListener {
                onDialogButtonListener?.onCancelClick()
                this@VoteDialog.dismiss()
            }
            binding.rightBtn.setOnClickListener {
                onDialogButtonListener?.onOkClick()
                this@VoteDialog.dismiss()
            }
        }

    }

    companion object {
        @JvmStatic
        fun dialog(context: Context, block: Builder.() -> Unit): VoteDialog {
            val builder = Builder(context)
            block(builder)
            return builder.build()
        }
    }

    class Builder(private val context: Context) {
        private var onDialogButtonListener: OnDialogButtonListener? = null
        /**
         * Every text starts empty here, unlike the constructor defaults. A dialog made through the
         * Builder therefore shows empty text for any field the caller does not set.
         */
        private var title: CharSequence = ""
        private var okText: CharSequence = ""
        private var cancelText: CharSequence = ""
        private var cancelable = true
        private var canceledOnTouchOutside = true
        private var topPicRes = R.drawable.img_vote_dialog_bg

        fun topPicRes(topPicRes: Int): Builder {
            this.topPicRes = topPicRes
            return this
        }

        fun cancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun canceledOnTouchOutside(canceledOnTouchOutside: Boolean): Builder {
            this.canceledOnTouchOutside = canceledOnTouchOutside
            return this
        }

        fun title(title: CharSequence): Builder {
            this.title = title
            return this
        }

        fun okText(okText: CharSequence): Builder {
            this.okText = okText
            return this
        }

        fun cancelText(cancelText: CharSequence): Builder {
            this.cancelText = cancelText
            return this
        }

        fun onDialogButtonListener(listener: OnDialogButtonListener): Builder {
            this.onDialogButtonListener = listener
            return this
        }

        /**
         * Passes each field by position, in the constructor's parameter order.
         */
        fun build(): VoteDialog {
            return VoteDialog(
                context,
                title,
                okText,
                cancelText,
                cancelable,
                canceledOnTouchOutside,
                topPicRes,
                onDialogButtonListener
            )
        }
    }

    /**
     * Both callbacks have empty default bodies, so an implementer overrides only the button it
     * cares about.
     */
    interface OnDialogButtonListener {
        fun onCancelClick() {}
        fun onOkClick() {}
    }
}
