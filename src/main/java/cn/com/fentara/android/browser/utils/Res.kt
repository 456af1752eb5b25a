package cn.com.fentara.android.browser.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import cn.com.fentara.android.browser.FentaraBrowser
import cn.com.fentara.android.browser.arch.ContextHelper

/**
 * Resource and screen size helpers that work from the application context, so callers need no
 * context of their own.
 */
object Res {

    /** The application context: the Application's static one, else the one ContextHelper holds. */
    private val context: Context
        get() = FentaraBrowser.context ?: ContextHelper.application

    @JvmStatic
    fun getResources(): Resources = context.resources

    @JvmStatic
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    @JvmStatic
    fun getDrawable(@DrawableRes id: Int): Drawable = ContextCompat.getDrawable(context, id)
        ?: throw Resources.NotFoundException("drawable #0x" + Integer.toHexString(id))

    @JvmStatic
    fun getString(@StringRes id: Int): String = context.getString(id)

    @JvmStatic
    fun getString(@StringRes id: Int, vararg formatArgs: Any?): String = context.getString(id, *formatArgs)

    /** Decodes a bitmap resource; a vector or colour drawable is drawn into a new bitmap. */
    @JvmStatic
    fun getBitmap(@DrawableRes id: Int): Bitmap {
        val bitmap = BitmapFactory.decodeResource(getResources(), id)
        if (bitmap != null) return bitmap
        val drawable = getDrawable(id)
        if (drawable is BitmapDrawable) return drawable.bitmap
        val w = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1
        val h = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1
        val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        drawable.setBounds(0, 0, w, h)
        drawable.draw(canvas)
        return out
    }

    @JvmStatic
    fun dp2px(dp: Float): Int {
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().displayMetrics)
        return (px + if (px >= 0) 0.5f else -0.5f).toInt()
    }

    @JvmStatic
    fun dp2px(dp: Int): Int = dp2px(dp.toFloat())

    @JvmStatic
    fun dp2px(dp: Double): Int = dp2px(dp.toFloat())

    /** Width of the app window in pixels. */
    @JvmStatic
    fun getScreenWidth(): Int = getResources().displayMetrics.widthPixels

    /** Width in pixels of the window of the given context (the app window when it is null). */
    @JvmStatic
    fun getScreenWidth(context: Context?): Int =
        (context?.resources ?: getResources()).displayMetrics.widthPixels

    /** Height of the app window in pixels (without the system bars that the window leaves out). */
    @JvmStatic
    fun getScreenHeight(): Int = getResources().displayMetrics.heightPixels

    /** Width and height of the app window in pixels. */
    @JvmStatic
    fun getScreenHW(): Pair<Int, Int> = Pair(getScreenWidth(), getScreenHeight())

    /** Physical size of the display, system bars included. */
    private fun getRealSize(): Point {
        val point = Point()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        if (wm != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val bounds = wm.maximumWindowMetrics.bounds
                point.set(bounds.width(), bounds.height())
            } else {
                @Suppress("DEPRECATION")
                wm.defaultDisplay.getRealSize(point)
            }
        }
        if (point.x <= 0 || point.y <= 0) {
            point.set(getScreenWidth(), getScreenHeight())
        }
        return point
    }

    @JvmStatic
    fun getRealScreenWidth(): Int = getRealSize().x

    @JvmStatic
    fun getRealScreenHeight(): Int = getRealSize().y

    /** Status bar height in pixels, from the system dimension; 24dp when the system has none. */
    @JvmStatic
    fun getStatusBarHeight(): Int {
        val res = getResources()
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        if (id > 0) {
            val h = res.getDimensionPixelSize(id)
            if (h > 0) return h
        }
        return dp2px(24f)
    }

    /** Same as [getStatusBarHeight], for property-style callers. */
    val statusBarHeight: Int
        @JvmName("statusBarHeightValue")
        get() = getStatusBarHeight()
}
