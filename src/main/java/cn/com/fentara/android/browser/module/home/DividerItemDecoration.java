package cn.com.fentara.android.browser.module.home;

import android.content.res.Resources;

/**
 * The 1px list divider of the home channel lists: the car-serial DividerItemDecoration, inset by
 * 20dp on both sides (the lists' margin20).
 */
public class DividerItemDecoration extends cn.com.fentara.android.browser.module.library.serial.ui.DividerItemDecoration {

    private static final int MARGIN_DP = 20;

    public DividerItemDecoration() {
        super((int) (MARGIN_DP * Resources.getSystem().getDisplayMetrics().density + 0.5f));
    }
}
