/*
 * Converts a possibly null theme model to a Topic, giving null when the receiver or its id is
 * null; sumPageViewStr becomes hot.
 */
package cn.com.fentara.android.community.entity

import cn.com.fentara.android.community.bean.ThemeApiModel

fun ThemeApiModel?.asTopic(keyword: String = ""): Topic? {
    val id = this?.id; val name = this?.name; val hot = this?.sumPageViewStr; val summary = this?.summary
    return if (id != null) {
        Topic(
            id, name ?: "", hot ?: "", keyword, summary ?: ""
        )
    } else null
}
