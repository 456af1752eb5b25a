/*
 * Draws a horizontal seek bar split into sections, one per title from initData, and moves a thumb
 * bitmap to the section picked by touch or by setProgress. onMeasure derives the gap between
 * section spots from the measured width and the title count. onDraw uses that gap to lay out the
 * track, the spot bitmaps, the labels and the thumb. Touch moves and releases map the x coordinate
 * to a section index, redraw, and pass the index to the ResponseOnTouch listener. initData must
 * run before the first measure or draw, because both read section_title.
 */
package cn.com.fentara.android.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;

import java.util.ArrayList;

/**
 * 【文件描述】：自定义价格进度条
 */

public class CustomPerferencePriceSeekBar extends View {
    private final String TAG = "CustomPerferencePriceSeekBar";
    private Paint buttonPaint;
    private ArrayList<String> section_title;//tab标题
    private int downX = 0;
    private int downY = 0;
    private int upX = 0;
    private int upY = 0;
    private int moveX = 0;
    private int moveY = 0;
    private float scale = 0;
    private int width;
    private int height;
    private int perWidth = 0;
    /**
     * Set to half of perWidth in onMeasure, so the starting value is replaced once the view is
     * measured.
     */
    private int hotarea = 100;//每级section热区
    /**
     * The constructor resets this to 0, so a new view starts at the first section.
     */
    private int cur_sections = 14;//当前section
    private int bitMapHeight = 21;//bitmap--thumbpic高度
    private int textMove = -60;//文字移动
    /**
     * Both entries hold the same light grey, so passed and unpassed track segments look alike.
     */
    private int[] colors = new int[]{0xFFECECEC, 0xFFECECEC};//0-被section分开过后的当前颜色，1--未分开的颜色
    private int top = 0;//seekbar整体一段距离
    private int BG_RECT_HEIGHT = 3;//背景里面矩形高度
    private int SPOT_WIDTH = 3;//不透明的spot及其描边宽度
    private int THUMB_TOP = 0;
    private int textSize;
    private int circleRadius;
    private float ALPHA_SERIES = 1.8f;
    private Bitmap spot;
    private Bitmap spot_on;
    private Paint mPaint;
    private Paint mTextPaint;
    private Canvas canvas;
    private Bitmap bitmap;

    private Bitmap thumb;

    /**
     * A null list is replaced by three default labels, so the view always has titles after this
     * call; a list that is passed in is stored as given.
     */
    public void initData(ArrayList<String> section_title) {
        if (section_title != null) {
            this.section_title = section_title;
        } else {
            String[] titles = new String[]{"低", "中", "高"};
            this.section_title = new ArrayList<>();
            for (int i = 0; i < titles.length; i++) {
                this.section_title.add(titles[i]);
            }
        }
    }

    /**
     * Must be set before the first move or release, since onTouchEvent calls it on those actions
     * without a null check.
     */
    private ResponseOnTouch responseOnTouch;

    /**
     * This constructor delegates to the three-argument constructor, which creates the bitmaps
     * and paints.
     */
    public CustomPerferencePriceSeekBar(Context context) {
        this(context, null);
    }

