/*
 * An ImageSpan that can force its image to a given pixel size and centers it vertically on the
 * surrounding text. getDrawable resizes the drawable's bounds on every access. Both getSize and
 * draw read those bounds, so the width and height given to a constructor decide the span's
 * advance, the line height it asks for and where the image is painted.
 */
package cn.com.fentara.android.community.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class IconImageSpan: ImageSpan {
    /**
     * Optional fixed size in pixels; null keeps the drawable's current bound width or height on
     * that axis.
     */
    private val width: Int?
    private val height: Int?

    @JvmOverloads
    constructor(
        context: Context,
        bitmap: Bitmap,
        verticalAlignment: Int = ALIGN_BOTTOM,
        width: Int? = null,
        height: Int? = null,
    ):super(context, bitmap, verticalAlignment) {
        this.width = width
        this.height = height
    }

    @JvmOverloads
    constructor(
        drawable: Drawable,
        verticalAlignment: Int = ALIGN_BOTTOM,
        width: Int? = null,
        height: Int? = null,
    ):super(drawable, verticalAlignment) {
        this.width = width
        this.height = height
    }

    @JvmOverloads
    constructor(
        context: Context,
        resourceId: Int,
        verticalAlignment: Int = ALIGN_BOTTOM,
        width: Int? = null,
        height: Int? = null,
    ):super(context, resourceId, verticalAlignment) {
        this.width = width
        this.height = height
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        val metrics = paint.fontMetricsInt
        // 图片在文字行内垂直居中
        val transY = ((y + metrics.descent + y + metrics.ascent) / 2) - drawable.bounds.bottom / 2

        canvas.save()
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {
        val rect = drawable.bounds
        val h = rect.height()  //图片高度
        val fontMetrics = paint.fontMetrics  //获取文本的度量值
        // centerY is relative to the baseline; with ascent -30, descent 10 and an image 20 high it
        // is -10, giving top and ascent -20 and bottom and descent 0, so the line metrics follow
        // the image rather than the font.
        val centerY = (fontMetrics.descent + fontMetrics.ascent) / 2
        if (fm != null) {
            fm.top = (centerY - h / 2).toInt()
            fm.ascent = fm.top
            fm.bottom = (centerY + h / 2).toInt()
            fm.descent = fm.bottom
        }
        // The right edge equals the width because getDrawable always places the left edge at 0.
        return rect.right
    }

    override fun getDrawable(): Drawable {
        val drawable = super.getDrawable()
        val bounds = drawable.bounds
        drawable.setBounds(0, 0, width ?: bounds.width(), height ?: bounds.height())
        return drawable
    }
}
