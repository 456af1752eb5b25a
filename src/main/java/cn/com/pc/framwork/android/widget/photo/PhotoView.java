/*
 * Subclass that only passes each of its three constructors through to the app's PhotoView, so
 * layouts and code using this class name get the same zoomable view.
 */
package cn.com.pc.framwork.android.widget.photo;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The framework's name for the app's zoomable photo view (cn.com.fentara.android.common.ui.photoview.PhotoView).
 */
public class PhotoView extends cn.com.fentara.android.common.ui.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
