/*
 * Base for a custom HTML tag. It collects named attribute values into an ordered map and turns the
 * tag's enclosed text into a CharacterStyle span.
 */
package cn.com.fentara.android.common.label

import android.text.style.CharacterStyle

abstract class CustomHtmlTag<S : CharacterStyle> {

    abstract val keys: List<String>

    abstract val customHtmlTag: String

    protected val paramsMap = linkedMapOf<String, String>()

    abstract fun coverSpan(content: String): S

    fun putValue(key: String, value: String?) {
        // A null value is skipped, which leaves any earlier value for that key in place.
        value ?: return
        paramsMap[key] = value
    }
}
