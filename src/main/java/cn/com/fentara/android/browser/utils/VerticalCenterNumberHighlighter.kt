/*
 * Builds a spannable copy of a string in which every integer or decimal number gets a color, a
 * size in dp and optional bold. Numbers whose size differs from the base also get extra line
 * height. The list-based overload does the work, and the single-style overload wraps its style in
 * a one-element list. Numbers are styled in match order, cycling through the style list, and the
 * private line-height span is attached only where a number's size differs from baseTextSize.
 */
package cn.com.fentara.android.browser.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LineHeightSpan
import android.text.style.StyleSpan

/**
 * 纵向居中的数字高亮工具类
 * 提供多种调用方式，支持自定义颜色、大小和样式
 */
class VerticalCenterNumberHighlighter {

    /**
     * 数字样式配置
     */
    data class NumberStyle(
        val color: Int,           // 颜色值
        val size: Int,            // 字体大小（单位 dp）
        val isBold: Boolean = false // 是否加粗
    )
    
    /**
     * Enlarges the font metrics of the line holding a bigger number, so the number does not crowd
     * the lines above and below.
     */
    private class VerticalCenterSpan(
        private val targetSize: Int,
        private val baseSize: Int
    ) : LineHeightSpan {
        override fun chooseHeight(
            text: CharSequence,
            start: Int,
            end: Int,
            spanstartv: Int,
            lineHeight: Int,
            fm: Paint.FontMetricsInt?
        ) {
            fm?.let {
                // Only growth is handled: a smaller or equal size leaves the metrics unchanged.
                // Example: target 24 and base 16 give diff 8 and adjustment (2.4).toInt() = 2, so
                // ascent moves up by 2 and descent down by 2, adding 4 to the line height.
                val sizeDiff = targetSize - baseSize
                if (sizeDiff > 0) {
                    val adjustment = (sizeDiff * 0.3).toInt()
                    it.ascent = it.ascent - adjustment
                    it.descent = it.descent + adjustment
                }
            }
        }
    }

    companion object {
        /**
         * 基础调用方式：高亮文本中的数字
         *
         * @param text 原始文本
         * @param numberStyle 数字样式配置
         * @param baseTextSize 基础文字大小（用于计算纵向位移）
         * @return 处理后的 SpannableString
         */
        fun highlightNumbersInText(
            text: String,
            numberStyle: NumberStyle,
            baseTextSize: Int = 16
        ): SpannableString {
            return highlightNumbersInText(text, listOf(numberStyle), baseTextSize)
        }

        /**
         * 高级调用方式：支持多种样式轮换
         *
         * @param text 原始文本
         * @param numberStyles 数字样式配置列表，支持多种颜色和大小轮换
         * @param baseTextSize 基础文字大小
         * @return 处理后的 SpannableString
         */
        fun highlightNumbersInText(
            text: String,
            numberStyles: List<NumberStyle>,
            baseTextSize: Int = 16
        ): SpannableString {
            // Spans go onto a builder copy, so the input string itself is untouched. The pattern
            // below matches 3.14 as one number, and in "7." it matches only the 7.
            val spannableStringBuilder = SpannableStringBuilder(text)

            // 匹配数字的正则表达式（支持整数和小数）
            val numberPattern = Regex("\\d+(?:\\.\\d+)?")

            // Each match range is inclusive while span ends are exclusive, hence range.last + 1 in
            // every setSpan. EXCLUSIVE_EXCLUSIVE keeps text inserted later at a number's edges
            // unstyled.
            numberPattern.findAll(text).forEachIndexed { index, matchResult ->
                val range = matchResult.range
                // Styles rotate by match index: with two styles, the 1st, 3rd and 5th numbers use
                // the first one. An empty list makes the modulo throw ArithmeticException at the
                // first match.
                val style = numberStyles[index % numberStyles.size]

                // 设置颜色
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(style.color),
                    range.first,
                    range.last + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // 设置字体大小
                spannableStringBuilder.setSpan(
                    AbsoluteSizeSpan(style.size, true),
                    range.first,
                    range.last + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // 设置粗体（如果需要）
                if (style.isBold) {
                    spannableStringBuilder.setSpan(
                        StyleSpan(Typeface.BOLD),
                        range.first,
                        range.last + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // 当字体大小与基础大小不同时，添加垂直居中处理
                if (style.size != baseTextSize) {
                    // style.size is in dp because AbsoluteSizeSpan gets dip = true, so
                    // baseTextSize is compared as dp here. Numbers whose size equals the base get
                    // no line-height span.
                    spannableStringBuilder.setSpan(
                        VerticalCenterSpan(style.size, baseTextSize),
                        range.first,
                        range.last + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            // valueOf returns a SpannableString carrying the builder's text and spans.
            return SpannableString.valueOf(spannableStringBuilder)
        }
    }
}
