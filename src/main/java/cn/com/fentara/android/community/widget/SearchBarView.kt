/*
 * Wraps a search input with optional cancel and clean buttons, read from SearchView XML attributes
 * in init and then wired once by bind. The input's own listeners drive button visibility and
 * keyboard hiding, then forward to callbacks held in the private listener fields, so callers
 * register through the setter methods rather than on the input. Cancel runs exitSearch, whose
 * focus and text changes flow back through those same listeners to update the buttons.
 */
package cn.com.fentara.android.community.widget

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.getSystemService
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewSearchBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class SearchBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val binding: ViewSearchBinding = ViewSearchBinding.inflate(LayoutInflater.from(context), this)

    //hints
    var hint: String = ""
        set(value) {
            // Since the field starts empty, assigning an empty hint, as init does when the
            // attribute is missing, leaves the input's hint untouched.
            if (value != field) {
                binding.searchInput.hint = value
                field = value
            }
        }
    /**
     * These flags are read when events fire, so later changes apply from the next focus or text
     * change. The initial cancel state in bind is taken only once, at construction.
     */
    var hasCancel = false
    var hasCancelAlwaysExist = false
    var hasClean = false
    /**
     * Stored here instead of set on the input, because bind installs the input's own listeners,
     * which call these afterwards.
     */
    private var onCancelLister: OnClickListener? = null
    private var onDeleteLister: OnClickListener? = null
    private var onFocusChangeListener: OnFocusChangeListener? = null
    private var onEditorActionLister: TextView.OnEditorActionListener? = null

    private val imm = context.getSystemService<InputMethodManager>()

    init {
        // bind runs after this block, so the flags it reads already hold the attribute values.
        context.obtainStyledAttributes(attrs, R.styleable.SearchView, 0, 0).also {
            this.hint = it.getString(R.styleable.SearchView_hint) ?: ""
            this.hasCancel = it.getBoolean(R.styleable.SearchView_hasCancel, false)
            this.hasClean = it.getBoolean(R.styleable.SearchView_hasClean, false)
            this.hasCancelAlwaysExist = it.getBoolean(R.styleable.SearchView_hasCancelAlwaysExist, false)
            // The layout editor delivers no focus or text events, so the preview sets visibility
            // straight from the flags.
            if (isInEditMode) {
                binding.cancel.isVisible = hasCancel
                binding.clean.isVisible = hasClean
            }
            // All values are copied into fields before the TypedArray is recycled.
            it.recycle()
        }
        bind(binding)
    }


    /**
     * 设置回调
     *
     */
    fun setOnCancelListener(lister: OnClickListener) {
        onCancelLister = lister
    }

    fun setOnDeleteListener(lister: OnClickListener) {
        onDeleteLister = lister
    }

    fun setSearchOnEditorActionListener(onEditorActionListener: TextView.OnEditorActionListener) {
        onEditorActionLister = onEditorActionListener
    }

    fun setSearchOnFocusChangeListener(onFocusChangeListener: OnFocusChangeListener) {
        this.onFocusChangeListener = onFocusChangeListener
    }

    /**
     * 添加输入框监听
     *
     * @param textWatcher
     */
    fun addTextWatcher(textWatcher: TextWatcher) {
        binding.searchInput.addTextChangedListener(textWatcher)
    }

    /**
     * 移除输入框监听
     * @param textWatcher
     */
    fun removeTextWatcher(textWatcher: TextWatcher) {
        binding.searchInput.removeTextChangedListener(textWatcher)
    }

    private fun bind(binding: ViewSearchBinding) {
        //init just will be gone
        if (hasCancel && hasCancelAlwaysExist) {
            binding.cancel.isVisible  = true
        }

        //input change listener
        binding.searchInput.doAfterTextChanged {
            // Shown only while the text is non-blank and hasClean is set. For example, text of two
            // spaces hides it.
            binding.clean.isVisible = !(it?.toString() ?: "").isNullOrBlank() && hasClean
        }

        //refresh
        binding.searchInput.setOnFocusChangeListener { v, hasFocus ->
            //after keep
            if (hasCancel && hasCancelAlwaysExist) {
                binding.cancel.isVisible  = true
            } else {
                // Without the always-exist pair, cancel follows focus: shown on gaining it, hidden
                // on losing it.
                binding.cancel.isVisible = hasFocus && hasCancel
            }
            //from out-set
            onFocusChangeListener?.onFocusChange(v, hasFocus)
        }

        //search
        binding.searchInput.setOnEditorActionListener { v, actionId, event ->
            hideSoftKeyboard(v)
            // The keyboard is hidden before the callback. When no callback is set, false reports
            // the action as unhandled, so the editor's default handling still applies.
            onEditorActionLister?.onEditorAction(v, actionId, event) ?: false
        }

        //delete
        binding.clean.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            // Clearing the text fires the after-text-changed listener, which hides the clean
            // button before onDeleteLister runs.
            binding.searchInput.setText("")
            onDeleteLister?.onClick(it)
        }

        //cancel
        binding.cancel.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            // The search state is reset before the caller's cancel callback, so that callback
            // already sees an empty, unfocused input.
            exitSearch()
            onCancelLister?.onClick(it)
        }

    }

    /**
     * 退出搜索状态
     */
    fun exitSearch() {
        // Clearing focus first lets the focus listener hide cancel unless it is kept always
        // visible. Emptying the text then hides clean, and the keyboard is closed through the
        // input's window token.
        binding.searchInput.clearFocus()
        binding.searchInput.setText("")
        hideSoftKeyboard(binding.searchInput)
    }

    fun hideSoftKeyboard() {
        hideSoftKeyboard(binding.searchInput)
    }

    private fun hideSoftKeyboard(v: View) {
        // If no InputMethodManager was obtained, this does nothing. Flags 0 adds no extra hide
        // conditions.
        imm?.hideSoftInputFromWindow(v.windowToken, 0)
    }

}
