/*
 * Draws a banner page indicator as a row of bitmaps, one per page, with a different bitmap for the
 * current page. The two bitmaps come either from resource ids passed in code or from the
 * DrawableIndicator styleable attributes, which DrawableToBitmap turns into bitmaps. onMeasure and
 * onDraw both work from these bitmaps and from the page count, current position and spacing in the
 * inherited config, so the measured width matches the drawn row. onMeasure keeps the default size
 * when there are fewer than two pages, and onDraw also draws nothing in that case.
 */
package cn.com.fentara.android.browser.module.home.bbs.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;

import com.youth.banner.R;
import com.youth.banner.indicator.BaseIndicator;

public class DrawableIndicator extends BaseIndicator {
    private int minSpace;
    private Bitmap normalBitmap;
    private Bitmap selectedBitmap;


    /**
     * Decodes both resources straight to bitmaps and reads no XML attributes.
     */
    public DrawableIndicator(Context context, int normalDrawableRes, int selectedDrawableRes) {
        super(context);

        normalBitmap = BitmapFactory.decodeResource(getResources(), normalDrawableRes);
        selectedBitmap = BitmapFactory.decodeResource(getResources(), selectedDrawableRes);
    }

    public DrawableIndicator(Context context) {
        this(context, null);
    }

    public DrawableIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Index 0 is read as the normal drawable and index 1 as the selected one. A missing
        // attribute leaves that bitmap null, and onDraw then draws nothing.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrawableIndicator);
        if (typedArray != null) {
            Drawable normalDrawable = typedArray.getDrawable(0);
            Drawable selectedDrawable = typedArray.getDrawable(1);
            normalBitmap = normalDrawable == null ? null : DrawableToBitmap(normalDrawable);
            selectedBitmap = selectedDrawable == null ? null : DrawableToBitmap(selectedDrawable);
            // Hands the attribute array back once both drawables are read, so it must not be used
            // after this line.
            typedArray.recycle();
        }

    }

    /**
     * Drawable转为Bitmap
     */
    public Bitmap DrawableToBitmap(Drawable drawable) {
        // The bitmap takes the drawable's intrinsic size, so a 24 by 12 drawable gives a 24 by 12
        // bitmap. The drawable needs a positive intrinsic size, because a drawable without one
        // reports -1 and createBitmap throws on sizes that are not positive.
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // setBounds must come before draw. Default bounds are empty, so without it the drawable
        // paints nothing and the bitmap stays blank.
        drawable.setBounds(0, 0, width, height);

        // Keeps an alpha channel only when the drawable may be translucent. A fully opaque
        // drawable gets the smaller 16-bit RGB_565 format.
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                drawable.getOpacity() != PixelFormat.OPAQUE ?
                        Bitmap.Config.ARGB_8888 :
                        Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Reads the page count from the inherited config, which is the same source onDraw uses.
        int count = config.getIndicatorSize();
        if (count <= 1)
            return;//就一个指示器

        // Width is one selected width, (count - 1) normal widths and (count - 1) gaps. For example, 4 items 20 wide with
        // spacing 10 give 80 + 30 = 110. Height is the taller of the two bitmaps.
        setMeasuredDimension(
                normalBitmap.getWidth() * (count - 1) + selectedBitmap.getWidth() + (count - 1) * config.getIndicatorSpace(),
                Math.max(normalBitmap.getHeight(), selectedBitmap.getHeight()));
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Uses the same count as onMeasure, so the measured width and the drawn width rest on the
        // same inputs.
        int count = config.getIndicatorSize();
        Log.d("指示器","onDraw:---> count:"+count);
        // Also stops when either bitmap is null, for example when an XML attribute was left unset.
        if (count <= 1 || normalBitmap == null || selectedBitmap == null)
            return;

        Log.d("指示器","onDraw:---> normalBitmap:"+normalBitmap+"  selectedBitmap:"+selectedBitmap);

        // The x position of the next bitmap. Each step adds the width of the bitmap just drawn
        // plus the spacing, so a wider selected bitmap does not overlap its neighbours. For 3
        // pages with normal width 20, selected width 30, spacing 10 and page 1 current, the
        // bitmaps start at 0, 30 and 70.
        float left = 0;

        for (int i = 0; i < count; i++) {

            // Compares by index, so one bitmap is drawn as selected when the current position lies
            // in 0 to count - 1, and none is when it lies outside that range.
            if (config.getCurrentPosition() == i) {
                //绘制选中的
                canvas.drawBitmap(selectedBitmap, left, 0, mPaint);
                left += selectedBitmap.getWidth() + config.getIndicatorSpace();
            } else {
                canvas.drawBitmap(normalBitmap, left, 0, mPaint);
                left += normalBitmap.getWidth() + config.getIndicatorSpace();
            }

        }
    }


}
