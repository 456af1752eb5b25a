/*
 * Shows a centered two-button alert whose text, cancel behavior, button order, highlight and click
 * listener are fixed when it is built. Callers fill a Builder, usually through the dialog DSL, and
 * build passes every value into the private constructor. onCreate binds these values to the
 * inflated layout. It sizes the window to 80% of the screen width, maps the ok and cancel actions
 * onto the left or right button according to isOkInRight, and colors them according to
 * isLeftHighlight. Each button reports its action to the optional listener and then dismisses the
 * dialog.
 */
package cn.com.fentara.android.community.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import cn.com.pc.framwork.utils.app.ScreenUtils
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.DialogCommunityAlertBinding

class CommunityAlertDialog private constructor(
    private val context: Context,
    private val title: CharSequence = "",
    private val content: CharSequence = "",
    private val okText: CharSequence = "",
    private val cancelText: CharSequence = "",
    private val cancelable: Boolean = true,
    private val canceledOnTouchOutside: Boolean = true,
    private val isOkInRight: Boolean = true,
    private val isLeftHighlight: Boolean = true,
    private val onCommunityAlertDialogButtonListener: OnCommunityAlertDialogButtonListener? = null
) : Dialog(context, R.style.CommunityAlertDialog) {

    /**
     * Inflated when the object is constructed, so the views exist before onCreate attaches them
     * with setContentView.
     */
    private val binding = DialogCommunityAlertBinding.inflate(LayoutInflater.from(context))

    /**
     * Both methods have empty default bodies, so an implementation can override only the click it
     * cares about.
     */
    interface OnCommunityAlertDialogButtonListener {
        fun onOkClick() {}
        fun onCancelClick() {}
    }

    companion object {
        /**
         * Runs the block against a fresh Builder and returns the built dialog without showing it.
         */
        @JvmStatic
        fun dialog(context: Context, block: Builder.() -> Unit): CommunityAlertDialog =
            Builder(context)
                .apply(block)
                .build()
    }

    class Builder(private val context: Context) {
        private var cancelable = true
        private var canceledOnTouchOutside = true
        private var title: CharSequence = ""
        private var content: CharSequence = ""
        private var okText: CharSequence = ""
        private var cancelText: CharSequence = ""
        private var isOkInRight: Boolean = true
        private var isLeftHighlight: Boolean = true
        private var onCommunityAlertDialogButtonListener: OnCommunityAlertDialogButtonListener? =
            null

        fun cancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun canceledOnTouchOutside(canceledOnTouchOutside: Boolean) =
            apply { this.canceledOnTouchOutside = canceledOnTouchOutside }

        fun title(title: CharSequence) = apply { this.title = title }

        fun content(content: CharSequence) = apply { this.content = content }

        fun okText(okText: CharSequence) = apply { this.okText = okText }

        fun cancelText(cancelText: CharSequence) = apply { this.cancelText = cancelText }

        fun onCommunityAlertDialogButtonListener(listener: OnCommunityAlertDialogButtonListener) =
            apply { this.onCommunityAlertDialogButtonListener = listener }

        /**
         * Wraps the two lambdas in a listener object and replaces any listener set earlier.
         * Omitted lambdas default to no-ops.
         */
        fun onCommunityAlertDialogButtonListener(
            onOkClick: () -> Unit = {},
            onCancelClick: () -> Unit = {}
        ): Builder = apply {
            onCommunityAlertDialogButtonListener(object : OnCommunityAlertDialogButtonListener {
                override fun onOkClick() = onOkClick.invoke()
                override fun onCancelClick() = onCancelClick.invoke()
            })
        }

        fun isOkInRight(isOkInRight: Boolean) = apply { this.isOkInRight = isOkInRight }

        fun isLeftHighlight(isLeftHighlight: Boolean) =
            apply { this.isLeftHighlight = isLeftHighlight }

        fun build() = CommunityAlertDialog(
            context,
            title,
            content,
            okText,
            cancelText,
            cancelable,
            canceledOnTouchOutside,
            isOkInRight,
            isLeftHighlight,
            onCommunityAlertDialogButtonListener
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCancelable(cancelable)
        setCanceledOnTouchOutside(canceledOnTouchOutside)
        // For example, a screen width of 1080 gives a window 864 wide; the height wraps the
        // content.
        val mScreenWidth = ScreenUtils.getScreenWidth(context) * (0.8f)
        window?.apply {
            setGravity(Gravity.CENTER)
            setLayout(mScreenWidth.toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }
        // Visibility checks for empty while the text checks for blank. An empty title is hidden,
        // but a title of only spaces stays visible and shows the fallback text.
        binding.title.visibility = if (!TextUtils.isEmpty(title)) View.VISIBLE else View.GONE
        binding.title.text = title.takeIf { it.isNotBlank() } ?: "提示"
        binding.content.visibility = if (TextUtils.isEmpty(content)) View.GONE else View.VISIBLE
        binding.content.text = content
        // Makes clickable spans in the content respond to taps.
        binding.content.movementMethod = LinkMovementMethod()

        // The highlight follows the position, not the action: with isLeftHighlight, the left
        // button gets the accent color whether it holds ok or cancel.
        if (isLeftHighlight) {
            binding.leftButton.setTextColor(Color.parseColor("#FF6400"))
            binding.rightButton.setTextColor(Color.parseColor("#2D313E"))
        } else {
            binding.rightButton.setTextColor(Color.parseColor("#FF6400"))
            binding.leftButton.setTextColor(Color.parseColor("#2D313E"))
        }
        // When isOkInRight is true, left is cancel and right is ok; when it is false the two are
        // swapped. The click handlers below follow the same mapping. A blank label falls back to
        // fixed default text.
        binding.leftButton.text = if (isOkInRight) {
            cancelText.takeIf { it.isNotBlank() } ?: "取消"
        } else {
            okText.takeIf { it.isNotBlank() } ?: "确定"
        }
        binding.leftButton.setOnClickListener {
            if (isOkInRight) {
                onCommunityAlertDialogButtonListener?.onCancelClick()
            } else {
                onCommunityAlertDialogButtonListener?.onOkClick()
            }
            // Dismisses after the callback even if no listener was set. A callback that throws
            // prevents the dismiss.
            dismiss()
        }
        binding.rightButton.text = if (isOkInRight) {
            okText.takeIf { it.isNotBlank() } ?: "确定"
        } else {
            cancelText.takeIf { it.isNotBlank() } ?: "取消"
        }
        binding.rightButton.setOnClickListener {
            if (isOkInRight) {
                onCommunityAlertDialogButtonListener?.onOkClick()
            } else {
                onCommunityAlertDialogButtonListener?.onCancelClick()
            }
            dismiss()
        }
    }

}
