/*
 * Replaces a run of text with the same characters drawn by a copied paint that can carry its own
 * sp size, colour and background fill, and shifts the text so its glyph box sits centred in the
 * line. getSize and draw both build that paint through getCustomTextPaint, so the width reserved
 * for the span matches the text drawn. A field left at -1 keeps the line paint's own value.
 */
package cn.com.fentara.android.common.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.fentara.android.browser.utils.DisplayUtils;

public class VerticalAlignTextSpan extends ReplacementSpan {

    /**
     * 文字大小（sp）
     */
    private int fontSizeSp = -1;

    /**
     * 文字颜色
     */
    private int color = -1;

    private int bgcolor = -1;


    public VerticalAlignTextSpan() {
    }

    public VerticalAlignTextSpan(int fontSizeSp, int color) {
        this.fontSizeSp = fontSizeSp;
        this.color = color;
    }

    public VerticalAlignTextSpan(int fontSizeSp, int color, int bgcolor) {
        this.fontSizeSp = fontSizeSp;
        this.color = color;
        this.bgcolor = bgcolor;
    }

    /**
     * 获取span的宽度
     */
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        return (int) getCustomTextPaint(paint).measureText(text, start, end);
    }

    /**
     * 绘制span的背景与文字，文字在行内垂直居中
     */
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        TextPaint customTextPaint = getCustomTextPaint(paint);
        Paint.FontMetricsInt fm = customTextPaint.getFontMetricsInt();
        // Glyph centre minus line centre, in integer math; e.g. y=40, ascent=-20, descent=6 gives
        // 33, and top=0, bottom=50 gives 25, so transY=8 and the baseline is drawn at 32.
        int transY = ((y + fm.ascent + y + fm.descent) / 2) - ((top + bottom) / 2);
        Log.d("VerticalAlignTextSpan", "offsetY-> " + transY);
        // Read before the same paint is recoloured for the background fill.
        int textColor = color != -1 ? color : customTextPaint.getColor();
        //绘制文字背景颜色
        if (bgcolor != -1) {
            customTextPaint.setColor(bgcolor);
            canvas.drawRect(x, top, x + getSize(customTextPaint, text, start, end, fm), bottom, customTextPaint);
        }

        //绘制文本
        customTextPaint.setColor(textColor);
        canvas.drawText(text, start, end, x, y - transY, customTextPaint);
    }

    /**
     * 获取使用自定义文字大小的画笔
     */
    private TextPaint getCustomTextPaint(Paint paint) {
        // A copy, so size and colour changes never reach the line's shared paint.
        TextPaint textPaint = new TextPaint(paint);
        if (fontSizeSp != -1) {
            textPaint.setTextSize(DisplayUtils.sp2px(fontSizeSp));
        }
        return textPaint;
    }
}
