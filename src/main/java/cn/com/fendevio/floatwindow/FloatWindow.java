/*
 * Keeps a static registry of overlay windows keyed by tag, and drives each window's showing,
 * dragging and tap detection. The builder B collects the view, size, position, move type, slide
 * margins and click listener, and build stores an Impl under the tag. get looks a window up, and
 * destroy removes it and takes its view off the screen. Impl owns the WindowManager layout params
 * that show, update and the drag listener all change. Its added and showing flags record whether
 * the view is in the window manager and whether it is visible. Touch handling tells taps from
 * drags by the touch slop and, on release, may slide the window to the nearer screen side.
 */
package cn.com.fendevio.floatwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Floating windows over the app (system overlay), by tag: FloatWindow.with(context)...build()
 * creates one, FloatWindow.get(tag) returns it. A window can be dragged; with
 * {@link MoveType#slide} it slides back to the nearest side when released.
 */
public class FloatWindow {

    /**
     * Entries stay until destroy removes them; build never replaces a window under an existing
     * tag.
     */
    private static final Map<String, IFloatWindow> WINDOWS = new HashMap<>();
    private static final String DEFAULT_TAG = "default_float_window_tag";

    /**
     * Every window built from here uses the application context, whatever context is passed in.
     */
    public static B with(Context context) {
        return new B(context.getApplicationContext());
    }

    /**
     * Uses the tag that build registers under when setTag was never called.
     */
    public static IFloatWindow get() {
        return get(DEFAULT_TAG);
    }

    /**
     * Returns null for a tag that was never built or has been destroyed.
     */
    public static IFloatWindow get(String tag) {
        return WINDOWS.get(tag);
    }

    public static void destroy(String tag) {
        IFloatWindow window = WINDOWS.remove(tag);
        // Only build puts entries into the map, and it stores only Impl instances, so every
        // registered window gets dismissed here.
        if (window instanceof Impl) {
            ((Impl) window).dismiss();
        }
    }

    public static class B {
        final Context context;
        View view;
        int width = WindowManager.LayoutParams.WRAP_CONTENT;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        int x;
        int y;
        String tag = DEFAULT_TAG;
        /**
         * Windows slide back to a side after a drag unless setMoveType chooses otherwise.
         */
        int moveType = MoveType.slide;
        int slideLeftMargin;
        int slideRightMargin;
        int slideTopMargin;
        int slideBottomMargin;
        FloatViewClickListener clickListener;

        B(Context context) {
            this.context = context;
        }

        public B setView(View view) {
            this.view = view;
            return this;
        }

        public B setWidth(int width) {
            this.width = width;
            return this;
        }

        public B setHeight(int height) {
            this.height = height;
            return this;
        }

        public B setX(int x) {
            this.x = x;
            return this;
        }

        public B setY(int y) {
            this.y = y;
            return this;
        }

        public B setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public B setViewClickListener(FloatViewClickListener listener) {
            this.clickListener = listener;
            return this;
        }

        public B setMoveType(int moveType) {
            // Zero margins: a window that slides back sits flush against the screen edges.
            return setMoveType(moveType, 0, 0, 0, 0);
        }

        /** Margins kept to the screen sides when the window slides back. */
        public B setMoveType(int moveType, int slideLeftMargin, int slideRightMargin, int slideTopMargin, int slideBottomMargin) {
            this.moveType = moveType;
            this.slideLeftMargin = slideLeftMargin;
            this.slideRightMargin = slideRightMargin;
            this.slideTopMargin = slideTopMargin;
            this.slideBottomMargin = slideBottomMargin;
            return this;
        }

        /** Creates the window (hidden) under the tag; a second build with the same tag is ignored. */
        public void build() {
            // The view is checked before the tag, so a missing view fails even when the tag is
            // already registered.
            if (view == null) {
                throw new IllegalArgumentException("View has not been set!");
            }
            if (WINDOWS.containsKey(tag)) {
                return;
            }
            WINDOWS.put(tag, new Impl(this));
        }
    }

    private static class Impl implements IFloatWindow {
        /**
         * Size and position are copied into params once, in the constructor, while the move type,
         * margins and listener are read from the builder each time they are used.
         */
        private final B b;
        private final WindowManager windowManager;
        private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        private final Handler handler = new Handler(Looper.getMainLooper());
        private boolean added;
        private boolean showing;
        /**
         * Time of a pending first tap, or 0 once a double tap has used it up.
         */
        private long lastTapTime;

        Impl(B b) {
            this.b = b;
            windowManager = (WindowManager) b.context.getSystemService(Context.WINDOW_SERVICE);
            params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE;
            params.format = PixelFormat.RGBA_8888;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            params.gravity = Gravity.START | Gravity.TOP;
            params.width = b.width;
            params.height = b.height;
            params.x = b.x;
            params.y = b.y;
            // A fixed window gets no touch listener, so it neither moves nor reports taps.
            if (b.moveType != MoveType.fixed) {
                b.view.setOnTouchListener(new DragListener());
            }
        }

        @Override
        public void show() {
            // When the permission check fails, show does nothing and leaves both flags as they
            // were.
            if (!FloatWindowPermissionUtil.hasPermission(b.context)) {
                return;
            }
            try {
                // The view is added only once. hide keeps it attached but GONE, so later calls to
                // show only make it visible again.
                if (!added) {
                    windowManager.addView(b.view, params);
                    added = true;
                }
                b.view.setVisibility(View.VISIBLE);
                showing = true;
            } catch (RuntimeException e) {
                // If addView throws, added stays false, so a later show tries again.
                showing = false;
            }
        }

        @Override
        public void hide() {
            b.view.setVisibility(View.GONE);
            showing = false;
        }

        void dismiss() {
            if (added) {
                try {
                    // added is reset even when the removal throws, so the window counts as removed
                    // either way.
                    windowManager.removeViewImmediate(b.view);
                } catch (RuntimeException ignored) {
                }
                added = false;
            }
            showing = false;
        }

        @Override
        public boolean isShowing() {
            return showing;
        }

        @Override
        public int getX() {
            return params.x;
        }

        @Override
        public int getY() {
            return params.y;
        }

        @Override
        public void updateX(int x) {
            params.x = x;
            update();
        }

        @Override
        public void updateY(int y) {
            params.y = y;
            update();
        }

        @Override
        public View getView() {
            return b.view;
        }

        private void update() {
            // Before the first successful show there is no attached view to relay out, so position
            // changes are only stored and take effect when show adds the view.
            if (added) {
                windowManager.updateViewLayout(b.view, params);
            }
        }

        private void onTap() {
            if (b.clickListener == null) {
                return;
            }
            long now = System.currentTimeMillis();
            // Two taps closer together than the double-tap timeout form a double tap: the pending
            // single-tap callback is cancelled and lastTapTime is reset, so a third tap starts
            // over. Otherwise the single tap is reported only after the timeout has passed without
            // a second tap.
            if (now - lastTapTime < ViewConfiguration.getDoubleTapTimeout()) {
                handler.removeCallbacksAndMessages(null);
                lastTapTime = 0;
                b.clickListener.onDoubleTapFloatWindow();
            } else {
                lastTapTime = now;
                handler.postDelayed(() -> b.clickListener.onSingleTapFloatWindow(), ViewConfiguration.getDoubleTapTimeout());
            }
        }

        private void slideToSide() {
            int screenWidth = b.context.getResources().getDisplayMetrics().widthPixels;
            int screenHeight = b.context.getResources().getDisplayMetrics().heightPixels;
            int viewWidth = b.view.getWidth();
            int viewHeight = b.view.getHeight();
            // The side is chosen by the view's centre. On a 1080-wide screen, a 200-wide view at
            // x=400 has its centre at 500 < 540, so it goes to slideLeftMargin. At x=450 the
            // centre is 550, which sends it to 1080-200-slideRightMargin.
            boolean toLeft = params.x + viewWidth / 2 < screenWidth / 2;
            params.x = toLeft ? b.slideLeftMargin : screenWidth - viewWidth - b.slideRightMargin;
            int minY = b.slideTopMargin;
            int maxY = screenHeight - viewHeight - b.slideBottomMargin;
            // y is clamped between the top and bottom margins only when the view fits between
            // them; otherwise y stays where the view was dropped.
            if (maxY >= minY) {
                params.y = Math.max(minY, Math.min(maxY, params.y));
            }
            update();
        }

        private class DragListener implements View.OnTouchListener {
            private float downX;
            private float downY;
            private int startX;
            private int startY;
            private boolean moved;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downY = event.getRawY();
                        // Window positions are recorded at press time, so that MOVE applies the
                        // total offset from the press.
                        startX = params.x;
                        startY = params.y;
                        moved = false;
                        // Consuming DOWN makes the view receive the rest of the gesture.
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - downX;
                        float dy = event.getRawY() - downY;
                        // Once the finger passes the slop, the gesture stays a drag to its end,
                        // even if the finger comes back. From then on the window follows the whole
                        // offset, including the first slop distance.
                        if (!moved && (Math.abs(dx) > slop || Math.abs(dy) > slop)) {
                            moved = true;
                        }
                        if (moved) {
                            params.x = startX + (int) dx;
                            params.y = startY + (int) dy;
                            update();
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        // A release that never passed the slop counts as a tap. A drag ends by
                        // sliding to a side for the slide and back types, and stays where it was
                        // released for any other type.
                        if (!moved) {
                            onTap();
                        } else if (b.moveType == MoveType.slide || b.moveType == MoveType.back) {
                            slideToSide();
                        }
                        return true;
                    // Other actions such as CANCEL are not consumed and leave the window where the
                    // last move put it.
                    default:
                        return false;
                }
            }
        }
    }
}
