/*
 * Bottom dialog for an image message with resend, delete and cancel buttons. Each tap closes the
 * dialog first and then, if a callback was set, calls reSend or delete. Cancel does nothing beyond
 * closing.
 */
package cn.com.fentara.android.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import cn.com.fentara.android.browser.R;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ReSendPicDialog extends Dialog implements View.OnClickListener {

    /**
     * The field has the same name as its interface type. Inside this class, the plain name refers
     * to the field, so the setter parameter is typed with the qualified ReSendPicDialog.callBack.
     */
    private callBack callBack;

    public ReSendPicDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow()!=null){
            getWindow().setWindowAnimations(R.style.dialog_style);
        }
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_message_pic_falid);
        findViewById(R.id.tv_send).setOnClickListener(this);
        findViewById(R.id.tv_delete).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }


    public void setCallBack(ReSendPicDialog.callBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // Dismissing before the null check means every button closes the dialog even when no
        // callback is set.
        dismiss();
        if (null == callBack) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_send) {
            callBack.reSend();
        } else if (id == R.id.tv_delete) {
            callBack.delete();
        } else if (id == R.id.tv_cancel) {
            // cancel only dismisses the dialog
        }
    }

    public interface callBack {
        void reSend();
        void delete();
    }
}
