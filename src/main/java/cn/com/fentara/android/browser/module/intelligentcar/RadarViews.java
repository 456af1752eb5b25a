/*
 * Draws a radar chart as an Android view: nested polygon rings in alternating white and light-grey
 * bands, spokes from the centre to each axis, a text label past the end of each axis, and up to
 * two data series. Each series is drawn as a red or blue outlined polygon with a faint fill and a
 * dot at every vertex. The six-argument constructor stores the two series and two mode flags,
 * reads styled attributes, then builds every paint and may rewrite the first title of both series.
 * onSizeChanged fixes the centre and maximum radius that all four drawing passes share, and onDraw
 * runs those passes from back to front.
 */
package cn.com.fentara.android.browser.module.intelligentcar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;

import java.util.ArrayList;

/**
 * @descripation 雷达图
 */
public class RadarViews extends View{
    /**
     * 蜘蛛网圈数（实际绘制 count-1 圈）
     */
    private int count = 6;
    //参数值得个数
    private int valueCount = 8;
    //画网格的画笔
    private Paint radarPaint;
    //填充白色
    private Paint fillPaint;
    //填充浅灰
    private Paint fillPaintT;
    //网格颜色
    private int radarColor;
    //圆心坐标
    private int centerX ;
    /**
     * The angle below is computed once at construction from the default valueCount of 8: 2π/8 ≈
     * 0.785 rad (45°). It is recomputed when initCifg reads valueCount.
     */
    private int centerY ;
    //蜘蛛网最大半径
    private float radiusMax;
    //相邻角度的夹角
    private float angle = (float) (2*Math.PI/valueCount);
    /**
     * 文字画笔和颜色
     */
    private Paint textPaint;
    private int textColor;


    /**
     * 数据比例画笔
     */
    private Paint valuePaint;
    private Paint valuePaint1;
    /**
     * The stroke and circle paints without a suffix serve the first series (datas), and those
     * ending in 1 serve the second (datas1).
     */
    private Paint valuePaintStroke,valuePaintStroke1;
    private Paint valuePaintCir,valuePaintCir1;
    private int valueColor;
    /**
     * Translucent fill paints for the first and second series polygons; drawRadarValue sets their
     * colour and then alpha 20 on every draw.
     */
    private Paint paintAplha20_1;
    private Paint paintAplha20_2;

    /**
     * 数据点
     */
    private Paint mPaintCircleWhite;
    private int pointColor;
    private int levelCount;
    private Context mContext;
    /**
     * First series, drawn in red; it is also the label source when datas1 is null or empty.
     */
    private ArrayList<RadarViewBean> datas;
    /**
     * Second series, drawn in blue over the first; its titles take priority for the axis labels.
     */
    private ArrayList<RadarViewBean> datas1;
    /**
     * initView reads each flag as 0 or 1 to choose the combined title of the first axis; any other
     * pair leaves the titles untouched.
     */
    private int isCdxh1, isCdxh2;
    /**
     * Value that reaches the outer ring: each data value is divided by it, so 100 lands on
     * radiusMax and 50 lands halfway out.
     */
    private float maxValue = 100;

    /**
     * Only calls the superclass; attributes, paints and data are set up by the six-argument
     * constructor, which delegates here first.
     */
    public RadarViews(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;

    }

    /**
     * Code-only entry point that passes a null attribute set on, so initCifg reads no values from
     * a layout.
     */
    public RadarViews(Context context,int isCdxh1,int isCdxh2 ,ArrayList<RadarViewBean> datas,ArrayList<RadarViewBean> datas1) {
        this(context,null,isCdxh1,isCdxh2,datas,datas1);
        this.mContext = context;
    }

    /**
     * Order matters: data and flags must be stored before initView, which rewrites the first
     * titles of both lists, and initCifg must run before initView because the paints copy
     * radarColor and valueColor.
     */
    public RadarViews(Context context, AttributeSet attrs,int isCdxh1,int isCdxh2 ,ArrayList<RadarViewBean> datas,ArrayList<RadarViewBean> datas1) {
        this(context, attrs, 0);
        this.mContext = context;
        this.datas = datas;
        this.datas1 = datas1;
        this.isCdxh1 = isCdxh1;
        this.isCdxh2 = isCdxh2;
        initCifg(context, attrs);
        initView(context);
    }

