/*
 * Holds the four values shown in a post's bottom QR-code block in an object that cannot be changed
 * once built. Only the nested Builder can create it, and the Builder's build() turns each null
 * field into an empty string.
 */
package cn.com.dalbelia.android.browser.ui.view

/**
 * 帖子底部2维码布局
 * @param bottomText 二维码描述
 * @param qrcodeUrl 二维码url
 * @param qrcodeImageUrl 二维码图片
 *  @param topLogo 二维码图片上面的logo
 */
class PostCommonBottomViewData private constructor(
    val bottomText: CharSequence,
    val qrcodeUrl: String,
    val qrcodeImageUrl: String,
    val topLogo: String
) {
    class Builder {
        private var bottomText: CharSequence? = ""
        private var qrcodeUrl: String? = ""
        private var qrcodeImageUrl: String? = ""
        private var topLogo: String? = ""
        fun bottomText(bottomText: CharSequence?) = apply { this.bottomText = bottomText }
        fun qrcodeUrl(qrcodeUrl: String?) = apply { this.qrcodeUrl = qrcodeUrl }
        fun qrcodeImageUrl(qrcodeImageUrl: String?) = apply { this.qrcodeImageUrl = qrcodeImageUrl }
        fun topLogo(topLogo: String) = apply { this.topLogo = topLogo }
        /**
         * A null passed to any nullable setter is replaced here, so the built object never holds
         * null.
         */
        fun build() = PostCommonBottomViewData(
            bottomText ?: "",
            qrcodeUrl ?: "",
            qrcodeImageUrl ?: "",
            topLogo ?: ""
        )
    }

    companion object {
        @JvmStatic
        fun build(block: Builder.() -> Unit = {}) = Builder().run {
            block()
            build()
        }
    }
}
