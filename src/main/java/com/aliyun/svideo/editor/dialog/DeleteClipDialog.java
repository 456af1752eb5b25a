/*
 * Confirmation dialog for deleting a clip, built without a title bar and over a transparent window
 * background. Its cancel and yes views both route clicks to this dialog. Each click closes the
 * dialog first and then, if a callBack has been registered, forwards the click to the matching
 * method.
 */
package com.aliyun.svideo.editor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.aliyun.svideo.editor.R;

/**
 * 删除片段确认Dialog
 */
public class DeleteClipDialog extends Dialog implements View.OnClickListener {

    private callBack callBack;

    public DeleteClipDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_deleteclip);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_yes).setOnClickListener(this);
    }

    public void setCallBack(DeleteClipDialog.callBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onClick(View v) {
        // Runs before the null check, so the dialog closes even when no callback was ever set.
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

    /**
     * cancel is called for the tv_cancel view and yes for the tv_yes view; clicks on other views
     * are ignored.
     */
    public interface callBack {

        void cancel();

        void yes();

    }
}
