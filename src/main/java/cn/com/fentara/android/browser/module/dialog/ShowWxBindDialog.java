/*
 * Shows an untitled confirmation dialog on a transparent window, with cancel and yes buttons, and
 * reports the user's choice to a callBack. The constructor sets up the window and wires both
 * buttons to onClick. onClick logs the click for analytics, dismisses the dialog, then calls
 * cancel or yes depending on the view id.
 */
package cn.com.fentara.android.browser.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import cn.com.dalbelia.android.browser.R;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ShowWxBindDialog extends Dialog implements View.OnClickListener{

    private final callBack callBack;

    public interface callBack {
        void cancel();
        void yes();
    }

    public ShowWxBindDialog(Context context, callBack callBack) {
        super(context);
        this.callBack = callBack;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.show_unbind_wx_dialog);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_yes).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        dismiss();
        // A null callBack is allowed: either button still closes the dialog, but no choice is
        // reported.
        if (callBack == null) {
            return;
        }
        if (v.getId() == R.id.tv_cancel) {
            callBack.cancel();
        } else if (v.getId() == R.id.tv_yes){
            callBack.yes();
        }
    }
}
