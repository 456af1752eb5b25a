/*
 * Builds a light-themed dialog from a layout with a confirm button and a cancel button. Confirm
 * reports clickTrue through the shared ProtocolDialog.clickListen callback and then closes the
 * dialog; cancel only closes it. Each click is first passed to the Sensors Data tracker.
 */
package cn.com.fentara.android.browser.module.launcher;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.dalbelia.android.browser.R;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class OpenSimpleAppDialog extends AlertDialog {

    /**
     * May be null. Only clickTrue is ever called on it.
     */
    private ProtocolDialog.clickListen listener;

    protected OpenSimpleAppDialog(@NonNull Context context, ProtocolDialog.clickListen listener) {
        super(context, android.R.style.Theme_DeviceDefault_Light_Dialog);
        this.listener = listener;
        init();
    }

    private void init() {
        View view = View.inflate(getContext(), R.layout.alert_dialog_simple_app, null);
        TextView textView = view.findViewById(R.id.tv_sure);
        textView.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (listener != null)
                listener.clickTrue();
            dismiss();
        });
        // The cancel button's id comes from a different R class than the layout's.
        view.findViewById(com.pc.utils.R.id.tv_cancel).setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            dismiss();
        });
        setView(view);
    }
}
