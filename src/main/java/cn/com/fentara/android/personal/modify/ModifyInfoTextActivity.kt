/*
 * A single-text editing screen that is configured by intent extras and returns the edited string
 * to its caller. The nested contract turns an Option into extras in createIntent, and onCreate
 * reads those extras back with matching defaults. onCreate then sets up the EditText: a live
 * length counter, input filters, a single-line or multi-line layout, and an optional read-only
 * mode. save() checks for blank input and a minimum length, then finishes with RESULT_OK and
 * RESULT_VALUE, which parseResult reads; backing out yields null.
 */
package cn.com.fentara.android.personal.modify

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher

import androidx.activity.result.contract.ActivityResultContract
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import cn.com.dalbelia.android.browser.databinding.ActivityModifyInfoTextBinding
import cn.com.fentara.android.browser.arch.BaseActivity
import cn.com.fentara.android.browser.utils.dp
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.community.util.FirstChatFilter
import cn.com.fentara.android.community.util.StringUtils
import cn.com.fentara.android.community.util.WithEmojiLengthFilter

import com.aliyun.svideo.editor.R

class ModifyInfoTextActivity : BaseActivity() {

    /**
     * These keys are shared by createIntent and onCreate, so renaming a key on only one side
     * silently drops that value back to its default.
     */
    companion object {
        const val EXTRA_TITLE = "extra_title"
        const val EXTRA_HINT = "extra_hint"
        const val EXTRA_ORIGIN_TEXT = "extra_origin_text"
        const val EXTRA_EMPTY_TOAST = "extra_empty_toast"
        const val EXTRA_TIPS = "extra_tips"
        const val EXTRA_DEFAULT_LINE = "extra_default_line"
        const val EXTRA_MAX_COUNT = "extra_max_count"
        const val EXTRA_READ_ONLY = "extra_read_only"
        const val EXTRA_MIN_COUNT = "extra_min_count"
        const val RESULT_VALUE = "result_value"
    }


    private lateinit var binding: ActivityModifyInfoTextBinding

