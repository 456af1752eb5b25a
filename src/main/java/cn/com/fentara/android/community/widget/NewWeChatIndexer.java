/*
 * Draws a vertical column of index characters along the right edge and lets a finger pick one.
 * dispatchTouchEvent turns the touch y into an index, reports it to OnTouchLetterChangedListener
 * and stores the touch point. onDraw then shifts each row left and enlarges it by how close it
 * lies to the touch, following a curve sampled once into mBezier1 and mBezier2. The chosen row
 * gets a dark circle, plus a bubble while the finger is down. On release a Scroller drives
 * computeScroll, whose mAnimationOffset slides the rows back from offsets kept in mLastOffset.
 */
package cn.com.fentara.android.community.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.serial.CarSerialViewPager;
import cn.com.fentara.android.browser.utils.Res;

import com.aliyun.svideo.base.pc.utils.PcBitmapUtil;

public class NewWeChatIndexer extends View {
    private static final String TAG = "WeChatIndexer";
    /**
     * Pixel sizes converted once from dp; the small ones nudge the circle and bubble text for
     * particular characters.
     */
    private final int dp1 = Res.dp2px(1);
    private final int dp1_5 = Res.dp2px(1.5f);
    private final int dp3 = Res.dp2px(3f);
    private final int dp5 = Res.dp2px(5);
    private final int dp9 = Res.dp2px(9);
    private final int dp27 = Res.dp2px(27);
    private final int dp36 = Res.dp2px(36);
    private final int dp40 = Res.dp2px(40);
    private final int dp80 = Res.dp2px(80);
    private final int dp53 = Res.dp2px(53);

