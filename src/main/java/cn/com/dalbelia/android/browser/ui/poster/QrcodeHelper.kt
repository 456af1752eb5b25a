/*
 * Turns a string into a QR code bitmap styled by a QrcodeOption. ZXing encodes the content into a
 * bit matrix, which is cropped to its set modules. The modules are then painted in the code color
 * over a rounded background that is padded on every side. An optional logo is drawn centered into
 * a fresh bitmap, scaled either by a ratio or to fixed pixels. Any exception along the way gives
 * null rather than a throw.
 */
package cn.com.dalbelia.android.browser.ui.poster

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Bitmap.Config.ARGB_8888
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF

import cn.com.dalbelia.android.browser.ui.R

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

import kotlin.jvm.JvmStatic

/**
 * @用途: 二维码生成工具类
 *
 **/
object QrcodeHelper {


    /**
     * 默认二维码中间logo
     */
    @JvmStatic
    fun defaultCenterLogo(context: Context): Bitmap {
        // Decodes the bundled share icon resource into a Bitmap for use as the centerLogo of a
        // QrcodeOption.
        return BitmapFactory.decodeResource(context.resources, R.drawable.img_share_app_icon)
    }

    /**
     * 获取二维码
     */
    @JvmStatic
    fun getQrCodeBitmap(option: QrcodeOption): Bitmap? {
        // runCatching turns any failure below, such as an encoding or bitmap allocation error,
        // into a null return.
        return kotlin.runCatching {
            // Margin 0 asks ZXing for no quiet zone. Level H is the highest error-correction
            // level, which keeps the most redundancy for a logo that covers the middle.
            val hintMap = mapOf<EncodeHintType, Any>(
                EncodeHintType.CHARACTER_SET to "utf-8",
                EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,
                EncodeHintType.MARGIN to 0
            )
            val qRCodeWriter = QRCodeWriter()
            val encode = qRCodeWriter.encode(
                option.url,
                BarcodeFormat.QR_CODE,
                option.qrcodeSize,
                option.qrcodeSize,
                hintMap
            )
            //去掉边缘的空白
            val matrix = removeWhiteBorder(encode)
            val radius = option.radius
            val padding = option.padding
            val width: Int = matrix.width
            val height: Int = matrix.height
            // The background spans the cropped code plus padding on both sides. For example, a 380
            // by 380 matrix with padding 20 gives a 420 by 420 bitmap, with the code drawn at (20,
            // 20).
            val paddingDouble = padding * 2
            val mBitmap =
                Bitmap.createBitmap(width + paddingDouble, height + paddingDouble, ARGB_8888)

            val canvas = Canvas(mBitmap)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = option.backgroundColor
            val rectF = RectF(
                0f, 0f,
                (width + paddingDouble).toFloat(), (height + paddingDouble).toFloat()
            )
            canvas.drawRoundRect(rectF, radius.toFloat(), radius.toFloat(), paint)

            // Set modules take codeColor and the rest stay transparent, so the rounded background
            // shows through between modules.
            val codeBitmap = Bitmap.createBitmap(width, height, ARGB_8888)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    codeBitmap.setPixel(x, y, if (matrix[x, y]) option.codeColor else Color.TRANSPARENT)
                }
            }
            canvas.drawBitmap(codeBitmap, padding.toFloat(), padding.toFloat(), null)
            var finalBitmap: Bitmap? = mBitmap
            // With no logo, the padded code is returned as is. Ratio and pixel sizing are checked
            // separately, so if both were set, the fixed-size logo is drawn over the ratio-scaled
            // one.
            option.centerLogo?.let {
                if (option.centerLogoRadio != 0f) {
                    finalBitmap = addLogo(finalBitmap, it, option.centerLogoRadio)
                }
                if (option.centerLogoWidth != 0) {
                    finalBitmap = addLogo(finalBitmap, it, option.centerLogoWidth, option.centerLogoHeight)
                }
            }

