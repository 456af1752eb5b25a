/*
 * Bottom chat input popup for the live room that sends the typed text as a group custom message of
 * type 5. Once the popup shows, createDialog's callbacks force the soft keyboard up after 100 ms
 * and move the popup's bottom above the keyboard as its height changes. On dismiss they hide the
 * keyboard again. onCreate binds the views and applies any prefix text stored earlier by
 * setPrefixMsg. The text watcher caps input at 50 characters and tints the send button. The send
 * button and the keyboard's done action share the same send-or-login path.
 */
package com.pc.livelibrary.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.dalbelia.android.livelibrary.im.PCLiveIMManager;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.ToastUtils;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.util.XPopupUtils;
import com.pc.livelibrary.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 聊天信息输入弹窗
 */
public class LiveBottomEditDialog extends BottomPopupView implements TextWatcher, View.OnClickListener {

    private static final String TAG = LiveBottomEditDialog.class.getSimpleName();

    public EditText id_edit;
    private TextView id_dialog_send;
    private View id_root;


    /**
     * Enforced in onTextChanged; the toast text repeats the number, so both must change together.
     */
    private final int MAX_TEXT_SIZE = 50;
    /**
     * Kept here so a prefix set before onCreate is still applied once the views exist.
     */
    private String prefixMsg = "";


    /**
     * Optional receiver of keyboard height changes forwarded from onKeyboardHeightChange.
     */
    private LiveBottomEditDialogCallBacks mCallback;


