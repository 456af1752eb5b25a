/*
 * Adds an optional image badge to a text label. showNewTip flips the flag, sets or clears a
 * minimum width and asks for a redraw. onDraw lets the text draw first, then paints the badge over
 * it against the right edge, after resizeBitmap scales it to a fixed size.
 */
package cn.com.fentara.android.browser.module.library.serial;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.Res;

public class NewTipsTextView extends AppCompatTextView {
    public NewTipsTextView(Context context) {
        super(context);
        init();
    }

    public NewTipsTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NewTipsTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Set only by showNewTip and read by onDraw to decide whether the badge is painted.
     */
    private boolean isShowTip;
    private Paint mPaint;
    private int dpLeft;
    private int dpTop;
    private int dp30;

    private void init() {
        mPaint = new Paint();
        dpTop = Res.dp2px(7);
        dp30 = Res.dp2px(30);
    }

    public void showNewTip(boolean isShowTip) {
        Log.d("智能实测页", "showNewTip--isShowTip: " + isShowTip);
        // Calling again with the current value does nothing and triggers no redraw.
        if (this.isShowTip != isShowTip) {
            this.isShowTip = isShowTip;
			if(isShowTip){
				setMinWidth(Res.dp2px(94));
			}else{
				setMinWidth(0);
			}
            // postInvalidate is used rather than invalidate, so this may also be called off the UI
            // thread.
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isShowTip) {
            try {
                // Drawn after super.onDraw so the badge lies on top of the text. The x position is
                // getWidth() minus the badge width, which puts the badge's right edge on the
                // view's right edge. Any exception from loading or scaling is swallowed, and the
                // view is then shown without the badge.
                canvas.drawBitmap(resizeBitmap(Res.getBitmap(R.drawable.icon_atlas_new), dp30, Res.dp2px(12)), dpLeft = getWidth() - dp30, dpTop, mPaint);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 图片的缩放方法
     * <p>
     * * @param bgimage   ：源图片资源
     * * @param newWidth  ：缩放后宽度
     * * @param newHeight ：缩放后高度
     */
    public Bitmap resizeBitmap(Bitmap bgimage, int newWidth, int newHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        // Each axis is scaled on its own. For example, a 60 x 24 source asked for 30 x 12 gives
        // factors 0.5 and 0.5, but targets that don't match the source ratio distort it.
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width,
                (int) height, matrix, true);
        return bitmap;
    }
}
