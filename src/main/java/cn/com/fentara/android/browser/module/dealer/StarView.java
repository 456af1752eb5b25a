/*
 * Draws a row of five rating stars from a double score: full stars for the whole part, one half
 * star if there is any fractional part, and empty stars in the remaining slots. Every slot uses
 * the empty star's intrinsic size, with a fixed margin between slots. setScore stores the value
 * and triggers a redraw.
 */
package cn.com.fentara.android.browser.module.dealer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import cn.com.dalbelia.android.browser.R;

public class StarView extends View {
    private Drawable fullStar,halfStar,emptyStar;
    private int width,height;
    private double score;
    private int margin;

    public StarView(Context context) {
        super(context);
        init();
    }

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        margin = getResources().getDimensionPixelOffset(R.dimen.margin8);
        emptyStar = getResources().getDrawable(R.drawable.car_dealer_star_1,null);
        halfStar = getResources().getDrawable(R.drawable.car_dealer_star_2,null);
        fullStar = getResources().getDrawable(R.drawable.car_dealer_star_3,null);
        // The empty star's intrinsic size is used for all three drawables, so they are expected to
        // share one size.
        width = emptyStar.getIntrinsicWidth();
        height = emptyStar.getIntrinsicHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored and a fixed size is reported. For example, 20px stars with
        // an 8px margin give a width of 5*20 + 4*8 = 132.
        setMeasuredDimension(width * 5 + margin * 4, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The score is truncated to its whole part, so 3.5 gives s = 3: slots 0 to 2 are full,
        // slot 3 is half and slot 4 is empty.
        int s = (int)score;
        for (int i = 0; i < s; i ++) {
            fullStar.setBounds((width + margin) * i , 0, (width + margin) * i + width ,height);
            fullStar.draw(canvas);
        }
        // Any nonzero fraction, even 3.1, puts a half star in slot s. A whole score such as 3.0
        // puts an empty star there instead.
        if ((score - s) > 0 ) {
            halfStar.setBounds((width + margin) * s , 0, (width + margin) * s + width, height);
            halfStar.draw(canvas);
        } else {
            emptyStar.setBounds((width + margin) * s, 0, (width + margin) * s + width ,height);
            emptyStar.draw(canvas);
        }
        // Starts at s + 1 because slot s was already drawn above.
        for (int i = s + 1; i < 5; i ++) {
            emptyStar.setBounds((width + margin) * i, 0, (width + margin) * i + width ,height);
            emptyStar.draw(canvas);
        }
    }

    public void setScore(double score) {
        this.score = score;
        invalidate();
    }
}
