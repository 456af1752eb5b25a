/*
 * Turns editor text into the string sent with a post, where each PostAbleSpan's range is replaced
 * by its postString. It also turns a stored string back into display text by parsing the given
 * custom HTML tags.
 */
package cn.com.fentara.android.common.label

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.SpannedString

object TagAndSpanHelper {
    /**
     * 处理发帖时需要特殊处理的span，将span String 替保存为发帖格式
     * @param content SpannableStringBuilder 待处理的SpannableStringBuilder
     * @return String 特殊span被替换为指定格式
     */
    fun getSpanPostString(content: SpannableStringBuilder): String {
        // Editable.Factory makes a copy that shares the same span objects, so spans found below
        // can be located in it while the caller's builder stays unchanged.
        val editableContent = Editable.Factory.getInstance().newEditable(content)
        val spannedString = SpannedString.valueOf(editableContent)
        //查找内容中所有的发帖特殊span
        val postAbleSpans = spannedString.getSpans(
            0,
            spannedString.length,
            PostAbleSpan::class.java
        )
        // Positions are read again for each span, so a replacement that changes the length does
        // not shift the later spans to the wrong place.
        postAbleSpans.forEach { span ->
            val start = editableContent.getSpanStart(span)
            val end = editableContent.getSpanEnd(span)
            // A span that is not attached to editableContent reports -1 and is skipped.
            if (start != -1 && end != -1) {
                editableContent.replace(start, end, span.postString)
            }
        }
        return editableContent.toString().trim()
    }

    fun getContentWithCustomTag(
        content: String,
        customHtmlTags: List<CustomHtmlTag<*>>
    ): CharSequence {
        // With no tags the string is returned as it is, and its newlines stay as plain characters.
        if (customHtmlTags.isEmpty()) return content
        // Newlines become <br> because HTML parsing treats a raw newline as whitespace.
        return HtmlParser.buildSpannedText(
            content.replace("\n", "<br>"),
            CustomHtmlTagHandler(customHtmlTags))
    }
}
