/*
 * Draws a score card: a ring whose coloured arc shows an overall score out of 5 with the number in
 * its centre, and four labelled horizontal bars to its right showing sub-scores out of 5. Every
 * constructor reads all sizes from dimension resources and then builds the six paints in a fixed
 * order, because later paints read values that earlier steps compute. setData stores the scores
 * and invalidates, and onDraw renders only from those fields, so every score reads as 0 until
 * setData is called.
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

public class CarScoreViewAssistant extends View {

    /**
     * Each constructor runs the same sequence: initParams must come first because every paint
     * reads its sizes, and initPaint5 must run before initPaint4 because it sets l_margin, where
     * the bar gradient of initPaint4 starts.
     */
    public CarScoreViewAssistant(Context context) {
        super(context);
        initParams();
        initPaint1();
        initPaint2();
        initPaint3();
        initPaint5();
        initPaint4();
        initPaint6();
    }

    public CarScoreViewAssistant(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initParams();
        initPaint1();
        initPaint2();
        initPaint3();
        initPaint5();
        initPaint4();
        initPaint6();
    }

    public CarScoreViewAssistant(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Height is the ring's box, which is radius tall, plus marginTop above and below it; if
        // marginTop resolves to 15 and radius to 90, the view is 120 tall. The width is the
        // parent's spec size whatever its mode.
        int measuredHeight = (int) (marginTop * 2 + radius);//margin表示外圈与wrap_content视图之间的距离
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * 饼状图离控件的左侧边距，上顶边距，半径，线条宽度，以及分数字体大小
     */
    private float marginLeft;
    private float marginTop;
    /**
     * Used as the full side of the ring's bounding square: the arcs span marginLeft to marginLeft
     * + radius horizontally.
     */
    private float radius;
    private float strokeWidth;
    private float scoreTextSize;
    private float labelTextSize;//标签字体大小
    /**
     * Full bar length, standing for a score of 5.
     */
    private float l_width;//item的长度
    private float t_margin;//标签左边距
    private float l_margin;//item左边距
    private float t_width;//标签文字宽度
    private float l_top;//第一个item的上边距


    //初始化参数
    private void initParams(){
        marginLeft = getResources().getDimensionPixelOffset(R.dimen.margin20);
        marginTop = getResources().getDimensionPixelOffset(R.dimen.margin10);
        radius = getResources().getDimensionPixelOffset(R.dimen.margin60);

        strokeWidth = getResources().getDimensionPixelOffset(R.dimen.margin10);
        scoreTextSize = getResources().getDimensionPixelOffset(R.dimen.textsize16);
        labelTextSize = getResources().getDimensionPixelSize(R.dimen.textsize12);

        l_width = getResources().getDimensionPixelOffset(R.dimen.margin20)*5;

        // Labels start one marginLeft to the right of the ring's right edge at marginLeft +
        // radius.
        t_margin = marginLeft*2+radius;
        // Top of the first bar, computed without marginTop; each later bar sits radius/4 lower,
        // the same step as the label rows.
        l_top = radius/4 - labelTextSize/4;
    }

    private Paint paint1;
    private Paint paint2;
    private Paint paint3;
    private Paint paint4;
    private Paint paint5;
    private Paint paint6;
    private void initPaint1(){
        paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setStyle(Paint.Style.STROKE);
        paint1.setStrokeWidth(strokeWidth);

        // The gradient runs diagonally across the ring's bounding square, so the arc's colour
        // shifts from top-left to bottom-right.
        LinearGradient lg = new LinearGradient(marginLeft,marginTop,
                marginLeft+radius,
                marginTop+radius,
                new int[]{0xFFFFAA32,0xFFFF783C},
                null,
                Shader.TileMode.REPEAT);
        paint1.setShader(lg);
    }

    private void initPaint2(){
        paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setStyle(Paint.Style.STROKE);
        // The track is half the main stroke width, and onDraw insets it by strokeWidth/4, which
        // places it over the inner half of the main ring's stroke band.
        paint2.setStrokeWidth(strokeWidth/2);
        paint2.setColor(0xFFFFEDB0);
    }

    private void initPaint3(){
        paint3 = new Paint();
        paint3.setAntiAlias(true);
        paint3.setColor(0xFFFF783C);
        paint3.setTextSize(scoreTextSize);
        // Centre alignment makes the x passed in onDraw the horizontal middle of the score text.
        paint3.setTextAlign(Paint.Align.CENTER);
        paint3.setFakeBoldText(true);
    }

    private void initPaint4(){
        paint4 = new Paint();
        paint4.setAntiAlias(true);
        // The horizontal gradient spans a full bar, so a shorter bar shows only its leading part.
        LinearGradient lg = new LinearGradient(l_margin,0,l_margin+l_width,0,
                new int[]{0xFFFFAA32,0xFFFF783C},
                null,
                Shader.TileMode.REPEAT);
        paint4.setShader(lg);
    }

    private void initPaint5(){
        paint5 = new Paint();
        paint5.setAntiAlias(true);
        paint5.setColor(0xFF555555);
        paint5.setTextSize(labelTextSize);
        // The first label's width sets where all four bars start: one marginLeft past the end of
        // that text.
        t_width = paint5.measureText("动力");
        l_margin = t_margin+marginLeft+t_width;
    }

    private void initPaint6(){
        paint6 = new Paint();
        paint6.setAntiAlias(true);
        paint6.setColor(0xFFFFEDB0);
    }

    private float averageConfigurationScore;
    private float averageComfortableScore;
    private float averageScore;
    private float averagePowerScore;
    private float averageSpaceScore;
    @Override
    protected void onDraw(Canvas canvas) {
        // Scores run from 0 to 5. The arc starts at the top (-90 degrees) and its negative sweep
        // runs counterclockwise, so a score of 4 gives -288 degrees.
        canvas.drawArc(marginLeft, marginTop, marginLeft + radius, marginTop + radius, -90, ((-averageScore)/5)*360, false, paint1);
        // The track covers the rest of the circle. For a score of 4 it starts at -378 degrees,
        // where the coloured arc ends, and sweeps -72 degrees. Before any data arrives it draws a
        // full -360 degree ring.
        canvas.drawArc(marginLeft + strokeWidth/4, marginTop + strokeWidth/4, marginLeft + radius - strokeWidth/4, marginTop + radius - strokeWidth/4, -90-((averageScore)/5)*360, ((averageScore)/5)*360 -360, false, paint2);
        // Float-to-string shows at least one decimal, such as 4.0. The baseline is moved down by
        // scoreTextSize/4 to roughly centre the digits vertically.
        canvas.drawText(averageScore + "",marginLeft + radius/2,marginTop + radius/2 + scoreTextSize/4,paint3);

        // The y values are baselines, one row every radius/4, starting at marginTop +
        // labelTextSize.
        canvas.drawText("动力",t_margin,marginTop+labelTextSize,paint5);
        canvas.drawText("配置",t_margin,marginTop+radius/4+labelTextSize,paint5);
        canvas.drawText("舒适",t_margin,marginTop+radius*2/4+labelTextSize,paint5);
        canvas.drawText("空间",t_margin,marginTop+radius*3/4+labelTextSize,paint5);

        // Background bars at full length; a corner radius of strokeWidth/2 is half the bar height,
        // which gives fully rounded ends.
        canvas.drawRoundRect(l_margin,l_top,l_margin+l_width,l_top+strokeWidth,strokeWidth/2,strokeWidth/2,paint6);
        canvas.drawRoundRect(l_margin,l_top+radius/4,l_margin+l_width,l_top+radius/4+strokeWidth,strokeWidth/2,strokeWidth/2,paint6);
        canvas.drawRoundRect(l_margin,l_top+radius*2/4,l_margin+l_width,l_top+radius*2/4+strokeWidth,strokeWidth/2,strokeWidth/2,paint6);
        canvas.drawRoundRect(l_margin,l_top+radius*3/4,l_margin+l_width,l_top+radius*3/4+strokeWidth,strokeWidth/2,strokeWidth/2,paint6);

        // Filled bars are drawn over the backgrounds with length in proportion to the score; a
        // power score of 3 covers 3/5 of l_width.
        canvas.drawRoundRect(l_margin,l_top,l_margin+l_width*averagePowerScore/5,l_top+strokeWidth,strokeWidth/2,strokeWidth/2,paint4);
        canvas.drawRoundRect(l_margin,l_top+radius/4,l_margin+l_width*averageConfigurationScore/5,l_top+radius/4+strokeWidth,strokeWidth/2,strokeWidth/2,paint4);
        canvas.drawRoundRect(l_margin,l_top+radius*2/4,l_margin+l_width*averageComfortableScore/5,l_top+radius*2/4+strokeWidth,strokeWidth/2,strokeWidth/2,paint4);
        canvas.drawRoundRect(l_margin,l_top+radius*3/4,l_margin+l_width*averageSpaceScore/5,l_top+radius*3/4+strokeWidth,strokeWidth/2,strokeWidth/2,paint4);
    }

    /**
     * Scores are on the same 0 to 5 scale that onDraw uses. The doubles are narrowed to float, and
     * invalidate schedules a redraw with the new values.
     */
    public void setData(double score,double powerScore,double configurationScore,double comfortableScore,double spaceScore){
        averageScore = (float) score;
        averagePowerScore = (float) powerScore;
        averageConfigurationScore = (float) configurationScore;
        averageComfortableScore = (float) comfortableScore;
        averageSpaceScore = (float) spaceScore;
        invalidate();
    }
}
