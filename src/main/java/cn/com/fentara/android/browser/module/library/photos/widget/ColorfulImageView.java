/*
 * An ImageView that can swap its normal picture for a full-size gradient mask built from one
 * color. Calling drawMetalColor stores the color, creates the paint and sets a flag, and from then
 * on onDraw paints only the gradient rectangle. Setting a new drawable clears the flag, so the
 * picture is drawn again.
 */
package cn.com.fentara.android.browser.module.library.photos.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 用于添加遮罩效果的图片
 */
public class ColorfulImageView extends ImageView {

    private Paint paint;
    private int color;
    private boolean isDrawMetalColor;

    public ColorfulImageView(Context context) {
        super(context);
    }

    public ColorfulImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ColorfulImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // While the flag is set, super.onDraw is skipped, so the picture is not drawn under the
        // mask.
        if(isDrawMetalColor){
            drawMetalColorRect(canvas);
        }else {
            super.onDraw(canvas);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        isDrawMetalColor = false;
    }

    /**
     * 画一个带渐变色的遮罩
     * @param canvas
     */
    private void drawMetalColorRect(Canvas canvas) {
        if(getMeasuredWidth() == 0){
            return;
        }
        // Same RGB with alpha scaled to 60 percent and truncated, e.g. alpha 255 becomes 153.
        int trColor = Color.argb((int)(Color.alpha(color)*0.6),Color.red(color),Color.green(color),Color.blue(color));
        // The gradient runs left to right: the faded color at x=0, white at 35 percent of the
        // width, the full color at the right edge. CLAMP repeats the end colors past the edges.
        LinearGradient shader = new LinearGradient(0, 0, getMeasuredWidth(), 0,
                new int[] {trColor,Color.WHITE,color },
                new float[] {0f,0.35f, 1.0f }, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(),
                paint);
    }

    /**
     * 画遮罩
     * @param color
     */
    public void drawMetalColor(int color){
        // Nothing here calls invalidate, so the mask shows on the next redraw.
        isDrawMetalColor = true;
        this.color = color;

        paint = new Paint();
    }
}