    public LiveBottomEditDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The popup spans the full screen width. The callbacks below reach the activity's window
     * directly, which is why this takes an Activity rather than a Context.
     */
    public static LiveBottomEditDialog createDialog(Activity context) {
        LiveBottomEditDialog liveMoreDialog = new LiveBottomEditDialog(context);
        int width = XPopupUtils.getScreenWidth(context);

        return (LiveBottomEditDialog) new XPopup.Builder(liveMoreDialog.getContext())
                .popupWidth(width)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        super.onShow(popupView);
                        // The focus request runs 100 ms after onShow returns. The finishing and
                        // destroyed checks keep the window call off an activity that is going
                        // away.
                        try {
                            ContextHelper.INSTANCE.runOnUiThreadDelay(new Runnable() {
                                @SuppressLint("WrongConstant")
                                @Override
                                public void run() {
                                    if (context != null && !context.isFinishing() && !context.isDestroyed()) {

                                        //显示软件盘
                                        context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                                        // id_edit is only bound in onCreate, so focus and the
                                        // keyboard request are skipped until it exists.
                                        if (liveMoreDialog != null && liveMoreDialog.id_edit != null) {
                                            liveMoreDialog.id_edit.setFocusable(true);
                                            liveMoreDialog.id_edit.requestFocus();
                                            liveMoreDialog.showSoftInput(liveMoreDialog.id_edit);
                                        }
                                    }
                                }
                            }, 100);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onKeyBoardStateChanged(BasePopupView popupView, int height) {
                        super.onKeyBoardStateChanged(popupView, height);

                        try {
                            //更新内容展示位置
                            Log.d(TAG, "onKeyBoardStateChanged---height: " + height);
                            // The popup's bottom edge is moved to screen height minus keyboard
                            // height. Example: screen 2400 and keyboard 900 give bottom 1500, and
                            // a keyboard height of 0 puts it back at 2400.
                            int popBottom = popupView.getBottom();
                            int screenHeight = XPopupUtils.getScreenHeight(popupView.getContext());
                            int newPopBottom = screenHeight - height;
                            Log.d(TAG, "onKeyBoardStateChanged---- popBottom:" + popBottom);
                            Log.d(TAG, "onKeyBoardStateChanged---- NewPopBottom:" + newPopBottom);
                            popupView.setBottom(newPopBottom);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);

                        try {
                            // Undoes the always-visible mode set in onShow, so the keyboard does
                            // not keep reopening over the activity.
                            if (context != null && !context.isFinishing() && !context.isDestroyed()) {
                                //隐藏软件盘
                                context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                            }
                        } catch (Exception e) {

                        }

                    }
                })
                .autoOpenSoftInput(true)
                .asCustom(liveMoreDialog);
    }

    /**
     * Null or empty input is ignored and the previous prefix stays. If the views already exist the
     * text is shown now with the cursor at its end; otherwise onCreate applies it.
     */
    public void setPrefixMsg(String prefixMsg) {
        if (TextUtils.isEmpty(prefixMsg)) {
            return;
        }
        this.prefixMsg = prefixMsg;
        if (id_edit != null) {
            id_edit.setText(prefixMsg);
            id_edit.setSelection(prefixMsg.length());
        }
    }


    /**
     * Exceptions thrown by the callback are caught and printed, so a failing listener does not
     * break the popup's keyboard handling.
     */
    @Override
    protected void onKeyboardHeightChange(int height) {
        super.onKeyboardHeightChange(height);
        Log.d(TAG, "onKeyboardHeightChange height = " + height);

        try {
            if (mCallback != null) {
                mCallback.onSoftKeyboardHeightChange(height);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate() {
        super.onCreate();

        AppUtils.checkTheme4View(getRootView());
        id_edit = findViewById(R.id.id_edit);
        id_root = findViewById(R.id.id_root);
        id_dialog_send = findViewById(R.id.id_dialog_send);
        // The button starts grey for an empty box. The watcher is added before the prefix is set,
        // so setting a prefix runs afterTextChanged and recolours the button.
        id_dialog_send.setTextColor(Res.getColor(R.color.color_afb2bf));
        id_dialog_send.setOnClickListener(this);
        id_edit.addTextChangedListener(this);

        if (!TextUtils.isEmpty(prefixMsg)) {
            id_edit.setText(prefixMsg);
            id_edit.setSelection(prefixMsg.length());
        }

        // Mirrors onClick for the keyboard's done key. Empty trimmed text returns false and leaves
        // the key event unhandled. A logged-in user's text is sent as type 5 and cleared. A
        // logged-out user gets the popup dismissed and login started with request code 202.
        // Returning true consumes the action.
        id_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Log.d("软键盘监听", "onEditorAction:----> 完成 ");
                    String msg = id_edit.getText().toString().trim();
                    if (msg.isEmpty()) {
                        return false;
                    }

                    String msgType = String.valueOf(5);
                    if (AccountUtils.isLogin()) {
                        PCLiveIMManager.getInstance().sendGroupCustomMessage(msgType, msg);
                        id_edit.setText("");
                        dismiss();
                    } else {
                        dismiss();
                        IntentUtils.startLoginActivityForResultDefault(((Activity) getContext()), null, 202);
                    }
                    return true;
                } else {
                    return false;
                }

            }
        });


    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    public void setDialogCallbacks(LiveBottomEditDialogCallBacks callback) {
        mCallback = callback;
    }


    public View getId_root() {
        return id_root;
    }

    /**
     * Asks the input method manager to show the keyboard for editText with no flags and returns
     * its answer. Returns false when the view, its context or the manager is missing, or a call
     * throws.
     */
    private boolean showSoftInput(EditText editText) {
        if (editText != null && editText.getContext() != null) {
            try {
                InputMethodManager imm = (InputMethodManager)
                        editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    boolean isShowSoftInput = imm.showSoftInput(editText, 0);
                    Log.d("showSoftInput", "showSoftInput = " + isShowSoftInput);
                    return isShowSoftInput;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    @Override
    protected void onShow() {
        super.onShow();

    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_live_edit;
    }


    /**
     * Text longer than 50 is cut to its first 50 characters, with the cursor at the end. The
     * setText call re-enters this method, but the new length is 50, so it stops after one round.
     * Example: pasting 60 characters leaves 50 and shows the toast once.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (id_edit != null && s.length() > MAX_TEXT_SIZE) {
            try {
                String substring = s.toString().substring(0, MAX_TEXT_SIZE);
                id_edit.setText(substring);
                id_edit.setSelection(substring.length());

            } catch (Exception e) {

            }
            ToastUtils.show("最多输入50个字");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Only non-blank text turns the button to the main colour; spaces alone keep it grey.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (id_edit.getText().toString().trim().isEmpty()) {
            id_dialog_send.setTextColor(Res.getColor(R.color.color_afb2bf));
        } else {
            id_dialog_send.setTextColor(Res.getColor(R.color.main_color));
        }
    }

    /**
     * Login is required to send. When logged out the popup is dismissed before login starts and
     * the typed text is kept. The cast to Activity relies on createDialog having been given one.
     */
    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (v.getId() == R.id.id_dialog_send) {
            String msg = id_edit.getText().toString().trim();
            if (msg.isEmpty()) {
                return;
            }

            String msgType = String.valueOf(5);

            if (AccountUtils.isLogin()) {
                PCLiveIMManager.getInstance().sendGroupCustomMessage(msgType, msg);
                id_edit.setText("");
                dismiss();
            } else {
                dismiss();
                IntentUtils.startLoginActivityForResultDefault(((Activity) getContext()), null, 202);
            }
        }
    }

    /**
     * 软键盘处理监听
     */
    public interface LiveBottomEditDialogCallBacks {

        //软键盘高度变化时回调
        void onSoftKeyboardHeightChange(int height);

    }
}
