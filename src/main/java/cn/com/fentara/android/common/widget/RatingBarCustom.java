/*
 * Implements a custom star rating view that draws a row of star bitmaps from XML attributes. Lit
 * stars use the selected image, the last lit star may use the half image, and the remaining stars
 * use the normal image. mSelectedNumber together with mStatus determines the drawing. Touches map
 * the finger's x position to a star count and a full or half state, redraw the view, and report a
 * whole-number mark to an optional listener. onMeasure sizes the view to fit exactly one row of
 * stars plus padding.
 */
package cn.com.fentara.android.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.com.dalbelia.android.browser.R;

public class RatingBarCustom extends View {
    //默认的总共几颗星星
    private int mStartTotalNumber = 5;

    // 是全星还是半星
    private enum Status {
        /**
         * HALF affects only the last lit star.
         */
        FULL, HALF
    }

    /**
     * This is the count of lit stars, including the last one even when that star is drawn as a
     * half.
     */
    private int mSelectedNumber;
    // 是全星还是半星
    private Status mStatus = Status.FULL;
    /**
     * mStarHalf falls back to the selected image when no half image is given.
     */
    private Bitmap mStarNormal, mStarHalf, mStarSelected;
    //默认的每颗星星之间的距离
    private int mStartDistance;
    //不允许互动
    private boolean mIsIndicator;
    //星星的宽高
    private float mStarWidth, mStarHeight;

    /**
     * One shared Paint, used only to draw the star bitmaps.
     */
    private Paint mPaint = new Paint();
    //是不是全星
    private boolean isFull;

    //点击星星的监听
    private OnStarChangeListener mOnStarChangeListener;
    /**
     * 选择的星星个数
     */
    private int selectedNumber;


    public RatingBarCustom(Context context) {
        this(context, null);
    }

