/*
 * Draws a car-series sales line chart as a custom Android View, with horizontal grid lines and Y
 * labels, X labels under the axis, and a polyline or Bézier curve that has a value bubble at each
 * point. The list constructor stores the X labels, Y labels and data, then initData sets the grid
 * spacing and initView builds the paints and finds the origin (startX, startY) from measured label
 * text. updateData swaps in new lists, reruns initView and requests a redraw. onMeasure sizes the
 * height from the Y label count and, under AT_MOST, the width from the X label count. Each onDraw
 * maps the data to pixel points with initPoint, draws the grid and labels, then draws the line
 * with drawLine or drawScrollLine.
 */
package cn.com.fentara.android.browser.module.intelligentcar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.common.config.Env;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 车系销量折线图自定义视图
 */
public class CarSeriesSaleLineChartView extends View {

    /**
     * One value per data point, in X order; -1 marks a missing value, which drawLine gives no
     * segment or marker. The list constructor and updateData assign the caller's list directly, so
     * it is held by reference.
     */
    private List<Integer> mDatas = new ArrayList<>();//设定数据
    /**
     * Y tick values; initPoint puts the first entry on the bottom grid line and the last on the
     * top one. initView reads the last entry, so the list must not be empty.
     */
    private List<Integer> mYAxisList = new ArrayList<>();//设定y数据
    /**
     * X labels centred on grid columns; data point i sits over label i + 1, and onDraw never draws
     * the first or last label.
     */
    private List<String> mXAxisList = new ArrayList<>();//设定x数据
    private Paint mPaint;//画线的笔触
    private Paint mengPaint;//画数值背景圆角矩形的笔触
    private Paint mPaintJ;//画X轴刻度的笔触
    private Paint mPaintW;//画线的笔触2
    private Paint mPaintWT;//画线的笔触2
    private Paint mPaintCircle;//原点的笔触
    private Paint mPaintCircleWhite;//原点的笔触
    private Paint mXAxisLinePaint;//画横向网格线的笔触
    private Paint mXAxisLinePaintBottom;//画底部横线的笔触
    private Paint mPaintText;
    private Paint mPaintPoint;
    private Paint mPaintTextY;//Y轴刻度文字的笔触
    /**
     * Pixel positions of mDatas, rebuilt by initPoint on every onDraw and read by drawLine and
     * drawScrollLine.
     */
    private Point[] mPoints;
    /**
     * Pixel gap between grid lines; initData replaces the 80 default before initView uses it.
     */
    private int yAxisSpace = 80;//y轴的单位长刻度
    /**
     * Pixel gap between columns; initData replaces the 100 default.
     */
    private int xAxisSpace = 100;//x轴的单位长刻度
    private Paint mAxisPaint;//画坐标的笔触
    /**
     * Left edge of the plot, set in initView as the widest label width plus textPadinng plus
     * mKeduWidth.
     */
    private int startX;//坐标原点X
    /**
     * Pixel y of the bottom grid line, where the first Y label's value is drawn.
     */
    private int startY;//坐标原Y
    private int mKeduWidth = 20;//刻度的长度
    private float keduTextSize = 20;//刻度字的大小
    private int textPadinng = 10;//刻度距离文字的padding值
    private int yIncreaseValue;//y轴递增值
    private int mMaxTextWidth;//最宽的文本宽度
    private int mMaxTextHeight;
    private Rect mYMaxTextRect;//最长的Y轴文本
    private Rect mXMaxTextRect;//X轴的文本
    private int mXAxisMaxValue;//x轴的最大值
    private int mYAxisMaxValue;//y轴的最大值
    /**
     * Makes onDraw use drawScrollLine instead of drawLine; false gives the straight polyline.
     */
    private boolean isCurve = false;
    private float YAxisUpUnitValue;//正轴Y轴单位值
    private float YAxisDownUnitValue;//负轴Y轴单位值
    /**
     * LINE_WIDTH, CIRCLE and DIS are static, so each instance's initView overwrites the values
     * that every other instance draws with.
     */
    public static int LINE_WIDTH = 2;
    public static int CIRCLE = 3;
    public static int DIS;
    private Context mContext;

    private int downStartX;
    private int downStartY;

