/*
 * Draws a filled band 6 dp tall along the full width of the view's bottom edge, then lets the
 * normal text drawing paint over it, so the text appears with a strip beneath it.
 */
package cn.com.fentara.android.video.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import cn.com.fentara.android.browser.utils.dp2px

class AiVideoSummaryTitleTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(
            0f,
            height - dp2px(6).toFloat(),
            width.toFloat(),
            height.toFloat(),
            decorationPaint
        )
        // This runs after drawRect so the glyphs are painted on top of the band instead of being
        // covered by it.
        super.onDraw(canvas)
    }

    private val decorationPaint = Paint().apply {
        color = 0xffffe8cc.toInt()
        style = Paint.Style.FILL
    }
}
