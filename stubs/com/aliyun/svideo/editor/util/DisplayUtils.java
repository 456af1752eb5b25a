// Stand-in for the Aliyun short-video demo editor module (AlivcEditor, vendored demo code that no registry serves): the members this app calls, written from its callers.
package com.aliyun.svideo.editor.util;

import android.content.Context;

public class DisplayUtils {

    /** dip to pixels, rounded. */
    public static int convertDIP2PX(Context context, float dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

    public static int convertDIP2PX(Context context, int dip) {
        return convertDIP2PX(context, (float) dip);
    }
}