    public CarSeriesSaleLineChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Order matters: initData needs mContext for dp conversion, and initView needs the spacing
     * from initData. Both label lists must be non-empty, or initView throws on get(size - 1).
     */
    public CarSeriesSaleLineChartView(Context context, List<String> xLabelList, List<Integer> yLabelList, List<Integer> datas) {
        this(context, null);
        this.mXAxisList = xLabelList;
        this.mYAxisList = yLabelList;
        this.mDatas = datas;
        this.mContext = context;
        initData();
        initView();
    }

    public CarSeriesSaleLineChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        Log.e("cww", "heightMode===" + heightMode);

        // Height ignores heightMode and heightSize: one row per Y label plus a spare row, two text
        // heights and two paddings. E.g. 6 labels, yAxisSpace 40, text height 30 and padding 10
        // give 240 + 40 + 60 + 20 = 360.
        heightSize = mYAxisList.size() * yAxisSpace + yAxisSpace + mMaxTextHeight * 2 + textPadinng * 2;
        Log.e("cww", "heightSize===" + heightSize);
        // Only AT_MOST replaces the width, with the origin offset plus one xAxisSpace per X label
        // gap plus one text width; EXACTLY and UNSPECIFIED keep the given size.
        switch (widthMode) {
            case MeasureSpec.AT_MOST:
                widthSize = (startX + (mXAxisList.size() - 1) * xAxisSpace + mMaxTextWidth);
                break;
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    private void initView() {

        CIRCLE = DisplayUtils.dip2px(mContext, 2.7f);
        LINE_WIDTH = DisplayUtils.dip2px(mContext, 2f);
        // (CIRCLE + LINE_WIDTH) / 2 is integer division, and the product with cos(0.785), about
        // 0.707, is truncated before doubling. E.g. CIRCLE 8 and LINE_WIDTH 6 give 7 * 0.707 =
        // 4.95, truncated to 4, so DIS is 8.
        DIS = (int) (((CIRCLE + LINE_WIDTH) / 2) * Math.cos(0.785)) * 2;
        //画线的笔触
        mPaint = new Paint();
        mPaint.setColor(ContextCompat.getColor(mContext, R.color.color_4b8bf0));
        mPaint.setStrokeWidth(LINE_WIDTH);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);

        //画线的笔触
        mPaintW = new Paint();
        mPaintW.setColor(ContextCompat.getColor(mContext, R.color.red));
        mPaintW.setStrokeWidth(LINE_WIDTH);
        mPaintW.setAntiAlias(true);
        mPaintW.setStyle(Paint.Style.STROKE);

        //画线的笔触
        mPaintWT = new Paint();
        mPaintWT.setColor(ContextCompat.getColor(mContext, R.color.black));
        mPaintWT.setStrokeWidth(LINE_WIDTH);
        mPaintWT.setAntiAlias(true);
        mPaintWT.setStyle(Paint.Style.STROKE);

        //画数值背景的笔触
        mengPaint = new Paint();
        mengPaint.setColor(ContextCompat.getColor(mContext, R.color.white_80));
        mengPaint.setAntiAlias(true);
        mengPaint.setStyle(Paint.Style.FILL);

        //画X轴刻度的笔触
        mPaintJ = new Paint();
        mPaintJ.setColor(ContextCompat.getColor(mContext, R.color.color_a7b0c2));
        mPaintJ.setStrokeWidth(LINE_WIDTH);
        mPaintJ.setAntiAlias(true);
        mPaintJ.setStyle(Paint.Style.STROKE);

        //画原点的笔触
        mPaintCircle = new Paint();
        mPaintCircle.setColor(ContextCompat.getColor(mContext, R.color.color_3f84f0));
        mPaintCircle.setStyle(Paint.Style.STROKE);
        mPaintCircle.setStrokeWidth(DisplayUtils.dip2px(mContext, 2));
        mPaintCircle.setAntiAlias(true);
        mPaintCircle.setStyle(Paint.Style.STROKE);

        //画白点的笔触
        mPaintCircleWhite = new Paint();
        mPaintCircleWhite.setColor(ContextCompat.getColor(mContext, R.color.white));
        mPaintCircleWhite.setStyle(Paint.Style.STROKE);
        mPaintCircleWhite.setAntiAlias(true);
        // The later FILL call wins, so the white dot is a filled disc.
        mPaintCircleWhite.setStyle(Paint.Style.FILL);

        //画坐标的笔触
        mAxisPaint = new Paint();
        mAxisPaint.setColor(ContextCompat.getColor(mContext, R.color.color_007ADF));
        mAxisPaint.setStrokeWidth(2f);
        mAxisPaint.setAntiAlias(true);
        mAxisPaint.setStyle(Paint.Style.STROKE);

        //画横向网格线的笔触
        mXAxisLinePaint = new Paint();
        mXAxisLinePaint.setColor(ContextCompat.getColor(mContext, R.color.color_e9e9eb));
        mXAxisLinePaint.setStrokeWidth(1f);
        mXAxisLinePaint.setAntiAlias(true);
        mXAxisLinePaint.setStyle(Paint.Style.STROKE);

        //画X轴的笔触
        mXAxisLinePaintBottom = new Paint();
        mXAxisLinePaintBottom.setColor(ContextCompat.getColor(mContext, R.color.color_a7b0c2));
        mXAxisLinePaintBottom.setStrokeWidth(DisplayUtils.dip2px(mContext, 1f));
        mXAxisLinePaintBottom.setAntiAlias(true);
        mXAxisLinePaintBottom.setStyle(Paint.Style.STROKE);

        mPaintText = new Paint();
        keduTextSize = DisplayUtils.convertDIP2PX(mContext, 12);
        mPaintText.setTextSize(keduTextSize);
        // mPaintText is shared by the Y labels, the X labels and the value-text measuring; onDraw
        // sets its colour and alignment before each use.
        mPaintText.setColor(ContextCompat.getColor(mContext, com.aliyun.demo.R.color.color_333333));
        mPaintText.setAntiAlias(true);
        mPaintText.setStrokeWidth(1);

        mPaintPoint = new Paint();
        // Same text size as mPaintText, so bounds measured with mPaintText in drawLine match the
        // text drawn with this paint.
        mPaintPoint.setTextSize(keduTextSize);
        mPaintPoint.setColor(ContextCompat.getColor(mContext, R.color.color_4b8bf0));
        mPaintPoint.setAntiAlias(true);
        mPaintPoint.setStrokeWidth(1);

        mPaintTextY = new Paint();
        mPaintTextY.setTextSize(keduTextSize);
        mPaintTextY.setColor(ContextCompat.getColor(mContext, R.color.color_A7B0C2));
        mPaintTextY.setAntiAlias(true);
        mPaintTextY.setStrokeWidth(1);

        mYMaxTextRect = new Rect();
        mXMaxTextRect = new Rect();
        // Only the last Y label and the last X label are measured, and they are taken as the
        // widest texts; an empty list throws here.
        mPaintText.getTextBounds(Integer.toString(mYAxisList.get(mYAxisList.size() - 1)), 0, Integer.toString(mYAxisList.get(mYAxisList.size() - 1)).length(), mYMaxTextRect);
        mPaintText.getTextBounds(mXAxisList.get(mXAxisList.size() - 1), 0, mXAxisList.get(mXAxisList.size() - 1).length(), mXMaxTextRect);
        // Width and height are chosen independently, so each may come from a different label.
        mMaxTextWidth = (mYMaxTextRect.width() > mXMaxTextRect.width() ? mYMaxTextRect : mXMaxTextRect).width();
        mMaxTextHeight = (mYMaxTextRect.height() > mXMaxTextRect.height() ? mYMaxTextRect : mXMaxTextRect).height();
        // The origin leaves room for the widest label, its padding and one tick length.
        startX = mMaxTextWidth + textPadinng + mKeduWidth;
        // With n labels the top grid line is at startY - yAxisSpace * (n - 1), which is yAxisSpace
        // + text height + 4dp below the view top.
        startY = yAxisSpace * mYAxisList.size() + mMaxTextHeight + DisplayUtils.dip2px(mContext, 4);
        // With fewer than two labels, yIncreaseValue keeps its earlier value, 0 on the first call.
        if (mYAxisList.size() >= 2) {
            yIncreaseValue = mYAxisList.get(1) - mYAxisList.get(0);
        }
        mXAxisMaxValue = (mDatas.size() - 1) * xAxisSpace;
        mYAxisMaxValue = (mYAxisList.size() - 1) * yAxisSpace;

        Log.e("TAG", "viewHeight=" + (startY + mKeduWidth * 2 + DisplayUtils.dip2px(mContext, keduTextSize)));
    }