    /**
     * These defaults match Option's defaults and the fallbacks used in onCreate, so an Intent
     * built without the contract still gets 1 line, a limit of 15 and no minimum.
     */
    private var readOnly: Boolean = false
    private var title: String = ""
    private var tips: String = ""
    private var originText: String = ""
    private var hint: String = ""
    private var defaultLine: Int = 1
    private var maxCount: Int = 15
    private var emptyToast: String = ""
    private var minCount: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModifyInfoTextBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Each missing extra falls back to the same default as its field.
        intent?.run {
            title = getStringExtra(EXTRA_TITLE) ?: ""
            tips = getStringExtra(EXTRA_TIPS) ?: ""
            originText = getStringExtra(EXTRA_ORIGIN_TEXT) ?: ""
            hint = getStringExtra(EXTRA_HINT) ?: ""
            defaultLine = getIntExtra(EXTRA_DEFAULT_LINE, 1)
            maxCount = getIntExtra(EXTRA_MAX_COUNT, 15)
            emptyToast = getStringExtra(EXTRA_EMPTY_TOAST) ?: ""
            readOnly = getBooleanExtra(EXTRA_READ_ONLY, false)
            minCount = getIntExtra(EXTRA_MIN_COUNT, 0)
        }

        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvSave.setOnClickListener {
            save()
        }
        // In read-only mode the save button is hidden, so the screen can only close without a
        // result.
        binding.tvSave.isVisible = !readOnly
        binding.tvTitle.text = title
        binding.tvTips.text = tips
        binding.tvTips.isVisible = tips.isNotBlank()
        binding.etInput.run {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // The counter uses StringUtils.getWithEmojiLength rather than String.length, the
                // same measure that WithEmojiLengthFilter and the minCount check use. For example,
                // text of length 3 with maxCount 15 shows "3/15", with only the "3" coloured.
                override fun afterTextChanged(s: Editable?) {
                    val len = s?.toString()?.let {
                        StringUtils.getWithEmojiLength(it)
                    } ?: 0
                    binding.tvCount.text = buildSpannedString {
                        color(Color.parseColor("#2D313E")) {
                            append(len.toString())
                        }
                        append("/")
                        append(maxCount.toString())
                    }
                }
            })
            // The watcher is attached before setText, so setting originText fires afterTextChanged
            // and the counter is filled in on the first frame.
            isFocusable = !readOnly
            isFocusableInTouchMode = !readOnly
            setText(originText)
            hint = this@ModifyInfoTextActivity.hint
            if (readOnly) {
                // A null keyListener blocks typing while the text stays visible and selectable.
                keyListener = null
            } else {
                // The filters are installed after setText, so an originText longer than maxCount
                // is shown untrimmed and only later edits are limited.
                filters = arrayOf(
                    WithEmojiLengthFilter(maxCount),
                    FirstChatFilter('\n'),
                )
                // Focus is requested before the IME is shown, because the insets controller is
                // bound to this view.
                requestFocus()
                WindowCompat.getInsetsController(window, this)?.show(WindowInsetsCompat.Type.ime())
                // Moving the cursor to the end is posted so it runs after the text is laid out;
                // runCatching discards any exception from setSelection.
                post {
                    runCatching {
                        setSelection(binding.etInput.text.length)
                    }
                }
            }
        }
        // Any value other than 1 rewires the constraints: the input spans to the parent's end
        // above tv_count, and the counter moves below the input with a 16dp top margin.
        if (defaultLine != 1 /* 多行文本 */) {
            binding.etInput.run {
                updateLayoutParams<ConstraintLayout.LayoutParams> {
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    endToStart = ConstraintLayout.LayoutParams.UNSET
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    bottomToTop = R.id.tv_count
                }
            }
            binding.tvCount.updateLayoutParams<ConstraintLayout.LayoutParams> {
                startToEnd = ConstraintLayout.LayoutParams.UNSET
                topToTop = ConstraintLayout.LayoutParams.UNSET
                topToBottom = com.pc.utils.R.id.et_input
                setMargins(leftMargin, 16.dp(), rightMargin, bottomMargin)
            }
            binding.etInput.run {
                // Turning off horizontal scrolling lets the multi-line input wrap instead of
                // scrolling sideways.
                setHorizontallyScrolling(false)
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            }
        } else {
            binding.etInput.run {
                setHorizontallyScrolling(true)
                inputType = InputType.TYPE_CLASS_TEXT
            }
        }
        // Read-only mode always shows 20 lines, whatever defaultLine is.
        if (readOnly) {
            binding.etInput.setLines(20)
        } else {
            binding.etInput.setLines(defaultLine)
        }

    }

    private fun save() {
        val str = binding.etInput.text.toString()
        // Blank text is refused only when emptyToast is set; with an empty emptyToast, "" or
        // whitespace is returned as the result.
        if (str.isBlank() && emptyToast.isNotBlank()) {
            ToastUtils.show(emptyToast)
            return
        }
        // A minimum is checked in the same units as the counter.
        if (minCount > 0 && StringUtils.getWithEmojiLength(str) < minCount) {
            // For example, with minCount 5 and a length of 3, the toast appears and the screen
            // stays open.
            ToastUtils.show("至少输入${minCount}个字")
            return
        }
        val intent = Intent()
        intent.putExtra(RESULT_VALUE, str)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Caller-side settings that createIntent maps one-to-one onto the extras; defaultLines becomes
     * EXTRA_DEFAULT_LINE.
     */
    data class Option(
        val title: String,
        val hint: String = "",
        val originText: String = "",
        val tips: String = "", // 描述文案
        val emptyToast: String = "", // 为空时自定义的吐司
        val defaultLines: Int = 1, // 默认是 1 行
        val maxCount: Int = 15, // 默认 15 个字
        val readOnly: Boolean = false,
        val minCount: Int = 0, // 最少字数，0 为不限
    )

    /**
     * Launches the screen with an Option and returns the saved text, or null.
     */
    class ModifyInfoTextActivityResultContract :
        ActivityResultContract<Option, String?>() {
        override fun createIntent(context: Context, input: Option): Intent {
            val bundle = bundleOf(
                EXTRA_TITLE to input.title,
                EXTRA_HINT to input.hint,
                EXTRA_ORIGIN_TEXT to input.originText,
                EXTRA_EMPTY_TOAST to input.emptyToast,
                EXTRA_TIPS to input.tips,
                EXTRA_DEFAULT_LINE to input.defaultLines,
                EXTRA_MAX_COUNT to input.maxCount,
                EXTRA_READ_ONLY to input.readOnly,
                EXTRA_MIN_COUNT to input.minCount,
            )
            val result = Intent(context, ModifyInfoTextActivity::class.java)
            result.putExtras(bundle)
            return result
        }

        /**
         * Null is returned for any result other than RESULT_OK, such as when back is pressed
         * without setResult, and for a missing intent.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): String? {
            if (resultCode != RESULT_OK) return null
            intent ?: return null
            return intent.getStringExtra(RESULT_VALUE)
        }
    }
}
