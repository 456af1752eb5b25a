/*
 * Shows a full-width, untitled dialog anchored to the bottom of the screen, built from a fixed
 * layout. It closes when its close area is tapped or when the user touches outside it. All setup
 * happens in the constructor, and each click is reported to an analytics helper before the dialog
 * is dismissed.
 */
package cn.com.fendevio.tcloud.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import cn.com.fentara.android.common.widget.dialog.TCBaseDialog;

import com.aliyun.demo.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class LandingPriceDialog extends TCBaseDialog implements View.OnClickListener {

    public LandingPriceDialog(Context context) {
        super(context);
        Window window = getWindow();
        // Without a window none of the setup below runs, and the dialog stays unconfigured.
        if (window == null) return;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setWindowAnimations(R.style.dialog_bottom_style);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        this.setContentView(cn.com.dalbelia.android.browser.R.layout.dialog_landing_price);
        // Width fills the screen, while height follows the layout's content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setCanceledOnTouchOutside(true);

        findViewById(cn.com.dalbelia.android.browser.R.id.close_layout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (v.getId() == cn.com.dalbelia.android.browser.R.id.close_layout) {
            dismiss();
        }
    }
}
