/*
 * Draws a vertical column of index entries along the right edge and reports which entry a finger
 * is over. dispatchTouchEvent maps the touch y to an entry index, notifies the listener and stores
 * the touch point. onDraw then pushes entries near that point to the left along a precomputed
 * quadratic Bezier bulge, enlarges each by its offset, and marks the chosen entry with a dark
 * circle and, while touching, a bubble. On release a Scroller drives computeScroll, which feeds
 * mAnimationOffset so the saved per-entry offsets slide back to zero, and the next draw pass fires
 * the release callback. initData must build the curve tables before any draw.
 */
package cn.com.fentara.android.browser.module.widget;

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
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.serial.CarSerialViewPager;
import cn.com.fentara.android.browser.utils.Res;

import com.aliyun.svideo.base.pc.utils.PcBitmapUtil;

/**
 * 仿微信首页右侧字母表索引视图
 */

public class WeChatIndexer extends View {
    private static final String TAG = "WeChatIndexer";
    //边缘偏移
    float mWidthOffset = 20;
    //最小字体大小
    int mMinFontSize = 11;
    //最大字体大小
    int mMaxFontSize = 100;
    //底部气泡中的字体大小
    int mTipFontSize = 52;
    /**
     * Entry labels, top to bottom. The entry containing 选 is highlighted and circled while nothing
     * is chosen, and gets its own circle and bubble nudges.
     */
    public String[] ConstChar = {"选","A","B", "C", "D", "E",
            "F", "G",  "H", "I",  "J", "K",
            "L", "M", "N", "O", "P", "Q",
            "R", "S", "T", "U", "V", "W",
             "X", "Y"};//默认英文字母数组
    /**
     * Copy of ConstChar.length taken by commonData; onDraw loops over this count.
     */
    int mConLength = 0;
    /**
     * Chosen entry index, -1 for none. Only touch handling with a listener set, setCharSelect and
     * setSecondSelect change it.
     */
    int mChooseIndex = -1;
    //画笔
    Paint mPaint = new Paint();

    PointF mTouch = new PointF();//触摸点

    //动画相关
    Scroller mScroller;
    boolean mAnimating = false;
    boolean mHideAnimation = false;
    /**
     * True while a finger is down; gates the bubble beside the circle.
     */
    boolean isShowCircle = false;
    private boolean isUp = false;
    int mAlpha = 255;
    /**
     * One-pass mode set by setSecondSelect: the next draw circles entry 1 instead of the chosen
     * one and clears the flag on the last entry.
     */
    private boolean isSecond = false;



    private Paint paintOval = null;
    private int dp1 = Res.dp2px(1f);
    private int dp1_5 = Res.dp2px(1.5f);
    private int dp3 = Res.dp2px(3);
    private int dp5 = Res.dp2px(5);
    private int dp9 = Res.dp2px(9);
    private int dp27 = Res.dp2px(27);
    private int dp36 = Res.dp2px(36);
    private int dp40 = Res.dp2px(40);
    private int dp80 = Res.dp2px(80);
    private int dp53 = Res.dp2px(53);
    /**
     * Bubble background, converted to a bitmap on each drawBubble call.
     */
    private Drawable drawable = Res.getDrawable(R.drawable.wechat_indexer);
    private Paint paintBubble = null;
    private CarSerialViewPager mViewPager;

    public void setViewPager(CarSerialViewPager mViewPager) {
        // A null argument leaves any earlier pager in place.
        if (mViewPager!=null)
         this.mViewPager = mViewPager;
    }

