/*
 * Draws a two-series price trend chart: a grid of seven horizontal lines with max and min labels,
 * one column per entry with its month label, a guide-price polyline (price) and a dealer-quote
 * polyline (minPrice), and a selection marker with a tooltip. setData stores the bounds and
 * entries and requests layout. onLayout then runs layoutCalculate, which sets the margins and
 * spacings that every draw step reads. onDraw rebuilds the point rectangles on each pass.
 * onTouchEvent matches a tap against the dealer rectangles by x to set selcet and selcetIndex, and
 * the next draw turns these into a dotted line, highlighted points and a tooltip.
 */
package cn.com.fentara.android.browser.module.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.module.library.model.domain.CarModelDataModel;
import cn.com.fentara.android.browser.utils.Res;

import java.util.ArrayList;
import java.util.List;

/**
 * 价格走势组件
 *
 */
public class CarModelBrokenLineChart extends View {

    private Paint charLinePaint, ovalPaint, textPaint, textPaint2, linePaint;
    private PointF centre;
    /**
     * Fixed dp sizes converted to pixels once at construction, from the display density.
     */
    private final float dp1 = getDp2px(1);
    private final float dp2 = getDp2px(2);
    private final float dp3 = getDp2px(3);

    private final float dp4 = getDp2px(4);
    private final float dp5 = getDp2px(5);
    private final float dp10 = getDp2px(10);
    private final float dp12 = getDp2px(12);
    private final float dp20 = getDp2px(20);
    private int lineColor;
    private int textColor;
    //指导价折线线条颜色
    private int zhidaoColor;
    //经销商折线线条颜色
    private int jingxiaoColor;
    //降价提示颜色
    private int jiangjiaColor;

    /**
     * Price bounds in the entries' price units; the top grid line stands for max and the bottom
     * line for min, and both are drawn as labels with a W suffix.
     */
    private int max = 33;
    private int min = 27;

    private Paint effectPaint;

    //折线图横轴柱子数量
    private int maxColumn = 6;
    //折线图纵轴格线数
    private int maxRow = 7;

    /**
     * Half of a label's height: the top grid line sits this far below mTop so the max label fits,
     * and label baselines are offset by it.
     */
    float textHalf = getDp2px(6);

    /**
     * Content box inset by distance on all four sides; recomputed on every layout.
     */
    private float mLeft;
    private float mTop;
    private float mRight;
    private float mBottom;
    /**
     * Grid lines run from mLineLeft to mLineRight, starting 10dp before the first point.
     */
    private float mLineLeft;
    private float mLineRight;

    //绘制区域 左边开始点
    private float mPointLeft;
    //绘制区域 右边结束点
    private float mPointRight;

    /**
     * Y of the first and last of the seven grid lines; price points are mapped into this band.
     */
    float mLineTop;
    float mLineBottom;

    //计算出来的格线纵向间距
    private float verticalSpace = 1;
    //计算出来的格线横向间距
    private float horizontalSpace = 1;

    //点的默认半边长
    private float mPointHalfSize = dp4;
    /**
     * Tap targets for the dealer points, rebuilt on each draw; each is a square twice the size of
     * the drawn point, 16dp around its centre with the default 4dp half size.
     */
    private final List<RectF> clickRectFList = new ArrayList<>();
    /**
     * Rectangles of the drawn guide-price points, in data order; drawSelcet reads them to
     * highlight the point in the selected column.
     */
    private final List<RectF> zhidaoRectFList = new ArrayList<>();

    /**
     * Selected tap target, or null. selcetIndex holds its position, which is also the data index
     * because both lists are built in data order.
     */
    private RectF selcet;
    /**
     * Set by setData, so the first draw after new data selects the last point.
     */
    private boolean autoSelect;
    private final List<CarModelDataModel.PriceTrendDTO.XValuesDTO> data = new ArrayList<>();

    //四边留白
    private float distance;
    private float mLineCentre = 1;

    /**
     * -1 means no selection; drawDialog then draws nothing.
     */
    private int selcetIndex = -1;


    public CarModelBrokenLineChart(Context context) {
        super(context);
        init();
    }


