/*
 * Builds and shows a centred confirmation popup with a title, a body and two buttons, and runs an
 * optional callback when it closes. showCommonDialog creates the view, stores the texts with
 * setMsg and configures the XPopup builder. onCreate binds the views and applies any texts stored
 * earlier. A button tap notifies the DialogClickListener and then dismisses the popup. The
 * builder's onDismiss callback decides, through the public isDismissCallBack flag, whether
 * mDismissRunnable runs on the UI thread.
 */
package com.pc.livelibrary.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.utils.AppUtils;
import cn.com.fentara.android.browser.utils.Res;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.util.XPopupUtils;
import com.pc.livelibrary.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * =======================================
 * 公用弹窗
 * =======================================
 */
public class LiveCommonDialog extends CenterPopupView implements View.OnClickListener {
    private TextView id_dialog_title, id_dialog_content;
    private TextView id_dialog_close, id_dialog_confirm;
    private String mTitle, mContent;
    private String mLeftMsg, mRightMsg;
    /**
     * Read and written by the dismiss callback: while true, a dismissal runs mDismissRunnable.
     * Setting it to false suppresses exactly one run, because the callback sets it back to true.
     */
    public boolean isDismissCallBack = true;

    public static LiveCommonDialog showCommonDialog(final Activity activity, String title, String content, String leftMsg, String rightMsg) {
        return showCommonDialog(activity, title, content, leftMsg, rightMsg, true);
    }

    /**
     * isCanDismiss controls both closing by an outside touch and closing by the back key. Taps on
     * the two buttons still dismiss in either case, because onClick always calls dismiss.
     */
    public static LiveCommonDialog showCommonDialog(final Activity activity, String title, String content, String leftMsg, String rightMsg, boolean isCanDismiss) {
        LiveCommonDialog liveCommonDialog = new LiveCommonDialog(activity);
        liveCommonDialog.setMsg(title, content, leftMsg, rightMsg);
        int screenWidth = XPopupUtils.getScreenWidth(activity);
        int screenHeight = XPopupUtils.getScreenHeight(activity);
        // The width is based on the shorter screen side, so it stays the same in either
        // orientation. For example, on a 1080x2340 screen the popup is 1080 px minus 37.5 dp
        // converted to pixels.
        screenWidth = screenWidth > screenHeight ? screenHeight : screenWidth;
        final XPopup.Builder builder = new XPopup.Builder(liveCommonDialog.getContext())
                .popupWidth(screenWidth - Res.dp2px(37.5f))
                .dismissOnTouchOutside(isCanDismiss)
                .dismissOnBackPressed(isCanDismiss)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        // The dismissed view is checked and cast so the callback can read that
                        // dialog's own flag and runnable. It does not capture the outer variable.
                        boolean b = (popupView instanceof LiveCommonDialog);
                        Log.d("取消公共弹窗", "onDismiss: " + b);
                        if (b) {
                            LiveCommonDialog liveCommonDialog = (LiveCommonDialog) popupView;
                            Log.d("取消公共弹窗", "onDismiss -- isDismissCallBack: " + liveCommonDialog.isDismissCallBack);
                            if (liveCommonDialog.isDismissCallBack) {
                                if (liveCommonDialog.mDismissRunnable != null) {
                                    ContextHelper.INSTANCE.runOnUiThread(liveCommonDialog.mDismissRunnable);
                                }
                            } else {
                                // The flag is reset only on the skip path, so a suppressed
                                // dismissal affects just that one close.
                                liveCommonDialog.isDismissCallBack = true;
                            }
                        }
                    }
                });
        return (LiveCommonDialog) builder.asCustom(liveCommonDialog);
    }

    public LiveCommonDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        AppUtils.checkTheme4View(getRootView());
        id_dialog_title = findViewById(R.id.id_dialog_title);
        id_dialog_content = findViewById(R.id.id_dialog_content);
        id_dialog_close = findViewById(R.id.id_dialog_close);
        id_dialog_confirm = findViewById(R.id.id_dialog_confirm);
        id_dialog_close.setOnClickListener(this);
        id_dialog_confirm.setOnClickListener(this);

        // setMsg is normally called before the views exist, so this call is what actually puts the
        // stored texts on screen.
        refreshMsg();
    }

    /**
     * The texts can be set before or after onCreate. Before it, the fields only store them. After
     * it, refreshMsg updates the views immediately.
     */
    public void setMsg(String title, String msg, String leftMsg, String rightMsg) {
        mTitle = title;
        mContent = msg;
        mLeftMsg = leftMsg;
        mRightMsg = rightMsg;
        refreshMsg();
    }

    /**
     * A null or empty string leaves that view's current text unchanged, for example the layout's
     * default button label. It does not clear the view.
     */
    private void refreshMsg() {
        if (!TextUtils.isEmpty(mTitle) && id_dialog_title != null) {
            id_dialog_title.setText(mTitle);
        }
        if (!TextUtils.isEmpty(mContent) && id_dialog_content != null) {
            id_dialog_content.setText(mContent);
        }
        if (!TextUtils.isEmpty(mLeftMsg) && id_dialog_close != null) {
            id_dialog_close.setText(mLeftMsg);
        }
        if (!TextUtils.isEmpty(mRightMsg) && id_dialog_confirm != null) {
            id_dialog_confirm.setText(mRightMsg);
        }
    }

    /**
     * Both accessors return null until onCreate has bound the views.
     */
    public TextView getLeftBtn() {
        return id_dialog_close;
    }

    public TextView getContentView() {
        return id_dialog_content;
    }

    public LiveCommonDialog setListener(DialogClickListener listener) {
        mDialogClickListener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_common;
    }

    private DialogClickListener mDialogClickListener;

    /**
     * The listener method is chosen by view id. The popup is dismissed whether or not a listener
     * is set, which then triggers the dismiss callback.
     */
    @Override
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        if (mDialogClickListener != null) {
            if (view.getId() == R.id.id_dialog_close) {
                mDialogClickListener.onClickLeftBtn(view, this);
            } else if (view.getId() == R.id.id_dialog_confirm) {
                mDialogClickListener.onClickRightBtn(view, this);
            }
        }
        dismiss();
    }

    public static interface DialogClickListener {
        void onClickLeftBtn(View view, LiveCommonDialog dialog);

        void onClickRightBtn(View view, LiveCommonDialog dialog);
    }

    /**
     * This runs after any dismissal, including one caused by a button tap, unless
     * isDismissCallBack was false at that moment.
     */
    public Runnable mDismissRunnable;

    public LiveCommonDialog setDismissRunnable(Runnable dismissRunnable) {
        mDismissRunnable = dismissRunnable;
        return this;
    }
}
