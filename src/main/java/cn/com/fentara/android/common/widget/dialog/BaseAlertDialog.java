/*
 * Wraps an AppCompat AlertDialog.Builder in a fluent API. Each setter forwards to the builder and
 * returns this, so calls can be chained; show() then creates the dialog once and reuses it. show
 * and dismiss both skip their work when the Activity is finishing or destroyed, as reported by
 * isInvalidContext. The dismiss listener is kept in a field rather than on the builder, and show
 * applies it to the dialog each time. Setters called after the first show change only the builder,
 * not the dialog already created.
 */
package cn.com.fentara.android.common.widget.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.aliyun.demo.R;

@SuppressWarnings({"unused"})
public class BaseAlertDialog {

    private Activity context;
    // Holds all configuration until the first show(). Only the two constructors that take a style
    // or no extra argument create it.
    private AlertDialog.Builder builder;
    private DialogInterface.OnDismissListener dismissListener;
    // Created lazily by the first show() and reused afterwards, so builder changes made after that
    // point never reach it.
    private AlertDialog dialog;

    // Stores only the context and creates no builder, so the chained setters need one of the other
    // constructors.
    public BaseAlertDialog(Activity context, Style progress) {
        this.context = context;
    }

    public BaseAlertDialog(Activity context, @StyleRes int style) {
        this.context = context;
        builder = new AlertDialog.Builder(context, style);
    }

    public BaseAlertDialog(Activity context) {
        this.context = context;
        // Without an explicit style, the AppCompat light alert dialog theme is used.
        builder = new AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert);
    }

    public BaseAlertDialog title(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    public BaseAlertDialog title(@StringRes int titleId) {
        builder.setTitle(titleId);
        return this;
    }

    public BaseAlertDialog content(String message) {
        builder.setMessage(message);
        return this;
    }

    public BaseAlertDialog content(int messageId) {
        builder.setMessage(messageId);
        return this;
    }

    public BaseAlertDialog contentView(@LayoutRes int messageLayoutId) {
        // Inflated with a null root, so the layout's root gets no layout params from a parent; the
        // dialog supplies them when it sets the view.
        builder.setView(LayoutInflater.from(context).inflate(messageLayoutId, null));
        return this;
    }

    public BaseAlertDialog contentView(View messageView) {
        builder.setView(messageView);
        return this;
    }

    public BaseAlertDialog positiveButton() {
        // A null listener still gives a working button, because AlertDialog buttons close the
        // dialog on click by default.
        return positiveButton(null);
    }

    public BaseAlertDialog positiveButton(DialogInterface.OnClickListener listener) {
        // Uses a fixed literal label instead of a string resource.
        return positiveButton("确定", listener);
    }

    public BaseAlertDialog positiveButton(int buttonText, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(buttonText, listener);
        return this;
    }

    public BaseAlertDialog positiveButton(CharSequence buttonText, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(buttonText, listener);
        return this;
    }

    public BaseAlertDialog negativeButton() {
        return negativeButton(null);
    }

    public BaseAlertDialog negativeButton(DialogInterface.OnClickListener listener) {
        return negativeButton("取消", listener);
    }

    public BaseAlertDialog negativeButton(int buttonText, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(buttonText, listener);
        return this;
    }

    public BaseAlertDialog negativeButton(CharSequence buttonText, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(buttonText, listener);
        return this;
    }

    public BaseAlertDialog cancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public BaseAlertDialog dismissListener(DialogInterface.OnDismissListener dismissListener) {
        // Not passed to the builder; show() sets it on the created dialog.
        this.dismissListener = dismissListener;
        return this;
    }

    public BaseAlertDialog keyListener(DialogInterface.OnKeyListener onKeyListener) {
        builder.setOnKeyListener(onKeyListener);
        return this;
    }

    public BaseAlertDialog cancelListener(DialogInterface.OnCancelListener cancelListener) {
        builder.setOnCancelListener(cancelListener);
        return this;
    }

    public BaseAlertDialog show() {
        // With a finishing or destroyed Activity, nothing is created or shown and the call simply
        // returns this.
        if (context != null && !isInvalidContext(context)) {
            if (dialog == null) {
                // The first call builds the dialog from the builder's state at this moment.
                dialog = builder.create();
                if (dismissListener != null) {
                    dialog.setOnDismissListener(dismissListener);
                }
                dialog.show();
            } else if (!dialog.isShowing()) {
                if (dismissListener != null) {
                    dialog.setOnDismissListener(dismissListener);
                }
                dialog.show();
            }
        }
        return this;
    }

    // Does nothing before the first show (dialog is null), when the dialog has no window, or when
    // the Activity is finishing or destroyed.
    public void dismiss() {
        if (context != null) {
            if (dialog != null) {
                if (dialog.getWindow() != null) {
                    if (context instanceof Activity) {
                        if (!isInvalidContext(context)) {
                            dialog.dismiss();
                        }
                    } else {
                        dialog.dismiss();
                    }
                }
            }
        }
    }

    public boolean isShowing() {
        // Reports false until show() has created the dialog.
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    // isDestroyed exists only from API 17, so older versions rely on isFinishing alone; either
    // condition makes the context count as invalid.
    public static boolean isInvalidContext(Activity mContext) {
        if ((Build.VERSION.SDK_INT >= 17) && mContext.isDestroyed()) {
            return true;
        }
        if (mContext.isFinishing()) {
            return true;
        }
        return false;
    }

    // Only used as a parameter type of the first constructor.
    public enum Style {
        Progress
    }
}
