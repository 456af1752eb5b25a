/*
 * Draws a five-slot star rating from a numeric score, using one drawable each for full, half and
 * empty stars. init loads the drawables and takes the slot size from the empty star. onMeasure
 * sizes the view to five slots with gaps between them, and onDraw fills the slots left to right
 * from the score given to setScore.
 */
package cn.com.fentara.android.browser.module.library.serial.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import cn.com.dalbelia.android.browser.R;

public class StarView extends View{

    private Drawable fullStar;
    private Drawable halfStar;
    private Drawable emptyStar;
    private double score;
    /**
     * Slot size in pixels comes from the empty star and is used for all three drawables; margin is
     * the gap between slots.
     */
    private int width,height,margin;

    public StarView(Context context) {
        super(context);
        init();
    }

    public StarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        margin = getResources().getDimensionPixelOffset(R.dimen.margin8);
        emptyStar = getResources().getDrawable(R.drawable.car_serial_star_1,null);
        halfStar = getResources().getDrawable(R.drawable.car_serial_star_2,null);
        fullStar = getResources().getDrawable(R.drawable.car_serial_star_3,null);
        width = emptyStar.getIntrinsicWidth();
        height = emptyStar.getIntrinsicHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five slots plus four gaps: 40px stars with an 8px margin give 5*40+4*8 = 232px of width.
        // The measure specs passed in are ignored.
        setMeasuredDimension((width * 5 + 4 * margin), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The whole part of the score is the number of full stars. A score of 3.5 draws full stars
        // in slots 0–2, a half star in slot 3 and an empty star in slot 4. A score of 3.0 puts
        // empty stars in slots 3 and 4.
        int num = (int)score;
        for (int i = 0; i < num; i++) {
            fullStar.setBounds(i*(width+margin),0,i*(width+margin)+width,height);
            fullStar.draw(canvas);
        }

        if (score - num > 0) {
            halfStar.setBounds(num*(width+margin),0,num*(width+margin)+width,height);
            halfStar.draw(canvas);
        } else {
            emptyStar.setBounds(num*(width+margin),0,num*(width+margin)+width,height);
            emptyStar.draw(canvas);
        }

        // Every slot after the one drawn just above is empty.
        for (int i = num+1; i < 5; i++) {
            emptyStar.setBounds(i*(width+margin),0,i*(width+margin)+width,height);
            emptyStar.draw(canvas);
        }
    }

    public void setScore(double score){
        // Only stores the value; the stars reflect it on the next draw.
        this.score = score;
    }
}