    public CustomPerferencePriceSeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomPerferencePriceSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cur_sections = 0;
        // Sets up an offscreen ARGB bitmap and canvas that onDraw paints first, before the track.
        bitmap = Bitmap.createBitmap(2 * 450, 2 * 450, Bitmap.Config.ARGB_8888);
        top = DisplayUtils.convertDIP2PX(getContext(), 1f);
        BG_RECT_HEIGHT = DisplayUtils.convertDIP2PX(getContext(), 3);
        SPOT_WIDTH = DisplayUtils.convertDIP2PX(getContext(), 3);
        THUMB_TOP = DisplayUtils.convertDIP2PX(getContext(), 3);
        canvas = new Canvas();
        canvas.setBitmap(bitmap);
        //圆角，背景
        thumb = BitmapFactory.decodeResource(getResources(), R.drawable.preference_thumb_bg);//thumb-滚动块
        spot = BitmapFactory.decodeResource(getResources(), R.drawable.preference_price_seekbar_spot);
        spot_on = BitmapFactory.decodeResource(getResources(), R.drawable.preference_price_seekbar_spot);
        // Half the thumb height is used as the track's horizontal inset and as the base for the
        // label offset.
        bitMapHeight = thumb.getHeight() / 2;
        // Example: a thumb 60 px tall gives bitMapHeight 30, so textMove is 30 + 22 minus 5dp in
        // pixels, which lifts labels above the track line.
        textMove = bitMapHeight + 22 - DisplayUtils.convertDIP2PX(getContext(), 5);
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        circleRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        mPaint = new Paint(Paint.DITHER_FLAG);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(4f);
        mTextPaint = new Paint(Paint.DITHER_FLAG);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setColor(0xffB5B5B4);
        buttonPaint = new Paint(Paint.DITHER_FLAG);
        buttonPaint.setAntiAlias(true);
    }

    /**
     * 测量大小
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        // Height is then fixed at 62dp whatever the parent offers, and only the width comes from
        // the measure spec.
        scale = Math.max((float) (width / 1080), (float) (height / 1920));
        height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 62, getResources().getDisplayMetrics());
        setMeasuredDimension(width, height);
        // The width left after the inset is the span that spots, segments and touch mapping all
        // use.
        width = width - bitMapHeight / 2;
        // Example: width 1000, three titles, spot 20 px wide, thumb 80 px wide gives (1000 - 60 -
        // 40) / 2 = 450 px between spots; at least two titles are needed because the divisor is
        // the count minus one.
        perWidth = (width - section_title.size() * spot.getWidth() - thumb.getWidth() / 2) / (section_title.size() - 1);
        hotarea = perWidth / 2;
    }

    @Override
    protected void onDraw(Canvas canvas3) {
        super.onDraw(canvas3);
        // A fully transparent fill clears the view area before the offscreen bitmap and the track
        // are drawn.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
        mPaint.setAlpha(0);
        canvas3.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), mPaint);
        canvas3.drawBitmap(bitmap, 0, 0, null);
        //圆角，背景
        //末尾矩形背景
        mPaint.setAlpha(255);
        mPaint.setColor(colors[1]);//背景颜色
        //圆角矩形（模拟虚线）
        RectF rectF1 = new RectF(bitMapHeight, height * 2 / 3 - top, width - bitMapHeight, height * 2 / 3 - top - BG_RECT_HEIGHT);
        canvas3.drawRoundRect(rectF1, BG_RECT_HEIGHT, BG_RECT_HEIGHT, mPaint);
        // Sections before cur_sections count as passed and use spot_on; the rest use spot. Section
        // i starts at x = thumbWidth/2 + i * (perWidth + spotWidth).
        for (int i = 0; i < section_title.size(); i++) {
            if (i < cur_sections) {
                //圆角，spot
                mPaint.setColor(colors[0]);
                if (i > 0) {
                    int s_i = 0;
                    String s = section_title.get(i);
                    try {
                        // A label that is not a number leaves s_i at 0, and 0 % 5 is 0, so such
                        // labels still pass the multiple-of-five test below.
                        s_i = Integer.parseInt(s);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only labels whose value is a multiple of five get a spot, so with labels "7"
                    // and "10" only the "10" section shows one.
                    if (s_i % 5 == 0&&s_i!=section_title.size()-1) {
                        canvas3.drawBitmap(spot_on, thumb.getWidth() / 2 + perWidth * i + spot_on.getWidth() * i, height * 2 / 3 - spot_on.getHeight() - top - BG_RECT_HEIGHT, mPaint);
                    }
                }

                RectF rectF3 = null;
                //圆角，矩形下方线
                if (i != 1) {
                    rectF3 = new RectF(thumb.getWidth() / 2 + perWidth * i + spot_on.getWidth() * (i + 1) - spot_on.getWidth(), height * 2 / 3 - top, thumb.getWidth() / 2 + perWidth * i + (i + 1) * spot_on.getWidth() + perWidth, height * 2 / 3 - top - BG_RECT_HEIGHT);
                } else {
                    rectF3 = new RectF(thumb.getWidth() / 2 + perWidth * i + spot_on.getWidth() * (i + 1) - spot_on.getWidth() - SPOT_WIDTH, height * 2 / 3 - top, thumb.getWidth() / 2 + perWidth * i + (i + 1) * spot_on.getWidth() + perWidth, height * 2 / 3 - top - BG_RECT_HEIGHT);
                }
                Log.e("dbg", "section === ss" + i + "!!!!!===cur_sections===" + cur_sections);
                // Passed inner segments are drawn as plain rectangles until the thumb reaches the
                // next-to-last section; segment 0 takes the else branch and gets rounded ends.
                if (i < cur_sections && i > 0) {//不是第一段&&不是最后一段
                    if (cur_sections < section_title.size() - 1) {
                        canvas3.drawRect(rectF3, mPaint);
                    }
                } else {
                    if (cur_sections < section_title.size()) {
                        canvas3.drawRoundRect(rectF3, BG_RECT_HEIGHT, BG_RECT_HEIGHT, mPaint);
                    }
                }

            } else {
                //圆角，spot--未滑动到或已过的
                mPaint.setAlpha(255);
                // The first and last sections get no unpassed spot, so the track ends stay plain.
                if (i != section_title.size() - 1 && i != 0) {
                    if (i > 0) {
                        int s_i = 0;
                        String s = section_title.get(i);
                        try {
                            s_i = Integer.parseInt(s);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (s_i % 5 == 0 && s_i != section_title.size() - 1) {
                            canvas3.drawBitmap(spot, thumb.getWidth() / 2 + perWidth * i + spot_on.getWidth() * i, height * 2 / 3 - spot.getHeight() - top - BG_RECT_HEIGHT, mPaint);
                        }
                    }
                }
            }
            //文字
            //draw 文字cur_sections颜色
            if (i != section_title.size() - 1 && i != 0) {
                if (cur_sections == i) {
                    mTextPaint.setColor(0xff3C82F0);
                } else {
                    mTextPaint.setColor(0xffB5B5B4);
                }
                int s_i = 0;
                String s = section_title.get(i);
                try {
                    s_i = Integer.parseInt(s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A label of "5" is shifted left by a quarter of the text size, and other labels
                // by half, to line them up with their spot.
                if (s_i == 5) {
                    if (s_i % 5 == 0) {
                        canvas3.drawText(section_title.get(i), thumb.getWidth() / 2 + perWidth * i + spot_on.getWidth() * i - textSize / 4, height * 2 / 3 - textMove - top, mTextPaint);
                    }
                } else {
                    if (s_i % 5 == 0) {
                        canvas3.drawText(section_title.get(i), thumb.getWidth() / 2 + perWidth * i + spot_on.getWidth() * i - textSize / 2, height * 2 / 3 - textMove - top, mTextPaint);
                    }
                }
            }
        }
        //thumb-滚动图标
        Log.e("dbg", "cur_sections===" + cur_sections);
        // The thumb is placed by case: last index or beyond pins it near the right end, while
        // index 1 and negative values put it at the left end, the same x as index 0.
        if (cur_sections >= 0) {
            if (cur_sections == section_title.size() - 1) {
                canvas3.drawBitmap(thumb, width - spot_on.getWidth() - bitMapHeight / 2 - thumb.getWidth() / 2 - spot_on.getWidth() - spot_on.getWidth() / 2, height * 2 / 3 - bitMapHeight - top - BG_RECT_HEIGHT + thumb.getHeight() / 2, buttonPaint);
            } else if (cur_sections > section_title.size() - 1) {
                canvas3.drawBitmap(thumb, width - spot_on.getWidth() - bitMapHeight / 2 - thumb.getWidth() / 2 - spot_on.getWidth() - spot_on.getWidth() / 2, height * 2 / 3 - bitMapHeight - top - BG_RECT_HEIGHT + thumb.getHeight() / 2, buttonPaint);
            } else if (cur_sections == 1) {
                canvas3.drawBitmap(thumb, thumb.getWidth() / 2 + perWidth * 0 + spot_on.getWidth() * 0 - thumb.getWidth() / 2 + spot_on.getWidth() / 2, height * 2 / 3 - bitMapHeight - top - BG_RECT_HEIGHT + thumb.getHeight() / 2, buttonPaint);
            } else {
                // The thumb halves cancel, so x = cur * (perWidth + spotWidth) + spotWidth/2; with
                // perWidth 450, spot 20 and cur 2 that is 900 + 40 + 10 = 950.
                canvas3.drawBitmap(thumb, thumb.getWidth() / 2 + cur_sections * perWidth + cur_sections * spot_on.getWidth() - thumb.getWidth() / 2 + spot_on.getWidth() / 2, height * 2 / 3 - bitMapHeight - top - BG_RECT_HEIGHT + thumb.getHeight() / 2, buttonPaint);
            }
        } else if (cur_sections < 0) {
            canvas3.drawBitmap(thumb, thumb.getWidth() / 2 + perWidth * 0 + spot_on.getWidth() * 0 - thumb.getWidth() / 2 + spot_on.getWidth() / 2, height * 2 / 3 - bitMapHeight - top - BG_RECT_HEIGHT + thumb.getHeight() / 2, buttonPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // Down only records the point and shows the spot image as the thumb; move and up put the
        // thumb image back, pick a section and notify the listener.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                thumb = BitmapFactory.decodeResource(getResources(), R.drawable.preference_price_seekbar_spot);
                downX = (int) event.getX();
                downY = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                thumb = BitmapFactory.decodeResource(getResources(), R.drawable.preference_thumb_bg);
                moveX = (int) event.getX();
                moveY = (int) event.getY();
                responseTouch(moveX, moveY);
                responseOnTouch.onTouchResponse(cur_sections);
                break;
            case MotionEvent.ACTION_UP:
                thumb = BitmapFactory.decodeResource(getResources(), R.drawable.preference_thumb_bg);
                upX = (int) event.getX();
                upY = (int) event.getY();
                responseTouch(upX, upY);//渲染view
                responseOnTouch.onTouchResponse(cur_sections);//回调
                break;
        }
        // Returning true claims the gesture, so this view keeps getting move and up events after
        // the down.
        return true;
    }

    /**
     * Maps an x coordinate to a section index and redraws; onTouchEvent calls it on move and up
     * before the listener gets the new index.
     */
    private void responseTouch(int x, int y) {
        if (x <= width - bitMapHeight / 2) {
            // Example: width 1000 and three titles give buckets 333 px wide, so x = 500 gives
            // index 1 and x = 700 gives index 2; integer division turns x = -10 into 0.
            cur_sections = x / (width / section_title.size());//求count：x/width,最后一个单独判断
        } else {
            // Touches past the inset right edge snap to the last section.
            cur_sections = section_title.size() - 1;
        }
        Log.e("dbg", "width===" + width + "~~x==" + x + "~~y===" + y + "~~preWidth==" + perWidth + "~cur_sections==" + cur_sections);
        //根据count求动画位置
        invalidate();
    }
    public void setResponseOnTouch(ResponseOnTouch responseOnTouch) {
        this.responseOnTouch = responseOnTouch;
    }

    public interface ResponseOnTouch {
        void onTouchResponse(int index);
    }


    /**
     * Stores the index as given and redraws without calling the listener; values at or above the
     * last index draw the thumb at the right end, and negative ones at the left.
     */
    public void setProgress(int cur_sections) {
        this.cur_sections = cur_sections;
        invalidate();
    }
}
