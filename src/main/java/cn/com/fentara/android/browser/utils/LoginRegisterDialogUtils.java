/*
 * Builds and shows the modal dialogs for the login and registration binding flow, plus an upload
 * progress indicator. createDialog and createDialog2 share one static NormalDialog and reuse it
 * across calls. The three CustomDialogLoginRegister variants each put a layout into a new
 * AlertDialog, fill in the name and tip text, and pass link and cancel taps to a DialogControl
 * together with the dialog, so the caller decides whether to dismiss it. showProgressDialog keeps
 * its ProgressDialog in a static field, and hideProgressDialog reads that field, so hide reaches
 * only the dialog from the latest show.
 */
package cn.com.fentara.android.browser.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.ui.dialog.NormalDialog;

public class LoginRegisterDialogUtils {

    /**
     * Shared by createDialog and createDialog2, so a dialog built by one method can be returned by
     * the other with its original message, buttons and listeners.
     */
    private static NormalDialog alertDialog;

    public static NormalDialog createDialog(Context context, String message, String positiveButtonText,
                                            DialogInterface.OnClickListener positiveButtonClickListener,
                                            String negativeButtonText,
                                            final DialogInterface.OnClickListener negativeButtonClickListener) {
        // The first call from a context builds the dialog. Later calls from the same context
        // reuse it, so the message, button texts and listeners passed to them are ignored; a call
        // from another context builds a new one for it.
        if (alertDialog == null || ((ContextWrapper) alertDialog.getContext()).getBaseContext() != context) {
            alertDialog = new NormalDialog.Builder(context).setMessage(message).setPositiveButton(positiveButtonText, positiveButtonClickListener)
                    .setNegativeButton(negativeButtonText, negativeButtonClickListener).create();
        }
        // Set on every call, including reuse, so the back key never cancels the dialog and only
        // its buttons close it.
        alertDialog.setCancelable(false);
        alertDialog.show();
        return alertDialog;
    }

    private static ProgressDialog mProgressDialog;

    /**
     * The dialog is shown before it is returned. Neither tap dismisses it; each tap only passes it
     * to interfaceClick.
     */
    public  static Dialog CustomDialogLoginRegister1(Context context, final DialogControl interfaceClick,String loginNmae,String loginType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.login_register_bind_dialog1, null);
        final AlertDialog alertDialog = builder.create();
        // show() must come before setContentView, because showing an AlertDialog installs its
        // default layout and would replace content set earlier.
        alertDialog.show();
        alertDialog.setContentView(view);
        alertDialog.setCanceledOnTouchOutside(false);
        Window window = alertDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        TextView tv_cancel = (TextView) window.findViewById(com.aliyun.demo.crop.R.id.tv_cancel);
        TextView tv_link = (TextView) window.findViewById(R.id.tv_link);
        TextView tv_loginName = (TextView) window.findViewById(R.id.tv_bind_name);
        TextView tv_linkTip = (TextView) window.findViewById(R.id.tv_link_tip);
        // Maps the three known login-type codes to display labels. An empty or unknown code leaves
        // the label empty, so the tip sentence is shown with no platform name in it.
        String loginTypeStr = "";
        if (!TextUtils.isEmpty(loginType)) {
            if ("qq_auto_app".equals(loginType)) {
                loginTypeStr = "QQ";
            } else if ("sina_auto_android".equals(loginType)) {
                loginTypeStr = "微博";
            } else if ("weixin_auto_app".equals(loginType)) {
                loginTypeStr = "微信";
            }
        }
        tv_linkTip.setText("建议将当前" + loginTypeStr + "关联至该账号，今后可直接登录。");


