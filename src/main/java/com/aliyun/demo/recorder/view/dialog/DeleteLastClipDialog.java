/*
 * A title-less confirmation dialog on a transparent window; its cancel and confirm buttons close
 * it and then pass the choice to the callback, if one was set.
 */
package com.aliyun.demo.recorder.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.aliyun.demo.R;

public class DeleteLastClipDialog extends Dialog implements View.OnClickListener {
    public DeleteLastClipDialog(Context context, String tip) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // ColorDrawable(0) is a fully transparent color, so only the layout's own background
        // shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_recorder_deleteclip);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_yes).setOnClickListener(this);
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
        dismiss();
        if (callBack == null) {
            return;
        }
        // Only the two buttons registered in the constructor route here; any other view id just
        // dismisses.
        if (v.getId() == R.id.tv_cancel) {
            callBack.cancel();
        } else if (v.getId() == R.id.tv_yes) {
            callBack.yes();
        }
    }
}
