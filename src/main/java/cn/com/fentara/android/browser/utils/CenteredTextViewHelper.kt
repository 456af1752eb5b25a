/*
 * Formats TextViews and text for vertically centred display. One method removes font padding, sets
 * vertical-centre gravity, and adds line spacing for multi-line text. The other builds a span
 * string that colours and resizes each number inside a string.
 */
package cn.com.fentara.android.browser.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView

class CenteredTextViewHelper {
    companion object {
        /**
         * 为TextView设置文字垂直居中
         */
        fun setupVerticalCentering(textView: TextView) {
            textView.includeFontPadding = false
            textView.gravity = Gravity.CENTER_VERTICAL or Gravity.START
            // lineCount is 0 before the view is laid out, so spacing is only added when the text
            // has already been laid out on more than one line.
            if (textView.lineCount > 1) {
                // The first argument adds 4dp converted to pixels between lines, and the
                // multiplier 1 leaves the base line height unchanged.
                textView.setLineSpacing(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        4f,
                        textView.resources.displayMetrics
                    ),
                    1f
                )
            }
        }

        /**
         * 为文字中的数字设置颜色和大小
         */
        fun createCenteredNumberText(
            text: String,
            numberColor: Int,
            numberSize: Int,
            baseTextSize: Int = 16
        ): SpannableString {
            val spannable = SpannableStringBuilder(text)

            // 匹配数字（包括小数点）
            val pattern = Regex("\\d+(?:\\.\\d+)?")

            pattern.findAll(text).forEach { match ->
                val start = match.range.first
                // range.last is inclusive, while setSpan's end is exclusive, so one is added.
                val end = match.range.last + 1

                // 设置数字的颜色
                spannable.setSpan(
                    ForegroundColorSpan(numberColor),
                    start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // 设置数字大小 - 使用绝对大小，不依赖系统设置
                spannable.setSpan(
                    AbsoluteSizeSpan(numberSize, true), // true表示使用dp单位
                    start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // Converts the builder into an immutable SpannableString that keeps the spans.
            return SpannableString.valueOf(spannable)
        }
    }
}
