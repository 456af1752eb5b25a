/*
 * Holds one color option as nullable strings, exposing its value as an integer color.
 */
package cn.com.fentara.android.browser.module.photo.term.model

import cn.com.fentara.android.browser.model.CarPhotoOptionColor

data class Color(var count: String?,
                 var id: String?,
                 var isMetal: String?,
                 var name: String?,
                 var value: String?) {

    /**
     * Parsed anew from value on each read.
     */
    val colorInt: Int
        get() = CarPhotoOptionColor.parseColor(value)

}
