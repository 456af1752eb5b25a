package cn.com.fentara.android.browser.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.ui.dialog.IMNoticeDialog;
import cn.com.fentara.android.common.ui.dialog.NormalDialog;
import cn.com.fentara.android.common.ui.dialog.RequestPermissionDialog;

/**
 * Static helpers that build and show dialogs. The progress dialog and the confirm dialog are kept
 * in static fields and shared by every caller.
 */
public class DialogUtils {
    private static ProgressDialog mProgressDialog;
    /**
     * Shared by createDialog and createDialog2. It is built by whichever runs first, and later
     * calls of either method from the same live activity reuse that instance.
     */
    private static NormalDialog alertDialog;

    /**
     * The dialog is built again when the context is another activity or the owner is finishing.
     * Otherwise later calls show the same instance again and ignore their own message, buttons
     * and listeners.
     */
    public static NormalDialog createDialog(Context con, String msg, String btn1, DialogInterface.OnClickListener btn1Listener, String btn2, DialogInterface.OnClickListener btn2Listener) {
        if (needsNewDialog(con)) {//不能取消和返回
            alertDialog = new NormalDialog.Builder(con)
                    .setMessage(msg)
                    .setPositiveButton(btn1, btn1Listener)
                    .setNegativeButton(btn2, btn2Listener)
                    .create();
            if (con instanceof Activity) alertDialog.setOwnerActivity((Activity) con);
        }
        // Applied on every call, so the back key never dismisses this dialog. Only its buttons
        // can.
        alertDialog.setCancelable(false);
        alertDialog.show();
        return alertDialog;
    }

    private static boolean needsNewDialog(Context con) {
        return alertDialog == null || alertDialog.getOwnerActivity() != con
                || alertDialog.getOwnerActivity().isFinishing();
    }

