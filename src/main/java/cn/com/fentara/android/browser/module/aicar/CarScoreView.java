/*
 * Draws a car's ratings: a ring for the overall score, and beside it four horizontal bars for
 * power, configuration, comfort and space, all on a 0 to 5 scale set through setData. Each
 * constructor first reads sizes in initParams and then builds the six paints. initPaint5 computes
 * the label width and bar start that the bar gradient in initPaint4 needs, so that call order must
 * hold. onDraw works only from these cached sizes and the scores.
 */
package cn.com.fentara.android.browser.module.aicar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import cn.com.dalbelia.android.browser.R;

/**
 * 爱选车分数View
 */

public class CarScoreView extends View {

    private float marginLeft;
    private float marginTop;
    /**
     * Diameter of the score ring in px; it is also the content height, split into four label rows
     * of r/4 each.
     */
    private float r;
    /**
     * Ring stroke width, also used as bar thickness; halved, it is the corner radius and the inner
     * track's stroke.
     */
    private float w;
    private Paint paint1;
    private Paint paint2;
    private Paint paint3;
    private Paint paint4;
    private Paint paint5;
    private Paint paint6;
    private float s;
    private float size;
    private float l_width;
    /**
     * X of the labels: to the right of the ring, with one margin on each side of it.
     */
    private float t_margin;
    /**
     * X where every bar starts: past the label width plus one more margin.
     */
    private float l_margin;
    private float l_top;
    private float t_width;
    private float averageScore;
    private float averagePowerScore;
    private float averageConfigurationScore;
    private float averageComfortableScore;
    private float averageSpaceScore;

    public CarScoreView(Context context) {
        super(context);
        initParams();
        initPaint1();
        initPaint2();
        initPaint3();
        initPaint5();
        initPaint4();
        initPaint6();
    }

