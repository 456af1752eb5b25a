/*
 * Adds no behaviour to the base tab indicator; its two constructors only pass context and
 * attributes through.
 */
package cn.com.fentara.android.common.widget.pageindicator;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Channel tab indicator of the information page.
 */
public class NewTabPageIndicator extends TabPageIndicator {

    public NewTabPageIndicator(Context context) {
        super(context);
    }

    public NewTabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
