/*
 * LinearLayout whose first child shrinks so that the later visible children keep their measured
 * widths when children sit side by side. After the normal measure pass it takes the width left
 * once padding and each later visible child's width and horizontal margins are removed. If the
 * first child is wider than that remainder less its own margins, it is remeasured with an AT_MOST
 * limit.
 */
package cn.com.fentara.android.browser.module.library.serial.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class DealerLayout extends LinearLayout {

    public DealerLayout(Context context) {
        super(context);
    }

    public DealerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DealerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int realWidth = widthSize - getPaddingStart() - getPaddingEnd();

        // Runs down to index 1, never 0; children that are INVISIBLE or GONE are not subtracted.
        for (int i = getChildCount() - 1; i > 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                LayoutParams params = (LayoutParams) child.getLayoutParams();
                realWidth -= child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            }
        }

        // Example: a width of 360 with no padding, later children of 100 and 60 and no margins
        // leaves 200; first-child margins of 8 and 8 leave 184, so a first child measured at 250
        // is remeasured to at most 184.
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            realWidth = realWidth - (params.leftMargin + params.rightMargin);
            if (child.getMeasuredWidth() > realWidth) {
                // Padding is added back because measureChild subtracts the parent's padding
                // itself, so the child's limit comes out as realWidth.
                measureChild(child, MeasureSpec.makeMeasureSpec(realWidth + getPaddingStart() + getPaddingEnd(), MeasureSpec.AT_MOST), heightMeasureSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }
}
