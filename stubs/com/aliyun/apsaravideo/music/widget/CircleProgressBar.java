// Stand-in for the Aliyun short-video demo music module (vendored demo code that no registry serves): the members this app calls, written from its callers.
package com.aliyun.apsaravideo.music.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round download progress of an MV/music item; the same ring as the common CircleProgressBar.
 */
public class CircleProgressBar extends com.aliyun.svideo.base.widget.CircleProgressBar {

    public CircleProgressBar(Context context) {
        super(context);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
