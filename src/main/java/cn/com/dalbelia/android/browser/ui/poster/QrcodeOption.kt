package cn.com.dalbelia.android.browser.ui.poster

import android.graphics.Bitmap
import android.graphics.Color

/**
 * @用途: 二维码配置
 */
class QrcodeOption private constructor(
    val url: String,
    val qrcodeSize: Int,
    val codeColor: Int,
    val backgroundColor: Int,
    val centerLogo: Bitmap? = null,
    val centerLogoWidth: Int,
    val centerLogoHeight: Int,
    val centerLogoRadio: Float,
    val radius: Int,
    val padding: Int
) {

    /**
     * 二维码生成配置
     */
    class Builder {

        /**
         * 二维码中间logo
         */
        private var centerLogo: Bitmap? = null

        /**
         * 二维码中间logo 以像素宽高放置 如 width = 100 height= 100 效果即为logo 宽高为100px
         * ps> 此字段赋值不需要手动创建
         */
        private var centerLogoHeight: Int = 0

        /**
         * 二维码中间logo 以logo和二维码的比例显示logo 如logo显示在二维码的2/3中显示则传入 2/3的小数 为0.66f
         */
        private var centerLogoRadio: Float = 0f

        /**
         * 二维码中间logo 以像素宽高放置 如 width = 100 height= 100 效果即为logo 宽高为100px
         * ps> 此字段赋值不需要手动创建
         */
        private var centerLogoWidth: Int = 0

        /**
         * 内容的padding
         */
        private var padding: Int = 0

        /**
         * 圆角角度
         */
        private var radius: Int = 0

        /**
         * 二维码的颜色
         */
        private var codeColor: Int = Color.BLACK

        /**
         * 二维码背景颜色
         */
        private var backgroundColor: Int = Color.WHITE

        fun codeColor(codeColor: Int) = apply {
            this.codeColor = codeColor
        }

        fun backgroundColor(backgroundColor: Int) = apply {
            this.backgroundColor = backgroundColor
        }

        /**
         * 二维码中间logo 以像素宽高放置 如 width = 100 height= 100 效果即为logo 宽高为100px
         *
         * @param centerLogoWidth 宽度 ps> 传0无效果
         * @param centerLogoHeight  高度 ps> 传0无效果
         */
        fun centerLogo(
            centerLogo: Bitmap,
            centerLogoWidth: Int,
            centerLogoHeight: Int
        ) = apply {
            // This does not reset centerLogoRadio, so after calling both overloads both sizes are
            // applied to the one logo.
            this.centerLogo = centerLogo
            this.centerLogoWidth = centerLogoWidth
            this.centerLogoHeight = centerLogoHeight
        }

        /**
         * 二维码中间logo 以logo和二维码的比例显示logo 如logo显示在二维码的2/3中显示则传入 2/3的小数 为0.66f
         *
         * @param centerLogoRadio 比例 ps> 传0无效果
         */
        fun centerLogo(
            centerLogo: Bitmap,
            centerLogoRadio: Float
        ) = apply {
            // This does not reset the pixel width and height set by the other overload.
            this.centerLogo = centerLogo
            this.centerLogoRadio = centerLogoRadio
        }

        /**
         * Corner radius in pixels of the background rectangle. 0 gives square corners.
         */
        fun radius(radius: Int) = apply {
            this.radius = radius
        }

        /**
         * Pixels added on each side of the cropped code, so the output grows by 2 * padding in
         * each direction.
         */
        fun padding(padding: Int) = apply {
            this.padding = padding
        }

        /**
         * 配置完成后 调用build
         * @param url 二维码内容
         * @param qrcodeSize 二维码大小
         */
        fun build(url: String, qrcodeSize: Int) = QrcodeOption(
            url, qrcodeSize, codeColor, backgroundColor, centerLogo,
            centerLogoWidth, centerLogoHeight, centerLogoRadio, radius, padding
        )

    }
}