    private void initData(Context context, AttributeSet attrs) {
        //从属性集合中获取配置
        if (context != null && attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.FancyIndexer, 0, 0);
            mWidthOffset = typedArray.getDimension(R.styleable.FancyIndexer_wi_width_offset, mWidthOffset);
            // The attribute holds a dp count, converted to pixels on the next line; the
            // no-attribute path keeps the raw 11.
            mMinFontSize = typedArray.getInteger(R.styleable.FancyIndexer_wi_min_font_size, mMinFontSize);
            mMinFontSize = Res.dp2px(mMinFontSize);//转换
            mMaxFontSize = 90;
            mTipFontSize = typedArray.getInteger(R.styleable.FancyIndexer_wi_tip_font_size, mTipFontSize);
            // The defaults passed here are field initializers declared further down the class;
            // Java runs every field initializer before the constructor body, so they already hold
            // 150, 300 and 32.
            mMaxBezierHeight = typedArray.getDimension(R.styleable.FancyIndexer_wi_max_bezier_height, mMaxBezierHeight);
            mMaxBezierWidth = typedArray.getDimension(R.styleable.FancyIndexer_wi_max_bezier_width, mMaxBezierWidth);
            mMaxBezierLines = typedArray.getInteger(R.styleable.FancyIndexer_wi_max_bezier_line, mMaxBezierLines);
            mAdditionalTipOffset = typedArray.getDimension(R.styleable.FancyIndexer_wi_additional_tip_offset, mAdditionalTipOffset);

            mFontColor = typedArray.getColor(R.styleable.FancyIndexer_wi_font_color, mFontColor);
            mTipFontColor = typedArray.getColor(R.styleable.FancyIndexer_wi_tip_font_color, mTipFontColor);

            typedArray.recycle();
        }

        mScroller = new Scroller(getContext());
        //当前触摸点Y轴坐标，默认-10*mMaxBezierWidth
        mTouch.x = 0;
        // Starting the touch far above the view makes every delY in adjustXPos at least
        // mMaxBezierWidth, so each entry starts with offset 0; with the default 300 this y is
        // -3000.
        mTouch.y = -10 * mMaxBezierWidth;

        mBezier1 = new PointF[mMaxBezierLines];
        mBezier2 = new PointF[mMaxBezierLines];
        // Points of the curve in ascending y, x the letter's offset to the left: mBezier1 runs from (0, -w) to
        // (-h/2, -w/4) (read mirrored below the touch), mBezier2 on through (-h, 0) at the touch to (-h/2, w/4).
        for (int i = 0; i < mMaxBezierLines; i++) {
            // Needs mMaxBezierLines of at least 2: with 1, t is 0/0.
            float t = (float) i / (mMaxBezierLines - 1), s = 1 - t, w = mMaxBezierWidth, h = mMaxBezierHeight;
            mBezier1[i] = new PointF(-t * t * h / 2, -s * s * w - 2 * t * s * w * 3 / 8 - t * t * w / 4);
            mBezier2[i] = new PointF(-s * s * h / 2 - 2 * t * s * h * 3 / 2 - t * t * h / 2, (t * t - s * s) * w / 4);
        }

        paintOval = new Paint();

        paintBubble = new Paint();
        // Centre alignment makes the x given to drawText in drawBubble the label's midpoint.
        paintBubble.setTextAlign(Paint.Align.CENTER);

