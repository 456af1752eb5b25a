/*
 * A FrameLayout that, once show is called with a FloatParamsBuilder, adds itself to the
 * WindowManager as an overlay window. The window size and start position come from the builder,
 * capped to the display area below the status bar. The gesture listener reads the builder's
 * gravity and click listener, turns drags into window moves kept inside that area, and passes
 * single taps to the builder's click listener. Call show before dismiss: dismiss clears the click
 * listener and removes the window.
 */
package cn.com.fentara.android.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.livelibrary.utils.Util;

import java.util.Locale;

public class ArticleFloatView extends FrameLayout {
    private static final String TAG = "ArticleFloatView";

    /**
     * Set by show and read both when the window is set up and during gestures; null until show is
     * called.
     */
    private FloatParamsBuilder mParamsBuilder;
    private WindowManager mWindowManger;
    private WindowManager.LayoutParams mWindowParams;
    /**
     * The display size with its top moved down by the status bar height; it caps the window size
     * and bounds dragging.
     */
    private final Rect mWindowRect = new Rect();
    private GestureDetector mGestureDetector;

    public ArticleFloatView(Context context) {
        this(context, null);
    }

    public ArticleFloatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArticleFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ArticleFloatView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * With attachToRoot true, the layout's views become children of this view.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_view_article_float, this, true);
    }

    public void show(FloatParamsBuilder builder) {
        this.mParamsBuilder = builder;
        initWindowManager(getContext());
    }


    /**
     * Does nothing if show received a null builder. Example: a 1080x2340 display and an 80 px
     * status bar give a rect of (0, 80, 1080, 2340), so width 1080 and height 2260.
     */
    private void initWindowManager(Context context) {
        if (mParamsBuilder == null) {
            return;
        }
        mWindowManger = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        mWindowManger.getDefaultDisplay().getSize(point);
        mWindowRect.set(0, 0, point.x, point.y);
        mWindowRect.top += Util.getStatusBarHeight();

        mWindowParams = new WindowManager.LayoutParams();
        // Android 8.0 (API 26) and later require TYPE_APPLICATION_OVERLAY; older versions use
        // TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mWindowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mWindowParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // The window takes no key focus, so input stays with the app below. Touches outside it go
        // to the windows behind it. Its coordinates are measured from the screen edges, and it
        // still receives an ACTION_OUTSIDE event when a touch lands outside it.
        mWindowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        mWindowParams.format = PixelFormat.TRANSLUCENT;

        // A request larger than the bounds is capped; for example, width 1200 on 1080-wide bounds
        // becomes 1080.
        mWindowParams.width = Math.min(mParamsBuilder.mWidth, mWindowRect.width());
        mWindowParams.height = Math.min(mParamsBuilder.mHeight, mWindowRect.height());

        mWindowParams.x = mParamsBuilder.mOffsetX;
        mWindowParams.y = mParamsBuilder.mOffsetY;
        mWindowParams.x += mWindowRect.left;

        // A gravity with END or BOTTOM makes x or y an offset from the right or bottom edge.
        // GRAVITY_L_T and any unknown value fall to top-start.
        switch (mParamsBuilder.mGravity) {
            case FloatParamsBuilder.GRAVITY_R_T:
                mWindowParams.gravity = Gravity.TOP | Gravity.END;
                break;
            case FloatParamsBuilder.GRAVITY_L_B:
                mWindowParams.gravity = Gravity.BOTTOM | Gravity.START;
                break;
            case FloatParamsBuilder.GRAVITY_R_B:
                mWindowParams.gravity = Gravity.BOTTOM | Gravity.END;
                break;
            default:
                mWindowParams.gravity = Gravity.TOP | Gravity.START;
                break;
        }

        mWindowManger.addView(this, mWindowParams);

        mGestureDetector = new GestureDetector(context, new SimpleGestureListener());
        // Every touch on this view goes through the detector, and its result decides whether the
        // touch is consumed.
        setOnTouchListener((v, event) -> mGestureDetector.onTouchEvent(event));
    }

    /**
     * Clears the click listener first, so no tap reaches the caller after this point. Any error
     * thrown by removeView, such as when the view is not attached, is caught and printed.
     */
    public void dismiss() {
        try {
            if (mParamsBuilder != null) {
                mParamsBuilder.mClickListener = null;
                if (mWindowManger != null) {
                    mWindowManger.removeView(this);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private class SimpleGestureListener extends GestureDetector.SimpleOnGestureListener {
        private float mLastX;
        private float mLastY;

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (mParamsBuilder != null && mParamsBuilder.mClickListener != null) {
                mParamsBuilder.mClickListener.onClick(ArticleFloatView.this);
            }
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Records the touch-down point, so the first onScroll delta is measured from where the
            // finger landed.
            mLastX = e.getRawX();
            mLastY = e.getRawY();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            float currentX = e2.getRawX();
            float currentY = e2.getRawY();
            float deltaX = currentX - mLastX;
            float deltaY = currentY - mLastY;
            // Flips the sign of each delta where the axis counts from the right or bottom edge.
            // Example: under GRAVITY_R_T, moving the finger 30 px right lowers x by 30, which
            // moves the window 30 px right. The compound assignment narrows the float result back
            // to int by truncation.
            switch (mParamsBuilder.mGravity) {
                case FloatParamsBuilder.GRAVITY_R_T:
                    mWindowParams.x -= deltaX;
                    mWindowParams.y += deltaY;
                    break;
                case FloatParamsBuilder.GRAVITY_L_B:
                    mWindowParams.x += deltaX;
                    mWindowParams.y -= deltaY;
                    break;
                case FloatParamsBuilder.GRAVITY_R_B:
                    mWindowParams.x -= deltaX;
                    mWindowParams.y -= deltaY;
                    break;
                default:
                    mWindowParams.x += deltaX;
                    mWindowParams.y += deltaY;
                    break;
            }
            // Keeps x within [left, bounds width - window width] and y between the status bar and
            // the screen bottom, measured from the gravity corner. For example, 1080 wide bounds
            // and a 200 wide window give maxX 880.
            if (mWindowParams.x < mWindowRect.left) {
                mWindowParams.x = mWindowRect.left;
            }
            int maxX = mWindowRect.width() - mWindowParams.width;
            if (mWindowParams.x > maxX) {
                mWindowParams.x = maxX;
            }
            // With a bottom gravity, y counts up from the bottom edge, so it runs from 0 to the
            // bounds height minus the window height. With a top gravity it runs from the status
            // bar to rect.bottom minus the height. Example: a bottom of 2340 and a height of 300
            // give a maxY of 2040.
            boolean fromBottom = mParamsBuilder.mGravity == FloatParamsBuilder.GRAVITY_L_B
                    || mParamsBuilder.mGravity == FloatParamsBuilder.GRAVITY_R_B;
            int minY = fromBottom ? 0 : mWindowRect.top;
            if (mWindowParams.y < minY) {
                mWindowParams.y = minY;
            }
            int maxY = (fromBottom ? mWindowRect.height() : mWindowRect.bottom) - mWindowParams.height;
            if (mWindowParams.y > maxY) {
                mWindowParams.y = maxY;
            }
            Log.d(TAG, String.format(Locale.US, "onScroll   mWindowParams.x = %d , mWindowParams.y = %d ", mWindowParams.x, mWindowParams.y));
            mWindowManger.updateViewLayout(ArticleFloatView.this, mWindowParams);
            // Updating the last point after each move keeps the deltas incremental instead of
            // cumulative since touch-down.
            mLastX = currentX;
            mLastY = currentY;
            return true;
        }
    }


    /**
     * A fluent holder whose fields the outer class reads directly. By default, gravity is
     * GRAVITY_L_T and the sizes and offsets are 0.
     */
    public static class FloatParamsBuilder {
        /**
         * Selects the screen corner that the window is anchored to and that its offsets are
         * measured from.
         */
        public static final int GRAVITY_L_T = 0;
        public static final int GRAVITY_R_T = 1;
        public static final int GRAVITY_L_B = 2;
        public static final int GRAVITY_R_B = 3;

        private View.OnClickListener mClickListener;
        private int mGravity = GRAVITY_L_T;
        private int mWidth;
        private int mHeight;
        private int mOffsetX;
        private int mOffsetY;

        public FloatParamsBuilder() {

        }

        public FloatParamsBuilder setOnClickListener(View.OnClickListener onClickListener) {
            this.mClickListener = onClickListener;
            return this;
        }

        public FloatParamsBuilder setGravity(int gravity) {
            this.mGravity = gravity;
            return this;
        }

        public FloatParamsBuilder setWidth(int width) {
            this.mWidth = width;
            return this;
        }

        public FloatParamsBuilder setHeight(int height) {
            this.mHeight = height;
            return this;
        }

        public FloatParamsBuilder setOffsetX(int offsetX) {
            this.mOffsetX = offsetX;
            return this;
        }

        public FloatParamsBuilder setOffsetY(int offsetY) {
            this.mOffsetY = offsetY;
            return this;
        }
    }
}
