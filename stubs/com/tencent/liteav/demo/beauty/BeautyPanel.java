// Stand-in for the Tencent LiteAV demo UI (com.tencent.liteav.demo.beauty), which no registry serves: an empty panel view for the layouts that name it.
package com.tencent.liteav.demo.beauty;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BeautyPanel extends FrameLayout {

    public BeautyPanel(Context context) {
        super(context);
    }

    public BeautyPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
