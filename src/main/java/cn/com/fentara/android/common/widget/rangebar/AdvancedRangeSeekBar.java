/*
 * A two-handle range slider view that draws indicator bitmaps over a tick scale and turns touches
 * into a selected value range. onMeasure sets the width to the screen width and works out every
 * layout coordinate into fields, which onDraw and onTouchEvent then read, so a measure pass must
 * happen before drawing or touch handling gives useful positions. The selection is kept as two
 * pixel positions, leftScaleXPostion and rightScaleXPostion. computeScale2Value and
 * computeValue2Scale convert between pixels and values, piecewise over customScaleValues when that
 * array is set and linearly from maxtScaleValue otherwise. Touches move or snap the two positions
 * and report values through the click, scroll and change listeners, while setLeftScaleValue and
 * setRightScaleValue move them from code.
 */
package cn.com.fentara.android.common.widget.rangebar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.common.config.Env;

public class AdvancedRangeSeekBar extends View {

    /**
     * Measured size in pixels; width always equals Env.screenWidth, and height is built in
     * onMeasure from the line, indicator and text sizes.
     */
    private int width;
    private int height;

    private float connectingBgLineWeight;
    private int connectingBgLineColor;
    private float connectingFgLineWeight;
    private int connectingFgLineColor;

    private float mainScaleLineWeight;
    private float mainScaleLineHeight;
    private int mainScaleLineColor;
    private float subScaleLineWeight;
    private float subScaleLineHeight;
    private int subScaleLineColor;
    private int mainScaleLineCount;
    private int subScaleLineCount;

    /**
     * Filled by the compute methods called from onMeasure; every vertical value is measured from
     * the centre line at height / 2.
     */
    private float mainScaleLineStartYPoint;
    private float mainScaleLineEndYPoint;
    private float mainScaleLineSpace;
    private float subScaleLineStartYPoint;
    private float subScaleLineEndYPoint;
    private float subScaleLineSpace;
    private float upScaleValueYPostion;
    private float downScaleValueYPostion;

    /**
     * Top-left corner of each indicator bitmap; the x values are recomputed in onDraw from the
     * scale positions, and the y values in onMeasure from the direction and indicatorPosition.
     */
    private float leftIndicatorXPositon;
    private float leftIndicatorYPostion;
    private float rightIndicatorXPositon;
    private float rightIndicatorYPostion;

    /**
     * The selected range as pixel x positions along the scale. Both start at 0 until a touch,
     * setLeftScaleValue or setRightScaleValue moves them, and values are derived from them on
     * demand through computeScale2Value.
     */
    private float leftScaleXPostion;
    private float rightScaleXPostion;

    /**
     * The connecting line runs from half the left indicator width to the width minus that half, so
     * an indicator centred on either end stays inside the view.
     */
    private float connectingLineStartXPoint;
    private float connectingLineEndXPoint;
    private float connectingLineWidth;

    private int scaleValueColor;
    private float scaleValueSize;
    private float scaleValueThickness;

    private float leftIndicatorWidth;
    private float leftIndicatorHeight;
    private float rightIndicatorWidth;
    private float rightIndicatorHeight;

    private float scaleTipsXPosition;
    private float scaleTipsYPosition;

    private Bitmap leftIndicatorBitmap;
    private Bitmap rightIndicatorBitmap;
    private Bitmap scaleTipsBitmap;

    private Context context;

    private boolean isInit = true;
    private boolean mainScaleLineVisible;
    private boolean upScaleValueVisble = true;
    private boolean downScaleValueVisble = true;
    private boolean subScaleLineVisible = true;
    private boolean indicatorVisible;
    /**
     * Chooses how far from the centre line the left indicator sits: beside the connecting line,
     * beside the main tick lines, or beyond the scale labels; defaults to
     * POSTION_CONNECTING_BEHIND (0).
     */
    private int indicatorPosition;
    private boolean leftScaleCanScroll;
    private boolean rightScaleCanScroll;
    /**
     * Compared against DIRECTION_UP (0); the default 1 equals DIRECTION_DOWN, so both indicators
     * sit below the scale unless changed before measuring.
     */
    private float leftIndicatorDirection = 1;
    private float rightIndicatorDirection = 1;
    /**
     * scaleTipsVisible turns on the tip bitmap; with scaleTipsKeepVisible the tip stays on the
     * last touched indicator, otherwise it shows only while an indicator is dragged.
     */
    private boolean scaleTipsVisible;
    private boolean scaleTipsKeepVisible;

    /**
     * Only read when customScaleValues is null; getMinScaleValue and getMaxtScaleValue return the
     * array's ends otherwise.
     */
    private float minScaleValue = 0;
    private float maxtScaleValue = 100;

    private static final int INDICATOR_LEFT = 0;
    private static final int INDICATOR_RIGHT = 1;

    /**
     * Which indicator the last ACTION_DOWN hit; decides where a kept-visible tip is drawn.
     */
    private int lastClickIndicator = INDICATOR_RIGHT;

    /**
     * When non-null, this array replaces the evenly divided scale: each entry labels one main
     * line, and pixel-to-value conversion interpolates between neighbouring entries.
     */
    private int[] customScaleValues = new int[]{5, 10, 15, 20, 25, 40, 60, 80, 100};
    private RangeBarOnChangeListener onChangeListener;
    private RangeBarOnClickListener onClickListener;
    private RangeBarOnScrollListener onScrollListener;

