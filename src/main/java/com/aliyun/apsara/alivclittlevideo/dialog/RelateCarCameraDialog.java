/*
 * Shows a yes/cancel dialog from the dialog_relate_car layout. Clicking either button dismisses it
 * and then calls cancel() or yes() on the callback set through setCallBack, using this class's own
 * callBack interface.
 */
package com.aliyun.apsara.alivclittlevideo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.aliyun.apsara.alivclittlevideo.R;

public class RelateCarCameraDialog extends Dialog implements View.OnClickListener {
    private callBack callBack;

    public RelateCarCameraDialog(Context context) {
        super(context);

        // Requesting no title must happen before setContentView; the transparent background
        // removes the default dialog frame.
        this.requestWindowFeature(this.getWindow().FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_relate_car);

        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_yes).setOnClickListener(this);
    }

    public void setCallBack(callBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes on every click, with or without a callback.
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

    public interface callBack {
        void cancel();

        void yes();
    }
}
