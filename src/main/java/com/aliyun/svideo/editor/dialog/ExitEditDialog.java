/*
 * Asks the user to confirm leaving: the constructor builds a title-less dialog from its layout,
 * wires both buttons to this listener and sets the prompt text. Each click dismisses the dialog,
 * then calls the callback's cancel or yes depending on the button id.
 */
package com.aliyun.svideo.editor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.aliyun.svideo.editor.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ExitEditDialog extends Dialog implements View.OnClickListener{

    private final TextView tv_delete_tip;

    public ExitEditDialog(Context context) {
        super(context);
        //去除dialog默认标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final Window dialogWindow = getWindow();
        Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
        // Replaces the default window background with a transparent one, so only the layout's own
        // drawing is visible.
        dialogWindow.setBackgroundDrawable(drawable);
        setContentView(R.layout.dialog_exit_edit);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_yes).setOnClickListener(this);
        tv_delete_tip = findViewById(R.id.tv_delete_tip);
        tv_delete_tip.setText("退出不保留已拍摄片段\n是否确认退出");
    }


    private callBack callBack;

    public void setCallBack(callBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        dismiss();
        // Dismissal already happened above, so a click closes the dialog even when no callback was
        // set.
        if (callBack == null){return;}
        if (v.getId() == R.id.tv_cancel){
            callBack.cancel();
        }else if (v.getId() == R.id.tv_yes){
            callBack.yes();
        }
    }

    public interface callBack {
        void cancel();

        void yes();
    }
}
