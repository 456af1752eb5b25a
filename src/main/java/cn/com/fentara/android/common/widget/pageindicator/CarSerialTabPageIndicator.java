/*
 * Tab indicator that adds nothing of its own: both constructors hand straight to the base
 * indicator, so it behaves exactly like it.
 */
package cn.com.fentara.android.common.widget.pageindicator;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Tab indicator of the car serial screens.
 */
public class CarSerialTabPageIndicator extends TabPageIndicator {

    public CarSerialTabPageIndicator(Context context) {
        super(context);
    }

    public CarSerialTabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
