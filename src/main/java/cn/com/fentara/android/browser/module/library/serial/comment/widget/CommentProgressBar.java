/*
 * Draws a slim horizontal progress bar for writing a review, with markers at 60% and 100%, a label
 * under each, a coin icon above the 100% marker, an optional question-mark icon, and a message box
 * that follows the filled end. The caller passes character and image counts to updateProgressBar.
 * updateProgress turns them into a score from 0 to 100 and updateMsg turns them into a prompt, and
 * a redraw is posted only when either one changes. onLayout computes every rectangle and text
 * position from the view size, and onDraw combines them with mProgress, so nothing lands in place
 * until layout has run. A touch near the question icon is passed to the registered listener.
 */
package cn.com.fentara.android.browser.module.library.serial.comment.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.Res;

/**
 * 发布评论进度条
 */
public class CommentProgressBar extends View
{
    //进度
    private float mProgress = 0f;

    //画笔
    private Paint _paint;
    private Paint _textPaint;

    //整个图形背景色
    private int bgColor;
    //选中部分背景色
    private int selectColor;
    /**
     * Each label is drawn in grayTextColor until its threshold is reached, then in textColor;
     * msgTextColor is used for the floating message.
     */
    private int grayTextColor;
    private int textColor;
    private int msgTextColor;

    //整个区域
    RectF bgRectF;
    //60%位置圆形
    RectF circle60P;
    //100%位置圆形
    RectF circle100P;
    //选中部分区域,是选中背景区在bgRectF内的部分
    RectF selectRectF;
    //灰色或橙色金币图片
    RectF bitmapGoldRect;
    //问号区域
    RectF cashHintRect;
    //问号可点击区域
    RectF cashHintClickRect;

    //距离左右间距,上下居中
    private int paddingLeftRight;

    //左右
    private float left;
    private float right;

    //上下
    private float top;
    private float bottom;
    /**
     * Half the bar thickness, so the bar is 5dp tall; round is the corner radius shared by every
     * rounded rectangle drawn here.
     */
    private int progressHalfHeight;
    private int round;

    //60% 100%的表示
    private final float progress60P = 0.6f;
    private final int p60 = 60;

    //100%区域,占总宽度的80%
    private final float progress100P = 0.8f;
    private final int p100 = 100;
    //100%点位置
    private float point100P;

    //底部文字
    private final String text60P = "\u901a\u8fc7\u53ef\u83b7\u73b0\u91d1";
    private final String text100P = "\u8d62100\u5143\u73b0\u91d1";
    //文字Y轴坐标
    private float textTop;
    /**
     * Left x of each label, computed in onLayout so the label is centred under its marker.
     */
    private float text60PLeft;
    private float text100PLeft;

    //进度增加后的提示语
    private final int dp2_5 = Res.dp2px(2.5f);
    /**
     * Message box top and bottom and the message baseline, all derived from the bar top in
     * onLayout.
     */
    private float msgBgTop;
    private float msgBgBottom;
    private float msgTop;
    /**
     * Same escape sequence that updateMsg returns for zero characters and zero images, so the
     * right prompt shows before the first update.
     */
    private String mMsg = "\u5148\u6253\u5206\uff0c\u518d\u70b9\u8bc4";

    /**
     * Controls both whether the question icon is drawn and whether touches on it reach the
     * listener.
     */
    private boolean isShowQuestion;
    //进度未到时用灰色圆形,已通过变为橙色
    private Bitmap grayCircleBitmap;
    /**
     * Loaded lazily in onDraw the first time progress reaches 60%, then shared by both markers.
     */
    private Bitmap orangeCircleBitmap;
    //灰色金币图片
    private Bitmap cashIconBitmap;
    //完成后的橙色金币图片
    private Bitmap orangeCashIconBitmap;
    //问号提示图片
    private Bitmap cashHintBitmap;

    /**
     * 点击进度条问号的监听器
     */
    private ProgressBarClickListener clickListener;

    public interface ProgressBarClickListener
    {
        //点击了进度条100%位置的问号
        void onClickQuestion();
    }


    public CommentProgressBar(Context context)
    {
        super(context);
        init();
    }