    /**
     * Background of the bubble, turned into a bitmap on every drawBubble call.
     */
    private final Drawable drawable = Res.getDrawable(R.drawable.wechat_indexer);
    /**
     * 要显示的字符
     */
    public String[] ConstChar = {"选", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y"};
    /**
     * 贝塞尔曲线的偏移
     */
    float mWidthOffset = 20;
    /**
     * 最小字体大小sp,有动画则放大
     */
    int mMinFontSize = 11;
    /**
     * 最大字体大小sp,有动画则缩小
     */
    int mMaxFontSize = 100;
    /**
     * 提示文字大小sp
     */
    int mTipFontSize = 52;
    /**
     * 提示文字距离指定右侧的距离
     */
    float mAdditionalTipOffset = 20;
    /**
     * 最高点距离右侧的高度
     */
    float mMaxBezierHeight = 150;

    /**
     * 最高点距离右侧的宽度
     */
    float mMaxBezierWidth = 300;
    /**
     * 最多线条条数
     */
    int mMaxBezierLines = 32;
    /**
     * 字体颜色
     */
    int mFontColor = 0xffffffff;
    /**
     * 提示框字体颜色
     */
    int mTipFontColor = 0xffd33e48;
    /**
     * 字符常量个数
     */
    int mConLength = 0;
    /**
     * 最后响应的字符下标
     */
    int mChooseIndex = -1;
    Paint mPaint = new Paint();
    PointF mTouch = new PointF();
    /**
     * Current Scroller x, from 0 up to mMaxBezierHeight, added to each stored offset during the
     * release animation.
     */
    float mAnimationOffset;
    Scroller mScroller;
    /**
     * Set on UP or CANCEL and cleared only on DOWN, so after the scroll ends rows keep using
     * stored offsets plus the final animation offset, which clamps each of them to 0.
     */
    boolean mAnimating = false;
    boolean mHideAnimation = false;
    /**
     * Bubble is drawn only between DOWN and the following UP or CANCEL; the circle is drawn
     * regardless.
     */
    boolean isShowCircle = false;
    int mAlpha = 255;
    /**
     * Per-row offsets from the last non-animated draw, replayed during the release animation;
     * commonData keeps the length equal to ConstChar.
     */
    float[] mLastOffset;
    PointF[] mBezier1, mBezier2;
    private OnTouchLetterChangedListener mListener;
    private CarSerialViewPager mViewPager;
    private StaticLayout mStaticLayout;
    /**
     * Upper bound on row spacing in pixels, set once in initData.
     */
    private int mTextHeight;

    /**
     * Set on UP or CANCEL and consumed by the next onDraw, which reports the release once.
     */
    private boolean isUp = false;
    private int paddingTop = 0, paddingBottom = 0;

    /**
     * Set by setSecondSelect and cleared when the last row is drawn, so it lasts one draw pass.
     */
    private boolean isSecond = false;

    /**
     * Centre of the last circle drawn, also the anchor for the bubble.
     */
    float circleX, circleY;

    private Paint paintOval = null;
    private Paint paintBubble = null;

    /**
     * With no attributes the XML values are skipped, so mMinFontSize stays 11 and mMaxFontSize
     * 100, both used as raw pixel text sizes.
     */
    public NewWeChatIndexer(Context context) {
        super(context);
        initData(null, null);
    }

    public NewWeChatIndexer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context, attrs);
    }

    public NewWeChatIndexer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initData(context, attrs);
    }

    public void setViewPager(CarSerialViewPager mViewPager) {
        if (mViewPager != null) {
            this.mViewPager = mViewPager;
        }
    }

    /**
     * Reads the FancyIndexer attributes, then samples the curve, creates paints and sets
     * mTextHeight; mMaxBezierLines must be read before the curve arrays are sized by it.
     */
    private void initData(Context context, AttributeSet attrs) {
        if (context != null && attrs != null) {
            final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.FancyIndexer, 0, 0);
            mWidthOffset = styledAttributes.getDimension(R.styleable.FancyIndexer_widthOffset, mWidthOffset);
            mMinFontSize = styledAttributes.getInteger(R.styleable.FancyIndexer_minFontSize, mMinFontSize);
            mMinFontSize = Res.dp2px(mMinFontSize);
            // Fixed at 90 px whatever the layout sets; a row reaches this size when its offset
            // equals mMaxBezierHeight.
            mMaxFontSize = 90;
            mTipFontSize = styledAttributes.getInteger(R.styleable.FancyIndexer_tipFontSize, mTipFontSize);
            mMaxBezierHeight = styledAttributes.getDimension(R.styleable.FancyIndexer_maxBezierHeight, mMaxBezierHeight);
            mMaxBezierWidth = styledAttributes.getDimension(R.styleable.FancyIndexer_maxBezierWidth, mMaxBezierWidth);
            mMaxBezierLines = styledAttributes.getInteger(R.styleable.FancyIndexer_maxBezierLines, mMaxBezierLines);
            mAdditionalTipOffset = styledAttributes.getDimension(R.styleable.FancyIndexer_additionalTipOffset, mAdditionalTipOffset);
            mFontColor = styledAttributes.getColor(R.styleable.FancyIndexer_fontColor, mFontColor);
            mTipFontColor = styledAttributes.getColor(R.styleable.FancyIndexer_tipFontColor, mTipFontColor);
            styledAttributes.recycle();
        }
        // Uses getContext because the one-argument constructor passes a null context.
        mScroller = new Scroller(getContext());
        mTouch.x = 0;
        // Parks the touch 10 × mMaxBezierWidth above the top, so before any touch every row is
        // farther than mMaxBezierWidth away and gets offset 0.
        mTouch.y = -10 * mMaxBezierWidth;
        this.mBezier1 = new PointF[mMaxBezierLines];
        this.mBezier2 = new PointF[mMaxBezierLines];
        // Points of the curve in ascending y, x the letter's offset to the left: mBezier1 runs from (0, -w) to
        // (-h/2, -w/4) (read mirrored below the touch), mBezier2 on through (-h, 0) at the touch to (-h/2, w/4).
        for (int i = 0; i < mMaxBezierLines; i++) {
            // t steps by 1/(mMaxBezierLines - 1), so fewer than 2 lines divides by zero. With 32
            // lines, w = 300 and h = 150, mBezier1 runs y from -300 to -75 and mBezier2 from -75
            // to 75, its x reaching about -150 where y crosses 0.
            float t = (float) i / (mMaxBezierLines - 1), s = 1 - t, w = mMaxBezierWidth, h = mMaxBezierHeight;
            mBezier1[i] = new PointF(-t * t * h / 2, -s * s * w - 2 * t * s * w * 3 / 8 - t * t * w / 4);
            mBezier2[i] = new PointF(-s * s * h / 2 - 2 * t * s * h * 3 / 2 - t * t * h / 2, (t * t - s * s) * w / 4);
        }

        paintOval = new Paint();
        paintBubble = new Paint();
        paintBubble.setTextAlign(Paint.Align.CENTER);
        // Sets mConLength and mLastOffset for the default array before any draw indexes them.
        commonData(0, 0);
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(mMinFontSize);
        // Measures one line of 选 at the minimum size; 1.5 × its height becomes the row spacing
        // cap.
        mStaticLayout = StaticLayout.Builder.obtain("选", 0, 1, textPaint, 200).build();
        mTextHeight = (int) (mStaticLayout.getHeight() * 1.5f);
    }

    /**
     * Padding arguments are in dp. Reallocating mLastOffset keeps it as long as ConstChar and
     * drops offsets stored for an earlier array.
     */
    private void commonData(int pTop, int pBottom) {
        paddingTop = Res.dp2px(pTop);
        paddingBottom = Res.dp2px(pBottom);
        mConLength = ConstChar.length;
        mLastOffset = new float[mConLength];
        invalidate();
    }

    /**
     * Use this rather than assigning ConstChar directly, since the length, offset array and
     * padding are recomputed here.
     */
    public void setConstChar(String[] char0, int pTop, int pBottom) {
        this.ConstChar = char0;
        commonData(pTop, pBottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //画笔坐标
        int pty;
        //单个字体所占的区域
        float mUnit;

        // Rows are spaced evenly over the padded height but never wider than mTextHeight, so on a
        // tall view the column packs toward paddingTop; 800 px for 26 rows gives about 30.8 px
        // before the cap.
        final int height = getHeight() - paddingTop - paddingBottom;
        final int width = getWidth();
        mUnit = (float) height / (float) ConstChar.length;
        if (mUnit > mTextHeight) {
            mUnit = mTextHeight;
        }
        pty = paddingTop;
        mPaint.reset();
        for (int j = 0; j < mConLength; j++) {
            mPaint.setColor(mFontColor);
            mPaint.setAntiAlias(true);
            mPaint.setTextAlign(Paint.Align.CENTER);

            // Base x of every row; ajustedX is never positive, so rows only move left of it.
            float ptx = width - mWidthOffset;
            float mTextY = pty + mUnit / 2;

            // Size and x offset both come from ajustXPosAnimation for the same row centre, so a
            // row's growth and shift stay in step.
            final int fontSize = adjustFontSize(j, mTextY);
            //设置字体大小
            mPaint.setTextSize(fontSize);
            final float ajustedX = ajustXPosAnimation(j, mTextY);
            // Rows pulled into the curve take the tip colour. The chosen row, or row 0 when
            // nothing is chosen, takes it as well, and these later checks override the earlier
            // ones.
            if (ajustedX < 0) {
                mPaint.setColor(mTipFontColor);
            }
            if (ajustedX == 0) {
                mPaint.setColor(mFontColor);
            }

            if (j == mChooseIndex) {
                mPaint.setColor(mTipFontColor);
            }

            if (j == 0 && mChooseIndex == -1) {
                mPaint.setColor(mTipFontColor);
            }

            // pty advances only after mTextY is taken, so mTextY is the centre of row j.
            pty = (int) (pty + mUnit);//得到下一个的位置

            //在指定区域内居中并画出字体
            drawTextInCenter(canvas, ConstChar[j], ptx + ajustedX, mTextY, j);
            // Checked inside the loop, so onTouchActionUp fires while row 0 is drawn on the first
            // draw after release, and the flag is cleared before row 1.
            if (isUp) {
                if (mListener != null && mChooseIndex > -1 && mChooseIndex < ConstChar.length) {
                    mListener.onTouchActionUp(ConstChar[mChooseIndex]);
                }
                isUp = false;
            }
            mPaint.reset();
        }
    }

    /**
     * Calls the listener at once without a null check, so a listener must be set and position must
     * index ConstChar. It does not invalidate, so the isSecond styling shows on the next draw.
     */
    public void setSecondSelect(int position) {
        isSecond = true;
        mListener.onTouchLetterChanged(ConstChar[position], position);
        mChooseIndex = position;
    }

    /**
     * -1 clears the choice, after which row 0 is highlighted.
     */
    public void setCharSelect(int position) {
        mChooseIndex = position;
        invalidate();
    }

    /**
     * Linear search. An unknown string maps to 0, the first row, and a null select throws
     * NullPointerException.
     */
    public int getSelectPosition(String select) {
        for (int i = 0; i < ConstChar.length; i++) {
            if (select.equals(ConstChar[i])) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Puts the middle of the glyph bounds on y, then clamps the baseline inside the view. The
     * circle is drawn before the text, so the character sits on top of it.
     */
    private void drawTextInCenter(Canvas canvas, String text, float x, float y, int i) {
        if (text == null) return;
        final Paint.FontMetrics metrics = mPaint.getFontMetrics();
        Rect rect = new Rect();
        mPaint.getTextBounds(text, 0, text.length(), rect);
        final float mTextWidth = rect.width();
        final float mTextHeight = (float) rect.height() / 2;
        final float ybase = y + mTextHeight - metrics.descent;
        float ybase2 = ybase;
        // Not above -ascent - descent, so the top row stays fully visible; not below getHeight().
        if (ybase2 < -metrics.ascent - metrics.descent) {
            ybase2 = -metrics.ascent - metrics.descent;
        }
        if (ybase2 > getHeight()) {
            ybase2 = getHeight();
        }
        paintOval.setColor(Color.parseColor("#2D313E"));  // 小圆点的背景色：深灰框线颜色
        paintOval.setAntiAlias(true);

        // In the pass after setSecondSelect the circle and bubble go to row 1, and rows 0 and the
        // chosen row use mFontColor.
        if (isSecond) {
            if (i == 0 || i == mChooseIndex) {
                mPaint.setColor(mFontColor);
            }
            if (i == 1) {
                mPaint.setColor(mTipFontColor);
                Log.d(TAG, "drawTextInCenter 1: " + text);
                circleX = x;
                circleY = ybase2 - (mTextWidth / 2);
                canvas.drawCircle(circleX, circleY, dp9, paintOval);
                if (isShowCircle) {
                    drawBubble(canvas, text, circleX - dp40, circleY);
                }
            }
            if (i == ConstChar.length - 1) {
                isSecond = false;
            }
        } else {
            // Otherwise the circle goes under the chosen row, or under a row containing 选 when
            // nothing is chosen. For 选 and Q its centre moves down by 1 dp or 1.5 dp.
            if (mChooseIndex == i || (mChooseIndex == -1 && text.contains("选"))) {
                circleX = x;
                if (text.contains("选")) {
                    circleY = ybase2 - mTextHeight + dp1;
                } else if (text.contains("Q")) {
                    circleY = ybase2 - mTextHeight + dp1_5;
                } else {
                    circleY = ybase2 - mTextHeight;
                }
                Log.d(TAG, "drawTextInCenter 选: " + text);
                canvas.drawCircle(circleX, circleY, dp9, paintOval);
                if (isShowCircle) {
                    drawBubble(canvas, text, circleX - dp40, circleY);
                }
            }
        }
        canvas.drawText(text, x, ybase2, mPaint);
    }

    //画泡泡
    private void drawBubble(Canvas canvas, String text, float x, float y) {
        // x arrives 40 dp left of the circle. The bubble bitmap's top-left is 80 dp further left
        // and 27 dp above y. The text, bold at 36 dp, is centred 53 dp left of x with its baseline
        // half its glyph height below y. The second setColor replaces the first, so the text is
        // painted in the tip colour.
        paintBubble.setColor(mFontColor);
        paintBubble.setAntiAlias(true);
        paintBubble.setTextSize(dp36);  //字号大小，加粗显示
        paintBubble.setColor(mTipFontColor);
        paintBubble.setTypeface(Typeface.DEFAULT_BOLD);
        paintBubble.setDither(true);

        Rect rect = new Rect();
        paintBubble.getTextBounds(text, 0, text.length(), rect); //获取的字符的Bounds
        //字符的高度
        int length3 = rect.height();
        length3 /= 2;

        final Bitmap bm = PcBitmapUtil.drawableToBitmap(drawable);
        // When the drawable yields no bitmap, neither the bubble nor its text is drawn.
        if (bm == null) return;
        canvas.drawBitmap(bm, x - dp80, y - dp27, paintBubble);
        float centerY = y + length3;
        if (text.contains("选")) {
            centerY -= dp3;
        } else if (text.contains("Q")) {
            centerY -= dp3;
            centerY -= dp1;
        }
        float centerX = x - dp53;
        if (!text.contains("选")) {   //非"选"字符向左偏移
            centerX -= dp1_5;
        }
        canvas.drawText(text, centerX, centerY, paintBubble);


    }

    /**
     * 计算当前点距离所传入点位置的距离来确定当前字体大小
     *
     * @param i 当前点
     * @param j 当前点要判断的点（Y坐标）
     * @return 字体大小
     */
    private int adjustFontSize(int i, float j) {
        float distance = Math.abs(ajustXPosAnimation(i, j));
        // Replaces a zero height with 1 for good, which avoids dividing by zero.
        if (mMaxBezierHeight == 0) {
            mMaxBezierHeight = 1;
        }
        // Linear in the offset: with min 11, max 90, height 150 and offset -75, (79 × 75 / 150) =
        // 39.5 truncates to 39, giving size 50.
        return (int) ((mMaxFontSize - mMinFontSize) * distance / mMaxBezierHeight) + mMinFontSize;

    }

    /**
     * 计算第i个字符的X偏移，动画时在上次偏移上叠加动画偏移
     *
     * @param i 字符下标
     * @param j 字符的Y坐标
     * @return X偏移（不大于0）
     */
    private float ajustXPosAnimation(int i, float j) {
        float ret = 0;
        // Outside the animation the offset is recomputed from the curve and stored. During the
        // animation the stored value is replayed and pushed toward 0 by mAnimationOffset, so rows
        // slide back from where they were at release.
        if (!mAnimating && !mHideAnimation) {
            //修复触摸X向右或移出时的偏移
            float offset = adjustXPos(j);
            final float mTointX = mTouch.x;
            // fullX lies 60 px left of the column. A finger farther right reduces the pull by the
            // excess: width 1080 and mWidthOffset 20 give fullX 1000, and a touch at x 1040 adds
            // 40.
            final float fullX = getWidth() - mWidthOffset - 60;
            //判断偏移量不等于0并且当前触摸点大于可滑动点
            if (offset != 0 && mTointX > fullX) {
                offset += mTointX - fullX;
            }
            // Positive results are clamped to 0, so a row never moves right of its base x.
            ret = (offset > 0 ? 0 : offset);
            mLastOffset[i] = ret;

        } else {
            ret = mLastOffset[i];
            // Rows that were at 0 stay at 0.
            if (ret != 0) {
                ret = ret + mAnimationOffset;
                ret = ret > 0 ? 0 : ret;
            }
        }
        return ret;
    }

    /**
     * 计算点的X坐标
     *
     * @param j y坐标
     * @return
     */
    private float adjustXPos(float j) {
        //当前所有点贝塞尔曲线上面的点距离指定X坐标，得到当前的X坐标
        float touchDiff = j - mTouch.y;
        // Interpolates the row's offset linearly between neighbouring curve samples by its
        // vertical distance to the touch. Within ±w/4, mBezier2 is used. Farther above, mBezier1
        // is read directly, and farther below with its y mirrored. At ±w or beyond the offset is
        // 0.
        if (touchDiff > -mMaxBezierWidth && touchDiff < mMaxBezierWidth) {
            // Mirrored y values fall as i rises, so the search walks i downward and brackets
            // touchDiff between -y[i] and -y[i-1]. The fallback mBezier1[0].x is 0, the far end of
            // the curve.
            if (touchDiff > (mMaxBezierWidth / 4.0f)) {
                for (int i = mMaxBezierLines - 1; i > 0; i--) {
                    //判断当前点在不在曲线线的Y坐标上
                    if (touchDiff == -mBezier1[i].y) {
                        return mBezier1[i].x;
                    }
                    //判断当前的点是在顶部
                    else if (touchDiff > -mBezier1[i].y && touchDiff < -mBezier1[i - 1].y) {
                        //斜率计算
                        return ((touchDiff + mBezier1[i].y) / (-mBezier1[i - 1].y + mBezier1[i].y)) * (mBezier1[i - 1].x - mBezier1[i].x) + mBezier1[i].x;
                    }
                }
                return mBezier1[0].x;
            } else if (touchDiff < -(mMaxBezierWidth / 4.0f)) {
                // Above the touch, y rises with i, so the search walks upward. A touchDiff halfway
                // between two samples yields the average of their x.
                for (int i = 0; i < mMaxBezierLines - 1; i++) {
                    if (touchDiff == mBezier1[i].y) {
                        return mBezier1[i].x;
                    } else if (touchDiff > mBezier1[i].y && touchDiff < mBezier1[i + 1].y) {
                        return ((touchDiff - mBezier1[i].y) / (mBezier1[i + 1].y - mBezier1[i].y)) * (mBezier1[i + 1].x - mBezier1[i].x) + mBezier1[i].x;
                    }
                }
                return mBezier1[mMaxBezierLines - 1].x;
            } else {
                // mBezier2 spans y from -w/4 to w/4, so a row level with the touch lands near its
                // deepest point, about -h.
                for (int i = 0; i < mMaxBezierLines - 1; i++) {
                    if (touchDiff == mBezier2[i].y) {
                        return mBezier2[i].x;
                    } else if (touchDiff > mBezier2[i].y && touchDiff < mBezier2[i + 1].y) {
                        return ((touchDiff - mBezier2[i].y) / (mBezier2[i + 1].y - mBezier2[i].y)) * (mBezier2[i + 1].x - mBezier2[i].x) + mBezier2[i].x;
                    }
                }
                return mBezier2[mMaxBezierLines - 1].x;
            }
        }
        return 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returns true for every event it keeps, so the whole gesture stays here.
        final int action = event.getAction();
        final float startY = event.getY();
        final int last = mChooseIndex;
        final OnTouchLetterChangedListener listener = mListener;
        // c maps y over the padded height: height 1000, no padding and 26 characters put y 500 at
        // c 13, ConstChar[13] = M.
        final int c = (int) (((startY - paddingTop) / (getHeight() - paddingTop - paddingBottom)) * ConstChar.length);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (getWidth() > mWidthOffset) {
                    // A DOWN more than 5 dp left of the column, or outside the padding, returns
                    // false, so this view takes no part in that gesture.
                    if (event.getX() < getWidth() - mWidthOffset - dp5) {
                        return false;
                    }
                }
                if (startY < paddingTop || c < 0 || startY > getHeight() - paddingBottom) {
                    return false;
                }
                if (mViewPager != null) {
                    // Pager swiping is disabled while a finger is on the indexer and re-enabled on
                    // UP or CANCEL.
                    mViewPager.setCanSilde(false);
                }
                //强制停止动画
                mScroller.abortAnimation();
                mAnimating = false;
                mHideAnimation = false;
                isShowCircle = true;
                mAlpha = 255;
                mTouch.x = event.getX();
                mTouch.y = event.getY();

                // y exactly at the bottom padding edge gives c equal to ConstChar.length, hence
                // the check. mChooseIndex changes only when a listener is set.
                if (listener != null && c < ConstChar.length) {
                    listener.onTouchLetterChanged(ConstChar[c], c);
                    mChooseIndex = c;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                mTouch.x = event.getX();
                mTouch.y = event.getY();
                invalidate();
                // Notifies only when the index changes and is in range. Dragging within a row
                // sends one event, and dragging past either end keeps the last index.
                if (last != c && listener != null) {
                    if (c >= 0 && c < ConstChar.length) {
                        listener.onTouchLetterChanged(ConstChar[c], c);
                        mChooseIndex = c;
                    }
                }
                isShowCircle = true;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (mViewPager != null) {
                    mViewPager.setCanSilde(true);
                }
                mTouch.x = event.getX();
                mTouch.y = event.getY();
                isUp = true;
                // Scrolls from 0 to mMaxBezierHeight over 2000 ms. Stored offsets are never below
                // -mMaxBezierHeight, so the final value brings every row back to 0.
                mScroller.startScroll(0, 0, (int) mMaxBezierHeight, 0, 2000);
                mAnimating = true;
                isShowCircle = false;
                postInvalidate();
                break;

        }
        return true;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Called while drawing. Each time the Scroller still runs, its x is copied out and another
        // frame is requested, so the animation advances one step per frame.
        if (mScroller.computeScrollOffset()) {
            if (mAnimating) {
                mAnimationOffset = mScroller.getCurrX();
            } else if (mHideAnimation) {
                mAlpha = 255 - mScroller.getCurrX();
            }
            invalidate();
        } else if (mScroller.isFinished() && mHideAnimation) {
            mHideAnimation = false;
            // Parks the touch far off so that, for curve widths under 10000 px, every row gets
            // offset 0.
            mTouch.x = -10000;
            mTouch.y = -10000;
        }
    }

    public void setOnTouchLetterChangedListener(OnTouchLetterChangedListener listener) {
        this.mListener = listener;
    }

    /**
     * onTouchLetterChanged fires on each index change; onTouchActionUp fires once per release with
     * the chosen character.
     */
    public interface OnTouchLetterChangedListener {
        void onTouchLetterChanged(String letter, int letterPosition);

        void onTouchActionUp(String s);
    }

}
