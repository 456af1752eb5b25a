/*
 * Holds an optional mutable list of icon beans whose equality and hash depend only on their title.
 */
package cn.com.fentara.android.browser.module.home.recommend.icon

import java.util.Objects

class RecommendIcons {

    var homeHeadConfig: MutableList<RecommendIconBean>? = null

    class RecommendIconBean(
        var title: String, var pic: String, var type: String,
        var url: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The `javaClass` check means that only beans of exactly this class can compare equal.
            if (other == null || javaClass != other.javaClass) return false
            val that = other as RecommendIconBean
            // Beans with the same title are equal even when pic, type or url differ, so a set
            // keeps only one of them.
            return title == that.title
        }

        override fun hashCode(): Int {
            return Objects.hash(title)
        }
    }

}
