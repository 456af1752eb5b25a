/*
 * An ImageSpan whose draw centres the drawable on the text's ascent-to-descent box, using the font
 * metrics of the paint.
 */
package cn.com.fentara.android.browser.module.library.comparison;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Drawable d) {
        super(d);
    }


    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top,
                     int y, int bottom, Paint paint) {

        Drawable mDrawable;
        mDrawable = getDrawable();
        canvas.save();
        int transY = 0;
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();

        // center the drawable vertically on the text line
        transY = ((y + fm.descent + y + fm.ascent) / 2
                - mDrawable.getBounds().bottom / 2);

        // Example: baseline y 100, ascent -30 and descent 8 give a midpoint of (108 + 70) / 2 =
        // 89; a drawable with bounds bottom 20 is shifted up by 10, so it spans 79 to 99.
        canvas.translate(x, transY);
        mDrawable.draw(canvas);
        canvas.restore();
    }

}
