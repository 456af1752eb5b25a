/*
 * Text view for a parameter cell that displays a processed form of its raw text. When that raw
 * text carries a video, it also draws a play icon at the top-right corner and opens a video screen
 * on tap. setText keeps the raw value in text, and both onDraw and onClick test that stored value
 * through CarParamsHelper rather than the displayed string.
 */
package cn.com.fentara.android.browser.module.library.params;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.IntentUtils;

import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ItemParamsTextView extends AppCompatTextView implements View.OnClickListener {

    private CharSequence text;
    private Drawable drawable;

    public ItemParamsTextView(Context context) {
        super(context);
        init();
    }

    public ItemParamsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        drawable = ContextCompat.getDrawable(getContext(), R.drawable.car_serial_params_play);
        setOnClickListener(this);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        this.text = text;
        super.setText(CarParamsHelper.getContent(text), type);
        // Also asks the parent to redraw whenever the text changes; a view that has no parent yet
        // skips this step.
        if (getParent() != null) {
            ((View) getParent()).invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The icon keeps its intrinsic size, sits flush with the right edge of the measured width
        // and starts at the top.
        if (CarParamsHelper.hasVideo(text) && drawable != null) {
            drawable.setBounds(getMeasuredWidth() - drawable.getIntrinsicWidth(), 0, getMeasuredWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
        }
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // Taps on cells without a video do nothing beyond the click-tracking call.
        if (CarParamsHelper.hasVideo(text)) {
            Mofang.onExtEvent(v.getContext(), 12216, "event", null, 0,
                    null, null, null);
            Bundle bundle = new Bundle();
            bundle.putString("url", CarParamsHelper.getVideoUrl(text));
            IntentUtils.startActivity(v.getContext(), VideoActivity.class, bundle);
        }
    }

}
