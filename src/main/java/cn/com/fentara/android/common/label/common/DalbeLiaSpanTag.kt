package cn.com.fentara.android.common.label.common

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import cn.com.fentara.android.common.label.CustomHtmlTag

/**
 * <span color="#RRGGBB">text</span> (also style="color:#RRGGBB"): the text in that colour. A
 * missing or unreadable colour keeps the default colour of the tag.
 */
class DalbeLiaSpanTag(private val defaultColor: Int = Color.parseColor("#FF6400")) :
    CustomHtmlTag<ForegroundColorSpan>() {

    companion object {
        const val KEY_COLOR = "color"
        const val KEY_STYLE = "style"
        private val STYLE_COLOR = Regex("color\\s*:\\s*(#[0-9a-fA-F]{6,8})")
    }

    override val keys: List<String> = listOf(KEY_COLOR, KEY_STYLE)

    override val customHtmlTag: String = "span"

    override fun coverSpan(content: String): ForegroundColorSpan {
        val colorText = paramsMap[KEY_COLOR]
            ?: paramsMap[KEY_STYLE]?.let { STYLE_COLOR.find(it)?.groupValues?.get(1) }
        paramsMap.clear()
        val color = colorText?.let { runCatching { Color.parseColor(it.trim()) }.getOrNull() } ?: defaultColor
        return ForegroundColorSpan(color)
    }
}
