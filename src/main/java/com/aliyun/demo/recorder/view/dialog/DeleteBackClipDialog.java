/*
 * A title-less confirmation dialog on a transparent window whose cancel and confirm buttons both
 * close it and then report the choice to an optional callback. The tip text shown is fixed in the
 * constructor.
 */
package com.aliyun.demo.recorder.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.aliyun.demo.R;

public class DeleteBackClipDialog extends Dialog implements View.OnClickListener {
    public DeleteBackClipDialog(Context context, String tip) {
        super(context);
        // Must precede setContentView, since window features cannot be requested once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_recorder_deleteclip_back);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_yes).setOnClickListener(this);
        TextView tvTip = findViewById(R.id.tv_delete_tip);
        tvTip.setText("退出不保留已拍摄片段\n是否确认退出");
    }

    public interface callBack {
        void cancel();

        void yes();
    }

    private callBack callBack;

    public void setCallBack(callBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onClick(View v) {
        // Dismissal happens before the null check, so either button closes the dialog even when no
        // callback is set.
        dismiss();
        if (callBack == null) {
            return;
        }
        if (v.getId() == R.id.tv_cancel) {
            callBack.cancel();
        } else if (v.getId() == R.id.tv_yes) {
            callBack.yes();
        }
    }
}
