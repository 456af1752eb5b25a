/*
 * Builds the styled score text for the video detail screen by mapping a score code to its grade,
 * giving each grade its own colour, and drawing the letter larger than its label.
 */
package cn.com.fentara.android.video

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

object VideoDetailHelper {
    fun getScoreCharSequence(score: String): CharSequence {
        // Codes with no matching grade get a plain dash with no styling.
        val scorePart = VideoDetailScore.from(score) ?: return "-"
        val color = when (scorePart) {
            VideoDetailScore.G -> "#11C388"
            VideoDetailScore.N -> "#FFAA44"
            VideoDetailScore.P -> "#FF6400"
        }
        val parseColor = Color.parseColor(color)
        val builder = SpannableStringBuilder()
        val span = ForegroundColorSpan(parseColor)
        val start = builder.length
        // Arguments are evaluated left to right, so the start is the length before the append and
        // the end is the length after it; for G the 24dp span covers 0..1, and the next line puts
        // 12dp on "好" at 1..2.
        builder.setSpan(AbsoluteSizeSpan(24, true), builder.length, builder.append(scorePart.score).length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(AbsoluteSizeSpan(12, true), builder.length, builder.append(scorePart.text).length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // The colour span covers both the letter and the label, from 0 to the end.
        builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return SpannedString(builder)
    }
}
