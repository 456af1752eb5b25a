package cn.com.fentara.android.community.util

/**
 * StringUtils.kt 中扩展函数 / 属性的静态入口，供按 StringUtils.xxx(...) 调用的 Java 与 Kotlin 代码使用。
 */
object StringUtils {

    /** 按字（emoji 等组合字符算一个）计的长度 */
    @JvmStatic
    fun getWithEmojiLength(text: CharSequence?): Int = text?.withEmojiLength ?: 0

    /** 毫秒数格式化为 mm:ss 或 HH:mm:ss */
    @JvmStatic
    fun getTimeFormat(millis: Long): String = millis.timeFormat

    /** 数量展示：0 显示 normalText，超过 999 显示 x.xk */
    @JvmStatic
    fun formatCount(count: Int, normalText: String): String = count.formatCount(normalText)

    /** 去掉 HTML 标签后的纯文本 */
    @JvmStatic
    fun getNoHtmlLabel(text: String?): String = text?.noHtmlLabel ?: ""

    /** 提取字符串头部的数字，提取不到返回 null */
    @JvmStatic
    fun extractNumberFromString(text: String?): Float? = text?.extractNumberFromString()
}