    public CarScoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initParams();
        initPaint1();
        initPaint2();
        initPaint3();
        initPaint5();
        initPaint4();
        initPaint6();
    }

    public CarScoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initParams();
        initPaint1();
        initPaint2();
        initPaint3();
        initPaint5();
        initPaint4();
        initPaint6();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height fits the ring plus top and bottom margin; width takes the size the parent offers.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),(int) (marginTop*2+r));
    }

    private void initParams() {
        marginLeft = getResources().getDimensionPixelOffset(R.dimen.margin20);
        marginTop = getResources().getDimensionPixelOffset(R.dimen.margin10);
        r = getResources().getDimensionPixelOffset(R.dimen.margin66);
        w = getResources().getDimensionPixelOffset(R.dimen.margin10);
        s = getResources().getDimensionPixelOffset(R.dimen.textsize16);
        size = getResources().getDimensionPixelSize(R.dimen.textsize12);
        l_width = getResources().getDimensionPixelOffset(R.dimen.margin20)*5;
        t_margin = marginLeft * 2 + r;
        // Top of the first bar; each later bar is r/4 lower, in step with the label rows.
        l_top = r/4 - size/4;
    }

    private void initPaint1() {
        paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setStyle(Paint.Style.STROKE);
        paint1.setStrokeWidth(w);
        // The gradient runs diagonally across the ring's bounding box.
        LinearGradient mShader = new LinearGradient(marginLeft, marginTop, marginLeft + r, marginTop + r,
                new int[]{0xffffaa32,0xffff783c}, null, Shader.TileMode.REPEAT);
        paint1.setShader(mShader); // 设置Paint的着色器
    }


    private void initPaint2() {
        paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(w / 2);
        paint2.setColor(0xffffedb0);
    }

    private void initPaint3() {
        paint3 = new Paint();
        paint3.setAntiAlias(true);
        paint3.setColor(0xffff783c);
        paint3.setTextSize(s);
        paint3.setTextAlign(Paint.Align.CENTER);
        paint3.setFakeBoldText(true);
    }

    private void initPaint4() {
        paint4 = new Paint();
        paint4.setAntiAlias(true);
        // The gradient spans the full bar length from l_margin, so a short bar shows only the
        // colours near its start, and a full bar shows the whole range.
        LinearGradient mShader = new LinearGradient(l_margin, 0, l_margin + l_width, 0,
                new int[]{0xffffaa32,0xffff783c}, null, Shader.TileMode.REPEAT);
        paint4.setShader(mShader); // 设置Paint的着色器
    }

    private void initPaint5() {
        paint5 = new Paint();
        paint5.setAntiAlias(true);
        paint5.setColor(0xff555555);
        paint5.setTextSize(size);
        // Width of a two-character label, used as the label column width for all four rows.
        t_width = paint5.measureText("动力");
        l_margin = t_margin + marginLeft + t_width;
    }

    private void initPaint6() {
        paint6 = new Paint();
        paint6.setAntiAlias(true);
        paint6.setColor(0xffffedb0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //分数环
        canvas.drawArc(marginLeft, marginTop, marginLeft + r, marginTop + r, -90, -averageScore / 5 * 360, false, paint1);
        // The thinner track, inset by w/4, covers the rest of the circle from where the score arc
        // ends: for a score of 4 it starts at -378 and sweeps -72.
        canvas.drawArc(marginLeft + w / 4, marginTop + w / 4, marginLeft + r - w / 4, marginTop + r - w / 4,
                -90 - averageScore / 5 * 360, averageScore / 5 * 360 - 360, false, paint2);

        //分数
        canvas.drawText(averageScore + "", marginLeft + r/2, marginTop+r/2 + s / 4, paint3);

        //动力..评分text
        canvas.drawText("动力", t_margin, marginTop + size , paint5);
        // Each label row sits r/4 below the last, so the four rows fill the ring's height.
        canvas.drawText("配置", t_margin, marginTop + r / 4 + size , paint5);
        canvas.drawText("舒适", t_margin, marginTop + r * 2 / 4+ size, paint5);
        canvas.drawText("空间", t_margin, marginTop + r * 3 / 4+ size, paint5);
        //分数条背景
        canvas.drawRoundRect(l_margin, l_top, l_margin + l_width , l_top+w, w / 2, w / 2, paint6);
        canvas.drawRoundRect(l_margin, l_top + r / 4 , l_margin + l_width , l_top + r / 4+w, w / 2, w / 2, paint6);
        canvas.drawRoundRect(l_margin, l_top + r * 2 / 4, l_margin + l_width , l_top + r * 2 / 4+w, w / 2, w / 2, paint6);
        canvas.drawRoundRect(l_margin, l_top + r * 3/ 4, l_margin + l_width , l_top + r * 3 / 4+w, w / 2, w / 2, paint6);
        //分数条
        canvas.drawRoundRect(l_margin, l_top, l_margin + l_width * averagePowerScore / 5, l_top +w, w / 2, w / 2, paint4);
        canvas.drawRoundRect(l_margin, l_top +r / 4, l_margin + l_width *averageConfigurationScore / 5, l_top + r / 4+w, w / 2, w / 2, paint4);
        canvas.drawRoundRect(l_margin, l_top + r * 2 / 4, l_margin + l_width *averageComfortableScore / 5, l_top + r * 2 / 4+w, w / 2, w / 2, paint4);
        canvas.drawRoundRect(l_margin, l_top+ r * 3 / 4, l_margin + l_width *averageSpaceScore / 5, l_top + r * 3 / 4+w, w / 2, w / 2, paint4);


    }

    /**
     * 设置分数
     */
    public void setData(double averageScore, double averagePowerScore,
                        double averageConfigurationScore, double averageComfortableScore, double averageSpaceScore) {
        // Scores are narrowed to float and the view is redrawn. The overall score is printed as a
        // float, so 4 shows as "4.0".
        this.averageScore = (float) averageScore;
        this.averagePowerScore = (float) averagePowerScore;
        this.averageConfigurationScore = (float) averageConfigurationScore;
        this.averageComfortableScore = (float) averageComfortableScore;
        this.averageSpaceScore = (float) averageSpaceScore;
        invalidate();
    }
}