    public CommentProgressBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public CommentProgressBar(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor. The text size must be set here because onLayout measures the
     * label widths with _textPaint. The rectangles are allocated once, then mutated by onLayout
     * and onDraw.
     */
    private void init()
    {
        bgColor = Res.getColor(R.color.color_f2f3f6);
        selectColor = Res.getColor(R.color.color_ffc68f);

        grayTextColor = Res.getColor(R.color.color_afb2be);
        textColor = Res.getColor(R.color.default_textColor);
        msgTextColor = Res.getColor(R.color.color_ff944e);

        _paint = new Paint();
        _paint.setStyle(Paint.Style.FILL);
        _paint.setAntiAlias(true);

        _textPaint = new Paint();
        _textPaint.setStyle(Paint.Style.FILL);
        _textPaint.setAntiAlias(true);
        _textPaint.setColor(textColor);
        _textPaint.setTextSize(Res.dp2px(10f));
        bgRectF = new RectF();
        selectRectF = new RectF();
        circle60P = new RectF();
        circle100P = new RectF();
        bitmapGoldRect = new RectF();
        cashHintRect = new RectF();
        cashHintClickRect = new RectF();

        paddingLeftRight = Res.dp2px(16f);
        progressHalfHeight = Res.dp2px(2.5f);
        grayCircleBitmap = Res.getBitmap(R.drawable.gray_circle_white_center);
        cashIconBitmap = Res.getBitmap(R.drawable.car_comment_cash_icon);
        cashHintBitmap = Res.getBitmap(R.drawable.cash_hint);
        round = Res.dp2px(1f);
    }

    /**
     * 设置是否显示右侧问号
     */
    public void setShowQuestion(boolean showQuestion)
    {
        isShowQuestion = showQuestion;
        // postInvalidate schedules a redraw and may be called off the UI thread.
        postInvalidate();
    }

    //布局改变后,无论外面的宽高和内部区域宽高如何变化, 需要重新设置子区域位置大小
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        Log.d("\u53d1\u5e03\u8fdb\u5ea6\u6761", "onLayout-----l:" + l + "  t:" + t + " r:" + r + " b:" + b);
        int w = getWidth();
        int h = getHeight();
        Log.d("\u53d1\u5e03\u8fdb\u5ea6\u6761", "onLayout-----width:" + w + "  height:" + h);

        //整体区域左右上下位置,
        left = paddingLeftRight;
        right = w - paddingLeftRight;

        int cy = h / 2;
        // The bar is centred vertically and then shifted 3dp down, leaving more room above it for
        // the coin icon and the message box.
        top = cy - progressHalfHeight + Res.dp2px(3f);
        bottom = cy + progressHalfHeight + Res.dp2px(3f);

        bgRectF.left = left;
        bgRectF.top = top;
        bgRectF.bottom = bottom;
        bgRectF.right = right;

        // Only left, top and bottom are fixed here; the right edge follows the progress and is set
        // on every onDraw.
        selectRectF.left = left;
        selectRectF.top = top;
        selectRectF.bottom = bottom;

        //圆圈半径宽高要比进度条粗并且超过进度条一些
        int circleHalfWidth = Res.dp2px(4f);
        int circleHalfHeightExceedTop = Res.dp2px(1.5f);

        // The 100% marker sits at 80% of the bar's span and the 60% marker at 60% of that. With
        // left 40 and right 1040, point100P is 40 + 1000*0.8 = 840 and point60P is 40 + 1000*0.48
        // = 520.
        float point60P = left + (right - left) * progress100P * progress60P;
        point100P = left + (right - left) * progress100P;

        // Each marker circle is 8dp wide and 3dp taller than the bar, centred on its point.
        circle60P.left = point60P - circleHalfWidth;
        circle60P.right = point60P + circleHalfWidth;
        circle60P.top = top - circleHalfHeightExceedTop;
        circle60P.bottom = bottom + circleHalfHeightExceedTop;

        circle100P.left = point100P - circleHalfWidth;
        circle100P.right = point100P + circleHalfWidth;
        circle100P.top = top - circleHalfHeightExceedTop;
        circle100P.bottom = bottom + circleHalfHeightExceedTop;

        int bitmapGoldHalfWidth = Res.dp2px(11f);

        // The coin icon is 22dp wide, centred over the 100% marker, and runs from 24.5dp to 2dp
        // above the bar top.
        bitmapGoldRect.left = point100P - bitmapGoldHalfWidth;
        bitmapGoldRect.right = point100P + bitmapGoldHalfWidth;
        bitmapGoldRect.bottom = top - Res.dp2px(2f);
        bitmapGoldRect.top = top - circleHalfHeightExceedTop - Res.dp2px(23f);

        //设置底部文字坐标
        textTop = bottom + Res.dp2px(16.5f);
        // Subtracting half the measured width centres each label on its marker; textTop is used as
        // a baseline by drawText.
        text60PLeft = point60P - _textPaint.measureText(text60P) / 2;
        float text100PWidth = _textPaint.measureText(text100P);
        text100PLeft = point100P - text100PWidth / 2;

        //设置问号位置
        int hintBitmapWH = Res.dp2px(10f);

        // The question icon is a 10dp square placed 1.5dp to the right of the 100% label, with its
        // top 8.5dp above the label baseline.
        cashHintRect.left = text100PLeft + circleHalfHeightExceedTop + text100PWidth;
        cashHintRect.top = textTop - Res.dp2px(8.5f);
        cashHintRect.bottom = cashHintRect.top + hintBitmapWH;
        cashHintRect.right = cashHintRect.left + hintBitmapWH;

        // The touch area grows the icon by 10dp on every side, making it a 30dp square that is
        // easier to hit.
        cashHintClickRect.left = cashHintRect.left - hintBitmapWH;
        cashHintClickRect.top = cashHintRect.top - hintBitmapWH;
        cashHintClickRect.bottom = cashHintRect.bottom + hintBitmapWH;
        cashHintClickRect.right = cashHintRect.right + hintBitmapWH;


        // 提示语相关
        msgTop = top - Res.dp2px(5f);
        msgBgTop = msgTop - dp2_5 - Res.dp2px(9f);
        msgBgBottom = msgTop + Res.dp2px(5.5f);

        Log.d("\u53d1\u5e03\u8fdb\u5ea6\u6761", "onLayout: --right: " + bgRectF.right + "  bottom:" + bgRectF.bottom);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // mProgress is a fraction from 0 to 1, so 0.6 and 1 are the marker thresholds.
        boolean is60P = mProgress >= progress60P;
        boolean is100P = mProgress >= 1f;

        //实际区域背景色
        _paint.setColor(bgColor);
        // The style has to be reset here because the outline pass at the end of the previous draw
        // leaves _paint in STROKE.
        _paint.setStyle(Paint.Style.FILL);
        Log.d("\u53d1\u5e03\u8fdb\u5ea6\u6761", "onDraw: ---->bgRectF.left" + bgRectF.left);
        canvas.drawRoundRect(bgRectF, round, round, _paint);
        //进度选中色
        float selectRight = 0f;
        if (mProgress > 0)
        {
            _paint.setColor(selectColor);
            if (is100P)
            {
                // At full progress the fill runs past the 100% marker to the bar's right end, not
                // just to point100P.
                selectRight = right;
            } else
            {
                // With left 40, right 1040 and mProgress 0.5, selectRight is 40 + 1000*0.8*0.5 =
                // 440. With zero progress it stays 0, which pins the message box to the left.
                selectRight = left + (right - left) * progress100P * mProgress;
            }
            selectRectF.right = selectRight;
            canvas.drawRoundRect(selectRectF, round, round, _paint);
            Log.d("\u53d1\u5e03\u8fdb\u5ea6\u6761", "onDraw: ---->selectRectF.left" + selectRectF.left + " right:" + selectRectF.right);
        }

        //当进度未到的时候显示灰色圆圈,进度达到60%则显示橙色圆圈
        Bitmap bitmap60 = grayCircleBitmap;
        if (is60P)
        {
            // Loaded only when needed; the 100% branch below checks the same field, so the bitmap
            // is fetched at most once.
            if (orangeCircleBitmap == null)
            {
                orangeCircleBitmap = Res.getBitmap(R.drawable.orange_circle_white_center);
            }
            bitmap60 = orangeCircleBitmap;
        }
        canvas.drawBitmap(bitmap60, null, circle60P, _paint);

        //如果进度达到100%,则显示橙色圆圈
        Bitmap bitmap100 = grayCircleBitmap;
        if (is100P)
        {
            if (orangeCircleBitmap == null)
            {
                orangeCircleBitmap = Res.getBitmap(R.drawable.orange_circle_white_center);
            }
            bitmap100 = orangeCircleBitmap;
        }
        canvas.drawBitmap(bitmap100, null, circle100P, _paint);

        if (isShowQuestion)
        {
            canvas.drawBitmap(cashHintBitmap, null, cashHintRect, _paint);
        }
        //如果进度达到100%,则显示橙色金币图片
        Bitmap cashIconBitmap = this.cashIconBitmap;
        if (is100P)
        {
            if (orangeCashIconBitmap == null)
            {
                orangeCashIconBitmap = Res.getBitmap(R.drawable.car_comment_cash_icon_finish);
            }
            cashIconBitmap = orangeCashIconBitmap;
        }
        canvas.drawBitmap(cashIconBitmap, null, bitmapGoldRect, _paint);
        //60%,100%位置下面的文字
        _textPaint.setColor(is60P ? textColor : grayTextColor);
        canvas.drawText(text60P, text60PLeft, textTop, _textPaint);
        _textPaint.setColor(is100P ? textColor : grayTextColor);
        canvas.drawText(text100P, text100PLeft, textTop, _textPaint);

        _textPaint.setColor(msgTextColor);
        float msgWidth = _textPaint.measureText(mMsg);
        float startTextX;
        //如果文字宽度+左右间距已经超出了进度区域
        if (left + dp2_5 * 2 + msgWidth > selectRight)
        {
            startTextX = left + dp2_5;
        } else
        {
            startTextX = selectRight - msgWidth - dp2_5;
        }
        // 绘制Info的背景框
        int bgColor = Color.parseColor("#FDF3EA");
        RectF msgBgRect = new RectF(startTextX - dp2_5, msgBgTop, startTextX + msgWidth + dp2_5, msgBgBottom);
        _paint.setColor(bgColor);
        canvas.drawRoundRect(msgBgRect, round, round, _paint);
        canvas.drawText(mMsg, startTextX, msgTop, _textPaint);

        // The second pass draws the rounded outline over the filled box, then draws the text again
        // on top of it.
        _paint.setStrokeWidth(1.5f);
        //绘制Info边框
        _paint.setColor(Color.parseColor("#FF944E"));
        _paint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(msgBgRect, round, round, _paint);
        canvas.drawText(mMsg, startTextX, msgTop, _textPaint);

    }