        // String concatenation prints a null name as the text "null".
        tv_loginName.setText("绑定账号名：" + loginNmae);
        // The dialog is not dismissed here; btnOnClick receives it and must close it if needed.
        tv_link.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interfaceClick.btnOnClick(alertDialog);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interfaceClick.cancelOnClick(alertDialog);
            }
        });

        // Together with setCanceledOnTouchOutside(false), this leaves the link and cancel views,
        // through the callback, as the only way out.
        alertDialog.setCancelable(false);
        return alertDialog;
    }

    /**
     * Same flow as the first variant, but with a different layout. The tip view is not set, so it
     * shows whatever the layout holds.
     */
    public  static Dialog CustomDialogLoginRegister2(Context context, final DialogControl interfaceClick,String loginNmae) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.login_register_bind_dialog2, null);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.setContentView(view);
        alertDialog.setCanceledOnTouchOutside(false);
        Window window = alertDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        TextView tv_cancel = (TextView) window.findViewById(com.aliyun.demo.crop.R.id.tv_cancel);
        TextView tv_link = (TextView) window.findViewById(R.id.tv_link);
        TextView tv_loginName = (TextView) window.findViewById(R.id.tv_bind_name);

        tv_link.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                interfaceClick.btnOnClick(alertDialog);
            }
        });
        tv_loginName.setText("绑定账号名：" + loginNmae);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                interfaceClick.cancelOnClick(alertDialog);
            }
        });

        alertDialog.setCancelable(false);
        return alertDialog;
    }
    /**
     * Third variant: instead of a platform-dependent tip, it sets a fixed tip text that contains a
     * line break.
     */
    public  static Dialog CustomDialogLoginRegister3(Context context, final DialogControl interfaceClick,String loginNmae) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.login_register_bind_dialog3, null);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.setContentView(view);
        alertDialog.setCanceledOnTouchOutside(false);
        Window window = alertDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        TextView tv_cancel = (TextView) window.findViewById(com.aliyun.demo.crop.R.id.tv_cancel);
        TextView tv_link = (TextView) window.findViewById(R.id.tv_link);
        TextView tv_loginName = (TextView) window.findViewById(R.id.tv_bind_name);
        TextView tv_linkTip = (TextView) window.findViewById(R.id.tv_link_tip);
        tv_linkTip.setText("您可以直接用该手机登录后进行换绑，或更换\n其他号码进行绑定。");
        tv_link.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                interfaceClick.btnOnClick(alertDialog);
            }
        });
        //姓名
        tv_loginName.setText("绑定账号名：" + loginNmae);
        //取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                interfaceClick.cancelOnClick(alertDialog);
            }
        });

        alertDialog.setCancelable(false);
        return alertDialog;
    }
    /**
     * Each method receives the dialog it was wired to, so one listener can serve several of these
     * dialogs and dismiss the right one.
     */
    public interface DialogControl {

        public void btnOnClick(Dialog dialog);

        public void cancelOnClick(Dialog dialog);
    }

    /**
     * 显示进度条
     */
    public static void showProgressDialog(Context mContext) {
        try {
            // Showing a dialog needs a live Activity window. Non-Activity contexts and finishing
            // activities are skipped silently, and no dialog is created for them.
            if (!(mContext instanceof Activity)) {
                return;
            }

            Activity activity = (Activity) mContext;
            if (activity.isFinishing()) {
                return;
            }

            // Each call creates a new dialog and overwrites the static reference. A dialog shown
            // by an earlier call is no longer reachable by hideProgressDialog.
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setMessage("上传中,请稍候……");
            mProgressDialog.setCanceledOnTouchOutside(false);
            // Dismissing a dialog that was never shown leaves isShowing() false, so the show below
            // always runs for this new dialog.
            mProgressDialog.dismiss();
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭进度条
     */
    public static void hideProgressDialog() {
        try {
            // The null check covers a hide call made before any show, or after show returned early
            // for a non-Activity context.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds only when no shared dialog exists. Unlike createDialog, it does not compare
     * contexts, so an existing dialog is shown again and this call's message, listeners and type
     * are all ignored.
     */
    public static NormalDialog createDialog2(Context context, String message, String positiveButtonText,
                                             DialogInterface.OnClickListener positiveButtonClickListener,int type,
                                             String negativeButtonText,
                                             final DialogInterface.OnClickListener negativeButtonClickListener) {
        if (alertDialog == null) {
            alertDialog = new NormalDialog.Builder(context).setMessage(message).setPositiveButton(positiveButtonText, positiveButtonClickListener)
                    .setNegativeButton(negativeButtonText, negativeButtonClickListener).create2(type);
        }
        alertDialog.setCancelable(false);
        alertDialog.show();
        return alertDialog;
    }
}
