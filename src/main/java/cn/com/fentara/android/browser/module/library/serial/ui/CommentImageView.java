/*
 * Rounded-corner image tile of fixed size: every measure sets it to a third by a quarter of the
 * screen width less margin60, and setUpShader fills the corner paint with either a centre-cropped
 * or a stretched copy of the drawable, chosen by the inherited scaleType.
 */
package cn.com.fentara.android.browser.module.library.serial.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.widget.CornerImageView;
import cn.com.fentara.android.common.config.Env;

public class CommentImageView extends CornerImageView {

    private int length;

    public CommentImageView(Context context) {
        super(context);
        init();
    }

    public CommentImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommentImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        length = Env.screenWidth - getResources().getDimensionPixelOffset(R.dimen.margin60);
    }

    @Override
    protected void setUpShader() {
        Drawable drawable = getDrawable();
        // With no drawable the paint keeps whatever shader it already had; a scaleType other than
        // 0 or 1 sets a null shader.
        if (drawable == null) {
            return;
        }
        Bitmap bitmap = drawableToBitamp(drawable);
        BitmapShader shader = null;
        // 0：居中裁剪，1：拉伸填充
        if (scaleType == 0) {
            shader = new BitmapShader(crop(bitmap), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        } else if (scaleType == 1) {
            bitmap = Bitmap.createScaledBitmap(bitmap, getWidth(), getHeight(), true);
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        }
        bitmapPaint.setShader(shader);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both specs are ignored after super runs; with a screen width of 1080 and a margin60 of
        // 180 the length is 900 and the tile 300 by 225.
        setMeasuredDimension(length / 3, length / 4);
    }

    /**
     * Cuts the largest centred region with the view's aspect ratio and scales it to the view size,
     * which must already be non-zero. An 800 by 400 bitmap in a 300 by 225 view is wider, so it
     * keeps height 400, takes width 533 from x 133, then scales to 300 by 225.
     */
    private Bitmap crop(Bitmap bitmap) {
        float viewAspectRatio = getWidth() * 1.0f / getHeight();
        float bitmapAspectRatio = bitmap.getWidth() * 1.0f / bitmap.getHeight();
        int x, y, width, height;
        if (bitmapAspectRatio > viewAspectRatio) {
            height = bitmap.getHeight();
            float realWidth = height * 1.0f / getHeight() * getWidth();
            width = (int) realWidth;
            x = (int) ((bitmap.getWidth() - realWidth) / 2);
            y = 0;
        } else {
            width = bitmap.getWidth();
            float realHeight = width * 1.0f / getWidth() * getHeight();
            height = (int) realHeight;
            y = (int) ((bitmap.getHeight() - realHeight) / 2);
            x = 0;
        }
        bitmap = Bitmap.createBitmap(bitmap, x, y, width, height);
        return Bitmap.createScaledBitmap(bitmap, getWidth(), getHeight(), true);
    }
}