    /**
     * 得到数组里面的坐标
     */
    private Point[] initPoint() {
        int size = mDatas.size();
        Point[] points = new Point[size];
        for (int i = 0; i < size; i++) {
            Integer data = mDatas.get(i);
            // The product and division use int arithmetic and are truncated before subtracting
            // from startY; equal first and last Y labels throw ArithmeticException. E.g. labels
            // 0..400 in five steps, yAxisSpace 40 and value 250 give 40 * 4 * 250 / 400 = 100, so
            // y = startY - 100; 0 lands on startY and 400 on the top line.
            float pointY = (float) (startY * 1.0 - yAxisSpace * (mYAxisList.size() - 1) * (data - mYAxisList.get(0)) / (mYAxisList.get(mYAxisList.size() - 1) - mYAxisList.get(0)));
            // Point i is one column further right than its index, so the first point is one
            // xAxisSpace right of startX. -1 values still get a point, and drawLine skips them.
            points[i] = new Point(startX + xAxisSpace * (i + 1), (int) pointY);
        }
        Log.e("TAG", "startX=" + startX + "---startY=" + startY);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Points are rebuilt on every draw so they follow the latest lists and geometry.
        mPoints = initPoint();
        //绘制横向网格线
        for (int i = 0; i < mYAxisList.size(); i++) {
            // The bottom line (i == 0) uses the darker axis paint. Every line starts 10dp minus a
            // tick length from startX and ends at the last X column.
            if (i == 0) {

                canvas.drawLine(startX - mKeduWidth + DisplayUtils.dip2px(mContext, 10), (startY - yAxisSpace * (i)), startX + (mXAxisList.size() - 1) * xAxisSpace, (startY - yAxisSpace * (i)), mXAxisLinePaintBottom);
            } else {
                canvas.drawLine(startX - mKeduWidth + DisplayUtils.dip2px(mContext, 10), (startY - yAxisSpace * (i)), startX + (mXAxisList.size() - 1) * xAxisSpace, (startY - yAxisSpace * (i)), mXAxisLinePaint);
            }

            // The baseline is lowered by 3dp (6dp halved as an int) so the label sits near the
            // grid line's height.
            int textBaseY = startY - yAxisSpace * (i) + DisplayUtils.convertDIP2PX(mContext, 6) / 2;
            //画刻度的值
            mPaintText.setTextAlign(Paint.Align.RIGHT);

            // Only even indices and the last index are labelled, and i == 0 is already even. E.g.
            // six labels show indices 0, 2, 4 and 5.
            if (i % 2 == 0 || i == 0 || i == (mYAxisList.size() - 1)) {
                // The colour is set again on each pass because the X label loop below switches the
                // shared paint to a darker colour.
                mPaintText.setColor(ContextCompat.getColor(mContext, R.color.color_a7b0c2));
                canvas.drawText(mYAxisList.get(i) + "", startX - mKeduWidth - textPadinng, textBaseY, mPaintText);
            }

        }

        for (int i = 0; i < mXAxisList.size(); i++) {
            int sliderX = startX;
            int sliderY = xAxisSpace;
            int sliderWidth = mKeduWidth;
            mPaintText.setTextAlign(Paint.Align.LEFT);
            Rect textXRect = new Rect();
            mPaintText.getTextBounds(mXAxisList.get(i), 0, mXAxisList.get(i).length(), textXRect);
            // Each drawn label is centred on its column by subtracting half its measured width and
            // placed below the axis, with a 1.5dp tick rising from the axis at that column.
            if (i != 0 && i != mXAxisList.size() - 1) {
                mPaintText.setColor(ContextCompat.getColor(mContext, com.aliyun.demo.R.color.color_333333));
                canvas.drawText(mXAxisList.get(i), startX - textXRect.width() / 2 + xAxisSpace * i, startY + textXRect.height() + DisplayUtils.convertDIP2PX(mContext, 4) + textPadinng, mPaintText);
                canvas.drawLine(startX + xAxisSpace * i, startY, startX + xAxisSpace * i, startY - DisplayUtils.convertDIP2PX(mContext, 1.5f), mPaintJ);
            }
        }
        //画线
        if (isCurve) {
            drawScrollLine(canvas);//曲线
        } else {
            drawLine(canvas);//笔直的折线
        }
    }