    /**
     * Reads the RadarView styleable by raw index: 0 levelCount (default 6), 1 pointColor, 2
     * radarColor, 3 textColor, 4 valueCount (default 8), 5 valueColor (default transparent). angle
     * must be recomputed because its field initialiser used the default of 8; for example,
     * valueCount 6 gives 2π/6 ≈ 1.047 rad (60°).
     */
    private void initCifg(Context context, AttributeSet attrs) {

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RadarView);
        textColor = a.getColor(3, Color.BLACK);
        radarColor = a.getColor(2, mContext.getResources().getColor(R.color.color_ececec));
        valueColor = a.getColor(5, Color.TRANSPARENT);
        levelCount = a.getInt(0, 6);
        valueCount = a.getInt(4, 8);
        angle = (float) (2*Math.PI/valueCount);
        pointColor = a.getColor(1, Color.BLUE);
        // Hands the TypedArray back to the framework, so it must not be read after this call.
        a.recycle();
    }

    /**
     * Creates every paint from the colours read by initCifg; the series paints start in
     * valueColor, but drawRadarValue replaces their colours on each draw.
     */
    private void initView(Context context) {

        radarPaint = new Paint();
        fillPaint = new Paint();
        fillPaintT = new Paint();

        radarPaint.setColor(radarColor);
        radarPaint.setStyle(Paint.Style.STROKE);
        // Spokes and ring outlines share this 1dp stroke.
        radarPaint.setStrokeWidth(DisplayUtils.dip2px(mContext, 1));
        // 填充白色
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);
        // 填充浅灰
        fillPaintT.setColor(context.getResources().getColor(R.color.color_ececec));
        fillPaintT.setStyle(Paint.Style.FILL);

        mPaintCircleWhite = new Paint();
        mPaintCircleWhite.setColor(ContextCompat.getColor(mContext, R.color.white));
        mPaintCircleWhite.setStyle(Paint.Style.STROKE);
        mPaintCircleWhite.setAntiAlias(true);
        // The later setStyle call wins, so this paint fills; it provides the white centre of each
        // vertex dot.
        mPaintCircleWhite.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setTextSize(DisplayUtils.convertDIP2PX(mContext, 12));
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);
        textPaint.setColor(mContext.getResources().getColor(com.aliyun.demo.R.color.color_999999));


        valuePaint = new Paint();
        paintAplha20_1 = new Paint();
        paintAplha20_2 = new Paint();
        valuePaint1 = new Paint();

        valuePaintCir = new Paint();
        valuePaintCir1 = new Paint();

        valuePaint.setColor(valueColor);
        paintAplha20_1.setColor(valueColor);
        valuePaintCir.setColor(valueColor);
        valuePaint1.setColor(valueColor);
        paintAplha20_2.setColor(valueColor);
        valuePaintCir1.setColor(valueColor);

        valuePaintStroke = new Paint();
        valuePaintStroke1 = new Paint();
        valuePaintStroke.setColor(valueColor);
        valuePaintStroke1.setColor(valueColor);

        // Names the first axis from the two flags, and identical words collapse to one: (0,0)
        // gives "油耗", (1,1) "续航", (0,1) "油耗/续航" and (1,0) "续航/油耗". Both lists get the same title,
        // so the label is the same whichever list drawRadarText uses. If a list is empty, get(0)
        // throws, and the catch below logs the error and skips the rewrite.
        try {
            if (null != datas && null != datas1) {
                if (isCdxh1 == 0 && isCdxh2 == 0) {
                    datas.get(0).setTitle("油耗");
                    datas1.get(0).setTitle("油耗");
                } else if(isCdxh1 == 1 && isCdxh2 == 1) {
                    datas.get(0).setTitle("续航");
                    datas1.get(0).setTitle("续航");
                }else if(isCdxh1 == 0 && isCdxh2 == 1) {
                    datas.get(0).setTitle("油耗/续航");
                    datas1.get(0).setTitle("油耗/续航");
                }else if(isCdxh1 == 1 && isCdxh2 == 0) {
                    datas.get(0).setTitle("续航/油耗");
                    datas1.get(0).setTitle("续航/油耗");
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Integer division happens before the float multiply: for a 1080×801 view, min is 801,
        // 801/2 is 400, and radiusMax becomes 280.0. The 0.7 factor leaves space beyond the outer
        // ring, where drawRadarText places the labels.
        radiusMax = Math.min(w, h) / 2*0.7f;
        centerX = w / 2;
        centerY = h / 2;
        // Requests a redraw so the chart uses the new centre and radius.
        postInvalidate();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Back-to-front order: ring fills come first so the spokes stay visible on top of them,
        // and the data polygons come last so nothing covers them.
        drawRadarShape(canvas);
        drawRadarLines(canvas);
        drawRadarText(canvas);
        drawRadarValue(canvas);
    }


    /**
     * Draws the first series in color_ff5a50 and then the second in color_3c82f0. Each gets a
     * stroked outline, a fill at alpha 20 of 255, and a dot at every vertex. Each non-empty list
     * must hold at least valueCount entries, because indices up to valueCount-1 are read directly
     * and an out-of-range index throws from onDraw.
     */
    private void drawRadarValue(Canvas canvas){
        Path path = new Path();
        valuePaint.setAlpha(255);
        if (datas!= null&&datas.size() > 0) {

            // This local list hides the datas1 field inside this block only. Each loop pass
            // appends the whole series plus its first entry, so with 8 entries, index 8 is the
            // first entry again and the path ends back at its start. Only the first valueCount+1
            // items are read.
            ArrayList<RadarViewBean> datas1 = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                datas1.addAll(datas);
                datas1.add(datas.get(0));
            }

            for (int i = 0; i < valueCount+1; i++) {
                // Worked example: a value of 50 gives percent 0.5, so with radiusMax 280 the
                // vertex sits 140 px from the centre along axis i.
                double percent = datas1.get(i).getValue() / maxValue;
                float x = (float) (centerX + radiusMax * Math.cos(angle * i) *percent);
                float y = (float) (centerY + radiusMax * Math.sin(angle * i)*percent);
                if (i == 0) {
                    // sin(0) is 0, so centerY here equals the y just computed.
                    path.moveTo(x, centerY);
                } else {
                    path.lineTo(x, y);
                }
            }

            valuePaintStroke.setStrokeWidth(4);
            valuePaintStroke.setStyle(Paint.Style.STROKE);
            valuePaintStroke.setColor(mContext.getResources().getColor(R.color.color_ff5a50));
            valuePaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, valuePaintStroke);
            valuePaint.setAlpha(20);
            // setColor also replaces the alpha, so setAlpha(20) has to come after it; otherwise
            // the fill would be opaque and hide the rings.
            paintAplha20_1.setColor(mContext.getResources().getColor(R.color.color_ff5a50));
            paintAplha20_1.setAlpha(20);
            valuePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            paintAplha20_1.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawPath(path, paintAplha20_1);
            for (int i = 0; i < valueCount; i++) {
                double percent = datas.get(i).getValue() / maxValue;
                float x = (float) (centerX + radiusMax * Math.cos(angle * i)*percent);
                float y = (float) (centerY + radiusMax * Math.sin(angle * i)*percent);
                valuePaint.setStrokeWidth(2);
                valuePaintCir.setStyle(Paint.Style.STROKE);
                valuePaint.setColor(mContext.getResources().getColor(R.color.color_ff5a50));
                valuePaintCir.setColor(mContext.getResources().getColor(R.color.color_ff5a50));
                valuePaintCir.setStrokeWidth(4);
                // The stroked 2dp circle in the series colour is drawn first, then a white filled
                // 1.5dp circle on top, giving a coloured ring with a white centre.
                canvas.drawCircle(x, y, DisplayUtils.dip2px(mContext,2), valuePaintCir);
                canvas.drawCircle(x, y, DisplayUtils.convertDIP2PX(mContext,1.5f), mPaintCircleWhite);
            }
        }



        Path path1 = new Path();
        valuePaint1.setAlpha(255);
        // Second series, built from the datas1 field with the same closing-list construction;
        // because it is drawn later, it sits above the first series.
        if (datas1!= null && datas1.size() > 0) {
            ArrayList<RadarViewBean> datas2 = new ArrayList<>();
            for (int i = 0; i < datas1.size(); i++) {
                datas2.addAll(datas1);
                datas2.add(datas1.get(0));
            }
            for (int i = 0; i < valueCount+1; i++) {
                double percent = datas2.get(i).getValue() / maxValue;
                float x = (float) (centerX + radiusMax * Math.cos(angle * i)*percent);
                float y = (float) (centerY + radiusMax * Math.sin(angle * i)*percent);
                if (i == 0) {
                    path1.moveTo(x, centerY);
                } else {
                    path1.lineTo(x, y);
                }
            }
            valuePaint1.setStyle(Paint.Style.STROKE);
            valuePaintStroke1.setStyle(Paint.Style.STROKE);
            valuePaintStroke1.setColor(mContext.getResources().getColor(R.color.color_3c82f0));
            valuePaintStroke1.setStrokeWidth(4);
            canvas.drawPath(path1, valuePaintStroke1);
            valuePaint1.setAlpha(20);
            valuePaint1.setStyle(Paint.Style.FILL_AND_STROKE);
            paintAplha20_2.setStyle(Paint.Style.FILL_AND_STROKE);
            paintAplha20_2.setColor(mContext.getResources().getColor(R.color.color_3c82f0));
            paintAplha20_2.setAlpha(20);
            canvas.drawPath(path1, paintAplha20_2);
            for (int i = 0; i < valueCount; i++) {
                double percent = datas1.get(i).getValue() / maxValue;
                float x = (float) (centerX + radiusMax * Math.cos(angle * i) *percent);
                float y = (float) (centerY + radiusMax * Math.sin(angle * i)*percent);
                valuePaint1.setStrokeWidth(2);
                valuePaintCir1.setStyle(Paint.Style.STROKE);
                valuePaint1.setColor(mContext.getResources().getColor(R.color.color_3c82f0));
                valuePaintCir1.setColor(mContext.getResources().getColor(R.color.color_3c82f0));
                valuePaintCir1.setStrokeWidth(4);
                canvas.drawCircle(x, y, DisplayUtils.convertDIP2PX(mContext, 2), valuePaintCir1);
                canvas.drawCircle(x, y, DisplayUtils.convertDIP2PX(mContext, 1.5f), mPaintCircleWhite);
            }
        }

    }

    /**
     * Picks the label source: datas1 if non-empty, else datas, else eight default titles with zero
     * values. Those defaults match the default valueCount of 8. Each label is anchored
     * fontHeight/2 beyond the outer ring along its axis, and the angle branches below choose the
     * alignment.
     */
    private void drawRadarText(Canvas canvas){
        float fontHeight = 0;
        Paint.FontMetrics fm =  textPaint.getFontMetrics();
        // ascent is negative, so this difference is the full line height.
        fontHeight = fm.descent - fm.ascent;
        ArrayList<RadarViewBean> list1 = null;
        if (datas != null && datas.size() > 0) {
            list1 = datas;
        }
        if (datas1 != null && datas1.size() > 0) {
            list1 = datas1;
        }
        if (list1 == null || (list1 != null && list1.size() == 0)) {
            list1 = new ArrayList<>();
            RadarViewBean bean = new RadarViewBean();
            bean.setValue(0);
            bean.setTitle("油耗");
            RadarViewBean bean1 = new RadarViewBean();
            bean1.setValue(0);
            bean1.setTitle("操控");
            RadarViewBean bean2 = new RadarViewBean();
            bean2.setValue(0);
            bean2.setTitle("动力");
            RadarViewBean bean3 = new RadarViewBean();
            bean3.setValue(0);
            bean3.setTitle("配置");
            RadarViewBean bean4 = new RadarViewBean();
            bean4.setValue(0);
            bean4.setTitle("空间");
            RadarViewBean bean5 = new RadarViewBean();
            bean5.setValue(0);
            bean5.setTitle("内饰");
            RadarViewBean bean6 = new RadarViewBean();
            bean6.setValue(0);
            bean6.setTitle("外观");
            RadarViewBean bean7 = new RadarViewBean();
            bean7.setValue(0);
            bean7.setTitle("舒适");
            list1.add(bean);
            list1.add(bean1);
            list1.add(bean2);
            list1.add(bean3);
            list1.add(bean4);
            list1.add(bean5);
            list1.add(bean6);
            list1.add(bean7);
        }

        for (int i = 0; i < valueCount; i++) {
            // drawText treats y as the baseline. Angles grow clockwise on screen because y points
            // down, so angle 0 points right and π/2 points straight down.
            float x = (float) (centerX + (radiusMax + fontHeight / 2) * Math.cos(angle * i));
            float y = (float) (centerY + (radiusMax + fontHeight / 2) * Math.sin(angle * i));
            // Right half (0 to π/2, and 3π/2 to 2π): text starts at the anchor and runs outward.
            // Left half: the measured width is subtracted so the text ends at the anchor. angle is
            // a float, so an axis meant to sit exactly on π/2 or 3π/2 can land just past that
            // boundary, and its branch then depends on rounding.
            if (angle * i >= 0 && angle * i <= Math.PI / 2) {
                canvas.drawText(list1.get(i).getTitle(), x, y, textPaint);
            } else if (angle * i >= Math.PI * 3 / 2 && angle * i <= Math.PI * 2) {
                // In this quarter, only a label titled "外观" is moved left by fontHeight and up by
                // half of it.
                if ("外观".equals(list1.get(i).getTitle())) {
                    canvas.drawText(list1.get(i).getTitle(), x - fontHeight, y - fontHeight / 2, textPaint);
                } else {
                    canvas.drawText(list1.get(i).getTitle(), x, y, textPaint);
                }
            } else if (angle * i > Math.PI / 2 && angle * i <= Math.PI) {
                float dis = textPaint.measureText(list1.get(i).getTitle());
                // In this quarter, a label titled "动力" is shifted left and down by fontHeight
                // instead of being right-aligned by its width.
                if ("动力".equals(list1.get(i).getTitle())) {
                    canvas.drawText(list1.get(i).getTitle(), x - fontHeight, y + fontHeight, textPaint);
                } else {
                    canvas.drawText(list1.get(i).getTitle(), x - dis, y, textPaint);
                }
            } else if (angle * i >= Math.PI && angle * i < Math.PI * 3 / 2) {
                float dis = textPaint.measureText(list1.get(i).getTitle());
                canvas.drawText(list1.get(i).getTitle(), x - dis, y, textPaint);
            }
        }

    }

    /**
     * Draws one spoke per axis, from the centre out to radiusMax, in the ring colour.
     */
    private void drawRadarLines(Canvas canvas){
        Path path = new Path();
        for (int i=0;i<valueCount;i++){//从圆心开始画一条条直线
            // Without the reset, the path would keep every earlier spoke, and each drawPath would
            // stroke all of them again.
            path.reset();//必须重置
            path.moveTo(centerX,centerY);
            float x = (float) (centerX+ radiusMax *Math.cos(angle *i));
            float y = (float) (centerY+ radiusMax *Math.sin(angle *i));
            path.lineTo(x,y);
            canvas.drawPath(path,radarPaint);
        }

    }

    /**
     * Draws count-1 nested polygons, outermost first, each with valueCount vertices. Example:
     * radiusMax 280 and count 6 give averageR 56 and rings at 280, 224, 168, 112 and 56.
     */
    private  void drawRadarShape(Canvas canvas){
        Path path = new Path();
        float averageR = radiusMax /(count-1);

        // Outer rings must come first so that each smaller fill paints over the middle of the
        // larger one, leaving only a band of each colour visible.
        for (int j=count-1;j>=1;j--) {
            float r = averageR * j;
            path.reset();
            for (int i = 0; i < valueCount; i++) {
                if (i == 0) {
                    // cos 0 is 1 and sin 0 is 0, so this first vertex lies on the rightward axis.
                    path.moveTo(centerX + r, centerY);
                } else {
                    float x = (float) (centerX + r * Math.cos(angle * i));
                    float y = (float) (centerY + r * Math.sin(angle * i));
                    path.lineTo(x, y);
                }
            }
            path.close();
            canvas.drawPath(path, radarPaint);

            // Odd rings fill white and even rings light grey, so from the outside in the bands
            // read white, grey, white, grey, white; a ring numbered above 5 would get an outline
            // but no fill.
            if (j == 1 || j == 3 || j == 5) {
                canvas.drawPath(path, fillPaint);
            } else if (j == 2 || j == 4) {
                canvas.drawPath(path, fillPaintT);
            }
        }
    }
}
