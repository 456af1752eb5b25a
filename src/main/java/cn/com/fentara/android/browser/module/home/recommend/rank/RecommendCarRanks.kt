/*
 * Holds three car ranking lists, all made of beans that are compared and hashed only by their
 * integer `id`.
 */
package cn.com.fentara.android.browser.module.home.recommend.rank

import java.util.Objects

class RecommendCarRanks {

    /**
     * All three lists are `lateinit`, so reading one before it is assigned throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var saleRank: MutableList<CarRankBean>
    lateinit var focusRank: MutableList<CarRankBean>
    lateinit var ictRank: MutableList<CarRankBean>

    class CarRankBean(var id: Int, var pic: String, var name: String, var priceRange: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            val that = other as CarRankBean
            // Beans with the same id are equal even when pic, name or priceRange differ, and
            // `hashCode` uses only `id` to match.
            return id == that.id
        }

        override fun hashCode(): Int {
            return Objects.hash(id)
        }
    }

}
