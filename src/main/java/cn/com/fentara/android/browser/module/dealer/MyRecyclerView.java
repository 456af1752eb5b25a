package cn.com.fentara.android.browser.module.dealer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.fentara.android.browser.config.Env;

/**
 * RecyclerView whose height is always forced to its grandparent's measured height, minus 80dp and
 * the status bar height.
 */
public class MyRecyclerView extends RecyclerView {
    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Requires a parent and a grandparent that have already been measured. 80dp is converted
        // to pixels with the full density before truncating, so at density 2.75 the subtraction is
        // 220px. The incoming heightSpec is ignored.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(((View) getParent().getParent()).getMeasuredHeight() - (int) (getResources().getDisplayMetrics().density * 80) - Env.statusBarHeight, MeasureSpec.EXACTLY));
    }

}