    public CarModelBrokenLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public CarModelBrokenLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();

    }

    /**
     * Resolves colours and builds the paints once. The two text paints start the same, but
     * textPaint2 is later made bold and recoloured for the tooltip's quote line, so textPaint
     * keeps its regular style.
     */
    private void init() {
        lineColor = Color.parseColor("#FFE9ECF4");
        textColor = Res.getColor(R.color.def_text_color);
        zhidaoColor = Res.getColor(cn.com.dalbelia.android.browser.R.color.color_007ef1);
        jingxiaoColor = Res.getColor(R.color.main_color);
        jiangjiaColor = Res.getColor(cn.com.dalbelia.android.browser.R.color.c_10ba75);

        textPaint = new Paint();
        textPaint.setTextSize(dp12);
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        textPaint2 = new Paint();
        textPaint2.setTextSize(dp12);
        textPaint2.setColor(textColor);
        textPaint2.setAntiAlias(true);


        charLinePaint = new Paint();
        charLinePaint.setStyle(Paint.Style.FILL);
        charLinePaint.setStrokeWidth(dp2);

        ovalPaint = new Paint();
        ovalPaint.setStrokeWidth(dp2);
        ovalPaint.setAntiAlias(true);

        centre = new PointF();
        // Width and height are still zero during construction, so centre only becomes meaningful
        // once layoutCalculate sets it again.
        centre.x = getWidth() / 2;
        centre.y = getHeight() / 2;

        effectPaint = new Paint();
        effectPaint.setColor(jingxiaoColor);
        // Dotted pattern: 1dp on, 1dp off, used for the selection line.
        effectPaint.setPathEffect(new DashPathEffect(new float[]{dp1, dp1}, dp1));

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(lineColor);

        distance = dp5;
    }

    /**
     * Null input is logged and ignored, which leaves the previous chart in place. Otherwise the
     * entries are copied into the view's own list, and maxColumn follows the entry count (an empty
     * list keeps the old count). The selection is also reset, so the next draw auto-selects the
     * last point.
     */
    public void setData(int max, int min, List<CarModelDataModel.PriceTrendDTO.XValuesDTO> data) {
        if (data == null) {
            Log.e("价格走势图", "setData: is null ");
            return;
        }
        this.min = min;
        this.max = max;
        this.data.clear();
        Log.e("价格走势图", "前setData: --data: " + data.size());
        this.data.addAll(data);
        Log.e("价格走势图", "后setData: --data: " + this.data.size());
        if (data != null && !data.isEmpty()) {
            maxColumn = data.size();
        }
        this.autoSelect = true;
        this.selcet = null;
        // Layout is requested because the label widths of max and min, and the column count,
        // change the spacing that layoutCalculate computes.
        requestLayout();

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        layoutCalculate();
    }

    /**
     * Derives all geometry from the view size. Example at density 1 with a 200 px high view: mTop
     * = 5 and mBottom = 195, verticalSpace = (195 − 6 − 5) / 7 ≈ 26.3, mLineTop = 11 and
     * mLineBottom ≈ 11 + 6 × 26.3 ≈ 168.7. The seven grid lines thus span six gaps, and the
     * seventh gap below is left for the month labels.
     */
    private void layoutCalculate() {
        mLeft = 0 + distance;
        mTop = 0 + distance;
        mRight = getWidth() - distance;
        mBottom = getHeight() - distance;
        // 视图中心，用于决定提示框放置的方向
        centre.x = getWidth() / 2;
        centre.y = getHeight() / 2;
        // The label column is at least 23.5dp wide and widens to fit the wider of the max and min
        // labels.
        float itemSpace = getDp2px(23.5f);
        float tempS_WW = textPaint.measureText(max + "W");
        if (itemSpace < tempS_WW) {
            itemSpace = tempS_WW;
        }
        float tempE_WW = textPaint.measureText(min + "W");
        if (itemSpace < tempE_WW) {
            itemSpace = tempE_WW;
        }

        // Points start 20dp right of the label column and end 10dp before the right edge.
        mPointLeft = mLeft + itemSpace + dp20;
        mLineLeft = mLeft + itemSpace + dp10;
        mLineRight = mRight;
        mPointRight = mRight - dp10;

        //文本高度
        mLineTop = mTop + textHalf;
        //每一行间隔
        verticalSpace = (mBottom - textHalf - mTop) / maxRow;
        mLineBottom = mLineTop + verticalSpace * (maxRow - 1);
        // n columns leave n − 1 gaps; with a single entry the divisor stays 1 to avoid dividing by
        // zero, and that point sits at mPointLeft. Example: 6 entries over a 250 px point range
        // give a spacing of 50 px.
        int tempC = maxColumn - 1;
        if (tempC == 0) {
            tempC = 1;
        }
        //每一列间隔
        horizontalSpace = (mPointRight - mPointLeft) / tempC;
        mLineCentre = (mPointRight - mPointLeft) / 2;

        // Height between the top and bottom grid lines; getJingXiaoShangY scales prices into this
        // range.
        mCharHeight = mLineBottom - mLineTop;

        linePaint.setStrokeWidth(getDp2px(0.5f));
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Order matters. The grid and the dotted selection line go under the polylines,
        // drawZhiDaojia fills zhidaoRectFList before drawSelcet reads it, and the markers and
        // tooltip come last so they sit on top.
        super.onDraw(canvas);
        drawFormat(canvas);
        drawSelcetEffectLine(canvas);
        drawZhiDaojia(canvas);
        drawJingXiaoShang(canvas);

        drawSelcet(canvas);
    }

    /**
     * When something is selected, highlights the guide-price point in the same column and the
     * selected dealer point, each as a white halo under a coloured dot, and then draws the
     * tooltip.
     */
    private void drawSelcet(Canvas canvas) {

        if (data == null) {
            return;
        }

        if (selcet != null) {

            //做个圆形点阴影
            {
                RectF rectF0 = new RectF();
                // This shadow stays on the shared ovalPaint until the series draws clear it on the
                // next pass.
                ovalPaint.setShadowLayer(dp5, dp1, dp1, Color.parseColor("#1A007EF1"));
                for (RectF r : zhidaoRectFList) {
                    // A guide-price rectangle is 8dp wide and the tap target is 16dp wide around
                    // the same x. So only the point in the selected column lies strictly inside it
                    // horizontally, and the loop stops at that point.
                    if (this.selcet.left < r.left && r.right < this.selcet.right){
                        //虚线之间的点做个效果
                        float temp = dp4 * 2;
                        rectF0.left = r.centerX() - temp;
                        rectF0.top = r.centerY() - temp;
                        rectF0.right = r.centerX() + temp;
                        rectF0.bottom = r.centerY() + temp;

                        ovalPaint.setStyle(Paint.Style.FILL);
                        ovalPaint.setColor(Color.WHITE);
                        canvas.drawOval(rectF0, ovalPaint);

                        rectF0.left = r.centerX() - dp4;
                        rectF0.top = r.centerY() - dp4;
                        rectF0.right = r.centerX() + dp4;
                        rectF0.bottom = r.centerY() + dp4;

                        ovalPaint.setStyle(Paint.Style.FILL);
                        ovalPaint.setColor(zhidaoColor);
                        canvas.drawOval(rectF0, ovalPaint);
                        break;
                    }
                }


                // Selected dealer point: a 16dp white disc with an 8dp dealer-coloured dot on top,
                // centred on the tap target.
                RectF rectF = new RectF();
                //中心点圈
                float temp = dp4 * 2;
                rectF.left = selcet.centerX() + temp;
                rectF.right = selcet.centerX() - temp;
                rectF.top = selcet.centerY() + temp;
                rectF.bottom = selcet.centerY() - temp;
                ovalPaint.setStyle(Paint.Style.FILL);
                ovalPaint.setColor(Color.WHITE);
                ovalPaint.setStrokeWidth(dp4);

                canvas.drawOval(rectF, ovalPaint);

                rectF.left = selcet.centerX() + dp4;
                rectF.right = selcet.centerX() - dp4;
                rectF.top = selcet.centerY() + dp4;
                rectF.bottom = selcet.centerY() - dp4;
                ovalPaint.setStyle(Paint.Style.FILL);
                ovalPaint.setColor(jingxiaoColor);
                canvas.drawOval(rectF, ovalPaint);

                drawDialog(canvas);
            }
        }

    }


    /**
     * Draws a 175 × 73 dp white rounded card with a soft shadow. It shows the year and month, the
     * guide price, the quote, and a drop amount when the quote is lower. Needs both selcet and a
     * selcetIndex other than -1.
     */
    private void drawDialog(Canvas canvas) {
        if (selcet != null) {
            if (-1 != selcetIndex) {

                Paint temp = new Paint();
                temp.setColor(Color.WHITE);
                temp.setShadowLayer(dp5, dp1, dp1, Color.parseColor("#1CFF6400"));

                CarModelDataModel.PriceTrendDTO.XValuesDTO tag = data.get(selcetIndex % data.size());

                float width = getDp2px(175);
                float height = getDp2px(73);

                float top;
                //有足够上下空间
                if (selcet.top - height > dp5) {
                    top = selcet.top - height - dp5;
                } else if (getHeight() - selcet.bottom - height > dp5) {
                    top = selcet.bottom + dp5;
                } else {
                    //哪边空间更大放哪边,兜底
                    if (selcet.centerY() < centre.y) {
                        top = mLineBottom - height;
                    } else {
                        top = mLineTop;
                    }
                }

                float left;

                // First choice spans selcet.left − 138dp to selcet.left + 37dp, which is 21dp past
                // the 16dp target's right edge. It therefore needs more than 147dp on the left and
                // 21dp free on the right. The second choice starts 20dp left of the target and
                // ends 155dp to its right, checked against 157dp. Otherwise the card is pinned to
                // mLineLeft or to 2dp inside mRight, depending on which half holds the selection.
                if (selcet.left - getDp2px(147) > 0
                        && (mRight > selcet.right + getDp2px(21))) {
                    left = selcet.left - getDp2px(138);
                } else if (selcet.left - dp20 > 0
                        && (mRight > selcet.left + getDp2px(157))) {
                    left = selcet.left - dp20;
                } else if (selcet.centerX() < centre.x) {
                    left = mLineLeft;
                } else {
                    left = mRight - width - dp2;
                }

                RectF r = new RectF();
                r.left = left;
                r.top = top;
                r.right = r.left + width;
                r.bottom = r.top + height;

                canvas.drawRoundRect(r, dp2, dp2, temp);
                //提示文本
                textPaint.setColor(textColor);

                // Baselines are 20dp apart: the first sits 8dp padding plus 12dp text size below
                // the card top, and the others at 40dp and 60dp, all inside the 73dp height.
                float paddingLeft = getDp2px(8);

                float tempLeft = r.left + paddingLeft;
                float padding2 = paddingLeft + dp12;

                canvas.drawText(tag.year + "年" + tag.month + "月", tempLeft, r.top + padding2, textPaint);
                padding2 = padding2 + dp20;

                textPaint.setColor(textColor);
                canvas.drawText("指导价:", tempLeft, r.top + padding2, textPaint);
                float ww = textPaint.measureText("指导价:");
                canvas.drawText(String.format("%.2f万", tag.price), tempLeft + ww + dp5, r.top + padding2, textPaint);
                canvas.drawText("报价:", tempLeft, r.top + padding2 + dp20, textPaint);
                textPaint2.setFakeBoldText(true);
                // The quote is printed with two decimals and the 万 unit, in the bold paint and the
                // dealer colour.
                String tagString = String.format("%.2f万", tag.minPrice);
                ww = textPaint.measureText("报价:");
                textPaint2.setColor(jingxiaoColor);
                canvas.drawText(tagString, tempLeft + ww + dp5, r.top + padding2 + dp20, textPaint2);
                // A drop is shown only when the quote is lower. For example, price 30.50 and
                // minPrice 29.20 give ↓1.30万, placed 10dp after the quote text.
                if (tag.price > tag.minPrice) {
                    //降价提示
                    float tag2 = tag.price - tag.minPrice;
                    float tempw = textPaint2.measureText(tagString);
                    textPaint2.setColor(jiangjiaColor);
                    canvas.drawText(String.format("↓%.2f万", tag2), tempLeft + ww + tempw + dp5 * 2, r.top + padding2 + dp20, textPaint2);
                }

            }
        }
    }

    /**
     * Dotted vertical line through the selected column, from the top to the bottom grid line;
     * drawn before the series, so it lies behind them.
     */
    private void drawSelcetEffectLine(Canvas canvas) {
        if (data == null) {
            return;
        }

        if (selcet != null) {
            canvas.drawLine(selcet.centerX() - dp1, mLineTop, selcet.centerX() + dp1, mLineTop + verticalSpace * (maxRow - 1), effectPaint);
        }
    }


    /**
     * Plots price in each column and joins consecutive points. Each point is then drawn as a white
     * disc with a 2dp coloured outline, and its rectangle is recorded.
     */
    private void drawZhiDaojia(Canvas canvas) {
        if (data == null) {
            return;
        }
        charLinePaint.setColor(zhidaoColor);
        List<PointF> pointFList = new ArrayList<>();
        List<CarModelDataModel.PriceTrendDTO.XValuesDTO> temp = this.data;
        Log.d("价格走势图", "drawZhiDaojia- right:"+mLineRight);
        if (temp != null) {
            PointF lastPointF;
            for (int i = 0; i < temp.size(); i++) {
                PointF pointF = new PointF();
                pointF.x = mPointLeft + horizontalSpace * i;
                Log.d("价格走势图", "drawZhiDaojia: pointX:"+pointF.x+"mPointLeft:"+ mPointLeft+" horizontalSpace:"+ horizontalSpace+" 指针:"+i);
                // Y is the top grid line plus the scaled offset, rounded to whole pixels.
                pointF.y = (float) Math.round(mLineTop + getJingXiaoShangY(temp.get(i).price));

                pointFList.add(pointF);
            }

            // The (0, 0) start means no segment is drawn before the first point; each later point
            // is joined to the one before it.
            lastPointF = new PointF(0, 0);

            for (PointF p : pointFList) {
                if (0 != lastPointF.x && 0 != lastPointF.y) {
                    canvas.drawLine(lastPointF.x, lastPointF.y, p.x, p.y, charLinePaint);
                }
                lastPointF.x = p.x;
                lastPointF.y = p.y;
            }

        }

        //补齐防止复用叠加
        zhidaoRectFList.clear();
        // Clears the shadow that drawSelcet may have left on the shared ovalPaint in the previous
        // frame.
        ovalPaint.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
        ovalPaint.setStrokeWidth(dp2);
        for (PointF pointF2 : pointFList) {
            float temp3 = mPointHalfSize * 2;
            RectF rectF = new RectF();
            rectF.left = pointF2.x - mPointHalfSize;
            rectF.right = rectF.left + temp3;
            rectF.top = pointF2.y - mPointHalfSize;
            rectF.bottom = rectF.top + temp3;

            ovalPaint.setStyle(Paint.Style.FILL);
            ovalPaint.setColor(Color.WHITE);
            canvas.drawOval(rectF, ovalPaint);

            ovalPaint.setStyle(Paint.Style.STROKE);
            ovalPaint.setColor(zhidaoColor);
            canvas.drawOval(rectF, ovalPaint);

            this.zhidaoRectFList.add(rectF);
        }

    }

    float mCharHeight;

    /**
     * Maps a price to its offset below mLineTop: max maps to 0 and min to mCharHeight. Example
     * with max 33, min 27 and a 180 px band: a price of 30 gives (33 − 30) / 6 × 180 = 90. Equal
     * bounds return 0, which puts every point on the top line; prices outside the bounds land
     * outside the band.
     */
    private float getJingXiaoShangY(float price){
        float y = 0;
        if (max == min) {
            return y;
        }
        y = (max - price) / (max - min) * mCharHeight;
        return y;
    }

    /**
     * Plots minPrice the same way drawZhiDaojia plots price, and also rebuilds clickRectFList,
     * which onTouchEvent and the auto-selection use.
     */
    private void drawJingXiaoShang(Canvas canvas) {
        if (data == null) {
            return;
        }
        charLinePaint.setColor(jingxiaoColor);
        clickRectFList.clear();
        List<PointF> pointFList = new ArrayList<>();
        List<CarModelDataModel.PriceTrendDTO.XValuesDTO> temp = this.data;
        if (temp != null) {
            PointF lastPointF;
            for (int i = 0; i < temp.size(); i++) {
                PointF pointF = new PointF();
                float lgx = mPointLeft + horizontalSpace * i;
                float lgy = (float) Math.round(mLineTop + getJingXiaoShangY(temp.get(i).minPrice));

                pointF.x = lgx;
                pointF.y = lgy;

                pointFList.add(pointF);
            }

            lastPointF = new PointF(0, 0);

            for (PointF p : pointFList) {
                if (0 != lastPointF.x && 0 != lastPointF.y) {
                    canvas.drawLine(lastPointF.x, lastPointF.y, p.x, p.y, charLinePaint);
                }
                lastPointF.x = p.x;
                lastPointF.y = p.y;
            }

        }

        ovalPaint.setStrokeWidth(dp2);
        ovalPaint.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
        for (PointF pointF2 : pointFList) {
            float temp3 = mPointHalfSize * 2;
            RectF rectF = new RectF();
            rectF.left = pointF2.x - mPointHalfSize;
            rectF.right = rectF.left + temp3;
            rectF.top = pointF2.y - mPointHalfSize;
            rectF.bottom = rectF.top + temp3;
            //点击区域
            RectF rectF3 = new RectF();
            rectF3.left = pointF2.x - mPointHalfSize * 2;
            rectF3.right = rectF3.left + temp3 * 2;
            rectF3.top = pointF2.y - mPointHalfSize * 2;
            rectF3.bottom = rectF3.top + temp3 * 2;

            clickRectFList.add(rectF3);
            ovalPaint.setStyle(Paint.Style.FILL);
            ovalPaint.setColor(Color.WHITE);
            canvas.drawOval(rectF, ovalPaint);
            ovalPaint.setStyle(Paint.Style.STROKE);
            ovalPaint.setColor(jingxiaoColor);
            canvas.drawOval(rectF, ovalPaint);

        }
        // Runs once after setData: selects the last point and asks for another frame, because the
        // dotted selection line was already drawn earlier in this pass.
        if (autoSelect) {
            autoSelect = false;
            //自动选择最后一个
            if (!clickRectFList.isEmpty()) {
                selcetIndex = clickRectFList.size() - 1;
                selcet = clickRectFList.get(selcetIndex % clickRectFList.size());
                postInvalidate();
            }
        }

    }


    /**
     * Draws the seven grid lines, with the max label beside the first and the min label beside the
     * last, then centres each entry's month label under its column.
     */
    private void drawFormat(Canvas canvas) {
        if (data == null) {
            return;
        }
        linePaint.setColor(lineColor);
        textPaint.setColor(textColor);
        float temp = 0;
        for (int i = 0; i < maxRow; i++) {
            temp = (float) Math.round(mLineTop + verticalSpace * i);
            if (0 == i) {
                canvas.drawText(max + "W", mLeft, mLineTop + textHalf * 0.7f, textPaint);
            }
            if (maxRow - 1 == i) {
                canvas.drawText(min + "W", mLeft, temp + textHalf * 0.7f, textPaint);
            }

            canvas.drawLine(mLineLeft, temp, mLineRight, temp, linePaint);
        }

        List<CarModelDataModel.PriceTrendDTO.XValuesDTO> temp2 = this.data;
        if (temp2 != null) {
            for (int i = 0; i < temp2.size(); i++) {

                String tag =temp2.get(i).month + "月";
                float ww = textPaint.measureText(tag) / 2;
                float m = mPointLeft + horizontalSpace * i;

                // temp still holds the rounded y of the last grid line from the loop, so month
                // labels sit textHalf × 2 plus 10dp below it.
                canvas.drawText(tag, m - ww, temp + textHalf * 2 + dp10, textPaint);
            }

        }
    }


    /**
     * On ACTION_DOWN, selects the first tap target whose horizontal range contains the touch x,
     * ignoring y, so a tap anywhere in a column's 16dp band counts. A miss clears the selection,
     * and other actions go only to the superclass.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            boolean hit = false;
            for (RectF r : clickRectFList) {
                if (r.left < event.getX() && r.right > event.getX()) {
                    selcet = r;
                    selcetIndex = clickRectFList.indexOf(r);
                    hit = true;
                    postInvalidate();
                    break;
                }
            }
            if (!hit) {
                cleanSelect();
            }
        }
        return super.onTouchEvent(event);
    }

    public void cleanSelect() {
        selcet = null;
        selcetIndex = -1;
        postInvalidate();
    }

    //dp单位转px
    private float getDp2px(float value) {
        // Scales by the display density; for example, 4dp is 12 px at density 3.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

}
