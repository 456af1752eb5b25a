/*
 * Renders a form title as one spanned text: the bold title, then a required-field asterisk when
 * showMust is set, then a smaller description. Each property setter rebuilds the whole text
 * through setTitleInner, but only when the value actually changes, and turning isOptionEnabled off
 * switches the title and asterisk to one shared color.
 */
package cn.com.fentara.android.personal.widget.form

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.utils.DisplayUtils
import cn.com.fentara.android.browser.utils.sp

class FormTitleTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    var showMust: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                setTitleInner()
            }
        }
    var isOptionEnabled = true
        set(value) {
            if (field != value) {
                field = value
                setTitleInner()
            }
        }
    var title: CharSequence? = ""
        set(value) {
            if (field != value) {
                field = value
                setTitleInner()
            }
        }
    var titleDescription: CharSequence = ""
        set(value) {
            if (field != value) {
                field = value
                setTitleInner()
            }
        }

    init {
        textSize = 16f
        TextViewCompat.setLineHeight(this, 22f.sp().toInt())
        context.obtainStyledAttributes(
                attrs,
                R.styleable.FormTitleTextView,
                0,
                0).apply {
            title = getString(1) ?: ""
            showMust = getBoolean(3, false)
            isOptionEnabled = getBoolean(0, true)
            titleDescription = getString(2) ?: ""

            // Called directly because the setters above skip the rebuild when the value read
            // equals the field's default, e.g. an empty title with showMust false.
            setTitleInner()
            recycle()
        }
    }

    private fun setTitleInner() {
        val title = title ?: ""
        val titleColor = if (isOptionEnabled) "#2D313E" else "#848792"
        setTextColor(Color.parseColor(titleColor))
        val mustColor = if (isOptionEnabled) "#F23E3E" else "#848792"
        val style = SpannableStringBuilder()
        val boldSpan = StyleSpan(Typeface.BOLD)
        var start = style.length
        style.append(title)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps each span from growing over text appended right after it,
        // so the bold title span does not cover the asterisk or description.
        style.setSpan(boldSpan, start, style.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Asterisk and description are appended only for a non-blank title, so a blank title shows
        // without marker or description.
        if (title.isNotBlank()) {
            if (showMust) {
                val boldSpan = StyleSpan(Typeface.BOLD)
                start = style.length
                val spanColor = ForegroundColorSpan(Color.parseColor(mustColor))
                start = style.length
                style.append("*")
                style.setSpan(spanColor, start, style.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                style.setSpan(boldSpan, start, style.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val absSpan = AbsoluteSizeSpan(DisplayUtils.sp2px(12f))
            start = style.length
            style.append(titleDescription)
            style.setSpan(absSpan, start, style.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Example: title "Name", showMust true, description "(opt)" gives "Name*(opt)" with bold
        // "Name", a bold asterisk in the must color and "(opt)" at 12sp; the asterisk's color span
        // overrides the base color set by setTextColor.
        text = SpannedString(style)
    }
}