    /**
     * 给进度条设置监听器,问号提示图片有用
     */
    public void setProgressBarClickListener(ProgressBarClickListener progressBarClickListener)
    {
        this.clickListener = progressBarClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        Log.d("\u8fdb\u5ea6\u70b9\u51fb", "onTouchEvent: --->clickListener:" + clickListener);
        // Touches are tested only while the icon is shown, and only on ACTION_DOWN inside the
        // enlarged area.
        if (isShowQuestion)
        {
            if (clickListener != null && event.getAction() == MotionEvent.ACTION_DOWN)
            {
                float x = event.getX();
                float y = event.getY();
                Log.d("\u8fdb\u5ea6\u70b9\u51fb", "onTouchEvent: --->cashHintRect:" + cashHintClickRect.contains(x, y));
                if (cashHintClickRect.contains(x, y))
                {
                    clickListener.onClickQuestion();
                }
            }

        }
        // The listener is notified without consuming the event; the return value is whatever the
        // base View decides.
        return super.onTouchEvent(event);
    }

    public void updateProgressBar(int textCount, int imageCount)
    {
        // updateProgress returns 0 to 100, and dividing by 100 gives the fraction that onDraw
        // compares against 0.6 and 1.
        float progress = updateProgress(textCount, imageCount) / 100f;
        String msg = updateMsg(textCount, imageCount);
        // Redraws only when the fraction or the message text actually changes, so repeated calls
        // with the same counts cost nothing.
        if (mProgress != progress || !mMsg.equals(msg))
        {
            mProgress = progress;
            mMsg = msg;
            postInvalidate();
        }
    }