        // Sizes mLastOffset for the default entries with no padding.
        commonData(0, 0);
    }

    private void commonData(int paddingTop,int paddingBottom){
        // Arguments are dp and are stored as pixels.
        this.paddingTop = Res.dp2px(paddingTop);
        this.paddingBottom = Res.dp2px(paddingBottom);
        mConLength = ConstChar.length;
        // A fresh array per entry list keeps mLastOffset indexable by every entry index; earlier
        // offsets are dropped.
        mLastOffset = new float[mConLength];

        invalidate();
    }

    public void setConstChar(String[] constChar, int paddingTop,int paddingBottom) {
        ConstChar = constChar;
        commonData(paddingTop,paddingBottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //画字母列表
        int availableHeight = getHeight() - paddingTop - paddingBottom;//可用高度
        int availableWidth = getWidth();//可用宽度

        int temp = ConstChar.length;
        // The height is divided evenly by the entry count, matching the touch mapping.
        float mHeightSingle = availableHeight / (float) temp;

        // Running row top, truncated to whole pixels at each step; rows of 10.5 px give tops 0,
        // 10, 20, 30.
        int yPos = paddingTop;
        mPaint.reset();//默认重置
        for (int i = 0; i < mConLength; i++) {//绘制文字
            mPaint.setColor(mFontColor);
            mPaint.setAntiAlias(true);
            mPaint.setTextAlign(Paint.Align.CENTER);
            // Centre x of the column; a negative offset from ajustXPosAnimation moves the entry
            // left.
            float fontX = availableWidth - mWidthOffset;
            float fontY = yPos + mHeightSingle / 2;

            // adjustFontSize and the next call compute the same offset for this row; here it sets
            // the size.
            int fontSize = adjustFontSize(i, fontY);//调整字体大小
            mPaint.setTextSize(fontSize);
            float fontScale = ajustXPosAnimation(i, fontY);
            // Entries displaced by the bulge take the tip colour; the checks after also highlight
            // the chosen entry, or entry 0 while none is chosen. drawTextInCenter may override
            // these in second-select mode.
            if (fontScale < 0){
                mPaint.setColor(mTipFontColor);
            }
            if (fontScale == 0){
                mPaint.setColor(mFontColor);
            }
            if (i == mChooseIndex){
                mPaint.setColor(mTipFontColor);
            }
            if (i == 0 && mChooseIndex == -1){
                mPaint.setColor(mTipFontColor);
            }

            yPos = (int) (yPos + mHeightSingle);

            drawTextInCenter(canvas, ConstChar[i], fontX + fontScale, fontY,i);
            // The release callback fires from the next draw pass, on the first row drawn, and then
            // the flag is cleared. As a result it runs once per ACTION_UP or ACTION_CANCEL.
            if (isUp){
                if (mChooseIndex>-1 && mChooseIndex <ConstChar.length && mListener != null){
                    mListener.onTouchActionUp(ConstChar[mChooseIndex]);
                }
                isUp = false;
            }
            // Reset after each row so no size or colour carries into the next.
            mPaint.reset();
        }
    }

    /**
     * Needs a listener set, since it is called unguarded, and an index within ConstChar. It does
     * not invalidate; the mode shows on the next draw the caller triggers.
     */
    public void setSecondSelect(int index){
        isSecond = true;
        mListener.onTouchLetterChanged(ConstChar[index], index);
        mChooseIndex = index;
    }

    public void setCharSelect(int index){
        mChooseIndex = index;
        invalidate();
    }
    /**
     * Linear search for the first exact match; returns 0 both for the first entry and for no
     * match. key must not be null.
     */
    public int getSelectPosition(String key) {
        int index = 0;
        for (int i = 0; i < ConstChar.length; i++) {
            if (key.equals(ConstChar[i])) {
                index = i;
                break;
            }
        }
        return index;
    }





    /**
     * Filled once in initData; adjustXPos interpolates between these points.
     */
    PointF[] mBezier1;//贝塞尔上线
    PointF[] mBezier2;//贝塞尔下限


    /**
     * 绘制文字与圆形
     * @param canvas
     * @param chooseWord 字符串
     * @param x 虚拟X坐标
     * @param y 虚拟Y坐标
     */
    private void drawTextInCenter(Canvas canvas, String chooseWord, float x, float y,int  index) {
        if (chooseWord != null) {//绘制文字的时候，保持文字的中心点在测量线上面
            Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();//获取字体信息
            Rect rect = new Rect();
            mPaint.getTextBounds(chooseWord, 0, chooseWord.length(), rect);
            int textWidth = rect.width();
            int textHeight = rect.height();
            // Baseline that centres the glyph bounds on y, clamped so the top glyph is not cut off
            // above the view and the baseline stays within its height.
            float adjustYPos = y + textHeight / 2f - fontMetrics.descent;
            if (adjustYPos < -fontMetrics.ascent- fontMetrics.descent) {
                adjustYPos = -fontMetrics.ascent- fontMetrics.descent;
            }
            if (adjustYPos > getHeight()) {
                adjustYPos = getHeight();
            }


            // The circle is drawn before the text at the end, so the label sits on top of it.
            paintOval.setColor(Color.parseColor("#2D313E"));
            paintOval.setAntiAlias(true);

            if (isSecond){
                // In second-select mode the first and chosen entries are drawn in the plain
                // colour, and the circle goes on entry 1 with its centre half the text width above
                // the baseline.
                if (index == 0 || index==mChooseIndex){
                    mPaint.setColor(mFontColor);
                }
                if (index == 1){
                    mPaint.setColor(mTipFontColor);
                    Log.d(TAG, "drawTextInCenter 1: " + chooseWord);
                    circleX = x;
                    circleY = adjustYPos - (float)textWidth/2;
                    canvas.drawCircle(circleX, circleY, dp9, paintOval);
                    if (isShowCircle) {
                        drawBubble(canvas,chooseWord,circleX-dp40,circleY);
                    }
                }
                if (index == ConstChar.length-1){
                    isSecond = false;
                }
            }else {
                // Normal mode circles the chosen entry, or the 选 entry while none is chosen; the
                // centre sits half the text height above the baseline, lowered 1dp for 选 and 1.5dp
                // for Q.
                if (mChooseIndex == index || ( mChooseIndex==-1 && chooseWord.contains("选"))) {
                    circleX = x;
                    if(chooseWord.contains("选")){
                        circleY = adjustYPos - textHeight/2f + dp1;
                    }else if (chooseWord.contains("Q")){
                        circleY = adjustYPos - textHeight/2f + dp1_5;
                    }else {
                        circleY = adjustYPos - textHeight/2f;
                    }

                    Log.d(TAG, "drawTextInCenter 选: " + chooseWord);
                    canvas.drawCircle(circleX, circleY, dp9, paintOval);
                    if (isShowCircle) {
                        drawBubble(canvas,chooseWord,circleX-dp40,circleY);
                    }
                }
            }


            canvas.drawText(chooseWord, x, adjustYPos, mPaint);
        }
    }
    /**
     * Centre of the last circle drawn; drawBubble reads circleY to place its label.
     */
    float circleX;
    float circleY;
    //绘制气泡弹窗
    private void drawBubble(Canvas canvas,String position,float posX, float posY) {
        // The tip colour set after the plain one is the one used; the label is bold at 36dp.
        paintBubble.setColor(mFontColor);
        paintBubble.setAntiAlias(true);
        paintBubble.setTextSize(dp36);
        paintBubble.setColor(mTipFontColor);
        paintBubble.setTypeface(Typeface.DEFAULT_BOLD);
        paintBubble.setDither(true);
        Rect rect =  new Rect();
        paintBubble.getTextBounds(position, 0, position .length(), rect);
        int textHeight = rect.height();
        int roundRadius = textHeight / 2;

             Bitmap bitmap =PcBitmapUtil.drawableToBitmap(drawable);
            if (bitmap == null){
                return;
            }
            // posX arrives as circleX - 40dp, so the image's left edge is circleX - 120dp and its
            // top circleY - 27dp.
            canvas.drawBitmap(bitmap,posX - dp80, posY-dp27,paintBubble);

        // Baseline half the label height below the circle centre, raised 3dp for 选 and 4dp for Q.
        posY = circleY + roundRadius;

        if (position.contains("选")){
            posY -= dp3;
        }else if (position.contains("Q")){
            posY -= dp3;
            posY -= dp1;
        }


        // The label centre ends at circleX - 93dp, and 1.5dp further left for anything but 选.
        posX -= dp53;

        if (!position.contains("选")){
            posX -= dp1_5;
        }

        //绘制图片文字
        canvas.drawText(position, posX, posY, paintBubble);
    }

    /**
     * 调整字体大小
     *
     * @param item
     * @param fontY
     * @return
     */
    private int adjustFontSize(int item, float fontY) {
        float fontScale = Math.abs(ajustXPosAnimation(item, fontY));
        // Keeps the division below from being by zero; this also changes the field for later
        // calls.
        if (mMaxBezierHeight == 0) mMaxBezierHeight = 1;
        // Linear map of bulge depth to size: with the no-attribute defaults 11, 100 and 150, an
        // offset of -75 gives 89*75/150 = 44.5, cut to 44, plus 11 = 55.
        return (int) ((float) (mMaxFontSize - mMinFontSize)
                * fontScale / mMaxBezierHeight) + mMinFontSize;
    }

    //贝塞尔动画
    float mAnimationOffset;//贝塞尔水平动画偏移
    float[] mLastOffset; //每个Item记录一次最后的偏移量，用于行进动画还原
    private int paddingTop = 0;
    private int paddingBottom = 0;
    /**
     * 贝塞尔动画处理
     *
     * @param item
     * @param fontY
     * @return
     */
    private float ajustXPosAnimation(int item, float fontY) {
        float offset = 0;
        // While a finger is down the offset follows the curve and is saved; after release it is
        // the saved value moved right by mAnimationOffset.
        if (!mAnimating && !mHideAnimation) {
            offset = adjustXPos(fontY);
            float englishWidth = mTouch.x;
            // Past this x the bulge shrinks: width 100 and mWidthOffset 20 give 20, and a touch at
            // x 90 adds 70, so -150 becomes -80.
            float rightBorderWidth = getWidth() - mWidthOffset - 60;

            //当触屏点离屏幕边缘距离较小时，为了能看到对应文字，需要所有文字整体左移对应距离
            if (offset != 0 && englishWidth > rightBorderWidth) {
                offset += englishWidth - rightBorderWidth;
            }
            //保证贝塞尔动画在原点以左
            if (offset > 0) offset = 0;
            mLastOffset[item] = offset;//记录最后记录的偏移量
        } else {
            offset = mLastOffset[item];
            if (offset != 0) {
                // Only displaced entries move; as mAnimationOffset climbs to mMaxBezierHeight and
                // no curve point lies left of -mMaxBezierHeight, each saved offset ends clamped at
                // 0.
                offset = offset + mAnimationOffset;
            }
            //保证贝塞尔动画在原点以左
            if (offset > 0) offset = 0;
        }
        return offset;
    }

    //上下贝塞尔曲线最大水平长度
    float mMaxBezierWidth = 300;

    //最大字母高度
    float mMaxBezierHeight = 150;

    //每段贝塞尔线条数
    int mMaxBezierLines = 32;
    /**
     * 根据纵坐标计算水平方向偏移量，实现贝塞尔动画
     * 位于贝塞尔点所在的左边，就向左走
     * @param currentItemPosY
     * @return
     */
    private float adjustXPos(float currentItemPosY) {
        float offset = 0;
        //相对于控制点的Y轴差值
        float delY = currentItemPosY - mTouch.y;
        //当高度超出贝塞尔最高点，直接返回，不做处理
        if (delY <= -mMaxBezierWidth || delY >= mMaxBezierWidth) {
            return offset;
        }
        //右侧贝塞尔走势
        if (delY > mMaxBezierWidth / 4) {//触摸点下方贝塞尔曲线点线计算
            // Below the touch the upper curve is read mirrored: -y falls from w at i=0 to w/4 at
            // the end, so i walks down and each step tests the interval between -y[i] and -y[i-1].
            for (int i = mMaxBezierLines - 1; i > 0; i--) {
                if (delY == -mBezier1[i].y) {
                    return mBezier1[i].x;
                } else if (delY > -mBezier1[i].y && delY < -mBezier1[i - 1].y) {
                    return (delY + mBezier1[i].y) * (mBezier1[i - 1].x - mBezier1[i].x) / (-mBezier1[i - 1].y + mBezier1[i].y) + mBezier1[i].x;
                }
            }
            // Fallback is mBezier1[0].x, which is 0.
            offset = mBezier1[0].x;
        } else if (delY < -mMaxBezierWidth / 4) {//触摸点上方贝塞尔曲线点线计算
            // Above the touch, y ascends with i from -w to -w/4.
            for (int i = 0; i < mMaxBezierLines - 1; i++) {
                if (delY == mBezier1[i].y) {
                    return mBezier1[i].x;
                } else if (delY > mBezier1[i].y && delY < mBezier1[i + 1].y) {
                    return (mBezier1[i].x - (delY - mBezier1[i].y) * (mBezier1[i].x - mBezier1[i + 1].x) / (mBezier1[i + 1].y - mBezier1[i].y));
                }
            }
            // Fallback -h/2, the curve end next to the centre band.
            offset = mBezier1[mMaxBezierLines - 1].x;
        } else {//触摸点左侧贝塞尔曲线线点线计算
            // Centre band: mBezier2 y runs linearly from -w/4 to w/4 and x dips to about -h at
            // delY 0; with defaults an entry at the touch y falls between points 15 and 16 at
            // about -149.9.
            for (int i = 0; i < mMaxBezierLines - 1; i++) {
                if (delY == mBezier2[i].y) {
                    return mBezier2[i].x;
                } else if (delY > mBezier2[i].y && delY < mBezier2[i + 1].y) {
                    return (mBezier2[i].x - (delY - mBezier2[i].y) * (mBezier2[i].x - mBezier2[i + 1].x) / (mBezier2[i + 1].y - mBezier2[i].y));
                }
            }
            offset = mBezier2[mMaxBezierLines - 1].x;
        }
        return offset;
    }

    float mAdditionalTipOffset = 20; //显示对应字母的气泡、与触摸点距离偏移
    int mFontColor = Color.WHITE;
    int mTipFontColor = 0xffd33e48;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldInddex = mChooseIndex;
        final OnTouchLetterChangedListener listener = mListener;
        // Row under the finger: (y - paddingTop) over the padded height times the count, truncated
        // toward zero. Height 520, no padding, 26 entries: y 45 gives 2.25, so entry 2. Just above
        // paddingTop the negative fraction also truncates to 0.
        final int c = (int) ((y - paddingTop) / (getHeight() - paddingTop - paddingBottom) * ConstChar.length);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                //触摸点位于索引区域左侧时不处理
                if(getWidth() > mWidthOffset && event.getX()<getWidth() - mWidthOffset - dp5 ){
                    return false;
                }

                // The y checks keep the padding out; c can still equal the count at the bottom
                // edge, which the length check below excludes.
                if (y >= paddingTop && c>=0 && y <= getHeight() - paddingBottom) {
                    if (mViewPager!=null)
                     mViewPager.setCanSilde(false);
                    // Cancels a running release animation so the live curve is used again.
                    mScroller.abortAnimation();
                    mAnimating = false;
                    mHideAnimation = false;
                    isShowCircle = true;
                    mAlpha = 255;

                    mTouch.x = event.getX();
                    mTouch.y = event.getY();

                    // mChooseIndex is only updated when a listener is set.
                    if (listener != null) {
                        if (c < ConstChar.length) {
                            listener.onTouchLetterChanged(ConstChar[c], c);
                            mChooseIndex = c;
                        }
                    }
                    invalidate();//刷新界面
                }else {
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                mTouch.x = event.getX();
                mTouch.y = event.getY();

                invalidate();

                if (oldInddex != c) {
                    // Move has no y bound check: a finger within one row above the top still
                    // yields 0, while below the list c reaches the count and is ignored.
                    if (listener != null && c >=0) {
                        if (c < ConstChar.length) {
                            listener.onTouchLetterChanged(ConstChar[c], c);
                            mChooseIndex = c;
                        }
                    }
                }
                isShowCircle = true;

                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (mViewPager!=null)
                    mViewPager.setCanSilde(true);
                mTouch.x = event.getX();
                mTouch.y = event.getY();
                // The next onDraw delivers onTouchActionUp for the chosen entry.
                isUp = true;

                // Drives mAnimationOffset from 0 to mMaxBezierHeight over 2000 ms; mAnimating
                // stays true afterwards until the next down, so offsets keep their end values.
                mScroller.startScroll(0, 0, (int) mMaxBezierHeight, 0, 2000);
                mAnimating = true;//结束松手的时候，触发行进动画
                isShowCircle = false;
                postInvalidate();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Each invalidate here leads to another computeScroll while the scroller runs.
        if (mScroller.computeScrollOffset()) {
            if (mAnimating) {
                mAnimationOffset = mScroller.getCurrX();//动画执行过程中更新贝塞尔水平动画偏移
            } else if (mHideAnimation) {
                mAlpha = 255 - mScroller.getCurrX();//透明值改变
            }
            invalidate();
        } else {
            if (mScroller.isFinished() && mHideAnimation) {//隐藏动画执行完毕
                mHideAnimation = false;
                // Moving the touch far away zeroes every curve offset.
                mTouch.x = -10000;
                mTouch.y = -10000;
            }
        }
    }

    public WeChatIndexer(Context context) {
        super(context);
        // Without attributes the minimum font size stays unconverted at 11 and the maximum at 100.
        initData(null, null);
    }

    public WeChatIndexer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context, attrs);
    }

    public WeChatIndexer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData(context, attrs);
    }

    private OnTouchLetterChangedListener mListener;

    /**
     * onTouchLetterChanged fires on down and whenever the row changes during a move;
     * onTouchActionUp fires once per release, from the next draw.
     */
    public interface OnTouchLetterChangedListener {
        void onTouchLetterChanged(String s, int index);
        void onTouchActionUp(String s);
    }

    /**
     * 设置滑动监听器
     *
     * @param li
     */
    public void setOnTouchLetterChangedListener(
            OnTouchLetterChangedListener li) {
        // The listener also gates the index updates on touch.
        this.mListener = li;
    }
}