    public static final int MODE_RANGE = 0;
    public static final int MODE_SCROLL = 1;
    private int selectMode = MODE_RANGE;
    public static final int DIRECTION_UP = 0;
    public static final int DIRECTION_DOWN = 1;
    public static int POSTION_CONNECTING_BEHIND = 0;
    public static int POSITION_MAIN_SCALE_LINE_BEHIND = 1;
    public static int POSITON_SCALE_VALUE_BEHIND = 2;
    public static final int STYLE_INT = 0;
    public static final int STYLE_FLOAT = 1;
    private int scaleValueShowStyle = STYLE_INT;
    /**
     * When true, dragging only reports values through onScrollListener and redraws; the indicator
     * positions are left unchanged.
     */
    private boolean transposeEnable = false;
    /**
     * Minimum value gap kept between the indicators while dragging in the default mode; the other
     * indicator is pushed when the gap shrinks to this or less.
     */
    private float indicatorDifference = 2;

    /**
     * Extra touch slop in pixels around each indicator bitmap for the ACTION_DOWN hit test; 0
     * means the exact bitmap bounds.
     */
    private float padding = 0;

    public AdvancedRangeSeekBar(Context context) {
        super(context);
        this.context = context;
        initViewValue();
    }

    /**
     * Every constructor runs initViewValue, which loads the bitmaps and sizes that onMeasure
     * and onDraw read.
     */
    public AdvancedRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViewValue();
    }

    public AdvancedRangeSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViewValue();
    }

    /**
     * Decodes the three bitmaps and sets sizes in pixels through dip2px and sp2px, which read
     * context, so each constructor assigns context before calling this.
     */
    private void initViewValue() {
        leftIndicatorBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.seek_indicator_left);
        rightIndicatorBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.seek_indicator_right);
        scaleTipsBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.seek_indicator_current);
        connectingBgLineWeight = dip2px(2);
        connectingBgLineColor = Color.parseColor("#CCCCCC");
        connectingFgLineWeight = dip2px(2);
        connectingFgLineColor = Color.parseColor("#007ADF");
        mainScaleLineWeight = dip2px(1);
        mainScaleLineHeight = dip2px(20);
        // The main and sub line counts drive the evenly divided scale; with customScaleValues set,
        // the array length replaces mainScaleLineCount for spacing and drawing.
        mainScaleLineCount = 9;
        mainScaleLineColor = Color.parseColor("#CCCCCC");
        subScaleLineWeight = dip2px(1);
        subScaleLineHeight = dip2px(10);
        subScaleLineCount = 5;
        subScaleLineColor = Color.parseColor("#CCCCCC");
        scaleValueThickness = dip2px(1);
        scaleValueSize = sp2px(10);
        scaleValueColor = getResources().getColor(R.color.textcolor_title_night) ;
    }

    /**
     * Rounds to the nearest whole unit by adding 0.5 before truncating: 5 px at density 2.0 gives
     * 2.5 + 0.5 = 3 dp.
     */
    public int px2dip(float pxVal) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxVal / scale + 0.5f);
    }

    /**
     * Same rounding in the other direction: 3 dp at density 1.5 gives 4.5 + 0.5 = 5 px.
     */
    public int dip2px(float dipVal) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipVal * scale + 0.5f);
    }

    /**
     * Uses scaledDensity, so text sizes follow the user's font scale as well as the screen
     * density.
     */
    public int sp2px(float dipVal) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (dipVal * scale + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size set by the super call is replaced by setMeasuredDimension at the end.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = Env.screenWidth;

        leftIndicatorWidth = leftIndicatorBitmap.getWidth();
        leftIndicatorHeight = leftIndicatorBitmap.getHeight();
        rightIndicatorWidth = rightIndicatorBitmap.getWidth();
        rightIndicatorHeight = rightIndicatorBitmap.getHeight();
        // Each term is cast to int before adding, and the indicator height is cast before
        // doubling: 40 px lines, 30 px indicators and 26 px text give 40 + 60 + 52 = 152.
        height = (int) mainScaleLineHeight
                + (int) leftIndicatorHeight * 2
                + (int) scaleValueSize * 2;

        connectingLineWidth = width - leftIndicatorWidth / 2 - rightIndicatorWidth / 2;
        // Order matters: the line ends need the indicator widths read above, and
        // computeSubScaleLineSpace divides the main spacing, so computeMainScaleLineSpace must run
        // first.
        computeConnectingLineStartXPoint();
        computeConnectingLineEndXPoint();
        computeMainScaleLineStartYPoint();
        computeMainScaleLineEndYPoint();
        computeMainScaleLineSpace();
        computeSubScaleLineStartYPoint();
        computeSubScaleLineEndYPoint();
        computeSubScaleLineSpace();

        // The label and indicator rows are placed relative to height / 2, which is integer
        // division because height is an int.
        computeUpScaleValueYPostion();
        computeDownScaleValueYPostion();
        computeLeftIndicatorYPostion();
        computeRightIndicatorYPostion();

        // Places the tip over the left scale position, which is 0 on the first measure; onDraw
        // recomputes the tip x while dragging.
        computeLeftScaleTipsXPosition();
        // Puts the tip bitmap above the upper indicator slot: the centre, minus half the line
        // height, the text size, one indicator height and the tip's own height.
        scaleTipsYPosition = height / 2 - mainScaleLineHeight / 2 - scaleValueSize - leftIndicatorHeight - scaleTipsBitmap.getHeight() ;

        setMeasuredDimension(Env.screenWidth, (int) mainScaleLineHeight
                + (int) leftIndicatorHeight * 2
                + (int) scaleValueSize * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A fresh Paint on each draw; stroke width, colour and text size are reset before each
        // layer, so the order of the blocks below is also the stacking order, with the indicators
        // and tip painted last.
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        // 代表总刻度数的线
        paint.setStrokeWidth(connectingBgLineWeight);
        paint.setColor(connectingBgLineColor);
        canvas.drawLine(connectingLineStartXPoint, height / 2, connectingLineEndXPoint, height / 2, paint);


        // 等份划线
        paint.setStrokeWidth(mainScaleLineWeight);
        paint.setColor(mainScaleLineColor);
        // Draws one more line than there are segments, starting at x = 0; with the nine default
        // custom values and a 108 px spacing the lines sit at 0, 108, ..., 972.
        if (customScaleValues == null) {
            for (int i = 0; i < mainScaleLineCount + 1; i++) {
                canvas.drawLine(mainScaleLineSpace * i, mainScaleLineStartYPoint,
                        mainScaleLineSpace * i, mainScaleLineEndYPoint, paint);
            }
        } else {
            for (int i = 0; i < customScaleValues.length + 1; i++) {
                canvas.drawLine(mainScaleLineSpace * i,
                        mainScaleLineStartYPoint,
                        mainScaleLineSpace * i, mainScaleLineEndYPoint, paint);
            }
        }

        // 等份子划线
        if (subScaleLineVisible) {
            paint.setStrokeWidth(subScaleLineWeight);
            paint.setColor(subScaleLineColor);
            computeSubScaleLineSpace();
            if (customScaleValues == null) {
                // i starts at 1 and the offset is one main spacing, so sub lines begin one sub
                // spacing after the line at x = mainScaleLineSpace; the upper bound uses a fixed
                // factor of 5 per segment, which matches the default subScaleLineCount.
                for (int i = 1; i < (mainScaleLineCount - 1) * 5; i++) {
                    canvas.drawLine(mainScaleLineSpace + (subScaleLineSpace * i),
                            subScaleLineStartYPoint,
                            mainScaleLineSpace + (subScaleLineSpace * i), subScaleLineEndYPoint, paint);
                }
            } else {
                for (int i = 1; i < (customScaleValues.length - 1) * 5; i++) {
                    canvas.drawLine(mainScaleLineSpace + (subScaleLineSpace * i), subScaleLineStartYPoint,
                            mainScaleLineSpace + (subScaleLineSpace * i), subScaleLineEndYPoint, paint);
                }
            }
        }

        // 刻度值
        if (upScaleValueVisble) {
            paint.setStrokeWidth(scaleValueThickness);
            paint.setTextSize(scaleValueSize);
            paint.setColor(scaleValueColor);
            // Each label is right-aligned to line i + 1 by subtracting its width, as reported by
            // StringUtils.computeTextWidth, from (i + 1) × spacing. In even mode STYLE_INT
            // truncates the computed value, so 10.0 prints as 10, while STYLE_FLOAT prints the
            // float as it is.
            if (customScaleValues == null) {
                for (int i = 0; i < mainScaleLineCount; i++) {
                    if (scaleValueShowStyle == STYLE_INT) {
                        String s = (int) computeMainScaleValue(i + 1) + "";
                        float w = StringUtils.computeTextWidth(s);
                        canvas.drawText(s, i * mainScaleLineSpace + mainScaleLineSpace - w,
                                upScaleValueYPostion, paint);
                    } else {
                        String s = computeMainScaleValue(i + 1) + "";
                        float w = StringUtils.computeTextWidth(s);
                        canvas.drawText(s, i * mainScaleLineSpace + mainScaleLineSpace - w,
                                upScaleValueYPostion, paint);
                    }
                }
            } else {
                // Custom values are printed as given, with no style choice.
                for (int i = 0; i < customScaleValues.length; i++) {
                    float w = StringUtils.computeTextWidth(customScaleValues[i] + "");
                    canvas.drawText(customScaleValues[i] + "", i * mainScaleLineSpace + mainScaleLineSpace - w,
                            upScaleValueYPostion, paint);
                }
            }
        }

        // The same labels again below the lines at downScaleValueYPostion; both rows can be on at
        // once.
        if (downScaleValueVisble) {
            paint.setStrokeWidth(scaleValueThickness);
            paint.setTextSize(scaleValueSize);
            paint.setColor(scaleValueColor);
            if (customScaleValues == null) {
                for (int i = 0; i < mainScaleLineCount; i++) {
                    if (scaleValueShowStyle == STYLE_INT) {
                        String s = (int) computeMainScaleValue(i + 1) + "";
                        float w = StringUtils.computeTextWidth(s);
                        canvas.drawText(s, i * mainScaleLineSpace + mainScaleLineSpace - w,
                                downScaleValueYPostion, paint);
                    } else {
                        String s = computeMainScaleValue(i + 1) + "";
                        float w = StringUtils.computeTextWidth(s);
                        canvas.drawText(s, i * mainScaleLineSpace + mainScaleLineSpace - w,
                                downScaleValueYPostion, paint);
                    }
                }
            } else {
                for (int i = 0; i < customScaleValues.length; i++) {
                    float w = StringUtils.computeTextWidth(customScaleValues[i] + "");
                    canvas.drawText(customScaleValues[i] + "", i * mainScaleLineSpace + mainScaleLineSpace - w,
                            downScaleValueYPostion, paint);
                }
            }
        }

        // 跟左右滑块连接的线
        paint.setStrokeWidth(connectingFgLineWeight);
        paint.setColor(connectingFgLineColor);
        // The highlighted span between the two scale positions is drawn over the grey background
        // line.
        canvas.drawLine(leftScaleXPostion, height / 2, rightScaleXPostion, height / 2, paint);

        // 左滑块
        computeLeftIndicatorXPositon();
        canvas.drawBitmap(leftIndicatorBitmap, leftIndicatorXPositon, leftIndicatorYPostion, paint);
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setTextSize(sp2px(10));
        // The indicator shows its own value, centred on the bitmap with paint.measureText; left_sw
        // is a rough width by digit count, used only to place the tip text further down.
        int lsv = computeScale2Value(leftScaleXPostion);
        float left_sw = computeScaleValueWidth(lsv, sp2px(10));

        canvas.drawText(lsv + "", leftIndicatorXPositon + leftIndicatorWidth / 2 - paint.measureText(lsv + "") / 2, leftIndicatorYPostion + leftIndicatorHeight / 2 + scaleValueSize / 2, paint);

        // 右滑块
        computeRightIndicatorXPositon();
        canvas.drawBitmap(rightIndicatorBitmap, rightIndicatorXPositon, rightIndicatorYPostion, paint);
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setTextSize(sp2px(10));
        float right_sw = computeScaleValueWidth(computeScale2Value(rightScaleXPostion), sp2px(10));
        int rsv = computeScale2Value(rightScaleXPostion);
        String rightscv;
        // values past the last custom scale are shown as "100+"
        if (rsv > customScaleValues[customScaleValues.length - 1]) {
            // computeEndRangScaleValue returns the last custom value plus one, e.g. 101 for the
            // default array, so an indicator in the end segment lands in this branch.
            rightscv = "100+";
        } else {
            rightscv = rsv + "";
        }
        // Centres the chosen text rather than the raw number, so 100+ is centred by its own width.
        float rl = rightIndicatorXPositon + rightIndicatorWidth / 2 - paint.measureText(rightscv) / 2;
        canvas.drawText(rightscv, rl, rightIndicatorYPostion + rightIndicatorHeight / 2 + scaleValueSize / 2, paint);

        // 中间提示滑块
        if (scaleTipsVisible) {
            if (scaleTipsKeepVisible) {
                if (lastClickIndicator == INDICATOR_LEFT) {
                    canvas.drawBitmap(scaleTipsBitmap, leftIndicatorXPositon, scaleTipsYPosition, paint);
                    paint.setColor(Color.WHITE);
                    canvas.drawText(computeScale2Value(leftScaleXPostion) + "", leftScaleXPostion - scaleValueSize / 2, upScaleValueYPostion - leftIndicatorHeight / 2 - scaleValueSize / 2, paint);
                } else {
                    canvas.drawBitmap(scaleTipsBitmap, rightIndicatorXPositon, scaleTipsYPosition, paint);
                    paint.setColor(Color.WHITE);
                    canvas.drawText(computeScale2Value(rightScaleXPostion) + "", rightScaleXPostion - scaleValueSize / 2, upScaleValueYPostion - rightIndicatorHeight / 2 - scaleValueSize / 2, paint);
                }
            } else {
                if (leftScaleCanScroll) {
                    // The tip x is recomputed from the dragged scale position on each frame; the
                    // text baseline is raised by the tip height less one text size.
                    computeLeftScaleTipsXPosition();
                    canvas.drawBitmap(scaleTipsBitmap, scaleTipsXPosition, scaleTipsYPosition, paint);
                    paint.setColor(Color.WHITE);
                    canvas.drawText(computeScale2Value(leftScaleXPostion) + "", leftScaleXPostion - left_sw / 2, upScaleValueYPostion - leftIndicatorHeight / 2 - scaleValueSize / 2 - scaleTipsBitmap.getHeight() + scaleValueSize, paint);
                } else if (rightScaleCanScroll) {
                    computeRightScaleTipsXPosition();
                    canvas.drawBitmap(scaleTipsBitmap, scaleTipsXPosition, scaleTipsYPosition, paint);
                    paint.setColor(Color.WHITE);
                    canvas.drawText(computeScale2Value(rightScaleXPostion) + "", rightScaleXPostion - right_sw / 2, upScaleValueYPostion - rightIndicatorHeight / 2 - scaleValueSize / 2 - scaleTipsBitmap.getHeight() + scaleValueSize, paint);
                }
            }
        }
    }

    private void setIndicatorPadding(float padding) {
        this.padding = padding;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Hit test against the indicator bitmap grown by padding on every side. Both tests
                // run, so when the bitmaps overlap both drag flags are set and lastClickIndicator
                // ends as INDICATOR_RIGHT.
                if (x >= leftIndicatorXPositon - padding && x <= leftIndicatorXPositon + leftIndicatorWidth + padding
                        && y >= leftIndicatorYPostion - padding && y < leftIndicatorYPostion + leftIndicatorHeight + padding) {
                    leftScaleCanScroll = true;
                    lastClickIndicator = INDICATOR_LEFT;
                }
                if (x >= rightIndicatorXPositon - padding && x <= rightIndicatorXPositon + rightIndicatorWidth + padding
                        && y >= rightIndicatorYPostion - padding && y < rightIndicatorYPostion + rightIndicatorHeight + padding) {
                    rightScaleCanScroll = true;
                    lastClickIndicator = INDICATOR_RIGHT;
                }
                // a tap on the scale selects the segment under it
                if (y >= (height / 2 - mainScaleLineHeight / 2) && y <= (height / 2 + mainScaleLineHeight / 2)) {
                    // Selects a whole segment: with 100 px spacing and the default array, a tap at
                    // x = 250 gives index 2, left 200 and right 300, reported as 10 and 15. A tap
                    // in the first segment gives a left of 0, clamped to the line start, with
                    // value 0.
                    int index = (int) (x / mainScaleLineSpace);
                    float lastLeft = leftScaleXPostion;
                    float lastRight = rightScaleXPostion;
                    leftScaleXPostion = index * mainScaleLineSpace;
                    rightScaleXPostion = leftScaleXPostion + mainScaleLineSpace;
                    // A tap on the segment already selected ends here without notifying or
                    // redrawing; the comparison happens before the clamping below.
                    if (leftScaleXPostion == lastLeft && rightScaleXPostion == lastRight) {
                        break;
                    }

                    if (leftScaleXPostion < connectingLineStartXPoint) {
                        leftScaleXPostion = connectingLineStartXPoint;
                    }
                    if (rightScaleXPostion > connectingLineEndXPoint) {
                        rightScaleXPostion = connectingLineEndXPoint;
                    }

                    int minValue = computeScale2Value(leftScaleXPostion);
                    int maxValue = computeScale2Value(rightScaleXPostion);
                    // The click listener is optional.
                    if (onClickListener != null) {
                        onClickListener.onClick(minValue, maxValue);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging the left indicator; a move left of the line start returns false and
                // changes nothing.
                if (leftScaleCanScroll) {
                    if (x < connectingLineStartXPoint) {
                        return false;
                    }

                    if (transposeEnable) {
                        if (onScrollListener != null) {
                            onScrollListener.onScroll(computeScale2Value(leftScaleXPostion), computeScale2Value(rightScaleXPostion), computeScale2Value(x), x);
                        }
                        invalidate();
                    } else {
                        // In the default mode the left may move up to the maximum value. If it
                        // comes within indicatorDifference of the right, the right is pushed to
                        // the dragged value plus that gap: with the right at 13 and the left
                        // dragged to 12, 13 - 12 = 1 <= 2 moves the right to the position of 14,
                        // clamped to the line end.
                        if (computeScale2Value(x) <= getMaxtScaleValue()) {
                            if (computeScale2Value(rightScaleXPostion) - computeScale2Value(x) <= indicatorDifference) {
                                rightScaleXPostion = computeValue2Scale(computeScale2Value(x) + indicatorDifference);
                                if (rightScaleXPostion > connectingLineEndXPoint) {
                                    rightScaleXPostion = connectingLineEndXPoint;
                                }
                            }
                            // The listener sees the new left value before leftScaleXPostion is
                            // updated. onScrollListener is optional during a drag.
                            if (onScrollListener != null) {
                                onScrollListener.onScroll(computeScale2Value(x), computeScale2Value(rightScaleXPostion), computeScale2Value(x), x);
                            }
                            // The left takes the raw finger x rather than a snapped position, so
                            // its value comes from interpolation each time it is read.
                            leftScaleXPostion = x;
                            invalidate();
                        }
                    }
                }
                // Mirrors the left drag: x beyond the width minus half the right indicator is
                // ignored, the right stays at or above the minimum value, and it pushes the left
                // down to the dragged value minus indicatorDifference, clamped to the line start.
                // Here the position updates before the listener call. Both blocks run in one move
                // when both flags were set.
                if (rightScaleCanScroll) {
                    if (x > width - rightIndicatorWidth / 2) {
                        return false;
                    }

                    if (transposeEnable) {
                        if (onScrollListener != null) {
                            onScrollListener.onScroll(computeScale2Value(leftScaleXPostion),
                                    computeScale2Value(rightScaleXPostion), computeScale2Value(x), x);
                        }
                        invalidate();
                    } else {
                        if (computeScale2Value(x) >= getMinScaleValue()) {
                            if (computeScale2Value(x) - computeScale2Value(leftScaleXPostion) <= indicatorDifference) {
                                leftScaleXPostion = computeValue2Scale(computeScale2Value(x) - indicatorDifference);
                                if (leftScaleXPostion < connectingLineStartXPoint) {
                                    leftScaleXPostion = connectingLineStartXPoint;
                                }
                            }
                            rightScaleXPostion = x;
                            if (onScrollListener != null) {
                                onScrollListener.onScroll(computeScale2Value(leftScaleXPostion), computeScale2Value(x), computeScale2Value(x), x);
                            }
                            invalidate();
                        }
                    }
                }
                break;
            // Up and cancel clear both drag flags, which hides a tip that is not kept visible on
            // the next draw, and report the final values even when no indicator was dragged.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                leftScaleCanScroll = false;
                rightScaleCanScroll = false;
                if (onScrollListener != null) {
                    onScrollListener.onScrollFinished(computeScale2Value(leftScaleXPostion), computeScale2Value(rightScaleXPostion));
                }
                break;
        }
        // Returning true for ACTION_DOWN keeps the gesture's later events coming to this view.
        return true;
    }

    private void computeConnectingLineStartXPoint() {
        // Half the left indicator width, so an indicator centred here starts at x = 0.
        connectingLineStartXPoint = leftIndicatorWidth / 2;
    }

    private void computeConnectingLineEndXPoint() {
        // Uses the left indicator's width for the right end as well.
        connectingLineEndXPoint = width - leftIndicatorWidth / 2;
    }

    private void computeMainScaleLineStartYPoint() {
        mainScaleLineStartYPoint = height / 2 - mainScaleLineHeight / 2;
    }

    private void computeMainScaleLineEndYPoint() {
        mainScaleLineEndYPoint = height / 2 + mainScaleLineHeight / 2;
    }

    /**
     * Pixels per value in the first segment, which starts at the line start rather than at x = 0.
     * Defaults give w = 100 / 10 = 10 values per segment, so with a 108 px spacing and a 30 px
     * indicator the rate is (108 - 15) / 10 = 9.3 px per value.
     */
    private float computeFirstRangSubScaleWidth() {
        float w = (maxtScaleValue / (mainScaleLineCount + 1));
        return (mainScaleLineSpace - connectingLineStartXPoint) / w;
    }

    /**
     * Custom mode pins the whole first segment to 0; in even mode, with the example above, x = 15
     * maps to 0 and x = 108 to 10.
     */
    private float computeFirstRangScaleValue(float x) {
        if (customScaleValues != null) {
            return 0;
        }
        return (x - connectingLineStartXPoint) / computeFirstRangSubScaleWidth();
    }

    /**
     * Middle segments. Custom mode finds the segment by integer division and interpolates from the
     * entry before it, rounding to a whole value: spacing 100 and x = 250 give index 2, base 10,
     * 20 px per value between 10 and 15, and 10 + round(2.5) = 13. Even mode is linear from x = 0,
     * w values per spacing.
     */
    private float computeNormalRangeScaleValue(float x) {
        float value;
        if (customScaleValues != null) {
            int index = (int) (x / mainScaleLineSpace);
            // x just past the last line but inside the end-range margin maps to the last value.
            if (index >= customScaleValues.length) {
                value = customScaleValues[customScaleValues.length - 1];
            } else {
                // Keeps index - 1 in bounds; computeScale2Value only calls here for x at or past
                // one spacing, where index is already at least 1.
                if (index == 0) {
                    index = 1;
                }
                int baseValue = customScaleValues[index - 1];
                float rate = mainScaleLineSpace / (customScaleValues[index] - customScaleValues[index - 1]);
                value = (baseValue + Math.round((x - index * mainScaleLineSpace) / rate));
            }
        } else {
            float w = (maxtScaleValue / (mainScaleLineCount + 1));
            value = x / mainScaleLineSpace * w;
        }
        return value;
    }

    /**
     * End-segment counterpart of computeFirstRangSubScaleWidth: the segment runs from the last
     * main line to the line end, one spacing less the half-indicator margin at the right.
     */
    private float computeEndRangSubScaleWidth() {
        float w = (maxtScaleValue / (mainScaleLineCount + 1));
        return (mainScaleLineSpace - (width - connectingLineEndXPoint)) / w;
    }

    /**
     * Custom mode returns the last entry plus one for the whole end segment. In even mode values
     * continue from count × w, 90 with the defaults, at the end segment's own pixel rate.
     */
    private float computeEndRangScaleValue(float x) {
        if (customScaleValues != null) {
            return customScaleValues[customScaleValues.length - 1] + 1;
        }
        float baseValue = maxtScaleValue / (mainScaleLineCount + 1) * mainScaleLineCount;
        float xValue = x - mainScaleLineSpace * mainScaleLineCount;
        return xValue / computeEndRangSubScaleWidth() + baseValue;
    }

    /**
     * Integer division of an int width by an int count: a 1085 px width over 10 segments gives
     * 108, so the last segment can leave a few pixels before the right edge.
     */
    private void computeMainScaleLineSpace() {
        if (customScaleValues == null) {
            mainScaleLineSpace = width / (mainScaleLineCount + 1);
        } else {
            mainScaleLineSpace = width / (customScaleValues.length + 1);
        }
    }

    private void computeSubScaleLineStartYPoint() {
        subScaleLineStartYPoint = height / 2 - subScaleLineHeight / 2;
    }

    private void computeSubScaleLineEndYPoint() {
        subScaleLineEndYPoint = height / 2 + subScaleLineHeight / 2;
    }

    private void computeSubScaleLineSpace() {
        subScaleLineSpace = mainScaleLineSpace / subScaleLineCount;
    }

    /**
     * The value labelled at main line index in even mode; with the defaults, indexes 1 to 9 give
     * 10 to 90.
     */
    private float computeMainScaleValue(int index) {
        return index * (maxtScaleValue / (mainScaleLineCount + 1));
    }

    /**
     * Dispatches x to the first, end or middle segment formula and truncates the result to int;
     * the first-range test runs first, so x below one spacing never reaches the other two.
     */
    private int computeScale2Value(float x) {
        boolean firstRang = scaleXPositionInFirstRange(x);
        if (firstRang) {
            return (int) computeFirstRangScaleValue(x);
        } else {
            boolean endRang = scaleXPositionInEndRange(x);
            if (endRang) {
                return (int) computeEndRangScaleValue(x);
            } else {
                return (int) computeNormalRangeScaleValue(x);
            }
        }
    }

    /**
     * Inverse of computeScale2Value for custom values: a value below the first entry gives the
     * line start, and one above the last gives the line end. Otherwise it finds the first pair
     * that brackets the value and interpolates from that pair's line at (i + 1) × spacing; with
     * spacing 100, 13 lies between 10 and 15 at i = 1, giving 200 + 3 × 20 = 260, which maps back
     * to 13.
     */
    private float computeValue2Scale(float value) {
        if (customScaleValues != null) {
            if (value < customScaleValues[0]) {
                return connectingLineStartXPoint;
            } else if (value > customScaleValues[customScaleValues.length - 1]) {
                return connectingLineEndXPoint;
            } else {
                float x = 0f;
                float startScaleValue = 0f;
                int startIndex = 0;
                for (int i = 0; i < customScaleValues.length; i++) {
                    int index = i < customScaleValues.length - 1 ? i + 1 : i;
                    if (value >= customScaleValues[i] && value <= customScaleValues[index]) {
                        x = (i + 1) * mainScaleLineSpace;
                        startScaleValue = customScaleValues[i];
                        startIndex = i;
                        break;
                    }
                }

                float valuePerPixel = mainScaleLineSpace / (customScaleValues[startIndex + 1] - customScaleValues[startIndex]);
                return x + (value - startScaleValue) * valuePerPixel;
            }
        } else {
            // Even mode maps linearly over the full width, value × width / maxtScaleValue.
            float valuePerPixel = (float) width / maxtScaleValue;
            return value * valuePerPixel;
        }
    }

    /**
     * True for x left of the first spacing, including the margin before the line start.
     */
    private boolean scaleXPositionInFirstRange(float x) {
        return x < mainScaleLineSpace;
    }

    /**
     * Even mode: past the line at count × spacing. Custom mode: more than one pixel past the line
     * at length × spacing, the last main line drawn.
     */
    private boolean scaleXPositionInEndRange(float x) {
        if (customScaleValues == null) {
            if (x > mainScaleLineSpace * mainScaleLineCount) {
                return true;
            }
        } else {
            if (x > mainScaleLineSpace * customScaleValues.length + 1) {
                return true;
            }
        }
        return false;
    }

    private void computeUpScaleValueYPostion() {
        // Label baselines: the upper row sits a quarter text size above the top of the main lines,
        // and the lower row one text size below their bottom.
        upScaleValueYPostion = height / 2 - mainScaleLineHeight / 2 - scaleValueSize / 4;
    }

    private void computeDownScaleValueYPostion() {
        downScaleValueYPostion = height / 2 + mainScaleLineHeight / 2 + scaleValueSize;
    }

    private void computeLeftIndicatorXPositon() {
        leftIndicatorXPositon = leftScaleXPostion - leftIndicatorWidth / 2;
    }

    /**
     * Centres the tip bitmap horizontally on the scale position.
     */
    private void computeLeftScaleTipsXPosition() {
        scaleTipsXPosition = leftScaleXPostion - scaleTipsBitmap.getWidth() / 2;
    }

    private void computeRightScaleTipsXPosition() {
        scaleTipsXPosition = rightScaleXPostion - scaleTipsBitmap.getWidth() / 2;
    }

    /**
     * Upward placements put the bitmap's bottom edge on the chosen boundary, and downward ones put
     * its top edge there. An indicatorPosition other than 0, 1 or 2 leaves the previous y.
     */
    private void computeLeftIndicatorYPostion() {
        if (leftIndicatorDirection == DIRECTION_UP) {
            if (indicatorPosition == POSTION_CONNECTING_BEHIND) {
                leftIndicatorYPostion = height / 2 - leftIndicatorBitmap.getHeight();
            } else if (indicatorPosition == POSITION_MAIN_SCALE_LINE_BEHIND) {
                leftIndicatorYPostion = height / 2 - mainScaleLineHeight / 2 - leftIndicatorBitmap.getHeight();
            } else if (indicatorPosition == POSITON_SCALE_VALUE_BEHIND) {
                leftIndicatorYPostion = height / 2 - mainScaleLineHeight / 2 - scaleValueSize - leftIndicatorBitmap.getHeight();
            }
        } else {
            if (indicatorPosition == POSTION_CONNECTING_BEHIND) {
                leftIndicatorYPostion = height / 2 + connectingFgLineWeight / 2;
            } else if (indicatorPosition == POSITION_MAIN_SCALE_LINE_BEHIND) {
                leftIndicatorYPostion = height / 2 + mainScaleLineHeight / 2;
            } else if (indicatorPosition == POSITON_SCALE_VALUE_BEHIND) {
                leftIndicatorYPostion = height / 2 + mainScaleLineHeight / 2 + scaleValueSize;
            }
        }
    }

    private void computeRightIndicatorXPositon() {
        rightIndicatorXPositon = rightScaleXPostion - rightIndicatorWidth / 2;
    }

    /**
     * Unlike the left indicator, the right ignores indicatorPosition and always sits beyond the
     * scale labels, above or below.
     */
    private void computeRightIndicatorYPostion() {
        if (rightIndicatorDirection == DIRECTION_UP) {
            rightIndicatorYPostion = height / 2 - mainScaleLineHeight / 2 - scaleValueSize - rightIndicatorBitmap.getHeight();
        } else {
            rightIndicatorYPostion = height / 2 + mainScaleLineHeight / 2 + scaleValueSize;
        }
    }

    public void setOnScrollListener(RangeBarOnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public void setRangeBarOnChangeListener(RangeBarOnChangeListener listener) {
        this.onChangeListener = listener;
    }

    public void setRangeBarOnClickListener(RangeBarOnClickListener listener) {
        this.onClickListener = listener;
    }

    public void setMainScaleLineVisible(boolean mainScaleLineVisible) {
        this.mainScaleLineVisible = mainScaleLineVisible;
    }

    public void setSubScaleLineVisible(boolean subScaleLineVisible) {
        this.subScaleLineVisible = subScaleLineVisible;
    }

    /**
     * setUpScaleLineVisble and setUpScaleValueVisble set the same flag, as do the two down
     * setters; these setters do not redraw, so a change shows on the next draw.
     */
    public void setUpScaleLineVisble(boolean upScaleValueVisble) {
        this.upScaleValueVisble = upScaleValueVisble;
    }

    public void setDownScaleValueVisble(boolean downScaleValueVisble) {
        this.downScaleValueVisble = downScaleValueVisble;
    }

    public void setUpScaleValueVisble(boolean upScaleValueVisble) {
        this.upScaleValueVisble = upScaleValueVisble;
    }

    public void setDownScaleLineVisble(boolean downScaleValueVisble) {
        this.downScaleValueVisble = downScaleValueVisble;
    }

    public void setIndicatorVisible(boolean indicatorVisible) {
        this.indicatorVisible = indicatorVisible;
    }

    /**
     * This only redraws; the indicator y is recomputed on the next measure, so the new position
     * shows after layout.
     */
    public void setIndicatorPosition(int indicatorPosition) {
        this.indicatorPosition = indicatorPosition;
        invalidate();
    }

    /**
     * Takes effect on the next measure, where computeLeftIndicatorYPostion reads it.
     */
    public void setLeftIndicatorDirection(int direction) {
        this.leftIndicatorDirection = direction;
    }

    public void setRightIndicatorDirection(int direction) {
        this.rightIndicatorDirection = direction;
    }

    /**
     * Posts the update 10 ms later on the view's message queue. When it runs, the value is
     * converted with the spacing from the last measure, and onLeftChange gets the requested value
     * cast to int, with the right value read back from its position.
     */
    public void setLeftScaleValue(final float leftScaleValue) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                leftScaleXPostion = computeValue2Scale(leftScaleValue);
                invalidate();
                if (onChangeListener != null) {
                    onChangeListener.onLeftChange((int) leftScaleValue, computeScale2Value(rightScaleXPostion));
                }
            }
        }, 10);
    }

    /**
     * Same deferred update for the right; onRightChange gets the left value read back from its
     * position and the requested right value cast to int.
     */
    public void setRightScaleValue(final float rightScaleValue) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                rightScaleXPostion = computeValue2Scale(rightScaleValue);
                invalidate();
                if (onChangeListener != null) {
                    onChangeListener.onRightChange(computeScale2Value(leftScaleXPostion), (int) rightScaleValue);
                }
            }
        }, 10);
    }

    /**
     * The custom array's ends override minScaleValue and maxtScaleValue whenever the array is set;
     * the drag limits compare against these getters.
     */
    public float getMinScaleValue() {
        if (customScaleValues != null) {
            return customScaleValues[0];
        }
        return minScaleValue;
    }

    public void setMinScaleValue(float minScaleValue) {
        this.minScaleValue = minScaleValue;
    }

    public float getMaxtScaleValue() {
        if (customScaleValues != null) {
            return customScaleValues[customScaleValues.length - 1];
        }
        return maxtScaleValue;
    }

    /**
     * Changes the even-mode values per segment, w = max / (count + 1), used by the labels and both
     * conversions; no redraw is triggered.
     */
    public void setMaxtScaleValue(float maxtScaleValue) {
        this.maxtScaleValue = maxtScaleValue;
    }

    /**
     * Rough text width by digit count: 13 with a 20 px base gives 40; negative values get the
     * single base width, and 10000 or more gives 0.
     */
    private float computeScaleValueWidth(float value, float baseTextWidth) {
        if (value < 10) {
            return baseTextWidth;
        } else if (value < 100) {
            return baseTextWidth * 2;
        } else if (value < 1000) {
            return baseTextWidth * 3;
        } else if (value < 10000) {
            return baseTextWidth * 4;
        } else {
            return 0;
        }
    }
}
