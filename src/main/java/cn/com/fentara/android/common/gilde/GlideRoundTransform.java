/*
 * Glide transformation that crops the source around its centre to the requested output aspect
 * ratio and paints the crop into a pooled or new ARGB_8888 bitmap clipped to a rounded rectangle.
 * The constructors convert corner radii from dp to pixels once. iTransform then rescales them by
 * the ratio of crop height to output height so the corners keep their size relative to the image.
 * roundCrop draws the whole source with the static radius on all four corners.
 */
package cn.com.fentara.android.common.gilde;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;

import cn.com.fentara.android.browser.utils.Res;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 设置圆角的图片
 */
public class GlideRoundTransform extends BitmapTransformation {

    /**
     * This field is static, so the one-argument constructor overwrites it for every instance, and
     * roundCrop reads it.
     */
    private static float radius = 8f;
    private float leftTop_radius;
    private float leftBottom_radius;
    private float rightTop_radius;
    private float rightBottom_radius;

    public GlideRoundTransform() {
        this(8);
    }

    public GlideRoundTransform(int dp) {
        Log.d("圆角工具", "GlideRoundTransform: ---->dp:" + dp);

        // Example: dp 8 at density 2.0 gives 16 px for all four corners and for the shared radius.
        leftTop_radius = leftBottom_radius = rightTop_radius = rightBottom_radius = radius = dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * 左侧两个角使用 lRadius，右侧两个角使用 rRadius（单位 dp）
     */
    public GlideRoundTransform(int lRadius, int rRadius) {

        Log.d("圆角工具", "GlideRoundTransform: ---->lRadius:" + lRadius + " rRadius:" + rRadius);

        lRadius = Res.dp2px(lRadius);
        rRadius = Res.dp2px(rRadius);

        leftTop_radius = leftBottom_radius = lRadius;
        rightTop_radius = rightBottom_radius = rRadius;
    }

    /**
     * Parameters run top-left, top-right, bottom-left, bottom-right, unlike the clockwise order
     * used for the path later.
     */
    public GlideRoundTransform(int ltRadius, int rtRadius, int lbRadius, int rbRadius) {

        Log.d("圆角工具", "GlideRoundTransform: ---->ltRadius:" + ltRadius + " rtRadius:" + rtRadius + " lbRadius:" + lbRadius + " rbRadius:" + rbRadius);

        leftTop_radius = Res.dp2px(ltRadius);
        leftBottom_radius = Res.dp2px(lbRadius);
        rightTop_radius = Res.dp2px(rtRadius);
        rightBottom_radius = Res.dp2px(rbRadius);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return iTransform(pool, toTransform, outWidth, outHeight);
    }


    //图片的宽高需要设置
    private Bitmap iTransform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        if (source == null) return source;

        int newWidth;
        int newHeight;

        // Wide output keeps the full source width and derives the height from the output ratio,
        // and if that is taller than the source, the full height is kept instead. Example: source
        // 1000×500 with output 400×100 gives a 1000×250 crop. Source 1000×200 with output 400×200
        // first gives a height of 500, which is too tall, so the crop becomes 400×200.
        if (outWidth > outHeight) {
            //宽图
            newWidth = source.getWidth();
            newHeight = (int) (source.getWidth() * ((float) outHeight / (float) outWidth));
            if (newHeight > source.getHeight()) {
                newHeight = source.getHeight();
                //高度不够，以高的基准来
                newWidth = (int) (newHeight * ((float) outWidth / (float) outHeight));
            }
        } else if (outWidth < outHeight) {
            //长图
            newWidth = (int) (source.getHeight() * ((float) outWidth / (float) outHeight));
            newHeight = source.getHeight();
            if (newWidth > source.getWidth()) {
                //宽度不够，以宽的基准来
                newWidth = source.getWidth();
                newHeight = (int) (newWidth * ((float) outHeight / (float) outWidth));
            }
        } else {
            //正方形
            newHeight = newWidth = Math.min(source.getWidth(), source.getHeight());
        }

        // Radii are in output pixels, and scaling by crop height over output height keeps them
        // proportional. For example, a 250-high crop for a 100-high output gives scale 2.5,
        // turning 16 px into 40 px.
        float scale = (float) newHeight / (float) outHeight;
        //圆角按比例缩放
        float leftTop = this.leftTop_radius * scale;
        float leftBottom = this.leftBottom_radius * scale;
        float rightTop = this.rightTop_radius * scale;
        float rightBottom = this.rightBottom_radius * scale;

        Bitmap bitmap = pool.get(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        final Paint paint = new Paint();
        final BitmapShader shader =
                new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        // Half the trimmed size on each axis keeps the crop centred. The 1000×250 crop of a
        // 1000×500 source gives dy 125, and translating the shader by -125 draws source rows 125
        // to 374.
        int dx = (source.getWidth() - newWidth) / 2;
        int dy = (source.getHeight() - newHeight) / 2;

        if (dx != 0 || dy != 0) {
            final Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);

        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        Path path = new Path();
        // 圆角的顺序为tl, tr, br, bl
        float[] rids = new float[8];
        // Each corner gets equal x and y radii, making it a circular arc.
        rids[0] = rids[1] = leftTop;
        rids[2] = rids[3] = rightTop;
        rids[4] = rids[5] = rightBottom;
        rids[6] = rids[7] = leftBottom;
        path.addRoundRect(rectF, rids, Path.Direction.CW);
        canvas.drawPath(path, paint);

        return bitmap;
    }

    private static Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // There is no cropping here: the full source size is kept and every corner uses the shared
        // static radius.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
