// Stand-in for the Aliyun short-video demo common module (AlivcCommon / svideo base, vendored demo code that no registry serves): the members this app calls, written from its callers.
package com.aliyun.svideo.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Modal loading spinner. size: diameter in dp, 0 for the default (40dp).
 */
public class AlivcCircleLoadingDialog extends Dialog {

    public AlivcCircleLoadingDialog(Context context, int size) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int diameterDp = size > 0 ? size : 40;
        int px = (int) (diameterDp * context.getResources().getDisplayMetrics().density + 0.5f);
        FrameLayout root = new FrameLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        root.addView(progressBar, new FrameLayout.LayoutParams(px, px, Gravity.CENTER));
        setContentView(root);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
