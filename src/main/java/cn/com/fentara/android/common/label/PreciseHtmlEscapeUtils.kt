package cn.com.fentara.android.common.label

import java.util.regex.Pattern

/**
 * 更精确的Html解字符工具，会根据html的Tag来判断是否进行字符串的转义
 */
object PreciseHtmlEscapeUtils {

    /**
     * 合法的HtmlTag
     */
    private val LEGAL_HTML_TAGS = setOf(
        "p", "br", "b", "i", "u", "font", "a", "ul", "li",
        "h1", "h2", "h3", "h4", "h5", "h6", "strike", "ol",
        "dl", "dt", "dd", "em", "strong", "blockquote",//引用上眉
        "tt", "small", "img", "div", "span", "link", "table", "tr", "td"
    )

    /**
     * Matches any tag-shaped token, legal or not: an optional slash, an alphanumeric name, then
     * attributes after whitespace.
     */
    private val LEGAL_HTML_TAG_PATTERN = Pattern.compile("</?([a-zA-Z0-9]+)(\\s+[^>]*)?>")

    /**
     * Text between tags is always escaped, and tags are kept only when legal or registered. Null
     * or empty input gives an empty string.
     */
    fun escapePrecisely(mixedContent: String?, customHtmlTags: List<CustomHtmlTag<*>>?): String {
        if(mixedContent.isNullOrEmpty()){
            return ""
        }
        val resultBuilder = StringBuilder()
        val matcher = LEGAL_HTML_TAG_PATTERN.matcher(mixedContent)
        var lastEnd = 0

        while (matcher.find()) {
            val nonTagText = mixedContent.substring(lastEnd, matcher.start())
            // Escape plain text content between tags
            resultBuilder.append(escapePlainText(nonTagText))

            val tagName = matcher.group(1)?.lowercase() ?: ""
            val fullTag = matcher.group(0) ?: ""

            // Check if the tag is in our list of legal tags
            if (!LEGAL_HTML_TAGS.contains(tagName)) {
                // A tag is kept only when a registered name equals the lowercased tag name.
                val hasTarget = customHtmlTags?.any { it.customHtmlTag == tagName } ?: false
                if(!hasTarget) {
                    // Escape illegal tags as plain text
                    resultBuilder.append(escapePlainText(fullTag))
                } else {
                    // Keep registered custom tags as they are
                    resultBuilder.append(fullTag)
                }
            } else {
                // Keep legal tags as they are
                resultBuilder.append(fullTag)
            }

            lastEnd = matcher.end()
        }

        // Escape remaining non-tag text
        val remainingText = mixedContent.substring(lastEnd)
        resultBuilder.append(escapePlainText(remainingText))

        return resultBuilder.toString()
    }

    /**
     * Escapes plain text for HTML safety.
     * Only escapes common characters that might interfere with HTML structure.
     */
    private fun escapePlainText(plainText: String): String {
        if (plainText.isEmpty()) {
            return ""
        }
        // & is replaced first; done later, it would turn the &lt; produced here into &amp;lt;.
        return plainText
            .replace("&", "&amp;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")
            .replace("\"", "&quot;")
            .replace("'", "&#39;")
    }
}
