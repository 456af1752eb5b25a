/*
 * Describes one avatar: the image url or resource, the badge url or resource and its default, the
 * border size and colour, and a decoration url with a flag to show it. Only the Builder can create
 * it. build() gives the nullable fields non-null defaults, but avatarRes and vRes stay nullable,
 * so null there means the value was never set.
 */
package cn.com.dalbelia.android.browser.ui.view

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange

class UserAvatarViewData private constructor(
    val avatar: String = "",
    @DrawableRes val avatarRes: Int? = null,
    val v: String = "",
    @DrawableRes val vRes: Int? = null,
    @DrawableRes val defaultAvatarRes: Int? = null,
    @DrawableRes val defaultVRes: Int? = null,
    @IntRange(from = 0) val borderSize: Float = 0f,
    @ColorInt val borderColor: Int = 0,
    val decoration: String = "",
    val showDecoration: Boolean = true,
) {
    /**
     * The avatar url is fixed when the Builder is made. Every other field has a setter that
     * returns the Builder for chaining.
     */
    class Builder(private val avatar: String?) {
        private var avatarRes: Int? = null
        private var v: String? = ""
        private var defaultAvatarRes: Int? = 0
        private var defaultVRes: Int? = 0
        private var vRes: Int? = null
        private var borderSize: Float? = 0f
        private var borderColor: Int? = 0

        private var decoration: String? = ""
        private var showDecoration: Boolean = true
        /**
         * Null is accepted here and becomes 0 in build().
         */
        fun defaultAvatarRes(@DrawableRes defaultAvatarRes: Int?) = apply {
            this.defaultAvatarRes = defaultAvatarRes
        }

        fun avatarRes(@DrawableRes avatarRes: Int? = null) = apply { this.avatarRes = avatarRes }

        @JvmOverloads
        fun v(v: String?, @DrawableRes defaultVRes: Int? = null) = apply {
            this.v = v
            this.defaultVRes = defaultVRes
        }

        fun vRes(@DrawableRes vRes: Int? = null) = apply { this.vRes = vRes }
        fun decoration(decoration: String?) = apply { this.decoration = decoration }
        /**
         * Size and colour can only be set together; neither has a setter of its own.
         */
        fun border(borderSize: Float, borderColor: Int) = apply {
            this.borderSize = borderSize
            this.borderColor = borderColor
        }

        fun showDecoration(showDecoration: Boolean) = apply {
            this.showDecoration = showDecoration
        }

        fun build() = UserAvatarViewData(
            avatar = avatar ?: "",
            avatarRes = avatarRes,
            v = v ?: "",
            vRes = vRes,
            defaultAvatarRes = defaultAvatarRes ?: 0,
            defaultVRes = defaultVRes ?: 0,
            borderSize = borderSize ?: 0f,
            borderColor = borderColor ?: 0,
            decoration = decoration ?: "",
            showDecoration = showDecoration
        )
    }

    companion object {
        /**
         * The avatar must be non-null here, although Builder accepts null. For example,
         * build("url") { border(2f, color) } gives borderSize 2f and leaves every other field at
         * its default.
         */
        @JvmStatic
        fun build(avatar: String, block: Builder.() -> Unit = {}) =
            Builder(avatar).run {
                block()
                build()
            }
    }
}
