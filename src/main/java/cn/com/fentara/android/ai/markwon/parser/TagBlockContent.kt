/*
 * Joins added lines with newlines, none before the first, so adding "a" then "b" gives "a\nb".
 */
package cn.com.fentara.android.ai.markwon.parser

class TagBlockContent {
    private var lineCount = 0
    private val sb: StringBuilder

    constructor() {
        sb = StringBuilder()
    }
    /**
     * lineCount still starts at 0, so the first added line follows this text directly.
     */
    constructor(content: String) {
        sb = StringBuilder(content)
    }

    fun add(line: CharSequence?) {
        if (lineCount != 0) {
            sb.append('\n')
        }
        sb.append(line)
        lineCount++
    }
    val string: String get() = sb.toString()
}
