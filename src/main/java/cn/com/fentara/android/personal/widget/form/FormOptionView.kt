/*
 * Shows one form row of title, content text with hint and an optional arrow, inflated from a
 * one-line or two-line layout picked by an XML attribute. The state code and showArrow both feed
 * updateOptionUi, which sets the enabled flag, arrow visibility, title look and content color. The
 * AlignTitleView methods report the title width and set a title minimum width and content margin,
 * and do nothing in the two-line layout.
 */
package cn.com.fentara.android.personal.widget.form

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.R

class FormOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), AlignTitleView, FormView {
    private lateinit var titleView: FormTitleTextView
    private lateinit var contentView: TextView
    private lateinit var arrowView: TextView
    /**
     * Nullable, so the first assignment in init always counts as a change whatever the attribute
     * says; null reads as false in updateOptionUi.
     */
    var showArrow: Boolean? = null
        set(value) {
            if (field != value) {
                field = value
                updateOptionUi()
            }
        }
    override var state = 0
        set(value) {
            if (field != value) {
                field = value
                updateOptionUi()
            }
        }
    private var isTwoLine: Boolean
    private fun initView() {
        val inflater = LayoutInflater.from(context)
        if (isTwoLine) {
            inflater.inflate(R.layout.view_modify_two_line_option, this, true)
        } else {
            inflater.inflate(R.layout.view_modify_option, this, true)
        }

        titleView = findViewById(R.id.title)
        contentView = findViewById(R.id.content)
        arrowView = findViewById(R.id.arrow)
    }

    var title: CharSequence?
        get() = titleView.title
        set(value) {
            titleView.title = value
        }

    var showMust: Boolean
        get() = titleView.showMust
        set(value) {
            titleView.showMust = value
        }

    var content: CharSequence?
        get() = contentView.text
        set(value) {
            contentView.text = value
        }

    var hint: CharSequence?
        get() = contentView.hint
        set(value) {
            contentView.hint = value
        }

    private fun updateOptionUi() {
        val showArrow = showArrow ?: false
        // Example: READ_ONLY_INTERACT (2) keeps the row enabled and can show the arrow, yet the
        // title gets its disabled look and the content the second color; READ_ONLY (1) is the
        // reverse for row and title.
        val canEdit = state in arrayOf(FormViewStatus.ENABLE, FormViewStatus.READ_ONLY_INTERACT)
        this.isEnabled = canEdit
        arrowView.visibility = if (showArrow && isEnabled) {
            View.VISIBLE
        } else {
            View.GONE
        }
        titleView.isOptionEnabled = state in arrayOf(FormViewStatus.READ_ONLY, FormViewStatus.ENABLE)

        val color = if (state == FormViewStatus.ENABLE) {
            "#2D313E"
        } else {
            "#848792"
        }
        contentView.setTextColor(Color.parseColor(color))
    }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.FormOptionView, 0, 0)
        // The layout variant has to be known before inflating
        isTwoLine = array.getBoolean(5, false)
        // Inflation must come before the assignments below, because their setters touch the
        // lateinit child views.
        initView()
        title = array.getString(4) ?: ""
        showMust = array.getBoolean(6, false)
        content = array.getString(0) ?: ""
        hint = array.getString(1) ?: ""
        showArrow = array.getBoolean(2, true)
        state = array.getInt(3, 0)
        // Still needed because a state of 0 equals the field's initial value, so the state setter
        // alone would not refresh the UI.
        updateOptionUi()
        array.recycle()
    }

    override fun titleViewWidth(): Int {
        // Before the first layout the width is 0, so the measured width stands in.
        return if (titleView.width != 0) titleView.width else titleView.measuredWidth
    }

    override fun setTitleMinWidth(minWidth: Int) {
        if (isTwoLine) return
        val lp = titleView.layoutParams as LayoutParams
        lp.matchConstraintMinWidth = minWidth
        titleView.layoutParams = lp
        titleView.minWidth = minWidth
    }

    override fun setSpacing(spacing: Int) {
        if (isTwoLine) return
        val lp = contentView.layoutParams as ViewGroup.MarginLayoutParams
        lp.setMargins(spacing, lp.topMargin, lp.rightMargin, lp.bottomMargin)
        contentView.layoutParams = lp
    }
}
