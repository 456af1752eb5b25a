/*
 * A RelativeLayout that measures with its width spec in both directions, so its height follows its
 * width.
 */
package cn.com.fendevio.tcloud.videolist.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Layout whose height equals its width (square video cells).
 */
public class SquareLayout extends RelativeLayout {

    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed as the height spec and the real height spec is ignored, so an
        // exact 300 px width also gives a height of 300 px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