    /**
     * 满30字且满3张图前:字数每字+1,最多30;每张图+10,最多30
     * 满30字且满3张图后:文字30~60,300字达到60;图片30~40,5张图达到40
     * 总进度最多100
     */
    private float updateProgress(int textCount, int imageCount)
    {
        Log.d("\u53d1\u5e03\u8fdb\u5ea6\u6761", "updateProgressBar: ----> textSize:" + textCount + " imageSize:" + imageCount);
        float textProgress = 0;
        float imageProgress = 0;
        // The higher tiers apply only when both minimums are met. With 100 characters and 2 images
        // the else branch gives 30 + 20 = 50.
        if ((textCount >= 30 && imageCount >= 3))
        {
            if (textCount >= 300)
            {
                // 达到300字符,60%
                textProgress = 60f;
            } else
            {
                //字数处于30~300之间
                textProgress = 30 + (textCount * 1f - 30) / 270 * 30;
            }

            if (imageCount >= 5)
            {
                // 图片达到5张,40%
                imageProgress = 40f;
            } else
            {
                //图片处于3~5之间
                imageProgress = 30 + (imageCount - 3) * 5;
            }
        } else
        {
            // Below the thresholds each character adds 1 up to 30 and each image adds 10 up to 30.
            // For example, 10 characters and 2 images gives 30.
            textProgress = textCount < 30 ? textCount : 30;
            imageProgress = imageCount < 3 ? imageCount * 10 : 30;
        }
        Log.d("\u53d1\u5e03\u8fdb\u5ea6\u6761", "updateProgressBar: ----> textProgress:" + textProgress + "  imageProgress:" + imageProgress);

        float progress = textProgress + imageProgress;
        // Clamps the sum so the fraction passed to onDraw never exceeds 1; 300 characters with 5
        // images gives exactly 60 + 40 = 100.
        if (progress > 100)
        {
            progress = 100;
        }
        Log.d("\u53d1\u5e03\u8fdb\u5ea6\u6761", "updateProgressBar: ----> progress:" + progress);
        return progress;
    }

