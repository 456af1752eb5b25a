/*
 * Turns an Android View into a Bitmap and builds QR code bitmaps, optionally with a logo in the
 * centre. The suspend createBitmapFromView switches to the main thread and wraps the callback
 * version, which measures, lays out and draws the view before it returns. Every QR overload ends
 * in getQrcodeBitmapImpl, where CodeUtils encodes the text as UTF-8 with high error correction and
 * no margin, and any failure gives null.
 */
package cn.com.dalbelia.android.browser.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.view.drawToBitmap
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.king.zxing.util.CodeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

object PostHelper {

    const val DEFAULT_QRCODE_URL =
        "https://www1.autosite.example/zt/gz202012/openinstall/wap/wap-openinstall_channel.html?channelCode=320"

    /**
     * The callback variant calls back before it returns, so the continuation is resumed within
     * that call with the bitmap or null.
     */
    suspend fun createBitmapFromView(
        view: View,
        desiredWidth: Int = WRAP_CONTENT,
        desiredHeight: Int = WRAP_CONTENT
    ): Bitmap? {
        // A View must be measured, laid out and drawn on the main thread, so the conversion runs
        // there whatever dispatcher the caller is on.
        return withContext(Dispatchers.Main) {
            suspendCancellableCoroutine { continuation ->
                createBitmapFromView(
                    view,
                    desiredWidth,
                    desiredHeight,
                    object : BitmapCallback {
                        override fun callback(bitmap: Bitmap?) {
                            continuation.resume(bitmap)
                        }
                    })
            }
        }
    }

    /**
     * Each size is either WRAP_CONTENT, so the view picks it, or an exact pixel count. For
     * example, desiredWidth 300 with a WRAP_CONTENT height measures the view at exactly 300 wide
     * and as tall as it wants, then draws a bitmap of 300 by measuredHeight.
     */
    @JvmStatic
    fun createBitmapFromView(
        view: View,
        desiredWidth: Int = WRAP_CONTENT,
        desiredHeight: Int = WRAP_CONTENT,
        callback: BitmapCallback
    ) {
        val widthMeasureSpec = if (desiredWidth == WRAP_CONTENT) {
            // UNSPECIFIED with size 0 sets no limit, so the measured size is the view's natural
            // content size.
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        } else {
            View.MeasureSpec.makeMeasureSpec(desiredWidth, View.MeasureSpec.EXACTLY)
        }
        val heightMeasureSpec = if (desiredHeight == WRAP_CONTENT) {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        } else {
            View.MeasureSpec.makeMeasureSpec(desiredHeight, View.MeasureSpec.EXACTLY)
        }
        view.measure(widthMeasureSpec, heightMeasureSpec)
        val bitmapW = if (desiredWidth == WRAP_CONTENT) {
            view.measuredWidth
        } else {
            desiredWidth
        }
        val bitmapH = if (desiredHeight == WRAP_CONTENT) {
            view.measuredHeight
        } else {
            desiredHeight
        }
        // A view that measures to 0 in either dimension reports null instead of drawing an empty
        // bitmap.
        if (bitmapW > 0 && bitmapH > 0) {
            // drawToBitmap needs a laid-out view and uses its bounds, so this step gives even a
            // detached view a size at the origin.
            view.layout(0, 0, bitmapW, bitmapH)
            val bitmap = view.drawToBitmap()
            callback.callback(bitmap)
        } else {
            callback.callback(null)
        }
    }

    @JvmStatic
    fun getQrcodeBitmapWithCenterLogo(
        context: Context,
        url: String,
        heightPx: Int,
        centerLogoBitmap: Bitmap? = null,
        radio: Float = 0.2f,
        codeColor: Int = Color.BLACK
    ): Bitmap? {
        // Without a caller logo, the drawable img_share_app_icon is decoded and used as the centre
        // image.
        val bitmap: Bitmap = centerLogoBitmap ?: BitmapFactory.decodeResource(
            context.resources,
            R.drawable.img_share_app_icon
        )
        return getQrcodeBitmapImpl(url, heightPx, bitmap, radio, codeColor)
    }

    @JvmStatic
    fun getQrcodeBitmap(
        context: Context,
        url: String,
        heightPx: Int,
        radio: Float = 0.2f,
        codeColor: Int = Color.BLACK
    ): Bitmap? {
        return getQrcodeBitmapImpl(url, heightPx, null, radio, codeColor)
    }

    @JvmStatic
    fun getQrcodeBitmap(
        context: Context,
        url: String,
        heightPx: Int
    ): Bitmap? {
        return getQrcodeBitmap(context, url, heightPx, 0.2f, Color.BLACK)
    }

    @JvmStatic
    fun getQrcodeBitmap(
        context: Context,
        url: String,
        heightPx: Int,
        radio: Float
    ): Bitmap? {
        return getQrcodeBitmap(context, url, heightPx, radio, Color.BLACK)
    }

    @JvmStatic
    fun getQrcodeBitmapWithCenterLogo(
        context: Context,
        url: String,
        heightPx: Int
    ): Bitmap? {
        return getQrcodeBitmapWithCenterLogo(context, url, heightPx, null, 0.2f, Color.BLACK)
    }

    @JvmStatic
    fun getQrcodeBitmapWithCenterLogo(
        context: Context,
        url: String,
        heightPx: Int,
        centerLogoBitmap: Bitmap?
    ): Bitmap? {
        return getQrcodeBitmapWithCenterLogo(
            context,
            url,
            heightPx,
            centerLogoBitmap,
            0.2f,
            Color.BLACK
        )
    }

    @JvmStatic
    fun getQrcodeBitmapWithCenterLogo(
        context: Context,
        url: String,
        heightPx: Int,
        centerLogoBitmap: Bitmap?,
        radio: Float
    ): Bitmap? {
        return getQrcodeBitmapWithCenterLogo(
            context,
            url,
            heightPx,
            centerLogoBitmap,
            radio,
            Color.BLACK
        )
    }

    @JvmStatic
    private fun getQrcodeBitmapImpl(
        url: String,
        heightPx: Int,
        logo: Bitmap?,
        radio: Float,
        codeColor: Int
    ) = try {
        // Error correction H keeps the code readable while the centre logo covers part of it, and
        // MARGIN 0 drops the white border so the code reaches the bitmap edge.
        CodeUtils.createQRCode(
            url,
            heightPx,
            logo,
            radio,
            mapOf(
                EncodeHintType.CHARACTER_SET to "utf-8",
                EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,
                EncodeHintType.MARGIN to 0
            ),
            codeColor
        )
    } catch (t: Throwable) {
        // Any Throwable from encoding, errors included, becomes null.
        null
    }

}
