/*
 * Wraps a view supplied by the subclass in a FrameLayout when the dialog is created, sets a
 * minimum width on that view and runs a theme check on the container. If alignBottom is true, the
 * constructor pins the window to the bottom-left and sets a bottom animation style. alignBottom
 * also makes the minimum width the full screen width instead of three quarters of it. Subclasses
 * implement getView and may override getMinimumWidth.
 */
package cn.com.fentara.android.browser.module.library.serial.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import cn.com.fentara.android.browser.utils.AppUtils;
import cn.com.fentara.video.R;

public abstract class BaseDialog extends Dialog {

    protected boolean alignBottom;

    public BaseDialog(Context context) {
        this(context, false);
    }

    public BaseDialog(Context context, boolean alignBottom) {
        this(context, R.style.Dialog, alignBottom);
    }

    public BaseDialog(Context context, int theme) {
        this(context, theme, false);
    }

    public BaseDialog(Context context, int theme, boolean alignBottom) {
        super(context, theme);
        this.alignBottom = alignBottom;
        // Gravity and animation are set on the window in the constructor, so they are already in
        // place when the dialog is first shown.
        if (alignBottom) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.gravity = Gravity.BOTTOM | Gravity.LEFT;
            onWindowAttributesChanged(params);
            getWindow().setWindowAnimations(cn.com.fentara.android.browser.R.style.DialogAnim_Bottom);
        }
    }

    public View mRootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getView is called only here, during onCreate. mRootView ends up pointing at this wrapper
        // container, not at the subclass's own view.
        FrameLayout container = new FrameLayout(getContext());
        View view = getView(container);
        view.setMinimumWidth(getMinimumWidth());
        container.addView(view);
        setContentView(container);
        mRootView = container;
        AppUtils.checkTheme4View(container);
    }

    protected abstract View getView(ViewGroup container);

    protected int getMinimumWidth() {
        int width = getContext().getResources().getDisplayMetrics().widthPixels;
        // The cast truncates toward zero. For a 1080 px wide screen this gives 810 when not
        // bottom-aligned and 1080 when bottom-aligned.
        return !alignBottom ? (int) (width * 0.75) : width;
    }

}
