/*
 * Shows a centered dialog that asks for a new phone number and passes it to a SubmitBtnClick
 * callback. Submit checks three things in turn: the entry is non-empty, it passes
 * PhoneValidate.isPhoneLegal, and it differs from currentPhone. Each failed check shows its own
 * toast and leaves the dialog open. Only when all three pass is the callback invoked, if one is
 * set, and the dialog dismissed. Builder creates the dialog and attaches the callback before
 * returning it.
 */
package cn.com.fentara.android.common.rongyun;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.ToastUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class PhoneChangeDialog extends Dialog implements View.OnClickListener {
    private final Context mContext;
    /**
     * The submit check calls equals on this value, so it must be non-null once a valid number is
     * entered.
     */
    private final String currentPhone;
    private final EditText phoneEdt;
    private SubmitBtnClick submitBtnClick;

    public PhoneChangeDialog(Context context, String currentPhone) {
        super(context);
        this.mContext = context;
        this.currentPhone = currentPhone;
        // Must run before setContentView, because Android rejects window feature requests after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setWindowAnimations(R.style.dialog_center_style);
        }
        getWindow().setGravity(Gravity.CENTER);
        // A fully transparent window background, so only the layout's own drawing is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        setContentView(R.layout.dialog_phone_change);
        phoneEdt = findViewById(R.id.phone_content);
        findViewById(R.id.cancel_btn).setOnClickListener(this);
        findViewById(R.id.submit_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Reports the click to the analytics SDK before it is handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        int id = v.getId();
        if (id == R.id.cancel_btn) {
            this.dismiss();
        } else if (id == R.id.submit_btn) {
            if (!TextUtils.isEmpty(phoneEdt.getText().toString())) {
                if (PhoneValidate.isPhoneLegal(phoneEdt.getText().toString())) {
                    // Entering the current number is rejected with a toast, so the callback only
                    // ever receives an actual change.
                    if (currentPhone.equals(phoneEdt.getText().toString())) {
                        ToastUtils.show(mContext, "输入手机号与当前一致", Toast.LENGTH_SHORT);
                    } else {
                        //变更手机号
                        if (submitBtnClick != null) {
                            // With no callback set the dialog still closes and the new number is
                            // dropped.
                            submitBtnClick.onSubmitBtnClick(phoneEdt.getText().toString());
                        }
                        this.dismiss();
                    }
                } else {
                    ToastUtils.show(mContext, "手机号不正确", Toast.LENGTH_SHORT);
                }
            } else {
                ToastUtils.show(mContext, "您还未输入手机号", Toast.LENGTH_SHORT);
            }
        }
    }

    public void setSubmitBtnClick(SubmitBtnClick submitBtnClick) {
        this.submitBtnClick = submitBtnClick;
    }

    public static class Builder {
        private final Context context;
        private String currentPhone;
        private SubmitBtnClick submitBtnClick;

        public Builder(Context context, String currentPhone) {
            this.context = context;
            this.currentPhone = currentPhone;
        }

        public Builder setSubmitBtnClick(SubmitBtnClick submitBtnClick) {
            this.submitBtnClick = submitBtnClick;
            return this;
        }

        /**
         * The callback is attached after construction, so a null from the Builder simply leaves it
         * unset.
         */
        public PhoneChangeDialog create() {
            PhoneChangeDialog dialog = new PhoneChangeDialog(context, currentPhone);
            dialog.setSubmitBtnClick(submitBtnClick);
            return dialog;
        }
    }

    public interface SubmitBtnClick {
        void onSubmitBtnClick(String phone);
    }
}
