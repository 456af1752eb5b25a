package cn.com.fentara.android.browser.module.photo.service;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The photo viewers' and login pages' name for the ViewPager whose swiping can be switched off;
 * it is the one of the car library (autolibrary.ControlSlipViewPager).
 */
public class ControlSlipViewPager extends cn.com.fentara.android.browser.module.autolibrary.ControlSlipViewPager {

    public ControlSlipViewPager(Context context) {
        super(context);
    }

    public ControlSlipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
