/*
 * Puts a live video view into its own overlay window as soon as the controller is constructed, and
 * lets the user drag it around. The constructor builds the window layout from a
 * PCLiveFloatParamsBuilder, or a default one, attaches the drag listener and calls show. The
 * DragListener then moves the window by rewriting the same layout params, and dismiss removes it.
 * mShowing is the shared flag that keeps addView, updateViewLayout and removeViewImmediate in
 * step.
 */
package cn.com.dalbelia.android.livelibrary;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * Shows a {@link PCLiveVideoView} as a floating window (system overlay) that the user can drag.
 */
public class PCLiveFloatController {

    private final PCLiveVideoView mView;
    private final PCLiveFloatParamsBuilder mParams;
    private final WindowManager mWindowManager;
    private final WindowManager.LayoutParams mLayoutParams;
    private boolean mShowing;

    public PCLiveFloatController(PCLiveVideoView view, PCLiveFloatParamsBuilder builder) {
        mView = view;
        // A null builder falls back to the defaults: WRAP_CONTENT size, position 0,0 and float
        // type 0.
        mParams = builder != null ? builder : new PCLiveFloatParamsBuilder();
        // The window manager comes from the application context rather than from the view's own
        // context.
        Context context = view.getContext().getApplicationContext();
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mLayoutParams = new WindowManager.LayoutParams();
        // From Android O on, overlay windows must use TYPE_APPLICATION_OVERLAY; older releases use
        // TYPE_PHONE.
        mLayoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        mLayoutParams.format = PixelFormat.RGBA_8888;
        // FLAG_NOT_FOCUSABLE leaves key input to the app beneath, and FLAG_LAYOUT_NO_LIMITS lets
        // the window be dragged partly off screen.
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        // With START|TOP gravity, x and y are offsets from the top-left corner of the screen, and
        // the drag listener adds to them directly.
        mLayoutParams.gravity = Gravity.START | Gravity.TOP;
        mLayoutParams.width = mParams.width;
        mLayoutParams.height = mParams.height;
        mLayoutParams.x = mParams.x;
        mLayoutParams.y = mParams.y;
        view.setOnTouchListener(new DragListener());
        show();
    }

    private void show() {
        // Guards against adding the same view twice.
        if (mShowing || mWindowManager == null) {
            return;
        }
        try {
            mWindowManager.addView(mView, mLayoutParams);
            mShowing = true;
        } catch (RuntimeException e) {
            // No overlay permission: the view is simply not shown.
            mShowing = false;
        }
    }

    public int getFloatType() {
        return mParams.floatType;
    }

    public int getWindowParamOffsetY() {
        return mLayoutParams.y;
    }

    public void dismiss() {
        // Removes only a view that show managed to add, so a second call, or a call after a failed
        // show, does nothing.
        if (mShowing && mWindowManager != null) {
            mWindowManager.removeViewImmediate(mView);
            mShowing = false;
        }
    }

    private class DragListener implements View.OnTouchListener {
        private float downRawX;
        private float downRawY;
        private int startX;
        private int startY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                // Records the finger's raw screen position and the window's position, so that MOVE
                // applies the total offset since the press rather than per-event deltas. Returning
                // false leaves the press to the view's own handling.
                case MotionEvent.ACTION_DOWN:
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    startX = mLayoutParams.x;
                    startY = mLayoutParams.y;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    // Example: a press at raw (100, 400) with the window at (20, 300), followed by
                    // a move to (130, 380), puts the window at (50, 280).
                    mLayoutParams.x = startX + (int) (event.getRawX() - downRawX);
                    mLayoutParams.y = startY + (int) (event.getRawY() - downRawY);
                    // The window is relaid out only while it is added; otherwise only the stored
                    // params change.
                    if (mShowing) {
                        mWindowManager.updateViewLayout(mView, mLayoutParams);
                    }
                    return true;
                default:
                    return false;
            }
        }
    }

    /**
     * Size, start position and type of the floating window.
     */
    public static class PCLiveFloatParamsBuilder {
        /**
         * floatType is only stored and handed back by getFloatType; nothing in this file acts on
         * it.
         */
        private int floatType;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private int x;
        private int y;

        public PCLiveFloatParamsBuilder setFloatType(int floatType) {
            this.floatType = floatType;
            return this;
        }

        public PCLiveFloatParamsBuilder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PCLiveFloatParamsBuilder setPosition(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }
    }
}