            finalBitmap
        }.getOrNull()
    }


    /**
     * 去除二维码边缘的空白
     */
    private fun removeWhiteBorder(matrix: BitMatrix): BitMatrix {
        // enclosingRectangle gives the left, top, width and height of the set bits. Each set bit
        // is copied, shifted by left and top, so the result has no empty border rows or columns.
        val rectangle: IntArray = matrix.enclosingRectangle
        val resWidth = rectangle[2]
        val resHeight = rectangle[3]
        val resMatrix = BitMatrix(resWidth, resHeight)
        for (i in 0 until resWidth) {
            for (j in 0 until resHeight) {
                if (matrix[i + rectangle[0], j + rectangle[1]]) {
                    resMatrix[i] = j
                }
            }
        }
        return resMatrix
    }

    /**
     * 向bm中心添加logo图片
     *
     * @param src   原图片
     * @param logo  logo图片
     * @param ratio 缩放比例
     */
    private fun addLogo(src: Bitmap?, logo: Bitmap?, ratio: Float): Bitmap? {
        if (src == null) {
            return null
        }
        if (logo == null) {
            return src
        }
        //获取图片的宽高
        val srcWidth = src.width
        val srcHeight = src.height
        val logoWidth = logo.width
        val logoHeight = logo.height
        if (srcWidth == 0 || srcHeight == 0) {
            return null
        }
        if (logoWidth == 0 || logoHeight == 0) {
            return src
        }
        // Scaling the canvas about the center makes the logo, drawn centered in unscaled
        // coordinates, end up ratio times the code width and still centered. For example, src 420
        // wide, logo 100 and ratio 0.2 give a factor of 0.84 and an 84 px logo.
        val scaleFactor = srcWidth * ratio / logoWidth
        // Drawing goes into a new bitmap of src's size, leaving src untouched; a drawing failure
        // returns null.
        var bitmap: Bitmap? = Bitmap.createBitmap(srcWidth, srcHeight, ARGB_8888)
        try {
            val canvas = bitmap?.let { Canvas(it) }
            canvas?.drawBitmap(src, 0f, 0f, null)
            canvas?.scale(scaleFactor, scaleFactor, srcWidth / 2f, srcHeight / 2f)
            canvas?.drawBitmap(
                logo,
                (srcWidth - logoWidth) / 2f,
                (srcHeight - logoHeight) / 2f,
                null
            )
            canvas?.save()
            canvas?.restore()
        } catch (e: Exception) {
            bitmap = null
        }
        return bitmap
    }

    /**
     * 向bm中心添加logo图片
     *
     * @param src          原图片
     * @param logo         logo图片
     * @param logoWidth    logo的缩放宽度
     * @param logoHeight   logo的缩放高度
     */
    private fun addLogo(
        src: Bitmap?,
        logo: Bitmap?,
        logoWidth: Int,
        logoHeight: Int
    ): Bitmap? {
        if (src == null) {
            return null
        }
        if (logo == null) {
            return src
        }
        //获取图片的宽高
        val srcWidth = src.width
        val srcHeight = src.height
        if (srcWidth == 0 || srcHeight == 0) {
            return null
        }
        if (logoWidth <= 0 || logoHeight <= 0) {
            return src
        }
        val scaleLogo: Bitmap
        try {
            // The logo is resized to exactly logoWidth by logoHeight, ignoring its own aspect
            // ratio; if the resize fails, src is returned without a logo.
            scaleLogo = Bitmap.createScaledBitmap(logo, logoWidth, logoHeight, true)
        } catch (e: Exception) {
            return src
        }

        var bitmap: Bitmap? = Bitmap.createBitmap(srcWidth, srcHeight, ARGB_8888)
        try {
            val canvas = bitmap?.let { Canvas(it) }
            canvas?.drawBitmap(src, 0f, 0f, null)
            // Half the size difference centers the resized logo; a logo larger than src gets
            // negative offsets and is clipped.
            canvas?.drawBitmap(
                scaleLogo,
                (srcWidth - logoWidth) / 2f,
                (srcHeight - logoHeight) / 2f,
                null
            )
            canvas?.save()
            canvas?.restore()
        } catch (e: Exception) {
            bitmap = null
        }

        return bitmap
    }
}
