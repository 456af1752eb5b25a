/*
 * Shows a two-button confirmation dialog. The constructor wires both buttons to onClick, which
 * closes the dialog and then calls the callBack's cancel or yes.
 */
package com.aliyun.svideo.common.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.aliyun.svideo.common.R;

public class DeleteVideoDialog extends Dialog implements View.OnClickListener {
    private callBack callBack;

    public DeleteVideoDialog(Context context) {
        super(context);
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_deletevideo);


        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_yes).setOnClickListener(this);



    }

    public void setCallBack(DeleteVideoDialog.callBack callBack){
        this.callBack = callBack;
    }

    @Override
    public void onClick(View v) {
        // Dismissal happens first, so a click closes the dialog even when no callBack was set.
        dismiss();
        if(callBack==null){
            return;
        }
        if(v.getId() == R.id.tv_cancel){
            callBack.cancel();
        }else if(v.getId() == R.id.tv_yes){
            callBack.yes();

        }
    }

    public interface callBack {
        void cancel();
        void yes();
    }
}
