/*
 * Draws a half-circle score gauge. A background semicircle is drawn first, then a colored arc
 * covering progress/total of its 180 degrees, then the progress number at the circle's center line
 * with a caption below it. The arc rectangle is rebuilt in layout, so onDraw depends on layout
 * having run first. The setters update the shared paints and return the view for chaining, and all
 * sizes are raw pixel values.
 */
package cn.com.fentara.android.browser.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.ColorInt;

/**
 * 半圆弧进度评分控件
 */
public class ScoreView extends View {

    // 总分
    private int total = 100;

    // 进度条宽度
    private float mArcWidth;

    // 圆弧的半径
    private float radius;

    //进度条底色
    private Paint mArcBgPaint;

    //文字
    private Paint mTextPaint;
    /**
     * Caption drawn under the number; setScore changes it without requesting a redraw.
     */
    private String SCORE = "得分";
    private float mTextSize;
    private float describePadding;
    private float mNumTextSize;

    //数字
    private Paint mNumberPaint;
    private int mArcBgColor = Color.parseColor("#000000");
    private int textColor = Color.parseColor("#989aac");
    private int selectColor = Color.parseColor("#EF8C3E");

    //圆弧
    private Paint mArcPaint;
    private RectF oval;
    private float endY;
    private float halfWidth;

    public ScoreView(Context context) {
        this(context,null);
    }

    public ScoreView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        describePadding = 10;
        mNumTextSize = 60;
        mTextSize = 30;
        mArcWidth = 30;

        // 固定背景
        mArcBgPaint = new Paint();
        mArcBgPaint.setColor(mArcBgColor);
        mArcBgPaint.setAntiAlias(true);
        mArcBgPaint.setStyle(Paint.Style.STROKE);
        mArcBgPaint.setStrokeWidth(mArcWidth);
        //圆弧
        mArcPaint = new Paint();
        mArcPaint.setColor(selectColor);
        mArcPaint.setAntiAlias(true);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(mArcWidth);

        //进度数
        mNumberPaint = new Paint();
        mNumberPaint.setColor(selectColor);
        mNumberPaint.setAntiAlias(true);
        mNumberPaint.setTextSize(mNumTextSize);

        //得分
        mTextPaint = new Paint();
        mTextPaint.setColor(textColor);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setAntiAlias(true);
    }

    /** 进度颜色设置 */
    public ScoreView setSelectColor(@ColorInt int color) {
        this.selectColor = color;
        mNumberPaint.setColor(color);
        mArcPaint.setColor(color);
        // postInvalidate lets the color change be applied from a non-UI thread.
        postInvalidate();
        return this;
    }

    /** 圆弧本身颜色显示 */
    public ScoreView setArcBgColor(@ColorInt int color){
        // No redraw is requested here; the new color shows on the next draw.
        this.mArcBgColor = color;
        mArcBgPaint.setColor(color);
        return this;
    }

    /** 文字颜色 */
    public ScoreView setTextColor(@ColorInt int color) {
        this.textColor = color;
        mTextPaint.setColor(color);
        return this;
    }

    public ScoreView setViewSize(float describeTextSize,float numberTextSize,float arcWidth) {
        this.mTextSize = describeTextSize;
        this.mNumTextSize = numberTextSize;
        this.mArcWidth = arcWidth;
        mTextPaint.setTextSize(describeTextSize);
        mNumberPaint.setTextSize(numberTextSize);
        // The stroke is centered on the arc path, so half the width lies inside the radius and
        // half outside.
        mArcBgPaint.setStrokeWidth(arcWidth);
        mArcPaint.setStrokeWidth(arcWidth);
        postInvalidate();
        return this;
    }

    public void setScore(String text){
        SCORE = text;
    }

    /**
     * Progress may exceed total; onDraw caps the sweep at 180 degrees, but the number shows the
     * raw progress.
     */
    public ScoreView setProgress(int total, int progress) {
        this.total = total;
        this.progress = progress;
        postInvalidate();
        return this;
    }

    public ScoreView setDescribePadding(int padding) {
        this.describePadding = padding;
        postInvalidate();
        return this;
    }

    /////// 渲染显示

    private int progress;

    @Override
    public void layout(int l, int t, int r, int b) {
        super.layout(l, t, r, b);
        Log.d("ScoreView", "onDraw:---> getWidth():" + getWidth());
        Log.d("ScoreView", "onDraw:---> getHeight():" + getHeight());
        // The radius is fixed at 90 px whatever the view size or arc width, and the circle's top
        // sits 20 px below the top padding.
        radius = 90;
        halfWidth = getWidth() / 2f;
        float startY = getPaddingTop();
        startY += 20;
        // 圆弧外接矩形（矩形线一定是横平竖直的（边都是水平或者垂直的））
        endY = startY+2*radius;
        // The rectangle bounds the whole circle and only its upper half is drawn. Example: width
        // 400 and paddingTop 0 give a rectangle of (110, 20, 290, 200).
        oval = new RectF(halfWidth-radius,//左
                startY,//上
                halfWidth+radius,//右
                endY);//下
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // total为0时不绘制
        if (total == 0) {
            // Returning here keeps a zero total from turning the sweep into infinity or NaN.
            Log.e("ScoreView", "onDraw:  total is " + total);
            return;
        }
        // The float multiply avoids integer division. Example: total 100 and progress 75 give 135
        // degrees; progress 150 gives 270, which is capped to 180.
        float sweepAngle = progress / (total * 1.0f) * 180;
        if(sweepAngle > 180) {
            sweepAngle = 180;
        }
        // 背景进度条
        canvas.drawArc(oval,
                180,
                180,
                false,
                mArcBgPaint);

        // 圆弧（从0到当前角度）
        canvas.drawArc(oval,
                180,//开始角度：整个圆的最左侧
                sweepAngle,//当前进度对应的角度
                false, //不需要把圆心也作为绘制的一部分
                mArcPaint);

        // 绘制数字
        String numberStr = String.valueOf(progress);
        float wordWidth = mNumberPaint.measureText(numberStr);
        float wordStart = halfWidth - wordWidth / 2f;
        // The baseline is the circle's center line, endY - radius. In the 400-wide example that is
        // 110, so the digits sit just above the arc's open side.
        canvas.drawText(numberStr,
                wordStart,
                endY-radius,
                mNumberPaint);

        // 绘制得分文字
        float textWidth = mTextPaint.measureText(SCORE);
        float textStart = halfWidth - textWidth / 2f;
        // The caption baseline lies one caption text size plus the padding below the number's
        // baseline: 110 + 30 + 10 = 150 with the defaults.
        canvas.drawText(SCORE, textStart, endY-radius+mTextSize+describePadding, mTextPaint);
    }
}
