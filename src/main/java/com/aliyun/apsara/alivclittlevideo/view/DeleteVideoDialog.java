/*
 * A title-less confirm dialog with cancel and confirm buttons that reports the choice to an
 * optional callback. Both buttons close the dialog before the callback is checked, so it closes
 * even when no callback is set.
 */
package com.aliyun.apsara.alivclittlevideo.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.aliyun.apsara.alivclittlevideo.R;

public class DeleteVideoDialog extends Dialog implements View.OnClickListener {

    /**
     * This stays null until setCallBack is called, and until then clicks only dismiss the dialog.
     */
    private callBack callBack;

    public DeleteVideoDialog(Context context) {
        super(context);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A fully transparent background lets the layout's own shape show in place of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_deletevideo);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_yes).setOnClickListener(this);
    }


    public void setCallBack(DeleteVideoDialog.callBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (callBack == null) {
            return;
        }
        if (v.getId() == com.aliyun.svideo.editor.R.id.tv_cancel) {
            callBack.cancel();
        } else if (v.getId() == com.aliyun.svideo.editor.R.id.tv_yes) {
            callBack.yes();
        }
    }

    public interface callBack {
        void cancel();

        void yes();
    }
}
