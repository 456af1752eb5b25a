/*
 * A form row that pairs a title view with an EditText, laid out on one line or as two stacked
 * lines. The mode is read from XML before the layout is inflated and cannot change after that.
 * Text properties delegate straight to the two child views, and an integer state decides which
 * parts stay enabled. The title-width and spacing hooks let a container align titles across rows,
 * but they do nothing in the two-line layout.
 */
package cn.com.fentara.android.personal.widget.form

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.utils.DisplayUtils

class FormEditableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs), AlignTitleView, FormView {

    private lateinit var titleView: FormTitleTextView
    private lateinit var inputView: EditText

    /**
     * The setter calls updateUi only when the value changes, so the initial 0 alone never
     * refreshes the UI.
     */
    override var state: Int = 0
        set(value) {
            if (field != value) {
                field = value
                updateUi()
            }
        }

    var isTwoLine = false

    init {
        context.obtainStyledAttributes(attrs, R.styleable.FormEditableView, 0, 0).run {
            // This must be read before initView, because it picks which layout to inflate.
            isTwoLine = getBoolean(5, false)

            initView()

            // These setters write to the lateinit child views, so they must run after initView.
            title = getString(3) ?: ""
            titleDescription = getString(4) ?: ""
            showMust = getBoolean(6, false)
            hint = getString(1) ?: ""
            content = getString(0) ?: ""
            state = getInt(2, 0)

            // Needed because state may still equal its initial 0, in which case the setter skipped
            // updateUi.
            updateUi()

            recycle()
        }
    }

    private fun initView() {
        LayoutInflater.from(context).apply {
            if (isTwoLine) {
                // The true argument attaches the inflated children to this LinearLayout, so
                // titleView and inputView can then be found with findViewById.
                inflate(R.layout.view_form_editable_vertical, this@FormEditableView, true)
                orientation = VERTICAL
            } else {
                inflate(R.layout.view_form_editable, this@FormEditableView, true)
                orientation = HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
            }
        }

        val padding = DisplayUtils.dp2px(16f)
        setPadding(padding, padding, padding, padding)

        titleView = findViewById(com.pc.utils.R.id.title)
        inputView = findViewById(R.id.input)
    }

    var title: CharSequence?
        get() = titleView.title
        set(value) {
            titleView.title = value
        }

    var titleDescription: CharSequence
        get() = titleView.titleDescription
        set(value) {
            titleView.titleDescription = value
        }

    var showMust: Boolean
        get() = titleView.showMust
        set(value) {
            titleView.showMust = value
        }

    var hint: CharSequence
        get() = inputView.hint
        set(value) {
            inputView.hint = value
        }

    var content: CharSequence
        get() = inputView.text
        set(value) {
            inputView.setText(value)
        }

    var isReadOnly: Boolean
        get() = state == 1
        set(value) {
            state = if (value) 1 else 0
        }

    private fun updateUi() {
        // State 0 enables the row, the input and the title option. State 3 keeps only the title
        // option enabled. Any other value, such as 1, disables all three.
        val isDefault = state == 0
        val isRead = state == 3

        this.isEnabled = isDefault
        inputView.isEnabled = isDefault

        titleView.isOptionEnabled = isDefault || isRead
    }

    override fun titleViewWidth(): Int {
        // Before the first layout pass the width is 0, so the measured width is used instead.
        return titleView.width.let { if (it == 0) titleView.measuredWidth else it }
    }

    override fun setTitleMinWidth(minWidth: Int) {
        if (isTwoLine) return
        titleView.minWidth = minWidth
    }

    override fun setSpacing(spacing: Int) {
        if (isTwoLine) return
        inputView.updateLayoutParams<MarginLayoutParams> {
            // Only the start (left) margin changes, and the other three keep their current values.
            setMargins(spacing, topMargin, rightMargin, bottomMargin)
        }
    }

    /**
     * Gives callers direct access to the inner EditText, for settings such as input type that the
     * row does not expose.
     */
    fun configureInputEditTextView(editText: EditText.() -> Unit) {
        editText.invoke(inputView)
    }
}
