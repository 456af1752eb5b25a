/*
 * Holds a quick-news response: a nullable list of beans, a message and a numeric code. Beans are
 * compared and hashed by `id` alone.
 */
package cn.com.fentara.android.browser.module.home.recommend.quicknews

import java.util.Objects

class RecommendQuickNews {

    var data: MutableList<QuickNewsBean>? = null
    /**
     * Reading `message` before it is assigned throws `UninitializedPropertyAccessException`.
     */
    lateinit var message: String
    var code: Int = -1

    class QuickNewsBean(
        var id: String,
        var title: String,
        var newsType: Int,
        var url: String,
        var appUrl: String,
        var position: Int
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            val that = other as QuickNewsBean
            // Two beans with the same id are equal whatever their title, url or position, and
            // `hashCode` hashes only `id` to stay consistent with this.
            return id == that.id
        }

        override fun hashCode(): Int {
            return Objects.hash(id)
        }

    }

}