    /**
     * 画曲线
     *
     * @param canvas
     */
    private void drawScrollLine(Canvas canvas) {
        //用于定义的贝塞尔曲线的控制点坐标
        int controvalue = 0;
        //对贝塞尔曲线的控制点坐标进行赋值
        for (int i = 0; i < mPoints.length - 1; i++) {
            // Each segment is its own cubic, and both control points share the midpoint x, the
            // first at the start's height and the second at the end's, so the curve is flat at
            // every data point. E.g. (100,50) to (200,150) uses controls (150,50) and (150,150).
            Point mp1 = mPoints[i];
            Point mp2 = mPoints[i + 1];
            controvalue = (mp1.x + mp2.x) / 2;
            Point targetp1 = new Point();
            Point targetp2 = new Point();
            targetp1.y = mp1.y;
            targetp1.x = controvalue;
            targetp2.y = mp2.y;
            targetp2.x = controvalue;
            Path path = new Path();
            path.moveTo(mp1.x, mp1.y);
            path.cubicTo(targetp1.x, targetp1.y, targetp2.x, targetp2.y, mp2.x, mp2.y);
            canvas.drawPath(path, mPaint);
        }
    }


    /**
     * Groups a string in threes from the right with spaces by reversing it, cutting it into chunks
     * and reversing it back; up to three characters come back unchanged. E.g. "1234567" reverses
     * to "7654321", becomes "765 432 1", and reverses to "1 234 567".
     */
    private String formatString(String str) {

        if (TextUtils.isEmpty(str)) {
            return str;
        }
        if (str.length() <= 3) {
            return str;

        }
        String string = new StringBuffer(str).reverse().toString();
        String string1 = "";
        // When the length divides by three, the last chunk is added with no trailing space, so no
        // leading space appears after the final reverse. E.g. "123456" becomes "123 456".
        if (string.length() % 3 == 0) {
            for (int i = 0; i < string.length() / 3 - 1; i++) {
                int a = i * 3;
                int b = (i + 1) * 3;
                string1 = string1 + string.substring(a, b) + " ";
            }
            for (int i = (string.length() / 3 - 1); i < string.length() / 3; i++) {
                string1 += string.substring(i * 3, string.length());
            }
        } else {
            for (int i = 0; i < string.length() / 3; i++) {
                int a = i * 3;
                int b = (i + 1) * 3;
                string1 = string1 + string.substring(a, b) + " ";
            }
            for (int i = (string.length() / 3); i < string.length() / 3 + 1; i++) {
                string1 += string.substring(i * 3, string.length());
            }
        }

        return new StringBuffer(string1).reverse().toString();
    }

