package cn.com.fentara.android.browser.module.library.serial;

import android.content.Context;
import android.util.AttributeSet;

import cn.com.fentara.android.common.widget.FixedViewPager;

/**
 * ViewPager of the car library pages whose swiping can be switched off with setCanSilde(false)
 * (the letter indexer does so while a finger is on it); pages still change in code.
 */
public class CarSerialViewPager extends FixedViewPager {

    public CarSerialViewPager(Context context) {
        super(context);
    }

    public CarSerialViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
