/*
 * Sizes a rounded-corner image view to a fixed 3:2 box derived from the screen width, and builds
 * the bitmap shader that the inherited bitmapPaint draws with. onMeasure ignores the measure specs
 * it is given. The setUpShader override turns the current drawable into a bitmap, then either
 * center-crops it through crop or stretches it to the view size, and installs the resulting
 * shader. Both shader paths read getWidth and getHeight, so they need the view to already have a
 * non-zero laid-out size.
 */
package cn.com.fentara.android.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.widget.CornerImageView;
import cn.com.fentara.android.common.config.Env;

/**
 * 车型图片加圆角
 */
public class MyCornerImageView extends CornerImageView {

    public MyCornerImageView(Context context) {
        super(context);
    }

    public MyCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measurement runs first, but its result is replaced below by a size that
        // depends only on the screen width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //车型条目图片容器，3*2的容器，宽为(屏幕宽 - 边距)的1/3
        int width = (Env.screenWidth - getResources().getDimensionPixelOffset(R.dimen.margin42)) / 3;
        // The height is two thirds of the width, using integer math. For example, a 1080 px screen
        // with a 120 px offset gives a width of 320 and a height of 213.
        int height = width * 2 / 3;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void setUpShader() {
        Drawable drawable = getDrawable();
        // With no drawable, bitmapPaint keeps whatever shader it already had.
        if (drawable == null) {
            return;
        }
        Bitmap bitmap = drawableToBitamp(drawable);
        BitmapShader shader = null;
        // 0: 居中裁剪, 1: 拉伸填充
        if (scaleType == 0) {
            shader = new BitmapShader(crop(bitmap), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        } else if (scaleType == 1) {
            // The bitmap is stretched to the exact view size, so its aspect ratio is not
            // preserved.
            Bitmap reSizeBitmap = Bitmap.createScaledBitmap(bitmap, getWidth(), getHeight(), true);
            shader = new BitmapShader(reSizeBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        }
        // If scaleType is neither 0 nor 1, shader is still null here, and the paint's shader is
        // cleared.
        bitmapPaint.setShader(shader);
    }

    private Bitmap crop(Bitmap bitmap) {
        // The method keeps the largest centered region whose aspect ratio matches the view, then
        // scales that region to the view size.
        float viewAspectRatio = 1.0F * getWidth() / getHeight();
        float bitmapAspectRatio = 1.0F * bitmap.getWidth() / bitmap.getHeight();
        // When the bitmap is wider than the view, the full height is kept and columns are trimmed
        // equally from both sides. For example, an 800x400 bitmap in a 300x200 view gives scale 2
        // and cropWidth 600, so x is 100 and a 600x400 slice is scaled down to 300x200.
        if (bitmapAspectRatio > viewAspectRatio) {
            float scale = 1.0F * bitmap.getHeight() / getHeight();
            float cropWidth = scale * getWidth();
            int x = (int) ((bitmap.getWidth() - cropWidth) / 2);
            int y = 0;
            Bitmap temp = Bitmap.createBitmap(bitmap, x, y, (int) cropWidth, bitmap.getHeight());
            Bitmap bitmap_new = Bitmap.createScaledBitmap(temp, getWidth(), getHeight(), true);
            // createScaledBitmap can hand back its input when the size already matches, so the
            // intermediate bitmap is recycled only when a separate copy was made.
            if (temp != bitmap_new) {
                temp.recycle();
            }
            return bitmap_new;

        } else {
            // When the bitmap is taller than the view, or has the same ratio, the full width is
            // kept and rows are trimmed equally from the top and bottom.
            float scale = 1.0F * bitmap.getWidth() / getWidth();
            float cropHeight = scale * getHeight();
            int x = 0;
            int y = (int) ((bitmap.getHeight() - cropHeight) / 2);
            Bitmap temp = Bitmap.createBitmap(bitmap, x, y, bitmap.getWidth(), (int) cropHeight);
            Bitmap bitmap_new = Bitmap.createScaledBitmap(temp, getWidth(), getHeight(), true);
            if (temp != bitmap_new) {
                temp.recycle();
            }
            return bitmap_new;
        }
    }
}
