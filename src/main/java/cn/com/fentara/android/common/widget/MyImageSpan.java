/*
 * An ImageSpan that centres its drawable vertically within a line of text. getSize reports the
 * span's width from the drawable's bounds and, when metrics are asked for, rewrites ascent and
 * descent around the font's height. draw then shifts the canvas so the image sits midway between
 * the line's top and bottom.
 */
package cn.com.fentara.android.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class MyImageSpan extends ImageSpan {

	public MyImageSpan(final Context context, final int resourceId) {
		super(context, resourceId);
	}
	
	@Override  
    public int getSize(final Paint paint, final CharSequence text,
			final int start, final int end, final Paint.FontMetricsInt fontMetricsInt) {  
        final Drawable drawable = getDrawable();  
        final Rect rect = drawable.getBounds();  
        if (fontMetricsInt != null) {  
        	final Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();  
        	// 获取字符的高度  
            final int fontHeight = (fmPaint.bottom - fmPaint.top);  
            // 获取图片的高度  
            final int drawHeigh = rect.bottom - rect.top;  
            // Example: an image 40 high and a font 32 high give plus1 20, plus2 8 and plus 12, so
            // the span claims 28 above the baseline and 12 below, 40 in all.
            final int plus1 = drawHeigh / 2;  
            final int plus2 = fontHeight / 4;  
            final int plus = plus1 - plus2;
            fontMetricsInt.ascent = -(plus1 + plus2);  
            fontMetricsInt.top = fontMetricsInt.ascent;  
            fontMetricsInt.bottom = plus;  
            fontMetricsInt.descent = plus;  
        }  
        // The right edge of the bounds counts as the width only when the bounds start at 0 on the
        // left.
        return rect.right;  
    }
	  
    @Override  
    public void draw(final Canvas canvas, final CharSequence text, final int start,
			final int end, final float x, final int top, final int y, final int bottom, final Paint paint) {  
        final Drawable b = getDrawable();  
        // Save and restore keep the translation from moving anything drawn after this span.
        canvas.save();  
        // 在行内垂直居中绘制图片  
        final int drawableHeigh = b.getBounds().bottom;  
        final int heigh = bottom - top;  
        // Example: a line from top 0 to bottom 50 with an image 40 high gives plus 5, so the image
        // is drawn 5 below the line top.
        final int plus = (heigh - drawableHeigh) / 2;  
        canvas.translate(x, top + plus);  
        b.draw(canvas);  
        canvas.restore();  
    }  
}