    /**
     * - 没有字
     * - 没有图：先打分，再点评
     * - 1图或2图：写30字+*图
     * - ≥3图：写30字
     * <p>
     * - <30字
     * - 1图或2图 ：写*字+*图
     * - 3-4图 ：写*字
     * - ≥5图： 写*字
     * <p>
     * - ≥30且<300
     * - 1图或2图：再+*图
     * - 3-4图：再写*字+*图
     * - ≥5图：再写*字
     * <p>
     * - ≥300
     * - 1图或2图：再+*图
     * - 3-4图：再+*图
     * - ≥5图：发布赢取奖励!
     */
    public static String updateMsg(int textCount, int imageCount)
    {
        String msg = "";
        // The prompt is chosen by character tier (0, under 30, under 300, 300 or more) and then by
        // image tier (under 3, 3 to 4, 5 or more). The numbers inserted are what is still missing
        // for the next tier.
        if (textCount == 0)
        {
            if (imageCount == 0)
            {
                msg = "\u5148\u6253\u5206\uff0c\u518d\u70b9\u8bc4";
            } else if (imageCount < 3)
            {
                // With no characters and 1 image, the inserted number is 3 - 1 = 2 images still
                // needed.
                msg = String.format("\u519930\u5b57+%d\u56fe", 3 - imageCount);
            } else
            {
                msg = "\u519930\u5b57";
            }
        } else
        {
            if (textCount < 30)
            {
                if (imageCount < 3)
                {
                    // With 12 characters and 1 image, 18 characters and 2 images are inserted.
                    // With 3 or more images only the 18 remaining characters are shown.
                    msg = String.format("\u5199%d\u5b57+%d\u56fe", 30 - textCount, 3 - imageCount);
                } else if (imageCount >= 3 && imageCount < 5)
                {
                    msg = String.format("\u5199%d\u5b57", 30 - textCount);
                } else
                {
                    msg = String.format("\u5199%d\u5b57", 30 - textCount);
                }
            } else if (textCount < 300)
            {
                if (imageCount < 3)
                {
                    msg = String.format("\u518d+%d\u56fe", 3 - imageCount);
                } else if (imageCount >= 3 && imageCount < 5)
                {
                    // With 120 characters and 4 images, the targets move up to 300 and 5, so 180
                    // and 1 are inserted.
                    msg = String.format("\u518d\u5199%d\u5b57+%d\u56fe", 300 - textCount, 5 - imageCount);
                } else
                {
                    msg = String.format("\u518d\u5199%d\u5b57", 300 - textCount);
                }
            } else
            {
                if (imageCount < 3)
                {
                    msg = String.format("\u518d+%d\u56fe", 3 - imageCount);
                } else if (imageCount >= 3 && imageCount < 5)
                {
                    msg = String.format("\u518d+%d\u56fe", 5 - imageCount);
                } else
                {
                    // Reached only with at least 300 characters and at least 5 images, the same
                    // point where updateProgress returns 100.
                    msg = "\u53d1\u5e03\u8d62\u53d6\u5956\u52b1!";
                }
            }
        }
        return msg;
    }


}
