// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry serves: the members this app calls, written from its callers.
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {

    public static int dip2px(Context context, double dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
