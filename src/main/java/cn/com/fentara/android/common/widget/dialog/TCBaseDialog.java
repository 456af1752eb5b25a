/*
 * Dialog bound to an Activity: every constructor casts its context, so any other Context throws
 * ClassCastException. show and dismiss do nothing once that activity is finishing or destroyed,
 * and show also skips a dialog that is already showing.
 */
package cn.com.fentara.android.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TCBaseDialog extends Dialog {

    private final Activity context;

    public TCBaseDialog(@NonNull Context context) {
        super(context);
        this.context = (Activity) context;
    }

    public TCBaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = (Activity) context;
    }

    protected TCBaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = (Activity) context;
    }

    @Override
    public void show() {
        if (context == null || isInvalidContext(context)){
            return;
        }
        if (!isShowing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // With no window there is nothing to dismiss.
        if (context == null || getWindow() == null){
            return;
        }
        if (context instanceof Activity) {
            if (!isInvalidContext(context)) {
                super.dismiss();
            }
        }else {
            super.dismiss();
        }
    }

    /**
     * True once the activity is finishing or destroyed; the argument must not be null.
     */
    public static boolean isInvalidContext(Activity activity){
        return activity.isDestroyed() || activity.isFinishing();
    }
}
