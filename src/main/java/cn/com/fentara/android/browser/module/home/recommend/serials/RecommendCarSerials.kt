/*
 * Holds the recommended car-series list and the nested beans that describe each entry's layout.
 * Each RecommendCarSerialBean owns one ConfigBean, which groups a left, a right-top and a
 * right-bottom bean. Every level overrides equality on a chosen subset of its fields. Each
 * hashCode hashes one of those same fields, so equal beans always share a hash.
 */
package cn.com.fentara.android.browser.module.home.recommend.serials

import java.util.Objects

class RecommendCarSerials {

    class RecommendCarSerialBean(
        var serialId: Int,
        var isNewCar: Boolean,
        var isICT: Boolean,
        var logo: String,
        var recommendSource: String,
        var name: String,
        var config: ConfigBean
    ) {

        /**
         * Identity rests on serialId alone: two beans with serialId 5 are equal even if name, logo
         * or config differ, so sets and map lookups keep only one of them.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            other as RecommendCarSerialBean
            if (serialId != other.serialId) return false
            return true
        }

        override fun hashCode(): Int {
            return Objects.hash(serialId)
        }

    }

    class ConfigBean(
        var left: LeftBean,
        var rightTop: RightTopBean,
        var rightBottom: RightBottomBean
    ) {
        /**
         * Compares all three child beans through their own equals, so it inherits each child's
         * field subset.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            other as ConfigBean
            if (left != other.left) return false
            if (rightTop != other.rightTop) return false
            if (rightBottom != other.rightBottom) return false
            return true
        }

        override fun hashCode(): Int {
            // Hashing only left stays consistent with equals, since equal configs always have
            // equal left beans.
            return Objects.hash(left)
        }

    }

    class LeftBean(
        var imgUrl: String,
        var icon: String,
        var text: String
    ) {
        /**
         * icon is not compared: beans that differ only in icon are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            other as LeftBean
            if (imgUrl != other.imgUrl) return false
            if (text != other.text) return false
            return true
        }

        override fun hashCode(): Int {
            return Objects.hash(imgUrl)
        }
    }

    class RightTopBean(
        var imgUrl: String,
        var minPrice: String,
        var text: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            other as RightTopBean
            if (minPrice != other.minPrice) return false
            if (imgUrl != other.imgUrl) return false
            return true
        }

        override fun hashCode(): Int {
            return Objects.hash(minPrice)
        }
    }

    class RightBottomBean(
        var imgUrl: String,
        var text: String,
        var hasNew: Boolean,
        var type: Int,
        var title: String,
        var titleDesc: String,
        var url: String,
    ) {
        /**
         * Only text counts, so beans with different url, type or title but the same text are
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            other as RightBottomBean
            if (text != other.text) return false
            return true
        }

        override fun hashCode(): Int {
            return Objects.hash(text)
        }
    }

    /**
     * Must be assigned before its first read; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: List<RecommendCarSerialBean>

}
