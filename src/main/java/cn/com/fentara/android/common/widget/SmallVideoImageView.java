/*
 * A portrait image view whose height is always its width times 1280/720. If the drawable's
 * intrinsic width divided by its height plus twice the radius is over 0.5625, onDraw fills the
 * view black and draws the image at full width, centred vertically, through a BitmapShader.
 * Otherwise the normal ImageView drawing runs. onDraw calls setUpShader first, because that call
 * refreshes drawableRectF, which the ratio test then reads.
 */
package cn.com.fentara.android.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import cn.com.fentara.android.browser.utils.DisplayUtils;

/**
 * 超过 指定宽高比时 展示黑色背景 的 ImageView.
 *
 */

public class SmallVideoImageView extends AppCompatImageView {

    //用来绘制Bitmap的画笔
    private final Paint bitmapPaint = new Paint();
    //用来绘制背景的画笔
    private final Paint backgroundPaint = new Paint();

    public SmallVideoImageView(Context context) {
        super(context);
        init();
    }

    public SmallVideoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SmallVideoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private int radius;

    private void init() {
        // Five dp in pixels. It is added twice to the drawable height in the ratio test and sizes
        // the black square drawn over the bottom-right corner.
        radius = DisplayUtils.dp2px(5f);

        //开启抗锯齿
        bitmapPaint.setAntiAlias(true);
        //背景颜色 为 黑色
        backgroundPaint.setColor(Color.BLACK);
        //开启抗锯齿
        backgroundPaint.setAntiAlias(true);
    }

    //ImageView的矩形
    private RectF rectF;

    /**
     * The height spec is ignored: a width of 720 gives 1280, and 1080 gives 1920. rectF is rebuilt
     * here, so it stays null until the first measure.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //获取宽度 为 ImageView 的宽度
        int make = MeasureSpec.getSize(widthMeasureSpec);
        //计算高度
        int height = (int) Math.ceil(make * 1280f / 720f);
        //创建矩形
        rectF = new RectF(0, 0, make, height);
        //设置ImageView的最终宽高
        setMeasuredDimension(make, height);
    }

    private RectF drawableRectF;

    @Override
    protected void onDraw(Canvas canvas) {
        //获取Drawable
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        //设置好着色器
        setUpShader();

        //判断是否 需要 展示黑色背景
        if (drawableRectF.width() / (drawableRectF.height() + radius * 2) > 0.5625F) {

            //展示黑色背景
            canvas.drawRect(rectF, backgroundPaint);

            //覆盖右下角的区域
            canvas.drawRect(rectF.right - radius, rectF.bottom - radius, rectF.right, rectF.bottom, backgroundPaint);

            //保存下canvas的状态
            canvas.save();

            //移动canvas到 垂直居中的位置
            float drawHeight = drawableRectF.height() * rectF.width() / drawableRectF.width();
            // Example: in a 1080x1920 view, a 1000x800 image gives drawHeight 864 and an offset of
            // 960 - 432 = 528.
            canvas.translate(0, rectF.height() / 2 - drawHeight / 2);

            //绘制图片
            canvas.drawRect(new RectF(0, 0, rectF.right, drawHeight), bitmapPaint);
            // Undoes the translate so later drawing on this canvas starts from the origin.
            canvas.restore();
        } else {
            // Narrow drawables use the ImageView's own scaling. The shader built above goes unused
            // here.
            super.onDraw(canvas);
        }

    }


    /**
     * 根据当前 Drawable 设置 Bitmap 着色器
     */
    protected void setUpShader() {
        Drawable drawable = getDrawable();

        if (drawable == null) {
            return;
        }

        Bitmap bitmap = drawableToBitamp(drawable);
        // Create the shader
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Before the first measure, the shader stays unscaled.
        if (rectF != null) {
            Matrix matrix = new Matrix();
            // Example: a 1080-wide view and a 1000-wide bitmap give 1.08, so one bitmap row spans
            // the view width and matches drawHeight.
            float scale = rectF.width() / bitmap.getWidth();
            matrix.setScale(scale, scale);
            shader.setLocalMatrix(matrix);
        }
        bitmapPaint.setShader(shader);
    }


    /**
     * Convert the drawable into the bitmap
     */
    private Bitmap drawableToBitamp(Drawable drawable) {
        // Set before either branch returns, so each call records the current drawable's intrinsic
        // size.
        drawableRectF = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            return bitmapDrawable.getBitmap();
        }
        else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas bitmapCanvas = new Canvas(bitmap);
            // The bounds are saved and restored so rasterising does not move the drawable within
            // the view.
            Rect oldBounds = drawable.copyBounds();
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            drawable.draw(bitmapCanvas);
            drawable.setBounds(oldBounds);
        }
        return bitmap;
    }

}
