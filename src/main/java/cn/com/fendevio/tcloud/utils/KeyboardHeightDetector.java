/*
 * Measures the soft-keyboard height with an invisible, zero-width, full-height popup that resizes
 * when the keyboard appears. On each layout pass it compares the popup's visible frame bottom with
 * the largest bottom seen so far, and it reports changes to one listener. The popup is shown on a
 * post to the decor view and must be released with destroy.
 */
package cn.com.fendevio.tcloud.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class KeyboardHeightDetector extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View mRootView;
    private int heightMax;
    private int mLastHeight = 0;
    private OnChangeListener mListener;
    private final Activity mActivity;

    /**
     * ADJUST_RESIZE and INPUT_METHOD_NEEDED make the popup's window shrink above the keyboard.
     * Posting to the decor view delays showAtLocation until the view is attached, and the check
     * skips it for an activity that is finishing or destroyed.
     */
    public KeyboardHeightDetector(Activity context) {
        super(context);
        mActivity = context;
        mRootView = new View(context);
        setContentView(mRootView);
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        setBackgroundDrawable(new ColorDrawable(0));
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(INPUT_METHOD_NEEDED);
        View rootView = context.getWindow().getDecorView();
        rootView.post(() -> {
            if (mActivity != null && !mActivity.isDestroyed() && !mActivity.isFinishing()) {
                showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0);
            }
        });
    }

    public KeyboardHeightDetector setHeightChangeListener(OnChangeListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void onGlobalLayout() {
        final Rect r = new Rect();
        mRootView.getWindowVisibleDisplayFrame(r);
        // heightMax tracks the tallest frame bottom seen, which is taken as the keyboard-hidden
        // bottom. For example, a first bottom of 2000 followed by 1200 gives a keyboard height of
        // 800, and a return to 2000 gives 0.
        if (r.bottom > heightMax) {
            heightMax = r.bottom;
        }
        int result = heightMax - r.bottom;
        // Repeated layouts with an unchanged height are ignored, so the listener fires only on
        // transitions.
        if (result == mLastHeight) {
            return;
        }
        // mLastHeight is updated only when a listener exists, so the first change seen after a
        // listener is set is always reported.
        if (mListener != null) {
            mLastHeight = result;
            mListener.onKeyboardHeightChange(result != 0, result);
        }
    }

    /**
     * Dismisses the popup and detaches the layout listener, so no further heights are reported.
     */
    public void destroy() {
        dismiss();
        mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public interface OnChangeListener {
        void onKeyboardHeightChange(boolean shown, int height);
    }
}
