/*
 * Click span that paints its text in a colour resource with no underline; when tapped it passes
 * the view to the auto-track helper and then calls the supplied listener.
 */
package cn.com.fentara.android.browser.module.widget;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.com.fentara.android.browser.R;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ButtonSpan extends ClickableSpan {
    View.OnClickListener onClickListener;
    private Context context;
    private int colorId;

    public ButtonSpan(Context context, View.OnClickListener onClickListener) {
        // Falls back to a fixed colour resource when no colour is given.
        this(context, onClickListener, R.color.FF5600);
    }


    public ButtonSpan(Context context, View.OnClickListener onClickListener, int colorId) {
        this.onClickListener = onClickListener;
        this.context = context;
        this.colorId = colorId;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The id is resolved through the context on every redraw, so it must be a colour resource
        // id, not a colour value.
        ds.setColor(context.getResources().getColor(colorId));
        ds.setUnderlineText(false);//消除下划线
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // A null listener is allowed; the tap is then only tracked.
        if (null != onClickListener) onClickListener.onClick(v);
    }
}