    /**
     * 修改标签非PC标签对话框
     *
     * @param context
     * @param interfaceClick
     * @return
     */
    public static Dialog CustomDialogForModifyNotPc(Context context, final DialogForModifyNotPcBtnClick interfaceClick) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final Dialog dialog = builder.create();
        final View view = View.inflate(context, R.layout.modify_notpc_dialog, null);
        // show() comes before setContentView because AlertDialog installs its own content on first
        // show, which would replace a view set earlier.
        dialog.show();
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);

        LinearLayout notPc = (LinearLayout) window.findViewById(R.id.ll_modify_notpc_root);
        TextView tvTip = (TextView) window.findViewById(R.id.tv_modify_notpc_tip);
        TextView tvBtn = (TextView) window.findViewById(R.id.tv_modify_notpc_dialog_btn);
        // The callback receives the dialog and is responsible for dismissing it. Back key and
        // outside touch are both disabled.
        tvBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interfaceClick.btnOnClick(dialog);

            }
        });
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Shows a progress dialog only for an Activity that is not finishing. Any other context
     * returns without showing anything. Each call first hides the previous dialog, then creates a
     * new one and stores it in the field. Exceptions are printed and swallowed.
     */
    public static void showProgressDialog(Context context) {
        try {
            if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
                return;
            }
            hideProgressDialog();
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setMessage("上传中,请稍候……");
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.dismiss();
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the live room's group-price (landing price) sheet at the bottom of the given activity.
     */
    public static void showLandDialong(Context context) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        new cn.com.fendevio.tcloud.widget.LandingPriceDialog(context).show();
    }

    /**
     * Shows the IM one-button notice (title and content; an empty one is hidden). Its button
     * closes the dialog, then runs the callback. Back key and outside touch do not close it.
     */
    public static void showImNoticeDialong(Context context, String title, String content, final IMNoticeDialog.CallBack callBack) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        final IMNoticeDialog[] holder = new IMNoticeDialog[1];
        holder[0] = new IMNoticeDialog(context, title, content, new IMNoticeDialog.CallBack() {
            @Override
            public void yes() {
                holder[0].dismiss();
                if (callBack != null) {
                    callBack.yes();
                }
            }
        });
        holder[0].setCancelable(false);
        holder[0].show();
    }

    /**
     * Does nothing if no dialog was ever created or the latest one is not showing.
     */
    public static void hideProgressDialog() {
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same as createDialog, but the button layout comes from btnOrientation. Because the instance
     * is shared with createDialog, btnOrientation only takes effect if this method builds the
     * dialog first.
     */
    public static NormalDialog createDialog2(Context con, String msg, String btn1, DialogInterface.OnClickListener btn1Listener, int btnOrientation, String btn2, DialogInterface.OnClickListener btn2Listener) {
        if (needsNewDialog(con)) {//不能取消和返回
            alertDialog = new NormalDialog.Builder(con)
                    .setMessage(msg)
                    .setPositiveButton(btn1, btn1Listener)
                    .setNegativeButton(btn2, btn2Listener)
                    .create2(btnOrientation);
            if (con instanceof Activity) alertDialog.setOwnerActivity((Activity) con);
        }
        alertDialog.setCancelable(false);
        alertDialog.show();
        return alertDialog;
    }

    /**
     * 分享对话框
     *
     * @param context
     * @param interfaceClick
     * @return Dialog
     */
    public static Dialog CustomDialogForTCLiveShare(Context context, final DialogForShareClick interfaceClick) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final Dialog dialog = builder.create();
        final View view = View.inflate(context, R.layout.tclive_share_layout, null);
        // A fully transparent window background, applied before show, lets the inflated layout
        // draw its own edges without the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // The width is set to the full screen width, so the sheet spans the screen along the
        // bottom edge.
        wl.width = Env.screenWidth;
        window.setAttributes(wl);
        window.setGravity(Gravity.BOTTOM);

        LinearLayout ll_button_wx = (LinearLayout) window.findViewById(R.id.ll_wx);
        LinearLayout ll_button_wx_frends = (LinearLayout) window.findViewById(R.id.ll_wxfrends);
        TextView cancle_btn = (TextView) window.findViewById(R.id.cancle_btn);
        View ll_report = window.findViewById(R.id.ll_report);
        if (ll_report != null) {
            ll_report.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    interfaceClick.onReportClicked(view, dialog);
                }
            });
        }

        ll_button_wx.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interfaceClick.btnWXShareClick(view, dialog);
            }
        });
        ll_button_wx_frends.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interfaceClick.btnFriendsShareClick(view, dialog);
            }
        });
        // Cancel only dismisses the dialog. No callback method is invoked.
        cancle_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Unlike the other dialogs here, this one can be closed with the back key or by touching
        // outside it.
        dialog.setCancelable(true);//返回键可取消
        return dialog;
    }

    /**
     * 提示权限对话框
     * @param mContext  activity
     * @param isForcedShow
     * @param permissionType  RequestPermissionDialog  权限类型
     * @param requestCode
     * @param callBack
     * @return
     */
    public static Dialog showPermissionDialog(Context mContext,boolean isForcedShow, int permissionType, int requestCode, RequestPermissionDialog.callBack callBack) {
        RequestPermissionDialog dialog = new RequestPermissionDialog(mContext,isForcedShow,permissionType, requestCode);
        dialog.setCallBack(callBack);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Click callback for the modify dialog. The dialog is passed in so the implementation can
     * dismiss it.
     */
    public interface DialogForModifyNotPcBtnClick {
        public void btnOnClick(final Dialog dialog);
    }

    /**
     * Click callbacks for the two share targets. Each receives the clicked view and the dialog.
     */
    public interface DialogForShareClick {
        public void btnWXShareClick(View v, final Dialog dialog);

        public void btnFriendsShareClick(View v, final Dialog dialog);

        /** The report entry of the live share sheet; callers without a report action keep this no-op. */
        default void onReportClicked(View v, final Dialog dialog) {
        }
    }
}
