/*
 * Zoomable image view that hands each touch event to its own PhotoViewAttacher before the normal
 * zoom and pan handling runs, along with whether the image is zoomed in. The two setters only pass
 * listeners on to that attacher, which every constructor creates.
 */
package cn.com.fentara.android.common.ui.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.com.fentara.android.common.photo.PhotoViewAttacher;

/**
 * Zoomable image (pinch, double tap, pan: the PictureSelector PhotoView) that also reports the
 * photo pages' gestures through a PhotoViewAttacher: single taps, drags and flings of the
 * unzoomed photo.
 */
public class PhotoView extends com.luck.picture.lib.photoview.PhotoView {

    /**
     * Margin above the minimum scale, so that a scale differing from it only by rounding still
     * counts as unzoomed; e.g. minimum 1.0 and scale 1.005 gives false.
     */
    private static final float ZOOM_TOLERANCE = 0.01f;

    private PhotoViewAttacher mGestureAttacher;

    public PhotoView(Context context) {
        super(context);
        mGestureAttacher = new PhotoViewAttacher(this);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureAttacher = new PhotoViewAttacher(this);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mGestureAttacher = new PhotoViewAttacher(this);
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        mGestureAttacher.setOnViewTapListener(listener);
    }

    public void setPhotoViewAttacherTouchLListener(PhotoViewAttacher.PhotoViewAttacherTouchLListener listener) {
        mGestureAttacher.setPhotoViewAttacherTouchLListener(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (mGestureAttacher != null) {
            // The attacher sees the event before super handles it.
            mGestureAttacher.onTouchEvent(event, getScale() > getMinimumScale() + ZOOM_TOLERANCE);
        }
        return super.dispatchTouchEvent(event);
    }
}
