/*
 * Bottom dialog with one text field and a submit button that hands the typed text to a callback;
 * it is made through Builder or the dialog helper. onCreate applies the hint, initial text, input
 * type and length filter, and keeps the button disabled until the text is not blank. The
 * max-length filter and the over-length toast are used only when minCount and maxCount are both
 * non-zero and min is below max. The min-length check on submit applies whenever minCount is set.
 * Submitting does not close the dialog; the callback can use showLoading to show progress.
 */
package cn.com.fentara.android.common.widget.popuwindow

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import cn.com.fentara.android.browser.databinding.PopBottomCommentLayoutBinding
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.community.util.StringUtils
import cn.com.fentara.android.community.util.UiUtils
import cn.com.fentara.android.community.util.WithEmojiLengthFilter
import com.aliyun.demo.R
import com.aliyun.svideo.common.utils.ToastUtils
import kotlin.jvm.JvmStatic

/**
 * 功能描述：一个通用的弹窗，点击输入窗，输入框 enter，键盘回收都无效，点击发布才可以提交
 */
class NormalCommentBottomDialog private constructor(
    private val context: Context,
    private val placeholder: String? = "",
    private val value: String? = "",
    private val inputType: Int? = null,
    private val maxCount: Int = 0,//最多允许输入的字符长度，默认无限大，=0的时候无限大
    private val minCount: Int = 0,//最少允许输入的字符长度，默认为0
    private val buttonText: String = "发表",//右侧的文字，默认是发表
    private var callback: InputValueCallback? = null
) :
    Dialog(context, R.style.BottomActionDialog) {
    /**
     * 创建builder对象,使用构造式创建dialog
     */
    class Builder(private val context: Context) {
        private var placeholder: String? = ""
        private var value: String? = ""
        private var inputType: Int? = null
        /**
         * A null count becomes 0 in build, and the dialog treats 0 as no limit.
         */
        private var maxCount: Int? = null
        private var minCount: Int? = null
        private var buttonText: String = "发表"
        private var callback: InputValueCallback? = null

        /**
         * 弹窗的hint
         */
        fun placeholder(hint: String?) = apply { this.placeholder = hint }

        /**
         * 弹窗的默认值
         */
        fun value(value: String?) = apply { this.value = value }

        /**
         * 弹窗的输入类型，dialog默认是正常文字
         */
        fun inputType(inputType: Int?) = apply { this.inputType = inputType }

        /**
         * 弹窗默认最多输入多少个字符
         */
        fun maxCount(maxCount: Int?) = apply { this.maxCount = maxCount }

        /**
         * 弹窗默认最少输入多少个字符
         */
        fun minCount(minCount: Int?) = apply { this.minCount = minCount }

        /**
         * 发表按钮的文字
         */
        fun buttonText(buttonText: String) = apply { this.buttonText = buttonText }


        /**
         * 提交按钮后的回调
         */
        fun callback(callback: InputValueCallback) = apply { this.callback = callback }

        /**
         * 创建dialog
         */
        fun build() = NormalCommentBottomDialog(
            context,
            placeholder,
            value,
            inputType,
            maxCount ?: 0,
            minCount ?: 0,
            buttonText,
            callback
        )
    }

    companion object {
        @JvmStatic
        fun dialog(
            context: Context, block: Builder.() -> Unit
        ): NormalCommentBottomDialog {
            // Returns a dialog that is not yet shown; for example, dialog(ctx) { maxCount(50);
            // callback { } } still needs show() from the caller.
            return Builder(context).apply(block).build()
        }
    }

    /**
     * 输入完成的数据回调
     */
    fun interface InputValueCallback {
        fun callback(value: String)
    }

    /**
     * Inflated when the dialog object is built; the root becomes the content view in onCreate.
     */
    private val binding = PopBottomCommentLayoutBinding.inflate(layoutInflater)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        /**
         * 设置事件
         */
        binding.root.setOnClickListener { dismiss() }
        binding.commentReplySubmit.setOnClickListener { submit() }
        binding.contentContainer.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && !binding.commentReplyEdt.hasFocus()) {
                UiUtils.showSoftKeyboard(binding.commentReplyEdt)
            }
        }
        if (!placeholder.isNullOrBlank()) {
            binding.commentReplyEdt.hint = placeholder
        }
        // A blank initial value is skipped, so a value made only of whitespace leaves the field
        // empty.
        if (!value.isNullOrBlank()) {
            binding.commentReplyEdt.setText(value)
        }
        binding.commentReplySubmit.text = buttonText
        // Null or 0 keeps the input type set in the layout.
        if (inputType != null && inputType != 0) {
            binding.commentReplyEdt.inputType = inputType
        }
        // Example: min 2 and max 50 turn the filter on, but min 0 and max 50 do not, so maxCount
        // alone sets no limit.
        val isCountLogic = minCount != 0 && maxCount != 0 && minCount < maxCount
        if (isCountLogic) {
            binding.commentReplyEdt.filters =
                arrayOf<InputFilter>(WithEmojiLengthFilter(maxCount))
        }
        //默认发表是不能点击的，等文字输入完再说
        binding.commentReplySubmit.isEnabled = false
        binding.commentReplyEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The preset text is set before this watcher is added, so the button stays disabled
            // until the first edit.
            override fun afterTextChanged(s: Editable?) {
                val content = s.toString()
                binding.commentReplySubmit.isEnabled = content.isNotBlank()
                // Measured with getWithEmojiLength; for example, 51 against a max of 50 shows the
                // max hint. When isCountLogic is false, no toast appears.
                if (StringUtils.getWithEmojiLength(content) > maxCount && isCountLogic) {
                    showToast(
                        Res.getString(
                            R.string.common_input_max_count_hint, "$maxCount"
                        )
                    )
                }
            }
        })
        // Opens the keyboard as soon as the dialog is created.
        UiUtils.showSoftKeyboard(binding.commentReplyEdt)
    }

    private fun submit() {
        val content = binding.commentReplyEdt.text.toString()
        // Example: with minCount 5, a text of length 3 shows the min hint and the callback is not
        // called.
        if (StringUtils.getWithEmojiLength(content) < minCount) {
            showToast(Res.getString(R.string.common_input_min_count_hint, "$minCount"))
            return
        }
        // The dialog stays open after the callback runs; if no callback was set, nothing happens.
        callback?.callback(content)
    }

    private fun showToast(message: String) {
        ToastUtils.show(context, message, Toast.LENGTH_SHORT)
    }

    /**
     * 暴露loading动画
     */
    fun showLoading(loading: Boolean) {
        // Uses GONE rather than INVISIBLE, so the hidden progress bar takes no layout space.
        binding.loadingProgress.visibility = if (loading) View.VISIBLE else View.GONE
    }

}
