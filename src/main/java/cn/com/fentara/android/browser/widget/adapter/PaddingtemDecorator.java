/*
 * Gives every RecyclerView item the same fixed offsets: left and right from one margin, top and
 * bottom from another. The constructors chain into each other, so the two-argument form ends with
 * a top and bottom of 0, and the boolean-only form leaves every offset at 0.
 */
package cn.com.fentara.android.browser.widget.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class PaddingtemDecorator extends RecyclerView.ItemDecoration {
    private int paddingLeft,paddingRight,paddingBottom,paddingTop;

    private int lastIntex;
    private Paint dividerPaint;
    public PaddingtemDecorator(boolean withFooter) {
        if (withFooter){
            lastIntex =1 ;
        }else {
            lastIntex =2 ;
        }
    }
    public PaddingtemDecorator(boolean withFooter,int margin,int marginTopBottom) {
        // Runs the flag handling first, then applies the margins on top of it.
        this(withFooter);
        this.paddingLeft = this.paddingRight =margin;
        this.paddingTop = this.paddingBottom = marginTopBottom;
        dividerPaint = new Paint();
        dividerPaint.setColor(Color.TRANSPARENT);
    }
    public PaddingtemDecorator(boolean withFooter,int margin) {
        this(withFooter,margin,0);
    }
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // These assignments replace whatever the superclass call put into outRect.
        outRect.left = paddingLeft;
        outRect.right = paddingRight;
        outRect.top = paddingTop;
        outRect.bottom = paddingBottom;
    }
}
