package cn.com.fentara.android.common.screenshot

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View

import cn.com.fentara.android.browser.R
import cn.com.fentara.android.browser.utils.DeviceUtils
import cn.com.fentara.android.browser.utils.Res

/**
 * 截屏编辑形成bitmap
 */
object ScreenShotBitmapUtil {

    /**
     * 复制第二个bitmap到第一个，整体作为新的bitmap返回
     * @param srcBmp Bitmap?
     * @return Bitmap?
     */
    fun concatBitmap(
        context: Context,
        srcBmp: Bitmap?
    ): Bitmap? {
        // Draws the code image, scaled to the screenshot width, under the screenshot. The image
        // starts where the nav bar strip begins, so it covers that strip.
        val drawbleSecond = Res.getDrawable(R.drawable.screen_shot_share_code)
        val secondBitmap: Bitmap = drawableToBitmap(drawbleSecond) ?: return null
        var navHeight = ScreenUtil.getHeightWithNav(context) - ScreenUtil.getHeightWithoutNav(context)
        Log.d("ScreenShotBitmapUtil", "navHeight $navHeight")
        // A negative difference is clamped so the output never grows by a phantom nav height.
        if (navHeight < 0) {
            navHeight = 0
        }
        if (srcBmp == null) {
            Log.e("ScreenShotBitmapUtil", "srcBmp null")
            return null
        }
        //根据宽度，计算二维码缩放之后的高度
        val scale = secondBitmap.width * 1.0 / srcBmp.width
        // The code height is scaled to the screenshot width. Example: a 540x200 code on a
        // 1080-wide screenshot gives scale 0.5 and height 400.
        val secondHeight = (secondBitmap.height / scale).toInt()
        //生成新的bitmap
        val matrix = Matrix()
        val scale2 = srcBmp.width * 1.0f / secondBitmap.width
        matrix.postScale(scale2, scale2)
        //进行计算
        Log.d("ScreenShotBitmapUtil", "scale $scale2")
        val resizeBmp = Bitmap.createBitmap(
            secondBitmap,
            0,
            0,
            secondBitmap.width,
            secondBitmap.height,
            matrix,
            true
        )
        Log.d("ScreenShotBitmapUtil", "secondBitmap width ${resizeBmp.width} height ${resizeBmp.height}")
        //创建一个空的bitmap
        val creBmp = Bitmap.createBitmap(
            srcBmp.width,
            srcBmp.height - (navHeight / (ScreenUtil.getDisplayWidth(context as Activity) * 1.0 / srcBmp.width)).toInt() + secondHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas()
        canvas.setBitmap(creBmp)
        canvas.drawBitmap(srcBmp, 0f, 0f, null)
        //做一下兼容，绘制位置不要直接用resizeBmp.height
        val navSale = ScreenUtil.getDisplayWidth(context as Activity) * 1.0 / srcBmp.width
        // navSale converts nav height from display pixels to bitmap pixels. Example: display width
        // 1080 and bitmap width 540 give 2, so a 120px nav bar moves top up by 60.
        val top = srcBmp.height.toFloat() - (navHeight / navSale).toInt()
        Log.d("ScreenShotBitmapUtil", "navRatio $navSale top $top")
        canvas.drawBitmap(resizeBmp, 0f, top, null)
        resizeBmp.recycle()
        return creBmp
    }

    /**
     * 复制第二个bitmap到第一个，整体作为新的bitmap返回
     * @param filePath String? 截图文件路径
     * @return Bitmap?
     */
    fun concatBitmap(
        context: Context,
        filePath: String?
    ): Bitmap? {
        val drawbleSecond = Res.getDrawable(R.drawable.screen_shot_share_code)
        val secondBitmap: Bitmap = drawableToBitmap(drawbleSecond) ?: return null
        var navHeight = ScreenUtil.getHeightWithNav(context) - ScreenUtil.getHeightWithoutNav(context)
        Log.d("ScreenShotBitmapUtil", "navHeight $navHeight")
        if (navHeight < 0) {
            navHeight = 0
        }
        //先进行一次解码，判断文件是否超过限制
        val opt = BitmapFactory.Options()
        // This first pass reads only the dimensions; no pixels are allocated.
        opt.inJustDecodeBounds = true
        opt.inPreferredConfig = Bitmap.Config.ARGB_8888
        BitmapFactory.decodeFile(filePath, opt)
        val originBmpWidth = opt.outWidth
        var scal = 1
        // The sample size doubles until the sampled pixel count, without nav rows, is at most
        // 1048576. Example: 1080x2340 with nav 0 gives 2527200 at 1, then 631800 at 2, so 2.
        while (originBmpWidth / scal * (opt.outHeight - navHeight) / scal > 1048576) {
            scal *= 2
        }
        Log.d("ScreenShotBitmapUtil", "sampleSize $scal")
        // High-performance devices always decode at full size, even past the limit.
        if ((DeviceUtils.isHighPerformanceDevice() && scal >= 2)) {
            //高性能机器
            scal = 1
        }
        Log.d("ScreenShotBitmapUtil", "sampleSize after change $scal")
        opt.inSampleSize = scal
        opt.inJustDecodeBounds = false
        // An unreadable path yields null here, which returns below.
        val srcBmp = BitmapFactory.decodeFile(filePath, opt)
        if (srcBmp == null) {
            Log.e("ScreenShotBitmapUtil", "srcBmp null")
            return null
        }
        //根据宽度，计算二维码缩放之后的高度
        val scale = secondBitmap.width * 1.0 / srcBmp.width
        val secondHeight = (secondBitmap.height / scale).toInt()
        //生成新的bitmap
        val matrix = Matrix()
        val scale2 = srcBmp.width * 1.0f / secondBitmap.width
        matrix.postScale(scale2, scale2)
        //进行计算
        Log.d("ScreenShotBitmapUtil", "scale $scale2")
        val resizeBmp = Bitmap.createBitmap(
            secondBitmap,
            0,
            0,
            secondBitmap.width,
            secondBitmap.height,
            matrix,
            true
        )
        Log.d("ScreenShotBitmapUtil", "secondBitmap width ${resizeBmp.width} height ${resizeBmp.height}")
        //创建一个空的bitmap
        val creBmp = Bitmap.createBitmap(
            srcBmp.width,
            srcBmp.height - navHeight / scal + secondHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas()
        canvas.setBitmap(creBmp)
        canvas.drawBitmap(srcBmp, 0f, 0f, null)
        //做一下兼容，绘制位置不要直接用resizeBmp.height
        val navSale = ScreenUtil.getDisplayWidth(context as Activity) * 1.0 / srcBmp.width
        val top = srcBmp.height.toFloat() - (navHeight / navSale).toInt()
        Log.d("ScreenShotBitmapUtil", "navRatio $navSale top $top")
        canvas.drawBitmap(resizeBmp, 0f, top, null)
        resizeBmp.recycle()
        return creBmp
    }

    /**
     * 根据控件获取到的宽度，生成第二个图片的高度，因为要保证两个图片比例一致
     * @param width Int 控件宽度
     * @return Int
     */
    fun getHeightForCodeBitmap(width: Int): Int {
        // Returns the code image height scaled to width, or 0 if the drawable yields no bitmap.
        // Example: width 1080 on a 540x200 code gives about 400.
        val drawbleSecond = Res.getDrawable(R.drawable.screen_shot_share_code)
        val secondBitmap: Bitmap = drawableToBitmap(drawbleSecond) ?: return 0
        Log.d("ScreenShotBitmapUtil", "secondBitmap width ${secondBitmap.width} height ${secondBitmap.height}")
        //生成新的bitmap
        val matrix = Matrix()
        val scale = width * 1.0f / secondBitmap.width
        matrix.postScale(scale, scale)
        //进行计算
        val resizeBmp = Bitmap.createBitmap(
            secondBitmap,
            0,
            0,
            secondBitmap.width,
            secondBitmap.height,
            matrix,
            true
        )
        return resizeBmp.height
    }

    //Drawable转Bitmap
    fun drawableToBitmap(drawable: Drawable): Bitmap? {
        // A BitmapDrawable returns its own bitmap, not a copy.
        return if (drawable is BitmapDrawable) {
            val bd = drawable
            bd.bitmap
        } else {
            // Other drawables need a positive intrinsic size, or createBitmap throws.
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            bitmap
        }
    }

    /** 根据View生成bitmap
     *
     * @param view View
     * @return Bitmap?
     */
    fun getBitmapFromView(view: View, width: Int, height: Int): Bitmap? {
        // A width or height of zero or less makes createBitmap throw, so null is returned. If only
        // the draw throws, the allocated bitmap is still returned.
        var bmp: Bitmap? = null
        try {
            bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val c = Canvas(bmp)
            view.draw(c)
        } catch (e: Exception) {
            Log.d("ScreenShotBitmapUtil", "ScreenShot getBitmapFromView Exception $e")
        }
        return bmp
    }
}
