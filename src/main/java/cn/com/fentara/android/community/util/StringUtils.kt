/*
 * Extension helpers for text and numbers: splitting text into user-visible characters and counting
 * them, formatting durations and counts, stripping HTML, reading a leading number and trimming
 * URLs. withEmojiLength counts through charStringList, so both follow the same per-API splitting.
 * timeFormat and removeUrlQueryParams return a fallback string instead of throwing.
 */
@file:JvmName("StringUtilsKt")

package cn.com.fentara.android.community.util

import android.icu.text.BreakIterator
import android.net.Uri
import android.os.Build
import androidx.core.net.toUri
import androidx.core.text.HtmlCompat
import kotlin.math.floor

/** 按字符（含 emoji 等组合字符）拆分成字符串列表 */
val CharSequence.charStringList: List<String>
    get() {
        // Below API 24 each UTF-16 unit becomes its own entry, so surrogate-pair emoji split in
        // two.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            val list = ArrayList<String>(this.length)
            for (i in this.indices) {
                list.add(this[i].toString())
            }
            return list
        }
        val iterator = BreakIterator.getCharacterInstance()
        // Before API 29 the iterator is given a String copy of the text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            iterator.setText(this)
        } else {
            iterator.setText(toString())
        }
        val list = ArrayList<String>()
        var start: Int = iterator.first()
        var end: Int = iterator.next()
        // Each [start, end) pair between boundaries is one grapheme, so "a👍" yields "a" and "👍".
        while (end != BreakIterator.DONE) {
            list.add(this.subSequence(start, end).toString())
            start = end
            end = iterator.next()
        }
        return list.toList()
    }

val CharSequence.withEmojiLength: Int
    get() {
        return charStringList.count()
    }

/** 毫秒数格式化为 mm:ss 或 HH:mm:ss，出错时返回空串 */
val Long.timeFormat: String
    get() {
        return runCatching {
            val secNum = this / 1000
            val sixty = 60L
            val minNum = secNum / sixty
            val h = minNum / sixty
            val m = minNum % sixty
            val s = secNum % sixty
            if (h == 0L) {
                // For 3725000 ms: 3725 s and 62 min give h=1, m=2, s=5, so "01:02:05"; under an
                // hour the hour field is dropped.
                String.format("%02d:%02d", m, s)
            } else {
                String.format("%02d:%02d:%02d", h, m, s)
            }
        }.getOrDefault("")
    }

fun Int.formatCount(normalText: String): String {
    // Zero and negative counts show the caller's text; 100000 and above cap at "99.9k+".
    if(this <= 0) return normalText
    if(this >= 100000) return "99.9k+"
    if (this <= 999) return this.toString()
    // For example, 12345 gives floor(123.45) / 10 = 12.3, so "12.3k".
    return String.format("%.1fk", floor(this / 100F) / 10)
}

/** 去掉文本中的 HTML 标签
 * @return 去掉标签之后的纯文本内容
 */
val String.noHtmlLabel: String
    get() {
        val spanned = HtmlCompat.fromHtml(
            this, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null
        )
        return spanned.toString()
    }

/**
 * 提取字符串头部的数字(包括小数点)
 * 例如 "123.3元/公里" ,返回 123.3
 * "XXXXX" ,提取不到数字 ,返回 null
 */
fun String.extractNumberFromString(): Float? {
    // Digits must start the string and no sign is matched, so "-5" gives null.
    val numberRegex = Regex("^(\\d+\\.?\\d*)")
    return numberRegex.find(this)?.value?.toFloatOrNull()
}

//去掉url中 ? 参数部分
fun String?.removeUrlQueryParams():String{
    if (this.isNullOrBlank()) return ""
    val originUrl: String = this
    var result = originUrl
    return try {
        val parsedUrl: Uri = originUrl.toUri()
        val resultUrl = parsedUrl.buildUpon().clearQuery().fragment(null).build().toString()
        if (resultUrl.isNotBlank()) result = resultUrl
        result
    } catch (_: Exception) {
        result
    }
}
