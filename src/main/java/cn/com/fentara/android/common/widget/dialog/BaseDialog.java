/*
 * A Dialog subclass whose show and dismiss are skipped when the owning Activity is finishing or
 * destroyed. show is also skipped while the dialog is already visible. The context given to any
 * constructor must be an Activity, otherwise the cast throws ClassCastException.
 */
package cn.com.fentara.android.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

public class BaseDialog extends Dialog {
    private Activity context;

    public BaseDialog(@NonNull Context context) {
        super(context);
        this.context = (Activity) context;
    }

    public BaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = (Activity) context;
    }

    protected BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = (Activity) context;
    }

    @Override
    public void show() {
        if (context != null) {
            if (!isInvalidContext(context)) {
                // Prevents re-showing a visible dialog when show() is called more than once.
                if (!isShowing()) {
                    super.show();
                }
            }
        }
    }

    @Override
    public void dismiss() {
        // A dialog without a window is never dismissed here.
        if (context != null && getWindow() != null) {
            if (context instanceof Activity) {
                if (!isInvalidContext(context)) {
                    super.dismiss();
                }
            } else {
                super.dismiss();
            }
        }
    }

    /**
     * Applies the same rule as BaseAlertDialog.isInvalidContext: destroyed (API 17 and later) or
     * finishing means invalid.
     */
    public static boolean isInvalidContext(Activity mContext) {
        if ((Build.VERSION.SDK_INT >= 17) && mContext.isDestroyed()) {
            return true;
        }
        if (mContext.isFinishing()) {
            return true;
        }
        return false;
    }
}
