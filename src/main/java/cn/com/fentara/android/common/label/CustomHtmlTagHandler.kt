/*
 * Turns custom tags met during HtmlParser parsing into spans over their enclosed text. On an
 * opening tag with attributes, it records the current output length and copies each listed key's
 * attribute into the matching tag. On the next call, it spans from that index to the current end
 * and clears the active tag. Only one active tag and one start index are held at a time.
 */
package cn.com.fentara.android.common.label

import android.text.Editable
import android.text.Spanned

import org.xml.sax.Attributes

/**
 * 会把自定义的HtmlTag转化为Span
 */
class CustomHtmlTagHandler(
    private val customHtmlTags: List<CustomHtmlTag<*>>
) : HtmlParser.TagHandler {

    private var customHtmlTag: CustomHtmlTag<*>? = null
    private var contentIndex: Int = 0

    override fun handleTag(
        opening: Boolean,
        tag: String?,
        output: Editable?,
        attributes: Attributes?
    ): Boolean {
        output ?: return false
        val nowTag = customHtmlTag
        // A tag is looked up by exact name only when none is active. While one is active, every
        // call is treated as belonging to it.
        if (nowTag == null) {
            for (customHtmlTag in customHtmlTags) {
                if (customHtmlTag.customHtmlTag == tag) {
                    this.customHtmlTag = customHtmlTag
                    break
                }
            }
        }
        if (customHtmlTag == null) {
            return false
        }
        if (opening && attributes != null) {
            contentIndex = output.length
            customHtmlTag?.keys?.forEach {
                val value = HtmlParser.getValue(attributes, it)
                customHtmlTag?.putValue(it, value)
            }
        } else {
            val closeIndex = output.length
            // Example: opened at output length 5 and closed at length 12, the text between is
            // passed to coverSpan and the span covers 5 to 12.
            val tagContent = output.subSequence(contentIndex, closeIndex).toString()
            val htmlTag = customHtmlTag
            if (htmlTag != null) {
                val span = htmlTag.coverSpan(tagContent)
                output.setSpan(span, contentIndex, closeIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            customHtmlTag = null // 标签处理完毕，清空标签
        }
        return true
    }
}