    /**
     * Per-segment flags rebuilt on each drawLine call, one Dec per segment: bols describes the
     * segment's start side and bolsEnd its end side.
     */
    ArrayList<Dec> bols = new ArrayList<>();
    ArrayList<Dec> bolsEnd = new ArrayList<>();

    /**
     * Pair of 0/1 flags that drawLine turns into offsets of -DIS/2 for 0 and +DIS/2 for 1.
     */
    public static class Dec {
        int decx = 0;
        int decy = 0;

        public int getDecx() {
            return decx;
        }

        public void setDecx(int decx) {
            this.decx = decx;
        }

        public int getDecy() {
            return decy;
        }

        public void setDecy(int decy) {
            this.decy = decy;
        }
    }

    /**
     * 画直线
     *
     * @param canvas
     */
    private void drawLine(Canvas canvas) {

        // Both lists are cleared and refilled with one zeroed Dec per segment, so indices 0 to
        // length - 2 exist before the flags are set.
        if (bols != null) {
            bols.clear();
        }
        if (bolsEnd != null) {
            bolsEnd.clear();
        }
        for (int i = 0; i < mPoints.length - 1; i++) {
            Dec dec = new Dec();
            dec.setDecx(0);
            dec.setDecy(0);
            bols.add(dec);
        }
        for (int i = 0; i < mPoints.length - 1; i++) {
            Dec dec = new Dec();
            dec.setDecx(0);
            dec.setDecy(0);
            bolsEnd.add(dec);
        }

        for (int i = 0; i < mPoints.length - 1; i++) {
            // Screen y grows downward, so a smaller y is a higher point. The first point gets decy
            // 0 when it is above the next point and 1 otherwise.
            if (i == 0) {//第一个点

                bols.get(0).setDecx(1);
                if (mPoints[i].y < mPoints[i + 1].y) {
                    bols.get(0).setDecy(0);

                } else {
                    bols.get(0).setDecy(1);
                }
            } else if (i == mPoints.length - 1) {//最后点
                bols.get(mPoints.length - 1).setDecx(1);
                if (mPoints[mPoints.length - 1].y < mPoints[mPoints.length - 2].y) {
                    bols.get(mPoints.length - 1).setDecy(0);
                } else {
                    bols.get(mPoints.length - 1).setDecy(1);
                }
            } else {//中间点
                // For a middle point, bolsEnd gets decy 0 when the point is below the previous
                // one, and bols gets decy 0 when it is below the next one; decx is 1 in bols and 0
                // in bolsEnd.
                if (mPoints[i].y > mPoints[i - 1].y) {
                    bolsEnd.get(i).setDecx(0);
                    bolsEnd.get(i).setDecy(0);
                } else {
                    bolsEnd.get(i).setDecx(0);
                    bolsEnd.get(i).setDecy(1);
                }

                if (mPoints[i].y > mPoints[i + 1].y) {//前面的大
                    bols.get(i).setDecx(1);
                    bols.get(i).setDecy(0);
                } else {
                    bols.get(i).setDecx(1);
                    bols.get(i).setDecy(1);
                }
            }
        }


        for (int i = 0; i < mPoints.length - 1; i++) {
            Point startp = mPoints[i];
            Point endp = mPoints[i + 1];

            Dec mps = bols.get(i);
            Dec mpsend = bolsEnd.get(i);

            // Flags become offsets of plus or minus DIS/2; e.g. DIS 8 gives -4 for 0 and 4 for 1.
            int disx = mps.getDecx() == 0 ? -DIS / 2 : DIS / 2;
            int disY = mps.getDecy() == 0 ? -DIS / 2 : DIS / 2;

            int disxEnd = mpsend.getDecx() == 0 ? -DIS / 2 : DIS / 2;
            int disYEnd = mpsend.getDecy() == 0 ? -DIS / 2 : DIS / 2;
            Log.e("cww", "iiiii====" + i);
            Log.e("cww", "disx====" + disx + "~~~disY==" + disY + "~~disxEnd===" + disxEnd + "~~disYEnd==" + disYEnd);

            try {
                // A -1 at either end leaves a gap instead of a segment. Unboxing a null entry
                // would throw, and the catch lets the remaining segments and markers still draw.
                if (mDatas.get(i + 1) != -1 && mDatas.get(i) != -1) {
                    canvas.drawLine(startp.x, startp.y, endp.x, endp.y, mPaint);
                }
            } catch (Exception e) {

            }

            double v11111;
            double y11111;

            // atan2 takes dy and the reversed dx, so for a left-to-right segment it gives, in
            // degrees, the direction from the end back toward the start; 3.14 then turns it back
            // into radians. E.g. a flat segment gives 180, and v11111, y11111 land about 25dp left
            // of endp.
            double hudu = Math.atan2(endp.y - startp.y, startp.x - endp.x) * (180 / Math.PI);
            double jiaodu = (hudu * 3.14) / 180;
            v11111 = endp.x + DisplayUtils.convertDIP2PX(mContext, 25) * Math.cos(jiaodu);
            y11111 = endp.y - DisplayUtils.convertDIP2PX(mContext, 25) * Math.sin(jiaodu);


            double angle2 = Math.atan2(endp.y - startp.y, startp.x - endp.x) * (180 / Math.PI);
            double jiaodu2 = (angle2 * 3.14) / 180;
            // startp1y is computed from startp.x and startp1x from startp.y, using the same 25dp
            // offset from the start point.
            double startp1y = (startp.x) + DisplayUtils.convertDIP2PX(mContext, 25) * Math.cos(jiaodu2);
            double startp1x = (startp.y) - DisplayUtils.convertDIP2PX(mContext, 25) * Math.sin(jiaodu2);

            int xx;
            int yy;
            // xx and yy give the sign of hudu compared with 155 and with 0.
            if (hudu < 155) {
                xx = -1;
            } else if (hudu == 155) {
                xx = 0;
            } else {
                xx = 1;
            }

            if (hudu < 0) {
                yy = -1;
            } else if (hudu == 0) {
                yy = 0;
            } else {
                yy = 1;
            }

            Log.e("cww", "v11111====" + v11111);
            Log.e("cww", "y11111====" + y11111);
            Log.e("cww", "hudu====" + hudu + "~~jiaodu==" + jiaodu);

            Log.e("cww", "angle2====" + angle2 + "~~jiaodu==" + jiaodu);
            Log.e("cww", "startp.x" + startp.x + "~~startp.y==" + startp.y + "endp.x==" + endp.x + "endp.y==" + endp.y);


        }
        // Markers are drawn after all segments so they cover the line ends. Each non-missing value
        // gets a blue ring, a rounded background above it and its text, and then a white disc 1dp
        // smaller hollows out the ring.
        for (int i = 0; i < mPoints.length; i++) {
            Point startPoint = mPoints[i];
            if (mDatas.get(i) != -1) {
                canvas.drawCircle(startPoint.x, startPoint.y, CIRCLE, mPaintCircle);
                Rect rect = new Rect();
                mPaintText.getTextBounds(mDatas.get(i) + "", 0, (mDatas.get(i) + "").length(), rect);

                // The bubble spans the text width plus 5dp on each side, from 14dp plus the text
                // height above the point down to half a text height below the text baseline, which
                // is 9dp above the point.
                canvas.drawRoundRect(startPoint.x - rect.width() / 2 - DisplayUtils.dip2px(mContext, 5), startPoint.y - DisplayUtils.convertDIP2PX(mContext, 14) - rect.height()
                        , startPoint.x + rect.width() / 2 + DisplayUtils.dip2px(mContext, 5), startPoint.y - DisplayUtils.convertDIP2PX(mContext, 9) + rect.height() / 2, DisplayUtils.dip2px(mContext, 10), DisplayUtils.dip2px(mContext, 10), mengPaint);
                if (!TextUtils.isEmpty(mDatas.get(i) + "")) {

                    canvas.drawText(mDatas.get(i) + "", startPoint.x - rect.width() / 2, startPoint.y - DisplayUtils.convertDIP2PX(mContext, 9), mPaintPoint);
                }
                canvas.drawCircle(startPoint.x, startPoint.y, CIRCLE - DisplayUtils.convertDIP2PX(mContext, 1), mPaintCircleWhite);
            }

        }
    }


    private void initData() {
        // Column spacing is Env.screenWidth / 10, and row spacing is 160dp split into 12, both in
        // whole pixels; initView depends on both, so this runs first.
        xAxisSpace = Env.screenWidth / 10;
        yAxisSpace = DisplayUtils.convertDIP2PX(mContext, 160) / 12;
        Log.e("cww", "mDatas=" + mDatas);
        Log.e("cww", "mXAxisList=" + mXAxisList);
        Log.e("cww", "mXAxisList=" + mXAxisList);
    }

    /**
     * 数据更新函数
     */
    public void updateData(List<Integer> datas, List<String> xlabellist, List<Integer> Ylabellist) {
        // The new lists are swapped in, then initView rebuilds the paints and the origin while the
        // spacing from initData is kept. postInvalidate schedules onDraw and may be called from a
        // thread other than the UI thread.
        mDatas = datas;
        mXAxisList = xlabellist;
        mYAxisList = Ylabellist;
        initView();
        postInvalidate();
    }

}