    public RatingBarCustom(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBarCustom(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // starNormal and starSelected are required attributes: if either resource id is missing,
        // construction throws.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatingBarone);
        int starNormalID = typedArray.getResourceId(R.styleable.RatingBarone_starNormal, 0);
        if (starNormalID == 0) {
            throw new IllegalArgumentException("请设置属性 starNormal");
        }
        mStarNormal = BitmapFactory.decodeResource(getResources(), starNormalID);
        int starHalfID = typedArray.getResourceId(R.styleable.RatingBarone_starHalf, 0);
        if (starHalfID != 0) {
            mStarHalf = BitmapFactory.decodeResource(getResources(), starHalfID);
        }

        int starSelectedID = typedArray.getResourceId(R.styleable.RatingBarone_starSelected, 0);
        if (starSelectedID == 0) {
            throw new IllegalArgumentException("请设置属性 starSelected");
        }
        mStarSelected = BitmapFactory.decodeResource(getResources(), starSelectedID);
        if (starHalfID == 0) {
            // Without a half image, a half star looks the same as a full one.
            mStarHalf = mStarSelected;
        }

        // Counts, spacing, size and flags fall back to the field defaults or to 0 or false when an
        // attribute is absent.
        mStartTotalNumber = typedArray.getInt(R.styleable.RatingBarone_starTotalNumber, mStartTotalNumber);
        mSelectedNumber = typedArray.getInt(R.styleable.RatingBarone_starSelectedNumber, mSelectedNumber);
        mStartDistance = (int) typedArray.getDimension(R.styleable.RatingBarone_starDistance, 0);
        mStarWidth = typedArray.getDimension(R.styleable.RatingBarone_starWitdh, 0);
        mStarHeight = typedArray.getDimension(R.styleable.RatingBarone_starHeight, 0);
        mIsIndicator = typedArray.getBoolean(R.styleable.RatingBarone_isIndicator, false);
        isFull = typedArray.getBoolean(R.styleable.RatingBarone_isFull, true);
        typedArray.recycle();

        // 等比缩放
        int starRealWidth = (int) (Math.max(mStarWidth, mStarHeight));
        // Every bitmap is scaled to a square whose side is the larger of the given width and
        // height. For example, 20 and 16 give 20x20. When both are 0, the decoded sizes are kept.
        if (starRealWidth > 0) {
            mStarNormal = resetBitmap(mStarNormal, starRealWidth);
            mStarSelected = resetBitmap(mStarSelected, starRealWidth);
            mStarHalf = resetBitmap(mStarHalf, starRealWidth);
        }

        if (!isFull) {
            // The comparison holds for every value, so with isFull false the last lit star starts
            // out as a half star.
            if (mSelectedNumber <= mSelectedNumber + 0.5f) {
                mStatus = Status.HALF;
            }
        }
    }

    /**
     * 按比例缩放bitmap
     *
     * @param bitmap
     * @param widthAndHeight
     * @return
     */
    public Bitmap resetBitmap(Bitmap bitmap, int widthAndHeight) {

        // Bitmaps are scaled with filtering to a square of the given side, so a non-square source
        // is distorted.
        return Bitmap.createScaledBitmap(bitmap, widthAndHeight, widthAndHeight, true);
    }


    /**
     * @param selectedNumber 选中几个星星
     */
    public void setSelectedNumber(int selectedNumber) {
        // Values from 0 to the total are accepted and others are ignored. mStatus is not changed
        // here.
        if (selectedNumber >= 0 && selectedNumber <= mStartTotalNumber) {
            mSelectedNumber = selectedNumber;
            invalidate();
        }
    }

    /**
     * @param isIndicator 是否显示互动(true:不允许互动)
     */
    public void setmIsIndicator(boolean isIndicator) {
        mIsIndicator = isIndicator;
    }

    /**
     * @param mStartTotalNumber 一共几颗星
     */
    public void setStartTotalNumber(int mStartTotalNumber) {
        // Only invalidate is called, so the view is redrawn but not measured again for the new
        // count.
        if (mStartTotalNumber > 0) {
            this.mStartTotalNumber = mStartTotalNumber;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measure specs are ignored. With no padding, 40 px stars, 5 stars and 10 px spacing,
        // the view is 240x40.
        int height = getPaddingTop() + getPaddingBottom() + mStarNormal.getHeight();
        int width = getPaddingLeft() + getPaddingRight() + mStarNormal.getWidth() * mStartTotalNumber
                + mStartDistance * (mStartTotalNumber - 1);

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mStartTotalNumber; i++) {
            // The i > 0 branch gives the same value as the plain formula at i = 0.
            float starX = getPaddingLeft();
            if (i > 0) {
                starX = getPaddingLeft() + (mStarNormal.getWidth() + mStartDistance) * i;
            }
            float starY = getPaddingTop();
            // With mSelectedNumber 3 and HALF, stars 0 and 1 are drawn selected, star 2 half, and
            // stars 3 and 4 normal.
            if (i < mSelectedNumber) {
                if (i < mSelectedNumber - 1) {
                    canvas.drawBitmap(mStarSelected, starX, starY, mPaint);
                } else {
                    if (mStatus == Status.FULL) {
                        canvas.drawBitmap(mStarSelected, starX, starY, mPaint);
                    } else {
                        canvas.drawBitmap(mStarHalf, starX, starY, mPaint);
                    }
                }
            } else {
                canvas.drawBitmap(mStarNormal, starX, starY, mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false in indicator mode leaves touches for the parent to handle.
        if (mIsIndicator) {
            return false;
        }
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                //相对于 View 左边的距离
                float x = event.getX();
                // 计算按下的是第几颗星星 ： 1 , 2
                // 每颗包括左 ，不包括右
                int number = (int) (x / (getWidth() / mStartTotalNumber) + 1);
                // The cell width is the whole view width, padding included, divided by the star
                // count using integer division. For example, width 240 and 5 stars give 48 px
                // cells, and x = 100 gives star 3. A touch just left of the view truncates to 0,
                // which is raised to 1 below.
                if (number < 0) {
                    number = 1;
                }
                if (number > mStartTotalNumber) {
                    number = mStartTotalNumber;
                }

                //x是点的x轴正好是半星（m 代表半星一个星宽 ， n 代表上一颗星右边）
                float m = (getWidth() / mStartTotalNumber) * 0.5f;
                // Continuing the example, m is 24, n is 96 and i is 4. Since i does not exceed m,
                // the status is HALF.
                float n = (number - 1) * (getWidth() / mStartTotalNumber);
                float i = x - n;
                Status status = Status.FULL;
                if (i > m) {
                    status = Status.FULL;
                } else {
                    status = Status.HALF;
                }
                // When isFull is set, the half state is never chosen.
                if (isFull) {
                    status = Status.FULL;
                }

                // Dragging within the same half of a star neither redraws the view nor calls the
                // listener again.
                if (this.mSelectedNumber != number || status != this.mStatus) {
                    if (number <= 0) {
                        number = 1;
                    }
                    this.mSelectedNumber = number;
                    this.mStatus = status;
                    invalidate();
                    if (null != mOnStarChangeListener) {
                        int position = mSelectedNumber - 1;
                        if (status == Status.FULL) {
                            selectedNumber = mSelectedNumber;
                        } else {
                            // A half star drops from the mark. For example, 3 lit stars with the
                            // last one half give a mark of 2.
                            selectedNumber = (int) (mSelectedNumber - 0.5);
                        }
                        // The position is the index of the last lit star, never below 0.
                        mOnStarChangeListener.OnStarChanged(selectedNumber, (position >= 0 ? position : 0));
                    }
                }
                break;
            }
        }
        // Returning true consumes the gesture, so the view keeps receiving the MOVE events of the
        // same touch.
        return true;
    }

    public void setmOnStarChangeListener(OnStarChangeListener mOnStarChangeListener) {
        // Without a listener, touches still redraw the view, but selectedNumber is not updated.
        this.mOnStarChangeListener = mOnStarChangeListener;
    }

    /**
     * 当评分改变的时候的监听
     */
    public interface OnStarChangeListener {
        /**
         * @param mark     评了多少分
         * @param position 第几颗星星发生了改变
         */
        void OnStarChanged(int mark, int position);
    }

    //保存View状态
    @Nullable
    @Override
    protected Parcelable onSaveInstanceState() {
        // The parent's state is wrapped in a Bundle together with the last reported mark.
        Bundle bundle = new Bundle();
        bundle.putParcelable("superState", super.onSaveInstanceState());
        bundle.putInt("selectNum", selectedNumber);
        return bundle;
    }


    //恢复View状态
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        Parcelable parcelable = state;
        // A Bundle is unwrapped to reach the parent's state, and any other Parcelable is passed on
        // unchanged.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            parcelable = bundle.getParcelable("superState");
        }
        super.onRestoreInstanceState(parcelable);
    }

}
