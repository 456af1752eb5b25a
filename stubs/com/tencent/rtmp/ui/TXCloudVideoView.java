// Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp, com.tencent.live2, com.tencent.liteav), which no registry serves: the members this app calls, written from its callers. No engine here: players report a play error and render nothing.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showLog(boolean show) {
    }

    public void clearLastFrame(boolean clear) {
    }

    public void onDestroy() {
    }
}
