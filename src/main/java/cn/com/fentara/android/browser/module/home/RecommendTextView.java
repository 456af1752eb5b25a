/*
 * Paints a rounded indicator bar under the text of a text view whenever a selected flag is set
 * from outside. The flag is read only while drawing, so a change appears on the view's next
 * redraw.
 */
package cn.com.fentara.android.browser.module.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class RecommendTextView extends AppCompatTextView {
    /**
     * Fill paint for the indicator, configured once in the three-argument constructor that the
     * other two constructors chain into.
     */
    private final Paint mPaint = new Paint();
    private float mOffset = 0f;
    private boolean mIsSelected = false;

    public RecommendTextView(Context context) {
        this(context, null);
    }

    public RecommendTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0xff2D313E);
    }

    public void setIsSelected(boolean isSelected) {
        mIsSelected = isSelected;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (mIsSelected) {
            // Rounded indicator bar along the bottom edge of the selected text
            int center = getWidth() / 2;
            int distance = getWidth() - 50;
            canvas.drawRoundRect(
                    center + getPaddingStart() - 25 + mOffset * 50, getMeasuredHeight() - 10,
                    center + getPaddingStart() + 25 + mOffset * distance, getMeasuredHeight(),
                    4f, 4f,
                    mPaint);
        }
    }
}
