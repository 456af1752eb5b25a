/*
 * An ImageView that measures itself to a fixed 3:1 banner shape based on the width the parent
 * offers.
 */
package cn.com.fentara.android.browser.module.recommand;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ProjectImageView extends ImageView {

    public ProjectImageView(Context context) {
        super(context);
    }

    public ProjectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProjectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ProjectImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Height is always a third of the measured width
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both measure modes and the height spec are ignored; integer division rounds down, so a
        // width of 1080 gives a height of 360 and 100 gives 33.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width / 3);
    }
}
